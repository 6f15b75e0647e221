/*
 * Paints a patch frame onto a canvas. Each full draw call builds a layout from the asset's mode,
 * sizes it to the target area, and then draws the four edge groups through drawTile, which asks
 * each image tile to paint itself into the rectangle the layout assigned. Drawing happens in
 * area-local coordinates: the canvas is translated to the area's top-left corner and restored
 * afterwards. The layout field is replaced on every draw, and the edge helpers depend on it having
 * been set by that path.
 */
package ly.img.android.pesdk.backend.frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.FloatRange;

import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

public class CustomPatchFrameDrawer {

    private CustomPatchFrameAsset config;
    private CustomPatchLayout layout;

    public CustomPatchFrameDrawer(CustomPatchFrameAsset config) {
        this.config = config;
    }

    private void drawTop(Canvas canvas, RectF clipRect, Paint paint) {
        drawTile(canvas, layout.getTopGroup(), config.topImageGroup, clipRect, FrameBuildMode.Horizontal, paint);
    }

    private void drawLeft(Canvas canvas, RectF clipRect, Paint paint) {
        drawTile(canvas, layout.getLeftGroup(), config.leftImageGroup, clipRect, FrameBuildMode.Vertical, paint);
    }

    private void drawRight(Canvas canvas, RectF clipRect, Paint paint) {
        drawTile(canvas, layout.getRightGroup(), config.rightImageGroup, clipRect, FrameBuildMode.Vertical, paint);

    }

    private void drawBottom(Canvas canvas, RectF clipRect, Paint paint) {
        drawTile(canvas, layout.getBottomGroup(), config.bottomImageGroup, clipRect, FrameBuildMode.Horizontal, paint);
    }

    /**
     * Skips an edge that has no image group or no layout group. The middle tile is drawn with the
     * group's tile mode; the start and end tiles are optional and drawn after it, so they paint
     * over the middle where they overlap.
     */
    private synchronized void drawTile(Canvas canvas,
                                       CustomPatchLayoutGroup layoutGroup,
                                       FrameImageGroup imageGroup,
                                       RectF clipRect,
                                       FrameBuildMode buildMode,
                                       Paint paint) {
        if (imageGroup == null || layoutGroup == null) {
            return;
        }

        // True for the top and bottom strips, false for the left and right ones.
        boolean fillAxisVertical = (buildMode == FrameBuildMode.Horizontal);
        imageGroup.midImageTile.draw(canvas, layoutGroup.midImageRect, imageGroup.midImageMode, fillAxisVertical, clipRect, paint);

        if (imageGroup.startImageTile != null) {
            imageGroup.startImageTile.draw(canvas, layoutGroup.startImageRect, clipRect, paint);
        }
        if (imageGroup.endImageTile != null) {
            imageGroup.endImageTile.draw(canvas, layoutGroup.endImageRect, clipRect, paint);
        }
    }

    /**
     * Uses the whole area as the clip rect and passes no paint.
     */
    public void draw(Canvas canvas, Rect areaRect, @FloatRange(from = 0, fromInclusive = false, to = 1) float scaleDPx) {
        draw(canvas, areaRect, new RectF(areaRect), scaleDPx);
    }

    public void draw(Canvas canvas, Rect areaRect, @FloatRange(from = 0, fromInclusive = false, to = 1) float scaleDPx, Paint paint) {
        draw(canvas, areaRect, new RectF(areaRect), scaleDPx, paint);
    }

    public void draw(Canvas canvas, Rect areaRect, RectF clipRect, @FloatRange(from = 0, fromInclusive = false, to = 1) float scaleDPx) {
        draw(canvas, areaRect, clipRect, scaleDPx, null);
    }

    public void draw(Canvas canvas, Rect areaRect, RectF clipRect, @FloatRange(from = 0, fromInclusive = false, to = 1) float scaleDPx, Paint paint) {

        // Picks the layout implementation that matches the asset's mode; it is rebuilt on every
        // call so it always reflects the current config.
        switch (config.layoutMode) {
            case HorizontalInside:
                layout = new CustomPatchLayoutHorizontalInside(config);
                break;
            case VerticalInside:
                layout = new CustomPatchLayoutVerticalInside(config);
                break;
        }

        canvas.save();
        canvas.translate(areaRect.left, areaRect.top);

        // The area is moved to the origin and the clip rect is shifted by the same offset,
        // matching the canvas translation. Example: area (100,50)-(500,350) with a clip of the
        // same bounds gives size (0,0)-(400,300) and clip (0,0)-(400,300).
        Rect size = RectRecycler.obtain(areaRect);
        RectF relativeClipRect = new RectF(clipRect);
        relativeClipRect.offset(-size.left, -size.top);
        size.offsetTo(0, 0);
        // Must come before the edge draws, because setSize clears the layout's cached groups and
        // fixes the guide they are computed from.
        layout.setSize(size, scaleDPx);

        // The order decides overlap: in HorizontalInside the sides are painted first with top and
        // bottom over them, otherwise top and bottom go first with the sides over them.
        if (config.layoutMode == FrameLayoutMode.HorizontalInside) {
            drawRight(canvas, relativeClipRect, paint);
            drawLeft(canvas, relativeClipRect, paint);
            drawTop(canvas, relativeClipRect, paint);
            drawBottom(canvas, relativeClipRect, paint);
        } else {
            drawTop(canvas, relativeClipRect, paint);
            drawBottom(canvas, relativeClipRect, paint);
            drawRight(canvas, relativeClipRect, paint);
            drawLeft(canvas, relativeClipRect, paint);
        }
        canvas.restore();
    }
}
