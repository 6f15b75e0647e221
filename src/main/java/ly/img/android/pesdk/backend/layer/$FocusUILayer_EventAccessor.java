/*
 * Passes focus setting events to a FocusUILayer on the main thread, each interface method
 * forwarding one event to a handler of the layer. Mode and revert go to onFocusModeChanged,
 * position and gradient radius to onFocusAdjust, and intensity to onFocusIntensityChanged. add
 * registers the layer and, when the initial state of the mode event is already set, replays
 * onFocusModeChanged for that layer alone, so a layer added late still picks up the current mode.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.events.$EventCall_FocusSettings_GRADIENT_RADIUS_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_MODE_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_POSITION_MainThread;
import ly.img.android.events.$EventCall_FocusSettings_STATE_REVERTED_MainThread;
import ly.img.android.pesdk.backend.focus.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link FocusUILayer}. A mode change or a revert shows the
 * focus again, a moved focus shows the indicator, an intensity change redraws; all on the main
 * thread.
 */
@Deprecated
public class $FocusUILayer_EventAccessor extends $EventSet implements
        $EventCall_FocusSettings_MODE_MainThread<FocusUILayer>,
        $EventCall_FocusSettings_INTENSITY_MainThread<FocusUILayer>,
        $EventCall_FocusSettings_POSITION_MainThread<FocusUILayer>,
        $EventCall_FocusSettings_GRADIENT_RADIUS_MainThread<FocusUILayer>,
        $EventCall_FocusSettings_STATE_REVERTED_MainThread<FocusUILayer> {

    @Override
    public synchronized void add(Object object) {
        // Final, so the posted runnable can capture it.
        final FocusUILayer subscriber = (FocusUILayer) object;
        // Registered before the replay, so later events reach it through the normal path.
        super.add(subscriber);

        // Fire the already set initial events for the newly added listener
        if (initStates[findId("FocusSettings_MODE")]) {
            // Only the mode event is replayed; position, intensity and radius reach a new layer at
            // their next change.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    subscriber.onFocusModeChanged();
                }
            });
        }
    }

    @Override
    public void $callEvent_FocusSettings_MODE_MainThread(FocusUILayer subscriber) {
        subscriber.onFocusModeChanged();
    }

    @Override
    public void $callEvent_FocusSettings_INTENSITY_MainThread(FocusUILayer subscriber) {
        subscriber.onFocusIntensityChanged();
    }

    @Override
    public void $callEvent_FocusSettings_POSITION_MainThread(FocusUILayer subscriber) {
        subscriber.onFocusAdjust();
    }

    @Override
    public void $callEvent_FocusSettings_GRADIENT_RADIUS_MainThread(FocusUILayer subscriber) {
        // A radius change and a moved focus both go through onFocusAdjust.
        subscriber.onFocusAdjust();
    }

    @Override
    public void $callEvent_FocusSettings_STATE_REVERTED_MainThread(FocusUILayer subscriber) {
        // A revert is handled like a mode change.
        subscriber.onFocusModeChanged();
    }
}
