/*
 * Dispatches the event: the shared CALL_INTERFACE casts the event set to this interface and calls
 * the per-target method for each element it yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event FocusSettings_GRADIENT_RADIUS, run on the thread that raises it.
 */
public interface $EventCall_FocusSettings_GRADIENT_RADIUS<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_FocusSettings_GRADIENT_RADIUS<Object> accessor =
                    ($EventCall_FocusSettings_GRADIENT_RADIUS<Object>) eventSet;
            // Call order follows the set's iteration order; an empty set makes no calls and a
            // throwing handler stops the rest.
            for (Object target : eventSet) {
                accessor.$callEvent_FocusSettings_GRADIENT_RADIUS(target);
            }
        }
    };

    void $callEvent_FocusSettings_GRADIENT_RADIUS(T target);
}
