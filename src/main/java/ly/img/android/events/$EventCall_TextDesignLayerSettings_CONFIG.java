/*
 * Routes the TextDesignLayerSettings_CONFIG event to the targets of an event set. The set is cast
 * to this interface, and its handler is called with each target in iteration order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TextDesignLayerSettings_CONFIG, run on the thread that raises it.
 */
public interface $EventCall_TextDesignLayerSettings_CONFIG<T> {

    /**
     * A single shared anonymous instance, which holds no state of its own.
     */
    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_TextDesignLayerSettings_CONFIG<Object> accessor =
                    ($EventCall_TextDesignLayerSettings_CONFIG<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_TextDesignLayerSettings_CONFIG(target);
            }
        }
    };

    /**
     * Called once for each target, with the owning set as the receiver.
     */
    void $callEvent_TextDesignLayerSettings_CONFIG(T target);
}
