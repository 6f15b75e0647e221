/*
 * Holds the text-design layouts and the color palette offered by the text-design tool, with
 * defaults that are resolved lazily, as Parcelable settings. The public constructor fills 16
 * built-in designs and 15 colors, the setters replace either list, and the getters return the live
 * lists. getDefaultLayout and getDefaultTextColor return an explicit value if one was set,
 * otherwise cache the first list entry, and throw when the list is empty. Parcel writing and
 * reading share one fixed field order.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;

import java.util.ArrayList;
import java.util.Arrays;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignColorItem;
import ly.img.android.pesdk.ui.panels.item.TextDesignItem;
import ly.img.android.pesdk.ui.text_design.R;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.DataSourceArrayList;

public class UiConfigTextDesign extends Settings<UiConfigTextDesign.Event> implements Parcelable {
    /**
     * Written to the parcel after the text designs and restored in the same order.
     */
    private DataSourceArrayList<ColorItem> colorList;
    /**
     * Designs keyed by a string id. The first entry supplies the default layout id.
     */
    private DataSourceIdItemList<TextDesignItem> textDesignList;


    /**
     * Null until setDefaultTextColor is called or getDefaultTextColor caches the first palette
     * color. It is boxed so that null can be parceled with writeValue.
     */
    @ColorInt
    private Integer defaultTextColor;
    /**
     * Null means no layout has been chosen, and getDefaultLayout then takes the first design's id.
     * Passing null to setDefaultLayoutId returns to that lazy choice.
     */
    private String defaultLayoutId;

    /**
     * Default: giving a list of text designs and colors
     */
    public UiConfigTextDesign() {
        super(Event.class);
        textDesignList = new DataSourceIdItemList<>();
        colorList = new DataSourceArrayList<>();
        defaultTextColor = null;
        defaultLayoutId = null;

        // Sixteen designs, each pairing a string id with a title resource and an icon drawable.
        // Order matters: the first id becomes the default layout when none was set.
        textDesignList.add(new TextDesignItem("imgly_text_design_blocks", R.string.pesdk_textDesign_asset_blocks, ImageSource.create(R.drawable.imgly_icon_text_design_blocks)));
        textDesignList.add(new TextDesignItem("imgly_text_design_rotated", R.string.pesdk_textDesign_asset_rotated, ImageSource.create(R.drawable.imgly_icon_text_design_rotated)));
        textDesignList.add(new TextDesignItem("imgly_text_design_blocks_light", R.string.pesdk_textDesign_asset_blocksLight, ImageSource.create(R.drawable.imgly_icon_text_design_blocks_light)));
        textDesignList.add(new TextDesignItem("imgly_text_design_equal_width", R.string.pesdk_textDesign_asset_equalWidth, ImageSource.create(R.drawable.imgly_icon_text_design_equal_width)));
        textDesignList.add(new TextDesignItem("imgly_text_design_masked", R.string.pesdk_textDesign_asset_masked, ImageSource.create(R.drawable.imgly_icon_text_design_masked)));
        textDesignList.add(new TextDesignItem("imgly_text_design_celebrate", R.string.pesdk_textDesign_asset_celebrate, ImageSource.create(R.drawable.imgly_icon_text_design_celebrate)));
        textDesignList.add(new TextDesignItem("imgly_text_design_sunshine", R.string.pesdk_textDesign_asset_sunshine, ImageSource.create(R.drawable.imgly_icon_text_design_sunshine)));
        textDesignList.add(new TextDesignItem("imgly_text_design_masked_badge", R.string.pesdk_textDesign_asset_maskedBadge, ImageSource.create(R.drawable.imgly_icon_text_design_masked_badge)));
        textDesignList.add(new TextDesignItem("imgly_text_design_blocks_condensed", R.string.pesdk_textDesign_asset_blocksCondensed, ImageSource.create(R.drawable.imgly_icon_text_design_blocks_condensed)));
        textDesignList.add(new TextDesignItem("imgly_text_design_celebrate_simple", R.string.pesdk_textDesign_asset_celebrateSimple, ImageSource.create(R.drawable.imgly_icon_text_design_celebrate_simple)));
        textDesignList.add(new TextDesignItem("imgly_text_design_equal_width_fat", R.string.pesdk_textDesign_asset_equalWidthFat, ImageSource.create(R.drawable.imgly_icon_text_design_equal_width_fat)));
        textDesignList.add(new TextDesignItem("imgly_text_design_watercolor", R.string.pesdk_textDesign_asset_watercolor, ImageSource.create(R.drawable.imgly_icon_text_design_watercolor)));
        textDesignList.add(new TextDesignItem("imgly_text_design_particles", R.string.pesdk_textDesign_asset_particles, ImageSource.create(R.drawable.imgly_icon_text_design_particles)));
        textDesignList.add(new TextDesignItem("imgly_text_design_masked_speech_bubble", R.string.pesdk_textDesign_asset_maskedSpeechBubble, ImageSource.create(R.drawable.imgly_icon_text_design_masked_speech_bubble)));
        textDesignList.add(new TextDesignItem("imgly_text_design_masked_speech_bubble_comic", R.string.pesdk_textDesign_asset_maskedSpeechBubbleComic, ImageSource.create(R.drawable.imgly_icon_text_design_masked_speech_bubble_comic)));
        textDesignList.add(new TextDesignItem("imgly_text_design_multiline", R.string.pesdk_textDesign_asset_multiline, ImageSource.create(R.drawable.imgly_icon_text_design_multiline)));

        // Fifteen entries of the TextDesignColorItem subtype, held in a ColorItem list. That
        // subtype is why the colors are parceled with writeList rather than a typed write.
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_whiteColor, new ColorAsset(0xFFFFFFFF)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_grayColor, new ColorAsset(0xFF7D7D7D)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_blackColor, new ColorAsset(0xFF000000)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_lightBlueColor, new ColorAsset(0xFF66CCFF)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_blueColor, new ColorAsset(0xFF6686FF)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_purpleColor, new ColorAsset(0xFF8666FF)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_orchidColor, new ColorAsset(0xFFBD67E3)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_pinkColor, new ColorAsset(0xFFFF65CB)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_redColor, new ColorAsset(0xFFE75050)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_orangeColor, new ColorAsset(0xFFF28855)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_goldColor, new ColorAsset(0xFFFECC66)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_yellowColor, new ColorAsset(0xFFFFF763)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_oliveColor, new ColorAsset(0xFFCBFF65)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_greenColor, new ColorAsset(0xFF9CEF96)));
        colorList.add(new TextDesignColorItem(R.string.pesdk_common_title_aquamarinColor, new ColorAsset(0xFF54FFEA)));

    }

    /**
     * The read order must match writeToParcel: superclass, designs, colours, colour, then layout id.
     */
    protected UiConfigTextDesign(Parcel in) {
        super(in);
        // A fresh list is created and filled with the colours stored in the parcel.
        colorList = new DataSourceArrayList<>();
        // The designs are read with TextDesignItem.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        textDesignList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, TextDesignItem.CREATOR);
        // readList reads each element using the class name stored with it, loaded through
        // ColorItem's class loader, so TextDesignColorItem entries come back as that type.
        in.readList(colorList, ColorItem.class.getClassLoader());
        // A null written for an unset color is read back as null, which keeps lazy resolution
        // working after restore.
        defaultTextColor = (Integer) in.readValue(Integer.class.getClassLoader());
        defaultLayoutId = in.readString();
    }


    public UiConfigTextDesign setDefaultTextColor(int color) {
        defaultTextColor = color;
        return this;
    }

    /**
     * Example: with the constructor palette and no color set, the first call returns the first
     * palette color and stores it. Later palette changes leave the stored value unchanged.
     */
    public int getDefaultTextColor() {
        if (defaultTextColor != null) {
            return defaultTextColor;
        }

        if (colorList.size() > 0) {
            return defaultTextColor = colorList.get(0).getData().getColor();
        } else {
            // The message names textColorList, after the getter; the list actually checked is
            // colorList.
            throw new RuntimeException("The UiConfigTextDesign.textColorList is empty, " +
                    "please provide at minimum one item or" +
                    " set UiConfigTextDesign.setDefaultTextColor(int color)");
        }
    }

    public UiConfigTextDesign setDefaultLayoutId(String layoutName) {
        defaultLayoutId = layoutName;
        return this;
    }

    /**
     * Same lazy rule as the color. With the constructor list, this resolves to
     * "imgly_text_design_blocks".
     */
    public String getDefaultLayout() {
        if (defaultLayoutId != null) {
            return defaultLayoutId;
        }

        if (textDesignList.size() > 0) {
            return defaultLayoutId = textDesignList.get(0).getId();
        } else {
            throw new RuntimeException("The UiConfigTextDesign.textDesignList is empty, " +
                    "please provide at minimum one item or" +
                    " set UiConfigTextDesign.setDefaultLayoutId((String id)");
        }
    }


    public DataSourceArrayList<ColorItem> getTextColorList() {
        return colorList;
    }

    /**
     * The field keeps the same list object, so a list obtained earlier from getTextColorList is
     * the one changed here. Unlike the UiConfigText setters, these return void and cannot be
     * chained.
     */
    public void setTextColorList(ArrayList<ColorItem> colorAssets) {
        colorList.set(colorAssets);
    }

    public void setTextColorList(ColorItem... colorAssets) {
        colorList.set(Arrays.asList(colorAssets));
    }

    public DataSourceIdItemList<TextDesignItem> getTextDesignList() {
        return textDesignList;
    }

    /**
     * The field keeps the same list object, so lists returned earlier by getTextDesignList reflect
     * the replacement.
     */
    public void setTextDesignList(ArrayList<TextDesignItem> fontAssets) {
        textDesignList.set(fontAssets);
    }

    public void setTextDesignList(TextDesignItem... fontAssets) {
        textDesignList.set(Arrays.asList(fontAssets));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order here must match the reads in the Parcel constructor.
        dest.writeTypedList(textDesignList);
        // writeList stores each element's class name with its data, which readList needs in order
        // to rebuild subclass instances.
        dest.writeList(colorList);
        dest.writeValue(defaultTextColor);
        dest.writeString(defaultLayoutId);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UiConfigTextDesign> CREATOR = new Creator<UiConfigTextDesign>() {
        @Override
        public UiConfigTextDesign createFromParcel(Parcel in) {
            return new UiConfigTextDesign(in);
        }

        @Override
        public UiConfigTextDesign[] newArray(int size) {
            return new UiConfigTextDesign[size];
        }
    };

    /**
     * Returns false whatever edits were made to the lists or defaults.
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
