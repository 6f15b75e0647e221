/*
 * Abstract base for event sets that hold weak callbacks and reach the editor's state models
 * through a StateHandler. setHandler must be called first, because findId and every getter
 * dereference the handler and throw a NullPointerException while it is null. Each getter fetches
 * its model from the handler on first use and caches it in a field, so later calls return the same
 * object without another lookup.
 */
package ly.img.android.pesdk.backend.adjustment.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.WeakCallSet;

@SuppressWarnings("unchecked")
public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
  /**
   * Source of method ids and state models; null until setHandler runs.
   */
  private StateHandler handler;

  /**
   * Holds the array reference passed to setHandler; subclasses read it.
   */
  protected boolean[] initStates;

  /**
   * Filled by getEditorShowState on its first call; the other model fields below follow the same
   * lazy pattern.
   */
  private EditorShowState EditorShowState = null;

  private ProgressState ProgressState = null;

  private HistoryState HistoryState = null;

  private EditorLoadSettings EditorLoadSettings = null;

  private AssetConfig AssetConfig = null;

  private EditorSaveSettings EditorSaveSettings = null;

  private ColorAdjustmentSettings ColorAdjustmentSettings = null;

  private LayerListSettings LayerListSettings = null;

  private TransformSettings TransformSettings = null;

  /**
   * Delegates name-to-id resolution to the handler, so ids match whatever the handler assigns.
   */
  protected int findId(String methodName) {
    return handler.findId(methodName);
  }

  /**
   * Replaces the handler and init states but leaves the cached models in place, so getters keep
   * returning models fetched from an earlier handler.
   */
  @Override
  public void setHandler(StateHandler handler, boolean[] initStates) {
    this.handler = handler;
    this.initStates = initStates;
  }

  /**
   * Once the handler returns a non-null model it is reused; if it returns null, the lookup repeats
   * on the next call.
   */
  protected EditorShowState getEditorShowState() {
    if (EditorShowState == null)
    EditorShowState = (EditorShowState) handler.getStateModel(EditorShowState.class);
    return EditorShowState;
  }

  protected ProgressState getProgressState() {
    if (ProgressState == null)
    ProgressState = (ProgressState) handler.getStateModel(ProgressState.class);
    return ProgressState;
  }

  protected HistoryState getHistoryState() {
    if (HistoryState == null)
    HistoryState = (HistoryState) handler.getStateModel(HistoryState.class);
    return HistoryState;
  }

  protected EditorLoadSettings getEditorLoadSettings() {
    if (EditorLoadSettings == null)
    EditorLoadSettings = (EditorLoadSettings) handler.getStateModel(EditorLoadSettings.class);
    return EditorLoadSettings;
  }

  protected AssetConfig getAssetConfig() {
    if (AssetConfig == null)
    AssetConfig = (AssetConfig) handler.getStateModel(AssetConfig.class);
    return AssetConfig;
  }

  protected EditorSaveSettings getEditorSaveSettings() {
    if (EditorSaveSettings == null)
    EditorSaveSettings = (EditorSaveSettings) handler.getStateModel(EditorSaveSettings.class);
    return EditorSaveSettings;
  }

  protected ColorAdjustmentSettings getColorAdjustmentSettings() {
    if (ColorAdjustmentSettings == null)
    ColorAdjustmentSettings = (ColorAdjustmentSettings) handler.getStateModel(ColorAdjustmentSettings.class);
    return ColorAdjustmentSettings;
  }

  protected LayerListSettings getLayerListSettings() {
    if (LayerListSettings == null)
    LayerListSettings = (LayerListSettings) handler.getStateModel(LayerListSettings.class);
    return LayerListSettings;
  }

  /**
   * The cast assumes the handler returns a TransformSettings for this class key.
   */
  protected TransformSettings getTransformSettings() {
    if (TransformSettings == null)
    TransformSettings = (TransformSettings) handler.getStateModel(TransformSettings.class);
    return TransformSettings;
  }
}
