/*
 * Passes a TextLayerSettings_POSITION dispatch from an event set to the callback below, one call
 * per target in the set.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TextLayerSettings_POSITION, run on the thread that raises it.
 */
public interface $EventCall_TextLayerSettings_POSITION<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The event set doubles as the handler, so it must implement this interface or the
            // cast throws ClassCastException.
            $EventCall_TextLayerSettings_POSITION<Object> accessor =
                    ($EventCall_TextLayerSettings_POSITION<Object>) eventSet;
            // With zero targets nothing is called.
            for (Object target : eventSet) {
                accessor.$callEvent_TextLayerSettings_POSITION(target);
            }
        }
    };

    void $callEvent_TextLayerSettings_POSITION(T target);
}
