/*
 * Forwards TransformSettings_ROTATION to every target of an event set through the callback below,
 * one call per target.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TransformSettings_ROTATION, run on the thread that raises it.
 */
public interface $EventCall_TransformSettings_ROTATION<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Requires the event set to implement this interface; a mismatch throws
            // ClassCastException.
            $EventCall_TransformSettings_ROTATION<Object> accessor =
                    ($EventCall_TransformSettings_ROTATION<Object>) eventSet;
            // Empty sets produce no calls, and calls follow iteration order.
            for (Object target : eventSet) {
                accessor.$callEvent_TransformSettings_ROTATION(target);
            }
        }
    };

    void $callEvent_TransformSettings_ROTATION(T target);
}
