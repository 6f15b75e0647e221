/*
 * Base for event sets that turn event names into ids and fetch state models through a
 * StateHandler. setHandler has to run first, because findId and every getter read the handler
 * field and would throw a NullPointerException before it is set. Each getter asks the handler for
 * its model only on first use and returns the cached instance after that.
 */
package ly.img.android.pesdk.backend.frame.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.WeakCallSet;

public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
    /**
     * Flags indexed by the ids that findId returns; subclasses check an entry to decide whether to
     * replay that event to a newly added listener.
     */
    protected boolean[] initStates;
    private StateHandler handler;

    /**
     * Each cache field has the same name as its type; null means the model has not been fetched
     * yet, so a handler that returns null is asked again on the next call.
     */
    private EditorShowState EditorShowState = null;
    private ProgressState ProgressState = null;
    private HistoryState HistoryState = null;
    private EditorLoadSettings EditorLoadSettings = null;
    private AssetConfig AssetConfig = null;
    private FrameSettings FrameSettings = null;
    private EditorSaveSettings EditorSaveSettings = null;
    private LayerListSettings LayerListSettings = null;
    private TransformSettings TransformSettings = null;

    /**
     * Delegates to the handler, and the returned id is used as an index into initStates, so the
     * handler and the flags array must agree on numbering.
     */
    protected int findId(String eventName) {
        return handler.findId(eventName);
    }

    @Override
    public void setHandler(StateHandler stateHandler, boolean[] initStates) {
        // Keeps a reference to the passed array rather than a copy, so later changes the caller
        // makes to it show up in the subclass checks.
        this.handler = stateHandler;
        this.initStates = initStates;
    }

    protected EditorShowState getEditorShowState() {
        if (EditorShowState == null) {
            // A class literal takes a type name, so here the name means the type, while the
            // assignment on the left targets the field.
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

    protected AssetConfig getAssetConfig() {
        if (AssetConfig == null) {
            AssetConfig = handler.getStateModel(AssetConfig.class);
        }
        return AssetConfig;
    }

    protected FrameSettings getFrameSettings() {
        if (FrameSettings == null) {
            FrameSettings = handler.getStateModel(FrameSettings.class);
        }
        return FrameSettings;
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

    protected TransformSettings getTransformSettings() {
        if (TransformSettings == null) {
            TransformSettings = handler.getStateModel(TransformSettings.class);
        }
        return TransformSettings;
    }

}
