/*
 * Connects ImageFilterViewHolder objects to filter settings events. Both the intensity event and
 * the state-reverted event call the holder's onValueChanged with the current filter settings. A
 * holder added while initStates is set for the intensity event gets that same call right away, so
 * it does not wait for the next change.
 */
package ly.img.android.pesdk.ui.viewholder;

import ly.img.android.events.$EventCall_FilterSettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_FilterSettings_STATE_REVERTED_MainThread;
import ly.img.android.pesdk.backend.filter.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Wires ImageFilterViewHolder instances to filter intensity and state-revert events, each
 * forwarding the current filter settings to onValueChanged.
 */
@Deprecated
public class $ImageFilterViewHolder_EventAccessor extends $EventSet
    implements
      $EventCall_FilterSettings_INTENSITY_MainThread<ImageFilterViewHolder>,
      $EventCall_FilterSettings_STATE_REVERTED_MainThread<ImageFilterViewHolder> {
  @Override
  public synchronized void add(Object o) {
    // Declared final so the runnable below can capture it.
    final ImageFilterViewHolder object = (ImageFilterViewHolder)o;
    super.add(object);
    // The catch-up call runs only when initStates holds true at the index findId returns for the
    // intensity event.
    if(initStates[findId("FilterSettings_INTENSITY")]) {
      // Goes through ThreadUtils.runOnMainThread, like the main-thread events that make the same
      // call.
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onValueChanged($ImageFilterViewHolder_EventAccessor.this.getFilterSettings());
        }
      });
    }
  }

  @Override
  public void $callEvent_FilterSettings_INTENSITY_MainThread(
      ImageFilterViewHolder object) {
    object.onValueChanged($ImageFilterViewHolder_EventAccessor.this.getFilterSettings());
  }

  @Override
  public void $callEvent_FilterSettings_STATE_REVERTED_MainThread(
      ImageFilterViewHolder object) {
    // A revert refreshes the holder exactly as an intensity change does.
    object.onValueChanged($ImageFilterViewHolder_EventAccessor.this.getFilterSettings());
  }
}
