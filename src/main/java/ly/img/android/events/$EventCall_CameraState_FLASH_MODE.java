/*
 * Gives shared dispatch for FLASH_MODE: CALL_INTERFACE casts the event set to this interface and
 * calls its per-target method once for each element the set yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event CameraState_FLASH_MODE, run on the thread that raises it.
 */
public interface $EventCall_CameraState_FLASH_MODE<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Throws ClassCastException when the set passed in does not itself implement this
            // interface.
            $EventCall_CameraState_FLASH_MODE<Object> accessor =
                    ($EventCall_CameraState_FLASH_MODE<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_CameraState_FLASH_MODE(target);
            }
        }
    };

    void $callEvent_CameraState_FLASH_MODE(T target);
}
