/*
 * Dispatches an event to all targets in an event set by casting the set to this interface and
 * calling its handler for each one.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorShowState_IMAGE_RECT, run on the thread that raises it.
 */
public interface $EventCall_EditorShowState_IMAGE_RECT<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_EditorShowState_IMAGE_RECT<Object> accessor =
                    ($EventCall_EditorShowState_IMAGE_RECT<Object>) eventSet;
            // Targets are handled one by one in iteration order. If the set is empty, no call is
            // made.
            for (Object target : eventSet) {
                accessor.$callEvent_EditorShowState_IMAGE_RECT(target);
            }
        }
    };

    void $callEvent_EditorShowState_IMAGE_RECT(T target);
}
