/*
 * Gives one shared EventCall that treats the event set as its own accessor and passes each target
 * it yields to the per-target method.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event CameraState_FILTER_PANEL_CLOSE, run on the thread that raises it.
 */
public interface $EventCall_CameraState_FILTER_PANEL_CLOSE<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the set implements this interface.
            $EventCall_CameraState_FILTER_PANEL_CLOSE<Object> accessor =
                    ($EventCall_CameraState_FILTER_PANEL_CLOSE<Object>) eventSet;
            // An empty set makes no calls; targets follow its iterator.
            for (Object target : eventSet) {
                accessor.$callEvent_CameraState_FILTER_PANEL_CLOSE(target);
            }
        }
    };

    void $callEvent_CameraState_FILTER_PANEL_CLOSE(T target);
}
