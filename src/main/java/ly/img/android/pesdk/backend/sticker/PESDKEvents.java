/*
 * Dispatches state-change events, each identified by an int id from 0 to 63, to accessor objects
 * that wrap registered state objects. The StateHandler constructor fills a name-to-id map and, for
 * each id, builds two callers: one that runs on the thread reporting the change and one that posts
 * to the main thread. register finds a state's accessor class by walking its class hierarchy, then
 * creates and caches one accessor per class. It adds each new accessor to every caller whose
 * marker interface it implements, and then adds the state to that accessor. onStateChangeEvent
 * marks the id in a flag array shared with every caller and accessor and has both callers for that
 * id call their accessors, while getObserverOffset gives the first id of a state class's block.
 */
package ly.img.android.pesdk.backend.sticker;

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
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_COLOR_FILTER;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_FLIP_VERTICAL;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_INK_COLOR;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_INK_COLOR_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_POSITION;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_TINT_COLOR;
import ly.img.android.events.$EventCall_ImageStickerLayerSettings_TINT_COLOR_MainThread;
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
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.sticker.events.$EventAccessorMap;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Holds three kinds of shared state: the id tables built once in the constructor, the accessor
 * cache that register fills as states arrive, and the initStates flags written by
 * onStateChangeEvent. One index per event must agree across idMap, both caller arrays, initStates,
 * addToCallerLists and the blocks that getObserverOffset reports. Moving one event to another
 * index means changing it in all of these places together.
 */
public class PESDKEvents implements EventHandlerInterface
{
    /**
     * Guards eventAccessors on the creation path of register and on the cache read in unregister.
     * It is held only while the cache and the static accessor map are consulted. Every path
     * releases it before calling add on an accessor or calling addToCallerLists, so no accessor
     * add runs while it is held.
     */
    protected Lock eventAccessorLock = new ReentrantLock();
    /**
     * Maps each event name, written as state class name, underscore and event name, to its index
     * in eventCallerList, eventCallerMainThreadList and initStates. Only the StateHandler
     * constructor fills it, so it stays empty after the no-argument constructor. getIdMap hands
     * out this same instance, so entries changed through it are the entries seen here.
     */
    public HashMap<String, Integer> idMap = new HashMap<>();
    /**
     * One flag per event id, all false at construction. onStateChangeEvent sets the flag of an id
     * to true on each call, and nothing in this class resets it. The same array instance is passed
     * to every EventCaller and, through setHandler, to every accessor.
     */
    private boolean[] initStates;
    /**
     * Passed unchanged to each EventCaller and to each accessor through setHandler; it stays null
     * after the no-argument constructor.
     */
    private StateHandler stateHandler;

    /**
     * Cache holding one accessor per accessor class, filled on the creation path of register. The
     * key is the accessor class found by the hierarchy walk, not the state's own class. Every
     * state whose class resolves to that accessor class is added to the same accessor instance,
     * and entries are never removed here, not even when unregister takes out the last state.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();

    /**
     * Caller per id whose callAll runs on the thread that called onStateChangeEvent. Index i
     * matches idMap's value for the same event name and matches initStates[i]; length 64 covers
     * ids 0 to 63.
     */
    private EventCaller[] eventCallerList;
    /**
     * Caller per id that posts its loop to the main thread and skips repeated requests while a run
     * is pending; it uses the same indexing as eventCallerList. For a given id an accessor may sit
     * in one of the two lists, in both or in neither, depending on which marker interfaces it
     * implements.
     */
    private EventCaller[] eventCallerMainThreadList;

    @Keep
    public PESDKEvents()
    {
    }


    /**
     * Builds the 64 event slots. For each index the same three steps run: the event name is mapped
     * to the index, a same-thread caller is stored, and a main-thread caller is stored, both
     * sharing this constructor's stateHandler and initStates. The name and index in each triple
     * must match the marker interface that addToCallerLists checks for that index.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler)
    {
        this.stateHandler = stateHandler;
        // Sized to the number of ids, as are the two caller arrays below; the highest index used
        // is 63, so length 64 is the minimum. An id outside 0 to 63 that reaches
        // onStateChangeEvent throws ArrayIndexOutOfBoundsException.
        initStates = new boolean[64];
        eventCallerList = new EventCaller[64];
        eventCallerMainThreadList = new EventCaller[64];
        // AssetConfig owns ids 0 and 1, the block for which getObserverOffset returns 0.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        // The same-thread caller gets the plain CALL_INTERFACE for the event and the main-thread
        // caller gets the _MainThread one, so an accessor's marker interfaces decide on which
        // thread it is called. The name string is stored as workerName, and no code in this class
        // reads it afterwards.
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[0] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorLoadSettings owns ids 2 to 6, and getObserverOffset returns 2 for it. Adding the
        // event's position in this block to 2 gives its id; for example IMAGE_IS_BROKEN is fifth,
        // position 4, so 2 + 4 = 6.
        idMap.put("EditorLoadSettings_STATE_REVERTED", 2);
        eventCallerList[2] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", 3);
        eventCallerList[3] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 4);
        eventCallerList[4] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 5);
        eventCallerList[5] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 6);
        eventCallerList[6] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // EditorSaveSettings owns ids 7 to 10, four events, starting at the offset 7 that
        // getObserverOffset returns.
        idMap.put("EditorSaveSettings_OUTPUT_PATH", 7);
        eventCallerList[7] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_JPEG_QUALITY", 8);
        eventCallerList[8] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_CHANGE_SIZE", 9);
        eventCallerList[9] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_STATE_REVERTED", 10);
        eventCallerList[10] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorShowState has the largest block, ids 11 to 25, fifteen events. With offset 11,
        // LAYER_TOUCH_END at position 13 gets 11 + 13 = 24, and STATE_REVERTED, the last of the
        // block, gets 25.
        idMap.put("EditorShowState_CHANGE_SIZE", 11);
        eventCallerList[11] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IMAGE_RECT", 12);
        eventCallerList[12] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_EDIT_MODE", 13);
        eventCallerList[13] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IS_READY", 14);
        eventCallerList[14] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_CANVAS_MODE", 15);
        eventCallerList[15] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STAGE_OVERLAP", 16);
        eventCallerList[16] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_IS_READY", 17);
        eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_TRANSFORMATION", 18);
        eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", 19);
        eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 20);
        eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_DIRTY", 21);
        eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_RENDERED", 22);
        eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_START", 23);
        eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_END", 24);
        eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STATE_REVERTED", 25);
        eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // HistoryState owns ids 26 to 31, six events, offset 26.
        idMap.put("HistoryState_UNDO", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_REDO", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_CREATED", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_STATE_REVERTED", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // ImageStickerLayerSettings owns ids 32 to 41, ten events, offset 32.
        idMap.put("ImageStickerLayerSettings_STATE_REVERTED", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_STATE_REVERTED", $EventCall_ImageStickerLayerSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_STATE_REVERTED", $EventCall_ImageStickerLayerSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_CONFIG", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_CONFIG", $EventCall_ImageStickerLayerSettings_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_CONFIG", $EventCall_ImageStickerLayerSettings_CONFIG_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_POSITION", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_POSITION", $EventCall_ImageStickerLayerSettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_POSITION", $EventCall_ImageStickerLayerSettings_POSITION_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_EDIT_MODE", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_EDIT_MODE", $EventCall_ImageStickerLayerSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_EDIT_MODE", $EventCall_ImageStickerLayerSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_INK_COLOR", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_INK_COLOR", $EventCall_ImageStickerLayerSettings_INK_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_INK_COLOR", $EventCall_ImageStickerLayerSettings_INK_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_TINT_COLOR", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_TINT_COLOR", $EventCall_ImageStickerLayerSettings_TINT_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_TINT_COLOR", $EventCall_ImageStickerLayerSettings_TINT_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_COLOR_FILTER", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_COLOR_FILTER", $EventCall_ImageStickerLayerSettings_COLOR_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_COLOR_FILTER", $EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_FLIP_VERTICAL", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_FLIP_VERTICAL", $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_FLIP_VERTICAL", $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_FLIP_HORIZONTAL", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_FLIP_HORIZONTAL", $EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_FLIP_HORIZONTAL", $EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL_MainThread.CALL_INTERFACE);
        idMap.put("ImageStickerLayerSettings_PLACEMENT_INVALID", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "ImageStickerLayerSettings_PLACEMENT_INVALID", $EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ImageStickerLayerSettings_PLACEMENT_INVALID", $EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
        // LayerListSettings owns ids 42 to 49, eight events, offset 42.
        idMap.put("LayerListSettings_STATE_REVERTED", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_ADD_LAYER", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_LAYER_LIST", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_REMOVE_LAYER", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_SELECTED_LAYER", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BRING_TO_FRONT", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // ProgressState owns ids 50 to 55, six events, offset 50.
        idMap.put("ProgressState_PREVIEW_BUSY", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_PREVIEW_IDLE", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_START", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_FINISH", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_PROGRESS", 54);
        eventCallerList[54] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_STATE_REVERTED", 55);
        eventCallerList[55] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TransformSettings owns ids 56 to 63, eight events, offset 56; it is the last block.
        idMap.put("TransformSettings_STATE_REVERTED", 56);
        eventCallerList[56] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ASPECT", 57);
        eventCallerList[57] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT", 58);
        eventCallerList[58] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ROTATION", 59);
        eventCallerList[59] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[59] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION", 60);
        eventCallerList[60] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[60] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 61);
        eventCallerList[61] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[61] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 62);
        eventCallerList[62] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[62] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        // Index 63 is the last slot the arrays hold, so any further event needs the array sizes
        // above raised to match.
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 63);
        eventCallerList[63] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[63] = new PESDKEvents.EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
    }

    /**
     * Holds the accessors registered for one event and calls the event's call interface on each of
     * them, on whichever thread invokes callAll. Each slot of eventCallerList holds one instance,
     * and the main-thread subclass fills eventCallerMainThreadList.
     */
    protected static class EventCaller
    {
        /**
         * Serializes add against dispatch. callAll holds it across the whole loop, so an add from
         * another thread waits until every accessor present at the start has been called. Because
         * it is reentrant, it does not block a call to add made on the dispatching thread itself.
         */
        protected final Lock writeLock = new ReentrantLock();
        protected StateHandler stateHandler;
        /**
         * The flag array shared by all callers; this class uses it only as the argument it passes
         * to setHandler.
         */
        protected boolean[] initStates;
        /**
         * Call interface for this caller's event; callAll invokes call once for each accessor in
         * objects.
         */
        protected EventCall eventCall;
        protected String workerName;
        /**
         * Accessors that implement this caller's marker interface, as put there by
         * addToCallerLists; nothing in this class removes them.
         */
        protected CallSet<EventSetInterface> objects;

        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall)
        {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            // Every caller built by PESDKEvents receives the same initStates array, the one
            // created in its constructor.
            this.initStates = initStates;
            // Each caller gets its own set, an anonymous subclass whose body is empty and so adds
            // no members of its own.
            objects = new CallSet<EventSetInterface>()
            {

            };
        }

        /**
         * In this class the only caller is addToCallerLists. An accessor that matches several
         * marker interfaces arrives here once per match, and each time it also receives a
         * setHandler call with the same arguments, in addition to the one made in register.
         */
        public void add(EventSetInterface eventSetInterface)
        {
            // Runs before the accessor enters the set, so it already has the handler and flag
            // array when any callAll first reaches it; it runs outside writeLock, so it does not
            // wait for a running dispatch.
            eventSetInterface.setHandler(stateHandler, initStates);

            // The lock covers only the set change, so an add waits at most for one pass of callAll
            // over this caller's accessors.
            writeLock.lock();
            objects.add(eventSetInterface);
            writeLock.unlock();
        }

        /**
         * Runs synchronously on the calling thread, so the thread that reported the change waits
         * until every accessor's call has returned. With an empty set, only the lock is taken and
         * released.
         */
        public void callAll()
        {
            writeLock.lock();
            for (EventSetInterface esi : objects)
            {
                eventCall.call(esi);
            }
            writeLock.unlock();
        }

    }


    /**
     * Keeps the accessor set and lock of EventCaller but moves the loop off the calling thread
     * into a runnable handed to ThreadUtils.runOnMainThread.
     */
    protected static final class EventCallerOnMain extends EventCaller
    {
        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall)
        {
            // Passes everything to EventCaller; the different behaviour comes only from the
            // overriding callAll and the runnable below.
            super(stateHandler, initStates, workerName, eventCall);
        }

        /**
         * True from the moment callAll posts the runnable until that runnable begins. It is
         * volatile because the runnable clears it outside the synchronized callAll, while callAll
         * reads it on other threads.
         */
        protected volatile boolean waitForCalled = false;

        /**
         * A single runnable per caller, reused for every post. It reads the writeLock, objects and
         * eventCall inherited from EventCaller, so it covers exactly the accessors added through
         * this caller.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable()
        {
            @Override
            public void run()
            {
                // Cleared before the loop, not after it, so a change reported while the loop is
                // running finds the flag false and posts a fresh run. Example: change A posts run
                // 1, run 1 clears the flag and starts calling, and change B arrives mid-loop and
                // posts run 2, so the accessors are called twice. Clearing after the loop would
                // leave change B with no run of its own.
                waitForCalled = false;

                // Same lock as add, so an accessor being registered on another thread is held back
                // until this pass over the set finishes.
                writeLock.lock();
                for (EventSetInterface esi : objects)
                {
                    // Same call as in EventCaller.callAll, made here inside the posted run for
                    // each accessor that implements this event's _MainThread marker.
                    eventCall.call(esi);
                }
                writeLock.unlock();
            }
        };

        // Coalesces calls until the pending main thread run has started.
        @Override
        public synchronized void callAll()
        {
            // synchronized turns the check and the set into one step, so two threads calling at
            // the same moment cannot both post. Example: three changes to the same id before the
            // posted run starts give one post and one pass over the accessors; a fourth change
            // after the run has cleared the flag posts again.
            if (waitForCalled)
                return;
            else
                waitForCalled = true;
            // Posts the shared runnable; when it runs is up to ThreadUtils, and until then further
            // calls return at the check above.
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }

    /**
     * Returns the map itself rather than a copy, so callers read, and can change, the same
     * name-to-id entries that the constructor filled.
     */
    @Override
    public HashMap<String, Integer> getIdMap()
    {
        return idMap;
    }

    /**
     * Attaches a state object to the accessor for its class. A state is ignored if neither its
     * class nor any superclass up to Object has an entry in the static accessor map. Otherwise the
     * accessor comes from the cache or, the first time for that accessor class, is created by
     * reflection, given setHandler, cached and added to the caller lists. The state is then passed
     * to the accessor's add. A null state throws NullPointerException at getClass.
     */
    @Override
    public void register(Object state)
    {
        // This first lookup is done without eventAccessorLock. Only a miss takes the lock.
        EventSetInterface eventSetInterface = eventAccessors.get(state.getClass());
        // On a hit, the hierarchy walk and the creation steps are skipped and control goes
        // straight to add at the end; on a miss, the block below either returns early or falls
        // through to that same add.
        if (eventSetInterface == null)
        {
            // Held across the walk, the second cache check and the creation, so only one thread at
            // a time can create and cache an accessor. Each of the three ways out of this block
            // unlocks before the accessor's add or addToCallerLists runs.
            eventAccessorLock.lock();
            // Walk up the class hierarchy until an accessor class is found.
            Class<?> checkClass = state.getClass();
            // The first lookup uses the state's exact class; superclasses are only consulted if it
            // misses.
            Class<?> accessorClass = $EventAccessorMap.classAccessorsMap.get(checkClass);
            while (accessorClass == null)
            {
                // Moves one level up before the next lookup. Example: C extends B, B extends A,
                // and only B has an entry; C misses, the loop moves to B and hits, and B's
                // accessor class is used.
                checkClass = checkClass.getSuperclass();
                accessorClass = $EventAccessorMap.classAccessorsMap.get(checkClass);
                // The check comes after the lookup, so Object.class itself is looked up once
                // before the loop stops. Reaching Object, or the end of the chain, with no match
                // leaves accessorClass null.
                if (checkClass == null || checkClass == Object.class)
                    break;
            }
            // No class in the hierarchy has an accessor class, so the state takes no part in event
            // dispatch and the call returns without an error.
            if (accessorClass == null)
            {
                eventAccessorLock.unlock();
                return;
            }
            // Another state that resolves to the same accessor class, such as a sibling subclass
            // of a mapped class, already caused the accessor to be created. It is reused, and the
            // creation steps are skipped.
            eventSetInterface = eventAccessors.get(accessorClass);
            if (eventSetInterface != null)
            {
                eventAccessorLock.unlock();
                eventSetInterface.add(state);
                return;
            }
            try
            {
                // Needs the accessor class to have a no-argument constructor that is accessible
                // from here, since Class.newInstance calls it.
                eventSetInterface = (EventSetInterface) accessorClass.newInstance();
            }
            catch (InstantiationException e)
            {
                // Both reflection failures are only printed, and no accessor object is created for
                // the class.
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            // Runs before the accessor is cached, so a thread that later finds it at the locked
            // cache check gets an accessor on which setHandler has already run.
            eventSetInterface.setHandler(stateHandler, initStates);
            // Keyed by the resolved accessor class, so every state class that resolves to it
            // shares this one instance.
            eventAccessors.put(accessorClass, eventSetInterface);
            eventAccessorLock.unlock();
            // The accessor is added to the caller lists after it is cached, outside the lock.
            // addToCallerLists adds it once for each event interface it implements.
            addToCallerLists(eventSetInterface);
        }
        // Both the cache-hit path and the creation path end here, handing the state object itself
        // to the accessor's add.
        eventSetInterface.add(state);
    }

    /**
     * Detaches a state from its accessor. It walks up the class hierarchy to find the accessor
     * class without taking the lock, reading only the static accessor map, and then holds the lock
     * just for the cache read. If no accessor class is found, or none has been created yet,
     * nothing happens. The accessor stays in every caller list, so callAll still calls it after
     * its last state has left.
     */
    @Override
    public void unregister(Object state)
    {
        Class<?> checkClass = state.getClass();
        Class<?> accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(checkClass);
        while (accessorClass == null)
        {
            checkClass = checkClass.getSuperclass();
            accessorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(checkClass);
            if (checkClass == null || checkClass == Object.class)
                break;
        }
        eventAccessorLock.lock();
        // No entry is ever stored under a null key, so a state with no accessor class gets null
        // here and stops at the null check below.
        EventSetInterface ev = eventAccessors.get(accessorClass);
        eventAccessorLock.unlock();
        if (ev != null)
            ev.remove(state);
    }

    /**
     * Fires event id. The flag is set before any call, so code reading initStates during dispatch
     * already sees it. The same-thread caller runs to completion first and only then is the
     * main-thread caller asked to post. Example: id 58 calls every accessor that has the
     * TransformSettings_CROP_RECT marker on this thread, then schedules those with the _MainThread
     * marker. Ids outside 0 to 63 throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onStateChangeEvent(int id)
    {
        initStates[id] = true;
        EventCaller eventCaller = eventCallerList[id];
        EventCaller eventCallerOnMainThread = eventCallerMainThreadList[id];
        // The StateHandler constructor fills every slot from 0 to 63 in both arrays, so for those
        // ids both callers are present.
        if (eventCaller != null)
            eventCaller.callAll();
        if (eventCallerOnMainThread != null)
            eventCallerOnMainThread.callAll();

    }

    /**
     * Does nothing; the settings holder is not used by this class.
     */
    @Override
    public void init(SettingsHolderInterface settingsHolder)
    {


    }

    /**
     * Returns the first id of a state class's block in idMap, found by exact class comparison. The
     * blocks start at AssetConfig 0, EditorLoadSettings 2, EditorSaveSettings 7, EditorShowState
     * 11, HistoryState 26, ImageStickerLayerSettings 32, LayerListSettings 42, ProgressState 50
     * and TransformSettings 56. Worked example: TransformSettings gives 56, its events occupy 56
     * to 63, and CROP_RECT at 58 is 56 + 2.
     */
    @Override
    public int getObserverOffset(Class clazz)
    {
        if (clazz == AssetConfig.class)
            return 0;
        // The checks are not in id order, but each compares against one exact class, so their
        // order does not change the result.
        if (clazz == EditorShowState.class)
            return 11;
        if (clazz == EditorLoadSettings.class)
            return 2;
        if (clazz == EditorSaveSettings.class)
            return 7;
        if (clazz == LayerListSettings.class)
            return 42;
        if (clazz == ProgressState.class)
            return 50;
        if (clazz == TransformSettings.class)
            return 56;
        if (clazz == HistoryState.class)
            return 26;
        if (clazz == ImageStickerLayerSettings.class)
            return 32;

        // Any other class gets -1, including a subclass of one of the nine classes above, since ==
        // compares Class objects exactly; a null argument also reaches this line.
        return -1;
    }

    /**
     * Adds a newly created accessor to the caller for each marker interface it implements. All 128
     * checks are separate if statements rather than an else-if chain, so one accessor can join
     * many callers. The plain and _MainThread interfaces of one event are checked independently.
     * In this class only register's creation path calls it, so each accessor class normally passes
     * through here once per PESDKEvents instance.
     */
    protected void addToCallerLists(EventSetInterface eventSetInterface)
    {
        // Each index here must equal the idMap value for the event named in the interface; for
        // this pair, 0 is AssetConfig_CONFIG_DIRTY. A different index would have this accessor
        // called when another event's id fires.
        if (eventSetInterface instanceof $EventCall_AssetConfig_CONFIG_DIRTY)
            eventCallerList[0].add(eventSetInterface);

        // Main-thread markers go to eventCallerMainThreadList at the same index, so for id 0 these
        // accessors are posted only after the same-thread ones have been called.
        if (eventSetInterface instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread)
            eventCallerMainThreadList[0].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_AssetConfig_STATE_REVERTED)
            eventCallerList[1].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[1].add(eventSetInterface);

        // EditorLoadSettings checks, indices 2 to 6, in the same order as its block in the
        // constructor.
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_STATE_REVERTED)
            eventCallerList[2].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[2].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE)
            eventCallerList[3].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread)
            eventCallerMainThreadList[3].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO)
            eventCallerList[4].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread)
            eventCallerMainThreadList[4].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY)
            eventCallerList[5].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread)
            eventCallerMainThreadList[5].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN)
            eventCallerList[6].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread)
            eventCallerMainThreadList[6].add(eventSetInterface);

        // EditorSaveSettings checks, indices 7 to 10.
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH)
            eventCallerList[7].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread)
            eventCallerMainThreadList[7].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY)
            eventCallerList[8].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread)
            eventCallerMainThreadList[8].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE)
            eventCallerList[9].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread)
            eventCallerMainThreadList[9].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_STATE_REVERTED)
            eventCallerList[10].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[10].add(eventSetInterface);

        // EditorShowState checks start here at index 11, matching its block in the constructor and
        // the offset that getObserverOffset returns.
        if (eventSetInterface instanceof $EventCall_EditorShowState_CHANGE_SIZE)
            eventCallerList[11].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread)
            eventCallerMainThreadList[11].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_IMAGE_RECT)
            eventCallerList[12].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread)
            eventCallerMainThreadList[12].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_EDIT_MODE)
            eventCallerList[13].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread)
            eventCallerMainThreadList[13].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_IS_READY)
            eventCallerList[14].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_IS_READY_MainThread)
            eventCallerMainThreadList[14].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_CANVAS_MODE)
            eventCallerList[15].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread)
            eventCallerMainThreadList[15].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_STAGE_OVERLAP)
            eventCallerList[16].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread)
            eventCallerMainThreadList[16].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_IS_READY)
            eventCallerList[17].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread)
            eventCallerMainThreadList[17].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_TRANSFORMATION)
            eventCallerList[18].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread)
            eventCallerMainThreadList[18].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID)
            eventCallerList[19].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread)
            eventCallerMainThreadList[19].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED)
            eventCallerList[20].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread)
            eventCallerMainThreadList[20].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_DIRTY)
            eventCallerList[21].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread)
            eventCallerMainThreadList[21].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_RENDERED)
            eventCallerList[22].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread)
            eventCallerMainThreadList[22].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_START)
            eventCallerList[23].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread)
            eventCallerMainThreadList[23].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_END)
            eventCallerList[24].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread)
            eventCallerMainThreadList[24].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_STATE_REVERTED)
            eventCallerList[25].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[25].add(eventSetInterface);

        // HistoryState checks, indices 26 to 31.
        if (eventSetInterface instanceof $EventCall_HistoryState_UNDO)
            eventCallerList[26].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_UNDO_MainThread)
            eventCallerMainThreadList[26].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_REDO)
            eventCallerList[27].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_REDO_MainThread)
            eventCallerMainThreadList[27].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED)
            eventCallerList[28].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread)
            eventCallerMainThreadList[28].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED)
            eventCallerList[29].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread)
            eventCallerMainThreadList[29].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_CREATED)
            eventCallerList[30].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread)
            eventCallerMainThreadList[30].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_STATE_REVERTED)
            eventCallerList[31].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[31].add(eventSetInterface);

        // ImageStickerLayerSettings checks, indices 32 to 41.
        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_STATE_REVERTED)
            eventCallerList[32].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[32].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_CONFIG)
            eventCallerList[33].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_CONFIG_MainThread)
            eventCallerMainThreadList[33].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_POSITION)
            eventCallerList[34].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_POSITION_MainThread)
            eventCallerMainThreadList[34].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_EDIT_MODE)
            eventCallerList[35].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_EDIT_MODE_MainThread)
            eventCallerMainThreadList[35].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_INK_COLOR)
            eventCallerList[36].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_INK_COLOR_MainThread)
            eventCallerMainThreadList[36].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_TINT_COLOR)
            eventCallerList[37].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_TINT_COLOR_MainThread)
            eventCallerMainThreadList[37].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_COLOR_FILTER)
            eventCallerList[38].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread)
            eventCallerMainThreadList[38].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL)
            eventCallerList[39].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread)
            eventCallerMainThreadList[39].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL)
            eventCallerList[40].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_FLIP_HORIZONTAL_MainThread)
            eventCallerMainThreadList[40].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID)
            eventCallerList[41].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ImageStickerLayerSettings_PLACEMENT_INVALID_MainThread)
            eventCallerMainThreadList[41].add(eventSetInterface);

        // LayerListSettings checks, indices 42 to 49.
        if (eventSetInterface instanceof $EventCall_LayerListSettings_STATE_REVERTED)
            eventCallerList[42].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[42].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_ADD_LAYER)
            eventCallerList[43].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread)
            eventCallerMainThreadList[43].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_LAYER_LIST)
            eventCallerList[44].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread)
            eventCallerMainThreadList[44].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_REMOVE_LAYER)
            eventCallerList[45].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread)
            eventCallerMainThreadList[45].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_SELECTED_LAYER)
            eventCallerList[46].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread)
            eventCallerMainThreadList[46].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR)
            eventCallerList[47].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread)
            eventCallerMainThreadList[47].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_BRING_TO_FRONT)
            eventCallerList[48].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread)
            eventCallerMainThreadList[48].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY)
            eventCallerList[49].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread)
            eventCallerMainThreadList[49].add(eventSetInterface);

        // ProgressState checks, indices 50 to 55.
        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_BUSY)
            eventCallerList[50].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread)
            eventCallerMainThreadList[50].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_IDLE)
            eventCallerList[51].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread)
            eventCallerMainThreadList[51].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_START)
            eventCallerList[52].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_START_MainThread)
            eventCallerMainThreadList[52].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_FINISH)
            eventCallerList[53].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread)
            eventCallerMainThreadList[53].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_PROGRESS)
            eventCallerList[54].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread)
            eventCallerMainThreadList[54].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_STATE_REVERTED)
            eventCallerList[55].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[55].add(eventSetInterface);

        // TransformSettings checks, indices 56 to 63, the last block.
        if (eventSetInterface instanceof $EventCall_TransformSettings_STATE_REVERTED)
            eventCallerList[56].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread)
            eventCallerMainThreadList[56].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_ASPECT)
            eventCallerList[57].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_ASPECT_MainThread)
            eventCallerMainThreadList[57].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT)
            eventCallerList[58].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_MainThread)
            eventCallerMainThreadList[58].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_ROTATION)
            eventCallerList[59].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_ROTATION_MainThread)
            eventCallerMainThreadList[59].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION)
            eventCallerList[60].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_MainThread)
            eventCallerMainThreadList[60].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET)
            eventCallerList[61].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread)
            eventCallerMainThreadList[61].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP)
            eventCallerList[62].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread)
            eventCallerMainThreadList[62].add(eventSetInterface);

        // Index 63 is the final slot. An accessor that implements none of the 128 marker
        // interfaces joins no caller and is only cached; its states are still added to it, but no
        // event in this class reaches it.
        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE)
            eventCallerList[63].add(eventSetInterface);

        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread)
            eventCallerMainThreadList[63].add(eventSetInterface);

    }
}
