/*
 * Dispatches state-change events, numbered 0 to 58, to generated accessor objects that hold the
 * registered objects. The constructor gives each event name an id in idMap and builds two callers
 * per id. One caller runs its calls at once on the thread that raises the event; the other posts
 * them to the main thread. register looks up a generated accessor class for an object's class or
 * its nearest superclass that has one, creates one accessor per accessor class, files it into
 * every caller whose call interface it implements, and then adds the object to it.
 * onStateChangeEvent marks the id in the initStates array shared by all callers and accessors,
 * then fires both callers for that id.
 */
package ly.img.android.pesdk.backend.brush;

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
import ly.img.android.pesdk.backend.brush.events.$EventAccessorMap;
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
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The three arrays are indexed by the same event id that idMap stores. For example, id 3
 * (BrushSettings_SIZE) selects initStates[3], eventCallerList[3] and eventCallerMainThreadList[3].
 */
public class PESDKEvents implements EventHandlerInterface {
    /**
     * Maps each event name, built from the class name and the event joined by an underscore, to
     * its array index. The field is public, and getIdMap returns this same map object, so a change
     * made through either one is seen by both. Names that share a suffix get separate ids because
     * the class prefix is part of the key: EditorSaveSettings_CHANGE_SIZE is 14 and
     * EditorShowState_CHANGE_SIZE is 16.
     */
    public HashMap<String, Integer> idMap = new HashMap<String, Integer>();
    /**
     * One flag per event id, set true by onStateChangeEvent each time that id fires; nothing in
     * this class sets a flag back to false. The same array object is handed to every EventCaller
     * and, through setHandler, to every accessor, so all of them read the flags written here.
     */
    private boolean[] initStates;
    /**
     * Passed on to every caller and to every accessor through setHandler. It is null when the
     * no-argument constructor is used.
     */
    private StateHandler stateHandler;
    /**
     * Callers whose callAll runs the call interface on each filed accessor immediately, on
     * whichever thread called onStateChangeEvent.
     */
    private EventCaller[] eventCallerList;
    /**
     * Holds EventCallerOnMain instances, which batch their calls and run them on the main thread.
     * Slot n handles the same event as eventCallerList[n].
     */
    private EventCaller[] eventCallerMainThreadList;
    /**
     * Leaves stateHandler, initStates and both caller arrays null and idMap empty. register and
     * onStateChangeEvent depend on the tables that only the StateHandler constructor builds.
     */
    @Keep
    public PESDKEvents() {
    }


    /**
     * Builds all 59 entries in a fixed order. For each id it records the name in idMap, then
     * creates a background EventCaller and an EventCallerOnMain, each given the CALL_INTERFACE
     * constant of its matching generated $EventCall class. Every caller receives this one
     * initStates array, so a flag set by any event is visible to all callers and accessors.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler) {
        // Kept so that register can hand it to each newly created accessor through setHandler.
        this.stateHandler = stateHandler;
        // The size 59 equals the number of ids, 0 through 58. The three arrays, the idMap entries
        // and the instanceof checks in addToCallerLists all have to cover the same range.
        // Otherwise an id would index past the end of an array or have no caller.
        initStates = new boolean[59];
        eventCallerList = new EventCaller[59];
        // The slots are typed as EventCaller but hold EventCallerOnMain objects, so
        // onStateChangeEvent reaches the overriding callAll through the base type.
        eventCallerMainThreadList = new EventCaller[59];




        // AssetConfig block, ids 0 and 1; getObserverOffset returns 0 for AssetConfig, the first
        // id here. In this block STATE_REVERTED comes last, while in some other blocks it comes
        // first, so an event's position within its block differs from class to class.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        // The background caller for id 0 is paired with the plain interface, and the next line
        // pairs the main-thread caller with the _MainThread variant. addToCallerLists follows the
        // same pairing when it files accessors.
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // BrushSettings block, ids 2 to 6, five events with STATE_REVERTED first. Its offset from
        // getObserverOffset is 2, so SIZE at id 3 is one step past the offset and EDIT_MODE at id
        // 6 is four steps past it.
        idMap.put("BrushSettings_STATE_REVERTED", 2);
        eventCallerList[2] = new EventCaller(stateHandler, initStates, "BrushSettings_STATE_REVERTED", $EventCall_BrushSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_STATE_REVERTED", $EventCall_BrushSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("BrushSettings_SIZE", 3);
        eventCallerList[3] = new EventCaller(stateHandler, initStates, "BrushSettings_SIZE", $EventCall_BrushSettings_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_SIZE", $EventCall_BrushSettings_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("BrushSettings_COLOR", 4);
        eventCallerList[4] = new EventCaller(stateHandler, initStates, "BrushSettings_COLOR", $EventCall_BrushSettings_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_COLOR", $EventCall_BrushSettings_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("BrushSettings_HARDNESS", 5);
        eventCallerList[5] = new EventCaller(stateHandler, initStates, "BrushSettings_HARDNESS", $EventCall_BrushSettings_HARDNESS.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_HARDNESS", $EventCall_BrushSettings_HARDNESS_MainThread.CALL_INTERFACE);
        idMap.put("BrushSettings_EDIT_MODE", 6);
        eventCallerList[6] = new EventCaller(stateHandler, initStates, "BrushSettings_EDIT_MODE", $EventCall_BrushSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates, "BrushSettings_EDIT_MODE", $EventCall_BrushSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        // EditorLoadSettings block, ids 7 to 11. It starts with STATE_REVERTED at the offset 7
        // returned by getObserverOffset and ends with IMAGE_IS_BROKEN at 11.
        idMap.put("EditorLoadSettings_STATE_REVERTED", 7);
        eventCallerList[7] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", 8);
        eventCallerList[8] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 9);
        eventCallerList[9] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 10);
        eventCallerList[10] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 11);
        eventCallerList[11] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // EditorSaveSettings block, ids 12 to 15. Unlike the BrushSettings and EditorLoadSettings
        // blocks, STATE_REVERTED is the last entry here, at 15, three steps past the offset 12.
        idMap.put("EditorSaveSettings_OUTPUT_PATH", 12);
        eventCallerList[12] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_JPEG_QUALITY", 13);
        eventCallerList[13] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        // EditorSaveSettings_CHANGE_SIZE gets id 14, distinct from EditorShowState_CHANGE_SIZE at
        // 16, so the two fire separate callers even though their event suffix matches.
        idMap.put("EditorSaveSettings_CHANGE_SIZE", 14);
        eventCallerList[14] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_STATE_REVERTED", 15);
        eventCallerList[15] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorShowState block, ids 16 to 30, the largest block with fifteen events.
        // getObserverOffset returns 16 for it, and STATE_REVERTED closes the block at 30.
        idMap.put("EditorShowState_CHANGE_SIZE", 16);
        eventCallerList[16] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IMAGE_RECT", 17);
        eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_EDIT_MODE", 18);
        eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IS_READY", 19);
        eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_CANVAS_MODE", 20);
        eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STAGE_OVERLAP", 21);
        eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_IS_READY", 22);
        eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_TRANSFORMATION", 23);
        eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", 24);
        eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 25);
        eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        // EditorShowState_PREVIEW_DIRTY at 26 and LayerListSettings_PREVIEW_DIRTY at 44 are
        // separate ids with separate callers. An accessor that implements only one of the two
        // interfaces is filed under that id only.
        idMap.put("EditorShowState_PREVIEW_DIRTY", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_RENDERED", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_START", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_END", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STATE_REVERTED", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // HistoryState block, ids 31 to 36, six events with STATE_REVERTED last at 36, five steps
        // past the offset 31.
        idMap.put("HistoryState_UNDO", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_REDO", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_CREATED", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_STATE_REVERTED", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // LayerListSettings block, ids 37 to 44, eight events with STATE_REVERTED first at the
        // offset 37.
        idMap.put("LayerListSettings_STATE_REVERTED", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_ADD_LAYER", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_LAYER_LIST", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_REMOVE_LAYER", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_SELECTED_LAYER", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BRING_TO_FRONT", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // ProgressState block, ids 45 to 50, with STATE_REVERTED last at 50, five steps past the
        // offset 45.
        idMap.put("ProgressState_PREVIEW_BUSY", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_PREVIEW_IDLE", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_START", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_FINISH", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_PROGRESS", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_STATE_REVERTED", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TransformSettings block, ids 51 to 58, with STATE_REVERTED first at the offset 51. The
        // last id, 58, is the highest index that fits arrays of length 59.
        idMap.put("TransformSettings_STATE_REVERTED", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ASPECT", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ROTATION", 54);
        eventCallerList[54] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION", 55);
        eventCallerList[55] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 56);
        eventCallerList[56] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 57);
        eventCallerList[57] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        // CROP_RECT_TRANSLATE takes id 58, apart from CROP_RECT at 53, so an accessor filed for
        // one of them is not called for the other.
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 58);
        eventCallerList[58] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
    }

    /**
     * Holds one accessor instance per generated accessor class, keyed by that accessor class when
     * inserted. All registered objects whose class resolves to the same accessor class share this
     * instance, and it is the object the callers invoke.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();
    /**
     * Guards creation of accessors and their insertion into eventAccessors.
     */
    protected Lock eventAccessorLock = new ReentrantLock();


    @Override
    public void init(SettingsHolderInterface settingsHolder) {
    }

    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Adds o to the accessor for its class, creating that accessor the first time it is needed. A
     * new accessor is instantiated, given the handler and initStates, stored, and filed into the
     * caller lists, and only then receives o. An object with no accessor anywhere in its class
     * chain is ignored without error and is added nowhere.
     */
    @Override
    public void register(Object o) {
        Class<?> objectClass = o.getClass();

        // This first lookup reads eventAccessors without the lock and is keyed by o's own runtime
        // class. On a miss the locked path below resolves the accessor class and looks up again
        // under that key.
        EventSetInterface eventSetInterface = eventAccessors.get(objectClass);
        if (eventSetInterface == null) {
            // Held across the hierarchy walk, the second lookup and the insertion. Two threads
            // registering objects of the same new class therefore create and file only one
            // accessor: the second thread finds the first thread's accessor under the lock. Each
            // return below releases the lock first.
            eventAccessorLock.lock();
            objectClass = o.getClass();
            // The generated map is first queried with the exact runtime class; a subclass without
            // its own entry falls through to the loop.
            Class<?> eventAccessorClass = $EventAccessorMap.classAccessorsMap.get(objectClass);
            // walk up the class hierarchy until a generated accessor is found
            while (eventAccessorClass == null) {
                // Each pass climbs one level and looks that class up before the stop test, so
                // Object itself is looked up once. Example: for an object of class C extending B
                // extending A, where only B has an entry, get(C) misses, the first pass finds B's
                // accessor class, and the loop ends on its condition.
                objectClass = objectClass.getSuperclass();
                eventAccessorClass = $EventAccessorMap.classAccessorsMap.get(objectClass);
                // Stops at Object, or at null if the chain runs out. eventAccessorClass is left
                // null when no level had an entry.
                if (objectClass == null || objectClass == Object.class) {
                    break;
                }
            }

            // No generated accessor exists anywhere in the chain, so registration ends here after
            // releasing the lock and o is added nowhere.
            if (eventAccessorClass == null) {
                eventAccessorLock.unlock();
                return;
            }

            // Reuse an accessor already created for this accessor class.
            eventSetInterface = eventAccessors.get(eventAccessorClass);
            // Another class that resolves to the same accessor class, for example a sibling
            // subclass of the same base, may already have created this accessor. In that case o is
            // added to it after unlocking, and the accessor is not filed into the caller lists a
            // second time.
            if (eventSetInterface != null) {
                eventAccessorLock.unlock();
                eventSetInterface.add(o);
                return;
            }

            // The accessor class is instantiated reflectively through its no-argument constructor.
            // Either reflective exception is printed here, not rethrown.
            try {
                eventSetInterface = (EventSetInterface) eventAccessorClass.newInstance();
            } catch (InstantiationException  e) {
                e.printStackTrace();
            } catch (IllegalAccessException  e) {
                e.printStackTrace();
            }
            // The accessor gets the state handler and the shared initStates array before it is
            // published in the map, so any later lookup finds it already configured.
            eventSetInterface.setHandler(stateHandler, initStates);
            // Stored under the accessor class, which is the key used by the locked lookup above.
            this.eventAccessors.put(eventAccessorClass, eventSetInterface);
            eventAccessorLock.unlock();
            // The accessor joins the caller lists outside the lock, before the object is added to
            // it. Each caller's add also calls setHandler on the accessor.
            addToCallerLists(eventSetInterface);
        }
        // Reached both on a hit in the first lookup and after a new accessor has been created and
        // filed. o joins the accessor's own set; the callers hold only the accessor, not o itself.
        eventSetInterface.add(o);
    }


    /**
     * Removes o from the accessor its class resolves to, using the same superclass walk as
     * register. The walk runs without the lock, which covers only the eventAccessors read. The
     * accessor stays in eventAccessors and in every caller list even after its last object is
     * removed, so callers still invoke it, and a later register of the same class reuses it.
     */
    @Override
    public void unregister(Object o) {
        Class<?> objectClass = o.getClass();
        Class<?> eventAccessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(objectClass);

        while (eventAccessorClass == null) {
            objectClass = objectClass.getSuperclass();
            eventAccessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(objectClass);
            if (objectClass == null || objectClass == Object.class) {
                break;
            }
        }
        // Taken only around the map read, so the lookup does not overlap an insertion that
        // register makes under the same lock.
        eventAccessorLock.lock();
        EventSetInterface eventSetInterface = eventAccessors.get(eventAccessorClass);
        eventAccessorLock.unlock();
        // Null when no accessor was created for this class, either because none exists in the
        // chain or because no object resolving to it was ever registered. In that case there is
        // nothing to remove.
        if (eventSetInterface != null) {
            eventSetInterface.remove(o);
        }
    }

    /**
     * Fires event idCode: it marks the id in initStates, runs the background caller synchronously
     * on the current thread, then starts the main-thread caller. The flag is set before any call,
     * so accessors reading initStates during their call already find it true. idCode has to be 0
     * to 58; any other value throws ArrayIndexOutOfBoundsException on the first array write.
     * Example: idCode 4 (BrushSettings_COLOR) sets initStates[4], calls each accessor filed in
     * eventCallerList[4], then starts eventCallerMainThreadList[4].
     */
    @Override
    public void onStateChangeEvent(int idCode) {
        initStates[idCode] = true;
        EventCaller eventCaller = eventCallerList[idCode];
        EventCaller eventCallerOnMain = eventCallerMainThreadList[idCode];

        // The StateHandler constructor fills every slot from 0 to 58, so with that constructor
        // neither null check skips a call.
        if (eventCaller != null) {
            eventCaller.callAll();
        }
        // The main-thread caller is started only after the background caller's loop has finished.
        // For one event, background accessors are therefore all called before the main-thread pass
        // is scheduled.
        if (eventCallerOnMain != null) {
            eventCallerOnMain.callAll();
        }
    }

    /**
     * Returns the id of the first event in the block that belongs to cls. The tests use ==, so a
     * subclass of one of these nine classes gets -1, not its parent's offset. Example:
     * BrushSettings returns 2 and its ids run 2 to 6; EditorShowState returns 16 and its ids run
     * 16 to 30.
     */
    @Override
    public int getObserverOffset(Class cls) {
        if (cls == AssetConfig.class) {
            return 0;
        }
        if (cls == BrushSettings.class) {
            return 2;
        }
        if (cls == EditorShowState.class) {
            return 16;
        }
        if (cls == EditorLoadSettings.class) {
            return 7;
        }
        if (cls == EditorSaveSettings.class) {
            return 12;
        }
        if (cls == LayerListSettings.class) {
            return 37;
        }
        if (cls == ProgressState.class) {
            return 45;
        }
        if (cls == TransformSettings.class) {
            return 51;
        }
        // HistoryState is tested last even though its block, 31 to 36, lies between
        // EditorShowState and LayerListSettings in id order. The order of the tests does not
        // matter because each compares against one exact class.
        if (cls == HistoryState.class) {
            return 31;
        }

        // Any class not among the nine above falls through to -1, and so does a null argument,
        // since no comparison matches it.
        return -1;
    }

    /**
     * Files an accessor into every caller whose call interface it implements, testing each of the
     * 59 ids for both the plain and the _MainThread interface. The tests are independent ifs, not
     * else-ifs, so an accessor that implements several interfaces joins several lists and one that
     * implements none joins none. Each add also calls setHandler on the accessor again, with the
     * same handler and array register already gave it.
     */
    protected void addToCallerLists(EventSetInterface esi) {
        // Id 0 pair: the plain interface files into eventCallerList[0] and the _MainThread one
        // into eventCallerMainThreadList[0]. An accessor that implements both is reached from both
        // callers for one event.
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
        // The BrushSettings checks write ids 2 to 6, in the constructor's order: STATE_REVERTED,
        // SIZE, COLOR, HARDNESS, EDIT_MODE. Each index here has to equal the idMap value for the
        // same name, or the accessor would be called for a different event.
        if (esi instanceof $EventCall_BrushSettings_STATE_REVERTED) {
            eventCallerList[2].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[2].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_SIZE) {
            eventCallerList[3].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_SIZE_MainThread) {
            eventCallerMainThreadList[3].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_COLOR) {
            eventCallerList[4].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_COLOR_MainThread) {
            eventCallerMainThreadList[4].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_HARDNESS) {
            eventCallerList[5].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_HARDNESS_MainThread) {
            eventCallerMainThreadList[5].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_EDIT_MODE) {
            eventCallerList[6].add(esi);
        }
        if (esi instanceof $EventCall_BrushSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[6].add(esi);
        }
        // The EditorLoadSettings checks use ids 7 to 11, matching the constructor entries that run
        // from STATE_REVERTED to IMAGE_IS_BROKEN.
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
            eventCallerList[7].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[7].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
            eventCallerList[8].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
            eventCallerMainThreadList[8].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
            eventCallerList[9].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
            eventCallerMainThreadList[9].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
            eventCallerList[10].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
            eventCallerMainThreadList[10].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
            eventCallerList[11].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
            eventCallerMainThreadList[11].add(esi);
        }
        // The EditorSaveSettings checks use ids 12 to 15. CHANGE_SIZE here files into slot 14, not
        // the EditorShowState slot 16, because the interface type carries the class prefix.
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
            eventCallerList[12].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[12].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
            eventCallerList[13].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
            eventCallerMainThreadList[13].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
            eventCallerList[14].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[14].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
            eventCallerList[15].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[15].add(esi);
        }
        // The EditorShowState checks run over ids 16 to 30, fifteen pairs. An accessor listening
        // to several of these events, such as the preview and touch events, appears in each
        // matching slot.
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
            eventCallerList[16].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[16].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT) {
            eventCallerList[17].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
            eventCallerMainThreadList[17].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE) {
            eventCallerList[18].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[18].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IS_READY) {
            eventCallerList[19].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
            eventCallerMainThreadList[19].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE) {
            eventCallerList[20].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
            eventCallerMainThreadList[20].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
            eventCallerList[21].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
            eventCallerMainThreadList[21].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
            eventCallerList[22].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
            eventCallerMainThreadList[22].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION) {
            eventCallerList[23].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
            eventCallerMainThreadList[23].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
            eventCallerList[24].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
            eventCallerMainThreadList[24].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
            eventCallerList[25].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
            eventCallerMainThreadList[25].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
            eventCallerList[26].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[26].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
            eventCallerList[27].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
            eventCallerMainThreadList[27].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
            eventCallerList[28].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
            eventCallerMainThreadList[28].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
            eventCallerList[29].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
            eventCallerMainThreadList[29].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED) {
            eventCallerList[30].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[30].add(esi);
        }
        // The HistoryState checks cover ids 31 to 36, from UNDO to STATE_REVERTED.
        if (esi instanceof $EventCall_HistoryState_UNDO) {
            eventCallerList[31].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_UNDO_MainThread) {
            eventCallerMainThreadList[31].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_REDO) {
            eventCallerList[32].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_REDO_MainThread) {
            eventCallerMainThreadList[32].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
            eventCallerList[33].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
            eventCallerMainThreadList[33].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
            eventCallerList[34].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
            eventCallerMainThreadList[34].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED) {
            eventCallerList[35].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
            eventCallerMainThreadList[35].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED) {
            eventCallerList[36].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[36].add(esi);
        }
        // The LayerListSettings checks cover ids 37 to 44. PREVIEW_DIRTY here goes to slot 44,
        // apart from the EditorShowState PREVIEW_DIRTY slot 26.
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
            eventCallerList[37].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[37].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER) {
            eventCallerList[38].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
            eventCallerMainThreadList[38].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST) {
            eventCallerList[39].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
            eventCallerMainThreadList[39].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
            eventCallerList[40].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
            eventCallerMainThreadList[40].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
            eventCallerList[41].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
            eventCallerMainThreadList[41].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
            eventCallerList[42].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[42].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
            eventCallerList[43].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
            eventCallerMainThreadList[43].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
            eventCallerList[44].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[44].add(esi);
        }
        // The ProgressState checks cover ids 45 to 50: the two preview states, the three export
        // events, then STATE_REVERTED.
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
            eventCallerList[45].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
            eventCallerMainThreadList[45].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
            eventCallerList[46].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
            eventCallerMainThreadList[46].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START) {
            eventCallerList[47].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
            eventCallerMainThreadList[47].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH) {
            eventCallerList[48].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
            eventCallerMainThreadList[48].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
            eventCallerList[49].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
            eventCallerMainThreadList[49].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED) {
            eventCallerList[50].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[50].add(esi);
        }
        // The TransformSettings checks cover ids 51 to 58, starting with STATE_REVERTED at 51.
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED) {
            eventCallerList[51].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[51].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ASPECT) {
            eventCallerList[52].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
            eventCallerMainThreadList[52].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT) {
            eventCallerList[53].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
            eventCallerMainThreadList[53].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ROTATION) {
            eventCallerList[54].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
            eventCallerMainThreadList[54].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION) {
            eventCallerList[55].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
            eventCallerMainThreadList[55].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
            eventCallerList[56].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
            eventCallerMainThreadList[56].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
            eventCallerList[57].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
            eventCallerMainThreadList[57].add(esi);
        }
        // Last pair, id 58. An id built in the constructor without a matching pair of checks here
        // would have callers with no accessors, so its event would set initStates but call
        // nothing.
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
            eventCallerList[58].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
            eventCallerMainThreadList[58].add(esi);
        }
    }

    /**
     * Holds the accessors filed under one id and calls that id's call interface on each of them.
     * add and callAll share writeLock, so an accessor that another thread adds while a pass is
     * running waits for the lock and is first called on the next pass.
     */
    protected static class EventCaller {
        protected StateHandler stateHandler;
        /**
         * The generated CALL_INTERFACE constant for this id; its call method receives each filed
         * accessor in turn.
         */
        protected EventCall eventCall;
        protected String workerName;
        protected CallSet<EventSetInterface> objects;
        /**
         * Protected and final so that the runnable in EventCallerOnMain locks this same lock
         * around its own loop.
         */
        protected final Lock writeLock = new ReentrantLock();
        /**
         * The array shared with PESDKEvents, kept here to be passed to each accessor in add.
         */
        protected boolean[] initStates;


        /**
         * initStates is stored by reference, so flags set later by onStateChangeEvent are visible
         * through this field.
         */
        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
            objects = new CallSet<EventSetInterface>() {
            };
        }

        /**
         * setHandler runs before the lock is taken, so the accessor is configured before any
         * callAll pass can see it. An accessor filed under several ids receives one setHandler
         * call per caller.
         */
        public void add(EventSetInterface eventSetInterface) {
            eventSetInterface.setHandler(stateHandler, initStates);
            writeLock.lock();
            objects.add(eventSetInterface);
            writeLock.unlock();
        }

        /**
         * Runs the call interface on every filed accessor while holding writeLock, on the thread
         * that calls it. Another thread calling add or callAll on this caller waits until this
         * loop ends.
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
     * Coalesces events for one id onto the main thread. While a posted pass is still pending,
     * further callAll calls do nothing, and the one pass that runs calls each accessor once.
     * Example: if id 27 fires three times before the main thread runs the posted runnable, the
     * accessors under eventCallerMainThreadList[27] are called once, not three times.
     */
    protected static final class EventCallerOnMain extends EventCaller {
        /**
         * True from the moment a pass is posted until the runnable starts. It is volatile because
         * the raising thread sets it and the main thread clears it.
         */
        protected volatile boolean waitForCalled = false;
        /**
         * One runnable instance per caller, reused for every post. Together with the flag, this
         * keeps at most one pass pending for this id at a time.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Cleared before the loop rather than after it, so an event raised while this pass
                // is running posts a fresh pass instead of being dropped. A pass already underway
                // may then be followed by one more.
                waitForCalled = false;
                // Shares writeLock with add, so an accessor being filed from another thread waits
                // until this pass finishes.
                writeLock.lock();
                for (EventSetInterface o : objects) {
                    eventCall.call(o);
                }
                writeLock.unlock();
            }
        };

        /**
         * The settings parameter is the shared initStates array, passed straight to the base
         * constructor.
         */
        public EventCallerOnMain(StateHandler stateHandler, boolean[] settings, String workerName, EventCall eventCall) {
            super(stateHandler, settings, workerName, eventCall);
        }

        /**
         * synchronized so that the test and the set of waitForCalled happen as one step for
         * threads raising the event at the same time; otherwise two threads could both see false
         * and post two passes. The posted pass reads the accessor set when it runs, not when it is
         * posted, so accessors added in between are included.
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
}
