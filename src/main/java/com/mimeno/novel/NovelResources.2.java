package com.mimeno.novel;

/**
 * Holds only nested constant tables. No instance state is declared, so nothing here depends on an
 * instance.
 */
public final class NovelResources {

    /**
     * Every value is a distinct int. Apart from the first field, the values rise in declaration
     * order. The highest, 2131690673, is 15,793,974 below Integer.MAX_VALUE (2147483647), so all
     * of them fit in an int.
     */
    public static final class StringIds {
        /**
         * Blank final, so this is not a compile-time constant. Readers load it from this class at
         * run time instead of copying the number into their own bytecode. It gets its single value
         * in the static block below.
         */
        public static final int mimeno_network_not_available;

        /**
         * Unlike the field above, every field from here on is a compile-time constant. Java copies
         * these values into each class that reads them. After changing a number here, recompile
         * every class that uses it, or that class keeps the old value.
         */
        public static final int path_password_eye_mask_strike_through = 2131690506;
        public static final int path_password_eye_mask_visible = 2131690507;
        public static final int path_password_strike_through = 2131690508;

        /**
         * These eight run without gaps from 2131690511 to 2131690518, so picker_year minus
         * picker_cancel is 7. Elsewhere the numbers skip values, as from 2131690508 to 2131690511.
         * Code that steps from one id to the next by adding 1 holds only within such a run.
         */
        public static final int picker_cancel = 2131690511;
        public static final int picker_day = 2131690512;
        public static final int picker_hour = 2131690513;
        public static final int picker_minute = 2131690514;
        public static final int picker_month = 2131690515;
        public static final int picker_sure = 2131690516;
        public static final int picker_title = 2131690517;
        public static final int picker_year = 2131690518;

        public static final int port = 2131690519;
        public static final int powered_by_baidu = 2131690520;
        public static final int powered_by_duck = 2131690521;
        public static final int powered_by_google = 2131690522;
        public static final int problem_download = 2131690523;
        public static final int problem_location_download = 2131690524;

        public static final int rationale_ask = 2131690526;
        public static final int rationale_ask_again = 2131690527;
        public static final int reading_mode = 2131690530;
        public static final int recommended = 2131690533;
        public static final int reflow = 2131690543;
        public static final int remove_identifying_headers = 2131690544;
        public static final int rendering_mode = 2131690545;
        public static final int replay = 2131690546;
        public static final int restore = 2131690547;

        public static final int search = 2131690550;
        public static final int search_engine_ask = 2131690551;
        public static final int search_engine_baidu = 2131690552;
        public static final int search_engine_bing = 2131690553;
        public static final int search_engine_custom = 2131690554;
        public static final int search_engine_duckduckgo = 2131690555;
        public static final int search_engine_duckduckgo_lite = 2131690556;
        public static final int search_engine_google = 2131690557;
        public static final int search_engine_startpage = 2131690558;
        public static final int search_engine_startpage_mobile = 2131690559;
        public static final int search_engine_yahoo = 2131690560;
        public static final int search_engine_yandex = 2131690561;
        public static final int search_hint = 2131690562;
        public static final int search_menu_title = 2131690563;
        public static final int search_suggestions = 2131690564;
        public static final int search_suggestions_off = 2131690565;
        public static final int settings = 2131690566;
        public static final int settings_about = 2131690567;
        public static final int settings_about_explain = 2131690568;
        public static final int settings_adblock = 2131690569;
        public static final int settings_advanced = 2131690570;
        public static final int settings_black_status_bar = 2131690571;
        public static final int settings_display = 2131690572;
        public static final int settings_general = 2131690573;
        public static final int settings_privacy = 2131690574;
        public static final int size = 2131690580;
        public static final int size_large = 2131690581;
        public static final int size_largest = 2131690582;
        public static final int size_normal = 2131690583;
        public static final int size_small = 2131690584;
        public static final int size_smallest = 2131690585;
        public static final int snacktory = 2131690586;
        public static final int start_i2p_android = 2131690587;
        public static final int status_bar_notification_info_overflow = 2131690588;
        public static final int stock_browser = 2131690589;
        public static final int stock_browser_available = 2131690590;
        public static final int stock_browser_unavailable = 2131690591;
        public static final int suggestion = 2131690592;
        public static final int supported_browsers_title = 2131690593;
        public static final int swap_bookmarks_and_tabs = 2131690595;
        public static final int sync_history = 2131690596;
        public static final int tabs = 2131690602;
        public static final int tabs_in_drawer = 2131690603;
        public static final int text_encoding = 2131690604;
        public static final int theme = 2131690605;
        public static final int third_party = 2131690609;
        public static final int tips_not_wifi = 2131690610;
        public static final int tips_not_wifi_cancel = 2131690611;
        public static final int tips_not_wifi_confirm = 2131690612;
        public static final int title_chooser = 2131690613;
        public static final int title_clear_cookies = 2131690614;
        public static final int title_clear_history = 2131690615;
        public static final int title_custom_homepage = 2131690616;
        public static final int title_download_location = 2131690617;
        public static final int title_edit_bookmark = 2131690618;
        public static final int title_error = 2131690619;
        public static final int title_file_chooser = 2131690620;
        public static final int title_flash = 2131690621;
        public static final int title_form_resubmission = 2131690622;
        public static final int title_rename_folder = 2131690623;
        public static final int title_search_engine = 2131690624;
        public static final int title_settings_dialog = 2131690625;
        public static final int title_sign_in = 2131690626;
        public static final int title_text_size = 2131690627;
        public static final int title_user_agent = 2131690628;
        public static final int title_warning = 2131690629;
        public static final int unknown_size = 2131690634;
        public static final int untitled = 2131690635;
        public static final int upsell_plus_version = 2131690655;
        public static final int url_contents = 2131690656;
        public static final int url_twitter = 2131690657;
        public static final int use_i2p_prompt = 2131690658;
        public static final int use_tor_prompt = 2131690659;
        public static final int version = 2131690661;
        public static final int video_loading_faild = 2131690662;
        public static final int video_wifi_tips = 2131690663;
        public static final int wideViewPort = 2131690669;
        public static final int window = 2131690670;
        public static final int would_you_like_to_start_i2p_android = 2131690671;
        public static final int yes = 2131690672;
        public static final int you_must_have_i2p_android = 2131690673;

        static {
            // Runs once, when StringIds is initialized. A blank static final must be assigned
            // exactly once on every path through the class initializer. A second assignment, or
            // none at all, fails compilation.
            mimeno_network_not_available = 2131690233;
        }
    }
}
