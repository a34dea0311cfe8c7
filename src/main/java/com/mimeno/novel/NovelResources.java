/*
 * Groups integer resource identifiers into six nested classes by kind: strings, views, layouts,
 * drawables, colours and animations. Every field is a public static final int, and no nested class
 * has methods, so callers simply read a field by name, such as NovelResources.StringIds.app_name,
 * and pass the number to whatever resolves resources. Most fields carry a literal number. The rest
 * copy the field of the same name from R.string, R.id, R.layout, R.drawable, R.color or R.anim, so
 * those numbers are not written in this file. The literals of each nested class occupy their own
 * band, from the animations at 2130771968 up to the strings at 2131690673, and no literal appears
 * in two nested classes. Nothing here can change at run time, and no call order is needed.
 */
package com.mimeno.novel;

/**
 * The outer class declares no members of its own and, being final, cannot be subclassed, so it
 * only gives a shared prefix to the nested classes. The same field name often appears in several
 * nested classes with different values. For example, download is 2131690321 in StringIds, reads
 * R.id.download in ViewIds and is 2131232717 in DrawableIds. The nested class written in the
 * reference is therefore what decides which number a caller gets, and a wrong class still
 * compiles.
 */
public final class NovelResources {
    /** String resource identifiers. */
    public static final class StringIds {
        /**
         * StringIds literals start here at 2131689472 and rise with each later declaration down to
         * 2131690673 on the last field. The numbers are not consecutive. They skip in many places,
         * so a value can be read only from its own field. Each literal initializer makes its field
         * a constant variable, so Java copies the number into every class that reads it. Those
         * classes must be rebuilt whenever a number here changes.
         */
        public static final int abc_action_bar_home_description = 2131689472;
        public static final int abc_action_bar_up_description = 2131689473;
        public static final int abc_action_menu_overflow_description = 2131689474;
        public static final int abc_action_mode_done = 2131689475;
        public static final int abc_activity_chooser_view_see_all = 2131689476;
        public static final int abc_activitychooserview_choose_application = 2131689477;
        public static final int abc_capital_off = 2131689478;
        public static final int abc_capital_on = 2131689479;
        /**
         * The twelve abc_font_family_* fields happen to hold twelve consecutive numbers,
         * 2131689480 for body_1 through 2131689491 for title. That run comes from the text order
         * of their names, not from any font relation. Nearby runs break without warning, as at
         * action_rename and action_share, so code must never get one of these by adding an offset
         * to another.
         */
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
         * A ViewIds.action_add_bookmark also exists, holding 2131296298, while this string field
         * holds 2131689501. Both are plain ints, so the compiler accepts either where an id is
         * expected. Passing the ViewIds one to a string lookup asks for a different number than
         * this one. Always take string ids from StringIds.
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
        /**
         * action_no (2131689525) and action_ok (2131689526) are separate from the later no
         * (2131690450) and yes (2131690672) fields. Similar wording in two names does not make
         * their ids equal or adjacent, so code that switches over one pair will not match the
         * other pair.
         */
        public static final int action_no = 2131689525;
        public static final int action_ok = 2131689526;
        public static final int action_open = 2131689527;
        /**
         * action_rename is 2131689528 but the next field, action_share, is 2131689530. No field in
         * this class holds 2131689529, so counting fields from the start of the class to reach an
         * id would be off by one from here on.
         */
        public static final int action_rename = 2131689528;
        public static final int action_share = 2131689530;
        public static final int action_webpage = 2131689531;
        public static final int action_yes = 2131689532;
        /**
         * The agent, agent_custom, agent_default, agent_desktop and agent_mobile fields hold
         * 2131689534 to 2131689538 in name order. The bare name agent sorts first, so it takes the
         * lowest number of the group even though it has no suffix.
         */
        public static final int agent = 2131689534;
        public static final int agent_custom = 2131689535;
        public static final int agent_default = 2131689536;
        public static final int agent_desktop = 2131689537;
        public static final int agent_mobile = 2131689538;
        /**
         * Two numbers, 2131689539 and 2131689540, are skipped between agent_mobile and
         * ams_accountId (2131689541). Only the numbers written in each field can be relied on.
         */
        public static final int ams_accountId = 2131689541;
        public static final int android_open_source_project = 2131689542;
        public static final int apache = 2131689543;
        /**
         * app_name is 2131689544 and app_restart is 2131689546. The number 2131689545 between them
         * belongs to no field in this class.
         */
        public static final int app_name = 2131689544;
        public static final int app_restart = 2131689546;
        public static final int appbar_scrolling_view_behavior = 2131689547;
        /**
         * black_theme is 2131689591, while the previous field, appbar_scrolling_view_behavior, is
         * 2131689547. This is a jump of 44, the widest so far in this class. The position of a
         * field in the listing says nothing about how far its value is from its neighbours.
         */
        public static final int black_theme = 2131689591;
        public static final int block = 2131689592;
        public static final int block_ads = 2131689593;
        public static final int bookmark_export_failure = 2131689596;
        public static final int bookmark_export_path = 2131689597;
        public static final int bookmark_settings = 2131689598;
        public static final int bottom_sheet_behavior = 2131689599;
        /**
         * cache (2131689604) is separate from clear_cache (2131689608) and from
         * message_cache_cleared (2131690420). Each name has its own id, and the shared word in the
         * names implies no shared or related number.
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
         * The nine cube_ptr_* fields hold the consecutive numbers 2131689625 to 2131689633, in the
         * text order of their suffixes. For example, hours_ago is the lowest and seconds_ago the
         * highest, so the numbers do not follow any time scale the suffixes might suggest.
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
        /**
         * dark_theme (2131689634), black_theme (2131689591) and light_theme (2131690408) are far
         * apart because each sits where its own name sorts. Code that offers these as choices
         * needs to list the three fields explicitly, since no range covers only them.
         */
        public static final int dark_theme = 2131689634;
        public static final int debug_leak_canary = 2131689635;
        public static final int debug_title = 2131689636;
        public static final int deleted_tab = 2131689637;
        /**
         * The six dev_iclap_cube_views_load_more_* fields take 2131689638 to 2131689643 in name
         * order. click_to_load_more comes first and loading comes last, so the order of the
         * numbers is alphabetical only.
         */
        public static final int dev_iclap_cube_views_load_more_click_to_load_more = 2131689638;
        public static final int dev_iclap_cube_views_load_more_error = 2131689639;
        public static final int dev_iclap_cube_views_load_more_error_network = 2131689640;
        public static final int dev_iclap_cube_views_load_more_loaded_empty = 2131689641;
        public static final int dev_iclap_cube_views_load_more_loaded_no_more = 2131689642;
        public static final int dev_iclap_cube_views_load_more_loading = 2131689643;
        /**
         * The twenty-four dialog_* fields from here to dialog_title_share run without gaps, from
         * 2131689644 to 2131689667. The next field, mimeno_about_content, continues at 2131689668,
         * so within this class the mimeno_ group is placed between dialog_ and do_ both in the
         * listing and by value.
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
         * From here to mimeno_web_silencepro_copy_exc_code, every name begins with mimeno_ and
         * values still increase, from 2131689668 to 2131690318. The group is sorted on the full
         * name, so do_not_track at 2131690320 comes after it.
         */
        public static final int mimeno_about_content = 2131689668;
        public static final int mimeno_about_privacy_policy = 2131689669;
        public static final int mimeno_alert_title = 2131689670;
        /**
         * The five mimeno_app_run_loading_tip_* fields hold 2131689671 to 2131689675 in name
         * order: combine_process, combining, firsttime, loading, optimizing. This is alphabetical
         * order, not the order in which anything calling them shows these strings.
         */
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
        /**
         * The four mimeno_check_permission_* fields sit at 2131689685 to 2131689688. Two numbers
         * before them, 2131689683 and 2131689684, are skipped after mimeno_camera_operate_hit at
         * 2131689682.
         */
        public static final int mimeno_check_permission_help = 2131689685;
        public static final int mimeno_check_permission_help_text = 2131689686;
        public static final int mimeno_check_permission_quit = 2131689687;
        public static final int mimeno_check_permission_settings = 2131689688;
        /**
         * mimeno_circle_report_hint jumps to 2131689705, sixteen numbers past
         * mimeno_check_permission_settings at 2131689688. No field in this class holds any of the
         * numbers in between.
         */
        public static final int mimeno_circle_report_hint = 2131689705;
        /**
         * Another jump: 2131689728 follows 2131689705, leaving twenty-two numbers that no field
         * here holds. From this line to mimeno_common_upload_video_progress_format the
         * mimeno_common_* values then run without gaps up to 2131689765.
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
         * The five mimeno_common_empty_* fields hold 2131689741 to 2131689745. abnormal is the
         * lowest and search_no_data the highest. Each is a separate id, distinct from the later
         * mimeno_empty_data at 2131689902.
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
        /**
         * The two upload progress formats are adjacent, 2131689764 for picture and 2131689765 for
         * video. Their names differ only in one word, so the field name is the only thing that
         * tells them apart in calling code.
         */
        public static final int mimeno_common_upload_picture_progress_format = 2131689764;
        public static final int mimeno_common_upload_video_progress_format = 2131689765;
        /**
         * Jumps of this kind, from 2131689765 to 2131689781, recur throughout the mimeno_cpa
         * entries. Always take a value from its own field, never from a neighbour.
         */
        public static final int mimeno_cpa_btn_one_key_bind_mobile = 2131689781;
        /**
         * After mimeno_cpa_btn_one_key_bind_mobile (2131689781) the next four
         * mimeno_cpa_btn_one_key_* fields are consecutive, ending at uname with 2131689785. The
         * next field jumps again.
         */
        public static final int mimeno_cpa_btn_one_key_later_say_again = 2131689782;
        public static final int mimeno_cpa_btn_one_key_login = 2131689783;
        public static final int mimeno_cpa_btn_one_key_pwd = 2131689784;
        public static final int mimeno_cpa_btn_one_key_uname = 2131689785;
        /**
         * mimeno_cpa_btn_submit_register holds 2131689789, four past the previous field at
         * 2131689785. It is distinct from the later mimeno_cpa_tv_submit_register at 2131689889,
         * even though the names differ only in btn versus tv.
         */
        public static final int mimeno_cpa_btn_submit_register = 2131689789;
        public static final int mimeno_cpa_confirm_exit_game = 2131689793;
        public static final int mimeno_cpa_countdown_loading = 2131689796;
        /**
         * mimeno_cpa_et_get_code is 2131689813, seventeen above mimeno_cpa_countdown_loading at
         * 2131689796. The et_ fields that follow rise in small and uneven steps: 2131689816,
         * 2131689817, then 2131689820.
         */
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
        /**
         * Several string fields have names about a missing network:
         * mimeno_common_empty_network_not_available (2131689743),
         * mimeno_cpa_network_no_available_pls_check (2131689831), mimeno_game_str_no_network
         * (2131689951), mimeno_network_not_available (read from R.string) and
         * mimeno_server_network_not_available (2131690306). They are five separate ids, so choose
         * by exact name.
         */
        public static final int mimeno_cpa_network_no_available_pls_check = 2131689831;
        public static final int mimeno_cpa_pls_input_image_code = 2131689838;
        /**
         * mimeno_cpa_ptrlistview_loading (2131689840) and mimeno_common_empty_ptrlistview_loading
         * (2131689744) are two separate ids. Their names share ptrlistview_loading but their
         * numbers are 96 apart.
         */
        public static final int mimeno_cpa_ptrlistview_loading = 2131689840;
        public static final int mimeno_cpa_tv_already_account = 2131689853;
        public static final int mimeno_cpa_tv_forget_password = 2131689871;
        public static final int mimeno_cpa_tv_go_login = 2131689873;
        public static final int mimeno_cpa_tv_go_register = 2131689874;
        public static final int mimeno_cpa_tv_no_account = 2131689877;
        public static final int mimeno_cpa_tv_submit_register = 2131689889;
        public static final int mimeno_cpa_tv_warm_prompt = 2131689893;
        /**
         * mimeno_empty_data holds 2131689902, which is not the same id as
         * mimeno_common_empty_empty_data at 2131689742 or mimeno_mg_lib_no_data at 2131690229.
         */
        public static final int mimeno_empty_data = 2131689902;
        public static final int mimeno_foreground_service_started = 2131689904;
        public static final int mimeno_game_gift_title_txt = 2131689917;
        public static final int mimeno_game_pf_hide_float_ball = 2131689944;
        public static final int mimeno_game_pf_show_float_ball = 2131689950;
        public static final int mimeno_game_str_no_network = 2131689951;
        /**
         * The five mimeno_im_chat_face_* fields are consecutive, 2131689986 to 2131689990, sorted
         * so that downloading_fail comes before downloading_success and downloading_text.
         */
        public static final int mimeno_im_chat_face_downloading_fail = 2131689986;
        public static final int mimeno_im_chat_face_downloading_success = 2131689987;
        public static final int mimeno_im_chat_face_downloading_text = 2131689988;
        public static final int mimeno_im_chat_face_undownload_btn_text = 2131689989;
        public static final int mimeno_im_chat_face_undownload_text = 2131689990;
        /**
         * The mimeno_im_chat_* fields that follow are sparse: 2131690005, 2131690007, 2131690008,
         * 2131690009, 2131690012, 2131690013, 2131690015. Numbers between them belong to no field
         * in this class.
         */
        public static final int mimeno_im_chat_press_record_text = 2131690005;
        public static final int mimeno_im_chat_record_time_to_short = 2131690007;
        public static final int mimeno_im_chat_record_voice_bt_text = 2131690008;
        public static final int mimeno_im_chat_record_voice_release_bt_text = 2131690009;
        public static final int mimeno_im_chat_send_text = 2131690012;
        public static final int mimeno_im_chat_voice_cancel_text = 2131690013;
        public static final int mimeno_im_chat_voice_up_slide_text = 2131690015;
        /**
         * mimeno_im_dashu_change_voice (2131690041), mimeno_im_luoli_change_voice (2131690094) and
         * mimeno_im_normal_voice (2131690107) are spread far apart because each is placed by its
         * own full name. No arithmetic leads from one to the others.
         */
        public static final int mimeno_im_dashu_change_voice = 2131690041;
        public static final int mimeno_im_dialog_video_call_4g_internet_hint = 2131690058;
        public static final int mimeno_im_dialog_video_call_no_internet_hint = 2131690059;
        public static final int mimeno_im_is_chating_text = 2131690087;
        public static final int mimeno_im_luoli_change_voice = 2131690094;
        public static final int mimeno_im_normal_voice = 2131690107;
        /**
         * The thirteen mimeno_im_red_envelope_dialog_payment* fields hold 2131690137 to 2131690149
         * without gaps. The bare mimeno_im_red_envelope_dialog_payment sorts first and so takes
         * the lowest number.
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
        /**
         * mimeno_im_together_play is 2131690200, fifty-one numbers above the previous field at
         * 2131690149.
         */
        public static final int mimeno_im_together_play = 2131690200;
        public static final int mimeno_main_services_add_fail_tips = 2131690227;
        public static final int mimeno_main_services_history_add_fail_tips = 2131690228;
        public static final int mimeno_mg_lib_no_data = 2131690229;
        /**
         * This is the only field in StringIds that is not initialized with a literal. It takes
         * whatever R.string.mimeno_network_not_available holds, so its number is not visible here.
         * It is a constant variable, usable as a switch case label, only if that R.string field is
         * itself one. If it is not, reading it triggers initialization of StringIds.
         */
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        /**
         * The six mimeno_notification_dialog_* fields run from 2131690235 to 2131690240 in name
         * order: des, go_setting, guide_text, im_text, redbag_text, title.
         */
        public static final int mimeno_notification_dialog_des = 2131690235;
        public static final int mimeno_notification_dialog_go_setting = 2131690236;
        public static final int mimeno_notification_dialog_guide_text = 2131690237;
        public static final int mimeno_notification_dialog_im_text = 2131690238;
        public static final int mimeno_notification_dialog_redbag_text = 2131690239;
        public static final int mimeno_notification_dialog_title = 2131690240;
        /**
         * The ten mimeno_permissions_* fields hold 2131690256 to 2131690265 in name order, from
         * call_phone to storage_phone. A permission-to-string table has to name each field,
         * because the order of the numbers follows the spelling of the names only.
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
        /**
         * The four mimeno_remind_dialog_text_* fields hold 2131690298 to 2131690301. They are
         * sorted by suffix, so payment_titme (2131690300) falls between less_time and voice.
         */
        public static final int mimeno_remind_dialog_text_call_time = 2131690298;
        public static final int mimeno_remind_dialog_text_less_time = 2131690299;
        public static final int mimeno_remind_dialog_text_payment_titme = 2131690300;
        public static final int mimeno_remind_dialog_text_voice = 2131690301;
        /**
         * Ordering is by raw character code, so an uppercase 'I' (0x49) sorts before '_' (0x5F).
         * That is why mimeno_serverInnerException holds the lower ID, 2131690305, ahead of
         * mimeno_server_network_not_available at 2131690306.
         */
        public static final int mimeno_serverInnerException = 2131690305;
        public static final int mimeno_server_network_not_available = 2131690306;
        /**
         * The five mimeno_version_* fields hold 2131690311 to 2131690315. download_title sorts
         * before the update_ entries, and update_title comes last.
         */
        public static final int mimeno_version_download_title = 2131690311;
        public static final int mimeno_version_update_check_doing = 2131690312;
        public static final int mimeno_version_update_check_is_latest = 2131690313;
        public static final int mimeno_version_update_check_next_time = 2131690314;
        public static final int mimeno_version_update_title = 2131690315;
        public static final int mimeno_web_silencepro_copy_exc_code = 2131690318;
        /**
         * do_not_track (2131690320) follows mimeno_web_silencepro_copy_exc_code (2131690318) with
         * one number skipped. From here the names leave the mimeno_ prefix and continue in
         * alphabetical order from do_.
         */
        public static final int do_not_track = 2131690320;
        public static final int download = 2131690321;
        public static final int download_no_sdcard_dlg_msg = 2131690322;
        public static final int download_no_sdcard_dlg_title = 2131690323;
        public static final int download_pending = 2131690324;
        public static final int download_sdcard_busy_dlg_msg = 2131690325;
        public static final int download_sdcard_busy_dlg_title = 2131690326;
        /**
         * The five errcode_* fields are consecutive, 2131690328 to 2131690332: cancel, deny,
         * success, unknown, unsupported. Each is a string id, not an error code value, so
         * comparing a returned status code with one of these would not match.
         */
        public static final int errcode_cancel = 2131690328;
        public static final int errcode_deny = 2131690329;
        public static final int errcode_success = 2131690330;
        public static final int errcode_unknown = 2131690331;
        public static final int errcode_unsupported = 2131690332;
        /**
         * export_bookmarks (2131690339), import_backup (2131690390), import_bookmark_error
         * (2131690391) and importbookmarks (2131690392) are separate ids. importbookmarks and
         * import_bookmark_error differ in their underscores as well as their endings.
         */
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
         * fullScreenOption (2131690349) and fullscreen (2131690350) are different fields. Java
         * names are case-sensitive, so the spelling and capitals must match exactly.
         * ViewIds.fullscreen is a third, unrelated id.
         */
        public static final int fullScreenOption = 2131690349;
        public static final int fullscreen = 2131690350;
        public static final int hint_password = 2131690355;
        public static final int hint_title = 2131690356;
        public static final int hint_url = 2131690357;
        public static final int hint_username = 2131690358;
        /**
         * home holds 2131690382, twenty-four numbers above hint_username at 2131690358. ViewIds
         * also declares home, reading R.id.home, so a bare home import may pick the wrong one.
         */
        public static final int home = 2131690382;
        public static final int host = 2131690383;
        public static final int hosts_source = 2131690384;
        public static final int hphosts_ad_server_list = 2131690385;
        public static final int http_proxy = 2131690386;
        /**
         * i2p_not_running and i2p_tunnels_not_ready hold 2131690387 and 2131690388. The related
         * install_i2p_android (2131690395), market_i2p_android (2131690416), start_i2p_android
         * (2131690587) and would_you_like_to_start_i2p_android (2131690671) are spread across the
         * class by the first letter of each name.
         */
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
        /**
         * java (2131690400) and jsoup (2131690401) are adjacent only because no other string name
         * sorts between them.
         */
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
        /**
         * The nineteen message_* fields hold 2131690418 to 2131690436 without gaps. The six
         * message_certificate_* entries sit inside this run at 2131690421 to 2131690426.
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
        /**
         * The licence-related names are scattered by spelling: license_gnu 2131690406, licenses
         * 2131690407, mit_license 2131690437, mpl_license 2131690440. Code that lists them
         * together must name each field.
         */
        public static final int mit_license = 2131690437;
        public static final int movie_add_services_tips = 2131690439;
        public static final int mpl_license = 2131690440;
        public static final int music_add_services_tips = 2131690441;
        /**
         * The five name_* fields hold 2131690444 to 2131690448 in alphabetical order: grayscale,
         * increase_contrast, inverted, inverted_grayscale, normal. Using a field's offset from
         * name_grayscale as a mode index would follow that alphabet, not any order these options
         * are shown in.
         */
        public static final int name_grayscale = 2131690444;
        public static final int name_increase_contrast = 2131690445;
        public static final int name_inverted = 2131690446;
        public static final int name_inverted_grayscale = 2131690447;
        public static final int name_normal = 2131690448;
        /**
         * no (2131690450) and yes (2131690672) are 222 apart, while action_no and action_yes sit
         * near the start of the class. Keep each pair together by name, not by number.
         */
        public static final int no = 2131690450;
        public static final int no_url = 2131690453;
        /**
         * overViewMode is 2131690502, forty-nine numbers above no_url at 2131690453. Like
         * wideViewPort further down, its mixed-case name must be written exactly as declared.
         */
        public static final int overViewMode = 2131690502;
        public static final int password = 2131690503;
        public static final int password_toggle_content_description = 2131690504;
        /**
         * The blank lines around the path_password_* fields change nothing. The four values
         * 2131690505 to 2131690508 remain consecutive, with eye first and strike_through last.
         */
        public static final int path_password_eye = 2131690505;


        public static final int path_password_eye_mask_strike_through = 2131690506;
        public static final int path_password_eye_mask_visible = 2131690507;
        public static final int path_password_strike_through = 2131690508;

        public static final int picker_cancel = 2131690511;
        /**
         * The eight picker_* fields hold 2131690511 to 2131690518 in suffix order: cancel, day,
         * hour, minute, month, sure, title, year. Any code that walks date or time parts must map
         * them by name, because month (2131690515) falls between minute and sure.
         */
        public static final int picker_day = 2131690512;
        public static final int picker_hour = 2131690513;
        public static final int picker_minute = 2131690514;
        public static final int picker_month = 2131690515;
        public static final int picker_sure = 2131690516;
        public static final int picker_title = 2131690517;
        public static final int picker_year = 2131690518;

        public static final int port = 2131690519;
        /**
         * The three powered_by_* fields are consecutive, 2131690520 to 2131690522. Their order
         * comes only from the spelling of their suffixes.
         */
        public static final int powered_by_baidu = 2131690520;
        public static final int powered_by_duck = 2131690521;
        public static final int powered_by_google = 2131690522;
        public static final int problem_download = 2131690523;
        public static final int problem_location_download = 2131690524;

        /**
         * rationale_ask (2131690526) and rationale_ask_again (2131690527) are adjacent, but the
         * two numbers after them up to reading_mode (2131690530) are skipped.
         */
        public static final int rationale_ask = 2131690526;
        public static final int rationale_ask_again = 2131690527;
        public static final int reading_mode = 2131690530;
        public static final int recommended = 2131690533;
        /**
         * reflow is 2131690543, ten numbers above recommended at 2131690533. The fields from
         * reflow to restore then run consecutively to 2131690547.
         */
        public static final int reflow = 2131690543;
        public static final int remove_identifying_headers = 2131690544;
        public static final int rendering_mode = 2131690545;
        public static final int replay = 2131690546;
        public static final int restore = 2131690547;

        /**
         * search (2131690550) is followed by eleven search_engine_* fields at 2131690551 to
         * 2131690561 in name order. For example, duckduckgo_lite comes right after duckduckgo and
         * before google, so an engine index cannot be computed from these ids.
         */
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
        /**
         * The nine settings* fields are consecutive, 2131690566 for settings through 2131690574
         * for settings_privacy. Values are sorted by suffix: about, about_explain, adblock,
         * advanced, black_status_bar, display, general, privacy.
         */
        public static final int settings = 2131690566;
        public static final int settings_about = 2131690567;
        public static final int settings_about_explain = 2131690568;
        public static final int settings_adblock = 2131690569;
        public static final int settings_advanced = 2131690570;
        public static final int settings_black_status_bar = 2131690571;
        public static final int settings_display = 2131690572;
        public static final int settings_general = 2131690573;
        public static final int settings_privacy = 2131690574;
        /**
         * The six size* fields are sorted by text, not by size. size is 2131690580, size_large
         * 2131690581, size_largest 2131690582, size_normal 2131690583, size_small 2131690584,
         * size_smallest 2131690585. So size_small has a higher id than size_large, and comparing
         * ids cannot rank text sizes.
         */
        public static final int size = 2131690580;
        public static final int size_large = 2131690581;
        public static final int size_largest = 2131690582;
        public static final int size_normal = 2131690583;
        public static final int size_small = 2131690584;
        public static final int size_smallest = 2131690585;
        public static final int snacktory = 2131690586;
        public static final int start_i2p_android = 2131690587;
        public static final int status_bar_notification_info_overflow = 2131690588;
        /**
         * stock_browser (2131690589), stock_browser_available (2131690590) and
         * stock_browser_unavailable (2131690591) are consecutive because the longer names extend
         * the shorter one. The pairing of available and unavailable holds only by name.
         */
        public static final int stock_browser = 2131690589;
        public static final int stock_browser_available = 2131690590;
        public static final int stock_browser_unavailable = 2131690591;
        public static final int suggestion = 2131690592;
        public static final int supported_browsers_title = 2131690593;
        public static final int swap_bookmarks_and_tabs = 2131690595;
        public static final int sync_history = 2131690596;
        /**
         * tabs holds 2131690602 and tabs_in_drawer 2131690603. ViewIds.tabs is a separate id read
         * from R.id.tabs.
         */
        public static final int tabs = 2131690602;
        public static final int tabs_in_drawer = 2131690603;
        public static final int text_encoding = 2131690604;
        public static final int theme = 2131690605;
        public static final int third_party = 2131690609;
        /**
         * The three tips_not_wifi* fields are consecutive, 2131690610 to 2131690612. The bare name
         * comes first, then cancel and confirm.
         */
        public static final int tips_not_wifi = 2131690610;
        public static final int tips_not_wifi_cancel = 2131690611;
        public static final int tips_not_wifi_confirm = 2131690612;
        /**
         * The seventeen title_* fields hold 2131690613 to 2131690629 without gaps. They are
         * ordered by suffix from chooser to warning.
         */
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
        /**
         * unknown_size is 2131690634, five above title_warning at 2131690629. The following
         * untitled at 2131690635 is then one step further.
         */
        public static final int unknown_size = 2131690634;
        public static final int untitled = 2131690635;
        /**
         * upsell_plus_version jumps to 2131690655, twenty numbers past untitled at 2131690635.
         */
        public static final int upsell_plus_version = 2131690655;
        public static final int url_contents = 2131690656;
        public static final int url_twitter = 2131690657;
        public static final int use_i2p_prompt = 2131690658;
        public static final int use_tor_prompt = 2131690659;
        /**
         * version (2131690661) is a separate id from the mimeno_version_* fields at 2131690311 to
         * 2131690315.
         */
        public static final int version = 2131690661;
        public static final int video_loading_faild = 2131690662;
        public static final int video_wifi_tips = 2131690663;
        /**
         * wideViewPort (2131690669) uses mixed case, as overViewMode does. Field names must be
         * written exactly, because Java does not treat WideViewPort or wideviewport as the same
         * name.
         */
        public static final int wideViewPort = 2131690669;
        /**
         * window here is 2131690670, while ViewIds.window is 2131300398. The two share a name
         * only.
         */
        public static final int window = 2131690670;
        public static final int would_you_like_to_start_i2p_android = 2131690671;
        public static final int yes = 2131690672;
        /**
         * The last StringIds field, with 2131690673 the highest literal in the class. Every string
         * literal therefore lies between 2131689472 and 2131690673.
         */
        public static final int you_must_have_i2p_android = 2131690673;
    }

    public static final class ViewIds {

        /**
         * ViewIds literals start at 2131296257. The names beginning with a capital letter come
         * first, from BarContent through Up (2131296294), before account_locking_title at
         * 2131296295. From BarContent to ad, each later field holds a larger number.
         */
        public static final int BarContent=2131296257;

        public static final int BaseQuickAdapter_databinding_support=2131296258;

        public static final int BaseQuickAdapter_dragging_support=2131296259;

        public static final int BaseQuickAdapter_swiping_support=2131296260;

        public static final int BaseQuickAdapter_viewholder_support=2131296261;

        /**
         * CENTER, END and START are distinct from the lowercase end and start fields, which read
         * R.id.end and R.id.start. For example, END is 2131296269 while end takes its number from
         * R.id.end, so the capitals in a reference select a different id.
         */
        public static final int CENTER=2131296263;

        public static final int Down=2131296268;

        public static final int END=2131296269;

        public static final int FIT=2131296270;

        public static final int FixedBehind=2131296272;

        public static final int FixedFront=2131296273;

        public static final int ImageButton=2131296274;

        /**
         * L2R (2131296275) and R2L (2131296282) are seven apart only because other capitalized
         * names sort between them. Their spelling says nothing about their numbers.
         */
        public static final int L2R=2131296275;

        /**
         * Left (2131296276) and left (R.id.left) are two fields with different sources. The same
         * applies to Right and right.
         */
        public static final int Left=2131296276;

        public static final int MatchLayout=2131296278;

        /**
         * None holds 2131296279. The lowercase none reads R.id.none, so the two can differ even
         * though the names match apart from case.
         */
        public static final int None=2131296279;

        public static final int R2L=2131296282;

        public static final int Right=2131296283;

        public static final int START=2131296285;

        public static final int Scale=2131296287;

        public static final int SelfBegin=2131296288;

        public static final int SelfCenter=2131296289;

        public static final int SelfEnd=2131296290;

        public static final int TargetCenter=2131296291;

        /**
         * TextView here is an int field of ViewIds holding 2131296292, not a type. A reference to
         * ViewIds.TextView in code gives this number, and an unqualified TextView in code that
         * imports a class of that name still means the class.
         */
        public static final int TextView=2131296292;

        public static final int Translate=2131296293;

        /**
         * Up is 2131296294 and up, near the end of this class, is 2131300286. These two literals
         * differ by 3992, so a field's case alone moves it to a different part of the numbering.
         */
        public static final int Up=2131296294;

        /**
         * account_locking_title (2131296295) is the first lowercase name in ViewIds. It is a view
         * id and is unrelated to the layout Layout.mimeno_dialog_account_locking_layout at
         * 2131427802.
         */
        public static final int account_locking_title=2131296295;

        /**
         * action0 is 2131296297, so 2131296296 is skipped after account_locking_title.
         */
        public static final int action0=2131296297;

        public static final int action_add_bookmark=2131296298;

        public static final int action_add_to_homescreen=2131296299;

        public static final int action_back=2131296300;

        /**
         * The action_bar* fields are consecutive from action_bar (2131296301) to
         * action_bar_activity_content (2131296302), then skip 2131296303 before
         * action_bar_container at 2131296304.
         */
        public static final int action_bar=2131296301;

        public static final int action_bar_activity_content=2131296302;

        public static final int action_bar_container=2131296304;

        public static final int action_bar_root=2131296305;

        public static final int action_bar_spinner=2131296306;

        public static final int action_bar_subtitle=2131296307;

        public static final int action_bar_title=2131296308;

        public static final int action_bookmarks=2131296309;

        public static final int action_container=2131296310;

        public static final int action_context_bar=2131296311;

        public static final int action_copy=2131296312;

        public static final int action_divider=2131296313;

        public static final int action_downloads=2131296314;

        public static final int action_find=2131296315;

        public static final int action_forward=2131296316;

        public static final int action_history=2131296317;

        public static final int action_home=2131296318;

        public static final int action_image=2131296319;

        public static final int action_incognito=2131296320;

        /**
         * action_menu_divider is 2131296322, two above action_incognito at 2131296320. No field in
         * this class holds 2131296321.
         */
        public static final int action_menu_divider=2131296322;

        public static final int action_menu_presenter=2131296323;

        public static final int action_mode_bar=2131296324;

        public static final int action_mode_bar_stub=2131296325;

        public static final int action_mode_close_button=2131296326;

        public static final int action_new_tab=2131296327;

        public static final int action_reading=2131296328;

        public static final int action_reading_mode=2131296329;

        public static final int action_settings=2131296330;

        public static final int action_share=2131296331;

        public static final int action_text=2131296332;

        public static final int action_toggle_desktop=2131296333;

        /**
         * actions (2131296334) is separate from every action_* field.
         * activity_chooser_view_content then skips to 2131296336.
         */
        public static final int actions=2131296334;

        public static final int activity_chooser_view_content=2131296336;

        /**
         * ad, at 2131296337, ends the first run of literal view ids. The next field reads R.id
         * instead of carrying a number.
         */
        public static final int ad=2131296337;

        /**
         * From this field to textBookmark, each field copies R.id of the same name, so none of
         * these numbers is written in this file. The run does not follow alphabetical order
         * throughout: the mimeno_ names come first, followed by dimensions onward. A field of this
         * kind is a constant variable only if the R.id field it reads is one.
         */
        public static final int mimeno_movie_tab_global
                = R.id.mimeno_movie_tab_global;
        public static final int mimeno_movie_tab_recycleview
                = R.id.mimeno_movie_tab_recycleview;
        public static final int mimeno_movie_tag_layout_helper_bg
                = R.id.mimeno_movie_tag_layout_helper_bg;
        public static final int mimeno_movie_title_root
                = R.id.mimeno_movie_title_root;
        public static final int mimeno_novel_banner_dec
                = R.id.mimeno_novel_banner_dec;
        /**
         * Resource ids carry no arithmetic relation to their names. mimeno_novel_banner_dec2 is
         * its own entry, not mimeno_novel_banner_dec plus one. Code must name each field rather
         * than step from one id to the next.
         */
        public static final int mimeno_novel_banner_dec2
                = R.id.mimeno_novel_banner_dec2;
        public static final int mimeno_permission_dialog_close
                = R.id.mimeno_permission_dialog_close;
        public static final int mimeno_permission_dialog_set_btn
                = R.id.mimeno_permission_dialog_set_btn;
        public static final int mimeno_permission_dialog_tv_desc
                = R.id.mimeno_permission_dialog_tv_desc;
        public static final int mimeno_photo_grid_item_root
                = R.id.mimeno_photo_grid_item_root;
        public static final int mimeno_prompt_edittext
                = R.id.mimeno_prompt_edittext;
        public static final int mimeno_ptr_container
                = R.id.mimeno_ptr_container;
        public static final int mimeno_ptr_listview
                = R.id.mimeno_ptr_listview;
        public static final int mimeno_ptr_recyclerview
                = R.id.mimeno_ptr_recyclerview;
        /**
         * The eight mimeno_red_envelope_common_dialog_* view ids each copy their own R.id field.
         * They are distinct from the layout ids Layout.mimeno_red_envelope_common_dialog and
         * Layout.red_envelope_common_dialog, which name whole layouts rather than views.
         */
        public static final int mimeno_red_envelope_common_dialog_close
                = R.id.mimeno_red_envelope_common_dialog_close;
        public static final int mimeno_red_envelope_common_dialog_content
                = R.id.mimeno_red_envelope_common_dialog_content;
        public static final int mimeno_red_envelope_common_dialog_custom_view
                = R.id.mimeno_red_envelope_common_dialog_custom_view;
        public static final int mimeno_red_envelope_common_dialog_left_btn
                = R.id.mimeno_red_envelope_common_dialog_left_btn;
        public static final int mimeno_red_envelope_common_dialog_ok_btn
                = R.id.mimeno_red_envelope_common_dialog_ok_btn;
        public static final int mimeno_red_envelope_common_dialog_right_btn
                = R.id.mimeno_red_envelope_common_dialog_right_btn;
        public static final int mimeno_red_envelope_common_dialog_title
                = R.id.mimeno_red_envelope_common_dialog_title;
        public static final int mimeno_red_envelope_common_dialog_two_btn_ll
                = R.id.mimeno_red_envelope_common_dialog_two_btn_ll;
        public static final int mimeno_refresh_recyclerview
                = R.id.mimeno_refresh_recyclerview;
        public static final int mimeno_refresh_recyclerview_ll
                = R.id.mimeno_refresh_recyclerview_ll;
        public static final int mimeno_six_game_view_title_right_img
                = R.id.mimeno_six_game_view_title_right_img;
        /**
         * mimeno_title_name reads R.id.mimeno_title_name and is separate from title_name, which
         * holds the literal 2131299796. The two prefixes select different view ids.
         */
        public static final int mimeno_title_name
                = R.id.mimeno_title_name;
        public static final int mimeno_toast_tv
                = R.id.mimeno_toast_tv;
        public static final int mimeno_tvContent
                = R.id.mimeno_tvContent;
        public static final int mimeno_tvTitle
                = R.id.mimeno_tvTitle;
        public static final int mimeno_update_app_dialog_cancel_common_bt
                = R.id.mimeno_update_app_dialog_cancel_common_bt;
        public static final int mimeno_update_app_dialog_cancel_common_iv
                = R.id.mimeno_update_app_dialog_cancel_common_iv;
        public static final int mimeno_update_app_dialog_confirm_common_bt
                = R.id.mimeno_update_app_dialog_confirm_common_bt;
        public static final int mimeno_update_app_dialog_content_common_tv
                = R.id.mimeno_update_app_dialog_content_common_tv;
        public static final int mimeno_update_app_dialog_title_common_tv
                = R.id.mimeno_update_app_dialog_title_common_tv;
        public static final int mimeno_video_fabulous_image
                = R.id.mimeno_video_fabulous_image;
        public static final int mimeno_video_fabulous_number
                = R.id.mimeno_video_fabulous_number;
        public static final int mimeno_video_list_item_image
                = R.id.mimeno_video_list_item_image;
        public static final int mimeno_video_list_item_title
                = R.id.mimeno_video_list_item_title;
        public static final int mimeno_video_play_image
                = R.id.mimeno_video_play_image;
        public static final int mimeno_video_play_number
                = R.id.mimeno_video_play_number;
        /**
         * From dimensions onward the R.id-backed fields run in alphabetical order until
         * textBookmark. Each still takes its number from R.id, so no value can be inferred from
         * its position.
         */
        public static final int dimensions
                = R.id.dimensions;
        public static final int direct
                = R.id.direct;
        public static final int disableHome
                = R.id.disableHome;
        /**
         * download reads R.id.download. The same name in StringIds is 2131690321 and in
         * DrawableIds is 2131232717, so an unqualified or wrongly qualified download yields an id
         * of another kind.
         */
        public static final int download
                = R.id.download;
        public static final int drawer_layout
                = R.id.drawer_layout;
        public static final int duration_image_tip
                = R.id.duration_image_tip;
        public static final int duration_progressbar
                = R.id.duration_progressbar;
        /**
         * This field, like the others around it, only forwards R.id. Whether a view with this id
         * exists at run time depends on which layout was inflated, not on this class. A lookup in
         * a hierarchy without it yields null.
         */
        public static final int dy_commont_titleview
                = R.id.dy_commont_titleview;
        public static final int edit_comment
                = R.id.edit_comment;
        public static final int edit_income
                = R.id.edit_income;
        public static final int edit_layout
                = R.id.edit_layout;
        public static final int edit_query
                = R.id.edit_query;
        public static final int edit_search
                = R.id.edit_search;
        public static final int edit_search_text
                = R.id.edit_search_text;
        /**
         * empty_view reads R.id.empty_view, which differs from mimeno_common_emptyview
         * (R.id.mimeno_common_emptyview) and from the yz_azc_ptr_emptyview_* literals at the end
         * of this class.
         */
        public static final int empty_view
                = R.id.empty_view;
        /**
         * end reads R.id.end and is a different field from END, which holds 2131296269. The
         * compiler treats the two names as unrelated.
         */
        public static final int end
                = R.id.end;
        public static final int end_padder
                = R.id.end_padder;
        public static final int end_tv
                = R.id.end_tv;
        public static final int et_id_number
                = R.id.et_id_number;
        public static final int et_true_name
                = R.id.et_true_name;
        public static final int et_verification_code
                = R.id.et_verification_code;
        public static final int expand_activities_button
                = R.id.expand_activities_button;
        public static final int expand_collapse
                = R.id.expand_collapse;
        public static final int expand_dot
                = R.id.expand_dot;
        public static final int expandable_text
                = R.id.expandable_text;
        public static final int expanded_menu
                = R.id.expanded_menu;
        public static final int expend_point
                = R.id.expend_point;
        public static final int extend_header
                = R.id.extend_header;
        public static final int extend_webView_root
                = R.id.extend_webView_root;
        public static final int faviconBookmark
                = R.id.faviconBookmark;
        public static final int faviconTab
                = R.id.faviconTab;
        public static final int fill
                = R.id.fill;
        public static final int fit_center
                = R.id.fit_center;
        public static final int fit_end
                = R.id.fit_end;
        public static final int fit_start
                = R.id.fit_start;
        public static final int fit_xy
                = R.id.fit_xy;
        public static final int fixed
                = R.id.fixed;
        public static final int fl
                = R.id.fl;
        public static final int fl_content
                = R.id.fl_content;
        public static final int fl_energy
                = R.id.fl_energy;
        public static final int fl_float_view
                = R.id.fl_float_view;
        public static final int float_ball_image_flag
                = R.id.float_ball_image_flag;
        public static final int forever
                = R.id.forever;
        public static final int fouce_view
                = R.id.fouce_view;
        public static final int fragment_common_preview_item_photoview
                = R.id.fragment_common_preview_item_photoview;
        public static final int fragment_master_dialog
                = R.id.fragment_master_dialog;
        public static final int fragment_share_entry
                = R.id.fragment_share_entry;
        /**
         * fullscreen reads R.id.fullscreen. jz_fullscreen_id and StringIds.fullscreen (2131690350)
         * are separate ids with similar names.
         */
        public static final int fullscreen
                = R.id.fullscreen;
        public static final int game_change
                = R.id.game_change;
        public static final int gdt_media_view
                = R.id.gdt_media_view;
        public static final int ghost_view
                = R.id.ghost_view;
        public static final int gl_btn
                = R.id.gl_btn;
        public static final int gone
                = R.id.gone;
        public static final int guideGroup
                = R.id.guideGroup;
        public static final int guide_bar
                = R.id.guide_bar;
        public static final int guideline
                = R.id.guideline;
        public static final int hide
                = R.id.hide;
        public static final int hint_content_tv
                = R.id.hint_content_tv;
        public static final int history
                = R.id.history;
        /**
         * home reads R.id.home, while StringIds.home is 2131690382. Both are ints, so a mix-up
         * compiles without error.
         */
        public static final int home
                = R.id.home;
        public static final int homeAsUp
                = R.id.homeAsUp;
        public static final int homepage
                = R.id.homepage;
        public static final int horizontal
                = R.id.horizontal;
        public static final int hour
                = R.id.hour;
        public static final int i_know_tv
                = R.id.i_know_tv;
        public static final int icon
                = R.id.icon;
        public static final int icon_back
                = R.id.icon_back;
        public static final int icon_desktop
                = R.id.icon_desktop;
        public static final int icon_forward
                = R.id.icon_forward;
        public static final int icon_group
                = R.id.icon_group;
        public static final int icon_home
                = R.id.icon_home;
        public static final int icon_layout
                = R.id.icon_layout;
        public static final int icon_plus
                = R.id.icon_plus;
        public static final int icon_reading
                = R.id.icon_reading;
        public static final int icon_star
                = R.id.icon_star;
        /**
         * The id_* fields, from id_bottom_ly to id_stickynavlayout_viewpager, are all copied from
         * R.id. The id_ prefix is part of each name and adds no meaning in the code.
         */
        public static final int id_bottom_ly
                = R.id.id_bottom_ly;
        public static final int id_choose_dir_popupview
                = R.id.id_choose_dir_popupview;
        public static final int id_dir_item_checked
                = R.id.id_dir_item_checked;
        public static final int id_dir_item_count
                = R.id.id_dir_item_count;
        public static final int id_dir_item_image
                = R.id.id_dir_item_image;
        public static final int id_dir_item_name
                = R.id.id_dir_item_name;
        public static final int id_item_image
                = R.id.id_item_image;
        public static final int id_item_select
                = R.id.id_item_select;
        public static final int id_list_dir
                = R.id.id_list_dir;
        public static final int id_outside_dir
                = R.id.id_outside_dir;
        public static final int id_stickynavlayout_indicator
                = R.id.id_stickynavlayout_indicator;
        public static final int id_stickynavlayout_innerscrollview
                = R.id.id_stickynavlayout_innerscrollview;
        public static final int id_stickynavlayout_topview
                = R.id.id_stickynavlayout_topview;
        public static final int id_stickynavlayout_viewpager
                = R.id.id_stickynavlayout_viewpager;
        public static final int ifRoom
                = R.id.ifRoom;
        public static final int im_voice_record
                = R.id.im_voice_record;
        public static final int image
                = R.id.image;
        public static final int imageCycle_view
                = R.id.imageCycle_view;
        public static final int image_flash
                = R.id.image_flash;
        public static final int image_over_view
                = R.id.image_over_view;
        public static final int image_photo
                = R.id.image_photo;
        public static final int image_switch
                = R.id.image_switch;
        public static final int img_add_home_tab
                = R.id.img_add_home_tab;
        public static final int img_dialog_copy_url
                = R.id.img_dialog_copy_url;
        public static final int img_dialog_share_gridview
                = R.id.img_dialog_share_gridview;
        public static final int img_dialog_share_item_icon
                = R.id.img_dialog_share_item_icon;
        public static final int img_dialog_share_item_name
                = R.id.img_dialog_share_item_name;
        public static final int img_dialog_share_report
                = R.id.img_dialog_share_report;
        public static final int img_dialog_share_send_circle
                = R.id.img_dialog_share_send_circle;
        public static final int img_dialog_share_send_friends
                = R.id.img_dialog_share_send_friends;
        public static final int img_dialog_share_tv
                = R.id.img_dialog_share_tv;
        public static final int img_icon
                = R.id.img_icon;
        public static final int img_more
                = R.id.img_more;
        public static final int indicatorInside
                = R.id.indicatorInside;
        public static final int info
                = R.id.info;
        public static final int inner
                = R.id.inner;
        public static final int inside
                = R.id.inside;
        public static final int invert_item
                = R.id.invert_item;
        public static final int invisible
                = R.id.invisible;
        public static final int italic
                = R.id.italic;
        public static final int item
                = R.id.item;
        public static final int item_delete_message
                = R.id.item_delete_message;
        public static final int item_message_top
                = R.id.item_message_top;
        public static final int item_one
                = R.id.item_one;
        public static final int item_touch_helper_previous_elevation
                = R.id.item_touch_helper_previous_elevation;
        public static final int item_two
                = R.id.item_two;
        public static final int iv_account_buttom
                = R.id.iv_account_buttom;
        public static final int iv_back
                = R.id.iv_back;
        public static final int iv_close
                = R.id.iv_close;
        public static final int iv_common_title_other
                = R.id.iv_common_title_other;
        public static final int iv_common_title_return
                = R.id.iv_common_title_return;
        public static final int iv_common_title_second_img
                = R.id.iv_common_title_second_img;
        public static final int iv_confirm
                = R.id.iv_confirm;
        public static final int iv_del_user
                = R.id.iv_del_user;
        public static final int iv_desktop
                = R.id.iv_desktop;
        public static final int iv_desktop_big
                = R.id.iv_desktop_big;
        public static final int iv_mimeno_game_top_button_icon
                = R.id.iv_mimeno_game_top_button_icon;
        public static final int iv_end_bg
                = R.id.iv_end_bg;
        public static final int iv_end_content
                = R.id.iv_end_content;
        public static final int iv_end_title
                = R.id.iv_end_title;
        public static final int iv_face
                = R.id.iv_face;
        public static final int iv_float_view_icon
                = R.id.iv_float_view_icon;
        public static final int iv_front_back_camera_switcher
                = R.id.iv_front_back_camera_switcher;
        public static final int iv_go_search
                = R.id.iv_go_search;
        public static final int iv_manage_red_point
                = R.id.iv_manage_red_point;
        public static final int iv_passowrd_show_hidden
                = R.id.iv_passowrd_show_hidden;
        public static final int iv_photograph
                = R.id.iv_photograph;
        public static final int iv_pic
                = R.id.iv_pic;
        public static final int iv_pull_arrow
                = R.id.iv_pull_arrow;
        public static final int iv_ready_content
                = R.id.iv_ready_content;
        public static final int iv_ready_title
                = R.id.iv_ready_title;
        public static final int iv_ready_user_photo
                = R.id.iv_ready_user_photo;
        public static final int iv_return
                = R.id.iv_return;
        public static final int iv_right
                = R.id.iv_right;
        public static final int iv_search
                = R.id.iv_search;
        public static final int iv_search_big
                = R.id.iv_search_big;
        public static final int iv_verification_code
                = R.id.iv_verification_code;
        public static final int iv_verified_close
                = R.id.iv_verified_close;
        public static final int iv_verified_content
                = R.id.iv_verified_content;
        public static final int iv_verified_title
                = R.id.iv_verified_title;
        /**
         * jz_fullscreen_id and jz_tiny_id each read their own R.id field. They share no number
         * with fullscreen.
         */
        public static final int jz_fullscreen_id
                = R.id.jz_fullscreen_id;
        public static final int jz_tiny_id
                = R.id.jz_tiny_id;
        public static final int keyWord
                = R.id.keyWord;
        public static final int keyWordText
                = R.id.keyWordText;
        public static final int largeLabel
                = R.id.largeLabel;
        public static final int layout_bottom
                = R.id.layout_bottom;
        public static final int layout_consumption
                = R.id.layout_consumption;
        public static final int layout_desktop
                = R.id.layout_desktop;
        public static final int layout_exit
                = R.id.layout_exit;
        public static final int layout_loading
                = R.id.layout_loading;
        public static final int layout_one_key_register
                = R.id.layout_one_key_register;
        public static final int layout_personal
                = R.id.layout_personal;
        public static final int layout_pull_arrow
                = R.id.layout_pull_arrow;
        public static final int layout_register_verification_code
                = R.id.layout_register_verification_code;
        public static final int layout_top
                = R.id.layout_top;
        public static final int layout_user_show_history
                = R.id.layout_user_show_history;
        public static final int left
                = R.id.left;
        public static final int left_drawer
                = R.id.left_drawer;
        public static final int line
                = R.id.line;
        public static final int line1
                = R.id.line1;
        public static final int line3
                = R.id.line3;
        public static final int linear_wheel
                = R.id.linear_wheel;
        public static final int list
                = R.id.list;
        public static final int listMode
                = R.id.listMode;
        public static final int list_item
                = R.id.list_item;
        public static final int listview
                = R.id.listview;
        public static final int ll_add_bottom_home_tab
                = R.id.ll_add_bottom_home_tab;
        public static final int ll_add_desktop
                = R.id.ll_add_desktop;
        public static final int ll_change_next
                = R.id.ll_change_next;
        public static final int ll_collection
                = R.id.ll_collection;
        public static final int ll_mimeno_game_top_root_view
                = R.id.ll_mimeno_game_top_root_view;
        public static final int ll_history
                = R.id.ll_history;
        public static final int ll_main_content
                = R.id.ll_main_content;
        public static final int ll_menu
                = R.id.ll_menu;
        public static final int ll_need_talk
                = R.id.ll_need_talk;
        public static final int ll_no_date
                = R.id.ll_no_date;
        public static final int ll_right
                = R.id.ll_right;
        public static final int ll_root
                = R.id.ll_root;
        public static final int ll_search_box
                = R.id.ll_search_box;
        public static final int ll_search_content
                = R.id.ll_search_content;
        public static final int ll_title
                = R.id.ll_title;
        public static final int ll_voice_type
                = R.id.ll_voice_type;
        public static final int loPageTurningPoint
                = R.id.loPageTurningPoint;
        public static final int load_more_load_end_view
                = R.id.load_more_load_end_view;
        public static final int load_more_load_fail_view
                = R.id.load_more_load_fail_view;
        public static final int load_more_loading_view
                = R.id.load_more_loading_view;
        public static final int load_more_txt
                = R.id.load_more_txt;
        public static final int load_more_view
                = R.id.load_more_view;
        public static final int loading
                = R.id.loading;
        public static final int loading_progress
                = R.id.loading_progress;
        public static final int loading_text
                = R.id.loading_text;
        public static final int loadingdialog_msg
                = R.id.loadingdialog_msg;
        public static final int location
                = R.id.location;
        /**
         * The login_window_* view ids, from 1_account_et to register_bottom_2_tv, each copy the
         * matching R.id field. Numbers in the names, such as 1, 2 and 3, are part of the text and
         * are not offsets between ids.
         */
        public static final int login_window_1_account_et
                = R.id.login_window_1_account_et;
        public static final int login_window_1_login_btn
                = R.id.login_window_1_login_btn;
        public static final int login_window_1_one_key_login_btn
                = R.id.login_window_1_one_key_login_btn;
        public static final int login_window_1_pwd_1_et
                = R.id.login_window_1_pwd_1_et;
        public static final int login_window_1_root
                = R.id.login_window_1_root;
        public static final int login_window_2_account_et
                = R.id.login_window_2_account_et;
        public static final int login_window_2_checkcode_1_et
                = R.id.login_window_2_checkcode_1_et;
        public static final int login_window_2_getcode_1_btn
                = R.id.login_window_2_getcode_1_btn;
        public static final int login_window_2_pwd_1_et
                = R.id.login_window_2_pwd_1_et;
        public static final int login_window_2_root
                = R.id.login_window_2_root;
        public static final int login_window_2_submit_btn
                = R.id.login_window_2_submit_btn;
        public static final int login_window_3_account_et
                = R.id.login_window_3_account_et;
        public static final int login_window_3_bottom_1_tv
                = R.id.login_window_3_bottom_1_tv;
        public static final int login_window_3_bottom_2_tv
                = R.id.login_window_3_bottom_2_tv;
        public static final int login_window_3_checkcode_1_et
                = R.id.login_window_3_checkcode_1_et;
        public static final int login_window_3_getcode_1_btn
                = R.id.login_window_3_getcode_1_btn;
        public static final int login_window_3_pwd_1_et
                = R.id.login_window_3_pwd_1_et;
        public static final int login_window_3_root
                = R.id.login_window_3_root;
        public static final int login_window_3_submit_btn
                = R.id.login_window_3_submit_btn;
        public static final int login_window_already_account_3_bottom_1_tv
                = R.id.login_window_already_account_3_bottom_1_tv;
        public static final int login_window_already_account_bottom_2_tv
                = R.id.login_window_already_account_bottom_2_tv;
        public static final int login_window_header_iv
                = R.id.login_window_header_iv;
        public static final int login_window_header_title_tv
                = R.id.login_window_header_title_tv;
        public static final int login_window_login_bottom_2_tv
                = R.id.login_window_login_bottom_2_tv;
        public static final int login_window_login_bottom_3_tv
                = R.id.login_window_login_bottom_3_tv;
        public static final int login_window_no_account_3_bottom_2_tv
                = R.id.login_window_no_account_3_bottom_2_tv;
        public static final int login_window_register_bottom_2_tv
                = R.id.login_window_register_bottom_2_tv;
        public static final int long_image
                = R.id.long_image;
        public static final int lrc_view
                = R.id.lrc_view;
        public static final int lv_user_history_record
                = R.id.lv_user_history_record;
        public static final int masked
                = R.id.masked;
        public static final int matrix
                = R.id.matrix;
        public static final int media_actions
                = R.id.media_actions;
        public static final int menu
                = R.id.menu;
        public static final int message
                = R.id.message;
        public static final int middle
                = R.id.middle;
        public static final int mini
                = R.id.mini;
        public static final int minute
                = R.id.minute;
        public static final int mirror
                = R.id.mirror;
        public static final int month
                = R.id.month;
        public static final int more
                = R.id.more;
        public static final int more_tv
                = R.id.more_tv;
        public static final int movie_score
                = R.id.movie_score;
        public static final int multiply
                = R.id.multiply;
        public static final int navigation_header_container
                = R.id.navigation_header_container;
        public static final int need_talk_title_back
                = R.id.need_talk_title_back;
        public static final int need_talk_title_edit_text
                = R.id.need_talk_title_edit_text;
        public static final int need_talk_title_rl
                = R.id.need_talk_title_rl;
        public static final int network
                = R.id.network;
        public static final int never
                = R.id.never;
        public static final int new_tab_button
                = R.id.new_tab_button;
        public static final int no_more_view
                = R.id.no_more_view;
        /**
         * none reads R.id.none. The capitalized None holds the literal 2131296279, so the two may
         * hold different numbers.
         */
        public static final int none
                = R.id.none;
        public static final int normal
                = R.id.normal;
        public static final int notification_background
                = R.id.notification_background;
        public static final int notification_main_column
                = R.id.notification_main_column;
        public static final int notification_main_column_container
                = R.id.notification_main_column_container;
        public static final int numIndicator
                = R.id.numIndicator;
        public static final int numIndicatorInside
                = R.id.numIndicatorInside;
        public static final int one_key_login_window_1_root
                = R.id.one_key_login_window_1_root;
        public static final int onekey_login_bind
                = R.id.onekey_login_bind;
        public static final int onekey_login_later_say
                = R.id.onekey_login_later_say;
        public static final int onekey_submit_register
                = R.id.onekey_submit_register;
        public static final int outer
                = R.id.outer;
        public static final int packed
                = R.id.packed;
        public static final int pager
                = R.id.pager;
        public static final int parallax
                = R.id.parallax;
        public static final int parent
                = R.id.parent;
        public static final int parentPanel
                = R.id.parentPanel;
        public static final int parent_matrix
                = R.id.parent_matrix;
        public static final int parise_layout
                = R.id.parise_layout;
        public static final int percent
                = R.id.percent;
        public static final int phone_num
                = R.id.phone_num;
        public static final int phone_tip
                = R.id.phone_tip;
        public static final int photo_preview_container
                = R.id.photo_preview_container;
        public static final int pin
                = R.id.pin;
        public static final int plusIcon
                = R.id.plusIcon;
        public static final int previewAspectFrameLayout
                = R.id.previewAspectFrameLayout;
        public static final int previewContainer
                = R.id.previewContainer;
        public static final int preview_activity_container
                = R.id.preview_activity_container;
        public static final int product_service_content_id
                = R.id.product_service_content_id;
        public static final int product_service_user_id
                = R.id.product_service_user_id;
        public static final int progress
                = R.id.progress;
        public static final int progress_circular
                = R.id.progress_circular;
        public static final int progress_horizontal
                = R.id.progress_horizontal;
        public static final int progress_indicator
                = R.id.progress_indicator;
        public static final int progress_view
                = R.id.progress_view;
        public static final int proxyHost
                = R.id.proxyHost;
        public static final int proxyPort
                = R.id.proxyPort;
        public static final int pull_to_refresh_header_content
                = R.id.pull_to_refresh_header_content;
        public static final int radio
                = R.id.radio;
        public static final int read
                = R.id.read;
        public static final int read_progress
                = R.id.read_progress;
        public static final int recruit_send_cash_close_iv
                = R.id.recruit_send_cash_close_iv;
        public static final int recruit_send_cash_get_cash_tv
                = R.id.recruit_send_cash_get_cash_tv;
        public static final int recruit_send_cash_num_tv
                = R.id.recruit_send_cash_num_tv;
        public static final int recruit_send_cash_progress_bar
                = R.id.recruit_send_cash_progress_bar;
        public static final int recruit_send_cash_progress_bar_hint_tv
                = R.id.recruit_send_cash_progress_bar_hint_tv;
        public static final int recruit_send_cash_recruit_bt
                = R.id.recruit_send_cash_recruit_bt;
        public static final int recruit_send_cash_title_tv
                = R.id.recruit_send_cash_title_tv;
        public static final int recycler_view
                = R.id.recycler_view;
        public static final int red_case_title_tv
                = R.id.red_case_title_tv;
        public static final int red_envelope_friend_count_txt
                = R.id.red_envelope_friend_count_txt;
        public static final int red_envelope_friend_list_item_catalog
                = R.id.red_envelope_friend_list_item_catalog;
        public static final int red_envelope_friend_list_item_catalog_title_ll
                = R.id.red_envelope_friend_list_item_catalog_title_ll;
        public static final int red_envelope_friend_list_item_content
                = R.id.red_envelope_friend_list_item_content;
        public static final int red_envelope_friends_list_item_active
                = R.id.red_envelope_friends_list_item_active;
        public static final int red_envelope_friends_list_item_head_icon
                = R.id.red_envelope_friends_list_item_head_icon;
        public static final int red_envelope_friends_list_item_name
                = R.id.red_envelope_friends_list_item_name;
        public static final int red_equity_currency_title_tv
                = R.id.red_equity_currency_title_tv;
        public static final int red_title_iv
                = R.id.red_title_iv;
        public static final int refresh_layout
                = R.id.refresh_layout;
        public static final int remove
                = R.id.remove;
        public static final int repeat
                = R.id.repeat;
        public static final int replay_text
                = R.id.replay_text;
        public static final int report_dialog_close
                = R.id.report_dialog_close;
        public static final int report_dialog_other_problem
                = R.id.report_dialog_other_problem;
        public static final int report_dialog_other_problem_ll
                = R.id.report_dialog_other_problem_ll;
        public static final int report_dialog_rl
                = R.id.report_dialog_rl;
        public static final int report_dialog_text
                = R.id.report_dialog_text;
        public static final int report_dialog_title
                = R.id.report_dialog_title;
        public static final int report_dialog_undo
                = R.id.report_dialog_undo;
        public static final int retry_btn
                = R.id.retry_btn;
        public static final int retry_layout
                = R.id.retry_layout;
        /**
         * right reads R.id.right, separate from Right (2131296283) and from right_drawer,
         * right_icon and right_side, which each copy their own R.id field.
         */
        public static final int right
                = R.id.right;
        public static final int right_drawer
                = R.id.right_drawer;
        public static final int right_drawer_list
                = R.id.right_drawer_list;
        public static final int right_icon
                = R.id.right_icon;
        public static final int right_side
                = R.id.right_side;
        public static final int rl_control_panel
                = R.id.rl_control_panel;
        public static final int rl_crop
                = R.id.rl_crop;
        public static final int rl_end_verified
                = R.id.rl_end_verified;
        public static final int rl_photograph_record
                = R.id.rl_photograph_record;
        public static final int rl_ready_verified
                = R.id.rl_ready_verified;
        public static final int rl_root
                = R.id.rl_root;
        public static final int rl_share
                = R.id.rl_share;
        public static final int rl_start_verified
                = R.id.rl_start_verified;
        public static final int rl_tag
                = R.id.rl_tag;
        public static final int rv_camera_roll_list
                = R.id.rv_camera_roll_list;
        public static final int save_image_matrix
                = R.id.save_image_matrix;
        public static final int save_non_transition_alpha
                = R.id.save_non_transition_alpha;
        public static final int save_scale_type
                = R.id.save_scale_type;
        public static final int screen
                = R.id.screen;
        public static final int scrollIndicatorDown
                = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp
                = R.id.scrollIndicatorUp;
        public static final int scrollView
                = R.id.scrollView;
        public static final int scrollable
                = R.id.scrollable;
        /**
         * search reads R.id.search. StringIds.search (2131690550) and Layout.search (2131428446)
         * are two further ids with the same name, one per nested class.
         */
        public static final int search
                = R.id.search;
        public static final int searchIcon
                = R.id.searchIcon;
        public static final int searchTitle
                = R.id.searchTitle;
        public static final int search_badge
                = R.id.search_badge;
        public static final int search_bar
                = R.id.search_bar;
        public static final int search_button
                = R.id.search_button;
        public static final int search_close_btn
                = R.id.search_close_btn;
        public static final int search_container
                = R.id.search_container;
        public static final int search_edit_frame
                = R.id.search_edit_frame;
        public static final int search_go_btn
                = R.id.search_go_btn;
        public static final int search_list
                = R.id.search_list;
        public static final int search_mag_icon
                = R.id.search_mag_icon;
        public static final int search_no_data_one_tv
                = R.id.search_no_data_one_tv;
        public static final int search_no_data_tv
                = R.id.search_no_data_tv;
        public static final int search_plate
                = R.id.search_plate;
        public static final int search_query
                = R.id.search_query;
        public static final int search_src_text
                = R.id.search_src_text;
        public static final int search_title
                = R.id.search_title;
        public static final int search_voice_btn
                = R.id.search_voice_btn;
        public static final int select_dialog_listview
                = R.id.select_dialog_listview;
        public static final int setting
                = R.id.setting;
        public static final int share
                = R.id.share;
        public static final int share_circle
                = R.id.share_circle;
        public static final int share_friend
                = R.id.share_friend;
        public static final int share_income
                = R.id.share_income;
        public static final int share_layout
                = R.id.share_layout;
        public static final int shortcut
                = R.id.shortcut;
        public static final int showCustom
                = R.id.showCustom;
        public static final int showHome
                = R.id.showHome;
        public static final int showTitle
                = R.id.showTitle;
        public static final int skip_view
                = R.id.skip_view;
        public static final int smallLabel
                = R.id.smallLabel;
        public static final int snackbar_action
                = R.id.snackbar_action;
        public static final int snackbar_text
                = R.id.snackbar_text;
        public static final int spacer
                = R.id.spacer;
        public static final int splash_container
                = R.id.splash_container;
        public static final int split_action_bar
                = R.id.split_action_bar;
        public static final int spread
                = R.id.spread;
        public static final int spread_inside
                = R.id.spread_inside;
        public static final int src_atop
                = R.id.src_atop;
        public static final int src_in
                = R.id.src_in;
        public static final int src_over
                = R.id.src_over;
        public static final int standard
                = R.id.standard;
        public static final int starIcon
                = R.id.starIcon;
        /**
         * start reads R.id.start and is a different field from START, which holds 2131296285.
         */
        public static final int start
                = R.id.start;
        public static final int start_layout
                = R.id.start_layout;
        public static final int status_bar_latest_event_content
                = R.id.status_bar_latest_event_content;
        public static final int statusbar_view
                = R.id.statusbar_view;
        public static final int statusbarutil_fake_status_bar_view
                = R.id.statusbarutil_fake_status_bar_view;
        public static final int statusbarutil_translucent_view
                = R.id.statusbarutil_translucent_view;
        public static final int submenuarrow
                = R.id.submenuarrow;
        public static final int submit_area
                = R.id.submit_area;
        public static final int suggestionIcon
                = R.id.suggestionIcon;
        public static final int surface_container
                = R.id.surface_container;
        public static final int swipe
                = R.id.swipe;
        public static final int tabMode
                = R.id.tabMode;
        public static final int tab_header_button
                = R.id.tab_header_button;
        public static final int tab_item_background
                = R.id.tab_item_background;
        public static final int tab_text
                = R.id.tab_text;
        /**
         * tabs reads R.id.tabs. The string StringIds.tabs is 2131690602, and the two are not
         * interchangeable.
         */
        public static final int tabs
                = R.id.tabs;
        public static final int tabs_list
                = R.id.tabs_list;
        public static final int tabs_toolbar_container
                = R.id.tabs_toolbar_container;
        public static final int tag_layout
                = R.id.tag_layout;
        public static final int tag_layout_helper_bg
                = R.id.tag_layout_helper_bg;
        public static final int tag_transition_group
                = R.id.tag_transition_group;
        public static final int test
                = R.id.test;
        public static final int text
                = R.id.text;
        public static final int text2
                = R.id.text2;
        /**
         * textBookmark is the last field of the first R.id-backed run. The block after the next
         * comment again reads R.id for each field.
         */
        public static final int textBookmark
                = R.id.textBookmark;
    /**
     * Maps view names to their integer ids. The fields come in two forms with the same kind of
     * value. Those declared without a number read the R.id field of the same name. The
     * rest carry their value inline. Across both forms, values rise in the alphabetical order of
     * the names. For example, up is 2131300286, update is 2131300287 and update_progress is
     * 2131300293. Every value here lies between 2131296345 (add_book) and 2131300408
     * (yz_azc_ptr_emptyview_textview). That range sits wholly above the DrawableIds range, so a
     * view id never equals a drawable id.
     */
        public static final int add_book = R.id.add_book;
        public static final int all = R.id.all;
        public static final int book_img = R.id.book_img;
        public static final int book_info = R.id.book_info;
        public static final int book_item = R.id.book_item;
        public static final int book_title = R.id.book_title;
        public static final int buttom_layout = R.id.buttom_layout;
        public static final int cancle = R.id.cancle;
        public static final int cancle_btn = R.id.cancle_btn;
        public static final int cancle_layout = R.id.cancle_layout;
        public static final int checkBox_select = R.id.checkBox_select;
        public static final int choiceness_refresh_layout = R.id.choiceness_refresh_layout;
        public static final int choiceness_view = R.id.choiceness_view;
        public static final int convenientBanner = R.id.convenientBanner;
        public static final int delete = R.id.delete;
        /**
         * mimeno_common_emptyview reads R.id.mimeno_common_emptyview. Its number comes from that
         * field alone, even though it is declared among the fields from add_book to
         * mimeno_movie_six_movie_view_movie_icon.
         */
        public static final int mimeno_common_emptyview = R.id.mimeno_common_emptyview;
        public static final int mimeno_common_head_img = R.id.mimeno_common_head_img;
        public static final int mimeno_common_search_iv = R.id.mimeno_common_search_iv;
        public static final int mimeno_game_home_content_layout = R.id.mimeno_game_home_content_layout;
        public static final int mimeno_game_home_right_btn_list = R.id.mimeno_game_home_right_btn_list;
        public static final int mimeno_game_home_title = R.id.mimeno_game_home_title;
        public static final int mimeno_item_game_big_img_layout = R.id.mimeno_item_game_big_img_layout;
        public static final int mimeno_item_game_big_img_view = R.id.mimeno_item_game_big_img_view;
        public static final int mimeno_item_game_icon = R.id.mimeno_item_game_icon;
        public static final int mimeno_item_game_name = R.id.mimeno_item_game_name;
        public static final int mimeno_item_movie_name = R.id.mimeno_item_movie_name;
        public static final int mimeno_item_movie_score = R.id.mimeno_item_movie_score;
        public static final int mimeno_item_movie_series = R.id.mimeno_item_movie_series;
        public static final int mimeno_mg_lib_title_root = R.id.mimeno_mg_lib_title_root;
        public static final int mimeno_movie_choice_gallery_iv = R.id.mimeno_movie_choice_gallery_iv;
        public static final int mimeno_movie_choice_viewpager = R.id.mimeno_movie_choice_viewpager;
        public static final int mimeno_movie_home_title = R.id.mimeno_movie_home_title;
        public static final int mimeno_movie_ll = R.id.mimeno_movie_ll;
        /**
         * The last field of this R.id-backed block. The field after it returns to literal values,
         * starting at 2131299755.
         */
        public static final int mimeno_movie_six_movie_view_movie_icon = R.id.mimeno_movie_six_movie_view_movie_icon;
        /**
         * From here the fields have constant initializers, so they are constant variables. The
         * compiler copies these numbers into every class that uses them. Changing a value here
         * without recompiling those classes leaves them holding the old number. These
         * can serve as switch case labels.
         */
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
        /**
         * title is 2131299782, title_name 2131299796, title_tv 2131299803 and tv_title 2131300171.
         * Four similar names hold four separate ids, and each layout uses whichever one it
         * declares.
         */
        public static final int title = 2131299782;
        public static final int titleDividerNoCustom = 2131299783;
        public static final int titleView = 2131299784;
        public static final int title_name = 2131299796;
        public static final int title_template = 2131299800;
        public static final int title_tv = 2131299803;
        public static final int to_link = 2131299810;
        public static final int toolbar = 2131299814;
        public static final int toolbar_layout = 2131299815;
        public static final int top = 2131299816;
        public static final int topPanel = 2131299817;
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
        public static final int tv_add_home = 2131299871;
        public static final int tv_brightness = 2131299884;
        /**
         * tv_cancel (2131299886) is a separate id from cancle, cancle_btn and cancle_layout, which
         * read R.id. The names must be used exactly as spelled.
         */
        public static final int tv_cancel = 2131299886;
        public static final int tv_chat_auto_give_text = 2131299893;
        public static final int tv_check_transpond = 2131299896;
        public static final int tv_common_title_text = 2131299914;
        public static final int tv_confirm = 2131299915;
        public static final int tv_content = 2131299916;
        public static final int tv_current = 2131299924;
        public static final int tv_dashu_voice_type = 2131299925;
        public static final int tv_date = 2131299926;
        public static final int tv_mimeno_game_top_button_content = 2131299937;
        public static final int tv_duration = 2131299945;
        public static final int tv_end_verified = 2131299956;
        public static final int tv_go_login = 2131300005;
        public static final int tv_header_message = 2131300014;
        public static final int tv_hit = 2131300017;
        public static final int tv_html_content = 2131300018;
        public static final int tv_id_number_title = 2131300020;
        public static final int tv_keyword_none_tips = 2131300023;
        public static final int tv_loading = 2131300029;
        public static final int tv_luoli_voice_type = 2131300031;
        public static final int tv_manage_red_point = 2131300032;
        /**
         * tv_name holds 2131299914 + 130 = 2131300044. It is unrelated to mimeno_title_name and
         * title_name, which hold other ids.
         */
        public static final int tv_name = 2131300044;
        public static final int tv_no_date = 2131300047;
        public static final int tv_normal_voice_type = 2131300050;
        public static final int tv_notice_type = 2131300053;
        public static final int tv_one_key_login_account = 2131300059;
        public static final int tv_one_key_login_pwd = 2131300060;
        public static final int tv_one_key_register_prompt = 2131300061;
        public static final int tv_prompt = 2131300077;
        public static final int tv_quality_comment_initiative = 2131300086;
        public static final int tv_raw = 2131300088;
        public static final int tv_ready_verified = 2131300090;
        public static final int tv_retry_tips = 2131300114;
        public static final int tv_sdk_version = 2131300120;
        public static final int tv_select_large = 2131300126;
        public static final int tv_select_small = 2131300127;
        public static final int tv_start_verified = 2131300147;
        public static final int tv_sub_content = 2131300150;
        public static final int tv_subcontent = 2131300151;
        public static final int tv_subtitle = 2131300152;
        public static final int tv_sure = 2131300153;
        public static final int tv_tag = 2131300156;
        public static final int tv_text = 2131300164;
        public static final int tv_tips = 2131300169;
        /**
         * tv_title is 2131300171, while tv_subtitle is 2131300152. The subtitle sorts earlier by
         * text and so has the lower number.
         */
        public static final int tv_title = 2131300171;
        public static final int tv_true_name_title = 2131300180;
        public static final int tv_uname = 2131300182;
        public static final int tv_video_tag = 2131300207;
        public static final int tv_volume = 2131300212;
        public static final int txt_press_say = 2131300240;
        public static final int ui_layout = 2131300271;
        public static final int uniform = 2131300272;
        /**
         * up is 2131300286, far from Up at 2131296294. A reference with the wrong case compiles
         * and silently yields the other id.
         */
        public static final int up = 2131300286;
        /**
         * The only field in this literal run that reads R.id rather than holding a number. The
         * literals on either side are up at 2131300286 and update_progress at 2131300293, but
         * update's own number is whatever R.id.update holds.
         */
        public static final int update = R.id.update;
        public static final int update_progress = 2131300293;
        public static final int url = 2131300294;
        public static final int useLogo = 2131300298;
        public static final int v_line = 2131300317;
        public static final int vertical = 2131300334;
        public static final int video_current_time = 2131300337;
        public static final int video_item = 2131300340;
        public static final int video_player = 2131300341;
        public static final int video_preview = 2131300342;
        public static final int video_quality_wrapper_area = 2131300343;
        public static final int view = 2131300349;
        public static final int viewGroup = 2131300351;
        public static final int view_offset_helper = 2131300363;
        public static final int view_point = 2131300364;
        public static final int view_service_select = 2131300365;
        public static final int view_waveprogress = 2131300368;
        public static final int viewpage_voice = 2131300369;
        public static final int visible = 2131300375;
        public static final int volume_image_tip = 2131300378;
        public static final int volume_progressbar = 2131300379;
        public static final int we_detail_data_gridview = 2131300385;
        public static final int we_search_title = 2131300386;
        public static final int webView_container = 2131300390;
        public static final int webview = 2131300393;
        /**
         * window is 2131300398, while StringIds.window is 2131690670. The nested class name
         * decides which one a caller receives.
         */
        public static final int window = 2131300398;
        public static final int withText = 2131300399;
        public static final int wrap = 2131300401;
        public static final int wrap_content = 2131300402;
        public static final int year = 2131300405;
        /**
         * The three yz_azc_ptr_emptyview_* fields hold the consecutive numbers 2131300406 to
         * 2131300408. The textview entry is the highest literal in ViewIds.
         */
        public static final int yz_azc_ptr_emptyview_imageview = 2131300406;
        public static final int yz_azc_ptr_emptyview_linear = 2131300407;
        public static final int yz_azc_ptr_emptyview_textview = 2131300408;
    }

    /**
     * Values run from 2131427328 to 2131428470 in ascending declaration order. The range lies
     * entirely above the ViewIds values. Most entries are initialized where declared. The rest are
     * read the generated R.layout field of the same name, and their values still fit the
     * same ascending sequence.
     */
    public static final class Layout {

        /**
         * The twenty-seven abc_* layout ids run without gaps from 2131427328 here to abc_tooltip
         * at 2131427354. Each layout id must still be read from its own field.
         */
        public static final int abc_action_bar_title_item=2131427328;

        public static final int abc_action_bar_up_container=2131427329;

        public static final int abc_action_menu_item_layout=2131427330;

        public static final int abc_action_menu_layout=2131427331;

        public static final int abc_action_mode_bar=2131427332;

        public static final int abc_action_mode_close_item_material=2131427333;

        public static final int abc_activity_chooser_view=2131427334;

        public static final int abc_activity_chooser_view_list_item=2131427335;

        public static final int abc_alert_dialog_button_bar_material=2131427336;

        public static final int abc_alert_dialog_material=2131427337;

        public static final int abc_alert_dialog_title_material=2131427338;

        public static final int abc_dialog_title_material=2131427339;

        public static final int abc_expanded_menu_layout=2131427340;

        public static final int abc_list_menu_item_checkbox=2131427341;

        public static final int abc_list_menu_item_icon=2131427342;

        public static final int abc_list_menu_item_layout=2131427343;

        public static final int abc_list_menu_item_radio=2131427344;

        public static final int abc_popup_menu_header_item_layout=2131427345;

        public static final int abc_popup_menu_item_layout=2131427346;

        public static final int abc_screen_content_include=2131427347;

        public static final int abc_screen_simple=2131427348;

        public static final int abc_screen_simple_overlay_action_mode=2131427349;

        public static final int abc_screen_toolbar=2131427350;

        public static final int abc_search_dropdown_item_icons_2line=2131427351;

        public static final int abc_search_view=2131427352;

        public static final int abc_select_dialog_material=2131427353;

        public static final int abc_tooltip=2131427354;

        /**
         * activity_new_camera is 2131427358, leaving 2131427355 to 2131427357 unused after
         * abc_tooltip.
         */
        public static final int activity_new_camera=2131427358;

        public static final int activity_webview=2131427359;

        /**
         * banner is 2131427369, ten above activity_webview at 2131427359. This is a layout id and
         * differs from the view id ViewIds.convenientBanner and from the layout
         * mimeno_convenient_banner at 2131427752.
         */
        public static final int banner=2131427369;

        /**
         * From base_container at 2131427370 down to dialog_view at 2131427397, the layout ids run
         * without a gap. These twenty-eight numbers rise in the text order of their names.
         */
        public static final int base_container=2131427370;

        public static final int bookmark_drawer=2131427371;

        public static final int bookmark_list_item=2131427372;

        public static final int browser_content=2131427373;

        public static final int camera_view=2131427374;

        public static final int chad_quick_view_load_more=2131427375;

        public static final int design_bottom_navigation_item=2131427376;

        public static final int design_bottom_sheet_dialog=2131427377;

        public static final int design_layout_snackbar=2131427378;

        public static final int design_layout_snackbar_include=2131427379;

        public static final int design_layout_tab_icon=2131427380;

        public static final int design_layout_tab_text=2131427381;

        public static final int design_menu_item_action_area=2131427382;

        public static final int design_navigation_item=2131427383;

        public static final int design_navigation_item_header=2131427384;

        public static final int design_navigation_item_separator=2131427385;

        public static final int design_navigation_item_subheader=2131427386;

        public static final int design_navigation_menu=2131427387;

        public static final int design_navigation_menu_item=2131427388;

        public static final int design_text_input_password_icon=2131427389;

        /**
         * The dialog_* layout ids, from 2131427390 to 2131427397, name layouts. The
         * StringIds.dialog_* fields name strings. The same prefix does not link the two groups,
         * and only dialog_edit_bookmark appears in both classes, with different numbers.
         */
        public static final int dialog_auth_request=2131427390;

        public static final int dialog_edit_bookmark=2131427391;

        public static final int dialog_edit_text=2131427392;

        public static final int dialog_grid=2131427393;

        public static final int dialog_list=2131427394;

        public static final int dialog_manual_proxy=2131427395;

        public static final int dialog_seek_bar=2131427396;

        public static final int dialog_view=2131427397;

        /**
         * Numbering inside the mimeno_ group jumps often. For example,
         * mimeno_activity_imagepager is 2131427446 and mimeno_activity_permission_dialog is
         * 2131427467. Relative position in this list says nothing about the size of the gap
         * between two values.
         */
        public static final int mimeno_activity_image_crop=2131427445;

        public static final int mimeno_activity_imagepager=2131427446;

        public static final int mimeno_activity_permission_dialog=2131427467;

        public static final int mimeno_autocycle_viewpager=2131427508;

        public static final int mimeno_back_dialog=2131427509;

        public static final int mimeno_browser_activity_main=2131427529;

        public static final int mimeno_call_phone_dialog=2131427530;

        /**
         * The three mimeno_camera_* layouts hold 2131427531 to 2131427533. They follow
         * mimeno_call_phone_dialog at 2131427530 without a gap.
         */
        public static final int mimeno_camera_activity_camera=2131427531;

        public static final int mimeno_camera_fragment_camera=2131427532;

        public static final int mimeno_camera_fragment_preview=2131427533;

        public static final int mimeno_circle_dialog_awaken_apprentice_fragment=2131427570;

        public static final int mimeno_circle_dialog_copy_report=2131427574;

        public static final int mimeno_circle_dialog_report_item=2131427576;

        public static final int mimeno_circle_dialog_webview_share_item=2131427577;

        public static final int mimeno_circle_dialog_webview_share_main=2131427578;

        public static final int mimeno_circle_dutei_shenzhenhao_channel_view=2131427580;

        public static final int mimeno_circle_musiclist_search_hot_head_view=2131427623;

        public static final int mimeno_circle_musiclist_search_hot_item=2131427624;

        public static final int mimeno_circle_report_dialog=2131427643;

        public static final int mimeno_circle_report_hint_dialog=2131427644;

        public static final int mimeno_circle_report_need_talk_dialog=2131427645;

        public static final int mimeno_circle_search_record_list_view=2131427650;

        public static final int mimeno_common_activity_agent_web=2131427701;

        public static final int mimeno_common_activity_share_entry=2131427702;

        public static final int mimeno_common_activity_video_player=2131427703;

        public static final int mimeno_common_alter_info_dialog=2131427704;

        public static final int mimeno_common_anchor_dialog=2131427705;

        /**
         * mimeno_common_base_title is 2131427707, so 2131427706 is skipped after
         * mimeno_common_anchor_dialog at 2131427705.
         */
        public static final int mimeno_common_base_title=2131427707;

        public static final int mimeno_common_comment_edit=2131427708;

        public static final int mimeno_common_contacts_match_dialog=2131427709;

        public static final int mimeno_common_contacts_permission_dialog=2131427710;

        public static final int mimeno_common_dialog_dropdown_list_title=2131427711;

        public static final int mimeno_common_dialog_update_app=2131427712;

        public static final int mimeno_common_empty_view=2131427713;

        public static final int mimeno_common_home_item_service=2131427715;

        public static final int mimeno_common_item_camera_roll=2131427716;

        public static final int mimeno_common_item_dropdown_list_title=2131427717;

        public static final int mimeno_common_item_payment_method=2131427718;

        public static final int mimeno_common_jz_layout_standard=2131427719;

        public static final int mimeno_common_list_view_header_layout=2131427720;

        /**
         * mimeno_common_login_view (2131427721) is a layout id. The login_window_* view ids in
         * ViewIds name views inside layouts, so passing one where the other is expected mixes
         * kinds.
         */
        public static final int mimeno_common_login_view=2131427721;

        public static final int mimeno_common_master_dialog_activity=2131427723;

        public static final int mimeno_common_master_dialog_fragment=2131427724;

        public static final int mimeno_common_music_list_activity=2131427725;

        public static final int mimeno_common_music_list_activity_item_draggable=2131427726;

        public static final int mimeno_common_music_list_lyric_activity=2131427727;

        public static final int mimeno_common_permission_remind_dialog=2131427728;

        public static final int mimeno_common_photo_list_dir_item=2131427729;

        public static final int mimeno_common_platform_func_float_ball=2131427730;

        public static final int mimeno_common_platform_new_record_view=2131427731;

        public static final int mimeno_common_publish_list_item=2131427732;

        public static final int mimeno_common_refuse_permissions_dialog=2131427733;

        public static final int mimeno_common_remind_dialog=2131427734;

        public static final int mimeno_common_remind_low_quality_dialog=2131427735;

        public static final int mimeno_common_service_tips_view=2131427736;

        public static final int mimeno_common_share_dialog=2131427737;

        public static final int mimeno_common_shower_close_dialog=2131427738;

        public static final int mimeno_common_swipeback_layout=2131427739;

        public static final int mimeno_common_title_item=2131427740;

        public static final int mimeno_common_toast_layout=2131427741;

        public static final int mimeno_common_toolbar_actions=2131427742;

        public static final int mimeno_common_view_dropdown_list_title=2131427744;

        public static final int mimeno_common_view_energy=2131427745;

        public static final int mimeno_common_view_footer=2131427746;

        public static final int mimeno_common_view_large_service_select=2131427747;

        public static final int mimeno_common_view_search=2131427748;

        public static final int mimeno_common_view_search_style1=2131427749;

        public static final int mimeno_common_view_send_red_title=2131427750;

        public static final int mimeno_common_view_small_service_select=2131427751;

        /**
         * mimeno_convenient_banner holds 2131427752, which is not the same id as the earlier
         * banner layout at 2131427369.
         */
        public static final int mimeno_convenient_banner=2131427752;

        /**
         * The mimeno_cpa_* layouts are scattered from 2131427756 to 2131427795 with many gaps. For
         * example, countdown_dialog at 2131427758 is followed by dialog_header at 2131427763.
         */
        public static final int mimeno_cpa_collapsed_float_view=2131427756;

        public static final int mimeno_cpa_common_dialog=2131427757;

        public static final int mimeno_cpa_countdown_dialog=2131427758;

        public static final int mimeno_cpa_dialog_header=2131427763;

        public static final int mimeno_cpa_dialog_header_center=2131427764;

        public static final int mimeno_cpa_dialog_login=2131427765;

        public static final int mimeno_cpa_dialog_one_key_login=2131427766;

        public static final int mimeno_cpa_dialog_one_key_verification_code=2131427767;

        public static final int mimeno_cpa_dialog_register=2131427768;

        public static final int mimeno_cpa_dialog_retrieve=2131427769;

        public static final int mimeno_cpa_dialog_window=2131427770;

        public static final int mimeno_cpa_item_user_history=2131427776;

        public static final int mimeno_cpa_load_dialog=2131427777;

        public static final int mimeno_cpa_user_history_record=2131427794;

        public static final int mimeno_cpa_verified_dialog_view=2131427795;

        public static final int mimeno_cube_views_load_more_default_footer=2131427799;

        /**
         * mimeno_custom_toast (2131427800) and mimeno_common_toast_layout (2131427741) are two
         * separate layout ids. Code that inflates a toast must pick the one it needs by name.
         */
        public static final int mimeno_custom_toast=2131427800;

        public static final int mimeno_dialog_account_locking_layout=2131427802;

        public static final int mimeno_dialog_alert=2131427804;

        public static final int mimeno_dialog_float_lock=2131427807;

        public static final int mimeno_dialog_image=2131427810;

        public static final int mimeno_dialog_location_dialog=2131427811;

        public static final int mimeno_dialog_new_float_lock=2131427812;

        public static final int mimeno_dialog_prompt=2131427813;

        public static final int mimeno_dute_platform_func_float_ball_view=2131427820;

        public static final int mimeno_dute_recruit_send_cash_dialog=2131427821;

        public static final int mimeno_extend_header=2131427823;

        public static final int mimeno_floatball_close_activity=2131427825;

        public static final int mimeno_fragment_common_preview_item=2131427838;

        public static final int mimeno_fragment_friend_grab_apprentice_item=2131427843;

        public static final int mimeno_fragment_special_detail_webview=2131427884;

        public static final int mimeno_fragment_webview_share_extend=2131427894;

        public static final int mimeno_friend_grab_foot_view=2131427896;

        public static final int mimeno_game_circle_dialog_image_pager=2131427906;

        public static final int mimeno_game_circle_item_pager_image=2131427907;

        /**
         * The three mimeno_gdt_view_* layouts are consecutive, 2131427951 to 2131427953. native_ad
         * sorts before native_express_ad, which sorts before splash_ad.
         */
        public static final int mimeno_gdt_view_native_ad=2131427951;

        public static final int mimeno_gdt_view_native_express_ad=2131427952;

        public static final int mimeno_gdt_view_splash_ad=2131427953;

        public static final int mimeno_im_bottom_voice_view=2131427999;

        public static final int mimeno_im_chat_big_emoticon_item=2131428000;

        public static final int mimeno_im_chat_bottom_gridview_item=2131428002;

        public static final int mimeno_im_chat_face_item=2131428003;

        public static final int mimeno_im_face_tab_view=2131428054;

        public static final int mimeno_im_fragment_common_face=2131428055;

        public static final int mimeno_im_fragment_common_face_page=2131428056;

        public static final int mimeno_im_fragment_custom_face=2131428057;

        public static final int mimeno_im_fragment_custom_face_page=2131428058;

        public static final int mimeno_im_fragment_function=2131428060;

        public static final int mimeno_im_payment_dialog=2131428091;

        public static final int mimeno_im_payment_method_dialog=2131428092;

        public static final int mimeno_im_view_chat_toolbar=2131428116;

        public static final int mimeno_im_view_face=2131428117;

        public static final int mimeno_im_view_function=2131428118;

        public static final int mimeno_im_view_true_words_face=2131428121;

        public static final int mimeno_im_voice_record_view=2131428122;

        public static final int mimeno_im_voice_view=2131428123;

        public static final int mimeno_im_voice_volume_dialog=2131428124;

        public static final int mimeno_item_msg_notice=2131428151;

        public static final int mimeno_item_photo_image=2131428153;

        public static final int mimeno_list_footer=2131428174;

        public static final int mimeno_list_no_more=2131428176;

        public static final int mimeno_loadingdialog_clear_cache_layout=2131428177;

        /**
         * mimeno_loadingdialog_layout (2131428178) lies between the clear_cache variant
         * (2131428177) and the white_bg variant (2131428179). The three differ only by suffix.
         */
        public static final int mimeno_loadingdialog_layout=2131428178;

        public static final int mimeno_loadingdialog_white_bg_layout=2131428179;

        public static final int mimeno_market_ptr_emptyview=2131428202;

        public static final int mimeno_market_ptr_listview=2131428203;

        public static final int mimeno_market_ptr_recyclerview=2131428204;

        public static final int mimeno_message_home_dialog=2131428209;

        public static final int mimeno_mg_lib_banner_holder_view=2131428211;

        public static final int mimeno_mg_lib_banner_top=2131428212;

        public static final int mimeno_mg_lib_bottom_dialog=2131428213;

        public static final int mimeno_mg_lib_film_view=2131428214;

        public static final int mimeno_mg_lib_frament_float_button=2131428215;

        public static final int mimeno_mg_lib_grid_item_view=2131428216;

        public static final int mimeno_mg_lib_item_common_title=2131428217;

        public static final int mimeno_mg_lib_item_gallery_view=2131428218;

        public static final int mimeno_mg_lib_item_single_big_img=2131428219;

        public static final int mimeno_mg_lib_item_transfrom_img=2131428220;

        public static final int mimeno_mg_lib_item_type_grid_view=2131428221;

        public static final int mimeno_mg_lib_list_footer=2131428222;

        /**
         * This layout reads R.layout.mimeno_mg_lib_list_no_more. The literals on either side are
         * list_footer at 2131428222 and tab_item at 2131428224, but this field's number is set by
         * the R.layout field, not by its place here.
         */
        public static final int mimeno_mg_lib_list_no_more = R.layout.mimeno_mg_lib_list_no_more;

        public static final int mimeno_mg_lib_tab_item=2131428224;

        public static final int mimeno_mg_lib_tab_list_view=2131428225;

        public static final int mimeno_mg_lib_title_view=2131428226;

        public static final int mimeno_movie_activity_movie_home=2131428231;

        public static final int mimeno_movie_fragment_home_new=2131428242;

        /**
         * The three mimeno_novel_activity_* fields each read their own R.layout field, so their
         * numbers are not written here. The names, including mian_home, must be written exactly as
         * declared.
         */
        public static final int mimeno_novel_activity_detail = R.layout.mimeno_novel_activity_detail;

        public static final int mimeno_novel_activity_mian_home = R.layout.mimeno_novel_activity_mian_home;

        public static final int mimeno_novel_activity_movie_list = R.layout.mimeno_novel_activity_movie_list;

        /**
         * mimeno_novel_activity_search is one of the few mimeno_novel entries initialized here.
         * The entries around it read the generated R.layout fields.
         */
        public static final int mimeno_novel_activity_search=2131428263;

        public static final int mimeno_novel_banner_image_view=2131428264;

        public static final int mimeno_novel_bookinfo=2131428265;

        /**
         * mimeno_novel_bookshelf_item reads R.layout. It is declared between bookinfo (2131428265)
         * and bottom_dialog (2131428267), but its number depends only on
         * R.layout.mimeno_novel_bookshelf_item.
         */
        public static final int mimeno_novel_bookshelf_item = R.layout.mimeno_novel_bookshelf_item;

        public static final int mimeno_novel_bottom_dialog=2131428267;

        /**
         * The four fields from mimeno_novel_choice_gallery_view to mimeno_novel_dialog_layout each
         * copy their own R.layout field. Each is a constant variable only if that R.layout field
         * is one.
         */
        public static final int mimeno_novel_choice_gallery_view = R.layout.mimeno_novel_choice_gallery_view;

        public static final int mimeno_novel_choice_transfrom_img = R.layout.mimeno_novel_choice_transfrom_img;

        public static final int mimeno_novel_common_banner_serach = R.layout.mimeno_novel_common_banner_serach;

        public static final int mimeno_novel_dialog_layout = R.layout.mimeno_novel_dialog_layout;

        /**
         * This and the four entries after it receive 2131428272 through 2131428275 in the static
         * block, ending just before mimeno_novel_item_keyword at 2131428276.
         */
        public static final int mimeno_novel_fragment_bookshelf = R.layout.mimeno_novel_fragment_bookshelf;

        public static final int mimeno_novel_fragment_home_new = R.layout.mimeno_novel_fragment_home_new;

        public static final int mimeno_novel_grid_item_view = R.layout.mimeno_novel_grid_item_view;

        public static final int mimeno_novel_item_choiceness_top = R.layout.mimeno_novel_item_choiceness_top;

        /**
         * mimeno_novel_item_keyword is one of the mimeno_novel layouts with a literal, 2131428276.
         * The R.layout-backed fields around it each take the number R.layout gives them.
         */
        public static final int mimeno_novel_item_keyword=2131428276;

        /**
         * mimeno_novel_item_movie_big_img reads R.layout. Its neighbours are keyword at 2131428276
         * and movie_title at 2131428278.
         */
        public static final int mimeno_novel_item_movie_big_img = R.layout.mimeno_novel_item_movie_big_img;

        public static final int mimeno_novel_item_movie_title=2131428278;

        public static final int mimeno_novel_item_search_result=2131428279;

        /**
         * The two mimeno_novel_new_fragment_* fields read R.layout. They are declared between
         * search_result (2131428279) and state_view (2131428282).
         */
        public static final int mimeno_novel_new_fragment_choiceness = R.layout.mimeno_novel_new_fragment_choiceness;

        public static final int mimeno_novel_new_fragment_tab = R.layout.mimeno_novel_new_fragment_tab;

        public static final int mimeno_novel_state_view=2131428282;

        public static final int mimeno_novel_top_button_view=2131428283;

        public static final int mimeno_novel_top_view=2131428284;

        /**
         * mimeno_recycler_view_refresh (2131428300), mimeno_recyclerview_refresh (2131428302) and
         * mimeno_refresh_recyclerview_layout (from R.layout) are three layout ids whose names
         * differ only in word order and underscores. The exact name decides which layout is
         * inflated.
         */
        public static final int mimeno_recycler_view_refresh=2131428300;

        public static final int mimeno_recycler_view_status_last=2131428301;

        public static final int mimeno_recyclerview_refresh=2131428302;

        /**
         * mimeno_red_envelope_common_dialog is 2131428306, and red_envelope_common_dialog further
         * down is 2131428439. These are two separate layouts whose names differ only by the
         * prefix.
         */
        public static final int mimeno_red_envelope_common_dialog=2131428306;

        public static final int mimeno_refresh_recyclerview_layout = R.layout.mimeno_refresh_recyclerview_layout;

        public static final int mimeno_replace_tab_dialog=2131428340;

        /**
         * The three mimeno_timepicker_* layouts are consecutive, 2131428350 to 2131428352: layout,
         * line, toolbar.
         */
        public static final int mimeno_timepicker_layout=2131428350;

        public static final int mimeno_timepicker_line=2131428351;

        public static final int mimeno_timepicker_toolbar=2131428352;

        public static final int mimeno_verified_dialog_layout_view=2131428354;

        public static final int mimeno_verified_dialog_view=2131428355;

        public static final int mimeno_video_list_item=2131428368;

        public static final int mimeno_view_short_video=2131428370;

        /**
         * guide_item (2131428379) begins the names without the mimeno_ prefix, and values keep
         * rising from mimeno_view_short_video at 2131428370.
         */
        public static final int guide_item=2131428379;

        /**
         * The six jz_* layouts run from 2131428388 to 2131428393 in name order. ViewIds has
         * separate jz_fullscreen_id and jz_tiny_id view ids.
         */
        public static final int jz_dialog_brightness=2131428388;

        public static final int jz_dialog_progress=2131428389;

        public static final int jz_dialog_volume=2131428390;

        public static final int jz_layout_clarity=2131428391;

        public static final int jz_layout_clarity_item=2131428392;

        public static final int jz_layout_standard=2131428393;

        public static final int list_dialog=2131428394;

        public static final int menu_item=2131428398;

        /**
         * The fifteen notification_* layout ids are consecutive, 2131428410 to 2131428424. Each
         * variant, such as big_media and big_media_narrow_custom, is its own layout and has no
         * numeric relation to the base name.
         */
        public static final int notification_action=2131428410;

        public static final int notification_action_tombstone=2131428411;

        public static final int notification_media_action=2131428412;

        public static final int notification_media_cancel_action=2131428413;

        public static final int notification_template_big_media=2131428414;

        public static final int notification_template_big_media_custom=2131428415;

        public static final int notification_template_big_media_narrow=2131428416;

        public static final int notification_template_big_media_narrow_custom=2131428417;

        public static final int notification_template_custom_big=2131428418;

        public static final int notification_template_icon_group=2131428419;

        public static final int notification_template_lines_media=2131428420;

        public static final int notification_template_media=2131428421;

        public static final int notification_template_media_custom=2131428422;

        public static final int notification_template_part_chronometer=2131428423;

        public static final int notification_template_part_time=2131428424;

        /**
         * The four photo_* layouts hold 2131428425 to 2131428428, continuing straight on from the
         * notification block.
         */
        public static final int photo_activity_main=2131428425;

        public static final int photo_grid_item=2131428426;

        public static final int photo_list_dir_item=2131428427;

        public static final int photo_list_dir_popupwindow=2131428428;

        public static final int reading_view=2131428433;

        public static final int red_envelope_common_dialog=2131428439;

        /**
         * search here is a layout id, 2131428446. It is the third field named search in this file,
         * after StringIds and ViewIds, each with a different value.
         */
        public static final int search=2131428446;

        public static final int search_interface=2131428447;

        public static final int select_dialog_item_material=2131428448;

        public static final int select_dialog_multichoice_material=2131428449;

        public static final int select_dialog_singlechoice_material=2131428450;

        public static final int support_simple_spinner_dropdown_item=2131428451;

        public static final int tab_drawer=2131428452;

        public static final int tab_list_item=2131428453;

        public static final int tab_list_item_horizontal=2131428454;

        public static final int tab_strip=2131428455;

        /**
         * toolbar is the layout 2131428463. ViewIds.toolbar, the view inside some layout, is
         * 2131299814.
         */
        public static final int toolbar=2131428463;

        public static final int toolbar_content=2131428464;

        public static final int toolbar_settings=2131428465;

        public static final int two_line_autocomplete=2131428466;

        /**
         * video_loading_progress, at 2131428470, is the last and highest layout literal.
         */
        public static final int video_loading_progress=2131428470;
    }

    public static final class DrawableIds {
        /**
         * DrawableIds literals start at 2131230726. From here to
         * mimeno_oval_white_transparent_50_radius_20_bg at 2131232423 each later literal is
         * larger. After that the listing is no longer in numeric order.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        /**
         * abc_btn_check_to_on_mtrl_000 (2131230730) and abc_btn_check_to_on_mtrl_015 (2131230731)
         * differ by one. The digits in the suffix are text, not an offset, so 015 does not add
         * fifteen.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        /**
         * abc_btn_switch_to_on_mtrl_00001 and _00012 hold 2131230737 and 2131230738. As with the
         * check_to_on pair, only the field name leads to each number.
         */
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
        /**
         * The abc_ic_star_* fields hold 2131230757 to 2131230762 in name order. All full stars
         * precede all half stars, so the 16dp full star is three ids below the 16dp half star.
         */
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
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        public static final int add_item = 2131230810;
        public static final int ahead_menu = 2131230811;
        public static final int ahead_not = 2131230812;
        /**
         * annoy_chat_checkbox_selector is 2131230814, and the next field, avd_hide_password, is
         * 2131230873. The fifty-eight numbers between them belong to no field in this class.
         */
        public static final int annoy_chat_checkbox_selector = 2131230814;
        public static final int avd_hide_password = 2131230873;
        public static final int avd_show_password = 2131230874;
        public static final int back = 2131230875;
        public static final int back_menu = 2131230876;
        public static final int back_not = 2131230877;
        public static final int background_circle = 2131230878;
        public static final int black_background = 2131230879;
        public static final int card_bg = 2131230885;
        public static final int card_bg_elevate = 2131230886;
        public static final int copy = 2131230891;
        public static final int dainyou_circle_share = 2131230894;
        public static final int dainyou_search_smailt = 2131230900;
        /**
         * delete here is a drawable, 2131230902. ViewIds.delete reads R.id.delete, so the same
         * name gives a view id there.
         */
        public static final int delete = 2131230902;
        public static final int design_bottom_navigation_item_background = 2131230903;
        public static final int design_fab_background = 2131230904;
        public static final int design_ic_visibility = 2131230905;
        public static final int design_ic_visibility_off = 2131230906;
        public static final int design_password_eye = 2131230907;
        public static final int design_snackbar_background = 2131230908;
        public static final int dev_iclap_men = 2131230909;
        public static final int dialog_notify = 2131230911;
        /**
         * Names with the mimeno_ prefix start here and run to the end of the class, still in
         * alphabetical order. This entry, 2131230912, directly follows dialog_notify at
         * 2131230911. Gaps inside the run are common, for example mimeno_arrow_down 2131230943
         * and mimeno_arrow_right 2131230945.
         */
        public static final int mimeno_abnormal = 2131230912;
        public static final int mimeno_account_locking_dialog_line = 2131230913;
        public static final int mimeno_account_locking_dialog_r4 = 2131230914;
        public static final int mimeno_account_locking_email_icon = 2131230915;
        public static final int mimeno_account_locking_qq_icon = 2131230916;
        /**
         * The hex-like text ff5548 in this name does not mean that the field holds that number.
         * The field is 2131230923, a drawable id, and mimeno_common_rectangle_solid_ff5548_r4
         * further down is another drawable at 2131231444.
         */
        public static final int mimeno_activity_instant_payment_ff5548_r4 = 2131230923;
        public static final int mimeno_advert_dialog_close = 2131230932;
        public static final int mimeno_advert_dialog_close_normal = 2131230933;
        public static final int mimeno_advert_dialog_close_pressed = 2131230934;
        public static final int mimeno_annoy_checkbox_selected = 2131230936;
        public static final int mimeno_annoy_checkbox_unselected = 2131230937;
        public static final int mimeno_apkl_loading = 2131230939;
        public static final int mimeno_apkl_loading_layer = 2131230940;
        public static final int mimeno_app_run_info_horizontal_bg = 2131230941;
        public static final int mimeno_app_run_info_vertical_bg = 2131230942;
        public static final int mimeno_arrow_down = 2131230943;
        public static final int mimeno_arrow_right = 2131230945;
        public static final int mimeno_back_green_icon_selector = 2131230951;
        public static final int mimeno_back_green_isclick = 2131230952;
        public static final int mimeno_back_green_unclick = 2131230953;
        public static final int mimeno_background_tab = 2131230954;
        public static final int mimeno_bkg_portrait = 2131230965;
        public static final int mimeno_blue_radio_checked = 2131230966;
        public static final int mimeno_blue_radio_selector = 2131230967;
        public static final int mimeno_blue_radio_unchecked = 2131230968;
        public static final int mimeno_btn = 2131230969;
        public static final int mimeno_btn_80red_rectangle = 2131230970;
        public static final int mimeno_btn_bg_white = 2131230971;
        public static final int mimeno_btn_click_gray_selector = 2131230973;
        public static final int mimeno_btn_click_green_selector = 2131230974;
        public static final int mimeno_btn_click_round_green_selector = 2131230975;
        public static final int mimeno_btn_click_save_selector = 2131230976;
        public static final int mimeno_btn_click_yellow_selector = 2131230978;
        public static final int mimeno_btn_comment_green_selector = 2131230979;
        public static final int mimeno_btn_fillet_bg = 2131230980;
        public static final int mimeno_btn_floatball_click_cancel_selector = 2131230981;
        public static final int mimeno_btn_floatball_click_confirm_selector = 2131230982;
        public static final int mimeno_btn_radio = 2131230984;
        public static final int mimeno_btn_red_rectangle = 2131230985;
        public static final int mimeno_button_gray_f2_selector = 2131230987;
        public static final int mimeno_camera_black_bg_11_dp = 2131230988;
        public static final int mimeno_camera_ic_camera = 2131230989;
        public static final int mimeno_camera_ic_down_arrow = 2131230990;
        public static final int mimeno_camera_ic_photograph = 2131230991;
        public static final int mimeno_camera_ic_preview_back = 2131230992;
        public static final int mimeno_camera_ic_preview_confirm = 2131230993;
        public static final int mimeno_choice_apk_star_a = 2131230999;
        public static final int mimeno_choice_apk_star_b = 2131231000;
        public static final int mimeno_choice_top_big_default = 2131231001;
        public static final int mimeno_circle_add_service_bt_ff5548_r15 = 2131231003;
        public static final int mimeno_circle_add_service_bu_icon = 2131231004;
        public static final int mimeno_circle_add_service_edit = 2131231005;
        public static final int mimeno_circle_arrow_left = 2131231006;
        public static final int mimeno_circle_arrow_right = 2131231007;
        /**
         * A wider jump: mimeno_circle_arrow_right is 2131231007 and this entry is 2131231014. The
         * six values in between belong to no name here, so no field's value can be assumed from
         * its position in the listing.
         */
        public static final int mimeno_circle_award_bottom = 2131231014;
        public static final int mimeno_circle_bottom_collect_btn_selector = 2131231017;
        public static final int mimeno_circle_bottom_collect_icon = 2131231018;
        public static final int mimeno_circle_bottom_collect_icon_new = 2131231019;
        public static final int mimeno_circle_bottom_collect_selctor_icon = 2131231020;
        public static final int mimeno_circle_bottom_collect_selctor_icon_new = 2131231021;
        public static final int mimeno_circle_bottom_load = 2131231022;
        public static final int mimeno_circle_bottom_parise_icon = 2131231023;
        public static final int mimeno_circle_bottom_parise_on_icon = 2131231024;
        public static final int mimeno_circle_bottom_praise_btn_selector = 2131231025;
        public static final int mimeno_circle_bottom_share_icon = 2131231026;
        public static final int mimeno_circle_bottom_share_wechat = 2131231027;
        public static final int mimeno_circle_bottom_share_wechat_quan = 2131231028;
        public static final int mimeno_circle_browser_icon = 2131231029;
        public static final int mimeno_circle_cash_bottom = 2131231030;
        public static final int mimeno_circle_check_normal_icon = 2131231035;
        public static final int mimeno_circle_check_on_icon = 2131231036;
        public static final int mimeno_circle_collect_checkbox_selector = 2131231039;
        public static final int mimeno_circle_comment_bottom = 2131231043;
        public static final int mimeno_circle_comment_icon = 2131231044;
        public static final int mimeno_circle_copy_report_bg = 2131231046;
        public static final int mimeno_circle_copy_url_icon = 2131231047;
        public static final int mimeno_circle_copy_url_icon_new = 2131231048;
        public static final int mimeno_circle_dynamic_music_progress_bar = 2131231062;
        public static final int mimeno_circle_eco_corner_mark = 2131231068;
        public static final int mimeno_circle_edittext_bkg = 2131231083;
        public static final int mimeno_circle_face_icon = 2131231085;
        public static final int mimeno_circle_filmgive = 2131231086;
        public static final int mimeno_circle_filmreview = 2131231087;
        /**
         * The highest drawable value in this run, 2131231093. It is still below the lowest view id,
         * add_book at 2131296345, so the two nested classes never share a number.
         */
        public static final int mimeno_circle_fullset = 2131231093;


		/**
		 * These three tab-indented fields read R.drawable rather than holding literals. Their
		 * numbers are set outside this file, so the ascending literal run continues below them
		 * from 2131231100.
		 */
		public static final int mimeno_circle_share_icon = R.drawable.mimeno_circle_share_icon;
		public static final int mimeno_common_back_black_selector = R.drawable.mimeno_common_back_black_selector;
		public static final int mimeno_common_search = R.drawable.mimeno_common_search;
		/**
		 * mimeno_circle_green_checkbox_selector holds 2131231100, seven above
		 * mimeno_circle_fullset at 2131231093. The three R.drawable-backed fields above sit
		 * between the two in the listing only.
		 */
		public static final int mimeno_circle_green_checkbox_selector = 2131231100;
		/**
		 * mimeno_circle_list_divider jumps to 2131231124, twenty-four past the previous literal.
		 * Most mimeno_circle_* fields after it are also spaced unevenly.
		 */
		public static final int mimeno_circle_list_divider = 2131231124;
		public static final int mimeno_circle_msg_list_comment = 2131231150;
		public static final int mimeno_circle_no_link = 2131231159;
		public static final int mimeno_circle_publish_ic_add_service = 2131231194;
		public static final int mimeno_circle_rectangle_solid_ff5548_corners_4 = 2131231211;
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
		/**
		 * The mimeno_common_activity_lyric_music_* fields come in normal and press pairs with
		 * adjacent ids, for example loop_list_normal 2131231268 and loop_list_press 2131231269.
		 * That pairing follows from the names sorting next to each other, so each state should
		 * still be taken from its own field.
		 */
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
		public static final int mimeno_common_back_white_selector = 2131231292;
		public static final int mimeno_common_bottom_line = 2131231293;
		public static final int mimeno_common_btn_click_gray_selector = 2131231294;
		public static final int mimeno_common_btn_click_round_green_selector = 2131231295;
		public static final int mimeno_common_btn_radio = 2131231296;
		public static final int mimeno_common_checkbox_close = 2131231297;
		public static final int mimeno_common_checkbox_open = 2131231298;
		public static final int mimeno_common_checkbox_selector = 2131231299;
		/**
		 * This dianyou_ name lies in the middle of the mimeno_common_ run by value: 2131231299
		 * before it, 2131231301 after it. The numbering follows the full names, and the differing
		 * prefix does not start a separate range.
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
		/**
		 * dianyou_common_f7f7f7_r5 (2131231323) and dianyou_common_rectangle_solid_f7f7f7_r5
		 * (2131231439) are two separate drawables. Their names share every part except
		 * rectangle_solid.
		 */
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
		/**
		 * The eight mimeno_common_pf_liveness_* fields hold 2131231392 to 2131231399 in step with
		 * their digits. This happens because single digits 1 to 8 sort as text in number order.
		 * The emoji fields below show how that breaks once numbers reach two digits.
		 */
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
		/**
		 * mimeno_common_refresh_icon (2131231465), mimeno_refresh_icon (2131232590) and refresh
		 * (2131233048) are three separate drawables. Choose by the full name.
		 */
		public static final int mimeno_common_refresh_icon = 2131231465;
		/**
		 * mimeno_common_right_line is 2131231467, so 2131231466 is skipped after the refresh icon.
		 */
		public static final int mimeno_common_right_line = 2131231467;
		public static final int mimeno_common_scrollbar_bg = 2131231468;
		public static final int mimeno_common_search_bg = 2131231470;
		public static final int mimeno_common_seek_tips = 2131231471;
		public static final int mimeno_common_shadow_bottom = 2131231472;
		public static final int mimeno_common_shadow_left = 2131231473;
		public static final int mimeno_common_shadow_right = 2131231474;
		public static final int mimeno_common_shape_oval_solid_35e888 = 2131231475;
		public static final int mimeno_common_shape_oval_solid_cccccc = 2131231476;
		public static final int mimeno_common_shape_oval_solid_ff5548 = 2131231477;
		public static final int mimeno_common_share_icon_white = 2131231478;
		public static final int mimeno_common_short_video_close = 2131231479;
		public static final int mimeno_common_short_video_comment = 2131231480;
		public static final int mimeno_common_short_video_favor = 2131231481;
		public static final int mimeno_common_short_video_favor_selected = 2131231482;
		public static final int mimeno_common_short_video_like = 2131231483;
		public static final int mimeno_common_short_video_transpond = 2131231484;
		public static final int mimeno_common_solid_33000000_r5 = 2131231485;
		public static final int dianyou_common_solid_ff5548_80ffffff_radius_1px_seekbar = 2131231486;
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
		 * mimeno_cpa_pay_ali_icon (2131231542) and mimeno_cpa_pay_wx_icon (2131231554) are twelve
		 * apart. No field here holds any number between them.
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

        /**
         * The switch from tab to space indentation has no effect. mimeno_dialog_ok_only_btn at
         * 2131231599 follows mimeno_dialog_ok_btn at 2131231598 directly.
         */
        public static final int mimeno_dialog_ok_only_btn = 2131231599;
        public static final int mimeno_dialog_publish_dynamic_icon = 2131231600;
        public static final int mimeno_dialog_write_bg = 2131231605;
        public static final int mimeno_discovery_home_default = 2131231607;
        public static final int mimeno_dotted_horizontal_line = 2131231608;
        public static final int mimeno_dute_platform_func_float_ball_icon = 2131231618;
        public static final int mimeno_dute_shen_zhen_hao_question = 2131231621;
        public static final int mimeno_dutei_my_subscribe = 2131231622;
        public static final int mimeno_dutei_subscribe_more = 2131231623;
        public static final int mimeno_dynamics_add_game = 2131231625;
        public static final int mimeno_dynamics_add_pic = 2131231626;
        public static final int mimeno_edit_gary_bg = 2131231627;
        public static final int mimeno_edittext_search_delete = 2131231628;
        public static final int mimeno_enmtpy_view_refresh = 2131231629;
        public static final int mimeno_enmtpy_view_transparent = 2131231630;
        public static final int mimeno_film_review = 2131231637;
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
        public static final int mimeno_game_circle_default_head = 2131231656;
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
        public static final int mimeno_im_chat_face_point_normal = 2131231832;
        public static final int mimeno_im_chat_face_point_selected = 2131231833;
        public static final int mimeno_im_chat_keybord_icon = 2131231840;
        public static final int mimeno_im_chat_send_bg = 2131231848;
        public static final int mimeno_im_chat_start_voice_bg = 2131231849;
        public static final int mimeno_im_chat_start_voice_icon = 2131231850;
        public static final int mimeno_im_chat_true_word_voice_selector = 2131231853;
        /**
         * The four mimeno_im_chat_voice_0N frames are consecutive, 2131231854 to 2131231857. The
         * leading zero in each suffix keeps text order and number order the same here.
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
         * The mimeno_im_emoji_* fields for numbers 1 to 154 fill every value from 2131231908 to
         * 2131232061, but in text order of the suffix, so 1, 10, 100 and 101 come before 11. For
         * example, emoji_2 is 2131231974, sixty-six above emoji_1. An index-to-id table has to
         * name each field, because no formula on N gives the id.
         */
        public static final int mimeno_im_emoji_1 = 2131231908;
        public static final int mimeno_im_emoji_10 = 2131231909;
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
         * emoji_2 is 2131231974 because the strings 1, 10 to 19 and 100 to 154 all sort before 2.
         * The first entry here whose value relates simply to its suffix is therefore emoji_1, not
         * emoji_2.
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
        /**
         * emoji_99, at 2131232061, is the last numbered emoji because 99 sorts after every other
         * suffix from 1 to 154. emoji_big then continues at 2131232062.
         */
        public static final int mimeno_im_emoji_99 = 2131232061;
        /**
         * The named emoji fields, big, frighting, tab_one, undownload_big and
         * undownload_frighting, hold 2131232062 to 2131232066. Their names contain no number, and
         * they follow the numbered ones only because letters sort after digits.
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
        public static final int mimeno_map_location = 2131232297;
        public static final int mimeno_message_home_add_friend = 2131232321;
        public static final int mimeno_message_home_group = 2131232322;
        public static final int mimeno_message_home_scan = 2131232323;
        public static final int mimeno_message_payment_code = 2131232324;
        public static final int mimeno_mg_lib_dialog_add_bottom_tab_icon = 2131232325;
        public static final int mimeno_mg_lib_dialog_add_desktop_icon = 2131232326;
        public static final int mimeno_mg_lib_dialog_collect_icon = 2131232327;
        public static final int mimeno_mg_lib_dialog_history_icon = 2131232328;
        public static final int mimeno_mg_lib_dialog_remove_tab_icon = 2131232329;
        public static final int mimeno_mg_lib_home_manage_float = 2131232330;
        public static final int mimeno_mg_lib_home_manage_new = 2131232331;
        public static final int mimeno_mg_lib_home_search_float = 2131232332;
        public static final int mimeno_mg_lib_home_search_new = 2131232333;
        public static final int mimeno_mg_lib_image_item_layer = 2131232334;
        /**
         * These three mimeno_mg_lib_load_error_* fields read R.drawable. The literal before them
         * is 2131232334 and the literal after them is 2131232338, but each of the three takes only
         * what its own R.drawable field holds.
         */
        public static final int mimeno_mg_lib_load_error_big = R.drawable.mimeno_mg_lib_load_error_big;
        public static final int mimeno_mg_lib_load_error_re = R.drawable.mimeno_mg_lib_load_error_re;
        public static final int mimeno_mg_lib_load_error_small = R.drawable.mimeno_mg_lib_load_error_small;
        public static final int mimeno_mg_lib_tab_text_bg = 2131232338;
        public static final int mimeno_more_bg = 2131232339;
        public static final int mimeno_more_normal = 2131232341;
        public static final int mimeno_more_pressed = 2131232342;
        public static final int mimeno_movie_detail_current_play_status = 2131232346;
        public static final int mimeno_movie_ic_page_indicator = 2131232354;
        public static final int mimeno_movie_ic_page_indicator_focused = 2131232355;
        public static final int mimeno_net_error = 2131232372;
        public static final int mimeno_notification_dialog_close = 2131232373;
        public static final int mimeno_notification_dialog_customer_service = 2131232374;
        public static final int mimeno_notification_dialog_help = 2131232375;
        public static final int mimeno_notification_small_icon = 2131232376;
        public static final int mimeno_novel_btn_bg = 2131232377;
        public static final int mimeno_novel_chat_item = 2131232378;
        public static final int mimeno_novel_checkbox_bg = 2131232379;
        public static final int mimeno_novel_choice_go = 2131232380;
        public static final int mimeno_novel_empty_bg = 2131232381;
        public static final int mimeno_novel_empty_view = 2131232382;
        public static final int mimeno_novel_home_off_icon = 2131232383;
        public static final int mimeno_novel_home_on_icon = 2131232384;
        /**
         * The two mimeno_novel_ic_page_indicator fields read R.drawable. They are declared between
         * mimeno_novel_home_on_icon (2131232384) and mimeno_novel_image_item_layer (2131232387).
         */
        public static final int mimeno_novel_ic_page_indicator = R.drawable.mimeno_novel_ic_page_indicator;
        public static final int mimeno_novel_ic_page_indicator_focused = R.drawable.mimeno_novel_ic_page_indicator_focused;
        public static final int mimeno_novel_image_item_layer = 2131232387;
        public static final int mimeno_novel_item_select = 2131232388;
        public static final int mimeno_novel_item_unselect = 2131232389;
        public static final int mimeno_novel_remove_from_tab = 2131232390;
        public static final int mimeno_novel_search = 2131232391;
        public static final int mimeno_novel_shape_rectangle_solid_000000_corners_20 = 2131232392;
        public static final int mimeno_novel_tab = 2131232393;
        public static final int mimeno_novel_task_red_bg = 2131232394;
        public static final int mimeno_novel_update_bg = 2131232395;
        /**
         * The oval entries differ only in the text after "mimeno_oval_". Entries with the same
         * colour but a different size, such as 10, 20 and 4, are still sorted as text. That is why
         * the 4 version ends up after the 20 version, at 2131232410.
         */
        public static final int dianyou_oval_626de0_bg_10_dp = 2131232408;
        public static final int dianyou_oval_626de0_bg_20_dp = 2131232409;
        public static final int dianyou_oval_626de0_bg_4_dp = 2131232410;
        public static final int mimeno_oval_black_transparent_50_bg_20_dp = 2131232411;
        public static final int dianyou_oval_f23a3a_bg_5_dp = 2131232412;
        /**
         * mimeno_oval_green_selector_20_dp is 2131232414, so 2131232413 is skipped after
         * dianyou_oval_f23a3a_bg_5_dp at 2131232412.
         */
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

    /**
     * This class mixes inline constants with fields that read the generated R.drawable.
     * Declaration order says nothing about numeric order: the field below holds 2131232679, and
     * the one after it holds 2131232632. Always look an id up by field name, never by position or
     * neighbour.
     */

        public static final int mimeno_verified_dialog_r19_ff5548 = 2131232679;
        /**
         * mimeno_share_red_btn is 2131232632 and mimeno_share_blue_btn is 2131232624. Blue has the
         * lower id because its name sorts first, although red is declared first here.
         */
        public static final int mimeno_share_red_btn = 2131232632;
        public static final int mimeno_share_blue_btn = 2131232624;
        public static final int mimeno_search_bg = 2131232610;
        public static final int mimeno_search_icon = 2131232614;
        /**
         * mimeno_white_bkg_r20 is 2131232697. With r10 at 2131232696, r4 at 2131232698 and r5 at
         * 2131232699, the four radii sort as text, so r20 comes between r10 and r4.
         */
        public static final int mimeno_white_bkg_r20 = 2131232697;
        public static final int mimeno_search_pressed = 2131232616;
        public static final int mimeno_search_normal = 2131232615;
        public static final int search_edit_cursor_color = 2131233051;
        public static final int mimeno_sex_popupwindow_bg = 2131232620;
        public static final int mimeno_perimission_close = 2131232441;
        public static final int mimeno_perimission = 2131232440;
        public static final int mimeno_per_center_n = 2131232438;
        public static final int mimeno_per_center_p = 2131232439;
        public static final int mimeno_pay_radio_checked = 2131232434;
        public static final int mimeno_pay_radio_unchecked = 2131232435;
        /**
         * mimeno_progress_horizontal (2131232445), mimeno_progress_jz_bottom (2131232446) and
         * mimeno_progressbar_color (2131232447) are consecutive by name. mimeno_score_progressbar,
         * declared between them, is far off at 2131232608.
         */
        public static final int mimeno_progress_horizontal = 2131232445;
        public static final int mimeno_progress_jz_bottom = 2131232446;
        public static final int mimeno_score_progressbar = 2131232608;
        public static final int mimeno_progressbar_color = 2131232447;
        public static final int mimeno_shape_progressbar_mini_1 = 2131232622;
        public static final int mimeno_shape_progressbar_mini = 2131232621;
        public static final int mimeno_protocol_icon = 2131232452;
        public static final int mimeno_ptr_rotate_arrow = 2131232453;
        public static final int mimeno_qidong_title = 2131232454;
        public static final int mimeno_radio_checked = 2131232455;
        public static final int mimeno_radio_unchecked = 2131232456;
        public static final int mimeno_recommend_bg = 2131232458;
        public static final int mimeno_rectangle_gray_bg_20_dp = 2131232460;
        public static final int mimeno_red_envelope_cash_icon = 2131232471;
        public static final int mimeno_red_envelope_dialog_green_bkg = 2131232479;
        public static final int mimeno_red_envelope_friend_green_bkg = 2131232492;
        public static final int mimeno_red_envelope_home_photo_circle_shape = 2131232504;
        public static final int mimeno_red_envelope_prop_icon = 2131232539;
        public static final int mimeno_red_envelope_dialog_yellow_bkg = 2131232488;
        public static final int mimeno_red_envelope_dialog_bkg = 2131232476;
        public static final int mimeno_refresh_icon = 2131232590;
        public static final int mimeno_round_bg = 2131232597;
        public static final int mimeno_rounded_rectangle_white_bkg = 2131232598;
        public static final int mimeno_rounded_rectangle_white_bkg_bottom = 2131232599;
        public static final int mimeno_run_btn_bg = 2131232600;

        public static final int mimeno_timepicker_sel_text_item = 2131232658;
        public static final int mimeno_tips_bg = 2131232659;
        public static final int mimeno_toast_backgroud = 2131232661;
        public static final int mimeno_top_gradient_bg = 2131232662;
        public static final int mimeno_top_gradient_bg_bottom = 2131232663;
        public static final int mimeno_tour_guide_gesture_icon = 2131232667;
        /**
         * The eight mimeno_tour_guide_* fields are listed in no numeric order. By value they run
         * back_home_text 2131232664, circle_text 2131232665, filter_text 2131232666, gesture_icon
         * 2131232667, info_text 2131232668, next_icon 2131232669, push_dynamic_text 2131232670,
         * search_game_text 2131232671. Use the names alone.
         */
        public static final int mimeno_tour_guide_push_dynamic_text = 2131232670;
        public static final int mimeno_tour_guide_next_icon = 2131232669;
        public static final int mimeno_tour_guide_back_home_text = 2131232664;
        public static final int mimeno_tour_guide_info_text = 2131232668;
        public static final int mimeno_tour_guide_search_game_text = 2131232671;
        public static final int mimeno_tour_guide_filter_text = 2131232666;
        public static final int mimeno_tour_guide_circle_text = 2131232665;
        public static final int mimeno_tv_privacy_policy = 2131232673;
        public static final int mimeno_transparent_white_bg = 2131232672;
        /**
         * mimeno_white_bkg_r5 is 2131232699, the highest of the four white_bkg radii. That follows
         * from r5 sorting after r4 as text, not from 5 being the largest radius.
         */
        public static final int mimeno_white_bkg_r5 = 2131232699;
        public static final int mimeno_white_bkg_r4 = 2131232698;
        public static final int mimeno_white_bkg_r10 = 2131232696;
        public static final int mimeno_wheel_val = 2131232695;
        public static final int mimeno_wb_scrollbar = 2131232693;
        public static final int mimeno_wheel_bg = 2131232694;
        public static final int mimeno_verifiedphoto_tag_bg = 2131232681;
        public static final int mimeno_video_play_gray = 2131232685;
        public static final int mimeno_video_fabulous_gray = 2131232682;
        public static final int mimeno_start_up_stop = 2131232641;
        public static final int mimeno_success_prompt_icon = 2131232642;
        public static final int mimeno_text_space = 2131232655;
        public static final int mimeno_textview_border = 2131232656;
        public static final int mimeno_timepicker_divider_line = 2131232657;
        public static final int white_radius = 2131233128;
        public static final int tips_bg = 2131233100;
        public static final int toolbar_elevate_black = 2131233102;
        public static final int tooltip_frame_dark = 2131233104;
        public static final int tooltip_frame_light = 2131233105;
        /**
         * screen here is a drawable id, 2131233050. ViewIds.screen reads R.id.screen, so the name
         * alone does not identify which kind of resource is meant.
         */
        public static final int screen = 2131233050;
        public static final int photo_picture_unselected = 2131232867;
        public static final int photo_pictures_selected = 2131232868;
        public static final int photo_pic_dir = 2131232866;
        public static final int notification_tile_bg = 2131232861;
        public static final int notification_icon_background = 2131232858;
        public static final int notification_template_icon_bg = 2131232859;
        public static final int notification_template_icon_low_bg = 2131232860;
        public static final int notification_bg_normal_pressed = 2131232857;
        public static final int notification_bg_low_pressed = 2131232855;
        /**
         * The notification_bg* drawables are declared out of order. By value: notification_bg
         * 2131232852, bg_low 2131232853, bg_low_normal 2131232854, bg_low_pressed 2131232855,
         * bg_normal 2131232856, bg_normal_pressed 2131232857.
         */
        public static final int notification_bg = 2131232852;
        public static final int notification_bg_low = 2131232853;
        public static final int notification_bg_normal = 2131232856;
        public static final int notification_bg_low_normal = 2131232854;
        public static final int notify_panel_notification_icon_bg = 2131232862;
        public static final int notification_action_background = 2131232851;
        public static final int no_banner = 2131232850;
        public static final int navigation_empty_icon = 2131232837;
        public static final int menu = 2131232826;
        public static final int marker = 2131232825;
        public static final int list_bg_light = 2131232821;
        public static final int list_bg_dark = 2131232820;
        public static final int list_bg = 2131232819;
        public static final int jz_title_bg = 2131232816;
        public static final int jz_share_pressed = 2131232814;
        public static final int jz_share_normal = 2131232813;
        public static final int jz_seek_thumb_pressed = 2131232812;
        public static final int jz_seek_thumb_normal = 2131232811;
        public static final int jz_restart_pressed = 2131232810;
        public static final int jz_restart_normal = 2131232809;
        public static final int jz_play_pressed = 2131232808;
        public static final int jz_play_normal = 2131232807;
        public static final int jz_pause_pressed = 2131232806;
        public static final int jz_pause_normal = 2131232805;
        public static final int jz_loading_bg = 2131232804;
        public static final int jz_loading = 2131232803;
        public static final int jz_forward_icon = 2131232802;
        public static final int jz_enlarge = 2131232801;
        public static final int jz_dialog_progress_bg = 2131232800;
        public static final int jz_dialog_progress = 2131232799;
        public static final int jz_click_share_selector = 2131232797;
        public static final int jz_click_replay_selector = 2131232796;
        public static final int jz_click_play_selector = 2131232795;
        public static final int jz_click_pause_selector = 2131232794;
        public static final int jz_click_back_tiny_selector = 2131232793;
        public static final int jz_click_back_selector = 2131232792;
        public static final int jz_clarity_popwindow_bg = 2131232791;
        public static final int jz_bottom_seek_thumb = 2131232789;
        public static final int jz_bottom_seek_progress = 2131232788;
        public static final int jz_bottom_progress = 2131232787;
        public static final int jz_bottom_bg = 2131232786;
        /**
         * The jz_battery_level_* drawables sort as text: 10 is 2131232780, 100 is 2131232781, 30
         * is 2131232782, 50 is 2131232783, 70 is 2131232784 and 90 is 2131232785. Mapping a
         * battery percentage to one of these needs an explicit choice of field per band, because
         * 100 sits between 10 and 30 by id.
         */
        public static final int jz_battery_level_90 = 2131232785;
        public static final int jz_battery_level_70 = 2131232784;
        public static final int jz_battery_level_50 = 2131232783;
        public static final int jz_battery_level_30 = 2131232782;
        public static final int jz_battery_level_100 = 2131232781;
        public static final int jz_battery_level_10 = 2131232780;
        public static final int jz_backward_icon = 2131232779;
        public static final int jz_back_tiny_pressed = 2131232778;
        public static final int jz_back_tiny_normal = 2131232777;
        public static final int jz_back_pressed = 2131232776;
        public static final int jz_back_normal = 2131232775;
        public static final int jz_add_volume = 2131232774;
        public static final int item = 2131232773;
        /**
         * img_loading_default_color reads R.drawable.img_loading_default_color. Despite the word
         * color in its name, it is declared in DrawableIds and is not a ColorResourceIds entry.
         */
        public static final int img_loading_default_color = R.drawable.img_loading_default_color;
        public static final int ic_webpage = 2131232766;
        public static final int ic_search = 2131232764;

        public static final int ic_folder = 2131232759;
        public static final int ic_expand_more_black_16dp = 2131232758;
        public static final int ic_expand_more_black_12dp = 2131232757;
        public static final int ic_expand_less_black_16dp = 2131232756;
        public static final int ic_expand_less_black_12dp = 2131232755;
        public static final int ic_bookmark = 2131232753;
        public static final int ic_action_tabs = 2131232751;
        public static final int ic_action_text_size = 2131232752;
        public static final int ic_action_star = 2131232750;
        public static final int ic_action_reading = 2131232748;
        public static final int ic_action_refresh = 2131232749;
        public static final int ic_action_plus = 2131232747;
        public static final int ic_action_invert = 2131232746;
        public static final int ic_action_home = 2131232745;
        public static final int ic_action_forward = 2131232744;
        public static final int ic_action_expand = 2131232743;
        public static final int ic_action_desktop = 2131232742;
        public static final int ic_action_delete = 2131232741;
        public static final int ic_action_collapse = 2131232740;
        public static final int ic_action_back = 2131232739;
        /**
         * history is a drawable at 2131232736, and ic_history is another at 2131232760.
         * ViewIds.history reads R.id.history, a view id of the same name.
         */
        public static final int history = 2131232736;
        public static final int shape_guide_bg_focus = 2131233055;
        /**
         * yincang, at 2131233132, is the highest literal in DrawableIds. All drawable literals lie
         * between 2131230726 and this value.
         */
        public static final int yincang = 2131233132;
        public static final int mimeno_underline_radiobtn_shape_selector = 2131232674;
        public static final int mimeno_search_green_icon_selector = 2131232611;
        public static final int mimeno_search_green_isclick = 2131232612;
        public static final int mimeno_search_green_unclick = 2131232613;
        public static final int red_envelope_home_buff_dialog_title_bg = 2131232924;
        public static final int red_envelope_home_buff_dialog_white_rectangle_bg = 2131232925;
        public static final int red_envelope_home_buff_dialog_green_btn_bg = 2131232923;
        public static final int red_envelope_common_dialog_close = 2131232895;
        public static final int red_envelope_common_dialog_left = 2131232896;
        public static final int red_envelope_common_dialog_right = 2131232897;
        public static final int red_envelope_common_dialog_title_bkg = 2131232898;
        public static final int empty = 2131232720;
        /**
         * The floatball_close_tips* drawables sort as text: tips1 2131232722, tips10 2131232723,
         * tips2 2131232724 and so on to tips9 2131232731. Code stepping through the tips must list
         * the fields in the wanted order, because tips10 sits right after tips1 by id.
         */
        public static final int floatball_close_tips6 = 2131232728;
        public static final int floatball_close_tips4 = 2131232726;
        public static final int floatball_close_tips8 = 2131232730;
        public static final int floatball_close_tips5 = 2131232727;
        public static final int floatball_close_tips3 = 2131232725;
        public static final int floatball_close_tips7 = 2131232729;
        public static final int floatball_close_tips2 = 2131232724;
        public static final int floatball_close_tips10 = 2131232723;
        public static final int floatball_close_tips9 = 2131232731;
        public static final int floatball_close_tips1 = 2131232722;
        /**
         * mimeno_search (2131232609) differs from mimeno_common_search, which reads R.drawable,
         * from mimeno_novel_search (2131232391) and from mimeno_search_icon (2131232614).
         */
        public static final int mimeno_search = 2131232609;
        public static final int download = 2131232717;
        public static final int drawer_left_shadow = 2131232718;
        public static final int drawer_right_shadow = 2131232719;
        public static final int empty_progress = 2131232721;
        public static final int gray_radius = 2131232735;
        public static final int home_menu = 2131232737;
        public static final int ic_history = 2131232760;
        public static final int network = 2131232838;
        public static final int read = 2131232876;
        public static final int refresh = 2131233048;
        public static final int retry_bg = 2131233049;
        public static final int selector_guide_bg = 2131233052;
        public static final int setting = 2131233053;
        public static final int shape_guide_bg_defaut = 2131233054;
        public static final int share = 2131233056;
        public static final int splash = 2131233057;
        public static final int toolbar_elevate = 2131233101;
        public static final int toolbar_elevate_dark = 2131233103;
        /**
         * user_circle_defalut_icon reads R.drawable under that exact spelling. Its number is not
         * written in this file.
         */
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
        /**
         * window_menu, at 2131233130, is the last field of DrawableIds. It is not the highest
         * value, which is yincang at 2131233132.
         */
        public static final int window_menu = 2131233130;

    }

    public static final class ColorResourceIds{

        /**
         * ColorResourceIds literals begin at 2131099648. Each field is a colour resource id, not a
         * colour value. The actual colour has to be obtained by resolving the id through the app's
         * resources at run time.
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
        /**
         * accent_color (2131099672), colorAccent (2131099708) and secondary_color (2131100107) are
         * separate ids. Similar meanings in the names give no shared number.
         */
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
         * bg_no_photo is 2131099682, so 2131099681 is skipped after background_tab_pressed at
         * 2131099680.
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
         * btn_little_green_1_color and btn_more_green_color_alph read R.color, while
         * btn_more_green_color between them holds the literal 2131099700. The two R.color-backed
         * fields may or may not be constant variables, depending on how R.color declares them.
         */
        public static final int btn_little_green_1_color = R.color.btn_little_green_1_color;
        public static final int btn_more_green_color = 2131099700;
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
         * color_666666 holds the literal 2131099713, while mimeno_color_666666 reads
         * R.color.mimeno_color_666666. They are two different fields, and neither holds a colour
         * value.
         */
        public static final int color_666666 = 2131099713;
        public static final int color_8290AF = 2131099714;
        /**
         * color_ea5f39 is 2131099720, six above color_8290AF at 2131099714. The uppercase letters
         * in color_8290AF make it a different name from any lowercase spelling.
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
        public static final int mimeno_circle_gray_green_select = 2131099753;
        /**
         * Here too, mimeno_color_000000 holds 2131099757, not zero. Treat every mimeno_color_*
         * field as an id, whatever digits its name carries.
         */
        public static final int mimeno_color_000000 = 2131099757;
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
         * mimeno_color_222222 reads R.color. It is declared between the literals 2131099782 and
         * 2131099784, but its own number comes from R.color.mimeno_color_222222.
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
        public static final int mimeno_color_5f302c = 2131099817;
        public static final int mimeno_color_5f50f2 = 2131099818;
        public static final int mimeno_color_60403d = 2131099819;
        public static final int mimeno_color_61d4b3 = 2131099820;
        public static final int mimeno_color_626de0 = 2131099821;
        public static final int mimeno_color_646e82 = 2131099822;
        public static final int mimeno_color_656565 = 2131099823;
        /**
         * Like mimeno_color_222222, this reads R.color. Its neighbours hold 2131099823 and
         * 2131099825.
         */
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_67a42f = 2131099825;
        public static final int mimeno_color_6a2d0c = 2131099826;
        public static final int mimeno_color_6adeff = 2131099827;
        public static final int mimeno_color_6eafff = 2131099828;


        /**
         * The hex-like suffix in names such as this one is part of the name only. The field does
         * not hold that colour. 0xff5548 is 16733512, while this field is 2131099967, so passing
         * the constant where a colour value is expected gives an unrelated number. By value, this
         * entry sits between mimeno_color_ff5447 (2131099966) and mimeno_color_ff6666
         * (2131099968), even though it is declared first.
         */
        public static final int mimeno_color_ff5548 = 2131099967;
        /**
         * text_little_green_color is declared here among the mimeno_color_* fields, but its value,
         * 2131100127, lies between text_little_gray_color (2131100126) and timepicker_dialog_bg
         * (2131100128) near the end of the class.
         */
        public static final int text_little_green_color = 2131100127;
        /**
         * The mimeno_color_* run resumes here at 2131099829, one above mimeno_color_6eafff at
         * 2131099828.
         */
        public static final int mimeno_color_7070f3 = 2131099829;
        public static final int mimeno_color_71d4c0 = 2131099830;
        public static final int mimeno_color_76c3ff = 2131099831;
        public static final int mimeno_color_77bdee = 2131099832;
        public static final int mimeno_color_796bfb = 2131099833;
        public static final int mimeno_color_7a8c96 = 2131099834;
        public static final int mimeno_color_7cb633 = 2131099835;
        public static final int mimeno_color_7fc369 = 2131099836;
        /**
         * Names with eight hex-like digits sort as text among the six-digit ones.
         * mimeno_color_80000000 is 2131099837, 80222222 is 2131099838, 808080 is 2131099839 and
         * 80ff5548 is 2131099840, so length does not group them.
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
        /**
         * mimeno_color_99000000 (2131099851) precedes mimeno_color_999999 (2131099852) because its
         * third character, 0, sorts before 9.
         */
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
        public static final int mimeno_color_cccccc = 2131099875;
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
        /**
         * mimeno_color_ffffff, at 2131099997, is the highest id among the hex-named mimeno_color_*
         * fields.
         */
        public static final int mimeno_color_ffffff = 2131099997;
        /**
         * From here the names stop carrying a hex value, but the numbering carries on at
         * 2131099998, one above mimeno_color_ffffff.
         */
        public static final int mimeno_common_222222_ff5548_selector = 2131099998;
        public static final int mimeno_common_color_primary_btn_text_bg = 2131099999;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke = 2131100000;
        public static final int mimeno_common_title_btn_text_bg = 2131100001;
        public static final int mimeno_common_yellow_btn_text_bg = 2131100002;
        /**
         * 2131100003 is skipped between mimeno_common_yellow_btn_text_bg (2131100002) and this
         * entry (2131100004). Stepping by one from the previous constant does not reach this one.
         */
        public static final int mimeno_dialog_btn_color = 2131100004;
        public static final int mimeno_dialog_msg_color = 2131100005;
        public static final int mimeno_game_circle_type_activity = 2131100006;
        public static final int mimeno_game_circle_type_game = 2131100007;
        public static final int mimeno_game_circle_type_gifts = 2131100008;
        public static final int mimeno_game_classify_list_bg_color = 2131100009;
        /**
         * mimeno_guide_bkg_font_yellow is 2131100011, so 2131100010 is skipped after
         * mimeno_game_classify_list_bg_color at 2131100009.
         */
        public static final int mimeno_guide_bkg_font_yellow = 2131100011;
        public static final int mimeno_guide_bkg_line_black = 2131100012;
        public static final int mimeno_im_bubble_border_color = 2131100013;
        public static final int mimeno_im_bubble_fill_color = 2131100014;
        public static final int mimeno_im_demonstrate_float_view_bkg = 2131100015;
        /**
         * mimeno_more_green (2131100017) is separate from btn_more_green_color (2131099700) and
         * btn_more_green_color_alph (from R.color).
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
         * dim_foreground_disabled_material_dark is 2131100026, skipping 2131100025 after
         * mimeno_toast_background_dark at 2131100024. From here the names without a prefix resume
         * in alphabetical order.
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
        /**
         * line here is a colour id, 2131100061. ViewIds.line reads R.id.line and is unrelated.
         */
        public static final int line = 2131100061;
        public static final int material_blue_grey_800 = 2131100063;
        public static final int material_blue_grey_900 = 2131100064;
        public static final int material_blue_grey_950 = 2131100065;
        public static final int material_deep_teal_200 = 2131100066;
        public static final int material_deep_teal_500 = 2131100067;
        /**
         * The material_grey_* fields sort as text: 100 is 2131100068, 300 is 2131100069, 50 is
         * 2131100070 and 600 is 2131100071. The grey shade named 50 thus has a higher id than 300.
         */
        public static final int material_grey_100 = 2131100068;
        public static final int material_grey_300 = 2131100069;
        public static final int material_grey_50 = 2131100070;
        public static final int material_grey_600 = 2131100071;
        public static final int material_grey_800 = 2131100072;
        public static final int material_grey_850 = 2131100073;
        public static final int material_grey_900 = 2131100074;
        /**
         * The nb_read_bg_* ids are declared from 1 to 6 and then night. By value, night is lowest
         * at 2131100075, and 1 to 6 follow at 2131100076 to 2131100081.
         */
        public static final int nb_read_bg_1 = 2131100076;
        public static final int nb_read_bg_2 = 2131100077;
        public static final int nb_read_bg_3 = 2131100078;
        public static final int nb_read_bg_4 = 2131100079;
        public static final int nb_read_bg_5 = 2131100080;
        public static final int nb_read_bg_6 = 2131100081;
        /**
         * nb_read_bg_night is declared last of its group but holds the group's lowest value,
         * 2131100075. A loop from nb_read_bg_1 upward by one never reaches it.
         */
        public static final int nb_read_bg_night = 2131100075;
        public static final int nb_read_font_1 = 2131100082;
        public static final int nb_read_font_2 = 2131100083;
        public static final int nb_read_font_3 = 2131100084;
        public static final int nb_read_font_4 = 2131100085;
        public static final int nb_read_font_5 = 2131100086;
        /**
         * nb_read_font_night, at 2131100087, does come right after nb_read_font_5 at 2131100086.
         * This is unlike the bg group, because the font group is ordered differently by name.
         */
        public static final int nb_read_font_night = 2131100087;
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
        public static final int status_color_red = 2131100117;
        public static final int switch_thumb_disabled_material_dark = 2131100118;
        public static final int switch_thumb_disabled_material_light = 2131100119;
        public static final int switch_thumb_material_dark = 2131100120;
        public static final int switch_thumb_material_light = 2131100121;
        public static final int switch_thumb_normal_material_dark = 2131100122;
        public static final int switch_thumb_normal_material_light = 2131100123;
        /**
         * test here is a colour id, 2131100125. ViewIds.test is a view id read from R.id.test.
         */
        public static final int test = 2131100125;
        public static final int text_little_gray_color = 2131100126;
        public static final int timepicker_dialog_bg = 2131100128;
        public static final int timepicker_line = 2131100129;
        public static final int timepicker_toolbar_bg = 2131100130;
        public static final int timetimepicker_default_text_color = 2131100131;
        public static final int title_font_p = 2131100132;
        public static final int tooltip_background_dark = 2131100134;
        public static final int tooltip_background_light = 2131100135;
        public static final int translucent = 2131100136;
        public static final int translucent80 = 2131100137;
        /**
         * transparent is 2131100144, seven above translucent80 at 2131100137. The numbers between
         * them belong to no field here.
         */
        public static final int transparent = 2131100144;
        public static final int white = 2131100154;
        /**
         * The six white_no_transparent_* fields hold 2131100155 to 2131100160 for the suffixes 28,
         * 33, 40, 4d, 50 and 70. Here the text order of the suffixes happens to match the id
         * order.
         */
        public static final int white_no_transparent_28 = 2131100155;
        public static final int white_no_transparent_33 = 2131100156;
        public static final int white_no_transparent_40 = 2131100157;
        public static final int white_no_transparent_4d = 2131100158;
        public static final int white_no_transparent_50 = 2131100159;
        public static final int white_no_transparent_70 = 2131100160;
    }

    public static final class NovelAnim {
        /**
         * NovelAnim literals start here at 2130771968, the lowest number in the whole file. The
         * twelve abc_* animations run without gaps to 2130771979.
         */
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        /**
         * act_enter_anim and act_exit_anim hold 2130771980 and 2130771981. The anim_clicktoast and
         * anim_marquee in/out pairs that follow are each adjacent in the same way.
         */
        public static final int act_enter_anim = 2130771980;
        public static final int act_exit_anim = 2130771981;
        public static final int anim_clicktoast_in = 2130771982;
        public static final int anim_clicktoast_out = 2130771983;
        public static final int anim_marquee_in = 2130771984;
        public static final int anim_marquee_out = 2130771985;
        /**
         * bezier_decelerate is 2130771986, and design_bottom_sheet_slide_in is 2130771989. The two
         * numbers between them belong to no field here.
         */
        public static final int bezier_decelerate = 2130771986;
        public static final int design_bottom_sheet_slide_in = 2130771989;
        public static final int design_bottom_sheet_slide_out = 2130771990;
        public static final int design_snackbar_in = 2130771991;
        public static final int design_snackbar_out = 2130771992;
        /**
         * The four mimeno_activity_* animations are consecutive, 2130771993 to 2130771996: back,
         * finish, new, out.
         */
        public static final int mimeno_activity_back = 2130771993;
        public static final int mimeno_activity_finish = 2130771994;
        public static final int mimeno_activity_new = 2130771995;
        public static final int mimeno_activity_out = 2130771996;
        /**
         * Further gaps follow. After 2130771997, the next value is 2130772000, and after
         * mimeno_circle_dialog_bottom_slide_out (2130772001) it is 2130772006.
         */
        public static final int mimeno_anim_cube_core_alpha_hide = 2130771997;
        public static final int mimeno_circle_dialog_bottom_slide_in = 2130772000;
        public static final int mimeno_circle_dialog_bottom_slide_out = 2130772001;
        public static final int mimeno_common_dark_fade_in = 2130772006;
        public static final int mimeno_common_dark_fade_out = 2130772007;
        /**
         * These four fields read R.anim and carry no literal. The literals around them are
         * mimeno_common_dark_fade_out at 2130772007 and mimeno_slide_bottom_dismiss at 2130772016,
         * but the four take only what their R.anim fields hold.
         */
        public static final int mimeno_mg_lib_translation_hide_right = R.anim.mimeno_mg_lib_translation_hide_right;
        public static final int mimeno_mg_lib_translation_show_right = R.anim.mimeno_mg_lib_translation_show_right;
        public static final int mimeno_novel_translation_hide_right = R.anim.mimeno_novel_translation_hide_right;
        public static final int mimeno_novel_translation_show_right = R.anim.mimeno_novel_translation_show_right;
        /**
         * The four mimeno_slide_* animations are consecutive, 2130772016 to 2130772019, in name
         * order.
         */
        public static final int mimeno_slide_bottom_dismiss = 2130772016;
        public static final int mimeno_slide_bottom_show = 2130772017;
        /**
         * mimeno_slide_in_bottom (2130772018), slide_in_bottom (2130772055) and
         * abc_slide_in_bottom (2130771974) are three separate animations. Only the prefix tells
         * them apart.
         */
        public static final int mimeno_slide_in_bottom = 2130772018;
        public static final int mimeno_slide_out_bottom = 2130772019;
        public static final int fade_in_center = 2130772020;
        public static final int fade_in_scale = 2130772021;
        public static final int fade_out_center = 2130772022;
        public static final int fade_out_scale = 2130772023;
        public static final int open_enter = 2130772027;
        public static final int open_exit = 2130772028;
        /**
         * The ten pop_* animations hold 2130772034 to 2130772043. All five pop_hide_* come before
         * all five pop_show_*, so the matching show for a hide is five ids later only by this
         * arrangement, and each should be named directly.
         */
        public static final int pop_hide_center = 2130772034;
        public static final int pop_hide_down = 2130772035;
        public static final int pop_hide_left = 2130772036;
        public static final int pop_hide_right = 2130772037;
        public static final int pop_hide_up = 2130772038;
        public static final int pop_show_center = 2130772039;
        public static final int pop_show_down = 2130772040;
        public static final int pop_show_left = 2130772041;
        public static final int pop_show_right = 2130772042;
        public static final int pop_show_up = 2130772043;
        /**
         * quit_fullscreen (2130772046) and start_fullscreen (2130772063) are seventeen apart
         * because the slide_* names sort between them.
         */
        public static final int quit_fullscreen = 2130772046;
        public static final int slide_down_out = 2130772054;
        public static final int slide_in_bottom = 2130772055;
        public static final int slide_in_from_right = 2130772056;
        public static final int slide_in_top = 2130772057;
        public static final int slide_out_bottom = 2130772058;
        public static final int slide_out_to_right = 2130772059;
        public static final int slide_out_top = 2130772060;
        public static final int slide_up_in = 2130772061;
        public static final int slide_up_out = 2130772062;
        /**
         * start_fullscreen, at 2130772063, is the last and highest animation literal. Every
         * NovelAnim literal therefore lies below the lowest colour id, 2131099648.
         */
        public static final int start_fullscreen = 2130772063;
    }
}
