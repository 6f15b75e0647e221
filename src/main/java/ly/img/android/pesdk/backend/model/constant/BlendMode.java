package ly.img.android.pesdk.backend.model.constant;

/**
 * How an overlay image is mixed into the image below it. The order is the order of the overlay
 * panel's blend mode list, and the ordinal is what BlendModeAsset parcels, so it must not change.
 */
public enum BlendMode {
    /**
     * OverlayAsset also parcels the ordinal and reads it back by index.
     */
    NORMAL,
    MULTIPLY,
    OVERLAY,
    SCREEN,
    LIGHTEN,
    SOFT_LIGHT,
    HARD_LIGHT,
    DARKEN,
    COLOR_BURN
}
