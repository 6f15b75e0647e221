package ly.img.android.pesdk.ui.widgets.buttons;

import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.pesdk.ui.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link CancelButton}
 * The button follows the tool that is open.
 **/
@Deprecated
public class $CancelButton_EventAccessor
        extends $EventSet implements
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<CancelButton>,
        $EventCall_UiStateMenu_STATE_REVERTED_MainThread<CancelButton>
{

/**
 * Registers the object and then replays the events that have already fired, so an object added
 * late starts out in step with the current state.
 */
@Override
public synchronized void add(Object object) {
    final CancelButton thisObject = (CancelButton) object;
    super.add(thisObject);

    // Only the tool stack change is replayed. The handler reads the current tool, so one call sets
    // the visibility.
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
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(CancelButton thisObject) {
            thisObject.onToolStackChanged(getUiStateMenu());
    }

    @Override
    public void $callEvent_UiStateMenu_STATE_REVERTED_MainThread(CancelButton thisObject) {
            // After a revert, the visibility is worked out again from the tool that is current
            // then.
            thisObject.onToolStackChanged(getUiStateMenu());
    }
}
