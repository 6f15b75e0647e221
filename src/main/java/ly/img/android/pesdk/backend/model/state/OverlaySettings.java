package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The overlay image over the whole image, with the blend mode and intensity it is mixed in with.
 * There is one overlay per editor; it is drawn by the {@link OverlayGlLayer} while these settings
 * are in the layer list.
 */
public class OverlaySettings extends LayerListSettings.LayerSettings<OverlaySettings.Event> {

    public static final Parcelable.Creator<OverlaySettings> CREATOR = new Parcelable.Creator<OverlaySettings>() {
        @Override
        public OverlaySettings createFromParcel(Parcel in) {
            return new OverlaySettings(in);
        }

        @Override
        public OverlaySettings[] newArray(int size) {
            return new OverlaySettings[size];
        }
    };

    @Settings.RevertibleField
    private OverlayAsset overlayAsset = OverlayAsset.NONE_BACKDROP;
    @Settings.RevertibleField
    private BlendMode blendMode = BlendMode.NORMAL;
    @Settings.RevertibleField
    private float intensity = 1f;

    public OverlaySettings() {
        super(Event.class);
    }

    protected OverlaySettings(Parcel in) {
        super(in);
        // Read after the superclass in the order writeToParcel writes: overlay, blend mode,
        // intensity.
        overlayAsset = in.readParcelable(OverlayAsset.class.getClassLoader());
        int tmpBlendMode = in.readInt();
        // -1 stands for a null blend mode. Any other value is an ordinal, so the enum order must
        // be the same when written and read.
        blendMode = tmpBlendMode == -1 ? null : BlendMode.values()[tmpBlendMode];
        intensity = in.readFloat();
    }

    /**
     * @return the overlay, {@link OverlayAsset#NONE_BACKDROP} if there is none.
     */
    @NonNull
    public OverlayAsset getOverlayAsset() {
        return overlayAsset;
    }

    /**
     * Sets the overlay; the blend mode and the intensity stay as they are.
     *
     * @param overlayAsset the overlay, {@link OverlayAsset#NONE_BACKDROP} for none
     */
    public void setOverlayAsset(@NonNull OverlayAsset overlayAsset) {
        // Only BACKDROP is sent; the blend mode and intensity keep their values.
        this.overlayAsset = overlayAsset;
        notifyPropertyChanged(Event.BACKDROP);
    }

    /**
     * @return how the overlay is mixed into the image.
     */
    public BlendMode getBlendMode() {
        return blendMode;
    }

    /**
     * @param blendMode how the overlay is mixed into the image
     */
    public void setBlendMode(@NonNull BlendMode blendMode) {
        this.blendMode = blendMode;
        notifyPropertyChanged(Event.BLEND_MODE);
    }

    /**
     * @return the intensity of the overlay, 0 to 1.
     */
    public float getIntensity() {
        return intensity;
    }

    /**
     * @param intensity the intensity of the overlay, 0 to 1
     */
    public void setIntensity(@FloatRange(from = 0, to = 1) float intensity) {
        this.intensity = intensity;
        notifyPropertyChanged(Event.INTENSITY);
    }

    @Override
    public boolean hasNonDefaults() {
        // Only the choice of overlay counts. A blend mode or intensity set with no overlay still
        // leaves the settings at their defaults.
        return !OverlayAsset.NONE_BACKDROP.equals(overlayAsset);
    }

    @NonNull
    @Override
    protected LayerI createLayer() {
        return new OverlayGlLayer(getSettingsHandler(), this);
    }

    @Nullable
    @Override
    public String getLayerToolId() {
        return null;
    }

    @Override
    public boolean isSingleton() {
        // As a singleton, a copy read from a parcel is replaced in the layer list by the handler's
        // model.
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(overlayAsset, flags);
        // Written as an ordinal, or -1 for null, matching the Parcel constructor.
        dest.writeInt(blendMode == null ? -1 : blendMode.ordinal());
        dest.writeFloat(intensity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * POSITION and PLACEMENT_INVALID are the events of a placed layer; the overlay always covers the
     * whole image and never raises them.
     */
    @StateEvents
    public enum Event {
        STATE_REVERTED,
        BACKDROP,
        BLEND_MODE,
        INTENSITY,
        POSITION,
        PLACEMENT_INVALID,
    }
}
