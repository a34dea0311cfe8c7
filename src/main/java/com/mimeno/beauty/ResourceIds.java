package com.mimeno.beauty;

/**
 * title: 自动生成的工具类，类似R文件
 *
 */
public final class ResourceIds {


    /**
     * Holds one int constant for each string entry. Each value is a compile-time constant, so Java
     * copies the number into every class that reads it. If a number here changes, callers that are
     * not recompiled keep the old one. No two fields share a value, so looking up a name by its
     * value finds at most one field.
     */
    public static final class StringIds {
        /**
         * This is the lowest value in this group. Going down the list, every value is larger than
         * the one above it, and the names follow the same order when sorted by character code.
         */
        public static final int abc_action_bar_home_description = 2131689472;
        public static final int abc_action_bar_up_description = 2131689473;
        public static final int abc_action_menu_overflow_description = 2131689474;
        public static final int abc_action_mode_done = 2131689475;
        public static final int abc_activity_chooser_view_see_all = 2131689476;
        public static final int abc_activitychooserview_choose_application = 2131689477;
        public static final int abc_capital_off = 2131689478;
        public static final int abc_capital_on = 2131689479;
        public static final int abc_font_family_body_1_material = 2131689480;
        public static final int abc_font_family_body_2_material = 2131689481;
        public static final int abc_font_family_button_material = 2131689482;
        public static final int abc_font_family_caption_material = 2131689483;
        public static final int abc_font_family_display_1_material = 2131689484;
        public static final int abc_font_family_display_2_material = 2131689485;
        public static final int abc_font_family_display_3_material = 2131689486;
        public static final int abc_font_family_display_4_material = 2131689487;
        public static final int abc_font_family_headline_material = 2131689488;
        public static final int abc_font_family_menu_material = 2131689489;
        public static final int abc_font_family_subhead_material = 2131689490;
        public static final int abc_font_family_title_material = 2131689491;
        public static final int abc_search_hint = 2131689492;
        public static final int abc_searchview_description_clear = 2131689493;
        public static final int abc_searchview_description_query = 2131689494;
        public static final int abc_searchview_description_search = 2131689495;
        public static final int abc_searchview_description_submit = 2131689496;
        public static final int abc_searchview_description_voice = 2131689497;
        public static final int abc_shareactionprovider_share_with = 2131689498;
        public static final int abc_shareactionprovider_share_with_application = 2131689499;
        public static final int abc_toolbar_collapse_description = 2131689500;
        /**
         * Inside a run with no gaps, the value goes up by exactly one per field. For example,
         * action_add_bookmark is 2131689501 and action_add_to_homescreen is 2131689502.
         */
        public static final int action_add_bookmark = 2131689501;
        public static final int action_add_to_homescreen = 2131689502;
        public static final int action_allow = 2131689503;
        public static final int action_auto = 2131689504;
        public static final int action_back = 2131689505;
        public static final int action_blank = 2131689506;
        public static final int action_bookmarks = 2131689507;
        public static final int action_cancel = 2131689508;
        public static final int action_copy = 2131689509;
        public static final int action_delete = 2131689510;
        public static final int action_delete_all_bookmarks = 2131689511;
        public static final int action_dont_allow = 2131689512;
        public static final int action_download = 2131689513;
        public static final int action_downloads = 2131689514;
        public static final int action_edit = 2131689515;
        public static final int action_find = 2131689516;
        public static final int action_folder = 2131689517;
        public static final int action_follow_me = 2131689518;
        public static final int action_forward = 2131689519;
        public static final int action_history = 2131689520;
        public static final int action_homepage = 2131689521;
        public static final int action_incognito = 2131689522;
        public static final int action_manual = 2131689523;
        public static final int action_new_tab = 2131689524;
        public static final int action_no = 2131689525;
        public static final int action_ok = 2131689526;
        public static final int action_open = 2131689527;
        public static final int action_rename = 2131689528;
        /**
         * No field uses the value between action_rename (2131689528) and action_share
         * (2131689530). An id therefore cannot be found by adding one to a neighbouring field's
         * value.
         */
        public static final int action_share = 2131689530;
        public static final int action_webpage = 2131689531;
        public static final int action_yes = 2131689532;
        public static final int agent = 2131689534;
        public static final int agent_custom = 2131689535;
        public static final int agent_default = 2131689536;
        public static final int agent_desktop = 2131689537;
        public static final int agent_mobile = 2131689538;
        public static final int ams_accountId = 2131689541;
        public static final int android_open_source_project = 2131689542;
        public static final int apache = 2131689543;
        public static final int app_name = 2131689544;
        public static final int app_restart = 2131689546;
        public static final int appbar_scrolling_view_behavior = 2131689547;
        /**
         * The jump here is larger. appbar_scrolling_view_behavior is 2131689547 and black_theme is
         * 2131689591, so 43 values in between have no field in this class.
         */
        public static final int black_theme = 2131689591;
        public static final int block = 2131689592;
        public static final int block_ads = 2131689593;
        public static final int bookmark_export_failure = 2131689596;
        public static final int bookmark_export_path = 2131689597;
        public static final int bookmark_settings = 2131689598;
        public static final int bottom_sheet_behavior = 2131689599;
        public static final int cache = 2131689604;
        public static final int cannot_download = 2131689606;
        public static final int character_counter_pattern = 2131689607;
        public static final int clear_cache = 2131689608;
        public static final int clear_cookies = 2131689609;
        public static final int clear_cookies_exit = 2131689610;
        public static final int clear_history = 2131689611;
        public static final int clear_history_exit = 2131689612;
        public static final int clear_web_storage = 2131689613;
        public static final int clear_web_storage_exit = 2131689614;
        public static final int click_to_restart = 2131689615;
        public static final int click_to_skip = 2131689616;
        public static final int close_all_tabs = 2131689617;
        public static final int close_other_tabs = 2131689618;
        public static final int close_tab = 2131689619;
        public static final int color_mode = 2131689620;
        public static final int cookies = 2131689623;
        public static final int cube_ptr_hours_ago = 2131689625;
        public static final int cube_ptr_last_update = 2131689626;
        public static final int cube_ptr_minutes_ago = 2131689627;
        public static final int cube_ptr_pull_down = 2131689628;
        public static final int cube_ptr_pull_down_to_refresh = 2131689629;
        public static final int cube_ptr_refresh_complete = 2131689630;
        public static final int cube_ptr_refreshing = 2131689631;
        public static final int cube_ptr_release_to_refresh = 2131689632;
        public static final int cube_ptr_seconds_ago = 2131689633;
        public static final int dark_theme = 2131689634;
        public static final int debug_leak_canary = 2131689635;
        public static final int debug_title = 2131689636;
        public static final int deleted_tab = 2131689637;
        public static final int dev_iclap_cube_views_load_more_click_to_load_more = 2131689638;
        public static final int dev_iclap_cube_views_load_more_error = 2131689639;
        public static final int dev_iclap_cube_views_load_more_error_network = 2131689640;
        public static final int dev_iclap_cube_views_load_more_loaded_empty = 2131689641;
        public static final int dev_iclap_cube_views_load_more_loaded_no_more = 2131689642;
        public static final int dev_iclap_cube_views_load_more_loading = 2131689643;
        public static final int dialog_adobe_not_installed = 2131689644;
        public static final int dialog_bookmark = 2131689645;
        public static final int dialog_cookies = 2131689646;
        public static final int dialog_copy_link = 2131689647;
        public static final int dialog_delete_all_downloads = 2131689648;
        public static final int dialog_delete_download = 2131689649;
        public static final int dialog_download = 2131689650;
        public static final int dialog_download_image = 2131689651;
        public static final int dialog_edit_bookmark = 2131689652;
        public static final int dialog_folder = 2131689653;
        public static final int dialog_history = 2131689654;
        public static final int dialog_history_long_press = 2131689655;
        public static final int dialog_image = 2131689656;
        public static final int dialog_import_error = 2131689657;
        public static final int dialog_link = 2131689658;
        public static final int dialog_open_background_tab = 2131689659;
        public static final int dialog_open_incognito_tab = 2131689660;
        public static final int dialog_open_new_tab = 2131689661;
        public static final int dialog_remove_bookmark = 2131689662;
        public static final int dialog_remove_folder = 2131689663;
        public static final int dialog_remove_from_history = 2131689664;
        public static final int dialog_rename_folder = 2131689665;
        public static final int dialog_title_close_browser = 2131689666;
        public static final int dialog_title_share = 2131689667;
        public static final int mimeno_about_content = 2131689668;
        public static final int mimeno_about_privacy_policy = 2131689669;
        public static final int mimeno_alert_title = 2131689670;
        public static final int mimeno_app_run_loading_tip_combine_process = 2131689671;
        public static final int mimeno_app_run_loading_tip_combining = 2131689672;
        public static final int mimeno_app_run_loading_tip_firsttime = 2131689673;
        public static final int mimeno_app_run_loading_tip_loading = 2131689674;
        public static final int mimeno_app_run_loading_tip_optimizing = 2131689675;
        public static final int mimeno_apprun_game_loading_tip = 2131689676;
        public static final int mimeno_back_dialog_red_envelope_text = 2131689677;
        public static final int mimeno_beauty_chat_auto_give = 2131689678;
        public static final int mimeno_beauty_choice_history_btn_delete = 2131689679;
        public static final int mimeno_beauty_no_data = 2131689680;
        public static final int mimeno_camera_operate_hit = 2131689682;
        public static final int mimeno_check_permission_help = 2131689685;
        public static final int mimeno_check_permission_help_text = 2131689686;
        public static final int mimeno_check_permission_quit = 2131689687;
        public static final int mimeno_check_permission_settings = 2131689688;
        public static final int mimeno_circle_report_hint = 2131689705;
        public static final int mimeno_common_add_black_list = 2131689728;
        public static final int mimeno_common_btn_delete_count = 2131689729;
        public static final int mimeno_common_check_transpond_txt = 2131689730;
        public static final int mimeno_common_contact_apply_permission_tips = 2131689731;
        public static final int mimeno_common_contact_permission_has_share_red_tips = 2131689732;
        public static final int mimeno_common_contact_permission_has_share_tips = 2131689733;
        public static final int mimeno_common_contact_permission_share_master_tips = 2131689734;
        public static final int mimeno_common_contact_permission_share_red_tips = 2131689735;
        public static final int mimeno_common_contact_permission_share_tips = 2131689736;
        public static final int mimeno_common_contact_permission_tips = 2131689737;
        public static final int mimeno_common_contacts_match_title = 2131689738;
        public static final int mimeno_common_dialog_payment_not_sufficient_funds = 2131689739;
        public static final int mimeno_common_dialog_payment_winning_hit = 2131689740;
        public static final int mimeno_common_empty_abnormal = 2131689741;
        public static final int mimeno_common_empty_empty_data = 2131689742;
        public static final int mimeno_common_empty_network_not_available = 2131689743;
        public static final int mimeno_common_empty_ptrlistview_loading = 2131689744;
        public static final int mimeno_common_empty_search_no_data = 2131689745;
        public static final int mimeno_common_exit_game = 2131689746;
        public static final int mimeno_common_first_inspect_alert_des = 2131689747;
        public static final int mimeno_common_gif = 2131689748;
        public static final int mimeno_common_high_quality_content = 2131689749;
        public static final int mimeno_common_knowledge_coin = 2131689750;
        public static final int mimeno_common_null_keyword_tips = 2131689751;
        public static final int mimeno_common_older_version_hint = 2131689752;
        public static final int mimeno_common_phone_book_permission_dec = 2131689753;
        public static final int mimeno_common_phone_book_permission_step = 2131689754;
        public static final int mimeno_common_publish_low_quality_des = 2131689755;
        public static final int mimeno_common_quality_comment_initiative_txt = 2131689756;
        public static final int mimeno_common_time_range_hint = 2131689757;
        public static final int mimeno_common_transpond_more_time_des = 2131689758;
        public static final int mimeno_common_tv_consume_record = 2131689759;
        public static final int mimeno_common_tv_personal_center = 2131689760;
        public static final int mimeno_common_tv_save_desktop = 2131689761;
        public static final int mimeno_common_update_latest_version = 2131689762;
        public static final int mimeno_common_upload_file = 2131689763;
        public static final int mimeno_common_upload_picture_progress_format = 2131689764;
        public static final int mimeno_common_upload_video_progress_format = 2131689765;
        /**
         * Another stretch of values is skipped here. mimeno_common_upload_video_progress_format
         * is 2131689765 and mimeno_cpa_btn_one_key_bind_mobile is 2131689781, which leaves 15
         * values without a field.
         */
        public static final int mimeno_cpa_btn_one_key_bind_mobile = 2131689781;
        public static final int mimeno_cpa_btn_one_key_later_say_again = 2131689782;
        public static final int mimeno_cpa_btn_one_key_login = 2131689783;
        public static final int mimeno_cpa_btn_one_key_pwd = 2131689784;
        public static final int mimeno_cpa_btn_one_key_uname = 2131689785;
        public static final int mimeno_cpa_btn_submit_register = 2131689789;
        public static final int mimeno_cpa_confirm_exit_game = 2131689793;
        public static final int mimeno_cpa_countdown_loading = 2131689796;
        public static final int mimeno_cpa_et_get_code = 2131689813;
        public static final int mimeno_cpa_et_pls_input_mobile = 2131689816;
        public static final int mimeno_cpa_et_pls_input_mobile_uname = 2131689817;
        public static final int mimeno_cpa_et_pls_input_password = 2131689820;
        public static final int mimeno_cpa_et_pls_input_six_eighteen_password = 2131689821;
        public static final int mimeno_cpa_et_pls_input_valid_code = 2131689822;
        public static final int mimeno_cpa_exit_game = 2131689823;
        public static final int mimeno_cpa_exit_game_withhold = 2131689824;
        public static final int mimeno_cpa_input_id_card = 2131689826;
        public static final int mimeno_cpa_input_true_name = 2131689829;
        public static final int mimeno_cpa_network_no_available_pls_check = 2131689831;
        public static final int mimeno_cpa_pls_input_image_code = 2131689838;
        public static final int mimeno_cpa_ptrlistview_loading = 2131689840;
        public static final int mimeno_cpa_tv_already_account = 2131689853;
        public static final int mimeno_cpa_tv_forget_password = 2131689871;
        public static final int mimeno_cpa_tv_go_login = 2131689873;
        public static final int mimeno_cpa_tv_go_register = 2131689874;
        public static final int mimeno_cpa_tv_no_account = 2131689877;
        public static final int mimeno_cpa_tv_submit_register = 2131689889;
        public static final int mimeno_cpa_tv_warm_prompt = 2131689893;
        public static final int mimeno_empty_data = 2131689902;
        public static final int mimeno_foreground_service_started = 2131689904;
        public static final int mimeno_game_gift_title_txt = 2131689917;
        public static final int mimeno_game_pf_hide_float_ball = 2131689944;
        public static final int mimeno_game_pf_show_float_ball = 2131689950;
        public static final int mimeno_game_str_no_network = 2131689951;
        public static final int mimeno_im_chat_face_downloading_fail = 2131689986;
        public static final int mimeno_im_chat_face_downloading_success = 2131689987;
        public static final int mimeno_im_chat_face_downloading_text = 2131689988;
        public static final int mimeno_im_chat_face_undownload_btn_text = 2131689989;
        public static final int mimeno_im_chat_face_undownload_text = 2131689990;
        public static final int mimeno_im_chat_press_record_text = 2131690005;
        public static final int mimeno_im_chat_record_time_to_short = 2131690007;
        public static final int mimeno_im_chat_record_voice_bt_text = 2131690008;
        public static final int mimeno_im_chat_record_voice_release_bt_text = 2131690009;
        public static final int mimeno_im_chat_send_text = 2131690012;
        public static final int mimeno_im_chat_voice_cancel_text = 2131690013;
        public static final int mimeno_im_chat_voice_up_slide_text = 2131690015;
        public static final int mimeno_im_dashu_change_voice = 2131690041;
        public static final int mimeno_im_dialog_video_call_4g_internet_hint = 2131690058;
        public static final int mimeno_im_dialog_video_call_no_internet_hint = 2131690059;
        public static final int mimeno_im_is_chating_text = 2131690087;
        public static final int mimeno_im_luoli_change_voice = 2131690094;
        public static final int mimeno_im_normal_voice = 2131690107;
        public static final int mimeno_im_red_envelope_dialog_payment = 2131690137;
        public static final int mimeno_im_red_envelope_dialog_payment_cash_format = 2131690138;
        public static final int mimeno_im_red_envelope_dialog_payment_cash_hit = 2131690139;
        public static final int mimeno_im_red_envelope_dialog_payment_cash_nsf_format = 2131690140;
        public static final int mimeno_im_red_envelope_dialog_payment_coin_format = 2131690141;
        public static final int mimeno_im_red_envelope_dialog_payment_confirm = 2131690142;
        public static final int mimeno_im_red_envelope_dialog_payment_diamond_format = 2131690143;
        public static final int mimeno_im_red_envelope_dialog_payment_diamond_hit = 2131690144;
        public static final int mimeno_im_red_envelope_dialog_payment_diamond_nsf_format = 2131690145;
        public static final int mimeno_im_red_envelope_dialog_payment_method = 2131690146;
        public static final int mimeno_im_red_envelope_dialog_payment_money = 2131690147;
        public static final int mimeno_im_red_envelope_dialog_payment_recharge = 2131690148;
        public static final int mimeno_im_red_envelope_dialog_payment_red_cash_hit = 2131690149;
        public static final int mimeno_im_together_play = 2131690200;
        public static final int mimeno_main_services_add_fail_tips = 2131690227;
        public static final int mimeno_main_services_history_add_fail_tips = 2131690228;
        public static final int mimeno_mg_lib_no_data = 2131690229;
        public static final int mimeno_network_not_available;
        public static final int mimeno_notification_dialog_des = 2131690235;
        public static final int mimeno_notification_dialog_go_setting = 2131690236;
        public static final int mimeno_notification_dialog_guide_text = 2131690237;
        public static final int mimeno_notification_dialog_im_text = 2131690238;
        public static final int mimeno_notification_dialog_redbag_text = 2131690239;
        public static final int mimeno_notification_dialog_title = 2131690240;
        public static final int mimeno_permissions_call_phone = 2131690256;
        public static final int mimeno_permissions_camera = 2131690257;
        public static final int mimeno_permissions_dialog_text = 2131690258;
        public static final int mimeno_permissions_location = 2131690259;
        public static final int mimeno_permissions_notification_dialog_text = 2131690260;
        public static final int mimeno_permissions_open_gps = 2131690261;
        public static final int mimeno_permissions_read_contacts = 2131690262;
        public static final int mimeno_permissions_record_audio = 2131690263;
        public static final int mimeno_permissions_send_sms = 2131690264;
        public static final int mimeno_permissions_storage_phone = 2131690265;
        public static final int mimeno_remind_dialog_text_call_time = 2131690298;
        public static final int mimeno_remind_dialog_text_less_time = 2131690299;
        public static final int mimeno_remind_dialog_text_payment_titme;
        public static final int mimeno_remind_dialog_text_voice = 2131690301;
        /**
         * Sorting is by character code, not by case-folded text. Upper-case 'I' comes before '_',
         * so mimeno_serverInnerException (2131690305) sits above
         * mimeno_server_network_not_available (2131690306). A new name placed by dictionary order
         * would break the rising values.
         */
        public static final int mimeno_serverInnerException = 2131690305;
        public static final int mimeno_server_network_not_available = 2131690306;
        public static final int mimeno_version_download_title = 2131690311;
        public static final int mimeno_version_update_check_doing = 2131690312;
        public static final int mimeno_version_update_check_is_latest = 2131690313;
        public static final int mimeno_version_update_check_next_time = 2131690314;
        public static final int mimeno_version_update_title = 2131690315;
        public static final int mimeno_web_silencepro_copy_exc_code = 2131690318;
        public static final int do_not_track = 2131690320;
        public static final int download = 2131690321;
        public static final int download_no_sdcard_dlg_msg = 2131690322;
        public static final int download_no_sdcard_dlg_title = 2131690323;
        public static final int download_pending = 2131690324;
        public static final int download_sdcard_busy_dlg_msg = 2131690325;
        public static final int download_sdcard_busy_dlg_title = 2131690326;
        public static final int errcode_cancel = 2131690328;
        public static final int errcode_deny = 2131690329;
        public static final int errcode_success = 2131690330;
        public static final int errcode_unknown = 2131690331;
        public static final int errcode_unsupported = 2131690332;
        public static final int export_bookmarks = 2131690339;
        public static final int faq = 2131690340;
        public static final int faq_description = 2131690341;
        public static final int flash = 2131690342;
        public static final int flash_not_supported = 2131690343;
        public static final int folder = 2131690344;
        public static final int folder_custom = 2131690345;
        public static final int folder_default = 2131690346;
        public static final int freeware = 2131690347;
        /**
         * The same character-code rule applies here. 'S' comes before 's', so fullScreenOption
         * (2131690349) is above fullscreen (2131690350).
         */
        public static final int fullScreenOption = 2131690349;
        public static final int fullscreen = 2131690350;
        public static final int hint_password = 2131690355;
        public static final int hint_title = 2131690356;
        public static final int hint_url = 2131690357;
        public static final int hint_username = 2131690358;
        /**
         * A gap follows hint_username. It is 2131690358 and home is 2131690382, so 23 values
         * between them are unused here.
         */
        public static final int home = 2131690382;
        public static final int host = 2131690383;
        public static final int hosts_source = 2131690384;
        public static final int hphosts_ad_server_list = 2131690385;
        public static final int http_proxy = 2131690386;
        public static final int i2p_not_running = 2131690387;
        public static final int i2p_tunnels_not_ready = 2131690388;
        public static final int ijkplayer_dummy = 2131690389;
        public static final int import_backup = 2131690390;
        public static final int import_bookmark_error = 2131690391;
        public static final int importbookmarks = 2131690392;
        public static final int incognito_cookies = 2131690394;
        public static final int install_i2p_android = 2131690395;
        public static final int install_orbot = 2131690396;
        public static final int invert_color = 2131690397;
        public static final int java = 2131690400;
        public static final int jsoup = 2131690401;
        public static final int label_realm = 2131690402;
        public static final int library_netcipher = 2131690405;
        public static final int license_gnu = 2131690406;
        public static final int licenses = 2131690407;
        public static final int light_theme = 2131690408;
        public static final int load_end = 2131690409;
        public static final int load_failed = 2131690410;
        public static final int loading = 2131690411;
        public static final int loading_failed = 2131690412;
        public static final int location = 2131690413;
        public static final int manual_proxy = 2131690415;
        public static final int market_i2p_android = 2131690416;
        public static final int max_tabs = 2131690417;
        public static final int message_added_to_homescreen = 2131690418;
        public static final int message_blocked_local = 2131690419;
        public static final int message_cache_cleared = 2131690420;
        public static final int message_certificate_date_invalid = 2131690421;
        public static final int message_certificate_domain_mismatch = 2131690422;
        public static final int message_certificate_expired = 2131690423;
        public static final int message_certificate_invalid = 2131690424;
        public static final int message_certificate_not_yet_valid = 2131690425;
        public static final int message_certificate_untrusted = 2131690426;
        public static final int message_clear_history = 2131690427;
        public static final int message_cookies_cleared = 2131690428;
        public static final int message_form_resubmission = 2131690429;
        public static final int message_import = 2131690430;
        public static final int message_insecure_connection = 2131690431;
        public static final int message_link_copied = 2131690432;
        public static final int message_location = 2131690433;
        public static final int message_open_download_fail = 2131690434;
        public static final int message_text_copied = 2131690435;
        public static final int message_web_storage_cleared = 2131690436;
        public static final int mit_license = 2131690437;
        public static final int movie_add_services_tips = 2131690439;
        public static final int mpl_license = 2131690440;
        public static final int music_add_services_tips = 2131690441;
        public static final int name_grayscale = 2131690444;
        public static final int name_increase_contrast = 2131690445;
        public static final int name_inverted = 2131690446;
        public static final int name_inverted_grayscale = 2131690447;
        public static final int name_normal = 2131690448;
        /**
         * This is the highest value in this group. Any field added after it has to take a larger
         * number to keep the values rising.
         */
        public static final int no = 2131690450;
    }
}
