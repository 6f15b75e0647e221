/*
 * Routes state-change events, each identified by an integer index from 0 to 77, to listener
 * objects. Delivery happens either on the thread that reports the change or later on the main
 * thread. The StateHandler constructor builds three parallel tables keyed by that index: idMap
 * from event name to index, plus two EventCaller arrays, one that dispatches at once and one that
 * defers to the main thread. register resolves an object's accessor class through
 * $EventAccessorMap, creates one EventSetInterface per accessor class, and hooks it into every
 * caller whose $EventCall interface it implements. onStateChangeEvent sets the index in the shared
 * initStates array and then runs both callers for that index.
 */
package ly.img.android.pesdk.ui.brush;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_COLOR;
import ly.img.android.events.$EventCall_BrushSettings_COLOR_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_BrushSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_HARDNESS;
import ly.img.android.events.$EventCall_BrushSettings_HARDNESS_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_SIZE;
import ly.img.android.events.$EventCall_BrushSettings_SIZE_MainThread;
import ly.img.android.events.$EventCall_BrushSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_BrushSettings_STATE_REVERTED_MainThread;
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
import ly.img.android.events.$EventCall_UiConfigBrush_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigBrush_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigBrush_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigBrush_STATE_REVERTED_MainThread;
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
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.brush.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Handles a fixed set of 78 events, and every per-event table here uses the same index for the
 * same event. An event added to idMap therefore also needs a slot in both caller arrays and its
 * own pair of checks in addToCallerLists. A new state class also needs a case in getObserverOffset
 * pointing at the first index of its block.
 */
public class PESDKEvents implements EventHandlerInterface {
    /**
     * Maps an event name to its index and is filled only by the StateHandler constructor, for
     * example "BrushSettings_SIZE" to 3 and "UiStateMenu_STATE_REVERTED" to 77. It is public and
     * getIdMap returns this same object, so whoever holds the map shares it with this instance.
     */
    public HashMap<String, Integer> idMap = new HashMap<>();
    /**
     * Cache of accessor instances, keyed both by accessor class and by the concrete class of the
     * object whose registration created each accessor. All listener classes that resolve to the
     * same accessor class share one EventSetInterface, and that instance holds every registered
     * object of those classes.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();
    /**
     * Taken by register and unregister around their use of eventAccessors. The shown paths release
     * it before calling add or remove on an accessor and before addToCallerLists, so EventCaller
     * locks are not acquired while this one is held on those paths.
     */
    protected Lock eventAccessorLock = new ReentrantLock();

    /**
     * One flag per event index, written as true by onStateChangeEvent each time that event fires;
     * nothing in this class sets a flag back to false. The same array object goes to every
     * EventCaller and, through setHandler, to every accessor, so all of them read the current
     * flags rather than a snapshot.
     */
    private boolean[] initStates;
    /**
     * Handed to each accessor and caller through setHandler; it stays null when the no-argument
     * constructor is used.
     */
    private StateHandler stateHandler;

    /**
     * Callers whose callAll runs the listeners on the thread that called onStateChangeEvent,
     * before that call returns; one per event index.
     */
    private EventCaller[] eventCallerList;
    /**
     * Callers that move dispatch to the main thread; each slot holds an EventCallerOnMain for the
     * same event as the slot with the same index in eventCallerList.
     */
    private EventCaller[] eventCallerMainThreadList;

    /**
     * Leaves idMap empty and the caller arrays, initStates and stateHandler null. Only the
     * StateHandler constructor fills them, and onStateChangeEvent and addToCallerLists index
     * straight into those arrays.
     */
    @Keep
    public PESDKEvents() {

    }

    /**
     * Builds all 78 events in one pass. For each index it records the name in idMap, then creates
     * a direct EventCaller and an EventCallerOnMain. Both receive the handler, the shared
     * initStates array, the same name and the CALL_INTERFACE constant of the matching generated
     * type, the _MainThread variant for the second one. Indices are grouped in contiguous blocks
     * per state class, whose first indices are what getObserverOffset reports.
     */
    @Keep
    public PESDKEvents(final StateHandler h) {
        // Kept so accessors created later in register receive the same handler as the callers
        // built here.
        this.stateHandler = h;
        // The size 78 equals the number of idMap entries created below, 0 through 77.
        // onStateChangeEvent with any number outside that range throws
        // ArrayIndexOutOfBoundsException on its first line.
        initStates = new boolean[78];
        // Slots start out null and are filled one by one below; every index from 0 to 77 receives
        // a caller before the constructor returns.
        eventCallerList = new EventCaller[78];
        eventCallerMainThreadList = new EventCaller[78];
        // AssetConfig block, indices 0 and 1, matching the 0 that getObserverOffset returns for
        // AssetConfig. The same three steps repeat for every event: the idMap entry, the direct
        // caller and the main-thread caller, all at one index.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        // The direct caller takes the plain CALL_INTERFACE, and the main-thread caller on the next
        // line takes the _MainThread one. An accessor implementing only one of the two interfaces
        // is added to only one of these callers.
        eventCallerList[0] = new EventCaller(h, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[0] = new EventCallerOnMain(h, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(h, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(h, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // BrushSettings block, indices 2 to 6. Tracing number 3, "BrushSettings_SIZE":
        // onStateChangeEvent(3) sets initStates[3], runs eventCallerList[3] immediately and
        // schedules eventCallerMainThreadList[3]. getObserverOffset(BrushSettings.class) gives 2,
        // the STATE_REVERTED entry at the head of this block.
        idMap.put("BrushSettings_STATE_REVERTED", 2);
        eventCallerList[2] = new EventCaller(h, initStates, "BrushSettings_STATE_REVERTED", $EventCall_BrushSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new EventCallerOnMain(h, initStates, "BrushSettings_STATE_REVERTED", $EventCall_BrushSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("BrushSettings_SIZE", 3);
        eventCallerList[3] = new EventCaller(h, initStates, "BrushSettings_SIZE", $EventCall_BrushSettings_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new EventCallerOnMain(h, initStates, "BrushSettings_SIZE", $EventCall_BrushSettings_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("BrushSettings_COLOR", 4);
        eventCallerList[4] = new EventCaller(h, initStates, "BrushSettings_COLOR", $EventCall_BrushSettings_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new EventCallerOnMain(h, initStates, "BrushSettings_COLOR", $EventCall_BrushSettings_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("BrushSettings_HARDNESS", 5);
        eventCallerList[5] = new EventCaller(h, initStates, "BrushSettings_HARDNESS", $EventCall_BrushSettings_HARDNESS.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new EventCallerOnMain(h, initStates, "BrushSettings_HARDNESS", $EventCall_BrushSettings_HARDNESS_MainThread.CALL_INTERFACE);
        idMap.put("BrushSettings_EDIT_MODE", 6);
        eventCallerList[6] = new EventCaller(h, initStates, "BrushSettings_EDIT_MODE", $EventCall_BrushSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new EventCallerOnMain(h, initStates, "BrushSettings_EDIT_MODE", $EventCall_BrushSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        // EditorLoadSettings block, indices 7 to 11, beginning at the offset 7 returned for
        // EditorLoadSettings.
        idMap.put("EditorLoadSettings_STATE_REVERTED", 7);
        eventCallerList[7] = new EventCaller(h, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new EventCallerOnMain(h, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", 8);
        eventCallerList[8] = new EventCaller(h, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new EventCallerOnMain(h, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 9);
        eventCallerList[9] = new EventCaller(h, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new EventCallerOnMain(h, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 10);
        eventCallerList[10] = new EventCaller(h, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new EventCallerOnMain(h, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 11);
        eventCallerList[11] = new EventCaller(h, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new EventCallerOnMain(h, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // EditorSaveSettings block, indices 12 to 15, with offset 12. Its STATE_REVERTED entry
        // comes last (15), while in blocks such as BrushSettings it comes first. A block's offset
        // always points at its first entry, whichever event that is.
        idMap.put("EditorSaveSettings_OUTPUT_PATH", 12);
        eventCallerList[12] = new EventCaller(h, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new EventCallerOnMain(h, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_JPEG_QUALITY", 13);
        eventCallerList[13] = new EventCaller(h, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new EventCallerOnMain(h, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_CHANGE_SIZE", 14);
        eventCallerList[14] = new EventCaller(h, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new EventCallerOnMain(h, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_STATE_REVERTED", 15);
        eventCallerList[15] = new EventCaller(h, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new EventCallerOnMain(h, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorShowState block, indices 16 to 30. At 15 events it is the largest block in the
        // table, and getObserverOffset returns 16 for it.
        idMap.put("EditorShowState_CHANGE_SIZE", 16);
        eventCallerList[16] = new EventCaller(h, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new EventCallerOnMain(h, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IMAGE_RECT", 17);
        eventCallerList[17] = new EventCaller(h, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new EventCallerOnMain(h, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_EDIT_MODE", 18);
        eventCallerList[18] = new EventCaller(h, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new EventCallerOnMain(h, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IS_READY", 19);
        eventCallerList[19] = new EventCaller(h, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new EventCallerOnMain(h, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_CANVAS_MODE", 20);
        eventCallerList[20] = new EventCaller(h, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new EventCallerOnMain(h, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STAGE_OVERLAP", 21);
        eventCallerList[21] = new EventCaller(h, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new EventCallerOnMain(h, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_IS_READY", 22);
        eventCallerList[22] = new EventCaller(h, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new EventCallerOnMain(h, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_TRANSFORMATION", 23);
        eventCallerList[23] = new EventCaller(h, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new EventCallerOnMain(h, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", 24);
        eventCallerList[24] = new EventCaller(h, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new EventCallerOnMain(h, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 25);
        eventCallerList[25] = new EventCaller(h, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new EventCallerOnMain(h, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        // EditorShowState_PREVIEW_DIRTY is index 26, distinct from LayerListSettings_PREVIEW_DIRTY
        // at 44. Events are identified by state class and name together, never by the name part
        // alone.
        idMap.put("EditorShowState_PREVIEW_DIRTY", 26);
        eventCallerList[26] = new EventCaller(h, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(h, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_RENDERED", 27);
        eventCallerList[27] = new EventCaller(h, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(h, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_START", 28);
        eventCallerList[28] = new EventCaller(h, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(h, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_END", 29);
        eventCallerList[29] = new EventCaller(h, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(h, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STATE_REVERTED", 30);
        eventCallerList[30] = new EventCaller(h, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(h, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // HistoryState block, indices 31 to 36, offset 31; UNDO and REDO occupy 31 and 32.
        idMap.put("HistoryState_UNDO", 31);
        eventCallerList[31] = new EventCaller(h, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(h, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_REDO", 32);
        eventCallerList[32] = new EventCaller(h, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(h, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 33);
        eventCallerList[33] = new EventCaller(h, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(h, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 34);
        eventCallerList[34] = new EventCaller(h, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(h, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_CREATED", 35);
        eventCallerList[35] = new EventCaller(h, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(h, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_STATE_REVERTED", 36);
        eventCallerList[36] = new EventCaller(h, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(h, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // LayerListSettings block, indices 37 to 44, offset 37, with STATE_REVERTED placed first.
        idMap.put("LayerListSettings_STATE_REVERTED", 37);
        eventCallerList[37] = new EventCaller(h, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(h, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_ADD_LAYER", 38);
        eventCallerList[38] = new EventCaller(h, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(h, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_LAYER_LIST", 39);
        eventCallerList[39] = new EventCaller(h, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(h, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_REMOVE_LAYER", 40);
        eventCallerList[40] = new EventCaller(h, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(h, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_SELECTED_LAYER", 41);
        eventCallerList[41] = new EventCaller(h, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(h, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 42);
        eventCallerList[42] = new EventCaller(h, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(h, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BRING_TO_FRONT", 43);
        eventCallerList[43] = new EventCaller(h, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(h, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 44);
        eventCallerList[44] = new EventCaller(h, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(h, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // ProgressState block, indices 45 to 50, offset 45. The three export events sit at 47, 48
        // and 49.
        idMap.put("ProgressState_PREVIEW_BUSY", 45);
        eventCallerList[45] = new EventCaller(h, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(h, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_PREVIEW_IDLE", 46);
        eventCallerList[46] = new EventCaller(h, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(h, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_START", 47);
        eventCallerList[47] = new EventCaller(h, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(h, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_FINISH", 48);
        eventCallerList[48] = new EventCaller(h, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(h, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_PROGRESS", 49);
        eventCallerList[49] = new EventCaller(h, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(h, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_STATE_REVERTED", 50);
        eventCallerList[50] = new EventCaller(h, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(h, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TransformSettings block, indices 51 to 58, offset 51. CROP_RECT (53) and
        // CROP_RECT_TRANSLATE (58) are separate events with separate callers.
        idMap.put("TransformSettings_STATE_REVERTED", 51);
        eventCallerList[51] = new EventCaller(h, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(h, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ASPECT", 52);
        eventCallerList[52] = new EventCaller(h, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(h, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT", 53);
        eventCallerList[53] = new EventCaller(h, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(h, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ROTATION", 54);
        eventCallerList[54] = new EventCaller(h, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new EventCallerOnMain(h, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION", 55);
        eventCallerList[55] = new EventCaller(h, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new EventCallerOnMain(h, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 56);
        eventCallerList[56] = new EventCaller(h, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new EventCallerOnMain(h, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 57);
        eventCallerList[57] = new EventCaller(h, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new EventCallerOnMain(h, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 58);
        eventCallerList[58] = new EventCaller(h, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new EventCallerOnMain(h, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
        // UiConfigBrush block, indices 59 and 60, offset 59.
        idMap.put("UiConfigBrush_CONFIG_DIRTY", 59);
        eventCallerList[59] = new EventCaller(h, initStates, "UiConfigBrush_CONFIG_DIRTY", $EventCall_UiConfigBrush_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[59] = new EventCallerOnMain(h, initStates, "UiConfigBrush_CONFIG_DIRTY", $EventCall_UiConfigBrush_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("UiConfigBrush_STATE_REVERTED", 60);
        eventCallerList[60] = new EventCaller(h, initStates, "UiConfigBrush_STATE_REVERTED", $EventCall_UiConfigBrush_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[60] = new EventCallerOnMain(h, initStates, "UiConfigBrush_STATE_REVERTED", $EventCall_UiConfigBrush_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigTheme block, indices 61 and 62, offset 61.
        idMap.put("UiConfigTheme_CONFIG_DIRTY", 61);
        eventCallerList[61] = new EventCaller(h, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[61] = new EventCallerOnMain(h, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("UiConfigTheme_STATE_REVERTED", 62);
        eventCallerList[62] = new EventCaller(h, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[62] = new EventCallerOnMain(h, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiState block, indices 63 and 64, offset 63.
        idMap.put("UiState_TOOL_MODE", 63);
        eventCallerList[63] = new EventCaller(h, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[63] = new EventCallerOnMain(h, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);
        idMap.put("UiState_STATE_REVERTED", 64);
        eventCallerList[64] = new EventCaller(h, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[64] = new EventCallerOnMain(h, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiStateMenu block, indices 65 to 77, offset 65. It is the last block in the table.
        idMap.put("UiStateMenu_ACCEPT_AND_LEAVE", 65);
        eventCallerList[65] = new EventCaller(h, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[65] = new EventCallerOnMain(h, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CANCEL_AND_LEAVE", 66);
        eventCallerList[66] = new EventCaller(h, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[66] = new EventCallerOnMain(h, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_TOOL_STACK_CHANGED", 67);
        eventCallerList[67] = new EventCaller(h, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);
        eventCallerMainThreadList[67] = new EventCallerOnMain(h, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ENTER_GROUND", 68);
        eventCallerList[68] = new EventCaller(h, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);
        eventCallerMainThreadList[68] = new EventCallerOnMain(h, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ENTER_TOOL", 69);
        eventCallerList[69] = new EventCaller(h, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[69] = new EventCallerOnMain(h, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_LEAVE_TOOL", 70);
        eventCallerList[70] = new EventCaller(h, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[70] = new EventCallerOnMain(h, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_LEAVE_AND_REVERT_TOOL", 71);
        eventCallerList[71] = new EventCaller(h, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[71] = new EventCallerOnMain(h, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ACCEPT_CLICKED", 72);
        eventCallerList[72] = new EventCaller(h, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[72] = new EventCallerOnMain(h, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CANCEL_CLICKED", 73);
        eventCallerList[73] = new EventCaller(h, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[73] = new EventCallerOnMain(h, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CLOSE_CLICKED", 74);
        eventCallerList[74] = new EventCaller(h, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[74] = new EventCallerOnMain(h, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_SAVE_CLICKED", 75);
        eventCallerList[75] = new EventCaller(h, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[75] = new EventCallerOnMain(h, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_REFRESH_PANEL", 76);
        eventCallerList[76] = new EventCaller(h, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);
        eventCallerMainThreadList[76] = new EventCallerOnMain(h, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);
        // Index 77 is the highest valid index, one below the array size of 78. An event appended
        // after it needs the array size raised above as well.
        idMap.put("UiStateMenu_STATE_REVERTED", 77);
        eventCallerList[77] = new EventCaller(h, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[77] = new EventCallerOnMain(h, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
    }

    /**
     * Returns the map held in the idMap field itself, so entries put into it by a caller are
     * visible to this instance and to other callers.
     */
    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Adds a listener object to the single EventSetInterface that serves its accessor class,
     * creating and wiring that accessor when it is first needed. A class already cached in
     * eventAccessors goes straight to esi.add. Otherwise the accessor class is resolved under the
     * lock and either reused or instantiated. A new accessor gets the handler and flags, is cached
     * under two keys, and is added to the matching callers. A null object throws
     * NullPointerException at getClass.
     */
    @Override
    public void register(Object object) {
        // Looked up by the object's exact class. Only the class whose registration created an
        // accessor is stored under its own key, so other classes sharing that accessor miss here
        // each time and take the locked path below.
        EventSetInterface esi = eventAccessors.get(object.getClass());

        if (esi == null) {
            // Taken before resolving the accessor. Two threads registering the first objects of
            // the same class then run this part one after the other. The second finds the accessor
            // the first one cached under accessorClass instead of creating a second instance.
            eventAccessorLock.lock();
            Class clazz = object.getClass();

            // Walks from the object's class up through its superclasses until one has an entry in
            // the map. For example, with Child extending Parent and only Parent listed, the lookup
            // for Child returns null, the loop moves to Parent and ends with Parent's accessor
            // class. The loop also ends after looking up Object, or when getSuperclass returns
            // null.
            Class accessorClass = $EventAccessorMap.classAccessorsMap.get(clazz);
            while (accessorClass == null) {
                clazz = clazz.getSuperclass();
                accessorClass = $EventAccessorMap.classAccessorsMap.get(clazz);
                if (clazz == null || clazz == Object.class) {
                    break;
                }
            }
            // No class in the chain is listed, so nothing is registered for this object; the
            // method returns quietly after releasing the lock.
            if (accessorClass == null) {
                eventAccessorLock.unlock();
                return;
            }
            // Another class already caused this accessor to be created, so the object joins that
            // shared instance. Neither the object's own class is cached here nor addToCallerLists
            // repeated, because the accessor entered the callers when it was created.
            esi = eventAccessors.get(accessorClass);
            if (esi != null) {
                eventAccessorLock.unlock();
                esi.add(object);
                return;
            }

            // The accessor class is instantiated by reflection through its no-argument
            // constructor. The two checked reflection exceptions are printed to standard error and
            // not rethrown.
            try {
                esi = (EventSetInterface) accessorClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Handler and the shared flags are given to the accessor before it is stored in
            // eventAccessors and before any caller can dispatch to it.
            esi.setHandler(stateHandler, initStates);
            // Cached under both the accessor class and the concrete listener class. The next
            // object of this exact class takes the fast path at the top, and objects of other
            // classes that resolve to the same accessor reuse it through the check at
            // accessorClass.
            eventAccessors.put(accessorClass, esi);
            eventAccessors.put(object.getClass(), esi);

            // Released before addToCallerLists, which takes each affected EventCaller's writeLock.
            // A thread waiting there for a caller that is busy dispatching does not block other
            // registrations or unregistrations meanwhile.
            eventAccessorLock.unlock();
            addToCallerLists(esi);
        }
        // Reached both on the fast path and after a new accessor is created. The accessor holds
        // the objects, while the callers hold only the accessor.
        esi.add(object);
    }

    /**
     * Removes an object from the accessor its class resolves to. The accessor stays cached and
     * stays in every caller it was added to, so it keeps receiving events for any objects it still
     * holds. If no accessor class is found, or none was created yet, the lookup yields null and
     * nothing happens.
     */
    @Override
    public void unregister(Object object) {
        // Resolves the accessor class through ly.img.android.events.$EventAccessorMap, walking up
        // the superclasses with the same loop and stopping rules as register.
        Class clazz = object.getClass();
        Class accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(clazz);
        while (accessorClass == null) {
            clazz = clazz.getSuperclass();
            accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(clazz);
            if (clazz == null || clazz == Object.class) {
                break;
            }
        }
        // Only the map read happens under the lock; remove runs after unlocking, as add does in
        // register.
        eventAccessorLock.lock();
        EventSetInterface esi = eventAccessors.get(accessorClass);
        eventAccessorLock.unlock();

        if (esi != null) {
            esi.remove(object);
        }
    }

    /**
     * Fires one event by index, matching the idMap value for that event name. The flag is written
     * first, so listeners reached by either dispatch already see it set. The direct caller
     * finishes its listeners before this method returns, while the main-thread caller only
     * schedules its pass. The null checks cover empty slots, although the StateHandler constructor
     * fills all 78.
     */
    @Override
    public void onStateChangeEvent(int number) {
        initStates[number] = true;
        EventCaller eventCaller = eventCallerList[number];
        EventCaller eventCallerMainThread = eventCallerMainThreadList[number];

        if (eventCaller != null) {
            eventCaller.callAll();
        }
        if (eventCallerMainThread != null) {
            eventCallerMainThread.callAll();
        }
    }

    /**
     * Maps a state class to the index of the first event in its block, for example BrushSettings
     * to 2 (events 2 to 6) and UiStateMenu to 65 (events 65 to 77). Classes are compared with ==,
     * so a subclass of a listed class gets -1, like any unlisted class. The checks are not in
     * index order, but each listed class matches exactly one of them.
     */
    @Override
    public int getObserverOffset(Class aClass) {
        if (aClass == AssetConfig.class) {
            return 0;
        }
        // UiConfigTheme events are 61 and 62.
        if (aClass == UiConfigTheme.class) {
            return 61;
        }
        // EditorLoadSettings events are 7 through 11.
        if (aClass == EditorLoadSettings.class) {
            return 7;
        }
        // TransformSettings events are 51 through 58.
        if (aClass == TransformSettings.class) {
            return 51;
        }
        if (aClass == UiState.class) {
            return 63;
        }
        // UiConfigBrush events are 59 and 60, directly before the UiConfigTheme block.
        if (aClass == UiConfigBrush.class) {
            return 59;
        }
        if (aClass == BrushSettings.class) {
            return 2;
        }
        // EditorShowState events are 16 through 30.
        if (aClass == EditorShowState.class) {
            return 16;
        }
        if (aClass == EditorSaveSettings.class) {
            return 12;
        }
        // LayerListSettings events are 37 through 44.
        if (aClass == LayerListSettings.class) {
            return 37;
        }
        // ProgressState events are 45 through 50.
        if (aClass == ProgressState.class) {
            return 45;
        }
        // HistoryState events are 31 through 36.
        if (aClass == HistoryState.class) {
            return 31;
        }
        if (aClass == UiStateMenu.class) {
            return 65;
        }
        // Returned for any class not listed above, including null; -1 is never a valid index into
        // the caller arrays.
        return -1;
    }

    /**
     * Adds the accessor to the caller of every event whose generated interface it implements,
     * checking the direct and _MainThread variant of each event separately. One accessor can end
     * up in many callers, in one variant of an event, in both variants, or in none. Each check is
     * independent, so a match never skips the ones after it. In the shown code it runs once per
     * accessor, right after register creates it.
     */
    protected void addToCallerLists(EventSetInterface interfaze) {
        // Slot 0 serves both variants of AssetConfig_CONFIG_DIRTY. The index used in each check
        // has to equal the idMap index from the constructor, or the listeners of one event would
        // be invoked for another.
        if (interfaze instanceof $EventCall_AssetConfig_CONFIG_DIRTY) {
            eventCallerList[0].add(interfaze);
        }
        if (interfaze instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[0].add(interfaze);
        }
        if (interfaze instanceof $EventCall_AssetConfig_STATE_REVERTED) {
            eventCallerList[1].add(interfaze);
        }
        if (interfaze instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[1].add(interfaze);
        }
        // BrushSettings interfaces go to slots 2 to 6, in the same order as in the constructor.
        // Each EventCaller.add also calls setHandler on the accessor again, with the same handler
        // and flags register already set.
        if (interfaze instanceof $EventCall_BrushSettings_STATE_REVERTED) {
            eventCallerList[2].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[2].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_SIZE) {
            eventCallerList[3].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_SIZE_MainThread) {
            eventCallerMainThreadList[3].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_COLOR) {
            eventCallerList[4].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_COLOR_MainThread) {
            eventCallerMainThreadList[4].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_HARDNESS) {
            eventCallerList[5].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_HARDNESS_MainThread) {
            eventCallerMainThreadList[5].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_EDIT_MODE) {
            eventCallerList[6].add(interfaze);
        }
        if (interfaze instanceof $EventCall_BrushSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[6].add(interfaze);
        }
        // EditorLoadSettings interfaces, slots 7 to 11.
        if (interfaze instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
            eventCallerList[7].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[7].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
            eventCallerList[8].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
            eventCallerMainThreadList[8].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
            eventCallerList[9].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
            eventCallerMainThreadList[9].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
            eventCallerList[10].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
            eventCallerMainThreadList[10].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
            eventCallerList[11].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
            eventCallerMainThreadList[11].add(interfaze);
        }
        // EditorSaveSettings interfaces, slots 12 to 15.
        if (interfaze instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
            eventCallerList[12].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[12].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
            eventCallerList[13].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
            eventCallerMainThreadList[13].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
            eventCallerList[14].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[14].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
            eventCallerList[15].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[15].add(interfaze);
        }
        // EditorShowState interfaces, slots 16 to 30. For example, an accessor implementing only
        // the PREVIEW_DIRTY _MainThread interface is added to eventCallerMainThreadList[26] alone.
        // It is then reached only by the main-thread pass for that event, never by the direct
        // caller.
        if (interfaze instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
            eventCallerList[16].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[16].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_IMAGE_RECT) {
            eventCallerList[17].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
            eventCallerMainThreadList[17].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_EDIT_MODE) {
            eventCallerList[18].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[18].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_IS_READY) {
            eventCallerList[19].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
            eventCallerMainThreadList[19].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_CANVAS_MODE) {
            eventCallerList[20].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
            eventCallerMainThreadList[20].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
            eventCallerList[21].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
            eventCallerMainThreadList[21].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
            eventCallerList[22].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
            eventCallerMainThreadList[22].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_TRANSFORMATION) {
            eventCallerList[23].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
            eventCallerMainThreadList[23].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
            eventCallerList[24].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
            eventCallerMainThreadList[24].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
            eventCallerList[25].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
            eventCallerMainThreadList[25].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
            eventCallerList[26].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[26].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
            eventCallerList[27].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
            eventCallerMainThreadList[27].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
            eventCallerList[28].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
            eventCallerMainThreadList[28].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
            eventCallerList[29].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
            eventCallerMainThreadList[29].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_STATE_REVERTED) {
            eventCallerList[30].add(interfaze);
        }
        if (interfaze instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[30].add(interfaze);
        }
        // HistoryState interfaces, slots 31 to 36.
        if (interfaze instanceof $EventCall_HistoryState_UNDO) {
            eventCallerList[31].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_UNDO_MainThread) {
            eventCallerMainThreadList[31].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_REDO) {
            eventCallerList[32].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_REDO_MainThread) {
            eventCallerMainThreadList[32].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
            eventCallerList[33].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
            eventCallerMainThreadList[33].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
            eventCallerList[34].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
            eventCallerMainThreadList[34].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_HISTORY_CREATED) {
            eventCallerList[35].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
            eventCallerMainThreadList[35].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_STATE_REVERTED) {
            eventCallerList[36].add(interfaze);
        }
        if (interfaze instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[36].add(interfaze);
        }
        // LayerListSettings interfaces, slots 37 to 44.
        if (interfaze instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
            eventCallerList[37].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[37].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_ADD_LAYER) {
            eventCallerList[38].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
            eventCallerMainThreadList[38].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_LAYER_LIST) {
            eventCallerList[39].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
            eventCallerMainThreadList[39].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
            eventCallerList[40].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
            eventCallerMainThreadList[40].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
            eventCallerList[41].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
            eventCallerMainThreadList[41].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
            eventCallerList[42].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[42].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
            eventCallerList[43].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
            eventCallerMainThreadList[43].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
            eventCallerList[44].add(interfaze);
        }
        if (interfaze instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[44].add(interfaze);
        }
        // ProgressState interfaces, slots 45 to 50.
        if (interfaze instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
            eventCallerList[45].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
            eventCallerMainThreadList[45].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
            eventCallerList[46].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
            eventCallerMainThreadList[46].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_EXPORT_START) {
            eventCallerList[47].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
            eventCallerMainThreadList[47].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_EXPORT_FINISH) {
            eventCallerList[48].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
            eventCallerMainThreadList[48].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
            eventCallerList[49].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
            eventCallerMainThreadList[49].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_STATE_REVERTED) {
            eventCallerList[50].add(interfaze);
        }
        if (interfaze instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[50].add(interfaze);
        }
        // TransformSettings interfaces, slots 51 to 58.
        if (interfaze instanceof $EventCall_TransformSettings_STATE_REVERTED) {
            eventCallerList[51].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[51].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_ASPECT) {
            eventCallerList[52].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
            eventCallerMainThreadList[52].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_CROP_RECT) {
            eventCallerList[53].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
            eventCallerMainThreadList[53].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_ROTATION) {
            eventCallerList[54].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
            eventCallerMainThreadList[54].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_ORIENTATION) {
            eventCallerList[55].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
            eventCallerMainThreadList[55].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
            eventCallerList[56].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
            eventCallerMainThreadList[56].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
            eventCallerList[57].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
            eventCallerMainThreadList[57].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
            eventCallerList[58].add(interfaze);
        }
        if (interfaze instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
            eventCallerMainThreadList[58].add(interfaze);
        }
        // UiConfigBrush interfaces, slots 59 and 60.
        if (interfaze instanceof $EventCall_UiConfigBrush_CONFIG_DIRTY) {
            eventCallerList[59].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiConfigBrush_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[59].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiConfigBrush_STATE_REVERTED) {
            eventCallerList[60].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiConfigBrush_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[60].add(interfaze);
        }
        // UiConfigTheme interfaces, slots 61 and 62.
        if (interfaze instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) {
            eventCallerList[61].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[61].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiConfigTheme_STATE_REVERTED) {
            eventCallerList[62].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[62].add(interfaze);
        }
        // UiState interfaces, slots 63 and 64.
        if (interfaze instanceof $EventCall_UiState_TOOL_MODE) {
            eventCallerList[63].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiState_TOOL_MODE_MainThread) {
            eventCallerMainThreadList[63].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiState_STATE_REVERTED) {
            eventCallerList[64].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[64].add(interfaze);
        }
        // UiStateMenu interfaces, slots 65 to 77, ending the method.
        if (interfaze instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) {
            eventCallerList[65].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) {
            eventCallerMainThreadList[65].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) {
            eventCallerList[66].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) {
            eventCallerMainThreadList[66].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) {
            eventCallerList[67].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) {
            eventCallerMainThreadList[67].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_ENTER_GROUND) {
            eventCallerList[68].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) {
            eventCallerMainThreadList[68].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_ENTER_TOOL) {
            eventCallerList[69].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) {
            eventCallerMainThreadList[69].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_LEAVE_TOOL) {
            eventCallerList[70].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) {
            eventCallerMainThreadList[70].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) {
            eventCallerList[71].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) {
            eventCallerMainThreadList[71].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) {
            eventCallerList[72].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) {
            eventCallerMainThreadList[72].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) {
            eventCallerList[73].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) {
            eventCallerMainThreadList[73].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) {
            eventCallerList[74].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) {
            eventCallerMainThreadList[74].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_SAVE_CLICKED) {
            eventCallerList[75].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) {
            eventCallerMainThreadList[75].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_REFRESH_PANEL) {
            eventCallerList[76].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) {
            eventCallerMainThreadList[76].add(interfaze);
        }
        // Last event in the table, slot 77. An event appended after it needs its own pair of
        // checks here in addition to the constructor entries.
        if (interfaze instanceof $EventCall_UiStateMenu_STATE_REVERTED) {
            eventCallerList[77].add(interfaze);
        }
        if (interfaze instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[77].add(interfaze);
        }
    }

    /**
     * Passes the settings holder to a newly created INIT and keeps no reference to that instance,
     * so all work done for this call happens inside INIT's constructor.
     */
    @Override
    public void init(SettingsHolderInterface sh) {
        new INIT(sh);
    }

    /**
     * Holds the accessors interested in one event and runs that event's call object on each of
     * them. writeLock guards the objects set for both adding and iterating. This base class
     * dispatches synchronously on whichever thread calls callAll.
     */
    protected static class EventCaller {
        protected final Lock writeLock = new ReentrantLock();
        protected StateHandler stateHandler;
        /**
         * Shared generated call object for this event; callAll invokes call(o) once for each
         * accessor in objects.
         */
        protected EventCall eventCall;
        protected String workerName;
        /**
         * Same array instance as the initStates of the owning PESDKEvents, handed on to each
         * accessor in add.
         */
        protected boolean[] initStates;
        /**
         * Accessors added through add. Nothing in this class takes one out again, so an accessor
         * stays in the set for the life of the caller.
         */
        protected CallSet<EventSetInterface> objects;

        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
            objects = new CallSet<EventSetInterface>() {
            };
        }

        /**
         * setHandler runs before the lock is taken, so it does not wait for a dispatch in
         * progress. Inserting into objects, however, waits until any callAll loop on this caller
         * has finished.
         */
        public void add(EventSetInterface o) {
            o.setHandler(stateHandler, initStates);
            writeLock.lock();
            objects.add(o);
            writeLock.unlock();
        }

        /**
         * Holds writeLock for the whole loop, so listeners run one after another on this thread
         * and an add from another thread waits until all have been called. Since the lock is a
         * ReentrantLock, a listener that fires the same event again on this thread reacquires it
         * instead of blocking on itself.
         */
        public void callAll() {
            writeLock.lock();
            for (EventSetInterface o : objects) {
                eventCall.call(o);
            }
            writeLock.unlock();
        }
    }

    /**
     * Uses the same accessor set as EventCaller, but callAll only schedules a pass on the main
     * thread and ignores further requests until that pass starts. For example,
     * onStateChangeEvent(4) called three times on a worker before the main thread runs the pass
     * produces one pass over the accessors, not three. All three calls still set initStates[4].
     */
    protected static final class EventCallerOnMain extends EventCaller {
        /**
         * True from the moment a pass is scheduled until that pass begins. It is volatile so the
         * main thread's reset is seen by threads calling callAll.
         */
        protected volatile boolean waitForCalled = false;
        /**
         * One runnable per caller, reused for every scheduled pass; each pass iterates the
         * accessor set as it is when the pass runs.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Cleared before the loop rather than after. An event that fires while listeners
                // are still being called schedules a fresh pass, so that change is not missed, at
                // the cost of possibly one more pass.
                waitForCalled = false;
                // Shares writeLock with add, so a registration on another thread waits for this
                // main-thread pass to finish.
                writeLock.lock();
                for (EventSetInterface o : objects) {
                    eventCall.call(o);
                }
                writeLock.unlock();
            }
        };

        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            super(stateHandler, initStates, workerName, eventCall);
        }

        /**
         * synchronized makes the test and set of waitForCalled one step, so two threads firing the
         * same event at once schedule one pass, not two.
         */
        @Override
        public synchronized void callAll() {
            if (!waitForCalled) {
                waitForCalled = true;
                ThreadUtils.runOnMainThread(mainThreadRunnable);
            }
        }
    }
}
