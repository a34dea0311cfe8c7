package com.mimeno.cpa;

/**
 * String resource identifiers.
 */
public final class ResourceIds {

    /**
     * Holds two kinds of id. The fields assigned in the static block below are read when the
     * program runs. The fields given a value where they are declared are compile-time constants.
     * Each field must be a distinct name, but the class does not check that values differ.
     */
    public static final class StringIds {

        /**
         * Declared first but assigned last in the static block. The order there does not matter,
         * because no assignment reads another field. Its value 2131690233 falls among the
         * initialised ids further down, not with the mimeno_cpa_ ones.
         */
        public final static int mimeno_network_not_available;

        /**
         * Fields from here up to mimeno_cpa_warm_prompt are blank finals. Because they are not
         * constant expressions, they cannot be used as switch case labels or annotation values.
         * Reading one runs this class's static initialiser first.
         */
        public final static int mimeno_cpa_account_letter_digit;

        public final static int mimeno_cpa_again_send_verify_code;

        public final static int mimeno_cpa_btn_continue_pay;

        public final static int mimeno_cpa_btn_right_now_bind;

        public final static int mimeno_cpa_consume_record_empty_data;

        public final static int mimeno_cpa_et_pls_input_new_account;

        public final static int mimeno_cpa_et_pls_input_valid_code;

        public final static int mimeno_cpa_game_str_no_network;

        public final static int mimeno_cpa_input_verify_code;

        public final static int mimeno_cpa_network_no_available_pls_check;

        public final static int mimeno_cpa_password_verify;

        public final static int mimeno_cpa_pay_setting;

        public final static int mimeno_cpa_personal_edit_account_diff_old;

        public final static int mimeno_cpa_personal_edit_account_success;

        public final static int mimeno_cpa_personal_input_verifycode;

        public final static int mimeno_cpa_rb_ali_pay_mode;

        public final static int mimeno_cpa_rb_mimeno_balance;

        public final static int mimeno_cpa_rb_wx_pay_mode;

        public final static int mimeno_cpa_recharge_record_empty_data;

        public final static int mimeno_cpa_safe_mobile_mobile;

        public final static int mimeno_cpa_server_network_not_available;

        public final static int mimeno_cpa_tv_ali_pay;

        public final static int mimeno_cpa_tv_bind_mobile;

        public final static int mimeno_cpa_tv_consume_record;

        public final static int mimeno_cpa_tv_db_balance_more_than_pay_pricet;

        public final static int mimeno_cpa_tv_mimeno_pay_center;

        public final static int mimeno_cpa_tv_djq_balance_more_than_pay_pricet;

        public final static int mimeno_cpa_tv_dy_pay;

        public final static int mimeno_cpa_tv_no_content;

        public final static int mimeno_cpa_tv_personal_bind_mobile;

        public final static int mimeno_cpa_tv_personal_center;

        public final static int mimeno_cpa_tv_personal_edit_account;

        public final static int mimeno_cpa_tv_ticket_pay;

        public final static int mimeno_cpa_tv_wall_balance_more_than_pay_pricet;

        public final static int mimeno_cpa_tv_wx_pay;

        public final static int mimeno_cpa_unbind_mobile_result;

        public final static int mimeno_cpa_user_not_login;

        public final static int mimeno_cpa_warm_prompt;

        /**
         * From here on, each value is a constant expression. javac copies it into every class that
         * reads the field, so a new number written here reaches those classes only when they are
         * recompiled too. These fields, unlike the blank ones above, can be used as switch case
         * labels.
         */
        public final static int mimeno_im_red_envelope_dialog_payment_cash_hit = 2131690139;

        public final static int mimeno_im_red_envelope_dialog_payment_cash_nsf_format = 2131690140;

        public final static int mimeno_im_red_envelope_dialog_payment_coin_format = 2131690141;

        public final static int mimeno_im_red_envelope_dialog_payment_confirm = 2131690142;

        public final static int mimeno_im_red_envelope_dialog_payment_diamond_format = 2131690143;

        public final static int mimeno_im_red_envelope_dialog_payment_diamond_hit = 2131690144;

        public final static int mimeno_im_red_envelope_dialog_payment_diamond_nsf_format = 2131690145;

        public final static int mimeno_im_red_envelope_dialog_payment_method = 2131690146;

        public final static int mimeno_im_red_envelope_dialog_payment_money = 2131690147;

        public final static int mimeno_im_red_envelope_dialog_payment_recharge= 2131690148;

        public final static int mimeno_im_red_envelope_dialog_payment_red_cash_hit = 2131690149;

        public final static int mimeno_main_services_add_fail_tips = 2131690227;

        public final static int mimeno_main_services_history_add_fail_tips = 2131690228;

        /**
         * Its value 2131690200 is below the 2131690227 on the line above. Throughout this class,
         * values rise with the names in plain character order, not with the order of the
         * declarations. So moving a declaration changes nothing.
         */
        public final static int mimeno_im_together_play = 2131690200;

        public final static int mimeno_notification_dialog_des = 2131690235;

        public final static int mimeno_notification_dialog_go_setting = 2131690236;

        public final static int mimeno_notification_dialog_guide_text = 2131690237;

        public final static int mimeno_notification_dialog_im_text = 2131690238;

        public final static int mimeno_notification_dialog_redbag_text = 2131690239;

        public final static int mimeno_notification_dialog_title = 2131690240;

        public final static int mimeno_permissions_call_phone = 2131690256;

        public final static int mimeno_permissions_camera = 2131690257;

        public final static int mimeno_permissions_dialog_text = 2131690258;

        public final static int mimeno_permissions_location = 2131690259;

        public final static int mimeno_permissions_notification_dialog_text = 2131690260;

        public final static int mimeno_permissions_open_gps = 2131690261;

        public final static int mimeno_permissions_read_contacts = 2131690262;

        public final static int mimeno_permissions_record_audio = 2131690263;

        public final static int mimeno_permissions_send_sms = 2131690264;

        public final static int mimeno_permissions_storage_phone = 2131690265;

        public final static int mimeno_remind_dialog_text_call_time = 2131690298;

        public final static int mimeno_remind_dialog_text_less_time = 2131690299;

        public final static int mimeno_remind_dialog_text_payment_titme = 2131690300;

        public final static int mimeno_remind_dialog_text_voice = 2131690301;

        public final static int mimeno_serverInnerException = 2131690305;

        /**
         * Separate from mimeno_cpa_server_network_not_available, which is assigned 2131689851 in
         * the static block. The two names are not interchangeable.
         */
        public final static int mimeno_server_network_not_available = 2131690306;

        public final static int mimeno_version_download_title = 2131690311;

        public final static int mimeno_version_update_check_doing = 2131690312;

        public final static int mimeno_version_update_check_is_latest = 2131690313;

        public final static int mimeno_version_update_check_next_time = 2131690314;

        public final static int mimeno_version_update_title = 2131690315;

        public final static int mimeno_web_silencepro_copy_exc_code = 2131690318;

        public final static int do_not_track = 2131690320;

        public final static int download = 2131690321;

        public final static int download_no_sdcard_dlg_msg = 2131690322;

        public final static int download_no_sdcard_dlg_title = 2131690323;

        public final static int download_pending = 2131690324;

        public final static int download_sdcard_busy_dlg_msg = 2131690325;

        public final static int download_sdcard_busy_dlg_title = 2131690326;

        public final static int errcode_cancel = 2131690328;

        public final static int errcode_deny = 2131690329;

        public final static int errcode_success = 2131690330;

        public final static int errcode_unknown = 2131690331;

        public final static int errcode_unsupported = 2131690332;

        public final static int export_bookmarks = 2131690339;

        public final static int faq = 2131690340;

        public final static int faq_description = 2131690341;

        public final static int flash = 2131690342;

        public final static int flash_not_supported = 2131690343;

        public final static int folder = 2131690344;

        public final static int folder_custom = 2131690345;

        public final static int folder_default = 2131690346;

        public final static int freeware = 2131690347;

        /**
         * Character order puts 'S' before 's', so this name sorts before fullscreen, which matches
         * 2131690349 being one below 2131690350.
         */
        public final static int fullScreenOption = 2131690349;

        public final static int fullscreen = 2131690350;

        public final static int hint_password = 2131690355;

        public final static int hint_title = 2131690356;

        public final static int hint_url = 2131690357;

        public final static int hint_username = 2131690358;

        public final static int home = 2131690382;

        public final static int host = 2131690383;

        public final static int hosts_source = 2131690384;

        public final static int hphosts_ad_server_list = 2131690385;

        public final static int http_proxy = 2131690386;

        public final static int i2p_not_running = 2131690387;

        public final static int i2p_tunnels_not_ready = 2131690388;

        public final static int ijkplayer_dummy = 2131690389;

        public final static int import_backup = 2131690390;

        public final static int import_bookmark_error = 2131690391;

        public final static int importbookmarks = 2131690392;

        public final static int incognito_cookies = 2131690394;

        public final static int install_i2p_android = 2131690395;

        public final static int install_orbot = 2131690396;

        public final static int invert_color = 2131690397;

        public final static int java = 2131690400;

        public final static int jsoup = 2131690401;

        public final static int label_realm = 2131690402;

        public final static int library_netcipher = 2131690405;

        public final static int license_gnu = 2131690406;

        public final static int licenses = 2131690407;

        public final static int light_theme = 2131690408;

        public final static int load_end = 2131690409;

        public final static int load_failed = 2131690410;

        public final static int loading = 2131690411;

        public final static int loading_failed = 2131690412;

        public final static int location = 2131690413;

        public final static int manual_proxy = 2131690415;

        public final static int market_i2p_android = 2131690416;

        public final static int max_tabs = 2131690417;

        public final static int message_added_to_homescreen = 2131690418;

        public final static int message_blocked_local = 2131690419;

        public final static int message_cache_cleared = 2131690420;

        public final static int message_certificate_date_invalid = 2131690421;

        public final static int message_certificate_domain_mismatch = 2131690422;

        public final static int message_certificate_expired = 2131690423;

        public final static int message_certificate_invalid = 2131690424;

        public final static int message_certificate_not_yet_valid = 2131690425;

        public final static int message_certificate_untrusted = 2131690426;

        public final static int message_clear_history = 2131690427;

        public final static int message_cookies_cleared = 2131690428;

        public final static int message_form_resubmission = 2131690429;

        public final static int message_import = 2131690430;

        public final static int message_insecure_connection = 2131690431;

        public final static int message_link_copied = 2131690432;

        public final static int message_location = 2131690433;

        public final static int message_open_download_fail = 2131690434;

        public final static int message_text_copied = 2131690435;

        public final static int message_web_storage_cleared = 2131690436;

        public final static int mit_license = 2131690437;

        public final static int movie_add_services_tips = 2131690439;

        public final static int mpl_license = 2131690440;

        public final static int music_add_services_tips = 2131690441;

        public final static int name_grayscale = 2131690444;

        public final static int name_increase_contrast = 2131690445;

        public final static int name_inverted = 2131690446;

        public final static int name_inverted_grayscale = 2131690447;

        public final static int name_normal = 2131690448;

        public final static int no = 2131690450;

        public final static int no_url = 2131690453;

        public final static int overViewMode = 2131690502;

        public final static int password = 2131690503;

        public final static int password_toggle_content_description = 2131690504;

        public final static int path_password_eye = 2131690505;

        public final static int path_password_eye_mask_strike_through = 2131690506;

        public final static int path_password_eye_mask_visible = 2131690507;

        public final static int path_password_strike_through = 2131690508;

        public final static int picker_cancel = 2131690511;

        public final static int picker_day = 2131690512;

        public final static int picker_hour = 2131690513;

        public final static int picker_minute = 2131690514;

        public final static int picker_month = 2131690515;

        public final static int picker_sure = 2131690516;

        public final static int picker_title = 2131690517;

        public final static int picker_year = 2131690518;

        public final static int port = 2131690519;

        public final static int powered_by_baidu = 2131690520;

        public final static int powered_by_duck = 2131690521;

        public final static int powered_by_google = 2131690522;

        public final static int problem_download = 2131690523;

        public final static int problem_location_download = 2131690524;

        public final static int rationale_ask = 2131690526;

        public final static int rationale_ask_again = 2131690527;

        public final static int reading_mode = 2131690530;

        public final static int recommended = 2131690533;

        public final static int reflow = 2131690543;

        public final static int remove_identifying_headers = 2131690544;

        public final static int rendering_mode = 2131690545;

        public final static int replay = 2131690546;

        public final static int restore = 2131690547;

        public final static int search = 2131690550;

        public final static int search_engine_ask = 2131690551;

        public final static int search_engine_baidu = 2131690552;

        public final static int search_engine_bing = 2131690553;

        public final static int search_engine_custom = 2131690554;

        public final static int search_engine_duckduckgo = 2131690555;

        public final static int search_engine_duckduckgo_lite = 2131690556;

        public final static int search_engine_google = 2131690557;

        public final static int search_engine_startpage = 2131690558;

        public final static int search_engine_startpage_mobile = 2131690559;

        public final static int search_engine_yahoo = 2131690560;

        public final static int search_engine_yandex = 2131690561;

        public final static int search_hint = 2131690562;

        public final static int search_menu_title = 2131690563;

        public final static int search_suggestions = 2131690564;

        public final static int search_suggestions_off = 2131690565;

        public final static int settings = 2131690566;

        public final static int settings_about = 2131690567;

        public final static int settings_about_explain = 2131690568;

        public final static int settings_adblock = 2131690569;

        public final static int settings_advanced = 2131690570;

        public final static int settings_black_status_bar = 2131690571;

        public final static int settings_display = 2131690572;

        public final static int settings_general = 2131690573;

        public final static int settings_privacy = 2131690574;

        public final static int size = 2131690580;

        public final static int size_large = 2131690581;

        public final static int size_largest = 2131690582;

        public final static int size_normal = 2131690583;

        public final static int size_small = 2131690584;

        public final static int size_smallest = 2131690585;

        public final static int snacktory = 2131690586;

        public final static int start_i2p_android = 2131690587;

        public final static int status_bar_notification_info_overflow = 2131690588;

        public final static int stock_browser = 2131690589;

        public final static int stock_browser_available = 2131690590;

        public final static int stock_browser_unavailable = 2131690591;

        public final static int suggestion = 2131690592;

        public final static int supported_browsers_title = 2131690593;

        public final static int swap_bookmarks_and_tabs = 2131690595;

        public final static int sync_history = 2131690596;

        public final static int tabs = 2131690602;

        public final static int tabs_in_drawer = 2131690603;

        public final static int text_encoding = 2131690604;

        public final static int theme = 2131690605;

        public final static int third_party = 2131690609;

        public final static int tips_not_wifi = 2131690610;

        public final static int tips_not_wifi_cancel = 2131690611;

        public final static int tips_not_wifi_confirm = 2131690612;

        public final static int title_chooser = 2131690613;

        public final static int title_clear_cookies = 2131690614;

        public final static int title_clear_history = 2131690615;

        public final static int title_custom_homepage = 2131690616;

        public final static int title_download_location = 2131690617;

        public final static int title_edit_bookmark = 2131690618;

        public final static int title_error = 2131690619;

        public final static int title_file_chooser = 2131690620;

        public final static int title_flash = 2131690621;

        public final static int title_form_resubmission = 2131690622;

        public final static int title_rename_folder = 2131690623;

        public final static int title_search_engine = 2131690624;

        public final static int title_settings_dialog = 2131690625;

        public final static int title_sign_in = 2131690626;

        public final static int title_text_size = 2131690627;

        public final static int title_user_agent = 2131690628;

        public final static int title_warning = 2131690629;

        public final static int unknown_size = 2131690634;

        public final static int untitled = 2131690635;

        public final static int upsell_plus_version = 2131690655;

        public final static int url_contents = 2131690656;

        public final static int url_twitter = 2131690657;

        public final static int use_i2p_prompt = 2131690658;

        public final static int use_tor_prompt = 2131690659;

        public final static int version = 2131690661;

        public final static int video_loading_faild = 2131690662;

        public final static int video_wifi_tips = 2131690663;

        public final static int wideViewPort = 2131690669;

        public final static int window = 2131690670;

        public final static int would_you_like_to_start_i2p_android = 2131690671;

        public final static int yes = 2131690672;

        public final static int you_must_have_i2p_android = 2131690673;

        // Assigned here rather than inline, so these ids are not compile-time constants.
        static {
            // Each blank final above must be assigned exactly once in this block. If one is left
            // out, or a second assignment is added, the class no longer compiles.
            mimeno_cpa_account_letter_digit = 2131689770;
            mimeno_cpa_again_send_verify_code = 2131689771;
            mimeno_cpa_btn_continue_pay = 2131689778;
            mimeno_cpa_btn_right_now_bind = 2131689786;
            mimeno_cpa_consume_record_empty_data = 2131689795;
            mimeno_cpa_et_pls_input_new_account = 2131689818;
            mimeno_cpa_et_pls_input_valid_code = 2131689822;
            mimeno_cpa_game_str_no_network = 2131689825;
            mimeno_cpa_input_verify_code = 2131689830;
            mimeno_cpa_network_no_available_pls_check = 2131689831;
            mimeno_cpa_password_verify = 2131689833;
            mimeno_cpa_pay_setting = 2131689834;
            mimeno_cpa_personal_edit_account_diff_old = 2131689835;
            mimeno_cpa_personal_edit_account_success = 2131689836;
            mimeno_cpa_personal_input_verifycode = 2131689837;
            mimeno_cpa_rb_ali_pay_mode = 2131689841;
            mimeno_cpa_rb_mimeno_balance = 2131689842;
            mimeno_cpa_rb_wx_pay_mode = 2131689846;
            mimeno_cpa_recharge_record_empty_data = 2131689847;
            mimeno_cpa_safe_mobile_mobile = 2131689849;
            mimeno_cpa_server_network_not_available = 2131689851;
            mimeno_cpa_tv_ali_pay = 2131689852;
            mimeno_cpa_tv_bind_mobile = 2131689856;
            mimeno_cpa_tv_consume_record = 2131689861;
            mimeno_cpa_tv_db_balance_more_than_pay_pricet = 2131689864;
            mimeno_cpa_tv_mimeno_pay_center = 2131689866;
            mimeno_cpa_tv_djq_balance_more_than_pay_pricet = 2131689868;
            mimeno_cpa_tv_dy_pay = 2131689869;
            mimeno_cpa_tv_no_content = 2131689878;
            mimeno_cpa_tv_personal_bind_mobile = 2131689881;
            mimeno_cpa_tv_personal_center = 2131689882;
            mimeno_cpa_tv_personal_edit_account = 2131689883;
            mimeno_cpa_tv_ticket_pay = 2131689891;
            mimeno_cpa_tv_wall_balance_more_than_pay_pricet = 2131689892;
            mimeno_cpa_tv_wx_pay = 2131689894;
            mimeno_cpa_unbind_mobile_result = 2131689895;
            mimeno_cpa_user_not_login = 2131689897;
            mimeno_cpa_warm_prompt = 2131689898;
            // The block's last assignment, although its field is declared first. Any reader of
            // StringIds sees every id in this block already set, because class initialisation
            // finishes before the first field read returns.
            mimeno_network_not_available = 2131690233;
        }
    }
}
