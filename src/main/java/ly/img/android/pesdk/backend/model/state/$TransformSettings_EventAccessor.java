package ly.img.android.pesdk.backend.model.state;

import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link TransformSettings}. A new image rect of the show
 * state is handed to the settings on the main thread.
 */
@Deprecated
public class $TransformSettings_EventAccessor extends $EventSet implements
        $EventCall_EditorShowState_IMAGE_RECT_MainThread<TransformSettings>,
        $EventCall_EditorShowState_STATE_REVERTED_MainThread<TransformSettings> {

    @Override
    public synchronized void add(Object object) {
        // This is final so that the runnable below can use it.
        final TransformSettings subscriber = (TransformSettings) object;
        super.add(subscriber);

        // Fire the already set initial events for the newly added listener
        if (initStates[findId("EditorShowState_IMAGE_RECT")]) {
            // A late subscriber gets its first call on the main thread, the same as the
            // _MainThread events, so TransformSettings sees image rect changes only there.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    subscriber.onImageRectChanged(getEditorShowState(), getEditorLoadSettings());
                }
            });
        }
    }

    @Override
    public void $callEvent_EditorShowState_IMAGE_RECT_MainThread(TransformSettings subscriber) {
        subscriber.onImageRectChanged(getEditorShowState(), getEditorLoadSettings());
    }

    /**
     * A revert of the show state is handled like a new image rect.
     */
    @Override
    public void $callEvent_EditorShowState_STATE_REVERTED_MainThread(TransformSettings subscriber) {
        subscriber.onImageRectChanged(getEditorShowState(), getEditorLoadSettings());
    }
}
