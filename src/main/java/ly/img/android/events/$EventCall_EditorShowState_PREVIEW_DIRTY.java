/*
 * Delivers the event to every target in an event set by casting the set to this interface and
 * calling its per-target method once per iterated element.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event EditorShowState_PREVIEW_DIRTY, run on the thread that raises it.
 */
public interface $EventCall_EditorShowState_PREVIEW_DIRTY<T> {

    /**
     * Interface fields are implicitly public, static and final, so this one instance serves every
     * event set.
     */
    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_EditorShowState_PREVIEW_DIRTY<Object> accessor =
                    ($EventCall_EditorShowState_PREVIEW_DIRTY<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_EditorShowState_PREVIEW_DIRTY(target);
            }
        }
    };

    void $callEvent_EditorShowState_PREVIEW_DIRTY(T target);
}
