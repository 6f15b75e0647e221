/*
 * Registers a "no frame" entry and four image-built frames in the FrameAsset map of AssetConfig,
 * then sets UiConfigFrame's frame list so the frame tool shows those five entries with a label and
 * thumbnail. Each frame is a CustomPatchFrameAsset built from a layout mode and four
 * FrameImageGroups, given in the order top, left, right, bottom. The top and bottom groups hold
 * one image and a tile mode. The left and right groups hold a start corner, a middle image, a tile
 * mode and an end corner. The UI list names frames only by id string, so each FrameItem id has to
 * equal an id added to the asset map.
 */
package ly.img.android.pesdk.assets.frame.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.frame.CustomPatchFrameAsset;
import ly.img.android.pesdk.backend.frame.FrameImageGroup;
import ly.img.android.pesdk.backend.frame.FrameLayoutMode;
import ly.img.android.pesdk.backend.frame.FrameTileMode;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.panels.item.FrameItem;

/**
 * <p>
 * Registers the basic frame assets.
 * </p>
 */
@SuppressWarnings("unused")
public final class INIT {

    /**
     * Assets are added first and the UI list is set last, in one call that sets all five items.
     * Any frame added to the map also needs its own FrameItem there to appear in the tool.
     */
    public INIT(SettingsHolderInterface configHolder) {
        // One FrameAsset map, fetched once, receives the none entry and all four frames.
        ConfigMap<FrameAsset> configMap = configHolder.getSettingsModel(AssetConfig.class).getAssetMap(FrameAsset.class);

        // Registering NONE_FRAME here lets the first FrameItem, which uses NONE_FRAME.getId(),
        // refer to an asset in the map instead of a bare string.
        configMap.add(FrameAsset.NONE_FRAME);

        // The dia frame is the only one using HorizontalInside; the other three use
        // VerticalInside. Its top and bottom images repeat along the edge. Each side group
        // stretches its middle image between the top and bottom corner images, e.g. left is
        // top_left, left, bottom_left. The closing float is 0.075f here and 0.1f for the three
        // frames below.
        configMap.add(new FrameAsset("imgly_frame_dia",
                new CustomPatchFrameAsset(
                        FrameLayoutMode.HorizontalInside,
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_dia_top),
                                FrameTileMode.Repeat),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_dia_top_left),
                                ImageSource.create(R.drawable.imgly_frame_dia_left),
                                FrameTileMode.Stretch,
                                ImageSource.create(R.drawable.imgly_frame_dia_bottom_left)),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_dia_top_right),
                                ImageSource.create(R.drawable.imgly_frame_dia_right),
                                FrameTileMode.Stretch,
                                ImageSource.create(R.drawable.imgly_frame_dia_bottom_right)),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_dia_bottom),
                                FrameTileMode.Repeat)
                ),
                0.075f));

        // Same group structure and tile modes as dia (repeat on top and bottom, stretch on the
        // sides), but with VerticalInside and 0.1f. The drawable names follow the pattern
        // imgly_frame_art_decor plus a position suffix, and the FrameItem thumbnail below uses the
        // same prefix with _thumb.
        configMap.add(new FrameAsset("imgly_frame_art_decor",
                new CustomPatchFrameAsset(
                        FrameLayoutMode.VerticalInside,
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_art_decor_top),
                                FrameTileMode.Repeat),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_art_decor_top_left),
                                ImageSource.create(R.drawable.imgly_frame_art_decor_left),
                                FrameTileMode.Stretch,
                                ImageSource.create(R.drawable.imgly_frame_art_decor_bottom_left)),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_art_decor_top_right),
                                ImageSource.create(R.drawable.imgly_frame_art_decor_right),
                                FrameTileMode.Stretch,
                                ImageSource.create(R.drawable.imgly_frame_art_decor_bottom_right)),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_art_decor_bottom),
                                FrameTileMode.Repeat)
                ),
                0.1f));

        // Built exactly like art decor: same layout mode, tile modes and 0.1f. Only the drawables
        // differ, so changing the structure of one of these two frames leaves the other unchanged.
        configMap.add(new FrameAsset("imgly_frame_black_passepartout",
                new CustomPatchFrameAsset(
                        FrameLayoutMode.VerticalInside,
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_black_passepartout_top),
                                FrameTileMode.Repeat),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_black_passepartout_top_left),
                                ImageSource.create(R.drawable.imgly_frame_black_passepartout_left),
                                FrameTileMode.Stretch,
                                ImageSource.create(R.drawable.imgly_frame_black_passepartout_bottom_left)),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_black_passepartout_top_right),
                                ImageSource.create(R.drawable.imgly_frame_black_passepartout_right),
                                FrameTileMode.Stretch,
                                ImageSource.create(R.drawable.imgly_frame_black_passepartout_bottom_right)),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_black_passepartout_bottom),
                                FrameTileMode.Repeat)
                ),
                0.1f));

        // The only frame whose top and bottom groups use Stretch instead of Repeat, so each of
        // those edge images is scaled once across the edge instead of being tiled. The sides
        // stretch between corners as in the other frames, with VerticalInside and 0.1f. Its id is
        // the last FrameItem in the list below, so it is the last frame offered after the none
        // entry.
        configMap.add(new FrameAsset("imgly_frame_wood_passepartout",
                new CustomPatchFrameAsset(
                        FrameLayoutMode.VerticalInside,
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_wood_passepartout_top),
                                FrameTileMode.Stretch),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_wood_passepartout_top_left),
                                ImageSource.create(R.drawable.imgly_frame_wood_passepartout_left),
                                FrameTileMode.Stretch,
                                ImageSource.create(R.drawable.imgly_frame_wood_passepartout_bottom_left)),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_wood_passepartout_top_right),
                                ImageSource.create(R.drawable.imgly_frame_wood_passepartout_right),
                                FrameTileMode.Stretch,
                                ImageSource.create(R.drawable.imgly_frame_wood_passepartout_bottom_right)),
                        new FrameImageGroup(
                                ImageSource.create(R.drawable.imgly_frame_wood_passepartout_bottom),
                                FrameTileMode.Stretch)
                ),
                0.1f));

        // The frame tool offers "none" and the frames, each with its name and thumbnail.
        configHolder.getSettingsModel(UiConfigFrame.class).setFrameList(
                new FrameItem(FrameAsset.NONE_FRAME.getId(), R.string.pesdk_frame_button_none, ImageSource.create(R.drawable.imgly_icon_option_frame_none)),
                new FrameItem("imgly_frame_dia", R.string.pesdk_frame_asset_dia, ImageSource.create(R.drawable.imgly_frame_dia_thumb)),
                new FrameItem("imgly_frame_art_decor", R.string.pesdk_frame_asset_artDecor, ImageSource.create(R.drawable.imgly_frame_art_decor_thumb)),
                new FrameItem("imgly_frame_black_passepartout", R.string.pesdk_frame_asset_blackPassepartout, ImageSource.create(R.drawable.imgly_frame_black_passepartout_thumb)),
                new FrameItem("imgly_frame_wood_passepartout", R.string.pesdk_frame_asset_woodPassepartout, ImageSource.create(R.drawable.imgly_frame_wood_passepartout_thumb))
        );
    }
}
