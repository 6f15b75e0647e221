/*
 * Routes state-change notifications, numbered 0 to 66, to registered observer objects, either on
 * the thread that fires them or batched onto the main thread. The StateHandler constructor fills
 * three tables that share the same index: idMap from event name to id, one direct caller per id,
 * and one main-thread caller per id. register finds an accessor class for an object by walking up
 * its class hierarchy, then creates and caches one accessor instance per accessor class. It files
 * that accessor under every caller whose call interface it implements and adds the object to it.
 * onStateChangeEvent marks the id in a boolean array shared with all accessors, then has both
 * callers of that id invoke their call interface on each filed accessor.
 */
package ly.img.android.pesdk.backend.adjustment;

import android.support.annotation.Keep;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_AssetConfig_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED;
import ly.img.android.events.$EventCall_AssetConfig_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BLACKS;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BLACKS_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BRIGHTNESS;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CLARITY;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CLARITY_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CONTRAST;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CONTRAST_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_EXPOSURE;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_EXPOSURE_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_GAMMA;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_GAMMA_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_HIGHLIGHT;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_HIGHLIGHT_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SATURATION;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SATURATION_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SHADOW;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SHADOW_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_TEMPERATURE;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_TEMPERATURE_MainThread;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_WHITES;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_WHITES_MainThread;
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
import ly.img.android.pesdk.backend.adjustment.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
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
 * An instance built with the StateHandler constructor owns 134 callers, two per id, for its whole
 * lifetime. Accessors are only ever added to the cache and to callers, never taken out, so the
 * tables grow with the number of distinct accessor classes seen and never shrink.
 */
public class PESDKEvents implements EventHandlerInterface {
    /**
     * This variant does not walk the accessors on the calling thread. Its callAll hands
     * mainThreadRunnable to ThreadUtils.runOnMainThread, so the _MainThread call interfaces run on
     * the main thread. The accessor set, the lock and the callAll contract come from EventCaller.
     */
    protected static final class EventCallerOnMain extends EventCaller {

        /**
         * Set inside the synchronized callAll and cleared by the runnable on the main thread,
         * outside that monitor. Volatile makes the main thread's clear visible to the next callAll
         * on another thread. True means a walk has been posted and has not yet started.
         */
        protected volatile boolean waitForCalled = false;
        /**
         * One runnable instance is reused for every post. Because the flag stays true from the
         * post until the run begins, at most one post per caller is waiting to start at any time.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // Cleared before the walk rather than after it. A trigger that arrives while
                // listeners are being called then posts a fresh walk instead of being merged into
                // one that has already started, so a change made mid-walk still gets a later
                // callback.
                waitForCalled = false;
                // This is the same lock that add takes, so an accessor filed from another thread
                // cannot join the set during this walk; that add waits until the walk ends.
                writeLock.lock();
                for (EventSetInterface esi : objects) {
                    eventCall.call(esi);
                }
                // Released only after the last accessor's call returns. Slow main-thread listeners
                // therefore also delay any add to this caller from other threads.
                writeLock.unlock();
            }
        };

        public EventCallerOnMain(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            super(stateHandler, initStates, workerName, eventCall);
        }

        // Calls arriving while a main thread dispatch is still pending are merged into that dispatch.
        @Override
        public synchronized void callAll() {
            if (waitForCalled) {
                // The runnable that is already posted serves this trigger too. It reads the
                // accessor set when it runs, not when it was posted, so accessors filed in between
                // are included.
                return;
            }
            // Raised inside the synchronized method, so two threads calling at once cannot both
            // see false and post twice.
            waitForCalled = true;
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }

    /**
     * Fans one event id out to every accessor filed under it, calling eventCall on each one
     * synchronously on whichever thread calls callAll. The lock and the accessor set belong to
     * each caller alone. The initStates array is shared by every caller of one PESDKEvents.
     */
    protected static class EventCaller {
        /**
         * Guards objects between add and callAll. Because the lock is reentrant, a thread already
         * holding it inside callAll can take it again, for example if a listener call leads back
         * into add on the same caller.
         */
        protected final Lock writeLock = new ReentrantLock();
        protected StateHandler stateHandler;
        protected EventCall eventCall;
        protected String workerName;
        /**
         * The same array reference that PESDKEvents owns and marks in onStateChangeEvent. It is
         * handed on unchanged to each accessor through setHandler.
         */
        protected boolean[] initStates;
        /**
         * Holds accessors, not the registered objects; each accessor receives the objects of its
         * accessor class through its own add.
         */
        protected CallSet<EventSetInterface> objects;

        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;

            objects = new CallSet<EventSetInterface>(){};
        }

        /**
         * Binds the accessor to this caller's handler and flag array, then files it. register has
         * already called setHandler with the same two arguments before filing, so this call
         * repeats that binding. Only the insertion runs under the lock; setHandler runs outside
         * it.
         */
        public void add(EventSetInterface esi) {
            esi.setHandler(stateHandler, initStates);
            // The lock covers only the insert, so add cannot change objects while callAll is
            // iterating over it.
            writeLock.lock();
            objects.add(esi);
            writeLock.unlock();
        }

        /**
         * Walks every filed accessor on the calling thread and returns only after each
         * eventCall.call has returned. With no accessors filed, it only takes and releases the
         * lock.
         */
        public void callAll() {
            writeLock.lock();
            for (EventSetInterface esi : objects) {
                eventCall.call(esi);
            }
            // Held for the whole walk, so an add from another thread waits until every listener of
            // this event has returned.
            writeLock.unlock();
        }
    }

    /**
     * Maps each event name to its id, for example "TransformSettings_ROTATION" to 62. Each id also
     * indexes initStates and both caller arrays. The map is public and getIdMap returns it as it
     * is, so a change made through either path alters this instance's table.
     */
    public HashMap<String, Integer> idMap = new HashMap<>();
    /**
     * Holds one accessor instance per accessor class, keyed by that class. Entries are added by
     * register and never removed in this class.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<>();

    /**
     * One flag per event id. A flag is set to true the first time its id fires and is never
     * cleared here. The array is shared by reference with every caller and, through setHandler,
     * with every accessor.
     */
    private boolean[] initStates;
    private StateHandler stateHandler;
    /**
     * Slot n holds the caller that runs event n's plain call interface on the thread that fires
     * it.
     */
    private EventCaller[] eventCallerList;
    /**
     * Slot n holds the EventCallerOnMain that runs event n's _MainThread call interface, batched
     * onto the main thread.
     */
    private EventCaller[] eventCallerMainThreadList;
    /**
     * Guards eventAccessors while register creates or looks up an accessor and while unregister
     * reads the cache. It is not held while accessors are filed into callers or while objects are
     * added to accessors.
     */
    protected Lock eventAccessorLock = new ReentrantLock();

    @Keep
    public PESDKEvents() {

    }

    /**
     * Sizes all three per-event arrays to 67, one slot for each id from 0 to 66, and fills every
     * slot of both caller arrays. Every caller gets the same stateHandler and the same initStates
     * array.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        initStates = new boolean[67];
        eventCallerList = new EventCaller[67];
        eventCallerMainThreadList = new EventCaller[67];
        // Ids are grouped by settings class in contiguous blocks: AssetConfig 0 to 1,
        // ColorAdjustmentSettings 2 to 14, EditorLoadSettings 15 to 19, EditorSaveSettings 20 to
        // 23, EditorShowState 24 to 38, HistoryState 39 to 44, LayerListSettings 45 to 52,
        // ProgressState 53 to 58 and TransformSettings 59 to 66. The first id of each block is the
        // value getObserverOffset returns for that class. Each id uses one name string for idMap
        // and both callers, and the main-thread caller uses the _MainThread variant of the same
        // call interface.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        // Slot 0's direct caller: its callAll walks the accessors on whatever thread fires id 0.
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        // Slot 0's main-thread caller: firing id 0 posts at most one pending walk here, however
        // often it fires before that walk starts.
        eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY", $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED", $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // The ColorAdjustmentSettings block starts here at id 2, with STATE_REVERTED first. Its
        // thirteen ids run to GAMMA at 14.
        idMap.put("ColorAdjustmentSettings_STATE_REVERTED", 2);
        eventCallerList[2] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_STATE_REVERTED", $EventCall_ColorAdjustmentSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_STATE_REVERTED", $EventCall_ColorAdjustmentSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_PREVIEW_DIRTY", 3);
        eventCallerList[3] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_PREVIEW_DIRTY", $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_PREVIEW_DIRTY", $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_TEMPERATURE", 4);
        eventCallerList[4] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_TEMPERATURE", $EventCall_ColorAdjustmentSettings_TEMPERATURE.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_TEMPERATURE", $EventCall_ColorAdjustmentSettings_TEMPERATURE_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_SATURATION", 5);
        eventCallerList[5] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_SATURATION", $EventCall_ColorAdjustmentSettings_SATURATION.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_SATURATION", $EventCall_ColorAdjustmentSettings_SATURATION_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_BRIGHTNESS", 6);
        eventCallerList[6] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_BRIGHTNESS", $EventCall_ColorAdjustmentSettings_BRIGHTNESS.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_BRIGHTNESS", $EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_HIGHLIGHT", 7);
        eventCallerList[7] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_HIGHLIGHT", $EventCall_ColorAdjustmentSettings_HIGHLIGHT.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_HIGHLIGHT", $EventCall_ColorAdjustmentSettings_HIGHLIGHT_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_CONTRAST", 8);
        eventCallerList[8] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_CONTRAST", $EventCall_ColorAdjustmentSettings_CONTRAST.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_CONTRAST", $EventCall_ColorAdjustmentSettings_CONTRAST_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_EXPOSURE", 9);
        eventCallerList[9] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_EXPOSURE", $EventCall_ColorAdjustmentSettings_EXPOSURE.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_EXPOSURE", $EventCall_ColorAdjustmentSettings_EXPOSURE_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_CLARITY", 10);
        eventCallerList[10] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_CLARITY", $EventCall_ColorAdjustmentSettings_CLARITY.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_CLARITY", $EventCall_ColorAdjustmentSettings_CLARITY_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_SHADOW", 11);
        eventCallerList[11] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_SHADOW", $EventCall_ColorAdjustmentSettings_SHADOW.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_SHADOW", $EventCall_ColorAdjustmentSettings_SHADOW_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_BLACKS", 12);
        eventCallerList[12] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_BLACKS", $EventCall_ColorAdjustmentSettings_BLACKS.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_BLACKS", $EventCall_ColorAdjustmentSettings_BLACKS_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_WHITES", 13);
        eventCallerList[13] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_WHITES", $EventCall_ColorAdjustmentSettings_WHITES.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_WHITES", $EventCall_ColorAdjustmentSettings_WHITES_MainThread.CALL_INTERFACE);
        idMap.put("ColorAdjustmentSettings_GAMMA", 14);
        eventCallerList[14] = new EventCaller(stateHandler, initStates, "ColorAdjustmentSettings_GAMMA", $EventCall_ColorAdjustmentSettings_GAMMA.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "ColorAdjustmentSettings_GAMMA", $EventCall_ColorAdjustmentSettings_GAMMA_MainThread.CALL_INTERFACE);
        // The EditorLoadSettings block covers ids 15 to 19: five events, with STATE_REVERTED
        // first.
        idMap.put("EditorLoadSettings_STATE_REVERTED", 15);
        eventCallerList[15] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED", $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", 16);
        eventCallerList[16] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE", $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 17);
        eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO", $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 18);
        eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY", $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 19);
        eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN", $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // The EditorSaveSettings block covers ids 20 to 23. Unlike the blocks before it,
        // STATE_REVERTED comes last here, at 23, so where STATE_REVERTED sits cannot be worked out
        // from a block's offset.
        idMap.put("EditorSaveSettings_OUTPUT_PATH", 20);
        eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH", $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_JPEG_QUALITY", 21);
        eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY", $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_CHANGE_SIZE", 22);
        eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE", $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_STATE_REVERTED", 23);
        eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED", $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // The EditorShowState block covers ids 24 to 38, the largest at fifteen events, with
        // STATE_REVERTED at 38. EditorSaveSettings and EditorShowState each have a CHANGE_SIZE
        // event, and only their ids tell them apart: 22 and 24.
        idMap.put("EditorShowState_CHANGE_SIZE", 24);
        eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE", $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IMAGE_RECT", 25);
        eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT", $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_EDIT_MODE", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE", $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IS_READY", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY", $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_CANVAS_MODE", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE", $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STAGE_OVERLAP", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP", $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_IS_READY", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY", $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_TRANSFORMATION", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION", $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID", $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED", $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_DIRTY", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY", $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_RENDERED", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED", $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_START", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START", $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_END", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END", $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STATE_REVERTED", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED", $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // The HistoryState block covers ids 39 to 44 and ends with STATE_REVERTED at 44.
        // getObserverOffset tests HistoryState last, but its block still sits between
        // EditorShowState and LayerListSettings.
        idMap.put("HistoryState_UNDO", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO", $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_REDO", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO", $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED", $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED", $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_CREATED", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED", $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_STATE_REVERTED", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED", $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // The LayerListSettings block covers ids 45 to 52, with STATE_REVERTED first at 45 and
        // PREVIEW_DIRTY last at 52.
        idMap.put("LayerListSettings_STATE_REVERTED", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED", $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_ADD_LAYER", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER", $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_LAYER_LIST", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST", $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_REMOVE_LAYER", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER", $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_SELECTED_LAYER", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER", $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR", $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BRING_TO_FRONT", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT", $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY", $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // The ProgressState block covers ids 53 to 58, with the four preview and export events
        // before STATE_REVERTED at 58.
        idMap.put("ProgressState_PREVIEW_BUSY", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY", $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_PREVIEW_IDLE", 54);
        eventCallerList[54] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE", $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_START", 55);
        eventCallerList[55] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START", $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_FINISH", 56);
        eventCallerList[56] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH", $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_PROGRESS", 57);
        eventCallerList[57] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS", $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_STATE_REVERTED", 58);
        eventCallerList[58] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED", $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // The TransformSettings block covers ids 59 to 66 and fills the arrays exactly, since 66
        // is the last slot of a 67-slot array. Adding an event anywhere means changing the array
        // size, shifting every later id, and updating the later getObserverOffset values and
        // addToCallerLists indexes together.
        idMap.put("TransformSettings_STATE_REVERTED", 59);
        eventCallerList[59] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[59] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED", $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ASPECT", 60);
        eventCallerList[60] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[60] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT", $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT", 61);
        eventCallerList[61] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[61] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT", $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ROTATION", 62);
        eventCallerList[62] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[62] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION", $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION", 63);
        eventCallerList[63] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[63] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION", $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 64);
        eventCallerList[64] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[64] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET", $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 65);
        eventCallerList[65] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[65] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP", $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 66);
        eventCallerList[66] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[66] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE", $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
    }

    /**
     * Does nothing with the settings holder; every table this class uses is already built by the
     * StateHandler constructor.
     */
    @Override
    public void init(SettingsHolderInterface settingsHolder) {
    }

    /**
     * Returns the live map, not a copy, so callers share this instance's name-to-id table.
     */
    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Adds object to the accessor for its class, building that accessor on first use. An object
     * with no entry in the accessor map for its class or any superclass is ignored without error.
     * The accessor is created, bound and cached while eventAccessorLock is held, but it is filed
     * into the callers only after the lock is released, and the object is added last.
     */
    @Override
    public void register(Object object) {
        // This read happens without the lock and is keyed by the object's own class, while entries
        // are stored under the accessor class found below. A miss falls through to the locked
        // path, which repeats the lookup under that key.
        EventSetInterface esi = eventAccessors.get(object.getClass());

        if (esi == null) {
            // Creation of the accessor and its cache entry happen under this lock, so concurrent
            // registrations do not build parallel sets of callers.
            eventAccessorLock.lock();
            Class cls = object.getClass();
            Class creatorClass = $EventAccessorMap.classAccessorsMap.get(cls);

            // Walk up the class hierarchy until an accessor class is found.
            while (creatorClass == null) {
                // Example: for a class C that extends B, which extends Object, where only B is
                // mapped, the first lookup for C misses, cls becomes B, the lookup hits, and the
                // loop ends. If neither C nor B is mapped, cls becomes B, then Object, and the
                // break leaves creatorClass null.
                cls = cls.getSuperclass();
                creatorClass = $EventAccessorMap.classAccessorsMap.get(cls);
                // For a plain Object, getSuperclass returns null and HashMap.get(null) just
                // misses. This check stops the walk before getSuperclass would be called on null.
                if (cls == null || cls == Object.class) {
                    break;
                }
            }
            // No class in the hierarchy has an accessor class. The lock is released and the object
            // is dropped; nothing is registered, so later events never reach it.
            if (creatorClass == null) {
                eventAccessorLock.unlock();
                return;
            }
            // Reuse the accessor already built for this accessor class.
            esi = eventAccessors.get(creatorClass);
            // An object of another class with the same accessor class got here first. That
            // accessor is already filed in its callers, so only the object is added, after the
            // lock is released.
            if (esi != null) {
                eventAccessorLock.unlock();
                esi.add(object);
                return;
            }

            // newInstance needs a no-argument constructor that is accessible from here. Both
            // reflective failures are caught and their stack traces printed.
            try {
                esi = (EventSetInterface) creatorClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // The accessor is bound to the handler and the shared flag array before it is cached,
            // so any thread that later finds it in eventAccessors gets a bound accessor.
            esi.setHandler(stateHandler, initStates);
            // Cached under the accessor class before unlocking. A concurrent register whose object
            // maps to the same accessor class then takes the reuse branch instead of building a
            // second instance.
            eventAccessors.put(creatorClass, esi);
            eventAccessorLock.unlock();

            // Each accessor is filed exactly once, right after creation. The reuse branch never
            // calls this, so an accessor is never added twice to the same caller.
            addToCallerLists(esi);
        }

        // Reached both on the fast path and after a new accessor has been filed. An event that
        // fires between filing and this line finds the accessor without this object.
        esi.add(object);
    }

    /**
     * Removes object from its accessor, finding the accessor class with the same upward walk as
     * register. The accessor itself stays cached and filed in every caller, so an accessor whose
     * objects have all been removed is still visited on each event. An object with no mapped
     * accessor class, or whose accessor was never created, is ignored.
     */
    @Override
    public void unregister(Object object) {
        Class cls = object.getClass();
        // This lookup reads classAccessorsMap from the ly.img.android.events package, while
        // register reads the one imported from the adjustment.events package.
        Class creatorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(cls);

        // The walk runs without eventAccessorLock; only the cache read below is locked.
        while (creatorClass == null) {
            cls = cls.getSuperclass();
            creatorClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(cls);
            if (cls == null || cls == Object.class) {
                break;
            }
        }

        eventAccessorLock.lock();
        // A null creatorClass reaches HashMap.get as a null key. That misses, because register
        // never stores a null key, so esi is null and nothing is removed.
        EventSetInterface esi = eventAccessors.get(creatorClass);
        eventAccessorLock.unlock();

        if (esi != null) {
            // Called outside the lock, like esi.add in register.
            esi.remove(object);
        }
    }

    /**
     * Fires event id: it marks the id as having occurred, then runs the direct caller, whose
     * listeners all return on this thread before the main-thread caller is asked to schedule its
     * own walk. id must be between 0 and 66; any other value fails on the array access before any
     * caller runs.
     */
    @Override
    public void onStateChangeEvent(int id) {
        // Set before any listener runs, so the shared array already records this event when
        // listeners are called. Once true it stays true; nothing in this class clears it.
        initStates[id] = true;
        EventCaller eventCaller = eventCallerList[id];
        EventCaller eventCallerMainThread = eventCallerMainThreadList[id];
        // With the StateHandler constructor every slot from 0 to 66 holds a caller, so neither
        // check skips anything for such an instance.
        if( eventCaller != null) {
            eventCaller.callAll();
        }
        if( eventCallerMainThread != null) {
            // Example: id 62, TransformSettings_ROTATION, sets initStates[62], calls each accessor
            // in eventCallerList[62] right away, then posts one main-thread walk over
            // eventCallerMainThreadList[62], or just returns if a walk is already pending.
            eventCallerMainThread.callAll();
        }
    }

    /**
     * Returns the first id of the block for clazz, matching the constructor's numbering, or -1 for
     * any other class. The test compares Class objects by reference, so a subclass of one of these
     * settings classes gets -1. Example: EditorShowState gives 24, the id of
     * EditorShowState_CHANGE_SIZE, and its block runs to 38. The tests are not in id order, but
     * each returns the lowest id of its class.
     */
    @Override
    public int getObserverOffset(Class clazz) {
        if (clazz == AssetConfig.class) {
            return 0;
        }
        if (clazz == ColorAdjustmentSettings.class) {
            return 2;
        }
        if (clazz == EditorShowState.class) {
            return 24;
        }
        if (clazz == EditorLoadSettings.class) {
            return 15;
        }
        if (clazz == EditorSaveSettings.class) {
            return 20;
        }
        if (clazz == LayerListSettings.class) {
            return 45;
        }
        if (clazz == ProgressState.class) {
            return 53;
        }
        if (clazz == TransformSettings.class) {
            return 59;
        }
        if (clazz == HistoryState.class) {
            return 39;
        }
        // -1 marks a class with no events in these tables. It is not a valid id, so it must not be
        // used as an index into either caller array.
        return -1;
    }

    /**
     * Files esi under every caller whose call interface it implements. The checks are independent
     * ifs, so an accessor that implements several interfaces is filed in several callers, and one
     * that implements none is filed nowhere and never called. Each index must equal the id the
     * constructor gave the same event name, and each caller's add binds esi again with the shared
     * handler and flags.
     */
    protected void addToCallerLists(EventSetInterface esi) {
        // AssetConfig, ids 0 and 1. The plain and _MainThread interfaces are checked separately,
        // so an accessor can receive an event on the firing thread, on the main thread, or both.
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
        // ColorAdjustmentSettings, ids 2 to 14, in the same order as the constructor.
        if (esi instanceof $EventCall_ColorAdjustmentSettings_STATE_REVERTED) {
            eventCallerList[2].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[2].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY) {
            eventCallerList[3].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[3].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_TEMPERATURE) {
            eventCallerList[4].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_TEMPERATURE_MainThread) {
            eventCallerMainThreadList[4].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_SATURATION) {
            eventCallerList[5].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_SATURATION_MainThread) {
            eventCallerMainThreadList[5].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_BRIGHTNESS) {
            eventCallerList[6].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread) {
            eventCallerMainThreadList[6].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_HIGHLIGHT) {
            eventCallerList[7].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_HIGHLIGHT_MainThread) {
            eventCallerMainThreadList[7].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_CONTRAST) {
            eventCallerList[8].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_CONTRAST_MainThread) {
            eventCallerMainThreadList[8].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_EXPOSURE) {
            eventCallerList[9].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_EXPOSURE_MainThread) {
            eventCallerMainThreadList[9].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_CLARITY) {
            eventCallerList[10].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_CLARITY_MainThread) {
            eventCallerMainThreadList[10].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_SHADOW) {
            eventCallerList[11].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_SHADOW_MainThread) {
            eventCallerMainThreadList[11].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_BLACKS) {
            eventCallerList[12].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_BLACKS_MainThread) {
            eventCallerMainThreadList[12].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_WHITES) {
            eventCallerList[13].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_WHITES_MainThread) {
            eventCallerMainThreadList[13].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_GAMMA) {
            eventCallerList[14].add(esi);
        }
        if (esi instanceof $EventCall_ColorAdjustmentSettings_GAMMA_MainThread) {
            eventCallerMainThreadList[14].add(esi);
        }
        // EditorLoadSettings, ids 15 to 19.
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
            eventCallerList[15].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[15].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
            eventCallerList[16].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
            eventCallerMainThreadList[16].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
            eventCallerList[17].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
            eventCallerMainThreadList[17].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
            eventCallerList[18].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
            eventCallerMainThreadList[18].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
            eventCallerList[19].add(esi);
        }
        if (esi instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
            eventCallerMainThreadList[19].add(esi);
        }
        // EditorSaveSettings, ids 20 to 23, including its own CHANGE_SIZE at 22.
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
            eventCallerList[20].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[20].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
            eventCallerList[21].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
            eventCallerMainThreadList[21].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
            eventCallerList[22].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[22].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
            eventCallerList[23].add(esi);
        }
        if (esi instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[23].add(esi);
        }
        // EditorShowState, ids 24 to 38. CHANGE_SIZE here is id 24, separate from
        // EditorSaveSettings_CHANGE_SIZE at 22.
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
            eventCallerList[24].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[24].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT) {
            eventCallerList[25].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
            eventCallerMainThreadList[25].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE) {
            eventCallerList[26].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[26].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IS_READY) {
            eventCallerList[27].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
            eventCallerMainThreadList[27].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE) {
            eventCallerList[28].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
            eventCallerMainThreadList[28].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
            eventCallerList[29].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
            eventCallerMainThreadList[29].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
            eventCallerList[30].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
            eventCallerMainThreadList[30].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION) {
            eventCallerList[31].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
            eventCallerMainThreadList[31].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
            eventCallerList[32].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
            eventCallerMainThreadList[32].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
            eventCallerList[33].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
            eventCallerMainThreadList[33].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
            eventCallerList[34].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[34].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
            eventCallerList[35].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
            eventCallerMainThreadList[35].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
            eventCallerList[36].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
            eventCallerMainThreadList[36].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
            eventCallerList[37].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
            eventCallerMainThreadList[37].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED) {
            eventCallerList[38].add(esi);
        }
        if (esi instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[38].add(esi);
        }
        // HistoryState, ids 39 to 44, with UNDO and REDO first at 39 and 40.
        if (esi instanceof $EventCall_HistoryState_UNDO) {
            eventCallerList[39].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_UNDO_MainThread) {
            eventCallerMainThreadList[39].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_REDO) {
            eventCallerList[40].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_REDO_MainThread) {
            eventCallerMainThreadList[40].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
            eventCallerList[41].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
            eventCallerMainThreadList[41].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
            eventCallerList[42].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
            eventCallerMainThreadList[42].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED) {
            eventCallerList[43].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
            eventCallerMainThreadList[43].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED) {
            eventCallerList[44].add(esi);
        }
        if (esi instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[44].add(esi);
        }
        // LayerListSettings, ids 45 to 52.
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
            eventCallerList[45].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[45].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER) {
            eventCallerList[46].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
            eventCallerMainThreadList[46].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST) {
            eventCallerList[47].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
            eventCallerMainThreadList[47].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
            eventCallerList[48].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
            eventCallerMainThreadList[48].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
            eventCallerList[49].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
            eventCallerMainThreadList[49].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
            eventCallerList[50].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[50].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
            eventCallerList[51].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
            eventCallerMainThreadList[51].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
            eventCallerList[52].add(esi);
        }
        if (esi instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[52].add(esi);
        }
        // ProgressState, ids 53 to 58.
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
            eventCallerList[53].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
            eventCallerMainThreadList[53].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
            eventCallerList[54].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
            eventCallerMainThreadList[54].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START) {
            eventCallerList[55].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
            eventCallerMainThreadList[55].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH) {
            eventCallerList[56].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
            eventCallerMainThreadList[56].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
            eventCallerList[57].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
            eventCallerMainThreadList[57].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED) {
            eventCallerList[58].add(esi);
        }
        if (esi instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[58].add(esi);
        }
        // TransformSettings, ids 59 to 66, ending at the last slot of both caller arrays.
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED) {
            eventCallerList[59].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[59].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ASPECT) {
            eventCallerList[60].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
            eventCallerMainThreadList[60].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT) {
            eventCallerList[61].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
            eventCallerMainThreadList[61].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ROTATION) {
            eventCallerList[62].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
            eventCallerMainThreadList[62].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION) {
            eventCallerList[63].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
            eventCallerMainThreadList[63].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
            eventCallerList[64].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
            eventCallerMainThreadList[64].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
            eventCallerList[65].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
            eventCallerMainThreadList[65].add(esi);
        }
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
            eventCallerList[66].add(esi);
        }
        // An accessor that implements only this interface for id 66 is visited only on the main
        // thread when TransformSettings_CROP_RECT_TRANSLATE fires.
        if (esi instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
            eventCallerMainThreadList[66].add(esi);
        }
    }
}
