/*
 * Connects a TextDesignOptionToolPanel to editor, history and menu events. History events update
 * the panel from the current HistoryState. Double taps and main-thread show-state reverts call
 * onDoubleTapped. Touch-end and the other show-state revert set a 30 timeout on one TimeOutObject,
 * whose callback saves history, and menu events set a second one that recomputes quick option
 * visibility. add registers a panel and then replays the events whose init flags are already set.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_REDO_MainThread;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.pesdk.ui.text_design.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

/**
 * Event Accessor Class for the class : {@link TextDesignOptionToolPanel}
 **/
@Deprecated
public class $TextDesignOptionToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_HistoryState_STATE_REVERTED_MainThread<TextDesignOptionToolPanel>,
        $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread<TextDesignOptionToolPanel>,
        $EventCall_HistoryState_REDO_MainThread<TextDesignOptionToolPanel>,
        $EventCall_EditorShowState_STATE_REVERTED_MainThread<TextDesignOptionToolPanel>,
        $EventCall_EditorShowState_LAYER_TOUCH_END<TextDesignOptionToolPanel>,
        $EventCall_EditorShowState_STATE_REVERTED<TextDesignOptionToolPanel>,
        $EventCall_HistoryState_HISTORY_CREATED_MainThread<TextDesignOptionToolPanel>,
        $EventCall_UiStateMenu_STATE_REVERTED_MainThread<TextDesignOptionToolPanel>,
        $EventCall_HistoryState_UNDO_MainThread<TextDesignOptionToolPanel>,
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<TextDesignOptionToolPanel>
{

/**
 * Used by add, LAYER_TOUCH_END and the EditorShowState STATE_REVERTED handler. All three pass the
 * value 30 and end in the same callback, which calls saveHistoryOnTouchEnd.
 */
private TimeOutObject<TextDesignOptionToolPanel> saveHistoryOnTouchEnd = new
                    TimeOutObject<TextDesignOptionToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<TextDesignOptionToolPanel>() {
                        @Override
                        public void onTimeOut(TextDesignOptionToolPanel object) {
                            object.saveHistoryOnTouchEnd();

                        }
                    });

/**
 * Its callback reads getUiStateMenu when it fires, so it works with the menu state at that moment.
 */
private TimeOutObject<TextDesignOptionToolPanel> changeQuickOptionVisibility = new
                    TimeOutObject<TextDesignOptionToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<TextDesignOptionToolPanel>() {
                        @Override
                        public void onTimeOut(TextDesignOptionToolPanel object) {
                            object.changeQuickOptionVisibility(getUiStateMenu());

                        }
                    });

/**
 * The panel is added to the set before any replay runs, and the cast throws ClassCastException for
 * any other type.
 */
@Override
public synchronized void add(Object object) {
    final TextDesignOptionToolPanel thisObject = (TextDesignOptionToolPanel) object;
    super.add(thisObject);

    // The timeout is set directly on the calling thread, whereas the history and menu replays
    // below are posted with runOnMainThread.
    if (initStates[findId("EditorShowState_LAYER_TOUCH_END")]) {
            this.saveHistoryOnTouchEnd.setTimeOut(30, thisObject);
    }

    // Any one of the three flags is enough, and even with all three set, onHistoryChanged is
    // posted only once.
    if (initStates[findId("HistoryState_UNDO")] || initStates[findId("HistoryState_REDO")] || initStates[findId("HistoryState_HISTORY_CREATED")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onHistoryChanged(getHistoryState());
            }
        });

    }

    if (initStates[findId("UiStateMenu_TOOL_STACK_CHANGED")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                $TextDesignOptionToolPanel_EventAccessor.this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

            }
        });

    }


}


    /**
     * Unlike in the frame panel accessor, the history events here never touch a seek bar, and
     * every history handler makes the same single call.
     */
    @Override
    public void $callEvent_HistoryState_STATE_REVERTED_MainThread(TextDesignOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());

    }

    @Override
    public void $callEvent_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread(TextDesignOptionToolPanel thisObject) {
            thisObject.onDoubleTapped();

    }

    @Override
    public void $callEvent_HistoryState_REDO_MainThread(TextDesignOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());

    }

    /**
     * A main-thread revert of the show state is treated as a double tap, while the revert handler
     * without MainThread schedules the history save instead.
     */
    @Override
    public void $callEvent_EditorShowState_STATE_REVERTED_MainThread(TextDesignOptionToolPanel thisObject) {
            thisObject.onDoubleTapped();

    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(TextDesignOptionToolPanel thisObject) {
            this.saveHistoryOnTouchEnd.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_EditorShowState_STATE_REVERTED(TextDesignOptionToolPanel thisObject) {
            this.saveHistoryOnTouchEnd.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MainThread(TextDesignOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());

    }

    @Override
    public void $callEvent_UiStateMenu_STATE_REVERTED_MainThread(TextDesignOptionToolPanel thisObject) {
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_HistoryState_UNDO_MainThread(TextDesignOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());

    }

    /**
     * Sets the same timeout as the main-thread menu revert handler, so both events end in the same
     * visibility callback.
     */
    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(TextDesignOptionToolPanel thisObject) {
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);
    }
}
