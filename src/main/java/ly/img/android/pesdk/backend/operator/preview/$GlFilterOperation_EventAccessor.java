/*
 * Routes the filter, intensity and state-reverted events of the filter settings to a
 * GlFilterOperation, each as a flagAsDirty call. add registers a subscriber with the inherited
 * event set. It then flags the subscriber at once when the initStates entry of the filter or the
 * intensity event is set.
 */
package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.events.$EventCall_FilterSettings_FILTER;
import ly.img.android.events.$EventCall_FilterSettings_INTENSITY;
import ly.img.android.events.$EventCall_FilterSettings_STATE_REVERTED;
import ly.img.android.pesdk.backend.filter.events.$EventSet;

/**
 * Every event this accessor handles does the same thing: it marks the GlFilterOperation dirty. No
 * event data reaches the subscriber.
 */
@Deprecated
public class $GlFilterOperation_EventAccessor extends $EventSet implements
    $EventCall_FilterSettings_FILTER<GlFilterOperation>,
  $EventCall_FilterSettings_INTENSITY<GlFilterOperation>,
  $EventCall_FilterSettings_STATE_REVERTED<GlFilterOperation>{


    @Override
    public synchronized void add(Object newSubscriber) {
        // A subscriber of any other type fails here with a ClassCastException and is never
        // registered.
        GlFilterOperation subscriber = (GlFilterOperation) newSubscriber;
        super.add(subscriber);

        // Init with values
        if (    initStates[findId("FilterSettings_FILTER")] ||
                initStates[findId("FilterSettings_INTENSITY")]) {
            subscriber.flagAsDirty();
        }

    }

  @Override
  public void $callEvent_FilterSettings_FILTER(GlFilterOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_FilterSettings_INTENSITY(GlFilterOperation subscriber) {
    subscriber.flagAsDirty();
  }


  @Override
  public void $callEvent_FilterSettings_STATE_REVERTED(GlFilterOperation subscriber) {
    subscriber.flagAsDirty();
  }
}
