package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.support.annotation.AnyThread;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.constant.DrawableState;

/**
 * Holds the shared sizing math for pixel-image decoders. A requested output size, or a mapping
 * from a source slice to a target rect, becomes an integer subsampling factor and, for slices, a
 * rectangle in image pixels. Both are handed to the subclass's decodeAsBitmap. All of this math
 * starts from getSize(), so a subclass must be able to report its image size before bitmaps are
 * requested.
 */
public abstract class RasterDecoder extends Decoder {
    @AnyThread
    public RasterDecoder(@NonNull Resources res, int resId) {
        super(res, resId);
    }

    @AnyThread
    public RasterDecoder(@NonNull Resources res, @NonNull Uri uri) {
        super(res, uri);
    }

    @Nullable
    @WorkerThread
    @Override
    public Bitmap getBitmap(int requestedWidth, int requestedHeight, boolean limitSize, @Nullable DrawableState stateSet) {
        return decodeAsBitmap(null, calculateSampleSize(requestedWidth, requestedHeight, limitSize));
    }

    @Nullable
    @WorkerThread
    @Override
    public Bitmap getBitmap(@NonNull RectF sourceSlice, @NonNull RectF targetSlice) {
        // The slice is a pooled MultiRect that is recycled right after decoding, so decodeAsBitmap
        // must not keep a reference to it.
        MultiRect slice = calculateImageSlice(sourceSlice, targetSlice);
        Bitmap resultBitmap = decodeAsBitmap(slice, calculateSampleSize(
                Math.round(sourceSlice.width()),
                Math.round(sourceSlice.height()),
                true));
        slice.recycle();
        return resultBitmap;
    }

    @WorkerThread
    protected MultiRect calculateImageSlice(@NonNull RectF sourceSlice, @NonNull RectF targetSlice) {
        // The scale is image pixels per source unit. For example, a 2000x2000 image with a 500x500
        // source slice gives 4. Shifting the target by the source origin and scaling it maps the
        // target into image pixels.
        float scale = calculateExactSample(sourceSlice.width(), sourceSlice.height(), true);
        ImageSize imageInputSize = getSize();

        MultiRect calculatedInSampleRect = MultiRect.obtain(targetSlice);
        calculatedInSampleRect.offset(-sourceSlice.left, -sourceSlice.top);
        calculatedInSampleRect.scaleSize(scale);

        Rect originSide = RectRecycler.obtain(0, 0, imageInputSize.width, imageInputSize.height);
        // The limits come from the full image rectangle, which goes back to its pool right after
        // use.
        calculatedInSampleRect.setLimits(originSide);
        RectRecycler.recycle(originSide);

        return calculatedInSampleRect;
    }

    @AnyThread
    @Override
    public boolean isVector() {
        return false;
    }

    @IntRange(from = 1)
    @WorkerThread
    private int calculateSampleSize(int requestedWidth, int requestedHeight, boolean limitSize) {
        int result;
        // Rounds the exact factor down, at least 1. For example, a 4000x3000 image requested at
        // 1000x750 gives factor 4.
        result = (int) Math.max(1.0, Math.floor(calculateExactSample(requestedWidth, requestedHeight, limitSize)));
        return result;
    }

    @WorkerThread
    protected float calculateExactSample(float requestedWidth, float requestedHeight, boolean limitSize) {
        ImageSize imageInputSize = getSize();
        // An empty or unknown size would make the division below give zero or infinity, so a
        // neutral factor of 1 is returned.
        if (imageInputSize.width < 1 || imageInputSize.height < 1) {
            return 1;
        }
        float wantedFactor = requestedWidth / requestedHeight;
        float originInputFactor = (float) imageInputSize.width / imageInputSize.height;

        float scale;
        // With limitSize the image must fit inside the request, so the side that is relatively
        // wider decides; without it the image covers the request and the other side decides. For
        // example, a 4000x2000 image requested at 1000x1000 with limitSize gives 4000/1000 = 4 (2
        // > 1); without limitSize it gives 2000/1000 = 2.
        if ((limitSize && originInputFactor > wantedFactor) || (!limitSize && originInputFactor < wantedFactor)) {
            scale = (float) imageInputSize.width / requestedWidth;
        } else {
            scale = (float) imageInputSize.height / requestedHeight;
        }
        return scale;
    }

    @Nullable
    @WorkerThread
    public abstract Bitmap decodeAsBitmap(@Nullable MultiRect slice, int scale);

}
