package ly.img.android.pesdk.backend.focus.events;

import java.util.HashMap;

import ly.img.android.pesdk.backend.layer.$FocusUILayer_EventAccessor;
import ly.img.android.pesdk.backend.layer.FocusUILayer;
import ly.img.android.pesdk.backend.operator.preview.$GlFocusOperation_EventAccessor;
import ly.img.android.pesdk.backend.operator.preview.GlFocusOperation;

/**
 * The accessor map of the focus module.
 * Loading it loads the maps that the module builds on.
 */
public final class $EventAccessorMap {

    // The same map object as the core one, so every entry lands in the one shared table.
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the maps this module builds on so their accessors register first.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();

        // Maps each subscriber class of this module to the accessor class that delivers its
        // events. A class put twice keeps only the later accessor.
        classAccessorsMap.put(GlFocusOperation.class, $GlFocusOperation_EventAccessor.class);
        // The UI layer gets its own accessor, separate from the GL operation.
        classAccessorsMap.put(FocusUILayer.class, $FocusUILayer_EventAccessor.class);
    }
}
