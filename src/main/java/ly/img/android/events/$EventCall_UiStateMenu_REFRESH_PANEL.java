/*
 * Dispatches one event: the shared CALL_INTERFACE casts the event set to this interface and calls
 * its callback once for each target it iterates.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event UiStateMenu_REFRESH_PANEL, run on the thread that raises it.
 */
public interface $EventCall_UiStateMenu_REFRESH_PANEL<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Throws ClassCastException if the set does not implement this interface.
            $EventCall_UiStateMenu_REFRESH_PANEL<Object> accessor =
                    ($EventCall_UiStateMenu_REFRESH_PANEL<Object>) eventSet;
            // An empty set makes no calls, and targets are visited in the set's iteration order.
            for (Object target : eventSet) {
                accessor.$callEvent_UiStateMenu_REFRESH_PANEL(target);
            }
        }
    };

    void $callEvent_UiStateMenu_REFRESH_PANEL(T target);
}
