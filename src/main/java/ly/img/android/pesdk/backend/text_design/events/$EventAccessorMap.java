package ly.img.android.pesdk.backend.text_design.events;

import java.util.HashMap;

/**
 * The accessor map of the text design module, which has no event accessor of its own yet.
 * Loading it loads the maps that the module builds on.
 */
public final class $EventAccessorMap {

    // The same map object as the core one, so every entry lands in the one shared table.
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the maps this module builds on so their accessors register first.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
        // The text design module also builds on the text module, so the text map is loaded here as
        // well as the core one.
        ly.img.android.pesdk.backend.text.events.$EventAccessorMap.classAccessorsMap.size();
    }
}
