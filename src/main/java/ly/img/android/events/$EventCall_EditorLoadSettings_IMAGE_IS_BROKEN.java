/*
 * Calls the event set's handler once for every target it iterates, through a shared dispatcher
 * that casts the set to this interface first.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorLoadSettings_IMAGE_IS_BROKEN, run on the thread that raises it.
 */
public interface $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN<Object> accessor =
                    ($EventCall_EditorLoadSettings_IMAGE_IS_BROKEN<Object>) eventSet;
            // Each target gets exactly one call, in iteration order. With no targets in the set,
            // the loop body never runs.
            for (Object target : eventSet) {
                accessor.$callEvent_EditorLoadSettings_IMAGE_IS_BROKEN(target);
            }
        }
    };

    void $callEvent_EditorLoadSettings_IMAGE_IS_BROKEN(T target);
}
