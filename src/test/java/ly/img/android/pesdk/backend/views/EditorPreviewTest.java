/*
 * Opens the real editor from the launcher activity with a generated 300 by 200 red photo, selects
 * a LUT filter, sets contrast, clarity and radial focus, and adds a layer of each kind. It checks
 * that the layer list then holds a GL layer for each kind, the watermark among them. It then takes
 * the preview's private renderer by reflection and calls its surface and frame callbacks in order,
 * checking the renderer's hasImage flag and that every operation in the preview's chain reports a
 * new result, and that a second onSurfaceCreated still ends with the image loaded.
 */
package ly.img.android.pesdk.backend.views;

import static com.altedor.babypics.StartApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.opengl.GLSurfaceView;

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
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.preview.GlOperation;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = DemoLicenseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class EditorPreviewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Walks the whole asset map and keeps its last entry, failing with the type's simple name when
     * the map is empty; this is how the test picks one registered asset of each type.
     */
    private static <T extends AbstractAsset> T last(AssetConfig assets, Class<T> type) {
        T last = null;
        for (T asset : assets.getAssetMap(type)) {
            last = asset;
        }
        assertNotNull(type.getSimpleName(), last);
        return last;
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, so a field
     * declared in a parent class would throw NoSuchFieldException here.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Under Robolectric the GL thread has no surface and never draws, so the test runs the
     * renderer's steps itself, as that thread does, on the editor opened from the launcher.
     */
    @Test
    public void theEditorRunsItsPreviewChainForAFrameWithALayerOfEachKind() throws Exception {
        File file = StartApp.image(folder.newFile("photo.png"), 300, 200, Color.RED);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class,
                StartApp.pickImage(launcher, Uri.fromFile(file))).setup().visible().get();
        idle(8);

        StateHandler stateHandler = editor.getStateHandler();
        AssetConfig assets = stateHandler.getStateModel(AssetConfig.class);
        // Each LUT filter is set in turn, so the last LutColorFilterAsset in the map ends up
        // selected; the assertion below fails if the map has none.
        for (FilterAsset filter : assets.getAssetMap(FilterAsset.class)) {
            if (filter instanceof LutColorFilterAsset) {
                stateHandler.getSettingsModel(FilterSettings.class).setFilter(filter);
            }
        }
        assertTrue(stateHandler.getSettingsModel(FilterSettings.class).getFilter() instanceof LutColorFilterAsset);
        ColorAdjustmentSettings adjustments = stateHandler.getSettingsModel(ColorAdjustmentSettings.class);
        adjustments.setContrast(0.3f);
        adjustments.setClarity(0.5f);
        stateHandler.getSettingsModel(FocusSettings.class).setFocusMode(FocusSettings.MODE.RADIAL);

        LayerListSettings layerList = stateHandler.getSettingsModel(LayerListSettings.class);
        layerList.addLayer(new TextLayerSettings(new TextStickerConfig("Text", Paint.Align.CENTER,
                last(assets, FontAsset.class), Color.WHITE, Color.TRANSPARENT)));
        TextDesignLayerSettings textDesign = new TextDesignLayerSettings(last(assets, TextDesign.class));
        textDesign.setText("Text design");
        layerList.addLayer(textDesign);
        layerList.addLayer(new ImageStickerLayerSettings(last(assets, ImageStickerAsset.class)));
        // The one-per-editor layers, which their tools put into the list.
        layerList.addLayer(stateHandler.getSettingsModel(BrushSettings.class));
        OverlaySettings overlay = stateHandler.getSettingsModel(OverlaySettings.class);
        overlay.setOverlayAsset(last(assets, OverlayAsset.class));
        layerList.addLayer(overlay);
        FrameSettings frame = stateHandler.getSettingsModel(FrameSettings.class);
        frame.setFrameConfig(last(assets, FrameAsset.class));
        layerList.addLayer(frame);
        idle(5);

        Set<String> kinds = new HashSet<>();
        // The list is read through a clone; entries without a layer are skipped, and kinds
        // collects the simple class names of the GL layers that exist.
        for (LayerListSettings.LayerSettings settings : layerList.cloneLayerSettingsList()) {
            LayerI layer = settings.getLayer();
            if (layer != null) {
                kinds.add(layer.getClass().getSimpleName());
            }
        }
        // WatermarkGlLayer is never added by the test: the editor must put it into the list on its
        // own for this check to pass.
        for (String kind : new String[]{"TextGlLayer", "TextDesignGlLayer", "StickerGlLayer", "PaintGlLayer",
                "OverlayGlLayer", "FrameGlLayer", "WatermarkGlLayer"}) {
            assertTrue(kind + " in " + kinds, kinds.contains(kind));
        }

        EditorPreview preview = editor.findViewById(R.id.editorImageView);
        GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field(preview, "renderer");
        // The callbacks follow GLSurfaceView's order: surface created, surface changed with the
        // view's measured size, then one frame; the GL arguments are passed as null.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, preview.getWidth(), preview.getHeight());
        renderer.onDrawFrame(null);

        // The image reached the renderer, and every operation of the chain drew its new result.
        assertEquals(true, field(renderer, "hasImage"));
        // operations is the preview's private GlOperation array, read by reflection, and each
        // entry is checked after the frame.
        for (GlOperation operation : (GlOperation[]) field(preview, "operations")) {
            assertTrue(operation.getClass().getSimpleName(), operation.hasNewResult());
        }

        // A new GL context, as after the view is attached again, gets the image again.
        renderer.onSurfaceCreated(null, null);
        renderer.onDrawFrame(null);
        assertEquals(true, field(renderer, "hasImage"));
    }
}
