/*
 * Dispatches OverlaySettings_PLACEMENT_INVALID: CALL_INTERFACE casts the event set to this handler
 * type and calls the handler once per object the set yields, in iteration order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event OverlaySettings_PLACEMENT_INVALID, run on the thread that raises it.
 */
public interface $EventCall_OverlaySettings_PLACEMENT_INVALID<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the event set itself implements this interface;
            // an empty set makes no calls.
            $EventCall_OverlaySettings_PLACEMENT_INVALID<Object> accessor =
                    ($EventCall_OverlaySettings_PLACEMENT_INVALID<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_OverlaySettings_PLACEMENT_INVALID(target);
            }
        }
    };

    void $callEvent_OverlaySettings_PLACEMENT_INVALID(T target);
}
