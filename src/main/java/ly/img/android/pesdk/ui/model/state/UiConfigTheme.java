/*
 * Stores the style resource id that the activities use as their theme, starting at the SDK's
 * default theme. It carries that id through a Parcel as one int written after the superclass
 * state.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.StyleRes;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.R;

/**
 * The class responsible for managing the theme for the activities
 */
@SuppressWarnings("WeakerAccess")
public class UiConfigTheme extends Settings<UiConfigTheme.Event> implements Parcelable {

    /**
     * The field initializer runs before either constructor body, so the Parcel constructor
     * overwrites this default with the stored value.
     */
    @StyleRes
    private int theme = R.style.PESDKMobileUIDefaultTheme;

    /**
     * Default: using "R.style.PESDKMobileUIDefaultTheme"
     */
    public UiConfigTheme() {
        super(Event.class);
    }

    protected UiConfigTheme(Parcel in) {
        super(in);
        theme = in.readInt();
    }

    /**
     * Returns the current theme
     *
     * @return the current theme
     */
    public int getTheme() {
        return theme;
    }

    /**
     * Set the new theme
     *
     * @param theme Pass in a new theme.
     */
    public void setTheme(@StyleRes final int theme) {
        // There is no check here: any int is stored, and getTheme returns it unchanged.
        this.theme = theme;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The int is written after the superclass state, in the same order the Parcel constructor
        // reads it back.
        dest.writeInt(theme);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UiConfigTheme> CREATOR = new Creator<UiConfigTheme>() {
        @Override
        public UiConfigTheme createFromParcel(Parcel in) {
            return new UiConfigTheme(in);
        }

        @Override
        public UiConfigTheme[] newArray(int size) {
            return new UiConfigTheme[size];
        }
    };

    /**
     * Returns false even after setTheme changes the theme.
     */
    @Override
    public boolean hasChanges() {
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    @StateEvents
    enum Event {
        CONFIG_DIRTY,
    }
}
