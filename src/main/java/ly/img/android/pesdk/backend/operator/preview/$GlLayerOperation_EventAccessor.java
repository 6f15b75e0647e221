/*
 * Relays editor, history and layer-list events to GlLayerOperation subscribers by marking them
 * dirty so that their layers get redrawn. Each of the seven event callbacks only calls
 * flagAsDirty. When a subscriber is added, it is flagged at once if any of four of those events
 * already has its init state set.
 */
package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.events.$EventCall_EditorShowState_CANVAS_MODE;
import ly.img.android.events.$EventCall_EditorShowState_STATE_REVERTED;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_HistoryState_STATE_REVERTED;
import ly.img.android.events.$EventCall_LayerListSettings_LAYER_LIST;
import ly.img.android.events.$EventCall_LayerListSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_LayerListSettings_STATE_REVERTED;
import ly.img.android.events.$EventSet;

@Deprecated
public class $GlLayerOperation_EventAccessor extends $EventSet implements
    $EventCall_HistoryState_HISTORY_CREATED<GlLayerOperation>,
  $EventCall_HistoryState_STATE_REVERTED<GlLayerOperation>,
  $EventCall_LayerListSettings_PREVIEW_DIRTY<GlLayerOperation>,
  $EventCall_EditorShowState_CANVAS_MODE<GlLayerOperation>,
  $EventCall_EditorShowState_STATE_REVERTED<GlLayerOperation>,
  $EventCall_LayerListSettings_LAYER_LIST<GlLayerOperation>,
  $EventCall_LayerListSettings_STATE_REVERTED<GlLayerOperation>{


    @Override
    public synchronized void add(Object newSubscriber) {
        // The cast throws ClassCastException for any other type before the subscriber is
        // registered.
        GlLayerOperation subscriber = (GlLayerOperation) newSubscriber;
        super.add(subscriber);

        // Init with values
        if (    initStates[findId("EditorShowState_CANVAS_MODE")] ||
                initStates[findId("HistoryState_HISTORY_CREATED")] ||
                initStates[findId("LayerListSettings_LAYER_LIST")] ||
                initStates[findId("LayerListSettings_PREVIEW_DIRTY")]) {
            subscriber.flagAsDirty();
        }

    }

  @Override
  public void $callEvent_HistoryState_HISTORY_CREATED(GlLayerOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_HistoryState_STATE_REVERTED(GlLayerOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_LayerListSettings_PREVIEW_DIRTY(GlLayerOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_EditorShowState_CANVAS_MODE(GlLayerOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_EditorShowState_STATE_REVERTED(GlLayerOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_LayerListSettings_LAYER_LIST(GlLayerOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_LayerListSettings_STATE_REVERTED(GlLayerOperation subscriber) {
    subscriber.flagAsDirty();
  }
}
