/*
 * Spreads the event over its targets: CALL_INTERFACE casts the event set to this interface and
 * hands each iterated element to the handler.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event FrameSettings_FRAME_SCALE, run on the thread that raises it.
 */
public interface $EventCall_FrameSettings_FRAME_SCALE<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the event set implements this interface, before
            // any target is reached.
            $EventCall_FrameSettings_FRAME_SCALE<Object> accessor =
                    ($EventCall_FrameSettings_FRAME_SCALE<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_FrameSettings_FRAME_SCALE(target);
            }
        }
    };

    void $callEvent_FrameSettings_FRAME_SCALE(T target);
}
