package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.FrameGlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The frame around the image: which frame, how thick and how opaque. There is one frame per
 * editor; it is drawn by the {@link FrameGlLayer} while these settings are in the layer list.
 */
public class FrameSettings extends LayerListSettings.LayerSettings<FrameSettings.Event> {

    public static final Parcelable.Creator<FrameSettings> CREATOR = new Parcelable.Creator<FrameSettings>() {
        @Override
        public FrameSettings createFromParcel(Parcel in) {
            return new FrameSettings(in);
        }

        @Override
        public FrameSettings[] newArray(int size) {
            return new FrameSettings[size];
        }
    };

    @Settings.RevertibleField
    private FrameAsset frameConfig = FrameAsset.NONE_FRAME;
    @Settings.RevertibleField
    private float frameScale = FrameAsset.NONE_FRAME.getRelativeScale();
    @Settings.RevertibleField
    private float frameOpacity = 1f;

    public FrameSettings() {
        super(Event.class);
    }

    protected FrameSettings(Parcel in) {
        super(in);
        // Fields are read after the superclass in the order writeToParcel writes them: frame,
        // thickness, opacity. Changing one side alone misreads the parcel.
        frameConfig = in.readParcelable(FrameAsset.class.getClassLoader());
        frameScale = in.readFloat();
        frameOpacity = in.readFloat();
    }

    /**
     * @return the frame, {@link FrameAsset#NONE_FRAME} if there is none.
     */
    @NonNull
    public FrameAsset getFrameConfig() {
        return frameConfig;
    }

    /**
     * Sets the frame. Its thickness starts at the {@link FrameAsset#getRelativeScale()} of the frame.
     *
     * @param frameConfig the frame, {@link FrameAsset#NONE_FRAME} for none
     */
    public void setFrameConfig(@NonNull FrameAsset frameConfig) {
        this.frameConfig = frameConfig;
        // Choosing a frame always resets the thickness to that frame's own scale, so any thickness
        // set before is lost.
        this.frameScale = frameConfig.getRelativeScale();
        // The frame is drawn while these settings are in the layer list.
        if (getSettingsHolder() != null && !frameConfig.isNonFrame()) {
            ((LayerListSettings) getStateModel(LayerListSettings.class)).addLayer(this);
        }
        // FRAME_SCALE is sent as well, because the thickness changed together with the frame.
        notifyPropertyChanged(Event.FRAME_CONFIG);
        notifyPropertyChanged(Event.FRAME_SCALE);
    }

    /**
     * @return the thickness of the frame edges, relative to the shorter side of the image.
     */
    public float getFrameScale() {
        return frameScale;
    }

    /**
     * @param frameScale the thickness of the frame edges, relative to the shorter side of the image
     */
    public void setFrameScale(@FloatRange(from = 0, fromInclusive = false, to = 1) float frameScale) {
        this.frameScale = frameScale;
        notifyPropertyChanged(Event.FRAME_SCALE);
    }

    /**
     * @return the opacity of the frame, 0 to 1.
     */
    public float getFrameOpacity() {
        return frameOpacity;
    }

    /**
     * @param frameOpacity the opacity of the frame, 0 to 1
     */
    public void setFrameOpacity(@FloatRange(from = 0, to = 1) float frameOpacity) {
        this.frameOpacity = frameOpacity;
        notifyPropertyChanged(Event.FRAME_OPACITY);
    }

    @Override
    public boolean hasNonDefaults() {
        // Only the choice of frame counts. A thickness or opacity set while there is no frame
        // still leaves the settings at their defaults.
        return !frameConfig.isNonFrame();
    }

    @NonNull
    @Override
    protected LayerI createLayer() {
        return new FrameGlLayer(getSettingsHandler(), this);
    }

    @Nullable
    @Override
    public String getLayerToolId() {
        return null;
    }

    @Override
    public boolean isSingleton() {
        // As a singleton, a copy read from a parcel is replaced in the layer list by the model
        // that the state handler holds.
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order must match the Parcel constructor.
        dest.writeParcelable(frameConfig, flags);
        dest.writeFloat(frameScale);
        dest.writeFloat(frameOpacity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @StateEvents
    public enum Event {
        STATE_REVERTED,
        FRAME_CONFIG,
        FRAME_SCALE,
        FRAME_OPACITY,
    }
}
