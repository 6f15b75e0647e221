/*
 * Connects overlay-settings events to OverlayViewHolder objects: the intensity event and the
 * state-reverted event both pass the current overlay settings to the holder's onValueChanged. If a
 * holder is added after the intensity event's init flag is set, the same call is posted to the
 * main thread so that the new holder starts with the current value.
 */
package ly.img.android.pesdk.ui.viewholder;

import ly.img.android.events.$EventCall_OverlaySettings_INTENSITY_MainThread;
import ly.img.android.events.$EventCall_OverlaySettings_STATE_REVERTED_MainThread;
import ly.img.android.pesdk.ui.overlay.events.$EventSet;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class $OverlayViewHolder_EventAccessor extends $EventSet
    implements
      $EventCall_OverlaySettings_INTENSITY_MainThread<OverlayViewHolder>,
      $EventCall_OverlaySettings_STATE_REVERTED_MainThread<OverlayViewHolder> {
  @Override
  public synchronized void add(Object o) {
    // Adding anything other than an OverlayViewHolder throws ClassCastException before super.add
    // runs.
    final OverlayViewHolder object = (OverlayViewHolder)o;
    super.add(object);
    if(initStates[findId("OverlaySettings_INTENSITY")]) {
      ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
          object.onValueChanged($OverlayViewHolder_EventAccessor.this.getOverlaySettings());
        }
      });
    }
  }

  @Override
  public void $callEvent_OverlaySettings_INTENSITY_MainThread(
      OverlayViewHolder object) {
    object.onValueChanged($OverlayViewHolder_EventAccessor.this.getOverlaySettings());
  }

  @Override
  public void $callEvent_OverlaySettings_STATE_REVERTED_MainThread(
      OverlayViewHolder object) {
    object.onValueChanged($OverlayViewHolder_EventAccessor.this.getOverlaySettings());
  }
}
