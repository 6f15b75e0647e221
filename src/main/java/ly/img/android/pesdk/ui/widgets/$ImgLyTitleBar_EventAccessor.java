package ly.img.android.pesdk.ui.widgets;

import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.events.$EventCall_UiState_TOOL_MODE_MainThread;
import ly.img.android.pesdk.ui.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link ImgLyTitleBar}
 * The title follows the tool that the ui state holds; the ui state takes over the current tool on
 * the thread that changes the tool stack, before the main thread handlers of the change run.
 **/
@Deprecated
public class $ImgLyTitleBar_EventAccessor
        extends $EventSet implements
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<ImgLyTitleBar>,
        $EventCall_UiState_TOOL_MODE_MainThread<ImgLyTitleBar>
{

/**
 * Registers the object and then replays the events that have already fired, so an object added
 * late starts out in step with the current state.
 */
@Override
public synchronized void add(Object object) {
    final ImgLyTitleBar thisObject = (ImgLyTitleBar) object;
    super.add(thisObject);

    // Both events end in the same title refresh from the ui state, so one replay covers either
    // having fired.
    if (initStates[findId("UiStateMenu_TOOL_STACK_CHANGED")] || initStates[findId("UiState_TOOL_MODE")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onToolTitleChanged(getUiState());
            }
        });
    }

}

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(ImgLyTitleBar thisObject) {
            // A tool stack change and a tool mode change both refresh the title, always from the
            // ui state's current values.
            thisObject.onToolTitleChanged(getUiState());
    }

    @Override
    public void $callEvent_UiState_TOOL_MODE_MainThread(ImgLyTitleBar thisObject) {
            thisObject.onToolTitleChanged(getUiState());
    }
}
