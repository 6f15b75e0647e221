/*
 * Dispatches TextDesignLayerSettings_EDIT_MODE by treating the event set as its own handler and
 * passing it every target it iterates over.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TextDesignLayerSettings_EDIT_MODE, run on the thread that raises it.
 */
public interface $EventCall_TextDesignLayerSettings_EDIT_MODE<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Erasure means only the raw interface is checked here. A mismatch with T therefore
            // surfaces later, inside the implementer's method.
            $EventCall_TextDesignLayerSettings_EDIT_MODE<Object> accessor =
                    ($EventCall_TextDesignLayerSettings_EDIT_MODE<Object>) eventSet;
            // The set's iteration order decides the order in which targets are called.
            for (Object target : eventSet) {
                accessor.$callEvent_TextDesignLayerSettings_EDIT_MODE(target);
            }
        }
    };

    void $callEvent_TextDesignLayerSettings_EDIT_MODE(T target);
}
