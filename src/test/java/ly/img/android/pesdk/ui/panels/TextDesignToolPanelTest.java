/*
 * Runs the photo editor under Robolectric to check the text design tool. A text that is typed and
 * accepted becomes one new selected layer, and the design options panel opens. Every design in the
 * UI config is then chosen in turn, followed by a colour, invert and shuffle. Each of these steps
 * goes through laysOutAgain, which compares the aspect stored on the layer with one computed by a
 * fresh renderer. Last, the editor is accepted, and the saved image is checked with drawnOnRed.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.clickItem;
import static com.altedor.babypics.StartApp.idle;
import static com.altedor.babypics.StartApp.openEditor;
import static com.altedor.babypics.StartApp.drawnOnRed;
import static com.altedor.babypics.StartApp.redImage;
import static com.altedor.babypics.StartApp.save;
import static com.altedor.babypics.StartApp.topPanel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.altedor.babypics.DemoLicenseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.renderer.TextDesignRenderer;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;

/**
 * The qualifiers fix the screen at 360 by 640 dp, xhdpi, which decides which list items are laid
 * out as children for the getChildAt lookups below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TextDesignToolPanelTest {

    /**
     * Holds the red source image; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs a change of the layer: the layer is laid out anew, as its design, text and seed give, with a positive size. */
    private static void laysOutAgain(StateHandler stateHandler, TextDesignLayerSettings layer, Runnable change) throws Exception {
        // The -1 marker makes the final check fail unless the change writes a fresh aspect: a
        // positive computed aspect can never match -1 within the tolerance.
        layer.setSerializeAspect(-1);
        change.run();
        idle(3);
        // A separate renderer on the same state handler lays out the layer's current design, text
        // and seed on its own, giving the expected aspect.
        TextDesignRenderer renderer = new TextDesignRenderer(stateHandler);
        renderer.createLayout(layer.getStickerConfig(), layer.getText(), layer.getSeed());
        float aspect = renderer.calculateAspect();
        // A NaN aspect also fails here, because NaN > 0 is false.
        assertTrue(aspect > 0 && !Float.isInfinite(aspect));
        // The design id is the failure message, so a mismatch names the design that broke; the
        // values must agree within 1e-4.
        assertEquals(layer.getStickerConfig().getId(), aspect, layer.getSerializeAspect(), 1e-4);
    }

    @Test
    public void aTextTakesEachDesignAndItsOptionsAndIsSaved() throws Exception {
        PhotoEditorActivity editor = openEditor(redImage(folder.getRoot()));
        UiStateMenu menu = editor.getStateHandler().getStateModel(UiStateMenu.class);
        LayerListSettings layers = editor.getStateHandler().getSettingsModel(LayerListSettings.class);
        // The starting count is read rather than assumed, so the check holds whatever layers the
        // editor opens with.
        int before = layers.cloneLayerSettingsList().size();

        clickItem(editor, R.id.optionList, "Text design");
        ((EditText) topPanel(editor).findViewById(R.id.textInputField)).setText("Happy days");
        // Accepting the typed text is what creates the layer; the checks below run only after the
        // idle wait.
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        assertEquals(before + 1, layers.cloneLayerSettingsList().size());
        // The new layer is expected to be the selected one; the cast fails if the selection is any
        // other kind of layer.
        final TextDesignLayerSettings layer = (TextDesignLayerSettings) layers.getSelected();
        assertEquals("Happy days", layer.getText());
        assertEquals("imgly_tool_text_design_options", menu.getCurrentPanelData().getId());

        // The list shows the 16 designs; each chosen lays the text out.
        HorizontalListView designs = topPanel(editor).findViewById(R.id.optionList);
        // The design list must hold exactly 16 entries.
        assertEquals(16, designs.getAdapter().getItemCount());
        UiConfigTextDesign config = editor.getStateHandler().getSettingsModel(UiConfigTextDesign.class);
        for (final TextDesignItem item : config.getTextDesignList()) {
            // Each design is clicked by its name, so an item's name must match its label in the
            // list.
            laysOutAgain(editor.getStateHandler(), layer, () -> click(editor, R.id.optionList, item.getName()));
            // Choosing a design makes its id the layer's sticker config id.
            assertEquals(item.getId(), layer.getStickerConfig().getId());
        }

        // Colour, invert and a new random seed each lay it out again.
        HorizontalListView colors = topPanel(editor).findViewById(R.id.colorList);
        // The last laid-out child is used, not the last adapter item; the variable is final so the
        // lambda below can capture it.
        final View swatch = colors.getChildAt(colors.getChildCount() - 1);
        // The child's adapter position indexes the text colour list, which assumes the adapter
        // shows that list in the same order.
        ColorItem color = config.getTextColorList().get(colors.getChildAdapterPosition(swatch));
        laysOutAgain(editor.getStateHandler(), layer, () -> swatch.findViewById(R.id.contentHolder).performClick());
        assertEquals(color.getData().getColor(), layer.getColor());
        laysOutAgain(editor.getStateHandler(), layer, () -> click(editor, R.id.quickOptionList, "Invert"));
        assertTrue(layer.isInverted());
        // The seed is kept so the shuffle can be shown to replace it.
        final long seed = layer.getSeed();
        laysOutAgain(editor.getStateHandler(), layer, () -> click(editor, R.id.quickOptionList, "Shuffle"));
        assertNotEquals(seed, (long) layer.getSeed());

        // Saving draws the design on the image.
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        assertTrue(drawnOnRed(save(editor)));
    }

    /**
     * Wraps clickItem's checked exception in a RuntimeException so the call fits inside the
     * Runnable lambdas passed to laysOutAgain.
     */
    private static void click(PhotoEditorActivity editor, int list, String name) {
        try {
            clickItem(editor, list, name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
