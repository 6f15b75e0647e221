/*
 * Routes five focus settings events (mode, position, gradient radius, intensity and state
 * reverted) to a GlFocusOperation, each as a flagAsDirty call. add registers a subscriber with the
 * inherited event set. It then flags the subscriber right away if the initStates entry of any of
 * the first four events is set.
 */
package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.events.$EventCall_FocusSettings_GRADIENT_RADIUS;
import ly.img.android.events.$EventCall_FocusSettings_INTENSITY;
import ly.img.android.events.$EventCall_FocusSettings_MODE;
import ly.img.android.events.$EventCall_FocusSettings_POSITION;
import ly.img.android.events.$EventCall_FocusSettings_STATE_REVERTED;
import ly.img.android.pesdk.backend.focus.events.$EventSet;

/**
 * Every event this accessor handles does the same thing: it marks the GlFocusOperation dirty. No
 * event data reaches the subscriber.
 */
@Deprecated
public class $GlFocusOperation_EventAccessor extends $EventSet implements
    $EventCall_FocusSettings_MODE<GlFocusOperation>,
  $EventCall_FocusSettings_POSITION<GlFocusOperation>,
  $EventCall_FocusSettings_GRADIENT_RADIUS<GlFocusOperation>,
  $EventCall_FocusSettings_INTENSITY<GlFocusOperation>,
  $EventCall_FocusSettings_STATE_REVERTED<GlFocusOperation>{


    @Override
    public synchronized void add(Object newSubscriber) {
        // A subscriber of any other type fails here with a ClassCastException and is never
        // registered.
        GlFocusOperation subscriber = (GlFocusOperation) newSubscriber;
        super.add(subscriber);

        // Init with values
        if (    initStates[findId("FocusSettings_MODE")] ||
                initStates[findId("FocusSettings_POSITION")] ||
                initStates[findId("FocusSettings_GRADIENT_RADIUS")] ||
                initStates[findId("FocusSettings_INTENSITY")]) {
            subscriber.flagAsDirty();
        }

    }

  @Override
  public void $callEvent_FocusSettings_MODE(GlFocusOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_FocusSettings_POSITION(GlFocusOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_FocusSettings_GRADIENT_RADIUS(GlFocusOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_FocusSettings_INTENSITY(GlFocusOperation subscriber) {
    subscriber.flagAsDirty();
  }


  /**
   * A revert reaches a subscriber only after it has joined, because add does not look at this
   * event's entry.
   */
  @Override
  public void $callEvent_FocusSettings_STATE_REVERTED(GlFocusOperation subscriber) {
    subscriber.flagAsDirty();
  }
}
