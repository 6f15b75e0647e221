/*
 * Base for event accessors in this package. It keeps the StateHandler and the init-state flags
 * passed in through setHandler, and hands out state models that it fetches from the handler on
 * first use and then caches. Subclasses turn event names into indices with findId and test them
 * against initStates to decide which events to replay when a listener is added. setHandler has to
 * run before findId or any getter, because both dereference handler.
 */
package ly.img.android.pesdk.ui.overlay.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.WeakCallSet;

/**
 * @exclude
 **/
public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {
    /**
     * Set only by setHandler and null until then, so findId and every getter throw
     * NullPointerException if they are called earlier.
     */
    private StateHandler handler;
    /**
     * Indexed by the ids that findId returns. The array reference is stored as given, so later
     * changes the handler makes to the same array are visible here.
     */
    protected boolean[] initStates;



        /**
         * Lazily filled caches, one per state model. Each field has its type's name, but a class
         * literal such as ProgressState.class in the getters still names the type, because .class
         * needs a type.
         */
        private ProgressState ProgressState = null;
        private UiConfigTheme UiConfigTheme = null;
        private AssetConfig AssetConfig = null;
        private EditorSaveSettings EditorSaveSettings = null;
        private TransformSettings TransformSettings = null;
        private EditorShowState EditorShowState = null;
        private OverlaySettings OverlaySettings = null;
        private HistoryState HistoryState = null;
        private EditorLoadSettings EditorLoadSettings = null;
        private UiStateMenu UiStateMenu = null;
        private UiConfigOverlay UiConfigOverlay = null;
        private LayerListSettings LayerListSettings = null;
        private UiState UiState = null;


    /**
     * Delegates to the handler to turn an event name such as "HistoryState_UNDO" into an index
     * that can be used with initStates.
     */
    protected int findId(String stateModel) {
        return handler.findId(stateModel);
    }

    /**
     * Calling this again replaces the handler and the flags but keeps any models already cached,
     * so those still come from the first handler.
     */
    @Override
    public void setHandler(StateHandler handler, boolean[] initStates) {
        this.handler = handler;
        this.initStates = initStates;
    }

        /**
         * The first call asks the handler for the model and keeps it, and later calls return the
         * cached instance. If the handler returns null, nothing is cached and the next call asks
         * again. Every getter below follows this same pattern.
         */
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

        protected TransformSettings getTransformSettings() {
            if (TransformSettings == null) {
                TransformSettings = handler.getStateModel(TransformSettings.class);
            }
            return TransformSettings;
        }

        protected EditorShowState getEditorShowState() {
            if (EditorShowState == null) {
                EditorShowState = handler.getStateModel(EditorShowState.class);
            }
            return EditorShowState;
        }

        protected OverlaySettings getOverlaySettings() {
            if (OverlaySettings == null) {
                OverlaySettings = handler.getStateModel(OverlaySettings.class);
            }
            return OverlaySettings;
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

        protected UiConfigOverlay getUiConfigOverlay() {
            if (UiConfigOverlay == null) {
                UiConfigOverlay = handler.getStateModel(UiConfigOverlay.class);
            }
            return UiConfigOverlay;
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

}
