/*
 * Forwards editor events to a PhotoEditorActivity. Each $callEvent method calls one activity
 * handler directly whenever its event fires. add is the catch-up path: it registers the activity
 * with the base set, then runs, through ThreadUtils.runOnMainThread, the handlers of the two
 * states that initStates marks as already reached. As a result, an activity added after the image
 * was placed or the main menu was entered still gets openForceTool or onEnterMainMenu.
 */
package ly.img.android.pesdk.ui.activity;

import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_CLOSE_CLICKED_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_GROUND_MainThread;
import ly.img.android.events.$EventCall_UiStateMenu_SAVE_CLICKED_MainThread;
import ly.img.android.pesdk.ui.all.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link PhotoEditorActivity}. The clicks of the title bar's
 * buttons and of back reach the activity's handlers; the tool that the editor opens with is
 * opened once the image has its place on the stage.
 **/
@Deprecated
public class $PhotoEditorActivity_EventAccessor extends $EventSet implements
        $EventCall_EditorShowState_IMAGE_RECT_MainThread<PhotoEditorActivity>,
        $EventCall_UiStateMenu_ENTER_GROUND_MainThread<PhotoEditorActivity>,
        $EventCall_UiStateMenu_ACCEPT_CLICKED_MainThread<PhotoEditorActivity>,
        $EventCall_UiStateMenu_CANCEL_CLICKED_MainThread<PhotoEditorActivity>,
        $EventCall_UiStateMenu_CLOSE_CLICKED_MainThread<PhotoEditorActivity>,
        $EventCall_UiStateMenu_SAVE_CLICKED_MainThread<PhotoEditorActivity> {

    /**
     * Replays the states that have already been reached; the clicks are not replayed.
     */
    @Override
    public synchronized void add(Object object) {
        // The cast throws ClassCastException for any other object; thisObject is final so the
        // runnables below can capture it.
        final PhotoEditorActivity thisObject = (PhotoEditorActivity) object;
        super.add(thisObject);

        // findId turns the event name into its index in initStates, and a true entry means the
        // state was reached before this activity was added, so the handler runs now instead of
        // waiting for the next event.
        if (initStates[findId("EditorShowState_IMAGE_RECT")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    thisObject.openForceTool();
                }
            });
        }

        // The main-menu state is replayed the same way, passing the layer list settings read when
        // the runnable runs.
        if (initStates[findId("UiStateMenu_ENTER_GROUND")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    thisObject.onEnterMainMenu(getLayerListSettings());
                }
            });
        }
    }

    @Override
    public void $callEvent_EditorShowState_IMAGE_RECT_MainThread(PhotoEditorActivity thisObject) {
        // This runs on every IMAGE_RECT event, so openForceTool can be called more than once, and
        // also once more after a replay from add.
        thisObject.openForceTool();
    }

    @Override
    public void $callEvent_UiStateMenu_ENTER_GROUND_MainThread(PhotoEditorActivity thisObject) {
        thisObject.onEnterMainMenu(getLayerListSettings());
    }

    @Override
    public void $callEvent_UiStateMenu_ACCEPT_CLICKED_MainThread(PhotoEditorActivity thisObject) {
        thisObject.onAcceptClicked();
    }

    @Override
    public void $callEvent_UiStateMenu_CANCEL_CLICKED_MainThread(PhotoEditorActivity thisObject) {
        thisObject.onCancelClicked();
    }

    @Override
    public void $callEvent_UiStateMenu_CLOSE_CLICKED_MainThread(PhotoEditorActivity thisObject) {
        thisObject.onCloseClicked();
    }

    @Override
    public void $callEvent_UiStateMenu_SAVE_CLICKED_MainThread(PhotoEditorActivity thisObject) {
        thisObject.onSaveClicked();
    }
}
