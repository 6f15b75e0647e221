/*
 * Delivers ImageStickerLayerSettings_COLOR_FILTER to the main-thread handler. CALL_INTERFACE casts
 * the event set to this interface and invokes that handler with each iterated target.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event ImageStickerLayerSettings_COLOR_FILTER, run on the main thread.
 */
public interface $EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread<Object> accessor =
                    ($EventCall_ImageStickerLayerSettings_COLOR_FILTER_MainThread<Object>) eventSet;
            // No hand-off to another thread happens here; the loop runs where call runs. An empty
            // set produces no handler calls.
            for (Object target : eventSet) {
                accessor.$callEvent_ImageStickerLayerSettings_COLOR_FILTER_MainThread(target);
            }
        }
    };

    void $callEvent_ImageStickerLayerSettings_COLOR_FILTER_MainThread(T target);
}
