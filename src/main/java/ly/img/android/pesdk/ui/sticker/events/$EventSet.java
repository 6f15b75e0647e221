/*
 * Holds a StateHandler and resolves the state models the sticker bundle uses through
 * handler.getStateModel, caching each result in a field named after its type. setHandler must run
 * before findId or any getter, since all of them dereference handler. Subclasses also get
 * initStates, the flag array passed in alongside the handler.
 */
package ly.img.android.pesdk.ui.sticker.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.WeakCallSet;

/** EventSet for Sticker bundle */
public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
  /**
   * Null until setHandler runs, so a getter whose model is not cached yet, or findId, throws
   * NullPointerException before then.
   */
  private StateHandler handler;
  /**
   * Kept as the caller's array reference, not a copy, so later writes to that array by the caller
   * are seen here.
   */
  protected boolean[] initStates;
  /**
   * Each cache field starts null and is filled by its getter on first use; after that the handler
   * is not consulted again for that type.
   */
  private ly.img.android.pesdk.backend.model.state.ProgressState ProgressState = null;
  private ly.img.android.pesdk.ui.model.state.UiConfigTheme UiConfigTheme = null;
  private ly.img.android.pesdk.ui.model.state.UiConfigSticker
      UiConfigSticker = null;
  private ly.img.android.pesdk.backend.model.state.AssetConfig AssetConfig = null;
  private ly.img.android.pesdk.backend.model.state.EditorSaveSettings
      EditorSaveSettings = null;
  private ly.img.android.pesdk.backend.model.state.TransformSettings
      TransformSettings = null;
  private ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
      ImageStickerLayerSettings = null;
  private ly.img.android.pesdk.backend.model.state.EditorShowState EditorShowState = null;
  private ly.img.android.pesdk.backend.model.state.HistoryState HistoryState = null;
  private ly.img.android.pesdk.backend.model.state.EditorLoadSettings
      EditorLoadSettings = null;
  private ly.img.android.pesdk.ui.model.state.UiStateMenu UiStateMenu = null;
  private ly.img.android.pesdk.ui.model.state.UiStateSticker UiStateSticker = null;
  private ly.img.android.pesdk.backend.model.state.LayerListSettings
      LayerListSettings = null;
  private ly.img.android.pesdk.ui.model.state.UiState UiState = null;

  /**
   * Passes the category name straight to the handler's id lookup, so the result and any failure
   * for an unknown category come from the handler.
   */
  protected int findId(String category) {
    return handler.findId(category);
  }

  @Override
  public void setHandler(StateHandler eventHandler, boolean[] hasGetIds) {
    // Cached models are not cleared here, so after a second setHandler call the getters keep
    // returning models already fetched from the earlier handler.
    this.handler = eventHandler;
    this.initStates = hasGetIds;
  }

  protected ly.img.android.pesdk.backend.model.state.ProgressState getProgressState() {
    // The null check is the only cache test: if getStateModel returns null, the handler is asked
    // again on every call.
    if (ProgressState == null) {
      ProgressState = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.ProgressState.class);
    }
    return ProgressState;
  }

  protected ly.img.android.pesdk.ui.model.state.UiConfigTheme getUiConfigTheme() {
    // Same pattern as above: one handler lookup on first call, then the cached instance is
    // returned.
    if (UiConfigTheme == null) {
      UiConfigTheme = handler.getStateModel(
          ly.img.android.pesdk.ui.model.state.UiConfigTheme.class);
    }
    return UiConfigTheme;
  }

  protected ly.img.android.pesdk.ui.model.state.UiConfigSticker getUiConfigSticker() {
    if (UiConfigSticker == null) {
      UiConfigSticker = handler.getStateModel(
          ly.img.android.pesdk.ui.model.state.UiConfigSticker.class);
    }
    return UiConfigSticker;
  }

  protected ly.img.android.pesdk.backend.model.state.AssetConfig getAssetConfig() {
    if (AssetConfig == null) {
      AssetConfig = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.AssetConfig.class);
    }
    return AssetConfig;
  }

  protected ly.img.android.pesdk.backend.model.state.EditorSaveSettings getEditorSaveSettings() {
    if (EditorSaveSettings == null) {
      EditorSaveSettings = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.EditorSaveSettings.class);
    }
    return EditorSaveSettings;
  }

  protected ly.img.android.pesdk.backend.model.state.TransformSettings getTransformSettings() {
    // For example, two calls in a row query the handler once and return the same TransformSettings
    // object both times.
    if (TransformSettings == null) {
      TransformSettings = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.TransformSettings.class);
    }
    return TransformSettings;
  }

  protected ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings getImageStickerLayerSettings() {
    // Resolved as the layer subpackage type, so this cache holds the ImageStickerLayerSettings
    // model the handler returns for that class.
    if (ImageStickerLayerSettings == null) {
      ImageStickerLayerSettings = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings.class);
    }
    return ImageStickerLayerSettings;
  }

  protected ly.img.android.pesdk.backend.model.state.EditorShowState getEditorShowState() {
    if (EditorShowState == null) {
      EditorShowState = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.EditorShowState.class);
    }
    return EditorShowState;
  }

  protected ly.img.android.pesdk.backend.model.state.HistoryState getHistoryState() {
    if (HistoryState == null) {
      HistoryState = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.HistoryState.class);
    }
    return HistoryState;
  }

  protected ly.img.android.pesdk.backend.model.state.EditorLoadSettings getEditorLoadSettings() {
    if (EditorLoadSettings == null) {
      EditorLoadSettings = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.EditorLoadSettings.class);
    }
    return EditorLoadSettings;
  }

  protected ly.img.android.pesdk.ui.model.state.UiStateMenu getUiStateMenu() {
    if (UiStateMenu == null) {
      UiStateMenu = handler.getStateModel(
          ly.img.android.pesdk.ui.model.state.UiStateMenu.class);
    }
    return UiStateMenu;
  }

  protected ly.img.android.pesdk.ui.model.state.UiStateSticker getUiStateSticker() {
    // The sticker UI state is cached like the others.
    if (UiStateSticker == null) {
      UiStateSticker = handler.getStateModel(
          ly.img.android.pesdk.ui.model.state.UiStateSticker.class);
    }
    return UiStateSticker;
  }

  protected ly.img.android.pesdk.backend.model.state.LayerListSettings getLayerListSettings() {
    if (LayerListSettings == null) {
      LayerListSettings = handler.getStateModel(
          ly.img.android.pesdk.backend.model.state.LayerListSettings.class);
    }
    return LayerListSettings;
  }

  protected ly.img.android.pesdk.ui.model.state.UiState getUiState() {
    // The last getter follows the same pattern: at most one handler lookup per model type once a
    // non-null result has been stored.
    if (UiState == null) {
      UiState = handler.getStateModel(
          ly.img.android.pesdk.ui.model.state.UiState.class);
    }
    return UiState;
  }
}
