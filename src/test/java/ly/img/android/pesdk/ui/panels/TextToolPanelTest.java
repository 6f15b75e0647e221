/*
 * Tests the editor's text tool under Robolectric. addText opens the tool from the option list,
 * types the text and accepts it. A blank text adds no layer and returns to the main menu, while
 * "Hello" adds one selected text layer. The test then drags that layer, checks the 110-entry font
 * list against the app's font pack and picks a font, picks a colour, adds and deletes a second
 * text, and saves. The editor field is set at the start of the test and read by addText, so the
 * editor must be opened before any addText call.
 */
package ly.img.android.pesdk.ui.panels;

import static com.altedor.babypics.StartApp.idle;
import static com.altedor.babypics.StartApp.clickItem;
import static com.altedor.babypics.StartApp.openEditor;
import static com.altedor.babypics.StartApp.drawnOnRed;
import static com.altedor.babypics.StartApp.redImage;
import static com.altedor.babypics.StartApp.save;
import static com.altedor.babypics.StartApp.topPanel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.altedor.babypics.DemoLicenseApplication;
import com.altedor.babypics.StartApp;
import com.altedor.babypics.config.FontList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.all.R;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TextToolPanelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null until the test opens the editor; addText reads it.
     */
    private PhotoEditorActivity editor;

    /** The menu's text tool, given a text and accepted. */
    private void addText(String text) throws Exception {
        // Clicks the "Text" entry by label, so it must be called while the option list shows the
        // main tools.
        clickItem(editor, R.id.optionList, "Text");
        ((EditText) topPanel(editor).findViewById(R.id.textInputField)).setText(text);
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
    }

    @Test
    public void aTextBecomesALayerWithItsFontAndColourAndIsSaved() throws Exception {
        editor = openEditor(redImage(folder.getRoot()));
        UiStateMenu menu = editor.getStateHandler().getStateModel(UiStateMenu.class);
        LayerListSettings layers = editor.getStateHandler().getSettingsModel(LayerListSettings.class);
        // The starting layer count is read rather than assumed; every layer check below is
        // relative to it.
        int before = layers.cloneLayerSettingsList().size();

        // An empty text adds no layer.
        addText(" ");
        assertEquals(before, layers.cloneLayerSettingsList().size());
        // A text of one space counts as empty: accepting it goes back to the main tool instead of
        // opening the text options.
        assertEquals(UiStateMenu.MAIN_TOOL_ID, menu.getCurrentPanelData().getId());

        addText("Hello");
        assertEquals(before + 1, layers.cloneLayerSettingsList().size());
        // The new text is expected to be the selected layer; the cast fails otherwise.
        TextLayerSettings text = (TextLayerSettings) layers.getSelected();
        assertEquals("Hello", text.getStickerConfig().getText());
        assertEquals("imgly_tool_text_options", menu.getCurrentPanelData().getId());

        // Dragging the text on the image moves it.
        double x = text.getStickerX();
        // The text's screen position, where the drag below starts.
        float[] at = StartApp.onScreen(editor, text);
        // Down, two moves of 30 px each and up: the finger ends 60 px right of where it pressed,
        // with y unchanged.
        StartApp.touch(editor, MotionEvent.ACTION_DOWN, at[0], at[1]);
        StartApp.touch(editor, MotionEvent.ACTION_MOVE, at[0] + 30, at[1]);
        StartApp.touch(editor, MotionEvent.ACTION_MOVE, at[0] + 60, at[1]);
        StartApp.touch(editor, MotionEvent.ACTION_UP, at[0] + 60, at[1]);
        // Only the x position is checked, since the drag is purely horizontal.
        assertTrue(text.getStickerX() > x);

        // The font list holds the app's fonts in their order; each loads; choosing one sets it.
        clickItem(editor, R.id.optionList, "Font");
        assertEquals("imgly_tool_text_font", menu.getCurrentPanelData().getId());
        HorizontalListView fonts = topPanel(editor).findViewById(R.id.optionList);
        // The font panel must list exactly 110 fonts, the count the loop below walks.
        assertEquals(110, fonts.getAdapter().getItemCount());
        AssetConfig assets = editor.getStateHandler().getSettingsModel(AssetConfig.class);
        // The UI font list, which is checked item by item against FontList.getFontPack in the same
        // order.
        DataSourceIdItemList<FontPreviewItem> fontList = editor.getStateHandler().getSettingsModel(UiConfigText.class).getFontPreviewList();
        for (int i = 0; i < 110; i++) {
            FontPreviewItem item = fontList.get(i);
            assertEquals(FontList.getFontPack().get(i).getId(), item.getId());
            // Each font must resolve through the asset map to a non-null typeface; its id is the
            // failure message.
            assertNotNull(item.getId(), item.getData(assets.getAssetMap(FontAsset.class)).getTypeface());
        }
        // Scrolling to position 5 makes the last laid-out child a font other than the current one,
        // which the check before the click requires.
        fonts.scrollToPosition(5);
        idle(1);
        View font = fonts.getChildAt(fonts.getChildCount() - 1);
        // The child view is mapped back to its adapter position to find the id of the font it
        // shows.
        String chosen = fontList.get(fonts.getChildAdapterPosition(font)).getId();
        assertNotEquals(chosen, text.getStickerConfig().getFont().getId());
        font.findViewById(R.id.contentHolder).performClick();
        idle(3);
        // Clicking the font preview sets it on the text's sticker config.
        assertEquals(chosen, text.getStickerConfig().getFont().getId());
        // Accepting leaves the font panel, so the option list shows the text options again, where
        // "Color" is clicked next.
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);

        // The colour panel sets the colour of the text.
        clickItem(editor, R.id.optionList, "Color");
        // The colour panel reuses the optionList id in the top panel.
        HorizontalListView colors = topPanel(editor).findViewById(R.id.optionList);
        View swatch = colors.getChildAt(colors.getChildCount() - 1);
        // The expected colour is read from the text colour list at the swatch's adapter position.
        int color = editor.getStateHandler().getSettingsModel(UiConfigText.class).getTextColorList()
            .get(colors.getChildAdapterPosition(swatch)).getData().getColor();
        swatch.findViewById(R.id.contentHolder).performClick();
        idle(3);
        assertEquals(color, text.getStickerConfig().getColor());
        // Accepting leaves the colour panel and returns to the text options, whose quick options
        // hold "Add".
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);

        // A second text is a second layer; deleting it removes it.
        clickItem(editor, R.id.quickOptionList, "Add");
        ((EditText) topPanel(editor).findViewById(R.id.textInputField)).setText("World");
        editor.findViewById(R.id.acceptButton).performClick();
        idle(3);
        // The second text adds a layer on top of "Hello".
        assertEquals(before + 2, layers.cloneLayerSettingsList().size());
        // Delete removes the selected layer, which is the new "World" one.
        clickItem(editor, R.id.quickOptionList, "Delete");
        assertEquals(before + 1, layers.cloneLayerSettingsList().size());
        // The first text layer must still be in the list after the deletion.
        assertTrue(layers.cloneLayerSettingsList().contains(text));
        assertEquals(UiStateMenu.MAIN_TOOL_ID, menu.getCurrentPanelData().getId());

        // Saving draws the text on the image.
        assertTrue(drawnOnRed(save(editor)));
    }
}
