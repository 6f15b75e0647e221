/*
 * Registers the editor's overlay images and builds the picker list that shows them, both through
 * one SettingsList passed in by the caller. The first method adds 41 overlay assets to the
 * AssetConfig, and the second sets 42 picker items in UiConfigOverlay: a "none" entry plus one
 * item for each asset. Items and assets are linked only by equal id strings such as "overlay_012".
 * Each method takes a locked flag. When it is true, ids overlay_009 through overlay_039 get a
 * placeholder image and a lock thumbnail, while overlay_vintage and overlay_000 through
 * overlay_008 keep their real drawables.
 */
package com.altedor.babypics.config;

import analog.film.palette.pictail.camera.filter.pink.R;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;

/**
 * Has no fields, so an instance holds no state between calls and any instance gives the same
 * result. Both methods work only by changing the SettingsList passed to them. If the two are
 * called with different locked values, the picker and the assets disagree. For example, with
 * setOverlayUI(false, s) and setFontAsset(true, s), overlay_020 shows its real thumbnail but
 * applies the img_empty image. With the flags the other way round, it shows a lock icon but
 * applies the real overlay00020 image.
 */
public class ConfigOverlayAsset {



    /**
     * Despite its name, it adds overlay images, not fonts. It makes two addAsset calls on the same
     * AssetConfig. The first adds ten entries that ignore locked: overlay_vintage and overlay_000
     * to overlay_008. The second adds the 31 locked-dependent ids. Every entry uses
     * BlendMode.SCREEN and the same fourth argument, 1F. Under screen blending, black pixels in an
     * overlay leave the photo unchanged and brighter pixels lighten it. If an id is added here but
     * not in setOverlayUI, the picker cannot offer it. If an id is renamed, the same string must
     * be renamed in setOverlayUI.
     */
    public void setFontAsset(boolean locked, SettingsList settingsList) {
        // The assets below are added to the AssetConfig held by settingsList. If settingsList is
        // null, this line throws a NullPointerException before any asset is added.
        AssetConfig assetConfig = settingsList.getConfig();
        // Overlay Images Asset
        assetConfig.addAsset(
                new OverlayAsset("overlay_vintage", ImageSource.create(R.drawable.imgly_overlay_vintage),
                        BlendMode.SCREEN, 1F)
                ,
                new OverlayAsset(
                        "overlay_000",
                        ImageSource.create(R.drawable.overlay00000),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_001",
                        ImageSource.create(R.drawable.imgly_overlay00001),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_002",
                        ImageSource.create(R.drawable.imgly_overlay00002),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_003",
                        ImageSource.create(R.drawable.imgly_overlay00003),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_004",
                        ImageSource.create(R.drawable.imgly_overlay00004),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_005",
                        ImageSource.create(R.drawable.imgly_overlay00005),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_006",
                        ImageSource.create(R.drawable.imgly_overlay00006),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_007",
                        ImageSource.create(R.drawable.imgly_overlay00007),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_008",
                        ImageSource.create(R.drawable.imgly_overlay00008),
                        BlendMode.SCREEN,
                        1F)


        );
        // This second batch holds the 31 ids, overlay_009 through overlay_039, that depend on
        // locked. In the locked case all 31 share img_empty, so applying one of them still
        // resolves to a valid asset. The drawable names in this batch do not follow a single
        // pattern. Ids from overlay_019 upward drop the imgly_ prefix, as overlay_000 in the
        // first batch also does. A drawable therefore cannot be worked out from its id by adding
        // a fixed prefix, and each entry has to be checked against the resource names on its own.
        assetConfig.addAsset(
                new OverlayAsset(
                        "overlay_009",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00009),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_010",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00010),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_011",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00011),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_012",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00012),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_013",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00013),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_014",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00014),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_015",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00015),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_016",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00016),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_017",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00017),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_018",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.imgly_overlay00018),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_019",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00019),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_020",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00020),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_021",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00021),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_022",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00022),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_023",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00023),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_024",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00024),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_025",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00025),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_026",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00026),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_027",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00027),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_028",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00028),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_029",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00029),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_030",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00030),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_031",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00031),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_032",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00032),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_033",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00033),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_034",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00034),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_035",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00035),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_036",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00036),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_037",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00037),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_038",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00038),
                        BlendMode.SCREEN,
                        1F),
                new OverlayAsset(
                        "overlay_039",
                        locked ? ImageSource.create(R.drawable.img_empty)
                                : ImageSource.create(R.drawable.overlay00039),
                        BlendMode.SCREEN,
                        1F));
    }

    /**
     * Replaces the overlay picker's item list with 42 items, in the order the arguments are given.
     * Every item except the first carries a literal label that is its id's number with the leading
     * zeros dropped: overlay_007 gets "7" and overlay_039 gets "39". The first item,
     * imgly_overlay_none, takes its label from a string resource instead. When locked is true,
     * items 009 to 039 keep their ids and labels and swap only their thumbnail for ic_lock.
     * Choosing one still selects its id, so the image applied is whatever setFontAsset registered
     * for that id.
     */
    public void setOverlayUI(boolean locked, SettingsList settingsList) {
        // Gets the overlay UI model from the same SettingsList whose AssetConfig setFontAsset
        // fills, so the picker and the assets meet in one settings object.
        UiConfigOverlay uiConfigOverlay = settingsList.getSettingsModel(UiConfigOverlay.class);
        // The first two items both use imgly_overlay_vintage_thumb from the basic overlay asset
        // package's R, not from the app's R. The imgly_overlay_none id has no matching asset added
        // by setFontAsset. Thumbnail names change at the same point as the asset names: ids 000 to
        // 018 use imgly_overlay_thumb plus the number, and ids 019 to 039 use overlay_thumb plus
        // the number. For example, locked false gives overlay_018 the imgly_overlay_thumb00018
        // thumbnail and overlay_019 the overlay_thumb00019 thumbnail.
        uiConfigOverlay.setOverlayList(
                new OverlayItem(
                        "imgly_overlay_none",
                        ly.img.android.pesdk.ui.overlay.R.string.pesdk_overlay_asset_none,
                        ImageSource.create(ly.img.android.pesdk.assets.overlay.basic.R.drawable.imgly_overlay_vintage_thumb)),
                new OverlayItem(
                        "overlay_vintage",
                        "vintage",
                        ImageSource.create(ly.img.android.pesdk.assets.overlay.basic.R.drawable.imgly_overlay_vintage_thumb)),
                new OverlayItem(
                        "overlay_000",
                        "0",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00000)),
                new OverlayItem(
                        "overlay_001",
                        "1",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00001)),
                new OverlayItem(
                        "overlay_002",
                        "2",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00002)),
                new OverlayItem(
                        "overlay_003",
                        "3",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00003)),
                new OverlayItem(
                        "overlay_004",
                        "4",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00004)),
                new OverlayItem(
                        "overlay_005",
                        "5",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00005)),
                new OverlayItem(
                        "overlay_006",
                        "6",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00006)),
                new OverlayItem(
                        "overlay_007",
                        "7",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00007)),
                new OverlayItem(
                        "overlay_008",
                        "8",
                        ImageSource.create(R.drawable.imgly_overlay_thumb00008)),
                new OverlayItem(
                        "overlay_009",
                        "9",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00009)),
                new OverlayItem(
                        "overlay_010",
                        "10",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00010)),
                new OverlayItem(
                        "overlay_011",
                        "11",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00011)),
                new OverlayItem(
                        "overlay_012",
                        "12",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00012)),
                new OverlayItem(
                        "overlay_013",
                        "13",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00013)),
                new OverlayItem(
                        "overlay_014",
                        "14",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00014)),
                new OverlayItem(
                        "overlay_015",
                        "15",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00015)),
                new OverlayItem(
                        "overlay_016",
                        "16",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00016)),
                new OverlayItem(
                        "overlay_017",
                        "17",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00017)),
                new OverlayItem(
                        "overlay_018",
                        "18",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.imgly_overlay_thumb00018)),
                new OverlayItem(
                        "overlay_019",
                        "19",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00019)),
                new OverlayItem(
                        "overlay_020",
                        "20",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00020)),
                new OverlayItem(
                        "overlay_021",
                        "21",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00021)),
                new OverlayItem(
                        "overlay_022",
                        "22",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00022)),
                new OverlayItem(
                        "overlay_023",
                        "23",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00023)),
                new OverlayItem(
                        "overlay_024",
                        "24",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00024)),
                new OverlayItem(
                        "overlay_025",
                        "25",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00025)),
                new OverlayItem(
                        "overlay_026",
                        "26",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00026)),
                new OverlayItem(
                        "overlay_027",
                        "27",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00027)),
                new OverlayItem(
                        "overlay_028",
                        "28",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00028)),
                new OverlayItem(
                        "overlay_029",
                        "29",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00029)),
                new OverlayItem(
                        "overlay_030",
                        "30",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00030)),
                new OverlayItem(
                        "overlay_031",
                        "31",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00031)),
                new OverlayItem(
                        "overlay_032",
                        "32",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00032)),
                new OverlayItem(
                        "overlay_033",
                        "33",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00033)),
                new OverlayItem(
                        "overlay_034",
                        "34",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00034)),
                new OverlayItem(
                        "overlay_035",
                        "35",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00035)),
                new OverlayItem(
                        "overlay_036",
                        "36",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00036)),
                new OverlayItem(
                        "overlay_037",
                        "37",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00037)),
                new OverlayItem(
                        "overlay_038",
                        "38",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00038)),
                new OverlayItem(
                        "overlay_039",
                        "39",
                        locked ? ImageSource.create(R.drawable.ic_lock) :
                                ImageSource.create(R.drawable.overlay_thumb00039))
        );
    }

}
