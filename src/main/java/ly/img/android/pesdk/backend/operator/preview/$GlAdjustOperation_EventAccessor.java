/*
 * Connects twelve colour adjustment events to GlAdjustOperation subscribers, so that a change to
 * any tone or colour value, a general preview invalidation, or a revert of the state makes the
 * operation draw again. The base $EventSet keeps the subscriber list, the initStates flags and the
 * findId lookup, and calls the matching $callEvent method for each event. add registers a
 * subscriber and brings it up to date at once when one of the watched events is already flagged.
 */
package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BLACKS;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_BRIGHTNESS;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_CONTRAST;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_EXPOSURE;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_GAMMA;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_HIGHLIGHT;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SATURATION;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_SHADOW;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_STATE_REVERTED;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_TEMPERATURE;
import ly.img.android.events.$EventCall_ColorAdjustmentSettings_WHITES;
import ly.img.android.pesdk.backend.adjustment.events.$EventSet;

/**
 * Every event this accessor handles does the same thing: it marks the GlAdjustOperation dirty. No
 * event data reaches the subscriber. Clarity has its own operation, GlClarityOperation.
 */
@Deprecated
public class $GlAdjustOperation_EventAccessor extends $EventSet implements
    $EventCall_ColorAdjustmentSettings_TEMPERATURE<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_SATURATION<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_BRIGHTNESS<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_HIGHLIGHT<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_CONTRAST<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_EXPOSURE<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_SHADOW<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_BLACKS<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_WHITES<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_GAMMA<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_PREVIEW_DIRTY<GlAdjustOperation>,
  $EventCall_ColorAdjustmentSettings_STATE_REVERTED<GlAdjustOperation>{


    /**
     * Synchronized, so two registrations on this accessor never interleave. The cast throws
     * ClassCastException for any subscriber that is not a GlAdjustOperation, before anything is
     * registered.
     */
    @Override
    public synchronized void add(Object newSubscriber) {
        GlAdjustOperation subscriber = (GlAdjustOperation) newSubscriber;
        // Registration comes first; the check below only decides whether this one new subscriber
        // begins in the dirty state.
        super.add(subscriber);

        // Init with values
        if (    initStates[findId("ColorAdjustmentSettings_TEMPERATURE")] ||
                initStates[findId("ColorAdjustmentSettings_SATURATION")] ||
                initStates[findId("ColorAdjustmentSettings_BRIGHTNESS")] ||
                initStates[findId("ColorAdjustmentSettings_HIGHLIGHT")] ||
                initStates[findId("ColorAdjustmentSettings_CONTRAST")] ||
                initStates[findId("ColorAdjustmentSettings_EXPOSURE")] ||
                initStates[findId("ColorAdjustmentSettings_SHADOW")] ||
                initStates[findId("ColorAdjustmentSettings_BLACKS")] ||
                initStates[findId("ColorAdjustmentSettings_WHITES")] ||
                initStates[findId("ColorAdjustmentSettings_GAMMA")] ||
                initStates[findId("ColorAdjustmentSettings_PREVIEW_DIRTY")]) {
            // One flagAsDirty covers any number of set flags, since the subscriber gets no event
            // data. STATE_REVERTED is left out of the check, so a revert flagged in initStates
            // alone does not mark a new subscriber dirty.
            subscriber.flagAsDirty();
        }

    }

  /**
   * The handlers below share this body; the argument is the operation the event is being delivered
   * to, and which value changed is not passed on.
   */
  @Override
  public void $callEvent_ColorAdjustmentSettings_TEMPERATURE(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_SATURATION(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_BRIGHTNESS(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_HIGHLIGHT(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_CONTRAST(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_EXPOSURE(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_SHADOW(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_BLACKS(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_WHITES(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_ColorAdjustmentSettings_GAMMA(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  /**
   * Besides the per-value events, this general preview event leads to the same single call.
   */
  @Override
  public void $callEvent_ColorAdjustmentSettings_PREVIEW_DIRTY(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }


  /**
   * This is the only event that add does not check in initStates, so a subscriber meets a revert
   * only through this call.
   */
  @Override
  public void $callEvent_ColorAdjustmentSettings_STATE_REVERTED(GlAdjustOperation subscriber) {
    subscriber.flagAsDirty();
  }
}
