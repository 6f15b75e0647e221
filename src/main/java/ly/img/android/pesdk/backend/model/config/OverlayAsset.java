package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * An overlay image for the overlay tool, with the blend mode and intensity it is shown with.
 */
public class OverlayAsset extends AbstractAsset {

    /**
     * The "no overlay" choice. It has no image; the overlay layer draws nothing while it is set.
     */
    public static final OverlayAsset NONE_BACKDROP = new OverlayAsset("imgly_overlay_none", (ImageSource) null, BlendMode.NORMAL, 1f);

    /**
     * Parcelable for OverlayAsset
     */
    public static final Creator<OverlayAsset> CREATOR = new Creator<OverlayAsset>() {
        // This builds a new instance, so a parcelled NONE_BACKDROP comes back with a null source
        // but is not the same object as the constant.
        public OverlayAsset createFromParcel(Parcel source) {
            return new OverlayAsset(source);
        }

        public OverlayAsset[] newArray(int size) {
            return new OverlayAsset[size];
        }
    };

    @Nullable
    private final ImageSource overlaySource;
    /**
     * May be null; it is parcelled as -1 in that case.
     */
    private final BlendMode blendMode;
    private final float intensity;

    /**
     * @param stringId      unique string id
     * @param overlaySource the overlay image
     * @param blendMode     the blend mode the overlay is shown with
     * @param intensity     the intensity the overlay is shown with, 0 to 1
     */
    public OverlayAsset(@NonNull String stringId, ImageSource overlaySource, BlendMode blendMode, @FloatRange(from = 0, to = 1) float intensity) {
        super(stringId);
        this.overlaySource = overlaySource;
        this.blendMode = blendMode;
        // The 0 to 1 range is only annotated; the value is stored as given.
        this.intensity = intensity;
    }

    /**
     * @param stringId      unique string id
     * @param overlayRes    the drawable of the overlay image
     * @param blendMode     the blend mode the overlay is shown with
     * @param intensity     the intensity the overlay is shown with, 0 to 1
     */
    public OverlayAsset(@NonNull String stringId, @DrawableRes int overlayRes, BlendMode blendMode, @FloatRange(from = 0, to = 1) float intensity) {
        this(stringId, ImageSource.create(overlayRes), blendMode, intensity);
    }

    /**
     * Reading order must match writeToParcel: image source, blend mode, intensity.
     */
    protected OverlayAsset(Parcel in) {
        super(in);
        // A null source, as written for NONE_BACKDROP, reads back as null.
        this.overlaySource = in.readParcelable(ImageSource.class.getClassLoader());
        int tmpBlendMode = in.readInt();
        // -1 can never be an ordinal, so it marks a null blend mode. Any other value is used as an
        // index into BlendMode.values(), so the BlendMode constants must keep their order.
        this.blendMode = tmpBlendMode == -1 ? null : BlendMode.values()[tmpBlendMode];
        this.intensity = in.readFloat();
    }

    /**
     * @return the overlay image; null only for {@link #NONE_BACKDROP}.
     */
    @Nullable
    public ImageSource getOverlaySource() {
        return overlaySource;
    }

    /**
     * @return the blend mode the overlay is shown with when it is chosen.
     */
    public BlendMode getBlendMode() {
        return blendMode;
    }

    /**
     * @return the intensity the overlay is shown with when it is chosen, 0 to 1.
     */
    public float getIntensity() {
        return intensity;
    }

    /**
     * Final, so every subclass shares the OverlayAsset map of AssetConfig.
     */
    @Override
    public final Class<? extends AbstractAsset> getConfigType() {
        return OverlayAsset.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.overlaySource, flags);
        // This must write the same -1 sentinel that the Parcel constructor checks for.
        dest.writeInt(this.blendMode == null ? -1 : this.blendMode.ordinal());
        dest.writeFloat(this.intensity);
    }
}
