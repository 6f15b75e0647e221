/*
 * Forwards a TextLayerSettings_FLIP_VERTICAL dispatch from an event set to the callback declared
 * below, once for each target the set yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TextLayerSettings_FLIP_VERTICAL, run on the thread that raises it.
 */
public interface $EventCall_TextLayerSettings_FLIP_VERTICAL<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The event set must itself implement this interface, or this cast throws
            // ClassCastException before any target is reached.
            $EventCall_TextLayerSettings_FLIP_VERTICAL<Object> accessor =
                    ($EventCall_TextLayerSettings_FLIP_VERTICAL<Object>) eventSet;
            // An empty set makes no calls, and a set iterating three targets makes three calls in
            // iteration order.
            for (Object target : eventSet) {
                accessor.$callEvent_TextLayerSettings_FLIP_VERTICAL(target);
            }
        }
    };

    void $callEvent_TextLayerSettings_FLIP_VERTICAL(T target);
}
