/*
 * Gives event-set subclasses access to a StateHandler and to a fixed group of state models. Each
 * model is fetched from the handler the first time its getter runs and is then kept in a field.
 * setHandler must run before findId or any getter, because all of them go through the stored
 * handler. Every getter uses the same check: a null field means the model has not been fetched
 * yet. So if the handler returns null for a model, it is asked again on the next call.
 */
package ly.img.android.pesdk.ui.transform.events;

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
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.WeakCallSet;

/**
 * Base for event sets; lazily resolves the needed state models from the
 * {@link ly.img.android.pesdk.backend.model.state.manager.StateHandler}.
 */
@SuppressWarnings({"FieldCanBeLocal", "SameParameterValue", "unused"})
public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {

    // Set only through setHandler; findId and every getter below dereference it, so none of them
    // may run before setHandler.
    private StateHandler handler;
    /**
     * Init state flags supplied together with the handler.
     */
    protected boolean[] initStates;
    // One cache slot per state model; null means not fetched yet. Each field has the same name as
    // its type, yet inside the getters the X.class literals still name the types, not these
    // fields.
    private EditorShowState EditorShowState = null;
    private ProgressState ProgressState = null;
    private UiConfigTheme UiConfigTheme = null;
    private HistoryState HistoryState = null;
    private UiConfigAspect UiConfigAspect = null;
    private EditorLoadSettings EditorLoadSettings = null;
    private UiStateMenu UiStateMenu = null;
    private AssetConfig AssetConfig = null;
    private EditorSaveSettings EditorSaveSettings = null;
    private LayerListSettings LayerListSettings = null;
    private UiState UiState = null;
    private TransformSettings TransformSettings = null;

    // Resolves an id for the given register string by delegating to the handler; the mapping
    // itself lives in StateHandler.
    protected int findId(String register) {
        return handler.findId(register);
    }

    // Stores both values as given. Models the getters have already cached are not cleared, so
    // after a later call with another handler they still refer to the ones fetched earlier.
    @Override
    public void setHandler(StateHandler handler, boolean[] initStates) {
        this.handler = handler;
        this.initStates = initStates;
    }

    // Fetches EditorShowState from the handler on first use and reuses it afterwards. If the
    // handler returns null, the next call asks again because the null check fails once more; the
    // other getters follow the same pattern for their own types.
    protected EditorShowState getEditorShowState() {
        if (EditorShowState == null) {
            EditorShowState = handler.getStateModel(EditorShowState.class);
        }
        return EditorShowState;
    }

    protected ProgressState getProgressState() {
        if (ProgressState == null) {
            ProgressState = handler.getStateModel(ProgressState.class);
        }
        return ProgressState;
    }

    protected UiConfigTheme getUiConfigTheme() {
        if (UiConfigTheme == null) {
            UiConfigTheme = handler.getStateModel(UiConfigTheme.class);
        }
        return UiConfigTheme;
    }

    protected HistoryState getHistoryState() {
        if (HistoryState == null) {
            HistoryState = handler.getStateModel(HistoryState.class);
        }
        return HistoryState;
    }

    protected UiConfigAspect getUiConfigAspect() {
        if (UiConfigAspect == null) {
            UiConfigAspect = handler.getStateModel(UiConfigAspect.class);
        }
        return UiConfigAspect;
    }

    protected EditorLoadSettings getEditorLoadSettings() {
        if (EditorLoadSettings == null) {
            EditorLoadSettings = handler.getStateModel(EditorLoadSettings.class);
        }
        return EditorLoadSettings;
    }

    protected UiStateMenu getUiStateMenu() {
        if (UiStateMenu == null) {
            UiStateMenu = handler.getStateModel(UiStateMenu.class);
        }
        return UiStateMenu;
    }

    protected AssetConfig getAssetConfig() {
        if (AssetConfig == null) {
            AssetConfig = handler.getStateModel(AssetConfig.class);
        }
        return AssetConfig;
    }

    protected EditorSaveSettings getEditorSaveSettings() {
        if (EditorSaveSettings == null) {
            EditorSaveSettings = handler.getStateModel(EditorSaveSettings.class);
        }
        return EditorSaveSettings;
    }

    protected LayerListSettings getLayerListSettings() {
        if (LayerListSettings == null) {
            LayerListSettings = handler.getStateModel(LayerListSettings.class);
        }
        return LayerListSettings;
    }

    protected UiState getUiState() {
        if (UiState == null) {
            UiState = handler.getStateModel(UiState.class);
        }
        return UiState;
    }

    // Last of the lazy getters; like the others, it stops asking the handler once the field holds
    // a non-null model.
    protected TransformSettings getTransformSettings() {
        if (TransformSettings == null) {
            TransformSettings = handler.getStateModel(TransformSettings.class);
        }
        return TransformSettings;
    }


}
