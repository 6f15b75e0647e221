package ly.img.android.pesdk.ui.text_design.events;

import java.util.HashMap;

import ly.img.android.pesdk.ui.panels.$TextDesignOptionToolPanel_EventAccessor;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.$TextDesignToolPanel_EventAccessor;
import ly.img.android.pesdk.ui.panels.TextDesignToolPanel;

/**
 * Registers the event accessors of the text design tool module in the shared accessor map.
 */
public final class $EventAccessorMap {

    // The same map object as the core one, so every entry lands in the one shared table.
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the maps this module builds on so their accessors register first.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
        // The size() calls only force each class to load; their results are not used.
        ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();
        // Only this module touches the backend text design map, since its panels build on it.
        ly.img.android.pesdk.backend.text_design.events.$EventAccessorMap.classAccessorsMap.size();

        // Keys are panel classes and values are their accessor classes. A second put for the same
        // key replaces the first.
        classAccessorsMap.put(TextDesignOptionToolPanel.class, $TextDesignOptionToolPanel_EventAccessor.class);
        classAccessorsMap.put(TextDesignToolPanel.class, $TextDesignToolPanel_EventAccessor.class);
    }
}
