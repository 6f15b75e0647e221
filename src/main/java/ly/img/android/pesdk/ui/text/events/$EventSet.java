/*
 * Base for generated event sets of the text UI module: it receives a StateHandler and an
 * init-state array through setHandler, forwards ID lookups to that handler and offers lazily
 * cached lookups of state models. setHandler has to run before findId or any getter, because each
 * of them dereferences the handler field, which starts as null. Each getter fetches its model from
 * the handler on first use and returns the cached reference afterwards.
 */
package ly.img.android.pesdk.ui.text.events;

/**
 * Abstract, so only subclasses are instantiated; they reach the handler through findId, initStates
 * and the protected getters.
 */
public abstract class $EventSet extends ly.img.android.pesdk.utils.WeakCallSet<Object> implements ly.img.android.pesdk.backend.model.EventSetInterface {
  /**
   * Stored by reference in setHandler, so it is the same array the caller holds and changes made
   * through either side are seen by the other; subclasses read it directly.
   */
  protected boolean[] initStates;
  /**
   * Null until setHandler runs.
   */
  private ly.img.android.pesdk.backend.model.state.manager.StateHandler handler;
  /**
   * Each model field starts as null and is filled on the first call to its getter.
   */
  private ly.img.android.pesdk.backend.model.state.ProgressState ProgressState = null;
  private ly.img.android.pesdk.ui.model.state.UiConfigTheme UiConfigTheme = null;
  private ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings TextLayerSettings = null;
  private ly.img.android.pesdk.backend.model.state.AssetConfig AssetConfig = null;
  private ly.img.android.pesdk.ui.model.state.UiConfigText UiConfigText = null;
  private ly.img.android.pesdk.backend.model.state.EditorSaveSettings EditorSaveSettings = null;
  private ly.img.android.pesdk.backend.model.state.TransformSettings TransformSettings = null;
  private ly.img.android.pesdk.backend.model.state.EditorShowState EditorShowState = null;
  private ly.img.android.pesdk.backend.model.state.HistoryState HistoryState = null;
  private ly.img.android.pesdk.backend.model.state.EditorLoadSettings EditorLoadSettings = null;
  private ly.img.android.pesdk.ui.model.state.UiStateMenu UiStateMenu = null;
  private ly.img.android.pesdk.backend.model.state.LayerListSettings LayerListSettings = null;
  private ly.img.android.pesdk.ui.model.state.UiState UiState = null;


  /**
   * Delegates ID resolution to the handler; throws NullPointerException if setHandler has not been
   * called yet.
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
   * A null result from getStateModel leaves the field null, so the next call asks the handler
   * again.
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

  /**
   * Example: the first getTextLayerSettings call asks the handler for TextLayerSettings.class and
   * stores the result; a second call returns that stored object without touching the handler.
   */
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

  protected ly.img.android.pesdk.ui.model.state.UiConfigText getUiConfigText() {
    if (UiConfigText == null) {
      UiConfigText = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiConfigText.class);
    }
    return UiConfigText;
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

  /**
   * Adding a model means a new null-initialized field plus a getter in this same pattern.
   */
  protected ly.img.android.pesdk.ui.model.state.UiState getUiState() {
    if (UiState == null) {
      UiState = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiState.class);
    }
    return UiState;
  }

}
