/*
 * Decodes raster images from a resource id or URI with Android's BitmapFactory, and prefers a
 * lazily created BitmapRegionDecoder when only a slice is wanted. decodeAsBitmap tries the region
 * path first; if that yields nothing, it decodes the whole image and hands it to fallbackCrop.
 * decodeSize reads only the dimensions. The regionDecoder and regionDecodeNotWorking fields
 * persist across calls on one instance, so a single unexpected failure switches every later slice
 * request to the full-decode path.
 */
package ly.img.android.pesdk.backend.decoder.system;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.RasterDecoder;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.utils.BitmapFactoryUtils;
import ly.img.android.pesdk.utils.TimeIt;

/**
 * Image source with support of the android native decoding system.
 */
@Keep
public class NativeSupportedDecoder extends RasterDecoder {
    /**
     * Created on the first region request from getInputStream and reused afterwards.
     */
    private BitmapRegionDecoder regionDecoder;
    /**
     * Set once a region decode throws anything other than IOException; nothing resets it, so later
     * calls skip region decoding.
     */
    private boolean regionDecodeNotWorking = false;

    /**
     * @param resources  the resources for this image source
     * @param resourceID the id of that resources
     */
    @Keep
    public NativeSupportedDecoder(Resources resources, int resourceID) {
        super(resources, resourceID);
    }

    /**
     * @param resources the resources for this image source
     * @param uri       the uri to that resources
     */
    @Keep
    public NativeSupportedDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }

    @Nullable
    @Override
    @WorkerThread
    public Bitmap decodeAsBitmap(@Nullable MultiRect textureSlice, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // Turns off BitmapFactory's density scaling, so resource decodes keep their pixel size and
        // only inSampleSize shrinks them.
        options.inScaled = false;


        Bitmap bitmap = null;
        TimeIt timer = new TimeIt();
        if (textureSlice != null && !regionDecodeNotWorking) {
            try {
                Rect rect = textureSlice.getRoundOut();
                // An IOException here is logged and leaves regionDecodeNotWorking unset, so the
                // next call tries region decoding again; whenever no bitmap results, the
                // full-decode fallback below runs.
                bitmap = getRegionDecoder().decodeRegion(rect, options);
                RectRecycler.recycle(rect);
            } catch (IOException e) {
                e.printStackTrace();
                timer.count();
            } catch (Exception e) {
                regionDecodeNotWorking = true;
            }

        }
        // Reached with no slice, after a failed region decode, or when region decoding is
        // disabled.
        boolean bitmapNeedsCrop = bitmap == null;
        if (bitmapNeedsCrop) {
            switch (sourceType) {
                case RESOURCE: {
                    Bitmap decoded = BitmapFactory.decodeResource(getResources(), resourceId, options);
                    bitmap = fallbackCrop(decoded, textureSlice, sampleSize);
                    // When fallbackCrop returned a new bitmap, the full-size decode is no longer
                    // needed and is recycled to release its pixels; when it returned the same
                    // object, that object is the result and must be kept.
                    if (bitmap != decoded) {
                        decoded.recycle();
                    }
                    break;
                }
                case URI:
                    try {
                        InputStream inputStream = getInputStream();
                        Bitmap decoded = BitmapFactory.decodeStream(inputStream, null, options);
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        bitmap = fallbackCrop(decoded, textureSlice, sampleSize);
                        if (bitmap != decoded) {
                            decoded.recycle();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        return bitmap;
    }

    @Override
    @WorkerThread
    public ImageSize decodeSize() {

        switch (sourceType) {
            case RESOURCE:
                return new ImageSize(BitmapFactoryUtils.decodeSize
                        (getResources(), resourceId));
            case URI:
                try {
                    InputStream inputStream = getInputStream();
                    ImageSize size = new ImageSize(BitmapFactoryUtils.decodeSize
                            (inputStream));
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return size;
                } catch (FileNotFoundException e) {
                    // A missing file yields ImageSize.ZERO instead of an exception; source types
                    // other than resource and URI reach the throw below.
                    return ImageSize.ZERO;
                }

        }

        throw new ImageSource.UnsupportedSourceException();
    }

    @Override
    public Drawable getDrawable() {
        // This raster decoder offers no Drawable form.
        return null;
    }

    private void destroyRegionDecoder() throws IOException {
        if (regionDecoder != null) {
            regionDecoder.recycle();
        }
    }

    private synchronized BitmapRegionDecoder getRegionDecoder() throws IOException {
        if (regionDecoder == null) {
            // Synchronized so concurrent slice requests share one decoder; passing false requests
            // a non-shareable decoder, which copies the stream's data.
            regionDecoder = BitmapRegionDecoder.newInstance(getInputStream(), false);
        }

        return regionDecoder;
    }
}
