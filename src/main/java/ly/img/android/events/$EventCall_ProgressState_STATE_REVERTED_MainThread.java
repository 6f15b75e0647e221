/*
 * Passes every element of an event set, in the set's iteration order, to the handler method below,
 * which is called on the set itself. The set is therefore expected to implement this interface as
 * well as EventSetInterface.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event ProgressState_STATE_REVERTED, run on the main thread.
 */
public interface $EventCall_ProgressState_STATE_REVERTED_MainThread<T> {

    /**
     * Shared constant, implicitly public static final, so every dispatch of this event uses the
     * same stateless instance.
     */
    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The cast only checks the raw interface at runtime, so a set that does not implement
            // it fails here with ClassCastException before any target is handled.
            $EventCall_ProgressState_STATE_REVERTED_MainThread<Object> accessor =
                    ($EventCall_ProgressState_STATE_REVERTED_MainThread<Object>) eventSet;
            // An empty set makes no handler call.
            for (Object target : eventSet) {
                accessor.$callEvent_ProgressState_STATE_REVERTED_MainThread(target);
            }
        }
    };

    /**
     * The implementer receives each target as T, even though the dispatcher passes an Object.
     */
    void $callEvent_ProgressState_STATE_REVERTED_MainThread(T target);
}
