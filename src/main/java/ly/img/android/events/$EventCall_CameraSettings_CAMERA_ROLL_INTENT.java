/*
 * Holds one shared EventCall that treats the event set as its own accessor and passes each target
 * it yields to the per-target method.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event CameraSettings_CAMERA_ROLL_INTENT, run on the thread that raises it.
 */
public interface $EventCall_CameraSettings_CAMERA_ROLL_INTENT<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the set implements this interface.
            $EventCall_CameraSettings_CAMERA_ROLL_INTENT<Object> accessor =
                    ($EventCall_CameraSettings_CAMERA_ROLL_INTENT<Object>) eventSet;
            // An empty set makes no calls; targets follow its iterator order.
            for (Object target : eventSet) {
                accessor.$callEvent_CameraSettings_CAMERA_ROLL_INTENT(target);
            }
        }
    };

    void $callEvent_CameraSettings_CAMERA_ROLL_INTENT(T target);
}
