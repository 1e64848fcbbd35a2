package io.sad.monster;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int list_id_test = 2130903043;
    }

    public static final class color {
        private color() {}

        public static int bg_center = 2131099681;
        public static int black = 2131099682;
        public static int blue_main = 2131099685;
        public static int button_ads_color = 2131099696;
        public static int colorAccent = 2131099703;
        public static int colorAds = 2131099704;
        public static int colorGrayAds = 2131099705;
        public static int colorPrimary = 2131099706;
        public static int colorPrimaryDark = 2131099707;
        public static int colorWhite = 2131099708;
        public static int color_bg_ads_native = 2131099709;
        public static int color_bg_fail = 2131099710;
        public static int color_black_15 = 2131099711;
        public static int color_black_50 = 2131099712;
        public static int color_button = 2131099713;
        public static int color_center_button_app = 2131099714;
        public static int color_del_red = 2131099715;
        public static int color_end_button_app = 2131099716;
        public static int color_press_button_app = 2131099717;
        public static int color_start_button_app = 2131099719;
        public static int color_text_title = 2131099720;
        public static int colorindicator = 2131099721;
        public static int gntAdGreen = 2131099796;
        public static int gntBlack = 2131099797;
        public static int gntBlue = 2131099798;
        public static int gntGray = 2131099799;
        public static int gntGreen = 2131099800;
        public static int gntOutline = 2131099801;
        public static int gntRed = 2131099802;
        public static int gntTestBackgroundColor = 2131099803;
        public static int gntTestBackgroundColor2 = 2131099804;
        public static int gntWhite = 2131099805;
        public static int gray_ = 2131099806;
        public static int lightTransparent = 2131099811;
        public static int stockeCard = 2131100453;
        public static int textColor = 2131100460;
        public static int text_exit = 2131100461;
        public static int white = 2131100466;
        public static int whiteBlur = 2131100467;
    }

    public static final class dimen {
        private dimen() {}

        public static int button_size = 2131166028;
        public static int gnt_ad_indicator_bar_height = 2131166110;
        public static int gnt_ad_indicator_bottom_margin = 2131166111;
        public static int gnt_ad_indicator_height = 2131166112;
        public static int gnt_ad_indicator_text_size = 2131166113;
        public static int gnt_ad_indicator_top_margin = 2131166114;
        public static int gnt_ad_indicator_width = 2131166115;
        public static int gnt_default_margin = 2131166116;
        public static int gnt_media_view_weight = 2131166117;
        public static int gnt_medium_cta_button_height = 2131166118;
        public static int gnt_medium_template_bottom_weight = 2131166119;
        public static int gnt_medium_template_top_weight = 2131166120;
        public static int gnt_no_margin = 2131166121;
        public static int gnt_no_size = 2131166122;
        public static int gnt_small_cta_button_height = 2131166123;
        public static int gnt_text_row_weight = 2131166124;
        public static int gnt_text_size_large = 2131166125;
        public static int gnt_text_size_small = 2131166126;
        public static int height_full_ads = 2131166127;
        public static int height_native_ads = 2131166128;
        public static int height_native_small_ads = 2131166129;
    }

    public static final class drawable {
        private drawable() {}

        public static int ads = 2131230841;
        public static int ads_bg_lib = 2131230842;
        public static int ads_icon = 2131230843;
        public static int ads_icon2 = 2131230844;
        public static int background_bor = 2131230848;
        public static int bg_ads = 2131230849;
        public static int bg_ads_item = 2131230850;
        public static int bg_ads_item_native = 2131230851;
        public static int bg_ads_text = 2131230852;
        public static int bg_border_ad = 2131230853;
        public static int bg_button_ad_call = 2131230868;
        public static int bg_button_ad_call_language = 2131230869;
        public static int bg_card_ads = 2131230870;
        public static int bg_native_home = 2131230889;
        public static int bg_native_main = 2131230890;
        public static int bg_purcharse = 2131230895;
        public static int bg_text_ad = 2131230901;
        public static int bg_text_ad_2 = 2131230902;
        public static int gnt_outline_shape = 2131230970;
        public static int gnt_rounded_corners_shape = 2131230971;
        public static int ic_close = 2131230984;
        public static int ic_inapp = 2131231004;
        public static int ic_warning = 2131231050;
        public static int selector_bg_button_ads = 2131231160;
        public static int selector_btn_oki = 2131231161;
        public static int selector_button_exit = 2131231162;
        public static int selector_button_exit_ok = 2131231163;
        public static int selector_button_exit_transfer = 2131231164;
        public static int shape_bg_exit_dialog = 2131231165;
        public static int shape_bg_exit_dialog3 = 2131231166;
        public static int shape_bg_native = 2131231167;
    }

    public static final class id {
        private id() {}

        public static int ad_advertiser = 2131361878;
        public static int ad_app_icon = 2131361879;
        public static int ad_body = 2131361880;
        public static int ad_call_to_action = 2131361881;
        public static int ad_choices_container = 2131361882;
        public static int ad_choices_container_load = 2131361883;
        public static int ad_headline = 2131361884;
        public static int ad_icon = 2131361885;
        public static int ad_media = 2131361886;
        public static int ad_stars = 2131361887;
        public static int ad_unit = 2131361888;
        public static int ad_unit_content = 2131361889;
        public static int ad_view = 2131361890;
        public static int banner_container = 2131361919;
        public static int btnCancel = 2131361939;
        public static int btnExit = 2131361946;
        public static int cv = 2131362039;
        public static int cvAds = 2131362040;
        public static int fl_adplaceholder = 2131362106;
        public static int fl_shimemr = 2131362107;
        public static int frAds = 2131362111;
        public static int iv_close = 2131362236;
        public static int layout_top = 2131362289;
        public static int line1 = 2131362295;
        public static int linearLayout = 2131362299;
        public static int ll_ads = 2131362302;
        public static int load_text = 2131362303;
        public static int menu_rate = 2131362334;
        public static int native_ad_body = 2131362371;
        public static int native_ad_call_to_action = 2131362372;
        public static int native_ad_icon = 2131362373;
        public static int native_ad_icon_load = 2131362374;
        public static int native_ad_media = 2131362375;
        public static int native_ad_social_context = 2131362376;
        public static int native_ad_sponsored_label = 2131362377;
        public static int native_ad_sponsored_label_load = 2131362378;
        public static int native_ad_title = 2131362379;
        public static int native_icon_view = 2131362380;
        public static int pb_team2 = 2131362446;
        public static int progress = 2131362454;
        public static int shimmer_container_banner = 2131362515;
        public static int shimmer_container_native = 2131362516;
        public static int shimmer_container_small_native = 2131362517;
        public static int shimmer_layout = 2131362518;
        public static int textAd = 2131362580;
        public static int textView = 2131362586;
        public static int textView2 = 2131362587;
        public static int textView3 = 2131362588;
        public static int tv_ad = 2131362701;
        public static int tv_ads = 2131362702;
        public static int tv_old_price = 2131362712;
        public static int tv_price = 2131362714;
        public static int tv_pucharse = 2131362715;
        public static int view = 2131362727;
        public static int view_split = 2131362731;
    }

    public static final class layout {
        private layout() {}

        public static int activity_splash = 2131558443;
        public static int admob_native_home_big = 2131558446;
        public static int custom_native = 2131558461;
        public static int dialog_inapp = 2131558482;
        public static int dialog_prepair_loading_ads = 2131558486;
        public static int dialog_prepair_loading_ads_2 = 2131558487;
        public static int fb_native_ad = 2131558492;
        public static int fb_native_ad_small = 2131558493;
        public static int item_load_native = 2131558503;
        public static int item_native = 2131558504;
        public static int layout_banner_control = 2131558507;
        public static int layout_inline_banner_control = 2131558509;
        public static int layout_native_control = 2131558510;
        public static int layout_native_fan = 2131558511;
        public static int layout_small_native_control = 2131558512;
        public static int load_big_native = 2131558513;
        public static int load_fb_banner = 2131558514;
        public static int load_fb_inline_banner = 2131558515;
        public static int load_fb_native = 2131558516;
        public static int load_fb_small_native = 2131558517;
        public static int load_native_fan = 2131558518;
        public static int load_normal_native = 2131558519;
        public static int native_admob_ad = 2131558577;
        public static int native_exit1 = 2131558578;
        public static int native_exit3 = 2131558579;
        public static int native_view_custom_big_size = 2131558580;
        public static int native_view_custom_normal_size = 2131558581;
        public static int shimmer_banner = 2131558602;
        public static int shimmer_banner_scale = 2131558603;
        public static int shimmer_native_big = 2131558604;
        public static int small_native_admod_ad = 2131558609;
        public static int view_dialog_exit1 = 2131558614;
        public static int view_dialog_exit2 = 2131558615;
        public static int view_dialog_exit3 = 2131558616;
    }

    public static final class raw {
        private raw() {}

        public static int resume_loading = 2131886087;
    }

    public static final class string {
        private string() {}

        public static int App_open_test = 2131951616;
        public static int admob_rewarded_id_test = 2131951647;
        public static int ads_admob_banner_detail_recovery = 2131951648;
        public static int ads_admob_banner_home = 2131951649;
        public static int ads_admob_banner_junk_remover = 2131951650;
        public static int ads_admob_banner_recovered_files = 2131951651;
        public static int ads_admob_banner_select_recovery = 2131951652;
        public static int ads_admob_banner_select_remover = 2131951653;
        public static int ads_admob_banner_welcome = 2131951654;
        public static int ads_admob_inter_all = 2131951655;
        public static int ads_admob_inter_splash = 2131951656;
        public static int ads_admob_native_exit = 2131951657;
        public static int ads_admob_native_home = 2131951658;
        public static int ads_admob_native_junk_remover = 2131951659;
        public static int ads_admob_native_language = 2131951660;
        public static int ads_admob_native_recovered_files = 2131951661;
        public static int ads_admob_native_recovery = 2131951662;
        public static int ads_admob_native_select_recovery = 2131951663;
        public static int ads_admob_native_select_remover = 2131951664;
        public static int ads_admob_native_welcome = 2131951665;
        public static int ads_admob_open_on_resume = 2131951666;
        public static int ads_admob_open_splash = 2131951667;
        public static int ads_admod_banner_language = 2131951668;
        public static int ads_admod_banner_recovery = 2131951669;
        public static int app_id = 2131951675;
        public static int app_open_test = 2131951677;
        public static int are_you_sure_you_want_to_exit = 2131951687;
        public static int buy_now = 2131951699;
        public static int cancel = 2131951701;
        public static int close = 2131951708;
        public static int exit = 2131951778;
        public static int id_ads_reward = 2131951804;
        public static int interstitial_ad_test = 2131951808;
        public static int loading_ads = 2131951817;
        public static int loading_banner_ads = 2131951818;
        public static int native_test = 2131951941;
        public static int remove_ads = 2131952001;
        public static int remove_all_anoying_ads_forever_by_just = 2131952002;
        public static int well_comeback = 2131952059;
    }

    public static final class style {
        private style() {}

        public static int AdsAppTheme = 2132017152;
        public static int AppTheme = 2132017164;
        public static int AppTheme_Ads = 2132017165;
        public static int NoTitleDialog = 2132017484;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132148229;
    }
}
