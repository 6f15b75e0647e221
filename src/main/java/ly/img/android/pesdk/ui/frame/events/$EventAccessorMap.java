/*
 * Registers the frame tool panels' event accessor classes, keyed by panel class, in a HashMap that
 * is the same object as the base events map. Its static block first forces the dependent maps to
 * load, then adds two entries.
 */
package ly.img.android.pesdk.ui.frame.events;

import java.util.HashMap;

import ly.img.android.pesdk.ui.panels.$FrameOptionToolPanel_EventAccessor;
import ly.img.android.pesdk.ui.panels.$FrameToolPanel_EventAccessor;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;

@SuppressWarnings ("all")
public final class $EventAccessorMap {

 // This is the same map object, not a copy, so entries put here are also visible through the base
 // map.
 public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;

 static {
     // touch the dependent maps so their static initializers register first
     ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
     ly.img.android.pesdk.backend.frame.events.$EventAccessorMap.classAccessorsMap.size();
     ly.img.android.pesdk.ui.events.$EventAccessorMap.classAccessorsMap.size();

		 classAccessorsMap.put(FrameOptionToolPanel.class, $FrameOptionToolPanel_EventAccessor.class);
		 classAccessorsMap.put(FrameToolPanel.class, $FrameToolPanel_EventAccessor.class);
 }

}
