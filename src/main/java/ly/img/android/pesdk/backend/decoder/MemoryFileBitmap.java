/*
 * Captures a bitmap's width and height, pixel config and total byte count when created. Only these
 * values are read from the bitmap, and the getter methods return them unchanged.
 */
package ly.img.android.pesdk.backend.decoder;

import android.graphics.Bitmap;
import android.os.MemoryFile;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.backend.model.ImageSize;

public class MemoryFileBitmap {

    private final int bitmapBytes;
    private final ImageSize size;
    private MemoryFile file = null;
    private final Bitmap.Config bitmapConfig;

    @WorkerThread
    private MemoryFileBitmap(Bitmap bitmap) {
        size = new ImageSize(bitmap.getWidth(), bitmap.getHeight());
        // The byte count uses row bytes rather than width, so any row padding is included. For
        // example, a height of 50 with 400 row bytes gives 20000.
        bitmapBytes = bitmap.getHeight() * bitmap.getRowBytes();
        bitmapConfig = bitmap.getConfig();
    }

    public static MemoryFileBitmap create(Bitmap bitmap) {
        return new MemoryFileBitmap(bitmap);
    }

    public ImageSize getSize() {
        return size;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    @WorkerThread
    public Bitmap getBitmap(@Nullable Bitmap sourceBitmap) {
        return null;
    }
}
