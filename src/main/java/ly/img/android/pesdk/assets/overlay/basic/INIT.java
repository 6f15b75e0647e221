/*
 * Fetches the OverlayAsset map from the settings holder's AssetConfig and fills it in the
 * constructor. It adds the predefined NONE_BACKDROP entry, then six overlays built from this
 * module's drawable ids, so creating an instance is what registers them.
 */
package ly.img.android.pesdk.assets.overlay.basic;

import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.linker.ConfigMap;

/**
 * Registers the basic overlay assets in the asset config.
 */
public final class INIT {
    public INIT(SettingsHolderInterface settingsHolder) {
        ConfigMap overlays = settingsHolder.getSettingsModel(AssetConfig.class).getAssetMap(OverlayAsset.class);

        // The ready-made NONE_BACKDROP constant is added before the six overlays that are built
        // below.
        overlays.add(OverlayAsset.NONE_BACKDROP);

        // Each overlay gets an id string, its R.drawable id, a BlendMode and 1.0F. Golden uses
        // LIGHTEN, lightleak1 SCREEN, rain OVERLAY, and mosaic, paper and vintage MULTIPLY.
        overlays.add(new OverlayAsset("imgly_overlay_golden", R.drawable.imgly_overlay_golden, BlendMode.LIGHTEN, 1.0F));
        overlays.add(new OverlayAsset("imgly_overlay_lightleak1", R.drawable.imgly_overlay_lightleak1, BlendMode.SCREEN, 1.0F));
        overlays.add(new OverlayAsset("imgly_overlay_rain", R.drawable.imgly_overlay_rain, BlendMode.OVERLAY, 1.0F));
        overlays.add(new OverlayAsset("imgly_overlay_mosaic", R.drawable.imgly_overlay_mosaic, BlendMode.MULTIPLY, 1.0F));
        overlays.add(new OverlayAsset("imgly_overlay_paper", R.drawable.imgly_overlay_paper, BlendMode.MULTIPLY, 1.0F));
        overlays.add(new OverlayAsset("imgly_overlay_vintage", R.drawable.imgly_overlay_vintage, BlendMode.MULTIPLY, 1.0F));
    }
}
