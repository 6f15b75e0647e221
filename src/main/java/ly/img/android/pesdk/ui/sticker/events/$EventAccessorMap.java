/*
 * Registers the sticker panel's event accessor in a class-to-accessor map shared with
 * ly.img.android.events, after forcing the dependent maps' static initializers to run so their
 * entries are present.
 */
package ly.img.android.pesdk.ui.sticker.events;

import java.util.HashMap;

import ly.img.android.pesdk.ui.panels.$StickerOptionToolPanel_EventAccessor;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;

public final class $EventAccessorMap {
    /**
     * Same map instance as the base events map, so puts here land there.
     */
    public final static HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the dependent maps so their static initializers register their accessors.
        ly.img.android.pesdk.backend.sticker.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
        ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();

        classAccessorsMap.put(StickerOptionToolPanel.class, $StickerOptionToolPanel_EventAccessor.class);
    }
}
