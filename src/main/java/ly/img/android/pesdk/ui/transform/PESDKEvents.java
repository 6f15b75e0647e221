/*
 * Routes state-change events from a StateHandler to registered listeners through 73 numbered event
 * slots. Each slot has one caller that runs accessors on the signalling thread and one that posts
 * them to the main thread. register finds a generated accessor class for the listener's class or
 * its nearest superclass and keeps one accessor per accessor class. It hooks each new accessor
 * into every slot whose call interface it implements, then adds the listener to it.
 * onStateChangeEvent marks the slot in a shared initStates array and fires both callers;
 * getObserverOffset and idMap turn state classes and event names into slot numbers.
 */
package ly.img.android.pesdk.ui.transform;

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
import ly.img.android.events.$EventCall_UiConfigAspect_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigAspect_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigAspect_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigAspect_STATE_REVERTED_MainThread;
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
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.transform.events.$EventAccessorMap;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Every event id is a dense index into three parallel arrays (initStates, eventCallerList,
 * eventCallerMainThreadList) and also the value side of idMap. The numbering laid out in the
 * constructor, the ranges returned by getObserverOffset and the indexes in addToCallerLists must
 * therefore all agree. Changing one without the others sends events to the wrong listeners.
 */
public class PESDKEvents implements EventHandlerInterface {
	/**
	 * Maps each slot's name, which is the state class and event joined by an underscore, to its
	 * index. Only the StateHandler constructor fills it. It is public and mutable, and getIdMap
	 * returns this same object, so edits made by any caller show up here.
	 */
	public HashMap<String, Integer> idMap = new HashMap<String, Integer>();

	/**
	 * Holds one flag per slot, false until onStateChangeEvent first fires that id; nothing in this
	 * file clears it. The same array object goes to every EventCaller and, through setHandler, to
	 * every accessor, so a flag set here is visible to all of them without copying.
	 */
	private boolean[] initStates;
	/**
	 * Passed on to each caller and accessor through their constructors and setHandler; null when
	 * the no-argument constructor is used.
	 */
	private StateHandler stateHandler;
	/**
	 * Caches accessor instances keyed by accessor class, one instance per class however many
	 * listener objects share it. Writes happen only while eventAccessorLock is held.
	 */
	private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<Class<?>, EventSetInterface>();
	/**
	 * Guards the resolve, create and cache sequence in register and the cache lookup in
	 * unregister.
	 */
	protected Lock eventAccessorLock = new ReentrantLock();

	/**
	 * Holds one caller per slot whose accessors are invoked directly on whatever thread reports
	 * the change.
	 */
	private EventCaller[] eventCallerList;
	/**
	 * Holds one caller per slot whose accessors are invoked from a runnable handed to
	 * ThreadUtils.runOnMainThread. The entries are EventCallerOnMain instances typed as the base
	 * class.
	 */
	private EventCaller[] eventCallerMainThreadList;

	/**
	 * Leaves stateHandler, initStates and both caller arrays null and idMap empty. An instance
	 * built this way can't dispatch: onStateChangeEvent would fail on its first array access.
	 */
	@Keep
	public PESDKEvents() {
	}

	/**
	 * Builds all 73 slots up front, so dispatch never has to create a caller on demand. Each slot
	 * i gets an idMap entry, a plain caller and a main-thread caller, all sharing the one
	 * initStates array and the same name string.
	 */
	@Keep
	public PESDKEvents(StateHandler stateHandler) {
		this.stateHandler = stateHandler;
		// 73 is the slot count: the last block, UiStateMenu, ends at index 72. All three arrays
		// must be sized to cover every index assigned below, or the assignment for a higher slot
		// throws ArrayIndexOutOfBoundsException here.
		initStates = new boolean[73];
			eventCallerList = new EventCaller[73];
			eventCallerMainThreadList = new EventCaller[73];
			// Each slot is set up by the same three statements. The name goes into idMap, the
			// plain $EventCall_ interface goes to eventCallerList, and its _MainThread twin goes
			// to eventCallerMainThreadList at the same index.
			idMap.put("AssetConfig_CONFIG_DIRTY", 0);
			eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
			// EventCallerOnMain always receives the _MainThread interface and never the plain one.
			// Whether a callback runs on the main thread is therefore decided by which interface
			// an accessor implements, not by the caller.
			eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
			// AssetConfig's block is slots 0 and 1, with CONFIG_DIRTY before STATE_REVERTED;
			// getObserverOffset returns 0 for it.
			idMap.put("AssetConfig_STATE_REVERTED", 1);
			eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
			eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
			// EditorLoadSettings starts at 2 with STATE_REVERTED first, unlike AssetConfig. The
			// position of STATE_REVERTED inside a block differs between state classes and can't be
			// computed from the offset alone.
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
			// EditorSaveSettings takes slots 7 to 10 and puts STATE_REVERTED last, at 10.
			idMap.put("EditorSaveSettings_OUTPUT_PATH", 7);
			eventCallerList[7] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
			eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
			idMap.put("EditorSaveSettings_JPEG_QUALITY", 8);
			eventCallerList[8] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
			eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
			// EditorSaveSettings_CHANGE_SIZE (9) and EditorShowState_CHANGE_SIZE (11) are
			// different slots, so firing one never triggers the listeners of the other.
			idMap.put("EditorSaveSettings_CHANGE_SIZE", 9);
			eventCallerList[9] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
			eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
			idMap.put("EditorSaveSettings_STATE_REVERTED", 10);
			eventCallerList[10] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
			eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
			// EditorShowState is the largest block: 15 slots, 11 through 25, ending with
			// STATE_REVERTED at 25.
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
			// HistoryState covers slots 26 through 31, with UNDO and REDO first.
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
			// LayerListSettings covers 32 through 39 and opens with STATE_REVERTED.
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
			// LayerListSettings_PREVIEW_DIRTY at 39 is a separate slot from
			// EditorShowState_PREVIEW_DIRTY at 21, because the key includes the state class. Each
			// state class likewise has its own STATE_REVERTED slot.
			idMap.put("LayerListSettings_PREVIEW_DIRTY", 39);
			eventCallerList[39] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
			eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
			// ProgressState covers 40 through 45.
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
			// TransformSettings covers 46 through 53. CROP_RECT_TRANSLATE comes last, at 53 after
			// HORIZONTAL_FLIP, rather than next to CROP_RECT at 48.
			idMap.put("TransformSettings_STATE_REVERTED", 46);
			eventCallerList[46] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
			eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
			idMap.put("TransformSettings_ASPECT", 47);
			eventCallerList[47] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
			eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
			idMap.put("TransformSettings_CROP_RECT", 48);
			eventCallerList[48] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
			eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
			idMap.put("TransformSettings_ROTATION", 49);
			eventCallerList[49] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
			eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
			idMap.put("TransformSettings_ORIENTATION", 50);
			eventCallerList[50] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
			eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
			idMap.put("TransformSettings_ORIENTATION_OFFSET", 51);
			eventCallerList[51] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
			eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
			idMap.put("TransformSettings_HORIZONTAL_FLIP", 52);
			eventCallerList[52] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
			eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
			idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 53);
			eventCallerList[53] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
			eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
			// UiConfigAspect (54, 55) and UiConfigTheme (56, 57) follow the same two-slot layout
			// as AssetConfig: CONFIG_DIRTY, then STATE_REVERTED.
			idMap.put("UiConfigAspect_CONFIG_DIRTY", 54);
			eventCallerList[54] = new EventCaller(stateHandler, initStates, "UiConfigAspect_CONFIG_DIRTY", $EventCall_UiConfigAspect_CONFIG_DIRTY.CALL_INTERFACE);
			eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "UiConfigAspect_CONFIG_DIRTY", $EventCall_UiConfigAspect_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
			idMap.put("UiConfigAspect_STATE_REVERTED", 55);
			eventCallerList[55] = new EventCaller(stateHandler, initStates, "UiConfigAspect_STATE_REVERTED", $EventCall_UiConfigAspect_STATE_REVERTED.CALL_INTERFACE);
			eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "UiConfigAspect_STATE_REVERTED", $EventCall_UiConfigAspect_STATE_REVERTED_MainThread.CALL_INTERFACE);
			idMap.put("UiConfigTheme_CONFIG_DIRTY", 56);
			eventCallerList[56] = new EventCaller(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);
			eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY", $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
			idMap.put("UiConfigTheme_STATE_REVERTED", 57);
			eventCallerList[57] = new EventCaller(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);
			eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED", $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);
			// UiState puts TOOL_MODE at 58 before STATE_REVERTED at 59.
			idMap.put("UiState_TOOL_MODE", 58);
			eventCallerList[58] = new EventCaller(stateHandler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);
			eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates, "UiState_TOOL_MODE", $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);
			idMap.put("UiState_STATE_REVERTED", 59);
			eventCallerList[59] = new EventCaller(stateHandler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);
			eventCallerMainThreadList[59] = new EventCallerOnMain(stateHandler, initStates, "UiState_STATE_REVERTED", $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);
			// UiStateMenu fills the final 13 slots, 60 through 72.
			idMap.put("UiStateMenu_ACCEPT_AND_LEAVE", 60);
			eventCallerList[60] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);
			eventCallerMainThreadList[60] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE", $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_CANCEL_AND_LEAVE", 61);
			eventCallerList[61] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);
			eventCallerMainThreadList[61] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE", $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_TOOL_STACK_CHANGED", 62);
			eventCallerList[62] = new EventCaller(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);
			eventCallerMainThreadList[62] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED", $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_ENTER_GROUND", 63);
			eventCallerList[63] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);
			eventCallerMainThreadList[63] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_GROUND", $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_ENTER_TOOL", 64);
			eventCallerList[64] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);
			eventCallerMainThreadList[64] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_TOOL", $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_LEAVE_TOOL", 65);
			eventCallerList[65] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);
			eventCallerMainThreadList[65] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL", $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_LEAVE_AND_REVERT_TOOL", 66);
			eventCallerList[66] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);
			eventCallerMainThreadList[66] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL", $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_ACCEPT_CLICKED", 67);
			eventCallerList[67] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);
			eventCallerMainThreadList[67] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED", $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_CANCEL_CLICKED", 68);
			eventCallerList[68] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);
			eventCallerMainThreadList[68] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED", $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_CLOSE_CLICKED", 69);
			eventCallerList[69] = new EventCaller(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);
			eventCallerMainThreadList[69] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED", $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_SAVE_CLICKED", 70);
			eventCallerList[70] = new EventCaller(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);
			eventCallerMainThreadList[70] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED", $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);
			idMap.put("UiStateMenu_REFRESH_PANEL", 71);
			eventCallerList[71] = new EventCaller(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);
			eventCallerMainThreadList[71] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL", $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);
			// Slot 72 is the highest index and must stay below the array length set above.
			idMap.put("UiStateMenu_STATE_REVERTED", 72);
			eventCallerList[72] = new EventCaller(stateHandler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);
			eventCallerMainThreadList[72] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_STATE_REVERTED", $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
	}

	@Override
	public HashMap<String, Integer> getIdMap() {
		// Returns the live field, not a copy. With the no-argument constructor the map is empty.
		return idMap;
	}

	@Override
	public void register(Object object) {
		// Reads the cache without the lock, keyed by the listener's own class. On a miss, the
		// locked path below resolves the accessor class and reads the cache again under that key.
		EventSetInterface esi = eventAccessors.get(object.getClass());
		if (esi == null) {
			// The lock is held from here through the cache write, so two threads registering
			// listeners of the same type can't both create an accessor. Each early return below
			// releases it first.
			eventAccessorLock.lock();
			// Starts with the listener's exact class, then the loop climbs superclasses. For
			// example, a listener of class B extending A, with only A in classAccessorsMap, misses
			// on B, moves to A, finds the accessor and leaves the loop.
			Class clazz = object.getClass();
			Class accessorClass = $EventAccessorMap.classAccessorsMap.get(clazz);
			while (accessorClass == null) {
				clazz = clazz.getSuperclass();
				accessorClass = $EventAccessorMap.classAccessorsMap.get(clazz);
				// The lookup runs before this check, so Object.class itself is still looked up
				// before the walk stops. The null test covers a listener whose class is Object,
				// since its superclass is null.
				if (clazz == null || clazz == Object.class) {
					break;
				}
			}

			// No generated accessor exists anywhere in the hierarchy, so the listener is not
			// registered and will receive no events. The lock is released before returning.
			if (accessorClass == null) {
				eventAccessorLock.unlock();
				return;
			}

			// Reuses the accessor already cached for this accessor class, so every listener of
			// the same type is collected by one instance.
			esi = eventAccessors.get(accessorClass);
			// An accessor is already cached for this accessor class, which means it is already in
			// the caller lists. Only the listener is added, and the lock is released first so the
			// accessor's add doesn't run under it.
			if (esi != null) {
				eventAccessorLock.unlock();
				esi.add(object);
				// Returns here so the shared add at the end of the method doesn't run a second
				// time for this listener.
				return;
			}

			// Accessor classes are created by reflection, so each must have a no-argument
			// constructor reachable from here. The two reflective failures are only printed.
			try {
				esi = (EventSetInterface) accessorClass.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

			// Gives the new accessor the shared handler and initStates before other threads can
			// find it in the cache. addToCallerLists later calls setHandler again with the same
			// values through each matching caller's add.
			esi.setHandler(stateHandler, initStates);

			// Published under the lock, so the next register for any listener type that resolves
			// to this accessor class takes the cached branch above instead of building a second
			// instance.
			eventAccessors.put(accessorClass, esi);
			eventAccessorLock.unlock();
			// Wires the new accessor into every event caller whose call interface it implements,
			// after it is published in the cache.
			addToCallerLists(esi);
		}

		// Reached by the fast path and after creating a new accessor. It runs outside
		// eventAccessorLock.
		esi.add(object);
	}

	@Override
	public void unregister(Object object) {
		Class clazz = object.getClass();
		Class accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(clazz);
		while (accessorClass == null) {
			clazz = clazz.getSuperclass();
			accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(clazz);
			if (clazz == null || clazz == Object.class) {
				break;
			}
		}

		// Only the cache read is locked; the superclass walk above and the remove below run
		// without the lock.
		eventAccessorLock.lock();
		EventSetInterface esi = eventAccessors.get(accessorClass);
		eventAccessorLock.unlock();

		// For a listener that was never registered, or whose accessor was never created, this is a
		// no-op. The accessor itself stays in the cache and in every caller list, so callers keep
		// invoking it after its listeners are gone.
		if (esi != null) {
			esi.remove(object);
		}
	}

	@Override
	public void onStateChangeEvent(int id) {
		// Set before any callback, so the shared array that accessors hold already marks this slot
		// during the dispatch that follows.
		initStates[id] = true;
		EventCaller eventCaller = eventCallerList[id];
		EventCaller eventCallerOnMain = eventCallerMainThreadList[id];
		// After the StateHandler constructor both entries are set for every id from 0 to 72, so in
		// that case these checks never skip a call.
		if (eventCaller != null) {
			// Runs synchronously on the caller's thread and holds that caller's lock for the whole
			// pass. This method returns only after every plain accessor for the slot has run.
			eventCaller.callAll();
		}
		if (eventCallerOnMain != null) {
			// Only schedules work; the main-thread accessors run later. Several calls for the same
			// id before that run collapse into a single pass.
			eventCallerOnMain.callAll();
		}
	}

	@Override
	public int getObserverOffset(Class clazz) {
		if (clazz == AssetConfig.class) {
			// AssetConfig: slots 0 and 1.
			return 0;
		}
		if (clazz == UiState.class) {
			// UiState: slots 58 and 59. The tests are not in slot order, which doesn't matter
			// because each one compares against a different class.
			return 58;
		}
		if (clazz == UiConfigTheme.class) {
			// UiConfigTheme: slots 56 and 57.
			return 56;
		}
		if (clazz == EditorShowState.class) {
			// EditorShowState: slots 11 through 25, fifteen events.
			return 11;
		}
		if (clazz == UiConfigAspect.class) {
			// UiConfigAspect: slots 54 and 55.
			return 54;
		}
		if (clazz == EditorLoadSettings.class) {
			// EditorLoadSettings: slots 2 through 6.
			return 2;
		}
		if (clazz == EditorSaveSettings.class) {
			// EditorSaveSettings: slots 7 through 10.
			return 7;
		}
		if (clazz == LayerListSettings.class) {
			// LayerListSettings: slots 32 through 39.
			return 32;
		}
		if (clazz == ProgressState.class) {
			// ProgressState: slots 40 through 45.
			return 40;
		}
		if (clazz == TransformSettings.class) {
			// TransformSettings: slots 46 through 53.
			return 46;
		}
		if (clazz == HistoryState.class) {
			// HistoryState: slots 26 through 31.
			return 26;
		}
		if (clazz == UiStateMenu.class) {
			// UiStateMenu: slots 60 through 72, the last block.
			return 60;
		}
		// Any other class, including subclasses of the ones above, has no block here.
		return -1;
	}

	/**
	 * Puts an accessor into the caller of every slot whose generated interface it implements. The
	 * tests are independent ifs, so an accessor implementing five interfaces lands in five
	 * callers, and one implementing none receives no events at all. In this file it runs only from
	 * register, once per newly cached accessor.
	 */
	protected void addToCallerLists(EventSetInterface esi) {
			// Plain interfaces go to eventCallerList and _MainThread ones to
			// eventCallerMainThreadList at the same index. One accessor can therefore listen to a
			// slot on either thread, or on both.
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
			// EditorShowState tests, slots 11 through 25. The index in each test must match the
			// one the constructor gave that name, because nothing here looks it up in idMap.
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
			// Each add below also calls setHandler on the accessor again, once per matching slot,
			// with the same handler and initStates.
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
			// LayerListSettings tests start at 32 with STATE_REVERTED, matching the constructor's
			// order for that block.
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
			// ProgressState tests, slots 40 through 45.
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
			// TransformSettings tests, slots 46 through 53. CROP_RECT_TRANSLATE at 53 comes after
			// HORIZONTAL_FLIP here too, matching the constructor.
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
			// UiConfigAspect, UiConfigTheme and UiState tests, two slots each, from 54 to 59.
			if (esi instanceof $EventCall_UiConfigAspect_CONFIG_DIRTY) {
				eventCallerList[54].add(esi);
			}
			if (esi instanceof $EventCall_UiConfigAspect_CONFIG_DIRTY_MainThread) {
				eventCallerMainThreadList[54].add(esi);
			}
			if (esi instanceof $EventCall_UiConfigAspect_STATE_REVERTED) {
				eventCallerList[55].add(esi);
			}
			if (esi instanceof $EventCall_UiConfigAspect_STATE_REVERTED_MainThread) {
				eventCallerMainThreadList[55].add(esi);
			}
			if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) {
				eventCallerList[56].add(esi);
			}
			if (esi instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) {
				eventCallerMainThreadList[56].add(esi);
			}
			if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED) {
				eventCallerList[57].add(esi);
			}
			if (esi instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) {
				eventCallerMainThreadList[57].add(esi);
			}
			if (esi instanceof $EventCall_UiState_TOOL_MODE) {
				eventCallerList[58].add(esi);
			}
			if (esi instanceof $EventCall_UiState_TOOL_MODE_MainThread) {
				eventCallerMainThreadList[58].add(esi);
			}
			if (esi instanceof $EventCall_UiState_STATE_REVERTED) {
				eventCallerList[59].add(esi);
			}
			if (esi instanceof $EventCall_UiState_STATE_REVERTED_MainThread) {
				eventCallerMainThreadList[59].add(esi);
			}
			// UiStateMenu tests, slots 60 through 72.
			if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) {
				eventCallerList[60].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) {
				eventCallerMainThreadList[60].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) {
				eventCallerList[61].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) {
				eventCallerMainThreadList[61].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) {
				eventCallerList[62].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) {
				eventCallerMainThreadList[62].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND) {
				eventCallerList[63].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) {
				eventCallerMainThreadList[63].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL) {
				eventCallerList[64].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) {
				eventCallerMainThreadList[64].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL) {
				eventCallerList[65].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) {
				eventCallerMainThreadList[65].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) {
				eventCallerList[66].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) {
				eventCallerMainThreadList[66].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) {
				eventCallerList[67].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) {
				eventCallerMainThreadList[67].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) {
				eventCallerList[68].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) {
				eventCallerMainThreadList[68].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) {
				eventCallerList[69].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) {
				eventCallerMainThreadList[69].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED) {
				eventCallerList[70].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) {
				eventCallerMainThreadList[70].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL) {
				eventCallerList[71].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) {
				eventCallerMainThreadList[71].add(esi);
			}
			// This is the last pair, slot 72. A new event added to the constructor needs its own
			// pair of tests here, or no accessor will ever be attached to it.
			if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED) {
				eventCallerList[72].add(esi);
			}
			if (esi instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) {
				eventCallerMainThreadList[72].add(esi);
			}
	}

	@Override
	public void init(SettingsHolderInterface holder) {
		// Constructs an INIT for the holder and drops the reference, so whatever INIT does has to
		// happen within its constructor.
		new INIT(holder);
	}

	/**
	 * Holds the accessors listening to one slot on one delivery path and invokes the slot's
	 * generated call on each. Instances are created only in the StateHandler constructor, one per
	 * slot for the plain path.
	 */
	protected static class EventCaller {
		protected StateHandler stateHandler;
		/**
		 * The CALL_INTERFACE of the slot's $EventCall_ type. callAll hands each accessor to it,
		 * which is how one generic caller dispatches 73 different events.
		 */
		protected EventCall eventCall;
		/**
		 * The same string as the slot's idMap key.
		 */
		protected String workerName;
		/**
		 * Guards objects. add holds it while inserting and callAll holds it for a whole pass, so
		 * an insert from another thread waits until the pass ends.
		 */
		protected final Lock writeLock = new ReentrantLock();
		/**
		 * The array owned by PESDKEvents, shared and not copied; add passes it on to accessors.
		 */
		protected boolean[] initStates;
		/**
		 * The accessor set for this slot. Nothing in this file removes from it, so it only grows.
		 */
		protected CallSet<EventSetInterface> objects;

		public EventCaller(StateHandler stateHandler, boolean[] initStates, String name, EventCall eventCall) {
			this.stateHandler = stateHandler;
			this.eventCall = eventCall;
			this.workerName = name;
			this.initStates = initStates;
			this.objects = new CallSet<EventSetInterface>() {};
		}

		public void add(EventSetInterface esi) {
			// Called outside writeLock, so the accessor gets the handler and shared flags before
			// callAll can reach it.
			esi.setHandler(stateHandler, initStates);
			writeLock.lock();
			objects.add(esi);
			writeLock.unlock();
		}

		/**
		 * Invokes eventCall on every accessor in the set, on the calling thread and in the set's
		 * iteration order, while holding writeLock throughout.
		 */
		public void callAll() {
			writeLock.lock();
			for (EventSetInterface event : objects) {
				eventCall.call(event);
			}
			writeLock.unlock();
		}
	}

	/**
	 * In this main-thread variant, callAll only schedules a pass and merges repeats. Each slot has
	 * at most one pending pass, however often the event fires in between.
	 */
	protected static final class EventCallerOnMain extends EventCaller {

		/**
		 * True from the moment a pass is posted until that pass starts. It is volatile because run
		 * writes it on the main thread while callAll reads it under the instance monitor on other
		 * threads.
		 */
		protected volatile boolean waitForCalled = false;

		/**
		 * One runnable per caller, created with the instance and reused for every post.
		 */
		ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
			@Override
			public void run() {
				// Cleared before iterating rather than after, so an event raised while this pass
				// runs posts a fresh pass instead of being swallowed by the flag.
				waitForCalled = false;
				// Takes the same writeLock as add, so accessors added from another thread during
				// the pass wait for it to finish.
				EventCallerOnMain.this.writeLock.lock();
				// Performs the same pass as EventCaller.callAll, but on whatever thread
				// ThreadUtils runs the runnable.
				for (EventSetInterface event : objects) {
					EventCallerOnMain.this.eventCall.call(event);
				}
				EventCallerOnMain.this.writeLock.unlock();
			}
		};

		/**
		 * Takes the same arguments as EventCaller; only callAll differs.
		 */
		public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
			super(stateHandler, initStates, workerName, eventCall);
		}

		@Override
		public synchronized void callAll() {
			if (waitForCalled) {
				return;
			}
			waitForCalled = true;
			// Hands the shared runnable to ThreadUtils; the flag stays set until run clears it.
			ThreadUtils.runOnMainThread(this.mainThreadRunnable);
		}

	}
}
