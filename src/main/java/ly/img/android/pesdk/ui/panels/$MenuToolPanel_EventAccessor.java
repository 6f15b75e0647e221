/*
 * Feeds the current UiStateMenu to a MenuToolPanel's onToolStackChanged each time the tool stack
 * changes on the main thread. It also does so once on registration, if that event is already
 * flagged in initStates.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.pesdk.ui.all.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link MenuToolPanel}. The menu shows or hides itself when
 * the tool stack changes.
 **/
@Deprecated
public class $MenuToolPanel_EventAccessor extends $EventSet implements
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<MenuToolPanel> {

    @Override
    public synchronized void add(Object object) {
        final MenuToolPanel thisObject = (MenuToolPanel) object;
        super.add(thisObject);

        // Replays the change for a panel registered after the stack already changed. It is posted
        // to the main thread so that it reaches the panel on the same thread as the live handler
        // below.
        if (initStates[findId("UiStateMenu_TOOL_STACK_CHANGED")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    thisObject.onToolStackChanged(getUiStateMenu());
                }
            });
        }
    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(MenuToolPanel thisObject) {
        thisObject.onToolStackChanged(getUiStateMenu());
    }
}
