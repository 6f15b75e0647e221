/*
 * Dispatches LayerListSettings_BACKGROUND_COLOR: CALL_INTERFACE casts the event set to this
 * handler type and calls the handler once per object it yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event LayerListSettings_BACKGROUND_COLOR, run on the main thread.
 */
public interface $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Throws ClassCastException unless the event set implements this interface.
            $EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread<Object> accessor =
                    ($EventCall_LayerListSettings_BACKGROUND_COLOR_MainThread<Object>) eventSet;
            // An empty set makes no calls; nothing here switches threads, so each handler call
            // runs on the thread that invokes call.
            for (Object target : eventSet) {
                accessor.$callEvent_LayerListSettings_BACKGROUND_COLOR_MainThread(target);
            }
        }
    };

    void $callEvent_LayerListSettings_BACKGROUND_COLOR_MainThread(T target);
}
