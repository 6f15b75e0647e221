package ly.img.android.pesdk.backend.model.state.manager;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of a running editor: one model of each state class, bound to the app's event table
 * ({@link SettingsList#EVENT_PROCESSOR_CLASS}), which calls the registered subscribers of every
 * event that a model raises. The settings come from the {@link SettingsList} the editor was given;
 * the other state models are made when first asked for.
 */
public class StateHandler implements SettingsHolderInterface, StateListenerInterface {

    final EventHandlerInterface nativeEventsProcessor;

    private final Map<Class<? extends StateObservable>, StateObservable> stateModels = new ConcurrentHashMap<>();
    private final Map<Class<? extends StateObservable>, Settings> frozenStates = new ConcurrentHashMap<>();
    private volatile boolean frozen = false;

    /**
     * The handler of a screen whose context provides one.
     */
    public interface StateHandlerContext {
        StateHandler getStateHandler();
    }

    public static class StateHandlerNotFoundException extends Exception {
        public StateHandlerNotFoundException() {
            super("No StateHandler in this context: the view must be part of the editor's screen.");
        }
    }

    /**
     * @param settingsList the editor's settings; the handler works on copies of them, so the list
     *                     stays as it was given.
     */
    public StateHandler(@NonNull SettingsList settingsList) {
        try {
            nativeEventsProcessor = SettingsList.EVENT_PROCESSOR_CLASS.getConstructor(StateHandler.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("The event table " + SettingsList.EVENT_PROCESSOR_CLASS + " can't be made", e);
        }
        for (Settings settings : settingsList.settingsList.values()) {
            bind(copy(settings));
        }
    }

    /**
     * @return the handler of the screen (an Activity, or a wrapper of it) that holds the view.
     */
    @NonNull
    public static StateHandler findInViewContext(Context context) throws StateHandlerNotFoundException {
        while (context != null) {
            if (context instanceof StateHandlerContext) {
                return ((StateHandlerContext) context).getStateHandler();
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        throw new StateHandlerNotFoundException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Settings> T copy(T settings) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(settings, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(settings.getClass().getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    private void bind(StateObservable model) {
        stateModels.put(model.getClass(), model);
        model.onBind(this);
        model.addCallback((StateListenerInterface) this);
        if (model instanceof Settings) {
            ((Settings) model).saveInitState();
        }
        if (model instanceof EventTracker) {
            registerSettingsEventListener(model);
        }
    }

    /**
     * @return the model of that class; made with its no-argument constructor the first time.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public <StateClass extends StateObservable> StateClass getStateModel(@NonNull Class<StateClass> stateClass) {
        StateObservable model = stateModels.get(stateClass);
        if (model == null) {
            synchronized (stateModels) {
                model = stateModels.get(stateClass);
                if (model == null) {
                    try {
                        model = stateClass.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("StateClass: \"" + stateClass + "\" has no default constructor", e);
                    }
                    bind(model);
                }
            }
        }
        return (StateClass) model;
    }

    /**
     * @param className the full class name of a state class
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public StateObservable getStateModel(@Nullable String className) {
        try {
            return getStateModel((Class<? extends StateObservable>) Class.forName(className));
        } catch (ClassNotFoundException | ClassCastException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public <StateClass extends Settings> StateClass getSettingsModel(Class<StateClass> stateClass) {
        return getStateModel(stateClass);
    }

    /**
     * The frozen copy taken by {@link #freezeStates()} while the states are frozen, else the model.
     */
    @SuppressWarnings("unchecked")
    public <StateClass extends StateObservable> StateClass getFrozenStateModel(Class<StateClass> stateClass) {
        if (frozen) {
            Settings frozenState = frozenStates.get(stateClass);
            if (frozenState == null && Settings.class.isAssignableFrom(stateClass)) {
                frozenState = ((Settings) getStateModel(stateClass)).getFrozenSettings();
                frozenStates.put(stateClass, frozenState);
            }
            if (frozenState != null) {
                return (StateClass) frozenState;
            }
        }
        return getStateModel(stateClass);
    }

    /**
     * Takes unchangeable copies of the settings as they are now, for an export that runs while the
     * user goes on editing.
     */
    public void freezeStates() {
        frozenStates.clear();
        for (StateObservable model : stateModels.values()) {
            if (model instanceof Settings) {
                frozenStates.put(model.getClass(), ((Settings) model).getFrozenSettings());
            }
        }
        frozen = true;
    }

    public void unfreezeStates() {
        frozen = false;
        frozenStates.clear();
    }

    /**
     * Subscribes an object's event methods (through its generated accessor) to the events.
     */
    public void registerSettingsEventListener(Object listener) {
        nativeEventsProcessor.register(listener);
    }

    public void unregisterSettingsEventListener(Object listener) {
        nativeEventsProcessor.unregister(listener);
    }

    @Override
    public void onStateChangeEvent(StateObservable stateObservable, int eventId) {
        if (eventId >= 0) {
            nativeEventsProcessor.onStateChangeEvent(eventId);
        }
    }

    /**
     * @return the id of the event "<State>_<EVENT>".
     */
    public int findId(String eventName) {
        Integer id = nativeEventsProcessor.getIdMap().get(eventName);
        return id == null ? -1 : id;
    }

    /**
     * @return a new {@link SettingsList} with copies of the settings as they are now.
     */
    @NonNull
    public SettingsList createSettingsListDump() {
        HashMap<Class<? extends StateObservable>, Settings> dump = new HashMap<>();
        SettingsList settingsList = new SettingsList(dump);
        for (StateObservable model : stateModels.values()) {
            if (model instanceof Settings) {
                Settings copy = copy((Settings) model);
                dump.put(copy.getClass(), copy);
                copy.onBind(settingsList);
            }
        }
        return settingsList;
    }

    /**
     * @return whether a setting differs from the state the editor started with.
     */
    public boolean hasChanges() {
        for (StateObservable model : stateModels.values()) {
            if (model instanceof Settings && ((Settings) model).hasChanges()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether the model of that class (when there is one) differs from its defaults.
     */
    @SuppressWarnings("unchecked")
    public boolean hasModelNonDefaultValues(String className) {
        try {
            return hasModelNonDefaultValues((Class<? extends Settings<?>>) Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public boolean hasModelNonDefaultValues(Class<? extends Settings<?>> settingsClass) {
        StateObservable model = stateModels.get(settingsClass);
        return model instanceof Settings && ((Settings) model).hasNonDefaults();
    }
}
