package ly.img.android.pesdk.ui.all.events;

import java.util.HashMap;

import ly.img.android.pesdk.backend.views.$EditorPreview_EventAccessor;
import ly.img.android.pesdk.backend.views.EditorPreview;
import ly.img.android.pesdk.ui.activity.$PhotoEditorActivity_EventAccessor;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.panels.$MenuToolPanel_EventAccessor;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;

/**
 * The accessor map of the editor module: the editor screen, its image area and its main menu.
 * Loading it loads the maps that the module builds on.
 */
public final class $EventAccessorMap {

    // The same map object as the core one, so every entry lands in the one shared table.
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    static {
        // Touch the maps this module builds on so their accessors register first.
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
        // Unlike the tool modules, this map loads no backend map, only the core and ui ones.
        ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();
        // Keys are the classes that listen, and values are their accessor classes. A second put
        // for the same key replaces the first.
        classAccessorsMap.put(PhotoEditorActivity.class, $PhotoEditorActivity_EventAccessor.class);
        classAccessorsMap.put(EditorPreview.class, $EditorPreview_EventAccessor.class);
        classAccessorsMap.put(MenuToolPanel.class, $MenuToolPanel_EventAccessor.class);
    }
}
