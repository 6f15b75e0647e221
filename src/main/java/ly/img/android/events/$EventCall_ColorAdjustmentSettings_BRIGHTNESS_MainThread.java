/*
 * Main-thread counterpart for BRIGHTNESS, built like the plain variant: the shared EventCall casts
 * the event set and passes each of its elements to the _MainThread method.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event ColorAdjustmentSettings_BRIGHTNESS, run on the main thread.
 */
public interface $EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // This cast throws ClassCastException unless the set passed in implements this
            // _MainThread interface.
            $EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread<Object> accessor =
                    ($EventCall_ColorAdjustmentSettings_BRIGHTNESS_MainThread<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_ColorAdjustmentSettings_BRIGHTNESS_MainThread(target);
            }
        }
    };

    void $callEvent_ColorAdjustmentSettings_BRIGHTNESS_MainThread(T target);
}
