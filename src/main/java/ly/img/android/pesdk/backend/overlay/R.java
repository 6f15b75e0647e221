package ly.img.android.pesdk.backend.overlay;

public final class R {
  private R() {
  }

  public static final class drawable {
    /**
     * @drawable imgly_broken_or_missing_file
     */
    public static final int imgly_broken_or_missing_file = 2131230854;
    /**
     * @drawable imgly_filter_preview_photo
     */
    public static final int imgly_filter_preview_photo = 2131230878;
    /**
     * @drawable imgly_transparent_identity
     */
    public static final int imgly_transparent_identity = 2131231810;
    /**
     * @drawable notification_action_background
     */
    public static final int notification_action_background = 2131231823;
    /**
     * @drawable notification_bg
     */
    public static final int notification_bg = 2131231824;
    /**
     * @drawable notification_bg_low
     */
    public static final int notification_bg_low = 2131231825;
    /**
     * @drawable notification_bg_low_normal
     */
    public static final int notification_bg_low_normal = 2131231826;
    /**
     * @drawable notification_bg_low_pressed
     */
    public static final int notification_bg_low_pressed = 2131231827;
    /**
     * @drawable notification_bg_normal
     */
    public static final int notification_bg_normal = 2131231828;
    /**
     * @drawable notification_bg_normal_pressed
     */
    public static final int notification_bg_normal_pressed = 2131231829;
    /**
     * @drawable notification_icon_background
     */
    public static final int notification_icon_background = 2131231830;
    /**
     * @drawable notification_template_icon_bg
     */
    public static final int notification_template_icon_bg = 2131231831;
    /**
     * @drawable notification_template_icon_low_bg
     */
    public static final int notification_template_icon_low_bg = 2131231832;
    /**
     * @drawable notification_tile_bg
     */
    public static final int notification_tile_bg = 2131231833;
    /**
     * @drawable notify_panel_notification_icon_bg
     */
    public static final int notify_panel_notification_icon_bg = 2131231834;

    private drawable() {
    }
  }
}
