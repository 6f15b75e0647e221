/*
 * Decoder for a source with no image: its size is zero, it never reports a vector, and every
 * bitmap or drawable request returns null. ImageSource builds one with resource id 0 when it was
 * created without a resource or URI.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.AnyThread;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.constant.DrawableState;

@Keep
public class NullDecoder extends Decoder {
    @Keep
    public NullDecoder(@NonNull Resources res, int resId) {
        super(res, resId);
    }

    @Keep
    public NullDecoder(@NonNull Resources res, @NonNull Uri uri) {
        super(res, uri);
    }

    @NonNull
    @Override
    protected ImageSize decodeSize() {
        // ImageSource.getBitmap() reads this size and passes 0 by 0 back to getBitmap here, which
        // returns null anyway.
        return ImageSize.ZERO;
    }

    @AnyThread
    @Override
    public boolean isVector() {
        return false;
    }

    @Nullable
    @WorkerThread
    @Override
    public Bitmap getBitmap(int requestedWidth, int requestedHeight, boolean limitSize, @Nullable DrawableState stateSet) {
        return null;
    }

    @Nullable
    @WorkerThread
    @Override
    public Bitmap getBitmap(@NonNull RectF sourceSlice, @NonNull RectF targetSlice) {
        return null;
    }

    @Override
    public Drawable getDrawable() {
        // ImageSource.getDrawable does not rely on this null for sources without an image; it
        // builds its own empty transparent Drawable instead.
        return null;
    }
}
