package ly.img.android.pesdk.backend.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.TransparentJpeg;

/**
 * Draw the frame to a Canvas. This will draw the whole frame without optimisation to a canvas.
 */
public class FullFrameDrawer {
    private FrameAsset config;

    public FullFrameDrawer(FrameAsset config) {
        this.config = config;
    }

    /**
     * Draw to the current state of the canvas
     */
    public void draw(Canvas canvas, Rect crop, @FloatRange(from = 0f, to = 1f, fromInclusive = false) float frameOpacity) {
        draw(canvas, crop, new RectF(crop), frameOpacity);
    }

    /**
     * Draw to the current state of the canvas
     *
     * @param paint the paint used to draw the frame
     */
    public void draw(Canvas canvas, Rect crop, @FloatRange(from = 0f, to = 1f, fromInclusive = false) float frameOpacity, Paint paint) {
        draw(canvas, crop, new RectF(crop), frameOpacity, paint);
    }

    public void draw(Canvas canvas, Rect crop, RectF destination, @FloatRange(from = 0f, to = 1f, fromInclusive = false) float frameOpacity) {
        draw(canvas, crop, destination, frameOpacity, null);
    }

    /**
     * @param paint - if null, an anti-aliased paint with bitmap filtering is created
     */
    public void draw(Canvas canvas, Rect crop, RectF destination, @FloatRange(from = 0f, to = 1f, fromInclusive = false) float frameOpacity, Paint paint) {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
        }
        // The inner translate cancels this one, so the bitmap lands at destination in the canvas's
        // incoming coordinates. Both saves are balanced by the restores below.
        canvas.save();
        canvas.translate(crop.left, crop.top);
        RectF currentTile = new RectF(crop);
        RectF cropRect = destination;

        // Nothing is drawn when crop and destination do not overlap. An empty crop or destination
        // never intersects, so it draws nothing.
        if (RectF.intersects(currentTile, cropRect)) {
            canvas.save();
            canvas.translate(-crop.left, -crop.top);

            // The slice is decoded for crop and then scaled into destination, which may differ
            // from crop.
            Bitmap bitmap = decodeFrameSlice(config, crop, cropRect);

            // A null source rect scales the whole decoded slice into cropRect.
            canvas.drawBitmap(bitmap, null, cropRect, paint);

            canvas.restore();

        }
        canvas.restore();
    }

    /**
     * Create a TransparentJPG as Bitmap. This method can't be call from the main thread!
     *
     * @return Bitmap or {@link BitmapFactoryUtils#NOTHING_BITMAP}
     */
    @WorkerThread
    public static Bitmap decodeFrameSlice(FrameAsset config, @NonNull Rect rect, @NonNull RectF destination) {
        ImageSource frameBitmap = config.getFrameSource();
        ImageSource mask = config.getFrameMaskSource();
        Bitmap pexLogoFromMask = null;

        // A non-frame config skips decoding and ends in the placeholder below.
        if (!config.isNonFrame()) {
            pexLogoFromMask = frameBitmap.getBitmap(rect, destination);
            if (config.hasMask() && pexLogoFromMask != null) {
                Bitmap pexAlphaFromMask = mask.getBitmap(rect, destination);

                // If the mask fails to decode, the unmasked color bitmap is returned rather than
                // the placeholder.
                if (pexAlphaFromMask != null) {
                    pexLogoFromMask = TransparentJpeg.combineColorWithMask(pexLogoFromMask, pexAlphaFromMask);
                }
            }
        }

        if (pexLogoFromMask == null) {
            // fall back to the empty placeholder bitmap
            return BitmapFactoryUtils.NOTHING_BITMAP;
        }

        return pexLogoFromMask;
    }
}
