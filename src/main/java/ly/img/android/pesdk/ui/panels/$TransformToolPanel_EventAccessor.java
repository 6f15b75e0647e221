package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_TransformSettings_ASPECT_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ROTATION_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED_MainThread;
import ly.img.android.pesdk.ui.transform.events.$EventSet;

/**
 * Event Accessor Class for the class : {@link TransformToolPanel}. The aspect list follows aspect
 * changes and the straighten slider follows rotation and flip changes; the panel sets both up
 * itself when it is attached, so nothing is replayed on registration.
 **/
@Deprecated
public class $TransformToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_TransformSettings_ASPECT_MainThread<TransformToolPanel>,
        $EventCall_TransformSettings_ROTATION_MainThread<TransformToolPanel>,
        $EventCall_TransformSettings_HORIZONTAL_FLIP_MainThread<TransformToolPanel>,
        $EventCall_TransformSettings_STATE_REVERTED_MainThread<TransformToolPanel>
{

    @Override
    public void $callEvent_TransformSettings_ASPECT_MainThread(TransformToolPanel thisObject) {
            // Only the aspect list follows aspect changes. The slider is left to the rotation and
            // flip handlers.
            thisObject.onAspectChanged();

    }

    @Override
    public void $callEvent_TransformSettings_ROTATION_MainThread(TransformToolPanel thisObject) {
            // Rotation and flip both change what the straighten slider shows, so both end in the
            // same update.
            thisObject.updateUi();

    }

    @Override
    public void $callEvent_TransformSettings_HORIZONTAL_FLIP_MainThread(TransformToolPanel thisObject) {
            thisObject.updateUi();

    }

    /**
     * A revert calls the handlers of both the aspect and the rotation.
     */
    @Override
    public void $callEvent_TransformSettings_STATE_REVERTED_MainThread(TransformToolPanel thisObject) {
            // A revert can change the aspect and the rotation at once, so both handlers run. The
            // aspect runs first, as the live events would.
            thisObject.onAspectChanged();
            thisObject.updateUi();
    }
}
