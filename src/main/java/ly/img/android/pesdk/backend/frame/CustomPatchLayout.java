/*
 * Serves as the base for frame layouts that place the four edge rectangles. setSize records the
 * area and derives the short side and a guide size from it. Each edge getter asks the subclass to
 * compute its group on first request and reuses that group until the next setSize.
 */
package ly.img.android.pesdk.backend.frame;

import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.CallSuper;

public abstract class CustomPatchLayout {
    protected float shortSide;
    protected float guide;
    protected Rect size = new Rect();

    private CustomPatchLayoutGroup topGroup;
    private CustomPatchLayoutGroup leftGroup;
    private CustomPatchLayoutGroup rightGroup;
    private CustomPatchLayoutGroup bottomGroup;

    public CustomPatchLayoutGroup getTopGroup() {
        topGroup = topGroup == null ? calculateTopGroup() : topGroup;
        return topGroup;
    }

    public CustomPatchLayoutGroup getLeftGroup() {
        leftGroup = leftGroup == null ? calculateLeftGroup() : leftGroup;
        return leftGroup;
    }

    public CustomPatchLayoutGroup getRightGroup() {
        rightGroup = rightGroup == null ? calculateRightGroup() : rightGroup;
        return rightGroup;
    }

    public CustomPatchLayoutGroup getBottomGroup() {
        bottomGroup = bottomGroup == null ? calculateBottomGroup() : bottomGroup;
        return bottomGroup;
    }

    public abstract CustomPatchLayoutGroup calculateTopGroup();

    public abstract CustomPatchLayoutGroup calculateLeftGroup();

    public abstract CustomPatchLayoutGroup calculateRightGroup();

    public abstract CustomPatchLayoutGroup calculateBottomGroup();

    protected static RectF createRectFromSize(float x, float y, float width, float height) {
        return new RectF(x, y, x + width, y + height);
    }

    @CallSuper
    public synchronized void setSize(Rect size, float scaleDPx) {
        this.size = size;
        shortSide = Math.min(size.width(), size.height());
        // The guide is the scale fraction of the shorter side, rounded up: 400x300 with scaleDPx
        // 0.05 gives shortSide 300 and guide 15, while 0.05 of 333 gives 16.65, rounded up to 17.
        guide = (float) Math.ceil(scaleDPx * shortSide);

        // Drops the cached groups so the next getter call recomputes them for the new size.
        topGroup = leftGroup = rightGroup = bottomGroup = null;
    }
}
