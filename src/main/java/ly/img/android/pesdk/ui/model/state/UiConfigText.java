/*
 * Holds the font and color choices offered by the text tool, plus defaults that are resolved
 * lazily, as Parcelable settings. Fonts go into fontList, and a listener rebuilds the preview list
 * bigFontList from it after each reported change, so callers set fonts only through fontList and
 * read previews through getFontPreviewList. The public constructor fills a fixed color palette,
 * and the background list is that palette preceded by a transparent entry. Each default getter
 * returns an explicit value if one was set, otherwise caches the first entry of its list, and
 * throws when that list is empty. Parcel writing and reading follow one fixed field order.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * Contains the list of Fonts and colors for TextTool
 */
@SuppressWarnings("WeakerAccess")
public class UiConfigText extends Settings<UiConfigText.Event> implements Parcelable {

    /**
     * Source list for fonts: every change it reports triggers a full rebuild of bigFontList
     * through the listener added in registerFontListSync.
     */
    private DataSourceIdItemList<FontItem> fontList;
    /**
     * Derived list holding one FontPreviewItem per FontItem, with the same id and name. Edits made
     * directly to it are replaced at the next fontList change.
     */
    private DataSourceIdItemList<FontPreviewItem> bigFontList;

    private DataSourceArrayList<ColorItem> textColorList;
    private DataSourceArrayList<ColorItem> textBackgroundColorList;

    /**
     * Null means no color has been chosen yet, and getDefaultTextColor then fills it from the
     * first palette entry. It is a boxed Integer so that null can be stored and parceled with
     * writeValue.
     */
    @ColorInt
    private Integer defaultTextColor;
    @ColorInt
    private Integer defaultTextBackgroundColor;
    /**
     * Null until setDefaultFontId is called or getDefaultFontId caches the id of the first font.
     */
    private String defaultFontId;

    /**
     * Default: no fonts, a list of text colors and the same colors with transparent for the background
     */
    public UiConfigText() {
        super(Event.class);
        fontList = new DataSourceIdItemList<>();
        bigFontList = new DataSourceIdItemList<>();
        textColorList = new DataSourceArrayList<>();
        textBackgroundColorList = new DataSourceArrayList<>();
        defaultTextColor = null;
        defaultTextBackgroundColor = null;

        defaultFontId = null;

        // Keep the font preview list in sync with the font list
        registerFontListSync();

        // Fifteen palette entries, in this order. The first one is what getDefaultTextColor
        // returns when no color was set.
        textColorList.add(new ColorItem(R.string.pesdk_common_title_whiteColor, new ColorAsset(0xFFFFFFFF)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_grayColor, new ColorAsset(0xFF7D7D7D)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_blackColor, new ColorAsset(0xFF000000)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_lightBlueColor, new ColorAsset(0xFF66CCFF)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_blueColor, new ColorAsset(0xFF6686FF)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_purpleColor, new ColorAsset(0xFF8666FF)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_orchidColor, new ColorAsset(0xFFBD67E3)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_pinkColor, new ColorAsset(0xFFFF65CB)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_redColor, new ColorAsset(0xFFE75050)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_orangeColor, new ColorAsset(0xFFF28855)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_goldColor, new ColorAsset(0xFFFECC66)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_yellowColor, new ColorAsset(0xFFFFF763)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_oliveColor, new ColorAsset(0xFFCBFF65)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_greenColor, new ColorAsset(0xFF9CEF96)));
        textColorList.add(new ColorItem(R.string.pesdk_common_title_aquamarinColor, new ColorAsset(0xFF54FFEA)));


        // The transparent entry goes first, so it becomes the lazy default background. The
        // following addAll appends the 15 text colors, giving 16 background entries.
        textBackgroundColorList.add(new ColorItem(R.string.pesdk_common_title_transparentColor, new ColorAsset(0x00000000)));
        textBackgroundColorList.addAll(textColorList);

    }

    protected UiConfigText(Parcel in) {
        super(in);
        // Reads must follow the order of writeToParcel: superclass state, fontList, bigFontList,
        // text colors, background colors, the two default colors, then the font id.
        fontList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, FontItem.CREATOR);
        // bigFontList is read back as stored, and the sync callback is registered again so a
        // restored instance keeps rebuilding previews when fontList changes.
        bigFontList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, FontPreviewItem.CREATOR);
        registerFontListSync();
        textColorList = DataSourceArrayList.createTypedDataSourceArrayList(in, ColorItem.CREATOR);
        textBackgroundColorList = DataSourceArrayList.createTypedDataSourceArrayList(in, ColorItem.CREATOR);
        // readValue gives back null when null was written, so an unset default stays unset after
        // restore and is still resolved lazily.
        defaultTextColor = (Integer) in.readValue(Integer.class.getClassLoader());
        defaultTextBackgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        defaultFontId = in.readString();
    }

    /**
     * Adds one listener to fontList that answers each add, change, invalidation and removal by
     * clearing bigFontList and rebuilding it from the whole font list. For example, adding a
     * fourth font to three yields four newly built preview items, not one appended item. Both
     * constructors call this because writeToParcel does not store the listener.
     */
    private void registerFontListSync() {
        fontList.addCallback(new DataSourceArrayList.Callback() {

            @Override
            public void listInvalid(List list) {
                bigFontList.clear();
                // The cast assumes the reported list is fontList, the only list this listener is
                // added to.
                convertToFontPreviewItemList((DataSourceIdItemList<FontItem>) list, bigFontList);
            }

            @Override
            public void listItemChanged(List list, int id) {
                bigFontList.clear();
                convertToFontPreviewItemList((DataSourceIdItemList<FontItem>) list, bigFontList);
            }

            @Override
            public void listItemAdded(List list, int index) {
                bigFontList.clear();
                convertToFontPreviewItemList((DataSourceIdItemList<FontItem>) list, bigFontList);
            }

            @Override
            public void listItemsAdded(List list, int start, int count) {
                bigFontList.clear();
                convertToFontPreviewItemList((DataSourceIdItemList<FontItem>) list, bigFontList);
            }

            // Nothing happens before a removal. The rebuild runs in the after-removal callbacks,
            // once the item is already gone from the list.
            @Override
            public void beforeListItemRemoved(List list, int index) {
            }

            @Override
            public void beforeListItemsRemoved(List list, int start, int count) {
            }

            @Override
            public void listItemRemoved(List list, int index) {
                bigFontList.clear();
                convertToFontPreviewItemList((DataSourceIdItemList<FontItem>) list, bigFontList);
            }

            @Override
            public void listItemsRemoved(List list, int start, int count) {
                bigFontList.clear();
                convertToFontPreviewItemList((DataSourceIdItemList<FontItem>) list, bigFontList);
            }
        });
    }

    /**
     * Set the list of font assets
     *
     * @param fontAssets ArrayList of FontItem
     * @return this
     */
    public UiConfigText setFontList(ArrayList<FontItem> fontAssets) {
        // When a single ArrayList is passed, Java picks this overload over the varargs one.
        fontList.set(fontAssets);
        return this;
    }

    /**
     * Returns the live derived list, not a copy, so its contents follow later fontList changes.
     */
    public DataSourceIdItemList<FontPreviewItem> getFontPreviewList() {
        return bigFontList;
    }

    /**
     * Set the list of font assets
     *
     * @param lists ArrayLists of FontItem
     * @return this
     */
    @SafeVarargs
    public final UiConfigText setFontList(ArrayList<FontItem>... lists) {
        // Clearing first drops fonts from earlier calls. The lists are then appended in argument
        // order, with no duplicate check here.
        fontList.clear();
        for (ArrayList<FontItem> list : lists) {
            fontList.addAll(list);
        }
        return this;
    }

    /**
     * Appends to result without clearing it, which is why every caller clears bigFontList
     * beforehand. The same result list is returned.
     */
    private DataSourceIdItemList<FontPreviewItem> convertToFontPreviewItemList(DataSourceIdItemList<FontItem> fontAssets, DataSourceIdItemList<FontPreviewItem> result) {
        for (FontItem item : fontAssets) {
            result.add(new FontPreviewItem(item.getId(), item.getName()));
        }
        return result;
    }

    /**
     * Set the list of font assets
     *
     * @param fontAssets FontItems
     * @return this
     */
    public UiConfigText setFontList(FontItem... fontAssets) {
        // Calling this with no arguments leaves fontList empty, so getDefaultFontId then throws
        // unless an id was set explicitly.
        fontList.set(Arrays.asList(fontAssets));
        return this;
    }

    /**
     * Set the list of colors for background color choice inside the text tool
     *
     * @param colorAssets ArrayList of ColorItem. The color list for the color choice
     * @return this
     */
    public UiConfigText setTextBackgroundColorList(ArrayList<ColorItem> colorAssets) {
        textBackgroundColorList.set(colorAssets);
        return this;
    }

    /**
     * Set the list of colors for background color choice inside the text tool
     *
     * @param colorAssets ColorItems. The color list for the color choice
     * @return this
     */
    public UiConfigText setTextBackgroundColorList(ColorItem... colorAssets) {
        textBackgroundColorList.set(Arrays.asList(colorAssets));
        return this;
    }

    /**
     * Set the list of colors for color choice inside the text tool
     *
     * @param colorAssets ArrayList of ColorItem. The color list for the color choice
     * @return this
     */
    public UiConfigText setTextColorList(ArrayList<ColorItem> colorAssets) {
        textColorList.set(colorAssets);
        return this;
    }

    /**
     * Set the list of colors for color choice inside the text tool
     *
     * @param colorAssets ColorItems. The color list for the color choice
     * @return this
     */
    public UiConfigText setTextColorList(ColorItem... colorAssets) {
        textColorList.set(Arrays.asList(colorAssets));
        return this;
    }

    /**
     * Get the default {@link ly.img.android.pesdk.ui.panels.item.FontItem FontItem} identifier
     *
     * @return the id of the default FontItem
     */
    @NonNull
    public String getDefaultFontId() {
        // An explicit id wins. Otherwise the first font's id is cached in the field, and later
        // fontList changes do not update it. Example: with fonts A then B, this returns A, and
        // still returns A after setFontList(B).
        if (defaultFontId != null) {
            return defaultFontId;
        }

        if (fontList.size() > 0) {
            return defaultFontId = fontList.get(0).getId();
        } else {
            // This is the only path that does not return a value: no id was set and fontList is
            // empty.
            throw new RuntimeException("The UiConfigText.fontList is empty, " +
                    "please provide at minimum one item or" +
                    " set UiConfigText.setDefaultFont(String id)");
        }
    }

    public UiConfigText setDefaultFontId(@NonNull String defaultFontId) {
        this.defaultFontId = defaultFontId;
        return this;
    }

    public UiConfigText setDefaultTextColor(int color) {
        defaultTextColor = color;
        return this;
    }

    /**
     * Same lazy rule as the font id. With the constructor palette and no color set, the first call
     * returns the first palette color and keeps it.
     */
    public int getDefaultTextColor() {
        if (defaultTextColor != null) {
            return defaultTextColor;
        }

        if (textColorList.size() > 0) {
            return defaultTextColor = textColorList.get(0).getData().getColor();
        } else {
            throw new RuntimeException("The UiConfigText.textColorList is empty, " +
                    "please provide at minimum one item or" +
                    " set UiConfigText.setDefaultTextColor(int color)");
        }
    }

    public UiConfigText setDefaultTextBackgroundColor(int color) {
        defaultTextBackgroundColor = color;
        return this;
    }

    /**
     * With the constructor lists, the first background entry is the transparent one, so that is
     * the lazy default.
     */
    public int getDefaultTextBackgroundColor() {
        if (defaultTextBackgroundColor != null) {
            return defaultTextBackgroundColor;
        }

        if (textBackgroundColorList.size() > 0) {
            return defaultTextBackgroundColor = textBackgroundColorList.get(0).getData().getColor();
        } else {
            throw new RuntimeException("The UiConfigText.textBackgroundColorList is empty, " +
                    "please provide at minimum one item or" +
                    " set UiConfigText.setDefaultTextBackgroundColor(int color)");
        }
    }

    /**
     * Returns the field itself, so callers that modify it change the lists this object holds.
     */
    public DataSourceArrayList<ColorItem> getTextColorList() {
        return textColorList;
    }

    public DataSourceArrayList<ColorItem> getTextBackgroundColorList() {
        return textBackgroundColorList;
    }

    public DataSourceIdItemList<FontItem> getFontList() {
        return fontList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // bigFontList is written as well, so a restored instance has previews before fontList next
        // changes.
        dest.writeTypedList(fontList);
        dest.writeTypedList(bigFontList);
        dest.writeTypedList(textColorList);
        dest.writeTypedList(textBackgroundColorList);
        dest.writeValue(defaultTextColor);
        dest.writeValue(defaultTextBackgroundColor);
        dest.writeString(defaultFontId);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UiConfigText> CREATOR = new Creator<UiConfigText>() {
        @Override
        public UiConfigText createFromParcel(Parcel in) {
            return new UiConfigText(in);
        }

        @Override
        public UiConfigText[] newArray(int size) {
            return new UiConfigText[size];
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

    /**
     * Event type handed to the Settings superclass in the public constructor. Its single constant
     * is CONFIG_DIRTY.
     */
    @StateEvents
    enum Event {
        CONFIG_DIRTY,
    }
}
