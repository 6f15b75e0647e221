/*
 * Registers the transform panel and its title with UiState once, at class load. Each new instance
 * also adds the crop aspect assets to the AssetConfig of the settings holder it receives.
 */
package ly.img.android.pesdk.ui.transform;

@ly.img.android.pesdk.annotations.StateEvents
public final class INIT {
  static {
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_transform", ly.img.android.pesdk.ui.panels.TransformToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_transform", R.string.pesdk_transform_title_name));
  }

  /**
   * Registers the crop aspects that the aspect list of {@link ly.img.android.pesdk.ui.model.state.UiConfigAspect} names.
   */
  public INIT(ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface settings) {
    // One addAsset call adds eight assets: the free crop, then seven ratios given as width and
    // height, such as 16 by 9 and its portrait twin 9 by 16. Each ratio passes false as its last
    // argument. The assets go into this holder's AssetConfig, so every holder handed to a new INIT
    // gets its own set.
    settings.getSettingsModel(ly.img.android.pesdk.backend.model.state.AssetConfig.class).addAsset(
        ly.img.android.pesdk.backend.model.config.CropAspectAsset.FREE_CROP,
        new ly.img.android.pesdk.backend.model.config.CropAspectAsset("imgly_crop_1_1", 1, 1, false),
        new ly.img.android.pesdk.backend.model.config.CropAspectAsset("imgly_crop_16_9", 16, 9, false),
        new ly.img.android.pesdk.backend.model.config.CropAspectAsset("imgly_crop_9_16", 9, 16, false),
        new ly.img.android.pesdk.backend.model.config.CropAspectAsset("imgly_crop_4_3", 4, 3, false),
        new ly.img.android.pesdk.backend.model.config.CropAspectAsset("imgly_crop_3_4", 3, 4, false),
        new ly.img.android.pesdk.backend.model.config.CropAspectAsset("imgly_crop_3_2", 3, 2, false),
        new ly.img.android.pesdk.backend.model.config.CropAspectAsset("imgly_crop_2_3", 2, 3, false));
  }
}
