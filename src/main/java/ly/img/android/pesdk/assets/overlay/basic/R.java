package ly.img.android.pesdk.assets.overlay.basic;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int imgly_overlay_golden;
        public static final int imgly_overlay_golden_thumb = 2131231214;
        public static final int imgly_overlay_lightleak1;
        public static final int imgly_overlay_lightleak1_thumb = 2131231216;
        public static final int imgly_overlay_mosaic;
        public static final int imgly_overlay_mosaic_thumb = 2131231218;
        public static final int imgly_overlay_paper;
        public static final int imgly_overlay_paper_thumb = 2131231220;
        public static final int imgly_overlay_rain;
        public static final int imgly_overlay_rain_thumb = 2131231222;
        public static final int imgly_overlay_vintage;
        public static final int imgly_overlay_vintage_thumb = 2131231244;
        public static final int imgly_blend_mode_background_bottom = 2131230852;
        public static final int imgly_blend_mode_background_top = 2131230853;
        public static final int imgly_broken_or_missing_file = 2131230854;
        public static final int imgly_button = 2131230855;
        public static final int imgly_button_click_overlay = 2131230856;
        public static final int imgly_button_disabled = 2131230857;
        public static final int imgly_button_normal = 2131230858;
        public static final int imgly_button_pressed = 2131230859;
        public static final int imgly_dialog_background = 2131230877;
        public static final int imgly_filter_preview_photo = 2131230878;
        public static final int imgly_icon_add = 2131230916;
        public static final int imgly_icon_back = 2131230917;
        public static final int imgly_icon_backward = 2131230918;
        public static final int imgly_icon_cancel = 2131230923;
        public static final int imgly_icon_color_picker = 2131230924;
        public static final int imgly_icon_color_selected = 2131230925;
        public static final int imgly_icon_confirm = 2131230926;
        public static final int imgly_icon_default_color_bg = 2131230928;
        public static final int imgly_icon_default_color_fill = 2131230929;
        public static final int imgly_icon_delete = 2131230930;
        public static final int imgly_icon_download = 2131230931;
        public static final int imgly_icon_edit = 2131230932;
        public static final int imgly_icon_forward = 2131230937;
        public static final int imgly_icon_go_back = 2131230938;
        public static final int imgly_icon_horizontal_flip = 2131230939;
        public static final int imgly_icon_item_options = 2131230940;
        public static final int imgly_icon_option_align_resize = 2131230950;
        public static final int imgly_icon_option_align_resize_active = 2131230951;
        public static final int imgly_icon_option_align_resize_normal = 2131230952;
        public static final int imgly_icon_option_bring_to_front = 2131230962;
        public static final int imgly_icon_option_flip_horizontal = 2131230972;
        public static final int imgly_icon_option_flip_horizontal_active = 2131230973;
        public static final int imgly_icon_option_flip_horizontal_normal = 2131230974;
        public static final int imgly_icon_option_flip_vertical = 2131230975;
        public static final int imgly_icon_option_flip_vertical_active = 2131230976;
        public static final int imgly_icon_option_flip_vertical_normal = 2131230977;
        public static final int imgly_icon_option_magic = 2131231005;
        public static final int imgly_icon_option_magic_active = 2131231006;
        public static final int imgly_icon_option_magic_normal = 2131231007;
        public static final int imgly_icon_option_opacity = 2131231008;
        public static final int imgly_icon_option_opacity_active = 2131231009;
        public static final int imgly_icon_option_opacity_normal = 2131231010;
        public static final int imgly_icon_option_overlay_none = 2131231011;
        public static final int imgly_icon_option_rotate_left = 2131231012;
        public static final int imgly_icon_option_rotate_left_active = 2131231013;
        public static final int imgly_icon_option_rotate_left_normal = 2131231014;
        public static final int imgly_icon_option_rotate_right = 2131231015;
        public static final int imgly_icon_option_rotate_right_active = 2131231016;
        public static final int imgly_icon_option_rotate_right_normal = 2131231017;
        public static final int imgly_icon_option_selected_brush_color_bg = 2131231021;
        public static final int imgly_icon_option_selected_brush_color_fill = 2131231022;
        public static final int imgly_icon_option_sticker_color_bg = 2131231029;
        public static final int imgly_icon_option_sticker_color_fill = 2131231030;
        public static final int imgly_icon_option_text_background_color_bg = 2131231040;
        public static final int imgly_icon_option_text_background_color_fill = 2131231041;
        public static final int imgly_icon_option_text_color_bg = 2131231042;
        public static final int imgly_icon_option_text_color_fill = 2131231043;
        public static final int imgly_icon_option_undo = 2131231046;
        public static final int imgly_icon_photoroll = 2131231050;
        public static final int imgly_icon_redo = 2131231051;
        public static final int imgly_icon_redo_disabled = 2131231052;
        public static final int imgly_icon_redo_enabled = 2131231053;
        public static final int imgly_icon_replace = 2131231054;
        public static final int imgly_icon_reset = 2131231055;
        public static final int imgly_icon_save = 2131231057;
        public static final int imgly_icon_save_compat = 2131231058;
        public static final int imgly_icon_shuffle = 2131231060;
        public static final int imgly_icon_shuffle_active = 2131231061;
        public static final int imgly_icon_shuffle_normal = 2131231062;
        public static final int imgly_icon_straighten = 2131231063;
        public static final int imgly_icon_to_front = 2131231084;
        public static final int imgly_icon_tool_adjust = 2131231085;
        public static final int imgly_icon_tool_brush = 2131231086;
        public static final int imgly_icon_tool_filters = 2131231087;
        public static final int imgly_icon_tool_focus = 2131231088;
        public static final int imgly_icon_tool_frame = 2131231089;
        public static final int imgly_icon_tool_overlay = 2131231090;
        public static final int imgly_icon_tool_sticker = 2131231091;
        public static final int imgly_icon_tool_text = 2131231092;
        public static final int imgly_icon_tool_text_design = 2131231093;
        public static final int imgly_icon_tool_transform = 2131231094;
        public static final int imgly_icon_undo = 2131231095;
        public static final int imgly_icon_undo_disabled = 2131231096;
        public static final int imgly_icon_undo_enabled = 2131231097;
        public static final int imgly_icon_vertical_flip = 2131231098;
        public static final int imgly_icon_wait = 2131231099;
        public static final int imgly_item_border = 2131231100;
        public static final int imgly_item_color_overlay = 2131231101;
        public static final int imgly_item_select = 2131231102;
        public static final int imgly_item_selected_overlay = 2131231103;
        public static final int imgly_item_selected_overlay_active = 2131231104;
        public static final int imgly_item_selected_overlay_normal = 2131231105;
        public static final int imgly_list_item_label_background = 2131231106;
        public static final int imgly_list_thumb = 2131231107;
        public static final int imgly_list_thumb_handle = 2131231108;
        public static final int imgly_list_thumb_normal = 2131231109;
        public static final int imgly_list_thumb_pressed = 2131231110;
        public static final int imgly_slider_background = 2131231245;
        public static final int imgly_slider_progress = 2131231246;
        public static final int imgly_slider_thumb = 2131231247;
        public static final int imgly_slider_thumb_disabled = 2131231248;
        public static final int imgly_slider_thumb_normal = 2131231249;
        public static final int imgly_slider_thumb_pressed = 2131231250;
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

        static {
            imgly_overlay_golden = 2131231213;
            imgly_overlay_lightleak1 = 2131231215;
            imgly_overlay_mosaic = 2131231217;
            imgly_overlay_paper = 2131231219;
            imgly_overlay_rain = 2131231221;
            imgly_overlay_vintage = 2131231243;
        }

        private drawable() {
        }
    }
}
