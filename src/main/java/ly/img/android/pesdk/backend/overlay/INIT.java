package ly.img.android.pesdk.backend.overlay;

import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

/**
 * Registers the overlay module's own asset, the "none" backdrop that the overlay settings start
 * with, so that choosing "none" in the overlay list finds it.
 */
public final class INIT {

    public INIT(SettingsHolderInterface settingsHolder) {
        settingsHolder.getSettingsModel(AssetConfig.class).getAssetMap(OverlayAsset.class).add(OverlayAsset.NONE_BACKDROP);
    }
}
