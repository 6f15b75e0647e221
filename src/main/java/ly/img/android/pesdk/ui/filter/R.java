package ly.img.android.pesdk.ui.filter;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int actionBarTitleBox = 2131296265;
        public static final int glGroundView = 2131296386;
        public static final int editorImageView = 2131296363;
        public static final int rootView = 2131296449;
        public static final int itemOptionIcon = 2131296399;
        public static final int progressView = 2131296441;
        public static final int progressBar = 2131296440;
        public static final int agreeButton = 2131296290;
        public static final int action_divider = 2131296275;
        public static final int disagreeButton = 2131296360;
        public static final int seekBarSlider = 2131296472;
        public static final int italic = 2131296398;
        public static final int toolPanelContainer = 2131296512;
        public static final int right_side = 2131296448;
        public static final int cancelButton = 2131296317;
        public static final int icon = 2131296391;
        public static final int progress = 2131296439;
        public static final int action_text = 2131296282;
        public static final int spacer = 2131296487;
        public static final int chronometer = 2131296323;
        public static final int colorPicker = 2131296327;
        public static final int color_picker_hue = 2131296330;
        public static final int action_image = 2131296276;
        public static final int color_picker_select = 2131296331;
        public static final int left = 2131296404;
        public static final int right_icon = 2131296447;
        public static final int line1 = 2131296406;
        public static final int text = 2131296500;
        public static final int end = 2131296365;
        public static final int notification_background = 2131296428;
        public static final int text2 = 2131296501;
        public static final int start = 2131296493;
        public static final int action_container = 2131296273;
        public static final int confirmCancelDialogId = 2131296332;
        public static final int optionBar = 2131296431;
        public static final int image;
        public static final int seekBarContainer = 2131296471;
        public static final int optionList;
        public static final int editorTitle = 2131296364;
        public static final int time = 2131296508;
        public static final int value;
        public static final int title = 2131296509;
        public static final int draggerThumb = 2131296361;
        public static final int label;
        public static final int notification_main_column = 2131296429;
        public static final int notification_main_column_container = 2131296430;
        public static final int quickOptionList = 2131296444;
        public static final int normal = 2131296426;
        public static final int colorView = 2131296328;
        public static final int seekBar;
        public static final int bottom = 2131296302;
        public static final int color_picker_alpha = 2131296329;
        public static final int contentHolder;
        public static final int acceptButton = 2131296263;
        public static final int actions = 2131296283;
        public static final int info = 2131296397;
        public static final int top = 2131296513;
        public static final int async = 2131296295;
        public static final int blocking = 2131296300;
        public static final int forever = 2131296383;
        public static final int icon_group = 2131296392;
        public static final int imglyActionBar = 2131296396;
        public static final int item_touch_helper_previous_elevation = 2131296400;
        public static final int line3 = 2131296407;
        public static final int none = 2131296425;
        public static final int notificationBackground = 2131296427;
        public static final int right = 2131296446;
        public static final int tag_transition_group = 2131296499;

        static {
            contentHolder = 2131296334;
            image = 2131296395;
            label = 2131296401;
            optionList = 2131296432;
            seekBar = 2131296470;
            value = 2131296526;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int imgly_list_item_filter;
        public static final int imgly_panel_tool_menu = 2131427406;
        public static final int imgly_list_item_quick_option = 2131427391;
        public static final int imgly_list_item_color = 2131427380;
        public static final int imgly_list_item_option = 2131427389;
        public static final int imgly_widget_slider = 2131427421;
        public static final int imgly_widget_color_picker = 2131427420;
        public static final int imgly_list_item_devider = 2131427383;
        public static final int imgly_list_item_tool = 2131427396;
        public static final int imgly_panel_tool_filter;
        public static final int imgly_option_list = 2131427397;
        public static final int imgly_widget_actionbar_title = 2131427419;
        public static final int imgly_activity_photo_editor = 2131427377;
        public static final int imgly_popup_confirm_dialog = 2131427417;
        public static final int notification_action = 2131427422;
        public static final int notification_template_part_time = 2131427436;
        public static final int imgly_widget_actionbar = 2131427418;
        public static final int imgly_popup_activity_spinner = 2131427415;
        public static final int imgly_panel_tool_color = 2131427400;
        public static final int imgly_list_item_space = 2131427392;
        public static final int notification_template_custom_big = 2131427430;
        public static final int notification_action_tombstone = 2131427423;
        public static final int notification_template_part_chronometer = 2131427435;
        public static final int notification_template_icon_group = 2131427431;

        static {
            imgly_list_item_filter = 2131427384;
            imgly_panel_tool_filter = 2131427401;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int pesdk_overlay_title_name = 2131624350;
        public static final int imgly_pesdk_module_package = 2131624000;
        public static final int pesdk_frame_title_name = 2131624330;
        public static final int pesdk_common_button_redo = 2131624224;
        public static final int pesdk_common_title_pinkColor = 2131624236;
        public static final int pesdk_filter_title_name;
        public static final int pesdk_textDesign_title_name = 2131624390;
        public static final int pesdk_common_title_oliveColor = 2131624233;
        public static final int pesdk_text_title_name = 2131624406;
        public static final int pesdk_editor_text_exportProgress = 2131624245;
        public static final int pesdk_common_title_lightBlueColor = 2131624232;
        public static final int pesdk_editor_title_name = 2131624249;
        public static final int pesdk_editor_button_closeEditorAlertCancelation = 2131624242;
        public static final int pesdk_common_button_flipV = 2131624223;
        public static final int pesdk_common_title_blueColor = 2131624228;
        public static final int pesdk_common_title_greenColor = 2131624231;
        public static final int pesdk_common_title_orangeColor = 2131624234;
        public static final int pesdk_editor_text_closeEditorAlert = 2131624244;
        public static final int pesdk_common_title_redColor = 2131624238;
        public static final int pesdk_common_title_purpleColor = 2131624237;
        public static final int pesdk_filter_asset_none = 2131624293;
        public static final int app_name = 2131623965;
        public static final int pesdk_common_title_blackColor = 2131624227;
        public static final int pesdk_sticker_title_name = 2131624364;
        public static final int pesdk_transform_title_name = 2131624412;
        public static final int imgly_pesdk_license_path = 2131623999;
        public static final int pesdk_editor_button_closeEditorAlertConfirmation = 2131624243;
        public static final int pesdk_common_button_undo = 2131624225;
        public static final int pesdk_filter_text_intensityValue;
        public static final int pesdk_common_title_whiteColor = 2131624240;
        public static final int status_bar_notification_info_overflow = 2131624423;
        public static final int pesdk_common_title_goldColor = 2131624229;
        public static final int pesdk_common_title_aquamarinColor = 2131624226;
        public static final int pesdk_common_title_orchidColor = 2131624235;
        public static final int pesdk_common_title_transparentColor = 2131624239;
        public static final int pesdk_adjustments_title_name = 2131624208;
        public static final int pesdk_brush_title_name = 2131624216;
        public static final int pesdk_editor_title_mainMenu = 2131624248;
        public static final int pesdk_common_title_grayColor = 2131624230;
        public static final int pesdk_focus_title_name = 2131624320;
        public static final int pesdk_editor_text_exportProgressUnknown = 2131624246;
        public static final int pesdk_common_title_yellowColor = 2131624241;
        public static final int pesdk_common_button_flipH = 2131624222;
        public static final int pesdk_editor_title_closeEditorAlert = 2131624247;

        static {
            pesdk_filter_text_intensityValue = 2131624313;
            pesdk_filter_title_name = 2131624314;
        }

        private string() {
        }
    }
}
