/*
 * Tests that a version 3.0.0 editor file, read by PESDKFileReader into a SettingsList, sets each
 * state model it names, leaves the rest at their defaults, is shown and saved by a running editor,
 * and throws IOException when it is cut short. Most tests make settings for a freshly written PNG
 * and build the JSON with the file and color helpers. They then read the models back through
 * getSettingsModel. The editor test instead launches the activities under Robolectric with fixed
 * screen qualifiers and counts the colours in the saved bitmap.
 */
package ly.img.android.serializer._3._0._0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.altedor.babypics.DemoLicenseApplication;
import com.altedor.babypics.MainActivity;
import com.altedor.babypics.StartApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.LayerList;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;

/**
 * Robolectric supplies the Android classes used here (Bitmap, Uri, activities) on the JVM, and
 * every test runs with DemoLicenseApplication as its application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class)
public class PESDKFileReaderTest {

    /**
     * Each test gets its own temporary folder, which JUnit deletes afterwards, so image files
     * never collide between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Tolerance for every floating-point assertEquals below.
     */
    private static final double E = 1e-4;

    /** The settings of an editor opened on an 80 x 40 image. */
    private SettingsList settingsOfAnImage() throws IOException {
        // A new empty file in the temporary folder receives a blank 80 x 40 PNG.
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SettingsList settingsList = new SettingsList();
        // Pointing the load settings at the file gives the list an image whose size matches the
        // one declared by file(), so relative values in the JSON map onto 80 x 40 pixels.
        settingsList.getSettingsModel(EditorLoadSettings.class).setImageSource(Uri.fromFile(file));
        return settingsList;
    }

    /**
     * Builds the file's colour object with channels from 0 to 1 in r,g,b,a order, so
     * color("0,1,0,1") is opaque green and is later compared with Color.GREEN.
     */
    private static String color(String rgba) {
        return "{\"rgba\":[" + rgba + "]}";
    }

    /**
     * Wraps the operation objects in a 3.0.0 document whose image is declared as an 80 x 40 PNG.
     */
    private static String file(String operations) {
        return "{\"version\":\"3.0.0\",\"image\":{\"width\":80,\"height\":40,\"type\":\"image/png\"},\"operations\":[" + operations + "]}";
    }

    /**
     * One file with every operation type, checked model by model.
     */
    @Test
    public void aFileSetsEachOfItsSettings() throws Exception {
        SettingsList settingsList = settingsOfAnImage();
        // The rotation is written in radians: Math.PI / 6 is the 30 degrees asserted below.
        new PESDKFileReader(settingsList).readJson(file(
                "{\"type\":\"transform\",\"options\":{\"start\":{\"x\":0.25,\"y\":0.25},\"end\":{\"x\":0.75,\"y\":0.75},\"rotation\":" + Math.PI / 6 + "}},"
                + "{\"type\":\"filter\",\"options\":{\"identifier\":\"imgly_lut_bw\",\"intensity\":0.6}},"
                + "{\"type\":\"adjustments\",\"options\":{\"brightness\":0.2,\"contrast\":0.25}},"
                + "{\"type\":\"focus\",\"options\":{\"type\":\"radial\",\"options\":{\"start\":{\"x\":0.5,\"y\":0.5},\"end\":{\"x\":0.5,\"y\":0.7},\"gradientRadius\":0.1,\"blurRadius\":0.5}}},"
                + "{\"type\":\"sprite\",\"options\":{\"sprites\":["
                + "{\"type\":\"frame\",\"options\":{\"identifier\":\"imgly_frame_dia\",\"size\":0.1,\"alpha\":0.8}},"
                + "{\"type\":\"sticker\",\"options\":{\"identifier\":\"imgly_sticker_shapes_badge_01\",\"position\":{\"x\":0.5,\"y\":0.5},"
                + "\"dimensions\":{\"x\":0.2,\"y\":0.1},\"rotation\":0,\"tintColor\":" + color("0,1,0,1") + "}},"
                + "{\"type\":\"text\",\"options\":{\"text\":\"Hi\",\"fontIdentifier\":\"imgly_font_open_sans_bold\",\"fontSize\":0.1,\"maxWidth\":0.5,"
                + "\"alignment\":\"center\",\"color\":" + color("1,0,0,1") + ",\"backgroundColor\":" + color("0,0,0,0") + ",\"position\":{\"x\":0.5,\"y\":0.5}}},"
                + "{\"type\":\"overlay\",\"options\":{\"identifier\":\"imgly_overlay_golden\",\"blendMode\":\"softLight\",\"intensity\":0.4}},"
                + "{\"type\":\"brush\",\"options\":{\"paths\":[{\"points\":[{\"x\":0,\"y\":0},{\"x\":1,\"y\":1}],"
                + "\"brush\":{\"size\":0.04,\"hardness\":0.5,\"color\":" + color("0,0,1,1") + "}}]}}"
                + "]}}"));

        // The crop (a quarter of the image, the middle) and its turn by 30 degrees.
        TransformSettings transform = settingsList.getSettingsModel(TransformSettings.class);
        // Start (0.25, 0.25) and end (0.75, 0.75) on 80 x 40 give x from 0.25·80 = 20 to 0.75·80 =
        // 60 and y from 0.25·40 = 10 to 0.75·40 = 30.
        assertEquals(new RectF(20, 10, 60, 30), new RectF(transform.getRelativeCropRect().getMultiRect(new Rect(0, 0, 80, 40))));
        assertEquals(30, transform.getOrientationOffsetRotation(), E);

        FilterSettings filter = settingsList.getSettingsModel(FilterSettings.class);
        assertEquals("imgly_lut_bw", filter.getFilter().getId());
        assertEquals(0.6f, filter.getIntensity(), E);

        ColorAdjustmentSettings adjustments = settingsList.getSettingsModel(ColorAdjustmentSettings.class);
        assertEquals(0.2f, adjustments.getBrightness(), E);
        // The file's contrast of 0.25 is expected as 0.5 in the settings, so the reader converts
        // between the two ranges rather than copying the value.
        assertEquals(0.5f, adjustments.getContrast(), E);

        FocusSettings focus = settingsList.getSettingsModel(FocusSettings.class);
        assertEquals(FocusSettings.MODE.RADIAL, focus.getFocusMode());
        // The radial focus's blurRadius of 0.5 is expected as a focus intensity of 10.
        assertEquals(10f, focus.getFocusIntensity(), E);

        FrameSettings frame = settingsList.getSettingsModel(FrameSettings.class);
        assertEquals("imgly_frame_dia", frame.getFrameConfig().getId());
        // The frame's size and alpha from the file arrive unchanged as scale 0.1 and opacity 0.8.
        assertEquals(0.1f, frame.getFrameScale(), E);
        assertEquals(0.8f, frame.getFrameOpacity(), E);

        // The file's blend mode and intensity, not the overlay asset's own (lighten, 1).
        OverlaySettings overlay = settingsList.getSettingsModel(OverlaySettings.class);
        assertEquals("imgly_overlay_golden", overlay.getOverlayAsset().getId());
        assertEquals(BlendMode.SOFT_LIGHT, overlay.getBlendMode());
        assertEquals(0.4f, overlay.getIntensity(), E);

        // The loop keeps the last sticker layer and the last text layer of the cloned list. If
        // either is missing, it stays null and the assertions below fail with a
        // NullPointerException.
        LayerList layers = settingsList.getSettingsModel(LayerListSettings.class).cloneLayerSettingsList();
        ImageStickerLayerSettings sticker = null;
        TextLayerSettings text = null;
        for (LayerListSettings.LayerSettings layer : layers) {
            if (layer instanceof ImageStickerLayerSettings) {
                sticker = (ImageStickerLayerSettings) layer;
            } else if (layer instanceof TextLayerSettings) {
                text = (TextLayerSettings) layer;
            }
        }
        // Sizes in the file are relative to the crop, whose short side is half the image's.
        assertEquals("imgly_sticker_shapes_badge_01", sticker.getStickerConfig().getId());
        // Positions are relative to the image, so the file's centre (0.5, 0.5) is read back
        // unchanged.
        assertEquals(0.5, sticker.getStickerX(), E);
        assertEquals(0.5, sticker.getStickerY(), E);
        // The file gives the sticker rotation 0, and the test expects -30, the negative of the
        // crop's 30-degree turn.
        assertEquals(-30, sticker.getStickerRotation(), E);
        // Dimension x 0.2 of a 40-pixel-wide crop is 8 pixels, which is 8 / 80 = 0.1 of the image.
        assertEquals(0.1, sticker.getStickerSize(), E);
        // color("0,1,0,1") becomes the opaque ARGB Color.GREEN.
        assertEquals(Color.GREEN, sticker.getTintColor());

        assertEquals("Hi", text.getStickerConfig().getText());
        assertEquals(Color.RED, text.getStickerConfig().getColor());
        // The text's maxWidth of 0.5 of the crop is 20 pixels, which is 0.25 of the 80-pixel
        // image.
        assertEquals(0.25, text.getStickerWidth(), E);

        BrushSettings brush = settingsList.getSettingsModel(BrushSettings.class);
        // The file's single path must become exactly one paint chunk.
        assertEquals(1, brush.getPainting().getPaintChunks().size());
        PaintChunk stroke = brush.getPainting().getPaintChunks().get(0);
        assertEquals(Color.BLUE, stroke.brush.color);
        // The chunk keeps both of the path's points, (0,0) and (1,1).
        assertEquals(2, stroke.getPointCount());
    }

    /**
     * A file with only a brightness must leave every other model as a fresh list has it.
     */
    @Test
    public void aFileWithoutTheOptionalPartsLeavesTheDefaults() throws Exception {
        SettingsList settingsList = settingsOfAnImage();
        // A second, untouched list made the same way is the baseline for the default values.
        SettingsList defaults = settingsOfAnImage();
        new PESDKFileReader(settingsList).readJson(file("{\"type\":\"adjustments\",\"options\":{\"brightness\":0.2}}"));

        ColorAdjustmentSettings adjustments = settingsList.getSettingsModel(ColorAdjustmentSettings.class);
        ColorAdjustmentSettings defaultAdjustments = defaults.getSettingsModel(ColorAdjustmentSettings.class);
        assertEquals(0.2f, adjustments.getBrightness(), E);
        // Gamma and contrast are absent from the file, so they must equal the baseline's values,
        // not zero.
        assertEquals(defaultAdjustments.getGamma(), adjustments.getGamma(), E);
        assertEquals(defaultAdjustments.getContrast(), adjustments.getContrast(), E);
        assertEquals(defaults.getSettingsModel(FilterSettings.class).getFilter(), settingsList.getSettingsModel(FilterSettings.class).getFilter());
        assertEquals(defaults.getSettingsModel(FocusSettings.class).getFocusMode(), settingsList.getSettingsModel(FocusSettings.class).getFocusMode());
        assertEquals(defaults.getSettingsModel(FrameSettings.class).getFrameConfig(), settingsList.getSettingsModel(FrameSettings.class).getFrameConfig());
        assertEquals(defaults.getSettingsModel(LayerListSettings.class).cloneLayerSettingsList().size(),
                settingsList.getSettingsModel(LayerListSettings.class).cloneLayerSettingsList().size());
        // With no transform operation, the crop is the whole 80 x 40 image.
        assertEquals(new RectF(0, 0, 80, 40), new RectF(settingsList.getSettingsModel(TransformSettings.class).getRelativeCropRect().getMultiRect(new Rect(0, 0, 80, 40))));
    }

    /**
     * The editor, opened as the launcher opens it on the settings of a file with a text design and
     * a text in a font of the basic pack, shows them and saves the text in its colours.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theEditorOpensOnAFileAndSavesItsTextInItsColours() throws Exception {
        // The 480 x 320 photo matches the size declared in the JSON below.
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SettingsList settingsList = new SettingsList();
        settingsList.getSettingsModel(EditorLoadSettings.class).setImageSource(Uri.fromFile(photo));
        // The text design sits in the upper half (y 0.25) in red. The text sits in the lower half
        // (y 0.7) in blue on a yellow box.
        new PESDKFileReader(settingsList).readJson("{\"version\":\"3.0.0\",\"image\":{\"width\":480,\"height\":320,\"type\":\"image/png\"},"
                + "\"operations\":[{\"type\":\"sprite\",\"options\":{\"sprites\":["
                + "{\"type\":\"textDesign\",\"options\":{\"identifier\":\"imgly_text_design_blocks\",\"text\":\"Baby\",\"seed\":7,"
                + "\"color\":" + color("1,0,0,1") + ",\"position\":{\"x\":0.5,\"y\":0.25},\"width\":0.3}},"
                + "{\"type\":\"text\",\"options\":{\"text\":\"MMMM\",\"fontIdentifier\":\"imgly_font_open_sans_bold\",\"fontSize\":0.3,\"maxWidth\":0.9,"
                + "\"alignment\":\"center\",\"color\":" + color("0,0,1,1") + ",\"backgroundColor\":" + color("1,1,0,1") + ",\"position\":{\"x\":0.5,\"y\":0.7}}}"
                + "]}}]}");
        // The file gives the design no padding, so it keeps its default one.
        assertEquals(0.1, ((TextDesignLayerSettings) settingsList.getSettingsModel(LayerListSettings.class)
                .cloneLayerSettingsList().get(0)).getPadding(), 1e-6);

        // The launcher is built and set up so the builder has an activity to start the editor
        // from.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotoEditorBuilder builder = new PhotoEditorBuilder(launcher);
        builder.setSettingsList(settingsList);
        // Under Robolectric the start is only recorded. The next line takes the recorded intent
        // and builds the editor activity from it, made visible.
        builder.startActivityForResult(launcher, 1);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent).setup().visible().get();
        StartApp.idle(8);
        Bitmap saved = StartApp.save(editor);

        int blue = 0;
        int yellow = 0;
        // Only the lower half is scanned, so the red design at y 0.25 cannot add to either count.
        for (int y = saved.getHeight() / 2; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                int pixel = saved.getPixel(x, y);
                // Near-pure blue (blue above 200, red and green below 60) counts as letter pixels
                // from the text colour 0,0,1.
                if (Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60) {
                    blue++;
                } else if (Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) < 60) {
                    yellow++;
                }
            }
        }
        // More than 100 blue pixels shows that the letters were drawn in their colour.
        assertTrue("blue letters: " + blue, blue > 100);
        // Requiring more yellow than blue shows that the background box is drawn and extends
        // around the letters.
        assertTrue("yellow box: " + yellow, yellow > blue);
    }

    /**
     * The JSON ends in the middle of the filter's intensity value.
     */
    @Test
    public void aMalformedFileIsReportedAndChangesNothing() throws Exception {
        SettingsList settingsList = settingsOfAnImage();
        // The truncated document must make readJson throw IOException.
        assertThrows(IOException.class, () -> new PESDKFileReader(settingsList).readJson(
                "{\"version\":\"3.0.0\",\"operations\":[{\"type\":\"filter\",\"options\":{\"identifier\":\"imgly_lut_bw\",\"intensity\":"));
        // Brightness must still be 0 after the failed read, the value the test expects for an
        // unedited list.
        assertEquals(0f, settingsList.getSettingsModel(ColorAdjustmentSettings.class).getBrightness(), E);
    }
}
