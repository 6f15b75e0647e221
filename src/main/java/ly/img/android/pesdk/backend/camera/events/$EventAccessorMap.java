package ly.img.android.pesdk.backend.camera.events;

import java.util.HashMap;

import ly.img.android.pesdk.backend.operator.preview.$GlCameraDrawOperation_EventAccessor;
import ly.img.android.pesdk.backend.operator.preview.$GlCameraInputCorrectionOperation_EventAccessor;
import ly.img.android.pesdk.backend.operator.preview.GlCameraDrawOperation;
import ly.img.android.pesdk.backend.operator.preview.GlCameraInputCorrectionOperation;

/**
 * Registers the event accessors of the camera module in the shared accessor map.
 */
public final class $EventAccessorMap {

    // The same map object as the core one, so every entry lands in the one shared table.
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the maps this module builds on so their accessors register first.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
        // The field is not a compile-time constant, so reading it runs the static block of the
        // filter map. That block registers its accessors before the camera entries.
        ly.img.android.pesdk.backend.filter.events.$EventAccessorMap.classAccessorsMap.size();

        // The map is shared, so put replaces any earlier accessor registered for the same class.
        classAccessorsMap.put(GlCameraDrawOperation.class, $GlCameraDrawOperation_EventAccessor.class);
        classAccessorsMap.put(GlCameraInputCorrectionOperation.class, $GlCameraInputCorrectionOperation_EventAccessor.class);
    }
}
