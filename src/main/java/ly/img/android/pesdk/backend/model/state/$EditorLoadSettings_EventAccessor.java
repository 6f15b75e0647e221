package ly.img.android.pesdk.backend.model.state;

import ly.img.android.events.$EventCall_EditorLoadSettings_SOURCE_IMAGE;
import ly.img.android.events.$EventCall_EditorLoadSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_EditorShowState_IS_READY;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED;
import ly.img.android.events.$EventSet;

/**
 * Event Accessor Class for the class : {@link EditorLoadSettings}. A new source image or a show
 * state that becomes ready starts the loading of the image info.
 */
@Deprecated
public class $EditorLoadSettings_EventAccessor extends $EventSet implements
        $EventCall_EditorLoadSettings_SOURCE_IMAGE<EditorLoadSettings>,
        $EventCall_EditorLoadSettings_STATE_REVERTED<EditorLoadSettings>,
        $EventCall_EditorShowState_IS_READY<EditorLoadSettings>,
        $EventCall_EditorShowState_STATE_REVERTED<EditorLoadSettings> {

    @Override
    public synchronized void add(Object object) {
        EditorLoadSettings subscriber = (EditorLoadSettings) object;
        // The subscriber is registered first. If a source image was set, or the show state became
        // ready, before it joined, its image info is loaded right away instead of waiting for the
        // next event.
        super.add(subscriber);

        // Fire the already set initial events for the newly added listener
        if (initStates[findId("EditorLoadSettings_SOURCE_IMAGE")] || initStates[findId("EditorShowState_IS_READY")]) {
            // This is called once, even when both events have already fired.
            subscriber.loadImageInfo(getEditorShowState());
        }
    }

    /**
     * All four events end in the same call, so a revert reloads the image info just as a new
     * source image does.
     */
    @Override
    public void $callEvent_EditorLoadSettings_SOURCE_IMAGE(EditorLoadSettings subscriber) {
        subscriber.loadImageInfo(getEditorShowState());
    }

    @Override
    public void $callEvent_EditorLoadSettings_STATE_REVERTED(EditorLoadSettings subscriber) {
        subscriber.loadImageInfo(getEditorShowState());
    }

    @Override
    public void $callEvent_EditorShowState_IS_READY(EditorLoadSettings subscriber) {
        subscriber.loadImageInfo(getEditorShowState());
    }

    @Override
    public void $callEvent_EditorShowState_STATE_REVERTED(EditorLoadSettings subscriber) {
        subscriber.loadImageInfo(getEditorShowState());
    }
}
