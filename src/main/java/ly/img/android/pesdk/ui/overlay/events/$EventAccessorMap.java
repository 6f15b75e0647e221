package ly.img.android.pesdk.ui.overlay.events;

import java.util.HashMap;

import ly.img.android.pesdk.ui.viewholder.$OverlayViewHolder_EventAccessor;
import ly.img.android.pesdk.ui.viewholder.OverlayViewHolder;

/**
 * Holds a HashMap that contains the mapping between event-annotated classes and their associated accessors.
 */
public final class $EventAccessorMap {
    /**
     * The map object is the one held by the base events module, so every put below also shows up
     * in that module's map.
     */
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap;
    static {
        // Export mappings from base modules
        classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

        // Touch the base module maps so their mappings are registered first
        ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();
        // Reading size() forces each base map class to run its static initializer before the put
        // below.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.backend.overlay.events.$EventAccessorMap.classAccessorsMap.size();


        // Put mappings from covered modules

        // This EventSet covers the source package
        classAccessorsMap.put(OverlayViewHolder.class, $OverlayViewHolder_EventAccessor.class);
    }
}
