/*
 * Dispatches the event: CALL_INTERFACE casts the event set to this interface and invokes the
 * per-target method for every element the set yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event FrameSettings_FRAME_CONFIG, run on the main thread.
 */
public interface $EventCall_FrameSettings_FRAME_CONFIG_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Requires the event set to implement this interface, and makes no thread switch, so
            // the main-thread guarantee depends on who calls call.
            $EventCall_FrameSettings_FRAME_CONFIG_MainThread<Object> accessor =
                    ($EventCall_FrameSettings_FRAME_CONFIG_MainThread<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_FrameSettings_FRAME_CONFIG_MainThread(target);
            }
        }
    };

    void $callEvent_FrameSettings_FRAME_CONFIG_MainThread(T target);
}
