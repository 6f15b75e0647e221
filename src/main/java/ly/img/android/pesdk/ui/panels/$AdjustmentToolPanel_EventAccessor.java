/*
 * Binds an AdjustmentToolPanel to history events: each one refreshes the panel's history state,
 * and undo, redo and revert also refresh the slider. Handlers run on the main thread, and add
 * replays the history for a panel that joins after events have fired.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_REDO_MainThread;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_HistoryState_UNDO_MainThread;
import ly.img.android.pesdk.ui.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link AdjustmentToolPanel}
 **/
@Deprecated
public class $AdjustmentToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_HistoryState_STATE_REVERTED_MainThread<AdjustmentToolPanel>,
        $EventCall_HistoryState_REDO_MainThread<AdjustmentToolPanel>,
        $EventCall_HistoryState_HISTORY_CREATED_MainThread<AdjustmentToolPanel>,
        $EventCall_HistoryState_UNDO_MainThread<AdjustmentToolPanel>
{

/**
 * Registers the panel and replays the history events that have already fired, so the undo and
 * redo options start out enabled as the history is.
 */
@Override
public synchronized void add(Object object) {
    final AdjustmentToolPanel thisObject = (AdjustmentToolPanel) object;
    super.add(thisObject);

    // Any one of the three is enough, since the panel reads the whole history state, not the
    // single event.
    if (initStates[findId("HistoryState_UNDO")] || initStates[findId("HistoryState_REDO")] || initStates[findId("HistoryState_HISTORY_CREATED")]) {
        // The replay goes through the main thread, matching the thread the live handlers below are
        // named for.
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onHistoryChanged(getHistoryState());
            }
        });

    }
}

    /**
     * Undo, redo and revert also show the restored value on the slider.
     */
    @Override
    public void $callEvent_HistoryState_STATE_REVERTED_MainThread(AdjustmentToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_HistoryState_REDO_MainThread(AdjustmentToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();

    }

    @Override
    public void $callEvent_HistoryState_HISTORY_CREATED_MainThread(AdjustmentToolPanel thisObject) {
            // Creating a history only refreshes the history state; the slider is left as it is.
            thisObject.onHistoryChanged(getHistoryState());

    }

    @Override
    public void $callEvent_HistoryState_UNDO_MainThread(AdjustmentToolPanel thisObject) {
            thisObject.onHistoryChanged(getHistoryState());
            thisObject.updateSeekBarView();
    }
}
