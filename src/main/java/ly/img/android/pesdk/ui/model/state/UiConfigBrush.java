/*
 * Holds the brush tool's color palette and an optional preselected color. The constructor fills
 * the palette with fifteen ColorItems. getDefaultBrushColor returns the explicit color when one is
 * set; otherwise it takes the first palette entry's color and keeps it, and it throws a
 * RuntimeException if the palette is empty. The palette getter hands out the held list itself, so
 * edits to it affect this configuration.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.brush.R;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * This can be used to configure the brush.
 * Provide brush colors and the default pre selected color.
 */
public class UiConfigBrush extends Settings<UiConfigBrush.Event> implements Parcelable {

    private DataSourceArrayList<ColorItem> colorList = new DataSourceArrayList<>();
    /**
     * Boxed so that null can mean no explicit choice, which stays distinct from any int color,
     * including 0.
     */
    private Integer defaultBrushColor = null;

    /**
     * The constructor
     */
    public UiConfigBrush() {
        super(Event.class);
        // colors
        colorList = new DataSourceArrayList<>();
        // The first entry here is the fallback default color when none is set.
        colorList.add(new ColorItem(R.string.pesdk_common_title_whiteColor, new ColorAsset(0xffFFFFFF)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_grayColor, new ColorAsset(0xff7D7D7D)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_blackColor, new ColorAsset(0xff000000)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_lightBlueColor, new ColorAsset(0xff66CCFF)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_blueColor, new ColorAsset(0xff6686FF)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_purpleColor, new ColorAsset(0xff8666FF)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_orchidColor, new ColorAsset(0xffBD67E3)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_pinkColor, new ColorAsset(0xffFF65CB)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_redColor, new ColorAsset(0xffE75050)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_orangeColor, new ColorAsset(0xffF28855)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_goldColor, new ColorAsset(0xffFECC66)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_yellowColor, new ColorAsset(0xffFFF763)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_oliveColor, new ColorAsset(0xffCBFF65)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_greenColor, new ColorAsset(0xff9CEF96)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_aquamarinColor, new ColorAsset(0xff54FFEA)));
    }


    /**
     * Get the colorList
     *
     * @return {@link DataSourceArrayList} of the {@link ColorItem}'s color.
     */
    public DataSourceArrayList<ColorItem> getBrushColorList() {
        return colorList;
    }

    /**
     * Set the preselected color in brush
     * The color need to be in {@link UiConfigBrush#getBrushColorList()} to be selectable
     *
     * @param color the color to be selected by default
     * @return this
     */
    public UiConfigBrush setDefaultBrushColor(int color) {
        // Stored as given, without checking the palette; once set, it takes precedence over the
        // first-entry fallback.
        this.defaultBrushColor = color;
        return this;
    }

    /**
     * Get the default selected color in this configuration
     *
     * @return the default selected color
     */
    public int getDefaultBrushColor() {
        if (defaultBrushColor != null) return defaultBrushColor;
        // Example: with nothing set and the constructor's palette, the first item is the white
        // ColorAsset 0xffFFFFFF. The method returns that value (-1 as an int) and stores it, so
        // later palette edits no longer change the result.
        if (colorList.size() > 0)
            return (defaultBrushColor = colorList.get(0).getData().getColor());
        else
            throw new RuntimeException("The UiConfigBrush.colorList is empty, please provide at minimum one item or set UiConfigBrush.setDefaultBrushColor(String id)");
    }

    /**
     * Reports no changes regardless of the palette or the default color.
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
        // Typed list: items carry no class name and are rebuilt as ColorItem through its CREATOR.
        dest.writeTypedList(this.colorList);
        // writeValue tags the value's type and also handles null, so an unset default survives the
        // round trip as null.
        dest.writeValue(this.defaultBrushColor);
    }

    protected UiConfigBrush(Parcel in) {
        // The order must match writeToParcel: superclass data, then the colors, then the default
        // color.
        super(in);
        this.colorList = DataSourceArrayList.createTypedDataSourceArrayList(in, ColorItem.CREATOR);
        this.defaultBrushColor = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<UiConfigBrush> CREATOR = new Creator<UiConfigBrush>() {
        @Override
        public UiConfigBrush createFromParcel(Parcel source) {
            return new UiConfigBrush(source);
        }

        @Override
        public UiConfigBrush[] newArray(int size) {
            return new UiConfigBrush[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CONFIG_DIRTY is the only event constant declared for this settings class.
     */
    @StateEvents
    enum Event {
        CONFIG_DIRTY
    }
}
