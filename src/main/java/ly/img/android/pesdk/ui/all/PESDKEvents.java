/*
 * Routes numbered state-change events to registered listener objects, either on the thread that
 * posts the event or later on the Android main thread. The constructor sets up 73 event slots, and
 * each slot has a name in idMap, a direct EventCaller and an EventCallerOnMain; all of them share
 * one StateHandler and one initStates flag array. register resolves a target's class to a
 * generated accessor-set class through $EventAccessorMap, creates one accessor set per such class,
 * wires it into every caller whose event interface it implements, and then adds the target to it.
 * onStateChangeEvent marks a slot as fired and makes both callers of that slot invoke their event
 * interface on every wired accessor set. getObserverOffset maps a state class to the first slot of
 * its block of events, so the constructor's slot numbers and those offsets have to agree.
 */
package ly.img.android.pesdk.ui.all;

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
import ly.img.android.events.$EventCall_UiConfigMainMenu_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigMainMenu_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigMainMenu_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigMainMenu_STATE_REVERTED_MainThread;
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
import ly.img.android.pesdk.ui.all.events.$EventAccessorMap;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event hub given to a StateHandler. All per-event data lives in arrays indexed by slot numbers 0
 * to 72, which the constructor fixes. The same numbering is written out again in addToCallerLists
 * and getObserverOffset, so any change to the set of events has to update the constructor,
 * addToCallerLists and getObserverOffset together.
 */
public class PESDKEvents implements EventHandlerInterface {

	/**
	 * Maps each event name to its slot; a name is the owner class, an underscore and the event,
	 * such as "HistoryState_UNDO" to 26. Only the StateHandler constructor fills it. getIdMap
	 * returns this same instance, so a caller that changes the returned map changes this field.
	 */
	public HashMap<String, Integer> idMap = new HashMap<String, Integer>();

	/**
	 * Direct callers, one per slot. An accessor set wired here is invoked synchronously, on
	 * whichever thread calls onStateChangeEvent, before that call returns.
	 */
	private EventCaller[] eventCallerList;
	/**
	 * Main-thread callers, indexed like eventCallerList. These do not run listeners inline; they
	 * post one shared runnable through ThreadUtils and run the sets there.
	 */
	private EventCaller[] eventCallerMainThreadList;

	/**
	 * Cache of accessor sets keyed by the generated accessor class. It is written only under
	 * eventAccessorLock. Keeping one set per accessor class means each class is instantiated and
	 * wired into the caller lists once. Later targets that resolve to the same class are only
	 * added to the existing set.
	 */
	private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<Class<?>, EventSetInterface>();
	/**
	 * Guards the create-and-cache path of register and the map read in unregister. Dispatch never
	 * takes it; each EventCaller has its own writeLock.
	 */
	protected Lock eventAccessorLock = new ReentrantLock();

	/**
	 * Assigns nothing itself. After this constructor only idMap and eventAccessors exist, from
	 * their field initialisers, and idMap is empty. stateHandler, initStates and both caller
	 * arrays are filled only by the StateHandler constructor.
	 */
	@Keep
	public PESDKEvents() {
	}

	/**
	 * Builds the full slot table for one StateHandler. Every slot gets a fresh EventCaller and a
	 * fresh EventCallerOnMain that hold this handler and the same initStates array. A flag set in
	 * onStateChangeEvent is therefore visible through all callers and through every accessor set
	 * wired later.
	 */
	@Keep
	public PESDKEvents(StateHandler stateHandler) {
		this.stateHandler = stateHandler;
		// 73 is the slot count, indices 0 to 72. The three arrays need the same length because
		// onStateChangeEvent indexes all three with one value and no bounds check of its own.
		initStates = new boolean[73];
		eventCallerList = new EventCaller[73];
		eventCallerMainThreadList = new EventCaller[73];
		{
			// Each block follows one pattern. It puts the name with its slot into idMap, then
			// fills that same slot in both caller arrays. The direct list gets the CALL_INTERFACE
			// of the plain generated event class and the other list gets the _MainThread class. If
			// a slot number were reused or skipped here, an earlier caller would be overwritten or
			// a slot left null.
			String stateClassName = "AssetConfig_CONFIG_DIRTY";
			idMap.put(stateClassName, 0);
			eventCallerList[0]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);

			eventCallerMainThreadList[0]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
		}
		{
			// Slot 1 ends the AssetConfig block. getObserverOffset starts that block at 0, so
			// AssetConfig owns exactly slots 0 and 1.
			String stateClassName = "AssetConfig_STATE_REVERTED";
			idMap.put(stateClassName, 1);
			eventCallerList[1]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[1]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			// EditorLoadSettings holds slots 2 to 6 and opens with STATE_REVERTED. This 2 is the
			// value getObserverOffset returns for EditorLoadSettings.
			String stateClassName = "EditorLoadSettings_STATE_REVERTED";
			idMap.put(stateClassName, 2);
			eventCallerList[2]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[2]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorLoadSettings_SOURCE_IMAGE";
			idMap.put(stateClassName, 3);
			eventCallerList[3]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);

			eventCallerMainThreadList[3]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorLoadSettings_SOURCE_IMAGE_INFO";
			idMap.put(stateClassName, 4);
			eventCallerList[4]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);

			eventCallerMainThreadList[4]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorLoadSettings_PREVIEW_IMAGE_READY";
			idMap.put(stateClassName, 5);
			eventCallerList[5]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);

			eventCallerMainThreadList[5]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorLoadSettings_IMAGE_IS_BROKEN";
			idMap.put(stateClassName, 6);
			eventCallerList[6]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);

			eventCallerMainThreadList[6]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
		}
		{
			// EditorSaveSettings runs from slot 7 (OUTPUT_PATH) to slot 10 (STATE_REVERTED),
			// matching offset 7. Unlike most blocks here, this one does not open with
			// STATE_REVERTED, so the position of that event inside a block differs from owner to
			// owner.
			String stateClassName = "EditorSaveSettings_OUTPUT_PATH";
			idMap.put(stateClassName, 7);
			eventCallerList[7]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);

			eventCallerMainThreadList[7]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorSaveSettings_JPEG_QUALITY";
			idMap.put(stateClassName, 8);
			eventCallerList[8]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);

			eventCallerMainThreadList[8]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorSaveSettings_CHANGE_SIZE";
			idMap.put(stateClassName, 9);
			eventCallerList[9]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);

			eventCallerMainThreadList[9]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorSaveSettings_STATE_REVERTED";
			idMap.put(stateClassName, 10);
			eventCallerList[10]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[10]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			// EditorShowState is the largest block, 15 slots from 11 to 25. With offset 11, its
			// fifteenth event, STATE_REVERTED, lands at 11 + 14 = 25, one below the HistoryState
			// start at 26.
			String stateClassName = "EditorShowState_CHANGE_SIZE";
			idMap.put(stateClassName, 11);
			eventCallerList[11]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);

			eventCallerMainThreadList[11]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_IMAGE_RECT";
			idMap.put(stateClassName, 12);
			eventCallerList[12]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);

			eventCallerMainThreadList[12]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_EDIT_MODE";
			idMap.put(stateClassName, 13);
			eventCallerList[13]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);

			eventCallerMainThreadList[13]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_IS_READY";
			idMap.put(stateClassName, 14);
			eventCallerList[14]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);

			eventCallerMainThreadList[14]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_CANVAS_MODE";
			idMap.put(stateClassName, 15);
			eventCallerList[15]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);

			eventCallerMainThreadList[15]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_STAGE_OVERLAP";
			idMap.put(stateClassName, 16);
			eventCallerList[16]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);

			eventCallerMainThreadList[16]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_PREVIEW_IS_READY";
			idMap.put(stateClassName, 17);
			eventCallerList[17]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);

			eventCallerMainThreadList[17]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_TRANSFORMATION";
			idMap.put(stateClassName, 18);
			eventCallerList[18]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);

			eventCallerMainThreadList[18]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_UI_OVERLAY_INVALID";
			idMap.put(stateClassName, 19);
			eventCallerList[19]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);

			eventCallerMainThreadList[19]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_LAYER_DOUBLE_TAPPED";
			idMap.put(stateClassName, 20);
			eventCallerList[20]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);

			eventCallerMainThreadList[20]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_PREVIEW_DIRTY";
			idMap.put(stateClassName, 21);
			eventCallerList[21]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);

			eventCallerMainThreadList[21]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_PREVIEW_RENDERED";
			idMap.put(stateClassName, 22);
			eventCallerList[22]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);

			eventCallerMainThreadList[22]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_LAYER_TOUCH_START";
			idMap.put(stateClassName, 23);
			eventCallerList[23]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);

			eventCallerMainThreadList[23]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_LAYER_TOUCH_END";
			idMap.put(stateClassName, 24);
			eventCallerList[24]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);

			eventCallerMainThreadList[24]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "EditorShowState_STATE_REVERTED";
			idMap.put(stateClassName, 25);
			eventCallerList[25]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[25]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			// HistoryState covers slots 26 to 31, six events starting at the offset 26 that
			// getObserverOffset reports for it.
			String stateClassName = "HistoryState_UNDO";
			idMap.put(stateClassName, 26);
			eventCallerList[26]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_HistoryState_UNDO.CALL_INTERFACE);

			eventCallerMainThreadList[26]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "HistoryState_REDO";
			idMap.put(stateClassName, 27);
			eventCallerList[27]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_HistoryState_REDO.CALL_INTERFACE);

			eventCallerMainThreadList[27]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "HistoryState_HISTORY_LEVEL_LIST_CREATED";
			idMap.put(stateClassName, 28);
			eventCallerList[28]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);

			eventCallerMainThreadList[28]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "HistoryState_CURRENT_STATE_UPDATED";
			idMap.put(stateClassName, 29);
			eventCallerList[29]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);

			eventCallerMainThreadList[29]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "HistoryState_HISTORY_CREATED";
			idMap.put(stateClassName, 30);
			eventCallerList[30]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);

			eventCallerMainThreadList[30]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "HistoryState_STATE_REVERTED";
			idMap.put(stateClassName, 31);
			eventCallerList[31]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[31]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			// LayerListSettings covers slots 32 to 39, eight events, opening with STATE_REVERTED
			// at its offset 32.
			String stateClassName = "LayerListSettings_STATE_REVERTED";
			idMap.put(stateClassName, 32);
			eventCallerList[32]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[32]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "LayerListSettings_ADD_LAYER";
			idMap.put(stateClassName, 33);
			eventCallerList[33]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);

			eventCallerMainThreadList[33]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "LayerListSettings_LAYER_LIST";
			idMap.put(stateClassName, 34);
			eventCallerList[34]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);

			eventCallerMainThreadList[34]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "LayerListSettings_REMOVE_LAYER";
			idMap.put(stateClassName, 35);
			eventCallerList[35]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);

			eventCallerMainThreadList[35]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "LayerListSettings_SELECTED_LAYER";
			idMap.put(stateClassName, 36);
			eventCallerList[36]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);

			eventCallerMainThreadList[36]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "LayerListSettings_BACKGROUND_COLOR";
			idMap.put(stateClassName, 37);
			eventCallerList[37]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);

			eventCallerMainThreadList[37]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "LayerListSettings_BRING_TO_FRONT";
			idMap.put(stateClassName, 38);
			eventCallerList[38]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);

			eventCallerMainThreadList[38]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "LayerListSettings_PREVIEW_DIRTY";
			idMap.put(stateClassName, 39);
			eventCallerList[39]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);

			eventCallerMainThreadList[39]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
		}
		{
			// ProgressState covers slots 40 to 45, six events from offset 40, with STATE_REVERTED
			// last at 45.
			String stateClassName = "ProgressState_PREVIEW_BUSY";
			idMap.put(stateClassName, 40);
			eventCallerList[40]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);

			eventCallerMainThreadList[40]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "ProgressState_PREVIEW_IDLE";
			idMap.put(stateClassName, 41);
			eventCallerList[41]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);

			eventCallerMainThreadList[41]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "ProgressState_EXPORT_START";
			idMap.put(stateClassName, 42);
			eventCallerList[42]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);

			eventCallerMainThreadList[42]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "ProgressState_EXPORT_FINISH";
			idMap.put(stateClassName, 43);
			eventCallerList[43]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);

			eventCallerMainThreadList[43]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "ProgressState_EXPORT_PROGRESS";
			idMap.put(stateClassName, 44);
			eventCallerList[44]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);

			eventCallerMainThreadList[44]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "ProgressState_STATE_REVERTED";
			idMap.put(stateClassName, 45);
			eventCallerList[45]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[45]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			// TransformSettings covers slots 46 to 53. STATE_REVERTED comes first at offset 46 and
			// CROP_RECT_TRANSLATE last at 53.
			String stateClassName = "TransformSettings_STATE_REVERTED";
			idMap.put(stateClassName, 46);
			eventCallerList[46]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[46]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "TransformSettings_ASPECT";
			idMap.put(stateClassName, 47);
			eventCallerList[47]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);

			eventCallerMainThreadList[47]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "TransformSettings_CROP_RECT";
			idMap.put(stateClassName, 48);
			eventCallerList[48]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);

			eventCallerMainThreadList[48]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "TransformSettings_ROTATION";
			idMap.put(stateClassName, 49);
			eventCallerList[49]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);

			eventCallerMainThreadList[49]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "TransformSettings_ORIENTATION";
			idMap.put(stateClassName, 50);
			eventCallerList[50]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);

			eventCallerMainThreadList[50]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "TransformSettings_ORIENTATION_OFFSET";
			idMap.put(stateClassName, 51);
			eventCallerList[51]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);

			eventCallerMainThreadList[51]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "TransformSettings_HORIZONTAL_FLIP";
			idMap.put(stateClassName, 52);
			eventCallerList[52]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);

			eventCallerMainThreadList[52]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "TransformSettings_CROP_RECT_TRANSLATE";
			idMap.put(stateClassName, 53);
			eventCallerList[53]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);

			eventCallerMainThreadList[53]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
		}
		{
			// From here the owners are the UI state classes. UiConfigMainMenu takes slots 54 and
			// 55, and 54 is its offset.
			String stateClassName = "UiConfigMainMenu_CONFIG_DIRTY";
			idMap.put(stateClassName, 54);
			eventCallerList[54]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiConfigMainMenu_CONFIG_DIRTY.CALL_INTERFACE);

			eventCallerMainThreadList[54]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiConfigMainMenu_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiConfigMainMenu_STATE_REVERTED";
			idMap.put(stateClassName, 55);
			eventCallerList[55]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiConfigMainMenu_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[55]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiConfigMainMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			// UiConfigTheme takes slots 56 and 57, with offset 56.
			String stateClassName = "UiConfigTheme_CONFIG_DIRTY";
			idMap.put(stateClassName, 56);
			eventCallerList[56]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);

			eventCallerMainThreadList[56]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiConfigTheme_STATE_REVERTED";
			idMap.put(stateClassName, 57);
			eventCallerList[57]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[57]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			// UiState takes slots 58 and 59, with offset 58. UiState and UiStateMenu share a name
			// prefix but are separate owners with separate blocks and offsets.
			String stateClassName = "UiState_TOOL_MODE";
			idMap.put(stateClassName, 58);
			eventCallerList[58]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);

			eventCallerMainThreadList[58]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiState_STATE_REVERTED";
			idMap.put(stateClassName, 59);
			eventCallerList[59]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[59]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
		{
			// UiStateMenu is the final block, thirteen events in slots 60 to 72, with offset 60.
			String stateClassName = "UiStateMenu_ACCEPT_AND_LEAVE";
			idMap.put(stateClassName, 60);
			eventCallerList[60]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);

			eventCallerMainThreadList[60]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_CANCEL_AND_LEAVE";
			idMap.put(stateClassName, 61);
			eventCallerList[61]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);

			eventCallerMainThreadList[61]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_TOOL_STACK_CHANGED";
			idMap.put(stateClassName, 62);
			eventCallerList[62]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);

			eventCallerMainThreadList[62]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_ENTER_GROUND";
			idMap.put(stateClassName, 63);
			eventCallerList[63]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);

			eventCallerMainThreadList[63]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_ENTER_TOOL";
			idMap.put(stateClassName, 64);
			eventCallerList[64]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);

			eventCallerMainThreadList[64]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_LEAVE_TOOL";
			idMap.put(stateClassName, 65);
			eventCallerList[65]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);

			eventCallerMainThreadList[65]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_LEAVE_AND_REVERT_TOOL";
			idMap.put(stateClassName, 66);
			eventCallerList[66]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);

			eventCallerMainThreadList[66]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_ACCEPT_CLICKED";
			idMap.put(stateClassName, 67);
			eventCallerList[67]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);

			eventCallerMainThreadList[67]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_CANCEL_CLICKED";
			idMap.put(stateClassName, 68);
			eventCallerList[68]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);

			eventCallerMainThreadList[68]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_CLOSE_CLICKED";
			idMap.put(stateClassName, 69);
			eventCallerList[69]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);

			eventCallerMainThreadList[69]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_SAVE_CLICKED";
			idMap.put(stateClassName, 70);
			eventCallerList[70]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);

			eventCallerMainThreadList[70]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);
		}
		{
			String stateClassName = "UiStateMenu_REFRESH_PANEL";
			idMap.put(stateClassName, 71);
			eventCallerList[71]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);

			eventCallerMainThreadList[71]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);
		}
		{
			// Slot 72 is the last index that fits arrays of length 73. Another event would need a
			// larger size in all three allocations above, plus matching checks in addToCallerLists
			// and, for a new owner, an entry in getObserverOffset.
			String stateClassName = "UiStateMenu_STATE_REVERTED";
			idMap.put(stateClassName, 72);
			eventCallerList[72]
					= new EventCaller(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);

			eventCallerMainThreadList[72]
					= new EventCallerOnMain(stateHandler, initStates, stateClassName, $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
		}
	}

	/**
	 * Returns the live map, not a copy. A caller can use it to turn an event name such as
	 * "TransformSettings_CROP_RECT" into slot 48. Through the no-argument constructor it is empty.
	 */
	@Override
	public HashMap<String, Integer> getIdMap() {
		return idMap;
	}

	/**
	 * Attaches a listener object. The target is resolved to an accessor-set class. The first
	 * target for a given accessor class creates the set, caches it and wires it into the caller
	 * lists; every target then ends by being added to that set. A target whose class and
	 * superclasses have no entry in $EventAccessorMap is ignored without any error.
	 */
	@Override
	public void register(Object target) {
		// Lookup without the lock, using the target's runtime class as the key. When it finds a
		// set, the lock, the hierarchy walk and the wiring are all skipped, and the target goes
		// straight to the final add.
		EventSetInterface accessorSet = eventAccessors.get(target.getClass());
		if (accessorSet == null) {
			// The lock covers resolving and creating the set, so two threads registering the first
			// targets of one accessor class do not both instantiate and wire it. Each exit path
			// below calls unlock before it returns or adds.
			eventAccessorLock.lock();
			Class clazz = target.getClass();
			// Tries the exact runtime class first. The loop below handles subclasses that have no
			// generated entry of their own.
			Class eventSet = $EventAccessorMap.classAccessorsMap.get(clazz);
			// Walk up the class hierarchy until an accessor class is found
			while (eventSet == null) {
				// Example: for a target of class B extending A, where only A has an entry, get(B)
				// misses, clazz becomes A, get(A) hits and the loop ends. The break fires once the
				// walk reaches Object or runs past the top of the chain, whether or not that last
				// lookup hit.
				clazz = clazz.getSuperclass();
				eventSet = $EventAccessorMap.classAccessorsMap.get(clazz);
				if (clazz == null || clazz == Object.class) {
					break;
				}
			}
			// No accessor class anywhere in the chain. The method unlocks and returns, nothing is
			// cached, and the target receives no events.
			if (eventSet == null) {
				eventAccessorLock.unlock();
				return;
			}
			// A set may already exist for this accessor class from an earlier target. That target
			// can be of a different subclass that resolved to the same entry. In that case the new
			// target joins the existing set.
			accessorSet = eventAccessors.get(eventSet);
			if (accessorSet != null) {
				// The lock is released before the set's own add. The set was wired into the caller
				// lists when it was first built, so the wiring is not repeated here.
				eventAccessorLock.unlock();
				accessorSet.add(target);
				return;
			}
			try {
				// Reflective no-argument construction of the generated accessor class that the
				// walk resolved.
				accessorSet = (EventSetInterface) eventSet.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// Gives the new set the shared handler and flag array. addToCallerLists later passes
			// the same pair again, through EventCaller.add, for each caller the set joins.
			accessorSet.setHandler(stateHandler, initStates);
			// The set is cached before the lock is released. A thread that takes the lock
			// afterwards finds it at the lookup above and does not build a second set for the same
			// accessor class.
			eventAccessors.put(eventSet, accessorSet);
			eventAccessorLock.unlock();
			// Wiring happens after the set is stored in the map and the lock is released. Only the
			// thread that built the set gets here, so two threads cannot both wire a new set.
			addToCallerLists(accessorSet);
		}

		// Reached after a hit at the first lookup, and after a new set was built and wired. The
		// set's add is what attaches the target, so later dispatches on that set reach it.
		accessorSet.add(target);
	}

	/**
	 * Detaches a target by resolving its accessor class the same way register does, then removing
	 * the target from the cached set. The hierarchy walk runs without the lock; only the map read
	 * is guarded. If no class is found or no set was created, nothing happens. A set stays cached
	 * and wired to its callers even once its last target is removed.
	 */
	@Override
	public void unregister(Object target) {
		Class clazz = target.getClass();
		// Reads the fully qualified $EventAccessorMap in the ly.img.android.events package.
		// register reads the imported one from ly.img.android.pesdk.ui.all.events.
		Class eventSet = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(clazz);
		while (eventSet == null) {
			clazz = clazz.getSuperclass();
			eventSet = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(clazz);

			if (clazz == null || clazz == Object.class) {
				break;
			}
		}

		eventAccessorLock.lock();
		// When the walk found nothing, eventSet is null. register never stores under a null key,
		// so this lookup then returns null and no removal happens.
		EventSetInterface accessorSet = eventAccessors.get(eventSet);
		eventAccessorLock.unlock();
		if (accessorSet != null) {
			// Removal runs outside the lock, like the add at the end of register.
			accessorSet.remove(target);
		}
	}

	/**
	 * Per-slot fired flags, shared by reference with every EventCaller and accessor set of this
	 * instance. A slot becomes true the first time its event fires, and this class never resets
	 * it.
	 */
	private boolean[] initStates;
	/**
	 * The handler from the constructor. Each accessor set receives it through setHandler, once at
	 * creation and again for every caller it joins.
	 */
	private StateHandler stateHandler;

	@Override
	public void onStateChangeEvent(int index) {
		initStates[index] = true;
		EventCaller caller = eventCallerList[index];
		EventCaller callerOnMain = eventCallerMainThreadList[index];

		// The StateHandler constructor fills every slot from 0 to 72, so with that constructor
		// these null checks never skip a dispatch.
		if (caller != null) {
			caller.callAll();
		}
		if (callerOnMain != null) {
			// This only schedules work or drops a duplicate request; main-thread listeners see the
			// event after this method has returned.
			callerOnMain.callAll();
		}
	}

	@Override
	public int getObserverOffset(Class observerType) {
		if (observerType == AssetConfig.class) {
			return 0;
		}
		if (observerType == UiState.class) {
			return 58;
		}
		if (observerType == UiConfigTheme.class) {
			return 56;
		}
		if (observerType == EditorShowState.class) {
			return 11;
		}
		if (observerType == EditorLoadSettings.class) {
			return 2;
		}
		if (observerType == EditorSaveSettings.class) {
			return 7;
		}
		if (observerType == LayerListSettings.class) {
			return 32;
		}
		if (observerType == ProgressState.class) {
			return 40;
		}
		if (observerType == TransformSettings.class) {
			return 46;
		}
		if (observerType == HistoryState.class) {
			return 26;
		}
		if (observerType == UiStateMenu.class) {
			return 60;
		}
		if (observerType == UiConfigMainMenu.class) {
			return 54;
		}

		// -1 for any class with no events here, including a null argument, since no identity check
		// matches null.
		return -1;
	}

	/**
	 * Wires one accessor set into every caller whose event interface it implements, testing the
	 * plain and _MainThread interface of all 73 slots one by one. The checks are separate ifs, not
	 * else-if, so a set that implements several interfaces joins several callers. A set that
	 * implements both variants of one slot joins both lists for it. A set that implements none
	 * stays cached but is never called. Each join reapplies setHandler through EventCaller.add.
	 */
	protected void addToCallerLists(EventSetInterface accessorSet) {

		// AssetConfig, slots 0 and 1. Each pair of checks feeds eventCallerList and
		// eventCallerMainThreadList at the same index. The interface tested has to be the type
		// whose CALL_INTERFACE the constructor gave that slot, because that caller later calls
		// that interface on this set.
		if (accessorSet instanceof $EventCall_AssetConfig_CONFIG_DIRTY) {
			eventCallerList[0].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
			eventCallerMainThreadList[0].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_AssetConfig_STATE_REVERTED) {
			eventCallerList[1].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[1].add(accessorSet);
		}
		// EditorLoadSettings, slots 2 to 6, in the same order as the constructor.
		if (accessorSet instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
			eventCallerList[2].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[2].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
			eventCallerList[3].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
			eventCallerMainThreadList[3].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
			eventCallerList[4].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
			eventCallerMainThreadList[4].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
			eventCallerList[5].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
			eventCallerMainThreadList[5].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
			eventCallerList[6].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
			eventCallerMainThreadList[6].add(accessorSet);
		}
		// EditorSaveSettings, slots 7 to 10.
		if (accessorSet instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
			eventCallerList[7].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
			eventCallerMainThreadList[7].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
			eventCallerList[8].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
			eventCallerMainThreadList[8].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
			eventCallerList[9].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
			eventCallerMainThreadList[9].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
			eventCallerList[10].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[10].add(accessorSet);
		}
		// EditorShowState, slots 11 to 25, the longest run of checks.
		if (accessorSet instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
			eventCallerList[11].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
			eventCallerMainThreadList[11].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_IMAGE_RECT) {
			eventCallerList[12].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
			eventCallerMainThreadList[12].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_EDIT_MODE) {
			eventCallerList[13].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
			eventCallerMainThreadList[13].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_IS_READY) {
			eventCallerList[14].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
			eventCallerMainThreadList[14].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_CANVAS_MODE) {
			eventCallerList[15].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
			eventCallerMainThreadList[15].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
			eventCallerList[16].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
			eventCallerMainThreadList[16].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
			eventCallerList[17].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
			eventCallerMainThreadList[17].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_TRANSFORMATION) {
			eventCallerList[18].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
			eventCallerMainThreadList[18].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
			eventCallerList[19].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
			eventCallerMainThreadList[19].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
			eventCallerList[20].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
			eventCallerMainThreadList[20].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
			eventCallerList[21].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
			eventCallerMainThreadList[21].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
			eventCallerList[22].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
			eventCallerMainThreadList[22].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
			eventCallerList[23].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
			eventCallerMainThreadList[23].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
			eventCallerList[24].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
			eventCallerMainThreadList[24].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_STATE_REVERTED) {
			eventCallerList[25].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[25].add(accessorSet);
		}
		// HistoryState, slots 26 to 31.
		if (accessorSet instanceof $EventCall_HistoryState_UNDO) {
			eventCallerList[26].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_UNDO_MainThread) {
			eventCallerMainThreadList[26].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_REDO) {
			eventCallerList[27].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_REDO_MainThread) {
			eventCallerMainThreadList[27].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
			eventCallerList[28].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
			eventCallerMainThreadList[28].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
			eventCallerList[29].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
			eventCallerMainThreadList[29].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_HISTORY_CREATED) {
			eventCallerList[30].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
			eventCallerMainThreadList[30].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_STATE_REVERTED) {
			eventCallerList[31].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[31].add(accessorSet);
		}
		// LayerListSettings, slots 32 to 39.
		if (accessorSet instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
			eventCallerList[32].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[32].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_ADD_LAYER) {
			eventCallerList[33].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
			eventCallerMainThreadList[33].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_LAYER_LIST) {
			eventCallerList[34].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
			eventCallerMainThreadList[34].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
			eventCallerList[35].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
			eventCallerMainThreadList[35].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
			eventCallerList[36].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
			eventCallerMainThreadList[36].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
			eventCallerList[37].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
			eventCallerMainThreadList[37].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
			eventCallerList[38].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
			eventCallerMainThreadList[38].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
			eventCallerList[39].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
			eventCallerMainThreadList[39].add(accessorSet);
		}
		// ProgressState, slots 40 to 45.
		if (accessorSet instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
			eventCallerList[40].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
			eventCallerMainThreadList[40].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
			eventCallerList[41].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
			eventCallerMainThreadList[41].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_EXPORT_START) {
			eventCallerList[42].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
			eventCallerMainThreadList[42].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_EXPORT_FINISH) {
			eventCallerList[43].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
			eventCallerMainThreadList[43].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
			eventCallerList[44].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
			eventCallerMainThreadList[44].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_STATE_REVERTED) {
			eventCallerList[45].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[45].add(accessorSet);
		}
		// TransformSettings, slots 46 to 53.
		if (accessorSet instanceof $EventCall_TransformSettings_STATE_REVERTED) {
			eventCallerList[46].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[46].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_ASPECT) {
			eventCallerList[47].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
			eventCallerMainThreadList[47].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_CROP_RECT) {
			eventCallerList[48].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
			eventCallerMainThreadList[48].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_ROTATION) {
			eventCallerList[49].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
			eventCallerMainThreadList[49].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_ORIENTATION) {
			eventCallerList[50].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
			eventCallerMainThreadList[50].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
			eventCallerList[51].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
			eventCallerMainThreadList[51].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
			eventCallerList[52].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
			eventCallerMainThreadList[52].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
			eventCallerList[53].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
			eventCallerMainThreadList[53].add(accessorSet);
		}
		// UiConfigMainMenu, slots 54 and 55.
		if (accessorSet instanceof $EventCall_UiConfigMainMenu_CONFIG_DIRTY) {
			eventCallerList[54].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiConfigMainMenu_CONFIG_DIRTY_MainThread) {
			eventCallerMainThreadList[54].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiConfigMainMenu_STATE_REVERTED) {
			eventCallerList[55].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiConfigMainMenu_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[55].add(accessorSet);
		}
		// UiConfigTheme, slots 56 and 57.
		if (accessorSet instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) {
			eventCallerList[56].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) {
			eventCallerMainThreadList[56].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiConfigTheme_STATE_REVERTED) {
			eventCallerList[57].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[57].add(accessorSet);
		}
		// UiState, slots 58 and 59. The UiStateMenu interfaces that follow are different types, so
		// implementing one of these does not wire a set into slots 60 to 72.
		if (accessorSet instanceof $EventCall_UiState_TOOL_MODE) {
			eventCallerList[58].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiState_TOOL_MODE_MainThread) {
			eventCallerMainThreadList[58].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiState_STATE_REVERTED) {
			eventCallerList[59].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiState_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[59].add(accessorSet);
		}
		// UiStateMenu, slots 60 to 72, through the end of the method.
		if (accessorSet instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) {
			eventCallerList[60].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) {
			eventCallerMainThreadList[60].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) {
			eventCallerList[61].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) {
			eventCallerMainThreadList[61].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) {
			eventCallerList[62].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) {
			eventCallerMainThreadList[62].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_ENTER_GROUND) {
			eventCallerList[63].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) {
			eventCallerMainThreadList[63].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_ENTER_TOOL) {
			eventCallerList[64].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) {
			eventCallerMainThreadList[64].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_LEAVE_TOOL) {
			eventCallerList[65].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) {
			eventCallerMainThreadList[65].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) {
			eventCallerList[66].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) {
			eventCallerMainThreadList[66].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) {
			eventCallerList[67].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) {
			eventCallerMainThreadList[67].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) {
			eventCallerList[68].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) {
			eventCallerMainThreadList[68].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) {
			eventCallerList[69].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) {
			eventCallerMainThreadList[69].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_SAVE_CLICKED) {
			eventCallerList[70].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) {
			eventCallerMainThreadList[70].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_REFRESH_PANEL) {
			eventCallerList[71].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) {
			eventCallerMainThreadList[71].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_STATE_REVERTED) {
			eventCallerList[72].add(accessorSet);
		}
		if (accessorSet instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) {
			eventCallerMainThreadList[72].add(accessorSet);
		}
	}

	/**
	 * Constructs an INIT with the given holder and keeps no reference to the new object, so any
	 * work it does happens inside that constructor.
	 */
	@Override
	public void init(SettingsHolderInterface settingsHolder) {
		new INIT(settingsHolder);
	}

	/**
	 * Dispatch list for one slot. It holds the accessor sets wired to that slot and, on callAll,
	 * applies the slot's EventCall to each of them in the CallSet's iteration order. One lock
	 * guards both adds and the whole dispatch loop, so another thread cannot add a set partway
	 * through a dispatch.
	 */
	protected static class EventCaller {
		/**
		 * The slot's generated CALL_INTERFACE. Its call(object) delivers the event to one accessor
		 * set.
		 */
		protected EventCall eventCall;
		protected StateHandler stateHandler;
		protected CallSet<EventSetInterface> objects;
		/**
		 * Also taken by EventCallerOnMain's runnable on the main thread. Adds, direct dispatch and
		 * main-thread dispatch of one caller are therefore serialised.
		 */
		protected final Lock writeLock = new ReentrantLock();
		/**
		 * The idMap name of the slot this caller serves, stored as given.
		 */
		protected String workerName;
		/**
		 * The same array instance as PESDKEvents.initStates. It is passed to each accessor set in
		 * add.
		 */
		protected boolean[] initStates;

		/**
		 * Stores references only. No accessor sets are attached until add is called, which
		 * addToCallerLists does.
		 */
		public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
			this.stateHandler = stateHandler;
			this.eventCall = eventCall;
			this.workerName = workerName;
			this.initStates = initStates;

			// The empty braces create an anonymous subclass of CallSet, not a plain instance of
			// it.
			objects = new CallSet<EventSetInterface>() {};
		}

		/**
		 * Gives the set the handler and flag array, then inserts it under the lock. setHandler
		 * runs before the lock is taken, so it is not serialised with a callAll of this caller
		 * running on another thread.
		 */
		public void add(EventSetInterface object) {

			object.setHandler(stateHandler, initStates);

			writeLock.lock();
			objects.add(object);
			writeLock.unlock();
		}

		/**
		 * Runs the event on every set in this caller's list on the current thread, holding
		 * writeLock for the whole loop. An add from another thread waits until the loop ends. With
		 * no sets wired, the lock is taken and released without any calls.
		 */
		public void callAll() {
			writeLock.lock();
			for (EventSetInterface object : objects) {
				eventCall.call(object);
			}

			writeLock.unlock();
		}
	}


	// Collapses repeated calls into a single dispatch on the main thread
	protected static final class EventCallerOnMain extends EventCaller {
		/**
		 * Same fields and wiring as EventCaller; only the way callAll dispatches differs.
		 */
		public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
			super(stateHandler, initStates, workerName, eventCall);
		}

		/**
		 * True from the moment a run is posted until that run starts on the main thread. It is
		 * volatile because run clears it outside the synchronized callAll, on a different thread.
		 */
		protected volatile boolean waitForCalled = false;
		/**
		 * A single runnable instance is reused for every post. One boolean is enough to track
		 * whether a post is pending.
		 */
		ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
			@Override
			public void run() {
				// The flag is cleared before the loop. A callAll that arrives while this pass is
				// running posts a fresh run, so a later state change is not dropped; the cost can
				// be a second pass over the same sets.
				waitForCalled = false;

				// Same lock as EventCaller.add, so a set being wired from a background thread
				// waits for this pass to finish, and the reverse.
				writeLock.lock();
				for (EventSetInterface object : objects) {
					eventCall.call(object);
				}
				writeLock.unlock();
			}
		};

		@Override
		public synchronized void callAll() {
			if (waitForCalled) {
				return;
			}
			waitForCalled = true;
			// The shared runnable goes to ThreadUtils.runOnMainThread. Listeners on this list
			// receive the event in that run, not during onStateChangeEvent.
			ThreadUtils.runOnMainThread(mainThreadRunnable);
		}
	}
}
