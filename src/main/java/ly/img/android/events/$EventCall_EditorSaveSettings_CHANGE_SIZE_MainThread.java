/*
 * Delivers an event to each target of an event set, calling the set's handler method below once
 * per target through a static dispatcher.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorSaveSettings_CHANGE_SIZE, run on the main thread.
 */
public interface $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The event set itself must implement this interface. If it does not, the cast throws
            // ClassCastException and no target is handled.
            $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread<Object> accessor =
                    ($EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_EditorSaveSettings_CHANGE_SIZE_MainThread(target);
            }
        }
    };

    void $callEvent_EditorSaveSettings_CHANGE_SIZE_MainThread(T target);
}
