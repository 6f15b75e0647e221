/*
 * Fans one event out over an event set: CALL_INTERFACE treats the set itself as this interface and
 * calls the handler method once for each target the set yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event UiConfigFocus_CONFIG_DIRTY, run on the thread that raises it.
 */
public interface $EventCall_UiConfigFocus_CONFIG_DIRTY<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Throws ClassCastException unless the set object implements this interface.
            $EventCall_UiConfigFocus_CONFIG_DIRTY<Object> accessor =
                    ($EventCall_UiConfigFocus_CONFIG_DIRTY<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_UiConfigFocus_CONFIG_DIRTY(target);
            }
        }
    };

    void $callEvent_UiConfigFocus_CONFIG_DIRTY(T target);
}
