package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.FilterItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * UI configuration for the filter tool: holds the filter items the filter panel offers, kept in an
 * id-indexed list.
 */
public class UiConfigFilter extends Settings<UiConfigFilter.Event> implements Parcelable {

    private DataSourceIdItemList<FilterItem> filterList = new DataSourceIdItemList<>();

    @SuppressWarnings("WeakerAccess")
    @StateEvents
    enum Event {
        CONFIG_DIRTY
    }

    public UiConfigFilter() {
        super(Event.class);
    }

    /**
     * Gives a list of all filters, it a Id map to this list.
     * <strong>And DON'T modify the given list with setFilterList. Be smart! create a new out of the modified once.</strong>
     *
     * @param filterList the filter defined to use
     */
    public void setFilterList(FilterItem... filterList) {
        // Replaces the whole list content in one call. The varargs array is wrapped as a
        // fixed-size view, so the items themselves are not copied.
        this.filterList.set(Arrays.asList(filterList));
    }

    /**
     * Gives a list of all filters, it a Id map to this list.
     * <strong>And DON'T modify the given list with setFilterList. Be smart! create a new out of the modified once.</strong>
     *
     * @param filterLists the filter defined to use
     */
    public void setFilterList(ArrayList<FilterItem>... filterLists) {
        // Clears first so the result holds only the given groups, flattened in argument order.
        // Passing no lists leaves the filter list empty.
        this.filterList.clear();
        for (ArrayList<FilterItem> categoryItem : filterLists) {
            // Items are appended group after group, so a duplicated item appears as often as it is
            // passed.
            this.filterList.addAll(categoryItem);
        }
    }

    /**
     * Gives a list of all filters, it a Id map to this list.
     * <strong>And DON'T modify the given list with setFilterList. Be smart! create a new out of the modified once.</strong>
     *
     * @param filterList the filter defined to use
     */
    public void setFilterList(ArrayList<FilterItem> filterList) {
        this.filterList.set(filterList);
    }


    /**
     * Returns a list of all available filters that will be shown in the ui.
     */
    public DataSourceIdItemList<FilterItem> getFilterList() {
        // Returns the live list, not a copy; changes made through it affect this configuration
        // directly.
        return this.filterList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writing order must match the reading order in the parcel constructor: superclass state
        // first, then the filter list.
        dest.writeTypedList(this.filterList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UiConfigFilter(Parcel in) {
        super(in);
        // Reads the list back in the same position it was written, after the superclass state.
        this.filterList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, FilterItem.CREATOR);
    }

    public static final Creator<UiConfigFilter> CREATOR = new Creator<UiConfigFilter>() {
        @Override
        public UiConfigFilter createFromParcel(Parcel source) {
            return new UiConfigFilter(source);
        }

        @Override
        public UiConfigFilter[] newArray(int size) {
            return new UiConfigFilter[size];
        }
    };

    @Override
    public boolean hasChanges() {
        // Always reports no changes, so this configuration never counts as edited state.
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

}
