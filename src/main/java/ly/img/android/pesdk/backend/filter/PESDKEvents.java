/*
 * Routes state-change notifications from the editor's settings and state classes to the objects
 * registered for them. register resolves an object's class to an accessor class from
 * $EventAccessorMap, walking up superclasses when needed. It keeps one EventSetInterface per
 * accessor class and, when it creates one, wires it into every per-event caller whose $EventCall
 * type it implements; the object is then added to that set. onStateChangeEvent(id) marks the id in
 * a shared initStates array, runs the direct caller for that id on the calling thread, then asks
 * the matching main-thread caller to schedule one pass. Event ids 0 to 56 are fixed by the
 * constructor, and the same numbering must hold in idMap, both caller arrays, addToCallerLists and
 * getObserverOffset.
 */
package ly.img.android.pesdk.backend.filter;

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
import ly.img.android.pesdk.backend.filter.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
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
 * One instance holds all dispatch state. Every registered object whose class resolves to the same
 * accessor class shares one EventSetInterface, so registering more objects of that class grows the
 * set and leaves the caller lists unchanged.
 */
public class PESDKEvents implements EventHandlerInterface {

    /**
     * Cache of one EventSetInterface per accessor class, keyed by the accessor class rather than
     * the listener's class. register writes it under eventAccessorLock. No shown code removes an
     * entry, so a set stays cached and wired into the caller lists after all its objects are
     * unregistered.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<Class<?>, EventSetInterface>();
    /**
     * Guards the check-then-create sequence on eventAccessors, so two threads registering objects
     * of one accessor class end with one set and one addToCallerLists call. Being a ReentrantLock,
     * it must be unlocked on every path; register unlocks it both before its early return and
     * before wiring a new set.
     */
    protected Lock eventAccessorLock = new ReentrantLock();
    /**
     * Maps an event name of the form StateClass_EVENT to its numeric id, e.g.
     * "FilterSettings_INTENSITY" to 28. The field is public and getIdMap hands out this same
     * instance, so any change made through either one changes the lookup for every user.
     */
    public HashMap<String, Integer> idMap = new HashMap<String, Integer>();
    /**
     * One flag per event id. The same array is shared by reference with every EventCaller and,
     * through setHandler, with every EventSetInterface. onStateChangeEvent sets a flag to true
     * before dispatching, and no shown code sets one back, so a true flag means the event has
     * fired at least once.
     */
    private boolean[] initStates;
    /**
     * Passed to every EventSetInterface through setHandler; it stays null when the no-argument
     * constructor is used.
     */
    private StateHandler stateHandler;

    /**
     * Direct callers indexed by event id; their callAll runs the listeners synchronously on the
     * thread that called onStateChangeEvent.
     */
    private EventCaller[] eventCallerList;

    /**
     * Callers indexed by the same ids. Their callAll hands the work to ThreadUtils.runOnMainThread
     * and coalesces repeated events until that work has started.
     */
    private EventCaller[] eventCallerMainThreadList;

    /**
     * Leaves stateHandler, initStates and both caller arrays null and idMap empty.
     * onStateChangeEvent and addToCallerLists index those arrays, so they need an instance built
     * with the StateHandler constructor.
     */
    @Keep
    public PESDKEvents() {}

    /**
     * Builds the fixed event table. For each id it records the name in idMap and creates two
     * callers: a direct EventCaller and an EventCallerOnMain. Both share the one StateHandler and
     * the one initStates array; the first is bound to the CALL_INTERFACE of the $EventCall type
     * for that event, the second to its _MainThread counterpart.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        // 57 is the count of ids assigned below, 0 to 56. A new event means raising all three
        // sizes together; otherwise the new index throws ArrayIndexOutOfBoundsException here,
        // before it ever reaches onStateChangeEvent.
        initStates = new boolean[57];
        this.eventCallerList = new EventCaller[57];
        this.eventCallerMainThreadList = new EventCaller[57];
        // AssetConfig block, ids 0 and 1; getObserverOffset returns 0, the first id of this block.
        // The name string, the idMap key and both caller names are the same literal, so renaming
        // an event means changing all four on its lines.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
            this.eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
            this.eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
                idMap.put("AssetConfig_STATE_REVERTED", 1);
            this.eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
                // EditorLoadSettings block, ids 2 to 6, matching offset 2 in getObserverOffset.
                // STATE_REVERTED comes first here but last in the AssetConfig block, so ids follow
                // no shared order within a block and must be copied exactly into addToCallerLists.
                idMap.put("EditorLoadSettings_STATE_REVERTED", 2);
            this.eventCallerList[2] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
                idMap.put("EditorLoadSettings_SOURCE_IMAGE", 3);
            this.eventCallerList[3] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
            this.eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
                idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 4);
            this.eventCallerList[4] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
            this.eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
                idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 5);
            this.eventCallerList[5] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
            this.eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
                idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 6);
            this.eventCallerList[6] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
            this.eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
                // EditorSaveSettings block, ids 7 to 10, offset 7; STATE_REVERTED is its last id,
                // 10.
                idMap.put("EditorSaveSettings_OUTPUT_PATH", 7);
            this.eventCallerList[7] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
            this.eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
                idMap.put("EditorSaveSettings_JPEG_QUALITY", 8);
            this.eventCallerList[8] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
            this.eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
                idMap.put("EditorSaveSettings_CHANGE_SIZE", 9);
            this.eventCallerList[9] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
            this.eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
                idMap.put("EditorSaveSettings_STATE_REVERTED", 10);
            this.eventCallerList[10] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
                // EditorShowState block, ids 11 to 25, the largest at 15 events. Counting from
                // offset 11 gives each id: IS_READY is the fourth entry, so 11 + 3 = 14, and
                // STATE_REVERTED, the fifteenth, is 11 + 14 = 25.
                idMap.put("EditorShowState_CHANGE_SIZE", 11);
            this.eventCallerList[11] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
            this.eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_IMAGE_RECT", 12);
            this.eventCallerList[12] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
            this.eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_EDIT_MODE", 13);
            this.eventCallerList[13] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
            this.eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_IS_READY", 14);
            this.eventCallerList[14] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
            this.eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_CANVAS_MODE", 15);
            this.eventCallerList[15] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
            this.eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_STAGE_OVERLAP", 16);
            this.eventCallerList[16] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
            this.eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_PREVIEW_IS_READY", 17);
            this.eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
            this.eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_TRANSFORMATION", 18);
            this.eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
            this.eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_UI_OVERLAY_INVALID", 19);
            this.eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
            this.eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 20);
            this.eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
            this.eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_PREVIEW_DIRTY", 21);
            this.eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
            this.eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_PREVIEW_RENDERED", 22);
            this.eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
            this.eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_LAYER_TOUCH_START", 23);
            this.eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
            this.eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_LAYER_TOUCH_END", 24);
            this.eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
            this.eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
                idMap.put("EditorShowState_STATE_REVERTED", 25);
            this.eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
                // FilterSettings block, ids 26 to 28, offset 26; FILTER is 27 and INTENSITY 28.
                idMap.put("FilterSettings_STATE_REVERTED", 26);
            this.eventCallerList[26] = new EventCaller(stateHandler, initStates, "FilterSettings_STATE_REVERTED", $EventCall_FilterSettings_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_STATE_REVERTED", $EventCall_FilterSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
                idMap.put("FilterSettings_FILTER", 27);
            this.eventCallerList[27] = new EventCaller(stateHandler, initStates, "FilterSettings_FILTER", $EventCall_FilterSettings_FILTER.CALL_INTERFACE);
            this.eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_FILTER", $EventCall_FilterSettings_FILTER_MainThread.CALL_INTERFACE);
                idMap.put("FilterSettings_INTENSITY", 28);
            this.eventCallerList[28] = new EventCaller(stateHandler, initStates, "FilterSettings_INTENSITY", $EventCall_FilterSettings_INTENSITY.CALL_INTERFACE);
            this.eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "FilterSettings_INTENSITY", $EventCall_FilterSettings_INTENSITY_MainThread.CALL_INTERFACE);
                // HistoryState block, ids 29 to 34, offset 29, from UNDO at 29 to STATE_REVERTED
                // at 34.
                idMap.put("HistoryState_UNDO", 29);
            this.eventCallerList[29] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
            this.eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
                idMap.put("HistoryState_REDO", 30);
            this.eventCallerList[30] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
            this.eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
                idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 31);
            this.eventCallerList[31] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
            this.eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
                idMap.put("HistoryState_CURRENT_STATE_UPDATED", 32);
            this.eventCallerList[32] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
            this.eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
                idMap.put("HistoryState_HISTORY_CREATED", 33);
            this.eventCallerList[33] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
            this.eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
                idMap.put("HistoryState_STATE_REVERTED", 34);
            this.eventCallerList[34] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
                // LayerListSettings block, ids 35 to 42, offset 35. Its PREVIEW_DIRTY is 42, a
                // different id from EditorShowState_PREVIEW_DIRTY at 21, so the two fire and
                // dispatch independently.
                idMap.put("LayerListSettings_STATE_REVERTED", 35);
            this.eventCallerList[35] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
                idMap.put("LayerListSettings_ADD_LAYER", 36);
            this.eventCallerList[36] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
            this.eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
                idMap.put("LayerListSettings_LAYER_LIST", 37);
            this.eventCallerList[37] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
            this.eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
                idMap.put("LayerListSettings_REMOVE_LAYER", 38);
            this.eventCallerList[38] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
            this.eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
                idMap.put("LayerListSettings_SELECTED_LAYER", 39);
            this.eventCallerList[39] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
            this.eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
                idMap.put("LayerListSettings_BACKGROUND_COLOR", 40);
            this.eventCallerList[40] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
            this.eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
                idMap.put("LayerListSettings_BRING_TO_FRONT", 41);
            this.eventCallerList[41] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
            this.eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
                idMap.put("LayerListSettings_PREVIEW_DIRTY", 42);
            this.eventCallerList[42] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
            this.eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
                // ProgressState block, ids 43 to 48, offset 43; EXPORT_START, EXPORT_FINISH and
                // EXPORT_PROGRESS are 45, 46 and 47 in that order, not in a start-progress-finish
                // sequence.
                idMap.put("ProgressState_PREVIEW_BUSY", 43);
            this.eventCallerList[43] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
            this.eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
                idMap.put("ProgressState_PREVIEW_IDLE", 44);
            this.eventCallerList[44] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
            this.eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
                idMap.put("ProgressState_EXPORT_START", 45);
            this.eventCallerList[45] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
            this.eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
                idMap.put("ProgressState_EXPORT_FINISH", 46);
            this.eventCallerList[46] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
            this.eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
                idMap.put("ProgressState_EXPORT_PROGRESS", 47);
            this.eventCallerList[47] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
            this.eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
                idMap.put("ProgressState_STATE_REVERTED", 48);
            this.eventCallerList[48] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
                // TransformSettings block, ids 49 to 56, offset 49. CROP_RECT_TRANSLATE at 56 is
                // the highest id, which is why each array holds 57 slots.
                idMap.put("TransformSettings_STATE_REVERTED", 49);
            this.eventCallerList[49] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
            this.eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
                idMap.put("TransformSettings_ASPECT", 50);
            this.eventCallerList[50] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
            this.eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
                idMap.put("TransformSettings_CROP_RECT", 51);
            this.eventCallerList[51] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
            this.eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
                idMap.put("TransformSettings_ROTATION", 52);
            this.eventCallerList[52] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
            this.eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
                idMap.put("TransformSettings_ORIENTATION", 53);
            this.eventCallerList[53] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
            this.eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
                idMap.put("TransformSettings_ORIENTATION_OFFSET", 54);
            this.eventCallerList[54] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
            this.eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
                idMap.put("TransformSettings_HORIZONTAL_FLIP", 55);
            this.eventCallerList[55] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
            this.eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
                idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 56);
            this.eventCallerList[56] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
            this.eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
        
    }

    /**
     * Returns the live map rather than a copy, so a lookup sees any entry a caller has added or
     * removed.
     */
    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Adds an object to the event set of its accessor class, creating and wiring that set on first
     * use. The fast path reads the cache without the lock and goes straight to add. The slow path
     * resolves the accessor class under the lock, reuses a set already cached for it, or creates
     * one. An object whose class and superclasses have no accessor entry is returned from without
     * being added anywhere.
     */
    @Override
    public void register(Object object) {
        // The cache is keyed by accessor class, but this lookup uses the object's own class, so it
        // hits only when both are the same; otherwise the accessor class is resolved and looked up.
        EventSetInterface eventSetInterface = eventAccessors.get(object.getClass());
        if (eventSetInterface == null) {
            // Stays false when the set already existed, so addToCallerLists runs at most once per
            // accessor class even with many registering threads.
            boolean created = false;
            eventAccessorLock.lock();
            // objectClass is reassigned during the walk. For a listener class C extending B, where
            // only B is in classAccessorsMap, the walk looks up C, then B, and stops with
            // classAccessors taken from B.
            Class<?> objectClass = object.getClass();
            Class<?> classAccessors = $EventAccessorMap.classAccessorsMap.get(objectClass);
            // Walk up the class hierarchy until an accessor class is found.
            for (; classAccessors == null; ) {
                objectClass = objectClass.getSuperclass();
                classAccessors = $EventAccessorMap.classAccessorsMap.get(objectClass);
                // The lookup runs before this test, so Object.class itself is tried, and for a
                // class directly under Object the null superclass is also looked up as a key,
                // which HashMap permits and answers with null unless a null key was stored.
                if (objectClass == null || objectClass == Object.class) {
                    break;
                }
            }
            // No accessor anywhere in the hierarchy. The lock is released before returning so
            // later registrations are not blocked, and the object is ignored without error.
            if (classAccessors == null) {
                eventAccessorLock.unlock();
                return;
            }
            // Several listener classes can resolve to one accessor class, so the cache is checked
            // again under the lock before a new instance is made.
            eventSetInterface = this.eventAccessors.get(classAccessors);
            if (eventSetInterface == null) {
                try {
                    // Class.newInstance invokes the accessor's no-argument constructor; the two
                    // checked reflection exceptions are printed and not rethrown.
                    eventSetInterface = (EventSetInterface) classAccessors.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Its handler is set before the cache entry is written; it is wired into the caller
                // lists after the unlock, so it can be looked up before it is reachable for dispatch.
                eventSetInterface.setHandler(stateHandler, initStates);

                // Keying by classAccessors lets the re-check above find this set for any other
                // listener class that resolves to the same accessor.
                this.eventAccessors.put(classAccessors, eventSetInterface);
                created = true;
            }
            // addToCallerLists runs after this unlock, so each EventCaller.add inside it takes
            // only that caller's writeLock, which may wait for a callAll in progress on the same
            // caller.
            eventAccessorLock.unlock();
            if (created) {
                addToCallerLists(eventSetInterface);
            }
        }

        // Reached on both paths without eventAccessorLock held; how duplicate or concurrent adds
        // of one object behave is up to the set's own add.
        eventSetInterface.add(object);
    }

    /**
     * Removes an object from the set of its accessor class, resolving that class with the same
     * superclass walk as register but through the fully qualified
     * ly.img.android.events.$EventAccessorMap. The set remains cached and wired even when empty,
     * so a later register reuses it without calling addToCallerLists again.
     */
    @Override
    public void unregister(Object object) {
        Class<?> objectClass = object.getClass();
        Class<?> classAccessors = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(objectClass);
        for (; classAccessors == null; ) {
            objectClass = objectClass.getSuperclass();
            classAccessors = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(objectClass);
            if (objectClass == null || objectClass == Object.class) {
                break;
            }
        }
        // Only the cache read is locked. If the walk found nothing, classAccessors is null, and
        // the get returns null because register never stores a null key: it returns before its put
        // when the lookup fails.
        eventAccessorLock.lock();
        EventSetInterface eventSetInterface = this.eventAccessors.get(classAccessors);
        eventAccessorLock.unlock();
        // A null set means no object of this accessor class was ever registered here, so there is
        // nothing to remove.
        if (eventSetInterface != null) {
            eventSetInterface.remove(object);
        }
    }

    
    /**
     * Fires one event by id. eventId must lie in 0 to 56, the values in idMap; any other value
     * throws ArrayIndexOutOfBoundsException before a listener runs. The flag is set before either
     * caller runs, so any code reading initStates during this dispatch already sees the id as
     * fired. Direct listeners finish on this thread before the main-thread pass is requested; for
     * 52, TransformSettings_ROTATION, all direct handlers return first.
     */
    @Override
    public void onStateChangeEvent(int eventId) {
        initStates[eventId] = true;
        EventCaller eventCaller = eventCallerList[eventId];
        EventCaller eventCaller_MainThread = eventCallerMainThreadList[eventId];
        // The StateHandler constructor fills both slots for every id, so these checks are false
        // for any id it assigned.
        if (eventCaller != null) eventCaller.callAll();
        if (eventCaller_MainThread != null) eventCaller_MainThread.callAll();
    }

    
    

    /**
     * Returns the first event id of the block owned by a state class, e.g. 11 for EditorShowState,
     * whose events occupy 11 to 25. The test is by class identity, so a subclass of a listed class
     * gets -1 like any unknown class. Each class matches at most one test, so their order has no
     * effect.
     */
    @Override
    public int getObserverOffset(Class observableClass) {
        if (observableClass == AssetConfig.class) return 0;
        if (observableClass == EditorShowState.class) return 11;
        if (observableClass == EditorLoadSettings.class) return 2;
        if (observableClass == EditorSaveSettings.class) return 7;
        if (observableClass == LayerListSettings.class) return 35;
        if (observableClass == ProgressState.class) return 43;
        if (observableClass == TransformSettings.class) return 49;
        if (observableClass == HistoryState.class) return 29;
        if (observableClass == FilterSettings.class) return 26;
        return -1;
    }
    
    /**
     * Puts a newly created set into every caller whose $EventCall type it implements, testing the
     * direct and the _MainThread type separately for each id. A set implementing both types for
     * one id is called by both callers. Every index here must equal the id the constructor gave
     * that name; a mismatch sends the event to the wrong sets without any error.
     */
    protected void addToCallerLists(EventSetInterface eventSetInterface) {
        // AssetConfig, ids 0 and 1, in the same order as the constructor.
        if (eventSetInterface instanceof $EventCall_AssetConfig_CONFIG_DIRTY) this.eventCallerList[0].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) this.eventCallerMainThreadList[0].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_AssetConfig_STATE_REVERTED) this.eventCallerList[1].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[1].add(eventSetInterface);
        // EditorLoadSettings, ids 2 to 6, with STATE_REVERTED first as in the constructor.
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) this.eventCallerList[2].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[2].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) this.eventCallerList[3].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) this.eventCallerMainThreadList[3].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) this.eventCallerList[4].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) this.eventCallerMainThreadList[4].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) this.eventCallerList[5].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) this.eventCallerMainThreadList[5].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) this.eventCallerList[6].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) this.eventCallerMainThreadList[6].add(eventSetInterface);
        // EditorSaveSettings, ids 7 to 10.
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) this.eventCallerList[7].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) this.eventCallerMainThreadList[7].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) this.eventCallerList[8].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) this.eventCallerMainThreadList[8].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) this.eventCallerList[9].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) this.eventCallerMainThreadList[9].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) this.eventCallerList[10].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[10].add(eventSetInterface);
        // EditorShowState, ids 11 to 25. A set implementing only the _MainThread type for IS_READY
        // joins eventCallerMainThreadList[14] alone, so onStateChangeEvent(14) reaches it only
        // through the main-thread pass.
        if (eventSetInterface instanceof $EventCall_EditorShowState_CHANGE_SIZE) this.eventCallerList[11].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) this.eventCallerMainThreadList[11].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_IMAGE_RECT) this.eventCallerList[12].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) this.eventCallerMainThreadList[12].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_EDIT_MODE) this.eventCallerList[13].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) this.eventCallerMainThreadList[13].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_IS_READY) this.eventCallerList[14].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_IS_READY_MainThread) this.eventCallerMainThreadList[14].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_CANVAS_MODE) this.eventCallerList[15].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) this.eventCallerMainThreadList[15].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_STAGE_OVERLAP) this.eventCallerList[16].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) this.eventCallerMainThreadList[16].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) this.eventCallerList[17].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) this.eventCallerMainThreadList[17].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_TRANSFORMATION) this.eventCallerList[18].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) this.eventCallerMainThreadList[18].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) this.eventCallerList[19].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) this.eventCallerMainThreadList[19].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) this.eventCallerList[20].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) this.eventCallerMainThreadList[20].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) this.eventCallerList[21].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) this.eventCallerMainThreadList[21].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) this.eventCallerList[22].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) this.eventCallerMainThreadList[22].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) this.eventCallerList[23].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) this.eventCallerMainThreadList[23].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) this.eventCallerList[24].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) this.eventCallerMainThreadList[24].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_STATE_REVERTED) this.eventCallerList[25].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[25].add(eventSetInterface);
        // FilterSettings, ids 26 to 28, with STATE_REVERTED at 26.
        if (eventSetInterface instanceof $EventCall_FilterSettings_STATE_REVERTED) this.eventCallerList[26].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_FilterSettings_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[26].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_FilterSettings_FILTER) this.eventCallerList[27].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_FilterSettings_FILTER_MainThread) this.eventCallerMainThreadList[27].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_FilterSettings_INTENSITY) this.eventCallerList[28].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_FilterSettings_INTENSITY_MainThread) this.eventCallerMainThreadList[28].add(eventSetInterface);
        // HistoryState, ids 29 to 34. A set implementing $EventCall_HistoryState_UNDO but not its
        // _MainThread type is called synchronously by onStateChangeEvent(29) and never by the
        // main-thread pass.
        if (eventSetInterface instanceof $EventCall_HistoryState_UNDO) this.eventCallerList[29].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_UNDO_MainThread) this.eventCallerMainThreadList[29].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_REDO) this.eventCallerList[30].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_REDO_MainThread) this.eventCallerMainThreadList[30].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) this.eventCallerList[31].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) this.eventCallerMainThreadList[31].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) this.eventCallerList[32].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) this.eventCallerMainThreadList[32].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_CREATED) this.eventCallerList[33].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) this.eventCallerMainThreadList[33].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_STATE_REVERTED) this.eventCallerList[34].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[34].add(eventSetInterface);
        // LayerListSettings, ids 35 to 42.
        if (eventSetInterface instanceof $EventCall_LayerListSettings_STATE_REVERTED) this.eventCallerList[35].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[35].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_ADD_LAYER) this.eventCallerList[36].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) this.eventCallerMainThreadList[36].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_LAYER_LIST) this.eventCallerList[37].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) this.eventCallerMainThreadList[37].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_REMOVE_LAYER) this.eventCallerList[38].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) this.eventCallerMainThreadList[38].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_SELECTED_LAYER) this.eventCallerList[39].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) this.eventCallerMainThreadList[39].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) this.eventCallerList[40].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) this.eventCallerMainThreadList[40].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) this.eventCallerList[41].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) this.eventCallerMainThreadList[41].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) this.eventCallerList[42].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) this.eventCallerMainThreadList[42].add(eventSetInterface);
        // ProgressState, ids 43 to 48.
        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_BUSY) this.eventCallerList[43].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) this.eventCallerMainThreadList[43].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_IDLE) this.eventCallerList[44].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) this.eventCallerMainThreadList[44].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_START) this.eventCallerList[45].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_START_MainThread) this.eventCallerMainThreadList[45].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_FINISH) this.eventCallerList[46].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) this.eventCallerMainThreadList[46].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_PROGRESS) this.eventCallerList[47].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) this.eventCallerMainThreadList[47].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_STATE_REVERTED) this.eventCallerList[48].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[48].add(eventSetInterface);
        // TransformSettings, ids 49 to 56.
        if (eventSetInterface instanceof $EventCall_TransformSettings_STATE_REVERTED) this.eventCallerList[49].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) this.eventCallerMainThreadList[49].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_ASPECT) this.eventCallerList[50].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_ASPECT_MainThread) this.eventCallerMainThreadList[50].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT) this.eventCallerList[51].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) this.eventCallerMainThreadList[51].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_ROTATION) this.eventCallerList[52].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_ROTATION_MainThread) this.eventCallerMainThreadList[52].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION) this.eventCallerList[53].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) this.eventCallerMainThreadList[53].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) this.eventCallerList[54].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) this.eventCallerMainThreadList[54].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) this.eventCallerList[55].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) this.eventCallerMainThreadList[55].add(eventSetInterface);
        // Id 56 is the last slot of both arrays; a new event needs a matching pair of tests after
        // this one.
        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) this.eventCallerList[56].add(eventSetInterface);
        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) this.eventCallerMainThreadList[56].add(eventSetInterface);
    }
    
    
    /**
     * Has no body; the event table is complete after the constructor and the settings holder goes
     * unused.
     */
    @Override
    public void init(SettingsHolderInterface settingsHolder) {
        
    }

    

    
    /**
     * Holds the sets registered for one event id and calls eventCall.call on each of them.
     * writeLock serializes add against callAll, so a set added from another thread during a
     * dispatch waits and takes part only in later dispatches.
     */
    protected static class EventCaller {
        /**
         * The CALL_INTERFACE of one $EventCall type; its call method performs the per-set
         * dispatch, so this class holds no event-specific logic.
         */
        protected EventCall eventCall;
        protected final Lock writeLock = new ReentrantLock();
        protected StateHandler stateHandler;
        protected String workerName;
        /**
         * Sets to call for this id; entries are added through add, and no shown code removes them.
         */
        protected CallSet<EventSetInterface> objects;
        /**
         * The same array as the owning PESDKEvents, passed on to each added set.
         */
        protected boolean[] initStates;

        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
            this.objects = new CallSet<EventSetInterface>() {
            };
        }

        /**
         * Calls setHandler with this caller's StateHandler and initStates, the same references
         * register already passed, then inserts the set under writeLock.
         */
        public void add(EventSetInterface eventSetInterface) {
            eventSetInterface.setHandler(this.stateHandler, initStates);
            this.writeLock.lock();
            this.objects.add(eventSetInterface);
            this.writeLock.unlock();
        }

        /**
         * Holds writeLock for the whole loop, so a slow listener delays adds to this caller from
         * other threads. ReentrantLock is reentrant, so a listener that calls add on this same
         * caller from this thread does not block on itself.
         */
        public void callAll() {
            this.writeLock.lock();
                for (EventSetInterface eventSetInterface : this.objects) {
                    this.eventCall.call(eventSetInterface);
                }
            this.writeLock.unlock();
        }
    }
    
    

    
    /**
     * Variant whose callAll runs no listeners itself; it hands mainThreadRunnable to
     * ThreadUtils.runOnMainThread, and only once while an earlier hand-off has not yet started.
     */
    protected static final class EventCallerOnMain extends EventCaller {

        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            super(stateHandler, initStates, workerName, eventCall);
        }

        /**
         * True from a scheduling call until the runnable starts. It is volatile so the reset made
         * in run on the other thread is seen by the next callAll.
         */
        protected volatile boolean waitForCalled = false;

        /**
         * One reusable runnable per caller, so repeated scheduling creates no new objects.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Cleared before the loop rather than after it, so an event arriving while
                // listeners run schedules one more pass instead of being dropped. That extra pass
                // may repeat calls whose listeners already saw the newer state.
                waitForCalled = false;
                // The same writeLock as add, so the set collection cannot change while this loop
                // walks it.
                writeLock.lock();
                    for (EventSetInterface eventSetInterface : objects) {
                        eventCall.call(eventSetInterface);
                    }
                writeLock.unlock();
            }
        };

        /**
         * synchronized so two threads firing the same id at once cannot both see false and
         * schedule twice. Three onStateChangeEvent(21) calls before the runnable starts give one
         * hand-off and one pass over the sets; a fourth call after run has cleared the flag
         * schedules again.
         */
        @Override
        public synchronized void callAll() {
            // A pass is already pending, so this call is dropped; that pending pass serves every
            // event fired in the meantime.
            if (this.waitForCalled) {
                return;
            }
            // Set before the hand-off, so a callAll that arrives while runOnMainThread is still
            // returning sees the pass as pending.
            this.waitForCalled = true;
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }
}
