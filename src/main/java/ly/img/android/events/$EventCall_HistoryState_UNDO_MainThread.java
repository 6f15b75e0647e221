/*
 * Dispatches HistoryState_UNDO to the main-thread handler. The event set is cast to this
 * interface, and that handler is called for each target in iteration order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event HistoryState_UNDO, run on the main thread.
 */
public interface $EventCall_HistoryState_UNDO_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_HistoryState_UNDO_MainThread<Object> accessor =
                    ($EventCall_HistoryState_UNDO_MainThread<Object>) eventSet;
            // Runs on the calling thread; this loop switches no thread itself.
            for (Object target : eventSet) {
                accessor.$callEvent_HistoryState_UNDO_MainThread(target);
            }
        }
    };

    void $callEvent_HistoryState_UNDO_MainThread(T target);
}
