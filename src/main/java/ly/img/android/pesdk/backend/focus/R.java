package ly.img.android.pesdk.backend.focus;

public final class R {
    private R() {
    }

    public static final class raw {
        private raw() {
        }

        public static final int fragment_shader_default = 2131558405;
        public static final int fragment_shader_linear_blur = 2131558410;
        public static final int fragment_shader_radial_blur = 2131558412;
        public static final int fragment_shader_gaussian_blur = 2131558407;
        public static final int fragment_shader_mirrored_blur = 2131558411;
        public static final int fragment_shader_sticker = 2131558414;
        public static final int fragment_shader_layer = 2131558409;
        public static final int vertex_shader_default = 2131558424;
        public static final int vertex_shader_layer = 2131558425;
        public static final int vertex_shader_particle = 2131558426;
        public static final int jpeg_v5_0_2 = 2131558415;
        public static final int render_blur_v5_0_2 = 2131558419;
        public static final int split_v5_0_2 = 2131558422;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int imgly_transparent_identity = 2131231810;
        public static final int imgly_filter_preview_photo = 2131230878;
        public static final int imgly_broken_or_missing_file = 2131230854;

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

        public static final int imgly_icon_focus_center_thumb = 2131230933;
        public static final int imgly_icon_focus_gradient_thumb = 2131230935;
    }
}
