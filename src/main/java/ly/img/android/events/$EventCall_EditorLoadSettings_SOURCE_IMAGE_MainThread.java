/*
 * Routes one event through every target an event set yields, invoking the set's handler once per
 * target after casting the set to this interface.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorLoadSettings_SOURCE_IMAGE, run on the main thread.
 */
public interface $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            // This cast requires that the event set implement this interface. Without that,
            // ClassCastException is thrown before any handler runs.
            $EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread<Object> accessor =
                    ($EventCall_EditorLoadSettings_SOURCE_IMAGE_MainThread<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_EditorLoadSettings_SOURCE_IMAGE_MainThread(target);
            }
        }
    };

    void $callEvent_EditorLoadSettings_SOURCE_IMAGE_MainThread(T target);
}
