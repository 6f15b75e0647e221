/*
 * Builds one TextDesignRowMultiline by hand, outside any layer, using a font from the opened
 * editor's assets and fixed insets, lays it out and checks where textFrame puts the text. The top
 * of the text must sit at the top inset and its bottom at the row height minus the bottom inset,
 * each to within half a pixel.
 */
package ly.img.android.pesdk.backend.text_design.model.row.masked;

import static com.altedor.babypics.StartApp.openEditor;
import static com.altedor.babypics.StartApp.redImage;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Paint;

import com.altedor.babypics.DemoLicenseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.model.TextDesignElement;
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes;
import ly.img.android.pesdk.backend.text_design.type.Words;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TextDesignRowMultilineTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A left-aligned speech bubble row sized to its text puts the text between its top and bottom insets. */
    @Test
    public void leftAlignedFittedRowKeepsTheTextInsideTheInsets() throws Exception {
        StateHandler stateHandler = openEditor(redImage(folder.getRoot())).getStateHandler();
        // The editor is opened so that its AssetConfig holds the font looked up here by id; the
        // row itself never touches the editor.
        FontAsset font = stateHandler.getSettingsModel(AssetConfig.class).getAssetById(FontAsset.class, "imgly_font_handycheera_regular");
        TextDesignAttributes attributes = new TextDesignAttributes(font, Color.WHITE, Color.WHITE, Paint.Align.LEFT, 1f);
        // The insets of the speech bubble rows: 0.04 of the width above the text, 0.12 below.
        MultiRect insets = MultiRect.obtain();
        // Against the width of 1000 passed to the row, the top and bottom insets of 40 and 120
        // give the 0.04 and 0.12 of the comment above, and the side insets of 70 are 0.07 each.
        insets.setLeft(70f);
        insets.setTop(40f);
        insets.setRight(70f);
        insets.setBottom(120f);
        TextDesignRowMultiline row = new TextDesignRowMultiline(new Words(Collections.singletonList("hello little one")), 1000f,
                attributes, null, insets, null, -1, 0f, true, 0.95f, 0f, false);
        row.layout();

        // textFrame gets a fresh element with the same text and font, and the same width of 1000
        // the row was built with; the 0.5 tolerance in the checks allows for rounding in the
        // layout.
        MultiRect text = row.textFrame(new TextDesignElement("hello little one", MultiRect.obtain(), font, 1f, false), 1000f);
        assertEquals(40f, text.getTop(), 0.5f);
        assertEquals(row.getSize().getHeight() - 120f, text.getBottom(), 0.5f);
    }
}
