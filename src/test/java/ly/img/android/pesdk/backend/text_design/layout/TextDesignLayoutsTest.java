/*
 * Renders every text design the editor registers through TextDesignRenderer, at a fixed screen
 * size: createLayout, then calculateAspect to size a 400-pixel-wide bitmap, then drawToCanvas. The
 * first test requires a finite positive aspect and at least one visible pixel for a short and a
 * long text in each design. The second draws the rotated design twice in two colours and requires
 * that no opaque pixel of the second drawing keeps any blue.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import static com.altedor.babypics.StartApp.openEditor;
import static com.altedor.babypics.StartApp.redImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.altedor.babypics.DemoLicenseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.renderer.TextDesignRenderer;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TextDesignLayoutsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Each registered design lays out two texts and draws each onto a Canvas, leaving pixels. */
    @Test
    public void eachDesignDrawsTwoTexts() throws Exception {
        StateHandler stateHandler = openEditor(redImage(folder.getRoot())).getStateHandler();
        int designs = 0;
        for (TextDesign design : stateHandler.getSettingsModel(AssetConfig.class).getAssetMap(TextDesign.class)) {
            designs++;
            for (String text : new String[]{"Hi", "Happy birthday to the little one"}) {
                TextDesignRenderer renderer = new TextDesignRenderer(stateHandler);
                renderer.createLayout(design, text, 7L);
                float aspect = renderer.calculateAspect();
                String name = design.getId() + " \"" + text + "\"";
                // With an aspect of 0, 400 / aspect is infinite and Math.round gives
                // Integer.MAX_VALUE, an impossible bitmap height, so the assertion stops the loop
                // first; NaN fails the aspect > 0 test too.
                assertTrue(name + " aspect " + aspect, aspect > 0 && !Float.isInfinite(aspect));
                // The width is fixed at 400 and the height follows the aspect, never below 1: an
                // aspect of 2 gives a 400 by 200 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(400, Math.max(1, Math.round(400 / aspect)), Bitmap.Config.ARGB_8888);
                renderer.drawToCanvas(new Canvas(bitmap), 400, Color.BLUE, false);
                int drawn = 0;
                // Stepping by 2 in both directions samples a quarter of the pixels; any sample
                // with nonzero alpha counts as drawn.
                for (int y = 0; y < bitmap.getHeight(); y += 2) {
                    for (int x = 0; x < bitmap.getWidth(); x += 2) {
                        drawn += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
                    }
                }
                assertTrue(name, drawn > 0);
            }
        }
        // The count pins the number of registered designs at 16, so registering or removing a
        // design means changing this number.
        assertEquals(16, designs);
    }

    /** Drawn again in a new colour, the rotated design draws all of it, its bars too, in that colour. */
    @Test
    public void aDesignDrawnAgainTakesTheNewColour() throws Exception {
        StateHandler stateHandler = openEditor(redImage(folder.getRoot())).getStateHandler();
        TextDesign design = stateHandler.getSettingsModel(AssetConfig.class).getAssetById(TextDesign.class, TextDesignRotated.ID);
        TextDesignRenderer renderer = new TextDesignRenderer(stateHandler);
        renderer.createLayout(design, "Happy days", 7L);
        int height = Math.round(400 / renderer.calculateAspect());
        // The blue drawing only primes the renderer; its bitmap is discarded, and only the second,
        // red drawing is inspected.
        renderer.drawToCanvas(new Canvas(Bitmap.createBitmap(400, height, Bitmap.Config.ARGB_8888)), 400, Color.BLUE, false);

        Bitmap bitmap = Bitmap.createBitmap(400, height, Bitmap.Config.ARGB_8888);
        renderer.drawToCanvas(new Canvas(bitmap), 400, Color.RED, false);
        int red = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // Pixels with alpha of 200 or less are skipped, which leaves soft edges out; any
                // remaining pixel with blue in it would mean part of the design kept the earlier
                // colour.
                if (Color.alpha(pixel) > 200) {
                    assertEquals("pixel " + x + "," + y, 0, Color.blue(pixel));
                    red++;
                }
            }
        }
        assertTrue(red > 0);
    }
}
