package ly.img.android.pesdk.ui.brush;

/**
 * Registration happens in the static block, so it runs once when the class is first initialized,
 * not per instance.
 */
@ly.img.android.pesdk.annotations.StateEvents
public final class INIT {
  static {
    // The panels of this module register here.
  }

  /**
   * The settings argument is not used; constructing an instance only forces the static
   * registrations to run.
   */
  public INIT(ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface settings) {
  }
}
