/*
 * Routes state-change events, identified by integer ids 0 to 77, from a StateHandler to observer
 * objects. Each observer is served through an accessor class, found in a generated map by walking
 * up the observer's class chain. One accessor instance per accessor class is created and cached,
 * then given the handler and the shared initStates array. It is also added to every per-id caller
 * whose call interface it implements. When onStateChangeEvent receives an id, it sets that id's
 * flag in initStates, runs the plain caller on the raising thread and asks the main-thread caller
 * to post one run. The event ids, their idMap names and the block offsets in getObserverOffset
 * must stay consistent.
 */
package ly.img.android.pesdk.ui.focus;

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
import ly.img.android.events.$EventCall_FocusSettings_GRADIENT_RADIUS;
import ly.img.android.events.$EventCall_FocusSettings_GRADIENT_RADIUS_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_INTENSITY;
import ly.img.android.events.$EventCall_FocusSettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_MODE;
import ly.img.android.events.$EventCall_FocusSettings_MODE_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_POSITION;
import ly.img.android.events.$EventCall_FocusSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_FocusSettings_STATE_REVERTED_MainThread;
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
import ly.img.android.events.$EventCall_UiConfigFocus_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigFocus_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigFocus_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigFocus_STATE_REVERTED_MainThread;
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
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.focus.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.model.state.UiConfigFocus;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Holds all events known by the StateHandler and dispatches them
 * to the registered observers.
 */

public class PESDKEvents implements EventHandlerInterface {

    /**
     * Maps each event name, written as state class name, underscore and event name, to its integer
     * id. The constructor that takes a StateHandler fills it with 78 entries, 0 to 77, and each id
     * is the index into initStates and both caller arrays. getIdMap hands out this same map, so a
     * write through it changes what every later reader sees.
     */
    public HashMap<String, Integer> idMap = new HashMap<String, Integer>();

    @Keep
    public PESDKEvents() {

    }

  /**
   * Cache from accessor class to the single accessor instance made for it; every observer whose
   * class resolves to that accessor class is added to this one instance. register writes it, and
   * both register and unregister read it while holding eventAccessorLock. Entries are never
   * removed here, so an accessor lives as long as this object.
   */
  private HashMap<Class<?>,EventSetInterface> eventAccessors = new HashMap<Class<?>,EventSetInterface>();
  /**
   * One flag per event id, set to true the first time onStateChangeEvent receives that id and
   * never cleared here. The one array is passed to every EventCaller, every EventCallerOnMain and,
   * through setHandler, every accessor, so all of them read and see the same flags.
   */
  private boolean[] initStates;
  /**
   * The handler given to the constructor; register passes it to each accessor it creates through
   * setHandler, and each EventCaller keeps its own reference to pass on again in add.
   */
  private StateHandler stateHandler;
  /**
   * Slot i holds the caller that runs the accessors subscribed to id i synchronously, on whatever
   * thread calls onStateChangeEvent.
   */
  private EventCaller[] eventCallerList;
  /**
   * Slot i holds an EventCallerOnMain for id i, typed as the base class so onStateChangeEvent
   * calls callAll on both lists the same way; the override decides that the work is deferred to
   * the main thread.
   */
  private EventCaller[] eventCallerMainThreadList;
  /**
   * register holds this lock while it resolves, creates and caches an accessor, not while it adds
   * it to the caller lists. unregister holds it only for the cache read.
   */
  protected Lock eventAccessorLock = new ReentrantLock();

/**
 * Creates the event callers for all known events.
 * @param handler   the StateHandler who owns this callbacks
 */
    @Keep
    public PESDKEvents(final StateHandler handler) {
        // Stored for register, which hands it to each accessor it creates; the same handler is
        // also passed to every caller built below.
        this.stateHandler = handler;

        // The length 78 covers ids 0 to 77 and is written three times here. Adding an event means
        // raising all three lengths, giving the new id a slot in the blocks below and in
        // addToCallerLists, and, for a new state class, an entry in getObserverOffset. An id at or
        // past the length makes onStateChangeEvent throw ArrayIndexOutOfBoundsException at the
        // initStates write, before anything is dispatched.
        initStates = new boolean[78];
        eventCallerList = new PESDKEvents.EventCaller[78];
        eventCallerMainThreadList = new PESDKEvents.EventCaller[78];

// Each id gets three entries in a fixed pattern: its name in idMap, a plain EventCaller and an
// EventCallerOnMain. Both callers are built from the same name and the shared initStates array,
// each with the CALL_INTERFACE of the matching generated call class. AssetConfig owns ids 0 and 1,
// the block getObserverOffset starts at 0.
idMap.put("AssetConfig_CONFIG_DIRTY", 0);
// The plain caller for id 0, whose accessors run on the thread that raises the event.
eventCallerList[0] = new PESDKEvents.EventCaller(handler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
// Every slot of both arrays is filled in this constructor, so for ids 0 to 77 neither null check
// in onStateChangeEvent ever skips a caller.
eventCallerMainThreadList[0] = new PESDKEvents.EventCallerOnMain(handler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
idMap.put("AssetConfig_STATE_REVERTED", 1);
eventCallerList[1] = new PESDKEvents.EventCaller(handler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[1] = new PESDKEvents.EventCallerOnMain(handler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
// EditorLoadSettings owns ids 2 to 6, and getObserverOffset returns 2, the first of this block,
// for that class.
idMap.put("EditorLoadSettings_STATE_REVERTED", 2);
eventCallerList[2] = new PESDKEvents.EventCaller(handler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[2] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
idMap.put("EditorLoadSettings_SOURCE_IMAGE", 3);
eventCallerList[3] = new PESDKEvents.EventCaller(handler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
eventCallerMainThreadList[3] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 4);
eventCallerList[4] = new PESDKEvents.EventCaller(handler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
eventCallerMainThreadList[4] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 5);
eventCallerList[5] = new PESDKEvents.EventCaller(handler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
eventCallerMainThreadList[5] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 6);
eventCallerList[6] = new PESDKEvents.EventCaller(handler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
eventCallerMainThreadList[6] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
// EditorSaveSettings owns ids 7 to 10, starting at the 7 that getObserverOffset returns for it;
// its STATE_REVERTED entry comes last here.
idMap.put("EditorSaveSettings_OUTPUT_PATH", 7);
eventCallerList[7] = new PESDKEvents.EventCaller(handler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
eventCallerMainThreadList[7] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
idMap.put("EditorSaveSettings_JPEG_QUALITY", 8);
eventCallerList[8] = new PESDKEvents.EventCaller(handler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
eventCallerMainThreadList[8] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
idMap.put("EditorSaveSettings_CHANGE_SIZE", 9);
eventCallerList[9] = new PESDKEvents.EventCaller(handler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
eventCallerMainThreadList[9] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
idMap.put("EditorSaveSettings_STATE_REVERTED", 10);
eventCallerList[10] = new PESDKEvents.EventCaller(handler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[10] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
// EditorShowState owns the largest block, ids 11 to 25, fifteen events in all; getObserverOffset
// returns 11 for it.
idMap.put("EditorShowState_CHANGE_SIZE", 11);
eventCallerList[11] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
eventCallerMainThreadList[11] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_IMAGE_RECT", 12);
eventCallerList[12] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
eventCallerMainThreadList[12] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_EDIT_MODE", 13);
eventCallerList[13] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
eventCallerMainThreadList[13] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_IS_READY", 14);
eventCallerList[14] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
eventCallerMainThreadList[14] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_CANVAS_MODE", 15);
eventCallerList[15] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
eventCallerMainThreadList[15] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_STAGE_OVERLAP", 16);
eventCallerList[16] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
eventCallerMainThreadList[16] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_PREVIEW_IS_READY", 17);
eventCallerList[17] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
eventCallerMainThreadList[17] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_TRANSFORMATION", 18);
eventCallerList[18] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
eventCallerMainThreadList[18] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_UI_OVERLAY_INVALID", 19);
eventCallerList[19] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
eventCallerMainThreadList[19] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 20);
eventCallerList[20] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
eventCallerMainThreadList[20] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_PREVIEW_DIRTY", 21);
eventCallerList[21] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
eventCallerMainThreadList[21] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_PREVIEW_RENDERED", 22);
eventCallerList[22] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
eventCallerMainThreadList[22] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_LAYER_TOUCH_START", 23);
eventCallerList[23] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
eventCallerMainThreadList[23] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_LAYER_TOUCH_END", 24);
eventCallerList[24] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
eventCallerMainThreadList[24] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
idMap.put("EditorShowState_STATE_REVERTED", 25);
eventCallerList[25] = new PESDKEvents.EventCaller(handler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[25] = new PESDKEvents.EventCallerOnMain(handler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
// FocusSettings owns ids 26 to 30. For example FocusSettings_POSITION is 26 plus 2, so an id of 28
// reaching onStateChangeEvent marks initStates[28] and runs slot 28 of both caller lists.
idMap.put("FocusSettings_STATE_REVERTED", 26);
eventCallerList[26] = new PESDKEvents.EventCaller(handler, initStates, "FocusSettings_STATE_REVERTED", $EventCall_FocusSettings_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[26] = new PESDKEvents.EventCallerOnMain(handler, initStates, "FocusSettings_STATE_REVERTED", $EventCall_FocusSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
idMap.put("FocusSettings_MODE", 27);
eventCallerList[27] = new PESDKEvents.EventCaller(handler, initStates, "FocusSettings_MODE", $EventCall_FocusSettings_MODE.CALL_INTERFACE);
eventCallerMainThreadList[27] = new PESDKEvents.EventCallerOnMain(handler, initStates, "FocusSettings_MODE", $EventCall_FocusSettings_MODE_MainThread.CALL_INTERFACE);
idMap.put("FocusSettings_POSITION", 28);
eventCallerList[28] = new PESDKEvents.EventCaller(handler, initStates, "FocusSettings_POSITION", $EventCall_FocusSettings_POSITION.CALL_INTERFACE);
eventCallerMainThreadList[28] = new PESDKEvents.EventCallerOnMain(handler, initStates, "FocusSettings_POSITION", $EventCall_FocusSettings_POSITION_MainThread.CALL_INTERFACE);
idMap.put("FocusSettings_GRADIENT_RADIUS", 29);
eventCallerList[29] = new PESDKEvents.EventCaller(handler, initStates, "FocusSettings_GRADIENT_RADIUS", $EventCall_FocusSettings_GRADIENT_RADIUS.CALL_INTERFACE);
eventCallerMainThreadList[29] = new PESDKEvents.EventCallerOnMain(handler, initStates, "FocusSettings_GRADIENT_RADIUS", $EventCall_FocusSettings_GRADIENT_RADIUS_MainThread.CALL_INTERFACE);
idMap.put("FocusSettings_INTENSITY", 30);
eventCallerList[30] = new PESDKEvents.EventCaller(handler, initStates, "FocusSettings_INTENSITY", $EventCall_FocusSettings_INTENSITY.CALL_INTERFACE);
eventCallerMainThreadList[30] = new PESDKEvents.EventCallerOnMain(handler, initStates, "FocusSettings_INTENSITY", $EventCall_FocusSettings_INTENSITY_MainThread.CALL_INTERFACE);
// HistoryState owns ids 31 to 36, with its STATE_REVERTED entry last in the block rather than
// first. The place of an event inside a block is set by this list, not by its name.
idMap.put("HistoryState_UNDO", 31);
eventCallerList[31] = new PESDKEvents.EventCaller(handler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
eventCallerMainThreadList[31] = new PESDKEvents.EventCallerOnMain(handler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_REDO", 32);
eventCallerList[32] = new PESDKEvents.EventCaller(handler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
eventCallerMainThreadList[32] = new PESDKEvents.EventCallerOnMain(handler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 33);
eventCallerList[33] = new PESDKEvents.EventCaller(handler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
eventCallerMainThreadList[33] = new PESDKEvents.EventCallerOnMain(handler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_CURRENT_STATE_UPDATED", 34);
eventCallerList[34] = new PESDKEvents.EventCaller(handler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
eventCallerMainThreadList[34] = new PESDKEvents.EventCallerOnMain(handler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_HISTORY_CREATED", 35);
eventCallerList[35] = new PESDKEvents.EventCaller(handler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
eventCallerMainThreadList[35] = new PESDKEvents.EventCallerOnMain(handler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
idMap.put("HistoryState_STATE_REVERTED", 36);
eventCallerList[36] = new PESDKEvents.EventCaller(handler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[36] = new PESDKEvents.EventCallerOnMain(handler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
// LayerListSettings owns ids 37 to 44, starting at the 37 that getObserverOffset returns.
idMap.put("LayerListSettings_STATE_REVERTED", 37);
eventCallerList[37] = new PESDKEvents.EventCaller(handler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[37] = new PESDKEvents.EventCallerOnMain(handler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_ADD_LAYER", 38);
eventCallerList[38] = new PESDKEvents.EventCaller(handler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
eventCallerMainThreadList[38] = new PESDKEvents.EventCallerOnMain(handler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_LAYER_LIST", 39);
eventCallerList[39] = new PESDKEvents.EventCaller(handler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
eventCallerMainThreadList[39] = new PESDKEvents.EventCallerOnMain(handler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_REMOVE_LAYER", 40);
eventCallerList[40] = new PESDKEvents.EventCaller(handler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
eventCallerMainThreadList[40] = new PESDKEvents.EventCallerOnMain(handler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_SELECTED_LAYER", 41);
eventCallerList[41] = new PESDKEvents.EventCaller(handler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
eventCallerMainThreadList[41] = new PESDKEvents.EventCallerOnMain(handler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_BACKGROUND_COLOR", 42);
eventCallerList[42] = new PESDKEvents.EventCaller(handler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
eventCallerMainThreadList[42] = new PESDKEvents.EventCallerOnMain(handler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_BRING_TO_FRONT", 43);
eventCallerList[43] = new PESDKEvents.EventCaller(handler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
eventCallerMainThreadList[43] = new PESDKEvents.EventCallerOnMain(handler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
idMap.put("LayerListSettings_PREVIEW_DIRTY", 44);
eventCallerList[44] = new PESDKEvents.EventCaller(handler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
eventCallerMainThreadList[44] = new PESDKEvents.EventCallerOnMain(handler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
// ProgressState owns ids 45 to 50, the block getObserverOffset starts at 45.
idMap.put("ProgressState_PREVIEW_BUSY", 45);
eventCallerList[45] = new PESDKEvents.EventCaller(handler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
eventCallerMainThreadList[45] = new PESDKEvents.EventCallerOnMain(handler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_PREVIEW_IDLE", 46);
eventCallerList[46] = new PESDKEvents.EventCaller(handler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
eventCallerMainThreadList[46] = new PESDKEvents.EventCallerOnMain(handler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_EXPORT_START", 47);
eventCallerList[47] = new PESDKEvents.EventCaller(handler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
eventCallerMainThreadList[47] = new PESDKEvents.EventCallerOnMain(handler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_EXPORT_FINISH", 48);
eventCallerList[48] = new PESDKEvents.EventCaller(handler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
eventCallerMainThreadList[48] = new PESDKEvents.EventCallerOnMain(handler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_EXPORT_PROGRESS", 49);
eventCallerList[49] = new PESDKEvents.EventCaller(handler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
eventCallerMainThreadList[49] = new PESDKEvents.EventCallerOnMain(handler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
idMap.put("ProgressState_STATE_REVERTED", 50);
eventCallerList[50] = new PESDKEvents.EventCaller(handler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[50] = new PESDKEvents.EventCallerOnMain(handler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
// TransformSettings owns ids 51 to 58; getObserverOffset returns 51 for it.
idMap.put("TransformSettings_STATE_REVERTED", 51);
eventCallerList[51] = new PESDKEvents.EventCaller(handler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[51] = new PESDKEvents.EventCallerOnMain(handler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_ASPECT", 52);
eventCallerList[52] = new PESDKEvents.EventCaller(handler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
eventCallerMainThreadList[52] = new PESDKEvents.EventCallerOnMain(handler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_CROP_RECT", 53);
eventCallerList[53] = new PESDKEvents.EventCaller(handler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
eventCallerMainThreadList[53] = new PESDKEvents.EventCallerOnMain(handler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_ROTATION", 54);
eventCallerList[54] = new PESDKEvents.EventCaller(handler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
eventCallerMainThreadList[54] = new PESDKEvents.EventCallerOnMain(handler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_ORIENTATION", 55);
eventCallerList[55] = new PESDKEvents.EventCaller(handler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
eventCallerMainThreadList[55] = new PESDKEvents.EventCallerOnMain(handler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_ORIENTATION_OFFSET", 56);
eventCallerList[56] = new PESDKEvents.EventCaller(handler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
eventCallerMainThreadList[56] = new PESDKEvents.EventCallerOnMain(handler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_HORIZONTAL_FLIP", 57);
eventCallerList[57] = new PESDKEvents.EventCaller(handler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
eventCallerMainThreadList[57] = new PESDKEvents.EventCallerOnMain(handler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 58);
eventCallerList[58] = new PESDKEvents.EventCaller(handler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
eventCallerMainThreadList[58] = new PESDKEvents.EventCallerOnMain(handler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
// UiConfigFocus owns ids 59 and 60, and UiConfigTheme the next pair, 61 and 62.
idMap.put("UiConfigFocus_CONFIG_DIRTY", 59);
eventCallerList[59] = new PESDKEvents.EventCaller(handler, initStates, "UiConfigFocus_CONFIG_DIRTY", $EventCall_UiConfigFocus_CONFIG_DIRTY.CALL_INTERFACE);
eventCallerMainThreadList[59] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiConfigFocus_CONFIG_DIRTY", $EventCall_UiConfigFocus_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
idMap.put("UiConfigFocus_STATE_REVERTED", 60);
eventCallerList[60] = new PESDKEvents.EventCaller(handler, initStates, "UiConfigFocus_STATE_REVERTED", $EventCall_UiConfigFocus_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[60] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiConfigFocus_STATE_REVERTED", $EventCall_UiConfigFocus_STATE_REVERTED_MainThread.CALL_INTERFACE);
idMap.put("UiConfigTheme_CONFIG_DIRTY", 61);
eventCallerList[61] = new PESDKEvents.EventCaller(handler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);
eventCallerMainThreadList[61] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
idMap.put("UiConfigTheme_STATE_REVERTED", 62);
eventCallerList[62] = new PESDKEvents.EventCaller(handler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[62] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);
// UiState owns ids 63 and 64, starting at the 63 that getObserverOffset returns.
idMap.put("UiState_TOOL_MODE", 63);
eventCallerList[63] = new PESDKEvents.EventCaller(handler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);
eventCallerMainThreadList[63] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);
idMap.put("UiState_STATE_REVERTED", 64);
eventCallerList[64] = new PESDKEvents.EventCaller(handler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[64] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);
// UiStateMenu owns the final block, ids 65 to 77, so 77 is the last valid index of the 78-slot
// arrays.
idMap.put("UiStateMenu_ACCEPT_AND_LEAVE", 65);
eventCallerList[65] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);
eventCallerMainThreadList[65] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_CANCEL_AND_LEAVE", 66);
eventCallerList[66] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);
eventCallerMainThreadList[66] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_TOOL_STACK_CHANGED", 67);
eventCallerList[67] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);
eventCallerMainThreadList[67] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_ENTER_GROUND", 68);
eventCallerList[68] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);
eventCallerMainThreadList[68] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_ENTER_TOOL", 69);
eventCallerList[69] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);
eventCallerMainThreadList[69] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_LEAVE_TOOL", 70);
eventCallerList[70] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);
eventCallerMainThreadList[70] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_LEAVE_AND_REVERT_TOOL", 71);
eventCallerList[71] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);
eventCallerMainThreadList[71] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_ACCEPT_CLICKED", 72);
eventCallerList[72] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);
eventCallerMainThreadList[72] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_CANCEL_CLICKED", 73);
eventCallerList[73] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);
eventCallerMainThreadList[73] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_CLOSE_CLICKED", 74);
eventCallerList[74] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);
eventCallerMainThreadList[74] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_SAVE_CLICKED", 75);
eventCallerList[75] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);
eventCallerMainThreadList[75] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_REFRESH_PANEL", 76);
eventCallerList[76] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);
eventCallerMainThreadList[76] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);
idMap.put("UiStateMenu_STATE_REVERTED", 77);
eventCallerList[77] = new PESDKEvents.EventCaller(handler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);
eventCallerMainThreadList[77] = new PESDKEvents.EventCallerOnMain(handler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
    }

  @Override
    public HashMap<String,Integer> getIdMap(){
        // Returns the field itself, not a copy, so callers share this object's live map.
        return this.idMap;
    }

    /**
 * Register the actual object to receive events.<br>
 * The event accessor of the object's class (or of its nearest superclass
 * that has one) is looked up in the generated accessor map.
 *
 * @param observer   the actual object
 */
    @Override
    public void register(Object observer) {
        // The cache is read here with the observer's own class as key, while entries are stored
        // below under the accessor class. When this read finds an instance, resolution is skipped
        // and the observer goes straight into it.
        EventSetInterface eventSetInterface = eventAccessors.get(observer.getClass());
        // On a miss, the accessor class is resolved from the generated map, and the cache is read
        // again under that class before an instance is created.
        if (eventSetInterface == null) {
            Class<?> actualClass = observer.getClass();
            // Set only when this call builds the accessor. The accessor is then added to the
            // caller lists once, by the registration that created it, and later observers of the
            // same accessor class only join the existing instance.
            boolean created = false;

            // The lock covers resolving, creating and caching the accessor, not adding it to the
            // caller lists. It is released on both exit paths below.
            eventAccessorLock.lock();
            // Exact match first: an entry for the observer's own class wins over any entry for its
            // superclasses.
            Class<?> accessor = $EventAccessorMap.classAccessorsMap.get(actualClass);
            Class<?> searchClass = actualClass;
            // Walks up the superclass chain until some class has an accessor. For an observer of
            // class C extending B extending Object, where only B has an entry, the first pass sets
            // searchClass to B, finds the accessor and the loop ends without looking at Object.
            while (accessor == null) {
                searchClass = searchClass.getSuperclass();
                accessor = $EventAccessorMap.classAccessorsMap.get(searchClass);

                // The test comes after the lookup, so Object.class itself is still looked up
                // before the walk stops. If getSuperclass returns null, that null is looked up
                // once and the loop then ends.
                if (searchClass == null || searchClass == Object.class) {
                    break;
                }
            }
            // No class in the chain has an accessor: the lock is released and the call returns
            // without error. The observer receives no events and nothing is cached.
            if (accessor == null) {
                eventAccessorLock.unlock();
                return;
            }
            // This second read runs under the lock, so two threads registering observers of the
            // same accessor class cannot both create an instance. The later thread finds the
            // cached one and leaves created false.
            eventSetInterface = eventAccessors.get(accessor);
            if (eventSetInterface == null) {
                try {
                    // Builds the accessor reflectively through its no-argument constructor, which
                    // Class.newInstance requires to exist and be accessible.
                    eventSetInterface = (EventSetInterface) accessor.newInstance();

                } catch (InstantiationException e) {
                    // Failures of the reflective construction here and in the next catch are only
                    // printed, not rethrown.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }
                // The accessor gets the handler and the shared initStates array before it is
                // cached, so no other thread can find it in the cache without them.
                eventSetInterface.setHandler(stateHandler, initStates);

                // Keyed by the accessor class, so every observer class that resolves to this
                // accessor class, directly or through a superclass, shares the instance.
                eventAccessors.put(accessor, eventSetInterface);
                created = true;
            }
            // The lock is dropped before addToCallerLists because each EventCaller.add waits for
            // that caller's writeLock, which callAll holds for a whole dispatch. Holding
            // eventAccessorLock through that wait would stall every other registration that
            // resolves an accessor, and every unregister, until the dispatch ended.
            eventAccessorLock.unlock();
            if (created) {
                // Only the creating call adds the accessor to the per-id lists. Until that
                // finishes, events for those ids do not reach this accessor, even though it is
                // already cached and other threads may add observers to it.
                addToCallerLists(eventSetInterface);
            }

        }

        // Reached on both the cache-hit path and the creation path. What a repeated add of the
        // same observer does is decided by the accessor's add.
        eventSetInterface.add(observer);
    }

/**
 * Unregister the observer from the stateHandler
 *
 * @param observer the observer self
 */
    @Override
    public void unregister(Object observer) {
        Class<?> actualClass = observer.getClass();
        // Resolves the accessor class the same way as register, exact class first and then up the
        // superclass chain, reading the map named here by its full package.
        Class<?> accessor = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(actualClass);
        Class<?> searchClass = actualClass;
        while (accessor == null) {
            searchClass = searchClass.getSuperclass();
            accessor = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(searchClass);

            // As in register, the lookup runs before this test, so Object.class is checked before
            // the walk ends.
            if (searchClass == null || searchClass == Object.class) {
                break;
            }
        }
        // The walk above runs without the lock; only the cache read is inside it.
        eventAccessorLock.lock();
        EventSetInterface eventSetInterface = eventAccessors.get(accessor);
        eventAccessorLock.unlock();

        // Null when no accessor class was found, or when no observer of that accessor class was
        // ever registered; the call then does nothing. After a removal the accessor stays cached
        // and in its caller lists, so later events still call it, with one observer fewer.
        if (eventSetInterface != null) {
            eventSetInterface.remove(observer);
        }

    }

    @Override
    public void onStateChangeEvent(int eventID) {
        // The flag is set before either caller runs, so an accessor called for this id already
        // sees it as true; it stays true for the rest of this object's life.
        initStates[eventID] = true;

        // Both slots are read for the same id, and for ids 0 to 77 the constructor filled both, so
        // both callAll calls run.
        PESDKEvents.EventCaller normal = eventCallerList[eventID];
        PESDKEvents.EventCaller onmainthread = eventCallerMainThreadList[eventID];

        if (normal != null) {
            // Calls every subscribed accessor for this id on the current thread, holding that
            // caller's writeLock throughout, and returns only when all calls are done.
            normal.callAll();
        }

        if (onmainthread != null) {
            // Hands the main-thread dispatch to ThreadUtils.runOnMainThread, or returns at once if
            // a run for this id is already pending.
            onmainthread.callAll();
        }
    }

    /**
     * Returns the first id of the block the constructor gave to a state class, so that class's
     * events sit at offset plus 0, offset plus 1 and so on. Each test compares by class identity
     * and every class appears once, so the order of the tests does not change the result.
     */
    @Override
    public int getObserverOffset(Class stateObject) {

        // AssetConfig: block of ids 0 and 1.
        if (stateObject == AssetConfig.class) {
            return 0;
        }

        // UiConfigTheme: block of ids 61 and 62.
        if (stateObject == UiConfigTheme.class) {
            return 61;
        }

        // EditorLoadSettings: ids 2 to 6.
        if (stateObject == EditorLoadSettings.class) {
            return 2;
        }

        // TransformSettings: ids 51 to 58.
        if (stateObject == TransformSettings.class) {
            return 51;
        }

        // UiState: ids 63 and 64.
        if (stateObject == UiState.class) {
            return 63;
        }

        // EditorShowState: ids 11 to 25.
        if (stateObject == EditorShowState.class) {
            return 11;
        }

        // FocusSettings: ids 26 to 30, in the order STATE_REVERTED, MODE, POSITION,
        // GRADIENT_RADIUS, INTENSITY given by the constructor.
        if (stateObject == FocusSettings.class) {
            return 26;
        }

        // EditorSaveSettings: ids 7 to 10.
        if (stateObject == EditorSaveSettings.class) {
            return 7;
        }

        // LayerListSettings: ids 37 to 44.
        if (stateObject == LayerListSettings.class) {
            return 37;
        }

        // ProgressState: ids 45 to 50.
        if (stateObject == ProgressState.class) {
            return 45;
        }

        // HistoryState: ids 31 to 36.
        if (stateObject == HistoryState.class) {
            return 31;
        }

        // UiStateMenu: ids 65 to 77.
        if (stateObject == UiStateMenu.class) {
            return 65;
        }

        // UiConfigFocus: ids 59 and 60.
        if (stateObject == UiConfigFocus.class) {
            return 59;
        }

        // Any other class gets -1, including a subclass of a listed class, because the comparison
        // is by exact class.
        return -1;

    }

    /**
     * Adds one accessor to every per-id caller whose call interface it implements. The tests are
     * independent ifs, so an accessor implementing both the FocusSettings_MODE call and its
     * MainThread variant lands in slot 27 of both lists, and one implementing neither is added to
     * neither. Each add calls setHandler on the accessor again, with the same handler and
     * initStates.
     */
    protected void addToCallerLists(EventSetInterface accessor) {
// Each pair tests the plain call interface for an id, then its MainThread variant. They are
// separate types, so an accessor can take either dispatch, both or neither for the same event.
if (accessor instanceof $EventCall_AssetConfig_CONFIG_DIRTY) {
    // The slot index must equal the id the constructor gave to the same name; otherwise the event
    // would be delivered to a different id's subscribers.
    eventCallerList[0].add(accessor);
}

if (accessor instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
    eventCallerMainThreadList[0].add(accessor);
}

if (accessor instanceof $EventCall_AssetConfig_STATE_REVERTED) {
    eventCallerList[1].add(accessor);
}

if (accessor instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[1].add(accessor);
}

// EditorLoadSettings interfaces go to slots 2 to 6, matching the ids the constructor assigned.
if (accessor instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
    eventCallerList[2].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[2].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
    eventCallerList[3].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
    eventCallerMainThreadList[3].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
    eventCallerList[4].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
    eventCallerMainThreadList[4].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
    eventCallerList[5].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
    eventCallerMainThreadList[5].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
    eventCallerList[6].add(accessor);
}

if (accessor instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
    eventCallerMainThreadList[6].add(accessor);
}

// EditorSaveSettings interfaces go to slots 7 to 10.
if (accessor instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
    eventCallerList[7].add(accessor);
}

if (accessor instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
    eventCallerMainThreadList[7].add(accessor);
}

if (accessor instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
    eventCallerList[8].add(accessor);
}

if (accessor instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
    eventCallerMainThreadList[8].add(accessor);
}

if (accessor instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
    eventCallerList[9].add(accessor);
}

if (accessor instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
    eventCallerMainThreadList[9].add(accessor);
}

if (accessor instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
    eventCallerList[10].add(accessor);
}

if (accessor instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[10].add(accessor);
}

// EditorShowState interfaces go to slots 11 to 25.
if (accessor instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
    eventCallerList[11].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
    eventCallerMainThreadList[11].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_IMAGE_RECT) {
    eventCallerList[12].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
    eventCallerMainThreadList[12].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_EDIT_MODE) {
    eventCallerList[13].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
    eventCallerMainThreadList[13].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_IS_READY) {
    eventCallerList[14].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
    eventCallerMainThreadList[14].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_CANVAS_MODE) {
    eventCallerList[15].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
    eventCallerMainThreadList[15].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
    eventCallerList[16].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
    eventCallerMainThreadList[16].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
    eventCallerList[17].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
    eventCallerMainThreadList[17].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_TRANSFORMATION) {
    eventCallerList[18].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
    eventCallerMainThreadList[18].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
    eventCallerList[19].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
    eventCallerMainThreadList[19].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
    eventCallerList[20].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
    eventCallerMainThreadList[20].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
    eventCallerList[21].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
    eventCallerMainThreadList[21].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
    eventCallerList[22].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
    eventCallerMainThreadList[22].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
    eventCallerList[23].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
    eventCallerMainThreadList[23].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
    eventCallerList[24].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
    eventCallerMainThreadList[24].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_STATE_REVERTED) {
    eventCallerList[25].add(accessor);
}

if (accessor instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[25].add(accessor);
}

// FocusSettings interfaces go to slots 26 to 30.
if (accessor instanceof $EventCall_FocusSettings_STATE_REVERTED) {
    eventCallerList[26].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[26].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_MODE) {
    eventCallerList[27].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_MODE_MainThread) {
    eventCallerMainThreadList[27].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_POSITION) {
    eventCallerList[28].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_POSITION_MainThread) {
    eventCallerMainThreadList[28].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_GRADIENT_RADIUS) {
    eventCallerList[29].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_GRADIENT_RADIUS_MainThread) {
    eventCallerMainThreadList[29].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_INTENSITY) {
    eventCallerList[30].add(accessor);
}

if (accessor instanceof $EventCall_FocusSettings_INTENSITY_MainThread) {
    eventCallerMainThreadList[30].add(accessor);
}

// HistoryState interfaces go to slots 31 to 36.
if (accessor instanceof $EventCall_HistoryState_UNDO) {
    eventCallerList[31].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_UNDO_MainThread) {
    eventCallerMainThreadList[31].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_REDO) {
    eventCallerList[32].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_REDO_MainThread) {
    eventCallerMainThreadList[32].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
    eventCallerList[33].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
    eventCallerMainThreadList[33].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
    eventCallerList[34].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
    eventCallerMainThreadList[34].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_HISTORY_CREATED) {
    eventCallerList[35].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
    eventCallerMainThreadList[35].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_STATE_REVERTED) {
    eventCallerList[36].add(accessor);
}

if (accessor instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[36].add(accessor);
}

// LayerListSettings interfaces go to slots 37 to 44.
if (accessor instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
    eventCallerList[37].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[37].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_ADD_LAYER) {
    eventCallerList[38].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
    eventCallerMainThreadList[38].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_LAYER_LIST) {
    eventCallerList[39].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
    eventCallerMainThreadList[39].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
    eventCallerList[40].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
    eventCallerMainThreadList[40].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
    eventCallerList[41].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
    eventCallerMainThreadList[41].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
    eventCallerList[42].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
    eventCallerMainThreadList[42].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
    eventCallerList[43].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
    eventCallerMainThreadList[43].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
    eventCallerList[44].add(accessor);
}

if (accessor instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
    eventCallerMainThreadList[44].add(accessor);
}

// ProgressState interfaces go to slots 45 to 50.
if (accessor instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
    eventCallerList[45].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
    eventCallerMainThreadList[45].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
    eventCallerList[46].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
    eventCallerMainThreadList[46].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_EXPORT_START) {
    eventCallerList[47].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
    eventCallerMainThreadList[47].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_EXPORT_FINISH) {
    eventCallerList[48].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
    eventCallerMainThreadList[48].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
    eventCallerList[49].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
    eventCallerMainThreadList[49].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_STATE_REVERTED) {
    eventCallerList[50].add(accessor);
}

if (accessor instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[50].add(accessor);
}

// TransformSettings interfaces go to slots 51 to 58.
if (accessor instanceof $EventCall_TransformSettings_STATE_REVERTED) {
    eventCallerList[51].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[51].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_ASPECT) {
    eventCallerList[52].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
    eventCallerMainThreadList[52].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_CROP_RECT) {
    eventCallerList[53].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
    eventCallerMainThreadList[53].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_ROTATION) {
    eventCallerList[54].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
    eventCallerMainThreadList[54].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_ORIENTATION) {
    eventCallerList[55].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
    eventCallerMainThreadList[55].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
    eventCallerList[56].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
    eventCallerMainThreadList[56].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
    eventCallerList[57].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
    eventCallerMainThreadList[57].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
    eventCallerList[58].add(accessor);
}

if (accessor instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
    eventCallerMainThreadList[58].add(accessor);
}

// UiConfigFocus interfaces go to slots 59 and 60.
if (accessor instanceof $EventCall_UiConfigFocus_CONFIG_DIRTY) {
    eventCallerList[59].add(accessor);
}

if (accessor instanceof $EventCall_UiConfigFocus_CONFIG_DIRTY_MainThread) {
    eventCallerMainThreadList[59].add(accessor);
}

if (accessor instanceof $EventCall_UiConfigFocus_STATE_REVERTED) {
    eventCallerList[60].add(accessor);
}

if (accessor instanceof $EventCall_UiConfigFocus_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[60].add(accessor);
}

// UiConfigTheme interfaces go to slots 61 and 62.
if (accessor instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) {
    eventCallerList[61].add(accessor);
}

if (accessor instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) {
    eventCallerMainThreadList[61].add(accessor);
}

if (accessor instanceof $EventCall_UiConfigTheme_STATE_REVERTED) {
    eventCallerList[62].add(accessor);
}

if (accessor instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[62].add(accessor);
}

// UiState interfaces go to slots 63 and 64.
if (accessor instanceof $EventCall_UiState_TOOL_MODE) {
    eventCallerList[63].add(accessor);
}

if (accessor instanceof $EventCall_UiState_TOOL_MODE_MainThread) {
    eventCallerMainThreadList[63].add(accessor);
}

if (accessor instanceof $EventCall_UiState_STATE_REVERTED) {
    eventCallerList[64].add(accessor);
}

if (accessor instanceof $EventCall_UiState_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[64].add(accessor);
}

// UiStateMenu interfaces go to slots 65 to 77, the last of which is tested at the end of this
// method.
if (accessor instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) {
    eventCallerList[65].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) {
    eventCallerMainThreadList[65].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) {
    eventCallerList[66].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) {
    eventCallerMainThreadList[66].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) {
    eventCallerList[67].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) {
    eventCallerMainThreadList[67].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_ENTER_GROUND) {
    eventCallerList[68].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) {
    eventCallerMainThreadList[68].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_ENTER_TOOL) {
    eventCallerList[69].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) {
    eventCallerMainThreadList[69].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_LEAVE_TOOL) {
    eventCallerList[70].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) {
    eventCallerMainThreadList[70].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) {
    eventCallerList[71].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) {
    eventCallerMainThreadList[71].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) {
    eventCallerList[72].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) {
    eventCallerMainThreadList[72].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) {
    eventCallerList[73].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) {
    eventCallerMainThreadList[73].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) {
    eventCallerList[74].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) {
    eventCallerMainThreadList[74].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_SAVE_CLICKED) {
    eventCallerList[75].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) {
    eventCallerMainThreadList[75].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_REFRESH_PANEL) {
    eventCallerList[76].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) {
    eventCallerMainThreadList[76].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_STATE_REVERTED) {
    eventCallerList[77].add(accessor);
}

if (accessor instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) {
    eventCallerMainThreadList[77].add(accessor);
}

    }

    /**
     * Holds the accessors subscribed to one event id and runs the id's call interface on each. add
     * and callAll share writeLock, so an add from another thread waits until a running dispatch
     * has finished, and a dispatch never overlaps an insertion.
     */
    protected static class EventCaller {

        /**
         * A ReentrantLock: if a call made during callAll leads back into add or callAll of this
         * same caller on the same thread, the lock is re-entered instead of blocking that thread.
         */
        protected final Lock writeLock = new ReentrantLock();


        protected StateHandler stateHandler;
        /**
         * The event's name, the same string used as its idMap key.
         */
        protected String workerName;
        /**
         * The generated call interface for this id; each dispatch invokes call once per subscribed
         * accessor.
         */
        protected EventCall eventCall;
        /**
         * The shared flag array from PESDKEvents, held by reference; add passes it on to each
         * accessor.
         */
        protected boolean[] initStates;

        /**
         * The subscribed accessors, read and written only while writeLock is held.
         */
        protected CallSet<EventSetInterface> objects;

        /**
         * All four arguments are kept by reference, so every caller built by PESDKEvents points at
         * the same handler and the same initStates array.
         */
        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
            objects = new CallSet<EventSetInterface>() {};
        }

        public void add(EventSetInterface sample) {
            // setHandler runs before the accessor is inserted, so the accessor already has its
            // handler and flags by the time callAll first reaches it. When one accessor is in
            // several slots, this runs once per slot with the same values.
            sample.setHandler(stateHandler, initStates);
            writeLock.lock();
            // Inserted under the lock, so a dispatch running on another thread either finishes
            // first or starts after the insertion.
            objects.add(sample);
            writeLock.unlock();
        }

        /**
         * Dispatches synchronously on the calling thread; the caller returns only after every
         * accessor has been called.
         */
        public void callAll() {

            // Held for the whole loop, so a concurrent add waits until every accessor has been
            // called, and an accessor added by another thread is not called by this run.
            writeLock.lock();
            for (EventSetInterface eventAccessor : objects) {
                // Accessors are called one after another; a slow call delays the rest of this loop
                // and any thread waiting to add to this caller.
                eventCall.call(eventAccessor);
            }
            writeLock.unlock();
        }
    }

    /**
     * Variant for the MainThread call interfaces. Instead of dispatching at once, callAll posts a
     * single shared runnable to the main thread, which then goes through the same objects set
     * under the same writeLock.
     */
    protected final static class EventCallerOnMain extends PESDKEvents.EventCaller {

        /**
         * True from the moment a run is posted until that run starts; volatile, so the main
         * thread's reset is visible to whichever thread next calls callAll.
         */
        protected volatile boolean waitForCalled = false;

        public EventCallerOnMain(
                StateHandler stateHandler,
                boolean[] initStates, String workerName, EventCall eventCall) {
            // Shares the base constructor, so writeLock, objects and the stored references are set
            // up exactly as for the plain caller.
            super(stateHandler, initStates, workerName, eventCall);
        }

        // Posts at most one pending dispatch to the main thread at a time.
        @Override
        public synchronized void callAll() {
            // While a run is pending, further events for this id stop here. For example, three
            // onStateChangeEvent(28) calls before the main thread reaches the run produce one post
            // and one call per accessor, not three.
            if (this.waitForCalled) return;
            // Set before posting, inside the synchronized method, so two threads raising the same
            // id at once cannot both post.
            this.waitForCalled = true;
            // The same runnable instance is posted every time; because of the flag, at most one
            // copy is pending.
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }

        /**
         * A field initializer runs after the superclass constructor, so writeLock, objects and
         * eventCall are already set when this runnable is created and first run.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {

            @Override
            public void run() {
                // Cleared before the loop, not after. An event raised while accessors are being
                // called therefore posts a fresh run and is not lost; the price is that one more
                // run may follow this one.
                waitForCalled = false;
                // Same lock as add uses for this caller, so additions from other threads wait
                // until this main-thread loop finishes.
                writeLock.lock();

                // Every accessor subscribed to this id's MainThread interface is called on the
                // main thread, in the same order the iteration of objects yields.
                for (EventSetInterface eventAccessor : objects) {
                    eventCall.call(eventAccessor);
                }

                writeLock.unlock();
            }

        };
    }

    /**
     * Constructs an INIT with the settings holder and keeps no reference to it; any effect of init
     * happens inside that constructor.
     */
    @Override
    public void init(SettingsHolderInterface settingsHolderInterface) {
        new INIT(settingsHolderInterface);
    }

}
