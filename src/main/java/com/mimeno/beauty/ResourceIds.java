/*
 * Maps resource names to Android resource id numbers, held as static final int constants in one
 * nested class per kind: strings, layouts, view ids, drawables, colours and animations. Most
 * fields carry a number written in place, in decimal or hexadecimal. The rest copy the same-named
 * field of R, and only those follow R when it changes. Nothing runs and no state is shared, so
 * there is no call order to keep; a value read here is only useful where an API expects a resource
 * id of that kind. Within each nested class every literal shares one upper half (0x7f0f, 0x7f0b,
 * 0x7f09, 0x7f08, 0x7f06 or 0x7f01), and most stretches rise in value as names rise by character
 * code, with the breaks noted where they occur.
 */
package com.mimeno.beauty;

import com.mimeno.app.market.R;

/**
 * title: 自动生成的工具类，类似R文件
 *
 */
public final class ResourceIds {


    /**
     * Holds string resource ids, mostly as decimal literals plus two fields that copy R.string.
     * The literals run from 2131689472 to 2131690673. Subtracting 2130706432 (0x7f000000) leaves
     * 0x0f0000 to 0x0f04b1, so every literal shares the upper half 0x7f0f. In Android's id layout
     * the top byte is the package, the next byte the type and the low 16 bits the entry. Pass
     * these where a string resource id is expected, as Resources.getString does, never where the
     * text itself is wanted.
     */
    public static final class StringIds {
        /**
         * This is entry 0 of the string type: 2131689472 is exactly 0x7f0f0000. Subtracting it
         * from any literal in this class gives that literal's entry number. For example,
         * abc_toolbar_collapse_description at 2131689500 is entry 28 (0x1c).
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
         * action_add_bookmark follows abc_toolbar_collapse_description (2131689500) at 2131689501,
         * so the abc_ and action_ runs touch with no number between them. Down to the field named
         * no, each value is higher than the one before and names rise by character code, though
         * the step is not always one.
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
         * No field in this class holds 2131689529, the number between action_rename (2131689528)
         * and action_share (2131689530). Holes like this recur all through the class. Counting the
         * fields above a name never gives its value; only the literal does.
         */
        public static final int action_share = 2131689530;
        public static final int action_webpage = 2131689531;
        public static final int action_yes = 2131689532;
        /**
         * agent starts at 2131689534. The number after action_yes (2131689532), which is
         * 2131689533, belongs to no field here.
         */
        public static final int agent = 2131689534;
        public static final int agent_custom = 2131689535;
        public static final int agent_default = 2131689536;
        public static final int agent_desktop = 2131689537;
        public static final int agent_mobile = 2131689538;
        /**
         * ams_accountId comes after agent_mobile (2131689538) at 2131689541. That leaves
         * 2131689539 and 2131689540 without a field in this class.
         */
        public static final int ams_accountId = 2131689541;
        public static final int android_open_source_project = 2131689542;
        public static final int apache = 2131689543;
        public static final int app_name = 2131689544;
        /**
         * app_restart is 2131689546, two past app_name (2131689544). 2131689545 has no field here.
         */
        public static final int app_restart = 2131689546;
        public static final int appbar_scrolling_view_behavior = 2131689547;
        /**
         * black_theme jumps to 2131689591 from appbar_scrolling_view_behavior (2131689547). The 43
         * numbers from 2131689548 to 2131689590 have no field in this class, so a search by value
         * over that span finds nothing.
         */
        public static final int black_theme = 2131689591;
        public static final int block = 2131689592;
        public static final int block_ads = 2131689593;
        public static final int bookmark_export_failure = 2131689596;
        public static final int bookmark_export_path = 2131689597;
        public static final int bookmark_settings = 2131689598;
        public static final int bottom_sheet_behavior = 2131689599;
        /**
         * cache at 2131689604 follows bottom_sheet_behavior at 2131689599. The four numbers
         * 2131689600 to 2131689603 are held by no field.
         */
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
         * The nine cube_ptr_ fields are consecutive, 2131689625 to 2131689633. cookies
         * (2131689623) comes before them and dark_theme (2131689634) after, so the run ends with
         * no spare number before dark_theme.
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
         * The six dev_iclap_cube_views_load_more_ fields take 2131689638 to 2131689643 in a row,
         * directly after deleted_tab (2131689637). Their value order matches the character order
         * of their endings: error before error_network, and loaded_ before loading, because 'e'
         * sorts below 'i'.
         */
        public static final int dev_iclap_cube_views_load_more_click_to_load_more = 2131689638;
        public static final int dev_iclap_cube_views_load_more_error = 2131689639;
        public static final int dev_iclap_cube_views_load_more_error_network = 2131689640;
        public static final int dev_iclap_cube_views_load_more_loaded_empty = 2131689641;
        public static final int dev_iclap_cube_views_load_more_loaded_no_more = 2131689642;
        public static final int dev_iclap_cube_views_load_more_loading = 2131689643;
        /**
         * The dialog_ fields form an unbroken run of 24 values, 2131689644 for
         * dialog_adobe_not_installed through 2131689667 for dialog_title_share. Each field here is
         * exactly one above the one before it.
         */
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
         * The mimeno_ names start straight after dialog_title_share (2131689667) at 2131689668 and
         * run up to mimeno_web_silencepro_copy_exc_code (2131690318). After that, do_not_track
         * follows at 2131690320. Values keep rising even though, by letters, mimeno_ would come
         * after do_. A field's place in this class goes with its value, not with its spelling.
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
        public static final int mimeno_beauty_chat_auto_give = 2131689678;
        public static final int mimeno_beauty_choice_history_btn_delete = 2131689679;
        public static final int mimeno_beauty_no_data = 2131689680;
        /**
         * mimeno_camera_operate_hit is 2131689682. 2131689681, the number after
         * mimeno_beauty_no_data, has no field in this class.
         */
        public static final int mimeno_camera_operate_hit = 2131689682;
        public static final int mimeno_check_permission_help = 2131689685;
        public static final int mimeno_check_permission_help_text = 2131689686;
        public static final int mimeno_check_permission_quit = 2131689687;
        public static final int mimeno_check_permission_settings = 2131689688;
        /**
         * mimeno_circle_report_hint at 2131689705 follows mimeno_check_permission_settings at
         * 2131689688. The sixteen numbers 2131689689 to 2131689704 have no field here.
         */
        public static final int mimeno_circle_report_hint = 2131689705;
        /**
         * The mimeno_common_ run starts at 2131689728, 23 past mimeno_circle_report_hint
         * (2131689705). From here to mimeno_common_upload_video_progress_format (2131689765), each
         * field is one above the last.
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
        /**
         * The five mimeno_common_empty_ fields take 2131689741 to 2131689745. Their order follows
         * the characters of their endings: abnormal, empty_data, network_not_available,
         * ptrlistview_loading, search_no_data.
         */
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
        /**
         * mimeno_cpa_btn_one_key_later_say_again through mimeno_cpa_btn_one_key_uname continue one
         * by one from 2131689782 to 2131689785. They follow letter order: later, login, pwd,
         * uname.
         */
        public static final int mimeno_cpa_btn_one_key_later_say_again = 2131689782;
        public static final int mimeno_cpa_btn_one_key_login = 2131689783;
        public static final int mimeno_cpa_btn_one_key_pwd = 2131689784;
        public static final int mimeno_cpa_btn_one_key_uname = 2131689785;
        /**
         * mimeno_cpa_btn_submit_register is 2131689789. The three numbers 2131689786 to 2131689788
         * after mimeno_cpa_btn_one_key_uname have no field here.
         */
        public static final int mimeno_cpa_btn_submit_register = 2131689789;
        public static final int mimeno_cpa_confirm_exit_game = 2131689793;
        public static final int mimeno_cpa_countdown_loading = 2131689796;
        /**
         * mimeno_cpa_et_get_code at 2131689813 follows mimeno_cpa_countdown_loading at 2131689796.
         * The sixteen numbers between them are held by no field in this class.
         */
        public static final int mimeno_cpa_et_get_code = 2131689813;
        public static final int mimeno_cpa_et_pls_input_mobile = 2131689816;
        public static final int mimeno_cpa_et_pls_input_mobile_uname = 2131689817;
        public static final int mimeno_cpa_et_pls_input_password = 2131689820;
        public static final int mimeno_cpa_et_pls_input_six_eighteen_password = 2131689821;
        public static final int mimeno_cpa_et_pls_input_valid_code = 2131689822;
        /**
         * The two exit_game fields sit at 2131689823 and 2131689824. Since "exit_game" is a prefix
         * of "exit_game_withhold", the shorter name sorts first and gets the lower value.
         */
        public static final int mimeno_cpa_exit_game = 2131689823;
        public static final int mimeno_cpa_exit_game_withhold = 2131689824;
        public static final int mimeno_cpa_input_id_card = 2131689826;
        public static final int mimeno_cpa_input_true_name = 2131689829;
        public static final int mimeno_cpa_network_no_available_pls_check = 2131689831;
        public static final int mimeno_cpa_pls_input_image_code = 2131689838;
        public static final int mimeno_cpa_ptrlistview_loading = 2131689840;
        public static final int mimeno_cpa_tv_already_account = 2131689853;
        /**
         * mimeno_cpa_tv_forget_password is 2131689871, eighteen past mimeno_cpa_tv_already_account
         * (2131689853). The cpa_tv_ fields are spread thinly, so neighbouring names say little
         * about the numbers between them.
         */
        public static final int mimeno_cpa_tv_forget_password = 2131689871;
        public static final int mimeno_cpa_tv_go_login = 2131689873;
        public static final int mimeno_cpa_tv_go_register = 2131689874;
        public static final int mimeno_cpa_tv_no_account = 2131689877;
        public static final int mimeno_cpa_tv_submit_register = 2131689889;
        public static final int mimeno_cpa_tv_warm_prompt = 2131689893;
        /**
         * mimeno_empty_data (2131689902) closes the cpa_ fields. mimeno_cpa_tv_warm_prompt at
         * 2131689893 is the last of them.
         */
        public static final int mimeno_empty_data = 2131689902;
        public static final int mimeno_foreground_service_started = 2131689904;
        public static final int mimeno_game_gift_title_txt = 2131689917;
        public static final int mimeno_game_pf_hide_float_ball = 2131689944;
        public static final int mimeno_game_pf_show_float_ball = 2131689950;
        public static final int mimeno_game_str_no_network = 2131689951;
        /**
         * The five mimeno_im_chat_face_ fields are consecutive, 2131689986 to 2131689990. Within
         * them, downloading_ names precede undownload_ names, because 'd' sorts below 'u'.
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
        /**
         * mimeno_im_dashu_change_voice is 2131690041. The im_ strings take scattered numbers
         * between 2131689986 and 2131690200, with runs only where the names share a long prefix.
         */
        public static final int mimeno_im_dashu_change_voice = 2131690041;
        public static final int mimeno_im_dialog_video_call_4g_internet_hint = 2131690058;
        public static final int mimeno_im_dialog_video_call_no_internet_hint = 2131690059;
        public static final int mimeno_im_is_chating_text = 2131690087;
        public static final int mimeno_im_luoli_change_voice = 2131690094;
        public static final int mimeno_im_normal_voice = 2131690107;
        /**
         * The thirteen mimeno_im_red_envelope_dialog_payment fields fill 2131690137 to 2131690149
         * without a hole. The bare name mimeno_im_red_envelope_dialog_payment sorts first because
         * it is a prefix of the others.
         */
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
        /**
         * Unlike its neighbours, this field copies R.string.mimeno_network_not_available instead
         * of holding a literal, so its number is whatever that field holds when this class is
         * compiled. The literal neighbours are 2131690229 and 2131690235, but nothing here ties it
         * to that span. The literal fields are constant variables and can label a switch case;
         * this one can do so only if the R field it reads is itself a constant variable.
         */
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int mimeno_notification_dialog_des = 2131690235;
        public static final int mimeno_notification_dialog_go_setting = 2131690236;
        public static final int mimeno_notification_dialog_guide_text = 2131690237;
        public static final int mimeno_notification_dialog_im_text = 2131690238;
        public static final int mimeno_notification_dialog_redbag_text = 2131690239;
        public static final int mimeno_notification_dialog_title = 2131690240;
        /**
         * The ten mimeno_permissions_ fields take 2131690256 to 2131690265 in a row. The order
         * follows their endings: call_phone, camera, dialog_text, location,
         * notification_dialog_text, open_gps, read_contacts, record_audio, send_sms,
         * storage_phone.
         */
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
        /**
         * Like mimeno_network_not_available, this field reads R.string instead of a literal. The
         * literals on either side are 2131690299 and 2131690301. 2131690300 is held by no literal
         * in this class, but nothing here checks that the R field has that value.
         */
        public static final int mimeno_remind_dialog_text_payment_titme = R.string.mimeno_remind_dialog_text_payment_titme;
        public static final int mimeno_remind_dialog_text_voice = 2131690301;
        /**
         * Sorting is by character code, not by case-folded text. Upper-case 'I' comes before '_',
         * so mimeno_serverInnerException (2131690305) sits above
         * mimeno_server_network_not_available (2131690306). A new name placed by dictionary order
         * would break the rising values.
         */
        public static final int mimeno_serverInnerException = 2131690305;
        public static final int mimeno_server_network_not_available = 2131690306;
        /**
         * The five mimeno_version_ fields are consecutive, 2131690311 to 2131690315.
         * version_download_ sorts before version_update_ because 'd' is below 'u'.
         */
        public static final int mimeno_version_download_title = 2131690311;
        public static final int mimeno_version_update_check_doing = 2131690312;
        public static final int mimeno_version_update_check_is_latest = 2131690313;
        public static final int mimeno_version_update_check_next_time = 2131690314;
        public static final int mimeno_version_update_title = 2131690315;
        public static final int mimeno_web_silencepro_copy_exc_code = 2131690318;
        /**
         * do_not_track at 2131690320 brings the plain lower-case names back into letter order.
         * 2131690319, between mimeno_web_silencepro_copy_exc_code and here, has no field.
         */
        public static final int do_not_track = 2131690320;
        public static final int download = 2131690321;
        public static final int download_no_sdcard_dlg_msg = 2131690322;
        public static final int download_no_sdcard_dlg_title = 2131690323;
        public static final int download_pending = 2131690324;
        public static final int download_sdcard_busy_dlg_msg = 2131690325;
        public static final int download_sdcard_busy_dlg_title = 2131690326;
        /**
         * The five errcode_ fields run 2131690328 to 2131690332. Their order (cancel, deny,
         * success, unknown, unsupported) is plain letter order, so their values carry no meaning
         * beyond that order.
         */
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
         * fullScreenOption (2131690349) comes before fullscreen (2131690350). Upper-case 'S' is
         * 0x53 and lower-case 's' is 0x73, so the upper-case name sorts first.
         */
        public static final int fullScreenOption = 2131690349;
        public static final int fullscreen = 2131690350;
        public static final int hint_password = 2131690355;
        public static final int hint_title = 2131690356;
        public static final int hint_url = 2131690357;
        public static final int hint_username = 2131690358;
        /**
         * home jumps to 2131690382 from hint_username (2131690358). The 23 numbers between them
         * have no field in this class.
         */
        public static final int home = 2131690382;
        public static final int host = 2131690383;
        public static final int hosts_source = 2131690384;
        public static final int hphosts_ad_server_list = 2131690385;
        public static final int http_proxy = 2131690386;
        public static final int i2p_not_running = 2131690387;
        public static final int i2p_tunnels_not_ready = 2131690388;
        public static final int ijkplayer_dummy = 2131690389;
        /**
         * import_backup (2131690390), import_bookmark_error (2131690391) and importbookmarks
         * (2131690392) show the same ordering: '_' (0x5F) is below 'b' (0x62), so both import_
         * names precede importbookmarks.
         */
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
        /**
         * license_gnu (2131690406) sorts before licenses (2131690407) because '_' (0x5F) is below
         * 's' (0x73). The sort does not simply put the shorter word first.
         */
        public static final int license_gnu = 2131690406;
        public static final int licenses = 2131690407;
        public static final int light_theme = 2131690408;
        /**
         * load_end, load_failed and loading are 2131690409, 2131690410 and 2131690411. Both load_
         * names come first because '_' (0x5F) sorts below 'i' (0x69).
         */
        public static final int load_end = 2131690409;
        public static final int load_failed = 2131690410;
        public static final int loading = 2131690411;
        public static final int loading_failed = 2131690412;
        public static final int location = 2131690413;
        public static final int manual_proxy = 2131690415;
        public static final int market_i2p_android = 2131690416;
        public static final int max_tabs = 2131690417;
        /**
         * The nineteen message_ fields form an unbroken run from 2131690418
         * (message_added_to_homescreen) to 2131690436 (message_web_storage_cleared). Inside it,
         * the message_certificate_ names sort by their own endings.
         */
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
        /**
         * The five name_ fields take 2131690444 to 2131690448 in a row. name_inverted precedes
         * name_inverted_grayscale because it is a prefix of it.
         */
        public static final int name_grayscale = 2131690444;
        public static final int name_increase_contrast = 2131690445;
        public static final int name_inverted = 2131690446;
        public static final int name_inverted_grayscale = 2131690447;
        public static final int name_normal = 2131690448;
        /**
         * At 2131690450, no is the last field of the stretch in which values rise with each field.
         * 2131690449 is held by no field.
         */
        public static final int no = 2131690450;

        /**
         * From here on, values no longer rise. title_download_location is 2131690617, the next
         * field is 2131690624, and title_file_chooser after that drops back to 2131690620. Neither
         * name nor value orders the rest of this class. Before giving a new string id a number,
         * compare it against every field below, not just the neighbours, because Java lets two
         * fields share a value without complaint.
         */
        public static final int title_download_location = 2131690617;
        public static final int title_search_engine = 2131690624;
        public static final int title_file_chooser = 2131690620;
        public static final int title_error = 2131690619;
        public static final int title_warning = 2131690629;
        public static final int title_user_agent = 2131690628;
        public static final int title_text_size = 2131690627;
        /**
         * title_clear_history (2131690615) is declared before title_clear_cookies (2131690614),
         * the reverse of their value order. Here, order of declaration tells nothing about either.
         */
        public static final int title_clear_history = 2131690615;
        public static final int title_clear_cookies = 2131690614;
        public static final int title_flash = 2131690621;
        public static final int title_custom_homepage = 2131690616;
        public static final int title_edit_bookmark = 2131690618;
        public static final int title_rename_folder = 2131690623;
        public static final int settings_general = 2131690573;
        /**
         * title_chooser holds the lowest title_ number, 2131690613. Together with the sixteen
         * other title_ fields spread over this block, it fills 2131690613 to 2131690629 one each,
         * with letter order matching value order once sorted.
         */
        public static final int title_chooser = 2131690613;
        /**
         * yes, at 2131690672, sits by value between would_you_like_to_start_i2p_android
         * (2131690671) and you_must_have_i2p_android (2131690673), though all three are declared
         * far apart.
         */
        public static final int yes = 2131690672;
        /**
         * search, at 2131690550, opens a run of sixteen consecutive values that ends at
         * search_suggestions_off (2131690565). The run is split across this line, the search
         * engine block, search_hint, search_menu_title and the two search_suggestions fields.
         */
        public static final int search = 2131690550;
        public static final int untitled = 2131690635;
        public static final int title_settings_dialog = 2131690625;
        public static final int title_form_resubmission = 2131690622;
        public static final int settings_advanced = 2131690570;
        public static final int tabs = 2131690602;
        public static final int settings_display = 2131690572;
        public static final int settings_privacy = 2131690574;
        public static final int settings_black_status_bar = 2131690571;
        /**
         * reflow (2131690543) starts a five-value run that ends at restore (2131690547). Its other
         * members are remove_identifying_headers, rendering_mode and replay, which are declared
         * further down or just below.
         */
        public static final int reflow = 2131690543;
        public static final int replay = 2131690546;
        /**
         * overViewMode, at 2131690502, is the lowest number of the 2131690502 to 2131690508 run
         * that the password fields below complete. By character order, "overV" sorts before
         * "pass".
         */
        public static final int overViewMode = 2131690502;
        public static final int status_bar_notification_info_overflow = 2131690588;
        public static final int title_sign_in = 2131690626;
        /**
         * size (2131690580) and the five size_ fields below fill 2131690580 to 2131690585. Sorted
         * by value, they come in letter order: size, large, largest, normal, small, smallest.
         */
        public static final int size = 2131690580;
        /**
         * swap_bookmarks_and_tabs and sync_history are 2131690595 and 2131690596. suggestion
         * (2131690592) and supported_browsers_title (2131690593) sit just before them, and
         * 2131690594 has no field in this class.
         */
        public static final int swap_bookmarks_and_tabs = 2131690595;
        public static final int sync_history = 2131690596;
        /**
         * The three powered_by_ fields are declared google, baidu, duck, but their values rise in
         * letter order: baidu 2131690520, duck 2131690521, google 2131690522.
         */
        public static final int powered_by_google = 2131690522;
        public static final int powered_by_baidu = 2131690520;
        public static final int powered_by_duck = 2131690521;
        public static final int snacktory = 2131690586;
        public static final int size_normal = 2131690583;
        public static final int size_large = 2131690581;
        public static final int size_largest = 2131690582;
        public static final int size_small = 2131690584;
        public static final int size_smallest = 2131690585;
        public static final int tabs_in_drawer = 2131690603;
        public static final int theme = 2131690605;
        /**
         * settings (2131690566) and the eight settings_ fields fill 2131690566 to 2131690574
         * without a hole: about, about_explain, adblock, advanced, black_status_bar, display,
         * general, privacy. They are declared in eight separate places in this block.
         */
        public static final int settings = 2131690566;
        public static final int settings_about = 2131690567;
        /**
         * wideViewPort, at 2131690669, is the first of five consecutive values ending with
         * you_must_have_i2p_android at 2131690673. The others are window,
         * would_you_like_to_start_i2p_android and yes.
         */
        public static final int wideViewPort = 2131690669;
        public static final int stock_browser = 2131690589;
        public static final int reading_mode = 2131690530;
        public static final int rendering_mode = 2131690545;
        public static final int search_hint = 2131690562;
        public static final int start_i2p_android = 2131690587;
        public static final int would_you_like_to_start_i2p_android = 2131690671;
        public static final int you_must_have_i2p_android = 2131690673;
        /**
         * use_i2p_prompt and use_tor_prompt are 2131690658 and 2131690659. With
         * upsell_plus_version (2131690655) and the two url_ fields (2131690656, 2131690657), they
         * make a five-value run declared in two places.
         */
        public static final int use_i2p_prompt = 2131690658;
        public static final int use_tor_prompt = 2131690659;
        public static final int supported_browsers_title = 2131690593;
        /**
         * problem_download (2131690523) and problem_location_download (2131690524) continue the
         * run that port (2131690519) and the three powered_by_ fields (2131690520 to 2131690522)
         * begin.
         */
        public static final int problem_download = 2131690523;
        public static final int problem_location_download = 2131690524;
        public static final int search_menu_title = 2131690563;
        /**
         * video_loading_faild and video_wifi_tips are 2131690662 and 2131690663, directly after
         * version (2131690661), which is declared further down.
         */
        public static final int video_loading_faild=2131690662;
        public static final int video_wifi_tips=2131690663;
        /**
         * These three are declared in falling order, 2131690612, 2131690611, 2131690610, the
         * reverse of both their letter and value order. tips_not_wifi is the lowest because it is
         * a prefix of the other two.
         */
        public static final int tips_not_wifi_confirm = 2131690612;
        public static final int tips_not_wifi_cancel = 2131690611;
        public static final int tips_not_wifi = 2131690610;

        // Search engine
        public static final int search_engine_custom = 2131690554;
        /**
         * The eleven search_engine_ fields cover 2131690551 to 2131690561 with no hole. Sorted by
         * value they follow letter order, from ask (2131690551) through yandex (2131690561), but
         * they are declared in a different order. To find the one after a given value, use the
         * numbers, not the position.
         */
        public static final int search_engine_google = 2131690557;
        public static final int search_engine_bing = 2131690553;
        public static final int search_engine_baidu = 2131690552;
        public static final int search_engine_yahoo = 2131690560;
        public static final int search_engine_duckduckgo = 2131690555;
        public static final int search_engine_duckduckgo_lite = 2131690556;
        public static final int search_engine_ask = 2131690551;
        public static final int search_engine_yandex = 2131690561;
        public static final int search_engine_startpage = 2131690558;
        public static final int search_engine_startpage_mobile = 2131690559;

        public static final int search_suggestions = 2131690564;
        public static final int search_suggestions_off = 2131690565;
        /**
         * rationale_ask and rationale_ask_again are 2131690526 and 2131690527. 2131690525 has no
         * field in this class.
         */
        public static final int rationale_ask = 2131690526;
        public static final int rationale_ask_again = 2131690527;
        /**
         * third_party is 2131690609. The numbers 2131690606 to 2131690608, between theme
         * (2131690605) and third_party, are held by no field.
         */
        public static final int third_party = 2131690609;
        public static final int settings_adblock = 2131690569;
        public static final int settings_about_explain = 2131690568;
        public static final int stock_browser_available = 2131690590;
        public static final int stock_browser_unavailable = 2131690591;
        /**
         * text_encoding, at 2131690604, sits by value between tabs_in_drawer (2131690603) and
         * theme (2131690605). "tabs" sorts before "text" because 'a' is below 'e'.
         */
        public static final int text_encoding = 2131690604;
        public static final int version = 2131690661;
        public static final int url_contents = 2131690656;
        public static final int url_twitter = 2131690657;
        public static final int upsell_plus_version = 2131690655;
        public static final int suggestion = 2131690592;
        public static final int recommended = 2131690533;
        public static final int port = 2131690519;
        public static final int remove_identifying_headers = 2131690544;
        /**
         * unknown_size and untitled are 2131690634 and 2131690635. "unk" sorts before "unt"
         * because 'k' is below 't'.
         */
        public static final int unknown_size = 2131690634;
        public static final int restore = 2131690547;
        public static final int password = 2131690503;
        /**
         * no_url is 2131690453, three past no (2131690450). 2131690451 and 2131690452 have no
         * field here.
         */
        public static final int no_url = 2131690453;
        public static final int window = 2131690670;

        /**
         * The four path_password_ fields take 2131690505 to 2131690508 in a row. With password
         * (2131690503, above) and password_toggle_content_description (2131690504, below), they
         * fill 2131690503 to 2131690508 even though they are declared in three places.
         */
        public static final int path_password_eye = 2131690505;
        public static final int path_password_eye_mask_strike_through = 2131690506;
        public static final int path_password_eye_mask_visible = 2131690507;
        public static final int path_password_strike_through = 2131690508;
        public static final int password_toggle_content_description = 2131690504;

        /**
         * The eight picker_ fields fill 2131690511 to 2131690518. By value they follow letter
         * order: cancel, day, hour, minute, month, sure, title, year. They are declared as cancel,
         * year, title, sure, month, day, hour, minute. 2131690509 and 2131690510 have no field.
         */
        public static final int picker_cancel = 2131690511;
        public static final int picker_year = 2131690518;
        public static final int picker_title = 2131690517;
        public static final int picker_sure = 2131690516;
        public static final int picker_month = 2131690515;
        public static final int picker_day = 2131690512;
        public static final int picker_hour = 2131690513;
        public static final int picker_minute = 2131690514;

    }

    /**
     * Layout IDs, meant to be passed where Android expects a layout resource, such as
     * LayoutInflater.inflate or Activity.setContentView. Every value shares the 0x7f0b prefix. The
     * fields are declared in strictly ascending value order, including those that read R.layout.
     */
    public static final class Layout2 {
        /**
         * Entry 0 of the layout type. 0x7f0b0000 is 2131427328 in the decimal form the other
         * classes mostly use. Java reads a hex int literal as a 32-bit pattern, so any value from
         * 0x80000000 up would come out negative; the 0x7f top byte keeps every literal here
         * positive.
         */
        public static final int abc_action_bar_title_item = 0x7f0b0000;
        public static final int abc_action_bar_up_container = 0x7f0b0001;
        public static final int abc_action_menu_item_layout = 0x7f0b0002;
        public static final int abc_action_menu_layout = 0x7f0b0003;
        public static final int abc_action_mode_bar = 0x7f0b0004;
        public static final int abc_action_mode_close_item_material = 0x7f0b0005;
        public static final int abc_activity_chooser_view = 0x7f0b0006;
        public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
        public static final int abc_alert_dialog_material = 0x7f0b0009;
        public static final int abc_alert_dialog_title_material = 0x7f0b000a;
        public static final int abc_dialog_title_material = 0x7f0b000b;
        public static final int abc_expanded_menu_layout = 0x7f0b000c;
        public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
        public static final int abc_list_menu_item_icon = 0x7f0b000e;
        public static final int abc_list_menu_item_layout = 0x7f0b000f;
        public static final int abc_list_menu_item_radio = 0x7f0b0010;
        public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
        public static final int abc_popup_menu_item_layout = 0x7f0b0012;
        public static final int abc_screen_content_include = 0x7f0b0013;
        public static final int abc_screen_simple = 0x7f0b0014;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
        public static final int abc_screen_toolbar = 0x7f0b0016;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
        public static final int abc_search_view = 0x7f0b0018;
        public static final int abc_select_dialog_material = 0x7f0b0019;
        /**
         * abc_tooltip is 0x7f0b001a and activity_new_camera is 0x7f0b001e. The three entries 0x1b
         * to 0x1d have no field in this class.
         */
        public static final int abc_tooltip = 0x7f0b001a;
        public static final int activity_new_camera = 0x7f0b001e;
        public static final int activity_webview = 0x7f0b001f;
        /**
         * banner is 0x7f0b0029. The nine entries 0x20 to 0x28, after activity_webview
         * (0x7f0b001f), have no field.
         */
        public static final int banner = 0x7f0b0029;
        public static final int base_container = 0x7f0b002a;
        public static final int bookmark_drawer = 0x7f0b002b;
        public static final int bookmark_list_item = 0x7f0b002c;
        public static final int browser_content = 0x7f0b002d;
        public static final int camera_view = 0x7f0b002e;
        public static final int chad_quick_view_load_more = 0x7f0b002f;
        /**
         * The fourteen design_ layouts take 0x7f0b0030 to 0x7f0b003d without a hole, directly
         * after chad_quick_view_load_more (0x7f0b002f).
         */
        public static final int design_bottom_navigation_item = 0x7f0b0030;
        public static final int design_bottom_sheet_dialog = 0x7f0b0031;
        public static final int design_layout_snackbar = 0x7f0b0032;
        public static final int design_layout_snackbar_include = 0x7f0b0033;
        public static final int design_layout_tab_icon = 0x7f0b0034;
        public static final int design_layout_tab_text = 0x7f0b0035;
        public static final int design_menu_item_action_area = 0x7f0b0036;
        public static final int design_navigation_item = 0x7f0b0037;
        public static final int design_navigation_item_header = 0x7f0b0038;
        public static final int design_navigation_item_separator = 0x7f0b0039;
        public static final int design_navigation_item_subheader = 0x7f0b003a;
        public static final int design_navigation_menu = 0x7f0b003b;
        public static final int design_navigation_menu_item = 0x7f0b003c;
        public static final int design_text_input_password_icon = 0x7f0b003d;
        /**
         * The eight dialog_ layouts take 0x7f0b003e to 0x7f0b0045 in a row, ending at dialog_view.
         */
        public static final int dialog_auth_request = 0x7f0b003e;
        public static final int dialog_edit_bookmark = 0x7f0b003f;
        public static final int dialog_edit_text = 0x7f0b0040;
        public static final int dialog_grid = 0x7f0b0041;
        public static final int dialog_list = 0x7f0b0042;
        public static final int dialog_manual_proxy = 0x7f0b0043;
        public static final int dialog_seek_bar = 0x7f0b0044;
        public static final int dialog_view = 0x7f0b0045;
        /**
         * After dialog_view (0x7f0b0045), the mimeno_ layouts start at 0x7f0b0075, which leaves 47
         * entries (0x46 to 0x74) without a field. The mimeno_ values rise to 0x7f0b0412 before
         * guide_item resumes at 0x7f0b041b, so here too letter order and value order part ways.
         */
        public static final int mimeno_activity_image_crop = 0x7f0b0075;
        public static final int mimeno_activity_imagepager = 0x7f0b0076;
        public static final int mimeno_activity_permission_dialog = 0x7f0b008b;
        public static final int mimeno_autocycle_viewpager = 0x7f0b00b4;
        public static final int mimeno_back_dialog = 0x7f0b00b5;
        /**
         * The literal neighbours, mimeno_back_dialog at 0x7f0b00b5 and
         * mimeno_beauty_activity_search at 0x7f0b00b8, leave just two numbers between them,
         * 0x7f0b00b6 and 0x7f0b00b7. This field and the next, both read from R.layout, sit in that
         * span.
         */
        public static final int mimeno_beauty_activity_movie_home = R.layout.mimeno_beauty_activity_movie_home;
        public static final int mimeno_beauty_activity_movie_list = R.layout.mimeno_beauty_activity_movie_list;
        public static final int mimeno_beauty_activity_search = 0x7f0b00b8;
        /**
         * Between the literals 0x7f0b00b8 and 0x7f0b00ba, only 0x7f0b00b9 is held by no literal,
         * and this R.layout field is the one declared there.
         */
        public static final int mimeno_beauty_banner_image_view = R.layout.mimeno_beauty_banner_image_view;
        public static final int mimeno_beauty_bottom_dialog = 0x7f0b00ba;
        /**
         * Six R.layout fields, from mimeno_beauty_choice_gallery_view to
         * mimeno_beauty_item_choiceness_top, sit between the literals 0x7f0b00ba and 0x7f0b00c1.
         * That span has exactly six free numbers, 0x7f0b00bb to 0x7f0b00c0.
         */
        public static final int mimeno_beauty_choice_gallery_view = R.layout.mimeno_beauty_choice_gallery_view;
        public static final int mimeno_beauty_choice_transfrom_img = R.layout.mimeno_beauty_choice_transfrom_img;
        public static final int mimeno_beauty_common_banner_serach = R.layout.mimeno_beauty_common_banner_serach;
        public static final int mimeno_beauty_fragment_home_new = R.layout.mimeno_beauty_fragment_home_new;
        public static final int mimeno_beauty_grid_item_view = R.layout.mimeno_beauty_grid_item_view;
        public static final int mimeno_beauty_item_choiceness_top = R.layout.mimeno_beauty_item_choiceness_top;
        public static final int mimeno_beauty_item_keyword = 0x7f0b00c1;
        /**
         * These two R.layout fields sit between the literals 0x7f0b00c1 and 0x7f0b00c4, a span
         * with exactly two free numbers, 0x7f0b00c2 and 0x7f0b00c3.
         */
        public static final int mimeno_beauty_item_movie_big_img = R.layout.mimeno_beauty_item_movie_big_img;
        public static final int mimeno_beauty_item_movie_title = R.layout.mimeno_beauty_item_movie_title;
        public static final int mimeno_beauty_item_search_result = 0x7f0b00c4;
        /**
         * This R.layout field lies between the literals 0x7f0b00c4 and 0x7f0b00c6. Only 0x7f0b00c5
         * is free in that span.
         */
        public static final int mimeno_beauty_new_fragment_choiceness = R.layout.mimeno_beauty_new_fragment_choiceness;
        public static final int mimeno_beauty_state_view = 0x7f0b00c6;
        /**
         * These two R.layout fields sit between mimeno_beauty_state_view (0x7f0b00c6) and
         * mimeno_browser_activity_main (0x7f0b00c9). The free numbers there are 0x7f0b00c7 and
         * 0x7f0b00c8.
         */
        public static final int mimeno_beauty_top_button_view = R.layout.mimeno_beauty_top_button_view;
        public static final int mimeno_beauty_top_view = R.layout.mimeno_beauty_top_view;
        public static final int mimeno_browser_activity_main = 0x7f0b00c9;
        public static final int mimeno_call_phone_dialog = 0x7f0b00ca;
        public static final int mimeno_camera_activity_camera = 0x7f0b00cb;
        public static final int mimeno_camera_fragment_camera = 0x7f0b00cc;
        public static final int mimeno_camera_fragment_preview = 0x7f0b00cd;
        /**
         * mimeno_circle_dialog_awaken_apprentice_fragment is 0x7f0b00f2. The 36 entries 0xce to
         * 0xf1, after mimeno_camera_fragment_preview (0x7f0b00cd), have no field here.
         */
        public static final int mimeno_circle_dialog_awaken_apprentice_fragment = 0x7f0b00f2;
        public static final int mimeno_circle_dialog_copy_report = 0x7f0b00f6;
        public static final int mimeno_circle_dialog_report_item = 0x7f0b00f8;
        public static final int mimeno_circle_dialog_webview_share_item = 0x7f0b00f9;
        public static final int mimeno_circle_dialog_webview_share_main = 0x7f0b00fa;
        public static final int mimeno_circle_dutei_shenzhenhao_channel_view = 0x7f0b00fc;
        public static final int mimeno_circle_musiclist_search_hot_head_view = 0x7f0b0127;
        public static final int mimeno_circle_musiclist_search_hot_item = 0x7f0b0128;
        public static final int mimeno_circle_report_dialog = 0x7f0b013b;
        public static final int mimeno_circle_report_hint_dialog = 0x7f0b013c;
        public static final int mimeno_circle_report_need_talk_dialog = 0x7f0b013d;
        public static final int mimeno_circle_search_record_list_view = 0x7f0b0142;
        /**
         * The mimeno_common_ layouts run from 0x7f0b0175 to 0x7f0b01a7. No field holds 0x17a,
         * 0x182, 0x18a or 0x19f, so ids in this run cannot be computed from a start value and a
         * position.
         */
        public static final int mimeno_common_activity_agent_web = 0x7f0b0175;
        public static final int mimeno_common_activity_share_entry = 0x7f0b0176;
        public static final int mimeno_common_activity_video_player = 0x7f0b0177;
        public static final int mimeno_common_alter_info_dialog = 0x7f0b0178;
        public static final int mimeno_common_anchor_dialog = 0x7f0b0179;
        public static final int mimeno_common_base_title = 0x7f0b017b;
        public static final int mimeno_common_comment_edit = 0x7f0b017c;
        public static final int mimeno_common_contacts_match_dialog = 0x7f0b017d;
        public static final int mimeno_common_contacts_permission_dialog = 0x7f0b017e;
        public static final int mimeno_common_dialog_dropdown_list_title = 0x7f0b017f;
        public static final int mimeno_common_dialog_update_app = 0x7f0b0180;
        public static final int mimeno_common_empty_view = 0x7f0b0181;
        public static final int mimeno_common_home_item_service = 0x7f0b0183;
        public static final int mimeno_common_item_camera_roll = 0x7f0b0184;
        public static final int mimeno_common_item_dropdown_list_title = 0x7f0b0185;
        public static final int mimeno_common_item_payment_method = 0x7f0b0186;
        public static final int mimeno_common_jz_layout_standard = 0x7f0b0187;
        public static final int mimeno_common_list_view_header_layout = 0x7f0b0188;
        public static final int mimeno_common_login_view = 0x7f0b0189;
        public static final int mimeno_common_master_dialog_activity = 0x7f0b018b;
        public static final int mimeno_common_master_dialog_fragment = 0x7f0b018c;
        public static final int mimeno_common_music_list_activity = 0x7f0b018d;
        public static final int mimeno_common_music_list_activity_item_draggable = 0x7f0b018e;
        public static final int mimeno_common_music_list_lyric_activity = 0x7f0b018f;
        public static final int mimeno_common_permission_remind_dialog = 0x7f0b0190;
        public static final int mimeno_common_photo_list_dir_item = 0x7f0b0191;
        public static final int mimeno_common_platform_func_float_ball = 0x7f0b0192;
        public static final int mimeno_common_platform_new_record_view = 0x7f0b0193;
        public static final int mimeno_common_publish_list_item = 0x7f0b0194;
        public static final int mimeno_common_refuse_permissions_dialog = 0x7f0b0195;
        public static final int mimeno_common_remind_dialog = 0x7f0b0196;
        public static final int mimeno_common_remind_low_quality_dialog = 0x7f0b0197;
        public static final int mimeno_common_service_tips_view = 0x7f0b0198;
        public static final int mimeno_common_share_dialog = 0x7f0b0199;
        public static final int mimeno_common_shower_close_dialog = 0x7f0b019a;
        public static final int mimeno_common_swipeback_layout = 0x7f0b019b;
        public static final int mimeno_common_title_item = 0x7f0b019c;
        public static final int mimeno_common_toast_layout = 0x7f0b019d;
        public static final int mimeno_common_toolbar_actions = 0x7f0b019e;
        public static final int mimeno_common_view_dropdown_list_title = 0x7f0b01a0;
        public static final int mimeno_common_view_energy = 0x7f0b01a1;
        public static final int mimeno_common_view_footer = 0x7f0b01a2;
        public static final int mimeno_common_view_large_service_select = 0x7f0b01a3;
        public static final int mimeno_common_view_search = 0x7f0b01a4;
        public static final int mimeno_common_view_search_style1 = 0x7f0b01a5;
        public static final int mimeno_common_view_send_red_title = 0x7f0b01a6;
        public static final int mimeno_common_view_small_service_select = 0x7f0b01a7;
        public static final int mimeno_convenient_banner = 0x7f0b01a8;
        /**
         * The mimeno_cpa_ layouts begin at 0x7f0b01ac. 0x7f0b01a9 to 0x7f0b01ab, after
         * mimeno_convenient_banner (0x7f0b01a8), have no field.
         */
        public static final int mimeno_cpa_collapsed_float_view = 0x7f0b01ac;
        public static final int mimeno_cpa_common_dialog = 0x7f0b01ad;
        public static final int mimeno_cpa_countdown_dialog = 0x7f0b01ae;
        public static final int mimeno_cpa_dialog_header = 0x7f0b01b3;
        public static final int mimeno_cpa_dialog_header_center = 0x7f0b01b4;
        public static final int mimeno_cpa_dialog_login = 0x7f0b01b5;
        public static final int mimeno_cpa_dialog_one_key_login = 0x7f0b01b6;
        public static final int mimeno_cpa_dialog_one_key_verification_code = 0x7f0b01b7;
        public static final int mimeno_cpa_dialog_register = 0x7f0b01b8;
        public static final int mimeno_cpa_dialog_retrieve = 0x7f0b01b9;
        public static final int mimeno_cpa_dialog_window = 0x7f0b01ba;
        public static final int mimeno_cpa_item_user_history = 0x7f0b01c0;
        public static final int mimeno_cpa_load_dialog = 0x7f0b01c1;
        public static final int mimeno_cpa_user_history_record = 0x7f0b01d2;
        public static final int mimeno_cpa_verified_dialog_view = 0x7f0b01d3;
        public static final int mimeno_cube_views_load_more_default_footer = 0x7f0b01d7;
        public static final int mimeno_custom_toast = 0x7f0b01d8;
        public static final int mimeno_dialog_account_locking_layout = 0x7f0b01da;
        public static final int mimeno_dialog_alert = 0x7f0b01dc;
        public static final int mimeno_dialog_float_lock = 0x7f0b01df;
        public static final int mimeno_dialog_image = 0x7f0b01e2;
        public static final int mimeno_dialog_location_dialog = 0x7f0b01e3;
        public static final int mimeno_dialog_new_float_lock = 0x7f0b01e4;
        public static final int mimeno_dialog_prompt = 0x7f0b01e5;
        public static final int mimeno_dute_platform_func_float_ball_view = 0x7f0b01ec;
        public static final int mimeno_dute_recruit_send_cash_dialog = 0x7f0b01ed;
        public static final int mimeno_extend_header = 0x7f0b01ef;
        public static final int mimeno_floatball_close_activity = 0x7f0b01f1;
        public static final int mimeno_fragment_common_preview_item = 0x7f0b01fe;
        public static final int mimeno_fragment_friend_grab_apprentice_item = 0x7f0b0203;
        public static final int mimeno_fragment_special_detail_webview = 0x7f0b022c;
        public static final int mimeno_fragment_webview_share_extend = 0x7f0b0236;
        public static final int mimeno_friend_grab_foot_view = 0x7f0b0238;
        public static final int mimeno_game_circle_dialog_image_pager = 0x7f0b0242;
        public static final int mimeno_game_circle_item_pager_image = 0x7f0b0243;
        /**
         * The three mimeno_gdt_view_ layouts are consecutive, 0x7f0b026f to 0x7f0b0271. native_ad
         * precedes native_express_ad because it is a prefix of the string "native_ad..." in sort
         * order, and "n" is below "s".
         */
        public static final int mimeno_gdt_view_native_ad = 0x7f0b026f;
        public static final int mimeno_gdt_view_native_express_ad = 0x7f0b0270;
        public static final int mimeno_gdt_view_splash_ad = 0x7f0b0271;
        public static final int mimeno_im_bottom_voice_view = 0x7f0b029f;
        public static final int mimeno_im_chat_big_emoticon_item = 0x7f0b02a0;
        public static final int mimeno_im_chat_bottom_gridview_item = 0x7f0b02a2;
        public static final int mimeno_im_chat_face_item = 0x7f0b02a3;
        public static final int mimeno_im_face_tab_view = 0x7f0b02d6;
        public static final int mimeno_im_fragment_common_face = 0x7f0b02d7;
        public static final int mimeno_im_fragment_common_face_page = 0x7f0b02d8;
        public static final int mimeno_im_fragment_custom_face = 0x7f0b02d9;
        public static final int mimeno_im_fragment_custom_face_page = 0x7f0b02da;
        public static final int mimeno_im_fragment_function = 0x7f0b02dc;
        public static final int mimeno_im_payment_dialog = 0x7f0b02fb;
        public static final int mimeno_im_payment_method_dialog = 0x7f0b02fc;
        public static final int mimeno_im_view_chat_toolbar = 0x7f0b0314;
        public static final int mimeno_im_view_face = 0x7f0b0315;
        public static final int mimeno_im_view_function = 0x7f0b0316;
        public static final int mimeno_im_view_true_words_face = 0x7f0b0319;
        public static final int mimeno_im_voice_record_view = 0x7f0b031a;
        public static final int mimeno_im_voice_view = 0x7f0b031b;
        public static final int mimeno_im_voice_volume_dialog = 0x7f0b031c;
        public static final int mimeno_item_msg_notice = 0x7f0b0337;
        public static final int mimeno_item_photo_image = 0x7f0b0339;
        public static final int mimeno_list_footer = 0x7f0b034e;
        public static final int mimeno_list_no_more = 0x7f0b0350;
        public static final int mimeno_loadingdialog_clear_cache_layout = 0x7f0b0351;
        public static final int mimeno_loadingdialog_layout = 0x7f0b0352;
        public static final int mimeno_loadingdialog_white_bg_layout = 0x7f0b0353;
        /**
         * The three mimeno_market_ptr_ layouts take 0x7f0b036a to 0x7f0b036c: emptyview, listview,
         * recyclerview, in letter order.
         */
        public static final int mimeno_market_ptr_emptyview = 0x7f0b036a;
        public static final int mimeno_market_ptr_listview = 0x7f0b036b;
        public static final int mimeno_market_ptr_recyclerview = 0x7f0b036c;
        public static final int mimeno_message_home_dialog = 0x7f0b0371;
        /**
         * The mimeno_mg_lib_ layouts run from 0x7f0b0373 to 0x7f0b0382 with every entry used. The
         * one at 0x7f0b037f is the R.layout field below, so the literals alone leave that single
         * number open.
         */
        public static final int mimeno_mg_lib_banner_holder_view = 0x7f0b0373;
        public static final int mimeno_mg_lib_banner_top = 0x7f0b0374;
        public static final int mimeno_mg_lib_bottom_dialog = 0x7f0b0375;
        public static final int mimeno_mg_lib_film_view = 0x7f0b0376;
        public static final int mimeno_mg_lib_frament_float_button = 0x7f0b0377;
        public static final int mimeno_mg_lib_grid_item_view = 0x7f0b0378;
        public static final int mimeno_mg_lib_item_common_title = 0x7f0b0379;
        public static final int mimeno_mg_lib_item_gallery_view = 0x7f0b037a;
        public static final int mimeno_mg_lib_item_single_big_img = 0x7f0b037b;
        public static final int mimeno_mg_lib_item_transfrom_img = 0x7f0b037c;
        public static final int mimeno_mg_lib_item_type_grid_view = 0x7f0b037d;
        public static final int mimeno_mg_lib_list_footer = 0x7f0b037e;
        /**
         * This R.layout field sits between mimeno_mg_lib_list_footer (0x7f0b037e) and
         * mimeno_mg_lib_tab_item (0x7f0b0380). Only 0x7f0b037f is free there.
         */
        public static final int mimeno_mg_lib_list_no_more = R.layout.mimeno_mg_lib_list_no_more;
        public static final int mimeno_mg_lib_tab_item = 0x7f0b0380;
        public static final int mimeno_mg_lib_tab_list_view = 0x7f0b0381;
        public static final int mimeno_mg_lib_title_view = 0x7f0b0382;
        public static final int mimeno_movie_activity_movie_home = 0x7f0b0387;
        public static final int mimeno_movie_fragment_home_new = 0x7f0b0392;
        public static final int mimeno_recycler_view_refresh = 0x7f0b03cc;
        public static final int mimeno_recycler_view_status_last = 0x7f0b03cd;
        public static final int mimeno_recyclerview_refresh = 0x7f0b03ce;
        public static final int mimeno_red_envelope_common_dialog = 0x7f0b03d2;
        /**
         * This R.layout field sits between mimeno_red_envelope_common_dialog (0x7f0b03d2) and
         * mimeno_replace_tab_dialog (0x7f0b03f4). That span holds 33 numbers with no literal, so
         * its position does not narrow its value much.
         */
        public static final int mimeno_refresh_recyclerview_layout = R.layout.mimeno_refresh_recyclerview_layout;
        public static final int mimeno_replace_tab_dialog = 0x7f0b03f4;
        public static final int mimeno_timepicker_layout = 0x7f0b03fe;
        public static final int mimeno_timepicker_line = 0x7f0b03ff;
        public static final int mimeno_timepicker_toolbar = 0x7f0b0400;
        public static final int mimeno_verified_dialog_layout_view = 0x7f0b0402;
        public static final int mimeno_verified_dialog_view = 0x7f0b0403;
        public static final int mimeno_video_list_item = 0x7f0b0410;
        public static final int mimeno_view_short_video = 0x7f0b0412;
        /**
         * guide_item, at 0x7f0b041b, follows mimeno_view_short_video (0x7f0b0412). 0x413 to 0x41a
         * have no field. From here the names return to plain letter order.
         */
        public static final int guide_item = 0x7f0b041b;
        public static final int jz_dialog_brightness = 0x7f0b0424;
        public static final int jz_dialog_progress = 0x7f0b0425;
        public static final int jz_dialog_volume = 0x7f0b0426;
        public static final int jz_layout_clarity = 0x7f0b0427;
        public static final int jz_layout_clarity_item = 0x7f0b0428;
        /**
         * jz_layout_standard is 0x7f0b0429. mimeno_common_jz_layout_standard (0x7f0b0187) is a
         * separate field with a different number, so the two names are not interchangeable.
         */
        public static final int jz_layout_standard = 0x7f0b0429;
        public static final int list_dialog = 0x7f0b042a;
        public static final int menu_item = 0x7f0b042e;
        /**
         * The fifteen notification_ layouts fill 0x7f0b043a to 0x7f0b0448 with no hole, from
         * notification_action through notification_template_part_time.
         */
        public static final int notification_action = 0x7f0b043a;
        public static final int notification_action_tombstone = 0x7f0b043b;
        public static final int notification_media_action = 0x7f0b043c;
        public static final int notification_media_cancel_action = 0x7f0b043d;
        public static final int notification_template_big_media = 0x7f0b043e;
        public static final int notification_template_big_media_custom = 0x7f0b043f;
        public static final int notification_template_big_media_narrow = 0x7f0b0440;
        public static final int notification_template_big_media_narrow_custom = 0x7f0b0441;
        public static final int notification_template_custom_big = 0x7f0b0442;
        public static final int notification_template_icon_group = 0x7f0b0443;
        public static final int notification_template_lines_media = 0x7f0b0444;
        public static final int notification_template_media = 0x7f0b0445;
        public static final int notification_template_media_custom = 0x7f0b0446;
        public static final int notification_template_part_chronometer = 0x7f0b0447;
        public static final int notification_template_part_time = 0x7f0b0448;
        /**
         * The four photo_ layouts take 0x7f0b0449 to 0x7f0b044c in a row, directly after
         * notification_template_part_time (0x7f0b0448).
         */
        public static final int photo_activity_main = 0x7f0b0449;
        public static final int photo_grid_item = 0x7f0b044a;
        public static final int photo_list_dir_item = 0x7f0b044b;
        public static final int photo_list_dir_popupwindow = 0x7f0b044c;
        public static final int reading_view = 0x7f0b0451;
        public static final int red_envelope_common_dialog = 0x7f0b0457;
        /**
         * search here is 0x7f0b045e, while StringIds.search and Id.search are different fields
         * with different numbers. If more than one nested class is brought in with a static
         * on-demand import, an unqualified search no longer compiles as ambiguous, so qualify it
         * with its class.
         */
        public static final int search = 0x7f0b045e;
        public static final int search_interface = 0x7f0b045f;
        public static final int select_dialog_item_material = 0x7f0b0460;
        public static final int select_dialog_multichoice_material = 0x7f0b0461;
        public static final int select_dialog_singlechoice_material = 0x7f0b0462;
        public static final int support_simple_spinner_dropdown_item = 0x7f0b0463;
        public static final int tab_drawer = 0x7f0b0464;
        public static final int tab_list_item = 0x7f0b0465;
        public static final int tab_list_item_horizontal = 0x7f0b0466;
        public static final int tab_strip = 0x7f0b0467;
        /**
         * toolbar is 0x7f0b046f, eight past tab_strip (0x7f0b0467). Id.toolbar is another field
         * with its own value.
         */
        public static final int toolbar = 0x7f0b046f;
        public static final int toolbar_content = 0x7f0b0470;
        public static final int toolbar_settings = 0x7f0b0471;
        public static final int two_line_autocomplete = 0x7f0b0472;
        /**
         * This is the highest layout literal, 0x7f0b0476, entry 1142 of the type.
         */
        public static final int video_loading_progress = 0x7f0b0476;
    }

    /**
     * Holds view ids. The first stretch is written in hex with the upper half 0x7f09. From
     * bannerContainer on, values are decimal; 2131296493 is 0x7f0900ed, so both forms lie in the
     * same type. The decimal values reach 2131300408, which is 0x7f091038. The class body runs to
     * the closing brace after yz_azc_ptr_emptyview_textview, past the less-indented block in the
     * middle.
     */
    public static final class Id {
        /**
         * Upper-case names take the low numbers, from BarContent at 0x7f090001 through 0x7f090026,
         * before lower-case account_locking_title at 0x7f090027. This matches character-code
         * order, in which every upper-case letter sorts below every lower-case one. Entry 0 has no
         * field in this class.
         */
        public static final int BarContent = 0x7f090001;
        public static final int BaseQuickAdapter_databinding_support = 0x7f090002;
        public static final int BaseQuickAdapter_dragging_support = 0x7f090003;
        public static final int BaseQuickAdapter_swiping_support = 0x7f090004;
        public static final int BaseQuickAdapter_viewholder_support = 0x7f090005;
        public static final int CENTER = 0x7f090007;
        public static final int Down = 0x7f09000c;
        public static final int END = 0x7f09000d;
        public static final int FIT = 0x7f09000e;
        public static final int FixedBehind = 0x7f090010;
        public static final int FixedFront = 0x7f090011;
        public static final int ImageButton = 0x7f090012;
        public static final int L2R = 0x7f090013;
        public static final int Left = 0x7f090014;
        public static final int MatchLayout = 0x7f090016;
        public static final int None = 0x7f090017;
        public static final int R2L = 0x7f09001a;
        public static final int Right = 0x7f09001b;
        public static final int START = 0x7f09001d;
        public static final int Scale = 0x7f09001f;
        public static final int SelfBegin = 0x7f090020;
        public static final int SelfCenter = 0x7f090021;
        public static final int SelfEnd = 0x7f090022;
        public static final int TargetCenter = 0x7f090023;
        public static final int TextView = 0x7f090024;
        public static final int Translate = 0x7f090025;
        public static final int Up = 0x7f090026;
        public static final int account_locking_title = 0x7f090027;
        /**
         * action0 is 0x7f090029, before action_add_bookmark (0x7f09002a), because '0' (0x30) is
         * below '_' (0x5F). 0x7f090028 has no field.
         */
        public static final int action0 = 0x7f090029;
        public static final int action_add_bookmark = 0x7f09002a;
        public static final int action_add_to_homescreen = 0x7f09002b;
        public static final int action_back = 0x7f09002c;
        public static final int action_bar = 0x7f09002d;
        public static final int action_bar_activity_content = 0x7f09002e;
        public static final int action_bar_container = 0x7f090030;
        public static final int action_bar_root = 0x7f090031;
        public static final int action_bar_spinner = 0x7f090032;
        public static final int action_bar_subtitle = 0x7f090033;
        public static final int action_bar_title = 0x7f090034;
        public static final int action_bookmarks = 0x7f090035;
        public static final int action_container = 0x7f090036;
        public static final int action_context_bar = 0x7f090037;
        public static final int action_copy = 0x7f090038;
        public static final int action_divider = 0x7f090039;
        public static final int action_downloads = 0x7f09003a;
        public static final int action_find = 0x7f09003b;
        public static final int action_forward = 0x7f09003c;
        public static final int action_history = 0x7f09003d;
        public static final int action_home = 0x7f09003e;
        public static final int action_image = 0x7f09003f;
        public static final int action_incognito = 0x7f090040;
        public static final int action_menu_divider = 0x7f090042;
        public static final int action_menu_presenter = 0x7f090043;
        public static final int action_mode_bar = 0x7f090044;
        public static final int action_mode_bar_stub = 0x7f090045;
        public static final int action_mode_close_button = 0x7f090046;
        public static final int action_new_tab = 0x7f090047;
        public static final int action_reading = 0x7f090048;
        public static final int action_reading_mode = 0x7f090049;
        public static final int action_settings = 0x7f09004a;
        public static final int action_share = 0x7f09004b;
        public static final int action_text = 0x7f09004c;
        public static final int action_toggle_desktop = 0x7f09004d;
        public static final int actions = 0x7f09004e;
        /**
         * activity_chooser_view_content is 0x7f090050. 0x7f09004f, after actions (0x7f09004e), is
         * held by no field.
         */
        public static final int activity_chooser_view_content = 0x7f090050;
        public static final int ad = 0x7f090051;
        public static final int ad_container = 0x7f090052;
        public static final int ad_poster = 0x7f090054;
        public static final int add = 0x7f090055;
        /**
         * add_item is 0x7f090063, thirteen entries past add (0x7f090055). 0x56 to 0x62 have no
         * field here.
         */
        public static final int add_item = 0x7f090063;

    // View resource identifiers.
        public static final int bannerContainer = 2131296493;
        public static final int bannerDefaultImage = 2131296494;
        public static final int bannerTitle = 2131296495;
        public static final int bannerViewPager = 2131296496;
        /**
         * add_service_layout is 2131296356, which is 0x7f090064, one past add_item. Ascending
         * decimal values continue from here.
         */
        public static final int add_service_layout = 2131296356;
        public static final int adv_pager = 2131296361;
        public static final int agent_web_title = 2131296366;
        public static final int ahead = 2131296367;
        public static final int alertTitle = 2131296368;
        public static final int align = 2131296369;
        public static final int all = 2131296370;
        public static final int alter_info_cancel = 2131296380;
        public static final int alter_info_content = 2131296381;
        public static final int alter_info_content_tv = 2131296382;
        public static final int alter_info_hint = 2131296383;
        public static final int alter_info_ok = 2131296384;
        public static final int alter_info_title = 2131296385;
        public static final int always = 2131296386;
        public static final int anthology = 2131296401;
        public static final int arrow = 2131296408;
        public static final int arrow_button = 2131296409;
        public static final int async = 2131296412;
        public static final int auth_request_password_edittext = 2131296416;
        public static final int auth_request_realm_textview = 2131296417;
        public static final int auth_request_username_edittext = 2131296418;
        public static final int auto = 2131296428;
        public static final int back = 2131296486;
        public static final int back_tiny = 2131296487;
        public static final int back_tv = 2131296488;
        public static final int ball_window_root_rl = 2131296492;
        /**
         * banner_rlayout reads R.id. Its literal neighbours are ball_window_root_rl (2131296492)
         * and barrier (2131296498). With the four banner fields declared above taking 2131296493
         * to 2131296496, only 2131296497 in that span is held by no literal.
         */
        public static final int banner_rlayout = R.id.banner_rlayout;
        public static final int barrier = 2131296498;
        public static final int battery_level = 2131296501;
        public static final int battery_time_layout = 2131296502;
        public static final int beauty_checkbox = 2131296503;
        /**
         * This R.id field sits between beauty_checkbox (2131296503) and beginning (2131296505).
         * Only 2131296504 is held by no literal there.
         */
        public static final int beauty_common_banner_search = R.id.beauty_common_banner_search;
        public static final int beginning = 2131296505;
        public static final int bettermovementmethod_highlight_background_span = 2131296509;
        public static final int bgaqrcode_camera_preview = 2131296512;
        public static final int binding_master_ll = 2131296520;
        public static final int blocking = 2131296525;
        public static final int bookmark_back_button = 2131296530;
        public static final int bookmark_folder = 2131296531;
        public static final int bookmark_title = 2131296532;
        public static final int bookmark_url = 2131296533;
        public static final int bottom = 2131296534;
        public static final int bottom_progress = 2131296539;
        public static final int bottom_seek_progress = 2131296541;
        public static final int brightness_progressbar = 2131296543;
        public static final int btn_bottom = 2131296548;
        public static final int btn_cancel = 2131296549;
        public static final int btn_confirm = 2131296554;
        public static final int btn_delete = 2131296556;
        public static final int btn_exit = 2131296557;
        public static final int btn_nomore = 2131296576;
        public static final int btn_onlyone = 2131296577;
        public static final int btn_title_submit = 2131296587;
        public static final int buttonPanel = 2131296597;
        public static final int button_back = 2131296598;
        public static final int button_next = 2131296600;
        public static final int button_quit = 2131296601;
        public static final int caidan = 2131296605;
        public static final int call = 2131296606;
        public static final int cameraView = 2131296608;
        public static final int cancel_action = 2131296609;
        public static final int cancle = 2131296611;
        public static final int capture_layout = 2131296614;
        public static final int cbLoopViewPager = 2131296616;
        public static final int cb_item_tag = 2131296618;
        public static final int cb_original = 2131296619;
        public static final int cb_status = 2131296620;
        public static final int center = 2131296624;
        public static final int center_crop = 2131296625;
        public static final int center_inside = 2131296627;
        public static final int chains = 2131296630;
        public static final int checkbox = 2131296648;
        public static final int checkbox_ll = 2131296649;
        /**
         * These two R.id fields sit between checkbox_ll (2131296649) and chronometer (2131296655).
         * That leaves five numbers, 2131296650 to 2131296654, free of literals.
         */
        public static final int choiceness_refresh_layout = R.id.choiceness_refresh_layout;
        public static final int choiceness_view = R.id.choiceness_view;
        public static final int chronometer = 2131296655;
        public static final int circleIndicator = 2131296656;
        public static final int clamp = 2131296659;
        public static final int clarity = 2131296660;
        public static final int close = 2131296665;
        public static final int close_imgview = 2131296666;
        public static final int close_iv = 2131296667;
        public static final int collapseActionView = 2131296670;
        public static final int collapsing_toolbar_layout = 2131296672;
        public static final int collect_layout = 2131296673;
        public static final int comment_icon_layout = 2131296702;
        public static final int composition_drawable_1 = 2131296714;
        public static final int composition_drawable_2 = 2131296715;
        public static final int composition_drawable_3 = 2131296716;
        public static final int composition_drawable_4 = 2131296717;
        public static final int composition_drawable_5 = 2131296718;
        public static final int confirm = 2131296719;
        public static final int container = 2131296721;
        public static final int content = 2131296725;
        public static final int contentPanel = 2131296726;
        public static final int content_email = 2131296727;
        public static final int content_frame = 2131296728;
        public static final int content_qq = 2131296732;
        /**
         * convenientBanner reads R.id and sits between content_qq (2131296732) and coordinator
         * (2131296738). The five numbers 2131296733 to 2131296737 hold no literal.
         */
        public static final int convenientBanner = R.id.convenientBanner;
        public static final int coordinator = 2131296738;
        public static final int coordinator_layout = 2131296739;
        public static final int copy = 2131296740;
        public static final int cpb_record = 2131296756;
        public static final int current = 2131296781;
        public static final int custom = 2131296782;
        public static final int customPanel = 2131296783;
        public static final int day = 2131296789;
        public static final int decor_content_parent = 2131296791;
        public static final int default_activity_button = 2131296792;
        public static final int deleteAction = 2131296794;
        public static final int deleteButton = 2131296795;
        public static final int design_bottom_sheet = 2131296799;
        public static final int design_menu_item_action_area = 2131296800;
        public static final int design_menu_item_action_area_stub = 2131296801;
        public static final int design_menu_item_text = 2131296802;
        public static final int design_navigation_view = 2131296803;
        /**
         * The dev_iclap_ ids start at 2131296808, five past design_navigation_view (2131296803).
         * Within them, btn_, cube_, ig_, im_, iv_, rl_ and tv_ names follow letter order with
         * scattered holes.
         */
        public static final int dev_iclap_btn_red_envelope_dialog_payment_confirm = 2131296808;
        public static final int dev_iclap_cube_views_load_more_default_footer_text_view = 2131296810;
        public static final int dev_iclap_ig_im_chat_bottom_add_item = 2131296815;
        public static final int dev_iclap_im_chat_big_emoticon_item_faceIcon = 2131296816;
        public static final int dev_iclap_im_chat_big_emoticon_item_name = 2131296817;
        public static final int dev_iclap_im_chat_face_item_faceIcon = 2131296823;
        public static final int dev_iclap_im_chat_voice_cancel_icon = 2131296830;
        public static final int dev_iclap_im_chat_voice_cancel_send = 2131296831;
        public static final int dev_iclap_im_chat_voice_cancel_text = 2131296832;
        public static final int dev_iclap_im_chat_voice_rela1 = 2131296833;
        public static final int dev_iclap_im_chat_voice_rela2 = 2131296834;
        public static final int dev_iclap_im_chat_voice_rela3 = 2131296835;
        public static final int dev_iclap_im_chat_voice_rela7 = 2131296836;
        public static final int dev_iclap_im_chat_voice_show = 2131296837;
        public static final int dev_iclap_im_chat_voice_to_diffusion_04 = 2131296838;
        public static final int dev_iclap_im_chat_voice_up_slide_text = 2131296839;
        public static final int dev_iclap_iv_red_envelope_dialog_payment_method = 2131296847;
        public static final int dev_iclap_rl_red_envelope_dialog_back = 2131296859;
        public static final int dev_iclap_rl_red_envelope_dialog_close = 2131296860;
        public static final int dev_iclap_rl_red_envelope_dialog_payment_method = 2131296861;
        public static final int dev_iclap_tv_im_chat_bottom_add_item = 2131296867;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_method = 2131296878;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_method_hit = 2131296879;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_money = 2131296880;
        /**
         * The six dialogplus_ fields (2131296903 to 2131296908) are declared before the dialog_
         * fields below (2131296892 to 2131296902), which reverses the value order. By character
         * code, '_' (0x5F) is below 'p' (0x70), so dialog_ names sort first, and their values
         * agree with that.
         */
        public static final int dialogplus_content_container = 2131296903;
        public static final int dialogplus_footer_container = 2131296904;
        public static final int dialogplus_header_container = 2131296905;
        public static final int dialogplus_list = 2131296906;
        public static final int dialogplus_outmost_container = 2131296907;
        public static final int dialogplus_view_container = 2131296908;
        /**
         * dialog_close opens the dialog_ run at 2131296892. Between dialog_list (2131296899) and
         * dialog_title (2131296901), 2131296900 has no field.
         */
        public static final int dialog_close = 2131296892;
        public static final int dialog_context = 2131296893;
        public static final int dialog_customer_service = 2131296894;
        public static final int dialog_edit_text = 2131296895;
        public static final int dialog_gif = 2131296896;
        public static final int dialog_go_setting = 2131296897;
        public static final int dialog_help = 2131296898;
        public static final int dialog_list = 2131296899;
        public static final int dialog_title = 2131296901;
        public static final int dialog_title_rl = 2131296902;
        /**
         * The mimeno_ view ids run from here (2131296930) to mimeno_video_play_number
         * (2131298143), and dimensions follows at 2131298170. Values keep rising across the jump
         * from dialog names to mimeno names and back to di names, so letters do not place a new
         * id; its value does.
         */
        public static final int mimeno_back_dialog_close = 2131296930;
        public static final int mimeno_back_dialog_content_one = 2131296931;
        public static final int mimeno_back_dialog_content_three = 2131296932;
        public static final int mimeno_back_dialog_content_two = 2131296933;
        public static final int mimeno_back_dialog_left_btn = 2131296934;
        public static final int mimeno_back_dialog_right_btn = 2131296935;
        public static final int mimeno_back_dialog_title = 2131296936;
        /**
         * These two R.id fields sit between mimeno_back_dialog_title (2131296936) and
         * mimeno_beauty_state_ll (2131296940). That span has three numbers free of literals
         * (2131296937 to 2131296939) for two fields.
         */
        public static final int mimeno_beauty_chat_item_iv = R.id.mimeno_beauty_chat_item_iv;
        public static final int mimeno_beauty_state_img = R.id.mimeno_beauty_state_img;
        public static final int mimeno_beauty_state_ll = 2131296940;
        /**
         * This R.id field sits between mimeno_beauty_state_ll (2131296940) and mimeno_btnCancel
         * (2131296944). Three numbers there hold no literal.
         */
        public static final int mimeno_beauty_state_tv_description = R.id.mimeno_beauty_state_tv_description;
        /**
         * mimeno_btnCancel, mimeno_btnOK and mimeno_btnYes are 2131296944, 2131296945 and
         * 2131296946. Upper-case C, O and Y sort in alphabet order, and all sort before lower-case
         * c in mimeno_circle_.
         */
        public static final int mimeno_btnCancel = 2131296944;
        public static final int mimeno_btnOK = 2131296945;
        public static final int mimeno_btnYes = 2131296946;
        public static final int mimeno_circle_award_iv = 2131296966;
        public static final int mimeno_circle_bottom_collect_icon = 2131296967;
        public static final int mimeno_circle_bottom_comment_icon = 2131296968;
        public static final int mimeno_circle_bottom_parise_icon = 2131296969;
        public static final int mimeno_circle_bottom_share_icon = 2131296971;
        public static final int mimeno_circle_cash_iv = 2131296972;
        public static final int mimeno_circle_center_tv = 2131296973;
        public static final int mimeno_circle_comment_iv = 2131296982;
        public static final int mimeno_circle_comment_send_txt = 2131296983;
        public static final int mimeno_circle_dialog_awaken_empty = 2131296987;
        public static final int mimeno_circle_dialog_awaken_recycle = 2131296988;
        public static final int mimeno_circle_didv_view = 2131296989;
        public static final int mimeno_circle_face_iv = 2131296997;
        public static final int mimeno_circle_home_iv_service = 2131297007;
        public static final int mimeno_circle_home_tv_service = 2131297021;
        public static final int mimeno_circle_left_tv = 2131297032;
        public static final int mimeno_circle_publish_delete_btn = 2131297075;
        public static final int mimeno_circle_publish_img = 2131297076;
        public static final int mimeno_circle_publish_tfl_service = 2131297080;
        public static final int mimeno_circle_right_tv = 2131297091;
        public static final int mimeno_circle_search_record_root_layout = 2131297093;
        public static final int mimeno_circle_search_recycler_view = 2131297094;
        public static final int mimeno_circle_tv_clear_search_histoty = 2131297162;
        public static final int mimeno_common_ad_ll = 2131297167;
        public static final int mimeno_common_bg = 2131297168;
        public static final int mimeno_common_btn_delete = 2131297169;
        public static final int mimeno_common_btn_ll = 2131297170;
        public static final int mimeno_common_btn_select = 2131297171;
        public static final int mimeno_common_dialog_bottom_btn = 2131297173;
        public static final int mimeno_common_dialog_close_img = 2131297174;
        public static final int mimeno_common_dialog_edit = 2131297175;
        public static final int mimeno_common_dialog_edit_clear = 2131297176;
        public static final int mimeno_common_dialog_payment_iv_image = 2131297177;
        public static final int mimeno_common_dialog_payment_iv_next = 2131297178;
        public static final int mimeno_common_dialog_payment_ll_layout = 2131297179;
        public static final int mimeno_common_dialog_payment_tv_text1 = 2131297180;
        public static final int mimeno_common_dialog_payment_tv_text2 = 2131297181;
        public static final int mimeno_common_dialog_payment_tv_winning_hit = 2131297182;
        public static final int mimeno_common_dialog_title = 2131297183;
        public static final int mimeno_common_draggable = 2131297184;
        public static final int mimeno_common_empty = 2131297185;
        public static final int mimeno_common_empty_btn = 2131297186;
        public static final int mimeno_common_empty_content = 2131297187;
        public static final int mimeno_common_empty_progressbar = 2131297188;
        public static final int mimeno_common_empty_progressbar_fl = 2131297189;
        public static final int mimeno_common_empty_progressbar_iv = 2131297190;
        public static final int mimeno_common_empty_root_ll = 2131297191;
        /**
         * This R.id field lies between mimeno_common_empty_root_ll (2131297191) and
         * mimeno_common_head_img (2131297193). Only 2131297192 is free of literals there.
         */
        public static final int mimeno_common_emptyview = R.id.mimeno_common_emptyview;
        public static final int mimeno_common_head_img = 2131297193;
        public static final int mimeno_common_image_preview_video_play = 2131297194;
        public static final int mimeno_common_img = 2131297195;
        public static final int mimeno_common_item_type_grid = 2131297196;
        public static final int mimeno_common_iv_back = 2131297197;
        public static final int mimeno_common_login_rl = 2131297198;
        public static final int mimeno_common_login_tv = 2131297199;
        public static final int mimeno_common_lyric_author_name = 2131297200;
        public static final int mimeno_common_lyric_music_name = 2131297201;
        public static final int mimeno_common_lyric_music_return_img = 2131297202;
        public static final int mimeno_common_lyric_music_title_rl = 2131297203;
        public static final int mimeno_common_music_author_name = 2131297204;
        public static final int mimeno_common_music_checkbox = 2131297205;
        public static final int mimeno_common_music_icon = 2131297206;
        public static final int mimeno_common_music_lyric_btn = 2131297207;
        public static final int mimeno_common_music_lyric_next_img = 2131297208;
        public static final int mimeno_common_music_lyric_pause_play_img = 2131297209;
        public static final int mimeno_common_music_lyric_play_model_img = 2131297210;
        public static final int mimeno_common_music_lyric_prev_img = 2131297211;
        public static final int mimeno_common_music_lyric_seekbar = 2131297212;
        public static final int mimeno_common_music_lyric_share_btn = 2131297213;
        public static final int mimeno_common_music_lyric_time_total = 2131297214;
        public static final int mimeno_common_music_lyric_time_user = 2131297215;
        public static final int mimeno_common_music_name = 2131297216;
        public static final int mimeno_common_music_to_list_img = 2131297217;
        public static final int mimeno_common_new_article_name = 2131297218;
        public static final int mimeno_common_new_icon = 2131297219;
        public static final int mimeno_common_new_platform_root_ll = 2131297220;
        public static final int mimeno_common_new_play_time = 2131297221;
        public static final int mimeno_common_new_title = 2131297222;
        public static final int mimeno_common_pb_loading = 2131297223;
        public static final int mimeno_common_pf_fl_badge = 2131297224;
        public static final int mimeno_common_pf_iv_head = 2131297225;
        public static final int mimeno_common_pf_iv_image = 2131297226;
        public static final int mimeno_common_pf_layout = 2131297227;
        public static final int mimeno_common_pf_pb_music = 2131297228;
        public static final int mimeno_common_pf_tv_liveness = 2131297229;
        public static final int mimeno_common_preview = 2131297230;
        public static final int mimeno_common_preview_return = 2131297231;
        public static final int mimeno_common_preview_root_view = 2131297232;
        public static final int mimeno_common_preview_title_checkbox = 2131297233;
        public static final int mimeno_common_preview_title_name = 2131297234;
        public static final int mimeno_common_preview_title_rl = 2131297235;
        public static final int mimeno_common_publish_root_ll = 2131297236;
        public static final int mimeno_common_rv_list = 2131297237;
        public static final int mimeno_common_rv_payment_method = 2131297238;
        public static final int mimeno_common_search_et_content = 2131297239;
        public static final int mimeno_common_search_iv = 2131297240;
        public static final int mimeno_common_search_iv_back = 2131297241;
        public static final int mimeno_common_search_iv_delete_content = 2131297242;
        public static final int mimeno_common_search_tv_action = 2131297243;
        public static final int mimeno_common_search_tv_content = 2131297244;
        public static final int mimeno_common_send = 2131297245;
        public static final int mimeno_common_tag_layout_helper_bg = 2131297247;
        public static final int mimeno_common_title_center_txt = 2131297248;
        public static final int mimeno_common_title_center_user_relationship = 2131297249;
        public static final int mimeno_common_title_layout = 2131297250;
        public static final int mimeno_common_title_right_layout = 2131297251;
        public static final int mimeno_common_title_right_txt = 2131297252;
        public static final int mimeno_common_tv_name = 2131297253;
        public static final int mimeno_common_tv_title = 2131297254;
        public static final int mimeno_dialog_alert_customview = 2131297272;
        public static final int mimeno_dialog_close_imgview = 2131297274;
        public static final int mimeno_dialog_content_image = 2131297275;
        public static final int mimeno_dialog_edit_dynamic = 2131297276;
        public static final int mimeno_dialog_image_outline = 2131297277;
        public static final int mimeno_dialog_publish_dynamic = 2131297278;
        public static final int mimeno_dialog_title_divide_line = 2131297280;
        public static final int mimeno_dute_common_empty_content = 2131297291;
        public static final int mimeno_game_circle_comment_edittext = 2131297365;
        public static final int mimeno_game_circle_dialog_comment_copyTv = 2131297366;
        public static final int mimeno_game_circle_dialog_comment_reportTv = 2131297369;
        public static final int mimeno_game_circle_dialog_image_pager_save = 2131297370;
        public static final int mimeno_game_circle_dialog_image_pager_scan = 2131297371;
        public static final int mimeno_game_circle_edittext = 2131297372;
        public static final int mimeno_game_circle_edittext_add_service_ll = 2131297373;
        public static final int mimeno_game_home_appbar = 2131297418;
        /**
         * Five R.id fields sit between mimeno_game_home_appbar (2131297418) and
         * mimeno_game_pf_tv_float_ball (2131297503). That span has 84 numbers without a literal.
         */
        public static final int mimeno_game_home_content_layout = R.id.mimeno_game_home_content_layout;
        public static final int mimeno_game_home_item_type_gridview_title = R.id.mimeno_game_home_item_type_gridview_title;
        public static final int mimeno_game_home_item_type_gridview_title_parent = R.id.mimeno_game_home_item_type_gridview_title_parent;
        public static final int mimeno_game_home_right_btn_list = R.id.mimeno_game_home_right_btn_list;
        public static final int mimeno_game_home_title = R.id.mimeno_game_home_title;
        public static final int mimeno_game_pf_tv_float_ball = 2131297503;
        public static final int mimeno_game_photo_common_title = 2131297514;
        public static final int mimeno_im_chat_toolbar_cb_voice = 2131297568;
        public static final int mimeno_im_chat_toolbar_et_text = 2131297569;
        public static final int mimeno_im_chat_toolbar_iv_add = 2131297570;
        public static final int mimeno_im_chat_toolbar_iv_face = 2131297571;
        public static final int mimeno_im_chat_toolbar_rl_root = 2131297572;
        public static final int mimeno_im_chat_toolbar_tv_send = 2131297573;
        public static final int mimeno_im_chat_toolbar_tv_voice = 2131297574;
        public static final int mimeno_im_common_face_ll_point = 2131297575;
        public static final int mimeno_im_common_face_view_pager = 2131297576;
        public static final int mimeno_im_custom_face_iv_download_image = 2131297578;
        public static final int mimeno_im_custom_face_ll_point = 2131297579;
        public static final int mimeno_im_custom_face_rl_download = 2131297580;
        public static final int mimeno_im_custom_face_tv_download_progress = 2131297581;
        public static final int mimeno_im_custom_face_tv_download_text = 2131297582;
        public static final int mimeno_im_custom_face_view_pager = 2131297583;
        public static final int mimeno_im_function_ll_point = 2131297617;
        public static final int mimeno_im_function_view_pager = 2131297618;
        public static final int mimeno_im_rv_common_face_page = 2131297674;
        public static final int mimeno_im_rv_custom_face_page = 2131297675;
        public static final int mimeno_im_rv_function = 2131297676;
        public static final int mimeno_im_tab_layout = 2131297684;
        public static final int mimeno_im_view_pager = 2131297719;
        public static final int mimeno_img_crop_common_title = 2131297720;
        public static final int mimeno_invite_phone_book_friend_dialog = 2131297729;
        public static final int mimeno_invite_phone_book_friend_sidebar = 2131297731;
        public static final int mimeno_item_bg = 2131297739;
        /**
         * Seven R.id fields lie between mimeno_item_bg (2131297739) and mimeno_llTwoButton
         * (2131297772). The 32 numbers between those literals are held by no literal.
         */
        public static final int mimeno_item_game_big_img_layout = R.id.mimeno_item_game_big_img_layout;
        public static final int mimeno_item_game_big_img_view = R.id.mimeno_item_game_big_img_view;
        public static final int mimeno_item_game_icon = R.id.mimeno_item_game_icon;
        public static final int mimeno_item_game_name = R.id.mimeno_item_game_name;
        public static final int mimeno_item_movie_name = R.id.mimeno_item_movie_name;
        public static final int mimeno_item_movie_score = R.id.mimeno_item_movie_score;
        public static final int mimeno_item_movie_series = R.id.mimeno_item_movie_series;
        /**
         * mimeno_llTwoButton (2131297772) comes before mimeno_ll_commontitle (2131297773) because
         * upper-case 'T' (0x54) is below '_' (0x5F).
         */
        public static final int mimeno_llTwoButton = 2131297772;
        public static final int mimeno_ll_commontitle = 2131297773;
        public static final int mimeno_ll_search = 2131297774;
        public static final int mimeno_ll_webviewtitle = 2131297775;
        /**
         * mimeno_message_home_dialog_QRCode (2131297845) precedes
         * mimeno_message_home_dialog_add_friend (2131297846) because upper-case 'Q' sorts below
         * every lower-case letter.
         */
        public static final int mimeno_message_home_dialog_QRCode = 2131297845;
        public static final int mimeno_message_home_dialog_add_friend = 2131297846;
        public static final int mimeno_message_home_dialog_group_chat = 2131297847;
        public static final int mimeno_message_home_dialog_scan = 2131297848;
        public static final int mimeno_mg_lib_comment_img = 2131297849;
        public static final int mimeno_mg_lib_item_bg_line = 2131297850;
        public static final int mimeno_mg_lib_item_comment_img = 2131297851;
        public static final int mimeno_mg_lib_item_comment_root = 2131297852;
        public static final int mimeno_mg_lib_item_img = 2131297853;
        public static final int mimeno_mg_lib_item_name = 2131297854;
        public static final int mimeno_mg_lib_item_series = 2131297855;
        public static final int mimeno_mg_lib_item_update_fields = 2131297856;
        public static final int mimeno_mg_lib_transform_img_id = 2131297858;
        public static final int mimeno_movie_banner_dec = 2131297859;
        public static final int mimeno_movie_banner_name = 2131297860;
        /**
         * These two R.id fields sit between mimeno_movie_banner_name (2131297860) and
         * mimeno_movie_cs_next (2131297870). Nine numbers there hold no literal.
         */
        public static final int mimeno_movie_choice_gallery_iv = R.id.mimeno_movie_choice_gallery_iv;
        public static final int mimeno_movie_choice_viewpager = R.id.mimeno_movie_choice_viewpager;
        public static final int mimeno_movie_cs_next = 2131297870;
        public static final int mimeno_movie_cs_no = 2131297871;
        public static final int mimeno_movie_cs_step = 2131297872;
        public static final int mimeno_movie_cs_yes = 2131297873;
        public static final int mimeno_movie_custompack_guideContent = 2131297874;
        /**
         * These two R.id fields lie between mimeno_movie_custompack_guideContent (2131297874) and
         * mimeno_movie_pf_func_type (2131297914). 39 numbers there are free of literals.
         */
        public static final int mimeno_movie_home_item_type_gridview_icon = R.id.mimeno_movie_home_item_type_gridview_icon;
        public static final int mimeno_movie_home_title = R.id.mimeno_movie_home_title;
        public static final int mimeno_movie_pf_func_type = 2131297914;
        /**
         * These two R.id fields lie between mimeno_movie_pf_func_type (2131297914) and
         * mimeno_movie_suspendedwindow_floatview_unique_id (2131297920). Five numbers there hold
         * no literal.
         */
        public static final int mimeno_movie_show_top_view = R.id.mimeno_movie_show_top_view;
        public static final int mimeno_movie_six_movie_view_movie_icon = R.id.mimeno_movie_six_movie_view_movie_icon;
        public static final int mimeno_movie_suspendedwindow_floatview_unique_id = 2131297920;
        public static final int mimeno_movie_tab_global = 2131297921;
        public static final int mimeno_movie_tag_layout_helper_bg = 2131297923;
        public static final int mimeno_movie_title_root = 2131297924;
    /** ids */
    public static final int mimeno_permission_dialog_close = 2131297954;

    /**
     * Although indented one level less, this field and everything down to
     * yz_azc_ptr_emptyview_textview are still members of Id. The class body closes only after that
     * last field, so the names are reached as ResourceIds.Id.mimeno_permission_dialog_set_btn and
     * so on, not as members of ResourceIds itself.
     */
    public static final int mimeno_permission_dialog_set_btn = 2131297955;

    public static final int mimeno_permission_dialog_tv_desc = 2131297956;

    public static final int mimeno_photo_grid_item_root = 2131297957;

    public static final int mimeno_prompt_edittext = 2131297961;

    public static final int mimeno_ptr_container = 2131297967;

    public static final int mimeno_ptr_listview = 2131297968;

    public static final int mimeno_ptr_recyclerview = 2131297969;

    public static final int mimeno_red_envelope_common_dialog_close = 2131297997;

    public static final int mimeno_red_envelope_common_dialog_content = 2131297998;

    public static final int mimeno_red_envelope_common_dialog_custom_view = 2131297999;

    public static final int mimeno_red_envelope_common_dialog_left_btn = 2131298000;

    public static final int mimeno_red_envelope_common_dialog_ok_btn = 2131298001;

    public static final int mimeno_red_envelope_common_dialog_right_btn = 2131298002;

    public static final int mimeno_red_envelope_common_dialog_title = 2131298003;

    public static final int mimeno_red_envelope_common_dialog_two_btn_ll = 2131298004;

    /**
     * This R.id field sits between mimeno_red_envelope_common_dialog_two_btn_ll (2131298004) and
     * mimeno_refresh_recyclerview_ll (2131298094). That span has 89 numbers without a literal.
     */
    public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;

    public static final int mimeno_refresh_recyclerview_ll = 2131298094;

    /**
     * This R.id field lies between mimeno_refresh_recyclerview_ll (2131298094) and
     * mimeno_title_name (2131298122). 27 numbers there hold no literal.
     */
    public static final int mimeno_six_game_view_title_right_img = R.id.mimeno_six_game_view_title_right_img;

    public static final int mimeno_title_name = 2131298122;

    public static final int mimeno_toast_tv = 2131298123;

    public static final int mimeno_tvContent = 2131298125;

    public static final int mimeno_tvTitle = 2131298127;

    public static final int mimeno_update_app_dialog_cancel_common_bt = 2131298129;

    public static final int mimeno_update_app_dialog_cancel_common_iv = 2131298130;

    public static final int mimeno_update_app_dialog_confirm_common_bt = 2131298131;

    public static final int mimeno_update_app_dialog_content_common_tv = 2131298132;

    public static final int mimeno_update_app_dialog_title_common_tv = 2131298133;

    public static final int mimeno_video_fabulous_image = 2131298137;

    public static final int mimeno_video_fabulous_number = 2131298138;

    public static final int mimeno_video_list_item_image = 2131298140;

    public static final int mimeno_video_list_item_title = 2131298141;

    public static final int mimeno_video_play_image = 2131298142;

    public static final int mimeno_video_play_number = 2131298143;

    /**
     * dimensions, at 2131298170, brings the plain names back after the mimeno_ block. 2131298144
     * to 2131298169 have no field.
     */
    public static final int dimensions = 2131298170;

    public static final int direct = 2131298172;

    public static final int disableHome = 2131298173;

    public static final int download = 2131298178;

    public static final int drawer_layout = 2131298185;

    public static final int duration_image_tip = 2131298186;

    public static final int duration_progressbar = 2131298187;

    public static final int dy_commont_titleview = 2131298190;

    public static final int edit_comment = 2131298225;

    public static final int edit_income = 2131298227;

    public static final int edit_layout = 2131298228;

    public static final int edit_query = 2131298229;

    public static final int edit_search = 2131298230;

    /**
     * edit_search_text reads R.id and sits between edit_search (2131298230) and end (2131298244).
     * Thirteen numbers there hold no literal.
     */
    public static final int edit_search_text = R.id.edit_search_text;

    public static final int end = 2131298244;

    public static final int end_padder = 2131298245;

    public static final int et_id_number = 2131298253;

    public static final int et_true_name = 2131298265;

    public static final int et_verification_code = 2131298266;

    public static final int expand_activities_button = 2131298269;

    public static final int expand_collapse = 2131298270;

    public static final int expand_dot = 2131298271;

    public static final int expandable_text = 2131298272;

    public static final int expanded_menu = 2131298273;

    public static final int expend_point = 2131298275;

    public static final int extend_header = 2131298279;

    public static final int extend_webView_root = 2131298280;

    public static final int faviconBookmark = 2131298281;

    public static final int faviconTab = 2131298282;

    public static final int fill = 2131298284;

    public static final int fit_center = 2131298288;

    public static final int fit_end = 2131298289;

    public static final int fit_start = 2131298290;

    public static final int fit_xy = 2131298291;

    public static final int fixed = 2131298294;

    public static final int fl_content = 2131298298;

    public static final int fl_energy = 2131298301;

    public static final int fl_float_view = 2131298302;

    public static final int float_ball_image_flag = 2131298310;

    public static final int forever = 2131298311;

    public static final int fouce_view = 2131298312;

    public static final int fragment_common_preview_item_photoview = 2131298317;

    public static final int fragment_master_dialog = 2131298321;

    public static final int fragment_share_entry = 2131298323;

    public static final int fullscreen = 2131298337;

    public static final int game_change = 2131298344;

    public static final int gdt_media_view = 2131298394;

    public static final int ghost_view = 2131298395;

    public static final int gl_btn = 2131298397;

    public static final int gone = 2131298400;

    public static final int guideGroup = 2131298418;

    public static final int guide_bar = 2131298419;

    public static final int guideline = 2131298421;

    public static final int hide = 2131298431;

    public static final int hint_content_tv = 2131298432;

    public static final int history = 2131298434;

    public static final int home = 2131298438;

    public static final int homeAsUp = 2131298439;

    public static final int homepage = 2131298440;

    public static final int horizontal = 2131298441;

    public static final int hour = 2131298445;

    public static final int i_know_tv = 2131298448;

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

    /**
     * This R.id field lies between id_stickynavlayout_topview (2131298472) and ifRoom
     * (2131298474). Only 2131298473 is free of literals there.
     */
    public static final int id_stickynavlayout_viewpager = R.id.id_stickynavlayout_viewpager;

    public static final int ifRoom = 2131298474;

    public static final int im_voice_record = 2131298539;

    public static final int image = 2131298540;

    public static final int imageCycle_view = 2131298541;

    public static final int image_flash = 2131298544;

    public static final int image_over_view = 2131298545;

    public static final int image_photo = 2131298546;

    public static final int image_switch = 2131298547;

    public static final int img_add_home_tab = 2131298549;

    public static final int img_dialog_copy_url = 2131298559;

    public static final int img_dialog_share_gridview = 2131298560;

    public static final int img_dialog_share_item_icon = 2131298561;

    public static final int img_dialog_share_item_name = 2131298562;

    public static final int img_dialog_share_report = 2131298563;

    public static final int img_dialog_share_send_circle = 2131298564;

    public static final int img_dialog_share_send_friends = 2131298565;

    public static final int img_dialog_share_tv = 2131298566;

    /**
     * img_icon reads R.id and sits between img_dialog_share_tv (2131298566) and img_more
     * (2131298571). Four numbers there hold no literal.
     */
    public static final int img_icon = R.id.img_icon;

    public static final int img_more = 2131298571;

    public static final int indicatorInside = 2131298588;

    public static final int info = 2131298589;

    public static final int inner = 2131298590;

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

    public static final int iv_back = 2131298620;

    public static final int iv_close = 2131298629;

    public static final int iv_common_title_other = 2131298635;

    public static final int iv_common_title_return = 2131298636;

    public static final int iv_common_title_second_img = 2131298637;

    public static final int iv_confirm = 2131298640;

    public static final int iv_del_user = 2131298645;

    /**
     * These three R.id fields, including iv_mimeno_game_top_button_icon, sit between iv_del_user
     * (2131298645) and iv_end_bg (2131298662). Whatever their values are, none is fixed by this
     * file, and an iv_mimeno_ name here does not follow the letter order of its literal
     * neighbours.
     */
    public static final int iv_desktop = R.id.iv_desktop;

    public static final int iv_desktop_big = R.id.iv_desktop_big;

    public static final int iv_mimeno_game_top_button_icon = R.id.iv_mimeno_game_top_button_icon;

    public static final int iv_end_bg = 2131298662;

    public static final int iv_end_content = 2131298663;

    public static final int iv_end_title = 2131298664;

    public static final int iv_face = 2131298665;

    public static final int iv_float_view_icon = 2131298666;

    public static final int iv_front_back_camera_switcher = 2131298670;

    public static final int iv_go_search = 2131298689;

    public static final int iv_manage_red_point = 2131298704;

    public static final int iv_passowrd_show_hidden = 2131298708;

    public static final int iv_photograph = 2131298713;

    public static final int iv_pic = 2131298714;

    public static final int iv_pull_arrow = 2131298726;

    public static final int iv_ready_content = 2131298731;

    public static final int iv_ready_title = 2131298732;

    public static final int iv_ready_user_photo = 2131298733;

    public static final int iv_return = 2131298755;

    public static final int iv_right = 2131298758;

    /**
     * iv_search and iv_search_big read R.id between iv_right (2131298758) and iv_verification_code
     * (2131298778). Nineteen numbers there hold no literal.
     */
    public static final int iv_search = R.id.iv_search;

    public static final int iv_search_big = R.id.iv_search_big;

    public static final int iv_verification_code = 2131298778;

    public static final int iv_verified_close = 2131298779;

    public static final int iv_verified_content = 2131298780;

    public static final int iv_verified_title = 2131298781;

    public static final int jz_fullscreen_id = 2131298786;

    public static final int jz_tiny_id = 2131298787;

    public static final int keyWord = 2131298788;

    public static final int keyWordText = 2131298789;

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

    public static final int left = 2131298821;

    public static final int left_drawer = 2131298822;

    public static final int line = 2131298826;

    public static final int line1 = 2131298827;

    public static final int line3 = 2131298829;

    public static final int linear_wheel = 2131298835;

    public static final int list = 2131298837;

    public static final int listMode = 2131298838;

    public static final int list_item = 2131298839;

    public static final int listview = 2131298840;

    public static final int ll_add_bottom_home_tab = 2131298844;

    public static final int ll_add_desktop = 2131298845;

    public static final int ll_change_next = 2131298849;

    public static final int ll_collection = 2131298854;

    /**
     * These two R.id fields sit between ll_collection (2131298854) and ll_history (2131298881).
     * Twenty-six numbers there are free of literals.
     */
    public static final int ll_mimeno_game_top_root_view = R.id.ll_mimeno_game_top_root_view;

    public static final int ll_fragment = R.id.ll_fragment;

    public static final int ll_history = 2131298881;

    public static final int ll_main_content = 2131298888;

    public static final int ll_menu = 2131298889;

    public static final int ll_need_talk = 2131298894;

    public static final int ll_no_date = 2131298896;

    /**
     * ll_right reads R.id and sits between ll_no_date (2131298896) and ll_root (2131298919). 22
     * numbers there hold no literal.
     */
    public static final int ll_right = R.id.ll_right;

    public static final int ll_root = 2131298919;

    /**
     * These two R.id fields lie between ll_root (2131298919) and ll_title (2131298930). Ten
     * numbers there hold no literal.
     */
    public static final int ll_search_box = R.id.ll_search_box;

    public static final int ll_search_content = R.id.ll_search_content;

    public static final int ll_title = 2131298930;

    public static final int ll_voice_type = 2131298940;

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

    /**
     * The 27 login_window_ fields fill 2131298966 to 2131298992 without a hole, from
     * login_window_1_account_et to login_window_register_bottom_2_tv. Within them, numbered names
     * sort by digit before the lettered already_, header_, login_, no_ and register_ names.
     */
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

    public static final int lv_user_history_record = 2131299001;

    public static final int masked = 2131299007;

    public static final int matrix = 2131299008;

    public static final int media_actions = 2131299009;

    public static final int menu = 2131299011;

    public static final int message = 2131299012;

    public static final int middle = 2131299022;

    public static final int mini = 2131299023;

    public static final int minute = 2131299024;

    public static final int mirror = 2131299027;

    public static final int month = 2131299037;

    public static final int more = 2131299038;

    /**
     * more_tv and movie_score read R.id between more (2131299038) and multiply (2131299054).
     * Fifteen numbers there hold no literal.
     */
    public static final int more_tv = R.id.more_tv;

    public static final int movie_score = R.id.movie_score;

    public static final int multiply = 2131299054;

    public static final int navigation_header_container = 2131299069;

    public static final int need_talk_title_back = 2131299070;

    public static final int need_talk_title_edit_text = 2131299071;

    public static final int need_talk_title_rl = 2131299072;

    public static final int network = 2131299073;

    public static final int never = 2131299074;

    public static final int new_tab_button = 2131299078;

    /**
     * no_more_view reads R.id between new_tab_button (2131299078) and none (2131299106).
     * Twenty-seven numbers there hold no literal.
     */
    public static final int no_more_view = R.id.no_more_view;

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

    public static final int outer = 2131299161;

    public static final int packed = 2131299162;

    public static final int pager = 2131299163;

    public static final int parallax = 2131299164;

    public static final int parent = 2131299165;

    public static final int parentPanel = 2131299167;

    public static final int parent_matrix = 2131299168;

    public static final int parise_layout = 2131299169;

    public static final int percent = 2131299190;

    public static final int phone_num = 2131299196;

    public static final int phone_tip = 2131299198;

    public static final int photo_preview_container = 2131299199;

    public static final int pin = 2131299200;

    public static final int plusIcon = 2131299208;

    public static final int previewAspectFrameLayout = 2131299224;

    public static final int previewContainer = 2131299225;

    public static final int preview_activity_container = 2131299226;

    public static final int product_service_content_id = 2131299233;

    public static final int product_service_user_id = 2131299235;

    public static final int progress = 2131299238;

    public static final int progress_circular = 2131299240;

    public static final int progress_horizontal = 2131299241;

    public static final int progress_indicator = 2131299242;

    public static final int progress_view = 2131299243;

    public static final int proxyHost = 2131299245;

    public static final int proxyPort = 2131299246;

    public static final int pull_to_refresh_header_content = 2131299250;

    public static final int radio = 2131299281;

    public static final int read = 2131299297;

    public static final int recruit_send_cash_close_iv = 2131299312;

    public static final int recruit_send_cash_get_cash_tv = 2131299313;

    public static final int recruit_send_cash_num_tv = 2131299314;

    public static final int recruit_send_cash_progress_bar = 2131299315;

    public static final int recruit_send_cash_progress_bar_hint_tv = 2131299316;

    public static final int recruit_send_cash_recruit_bt = 2131299317;

    public static final int recruit_send_cash_title_tv = 2131299318;

    public static final int recycler_view = 2131299324;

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

    public static final int refresh_layout = 2131299420;

    public static final int repeat = 2131299436;

    public static final int replay_text = 2131299437;

    public static final int report_dialog_close = 2131299439;

    public static final int report_dialog_other_problem = 2131299440;

    public static final int report_dialog_other_problem_ll = 2131299441;

    public static final int report_dialog_rl = 2131299442;

    public static final int report_dialog_text = 2131299443;

    public static final int report_dialog_title = 2131299444;

    public static final int report_dialog_undo = 2131299445;

    public static final int retry_btn = 2131299450;

    public static final int retry_layout = 2131299451;

    public static final int right = 2131299454;

    public static final int right_drawer = 2131299457;

    public static final int right_drawer_list = 2131299458;

    public static final int right_icon = 2131299459;

    public static final int right_side = 2131299461;

    public static final int rl_control_panel = 2131299471;

    public static final int rl_crop = 2131299472;

    public static final int rl_end_verified = 2131299481;

    public static final int rl_photograph_record = 2131299504;

    public static final int rl_ready_verified = 2131299512;

    public static final int rl_root = 2131299520;

    public static final int rl_share = 2131299527;

    public static final int rl_start_verified = 2131299530;

    public static final int rl_tag = 2131299532;

    public static final int rv_camera_roll_list = 2131299558;

    public static final int save_image_matrix = 2131299577;

    public static final int save_non_transition_alpha = 2131299578;

    public static final int save_scale_type = 2131299579;

    public static final int screen = 2131299582;

    public static final int scrollIndicatorDown = 2131299584;

    public static final int scrollIndicatorUp = 2131299585;

    public static final int scrollView = 2131299586;

    public static final int scrollable = 2131299588;

    public static final int search = 2131299589;

    public static final int searchIcon = R.id.searchIcon;

    public static final int searchTitle = R.id.searchTitle;

    public static final int search_badge = 2131299593;

    public static final int search_bar = 2131299594;

    public static final int search_button = 2131299597;

    public static final int search_close_btn = 2131299599;

    public static final int search_container = 2131299600;

    public static final int search_edit_frame = 2131299602;

    public static final int search_go_btn = 2131299604;

    public static final int search_list = 2131299607;

    public static final int search_mag_icon = 2131299609;

    public static final int search_no_data_one_tv = 2131299611;

    public static final int search_no_data_tv = 2131299612;

    public static final int search_plate = 2131299613;

    public static final int search_query = 2131299614;

    public static final int search_src_text = 2131299617;

    public static final int search_title = 2131299618;

    public static final int search_voice_btn = 2131299620;

    public static final int select_dialog_listview = 2131299628;

    public static final int setting = 2131299656;

    public static final int share = 2131299660;

    public static final int share_circle = 2131299661;

    public static final int share_friend = 2131299662;

    public static final int share_income = 2131299663;

    public static final int share_layout = 2131299664;

    public static final int shortcut = 2131299667;

    public static final int showCustom = 2131299668;

    public static final int showHome = 2131299669;

    public static final int showTitle = 2131299670;

    public static final int skip_view = 2131299675;

    public static final int smallLabel = 2131299676;

    public static final int snackbar_action = 2131299684;

    public static final int snackbar_text = 2131299685;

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

    public static final int start_layout = 2131299703;

    public static final int status_bar_latest_event_content = 2131299704;

    public static final int statusbar_view = 2131299706;

    public static final int statusbarutil_fake_status_bar_view = 2131299707;

    public static final int statusbarutil_translucent_view = 2131299708;

    public static final int submenuarrow = 2131299712;

    public static final int submit_area = 2131299713;

    public static final int suggestionIcon = 2131299718;

    public static final int surface_container = 2131299721;

    public static final int swipe = 2131299724;

    public static final int tabMode = 2131299727;

    public static final int tab_header_button = 2131299730;

    public static final int tab_item_background = 2131299731;

    public static final int tab_text = 2131299735;

    /**
     * tabs reads R.id between tab_text (2131299735) and tabs_list (2131299738). Two numbers there
     * hold no literal.
     */
    public static final int tabs = R.id.tabs;

    public static final int tabs_list = 2131299738;

    public static final int tabs_toolbar_container = 2131299739;

    public static final int tag_layout = 2131299740;

    public static final int tag_layout_helper_bg = 2131299741;

    public static final int tag_transition_group = 2131299743;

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

        /**
         * From this line the declarations read public final static instead of public static final.
         * Java accepts modifiers in any order, so the fields are declared exactly the same way as
         * those above.
         */
        public final static int text_size_seekbar = 2131299767;
        public final static int textinput_counter = 2131299768;
        public final static int textinput_error = 2131299769;
        public final static int thumb = 2131299776;
        public final static int time = 2131299777;
        public final static int time_tv = 2131299779;
        public final static int title = 2131299782;
        public final static int titleDividerNoCustom = 2131299783;
        public final static int titleView = 2131299784;
        public final static int title_name = 2131299796;
        public final static int title_template = 2131299800;
        public final static int title_tv = 2131299803;
        public final static int to_link = 2131299810;
        public final static int toolbar = 2131299814;
        public final static int toolbar_layout = 2131299815;
        public final static int top = 2131299816;
        public final static int topPanel = 2131299817;
        public final static int total = 2131299821;
        public final static int touch_outside = 2131299822;
        public final static int transition_current_scene = 2131299829;
        public final static int transition_layout_save = 2131299830;
        public final static int transition_position = 2131299831;
        public final static int transition_scene_layoutid_cache = 2131299832;
        public final static int transition_transform = 2131299833;
        public final static int translucent_view = 2131299834;
        public final static int transparent_title_webview_ll = 2131299837;
        public final static int transparent_title_webview_title_bkg = 2131299840;
        public final static int tv_add_home = 2131299871;
        public final static int tv_brightness = 2131299884;
        public final static int tv_cancel = 2131299886;
        public final static int tv_chat_auto_give_text = 2131299893;
        public final static int tv_check_transpond = 2131299896;
        public final static int tv_common_title_text = 2131299914;
        public final static int tv_confirm = 2131299915;
        public final static int tv_content = 2131299916;
        public final static int tv_current = 2131299924;
        public final static int tv_dashu_voice_type = 2131299925;
        public final static int tv_date = 2131299926;
        /**
         * tv_mimeno_game_top_button_content is 2131299937, between tv_date (2131299926) and
         * tv_duration (2131299945). The value keeps rising even though the mimeno spelling would
         * sort after tv_duration.
         */
        public final static int tv_mimeno_game_top_button_content = 2131299937;
        public final static int tv_duration = 2131299945;
        public final static int tv_end_verified = 2131299956;
        public final static int tv_go_login = 2131300005;
        public final static int tv_header_message = 2131300014;
        public final static int tv_hit = 2131300017;
        public final static int tv_html_content = 2131300018;
        public final static int tv_id_number_title = 2131300020;
        public final static int tv_keyword_none_tips = 2131300023;
        public final static int tv_loading = 2131300029;
        public final static int tv_luoli_voice_type = 2131300031;
        public final static int tv_manage_red_point = 2131300032;
        public final static int tv_name = 2131300044;
        public final static int tv_no_date = 2131300047;
        public final static int tv_normal_voice_type = 2131300050;
        public final static int tv_notice_type = 2131300053;
        public final static int tv_one_key_login_account = 2131300059;
        public final static int tv_one_key_login_pwd = 2131300060;
        public final static int tv_one_key_register_prompt = 2131300061;
        public final static int tv_prompt = 2131300077;
        public final static int tv_quality_comment_initiative = 2131300086;
        public final static int tv_raw = 2131300088;
        public final static int tv_ready_verified = 2131300090;
        public final static int tv_retry_tips = 2131300114;
        public final static int tv_sdk_version = 2131300120;
        public final static int tv_select_large = 2131300126;
        public final static int tv_select_small = 2131300127;
        public final static int tv_start_verified = 2131300147;
        public final static int tv_sub_content = 2131300150;
        public final static int tv_subcontent = 2131300151;
        public final static int tv_subtitle = 2131300152;
        public final static int tv_sure = 2131300153;
        public final static int tv_tag = 2131300156;
        public final static int tv_text = 2131300164;
        public final static int tv_tips = 2131300169;
        public final static int tv_title = 2131300171;
        public final static int tv_true_name_title = 2131300180;
        public final static int tv_uname = 2131300182;
        public final static int tv_video_tag = 2131300207;
        public final static int tv_volume = 2131300212;
        public final static int txt_press_say = 2131300240;
        public final static int ui_layout = 2131300271;
        public final static int uniform = 2131300272;
        public final static int up = 2131300286;
        public final static int url = 2131300294;
        public final static int useLogo = 2131300298;
        public final static int v_line = 2131300317;
        public final static int vertical = 2131300334;
        public final static int video_current_time = 2131300337;
        public final static int video_item = 2131300340;
        public final static int video_player = 2131300341;
        public final static int video_preview = 2131300342;
        public final static int video_quality_wrapper_area = 2131300343;
        public final static int view = 2131300349;
        public final static int viewGroup = 2131300351;
        public final static int view_offset_helper = 2131300363;
        public final static int view_point = 2131300364;
        public final static int view_service_select = 2131300365;
        public final static int view_waveprogress = 2131300368;
        public final static int viewpage_voice = 2131300369;
        public final static int visible = 2131300375;
        public final static int volume_image_tip = 2131300378;
        public final static int volume_progressbar = 2131300379;
        public final static int we_detail_data_gridview = 2131300385;
        public final static int we_search_title = 2131300386;
        public final static int webView_container = 2131300390;
        public final static int webview = 2131300393;
        public final static int window = 2131300398;
        public final static int withText = 2131300399;
        public final static int wrap = 2131300401;
        public final static int wrap_content = 2131300402;
        public final static int year = 2131300405;
        public final static int yz_azc_ptr_emptyview_imageview = 2131300406;
        public final static int yz_azc_ptr_emptyview_linear = 2131300407;
        /**
         * This is the highest view id in the class, 2131300408, which is 0x7f091038 (entry 4152 of
         * the type).
         */
        public final static int yz_azc_ptr_emptyview_textview = 2131300408;
    }

    /**
     * Holds drawable ids, mostly decimal literals from 2131230726 to 2131233132, which is
     * 0x7f080006 to 0x7f08096c, plus some fields read from R.drawable. Every literal shares the
     * upper half 0x7f08. The class body runs to the brace after yincang, across the less-indented
     * blocks and the blank lines.
     */
    public static final class Drawable2 {
        /**
         * The lowest drawable literal is 2131230726, which is 0x7f080006. Entries 0 to 5 of the
         * type have no field in this class.
         */
        public final static int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public final static int abc_action_bar_item_background_material = 2131230727;
        public final static int abc_btn_borderless_material = 2131230728;
        public final static int abc_btn_check_material = 2131230729;
        public final static int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public final static int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public final static int abc_btn_colored_material = 2131230732;
        public final static int abc_btn_default_mtrl_shape = 2131230733;
        public final static int abc_btn_radio_material = 2131230734;
        public final static int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public final static int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public final static int abc_cab_background_internal_bg = 2131230739;
        public final static int abc_cab_background_top_material = 2131230740;
        public final static int abc_cab_background_top_mtrl_alpha = 2131230741;
        public final static int abc_control_background_material = 2131230742;
        public final static int abc_dialog_material_background = 2131230743;
        public final static int abc_edit_text_material = 2131230744;
        public final static int abc_ic_ab_back_material = 2131230745;
        public final static int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public final static int abc_ic_clear_material = 2131230747;
        public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public final static int abc_ic_go_search_api_material = 2131230749;
        public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public final static int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public final static int abc_ic_menu_overflow_material = 2131230752;
        public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public final static int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public final static int abc_ic_search_api_material = 2131230756;
        public final static int abc_ic_star_black_16dp = 2131230757;
        public final static int abc_ic_star_black_36dp = 2131230758;
        public final static int abc_ic_star_black_48dp = 2131230759;
        public final static int abc_ic_star_half_black_16dp = 2131230760;
        public final static int abc_ic_star_half_black_36dp = 2131230761;
        public final static int abc_ic_star_half_black_48dp = 2131230762;
        public final static int abc_ic_voice_search_api_material = 2131230763;
        public final static int abc_item_background_holo_dark = 2131230764;
        public final static int abc_item_background_holo_light = 2131230765;
        public final static int abc_list_divider_mtrl_alpha = 2131230766;
        public final static int abc_list_focused_holo = 2131230767;
        public final static int abc_list_longpressed_holo = 2131230768;
        public final static int abc_list_pressed_holo_dark = 2131230769;
        public final static int abc_list_pressed_holo_light = 2131230770;
        public final static int abc_list_selector_background_transition_holo_dark = 2131230771;
        public final static int abc_list_selector_background_transition_holo_light = 2131230772;
        public final static int abc_list_selector_disabled_holo_dark = 2131230773;
        public final static int abc_list_selector_disabled_holo_light = 2131230774;
        public final static int abc_list_selector_holo_dark = 2131230775;
        public final static int abc_list_selector_holo_light = 2131230776;
        public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public final static int abc_popup_background_mtrl_mult = 2131230778;
        public final static int abc_ratingbar_indicator_material = 2131230779;
        public final static int abc_ratingbar_material = 2131230780;
        public final static int abc_ratingbar_small_material = 2131230781;
        public final static int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public final static int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public final static int abc_scrubber_track_mtrl_alpha = 2131230786;
        public final static int abc_seekbar_thumb_material = 2131230787;
        public final static int abc_seekbar_tick_mark_material = 2131230788;
        public final static int abc_seekbar_track_material = 2131230789;
        public final static int abc_spinner_mtrl_am_alpha = 2131230790;
        public final static int abc_spinner_textfield_background_material = 2131230791;
        public final static int abc_switch_thumb_material = 2131230792;
        public final static int abc_switch_track_mtrl_alpha = 2131230793;
        public final static int abc_tab_indicator_material = 2131230794;
        public final static int abc_tab_indicator_mtrl_alpha = 2131230795;
        public final static int abc_text_cursor_material = 2131230796;
        public final static int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public final static int abc_text_select_handle_left_mtrl_light = 2131230798;
        public final static int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public final static int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public final static int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public final static int abc_text_select_handle_right_mtrl_light = 2131230802;
        public final static int abc_textfield_activated_mtrl_alpha = 2131230803;
        public final static int abc_textfield_default_mtrl_alpha = 2131230804;
        public final static int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public final static int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public final static int abc_textfield_search_material = 2131230807;
        public final static int abc_vector_test = 2131230808;
        public final static int add_item = 2131230810;
        public final static int ahead_menu = 2131230811;
        public final static int ahead_not = 2131230812;
        public final static int annoy_chat_checkbox_selector = 2131230814;
        /**
         * avd_hide_password is 2131230873, 59 past annoy_chat_checkbox_selector (2131230814). The
         * numbers between them have no field here.
         */
        public final static int avd_hide_password = 2131230873;
        public final static int avd_show_password = 2131230874;
        public final static int back = 2131230875;
        public final static int back_menu = 2131230876;
        public final static int back_not = 2131230877;
        public final static int background_circle = 2131230878;
        public final static int black_background = 2131230879;
        public final static int card_bg = 2131230885;
        public final static int card_bg_elevate = 2131230886;
        public final static int copy = 2131230891;
        public final static int dainyou_circle_share = 2131230894;
        public final static int dainyou_search_smailt = 2131230900;
        public final static int delete = 2131230902;
        public final static int design_bottom_navigation_item_background = 2131230903;
        public final static int design_fab_background = 2131230904;
        public final static int design_ic_visibility = 2131230905;
        public final static int design_ic_visibility_off = 2131230906;
        public final static int design_password_eye = 2131230907;
        public final static int design_snackbar_background = 2131230908;
        public final static int dev_iclap_men = 2131230909;
        public final static int dialog_notify = 2131230911;
        /**
         * mimeno_abnormal, at 2131230912, follows dialog_notify (2131230911). As in the other
         * classes, the mimeno_ block sits by value between the di and do names rather than by its
         * own letters.
         */
        public final static int mimeno_abnormal = 2131230912;
        public final static int mimeno_account_locking_dialog_line = 2131230913;
        public final static int mimeno_account_locking_dialog_r4 = 2131230914;
        public final static int mimeno_account_locking_email_icon = 2131230915;
        public final static int mimeno_account_locking_qq_icon = 2131230916;
        public final static int mimeno_activity_instant_payment_ff5548_r4 = 2131230923;
        public final static int mimeno_advert_dialog_close = 2131230932;
        public final static int mimeno_advert_dialog_close_normal = 2131230933;
        public final static int mimeno_advert_dialog_close_pressed = 2131230934;
        public final static int mimeno_annoy_checkbox_selected = 2131230936;
        public final static int mimeno_annoy_checkbox_unselected = 2131230937;
        public final static int mimeno_apkl_loading = 2131230939;
        public final static int mimeno_apkl_loading_layer = 2131230940;
        public final static int mimeno_app_run_info_horizontal_bg = 2131230941;
        public final static int mimeno_app_run_info_vertical_bg = 2131230942;
        public final static int mimeno_arrow_down = 2131230943;
        public final static int mimeno_arrow_right = 2131230945;
        public final static int mimeno_back_green_icon_selector = 2131230951;
        public final static int mimeno_back_green_isclick = 2131230952;
        public final static int mimeno_back_green_unclick = 2131230953;
        public final static int mimeno_background_tab = 2131230954;
        public final static int mimeno_beauty_chat_item = 2131230955;
        public final static int mimeno_beauty_home_normal_icon = 2131230956;
        public final static int mimeno_beauty_home_on_icon = 2131230957;
        public final static int mimeno_beauty_image_item_layer = 2131230958;
        public final static int mimeno_beauty_shape_rectangle_solid_000000_corners_20 = 2131230959;
        public final static int mimeno_beauty_tab_movie = 2131230960;
        public final static int mimeno_beauty_task_red_bg = 2131230961;
        public final static int mimeno_bkg_portrait = 2131230965;
        public final static int mimeno_blue_radio_checked = 2131230966;
        public final static int mimeno_blue_radio_selector = 2131230967;
        public final static int mimeno_blue_radio_unchecked = 2131230968;
        public final static int mimeno_btn = 2131230969;
        public final static int mimeno_btn_80red_rectangle = 2131230970;
        public final static int mimeno_btn_bg_white = 2131230971;
        public final static int mimeno_btn_click_gray_selector = 2131230973;
        public final static int mimeno_btn_click_green_selector = 2131230974;
        public final static int mimeno_btn_click_round_green_selector = 2131230975;
        public final static int mimeno_btn_click_save_selector = 2131230976;
        public final static int mimeno_btn_click_yellow_selector = 2131230978;
        public final static int mimeno_btn_comment_green_selector = 2131230979;
        public final static int mimeno_btn_fillet_bg = 2131230980;
        public final static int mimeno_btn_floatball_click_cancel_selector = 2131230981;
        public final static int mimeno_btn_floatball_click_confirm_selector = 2131230982;
        public final static int mimeno_btn_radio = 2131230984;
        public final static int mimeno_btn_red_rectangle = 2131230985;
        public final static int mimeno_button_gray_f2_selector = 2131230987;
        public final static int mimeno_camera_black_bg_11_dp = 2131230988;
        public final static int mimeno_camera_ic_camera = 2131230989;
        public final static int mimeno_camera_ic_down_arrow = 2131230990;
        public final static int mimeno_camera_ic_photograph = 2131230991;
        public final static int mimeno_camera_ic_preview_back = 2131230992;
        public final static int mimeno_camera_ic_preview_confirm = 2131230993;
        public final static int mimeno_choice_apk_star_a = 2131230999;
        public final static int mimeno_choice_apk_star_b = 2131231000;
        public final static int mimeno_circle_add_service_bt_ff5548_r15 = 2131231003;
        public final static int mimeno_circle_add_service_bu_icon = 2131231004;
        public final static int mimeno_circle_add_service_edit = 2131231005;
        public final static int mimeno_circle_arrow_left = 2131231006;
        public final static int mimeno_circle_arrow_right = 2131231007;
        public final static int mimeno_circle_award_bottom = 2131231014;
        public final static int mimeno_circle_bottom_collect_btn_selector = 2131231017;
        public final static int mimeno_circle_bottom_collect_icon = 2131231018;
        public final static int mimeno_circle_bottom_collect_icon_new = 2131231019;
        public final static int mimeno_circle_bottom_collect_selctor_icon = 2131231020;
        public final static int mimeno_circle_bottom_collect_selctor_icon_new = 2131231021;
        public final static int mimeno_circle_bottom_load = 2131231022;
        public final static int mimeno_circle_bottom_parise_icon = 2131231023;
        public final static int mimeno_circle_bottom_parise_on_icon = 2131231024;
        public final static int mimeno_circle_bottom_praise_btn_selector = 2131231025;
        public final static int mimeno_circle_bottom_share_icon = 2131231026;
        public final static int mimeno_circle_bottom_share_wechat = 2131231027;
        public final static int mimeno_circle_bottom_share_wechat_quan = 2131231028;
        public final static int mimeno_circle_browser_icon = 2131231029;
        public final static int mimeno_circle_cash_bottom = 2131231030;
        public final static int mimeno_circle_check_normal_icon = 2131231035;
        public final static int mimeno_circle_check_on_icon = 2131231036;
        public final static int mimeno_circle_collect_checkbox_selector = 2131231039;
        public final static int mimeno_circle_comment_bottom = 2131231043;
        public final static int mimeno_circle_comment_icon = 2131231044;

    /**
     * Drawable resource ids.
     */

        public static final int mimeno_circle_copy_report_bg = 2131231046;
        public static final int mimeno_circle_copy_url_icon = 2131231047;
        public static final int mimeno_circle_copy_url_icon_new = 2131231048;
        public static final int mimeno_circle_dynamic_music_progress_bar = 2131231062;
        public static final int mimeno_circle_eco_corner_mark = 2131231068;
        public static final int mimeno_circle_edittext_bkg = 2131231083;
        public static final int mimeno_circle_face_icon = 2131231085;
        public static final int mimeno_circle_filmgive = 2131231086;
        public static final int mimeno_circle_filmreview = 2131231087;
        public static final int mimeno_circle_fullset = 2131231093;
        public static final int mimeno_circle_green_checkbox_selector = 2131231100;
        public static final int mimeno_circle_list_divider = 2131231124;
        public static final int mimeno_circle_msg_list_comment = 2131231150;
        public static final int mimeno_circle_no_link = 2131231159;
        public static final int mimeno_circle_publish_ic_add_service = 2131231194;
        public static final int mimeno_circle_rectangle_solid_ff5548_corners_4 = 2131231211;
        public static final int mimeno_circle_share_icon = 2131231228;
        public static final int mimeno_circle_share_mail_list = 2131231229;
        public static final int mimeno_circle_share_more_awaken = 2131231230;
        public static final int mimeno_circle_smallvideo_divider = 2131231232;
        public static final int mimeno_circle_square_friends_icon = 2131231238;
        public static final int mimeno_circle_square_report = 2131231239;
        public static final int mimeno_circle_video_more = 2131231244;
        public static final int mimeno_circle_video_play = 2131231245;
        public static final int mimeno_circle_video_share_circle_new = 2131231247;
        public static final int mimeno_circle_video_share_dute_new = 2131231248;
        public static final int mimeno_circle_video_share_dute_white = 2131231249;
        public static final int mimeno_circle_white_bg = 2131231252;

        public static final int mimeno_clear_edit_delete_isclick = 2131231256;
        public static final int mimeno_clear_edit_delete_selector = 2131231257;
        public static final int mimeno_clear_edit_delete_unclick = 2131231258;
        public static final int mimeno_code_edittext_bg = 2131231260;
        public static final int mimeno_code_edittext_goreground = 2131231261;
        public static final int mimeno_code_edittext_line = 2131231262;
        public static final int mimeno_color_black_cursor = 2131231263;
        public static final int mimeno_color_white_cursor = 2131231264;
        public static final int mimeno_color_white_cursor_yuan = 2131231265;
        public static final int mimeno_common_activity_lyric_music_loop_list_normal = 2131231268;
        public static final int mimeno_common_activity_lyric_music_loop_list_press = 2131231269;
        public static final int mimeno_common_activity_lyric_music_loop_single_normal = 2131231270;
        public static final int mimeno_common_activity_lyric_music_loop_single_press = 2131231271;
        public static final int mimeno_common_activity_lyric_music_next_normal = 2131231272;
        public static final int mimeno_common_activity_lyric_music_next_press = 2131231273;
        public static final int mimeno_common_activity_lyric_music_pause_normal = 2131231274;
        public static final int mimeno_common_activity_lyric_music_pause_press = 2131231275;
        public static final int mimeno_common_activity_lyric_music_play_list_normal = 2131231276;
        public static final int mimeno_common_activity_lyric_music_play_list_press = 2131231277;
        public static final int mimeno_common_activity_lyric_music_playing_normal = 2131231278;
        public static final int mimeno_common_activity_lyric_music_playing_press = 2131231279;
        public static final int mimeno_common_activity_lyric_music_pre_normal = 2131231280;
        public static final int mimeno_common_activity_lyric_music_pre_press = 2131231281;
        public static final int mimeno_common_activity_lyric_music_random_normal = 2131231282;
        public static final int mimeno_common_activity_lyric_music_random_press = 2131231283;
        public static final int mimeno_common_activity_lyric_music_seerkbar = 2131231284;
        public static final int mimeno_common_addfriend = 2131231285;
        public static final int mimeno_common_anchor = 2131231286;
        public static final int mimeno_common_anchor_appoint = 2131231287;
        public static final int mimeno_common_anchor_unappoint = 2131231288;
        public static final int mimeno_common_arrow_right = 2131231289;
        public static final int mimeno_common_attention_selector = 2131231290;
        /**
         * This R.drawable field lies between mimeno_common_attention_selector (2131231290) and
         * mimeno_common_back_white_selector (2131231292). Only 2131231291 is free of literals
         * there.
         */
        public static final int mimeno_common_back_black_selector = R.drawable.mimeno_common_back_black_selector;
        public static final int mimeno_common_back_white_selector = 2131231292;
        public static final int mimeno_common_bottom_line = 2131231293;
        public static final int mimeno_common_btn_click_gray_selector = 2131231294;
        public static final int mimeno_common_btn_click_round_green_selector = 2131231295;
        public static final int mimeno_common_btn_radio = 2131231296;
        public static final int mimeno_common_checkbox_close = 2131231297;
        public static final int mimeno_common_checkbox_open = 2131231298;
        public static final int mimeno_common_checkbox_selector = 2131231299;
        /**
         * This dianyou_ field is 2131231300, exactly between mimeno_common_checkbox_selector
         * (2131231299) and mimeno_common_color_primary_btn_bg (2131231301). The same holds for the
         * other dianyou_common_ fields in this block: each takes the value of its position among
         * the mimeno_common_ fields, whatever its prefix.
         */
        public static final int dianyou_common_color_f7f7f7_h1px_list_divider = 2131231300;
        public static final int mimeno_common_color_primary_btn_bg = 2131231301;
        public static final int mimeno_common_color_primary_hollow_btn_bg = 2131231302;
        public static final int mimeno_common_color_solid_ff7f50_corners_4 = 2131231303;
        public static final int mimeno_common_comment_icon_white = 2131231304;
        public static final int mimeno_common_contact_empty = 2131231305;
        public static final int mimeno_common_contacts_permissions_tips_icon = 2131231306;
        public static final int mimeno_common_dialog_bkg = 2131231307;
        public static final int mimeno_common_dialog_btn_gray_normal = 2131231308;
        public static final int mimeno_common_dialog_btn_gray_pressed = 2131231309;

        /**
         * mimeno_common_dialog_cancel_radius4dp_empty is 2131231310, one past
         * mimeno_common_dialog_btn_gray_pressed. The blank line above marks no break in the
         * numbers.
         */
        public static final int mimeno_common_dialog_cancel_radius4dp_empty = 2131231310;
        public static final int mimeno_common_dialog_cancle_btn_bkg = 2131231311;
        public static final int mimeno_common_dialog_close_icon = 2131231312;
        public static final int mimeno_common_dialog_ok_btn_bkg = 2131231313;
        public static final int mimeno_common_dialog_ok_radius4dp_red = 2131231314;
        public static final int mimeno_common_divider = 2131231315;
        public static final int mimeno_common_divider_line = 2131231316;
        public static final int mimeno_common_draggable = 2131231317;
        public static final int mimeno_common_dropdown_list_expand = 2131231318;
        public static final int mimeno_common_empty_btn_bg = 2131231319;
        public static final int mimeno_common_energy_personal = 2131231320;
        public static final int mimeno_common_energy_team = 2131231321;
        public static final int mimeno_common_et_cursor_20d6a5 = 2131231322;
        public static final int dianyou_common_f7f7f7_r5 = 2131231323;
        public static final int mimeno_common_female = 2131231324;
        public static final int mimeno_common_film_donate = 2131231325;
        public static final int mimeno_common_float_consumption = 2131231326;
        public static final int mimeno_common_float_desktop = 2131231327;
        public static final int mimeno_common_float_exit = 2131231328;
        public static final int mimeno_common_float_logo = 2131231329;
        public static final int mimeno_common_food = 2131231330;
        public static final int mimeno_common_function_browser = 2131231331;
        public static final int mimeno_common_function_desktop = 2131231332;
        public static final int mimeno_common_function_more = 2131231333;
        public static final int mimeno_common_function_update = 2131231334;
        public static final int mimeno_common_game = 2131231335;
        public static final int mimeno_common_gary_shape_bg = 2131231336;
        public static final int mimeno_common_green_checkbox_normal = 2131231337;
        public static final int mimeno_common_green_checkbox_on = 2131231338;
        public static final int mimeno_common_home_tab_more = 2131231339;
        public static final int mimeno_common_ic_checked = 2131231340;
        public static final int mimeno_common_ic_click_float_ball_guide_1 = 2131231341;
        public static final int mimeno_common_ic_click_float_ball_guide_2 = 2131231342;
        public static final int mimeno_common_ic_click_float_ball_guide_3 = 2131231343;
        public static final int mimeno_common_ic_default_music_cover = 2131231344;
        public static final int mimeno_common_ic_expand_less_black = 2131231345;
        public static final int mimeno_common_ic_expand_more_black = 2131231346;
        public static final int mimeno_common_ic_red_check_mark = 2131231347;
        public static final int mimeno_common_ic_right_arrow = 2131231348;
        public static final int mimeno_common_ic_title_bar_close = 2131231349;
        public static final int mimeno_common_ic_title_bar_close_black = 2131231350;
        public static final int mimeno_common_ic_unchecked = 2131231351;
        public static final int mimeno_common_ic_use_service = 2131231352;
        public static final int mimeno_common_ic_video = 2131231353;
        public static final int mimeno_common_icon_selectview = 2131231354;
        public static final int mimeno_common_image_float_personal = 2131231355;
        public static final int mimeno_common_issue = 2131231356;
        public static final int mimeno_common_item_color_white_selector = 2131231357;
        public static final int mimeno_common_keyboard_icon = 2131231358;
        public static final int mimeno_common_knowledge_currency = 2131231359;
        public static final int mimeno_common_like_btn_selector = 2131231360;
        public static final int mimeno_common_line_height_1_solid_white_divider = 2131231361;
        public static final int mimeno_common_line_height_8_solid_white_divider = 2131231362;
        public static final int mimeno_common_list_divider = 2131231363;
        public static final int mimeno_common_liveness = 2131231364;
        public static final int mimeno_common_lrc_play = 2131231365;
        public static final int mimeno_common_makefriends = 2131231366;
        public static final int mimeno_common_male = 2131231367;
        public static final int mimeno_common_master_img = 2131231368;
        public static final int mimeno_common_menu_bg = 2131231369;
        public static final int mimeno_common_movie_comment = 2131231370;
        public static final int mimeno_common_movie_service_name_tips = 2131231371;
        public static final int mimeno_common_music_add_icon = 2131231372;
        public static final int mimeno_common_music_blurred_ic_bg = 2131231373;
        public static final int mimeno_common_music_list_playing = 2131231374;
        public static final int mimeno_common_music_lyric_music_list_selector = 2131231375;
        public static final int mimeno_common_music_lyric_music_loop_list_selector = 2131231376;
        public static final int mimeno_common_music_lyric_music_loop_single_selector = 2131231377;
        public static final int mimeno_common_music_lyric_music_next_selector = 2131231378;
        public static final int mimeno_common_music_lyric_music_pause_selector = 2131231379;
        public static final int mimeno_common_music_lyric_music_playing_selector = 2131231380;
        public static final int mimeno_common_music_lyric_music_pre_selector = 2131231381;
        public static final int mimeno_common_music_lyric_music_random_selector = 2131231382;
        public static final int mimeno_common_music_service_name_tips = 2131231383;
        public static final int mimeno_common_no_network_alert = 2131231384;
        public static final int mimeno_common_notify_switch = 2131231385;
        public static final int mimeno_common_organization = 2131231386;
        public static final int dianyou_common_oval_4d000000_bg_5_dp = 2131231387;
        public static final int mimeno_common_over_99999_5dp = 2131231388;
        public static final int mimeno_common_pay_radio_checked = 2131231389;
        public static final int mimeno_common_pay_radio_unchecked = 2131231390;
        public static final int mimeno_common_pf_anim_liveness = 2131231391;
        public static final int mimeno_common_pf_liveness_1 = 2131231392;
        public static final int mimeno_common_pf_liveness_2 = 2131231393;
        public static final int mimeno_common_pf_liveness_3 = 2131231394;
        public static final int mimeno_common_pf_liveness_4 = 2131231395;
        public static final int mimeno_common_pf_liveness_5 = 2131231396;
        public static final int mimeno_common_pf_liveness_6 = 2131231397;
        public static final int mimeno_common_pf_liveness_7 = 2131231398;
        public static final int mimeno_common_pf_liveness_8 = 2131231399;
        public static final int mimeno_common_pf_music_circle_shape = 2131231400;
        public static final int mimeno_common_pf_music_circular_progress_bar = 2131231401;
        public static final int mimeno_common_photo_selector = 2131231402;
        public static final int mimeno_common_photography = 2131231403;
        public static final int mimeno_common_platfrom_article = 2131231404;
        public static final int mimeno_common_platfrom_classroom = 2131231405;
        public static final int mimeno_common_platfrom_movie = 2131231406;
        public static final int dianyou_common_publish_seekbar_pb_shape_fc382a_c9c9c9 = 2131231407;
        public static final int mimeno_common_push_play_record = 2131231408;

        /**
         * mimeno_common_radiobtn_shape_selector is 2131231411. 2131231409 and 2131231410, after
         * mimeno_common_push_play_record, have no field here.
         */
        public static final int mimeno_common_radiobtn_shape_selector = 2131231411;
        public static final int mimeno_common_radius = 2131231412;
        public static final int dianyou_common_radius_20_solid_white_stroke_d8d8d8_selector = 2131231413;
        public static final int mimeno_common_rectangle_gradient_start_00000000_end_111111_a270 = 2131231414;
        public static final int mimeno_common_rectangle_gradient_start_00000000_end_b3000000_a270 = 2131231415;
        public static final int mimeno_common_rectangle_gradient_start_111111_end_00000000_a270 = 2131231416;
        public static final int mimeno_common_rectangle_gradient_start_80222222_end_00000000_a270 = 2131231417;
        public static final int mimeno_common_rectangle_soild_0bcf99_r35 = 2131231418;
        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r4 = 2131231419;
        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r8 = 2131231420;
        public static final int mimeno_common_rectangle_solid_00000000_r4 = 2131231421;
        public static final int mimeno_common_rectangle_solid_00000000_size_16 = 2131231422;
        public static final int mimeno_common_rectangle_solid_000000_r11 = 2131231423;
        public static final int mimeno_common_rectangle_solid_000000_r16 = 2131231424;
        public static final int mimeno_common_rectangle_solid_0096ff_r11 = 2131231425;
        public static final int mimeno_common_rectangle_solid_0096ff_r16 = 2131231426;
        public static final int mimeno_common_rectangle_solid_00ccff_r10 = 2131231427;
        public static final int mimeno_common_rectangle_solid_505050_r7 = 2131231428;
        public static final int mimeno_common_rectangle_solid_507daf_r4 = 2131231429;
        public static final int dianyou_common_rectangle_solid_53c97e_r12_5 = 2131231430;
        public static final int mimeno_common_rectangle_solid_80000000_r10 = 2131231431;
        public static final int mimeno_common_rectangle_solid_80000000_r16 = 2131231432;
        public static final int mimeno_common_rectangle_solid_80ff5548_r4 = 2131231433;
        public static final int mimeno_common_rectangle_solid_99000000_r7 = 2131231434;
        public static final int mimeno_common_rectangle_solid_blue_009bff_r4dp = 2131231435;
        public static final int mimeno_common_rectangle_solid_d84645_r4 = 2131231436;
        public static final int mimeno_common_rectangle_solid_f7932e_r16 = 2131231437;
        public static final int dianyou_common_rectangle_solid_f7f7f7_r12 = 2131231438;
        public static final int dianyou_common_rectangle_solid_f7f7f7_r5 = 2131231439;
        public static final int mimeno_common_rectangle_solid_fb5858_r12 = 2131231440;
        public static final int mimeno_common_rectangle_solid_ff5548_r0 = 2131231441;
        public static final int mimeno_common_rectangle_solid_ff5548_r16 = 2131231442;
        public static final int mimeno_common_rectangle_solid_ff5548_r18 = 2131231443;
        public static final int mimeno_common_rectangle_solid_ff5548_r4 = 2131231444;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke_ffffff_r15 = 2131231445;
        public static final int dianyou_common_rectangle_solid_ff7f6e_r12_5 = 2131231446;
        public static final int mimeno_common_rectangle_solid_ffe484_r16 = 2131231447;
        public static final int mimeno_common_rectangle_solid_ffffff_no_stroke_r10 = 2131231448;
        public static final int mimeno_common_rectangle_solid_ffffff_r0 = 2131231449;
        public static final int mimeno_common_rectangle_solid_ffffff_r15 = 2131231450;
        public static final int mimeno_common_rectangle_solid_ffffff_r4 = 2131231451;
        public static final int mimeno_common_rectangle_solid_ffffff_r5 = 2131231452;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_4590e5_r2 = 2131231453;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r4 = 2131231454;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r5 = 2131231455;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc = 2131231456;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc_r4 = 2131231457;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_fcb497_r2 = 2131231458;
        public static final int dianyou_common_rectangle_solid_white_stroke_e0e0e0_r25 = 2131231459;
        public static final int mimeno_common_rectangle_solid_white_stroke_ff5548_r25 = 2131231460;
        public static final int mimeno_common_rectangle_stroke_ff5548_r4 = 2131231461;
        public static final int mimeno_common_red_check_mark_selector = 2131231462;
        public static final int mimeno_common_red_point = 2131231463;
        public static final int mimeno_common_red_welcome_dialog_close = 2131231464;
        public static final int mimeno_common_refresh_icon = 2131231465;

        /**
         * mimeno_common_right_line is 2131231467. 2131231466, after mimeno_common_refresh_icon, is
         * held by no field.
         */
        public static final int mimeno_common_right_line = 2131231467;
        public static final int mimeno_common_scrollbar_bg = 2131231468;
        public static final int mimeno_common_search = 2131231469;
        public static final int mimeno_common_search_bg = 2131231470;
        public static final int mimeno_common_seek_tips = 2131231471;
        public static final int mimeno_common_shadow_bottom = 2131231472;
        public static final int mimeno_common_shadow_left = 2131231473;
        public static final int mimeno_common_shadow_right = 2131231474;
        /**
         * These three R.drawable fields sit between mimeno_common_shadow_right (2131231474) and
         * mimeno_common_share_icon_white (2131231478). That span has exactly three free numbers,
         * 2131231475 to 2131231477.
         */
        public static final int mimeno_common_shape_oval_solid_35e888 = R.drawable.mimeno_common_shape_oval_solid_35e888;
        public static final int mimeno_common_shape_oval_solid_cccccc = R.drawable.mimeno_common_shape_oval_solid_cccccc;
        public static final int mimeno_common_shape_oval_solid_ff5548 = R.drawable.mimeno_common_shape_oval_solid_ff5548;
        public static final int mimeno_common_share_icon_white = 2131231478;
        public static final int mimeno_common_short_video_close = 2131231479;
        public static final int mimeno_common_short_video_comment = 2131231480;
        public static final int mimeno_common_short_video_favor = 2131231481;
        public static final int mimeno_common_short_video_favor_selected = 2131231482;
        public static final int mimeno_common_short_video_like = 2131231483;
        public static final int mimeno_common_short_video_transpond = 2131231484;
        public static final int mimeno_common_solid_33000000_r5 = 2131231485;
        public static final int dianyou_common_solid_ff5548_80ffffff_radius_1px_seekbar = 2131231486;

        /**
         * mimeno_common_stockpkg is 2131231488. 2131231487, after the seekbar drawable at
         * 2131231486, has no field.
         */
        public static final int mimeno_common_stockpkg = 2131231488;
        public static final int mimeno_common_text_shape_selector = 2131231489;
        public static final int mimeno_common_title_btn_bg = 2131231490;
        public static final int mimeno_common_title_btn_bg_disable = 2131231491;
        public static final int mimeno_common_title_btn_bg_enable = 2131231492;
        public static final int mimeno_common_title_btn_style1_bg = 2131231493;
        public static final int mimeno_common_title_btn_style1_bg_disable = 2131231494;
        public static final int mimeno_common_transparent_bg = 2131231495;
        public static final int mimeno_common_transparent_white_bg = 2131231496;
        public static final int mimeno_common_travel = 2131231497;
        public static final int mimeno_common_verified_close = 2131231498;
        public static final int mimeno_common_verified_end_bg = 2131231499;
        public static final int mimeno_common_verifiedphoto_tag_bg = 2131231500;
        public static final int mimeno_common_video_comment_bg = 2131231501;
        public static final int mimeno_common_video_more = 2131231502;
        public static final int mimeno_common_video_play_gray = 2131231503;
        public static final int mimeno_common_vip_gld = 2131231504;
        public static final int mimeno_common_vip_level = 2131231505;
        public static final int mimeno_common_vip_pt = 2131231506;
        public static final int mimeno_common_vip_slv = 2131231507;
        public static final int mimeno_common_wb_scrollbar = 2131231508;
        public static final int mimeno_common_white_point = 2131231509;

        public static final int mimeno_common_yellow_hollow_btn_bg = 2131231510;
        /**
         * The step from 2131231510 to 2131231517 is seven. The ids before and after this point
         * fall in separate runs, so no range check over "all mimeno_cpa ids" can be written as
         * min..max of these fields without also covering unnamed ids.
         */
        public static final int mimeno_cpa_bg_edit_input_focus = 2131231517;
        public static final int mimeno_cpa_bg_edit_input_normal = 2131231518;
        public static final int mimeno_cpa_bg_input = 2131231519;

        public static final int mimeno_cpa_btn_click_blue_selector = 2131231521;
        public static final int mimeno_cpa_btn_click_green_selector = 2131231522;

        public static final int mimeno_cpa_close_selector = 2131231524;
        public static final int mimeno_cpa_code_edittext_bg = 2131231525;
        public static final int mimeno_cpa_code_edittext_goreground = 2131231526;
        public static final int mimeno_cpa_code_edittext_line = 2131231527;
        public static final int mimeno_cpa_del_selector = 2131231528;

        public static final int mimeno_cpa_float_left = 2131231532;
        public static final int mimeno_cpa_float_logo_move = 2131231533;
        public static final int mimeno_cpa_image_float_right = 2131231534;
        public static final int mimeno_cpa_iv_delete_gray_normal = 2131231535;
        public static final int mimeno_cpa_iv_delete_pressed = 2131231536;
        public static final int mimeno_cpa_iv_password_hide = 2131231537;
        public static final int mimeno_cpa_iv_password_show = 2131231538;
        public static final int mimeno_cpa_login_window_background = 2131231539;
        public static final int mimeno_cpa_logo = 2131231540;

        /**
         * The two pay icons are 2131231542 and 2131231554. The eleven numbers between them have no
         * field in this class.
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
        /**
         * From here to mimeno_mg_lib_dialog_remove_tab_icon, the declarations drop the spaces
         * around '='. Java ignores that whitespace, so nothing about the fields differs.
         */
        public static final int mimeno_cpa_user_icon=2131231573;
        public static final int mimeno_delete_bg=2131231581;
        public static final int mimeno_delete_black=2131231582;
        public static final int mimeno_delete_icon=2131231583;
        public static final int mimeno_delete_icon_selector=2131231584;
        public static final int mimeno_delete_isclick=2131231585;
        public static final int mimeno_delete_normal=2131231589;
        public static final int mimeno_delete_pressed=2131231590;
        public static final int mimeno_delete_unclick=2131231591;
        public static final int mimeno_dialog_button_confirm_common_shape=2131231593;
        public static final int mimeno_dialog_cancel_btn=2131231594;
        public static final int mimeno_dialog_close_btn=2131231595;
        public static final int mimeno_dialog_close_normal=2131231596;
        public static final int mimeno_dialog_close_pressed=2131231597;
        public static final int mimeno_dialog_ok_btn=2131231598;
        public static final int mimeno_dialog_ok_only_btn=2131231599;
        public static final int mimeno_dialog_publish_dynamic_icon=2131231600;
        public static final int mimeno_dialog_write_bg=2131231605;
        public static final int mimeno_discovery_home_default=2131231607;
        public static final int mimeno_dotted_horizontal_line=2131231608;
        public static final int mimeno_dute_platform_func_float_ball_icon=2131231618;
        public static final int mimeno_dute_shen_zhen_hao_question=2131231621;
        public static final int mimeno_dutei_my_subscribe=2131231622;
        public static final int mimeno_dutei_subscribe_more=2131231623;
        public static final int mimeno_dynamics_add_game=2131231625;
        public static final int mimeno_dynamics_add_pic=2131231626;
        public static final int mimeno_edit_gary_bg=2131231627;
        public static final int mimeno_edittext_search_delete=2131231628;
        public static final int mimeno_enmtpy_view_refresh=2131231629;
        public static final int mimeno_enmtpy_view_transparent=2131231630;
        public static final int mimeno_film_review=2131231637;
        public static final int mimeno_float_lock_dialog_bkg=2131231638;
        public static final int mimeno_floatball_close_tips=2131231639;
        public static final int mimeno_friend_share=2131231646;
        public static final int mimeno_game_bord_dedede=2131231648;
        public static final int mimeno_game_cache_checkbox=2131231649;
        public static final int mimeno_game_cache_checked=2131231650;
        public static final int mimeno_game_cache_unchecked=2131231651;
        public static final int mimeno_game_canva_normal=2131231652;
        public static final int mimeno_game_canva_press=2131231653;
        public static final int mimeno_game_center_icon=2131231654;
        public static final int mimeno_game_circle_default_head=2131231656;
        public static final int mimeno_game_circle_filter_bkg=2131231657;
        public static final int mimeno_game_circle_filter_one_bkg=2131231658;
        public static final int mimeno_game_circle_filter_triangle=2131231659;
        public static final int mimeno_game_details_default=2131231678;
        public static final int mimeno_game_gary_shape_bg=2131231684;
        public static final int mimeno_game_home_title_bg=2131231689;
        public static final int mimeno_game_mangement_user_info_right_icon=2131231720;
        public static final int mimeno_game_pf_float_ball_selector=2131231732;
        public static final int mimeno_game_pf_ic_activeness=2131231733;
        public static final int mimeno_game_pf_ic_float_ball=2131231736;
        public static final int mimeno_game_pf_ic_float_ball_normal=2131231737;
        public static final int mimeno_game_pf_ic_float_ball_pressed=2131231738;
        public static final int mimeno_game_pf_ic_float_ball_trash=2131231739;
        public static final int mimeno_game_pf_ic_hide_float_ball=2131231741;
        public static final int mimeno_game_pf_ic_show_float_ball=2131231748;
        public static final int mimeno_game_radiobtn_shape_selector=2131231757;
        public static final int mimeno_game_running_hors_close_icon=2131231761;
        public static final int mimeno_game_text_black_shape_selector=2131231766;
        public static final int mimeno_game_text_shape_selector=2131231769;
        public static final int mimeno_gift_down=2131231773;
        public static final int mimeno_gift_up=2131231774;
        public static final int mimeno_gray_line=2131231776;
        public static final int mimeno_green_line=2131231777;
        public static final int mimeno_help_bkg=2131231780;
        public static final int mimeno_hollow_oval_6adeff_bg_8_dp=2131231781;
        public static final int mimeno_hollow_oval_gray_no_stroke_selector_20_dp=2131231782;
        public static final int mimeno_hollow_oval_gray_selector_20_dp=2131231783;
        public static final int mimeno_hollow_oval_green_selector_20_dp=2131231784;
        public static final int mimeno_ic_action_arrow=2131231800;
        public static final int mimeno_ic_launcher=2131231801;
        public static final int mimeno_im_chat_add_icon=2131231826;
        public static final int mimeno_im_chat_edittext_bg=2131231830;
        public static final int mimeno_im_chat_face_point_normal=2131231832;
        public static final int mimeno_im_chat_face_point_selected=2131231833;
        public static final int mimeno_im_chat_keybord_icon=2131231840;
        public static final int mimeno_im_chat_send_bg=2131231848;
        public static final int mimeno_im_chat_start_voice_bg=2131231849;
        public static final int mimeno_im_chat_start_voice_icon=2131231850;
        public static final int mimeno_im_chat_true_word_voice_selector=2131231853;
        public static final int mimeno_im_chat_voice_01=2131231854;
        public static final int mimeno_im_chat_voice_02=2131231855;
        public static final int mimeno_im_chat_voice_03=2131231856;
        public static final int mimeno_im_chat_voice_04=2131231857;
        public static final int mimeno_im_chat_voice_bg=2131231858;
        public static final int mimeno_im_chat_voice_icon=2131231859;
        public static final int mimeno_im_chat_voice_level=2131231860;
        public static final int mimeno_im_chat_voice_press_bg=2131231861;
        public static final int mimeno_im_chat_voice_selector=2131231862;
        public static final int mimeno_im_close_white_icon=2131231868;
        public static final int mimeno_im_dialog_back_icon=2131231890;
        public static final int mimeno_im_dialog_close2_icon=2131231894;
        public static final int mimeno_im_dialog_next_icon=2131231898;
        public static final int mimeno_im_dialog_payment_selector=2131231901;
        public static final int mimeno_im_diamond_icon=2131231902;
        /**
         * The emoji fields follow the text order of their names, not the number in them: emoji_1,
         * emoji_10, emoji_100 to emoji_109, emoji_11 and so on. emoji_2 is 2131231974, which is 66
         * past emoji_1 (2131231908). The 154 fields fill 2131231908 to 2131232061. Code that adds
         * the name's number to a base value would get the wrong drawable; use the field itself.
         */
        public static final int mimeno_im_emoji_1=2131231908;
        public static final int mimeno_im_emoji_10=2131231909;
        public static final int mimeno_im_emoji_100=2131231910;
        public static final int mimeno_im_emoji_101=2131231911;
        public static final int mimeno_im_emoji_102=2131231912;
        public static final int mimeno_im_emoji_103=2131231913;
        public static final int mimeno_im_emoji_104=2131231914;
        public static final int mimeno_im_emoji_105=2131231915;
        public static final int mimeno_im_emoji_106=2131231916;
        public static final int mimeno_im_emoji_107=2131231917;
        public static final int mimeno_im_emoji_108=2131231918;
        public static final int mimeno_im_emoji_109=2131231919;
        public static final int mimeno_im_emoji_11=2131231920;
        public static final int mimeno_im_emoji_110=2131231921;
        public static final int mimeno_im_emoji_111=2131231922;
        public static final int mimeno_im_emoji_112=2131231923;
        public static final int mimeno_im_emoji_113=2131231924;
        public static final int mimeno_im_emoji_114=2131231925;
        public static final int mimeno_im_emoji_115=2131231926;
        public static final int mimeno_im_emoji_116=2131231927;
        public static final int mimeno_im_emoji_117=2131231928;
        public static final int mimeno_im_emoji_118=2131231929;
        public static final int mimeno_im_emoji_119=2131231930;
        public static final int mimeno_im_emoji_12=2131231931;
        public static final int mimeno_im_emoji_120=2131231932;
        public static final int mimeno_im_emoji_121=2131231933;
        public static final int mimeno_im_emoji_122=2131231934;
        public static final int mimeno_im_emoji_123=2131231935;
        public static final int mimeno_im_emoji_124=2131231936;
        public static final int mimeno_im_emoji_125=2131231937;
        public static final int mimeno_im_emoji_126=2131231938;
        public static final int mimeno_im_emoji_127=2131231939;
        public static final int mimeno_im_emoji_128=2131231940;
        public static final int mimeno_im_emoji_129=2131231941;
        public static final int mimeno_im_emoji_13=2131231942;
        public static final int mimeno_im_emoji_130=2131231943;
        public static final int mimeno_im_emoji_131=2131231944;
        public static final int mimeno_im_emoji_132=2131231945;
        public static final int mimeno_im_emoji_133=2131231946;
        public static final int mimeno_im_emoji_134=2131231947;
        public static final int mimeno_im_emoji_135=2131231948;
        public static final int mimeno_im_emoji_136=2131231949;
        public static final int mimeno_im_emoji_137=2131231950;
        public static final int mimeno_im_emoji_138=2131231951;
        public static final int mimeno_im_emoji_139=2131231952;
        public static final int mimeno_im_emoji_14=2131231953;
        public static final int mimeno_im_emoji_140=2131231954;
        public static final int mimeno_im_emoji_141=2131231955;
        public static final int mimeno_im_emoji_142=2131231956;
        public static final int mimeno_im_emoji_143=2131231957;
        public static final int mimeno_im_emoji_144=2131231958;
        public static final int mimeno_im_emoji_145=2131231959;
        public static final int mimeno_im_emoji_146=2131231960;
        public static final int mimeno_im_emoji_147=2131231961;
        public static final int mimeno_im_emoji_148=2131231962;
        public static final int mimeno_im_emoji_149=2131231963;
        public static final int mimeno_im_emoji_15=2131231964;
        public static final int mimeno_im_emoji_150=2131231965;
        public static final int mimeno_im_emoji_151=2131231966;
        public static final int mimeno_im_emoji_152=2131231967;
        public static final int mimeno_im_emoji_153=2131231968;
        public static final int mimeno_im_emoji_154=2131231969;
        public static final int mimeno_im_emoji_16=2131231970;
        public static final int mimeno_im_emoji_17=2131231971;
        public static final int mimeno_im_emoji_18=2131231972;
        public static final int mimeno_im_emoji_19=2131231973;
        public static final int mimeno_im_emoji_2=2131231974;
        public static final int mimeno_im_emoji_20=2131231975;
        public static final int mimeno_im_emoji_21=2131231976;
        public static final int mimeno_im_emoji_22=2131231977;
        public static final int mimeno_im_emoji_23=2131231978;
        public static final int mimeno_im_emoji_24=2131231979;
        public static final int mimeno_im_emoji_25=2131231980;
        public static final int mimeno_im_emoji_26=2131231981;
        public static final int mimeno_im_emoji_27=2131231982;
        public static final int mimeno_im_emoji_28=2131231983;
        public static final int mimeno_im_emoji_29=2131231984;
        public static final int mimeno_im_emoji_3=2131231985;
        public static final int mimeno_im_emoji_30=2131231986;
        public static final int mimeno_im_emoji_31=2131231987;
        public static final int mimeno_im_emoji_32=2131231988;
        public static final int mimeno_im_emoji_33=2131231989;
        public static final int mimeno_im_emoji_34=2131231990;
        public static final int mimeno_im_emoji_35=2131231991;
        public static final int mimeno_im_emoji_36=2131231992;
        public static final int mimeno_im_emoji_37=2131231993;
        public static final int mimeno_im_emoji_38=2131231994;
        public static final int mimeno_im_emoji_39=2131231995;
        public static final int mimeno_im_emoji_4=2131231996;
        public static final int mimeno_im_emoji_40=2131231997;
        public static final int mimeno_im_emoji_41=2131231998;
        public static final int mimeno_im_emoji_42=2131231999;
        public static final int mimeno_im_emoji_43=2131232000;
        public static final int mimeno_im_emoji_44=2131232001;
        public static final int mimeno_im_emoji_45=2131232002;
        public static final int mimeno_im_emoji_46=2131232003;
        public static final int mimeno_im_emoji_47=2131232004;
        public static final int mimeno_im_emoji_48=2131232005;
        public static final int mimeno_im_emoji_49=2131232006;
        public static final int mimeno_im_emoji_5=2131232007;
        public static final int mimeno_im_emoji_50=2131232008;
        public static final int mimeno_im_emoji_51=2131232009;
        public static final int mimeno_im_emoji_52=2131232010;
        public static final int mimeno_im_emoji_53=2131232011;
        public static final int mimeno_im_emoji_54=2131232012;
        public static final int mimeno_im_emoji_55=2131232013;
        public static final int mimeno_im_emoji_56=2131232014;
        public static final int mimeno_im_emoji_57=2131232015;
        public static final int mimeno_im_emoji_58=2131232016;
        public static final int mimeno_im_emoji_59=2131232017;
        public static final int mimeno_im_emoji_6=2131232018;
        public static final int mimeno_im_emoji_60=2131232019;
        public static final int mimeno_im_emoji_61=2131232020;
        public static final int mimeno_im_emoji_62=2131232021;
        public static final int mimeno_im_emoji_63=2131232022;
        public static final int mimeno_im_emoji_64=2131232023;
        public static final int mimeno_im_emoji_65=2131232024;
        public static final int mimeno_im_emoji_66=2131232025;
        public static final int mimeno_im_emoji_67=2131232026;
        public static final int mimeno_im_emoji_68=2131232027;
        public static final int mimeno_im_emoji_69=2131232028;
        public static final int mimeno_im_emoji_7=2131232029;
        public static final int mimeno_im_emoji_70=2131232030;
        public static final int mimeno_im_emoji_71=2131232031;
        public static final int mimeno_im_emoji_72=2131232032;
        public static final int mimeno_im_emoji_73=2131232033;
        public static final int mimeno_im_emoji_74=2131232034;
        public static final int mimeno_im_emoji_75=2131232035;
        public static final int mimeno_im_emoji_76=2131232036;
        public static final int mimeno_im_emoji_77=2131232037;
        public static final int mimeno_im_emoji_78=2131232038;
        public static final int mimeno_im_emoji_79=2131232039;
        public static final int mimeno_im_emoji_8=2131232040;
        public static final int mimeno_im_emoji_80=2131232041;
        public static final int mimeno_im_emoji_81=2131232042;
        public static final int mimeno_im_emoji_82=2131232043;
        public static final int mimeno_im_emoji_83=2131232044;
        public static final int mimeno_im_emoji_84=2131232045;
        public static final int mimeno_im_emoji_85=2131232046;
        public static final int mimeno_im_emoji_86=2131232047;
        public static final int mimeno_im_emoji_87=2131232048;
        public static final int mimeno_im_emoji_88=2131232049;
        public static final int mimeno_im_emoji_89=2131232050;
        public static final int mimeno_im_emoji_9=2131232051;
        public static final int mimeno_im_emoji_90=2131232052;
        public static final int mimeno_im_emoji_91=2131232053;
        public static final int mimeno_im_emoji_92=2131232054;
        public static final int mimeno_im_emoji_93=2131232055;
        public static final int mimeno_im_emoji_94=2131232056;
        public static final int mimeno_im_emoji_95=2131232057;
        public static final int mimeno_im_emoji_96=2131232058;
        public static final int mimeno_im_emoji_97=2131232059;
        public static final int mimeno_im_emoji_98=2131232060;
        public static final int mimeno_im_emoji_99=2131232061;
        /**
         * mimeno_im_emoji_big is 2131232062, one past mimeno_im_emoji_99. It sorts after every
         * numbered emoji_ name because 'b' is above every digit.
         */
        public static final int mimeno_im_emoji_big=2131232062;
        public static final int mimeno_im_emoji_frighting=2131232063;
        public static final int mimeno_im_emoji_tab_one=2131232064;
        public static final int mimeno_im_emoji_undownload_big=2131232065;
        public static final int mimeno_im_emoji_undownload_frighting=2131232066;
        public static final int mimeno_im_face_del_ico=2131232067;
        public static final int mimeno_im_face_icon=2131232068;
        public static final int mimeno_im_ic_default_pic=2131232091;
        public static final int mimeno_im_ic_room_add=2131232114;
        public static final int mimeno_im_ic_room_face=2131232117;
        public static final int mimeno_im_ic_room_keybord=2131232120;
        public static final int mimeno_im_ic_room_voice=2131232138;
        public static final int mimeno_im_im_caht_bottom_bg=2131232154;
        public static final int mimeno_im_login_edittext_cursor=2131232170;
        public static final int mimeno_im_payment_dialog_bg=2131232185;
        public static final int mimeno_im_payment_ic_cash=2131232186;
        public static final int mimeno_im_payment_ic_gold=2131232187;
        public static final int mimeno_im_payment_ic_red_cash=2131232188;
        public static final int mimeno_im_payment_ic_stock=2131232189;
        public static final int mimeno_im_payment_ic_wallet=2131232190;
        public static final int mimeno_im_room_text_input_bg=2131232216;
        public static final int mimeno_im_tab_face_selector=2131232231;
        public static final int mimeno_im_tab_true_words_face_selector=2131232232;
        public static final int mimeno_im_together_play_hint_back=2131232235;
        public static final int mimeno_im_user_info_man_icon=2131232249;
        public static final int mimeno_im_user_info_woman_icon=2131232251;
        public static final int mimeno_im_voice_cancel_icon=2131232257;
        public static final int mimeno_im_voice_dashu=2131232258;
        public static final int mimeno_im_voice_luoli=2131232259;
        public static final int mimeno_im_voice_record=2131232260;
        public static final int mimeno_input_rectangle_white_bg=2131232268;
        public static final int mimeno_item_color_gary_stroke_selector=2131232273;
        public static final int mimeno_item_color_gray_selector=2131232274;
        public static final int mimeno_item_color_white_selector=2131232275;
        public static final int mimeno_item_game_big_img_masking=2131232276;
        public static final int mimeno_level_bg_layer=2131232280;
        public static final int mimeno_loading_land=2131232281;
        public static final int mimeno_loading_portrait=2131232282;
        public static final int mimeno_main_bottom_start_log_icon=2131232289;
        public static final int mimeno_main_huo_guo_shi_fu_icon=2131232290;
        public static final int mimeno_map_location=2131232297;
        public static final int mimeno_message_home_add_friend=2131232321;
        public static final int mimeno_message_home_group=2131232322;
        public static final int mimeno_message_home_scan=2131232323;
        public static final int mimeno_message_payment_code = 2131232324;
        public static final int mimeno_mg_lib_dialog_add_bottom_tab_icon = 2131232325;
        public static final int mimeno_mg_lib_dialog_add_desktop_icon = 2131232326;
        public static final int mimeno_mg_lib_dialog_collect_icon = 2131232327;
        public static final int mimeno_mg_lib_dialog_history_icon = 2131232328;
        public static final int mimeno_mg_lib_dialog_remove_tab_icon=2131232329;
        public static final int mimeno_mg_lib_home_manage_float=2131232330;
        public static final int mimeno_mg_lib_home_manage_new=2131232331;
        public static final int mimeno_mg_lib_home_search_float=2131232332;
        public static final int mimeno_mg_lib_home_search_new=2131232333;
        public static final int mimeno_mg_lib_image_item_layer=2131232334;
        public static final int mimeno_mg_lib_tab_text_bg=2131232338;
        public static final int mimeno_more_bg=2131232339;
        public static final int mimeno_more_normal=2131232341;
        public static final int mimeno_more_pressed=2131232342;
        public static final int mimeno_movie_choice_go=2131232345;
        public static final int mimeno_movie_detail_current_play_status=2131232346;
        public static final int mimeno_movie_remove_from_tab=2131232357;
        public static final int mimeno_net_error = 2131232372;
        public static final int mimeno_notification_dialog_close=2131232373;
        public static final int mimeno_notification_dialog_customer_service=2131232374;
        public static final int mimeno_notification_dialog_help=2131232375;
        public static final int mimeno_notification_small_icon=2131232376;
        public static final int mimeno_novel_choice_go=2131232380;
        /**
         * The three dianyou_oval_626de0_ fields take 2131232408 to 2131232410, and
         * dianyou_oval_f23a3a_bg_5_dp takes 2131232412. Their values follow the oval_ position
         * among the mimeno_oval_ fields, whatever their prefix. 2131232413 has no field.
         */
        public static final int dianyou_oval_626de0_bg_10_dp=2131232408;
        public static final int dianyou_oval_626de0_bg_20_dp=2131232409;
        public static final int dianyou_oval_626de0_bg_4_dp=2131232410;
        public static final int mimeno_oval_black_transparent_50_bg_20_dp=2131232411;
        public static final int dianyou_oval_f23a3a_bg_5_dp=2131232412;
        public static final int mimeno_oval_green_selector_20_dp=2131232414;
        public static final int mimeno_oval_white_bg_10_dp=2131232415;
        public static final int mimeno_oval_white_bg_20_dp=2131232416;
        public static final int mimeno_oval_white_bg_5_dp=2131232417;
        public static final int mimeno_oval_white_bg_8_dp=2131232418;
        public static final int mimeno_oval_white_no_transparent_28_bg_4_dp=2131232419;
        public static final int mimeno_oval_white_selector_10_dp=2131232420;
        public static final int mimeno_oval_white_selector_20_dp=2131232421;
        public static final int mimeno_oval_white_transparent_40_radius_20_bg=2131232422;



    /**
     * Drawable ids. Most members get their value where they are declared. The rest read the
     * generated R.drawable field of the same name. Under Java's rules, the initialised ones
     * are constant expressions. Their values are copied into any code that uses them, so changing
     * one means rebuilding every user.
     */
        public static final int mimeno_choice_top_big_default = R.drawable.mimeno_choice_top_big_default;
        /**
         * No literal number lies between mimeno_oval_white_transparent_40_radius_20_bg
         * (2131232422) and the next literal (2131232423). So the position of these six R.drawable
         * fields says nothing about their values.
         */
        public static final int mimeno_mg_lib_load_error_big = R.drawable.mimeno_mg_lib_load_error_big;
        public static final int mimeno_mg_lib_load_error_re = R.drawable.mimeno_mg_lib_load_error_re;
        public static final int mimeno_mg_lib_load_error_small = R.drawable.mimeno_mg_lib_load_error_small;
        public static final int mimeno_movie_ic_page_indicator = R.drawable.mimeno_movie_ic_page_indicator;
        public static final int mimeno_movie_ic_page_indicator_focused = R.drawable.mimeno_movie_ic_page_indicator_focused;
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
         * The ten floatball_close_tips fields sort by text: tips1 is 2131232722, tips10 is
         * 2131232723, and tips2 to tips9 follow up to 2131232731. Take the value from the named
         * field, not from the digit.
         */
        public static final int floatball_close_tips1 = 2131232722;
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
        public static final int ic_search = 2131232764;
        public static final int ic_webpage = 2131232766;
        /**
         * img_loading_default_color reads R.drawable and sits between ic_webpage (2131232766) and
         * item (2131232773). Six numbers there hold no literal.
         */
        public static final int img_loading_default_color = R.drawable.img_loading_default_color;
        public static final int item = 2131232773;
        public static final int jz_add_volume = 2131232774;
        public static final int jz_back_normal = 2131232775;
        public static final int jz_back_pressed = 2131232776;
        public static final int jz_back_tiny_normal = 2131232777;
        public static final int jz_back_tiny_pressed = 2131232778;
        public static final int jz_backward_icon = 2131232779;
        /**
         * The jz_battery_level_ fields sort by text too: 10 is 2131232780, 100 is 2131232781 and
         * 30 is 2131232782, so the number in the name is not a rank.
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
         * refresh jumps to 2131233048 from red_envelope_home_buff_dialog_white_rectangle_bg
         * (2131232925). The 122 numbers between them have no field in this class.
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
        public static final int window_menu = 2131233130;
        /**
         * yincang, at 2131233132, is the highest drawable literal, 0x7f08096c (entry 2412 of the
         * type).
         */
        public static final int yincang = 2131233132;
    }

    /**
     * Holds colour resource ids: decimal literals first, hex from mimeno_color_5f50f2 on, plus a
     * few fields read from R.color. Every literal shares the upper half 0x7f06. These are ids, not
     * colours. A call that takes an ARGB int, such as TextView.setTextColor(int), would treat one
     * as a colour value, so resolve it first, for example with Resources.getColor.
     */
    public static final class ColorIds {
        /**
         * Entry 0 of the colour type: 2131099648 is 0x7f060000. Subtracting it from a decimal
         * literal here gives the entry number, which lines up with the hex form used further down.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
        public static final int abc_background_cache_hint_selector_material_light = 2131099649;
        public static final int abc_btn_colored_borderless_text_material = 2131099650;
        public static final int abc_btn_colored_text_material = 2131099651;
        public static final int abc_color_highlight_material = 2131099652;
        public static final int abc_hint_foreground_material_dark = 2131099653;
        public static final int abc_hint_foreground_material_light = 2131099654;
        public static final int abc_input_method_navigation_guard = 2131099655;
        public static final int abc_primary_text_disable_only_material_dark = 2131099656;
        public static final int abc_primary_text_disable_only_material_light = 2131099657;
        public static final int abc_primary_text_material_dark = 2131099658;
        public static final int abc_primary_text_material_light = 2131099659;
        public static final int abc_search_url_text = 2131099660;
        public static final int abc_search_url_text_normal = 2131099661;
        public static final int abc_search_url_text_pressed = 2131099662;
        public static final int abc_search_url_text_selected = 2131099663;
        public static final int abc_secondary_text_material_dark = 2131099664;
        public static final int abc_secondary_text_material_light = 2131099665;
        public static final int abc_tint_btn_checkable = 2131099666;
        public static final int abc_tint_default = 2131099667;
        public static final int abc_tint_edittext = 2131099668;
        public static final int abc_tint_seek_thumb = 2131099669;
        public static final int abc_tint_spinner = 2131099670;
        public static final int abc_tint_switch_track = 2131099671;
        public static final int accent_color = 2131099672;
        public static final int accent_material_dark = 2131099673;
        public static final int accent_material_light = 2131099674;
        public static final int all_bg_color = 2131099675;
        public static final int background_floating_material_dark = 2131099676;
        public static final int background_floating_material_light = 2131099677;
        public static final int background_material_dark = 2131099678;
        public static final int background_material_light = 2131099679;
        public static final int background_tab_pressed = 2131099680;
        /**
         * bg_no_photo is 2131099682. 2131099681, after background_tab_pressed, has no field in
         * this class.
         */
        public static final int bg_no_photo = 2131099682;
        public static final int black = 2131099683;
        public static final int black_d3 = 2131099684;
        public static final int black_transparent_25 = 2131099685;
        public static final int black_transparent_40 = 2131099686;
        public static final int black_transparent_50 = 2131099687;
        public static final int blue_light = 2131099688;
        public static final int bookmark_default_blue = 2131099689;
        public static final int bookmark_default_green = 2131099690;
        public static final int bookmark_default_orange = 2131099691;
        public static final int bookmark_default_red = 2131099692;
        public static final int bright_foreground_disabled_material_dark = 2131099693;
        public static final int bright_foreground_disabled_material_light = 2131099694;
        public static final int bright_foreground_inverse_material_dark = 2131099695;
        public static final int bright_foreground_inverse_material_light = 2131099696;
        public static final int bright_foreground_material_dark = 2131099697;
        public static final int bright_foreground_material_light = 2131099698;
        /**
         * This R.color field lies between bright_foreground_material_light (2131099698) and
         * btn_more_green_color (2131099700). Only 2131099699 is free of literals there.
         */
        public static final int btn_little_green_1_color = R.color.btn_little_green_1_color;
        public static final int btn_more_green_color = 2131099700;
        /**
         * This R.color field sits between btn_more_green_color (2131099700) and
         * button_material_dark (2131099702). Only 2131099701 is free of literals there.
         * "btn_more_green_color" sorts before "..._alph" because it is a prefix of it.
         */
        public static final int btn_more_green_color_alph = R.color.btn_more_green_color_alph;
        public static final int button_material_dark = 2131099702;
        public static final int button_material_light = 2131099703;
        public static final int cardview_dark_background = 2131099704;
        public static final int cardview_light_background = 2131099705;
        public static final int cardview_shadow_end_color = 2131099706;
        public static final int cardview_shadow_start_color = 2131099707;
        public static final int colorAccent = 2131099708;
        public static final int colorPrimary = 2131099709;
        public static final int colorPrimaryDark = 2131099710;
        public static final int colorPrimary_alpha = 2131099711;
        public static final int colorPrimary_click = 2131099712;
        /**
         * color_666666 (2131099713) and color_8290AF (2131099714) are consecutive. The upper-case
         * A and F in the second name still sort after digits, so the pair keeps character order.
         */
        public static final int color_666666 = 2131099713;
        public static final int color_8290AF = 2131099714;
        /**
         * color_ea5f39 is 2131099720, six past color_8290AF. 2131099715 to 2131099719 have no
         * field.
         */
        public static final int color_ea5f39 = 2131099720;
        public static final int color_green_00a777 = 2131099725;
        public static final int common_content = 2131099729;
        public static final int common_dividing_line = 2131099730;
        public static final int common_fragment_bkg = 2131099731;
        public static final int common_line = 2131099732;
        public static final int common_title = 2131099733;
        public static final int design_bottom_navigation_shadow_color = 2131099734;
        public static final int design_error = 2131099735;
        public static final int design_fab_shadow_end_color = 2131099736;
        public static final int design_fab_shadow_mid_color = 2131099737;
        public static final int design_fab_shadow_start_color = 2131099738;
        public static final int design_fab_stroke_end_inner_color = 2131099739;
        public static final int design_fab_stroke_end_outer_color = 2131099740;
        public static final int design_fab_stroke_top_inner_color = 2131099741;
        public static final int design_fab_stroke_top_outer_color = 2131099742;
        public static final int design_snackbar_background_color = 2131099743;
        public static final int design_tint_password_toggle = 2131099744;
        public static final int dev_iclap_cube_mints_black = 2131099745;
        public static final int dialog_bg_color = 2131099746;
        public static final int dialog_btn_gray_color = 2131099747;
        public static final int dialog_gray_color = 2131099748;
        public static final int dialog_line_color = 2131099749;
        public static final int dialogplus_black_overlay = 2131099750;
        public static final int mimeno_app_run_text = 2131099751;
        /**
         * 2131099752 is skipped between mimeno_app_run_text (2131099751) and this entry
         * (2131099753).
         */
        public static final int mimeno_circle_gray_green_select = 2131099753;
        /**
         * 2131099754 to 2131099756 are absent here, so the mimeno_color_ run starts at
         * 2131099757.
         */
        public static final int mimeno_color_000000 = 2131099757;
        /**
         * The mimeno_color_ names sort by the characters of their suffix, digits before letters.
         * mimeno_color_000000 is 2131099757, which is 0x7f06006d, and mimeno_color_ffffff is
         * 0x7f06015d. The run spans 241 consecutive numbers, and each one is held by exactly one
         * field, literal or R.color.
         */
        public static final int mimeno_color_000005 = 2131099758;
        public static final int mimeno_color_006cfe = 2131099759;
        public static final int mimeno_color_008c77 = 2131099760;
        public static final int mimeno_color_0099ff = 2131099761;
        public static final int mimeno_color_009bff = 2131099762;
        public static final int mimeno_color_00b7ed = 2131099763;
        public static final int mimeno_color_00ba85 = 2131099764;
        public static final int mimeno_color_00bb6e = 2131099765;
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
        /**
         * This R.color field sits between mimeno_color_20d6a5 (2131099782) and mimeno_color_242424
         * (2131099784). Only 2131099783 is free of literals, the one hole in the decimal part of
         * the run.
         */
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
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
        /**
         * This is the last decimal colour literal: 2131099817, which is 0x7f0600a9. The hex
         * literal that follows, 0x7f0600aa, is one higher.
         */
        public static final int mimeno_color_5f302c = 2131099817;

    /**
     * Every value in this class shares the upper half 0x7f06, and the same rules hold as for the
     * animation IDs. Fields are in name order with ascending values, and those with an in-place
     * literal are compile-time constants copied into callers.
     */
        public static final int mimeno_color_5f50f2 = 0x7f0600aa;
        /**
         * The hex literals continue one by one from 0x7f0600aa. Between two literals the only gaps
         * are at 0x7f0600b0 and 0x7f06013f, and each is taken by an R.color field.
         */
        public static final int mimeno_color_60403d = 0x7f0600ab;
        public static final int mimeno_color_61d4b3 = 0x7f0600ac;
        public static final int mimeno_color_626de0 = 0x7f0600ad;
        public static final int mimeno_color_646e82 = 0x7f0600ae;
        public static final int mimeno_color_656565 = 0x7f0600af;
        /**
         * This R.color field lies between 0x7f0600af and 0x7f0600b1. 0x7f0600b0 is the only number
         * there without a literal.
         */
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_67a42f = 0x7f0600b1;
        public static final int mimeno_color_6a2d0c = 0x7f0600b2;
        public static final int mimeno_color_6adeff = 0x7f0600b3;
        public static final int mimeno_color_6eafff = 0x7f0600b4;
        public static final int mimeno_color_7070f3 = 0x7f0600b5;
        public static final int mimeno_color_71d4c0 = 0x7f0600b6;
        public static final int mimeno_color_76c3ff = 0x7f0600b7;
        public static final int mimeno_color_77bdee = 0x7f0600b8;
        public static final int mimeno_color_796bfb = 0x7f0600b9;
        public static final int mimeno_color_7a8c96 = 0x7f0600ba;
        public static final int mimeno_color_7cb633 = 0x7f0600bb;
        public static final int mimeno_color_7fc369 = 0x7f0600bc;
        /**
         * Eight-digit suffixes such as 80000000 sort among the six-digit ones by character, not by
         * length. 80000000 (0x7f0600bd) comes before 80222222 (0x7f0600be), which comes before
         * 808080 (0x7f0600bf).
         */
        public static final int mimeno_color_80000000 = 0x7f0600bd;
        public static final int mimeno_color_80222222 = 0x7f0600be;
        public static final int mimeno_color_808080 = 0x7f0600bf;
        public static final int mimeno_color_80ff5548 = 0x7f0600c0;
        public static final int mimeno_color_818181 = 0x7f0600c1;
        public static final int mimeno_color_848484 = 0x7f0600c2;
        public static final int mimeno_color_888888 = 0x7f0600c3;
        public static final int mimeno_color_898989 = 0x7f0600c4;
        public static final int mimeno_color_8f8f8f = 0x7f0600c5;
        public static final int mimeno_color_90000000 = 0x7f0600c6;
        public static final int mimeno_color_904610 = 0x7f0600c7;
        public static final int mimeno_color_918eff = 0x7f0600c8;
        public static final int mimeno_color_919191 = 0x7f0600c9;
        public static final int mimeno_color_9490da = 0x7f0600ca;
        public static final int mimeno_color_99000000 = 0x7f0600cb;
        public static final int mimeno_color_999999 = 0x7f0600cc;
        public static final int mimeno_color_9c9c9c = 0x7f0600cd;
        public static final int mimeno_color_a07572 = 0x7f0600ce;
        public static final int mimeno_color_a1a1a1 = 0x7f0600cf;
        public static final int mimeno_color_a7a3b6 = 0x7f0600d0;
        public static final int mimeno_color_aa5201 = 0x7f0600d1;
        public static final int mimeno_color_aaaaaa = 0x7f0600d2;
        public static final int mimeno_color_afafaf = 0x7f0600d3;
        public static final int mimeno_color_b1b1b1 = 0x7f0600d4;
        public static final int mimeno_color_b3000000 = 0x7f0600d5;
        public static final int mimeno_color_b3b3b3 = 0x7f0600d6;
        public static final int mimeno_color_b3e0e0e0 = 0x7f0600d7;
        public static final int mimeno_color_b6b6b6 = 0x7f0600d8;
        public static final int mimeno_color_bba047 = 0x7f0600d9;
        public static final int mimeno_color_c1c1c1 = 0x7f0600da;
        public static final int mimeno_color_c1c1c7 = 0x7f0600db;
        public static final int mimeno_color_c43008 = 0x7f0600dc;
        public static final int mimeno_color_c5f3e6 = 0x7f0600dd;
        public static final int mimeno_color_c7c7cc = 0x7f0600de;
        public static final int mimeno_color_c9c9c9 = 0x7f0600df;
        public static final int mimeno_color_cc3c3a4e = 0x7f0600e0;
        public static final int mimeno_color_cc6c0c = 0x7f0600e1;
        public static final int mimeno_color_cccbc8 = 0x7f0600e2;
        public static final int mimeno_color_cccccc = 0x7f0600e3;
        public static final int mimeno_color_cecece = 0x7f0600e4;
        public static final int mimeno_color_cfcfcf = 0x7f0600e5;
        public static final int mimeno_color_d04237 = 0x7f0600e6;
        public static final int mimeno_color_d2d2d2 = 0x7f0600e7;
        public static final int mimeno_color_d31111 = 0x7f0600e8;
        public static final int mimeno_color_d3d3d3 = 0x7f0600e9;
        public static final int mimeno_color_d52b2c = 0x7f0600ea;
        public static final int mimeno_color_d7d7d7 = 0x7f0600eb;
        public static final int mimeno_color_d84645 = 0x7f0600ec;
        public static final int mimeno_color_d8d8d8 = 0x7f0600ed;
        public static final int mimeno_color_d9d9d9 = 0x7f0600ee;
        public static final int mimeno_color_dadce3 = 0x7f0600ef;
        public static final int mimeno_color_dbdbdb = 0x7f0600f0;
        public static final int mimeno_color_dc3527 = 0x7f0600f1;
        public static final int mimeno_color_dddddd = 0x7f0600f2;
        public static final int mimeno_color_de3619 = 0x7f0600f3;
        public static final int mimeno_color_df821e = 0x7f0600f4;
        public static final int mimeno_color_e0e0e0 = 0x7f0600f5;
        public static final int mimeno_color_e1e1e1 = 0x7f0600f6;
        public static final int mimeno_color_e2e2e2 = 0x7f0600f7;
        public static final int mimeno_color_e2e5ee = 0x7f0600f8;
        public static final int mimeno_color_e44e3c = 0x7f0600f9;
        public static final int mimeno_color_e4e6ea = 0x7f0600fa;
        public static final int mimeno_color_e54c41 = 0x7f0600fb;
        public static final int mimeno_color_e5e5e5 = 0x7f0600fc;
        public static final int mimeno_color_e5f8f3 = 0x7f0600fd;
        public static final int mimeno_color_e65746 = 0x7f0600fe;
        public static final int mimeno_color_e6e3ff = 0x7f0600ff;
        public static final int mimeno_color_e6e6e6 = 0x7f060100;
        public static final int mimeno_color_e6eef5 = 0x7f060101;
        public static final int mimeno_color_e83808 = 0x7f060102;
        public static final int mimeno_color_e8e8e8 = 0x7f060103;
        public static final int mimeno_color_eaeaef = 0x7f060104;
        public static final int mimeno_color_ec3939 = 0x7f060105;
        public static final int mimeno_color_ececec = 0x7f060106;
        public static final int mimeno_color_ededed = 0x7f060107;
        public static final int mimeno_color_eeeeee = 0x7f060108;
        public static final int mimeno_color_eeeff3 = 0x7f060109;
        public static final int mimeno_color_efeff4 = 0x7f06010a;
        public static final int mimeno_color_f0eff5 = 0x7f06010b;
        public static final int mimeno_color_f0f0f0 = 0x7f06010c;
        public static final int mimeno_color_f1594b = 0x7f06010d;
        public static final int mimeno_color_f23756 = 0x7f06010e;
        public static final int mimeno_color_f23a3a = 0x7f06010f;
        public static final int mimeno_color_f2f2f2 = 0x7f060110;
        public static final int mimeno_color_f39927 = 0x7f060111;
        public static final int mimeno_color_f4f4f4 = 0x7f060112;
        public static final int mimeno_color_f5f5f5 = 0x7f060113;
        public static final int mimeno_color_f5f5f7 = 0x7f060114;
        public static final int mimeno_color_f6b6b4 = 0x7f060115;
        public static final int mimeno_color_f6d49a = 0x7f060116;
        public static final int mimeno_color_f6eedd = 0x7f060117;
        public static final int mimeno_color_f7932e = 0x7f060118;
        public static final int mimeno_color_f79f6d = 0x7f060119;
        public static final int mimeno_color_f7bd74 = 0x7f06011a;
        public static final int mimeno_color_f7f7f7 = 0x7f06011b;
        public static final int mimeno_color_f85959 = 0x7f06011c;
        public static final int mimeno_color_f8958c = 0x7f06011d;
        public static final int mimeno_color_f95c06 = 0x7f06011e;
        public static final int mimeno_color_f9f9f9 = 0x7f06011f;
        public static final int mimeno_color_fa820d = 0x7f060120;
        public static final int mimeno_color_fa9d3b = 0x7f060121;
        public static final int mimeno_color_faa124 = 0x7f060122;
        public static final int mimeno_color_fae7c7 = 0x7f060123;
        public static final int mimeno_color_fb5858 = 0x7f060124;
        public static final int mimeno_color_fb9b6b = 0x7f060125;
        public static final int mimeno_color_fc4b3a = 0x7f060126;
        public static final int mimeno_color_fcb497 = 0x7f060127;
        public static final int mimeno_color_fcc129 = 0x7f060128;
        public static final int mimeno_color_fcdb70 = 0x7f060129;
        public static final int mimeno_color_fceceb = 0x7f06012a;
        public static final int mimeno_color_fd0000 = 0x7f06012b;
        public static final int mimeno_color_fd8938 = 0x7f06012c;
        public static final int mimeno_color_fdc6bf = 0x7f06012d;
        public static final int mimeno_color_fdfdfd = 0x7f06012e;
        public static final int mimeno_color_fe4a4b = 0x7f06012f;
        public static final int mimeno_color_fe7836 = 0x7f060130;
        public static final int mimeno_color_fe7d4c = 0x7f060131;
        public static final int mimeno_color_fe8831 = 0x7f060132;
        public static final int mimeno_color_fe8b37 = 0x7f060133;
        public static final int mimeno_color_fed64d = 0x7f060134;
        public static final int mimeno_color_ff0000 = 0x7f060135;
        public static final int mimeno_color_ff0084ff = 0x7f060136;
        public static final int mimeno_color_ff0101 = 0x7f060137;
        public static final int mimeno_color_ff1010 = 0x7f060138;
        public static final int mimeno_color_ff2a00 = 0x7f060139;
        public static final int mimeno_color_ff3101 = 0x7f06013a;
        public static final int mimeno_color_ff3b2f = 0x7f06013b;
        public static final int mimeno_color_ff4040 = 0x7f06013c;
        public static final int mimeno_color_ff4d4d = 0x7f06013d;
        public static final int mimeno_color_ff5447 = 0x7f06013e;
        /**
         * This R.color field sits between mimeno_color_ff5447 (0x7f06013e) and mimeno_color_ff6666
         * (0x7f060140). Only 0x7f06013f is free of literals there.
         */
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int mimeno_color_ff6666 = 0x7f060140;
        public static final int mimeno_color_ff6a24 = 0x7f060141;
        public static final int mimeno_color_ff7979 = 0x7f060142;
        public static final int mimeno_color_ff7f63 = 0x7f060143;
        public static final int mimeno_color_ff7f6e = 0x7f060144;
        public static final int mimeno_color_ff8076 = 0x7f060145;
        public static final int mimeno_color_ff8400 = 0x7f060146;
        public static final int mimeno_color_ff8548 = 0x7f060147;
        public static final int mimeno_color_ff8700 = 0x7f060148;
        public static final int mimeno_color_ff8e57 = 0x7f060149;
        public static final int mimeno_color_ffa048 = 0x7f06014a;
        public static final int mimeno_color_ffb699 = 0x7f06014b;
        public static final int mimeno_color_ffb801 = 0x7f06014c;
        public static final int mimeno_color_ffc2bd = 0x7f06014d;
        public static final int mimeno_color_ffc38e = 0x7f06014e;
        public static final int mimeno_color_ffd284 = 0x7f06014f;
        public static final int mimeno_color_ffd52b = 0x7f060150;
        public static final int mimeno_color_ffd700 = 0x7f060151;
        public static final int mimeno_color_ffd884 = 0x7f060152;
        public static final int mimeno_color_ffdedc = 0x7f060153;
        public static final int mimeno_color_ffdfdf = 0x7f060154;
        public static final int mimeno_color_ffe484 = 0x7f060155;
        public static final int mimeno_color_ffe5d8 = 0x7f060156;
        public static final int mimeno_color_ffeb00 = 0x7f060157;
        public static final int mimeno_color_ffeb04 = 0x7f060158;
        public static final int mimeno_color_ffebe3 = 0x7f060159;
        public static final int mimeno_color_ffef42 = 0x7f06015a;
        public static final int mimeno_color_fffefe = 0x7f06015b;
        public static final int mimeno_color_fffffe = 0x7f06015c;
        public static final int mimeno_color_ffffff = 0x7f06015d;
        /**
         * mimeno_common_222222_ff5548_selector, at 0x7f06015e, directly follows
         * mimeno_color_ffffff (0x7f06015d). "color" sorts before "common" because 'l' is below
         * 'm'.
         */
        public static final int mimeno_common_222222_ff5548_selector = 0x7f06015e;
        public static final int mimeno_common_color_primary_btn_text_bg = 0x7f06015f;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke = 0x7f060160;
        public static final int mimeno_common_title_btn_text_bg = 0x7f060161;
        public static final int mimeno_common_yellow_btn_text_bg = 0x7f060162;
        /**
         * mimeno_dialog_btn_color is 0x7f060164. 0x7f060163, after
         * mimeno_common_yellow_btn_text_bg, has no field.
         */
        public static final int mimeno_dialog_btn_color = 0x7f060164;
        public static final int mimeno_dialog_msg_color = 0x7f060165;
        public static final int mimeno_game_circle_type_activity = 0x7f060166;
        public static final int mimeno_game_circle_type_game = 0x7f060167;
        public static final int mimeno_game_circle_type_gifts = 0x7f060168;
        public static final int mimeno_game_classify_list_bg_color = 0x7f060169;
        public static final int mimeno_guide_bkg_font_yellow = 0x7f06016b;
        public static final int mimeno_guide_bkg_line_black = 0x7f06016c;
        public static final int mimeno_im_bubble_border_color = 0x7f06016d;
        public static final int mimeno_im_bubble_fill_color = 0x7f06016e;
        public static final int mimeno_im_demonstrate_float_view_bkg = 0x7f06016f;
        public static final int mimeno_more_green = 0x7f060171;
        public static final int mimeno_notification_color = 0x7f060172;
        public static final int mimeno_ptrlistview_blue = 0x7f060173;
        public static final int mimeno_ptrlistview_green = 0x7f060174;
        public static final int mimeno_ptrlistview_red = 0x7f060175;
        public static final int mimeno_ptrlistview_yellow = 0x7f060176;
        public static final int mimeno_title_font = 0x7f060177;
        public static final int mimeno_toast_background_dark = 0x7f060178;
        /**
         * dim_foreground_disabled_material_dark, at 0x7f06017a, follows
         * mimeno_toast_background_dark (0x7f060178). 0x7f060179 has no field. As in the other
         * classes, a di name comes after the mimeno_ block by value.
         */
        public static final int dim_foreground_disabled_material_dark = 0x7f06017a;
        public static final int dim_foreground_disabled_material_light = 0x7f06017b;
        public static final int dim_foreground_material_dark = 0x7f06017c;
        public static final int dim_foreground_material_light = 0x7f06017d;
        public static final int divider_dark = 0x7f06017e;
        public static final int divider_light = 0x7f06017f;
        public static final int drawer_background = 0x7f060180;
        public static final int drawer_background_dark = 0x7f060181;
        public static final int dy_common_title_bkg = 0x7f060182;
        public static final int dy_common_title_main_txt_bkg = 0x7f060183;
        public static final int dy_common_title_second_txt_bkg = 0x7f060184;
        public static final int error_color_material = 0x7f060185;
        public static final int error_red = 0x7f060186;
        public static final int font_color_title = 0x7f060187;
        public static final int foreground_material_dark = 0x7f060188;
        public static final int foreground_material_light = 0x7f060189;
        public static final int game_app_run_progressbar_bg = 0x7f06018a;
        public static final int game_score_progress = 0x7f06018b;
        public static final int game_search_bg = 0x7f06018c;
        public static final int gray = 0x7f06018d;
        public static final int gray_b2 = 0x7f06018e;
        public static final int gray_dark = 0x7f06018f;
        public static final int gray_dedede = 0x7f060190;
        public static final int gray_list_bg = 0x7f060191;
        public static final int gray_medium = 0x7f060192;
        public static final int green_light = 0x7f060193;
        public static final int highlighted_text_material_dark = 0x7f060194;
        public static final int highlighted_text_material_light = 0x7f060195;
        public static final int hint_text = 0x7f060196;
        public static final int icon_dark_theme = 0x7f060197;
        public static final int icon_dark_theme_disabled = 0x7f060198;
        public static final int icon_light_theme = 0x7f060199;
        public static final int icon_light_theme_disabled = 0x7f06019a;
        public static final int im_font_color_text_hint = 0x7f06019b;
        public static final int im_social_dig_name_bg = 0x7f06019c;
        public static final int line = 0x7f06019d;
        /**
         * material_blue_grey_800 is 0x7f06019f. 0x7f06019e, after line (0x7f06019d), is held by no
         * field.
         */
        public static final int material_blue_grey_800 = 0x7f06019f;
        public static final int material_blue_grey_900 = 0x7f0601a0;
        public static final int material_blue_grey_950 = 0x7f0601a1;
        public static final int material_deep_teal_200 = 0x7f0601a2;
        public static final int material_deep_teal_500 = 0x7f0601a3;
        public static final int material_grey_100 = 0x7f0601a4;
        public static final int material_grey_300 = 0x7f0601a5;
        public static final int material_grey_50 = 0x7f0601a6;
        public static final int material_grey_600 = 0x7f0601a7;
        public static final int material_grey_800 = 0x7f0601a8;
        public static final int material_grey_850 = 0x7f0601a9;
        public static final int material_grey_900 = 0x7f0601aa;
        /**
         * notification_action_color_filter is 0x7f0601b8. The thirteen entries 0x1ab to 0x1b7,
         * after material_grey_900 (0x7f0601aa), have no field here.
         */
        public static final int notification_action_color_filter = 0x7f0601b8;
        public static final int notification_icon_bg_color = 0x7f0601b9;
        public static final int notification_material_background_media_default_color = 0x7f0601ba;
        public static final int orange_light = 0x7f0601bb;
        public static final int primary_color = 0x7f0601bc;
        public static final int primary_color_dark = 0x7f0601bd;
        public static final int primary_dark_material_dark = 0x7f0601be;
        public static final int primary_dark_material_light = 0x7f0601bf;
        public static final int primary_material_dark = 0x7f0601c0;
        public static final int primary_material_light = 0x7f0601c1;
        public static final int primary_text_default_material_dark = 0x7f0601c2;
        public static final int primary_text_default_material_light = 0x7f0601c3;
        public static final int primary_text_disabled_material_dark = 0x7f0601c4;
        public static final int primary_text_disabled_material_light = 0x7f0601c5;
        public static final int red_envelopes_tag = 0x7f0601c6;
        public static final int red_light = 0x7f0601c7;
        public static final int ripple_material_dark = 0x7f0601c8;
        public static final int ripple_material_light = 0x7f0601c9;
        public static final int run_btn_press_color = 0x7f0601ca;
        public static final int secondary_color = 0x7f0601cb;
        public static final int secondary_color_settings = 0x7f0601cc;
        public static final int secondary_color_settings_dark = 0x7f0601cd;
        public static final int secondary_text_default_material_dark = 0x7f0601ce;
        public static final int secondary_text_default_material_light = 0x7f0601cf;
        public static final int secondary_text_disabled_material_dark = 0x7f0601d0;
        public static final int secondary_text_disabled_material_light = 0x7f0601d1;
        public static final int selected_dark = 0x7f0601d2;
        public static final int selected_light = 0x7f0601d3;
        public static final int status_color_red = 0x7f0601d5;
        public static final int switch_thumb_disabled_material_dark = 0x7f0601d6;
        public static final int switch_thumb_disabled_material_light = 0x7f0601d7;
        public static final int switch_thumb_material_dark = 0x7f0601d8;
        public static final int switch_thumb_material_light = 0x7f0601d9;
        public static final int switch_thumb_normal_material_dark = 0x7f0601da;
        public static final int switch_thumb_normal_material_light = 0x7f0601db;
        public static final int test = 0x7f0601dd;
        public static final int text_little_gray_color = 0x7f0601de;
        /**
         * This R.color field lies between text_little_gray_color (0x7f0601de) and
         * timepicker_dialog_bg (0x7f0601e0). Only 0x7f0601df is free of literals there.
         */
        public static final int text_little_green_color = R.color.text_little_green_color;
        public static final int timepicker_dialog_bg = 0x7f0601e0;
        public static final int timepicker_line = 0x7f0601e1;
        public static final int timepicker_toolbar_bg = 0x7f0601e2;
        public static final int timetimepicker_default_text_color = 0x7f0601e3;
        public static final int title_font_p = 0x7f0601e4;
        public static final int tooltip_background_dark = 0x7f0601e6;
        public static final int tooltip_background_light = 0x7f0601e7;
        public static final int translucent = 0x7f0601e8;
        public static final int translucent80 = 0x7f0601e9;
        /**
         * transparent is 0x7f0601f0, and the next literal, white_no_transparent_28, is 0x7f0601fb.
         * The R.color field white sits in that span of ten numbers with no literal.
         */
        public static final int transparent = 0x7f0601f0;
        public static final int white = R.color.white;
        public static final int white_no_transparent_28 = 0x7f0601fb;
        public static final int white_no_transparent_33 = 0x7f0601fc;
        public static final int white_no_transparent_40 = 0x7f0601fd;
        public static final int white_no_transparent_4d = 0x7f0601fe;
        public static final int white_no_transparent_50 = 0x7f0601ff;
        /**
         * This is the highest colour literal, 0x7f060200, entry 512 of the type.
         */
        public static final int white_no_transparent_70 = 0x7f060200;
    }

    /**
     * Holds animation ids, all but one written in hex with the upper half 0x7f01, from 0x7f010000
     * (2130771968 in decimal) to 0x7f01005f. The exception reads R.anim.
     */
    public static final class AnimResourceIds {
        /**
         * Entry 0 of the animation type: 0x7f010000, which is 2130771968. The twelve abc_ fields
         * fill 0x7f010000 to 0x7f01000b without a hole.
         */
        public static final int abc_fade_in = 0x7f010000;
        public static final int abc_fade_out = 0x7f010001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
        public static final int abc_popup_enter = 0x7f010003;
        public static final int abc_popup_exit = 0x7f010004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
        public static final int abc_slide_in_bottom = 0x7f010006;
        public static final int abc_slide_in_top = 0x7f010007;
        public static final int abc_slide_out_bottom = 0x7f010008;
        public static final int abc_slide_out_top = 0x7f010009;
        public static final int abc_tooltip_enter = 0x7f01000a;
        public static final int abc_tooltip_exit = 0x7f01000b;
        public static final int act_enter_anim = 0x7f01000c;
        public static final int act_exit_anim = 0x7f01000d;
        public static final int anim_clicktoast_in = 0x7f01000e;
        public static final int anim_clicktoast_out = 0x7f01000f;
        public static final int anim_marquee_in = 0x7f010010;
        public static final int anim_marquee_out = 0x7f010011;
        public static final int bezier_decelerate = 0x7f010012;
        /**
         * design_bottom_sheet_slide_in is 0x7f010015. 0x7f010013 and 0x7f010014, after
         * bezier_decelerate, have no field.
         */
        public static final int design_bottom_sheet_slide_in = 0x7f010015;
        public static final int design_bottom_sheet_slide_out = 0x7f010016;
        public static final int design_snackbar_in = 0x7f010017;
        public static final int design_snackbar_out = 0x7f010018;
        public static final int mimeno_activity_back = 0x7f010019;
        public static final int mimeno_activity_finish = 0x7f01001a;
        public static final int mimeno_activity_new = 0x7f01001b;
        public static final int mimeno_activity_out = 0x7f01001c;
        public static final int mimeno_anim_cube_core_alpha_hide = 0x7f01001d;
        /**
         * This R.anim field sits between mimeno_anim_cube_core_alpha_hide (0x7f01001d) and
         * mimeno_beauty_translation_show_right (0x7f01001f). Only 0x7f01001e is free of literals
         * there.
         */
        public static final int mimeno_beauty_translation_hide_right = R.anim.mimeno_beauty_translation_hide_right;
        public static final int mimeno_beauty_translation_show_right = 0x7f01001f;
        public static final int mimeno_circle_dialog_bottom_slide_in = 0x7f010020;
        public static final int mimeno_circle_dialog_bottom_slide_out = 0x7f010021;
        /**
         * mimeno_common_dark_fade_in is 0x7f010026. The four entries 0x22 to 0x25, after
         * mimeno_circle_dialog_bottom_slide_out, have no field.
         */
        public static final int mimeno_common_dark_fade_in = 0x7f010026;
        public static final int mimeno_common_dark_fade_out = 0x7f010027;
        public static final int mimeno_mg_lib_translation_hide_right = 0x7f01002c;
        public static final int mimeno_mg_lib_translation_show_right = 0x7f01002d;
        /**
         * mimeno_slide_bottom_dismiss is 0x7f010030. 0x7f01002e and 0x7f01002f, after
         * mimeno_mg_lib_translation_show_right, have no field.
         */
        public static final int mimeno_slide_bottom_dismiss = 0x7f010030;
        public static final int mimeno_slide_bottom_show = 0x7f010031;
        public static final int mimeno_slide_in_bottom = 0x7f010032;
        public static final int mimeno_slide_out_bottom = 0x7f010033;
        /**
         * fade_in_center, at 0x7f010034, directly follows mimeno_slide_out_bottom (0x7f010033). An
         * f name comes after the mimeno_ block by value.
         */
        public static final int fade_in_center = 0x7f010034;
        public static final int fade_in_scale = 0x7f010035;
        public static final int fade_out_center = 0x7f010036;
        public static final int fade_out_scale = 0x7f010037;
        /**
         * open_enter is 0x7f01003b. 0x7f010038 to 0x7f01003a, after fade_out_scale, have no field.
         */
        public static final int open_enter = 0x7f01003b;
        public static final int open_exit = 0x7f01003c;
        /**
         * The ten pop_ fields fill 0x7f010042 to 0x7f01004b: the five hide_ directions, then the
         * five show_ directions, each group in letter order center, down, left, right, up.
         */
        public static final int pop_hide_center = 0x7f010042;
        public static final int pop_hide_down = 0x7f010043;
        public static final int pop_hide_left = 0x7f010044;
        public static final int pop_hide_right = 0x7f010045;
        public static final int pop_hide_up = 0x7f010046;
        public static final int pop_show_center = 0x7f010047;
        public static final int pop_show_down = 0x7f010048;
        public static final int pop_show_left = 0x7f010049;
        public static final int pop_show_right = 0x7f01004a;
        public static final int pop_show_up = 0x7f01004b;
        public static final int quit_fullscreen = 0x7f01004e;
        /**
         * The nine slide_ fields take 0x7f010056 to 0x7f01005e in a row. 0x7f01004f to 0x7f010055,
         * after quit_fullscreen, have no field.
         */
        public static final int slide_down_out = 0x7f010056;
        public static final int slide_in_bottom = 0x7f010057;
        public static final int slide_in_from_right = 0x7f010058;
        public static final int slide_in_top = 0x7f010059;
        public static final int slide_out_bottom = 0x7f01005a;
        public static final int slide_out_to_right = 0x7f01005b;
        public static final int slide_out_top = 0x7f01005c;
        public static final int slide_up_in = 0x7f01005d;
        public static final int slide_up_out = 0x7f01005e;
        /**
         * start_fullscreen, at 0x7f01005f, is the last and highest animation literal, entry 95 of
         * the type.
         */
        public static final int start_fullscreen = 0x7f01005f;
    }
}
