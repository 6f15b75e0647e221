package ly.img.android.pesdk.backend.frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.FloatRange;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.config.FrameAsset;

/**
 * A drawer for frames the can decide how some frame will be draw.
 */
public class FrameDrawer {
    /**
     * Draws a frame depending on the give frame asset.
     *
     * @param frame    the frame that draw.
     * @param canvas   on draw on.
     * @param areaRect the size of the where the frame will be draw.
     * @param sizeDPx  the relative size
     */
    public static void draw(FrameAsset frame, Canvas canvas, Rect areaRect, @FloatRange(from = 0, fromInclusive = false, to = 1) float sizeDPx) {
        // When no clip is given, the whole area is used as the clip.
        draw(frame, canvas, areaRect, new RectF(areaRect), sizeDPx, null);
    }

    /**
     * Draws a frame depending on the give frame asset.
     *
     * @param frame                  the frame that draw.
     * @param canvas                 on draw on.
     * @param viewPortAreaTransformed the size of the where the frame will be draw.
     * @param sizeDPx                the relative size
     */
    public static void draw(FrameAsset frame, Canvas canvas, MultiRect viewPortAreaTransformed, @FloatRange(from = 0, fromInclusive = false, to = 1) float sizeDPx) {
        // The area is rounded outward so the whole transformed viewport is covered. The obtained
        // Rect is handed back to RectRecycler after drawing.
        Rect areaRect = viewPortAreaTransformed.getRoundOut();
        draw(frame, canvas, areaRect, viewPortAreaTransformed, sizeDPx, null);
        RectRecycler.recycle(areaRect);
    }

    /**
     * Draws a frame depending on the give frame asset.
     *
     * @param frame    the frame that draw.
     * @param canvas   on draw on.
     * @param clipRect the clip rect to mark witch part need redraw
     * @param areaRect the size of the where the frame will be draw.
     * @param paint    the paint used for drawing
     * @param sizeDPx  the relative size
     */
    public static void draw(FrameAsset frame, Canvas canvas, Rect areaRect, RectF clipRect, @FloatRange(from = 0, fromInclusive = false, to = 1) float sizeDPx, Paint paint) {
        // When no paint is given, a default paint is used with anti-aliasing and bitmap filtering
        // on.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
        }

        CustomPatchFrameAsset customFrameAsset = frame.getFrameConfig();

        // A frame with a patch configuration is drawn from edge tiles; any other frame is drawn
        // whole by FullFrameDrawer.
        if (customFrameAsset != null) {
            CustomPatchFrameDrawer drawer = new CustomPatchFrameDrawer(customFrameAsset);
            drawer.draw(canvas, areaRect, clipRect, sizeDPx, paint);
        } else {
            FullFrameDrawer drawer = new FullFrameDrawer(frame);
            drawer.draw(canvas, areaRect, clipRect, sizeDPx, paint);
        }
    }
}
