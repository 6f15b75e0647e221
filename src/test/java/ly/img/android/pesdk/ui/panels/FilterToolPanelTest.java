/*
 * Robolectric test that drives the editor's filter tool the way a user would, by tapping list
 * items and dragging the slider, and checks the results in the shared FilterSettings model. One
 * test method walks a single editor session from start to end: choose a filter, set its intensity,
 * clear it with "none", choose another, accept and save. After saving it reads the intensity that
 * export handed to the LUT script, so the slider value can be traced all the way to rendering.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static ly.img.android.pesdk.ui.panels.ToolScreen.drag;
import static ly.img.android.pesdk.ui.panels.ToolScreen.openTool;
import static ly.img.android.pesdk.ui.panels.ToolScreen.save;
import static ly.img.android.pesdk.ui.panels.ToolScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altedor.babypics.DemoLicenseApplication;
import com.altedor.babypics.EditorScreenTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import ly.img.android.ScriptC_render_3d_lut;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FilterToolPanelTest {

    /**
     * Holds the editor setup; its temporary folder is exposed below as the rule, so JUnit creates
     * and deletes the folder that the editor's image is written to.
     */
    private final EditorScreenTest screen = new EditorScreenTest();

    @Rule
    public TemporaryFolder folder = screen.folder;

    /**
     * The app's filters with previews; a filter with an intensity shows the slider, which sets it;
     * "none" hides the slider and removes the filter; the saved result runs the filter's step.
     */
    @Test
    public void choosesAFilterAndItsIntensityAndSavesIt() throws Exception {
        PhotoEditorActivity editor = screen.openEditor();
        FilterSettings settings = editor.getStateHandler().getSettingsModel(FilterSettings.class);
        View panel = openTool(editor, "Filter");
        HorizontalListView list = panel.findViewById(R.id.optionList);
        SeekSlider slider = panel.findViewById(R.id.seekBar);
        // Item count of the app's filter list; adding or removing a filter asset breaks this
        // number.
        assertEquals(21, list.getAdapter().getItemCount());
        // Position 1 is the first real filter; position 0 is the "none" entry that the tap further
        // down uses to clear the filter.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.label)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.image)).getDrawable());
        // With no filter chosen yet there is nothing to scale, so the slider starts hidden.
        assertEquals(View.INVISIBLE, slider.getVisibility());

        tap(list, 1);
        assertEquals("imgly_lut00000", settings.getFilter().getId());
        assertEquals(View.VISIBLE, slider.getVisibility());
        // Drags the thumb from one pixel inside the right edge to the middle, so the resulting
        // intensity must fall well below the maximum.
        drag(slider, slider.getWidth() - 1, slider.getWidth() / 2f);
        float intensity = settings.getIntensity();
        // The settings model has to hold exactly what the slider shows, so the panel writes the
        // value through rather than keeping its own copy.
        assertEquals(slider.getValue(), intensity, 0.001f);
        assertTrue(intensity < 0.9f);

        tap(list, 0);
        assertEquals(FilterAsset.NONE_FILER, settings.getFilter());
        assertEquals(View.INVISIBLE, slider.getVisibility());

        tap(list, 2);
        editor.findViewById(R.id.acceptButton).performClick();
        // Lets the editor's posted work finish after accept before the chosen filter is read back.
        idle(3);
        assertEquals("imgly_lut00001", settings.getFilter().getId());
        save(editor);
        // The LUT kernel is a stand-in that leaves the pixels as they are; the export step shows in
        // the intensity it gave the script (the list's previews render at intensity 1).
        Field script = LutColorFilterAsset.class.getDeclaredField("lutScript");
        script.setAccessible(true);
        assertEquals(intensity, ((ScriptC_render_3d_lut) script.get(null)).get_intensity(), 0.001f);
    }
}
