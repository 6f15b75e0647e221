/*
 * Casts an event set to this interface and calls its handler method once for every target, through
 * the one dispatcher held in CALL_INTERFACE.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorLoadSettings_SOURCE_IMAGE, run on the thread that raises it.
 */
public interface $EventCall_EditorLoadSettings_SOURCE_IMAGE<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_EditorLoadSettings_SOURCE_IMAGE<Object> accessor =
                    ($EventCall_EditorLoadSettings_SOURCE_IMAGE<Object>) eventSet;
            // Calls follow the set's iteration order, one per target. An empty set produces no
            // handler calls at all.
            for (Object target : eventSet) {
                accessor.$callEvent_EditorLoadSettings_SOURCE_IMAGE(target);
            }
        }
    };

    void $callEvent_EditorLoadSettings_SOURCE_IMAGE(T target);
}
