/*
 * Base filter asset that leaves images unchanged: both renderImage forms return their input, and
 * the LUT lifecycle hooks and onDraw do nothing, so subclasses override only what they need. The
 * two-argument renderImage forwards with intensity 1. hasIntensityConfig reports whether the
 * runtime class also implements FilterConfigIntensity. NONE_FILER is a shared instance with this
 * no-op behaviour, and parceling delegates entirely to AbstractAsset.
 */
package ly.img.android.pesdk.backend.filter;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v8.renderscript.Allocation;

import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;

public class FilterAsset extends AbstractAsset {

    public interface FilterConfigIntensity {
        Bitmap renderImage(Bitmap bitmap, float intensity, boolean resetGL);
    }

    public final static FilterAsset NONE_FILER = new FilterAsset("imgly_filter_none");

    @AnyThread
    protected FilterAsset(@NonNull String identifier) {
        super(identifier);
    }

    public void preloadLut() {}

    public void unloadLut() {}

    public void release() {}

    /**
     * Full strength is intensity 1, so a subclass overriding the three-argument form receives that
     * value here.
     */
    public Bitmap renderImage(Bitmap bitmap, boolean resetGL) {
        return renderImage(bitmap, 1, resetGL);
    }


    @Nullable
    public Bitmap renderImage(Bitmap bitmap, float intensity, boolean resetGL) {
        return bitmap;
    }

    @Nullable
    public Allocation renderImage(Allocation allocation, float intensity, boolean resetGL) {
        return allocation;
    }

    @NonNull
    @Override
    public Class<? extends AbstractAsset> getConfigType() {
        // LutColorFilterAsset returns this same class as well.
        return FilterAsset.class;
    }

    /**
     * Checks the runtime class, so a subclass implementing FilterConfigIntensity, such as
     * LutColorFilterAsset, reports true without overriding this.
     */
    public boolean hasIntensityConfig() {
        return this instanceof FilterAsset.FilterConfigIntensity;
    }

    protected void onDraw(GlProgram shader, float intensity) {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }


    public static final Parcelable.Creator<FilterAsset> CREATOR = new Parcelable.Creator<FilterAsset>() {
        @Override
        public FilterAsset createFromParcel(Parcel source) {
            return new FilterAsset(source);
        }

        @Override
        public FilterAsset[] newArray(int size) {
            return new FilterAsset[size];
        }
    };

    protected FilterAsset(Parcel in) {
        super(in);
    }
}
