/*
 * Dispatches the event: CALL_INTERFACE casts the event set to this interface and invokes the
 * per-target method for every element the set yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event FrameSettings_FRAME_CONFIG, run on the thread that raises it.
 */
public interface $EventCall_FrameSettings_FRAME_CONFIG<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_FrameSettings_FRAME_CONFIG<Object> accessor =
                    ($EventCall_FrameSettings_FRAME_CONFIG<Object>) eventSet;
            // Calls follow iteration order; an empty set makes none, and a handler that throws
            // leaves later targets uncalled.
            for (Object target : eventSet) {
                accessor.$callEvent_FrameSettings_FRAME_CONFIG(target);
            }
        }
    };

    void $callEvent_FrameSettings_FRAME_CONFIG(T target);
}
