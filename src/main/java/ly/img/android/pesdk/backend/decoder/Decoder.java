package ly.img.android.pesdk.backend.decoder;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.FileNotFoundException;
import java.io.InputStream;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.DrawableState;

/**
 * Base of all decoders. A decoder reads one image, given as a resource id or as an {@link Uri},
 * and hands it out as sized bitmaps or as a drawable.
 */
public abstract class Decoder {

    /**
     * Chosen by the constructor: RESOURCE sources read {@link #resourceId}, URI sources their uri.
     */
    protected enum SOURCE_TYPE {
        RESOURCE,
        URI
    }

    @NonNull
    protected final SOURCE_TYPE sourceType;
    protected final int resourceId;
    @Nullable
    private final Uri uri;
    @NonNull
    private final Resources resources;

    /**
     * Measured once by {@link #decodeSize()} and then reused.
     */
    @Nullable
    private volatile ImageSize size = null;

    @AnyThread
    public Decoder(@NonNull Resources resources, int resourceId) {
        this.resources = resources;
        this.sourceType = SOURCE_TYPE.RESOURCE;
        this.resourceId = resourceId;
        this.uri = null;
    }

    @AnyThread
    public Decoder(@NonNull Resources resources, @NonNull Uri uri) {
        this.resources = resources;
        this.sourceType = SOURCE_TYPE.URI;
        this.resourceId = 0;
        this.uri = uri;
    }

    /**
     * @return the size of the image, measured on the first call.
     */
    @NonNull
    @WorkerThread
    public ImageSize getSize() {
        // The volatile field is read once. Two threads may both run decodeSize on the first call;
        // the last write wins.
        ImageSize result = size;
        if (result == null) {
            result = decodeSize();
            size = result;
        }
        return result;
    }

    @NonNull
    @WorkerThread
    protected abstract ImageSize decodeSize();

    @Nullable
    @WorkerThread
    public abstract Bitmap getBitmap(int requestedWidth, int requestedHeight, boolean limitSize, @Nullable DrawableState stateSet);

    @Nullable
    @WorkerThread
    public abstract Bitmap getBitmap(@NonNull RectF sourceSlice, @NonNull RectF targetSlice);

    @WorkerThread
    public abstract Drawable getDrawable();

    @AnyThread
    public abstract boolean isVector();

    /**
     * @return true if the image looks different in different drawable states.
     */
    @WorkerThread
    public boolean isStateful() {
        return false;
    }

    /**
     * Frees what the decoder holds. The decoder can still be used afterwards.
     */
    public void recycle() {
    }

    @NonNull
    @AnyThread
    public Resources getResources() {
        return resources;
    }

    /**
     * Opens the image data, a raw resource or the uri. The caller closes the stream.
     */
    @NonNull
    @WorkerThread
    public InputStream getInputStream() throws FileNotFoundException {
        if (sourceType == SOURCE_TYPE.RESOURCE) {
            try {
                // openRawResource throws the unchecked Resources.NotFoundException for an unknown
                // id. It is turned into FileNotFoundException so callers catch one type for both
                // sources.
                return resources.openRawResource(resourceId);
            } catch (Resources.NotFoundException e) {
                throw new FileNotFoundException("Resource not found: " + resourceId);
            }
        }
        // Not null for URI sources, since that constructor takes a non-null uri.
        return getInputStream(uri);
    }

    /**
     * Opens any uri the content resolver knows: content, file and android.resource. The caller
     * closes the stream.
     */
    @NonNull
    @WorkerThread
    public static InputStream getInputStream(@Nullable Uri uri) throws FileNotFoundException {
        if (uri == null) {
            throw new FileNotFoundException("No uri given");
        }
        // openInputStream may return null; that becomes an exception, so this method never returns
        // null.
        InputStream inputStream = PESDK.getAppContext().getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new FileNotFoundException("Can't open " + uri);
        }
        return inputStream;
    }

    /**
     * @return an android.resource uri naming the resource, for example
     * "android.resource://com.example/drawable/icon".
     */
    @NonNull
    @AnyThread
    public static Uri resourceToUri(@NonNull Resources resources, int resourceId) {
        // The getResource*Name calls throw Resources.NotFoundException for an unknown id.
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resourceId))
                .appendPath(resources.getResourceTypeName(resourceId))
                .appendPath(resources.getResourceEntryName(resourceId))
                .build();
    }

    /**
     * Cuts the slice out of a whole decoded image, for when a region could not be decoded.
     *
     * @param bitmap     the whole image, decoded with the sample size
     * @param slice      the wanted part in pixels of the source image, null for the whole image
     * @param sampleSize the sample size the bitmap was asked for
     * @return the cut part, or the bitmap itself when the slice covers all of it (or is null)
     */
    @Nullable
    @WorkerThread
    protected Bitmap fallbackCrop(@Nullable Bitmap bitmap, @Nullable RectF slice, int sampleSize) {
        // A null slice means the whole image, so the bitmap is returned as it is.
        if (bitmap == null || slice == null) {
            return bitmap;
        }
        // The decoder may round the sample size, so the real scale is taken from the result where
        // the source size is known.
        ImageSize sourceSize = getSize();
        float scaleX, scaleY;
        if (sourceSize.width > 0 && sourceSize.height > 0) {
            // Example: a 4000x3000 source decoded to 2000x1500 gives scale 0.5 even if sampleSize
            // was 3. A slice from 1000 to 2000 then maps to 500 to 1000.
            scaleX = (float) bitmap.getWidth() / sourceSize.width;
            scaleY = (float) bitmap.getHeight() / sourceSize.height;
        } else {
            // Without a known source size, the asked sample size is trusted. Math.max keeps a 0 or
            // negative value from dividing by zero or flipping the slice.
            scaleX = scaleY = 1f / Math.max(1, sampleSize);
        }

        Rect crop = new Rect(
                Math.round(slice.left * scaleX),
                Math.round(slice.top * scaleY),
                Math.round(slice.right * scaleX),
                Math.round(slice.bottom * scaleY)
        );
        // intersect clips the crop to the bitmap and returns false when they do not overlap.
        // Rounding can still leave a zero-width or zero-height crop, which also gives null.
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || crop.isEmpty()) {
            return null;
        }
        // The caller then gets the input bitmap itself, not a copy.
        if (crop.left == 0 && crop.top == 0 && crop.width() == bitmap.getWidth() && crop.height() == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
