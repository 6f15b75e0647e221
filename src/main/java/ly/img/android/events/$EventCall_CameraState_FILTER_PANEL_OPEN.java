/*
 * Provides one shared EventCall that uses the event set as its own accessor and passes each target
 * it yields to the per-target method.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event CameraState_FILTER_PANEL_OPEN, run on the thread that raises it.
 */
public interface $EventCall_CameraState_FILTER_PANEL_OPEN<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the set implements this interface.
            $EventCall_CameraState_FILTER_PANEL_OPEN<Object> accessor =
                    ($EventCall_CameraState_FILTER_PANEL_OPEN<Object>) eventSet;
            // An empty set makes no calls; targets follow its iterator.
            for (Object target : eventSet) {
                accessor.$callEvent_CameraState_FILTER_PANEL_OPEN(target);
            }
        }
    };

    void $callEvent_CameraState_FILTER_PANEL_OPEN(T target);
}
