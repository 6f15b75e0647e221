/*
 * Serves as a base for event sets: it holds a StateHandler and an initStates array handed in
 * through setHandler, and lazily fetches state models from that handler, caching each in a field
 * of the same name. setHandler must run before findId or any getter, since all of them dereference
 * handler. Subclasses use findId and the protected getters to reach shared editor and UI state
 * without repeated lookups.
 */
package ly.img.android.pesdk.ui.all.events;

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
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.WeakCallSet;

public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
    private StateHandler handler;
    /**
     * Flags supplied by the caller of setHandler; the reference is stored as given, so later
     * writes by either side are seen by both.
     */
    protected boolean[] initStates;

    /**
     * Each cache field starts null and is filled by its getter on first use. A null result from
     * the handler leaves it null, so the lookup repeats on the next call.
     */
    private EditorShowState EditorShowState = null;
    private ProgressState ProgressState = null;
    private UiConfigTheme UiConfigTheme = null;
    private HistoryState HistoryState = null;
    private EditorLoadSettings EditorLoadSettings = null;
    private UiStateMenu UiStateMenu = null;
    private UiConfigMainMenu UiConfigMainMenu = null;
    private AssetConfig AssetConfig = null;
    private EditorSaveSettings EditorSaveSettings = null;
    private LayerListSettings LayerListSettings = null;
    private UiState UiState = null;
    private TransformSettings TransformSettings = null;

    /**
     * Delegates straight to the handler, so it throws a NullPointerException if setHandler has not
     * been called yet.
     */
    protected int findId(String name) {
        return handler.findId(name);
    }

    @Override
    public void setHandler(StateHandler handler, boolean[] initStates) {
        // Calling this again swaps the handler but does not clear the cached models, so getters
        // already called keep returning models from the earlier handler.
        this.handler = handler;
        this.initStates = initStates;
    }

    protected EditorShowState getEditorShowState() {
        if (EditorShowState == null) {
            // The field shares its type's name, but a class literal always names a type, so this
            // passes the EditorShowState class, not the field.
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

    protected UiConfigMainMenu getUiConfigMainMenu() {
        if (UiConfigMainMenu == null) {
            UiConfigMainMenu = handler.getStateModel(UiConfigMainMenu.class);
        }
        return UiConfigMainMenu;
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

    /**
     * Same lazy pattern as the other getters: the first call queries the handler and later calls
     * return the cached TransformSettings.
     */
    protected TransformSettings getTransformSettings() {
        if (TransformSettings == null) {
            TransformSettings = handler.getStateModel(TransformSettings.class);
        }
        return TransformSettings;
    }

}
