/*
 * Constructing INIT with a settings holder fetches the image sticker asset map from AssetConfig
 * and registers 20 shape drawables in it. The helper sticker creates each ImageStickerAsset in
 * TINT_STICKER mode, adds it to the map and returns an ImageStickerItem showing the asset's
 * sticker source. The items are collected in call order and appended to the sticker lists of
 * UiConfigSticker as one StickerCategoryItem. Each construction calls the add methods again.
 */
package ly.img.android.pesdk.assets.sticker.shapes;

import android.support.annotation.DrawableRes;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.model.state.UiConfigSticker;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;

/**
 * Registers the shape stickers, which can be tinted, in the asset config and as a category of the sticker tool.
 */
public final class INIT {

    /**
     * Constructing this class registers the stickers as a side effect. The id of each sticker is
     * the name of its drawable.
     */
    public INIT(SettingsHolderInterface settingsHolder) {
        // The map is fetched once and shared by every sticker call, and it must exist before the
        // list is filled, since each call adds to it.
        ConfigMap<ImageStickerAsset> assetMap = settingsHolder.getSettingsModel(AssetConfig.class).getAssetMap(ImageStickerAsset.class);

        // The list keeps the order of the 20 calls below; that is the order the category receives.
        // Each id repeats its drawable's name, as "imgly_sticker_shapes_arrow_02" with
        // R.drawable.imgly_sticker_shapes_arrow_02.
        ArrayList<ImageStickerItem> stickers = new ArrayList<>();
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_arrow_02", R.drawable.imgly_sticker_shapes_arrow_02));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_arrow_03", R.drawable.imgly_sticker_shapes_arrow_03));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_01", R.drawable.imgly_sticker_shapes_badge_01));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_04", R.drawable.imgly_sticker_shapes_badge_04));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_06", R.drawable.imgly_sticker_shapes_badge_06));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_08", R.drawable.imgly_sticker_shapes_badge_08));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_11", R.drawable.imgly_sticker_shapes_badge_11));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_12", R.drawable.imgly_sticker_shapes_badge_12));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_13", R.drawable.imgly_sticker_shapes_badge_13));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_15", R.drawable.imgly_sticker_shapes_badge_15));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_18", R.drawable.imgly_sticker_shapes_badge_18));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_19", R.drawable.imgly_sticker_shapes_badge_19));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_20", R.drawable.imgly_sticker_shapes_badge_20));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_28", R.drawable.imgly_sticker_shapes_badge_28));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_32", R.drawable.imgly_sticker_shapes_badge_32));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_35", R.drawable.imgly_sticker_shapes_badge_35));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_badge_36", R.drawable.imgly_sticker_shapes_badge_36));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_spray_01", R.drawable.imgly_sticker_shapes_spray_01));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_spray_03", R.drawable.imgly_sticker_shapes_spray_03));
        stickers.add(sticker(assetMap, "imgly_sticker_shapes_spray_04", R.drawable.imgly_sticker_shapes_spray_04));

        // The category is appended only once all assets are in the map. Its preview comes from the
        // badge_01 drawable, which is also one of its stickers.
        settingsHolder.getSettingsModel(UiConfigSticker.class).getStickerLists().add(new StickerCategoryItem(
                "imgly_sticker_category_shapes",
                "Shapes",
                ImageSource.create(R.drawable.imgly_sticker_shapes_badge_01),
                stickers
        ));
    }

    /**
     * Adds the sticker asset and returns the list item that shows it.
     */
    private static ImageStickerItem sticker(ConfigMap<ImageStickerAsset> assetMap, String id, @DrawableRes int drawableRes) {
        // TINT_STICKER is used for every shape, where the emoticons use ADJUSTMENT_OPTIONS.
        ImageStickerAsset asset = new ImageStickerAsset(id, drawableRes, ImageStickerAsset.OPTION_MODE.TINT_STICKER);
        assetMap.add(asset);
        // The item takes the asset's sticker source, so both show the same image; the cast on null
        // fixes which constructor overload is called.
        return new ImageStickerItem(id, (String) null, asset.getStickerSource());
    }
}
