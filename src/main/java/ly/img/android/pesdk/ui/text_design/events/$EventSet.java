/*
 * Base for generated event sets of the text design UI module, with the same shape as the text
 * module's: setHandler stores a StateHandler and an init-state array, findId forwards ID lookups
 * to that handler, and the protected getters return state models fetched on first use and cached.
 * Besides the shared models it offers UiConfigTextDesign and TextDesignLayerSettings, and it has
 * no UiConfigText getter. Every method other than setHandler needs the handler to be set first.
 */
package ly.img.android.pesdk.ui.text_design.events;

/**
 * Abstract, so instances exist only as subclasses, which use the protected members.
 */
public abstract class $EventSet extends ly.img.android.pesdk.utils.WeakCallSet<Object> implements ly.img.android.pesdk.backend.model.EventSetInterface {
  /**
   * Stored by reference in setHandler; since it is the same array the caller holds, changes show
   * on both sides.
   */
  protected boolean[] initStates;
  /**
   * Starts null; findId and every getter dereference it.
   */
  private ly.img.android.pesdk.backend.model.state.manager.StateHandler handler;
  /**
   * Cache for the ProgressState model; stays null until getProgressState runs and the handler
   * returns a non-null model.
   */
  private ly.img.android.pesdk.backend.model.state.ProgressState ProgressState = null;
  private ly.img.android.pesdk.ui.model.state.UiConfigTheme UiConfigTheme = null;
  private ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings TextLayerSettings = null;
  private ly.img.android.pesdk.backend.model.state.AssetConfig AssetConfig = null;
  private ly.img.android.pesdk.backend.model.state.EditorSaveSettings EditorSaveSettings = null;
  private ly.img.android.pesdk.backend.model.state.TransformSettings TransformSettings = null;
  private ly.img.android.pesdk.backend.model.state.EditorShowState EditorShowState = null;
  private ly.img.android.pesdk.backend.model.state.HistoryState HistoryState = null;
  /**
   * Specific to this module, read through getUiConfigTextDesign.
   */
  private ly.img.android.pesdk.ui.model.state.UiConfigTextDesign UiConfigTextDesign = null;
  private ly.img.android.pesdk.backend.model.state.EditorLoadSettings EditorLoadSettings = null;
  private ly.img.android.pesdk.ui.model.state.UiStateMenu UiStateMenu = null;
  private ly.img.android.pesdk.backend.model.state.LayerListSettings LayerListSettings = null;
  private ly.img.android.pesdk.ui.model.state.UiState UiState = null;
  /**
   * Also specific to this module, read through getTextDesignLayerSettings.
   */
  private ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings TextDesignLayerSettings = null;


  /**
   * Resolves an ID string through the handler, so results depend on whichever handler setHandler
   * last installed.
   */
  protected int findId(String requestedID) {
    return handler.findId(requestedID);
  }

  @Override
  public void setHandler(ly.img.android.pesdk.backend.model.state.manager.StateHandler zstateHandler, boolean[] initStates) {
    this.handler = zstateHandler;
    this.initStates = initStates;
  }

  /**
   * First call queries the handler and caches the result; a null result leaves the field null, so
   * the handler is queried again next time.
   */
  protected ly.img.android.pesdk.backend.model.state.ProgressState getProgressState() {
    if (ProgressState == null) {
      ProgressState = handler.getStateModel(ly.img.android.pesdk.backend.model.state.ProgressState.class);
    }
    return ProgressState;
  }

  protected ly.img.android.pesdk.ui.model.state.UiConfigTheme getUiConfigTheme() {
    if (UiConfigTheme == null) {
      UiConfigTheme = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiConfigTheme.class);
    }
    return UiConfigTheme;
  }

  protected ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings getTextLayerSettings() {
    if (TextLayerSettings == null) {
      TextLayerSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings.class);
    }
    return TextLayerSettings;
  }

  protected ly.img.android.pesdk.backend.model.state.AssetConfig getAssetConfig() {
    if (AssetConfig == null) {
      AssetConfig = handler.getStateModel(ly.img.android.pesdk.backend.model.state.AssetConfig.class);
    }
    return AssetConfig;
  }

  protected ly.img.android.pesdk.backend.model.state.EditorSaveSettings getEditorSaveSettings() {
    if (EditorSaveSettings == null) {
      EditorSaveSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.EditorSaveSettings.class);
    }
    return EditorSaveSettings;
  }

  protected ly.img.android.pesdk.backend.model.state.TransformSettings getTransformSettings() {
    if (TransformSettings == null) {
      TransformSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.TransformSettings.class);
    }
    return TransformSettings;
  }

  protected ly.img.android.pesdk.backend.model.state.EditorShowState getEditorShowState() {
    if (EditorShowState == null) {
      EditorShowState = handler.getStateModel(ly.img.android.pesdk.backend.model.state.EditorShowState.class);
    }
    return EditorShowState;
  }

  protected ly.img.android.pesdk.backend.model.state.HistoryState getHistoryState() {
    if (HistoryState == null) {
      HistoryState = handler.getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class);
    }
    return HistoryState;
  }

  /**
   * Example: before setHandler, this throws NullPointerException at handler.getStateModel; after
   * it, the first call fetches UiConfigTextDesign and later calls return the stored instance.
   */
  protected ly.img.android.pesdk.ui.model.state.UiConfigTextDesign getUiConfigTextDesign() {
    if (UiConfigTextDesign == null) {
      UiConfigTextDesign = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiConfigTextDesign.class);
    }
    return UiConfigTextDesign;
  }

  protected ly.img.android.pesdk.backend.model.state.EditorLoadSettings getEditorLoadSettings() {
    if (EditorLoadSettings == null) {
      EditorLoadSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.EditorLoadSettings.class);
    }
    return EditorLoadSettings;
  }

  protected ly.img.android.pesdk.ui.model.state.UiStateMenu getUiStateMenu() {
    if (UiStateMenu == null) {
      UiStateMenu = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiStateMenu.class);
    }
    return UiStateMenu;
  }

  protected ly.img.android.pesdk.backend.model.state.LayerListSettings getLayerListSettings() {
    if (LayerListSettings == null) {
      LayerListSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.LayerListSettings.class);
    }
    return LayerListSettings;
  }

  protected ly.img.android.pesdk.ui.model.state.UiState getUiState() {
    if (UiState == null) {
      UiState = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiState.class);
    }
    return UiState;
  }

  /**
   * Follows the same cache-on-first-use rule; a new model is added as a null-initialized field
   * plus a getter of this form.
   */
  protected ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings getTextDesignLayerSettings() {
    if (TextDesignLayerSettings == null) {
      TextDesignLayerSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings.class);
    }
    return TextDesignLayerSettings;
  }

}
