/*
 * Routes numbered state-change events to accessor objects, both on the thread that fires them and
 * on the main thread. register resolves an object's class, or its nearest superclass with an
 * entry, to an accessor class through $EventAccessorMap. It creates one accessor per accessor
 * class, caches it, files it into every caller whose event interface it implements, and then adds
 * the object to it. The StateHandler constructor fills idMap and two 96-slot caller arrays, so
 * each id from 0 to 95 has a name, a plain caller and a main-thread caller. onStateChangeEvent
 * flags the id in the shared initStates array and triggers both callers for it. getObserverOffset
 * returns the first id of each state class's block.
 */
package ly.img.android.pesdk.ui.text_design;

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
import ly.img.android.events.$EventCall_TextDesignLayerSettings_COLOR;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_COLOR_FILTER;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_COLOR_FILTER_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_COLOR_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_FLIP_VERTICAL;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_FLIP_VERTICAL_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_INVERT;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_INVERT_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_PADDING;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_PADDING_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_POSITION;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_SEED;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_SEED_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_TEXT;
import ly.img.android.events.$EventCall_TextDesignLayerSettings_TEXT_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_BOUNDING_BOX;
import ly.img.android.events.$EventCall_TextLayerSettings_BOUNDING_BOX_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_COLOR_FILTER;
import ly.img.android.events.$EventCall_TextLayerSettings_COLOR_FILTER_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_EDIT_MODE;
import ly.img.android.events.$EventCall_TextLayerSettings_EDIT_MODE_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_HORIZONTAL;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_VERTICAL;
import ly.img.android.events.$EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_PLACEMENT_INVALID;
import ly.img.android.events.$EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_POSITION;
import ly.img.android.events.$EventCall_TextLayerSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_TextLayerSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_TEXT_SIZE;
import ly.img.android.events.$EventCall_TextLayerSettings_TEXT_SIZE_MainThread;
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
import ly.img.android.events.$EventCall_UiConfigTextDesign_CONFIG_DIRTY;
import ly.img.android.events.$EventCall_UiConfigTextDesign_CONFIG_DIRTY_MainThread;
import ly.img.android.events.$EventCall_UiConfigTextDesign_STATE_REVERTED;
import ly.img.android.events.$EventCall_UiConfigTextDesign_STATE_REVERTED_MainThread;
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
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventHandlerInterface;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTextDesign;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.text_design.events.$EventAccessorMap;
import ly.img.android.pesdk.utils.CallSet;
import ly.img.android.pesdk.utils.ThreadUtils;

public class PESDKEvents implements EventHandlerInterface {
    /**
     * Maps each event name to its id, in the form ClassName_EVENT. For example,
     * "HistoryState_UNDO" maps to 26. The StateHandler constructor puts exactly 96 entries here,
     * with ids 0 to 95 and no gaps. Each id is an index into eventCallerList,
     * eventCallerMainThreadList and initStates. The field is public and getIdMap hands out this
     * same object, so any change made through either reference changes the lookup for every user
     * of this instance.
     */
    public HashMap<String, Integer> idMap = new HashMap<String, Integer>();
    /**
     * Caches accessor instances. register stores them with put(aClass, ...), so the key is the
     * accessor class taken from classAccessorsMap. One accessor serves all registered objects
     * whose classes resolve to the same accessor class. The shown code never removes entries, so
     * an accessor stays cached, and stays in its caller lists, after unregister has taken its last
     * object out.
     */
    private HashMap<Class<?>, EventSetInterface> eventAccessors = new HashMap<Class<?>, EventSetInterface>();
    /**
     * Guards eventAccessors while an accessor is created and stored.
     */
    protected Lock eventAccessorLock = new ReentrantLock();
    /**
     * Holds one caller per event id. Each caller runs its accessors directly on whatever thread
     * calls onStateChangeEvent. Slot i is built for the idMap entry with id i, using the plain
     * $EventCall interface of that event. addToCallerLists puts an accessor into slot i only when
     * it implements that plain interface.
     */
    private EventCaller[] eventCallerList;
    /**
     * Parallel to eventCallerList, but every slot holds an EventCallerOnMain built with the
     * _MainThread interface of the same event. Triggering a slot schedules delivery instead of
     * running it inline. Slot i here and slot i in eventCallerList always refer to the same idMap
     * entry, because the constructor builds both in the same step.
     */
    private EventCaller[] eventCallerMainThreadList;
    /**
     * Holds one flag per event id. Each flag is false until onStateChangeEvent first receives that
     * id, and nothing in this class sets it back. The constructor passes this same array object to
     * every EventCaller. Register passes it to setHandler of each new accessor, and
     * EventCaller.add passes it again. For example, after onStateChangeEvent(48), initStates[48]
     * is true in the array that all of them were given.
     */
    private boolean[] initStates;
    /**
     * Holds the handler given to the StateHandler constructor. register passes it, together with
     * initStates, to setHandler on each accessor it creates. It stays null on an instance made
     * with the no-argument constructor.
     */
    private StateHandler stateHandler;

    /**
     * Returns the idMap field itself, not a copy. getIdMap().get("UiState_TOOL_MODE") yields 81,
     * and entries put through the returned map are seen by this instance too.
     */
    @Override
    public HashMap<String, Integer> getIdMap() {
        return idMap;
    }

    /**
     * Attaches an object to the accessor for its class so that the object takes part in event
     * dispatch. The accessor class is looked up for the object's class first and then for each
     * superclass in turn. The first accessor made for an accessor class is created, given the
     * handler and flags, cached and filed into caller lists. Later calls reuse it. Either way the
     * method ends by adding the object to the accessor. An object whose class chain has no entry
     * is dropped without an error.
     */
    @Override
    public void register(Object object) {
        // This first lookup uses the object's own class and takes no lock. On a hit, control jumps
        // straight to the add at the end. On a miss, the lock-protected lookup below resolves the
        // accessor class and tries the cache again with that key.
        EventSetInterface setInterface = eventAccessors.get(object.getClass());
        if (setInterface == null) {
            // Records whether this call created the accessor. Only a new accessor gets filed into
            // caller lists, so an accessor reused from the cache is not filed a second time.
            boolean created = false;
            // Everything from here to either unlock below runs under the reentrant lock. That
            // covers resolving the accessor class, looking it up in the cache, creating it and
            // putting it into the cache. Two threads registering objects that resolve to the same
            // accessor class therefore cannot both get past the cache check with a miss.
            eventAccessorLock.lock();
            Class classType = object.getClass();
            // classAccessorsMap goes from a registered object's class to the accessor class that
            // is instantiated below. A direct hit skips the loop entirely.
            Class<?> aClass = $EventAccessorMap.classAccessorsMap.get(classType);

            // Walk up the class hierarchy until an accessor is found
            while (aClass == null) {
                // Each step climbs one level before looking up. For example, take a class C that
                // extends B, which extends A, where only A has an entry. The lookup for C misses,
                // the loop moves to B and misses, then moves to A and hits. aClass becomes
                // non-null and the loop ends.
                classType = classType.getSuperclass();
                aClass = $EventAccessorMap.classAccessorsMap.get(classType);
                // The check runs after the lookup, so a class equal to Object is still looked up
                // once before the loop stops. When nothing up the chain has an entry, the loop
                // leaves with aClass still null.
                if (classType == null || classType == Object.class) {
                    break;
                }
            }
            // No accessor class was found anywhere in the chain. The object gets no accessor and
            // will receive no events. The lock is released here because this return skips the
            // unlock further down.
            if (aClass == null) {
                eventAccessorLock.unlock();
                return;
            }

            // Reuse the accessor already stored for this accessor class, if any.
            setInterface = eventAccessors.get(aClass);
            // Null here means no earlier register call on this instance stored an accessor for
            // this accessor class. The check and the later put both happen while the lock is held,
            // so only the first thread to reach this point for a given accessor class creates one.
            if (setInterface == null) {
                try {
                    // Builds the accessor reflectively through its no-argument constructor.
                    // Class.newInstance needs that constructor to be accessible, and it throws
                    // InstantiationException for abstract classes or interfaces.
                    setInterface = (EventSetInterface) aClass.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The accessor receives the handler and the shared flag array before it is put
                // into eventAccessors and before any caller list can reach it.
                setInterface.setHandler(stateHandler, initStates);
                // The entry is keyed by the accessor class, not by the object's class. An object
                // of a different class that resolves to the same accessor class then finds this
                // instance at the lookup above, instead of creating a second one.
                eventAccessors.put(aClass, setInterface);
                // Set only on the creation path. A reused accessor leaves created false and skips
                // the filing step after the lock is released.
                created = true;
            }
            // Released before the filing step. Because of this, the writeLock that EventCaller.add
            // takes on each caller is never acquired while eventAccessorLock is still held by this
            // thread.
            eventAccessorLock.unlock();
            // The new accessor is added to every caller list whose interface it implements, after
            // it becomes visible in eventAccessors and outside the lock.
            if (created) {
                // Filing runs only when created is true, so each accessor goes through
                // addToCallerLists exactly once per cache entry on this instance. Every caller it
                // joins calls setHandler on it once more, with the same handler and array.
                addToCallerLists(setInterface);
            }
        }
        // Reached from the fast path and from the lookup-or-create path alike, so every object
        // that found an accessor ends up in it. Registering the same object twice calls add twice;
        // what that does depends on the accessor's add.
        setInterface.add(object);
    }

    /**
     * Detaches an object from the accessor that serves its class. The accessor class is found by
     * climbing superclasses in ly.img.android.events.$EventAccessorMap.classAccessorsMap. The
     * object is then removed from the cached accessor of that class. When the chain has no entry,
     * or no accessor has been cached for that class yet, the call does nothing. The accessor
     * itself stays cached and stays in its caller lists.
     */
    @Override
    public void unregister(Object object) {
        Class classType = object.getClass();
        Class aClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(classType);
        // Climbs the class chain in the same pattern as register. Each step moves to the
        // superclass, then looks it up, and the loop stops at Object or at a null superclass,
        // leaving aClass null when nothing matched.
        while (aClass == null) {
            classType = classType.getSuperclass();
            aClass = ly.img.android.events.$EventAccessorMap.classAccessorsMap.get(classType);
            if (classType == null || classType == Object.class) {
                break;
            }
        }
        // Only the cache read is locked. register puts entries under this same lock, so the read
        // sees any accessor that a completed register call stored.
        eventAccessorLock.lock();
        EventSetInterface eventSetInterface = eventAccessors.get(aClass);
        eventAccessorLock.unlock();
        // A null accessor, whether the class had no entry or was never registered, makes
        // unregister a no-op instead of an error.
        if (eventSetInterface != null) {
            eventSetInterface.remove(object);
        }
    }


    /**
     * Fires the event with the given id. It flags the id in initStates, then triggers that id's
     * plain caller and then its main-thread caller. The id must lie between 0 and 95, the range
     * the constructor built. Names map to ids through idMap; for example,
     * "TransformSettings_ROTATION" is 72. Only accessors already filed for the id are reached. An
     * object registered after this call does not get the earlier event replayed by this method.
     */
    @Override
    public void onStateChangeEvent(int eventId) {
        // The flag is set before any accessor is called, so code reading the shared array during
        // the callbacks already sees this id as fired. An id outside 0 to 95 throws
        // ArrayIndexOutOfBoundsException on this line, before any accessor runs.
        initStates[eventId] = true;
        // Both callers are read up front. The StateHandler constructor fills every slot from 0 to
        // 95 in both arrays, so for a valid id both null checks pass.
        EventCaller eventCaller = eventCallerList[eventId];
        EventCaller eventCallerMain = eventCallerMainThreadList[eventId];
        // The plain caller iterates its accessors synchronously, so this call returns only after
        // each of them has been passed to that id's plain event call on the current thread.
        if (eventCaller != null) {
            eventCaller.callAll();
        }
        // The main-thread caller runs second. It only schedules work through
        // EventCallerOnMain.callAll. Repeated firings of this same id that arrive before the
        // scheduled run starts produce a single run for this id.
        if (eventCallerMain != null) {
            eventCallerMain.callAll();
        }
    }

    /**
     * Returns the id at which a state class's block of events starts in idMap, or -1 for any class
     * not listed. Each returned value equals the id of the first idMap entry with that class's
     * prefix. For example, TextDesignLayerSettings returns 46 and its 13 ids run from 46 to 58, so
     * TextDesignLayerSettings_TEXT is 46 + 2 = 48. The offset marks where a block starts, not a
     * fixed event kind. AssetConfig starts with CONFIG_DIRTY at 0, while its STATE_REVERTED is 1.
     */
    @Override
    public int getObserverOffset(Class observerIdentifier) {
        // Each check compares Class objects with ==, so a subclass of a listed class falls through
        // to -1. Every listed class is distinct, so the order of the checks does not change any
        // result.
        if (observerIdentifier == AssetConfig.class) {
            return 0;
        } 
        if (observerIdentifier == UiConfigTheme.class) {
            return 79;
        } 
        if (observerIdentifier == EditorLoadSettings.class) {
            return 2;
        } 
        if (observerIdentifier == TransformSettings.class) {
            return 69;
        } 
        // TextDesignLayerSettings owns 46 to 58 and is followed by TextLayerSettings at 59. Its
        // last entry, PLACEMENT_INVALID, is 46 + 12 = 58.
        if (observerIdentifier == TextDesignLayerSettings.class) {
            return 46;
        } 
        if (observerIdentifier == UiState.class) {
            return 81;
        } 
        // EditorShowState owns the largest block, 11 to 25, which is 15 ids. It begins with
        // EditorShowState_CHANGE_SIZE at 11, which is separate from EditorSaveSettings_CHANGE_SIZE
        // at 9.
        if (observerIdentifier == EditorShowState.class) {
            return 11;
        } 
        if (observerIdentifier == UiConfigTextDesign.class) {
            return 77;
        } 
        if (observerIdentifier == EditorSaveSettings.class) {
            return 7;
        } 
        if (observerIdentifier == TextLayerSettings.class) {
            return 59;
        } 
        if (observerIdentifier == LayerListSettings.class) {
            return 32;
        } 
        if (observerIdentifier == ProgressState.class) {
            return 40;
        } 
        if (observerIdentifier == HistoryState.class) {
            return 26;
        } 
        // UiStateMenu owns the last block, 83 to 95, which is 13 ids ending at the array length
        // 96. Its STATE_REVERTED is 95, the final id.
        if (observerIdentifier == UiStateMenu.class) {
            return 83;
        } 
        // Any class not listed above, including null and subclasses of the listed ones, gets -1.
        // That value is not a valid index into the caller arrays.
        return -1;
    }

    /**
     * Holds, for one event id, the set of accessors filed for it, plus the EventCall that delivers
     * that event to each of them. add and callAll both take writeLock, so filing an accessor and
     * iterating the set do not overlap across threads. The lock is reentrant, so a thread already
     * holding it can take it again.
     */
    protected static class EventCaller {
        /**
         * Guards objects for both add and iteration. EventCallerOnMain's main-thread run takes
         * this same lock.
         */
        protected final Lock writeLock = new ReentrantLock();
        protected StateHandler stateHandler;
        /**
         * The CALL_INTERFACE of the event's $EventCall type. callAll passes every stored accessor
         * to its call method.
         */
        protected EventCall eventCall;
        /**
         * Set to the same string as the idMap key for this caller's id; for example,
         * "ProgressState_EXPORT_START" for id 42. The shown code stores it and does not read it.
         */
        protected String workerName;
        /**
         * The same flag array that PESDKEvents owns. add passes it on to every accessor it files.
         */
        protected boolean[] initStates;
        /**
         * One set per caller, so an accessor's presence in one event's set has no effect on any
         * other event's set.
         */
        protected CallSet<EventSetInterface> objects;

        /**
         * PESDKEvents's constructor passes the same handler and the same initStates array to all
         * 192 callers it builds, so every add call forwards identical arguments to setHandler.
         */
        public EventCaller(StateHandler stateHandler, boolean[] initStates, String workerName, EventCall eventCall) {
            this.stateHandler = stateHandler;
            this.eventCall = eventCall;
            this.workerName = workerName;
            this.initStates = initStates;
            // Created as an anonymous subclass with an empty body, giving each caller its own
            // fresh set instance.
            this.objects = new CallSet<EventSetInterface>() {
            };
        }

        /**
         * Files one accessor into this caller. It calls setHandler first, outside the lock, and
         * then adds the accessor to the set under writeLock.
         */
        public void add(EventSetInterface object) {
            // An accessor filed into several callers receives this call once per caller, each time
            // with the same handler and array.
            object.setHandler(stateHandler, initStates);
            // Taken so that an add from the registering thread waits while callAll, possibly on
            // another thread, is iterating the set.
            writeLock.lock();
            objects.add(object);
            writeLock.unlock();
        }

        /**
         * Delivers this caller's event to every filed accessor on the current thread, in the set's
         * iteration order. It returns after the last call.
         */
        public void callAll() {
            // Held for the whole loop. An accessor being filed from another thread waits until
            // delivery finishes and is not reached by the event already in progress.
            writeLock.lock();
            for (EventSetInterface object : objects) {
                eventCall.call(object);
            }
            writeLock.unlock();
        }
    }

    /**
     * Moves delivery of one event to the main thread and folds repeated triggers into a single
     * run. callAll only schedules mainThreadRunnable, which iterates the same set under the same
     * writeLock as the base class. Example: callAll is called three times from a worker thread
     * before the main thread starts the runnable. The first call schedules it, the next two return
     * at once, and the accessors are called once.
     */
    protected static final class EventCallerOnMain extends EventCaller {
        /**
         * Marks that a run is scheduled but has not started yet. It is set inside the synchronized
         * callAll and cleared on the main thread without the monitor, so it is volatile to make
         * that write visible to the next callAll.
         */
        protected volatile boolean waitForCalled = false;

        /**
         * Created once per caller and handed to ThreadUtils.runOnMainThread on each scheduling, so
         * no new runnable is allocated per event.
         */
        ThreadUtils.MainThreadRunnable mainThreadRunnable = new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                // The flag is cleared before iterating, not after. A callAll that arrives while
                // this loop is running therefore schedules a further run, and a trigger during
                // delivery is not folded into the run already in progress.
                waitForCalled = false;
                // Uses the base class lock, so an accessor filed from another thread during
                // main-thread delivery waits until the loop is done.
                writeLock.lock();
                for (EventSetInterface object : objects) {
                    eventCall.call(object);
                }
                writeLock.unlock();
            }
        };

        /**
         * Takes the same arguments as EventCaller. PESDKEvents builds one of these for every id,
         * paired with the plain caller of the same id.
         */
        public EventCallerOnMain(StateHandler stateHandler, boolean[] initState, String workerName, EventCall eventCall) {
            super(stateHandler, initState, workerName, eventCall);
        }

        /**
         * Synchronized on this caller, which makes the test-and-set of waitForCalled atomic among
         * threads calling callAll. Two threads triggering at the same moment cannot both schedule
         * a run.
         */
        @Override
        public synchronized void callAll() {
            // Coalesce calls until the pending main thread run has started
            if (waitForCalled) {
                // A run is already scheduled and has not started. It will read the set when it
                // starts, so this trigger adds nothing.
                return;
            }
            // Set before scheduling. Further callAll calls return early until mainThreadRunnable
            // clears the flag at its start.
            waitForCalled = true;

            // Hands delivery to ThreadUtils.runOnMainThread. Accessors are called from
            // mainThreadRunnable's run, not from this method.
            ThreadUtils.runOnMainThread(mainThreadRunnable);
        }
    }

    /**
     * Builds an instance with no handler, an empty idMap and null arrays. getIdMap and
     * getObserverOffset work on it, but onStateChangeEvent and addToCallerLists need the arrays
     * that only the other constructor creates.
     */
    @Keep
    public PESDKEvents() {
    }

    /**
     * Builds the whole dispatch table. For each id from 0 to 95 it puts the name into idMap and
     * creates a plain EventCaller and an EventCallerOnMain with that event's two CALL_INTERFACE
     * values. Every caller shares this handler and one initStates array. The ids are grouped into
     * contiguous blocks per state class, and getObserverOffset returns the start of each block, so
     * the two must stay in step when ids are added or reordered.
     */
    @Keep
    public PESDKEvents(StateHandler stateHandler) {
        // Stored for register, which passes it to setHandler of each accessor it creates.
        this.stateHandler = stateHandler;
        // 96 is one more than the highest id put below, 95. All three arrays are sized by it, so
        // every id can index each of them.
        int length = 96;
        initStates = new boolean[length];
        eventCallerList = new EventCaller[length];
        eventCallerMainThreadList = new EventCaller[length];
        // AssetConfig owns ids 0 and 1, with CONFIG_DIRTY at 0 and STATE_REVERTED at 1.
        // getObserverOffset returns 0 for it.
        idMap.put("AssetConfig_CONFIG_DIRTY", 0);
        eventCallerList[0] = new EventCaller(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY",  $EventCall_AssetConfig_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[0] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_CONFIG_DIRTY",  $EventCall_AssetConfig_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        // Every id follows the same three steps: name into idMap, plain caller into
        // eventCallerList, and main-thread caller with the _MainThread interface into
        // eventCallerMainThreadList, all at the same index. Skipping one of them leaves that slot
        // null or that name missing from the lookup.
        idMap.put("AssetConfig_STATE_REVERTED", 1);
        eventCallerList[1] = new EventCaller(stateHandler, initStates, "AssetConfig_STATE_REVERTED",  $EventCall_AssetConfig_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[1] = new EventCallerOnMain(stateHandler, initStates, "AssetConfig_STATE_REVERTED",  $EventCall_AssetConfig_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorLoadSettings owns ids 2 to 6, five events, starting at the 2 that
        // getObserverOffset returns. The order is STATE_REVERTED, SOURCE_IMAGE, SOURCE_IMAGE_INFO,
        // PREVIEW_IMAGE_READY, IMAGE_IS_BROKEN, so SOURCE_IMAGE_INFO is 2 + 2 = 4.
        idMap.put("EditorLoadSettings_STATE_REVERTED", 2);
        eventCallerList[2] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED",  $EventCall_EditorLoadSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[2] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_STATE_REVERTED",  $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE", 3);
        eventCallerList[3] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE",  $EventCall_EditorLoadSettings_SOURCE_IMAGE.CALL_INTERFACE);
        eventCallerMainThreadList[3] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE",  $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_SOURCE_IMAGE_INFO", 4);
        eventCallerList[4] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO",  $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO.CALL_INTERFACE);
        eventCallerMainThreadList[4] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_SOURCE_IMAGE_INFO",  $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_PREVIEW_IMAGE_READY", 5);
        eventCallerList[5] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY",  $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY.CALL_INTERFACE);
        eventCallerMainThreadList[5] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_PREVIEW_IMAGE_READY",  $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorLoadSettings_IMAGE_IS_BROKEN", 6);
        eventCallerList[6] = new EventCaller(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN",  $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN.CALL_INTERFACE);
        eventCallerMainThreadList[6] = new EventCallerOnMain(stateHandler, initStates, "EditorLoadSettings_IMAGE_IS_BROKEN",  $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread.CALL_INTERFACE);
        // EditorSaveSettings owns ids 7 to 10. It begins with OUTPUT_PATH at 7 and ends with
        // STATE_REVERTED at 10, so unlike EditorLoadSettings its block does not start with
        // STATE_REVERTED.
        idMap.put("EditorSaveSettings_OUTPUT_PATH", 7);
        eventCallerList[7] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH",  $EventCall_EditorSaveSettings_OUTPUT_PATH.CALL_INTERFACE);
        eventCallerMainThreadList[7] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_OUTPUT_PATH",  $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_JPEG_QUALITY", 8);
        eventCallerList[8] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY",  $EventCall_EditorSaveSettings_JPEG_QUALITY.CALL_INTERFACE);
        eventCallerMainThreadList[8] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_JPEG_QUALITY",  $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_CHANGE_SIZE", 9);
        eventCallerList[9] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE",  $EventCall_EditorSaveSettings_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[9] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_CHANGE_SIZE",  $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorSaveSettings_STATE_REVERTED", 10);
        eventCallerList[10] = new EventCaller(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED",  $EventCall_EditorSaveSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[10] = new EventCallerOnMain(stateHandler, initStates, "EditorSaveSettings_STATE_REVERTED",  $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // EditorShowState owns ids 11 to 25, fifteen events. Some suffixes repeat across classes:
        // EditorShowState_PREVIEW_DIRTY is 21 while LayerListSettings_PREVIEW_DIRTY is 39. Only
        // the class prefix in the name keeps them apart in idMap.
        idMap.put("EditorShowState_CHANGE_SIZE", 11);
        eventCallerList[11] = new EventCaller(stateHandler, initStates, "EditorShowState_CHANGE_SIZE",  $EventCall_EditorShowState_CHANGE_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[11] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CHANGE_SIZE",  $EventCall_EditorShowState_CHANGE_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IMAGE_RECT", 12);
        eventCallerList[12] = new EventCaller(stateHandler, initStates, "EditorShowState_IMAGE_RECT",  $EventCall_EditorShowState_IMAGE_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[12] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IMAGE_RECT",  $EventCall_EditorShowState_IMAGE_RECT_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_EDIT_MODE", 13);
        eventCallerList[13] = new EventCaller(stateHandler, initStates, "EditorShowState_EDIT_MODE",  $EventCall_EditorShowState_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[13] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_EDIT_MODE",  $EventCall_EditorShowState_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_IS_READY", 14);
        eventCallerList[14] = new EventCaller(stateHandler, initStates, "EditorShowState_IS_READY",  $EventCall_EditorShowState_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[14] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_IS_READY",  $EventCall_EditorShowState_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_CANVAS_MODE", 15);
        eventCallerList[15] = new EventCaller(stateHandler, initStates, "EditorShowState_CANVAS_MODE",  $EventCall_EditorShowState_CANVAS_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[15] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_CANVAS_MODE",  $EventCall_EditorShowState_CANVAS_MODE_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STAGE_OVERLAP", 16);
        eventCallerList[16] = new EventCaller(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP",  $EventCall_EditorShowState_STAGE_OVERLAP.CALL_INTERFACE);
        eventCallerMainThreadList[16] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STAGE_OVERLAP",  $EventCall_EditorShowState_STAGE_OVERLAP_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_IS_READY", 17);
        eventCallerList[17] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY",  $EventCall_EditorShowState_PREVIEW_IS_READY.CALL_INTERFACE);
        eventCallerMainThreadList[17] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_IS_READY",  $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_TRANSFORMATION", 18);
        eventCallerList[18] = new EventCaller(stateHandler, initStates, "EditorShowState_TRANSFORMATION",  $EventCall_EditorShowState_TRANSFORMATION.CALL_INTERFACE);
        eventCallerMainThreadList[18] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_TRANSFORMATION",  $EventCall_EditorShowState_TRANSFORMATION_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_UI_OVERLAY_INVALID", 19);
        eventCallerList[19] = new EventCaller(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID",  $EventCall_EditorShowState_UI_OVERLAY_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[19] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_UI_OVERLAY_INVALID",  $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_DOUBLE_TAPPED", 20);
        eventCallerList[20] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED",  $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED.CALL_INTERFACE);
        eventCallerMainThreadList[20] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_DOUBLE_TAPPED",  $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_DIRTY", 21);
        eventCallerList[21] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY",  $EventCall_EditorShowState_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[21] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_DIRTY",  $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_PREVIEW_RENDERED", 22);
        eventCallerList[22] = new EventCaller(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED",  $EventCall_EditorShowState_PREVIEW_RENDERED.CALL_INTERFACE);
        eventCallerMainThreadList[22] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_PREVIEW_RENDERED",  $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_START", 23);
        eventCallerList[23] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START",  $EventCall_EditorShowState_LAYER_TOUCH_START.CALL_INTERFACE);
        eventCallerMainThreadList[23] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_START",  $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_LAYER_TOUCH_END", 24);
        eventCallerList[24] = new EventCaller(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END",  $EventCall_EditorShowState_LAYER_TOUCH_END.CALL_INTERFACE);
        eventCallerMainThreadList[24] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_LAYER_TOUCH_END",  $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread.CALL_INTERFACE);
        idMap.put("EditorShowState_STATE_REVERTED", 25);
        eventCallerList[25] = new EventCaller(stateHandler, initStates, "EditorShowState_STATE_REVERTED",  $EventCall_EditorShowState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[25] = new EventCallerOnMain(stateHandler, initStates, "EditorShowState_STATE_REVERTED",  $EventCall_EditorShowState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // HistoryState owns ids 26 to 31. UNDO is 26 and REDO is 27, and its STATE_REVERTED closes
        // the block at 31, which matches the offset of 26.
        idMap.put("HistoryState_UNDO", 26);
        eventCallerList[26] = new EventCaller(stateHandler, initStates, "HistoryState_UNDO",  $EventCall_HistoryState_UNDO.CALL_INTERFACE);
        eventCallerMainThreadList[26] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_UNDO",  $EventCall_HistoryState_UNDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_REDO", 27);
        eventCallerList[27] = new EventCaller(stateHandler, initStates, "HistoryState_REDO",  $EventCall_HistoryState_REDO.CALL_INTERFACE);
        eventCallerMainThreadList[27] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_REDO",  $EventCall_HistoryState_REDO_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_LEVEL_LIST_CREATED", 28);
        eventCallerList[28] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED",  $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[28] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_LEVEL_LIST_CREATED",  $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_CURRENT_STATE_UPDATED", 29);
        eventCallerList[29] = new EventCaller(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED",  $EventCall_HistoryState_CURRENT_STATE_UPDATED.CALL_INTERFACE);
        eventCallerMainThreadList[29] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_CURRENT_STATE_UPDATED",  $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_HISTORY_CREATED", 30);
        eventCallerList[30] = new EventCaller(stateHandler, initStates, "HistoryState_HISTORY_CREATED",  $EventCall_HistoryState_HISTORY_CREATED.CALL_INTERFACE);
        eventCallerMainThreadList[30] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_HISTORY_CREATED",  $EventCall_HistoryState_HISTORY_CREATED_MainThread.CALL_INTERFACE);
        idMap.put("HistoryState_STATE_REVERTED", 31);
        eventCallerList[31] = new EventCaller(stateHandler, initStates, "HistoryState_STATE_REVERTED",  $EventCall_HistoryState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[31] = new EventCallerOnMain(stateHandler, initStates, "HistoryState_STATE_REVERTED",  $EventCall_HistoryState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // LayerListSettings owns ids 32 to 39, eight events, opening with STATE_REVERTED at 32.
        // ADD_LAYER is 33 and REMOVE_LAYER is 35, with LAYER_LIST between them at 34.
        idMap.put("LayerListSettings_STATE_REVERTED", 32);
        eventCallerList[32] = new EventCaller(stateHandler, initStates, "LayerListSettings_STATE_REVERTED",  $EventCall_LayerListSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[32] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_STATE_REVERTED",  $EventCall_LayerListSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_ADD_LAYER", 33);
        eventCallerList[33] = new EventCaller(stateHandler, initStates, "LayerListSettings_ADD_LAYER",  $EventCall_LayerListSettings_ADD_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[33] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_ADD_LAYER",  $EventCall_LayerListSettings_ADD_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_LAYER_LIST", 34);
        eventCallerList[34] = new EventCaller(stateHandler, initStates, "LayerListSettings_LAYER_LIST",  $EventCall_LayerListSettings_LAYER_LIST.CALL_INTERFACE);
        eventCallerMainThreadList[34] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_LAYER_LIST",  $EventCall_LayerListSettings_LAYER_LIST_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_REMOVE_LAYER", 35);
        eventCallerList[35] = new EventCaller(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER",  $EventCall_LayerListSettings_REMOVE_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[35] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_REMOVE_LAYER",  $EventCall_LayerListSettings_REMOVE_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_SELECTED_LAYER", 36);
        eventCallerList[36] = new EventCaller(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER",  $EventCall_LayerListSettings_SELECTED_LAYER.CALL_INTERFACE);
        eventCallerMainThreadList[36] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_SELECTED_LAYER",  $EventCall_LayerListSettings_SELECTED_LAYER_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BACKGROUND_COLOR", 37);
        eventCallerList[37] = new EventCaller(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR",  $EventCall_LayerListSettings_BACKGROUND_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[37] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BACKGROUND_COLOR",  $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_BRING_TO_FRONT", 38);
        eventCallerList[38] = new EventCaller(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT",  $EventCall_LayerListSettings_BRING_TO_FRONT.CALL_INTERFACE);
        eventCallerMainThreadList[38] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_BRING_TO_FRONT",  $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread.CALL_INTERFACE);
        idMap.put("LayerListSettings_PREVIEW_DIRTY", 39);
        eventCallerList[39] = new EventCaller(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY",  $EventCall_LayerListSettings_PREVIEW_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[39] = new EventCallerOnMain(stateHandler, initStates, "LayerListSettings_PREVIEW_DIRTY",  $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread.CALL_INTERFACE);
        // ProgressState owns ids 40 to 45. PREVIEW_BUSY and PREVIEW_IDLE are 40 and 41, the three
        // EXPORT ids run from 42 to 44, and STATE_REVERTED is 45.
        idMap.put("ProgressState_PREVIEW_BUSY", 40);
        eventCallerList[40] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_BUSY",  $EventCall_ProgressState_PREVIEW_BUSY.CALL_INTERFACE);
        eventCallerMainThreadList[40] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_BUSY",  $EventCall_ProgressState_PREVIEW_BUSY_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_PREVIEW_IDLE", 41);
        eventCallerList[41] = new EventCaller(stateHandler, initStates, "ProgressState_PREVIEW_IDLE",  $EventCall_ProgressState_PREVIEW_IDLE.CALL_INTERFACE);
        eventCallerMainThreadList[41] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_PREVIEW_IDLE",  $EventCall_ProgressState_PREVIEW_IDLE_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_START", 42);
        eventCallerList[42] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_START",  $EventCall_ProgressState_EXPORT_START.CALL_INTERFACE);
        eventCallerMainThreadList[42] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_START",  $EventCall_ProgressState_EXPORT_START_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_FINISH", 43);
        eventCallerList[43] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_FINISH",  $EventCall_ProgressState_EXPORT_FINISH.CALL_INTERFACE);
        eventCallerMainThreadList[43] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_FINISH",  $EventCall_ProgressState_EXPORT_FINISH_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_EXPORT_PROGRESS", 44);
        eventCallerList[44] = new EventCaller(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS",  $EventCall_ProgressState_EXPORT_PROGRESS.CALL_INTERFACE);
        eventCallerMainThreadList[44] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_EXPORT_PROGRESS",  $EventCall_ProgressState_EXPORT_PROGRESS_MainThread.CALL_INTERFACE);
        idMap.put("ProgressState_STATE_REVERTED", 45);
        eventCallerList[45] = new EventCaller(stateHandler, initStates, "ProgressState_STATE_REVERTED",  $EventCall_ProgressState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[45] = new EventCallerOnMain(stateHandler, initStates, "ProgressState_STATE_REVERTED",  $EventCall_ProgressState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // TextDesignLayerSettings owns ids 46 to 58, thirteen events in all. It starts with
        // STATE_REVERTED at 46, and SEED is 46 + 3 = 49.
        idMap.put("TextDesignLayerSettings_STATE_REVERTED", 46);
        eventCallerList[46] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_STATE_REVERTED",  $EventCall_TextDesignLayerSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[46] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_STATE_REVERTED",  $EventCall_TextDesignLayerSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_CONFIG", 47);
        eventCallerList[47] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_CONFIG",  $EventCall_TextDesignLayerSettings_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[47] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_CONFIG",  $EventCall_TextDesignLayerSettings_CONFIG_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_TEXT", 48);
        eventCallerList[48] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_TEXT",  $EventCall_TextDesignLayerSettings_TEXT.CALL_INTERFACE);
        eventCallerMainThreadList[48] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_TEXT",  $EventCall_TextDesignLayerSettings_TEXT_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_SEED", 49);
        eventCallerList[49] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_SEED",  $EventCall_TextDesignLayerSettings_SEED.CALL_INTERFACE);
        eventCallerMainThreadList[49] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_SEED",  $EventCall_TextDesignLayerSettings_SEED_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_COLOR", 50);
        eventCallerList[50] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_COLOR",  $EventCall_TextDesignLayerSettings_COLOR.CALL_INTERFACE);
        eventCallerMainThreadList[50] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_COLOR",  $EventCall_TextDesignLayerSettings_COLOR_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_INVERT", 51);
        eventCallerList[51] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_INVERT",  $EventCall_TextDesignLayerSettings_INVERT.CALL_INTERFACE);
        eventCallerMainThreadList[51] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_INVERT",  $EventCall_TextDesignLayerSettings_INVERT_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_PADDING", 52);
        eventCallerList[52] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_PADDING",  $EventCall_TextDesignLayerSettings_PADDING.CALL_INTERFACE);
        eventCallerMainThreadList[52] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_PADDING",  $EventCall_TextDesignLayerSettings_PADDING_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_POSITION", 53);
        eventCallerList[53] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_POSITION",  $EventCall_TextDesignLayerSettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[53] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_POSITION",  $EventCall_TextDesignLayerSettings_POSITION_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_EDIT_MODE", 54);
        eventCallerList[54] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_EDIT_MODE",  $EventCall_TextDesignLayerSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[54] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_EDIT_MODE",  $EventCall_TextDesignLayerSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_COLOR_FILTER", 55);
        eventCallerList[55] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_COLOR_FILTER",  $EventCall_TextDesignLayerSettings_COLOR_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[55] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_COLOR_FILTER",  $EventCall_TextDesignLayerSettings_COLOR_FILTER_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_FLIP_VERTICAL", 56);
        eventCallerList[56] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_FLIP_VERTICAL",  $EventCall_TextDesignLayerSettings_FLIP_VERTICAL.CALL_INTERFACE);
        eventCallerMainThreadList[56] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_FLIP_VERTICAL",  $EventCall_TextDesignLayerSettings_FLIP_VERTICAL_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_FLIP_HORIZONTAL", 57);
        eventCallerList[57] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_FLIP_HORIZONTAL",  $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL.CALL_INTERFACE);
        eventCallerMainThreadList[57] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_FLIP_HORIZONTAL",  $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread.CALL_INTERFACE);
        idMap.put("TextDesignLayerSettings_PLACEMENT_INVALID", 58);
        eventCallerList[58] = new EventCaller(stateHandler, initStates, "TextDesignLayerSettings_PLACEMENT_INVALID",  $EventCall_TextDesignLayerSettings_PLACEMENT_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[58] = new EventCallerOnMain(stateHandler, initStates, "TextDesignLayerSettings_PLACEMENT_INVALID",  $EventCall_TextDesignLayerSettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
        // TextLayerSettings owns ids 59 to 68, ten events. Many suffixes are shared with the
        // TextDesignLayerSettings block, but the ids differ. POSITION is 61 here against 53 there,
        // and FLIP_VERTICAL is 65 against 56.
        idMap.put("TextLayerSettings_STATE_REVERTED", 59);
        eventCallerList[59] = new EventCaller(stateHandler, initStates, "TextLayerSettings_STATE_REVERTED",  $EventCall_TextLayerSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[59] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_STATE_REVERTED",  $EventCall_TextLayerSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_CONFIG", 60);
        eventCallerList[60] = new EventCaller(stateHandler, initStates, "TextLayerSettings_CONFIG",  $EventCall_TextLayerSettings_CONFIG.CALL_INTERFACE);
        eventCallerMainThreadList[60] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_CONFIG",  $EventCall_TextLayerSettings_CONFIG_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_POSITION", 61);
        eventCallerList[61] = new EventCaller(stateHandler, initStates, "TextLayerSettings_POSITION",  $EventCall_TextLayerSettings_POSITION.CALL_INTERFACE);
        eventCallerMainThreadList[61] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_POSITION",  $EventCall_TextLayerSettings_POSITION_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_TEXT_SIZE", 62);
        eventCallerList[62] = new EventCaller(stateHandler, initStates, "TextLayerSettings_TEXT_SIZE",  $EventCall_TextLayerSettings_TEXT_SIZE.CALL_INTERFACE);
        eventCallerMainThreadList[62] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_TEXT_SIZE",  $EventCall_TextLayerSettings_TEXT_SIZE_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_EDIT_MODE", 63);
        eventCallerList[63] = new EventCaller(stateHandler, initStates, "TextLayerSettings_EDIT_MODE",  $EventCall_TextLayerSettings_EDIT_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[63] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_EDIT_MODE",  $EventCall_TextLayerSettings_EDIT_MODE_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_COLOR_FILTER", 64);
        eventCallerList[64] = new EventCaller(stateHandler, initStates, "TextLayerSettings_COLOR_FILTER",  $EventCall_TextLayerSettings_COLOR_FILTER.CALL_INTERFACE);
        eventCallerMainThreadList[64] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_COLOR_FILTER",  $EventCall_TextLayerSettings_COLOR_FILTER_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_FLIP_VERTICAL", 65);
        eventCallerList[65] = new EventCaller(stateHandler, initStates, "TextLayerSettings_FLIP_VERTICAL",  $EventCall_TextLayerSettings_FLIP_VERTICAL.CALL_INTERFACE);
        eventCallerMainThreadList[65] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_FLIP_VERTICAL",  $EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_FLIP_HORIZONTAL", 66);
        eventCallerList[66] = new EventCaller(stateHandler, initStates, "TextLayerSettings_FLIP_HORIZONTAL",  $EventCall_TextLayerSettings_FLIP_HORIZONTAL.CALL_INTERFACE);
        eventCallerMainThreadList[66] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_FLIP_HORIZONTAL",  $EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_PLACEMENT_INVALID", 67);
        eventCallerList[67] = new EventCaller(stateHandler, initStates, "TextLayerSettings_PLACEMENT_INVALID",  $EventCall_TextLayerSettings_PLACEMENT_INVALID.CALL_INTERFACE);
        eventCallerMainThreadList[67] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_PLACEMENT_INVALID",  $EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread.CALL_INTERFACE);
        idMap.put("TextLayerSettings_BOUNDING_BOX", 68);
        eventCallerList[68] = new EventCaller(stateHandler, initStates, "TextLayerSettings_BOUNDING_BOX",  $EventCall_TextLayerSettings_BOUNDING_BOX.CALL_INTERFACE);
        eventCallerMainThreadList[68] = new EventCallerOnMain(stateHandler, initStates, "TextLayerSettings_BOUNDING_BOX",  $EventCall_TextLayerSettings_BOUNDING_BOX_MainThread.CALL_INTERFACE);
        // TransformSettings owns ids 69 to 76, eight events starting with STATE_REVERTED at 69.
        // CROP_RECT is 71, and CROP_RECT_TRANSLATE comes last at 76 rather than beside it.
        idMap.put("TransformSettings_STATE_REVERTED", 69);
        eventCallerList[69] = new EventCaller(stateHandler, initStates, "TransformSettings_STATE_REVERTED",  $EventCall_TransformSettings_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[69] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_STATE_REVERTED",  $EventCall_TransformSettings_STATE_REVERTED_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ASPECT", 70);
        eventCallerList[70] = new EventCaller(stateHandler, initStates, "TransformSettings_ASPECT",  $EventCall_TransformSettings_ASPECT.CALL_INTERFACE);
        eventCallerMainThreadList[70] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ASPECT",  $EventCall_TransformSettings_ASPECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT", 71);
        eventCallerList[71] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT",  $EventCall_TransformSettings_CROP_RECT.CALL_INTERFACE);
        eventCallerMainThreadList[71] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT",  $EventCall_TransformSettings_CROP_RECT_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ROTATION", 72);
        eventCallerList[72] = new EventCaller(stateHandler, initStates, "TransformSettings_ROTATION",  $EventCall_TransformSettings_ROTATION.CALL_INTERFACE);
        eventCallerMainThreadList[72] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ROTATION",  $EventCall_TransformSettings_ROTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION", 73);
        eventCallerList[73] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION",  $EventCall_TransformSettings_ORIENTATION.CALL_INTERFACE);
        eventCallerMainThreadList[73] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION",  $EventCall_TransformSettings_ORIENTATION_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_ORIENTATION_OFFSET", 74);
        eventCallerList[74] = new EventCaller(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET",  $EventCall_TransformSettings_ORIENTATION_OFFSET.CALL_INTERFACE);
        eventCallerMainThreadList[74] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_ORIENTATION_OFFSET",  $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_HORIZONTAL_FLIP", 75);
        eventCallerList[75] = new EventCaller(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP",  $EventCall_TransformSettings_HORIZONTAL_FLIP.CALL_INTERFACE);
        eventCallerMainThreadList[75] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_HORIZONTAL_FLIP",  $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread.CALL_INTERFACE);
        idMap.put("TransformSettings_CROP_RECT_TRANSLATE", 76);
        eventCallerList[76] = new EventCaller(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE",  $EventCall_TransformSettings_CROP_RECT_TRANSLATE.CALL_INTERFACE);
        eventCallerMainThreadList[76] = new EventCallerOnMain(stateHandler, initStates, "TransformSettings_CROP_RECT_TRANSLATE",  $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread.CALL_INTERFACE);
        // UiConfigTextDesign owns ids 77 and 78, with CONFIG_DIRTY first and STATE_REVERTED
        // second, like AssetConfig's block.
        idMap.put("UiConfigTextDesign_CONFIG_DIRTY", 77);
        eventCallerList[77] = new EventCaller(stateHandler, initStates, "UiConfigTextDesign_CONFIG_DIRTY",  $EventCall_UiConfigTextDesign_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[77] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTextDesign_CONFIG_DIRTY",  $EventCall_UiConfigTextDesign_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("UiConfigTextDesign_STATE_REVERTED", 78);
        eventCallerList[78] = new EventCaller(stateHandler, initStates, "UiConfigTextDesign_STATE_REVERTED",  $EventCall_UiConfigTextDesign_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[78] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTextDesign_STATE_REVERTED",  $EventCall_UiConfigTextDesign_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiConfigTheme owns ids 79 and 80 in the same CONFIG_DIRTY-then-STATE_REVERTED order;
        // getObserverOffset returns 79.
        idMap.put("UiConfigTheme_CONFIG_DIRTY", 79);
        eventCallerList[79] = new EventCaller(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY",  $EventCall_UiConfigTheme_CONFIG_DIRTY.CALL_INTERFACE);
        eventCallerMainThreadList[79] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_CONFIG_DIRTY",  $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread.CALL_INTERFACE);
        idMap.put("UiConfigTheme_STATE_REVERTED", 80);
        eventCallerList[80] = new EventCaller(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED",  $EventCall_UiConfigTheme_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[80] = new EventCallerOnMain(stateHandler, initStates, "UiConfigTheme_STATE_REVERTED",  $EventCall_UiConfigTheme_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiState owns ids 81 and 82, with TOOL_MODE at 81 and STATE_REVERTED at 82.
        idMap.put("UiState_TOOL_MODE", 81);
        eventCallerList[81] = new EventCaller(stateHandler, initStates, "UiState_TOOL_MODE",  $EventCall_UiState_TOOL_MODE.CALL_INTERFACE);
        eventCallerMainThreadList[81] = new EventCallerOnMain(stateHandler, initStates, "UiState_TOOL_MODE",  $EventCall_UiState_TOOL_MODE_MainThread.CALL_INTERFACE);
        idMap.put("UiState_STATE_REVERTED", 82);
        eventCallerList[82] = new EventCaller(stateHandler, initStates, "UiState_STATE_REVERTED",  $EventCall_UiState_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[82] = new EventCallerOnMain(stateHandler, initStates, "UiState_STATE_REVERTED",  $EventCall_UiState_STATE_REVERTED_MainThread.CALL_INTERFACE);
        // UiStateMenu owns the final block, ids 83 to 95, thirteen events. ACCEPT_AND_LEAVE opens
        // it at 83, the CLICKED events sit at 90 to 93, and STATE_REVERTED ends it at 95.
        idMap.put("UiStateMenu_ACCEPT_AND_LEAVE", 83);
        eventCallerList[83] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE",  $EventCall_UiStateMenu_ACCEPT_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[83] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_AND_LEAVE",  $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CANCEL_AND_LEAVE", 84);
        eventCallerList[84] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE",  $EventCall_UiStateMenu_CANCEL_AND_LEAVE.CALL_INTERFACE);
        eventCallerMainThreadList[84] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_AND_LEAVE",  $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_TOOL_STACK_CHANGED", 85);
        eventCallerList[85] = new EventCaller(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED",  $EventCall_UiStateMenu_TOOL_STACK_CHANGED.CALL_INTERFACE);
        eventCallerMainThreadList[85] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_TOOL_STACK_CHANGED",  $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ENTER_GROUND", 86);
        eventCallerList[86] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_GROUND",  $EventCall_UiStateMenu_ENTER_GROUND.CALL_INTERFACE);
        eventCallerMainThreadList[86] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_GROUND",  $EventCall_UiStateMenu_ENTER_GROUND_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ENTER_TOOL", 87);
        eventCallerList[87] = new EventCaller(stateHandler, initStates, "UiStateMenu_ENTER_TOOL",  $EventCall_UiStateMenu_ENTER_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[87] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ENTER_TOOL",  $EventCall_UiStateMenu_ENTER_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_LEAVE_TOOL", 88);
        eventCallerList[88] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL",  $EventCall_UiStateMenu_LEAVE_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[88] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_TOOL",  $EventCall_UiStateMenu_LEAVE_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_LEAVE_AND_REVERT_TOOL", 89);
        eventCallerList[89] = new EventCaller(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL",  $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL.CALL_INTERFACE);
        eventCallerMainThreadList[89] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_LEAVE_AND_REVERT_TOOL",  $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_ACCEPT_CLICKED", 90);
        eventCallerList[90] = new EventCaller(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED",  $EventCall_UiStateMenu_ACCEPT_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[90] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_ACCEPT_CLICKED",  $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CANCEL_CLICKED", 91);
        eventCallerList[91] = new EventCaller(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED",  $EventCall_UiStateMenu_CANCEL_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[91] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CANCEL_CLICKED",  $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_CLOSE_CLICKED", 92);
        eventCallerList[92] = new EventCaller(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED",  $EventCall_UiStateMenu_CLOSE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[92] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_CLOSE_CLICKED",  $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_SAVE_CLICKED", 93);
        eventCallerList[93] = new EventCaller(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED",  $EventCall_UiStateMenu_SAVE_CLICKED.CALL_INTERFACE);
        eventCallerMainThreadList[93] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_SAVE_CLICKED",  $EventCall_UiStateMenu_SAVE_CLICKED_MainThread.CALL_INTERFACE);
        idMap.put("UiStateMenu_REFRESH_PANEL", 94);
        eventCallerList[94] = new EventCaller(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL",  $EventCall_UiStateMenu_REFRESH_PANEL.CALL_INTERFACE);
        eventCallerMainThreadList[94] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_REFRESH_PANEL",  $EventCall_UiStateMenu_REFRESH_PANEL_MainThread.CALL_INTERFACE);
        // This is the last id put. It fills index 95, the top of the 96-slot arrays, so all 96
        // entries of each array are set when the constructor returns.
        idMap.put("UiStateMenu_STATE_REVERTED", 95);
        eventCallerList[95] = new EventCaller(stateHandler, initStates, "UiStateMenu_STATE_REVERTED",  $EventCall_UiStateMenu_STATE_REVERTED.CALL_INTERFACE);
        eventCallerMainThreadList[95] = new EventCallerOnMain(stateHandler, initStates, "UiStateMenu_STATE_REVERTED",  $EventCall_UiStateMenu_STATE_REVERTED_MainThread.CALL_INTERFACE);
    }

    /**
     * Files one accessor into every caller whose event interface it implements. The interfaces are
     * tested with instanceof in pairs, plain and _MainThread, id by id in the same order as the
     * constructor. Each test is a separate if, not else-if, so one accessor may join many callers.
     * For example, an accessor implementing $EventCall_HistoryState_UNDO and
     * $EventCall_HistoryState_UNDO_MainThread joins eventCallerList[26] and
     * eventCallerMainThreadList[26], and onStateChangeEvent(26) then calls it through both.
     */
    protected void addToCallerLists(EventSetInterface eventSetInterface) {
        // Tests the plain interface for id 0. A match joins the caller whose eventCall is that
        // same interface's CALL_INTERFACE, so the accessor is called through the interface it
        // actually implements.
        if (eventSetInterface instanceof $EventCall_AssetConfig_CONFIG_DIRTY) {
            eventCallerList[0].add(eventSetInterface);
        }

        // Tests the main-thread twin for id 0 independently. An accessor implementing only this
        // interface joins the main-thread list and never runs on the firing thread for
        // AssetConfig_CONFIG_DIRTY.
        if (eventSetInterface instanceof $EventCall_AssetConfig_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[0].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_AssetConfig_STATE_REVERTED) {
            eventCallerList[1].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_AssetConfig_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[1].add(eventSetInterface);
        }

        // Slots 2 to 6 cover the EditorLoadSettings interfaces. The index in each pair must equal
        // the id the constructor gave that name. For example,
        // $EventCall_EditorLoadSettings_SOURCE_IMAGE goes to slot 3, where
        // "EditorLoadSettings_SOURCE_IMAGE" was put.
        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_STATE_REVERTED) {
            eventCallerList[2].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[2].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE) {
            eventCallerList[3].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread) {
            eventCallerMainThreadList[3].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO) {
            eventCallerList[4].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) {
            eventCallerMainThreadList[4].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) {
            eventCallerList[5].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY_MainThread) {
            eventCallerMainThreadList[5].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) {
            eventCallerList[6].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN_MainThread) {
            eventCallerMainThreadList[6].add(eventSetInterface);
        }

        // Slots 7 to 10 cover EditorSaveSettings. An accessor implementing none of these
        // interfaces reaches none of these callers, even if its registered objects belong to
        // classes involved with saving.
        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH) {
            eventCallerList[7].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_OUTPUT_PATH_MainThread) {
            eventCallerMainThreadList[7].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY) {
            eventCallerList[8].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_JPEG_QUALITY_MainThread) {
            eventCallerMainThreadList[8].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE) {
            eventCallerList[9].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[9].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_STATE_REVERTED) {
            eventCallerList[10].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorSaveSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[10].add(eventSetInterface);
        }

        // Slots 11 to 25 are the EditorShowState interfaces, the longest run of pairs. An accessor
        // implementing, say, only $EventCall_EditorShowState_IMAGE_RECT_MainThread joins only
        // eventCallerMainThreadList[12] within this range.
        if (eventSetInterface instanceof $EventCall_EditorShowState_CHANGE_SIZE) {
            eventCallerList[11].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_CHANGE_SIZE_MainThread) {
            eventCallerMainThreadList[11].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_IMAGE_RECT) {
            eventCallerList[12].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_IMAGE_RECT_MainThread) {
            eventCallerMainThreadList[12].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_EDIT_MODE) {
            eventCallerList[13].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[13].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_IS_READY) {
            eventCallerList[14].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_IS_READY_MainThread) {
            eventCallerMainThreadList[14].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_CANVAS_MODE) {
            eventCallerList[15].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_CANVAS_MODE_MainThread) {
            eventCallerMainThreadList[15].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_STAGE_OVERLAP) {
            eventCallerList[16].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_STAGE_OVERLAP_MainThread) {
            eventCallerMainThreadList[16].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_IS_READY) {
            eventCallerList[17].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread) {
            eventCallerMainThreadList[17].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_TRANSFORMATION) {
            eventCallerList[18].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_TRANSFORMATION_MainThread) {
            eventCallerMainThreadList[18].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID) {
            eventCallerList[19].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_UI_OVERLAY_INVALID_MainThread) {
            eventCallerMainThreadList[19].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) {
            eventCallerList[20].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread) {
            eventCallerMainThreadList[20].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_DIRTY) {
            eventCallerList[21].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[21].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_RENDERED) {
            eventCallerList[22].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_PREVIEW_RENDERED_MainThread) {
            eventCallerMainThreadList[22].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_START) {
            eventCallerList[23].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_START_MainThread) {
            eventCallerMainThreadList[23].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_END) {
            eventCallerList[24].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_LAYER_TOUCH_END_MainThread) {
            eventCallerMainThreadList[24].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_STATE_REVERTED) {
            eventCallerList[25].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_EditorShowState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[25].add(eventSetInterface);
        }

        // Slots 26 to 31 are the HistoryState interfaces, in the constructor's order: UNDO, REDO,
        // HISTORY_LEVEL_LIST_CREATED, CURRENT_STATE_UPDATED, HISTORY_CREATED, STATE_REVERTED.
        if (eventSetInterface instanceof $EventCall_HistoryState_UNDO) {
            eventCallerList[26].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_UNDO_MainThread) {
            eventCallerMainThreadList[26].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_REDO) {
            eventCallerList[27].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_REDO_MainThread) {
            eventCallerMainThreadList[27].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED) {
            eventCallerList[28].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED_MainThread) {
            eventCallerMainThreadList[28].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED) {
            eventCallerList[29].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) {
            eventCallerMainThreadList[29].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_CREATED) {
            eventCallerList[30].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_HISTORY_CREATED_MainThread) {
            eventCallerMainThreadList[30].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_STATE_REVERTED) {
            eventCallerList[31].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_HistoryState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[31].add(eventSetInterface);
        }

        // Slots 32 to 39 are LayerListSettings. Its PREVIEW_DIRTY pair at 39 is checked separately
        // from EditorShowState's at 21, so an accessor joins each only if it implements that
        // class's interface.
        if (eventSetInterface instanceof $EventCall_LayerListSettings_STATE_REVERTED) {
            eventCallerList[32].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[32].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_ADD_LAYER) {
            eventCallerList[33].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_ADD_LAYER_MainThread) {
            eventCallerMainThreadList[33].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_LAYER_LIST) {
            eventCallerList[34].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_LAYER_LIST_MainThread) {
            eventCallerMainThreadList[34].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_REMOVE_LAYER) {
            eventCallerList[35].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_REMOVE_LAYER_MainThread) {
            eventCallerMainThreadList[35].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_SELECTED_LAYER) {
            eventCallerList[36].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_SELECTED_LAYER_MainThread) {
            eventCallerMainThreadList[36].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR) {
            eventCallerList[37].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread) {
            eventCallerMainThreadList[37].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_BRING_TO_FRONT) {
            eventCallerList[38].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) {
            eventCallerMainThreadList[38].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY) {
            eventCallerList[39].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_LayerListSettings_PREVIEW_DIRTY_MainThread) {
            eventCallerMainThreadList[39].add(eventSetInterface);
        }

        // Slots 40 to 45 are the ProgressState interfaces. As elsewhere, every plain-interface
        // match is called synchronously by onStateChangeEvent, and every _MainThread match is
        // called later from a main-thread run.
        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_BUSY) {
            eventCallerList[40].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_BUSY_MainThread) {
            eventCallerMainThreadList[40].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_IDLE) {
            eventCallerList[41].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_PREVIEW_IDLE_MainThread) {
            eventCallerMainThreadList[41].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_START) {
            eventCallerList[42].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_START_MainThread) {
            eventCallerMainThreadList[42].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_FINISH) {
            eventCallerList[43].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_FINISH_MainThread) {
            eventCallerMainThreadList[43].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_PROGRESS) {
            eventCallerList[44].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_EXPORT_PROGRESS_MainThread) {
            eventCallerMainThreadList[44].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_STATE_REVERTED) {
            eventCallerList[45].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_ProgressState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[45].add(eventSetInterface);
        }

        // Slots 46 to 58 are TextDesignLayerSettings, the block at offset 46. An accessor
        // implementing all 26 interfaces in this range joins 13 plain and 13 main-thread callers,
        // each calling setHandler on it once more.
        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_STATE_REVERTED) {
            eventCallerList[46].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[46].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_CONFIG) {
            eventCallerList[47].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_CONFIG_MainThread) {
            eventCallerMainThreadList[47].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_TEXT) {
            eventCallerList[48].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_TEXT_MainThread) {
            eventCallerMainThreadList[48].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_SEED) {
            eventCallerList[49].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_SEED_MainThread) {
            eventCallerMainThreadList[49].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_COLOR) {
            eventCallerList[50].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_COLOR_MainThread) {
            eventCallerMainThreadList[50].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_INVERT) {
            eventCallerList[51].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_INVERT_MainThread) {
            eventCallerMainThreadList[51].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_PADDING) {
            eventCallerList[52].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_PADDING_MainThread) {
            eventCallerMainThreadList[52].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_POSITION) {
            eventCallerList[53].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_POSITION_MainThread) {
            eventCallerMainThreadList[53].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_EDIT_MODE) {
            eventCallerList[54].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[54].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_COLOR_FILTER) {
            eventCallerList[55].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_COLOR_FILTER_MainThread) {
            eventCallerMainThreadList[55].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_FLIP_VERTICAL) {
            eventCallerList[56].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_FLIP_VERTICAL_MainThread) {
            eventCallerMainThreadList[56].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL) {
            eventCallerList[57].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread) {
            eventCallerMainThreadList[57].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_PLACEMENT_INVALID) {
            eventCallerList[58].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextDesignLayerSettings_PLACEMENT_INVALID_MainThread) {
            eventCallerMainThreadList[58].add(eventSetInterface);
        }

        // Slots 59 to 68 are TextLayerSettings. Interfaces with the same suffix as
        // TextDesignLayerSettings ones are still different types, so matching one does not file
        // the accessor into the other block.
        if (eventSetInterface instanceof $EventCall_TextLayerSettings_STATE_REVERTED) {
            eventCallerList[59].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[59].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_CONFIG) {
            eventCallerList[60].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_CONFIG_MainThread) {
            eventCallerMainThreadList[60].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_POSITION) {
            eventCallerList[61].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_POSITION_MainThread) {
            eventCallerMainThreadList[61].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_TEXT_SIZE) {
            eventCallerList[62].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_TEXT_SIZE_MainThread) {
            eventCallerMainThreadList[62].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_EDIT_MODE) {
            eventCallerList[63].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_EDIT_MODE_MainThread) {
            eventCallerMainThreadList[63].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_COLOR_FILTER) {
            eventCallerList[64].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_COLOR_FILTER_MainThread) {
            eventCallerMainThreadList[64].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_FLIP_VERTICAL) {
            eventCallerList[65].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_FLIP_VERTICAL_MainThread) {
            eventCallerMainThreadList[65].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_FLIP_HORIZONTAL) {
            eventCallerList[66].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_FLIP_HORIZONTAL_MainThread) {
            eventCallerMainThreadList[66].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_PLACEMENT_INVALID) {
            eventCallerList[67].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_PLACEMENT_INVALID_MainThread) {
            eventCallerMainThreadList[67].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_BOUNDING_BOX) {
            eventCallerList[68].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TextLayerSettings_BOUNDING_BOX_MainThread) {
            eventCallerMainThreadList[68].add(eventSetInterface);
        }

        // Slots 69 to 76 are the TransformSettings interfaces, ending with the CROP_RECT_TRANSLATE
        // pair at 76, in line with the constructor.
        if (eventSetInterface instanceof $EventCall_TransformSettings_STATE_REVERTED) {
            eventCallerList[69].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[69].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_ASPECT) {
            eventCallerList[70].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_ASPECT_MainThread) {
            eventCallerMainThreadList[70].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT) {
            eventCallerList[71].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_MainThread) {
            eventCallerMainThreadList[71].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_ROTATION) {
            eventCallerList[72].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_ROTATION_MainThread) {
            eventCallerMainThreadList[72].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION) {
            eventCallerList[73].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_MainThread) {
            eventCallerMainThreadList[73].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET) {
            eventCallerList[74].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_ORIENTATION_OFFSET_MainThread) {
            eventCallerMainThreadList[74].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP) {
            eventCallerList[75].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread) {
            eventCallerMainThreadList[75].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE) {
            eventCallerList[76].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_TransformSettings_CROP_RECT_TRANSLATE_MainThread) {
            eventCallerMainThreadList[76].add(eventSetInterface);
        }

        // Slots 77 and 78 are UiConfigTextDesign, and slots 79 and 80 below are UiConfigTheme.
        // Each has two events and so four checks.
        if (eventSetInterface instanceof $EventCall_UiConfigTextDesign_CONFIG_DIRTY) {
            eventCallerList[77].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiConfigTextDesign_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[77].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiConfigTextDesign_STATE_REVERTED) {
            eventCallerList[78].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiConfigTextDesign_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[78].add(eventSetInterface);
        }

        // UiConfigTheme's CONFIG_DIRTY pair goes to slot 79, the offset getObserverOffset gives
        // that class.
        if (eventSetInterface instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY) {
            eventCallerList[79].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiConfigTheme_CONFIG_DIRTY_MainThread) {
            eventCallerMainThreadList[79].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiConfigTheme_STATE_REVERTED) {
            eventCallerList[80].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiConfigTheme_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[80].add(eventSetInterface);
        }

        // Slots 81 and 82 are UiState, with TOOL_MODE at 81 and STATE_REVERTED at 82.
        if (eventSetInterface instanceof $EventCall_UiState_TOOL_MODE) {
            eventCallerList[81].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiState_TOOL_MODE_MainThread) {
            eventCallerMainThreadList[81].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiState_STATE_REVERTED) {
            eventCallerList[82].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiState_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[82].add(eventSetInterface);
        }

        // Slots 83 to 95 are the UiStateMenu interfaces, the last block. They are checked for
        // every accessor just like the earlier blocks, so the method runs every instanceof test
        // whatever the accessor implements.
        if (eventSetInterface instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE) {
            eventCallerList[83].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_ACCEPT_AND_LEAVE_MainThread) {
            eventCallerMainThreadList[83].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE) {
            eventCallerList[84].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_CANCEL_AND_LEAVE_MainThread) {
            eventCallerMainThreadList[84].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED) {
            eventCallerList[85].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread) {
            eventCallerMainThreadList[85].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_ENTER_GROUND) {
            eventCallerList[86].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_ENTER_GROUND_MainThread) {
            eventCallerMainThreadList[86].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_ENTER_TOOL) {
            eventCallerList[87].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_ENTER_TOOL_MainThread) {
            eventCallerMainThreadList[87].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_LEAVE_TOOL) {
            eventCallerList[88].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_LEAVE_TOOL_MainThread) {
            eventCallerMainThreadList[88].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL) {
            eventCallerList[89].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_LEAVE_AND_REVERT_TOOL_MainThread) {
            eventCallerMainThreadList[89].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED) {
            eventCallerList[90].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread) {
            eventCallerMainThreadList[90].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_CANCEL_CLICKED) {
            eventCallerList[91].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread) {
            eventCallerMainThreadList[91].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_CLOSE_CLICKED) {
            eventCallerList[92].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread) {
            eventCallerMainThreadList[92].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_SAVE_CLICKED) {
            eventCallerList[93].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_SAVE_CLICKED_MainThread) {
            eventCallerMainThreadList[93].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_REFRESH_PANEL) {
            eventCallerList[94].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_REFRESH_PANEL_MainThread) {
            eventCallerMainThreadList[94].add(eventSetInterface);
        }

        // The final pair fills slot 95. After this check, the accessor belongs to every caller
        // whose interface it implements, and to no other caller.
        if (eventSetInterface instanceof $EventCall_UiStateMenu_STATE_REVERTED) {
            eventCallerList[95].add(eventSetInterface);
        }

        if (eventSetInterface instanceof $EventCall_UiStateMenu_STATE_REVERTED_MainThread) {
            eventCallerMainThreadList[95].add(eventSetInterface);
        }

    }




    /**
     * Builds three INIT objects with the given settingsHolder, one each for the font assets
     * text_design package, the backend text_design package and the UI text_design package, in that
     * order. The objects are not kept, so whatever they do with settingsHolder happens inside
     * their constructors.
     */
    @Override
    public void init(SettingsHolderInterface settingsHolder) {
        // The font assets INIT is constructed first, before the backend one.
        new ly.img.android.pesdk.assets.font.text_design.INIT(settingsHolder);
        // The backend INIT is constructed second, with the same settingsHolder.
        new ly.img.android.pesdk.backend.text_design.INIT(settingsHolder);
        // The UI INIT of this package is constructed last, after the other two have been built.
        new ly.img.android.pesdk.ui.text_design.INIT(settingsHolder);
    }
}
