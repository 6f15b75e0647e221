package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;
import ly.img.android.pesdk.ui.sticker.R;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * UI configuration for stickers: the sticker categories and the colors offered for tinting
 * stickers.
 */
public class UiConfigSticker extends Settings<UiConfigSticker.Event> implements Parcelable {
    @SuppressWarnings("WeakerAccess")
    @StateEvents
    enum Event {
    }

    /**
     * The categories are id-indexed, so getStickerList can look up a category by its id.
     */
    private DataSourceIdItemList<StickerCategoryItem> stickerLists = new DataSourceIdItemList<>();
    private DataSourceArrayList<ColorItem> stickerColorList = new DataSourceArrayList<>();


    public UiConfigSticker() {
        super(Event.class);

        //Transparent
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_transparentColor, new ColorAsset(0x00000000)));
        //White
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_whiteColor, new ColorAsset(0xffffffff)));
        //Gray #7D7D7D
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_grayColor, new ColorAsset(0xff7d7d7d)));
        //Black
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_blackColor, new ColorAsset(0xff000000)));
        //Light blue #66CCFF
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_lightBlueColor, new ColorAsset(0xff66ccff)));
        //Blue #6686FF
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_blueColor, new ColorAsset(0xff6686ff)));
        //Purple #8666FF
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_purpleColor, new ColorAsset(0xff8666ff)));
        //Orchid #BD67E3
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_orchidColor, new ColorAsset(0xffbd67e3)));
        //Pink #FF65CB
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_pinkColor, new ColorAsset(0xffff65cb)));
        //Red #E75050
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_redColor, new ColorAsset(0xffe75050)));
        //Orange #F28855
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_orangeColor, new ColorAsset(0xfff28855)));
        //Gold #FECC66
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_goldColor, new ColorAsset(0xfffecc66)));
        //Yellow #FFF763
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_yellowColor, new ColorAsset(0xfffff763)));
        //Olive #CBFF65
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_oliveColor, new ColorAsset(0xffcbff65)));
        //Green #9CEF96
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_greenColor, new ColorAsset(0xff9cef96)));
        //Aquamarin #54FFEA
        stickerColorList.add(new ColorItem(R.string.pesdk_common_title_aquamarinColor, new ColorAsset(0xff54ffea)));
    }


    protected UiConfigSticker(Parcel in) {
        super(in);
        // Categories are read before colors, in the same order writeToParcel writes them.
        this.stickerLists = DataSourceIdItemList.createTypedDataSourceIdItemList(in, StickerCategoryItem.CREATOR);
        this.stickerColorList = DataSourceArrayList.createTypedDataSourceArrayList(in, ColorItem.CREATOR);
    }

    /**
     * Gives a list of all categories, it a Id map to this list.
     * <strong>And DON'T modify the given list with setStickerLists. Be smart! create a new out of the modified once.</strong>
     *
     * @param stickerLists the categories defined to use
     */
    public void setStickerLists(StickerCategoryItem... stickerLists) {
        // Replaces the category content; the array is wrapped as a list view without copying the
        // items.
        this.stickerLists.set(Arrays.asList(stickerLists));
    }

    /**
     * Gives a list of all categories, it a Id map to this list.
     * <strong>And DON'T modify the given list with setStickerLists. Be smart! create a new out of the modified once.</strong>
     *
     * @param stickerLists the categories defined to use
     */
    public void setStickerLists(ArrayList<StickerCategoryItem> stickerLists) {
        this.stickerLists.set(stickerLists);
    }


    /**
     * Returns a list of all available Sticker that will be shown in the ui.
     */
    public DataSourceIdItemList<StickerCategoryItem> getStickerLists() {
        // Returns the live category list, so edits change this configuration.
        return this.stickerLists;
    }

    /**
     * Returns the sticker category with the given id.
     *
     * @param name the id of the category
     */
    public StickerCategoryItem getStickerList(String name) {
        // Looks up the category by id in the id-indexed list; with no match, the result is
        // whatever findById gives.
        return this.stickerLists.findById(name);
    }

    public DataSourceArrayList<ColorItem> getStickerColorList() {
        // Returns the live color list, not a copy.
        return stickerColorList;
    }

    /**
     * Define the colors for sticker drawing.
     *
     * @param stickerColorList the colors to set
     */
    public void setStickerColorList(ColorItem... stickerColorList) {
        // Replaces the colors with the given ones, in the given order.
        this.stickerColorList.set(Arrays.asList(stickerColorList));
    }

    /**
     * Define the colors for sticker drawing.
     *
     * @param stickerColorList the colors to set
     */
    public void setStickerColorList(ArrayList<ColorItem> stickerColorList) {
        this.stickerColorList.set(stickerColorList);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writing order must match the parcel constructor: superclass state, categories, then
        // colors.
        dest.writeTypedList(this.stickerLists);
        dest.writeTypedList(this.stickerColorList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UiConfigSticker> CREATOR = new Creator<UiConfigSticker>() {
        @Override
        public UiConfigSticker createFromParcel(Parcel source) {
            return new UiConfigSticker(source);
        }

        @Override
        public UiConfigSticker[] newArray(int size) {
            return new UiConfigSticker[size];
        }
    };

    @Override
    public boolean hasChanges() {
        // Always false, so sticker UI configuration never counts as a user change.
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }

}
