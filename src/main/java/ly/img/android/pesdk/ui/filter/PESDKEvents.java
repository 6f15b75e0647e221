/*
 * Routes state-change events from the editor's state classes to registered listener objects, using
 * one event id per event from 0 to 75. The StateHandler constructor fills a name-to-id map and two
 * parallel caller arrays. One array calls listeners on the firing thread; the other hands the pass
 * to the main thread. register finds or builds an accessor for a listener's class, caches it,
 * wires a new accessor into every caller whose interface it implements, and then adds the
 * listener. onStateChangeEvent marks the id in a flag array shared by all callers and accessors,
 * then runs both callers for that id.
 */
package ly.img.android.pesdk.ui.filter;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_IMAGE_IS_BROKEN;
import ly.img.android.events.$EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY;
import ly.img.android.events.$EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE;
import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO;
import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread;
import ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_EditorSaveSettings_CHANGE_SIZE;
import ly.img.android.events.$EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread;
import ly.img.android.events.$EventCall_EditorSaveSettings_JPEG_QUALITY;
import ly.img.android.events.$EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread;
import ly.img.android.events.$EventCall_EditorSaveSettings_OUTPUT_PATH;
import ly.img.android.events.$EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread;
import ly.img.android.events.$EventCall_EditorSaveSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_EditorSaveSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE;
import ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE;
import ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE;
import ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT;
import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_IS_READY;
import ly.img.android.events.$EventCall_EditorShowState_IS_READY_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_START;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_START_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_IS_READY;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_IS_READY_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_RENDERED;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_RENDERED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP;
import ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION;
import ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID;
import ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread;
import ly.img.android.events.$EventCall_FilterSettings_FILTER;
import ly.img.android.events.$EventCall_FilterSettings_FILTER_MainThread;
import ly.img.android.events.$EventCall_FilterSettings_INTENSITY;
import ly.img.android.events.$EventCall_FilterSettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_FilterSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_FilterSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_CURRENT_STATE_UPDATED;
import ly.img.android.events.$EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_REDO;
import ly.img.android.events.$EventCall_HistoryState_REDO_MainThread;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_UNDO;
import ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_ADD_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_ADD_LAYER_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR;
import ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_BRING_TO_FRONT;
import ly.img.android.events.$EventCall_LayerListSettings_BRING_TO_FRONT_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_REMOVE_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_REMOVE_LAYER_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START_MainThread;
import ly.img.android.events.$EventCall_ProgressState_PREVIEW_BUSY;
import ly.img.android.events.$EventCall_ProgressState_PREVIEW_BUSY_MainThread;
import ly.img.android.events.$EventCall_ProgressState_PREVIEW_IDLE;
import ly.img.android.events.$EventCall_ProgressState_PREVIEW_IDLE_MainThread;
import ly.img.android.events.$EventCall_ProgressState_STATE_REVERTED;
import ly.img.android.events.$EventCall_ProgressState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ASPECT;
import ly.img.android.events.$EventCall_TransformSettings_ASPECT_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE;
import ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP;
import ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ORIENTATION;
import ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_OFFSET;
import ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ROTATION;
import ly.img.android.events.$EventCall_TransformSettings_ROTATION_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigFilter_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigFilter_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigFilter_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigFilter_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiConfigTheme_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigTheme_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigTheme_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_AND_LEAVE;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_AND_LEAVE;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_CLOSE_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_CLOSE_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_GROUND;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_GROUND_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_TOOL_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL;
import ly.img.android.events.$EventCall_UiStateMenu_LEAVE_TOOL_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_REFRESH_PANEL;
import ly.img.android.events.$EventCall_UiStateMenu_REFRESH_PANEL_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_SAVE_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_SAVE_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.events.$EventCall_UiState_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiState_TOOL_MODE;
import ly.img.android.events.$EventCall_UiState_TOOL_MODE_MainThread;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.filter.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Each event id indexes three parallel arrays, all of length 76: initStates, eventCallerList and
 * eventCallerMainThreadList. The values in idMap and the offsets from getObserverOffset point into
 * that same table. Adding an event means changing the constructor, addToCallerLists and, for a new
 * state class, getObserverOffset together. Otherwise a name, an offset and a caller slot can
 * disagree about which event an id means.
 */
public class PESDKEvents implements EventHandlerInterface {

    /**
     * Slot i holds the caller for event id i. addToCallerLists fills it with accessors that
     * implement the matching interface without the MainThread suffix. callAll on it calls those
     * accessors on whatever thread called onStateChangeEvent, before that method returns.
     */
    private EventCaller[] eventCallerList;
    /**
     * Uses the same indexing as eventCallerList, but each slot holds an EventCallerOnMain. That
     * caller passes its pass to ThreadUtils.runOnMainThread and drops repeat requests while a pass
     * is still pending.
     */
    private EventCaller[] eventCallerMainThreadList;

    /**
     * Maps a "StateClass_EVENT" name to its event id, for example "FilterSettings_INTENSITY" to
     * 28. The field is public, and getIdMap returns this same instance. Anything that modifies the
     * map changes what every later lookup sees.
     */
    public HashMap<String, Integer> idMap = new HashMap<>();
    /**
     * Caches accessors under two kinds of key: the accessor class, and each concrete listener
     * class already resolved. A listener class that has registered once skips the superclass walk
     * in register. Every write to the map happens while eventAccessorLock is held.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();
    /**
     * The one array is handed to every EventCaller and, through setHandler, to every accessor. A
     * flag set by onStateChangeEvent is therefore visible through all of those references. This
     * class only ever sets entries to true.
     */
    private boolean[] initStates; //Keeps the information if a state is initiated
    /**
     * Passed to every caller and accessor through setHandler. It stays null after the no-argument
     * constructor.
     */
    private StateHandler stateHandler;
    /**
     * Guards creation and caching of accessors in register, and the cache read in unregister.
     * Because it is a ReentrantLock, the thread holding it can lock it again without blocking
     * itself.
     */
    protected Lock eventAccessorLock = new ReentrantLock();

    @Keep
    public PESDKEvents() {
    }

    /**
     * Builds the full event table. For each id from 0 to 75 it records the name in idMap and
     * creates one caller per thread mode. Each caller is bound to the shared stateHandler and
     * initStates, and to the EventCall that its callAll applies to every accessor it holds.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        // 76 is the number of ids assigned below, 0 through 75. All three arrays must grow
        // together when an event is added, because onStateChangeEvent indexes all of them with the
        // same id.
        initStates = new boolean[76];
        eventCallerList = new EventCaller[76];
        eventCallerMainThreadList = new EventCaller[76];
        int i;
        // Ids are grouped by state class in contiguous runs, and each run starts at the offset
        // getObserverOffset returns for that class. AssetConfig owns ids 0 and 1, so its offset is
        // 0, and here STATE_REVERTED is the last id of the run.
        i = 0;
        idMap.put("AssetConfig_CONFIG_DIRTY", i);
        // The plain caller and the MainThread caller for one id get different CALL_INTERFACE
        // objects. An accessor opts into each thread mode on its own by implementing the matching
        // interface, as addToCallerLists checks.
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        i = 1;
        idMap.put("AssetConfig_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorLoadSettings owns ids 2 through 6, matching its offset 2. Its STATE_REVERTED comes
        // first in the run, while AssetConfig's came last. Where STATE_REVERTED sits varies
        // between classes, so code must look ids up by name or by exact index rather than assume
        // an order.
        i = 2;
        idMap.put("EditorLoadSettings_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        i = 3;
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        i = 4;
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        i = 5;
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        i = 6;
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // EditorSaveSettings owns ids 7 through 10, matching its offset 7. Its STATE_REVERTED is
        // the last id, at 10.
        i = 7;
        idMap.put("EditorSaveSettings_OUTPUT_PATH", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        i = 8;
        idMap.put("EditorSaveSettings_JPEG_QUALITY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        i = 9;
        idMap.put("EditorSaveSettings_CHANGE_SIZE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        i = 10;
        idMap.put("EditorSaveSettings_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorShowState owns ids 11 through 25, matching its offset 11. With fifteen events this
        // is the longest run, and it ends with STATE_REVERTED at 25.
        i = 11;
        idMap.put("EditorShowState_CHANGE_SIZE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        i = 12;
        idMap.put("EditorShowState_IMAGE_RECT", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        i = 13;
        idMap.put("EditorShowState_EDIT_MODE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        i = 14;
        idMap.put("EditorShowState_IS_READY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        i = 15;
        idMap.put("EditorShowState_CANVAS_MODE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        i = 16;
        idMap.put("EditorShowState_STAGE_OVERLAP", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        i = 17;
        idMap.put("EditorShowState_PREVIEW_IS_READY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        i = 18;
        idMap.put("EditorShowState_TRANSFORMATION", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        i = 19;
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        i = 20;
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        i = 21;
        idMap.put("EditorShowState_PREVIEW_DIRTY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        i = 22;
        idMap.put("EditorShowState_PREVIEW_RENDERED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        i = 23;
        idMap.put("EditorShowState_LAYER_TOUCH_START", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        i = 24;
        idMap.put("EditorShowState_LAYER_TOUCH_END", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        i = 25;
        idMap.put("EditorShowState_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // FilterSettings owns ids 26 through 28, matching its offset 26. Worked example:
        // STATE_REVERTED is 26 + 0, FILTER is 26 + 1 = 27 and INTENSITY is 26 + 2 = 28.
        // onStateChangeEvent(28) therefore runs the two INTENSITY callers built here.
        i = 26;
        idMap.put("FilterSettings_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "FilterSettings_STATE_REVERTED", $EventCall_FilterSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_STATE_REVERTED", $EventCall_FilterSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        i = 27;
        idMap.put("FilterSettings_FILTER", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "FilterSettings_FILTER", $EventCall_FilterSettings_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_FILTER", $EventCall_FilterSettings_FILTER_MainThread.CALL_INTERFACE);
        i = 28;
        idMap.put("FilterSettings_INTENSITY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "FilterSettings_INTENSITY", $EventCall_FilterSettings_INTENSITY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_INTENSITY", $EventCall_FilterSettings_INTENSITY_MainThread.CALL_INTERFACE);
        // HistoryState owns ids 29 through 34, matching its offset 29. STATE_REVERTED is the last
        // of its six ids.
        i = 29;
        idMap.put("HistoryState_UNDO", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        i = 30;
        idMap.put("HistoryState_REDO", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        i = 31;
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        i = 32;
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        i = 33;
        idMap.put("HistoryState_HISTORY_CREATED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        i = 34;
        idMap.put("HistoryState_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // LayerListSettings owns ids 35 through 42, matching its offset 35. It starts with
        // STATE_REVERTED at 35, and its PREVIEW_DIRTY at 42 is a different id from
        // EditorShowState's PREVIEW_DIRTY at 21.
        i = 35;
        idMap.put("LayerListSettings_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        i = 36;
        idMap.put("LayerListSettings_ADD_LAYER", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        i = 37;
        idMap.put("LayerListSettings_LAYER_LIST", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        i = 38;
        idMap.put("LayerListSettings_REMOVE_LAYER", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        i = 39;
        idMap.put("LayerListSettings_SELECTED_LAYER", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        i = 40;
        idMap.put("LayerListSettings_BACKGROUND_COLOR", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        i = 41;
        idMap.put("LayerListSettings_BRING_TO_FRONT", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        i = 42;
        idMap.put("LayerListSettings_PREVIEW_DIRTY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // ProgressState owns ids 43 through 48, matching its offset 43. STATE_REVERTED closes the
        // run at 48.
        i = 43;
        idMap.put("ProgressState_PREVIEW_BUSY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        i = 44;
        idMap.put("ProgressState_PREVIEW_IDLE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        i = 45;
        idMap.put("ProgressState_EXPORT_START", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        i = 46;
        idMap.put("ProgressState_EXPORT_FINISH", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        i = 47;
        idMap.put("ProgressState_EXPORT_PROGRESS", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        i = 48;
        idMap.put("ProgressState_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TransformSettings owns ids 49 through 56, matching its offset 49. STATE_REVERTED opens
        // the run at 49.
        i = 49;
        idMap.put("TransformSettings_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        i = 50;
        idMap.put("TransformSettings_ASPECT", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        i = 51;
        idMap.put("TransformSettings_CROP_RECT", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        i = 52;
        idMap.put("TransformSettings_ROTATION", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        i = 53;
        idMap.put("TransformSettings_ORIENTATION", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        i = 54;
        idMap.put("TransformSettings_ORIENTATION_OFFSET", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        i = 55;
        idMap.put("TransformSettings_HORIZONTAL_FLIP", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        i = 56;
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
        // UiConfigFilter owns ids 57 and 58, matching its offset 57.
        i = 57;
        idMap.put("UiConfigFilter_CONFIG_DIRTY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiConfigFilter_CONFIG_DIRTY", $EventCall_UiConfigFilter_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFilter_CONFIG_DIRTY", $EventCall_UiConfigFilter_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        i = 58;
        idMap.put("UiConfigFilter_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiConfigFilter_STATE_REVERTED", $EventCall_UiConfigFilter_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFilter_STATE_REVERTED", $EventCall_UiConfigFilter_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigTheme owns ids 59 and 60, matching its offset 59.
        i = 59;
        idMap.put("UiConfigTheme_CONFIG_DIRTY", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        i = 60;
        idMap.put("UiConfigTheme_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiState owns ids 61 and 62, matching its offset 61.
        i = 61;
        idMap.put("UiState_TOOL_MODE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);
        i = 62;
        idMap.put("UiState_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiStateMenu owns ids 63 through 75, matching its offset 63. This is the last run, and
        // its final id, 75, is the last valid index into the 76-length arrays.
        i = 63;
        idMap.put("UiStateMenu_ACCEPT_AND_LEAVE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);
        i = 64;
        idMap.put("UiStateMenu_CANCEL_AND_LEAVE", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);
        i = 65;
        idMap.put("UiStateMenu_TOOL_STACK_CHANGED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);
        i = 66;
        idMap.put("UiStateMenu_ENTER_GROUND", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);
        i = 67;
        idMap.put("UiStateMenu_ENTER_TOOL", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);
        i = 68;
        idMap.put("UiStateMenu_LEAVE_TOOL", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);
        i = 69;
        idMap.put("UiStateMenu_LEAVE_AND_REVERT_TOOL", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);
        i = 70;
        idMap.put("UiStateMenu_ACCEPT_CLICKED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);
        i = 71;
        idMap.put("UiStateMenu_CANCEL_CLICKED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);
        i = 72;
        idMap.put("UiStateMenu_CLOSE_CLICKED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);
        i = 73;
        idMap.put("UiStateMenu_SAVE_CLICKED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);
        i = 74;
        idMap.put("UiStateMenu_REFRESH_PANEL", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);
        i = 75;
        idMap.put("UiStateMenu_STATE_REVERTED", i);
        eventCallerList[i] = new EventCaller(stateHandler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[i] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
    }

    /**
     * Returns the live map itself rather than a copy, so the caller sees and can change this
     * instance's names and ids.
     */
    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Attaches a listener object to the accessor for its class, creating the accessor on first
     * use. On a cache hit by concrete class, it goes straight to adding the object. On a miss, it
     * takes the lock, resolves the accessor class through $EventAccessorMap.classAccessorsMap,
     * reuses or instantiates the accessor and caches it. After unlocking, it wires a newly built
     * accessor into the caller lists. An object whose class and superclasses have no accessor
     * entry is ignored without any error.
     */
    @Override
    public void register(Object object) {
        // Fast path: this concrete class was resolved by an earlier register call, so the
        // superclass walk and the lock are both skipped.
        EventSetInterface esi = eventAccessors.get(object.getClass());
        if (esi == null) {
            // Records whether this call built the accessor. addToCallerLists then runs once per
            // accessor instance, not once per registered listener class.
            boolean created = false;
            // The lock serialises accessor creation and caching. Without it, two threads could
            // each create an accessor for the same class and add both to the caller lists.
            eventAccessorLock.lock();
            // The lookup starts at the object's own class, so a class with a direct entry never
            // enters the loop.
            Class rootClass = object.getClass();
            Class accessorClass = $EventAccessorMap.classAccessorsMap.get(rootClass);
            // Walk up the class hierarchy until an accessor is found
            while (accessorClass == null) {
                // Worked example: a listener of class B extends A, and only A has an entry. The
                // lookup for B is null, so the loop moves to A and finds its accessor class. The
                // put for the concrete class below then caches B, so the next B object skips this
                // walk.
                rootClass = rootClass.getSuperclass();
                accessorClass = $EventAccessorMap.classAccessorsMap.get(rootClass);
                // The walk stops once it reaches Object or a class with no superclass. accessorClass
                // may then still be null.
                if (rootClass == null || rootClass == Object.class) {
                    break;
                }
            }
            // No class up the chain has an accessor, so nothing can receive this object's events.
            // The lock is released before the early return because the normal unlock further down
            // is skipped.
            if (accessorClass == null) {
                eventAccessorLock.unlock();
                return;
            }

            // Another listener class may already have resolved to the same accessor class. In the
            // example above, an A registered after B finds the accessor B caused to be built. In
            // that case the cached instance is shared rather than built a second time.
            esi = eventAccessors.get(accessorClass);
            if (esi == null) {
                try {
                    // Reflection needs an accessible no-argument constructor on the accessor
                    // class. InstantiationException and IllegalAccessException are printed and not
                    // rethrown.
                    esi = (EventSetInterface) accessorClass.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The accessor is wired into every matching event list after the unlock, so the cache
                // entry can briefly name an accessor that cannot yet receive events.
                esi.setHandler(stateHandler, initStates);
                // Keyed by the accessor class, so a later listener class that resolves to the same
                // accessor reuses this instance instead of creating another.
                eventAccessors.put(accessorClass, esi);
                created = true;
            }
            // Keyed by the concrete listener class, which is the key the fast path at the top
            // reads. From now on, objects of this class go straight to esi.add.
            eventAccessors.put(object.getClass(), esi);
            eventAccessorLock.unlock();
            // Only the call that built the accessor wires it into the caller lists. A shared
            // accessor was already wired in by the call that created it.
            if (created) {
                addToCallerLists(esi);
            }
        }
        // Every path that finds an accessor, fast or slow, ends here. The accessor holds the
        // individual listener objects, while this class holds only accessors.
        esi.add(object);
    }

    @Override
    public void unregister(Object object) {
        Class rootClass = object.getClass();
        Class accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(rootClass);
        // The walk stops at Object or at a class with no superclass, so accessorClass can still be
        // null when the loop ends.
        while (accessorClass == null) {
            rootClass = rootClass.getSuperclass();
            accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(rootClass);
            if (rootClass == null || rootClass == Object.class) {
                break;
            }
        }
        // The cache is read under eventAccessorLock, so the read is ordered with the puts register
        // makes under the same lock.
        eventAccessorLock.lock();
        EventSetInterface esi = eventAccessors.get(accessorClass);
        eventAccessorLock.unlock();
        // If the walk found nothing, accessorClass is null and HashMap.get(null) returns null
        // here, because register never stores a null key. The same happens when no accessor was
        // ever built for this chain, and then removal does nothing.
        if (esi != null) {
            esi.remove(object);
        }
    }

    @Override
    public void onStateChangeEvent(int eventID) {
        // The flag is set before any listener runs. An accessor that reads initStates during its
        // own call therefore already sees this id as initiated.
        initStates[eventID] = true;
        EventCaller calls = eventCallerList[eventID];
        EventCaller mainThreadCalls = eventCallerMainThreadList[eventID];
        // The plain pass runs first and synchronously on this thread. It finishes before the
        // main-thread caller is asked to run. The constructor fills every slot from 0 to 75, so
        // these checks only matter for a slot left empty.
        if (calls != null) {
            calls.callAll();
        }
        // Goes through EventCallerOnMain.callAll, which hands the pass to
        // ThreadUtils.runOnMainThread. Further events for this id that arrive before the pending
        // pass starts are merged into that pass.
        if (mainThreadCalls != null) {
            mainThreadCalls.callAll();
        }
    }

    @Override
    public int getObserverOffset(Class stateClass) {

        // The checks are not in id order. Each class can match at most one branch, so reordering
        // them does not change any result.
        if (stateClass == AssetConfig.class) {
            return 0;
        }
        if (stateClass == UiConfigTheme.class) {
            return 59;
        }
        if (stateClass == EditorLoadSettings.class) {
            return 2;
        }
        if (stateClass == TransformSettings.class) {
            return 49;
        }
        if (stateClass == FilterSettings.class) {
            return 26;
        }
        if (stateClass == UiState.class) {
            return 61;
        }
        if (stateClass == EditorShowState.class) {
            return 11;
        }
        if (stateClass == EditorSaveSettings.class) {
            return 7;
        }
        if (stateClass == LayerListSettings.class) {
            return 35;
        }
        if (stateClass == ProgressState.class) {
            return 43;
        }
        if (stateClass == HistoryState.class) {
            return 29;
        }
        if (stateClass == UiConfigFilter.class) {
            return 57;
        }
        if (stateClass == UiStateMenu.class) {
            return 63;
        }
        // -1 is not a valid index into the event arrays. Passing it, or -1 plus a small local
        // index below 1, straight to onStateChangeEvent would throw.
        return -1;
    }

    /**
     * Tests the accessor against every generated call interface and adds it to each matching
     * caller. One accessor can therefore sit in many slots, and in both the plain and the
     * MainThread caller of the same id. Each EventCaller.add calls setHandler again with the same
     * handler and flag array. An accessor that implements none of these interfaces is cached by
     * register but never called.
     */
    protected void addToCallerLists(EventSetInterface esi) {
        // Each pair of checks must use the same index the constructor gave that name in idMap.
        // Here AssetConfig_CONFIG_DIRTY is 0 in both places. If they disagreed, an accessor would
        // be called for a different event than the interface it implements.
        if (esi instanceof $EventCall_AssetConfig_CONFIG_DIRTY) eventCallerList[0].add(esi);
        if (esi instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) eventCallerMainThreadList[0].add(esi);
        if (esi instanceof $EventCall_AssetConfig_STATE_REVERTED) eventCallerList[1].add(esi);
        if (esi instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) eventCallerMainThreadList[1].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) eventCallerList[2].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) eventCallerMainThreadList[2].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) eventCallerList[3].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) eventCallerMainThreadList[3].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) eventCallerList[4].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) eventCallerMainThreadList[4].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) eventCallerList[5].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) eventCallerMainThreadList[5].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) eventCallerList[6].add(esi);
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) eventCallerMainThreadList[6].add(esi);
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) eventCallerList[7].add(esi);
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) eventCallerMainThreadList[7].add(esi);
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) eventCallerList[8].add(esi);
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) eventCallerMainThreadList[8].add(esi);
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) eventCallerList[9].add(esi);
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) eventCallerMainThreadList[9].add(esi);
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) eventCallerList[10].add(esi);
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) eventCallerMainThreadList[10].add(esi);
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE) eventCallerList[11].add(esi);
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) eventCallerMainThreadList[11].add(esi);
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT) eventCallerList[12].add(esi);
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) eventCallerMainThreadList[12].add(esi);
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE) eventCallerList[13].add(esi);
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) eventCallerMainThreadList[13].add(esi);
        if (esi instanceof $EventCall_EditorShowState_IS_READY) eventCallerList[14].add(esi);
        if (esi instanceof $EventCall_EditorShowState_IS_READY_MainThread) eventCallerMainThreadList[14].add(esi);
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE) eventCallerList[15].add(esi);
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) eventCallerMainThreadList[15].add(esi);
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP) eventCallerList[16].add(esi);
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) eventCallerMainThreadList[16].add(esi);
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) eventCallerList[17].add(esi);
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) eventCallerMainThreadList[17].add(esi);
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION) eventCallerList[18].add(esi);
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) eventCallerMainThreadList[18].add(esi);
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) eventCallerList[19].add(esi);
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) eventCallerMainThreadList[19].add(esi);
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) eventCallerList[20].add(esi);
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) eventCallerMainThreadList[20].add(esi);
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) eventCallerList[21].add(esi);
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) eventCallerMainThreadList[21].add(esi);
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) eventCallerList[22].add(esi);
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) eventCallerMainThreadList[22].add(esi);
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) eventCallerList[23].add(esi);
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) eventCallerMainThreadList[23].add(esi);
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) eventCallerList[24].add(esi);
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) eventCallerMainThreadList[24].add(esi);
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED) eventCallerList[25].add(esi);
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) eventCallerMainThreadList[25].add(esi);
        if (esi instanceof $EventCall_FilterSettings_STATE_REVERTED) eventCallerList[26].add(esi);
        if (esi instanceof $EventCall_FilterSettings_STATE_REVERTED_MainThread) eventCallerMainThreadList[26].add(esi);
        if (esi instanceof $EventCall_FilterSettings_FILTER) eventCallerList[27].add(esi);
        if (esi instanceof $EventCall_FilterSettings_FILTER_MainThread) eventCallerMainThreadList[27].add(esi);
        if (esi instanceof $EventCall_FilterSettings_INTENSITY) eventCallerList[28].add(esi);
        if (esi instanceof $EventCall_FilterSettings_INTENSITY_MainThread) eventCallerMainThreadList[28].add(esi);
        // HistoryState's six interfaces map to ids 29 through 34, in the same order as the
        // constructor.
        if (esi instanceof $EventCall_HistoryState_UNDO) eventCallerList[29].add(esi);
        if (esi instanceof $EventCall_HistoryState_UNDO_MainThread) eventCallerMainThreadList[29].add(esi);
        if (esi instanceof $EventCall_HistoryState_REDO) eventCallerList[30].add(esi);
        if (esi instanceof $EventCall_HistoryState_REDO_MainThread) eventCallerMainThreadList[30].add(esi);
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) eventCallerList[31].add(esi);
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) eventCallerMainThreadList[31].add(esi);
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) eventCallerList[32].add(esi);
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) eventCallerMainThreadList[32].add(esi);
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED) eventCallerList[33].add(esi);
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) eventCallerMainThreadList[33].add(esi);
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED) eventCallerList[34].add(esi);
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) eventCallerMainThreadList[34].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED) eventCallerList[35].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) eventCallerMainThreadList[35].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER) eventCallerList[36].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) eventCallerMainThreadList[36].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST) eventCallerList[37].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) eventCallerMainThreadList[37].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER) eventCallerList[38].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) eventCallerMainThreadList[38].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER) eventCallerList[39].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) eventCallerMainThreadList[39].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) eventCallerList[40].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) eventCallerMainThreadList[40].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) eventCallerList[41].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) eventCallerMainThreadList[41].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) eventCallerList[42].add(esi);
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) eventCallerMainThreadList[42].add(esi);
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY) eventCallerList[43].add(esi);
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) eventCallerMainThreadList[43].add(esi);
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE) eventCallerList[44].add(esi);
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) eventCallerMainThreadList[44].add(esi);
        if (esi instanceof $EventCall_ProgressState_EXPORT_START) eventCallerList[45].add(esi);
        if (esi instanceof $EventCall_ProgressState_EXPORT_START_MainThread) eventCallerMainThreadList[45].add(esi);
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH) eventCallerList[46].add(esi);
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) eventCallerMainThreadList[46].add(esi);
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS) eventCallerList[47].add(esi);
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) eventCallerMainThreadList[47].add(esi);
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED) eventCallerList[48].add(esi);
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) eventCallerMainThreadList[48].add(esi);
        // TransformSettings' interfaces map to ids 49 through 56. STATE_REVERTED comes first, as
        // in its constructor run.
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED) eventCallerList[49].add(esi);
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) eventCallerMainThreadList[49].add(esi);
        if (esi instanceof $EventCall_TransformSettings_ASPECT) eventCallerList[50].add(esi);
        if (esi instanceof $EventCall_TransformSettings_ASPECT_MainThread) eventCallerMainThreadList[50].add(esi);
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT) eventCallerList[51].add(esi);
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) eventCallerMainThreadList[51].add(esi);
        if (esi instanceof $EventCall_TransformSettings_ROTATION) eventCallerList[52].add(esi);
        if (esi instanceof $EventCall_TransformSettings_ROTATION_MainThread) eventCallerMainThreadList[52].add(esi);
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION) eventCallerList[53].add(esi);
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) eventCallerMainThreadList[53].add(esi);
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) eventCallerList[54].add(esi);
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) eventCallerMainThreadList[54].add(esi);
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) eventCallerList[55].add(esi);
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) eventCallerMainThreadList[55].add(esi);
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) eventCallerList[56].add(esi);
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) eventCallerMainThreadList[56].add(esi);
        if (esi instanceof $EventCall_UiConfigFilter_CONFIG_DIRTY) eventCallerList[57].add(esi);
        if (esi instanceof $EventCall_UiConfigFilter_CONFIG_DIRTY_MainThread) eventCallerMainThreadList[57].add(esi);
        if (esi instanceof $EventCall_UiConfigFilter_STATE_REVERTED) eventCallerList[58].add(esi);
        if (esi instanceof $EventCall_UiConfigFilter_STATE_REVERTED_MainThread) eventCallerMainThreadList[58].add(esi);
        if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) eventCallerList[59].add(esi);
        if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) eventCallerMainThreadList[59].add(esi);
        if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED) eventCallerList[60].add(esi);
        if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) eventCallerMainThreadList[60].add(esi);
        if (esi instanceof $EventCall_UiState_TOOL_MODE) eventCallerList[61].add(esi);
        if (esi instanceof $EventCall_UiState_TOOL_MODE_MainThread) eventCallerMainThreadList[61].add(esi);
        if (esi instanceof $EventCall_UiState_STATE_REVERTED) eventCallerList[62].add(esi);
        if (esi instanceof $EventCall_UiState_STATE_REVERTED_MainThread) eventCallerMainThreadList[62].add(esi);
        // UiStateMenu's interfaces fill ids 63 through 75. These are the last thirteen slots of
        // both lists.
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) eventCallerList[63].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) eventCallerMainThreadList[63].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) eventCallerList[64].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) eventCallerMainThreadList[64].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) eventCallerList[65].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) eventCallerMainThreadList[65].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND) eventCallerList[66].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) eventCallerMainThreadList[66].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL) eventCallerList[67].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) eventCallerMainThreadList[67].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL) eventCallerList[68].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) eventCallerMainThreadList[68].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) eventCallerList[69].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) eventCallerMainThreadList[69].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) eventCallerList[70].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) eventCallerMainThreadList[70].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) eventCallerList[71].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) eventCallerMainThreadList[71].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) eventCallerList[72].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) eventCallerMainThreadList[72].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED) eventCallerList[73].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) eventCallerMainThreadList[73].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL) eventCallerList[74].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) eventCallerMainThreadList[74].add(esi);
        // The final pair covers id 75, the last slot of the 76-length arrays. A new event needs
        // both a constructor entry and a pair here.
        if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED) eventCallerList[75].add(esi);
        if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) eventCallerMainThreadList[75].add(esi);
    }

    @Override
    public void init(SettingsHolderInterface stateModel) {
        new INIT(stateModel);
    }

    /**
     * Moves the pass onto the main thread and merges bursts: while a pass is pending, further
     * callAll calls return at once. Worked example: three events for one id arrive on a worker
     * before the main thread runs the runnable. The first schedules the pass, and the next two see
     * waitForCalled true and return. The single pass then calls each accessor once.
     */
    protected static final class EventCallerOnMain extends EventCaller {

        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            super(stateHandler, initStates, workerName, eventCall);
        }

        /**
         * Volatile, so when the runnable resets the flag on one thread, the next callAll on
         * another thread sees it.
         */
        protected volatile boolean waitForCalled = false;
        /**
         * A single runnable instance is reused for every pass. It is built in a field initializer,
         * which runs after the super constructor, so objects and eventCall are already set.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // The flag is cleared before iterating, not after. An event fired while this pass
                // is running therefore schedules a fresh pass instead of being merged into one
                // that has already started.
                waitForCalled = false;
                // Holding writeLock for the whole loop stops add from changing objects during
                // iteration. It is the same lock the plain callAll and add use.
                writeLock.lock();
                for (EventSetInterface obj : objects) {
                    eventCall.call(obj);
                }
                writeLock.unlock();
            }
        };

        @Override
        synchronized public void callAll() {
            if (waitForCalled) {
                return;
            }
            waitForCalled = true;
            // The runnable reads objects when it runs, not when it is scheduled. Accessors added
            // between scheduling and running are included in the pass.
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }


    /**
     * Holds the accessors for one event id and applies eventCall to each of them. callAll runs on
     * the thread that calls it and returns only after every accessor has been called.
     */
    protected static class EventCaller {
        protected EventCall eventCall;
        protected StateHandler stateHandler;
        /**
         * An anonymous subclass of CallSet that holds the accessors. Every add and every iteration
         * goes through writeLock.
         */
        protected CallSet<EventSetInterface> objects;
        protected String workerName;
        /**
         * The same array instance held by PESDKEvents. It is passed on to each accessor in add, so
         * flags set by onStateChangeEvent reach accessors through it.
         */
        protected boolean[] initStates;
        /**
         * Final and separate for each caller, so callers for different ids never wait on each
         * other. The EventCallerOnMain runnable uses the inherited instance as well.
         */
        protected final Lock writeLock = new ReentrantLock();

        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;

            // objects is created empty. A caller whose id no accessor implements keeps an empty
            // set, and its callAll does nothing.
            objects = new CallSet<EventSetInterface>() {
            };
        }

        public void add(EventSetInterface accessor) {
            // setHandler runs before the accessor is added to objects, so any pass that finds the
            // accessor also finds its handler and flags set. The call happens outside writeLock,
            // so it does not wait for a pass in progress.
            accessor.setHandler(stateHandler, initStates);
            writeLock.lock();
            objects.add(accessor);
            writeLock.unlock();
        }

        /**
         * Holds writeLock for the whole pass, so an add from another thread waits until every
         * accessor has been called. An accessor that blocks inside its call holds up adds for this
         * id.
         */
        public void callAll() {
            writeLock.lock();
            for (EventSetInterface obj : objects) {
                // eventCall is the CALL_INTERFACE fixed in the constructor for this id and thread
                // mode. It is applied to each accessor in the set.
                eventCall.call(obj);
            }
            writeLock.unlock();
        }
    }

}
