/*
 * Delivers HistoryState_HISTORY_LEVEL_LIST_CREATED. CALL_INTERFACE casts the event set to this
 * interface and passes each target the set iterates to the handler method, in order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event HistoryState_HISTORY_LEVEL_LIST_CREATED, run on the thread that raises it.
 */
public interface $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED<T> {

    /**
     * A single shared constant with no fields of its own. Calls through it therefore share nothing
     * but the event set they are given.
     */
    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED<Object> accessor =
                    ($EventCall_HistoryState_HISTORY_LEVEL_LIST_CREATED<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_HistoryState_HISTORY_LEVEL_LIST_CREATED(target);
            }
        }
    };

    void $callEvent_HistoryState_HISTORY_LEVEL_LIST_CREATED(T target);
}
