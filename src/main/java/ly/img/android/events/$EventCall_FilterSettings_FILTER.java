/*
 * Delivers the event by casting the event set to this interface and calling its per-target method
 * once per element it iterates.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event FilterSettings_FILTER, run on the thread that raises it.
 */
public interface $EventCall_FilterSettings_FILTER<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_FilterSettings_FILTER<Object> accessor =
                    ($EventCall_FilterSettings_FILTER<Object>) eventSet;
            // An empty set yields no calls, and a handler that throws leaves the remaining targets
            // uncalled.
            for (Object target : eventSet) {
                accessor.$callEvent_FilterSettings_FILTER(target);
            }
        }
    };

    void $callEvent_FilterSettings_FILTER(T target);
}
