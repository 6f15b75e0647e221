/*
 * Sends ColorAdjustmentSettings BLACKS to targets through a shared EventCall, which casts the
 * event set to this interface and calls its per-target method for every element.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event ColorAdjustmentSettings_BLACKS, run on the thread that raises it.
 */
public interface $EventCall_ColorAdjustmentSettings_BLACKS<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Throws ClassCastException if the given set does not implement this interface.
            $EventCall_ColorAdjustmentSettings_BLACKS<Object> accessor =
                    ($EventCall_ColorAdjustmentSettings_BLACKS<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_ColorAdjustmentSettings_BLACKS(target);
            }
        }
    };

    void $callEvent_ColorAdjustmentSettings_BLACKS(T target);
}
