/*
 * Holds the focus options the UI offers as a parcelable settings object. The public constructor
 * seeds five FocusOption entries, and the parcel constructor restores the saved list instead.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.FocusOption;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class UiConfigFocus extends Settings<UiConfigFocus.Event> implements Parcelable {
    @SuppressWarnings("WeakerAccess")
    @StateEvents
    enum Event {
        CONFIG_DIRTY
    }

    private DataSourceArrayList<FocusOption> optionList = new DataSourceArrayList<>();

    public UiConfigFocus() {
        super(Event.class);
        // focus mode ids
        this.optionList.add(new FocusOption(0));
        this.optionList.add(new FocusOption(1));
        this.optionList.add(new FocusOption(2));
        this.optionList.add(new FocusOption(3));
        this.optionList.add(new FocusOption(4));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The option list is written after the base state, and the parcel constructor reads it
        // back in that same order.
        dest.writeTypedList(this.optionList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The seeding in the public constructor does not run here, so the list comes only from the
     * parcel, with no default entries added.
     */
    protected UiConfigFocus(Parcel in) {
        super(in);
        this.optionList = DataSourceArrayList.createTypedDataSourceArrayList(in, FocusOption.CREATOR);
    }

    public static final Creator<UiConfigFocus> CREATOR = new Creator<UiConfigFocus>() {
        @Override
        public UiConfigFocus createFromParcel(Parcel source) {
            return new UiConfigFocus(source);
        }

        @Override
        public UiConfigFocus[] newArray(int size) {
            return new UiConfigFocus[size];
        }
    };

    @Override
    public boolean hasChanges() {
        // Always reports no changes and no non-default values, whatever the option list holds.
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }
}
