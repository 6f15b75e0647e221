/*
 * Dispatches ImageStickerLayerSettings_TINT_COLOR. The event set is cast to this interface, and
 * its handler is called once for each target the set yields.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;
import ly.img.android.pesdk.backend.model.EventSetInterface;

/**
 * Handler of the event ImageStickerLayerSettings_TINT_COLOR, run on the thread that raises it.
 */
public interface $EventCall_ImageStickerLayerSettings_TINT_COLOR<T> {

    EventCall CALL_INTERFACE = new EventCall() {
        @Override
        @SuppressWarnings("unchecked")
        public void call(EventSetInterface eventSet) {
            $EventCall_ImageStickerLayerSettings_TINT_COLOR<Object> accessor =
                    ($EventCall_ImageStickerLayerSettings_TINT_COLOR<Object>) eventSet;
            // Iteration order sets delivery order. An empty set makes no calls, and one throwing
            // handler stops the rest.
            for (Object target : eventSet) {
                accessor.$callEvent_ImageStickerLayerSettings_TINT_COLOR(target);
            }
        }
    };

    void $callEvent_ImageStickerLayerSettings_TINT_COLOR(T target);
}
