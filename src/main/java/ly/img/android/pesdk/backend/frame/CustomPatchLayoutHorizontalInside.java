package ly.img.android.pesdk.backend.frame;

import android.support.annotation.NonNull;

/**
 * Layout of {@link FrameLayoutMode#HorizontalInside}: the left and right edges run over the whole
 * height, with square corner tiles as thick as the edges at their ends; the top and bottom edges lie
 * between them.
 */
public class CustomPatchLayoutHorizontalInside extends CustomPatchLayout {

    /**
     * @param config the frame; its edges all have the same thickness, so the layout needs only the
     *               size.
     */
    public CustomPatchLayoutHorizontalInside(@NonNull CustomPatchFrameAsset config) {
    }

    @Override
    public CustomPatchLayoutGroup calculateTopGroup() {
        // The corner tiles are squares of guide by guide, and the mid part fills the gap. For
        // example, width 100 and guide 10 give a mid part from x 10 with width 80.
        return new CustomPatchLayoutGroup(
                createRectFromSize(0, 0, guide, guide),
                createRectFromSize(guide, 0, size.width() - 2 * guide, guide),
                createRectFromSize(size.width() - guide, 0, guide, guide)
        );
    }

    @Override
    public CustomPatchLayoutGroup calculateLeftGroup() {
        // Runs over the whole height. For example, height 200 and guide 10 give a mid part from y
        // 10 with height 180 and an end tile at y 190.
        return new CustomPatchLayoutGroup(
                createRectFromSize(0, 0, guide, guide),
                createRectFromSize(0, guide, guide, size.height() - 2 * guide),
                createRectFromSize(0, size.height() - guide, guide, guide)
        );
    }

    @Override
    public CustomPatchLayoutGroup calculateRightGroup() {
        // The right edge is the left edge moved to the last guide-wide column.
        float left = size.width() - guide;
        return new CustomPatchLayoutGroup(
                createRectFromSize(left, 0, guide, guide),
                createRectFromSize(left, guide, guide, size.height() - 2 * guide),
                createRectFromSize(left, size.height() - guide, guide, guide)
        );
    }

    @Override
    public CustomPatchLayoutGroup calculateBottomGroup() {
        // The bottom edge is the top edge moved to the last guide-high row.
        float top = size.height() - guide;
        return new CustomPatchLayoutGroup(
                createRectFromSize(0, top, guide, guide),
                createRectFromSize(guide, top, size.width() - 2 * guide, guide),
                createRectFromSize(size.width() - guide, top, guide, guide)
        );
    }
}
