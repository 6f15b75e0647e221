/*
 * Sends UiConfigAdjustment_CONFIG_DIRTY from an event set to the callback declared below, once for
 * each target the set iterates.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event UiConfigAdjustment_CONFIG_DIRTY, run on the thread that raises it.
 */
public interface $EventCall_UiConfigAdjustment_CONFIG_DIRTY<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The unchecked cast requires the event set to implement this interface, or it throws
            // ClassCastException.
            $EventCall_UiConfigAdjustment_CONFIG_DIRTY<Object> accessor =
                    ($EventCall_UiConfigAdjustment_CONFIG_DIRTY<Object>) eventSet;
            // With an empty set no call is made; with two targets, two calls in iteration order.
            for (Object target : eventSet) {
                accessor.$callEvent_UiConfigAdjustment_CONFIG_DIRTY(target);
            }
        }
    };

    void $callEvent_UiConfigAdjustment_CONFIG_DIRTY(T target);
}
