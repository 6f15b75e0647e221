/*
 * Base for observable settings and state models that tell two kinds of listeners when one of their
 * enum-named properties changes. A model is bound either to a StateHandler, which fetches its
 * event offset and registers it with the handler, or to another settings holder, which only marks
 * it as a config object. The holder is kept through a weak reference, and sibling-model lookups
 * and non-default checks go through it, throwing StateUnbindedException when nothing is bound.
 * notifyPropertyChanged sends the offset ordinal to state listeners and the raw enum to event
 * listeners, unless the object is frozen.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Build;
import android.os.Parcel;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.lang.ref.WeakReference;

import ly.img.android.pesdk.utils.CallSet;

public abstract class StateObservable<EventEnum extends Enum> {
    protected boolean isConfigObject = false;
    private WeakReference<SettingsHolderInterface> settingsHolderWeakReference;
    private CallbackSet callbackSet = new CallbackSet();
    private EventCallSet<EventEnum> eventCallSet = new EventCallSet<EventEnum>();
    /**
     * Added to an event's ordinal so state listeners receive an id in the numbering the handler's
     * event processor gives this class; stays 0 if the lookup threw or no StateHandler bind
     * happened.
     */
    private int observerEventOffset;
    /**
     * Only this field is written to and restored from a Parcel.
     */
    Class<? extends Enum> enumClass = null;

    public StateObservable() {
    }

    public StateObservable(Class<? extends Enum> enumClass) {
        this.enumClass = enumClass;
    }

    protected void onBind(@NonNull StateHandler stateHandler) {

        // A failed offset lookup is swallowed so binding still completes; the stack trace is
        // printed for every class except EventTracker.
        try {
            observerEventOffset = stateHandler.nativeEventsProcessor.getObserverOffset(getClass());
        } catch (RuntimeException e) {
            if (!(this instanceof EventTracker)) {
                e.printStackTrace();
            }
        }
        // Held weakly so the model does not keep its handler alive; once it is collected, the
        // getters below return null or throw.
        settingsHolderWeakReference = new WeakReference<SettingsHolderInterface>(stateHandler);

        // Runs after the reference is set, so the handler sees an already bound model.
        stateHandler.registerSettingsEventListener(this);
    }

    /**
     * Chosen when the argument's static type is SettingsHolderInterface; it neither fetches an
     * offset nor registers, so observerEventOffset keeps its earlier value.
     */
    @CallSuper
    final protected void onBind(@NonNull SettingsHolderInterface stateHandlerLike) {
        isConfigObject = true;
        settingsHolderWeakReference = new WeakReference<SettingsHolderInterface>(stateHandlerLike);
    }


    /**
     * The base class is never frozen; a subclass returning true makes adding callbacks only log a
     * warning and removing them throw.
     */
    public boolean isFrozen() {
        return false;
    }

    /**
     * On a frozen object the listener is dropped with a warning rather than an exception.
     */
    protected synchronized void addCallback(StateListenerInterface stateInterface) {
        if (isFrozen()) {
            Log.w("Settings", getClass().getName() + " Object is frozen and can not have an callback");
        } else {
            callbackSet.add(stateInterface);
        }
    }

    public synchronized void addCallback(EventListenerInterface<EventEnum> eventListenerInterface) {
        if (isFrozen()) {
            Log.w("Settings", getClass().getName() + " Object is frozen and can not have an callback");
        } else {
            eventCallSet.add(eventListenerInterface);
        }
    }

    /**
     * Unlike adding, removing from a frozen object throws a RuntimeException.
     */
    public synchronized void removeCallback(EventListenerInterface<EventEnum> eventListenerInterface) {
        if (isFrozen()) {
            throw new RuntimeException(getClass().getName() + " is frozen and can not have an callback");
        } else {
            eventCallSet.remove(eventListenerInterface);
        }
    }

    protected synchronized void removeCallback(StateListenerInterface stateInterface) {
        if (isFrozen()) {
            throw new RuntimeException(getClass().getName() + " is frozen and can not have an callback");
        } else {
            callbackSet.remove(stateInterface);
        }
    }

    /**
     * Frozen objects send nothing. Example: ordinal 2 with offset 100 gives state listeners 102,
     * while event listeners get the enum constant itself.
     */
    protected void notifyPropertyChanged(EventEnum eventEnum) {
        if (isFrozen()) {
            return;
        }
        int property = eventEnum.ordinal();
        callbackSet.notifyPropertyChanged(this, observerEventOffset + property);
        eventCallSet.notifyPropertyChanged(eventEnum);
    }

    /**
     * Returns null when unbound, when the holder was collected, or when bound through the
     * config-object overload to a non-StateHandler holder.
     */
    protected StateHandler getSettingsHandler() {
        SettingsHolderInterface settingsHolderInterface = getSettingsHolder();
        if (settingsHolderInterface instanceof StateHandler) {
            return (StateHandler) settingsHolderInterface;
        }
        return null;
    }

    protected boolean hasStateHandler() {
        return getSettingsHolder() instanceof StateHandler;
    }

    protected SettingsHolderInterface getSettingsHolder() {
        SettingsHolderInterface settingsHolderInterface =
                settingsHolderWeakReference == null ?
                        null :
                        settingsHolderWeakReference.get();
        return settingsHolderInterface;
    }

    @NonNull
    protected <StateClass extends StateObservable> StateClass getStateModel(@NonNull Class<StateClass> stateClassClass) throws StateUnbindedException {

        SettingsHolderInterface settingsHolderInterface = settingsHolderWeakReference == null ? null : settingsHolderWeakReference.get();
        if (settingsHolderInterface == null) {
            throw new StateUnbindedException("This stateClass model must be attach to a StateHandler before you can call this action");
        } else if (settingsHolderInterface instanceof StateHandler) {
            return ((StateHandler) settingsHolderInterface).getStateModel(stateClassClass);
        } else {
            return (StateClass) settingsHolderInterface.getSettingsModel((Class) stateClassClass);
        }
    }

    @NonNull
    protected StateObservable getStateModel(@Nullable String StateName) throws StateUnbindedException {

        SettingsHolderInterface settingsInterface = settingsHolderWeakReference == null ? null : settingsHolderWeakReference.get();
        if (settingsInterface == null) {
            throw new StateUnbindedException("This stateClass model must be attach to a StateHandler before you can call this action");
        } else if (settingsInterface instanceof StateHandler) {
            return ((StateHandler) settingsInterface).getStateModel(StateName);
        } else {
            return null;
        }
    }

    /**
     * Reports false for a non-StateHandler holder instead of checking, and throws when no holder
     * is reachable.
     */
    protected boolean hasModelNonDefaultValue(@NonNull String path) throws StateUnbindedException {

        SettingsHolderInterface settingsInterface = settingsHolderWeakReference == null ? null : settingsHolderWeakReference.get();
        if (settingsInterface == null) {
            throw new StateUnbindedException("This stateClass model must be attach to a StateHandler before you can call this action");
        } else if (settingsInterface instanceof StateHandler) {
            return ((StateHandler) settingsInterface).hasModelNonDefaultValues(path);
        } else {
            return false;
        }
    }

    protected boolean hasModelNonDefaultValue(@NonNull Class<? extends Settings<?>> key) throws StateUnbindedException {

        SettingsHolderInterface settingsInterface = settingsHolderWeakReference == null ? null : settingsHolderWeakReference.get();
        if (settingsInterface == null) {
            throw new StateUnbindedException("This stateClass model must be attach to a StateHandler before you can call this action");
        } else if (settingsInterface instanceof StateHandler) {
            return ((StateHandler) settingsInterface).hasModelNonDefaultValues(key);
        } else {
            return false;
        }
    }

    /**
     * Unchecked, so callers of the lookup methods need not declare it.
     */
    public static class StateUnbindedException extends RuntimeException {
        public StateUnbindedException() {
            super();
        }

        public StateUnbindedException(String message) {
            super(message);
        }

        public StateUnbindedException(String message, Throwable cause) {
            super(message, cause);
        }

        public StateUnbindedException(Throwable cause) {
            super(cause);
        }

        /**
         * Only usable on API level N or later, matching the RuntimeException constructor it calls.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        public StateUnbindedException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
            super(message, cause, enableSuppression, writableStackTrace);
        }
    }


    /**
     * Listeners, binding and offset are not parcelled, so a restored object starts unbound with an
     * offset of 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(enumClass);
    }

    /**
     * Reads the single Serializable written by writeToParcel, in the same order.
     */
    protected StateObservable(Parcel in) {
        this((Class<? extends Enum>) in.readSerializable());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Sends each registered state listener the observable and its already offset property id.
     */
    private static final class CallbackSet extends CallSet<StateListenerInterface> {
        public void notifyPropertyChanged(StateObservable observable, int property) {
            for (StateListenerInterface stateInterface : this) {
                stateInterface.onStateChangeEvent(observable, property);
            }
        }
    }

    /**
     * Passes the enum constant unchanged, so these listeners need no offset.
     */
    private static final class EventCallSet<E extends Enum> extends CallSet<EventListenerInterface<E>> {
        public void notifyPropertyChanged(E eventEnum) {
            for (EventListenerInterface<E> eventListenerInterface: this) {
                eventListenerInterface.onStateChangeEvent(eventEnum);
            }
        }
    }
}
