/*
 * Relays TransformSettings_CROP_RECT_TRANSLATE from an event set to the callback declared below,
 * calling it once for each target the set iterates.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TransformSettings_CROP_RECT_TRANSLATE, run on the thread that raises it.
 */
public interface $EventCall_TransformSettings_CROP_RECT_TRANSLATE<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // Only event sets that also implement this interface pass this cast; others throw
            // ClassCastException.
            $EventCall_TransformSettings_CROP_RECT_TRANSLATE<Object> accessor =
                    ($EventCall_TransformSettings_CROP_RECT_TRANSLATE<Object>) eventSet;
            // An empty set gives no calls; two targets give two, in iteration order.
            for (Object target : eventSet) {
                accessor.$callEvent_TransformSettings_CROP_RECT_TRANSLATE(target);
            }
        }
    };

    void $callEvent_TransformSettings_CROP_RECT_TRANSLATE(T target);
}
