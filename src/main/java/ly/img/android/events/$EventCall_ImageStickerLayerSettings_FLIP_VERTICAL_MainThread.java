/*
 * Delivers ImageStickerLayerSettings_FLIP_VERTICAL to the main-thread handler. It casts the event
 * set to this interface and calls that handler with each iterated target.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event ImageStickerLayerSettings_FLIP_VERTICAL, run on the main thread.
 */
public interface $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread<Object> accessor =
                    ($EventCall_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread<Object>) eventSet;
            for (Object target : eventSet) {
                accessor.$callEvent_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread(target);
            }
        }
    };

    /**
     * The dispatcher passes targets as Object. An implementation bound to a narrower T throws
     * ClassCastException on a target of another type.
     */
    void $callEvent_ImageStickerLayerSettings_FLIP_VERTICAL_MainThread(T target);
}
