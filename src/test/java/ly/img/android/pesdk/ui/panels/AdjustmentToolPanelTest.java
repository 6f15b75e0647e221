/*
 * Works the Adjust tool through its own views: the option list of twelve entries, the slider
 * hidden until an option is picked, and the quick option list used for undo and redo, checking
 * that each step reaches ColorAdjustmentSettings. Clarity is then set, the tool accepted, and the
 * edited image saved so one of its pixels can be checked. EditorScreenTest opens the editor and
 * owns the temporary folder.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static ly.img.android.pesdk.ui.panels.ToolScreen.drag;
import static ly.img.android.pesdk.ui.panels.ToolScreen.openTool;
import static ly.img.android.pesdk.ui.panels.ToolScreen.save;
import static ly.img.android.pesdk.ui.panels.ToolScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.altedor.babypics.DemoLicenseApplication;
import com.altedor.babypics.EditorScreenTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AdjustmentToolPanelTest {

    private final EditorScreenTest screen = new EditorScreenTest();

    @Rule
    public TemporaryFolder folder = screen.folder;

    /**
     * An option shows the slider, which sets its value; the panel's undo and redo step back and
     * forth; the saved result is adjusted, with clarity too.
     */
    @Test
    public void setsAnAdjustmentStepsThroughItsHistoryAndSavesIt() throws Exception {
        PhotoEditorActivity editor = screen.openEditor();
        ColorAdjustmentSettings settings = editor.getStateHandler().getSettingsModel(ColorAdjustmentSettings.class);
        View panel = openTool(editor, "Adjust");
        HorizontalListView options = panel.findViewById(R.id.optionList);
        HorizontalListView history = panel.findViewById(R.id.quickOptionList);
        SeekSlider slider = panel.findViewById(R.id.seekBar);
        assertEquals(12, options.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, slider.getVisibility());

        // Option index 1 is the one bound to brightness, as the settings read below show; picking
        // it is what makes the slider visible.
        tap(options, 1);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // Dragging from the middle of the slider to three quarters of its width must raise
        // brightness above 0.3 and leave it equal to the slider's value.
        drag(slider, slider.getWidth() / 2f, slider.getWidth() * 0.75f);
        idle(1);
        float brightness = settings.getBrightness();
        assertEquals(slider.getValue(), brightness, 0.001f);
        assertTrue(brightness > 0.3f);

        // Quick option 1 undoes, taking brightness back to 0, and quick option 2 redoes, restoring
        // exactly the dragged value.
        tap(history, 1);
        assertEquals(0f, settings.getBrightness(), 0f);
        tap(history, 2);
        assertEquals(brightness, settings.getBrightness(), 0f);

        // Clarity runs through the RenderScript stand-in, whose kernel leaves the pixels as they are.
        settings.setClarity(0.5f);
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        Bitmap result = save(editor);
        int pixel = result.getPixel(1, 1);
        assertEquals(255, Color.red(pixel));
        // The saved pixel must keep red at 255 while green and blue rise above 64, which is only
        // possible if the image was brightened.
        assertTrue("brightened red, was " + Integer.toHexString(pixel), Color.green(pixel) > 64 && Color.blue(pixel) > 64);
    }
}
