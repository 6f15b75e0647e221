/*
 * Dispatches ProgressState_PREVIEW_BUSY: CALL_INTERFACE casts the event set to this handler type
 * and calls the handler once per object the set yields, in iteration order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event ProgressState_PREVIEW_BUSY, run on the thread that raises it.
 */
public interface $EventCall_ProgressState_PREVIEW_BUSY<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the event set itself implements this interface;
            // an empty set makes no calls.
            $EventCall_ProgressState_PREVIEW_BUSY<Object> accessor =
                    ($EventCall_ProgressState_PREVIEW_BUSY<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_ProgressState_PREVIEW_BUSY(target);
            }
        }
    };

    void $callEvent_ProgressState_PREVIEW_BUSY(T target);
}
