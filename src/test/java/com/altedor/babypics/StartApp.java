package com.altedor.babypics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import analog.film.palette.pictail.camera.filter.pink.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;

/**
 * The start command (README): runs the app in Robolectric, its host here, behind the licence
 * check on the demo licence. The launcher picks the image given as -Dimage=PATH, the editor opens
 * on it and saves it, and the preview screen shows the result; a picture of each screen is
 * written to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Lets the SDK's worker threads and the main looper run for a while. */
    public static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // The sleep lets the SDK's background threads run in real time. The paused main looper
            // only moves when idleFor advances its clock by 400 ms and runs what is due.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        }
    }

    /** Writes a PNG of 60 x 40 pixels of one colour to the file. */
    public static File image(File file, int color) throws Exception {
        return image(file, 60, 40, color);
    }

    /** Writes a picture of the given size, all of one colour, to the file: a JPEG for a .jpg name, else a PNG. */
    public static File image(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The ".jpg" check is case-sensitive, so ".JPG" or ".jpeg" produce a PNG. PNG ignores
            // the quality value.
            bitmap.compress(file.getName().endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A 60 x 40 red picture in dir, as the user's photo. */
    public static File redImage(File dir) throws Exception {
        return image(new File(dir, "photo.png"), Color.RED);
    }

    /**
     * Picks the image in the launcher as a user does and opens the editor on it, as the launcher
     * asks; returns the intent that the launcher started the editor with.
     */
    public static Intent pickImage(MainActivity launcher, Uri image) {
        launcher.findViewById(R.id.button_pick).performClick();
        ShadowActivity shadowLauncher = shadowOf(launcher);
        // The first activity started for a result is the picker. Answering it with the image makes
        // the launcher start the editor for a result, which is the second. If the launcher starts
        // nothing, reading .intent throws.
        ShadowActivity.IntentForResult pick = shadowLauncher.getNextStartedActivityForResult();
        shadowLauncher.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        return shadowLauncher.getNextStartedActivityForResult().intent;
    }

    /** Whether something was drawn on the saved red photo: a pixel unlike it and the faint white watermark over it. */
    public static boolean drawnOnRed(Bitmap saved) {
        for (int py = 0; py < saved.getHeight(); py++) {
            for (int px = 0; px < saved.getWidth(); px++) {
                int pixel = saved.getPixel(px, py);
                // Pure red is (255, 0, 0). Any pixel with red under 200, or green or blue over 80,
                // counts as drawn. The loop stops at the first such pixel, and an unmarked red
                // picture gives false.
                if (Color.red(pixel) < 200 || Color.green(pixel) > 80 || Color.blue(pixel) > 80) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The launcher, as a user starts it: picks the image and opens the editor on it. */
    public static PhotoEditorActivity openEditor(File image) throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent editorIntent = pickImage(launcher, Uri.fromFile(image));
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().visible().get();
        idle(8);
        return editor;
    }

    /** The main menu entry of the editor with the given name. */
    public static View menuItem(Activity editor, String name) {
        return listItem((HorizontalListView) editor.findViewById(ly.img.android.pesdk.ui.all.R.id.optionList), name);
    }

    /** The clickable part of the item of a list that is named so, scrolled to as a user swipes; or null. */
    public static View listItem(HorizontalListView list, String name) {
        // Each pass checks the children laid out now, then scrolls half the list's width. After 10
        // passes with no match it gives null.
        list.scrollToPosition(0);
        for (int swipe = 0; swipe < 10; swipe++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.contentEquals(list.getChildAt(i).getContentDescription())) {
                    return list.getChildAt(i).findViewById(ly.img.android.pesdk.ui.all.R.id.contentHolder);
                }
            }
            list.scrollBy(list.getWidth() / 2, 0);
        }
        return null;
    }

    /** Opens a tool of the main menu, as a user clicks it, and gives its panel's view. */
    public static View openTool(PhotoEditorActivity editor, String name) throws Exception {
        listItem((HorizontalListView) editor.findViewById(ly.img.android.pesdk.ui.all.R.id.optionList), name).performClick();
        idle(3);
        ViewGroup container = editor.findViewById(ly.img.android.pesdk.ui.all.R.id.toolPanelContainer);
        // The last child of the container is the panel opened most recently.
        return container.getChildAt(container.getChildCount() - 1);
    }

    /** Saves from the editor, as a user accepts it, and gives the saved image. */
    public static Bitmap save(PhotoEditorActivity editor) throws Exception {
        editor.findViewById(ly.img.android.pesdk.ui.all.R.id.acceptButton).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle(1);
        }
        // If the editor never finished, there is no result intent and this throws. decodeFile
        // gives null for a file it cannot read.
        Uri saved = shadowOf(editor).getResultIntent().getParcelableExtra("RESULT_IMAGE_URI");
        return BitmapFactory.decodeFile(saved.getPath());
    }

    /** The entry of a list (the main menu, a panel's options) whose name is given. */
    public static View listItem(ViewGroup list, String name) {
        // Overloads are chosen at compile time. A reference typed HorizontalListView goes to the
        // scrolling version above, while this one only looks at the children laid out now.
        // String.valueOf turns a missing description into "null".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(String.valueOf(list.getChildAt(i).getContentDescription()))) {
                return list.getChildAt(i).findViewById(ly.img.android.pesdk.ui.all.R.id.contentHolder);
            }
        }
        return null;
    }

    /** Clicks the entry of the given list of the top panel, scrolling the list to find it. */
    public static void clickItem(Activity editor, int listId, String name) throws Exception {
        RecyclerView list = topPanel(editor).findViewById(listId);
        View item = listItem(list, name);
        // Steps through adapter positions three at a time, idling after each scroll so the new
        // rows get bound. If the end is reached without a match, the error below is raised.
        for (int i = 0; item == null && i < list.getAdapter().getItemCount(); i += 3) {
            list.scrollToPosition(i);
            idle(1);
            item = listItem(list, name);
        }
        if (item == null) {
            throw new AssertionError("No entry " + name);
        }
        item.performClick();
        idle(3);
    }

    /** The panel on top of the editor's tool panels. */
    public static View topPanel(Activity editor) {
        ViewGroup container = editor.findViewById(ly.img.android.pesdk.ui.all.R.id.toolPanelContainer);
        return container.getChildAt(container.getChildCount() - 1);
    }

    /** The point on the screen where the centre of the sprite layer is shown. */
    public static float[] onScreen(PhotoEditorActivity editor, SpriteLayerSettings sprite) {
        EditorShowState show = editor.getStateHandler().getStateModel(EditorShowState.class);
        Rect image = show.getImageRect();
        // The sticker's x and y are fractions of the image rect. For example, 0.5 across a rect
        // 400 wide starting at 20 gives 220. The show transformation then maps that point to the
        // screen.
        float[] point = {(float) (image.left + sprite.getStickerX() * image.width()), (float) (image.top + sprite.getStickerY() * image.height())};
        show.getTransformation().mapPoints(point);
        return point;
    }

    /** A touch of one or more fingers (x, y pairs) on the editor's image. */
    public static void touch(PhotoEditorActivity editor, int action, float... xy) throws Exception {
        // The coordinates come in x, y pairs, and an odd trailing value is dropped. Pointer ids
        // run from 0 to count - 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long time = SystemClock.uptimeMillis();
        View image = editor.findViewById(ly.img.android.pesdk.ui.all.R.id.editorImageView);
        // Down time and event time are the same instant. Precision is 1, and meta state, buttons,
        // device, edge flags, source and flags are all 0.
        image.dispatchTouchEvent(MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        idle(1);
    }

    static void picture(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, as visible() does. Otherwise its size is 0 and
        // createBitmap throws.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory the test runs in.
        File out = new File("target/start/" + name + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture of the " + name + " screen: " + out);
    }

    @Test
    public void start() throws Exception {
        File image = new File(System.getProperty("image", "")).getAbsoluteFile();
        // Without -Dimage naming an existing file, the run stops here with that message.
        if (!image.isFile()) {
            throw new IllegalArgumentException("Give an image file: -Dimage=PATH (was " + image + ")");
        }
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        picture(launcher, "launcher");
        ShadowActivity shadowLauncher = shadowOf(launcher);
        Intent editorStart = pickImage(launcher, Uri.fromFile(image));
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorStart).setup().visible().get();
        idle(10);
        picture(editor, "editor");

        editor.findViewById(ly.img.android.pesdk.ui.all.R.id.acceptButton).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle(1);
        }
        ShadowActivity shadowEditor = shadowOf(editor);
        // Whatever code and intent the editor left are passed on unchanged, so a failed save
        // reaches the launcher as it is.
        shadowLauncher.receiveResult(editorStart, shadowEditor.getResultCode(), shadowEditor.getResultIntent());
        Intent previewStart = shadowLauncher.getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, previewStart).setup().visible().get();
        idle(5);
        picture(preview, "preview");
        System.out.println("Saved: " + previewStart.getParcelableExtra("RESULT_IMAGE_URI"));
    }
}
