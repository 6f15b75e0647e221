/*
 * Holds one shared EventCall that treats the event set itself as the accessor and hands each
 * target it yields to the per-target method, one call per target.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event CameraSettings_CAMERA_ROLL_INTENT, run on the main thread.
 */
public interface $EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the passed set implements this interface.
            $EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread<Object> accessor =
                    ($EventCall_CameraSettings_CAMERA_ROLL_INTENT_MainThread<Object>) eventSet;
            // An empty set makes no calls; targets follow its iterator order.
            for (Object target : eventSet) {
                accessor.$callEvent_CameraSettings_CAMERA_ROLL_INTENT_MainThread(target);
            }
        }
    };

    void $callEvent_CameraSettings_CAMERA_ROLL_INTENT_MainThread(T target);
}
