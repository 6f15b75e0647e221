/*
 * Delivers the event by casting the event set to this interface and calling its per-target method
 * once per element it iterates.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event FilterSettings_FILTER, run on the main thread.
 */
public interface $EventCall_FilterSettings_FILTER_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Requires the event set to implement this interface, and performs no thread switch,
            // so handlers run on the thread that calls call.
            $EventCall_FilterSettings_FILTER_MainThread<Object> accessor =
                    ($EventCall_FilterSettings_FILTER_MainThread<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_FilterSettings_FILTER_MainThread(target);
            }
        }
    };

    void $callEvent_FilterSettings_FILTER_MainThread(T target);
}
