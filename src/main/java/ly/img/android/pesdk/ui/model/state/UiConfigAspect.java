package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.CropAspectItem;
import ly.img.android.pesdk.ui.panels.item.CropResetItem;
import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem;
import ly.img.android.pesdk.ui.transform.R;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * This can be used to configure the crop aspects.
 * Add your crops to the {@link #aspectList} to take control about the available crop ratios.
 */
public class UiConfigAspect extends Settings<UiConfigAspect.Event> implements Parcelable {

    /**
     * Can become null only through setForceCropMode(null) or by unparcelling a -1 ordinal.
     */
    private ForceCrop forceCropMode = ForceCrop.SHOW_TOOL_WHEN_CROP_UNMATCHED;
    private DataSourceIdItemList<CropAspectItem> aspectList = new DataSourceIdItemList<>();

    /**
     * The constructor
     */
    public UiConfigAspect() {
        super(Event.class);
        // Defaults in display order: reset, free crop, square, then three toggle pairs. Each pair
        // holds a ratio and its inverse.
        aspectList.add(new CropResetItem());
        aspectList.add(new CropAspectItem("imgly_crop_free", R.string.pesdk_transform_button_freeCrop, ImageSource.create(R.drawable.imgly_icon_custom_crop)));
        aspectList.add(new CropAspectItem("imgly_crop_1_1", R.string.pesdk_transform_button_squareCrop));

        aspectList.add(new ToggleAspectItem(
                new CropAspectItem("imgly_crop_16_9"),
                new CropAspectItem("imgly_crop_9_16")));

        aspectList.add(new ToggleAspectItem(
                new CropAspectItem("imgly_crop_4_3"),
                new CropAspectItem("imgly_crop_3_4")));

        aspectList.add(new ToggleAspectItem(
                new CropAspectItem("imgly_crop_3_2"),
                new CropAspectItem("imgly_crop_2_3")));
    }


    /**
     * Add {@link ArrayList} of all crop ratios that you want to use
     *
     * @param listList An {@link ArrayList} of the options items with "or" ({@link ToggleAspectItem}) separated ratios.
     * @return this
     */
    public UiConfigAspect setAspectList(ArrayList<CropAspectItem>... listList) {
        // Clears the list, then appends every given list in turn. With no arguments the aspect
        // list ends up empty.
        aspectList.clear();
        for (ArrayList<CropAspectItem> list : listList) aspectList.addAll(list);
        return this;
    }

    /**
     * Add {@link ForceCrop} mode
     *
     * The default is {@link ForceCrop#SHOW_TOOL_WHEN_CROP_UNMATCHED}.
     *
     * @param mode the {@link ForceCrop} mode to use
     */
    public void setForceCropMode(ForceCrop mode) {
        this.forceCropMode = mode;
    }

    /**
     * @return The current {@link ForceCrop} mode
     */
    public ForceCrop getForceCropMode(){
        return forceCropMode;
    }

    /**
     * Add {@link ArrayList} of all crop ratios that you want to use
     *
     * @param items An {@link ArrayList} of the options items with "or" ({@link ToggleAspectItem}) separated ratios.
     * @return this
     */
    public UiConfigAspect setAspectList(ArrayList<CropAspectItem> items) {
        // Replaces the contents in place, so holders of getAspectList see the change.
        aspectList.set(items);
        return this;
    }

    /**
     * Add all crop ratios that you want to use
     *
     * @param items The options items with "or" ({@link ToggleAspectItem}) separated ratios.
     * @return this
     */
    public UiConfigAspect setAspectList(CropAspectItem... items) {
        aspectList.set(Arrays.asList(items));
        return this;
    }

    /**
     * @return The list of available {@link CropAspectItem}'s
     */
    public DataSourceIdItemList<CropAspectItem> getAspectList() {
        return aspectList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Uses writeList rather than a typed list, so the reading side needs a class loader that
        // can resolve each item's concrete class.
        dest.writeList(this.aspectList);
        // The ordinal is stored, so reordering ForceCrop constants breaks parcels written earlier.
        // -1 encodes null.
        dest.writeInt(this.forceCropMode == null ? -1 : this.forceCropMode.ordinal());
    }

    protected UiConfigAspect(Parcel in) {
        super(in);
        this.aspectList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, CropAspectItem.class.getClassLoader());
        int tmpForceCropMode = in.readInt();
        // An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException.
        this.forceCropMode = tmpForceCropMode == -1 ? null : ForceCrop.values()[tmpForceCropMode];
    }

    public static final Creator<UiConfigAspect> CREATOR = new Creator<UiConfigAspect>() {
        @Override
        public UiConfigAspect createFromParcel(Parcel source) {
            return new UiConfigAspect(source);
        }

        @Override
        public UiConfigAspect[] newArray(int size) {
            return new UiConfigAspect[size];
        }
    };

    @Override
    public boolean hasChanges() {
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @StateEvents
    enum Event {
        CONFIG_DIRTY;
    }

    /**
     * Defines when the crop tool is shown to force a crop.
     */
    public static enum ForceCrop {
        SHOW_TOOL_NEVER,
        SHOW_TOOL_WHEN_CROP_UNMATCHED,
        SHOW_TOOL_ALWAYS,
    }
}
