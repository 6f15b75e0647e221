/*
 * Dispatches LayerListSettings_BACKGROUND_COLOR: CALL_INTERFACE casts the event set to this
 * handler type and calls the handler once per object the set yields, in iteration order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event LayerListSettings_BACKGROUND_COLOR, run on the thread that raises it.
 */
public interface $EventCall_LayerListSettings_BACKGROUND_COLOR<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the event set itself implements this interface;
            // an empty set makes no calls.
            $EventCall_LayerListSettings_BACKGROUND_COLOR<Object> accessor =
                    ($EventCall_LayerListSettings_BACKGROUND_COLOR<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_LayerListSettings_BACKGROUND_COLOR(target);
            }
        }
    };

    void $callEvent_LayerListSettings_BACKGROUND_COLOR(T target);
}
