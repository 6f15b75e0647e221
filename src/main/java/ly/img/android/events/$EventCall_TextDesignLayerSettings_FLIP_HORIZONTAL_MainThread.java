/*
 * Dispatches the TextDesignLayerSettings_FLIP_HORIZONTAL main-thread event. It walks an event set
 * and passes each target to the set's own implementation of the handler below.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TextDesignLayerSettings_FLIP_HORIZONTAL, run on the main thread.
 */
public interface $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread<T> {

    /**
     * This constant is implicitly public static final, so all dispatches share one stateless
     * instance.
     */
    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread<Object> accessor =
                    ($EventCall_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread<Object>) eventSet;
            // An empty set leaves the handler uncalled.
            for (Object target : eventSet) {
                accessor.$callEvent_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread(target);
            }
        }
    };

    /**
     * Receives one target per call.
     */
    void $callEvent_TextDesignLayerSettings_FLIP_HORIZONTAL_MainThread(T target);
}
