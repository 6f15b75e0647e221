/*
 * Renders vector sources at a requested size by turning the request into a float scale against the
 * intrinsic size from getSize. It then hands exact pixel dimensions, and optionally a crop slice,
 * to the subclass's decodeAsBitmap. The full-image path gets its size from calculateExactSample.
 * The cropped path builds a pooled MultiRect slice with calculateImageSlice and recycles it after
 * drawing.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.constant.DrawableState;

public abstract class VectorDecoder extends Decoder {

    private static final Map<String, Map<ImageSize, MemoryFileBitmap>> memoryFileBitmapHashMap = new ConcurrentHashMap<String, Map<ImageSize, MemoryFileBitmap>>();

    @AnyThread
    public VectorDecoder(@NonNull Resources resources, int resourceID) {
        super(resources, resourceID);
    }

    @AnyThread
    public VectorDecoder(@NonNull Resources resources, @NonNull Uri uri) {
        super(resources, uri);
    }

    @Override
    @Nullable
    @WorkerThread
    public Bitmap getBitmap(int width, int height, boolean fitToMax, @Nullable DrawableState state) {
        // Example: a 200x100 source asked for 100x100 gives sample 2 and a 100x50 bitmap with
        // fitToMax, or sample 1 and 200x100 without it; Math.max keeps each side at least 1 pixel.
        float sample = calculateExactSample(width, height, fitToMax);
        ImageSize size = getSize();
        width = Math.max(1, Math.round(size.width / sample));
        height = Math.max(1, Math.round(size.height / sample));

        Bitmap bitmap = decodeAsBitmap(width, height, null, state);
        return bitmap;
    }

    @Override
    @Nullable
    @WorkerThread
    public Bitmap getBitmap(@NonNull RectF pixelCrop, @NonNull RectF pixelImageRect) {
        // The slice comes from the MultiRect pool, so it is recycled right after decodeAsBitmap
        // and must not be kept by the subclass.
        MultiRect textureSlice = calculateImageSlice(pixelCrop, pixelImageRect);
        Bitmap bitmap = decodeAsBitmap(Math.round(pixelCrop.width()), Math.round(pixelCrop.height()), textureSlice, null);
        textureSlice.recycle();

        return bitmap;
    }

    @Override
    @AnyThread
    public boolean isVector() {
        return true;
    }

    @AnyThread
    protected MultiRect calculateImageSlice(@NonNull RectF cropRect, @NonNull RectF imageRect) {
        MultiRect imageSlice = MultiRect.obtain(imageRect);
        // Shifts the image rectangle into crop-local coordinates: with crop (10,20)-(110,70) and
        // image (0,0)-(400,300) the slice becomes (-10,-20)-(390,280), with limits set to a 100x50
        // area.
        imageSlice.offset(-cropRect.left, -cropRect.top);
        imageSlice.setLimits(new RectF(0, 0, cropRect.width(), cropRect.height()));

        return imageSlice;
    }

    @WorkerThread
    private float calculateExactSample(float requestedWidth, float requestedHeight, boolean fitToMax) {
        ImageSize size = getSize();
        // A zero intrinsic size gives sample 1, so getBitmap then asks for 0x0, which is clamped
        // to 1x1.
        if (size.isZero()) {
            return 1f;
        }

        float requestedRatio = requestedWidth / requestedHeight;
        // Integer fields are divided as floats here, so a 150x100 image gives ratio 1.5, not 1.
        float imageRatio = (float) size.width / size.height;

        // With fitToMax the scale comes from the side that makes the whole image fit inside the
        // request; otherwise it comes from the side that makes the image cover the request.
        if (fitToMax && imageRatio > requestedRatio || !fitToMax && imageRatio < requestedRatio) {
            return size.width / requestedWidth;
        } else {
            return size.height / requestedHeight;
        }
    }

    @Nullable
    @WorkerThread
    protected abstract Bitmap decodeAsBitmap(int width, int height, @Nullable RectF textureReaderSlice, @Nullable DrawableState state);
}
