/*
 * Registers the five text tool panels with UiState when the class loads. Each id string is paired
 * with a panel class and then with a title resource, and every pair uses the text title. This
 * happens once in the static block, before any instance exists. The constructor receives the
 * settings holder and leaves it untouched, so creating instances adds nothing more.
 */
package ly.img.android.pesdk.ui.text;

@ly.img.android.pesdk.annotations.StateEvents
public final class INIT {
  static {
    // Any new text panel needs both calls with an identical id string so its class and title sit
    // under one key.
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_text", ly.img.android.pesdk.ui.panels.TextToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_text", R.string.pesdk_text_title_name));
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_text_options", ly.img.android.pesdk.ui.panels.TextOptionToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_text_options", R.string.pesdk_text_title_name));
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_text_font", ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_text_font", R.string.pesdk_text_title_name));
    // The foreground and background colour panels also show the text title rather than a
    // colour-specific one.
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_text_foreground", ly.img.android.pesdk.ui.panels.ColorOptionTextForegroundToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_text_foreground", R.string.pesdk_text_title_name));
    ly.img.android.pesdk.ui.model.state.UiState.addPanel(new ly.img.android.pesdk.ui.model.data.PanelData("imgly_tool_text_background", ly.img.android.pesdk.ui.panels.ColorOptionTextBackgroundToolPanel.class));
    ly.img.android.pesdk.ui.model.state.UiState.addTitle(new ly.img.android.pesdk.ui.model.data.TitleData("imgly_tool_text_background", R.string.pesdk_text_title_name));
  }

  /**
   * Nothing is registered per instance; all registration is done by the static block.
   */
  public INIT(ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface settings) {
  }
}
