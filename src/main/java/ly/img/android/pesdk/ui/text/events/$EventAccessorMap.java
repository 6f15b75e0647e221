/*
 * Registers event accessor classes for the text option and text tool panels in the map shared with
 * ly.img.android.events.$EventAccessorMap, after forcing the other accessor maps to load.
 */
package ly.img.android.pesdk.ui.text.events;

import java.util.HashMap;

public final class $EventAccessorMap {

  public final static HashMap<Class<?>, Class<?>> classAccessorsMap;

  static {

    // The field holds the same HashMap reference, so the puts below land in the shared map rather
    // than a separate one.
    classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

    // Touch the dependent accessor maps so their static registrations run first.
    ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();
    ly.img.android.pesdk.backend.text.events.$EventAccessorMap.classAccessorsMap.size();
    ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();

    classAccessorsMap.put(ly.img.android.pesdk.ui.panels.TextOptionToolPanel.class, ly.img.android.pesdk.ui.panels.$TextOptionToolPanel_EventAccessor.class);
    classAccessorsMap.put(ly.img.android.pesdk.ui.panels.TextToolPanel.class, ly.img.android.pesdk.ui.panels.$TextToolPanel_EventAccessor.class);
  }
}
