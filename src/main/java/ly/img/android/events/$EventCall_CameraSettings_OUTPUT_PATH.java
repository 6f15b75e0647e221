/*
 * Gives one shared EventCall that treats the event set as its own accessor and passes each target
 * it yields to the per-target method.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event CameraSettings_OUTPUT_PATH, run on the thread that raises it.
 */
public interface $EventCall_CameraSettings_OUTPUT_PATH<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the set implements this interface.
            $EventCall_CameraSettings_OUTPUT_PATH<Object> accessor =
                    ($EventCall_CameraSettings_OUTPUT_PATH<Object>) eventSet;
            // An empty set makes no calls; targets follow its iterator.
            for (Object target : eventSet) {
                accessor.$callEvent_CameraSettings_OUTPUT_PATH(target);
            }
        }
    };

    void $callEvent_CameraSettings_OUTPUT_PATH(T target);
}
