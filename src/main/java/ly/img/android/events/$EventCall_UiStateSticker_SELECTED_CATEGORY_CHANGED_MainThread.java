/*
 * Dispatches one event: CALL_INTERFACE casts the set to this interface and calls its callback once
 * for each target it iterates. It runs on whichever thread invokes call.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event UiStateSticker_SELECTED_CATEGORY_CHANGED, run on the main thread.
 */
public interface $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Throws ClassCastException if the passed set does not implement this interface.
            $EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED_MainThread<Object> accessor =
                    ($EventCall_UiStateSticker_SELECTED_CATEGORY_CHANGED_MainThread<Object>) eventSet;
            // An empty set makes no calls, and targets are visited in the set's iteration order.
            for (Object target : eventSet) {
                accessor.$callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED_MainThread(target);
            }
        }
    };

    void $callEvent_UiStateSticker_SELECTED_CATEGORY_CHANGED_MainThread(T target);
}
