/*
 * Dispatches the TextDesignLayerSettings_INVERT main-thread event over an event set, calling the
 * set's handler method with each target in turn.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TextDesignLayerSettings_INVERT, run on the main thread.
 */
public interface $EventCall_TextDesignLayerSettings_INVERT_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Erasure reduces this cast to a raw interface check. It throws ClassCastException
            // when the set does not implement this interface.
            $EventCall_TextDesignLayerSettings_INVERT_MainThread<Object> accessor =
                    ($EventCall_TextDesignLayerSettings_INVERT_MainThread<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_TextDesignLayerSettings_INVERT_MainThread(target);
            }
        }
    };

    /**
     * Called once per target, with the set as the receiver.
     */
    void $callEvent_TextDesignLayerSettings_INVERT_MainThread(T target);
}
