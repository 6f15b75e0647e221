package ly.img.android.pesdk.backend.filter.events;

import java.util.HashMap;

import ly.img.android.pesdk.backend.operator.preview.$GlFilterOperation_EventAccessor;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;

/**
 * The accessor map of the filter module.
 * Loading it loads the maps that the module builds on.
 */
public final class $EventAccessorMap {

    // The same map object as the core one, so every entry lands in the one shared table.
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the maps this module builds on so their accessors register first.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();

        // Maps a subscriber class to the accessor class that delivers that subscriber's events.
        classAccessorsMap.put(GlFilterOperation.class, $GlFilterOperation_EventAccessor.class);
    }
}
