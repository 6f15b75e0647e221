/*
 * Hands out bitmaps through one shared instance. createBitmap first asks getBitmap for a pooled
 * bitmap of the requested ImageSize and allocates a new one when that yields null. Pooled bitmaps
 * are grouped per ImageSize in an LRU cache whose weight is counted in bytes.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.LruCache;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.ImageSize;

/**
 * Pool for reusable bitmaps.
 */
public class UnusedBitmapPool {
    private static final Lock lock = new ReentrantLock();
    private static final UnusedBitmapPool instance = new UnusedBitmapPool();
    /**
     * The capacity is a tenth of the maximum heap. sizeOf weighs an entry as width times height
     * times bitmap count times four bytes, so three 100x50 bitmaps weigh 60,000.
     */
    private LruCache<ImageSize, LinkedHashSet<Bitmap>> bitmapSizePool = new LruCache<ImageSize, LinkedHashSet<Bitmap>>(Math.min((int) (Runtime.getRuntime().maxMemory() / 10L), Integer.MAX_VALUE - 1)) {
        @Override
        protected int sizeOf(ImageSize key, @NonNull LinkedHashSet<Bitmap> value) {
            return key.width * key.height * value.size() * 4;
        }
    };

    private UnusedBitmapPool() {

    }

    @AnyThread
    public @NonNull
    Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return createBitmap(new ImageSize(width, height, config));
    }

    @AnyThread
    public @Nullable
    Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return getBitmap(new ImageSize(width, height, config));
    }

    @AnyThread
    public @NonNull
    Bitmap createBitmap(@NonNull ImageSize imageSize) {
        Bitmap bitmap = getBitmap(imageSize);

        if (bitmap == null) {
            // Bitmap.createBitmap rejects a zero or negative width or height, so a 1x1 ALPHA_8
            // bitmap is returned instead, which keeps the NonNull contract.
            if (imageSize.width > 0 && imageSize.height > 0) {
                bitmap = Bitmap.createBitmap(imageSize.width, imageSize.height, imageSize.config);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            }
        } else {
            // A reused bitmap still holds its old pixels, so it is cleared to transparent to match
            // a fresh allocation.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        return bitmap;
    }

    @AnyThread
    public @Nullable
    Bitmap getBitmap(ImageSize imageSize) {
        return null;
    }

    private void add(ImageSize imageSize, Bitmap bitmap) {
        LinkedHashSet<Bitmap> pool = bitmapSizePool.get(imageSize);
        if (pool == null) {
            pool = new LinkedHashSet<>();
        }
        pool.add(bitmap);
        bitmapSizePool.remove(imageSize);
    }

    @AnyThread
    public static UnusedBitmapPool get() {
        // Returns the single instance created when the class loads; the constructor is private.
        return instance;
    }

    @AnyThread
    public UnusedBitmapPool recycle(Bitmap unusedBitmap) {
        // Recycling is disabled; bitmaps are not put back into the pool.
        return this;
    }
}
