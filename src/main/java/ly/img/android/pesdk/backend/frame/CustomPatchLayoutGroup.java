package ly.img.android.pesdk.backend.frame;

import android.graphics.RectF;
import android.support.annotation.NonNull;

/**
 * Where the tiles of one frame edge are drawn, in the coordinates of the frame area: the start tile
 * (top or left end), the mid part and the end tile (bottom or right end).
 */
public class CustomPatchLayoutGroup {
    /**
     * The rects are kept as passed, not copied, so a later change to them shows here.
     */
    @NonNull
    final RectF startImageRect;
    @NonNull
    final RectF midImageRect;
    @NonNull
    final RectF endImageRect;

    public CustomPatchLayoutGroup(@NonNull RectF startImageRect, @NonNull RectF midImageRect, @NonNull RectF endImageRect) {
        this.startImageRect = startImageRect;
        this.midImageRect = midImageRect;
        this.endImageRect = endImageRect;
    }
}
