/*
 * Registers the text design tool and its options tool with UiState once, when the class is
 * initialized, each as a panel class plus a title string resource under a shared ID.
 */
package ly.img.android.pesdk.ui.text_design;

@ly.img.android.pesdk.annotations.StateEvents
public final class INIT {
  static {
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_text_design_options", ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_text_design_options", R.string.pesdk_textDesign_title_options));
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_text_design", ly.img.android.pesdk.ui.panels.TextDesignToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_text_design", R.string.pesdk_textDesign_title_name));
  }

  /**
   * The settings argument is ignored; registration happens in the static block, not per instance.
   */
  public INIT(ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface settings) {
  }
}
