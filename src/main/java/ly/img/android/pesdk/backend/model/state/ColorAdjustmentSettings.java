package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The colour adjustments of the image. Every change raises the event of its value and then
 * PREVIEW_DIRTY.
 */
public class ColorAdjustmentSettings extends Settings<ColorAdjustmentSettings.Event> {

    /**
     * Rebuilds the settings from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<ColorAdjustmentSettings> CREATOR = new Parcelable.Creator<ColorAdjustmentSettings>() {
        @Override
        public ColorAdjustmentSettings createFromParcel(Parcel in) {
            return new ColorAdjustmentSettings(in);
        }

        @Override
        public ColorAdjustmentSettings[] newArray(int size) {
            return new ColorAdjustmentSettings[size];
        }
    };

    /**
     * Every field defaults to 0 except gamma. hasNonDefaults compares against these same values,
     * so a changed default must also change there.
     */
    @Settings.RevertibleField
    private float temperature = 0f;
    @Settings.RevertibleField
    private float saturation = 0f;
    @Settings.RevertibleField
    private float brightness = 0f;
    @Settings.RevertibleField
    private float highlight = 0f;
    @Settings.RevertibleField
    private float contrast = 0f;
    @Settings.RevertibleField
    private float exposure = 0f;
    @Settings.RevertibleField
    private float clarity = 0f;
    @Settings.RevertibleField
    private float shadow = 0f;
    @Settings.RevertibleField
    private float blacks = 0f;
    @Settings.RevertibleField
    private float whites = 0f;
    /**
     * Gamma is neutral at 1, not 0, because it acts as a factor rather than an offset.
     */
    @Settings.RevertibleField
    private float gamma = 1f;

    public ColorAdjustmentSettings() {
        super(Event.class);
    }

    /**
     * Reading order must match writeToParcel.
     */
    protected ColorAdjustmentSettings(Parcel in) {
        // The base class reads first because writeToParcel writes it first.
        super(in);
        // These eleven floats follow the exact order of writeToParcel. A new field must be added
        // at the same position in both places.
        temperature = in.readFloat();
        saturation = in.readFloat();
        brightness = in.readFloat();
        highlight = in.readFloat();
        contrast = in.readFloat();
        exposure = in.readFloat();
        clarity = in.readFloat();
        shadow = in.readFloat();
        blacks = in.readFloat();
        whites = in.readFloat();
        gamma = in.readFloat();
    }

    /**
     * @return the colour temperature, -1 (blue) to 1 (orange), 0 is neutral.
     */
    public float getTemperature() {
        return temperature;
    }

    /**
     * @param temperature the colour temperature, -1 (blue) to 1 (orange), 0 is neutral
     */
    public void setTemperature(float temperature) {
        this.temperature = temperature;
        notifyPropertyChanged(Event.TEMPERATURE);
        // PREVIEW_DIRTY always comes after the value event. Listeners of the value event therefore
        // see the new value before the preview is asked to render.
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the saturation change, -1 (grey) to 1, 0 is none.
     */
    public float getSaturation() {
        return saturation;
    }

    /**
     * @param saturation the saturation change, -1 (grey) to 1, 0 is none
     */
    public void setSaturation(float saturation) {
        this.saturation = saturation;
        notifyPropertyChanged(Event.SATURATION);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the brightness change, -1 to 1, 0 is none.
     */
    public float getBrightness() {
        return brightness;
    }

    /**
     * @param brightness the brightness change, -1 to 1, 0 is none
     */
    public void setBrightness(float brightness) {
        this.brightness = brightness;
        notifyPropertyChanged(Event.BRIGHTNESS);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the change of the highlights, -1 to 1, 0 is none.
     */
    public float getHighlight() {
        return highlight;
    }

    /**
     * @param highlight the change of the highlights, -1 to 1, 0 is none
     */
    public void setHighlight(float highlight) {
        this.highlight = highlight;
        notifyPropertyChanged(Event.HIGHLIGHT);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the contrast change, -1 to 1, 0 is none.
     */
    public float getContrast() {
        return contrast;
    }

    /**
     * @param contrast the contrast change, -1 to 1, 0 is none
     */
    public void setContrast(float contrast) {
        this.contrast = contrast;
        notifyPropertyChanged(Event.CONTRAST);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the exposure change, -1 to 1, 0 is none.
     */
    public float getExposure() {
        return exposure;
    }

    /**
     * @param exposure the exposure change, -1 to 1, 0 is none
     */
    public void setExposure(float exposure) {
        this.exposure = exposure;
        notifyPropertyChanged(Event.EXPOSURE);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the clarity, -1 to 1, 0 is none.
     */
    public float getClarity() {
        return clarity;
    }

    /**
     * @param clarity the clarity, -1 to 1, 0 is none
     */
    public void setClarity(float clarity) {
        this.clarity = clarity;
        notifyPropertyChanged(Event.CLARITY);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the change of the shadows, -1 to 1, 0 is none.
     */
    public float getShadow() {
        return shadow;
    }

    /**
     * @param shadow the change of the shadows, -1 to 1, 0 is none
     */
    public void setShadow(float shadow) {
        this.shadow = shadow;
        notifyPropertyChanged(Event.SHADOW);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the change of the blacks, -1 to 1, 0 is none.
     */
    public float getBlacks() {
        return blacks;
    }

    /**
     * @param blacks the change of the blacks, -1 to 1, 0 is none
     */
    public void setBlacks(float blacks) {
        this.blacks = blacks;
        notifyPropertyChanged(Event.BLACKS);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the change of the whites, -1 to 1, 0 is none.
     */
    public float getWhites() {
        return whites;
    }

    /**
     * @param whites the change of the whites, -1 to 1, 0 is none
     */
    public void setWhites(float whites) {
        this.whites = whites;
        notifyPropertyChanged(Event.WHITES);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    /**
     * @return the gamma, above 0, 1 is none.
     */
    public float getGamma() {
        return gamma;
    }

    /**
     * @param gamma the gamma, above 0, 1 is none
     */
    public void setGamma(float gamma) {
        this.gamma = gamma;
        notifyPropertyChanged(Event.GAMMA);
        notifyPropertyChanged(Event.PREVIEW_DIRTY);
    }

    @Override
    public boolean hasNonDefaults() {
        // These are exact float comparisons. A slider that stops at 0.0001 counts as a change,
        // while -0f equals 0f and counts as the default.
        return temperature != 0f
                || saturation != 0f
                || brightness != 0f
                || highlight != 0f
                || contrast != 0f
                || exposure != 0f
                || clarity != 0f
                || shadow != 0f
                || blacks != 0f
                || whites != 0f
                || gamma != 1f;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class must be written first to match the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeFloat(temperature);
        dest.writeFloat(saturation);
        dest.writeFloat(brightness);
        dest.writeFloat(highlight);
        dest.writeFloat(contrast);
        dest.writeFloat(exposure);
        dest.writeFloat(clarity);
        dest.writeFloat(shadow);
        dest.writeFloat(blacks);
        dest.writeFloat(whites);
        // Gamma is last in the parcel.
        dest.writeFloat(gamma);
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the parcel.
        return 0;
    }

    @StateEvents
    public enum Event {
        STATE_REVERTED,
        PREVIEW_DIRTY,
        TEMPERATURE,
        SATURATION,
        BRIGHTNESS,
        HIGHLIGHT,
        CONTRAST,
        EXPOSURE,
        CLARITY,
        SHADOW,
        BLACKS,
        WHITES,
        GAMMA,
    }
}
