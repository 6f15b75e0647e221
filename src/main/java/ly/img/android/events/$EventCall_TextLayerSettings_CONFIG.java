/*
 * Routes TextLayerSettings_CONFIG to the targets of an event set by casting the set to this
 * interface and calling its handler once for each element.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TextLayerSettings_CONFIG, run on the thread that raises it.
 */
public interface $EventCall_TextLayerSettings_CONFIG<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // A set class lacking this interface throws ClassCastException here.
            $EventCall_TextLayerSettings_CONFIG<Object> accessor =
                    ($EventCall_TextLayerSettings_CONFIG<Object>) eventSet;
            // Iteration order decides the call order, and an empty set makes no call.
            for (Object target : eventSet) {
                accessor.$callEvent_TextLayerSettings_CONFIG(target);
            }
        }
    };

    /**
     * Receives one target per call.
     */
    void $callEvent_TextLayerSettings_CONFIG(T target);
}
