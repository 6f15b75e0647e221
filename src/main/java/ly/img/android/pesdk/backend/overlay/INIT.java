package ly.img.android.pesdk.backend.overlay;

import ly.img.android.pesdk.backend.model.config.BlendModeAsset;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

/**
 * Registers the overlay module's own assets: the "none" backdrop that the overlay settings start
 * with, so that choosing "none" in the overlay list finds it, and one blend mode asset per blend
 * mode under the string that a settings file gives it.
 */
public final class INIT {

    public INIT(SettingsHolderInterface settingsHolder) {
        // NONE_BACKDROP goes straight into the overlay asset map, so the "none" backdrop the
        // settings start with resolves.
        settingsHolder.getSettingsModel(AssetConfig.class).getAssetMap(OverlayAsset.class).add(OverlayAsset.NONE_BACKDROP);
        // Each blend mode is found by one of these strings. A BlendMode with no entry here has no
        // asset that a settings file can name.
        settingsHolder.getSettingsModel(AssetConfig.class).addAsset(
                new BlendModeAsset("normal", BlendMode.NORMAL),
                new BlendModeAsset("multiply", BlendMode.MULTIPLY),
                new BlendModeAsset("overlay", BlendMode.OVERLAY),
                new BlendModeAsset("screen", BlendMode.SCREEN),
                new BlendModeAsset("lighten", BlendMode.LIGHTEN),
                new BlendModeAsset("softLight", BlendMode.SOFT_LIGHT),
                new BlendModeAsset("hardLight", BlendMode.HARD_LIGHT),
                new BlendModeAsset("darken", BlendMode.DARKEN),
                new BlendModeAsset("colorBurn", BlendMode.COLOR_BURN));
    }
}
