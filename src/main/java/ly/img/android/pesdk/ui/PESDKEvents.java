/*
 * Routes state-change notifications to registered listener objects, either on the calling thread
 * or posted to the Android main thread. The StateHandler constructor fills two 71-slot arrays of
 * callers and a key-to-slot map in one shared order, so a slot number names the same event
 * everywhere. register finds an object's accessor class through $EventAccessorMap and keeps one
 * accessor instance per accessor class. On first creation it adds that accessor to each slot whose
 * call interface it implements. onStateChangeEvent marks the slot in the shared initStates array,
 * runs that slot's same-thread caller, then posts its main-thread caller; getObserverOffset gives
 * each state class the first slot it owns.
 */
package ly.img.android.pesdk.ui;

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
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Dispatch tables belong to each instance, and only the constructor taking a StateHandler builds
 * them. Slot numbers tie together idMap, the two caller arrays, initStates, getObserverOffset and
 * addToCallerLists, so changing the order in one of these places means changing it in all of them.
 */
public class PESDKEvents implements EventHandlerInterface {

  /**
   * Maps each event key, such as AssetConfig_CONFIG_DIRTY, to its slot. Values run from 0 to 70
   * and equal the array index the constructor writes for the same key. The field is public and
   * getIdMap returns this same object, so outside writes change the lookup every reader sees.
   */
  public HashMap<String, Integer> idMap = new HashMap<>();
  /**
   * Caches one accessor instance per accessor class. register writes it under eventAccessorLock
   * and unregister reads it under the same lock. Nothing here removes entries, so a cached
   * accessor lives as long as this handler.
   */
  private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();
  /**
   * Guards the cache and register's find-or-create step. It is protected, so a subclass can
   * serialize its own cache access with the same lock.
   */
  protected Lock eventAccessorLock = new ReentrantLock();
  /**
   * Holds one flag per slot. onStateChangeEvent sets a flag to true the first time it sees that
   * slot, and nothing here sets one back to false. The same array instance goes to every
   * EventCaller and, through setHandler, to every accessor, so they all read the flags written
   * here.
   */
  private boolean[] initStates;
  /**
   * This handler is passed to every caller and accessor. It stays null when the no-argument
   * constructor is used.
   */
  private StateHandler stateHandler;
  /**
   * Callers whose handlers run inline on whatever thread calls onStateChangeEvent, indexed by
   * slot.
   */
  private EventCaller[] eventCallerList;
  /**
   * Callers that post their handlers to the main thread. They use the same slot indexes as
   * eventCallerList, so both lists for slot n belong to the same event.
   */
  private EventCaller[] eventCallerMainThreadList;

  @Keep
  public PESDKEvents() {
  }

  /**
   * Builds the dispatch table for 71 events. For each one it records the key's slot in idMap and
   * places two callers at that slot: a same-thread EventCaller and an EventCallerOnMain. Each
   * caller is bound to that event's CALL_INTERFACE, which decides what invoking the event on an
   * accessor does.
   */
  @Keep
  public PESDKEvents(StateHandler stateHandler) {
    this.stateHandler = stateHandler;
    // index feeds only idMap, while the array slots below are written as literals, so the two must
    // advance in step. Post-increment gives the first key 0 and the next key 1, matching the
    // literal written beside each put.
    int index = 0;
    // 71 is the event count. Every literal index below, 0 through 70, must stay under it, and
    // adding an event means raising all three sizes together.
    initStates = new boolean[71];
    eventCallerList = new EventCaller[71];
    eventCallerMainThreadList = new EventCaller[71];

    // AssetConfig owns slots 0 and 1, and getObserverOffset returns 0 for it. Both callers for a
    // slot share stateHandler and initStates, so a flag set by onStateChangeEvent is visible
    // through either one.
    idMap.put("AssetConfig_CONFIG_DIRTY", index++);
    eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY",
        $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
    // The _MainThread call interface always pairs with EventCallerOnMain, whose callAll posts to
    // the main thread instead of running inline.
    eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY",
        $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);

    idMap.put("AssetConfig_STATE_REVERTED", index++);
    eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED",
        $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED",
        $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);

    // EditorLoadSettings owns slots 2 to 6, and getObserverOffset returns 2 for it. Unlike most
    // classes here, its STATE_REVERTED comes first in its block, at 2, rather than last.
    idMap.put("EditorLoadSettings_STATE_REVERTED", index++);
    eventCallerList[2] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED",
        $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED",
        $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);

    // Slot 3. The key string, the literal index and the interface class must all name the same
    // event; otherwise a change notice for one event would run another event's handlers.
    idMap.put("EditorLoadSettings_SOURCE_IMAGE", index++);
    eventCallerList[3] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE",
        $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
    eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE",
        $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);

    // Slot 4. The key is the same string passed as the worker name, so a caller's name can be
    // turned back into its slot through idMap.
    idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", index++);
    eventCallerList[4] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO",
        $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
    eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates,
        "EditorLoadSettings_SOURCE_IMAGE_INFO",
        $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);

    // Slot 5. The wrapped argument lists here and below change only the layout; each call still
    // takes the handler, the flags, the key and the interface, in that order.
    idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", index++);
    eventCallerList[5] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY",
        $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
    eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates,
        "EditorLoadSettings_PREVIEW_IMAGE_READY",
        $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);

    // Slot 6 ends the EditorLoadSettings block. The next block starts at 7, the offset
    // getObserverOffset returns for EditorSaveSettings.
    idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", index++);
    eventCallerList[6] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN",
        $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
    eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates,
        "EditorLoadSettings_IMAGE_IS_BROKEN",
        $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);

    // EditorSaveSettings owns slots 7 to 10, with STATE_REVERTED last at 10.
    idMap.put("EditorSaveSettings_OUTPUT_PATH", index++);
    eventCallerList[7] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH",
        $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
    eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH",
        $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);

    // Slot 8. Same-thread and main-thread handlers for this event live in separate caller objects,
    // so one accessor can take part in either list or in both.
    idMap.put("EditorSaveSettings_JPEG_QUALITY", index++);
    eventCallerList[8] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY",
        $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
    eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY",
        $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);

    idMap.put("EditorSaveSettings_CHANGE_SIZE", index++);
    eventCallerList[9] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE",
        $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
    eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE",
        $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);

    idMap.put("EditorSaveSettings_STATE_REVERTED", index++);
    eventCallerList[10] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED",
        $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates,
        "EditorSaveSettings_STATE_REVERTED",
        $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);

    // EditorShowState owns slots 11 to 25, fifteen events and the largest block, and
    // getObserverOffset returns 11 for it. Slot numbers follow only the order of these puts, so
    // moving a block changes every later index and the offsets in getObserverOffset.
    idMap.put("EditorShowState_CHANGE_SIZE", index++);
    eventCallerList[11] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE",
        $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
    eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE",
        $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_IMAGE_RECT", index++);
    eventCallerList[12] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT",
        $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
    eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT",
        $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_EDIT_MODE", index++);
    eventCallerList[13] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE",
        $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
    eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE",
        $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);

    // Slot 14, the fourth event in the EditorShowState block: 11 plus position 3, counting from 0.
    idMap.put("EditorShowState_IS_READY", index++);
    eventCallerList[14] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY",
        $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
    eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY",
        $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_CANVAS_MODE", index++);
    eventCallerList[15] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE",
        $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
    eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE",
        $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_STAGE_OVERLAP", index++);
    eventCallerList[16] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP",
        $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
    eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP",
        $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_PREVIEW_IS_READY", index++);
    eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY",
        $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
    eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_PREVIEW_IS_READY",
        $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);

    // Slot 18. Every key in this block starts with EditorShowState_, which keeps each name unique
    // in idMap even though event names such as CHANGE_SIZE and PREVIEW_DIRTY repeat across
    // classes.
    idMap.put("EditorShowState_TRANSFORMATION", index++);
    eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION",
        $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
    eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_TRANSFORMATION",
        $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_UI_OVERLAY_INVALID", index++);
    eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID",
        $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
    eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_UI_OVERLAY_INVALID",
        $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", index++);
    eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED",
        $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
    eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_LAYER_DOUBLE_TAPPED",
        $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);

    // Slot 21 is EditorShowState's PREVIEW_DIRTY. LayerListSettings has its own PREVIEW_DIRTY at
    // 39, with separate callers, so firing one slot does not run the other's handlers.
    idMap.put("EditorShowState_PREVIEW_DIRTY", index++);
    eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY",
        $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
    eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_PREVIEW_DIRTY",
        $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_PREVIEW_RENDERED", index++);
    eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED",
        $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
    eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_PREVIEW_RENDERED",
        $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_LAYER_TOUCH_START", index++);
    eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START",
        $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
    eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_LAYER_TOUCH_START",
        $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);

    idMap.put("EditorShowState_LAYER_TOUCH_END", index++);
    eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END",
        $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
    eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_LAYER_TOUCH_END",
        $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);

    // Slot 25 closes the EditorShowState block; HistoryState starts right after it, at 26.
    idMap.put("EditorShowState_STATE_REVERTED", index++);
    eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED",
        $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates,
        "EditorShowState_STATE_REVERTED",
        $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);

    // HistoryState owns slots 26 to 31, and getObserverOffset returns 26 for it.
    idMap.put("HistoryState_UNDO", index++);
    eventCallerList[26] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO",
        $EventCall_HistoryState_UNDO.CALL_INTERFACE);
    eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO",
        $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);

    idMap.put("HistoryState_REDO", index++);
    eventCallerList[27] = new EventCaller(stateHandler, initStates, "HistoryState_REDO",
        $EventCall_HistoryState_REDO.CALL_INTERFACE);
    eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO",
        $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);

    // Slot 28; the longer key still maps to the single index this put records.
    idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", index++);
    eventCallerList[28] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED",
        $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
    eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates,
        "HistoryState_HISTORY_LEVEL_LIST_CREATED",
        $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);

    idMap.put("HistoryState_CURRENT_STATE_UPDATED", index++);
    eventCallerList[29] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED",
        $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
    eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates,
        "HistoryState_CURRENT_STATE_UPDATED",
        $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);

    idMap.put("HistoryState_HISTORY_CREATED", index++);
    eventCallerList[30] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED",
        $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
    eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED",
        $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);

    idMap.put("HistoryState_STATE_REVERTED", index++);
    eventCallerList[31] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED",
        $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED",
        $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);

    // LayerListSettings owns slots 32 to 39 and starts with STATE_REVERTED at 32.
    // getObserverOffset returns 32 for it.
    idMap.put("LayerListSettings_STATE_REVERTED", index++);
    eventCallerList[32] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED",
        $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates,
        "LayerListSettings_STATE_REVERTED",
        $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);

    idMap.put("LayerListSettings_ADD_LAYER", index++);
    eventCallerList[33] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER",
        $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
    eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER",
        $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);

    // Slot 34. The handlers in this slot run only when onStateChangeEvent receives 34; firing
    // another slot of the same class does not reach them.
    idMap.put("LayerListSettings_LAYER_LIST", index++);
    eventCallerList[34] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST",
        $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
    eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST",
        $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);

    idMap.put("LayerListSettings_REMOVE_LAYER", index++);
    eventCallerList[35] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER",
        $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
    eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates,
        "LayerListSettings_REMOVE_LAYER",
        $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);

    idMap.put("LayerListSettings_SELECTED_LAYER", index++);
    eventCallerList[36] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER",
        $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
    eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates,
        "LayerListSettings_SELECTED_LAYER",
        $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);

    idMap.put("LayerListSettings_BACKGROUND_COLOR", index++);
    eventCallerList[37] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR",
        $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
    eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates,
        "LayerListSettings_BACKGROUND_COLOR",
        $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);

    idMap.put("LayerListSettings_BRING_TO_FRONT", index++);
    eventCallerList[38] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT",
        $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
    eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates,
        "LayerListSettings_BRING_TO_FRONT",
        $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);

    idMap.put("LayerListSettings_PREVIEW_DIRTY", index++);
    eventCallerList[39] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY",
        $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
    eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates,
        "LayerListSettings_PREVIEW_DIRTY",
        $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);

    // ProgressState owns slots 40 to 45, and getObserverOffset returns 40 for it.
    idMap.put("ProgressState_PREVIEW_BUSY", index++);
    eventCallerList[40] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY",
        $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
    eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY",
        $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);

    idMap.put("ProgressState_PREVIEW_IDLE", index++);
    eventCallerList[41] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE",
        $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
    eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE",
        $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);

    // Slot 42. EXPORT_START, EXPORT_FINISH and EXPORT_PROGRESS have separate slots, so a listener
    // gets only the events its accessor implements.
    idMap.put("ProgressState_EXPORT_START", index++);
    eventCallerList[42] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START",
        $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
    eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START",
        $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);

    idMap.put("ProgressState_EXPORT_FINISH", index++);
    eventCallerList[43] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH",
        $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
    eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH",
        $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);

    idMap.put("ProgressState_EXPORT_PROGRESS", index++);
    eventCallerList[44] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS",
        $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
    eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates,
        "ProgressState_EXPORT_PROGRESS",
        $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);

    idMap.put("ProgressState_STATE_REVERTED", index++);
    eventCallerList[45] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED",
        $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED",
        $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);

    // TransformSettings owns slots 46 to 53 and starts with STATE_REVERTED at 46.
    // getObserverOffset returns 46 for it.
    idMap.put("TransformSettings_STATE_REVERTED", index++);
    eventCallerList[46] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED",
        $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates,
        "TransformSettings_STATE_REVERTED",
        $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);

    idMap.put("TransformSettings_ASPECT", index++);
    eventCallerList[47] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT",
        $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
    eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT",
        $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);

    // Slot 48 is CROP_RECT; CROP_RECT_TRANSLATE has its own slot at 53, at the end of the block
    // rather than next to it.
    idMap.put("TransformSettings_CROP_RECT", index++);
    eventCallerList[48] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT",
        $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
    eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT",
        $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);

    idMap.put("TransformSettings_ROTATION", index++);
    eventCallerList[49] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION",
        $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
    eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION",
        $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);

    idMap.put("TransformSettings_ORIENTATION", index++);
    eventCallerList[50] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION",
        $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
    eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION",
        $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);

    idMap.put("TransformSettings_ORIENTATION_OFFSET", index++);
    eventCallerList[51] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET",
        $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
    eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates,
        "TransformSettings_ORIENTATION_OFFSET",
        $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);

    idMap.put("TransformSettings_HORIZONTAL_FLIP", index++);
    eventCallerList[52] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP",
        $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
    eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates,
        "TransformSettings_HORIZONTAL_FLIP",
        $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);

    idMap.put("TransformSettings_CROP_RECT_TRANSLATE", index++);
    eventCallerList[53] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE",
        $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
    eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates,
        "TransformSettings_CROP_RECT_TRANSLATE",
        $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);

    // UiConfigTheme owns slots 54 and 55, and getObserverOffset returns 54 for it.
    idMap.put("UiConfigTheme_CONFIG_DIRTY", index++);
    eventCallerList[54] = new EventCaller(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY",
        $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);
    eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY",
        $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);

    idMap.put("UiConfigTheme_STATE_REVERTED", index++);
    eventCallerList[55] = new EventCaller(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED",
        $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates,
        "UiConfigTheme_STATE_REVERTED",
        $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);

    // UiState owns slots 56 and 57, and getObserverOffset returns 56 for it.
    idMap.put("UiState_TOOL_MODE", index++);
    eventCallerList[56] = new EventCaller(stateHandler, initStates, "UiState_TOOL_MODE",
        $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);
    eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "UiState_TOOL_MODE",
        $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);

    idMap.put("UiState_STATE_REVERTED", index++);
    eventCallerList[57] = new EventCaller(stateHandler, initStates, "UiState_STATE_REVERTED",
        $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "UiState_STATE_REVERTED",
        $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);

    // UiStateMenu owns slots 58 to 70, the last thirteen, and getObserverOffset returns 58 for it.
    idMap.put("UiStateMenu_ACCEPT_AND_LEAVE", index++);
    eventCallerList[58] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE",
        $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);
    eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates,
        "UiStateMenu_ACCEPT_AND_LEAVE",
        $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_CANCEL_AND_LEAVE", index++);
    eventCallerList[59] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE",
        $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);
    eventCallerMainThreadList[59] = new EventCallerOnMain(stateHandler, initStates,
        "UiStateMenu_CANCEL_AND_LEAVE",
        $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);

    // Slot 60. Adding an event to this class means inserting it into this block and shifting every
    // later literal, or appending it after slot 70 and growing the array sizes.
    idMap.put("UiStateMenu_TOOL_STACK_CHANGED", index++);
    eventCallerList[60] = new EventCaller(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED",
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);
    eventCallerMainThreadList[60] = new EventCallerOnMain(stateHandler, initStates,
        "UiStateMenu_TOOL_STACK_CHANGED",
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_ENTER_GROUND", index++);
    eventCallerList[61] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_GROUND",
        $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);
    eventCallerMainThreadList[61] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_GROUND",
        $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_ENTER_TOOL", index++);
    eventCallerList[62] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_TOOL",
        $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);
    eventCallerMainThreadList[62] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_TOOL",
        $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_LEAVE_TOOL", index++);
    eventCallerList[63] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL",
        $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);
    eventCallerMainThreadList[63] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL",
        $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_LEAVE_AND_REVERT_TOOL", index++);
    eventCallerList[64] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL",
        $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);
    eventCallerMainThreadList[64] = new EventCallerOnMain(stateHandler, initStates,
        "UiStateMenu_LEAVE_AND_REVERT_TOOL",
        $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);

    // Slot 65; the click events occupy 65 to 68, just before REFRESH_PANEL and STATE_REVERTED.
    idMap.put("UiStateMenu_ACCEPT_CLICKED", index++);
    eventCallerList[65] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED",
        $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);
    eventCallerMainThreadList[65] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED",
        $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_CANCEL_CLICKED", index++);
    eventCallerList[66] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED",
        $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);
    eventCallerMainThreadList[66] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED",
        $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_CLOSE_CLICKED", index++);
    eventCallerList[67] = new EventCaller(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED",
        $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);
    eventCallerMainThreadList[67] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED",
        $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_SAVE_CLICKED", index++);
    eventCallerList[68] = new EventCaller(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED",
        $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);
    eventCallerMainThreadList[68] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED",
        $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);

    idMap.put("UiStateMenu_REFRESH_PANEL", index++);
    eventCallerList[69] = new EventCaller(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL",
        $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);
    eventCallerMainThreadList[69] = new EventCallerOnMain(stateHandler, initStates,
        "UiStateMenu_REFRESH_PANEL",
        $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);

    // Slot 70 is the last. After this put, index is 71, equal to the array length, so slots 0
    // through 70 are each filled exactly once.
    idMap.put("UiStateMenu_STATE_REVERTED", index++);
    eventCallerList[70] = new EventCaller(stateHandler, initStates, "UiStateMenu_STATE_REVERTED",
        $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);
    eventCallerMainThreadList[70] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_STATE_REVERTED",
        $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);

  }

  /**
   * Returns the live field, not a copy, so a caller's edits change this handler's key-to-slot
   * lookup.
   */
  @Override
  public HashMap<String, Integer> getIdMap() {
    return idMap;
  }

  /**
   * Attaches obj to the single accessor shared by objects whose class, or nearest mapped
   * superclass, has an entry in $EventAccessorMap.classAccessorsMap. On first use of an accessor
   * class, it creates the accessor, caches it and adds it to each matching slot. Later
   * registrations reuse that accessor and only hand over obj. An object with no mapped class
   * anywhere in its hierarchy is ignored without any error.
   */
  @Override
  public void register(Object obj) {

    Class<?> clazz = obj.getClass();
    // The cache is filled under accessor-class keys at the put below. This lock-free check
    // therefore hits only when obj's own class is such a key; on a miss, the locked path resolves
    // the accessor class and checks the cache again.
    EventSetInterface esi = eventAccessors.get(clazz);
    if (esi == null) {
      // Records whether this call created the accessor, so addToCallerLists runs once per accessor
      // and not on cache hits.
      boolean created = false;
      // Held from the lookup through the cache put, so two threads registering objects of the same
      // kind do not both create an accessor for it.
      eventAccessorLock.lock();

      // The walk starts at obj's own class.
      Class currentClass = obj.getClass();
      Class accessorClass = $EventAccessorMap.classAccessorsMap.get(currentClass);

      // Walk up the class hierarchy until a generated accessor is found.
      while (accessorClass == null) {
        // Moves up one level. Example: with B extends A and only A mapped, get(B) misses, this
        // step sets currentClass to A, get(A) hits, and the loop ends.
        currentClass = currentClass.getSuperclass();
        accessorClass = $EventAccessorMap.classAccessorsMap.get(currentClass);

        // The test comes after the lookup, so Object itself is looked up once before the walk
        // stops. currentClass becomes null only when obj's own class is Object.
        if (currentClass == null || currentClass == Object.class) {
          break;
        }
      }

      // No accessor was found in the hierarchy. The lock is released here because nothing later on
      // this early-return path would release it, and obj stays unregistered.
      if (accessorClass == null) {
        eventAccessorLock.unlock();
        return;
      }

      // Second cache check, now under the lock and keyed by accessor class, so several object
      // classes that map to one accessor class share one instance.
      esi = eventAccessors.get(accessorClass);
      if (esi == null) {
        try {
          // Reflective creation needs an accessible no-argument constructor on the accessor class.
          // The two checked exceptions are printed and not rethrown.
          esi = (EventSetInterface) accessorClass.newInstance();
        } catch (InstantiationException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }

        // The new accessor is wired into every event it implements after the unlock. A later
        // registration may find it in the cache before then, so its handler is set here first.
        esi.setHandler(stateHandler, initStates);

        // The accessor is cached before the unlock, so a concurrent register for the same accessor
        // class finds it at the second check instead of creating another.
        eventAccessors.put(accessorClass, esi);
        created = true;
      }
      // Unlocked before the wiring step, which takes each caller's own writeLock, so
      // eventAccessorLock is never held while those locks are acquired.
      eventAccessorLock.unlock();
      if (created) {
        // Runs only in the thread that created the accessor.
        addToCallerLists(esi);
      }
    }

    // Reached on every path that found or made an accessor. obj goes to the shared accessor, which
    // the caller slots already hold, so no caller list changes here.
    esi.add(obj);
  }

  /**
   * Finds the accessor class by an upward walk over
   * ly.img.android.events.$EventAccessorMap.classAccessorsMap, then calls remove on the cached
   * accessor if there is one. The accessor stays cached and stays in its caller slots, so later
   * registrations of the same kind reuse it. An object with no cached accessor is a no-op.
   */
  @Override
  public void unregister(Object obj) {
    Class currentClass = obj.getClass();
    Class accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(currentClass);


    // The walk runs without eventAccessorLock because it reads only the accessor map, not the
    // cache. It stops at Object after looking Object up, just as in register.
    while (accessorClass == null) {
      currentClass = currentClass.getSuperclass();
      accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(currentClass);

      if (currentClass == null || currentClass == Object.class) {
        break;
      }
    }

    // Only the cache read is locked; remove on the accessor happens after the unlock.
    eventAccessorLock.lock();
    // accessorClass can be null here if the walk found nothing. HashMap accepts a null key and
    // nothing is ever stored under one, so the lookup misses and esi stays null.
    EventSetInterface esi = eventAccessors.get(accessorClass);
    eventAccessorLock.unlock();
    if (esi != null) {
      esi.remove(obj);
    }
  }

  /**
   * Does nothing with holder; this handler is wired entirely by its constructor and by register.
   */
  @Override
  public void init(SettingsHolderInterface holder) {

  }

  /**
   * Dispatches one event by slot; stateId must lie between 0 and 70, or the array access throws
   * ArrayIndexOutOfBoundsException. The flag is set before any handler runs, so handlers reading
   * initStates already see this slot as true. Same-thread handlers finish before the main-thread
   * pass is even posted.
   */
  @Override
  public void onStateChangeEvent(int stateId) {

    initStates[stateId] = true;
    EventCaller caller = eventCallerList[stateId];

    EventCaller callerMainThread = eventCallerMainThreadList[stateId];

    // After the StateHandler constructor, every slot in both arrays holds a caller, so these null
    // checks skip nothing there.
    if (caller != null) {
      caller.callAll();
    }

    // For a main-thread caller this only posts work, or does nothing if a post for the slot is
    // still pending. The handlers run later, on the main thread.
    if (callerMainThread != null) {
      callerMainThread.callAll();
    }

  }

  /**
   * Returns the first slot each state class owns in the caller arrays and idMap, or -1 for any
   * other class. Comparison is by identity, so a subclass of a listed state class gets -1.
   * Example: EditorShowState gets 11, the slot of CHANGE_SIZE, and its block ends at
   * STATE_REVERTED on 25, so its events sit at 11 plus 0 to 14.
   */
  @Override
  public int getObserverOffset(Class clazz) {

    if (clazz == AssetConfig.class) {
      return 0;
    }

    // The checks are not in slot order; each class matches at most one branch, so reordering them
    // does not change any result.
    if (clazz == UiState.class) {
      return 56;
    }

    // UiConfigTheme's block is only slots 54 and 55, so its offset plus 1 is its last slot.
    if (clazz == UiConfigTheme.class) {
      return 54;
    }

    if (clazz == EditorShowState.class) {
      return 11;
    }

    // Offset 2 lands on STATE_REVERTED, which comes first in the EditorLoadSettings block.
    if (clazz == EditorLoadSettings.class) {
      return 2;
    }

    if (clazz == EditorSaveSettings.class) {
      return 7;
    }

    // Offset 32 is LayerListSettings' STATE_REVERTED; its other events follow at 33 to 39.
    if (clazz == LayerListSettings.class) {
      return 32;
    }

    if (clazz == ProgressState.class) {
      return 40;
    }

    // Offset 46 is TransformSettings' STATE_REVERTED; ASPECT through CROP_RECT_TRANSLATE follow at
    // 47 to 53.
    if (clazz == TransformSettings.class) {
      return 46;
    }

    if (clazz == HistoryState.class) {
      return 26;
    }

    // 58 is the highest offset; the UiStateMenu block runs from here to 70, the last slot.
    if (clazz == UiStateMenu.class) {
      return 58;
    }

    // -1 is not a valid slot; passing it to onStateChangeEvent would throw
    // ArrayIndexOutOfBoundsException.
    return -1;
  }

  /**
   * Adds a newly created accessor to each slot whose same-thread or main-thread call interface it
   * implements. The two checks per slot are independent, so an accessor can sit in both lists for
   * a slot, in one, or in neither. Each add also calls setHandler with the shared stateHandler and
   * initStates. register calls this once per accessor, right after creating it.
   */
  protected void addToCallerLists(EventSetInterface esi) {
    // Each tested interface and the index beside it must name the same slot as in the constructor.
    // The pairs below follow the constructor's order, from 0 to 70.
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
    // Slots 2 to 6 cover EditorLoadSettings, starting with STATE_REVERTED as in the constructor.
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
    // Slots 7 to 10 cover EditorSaveSettings.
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
    // Slots 11 to 25 cover EditorShowState. An accessor implementing several of these interfaces
    // is added to each of those slots, and each add repeats the setHandler call.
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
    // Slots 26 to 31 cover HistoryState.
    if (esi instanceof $EventCall_HistoryState_UNDO) {
      eventCallerList[26].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_UNDO_MainThread) {
      eventCallerMainThreadList[26].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_REDO) {
      eventCallerList[27].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_REDO_MainThread) {
      eventCallerMainThreadList[27].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
      eventCallerList[28].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
      eventCallerMainThreadList[28].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
      eventCallerList[29].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
      eventCallerMainThreadList[29].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED) {
      eventCallerList[30].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
      eventCallerMainThreadList[30].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_STATE_REVERTED) {
      eventCallerList[31].add(esi);
    }
    if (esi instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
      eventCallerMainThreadList[31].add(esi);
    }
    // Slots 32 to 39 cover LayerListSettings, starting with STATE_REVERTED.
    if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
      eventCallerList[32].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
      eventCallerMainThreadList[32].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER) {
      eventCallerList[33].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
      eventCallerMainThreadList[33].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST) {
      eventCallerList[34].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
      eventCallerMainThreadList[34].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
      eventCallerList[35].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
      eventCallerMainThreadList[35].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
      eventCallerList[36].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
      eventCallerMainThreadList[36].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
      eventCallerList[37].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
      eventCallerMainThreadList[37].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
      eventCallerList[38].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
      eventCallerMainThreadList[38].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
      eventCallerList[39].add(esi);
    }
    if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
      eventCallerMainThreadList[39].add(esi);
    }
    // Slots 40 to 45 cover ProgressState.
    if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
      eventCallerList[40].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
      eventCallerMainThreadList[40].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
      eventCallerList[41].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
      eventCallerMainThreadList[41].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_EXPORT_START) {
      eventCallerList[42].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
      eventCallerMainThreadList[42].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH) {
      eventCallerList[43].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
      eventCallerMainThreadList[43].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
      eventCallerList[44].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
      eventCallerMainThreadList[44].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_STATE_REVERTED) {
      eventCallerList[45].add(esi);
    }
    if (esi instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
      eventCallerMainThreadList[45].add(esi);
    }
    // Slots 46 to 53 cover TransformSettings, starting with STATE_REVERTED.
    if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED) {
      eventCallerList[46].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
      eventCallerMainThreadList[46].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_ASPECT) {
      eventCallerList[47].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
      eventCallerMainThreadList[47].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_CROP_RECT) {
      eventCallerList[48].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
      eventCallerMainThreadList[48].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_ROTATION) {
      eventCallerList[49].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
      eventCallerMainThreadList[49].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_ORIENTATION) {
      eventCallerList[50].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
      eventCallerMainThreadList[50].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
      eventCallerList[51].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
      eventCallerMainThreadList[51].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
      eventCallerList[52].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
      eventCallerMainThreadList[52].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
      eventCallerList[53].add(esi);
    }
    if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
      eventCallerMainThreadList[53].add(esi);
    }
    // Slots 54 and 55 cover UiConfigTheme, and 56 and 57 cover UiState.
    if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) {
      eventCallerList[54].add(esi);
    }
    if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) {
      eventCallerMainThreadList[54].add(esi);
    }
    if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED) {
      eventCallerList[55].add(esi);
    }
    if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) {
      eventCallerMainThreadList[55].add(esi);
    }
    if (esi instanceof $EventCall_UiState_TOOL_MODE) {
      eventCallerList[56].add(esi);
    }
    if (esi instanceof $EventCall_UiState_TOOL_MODE_MainThread) {
      eventCallerMainThreadList[56].add(esi);
    }
    if (esi instanceof $EventCall_UiState_STATE_REVERTED) {
      eventCallerList[57].add(esi);
    }
    if (esi instanceof $EventCall_UiState_STATE_REVERTED_MainThread) {
      eventCallerMainThreadList[57].add(esi);
    }
    // Slots 58 to 70 cover UiStateMenu.
    if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) {
      eventCallerList[58].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) {
      eventCallerMainThreadList[58].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) {
      eventCallerList[59].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) {
      eventCallerMainThreadList[59].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) {
      eventCallerList[60].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) {
      eventCallerMainThreadList[60].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND) {
      eventCallerList[61].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) {
      eventCallerMainThreadList[61].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL) {
      eventCallerList[62].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) {
      eventCallerMainThreadList[62].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL) {
      eventCallerList[63].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) {
      eventCallerMainThreadList[63].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) {
      eventCallerList[64].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) {
      eventCallerMainThreadList[64].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) {
      eventCallerList[65].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) {
      eventCallerMainThreadList[65].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) {
      eventCallerList[66].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) {
      eventCallerMainThreadList[66].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) {
      eventCallerList[67].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) {
      eventCallerMainThreadList[67].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED) {
      eventCallerList[68].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) {
      eventCallerMainThreadList[68].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL) {
      eventCallerList[69].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) {
      eventCallerMainThreadList[69].add(esi);
    }
    if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED) {
      eventCallerList[70].add(esi);
    }
    // This is the last pair. An accessor implementing none of these interfaces passes every test,
    // stays cached by register, and joins no slot.
    if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) {
      eventCallerMainThreadList[70].add(esi);
    }
  }

  /**
   * Holds the accessors for one slot and calls that slot's EventCall on each of them, in the
   * current thread. Accessors arrive through addToCallerLists, and nothing here removes them.
   * writeLock serializes add against callAll, so a pass runs over a set that does not change while
   * it runs.
   */
  protected static class EventCaller {
    protected StateHandler stateHandler;
    /**
     * Decides what invoking this event means for one accessor; it is fixed per slot at
     * construction.
     */
    protected EventCall eventCall;
    /**
     * The event key given at construction, the same string used in idMap.
     */
    protected String workerName;
    /**
     * The handler-wide flag array shared with PESDKEvents, not a copy. add passes it on to each
     * accessor.
     */
    protected boolean[] initStates;

    /**
     * The accessors to call for this slot. It is protected so the main-thread subclass's runnable
     * iterates this same set.
     */
    protected CallSet<EventSetInterface> objects;
    /**
     * Final, so the lock add waits on is the same one that callAll and the main-thread runnable
     * hold.
     */
    protected final Lock writeLock = new ReentrantLock();

    public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
      this.stateHandler = stateHandler;
      this.eventCall = eventCall;
      this.workerName = workerName;
      this.initStates = initStates;

      // Created once per caller and never replaced here, so every pass iterates the set that add
      // writes to.
      objects = new CallSet<EventSetInterface>() {
      };
    }

    /**
     * setHandler runs before the lock is taken, so the accessor is bound to the handler and flags
     * before any pass can reach it. register has already called setHandler with these same two
     * arguments, so this repeats that binding.
     */
    public void add(EventSetInterface esi) {
      esi.setHandler(stateHandler, initStates);
      writeLock.lock();
      // register's created flag keeps an accessor from reaching here twice for one slot.
      objects.add(esi);
      writeLock.unlock();
    }

    /**
     * Runs the slot's handlers inline on the calling thread while holding writeLock, so a
     * concurrent add waits until the loop ends. ReentrantLock lets a handler on this same thread
     * take the lock again without blocking.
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
   * Uses the same slot and accessor set as EventCaller, but callAll posts one pass to the main
   * thread through ThreadUtils. Repeated requests are folded into that pass while it is still
   * pending.
   */
  protected static final class EventCallerOnMain extends EventCaller {
    public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
      super(stateHandler, initStates, workerName, eventCall);
    }

    /**
     * True from the moment a pass is posted until that pass starts. It is volatile, so the main
     * thread's reset is seen by threads entering callAll.
     */
    protected volatile boolean waitForCalled = false;
    /**
     * One runnable per caller, reused for every post, so at most one pass per slot is pending at a
     * time.
     */
    ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
      @Override
      public void run() {
        // Cleared before the loop rather than after, so a callAll arriving while handlers run
        // posts another pass instead of being folded into this one and lost.
        waitForCalled = false;
        // Takes the same lock as EventCaller.add, so accessors added from other threads wait until
        // this pass finishes.
        writeLock.lock();
        for (EventSetInterface esi : objects) {
          eventCall.call(esi);
        }
        writeLock.unlock();
      }
    };

    /**
     * synchronized makes the test-and-set of waitForCalled atomic between calling threads; without
     * it, two threads could both see false and post twice. Example: three changes to this slot
     * before the main thread runs give one post and one pass over the accessors, not three.
     */
    @Override
    public synchronized void callAll() {

      // A pass is already queued and has not started yet, because the runnable clears the flag
      // first. That pass will therefore run after this change and cover it.
      if (waitForCalled) {
        return;
      }
      waitForCalled = true;
      // The runnable, not the calling thread, makes the accessor calls; callAll returns right
      // after posting.
      ThreadUtils.runOnMainThread(mainThreadRunnable);

    }
  }
}
