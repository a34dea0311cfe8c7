package com.example.duteshenzhenghao;

/**
 * 资源ID
 */
public final class ResourceIds {

    /**
     * 字符串资源ID
     */
    public static final class StringIds {
        /**
         * Each final field here has a constant initialiser, so it is a compile-time constant. The
         * compiler copies the number into every class that reads it, so a changed value reaches
         * other classes only once they are recompiled too. The fields are kept in ASCII order of
         * their names, and the ids rise strictly in the same order, so no two fields share an id.
         */
        public static final int abc_action_bar_home_description = 2131689472;
        /**
         * From abc_action_bar_home_description (2131689472) to abc_toolbar_collapse_description
         * (2131689500) the 29 abc_ ids are consecutive, one per field.
         */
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
         * The action_ entries start at 2131689501, right after abc_toolbar_collapse_description,
         * and stay consecutive up to action_yes at 2131689532.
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
        public static final int action_settings = 2131689529;
        public static final int action_share = 2131689530;
        public static final int action_webpage = 2131689531;
        public static final int action_yes = 2131689532;
        /**
         * The sequence skips 2131689533 here, so an id cannot be found by adding an offset to a
         * neighbouring field; always refer to each one by name.
         */
        public static final int agent = 2131689534;
        public static final int agent_custom = 2131689535;
        public static final int agent_default = 2131689536;
        public static final int agent_desktop = 2131689537;
        public static final int agent_mobile = 2131689538;
        /**
         * 2131689539 and 2131689540 have no field either. Stepping on from agent_mobile
         * (2131689538) would land on a value this class does not name.
         */
        public static final int ams_accountId = 2131689541;
        public static final int android_open_source_project = 2131689542;
        public static final int apache = 2131689543;
        public static final int app_name = 2131689544;
        public static final int app_restart = 2131689546;
        public static final int appbar_scrolling_view_behavior = 2131689547;
        /**
         * This is the widest gap in the first part of the list: 2131689547 jumps to 2131689591,
         * leaving the 43 values in between without a field.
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
        /**
         * The cube_ptr_ group runs without gaps from 2131689625 to 2131689633. It is one of the
         * few runs where nine names map to nine consecutive values.
         */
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
        /**
         * The six dev_iclap_ entries, 2131689638 to 2131689643, continue the run that began at
         * dark_theme (2131689634). The numbering is consecutive through the dialog_ and first
         * mimeno_ entries up to 2131689677.
         */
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
        /**
         * A small gap follows: 2131689678 to 2131689681 are unnamed, and 2131689683 and 2131689684
         * are skipped before mimeno_check_permission_help.
         */
        public static final int mimeno_camera_operate_hit = 2131689682;
        public static final int mimeno_check_permission_help = 2131689685;
        public static final int mimeno_check_permission_help_text = 2131689686;
        public static final int mimeno_check_permission_quit = 2131689687;
        public static final int mimeno_check_permission_settings = 2131689688;
        public static final int mimeno_circle_ad_reward_guidance_dialog_bottom_hint_tv = 2131689689;
        public static final int mimeno_circle_add_game = 2131689690;
        public static final int mimeno_circle_app_name = 2131689691;
        public static final int mimeno_circle_check_comment_txt = 2131689692;
        public static final int mimeno_circle_check_transpond_txt = 2131689693;
        public static final int mimeno_circle_delete_hit = 2131689694;
        public static final int mimeno_circle_dute_delete_hit = 2131689695;
        public static final int mimeno_circle_favort_people = 2131689696;
        public static final int mimeno_circle_my_played_games = 2131689697;
        public static final int mimeno_circle_photograph = 2131689698;
        public static final int mimeno_circle_pic_or_video = 2131689699;
        public static final int mimeno_circle_publish = 2131689700;
        public static final int mimeno_circle_publish_dynamic = 2131689701;
        public static final int mimeno_circle_publish_dynamic_loading = 2131689702;
        public static final int mimeno_circle_publish_failed = 2131689703;
        public static final int mimeno_circle_publish_hit = 2131689704;
        public static final int mimeno_circle_report_hint = 2131689705;
        public static final int mimeno_circle_select_clean = 2131689706;
        public static final int mimeno_circle_select_gallery = 2131689707;
        public static final int mimeno_circle_shortcut_select = 2131689708;
        public static final int mimeno_circle_special_awaken_apprentice = 2131689709;
        public static final int mimeno_circle_special_copy = 2131689710;
        public static final int mimeno_circle_special_dialog_title = 2131689711;
        public static final int mimeno_circle_str_copy_url = 2131689712;
        public static final int mimeno_circle_str_open_report = 2131689713;
        public static final int mimeno_circle_str_open_webview = 2131689714;
        public static final int mimeno_circle_str_send_friends = 2131689715;
        public static final int mimeno_circle_str_share_circle = 2131689716;
        public static final int mimeno_circle_upload_failed = 2131689717;
        public static final int mimeno_circle_video_attention_success = 2131689718;
        public static final int mimeno_circle_video_send_friends = 2131689719;
        public static final int mimeno_circle_video_share = 2131689720;
        public static final int mimeno_circle_video_share_circle = 2131689721;
        public static final int mimeno_circle_view_full_information = R.string.mimeno_circle_view_full_information;
        /**
         * The constants resume at 2131689728, seven past mimeno_circle_video_share_circle
         * (2131689721). The field in between reads R.string.
         */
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
         * From here to mimeno_cpa_tv_warm_prompt the ids are sparse, with steps such as
         * 2131689785 to 2131689789 and 2131689853 to 2131689871. Neighbouring names are not
         * neighbouring numbers in this range.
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
        /**
         * The mimeno_im_ ids are spread thinly, e.g. 2131689990 to 2131690005 and 2131690149 to
         * 2131690200. Inserting a field here means choosing a value that keeps the strict
         * ascending order.
         */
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
        public static final int mimeno_my_question_fragment_answer = R.string.mimeno_my_question_fragment_answer;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        /**
         * After the two R.string fields the constants pick up at 2131690235, seven past
         * mimeno_main_services_history_add_fail_tips (2131690228).
         */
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
        public static final int mimeno_remind_dialog_text_payment_titme = 2131690300;
        public static final int mimeno_remind_dialog_text_voice = 2131690301;
        public static final int mimeno_serverInnerException = 2131690305;
        public static final int mimeno_server_network_not_available = 2131690306;
        public static final int mimeno_version_download_title = 2131690311;
        public static final int mimeno_version_update_check_doing = 2131690312;
        public static final int mimeno_version_update_check_is_latest = 2131690313;
        public static final int mimeno_version_update_check_next_time = 2131690314;
        public static final int mimeno_version_update_title = 2131690315;
        public static final int mimeno_web_silencepro_copy_exc_code = 2131690318;
        /**
         * 2131690319 is skipped between mimeno_web_silencepro_copy_exc_code and do_not_track.
         * Another reason ids must be looked up by name rather than computed.
         */
        public static final int do_not_track = 2131690320;
        public static final int download = 2131690321;
        public static final int download_no_sdcard_dlg_msg = 2131690322;
        public static final int download_no_sdcard_dlg_title = 2131690323;
        public static final int download_pending = 2131690324;
        public static final int download_sdcard_busy_dlg_msg = 2131690325;
        public static final int download_sdcard_busy_dlg_title = 2131690326;
        /**
         * The errcode_ and error_ entries are consecutive from 2131690328 to 2131690335. The next
         * id, export_bookmarks, jumps to 2131690339.
         */
        public static final int errcode_cancel = 2131690328;
        public static final int errcode_deny = 2131690329;
        public static final int errcode_success = 2131690330;
        public static final int errcode_unknown = 2131690331;
        public static final int errcode_unsupported = 2131690332;
        public static final int error_key = 2131690333;
        public static final int error_network = 2131690334;
        public static final int error_other = 2131690335;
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
         * fullScreenOption sorts before fullscreen because the ordering compares characters by
         * code, and the upper-case S comes before the lower-case s. The ids follow the same order
         * (2131690349, then 2131690350).
         */
        public static final int fullScreenOption = 2131690349;
        public static final int fullscreen = 2131690350;

    /**
     * String IDs run from 2131689472 (0x7F0F0000) to 2131690673 (0x7F0F04B1), so all share the
     * upper 16 bits 0x7F0F. LayoutIds uses 0x7F0B instead, so no int from one class equals an int
     * from the other, and an ID passed to the wrong kind of lookup cannot silently match.
     */
        public static final int hint_password = 2131690355;
        public static final int hint_title = 2131690356;
        public static final int hint_url = 2131690357;
        public static final int hint_username = 2131690358;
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
        public static final int lastUpdateTime = 2131690403;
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
        public static final int no = 2131690450;
        public static final int no_result = 2131690452;
        public static final int no_url = 2131690453;
        public static final int overViewMode = 2131690502;
        public static final int password = 2131690503;
        public static final int password_toggle_content_description = 2131690504;
        public static final int path_password_eye = 2131690505;
        public static final int path_password_eye_mask_strike_through = 2131690506;
        public static final int path_password_eye_mask_visible = 2131690507;
        public static final int path_password_strike_through = 2131690508;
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
        /**
         * This is the highest string ID. 2131690673 minus 2131689722 is 951, so the string block
         * spans 951 values above its first entry, far more than the number of fields it names.
         */
        public static final int you_must_have_i2p_android = 2131690673;
    }
    /**
     * Layout IDs run from 2131427328 to 2131428470, that is 0x7F0B0000 to 0x7F0B04B6. They all
     * share the upper 16 bits 0x7F0B and differ only in the low half. A value added here outside
     * that range would lose the separation from StringIds described below.
     */
    public final static class LayoutIds {
        /**
         * Fields are listed in alphabetical order of name, and their numbers rise in that same
         * order, starting at 0x7F0B0000. Searching by value therefore walks the list in the same
         * order as searching by name. An entry inserted out of alphabetical order, or with a
         * number out of sequence, would break that match.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_menu_item_layout = 2131427330;
        public static final int abc_action_menu_layout = 2131427331;
        public static final int abc_action_mode_bar = 2131427332;
        public static final int abc_action_mode_close_item_material = 2131427333;
        public static final int abc_activity_chooser_view = 2131427334;
        public static final int abc_activity_chooser_view_list_item = 2131427335;
        public static final int abc_alert_dialog_button_bar_material = 2131427336;
        public static final int abc_alert_dialog_material = 2131427337;
        public static final int abc_alert_dialog_title_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_header_item_layout = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427346;
        public static final int abc_screen_content_include = 2131427347;
        public static final int abc_screen_simple = 2131427348;
        public static final int abc_screen_simple_overlay_action_mode = 2131427349;
        public static final int abc_screen_toolbar = 2131427350;
        public static final int abc_search_dropdown_item_icons_2line = 2131427351;
        public static final int abc_search_view = 2131427352;
        public static final int abc_select_dialog_material = 2131427353;
        public static final int abc_tooltip = 2131427354;
        public static final int activity_inputtip = 2131427355;
        public static final int activity_main = 2131427356;
        public static final int activity_map = 2131427357;
        public static final int activity_new_camera = 2131427358;
        public static final int activity_webview = 2131427359;
        /**
         * The numbers are not contiguous. activity_webview is 2131427359 and banner is 2131427369,
         * a step of 10, so the nine values in between have no name in this class. A field's value
         * cannot be worked out from its position in the list and has to be read as written.
         */
        public static final int banner = 2131427369;
        public static final int base_container = 2131427370;
        public static final int bookmark_drawer = 2131427371;
        public static final int bookmark_list_item = 2131427372;
        public static final int browser_content = 2131427373;
        public static final int camera_view = 2131427374;
        public static final int chad_quick_view_load_more = 2131427375;
        public static final int design_bottom_navigation_item = 2131427376;
        public static final int design_bottom_sheet_dialog = 2131427377;
        public static final int design_layout_snackbar = 2131427378;
        public static final int design_layout_snackbar_include = 2131427379;
        public static final int design_layout_tab_icon = 2131427380;
        public static final int design_layout_tab_text = 2131427381;
        public static final int design_menu_item_action_area = 2131427382;
        public static final int design_navigation_item = 2131427383;
        public static final int design_navigation_item_header = 2131427384;
        public static final int design_navigation_item_separator = 2131427385;
        public static final int design_navigation_item_subheader = 2131427386;
        public static final int design_navigation_menu = 2131427387;
        public static final int design_navigation_menu_item = 2131427388;
        public static final int design_text_input_password_icon = 2131427389;
        public static final int dialog_auth_request = 2131427390;
        public static final int dialog_edit_bookmark = 2131427391;
        public static final int dialog_edit_text = 2131427392;
        public static final int dialog_grid = 2131427393;
        public static final int dialog_list = 2131427394;
        public static final int dialog_manual_proxy = 2131427395;
        public static final int dialog_seek_bar = 2131427396;
        public static final int dialog_view = 2131427397;
        public static final int mimeno_activity_dute_dynamic_details_layout = R.layout.mimeno_activity_dute_dynamic_details_layout;
        public static final int mimeno_activity_image_crop = 2131427445;
        public static final int mimeno_activity_imagepager = 2131427446;
        public static final int mimeno_activity_permission_dialog = 2131427467;
        public static final int mimeno_author_number_tab_item_layout = R.layout.mimeno_author_number_tab_item_layout;
        public static final int mimeno_autocycle_viewpager = 2131427508;
        public static final int mimeno_back_dialog = 2131427509;
        public static final int mimeno_browser_activity_main = 2131427529;
        public static final int mimeno_call_phone_dialog = 2131427530;
        public static final int mimeno_camera_activity_camera = 2131427531;
        public static final int mimeno_camera_fragment_camera = 2131427532;
        public static final int mimeno_camera_fragment_preview = 2131427533;
        public static final int mimeno_circle_activity_baidu_guide = 2131427536;
        public static final int mimeno_circle_activity_circle_live = 2131427537;
        public static final int mimeno_circle_activity_collect_search = 2131427538;
        public static final int mimeno_circle_activity_music_list = 2131427540;
        public static final int mimeno_circle_activity_my_collect = 2131427541;
        public static final int mimeno_circle_activity_publish = 2131427542;
        public static final int mimeno_circle_activity_select_game = 2131427543;
        public static final int mimeno_circle_activity_servicemanager = 2131427544;
        public static final int mimeno_circle_activity_temp_ps_publish = 2131427545;
        public static final int mimeno_circle_activity_temp_special = 2131427546;
        public static final int mimeno_circle_activity_temp_transfer = 2131427547;
        public static final int mimeno_circle_activity_video_full = 2131427548;
        public static final int mimeno_circle_activity_videoplay = 2131427549;
        public static final int mimeno_circle_activity_web = 2131427550;
        public static final int mimeno_circle_ad_reward_guidance_dialog_layout = 2131427551;
        public static final int mimeno_circle_collect_search_tab_item = 2131427552;
        public static final int mimeno_circle_comment_detail = 2131427553;
        public static final int mimeno_circle_comment_detail_recycleview_item = 2131427554;
        public static final int mimeno_circle_comment_detail_title = 2131427555;
        public static final int mimeno_circle_comment_detail_view = 2131427556;
        public static final int mimeno_circle_comment_empty = 2131427557;
        public static final int mimeno_circle_comment_toast = 2131427558;
        public static final int mimeno_circle_custom_action_bar_layout = 2131427559;
        public static final int mimeno_circle_cycle_player_image_layout = 2131427560;
        public static final int mimeno_circle_cycle_player_item = 2131427561;
        public static final int mimeno_circle_detail_bottom_layout = 2131427562;
        public static final int mimeno_circle_detail_center_layout = 2131427563;
        public static final int mimeno_circle_detail_comment_view_head = 2131427564;
        public static final int mimeno_circle_detail_content_recyle_header = 2131427565;
        public static final int mimeno_circle_detail_item_no_interesting = 2131427566;
        public static final int mimeno_circle_detail_news_item = 2131427567;
        public static final int mimeno_circle_detail_recomnand = 2131427568;
        public static final int mimeno_circle_detail_top_header = 2131427569;
        public static final int mimeno_circle_dialog_awaken_apprentice_fragment = 2131427570;
        public static final int mimeno_circle_dialog_awaken_main = 2131427571;
        public static final int mimeno_circle_dialog_channel = 2131427572;
        public static final int mimeno_circle_dialog_comment = 2131427573;
        public static final int mimeno_circle_dialog_copy_report = 2131427574;
        public static final int mimeno_circle_dialog_media_menu = 2131427575;
        public static final int mimeno_circle_dialog_report_item = 2131427576;
        public static final int mimeno_circle_dialog_webview_share_item = 2131427577;
        public static final int mimeno_circle_dialog_webview_share_main = 2131427578;
        public static final int mimeno_circle_dute_big_image = 2131427579;
        public static final int mimeno_circle_dutei_shenzhenhao_channel_view = 2131427580;
        public static final int mimeno_circle_dynamic_detail = 2131427581;
        public static final int mimeno_circle_dynamic_detail_ecoview = 2131427582;
        public static final int mimeno_circle_dynamic_detail_headview = 2131427583;
        public static final int mimeno_circle_dynamic_detail_headview_parise = 2131427584;
        public static final int mimeno_circle_dynamic_detail_item_service = 2131427585;
        public static final int mimeno_circle_dynamic_detail_itme = 2131427586;
        public static final int mimeno_circle_dynamic_detail_title1 = 2131427587;
        public static final int mimeno_circle_dynamic_detail_title_music = 2131427588;
        public static final int mimeno_circle_dynamic_detail_video = 2131427589;
        public static final int mimeno_circle_dynamic_item_service = 2131427590;
        public static final int mimeno_circle_dynamic_item_special = 2131427591;
        public static final int mimeno_circle_eco_pager_fragment = 2131427592;
        public static final int mimeno_circle_favort_list = 2131427593;
        public static final int mimeno_circle_favort_list_item = 2131427594;
        public static final int mimeno_circle_first_inspect_alert_dialog = 2131427595;
        public static final int mimeno_circle_fragment_dynamic_collect = 2131427596;
        public static final int mimeno_circle_fragment_game_collect = 2131427597;
        public static final int mimeno_circle_game_channel_view = 2131427598;
        public static final int mimeno_circle_game_channel_viewholder = 2131427599;
        public static final int mimeno_circle_game_collect_item = 2131427600;
        public static final int mimeno_circle_gamechannel_itme = 2131427601;
        public static final int mimeno_circle_head_unlogin_layout = 2131427602;
        public static final int mimeno_circle_home_fragment = 2131427603;
        public static final int mimeno_circle_home_item_ad_layout = 2131427604;
        public static final int mimeno_circle_home_item_channel = 2131427605;
        public static final int mimeno_circle_home_item_service_more = 2131427606;
        public static final int mimeno_circle_home_special_fragment = 2131427607;
        public static final int mimeno_circle_home_unity_search_fragment = 2131427608;
        public static final int mimeno_circle_home_view_music_mode = 2131427609;
        public static final int mimeno_circle_item_channel = 2131427610;
        public static final int mimeno_circle_item_channel_title = 2131427611;
        public static final int mimeno_circle_item_comment = 2131427612;
        public static final int mimeno_circle_item_select_game = 2131427613;
        public static final int mimeno_circle_item_selected_image = 2131427614;
        public static final int mimeno_circle_item_user_praise = 2131427615;
        public static final int mimeno_circle_learn_more_view_layout = 2131427616;
        public static final int mimeno_circle_list_no_interesting_item = 2131427617;
        public static final int mimeno_circle_message_item = 2131427619;
        public static final int mimeno_circle_movie_channel_view = 2131427620;
        public static final int mimeno_circle_msg_list_activity = 2131427621;
        public static final int mimeno_circle_musiclist_item = 2131427622;
        public static final int mimeno_circle_musiclist_search_hot_head_view = 2131427623;
        public static final int mimeno_circle_musiclist_search_hot_item = 2131427624;
        public static final int mimeno_circle_no_interesting_detail_pop = 2131427625;
        public static final int mimeno_circle_no_interesting_list_pop = 2131427626;
        public static final int mimeno_circle_novel_channel_view = 2131427627;
        public static final int mimeno_circle_personal_activity = 2131427628;
        public static final int mimeno_circle_personal_collect_dynamic_activity = 2131427629;
        public static final int mimeno_circle_personal_head_info_layout = 2131427630;
        public static final int mimeno_circle_product_value_channel_dialog_layout = 2131427631;
        public static final int mimeno_circle_recom_small_video = 2131427632;
        public static final int mimeno_circle_recommend_group_item = 2131427633;
        public static final int mimeno_circle_recommend_group_item_fragment = 2131427634;
        public static final int mimeno_circle_recommend_group_item_video_view = 2131427635;
        public static final int mimeno_circle_recruit_activity = 2131427636;
        public static final int mimeno_circle_recruit_item_content_layout = 2131427637;
        public static final int mimeno_circle_recruit_item_title_layout = 2131427638;
        public static final int mimeno_circle_refresh_header_view = 2131427639;
        public static final int mimeno_circle_related_movie_adapter_layout = 2131427640;
        public static final int mimeno_circle_related_music_adapter_layout = 2131427641;
        public static final int mimeno_circle_related_news_view_adapter_layout = 2131427642;
        public static final int mimeno_circle_report_dialog = 2131427643;
        public static final int mimeno_circle_report_hint_dialog = 2131427644;
        public static final int mimeno_circle_report_need_talk_dialog = 2131427645;
        public static final int mimeno_circle_report_success_toast = 2131427646;
        public static final int mimeno_circle_search_dynamic_activity = 2131427647;
        public static final int mimeno_circle_search_history_list_itme = 2131427648;
        public static final int mimeno_circle_search_history_list_view = 2131427649;
        public static final int mimeno_circle_search_record_list_view = 2131427650;
        public static final int mimeno_circle_service_type_item = 2131427651;
        public static final int mimeno_circle_serviceoperation_item = 2131427652;
        public static final int mimeno_circle_tab_attention_null_layout = 2131427653;
        public static final int mimeno_circle_tab_attention_root_layout = 2131427654;
        public static final int mimeno_circle_tab_attention_viewstub = 2131427655;
        public static final int mimeno_circle_tab_fragment = 2131427656;
        public static final int mimeno_circle_tab_item = 2131427657;
        public static final int mimeno_circle_tab_item_comment = 2131427658;
        /**
         * This is the highest layout ID. 2131427659 minus 2131427328 is 331, so its low half is
         * 0x014B, and the lowest and highest values in this class lie 331 apart.
         */
        public static final int mimeno_circle_tab_layout_item = 2131427659;

    /**
     * Values here are listed in ascending numeric order that follows the field names
     * alphabetically. They all fall between 2131427418 and 2131428470, a range apart from the one
     * used by ViewIds. Keep a new entry in that order and give it a value not already used in this
     * class, or two names would resolve to the same id.
     */
        /**
         * Ids are not contiguous, so none can be worked out by adding an offset to a neighbour.
         * For example, 2131427660 is followed directly by 2131427661, but 2131427676 is followed
         * by 2131427678, and 2131427677 belongs to no name in this class.
         */
        public static final int mimeno_circle_tab_recommend_attention_item = 2131427660;
        public static final int mimeno_circle_tab_special_fragment = 2131427661;
        public static final int mimeno_circle_tab_special_group_fragment = 2131427662;
        public static final int mimeno_circle_tab_viewstub_imgbody = 2131427663;
        public static final int mimeno_circle_tab_viewstub_live_body = 2131427664;
        public static final int mimeno_circle_tab_viewstub_moments = 2131427665;
        public static final int mimeno_circle_tab_viewstub_moviebody = 2131427666;
        public static final int mimeno_circle_tab_viewstub_news = 2131427667;
        public static final int mimeno_circle_tab_viewstub_novel = 2131427668;
        public static final int mimeno_circle_tab_viewstub_share_body = 2131427669;
        public static final int mimeno_circle_tab_viewstub_single_image = 2131427670;
        public static final int mimeno_circle_tab_viewstub_small_video = 2131427671;
        public static final int mimeno_circle_tab_viewstub_transpond_body = 2131427672;
        public static final int mimeno_circle_tab_viewstub_urlbody = 2131427673;
        public static final int mimeno_circle_tab_viewstub_video = 2131427674;
        public static final int mimeno_circle_temp_item_transfer_adapter = 2131427675;
        public static final int mimeno_circle_temp_item_transfer_adapter2 = 2131427676;
        /**
         * 2131427678 follows 2131427676 on the line above. The skipped value is not declared here,
         * so do not fill it in unless the number is really assigned to that name.
         */
        public static final int mimeno_circle_toast_readreward_layout = 2131427678;
        public static final int mimeno_circle_transpond_activity = 2131427679;
        public static final int mimeno_circle_user_view_adapter_layout = 2131427680;
        public static final int mimeno_circle_userinfo_head = 2131427681;
        public static final int mimeno_circle_video_layout_standard = 2131427682;
        public static final int mimeno_circle_view_product_service_detail = 2131427683;
        public static final int mimeno_circle_view_product_service_footer = 2131427684;
        public static final int mimeno_circle_view_product_service_header = 2131427685;
        public static final int mimeno_circle_view_product_service_message_desc = 2131427686;
        public static final int mimeno_circle_view_product_service_message_user = 2131427687;
        public static final int mimeno_circle_view_product_service_news_baike = 2131427688;
        public static final int mimeno_circle_view_product_service_news_learn_more = 2131427689;
        public static final int mimeno_circle_view_product_service_news_related_movie = 2131427690;
        public static final int mimeno_circle_view_product_service_news_related_music = 2131427691;
        public static final int mimeno_circle_view_product_service_news_related_news = 2131427692;
        public static final int mimeno_circle_view_product_service_title = 2131427693;
        public static final int mimeno_circle_webview_share_dialog = 2131427694;
        public static final int mimeno_circle_world_cup_channel_view = 2131427695;
        public static final int mimeno_circle_x5web_activity = 2131427696;
        public static final int mimeno_common_activity_agent_web = 2131427701;
        public static final int mimeno_common_activity_share_entry = 2131427702;
        public static final int mimeno_common_activity_video_player = 2131427703;
        public static final int mimeno_common_alter_info_dialog = 2131427704;
        public static final int mimeno_common_anchor_dialog = 2131427705;
        public static final int mimeno_common_base_title = 2131427707;
        public static final int mimeno_common_comment_edit = 2131427708;
        public static final int mimeno_common_contacts_match_dialog = 2131427709;
        public static final int mimeno_common_contacts_permission_dialog = 2131427710;
        public static final int mimeno_common_dialog_dropdown_list_title = 2131427711;
        public static final int mimeno_common_dialog_update_app = 2131427712;
        public static final int mimeno_common_empty_view = 2131427713;
        public static final int mimeno_common_home_item_service = 2131427715;
        public static final int mimeno_common_item_camera_roll = 2131427716;
        public static final int mimeno_common_item_dropdown_list_title = 2131427717;
        public static final int mimeno_common_item_payment_method = 2131427718;
        public static final int mimeno_common_jz_layout_standard = 2131427719;
        public static final int mimeno_common_list_view_header_layout = 2131427720;
        public static final int mimeno_common_login_view = 2131427721;
        public static final int mimeno_common_master_dialog_activity = 2131427723;
        public static final int mimeno_common_master_dialog_fragment = 2131427724;
        public static final int mimeno_common_music_list_activity = 2131427725;
        public static final int mimeno_common_music_list_activity_item_draggable = 2131427726;
        public static final int mimeno_common_music_list_lyric_activity = 2131427727;
        public static final int mimeno_common_permission_remind_dialog = 2131427728;
        public static final int mimeno_common_photo_list_dir_item = 2131427729;
        public static final int mimeno_common_platform_func_float_ball = 2131427730;
        public static final int mimeno_common_platform_new_record_view = 2131427731;
        public static final int mimeno_common_publish_list_item = 2131427732;
        public static final int mimeno_common_refuse_permissions_dialog = 2131427733;
        public static final int mimeno_common_remind_dialog = 2131427734;
        public static final int mimeno_common_remind_low_quality_dialog = 2131427735;
        public static final int mimeno_common_service_tips_view = 2131427736;
        public static final int mimeno_common_share_dialog = 2131427737;
        public static final int mimeno_common_shower_close_dialog = 2131427738;
        public static final int mimeno_common_swipeback_layout = 2131427739;
        public static final int mimeno_common_title_item = 2131427740;
        public static final int mimeno_common_toast_layout = 2131427741;
        public static final int mimeno_common_toolbar_actions = 2131427742;
        public static final int mimeno_common_view_dropdown_list_title = 2131427744;
        public static final int mimeno_common_view_energy = 2131427745;
        public static final int mimeno_common_view_footer = 2131427746;
        public static final int mimeno_common_view_large_service_select = 2131427747;
        public static final int mimeno_common_view_search = 2131427748;
        public static final int mimeno_common_view_search_style1 = 2131427749;
        public static final int mimeno_common_view_send_red_title = 2131427750;
        public static final int mimeno_common_view_small_service_select = 2131427751;
        public static final int mimeno_convenient_banner = 2131427752;
        public static final int mimeno_cpa_collapsed_float_view = 2131427756;
        public static final int mimeno_cpa_common_dialog = 2131427757;
        public static final int mimeno_cpa_countdown_dialog = 2131427758;
        public static final int mimeno_cpa_dialog_header = 2131427763;
        public static final int mimeno_cpa_dialog_header_center = 2131427764;
        public static final int mimeno_cpa_dialog_login = 2131427765;
        public static final int mimeno_cpa_dialog_one_key_login = 2131427766;
        public static final int mimeno_cpa_dialog_one_key_verification_code = 2131427767;
        public static final int mimeno_cpa_dialog_register = 2131427768;
        public static final int mimeno_cpa_dialog_retrieve = 2131427769;
        public static final int mimeno_cpa_dialog_window = 2131427770;
        public static final int mimeno_cpa_item_user_history = 2131427776;
        public static final int mimeno_cpa_load_dialog = 2131427777;
        public static final int mimeno_cpa_user_history_record = 2131427794;
        public static final int mimeno_cpa_verified_dialog_view = 2131427795;
        public static final int mimeno_cube_views_load_more_default_footer = 2131427799;
        public static final int mimeno_custom_toast = 2131427800;
        public static final int mimeno_dialog_account_locking_layout = 2131427802;
        public static final int mimeno_dialog_alert = 2131427804;
        public static final int mimeno_dialog_float_lock = 2131427807;
        public static final int mimeno_dialog_image = 2131427810;
        public static final int mimeno_dialog_location_dialog = 2131427811;
        public static final int mimeno_dialog_new_float_lock = 2131427812;
        public static final int mimeno_dialog_prompt = 2131427813;
        public static final int mimeno_dute_my_question_layout = R.layout.mimeno_dute_my_question_layout;
        public static final int mimeno_dute_platform_func_float_ball_view = 2131427820;
        public static final int mimeno_dute_recruit_send_cash_dialog = 2131427821;
        public static final int mimeno_dynamic_details_title_view = R.layout.mimeno_dynamic_details_title_view;
        public static final int mimeno_extend_header = 2131427823;
        public static final int mimeno_floatball_close_activity = 2131427825;
        public static final int mimeno_fragment_article_tab_layout = R.layout.mimeno_fragment_article_tab_layout;
        public static final int mimeno_fragment_attention_tab_layout = R.layout.mimeno_fragment_attention_tab_layout;
        public static final int mimeno_fragment_common_preview_item = 2131427838;
        public static final int mimeno_fragment_friend_grab_apprentice_item = 2131427843;
        public static final int mimeno_fragment_have_an_answer_fragment = R.layout.mimeno_fragment_have_an_answer_fragment;
        public static final int mimeno_fragment_my_question_item = R.layout.mimeno_fragment_my_question_item;
        public static final int mimeno_fragment_question_item = R.layout.mimeno_fragment_question_item;
        public static final int mimeno_fragment_question_tab_fragment = R.layout.mimeno_fragment_question_tab_fragment;
        public static final int mimeno_fragment_special_detail_webview = 2131427884;
        public static final int mimeno_fragment_szh_tab_layout = R.layout.mimeno_fragment_szh_tab_layout;
        public static final int mimeno_fragment_webview_share_extend = 2131427894;
        public static final int mimeno_friend_grab_foot_view = 2131427896;
        public static final int mimeno_game_circle_dialog_image_pager = 2131427906;
        public static final int mimeno_game_circle_item_pager_image = 2131427907;
        public static final int mimeno_gdt_view_native_ad = 2131427951;
        public static final int mimeno_gdt_view_native_express_ad = 2131427952;
        public static final int mimeno_gdt_view_splash_ad = 2131427953;
        public static final int mimeno_im_bottom_voice_view = 2131427999;
        public static final int mimeno_im_chat_big_emoticon_item = 2131428000;
        public static final int mimeno_im_chat_bottom_gridview_item = 2131428002;
        public static final int mimeno_im_chat_face_item = 2131428003;
        public static final int mimeno_im_face_tab_view = 2131428054;
        public static final int mimeno_im_fragment_common_face = 2131428055;
        public static final int mimeno_im_fragment_common_face_page = 2131428056;
        public static final int mimeno_im_fragment_custom_face = 2131428057;
        public static final int mimeno_im_fragment_custom_face_page = 2131428058;
        public static final int mimeno_im_fragment_function = 2131428060;
        public static final int mimeno_im_payment_dialog = 2131428091;
        public static final int mimeno_im_payment_method_dialog = 2131428092;
        public static final int mimeno_im_view_chat_toolbar = 2131428116;
        public static final int mimeno_im_view_face = 2131428117;
        public static final int mimeno_im_view_function = 2131428118;
        public static final int mimeno_im_view_true_words_face = 2131428121;
        public static final int mimeno_im_voice_record_view = 2131428122;
        public static final int mimeno_im_voice_view = 2131428123;
        public static final int mimeno_im_voice_volume_dialog = 2131428124;
        public static final int mimeno_item_msg_notice = 2131428151;
        public static final int mimeno_item_photo_image = 2131428153;
        public static final int mimeno_list_footer = 2131428174;
        public static final int mimeno_list_no_more = 2131428176;
        public static final int mimeno_loadingdialog_clear_cache_layout = 2131428177;
        public static final int mimeno_loadingdialog_layout = 2131428178;
        public static final int mimeno_loadingdialog_white_bg_layout = 2131428179;
        public static final int mimeno_market_ptr_emptyview = 2131428202;
        public static final int mimeno_market_ptr_listview = 2131428203;
        public static final int mimeno_market_ptr_recyclerview = 2131428204;
        public static final int mimeno_message_home_dialog = 2131428209;
        public static final int mimeno_recycler_view_refresh = 2131428300;
        public static final int mimeno_recycler_view_status_last = 2131428301;
        public static final int mimeno_recyclerview_refresh = 2131428302;
        public static final int mimeno_red_envelope_common_dialog = 2131428306;
        public static final int mimeno_refresh_recyclerview_layout = 2131428339;
        public static final int mimeno_replace_tab_dialog = 2131428340;
        public static final int mimeno_shen_zhen_hao_activity = R.layout.mimeno_shen_zhen_hao_activity;
        public static final int mimeno_shenzhenhao_fragment_home = 2131428348;
        public static final int mimeno_timepicker_layout = 2131428350;
        public static final int mimeno_timepicker_line = 2131428351;
        public static final int mimeno_timepicker_toolbar = 2131428352;
        public static final int mimeno_verified_dialog_layout_view = 2131428354;
        public static final int mimeno_verified_dialog_view = 2131428355;
        public static final int mimeno_video_list_item = 2131428368;
        public static final int mimeno_view_short_video = 2131428370;
        /**
         * From here on names drop the mimeno_ prefix but keep the same ascending sequence.
         * 2131428379 continues after 2131428370 on the line above.
         */
        public static final int guide_item = 2131428379;
        public static final int item_layout = 2131428387;
        public static final int jz_dialog_brightness = 2131428388;
        public static final int jz_dialog_progress = 2131428389;
        public static final int jz_dialog_volume = 2131428390;
        public static final int jz_layout_clarity = 2131428391;
        public static final int jz_layout_clarity_item = 2131428392;
        public static final int jz_layout_standard = 2131428393;
        public static final int list_dialog = 2131428394;
        public static final int listitem_place = 2131428395;
        public static final int listview_item = 2131428396;
        public static final int map_dialog = 2131428397;
        public static final int menu_item = 2131428398;
        public static final int notification_action = 2131428410;
        public static final int notification_action_tombstone = 2131428411;
        public static final int notification_media_action = 2131428412;
        public static final int notification_media_cancel_action = 2131428413;
        public static final int notification_template_big_media = 2131428414;
        public static final int notification_template_big_media_custom = 2131428415;
        public static final int notification_template_big_media_narrow = 2131428416;
        public static final int notification_template_big_media_narrow_custom = 2131428417;
        public static final int notification_template_custom_big = 2131428418;
        public static final int notification_template_icon_group = 2131428419;
        public static final int notification_template_lines_media = 2131428420;
        public static final int notification_template_media = 2131428421;
        public static final int notification_template_media_custom = 2131428422;
        public static final int notification_template_part_chronometer = 2131428423;
        public static final int notification_template_part_time = 2131428424;
        public static final int photo_activity_main = 2131428425;
        public static final int photo_grid_item = 2131428426;
        public static final int photo_list_dir_item = 2131428427;
        public static final int photo_list_dir_popupwindow = 2131428428;
        public static final int poikeywordsearch_uri = 2131428429;
        public static final int reading_view = 2131428433;
        public static final int red_envelope_common_dialog = 2131428439;
        public static final int route_inputs = 2131428445;
        public static final int search = 2131428446;
        public static final int search_interface = 2131428447;
        public static final int select_dialog_item_material = 2131428448;
        public static final int select_dialog_multichoice_material = 2131428449;
        public static final int select_dialog_singlechoice_material = 2131428450;
        public static final int support_simple_spinner_dropdown_item = 2131428451;
        public static final int tab_drawer = 2131428452;
        public static final int tab_list_item = 2131428453;
        public static final int tab_list_item_horizontal = 2131428454;
        public static final int tab_strip = 2131428455;
        public static final int title_bar_white_bg = 2131428462;
        public static final int toolbar = 2131428463;
        public static final int toolbar_content = 2131428464;
        public static final int toolbar_settings = 2131428465;
        public static final int two_line_autocomplete = 2131428466;
        public static final int video_loading_progress = 2131428470;
    }

    /**
     * Values here are also ascending in field-name order. They start at 2131296257, a range that
     * does not overlap LayoutIds, so an id from one class cannot equal an id from the other. Names
     * that begin with an upper-case letter sort before the lower-case ones, following the ordering
     * of the characters' codes. For example, Up at 2131296294 comes directly before
     * account_locking_title at 2131296295.
     */
    public static final class ViewIds {
        /**
         * As in LayoutIds, gaps are common. BarContent is 2131296257, and the next entry is
         * 2131296258, but CENTER at 2131296263 skips 2131296262. No id here should be computed
         * from a neighbour's value.
         */
        public static final int BarContent = 2131296257;
        public static final int BaseQuickAdapter_databinding_support = 2131296258;
        public static final int BaseQuickAdapter_dragging_support = 2131296259;
        public static final int BaseQuickAdapter_swiping_support = 2131296260;
        public static final int BaseQuickAdapter_viewholder_support = 2131296261;
        public static final int CENTER = 2131296263;
        public static final int Down = 2131296268;
        public static final int END = 2131296269;
        public static final int FIT = 2131296270;
        public static final int FixedBehind = 2131296272;
        public static final int FixedFront = 2131296273;
        public static final int ImageButton = 2131296274;
        public static final int L2R = 2131296275;
        public static final int Left = 2131296276;
        public static final int MatchLayout = 2131296278;
        public static final int None = 2131296279;
        public static final int R2L = 2131296282;
        public static final int Right = 2131296283;
        public static final int START = 2131296285;
        public static final int Scale = 2131296287;
        public static final int SelfBegin = 2131296288;
        public static final int SelfCenter = 2131296289;
        public static final int SelfEnd = 2131296290;
        public static final int TargetCenter = 2131296291;
        public static final int TextView = 2131296292;
        public static final int Translate = 2131296293;
        public static final int Up = 2131296294;
        public static final int account_locking_title = 2131296295;
        /**
         * The action_ entries run consecutively from 2131296297 to 2131296334, except that
         * 2131296335 is skipped before activity_chooser_view_content at 2131296336. A new action_
         * entry cannot take a value in that run without colliding with an existing name.
         */
        public static final int action0 = 2131296297;
        public static final int action_add_bookmark = 2131296298;
        public static final int action_add_to_homescreen = 2131296299;
        public static final int action_back = 2131296300;
        public static final int action_bar = 2131296301;
        public static final int action_bar_activity_content = 2131296302;
        public static final int action_bar_back = 2131296303;
        public static final int action_bar_container = 2131296304;
        public static final int action_bar_root = 2131296305;
        public static final int action_bar_spinner = 2131296306;
        public static final int action_bar_subtitle = 2131296307;
        public static final int action_bar_title = 2131296308;
        public static final int action_bookmarks = 2131296309;
        public static final int action_container = 2131296310;
        public static final int action_context_bar = 2131296311;
        public static final int action_copy = 2131296312;
        public static final int action_divider = 2131296313;
        public static final int action_downloads = 2131296314;
        public static final int action_find = 2131296315;
        public static final int action_forward = 2131296316;
        public static final int action_history = 2131296317;
        public static final int action_home = 2131296318;
        public static final int action_image = 2131296319;
        public static final int action_incognito = 2131296320;
        public static final int action_layout = 2131296321;
        public static final int action_menu_divider = 2131296322;
        public static final int action_menu_presenter = 2131296323;
        public static final int action_mode_bar = 2131296324;
        public static final int action_mode_bar_stub = 2131296325;
        public static final int action_mode_close_button = 2131296326;
        public static final int action_new_tab = 2131296327;
        public static final int action_reading = 2131296328;
        public static final int action_reading_mode = 2131296329;
        public static final int action_settings = 2131296330;
        public static final int action_share = 2131296331;
        public static final int action_text = 2131296332;
        public static final int action_toggle_desktop = 2131296333;
        public static final int actions = 2131296334;
        public static final int activity_chooser_view_content = 2131296336;
        public static final int ad = 2131296337;
        public static final int ad_container = 2131296338;
        public static final int ad_poster = 2131296340;
        /**
         * add is 2131296341 and add_item is 2131296355, a gap of 14 with no name between them
         * here. An alphabetical neighbour's value therefore says nothing about how large the next
         * value will be.
         */
        public static final int add = 2131296341;
        public static final int add_item = 2131296355;
        public static final int add_service_layout = 2131296356;
        public static final int address = 2131296358;
        public static final int address_tip = 2131296359;
        public static final int adv_pager = 2131296361;
        public static final int agent_web_title = 2131296366;
        public static final int ahead = 2131296367;
        public static final int alertTitle = 2131296368;
        public static final int align = 2131296369;
        public static final int all = 2131296370;
        public static final int all_comment = 2131296371;
        public static final int all_comment_line = 2131296372;
        public static final int all_comment_ll = 2131296373;
        public static final int all_comments_title = 2131296374;
        public static final int alter_info_cancel = 2131296380;
        public static final int alter_info_content = 2131296381;
        public static final int alter_info_content_tv = 2131296382;
        public static final int alter_info_hint = 2131296383;
        public static final int alter_info_ok = 2131296384;
        public static final int alter_info_title = 2131296385;
        public static final int always = 2131296386;
        public static final int answer_author_icon = R.id.answer_author_icon;
        public static final int answer_author_name = R.id.answer_author_name;
        public static final int answer_rl = R.id.answer_rl;
        public static final int answer_time = R.id.answer_time;
        public static final int answer_top_right_tv = 2131296399;
        public static final int answer_tv = R.id.answer_tv;
        public static final int anthology = 2131296401;
        public static final int appbar = 2131296404;
        public static final int applay = 2131296405;
        public static final int arrow = 2131296408;
        public static final int arrow_button = 2131296409;
        public static final int async = 2131296412;
        public static final int attention_content_frame_layout = R.id.attention_content_frame_layout;
        public static final int auth_request_password_edittext = 2131296416;
        public static final int auth_request_realm_textview = 2131296417;
        public static final int auth_request_username_edittext = 2131296418;
        public static final int author = 2131296419;
        public static final int author_autograph = R.id.author_autograph;
        public static final int author_icon = R.id.author_icon;
        public static final int author_name = R.id.author_name;
        public static final int author_num_icon = R.id.author_num_icon;
        public static final int author_num_name = R.id.author_num_name;
        public static final int author_num_rv = R.id.author_num_rv;
        public static final int author_recommend_tv = 2131296427;
        public static final int auto = 2131296428;
        /**
         * awaken_dialog_close at 2131296485 follows author_recommend_tv at 2131296427 and auto at
         * 2131296428. The jump of 57 is the widest between adjacent entries in this class. Do not
         * read ordering or grouping into the differences between values, only into their relative
         * order.
         */
        public static final int awaken_dialog_close = 2131296485;
        public static final int back = 2131296486;
        public static final int back_tiny = 2131296487;
        public static final int back_tv = 2131296488;
        public static final int baidu_map = 2131296490;
        public static final int ball_window_root_rl = 2131296492;
        public static final int bannerContainer = 2131296493;
        public static final int bannerDefaultImage = 2131296494;
        public static final int bannerTitle = 2131296495;
        public static final int bannerViewPager = 2131296496;
        public static final int barrier = 2131296498;
        public static final int battery_level = 2131296501;
        public static final int battery_time_layout = 2131296502;
        public static final int beauty_checkbox = 2131296503;
        public static final int beginning = 2131296505;
        public static final int bettermovementmethod_highlight_background_span = 2131296509;
        public static final int bg_layout = 2131296511;
        public static final int bgaqrcode_camera_preview = 2131296512;

    // View identifier constants.
        /**
         * Fields are sorted by plain character-code order, in which upper-case letters sort before
         * '_'. For example, buttonPanel comes before button_back, and deleteAction and
         * deleteButton come before delete_comment. New fields should keep that order so duplicates
         * are easy to spot.
         */
        public static final int big_image_icon_iv = R.id.big_image_icon_iv;
        public static final int big_image_szh_author_icon = R.id.big_image_szh_author_icon;
        public static final int big_image_szh_author_name = R.id.big_image_szh_author_name;
        public static final int big_image_time_tv = R.id.big_image_time_tv;
        public static final int big_image_title_tv = R.id.big_image_title_tv;
        public static final int binding_master_ll = R.id.binding_master_ll;
        /**
         * This is the app's own R.id entry. Any platform id with a similar name is a separate
         * android.R.id value and is never equal to this field.
         */
        public static final int blocking = R.id.blocking;
        public static final int bookmark_back_button = R.id.bookmark_back_button;
        public static final int bookmark_folder = R.id.bookmark_folder;
        public static final int bookmark_title = R.id.bookmark_title;
        public static final int bookmark_url = R.id.bookmark_url;
        public static final int bottom = R.id.bottom;
        public static final int bottom_hint_tv = R.id.bottom_hint_tv;
        public static final int bottom_progress = R.id.bottom_progress;
        public static final int bottom_question_hint_tv = R.id.bottom_question_hint_tv;
        public static final int bottom_seek_progress = R.id.bottom_seek_progress;
        public static final int bottom_view = R.id.bottom_view;
        public static final int brightness_progressbar = R.id.brightness_progressbar;
        public static final int btn_bottom = R.id.btn_bottom;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_delete = R.id.btn_delete;
        public static final int btn_exit = R.id.btn_exit;
        public static final int btn_nomore = R.id.btn_nomore;
        public static final int btn_onlyone = R.id.btn_onlyone;
        public static final int btn_title_submit = R.id.btn_title_submit;
        public static final int buttonPanel = R.id.buttonPanel;
        public static final int button_back = R.id.button_back;
        public static final int button_next = R.id.button_next;
        public static final int button_quit = R.id.button_quit;
        public static final int caidan = R.id.caidan;
        public static final int call = R.id.call;
        public static final int cameraView = R.id.cameraView;
        public static final int cancel_action = R.id.cancel_action;
        /**
         * The name is taken exactly as R.id spells it. Changing the spelling here alone leaves the
         * right-hand side pointing at an entry that does not exist.
         */
        public static final int cancle = R.id.cancle;
        public static final int capture_layout = R.id.capture_layout;
        public static final int cbLoopViewPager = R.id.cbLoopViewPager;
        public static final int cb_item_tag = R.id.cb_item_tag;
        public static final int cb_original = R.id.cb_original;
        public static final int cb_status = R.id.cb_status;
        public static final int celebrity_iv_icon = R.id.celebrity_iv_icon;
        public static final int celebrity_tv_name = R.id.celebrity_tv_name;
        public static final int celebrity_tv_rank = R.id.celebrity_tv_rank;
        /**
         * A generic name such as center maps to a single id for the whole app. Every layout that
         * uses it shares this one int, so a lookup has to start from the right root view to find
         * the intended widget.
         */
        public static final int center = R.id.center;
        public static final int center_crop = R.id.center_crop;
        public static final int center_inside = R.id.center_inside;
        public static final int chains = R.id.chains;
        /**
         * This is R.id.checkbox from the app package, not android.R.id.checkbox. Code that
         * compares against one will not match views tagged with the other.
         */
        public static final int checkbox = R.id.checkbox;
        public static final int checkbox_ll = R.id.checkbox_ll;
        public static final int chronometer = R.id.chronometer;
        public static final int circleIndicator = R.id.circleIndicator;
        public static final int circle_comment_edit = R.id.circle_comment_edit;
        public static final int clamp = R.id.clamp;
        public static final int clarity = R.id.clarity;
        public static final int close = R.id.close;
        public static final int close_imgview = R.id.close_imgview;
        public static final int close_iv = R.id.close_iv;
        public static final int collapseActionView = R.id.collapseActionView;
        public static final int collapsingToolbar = R.id.collapsingToolbar;
        public static final int collect_layout = R.id.collect_layout;
        public static final int collect_tab_icon = R.id.collect_tab_icon;
        public static final int collect_tab_tv = R.id.collect_tab_tv;
        public static final int comment_content = R.id.comment_content;
        public static final int comment_detail_item_favort = R.id.comment_detail_item_favort;
        public static final int comment_detail_recyclerview_author = R.id.comment_detail_recyclerview_author;
        public static final int comment_detail_recyclerview_content_text = R.id.comment_detail_recyclerview_content_text;
        public static final int comment_detail_recyclerview_time = R.id.comment_detail_recyclerview_time;
        public static final int comment_detail_recyclerview_user_icon = R.id.comment_detail_recyclerview_user_icon;
        public static final int comment_detail_recyclerview_username = R.id.comment_detail_recyclerview_username;
        public static final int comment_detail_title = R.id.comment_detail_title;
        public static final int comment_detail_title_attention_status = R.id.comment_detail_title_attention_status;
        public static final int comment_detail_title_content_text = R.id.comment_detail_title_content_text;
        /**
         * The numbered favort ids are separate entries. Their int values are not consecutive or
         * ordered in any guaranteed way, so each one must be read by name rather than computed
         * from favort1 plus an offset.
         */
        public static final int comment_detail_title_favort1 = R.id.comment_detail_title_favort1;
        public static final int comment_detail_title_favort2 = R.id.comment_detail_title_favort2;
        public static final int comment_detail_title_favort3 = R.id.comment_detail_title_favort3;
        public static final int comment_detail_title_favort_arrow_right = R.id.comment_detail_title_favort_arrow_right;
        public static final int comment_detail_title_favort_iv = R.id.comment_detail_title_favort_iv;
        public static final int comment_detail_title_favort_num = R.id.comment_detail_title_favort_num;
        public static final int comment_detail_title_favort_person = R.id.comment_detail_title_favort_person;
        public static final int comment_detail_title_praise_rl = R.id.comment_detail_title_praise_rl;
        public static final int comment_detail_title_reply = R.id.comment_detail_title_reply;
        public static final int comment_detail_title_time = R.id.comment_detail_title_time;
        public static final int comment_detail_title_user_icon = R.id.comment_detail_title_user_icon;
        public static final int comment_detail_title_username = R.id.comment_detail_title_username;
        public static final int comment_empty_tv = R.id.comment_empty_tv;
        public static final int comment_icon_layout = R.id.comment_icon_layout;
        public static final int comment_item = R.id.comment_item;
        public static final int comment_num_tv = R.id.comment_num_tv;
        public static final int common_line = R.id.common_line;
        public static final int common_line1 = R.id.common_line1;
        public static final int common_title = R.id.common_title;
        /**
         * composition_drawable_1 to composition_drawable_5 are five independent ids. Loops over
         * them need an explicit array of these fields, because adding 1 to one value does not give
         * the next.
         */
        public static final int composition_drawable_1 = R.id.composition_drawable_1;
        public static final int composition_drawable_2 = R.id.composition_drawable_2;
        public static final int composition_drawable_3 = R.id.composition_drawable_3;
        public static final int composition_drawable_4 = R.id.composition_drawable_4;
        public static final int composition_drawable_5 = R.id.composition_drawable_5;
        public static final int confirm = R.id.confirm;
        /**
         * container and content_frame are generic names that many layouts may reuse. Each resolves
         * to one shared int, which does not tell you which layout the view came from.
         */
        public static final int container = R.id.container;
        public static final int container_hot_search_msg_group = R.id.container_hot_search_msg_group;
        public static final int container_server_btn_group = R.id.container_server_btn_group;
        public static final int container_server_btn_tag_layout = R.id.container_server_btn_tag_layout;
        /**
         * This is the app's R.id.content, which is different from android.R.id.content, the
         * platform's window content frame. Passing this field where the platform id is expected
         * finds a different view or nothing.
         */
        public static final int content = R.id.content;
        public static final int contentPanel = R.id.contentPanel;
        public static final int content_email = R.id.content_email;
        public static final int content_frame = R.id.content_frame;
        public static final int content_frame_layout = R.id.content_frame_layout;
        public static final int content_qq = R.id.content_qq;
        public static final int content_tv = R.id.content_tv;
        public static final int coordinator = R.id.coordinator;
        public static final int coordinator_layout = R.id.coordinator_layout;
        /**
         * R.id.copy here is the app's id. The platform defines its own android.R.id.copy for text
         * context menus, and the two values are not interchangeable.
         */
        public static final int copy = R.id.copy;
        public static final int cpb_record = R.id.cpb_record;
        public static final int current = R.id.current;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int cycle_player_banner = R.id.cycle_player_banner;
        public static final int daohang = R.id.daohang;
        public static final int day = R.id.day;
        public static final int decor_content_parent = R.id.decor_content_parent;
        public static final int default_activity_button = R.id.default_activity_button;
        public static final int deleteAction = R.id.deleteAction;
        public static final int deleteButton = R.id.deleteButton;
        public static final int delete_comment = R.id.delete_comment;
        public static final int desc = R.id.desc;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = R.id.design_menu_item_text;
        public static final int design_navigation_view = R.id.design_navigation_view;
        public static final int dev_iclap_btn_red_envelope_dialog_payment_confirm = R.id.dev_iclap_btn_red_envelope_dialog_payment_confirm;
        public static final int dev_iclap_common_title = R.id.dev_iclap_common_title;
        public static final int dev_iclap_cube_views_load_more_default_footer_text_view = R.id.dev_iclap_cube_views_load_more_default_footer_text_view;
        public static final int dev_iclap_ig_im_chat_bottom_add_item = R.id.dev_iclap_ig_im_chat_bottom_add_item;
        public static final int dev_iclap_im_chat_big_emoticon_item_faceIcon = R.id.dev_iclap_im_chat_big_emoticon_item_faceIcon;
        public static final int dev_iclap_im_chat_big_emoticon_item_name = R.id.dev_iclap_im_chat_big_emoticon_item_name;
        public static final int dev_iclap_im_chat_face_item_faceIcon = R.id.dev_iclap_im_chat_face_item_faceIcon;
        public static final int dev_iclap_im_chat_voice_cancel_icon = R.id.dev_iclap_im_chat_voice_cancel_icon;
        public static final int dev_iclap_im_chat_voice_cancel_send = R.id.dev_iclap_im_chat_voice_cancel_send;
        public static final int dev_iclap_im_chat_voice_cancel_text = R.id.dev_iclap_im_chat_voice_cancel_text;
        /**
         * The voice_rela ids are numbered 1, 2, 3 and 7, with nothing in between. Code that builds
         * these from an index must list them explicitly rather than looping over a range.
         */
        public static final int dev_iclap_im_chat_voice_rela1 = R.id.dev_iclap_im_chat_voice_rela1;
        public static final int dev_iclap_im_chat_voice_rela2 = R.id.dev_iclap_im_chat_voice_rela2;
        public static final int dev_iclap_im_chat_voice_rela3 = R.id.dev_iclap_im_chat_voice_rela3;
        public static final int dev_iclap_im_chat_voice_rela7 = R.id.dev_iclap_im_chat_voice_rela7;
        public static final int dev_iclap_im_chat_voice_show = R.id.dev_iclap_im_chat_voice_show;
        public static final int dev_iclap_im_chat_voice_to_diffusion_04 = R.id.dev_iclap_im_chat_voice_to_diffusion_04;
        public static final int dev_iclap_im_chat_voice_up_slide_text = R.id.dev_iclap_im_chat_voice_up_slide_text;
        public static final int dev_iclap_iv_red_envelope_dialog_payment_method = R.id.dev_iclap_iv_red_envelope_dialog_payment_method;
        public static final int dev_iclap_rl_red_envelope_dialog_back = R.id.dev_iclap_rl_red_envelope_dialog_back;
        public static final int dev_iclap_rl_red_envelope_dialog_close = R.id.dev_iclap_rl_red_envelope_dialog_close;
        public static final int dev_iclap_rl_red_envelope_dialog_payment_method = R.id.dev_iclap_rl_red_envelope_dialog_payment_method;
        public static final int dev_iclap_tv_im_chat_bottom_add_item = R.id.dev_iclap_tv_im_chat_bottom_add_item;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_method = R.id.dev_iclap_tv_red_envelope_dialog_payment_method;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_method_hit = R.id.dev_iclap_tv_red_envelope_dialog_payment_method_hit;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_money = R.id.dev_iclap_tv_red_envelope_dialog_payment_money;
        public static final int dialog_close = R.id.dialog_close;
        public static final int dialog_context = R.id.dialog_context;
        public static final int dialog_customer_service = R.id.dialog_customer_service;
        public static final int dialog_edit_text = R.id.dialog_edit_text;
        public static final int dialog_gif = R.id.dialog_gif;
        public static final int dialog_go_setting = R.id.dialog_go_setting;
        public static final int dialog_help = R.id.dialog_help;
        public static final int dialog_list = R.id.dialog_list;
        public static final int dialog_rela = R.id.dialog_rela;
        public static final int dialog_title = R.id.dialog_title;
        public static final int dialog_title_rl = R.id.dialog_title_rl;
        public static final int dialogplus_content_container = R.id.dialogplus_content_container;
        public static final int dialogplus_footer_container = R.id.dialogplus_footer_container;
        public static final int dialogplus_header_container = R.id.dialogplus_header_container;
        public static final int dialogplus_list = R.id.dialogplus_list;
        public static final int dialogplus_outmost_container = R.id.dialogplus_outmost_container;
        public static final int dialogplus_view_container = R.id.dialogplus_view_container;
        public static final int mimeno_back_dialog_close = R.id.mimeno_back_dialog_close;
        public static final int mimeno_back_dialog_content_one = R.id.mimeno_back_dialog_content_one;
        public static final int mimeno_back_dialog_content_three = R.id.mimeno_back_dialog_content_three;
        public static final int mimeno_back_dialog_content_two = R.id.mimeno_back_dialog_content_two;
        public static final int mimeno_back_dialog_left_btn = R.id.mimeno_back_dialog_left_btn;
        public static final int mimeno_back_dialog_right_btn = R.id.mimeno_back_dialog_right_btn;
        public static final int mimeno_back_dialog_title = R.id.mimeno_back_dialog_title;
        public static final int mimeno_btnCancel = R.id.mimeno_btnCancel;
        public static final int mimeno_btnOK = R.id.mimeno_btnOK;
        public static final int mimeno_btnYes = R.id.mimeno_btnYes;
        /**
         * View.setTag(int, Object) only accepts keys that are id resources. Fields in this class
         * qualify because every value is an id resource.
         */
        public static final int mimeno_circle_ad_position_id = R.id.mimeno_circle_ad_position_id;
        public static final int mimeno_circle_ad_view = R.id.mimeno_circle_ad_view;
        public static final int mimeno_circle_awaken_dialog_name_apprentice = R.id.mimeno_circle_awaken_dialog_name_apprentice;
        public static final int mimeno_circle_awaken_dialog_name_customer = R.id.mimeno_circle_awaken_dialog_name_customer;
        /**
         * An id assigned to a ViewPager or similar container should be unique within one screen.
         * Two views with the same id in one hierarchy can make saved state restore into the wrong
         * view.
         */
        public static final int mimeno_circle_awaken_dialog_viewpager = R.id.mimeno_circle_awaken_dialog_viewpager;
        public static final int mimeno_circle_award_iv = R.id.mimeno_circle_award_iv;
        public static final int mimeno_circle_bottom_collect_icon = R.id.mimeno_circle_bottom_collect_icon;
        public static final int mimeno_circle_bottom_comment_icon = R.id.mimeno_circle_bottom_comment_icon;
        public static final int mimeno_circle_bottom_parise_icon = R.id.mimeno_circle_bottom_parise_icon;
        public static final int mimeno_circle_bottom_search = R.id.mimeno_circle_bottom_search;
        public static final int mimeno_circle_bottom_share_icon = R.id.mimeno_circle_bottom_share_icon;
        public static final int mimeno_circle_cash_iv = R.id.mimeno_circle_cash_iv;
        public static final int mimeno_circle_center_tv = R.id.mimeno_circle_center_tv;
        public static final int mimeno_circle_channel_dialog_channel_delete_iv = R.id.mimeno_circle_channel_dialog_channel_delete_iv;
        public static final int mimeno_circle_channel_dialog_channel_root_rl = R.id.mimeno_circle_channel_dialog_channel_root_rl;
        public static final int mimeno_circle_channel_dialog_channel_tv = R.id.mimeno_circle_channel_dialog_channel_tv;
        public static final int mimeno_circle_channel_dialog_close_iv = R.id.mimeno_circle_channel_dialog_close_iv;
        public static final int mimeno_circle_channel_dialog_manage_iv = R.id.mimeno_circle_channel_dialog_manage_iv;
        public static final int mimeno_circle_channel_dialog_title_describe_tv = R.id.mimeno_circle_channel_dialog_title_describe_tv;
        public static final int mimeno_circle_channel_dialog_title_tv = R.id.mimeno_circle_channel_dialog_title_tv;
        public static final int mimeno_circle_channel_scroll_view = R.id.mimeno_circle_channel_scroll_view;
        public static final int mimeno_circle_comment_iv = R.id.mimeno_circle_comment_iv;
        public static final int mimeno_circle_comment_send_txt = R.id.mimeno_circle_comment_send_txt;
        public static final int mimeno_circle_common_emptyview = R.id.mimeno_circle_common_emptyview;
        public static final int mimeno_circle_detail_comment_view = R.id.mimeno_circle_detail_comment_view;
        public static final int mimeno_circle_detail_recomnand = R.id.mimeno_circle_detail_recomnand;
        public static final int mimeno_circle_dialog_awaken_empty = R.id.mimeno_circle_dialog_awaken_empty;
        public static final int mimeno_circle_dialog_awaken_recycle = R.id.mimeno_circle_dialog_awaken_recycle;
        /**
         * Ids copied here stay valid only while some layout or values file still declares the
         * matching R.id entry. Deleting the last declaration removes the R field and breaks this
         * line at compile time.
         */
        public static final int mimeno_circle_didv_view = R.id.mimeno_circle_didv_view;
        public static final int mimeno_circle_dynamic_detail_fl_video = R.id.mimeno_circle_dynamic_detail_fl_video;
        public static final int mimeno_circle_dynamic_iv_service = R.id.mimeno_circle_dynamic_iv_service;
        public static final int mimeno_circle_dynamic_rv_service = R.id.mimeno_circle_dynamic_rv_service;
        public static final int mimeno_circle_dynamic_tv_service = R.id.mimeno_circle_dynamic_tv_service;
        public static final int mimeno_circle_dynamic_tv_special = R.id.mimeno_circle_dynamic_tv_special;
        public static final int mimeno_circle_eco_view = R.id.mimeno_circle_eco_view;
        public static final int mimeno_circle_empty_view = R.id.mimeno_circle_empty_view;
        public static final int mimeno_circle_face_iv = R.id.mimeno_circle_face_iv;
        public static final int mimeno_circle_flowlayout = R.id.mimeno_circle_flowlayout;
        public static final int mimeno_circle_group_emptyview = R.id.mimeno_circle_group_emptyview;
        public static final int mimeno_circle_group_rv = R.id.mimeno_circle_group_rv;
        public static final int mimeno_circle_group_small_title = R.id.mimeno_circle_group_small_title;
        public static final int mimeno_circle_group_strip = R.id.mimeno_circle_group_strip;
        public static final int mimeno_circle_group_title = R.id.mimeno_circle_group_title;
        public static final int mimeno_circle_group_title_view = R.id.mimeno_circle_group_title_view;
        public static final int mimeno_circle_home_bottomsheet = R.id.mimeno_circle_home_bottomsheet;
        public static final int mimeno_circle_home_head_img = R.id.mimeno_circle_home_head_img;
        public static final int mimeno_circle_home_iv_service = R.id.mimeno_circle_home_iv_service;
        public static final int mimeno_circle_home_iv_service_arrow = R.id.mimeno_circle_home_iv_service_arrow;
        public static final int mimeno_circle_home_layout_not_attention_user = R.id.mimeno_circle_home_layout_not_attention_user;
        public static final int mimeno_circle_home_layout_user = R.id.mimeno_circle_home_layout_user;
        public static final int mimeno_circle_home_no_network_ll = R.id.mimeno_circle_home_no_network_ll;
        public static final int mimeno_circle_home_no_network_tv = R.id.mimeno_circle_home_no_network_tv;
        public static final int mimeno_circle_home_szh_author_icon = R.id.mimeno_circle_home_szh_author_icon;
        public static final int mimeno_circle_home_szh_author_name = R.id.mimeno_circle_home_szh_author_name;
        public static final int mimeno_circle_home_tab = R.id.mimeno_circle_home_tab;
        public static final int mimeno_circle_home_tab_more_img = R.id.mimeno_circle_home_tab_more_img;
        public static final int mimeno_circle_home_tag = R.id.mimeno_circle_home_tag;
        public static final int mimeno_circle_home_title_rl = R.id.mimeno_circle_home_title_rl;
        public static final int mimeno_circle_home_tv_comment_num = R.id.mimeno_circle_home_tv_comment_num;
        public static final int mimeno_circle_home_tv_name = R.id.mimeno_circle_home_tv_name;
        public static final int mimeno_circle_home_tv_service = R.id.mimeno_circle_home_tv_service;
        public static final int mimeno_circle_home_tv_service_more = R.id.mimeno_circle_home_tv_service_more;
        public static final int mimeno_circle_home_tv_time = R.id.mimeno_circle_home_tv_time;
        public static final int mimeno_circle_home_unity_search_history_del = R.id.mimeno_circle_home_unity_search_history_del;
        public static final int mimeno_circle_home_unity_search_history_record = R.id.mimeno_circle_home_unity_search_history_record;
        public static final int mimeno_circle_home_unity_search_history_title = R.id.mimeno_circle_home_unity_search_history_title;
        public static final int mimeno_circle_home_unity_search_hot_record = R.id.mimeno_circle_home_unity_search_hot_record;
        public static final int mimeno_circle_home_unity_search_hot_title = R.id.mimeno_circle_home_unity_search_hot_title;
        public static final int mimeno_circle_home_vp = R.id.mimeno_circle_home_vp;
        public static final int mimeno_circle_imageview2 = R.id.mimeno_circle_imageview2;
        public static final int mimeno_circle_iv_image = R.id.mimeno_circle_iv_image;
        public static final int mimeno_circle_left_tv = R.id.mimeno_circle_left_tv;
        public static final int mimeno_circle_linearlayout = R.id.mimeno_circle_linearlayout;
        public static final int mimeno_circle_live_flprogress = R.id.mimeno_circle_live_flprogress;
        public static final int mimeno_circle_live_llbtn_container = R.id.mimeno_circle_live_llbtn_container;
        public static final int mimeno_circle_live_pb = R.id.mimeno_circle_live_pb;
        public static final int mimeno_circle_live_txcloud_video_view = R.id.mimeno_circle_live_txcloud_video_view;
        public static final int mimeno_circle_message_item_content_img = R.id.mimeno_circle_message_item_content_img;
        public static final int mimeno_circle_message_item_content_ll = R.id.mimeno_circle_message_item_content_ll;
        public static final int mimeno_circle_message_item_expendTv = R.id.mimeno_circle_message_item_expendTv;
        public static final int mimeno_circle_movie_dynamic_layout = R.id.mimeno_circle_movie_dynamic_layout;
        public static final int mimeno_circle_movie_dynamic_transpond_img = R.id.mimeno_circle_movie_dynamic_transpond_img;
        public static final int mimeno_circle_movie_play_img = R.id.mimeno_circle_movie_play_img;
        public static final int mimeno_circle_movie_tv_dynamic_content = R.id.mimeno_circle_movie_tv_dynamic_content;
        public static final int mimeno_circle_movie_tv_dynamic_name = R.id.mimeno_circle_movie_tv_dynamic_name;
        public static final int mimeno_circle_new_img = R.id.mimeno_circle_new_img;
        public static final int mimeno_circle_no_interesting = R.id.mimeno_circle_no_interesting;
        public static final int mimeno_circle_personal_attention = R.id.mimeno_circle_personal_attention;
        public static final int mimeno_circle_personal_attention_ll = R.id.mimeno_circle_personal_attention_ll;
        public static final int mimeno_circle_personal_attention_num_tv = R.id.mimeno_circle_personal_attention_num_tv;
        public static final int mimeno_circle_personal_back_ll = R.id.mimeno_circle_personal_back_ll;
        public static final int mimeno_circle_personal_body_layout = R.id.mimeno_circle_personal_body_layout;
        public static final int mimeno_circle_personal_common_emptyview = R.id.mimeno_circle_personal_common_emptyview;
        public static final int mimeno_circle_personal_fans_ll = R.id.mimeno_circle_personal_fans_ll;
        public static final int mimeno_circle_personal_fans_num_tv = R.id.mimeno_circle_personal_fans_num_tv;
        public static final int mimeno_circle_personal_game_appbar_layout = R.id.mimeno_circle_personal_game_appbar_layout;
        public static final int mimeno_circle_personal_game_toolbar = R.id.mimeno_circle_personal_game_toolbar;
        public static final int mimeno_circle_personal_head = R.id.mimeno_circle_personal_head;
        public static final int mimeno_circle_personal_head_img = R.id.mimeno_circle_personal_head_img;
        public static final int mimeno_circle_personal_head_ll = R.id.mimeno_circle_personal_head_ll;
        public static final int mimeno_circle_personal_message = R.id.mimeno_circle_personal_message;
        public static final int mimeno_circle_personal_recycler_view = R.id.mimeno_circle_personal_recycler_view;
        public static final int mimeno_circle_personal_toolbar_name = R.id.mimeno_circle_personal_toolbar_name;
        public static final int mimeno_circle_personal_user_intro = R.id.mimeno_circle_personal_user_intro;
        public static final int mimeno_circle_personal_user_name = R.id.mimeno_circle_personal_user_name;
        public static final int mimeno_circle_personal_user_sex = R.id.mimeno_circle_personal_user_sex;
        public static final int mimeno_circle_publish_delete_btn = R.id.mimeno_circle_publish_delete_btn;
        public static final int mimeno_circle_publish_img = R.id.mimeno_circle_publish_img;
        public static final int mimeno_circle_publish_music_progress = R.id.mimeno_circle_publish_music_progress;
        public static final int mimeno_circle_publish_play_btn = R.id.mimeno_circle_publish_play_btn;
        public static final int mimeno_circle_publish_text_ll = R.id.mimeno_circle_publish_text_ll;
        public static final int mimeno_circle_publish_tfl_service = R.id.mimeno_circle_publish_tfl_service;
        public static final int mimeno_circle_reason = R.id.mimeno_circle_reason;
        /**
         * mimeno_circle_reason_1 to mimeno_circle_reason_6 are six independent ids. Code mapping
         * a chosen reason to a view should keep an explicit list of these fields in the same
         * order.
         */
        public static final int mimeno_circle_reason_1 = R.id.mimeno_circle_reason_1;
        public static final int mimeno_circle_reason_2 = R.id.mimeno_circle_reason_2;
        public static final int mimeno_circle_reason_3 = R.id.mimeno_circle_reason_3;
        public static final int mimeno_circle_reason_4 = R.id.mimeno_circle_reason_4;
        public static final int mimeno_circle_reason_5 = R.id.mimeno_circle_reason_5;
        public static final int mimeno_circle_reason_6 = R.id.mimeno_circle_reason_6;
        public static final int mimeno_circle_recommend_item_group = R.id.mimeno_circle_recommend_item_group;
        public static final int mimeno_circle_recruit_rl = R.id.mimeno_circle_recruit_rl;
        public static final int mimeno_circle_recycler_view = R.id.mimeno_circle_recycler_view;
        public static final int mimeno_circle_right_tv = R.id.mimeno_circle_right_tv;
        public static final int mimeno_circle_search_music_record_view = R.id.mimeno_circle_search_music_record_view;
        public static final int mimeno_circle_search_record_root_layout = R.id.mimeno_circle_search_record_root_layout;
        public static final int mimeno_circle_search_recycler_view = R.id.mimeno_circle_search_recycler_view;
        public static final int mimeno_circle_search_tv = R.id.mimeno_circle_search_tv;
        public static final int mimeno_circle_service = R.id.mimeno_circle_service;
        public static final int mimeno_circle_service_position_id = R.id.mimeno_circle_service_position_id;
        public static final int mimeno_circle_special_home_tab = R.id.mimeno_circle_special_home_tab;
        public static final int mimeno_circle_special_home_vp = R.id.mimeno_circle_special_home_vp;
        public static final int mimeno_circle_special_tab_emptyview = R.id.mimeno_circle_special_tab_emptyview;
        public static final int mimeno_circle_special_tab_recycler_view = R.id.mimeno_circle_special_tab_recycler_view;
        public static final int mimeno_circle_tab_attention_btn = R.id.mimeno_circle_tab_attention_btn;
        public static final int mimeno_circle_tab_attention_fans = R.id.mimeno_circle_tab_attention_fans;
        public static final int mimeno_circle_tab_attention_fragment = R.id.mimeno_circle_tab_attention_fragment;
        public static final int mimeno_circle_tab_attention_head_path = R.id.mimeno_circle_tab_attention_head_path;
        public static final int mimeno_circle_tab_attention_label = R.id.mimeno_circle_tab_attention_label;
        public static final int mimeno_circle_tab_attention_name = R.id.mimeno_circle_tab_attention_name;
        public static final int mimeno_circle_tab_attention_null_login = R.id.mimeno_circle_tab_attention_null_login;
        public static final int mimeno_circle_tab_attention_null_num = R.id.mimeno_circle_tab_attention_null_num;
        public static final int mimeno_circle_tab_attention_null_refresh = R.id.mimeno_circle_tab_attention_null_refresh;
        public static final int mimeno_circle_tab_attention_null_refresh_ll = R.id.mimeno_circle_tab_attention_null_refresh_ll;
        public static final int mimeno_circle_tab_attention_null_rematch = R.id.mimeno_circle_tab_attention_null_rematch;
        public static final int mimeno_circle_tab_attention_null_tip = R.id.mimeno_circle_tab_attention_null_tip;
        public static final int mimeno_circle_tab_emptyview = R.id.mimeno_circle_tab_emptyview;
        public static final int mimeno_circle_tab_img_llbtn_container = R.id.mimeno_circle_tab_img_llbtn_container;
        public static final int mimeno_circle_tab_item_ads = R.id.mimeno_circle_tab_item_ads;
        public static final int mimeno_circle_tab_item_attention = R.id.mimeno_circle_tab_item_attention;
        public static final int mimeno_circle_tab_item_comment_count = R.id.mimeno_circle_tab_item_comment_count;
        public static final int mimeno_circle_tab_item_deleteBtn = R.id.mimeno_circle_tab_item_deleteBtn;
        public static final int mimeno_circle_tab_item_expendTv = R.id.mimeno_circle_tab_item_expendTv;
        public static final int mimeno_circle_tab_item_head_img = R.id.mimeno_circle_tab_item_head_img;
        public static final int mimeno_circle_tab_item_label = R.id.mimeno_circle_tab_item_label;
        public static final int mimeno_circle_tab_item_line = R.id.mimeno_circle_tab_item_line;
        public static final int mimeno_circle_tab_item_named = R.id.mimeno_circle_tab_item_named;
        public static final int mimeno_circle_tab_item_official = R.id.mimeno_circle_tab_item_official;
        public static final int mimeno_circle_tab_item_praise_count = R.id.mimeno_circle_tab_item_praise_count;
        public static final int mimeno_circle_tab_item_publish_delete = R.id.mimeno_circle_tab_item_publish_delete;
        public static final int mimeno_circle_tab_item_read_refresh = R.id.mimeno_circle_tab_item_read_refresh;
        public static final int mimeno_circle_tab_item_state_tv = R.id.mimeno_circle_tab_item_state_tv;
        public static final int mimeno_circle_tab_item_timeTv = R.id.mimeno_circle_tab_item_timeTv;
        public static final int mimeno_circle_tab_item_transpond_count = R.id.mimeno_circle_tab_item_transpond_count;
        /**
         * The stub-related ids here are plain R.id values like the rest. Whatever view they end up
         * on, the int only identifies a name and does not reflect the view's type or inflation
         * state.
         */
        public static final int mimeno_circle_tab_item_viewStub = R.id.mimeno_circle_tab_item_viewStub;
        public static final int mimeno_circle_tab_item_view_stub_moments = R.id.mimeno_circle_tab_item_view_stub_moments;
        public static final int mimeno_circle_tab_item_view_stub_news = R.id.mimeno_circle_tab_item_view_stub_news;
        /**
         * Adding a field means adding the same-named id to a resource file first. Otherwise R.id
         * has no such member and the initialiser fails to compile.
         */
        public static final int mimeno_circle_tab_live_img = R.id.mimeno_circle_tab_live_img;

    
    /**
     * Identifiers for views, listed by field name in ascending character-code order, with values
     * rising in the same order. A new entry has to keep both orders. Insert it where its name
     * sorts and give it a number strictly between its neighbours' values. The gaps in the sequence
     * sometimes allow that and sometimes do not.
     */
        
        /**
         * This is the lowest value in the listing. The highest is history at 2131298434, so the
         * entries span 1298 numbers but declare only a few hundred names. A view's position in
         * this list therefore says nothing about its numeric distance from another view.
         */
        public static final int mimeno_circle_tab_live_llbtn_container=2131297136;
        public static final int mimeno_circle_tab_live_root_ll=2131297137;
        public static final int mimeno_circle_tab_recycler_view=2131297138;
        public static final int mimeno_circle_tab_transpond_content=2131297139;
        public static final int mimeno_circle_tab_transpond_icon=2131297140;
        public static final int mimeno_circle_tab_transpond_root_ll=2131297141;
        public static final int mimeno_circle_tab_transpond_title=2131297142;
        public static final int mimeno_circle_temp_item_gridview=2131297143;
        public static final int mimeno_circle_temp_ps_publish_btn_detail=2131297144;
        public static final int mimeno_circle_temp_ps_publish_btn_sure=2131297145;
        public static final int mimeno_circle_temp_ps_publish_et_id=2131297146;
        public static final int mimeno_circle_temp_ps_publish_tfl_service=2131297147;
        public static final int mimeno_circle_temp_ps_publish_titlebar=2131297148;
        public static final int mimeno_circle_temp_special_btn_cancel=2131297149;
        public static final int mimeno_circle_temp_special_btn_sure=2131297150;
        public static final int mimeno_circle_temp_special_copy_recyclerView=2131297151;
        public static final int mimeno_circle_temp_special_copy_titlebar=2131297152;
        public static final int mimeno_circle_temp_special_name=2131297153;
        public static final int mimeno_circle_temp_special_root=2131297154;
        public static final int mimeno_circle_temp_special_title=2131297155;
        public static final int mimeno_circle_textview3=2131297156;
        public static final int mimeno_circle_textview4=2131297157;
        public static final int mimeno_circle_textview5=2131297158;
        public static final int mimeno_circle_title=2131297159;
        public static final int mimeno_circle_title_attention=2131297160;
        public static final int mimeno_circle_transpond_contentTv=2131297161;
        public static final int mimeno_circle_tv_clear_search_histoty=2131297162;
        public static final int mimeno_circle_view=2131297163;
        /**
         * The sequence skips here. mimeno_circle_view is 2131297163 and this entry is 2131297167,
         * so 2131297164 to 2131297166 belong to no name in this class. One identifier can never be
         * derived from another by adding or subtracting an offset.
         */
        public static final int mimeno_common_ad_ll=2131297167;
        public static final int mimeno_common_bg=2131297168;
        public static final int mimeno_common_btn_delete=2131297169;
        public static final int mimeno_common_btn_ll=2131297170;
        public static final int mimeno_common_btn_select=2131297171;
        public static final int mimeno_common_comment_panel_bottom_func=2131297172;
        public static final int mimeno_common_dialog_bottom_btn=2131297173;
        public static final int mimeno_common_dialog_close_img=2131297174;
        public static final int mimeno_common_dialog_edit=2131297175;
        public static final int mimeno_common_dialog_edit_clear=2131297176;
        public static final int mimeno_common_dialog_payment_iv_image=2131297177;
        public static final int mimeno_common_dialog_payment_iv_next=2131297178;
        public static final int mimeno_common_dialog_payment_ll_layout=2131297179;
        public static final int mimeno_common_dialog_payment_tv_text1=2131297180;
        public static final int mimeno_common_dialog_payment_tv_text2=2131297181;
        public static final int mimeno_common_dialog_payment_tv_winning_hit=2131297182;
        public static final int mimeno_common_dialog_title=2131297183;
        public static final int mimeno_common_draggable=2131297184;
        public static final int mimeno_common_empty=2131297185;
        public static final int mimeno_common_empty_btn=2131297186;
        public static final int mimeno_common_empty_content=2131297187;
        public static final int mimeno_common_empty_progressbar=2131297188;
        public static final int mimeno_common_empty_progressbar_fl=2131297189;
        public static final int mimeno_common_empty_progressbar_iv=2131297190;
        public static final int mimeno_common_empty_root_ll=2131297191;
        public static final int mimeno_common_emptyview = R.id.mimeno_common_emptyview;
        public static final int mimeno_common_image_preview_video_play=2131297194;
        public static final int mimeno_common_img=2131297195;
        public static final int mimeno_common_iv_back=2131297197;
        public static final int mimeno_common_login_rl=2131297198;
        public static final int mimeno_common_login_tv=2131297199;
        public static final int mimeno_common_lyric_author_name=2131297200;
        public static final int mimeno_common_lyric_music_name=2131297201;
        public static final int mimeno_common_lyric_music_return_img=2131297202;
        public static final int mimeno_common_lyric_music_title_rl=2131297203;
        public static final int mimeno_common_music_author_name=2131297204;
        public static final int mimeno_common_music_checkbox=2131297205;
        public static final int mimeno_common_music_icon=2131297206;
        public static final int mimeno_common_music_lyric_btn=2131297207;
        public static final int mimeno_common_music_lyric_next_img=2131297208;
        public static final int mimeno_common_music_lyric_pause_play_img=2131297209;
        public static final int mimeno_common_music_lyric_play_model_img=2131297210;
        public static final int mimeno_common_music_lyric_prev_img=2131297211;
        public static final int mimeno_common_music_lyric_seekbar=2131297212;
        public static final int mimeno_common_music_lyric_share_btn=2131297213;
        public static final int mimeno_common_music_lyric_time_total=2131297214;
        public static final int mimeno_common_music_lyric_time_user=2131297215;
        public static final int mimeno_common_music_name=2131297216;
        public static final int mimeno_common_music_to_list_img=2131297217;
        public static final int mimeno_common_new_article_name=2131297218;
        public static final int mimeno_common_new_icon=2131297219;
        public static final int mimeno_common_new_platform_root_ll=2131297220;
        public static final int mimeno_common_new_play_time=2131297221;
        public static final int mimeno_common_new_title=2131297222;
        public static final int mimeno_common_pb_loading=2131297223;
        public static final int mimeno_common_pf_fl_badge=2131297224;
        public static final int mimeno_common_pf_iv_head=2131297225;
        public static final int mimeno_common_pf_iv_image=2131297226;
        public static final int mimeno_common_pf_layout=2131297227;
        public static final int mimeno_common_pf_pb_music=2131297228;
        public static final int mimeno_common_pf_tv_liveness=2131297229;
        public static final int mimeno_common_preview=2131297230;
        public static final int mimeno_common_preview_return=2131297231;
        public static final int mimeno_common_preview_root_view=2131297232;
        public static final int mimeno_common_preview_title_checkbox=2131297233;
        public static final int mimeno_common_preview_title_name=2131297234;
        public static final int mimeno_common_preview_title_rl=2131297235;
        public static final int mimeno_common_publish_root_ll=2131297236;
        public static final int mimeno_common_rv_list=2131297237;
        public static final int mimeno_common_rv_payment_method=2131297238;
        public static final int mimeno_common_search_et_content=2131297239;
        public static final int mimeno_common_search_iv_back=2131297241;
        public static final int mimeno_common_search_iv_delete_content=2131297242;
        public static final int mimeno_common_search_tv_action=2131297243;
        public static final int mimeno_common_search_tv_content=2131297244;
        public static final int mimeno_common_send=2131297245;
        public static final int mimeno_common_special_frament=2131297246;
        public static final int mimeno_common_tag_layout_helper_bg=2131297247;
        public static final int mimeno_common_title_center_txt=2131297248;
        public static final int mimeno_common_title_center_user_relationship=2131297249;
        public static final int mimeno_common_title_layout=2131297250;
        public static final int mimeno_common_title_right_layout=2131297251;
        public static final int mimeno_common_title_right_txt=2131297252;
        public static final int mimeno_common_tv_name=2131297253;
        public static final int mimeno_common_tv_title=2131297254;
        /**
         * Another skip, from 2131297254 to 2131297272, leaves 17 numbers unused. A name placed
         * between mimeno_common_tv_title and mimeno_dialog_alert_customview has room for a value
         * here.
         */
        public static final int mimeno_dialog_alert_customview=2131297272;
        public static final int mimeno_dialog_close_imgview=2131297274;
        public static final int mimeno_dialog_content_image=2131297275;
        public static final int mimeno_dialog_edit_dynamic=2131297276;
        public static final int mimeno_dialog_image_outline=2131297277;
        public static final int mimeno_dialog_publish_dynamic=2131297278;
        public static final int mimeno_dialog_title_divide_line=2131297280;
        public static final int mimeno_dute_common_empty_content=2131297291;
        public static final int mimeno_dynamic_collect_cb_edit=2131297293;
        /**
         * This is the widest skip among the mimeno_ names. mimeno_dynamic_collect_cb_edit is
         * 2131297293 and this entry is 2131297349, leaving the 55 numbers from 2131297294 to
         * 2131297348 unused by this class.
         */
        public static final int mimeno_game_addnew_dynamics_common_title=2131297349;
        public static final int mimeno_game_checked=2131297356;
        public static final int mimeno_game_circle_addnew_dynamics_content=2131297362;
        public static final int mimeno_game_circle_addnew_dynamics_thinking=2131297363;
        public static final int mimeno_game_circle_attention_layout=2131297364;
        public static final int mimeno_game_circle_comment_edittext=2131297365;
        public static final int mimeno_game_circle_dialog_comment_copyTv=2131297366;
        public static final int mimeno_game_circle_dialog_comment_deleteTv=2131297367;
        public static final int mimeno_game_circle_dialog_comment_divide_line=2131297368;
        public static final int mimeno_game_circle_dialog_comment_reportTv=2131297369;
        public static final int mimeno_game_circle_dialog_image_pager_save=2131297370;
        public static final int mimeno_game_circle_dialog_image_pager_scan=2131297371;
        public static final int mimeno_game_circle_edittext=2131297372;
        public static final int mimeno_game_circle_edittext_add_service_ll=2131297373;
        public static final int mimeno_game_circle_head_bkg=2131297374;
        public static final int mimeno_game_circle_head_login_txt=2131297375;
        public static final int mimeno_game_circle_head_new_message_count=2131297376;
        public static final int mimeno_game_circle_head_new_message_head=2131297377;
        public static final int mimeno_game_circle_head_new_message_ll=2131297378;
        public static final int mimeno_game_circle_head_unlogin_ll=2131297379;
        public static final int mimeno_game_circle_item_commentList_commentTv=2131297380;
        public static final int mimeno_game_circle_item_contentTv=2131297381;
        public static final int mimeno_game_circle_item_contentTv_original=2131297382;
        public static final int mimeno_game_circle_message_item_content=2131297383;
        public static final int mimeno_game_circle_message_item_headimg=2131297384;
        public static final int mimeno_game_circle_message_item_name=2131297385;
        public static final int mimeno_game_circle_message_item_right_rl=2131297386;
        public static final int mimeno_game_circle_message_item_time=2131297387;
        public static final int mimeno_game_circle_message_item_type_attention=2131297388;
        public static final int mimeno_game_circle_message_item_type_img=2131297389;
        public static final int mimeno_game_circle_message_item_type_txt=2131297390;
        public static final int mimeno_game_circle_message_root_ll=2131297391;
        public static final int mimeno_game_circle_msg_list_common_title=2131297392;
        public static final int mimeno_game_circle_video_body=2131297393;
        public static final int mimeno_game_circle_video_img=2131297394;
        public static final int mimeno_game_circle_video_titleTv=2131297395;
        public static final int mimeno_game_home_title=2131297427;
        public static final int mimeno_game_name=2131297463;
        public static final int mimeno_game_pf_tv_float_ball=2131297503;
        public static final int mimeno_game_photo_common_title = R.id.mimeno_game_photo_common_title;
        public static final int mimeno_game_select_delete_name=2131297524;
        public static final int mimeno_game_select_quick_list=2131297525;
        public static final int mimeno_game_select_quick_list_empty=2131297526;
        public static final int mimeno_game_select_search=2131297527;
        public static final int mimeno_game_select_search_name=2131297528;
        public static final int mimeno_game_webview_titleTv=2131297538;
        public static final int mimeno_have_an_answer_emptyview = R.id.mimeno_have_an_answer_emptyview;
        public static final int mimeno_im_chat_toolbar_cb_voice=2131297568;
        public static final int mimeno_im_chat_toolbar_et_text=2131297569;
        public static final int mimeno_im_chat_toolbar_iv_add=2131297570;
        public static final int mimeno_im_chat_toolbar_iv_face=2131297571;
        public static final int mimeno_im_chat_toolbar_rl_root=2131297572;
        public static final int mimeno_im_chat_toolbar_tv_send=2131297573;
        public static final int mimeno_im_chat_toolbar_tv_voice=2131297574;
        public static final int mimeno_im_common_face_ll_point=2131297575;
        public static final int mimeno_im_common_face_view_pager=2131297576;
        public static final int mimeno_im_custom_face_iv_download_image=2131297578;
        public static final int mimeno_im_custom_face_ll_point=2131297579;
        public static final int mimeno_im_custom_face_rl_download=2131297580;
        public static final int mimeno_im_custom_face_tv_download_progress=2131297581;
        public static final int mimeno_im_custom_face_tv_download_text=2131297582;
        public static final int mimeno_im_custom_face_view_pager=2131297583;
        public static final int mimeno_im_function_ll_point=2131297617;
        public static final int mimeno_im_function_view_pager=2131297618;
        public static final int mimeno_im_rv_common_face_page=2131297674;
        public static final int mimeno_im_rv_custom_face_page=2131297675;
        public static final int mimeno_im_rv_function=2131297676;
        public static final int mimeno_im_share_video_play_img=2131297683;
        public static final int mimeno_im_tab_layout=2131297684;
        /**
         * mimeno_im_tab_layout is 2131297684 and this entry is 2131297719, a gap of 34 unused
         * numbers. The names still run in order, since "tab" sorts before "view".
         */
        public static final int mimeno_im_view_pager=2131297719;
        public static final int mimeno_img_crop_common_title=2131297720;
        public static final int mimeno_invite_phone_book_friend_dialog=2131297729;
        public static final int mimeno_invite_phone_book_friend_sidebar=2131297731;
        /**
         * Names sort by character code, not case-insensitively. Uppercase letters come before the
         * underscore, which comes before lowercase letters, so mimeno_llTwoButton precedes
         * mimeno_ll_commontitle. The same rule puts guideGroup before guide_bar, and guide_bar
         * before guideline.
         */
        public static final int mimeno_llTwoButton=2131297772;
        public static final int mimeno_ll_commontitle=2131297773;
        public static final int mimeno_ll_webviewtitle=2131297775;
        public static final int mimeno_message_home_dialog_QRCode=2131297845;
        public static final int mimeno_message_home_dialog_add_friend=2131297846;
        public static final int mimeno_message_home_dialog_group_chat=2131297847;
        public static final int mimeno_message_home_dialog_scan=2131297848;
        public static final int mimeno_mg_lib_item_bg_line=2131297850;
        public static final int mimeno_organization_home_head_img = R.id.mimeno_organization_home_head_img;
        public static final int mimeno_organization_new_img = R.id.mimeno_organization_new_img;
        public static final int mimeno_permission_dialog_close=2131297954;
        public static final int mimeno_permission_dialog_set_btn=2131297955;
        public static final int mimeno_permission_dialog_tv_desc=2131297956;
        public static final int mimeno_photo_grid_item_root=2131297957;
        public static final int mimeno_popu_media_menu_camara=2131297958;
        public static final int mimeno_popu_media_menu_clean=2131297959;
        public static final int mimeno_popu_media_menu_photo=2131297960;
        public static final int mimeno_prompt_edittext=2131297961;
        public static final int mimeno_ptr_container=2131297967;
        public static final int mimeno_ptr_listview=2131297968;
        public static final int mimeno_ptr_recyclerview=2131297969;
        public static final int mimeno_red_envelope_common_dialog_close=2131297997;
        public static final int mimeno_red_envelope_common_dialog_content=2131297998;
        public static final int mimeno_red_envelope_common_dialog_custom_view=2131297999;
        public static final int mimeno_red_envelope_common_dialog_left_btn=2131298000;
        public static final int mimeno_red_envelope_common_dialog_ok_btn=2131298001;
        public static final int mimeno_red_envelope_common_dialog_right_btn=2131298002;
        public static final int mimeno_red_envelope_common_dialog_title=2131298003;
        public static final int mimeno_red_envelope_common_dialog_two_btn_ll=2131298004;
        public static final int mimeno_refresh_recyclerview=2131298093;
        public static final int mimeno_refresh_recyclerview_ll=2131298094;
        public static final int mimeno_shenzhehao_home_title_rl = R.id.mimeno_shenzhehao_home_title_rl;
        public static final int mimeno_szh_author_icon=2131298114;
        public static final int mimeno_szh_author_name=2131298115;
        public static final int mimeno_title_name=2131298122;
        public static final int mimeno_toast_tv=2131298123;
        public static final int mimeno_toast_tv2=2131298124;
        public static final int mimeno_tvContent=2131298125;
        public static final int mimeno_tvTitle=2131298127;
        public static final int mimeno_update_app_dialog_cancel_common_bt=2131298129;
        public static final int mimeno_update_app_dialog_cancel_common_iv=2131298130;
        public static final int mimeno_update_app_dialog_confirm_common_bt=2131298131;
        public static final int mimeno_update_app_dialog_content_common_tv=2131298132;
        public static final int mimeno_update_app_dialog_title_common_tv=2131298133;
        public static final int mimeno_video_fabulous_image=2131298137;
        public static final int mimeno_video_fabulous_number=2131298138;
        public static final int mimeno_video_item_image=2131298139;
        public static final int mimeno_video_list_item_image=2131298140;
        public static final int mimeno_video_list_item_title=2131298141;
        public static final int mimeno_video_play_image=2131298142;
        public static final int mimeno_video_play_number=2131298143;
        /**
         * The unprefixed names start here and continue the same ordering. dimensions sorts after
         * every mimeno_ name because "m" follows "a" at the third character. Its value 2131298170
         * follows mimeno_video_play_number at 2131298143, with 26 numbers unused between them.
         */
        public static final int dimensions=2131298170;
        public static final int direct=2131298172;
        public static final int disableHome=2131298173;
        public static final int dislike_praise_container=2131298176;
        public static final int download=2131298178;
        public static final int dragView=2131298184;
        public static final int drawer_layout=2131298185;
        public static final int duration_image_tip=2131298186;
        public static final int duration_progressbar=2131298187;
        public static final int dy_commont_titleview=2131298190;
        public static final int dy_video_play=2131298192;
        public static final int dynamic_detail_author_icon = R.id.dynamic_detail_author_icon;
        public static final int dynamic_detail_author_name = R.id.dynamic_detail_author_name;
        public static final int dynamic_detail_content = R.id.dynamic_detail_content;
        public static final int dynamic_detail_subscribe_tv = R.id.dynamic_detail_subscribe_tv;
        public static final int dynamic_detail_title = R.id.dynamic_detail_title;
        public static final int dynamic_detail_title1=2131298200;
        public static final int dynamic_detail_video=2131298201;
        public static final int eat_melon_classroom_tv=2131298215;
        public static final int eco_top_view=2131298218;
        public static final int ecoview_praise_iv=2131298219;
        public static final int ecoview_praise_num_tv=2131298220;
        public static final int ed_service_name=2131298222;
        public static final int ed_service_type_input=2131298223;
        public static final int edit_comment=2131298225;
        public static final int edit_income=2131298227;
        public static final int edit_layout=2131298228;
        public static final int edit_query=2131298229;
        public static final int edt_comment=2131298232;
        public static final int edt_introduce=2131298233;
        public static final int edt_search_dynamic=2131298236;
        public static final int empty_view=2131298243;
        public static final int end=2131298244;
        public static final int end_padder=2131298245;
        public static final int et_id_number=2131298253;
        public static final int et_true_name=2131298265;
        public static final int et_verification_code=2131298266;
        public static final int expand_activities_button=2131298269;
        public static final int expand_collapse=2131298270;
        public static final int expand_dot=2131298271;
        public static final int expandable_text=2131298272;
        public static final int expanded_menu=2131298273;
        public static final int expend_point=2131298275;
        public static final int extend_header=2131298279;
        public static final int extend_webView_root=2131298280;
        public static final int faviconBookmark=2131298281;
        public static final int faviconTab=2131298282;
        public static final int featured_game=2131298283;
        public static final int fill=2131298284;
        public static final int fine_comment_tv=2131298287;
        public static final int fit_center=2131298288;
        public static final int fit_end=2131298289;
        public static final int fit_start=2131298290;
        public static final int fit_xy=2131298291;
        public static final int fixed=2131298294;
        public static final int fl=2131298295;
        public static final int fl_circle_detail_bottom=2131298296;
        public static final int fl_circle_detail_center=2131298297;
        public static final int fl_content=2131298298;
        public static final int fl_mimeno_circle_dynamic=2131298299;
        public static final int fl_dynamicdetail_title_music_head_img=2131298300;
        public static final int fl_energy=2131298301;
        public static final int fl_float_view=2131298302;
        public static final int fl_fragment=2131298303;
        public static final int fl_headview_userinfo=2131298305;
        public static final int fl_video_below_userinfo=2131298307;
        public static final int fl_video_layout=2131298308;
        public static final int fl_webview_layout=2131298309;
        public static final int float_ball_image_flag=2131298310;
        public static final int forever=2131298311;
        public static final int fouce_view=2131298312;
        public static final int fragment_common_preview_item_photoview=2131298317;
        public static final int fragment_master_dialog=2131298321;
        public static final int fragment_share_entry=2131298323;
        public static final int full_bg=2131298335;
        public static final int full_web_webview=2131298336;
        public static final int fullscreen=2131298337;
        public static final int game_collapsing_toolbar_layout=2131298353;
        public static final int game_desc=2131298359;
        public static final int game_icon=2131298373;
        public static final int game_name=2131298380;
        public static final int game_ranking=2131298382;
        public static final int game_sort=2131298387;
        public static final int game_toolbar_content_layout=2131298388;
        public static final int gaode_map=2131298393;
        public static final int gdt_media_view=2131298394;
        public static final int ghost_view=2131298395;
        public static final int gl_btn=2131298397;
        public static final int go_img=2131298399;
        public static final int gone=2131298400;
        /**
         * Values rise with name order even across case. guideGroup is 2131298418, below guide_bar
         * at 2131298419. Renaming a field so that it sorts elsewhere breaks that pairing unless
         * its value moves too.
         */
        public static final int guideGroup=2131298418;
        public static final int guide_bar=2131298419;
        public static final int guideline=2131298421;
        public static final int head_icon=2131298425;
        public static final int head_layout=2131298427;
        public static final int head_name=2131298428;
        public static final int heat_lv=2131298430;
        public static final int hide=2131298431;
        public static final int hint_content_tv=2131298432;
        /**
         * The highest value shown, 2131298434, is still 16185213 below Integer.MAX_VALUE
         * (2147483647), so every assigned identifier is a positive int. Any new value must also
         * stay distinct from all others. Two equal constants used as case labels in one switch
         * fail to compile, and wherever only the int is compared, the two names cannot be told
         * apart.
         */
        public static final int history=2131298434;


    /**
     * Holds view id constants as plain static final int fields. Each is set from a constant
     * expression, so Java copies the number into every class that reads it at compile time. A
     * changed value reaches those classes only after they are recompiled as well; until then they
     * keep the old number.
     */


        /**
         * From here on most ids are fixed literals rather than references to generated values. They
         * stay in step with the views they name only while the numbering they were copied from is
         * unchanged, and any change there has to be repeated here by hand. The literals run in
         * ascending order: home is 2131298438 and homeAsUp is 2131298439, while hour at 2131298445
         * is followed by i_know_tv at 2131298448, skipping two values. Adding new entries in that
         * same order makes a repeated or misplaced number easy to spot.
         */
        public static final int home = 2131298438;
        public static final int homeAsUp = 2131298439;
        public static final int homepage = 2131298440;
        public static final int horizontal = 2131298441;
        public static final int hot_article_tv = 2131298442;
        public static final int hot_comment = 2131298443;
        public static final int hot_comment_noscrollistview = 2131298444;
        public static final int hour = 2131298445;
        public static final int i_know_tv = 2131298448;

        /**
         * Every nonzero value is positive and below Integer.MAX_VALUE (2147483647), so each fits
         * an int exactly as written. The largest here, 2131299557, leaves a margin of 16183882. An
         * int literal above the limit would not compile.
         */
        public static final int icon = 2131298449;
        public static final int icon_back = 2131298450;
        public static final int icon_desktop = 2131298452;
        public static final int icon_forward = 2131298453;
        public static final int icon_group = 2131298454;
        public static final int icon_home = 2131298455;
        public static final int icon_layout = 2131298456;
        public static final int icon_plus = 2131298457;
        public static final int icon_reading = 2131298458;
        public static final int icon_star = 2131298459;
        public static final int id_bottom_ly = 2131298460;
        public static final int id_choose_dir_popupview = 2131298461;
        public static final int id_dir_item_checked = 2131298462;
        public static final int id_dir_item_count = 2131298463;
        public static final int id_dir_item_image = 2131298464;
        public static final int id_dir_item_name = 2131298465;
        public static final int id_item_image = 2131298466;
        public static final int id_item_select = 2131298467;
        public static final int id_list_dir = 2131298468;
        public static final int id_outside_dir = 2131298469;
        public static final int id_stickynavlayout_indicator = 2131298470;
        public static final int id_stickynavlayout_innerscrollview = 2131298471;
        public static final int id_stickynavlayout_topview = 2131298472;
        public static final int id_stickynavlayout_viewpager = 2131298473;

        /**
         * This entry keeps the ascending rule even across large jumps. ifRoom is 2131298474 and
         * im_voice_record is 2131298539, 65 apart, with no constant here for the values in
         * between.
         */
        public static final int ifRoom = 2131298474;
        public static final int im_voice_record = 2131298539;
        public static final int image = 2131298540;
        public static final int imageCycle_view = 2131298541;
        public static final int image_flash = 2131298544;
        public static final int image_over_view = 2131298545;
        public static final int image_photo = 2131298546;
        public static final int image_switch = 2131298547;
        public static final int img = 2131298548;
        public static final int img_arrow = 2131298550;
        public static final int img_bg_video = 2131298553;
        public static final int img_bottom_left = 2131298554;
        public static final int img_bottom_right = 2131298555;
        public static final int img_cover = 2131298556;
        public static final int img_delete_history = 2131298557;
        public static final int img_dialog_share_gridview = 2131298560;
        public static final int img_dialog_share_item_icon = 2131298561;
        public static final int img_dialog_share_item_name = 2131298562;
        public static final int img_dialog_share_tv = 2131298566;
        public static final int img_gamechannel = 2131298567;
        public static final int img_header = 2131298569;
        public static final int img_icon = 2131298570;
        public static final int img_more = 2131298571;
        public static final int img_title_share_more = 2131298577;
        public static final int img_top_left = 2131298578;
        public static final int img_top_right = 2131298579;
        public static final int img_userinfo_share_more = 2131298580;
        public static final int indicatorInside = 2131298588;
        public static final int info = 2131298589;
        public static final int inner = 2131298590;
        public static final int input_edittext = 2131298591;
        public static final int inputlist = 2131298592;
        public static final int inside = 2131298593;
        public static final int invert_item = 2131298596;
        public static final int invisible = 2131298597;
        public static final int italic = 2131298598;
        public static final int item = 2131298599;
        public static final int item_delete_message = 2131298603;
        public static final int item_message_top = 2131298609;
        public static final int item_one = 2131298611;
        public static final int item_touch_helper_previous_elevation = 2131298613;
        public static final int item_two = 2131298614;
        public static final int iv_account_buttom = 2131298616;
        public static final int iv_add = 2131298617;
        public static final int iv_back = 2131298620;
        public static final int iv_close = 2131298629;
        public static final int iv_common_title_other = 2131298635;
        public static final int iv_common_title_return = 2131298636;
        public static final int iv_common_title_second_img = 2131298637;
        public static final int iv_confirm = 2131298640;
        public static final int iv_del_user = 2131298645;
        public static final int iv_dynamic_transpond_img = 2131298656;
        public static final int iv_dynamicdetail_title_author_img = 2131298657;
        public static final int iv_dynamicdetail_title_head = 2131298658;
        public static final int iv_dynamicdetail_title_head_music_img = 2131298659;
        public static final int iv_dynamicdetail_title_play_pause_img = 2131298660;
        public static final int iv_end_bg = 2131298662;
        public static final int iv_end_content = 2131298663;
        public static final int iv_end_title = 2131298664;
        public static final int iv_face = 2131298665;
        public static final int iv_float_view_icon = 2131298666;
        public static final int iv_front_back_camera_switcher = 2131298670;
        public static final int iv_game_icon = 2131298679;
        public static final int iv_header = 2131298696;
        public static final int iv_icon = 2131298698;
        public static final int iv_passowrd_show_hidden = 2131298708;
        public static final int iv_photograph = 2131298713;
        public static final int iv_pic = 2131298714;
        public static final int iv_pull_arrow = 2131298726;
        public static final int iv_ready_content = 2131298731;
        public static final int iv_ready_title = 2131298732;
        public static final int iv_ready_user_photo = 2131298733;
        public static final int iv_recruit_change_income = 2131298734;
        public static final int iv_recruit_excellent_content = 2131298735;
        public static final int iv_recruit_ranking = 2131298736;
        public static final int iv_recruit_rl = 2131298737;
        public static final int iv_recruit_time = 2131298738;
        public static final int iv_recruit_url_image = 2131298739;
        public static final int iv_recruit_url_title = 2131298740;
        public static final int iv_recruit_user_head = 2131298741;
        public static final int iv_recruit_user_name = 2131298742;
        public static final int iv_return_in_video = 2131298757;
        public static final int iv_right = 2131298758;
        public static final int iv_user_icon = 2131298775;
        public static final int iv_verification_code = 2131298778;
        public static final int iv_verified_close = 2131298779;
        public static final int iv_verified_content = 2131298780;
        public static final int iv_verified_title = 2131298781;
        public static final int iv_video_bg = 2131298782;
        public static final int iv_video_cover = 2131298783;
        public static final int iv_webview_progressbar = 2131298785;
        public static final int jz_fullscreen_id = 2131298786;
        public static final int jz_tiny_id = 2131298787;
        public static final int largeLabel = 2131298790;
        public static final int layout_bottom = 2131298793;
        public static final int layout_consumption = 2131298796;
        public static final int layout_desktop = 2131298797;
        public static final int layout_exit = 2131298799;
        public static final int layout_loading = 2131298805;
        public static final int layout_one_key_register = 2131298806;
        public static final int layout_personal = 2131298807;
        public static final int layout_pull_arrow = 2131298810;
        public static final int layout_register_verification_code = 2131298813;
        public static final int layout_top = 2131298814;
        public static final int layout_user_show_history = 2131298818;
        public static final int learn_more_view_title = 2131298820;
        public static final int left = 2131298821;
        public static final int left_drawer = 2131298822;
        public static final int like_linear = 2131298824;
        public static final int like_num = 2131298825;
        public static final int line = 2131298826;
        public static final int line1 = 2131298827;
        public static final int line3 = 2131298829;
        public static final int line_bottom = 2131298830;
        public static final int line_top = 2131298831;
        public static final int linear_wheel = 2131298835;
        public static final int list = 2131298837;
        public static final int listMode = 2131298838;
        public static final int list_item = 2131298839;
        public static final int listview = 2131298840;
        public static final int listview_item_gridview = 2131298841;
        public static final int ll = 2131298842;
        public static final int llServiceItem = 2131298843;
        public static final int ll_bottom = 2131298847;
        public static final int ll_channel_feature_entrance = 2131298850;
        public static final int ll_check_dynamic = 2131298852;
        public static final int ll_circle_interact = 2131298853;
        public static final int ll_content = 2131298858;
        public static final int ll_mimeno_content = 2131298863;
        public static final int ll_favort_list_item = 2131298866;
        public static final int ll_game = 2131298869;
        public static final int ll_headview_root_dislike = 2131298878;
        public static final int ll_headview_root_parise = 2131298879;
        public static final int ll_headview_root_parise_right = 2131298880;
        public static final int ll_jingxuan = 2131298886;
        public static final int ll_main_content = 2131298888;
        public static final int ll_menu = 2131298889;
        public static final int ll_movie = 2131298892;
        public static final int ll_need_talk = 2131298894;
        public static final int ll_no_search_result = 2131298897;
        public static final int ll_praise_icons = 2131298904;
        public static final int ll_praise_level = 2131298905;
        public static final int ll_result = 2131298914;
        public static final int ll_right_layout = 2131298918;
        public static final int ll_root = 2131298919;
        public static final int ll_search_history_root_layout = 2131298923;
        public static final int ll_search_layout = 2131298924;
        public static final int ll_title = 2131298930;
        public static final int ll_title_service = 2131298931;
        public static final int ll_tv = 2131298932;
        public static final int ll_voice_type = 2131298940;
        public static final int ll_webview_progressbar = 2131298941;
        public static final int ll_with_idiograph = 2131298942;
        public static final int ll_world_cup_jingcai = 2131298943;
        public static final int ll_world_cup_jingsai = 2131298944;
        public static final int ll_world_cup_saicheng = 2131298945;
        public static final int ll_world_cup_shuju = 2131298946;
        public static final int llroot = 2131298948;
        public static final int loPageTurningPoint = 2131298949;
        public static final int load_more_load_end_view = 2131298951;
        public static final int load_more_load_fail_view = 2131298952;
        public static final int load_more_loading_view = 2131298953;
        public static final int load_more_txt = 2131298954;
        public static final int load_more_view = 2131298955;
        public static final int loading = 2131298956;
        public static final int loading_progress = 2131298958;

        public static final int loading_text = 2131298959;
        public static final int loadingdialog_msg = 2131298960;
        public static final int location = 2131298961;
        public static final int location_img = 2131298962;
        public static final int login_window_1_account_et = 2131298966;
        public static final int login_window_1_login_btn = 2131298967;
        public static final int login_window_1_one_key_login_btn = 2131298968;
        public static final int login_window_1_pwd_1_et = 2131298969;
        public static final int login_window_1_root = 2131298970;
        public static final int login_window_2_account_et = 2131298971;
        public static final int login_window_2_checkcode_1_et = 2131298972;
        public static final int login_window_2_getcode_1_btn = 2131298973;
        public static final int login_window_2_pwd_1_et = 2131298974;
        public static final int login_window_2_root = 2131298975;
        public static final int login_window_2_submit_btn = 2131298976;
        public static final int login_window_3_account_et = 2131298977;
        public static final int login_window_3_bottom_1_tv = 2131298978;
        public static final int login_window_3_bottom_2_tv = 2131298979;
        public static final int login_window_3_checkcode_1_et = 2131298980;
        public static final int login_window_3_getcode_1_btn = 2131298981;
        public static final int login_window_3_pwd_1_et = 2131298982;
        public static final int login_window_3_root = 2131298983;
        public static final int login_window_3_submit_btn = 2131298984;
        public static final int login_window_already_account_3_bottom_1_tv = 2131298985;
        public static final int login_window_already_account_bottom_2_tv = 2131298986;
        public static final int login_window_header_iv = 2131298987;
        public static final int login_window_header_title_tv = 2131298988;
        public static final int login_window_login_bottom_2_tv = 2131298989;
        public static final int login_window_login_bottom_3_tv = 2131298990;
        public static final int login_window_no_account_3_bottom_2_tv = 2131298991;
        public static final int login_window_register_bottom_2_tv = 2131298992;
        public static final int long_image = 2131298993;

        public static final int lrc_view = 2131298995;
        public static final int lv_comment = 2131298996;
        public static final int lv_content = 2131298997;
        public static final int lv_user_history_record = 2131299001;
        public static final int mapview = 2131299006;
        public static final int masked = 2131299007;
        public static final int matrix = 2131299008;
        public static final int media_actions = 2131299009;
        public static final int menu = 2131299011;
        public static final int message = 2131299012;
        public static final int message_desc_iv_head = 2131299013;
        public static final int message_desc_tv_desc = 2131299014;
        public static final int message_desc_tv_name = 2131299015;
        public static final int message_desc_tv_send = 2131299016;
        public static final int message_user_rv = 2131299020;
        public static final int middle = 2131299022;
        public static final int mini = 2131299023;
        public static final int minute = 2131299024;
        public static final int mirror = 2131299027;
        public static final int month = 2131299037;
        public static final int more = 2131299038;
        public static final int multiImagView = 2131299043;
        public static final int multiply = 2131299054;
        public static final int my_income_ll = 2131299061;
        public static final int navigation_header_container = 2131299069;
        public static final int need_talk_title_back = 2131299070;
        public static final int need_talk_title_edit_text = 2131299071;
        public static final int need_talk_title_rl = 2131299072;
        public static final int network = 2131299073;
        public static final int never = 2131299074;
        public static final int new_tab_button = 2131299078;
        public static final int news_content = 2131299080;
        public static final int news_img = 2131299081;
        public static final int news_related_movie_rv = 2131299082;
        public static final int news_related_music_rv = 2131299083;
        public static final int news_related_rv = 2131299084;
        public static final int news_view_comment_tv = 2131299085;
        public static final int news_view_content_tv = 2131299086;
        public static final int news_view_from_tv = 2131299087;
        public static final int news_view_icon_iv = 2131299088;
        public static final int news_view_time_tv = 2131299089;
        public static final int noInterestingFinish = 2131299091;
        public static final int noInterestingRV = 2131299092;
        public static final int noInterestingReason = 2131299093;
        public static final int noInterestingTick = 2131299094;
        public static final int noInterestingTitle = 2131299095;
        public static final int noInterestingTitleLine = 2131299096;
        public static final int noInterestingTitleLine1 = 2131299097;
        public static final int no_more_view = 2131299104;
        public static final int no_praise_person = 2131299105;
        public static final int none = 2131299106;
        public static final int normal = 2131299107;
        public static final int notification_background = 2131299109;
        public static final int notification_main_column = 2131299110;
        public static final int notification_main_column_container = 2131299111;
        public static final int numIndicator = 2131299138;
        public static final int numIndicatorInside = 2131299139;
        public static final int one_key_login_window_1_root = 2131299143;
        public static final int onekey_login_bind = 2131299146;
        public static final int onekey_login_later_say = 2131299147;
        public static final int onekey_submit_register = 2131299148;
        public static final int online_user_list_item_textview = 2131299149;
        public static final int operation_type = 2131299150;
        public static final int operation_type_list = 2131299151;
        public static final int operation_type_list_layout = 2131299152;
        public static final int outer = 2131299161;
        public static final int packed = 2131299162;
        public static final int pager = 2131299163;
        public static final int parallax = 2131299164;
        public static final int parent = 2131299165;
        public static final int parentPanel = 2131299167;
        public static final int parent_matrix = 2131299168;
        public static final int parise_layout = 2131299169;
        public static final int pb_dynamicdetail_title_music_progress = 2131299183;
        public static final int pb_loading = 2131299185;
        public static final int percent = 2131299190;
        public static final int phone_num = 2131299196;
        public static final int phone_tip = 2131299198;
        public static final int photo_preview_container = 2131299199;
        public static final int pin = 2131299200;
        public static final int place_adress = 2131299202;
        public static final int place_name = 2131299203;
        public static final int place_select = 2131299204;
        public static final int play = 2131299205;
        public static final int play_layout = 2131299206;
        public static final int play_num = 2131299207;
        public static final int plusIcon = 2131299208;
        public static final int poi_field_id = 2131299209;
        public static final int poi_value_id = 2131299210;
        public static final int poititle = 2131299211;
        public static final int popContentContainer = 2131299212;
        public static final int popMiddleArrowDown = 2131299213;
        public static final int popMiddleArrowUp = 2131299214;
        public static final int popRightArrowDown = 2131299215;
        public static final int popRightArrowUp = 2131299216;
        public static final int praise_num_and_arrow = 2131299218;
        public static final int praise_person = 2131299219;
        public static final int praise_view_rl = 2131299220;
        public static final int previewAspectFrameLayout = 2131299224;
        public static final int previewContainer = 2131299225;
        public static final int preview_activity_container = 2131299226;
        public static final int product_calculation = 2131299232;
        public static final int product_service_content_id = 2131299233;
        public static final int product_service_detail_tv_title = 2131299234;
        public static final int product_service_user_id = 2131299235;
        public static final int product_todo = 2131299236;
        public static final int product_value = 2131299237;


        /**
         * The blank lines in this part of the list mark only gaps in the source. They do not split
         * the constants into groups, and the ascending order continues straight across them, from
         * product_value at 2131299237 to progress at 2131299238.
         */
        public static final int progress = 2131299238;
        public static final int progress_circular = 2131299240;
        public static final int progress_horizontal = 2131299241;
        public static final int progress_indicator = 2131299242;
        public static final int progress_view = 2131299243;

        public static final int proxyHost = 2131299245;
        public static final int proxyPort = 2131299246;
        public static final int publish_title_bar = 2131299249;
        public static final int pull_to_refresh_header_content = 2131299250;


        public static final int question_rl = 2131299270;



        public static final int question_top_right_tv = 2131299273;




        public static final int radio = 2131299281;







        public static final int read = 2131299297;





        public static final int recommand_info = 2131299310;
        public static final int recruit_rv = 2131299311;
        public static final int recruit_send_cash_close_iv = 2131299312;
        public static final int recruit_send_cash_get_cash_tv = 2131299313;
        public static final int recruit_send_cash_num_tv = 2131299314;
        public static final int recruit_send_cash_progress_bar = 2131299315;
        public static final int recruit_send_cash_progress_bar_hint_tv = 2131299316;
        public static final int recruit_send_cash_recruit_bt = 2131299317;
        public static final int recruit_send_cash_title_tv = 2131299318;
        public static final int recruit_tip = 2131299319;
        public static final int recruit_title_tip_tv = 2131299320;
        public static final int recruit_title_tv = 2131299321;
        public static final int recruit_tv = 2131299322;
        public static final int recruitment_hall_tv = 2131299323;
        public static final int recycler_view = 2131299324;


        public static final int recycler_view_praise = 2131299327;


        public static final int recycleview = 2131299331;
        public static final int red_case_title_tv = 2131299332;

        public static final int red_envelope_friend_count_txt = 2131299340;
        public static final int red_envelope_friend_list_item_catalog = 2131299341;
        public static final int red_envelope_friend_list_item_catalog_title_ll = 2131299342;
        public static final int red_envelope_friend_list_item_content = 2131299343;

        public static final int red_envelope_friends_list_item_active = 2131299351;
        public static final int red_envelope_friends_list_item_head_icon = 2131299352;
        public static final int red_envelope_friends_list_item_name = 2131299353;


        public static final int red_equity_currency_title_tv = 2131299412;

        public static final int red_title_iv = 2131299415;
        public static final int refresh_header_img = 2131299416;
        public static final int refresh_header_rl = 2131299417;
        public static final int refresh_header_tips_rl = 2131299418;
        public static final int refresh_header_tips_txt = 2131299419;
        public static final int refresh_layout = 2131299420;


        public static final int related_movie_backdrop_icon_iv = 2131299426;
        public static final int related_movie_content_iv = 2131299427;
        public static final int related_movie_pause_icon_iv = 2131299428;
        public static final int related_music_singer_icon_iv = 2131299429;
        public static final int related_music_singer_tv = 2131299430;
        public static final int related_music_song_mv_iv = 2131299431;
        public static final int related_music_song_tv = 2131299432;

        public static final int repeat = 2131299436;
        public static final int replay_text = 2131299437;

        public static final int report_dialog_close = 2131299439;
        public static final int report_dialog_other_problem = 2131299440;
        public static final int report_dialog_other_problem_ll = 2131299441;
        public static final int report_dialog_rl = 2131299442;
        public static final int report_dialog_text = 2131299443;
        public static final int report_dialog_title = 2131299444;
        public static final int report_dialog_undo = 2131299445;
        public static final int report_icon = 2131299446;
        public static final int report_success_text = 2131299447;

        public static final int retry_btn = 2131299450;
        public static final int retry_layout = 2131299451;

        public static final int right = 2131299454;





        public static final int right_drawer = 2131299457;
        public static final int right_drawer_list = 2131299458;
        public static final int right_icon = 2131299459;

        public static final int right_side = 2131299461;






        public static final int rl_comment_layout = 2131299468;


        public static final int rl_control_panel = 2131299471;
        public static final int rl_crop = 2131299472;


        public static final int rl_dynamic_detail_title = 2131299477;
        public static final int rl_dynamic_layout = 2131299478;
        public static final int rl_dynamicdetail_title_music_info = 2131299479;
        public static final int rl_dynamicdetail_title_user_info = 2131299480;
        public static final int rl_end_verified = 2131299481;


        public static final int rl_photograph_record = 2131299504;


        public static final int rl_ready_verified = 2131299512;


        public static final int rl_root = 2131299520;
        public static final int rl_root_layout = 2131299521;


        public static final int rl_serach = 2131299525;


        public static final int rl_share = 2131299527;
        public static final int rl_share_video_layout = 2131299528;


        public static final int rl_start_verified = 2131299530;


        public static final int rl_tag = 2131299532;


        public static final int rl_title = 2131299536;
        public static final int rl_top_layout = 2131299537;


        /**
         * rv carries the highest value, 2131299557. That is 1119 above home, 2131298438, yet the
         * nonzero entries number far fewer than 1119. Most values inside that range therefore have
         * no name in this class, and a number falling between two listed ids is not covered by any
         * constant.
         */
        public static final int rv = 2131299557;

  /**
   * View identifiers. The values run from 2131296395 to 2131300408 and rise with each entry, with
   * one exception at webView_container. The values are not contiguous: several numbers inside the
   * range belong to no field. No two fields here share a value, so an int from this class maps
   * back to exactly one name. Keep it that way when adding entries.
   */

    public static final int ll_search_dynamic = 2131298922;

    public static final int my_question_rv = 2131299062;

    public static final int my_question_tab = 2131299063;

    public static final int my_question_tv = 2131299064;

    public static final int my_question_view_page = 2131299065;

    public static final int problem_tv = 2131299231;

    public static final int question_author_icon = 2131299268;

    public static final int question_author_name = 2131299269;

    public static final int question_rv = 2131299271;

    public static final int question_time = 2131299272;

    public static final int question_tv = 2131299274;

    public static final int right_menu = 2131299460;

    public static final int rv_camera_roll_list = 2131299558;

    public static final int rv_comment = 2131299560;

    public static final int rv_pictures = 2131299568;

    public static final int save_image_matrix = 2131299577;

    public static final int save_non_transition_alpha = 2131299578;

    public static final int save_scale_type = 2131299579;

    public static final int screen = 2131299582;

    public static final int scrollIndicatorDown = 2131299584;

    public static final int scrollIndicatorUp = 2131299585;

    /**
     * This entry and scroll_view below differ only in spelling. They are still separate
     * identifiers, 2131299586 and 2131299587, and are not interchangeable.
     */
    public static final int scrollView = 2131299586;

    /**
     * Not the same value as scrollView above (2131299587 vs 2131299586). Pick the one whose name
     * matches the view being looked up.
     */
    public static final int scroll_view = 2131299587;

    public static final int scrollable = 2131299588;

    public static final int search = 2131299589;

    public static final int search_badge = 2131299593;

    public static final int search_bar = 2131299594;

    public static final int search_bar_layout = 2131299595;

    public static final int search_btn = 2131299596;

    public static final int search_button = 2131299597;

    public static final int search_cancel = 2131299598;

    public static final int search_close_btn = 2131299599;

    public static final int search_container = 2131299600;

    public static final int search_edit = 2131299601;

    public static final int search_edit_frame = 2131299602;

    public static final int search_empty = 2131299603;

    public static final int search_go_btn = 2131299604;

    public static final int search_history_record = 2131299605;

    public static final int search_linear = 2131299606;

    public static final int search_mag_icon = 2131299609;

    public static final int search_more_tv = 2131299610;

    public static final int search_no_data_one_tv = 2131299611;

    public static final int search_no_data_tv = 2131299612;

    public static final int search_plate = 2131299613;

    public static final int search_query = 2131299614;

    public static final int search_src_text = 2131299617;

    public static final int search_voice_btn = 2131299620;

    public static final int select_dialog_listview = 2131299628;

    public static final int service_name = 2131299642;

    public static final int service_name_layout = 2131299643;

    public static final int service_type_input_layout = 2131299648;

    public static final int service_type_layout = 2131299650;

    public static final int service_type_list = 2131299651;

    public static final int service_type_list_layout = 2131299652;

    public static final int setting = 2131299656;

    public static final int share = 2131299660;

    public static final int share_circle = 2131299661;

    public static final int share_friend = 2131299662;

    public static final int share_income = 2131299663;

    public static final int share_layout = 2131299664;

    public static final int shen_zhen_hao_tab_layout = 2131299665;

    public static final int shen_zhen_hao_view_page = 2131299666;

    public static final int shortcut = 2131299667;

    public static final int showCustom = 2131299668;

    public static final int showHome = 2131299669;

    public static final int showTitle = 2131299670;

    public static final int skip_view = 2131299675;

    public static final int smallLabel = 2131299676;

    public static final int small_video_rv = 2131299682;

    public static final int snackbar_action = 2131299684;

    public static final int snackbar_text = 2131299685;

    public static final int snippet = 2131299687;

    public static final int spacer = 2131299688;

    public static final int splash_container = 2131299689;

    public static final int split_action_bar = 2131299690;

    public static final int spread = 2131299691;

    public static final int spread_inside = 2131299692;

    public static final int src_atop = 2131299693;

    public static final int src_in = 2131299694;

    public static final int src_over = 2131299695;

    public static final int standard = 2131299696;

    public static final int starIcon = 2131299698;

    public static final int start = 2131299699;

    public static final int start_amap_app = 2131299700;

    public static final int start_full_btn = 2131299701;

    public static final int start_full_tv = 2131299702;

    public static final int start_layout = 2131299703;

    public static final int status_bar_latest_event_content = 2131299704;

    public static final int statusbar_view = 2131299706;

    public static final int statusbarutil_fake_status_bar_view = 2131299707;

    public static final int statusbarutil_translucent_view = 2131299708;

    public static final int submenuarrow = 2131299712;

    public static final int submit_area = 2131299713;

    public static final int subscribe_tv = 2131299716;

    public static final int subtitle_layout = 2131299717;

    public static final int suggestionIcon = 2131299718;

    public static final int surface_container = 2131299721;

    public static final int sv_comment = 2131299723;

    public static final int swipe = 2131299724;

    public static final int tabMode = 2131299727;

    public static final int tab_game_collect_recycleview = 2131299729;

    public static final int tab_header_button = 2131299730;

    public static final int tab_item_background = 2131299731;

    public static final int tab_num_red_point = 2131299732;

    public static final int tab_red_point = 2131299733;

    public static final int tab_title = 2131299736;

    public static final int tabs_list = 2131299738;

    public static final int tabs_toolbar_container = 2131299739;

    public static final int tag_layout = 2131299740;

    public static final int tag_layout_helper_bg = 2131299741;

    public static final int tag_recruit_service = 2131299742;

    public static final int tag_transition_group = 2131299743;

    public static final int temp = 2131299748;

    public static final int test = 2131299749;

    public static final int text = 2131299750;

    public static final int text2 = 2131299751;

    public static final int textBookmark = 2131299753;

    public static final int textSpacerNoButtons = 2131299755;

    public static final int textSpacerNoTitle = 2131299756;

    public static final int textTab = 2131299757;

    public static final int textViewBody = 2131299760;

    public static final int textViewTitle = 2131299761;

    public static final int text_count_down = 2131299763;

    public static final int text_input_password_toggle = 2131299764;

    public static final int text_size_item = 2131299766;

    public static final int text_size_seekbar = 2131299767;

    public static final int textinput_counter = 2131299768;

    public static final int textinput_error = 2131299769;

    public static final int thumb = 2131299776;

    public static final int time = 2131299777;

    public static final int time_tv = 2131299779;

    public static final int tip = 2131299781;

    public static final int title = 2131299782;

    public static final int titleDividerNoCustom = 2131299783;

    public static final int titleView = 2131299784;

    public static final int title_bar = 2131299785;

    public static final int title_bottom_left = 2131299786;

    public static final int title_bottom_right = 2131299787;

    public static final int title_content_line = 2131299788;

    public static final int title_content_total = 2131299790;

    public static final int title_delete_comment = 2131299792;

    public static final int title_favort_person = 2131299793;

    public static final int title_name = 2131299796;

    public static final int title_person_total = 2131299797;

    public static final int title_template = 2131299800;

    public static final int title_top_left = 2131299801;

    public static final int title_top_right = 2131299802;

    /**
     * title_tv and tv_title (2131299803 vs 2131300171) are distinct fields despite the similar
     * names. Swapping them silently targets a different view.
     */
    public static final int title_tv = 2131299803;

    public static final int to_link = 2131299810;

    public static final int toolbar = 2131299814;

    public static final int toolbar_layout = 2131299815;

    public static final int top = 2131299816;

    public static final int topPanel = 2131299817;

    public static final int top_income = 2131299819;

    public static final int total = 2131299821;

    public static final int touch_outside = 2131299822;

    public static final int transition_current_scene = 2131299829;

    public static final int transition_layout_save = 2131299830;

    public static final int transition_position = 2131299831;

    public static final int transition_scene_layoutid_cache = 2131299832;

    public static final int transition_transform = 2131299833;

    public static final int translucent_view = 2131299834;

    public static final int transparent_title_webview_ll = 2131299837;

    public static final int transparent_title_webview_title_bkg = 2131299840;

    public static final int trueword_room_list_tab_layout = 2131299857;

    public static final int trueword_room_list_vp = 2131299865;

    public static final int tvServiceCount = 2131299867;

    public static final int tv_add_game = 2131299870;

    public static final int tv_all_seclect = 2131299872;

    public static final int tv_author = 2131299879;

    public static final int tv_bookrack = 2131299883;

    public static final int tv_brightness = 2131299884;

    public static final int tv_cancel = 2131299886;

    public static final int tv_chat_auto_give_text = 2131299893;

    public static final int tv_check_comment = 2131299895;

    public static final int tv_check_transpond = 2131299896;

    public static final int tv_choiceness = 2131299897;

    public static final int tv_classify = 2131299898;

    public static final int tv_clear_search_histoty = 2131299899;

    public static final int tv_comment_content = 2131299901;

    public static final int tv_comment_delete = 2131299903;

    public static final int tv_comment_empty = 2131299904;

    public static final int tv_comment_more = 2131299906;

    public static final int tv_comment_report = 2131299910;

    public static final int tv_comment_time = 2131299912;

    public static final int tv_common_title_text = 2131299914;

    public static final int tv_confirm = 2131299915;

    public static final int tv_content = 2131299916;

    public static final int tv_current = 2131299924;

    public static final int tv_dashu_voice_type = 2131299925;

    public static final int tv_date = 2131299926;

    public static final int tv_delete = 2131299928;

    public static final int tv_desc = 2131299930;

    public static final int tv_duration = 2131299945;

    public static final int tv_dynamic_content = 2131299947;

    public static final int tv_dynamic_delete = 2131299948;

    public static final int tv_dynamic_name = 2131299949;

    public static final int tv_dynamic_publish = 2131299950;

    public static final int tv_dynamicdetail_title_music_name = 2131299951;

    public static final int tv_dynamicdetail_title_nickname = 2131299952;

    public static final int tv_edit = 2131299953;

    public static final int tv_end_verified = 2131299956;

    public static final int tv_game_name = 2131299996;

    /**
     * At 2131300000, this follows tv_game_name at 2131299996. Three numbers between them are
     * unused, another case where values cannot be inferred from order.
     */
    public static final int tv_gamechannel_name = 2131300000;

    public static final int tv_go_login = 2131300005;

    public static final int tv_header_message = 2131300014;

    public static final int tv_hit = 2131300017;

    public static final int tv_html_content = 2131300018;

    public static final int tv_id_number_title = 2131300020;

    public static final int tv_keyword_none_tips = 2131300023;

    public static final int tv_label = 2131300024;

    public static final int tv_loading = 2131300029;

    public static final int tv_luoli_voice_type = 2131300031;

    public static final int tv_my_channel = 2131300042;

    public static final int tv_my_channel_desc = 2131300043;

    public static final int tv_name = 2131300044;

    public static final int tv_no_idiograph_username = 2131300048;

    public static final int tv_normal_voice_type = 2131300050;

    public static final int tv_notice_type = 2131300053;

    public static final int tv_novel_author = 2131300054;

    public static final int tv_novel_desc = 2131300055;

    public static final int tv_novel_name = 2131300056;

    public static final int tv_novel_state = 2131300057;

    public static final int tv_one_key_login_account = 2131300059;

    public static final int tv_one_key_login_pwd = 2131300060;

    public static final int tv_one_key_register_prompt = 2131300061;

    public static final int tv_praise = 2131300075;

    public static final int tv_praise_number = 2131300076;

    public static final int tv_prompt = 2131300077;

    public static final int tv_quality_comment_initiative = 2131300086;

    public static final int tv_raw = 2131300088;

    public static final int tv_ready_count = 2131300089;

    public static final int tv_ready_verified = 2131300090;

    public static final int tv_refresh_header_txt = 2131300108;

    public static final int tv_reply = 2131300111;

    public static final int tv_report_content = 2131300112;

    public static final int tv_retry_tips = 2131300114;

    public static final int tv_reward_coin = 2131300115;

    public static final int tv_reward_desc = 2131300116;

    public static final int tv_reward_type = 2131300117;

    public static final int tv_sdk_version = 2131300120;

    public static final int tv_search = 2131300121;

    public static final int tv_search_content = 2131300122;

    public static final int tv_select_large = 2131300126;

    public static final int tv_select_small = 2131300127;

    public static final int tv_share_video_circle = 2131300144;

    public static final int tv_share_video_friends = 2131300145;

    public static final int tv_start_verified = 2131300147;

    public static final int tv_sub_content = 2131300150;

    public static final int tv_subcontent = 2131300151;

    public static final int tv_subtitle = 2131300152;

    public static final int tv_sure = 2131300153;

    public static final int tv_tag = 2131300156;

    public static final int tv_text = 2131300164;

    public static final int tv_tips = 2131300169;

    public static final int tv_title = 2131300171;

    public static final int tv_title_comment_num = 2131300173;

    public static final int tv_title_comment_return = 2131300174;

    public static final int tv_true_name_title = 2131300180;

    public static final int tv_uname = 2131300182;

    public static final int tv_user_name = 2131300192;

    public static final int tv_video_item_title = 2131300204;

    public static final int tv_video_name = 2131300205;

    public static final int tv_video_share = 2131300206;

    public static final int tv_video_tag = 2131300207;

    public static final int tv_video_time = 2131300208;

    public static final int tv_volume = 2131300212;

    public static final int tv_with_idiograph_content = 2131300213;

    public static final int tv_with_idiograph_username = 2131300214;

    public static final int tx_action = 2131300218;

    public static final int tx_cancel = 2131300219;

    public static final int tx_op_name = 2131300220;

    public static final int tx_red_point = 2131300221;

    public static final int tx_service_type_input = 2131300222;

    public static final int tx_service_type_subtitle = 2131300224;

    public static final int tx_type_name = 2131300225;

    public static final int txt_press_say = 2131300240;

    public static final int txt_right = 2131300257;

    public static final int txt_title = 2131300259;

    public static final int ui_layout = 2131300271;

    public static final int uniform = 2131300272;

    public static final int unsignedView = 2131300284;

    public static final int up = 2131300286;

    public static final int url = 2131300294;

    public static final int urlBody = 2131300295;

    public static final int urlContentTv = 2131300296;

    public static final int urlImageIv = 2131300297;

    public static final int useLogo = 2131300298;

    public static final int user_info_rl = 2131300305;

    public static final int v_line = 2131300317;

    public static final int v_video_item_bg = 2131300323;

    public static final int value_bottom_left = 2131300325;

    public static final int value_bottom_right = 2131300326;

    public static final int value_top_left = 2131300327;

    public static final int value_top_right = 2131300328;

    public static final int vertical = 2131300334;

    public static final int video_current_time = 2131300337;

    public static final int video_full = 2131300338;

    public static final int video_img = 2131300339;

    public static final int video_item = 2131300340;

    public static final int video_player = 2131300341;

    public static final int video_preview = 2131300342;

    public static final int video_quality_wrapper_area = 2131300343;

    public static final int video_rl = 2131300344;

    public static final int video_tip = 2131300345;

    public static final int video_title = 2131300346;

    public static final int video_top_income = 2131300347;

    public static final int videoplayer = 2131300348;

    public static final int view = 2131300349;

    public static final int view2 = 2131300350;

    public static final int viewGroup = 2131300351;

    public static final int viewPage_layout = 2131300352;

    public static final int view_content = 2131300354;

    public static final int view_footer = 2131300358;

    public static final int view_func = 2131300359;

    public static final int view_header = 2131300360;

    public static final int view_offset_helper = 2131300363;

    public static final int view_point = 2131300364;

    public static final int view_service_select = 2131300365;

    public static final int view_splash_ad = 2131300367;

    public static final int view_waveprogress = 2131300368;

    public static final int viewpage_voice = 2131300369;

    public static final int visible = 2131300375;

    public static final int volume_image_tip = 2131300378;

    public static final int volume_progressbar = 2131300379;

    /**
     * web, web_view, webView_container and webview are four distinct identifiers (2131300387,
     * 2131300392, 2131300390, 2131300393). They differ only in spelling, so use the exact name.
     */
    public static final int web = 2131300387;

    public static final int web_view = 2131300392;

    /**
     * Entries follow name order, not value order. This value, 2131300390, is lower than web_view's
     * 2131300392 just above it. Do not search or iterate this list assuming ascending values.
     */
    public static final int webView_container = 2131300390;

    /**
     * At 2131300393, this is one more than web_view. The two names differ only by an underscore
     * but refer to different identifiers.
     */
    public static final int webview = 2131300393;

    public static final int weizhi = 2131300396;

    public static final int window = 2131300398;

    public static final int withText = 2131300399;

    public static final int wrap = 2131300401;

    public static final int wrap_content = 2131300402;

    public static final int year = 2131300405;

    public static final int yz_azc_ptr_emptyview_imageview = 2131300406;

    public static final int yz_azc_ptr_emptyview_linear = 2131300407;

    public static final int yz_azc_ptr_emptyview_textview = 2131300408;
    }

  /**
   * Drawable identifiers. There are 47 entries with consecutive values from 2131230726 to
   * 2131230772 (2131230772 − 2131230726 = 46, plus one), with no gaps and in ascending order. The
   * highest value here, 2131230772, is below the lowest view value, 2131296395, so the two ranges
   * never overlap. The same int cannot appear in both nested classes.
   */
  public static final class Drawable2 {
    /**
     * First and lowest value of this class, 2131230726. Each following entry is exactly one
     * higher. If one is inserted or removed, the values of the others stay as written, since each
     * is its own literal.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

    public static final int abc_action_bar_item_background_material = 2131230727;

    public static final int abc_btn_borderless_material = 2131230728;

    public static final int abc_btn_check_material = 2131230729;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

    public static final int abc_btn_colored_material = 2131230732;

    public static final int abc_btn_default_mtrl_shape = 2131230733;

    public static final int abc_btn_radio_material = 2131230734;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

    public static final int abc_cab_background_internal_bg = 2131230739;

    public static final int abc_cab_background_top_material = 2131230740;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

    public static final int abc_control_background_material = 2131230742;

    public static final int abc_dialog_material_background = 2131230743;

    public static final int abc_edit_text_material = 2131230744;

    public static final int abc_ic_ab_back_material = 2131230745;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

    public static final int abc_ic_clear_material = 2131230747;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

    public static final int abc_ic_go_search_api_material = 2131230749;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

    public static final int abc_ic_menu_overflow_material = 2131230752;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

    public static final int abc_ic_search_api_material = 2131230756;

    public static final int abc_ic_star_black_16dp = 2131230757;

    public static final int abc_ic_star_black_36dp = 2131230758;

    public static final int abc_ic_star_black_48dp = 2131230759;

    public static final int abc_ic_star_half_black_16dp = 2131230760;

    public static final int abc_ic_star_half_black_36dp = 2131230761;

    public static final int abc_ic_star_half_black_48dp = 2131230762;

    public static final int abc_ic_voice_search_api_material = 2131230763;

    public static final int abc_item_background_holo_dark = 2131230764;

    public static final int abc_item_background_holo_light = 2131230765;

    public static final int abc_list_divider_mtrl_alpha = 2131230766;

    public static final int abc_list_focused_holo = 2131230767;

    public static final int abc_list_longpressed_holo = 2131230768;

    public static final int abc_list_pressed_holo_dark = 2131230769;

    public static final int abc_list_pressed_holo_light = 2131230770;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

    /**
     * Last and highest value of this class, 2131230772. A new entry given the next number,
     * 2131230773, would keep the run contiguous. Any value is accepted by the compiler, though, so
     * nothing here enforces contiguity or uniqueness.
     */
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;

  /**
   * Holds only int constants. Each is a static final field set from a literal, so Java copies the
   * value into every class that reads it. A changed value therefore takes effect in a caller only
   * once that caller is recompiled.
   */
    /**
     * Every value shares the high half 0x7f08 and differs only in the low 16 bits. Here 0x7f080035
     * leaves 0x0035, which is 53, and the whole literal is 2131230773 in decimal.
     */
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

    /**
     * The top byte 0x7f keeps every value below Integer.MAX_VALUE (0x7fffffff), so all of these
     * are positive ints. Sorting or comparing them as signed ints never wraps.
     */
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

    /**
     * Going down the class, values rise strictly while names run in alphabetical order. So no two
     * names here share a value, and a map or switch keyed by these ints sees each one once.
     */
    public static final int abc_list_selector_holo_dark = 0x7f080037;

    public static final int abc_list_selector_holo_light = 0x7f080038;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

    public static final int abc_ratingbar_indicator_material = 0x7f08003b;

    public static final int abc_ratingbar_material = 0x7f08003c;

    public static final int abc_ratingbar_small_material = 0x7f08003d;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;

    public static final int abc_seekbar_thumb_material = 0x7f080043;

    public static final int abc_seekbar_tick_mark_material = 0x7f080044;

    public static final int abc_seekbar_track_material = 0x7f080045;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;

    public static final int abc_spinner_textfield_background_material = 0x7f080047;

    public static final int abc_switch_thumb_material = 0x7f080048;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

    public static final int abc_tab_indicator_material = 0x7f08004a;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

    public static final int abc_text_cursor_material = 0x7f08004c;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;

    public static final int abc_textfield_search_material = 0x7f080057;

    public static final int abc_vector_test = 0x7f080058;

    /**
     * The step from 0x7f080058 to 0x7f08005a skips one value, so the values are not contiguous. No
     * id here may be derived from another by adding an offset or by counting fields.
     */
    public static final int add_item = 0x7f08005a;

    public static final int ahead_menu = 0x7f08005b;

    public static final int ahead_not = 0x7f08005c;

    public static final int annoy_chat_checkbox_selector = 0x7f08005e;

    /**
     * Jumps from 0x7f08005e to 0x7f080099, a gap of 0x3b (59) values that have no name in this
     * class.
     */
    public static final int avd_hide_password = 0x7f080099;

    public static final int avd_show_password = 0x7f08009a;

    public static final int back = 0x7f08009b;

    public static final int back_menu = 0x7f08009c;

    public static final int back_not = 0x7f08009d;

    public static final int background_circle = 0x7f08009e;

    public static final int black_background = 0x7f08009f;

    /**
     * Steps from 0x7f08009f to 0x7f0800a5, six apart, so neighbouring fields are not one apart
     * even within a short run.
     */
    public static final int card_bg = 0x7f0800a5;

    public static final int card_bg_elevate = 0x7f0800a6;

    public static final int copy = 0x7f0800ab;

    public static final int custom_progress_bar = 0x7f0800ac;

    public static final int dainyou_circle_share = 0x7f0800ae;

    public static final int dainyou_search_smailt = 0x7f0800b4;

    public static final int delete = 0x7f0800b6;

    public static final int design_bottom_navigation_item_background = 0x7f0800b7;

    public static final int design_fab_background = 0x7f0800b8;

    public static final int design_ic_visibility = 0x7f0800b9;

    public static final int design_ic_visibility_off = 0x7f0800ba;

    public static final int design_password_eye = 0x7f0800bb;

    public static final int design_snackbar_background = 0x7f0800bc;

    public static final int dev_iclap_men = 0x7f0800bd;

    public static final int dialog_notify = 0x7f0800bf;

    public static final int mimeno_abnormal = 0x7f0800c0;

    public static final int mimeno_account_locking_dialog_line = 0x7f0800c1;

    public static final int mimeno_account_locking_dialog_r4 = 0x7f0800c2;

    public static final int mimeno_account_locking_email_icon = 0x7f0800c3;

    public static final int mimeno_account_locking_qq_icon = 0x7f0800c4;

    /**
     * From 0x7f0800c4 to 0x7f0800cb is a step of 7. Names sharing a prefix still do not imply
     * adjacent values.
     */
    public static final int mimeno_activity_instant_payment_ff5548_r4 = 0x7f0800cb;

    public static final int mimeno_advert_dialog_close = 0x7f0800d4;

    public static final int mimeno_advert_dialog_close_normal = 0x7f0800d5;

    public static final int mimeno_advert_dialog_close_pressed = 0x7f0800d6;

    public static final int mimeno_annoy_checkbox_selected = 0x7f0800d8;

    public static final int mimeno_annoy_checkbox_unselected = 0x7f0800d9;

    public static final int mimeno_apkl_loading = 0x7f0800db;

    public static final int mimeno_apkl_loading_layer = 0x7f0800dc;

    public static final int mimeno_app_run_info_horizontal_bg = 0x7f0800dd;

    public static final int mimeno_app_run_info_vertical_bg = 0x7f0800de;

    public static final int mimeno_arrow_down = 0x7f0800df;

    public static final int mimeno_arrow_right = 0x7f0800e1;

    public static final int mimeno_back_green_icon_selector = 0x7f0800e7;

    public static final int mimeno_back_green_isclick = 0x7f0800e8;

    public static final int mimeno_back_green_unclick = 0x7f0800e9;

    public static final int mimeno_background_tab = 0x7f0800ea;

    /**
     * From 0x7f0800ea to 0x7f0800f5 is a step of 11 (0x0b). The shared 0x7f08 half stays the
     * same.
     */
    public static final int mimeno_bkg_portrait = 0x7f0800f5;

    public static final int mimeno_blue_radio_checked = 0x7f0800f6;

    public static final int mimeno_blue_radio_selector = 0x7f0800f7;

    public static final int mimeno_blue_radio_unchecked = 0x7f0800f8;

    public static final int mimeno_btn = 0x7f0800f9;

    public static final int mimeno_btn_80red_rectangle = 0x7f0800fa;

    public static final int mimeno_btn_bg_white = 0x7f0800fb;

    public static final int mimeno_btn_click_gray_selector = 0x7f0800fd;

    public static final int mimeno_btn_click_green_selector = 0x7f0800fe;

    public static final int mimeno_btn_click_round_green_selector = 0x7f0800ff;

    public static final int mimeno_btn_click_save_selector = 0x7f080100;

    public static final int mimeno_btn_click_yellow_selector = 0x7f080102;

    public static final int mimeno_btn_comment_green_selector = 0x7f080103;

    public static final int mimeno_btn_fillet_bg = 0x7f080104;

    public static final int mimeno_btn_floatball_click_cancel_selector = 0x7f080105;

    public static final int mimeno_btn_floatball_click_confirm_selector = 0x7f080106;

    public static final int mimeno_btn_radio = 0x7f080108;

    public static final int mimeno_btn_red_rectangle = 0x7f080109;

    public static final int mimeno_button_gray_f2_selector = 0x7f08010b;

    public static final int mimeno_camera_black_bg_11_dp = 0x7f08010c;

    public static final int mimeno_camera_ic_camera = 0x7f08010d;

    public static final int mimeno_camera_ic_down_arrow = 0x7f08010e;

    public static final int mimeno_camera_ic_photograph = 0x7f08010f;

    public static final int mimeno_camera_ic_preview_back = 0x7f080110;

    public static final int mimeno_camera_ic_preview_confirm = 0x7f080111;

    /**
     * From 0x7f080111 to 0x7f080117 is a step of 6. From here on, the mimeno_circle_ run stays
     * one apart up to 0x7f080194.
     */
    public static final int mimeno_choice_apk_star_a = 0x7f080117;

    public static final int mimeno_choice_apk_star_b = 0x7f080118;

    public static final int mimeno_choice_top_big_default = 0x7f080119;

    public static final int mimeno_circle_ad_reward_guidance_right_icon = 0x7f08011a;

    public static final int mimeno_circle_add_service_bt_ff5548_r15 = 0x7f08011b;

    public static final int mimeno_circle_add_service_bu_icon = 0x7f08011c;

    public static final int mimeno_circle_add_service_edit = 0x7f08011d;

    public static final int mimeno_circle_arrow_left = 0x7f08011e;

    public static final int mimeno_circle_arrow_right = 0x7f08011f;

    public static final int mimeno_circle_arrow_up = 0x7f080120;

    public static final int mimeno_circle_attention_author_bkg = 0x7f080121;

    public static final int mimeno_circle_attention_bkg = 0x7f080122;

    public static final int mimeno_circle_attention_no_content = 0x7f080123;

    public static final int mimeno_circle_attention_retry = 0x7f080124;

    public static final int mimeno_circle_author_bkg = 0x7f080125;

    public static final int mimeno_circle_award_bottom = 0x7f080126;

    public static final int mimeno_circle_bg_channel_shape = 0x7f080127;

    public static final int mimeno_circle_bg_parise_selector = 0x7f080128;

    public static final int mimeno_circle_bottom_collect_btn_selector = 0x7f080129;

    public static final int mimeno_circle_bottom_collect_icon = 0x7f08012a;

    public static final int mimeno_circle_bottom_collect_icon_new = 0x7f08012b;

    public static final int mimeno_circle_bottom_collect_selctor_icon = 0x7f08012c;

    public static final int mimeno_circle_bottom_collect_selctor_icon_new = 0x7f08012d;

    public static final int mimeno_circle_bottom_load = 0x7f08012e;

    public static final int mimeno_circle_bottom_parise_icon = 0x7f08012f;

    public static final int mimeno_circle_bottom_parise_on_icon = 0x7f080130;

    public static final int mimeno_circle_bottom_praise_btn_selector = 0x7f080131;

    public static final int mimeno_circle_bottom_share_icon = 0x7f080132;

    public static final int mimeno_circle_bottom_share_wechat = 0x7f080133;

    public static final int mimeno_circle_bottom_share_wechat_quan = 0x7f080134;

    public static final int mimeno_circle_browser_icon = 0x7f080135;

    public static final int mimeno_circle_cash_bottom = 0x7f080136;

    public static final int mimeno_circle_cffb699_r10 = 0x7f080137;

    public static final int mimeno_circle_channel_dialog_close = 0x7f080138;

    public static final int mimeno_circle_channel_dialog_delete = 0x7f080139;

    public static final int mimeno_circle_chat_beauty = 0x7f08013a;

    public static final int mimeno_circle_check_normal_icon = 0x7f08013b;

    public static final int mimeno_circle_check_on_icon = 0x7f08013c;

    public static final int mimeno_circle_clearn_more_view_search_more_back = 0x7f08013d;

    public static final int mimeno_circle_click_icon = 0x7f08013e;

    public static final int mimeno_circle_collect_checkbox_selector = 0x7f08013f;

    public static final int mimeno_circle_collect_search_rectangle = 0x7f080140;

    public static final int mimeno_circle_comment = 0x7f080141;

    public static final int mimeno_circle_comment_bkg = 0x7f080142;

    public static final int mimeno_circle_comment_bottom = 0x7f080143;

    public static final int mimeno_circle_comment_icon = 0x7f080144;

    public static final int mimeno_circle_controler_end = 0x7f080145;

    public static final int mimeno_circle_copy_report_bg = 0x7f080146;

    public static final int mimeno_circle_copy_url_icon = 0x7f080147;

    public static final int mimeno_circle_copy_url_icon_new = 0x7f080148;

    public static final int mimeno_circle_corners_4_ff5548 = 0x7f080149;

    public static final int mimeno_circle_del = 0x7f08014a;

    public static final int mimeno_circle_del_message = 0x7f08014b;

    public static final int mimeno_circle_del_on = 0x7f08014c;

    public static final int mimeno_circle_detail_ic_dislike = 0x7f08014d;

    public static final int mimeno_circle_detail_music_default_play_img = 0x7f08014e;

    public static final int mimeno_circle_detail_music_head_img = 0x7f08014f;

    public static final int mimeno_circle_detail_music_pause_play_img = 0x7f080150;

    public static final int mimeno_circle_detail_play = 0x7f080151;

    public static final int mimeno_circle_dynamic_collect_normal = 0x7f080152;

    public static final int mimeno_circle_dynamic_collect_selected = 0x7f080153;

    public static final int mimeno_circle_dynamic_collect_selector = 0x7f080154;

    public static final int mimeno_circle_dynamic_detail_ecoview_praise_before_new = 0x7f080155;

    public static final int mimeno_circle_dynamic_music_progress_bar = 0x7f080156;

    public static final int mimeno_circle_eco_bg = 0x7f080157;

    public static final int mimeno_circle_eco_coin = 0x7f080158;

    public static final int mimeno_circle_eco_connected_number = 0x7f080159;

    public static final int mimeno_circle_eco_connector = 0x7f08015a;

    public static final int mimeno_circle_eco_consumer = 0x7f08015b;

    public static final int mimeno_circle_eco_corner_mark = 0x7f08015c;

    public static final int mimeno_circle_eco_creation_number = 0x7f08015d;

    public static final int mimeno_circle_eco_expend_services = 0x7f08015e;

    public static final int mimeno_circle_eco_guide_default = 0x7f08015f;

    public static final int mimeno_circle_eco_guide_focus = 0x7f080160;

    public static final int mimeno_circle_eco_guide_selector = 0x7f080161;

    public static final int mimeno_circle_eco_msg_connected_number = 0x7f080162;

    public static final int mimeno_circle_eco_offer_services = 0x7f080163;

    public static final int mimeno_circle_eco_people_number = 0x7f080164;

    public static final int mimeno_circle_eco_per_income = 0x7f080165;

    public static final int mimeno_circle_eco_producer = 0x7f080166;

    public static final int mimeno_circle_eco_servicer = 0x7f080167;

    public static final int mimeno_circle_eco_spread = 0x7f080168;

    public static final int mimeno_circle_eco_spread_number = 0x7f080169;

    public static final int mimeno_circle_eco_total_income = 0x7f08016a;

    public static final int mimeno_circle_edittext_bkg = 0x7f08016b;

    public static final int mimeno_circle_edti_color_cursor = 0x7f08016c;

    public static final int mimeno_circle_face_icon = 0x7f08016d;

    public static final int mimeno_circle_filmgive = 0x7f08016e;

    public static final int mimeno_circle_filmreview = 0x7f08016f;

    public static final int mimeno_circle_filter_bkg = 0x7f080170;

    public static final int mimeno_circle_filter_bottom_bkg = 0x7f080171;

    public static final int mimeno_circle_filter_one_bkg = 0x7f080172;

    public static final int mimeno_circle_filter_top_bkg = 0x7f080173;

    public static final int mimeno_circle_fine_comment_icon = 0x7f080174;

    public static final int mimeno_circle_fullset = 0x7f080175;

    public static final int mimeno_circle_game_collect_normal = 0x7f080176;

    public static final int mimeno_circle_game_collect_selected = 0x7f080177;

    public static final int mimeno_circle_game_collect_selector = 0x7f080178;

    public static final int mimeno_circle_game_handpick = 0x7f080179;

    public static final int mimeno_circle_game_ranking_list_iocn = 0x7f08017a;

    public static final int mimeno_circle_game_type_icon = 0x7f08017b;

    public static final int mimeno_circle_green_checkbox_selector = 0x7f08017c;

    public static final int mimeno_circle_green_checkbox_selector2 = 0x7f08017d;

    public static final int mimeno_circle_guide_baidu1 = 0x7f08017e;

    public static final int mimeno_circle_guide_baidu2 = 0x7f08017f;

    public static final int mimeno_circle_guide_baidu3 = 0x7f080180;

    public static final int mimeno_circle_head_new_msg_bkg = 0x7f080181;

    public static final int mimeno_circle_history_video_selector = 0x7f080182;

    public static final int mimeno_circle_home_ic_enter_music_mode = 0x7f080183;

    public static final int mimeno_circle_home_ic_exit_music_mode = 0x7f080184;

    public static final int mimeno_circle_home_tab_more = 0x7f080185;

    public static final int mimeno_circle_how_to_do_it_icon = 0x7f080186;

    public static final int mimeno_circle_ic_add_game = 0x7f080187;

    public static final int mimeno_circle_ic_add_pic = 0x7f080188;

    public static final int mimeno_circle_ic_add_pic_or_video = 0x7f080189;

    public static final int mimeno_circle_ic_play_video = 0x7f08018a;

    public static final int mimeno_circle_ic_plus_sign_not_press = 0x7f08018b;

    public static final int mimeno_circle_ic_plus_sign_pressed = 0x7f08018c;

    public static final int mimeno_circle_indicator_drawable_selected = 0x7f08018d;

    public static final int mimeno_circle_indicator_drawable_unselected = 0x7f08018e;

    public static final int mimeno_circle_item_bg = 0x7f08018f;

    public static final int mimeno_circle_item_selector = 0x7f080190;

    public static final int mimeno_circle_jingcai_icon = 0x7f080191;

    public static final int mimeno_circle_jingsai_icon = 0x7f080192;

    public static final int mimeno_circle_jinxuan_icon = 0x7f080193;

    public static final int mimeno_circle_list_divider = 0x7f080194;

    /**
     * From 0x7f080194 to 0x7f0801a7 is a step of 19 (0x13). Ranges such as "all mimeno_circle_
     * ids" cannot be tested with a lower and upper bound alone without also taking in values that
     * have no field here.
     */
    public static final int mimeno_circle_men = 0x7f0801a7;

    public static final int mimeno_circle_message = 0x7f0801a8;

    public static final int mimeno_circle_message_img = 0x7f0801a9;

    public static final int mimeno_circle_message_on_img = 0x7f0801aa;

    public static final int mimeno_circle_money_small_icon = 0x7f0801ab;

    public static final int mimeno_circle_movie_icon = 0x7f0801ac;

    public static final int mimeno_circle_movie_tv_icon = 0x7f0801ad;

    public static final int mimeno_circle_msg_list_comment = 0x7f0801ae;

    public static final int mimeno_circle_msg_list_praise = 0x7f0801af;

    public static final int mimeno_circle_msg_list_transpond = 0x7f0801b0;

    public static final int mimeno_circle_music_list_divider = 0x7f0801b1;

    public static final int mimeno_circle_my_history_video_normal = 0x7f0801b2;

    public static final int mimeno_circle_my_history_video_selected = 0x7f0801b3;

    public static final int mimeno_circle_no_interesting_check_tick = 0x7f0801b4;

    public static final int mimeno_circle_no_interesting_pop_bg = 0x7f0801b5;

    public static final int mimeno_circle_no_intresting_close = 0x7f0801b6;

    public static final int mimeno_circle_no_link = 0x7f0801b7;

    public static final int mimeno_circle_novel_bookrack = 0x7f0801b8;

    public static final int mimeno_circle_novel_choiceness = 0x7f0801b9;

    public static final int mimeno_circle_novel_classify = 0x7f0801ba;

    public static final int mimeno_circle_offical_bkg = 0x7f0801bb;

    public static final int mimeno_circle_oval_solid_e0e0e0 = 0x7f0801bc;

    public static final int mimeno_circle_plus_sign_selector = 0x7f0801bd;

    public static final int mimeno_circle_pop_arrow_down = 0x7f0801be;

    public static final int mimeno_circle_pop_arrow_up = 0x7f0801bf;

    public static final int mimeno_circle_praise = 0x7f0801c0;

    public static final int mimeno_circle_praise_btn_selector = 0x7f0801c1;

    public static final int mimeno_circle_praise_on = 0x7f0801c2;

    public static final int mimeno_circle_product_value_channel_dialog_close_icon = 0x7f0801c3;

    public static final int mimeno_circle_product_value_channel_dialog_content_icon = 0x7f0801c4;

    public static final int mimeno_circle_product_value_channel_r10 = 0x7f0801c5;

    public static final int mimeno_circle_ps_detail_title_line = 0x7f0801c6;

    public static final int mimeno_circle_ps_ic_advertisement = 0x7f0801c7;

    public static final int mimeno_circle_ps_ic_anonymity_chat = 0x7f0801c8;

    public static final int mimeno_circle_ps_ic_audio_chat = 0x7f0801c9;

    public static final int mimeno_circle_ps_ic_cifu = 0x7f0801ca;

    public static final int mimeno_circle_ps_ic_game = 0x7f0801cb;

    public static final int mimeno_circle_ps_ic_game_center = 0x7f0801cc;

    public static final int mimeno_circle_ps_ic_image_text_chat = 0x7f0801cd;

    public static final int mimeno_circle_ps_ic_join_group = 0x7f0801ce;

    public static final int mimeno_circle_ps_ic_link = 0x7f0801cf;

    public static final int mimeno_circle_ps_ic_movie = 0x7f0801d0;

    public static final int mimeno_circle_ps_ic_music = 0x7f0801d1;

    public static final int mimeno_circle_ps_ic_news = 0x7f0801d2;

    public static final int mimeno_circle_ps_ic_qiufu = 0x7f0801d3;

    public static final int mimeno_circle_ps_ic_read_film_review = 0x7f0801d4;

    public static final int mimeno_circle_ps_ic_search = 0x7f0801d5;

    public static final int mimeno_circle_ps_ic_small_video = 0x7f0801d6;

    public static final int mimeno_circle_ps_ic_tv = 0x7f0801d7;

    public static final int mimeno_circle_ps_ic_video_chat = 0x7f0801d8;

    public static final int mimeno_circle_ps_ic_zengpian = 0x7f0801d9;

    public static final int mimeno_circle_publish_ic_add_service = 0x7f0801da;

    public static final int dianyou_circle_publish_music_pb_shape_fc382a_c9c9c9 = 0x7f0801db;

    public static final int mimeno_circle_publish_white_bg = 0x7f0801dc;

    public static final int mimeno_circle_push_record_music_pause = 0x7f0801dd;

    public static final int mimeno_circle_push_record_music_play = 0x7f0801de;

    public static final int mimeno_circle_readreward_toast_bg = 0x7f0801df;

    public static final int mimeno_circle_readreward_toast_white_bg = 0x7f0801e0;

    public static final int dianyou_circle_recruit_584ed1_4670db = 0x7f0801e1;

    public static final int mimeno_circle_recruit_apply_icon = 0x7f0801e2;

    public static final int mimeno_circle_recruit_bg = 0x7f0801e3;

    public static final int mimeno_circle_recruit_how_to_settle_icon = 0x7f0801e4;

    public static final int mimeno_circle_recruit_icon = 0x7f0801e5;

    public static final int mimeno_circle_recruit_product_value_icon = 0x7f0801e6;

    public static final int mimeno_circle_recruit_ranking_1c9ffb_r2 = 0x7f0801e7;

    public static final int mimeno_circle_recruit_ranking_fa820d_r2 = 0x7f0801e8;

    public static final int mimeno_circle_recruit_ranking_ff5548_r2 = 0x7f0801e9;

    public static final int mimeno_circle_recruit_s1_r4 = 0x7f0801ea;

    public static final int mimeno_circle_rectangle_solid_ff5548_corners_4 = 0x7f0801eb;

    public static final int mimeno_circle_rectangle_solid_white_corners_4 = 0x7f0801ec;

    public static final int mimeno_circle_red_envelope_income_banner_icon = 0x7f0801ed;

    public static final int mimeno_circle_refresh = 0x7f0801ee;

    public static final int mimeno_circle_report_success = 0x7f0801ef;

    public static final int mimeno_circle_saicheng_icon = 0x7f0801f0;

    public static final int mimeno_circle_samllvideo_like = 0x7f0801f1;

    public static final int mimeno_circle_samllvideo_recommand = 0x7f0801f2;

    public static final int mimeno_circle_search = 0x7f0801f3;

    public static final int mimeno_circle_search_bg = 0x7f0801f4;

    public static final int mimeno_circle_seekbar_thumb = 0x7f0801f5;

    public static final int mimeno_circle_service_action_drawable = 0x7f0801f6;


    /**
     * Each field here is a static final int with a constant initializer, so the compiler copies
     * its value into every class that reads it. After a number changes, each user must be
     * recompiled or it keeps the old value. These constants can also be used as switch case
     * labels.
     */
        /**
         * The values run from 2131231223 to 2131231532, a span of 310 numbers, but only 292 names
         * are declared. The other 18 values in that range have no name here, so an id cannot be
         * found by counting entries from the first one.
         */
        public static final int mimeno_circle_service_content_drawable=2131231223;

        public static final int mimeno_circle_service_del=2131231224;

        public static final int mimeno_circle_service_name_drawable=2131231225;

        public static final int mimeno_circle_service_operatype_drawable=2131231226;

        public static final int mimeno_circle_service_type_drawable=2131231227;

        public static final int mimeno_circle_share_icon=2131231228;

        public static final int mimeno_circle_share_mail_list=2131231229;

        public static final int mimeno_circle_share_more_awaken=2131231230;

        public static final int mimeno_circle_shuju_icon=2131231231;

        public static final int mimeno_circle_smallvideo_divider=2131231232;

        public static final int mimeno_circle_smallvideo_like=2131231233;

        public static final int mimeno_circle_smallvideo_play=2131231234;

        public static final int mimeno_circle_solid_e0e0e0=2131231235;

        public static final int mimeno_circle_solid_white_corners_11_stroke_85959=2131231236;

        public static final int dianyou_circle_solid_white_corners_11_stroke_d8d8d8=2131231237;

        public static final int mimeno_circle_square_friends_icon=2131231238;

        public static final int mimeno_circle_square_report=2131231239;

        public static final int mimeno_circle_transpond=2131231240;

        public static final int mimeno_circle_transpond_delete=2131231241;

        public static final int mimeno_circle_transport_play=2131231242;

        public static final int mimeno_circle_video_chat_beauty=2131231243;

        public static final int mimeno_circle_video_more=2131231244;

        public static final int mimeno_circle_video_play=2131231245;

        public static final int mimeno_circle_video_share_circle=2131231246;

        public static final int mimeno_circle_video_share_circle_new=2131231247;

        public static final int mimeno_circle_video_share_dute_new=2131231248;

        public static final int mimeno_circle_video_share_dute_white=2131231249;

        public static final int mimeno_circle_video_share_friends=2131231250;

        public static final int mimeno_circle_voice_chat_beauty=2131231251;

        public static final int mimeno_circle_white_bg=2131231252;

        public static final int mimeno_circle_woman=2131231253;

        /**
         * This entry jumps by 3 from the previous one (2131231253 to 2131231256). Adding 1 to
         * mimeno_circle_woman does not give this id.
         */
        public static final int mimeno_clear_edit_delete_isclick=2131231256;

        public static final int mimeno_clear_edit_delete_selector=2131231257;

        public static final int mimeno_clear_edit_delete_unclick=2131231258;

        /**
         * This entry jumps by 2 from the previous one (2131231258 to 2131231260), so values do not
         * run on without breaks.
         */
        public static final int mimeno_code_edittext_bg=2131231260;

        public static final int mimeno_code_edittext_goreground=2131231261;

        public static final int mimeno_code_edittext_line=2131231262;

        public static final int mimeno_color_black_cursor=2131231263;

        public static final int mimeno_color_white_cursor=2131231264;

        public static final int mimeno_color_white_cursor_yuan=2131231265;

        /**
         * Each _press value in this group is its _normal value plus 1, for example 2131231268 and
         * 2131231269. That pattern comes only from the numbers as written. Look up the name rather
         * than adding 1.
         */
        public static final int mimeno_common_activity_lyric_music_loop_list_normal=2131231268;

        public static final int mimeno_common_activity_lyric_music_loop_list_press=2131231269;

        public static final int mimeno_common_activity_lyric_music_loop_single_normal=2131231270;

        public static final int mimeno_common_activity_lyric_music_loop_single_press=2131231271;

        public static final int mimeno_common_activity_lyric_music_next_normal=2131231272;

        public static final int mimeno_common_activity_lyric_music_next_press=2131231273;

        public static final int mimeno_common_activity_lyric_music_pause_normal=2131231274;

        public static final int mimeno_common_activity_lyric_music_pause_press=2131231275;

        public static final int mimeno_common_activity_lyric_music_play_list_normal=2131231276;

        public static final int mimeno_common_activity_lyric_music_play_list_press=2131231277;

        public static final int mimeno_common_activity_lyric_music_playing_normal=2131231278;

        public static final int mimeno_common_activity_lyric_music_playing_press=2131231279;

        public static final int mimeno_common_activity_lyric_music_pre_normal=2131231280;

        public static final int mimeno_common_activity_lyric_music_pre_press=2131231281;

        public static final int mimeno_common_activity_lyric_music_random_normal=2131231282;

        public static final int mimeno_common_activity_lyric_music_random_press=2131231283;

        public static final int mimeno_common_activity_lyric_music_seerkbar=2131231284;

        public static final int mimeno_common_addfriend=2131231285;

        public static final int mimeno_common_anchor=2131231286;

        public static final int mimeno_common_anchor_appoint=2131231287;

        public static final int mimeno_common_anchor_unappoint=2131231288;

        public static final int mimeno_common_arrow_right=2131231289;

        public static final int mimeno_common_attention_selector=2131231290;

        public static final int mimeno_common_back_black_selector=2131231291;

        public static final int mimeno_common_back_white_selector=2131231292;

        public static final int mimeno_common_bottom_line=2131231293;

        public static final int mimeno_common_btn_click_gray_selector=2131231294;

        public static final int mimeno_common_btn_click_round_green_selector=2131231295;

        public static final int mimeno_common_btn_radio=2131231296;

        public static final int mimeno_common_checkbox_close=2131231297;

        public static final int mimeno_common_checkbox_open=2131231298;

        public static final int mimeno_common_checkbox_selector=2131231299;

        public static final int dianyou_common_color_f7f7f7_h1px_list_divider=2131231300;

        public static final int mimeno_common_color_primary_btn_bg=2131231301;

        public static final int mimeno_common_color_primary_hollow_btn_bg=2131231302;

        public static final int mimeno_common_color_solid_ff7f50_corners_4=2131231303;

        public static final int mimeno_common_comment_icon_white=2131231304;

        public static final int mimeno_common_contact_empty=2131231305;

        public static final int mimeno_common_contacts_permissions_tips_icon=2131231306;

        public static final int mimeno_common_dialog_bkg=2131231307;

        public static final int mimeno_common_dialog_btn_gray_normal=2131231308;

        public static final int mimeno_common_dialog_btn_gray_pressed=2131231309;

        public static final int mimeno_common_dialog_cancel_radius4dp_empty=2131231310;

        public static final int mimeno_common_dialog_cancle_btn_bkg=2131231311;

        public static final int mimeno_common_dialog_close_icon=2131231312;

        public static final int mimeno_common_dialog_ok_btn_bkg=2131231313;

        public static final int mimeno_common_dialog_ok_radius4dp_red=2131231314;

        public static final int mimeno_common_divider=2131231315;

        public static final int mimeno_common_divider_line=2131231316;

        public static final int mimeno_common_draggable=2131231317;

        public static final int mimeno_common_dropdown_list_expand=2131231318;

        public static final int mimeno_common_empty_btn_bg=2131231319;

        public static final int mimeno_common_energy_personal=2131231320;

        public static final int mimeno_common_energy_team=2131231321;

        public static final int mimeno_common_et_cursor_20d6a5=2131231322;

        public static final int dianyou_common_f7f7f7_r5=2131231323;

        public static final int mimeno_common_female=2131231324;

        public static final int mimeno_common_film_donate=2131231325;

        public static final int mimeno_common_float_consumption=2131231326;

        public static final int mimeno_common_float_desktop=2131231327;

        public static final int mimeno_common_float_exit=2131231328;

        public static final int mimeno_common_float_logo=2131231329;

        public static final int mimeno_common_food=2131231330;

        public static final int mimeno_common_function_browser=2131231331;

        public static final int mimeno_common_function_desktop=2131231332;

        public static final int mimeno_common_function_more=2131231333;

        public static final int mimeno_common_function_update=2131231334;

        public static final int mimeno_common_game=2131231335;

        public static final int mimeno_common_gary_shape_bg=2131231336;

        public static final int mimeno_common_green_checkbox_normal=2131231337;

        public static final int mimeno_common_green_checkbox_on=2131231338;

        public static final int mimeno_common_home_tab_more=2131231339;

        public static final int mimeno_common_ic_checked=2131231340;

        public static final int mimeno_common_ic_click_float_ball_guide_1=2131231341;

        public static final int mimeno_common_ic_click_float_ball_guide_2=2131231342;

        public static final int mimeno_common_ic_click_float_ball_guide_3=2131231343;

        public static final int mimeno_common_ic_default_music_cover=2131231344;

        public static final int mimeno_common_ic_expand_less_black=2131231345;

        public static final int mimeno_common_ic_expand_more_black=2131231346;

        public static final int mimeno_common_ic_red_check_mark=2131231347;

        public static final int mimeno_common_ic_right_arrow=2131231348;

        public static final int mimeno_common_ic_title_bar_close=2131231349;

        public static final int mimeno_common_ic_title_bar_close_black=2131231350;

        public static final int mimeno_common_ic_unchecked=2131231351;

        public static final int mimeno_common_ic_use_service=2131231352;

        public static final int mimeno_common_ic_video=2131231353;

        public static final int mimeno_common_icon_selectview=2131231354;

        public static final int mimeno_common_image_float_personal=2131231355;

        public static final int mimeno_common_issue=2131231356;

        public static final int mimeno_common_item_color_white_selector=2131231357;

        public static final int mimeno_common_keyboard_icon=2131231358;

        public static final int mimeno_common_knowledge_currency=2131231359;

        public static final int mimeno_common_like_btn_selector=2131231360;

        public static final int mimeno_common_line_height_1_solid_white_divider=2131231361;

        public static final int mimeno_common_line_height_8_solid_white_divider=2131231362;

        public static final int mimeno_common_list_divider=2131231363;

        public static final int mimeno_common_liveness=2131231364;

        public static final int mimeno_common_lrc_play=2131231365;

        public static final int mimeno_common_makefriends=2131231366;

        public static final int mimeno_common_male=2131231367;

        public static final int mimeno_common_master_img=2131231368;

        public static final int mimeno_common_menu_bg=2131231369;

        public static final int mimeno_common_movie_comment=2131231370;

        public static final int mimeno_common_movie_service_name_tips=2131231371;

        public static final int mimeno_common_music_add_icon=2131231372;

        public static final int mimeno_common_music_blurred_ic_bg=2131231373;

        public static final int mimeno_common_music_list_playing=2131231374;

        public static final int mimeno_common_music_lyric_music_list_selector=2131231375;

        public static final int mimeno_common_music_lyric_music_loop_list_selector=2131231376;

        public static final int mimeno_common_music_lyric_music_loop_single_selector=2131231377;

        public static final int mimeno_common_music_lyric_music_next_selector=2131231378;

        public static final int mimeno_common_music_lyric_music_pause_selector=2131231379;

        public static final int mimeno_common_music_lyric_music_playing_selector=2131231380;

        public static final int mimeno_common_music_lyric_music_pre_selector=2131231381;

        public static final int mimeno_common_music_lyric_music_random_selector=2131231382;

        public static final int mimeno_common_music_service_name_tips=2131231383;

        public static final int mimeno_common_no_network_alert=2131231384;

        public static final int mimeno_common_notify_switch=2131231385;

        public static final int mimeno_common_organization=2131231386;

        public static final int dianyou_common_oval_4d000000_bg_5_dp=2131231387;

        public static final int mimeno_common_over_99999_5dp=2131231388;

        public static final int mimeno_common_pay_radio_checked=2131231389;

        public static final int mimeno_common_pay_radio_unchecked=2131231390;

        public static final int mimeno_common_pf_anim_liveness=2131231391;

        /**
         * The eight frames mimeno_common_pf_liveness_1 to _8 run without breaks from 2131231392
         * to 2131231399. So frame n equals 2131231391 + n for n from 1 to 8. For n = 0 the formula
         * gives 2131231391, which is mimeno_common_pf_anim_liveness, not a frame. For n = 9 it
         * gives 2131231400, which is mimeno_common_pf_music_circle_shape. Any computed index must
         * stay within 1 to 8.
         */
        public static final int mimeno_common_pf_liveness_1=2131231392;

        public static final int mimeno_common_pf_liveness_2=2131231393;

        public static final int mimeno_common_pf_liveness_3=2131231394;

        public static final int mimeno_common_pf_liveness_4=2131231395;

        public static final int mimeno_common_pf_liveness_5=2131231396;

        public static final int mimeno_common_pf_liveness_6=2131231397;

        public static final int mimeno_common_pf_liveness_7=2131231398;

        public static final int mimeno_common_pf_liveness_8=2131231399;

        public static final int mimeno_common_pf_music_circle_shape=2131231400;

        public static final int mimeno_common_pf_music_circular_progress_bar=2131231401;

        public static final int mimeno_common_photo_selector=2131231402;

        public static final int mimeno_common_photography=2131231403;

        public static final int mimeno_common_platfrom_article=2131231404;

        public static final int mimeno_common_platfrom_classroom=2131231405;

        public static final int mimeno_common_platfrom_movie=2131231406;

        public static final int dianyou_common_publish_seekbar_pb_shape_fc382a_c9c9c9=2131231407;

        public static final int mimeno_common_push_play_record=2131231408;

        public static final int mimeno_common_radiobtn_shape_selector=2131231411;

        public static final int mimeno_common_radius=2131231412;

        public static final int dianyou_common_radius_20_solid_white_stroke_d8d8d8_selector=2131231413;

        public static final int mimeno_common_rectangle_gradient_start_00000000_end_111111_a270=2131231414;

        public static final int mimeno_common_rectangle_gradient_start_00000000_end_b3000000_a270=2131231415;

        public static final int mimeno_common_rectangle_gradient_start_111111_end_00000000_a270=2131231416;

        public static final int mimeno_common_rectangle_gradient_start_80222222_end_00000000_a270=2131231417;

        public static final int mimeno_common_rectangle_soild_0bcf99_r35=2131231418;

        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r4=2131231419;

        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r8=2131231420;

        public static final int mimeno_common_rectangle_solid_00000000_r4=2131231421;

        public static final int mimeno_common_rectangle_solid_00000000_size_16=2131231422;

        public static final int mimeno_common_rectangle_solid_000000_r11=2131231423;

        public static final int mimeno_common_rectangle_solid_000000_r16=2131231424;

        public static final int mimeno_common_rectangle_solid_0096ff_r11=2131231425;

        public static final int mimeno_common_rectangle_solid_0096ff_r16=2131231426;

        public static final int mimeno_common_rectangle_solid_00ccff_r10=2131231427;

        public static final int mimeno_common_rectangle_solid_505050_r7=2131231428;

        public static final int mimeno_common_rectangle_solid_507daf_r4=2131231429;

        public static final int dianyou_common_rectangle_solid_53c97e_r12_5=2131231430;

        public static final int mimeno_common_rectangle_solid_80000000_r10=2131231431;

        public static final int mimeno_common_rectangle_solid_80000000_r16=2131231432;

        public static final int mimeno_common_rectangle_solid_80ff5548_r4=2131231433;

        public static final int mimeno_common_rectangle_solid_99000000_r7=2131231434;

        public static final int mimeno_common_rectangle_solid_blue_009bff_r4dp=2131231435;

        public static final int mimeno_common_rectangle_solid_d84645_r4=2131231436;

        public static final int mimeno_common_rectangle_solid_f7932e_r16=2131231437;

        public static final int dianyou_common_rectangle_solid_f7f7f7_r12=2131231438;

        public static final int dianyou_common_rectangle_solid_f7f7f7_r5=2131231439;

        public static final int mimeno_common_rectangle_solid_fb5858_r12=2131231440;

        public static final int mimeno_common_rectangle_solid_ff5548_r0=2131231441;

        public static final int mimeno_common_rectangle_solid_ff5548_r16=2131231442;

        public static final int mimeno_common_rectangle_solid_ff5548_r18=2131231443;

        public static final int mimeno_common_rectangle_solid_ff5548_r4=2131231444;

        public static final int mimeno_common_rectangle_solid_ff5548_stroke_ffffff_r15=2131231445;

        public static final int dianyou_common_rectangle_solid_ff7f6e_r12_5=2131231446;

        public static final int mimeno_common_rectangle_solid_ffe484_r16=2131231447;

        public static final int mimeno_common_rectangle_solid_ffffff_no_stroke_r10=2131231448;

        public static final int mimeno_common_rectangle_solid_ffffff_r0=2131231449;

        public static final int mimeno_common_rectangle_solid_ffffff_r15=2131231450;

        public static final int mimeno_common_rectangle_solid_ffffff_r4=2131231451;

        public static final int mimeno_common_rectangle_solid_ffffff_r5=2131231452;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_4590e5_r2=2131231453;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r4=2131231454;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r5=2131231455;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc=2131231456;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc_r4=2131231457;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_fcb497_r2=2131231458;

        public static final int dianyou_common_rectangle_solid_white_stroke_e0e0e0_r25=2131231459;

        public static final int mimeno_common_rectangle_solid_white_stroke_ff5548_r25=2131231460;

        public static final int mimeno_common_rectangle_stroke_ff5548_r4=2131231461;

        public static final int mimeno_common_red_check_mark_selector=2131231462;

        public static final int mimeno_common_red_point=2131231463;

        public static final int mimeno_common_red_welcome_dialog_close=2131231464;

        public static final int mimeno_common_refresh_icon=2131231465;

        /**
         * This entry jumps by 2 from mimeno_common_refresh_icon (2131231465 to 2131231467).
         */
        public static final int mimeno_common_right_line=2131231467;

        public static final int mimeno_common_scrollbar_bg=2131231468;

        public static final int mimeno_common_search=2131231469;

        public static final int mimeno_common_search_bg=2131231470;

        public static final int mimeno_common_seek_tips=2131231471;

        public static final int mimeno_common_shadow_bottom=2131231472;

        public static final int mimeno_common_shadow_left=2131231473;

        public static final int mimeno_common_shadow_right=2131231474;

        public static final int mimeno_common_shape_oval_solid_35e888=2131231475;

        public static final int mimeno_common_shape_oval_solid_cccccc=2131231476;

        public static final int mimeno_common_shape_oval_solid_ff5548=2131231477;

        public static final int mimeno_common_share_icon_white=2131231478;

        public static final int mimeno_common_short_video_close=2131231479;

        public static final int mimeno_common_short_video_comment=2131231480;

        public static final int mimeno_common_short_video_favor=2131231481;

        public static final int mimeno_common_short_video_favor_selected=2131231482;

        public static final int mimeno_common_short_video_like=2131231483;

        public static final int mimeno_common_short_video_transpond=2131231484;

        public static final int mimeno_common_solid_33000000_r5=2131231485;

        public static final int dianyou_common_solid_ff5548_80ffffff_radius_1px_seekbar=2131231486;

        /**
         * This entry jumps by 2 from the seekbar entry above (2131231486 to 2131231488).
         */
        public static final int mimeno_common_stockpkg=2131231488;

        public static final int mimeno_common_text_shape_selector=2131231489;

        public static final int mimeno_common_title_btn_bg=2131231490;

        public static final int mimeno_common_title_btn_bg_disable=2131231491;

        public static final int mimeno_common_title_btn_bg_enable=2131231492;

        public static final int mimeno_common_title_btn_style1_bg=2131231493;

        public static final int mimeno_common_title_btn_style1_bg_disable=2131231494;

        public static final int mimeno_common_transparent_bg=2131231495;

        public static final int mimeno_common_transparent_white_bg=2131231496;

        public static final int mimeno_common_travel=2131231497;

        public static final int mimeno_common_verified_close=2131231498;

        public static final int mimeno_common_verified_end_bg=2131231499;

        public static final int mimeno_common_verifiedphoto_tag_bg=2131231500;

        public static final int mimeno_common_video_comment_bg=2131231501;

        public static final int mimeno_common_video_more=2131231502;

        public static final int mimeno_common_video_play_gray=2131231503;

        public static final int mimeno_common_vip_gld=2131231504;

        public static final int mimeno_common_vip_level=2131231505;

        public static final int mimeno_common_vip_pt=2131231506;

        public static final int mimeno_common_vip_slv=2131231507;

        public static final int mimeno_common_wb_scrollbar=2131231508;

        public static final int mimeno_common_white_point=2131231509;

        public static final int mimeno_common_yellow_hollow_btn_bg=2131231510;

        /**
         * The cpa group starts 7 above the last common entry (2131231510 to 2131231517), leaving
         * six values in between with no name. Code that works out a cpa id from a common id will
         * land on one of those unnamed values.
         */
        public static final int mimeno_cpa_bg_edit_input_focus=2131231517;

        public static final int mimeno_cpa_bg_edit_input_normal=2131231518;

        public static final int mimeno_cpa_bg_input=2131231519;

        /**
         * This entry jumps by 2 from mimeno_cpa_bg_input (2131231519 to 2131231521).
         */
        public static final int mimeno_cpa_btn_click_blue_selector=2131231521;

        public static final int mimeno_cpa_btn_click_green_selector=2131231522;

        /**
         * This entry jumps by 2 from mimeno_cpa_btn_click_green_selector (2131231522 to
         * 2131231524).
         */
        public static final int mimeno_cpa_close_selector=2131231524;

        public static final int mimeno_cpa_code_edittext_bg=2131231525;

        public static final int mimeno_cpa_code_edittext_goreground=2131231526;

        public static final int mimeno_cpa_code_edittext_line=2131231527;

        public static final int mimeno_cpa_del_selector=2131231528;

        /**
         * This is the highest value, and it jumps by 4 from mimeno_cpa_del_selector (2131231528
         * to 2131231532). It sits 16252115 below Integer.MAX_VALUE (2147483647), so every value
         * here is a positive int and fits without overflow.
         */
        public static final int mimeno_cpa_float_left=2131231532;


    // Drawable resource IDs.
        /**
         * Values in this class rise strictly in the order listed, from 2131231533 here to
         * 2131232311 at the last entry, so no two listed fields share a value. The order of values
         * follows the alphabetical order of the names, not any grouping by purpose.
         */
        public static final int mimeno_cpa_float_logo_move = 2131231533;
        public static final int mimeno_cpa_image_float_right = 2131231534;
        public static final int mimeno_cpa_iv_delete_gray_normal = 2131231535;
        public static final int mimeno_cpa_iv_delete_pressed = 2131231536;
        public static final int mimeno_cpa_iv_password_hide = 2131231537;
        public static final int mimeno_cpa_iv_password_show = 2131231538;
        public static final int mimeno_cpa_login_window_background = 2131231539;
        public static final int mimeno_cpa_logo = 2131231540;
        /**
         * The numbering has gaps, so code must not step from one field to the next by adding one.
         * Here mimeno_cpa_logo is 2131231540, this entry is 2131231542, and the next is
         * 2131231554.
         */
        public static final int mimeno_cpa_pay_ali_icon = 2131231542;
        public static final int mimeno_cpa_pay_wx_icon = 2131231554;
        public static final int mimeno_cpa_pulldown_arrow = 2131231564;
        public static final int mimeno_cpa_pwd_icon = 2131231565;
        public static final int mimeno_cpa_selector_input_bg = 2131231566;
        public static final int mimeno_cpa_shape_loading_bg = 2131231567;
        public static final int mimeno_cpa_spot_close_icon_normal = 2131231568;
        public static final int mimeno_cpa_spot_close_icon_press = 2131231569;
        public static final int mimeno_cpa_upward_arrow = 2131231572;
        public static final int mimeno_cpa_user_icon = 2131231573;
        public static final int mimeno_delete_bg = 2131231581;
        public static final int mimeno_delete_black = 2131231582;
        public static final int mimeno_delete_icon = 2131231583;
        public static final int mimeno_delete_icon_selector = 2131231584;
        public static final int mimeno_delete_isclick = 2131231585;
        public static final int mimeno_delete_normal = 2131231589;
        public static final int mimeno_delete_pressed = 2131231590;
        public static final int mimeno_delete_unclick = 2131231591;
        public static final int mimeno_dialog_button_confirm_common_shape = 2131231593;
        public static final int mimeno_dialog_cancel_btn = 2131231594;
        public static final int mimeno_dialog_close_btn = 2131231595;
        public static final int mimeno_dialog_close_normal = 2131231596;
        public static final int mimeno_dialog_close_pressed = 2131231597;
        public static final int mimeno_dialog_ok_btn = 2131231598;
        public static final int mimeno_dialog_ok_only_btn = 2131231599;
        public static final int mimeno_dialog_publish_dynamic_icon = 2131231600;
        public static final int mimeno_dialog_write_bg = 2131231605;
        public static final int mimeno_discovery_home_default = 2131231607;
        public static final int mimeno_dotted_horizontal_line = 2131231608;
        public static final int mimeno_dute_is_selsector_r4_gradient = 2131231617;
        public static final int mimeno_dute_platform_func_float_ball_icon = 2131231618;
        public static final int mimeno_dute_question_icon = 2131231620;
        public static final int mimeno_dute_shen_zhen_hao_question = 2131231621;
        public static final int mimeno_dutei_my_subscribe = 2131231622;
        public static final int mimeno_dutei_subscribe_more = 2131231623;
        public static final int mimeno_dynamics_add_game = 2131231625;
        public static final int mimeno_dynamics_add_pic = 2131231626;
        public static final int mimeno_edit_gary_bg = 2131231627;
        public static final int mimeno_edittext_search_delete = 2131231628;
        public static final int mimeno_enmtpy_view_refresh = 2131231629;
        public static final int mimeno_enmtpy_view_transparent = 2131231630;
        public static final int mimeno_float_lock_dialog_bkg = 2131231638;
        public static final int mimeno_floatball_close_tips = 2131231639;
        public static final int mimeno_friend_share = 2131231646;
        public static final int mimeno_game_bord_dedede = 2131231648;
        public static final int mimeno_game_cache_checkbox = 2131231649;
        public static final int mimeno_game_cache_checked = 2131231650;
        public static final int mimeno_game_cache_unchecked = 2131231651;
        public static final int mimeno_game_canva_normal = 2131231652;
        public static final int mimeno_game_canva_press = 2131231653;
        public static final int mimeno_game_center_icon = 2131231654;
        public static final int mimeno_game_circle_default_head = R.drawable.mimeno_game_circle_default_head;
        public static final int mimeno_game_circle_filter_bkg = 2131231657;
        public static final int mimeno_game_circle_filter_one_bkg = 2131231658;
        public static final int mimeno_game_circle_filter_triangle = 2131231659;
        public static final int mimeno_game_details_default = 2131231678;
        public static final int mimeno_game_gary_shape_bg = 2131231684;
        public static final int mimeno_game_home_title_bg = 2131231689;
        public static final int mimeno_game_mangement_user_info_right_icon = 2131231720;
        public static final int mimeno_game_pf_float_ball_selector = 2131231732;
        public static final int mimeno_game_pf_ic_activeness = 2131231733;
        public static final int mimeno_game_pf_ic_float_ball = 2131231736;
        public static final int mimeno_game_pf_ic_float_ball_normal = 2131231737;
        public static final int mimeno_game_pf_ic_float_ball_pressed = 2131231738;
        public static final int mimeno_game_pf_ic_float_ball_trash = 2131231739;
        public static final int mimeno_game_pf_ic_hide_float_ball = 2131231741;
        public static final int mimeno_game_pf_ic_show_float_ball = 2131231748;
        public static final int mimeno_game_radiobtn_shape_selector = 2131231757;
        public static final int mimeno_game_running_hors_close_icon = 2131231761;
        public static final int mimeno_game_text_black_shape_selector = 2131231766;
        public static final int mimeno_game_text_shape_selector = 2131231769;
        public static final int mimeno_gift_down = 2131231773;
        public static final int mimeno_gift_up = 2131231774;
        public static final int mimeno_gray_line = 2131231776;
        public static final int mimeno_green_line = 2131231777;
        public static final int mimeno_help_bkg = 2131231780;
        public static final int mimeno_hollow_oval_6adeff_bg_8_dp = 2131231781;
        public static final int mimeno_hollow_oval_gray_no_stroke_selector_20_dp = 2131231782;
        public static final int mimeno_hollow_oval_gray_selector_20_dp = 2131231783;
        public static final int mimeno_hollow_oval_green_selector_20_dp = 2131231784;
        public static final int mimeno_ic_action_arrow = 2131231800;
        public static final int mimeno_ic_launcher = 2131231801;
        public static final int mimeno_im_chat_add_icon = 2131231826;
        public static final int mimeno_im_chat_edittext_bg = 2131231830;
        /**
         * The normal and selected face points are adjacent, 2131231832 and 2131231833, and both
         * are referenced by their own constants rather than derived from each other.
         */
        public static final int mimeno_im_chat_face_point_normal = 2131231832;
        public static final int mimeno_im_chat_face_point_selected = 2131231833;
        public static final int mimeno_im_chat_keybord_icon = 2131231840;
        public static final int mimeno_im_chat_send_bg = 2131231848;
        public static final int mimeno_im_chat_start_voice_bg = 2131231849;
        public static final int mimeno_im_chat_start_voice_icon = 2131231850;
        public static final int mimeno_im_chat_true_word_voice_selector = 2131231853;
        /**
         * The four voice frames take consecutive values, so frame n is 2131231853 + n for n from 1
         * to 4; n = 1 gives 2131231854. That arithmetic holds only while these values stay as
         * listed. A fifth step, 2131231858, is mimeno_im_chat_voice_bg, not a frame.
         */
        public static final int mimeno_im_chat_voice_01 = 2131231854;
        public static final int mimeno_im_chat_voice_02 = 2131231855;
        public static final int mimeno_im_chat_voice_03 = 2131231856;
        public static final int mimeno_im_chat_voice_04 = 2131231857;
        public static final int mimeno_im_chat_voice_bg = 2131231858;
        public static final int mimeno_im_chat_voice_icon = 2131231859;
        public static final int mimeno_im_chat_voice_level = 2131231860;
        public static final int mimeno_im_chat_voice_press_bg = 2131231861;
        public static final int mimeno_im_chat_voice_selector = 2131231862;
        public static final int mimeno_im_close_white_icon = 2131231868;
        public static final int mimeno_im_dialog_back_icon = 2131231890;
        public static final int mimeno_im_dialog_close2_icon = 2131231894;
        public static final int mimeno_im_dialog_next_icon = 2131231898;
        public static final int mimeno_im_dialog_payment_selector = 2131231901;
        public static final int mimeno_im_diamond_icon = 2131231902;
        /**
         * The emoji entries are sorted by name as text, not by number: 1, 10, 100, 101 … 109, 11,
         * 110, and so on. Their values follow that text order, so emoji number N is not base + N -
         * 1. mimeno_im_emoji_1 is 2131231908, mimeno_im_emoji_10 is 2131231909, and
         * mimeno_im_emoji_2 is 2131231974.
         */
        public static final int mimeno_im_emoji_1 = 2131231908;
        public static final int mimeno_im_emoji_10 = 2131231909;
        /**
         * mimeno_im_emoji_100 comes right after mimeno_im_emoji_10 in value, 2131231910 against
         * 2131231909. A table that maps an emoji number to a drawable has to name each constant or
         * sort by text; an offset from emoji_1 picks the wrong image for every N above 1.
         */
        public static final int mimeno_im_emoji_100 = 2131231910;
        public static final int mimeno_im_emoji_101 = 2131231911;
        public static final int mimeno_im_emoji_102 = 2131231912;
        public static final int mimeno_im_emoji_103 = 2131231913;
        public static final int mimeno_im_emoji_104 = 2131231914;
        public static final int mimeno_im_emoji_105 = 2131231915;
        public static final int mimeno_im_emoji_106 = 2131231916;
        public static final int mimeno_im_emoji_107 = 2131231917;
        public static final int mimeno_im_emoji_108 = 2131231918;
        public static final int mimeno_im_emoji_109 = 2131231919;
        public static final int mimeno_im_emoji_11 = 2131231920;
        public static final int mimeno_im_emoji_110 = 2131231921;
        public static final int mimeno_im_emoji_111 = 2131231922;
        public static final int mimeno_im_emoji_112 = 2131231923;
        public static final int mimeno_im_emoji_113 = 2131231924;
        public static final int mimeno_im_emoji_114 = 2131231925;
        public static final int mimeno_im_emoji_115 = 2131231926;
        public static final int mimeno_im_emoji_116 = 2131231927;
        public static final int mimeno_im_emoji_117 = 2131231928;
        public static final int mimeno_im_emoji_118 = 2131231929;
        public static final int mimeno_im_emoji_119 = 2131231930;
        public static final int mimeno_im_emoji_12 = 2131231931;
        public static final int mimeno_im_emoji_120 = 2131231932;
        public static final int mimeno_im_emoji_121 = 2131231933;
        public static final int mimeno_im_emoji_122 = 2131231934;
        public static final int mimeno_im_emoji_123 = 2131231935;
        public static final int mimeno_im_emoji_124 = 2131231936;
        public static final int mimeno_im_emoji_125 = 2131231937;
        public static final int mimeno_im_emoji_126 = 2131231938;
        public static final int mimeno_im_emoji_127 = 2131231939;
        public static final int mimeno_im_emoji_128 = 2131231940;
        public static final int mimeno_im_emoji_129 = 2131231941;
        public static final int mimeno_im_emoji_13 = 2131231942;
        public static final int mimeno_im_emoji_130 = 2131231943;
        public static final int mimeno_im_emoji_131 = 2131231944;
        public static final int mimeno_im_emoji_132 = 2131231945;
        public static final int mimeno_im_emoji_133 = 2131231946;
        public static final int mimeno_im_emoji_134 = 2131231947;
        public static final int mimeno_im_emoji_135 = 2131231948;
        public static final int mimeno_im_emoji_136 = 2131231949;
        public static final int mimeno_im_emoji_137 = 2131231950;
        public static final int mimeno_im_emoji_138 = 2131231951;
        public static final int mimeno_im_emoji_139 = 2131231952;
        public static final int mimeno_im_emoji_14 = 2131231953;
        public static final int mimeno_im_emoji_140 = 2131231954;
        public static final int mimeno_im_emoji_141 = 2131231955;
        public static final int mimeno_im_emoji_142 = 2131231956;
        public static final int mimeno_im_emoji_143 = 2131231957;
        public static final int mimeno_im_emoji_144 = 2131231958;
        public static final int mimeno_im_emoji_145 = 2131231959;
        public static final int mimeno_im_emoji_146 = 2131231960;
        public static final int mimeno_im_emoji_147 = 2131231961;
        public static final int mimeno_im_emoji_148 = 2131231962;
        public static final int mimeno_im_emoji_149 = 2131231963;
        public static final int mimeno_im_emoji_15 = 2131231964;
        public static final int mimeno_im_emoji_150 = 2131231965;
        public static final int mimeno_im_emoji_151 = 2131231966;
        public static final int mimeno_im_emoji_152 = 2131231967;
        public static final int mimeno_im_emoji_153 = 2131231968;
        public static final int mimeno_im_emoji_154 = 2131231969;
        public static final int mimeno_im_emoji_16 = 2131231970;
        public static final int mimeno_im_emoji_17 = 2131231971;
        public static final int mimeno_im_emoji_18 = 2131231972;
        public static final int mimeno_im_emoji_19 = 2131231973;
        /**
         * mimeno_im_emoji_2 sits after every name that starts with "1", at 2131231974, 66 places
         * past mimeno_im_emoji_1. Numbers 1 to 154 fill the 154 values from 2131231908 to
         * 2131232061 with no gap, but not in numeric order.
         */
        public static final int mimeno_im_emoji_2 = 2131231974;
        public static final int mimeno_im_emoji_20 = 2131231975;
        public static final int mimeno_im_emoji_21 = 2131231976;
        public static final int mimeno_im_emoji_22 = 2131231977;
        public static final int mimeno_im_emoji_23 = 2131231978;
        public static final int mimeno_im_emoji_24 = 2131231979;
        public static final int mimeno_im_emoji_25 = 2131231980;
        public static final int mimeno_im_emoji_26 = 2131231981;
        public static final int mimeno_im_emoji_27 = 2131231982;
        public static final int mimeno_im_emoji_28 = 2131231983;
        public static final int mimeno_im_emoji_29 = 2131231984;
        public static final int mimeno_im_emoji_3 = 2131231985;
        public static final int mimeno_im_emoji_30 = 2131231986;
        public static final int mimeno_im_emoji_31 = 2131231987;
        public static final int mimeno_im_emoji_32 = 2131231988;
        public static final int mimeno_im_emoji_33 = 2131231989;
        public static final int mimeno_im_emoji_34 = 2131231990;
        public static final int mimeno_im_emoji_35 = 2131231991;
        public static final int mimeno_im_emoji_36 = 2131231992;
        public static final int mimeno_im_emoji_37 = 2131231993;
        public static final int mimeno_im_emoji_38 = 2131231994;
        public static final int mimeno_im_emoji_39 = 2131231995;
        public static final int mimeno_im_emoji_4 = 2131231996;
        public static final int mimeno_im_emoji_40 = 2131231997;
        public static final int mimeno_im_emoji_41 = 2131231998;
        public static final int mimeno_im_emoji_42 = 2131231999;
        public static final int mimeno_im_emoji_43 = 2131232000;
        public static final int mimeno_im_emoji_44 = 2131232001;
        public static final int mimeno_im_emoji_45 = 2131232002;
        public static final int mimeno_im_emoji_46 = 2131232003;
        public static final int mimeno_im_emoji_47 = 2131232004;
        public static final int mimeno_im_emoji_48 = 2131232005;
        public static final int mimeno_im_emoji_49 = 2131232006;
        public static final int mimeno_im_emoji_5 = 2131232007;
        public static final int mimeno_im_emoji_50 = 2131232008;
        public static final int mimeno_im_emoji_51 = 2131232009;
        public static final int mimeno_im_emoji_52 = 2131232010;
        public static final int mimeno_im_emoji_53 = 2131232011;
        public static final int mimeno_im_emoji_54 = 2131232012;
        public static final int mimeno_im_emoji_55 = 2131232013;
        public static final int mimeno_im_emoji_56 = 2131232014;
        public static final int mimeno_im_emoji_57 = 2131232015;
        public static final int mimeno_im_emoji_58 = 2131232016;
        public static final int mimeno_im_emoji_59 = 2131232017;
        public static final int mimeno_im_emoji_6 = 2131232018;
        public static final int mimeno_im_emoji_60 = 2131232019;
        public static final int mimeno_im_emoji_61 = 2131232020;
        public static final int mimeno_im_emoji_62 = 2131232021;
        public static final int mimeno_im_emoji_63 = 2131232022;
        public static final int mimeno_im_emoji_64 = 2131232023;
        public static final int mimeno_im_emoji_65 = 2131232024;
        public static final int mimeno_im_emoji_66 = 2131232025;
        public static final int mimeno_im_emoji_67 = 2131232026;
        public static final int mimeno_im_emoji_68 = 2131232027;
        public static final int mimeno_im_emoji_69 = 2131232028;
        public static final int mimeno_im_emoji_7 = 2131232029;
        public static final int mimeno_im_emoji_70 = 2131232030;
        public static final int mimeno_im_emoji_71 = 2131232031;
        public static final int mimeno_im_emoji_72 = 2131232032;
        public static final int mimeno_im_emoji_73 = 2131232033;
        public static final int mimeno_im_emoji_74 = 2131232034;
        public static final int mimeno_im_emoji_75 = 2131232035;
        public static final int mimeno_im_emoji_76 = 2131232036;
        public static final int mimeno_im_emoji_77 = 2131232037;
        public static final int mimeno_im_emoji_78 = 2131232038;
        public static final int mimeno_im_emoji_79 = 2131232039;
        public static final int mimeno_im_emoji_8 = 2131232040;
        public static final int mimeno_im_emoji_80 = 2131232041;
        public static final int mimeno_im_emoji_81 = 2131232042;
        public static final int mimeno_im_emoji_82 = 2131232043;
        public static final int mimeno_im_emoji_83 = 2131232044;
        public static final int mimeno_im_emoji_84 = 2131232045;
        public static final int mimeno_im_emoji_85 = 2131232046;
        public static final int mimeno_im_emoji_86 = 2131232047;
        public static final int mimeno_im_emoji_87 = 2131232048;
        public static final int mimeno_im_emoji_88 = 2131232049;
        public static final int mimeno_im_emoji_89 = 2131232050;
        public static final int mimeno_im_emoji_9 = 2131232051;
        public static final int mimeno_im_emoji_90 = 2131232052;
        public static final int mimeno_im_emoji_91 = 2131232053;
        public static final int mimeno_im_emoji_92 = 2131232054;
        public static final int mimeno_im_emoji_93 = 2131232055;
        public static final int mimeno_im_emoji_94 = 2131232056;
        public static final int mimeno_im_emoji_95 = 2131232057;
        public static final int mimeno_im_emoji_96 = 2131232058;
        public static final int mimeno_im_emoji_97 = 2131232059;
        public static final int mimeno_im_emoji_98 = 2131232060;
        public static final int mimeno_im_emoji_99 = 2131232061;
        /**
         * Right after the numbered emoji (mimeno_im_emoji_99 is 2131232061), the values run on
         * without a gap through the big, frighting, tab and undownload entries to
         * mimeno_im_face_del_ico at 2131232067. An index that runs past the numbered set lands on
         * these entries, not on an error.
         */
        public static final int mimeno_im_emoji_big = 2131232062;
        public static final int mimeno_im_emoji_frighting = 2131232063;
        public static final int mimeno_im_emoji_tab_one = 2131232064;
        public static final int mimeno_im_emoji_undownload_big = 2131232065;
        public static final int mimeno_im_emoji_undownload_frighting = 2131232066;
        public static final int mimeno_im_face_del_ico = 2131232067;
        public static final int mimeno_im_face_icon = 2131232068;
        public static final int mimeno_im_ic_default_pic = 2131232091;
        public static final int mimeno_im_ic_room_add = 2131232114;
        public static final int mimeno_im_ic_room_face = 2131232117;
        public static final int mimeno_im_ic_room_keybord = 2131232120;
        public static final int mimeno_im_ic_room_voice = 2131232138;
        public static final int mimeno_im_im_caht_bottom_bg = 2131232154;
        public static final int mimeno_im_login_edittext_cursor = 2131232170;
        public static final int mimeno_im_payment_dialog_bg = 2131232185;
        public static final int mimeno_im_payment_ic_cash = 2131232186;
        public static final int mimeno_im_payment_ic_gold = 2131232187;
        public static final int mimeno_im_payment_ic_red_cash = 2131232188;
        public static final int mimeno_im_payment_ic_stock = 2131232189;
        public static final int mimeno_im_payment_ic_wallet = 2131232190;
        public static final int mimeno_im_room_text_input_bg = 2131232216;
        public static final int mimeno_im_tab_face_selector = 2131232231;
        public static final int mimeno_im_tab_true_words_face_selector = 2131232232;
        public static final int mimeno_im_together_play_hint_back = 2131232235;
        public static final int mimeno_im_user_info_man_icon = 2131232249;
        public static final int mimeno_im_user_info_woman_icon = 2131232251;
        public static final int mimeno_im_voice_cancel_icon = 2131232257;
        public static final int mimeno_im_voice_dashu = 2131232258;
        public static final int mimeno_im_voice_luoli = 2131232259;
        public static final int mimeno_im_voice_record = 2131232260;
        public static final int mimeno_input_rectangle_white_bg = 2131232268;
        public static final int mimeno_item_color_gary_stroke_selector = 2131232273;
        public static final int mimeno_item_color_gray_selector = 2131232274;
        public static final int mimeno_item_color_white_selector = 2131232275;
        public static final int mimeno_item_game_big_img_masking = 2131232276;
        public static final int mimeno_level_bg_layer = 2131232280;
        public static final int mimeno_loading_land = 2131232281;
        public static final int mimeno_loading_portrait = 2131232282;
        public static final int mimeno_main_bottom_start_log_icon = 2131232289;
        public static final int mimeno_main_huo_guo_shi_fu_icon = 2131232290;
        public static final int mimeno_map_back = 2131232292;
        public static final int mimeno_map_contact_list_selected = 2131232293;
        public static final int mimeno_map_go = 2131232294;
        public static final int mimeno_map_icon_geo = 2131232295;
        public static final int mimeno_map_icon_null = 2131232296;
        public static final int mimeno_map_location = 2131232297;
        public static final int mimeno_map_location_chatbox = 2131232298;
        public static final int mimeno_map_location_nor = 2131232299;
        public static final int mimeno_map_location_pre = 2131232300;
        public static final int mimeno_map_marker_other_highlight = 2131232301;
        public static final int mimeno_map_my_place = 2131232302;
        public static final int mimeno_map_my_playce = 2131232303;
        public static final int mimeno_map_pic_tips_uploading = 2131232304;
        /**
         * The six map points take consecutive values, so point k is 2131232304 + k for k from 1 to
         * 6; k = 6 gives 2131232310. k = 7 gives 2131232311, which is mimeno_map_search, not a
         * point. Any loop over the points must stop at 6.
         */
        public static final int mimeno_map_point1 = 2131232305;
        public static final int mimeno_map_point2 = 2131232306;
        public static final int mimeno_map_point3 = 2131232307;
        public static final int mimeno_map_point4 = 2131232308;
        public static final int mimeno_map_point5 = 2131232309;
        public static final int mimeno_map_point6 = 2131232310;
        public static final int mimeno_map_search = 2131232311;

    /**
     * Drawable2 holds only int ids, never drawables. Each value is an Android resource id, which
     * packs a package byte, a type byte and a 16-bit entry index. For example, 2131232312 is
     * 0x7f080638. Its high bytes 0x7f08 differ from the 0x7f06 that every Color2 value carries, so
     * an id from one holder must never be passed where the other kind is expected. Every value
     * here lies between 2131230726 and 2131233132. That is below Integer.MAX_VALUE (2147483647),
     * so all ids are positive and compare as plain ints.
     */
        public static final int mimeno_common_r4_cccccc_backdrop = R.drawable.mimeno_common_r4_cccccc_backdrop;
        public static final int mimeno_common_r4_ff5548_backdrop = R.drawable.mimeno_common_r4_ff5548_backdrop;
        /**
         * From here on every id is a compile-time constant, so javac copies the number into each
         * class that reads it. Changing a value here only takes effect in callers that are
         * recompiled.
         */
        public static final int mimeno_map_search_bar_blue = 2131232312;
        public static final int mimeno_map_search_bg = 2131232313;
        public static final int mimeno_map_search_icon_white = 2131232314;
        public static final int mimeno_map_topbar_back_nor = 2131232315;
        public static final int mimeno_map_topbar_back_pre = 2131232316;
        /**
         * Ids are not consecutive: 2131232316 is followed by 2131232321. No id in this holder may
         * be derived by adding an offset to a neighbour. Only the named constant gives the right
         * value.
         */
        public static final int mimeno_message_home_add_friend = 2131232321;
        public static final int mimeno_message_home_group = 2131232322;
        public static final int mimeno_message_home_scan = 2131232323;
        public static final int mimeno_message_payment_code = 2131232324;
        public static final int mimeno_mg_lib_image_item_layer = 2131232334;
        public static final int mimeno_mg_lib_load_error_small = 2131232337;
        public static final int mimeno_more_bg = 2131232339;
        public static final int mimeno_more_normal = 2131232341;
        public static final int mimeno_more_pressed = 2131232342;
        public static final int mimeno_movie_detail_current_play_status = 2131232346;
        public static final int mimeno_movie_ic_page_indicator = 2131232354;
        public static final int mimeno_movie_ic_page_indicator_focused = 2131232355;
        public static final int mimeno_my_question_icon = 2131232371;
        public static final int mimeno_net_error = 2131232372;
        public static final int mimeno_notification_dialog_close = 2131232373;
        public static final int mimeno_notification_dialog_customer_service = 2131232374;
        public static final int mimeno_notification_dialog_help = 2131232375;
        public static final int mimeno_notification_small_icon = 2131232376;
        public static final int dianyou_oval_626de0_bg_10_dp = 2131232408;
        public static final int dianyou_oval_626de0_bg_20_dp = 2131232409;
        public static final int dianyou_oval_626de0_bg_4_dp = 2131232410;
        public static final int mimeno_oval_black_transparent_50_bg_20_dp = 2131232411;
        public static final int dianyou_oval_f23a3a_bg_5_dp = 2131232412;
        public static final int mimeno_oval_green_selector_20_dp = 2131232414;
        public static final int mimeno_oval_white_bg_10_dp = 2131232415;
        public static final int mimeno_oval_white_bg_20_dp = 2131232416;
        public static final int mimeno_oval_white_bg_5_dp = 2131232417;
        public static final int mimeno_oval_white_bg_8_dp = 2131232418;
        public static final int mimeno_oval_white_no_transparent_28_bg_4_dp = 2131232419;
        public static final int mimeno_oval_white_selector_10_dp = 2131232420;
        public static final int mimeno_oval_white_selector_20_dp = 2131232421;
        public static final int mimeno_oval_white_transparent_40_radius_20_bg = 2131232422;
        public static final int mimeno_oval_white_transparent_50_radius_20_bg = 2131232423;
        public static final int mimeno_pay_radio_checked = 2131232434;
        public static final int mimeno_pay_radio_unchecked = 2131232435;
        public static final int mimeno_per_center_n = 2131232438;
        public static final int mimeno_per_center_p = 2131232439;
        public static final int mimeno_perimission = 2131232440;
        public static final int mimeno_perimission_close = 2131232441;
        public static final int mimeno_permission_dialog_btn_bkg = 2131232442;
        public static final int mimeno_progress_horizontal = 2131232445;
        public static final int mimeno_progress_jz_bottom = 2131232446;
        public static final int mimeno_progressbar_color = 2131232447;
        public static final int mimeno_protocol_icon = 2131232452;
        public static final int mimeno_ptr_rotate_arrow = 2131232453;
        public static final int mimeno_qidong_title = 2131232454;
        public static final int mimeno_radio_checked = 2131232455;
        public static final int mimeno_radio_unchecked = 2131232456;
        public static final int mimeno_recommend_bg = 2131232458;
        public static final int mimeno_rectangle_gray_bg_20_dp = 2131232460;
        public static final int mimeno_red_envelope_cash_icon = 2131232471;
        public static final int mimeno_red_envelope_dialog_bkg = 2131232476;
        public static final int mimeno_red_envelope_dialog_green_bkg = 2131232479;
        public static final int mimeno_red_envelope_dialog_yellow_bkg = 2131232488;
        public static final int mimeno_red_envelope_friend_green_bkg = 2131232492;
        public static final int mimeno_red_envelope_home_photo_circle_shape = 2131232504;
        public static final int mimeno_red_envelope_prop_icon = 2131232539;
        public static final int mimeno_refresh_icon = 2131232590;
        public static final int mimeno_round_bg = 2131232597;
        public static final int mimeno_rounded_rectangle_white_bkg = 2131232598;
        public static final int mimeno_rounded_rectangle_white_bkg_bottom = 2131232599;
        public static final int mimeno_run_btn_bg = 2131232600;
        public static final int mimeno_score_progressbar = 2131232608;
        public static final int mimeno_search = 2131232609;
        public static final int mimeno_search_bg = 2131232610;
        public static final int mimeno_search_green_icon_selector = 2131232611;
        public static final int mimeno_search_green_isclick = 2131232612;
        public static final int mimeno_search_green_unclick = 2131232613;
        public static final int mimeno_search_icon = 2131232614;
        public static final int mimeno_search_normal = 2131232615;
        public static final int mimeno_search_pressed = 2131232616;
        public static final int mimeno_sex_popupwindow_bg = 2131232620;
        public static final int mimeno_shape_progressbar_mini = 2131232621;
        public static final int mimeno_shape_progressbar_mini_1 = 2131232622;
        public static final int mimeno_share_blue_btn = 2131232624;
        public static final int mimeno_share_red_btn = 2131232632;
        public static final int mimeno_start_up_stop = 2131232641;
        public static final int mimeno_success_prompt_icon = 2131232642;
        public static final int mimeno_text_space = 2131232655;
        public static final int mimeno_textview_border = 2131232656;
        public static final int mimeno_timepicker_divider_line = 2131232657;
        public static final int mimeno_timepicker_sel_text_item = 2131232658;
        public static final int mimeno_tips_bg = 2131232659;
        public static final int mimeno_toast_backgroud = 2131232661;
        public static final int mimeno_top_gradient_bg = 2131232662;
        public static final int mimeno_top_gradient_bg_bottom = 2131232663;
        public static final int mimeno_tour_guide_back_home_text = 2131232664;
        public static final int mimeno_tour_guide_circle_text = 2131232665;
        public static final int mimeno_tour_guide_filter_text = 2131232666;
        public static final int mimeno_tour_guide_gesture_icon = 2131232667;
        public static final int mimeno_tour_guide_info_text = 2131232668;
        public static final int mimeno_tour_guide_next_icon = 2131232669;
        public static final int mimeno_tour_guide_push_dynamic_text = 2131232670;
        public static final int mimeno_tour_guide_search_game_text = 2131232671;
        public static final int mimeno_transparent_white_bg = 2131232672;
        public static final int mimeno_tv_privacy_policy = 2131232673;
        public static final int mimeno_underline_radiobtn_shape_selector = 2131232674;
        public static final int mimeno_verified_dialog_r19_ff5548 = 2131232679;
        public static final int mimeno_verifiedphoto_tag_bg = 2131232681;
        public static final int mimeno_video_fabulous_gray = 2131232682;
        public static final int mimeno_video_play_gray = 2131232685;
        public static final int mimeno_video_tip = 2131232687;
        public static final int mimeno_wb_scrollbar = 2131232693;
        public static final int mimeno_wheel_bg = 2131232694;
        public static final int mimeno_wheel_val = 2131232695;
        public static final int mimeno_white_bkg_r10 = 2131232696;
        public static final int mimeno_white_bkg_r20 = 2131232697;
        public static final int mimeno_white_bkg_r4 = 2131232698;
        public static final int mimeno_white_bkg_r5 = 2131232699;
        public static final int download = 2131232717;
        public static final int drawer_left_shadow = 2131232718;
        public static final int drawer_right_shadow = 2131232719;
        public static final int empty = 2131232720;
        public static final int empty_progress = 2131232721;
        /**
         * The floatball_close_tips ids follow the string order of their names, not the number in
         * the suffix. tips1 is 2131232722, tips10 is 2131232723, tips2 is 2131232724 and tips9 is
         * 2131232731. So tips1 + (n - 1) lands on the wrong entry for every n from 2 to 10. Select
         * each entry by its name, for example through an array listing the constants.
         */
        public static final int floatball_close_tips1 = 2131232722;
        /**
         * Sorting puts tips10 here, one above tips1 and one below tips2.
         */
        public static final int floatball_close_tips10 = 2131232723;
        public static final int floatball_close_tips2 = 2131232724;
        public static final int floatball_close_tips3 = 2131232725;
        public static final int floatball_close_tips4 = 2131232726;
        public static final int floatball_close_tips5 = 2131232727;
        public static final int floatball_close_tips6 = 2131232728;
        public static final int floatball_close_tips7 = 2131232729;
        public static final int floatball_close_tips8 = 2131232730;
        public static final int floatball_close_tips9 = 2131232731;
        public static final int gray_radius = 2131232735;
        public static final int history = 2131232736;
        public static final int home_menu = 2131232737;
        public static final int ic_action_back = 2131232739;
        public static final int ic_action_collapse = 2131232740;
        public static final int ic_action_delete = 2131232741;
        public static final int ic_action_desktop = 2131232742;
        public static final int ic_action_expand = 2131232743;
        public static final int ic_action_forward = 2131232744;
        public static final int ic_action_home = 2131232745;
        public static final int ic_action_invert = 2131232746;
        public static final int ic_action_plus = 2131232747;
        public static final int ic_action_reading = 2131232748;
        public static final int ic_action_refresh = 2131232749;
        public static final int ic_action_star = 2131232750;
        public static final int ic_action_tabs = 2131232751;
        public static final int ic_action_text_size = 2131232752;
        public static final int ic_bookmark = 2131232753;
        public static final int ic_expand_less_black_12dp = 2131232755;
        public static final int ic_expand_less_black_16dp = 2131232756;
        public static final int ic_expand_more_black_12dp = 2131232757;
        public static final int ic_expand_more_black_16dp = 2131232758;
        public static final int ic_folder = 2131232759;
        public static final int ic_history = 2131232760;
        public static final int ic_location_selector = 2131232761;
        public static final int ic_search = 2131232764;
        public static final int ic_topbar_back_selector = 2131232765;
        public static final int ic_webpage = 2131232766;
        public static final int img_loading_default_color = 2131232770;
        public static final int item = 2131232773;
        public static final int jz_add_volume = 2131232774;
        public static final int jz_back_normal = 2131232775;
        public static final int jz_back_pressed = 2131232776;
        public static final int jz_back_tiny_normal = 2131232777;
        public static final int jz_back_tiny_pressed = 2131232778;
        public static final int jz_backward_icon = 2131232779;
        /**
         * The battery level ids use the same string order: 10, 100, 30, 50, 70, 90. level_100 is
         * 2131232781, sitting between level_10 (2131232780) and level_30 (2131232782). A lookup
         * keyed by percentage has to map each level to its constant explicitly, not step through
         * consecutive ids.
         */
        public static final int jz_battery_level_10 = 2131232780;
        public static final int jz_battery_level_100 = 2131232781;
        public static final int jz_battery_level_30 = 2131232782;
        public static final int jz_battery_level_50 = 2131232783;
        public static final int jz_battery_level_70 = 2131232784;
        public static final int jz_battery_level_90 = 2131232785;
        public static final int jz_bottom_bg = 2131232786;
        public static final int jz_bottom_progress = 2131232787;
        public static final int jz_bottom_seek_progress = 2131232788;
        public static final int jz_bottom_seek_thumb = 2131232789;
        public static final int jz_brightness_video = 2131232790;
        public static final int jz_clarity_popwindow_bg = 2131232791;
        public static final int jz_click_back_selector = 2131232792;
        public static final int jz_click_back_tiny_selector = 2131232793;
        public static final int jz_click_pause_selector = 2131232794;
        public static final int jz_click_play_selector = 2131232795;
        public static final int jz_click_replay_selector = 2131232796;
        public static final int jz_click_share_selector = 2131232797;
        public static final int jz_close_volume = 2131232798;
        public static final int jz_dialog_progress = 2131232799;
        public static final int jz_dialog_progress_bg = 2131232800;
        public static final int jz_enlarge = 2131232801;
        public static final int jz_forward_icon = 2131232802;
        public static final int jz_loading = 2131232803;
        public static final int jz_loading_bg = 2131232804;
        public static final int jz_pause_normal = 2131232805;
        public static final int jz_pause_pressed = 2131232806;
        public static final int jz_play_normal = 2131232807;
        public static final int jz_play_pressed = 2131232808;
        public static final int jz_restart_normal = 2131232809;
        public static final int jz_restart_pressed = 2131232810;
        public static final int jz_seek_thumb_normal = 2131232811;
        public static final int jz_seek_thumb_pressed = 2131232812;
        public static final int jz_share_normal = 2131232813;
        public static final int jz_share_pressed = 2131232814;
        public static final int jz_shrink = 2131232815;
        public static final int jz_title_bg = 2131232816;
        public static final int jz_volume_icon = 2131232817;
        public static final int jz_volume_progress_bg = 2131232818;
        public static final int list_bg = 2131232819;
        public static final int list_bg_dark = 2131232820;
        public static final int list_bg_light = 2131232821;
        public static final int list_press_background = 2131232822;
        public static final int loading_anim = 2131232823;
        public static final int marker = 2131232825;
        public static final int menu = 2131232826;
        public static final int navigation_empty_icon = 2131232837;
        public static final int network = 2131232838;
        public static final int no_banner = 2131232850;
        public static final int notification_action_background = 2131232851;
        public static final int notification_bg = 2131232852;
        public static final int notification_bg_low = 2131232853;
        public static final int notification_bg_low_normal = 2131232854;
        public static final int notification_bg_low_pressed = 2131232855;
        public static final int notification_bg_normal = 2131232856;
        public static final int notification_bg_normal_pressed = 2131232857;
        public static final int notification_icon_background = 2131232858;
        public static final int notification_template_icon_bg = 2131232859;
        public static final int notification_template_icon_low_bg = 2131232860;
        public static final int notification_tile_bg = 2131232861;
        public static final int notify_panel_notification_icon_bg = 2131232862;
        public static final int photo_pic_dir = 2131232866;
        public static final int photo_picture_unselected = 2131232867;
        public static final int photo_pictures_selected = 2131232868;
        public static final int read = 2131232876;
        public static final int red_envelope_common_dialog_close = 2131232895;
        public static final int red_envelope_common_dialog_left = 2131232896;
        public static final int red_envelope_common_dialog_right = 2131232897;
        public static final int red_envelope_common_dialog_title_bkg = 2131232898;
        public static final int red_envelope_home_buff_dialog_green_btn_bg = 2131232923;
        public static final int red_envelope_home_buff_dialog_title_bg = 2131232924;
        public static final int red_envelope_home_buff_dialog_white_rectangle_bg = 2131232925;
        /**
         * The values jump from 2131232925 to 2131233048 here, a gap of 123. Entries in this holder
         * stay in ascending order by name and by value together, but the spacing between
         * neighbours carries no meaning.
         */
        public static final int refresh = 2131233048;
        public static final int retry_bg = 2131233049;
        public static final int screen = 2131233050;
        public static final int search_edit_cursor_color = 2131233051;
        public static final int selector_guide_bg = 2131233052;
        public static final int setting = 2131233053;
        public static final int shape_guide_bg_defaut = 2131233054;
        public static final int shape_guide_bg_focus = 2131233055;
        public static final int share = 2131233056;
        public static final int splash = 2131233057;
        public static final int tips_bg = 2131233100;
        public static final int toolbar_elevate = 2131233101;
        public static final int toolbar_elevate_black = 2131233102;
        public static final int toolbar_elevate_dark = 2131233103;
        public static final int tooltip_frame_dark = 2131233104;
        public static final int tooltip_frame_light = 2131233105;
        public static final int user_circle_defalut_icon = 2131233112;
        public static final int white_radius = 2131233128;
        public static final int whiteborder = 2131233129;
        public static final int window_menu = 2131233130;
        public static final int yincang = 2131233132;
  }

    /**
     * Color2 holds ids of color resources, not ARGB color values. Every value here carries the
     * prefix 0x7f06. Read as a color, an id such as 0x7f060023 would give alpha 0x7f with a dark
     * blue tint, whatever the field's name says. The id has to be resolved through the platform's
     * resources to get the actual color.
     */
    public static final class Color2 {
        /**
         * All Color2 values are compile-time constants, so callers inline them and may use them as
         * switch labels. The values are pairwise distinct, so a switch over several of them
         * compiles without duplicate case labels. Giving two fields the same value would break
         * such a switch.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
        public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
        public static final int abc_btn_colored_text_material = 0x7f060003;
        public static final int abc_color_highlight_material = 0x7f060004;
        public static final int abc_hint_foreground_material_dark = 0x7f060005;
        public static final int abc_hint_foreground_material_light = 0x7f060006;
        public static final int abc_input_method_navigation_guard = 0x7f060007;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
        public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
        public static final int abc_primary_text_material_dark = 0x7f06000a;
        public static final int abc_primary_text_material_light = 0x7f06000b;
        public static final int abc_search_url_text = 0x7f06000c;
        public static final int abc_search_url_text_normal = 0x7f06000d;
        public static final int abc_search_url_text_pressed = 0x7f06000e;
        public static final int abc_search_url_text_selected = 0x7f06000f;
        public static final int abc_secondary_text_material_dark = 0x7f060010;
        public static final int abc_secondary_text_material_light = 0x7f060011;
        public static final int abc_tint_btn_checkable = 0x7f060012;
        public static final int abc_tint_default = 0x7f060013;
        public static final int abc_tint_edittext = 0x7f060014;
        public static final int abc_tint_seek_thumb = 0x7f060015;
        public static final int abc_tint_spinner = 0x7f060016;
        public static final int abc_tint_switch_track = 0x7f060017;
        public static final int accent_color = 0x7f060018;
        public static final int accent_material_dark = 0x7f060019;
        public static final int accent_material_light = 0x7f06001a;
        public static final int all_bg_color = 0x7f06001b;
        public static final int background_floating_material_dark = 0x7f06001c;
        public static final int background_floating_material_light = 0x7f06001d;
        public static final int background_material_dark = 0x7f06001e;
        public static final int background_material_light = 0x7f06001f;
        public static final int background_tab_pressed = 0x7f060020;
        public static final int bg_color = 0x7f060021;
        public static final int bg_no_photo = 0x7f060022;
        /**
         * The names black, black_d3 and the black_transparent_ entries do not fix the ids' values.
         * The ids keep ascending by one in name order, whatever the color.
         */
        public static final int black = 0x7f060023;
        public static final int black_d3 = 0x7f060024;
        public static final int black_transparent_25 = 0x7f060025;
        public static final int black_transparent_40 = 0x7f060026;
        public static final int black_transparent_50 = 0x7f060027;
        public static final int blue_light = 0x7f060028;
        public static final int bookmark_default_blue = 0x7f060029;
        public static final int bookmark_default_green = 0x7f06002a;
        public static final int bookmark_default_orange = 0x7f06002b;
        public static final int bookmark_default_red = 0x7f06002c;
        public static final int bright_foreground_disabled_material_dark = 0x7f06002d;
        public static final int bright_foreground_disabled_material_light = 0x7f06002e;
        public static final int bright_foreground_inverse_material_dark = 0x7f06002f;
        public static final int bright_foreground_inverse_material_light = 0x7f060030;
        public static final int bright_foreground_material_dark = 0x7f060031;
        public static final int bright_foreground_material_light = 0x7f060032;
        public static final int btn_little_green_1_color = 0x7f060033;
        public static final int btn_more_green_color = 0x7f060034;
        public static final int btn_more_green_color_alph = 0x7f060035;
        public static final int button_material_dark = 0x7f060036;
        public static final int button_material_light = 0x7f060037;
        public static final int cardview_dark_background = 0x7f060038;
        public static final int cardview_light_background = 0x7f060039;
        public static final int cardview_shadow_end_color = 0x7f06003a;
        public static final int cardview_shadow_start_color = 0x7f06003b;
        public static final int colorAccent = 0x7f06003c;
        public static final int colorPrimary = 0x7f06003d;
        public static final int colorPrimaryDark = 0x7f06003e;
        public static final int colorPrimary_alpha = 0x7f06003f;
        public static final int colorPrimary_click = 0x7f060040;
        /**
         * Names with a hex-like suffix, such as color_666666 here, are identifiers only. The int
         * is still an id in the 0x7f06 range, here 0x7f060041, and not the digits in the name.
         */
        public static final int color_666666 = 0x7f060041;
        public static final int color_8290AF = 0x7f060042;
        /**
         * The entry index skips from 0x42 to 0x48 here, and later to 0x4d and 0x51. Colors between
         * these ids are not declared in Color2, so stepping from one id by a fixed amount can
         * reach a value with no field.
         */
        public static final int color_ea5f39 = 0x7f060048;
        public static final int color_green_00a777 = 0x7f06004d;
        public static final int common_content = 0x7f060051;
        public static final int common_dividing_line = 0x7f060052;
        public static final int common_fragment_bkg = 0x7f060053;
        public static final int common_line = 0x7f060054;
        public static final int common_title = 0x7f060055;
        public static final int design_bottom_navigation_shadow_color = 0x7f060056;
        public static final int design_error = 0x7f060057;
        public static final int design_fab_shadow_end_color = 0x7f060058;
        public static final int design_fab_shadow_mid_color = 0x7f060059;
        public static final int design_fab_shadow_start_color = 0x7f06005a;
        public static final int design_fab_stroke_end_inner_color = 0x7f06005b;
        public static final int design_fab_stroke_end_outer_color = 0x7f06005c;
        public static final int design_fab_stroke_top_inner_color = 0x7f06005d;
        public static final int design_fab_stroke_top_outer_color = 0x7f06005e;
        public static final int design_snackbar_background_color = 0x7f06005f;
        public static final int design_tint_password_toggle = 0x7f060060;
        public static final int dev_iclap_cube_mints_black = 0x7f060061;
        public static final int dialog_bg_color = 0x7f060062;
        public static final int dialog_btn_gray_color = 0x7f060063;
        public static final int dialog_gray_color = 0x7f060064;
        public static final int dialog_line_color = 0x7f060065;
        public static final int dialogplus_black_overlay = 0x7f060066;
        public static final int mimeno_app_run_text = 0x7f060067;
        public static final int mimeno_circle_btn_red_selector = 0x7f060068;
        public static final int mimeno_circle_gray_green_select = 0x7f060069;
        public static final int mimeno_circle_gray_red_select = 0x7f06006a;
        public static final int mimeno_circle_praise_select = 0x7f06006b;
        public static final int mimeno_circle_tab_layout_txt_selector = 0x7f06006c;
        /**
         * mimeno_color_000000 is 0x7f06006d. Passed straight to a method that takes an ARGB int,
         * it would draw a half-transparent dark blue instead of the color its name spells, so
         * resolve it first.
         */
        public static final int mimeno_color_000000 = 0x7f06006d;
        public static final int mimeno_color_000005 = 0x7f06006e;
        public static final int mimeno_color_006cfe = 0x7f06006f;
        public static final int mimeno_color_008c77 = 0x7f060070;
        public static final int mimeno_color_0099ff = 0x7f060071;
        public static final int mimeno_color_009bff = 0x7f060072;
        public static final int mimeno_color_00b7ed = 0x7f060073;
        public static final int mimeno_color_00ba85 = 0x7f060074;
        public static final int mimeno_color_00bb6e = 0x7f060075;

    /**
     * Its values rise with declaration order, but not always by
     * one, so a missing entry cannot be found by counting from a neighbour.
     */

        /**
         * The hex-like suffix in these names is not the value stored. This field holds 2131099766,
         * not 00c5b9, so the int must not be used directly as a colour.
         */
        public static final int mimeno_color_00c5b9 = 2131099766;
        public static final int mimeno_color_0390eb = 2131099767;
        public static final int mimeno_color_0bcf99 = 2131099768;
        public static final int mimeno_color_0d0d0d = 2131099769;
        public static final int mimeno_color_0f88ec = 2131099770;
        public static final int mimeno_color_101010 = 2131099771;
        public static final int mimeno_color_1188f0 = 2131099772;
        public static final int mimeno_color_11a120 = 2131099773;
        public static final int mimeno_color_17529d = 2131099774;
        public static final int mimeno_color_19a0ff = 2131099775;
        public static final int mimeno_color_1a1a1a = 2131099776;
        public static final int mimeno_color_1b9ef9 = 2131099777;
        public static final int mimeno_color_1c8fe0 = 2131099778;
        public static final int mimeno_color_1c9ffb = 2131099779;
        public static final int mimeno_color_1caa3d = 2131099780;
        public static final int mimeno_color_1f5813 = 2131099781;
        public static final int mimeno_color_20d6a5 = 2131099782;
        public static final int mimeno_color_222222 = 2131099783;
        public static final int mimeno_color_242424 = 2131099784;
        public static final int mimeno_color_242629 = 2131099785;
        public static final int mimeno_color_297ec8 = 2131099786;
        public static final int mimeno_color_29ab91 = 2131099787;
        public static final int mimeno_color_2a223c = 2131099788;
        public static final int mimeno_color_2e3132 = 2131099789;
        public static final int mimeno_color_2e99f5 = 2131099790;
        public static final int mimeno_color_302e3b = 2131099791;
        public static final int mimeno_color_302f2f = 2131099792;
        public static final int mimeno_color_303030 = 2131099793;
        public static final int mimeno_color_333333 = 2131099794;
        public static final int mimeno_color_3377aa = 2131099795;
        public static final int mimeno_color_33d1c7 = 2131099796;
        public static final int mimeno_color_352410 = 2131099797;
        public static final int mimeno_color_373373 = 2131099798;
        public static final int mimeno_color_383454 = 2131099799;
        public static final int mimeno_color_396ca5 = 2131099800;
        public static final int mimeno_color_3b87e6 = 2131099801;
        public static final int mimeno_color_3c3a4e = 2131099802;
        public static final int mimeno_color_3c3a4f = 2131099803;
        public static final int mimeno_color_408be6 = 2131099804;
        public static final int mimeno_color_444444 = 2131099805;
        public static final int mimeno_color_4590e5 = 2131099806;
        public static final int mimeno_color_4b608d = 2131099807;
        public static final int mimeno_color_4dabf5 = 2131099808;
        public static final int mimeno_color_4e4d48 = 2131099809;
        public static final int mimeno_color_505050 = 2131099810;
        public static final int mimeno_color_507daf = 2131099811;
        public static final int mimeno_color_53c97e = 2131099812;
        public static final int mimeno_color_545d69 = 2131099813;
        public static final int mimeno_color_5560c4 = 2131099814;
        public static final int mimeno_color_575757 = 2131099815;
        public static final int mimeno_color_576b95 = 2131099816;
        public static final int mimeno_color_5f302c = 2131099817;
        public static final int mimeno_color_5f50f2 = 2131099818;
        public static final int mimeno_color_60403d = 2131099819;
        public static final int mimeno_color_61d4b3 = 2131099820;
        public static final int mimeno_color_626de0 = 2131099821;
        public static final int mimeno_color_646e82 = 2131099822;
        public static final int mimeno_color_656565 = 2131099823;
        public static final int mimeno_color_666666 = 2131099824;
        public static final int mimeno_color_67a42f = 2131099825;
        public static final int mimeno_color_6a2d0c = 2131099826;
        public static final int mimeno_color_6adeff = 2131099827;
        public static final int mimeno_color_6eafff = 2131099828;
        public static final int mimeno_color_7070f3 = 2131099829;
        public static final int mimeno_color_71d4c0 = 2131099830;
        public static final int mimeno_color_76c3ff = 2131099831;
        public static final int mimeno_color_77bdee = 2131099832;
        public static final int mimeno_color_796bfb = 2131099833;
        public static final int mimeno_color_7a8c96 = 2131099834;
        public static final int mimeno_color_7cb633 = 2131099835;
        public static final int mimeno_color_7fc369 = 2131099836;
        /**
         * Some names carry eight hex characters instead of six. These are still separate IDs in
         * the same unbroken run, 2131099837 here, right after 2131099836.
         */
        public static final int mimeno_color_80000000 = 2131099837;
        public static final int mimeno_color_80222222 = 2131099838;
        public static final int mimeno_color_808080 = 2131099839;
        public static final int mimeno_color_80ff5548 = 2131099840;
        public static final int mimeno_color_818181 = 2131099841;
        public static final int mimeno_color_848484 = 2131099842;
        public static final int mimeno_color_888888 = 2131099843;
        public static final int mimeno_color_898989 = 2131099844;
        public static final int mimeno_color_8f8f8f = 2131099845;
        public static final int mimeno_color_90000000 = 2131099846;
        public static final int mimeno_color_904610 = 2131099847;
        public static final int mimeno_color_918eff = 2131099848;
        public static final int mimeno_color_919191 = 2131099849;
        public static final int mimeno_color_9490da = 2131099850;
        public static final int mimeno_color_99000000 = 2131099851;
        public static final int mimeno_color_999999 = 2131099852;
        public static final int mimeno_color_9c9c9c = 2131099853;
        public static final int mimeno_color_a07572 = 2131099854;
        public static final int mimeno_color_a1a1a1 = 2131099855;
        public static final int mimeno_color_a7a3b6 = 2131099856;
        public static final int mimeno_color_aa5201 = 2131099857;
        public static final int mimeno_color_aaaaaa = 2131099858;
        public static final int mimeno_color_afafaf = 2131099859;
        public static final int mimeno_color_b1b1b1 = 2131099860;
        public static final int mimeno_color_b3000000 = 2131099861;
        public static final int mimeno_color_b3b3b3 = 2131099862;
        public static final int mimeno_color_b3e0e0e0 = 2131099863;
        public static final int mimeno_color_b6b6b6 = 2131099864;
        public static final int mimeno_color_bba047 = 2131099865;
        public static final int mimeno_color_c1c1c1 = 2131099866;
        public static final int mimeno_color_c1c1c7 = 2131099867;
        public static final int mimeno_color_c43008 = 2131099868;
        public static final int mimeno_color_c5f3e6 = 2131099869;
        public static final int mimeno_color_c7c7cc = 2131099870;
        public static final int mimeno_color_c9c9c9 = 2131099871;
        public static final int mimeno_color_cc3c3a4e = 2131099872;
        public static final int mimeno_color_cc6c0c = 2131099873;
        public static final int mimeno_color_cccbc8 = 2131099874;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
        public static final int mimeno_color_cecece = 2131099876;
        public static final int mimeno_color_cfcfcf = 2131099877;
        public static final int mimeno_color_d04237 = 2131099878;
        public static final int mimeno_color_d2d2d2 = 2131099879;
        public static final int mimeno_color_d31111 = 2131099880;
        public static final int mimeno_color_d3d3d3 = 2131099881;
        public static final int mimeno_color_d52b2c = 2131099882;
        public static final int mimeno_color_d7d7d7 = 2131099883;
        public static final int mimeno_color_d84645 = 2131099884;
        public static final int mimeno_color_d8d8d8 = 2131099885;
        public static final int mimeno_color_d9d9d9 = 2131099886;
        public static final int mimeno_color_dadce3 = 2131099887;
        public static final int mimeno_color_dbdbdb = 2131099888;
        public static final int mimeno_color_dc3527 = 2131099889;
        public static final int mimeno_color_dddddd = 2131099890;
        public static final int mimeno_color_de3619 = 2131099891;
        public static final int mimeno_color_df821e = 2131099892;
        public static final int mimeno_color_e0e0e0 = 2131099893;
        public static final int mimeno_color_e1e1e1 = 2131099894;
        public static final int mimeno_color_e2e2e2 = 2131099895;
        public static final int mimeno_color_e2e5ee = 2131099896;
        public static final int mimeno_color_e44e3c = 2131099897;
        public static final int mimeno_color_e4e6ea = 2131099898;
        public static final int mimeno_color_e54c41 = 2131099899;
        public static final int mimeno_color_e5e5e5 = 2131099900;
        public static final int mimeno_color_e5f8f3 = 2131099901;
        public static final int mimeno_color_e65746 = 2131099902;
        public static final int mimeno_color_e6e3ff = 2131099903;
        public static final int mimeno_color_e6e6e6 = 2131099904;
        public static final int mimeno_color_e6eef5 = 2131099905;
        public static final int mimeno_color_e83808 = 2131099906;
        public static final int mimeno_color_e8e8e8 = 2131099907;
        public static final int mimeno_color_eaeaef = 2131099908;
        public static final int mimeno_color_ec3939 = 2131099909;
        public static final int mimeno_color_ececec = 2131099910;
        public static final int mimeno_color_ededed = 2131099911;
        public static final int mimeno_color_eeeeee = 2131099912;
        public static final int mimeno_color_eeeff3 = 2131099913;
        public static final int mimeno_color_efeff4 = 2131099914;
        public static final int mimeno_color_f0eff5 = 2131099915;
        public static final int mimeno_color_f0f0f0 = 2131099916;
        public static final int mimeno_color_f1594b = 2131099917;
        public static final int mimeno_color_f23756 = 2131099918;
        public static final int mimeno_color_f23a3a = 2131099919;
        public static final int mimeno_color_f2f2f2 = 2131099920;
        public static final int mimeno_color_f39927 = 2131099921;
        public static final int mimeno_color_f4f4f4 = 2131099922;
        public static final int mimeno_color_f5f5f5 = 2131099923;
        public static final int mimeno_color_f5f5f7 = 2131099924;
        public static final int mimeno_color_f6b6b4 = 2131099925;
        public static final int mimeno_color_f6d49a = 2131099926;
        public static final int mimeno_color_f6eedd = 2131099927;
        public static final int mimeno_color_f7932e = 2131099928;
        public static final int mimeno_color_f79f6d = 2131099929;
        public static final int mimeno_color_f7bd74 = 2131099930;
        public static final int mimeno_color_f7f7f7 = 2131099931;
        public static final int mimeno_color_f85959 = 2131099932;
        public static final int mimeno_color_f8958c = 2131099933;
        public static final int mimeno_color_f95c06 = 2131099934;
        public static final int mimeno_color_f9f9f9 = 2131099935;
        public static final int mimeno_color_fa820d = 2131099936;
        public static final int mimeno_color_fa9d3b = 2131099937;
        public static final int mimeno_color_faa124 = 2131099938;
        public static final int mimeno_color_fae7c7 = 2131099939;
        public static final int mimeno_color_fb5858 = 2131099940;
        public static final int mimeno_color_fb9b6b = 2131099941;
        public static final int mimeno_color_fc4b3a = 2131099942;
        public static final int mimeno_color_fcb497 = 2131099943;
        public static final int mimeno_color_fcc129 = 2131099944;
        public static final int mimeno_color_fcdb70 = 2131099945;
        public static final int mimeno_color_fceceb = 2131099946;
        public static final int mimeno_color_fd0000 = 2131099947;
        public static final int mimeno_color_fd8938 = 2131099948;
        public static final int mimeno_color_fdc6bf = 2131099949;
        public static final int mimeno_color_fdfdfd = 2131099950;
        public static final int mimeno_color_fe4a4b = 2131099951;
        public static final int mimeno_color_fe7836 = 2131099952;
        public static final int mimeno_color_fe7d4c = 2131099953;
        public static final int mimeno_color_fe8831 = 2131099954;
        public static final int mimeno_color_fe8b37 = 2131099955;
        public static final int mimeno_color_fed64d = 2131099956;
        public static final int mimeno_color_ff0000 = 2131099957;
        public static final int mimeno_color_ff0084ff = 2131099958;
        public static final int mimeno_color_ff0101 = 2131099959;
        public static final int mimeno_color_ff1010 = 2131099960;
        public static final int mimeno_color_ff2a00 = 2131099961;
        public static final int mimeno_color_ff3101 = 2131099962;
        public static final int mimeno_color_ff3b2f = 2131099963;
        public static final int mimeno_color_ff4040 = 2131099964;
        public static final int mimeno_color_ff4d4d = 2131099965;
        public static final int mimeno_color_ff5447 = 2131099966;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int mimeno_color_ff6666 = 2131099968;
        public static final int mimeno_color_ff6a24 = 2131099969;
        public static final int mimeno_color_ff7979 = 2131099970;
        public static final int mimeno_color_ff7f63 = 2131099971;
        public static final int mimeno_color_ff7f6e = 2131099972;
        public static final int mimeno_color_ff8076 = 2131099973;
        public static final int mimeno_color_ff8400 = 2131099974;
        public static final int mimeno_color_ff8548 = 2131099975;
        public static final int mimeno_color_ff8700 = 2131099976;
        public static final int mimeno_color_ff8e57 = 2131099977;
        public static final int mimeno_color_ffa048 = 2131099978;
        public static final int mimeno_color_ffb699 = 2131099979;
        public static final int mimeno_color_ffb801 = 2131099980;
        public static final int mimeno_color_ffc2bd = 2131099981;
        public static final int mimeno_color_ffc38e = 2131099982;
        public static final int mimeno_color_ffd284 = 2131099983;
        public static final int mimeno_color_ffd52b = 2131099984;
        public static final int mimeno_color_ffd700 = 2131099985;
        public static final int mimeno_color_ffd884 = 2131099986;
        public static final int mimeno_color_ffdedc = 2131099987;
        public static final int mimeno_color_ffdfdf = 2131099988;
        public static final int mimeno_color_ffe484 = 2131099989;
        public static final int mimeno_color_ffe5d8 = 2131099990;
        public static final int mimeno_color_ffeb00 = 2131099991;
        public static final int mimeno_color_ffeb04 = 2131099992;
        public static final int mimeno_color_ffebe3 = 2131099993;
        public static final int mimeno_color_ffef42 = 2131099994;
        public static final int mimeno_color_fffefe = 2131099995;
        public static final int mimeno_color_fffffe = 2131099996;
        public static final int mimeno_color_ffffff = 2131099997;
        /**
         * From here the names stop carrying a hex suffix, but the numbering carries on from
         * 2131099997 to 2131099998 without a break.
         */
        public static final int mimeno_common_222222_ff5548_selector = 2131099998;
        public static final int mimeno_common_color_primary_btn_text_bg = 2131099999;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke = 2131100000;
        public static final int mimeno_common_title_btn_text_bg = 2131100001;
        public static final int mimeno_common_yellow_btn_text_bg = 2131100002;
        /**
         * The sequence skips 2131100003 here, jumping from 2131100002. A new field given that
         * value must not repeat any value already in this class.
         */
        public static final int mimeno_dialog_btn_color = 2131100004;
        public static final int mimeno_dialog_msg_color = 2131100005;
        public static final int mimeno_game_circle_type_activity = 2131100006;
        public static final int mimeno_game_circle_type_game = 2131100007;
        public static final int mimeno_game_circle_type_gifts = 2131100008;
        public static final int mimeno_game_classify_list_bg_color = 2131100009;
        /**
         * This value skips 2131100010.
         */
        public static final int mimeno_guide_bkg_font_yellow = 2131100011;
        public static final int mimeno_guide_bkg_line_black = 2131100012;
        public static final int mimeno_im_bubble_border_color = 2131100013;
        public static final int mimeno_im_bubble_fill_color = 2131100014;
        public static final int mimeno_im_demonstrate_float_view_bkg = 2131100015;
        /**
         * This value skips 2131100016.
         */
        public static final int mimeno_more_green = 2131100017;
        public static final int mimeno_notification_color = 2131100018;
        public static final int mimeno_ptrlistview_blue = 2131100019;
        public static final int mimeno_ptrlistview_green = 2131100020;
        public static final int mimeno_ptrlistview_red = 2131100021;
        public static final int mimeno_ptrlistview_yellow = 2131100022;
        public static final int mimeno_title_font = 2131100023;
        public static final int mimeno_toast_background_dark = 2131100024;
        /**
         * This value skips 2131100025.
         */
        public static final int dim_foreground_disabled_material_dark = 2131100026;
        public static final int dim_foreground_disabled_material_light = 2131100027;
        public static final int dim_foreground_material_dark = 2131100028;
        public static final int dim_foreground_material_light = 2131100029;
        public static final int divider_dark = 2131100030;
        public static final int divider_light = 2131100031;
        public static final int drawer_background = 2131100032;
        public static final int drawer_background_dark = 2131100033;
        public static final int dy_common_title_bkg = 2131100034;
        public static final int dy_common_title_main_txt_bkg = 2131100035;
        public static final int dy_common_title_second_txt_bkg = 2131100036;
        public static final int error_color_material = 2131100037;
        public static final int error_red = 2131100038;
        public static final int font_color_title = 2131100039;
        public static final int foreground_material_dark = 2131100040;
        public static final int foreground_material_light = 2131100041;
        public static final int game_app_run_progressbar_bg = 2131100042;
        public static final int game_score_progress = 2131100043;
        public static final int game_search_bg = 2131100044;
        public static final int gray = 2131100045;
        public static final int gray_b2 = 2131100046;
        public static final int gray_dark = 2131100047;
        public static final int gray_dedede = 2131100048;
        public static final int gray_list_bg = 2131100049;
        public static final int gray_medium = 2131100050;
        public static final int green_light = 2131100051;
        public static final int highlighted_text_material_dark = 2131100052;
        public static final int highlighted_text_material_light = 2131100053;
        public static final int hint_text = 2131100054;
        public static final int icon_dark_theme = 2131100055;
        public static final int icon_dark_theme_disabled = 2131100056;
        public static final int icon_light_theme = 2131100057;
        public static final int icon_light_theme_disabled = 2131100058;
        public static final int im_font_color_text_hint = 2131100059;
        public static final int im_social_dig_name_bg = 2131100060;
        public static final int line = 2131100061;
        public static final int list_item_press_color = 2131100062;
        public static final int material_blue_grey_800 = 2131100063;
        public static final int material_blue_grey_900 = 2131100064;
        public static final int material_blue_grey_950 = 2131100065;
        public static final int material_deep_teal_200 = 2131100066;
        public static final int material_deep_teal_500 = 2131100067;
        public static final int material_grey_100 = 2131100068;
        public static final int material_grey_300 = 2131100069;
        public static final int material_grey_50 = 2131100070;
        public static final int material_grey_600 = 2131100071;
        public static final int material_grey_800 = 2131100072;
        public static final int material_grey_850 = 2131100073;
        public static final int material_grey_900 = 2131100074;
        /**
         * This is the widest gap in the class, from 2131100074 to 2131100088. Values in between
         * are not used by any field here.
         */
        public static final int notification_action_color_filter = 2131100088;
        public static final int notification_icon_bg_color = 2131100089;
        public static final int notification_material_background_media_default_color = 2131100090;
        public static final int orange_light = 2131100091;
        public static final int primary_color = 2131100092;
        public static final int primary_color_dark = 2131100093;
        public static final int primary_dark_material_dark = 2131100094;
        public static final int primary_dark_material_light = 2131100095;
        public static final int primary_material_dark = 2131100096;
        public static final int primary_material_light = 2131100097;
        public static final int primary_text_default_material_dark = 2131100098;
        public static final int primary_text_default_material_light = 2131100099;
        public static final int primary_text_disabled_material_dark = 2131100100;
        public static final int primary_text_disabled_material_light = 2131100101;
        public static final int red_envelopes_tag = 2131100102;
        public static final int red_light = 2131100103;
        public static final int ripple_material_dark = 2131100104;
        public static final int ripple_material_light = 2131100105;
        public static final int run_btn_press_color = 2131100106;
        public static final int secondary_color = 2131100107;
        public static final int secondary_color_settings = 2131100108;
        public static final int secondary_color_settings_dark = 2131100109;
        public static final int secondary_text_default_material_dark = 2131100110;
        public static final int secondary_text_default_material_light = 2131100111;
        public static final int secondary_text_disabled_material_dark = 2131100112;
        public static final int secondary_text_disabled_material_light = 2131100113;
        public static final int selected_dark = 2131100114;
        public static final int selected_light = 2131100115;
        /**
         * This value skips 2131100116.
         */
        public static final int status_color_red = 2131100117;
        public static final int switch_thumb_disabled_material_dark = 2131100118;
        public static final int switch_thumb_disabled_material_light = 2131100119;
        public static final int switch_thumb_material_dark = 2131100120;
        public static final int switch_thumb_material_light = 2131100121;
        public static final int switch_thumb_normal_material_dark = 2131100122;
        public static final int switch_thumb_normal_material_light = 2131100123;
        /**
         * This value skips 2131100124. The field name says nothing about its use; go by where it
         * is referenced.
         */
        public static final int test = 2131100125;
        public static final int text_little_gray_color = 2131100126;
        public static final int text_little_green_color = 2131100127;
        public static final int timepicker_dialog_bg = 2131100128;
        public static final int timepicker_line = 2131100129;
        public static final int timepicker_toolbar_bg = 2131100130;
        public static final int timetimepicker_default_text_color = 2131100131;
        public static final int title_font_p = 2131100132;
        /**
         * This value skips 2131100133.
         */
        public static final int tooltip_background_dark = 2131100134;
        public static final int tooltip_background_light = 2131100135;
        public static final int translucent = 2131100136;
        public static final int translucent80 = 2131100137;
        public static final int translucent_background = 2131100138;
        /**
         * This value skips 2131100139 through 2131100143.
         */
        public static final int transparent = 2131100144;
        /**
         * This value skips 2131100145.
         */
        public static final int txt_color = 2131100146;
        /**
         * This value skips 2131100147 through 2131100153. The fields after it resume a run of one
         * step each, up to 2131100160.
         */
        public static final int white = 2131100154;
        public static final int white_no_transparent_28 = 2131100155;
        public static final int white_no_transparent_33 = 2131100156;
        public static final int white_no_transparent_40 = 2131100157;
        public static final int white_no_transparent_4d = 2131100158;
        public static final int white_no_transparent_50 = 2131100159;
        public static final int white_no_transparent_70 = 2131100160;
    }
}
