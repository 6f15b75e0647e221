/*
 * Registers the four sticker tool panels with UiState when the class loads. Each tool id is tied
 * to a panel class and a title string, and all four use the sticker title. The static block runs
 * once per class load, before any instance exists. The constructor takes the settings holder but
 * does nothing with it.
 */
package ly.img.android.pesdk.ui.sticker;

@ly.img.android.pesdk.annotations.StateEvents
public final class INIT {
  static {
    // Each addPanel call is paired with an addTitle call using the same id string, so the panel
    // class and its title share one key.
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_sticker_selection", ly.img.android.pesdk.ui.panels.StickerSelectionToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_sticker_selection", R.string.pesdk_sticker_title_name));
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_sticker_options", ly.img.android.pesdk.ui.panels.StickerOptionToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_sticker_options", R.string.pesdk_sticker_title_name));
    // The ink and tint colour panels reuse the sticker title instead of having titles of their
    // own.
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_sticker_ink_color", ly.img.android.pesdk.ui.panels.ColorOptionStickerInkToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_sticker_ink_color", R.string.pesdk_sticker_title_name));
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_sticker_tint_color", ly.img.android.pesdk.ui.panels.ColorOptionStickerTintToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_sticker_tint_color", R.string.pesdk_sticker_title_name));
  }

  public INIT(ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface settings) {
  }
}
