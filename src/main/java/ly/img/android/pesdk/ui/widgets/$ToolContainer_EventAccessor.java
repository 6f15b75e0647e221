/*
 * Passes tool stack changes to a ToolContainer by calling onToolStackChanged with the menu state
 * on the main thread. This happens on each change, and once more for a container added after such
 * a change was flagged in initStates.
 */
package ly.img.android.pesdk.ui.widgets;

import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.pesdk.ui.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link ToolContainer}. The panels of a changed tool stack
 * are attached to the container.
 **/
@Deprecated
public class $ToolContainer_EventAccessor extends $EventSet implements
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<ToolContainer> {

    @Override
    public synchronized void add(Object object) {
        final ToolContainer thisObject = (ToolContainer) object;
        super.add(thisObject);

        // Only this one flag is checked, because it is the only event the container listens to.
        if (initStates[findId("UiStateMenu_TOOL_STACK_CHANGED")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    // getUiStateMenu() is read at run time, so the container sees the stack as it
                    // is when the runnable executes.
                    thisObject.onToolStackChanged(getUiStateMenu());
                }
            });
        }
    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(ToolContainer thisObject) {
        thisObject.onToolStackChanged(getUiStateMenu());
    }
}
