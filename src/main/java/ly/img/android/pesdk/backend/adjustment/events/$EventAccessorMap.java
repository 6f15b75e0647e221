/*
 * Adds the event accessor classes for the clarity and adjust preview operations to a
 * class-to-accessor map, so a lookup by operation class finds its accessor.
 */
package ly.img.android.pesdk.backend.adjustment.events;

import java.util.HashMap;

import ly.img.android.pesdk.backend.operator.preview.$GlAdjustOperation_EventAccessor;
import ly.img.android.pesdk.backend.operator.preview.$GlClarityOperation_EventAccessor;
import ly.img.android.pesdk.backend.operator.preview.GlAdjustOperation;
import ly.img.android.pesdk.backend.operator.preview.GlClarityOperation;

@SuppressWarnings("unchecked")
public final class $EventAccessorMap {
  /**
   * Refers to the same HashMap instance as the events-package map, so the puts below land in that
   * shared map.
   */
  public static final HashMap<Class<?>,Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

  static {
    int accessorSize = ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
    classAccessorsMap.put(GlClarityOperation.class, $GlClarityOperation_EventAccessor.class);
    classAccessorsMap.put(GlAdjustOperation.class, $GlAdjustOperation_EventAccessor.class);
  }
}
