package com.mimeno.cpa;

/**
 * Holder for integer resource ids, grouped by kind in nested classes. Every initialized field is a
 * compile-time constant, so Java copies its value into each class that references it. Changing a
 * number here has no effect on callers compiled earlier until they are rebuilt too.
 */
public final class ResourceIds {

    /**
     * String ids, listed in name order. The initialized values rise strictly from top to bottom,
     * but they are not contiguous, so an id cannot be computed from a position. For example,
     * 2131689529 sits unused between action_rename and action_share. No two initialized constants
     * share a value, so they can serve together as case labels in one switch. A duplicate value
     * would make such a switch fail to compile.
     */
    public static final class StringIds {
        /**
         * The first id is 2131689472, which is 0x7F0F0000 in hex. The abc_ block that starts here
         * runs without gaps up to abc_toolbar_collapse_description at 2131689500. Within this
         * block only, the 29 entries are each equal to 2131689472 plus their index, from 0 to 28.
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
         * The action_ block continues straight on from the abc_ block at 2131689501. It skips
         * 2131689529 before action_share and 2131689533 after action_yes. Code that walks ids by
         * adding 1 would step onto values that have no constant here.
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
        public static final int action_share = 2131689530;
        public static final int action_webpage = 2131689531;
        public static final int action_yes = 2131689532;
        /**
         * The agent_ entries are consecutive, from 2131689534 to 2131689538. The next shown id,
         * ams_accountId, jumps to 2131689541.
         */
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
         * The gap between appbar_scrolling_view_behavior (2131689547) and black_theme (2131689591)
         * is 44. No constant in this class takes any of the 43 values in between.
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
         * These cube_ptr_ ids are a separate set from the mimeno_cpa_cube_ptr_ ids further down,
         * which run 2131689797 to 2131689805. The two sets have the same suffixes but different
         * values, so passing one where the other is used resolves to a different entry.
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
         * The dev_iclap_cube_views_load_more_ entries include an error_network variant. The
         * mimeno_cpa_cube_views_load_more_ set below has no such variant. The two sets do not map
         * one to one.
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
        /**
         * The mimeno_ entries skip values several times in this stretch. For example, there are
         * jumps of 5 before mimeno_camera_operate_hit, 17 before mimeno_circle_report_hint and
         * 23 before mimeno_common_add_black_list. Ids cannot be inferred from neighbouring names.
         */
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
        public static final int mimeno_cpa_account_letter_digit;
        public static final int mimeno_cpa_again_send_verify_code;
        /**
         * Inside the mimeno_cpa_ group, the initialized values keep rising by 1 per line, so a
         * value's position in the group can be read off it. For example, mimeno_cpa_btn_back_game
         * is 2131689772 and mimeno_cpa_btn_immediately_pay is 2131689779. That is 7 apart,
         * matching the 7 lines between them.
         */
        public static final int mimeno_cpa_btn_back_game = 2131689772;
        public static final int mimeno_cpa_btn_bind_mobile_available = 2131689773;
        public static final int mimeno_cpa_btn_cancel = 2131689774;
        public static final int mimeno_cpa_btn_cancel_bind = 2131689775;
        public static final int mimeno_cpa_btn_confirm = 2131689776;
        public static final int mimeno_cpa_btn_confirm_bind = 2131689777;
        public static final int mimeno_cpa_btn_continue_pay;
        public static final int mimeno_cpa_btn_immediately_pay = 2131689779;
        public static final int mimeno_cpa_btn_next = 2131689780;
        public static final int mimeno_cpa_btn_one_key_bind_mobile = 2131689781;
        public static final int mimeno_cpa_btn_one_key_later_say_again = 2131689782;
        public static final int mimeno_cpa_btn_one_key_login = 2131689783;
        public static final int mimeno_cpa_btn_one_key_pwd = 2131689784;
        public static final int mimeno_cpa_btn_one_key_uname = 2131689785;
        public static final int mimeno_cpa_btn_right_now_bind;
        public static final int mimeno_cpa_btn_save = 2131689787;
        public static final int mimeno_cpa_btn_submit = 2131689788;
        public static final int mimeno_cpa_btn_submit_register = 2131689789;
        public static final int mimeno_cpa_btn_unbind_mobile = 2131689790;
        public static final int mimeno_cpa_btn_update_mobile = 2131689791;
        public static final int mimeno_cpa_click_send_verify_code = 2131689792;
        public static final int mimeno_cpa_confirm_exit_game = 2131689793;
        public static final int mimeno_cpa_confirm_switch_account = 2131689794;
        public static final int mimeno_cpa_consume_record_empty_data;
        public static final int mimeno_cpa_countdown_loading = 2131689796;
        /**
         * This block has the same suffixes as the cube_ptr_ block at 2131689625 to 2131689633 but
         * a different numeric range. Callers choosing between the two get different entries.
         */
        public static final int mimeno_cpa_cube_ptr_hours_ago = 2131689797;
        public static final int mimeno_cpa_cube_ptr_last_update = 2131689798;
        public static final int mimeno_cpa_cube_ptr_minutes_ago = 2131689799;
        public static final int mimeno_cpa_cube_ptr_pull_down = 2131689800;
        public static final int mimeno_cpa_cube_ptr_pull_down_to_refresh = 2131689801;
        public static final int mimeno_cpa_cube_ptr_refresh_complete = 2131689802;
        public static final int mimeno_cpa_cube_ptr_refreshing = 2131689803;
        public static final int mimeno_cpa_cube_ptr_release_to_refresh = 2131689804;
        public static final int mimeno_cpa_cube_ptr_seconds_ago = 2131689805;
        public static final int mimeno_cpa_cube_views_load_more_click_to_load_more = 2131689806;
        public static final int mimeno_cpa_cube_views_load_more_error = 2131689807;
        public static final int mimeno_cpa_cube_views_load_more_loaded_empty = 2131689808;
        public static final int mimeno_cpa_cube_views_load_more_loaded_no_more = 2131689809;
        public static final int mimeno_cpa_cube_views_load_more_loading = 2131689810;
        public static final int mimeno_cpa_edit_pls_input_pwd = 2131689811;
        public static final int mimeno_cpa_empty_data = 2131689812;
        public static final int mimeno_cpa_et_get_code = 2131689813;
        public static final int mimeno_cpa_et_pls_input_bind_mobile = 2131689814;
        public static final int mimeno_cpa_et_pls_input_edit_mobile = 2131689815;
        public static final int mimeno_cpa_et_pls_input_mobile = 2131689816;
        public static final int mimeno_cpa_et_pls_input_mobile_uname = 2131689817;
        public static final int mimeno_cpa_et_pls_input_new_account;
        public static final int mimeno_cpa_et_pls_input_orginal_password = 2131689819;
        public static final int mimeno_cpa_et_pls_input_password = 2131689820;
        public static final int mimeno_cpa_et_pls_input_six_eighteen_password = 2131689821;
        public static final int mimeno_cpa_et_pls_input_valid_code;
        public static final int mimeno_cpa_exit_game = 2131689823;
        public static final int mimeno_cpa_exit_game_withhold = 2131689824;
        public static final int mimeno_cpa_game_str_no_network;
        public static final int mimeno_cpa_input_id_card = 2131689826;
        public static final int mimeno_cpa_input_id_card_format = 2131689827;
        public static final int mimeno_cpa_input_pay_password = 2131689828;
        public static final int mimeno_cpa_input_true_name = 2131689829;
        public static final int mimeno_cpa_input_verify_code;
        public static final int mimeno_cpa_network_no_available_pls_check;
        /**
         * The network_not_available string has a separate constant with a very similar name,
         * mimeno_cpa_network_no_available_pls_check. The two are distinct fields. One cannot
         * stand in for the other.
         */
        public static final int mimeno_cpa_network_not_available = 2131689832;
        public static final int mimeno_cpa_password_verify;
        public static final int mimeno_cpa_pay_setting;
        public static final int mimeno_cpa_personal_edit_account_diff_old;
        public static final int mimeno_cpa_personal_edit_account_success;
        public static final int mimeno_cpa_personal_input_verifycode;
        public static final int mimeno_cpa_pls_input_image_code = 2131689838;
        public static final int mimeno_cpa_pls_input_image_verification_code = 2131689839;
        public static final int mimeno_cpa_ptrlistview_loading = 2131689840;
        public static final int mimeno_cpa_rb_ali_pay_mode;
        public static final int mimeno_cpa_rb_mimeno_balance;
        public static final int mimeno_cpa_rb_mimeno_balance_normal = 2131689843;
        public static final int mimeno_cpa_rb_mimeno_platform_pay_mode = 2131689844;
        public static final int mimeno_cpa_rb_mimeno_ticket_pay_mode = 2131689845;
        public static final int mimeno_cpa_rb_wx_pay_mode;
        public static final int mimeno_cpa_recharge_record_empty_data;
        public static final int mimeno_cpa_reset_dy_pay_password = 2131689848;
        public static final int mimeno_cpa_safe_mobile_mobile;
        public static final int mimeno_cpa_send_verify_code_to_mobile = 2131689850;
        public static final int mimeno_cpa_server_network_not_available;
        public static final int mimeno_cpa_tv_ali_pay;
        public static final int mimeno_cpa_tv_already_account = 2131689853;
        public static final int mimeno_cpa_tv_auth_msg = 2131689854;
        public static final int mimeno_cpa_tv_back_game = 2131689855;
        public static final int mimeno_cpa_tv_bind_mobile;
        public static final int mimeno_cpa_tv_bind_mobile_confirm = 2131689857;
        public static final int mimeno_cpa_tv_bind_mobile_label_input_pwd = 2131689858;
        public static final int mimeno_cpa_tv_bind_mobile_label_prompt = 2131689859;
        public static final int mimeno_cpa_tv_bind_mobile_warm_prompt = 2131689860;
        public static final int mimeno_cpa_tv_consume_record;
        public static final int mimeno_cpa_tv_current_account = 2131689862;
        public static final int mimeno_cpa_tv_db_balance = 2131689863;
        public static final int mimeno_cpa_tv_db_balance_more_than_pay_pricet;
        public static final int mimeno_cpa_tv_mimeno_account = 2131689865;
        public static final int mimeno_cpa_tv_mimeno_pay_center;
        public static final int mimeno_cpa_tv_djq_balance = 2131689867;
        public static final int mimeno_cpa_tv_djq_balance_more_than_pay_pricet;
        public static final int mimeno_cpa_tv_dy_pay;
        public static final int mimeno_cpa_tv_exit_login = 2131689870;
        public static final int mimeno_cpa_tv_forget_password = 2131689871;
        public static final int mimeno_cpa_tv_forget_pwd = 2131689872;
        public static final int mimeno_cpa_tv_go_login = 2131689873;
        public static final int mimeno_cpa_tv_go_register = 2131689874;
        public static final int mimeno_cpa_tv_immediately_auth = 2131689875;
        public static final int mimeno_cpa_tv_mobile = 2131689876;
        public static final int mimeno_cpa_tv_no_account = 2131689877;
        public static final int mimeno_cpa_tv_no_content;
        public static final int mimeno_cpa_tv_once_edit_account = 2131689879;
        public static final int mimeno_cpa_tv_pay_success = 2131689880;
        public static final int mimeno_cpa_tv_personal_bind_mobile;
        public static final int mimeno_cpa_tv_personal_center;
        public static final int mimeno_cpa_tv_personal_edit_account;
        public static final int mimeno_cpa_tv_pls_choose_pay_mode = 2131689884;
        public static final int mimeno_cpa_tv_product_name = 2131689885;
        public static final int mimeno_cpa_tv_product_price = 2131689886;
        public static final int mimeno_cpa_tv_recharge_record = 2131689887;
        public static final int mimeno_cpa_tv_save_desktop = 2131689888;
        public static final int mimeno_cpa_tv_submit_register = 2131689889;
        public static final int mimeno_cpa_tv_switch_account = 2131689890;
        public static final int mimeno_cpa_tv_ticket_pay;
        public static final int mimeno_cpa_tv_wall_balance_more_than_pay_pricet;
        public static final int mimeno_cpa_tv_warm_prompt = 2131689893;
        public static final int mimeno_cpa_tv_wx_pay;
        public static final int mimeno_cpa_unbind_mobile_result;
        public static final int mimeno_cpa_unbind_phone_success = 2131689896;
        public static final int mimeno_cpa_user_not_login;
        public static final int mimeno_cpa_warm_prompt;
        /**
         * From here on, the ids jump by larger steps between entries. For example, 2131689951 to
         * 2131689986, and 2131690015 to 2131690041. This continues to the last entry, 2131690138,
         * which is 666 above the first id.
         */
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
        /**
         * The largest value in the class is 2131690138. That is still below Integer.MAX_VALUE,
         * which is 2147483647, so every id here fits in an int without wrapping negative.
         */
        public static final int mimeno_im_red_envelope_dialog_payment = 2131690137;
        public static final int mimeno_im_red_envelope_dialog_payment_cash_format = 2131690138;
    }
}
