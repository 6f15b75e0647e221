/*
 * Robolectric tests of the sticker tool on a 300 by 200 red image, reusing click, drag and
 * assertNear from FrameToolTest. One test changes a sticker through its option and quick-option
 * lists, replaces it, adds a second sticker, reorders and deletes. The other moves, scales and
 * turns a sticker by touch, uses undo and redo, reselects it by tapping, and checks its colour in
 * the saved image. Both start with openOnRedImage, which sets the shared fields, and addSticker,
 * which returns the selected layer's settings.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static ly.img.android.pesdk.ui.panels.FrameToolTest.assertNear;
import static ly.img.android.pesdk.ui.panels.FrameToolTest.click;
import static ly.img.android.pesdk.ui.panels.FrameToolTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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

import java.io.File;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.views.EditorPreview;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StickerToolTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by openOnRedImage; each test must call it before any other helper.
     */
    private PhotoEditorActivity editor;
    private LayerListSettings layers;
    private UiStateMenu menu;

    private void openOnRedImage() throws Exception {
        File file = StartApp.image(folder.newFile("photo.png"), 300, 200, Color.RED);
        editor = StartApp.openEditor(file);
        layers = editor.getStateHandler().getSettingsModel(LayerListSettings.class);
        menu = editor.getStateHandler().getStateModel(UiStateMenu.class);
    }

    /**
     * The newest child of the tool container is the panel in front; it changes with each tool or
     * option switch.
     */
    private View panel() {
        ViewGroup container = editor.findViewById(R.id.toolPanelContainer);
        return container.getChildAt(container.getChildCount() - 1);
    }

    /**
     * Clicks by adapter position rather than by name. Scrolling and idling first let the recycler
     * create the view holder, which would otherwise be null for an off-screen position.
     */
    private static void clickAt(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        idle(1);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.contentHolder).performClick();
        idle(3);
    }

    /** Opens the sticker tool, a category, and chooses its first sticker. */
    private ImageStickerLayerSettings addSticker(String category) throws Exception {
        click((HorizontalListView) editor.findViewById(R.id.optionList), "Sticker");
        assertEquals("imgly_tool_sticker_selection", menu.getCurrentPanelData().getId());
        HorizontalListView categories = panel().findViewById(R.id.optionList);
        assertEquals(2, categories.getAdapter().getItemCount());
        RecyclerView grid = panel().findViewById(R.id.stickerGrid);
        assertEquals(View.GONE, grid.getVisibility());
        click(categories, category);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(grid.getAdapter().getItemCount() > 1);
        clickAt(grid, 0);
        assertEquals("imgly_tool_sticker_options", menu.getCurrentPanelData().getId());
        return (ImageStickerLayerSettings) layers.getSelected();
    }

    /**
     * Centre pixel of the sticker's source bitmap, the colour expected where its centre lands in
     * the saved image.
     */
    private static int stickerColor(ImageStickerLayerSettings sticker) {
        Bitmap image = sticker.getStickerConfig().getStickerSource().getBitmap();
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void aChosenStickerIsChangedByItsOptions() throws Exception {
        openOnRedImage();
        ImageStickerLayerSettings sticker = addSticker("Emoticons");
        View options = panel();
        HorizontalListView optionList = options.findViewById(R.id.optionList);
        HorizontalListView quick = options.findViewById(R.id.quickOptionList);
        SeekSlider slider = options.findViewById(R.id.seekBar);

        click(optionList, "Brightness");
        drag(slider, 1f);
        // Dragging to the full width and to zero gives brightness 1 and opacity 0, the ends of the
        // slider's range for each option.
        assertEquals(1f, sticker.getBrightness(), 0.01f);
        click(optionList, "Opacity");
        drag(slider, 0f);
        assertEquals(0f, sticker.getOpacity(), 0.01f);
        click(quick, "Flip H");
        assertTrue(sticker.isHorizontalFlipped());
        // Quick options 6 and 7 act as undo and redo here: 6 reverses the flip and 7 applies it
        // again.
        clickAt(quick, 6);
        assertFalse(sticker.isHorizontalFlipped());
        clickAt(quick, 7);
        assertTrue(sticker.isHorizontalFlipped());

        // Replace puts another sticker of the list into the layer.
        String first = sticker.getStickerConfig().getId();
        click(optionList, "Replace");
        click((HorizontalListView) panel().findViewById(R.id.optionList), "Emoticons");
        clickAt((RecyclerView) panel().findViewById(R.id.stickerGrid), 1);
        assertNotEquals(first, sticker.getStickerConfig().getId());
        assertSame(sticker, layers.getSelected());
        assertEquals("imgly_tool_sticker_options", menu.getCurrentPanelData().getId());

        // A second sticker; the first brought to front; the second deleted.
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        ImageStickerLayerSettings second = addSticker("Shapes");
        assertNotSame(sticker, second);
        click((HorizontalListView) panel().findViewById(R.id.optionList), "Color");
        assertEquals("imgly_tool_sticker_tint_color", menu.getCurrentPanelData().getId());
        // Position 3 of the tint colour list gives black.
        clickAt((HorizontalListView) panel().findViewById(R.id.optionList), 3);
        assertEquals(Color.BLACK, second.getTintColor());
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        // Selecting a layer from code reopens its options panel once the editor has idled, so
        // panel() returns that panel.
        layers.setSelected(sticker);
        idle(3);
        click((HorizontalListView) panel().findViewById(R.id.quickOptionList), "To front");
        List<LayerListSettings.LayerSettings> list = layers.cloneLayerSettingsList();
        // After "To front", the first sticker sits directly after the second in the layer list.
        assertSame(sticker, list.get(list.indexOf(second) + 1));
        layers.setSelected(second);
        idle(3);
        // Delete removes only the selected layer; the other sticker stays in the list.
        click((HorizontalListView) panel().findViewById(R.id.quickOptionList), "Delete");
        assertFalse(layers.cloneLayerSettingsList().contains(second));
        assertTrue(layers.cloneLayerSettingsList().contains(sticker));
    }

    private EditorPreview preview() {
        return editor.findViewById(R.id.editorImageView);
    }

    private float[] onScreen(ImageStickerLayerSettings sticker) {
        return StartApp.onScreen(editor, sticker);
    }

    /**
     * Events go through StartApp.touch to the editor, in the same flat x, y pair form as the
     * gestures below.
     */
    private void touch(int action, float... xy) throws Exception {
        StartApp.touch(editor, action, xy);
    }

    @Test
    public void aStickerIsMovedScaledAndTurnedByTouchAndSavedWhereItStands() throws Exception {
        openOnRedImage();
        ImageStickerLayerSettings sticker = addSticker("Emoticons");
        // Position and size are read before any gesture so the changes can be compared later.
        double x = sticker.getStickerX();
        double size = sticker.getStickerSize();
        float[] at = onScreen(sticker);

        // One finger moves it ...
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_MOVE, at[0] + 30, at[1]);
        touch(MotionEvent.ACTION_MOVE, at[0] + 60, at[1]);
        touch(MotionEvent.ACTION_UP, at[0] + 60, at[1]);
        assertTrue(sticker.getStickerX() > x);
        // The move is a step of the history.
        HorizontalListView quick = panel().findViewById(R.id.quickOptionList);
        double moved = sticker.getStickerX();
        // Undo puts the x back to its value before the drag, and redo restores the moved value.
        clickAt(quick, 6);
        assertEquals(x, sticker.getStickerX(), 0.001);
        clickAt(quick, 7);
        assertEquals(moved, sticker.getStickerX(), 0.001);
        // ... two fingers apart and around scale and turn it.
        at = onScreen(sticker);
        // Finger 0 stays at 20 px left of the centre while finger 1 goes from 20 px right to (+60,
        // +40). Their span grows from 40 to the square root of 80² + 40², about 89.4, and their
        // line turns by about 26.6 degrees, so the size grows and the rotation leaves 0.
        touch(MotionEvent.ACTION_DOWN, at[0] - 20, at[1]);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at[0] - 20, at[1], at[0] + 20, at[1]);
        touch(MotionEvent.ACTION_MOVE, at[0] - 20, at[1], at[0] + 40, at[1] + 20);
        touch(MotionEvent.ACTION_MOVE, at[0] - 20, at[1], at[0] + 60, at[1] + 40);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at[0] - 20, at[1], at[0] + 60, at[1] + 40);
        touch(MotionEvent.ACTION_UP, at[0] - 20, at[1]);
        assertTrue(sticker.getStickerSize() > size);
        // Passes only if the rotation differs from 0 by more than 1 degree.
        assertNotEquals(0f, sticker.getStickerRotation(), 1f);

        // Closed, it is no longer selected; touched again, its options open again.
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        // Accept deselects the sticker; a single tap on its screen position must select it again.
        assertNull(layers.getSelected());
        at = onScreen(sticker);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        assertSame(sticker, layers.getSelected());
        assertEquals("imgly_tool_sticker_options", menu.getCurrentPanelData().getId());
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);

        Bitmap result = StartApp.save(editor);
        // Sticker x and y are fractions of the image, so multiplying by the result's width and
        // height gives the pixel at its centre, e.g. 0.5 on a 300 px width is pixel 150.
        assertNear(stickerColor(sticker), result.getPixel((int) (sticker.getStickerX() * result.getWidth()), (int) (sticker.getStickerY() * result.getHeight())));
        // The corner is away from the sticker and must still show the red source.
        assertNear(Color.RED, result.getPixel(2, 2));
    }
}
