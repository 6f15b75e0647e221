/*
 * Routes PICTURE_TAKEN through CALL_INTERFACE, which casts the event set to this interface and
 * then passes each element the set yields to its per-target method.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event CameraState_PICTURE_TAKEN, run on the thread that raises it.
 */
public interface $EventCall_CameraState_PICTURE_TAKEN<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The set both supplies the targets and receives the calls, so it must implement this
            // interface.
            $EventCall_CameraState_PICTURE_TAKEN<Object> accessor =
                    ($EventCall_CameraState_PICTURE_TAKEN<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_CameraState_PICTURE_TAKEN(target);
            }
        }
    };

    void $callEvent_CameraState_PICTURE_TAKEN(T target);
}
