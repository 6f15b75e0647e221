/*
 * Turns one dispatch into a handler call per target, casting the event set to this interface and
 * then iterating the set's targets.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorSaveSettings_JPEG_QUALITY, run on the thread that raises it.
 */
public interface $EventCall_EditorSaveSettings_JPEG_QUALITY<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_EditorSaveSettings_JPEG_QUALITY<Object> accessor =
                    ($EventCall_EditorSaveSettings_JPEG_QUALITY<Object>) eventSet;
            // Targets are visited in the set's iteration order, each exactly once. An empty set
            // yields no calls.
            for (Object target : eventSet) {
                accessor.$callEvent_EditorSaveSettings_JPEG_QUALITY(target);
            }
        }
    };

    void $callEvent_EditorSaveSettings_JPEG_QUALITY(T target);
}
