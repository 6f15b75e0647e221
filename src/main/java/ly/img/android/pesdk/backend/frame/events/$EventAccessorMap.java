package ly.img.android.pesdk.backend.frame.events;

import java.util.HashMap;

import ly.img.android.pesdk.backend.layer.$FrameGlLayer_EventAccessor;
import ly.img.android.pesdk.backend.layer.FrameGlLayer;

/**
 * Registers the event accessors of the frame module in the shared accessor map.
 */
public final class $EventAccessorMap {

    // The same map object as the core one, so every entry lands in the one shared table.
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the maps this module builds on so their accessors register first.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();

        // Maps the frame layer to the accessor class that delivers its events.
        classAccessorsMap.put(FrameGlLayer.class, $FrameGlLayer_EventAccessor.class);
    }
}
