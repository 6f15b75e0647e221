/*
 * Routes state change events, numbered 0 to 59, to observer accessors. Each event's accessors run
 * either on the thread that raises it or through a post to the main thread. The StateHandler
 * constructor fills idMap with name-to-id pairs and builds two callers per id, all sharing one
 * init flag array. register walks an object's class hierarchy in $EventAccessorMap to find an
 * accessor class, creates and caches one instance of it, and addToCallerLists hooks that instance
 * into every caller whose interface it implements. onStateChangeEvent sets the id's init flag,
 * then runs the direct caller and posts the main-thread caller for that id. The StateHandler
 * constructor has to run first, because register, addToCallerLists and onStateChangeEvent all
 * index the arrays it creates.
 */
package ly.img.android.pesdk.backend.overlay;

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
import ly.img.android.events.$EventCall_OverlaySettings_BACKDROP;
import ly.img.android.events.$EventCall_OverlaySettings_BACKDROP_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_BLEND_MODE;
import ly.img.android.events.$EventCall_OverlaySettings_BLEND_MODE_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_INTENSITY;
import ly.img.android.events.$EventCall_OverlaySettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_OverlaySettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_POSITION;
import ly.img.android.events.$EventCall_OverlaySettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_OverlaySettings_STATE_REVERTED_MainThread;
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
import ly.img.android.pesdk.backend.model.EventCall;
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
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.overlay.events.$EventAccessorMap;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Dispatches state change events to the registered observers, both on the calling thread and on the main thread.
 */
public class PESDKEvents implements EventHandlerInterface {

  /**
   * Maps each event name to its index in eventsList, eventsListOnMainThread and init. A name is
   * the state class name and the event constant joined by an underscore, so
   * "LayerListSettings_REMOVE_LAYER" maps to 35. Only the StateHandler constructor fills it, so an
   * instance made with the no-argument constructor keeps it empty.
   */
  public HashMap<String, Integer> idMap = new HashMap<String, Integer>();

  @Keep
  public PESDKEvents() {
  }

  /**
   * Creates one caller per event id, for the calling thread and for the main thread.
   */
  @Keep
  public PESDKEvents(StateHandler stateHandler) {
    // The same StateHandler reference is handed to every caller built below and, through
    // EventCaller.add and register, to every accessor.
    this.stateHandler = stateHandler;
    // All three arrays have exactly 60 slots, one for each id from 0 to 59 assigned below. Adding
    // an event needs a larger size here and a new id, otherwise its index falls outside these
    // arrays.
    init = new boolean[60];
    eventsList = new EventCaller[60];
    eventsListOnMainThread = new EventCaller[60];
    // Every event gets three steps with one id: an idMap entry, a direct caller in eventsList and
    // a main-thread caller in eventsListOnMainThread. Both callers receive the same name, the same
    // init array and the matching CALL_INTERFACE, which callAll later uses to invoke each
    // accessor.
    idMap.put("AssetConfig_CONFIG_DIRTY", 0);
    eventsList[0] =
        new EventCaller(stateHandler, init, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
    eventsListOnMainThread[0] = new EventCallerOnMain(stateHandler, init, "AssetConfig_CONFIG_DIRTY",
        $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
    // AssetConfig has only ids 0 and 1, which matches the offset 0 that getObserverOffset returns
    // for it.
    idMap.put("AssetConfig_STATE_REVERTED", 1);
    eventsList[1] =
        new EventCaller(stateHandler, init, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[1] = new EventCallerOnMain(stateHandler, init, "AssetConfig_STATE_REVERTED",
        $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
    // EditorLoadSettings covers ids 2 to 6 with STATE_REVERTED first, while EditorSaveSettings
    // below puts STATE_REVERTED last, at 10. Ids follow the order of this listing, not the names,
    // so a name's position in its block has to be read from here.
    idMap.put("EditorLoadSettings_STATE_REVERTED", 2);
    eventsList[2] =
        new EventCaller(stateHandler, init, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[2] = new EventCallerOnMain(stateHandler, init, "EditorLoadSettings_STATE_REVERTED",
        $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
    // SOURCE_IMAGE and SOURCE_IMAGE_INFO are separate ids, 3 and 4, each with its own pair of
    // callers, so raising one never runs the observers of the other.
    idMap.put("EditorLoadSettings_SOURCE_IMAGE", 3);
    eventsList[3] =
        new EventCaller(stateHandler, init, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
    eventsListOnMainThread[3] = new EventCallerOnMain(stateHandler, init, "EditorLoadSettings_SOURCE_IMAGE",
        $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
    idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 4);
    eventsList[4] =
        new EventCaller(stateHandler, init, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
    eventsListOnMainThread[4] = new EventCallerOnMain(stateHandler, init, "EditorLoadSettings_SOURCE_IMAGE_INFO",
        $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
    idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 5);
    eventsList[5] =
        new EventCaller(stateHandler, init, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
    eventsListOnMainThread[5] = new EventCallerOnMain(stateHandler, init, "EditorLoadSettings_PREVIEW_IMAGE_READY",
        $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
    idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 6);
    eventsList[6] =
        new EventCaller(stateHandler, init, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
    eventsListOnMainThread[6] = new EventCallerOnMain(stateHandler, init, "EditorLoadSettings_IMAGE_IS_BROKEN",
        $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
    // EditorSaveSettings covers ids 7 to 10, starting at the offset 7 that getObserverOffset
    // returns for it.
    idMap.put("EditorSaveSettings_OUTPUT_PATH", 7);
    eventsList[7] =
        new EventCaller(stateHandler, init, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
    eventsListOnMainThread[7] = new EventCallerOnMain(stateHandler, init, "EditorSaveSettings_OUTPUT_PATH",
        $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
    idMap.put("EditorSaveSettings_JPEG_QUALITY", 8);
    eventsList[8] =
        new EventCaller(stateHandler, init, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
    eventsListOnMainThread[8] = new EventCallerOnMain(stateHandler, init, "EditorSaveSettings_JPEG_QUALITY",
        $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
    idMap.put("EditorSaveSettings_CHANGE_SIZE", 9);
    eventsList[9] =
        new EventCaller(stateHandler, init, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
    eventsListOnMainThread[9] = new EventCallerOnMain(stateHandler, init, "EditorSaveSettings_CHANGE_SIZE",
        $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
    idMap.put("EditorSaveSettings_STATE_REVERTED", 10);
    eventsList[10] =
        new EventCaller(stateHandler, init, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[10] = new EventCallerOnMain(stateHandler, init, "EditorSaveSettings_STATE_REVERTED",
        $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
    // EditorShowState has the widest block: 15 ids, from 11 to 25. Its first id is the offset 11
    // returned by getObserverOffset.
    idMap.put("EditorShowState_CHANGE_SIZE", 11);
    eventsList[11] =
        new EventCaller(stateHandler, init, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
    eventsListOnMainThread[11] = new EventCallerOnMain(stateHandler, init, "EditorShowState_CHANGE_SIZE",
        $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_IMAGE_RECT", 12);
    eventsList[12] =
        new EventCaller(stateHandler, init, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
    eventsListOnMainThread[12] = new EventCallerOnMain(stateHandler, init, "EditorShowState_IMAGE_RECT",
        $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_EDIT_MODE", 13);
    eventsList[13] =
        new EventCaller(stateHandler, init, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
    eventsListOnMainThread[13] = new EventCallerOnMain(stateHandler, init, "EditorShowState_EDIT_MODE",
        $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_IS_READY", 14);
    eventsList[14] =
        new EventCaller(stateHandler, init, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
    eventsListOnMainThread[14] = new EventCallerOnMain(stateHandler, init, "EditorShowState_IS_READY",
        $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_CANVAS_MODE", 15);
    eventsList[15] =
        new EventCaller(stateHandler, init, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
    eventsListOnMainThread[15] = new EventCallerOnMain(stateHandler, init, "EditorShowState_CANVAS_MODE",
        $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_STAGE_OVERLAP", 16);
    eventsList[16] =
        new EventCaller(stateHandler, init, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
    eventsListOnMainThread[16] = new EventCallerOnMain(stateHandler, init, "EditorShowState_STAGE_OVERLAP",
        $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
    // PREVIEW_IS_READY (17), PREVIEW_DIRTY (21) and PREVIEW_RENDERED (22) are not adjacent,
    // because ids are numbered in this listing order.
    idMap.put("EditorShowState_PREVIEW_IS_READY", 17);
    eventsList[17] =
        new EventCaller(stateHandler, init, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
    eventsListOnMainThread[17] = new EventCallerOnMain(stateHandler, init, "EditorShowState_PREVIEW_IS_READY",
        $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_TRANSFORMATION", 18);
    eventsList[18] =
        new EventCaller(stateHandler, init, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
    eventsListOnMainThread[18] = new EventCallerOnMain(stateHandler, init, "EditorShowState_TRANSFORMATION",
        $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_UI_OVERLAY_INVALID", 19);
    eventsList[19] =
        new EventCaller(stateHandler, init, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
    eventsListOnMainThread[19] = new EventCallerOnMain(stateHandler, init, "EditorShowState_UI_OVERLAY_INVALID",
        $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 20);
    eventsList[20] =
        new EventCaller(stateHandler, init, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
    eventsListOnMainThread[20] = new EventCallerOnMain(stateHandler, init, "EditorShowState_LAYER_DOUBLE_TAPPED",
        $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_PREVIEW_DIRTY", 21);
    eventsList[21] =
        new EventCaller(stateHandler, init, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
    eventsListOnMainThread[21] = new EventCallerOnMain(stateHandler, init, "EditorShowState_PREVIEW_DIRTY",
        $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_PREVIEW_RENDERED", 22);
    eventsList[22] =
        new EventCaller(stateHandler, init, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
    eventsListOnMainThread[22] = new EventCallerOnMain(stateHandler, init, "EditorShowState_PREVIEW_RENDERED",
        $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_LAYER_TOUCH_START", 23);
    eventsList[23] =
        new EventCaller(stateHandler, init, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
    eventsListOnMainThread[23] = new EventCallerOnMain(stateHandler, init, "EditorShowState_LAYER_TOUCH_START",
        $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_LAYER_TOUCH_END", 24);
    eventsList[24] =
        new EventCaller(stateHandler, init, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
    eventsListOnMainThread[24] = new EventCallerOnMain(stateHandler, init, "EditorShowState_LAYER_TOUCH_END",
        $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
    idMap.put("EditorShowState_STATE_REVERTED", 25);
    eventsList[25] =
        new EventCaller(stateHandler, init, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[25] = new EventCallerOnMain(stateHandler, init, "EditorShowState_STATE_REVERTED",
        $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
    // HistoryState covers ids 26 to 31, and the offset 26 in getObserverOffset points at
    // HistoryState_UNDO.
    idMap.put("HistoryState_UNDO", 26);
    eventsList[26] =
        new EventCaller(stateHandler, init, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
    eventsListOnMainThread[26] = new EventCallerOnMain(stateHandler, init, "HistoryState_UNDO",
        $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
    idMap.put("HistoryState_REDO", 27);
    eventsList[27] =
        new EventCaller(stateHandler, init, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
    eventsListOnMainThread[27] = new EventCallerOnMain(stateHandler, init, "HistoryState_REDO",
        $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
    idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 28);
    eventsList[28] =
        new EventCaller(stateHandler, init, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
    eventsListOnMainThread[28] = new EventCallerOnMain(stateHandler, init, "HistoryState_HISTORY_LEVEL_LIST_CREATED",
        $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
    idMap.put("HistoryState_CURRENT_STATE_UPDATED", 29);
    eventsList[29] =
        new EventCaller(stateHandler, init, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
    eventsListOnMainThread[29] = new EventCallerOnMain(stateHandler, init, "HistoryState_CURRENT_STATE_UPDATED",
        $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
    idMap.put("HistoryState_HISTORY_CREATED", 30);
    eventsList[30] =
        new EventCaller(stateHandler, init, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
    eventsListOnMainThread[30] = new EventCallerOnMain(stateHandler, init, "HistoryState_HISTORY_CREATED",
        $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
    idMap.put("HistoryState_STATE_REVERTED", 31);
    eventsList[31] =
        new EventCaller(stateHandler, init, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[31] = new EventCallerOnMain(stateHandler, init, "HistoryState_STATE_REVERTED",
        $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
    // LayerListSettings starts with STATE_REVERTED at 32 and runs through 39. With offset 32,
    // position 3 in the block is 32 + 3 = 35, which is LayerListSettings_REMOVE_LAYER.
    idMap.put("LayerListSettings_STATE_REVERTED", 32);
    eventsList[32] =
        new EventCaller(stateHandler, init, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[32] = new EventCallerOnMain(stateHandler, init, "LayerListSettings_STATE_REVERTED",
        $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
    idMap.put("LayerListSettings_ADD_LAYER", 33);
    eventsList[33] =
        new EventCaller(stateHandler, init, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
    eventsListOnMainThread[33] = new EventCallerOnMain(stateHandler, init, "LayerListSettings_ADD_LAYER",
        $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
    idMap.put("LayerListSettings_LAYER_LIST", 34);
    eventsList[34] =
        new EventCaller(stateHandler, init, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
    eventsListOnMainThread[34] = new EventCallerOnMain(stateHandler, init, "LayerListSettings_LAYER_LIST",
        $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
    idMap.put("LayerListSettings_REMOVE_LAYER", 35);
    eventsList[35] =
        new EventCaller(stateHandler, init, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
    eventsListOnMainThread[35] = new EventCallerOnMain(stateHandler, init, "LayerListSettings_REMOVE_LAYER",
        $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
    idMap.put("LayerListSettings_SELECTED_LAYER", 36);
    eventsList[36] =
        new EventCaller(stateHandler, init, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
    eventsListOnMainThread[36] = new EventCallerOnMain(stateHandler, init, "LayerListSettings_SELECTED_LAYER",
        $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
    idMap.put("LayerListSettings_BACKGROUND_COLOR", 37);
    eventsList[37] =
        new EventCaller(stateHandler, init, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
    eventsListOnMainThread[37] = new EventCallerOnMain(stateHandler, init, "LayerListSettings_BACKGROUND_COLOR",
        $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
    idMap.put("LayerListSettings_BRING_TO_FRONT", 38);
    eventsList[38] =
        new EventCaller(stateHandler, init, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
    eventsListOnMainThread[38] = new EventCallerOnMain(stateHandler, init, "LayerListSettings_BRING_TO_FRONT",
        $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
    idMap.put("LayerListSettings_PREVIEW_DIRTY", 39);
    eventsList[39] =
        new EventCaller(stateHandler, init, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
    eventsListOnMainThread[39] = new EventCallerOnMain(stateHandler, init, "LayerListSettings_PREVIEW_DIRTY",
        $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
    // OverlaySettings covers ids 40 to 45, and the offset 40 points at its STATE_REVERTED entry.
    idMap.put("OverlaySettings_STATE_REVERTED", 40);
    eventsList[40] =
        new EventCaller(stateHandler, init, "OverlaySettings_STATE_REVERTED", $EventCall_OverlaySettings_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[40] = new EventCallerOnMain(stateHandler, init, "OverlaySettings_STATE_REVERTED",
        $EventCall_OverlaySettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
    idMap.put("OverlaySettings_BACKDROP", 41);
    eventsList[41] =
        new EventCaller(stateHandler, init, "OverlaySettings_BACKDROP", $EventCall_OverlaySettings_BACKDROP.CALL_INTERFACE);
    eventsListOnMainThread[41] = new EventCallerOnMain(stateHandler, init, "OverlaySettings_BACKDROP",
        $EventCall_OverlaySettings_BACKDROP_MainThread.CALL_INTERFACE);
    idMap.put("OverlaySettings_BLEND_MODE", 42);
    eventsList[42] =
        new EventCaller(stateHandler, init, "OverlaySettings_BLEND_MODE", $EventCall_OverlaySettings_BLEND_MODE.CALL_INTERFACE);
    eventsListOnMainThread[42] = new EventCallerOnMain(stateHandler, init, "OverlaySettings_BLEND_MODE",
        $EventCall_OverlaySettings_BLEND_MODE_MainThread.CALL_INTERFACE);
    idMap.put("OverlaySettings_INTENSITY", 43);
    eventsList[43] =
        new EventCaller(stateHandler, init, "OverlaySettings_INTENSITY", $EventCall_OverlaySettings_INTENSITY.CALL_INTERFACE);
    eventsListOnMainThread[43] = new EventCallerOnMain(stateHandler, init, "OverlaySettings_INTENSITY",
        $EventCall_OverlaySettings_INTENSITY_MainThread.CALL_INTERFACE);
    idMap.put("OverlaySettings_POSITION", 44);
    eventsList[44] =
        new EventCaller(stateHandler, init, "OverlaySettings_POSITION", $EventCall_OverlaySettings_POSITION.CALL_INTERFACE);
    eventsListOnMainThread[44] = new EventCallerOnMain(stateHandler, init, "OverlaySettings_POSITION",
        $EventCall_OverlaySettings_POSITION_MainThread.CALL_INTERFACE);
    idMap.put("OverlaySettings_PLACEMENT_INVALID", 45);
    eventsList[45] =
        new EventCaller(stateHandler, init, "OverlaySettings_PLACEMENT_INVALID", $EventCall_OverlaySettings_PLACEMENT_INVALID.CALL_INTERFACE);
    eventsListOnMainThread[45] = new EventCallerOnMain(stateHandler, init, "OverlaySettings_PLACEMENT_INVALID",
        $EventCall_OverlaySettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
    // ProgressState covers ids 46 to 51 and ends with STATE_REVERTED, the reverse of the
    // LayerListSettings and OverlaySettings blocks.
    idMap.put("ProgressState_PREVIEW_BUSY", 46);
    eventsList[46] =
        new EventCaller(stateHandler, init, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
    eventsListOnMainThread[46] = new EventCallerOnMain(stateHandler, init, "ProgressState_PREVIEW_BUSY",
        $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
    idMap.put("ProgressState_PREVIEW_IDLE", 47);
    eventsList[47] =
        new EventCaller(stateHandler, init, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
    eventsListOnMainThread[47] = new EventCallerOnMain(stateHandler, init, "ProgressState_PREVIEW_IDLE",
        $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
    idMap.put("ProgressState_EXPORT_START", 48);
    eventsList[48] =
        new EventCaller(stateHandler, init, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
    eventsListOnMainThread[48] = new EventCallerOnMain(stateHandler, init, "ProgressState_EXPORT_START",
        $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
    idMap.put("ProgressState_EXPORT_FINISH", 49);
    eventsList[49] =
        new EventCaller(stateHandler, init, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
    eventsListOnMainThread[49] = new EventCallerOnMain(stateHandler, init, "ProgressState_EXPORT_FINISH",
        $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
    idMap.put("ProgressState_EXPORT_PROGRESS", 50);
    eventsList[50] =
        new EventCaller(stateHandler, init, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
    eventsListOnMainThread[50] = new EventCallerOnMain(stateHandler, init, "ProgressState_EXPORT_PROGRESS",
        $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
    idMap.put("ProgressState_STATE_REVERTED", 51);
    eventsList[51] =
        new EventCaller(stateHandler, init, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[51] = new EventCallerOnMain(stateHandler, init, "ProgressState_STATE_REVERTED",
        $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
    // TransformSettings fills the last block, ids 52 to 59, so id 59 below takes the final slot of
    // the 60-entry arrays.
    idMap.put("TransformSettings_STATE_REVERTED", 52);
    eventsList[52] =
        new EventCaller(stateHandler, init, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
    eventsListOnMainThread[52] = new EventCallerOnMain(stateHandler, init, "TransformSettings_STATE_REVERTED",
        $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
    idMap.put("TransformSettings_ASPECT", 53);
    eventsList[53] =
        new EventCaller(stateHandler, init, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
    eventsListOnMainThread[53] = new EventCallerOnMain(stateHandler, init, "TransformSettings_ASPECT",
        $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
    idMap.put("TransformSettings_CROP_RECT", 54);
    eventsList[54] =
        new EventCaller(stateHandler, init, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
    eventsListOnMainThread[54] = new EventCallerOnMain(stateHandler, init, "TransformSettings_CROP_RECT",
        $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
    idMap.put("TransformSettings_ROTATION", 55);
    eventsList[55] =
        new EventCaller(stateHandler, init, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
    eventsListOnMainThread[55] = new EventCallerOnMain(stateHandler, init, "TransformSettings_ROTATION",
        $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
    idMap.put("TransformSettings_ORIENTATION", 56);
    eventsList[56] =
        new EventCaller(stateHandler, init, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
    eventsListOnMainThread[56] = new EventCallerOnMain(stateHandler, init, "TransformSettings_ORIENTATION",
        $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
    idMap.put("TransformSettings_ORIENTATION_OFFSET", 57);
    eventsList[57] =
        new EventCaller(stateHandler, init, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
    eventsListOnMainThread[57] = new EventCallerOnMain(stateHandler, init, "TransformSettings_ORIENTATION_OFFSET",
        $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
    idMap.put("TransformSettings_HORIZONTAL_FLIP", 58);
    eventsList[58] =
        new EventCaller(stateHandler, init, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
    eventsListOnMainThread[58] = new EventCallerOnMain(stateHandler, init, "TransformSettings_HORIZONTAL_FLIP",
        $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
    // CROP_RECT_TRANSLATE gets 59, after HORIZONTAL_FLIP, although its name sits beside CROP_RECT
    // at 54. This again shows that ids come from listing order.
    idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 59);
    eventsList[59] =
        new EventCaller(stateHandler, init, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
    eventsListOnMainThread[59] = new EventCallerOnMain(stateHandler, init, "TransformSettings_CROP_RECT_TRANSLATE",
        $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
  }

  /**
   * Holds one accessor instance for each accessor class taken from $EventAccessorMap, keyed by
   * that accessor class, so every registered object that resolves to the class lands in the same
   * instance. Entries are added only inside register, while eventAccessorLock is held.
   */
  private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();
  /**
   * Guards the hierarchy walk and the create-and-cache step in register, and the cache read in
   * unregister. It is a ReentrantLock, so a thread already holding it can lock it again.
   */
  protected Lock eventAccessorLock = new ReentrantLock();
  /**
   * One flag per event id, set to true by onStateChangeEvent and never cleared in this class.
   * Every caller keeps this same array object rather than its own, and EventCaller.add hands it to
   * each accessor through setHandler.
   */
  private boolean[] init;
  /**
   * Handed to every caller in the constructor and to each accessor through setHandler, both in
   * register and in EventCaller.add.
   */
  private StateHandler stateHandler;
  /**
   * Indexed by event id. These callers invoke their accessors directly on whatever thread calls
   * onStateChangeEvent.
   */
  private EventCaller[] eventsList;
  /**
   * Holds a caller for each of the same ids. These callers are EventCallerOnMain instances, so
   * their callAll posts the work to the main thread instead of running it inline.
   */
  private EventCaller[] eventsListOnMainThread;

  @Override
  public HashMap<String, Integer> getIdMap() {
    // Returns the live map, not a copy, so any change a caller makes to it also changes the ids
    // this instance reports.
    return idMap;
  }

  /**
   * Registers an object through the generated event accessor of its class or nearest superclass.
   *
   * @param obj Registered object
   */
  @Override
  public void register(final Object obj) {
    // Looks up the cache by the object's own class. A hit skips the lock and the hierarchy walk
    // and goes straight to adding the object.
    EventSetInterface registerAccessor = eventAccessors.get(obj.getClass());
    if (registerAccessor == null) {
      // Records whether this call created the accessor, so only that call hooks it into the caller
      // lists further down.
      boolean created = false;
      // Held across the hierarchy walk and the check-then-create step, so two threads cannot both
      // create an accessor for the same accessor class.
      eventAccessorLock.lock();

      // Walks from the object's class up through its superclasses until $EventAccessorMap has an
      // entry. Example: for an object of class B extending A, where only A maps to accessor class
      // X, the lookup for B returns null, the loop moves up to A, finds X and ends with clazz set
      // to X.
      Class<?> cls = obj.getClass();
      Class<?> clazz = $EventAccessorMap.classAccessorsMap.get(cls);
      while (clazz == null) {
        cls = cls.getSuperclass();
        clazz = $EventAccessorMap.classAccessorsMap.get(cls);
        // Ends the walk at Object or when getSuperclass returns null, so a class with no mapped
        // ancestor leaves clazz null after the loop.
        if (cls == null || cls == Object.class) {
          break;
        }
      }

      // No class in the hierarchy has an accessor, so the object is not registered anywhere. The
      // lock is released before returning.
      if (clazz == null) {
        eventAccessorLock.unlock();
        return;
      }

      // Checked again under the lock, because another thread may have created and cached this
      // accessor class since the unlocked lookup above.
      registerAccessor = eventAccessors.get(clazz);
      if (registerAccessor == null) {
        try {
          // Creates the accessor by reflection through its no-argument constructor.
          registerAccessor = (EventSetInterface) clazz.newInstance();
        } catch (InstantiationException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
        // Gives the new accessor the state handler and the shared init array before it is cached
        // or placed in any caller.
        registerAccessor.setHandler(stateHandler, init);

        // Cached under the accessor class, so every later object whose walk reaches this class
        // reuses this one instance.
        eventAccessors.put(clazz, registerAccessor);
        created = true;
      }
      eventAccessorLock.unlock();
      // Hooks the new accessor into every caller whose interface it implements, outside the lock.
      // This happens once for each accessor instance created here. Each add also calls setHandler
      // with the state handler and the shared init array.
      if (created) {
        addToCallerLists(registerAccessor);
      }
    }
    // The object itself goes into the accessor's set. Callers hold only the accessor, so a single
    // entry in each caller serves every object added to it.
    registerAccessor.add(obj);
  }


  @Override
  public void unregister(final Object obj) {
    // Finds the accessor class with the same loop as register, stopping at the first mapped class,
    // at Object or at a null superclass. This walk runs without the lock.
    Class<?> cls = obj.getClass();
    Class<?> clazz = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(cls);
    while (clazz == null) {
      cls = cls.getSuperclass();
      clazz = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(cls);
      if (cls == null || cls == Object.class) {
        break;
      }
    }

    // Only the cache read is locked, so it cannot overlap a create-and-cache step in register.
    eventAccessorLock.lock();
    EventSetInterface eventSetInterface = eventAccessors.get(clazz);
    eventAccessorLock.unlock();
    // An object whose class never got an accessor has nothing to remove, so the call does nothing.
    // The accessor itself stays cached and stays in its caller lists even after its last object is
    // removed.
    if (eventSetInterface != null) {
      eventSetInterface.remove(obj);
    }
  }

  @Override
  public void onStateChangeEvent(final int eventId) {
    // Marks the id as raised before any observer runs, so accessors that read the shared init
    // array during this dispatch already see true. An id outside 0 to 59 throws
    // ArrayIndexOutOfBoundsException at this line, before any caller runs.
    init[eventId] = true;

    // Both callers are read up front. The StateHandler constructor fills all 60 slots of both
    // arrays, so for such an instance both checks below pass for every valid id.
    EventCaller caller = eventsList[eventId];
    EventCaller callerMainThread = eventsListOnMainThread[eventId];
    if (caller != null) {
      // Invokes every accessor for this id on the current thread and returns only after the last
      // one has been called.
      caller.callAll();
    }
    if (callerMainThread != null) {
      // Runs after the direct pass. This caller only hands its runnable to
      // ThreadUtils.runOnMainThread, or returns at once if a run is already pending, so its
      // accessors are called by that runnable rather than here.
      callerMainThread.callAll();
    }
  }

  @Override
  public int getObserverOffset(Class stateInstance) {
    // Each value is the first id of that state class's block in the constructor, for example 32
    // for LayerListSettings_STATE_REVERTED and 46 for ProgressState_PREVIEW_BUSY. The checks use
    // ==, so only these exact classes match, and a subclass of one of them falls through to -1.
    if (stateInstance == AssetConfig.class) {
      return 0;
    }
    if (stateInstance == EditorShowState.class) {
      return 11;
    }
    if (stateInstance == EditorLoadSettings.class) {
      return 2;
    }
    if (stateInstance == EditorSaveSettings.class) {
      return 7;
    }
    if (stateInstance == LayerListSettings.class) {
      return 32;
    }
    if (stateInstance == ProgressState.class) {
      return 46;
    }
    if (stateInstance == TransformSettings.class) {
      return 52;
    }
    if (stateInstance == HistoryState.class) {
      return 26;
    }
    if (stateInstance == OverlaySettings.class) {
      return 40;
    }
    // Returned for any class without an event block here, including null.
    return -1;
  }

  /**
   * Adds one accessor to every caller whose event interface it implements. The checks are separate
   * ifs, not else-ifs, so an accessor implementing both the direct and the main-thread interface
   * of an id, or interfaces of several ids, lands in each matching caller. An accessor that
   * implements none of them is added nowhere, so onStateChangeEvent never calls it.
   */
  protected void addToCallerLists(final EventSetInterface set) {
    // Each pair of checks tests the plain interface against eventsList and the _MainThread
    // interface against eventsListOnMainThread at the same index, matching the pairing built in
    // the constructor.
    if (set instanceof $EventCall_AssetConfig_CONFIG_DIRTY) {
      eventsList[0].add(set);
    }
    if (set instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
      eventsListOnMainThread[0].add(set);
    }
    if (set instanceof $EventCall_AssetConfig_STATE_REVERTED) {
      eventsList[1].add(set);
    }
    if (set instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[1].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
      eventsList[2].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[2].add(set);
    }
    // Index 3 follows the constructor's order, where STATE_REVERTED took 2. The index has to match
    // the idMap entry for the same name, or the accessor would be called for a different event.
    if (set instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
      eventsList[3].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
      eventsListOnMainThread[3].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
      eventsList[4].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
      eventsListOnMainThread[4].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
      eventsList[5].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
      eventsListOnMainThread[5].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
      eventsList[6].add(set);
    }
    if (set instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
      eventsListOnMainThread[6].add(set);
    }
    if (set instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
      eventsList[7].add(set);
    }
    if (set instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
      eventsListOnMainThread[7].add(set);
    }
    if (set instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
      eventsList[8].add(set);
    }
    if (set instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
      eventsListOnMainThread[8].add(set);
    }
    if (set instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
      eventsList[9].add(set);
    }
    if (set instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
      eventsListOnMainThread[9].add(set);
    }
    if (set instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
      eventsList[10].add(set);
    }
    if (set instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[10].add(set);
    }
    // EditorShowState checks cover indices 11 to 25, the same ids as its block in the constructor.
    if (set instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
      eventsList[11].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
      eventsListOnMainThread[11].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_IMAGE_RECT) {
      eventsList[12].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
      eventsListOnMainThread[12].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_EDIT_MODE) {
      eventsList[13].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
      eventsListOnMainThread[13].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_IS_READY) {
      eventsList[14].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
      eventsListOnMainThread[14].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_CANVAS_MODE) {
      eventsList[15].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
      eventsListOnMainThread[15].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
      eventsList[16].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
      eventsListOnMainThread[16].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
      eventsList[17].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
      eventsListOnMainThread[17].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_TRANSFORMATION) {
      eventsList[18].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
      eventsListOnMainThread[18].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
      eventsList[19].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
      eventsListOnMainThread[19].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
      eventsList[20].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
      eventsListOnMainThread[20].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
      eventsList[21].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
      eventsListOnMainThread[21].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
      eventsList[22].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
      eventsListOnMainThread[22].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
      eventsList[23].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
      eventsListOnMainThread[23].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
      eventsList[24].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
      eventsListOnMainThread[24].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_STATE_REVERTED) {
      eventsList[25].add(set);
    }
    if (set instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[25].add(set);
    }
    // HistoryState checks cover indices 26 to 31.
    if (set instanceof $EventCall_HistoryState_UNDO) {
      eventsList[26].add(set);
    }
    if (set instanceof $EventCall_HistoryState_UNDO_MainThread) {
      eventsListOnMainThread[26].add(set);
    }
    if (set instanceof $EventCall_HistoryState_REDO) {
      eventsList[27].add(set);
    }
    if (set instanceof $EventCall_HistoryState_REDO_MainThread) {
      eventsListOnMainThread[27].add(set);
    }
    if (set instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
      eventsList[28].add(set);
    }
    if (set instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
      eventsListOnMainThread[28].add(set);
    }
    if (set instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
      eventsList[29].add(set);
    }
    if (set instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
      eventsListOnMainThread[29].add(set);
    }
    if (set instanceof $EventCall_HistoryState_HISTORY_CREATED) {
      eventsList[30].add(set);
    }
    if (set instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
      eventsListOnMainThread[30].add(set);
    }
    if (set instanceof $EventCall_HistoryState_STATE_REVERTED) {
      eventsList[31].add(set);
    }
    if (set instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[31].add(set);
    }
    // LayerListSettings checks cover indices 32 to 39, starting with STATE_REVERTED as in the
    // constructor.
    if (set instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
      eventsList[32].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[32].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_ADD_LAYER) {
      eventsList[33].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
      eventsListOnMainThread[33].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_LAYER_LIST) {
      eventsList[34].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
      eventsListOnMainThread[34].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
      eventsList[35].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
      eventsListOnMainThread[35].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
      eventsList[36].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
      eventsListOnMainThread[36].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
      eventsList[37].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
      eventsListOnMainThread[37].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
      eventsList[38].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
      eventsListOnMainThread[38].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
      eventsList[39].add(set);
    }
    if (set instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
      eventsListOnMainThread[39].add(set);
    }
    // OverlaySettings checks cover indices 40 to 45.
    if (set instanceof $EventCall_OverlaySettings_STATE_REVERTED) {
      eventsList[40].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[40].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_BACKDROP) {
      eventsList[41].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_BACKDROP_MainThread) {
      eventsListOnMainThread[41].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_BLEND_MODE) {
      eventsList[42].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_BLEND_MODE_MainThread) {
      eventsListOnMainThread[42].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_INTENSITY) {
      eventsList[43].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_INTENSITY_MainThread) {
      eventsListOnMainThread[43].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_POSITION) {
      eventsList[44].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_POSITION_MainThread) {
      eventsListOnMainThread[44].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_PLACEMENT_INVALID) {
      eventsList[45].add(set);
    }
    if (set instanceof $EventCall_OverlaySettings_PLACEMENT_INVALID_MainThread) {
      eventsListOnMainThread[45].add(set);
    }
    // ProgressState checks cover indices 46 to 51.
    if (set instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
      eventsList[46].add(set);
    }
    if (set instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
      eventsListOnMainThread[46].add(set);
    }
    if (set instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
      eventsList[47].add(set);
    }
    if (set instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
      eventsListOnMainThread[47].add(set);
    }
    if (set instanceof $EventCall_ProgressState_EXPORT_START) {
      eventsList[48].add(set);
    }
    if (set instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
      eventsListOnMainThread[48].add(set);
    }
    if (set instanceof $EventCall_ProgressState_EXPORT_FINISH) {
      eventsList[49].add(set);
    }
    if (set instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
      eventsListOnMainThread[49].add(set);
    }
    if (set instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
      eventsList[50].add(set);
    }
    if (set instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
      eventsListOnMainThread[50].add(set);
    }
    if (set instanceof $EventCall_ProgressState_STATE_REVERTED) {
      eventsList[51].add(set);
    }
    if (set instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[51].add(set);
    }
    // TransformSettings checks cover indices 52 to 59.
    if (set instanceof $EventCall_TransformSettings_STATE_REVERTED) {
      eventsList[52].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
      eventsListOnMainThread[52].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_ASPECT) {
      eventsList[53].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
      eventsListOnMainThread[53].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_CROP_RECT) {
      eventsList[54].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
      eventsListOnMainThread[54].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_ROTATION) {
      eventsList[55].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
      eventsListOnMainThread[55].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_ORIENTATION) {
      eventsList[56].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
      eventsListOnMainThread[56].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
      eventsList[57].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
      eventsListOnMainThread[57].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
      eventsList[58].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
      eventsListOnMainThread[58].add(set);
    }
    // The last pair fills index 59. A new event needs its own pair here as well as its constructor
    // entries, or accessors implementing its interfaces are never added to its callers.
    if (set instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
      eventsList[59].add(set);
    }
    if (set instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
      eventsListOnMainThread[59].add(set);
    }
  }

  @Override
  public void init(final SettingsHolderInterface stateObservableProvider) {
    // The INIT instance is created and then dropped, so whatever it does with the provider happens
    // inside its constructor.
    new INIT(stateObservableProvider);
  }

  /**
   * Holds the accessors for one event id and the EventCall used to invoke each of them. This base
   * version runs them on whichever thread calls callAll.
   */
  protected static class EventCaller {
    protected StateHandler stateHandler;
    protected EventCall eventCall;
    /**
     * Set from the event name in the constructor. Neither this class nor EventCallerOnMain reads
     * it afterwards.
     */
    protected String workerName;
    /**
     * The same array object as PESDKEvents.init, passed on to each accessor in add.
     */
    protected boolean[] init;

    /**
     * Shared with EventCallerOnMain, so on one caller, adds, direct passes and main-thread passes
     * from different threads never run at the same time.
     */
    protected final Lock writeLock = new ReentrantLock();

    public EventCaller(StateHandler stateHandler, boolean[] init, String workerName, EventCall eventCall) {
      this.stateHandler = stateHandler;
      this.eventCall = eventCall;
      this.workerName = workerName;
      this.init = init;
      // Created as an empty anonymous subclass of CallSet.
      this.objects = new CallSet<EventSetInterface>() {
      };
    }

    /**
     * The accessors attached to this event, filled through add and walked by callAll and by the
     * main-thread runnable.
     */
    protected CallSet<EventSetInterface> objects;

    public void add(EventSetInterface accessorInstance) {
      // The handler and init array are set before the accessor is inserted, so no pass can reach
      // it before they are set.
      accessorInstance.setHandler(stateHandler, init);

      // An insert from another thread waits here until any pass in progress has finished
      // iterating.
      writeLock.lock();
      objects.add(accessorInstance);
      writeLock.unlock();
    }

    /**
     * Calls eventCall.call once for each accessor in iteration order and holds writeLock for the
     * whole pass. Adds from other threads wait until the pass ends, while the same thread can lock
     * again because the lock is reentrant.
     */
    public void callAll() {
      writeLock.lock();
      for (EventSetInterface obj : objects) {
        eventCall.call(obj);
      }
      writeLock.unlock();
    }
  }

  /**
   * Turns callAll into a post to the main thread and merges calls that arrive while an earlier
   * post is still waiting to run.
   */
  protected final static class EventCallerOnMain extends EventCaller {
    /**
     * True from the moment a run is posted until that run starts on the main thread. It is
     * volatile so that the main thread's reset is seen by threads calling callAll.
     */
    protected volatile boolean waitForCalled = false;
    /**
     * A single runnable per caller, reused for every post.
     */
    ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
      @Override
      public void run() {
        // Cleared before the pass, not after, so an event raised while the accessors are running
        // posts a fresh run instead of being dropped.
        waitForCalled = false;
        // Uses the same lock as the base class, so this pass never overlaps an add or a direct
        // pass on the same caller.
        writeLock.lock();

        // Each accessor is called once per run, however many callAll calls were merged into that
        // run.
        for (EventSetInterface obj : objects) {
          eventCall.call(obj);
        }
        writeLock.unlock();
      }
    };

    public EventCallerOnMain(StateHandler stateHandler, boolean[] init, String workerName, EventCall eventCall) {
      // Passes everything to EventCaller; the main-thread behaviour comes only from the overridden
      // callAll and the runnable.
      super(stateHandler, init, workerName, eventCall);
    }

    // Posts at most one pending dispatch to the main thread at a time
    @Override
    public synchronized void callAll() {
      // Example: three events for this id arrive before the main thread runs. The first sets the
      // flag and posts, the second and third return here, and the accessors are called once.
      // synchronized keeps two threads from both seeing false and posting twice.
      if (waitForCalled) {
        return;
      }
      waitForCalled = true;
      // Posted inside the synchronized method after the flag is set, so any other thread calling
      // callAll already finds the flag true.
      ThreadUtils.runOnMainThread(mainThreadRunnable);
    }
  }
}
