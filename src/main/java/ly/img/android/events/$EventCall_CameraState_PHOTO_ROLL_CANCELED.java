/*
 * Dispatches PHOTO_ROLL_CANCELED: the shared CALL_INTERFACE casts the event set to this interface,
 * then calls its per-target method once for every element the set yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event CameraState_PHOTO_ROLL_CANCELED, run on the thread that raises it.
 */
public interface $EventCall_CameraState_PHOTO_ROLL_CANCELED<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The set receives the calls itself, so it must implement this interface, or the cast
            // throws ClassCastException.
            $EventCall_CameraState_PHOTO_ROLL_CANCELED<Object> accessor =
                    ($EventCall_CameraState_PHOTO_ROLL_CANCELED<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_CameraState_PHOTO_ROLL_CANCELED(target);
            }
        }
    };

    void $callEvent_CameraState_PHOTO_ROLL_CANCELED(T target);
}
