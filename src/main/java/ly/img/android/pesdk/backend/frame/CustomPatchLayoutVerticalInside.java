package ly.img.android.pesdk.backend.frame;

import android.support.annotation.NonNull;

/**
 * Layout of {@link FrameLayoutMode#VerticalInside}: the top and bottom edges run over the whole
 * width; the left and right edges lie between them, and their square corner tiles, as thick as the
 * edges, cover the ends of the top and bottom edges. A top or bottom edge with corner tiles of its
 * own ends at them instead. The left and right edges are laid out as in
 * {@link CustomPatchLayoutHorizontalInside}.
 */
public class CustomPatchLayoutVerticalInside extends CustomPatchLayoutHorizontalInside {

    @NonNull
    private final CustomPatchFrameAsset config;

    public CustomPatchLayoutVerticalInside(@NonNull CustomPatchFrameAsset config) {
        super(config);
        this.config = config;
    }

    @Override
    public CustomPatchLayoutGroup calculateTopGroup() {
        // Without corner tiles of its own, the mid part runs the whole width from x 0. Its ends
        // are then covered by the corner tiles of the left and right edges.
        return new CustomPatchLayoutGroup(
                createRectFromSize(0, 0, guide, guide),
                hasCornerTiles(config.topImageGroup)
                        ? createRectFromSize(guide, 0, size.width() - 2 * guide, guide)
                        : createRectFromSize(0, 0, size.width(), guide),
                createRectFromSize(size.width() - guide, 0, guide, guide)
        );
    }

    @Override
    public CustomPatchLayoutGroup calculateBottomGroup() {
        // Same as the top edge, moved to the last guide-high row.
        float top = size.height() - guide;
        return new CustomPatchLayoutGroup(
                createRectFromSize(0, top, guide, guide),
                hasCornerTiles(config.bottomImageGroup)
                        ? createRectFromSize(guide, top, size.width() - 2 * guide, guide)
                        : createRectFromSize(0, top, size.width(), guide),
                createRectFromSize(size.width() - guide, top, guide, guide)
        );
    }

    /**
     * A missing image group counts as having no corner tiles. Either a start tile or an end tile
     * is enough.
     */
    private static boolean hasCornerTiles(FrameImageGroup imageGroup) {
        return imageGroup != null && (imageGroup.startImageTile != null || imageGroup.endImageTile != null);
    }
}
