/*
 * Routes the event to each target. CALL_INTERFACE treats the event set as this interface and
 * invokes the per-target method for every element it iterates.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorShowState_PREVIEW_IS_READY, run on the main thread.
 */
public interface $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // The cast needs the event set to implement this interface, and call switches no
            // thread, so the main-thread guarantee rests on its caller.
            $EventCall_EditorShowState_PREVIEW_IS_READY_MainThread<Object> accessor =
                    ($EventCall_EditorShowState_PREVIEW_IS_READY_MainThread<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_EditorShowState_PREVIEW_IS_READY_MainThread(target);
            }
        }
    };

    void $callEvent_EditorShowState_PREVIEW_IS_READY_MainThread(T target);
}
