/*
 * Passes TransformSettings_ORIENTATION_OFFSET from an event set to the callback declared below,
 * invoking it once for each target in iteration order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TransformSettings_ORIENTATION_OFFSET, run on the thread that raises it.
 */
public interface $EventCall_TransformSettings_ORIENTATION_OFFSET<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The event set must also implement this interface, since the cast to it throws
            // ClassCastException otherwise.
            $EventCall_TransformSettings_ORIENTATION_OFFSET<Object> accessor =
                    ($EventCall_TransformSettings_ORIENTATION_OFFSET<Object>) eventSet;
            // An empty set makes no calls; two targets make two.
            for (Object target : eventSet) {
                accessor.$callEvent_TransformSettings_ORIENTATION_OFFSET(target);
            }
        }
    };

    void $callEvent_TransformSettings_ORIENTATION_OFFSET(T target);
}
