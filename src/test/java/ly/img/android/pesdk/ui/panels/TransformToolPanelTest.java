/*
 * Tests the transform tool on a 60 x 40 image split into four coloured quarters. openTransformTool
 * writes that image as a PNG, opens the editor on it and keeps the transform settings. It also
 * keeps the last child of the tool panel container as the panel, and each test calls it first. One
 * test steps through the crop aspects, one edits by slider, buttons and a corner drag and then
 * checks that cancel reverts and accept keeps, and one checks the size and quarter colours of the
 * saved image.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static com.altedor.babypics.StartApp.menuItem;
import static com.altedor.babypics.StartApp.openEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.transform.R;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.altedor.babypics.DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TransformToolPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * These three fields are set by openTransformTool and shared by the helpers and tests.
     */
    private PhotoEditorActivity editor;
    private TransformSettings transform;
    private View panel;

    /** The editor on a 60 x 40 image in quarters, red, blue above green, yellow, with the transform tool open. */
    private void openTransformTool() throws Exception {
        // 60 by 40 pixels gives the free crop aspect of 1.5 checked below.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                // y < 20 is the top half and x < 30 the left half: red top left, blue top right,
                // green bottom left, yellow bottom right.
                bitmap.setPixel(x, y, y < 20 ? (x < 30 ? Color.RED : Color.BLUE) : (x < 30 ? Color.GREEN : Color.YELLOW));
            }
        }
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quarters reach the editor with their exact colours.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor = openEditor(file);
        transform = editor.getStateHandler().getSettingsModel(TransformSettings.class);
        menuItem(editor, "Transform").performClick();
        idle(3);
        ViewGroup container = editor.findViewById(ly.img.android.pesdk.ui.R.id.toolPanelContainer);
        // The last child of the container is the panel just opened by the tap.
        panel = container.getChildAt(container.getChildCount() - 1);
    }

    /**
     * getChildAt counts laid-out children, which match adapter positions only while the list is
     * unscrolled, as it is after opening.
     */
    private View aspect(int position) {
        HorizontalListView list = panel.findViewById(R.id.optionList);
        return list.getChildAt(position).findViewById(R.id.contentHolder);
    }

    private double cropAspect() {
        MultiRect rect = transform.getCropRect(MultiRect.obtain());
        // Width over height of the current crop, e.g. 60 / 40 = 1.5 for the whole image.
        return rect.width() / rect.height();
    }

    @Test
    public void aspectsMakeTheCropAndResetRestoresTheImage() throws Exception {
        openTransformTool();
        assertEquals("imgly_tool_transform", editor.getStateHandler().getStateModel(UiStateMenu.class).getCurrentPanelData().getId());
        HorizontalListView list = panel.findViewById(R.id.optionList);
        // The aspect list must hold exactly six entries.
        assertEquals(6, list.getAdapter().getItemCount());
        // With no fixed aspect, the crop covers the whole image: 60 / 40 = 1.5.
        assertEquals(1.5, cropAspect(), 0.01);

        aspect(2).performClick();
        idle(2);
        assertEquals("imgly_crop_1_1", transform.getAspectConfig().getId());
        assertEquals(1, cropAspect(), 0.01);

        // The first click on child 3 sets 16:9; a second click on the same child turns it to 9:16,
        // so the crop aspect becomes 9 / 16 = 0.5625.
        aspect(3).performClick();
        idle(2);
        assertEquals("imgly_crop_16_9", transform.getAspectConfig().getId());
        aspect(3).performClick();
        idle(2);
        assertEquals("imgly_crop_9_16", transform.getAspectConfig().getId());
        assertEquals(9 / 16d, cropAspect(), 0.01);

        // Child 0 removes the fixed aspect, and the crop returns to the full 1.5.
        aspect(0).performClick();
        idle(2);
        assertFalse(transform.hasFixedAspect());
        assertEquals(1.5, cropAspect(), 0.01);
    }

    /** A finger pressed at (x, y) on the editor's screen, moved by (dx, dy) and lifted. */
    private void drag(View view, float x, float y, float dx, float dy) throws Exception {
        // The press, four moves in quarter steps 20 ms apart, and the lift at 100 ms all share one
        // down time, as one gesture.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(2);
    }

    @Test
    public void straightenFlipRotateAndACornerDragEditTheTransformCancelRevertsAcceptKeeps() throws Exception {
        openTransformTool();
        MultiRect start = transform.getCropRect(MultiRect.obtain());
        View slider = panel.findViewById(R.id.slider);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        View root = editor.findViewById(ly.img.android.pesdk.ui.R.id.rootView);
        // The press starts at the slider's centre in window coordinates and moves a quarter of its
        // width to the right. It is sent to the root view so the editor routes it as a real touch.
        drag(root, at[0] + slider.getWidth() / 2f, at[1] + slider.getHeight() / 2f, slider.getWidth() / 4f, 0);
        // The straighten offset must move more than 0.5 degrees away from zero.
        assertNotEquals(0f, transform.getOrientationOffsetRotation(), 0.5f);

        panel.findViewById(R.id.buttonRotateCCW).performClick();
        panel.findViewById(R.id.buttonHorizontalFlip).performClick();
        idle(2);
        assertTrue(transform.isHorizontalFlipped());
        // One counter-clockwise turn from 0 gives 0 − 90 = −90, which is stored as 270.
        assertEquals(270, transform.getOrientationRotation());

        // The crop's top left corner, where it is on the screen, dragged inwards.
        MultiRect fit = transform.getFitRect(MultiRect.obtain(),
                editor.getStateHandler().getStateModel(EditorShowState.class).getTransformation());
        View preview = editor.findViewById(ly.img.android.pesdk.ui.R.id.editorImageView);
        preview.getLocationInWindow(at);
        MultiRect before = transform.getCropRect(MultiRect.obtain());
        // The corner is dragged 60 px right and 60 px down, into the crop.
        drag(root, at[0] + fit.getLeft(), at[1] + fit.getTop(), 60, 60);
        MultiRect after = transform.getCropRect(MultiRect.obtain());
        // The crop must shrink by more than one unit in width.
        assertTrue(after.width() < before.width() - 1);

        // Cancel must undo every change made in this session: flip, rotation, straighten and crop,
        // which must equal the starting rect.
        editor.findViewById(ly.img.android.pesdk.ui.R.id.cancelButton).performClick();
        idle(3);
        assertFalse(transform.isHorizontalFlipped());
        assertEquals(0, transform.getOrientationRotation());
        assertEquals(0f, transform.getOrientationOffsetRotation(), 0f);
        assertEquals(start, transform.getCropRect(MultiRect.obtain()));

        // Reopening the tool and flipping then accepting must return to the main menu with the
        // flip kept.
        menuItem(editor, "Transform").performClick();
        idle(3);
        ViewGroup container = editor.findViewById(ly.img.android.pesdk.ui.R.id.toolPanelContainer);
        container.getChildAt(container.getChildCount() - 1).findViewById(R.id.buttonHorizontalFlip).performClick();
        editor.findViewById(ly.img.android.pesdk.ui.R.id.acceptButton).performClick();
        idle(3);
        assertTrue(editor.getStateHandler().getStateModel(UiStateMenu.class).getCurrentTool() instanceof MenuToolPanel);
        assertTrue(transform.isHorizontalFlipped());
    }

    @Test
    public void theSavedImageIsCroppedRotatedAndFlippedAsSet() throws Exception {
        openTransformTool();
        // Sets 1:1, one counter-clockwise turn and a flip, then accepts the tool and then the
        // editor.
        aspect(2).performClick();
        panel.findViewById(R.id.buttonRotateCCW).performClick();
        panel.findViewById(R.id.buttonHorizontalFlip).performClick();
        editor.findViewById(ly.img.android.pesdk.ui.R.id.acceptButton).performClick();
        idle(3);
        editor.findViewById(ly.img.android.pesdk.ui.R.id.acceptButton).performClick();
        // Waits through up to 100 idle rounds for the activity to finish with its result.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            idle(1);
        }
        Uri saved = shadowOf(editor).getResultIntent().getParcelableExtra("RESULT_IMAGE_URI");
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        // The 1:1 crop of a 60 x 40 image is its 40 x 40 middle, x from 10 to 50.
        assertEquals(40, result.getWidth());
        assertEquals(40, result.getHeight());
        // The square middle of the image, turned a quarter to the left, then mirrored.
        assertColor(Color.YELLOW, result.getPixel(10, 10));
        assertColor(Color.BLUE, result.getPixel(30, 10));
        assertColor(Color.GREEN, result.getPixel(10, 30));
        assertColor(Color.RED, result.getPixel(30, 30));
    }

    /**
     * Compares red, green and blue each within 40 and ignores alpha, so small shifts from
     * resampling or encoding still pass.
     */
    private static void assertColor(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 40);
        assertEquals(Color.green(expected), Color.green(actual), 40);
        assertEquals(Color.blue(expected), Color.blue(actual), 40);
    }
}
