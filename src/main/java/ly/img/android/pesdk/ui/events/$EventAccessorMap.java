/*
 * Registers, in a static initializer, the event accessor class for each of eight UI state and
 * widget classes, keyed by class object. The map here is the same HashMap object as the core
 * events map, so loading this class extends that shared table.
 */
package ly.img.android.pesdk.ui.events;

import java.util.HashMap;

import ly.img.android.pesdk.ui.model.state.$UiStateMenu_EventAccessor;
import ly.img.android.pesdk.ui.model.state.$UiState_EventAccessor;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.widgets.$EditorRootView_EventAccessor;
import ly.img.android.pesdk.ui.widgets.$ImgLyTitleBar_EventAccessor;
import ly.img.android.pesdk.ui.widgets.$ProgressView_EventAccessor;
import ly.img.android.pesdk.ui.widgets.$ToolContainer_EventAccessor;
import ly.img.android.pesdk.ui.widgets.EditorRootView;
import ly.img.android.pesdk.ui.widgets.ImgLyTitleBar;
import ly.img.android.pesdk.ui.widgets.ProgressView;
import ly.img.android.pesdk.ui.widgets.ToolContainer;
import ly.img.android.pesdk.ui.widgets.buttons.$AcceptButton_EventAccessor;
import ly.img.android.pesdk.ui.widgets.buttons.$CancelButton_EventAccessor;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

public final class $EventAccessorMap {
    /**
     * This holds a reference to the core map, not a copy, so every put below is visible through
     * either class's field.
     */
    public final static HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;
    static {
        // Touches the shared map so the core accessor map is initialized first
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
        // HashMap.put replaces any accessor already registered for the same key, so a class listed
        // twice keeps only its later entry.
        classAccessorsMap.put(UiState.class, $UiState_EventAccessor.class);
        classAccessorsMap.put(UiStateMenu.class, $UiStateMenu_EventAccessor.class);
        classAccessorsMap.put(ImgLyTitleBar.class, $ImgLyTitleBar_EventAccessor.class);
        classAccessorsMap.put(AcceptButton.class, $AcceptButton_EventAccessor.class);
        classAccessorsMap.put(CancelButton.class, $CancelButton_EventAccessor.class);
        classAccessorsMap.put(ProgressView.class, $ProgressView_EventAccessor.class);
        classAccessorsMap.put(EditorRootView.class, $EditorRootView_EventAccessor.class);
        classAccessorsMap.put(ToolContainer.class, $ToolContainer_EventAccessor.class);
    }
}
