/*
 * Robolectric test of the overlay tool in one editor session. It checks the overlay list and its
 * lock icons, then chooses an overlay and changes its blend mode and intensity through the panel's
 * blend list and slider. It also confirms the overlay settings are part of the layer list, clears
 * it with "none", chooses it again, and accepts and saves.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static ly.img.android.pesdk.ui.panels.ToolScreen.drag;
import static ly.img.android.pesdk.ui.panels.ToolScreen.openTool;
import static ly.img.android.pesdk.ui.panels.ToolScreen.save;
import static ly.img.android.pesdk.ui.panels.ToolScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.altedor.babypics.DemoLicenseApplication;
import com.altedor.babypics.EditorScreenTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class OverlayToolPanelTest {

    /**
     * Supplies the editor and the temporary folder, which the rule field below hands to JUnit.
     */
    private final EditorScreenTest screen = new EditorScreenTest();

    @Rule
    public TemporaryFolder folder = screen.folder;

    /**
     * The app's overlays, the locked ones with the lock; a chosen overlay takes its asset's blend
     * mode and intensity (the app's: screen, 1) and shows both, which then change them, and is drawn
     * as a layer; "none" removes it.
     */
    @Test
    public void choosesAnOverlayItsBlendModeAndIntensityAndSavesIt() throws Exception {
        PhotoEditorActivity editor = screen.openEditor();
        OverlaySettings settings = editor.getStateHandler().getSettingsModel(OverlaySettings.class);
        View panel = openTool(editor, "Overlay");
        HorizontalListView list = panel.findViewById(R.id.optionList);
        HorizontalListView blendModes = panel.findViewById(R.id.blendModeList);
        SeekSlider slider = panel.findViewById(R.id.seekBar);
        // The item count of the app's overlay list; the lock checks at positions 10 and 11 depend
        // on its order.
        assertEquals(42, list.getAdapter().getItemCount());
        // Item 10 shows its own image and item 11 shows the lock drawable, so position 11 is the
        // first locked overlay.
        assertNotEquals(analog.film.palette.pictail.camera.filter.pink.R.drawable.ic_lock, lockOf(list, 10));
        assertEquals(analog.film.palette.pictail.camera.filter.pink.R.drawable.ic_lock, lockOf(list, 11));
        assertEquals(View.INVISIBLE, slider.getVisibility());
        assertEquals(View.INVISIBLE, blendModes.getVisibility());

        // Choosing an overlay copies its asset's defaults into the settings, and only then are the
        // slider and blend list shown.
        tap(list, 2);
        assertEquals("overlay_000", settings.getOverlayAsset().getId());
        assertSame(BlendMode.SCREEN, settings.getBlendMode());
        assertEquals(1f, settings.getIntensity(), 0.001f);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(View.VISIBLE, blendModes.getVisibility());
        // Position 1 of the blend list is MULTIPLY.
        tap(blendModes, 1);
        assertSame(BlendMode.MULTIPLY, settings.getBlendMode());
        drag(slider, slider.getWidth() - 1, slider.getWidth() / 2f);
        assertEquals(slider.getValue(), settings.getIntensity(), 0.001f);
        assertTrue(settings.getIntensity() < 0.9f);
        LayerListSettings layers = editor.getStateHandler().getSettingsModel(LayerListSettings.class);
        // The settings object itself is in the layer list, which is how the overlay is drawn as a
        // layer.
        assertTrue(layers.cloneLayerSettingsList().contains(settings));

        tap(list, 0);
        assertEquals(OverlayAsset.NONE_BACKDROP, settings.getOverlayAsset());
        assertEquals(View.INVISIBLE, slider.getVisibility());

        // Choosing the same overlay again resets it to the asset's SCREEN mode and intensity 1, so
        // the MULTIPLY mode and lower intensity set earlier are not kept.
        tap(list, 2);
        assertSame(BlendMode.SCREEN, settings.getBlendMode());
        assertEquals(1f, slider.getValue(), 0.001f);
        assertEquals(1f, settings.getIntensity(), 0.001f);
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        assertEquals("overlay_000", settings.getOverlayAsset().getId());
        // The layer's export blends on the RenderScript stand-in, which leaves the pixels as they are.
        save(editor);
    }

    /**
     * Scrolls first so a view holder exists for the position, then uses Robolectric's shadow to
     * return the resource id the item's drawable was created from.
     */
    private static int lockOf(HorizontalListView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        idle(1);
        ImageView image = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
