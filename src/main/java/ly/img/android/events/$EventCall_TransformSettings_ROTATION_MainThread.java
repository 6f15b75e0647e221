/*
 * Forwards the main-thread TransformSettings_ROTATION event to every target of an event set
 * through the callback below.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event TransformSettings_ROTATION, run on the main thread.
 */
public interface $EventCall_TransformSettings_ROTATION_MainThread<T> {

    /**
     * Shared, stateless EventCall; interface fields are implicitly public, static and final.
     */
    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_TransformSettings_ROTATION_MainThread<Object> accessor =
                    ($EventCall_TransformSettings_ROTATION_MainThread<Object>) eventSet;
            // One call per target in iteration order, run on the thread that invokes call; none
            // for an empty set.
            for (Object target : eventSet) {
                accessor.$callEvent_TransformSettings_ROTATION_MainThread(target);
            }
        }
    };

    void $callEvent_TransformSettings_ROTATION_MainThread(T target);
}
