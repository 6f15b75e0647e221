package ly.img.android.pesdk.ui.model.constants;

/**
 * What the slider of the sticker options changes, with the range it shows.
 */
public enum StickerOptionsSeekBarMode {
    /**
     * NONE still carries a range of -1 to 1.
     */
    NONE(-1f, 1f),
    /**
     * Positive contrast values are shown halved, so the slider keeps its range.
     */
    CONTRAST(-1f, 1f),
    BRIGHTNESS(-1f, 1f),
    SATURATION(-1f, 1f),
    /**
     * Opacity has no negative side, so its range starts at 0.
     */
    OPACITY(0f, 1f);

    public final float min;
    public final float max;

    StickerOptionsSeekBarMode(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
