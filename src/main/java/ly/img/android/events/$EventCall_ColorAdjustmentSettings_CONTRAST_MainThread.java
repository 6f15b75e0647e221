/*
 * Main-thread variant for CONTRAST, shaped like the plain one: the shared EventCall casts the
 * event set to this interface and hands every iterated target to the _MainThread method.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event ColorAdjustmentSettings_CONTRAST, run on the main thread.
 */
public interface $EventCall_ColorAdjustmentSettings_CONTRAST_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_ColorAdjustmentSettings_CONTRAST_MainThread<Object> accessor =
                    ($EventCall_ColorAdjustmentSettings_CONTRAST_MainThread<Object>) eventSet;
            // Each element is passed unchanged as the target, one call per element, and an empty
            // set gives no call.
            for (Object target : eventSet) {
                accessor.$callEvent_ColorAdjustmentSettings_CONTRAST_MainThread(target);
            }
        }
    };

    void $callEvent_ColorAdjustmentSettings_CONTRAST_MainThread(T target);
}
