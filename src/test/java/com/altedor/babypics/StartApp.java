package com.altedor.babypics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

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
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        }
    }

    /** The launcher, as a user starts it, picks the image file and opens the editor on it. */
    public static PhotoEditorActivity openEditor(File image) throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        launcher.findViewById(R.id.button_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent editorIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorIntent).setup().visible().get();
        idle(8);
        return editor;
    }

    /** Accepts the editor, waits for the export and gives the saved image. */
    public static Bitmap save(PhotoEditorActivity editor) throws Exception {
        editor.findViewById(ly.img.android.pesdk.ui.all.R.id.acceptButton).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle(1);
        }
        Uri saved = shadowOf(editor).getResultIntent().getParcelableExtra("RESULT_IMAGE_URI");
        return android.graphics.BitmapFactory.decodeFile(saved.getPath());
    }

    static void picture(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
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
        if (!image.isFile()) {
            throw new IllegalArgumentException("Give an image file: -Dimage=PATH (was " + image + ")");
        }
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        picture(launcher, "launcher");
        launcher.findViewById(R.id.button_pick).performClick();
        ShadowActivity shadowLauncher = shadowOf(launcher);
        ShadowActivity.IntentForResult pick = shadowLauncher.getNextStartedActivityForResult();
        shadowLauncher.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        ShadowActivity.IntentForResult editorStart = shadowLauncher.getNextStartedActivityForResult();
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, editorStart.intent).setup().visible().get();
        idle(10);
        picture(editor, "editor");

        editor.findViewById(ly.img.android.pesdk.ui.all.R.id.acceptButton).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle(1);
        }
        ShadowActivity shadowEditor = shadowOf(editor);
        shadowLauncher.receiveResult(editorStart.intent, shadowEditor.getResultCode(), shadowEditor.getResultIntent());
        Intent previewStart = shadowLauncher.getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, previewStart).setup().visible().get();
        idle(5);
        picture(preview, "preview");
        System.out.println("Saved: " + previewStart.getParcelableExtra("RESULT_IMAGE_URI"));
    }
}
