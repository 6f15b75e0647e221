/*
 * Binds a BrushToolPanel to history, tool stack, brush colour and touch-end events. History events
 * refresh the panel at once; stack changes and menu reverts go through a timer before the quick
 * options' visibility is updated, and touch-ends go through another timer before history is saved.
 * add replays history and stack events that have already fired, so a late panel starts in step.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_BrushSettings_COLOR_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_REDO_MainThread;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.pesdk.ui.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

/**
 * Event Accessor Class for the class : {@link BrushToolPanel}
 **/
@Deprecated
public class $BrushToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_HistoryState_STATE_REVERTED_MainThread<BrushToolPanel>,
        $EventCall_HistoryState_REDO_MainThread<BrushToolPanel>,
        $EventCall_HistoryState_HISTORY_CREATED_MainThread<BrushToolPanel>,
        $EventCall_HistoryState_UNDO_MainThread<BrushToolPanel>,
        $EventCall_UiStateMenu_STATE_REVERTED_MainThread<BrushToolPanel>,
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<BrushToolPanel>,
        $EventCall_BrushSettings_COLOR_MainThread<BrushToolPanel>,
        $EventCall_EditorShowState_LAYER_TOUCH_END<BrushToolPanel>
{

/**
 * Several touch-end events that come quickly produce one history save rather than one for each
 * event.
 */
private TimeOutObject<BrushToolPanel> saveHistoryOnTouchEnd = new
                    TimeOutObject<BrushToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<BrushToolPanel>() {
                        // Runs when the timer expires, with the panel that was given to
                        // setTimeOut.
                        @Override
                        public void onTimeOut(BrushToolPanel object) {
                            object.saveHistoryOnTouchEnd();

                        }
                    });

/**
 * Its own timer, separate from the touch-end one, so stack changes and history saves don't delay
 * each other.
 */
private TimeOutObject<BrushToolPanel> changeQuickOptionVisibility = new
                    TimeOutObject<BrushToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<BrushToolPanel>() {
                        @Override
                        public void onTimeOut(BrushToolPanel object) {
                            // The menu state is read when the timer fires, not when it was set, so
                            // the visibility follows the stack as it stands then.
                            object.changeQuickOptionVisibility(getUiStateMenu());

                        }
                    });

/**
 * Registers the panel and replays the history and tool stack events that have already fired.
 */
@Override
public synchronized void add(Object object) {
    final BrushToolPanel thisObject = (BrushToolPanel) object;
    super.add(thisObject);

    // Any of the three history events is enough, as the panel reads the whole history state.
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
                // The replay uses the same timer as the live stack events, so a replay and a live
                // event close together collapse into one visibility update.
                $BrushToolPanel_EventAccessor.this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

            }
        });

    }


}


    /**
     * Undo, redo and revert also show the restored value on the slider.
     */
    @Override
    public void $callEvent_HistoryState_STATE_REVERTED_MainThread(BrushToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_HistoryState_REDO_MainThread(BrushToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MainThread(BrushToolPanel thisObject) {
            // Creating a history refreshes only the history options; the slider is left alone.
            thisObject.onHistoryChanged(getHistoryState());

    }

    @Override
    public void $callEvent_HistoryState_UNDO_MainThread(BrushToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_UiStateMenu_STATE_REVERTED_MainThread(BrushToolPanel thisObject) {
            // A reverted menu state schedules the same delayed visibility update as a stack
            // change.
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(BrushToolPanel thisObject) {
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_BrushSettings_COLOR_MainThread(BrushToolPanel thisObject) {
            // A colour change is handled at once, without a timer.
            thisObject.onBrushColorChanged();

    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(BrushToolPanel thisObject) {
            // A touch end doesn't save at once; it schedules the save on its own timer, with the
            // same timeout of 30 as the stack events.
            this.saveHistoryOnTouchEnd.setTimeOut(30, thisObject);
    }
}
