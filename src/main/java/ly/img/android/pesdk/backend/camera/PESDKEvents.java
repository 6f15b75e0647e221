/*
 * Dispatches numbered state-change events from a StateHandler to registered listener objects. The
 * StateHandler constructor builds 72 events, each with a string key in idMap and two callers: one
 * runs listeners on the firing thread, the other hands the run to ThreadUtils.runOnMainThread.
 * register finds the accessor class for an object's class through $EventAccessorMap, creates and
 * caches one instance of it, wires it into every caller whose call interface it implements, then
 * adds the object to it. onStateChangeEvent marks the id in the shared initStates array and runs
 * both callers for that id, and getObserverOffset returns the first id of each state class's
 * block.
 */
package ly.img.android.pesdk.backend.camera;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_CameraSettings_BACKGROUND_COLOR;
import ly.img.android.events.$EventCall_CameraSettings_BACKGROUND_COLOR_MainThread;
import ly.img.android.events.$EventCall_CameraSettings_CAMERA_ROLL_INTENT;
import ly.img.android.events.$EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread;
import ly.img.android.events.$EventCall_CameraSettings_OUTPUT_PATH;
import ly.img.android.events.$EventCall_CameraSettings_OUTPUT_PATH_MainThread;
import ly.img.android.events.$EventCall_CameraSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_CameraSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_CameraState_CAMERA_FACE_SWITCH;
import ly.img.android.events.$EventCall_CameraState_CAMERA_FACE_SWITCH_MainThread;
import ly.img.android.events.$EventCall_CameraState_FILTER_PANEL_CLOSE;
import ly.img.android.events.$EventCall_CameraState_FILTER_PANEL_CLOSE_MainThread;
import ly.img.android.events.$EventCall_CameraState_FILTER_PANEL_OPEN;
import ly.img.android.events.$EventCall_CameraState_FILTER_PANEL_OPEN_MainThread;
import ly.img.android.events.$EventCall_CameraState_FLASH_MODE;
import ly.img.android.events.$EventCall_CameraState_FLASH_MODE_MainThread;
import ly.img.android.events.$EventCall_CameraState_HDR_MODE;
import ly.img.android.events.$EventCall_CameraState_HDR_MODE_MainThread;
import ly.img.android.events.$EventCall_CameraState_IS_READY;
import ly.img.android.events.$EventCall_CameraState_IS_READY_MainThread;
import ly.img.android.events.$EventCall_CameraState_PHOTO_ROLL_CANCELED;
import ly.img.android.events.$EventCall_CameraState_PHOTO_ROLL_CANCELED_MainThread;
import ly.img.android.events.$EventCall_CameraState_PHOTO_ROLL_OPEN;
import ly.img.android.events.$EventCall_CameraState_PHOTO_ROLL_OPEN_MainThread;
import ly.img.android.events.$EventCall_CameraState_PICTURE_TAKE;
import ly.img.android.events.$EventCall_CameraState_PICTURE_TAKEN;
import ly.img.android.events.$EventCall_CameraState_PICTURE_TAKEN_MainThread;
import ly.img.android.events.$EventCall_CameraState_PICTURE_TAKE_MainThread;
import ly.img.android.events.$EventCall_CameraState_STATE_REVERTED;
import ly.img.android.events.$EventCall_CameraState_STATE_REVERTED_MainThread;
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
import ly.img.android.pesdk.backend.camera.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CameraSettings;
import ly.img.android.pesdk.backend.model.state.CameraState;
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
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * PESDK Built-in EventHandlerInterface Implementation
 */
public class PESDKEvents implements EventHandlerInterface {
    /**
     * Maps each event key, written as state class name, underscore, event name, to its index in
     * initStates and both caller arrays; for example "FilterSettings_FILTER" maps to 42. It is
     * public and mutable, and getIdMap hands out this same instance, so a change made through
     * either path changes the ids every other user of the map sees.
     */
    public HashMap<String, Integer> idMap = new HashMap<>();
    /**
     * Guards eventAccessors while register and unregister read or fill it. It is a ReentrantLock,
     * so the lock must be released on every path out of the guarded section, which is why register
     * unlocks before its early return as well as at its normal end.
     */
    protected Lock eventAccessorLock = new ReentrantLock();
    /**
     * Cache of accessor instances under two kinds of key: the accessor class itself, so that one
     * instance is shared by every listener class that resolves to it, and each concrete listener
     * class already registered, so later registrations of that class skip the superclass scan.
     * Both keys for a class chain point to the same object.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();
    /**
     * One flag per event id, set to true the first time onStateChangeEvent sees that id and never
     * cleared in this class. The same array object is passed to every caller and to every accessor
     * through setHandler, so a flag written here is visible to all of them by reference.
     */
    private boolean[] initStates;
    private StateHandler stateHandler;
    /**
     * Callers indexed by event id that run listeners directly on the thread that calls
     * onStateChangeEvent. Slot i belongs to the event whose idMap value is i.
     */
    private EventCaller[] eventCallerList;
    /**
     * Parallel to eventCallerList, same indexes, holding EventCallerOnMain instances that defer
     * the run through ThreadUtils.runOnMainThread and merge repeated triggers that arrive before
     * the deferred run starts.
     */
    private EventCaller[] eventCallerMainThreadList;

    @Keep
    public PESDKEvents() {
        super();
    }

    /**
     * Builds the complete dispatch table for the given StateHandler. For every id from 0 to 71 it
     * records the key in idMap and creates a direct caller and a main-thread caller, each given
     * the same StateHandler, the shared initStates array, the key and that event's CALL_INTERFACE
     * constant. The ids are grouped in contiguous blocks per state class, and getObserverOffset
     * returns the first id of each block.
     */
    @Keep
    public PESDKEvents(final StateHandler stateHandler) {
        super();
        this.stateHandler = stateHandler;
        // All three arrays are sized 72, matching the 72 keys put into idMap below, ids 0 through
        // 71; adding an event means raising these sizes, adding its key and callers here, its two
        // instanceof checks in addToCallerLists, and shifting any later block offsets in
        // getObserverOffset.
        initStates = new boolean[72];
        eventCallerList = new EventCaller[72];
        eventCallerMainThreadList = new EventCaller[72];
        // AssetConfig block: ids 0 and 1, first id 0, the value getObserverOffset returns for
        // AssetConfig.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        // The direct caller for id 0 keeps the $EventCall_AssetConfig_CONFIG_DIRTY call interface,
        // which it applies to each accessor it holds; the line below pairs it with the main-thread
        // variant built from the _MainThread call interface. Every later id repeats this same
        // three-line pattern.
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // CameraSettings block: ids 2 to 5, four events, first id 2, matching getObserverOffset
        // for CameraSettings.
        idMap.put("CameraSettings_OUTPUT_PATH", 2);
        eventCallerList[2] = new EventCaller(stateHandler, initStates, "CameraSettings_OUTPUT_PATH", $EventCall_CameraSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "CameraSettings_OUTPUT_PATH", $EventCall_CameraSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        idMap.put("CameraSettings_BACKGROUND_COLOR", 3);
        eventCallerList[3] = new EventCaller(stateHandler, initStates, "CameraSettings_BACKGROUND_COLOR", $EventCall_CameraSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "CameraSettings_BACKGROUND_COLOR", $EventCall_CameraSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("CameraSettings_CAMERA_ROLL_INTENT", 4);
        eventCallerList[4] = new EventCaller(stateHandler, initStates, "CameraSettings_CAMERA_ROLL_INTENT", $EventCall_CameraSettings_CAMERA_ROLL_INTENT.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates, "CameraSettings_CAMERA_ROLL_INTENT", $EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread.CALL_INTERFACE);
        idMap.put("CameraSettings_STATE_REVERTED", 5);
        eventCallerList[5] = new EventCaller(stateHandler, initStates, "CameraSettings_STATE_REVERTED", $EventCall_CameraSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates, "CameraSettings_STATE_REVERTED", $EventCall_CameraSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // CameraState block: ids 6 to 16, eleven events from IS_READY through STATE_REVERTED,
        // first id 6.
        idMap.put("CameraState_IS_READY", 6);
        eventCallerList[6] = new EventCaller(stateHandler, initStates, "CameraState_IS_READY", $EventCall_CameraState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates, "CameraState_IS_READY", $EventCall_CameraState_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_FILTER_PANEL_OPEN", 7);
        eventCallerList[7] = new EventCaller(stateHandler, initStates, "CameraState_FILTER_PANEL_OPEN", $EventCall_CameraState_FILTER_PANEL_OPEN.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "CameraState_FILTER_PANEL_OPEN", $EventCall_CameraState_FILTER_PANEL_OPEN_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_FILTER_PANEL_CLOSE", 8);
        eventCallerList[8] = new EventCaller(stateHandler, initStates, "CameraState_FILTER_PANEL_CLOSE", $EventCall_CameraState_FILTER_PANEL_CLOSE.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "CameraState_FILTER_PANEL_CLOSE", $EventCall_CameraState_FILTER_PANEL_CLOSE_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_FLASH_MODE", 9);
        eventCallerList[9] = new EventCaller(stateHandler, initStates, "CameraState_FLASH_MODE", $EventCall_CameraState_FLASH_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "CameraState_FLASH_MODE", $EventCall_CameraState_FLASH_MODE_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_HDR_MODE", 10);
        eventCallerList[10] = new EventCaller(stateHandler, initStates, "CameraState_HDR_MODE", $EventCall_CameraState_HDR_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "CameraState_HDR_MODE", $EventCall_CameraState_HDR_MODE_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_CAMERA_FACE_SWITCH", 11);
        eventCallerList[11] = new EventCaller(stateHandler, initStates, "CameraState_CAMERA_FACE_SWITCH", $EventCall_CameraState_CAMERA_FACE_SWITCH.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "CameraState_CAMERA_FACE_SWITCH", $EventCall_CameraState_CAMERA_FACE_SWITCH_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_PICTURE_TAKE", 12);
        eventCallerList[12] = new EventCaller(stateHandler, initStates, "CameraState_PICTURE_TAKE", $EventCall_CameraState_PICTURE_TAKE.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "CameraState_PICTURE_TAKE", $EventCall_CameraState_PICTURE_TAKE_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_PICTURE_TAKEN", 13);
        eventCallerList[13] = new EventCaller(stateHandler, initStates, "CameraState_PICTURE_TAKEN", $EventCall_CameraState_PICTURE_TAKEN.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "CameraState_PICTURE_TAKEN", $EventCall_CameraState_PICTURE_TAKEN_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_PHOTO_ROLL_OPEN", 14);
        eventCallerList[14] = new EventCaller(stateHandler, initStates, "CameraState_PHOTO_ROLL_OPEN", $EventCall_CameraState_PHOTO_ROLL_OPEN.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "CameraState_PHOTO_ROLL_OPEN", $EventCall_CameraState_PHOTO_ROLL_OPEN_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_PHOTO_ROLL_CANCELED", 15);
        eventCallerList[15] = new EventCaller(stateHandler, initStates, "CameraState_PHOTO_ROLL_CANCELED", $EventCall_CameraState_PHOTO_ROLL_CANCELED.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "CameraState_PHOTO_ROLL_CANCELED", $EventCall_CameraState_PHOTO_ROLL_CANCELED_MainThread.CALL_INTERFACE);
        idMap.put("CameraState_STATE_REVERTED", 16);
        eventCallerList[16] = new EventCaller(stateHandler, initStates, "CameraState_STATE_REVERTED", $EventCall_CameraState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "CameraState_STATE_REVERTED", $EventCall_CameraState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorLoadSettings block: ids 17 to 21, five events, starting with STATE_REVERTED at 17,
        // first id 17.
        idMap.put("EditorLoadSettings_STATE_REVERTED", 17);
        eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", 18);
        eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 19);
        eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 20);
        eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 21);
        eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // EditorSaveSettings block: ids 22 to 25, four events, first id 22.
        idMap.put("EditorSaveSettings_OUTPUT_PATH", 22);
        eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_JPEG_QUALITY", 23);
        eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_CHANGE_SIZE", 24);
        eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_STATE_REVERTED", 25);
        eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorShowState block: ids 26 to 40, fifteen events, the largest block; CHANGE_SIZE is
        // 26 and STATE_REVERTED is 40.
        idMap.put("EditorShowState_CHANGE_SIZE", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IMAGE_RECT", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_EDIT_MODE", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IS_READY", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_CANVAS_MODE", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STAGE_OVERLAP", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_IS_READY", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_TRANSFORMATION", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_DIRTY", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_RENDERED", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_START", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_END", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STATE_REVERTED", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // FilterSettings block: ids 41 to 43, STATE_REVERTED, FILTER and INTENSITY, first id 41.
        idMap.put("FilterSettings_STATE_REVERTED", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "FilterSettings_STATE_REVERTED", $EventCall_FilterSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_STATE_REVERTED", $EventCall_FilterSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("FilterSettings_FILTER", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "FilterSettings_FILTER", $EventCall_FilterSettings_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_FILTER", $EventCall_FilterSettings_FILTER_MainThread.CALL_INTERFACE);
        idMap.put("FilterSettings_INTENSITY", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "FilterSettings_INTENSITY", $EventCall_FilterSettings_INTENSITY.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_INTENSITY", $EventCall_FilterSettings_INTENSITY_MainThread.CALL_INTERFACE);
        // HistoryState block: ids 44 to 49, six events, first id 44.
        idMap.put("HistoryState_UNDO", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_REDO", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_CREATED", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_STATE_REVERTED", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // LayerListSettings block: ids 50 to 57, eight events, first id 50.
        idMap.put("LayerListSettings_STATE_REVERTED", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_ADD_LAYER", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_LAYER_LIST", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_REMOVE_LAYER", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_SELECTED_LAYER", 54);
        eventCallerList[54] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 55);
        eventCallerList[55] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BRING_TO_FRONT", 56);
        eventCallerList[56] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 57);
        eventCallerList[57] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // ProgressState block: ids 58 to 63, six events, first id 58.
        idMap.put("ProgressState_PREVIEW_BUSY", 58);
        eventCallerList[58] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_PREVIEW_IDLE", 59);
        eventCallerList[59] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[59] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_START", 60);
        eventCallerList[60] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[60] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_FINISH", 61);
        eventCallerList[61] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[61] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_PROGRESS", 62);
        eventCallerList[62] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[62] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_STATE_REVERTED", 63);
        eventCallerList[63] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[63] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TransformSettings block: ids 64 to 71, eight events, first id 64.
        idMap.put("TransformSettings_STATE_REVERTED", 64);
        eventCallerList[64] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[64] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ASPECT", 65);
        eventCallerList[65] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[65] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT", 66);
        eventCallerList[66] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[66] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ROTATION", 67);
        eventCallerList[67] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[67] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION", 68);
        eventCallerList[68] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[68] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 69);
        eventCallerList[69] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[69] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 70);
        eventCallerList[70] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[70] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        // Last id, 71, which fills the final slot of the 72-entry arrays; a further id here would
        // need the array sizes raised or the stores would throw ArrayIndexOutOfBoundsException.
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 71);
        eventCallerList[71] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[71] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
    }

    /**
     * Returns the live idMap, not a copy, so the caller sees exactly the key-to-id table built in
     * the constructor.
     */
    @Override  public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Register the Object to receive Events when they changes
     *
     * @param object Object with an EventInterface implementation
     */
    @Override
    public void register(Object object) {
        // Accessors are cached, so the class scan happens only once per class and the reflective
        // instantiation only once per accessor. After that, each object is added to the existing set.
        EventSetInterface esi = eventAccessors.get(object.getClass());
        // A hit here means this exact class was registered before, so both the lock and the
        // superclass scan are skipped and control goes straight to adding the object. Unregistered
        // classes with no accessor are never cached, so they reach the scan on every call.
        if (esi == null) {
            boolean created = false;
            // Held across the scan, the accessor lookup, instantiation and both cache writes, so
            // one accessor instance ends up in the cache for a given accessor class.
            eventAccessorLock.lock();
            // checkingClass walks upward from the object's concrete class; eventAccessor receives
            // the first accessor class found.
            Class eventAccessor, checkingClass = object.getClass();

            // The concrete class is tried first, so an accessor mapped for the class itself wins
            // over any mapped for its superclasses.
            eventAccessor = $EventAccessorMap.classAccessorsMap.get(checkingClass);
            // Climbs the superclass chain until a mapped accessor is found. Example: a listener
            // class Sub extends Base, only Base is mapped; the first lookup misses Sub, the loop
            // moves to Base, finds its accessor and exits.
            while (eventAccessor == null) {
                checkingClass = checkingClass.getSuperclass();
                eventAccessor = $EventAccessorMap.classAccessorsMap.get(checkingClass);
                // The stop check follows the lookup, so for an ordinary class the chain's last
                // step looks up Object.class once before the loop ends with eventAccessor still
                // null.
                if (checkingClass == null || checkingClass == Object.class) {
                    break;
                }
            }

            // No accessor anywhere in the chain: the lock is released before returning, nothing is
            // cached and the object is not added anywhere, so it receives no events.
            if (eventAccessor == null) {
                eventAccessorLock.unlock();
                return;
            }

            // Several listener classes can resolve to the same accessor class, for example two
            // subclasses of one mapped base; the second such class finds the instance here and
            // reuses it instead of creating a new one.
            esi = eventAccessors.get(eventAccessor);
            if (esi == null) {
                try {
                    // Class.newInstance calls the accessor's no-argument constructor; the
                    // generated accessor is expected to implement EventSetInterface, as the cast
                    // requires.
                    esi = (EventSetInterface) eventAccessor.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                // One accessor can implement several event interfaces, so it is wired into every
                // matching caller below, once it is cached and the lock is released.
                esi.setHandler(stateHandler, initStates);
                // Stored under the accessor class so later listener classes resolving to the same
                // accessor reach it at the lookup above.
                eventAccessors.put(eventAccessor, esi);
                // Marks that this call created the accessor, so only this call wires it into the
                // caller arrays; reused accessors are already wired and would otherwise be added
                // to the same callers again.
                created = true;
            }
            // Stored under the concrete listener class as well, so the next registration of this
            // class takes the fast path at the top without the lock.
            eventAccessors.put(object.getClass(), esi);

            // addToCallerLists runs after unlocking; it takes each caller's own writeLock, so
            // eventAccessorLock is not held while waiting for a caller that may be mid-dispatch.
            eventAccessorLock.unlock();
            if (created) {
                addToCallerLists(esi);
            }
        }

        // Runs on every path that reaches here, fast or slow, and is done outside
        // eventAccessorLock; the accessor keeps the object so event calls dispatched to the
        // accessor can reach it.
        esi.add(object);
    }

    /**
     * Unregister from events
     *
     * @param object Object with an EventInterface implementation
     */
    @Override
    public void unregister(Object object) {
        // Resolves the accessor class by walking the superclass chain, concrete class first, in
        // the same manner as register; it does not consult the per-listener-class cache entries.
        Class eventAccessor, checkingClass = object.getClass();

        eventAccessor = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(checkingClass);
        while (eventAccessor == null) {
            checkingClass = checkingClass.getSuperclass();
            eventAccessor = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(checkingClass);
            if (checkingClass == null || checkingClass == Object.class) {
                break;
            }
        }

        // Only the cache read is locked; removal happens afterwards on the accessor itself.
        eventAccessorLock.lock();
        EventSetInterface esi = eventAccessors.get(eventAccessor);
        eventAccessorLock.unlock();

        // esi is null when the class chain has no mapped accessor or when no object resolving to
        // that accessor was ever registered, and then the call does nothing.
        if (esi != null) {
            esi.remove(object);
        }
    }

    /**
     * Fires event id, which must be in 0 to 71 with the StateHandler constructor, since the arrays
     * have 72 slots; an id outside that range throws ArrayIndexOutOfBoundsException at the first
     * array access.
     */
    @Override public void onStateChangeEvent(int id) {
        // Set before any listener runs, so a listener reached from this call already sees its own
        // event marked as fired in the shared array.
        initStates[id] = true;

        // Both callers are read up front; in an instance built by the StateHandler constructor
        // every slot from 0 to 71 holds a caller, so the null checks below only matter for arrays
        // that were left unfilled.
        final EventCaller caller = eventCallerList[id];
        final EventCaller callerMainThread = eventCallerMainThreadList[id];

        // Direct caller first: its listeners run on this thread and the method does not continue
        // until they have all returned.
        if (caller != null) { caller.callAll(); }
        // Main-thread caller second: this only schedules the run, so this method can return before
        // those listeners have been called; example, firing id 42 runs the FilterSettings_FILTER
        // direct listeners now and queues the main-thread ones.
        if (callerMainThread != null) { callerMainThread.callAll(); }
    }

    /**
     * Returns the first event id of the given state class's block, or -1 for any other class.
     * Matching uses ==, so only the exact class counts; a subclass of FilterSettings gets -1.
     * Example: FilterSettings returns 41, and its events FILTER and INTENSITY sit at 42 and 43,
     * one and two past that offset, as idMap shows.
     */
    @Override public int getObserverOffset(Class observerClass) {
        if (observerClass == AssetConfig.class) {
            return 0;
        }
        // The checks are not in id order; each is an identity comparison, so their order does not
        // change which value is returned.
        if (observerClass == EditorShowState.class) {
            return 26;
        }
        if (observerClass == CameraSettings.class) {
            return 2;
        }
        if (observerClass == EditorLoadSettings.class) {
            return 17;
        }
        if (observerClass == EditorSaveSettings.class) {
            return 22;
        }
        if (observerClass == CameraState.class) {
            return 6;
        }
        if (observerClass == LayerListSettings.class) {
            return 50;
        }
        if (observerClass == ProgressState.class) {
            return 58;
        }
        if (observerClass == TransformSettings.class) {
            return 64;
        }
        if (observerClass == HistoryState.class) {
            return 44;
        }
        if (observerClass == FilterSettings.class) {
            return 41;
        }
        // Also returned for AssetConfig subclasses or any class not among the eleven listed above.
        return -1;
    }

    /**
     * Empty: this handler needs nothing from the settings holder, since all its tables are built
     * in the constructor.
     */
    @Override public void init(SettingsHolderInterface settingsHolderInterface) {}

    /**
     * Wires an accessor into every caller whose call interface it implements, by one instanceof
     * check per event and thread variant, 144 checks in all. An accessor implementing both the
     * plain and the _MainThread interface for an id is added to both callers for that id, and one
     * implementing interfaces of several events is added to each of them. register calls this once
     * per newly created accessor.
     */
    protected void addToCallerLists(EventSetInterface esi) {
        // Each index here must match the id given to the same key in the constructor; a mismatch
        // would deliver this interface's calls for a different event.
        if (esi instanceof $EventCall_AssetConfig_CONFIG_DIRTY) { eventCallerList[0].add(esi); }
        if (esi instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) { eventCallerMainThreadList[0].add(esi); }
        // AssetConfig STATE_REVERTED, id 1; the pattern repeats with plain interfaces going to
        // eventCallerList and _MainThread ones to eventCallerMainThreadList.
        if (esi instanceof $EventCall_AssetConfig_STATE_REVERTED) { eventCallerList[1].add(esi); }
        if (esi instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) { eventCallerMainThreadList[1].add(esi); }
        if (esi instanceof $EventCall_CameraSettings_OUTPUT_PATH) { eventCallerList[2].add(esi); }
        if (esi instanceof $EventCall_CameraSettings_OUTPUT_PATH_MainThread) { eventCallerMainThreadList[2].add(esi); }
        if (esi instanceof $EventCall_CameraSettings_BACKGROUND_COLOR) { eventCallerList[3].add(esi); }
        if (esi instanceof $EventCall_CameraSettings_BACKGROUND_COLOR_MainThread) { eventCallerMainThreadList[3].add(esi); }
        if (esi instanceof $EventCall_CameraSettings_CAMERA_ROLL_INTENT) { eventCallerList[4].add(esi); }
        if (esi instanceof $EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread) { eventCallerMainThreadList[4].add(esi); }
        if (esi instanceof $EventCall_CameraSettings_STATE_REVERTED) { eventCallerList[5].add(esi); }
        if (esi instanceof $EventCall_CameraSettings_STATE_REVERTED_MainThread) { eventCallerMainThreadList[5].add(esi); }
        // CameraState checks, ids 6 to 16, follow the CameraSettings ones at 2 to 5.
        if (esi instanceof $EventCall_CameraState_IS_READY) { eventCallerList[6].add(esi); }
        if (esi instanceof $EventCall_CameraState_IS_READY_MainThread) { eventCallerMainThreadList[6].add(esi); }
        if (esi instanceof $EventCall_CameraState_FILTER_PANEL_OPEN) { eventCallerList[7].add(esi); }
        if (esi instanceof $EventCall_CameraState_FILTER_PANEL_OPEN_MainThread) { eventCallerMainThreadList[7].add(esi); }
        if (esi instanceof $EventCall_CameraState_FILTER_PANEL_CLOSE) { eventCallerList[8].add(esi); }
        if (esi instanceof $EventCall_CameraState_FILTER_PANEL_CLOSE_MainThread) { eventCallerMainThreadList[8].add(esi); }
        if (esi instanceof $EventCall_CameraState_FLASH_MODE) { eventCallerList[9].add(esi); }
        if (esi instanceof $EventCall_CameraState_FLASH_MODE_MainThread) { eventCallerMainThreadList[9].add(esi); }
        if (esi instanceof $EventCall_CameraState_HDR_MODE) { eventCallerList[10].add(esi); }
        if (esi instanceof $EventCall_CameraState_HDR_MODE_MainThread) { eventCallerMainThreadList[10].add(esi); }
        if (esi instanceof $EventCall_CameraState_CAMERA_FACE_SWITCH) { eventCallerList[11].add(esi); }
        if (esi instanceof $EventCall_CameraState_CAMERA_FACE_SWITCH_MainThread) { eventCallerMainThreadList[11].add(esi); }
        if (esi instanceof $EventCall_CameraState_PICTURE_TAKE) { eventCallerList[12].add(esi); }
        if (esi instanceof $EventCall_CameraState_PICTURE_TAKE_MainThread) { eventCallerMainThreadList[12].add(esi); }
        if (esi instanceof $EventCall_CameraState_PICTURE_TAKEN) { eventCallerList[13].add(esi); }
        if (esi instanceof $EventCall_CameraState_PICTURE_TAKEN_MainThread) { eventCallerMainThreadList[13].add(esi); }
        if (esi instanceof $EventCall_CameraState_PHOTO_ROLL_OPEN) { eventCallerList[14].add(esi); }
        if (esi instanceof $EventCall_CameraState_PHOTO_ROLL_OPEN_MainThread) { eventCallerMainThreadList[14].add(esi); }
        if (esi instanceof $EventCall_CameraState_PHOTO_ROLL_CANCELED) { eventCallerList[15].add(esi); }
        if (esi instanceof $EventCall_CameraState_PHOTO_ROLL_CANCELED_MainThread) { eventCallerMainThreadList[15].add(esi); }
        if (esi instanceof $EventCall_CameraState_STATE_REVERTED) { eventCallerList[16].add(esi); }
        if (esi instanceof $EventCall_CameraState_STATE_REVERTED_MainThread) { eventCallerMainThreadList[16].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) { eventCallerList[17].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) { eventCallerMainThreadList[17].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) { eventCallerList[18].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) { eventCallerMainThreadList[18].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) { eventCallerList[19].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) { eventCallerMainThreadList[19].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) { eventCallerList[20].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) { eventCallerMainThreadList[20].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) { eventCallerList[21].add(esi); }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) { eventCallerMainThreadList[21].add(esi); }
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) { eventCallerList[22].add(esi); }
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) { eventCallerMainThreadList[22].add(esi); }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) { eventCallerList[23].add(esi); }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) { eventCallerMainThreadList[23].add(esi); }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) { eventCallerList[24].add(esi); }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) { eventCallerMainThreadList[24].add(esi); }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) { eventCallerList[25].add(esi); }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) { eventCallerMainThreadList[25].add(esi); }
        // EditorShowState checks start at id 26, matching the offset getObserverOffset returns for
        // EditorShowState.
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE) { eventCallerList[26].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) { eventCallerMainThreadList[26].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT) { eventCallerList[27].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) { eventCallerMainThreadList[27].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE) { eventCallerList[28].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) { eventCallerMainThreadList[28].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_IS_READY) { eventCallerList[29].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_IS_READY_MainThread) { eventCallerMainThreadList[29].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE) { eventCallerList[30].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) { eventCallerMainThreadList[30].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP) { eventCallerList[31].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) { eventCallerMainThreadList[31].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) { eventCallerList[32].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) { eventCallerMainThreadList[32].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION) { eventCallerList[33].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) { eventCallerMainThreadList[33].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) { eventCallerList[34].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) { eventCallerMainThreadList[34].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) { eventCallerList[35].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) { eventCallerMainThreadList[35].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) { eventCallerList[36].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) { eventCallerMainThreadList[36].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) { eventCallerList[37].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) { eventCallerMainThreadList[37].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) { eventCallerList[38].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) { eventCallerMainThreadList[38].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) { eventCallerList[39].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) { eventCallerMainThreadList[39].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED) { eventCallerList[40].add(esi); }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) { eventCallerMainThreadList[40].add(esi); }
        if (esi instanceof $EventCall_FilterSettings_STATE_REVERTED) { eventCallerList[41].add(esi); }
        if (esi instanceof $EventCall_FilterSettings_STATE_REVERTED_MainThread) { eventCallerMainThreadList[41].add(esi); }
        if (esi instanceof $EventCall_FilterSettings_FILTER) { eventCallerList[42].add(esi); }
        if (esi instanceof $EventCall_FilterSettings_FILTER_MainThread) { eventCallerMainThreadList[42].add(esi); }
        if (esi instanceof $EventCall_FilterSettings_INTENSITY) { eventCallerList[43].add(esi); }
        if (esi instanceof $EventCall_FilterSettings_INTENSITY_MainThread) { eventCallerMainThreadList[43].add(esi); }
        // HistoryState checks, ids 44 to 49.
        if (esi instanceof $EventCall_HistoryState_UNDO) { eventCallerList[44].add(esi); }
        if (esi instanceof $EventCall_HistoryState_UNDO_MainThread) { eventCallerMainThreadList[44].add(esi); }
        if (esi instanceof $EventCall_HistoryState_REDO) { eventCallerList[45].add(esi); }
        if (esi instanceof $EventCall_HistoryState_REDO_MainThread) { eventCallerMainThreadList[45].add(esi); }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) { eventCallerList[46].add(esi); }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) { eventCallerMainThreadList[46].add(esi); }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) { eventCallerList[47].add(esi); }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) { eventCallerMainThreadList[47].add(esi); }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED) { eventCallerList[48].add(esi); }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) { eventCallerMainThreadList[48].add(esi); }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED) { eventCallerList[49].add(esi); }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) { eventCallerMainThreadList[49].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED) { eventCallerList[50].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) { eventCallerMainThreadList[50].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER) { eventCallerList[51].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) { eventCallerMainThreadList[51].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST) { eventCallerList[52].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) { eventCallerMainThreadList[52].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER) { eventCallerList[53].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) { eventCallerMainThreadList[53].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER) { eventCallerList[54].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) { eventCallerMainThreadList[54].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) { eventCallerList[55].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) { eventCallerMainThreadList[55].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) { eventCallerList[56].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) { eventCallerMainThreadList[56].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) { eventCallerList[57].add(esi); }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) { eventCallerMainThreadList[57].add(esi); }
        // ProgressState checks, ids 58 to 63.
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY) { eventCallerList[58].add(esi); }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) { eventCallerMainThreadList[58].add(esi); }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE) { eventCallerList[59].add(esi); }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) { eventCallerMainThreadList[59].add(esi); }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START) { eventCallerList[60].add(esi); }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START_MainThread) { eventCallerMainThreadList[60].add(esi); }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH) { eventCallerList[61].add(esi); }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) { eventCallerMainThreadList[61].add(esi); }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS) { eventCallerList[62].add(esi); }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) { eventCallerMainThreadList[62].add(esi); }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED) { eventCallerList[63].add(esi); }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) { eventCallerMainThreadList[63].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED) { eventCallerList[64].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) { eventCallerMainThreadList[64].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_ASPECT) { eventCallerList[65].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_ASPECT_MainThread) { eventCallerMainThreadList[65].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT) { eventCallerList[66].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) { eventCallerMainThreadList[66].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_ROTATION) { eventCallerList[67].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_ROTATION_MainThread) { eventCallerMainThreadList[67].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION) { eventCallerList[68].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) { eventCallerMainThreadList[68].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) { eventCallerList[69].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) { eventCallerMainThreadList[69].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) { eventCallerList[70].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) { eventCallerMainThreadList[70].add(esi); }
        // Id 71 is the last slot of both caller arrays.
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) { eventCallerList[71].add(esi); }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) { eventCallerMainThreadList[71].add(esi); }
    }

    /**
     * Holds the accessors interested in one event id and applies that event's call interface to
     * each of them when callAll is invoked. The base class runs the calls on the calling thread;
     * EventCallerOnMain overrides callAll to defer them.
     */
    protected static class EventCaller {
        /**
         * Guards objects against concurrent add and iteration; being reentrant, the thread that
         * holds it can take it again without blocking.
         */
        protected final Lock writeLock = new ReentrantLock();
        protected StateHandler stateHandler;
        /**
         * The accessors wired to this event, in CallSet order; every accessor added here has
         * already been handed the StateHandler and initStates.
         */
        protected CallSet<EventSetInterface> objects;
        /**
         * This event's generated call interface; call(esi) applies the event to one accessor, and
         * it is the only per-event behaviour a caller has.
         */
        protected EventCall eventCall;
        protected String workerName;
        /**
         * The handler-wide flag array, shared by reference with PESDKEvents and passed on to each
         * accessor in add.
         */
        protected boolean[] initStates;

        /**
         * Stores the four values as given; the same StateHandler and initStates array are shared
         * by all 144 callers built in PESDKEvents.
         */
        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            super();
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;

            // Starts empty; accessors arrive only through add, called from addToCallerLists.
            objects = new CallSet<EventSetInterface>() {};
        }

        /**
         * Gives the accessor the handler and flag array, then appends it under writeLock, so an
         * add arriving while another thread is in callAll waits until that dispatch finishes.
         */
        public void add(EventSetInterface esi) {
            // Done before the accessor becomes reachable through objects, so no dispatch can call
            // it before its handler is set; register has already set it once, and each caller sets
            // the same values again.
            esi.setHandler(stateHandler, initStates);

            writeLock.lock();
            objects.add(esi);
            writeLock.unlock();
        }

        /**
         * Applies eventCall to every accessor in objects on the current thread while holding
         * writeLock, so accessors being added on other threads cannot join in the middle of a
         * pass.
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
     * Main-thread variant: callAll only queues mainThreadRunnable, and triggers arriving before
     * that runnable starts are merged into a single dispatch.
     */
    protected static final class EventCallerOnMain extends EventCaller {
        /**
         * True from the moment a run is queued until the runnable begins; volatile because it is
         * written on the triggering thread in callAll and reset on the thread that runs the
         * runnable.
         */
        protected volatile boolean waitForCalled = false;

        /**
         * A single runnable instance reused for every dispatch of this caller; its body is the
         * same loop as EventCaller.callAll.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Cleared before iterating rather than after, so a trigger that arrives while
                // listeners are being called queues a fresh run instead of being dropped. Example:
                // three triggers for id 27 before the run starts produce one pass; a fourth
                // arriving during that pass produces a second pass.
                waitForCalled = false;
                // Same writeLock as the base class, so iteration here and add on another thread
                // exclude each other.
                writeLock.lock();
                for (EventSetInterface esi : objects) {
                    eventCall.call(esi);
                }
                writeLock.unlock();
            }
        };

        /**
         * Adds no state beyond the flag and runnable; all four arguments go to EventCaller
         * unchanged.
         */
        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName,
                                 EventCall eventCall) {
            super(stateHandler, initStates, workerName, eventCall);
        }

        /**
         * synchronized so two threads triggering at once cannot both read false and both queue the
         * runnable; only one of them queues it.
         */
        @Override
        public synchronized void callAll() {
            // A run is already queued and has not started, so it will call every listener anyway;
            // returning here is what merges repeated triggers.
            if (waitForCalled) {
                return;
            }
            // Set before queueing so any trigger arriving between these two lines already sees the
            // pending run.
            waitForCalled = true;
            // Returns without waiting for the runnable, so listeners on this caller run after
            // onStateChangeEvent has returned.
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }
}
