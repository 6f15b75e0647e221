/*
 * Dispatches LayerListSettings_SELECTED_LAYER: CALL_INTERFACE casts the event set to this handler
 * type and calls the handler once per object the set yields, in iteration order.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event LayerListSettings_SELECTED_LAYER, run on the thread that raises it.
 */
public interface $EventCall_LayerListSettings_SELECTED_LAYER<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the event set itself implements this interface;
            // an empty set makes no calls.
            $EventCall_LayerListSettings_SELECTED_LAYER<Object> accessor =
                    ($EventCall_LayerListSettings_SELECTED_LAYER<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_LayerListSettings_SELECTED_LAYER(target);
            }
        }
    };

    void $callEvent_LayerListSettings_SELECTED_LAYER(T target);
}
