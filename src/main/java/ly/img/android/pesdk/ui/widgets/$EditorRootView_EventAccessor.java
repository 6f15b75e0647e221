/*
 * Routes export start and export finish events to an EditorRootView. Each one calls
 * onDisableStateChanged with the current progress state on the main thread. Both events go to the
 * same handler with the same state, so the handler gets no hint of which event fired.
 */
package ly.img.android.pesdk.ui.widgets;

import ly.img.android.events.$EventCall_ProgressState_EXPORT_FINISH_MainThread;
import ly.img.android.events.$EventCall_ProgressState_EXPORT_START_MainThread;
import ly.img.android.pesdk.ui.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link EditorRootView}. The start and the end of an export
 * disable and enable the screen.
 **/
@Deprecated
public class $EditorRootView_EventAccessor extends $EventSet implements
        $EventCall_ProgressState_EXPORT_START_MainThread<EditorRootView>,
        $EventCall_ProgressState_EXPORT_FINISH_MainThread<EditorRootView> {

    @Override
    public synchronized void add(Object object) {
        // Throws ClassCastException if the added object is not an EditorRootView; the method is
        // synchronized with the other members of the event set.
        final EditorRootView thisObject = (EditorRootView) object;
        super.add(thisObject);

        // If either export event is already flagged in initStates, the handler runs once for a
        // newly added view, even when both are flagged.
        if (initStates[findId("ProgressState_EXPORT_START")] || initStates[findId("ProgressState_EXPORT_FINISH")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    // The progress state is fetched when the runnable runs on the main thread, not
                    // when add is called.
                    thisObject.onDisableStateChanged(getProgressState());
                }
            });
        }
    }

    @Override
    public void $callEvent_ProgressState_EXPORT_START_MainThread(EditorRootView thisObject) {
        thisObject.onDisableStateChanged(getProgressState());
    }

    @Override
    public void $callEvent_ProgressState_EXPORT_FINISH_MainThread(EditorRootView thisObject) {
        thisObject.onDisableStateChanged(getProgressState());
    }
}
