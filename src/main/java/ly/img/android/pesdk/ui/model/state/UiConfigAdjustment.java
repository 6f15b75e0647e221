/*
 * Holds the adjustment tool's configuration as two lists. The adjust-options list is filled by the
 * constructor with a default set of twelve entries. The quick-options list holds a space filler
 * followed by undo and redo entries. Getters return the held lists, and the setters feed new items
 * into those same lists. Both lists travel with the Settings data when the object is written to a
 * Parcel and are rebuilt through CREATOR.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.adjustment.R;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * This can be used to configure the adjustment tool.
 * Provide quick options and {@link ly.img.android.pesdk.ui.panels.item.AdjustOption}'s.
 */
public class UiConfigAdjustment extends Settings<UiConfigAdjustment.Event> implements Parcelable {

    /**
     * Adjust options in the order they are added; each AdjustOption gets a numeric id, a title
     * resource and an icon.
     */
    private DataSourceArrayList<AdjustOption> optionList;
    /**
     * Typed as the base OptionItem so that one list can mix SpaceFillItem and HistoryOption
     * entries.
     */
    private DataSourceArrayList<OptionItem> quickOptionList;

    /**
     * The constructor
     */
    public UiConfigAdjustment() {
        // Settings receives the Event enum class, whose single constant is CONFIG_DIRTY.
        super(Event.class);
        optionList = new DataSourceArrayList<>();

        // the first argument is the id of the adjustment option
        optionList.add(
                new AdjustOption(14, R.string.pesdk_adjustments_button_reset, ImageSource.create(R.drawable.imgly_icon_reset)));

        // Ids do not follow list order: reset is first with 14 and brightness is second with 7, so
        // an option's position and its id differ.
        optionList.add(
                new AdjustOption(7, R.string.pesdk_adjustments_button_brightnessTool, ImageSource.create(R.drawable.imgly_icon_option_brightness)));

        optionList.add(
                new AdjustOption(5, R.string.pesdk_adjustments_button_contrastTool, ImageSource.create(R.drawable.imgly_icon_option_contrast)));

        optionList.add(
                new AdjustOption(6, R.string.pesdk_adjustments_button_saturationTool, ImageSource.create(R.drawable.imgly_icon_option_saturation)));

        optionList.add(
                new AdjustOption(4, R.string.pesdk_adjustments_button_clarityTool, ImageSource.create(R.drawable.imgly_icon_option_clarity)));

        optionList.add(
                new AdjustOption(11, R.string.pesdk_adjustments_button_shadowTool, ImageSource.create(R.drawable.imgly_icon_option_shadow)));

        optionList.add(
                new AdjustOption(9, R.string.pesdk_adjustments_button_highlightTool, ImageSource.create(R.drawable.imgly_icon_option_highlight)));

        optionList.add(
                new AdjustOption(10, R.string.pesdk_adjustments_button_exposureTool, ImageSource.create(R.drawable.imgly_icon_option_exposure)));

        optionList.add(
                new AdjustOption(3, R.string.pesdk_adjustments_button_gammaTool, ImageSource.create(R.drawable.imgly_icon_option_gamma)));

        optionList.add(
                new AdjustOption(12, R.string.pesdk_adjustments_button_blacksTool, ImageSource.create(R.drawable.imgly_icon_option_blacks)));

        optionList.add(
                new AdjustOption(13, R.string.pesdk_adjustments_button_whitesTool, ImageSource.create(R.drawable.imgly_icon_option_whites)));

        optionList.add(
                new AdjustOption(8, R.string.pesdk_adjustments_button_temperatureTool, ImageSource.create(R.drawable.imgly_icon_option_tempature)));

        // Built after the option list; its three entries are a space filler followed by the two
        // history buttons.
        quickOptionList = new DataSourceArrayList<>();

        // undo (0) and redo (1)
        quickOptionList.add(
                new SpaceFillItem(1));
        quickOptionList.add(
                new HistoryOption(0, R.drawable.imgly_icon_undo, false));
        quickOptionList.add(
                new HistoryOption(1, R.drawable.imgly_icon_redo, false));
    }

    /**
     * Get the quick option list
     *
     * @return The quick options DataSourceArrayList
     */
    public DataSourceArrayList<OptionItem> getQuickOptionList() {
        return quickOptionList;
    }

    /**
     * Configure the quick options list
     *
     * @param quickItems All quick option items
     */
    public void setQuickOptionList(ArrayList<OptionItem> quickItems) {
        // Hands the items to the existing list's set method instead of replacing the field, so a
        // list obtained from getQuickOptionList stays the one this object holds.
        this.quickOptionList.set(quickItems);
    }

    /**
     * Configure the quick options list
     *
     * @param actions All Actions to be selectable
     */
    public void setQuickOptionList(OptionItem... actions) {
        // Arrays.asList wraps the varargs array as a fixed-size List before it is passed to set;
        // calling with no arguments passes an empty list.
        this.quickOptionList.set(Arrays.asList(actions));
    }

    /**
     * Get the options list
     *
     * @return the option DataSourceArrayList
     */
    public DataSourceArrayList<AdjustOption> getOptionList() {
        return optionList;
    }

    /**
     * Configure the options listing
     *
     * @param filters All adjust options to be selectable
     */
    public void setOptionList(ArrayList<AdjustOption> filters) {
        this.optionList.set(filters);
    }

    /**
     * Configure the options listing
     *
     * @param filters All adjust options to be selectable
     */
    public void setOptionList(AdjustOption... filters) {
        this.optionList.set(Arrays.asList(filters));
    }

    /**
     * This method and hasNonDefaults return false whatever the lists hold, so neither setter
     * changes what they report.
     */
    @Override
    public boolean hasChanges() {
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores no class names, which works because every entry is read back as an
        // AdjustOption through its CREATOR.
        dest.writeTypedList(this.optionList);
        // writeList writes each item together with its class name, so the mixed OptionItem
        // subclasses can be rebuilt; the read order must match this write order.
        dest.writeList(this.quickOptionList);
    }

    protected UiConfigAdjustment(Parcel in) {
        super(in);
        // Reads superclass data first and then the two lists, mirroring writeToParcel; swapping
        // either step would misread the parcel.
        this.optionList = DataSourceArrayList.createTypedDataSourceArrayList(in, AdjustOption.CREATOR);
        // Quick options are read back with their own item classes.
        this.quickOptionList = new DataSourceArrayList<>();
        // OptionItem's class loader is used to resolve the item classes named in the parcel.
        in.readList(this.quickOptionList, OptionItem.class.getClassLoader());
    }

    public static final Creator<UiConfigAdjustment> CREATOR = new Creator<UiConfigAdjustment>() {
        @Override
        public UiConfigAdjustment createFromParcel(Parcel source) {
            return new UiConfigAdjustment(source);
        }

        @Override
        public UiConfigAdjustment[] newArray(int size) {
            return new UiConfigAdjustment[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @StateEvents
    enum Event {
        CONFIG_DIRTY;
    }
}
