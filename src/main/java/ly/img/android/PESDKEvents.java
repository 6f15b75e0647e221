/*
 * Routes state-change events, identified by integer ids 0 to 53, to listener objects through
 * per-class accessor objects. The StateHandler constructor builds, for each event name, an id in
 * idMap and two dispatchers in matching array slots: one runs the event's calls on the thread that
 * reports it, and one posts them to the main thread. register walks up an object's superclass
 * chain in $EventAccessorMap.classAccessorsMap to find its accessor class. It creates and caches
 * one accessor per accessor class, hooks a new accessor into every dispatcher whose marker
 * interface it implements, and then adds the object to that accessor. onStateChangeEvent marks the
 * id in the shared initStates array and fires both dispatchers for it, while getObserverOffset
 * gives the first id of each state class's contiguous block of ids.
 */
package ly.img.android;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Implements EventHandlerInterface over fixed-size arrays indexed by event id. idMap, the three
 * arrays, addToCallerLists and getObserverOffset must all agree on the same 54 ids, so adding an
 * event means extending the constructor and addToCallerLists together, and also getObserverOffset
 * when a new state class is involved.
 */
public class PESDKEvents implements EventHandlerInterface {

    /**
     * Maps each event name of the form prefix_EVENT to its array index, e.g.
     * "EditorShowState_IMAGE_RECT" to 12. Only the StateHandler constructor fills it, so it stays
     * empty after the no-arg constructor.
     */
    public HashMap<String, Integer> idMap = new HashMap<String, Integer>();

    /**
     * Cache of one accessor instance per accessor class taken from $EventAccessorMap, so all
     * registered objects whose classes resolve to the same accessor class share a single accessor.
     * The keys are accessor classes, not the classes of the registered objects.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<Class<?>, EventSetInterface>();
    /**
     * Guards eventAccessors during the slow path of register and during the lookup in unregister.
     * It is released before the new accessor is handed to any dispatcher, so it is never held
     * together with a dispatcher's writeLock in register.
     */
    protected Lock eventAccessorLock = new ReentrantLock();

    /**
     * Background dispatchers indexed by event id. Slot i runs the calls for the event whose idMap
     * value is i, on whatever thread calls onStateChangeEvent.
     */
    private EventCaller[] eventCallerList;
    /**
     * Main-thread dispatchers, one per id, parallel to eventCallerList. Each is an
     * EventCallerOnMain, so firing it only schedules a pass.
     */
    private EventCaller[] eventCallerMainThreadList;
    /**
     * One flag per event id, set to true when that id is reported and never reset in this class.
     * The same array object is handed to every dispatcher and, through setHandler, to every
     * accessor, so they all see the marks that onStateChangeEvent writes.
     */
    private boolean[] initStates;
    /**
     * Handler passed to every dispatcher and accessor. It stays null when the no-arg constructor
     * is used.
     */
    private StateHandler stateHandler;

    @Keep
    public PESDKEvents(){

    }

    /**
     * Builds all 54 event slots. Both dispatchers of an id share stateHandler and initStates with
     * each other and with the accessors set up later. Each gets the CALL_INTERFACE constant of the
     * matching $EventCall type, which it uses to invoke that one event on an accessor.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler){
        this.stateHandler = stateHandler;
        // All three arrays have length 54, for ids 0 to 53. onStateChangeEvent indexes them
        // directly, so an id outside that range throws ArrayIndexOutOfBoundsException.
        initStates = new boolean[54];
        eventCallerList = new EventCaller[54];
        eventCallerMainThreadList = new EventCaller[54];
// Each event follows the same three steps: record its id under its name, create the background
// dispatcher with the plain $EventCall constant, and create the main-thread dispatcher with the
// _MainThread constant. The id, the array slot and the index used in addToCallerLists must all be
// the same number. AssetConfig occupies ids 0 and 1, matching its offset 0 in getObserverOffset.
idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
// AssetConfig_STATE_REVERTED takes id 1, the second place in its block, while in several other
// blocks STATE_REVERTED comes first or last. A caller therefore cannot assume a fixed position for
// it within a block.
idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
// EditorLoadSettings block, ids 2 to 6, for which getObserverOffset returns 2. Here STATE_REVERTED
// is the first id of the block.
idMap.put("EditorLoadSettings_STATE_REVERTED", 2);
        eventCallerList[2] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
idMap.put("EditorLoadSettings_SOURCE_IMAGE", 3);
        eventCallerList[3] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 4);
        eventCallerList[4] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 5);
        eventCallerList[5] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", ly.img.android.events.$EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", ly.img.android.events.$EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 6);
        eventCallerList[6] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", ly.img.android.events.$EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", ly.img.android.events.$EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
// EditorSaveSettings block, ids 7 to 10, offset 7. STATE_REVERTED is its last id, 10.
idMap.put("EditorSaveSettings_OUTPUT_PATH", 7);
        eventCallerList[7] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", ly.img.android.events.$EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", ly.img.android.events.$EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
idMap.put("EditorSaveSettings_JPEG_QUALITY", 8);
        eventCallerList[8] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", ly.img.android.events.$EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", ly.img.android.events.$EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
idMap.put("EditorSaveSettings_CHANGE_SIZE", 9);
        eventCallerList[9] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", ly.img.android.events.$EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", ly.img.android.events.$EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
idMap.put("EditorSaveSettings_STATE_REVERTED", 10);
        eventCallerList[10] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", ly.img.android.events.$EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", ly.img.android.events.$EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
// EditorShowState block, the largest, with ids 11 to 25 (15 events) and offset 11. CHANGE_SIZE
// appears here with id 11, while EditorSaveSettings_CHANGE_SIZE is 9, because ids are keyed by the
// full prefixed name.
idMap.put("EditorShowState_CHANGE_SIZE", 11);
        eventCallerList[11] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_IMAGE_RECT", 12);
        eventCallerList[12] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_EDIT_MODE", 13);
        eventCallerList[13] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_IS_READY", 14);
        eventCallerList[14] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", ly.img.android.events.$EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", ly.img.android.events.$EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_CANVAS_MODE", 15);
        eventCallerList[15] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_STAGE_OVERLAP", 16);
        eventCallerList[16] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_PREVIEW_IS_READY", 17);
        eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", ly.img.android.events.$EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", ly.img.android.events.$EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_TRANSFORMATION", 18);
        eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_UI_OVERLAY_INVALID", 19);
        eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 20);
        eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_PREVIEW_DIRTY", 21);
        eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_PREVIEW_RENDERED", 22);
        eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", ly.img.android.events.$EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", ly.img.android.events.$EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_LAYER_TOUCH_START", 23);
        eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_LAYER_TOUCH_END", 24);
        eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_STATE_REVERTED", 25);
        eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
// HistoryState block, ids 26 to 31, offset 26. getObserverOffset matches it through the imported
// HistoryState class.
idMap.put("HistoryState_UNDO", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", ly.img.android.events.$EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_REDO", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", ly.img.android.events.$EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", ly.img.android.events.$EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", ly.img.android.events.$EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", ly.img.android.events.$EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_CURRENT_STATE_UPDATED", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", ly.img.android.events.$EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", ly.img.android.events.$EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_HISTORY_CREATED", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_STATE_REVERTED", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
// LayerListSettings block, ids 32 to 39, offset 32, with STATE_REVERTED first. PREVIEW_DIRTY here
// is id 39, separate from EditorShowState_PREVIEW_DIRTY at 21.
idMap.put("LayerListSettings_STATE_REVERTED", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_ADD_LAYER", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", ly.img.android.events.$EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", ly.img.android.events.$EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_LAYER_LIST", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_REMOVE_LAYER", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", ly.img.android.events.$EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", ly.img.android.events.$EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_SELECTED_LAYER", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_BACKGROUND_COLOR", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_BRING_TO_FRONT", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", ly.img.android.events.$EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", ly.img.android.events.$EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_PREVIEW_DIRTY", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
// ProgressState block, ids 40 to 45, offset 40, with STATE_REVERTED last at 45.
idMap.put("ProgressState_PREVIEW_BUSY", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", ly.img.android.events.$EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", ly.img.android.events.$EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_PREVIEW_IDLE", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", ly.img.android.events.$EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", ly.img.android.events.$EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_EXPORT_START", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", ly.img.android.events.$EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", ly.img.android.events.$EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_EXPORT_FINISH", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_EXPORT_PROGRESS", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_STATE_REVERTED", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", ly.img.android.events.$EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", ly.img.android.events.$EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
// TransformSettings block, ids 46 to 53, offset 46, with STATE_REVERTED first.
idMap.put("TransformSettings_STATE_REVERTED", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_ASPECT", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", ly.img.android.events.$EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", ly.img.android.events.$EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_CROP_RECT", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", ly.img.android.events.$EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_ROTATION", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", ly.img.android.events.$EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", ly.img.android.events.$EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_ORIENTATION", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", ly.img.android.events.$EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_ORIENTATION_OFFSET", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_HORIZONTAL_FLIP", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
// Id 53 is the last one, which is why the arrays are created with length 54. A new event would
// take id 54 and need longer arrays.
idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
    }

    /**
     * Returns the field itself, not a copy, so changes made through the result alter this
     * instance's name-to-id table.
     */
    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Adds object as a listener. The object's own class is looked up in the accessor cache first.
     * Only when that misses is the accessor class resolved, created if needed, and hooked into the
     * dispatchers. In every case that gets past resolution, the object ends up in the accessor's
     * own set through esi.add. When neither the object's class nor any superclass has an accessor
     * class, the method returns without registering anything.
     */
    @Override
    public void register(Object object) {
        // This lookup runs without eventAccessorLock and can hit only when the object's class is
        // itself a key of the cache.
        EventSetInterface esi = eventAccessors.get(object.getClass());

        if (esi == null) {
            // Records whether this call created the accessor, so only the creating call adds it to
            // the dispatchers.
            boolean created = false;
            // Held across resolution, creation and caching, so two threads registering objects of
            // the same accessor class cannot both create an accessor for it; the second finds the
            // first one's entry at the lookup below.
            eventAccessorLock.lock();
            Class<?> originClass = object.getClass();
            Class<?> clazz = $EventAccessorMap.classAccessorsMap.get(originClass);
            // Walks up the class chain until an entry is found. Example: for an object of class B
            // that extends A, with only A in classAccessorsMap, the first lookup with B misses,
            // the loop moves to A, finds its accessor class and ends. If nothing matches, the walk
            // stops after checking Object, or after running past the top of the chain, and clazz
            // stays null.
            while (clazz == null) {
                originClass = originClass.getSuperclass();
                clazz = $EventAccessorMap.classAccessorsMap.get(originClass);
                if (originClass == null|| originClass == Object.class) {
                    break;
                }
            }

            // No accessor class anywhere in the hierarchy. The lock is released here because this
            // early return skips the unlock further down, and the object is left unregistered.
            if (clazz == null) {
                eventAccessorLock.unlock();
                return;
            }


            // Second lookup, keyed by the resolved accessor class. It finds the accessor when an
            // object of another class resolving to the same accessor class registered earlier.
            esi = eventAccessors.get(clazz);
            if (esi == null) {
                try {
                    // Creates the accessor reflectively through the accessor class's no-argument
                    // constructor.
                    esi = (EventSetInterface) clazz.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // The accessor is cached here and hooked into its caller lists after the unlock. A
                // later registration of the same class reuses it rather than attaching it twice.
                esi.setHandler(stateHandler, initStates);
                eventAccessors.put(clazz, esi);
                created = true;
            }
            // The cache lock is released before addToCallerLists, which takes each dispatcher's
            // writeLock, so the two kinds of lock are not held together here.
            eventAccessorLock.unlock();
            if (created) {
                addToCallerLists(esi);
            }
        }

        // The object is kept in the accessor's own set; this class holds no direct reference to
        // it.
        esi.add(object);
    }

    /**
     * Removes object from the accessor it was registered with, finding the accessor class by the
     * same superclass walk as register. Unlike register, the walk runs without the lock, and only
     * the cache read is locked. An object is ignored when its hierarchy has no accessor class, or
     * when no accessor was ever created for its accessor class.
     */
    @Override
    public void unregister(Object object) {
        Class<?> originClass = object.getClass();
        Class<?> accessor = $EventAccessorMap.classAccessorsMap.get(originClass);
        // Same resolution as in register, so the object is looked up under the same accessor class
        // it was cached under.
        while (accessor == null) {
            originClass = originClass.getSuperclass();
            accessor = $EventAccessorMap.classAccessorsMap.get(originClass);
            if (originClass == null || originClass == Object.class) {
                break;
            }
        }

        // The lock covers only this read; the remove below runs after it is released.
        eventAccessorLock.lock();
        EventSetInterface esi = eventAccessors.get(accessor);
        eventAccessorLock.unlock();

        // A missing accessor means no object resolving to this accessor class was ever registered,
        // so there is nothing to remove.
        if (esi != null) {
            esi.remove(object);
        }
    }

    /**
     * Reports that event id fired, with id between 0 and 53 as in idMap. The flag is set before
     * any dispatch, so code run during dispatch already sees initStates[id] as true. The
     * background dispatcher then runs all its calls synchronously on the current thread. Only
     * after it returns is the main-thread dispatcher asked to schedule its pass, so the background
     * calls for one report are finished before the main-thread pass is posted.
     */
    @Override
    public void onStateChangeEvent(int id) {
        initStates[id] = true;

        // An event that no accessor handles still has two dispatchers, each with an empty set. Its
        // background pass iterates nothing, and the main-thread side still posts a pass over an
        // empty set.
        EventCaller eventCaller = eventCallerList[id];
        EventCaller mainThreadCaller  = eventCallerMainThreadList[id];

        // In an instance built with the StateHandler constructor these checks always pass, since
        // that constructor fills every slot of both arrays.
        if (eventCaller != null) {
            eventCaller.callAll();
        }
        if (mainThreadCaller != null) {
            mainThreadCaller.callAll();
        }
    }

    /**
     * Gives the first id of the contiguous block belonging to a state class, or -1 for any other
     * class. Example: TransformSettings returns 46, and its events run from
     * TransformSettings_STATE_REVERTED at 46 to TransformSettings_CROP_RECT_TRANSLATE at 53. Class
     * objects are compared by identity, so a subclass of one of these classes gets -1, and the
     * order of the checks does not change the result.
     */
    @Override
    public int getObserverOffset(Class c) {
        if(c == ly.img.android.pesdk.backend.model.state.AssetConfig.class){ return 0; }            //AssetConfig
        if(c == ly.img.android.pesdk.backend.model.state.EditorShowState.class){ return 11; }       //EditorShowState
        if(c == ly.img.android.pesdk.backend.model.state.EditorLoadSettings.class){ return 2; }     //EditorLoadSettings
        if(c == ly.img.android.pesdk.backend.model.state.EditorSaveSettings.class){ return 7; }     //EditorSaveSettings
        if(c == ly.img.android.pesdk.backend.model.state.LayerListSettings.class){ return 32; }     //LayerListSettings
        if(c == ly.img.android.pesdk.backend.model.state.ProgressState.class){ return 40; }         //ProgressState
        if(c == ly.img.android.pesdk.backend.model.state.TransformSettings.class){ return 46; }     //TransformSettings
        // HistoryState yields 26; its block ends at 31, just before LayerListSettings at 32.
        if(c == HistoryState.class){ return 26; }     //HistoryState
        // The offsets above match the constructor's layout: 0, 2, 7, 11, 26, 32, 40 and 46 for
        // AssetConfig, EditorLoadSettings, EditorSaveSettings, EditorShowState, HistoryState,
        // LayerListSettings, ProgressState and TransformSettings.
        return -1;
    }

    /**
     * Hooks a newly created accessor into the dispatchers of each event it handles, based on which
     * $EventCall marker interfaces its class implements. The checks are separate ifs, so an
     * accessor implementing several interfaces joins several dispatchers. One implementing both
     * the plain and the _MainThread interface of an event joins both slots for that id. An
     * accessor implementing none joins none, yet register still adds objects to it. Each add also
     * calls setHandler on the accessor again, with the same handler and flags as register.
     */
    protected void addToCallerLists(EventSetInterface esi) {
        // Pairs are checked in id order from 0 to 53. The index in each pair must equal the idMap
        // value the constructor gave the same name, or the accessor would receive another event's
        // calls.
        if (esi instanceof ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY) {
            eventCallerList[0].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[0].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED) {
            eventCallerList[1].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[1].add(esi);
        }

        // Ids 2 to 6, the EditorLoadSettings block. For example, an accessor that implements only
        // $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread for this block lands in
        // eventCallerMainThreadList[3] alone, and gets no synchronous call for id 3.
        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED) {
            eventCallerList[2].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[2].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE) {
            eventCallerList[3].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
            eventCallerMainThreadList[3].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
            eventCallerList[4].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
            eventCallerMainThreadList[4].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
            eventCallerList[5].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
            eventCallerMainThreadList[5].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
            eventCallerList[6].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
            eventCallerMainThreadList[6].add(esi);
        }

        // Ids 7 to 10 for EditorSaveSettings. An accessor is stored once per dispatcher, however
        // many objects it holds, because this method runs only when register creates it.
        // Registering many objects of one accessor class therefore adds no further dispatcher
        // entries.
        if (esi instanceof ly.img.android.events.$EventCall_EditorSaveSettings_OUTPUT_PATH) {
            eventCallerList[7].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[7].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorSaveSettings_JPEG_QUALITY) {
            eventCallerList[8].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
            eventCallerMainThreadList[8].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorSaveSettings_CHANGE_SIZE) {
            eventCallerList[9].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[9].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorSaveSettings_STATE_REVERTED) {
            eventCallerList[10].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[10].add(esi);
        }

        // Ids 11 to 25 for EditorShowState, the longest run of checks: 30 of the 108 checks in
        // this method.
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE) {
            eventCallerList[11].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[11].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT) {
            eventCallerList[12].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT_MainThread) {
            eventCallerMainThreadList[12].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE) {
            eventCallerList[13].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[13].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_IS_READY) {
            eventCallerList[14].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_IS_READY_MainThread) {
            eventCallerMainThreadList[14].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE) {
            eventCallerList[15].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE_MainThread) {
            eventCallerMainThreadList[15].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP) {
            eventCallerList[16].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
            eventCallerMainThreadList[16].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_PREVIEW_IS_READY) {
            eventCallerList[17].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
            eventCallerMainThreadList[17].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION) {
            eventCallerList[18].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_TRANSFORMATION_MainThread) {
            eventCallerMainThreadList[18].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID) {
            eventCallerList[19].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
            eventCallerMainThreadList[19].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
            eventCallerList[20].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
            eventCallerMainThreadList[20].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY) {
            eventCallerList[21].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[21].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_PREVIEW_RENDERED) {
            eventCallerList[22].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
            eventCallerMainThreadList[22].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_START) {
            eventCallerList[23].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
            eventCallerMainThreadList[23].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END) {
            eventCallerList[24].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
            eventCallerMainThreadList[24].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED) {
            eventCallerList[25].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[25].add(esi);
        }

        // Ids 26 to 31 for HistoryState. An accessor implementing both
        // $EventCall_HistoryState_UNDO and $EventCall_HistoryState_UNDO_MainThread is called twice
        // per UNDO report: once on the reporting thread and once through the main-thread
        // dispatcher.
        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_UNDO) {
            eventCallerList[26].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread) {
            eventCallerMainThreadList[26].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_REDO) {
            eventCallerList[27].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_REDO_MainThread) {
            eventCallerMainThreadList[27].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
            eventCallerList[28].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
            eventCallerMainThreadList[28].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_CURRENT_STATE_UPDATED) {
            eventCallerList[29].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
            eventCallerMainThreadList[29].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED) {
            eventCallerList[30].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread) {
            eventCallerMainThreadList[30].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED) {
            eventCallerList[31].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[31].add(esi);
        }

        // Ids 32 to 39 for LayerListSettings. Accessors join dispatchers only here, when they are
        // created. unregister never takes an accessor out of a dispatcher; it only removes objects
        // from the accessor's own set.
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED) {
            eventCallerList[32].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[32].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_ADD_LAYER) {
            eventCallerList[33].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_ADD_LAYER_MainThread) {
            eventCallerMainThreadList[33].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST) {
            eventCallerList[34].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST_MainThread) {
            eventCallerMainThreadList[34].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_REMOVE_LAYER) {
            eventCallerList[35].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
            eventCallerMainThreadList[35].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER) {
            eventCallerList[36].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
            eventCallerMainThreadList[36].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR) {
            eventCallerList[37].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[37].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_BRING_TO_FRONT) {
            eventCallerList[38].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
            eventCallerMainThreadList[38].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY) {
            eventCallerList[39].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[39].add(esi);
        }

        // Ids 40 to 45 for ProgressState. For any of these ids, reports that arrive while a
        // main-thread pass is still pending add no extra pass, while the background slot runs once
        // per report.
        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_PREVIEW_BUSY) {
            eventCallerList[40].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
            eventCallerMainThreadList[40].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_PREVIEW_IDLE) {
            eventCallerList[41].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
            eventCallerMainThreadList[41].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_EXPORT_START) {
            eventCallerList[42].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_EXPORT_START_MainThread) {
            eventCallerMainThreadList[42].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH) {
            eventCallerList[43].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH_MainThread) {
            eventCallerMainThreadList[43].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS) {
            eventCallerList[44].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
            eventCallerMainThreadList[44].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_STATE_REVERTED) {
            eventCallerList[45].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_ProgressState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[45].add(esi);
        }

        // Ids 46 to 53 for TransformSettings, the block that getObserverOffset starts at 46.
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED) {
            eventCallerList[46].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[46].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_ASPECT) {
            eventCallerList[47].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_ASPECT_MainThread) {
            eventCallerMainThreadList[47].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_CROP_RECT) {
            eventCallerList[48].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_MainThread) {
            eventCallerMainThreadList[48].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_ROTATION) {
            eventCallerList[49].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_ROTATION_MainThread) {
            eventCallerMainThreadList[49].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_ORIENTATION) {
            eventCallerList[50].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_MainThread) {
            eventCallerMainThreadList[50].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_OFFSET) {
            eventCallerList[51].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
            eventCallerMainThreadList[51].add(esi);
        }

        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP) {
            eventCallerList[52].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
            eventCallerMainThreadList[52].add(esi);
        }

        // Id 53, the last slot. An event added after it needs a matching pair of checks here with
        // index 54.
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
            eventCallerList[53].add(esi);
        }
        if (esi instanceof ly.img.android.events.$EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
            eventCallerMainThreadList[53].add(esi);
        }

    }

    /**
     * Dispatcher for one event id. It holds the accessors that handle the event, and on callAll it
     * invokes eventCall on each of them in turn on the calling thread. add and callAll share
     * writeLock, so an accessor added from another thread during a pass waits until the whole pass
     * has finished.
     */
    protected static class EventCaller {

        /**
         * Accessors registered for this event, filled only through add.
         */
        protected CallSet<EventSetInterface> objects;
        /**
         * The CALL_INTERFACE constant for this event, which performs the call on each accessor.
         */
        protected EventCall eventCall;
        protected String workerName;
        protected StateHandler stateHandler;
        protected final Lock writeLock = new ReentrantLock();
        /**
         * The array shared with PESDKEvents, passed on to each accessor in add.
         */
        protected boolean[] initStates;

        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
            objects = new CallSet<EventSetInterface>() {
            };
        }

        /**
         * setHandler runs before the lock is taken and before the accessor enters the set, so the
         * accessor is configured before any pass can reach it.
         */
        public void add(EventSetInterface esi) {
            esi.setHandler(stateHandler, initStates);
            writeLock.lock();
            objects.add(esi);
            writeLock.unlock();
        }

        /**
         * Holds writeLock for the whole pass, so the calls for one report never interleave with an
         * add. Two threads firing the same id run their passes one after the other.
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
     * Main-thread variant: callAll only posts mainThreadRunnable through
     * ThreadUtils.runOnMainThread, and the pass runs inside that runnable. At most one post waits
     * to start at a time per dispatcher. Example: if onStateChangeEvent(12) is reported three
     * times before the posted runnable starts, there is one post and one pass over the accessors,
     * while the background dispatcher for 12 runs three passes.
     */
    protected static final class EventCallerOnMain extends EventCaller {
        /**
         * True from a post until the posted runnable starts. It is volatile so the reset made by
         * the runnable is seen by threads calling callAll.
         */
        protected volatile boolean waitForCalled = false;
        /**
         * A single runnable object, created once per dispatcher and handed to runOnMainThread on
         * every post.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Cleared before the pass rather than after it, so a report arriving while the
                // pass is running posts a new pass instead of being dropped.
                waitForCalled = false;
                // Takes this dispatcher's writeLock, the one its add uses, so the pass waits for
                // an add in progress on this dispatcher.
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
         * Declared synchronized so that checking and setting the flag happen as one step; two
         * threads reporting the same id at once produce one post, not two.
         */
        @Override
        public synchronized void callAll() {
            if (waitForCalled) {
                return;
            }
            waitForCalled = true;
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }

    /**
     * Does nothing with the settings holder; all setup of this class happens in the StateHandler
     * constructor.
     */
    @Override
    public void init(SettingsHolderInterface settingsHolderInterface) {

    }

}
