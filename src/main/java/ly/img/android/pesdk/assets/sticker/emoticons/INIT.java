/*
 * Constructing INIT with a settings holder fetches the image sticker asset map from AssetConfig
 * and walks a fixed list of emoticon drawables. For each one, the helper sticker creates an
 * ImageStickerAsset in ADJUSTMENT_OPTIONS mode, adds it to that map and returns an
 * ImageStickerItem built from the asset's own sticker source. The items are collected in call
 * order and then wrapped in a single StickerCategoryItem that is appended to the sticker lists of
 * UiConfigSticker. Because sticker is the only place assets and items are made, the asset map and
 * the category list get the same ids in the same order. Nothing here checks whether the stickers
 * or the category were registered before, so each construction calls the add methods again.
 */
package ly.img.android.pesdk.assets.sticker.emoticons;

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
 * Registers the emoticon stickers, which offer brightness, contrast and saturation, in the asset config and as a category of the sticker tool.
 */
public final class INIT {

    /**
     * Constructing this class registers the stickers as a side effect. The id of each sticker is
     * the name of its drawable.
     */
    public INIT(SettingsHolderInterface settingsHolder) {
        // The map is fetched once and handed to every sticker call, so all assets land in the same
        // map; it has to exist before the list below is filled, because each sticker call adds to
        // it as it builds the item.
        ConfigMap<ImageStickerAsset> assetMap = settingsHolder.getSettingsModel(AssetConfig.class).getAssetMap(ImageStickerAsset.class);

        // The list keeps the order of the 58 calls below, and that order is what the category
        // receives; moving a line changes the sticker's position in the list handed to
        // StickerCategoryItem.
        ArrayList<ImageStickerItem> stickers = new ArrayList<>();
        // Each call both registers the asset and returns its item. The id string is spelled
        // exactly like the drawable's resource name, for example "imgly_sticker_emoticons_alien"
        // with R.drawable.imgly_sticker_emoticons_alien, so a new entry needs both parts kept in
        // step.
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_alien", R.drawable.imgly_sticker_emoticons_alien));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_angel", R.drawable.imgly_sticker_emoticons_angel));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_angry", R.drawable.imgly_sticker_emoticons_angry));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_anxious", R.drawable.imgly_sticker_emoticons_anxious));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_asleep", R.drawable.imgly_sticker_emoticons_asleep));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_attention", R.drawable.imgly_sticker_emoticons_attention));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_baby_chicken", R.drawable.imgly_sticker_emoticons_baby_chicken));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_batman", R.drawable.imgly_sticker_emoticons_batman));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_beer", R.drawable.imgly_sticker_emoticons_beer));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_blush", R.drawable.imgly_sticker_emoticons_blush));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_boxer", R.drawable.imgly_sticker_emoticons_boxer));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_business", R.drawable.imgly_sticker_emoticons_business));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_chicken", R.drawable.imgly_sticker_emoticons_chicken));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_cool", R.drawable.imgly_sticker_emoticons_cool));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_cry", R.drawable.imgly_sticker_emoticons_cry));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_deceased", R.drawable.imgly_sticker_emoticons_deceased));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_devil", R.drawable.imgly_sticker_emoticons_devil));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_duckface", R.drawable.imgly_sticker_emoticons_duckface));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_furious", R.drawable.imgly_sticker_emoticons_furious));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_grin", R.drawable.imgly_sticker_emoticons_grin));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_guitar", R.drawable.imgly_sticker_emoticons_guitar));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_harry_potter", R.drawable.imgly_sticker_emoticons_harry_potter));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_hippie", R.drawable.imgly_sticker_emoticons_hippie));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_hitman", R.drawable.imgly_sticker_emoticons_hitman));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_humourous", R.drawable.imgly_sticker_emoticons_humourous));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_idea", R.drawable.imgly_sticker_emoticons_idea));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_impatient", R.drawable.imgly_sticker_emoticons_impatient));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_kiss", R.drawable.imgly_sticker_emoticons_kiss));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_kisses", R.drawable.imgly_sticker_emoticons_kisses));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_laugh", R.drawable.imgly_sticker_emoticons_laugh));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_loud_cry", R.drawable.imgly_sticker_emoticons_loud_cry));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_loving", R.drawable.imgly_sticker_emoticons_loving));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_masked", R.drawable.imgly_sticker_emoticons_masked));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_music", R.drawable.imgly_sticker_emoticons_music));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_nerd", R.drawable.imgly_sticker_emoticons_nerd));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_ninja", R.drawable.imgly_sticker_emoticons_ninja));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_not_speaking_to_you", R.drawable.imgly_sticker_emoticons_not_speaking_to_you));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_pig", R.drawable.imgly_sticker_emoticons_pig));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_pumpkin", R.drawable.imgly_sticker_emoticons_pumpkin));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_question", R.drawable.imgly_sticker_emoticons_question));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_rabbit", R.drawable.imgly_sticker_emoticons_rabbit));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_sad", R.drawable.imgly_sticker_emoticons_sad));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_sick", R.drawable.imgly_sticker_emoticons_sick));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_skateboard", R.drawable.imgly_sticker_emoticons_skateboard));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_skull", R.drawable.imgly_sticker_emoticons_skull));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_sleepy", R.drawable.imgly_sticker_emoticons_sleepy));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_smile", R.drawable.imgly_sticker_emoticons_smile));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_smoking", R.drawable.imgly_sticker_emoticons_smoking));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_sobbing", R.drawable.imgly_sticker_emoticons_sobbing));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_star", R.drawable.imgly_sticker_emoticons_star));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_steaming_furious", R.drawable.imgly_sticker_emoticons_steaming_furious));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_sunbathing", R.drawable.imgly_sticker_emoticons_sunbathing));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_tired", R.drawable.imgly_sticker_emoticons_tired));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_tongue_out_wink", R.drawable.imgly_sticker_emoticons_tongue_out_wink));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_wave", R.drawable.imgly_sticker_emoticons_wave));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_wide_grin", R.drawable.imgly_sticker_emoticons_wide_grin));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_wink", R.drawable.imgly_sticker_emoticons_wink));
        stickers.add(sticker(assetMap, "imgly_sticker_emoticons_wrestler", R.drawable.imgly_sticker_emoticons_wrestler));

        // The category is appended only after every asset is in the map, so each item's id already
        // has a registered asset. It gets the id "imgly_sticker_category_emoticons", the name
        // "Emoticons", and a preview built from the grin drawable, which is also one of the
        // stickers in the list.
        settingsHolder.getSettingsModel(UiConfigSticker.class).getStickerLists().add(new StickerCategoryItem(
                "imgly_sticker_category_emoticons",
                "Emoticons",
                ImageSource.create(R.drawable.imgly_sticker_emoticons_grin),
                stickers
        ));
    }

    /**
     * Adds the sticker asset and returns the list item that shows it.
     */
    private static ImageStickerItem sticker(ConfigMap<ImageStickerAsset> assetMap, String id, @DrawableRes int drawableRes) {
        // Every emoticon uses ADJUSTMENT_OPTIONS, the mode that offers the brightness, contrast
        // and saturation options; the shape stickers use TINT_STICKER instead. The same id is
        // given to the asset and, two lines down, to its item.
        ImageStickerAsset asset = new ImageStickerAsset(id, drawableRes, ImageStickerAsset.OPTION_MODE.ADJUSTMENT_OPTIONS);
        // The asset is added before the item is returned, so the map already holds it when the
        // item reaches the list.
        assetMap.add(asset);
        // The item reuses the asset's sticker source, so the list entry and the registered asset
        // show the same image. The cast on null fixes which constructor overload receives the
        // empty name.
        return new ImageStickerItem(id, (String) null, asset.getStickerSource());
    }
}
