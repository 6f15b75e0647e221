/*
 * Abstract base for event sets that keeps a StateHandler and an array of init flags, and lazily
 * fetches state models from that handler. Each getter asks the handler only while its cached field
 * is still null, then stores and returns the result. setHandler has to run before findId or any
 * getter, because the handler starts out null and those calls dereference it.
 */
package ly.img.android.pesdk.ui.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.WeakCallSet;

public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {

  /**
   * Null until setHandler is called.
   */
  private StateHandler handler;
  /**
   * Only the array reference is stored, so changes made to the caller's array show up here.
   */
  protected boolean[] initStates;

  /**
   * Resolves the key entirely through the handler, so it throws NullPointerException if no handler
   * has been set.
   */
  protected int findId(String key) {
    return handler.findId(key);
  }

  @Override
  public void setHandler(StateHandler handler, boolean[] initStates) {
    this.handler = handler;
    this.initStates = initStates;
  }

  /**
   * The field has the same name as its type, but `EditorShowState.class` in the getter is still
   * read as the class literal, because `.class` needs a type.
   */
  private EditorShowState EditorShowState = null;

  protected EditorShowState getEditorShowState() {
    // The check is on the cached value, so if the handler returns null, the next call asks the
    // handler again.
    if(EditorShowState == null) {
      // Lookup is by class object, and the result is cached so later calls skip the handler.
      EditorShowState = handler.getStateModel(EditorShowState.class);
    }
    return EditorShowState;
  }

  private ProgressState ProgressState = null;

  protected ProgressState getProgressState() {
    if(ProgressState == null) {
      ProgressState = handler.getStateModel(ProgressState.class);
    }
    return ProgressState;
  }

  private UiConfigTheme UiConfigTheme = null;

  protected UiConfigTheme getUiConfigTheme() {
    if(UiConfigTheme == null) {
      UiConfigTheme = handler.getStateModel(UiConfigTheme.class);
    }
    return UiConfigTheme;
  }

  private HistoryState HistoryState = null;

  protected HistoryState getHistoryState() {
    if(HistoryState == null) {
      HistoryState = handler.getStateModel(HistoryState.class);
    }
    return HistoryState;
  }

  private EditorLoadSettings EditorLoadSettings = null;

  protected EditorLoadSettings getEditorLoadSettings() {
    if(EditorLoadSettings == null) {
      EditorLoadSettings = handler.getStateModel(EditorLoadSettings.class);
    }
    return EditorLoadSettings;
  }

  private UiStateMenu UiStateMenu = null;

  /**
   * Same lazy pattern as the other getters: one handler lookup, then the cached instance.
   */
  protected UiStateMenu getUiStateMenu() {
    if(UiStateMenu == null) {
      UiStateMenu = handler.getStateModel(UiStateMenu.class);
    }
    return UiStateMenu;
  }

  private AssetConfig AssetConfig = null;

  protected AssetConfig getAssetConfig() {
    if(AssetConfig == null) {
      AssetConfig = handler.getStateModel(AssetConfig.class);
    }
    return AssetConfig;
  }

  private EditorSaveSettings EditorSaveSettings = null;

  protected EditorSaveSettings getEditorSaveSettings() {
    if(EditorSaveSettings == null) {
      EditorSaveSettings = handler.getStateModel(EditorSaveSettings.class);
    }
    return EditorSaveSettings;
  }

  private LayerListSettings LayerListSettings = null;

  protected LayerListSettings getLayerListSettings() {
    if(LayerListSettings == null) {
      LayerListSettings = handler.getStateModel(LayerListSettings.class);
    }
    return LayerListSettings;
  }

  private UiState UiState = null;

  /**
   * Also cached per instance, so each subclass object does its own first lookup.
   */
  protected UiState getUiState() {
    if(UiState == null) {
      UiState = handler.getStateModel(UiState.class);
    }
    return UiState;
  }

  private TransformSettings TransformSettings = null;

  /**
   * The last getter follows the same caching rule, and it also throws NullPointerException on
   * first use if setHandler has not run.
   */
  protected TransformSettings getTransformSettings() {
    if(TransformSettings == null) {
      TransformSettings = handler.getStateModel(TransformSettings.class);
    }
    return TransformSettings;
  }

}
