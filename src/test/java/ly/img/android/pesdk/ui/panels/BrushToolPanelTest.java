/*
 * Paints on a white photo through the Brush tool's own views: the slider sets size and hardness,
 * the colour panel picks colours, touch events on the preview draw strokes, and the quick option
 * list undoes and redoes. chunks() counts the strokes held in the painting. The test checks that
 * each stroke keeps the colour chosen when it was drawn, and that the saved image has a black band
 * near the top, a blue one near the bottom and an unpainted middle.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static com.altedor.babypics.StartApp.listItem;
import static ly.img.android.pesdk.ui.panels.FocusToolPanelTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.altedor.babypics.DemoLicenseApplication;
import com.altedor.babypics.StartApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class BrushToolPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * editor, brush and panel are assigned at the start of the test, and every helper below reads
     * them, so no helper may run before that.
     */
    private PhotoEditorActivity editor;
    private BrushSettings brush;
    private View panel;

    /** Taps the visible slider at a part of its width. */
    private void slideTo(float part) throws Exception {
        SeekSlider slider = panel.findViewById(R.id.seekBar);
        // A down and an up at the same point act as a tap that puts the value at that part of the
        // width; the vertical middle keeps the touch inside the slider.
        float y = slider.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * part, y);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * part, y);
        idle(1);
    }

    private void option(String name) throws Exception {
        listItem((HorizontalListView) panel.findViewById(R.id.optionList), name).performClick();
        idle(3);
    }

    private void chooseColor(String name) throws Exception {
        option("Color");
        ViewGroup container = editor.findViewById(R.id.toolPanelContainer);
        // Choosing Color opens a further panel, taken as the last child of the tool panel
        // container; accepting after the colour is clicked closes it again.
        View colors = container.getChildAt(container.getChildCount() - 1);
        listItem((HorizontalListView) colors.findViewById(R.id.optionList), name).performClick();
        idle(1);
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
    }

    private void quickOption(int index) throws Exception {
        HorizontalListView quick = panel.findViewById(R.id.quickOptionList);
        // The click goes to the contentHolder inside the item view at the given index; the test
        // uses index 3 for undo and 4 for redo.
        quick.getChildAt(index).findViewById(R.id.contentHolder).performClick();
        idle(3);
    }

    /** A finger stroke across the image at a height relative to it (0 top, 1 bottom). */
    private void stroke(float relativeY) throws Exception {
        EditorShowState showState = editor.getStateHandler().getStateModel(EditorShowState.class);
        Rect image = showState.getImageRect();
        // Three points on one horizontal line at 10%, 50% and 90% of the image width, given in
        // image coordinates.
        float[] line = {image.left + image.width() * 0.1f, image.top + image.height() * relativeY,
                image.left + image.width() * 0.5f, image.top + image.height() * relativeY,
                image.left + image.width() * 0.9f, image.top + image.height() * relativeY};
        // mapPoints rewrites the array in place with the editor's current transformation, so the
        // touches land on the image where it is shown in the preview.
        showState.getTransformation().mapPoints(line);
        View preview = editor.findViewById(R.id.editorImageView);
        touch(preview, MotionEvent.ACTION_DOWN, line[0], line[1]);
        touch(preview, MotionEvent.ACTION_MOVE, line[2], line[3]);
        touch(preview, MotionEvent.ACTION_UP, line[4], line[5]);
        idle(3);
    }

    private int chunks() {
        Painting.PaintingChunkList list = brush.getPainting().getPaintChunks();
        // The size is read while the list is locked, and the unlock sits in finally so the lock is
        // released even if reading fails.
        list.lock();
        try {
            return list.size();
        } finally {
            list.unlock();
        }
    }

    @Test
    public void strokesPaintInTheBrushOfTheirTimeAndAreUndoneAndSaved() throws Exception {
        editor = StartApp.openEditor(StartApp.image(folder.newFile("photo.png"), Color.WHITE));
        panel = StartApp.openTool(editor, "Brush");
        brush = editor.getStateHandler().getSettingsModel(BrushSettings.class);

        option("Size");
        slideTo(0.4f);
        assertTrue("size " + brush.getBrushSize(), brush.getBrushSize() > 0.06f && brush.getBrushSize() < 0.1f);
        option("Hardness");
        slideTo(1f);
        assertEquals(1f, brush.getBrushHardness(), 0.01f);
        chooseColor("Black");
        int black = brush.getBrushColor();
        assertEquals(Color.BLACK, black);

        stroke(0.2f);
        // One stroke makes one chunk; undo must remove it and redo bring it back.
        assertEquals(1, chunks());
        quickOption(3); // undo
        assertEquals(0, chunks());
        quickOption(4); // redo
        assertEquals(1, chunks());

        chooseColor("Blue");
        stroke(0.8f);
        assertEquals(2, chunks());
        // The first chunk must still be black after the colour was changed to blue, so each chunk
        // keeps the colour it was drawn with.
        assertEquals(black, brush.getPainting().getPaintChunks().get(0).brush.color);
        assertEquals(brush.getBrushColor(), brush.getPainting().getPaintChunks().get(1).brush.color);

        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        Bitmap saved = StartApp.save(editor);
        // Samples are taken in the middle column at 20% and 80% of the height, where the strokes
        // were drawn, and at 50%, where nothing was painted.
        int top = saved.getPixel(saved.getWidth() / 2, Math.round(saved.getHeight() * 0.2f));
        int bottom = saved.getPixel(saved.getWidth() / 2, Math.round(saved.getHeight() * 0.8f));
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue("black stroke " + Integer.toHexString(top), Color.red(top) < 60 && Color.blue(top) < 60);
        assertTrue("blue stroke " + Integer.toHexString(bottom), Color.blue(bottom) > 200 && Color.red(bottom) < 150);
        assertTrue("no stroke " + Integer.toHexString(middle), Color.red(middle) > 200);
    }
}
