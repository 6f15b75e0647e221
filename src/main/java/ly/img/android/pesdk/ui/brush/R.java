package ly.img.android.pesdk.ui.brush;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int pesdk_common_title_yellowColor;
        public static final int imgly_pesdk_module_package = 2131624000;
        public static final int pesdk_brush_title_brushColor;
        public static final int pesdk_common_title_lightBlueColor;
        public static final int pesdk_common_title_transparentColor = 2131624239;
        public static final int app_name = 2131623965;
        public static final int pesdk_brush_button_hardness;
        public static final int pesdk_editor_button_closeEditorAlertConfirmation = 2131624243;
        public static final int pesdk_common_button_undo = 2131624225;
        public static final int pesdk_transform_title_name = 2131624412;
        public static final int pesdk_common_title_goldColor;
        public static final int pesdk_sticker_title_name = 2131624364;
        public static final int pesdk_focus_title_name = 2131624320;
        public static final int pesdk_common_title_orangeColor;
        public static final int pesdk_common_title_aquamarinColor;
        public static final int imgly_pesdk_license_path = 2131623999;
        public static final int pesdk_adjustments_title_name = 2131624208;
        public static final int pesdk_brush_text_bufferOverflowWarning = 2131624214;
        public static final int pesdk_editor_text_exportProgress = 2131624245;
        public static final int pesdk_common_title_greenColor;
        public static final int pesdk_text_title_name = 2131624406;
        public static final int pesdk_textDesign_title_name = 2131624390;
        public static final int pesdk_common_title_oliveColor;
        public static final int pesdk_brush_title_name;
        public static final int pesdk_common_button_flipV = 2131624223;
        public static final int pesdk_common_title_whiteColor;
        public static final int status_bar_notification_info_overflow = 2131624423;
        public static final int pesdk_editor_title_name = 2131624249;
        public static final int pesdk_editor_title_closeEditorAlert = 2131624247;
        public static final int pesdk_filter_title_name = 2131624314;
        public static final int pesdk_common_title_orchidColor;
        public static final int pesdk_brush_button_bringToFront;
        public static final int pesdk_common_button_flipH = 2131624222;
        public static final int pesdk_editor_text_exportProgressUnknown = 2131624246;
        public static final int pesdk_overlay_title_name = 2131624350;
        public static final int pesdk_common_title_blueColor;
        public static final int pesdk_brush_button_color;
        public static final int pesdk_frame_title_name = 2131624330;
        public static final int pesdk_common_title_grayColor;
        public static final int pesdk_editor_button_closeEditorAlertCancelation = 2131624242;
        public static final int pesdk_common_title_pinkColor;
        public static final int pesdk_common_title_purpleColor;
        public static final int pesdk_common_title_redColor;
        public static final int pesdk_brush_button_size;
        public static final int pesdk_editor_text_closeEditorAlert = 2131624244;
        public static final int pesdk_brush_button_delete;
        public static final int pesdk_common_button_redo = 2131624224;
        public static final int pesdk_editor_title_mainMenu = 2131624248;
        public static final int pesdk_common_title_blackColor;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            pesdk_brush_button_bringToFront = 2131624209;
            pesdk_brush_button_color = 2131624210;
            pesdk_brush_button_delete = 2131624211;
            pesdk_brush_button_hardness = 2131624212;
            pesdk_brush_button_size = 2131624213;
            pesdk_brush_title_brushColor = 2131624215;
            pesdk_brush_title_name = 2131624216;
            pesdk_common_title_aquamarinColor = 2131624226;
            pesdk_common_title_blackColor = 2131624227;
            pesdk_common_title_blueColor = 2131624228;
            pesdk_common_title_goldColor = 2131624229;
            pesdk_common_title_grayColor = 2131624230;
            pesdk_common_title_greenColor = 2131624231;
            pesdk_common_title_lightBlueColor = 2131624232;
            pesdk_common_title_oliveColor = 2131624233;
            pesdk_common_title_orangeColor = 2131624234;
            pesdk_common_title_orchidColor = 2131624235;
            pesdk_common_title_pinkColor = 2131624236;
            pesdk_common_title_purpleColor = 2131624237;
            pesdk_common_title_redColor = 2131624238;
            pesdk_common_title_whiteColor = 2131624240;
            pesdk_common_title_yellowColor = 2131624241;
        }
    }

    public static final class layout {
        private layout() {
        }

        public static final int imgly_list_item_quick_option = 2131427391;
        public static final int notification_template_part_chronometer = 2131427435;
        public static final int imgly_widget_slider = 2131427421;
        public static final int imgly_popup_activity_spinner = 2131427415;
        public static final int imgly_widget_actionbar_title = 2131427419;
        public static final int imgly_panel_tool_color = 2131427400;
        public static final int notification_action_tombstone = 2131427423;
        public static final int imgly_option_list = 2131427397;
        public static final int notification_template_icon_group = 2131427431;
        public static final int imgly_activity_photo_editor = 2131427377;
        public static final int notification_action = 2131427422;
        public static final int imgly_popup_confirm_dialog = 2131427417;
        public static final int imgly_widget_color_picker = 2131427420;
        public static final int imgly_list_item_space = 2131427392;
        public static final int imgly_popup_brush_preview = 2131427416;
        public static final int imgly_panel_tool_menu = 2131427406;
        public static final int imgly_widget_actionbar = 2131427418;
        public static final int notification_template_part_time = 2131427436;
        public static final int imgly_list_item_option;
        public static final int imgly_list_item_color = 2131427380;
        public static final int imgly_list_item_devider = 2131427383;
        public static final int imgly_list_item_tool = 2131427396;
        public static final int imgly_panel_tool_brush;
        public static final int notification_template_custom_big = 2131427430;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            imgly_list_item_option = 2131427389;
            imgly_panel_tool_brush = 2131427399;
        }
    }

    public static final class id {
        private id() {
        }

        public static final int agreeButton = 2131296290;
        public static final int progressBar = 2131296440;
        public static final int tag_transition_group = 2131296499;
        public static final int progress = 2131296439;
        public static final int brushPreviewPopup;
        public static final int spacer = 2131296487;
        public static final int brushToolPreview;
        public static final int actionBarTitleBox = 2131296265;
        public static final int progressView = 2131296441;
        public static final int item_touch_helper_previous_elevation = 2131296400;
        public static final int time = 2131296508;
        public static final int color_picker_alpha = 2131296329;
        public static final int info = 2131296397;
        public static final int seekBar;
        public static final int draggerThumb = 2131296361;
        public static final int toolPanelContainer = 2131296512;
        public static final int blocking = 2131296300;
        public static final int top = 2131296513;
        public static final int color_picker_select = 2131296331;
        public static final int label = 2131296401;
        public static final int rootView = 2131296449;
        public static final int forever = 2131296383;
        public static final int color_picker_hue = 2131296330;
        public static final int end = 2131296365;
        public static final int notification_background = 2131296428;
        public static final int right = 2131296446;
        public static final int chronometer = 2131296323;
        public static final int optionBar = 2131296431;
        public static final int colorView = 2131296328;
        public static final int colorPicker = 2131296327;
        public static final int quickOptionList;
        public static final int glGroundView = 2131296386;
        public static final int blurView = 2131296301;
        public static final int editorImageView = 2131296363;
        public static final int none = 2131296425;
        public static final int left = 2131296404;
        public static final int line3 = 2131296407;
        public static final int action_divider = 2131296275;
        public static final int cancelButton = 2131296317;
        public static final int right_icon = 2131296447;
        public static final int optionList;
        public static final int text = 2131296500;
        public static final int contentHolder = 2131296334;
        public static final int bottom = 2131296302;
        public static final int disagreeButton = 2131296360;
        public static final int confirmCancelDialogId = 2131296332;
        public static final int itemOptionIcon = 2131296399;
        public static final int line1 = 2131296406;
        public static final int action_container = 2131296273;
        public static final int right_side = 2131296448;
        public static final int seekBarSlider = 2131296472;
        public static final int action_image = 2131296276;
        public static final int image = 2131296395;
        public static final int async = 2131296295;
        public static final int text2 = 2131296501;
        public static final int title = 2131296509;
        public static final int italic = 2131296398;
        public static final int notification_main_column = 2131296429;
        public static final int action_text = 2131296282;
        public static final int icon = 2131296391;
        public static final int icon_group = 2131296392;
        public static final int notification_main_column_container = 2131296430;
        public static final int seekBarContainer = 2131296471;
        public static final int actions = 2131296283;
        public static final int acceptButton = 2131296263;
        public static final int start = 2131296493;
        public static final int imglyActionBar = 2131296396;
        public static final int editorTitle = 2131296364;
        public static final int notificationBackground = 2131296427;
        public static final int normal = 2131296426;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            brushPreviewPopup = 2131296303;
            brushToolPreview = 2131296304;
            optionList = 2131296432;
            quickOptionList = 2131296444;
            seekBar = 2131296470;
        }
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int imgly_list_thumb_pressed = 2131231110;
        public static final int imgly_item_select = 2131231102;
        public static final int imgly_slider_progress = 2131231246;
        public static final int notify_panel_notification_icon_bg = 2131231834;
        public static final int notification_template_icon_low_bg = 2131231832;
        public static final int imgly_icon_option_align_resize;
        public static final int imgly_icon_go_back = 2131230938;
        public static final int imgly_icon_option_rotate_right_normal = 2131231017;
        public static final int imgly_icon_option_flip_vertical_normal = 2131230977;
        public static final int imgly_icon_option_magic_active = 2131231006;
        public static final int imgly_icon_option_rotate_left_normal = 2131231014;
        public static final int imgly_icon_shuffle_normal = 2131231062;
        public static final int imgly_icon_option_selected_brush_color_fill;
        public static final int imgly_icon_wait = 2131231099;
        public static final int imgly_icon_option_hardness_active = 2131231000;
        public static final int imgly_icon_redo_disabled = 2131231052;
        public static final int imgly_icon_option_rotate_right_active = 2131231016;
        public static final int imgly_icon_shuffle = 2131231060;
        public static final int imgly_icon_photoroll = 2131231050;
        public static final int imgly_icon_option_align_resize_active = 2131230951;
        public static final int imgly_icon_undo_disabled = 2131231096;
        public static final int imgly_icon_option_flip_vertical_active = 2131230976;
        public static final int imgly_item_selected_overlay_normal = 2131231105;
        public static final int imgly_dialog_background = 2131230877;
        public static final int imgly_icon_forward = 2131230937;
        public static final int imgly_list_item_label_background = 2131231106;
        public static final int imgly_icon_option_align_resize_normal = 2131230952;
        public static final int imgly_icon_tool_transform = 2131231094;
        public static final int imgly_icon_edit = 2131230932;
        public static final int imgly_item_selected_overlay = 2131231103;
        public static final int imgly_icon_horizontal_flip = 2131230939;
        public static final int imgly_icon_option_rotate_left_active = 2131231013;
        public static final int imgly_icon_option_undo = 2131231046;
        public static final int notification_tile_bg = 2131231833;
        public static final int imgly_icon_shuffle_active = 2131231061;
        public static final int notification_bg_low = 2131231825;
        public static final int imgly_icon_option_magic_normal = 2131231007;
        public static final int imgly_icon_confirm = 2131230926;
        public static final int imgly_icon_option_bring_to_front = 2131230962;
        public static final int imgly_icon_cancel = 2131230923;
        public static final int imgly_filter_preview_photo = 2131230878;
        public static final int imgly_icon_straighten = 2131231063;
        public static final int imgly_button_click_overlay = 2131230856;
        public static final int imgly_icon_color_picker = 2131230924;
        public static final int imgly_icon_tool_sticker = 2131231091;
        public static final int imgly_icon_backward = 2131230918;
        public static final int imgly_icon_default_color_bg = 2131230928;
        public static final int imgly_icon_tool_filters = 2131231087;
        public static final int imgly_icon_tool_text = 2131231092;
        public static final int imgly_icon_save_compat = 2131231058;
        public static final int imgly_icon_option_sticker_color_fill = 2131231030;
        public static final int imgly_icon_option_selected_brush_color_bg;
        public static final int imgly_icon_save = 2131231057;
        public static final int notification_action_background = 2131231823;
        public static final int imgly_icon_option_hardness;
        public static final int notification_bg_normal = 2131231828;
        public static final int imgly_button_disabled = 2131230857;
        public static final int imgly_transparent_identity = 2131231810;
        public static final int imgly_icon_redo;
        public static final int imgly_icon_option_hardness_normal = 2131231001;
        public static final int imgly_icon_option_opacity_normal = 2131231010;
        public static final int imgly_icon_option_opacity_active = 2131231009;
        public static final int imgly_icon_item_options = 2131230940;
        public static final int imgly_icon_add = 2131230916;
        public static final int imgly_icon_default_color_fill = 2131230929;
        public static final int imgly_icon_to_front;
        public static final int imgly_icon_option_sticker_color_bg = 2131231029;
        public static final int imgly_icon_replace = 2131231054;
        public static final int imgly_button_pressed = 2131230859;
        public static final int notification_bg_low_normal = 2131231826;
        public static final int imgly_list_thumb = 2131231107;
        public static final int notification_bg = 2131231824;
        public static final int imgly_list_thumb_handle = 2131231108;
        public static final int imgly_icon_undo_enabled = 2131231097;
        public static final int imgly_icon_tool_adjust = 2131231085;
        public static final int imgly_icon_tool_frame = 2131231089;
        public static final int imgly_icon_tool_focus = 2131231088;
        public static final int imgly_icon_option_text_color_fill = 2131231043;
        public static final int imgly_icon_reset = 2131231055;
        public static final int imgly_slider_thumb_disabled = 2131231248;
        public static final int imgly_button_normal = 2131230858;
        public static final int imgly_icon_option_text_background_color_fill = 2131231041;
        public static final int imgly_icon_tool_brush = 2131231086;
        public static final int imgly_icon_download = 2131230931;
        public static final int notification_bg_normal_pressed = 2131231829;
        public static final int imgly_icon_option_text_color_bg = 2131231042;
        public static final int imgly_icon_undo;
        public static final int notification_template_icon_bg = 2131231831;
        public static final int imgly_icon_option_magic = 2131231005;
        public static final int imgly_icon_option_rotate_right = 2131231015;
        public static final int imgly_icon_option_text_background_color_bg = 2131231040;
        public static final int imgly_icon_option_flip_horizontal = 2131230972;
        public static final int imgly_icon_tool_overlay = 2131231090;
        public static final int imgly_icon_option_flip_horizontal_normal = 2131230974;
        public static final int imgly_icon_back = 2131230917;
        public static final int imgly_broken_or_missing_file = 2131230854;
        public static final int imgly_icon_option_rotate_left = 2131231012;
        public static final int imgly_item_border = 2131231100;
        public static final int imgly_icon_option_flip_vertical = 2131230975;
        public static final int imgly_item_color_overlay = 2131231101;
        public static final int imgly_button = 2131230855;
        public static final int imgly_slider_background = 2131231245;
        public static final int imgly_icon_option_flip_horizontal_active = 2131230973;
        public static final int imgly_icon_tool_text_design = 2131231093;
        public static final int notification_icon_background = 2131231830;
        public static final int imgly_slider_thumb_normal = 2131231249;
        public static final int imgly_slider_thumb_pressed = 2131231250;
        public static final int imgly_icon_delete;
        public static final int imgly_slider_thumb = 2131231247;
        public static final int imgly_icon_color_selected = 2131230925;
        public static final int imgly_icon_option_opacity = 2131231008;
        public static final int imgly_icon_redo_enabled = 2131231053;
        public static final int imgly_icon_vertical_flip = 2131231098;
        public static final int imgly_item_selected_overlay_active = 2131231104;
        public static final int imgly_list_thumb_normal = 2131231109;
        public static final int notification_bg_low_pressed = 2131231827;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            imgly_icon_delete = 2131230930;
            imgly_icon_option_align_resize = 2131230950;
            imgly_icon_option_hardness = 2131230999;
            imgly_icon_option_selected_brush_color_bg = 2131231021;
            imgly_icon_option_selected_brush_color_fill = 2131231022;
            imgly_icon_redo = 2131231051;
            imgly_icon_to_front = 2131231084;
            imgly_icon_undo = 2131231095;
        }
    }
}
