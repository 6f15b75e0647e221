/*
 * Routes three events of the color adjustment settings (clarity, preview dirty and state reverted)
 * to a GlClarityOperation, each as a flagAsDirty call. A subscriber joins through add, which
 * registers it with the inherited event set. If the initStates entry of the clarity or the
 * preview-dirty event is already set at that point, add flags the subscriber at once.
 */
package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CLARITY;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_STATE_REVERTED;
import ly.img.android.pesdk.backend.adjustment.events.$EventSet;

/**
 * Every event this accessor handles does the same thing: it marks the GlClarityOperation dirty. No
 * event data reaches the subscriber.
 */
@Deprecated
public class $GlClarityOperation_EventAccessor extends $EventSet implements
    $EventCall_ColorAdjustmentSettings_CLARITY<GlClarityOperation>,
  $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY<GlClarityOperation>,
  $EventCall_ColorAdjustmentSettings_STATE_REVERTED<GlClarityOperation>{


    @Override
    public synchronized void add(Object newSubscriber) {
        // A subscriber of any other type fails here with a ClassCastException and is never
        // registered.
        GlClarityOperation subscriber = (GlClarityOperation) newSubscriber;
        super.add(subscriber);

        // Init with values
        if (    initStates[findId("ColorAdjustmentSettings_CLARITY")] ||
                initStates[findId("ColorAdjustmentSettings_PREVIEW_DIRTY")]) {
            subscriber.flagAsDirty();
        }

    }

  @Override
  public void $callEvent_ColorAdjustmentSettings_CLARITY(GlClarityOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_PREVIEW_DIRTY(GlClarityOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_STATE_REVERTED(GlClarityOperation subscriber) {
    subscriber.flagAsDirty();
  }
}
