package ly.img.android.pesdk.ui.widgets;

import ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_PROGRESS_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START_MainThread;
import ly.img.android.pesdk.ui.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link ProgressView}
 * Start and finish of an export show and hide the view; progress updates its text.
 **/
@Deprecated
public class $ProgressView_EventAccessor
        extends $EventSet implements
        $EventCall_ProgressState_EXPORT_START_MainThread<ProgressView>,
        $EventCall_ProgressState_EXPORT_FINISH_MainThread<ProgressView>,
        $EventCall_ProgressState_EXPORT_PROGRESS_MainThread<ProgressView>
{

/**
 * Registers the object and then replays the events that have already fired, so an object added
 * late starts out in step with the current state.
 */
@Override
public synchronized void add(Object object) {
    final ProgressView thisObject = (ProgressView) object;
    super.add(thisObject);

    // Replays show or hide: a view added during a running export appears at once, and one added
    // after it finished stays hidden.
    if (initStates[findId("ProgressState_EXPORT_START")] || initStates[findId("ProgressState_EXPORT_FINISH")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onExportStateChanged(getProgressState());
            }
        });
    }

    // This must come after the state replay, because onExportStateChanged resets the text to the
    // unknown-progress string and would hide the percentage.
    if (initStates[findId("ProgressState_EXPORT_PROGRESS")]) {
        ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
            @Override
            public void run() {
                thisObject.onExportProgressChanged(getProgressState());
            }
        });
    }

}

    @Override
    public void $callEvent_ProgressState_EXPORT_START_MainThread(ProgressView thisObject) {
            // Start and finish share one handler, which decides visibility from the state, not
            // from the event that fired.
            thisObject.onExportStateChanged(getProgressState());
    }

    @Override
    public void $callEvent_ProgressState_EXPORT_FINISH_MainThread(ProgressView thisObject) {
            thisObject.onExportStateChanged(getProgressState());
    }

    @Override
    public void $callEvent_ProgressState_EXPORT_PROGRESS_MainThread(ProgressView thisObject) {
            // Progress updates only change the text, never the visibility.
            thisObject.onExportProgressChanged(getProgressState());
    }
}
