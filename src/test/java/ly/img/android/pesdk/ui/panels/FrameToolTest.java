/*
 * Robolectric tests of the frame tool on a 300 by 200 red image. They pick frames from the list,
 * change the width and opacity through the options panel, remove and replace the frame, save, and
 * compare pixels of the saved image against colours from the frame's own drawables. The static
 * helpers click, drag and assertNear are also used by StickerToolTest, so changes to them affect
 * both classes. Panels are found through panel(), which takes the newest child of the tool
 * container, so list views must be looked up again each time the visible panel changes.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FrameToolTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The 300 by 200 size gives the frame a distinct left border column and a red centre to sample
     * after saving.
     */
    private PhotoEditorActivity openOnRedImage() throws Exception {
        File file = StartApp.image(folder.newFile("photo.png"), 300, 200, Color.RED);
        return StartApp.openEditor(file);
    }

    /**
     * The current tool panel is the last child added to the container; earlier panels may still
     * sit below it.
     */
    private static View panel(PhotoEditorActivity editor) {
        ViewGroup container = editor.findViewById(R.id.toolPanelContainer);
        return container.getChildAt(container.getChildCount() - 1);
    }

    /** Clicks the item of that name in the list, scrolling the list to it as a user would. */
    static void click(HorizontalListView list, String name) throws Exception {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle(1);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.equals(String.valueOf(list.getChildAt(i).getContentDescription()))) {
                    list.getChildAt(i).findViewById(R.id.contentHolder).performClick();
                    idle(3);
                    return;
                }
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** Drags the slider's thumb to the given part of its width. */
    static void drag(SeekSlider slider, float to) throws Exception {
        float from = slider.getPercentageProgress() * slider.getWidth();
        long time = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, to * slider.getWidth(), 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, to * slider.getWidth(), 10, 0));
        idle(1);
    }

    /** The saved image is compressed, so its colours are near, not equal. */
    static void assertNear(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(message, Color.red(expected), Color.red(actual), 40);
        assertEquals(message, Color.green(expected), Color.green(actual), 40);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 40);
    }

    private static void accept(PhotoEditorActivity editor) throws Exception {
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
    }

    private static void openFrameTool(PhotoEditorActivity editor) throws Exception {
        click((HorizontalListView) editor.findViewById(R.id.optionList), "Frame");
    }

    /**
     * Takes the centre pixel of the decoded drawable as its representative colour.
     */
    private static int colorOf(int drawable) {
        Bitmap tile = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        return tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
    }

    @Test
    public void aPatchFrameIsChosenChangedRemovedAndSaved() throws Exception {
        PhotoEditorActivity editor = openOnRedImage();
        FrameSettings frame = editor.getStateHandler().getSettingsModel(FrameSettings.class);
        openFrameTool(editor);
        HorizontalListView frames = panel(editor).findViewById(R.id.optionList);
        // Five frames including "None", which is the first visible child when the list opens.
        assertEquals(5, frames.getAdapter().getItemCount());
        assertEquals("None", frames.getChildAt(0).getContentDescription().toString());

        click(frames, "Dia");
        assertEquals("imgly_frame_dia", frame.getFrameConfig().getId());
        UiStateMenu menu = editor.getStateHandler().getStateModel(UiStateMenu.class);
        // Choosing a frame switches the menu to the frame options panel, so the next panel() call
        // returns that panel.
        assertEquals("imgly_tool_frame_options", menu.getCurrentPanelData().getId());

        // The options: width and opacity, each through the slider.
        View options = panel(editor);
        HorizontalListView optionList = options.findViewById(R.id.optionList);
        SeekSlider slider = options.findViewById(R.id.seekBar);
        click(optionList, "Width");
        drag(slider, 1f);
        // Dragging to the full width gives a frame scale of 0.5, so the slider's maximum maps to
        // 0.5, not 1.
        assertEquals(0.5f, frame.getFrameScale(), 0.01f);
        click(optionList, "Opacity");
        drag(slider, 0.5f);
        assertEquals(0.5f, frame.getFrameOpacity(), 0.05f);

        // "None" removes it; another frame is chosen and saved, at the opacity set.
        click(optionList, "Replace");
        // Replace brings back the frame list as a new panel, so the list has to be looked up
        // again.
        frames = panel(editor).findViewById(R.id.optionList);
        click(frames, "None");
        assertTrue(frame.getFrameConfig().isNonFrame());
        click(frames, "Black passepartout");
        accept(editor);
        accept(editor);
        assertEquals("imgly_frame_black_passepartout", frame.getFrameConfig().getId());

        Bitmap result = StartApp.save(editor);
        int edge = colorOf(ly.img.android.pesdk.assets.frame.basic.R.drawable.imgly_frame_black_passepartout_left);
        int border = result.getPixel(1, result.getHeight() / 2);
        float opacity = frame.getFrameOpacity();
        // The left border pixel is the edge colour blended over red at the set opacity: red = edge
        // red × opacity + 255 × (1 − opacity), green and blue = edge × opacity + 0, since the
        // source has none. With opacity 0.5 and an edge red of 20, that gives 10 + 127.5, rounded
        // to 138.
        assertNear(Color.argb(255, Math.round(Color.red(edge) * opacity + 255 * (1 - opacity)),
                Math.round(Color.green(edge) * opacity), Math.round(Color.blue(edge) * opacity)), border);
        // The centre is not covered by the passepartout, so it stays red.
        assertNear(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
    }

    @Test
    public void aFullImageFrameIsSaved() throws Exception {
        PhotoEditorActivity editor = openOnRedImage();
        int rainbow = ly.img.android.pesdk.assets.frame.basic.R.drawable.imgly_frame_rainbow;
        // The frame is registered twice: as an asset, so the settings can resolve the id, and as a
        // list item, so the panel shows it under "Rainbow". Both use the same id.
        editor.getStateHandler().getSettingsModel(AssetConfig.class).getAssetMap(FrameAsset.class)
                .add(new FrameAsset("imgly_frame_rainbow", ImageSource.create(rainbow), null));
        editor.getStateHandler().getSettingsModel(UiConfigFrame.class).getFrameList()
                .add(new FrameItem("imgly_frame_rainbow", "Rainbow", ImageSource.create(rainbow)));
        openFrameTool(editor);
        click((HorizontalListView) panel(editor).findViewById(R.id.optionList), "Rainbow");
        accept(editor);
        accept(editor);

        Bitmap result = StartApp.save(editor);
        // A full-image frame reaches the corner, so pixel (0, 0) must be close to the drawable's
        // centre colour.
        assertNear(colorOf(rainbow), result.getPixel(0, 0));
    }
}
