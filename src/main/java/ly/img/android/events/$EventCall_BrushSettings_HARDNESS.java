/*
 * Provides one shared EventCall that uses the event set as its own accessor and passes each target
 * it yields to the per-target method.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event BrushSettings_HARDNESS, run on the thread that raises it.
 */
public interface $EventCall_BrushSettings_HARDNESS<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Fails with ClassCastException unless the set implements this interface.
            $EventCall_BrushSettings_HARDNESS<Object> accessor =
                    ($EventCall_BrushSettings_HARDNESS<Object>) eventSet;
            // An empty set makes no calls.
            for (Object target : eventSet) {
                accessor.$callEvent_BrushSettings_HARDNESS(target);
            }
        }
    };

    void $callEvent_BrushSettings_HARDNESS(T target);
}
