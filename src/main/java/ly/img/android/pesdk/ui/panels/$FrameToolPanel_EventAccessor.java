package ly.img.android.pesdk.ui.panels;

import ly.img.android.events.$EventCall_FrameSettings_FRAME_CONFIG_MainThread;
import ly.img.android.events.$EventCall_FrameSettings_STATE_REVERTED_MainThread;
import ly.img.android.pesdk.ui.frame.events.$EventSet;

/**
 * Event Accessor Class for the class : {@link FrameToolPanel}. The list selection follows the
 * frame; the panel selects it itself when it is attached, so nothing is replayed on registration.
 **/
@Deprecated
public class $FrameToolPanel_EventAccessor
        extends $EventSet implements
        $EventCall_FrameSettings_FRAME_CONFIG_MainThread<FrameToolPanel>,
        $EventCall_FrameSettings_STATE_REVERTED_MainThread<FrameToolPanel>
{

    /**
     * A new frame configuration changes which item is selected, so the panel is refreshed to show
     * it.
     */
    @Override
    public void $callEvent_FrameSettings_FRAME_CONFIG_MainThread(FrameToolPanel thisObject) {
            thisObject.refresh();

    }

    /**
     * A revert can bring back another frame, so the list is refreshed the same way as for a new
     * frame.
     */
    @Override
    public void $callEvent_FrameSettings_STATE_REVERTED_MainThread(FrameToolPanel thisObject) {
            thisObject.refresh();
    }
}
