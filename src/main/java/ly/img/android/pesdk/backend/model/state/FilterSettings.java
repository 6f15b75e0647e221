package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The filter of the image and its intensity.
 */
public class FilterSettings extends Settings<FilterSettings.Event> {

    public static final Parcelable.Creator<FilterSettings> CREATOR = new Parcelable.Creator<FilterSettings>() {
        @Override
        public FilterSettings createFromParcel(Parcel in) {
            return new FilterSettings(in);
        }

        @Override
        public FilterSettings[] newArray(int size) {
            return new FilterSettings[size];
        }
    };

    /**
     * The default is no filter at full intensity.
     */
    @Settings.RevertibleField
    private FilterAsset filter = FilterAsset.NONE_FILER;
    @Settings.RevertibleField
    private float intensity = 1f;

    public FilterSettings() {
        super(Event.class);
    }

    protected FilterSettings(Parcel in) {
        super(in);
        // The class loader of FilterAsset lets the parcel find the class of the stored asset.
        filter = in.readParcelable(FilterAsset.class.getClassLoader());
        intensity = in.readFloat();
    }

    /**
     * @return the filter, {@link FilterAsset#NONE_FILER} if there is none.
     */
    @NonNull
    public FilterAsset getFilter() {
        return filter;
    }

    /**
     * Sets the filter; the intensity stays as it is.
     *
     * @param filter the filter, {@link FilterAsset#NONE_FILER} for none
     */
    public void setFilter(@NonNull FilterAsset filter) {
        // The intensity is kept across filters, so a new filter starts at the last intensity.
        this.filter = filter;
        notifyPropertyChanged(Event.FILTER);
    }

    /**
     * @return the intensity of the filter, 0 to 1. It counts only for filters with an intensity
     * ({@link FilterAsset#hasIntensityConfig()}).
     */
    public float getIntensity() {
        return intensity;
    }

    /**
     * @param intensity the intensity of the filter, 0 to 1
     */
    public void setIntensity(@FloatRange(from = 0, to = 1) float intensity) {
        this.intensity = intensity;
        notifyPropertyChanged(Event.INTENSITY);
    }

    @Override
    public boolean hasNonDefaults() {
        // Only the filter counts. An intensity changed under the default filter is still a default
        // state. Calling equals on the constant also works when filter is null.
        return !FilterAsset.NONE_FILER.equals(filter);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must follow the reading order of the parcel constructor: filter, then intensity.
        dest.writeParcelable(filter, flags);
        dest.writeFloat(intensity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @StateEvents
    public enum Event {
        STATE_REVERTED,
        FILTER,
        INTENSITY,
    }
}
