/*
 * Runs one event over all targets of an event set, casting the set to this interface and calling
 * its handler method for each target.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorLoadSettings_PREVIEW_IMAGE_READY, run on the thread that raises it.
 */
public interface $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY<T> {

    /**
     * A single shared dispatcher with no fields. Each dispatch of this event reuses it, so nothing
     * is kept between calls.
     */
    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY<Object> accessor =
                    ($EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_EditorLoadSettings_PREVIEW_IMAGE_READY(target);
            }
        }
    };

    void $callEvent_EditorLoadSettings_PREVIEW_IMAGE_READY(T target);
}
