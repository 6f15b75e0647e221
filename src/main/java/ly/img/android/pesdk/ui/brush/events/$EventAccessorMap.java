package ly.img.android.pesdk.ui.brush.events;

import java.util.HashMap;

/**
 * Registers the event accessors of the brush tool module in the shared accessor map. Loading it
 * loads the maps that the module builds on.
 */
public final class $EventAccessorMap {

    // The same map object as the core one, so every entry lands in the one shared table.
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the maps this module builds on so their accessors register first.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
        // Reading a static field runs that class's static block first. The size returned is
        // ignored.
        ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();
        // Without one of these reads, that map registers only when something else loads it.
        ly.img.android.pesdk.backend.brush.events.$EventAccessorMap.classAccessorsMap.size();

        // The puts run after the maps above have registered their accessors.
        classAccessorsMap.put(ly.img.android.pesdk.ui.panels.BrushToolPanel.class, ly.img.android.pesdk.ui.panels.$BrushToolPanel_EventAccessor.class);
    }
}
