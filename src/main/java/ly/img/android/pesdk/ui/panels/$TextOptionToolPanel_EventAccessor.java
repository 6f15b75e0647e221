/*
 * Routes editor events to a TextOptionToolPanel. History events pass the history state to
 * onHistoryChanged and, except for a new step, also refresh the panel. Text config and layer
 * selection changes refresh it, and a layer double tap calls onDoubleTapped. UI menu revert, tool
 * stack changes and layer touch ends go through two TimeOutObjects that turn a burst into one
 * call. add replays the history and tool stack events already flagged in initStates for a panel
 * that registers late, posted to the main thread.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_LAYER_TOUCH_END;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_REDO_MainThread;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread;
import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER_MainThread;
import ly.img.android.events.$EventCall_TextLayerSettings_CONFIG_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread;
import ly.img.android.pesdk.ui.text.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TimeOutObject;

/**
 * Event Accessor Class for the class : {@link TextOptionToolPanel}
 **/
@Deprecated
public class $TextOptionToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_HistoryState_STATE_REVERTED_MainThread<TextOptionToolPanel>,
        $EventCall_HistoryState_REDO_MainThread<TextOptionToolPanel>,
        $EventCall_HistoryState_HISTORY_CREATED_MainThread<TextOptionToolPanel>,
        $EventCall_HistoryState_UNDO_MainThread<TextOptionToolPanel>,
        $EventCall_UiStateMenu_STATE_REVERTED_MainThread<TextOptionToolPanel>,
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED_MainThread<TextOptionToolPanel>,
        $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread<TextOptionToolPanel>,
        $EventCall_EditorShowState_LAYER_TOUCH_END<TextOptionToolPanel>,
        $EventCall_TextLayerSettings_CONFIG_MainThread<TextOptionToolPanel>,
        $EventCall_LayerListSettings_SELECTED_LAYER_MainThread<TextOptionToolPanel>
{

/**
 * Several touch-end events that come quickly produce one history save rather than one for each
 * event.
 */
private TimeOutObject<TextOptionToolPanel> saveHistoryOnTouchEnd = new
                    TimeOutObject<TextOptionToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<TextOptionToolPanel>() {
                        @Override
                        public void onTimeOut(TextOptionToolPanel object) {
                            object.saveHistoryOnTouchEnd();

                        }
                    });

/**
 * Calls the panel with the UiStateMenu read when the timer fires. Menu revert and tool stack
 * events close together therefore give one visibility update for the state at that moment.
 */
private TimeOutObject<TextOptionToolPanel> changeQuickOptionVisibility = new
                    TimeOutObject<TextOptionToolPanel>(
                    ).setCallback(new TimeOutObject.Callback<TextOptionToolPanel>() {
                        @Override
                        public void onTimeOut(TextOptionToolPanel object) {
                            object.changeQuickOptionVisibility(getUiStateMenu());

                        }
                    });

/**
 * Registers the panel and replays the history and tool stack events that have already fired.
 */
@Override
public synchronized void add(Object object) {
    final TextOptionToolPanel thisObject = (TextOptionToolPanel) object;
    super.add(thisObject);

    // Unlike the sticker panel's accessor, nothing replays selection or config here. The history
    // state is read when the posted call runs, not when add is called.
    if (initStates[findId("HistoryState_UNDO")] || initStates[findId("HistoryState_REDO")] || initStates[findId("HistoryState_HISTORY_CREATED")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onHistoryChanged(getHistoryState());
            }
        });

    }

    // Goes through the same timer as the live events. A tool stack change arriving just after
    // registration therefore merges with this replay into one call.
    if (initStates[findId("UiStateMenu_TOOL_STACK_CHANGED")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                $TextOptionToolPanel_EventAccessor.this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

            }
        });

    }


}


    /**
     * Undo, redo and revert also show the restored colours and alignment.
     */
    @Override
    public void $callEvent_HistoryState_STATE_REVERTED_MainThread(TextOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.refresh();

    }

    @Override
    public void $callEvent_HistoryState_REDO_MainThread(TextOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.refresh();

    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MainThread(TextOptionToolPanel thisObject) {
            // A new step leaves the text settings as they are. Only onHistoryChanged runs here,
            // without refresh.
            thisObject.onHistoryChanged(getHistoryState());

    }

    @Override
    public void $callEvent_HistoryState_UNDO_MainThread(TextOptionToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.refresh();

    }

    @Override
    public void $callEvent_UiStateMenu_STATE_REVERTED_MainThread(TextOptionToolPanel thisObject) {
            // Shares the timer with tool stack changes, so both within one timeout of 30 give one
            // visibility update.
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_UiStateMenu_TOOL_STACK_CHANGED_MainThread(TextOptionToolPanel thisObject) {
            this.changeQuickOptionVisibility.setTimeOut(30, thisObject);

    }

    @Override
    public void $callEvent_EditorShowState_LAYER_DOUBLE_TAPPED_MainThread(TextOptionToolPanel thisObject) {
            // Runs directly on the main thread, not through a timer, so each double tap reaches
            // the panel.
            thisObject.onDoubleTapped();

    }

    @Override
    public void $callEvent_EditorShowState_LAYER_TOUCH_END(TextOptionToolPanel thisObject) {
            // The save runs from the timer callback after the timeout of 30, not here. Touch ends
            // close together therefore give one history step.
            this.saveHistoryOnTouchEnd.setTimeOut(30, thisObject);

    }

    /**
     * A changed font, colour or alignment is shown on the options.
     */
    @Override
    public void $callEvent_TextLayerSettings_CONFIG_MainThread(TextOptionToolPanel thisObject) {
            thisObject.refresh();

    }

    /**
     * Another selected text layer shows its own colours and alignment.
     */
    @Override
    public void $callEvent_LayerListSettings_SELECTED_LAYER_MainThread(TextOptionToolPanel thisObject) {
            thisObject.refresh();
    }
}
