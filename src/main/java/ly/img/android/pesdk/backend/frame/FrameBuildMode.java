package ly.img.android.pesdk.backend.frame;

/**
 * The direction in which an edge of a frame runs.
 */
public enum FrameBuildMode {
    /**
     * A top or bottom edge.
     */
    Horizontal,
    /**
     * A left or right edge.
     */
    Vertical
}
