/*
 * Passes transform and editor show-state events to a TransformUILayer on the main thread. Aspect
 * and rotation events each call their own refit handler, and a transform revert calls both. A
 * stage overlap change and a show-state revert both call updateStageOverlap. add registers the
 * layer and then checks the initial state of the aspect, rotation and stage overlap events in that
 * order. For each one already set it posts the matching handler, so a layer added after those
 * events still gets its setup.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.events.$EventCall_EditorShowState_STAGE_OVERLAP_MainThread;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ASPECT_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_ROTATION_MainThread;
import ly.img.android.events.$EventCall_TransformSettings_STATE_REVERTED_MainThread;
import ly.img.android.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Event Accessor Class for the class : {@link TransformUILayer}. Aspect and rotation changes
 * refit the crop view, a stage change refits an unzoomed view; all on the main thread.
 */
@Deprecated
public class $TransformUILayer_EventAccessor extends $EventSet implements
        $EventCall_TransformSettings_ASPECT_MainThread<TransformUILayer>,
        $EventCall_TransformSettings_ROTATION_MainThread<TransformUILayer>,
        $EventCall_TransformSettings_STATE_REVERTED_MainThread<TransformUILayer>,
        $EventCall_EditorShowState_STAGE_OVERLAP_MainThread<TransformUILayer>,
        $EventCall_EditorShowState_STATE_REVERTED_MainThread<TransformUILayer> {

    @Override
    public synchronized void add(Object object) {
        final TransformUILayer subscriber = (TransformUILayer) object;
        // Registered first, so the layer already receives normal events while the replays are
        // pending.
        super.add(subscriber);

        // Fire the already set initial events for the newly added listener
        if (initStates[findId("TransformSettings_ASPECT")]) {
            // Each replay is a separate main-thread post, made in the order aspect, rotation,
            // stage overlap.
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    subscriber.onFitRectInvalidAfterAspectChange();
                }
            });
        }
        if (initStates[findId("TransformSettings_ROTATION")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    subscriber.onFitRectInvalidAfterRotation();
                }
            });
        }
        // The show-state revert has no replay of its own; only the stage overlap state is checked.
        if (initStates[findId("EditorShowState_STAGE_OVERLAP")]) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    subscriber.updateStageOverlap();
                }
            });
        }
    }

    @Override
    public void $callEvent_TransformSettings_ASPECT_MainThread(TransformUILayer subscriber) {
        subscriber.onFitRectInvalidAfterAspectChange();
    }

    @Override
    public void $callEvent_TransformSettings_ROTATION_MainThread(TransformUILayer subscriber) {
        subscriber.onFitRectInvalidAfterRotation();
    }

    /**
     * A revert calls the handlers of both transform events.
     */
    @Override
    public void $callEvent_TransformSettings_STATE_REVERTED_MainThread(TransformUILayer subscriber) {
        // Aspect first, then rotation, the same order the replay in add uses.
        subscriber.onFitRectInvalidAfterAspectChange();
        subscriber.onFitRectInvalidAfterRotation();
    }

    @Override
    public void $callEvent_EditorShowState_STAGE_OVERLAP_MainThread(TransformUILayer subscriber) {
        subscriber.updateStageOverlap();
    }

    @Override
    public void $callEvent_EditorShowState_STATE_REVERTED_MainThread(TransformUILayer subscriber) {
        // A show-state revert recomputes the overlap the same way a stage change does.
        subscriber.updateStageOverlap();
    }
}
