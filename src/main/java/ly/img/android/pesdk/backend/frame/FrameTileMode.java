package ly.img.android.pesdk.backend.frame;

/**
 * How the mid image of a frame edge fills the edge.
 * <p>
 * The ordinal is parcelled by {@link FrameImageGroup}, so the order must not change.
 */
public enum FrameTileMode {
    /**
     * The image is scaled to the thickness of the edge and repeated along it.
     */
    Repeat,
    /**
     * The image is stretched over the whole edge.
     */
    Stretch
}
