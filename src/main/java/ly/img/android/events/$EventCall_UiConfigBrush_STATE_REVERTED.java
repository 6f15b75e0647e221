/*
 * Forwards UiConfigBrush_STATE_REVERTED from an event set to the callback below, once for every
 * target the set iterates.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event UiConfigBrush_STATE_REVERTED, run on the thread that raises it.
 */
public interface $EventCall_UiConfigBrush_STATE_REVERTED<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Requires the event set to implement this interface; otherwise ClassCastException is
            // thrown here.
            $EventCall_UiConfigBrush_STATE_REVERTED<Object> accessor =
                    ($EventCall_UiConfigBrush_STATE_REVERTED<Object>) eventSet;
            // No targets means no calls; four targets mean four calls in iteration order.
            for (Object target : eventSet) {
                accessor.$callEvent_UiConfigBrush_STATE_REVERTED(target);
            }
        }
    };

    void $callEvent_UiConfigBrush_STATE_REVERTED(T target);
}
