/*
 * Delivers an event to all targets of an event set by calling the set's handler method below once
 * per target, from a shared dispatcher.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorLoadSettings_SOURCE_IMAGE_INFO, run on the thread that raises it.
 */
public interface $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO<Object> accessor =
                    ($EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_EditorLoadSettings_SOURCE_IMAGE_INFO(target);
            }
        }
    };

    /**
     * Implemented by the event set and invoked once per target. The target arrives typed as Object
     * because of the dispatcher's widened cast.
     */
    void $callEvent_EditorLoadSettings_SOURCE_IMAGE_INFO(T target);
}
