/*
 * Serves as the base for generated event sets of the focus package: its superclass keeps a weak
 * set of callback targets, and setHandler hands in a state handler and an init-state array. It
 * also caches, on first use, the state models that subclasses read, including the focus settings.
 * findId and every getter go through the handler, so setHandler has to be called first. Each
 * getter asks the handler once for its model class and then returns the remembered instance.
 */
package ly.img.android.pesdk.backend.focus.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.WeakCallSet;

/**
 * Abstract class that is used as base for all generated event set classes.
 */
public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
    /**
     * Null until setHandler stores one.
     */
    private StateHandler handler;

    /**
     * Id lookup is left entirely to the handler, so calling this before setHandler throws a
     * NullPointerException.
     */
    protected int findId(String key) {
        return handler.findId(key);
    }

    /**
     * Array supplied with the handler and kept for subclasses; nothing here reads it, checks its
     * length or copies it.
     */
    protected boolean[] initStates;

    /**
     * @see EventSetInterface
     */
    @Override
    public void setHandler(StateHandler handler, boolean[] initStates) {
        // Models cached by earlier getter calls are not reset here, so after a handler change they
        // still refer to what the previous handler returned.
        this.handler = handler;
        this.initStates = initStates;
    }

    private EditorShowState EditorShowState = null;

    /**
     * Looks the model up only while the field is null; a null answer from the handler is not
     * remembered and leads to another lookup next time, and all getters below work the same way.
     */
    protected EditorShowState getEditorShowState() {
        if (EditorShowState == null) {
            EditorShowState = handler.getStateModel(EditorShowState.class);
        }
        return EditorShowState;
    }

    private ProgressState ProgressState = null;

    protected ProgressState getProgressState() {
        if (ProgressState == null) {
            ProgressState = handler.getStateModel(ProgressState.class);
        }
        return ProgressState;
    }

    private HistoryState HistoryState = null;

    protected HistoryState getHistoryState() {
        if (HistoryState == null) {
            HistoryState = handler.getStateModel(HistoryState.class);
        }
        return HistoryState;
    }

    private EditorLoadSettings EditorLoadSettings = null;

    protected EditorLoadSettings getEditorLoadSettings() {
        if (EditorLoadSettings == null) {
            EditorLoadSettings = handler.getStateModel(EditorLoadSettings.class);
        }
        return EditorLoadSettings;
    }

    private AssetConfig AssetConfig = null;

    protected AssetConfig getAssetConfig() {
        if (AssetConfig == null) {
            AssetConfig = handler.getStateModel(AssetConfig.class);
        }
        return AssetConfig;
    }

    private EditorSaveSettings EditorSaveSettings = null;

    protected EditorSaveSettings getEditorSaveSettings() {
        if (EditorSaveSettings == null) {
            EditorSaveSettings = handler.getStateModel(EditorSaveSettings.class);
        }
        return EditorSaveSettings;
    }

    private LayerListSettings LayerListSettings = null;

    protected LayerListSettings getLayerListSettings() {
        if (LayerListSettings == null) {
            LayerListSettings = handler.getStateModel(LayerListSettings.class);
        }
        return LayerListSettings;
    }

    private TransformSettings TransformSettings = null;

    protected TransformSettings getTransformSettings() {
        if (TransformSettings == null) {
            TransformSettings = handler.getStateModel(TransformSettings.class);
        }
        return TransformSettings;
    }

    private FocusSettings FocusSettings = null;

    protected FocusSettings getFocusSettings() {
        if (FocusSettings == null) {
            FocusSettings = handler.getStateModel(FocusSettings.class);
        }
        return FocusSettings;
    }
}
