/*
 * Routes state-change events raised by a StateHandler to registered listener objects, keyed by 77
 * integer ids. The StateHandler constructor fills idMap from event name to id and, for each id,
 * creates one EventCaller that calls its accessors on the raising thread and one EventCallerOnMain
 * that defers the same kind of call through ThreadUtils.runOnMainThread. register resolves a
 * listener's class, or its nearest mapped superclass, to an accessor class through
 * $EventAccessorMap. It creates and caches one accessor per accessor class, wires it into every
 * caller whose marker type it implements, and then passes the listener to it. onStateChangeEvent
 * sets the id's flag in initStates, an array shared by all callers and accessors, and runs both
 * callers for that id. The caller arrays exist only after the StateHandler constructor has run, so
 * dispatch and wiring rely on that constructor.
 */
package ly.img.android.pesdk.ui.frame;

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
import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG_MainThread;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_OPACITY;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_OPACITY_MainThread;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_SCALE;
import ly.img.android.events.$EventCall_FrameSettings_FRAME_SCALE_MainThread;
import ly.img.android.events.$EventCall_FrameSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_FrameSettings_STATE_REVERTED_MainThread;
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
import ly.img.android.events.$EventCall_UiConfigFrame_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigFrame_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigFrame_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigFrame_STATE_REVERTED_MainThread;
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
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.frame.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Each instance keeps its own id table, accessor cache and caller arrays, so two instances built
 * on different StateHandlers share no accessors or listeners. Only the static classAccessorsMap
 * lookup table in $EventAccessorMap is common to them.
 */
@SuppressWarnings("unused")
public class PESDKEvents implements EventHandlerInterface {

    /**
     * Keys join a settings type name and an event name with an underscore, as in
     * "FrameSettings_FRAME_SCALE" mapping to 28. Each value is the index of that event in
     * initStates, eventCallerList and eventCallerMainThreadList. The map is filled only by the
     * StateHandler constructor, and getIdMap hands out this same instance.
     */
    public HashMap<String, Integer> idMap = new HashMap<String, Integer>();
    /**
     * Holds two kinds of keys that point at the same accessor. The accessor class itself lets
     * listener classes that map to one accessor class share a single instance. Each listener's
     * concrete class lets the next register of that class skip the superclass walk. Entries are
     * only ever added in the shown code, so an accessor stays cached after all its listeners are
     * unregistered.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<Class<?>, EventSetInterface>();
    /**
     * Guards the lookup-and-create sequence on eventAccessors in register and the read in
     * unregister. Both methods release it before they touch the caller lists or the accessor's
     * listener set. The caller lists use their own per-caller locks instead.
     */
    protected Lock eventAccessorLock = new ReentrantLock();
    /**
     * Indexed by event id, 77 entries, one per id assigned in the constructor. Each entry calls
     * its accessors synchronously on the thread that raised the event.
     */
    private EventCaller[] eventCallerList;
    /**
     * Uses the same indexing as eventCallerList. Each entry is an EventCallerOnMain, which
     * schedules its accessor calls through ThreadUtils.runOnMainThread instead of making them
     * inline.
     */
    private EventCaller[] eventCallerMainThreadList;
    /**
     * Holds one flag per event id. onStateChangeEvent sets a flag to true, and nothing in this
     * class ever clears one. The same array instance is given to every caller and, through
     * setHandler, to every accessor, so all of them read one shared set of flags.
     */
    private boolean[] initStates;
    /**
     * Passed to each caller and to each newly created accessor through setHandler. It stays null
     * when the no-argument constructor is used.
     */
    private StateHandler stateHandler;

    @Keep
    public PESDKEvents() {
    }

    /**
     * Builds the whole dispatch table in one pass. For every id from 0 to 76 it records the name
     * in idMap and creates a direct caller and a main-thread caller, each given the shared
     * initStates and that event's CALL_INTERFACE. No caller holds an accessor yet; accessors
     * arrive later through register and addToCallerLists.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        // The size 77 must equal the number of ids assigned below, 0 through 76.
        // onStateChangeEvent indexes all three arrays by id, so an id of 77 or more, or a negative
        // one, throws ArrayIndexOutOfBoundsException. Adding an event means raising all three
        // sizes together.
        initStates = new boolean[77];
        eventCallerList = new EventCaller[77];
        eventCallerMainThreadList = new EventCaller[77];
        // Ids 0 and 1 belong to AssetConfig, and getObserverOffset returns 0 for it, the first id
        // of this block. Every settings type gets one contiguous block, and each block's first id
        // must equal the value getObserverOffset returns for that type. Shifting a block means
        // changing both places.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        // The two callers at one index share a name but take CALL_INTERFACE from different types:
        // the plain one and the one with the _MainThread suffix. addToCallerLists keeps the same
        // pairing, with the plain type feeding eventCallerList and the suffixed type feeding
        // eventCallerMainThreadList.
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        // An EventCallerOnMain is stored in an array typed EventCaller. onStateChangeEvent only
        // calls callAll on it, and the subclass override turns that call into a deferred run.
        eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorLoadSettings owns the five ids 2 through 6, with offset 2. Here STATE_REVERTED
        // comes first in the block, while AssetConfig has it second. The position of an event
        // inside a block therefore differs between types and cannot be inferred from the name.
        idMap.put("EditorLoadSettings_STATE_REVERTED", 2);
        eventCallerList[2] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", 3);
        eventCallerList[3] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 4);
        eventCallerList[4] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 5);
        eventCallerList[5] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 6);
        eventCallerList[6] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // EditorSaveSettings owns ids 7 through 10, four in all, with offset 7. In this block
        // STATE_REVERTED is last, at 10.
        idMap.put("EditorSaveSettings_OUTPUT_PATH", 7);
        eventCallerList[7] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_JPEG_QUALITY", 8);
        eventCallerList[8] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_CHANGE_SIZE", 9);
        eventCallerList[9] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_STATE_REVERTED", 10);
        eventCallerList[10] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorShowState owns ids 11 through 25, fifteen in all and the largest block, with
        // offset 11. Example: PREVIEW_RENDERED is the twelfth entry, so 11 + 11 gives id 22.
        idMap.put("EditorShowState_CHANGE_SIZE", 11);
        eventCallerList[11] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IMAGE_RECT", 12);
        eventCallerList[12] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_EDIT_MODE", 13);
        eventCallerList[13] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IS_READY", 14);
        eventCallerList[14] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_CANVAS_MODE", 15);
        eventCallerList[15] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STAGE_OVERLAP", 16);
        eventCallerList[16] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_IS_READY", 17);
        eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_TRANSFORMATION", 18);
        eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", 19);
        eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 20);
        eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_DIRTY", 21);
        eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_RENDERED", 22);
        eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_START", 23);
        eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_END", 24);
        eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STATE_REVERTED", 25);
        eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // FrameSettings owns ids 26 through 29, with offset 26. Example: FRAME_OPACITY is the
        // fourth entry, so 26 + 3 gives id 29, the index onStateChangeEvent receives for it.
        idMap.put("FrameSettings_STATE_REVERTED", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "FrameSettings_STATE_REVERTED", $EventCall_FrameSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "FrameSettings_STATE_REVERTED", $EventCall_FrameSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("FrameSettings_FRAME_CONFIG", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "FrameSettings_FRAME_CONFIG", $EventCall_FrameSettings_FRAME_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "FrameSettings_FRAME_CONFIG", $EventCall_FrameSettings_FRAME_CONFIG_MainThread.CALL_INTERFACE);
        idMap.put("FrameSettings_FRAME_SCALE", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "FrameSettings_FRAME_SCALE", $EventCall_FrameSettings_FRAME_SCALE.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "FrameSettings_FRAME_SCALE", $EventCall_FrameSettings_FRAME_SCALE_MainThread.CALL_INTERFACE);
        idMap.put("FrameSettings_FRAME_OPACITY", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "FrameSettings_FRAME_OPACITY", $EventCall_FrameSettings_FRAME_OPACITY.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "FrameSettings_FRAME_OPACITY", $EventCall_FrameSettings_FRAME_OPACITY_MainThread.CALL_INTERFACE);
        // HistoryState owns the six ids 30 through 35, with offset 30. UNDO and REDO take the
        // first two slots, and STATE_REVERTED takes the last.
        idMap.put("HistoryState_UNDO", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_REDO", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_CREATED", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_STATE_REVERTED", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // LayerListSettings owns ids 36 through 43, eight in all, with offset 36. Its
        // PREVIEW_DIRTY at 43 is a different id from EditorShowState's PREVIEW_DIRTY at 21,
        // because the keys differ by prefix and each has its own pair of callers.
        idMap.put("LayerListSettings_STATE_REVERTED", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_ADD_LAYER", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_LAYER_LIST", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_REMOVE_LAYER", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_SELECTED_LAYER", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BRING_TO_FRONT", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // ProgressState owns ids 44 through 49, six in all, with offset 44. PREVIEW_BUSY and
        // PREVIEW_IDLE come before the three export events, and STATE_REVERTED closes the block.
        idMap.put("ProgressState_PREVIEW_BUSY", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_PREVIEW_IDLE", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_START", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_FINISH", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_PROGRESS", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_STATE_REVERTED", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TransformSettings owns ids 50 through 57, eight in all, with offset 50.
        // CROP_RECT_TRANSLATE sits last at 57 rather than next to CROP_RECT at 52, so alphabetical
        // or related-name order does not predict ids.
        idMap.put("TransformSettings_STATE_REVERTED", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ASPECT", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ROTATION", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION", 54);
        eventCallerList[54] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 55);
        eventCallerList[55] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 56);
        eventCallerList[56] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 57);
        eventCallerList[57] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
        // UiConfigFrame owns ids 58 and 59, with offset 58.
        idMap.put("UiConfigFrame_CONFIG_DIRTY", 58);
        eventCallerList[58] = new EventCaller(stateHandler, initStates, "UiConfigFrame_CONFIG_DIRTY", $EventCall_UiConfigFrame_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFrame_CONFIG_DIRTY", $EventCall_UiConfigFrame_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("UiConfigFrame_STATE_REVERTED", 59);
        eventCallerList[59] = new EventCaller(stateHandler, initStates, "UiConfigFrame_STATE_REVERTED", $EventCall_UiConfigFrame_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[59] = new EventCallerOnMain(stateHandler, initStates, "UiConfigFrame_STATE_REVERTED", $EventCall_UiConfigFrame_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigTheme owns ids 60 and 61, with offset 60.
        idMap.put("UiConfigTheme_CONFIG_DIRTY", 60);
        eventCallerList[60] = new EventCaller(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[60] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("UiConfigTheme_STATE_REVERTED", 61);
        eventCallerList[61] = new EventCaller(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[61] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiState owns ids 62 and 63, with offset 62.
        idMap.put("UiState_TOOL_MODE", 62);
        eventCallerList[62] = new EventCaller(stateHandler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[62] = new EventCallerOnMain(stateHandler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);
        idMap.put("UiState_STATE_REVERTED", 63);
        eventCallerList[63] = new EventCaller(stateHandler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[63] = new EventCallerOnMain(stateHandler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiStateMenu owns ids 64 through 76, thirteen in all, with offset 64. Its last id, 76, is
        // the array length minus one, so a new event must go at 77 with all three sizes raised.
        idMap.put("UiStateMenu_ACCEPT_AND_LEAVE", 64);
        eventCallerList[64] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[64] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CANCEL_AND_LEAVE", 65);
        eventCallerList[65] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[65] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_TOOL_STACK_CHANGED", 66);
        eventCallerList[66] = new EventCaller(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);
        eventCallerMainThreadList[66] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ENTER_GROUND", 67);
        eventCallerList[67] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);
        eventCallerMainThreadList[67] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ENTER_TOOL", 68);
        eventCallerList[68] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[68] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_LEAVE_TOOL", 69);
        eventCallerList[69] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[69] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_LEAVE_AND_REVERT_TOOL", 70);
        eventCallerList[70] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[70] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ACCEPT_CLICKED", 71);
        eventCallerList[71] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[71] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CANCEL_CLICKED", 72);
        eventCallerList[72] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[72] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CLOSE_CLICKED", 73);
        eventCallerList[73] = new EventCaller(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[73] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_SAVE_CLICKED", 74);
        eventCallerList[74] = new EventCaller(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[74] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_REFRESH_PANEL", 75);
        eventCallerList[75] = new EventCaller(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);
        eventCallerMainThreadList[75] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_STATE_REVERTED", 76);
        eventCallerList[76] = new EventCaller(stateHandler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[76] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
    }

    /**
     * Returns the field itself rather than a copy, so entries a caller adds or removes change
     * every later lookup through this instance.
     */
    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Finds or builds the accessor for the object's class and then adds the object to it. The fast
     * path reads eventAccessors by concrete class without the lock. On a miss it takes the lock,
     * walks the superclass chain in $EventAccessorMap.classAccessorsMap, reuses or creates the
     * accessor, and caches it under both the accessor class and the concrete class. A class with
     * no mapped accessor anywhere up to Object is ignored, and registering the same object twice
     * calls esi.add twice.
     */
    @Override
    public void register(Object object) {
        // Hits when an earlier register used this exact class. An instance of a subclass misses
        // here even when its parent is cached, and it takes the locked walk once for its own
        // class.
        EventSetInterface esi = eventAccessors.get(object.getClass());
        if (esi == null) {
            // Records whether this call made a new accessor. Only the call that created an
            // accessor wires it into the caller lists; later listener classes that reuse it skip
            // addToCallerLists.
            boolean created = false;
            // The lock guards eventAccessors while a new accessor is looked up, created and
            // cached. It is wired into the caller lists after the unlock.
            eventAccessorLock.lock();
            Class<?> aClass = object.getClass();
            // The map is keyed by listener class. Each value is the accessor class that knows how
            // to dispatch events to listeners of that type.
            Class<?> eventSetInterfaceClass = $EventAccessorMap.classAccessorsMap.get(aClass);
            // Climbs one superclass per pass until a mapped class turns up. The exit test runs
            // after the lookup, so the lookup for Object, or for the null that getSuperclass
            // returns past the top, still happens once before the loop stops. Example: for C
            // extends B extends A with only A mapped, the passes look up B and then A, and the
            // loop ends holding A's accessor class.
            while (eventSetInterfaceClass == null) {
                aClass = aClass.getSuperclass();
                eventSetInterfaceClass = $EventAccessorMap.classAccessorsMap.get(aClass);
                if (aClass == null || aClass == Object.class) {
                    break;
                }
            }
            // No class in the chain is mapped, so the lock is released on this early return.
            // Nothing is cached for the class, so every later register of that class walks the
            // chain again.
            if (eventSetInterfaceClass == null) {
                eventAccessorLock.unlock();
                return;
            }
            // Several listener classes can map to one accessor class. Keying this lookup by the
            // accessor class lets them share the first instance created instead of creating one
            // each.
            esi = eventAccessors.get(eventSetInterfaceClass);
            if (esi == null) {
                try {
                    // newInstance needs an accessible no-argument constructor on the accessor
                    // class. Because the check and the creation both happen under
                    // eventAccessorLock, each accessor class is created at most once per
                    // PESDKEvents instance.
                    esi = (EventSetInterface) eventSetInterfaceClass.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Gives the new accessor this instance's StateHandler and the shared flag array
                // before it is cached. EventCaller.add later calls setHandler again with the same
                // two values when the accessor is wired into a list.
                esi.setHandler(stateHandler, initStates);
                // Caches the accessor under its own class, so the lookup just above finds it for
                // any other listener class that maps to the same accessor class.
                eventAccessors.put(eventSetInterfaceClass, esi);
                created = true;
            }
            // Also caches the accessor under the concrete listener class, even when it was found
            // through a superclass. The next register of this class then takes the fast path at
            // the top.
            eventAccessors.put(object.getClass(), esi);
            eventAccessorLock.unlock();
            // The accessor is wired into every matching caller list after it is cached and before
            // the listener is added to it. From then on, any dispatch reaches it.
            if (created) {
                // Runs outside eventAccessorLock. Each EventCaller.add it triggers takes that
                // caller's own writeLock, so wiring can wait behind a dispatch in progress on the
                // same id.
                addToCallerLists(esi);
            }
        }
        // Runs for every successful lookup, whether the accessor is new or cached. The caller
        // lists call the accessor, never the listener directly, so the listener only receives
        // events through what the accessor does with the objects added here.
        esi.add(object);
    }

    /**
     * Finds the accessor by the same kind of superclass walk as register, but it never uses the
     * concrete-class cache entry. It reads eventAccessors under the lock by the accessor class it
     * found. The accessor stays cached and wired into the caller lists even after its last
     * listener is removed, so a later register of a matching class reuses it.
     */
    @Override
    public void unregister(Object object) {
        Class<?> aClass = object.getClass();
        Class<?> eventSetInterfaceClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(aClass);
        // The walk runs without the lock. Only the eventAccessors read below is guarded.
        while (eventSetInterfaceClass == null) {
            aClass = aClass.getSuperclass();
            eventSetInterfaceClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(aClass);
            if (aClass == null || aClass == Object.class) {
                break;
            }
        }
        eventAccessorLock.lock();
        EventSetInterface esi = eventAccessors.get(eventSetInterfaceClass);
        eventAccessorLock.unlock();
        // esi is null when no register ever created an accessor for that class, so unregistering
        // an object that was never registered does nothing here.
        if (esi != null) {
            esi.remove(object);
        }
    }

    /**
     * The id must lie in 0 to 76. The direct caller runs synchronously and returns only after
     * calling all its accessors. The main-thread caller only schedules work through
     * ThreadUtils.runOnMainThread, so when its accessors run depends on that method. Example:
     * onStateChangeEvent(28) sets initStates[28] and runs the two FrameSettings_FRAME_SCALE
     * callers.
     */
    @Override
    public void onStateChangeEvent(int id) {
        // The flag is set before either caller runs, so an accessor that reads initStates while
        // handling this event already sees it as raised.
        initStates[id] = true;
        EventCaller eventCaller = eventCallerList[id];
        EventCaller eventCallerMainThread = eventCallerMainThreadList[id];
        if (eventCaller != null) {
            eventCaller.callAll();
        }
        // The main-thread caller is asked to schedule only after the direct loop above has
        // finished, so the request comes after every synchronous accessor for this id has
        // returned.
        if (eventCallerMainThread != null) {
            eventCallerMainThread.callAll();
        }
    }

    /**
     * Returns the first id of the block the constructor assigned to the given settings class, or
     * -1 for any other class. The tests compare Class objects with ==, so subclasses of these
     * types also get -1. The tests are not in id order, but each returned value matches the first
     * idMap entry of that type's block. Example: TransformSettings returns 50, and its block runs
     * through 57.
     */
    @Override
    public int getObserverOffset(Class settingsClass) {
        if (settingsClass == AssetConfig.class) {
            return 0;
        }
        if (settingsClass == FrameSettings.class) {
            // FrameSettings starts at 26, and the next block, HistoryState, starts at 30, which
            // leaves FrameSettings four ids.
            return 26;
        }
        if (settingsClass == UiConfigTheme.class) {
            return 60;
        }
        if (settingsClass == EditorLoadSettings.class) {
            return 2;
        }
        if (settingsClass == UiConfigFrame.class) {
            return 58;
        }
        if (settingsClass == TransformSettings.class) {
            return 50;
        }
        if (settingsClass == UiState.class) {
            return 62;
        }
        if (settingsClass == EditorShowState.class) {
            // EditorShowState starts at 11, and the next block starts at 26, which gives it 15
            // ids. This is the only gap of more than thirteen between consecutive offsets.
            return 11;
        }
        if (settingsClass == EditorSaveSettings.class) {
            return 7;
        }
        if (settingsClass == LayerListSettings.class) {
            return 36;
        }
        if (settingsClass == ProgressState.class) {
            return 44;
        }
        if (settingsClass == HistoryState.class) {
            return 30;
        }
        if (settingsClass == UiStateMenu.class) {
            return 64;
        }
        // -1 is not a valid id. Passing it to onStateChangeEvent would throw
        // ArrayIndexOutOfBoundsException, so callers must check for it before using the result as
        // an index.
        return -1;
    }

    /**
     * Tests the accessor against 154 marker types, a plain type and a _MainThread type for each of
     * the 77 ids, using independent if statements. One accessor can therefore join many lists,
     * including both lists for the same id. Index i in both arrays pairs with the types for event
     * i, as in the constructor. register calls this once per accessor class, and a second call for
     * the same accessor would call add again on every matching list.
     */
    protected void addToCallerLists(EventSetInterface esi) {
        // An accessor that implements only the _MainThread type of an event is reached only
        // through the deferred path. One that implements only the plain type is reached only
        // synchronously, on whatever thread calls onStateChangeEvent.
        if (esi instanceof $EventCall_AssetConfig_CONFIG_DIRTY) {
            eventCallerList[0].add(esi);
        }
        if (esi instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[0].add(esi);
        }
        if (esi instanceof $EventCall_AssetConfig_STATE_REVERTED) {
            eventCallerList[1].add(esi);
        }
        if (esi instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[1].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
            eventCallerList[2].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[2].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
            eventCallerList[3].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
            eventCallerMainThreadList[3].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
            eventCallerList[4].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
            eventCallerMainThreadList[4].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
            eventCallerList[5].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
            eventCallerMainThreadList[5].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
            eventCallerList[6].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
            eventCallerMainThreadList[6].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
            eventCallerList[7].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[7].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
            eventCallerList[8].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
            eventCallerMainThreadList[8].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
            eventCallerList[9].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[9].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
            eventCallerList[10].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[10].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
            eventCallerList[11].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[11].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT) {
            eventCallerList[12].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
            eventCallerMainThreadList[12].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE) {
            eventCallerList[13].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[13].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IS_READY) {
            eventCallerList[14].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
            eventCallerMainThreadList[14].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE) {
            eventCallerList[15].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
            eventCallerMainThreadList[15].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
            eventCallerList[16].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
            eventCallerMainThreadList[16].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
            eventCallerList[17].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
            eventCallerMainThreadList[17].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION) {
            eventCallerList[18].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
            eventCallerMainThreadList[18].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
            eventCallerList[19].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
            eventCallerMainThreadList[19].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
            eventCallerList[20].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
            eventCallerMainThreadList[20].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
            eventCallerList[21].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[21].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
            eventCallerList[22].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
            eventCallerMainThreadList[22].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
            eventCallerList[23].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
            eventCallerMainThreadList[23].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
            eventCallerList[24].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
            eventCallerMainThreadList[24].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED) {
            eventCallerList[25].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[25].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_STATE_REVERTED) {
            eventCallerList[26].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[26].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_FRAME_CONFIG) {
            eventCallerList[27].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_FRAME_CONFIG_MainThread) {
            eventCallerMainThreadList[27].add(esi);
        }
        // Example: an accessor that implements both $EventCall_FrameSettings_FRAME_SCALE and its
        // _MainThread type lands in eventCallerList[28] and eventCallerMainThreadList[28].
        // onStateChangeEvent(28) then calls it once synchronously and once more when the
        // main-thread runnable runs.
        if (esi instanceof $EventCall_FrameSettings_FRAME_SCALE) {
            eventCallerList[28].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_FRAME_SCALE_MainThread) {
            eventCallerMainThreadList[28].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_FRAME_OPACITY) {
            eventCallerList[29].add(esi);
        }
        if (esi instanceof $EventCall_FrameSettings_FRAME_OPACITY_MainThread) {
            eventCallerMainThreadList[29].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_UNDO) {
            eventCallerList[30].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_UNDO_MainThread) {
            eventCallerMainThreadList[30].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_REDO) {
            eventCallerList[31].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_REDO_MainThread) {
            eventCallerMainThreadList[31].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
            eventCallerList[32].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
            eventCallerMainThreadList[32].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
            eventCallerList[33].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
            eventCallerMainThreadList[33].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED) {
            eventCallerList[34].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
            eventCallerMainThreadList[34].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED) {
            eventCallerList[35].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[35].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
            eventCallerList[36].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[36].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER) {
            eventCallerList[37].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
            eventCallerMainThreadList[37].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST) {
            eventCallerList[38].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
            eventCallerMainThreadList[38].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
            eventCallerList[39].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
            eventCallerMainThreadList[39].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
            eventCallerList[40].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
            eventCallerMainThreadList[40].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
            eventCallerList[41].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[41].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
            eventCallerList[42].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
            eventCallerMainThreadList[42].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
            eventCallerList[43].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[43].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
            eventCallerList[44].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
            eventCallerMainThreadList[44].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
            eventCallerList[45].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
            eventCallerMainThreadList[45].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START) {
            eventCallerList[46].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
            eventCallerMainThreadList[46].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH) {
            eventCallerList[47].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
            eventCallerMainThreadList[47].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
            eventCallerList[48].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
            eventCallerMainThreadList[48].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED) {
            eventCallerList[49].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[49].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED) {
            eventCallerList[50].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[50].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ASPECT) {
            eventCallerList[51].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
            eventCallerMainThreadList[51].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT) {
            eventCallerList[52].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
            eventCallerMainThreadList[52].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ROTATION) {
            eventCallerList[53].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
            eventCallerMainThreadList[53].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION) {
            eventCallerList[54].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
            eventCallerMainThreadList[54].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
            eventCallerList[55].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
            eventCallerMainThreadList[55].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
            eventCallerList[56].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
            eventCallerMainThreadList[56].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
            eventCallerList[57].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
            eventCallerMainThreadList[57].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFrame_CONFIG_DIRTY) {
            eventCallerList[58].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFrame_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[58].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFrame_STATE_REVERTED) {
            eventCallerList[59].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigFrame_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[59].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) {
            eventCallerList[60].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[60].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED) {
            eventCallerList[61].add(esi);
        }
        if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[61].add(esi);
        }
        if (esi instanceof $EventCall_UiState_TOOL_MODE) {
            eventCallerList[62].add(esi);
        }
        if (esi instanceof $EventCall_UiState_TOOL_MODE_MainThread) {
            eventCallerMainThreadList[62].add(esi);
        }
        if (esi instanceof $EventCall_UiState_STATE_REVERTED) {
            eventCallerList[63].add(esi);
        }
        if (esi instanceof $EventCall_UiState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[63].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) {
            eventCallerList[64].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) {
            eventCallerMainThreadList[64].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) {
            eventCallerList[65].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) {
            eventCallerMainThreadList[65].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) {
            eventCallerList[66].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) {
            eventCallerMainThreadList[66].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND) {
            eventCallerList[67].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) {
            eventCallerMainThreadList[67].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL) {
            eventCallerList[68].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) {
            eventCallerMainThreadList[68].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL) {
            eventCallerList[69].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) {
            eventCallerMainThreadList[69].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) {
            eventCallerList[70].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) {
            eventCallerMainThreadList[70].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) {
            eventCallerList[71].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) {
            eventCallerMainThreadList[71].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) {
            eventCallerList[72].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) {
            eventCallerMainThreadList[72].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) {
            eventCallerList[73].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) {
            eventCallerMainThreadList[73].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED) {
            eventCallerList[74].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) {
            eventCallerMainThreadList[74].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL) {
            eventCallerList[75].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) {
            eventCallerMainThreadList[75].add(esi);
        }
        // The last pair, for id 76, closes the table. A new event needs a pair of tests here using
        // the same index as in the constructor, or accessors implementing its types are never
        // added to any caller and never receive it.
        if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED) {
            eventCallerList[76].add(esi);
        }
        if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[76].add(esi);
        }
    }

    /**
     * Hands the settings holder to a new INIT object and keeps no reference to it, so any effect
     * of this call comes from INIT's constructor.
     */
    @Override
    public void init(SettingsHolderInterface settingsHolderInterface) {
        new INIT(settingsHolderInterface);
    }

    /**
     * Holds the accessors wired for one event id together with the EventCall that invokes that
     * event on an accessor. add and callAll both hold writeLock. An add from another thread
     * therefore waits until a running loop finishes, and two threads raising the same id run their
     * loops one after the other.
     */
    @SuppressWarnings("SameParameterValue")
    protected static class EventCaller {

        protected final Lock writeLock = new ReentrantLock();
        /**
         * Handed on to each accessor in add, so every accessor in this caller has the same
         * StateHandler as the PESDKEvents that built it.
         */
        protected StateHandler stateHandler;
        /**
         * The CALL_INTERFACE of this caller's event type. callAll and the main-thread runnable
         * pass each accessor to its call method.
         */
        protected EventCall eventCall;
        protected String workerName;
        /**
         * The flag array shared with PESDKEvents, passed on to each accessor in add.
         */
        protected boolean[] initStates;
        /**
         * In the shown code it is read or changed only while writeLock is held: in add, in
         * callAll, and in the main-thread runnable.
         */
        protected CallSet<EventSetInterface> objects = new CallSet<EventSetInterface>() {
        };

        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
        }

        /**
         * setHandler runs before the lock is taken, so the accessor holds its handler and flags
         * before any loop can reach it. For a new accessor, register has already called setHandler
         * with the same two values, so this call repeats them.
         */
        public void add(EventSetInterface eventSetInterface) {
            eventSetInterface.setHandler(stateHandler, initStates);

            writeLock.lock();
            objects.add(eventSetInterface);
            writeLock.unlock();

        }

        /**
         * Calls eventCall.call once per accessor, in CallSet iteration order, on the current
         * thread. With an empty set this just takes and releases the lock, which is what every
         * caller does until register wires in an accessor.
         */
        public void callAll() {
            writeLock.lock();
            for (EventSetInterface esi : objects) {
                eventCall.call(esi);
            }
            writeLock.unlock();
        }
    }

    /**
     * Coalesces repeated events. While a run is pending, further callAll calls return at once, and
     * the pending run calls each accessor once. Example: three onStateChangeEvent calls for the
     * same id before the scheduled runnable starts lead to one pass over the accessors, not three.
     */
    @SuppressWarnings("SameParameterValue")
    protected static final class EventCallerOnMain extends EventCaller {
        /**
         * volatile because callAll writes it while holding this object's monitor, while the
         * runnable clears it without that monitor on whatever thread runs it.
         */
        @SuppressWarnings("WeakerAccess")
        protected volatile boolean waitForCalled = false;

        /**
         * One runnable instance is reused for every schedule. The waitForCalled flag keeps it from
         * being requested again while a request is still pending.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Unset the flag first, so a new call can be scheduled again.
                waitForCalled = false;
                // The flag was cleared before this loop, so an event raised while the loop runs is
                // not dropped: its callAll schedules a fresh run, which calls the accessors again
                // afterwards.
                writeLock.lock();
                for (EventSetInterface esi : objects) {
                    eventCall.call(esi);
                }
                writeLock.unlock();
            }
        };

        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            super(stateHandler, initStates, workerName, eventCall);
        }

        /**
         * synchronized makes the test and the set of waitForCalled one step across threads raising
         * the same id, so only one of them calls runOnMainThread while a run is pending. This
         * method calls no accessor itself; the calls happen when mainThreadRunnable runs.
         */
        @Override
        public synchronized void callAll() {
            if (waitForCalled) {
                return; // this Runnable is already added to the MainLooper!
            }
            waitForCalled = true;
            // Passes the same runnable instance every time. Because of the flag, no second request
            // is made for this caller while one is still pending.
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }
}
