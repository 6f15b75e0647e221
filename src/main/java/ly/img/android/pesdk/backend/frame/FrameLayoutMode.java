package ly.img.android.pesdk.backend.frame;

/**
 * How the four edges of a {@link CustomPatchFrameAsset} share the corners. The corner tiles belong
 * to the left and right image groups in both modes.
 * <p>
 * The ordinal is parcelled by {@link CustomPatchFrameAsset}, so the order must not change.
 */
public enum FrameLayoutMode {
    /**
     * The top and bottom edges lie inside, between the left and right edges, which run over the
     * whole height.
     */
    HorizontalInside,
    /**
     * The top and bottom edges run over the whole width; the left and right edges, drawn after them,
     * lie over their ends with the corner tiles.
     */
    VerticalInside
}
