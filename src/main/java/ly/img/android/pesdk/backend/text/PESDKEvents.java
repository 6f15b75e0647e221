/*
 * Routes state-change events from the editor's settings classes to registered listener objects,
 * both on the thread that fires an event and on the Android main thread. Each event has a fixed id
 * from 0 to 63; idMap maps its name to that id, the id indexes two parallel caller arrays, and
 * getObserverOffset gives the first id of each settings class's block. register finds the accessor
 * class for a listener's class by walking its superclasses, creates and caches one accessor
 * instance per accessor class, adds that accessor to every caller whose call interface it
 * implements, and then adds the listener to it. onStateChangeEvent marks the id in the shared
 * initStates array, runs the background caller at once and posts the main-thread caller, which
 * merges repeated posts until the main thread runs it. Events can only be dispatched by an
 * instance built with the StateHandler constructor.
 */
package ly.img.android.pesdk.backend.text;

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
import ly.img.android.events.$EventCall_TextLayerSettings_BOUNDING_BOX;
import ly.img.android.events.$EventCall_TextLayerSettings_BOUNDING_BOX_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_COLOR_FILTER;
import ly.img.android.events.$EventCall_TextLayerSettings_COLOR_FILTER_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_TextLayerSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_HORIZONTAL;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_VERTICAL;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_POSITION;
import ly.img.android.events.$EventCall_TextLayerSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_TextLayerSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_TEXT_SIZE;
import ly.img.android.events.$EventCall_TextLayerSettings_TEXT_SIZE_MainThread;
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
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text.events.$EventAccessorMap;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * All state is per instance: the constructor fills the caller arrays once and never replaces them,
 * so an id keeps the same caller objects for the life of this object, and register only grows
 * eventAccessors and the callers' sets.
 */
public class PESDKEvents implements EventHandlerInterface {


    /**
     * Public, mutable and handed out as-is by getIdMap, so a change made through either path
     * alters the name-to-id table for every user; each value must stay equal to the array index
     * the constructor used for that name.
     */
    public HashMap<String, Integer> idMap = new HashMap<>();
    /**
     * Keyed by two kinds of class: each accessor class (one instance each) and each concrete
     * listener class that resolved to it. For example, if listener classes X and Y both resolve to
     * accessor class Z, the map ends with Z, X and Y all pointing at one instance, and later
     * registrations of X or Y skip the superclass walk.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();
    /**
     * Guards the check-then-create of an accessor in register and the cache read in unregister, so
     * two threads registering listeners that resolve to the same accessor class at once still
     * produce only one accessor instance.
     */
    protected Lock eventAccessorLock = new ReentrantLock();
    /**
     * Slot i holds the caller that runs event id i on the firing thread; the length of 64 matches
     * ids 0 to 63.
     */
    private EventCaller[] eventCallerList;
    /**
     * Parallel to eventCallerList: slot i holds an EventCallerOnMain for the same id, typed as the
     * base class so onStateChangeEvent calls its overriding callAll.
     */
    private EventCaller[] eventCallerMainThreadList;
    /**
     * One flag per event id, set to true when that id fires and never cleared in this class; the
     * same array reference goes to every caller and, through setHandler, to every accessor, so all
     * of them read the flags this class writes.
     */
    private boolean[] initStates;
    /**
     * Handed to each accessor through setHandler, both in register and again in EventCaller.add.
     */
    private StateHandler stateHandler;


    @Keep
    public PESDKEvents() {
    }

    /**
     * For each id the table below records the name in idMap and builds a background caller and a
     * main-thread caller, each bound to that event's CALL_INTERFACE, the EventCall that callAll
     * applies to every accessor it holds. Both arrays are filled in all 64 slots, so after this
     * constructor no slot is null for ids 0 to 63.
     */
    @Keep
    public PESDKEvents(final StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        // 64 is the exact number of ids written below; a new event would need id 64 and all three
        // arrays grown to match, or the store into index 64 throws ArrayIndexOutOfBoundsException.
        initStates = new boolean[64];
        eventCallerList = new EventCaller[64];
        eventCallerMainThreadList = new EventCaller[64];

        // AssetConfig block, ids 0 and 1, which agrees with getObserverOffset(AssetConfig.class)
        // returning 0: CONFIG_DIRTY is 0 + 0 and STATE_REVERTED is 0 + 1.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        // The same name string is the idMap key and the workerName of both callers; the two caller
        // lines of each entry differ only in which interface class (plain or _MainThread) supplies
        // CALL_INTERFACE.
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorLoadSettings block, ids 2 to 6 with offset 2; here STATE_REVERTED comes first at 2
        // + 0, and IMAGE_IS_BROKEN is 2 + 4 = 6.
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
        // EditorSaveSettings block, ids 7 to 10 with offset 7; OUTPUT_PATH is 7 + 0 and
        // STATE_REVERTED is last at 7 + 3 = 10.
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
        // EditorShowState block, the largest, fifteen ids from 11 to 25 with offset 11; for
        // example PREVIEW_RENDERED is 11 + 11 = 22 and STATE_REVERTED is 11 + 14 = 25.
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
        // HistoryState block, ids 26 to 31 with offset 26; UNDO is 26 + 0, REDO 26 + 1 and
        // STATE_REVERTED 26 + 5 = 31.
        idMap.put("HistoryState_UNDO", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_REDO", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_CREATED", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_STATE_REVERTED", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // LayerListSettings block, ids 32 to 39 with offset 32, opening with STATE_REVERTED; its
        // PREVIEW_DIRTY is id 39, separate from EditorShowState_PREVIEW_DIRTY at 21, because every
        // name carries its class prefix.
        idMap.put("LayerListSettings_STATE_REVERTED", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_ADD_LAYER", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_LAYER_LIST", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_REMOVE_LAYER", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_SELECTED_LAYER", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BRING_TO_FRONT", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // ProgressState block, ids 40 to 45 with offset 40; EXPORT_PROGRESS is 40 + 4 = 44 and
        // STATE_REVERTED is last at 45.
        idMap.put("ProgressState_PREVIEW_BUSY", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_PREVIEW_IDLE", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_START", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_FINISH", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_PROGRESS", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_STATE_REVERTED", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TextLayerSettings block, ids 46 to 55 with offset 46; STATE_REVERTED is first at 46 and
        // BOUNDING_BOX last at 46 + 9 = 55.
        idMap.put("TextLayerSettings_STATE_REVERTED", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "TextLayerSettings_STATE_REVERTED", $EventCall_TextLayerSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_STATE_REVERTED", $EventCall_TextLayerSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_CONFIG", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "TextLayerSettings_CONFIG", $EventCall_TextLayerSettings_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_CONFIG", $EventCall_TextLayerSettings_CONFIG_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_POSITION", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "TextLayerSettings_POSITION", $EventCall_TextLayerSettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_POSITION", $EventCall_TextLayerSettings_POSITION_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_TEXT_SIZE", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "TextLayerSettings_TEXT_SIZE", $EventCall_TextLayerSettings_TEXT_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_TEXT_SIZE", $EventCall_TextLayerSettings_TEXT_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_EDIT_MODE", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "TextLayerSettings_EDIT_MODE", $EventCall_TextLayerSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_EDIT_MODE", $EventCall_TextLayerSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_COLOR_FILTER", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "TextLayerSettings_COLOR_FILTER", $EventCall_TextLayerSettings_COLOR_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_COLOR_FILTER", $EventCall_TextLayerSettings_COLOR_FILTER_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_FLIP_VERTICAL", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "TextLayerSettings_FLIP_VERTICAL", $EventCall_TextLayerSettings_FLIP_VERTICAL.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_FLIP_VERTICAL", $EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_FLIP_HORIZONTAL", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "TextLayerSettings_FLIP_HORIZONTAL", $EventCall_TextLayerSettings_FLIP_HORIZONTAL.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_FLIP_HORIZONTAL", $EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_PLACEMENT_INVALID", 54);
        eventCallerList[54] = new EventCaller(stateHandler, initStates, "TextLayerSettings_PLACEMENT_INVALID", $EventCall_TextLayerSettings_PLACEMENT_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_PLACEMENT_INVALID", $EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_BOUNDING_BOX", 55);
        eventCallerList[55] = new EventCaller(stateHandler, initStates, "TextLayerSettings_BOUNDING_BOX", $EventCall_TextLayerSettings_BOUNDING_BOX.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_BOUNDING_BOX", $EventCall_TextLayerSettings_BOUNDING_BOX_MainThread.CALL_INTERFACE);
        // TransformSettings block, ids 56 to 63 with offset 56; ids follow the order written here,
        // so CROP_RECT is 58 while CROP_RECT_TRANSLATE is 63.
        idMap.put("TransformSettings_STATE_REVERTED", 56);
        eventCallerList[56] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ASPECT", 57);
        eventCallerList[57] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT", 58);
        eventCallerList[58] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ROTATION", 59);
        eventCallerList[59] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[59] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION", 60);
        eventCallerList[60] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[60] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 61);
        eventCallerList[61] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[61] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 62);
        eventCallerList[62] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[62] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        // Id 63 fills the last slot of the 64-entry arrays; nothing after it would fit without
        // growing them.
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 63);
        eventCallerList[63] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[63] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);

    }

    /**
     * Returns the field itself, not a copy, so a caller sees and can change the same table the
     * constructor filled.
     */
    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * The object must be non-null, since its getClass() is called at once. An object whose class
     * and superclasses have no entry in $EventAccessorMap.classAccessorsMap is ignored and gets no
     * events. An accessor joins the caller lists only in the call that creates it; every later
     * registration, of any listener class that resolves to it, only adds the object to that
     * accessor.
     */
    @Override
    public void register(Object object) {

        // This first cache read is done without the lock. The lock below is taken only when the
        // cache has no entry for this class.
        EventSetInterface accessor = eventAccessors.get(object.getClass());
        // Cache miss: this listener class has not been registered before. Two threads can both get
        // here for the same class; the lock serialises them, and the second finds the accessor by
        // accessor class at the lookup further down.
        if (accessor == null) {
            boolean created = false;
            eventAccessorLock.lock();
            Class rootClass = object.getClass();
            Class<?> accessorClass = $EventAccessorMap.classAccessorsMap.get(rootClass);

            // Walk up the class hierarchy until a generated accessor is found
            while (accessorClass == null) {
                // Each pass steps one superclass up and looks it up. For a listener class C
                // extending B, with only B in the map: get(C) is null, rootClass becomes B, get(B)
                // succeeds and the loop ends with B's accessor class.
                rootClass = rootClass.getSuperclass();
                accessorClass = $EventAccessorMap.classAccessorsMap.get(rootClass);
                // The test comes after the lookup, so Object.class itself is looked up once before
                // the walk stops with accessorClass still null.
                if (rootClass == null || rootClass == Object.class) {
                    break;
                }
            }

            // Nothing in the chain maps to an accessor: the lock is released before the early
            // return so later registrations are not blocked, and the object is stored nowhere.
            if (accessorClass == null) {
                eventAccessorLock.unlock();
                return;
            }

            // Keyed by accessor class, not listener class, so different listener classes that
            // resolve to the same accessor class share one accessor instance and one place in the
            // caller lists.
            accessor = eventAccessors.get(accessorClass);
            if (accessor == null) {
                try {
                    // Class.newInstance needs an accessible no-argument constructor on the
                    // accessor class; the two reflection exceptions below are only printed.
                    accessor = (EventSetInterface) accessorClass.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // The handler is set before the accessor is put into the cache. It joins the caller
                // lists after the unlock, so another registration may find it before callers do.
                accessor.setHandler(stateHandler, initStates);

                // Stored under the accessor class while the lock is still held, which is what
                // stops a second thread from building a second instance for this accessor class.
                eventAccessors.put(accessorClass, accessor);
                // Marks that this call made the accessor, so only this call adds it to the caller
                // lists; later registrations that reuse it skip addToCallerLists.
                created = true;
            }
            // Also stored under the listener's own class, so the next register of this class takes
            // the unlocked lookup at the top and skips the superclass walk.
            eventAccessors.put(object.getClass(), accessor);
            // Released before addToCallerLists, so this lock is never held while an EventCaller
            // takes its own writeLock in add.
            eventAccessorLock.unlock();
            if (created) {
                // Each EventCaller.add calls setHandler again with the same handler and array
                // before the accessor becomes visible to that caller's callAll.
                addToCallerLists(accessor);
            }
        }

        // Reached on every path that found an accessor, including cache hits; the callers invoke
        // the accessor, and the accessor holds the listener objects.
        accessor.add(object);
    }

    /**
     * Walks the superclasses of the object's class through the map named in full here, reads the
     * cached accessor under the lock and removes the object from it. eventAccessors and the caller
     * lists are left as they are, so the accessor keeps being called with whatever objects remain.
     * A class that resolves to no accessor, or to one never created by register, returns without
     * effect.
     */
    @Override
    public void unregister(Object object) {
        Class rootClass = object.getClass();
        Class accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(rootClass);

        // The walk ends at Object.class at the latest; if accessorClass stays null, the HashMap
        // get below is given a null key, and since register never stores one it returns null and
        // the method returns.
        while (accessorClass == null) {
            rootClass = rootClass.getSuperclass();
            accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(rootClass);
            if (rootClass == null || rootClass == Object.class) {
                break;
            }
        }

        // Taking the lock for the read makes this thread see the entries register wrote while
        // holding the same lock.
        eventAccessorLock.lock();
        EventSetInterface accessor = eventAccessors.get(accessorClass);
        eventAccessorLock.unlock();

        if (accessor == null) {
            return;
        }

        accessor.remove(object);
    }

    /**
     * eventId is an index from idMap, 0 to 63; a value outside that range throws
     * ArrayIndexOutOfBoundsException at the first array access. The flag is set before any caller
     * runs, so accessors that read initStates during this dispatch already see the id as fired.
     * For example, id 49 (TextLayerSettings_TEXT_SIZE) sets initStates[49], runs
     * eventCallerList[49].callAll() to completion on this thread, then asks
     * eventCallerMainThreadList[49] to post its run.
     */
    @Override
    public void onStateChangeEvent(int eventId) {
        initStates[eventId] = true;
        EventCaller eventCaller = eventCallerList[eventId];
        EventCaller eventCallerMainThread = eventCallerMainThreadList[eventId];
        // With the StateHandler constructor both arrays are full for ids 0 to 63, so these checks
        // only change the outcome for a slot left null.
        if(eventCaller != null) {
            eventCaller.callAll();
        }
        if(eventCallerMainThread != null) {
            eventCallerMainThread.callAll();
        }
    }

    /**
     * Returns the id of the first event in the class's block, so an event's id is this offset plus
     * its position in that class's part of the constructor table; for example TransformSettings
     * gives 56 and TransformSettings_ROTATION is 56 + 3 = 59. The tests compare class identity
     * with ==, so a subclass of one of these settings classes, like any other class, gets -1, and
     * the order of the tests does not change the result.
     */
    @Override
    public int getObserverOffset(Class eventClassRef) {
        if (eventClassRef == AssetConfig.class) {
            return 0;
        }
        if (eventClassRef == EditorShowState.class) {
            return 11;
        }
        if (eventClassRef == EditorLoadSettings.class) {
            return 2;
        }
        if (eventClassRef == EditorSaveSettings.class) {
            return 7;
        }
        if (eventClassRef == TextLayerSettings.class) {
            return 46;
        }
        if (eventClassRef == LayerListSettings.class) {
            return 32;
        }
        if (eventClassRef == ProgressState.class) {
            return 40;
        }
        if (eventClassRef == TransformSettings.class) {
            return 56;
        }
        if (eventClassRef == HistoryState.class) {
            return 26;
        }
        // -1 marks a class with no events in this table; it is not a valid array index, so passing
        // it on to onStateChangeEvent as an id would throw.
        return -1;
    }

    /**
     * Does nothing here; the holder argument is ignored.
     */
    @Override
    public void init(SettingsHolderInterface holder) {

    }


    /**
     * Tests the accessor against each of the 128 call interfaces, two per id, and adds it to each
     * matching caller; the tests are independent, so one accessor can join many ids and, for one
     * id, the background caller, the main-thread caller or both. An accessor that implements none
     * of them joins no caller but still holds its objects. The array index in each branch must
     * equal the id the constructor gave the same name, or the accessor would be called for another
     * event.
     */
    protected void addToCallerLists(EventSetInterface eventSetInterface) {
        // Ids 0 and 1 (AssetConfig): a plain interface puts the accessor in eventCallerList, the
        // _MainThread one in eventCallerMainThreadList at the same index.
        if(eventSetInterface instanceof $EventCall_AssetConfig_CONFIG_DIRTY) {
            eventCallerList[0].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[0].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_AssetConfig_STATE_REVERTED) {
            eventCallerList[1].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[1].add(eventSetInterface);
        }
        // Ids 2 to 6 (EditorLoadSettings), in the same order as the constructor table, starting
        // with STATE_REVERTED at 2.
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
            eventCallerList[2].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[2].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
            eventCallerList[3].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
            eventCallerMainThreadList[3].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
            eventCallerList[4].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
            eventCallerMainThreadList[4].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
            eventCallerList[5].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
            eventCallerMainThreadList[5].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
            eventCallerList[6].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
            eventCallerMainThreadList[6].add(eventSetInterface);
        }
        // Ids 7 to 10 (EditorSaveSettings), ending with STATE_REVERTED at 10.
        if(eventSetInterface instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
            eventCallerList[7].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[7].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
            eventCallerList[8].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
            eventCallerMainThreadList[8].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
            eventCallerList[9].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[9].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
            eventCallerList[10].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[10].add(eventSetInterface);
        }
        // Ids 11 to 25 (EditorShowState); for example an accessor that implements only
        // $EventCall_EditorShowState_IMAGE_RECT_MainThread is added to
        // eventCallerMainThreadList[12] and to no background caller.
        if(eventSetInterface instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
            eventCallerList[11].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[11].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_IMAGE_RECT) {
            eventCallerList[12].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
            eventCallerMainThreadList[12].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_EDIT_MODE) {
            eventCallerList[13].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[13].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_IS_READY) {
            eventCallerList[14].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
            eventCallerMainThreadList[14].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_CANVAS_MODE) {
            eventCallerList[15].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
            eventCallerMainThreadList[15].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
            eventCallerList[16].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
            eventCallerMainThreadList[16].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
            eventCallerList[17].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
            eventCallerMainThreadList[17].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_TRANSFORMATION) {
            eventCallerList[18].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
            eventCallerMainThreadList[18].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
            eventCallerList[19].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
            eventCallerMainThreadList[19].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
            eventCallerList[20].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
            eventCallerMainThreadList[20].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
            eventCallerList[21].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[21].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
            eventCallerList[22].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
            eventCallerMainThreadList[22].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
            eventCallerList[23].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
            eventCallerMainThreadList[23].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
            eventCallerList[24].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
            eventCallerMainThreadList[24].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_STATE_REVERTED) {
            eventCallerList[25].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[25].add(eventSetInterface);
        }
        // Ids 26 to 31 (HistoryState), UNDO at 26 through STATE_REVERTED at 31.
        if(eventSetInterface instanceof $EventCall_HistoryState_UNDO) {
            eventCallerList[26].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_UNDO_MainThread) {
            eventCallerMainThreadList[26].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_REDO) {
            eventCallerList[27].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_REDO_MainThread) {
            eventCallerMainThreadList[27].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
            eventCallerList[28].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
            eventCallerMainThreadList[28].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
            eventCallerList[29].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
            eventCallerMainThreadList[29].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_HISTORY_CREATED) {
            eventCallerList[30].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
            eventCallerMainThreadList[30].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_STATE_REVERTED) {
            eventCallerList[31].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[31].add(eventSetInterface);
        }
        // Ids 32 to 39 (LayerListSettings), starting with STATE_REVERTED at 32.
        if(eventSetInterface instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
            eventCallerList[32].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[32].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_ADD_LAYER) {
            eventCallerList[33].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
            eventCallerMainThreadList[33].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_LAYER_LIST) {
            eventCallerList[34].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
            eventCallerMainThreadList[34].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
            eventCallerList[35].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
            eventCallerMainThreadList[35].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
            eventCallerList[36].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
            eventCallerMainThreadList[36].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
            eventCallerList[37].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[37].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
            eventCallerList[38].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
            eventCallerMainThreadList[38].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
            eventCallerList[39].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[39].add(eventSetInterface);
        }
        // Ids 40 to 45 (ProgressState), PREVIEW_BUSY at 40 through STATE_REVERTED at 45.
        if(eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
            eventCallerList[40].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
            eventCallerMainThreadList[40].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
            eventCallerList[41].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
            eventCallerMainThreadList[41].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_EXPORT_START) {
            eventCallerList[42].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
            eventCallerMainThreadList[42].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_EXPORT_FINISH) {
            eventCallerList[43].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
            eventCallerMainThreadList[43].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
            eventCallerList[44].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
            eventCallerMainThreadList[44].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_STATE_REVERTED) {
            eventCallerList[45].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[45].add(eventSetInterface);
        }
        // Ids 46 to 55 (TextLayerSettings), starting with STATE_REVERTED at 46.
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_STATE_REVERTED) {
            eventCallerList[46].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[46].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_CONFIG) {
            eventCallerList[47].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_CONFIG_MainThread) {
            eventCallerMainThreadList[47].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_POSITION) {
            eventCallerList[48].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_POSITION_MainThread) {
            eventCallerMainThreadList[48].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_TEXT_SIZE) {
            eventCallerList[49].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_TEXT_SIZE_MainThread) {
            eventCallerMainThreadList[49].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_EDIT_MODE) {
            eventCallerList[50].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[50].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_COLOR_FILTER) {
            eventCallerList[51].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_COLOR_FILTER_MainThread) {
            eventCallerMainThreadList[51].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_FLIP_VERTICAL) {
            eventCallerList[52].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread) {
            eventCallerMainThreadList[52].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_FLIP_HORIZONTAL) {
            eventCallerList[53].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread) {
            eventCallerMainThreadList[53].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_PLACEMENT_INVALID) {
            eventCallerList[54].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread) {
            eventCallerMainThreadList[54].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_BOUNDING_BOX) {
            eventCallerList[55].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TextLayerSettings_BOUNDING_BOX_MainThread) {
            eventCallerMainThreadList[55].add(eventSetInterface);
        }
        // Ids 56 to 63 (TransformSettings), the last block; CROP_RECT_TRANSLATE uses the final
        // index 63.
        if(eventSetInterface instanceof $EventCall_TransformSettings_STATE_REVERTED) {
            eventCallerList[56].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[56].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_ASPECT) {
            eventCallerList[57].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
            eventCallerMainThreadList[57].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT) {
            eventCallerList[58].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
            eventCallerMainThreadList[58].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_ROTATION) {
            eventCallerList[59].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
            eventCallerMainThreadList[59].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION) {
            eventCallerList[60].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
            eventCallerMainThreadList[60].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
            eventCallerList[61].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
            eventCallerMainThreadList[61].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
            eventCallerList[62].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
            eventCallerMainThreadList[62].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
            eventCallerList[63].add(eventSetInterface);
        }
        if(eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
            eventCallerMainThreadList[63].add(eventSetInterface);
        }
    }


    /**
     * One instance per event id and dispatch mode: it holds the accessors that implement that id's
     * call interface and, in callAll, applies eventCall to each one on the calling thread. Members
     * are protected so EventCallerOnMain reuses the set, the lock and eventCall in its main-thread
     * run.
     */
    protected static class EventCaller {

        /**
         * Held during add and for the whole dispatch loop, so an accessor added from another
         * thread waits until a running loop ends; being reentrant, it lets a listener on the
         * dispatching thread that leads to add on this same caller take it again instead of
         * blocking.
         */
        protected final Lock writeLock = new ReentrantLock();
        protected StateHandler stateHandler;
        protected EventCall eventCall;
        /**
         * The event's name, the same string used as its idMap key.
         */
        protected String workerName;
        /**
         * The shared flag array from PESDKEvents, held by reference, so a flag set in
         * onStateChangeEvent is seen here and in every accessor given the same array.
         */
        protected boolean[] initStates;
        /**
         * The accessors to call, visited in CallSet's own iteration order.
         */
        protected CallSet<EventSetInterface> objects;

        /**
         * Every caller built by one PESDKEvents gets the same stateHandler and initStates
         * references; only workerName and eventCall differ between ids.
         */
        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
            // An anonymous subclass of CallSet with an empty body, so each caller starts with its
            // own empty set.
            objects = new CallSet<EventSetInterface>() {
            };
        }

        /**
         * setHandler runs before the accessor is put in the set, so callAll never reaches an
         * accessor on this caller before its handler and flag array are set.
         */
        public void add(EventSetInterface eventSetInterface) {
            eventSetInterface.setHandler(stateHandler, initStates);
            writeLock.lock();
            objects.add(eventSetInterface);
            writeLock.unlock();
        }

        /**
         * Applies eventCall to every accessor while holding writeLock, so the set cannot change
         * under the loop from another thread; the call returns only after all of them have run on
         * this thread.
         */
        public void callAll() {
            writeLock.lock();
            for (EventSetInterface eventSetInterface : objects) {
                eventCall.call(eventSetInterface);
            }
            writeLock.unlock();
        }

    }

    /**
     * Caller for the main-thread interfaces of one id: instead of calling at once it posts one
     * shared runnable to the main thread and merges any further requests that come in before that
     * run starts.
     */
    protected final static class EventCallerOnMain extends EventCaller {


        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            super(stateHandler, initStates, workerName, eventCall);
        }

        /**
         * True from the moment a run is posted until that run begins; volatile because the main
         * thread clears it while firing threads read and set it.
         */
        protected volatile boolean waitForCalled = false;
        /**
         * One runnable per caller, reused for every post, so at most one pending run exists per id
         * at a time.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Cleared before the loop rather than after: an event fired while the loop runs
                // finds the flag false and posts another run, so the change is delivered in a
                // later pass instead of being dropped.
                waitForCalled = false;
                // Same lock as add, so accessors added from another thread wait until this pass
                // over the set ends.
                writeLock.lock();
                for (EventSetInterface eventSetInterface : objects) {
                    eventCall.call(eventSetInterface);
                }
                writeLock.unlock();
            }
        };

        /**
         * synchronized makes the test and set of waitForCalled one step across firing threads, so
         * two threads firing the same id at once post one run, not two. For example, three firings
         * of id 22 before the main thread gets to it give one post and one pass, and each accessor
         * is called once.
         */
        @Override
        public synchronized void callAll() {
            // A run is already waiting; that run reads the set and applies the call when it
            // starts, so this request adds nothing.
            if(waitForCalled) {
                return;
            }
            waitForCalled = true;
            // Hands the same runnable to ThreadUtils each time; when it runs is up to
            // ThreadUtils.runOnMainThread.
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }

    }


}
