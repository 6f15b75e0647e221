/*
 * Calls one handler method per target in an event set, with the set itself acting as the handler.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event UiConfigOverlay_CONFIG_DIRTY, run on the main thread.
 */
public interface $EventCall_UiConfigOverlay_CONFIG_DIRTY_MainThread<T> {

    /**
     * Implicitly public, static and final as an interface field, so every dispatch uses this one
     * instance.
     */
    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_UiConfigOverlay_CONFIG_DIRTY_MainThread<Object> accessor =
                    ($EventCall_UiConfigOverlay_CONFIG_DIRTY_MainThread<Object>) eventSet;
            // Targets are visited in the set's iteration order, and an empty set makes no calls.
            for (Object target : eventSet) {
                accessor.$callEvent_UiConfigOverlay_CONFIG_DIRTY_MainThread(target);
            }
        }
    };

    void $callEvent_UiConfigOverlay_CONFIG_DIRTY_MainThread(T target);
}
