/*
 * Base for event sets: a WeakCallSet of Object that implements EventSetInterface and gives
 * subclasses lazily fetched, cached state models from a StateHandler. setHandler must run before
 * findId or any getter, because each of them dereferences the handler and would otherwise throw a
 * NullPointerException. Each getter asks the handler for its model class on first use and keeps
 * the result in a field of the same name, so later calls return that instance without another
 * lookup. The boolean array given to setHandler is kept by reference for subclasses.
 */
package ly.img.android.pesdk.ui.frame.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.WeakCallSet;

@SuppressWarnings ("all")
public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
    ///region Settings instance cache
    private ly.img.android.pesdk.backend.model.state.ProgressState ProgressState = null;
    // Model cache: each field starts null and is filled by its getter. A field still holding null
    // means the model was not fetched yet, or the handler returned null, in which case the next
    // call asks again.
    private ly.img.android.pesdk.ui.model.state.UiConfigTheme UiConfigTheme = null;
    private ly.img.android.pesdk.ui.model.state.UiConfigFrame UiConfigFrame = null;
    private ly.img.android.pesdk.backend.model.state.AssetConfig AssetConfig = null;
    private ly.img.android.pesdk.backend.model.state.FrameSettings FrameSettings = null;
    private ly.img.android.pesdk.backend.model.state.EditorSaveSettings EditorSaveSettings = null;
    private ly.img.android.pesdk.backend.model.state.TransformSettings TransformSettings = null;
    private ly.img.android.pesdk.backend.model.state.EditorShowState EditorShowState = null;
    private ly.img.android.pesdk.backend.model.state.HistoryState HistoryState = null;
    private ly.img.android.pesdk.backend.model.state.EditorLoadSettings EditorLoadSettings = null;

    private ly.img.android.pesdk.ui.model.state.UiStateMenu UiStateMenu = null;
    private ly.img.android.pesdk.backend.model.state.LayerListSettings LayerListSettings = null;
    private ly.img.android.pesdk.ui.model.state.UiState UiState = null;
    ///endregion

    private StateHandler handler;
    // This holds the array passed to setHandler, not a copy, so writes made through either
    // reference are seen by both.
    protected boolean[] initStates;

    // Resolves a name to an id through the handler, so setHandler must have been called first.
    protected int findId(String name) {
        return handler.findId(name);
    }

    // Only stores the handler and its init-state flags; no model is fetched here.
    @Override
    public void setHandler(StateHandler handler, boolean[] initStates) {
        // Replacing the handler does not clear models already cached, so getters that ran earlier
        // keep returning instances from the previous handler.
        this.handler = handler;
        this.initStates = initStates;
    }

    ///region getter methods
    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.ProgressState getProgressState() {
        // Example: the first call finds the field null, fetches ProgressState from the handler and
        // stores it; a second call skips the handler and returns the stored instance.
        if (ProgressState == null) {
            ProgressState = handler.getStateModel(ly.img.android.pesdk.backend.model.state.ProgressState.class);
        }
        return ProgressState;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.ui.model.state.UiConfigTheme getUiConfigTheme() {
        // Same lazy pattern as getProgressState; the remaining getters repeat it for their own
        // model classes.
        if (UiConfigTheme == null) {
            UiConfigTheme = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiConfigTheme.class);
        }
        return UiConfigTheme;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.ui.model.state.UiConfigFrame getUiConfigFrame() {
        if (UiConfigFrame == null) {
            UiConfigFrame = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiConfigFrame.class);
        }
        return UiConfigFrame;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.AssetConfig getAssetConfig() {
        if (AssetConfig == null) {
            AssetConfig = handler.getStateModel(ly.img.android.pesdk.backend.model.state.AssetConfig.class);
        }
        return AssetConfig;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.FrameSettings getFrameSettings() {
        if (FrameSettings == null) {
            // Looked up by class like the others; the handler decides which instance is returned.
            FrameSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.FrameSettings.class);
        }
        return FrameSettings;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.EditorSaveSettings getEditorSaveSettings() {
        if (EditorSaveSettings == null) {
            EditorSaveSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.EditorSaveSettings.class);
        }
        return EditorSaveSettings;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.TransformSettings getTransformSettings() {
        if (TransformSettings == null) {
            TransformSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.TransformSettings.class);
        }
        return TransformSettings;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.EditorShowState getEditorShowState() {
        if (EditorShowState == null) {
            EditorShowState = handler.getStateModel(ly.img.android.pesdk.backend.model.state.EditorShowState.class);
        }
        return EditorShowState;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.HistoryState getHistoryState() {
        if (HistoryState == null) {
            HistoryState = handler.getStateModel(ly.img.android.pesdk.backend.model.state.HistoryState.class);
        }
        return HistoryState;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.EditorLoadSettings getEditorLoadSettings() {
        if (EditorLoadSettings == null) {
            EditorLoadSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.EditorLoadSettings.class);
        }
        return EditorLoadSettings;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.ui.model.state.UiStateMenu getUiStateMenu() {
        if (UiStateMenu == null) {
            UiStateMenu = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiStateMenu.class);
        }
        return UiStateMenu;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.backend.model.state.LayerListSettings getLayerListSettings() {
        if (LayerListSettings == null) {
            LayerListSettings = handler.getStateModel(ly.img.android.pesdk.backend.model.state.LayerListSettings.class);
        }
        return LayerListSettings;
    }

    /**
    * {@link ly.img.android.pesdk.backend.model.state.manager.Settings} instance
    */
    protected ly.img.android.pesdk.ui.model.state.UiState getUiState() {
        if (UiState == null) {
            UiState = handler.getStateModel(ly.img.android.pesdk.ui.model.state.UiState.class);
        }
        return UiState;
    }

    ///endregion
}
