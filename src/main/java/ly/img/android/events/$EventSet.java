/*
 * Gives subclasses lazy, cached access to eight editor state models and to state ids, all looked
 * up through a StateHandler. The handler and the initStates flags arrive together through
 * setHandler, which must run before findId or any getter, since each of them dereferences handler.
 * Each getter asks the handler for its model class on first use and keeps the result in a private
 * field, so later calls skip the lookup.
 */
package ly.img.android.events;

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
import ly.img.android.pesdk.utils.WeakCallSet;

public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
    private EditorShowState EditorShowState = null;
    private ProgressState ProgressState = null;
    private HistoryState HistoryState = null;
    private EditorLoadSettings EditorLoadSettings = null;
    private AssetConfig AssetConfig = null;
    private EditorSaveSettings EditorSaveSettings = null;
    private LayerListSettings LayerListSettings = null;
    private TransformSettings TransformSettings = null;
    /**
     * Flag array handed in by setHandler and kept by reference for subclasses; this class only
     * stores it.
     */
    protected boolean[] initStates;
    private StateHandler handler;

    /**
     * Delegates to the handler, so it throws NullPointerException if called before setHandler.
     */
    protected int findId(String stateName) {
        return handler.findId(stateName);
    }

    /**
     * Replaces both the handler and the flag array; models already cached stay cached and are not
     * fetched again from a new handler.
     */
    @Override
    public void setHandler(StateHandler handler, boolean[] initStates) {
        this.handler = handler;
        this.initStates = initStates;
    }

    /**
     * Same pattern as the other getters: a null field triggers a lookup by class, and a null
     * result from the handler leaves the field null, so the next call asks again.
     */
    protected EditorShowState getEditorShowState() {
        if (this.EditorShowState == null) {
            this.EditorShowState = handler.getStateModel(EditorShowState.class);
        }
        return this.EditorShowState;
    }

    protected ProgressState getProgressState() {
        if (this.ProgressState == null) {
            this.ProgressState = handler.getStateModel(ProgressState.class);
        }
        return this.ProgressState;
    }

    protected HistoryState getHistoryState() {
        if (this.HistoryState == null) {
            this.HistoryState = handler.getStateModel(HistoryState.class);
        }
        return this.HistoryState;
    }

    protected EditorLoadSettings getEditorLoadSettings() {
        if (this.EditorLoadSettings == null) {
            this.EditorLoadSettings = handler.getStateModel(EditorLoadSettings.class);
        }
        return this.EditorLoadSettings;
    }

    protected AssetConfig getAssetConfig() {
        if (this.AssetConfig == null) {
            this.AssetConfig = handler.getStateModel(AssetConfig.class);
        }
        return this.AssetConfig;
    }

    protected EditorSaveSettings getEditorSaveSettings() {
        if (this.EditorSaveSettings == null) {
            this.EditorSaveSettings = handler.getStateModel(EditorSaveSettings.class);
        }
        return this.EditorSaveSettings;
    }

    protected LayerListSettings getLayerListSettings() {
        if (this.LayerListSettings == null) {
            this.LayerListSettings = handler.getStateModel(LayerListSettings.class);
        }
        return this.LayerListSettings;
    }

    protected TransformSettings getTransformSettings() {
        if (this.TransformSettings == null) {
            this.TransformSettings = handler.getStateModel(TransformSettings.class);
        }
        return this.TransformSettings;
    }

}
