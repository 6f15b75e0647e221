package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.NonNull;

/**
 * A Canvas on a bitmap that is drawn in the background while another thread shows it: between
 * {@link #startBuffer()} and {@link #stopBuffer()} drawing goes into a second bitmap, which
 * {@link #stopBuffer()} makes the shown one. Outside a buffer drawing goes into the shown bitmap.
 */
public class BitmapLayer extends Canvas {
    /**
     * Both bitmaps share width, height and config, so they can swap roles in stopBuffer.
     */
    private final int width;
    private final int height;
    @NonNull
    private final Bitmap.Config config;
    @NonNull
    private Bitmap bitmap;
    private Bitmap bufferBitmap = null;

    public BitmapLayer(int width, int height, @NonNull Bitmap.Config config) {
        this.width = width;
        this.height = height;
        this.config = config;
        this.bitmap = Bitmap.createBitmap(width, height, config);
        setBitmap(bitmap);
    }

    /**
     * @return true if the bitmaps have this size.
     */
    public boolean matchSize(int width, int height) {
        return this.width == width && this.height == height;
    }

    /**
     * Starts drawing into a cleared second bitmap; the shown bitmap stays as it is.
     */
    public synchronized void startBuffer() {
        // The buffer bitmap is made on first use only. Later rounds reuse the bitmap that was
        // shown before, which still holds the old picture and so is erased.
        if (bufferBitmap == null) {
            bufferBitmap = Bitmap.createBitmap(width, height, config);
        } else {
            bufferBitmap.eraseColor(Color.TRANSPARENT);
        }
        setBitmap(bufferBitmap);
    }

    /**
     * Shows what was drawn since {@link #startBuffer()}.
     */
    public synchronized void stopBuffer() {
        if (bufferBitmap != null) {
            // Swapping rather than copying keeps both bitmaps. The old shown bitmap becomes the
            // next buffer.
            Bitmap shown = bufferBitmap;
            bufferBitmap = bitmap;
            bitmap = shown;
            // Drawing after the swap goes into the bitmap that is now shown.
            setBitmap(bitmap);
        }
    }

    /**
     * Makes the shown bitmap transparent.
     *
     * @return this
     */
    @NonNull
    public synchronized BitmapLayer clear() {
        bitmap.eraseColor(Color.TRANSPARENT);
        return this;
    }

    /**
     * @return the shown bitmap.
     */
    @NonNull
    public synchronized Bitmap getBitmap() {
        return bitmap;
    }
}
