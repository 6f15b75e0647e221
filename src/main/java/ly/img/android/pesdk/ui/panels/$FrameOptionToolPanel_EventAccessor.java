/*
 * Wires a FrameOptionToolPanel to history, menu and frame events. Each $callEvent method forwards
 * one event to the panel's update methods. add replays the relevant events for a newly registered
 * panel when their init flag is already set. Frame config changes and frame reverts call refresh,
 * and menu changes set a TimeOutObject whose callback recomputes quick option visibility from the
 * current UiStateMenu.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG;
import ly.img.android.events.$EventCall_FrameSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_REDO_MainThread;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.pesdk.ui.frame.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

/**
 * Event Accessor Class for the class : {@link FrameOptionToolPanel}
 **/
@Deprecated
public class $FrameOptionToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_HistoryState_STATE_REVERTED_MainThread<FrameOptionToolPanel>,
        $EventCall_HistoryState_REDO_MainThread<FrameOptionToolPanel>,
        $EventCall_HistoryState_HISTORY_CREATED_MainThread<FrameOptionToolPanel>,
        $EventCall_UiStateMenu_STATE_REVERTED_MainThread<FrameOptionToolPanel>,
        $EventCall_HistoryState_UNDO_MainThread<FrameOptionToolPanel>,
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<FrameOptionToolPanel>,
        $EventCall_FrameSettings_FRAME_CONFIG<FrameOptionToolPanel>,
        $EventCall_FrameSettings_STATE_REVERTED<FrameOptionToolPanel>
{

/**
 * Shared by add and both menu handlers. The callback reads getUiStateMenu when it fires, not when
 * the timeout was set.
 */
private TimeOutObject<FrameOptionToolPanel> changeQuickOptionVisibility = new
                    TimeOutObject<FrameOptionToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<FrameOptionToolPanel>() {
                        @Override
                        public void onTimeOut(FrameOptionToolPanel object) {
                            object.changeQuickOptionVisibility(getUiStateMenu());

                        }
                    });

/**
 * Synchronized, and it registers the panel before replaying, so the panel is already in the set
 * when any replayed callback runs. Any argument that is not a FrameOptionToolPanel fails with
 * ClassCastException at the cast.
 */
@Override
public synchronized void add(Object object) {
    final FrameOptionToolPanel thisObject = (FrameOptionToolPanel) object;
    super.add(thisObject);

    // The three history flags are OR'ed, so if both UNDO and REDO are set, onHistoryChanged is
    // still posted only once.
    if (initStates[findId("HistoryState_UNDO")] || initStates[findId("HistoryState_REDO")] || initStates[findId("HistoryState_HISTORY_CREATED")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onHistoryChanged(getHistoryState());
            }
        });

    }

    // Unlike the history and menu replays, refresh runs directly on the thread that calls add
    // instead of being posted with runOnMainThread.
    if (initStates[findId("FrameSettings_FRAME_CONFIG")]) {
        thisObject.refresh();
    }

    // Posted to the main thread before the timeout is set, which matches the MainThread menu
    // handlers below that set the same timeout.
    if (initStates[findId("UiStateMenu_TOOL_STACK_CHANGED")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                $FrameOptionToolPanel_EventAccessor.this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

            }
        });

    }


}


    /**
     * Revert, undo and redo also update the seek bar, while HISTORY_CREATED only refreshes the
     * history view.
     */
    @Override
    public void $callEvent_HistoryState_STATE_REVERTED_MainThread(FrameOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_HistoryState_REDO_MainThread(FrameOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MainThread(FrameOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());

    }

    @Override
    public void $callEvent_UiStateMenu_STATE_REVERTED_MainThread(FrameOptionToolPanel thisObject) {
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_HistoryState_UNDO_MainThread(FrameOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(FrameOptionToolPanel thisObject) {
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_FrameSettings_FRAME_CONFIG(FrameOptionToolPanel thisObject) {
            thisObject.refresh();

    }

    /**
     * A reverted frame state is handled exactly like a changed frame config.
     */
    @Override
    public void $callEvent_FrameSettings_STATE_REVERTED(FrameOptionToolPanel thisObject) {
            thisObject.refresh();
    }
}
