/*
 * Forwards layer selection changes to UiStateMenu on the main thread, both live and, for a newly
 * added menu, as a replay.
 */
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.events.$EventCall_LayerListSettings_SELECTED_LAYER_MainThread;
import ly.img.android.pesdk.ui.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link UiStateMenu}. A layer selected on the image opens
 * its tool.
 **/
@Deprecated
public class $UiStateMenu_EventAccessor extends $EventSet implements
        $EventCall_LayerListSettings_SELECTED_LAYER_MainThread<UiStateMenu> {

    @Override
    public synchronized void add(Object object) {
        final UiStateMenu thisObject = (UiStateMenu) object;
        super.add(thisObject);

        // Replays only if the selection event has already fired; the menu then catches up with the
        // current layer.
        if (initStates[findId("LayerListSettings_SELECTED_LAYER")]) {
            // onLayerSelected is a main-thread method, so the replay is routed there.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    thisObject.onLayerSelected(getLayerListSettings());
                }
            });
        }
    }

    @Override
    public void $callEvent_LayerListSettings_SELECTED_LAYER_MainThread(UiStateMenu thisObject) {
        thisObject.onLayerSelected(getLayerListSettings());
    }
}
