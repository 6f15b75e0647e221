/*
 * Exposes the event-class-to-accessor map by pointing at the one shared by ly.img.android.events.
 */
package ly.img.android.pesdk.backend.overlay.events;

import java.util.HashMap;

public final class $EventAccessorMap {
  public static final HashMap<Class<?>, Class<?>> classAccessorsMap;

  static {
    classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;
    classAccessorsMap.size();
  }
}
