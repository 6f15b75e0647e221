package ly.img.android.pesdk.assets.sticker.shapes;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    static {
      imgly_sticker_shapes_arrow_02 = 2131231578;
      imgly_sticker_shapes_arrow_03 = 2131231579;
      imgly_sticker_shapes_badge_01 = 2131231580;
      imgly_sticker_shapes_badge_04 = 2131231581;
      imgly_sticker_shapes_badge_06 = 2131231582;
      imgly_sticker_shapes_badge_08 = 2131231583;
      imgly_sticker_shapes_badge_11 = 2131231584;
      imgly_sticker_shapes_badge_12 = 2131231585;
      imgly_sticker_shapes_badge_13 = 2131231586;
      imgly_sticker_shapes_badge_15 = 2131231587;
      imgly_sticker_shapes_badge_18 = 2131231588;
      imgly_sticker_shapes_badge_19 = 2131231589;
      imgly_sticker_shapes_badge_20 = 2131231590;
      imgly_sticker_shapes_badge_28 = 2131231591;
      imgly_sticker_shapes_badge_32 = 2131231592;
      imgly_sticker_shapes_badge_35 = 2131231593;
      imgly_sticker_shapes_badge_36 = 2131231594;
      imgly_sticker_shapes_spray_01 = 2131231595;
      imgly_sticker_shapes_spray_03 = 2131231596;
      imgly_sticker_shapes_spray_04 = 2131231597;
    }

    public static final int imgly_broken_or_missing_file = 2131230854;

    public static final int imgly_filter_preview_photo = 2131230878;

    public static final int imgly_sticker_shapes_arrow_02;

    public static final int imgly_sticker_shapes_arrow_03;

    public static final int imgly_sticker_shapes_badge_01;

    public static final int imgly_sticker_shapes_badge_04;

    public static final int imgly_sticker_shapes_badge_06;

    public static final int imgly_sticker_shapes_badge_08;

    public static final int imgly_sticker_shapes_badge_11;

    public static final int imgly_sticker_shapes_badge_12;

    public static final int imgly_sticker_shapes_badge_13;

    public static final int imgly_sticker_shapes_badge_15;

    public static final int imgly_sticker_shapes_badge_18;

    public static final int imgly_sticker_shapes_badge_19;

    public static final int imgly_sticker_shapes_badge_20;

    public static final int imgly_sticker_shapes_badge_28;

    public static final int imgly_sticker_shapes_badge_32;

    public static final int imgly_sticker_shapes_badge_35;

    public static final int imgly_sticker_shapes_badge_36;

    public static final int imgly_sticker_shapes_spray_01;

    public static final int imgly_sticker_shapes_spray_03;

    public static final int imgly_sticker_shapes_spray_04;

    public static final int imgly_transparent_identity = 2131231810;

    public static final int notification_action_background = 2131231823;

    public static final int notification_bg = 2131231824;

    public static final int notification_bg_low = 2131231825;

    public static final int notification_bg_low_normal = 2131231826;

    public static final int notification_bg_low_pressed = 2131231827;

    public static final int notification_bg_normal = 2131231828;

    public static final int notification_bg_normal_pressed = 2131231829;

    public static final int notification_icon_background = 2131231830;

    public static final int notification_template_icon_bg = 2131231831;

    public static final int notification_template_icon_low_bg = 2131231832;

    public static final int notification_tile_bg = 2131231833;

    public static final int notify_panel_notification_icon_bg = 2131231834;
  }
}
