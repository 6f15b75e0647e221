package ly.img.android.pesdk.assets.sticker.emoticons;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int imgly_sticker_emoticons_alien;
        public static final int imgly_sticker_emoticons_angel;
        public static final int imgly_sticker_emoticons_angry;
        public static final int imgly_sticker_emoticons_anxious;
        public static final int imgly_sticker_emoticons_asleep;
        public static final int imgly_sticker_emoticons_attention;
        public static final int imgly_sticker_emoticons_baby_chicken;
        public static final int imgly_sticker_emoticons_batman;
        public static final int imgly_sticker_emoticons_beer;
        public static final int imgly_sticker_emoticons_blush;
        public static final int imgly_sticker_emoticons_boxer;
        public static final int imgly_sticker_emoticons_business;
        public static final int imgly_sticker_emoticons_chicken;
        public static final int imgly_sticker_emoticons_cool;
        public static final int imgly_sticker_emoticons_cry;
        public static final int imgly_sticker_emoticons_deceased;
        public static final int imgly_sticker_emoticons_devil;
        public static final int imgly_sticker_emoticons_duckface;
        public static final int imgly_sticker_emoticons_furious;
        public static final int imgly_sticker_emoticons_grin;
        public static final int imgly_sticker_emoticons_guitar;
        public static final int imgly_sticker_emoticons_harry_potter;
        public static final int imgly_sticker_emoticons_hippie;
        public static final int imgly_sticker_emoticons_hitman;
        public static final int imgly_sticker_emoticons_humourous;
        public static final int imgly_sticker_emoticons_idea;
        public static final int imgly_sticker_emoticons_impatient;
        public static final int imgly_sticker_emoticons_kiss;
        public static final int imgly_sticker_emoticons_kisses;
        public static final int imgly_sticker_emoticons_laugh;
        public static final int imgly_sticker_emoticons_loud_cry;
        public static final int imgly_sticker_emoticons_loving;
        public static final int imgly_sticker_emoticons_masked;
        public static final int imgly_sticker_emoticons_music;
        public static final int imgly_sticker_emoticons_nerd;
        public static final int imgly_sticker_emoticons_ninja;
        public static final int imgly_sticker_emoticons_not_speaking_to_you;
        public static final int imgly_sticker_emoticons_pig;
        public static final int imgly_sticker_emoticons_pumpkin;
        public static final int imgly_sticker_emoticons_question;
        public static final int imgly_sticker_emoticons_rabbit;
        public static final int imgly_sticker_emoticons_sad;
        public static final int imgly_sticker_emoticons_sick;
        public static final int imgly_sticker_emoticons_skateboard;
        public static final int imgly_sticker_emoticons_skull;
        public static final int imgly_sticker_emoticons_sleepy;
        public static final int imgly_sticker_emoticons_smile;
        public static final int imgly_sticker_emoticons_smoking;
        public static final int imgly_sticker_emoticons_sobbing;
        public static final int imgly_sticker_emoticons_star;
        public static final int imgly_sticker_emoticons_steaming_furious;
        public static final int imgly_sticker_emoticons_sunbathing;
        public static final int imgly_sticker_emoticons_tired;
        public static final int imgly_sticker_emoticons_tongue_out_wink;
        public static final int imgly_sticker_emoticons_wave;
        public static final int imgly_sticker_emoticons_wide_grin;
        public static final int imgly_sticker_emoticons_wink;
        public static final int imgly_sticker_emoticons_wrestler;
        public static final int imgly_broken_or_missing_file = 2131230854;
        public static final int imgly_filter_preview_photo = 2131230878;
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
            imgly_sticker_emoticons_alien = 2131231325;
            imgly_sticker_emoticons_angel = 2131231326;
            imgly_sticker_emoticons_angry = 2131231327;
            imgly_sticker_emoticons_anxious = 2131231328;
            imgly_sticker_emoticons_asleep = 2131231329;
            imgly_sticker_emoticons_attention = 2131231330;
            imgly_sticker_emoticons_baby_chicken = 2131231331;
            imgly_sticker_emoticons_batman = 2131231332;
            imgly_sticker_emoticons_beer = 2131231333;
            imgly_sticker_emoticons_blush = 2131231334;
            imgly_sticker_emoticons_boxer = 2131231335;
            imgly_sticker_emoticons_business = 2131231336;
            imgly_sticker_emoticons_chicken = 2131231337;
            imgly_sticker_emoticons_cool = 2131231338;
            imgly_sticker_emoticons_cry = 2131231339;
            imgly_sticker_emoticons_deceased = 2131231340;
            imgly_sticker_emoticons_devil = 2131231341;
            imgly_sticker_emoticons_duckface = 2131231342;
            imgly_sticker_emoticons_furious = 2131231343;
            imgly_sticker_emoticons_grin = 2131231344;
            imgly_sticker_emoticons_guitar = 2131231345;
            imgly_sticker_emoticons_harry_potter = 2131231346;
            imgly_sticker_emoticons_hippie = 2131231347;
            imgly_sticker_emoticons_hitman = 2131231348;
            imgly_sticker_emoticons_humourous = 2131231349;
            imgly_sticker_emoticons_idea = 2131231350;
            imgly_sticker_emoticons_impatient = 2131231351;
            imgly_sticker_emoticons_kiss = 2131231352;
            imgly_sticker_emoticons_kisses = 2131231353;
            imgly_sticker_emoticons_laugh = 2131231354;
            imgly_sticker_emoticons_loud_cry = 2131231355;
            imgly_sticker_emoticons_loving = 2131231356;
            imgly_sticker_emoticons_masked = 2131231357;
            imgly_sticker_emoticons_music = 2131231358;
            imgly_sticker_emoticons_nerd = 2131231359;
            imgly_sticker_emoticons_ninja = 2131231360;
            imgly_sticker_emoticons_not_speaking_to_you = 2131231361;
            imgly_sticker_emoticons_pig = 2131231362;
            imgly_sticker_emoticons_pumpkin = 2131231363;
            imgly_sticker_emoticons_question = 2131231364;
            imgly_sticker_emoticons_rabbit = 2131231365;
            imgly_sticker_emoticons_sad = 2131231366;
            imgly_sticker_emoticons_sick = 2131231367;
            imgly_sticker_emoticons_skateboard = 2131231368;
            imgly_sticker_emoticons_skull = 2131231369;
            imgly_sticker_emoticons_sleepy = 2131231370;
            imgly_sticker_emoticons_smile = 2131231371;
            imgly_sticker_emoticons_smoking = 2131231372;
            imgly_sticker_emoticons_sobbing = 2131231373;
            imgly_sticker_emoticons_star = 2131231374;
            imgly_sticker_emoticons_steaming_furious = 2131231375;
            imgly_sticker_emoticons_sunbathing = 2131231376;
            imgly_sticker_emoticons_tired = 2131231377;
            imgly_sticker_emoticons_tongue_out_wink = 2131231378;
            imgly_sticker_emoticons_wave = 2131231379;
            imgly_sticker_emoticons_wide_grin = 2131231380;
            imgly_sticker_emoticons_wink = 2131231381;
            imgly_sticker_emoticons_wrestler = 2131231382;
        }

        private drawable() {
        }
    }
}
