/*
 * Registers the overlay panel and its title under one id when the class loads; the empty
 * constructor adds nothing per instance.
 */
package ly.img.android.pesdk.ui.overlay;

@ly.img.android.pesdk.annotations.StateEvents
public final class INIT {
  static {
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_overlay", ly.img.android.pesdk.ui.panels.OverlayToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_overlay", R.string.pesdk_overlay_title_name));
  }

  public INIT(ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface settings) {
  }
}
