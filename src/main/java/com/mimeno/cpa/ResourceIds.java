/*
 * Collects resource ids as int constants in five nested holders: strings, layouts, view ids,
 * drawables and colors. Callers name a resource as ResourceIds.Holder.field and hand the int to
 * whatever API resolves it. Each field either carries its own literal, in decimal or in hex, or
 * copies the field of the same name from the R class imported from com.mimeno.app.market. There
 * are no methods and no mutable state, so no call order applies and nothing needs setting up
 * first. The literals of each holder share an upper half that no other holder's literals use, from
 * 0x7f06 for ColorIds to 0x7f0f for StringIds, so the high 16 bits of a stray literal show which
 * holder it belongs to.
 */
package com.mimeno.cpa;

import com.mimeno.app.market.R;

/**
 * Acts only as a namespace and declares no members of its own. Every value lives in a nested
 * holder. The holders reuse simple names, so a name means nothing without its holder: download is
 * 2131690321 in StringIds, 2131298178 in Id and 0x7f0807cd in DrawableIds. The qualifier picks the
 * kind of resource as well as the entry, and because all three are plain ints the compiler accepts
 * any of them where an int is wanted.
 */
public final class ResourceIds {

    /**
     * Ids of string entries. The literals run from 2131689472 to 2131690673, in hex 0x7f0f0000 to
     * 0x7f0f04b1, so a value outside that band passed as a string id came from another holder.
     * Values mostly rise with the field name in ASCII order, with exceptions noted below, and the
     * sequence has holes. For example, 2131689529 goes unused between action_rename and
     * action_share, and 2131689533 between action_yes and agent.
     */
    public static final class StringIds {
        /**
         * Lowest string id in the holder, exactly 0x7f0f0000, the bottom of this holder's band.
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
         * The twelve abc_font_family_ fields are string ids, not font ids. They run without a hole
         * from 2131689480 to 2131689491 in name order, so body_1 is 2131689480 and body_2 is
         * 2131689481.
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
        /**
         * Not the same entry as search_hint further down. This one is 2131689492 and search_hint
         * is 2131690562, so dropping the abc_ prefix picks a different string.
         */
        public static final int abc_search_hint = 2131689492;
        /**
         * The five abc_searchview_description_ entries run from 2131689493 to 2131689497 in name
         * order: clear, query, search, submit, voice.
         */
        public static final int abc_searchview_description_clear = 2131689493;
        public static final int abc_searchview_description_query = 2131689494;
        public static final int abc_searchview_description_search = 2131689495;
        public static final int abc_searchview_description_submit = 2131689496;
        public static final int abc_searchview_description_voice = 2131689497;
        public static final int abc_shareactionprovider_share_with = 2131689498;
        public static final int abc_shareactionprovider_share_with_application = 2131689499;
        public static final int abc_toolbar_collapse_description = 2131689500;
        /**
         * Id has view ids under several of these action_ names. Id.action_add_bookmark is
         * 2131296298 and this string is 2131689501; the two are different resources, and swapping
         * them compiles but resolves the wrong thing.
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
        /**
         * action_dont_allow is 2131689512, nine above action_allow at 2131689503; the two labels
         * are not adjacent in value.
         */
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
         * action_no, action_ok and action_yes are separate from no and yes near the end of the
         * holder. action_yes is 2131689532 while yes is 2131690672.
         */
        public static final int action_no = 2131689525;
        public static final int action_ok = 2131689526;
        public static final int action_open = 2131689527;
        public static final int action_rename = 2131689528;
        /**
         * 2131689529 is skipped between action_rename and this field, so the value is not
         * action_rename plus one.
         */
        public static final int action_share = 2131689530;
        public static final int action_webpage = 2131689531;
        public static final int action_yes = 2131689532;
        /**
         * agent and its four agent_ variants run from 2131689534 to 2131689538. title_user_agent,
         * at 2131690628, is a separate entry.
         */
        public static final int agent = 2131689534;
        public static final int agent_custom = 2131689535;
        public static final int agent_default = 2131689536;
        public static final int agent_desktop = 2131689537;
        public static final int agent_mobile = 2131689538;
        public static final int ams_accountId = 2131689541;
        public static final int android_open_source_project = 2131689542;
        public static final int apache = 2131689543;
        /**
         * app_name is 2131689544 and app_restart is 2131689546; 2131689545 goes unused between
         * them.
         */
        public static final int app_name = 2131689544;
        public static final int app_restart = 2131689546;
        public static final int appbar_scrolling_view_behavior = 2131689547;
        /**
         * The jump from appbar_scrolling_view_behavior at 2131689547 to 2131689591 is the widest
         * in this opening stretch. None of the 43 values in between is declared here.
         */
        public static final int black_theme = 2131689591;
        public static final int block = 2131689592;
        public static final int block_ads = 2131689593;
        public static final int bookmark_export_failure = 2131689596;
        public static final int bookmark_export_path = 2131689597;
        public static final int bookmark_settings = 2131689598;
        public static final int bottom_sheet_behavior = 2131689599;
        /**
         * cache, clear_cache at 2131689608 and message_cache_cleared at 2131690420 are three
         * distinct strings that share a word.
         */
        public static final int cache = 2131689604;
        public static final int cannot_download = 2131689606;
        public static final int character_counter_pattern = 2131689607;
        public static final int clear_cache = 2131689608;
        /**
         * The cookies, history and web storage entries each have an _exit twin one value higher.
         * For example, clear_cookies is 2131689609 and clear_cookies_exit is 2131689610. Each twin
         * is a separate string, and clear_cache has none.
         */
        public static final int clear_cookies = 2131689609;
        public static final int clear_cookies_exit = 2131689610;
        public static final int clear_history = 2131689611;
        public static final int clear_history_exit = 2131689612;
        public static final int clear_web_storage = 2131689613;
        public static final int clear_web_storage_exit = 2131689614;
        public static final int click_to_restart = 2131689615;
        public static final int click_to_skip = 2131689616;
        /**
         * close_all_tabs, close_other_tabs and close_tab run from 2131689617 to 2131689619.
         * close_all_ sorts before close_other_ because 'a' precedes 'o'.
         */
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
        /**
         * Last of nine cube_ptr_ values with no hole, 2131689625 through 2131689633. dark_theme
         * follows directly at 2131689634.
         */
        public static final int cube_ptr_seconds_ago = 2131689633;
        /**
         * dark_theme, black_theme at 2131689591 and light_theme at 2131690408 are three unrelated
         * positions in the band, so they cannot be picked by offset from one another.
         */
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
        /**
         * The dialog_ strings run from 2131689644 to 2131689667 with no hole, 24 entries in name
         * order.
         */
        public static final int dialog_adobe_not_installed = 2131689644;
        public static final int dialog_bookmark = 2131689645;
        public static final int dialog_cookies = 2131689646;
        public static final int dialog_copy_link = 2131689647;
        public static final int dialog_delete_all_downloads = 2131689648;
        public static final int dialog_delete_download = 2131689649;
        public static final int dialog_download = 2131689650;
        public static final int dialog_download_image = 2131689651;
        /**
         * Layout2 also has dialog_edit_bookmark, with the value 2131427391. This string is
         * 2131689652; only the holder tells them apart.
         */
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
        /**
         * Although mimeno_ sorts after dialog_ and do_ in ASCII, the values continue straight on
         * from here. This field is 2131689667 and mimeno_about_content is 2131689668, while
         * do_not_track, the next name without that prefix, is 2131690320. Value order therefore
         * places the whole mimeno_ run after the dialog_ names and before do_.
         */
        public static final int dialog_title_share = 2131689667;
        /**
         * The mimeno_ entries skip values several times in this stretch. For example, there are
         * jumps of 5 before mimeno_camera_operate_hit, 17 before mimeno_circle_report_hint and
         * 23 before mimeno_common_add_black_list. Ids cannot be inferred from neighbouring names.
         */
        public static final int mimeno_about_content = 2131689668;
        public static final int mimeno_about_privacy_policy = 2131689669;
        public static final int mimeno_alert_title = 2131689670;
        /**
         * app_run_loading_tip_combine_process sorts before combining because '_' (95) precedes 'i'
         * (105). The five app_run_loading_tip_ entries run from 2131689671 to 2131689675.
         */
        public static final int mimeno_app_run_loading_tip_combine_process = 2131689671;
        public static final int mimeno_app_run_loading_tip_combining = 2131689672;
        public static final int mimeno_app_run_loading_tip_firsttime = 2131689673;
        public static final int mimeno_app_run_loading_tip_loading = 2131689674;
        public static final int mimeno_app_run_loading_tip_optimizing = 2131689675;
        /**
         * Follows app_run_loading_tip_optimizing at 2131689675 with 2131689676. Every app_run_
         * name comes first because '_' (95) sorts before 'r' (114), so apprun_ and app_run_ are
         * different families.
         */
        public static final int mimeno_apprun_game_loading_tip = 2131689676;
        /**
         * After this value, 2131689677, the next field is 2131689682, so four values in between
         * belong to no field here.
         */
        public static final int mimeno_back_dialog_red_envelope_text = 2131689677;
        public static final int mimeno_camera_operate_hit = 2131689682;
        /**
         * The four check_permission_ entries run from 2131689685 to 2131689688. help comes before
         * help_text because a shorter name that is a prefix sorts first.
         */
        public static final int mimeno_check_permission_help = 2131689685;
        public static final int mimeno_check_permission_help_text = 2131689686;
        public static final int mimeno_check_permission_quit = 2131689687;
        public static final int mimeno_check_permission_settings = 2131689688;
        public static final int mimeno_circle_report_hint = 2131689705;
        public static final int mimeno_common_add_black_list = 2131689728;
        public static final int mimeno_common_btn_delete_count = 2131689729;
        public static final int mimeno_common_check_transpond_txt = 2131689730;
        /**
         * The seven contact-permission tips run from 2131689731 to 2131689737 in name order, so
         * each can be told apart only by its full name, not by a count from the first.
         */
        public static final int mimeno_common_contact_apply_permission_tips = 2131689731;
        public static final int mimeno_common_contact_permission_has_share_red_tips = 2131689732;
        public static final int mimeno_common_contact_permission_has_share_tips = 2131689733;
        public static final int mimeno_common_contact_permission_share_master_tips = 2131689734;
        public static final int mimeno_common_contact_permission_share_red_tips = 2131689735;
        public static final int mimeno_common_contact_permission_share_tips = 2131689736;
        public static final int mimeno_common_contact_permission_tips = 2131689737;
        public static final int mimeno_common_contacts_match_title = 2131689738;
        /**
         * These dialog_payment strings are distinct from
         * Id.mimeno_common_dialog_payment_tv_winning_hit at 2131297182, the view that would show
         * such text.
         */
        public static final int mimeno_common_dialog_payment_not_sufficient_funds = 2131689739;
        public static final int mimeno_common_dialog_payment_winning_hit = 2131689740;
        /**
         * The mimeno_common_empty_ strings run from 2131689741 to 2131689745. Id has view ids
         * under mimeno_common_empty_ names, such as mimeno_common_empty_content at 2131297187;
         * they are separate resources.
         */
        public static final int mimeno_common_empty_abnormal = 2131689741;
        public static final int mimeno_common_empty_empty_data = 2131689742;
        /**
         * There are three network-unavailable strings with separate ids: this one at 2131689743,
         * mimeno_cpa_network_not_available at 2131689832, and mimeno_network_not_available, which
         * reads R.string.
         */
        public static final int mimeno_common_empty_network_not_available = 2131689743;
        /**
         * Distinct from mimeno_cpa_ptrlistview_loading at 2131689840; the two share a suffix but
         * not a value.
         */
        public static final int mimeno_common_empty_ptrlistview_loading = 2131689744;
        public static final int mimeno_common_empty_search_no_data = 2131689745;
        /**
         * mimeno_common_exit_game is 2131689746, mimeno_cpa_exit_game is 2131689823 and
         * mimeno_cpa_confirm_exit_game is 2131689793, three separate strings.
         */
        public static final int mimeno_common_exit_game = 2131689746;
        public static final int mimeno_common_first_inspect_alert_des = 2131689747;
        public static final int mimeno_common_gif = 2131689748;
        public static final int mimeno_common_high_quality_content = 2131689749;
        public static final int mimeno_common_knowledge_coin = 2131689750;
        /**
         * Its Id counterpart in naming, tv_keyword_none_tips at 2131300023, is a view id, not this
         * string at 2131689751.
         */
        public static final int mimeno_common_null_keyword_tips = 2131689751;
        public static final int mimeno_common_older_version_hint = 2131689752;
        public static final int mimeno_common_phone_book_permission_dec = 2131689753;
        public static final int mimeno_common_phone_book_permission_step = 2131689754;
        public static final int mimeno_common_publish_low_quality_des = 2131689755;
        public static final int mimeno_common_quality_comment_initiative_txt = 2131689756;
        public static final int mimeno_common_time_range_hint = 2131689757;
        public static final int mimeno_common_transpond_more_time_des = 2131689758;
        /**
         * The three mimeno_common_tv_ strings, 2131689759 to 2131689761, have mimeno_cpa_tv_
         * namesakes. mimeno_cpa_tv_save_desktop is 2131689888, and the consume_record and
         * personal_center namesakes read R.string. None of them is interchangeable with these.
         */
        public static final int mimeno_common_tv_consume_record = 2131689759;
        public static final int mimeno_common_tv_personal_center = 2131689760;
        public static final int mimeno_common_tv_save_desktop = 2131689761;
        /**
         * Separate from mimeno_version_update_check_is_latest at 2131690313, although both names
         * speak of the latest version.
         */
        public static final int mimeno_common_update_latest_version = 2131689762;
        public static final int mimeno_common_upload_file = 2131689763;
        /**
         * The picture and video progress_format entries are one apart, 2131689764 and 2131689765.
         */
        public static final int mimeno_common_upload_picture_progress_format = 2131689764;
        public static final int mimeno_common_upload_video_progress_format = 2131689765;
        /**
         * First of the fields that copy a field of R.string instead of carrying a literal. Its
         * value is whatever R holds when this class is compiled. Whether it is a compile-time
         * constant, and so may be used as a case label and gets copied into callers, depends on
         * how R declares that field, not on this file.
         */
        public static final int mimeno_cpa_account_letter_digit = R.string.mimeno_cpa_account_letter_digit;
        /**
         * Reads R.string like the field above. The literal before these two R-backed fields is
         * 2131689765 and the one after is 2131689772.
         */
        public static final int mimeno_cpa_again_send_verify_code = R.string.mimeno_cpa_again_send_verify_code;
        /**
         * Inside the mimeno_cpa_ group, the initialized values keep rising by 1 per line, so a
         * value's position in the group can be read off it. For example, mimeno_cpa_btn_back_game
         * is 2131689772 and mimeno_cpa_btn_immediately_pay is 2131689779. That is 7 apart,
         * matching the 7 lines between them.
         */
        public static final int mimeno_cpa_btn_back_game = 2131689772;
        /**
         * The bind, cancel and confirm buttons below run from 2131689773 to 2131689777 with no
         * hole.
         */
        public static final int mimeno_cpa_btn_bind_mobile_available = 2131689773;
        /**
         * A string id, not a view id. Id.btn_cancel reads R.id and names a view; passing one where
         * the other belongs compiles but resolves a different kind of resource.
         */
        public static final int mimeno_cpa_btn_cancel = 2131689774;
        public static final int mimeno_cpa_btn_cancel_bind = 2131689775;
        /**
         * Same pattern as btn_cancel. Id.btn_confirm reads R.id, while this is the string at
         * 2131689776.
         */
        public static final int mimeno_cpa_btn_confirm = 2131689776;
        public static final int mimeno_cpa_btn_confirm_bind = 2131689777;
        /**
         * Sits between literals 2131689777 and 2131689779, so the literal sequence leaves one
         * value unused here. Nothing in this class fixes what R assigns, so callers must not treat
         * this field as 2131689778.
         */
        public static final int mimeno_cpa_btn_continue_pay = R.string.mimeno_cpa_btn_continue_pay;
        public static final int mimeno_cpa_btn_immediately_pay = 2131689779;
        public static final int mimeno_cpa_btn_next = 2131689780;
        /**
         * The five btn_one_key_ strings run from 2131689781 to 2131689785. Id.onekey_login_bind at
         * 2131299146 is a view id with a similar name.
         */
        public static final int mimeno_cpa_btn_one_key_bind_mobile = 2131689781;
        public static final int mimeno_cpa_btn_one_key_later_say_again = 2131689782;
        public static final int mimeno_cpa_btn_one_key_login = 2131689783;
        public static final int mimeno_cpa_btn_one_key_pwd = 2131689784;
        public static final int mimeno_cpa_btn_one_key_uname = 2131689785;
        /**
         * One R-backed field between literals 2131689785 and 2131689787, leaving one value of the
         * literal run unused.
         */
        public static final int mimeno_cpa_btn_right_now_bind = R.string.mimeno_cpa_btn_right_now_bind;
        public static final int mimeno_cpa_btn_save = 2131689787;
        public static final int mimeno_cpa_btn_submit = 2131689788;
        /**
         * btn_submit_register at 2131689789 and tv_submit_register at 2131689889 are exactly 100
         * apart and are separate strings.
         */
        public static final int mimeno_cpa_btn_submit_register = 2131689789;
        /**
         * btn_unbind_mobile and btn_update_mobile, 2131689790 and 2131689791, have Id namesakes
         * that read R.id and name the buttons themselves.
         */
        public static final int mimeno_cpa_btn_unbind_mobile = 2131689790;
        public static final int mimeno_cpa_btn_update_mobile = 2131689791;
        /**
         * Four verify-code prompts carry separate ids: this one at 2131689792,
         * send_verify_code_to_mobile at 2131689850, and again_send_verify_code and
         * input_verify_code, which read R.string.
         */
        public static final int mimeno_cpa_click_send_verify_code = 2131689792;
        public static final int mimeno_cpa_confirm_exit_game = 2131689793;
        /**
         * confirm_switch_account at 2131689794 is a separate entry from tv_switch_account at
         * 2131689890.
         */
        public static final int mimeno_cpa_confirm_switch_account = 2131689794;
        /**
         * One R-backed field between 2131689794 and 2131689796. recharge_record_empty_data,
         * declared further down, is a separate R-backed entry.
         */
        public static final int mimeno_cpa_consume_record_empty_data = R.string.mimeno_cpa_consume_record_empty_data;
        /**
         * Directly precedes the nine mimeno_cpa_cube_ptr_ values, which run from 2131689797 to
         * 2131689805.
         */
        public static final int mimeno_cpa_countdown_loading = 2131689796;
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
        /**
         * In this set, loaded_empty at 2131689808 is one above error at 2131689807. In the
         * dev_iclap_ set it is two above, 2131689641 against 2131689639, because error_network
         * lies between them.
         */
        public static final int mimeno_cpa_cube_views_load_more_error = 2131689807;
        public static final int mimeno_cpa_cube_views_load_more_loaded_empty = 2131689808;
        public static final int mimeno_cpa_cube_views_load_more_loaded_no_more = 2131689809;
        public static final int mimeno_cpa_cube_views_load_more_loading = 2131689810;
        /**
         * edit_pls_input_pwd at 2131689811 and et_pls_input_password at 2131689820 are two
         * separate password prompts.
         */
        public static final int mimeno_cpa_edit_pls_input_pwd = 2131689811;
        public static final int mimeno_cpa_empty_data = 2131689812;
        public static final int mimeno_cpa_et_get_code = 2131689813;
        /**
         * The four et_pls_input_ mobile prompts run from 2131689814 to 2131689817. bind_mobile
         * sorts before edit_mobile, and mobile before mobile_uname.
         */
        public static final int mimeno_cpa_et_pls_input_bind_mobile = 2131689814;
        public static final int mimeno_cpa_et_pls_input_edit_mobile = 2131689815;
        public static final int mimeno_cpa_et_pls_input_mobile = 2131689816;
        public static final int mimeno_cpa_et_pls_input_mobile_uname = 2131689817;
        /**
         * One R-backed field between literals 2131689817 and 2131689819.
         */
        public static final int mimeno_cpa_et_pls_input_new_account = R.string.mimeno_cpa_et_pls_input_new_account;
        public static final int mimeno_cpa_et_pls_input_orginal_password = 2131689819;
        public static final int mimeno_cpa_et_pls_input_password = 2131689820;
        public static final int mimeno_cpa_et_pls_input_six_eighteen_password = 2131689821;
        /**
         * Reads R.string and is separate from input_verify_code and personal_input_verifycode,
         * which also read R.string; three prompts about a code each have their own id.
         */
        public static final int mimeno_cpa_et_pls_input_valid_code = R.string.mimeno_cpa_et_pls_input_valid_code;
        public static final int mimeno_cpa_exit_game = 2131689823;
        public static final int mimeno_cpa_exit_game_withhold = 2131689824;
        /**
         * Reads R.string. It is not the literal mimeno_game_str_no_network at 2131689951, which
         * shares every word but the cpa_ segment.
         */
        public static final int mimeno_cpa_game_str_no_network = R.string.mimeno_cpa_game_str_no_network;
        /**
         * input_id_card at 2131689826 and input_id_card_format at 2131689827 are separate strings
         * one apart.
         */
        public static final int mimeno_cpa_input_id_card = 2131689826;
        public static final int mimeno_cpa_input_id_card_format = 2131689827;
        /**
         * input_pay_password at 2131689828 and reset_dy_pay_password at 2131689848 are separate
         * entries.
         */
        public static final int mimeno_cpa_input_pay_password = 2131689828;
        public static final int mimeno_cpa_input_true_name = 2131689829;
        /**
         * Two R-backed fields between literals 2131689829 and 2131689832, leaving two literal
         * values unused.
         */
        public static final int mimeno_cpa_input_verify_code = R.string.mimeno_cpa_input_verify_code;
        public static final int mimeno_cpa_network_no_available_pls_check = R.string.mimeno_cpa_network_no_available_pls_check;
        /**
         * The network_not_available string has a separate constant with a very similar name,
         * mimeno_cpa_network_no_available_pls_check. The two are distinct fields. One cannot
         * stand in for the other.
         */
        public static final int mimeno_cpa_network_not_available = 2131689832;
        /**
         * Five R-backed fields in a row. The literals on either side are 2131689832 and
         * 2131689838, so five values of the literal run go unused here.
         */
        public static final int mimeno_cpa_password_verify = R.string.mimeno_cpa_password_verify;
        public static final int mimeno_cpa_pay_setting = R.string.mimeno_cpa_pay_setting;
        public static final int mimeno_cpa_personal_edit_account_diff_old = R.string.mimeno_cpa_personal_edit_account_diff_old;
        public static final int mimeno_cpa_personal_edit_account_success = R.string.mimeno_cpa_personal_edit_account_success;
        public static final int mimeno_cpa_personal_input_verifycode = R.string.mimeno_cpa_personal_input_verifycode;
        /**
         * pls_input_image_code and pls_input_image_verification_code are one apart, 2131689838 and
         * 2131689839. code sorts first because a prefix comes before any longer name.
         */
        public static final int mimeno_cpa_pls_input_image_code = 2131689838;
        public static final int mimeno_cpa_pls_input_image_verification_code = 2131689839;
        public static final int mimeno_cpa_ptrlistview_loading = 2131689840;
        /**
         * Of the six rb_ pay-mode strings, ali, mimeno_balance and wx read R.string, while
         * balance_normal, platform and ticket carry the literals 2131689843 to 2131689845.
         */
        public static final int mimeno_cpa_rb_ali_pay_mode = R.string.mimeno_cpa_rb_ali_pay_mode;
        public static final int mimeno_cpa_rb_mimeno_balance = R.string.mimeno_cpa_rb_mimeno_balance;
        /**
         * mimeno_cpa_rb_mimeno_balance_normal is a literal, while mimeno_cpa_rb_mimeno_balance,
         * one line above, reads R.string; the _normal suffix names a separate entry.
         */
        public static final int mimeno_cpa_rb_mimeno_balance_normal = 2131689843;
        public static final int mimeno_cpa_rb_mimeno_platform_pay_mode = 2131689844;
        public static final int mimeno_cpa_rb_mimeno_ticket_pay_mode = 2131689845;
        /**
         * Two R-backed fields between 2131689845 and 2131689848.
         */
        public static final int mimeno_cpa_rb_wx_pay_mode = R.string.mimeno_cpa_rb_wx_pay_mode;
        public static final int mimeno_cpa_recharge_record_empty_data = R.string.mimeno_cpa_recharge_record_empty_data;
        public static final int mimeno_cpa_reset_dy_pay_password = 2131689848;
        /**
         * One R-backed field between 2131689848 and 2131689850.
         */
        public static final int mimeno_cpa_safe_mobile_mobile = R.string.mimeno_cpa_safe_mobile_mobile;
        public static final int mimeno_cpa_send_verify_code_to_mobile = 2131689850;
        /**
         * Two R-backed fields between literals 2131689850 and 2131689853.
         */
        public static final int mimeno_cpa_server_network_not_available = R.string.mimeno_cpa_server_network_not_available;
        public static final int mimeno_cpa_tv_ali_pay = R.string.mimeno_cpa_tv_ali_pay;
        /**
         * tv_already_account at 2131689853 and tv_no_account at 2131689877 are separate strings.
         */
        public static final int mimeno_cpa_tv_already_account = 2131689853;
        public static final int mimeno_cpa_tv_auth_msg = 2131689854;
        public static final int mimeno_cpa_tv_back_game = 2131689855;
        /**
         * Reads R.string. The four tv_bind_mobile_ literals that follow run from 2131689857 to
         * 2131689860.
         */
        public static final int mimeno_cpa_tv_bind_mobile = R.string.mimeno_cpa_tv_bind_mobile;
        public static final int mimeno_cpa_tv_bind_mobile_confirm = 2131689857;
        public static final int mimeno_cpa_tv_bind_mobile_label_input_pwd = 2131689858;
        public static final int mimeno_cpa_tv_bind_mobile_label_prompt = 2131689859;
        public static final int mimeno_cpa_tv_bind_mobile_warm_prompt = 2131689860;
        /**
         * One R-backed field between literals 2131689860 and 2131689862.
         */
        public static final int mimeno_cpa_tv_consume_record = R.string.mimeno_cpa_tv_consume_record;
        public static final int mimeno_cpa_tv_current_account = 2131689862;
        public static final int mimeno_cpa_tv_db_balance = 2131689863;
        /**
         * The three _balance_more_than_pay_pricet strings, db, djq and wall, all read R.string and
         * are separate entries.
         */
        public static final int mimeno_cpa_tv_db_balance_more_than_pay_pricet = R.string.mimeno_cpa_tv_db_balance_more_than_pay_pricet;
        /**
         * Value order here puts tv_mimeno_account at 2131689865, between tv_db_balance at
         * 2131689863 and tv_djq_balance at 2131689867. A mimeno segment therefore takes its place
         * after db and before dj, not where plain ASCII would put an m.
         */
        public static final int mimeno_cpa_tv_mimeno_account = 2131689865;
        public static final int mimeno_cpa_tv_mimeno_pay_center = R.string.mimeno_cpa_tv_mimeno_pay_center;
        public static final int mimeno_cpa_tv_djq_balance = 2131689867;
        /**
         * Two R-backed fields between literals 2131689867 and 2131689870.
         */
        public static final int mimeno_cpa_tv_djq_balance_more_than_pay_pricet = R.string.mimeno_cpa_tv_djq_balance_more_than_pay_pricet;
        public static final int mimeno_cpa_tv_dy_pay = R.string.mimeno_cpa_tv_dy_pay;
        public static final int mimeno_cpa_tv_exit_login = 2131689870;
        /**
         * tv_forget_password at 2131689871 and tv_forget_pwd at 2131689872 are separate strings
         * one apart. Id.tv_forget_pwd reads R.id and names a view.
         */
        public static final int mimeno_cpa_tv_forget_password = 2131689871;
        public static final int mimeno_cpa_tv_forget_pwd = 2131689872;
        /**
         * tv_go_login at 2131689873 is a string; Id.tv_go_login at 2131300005 is the view id of
         * the same name.
         */
        public static final int mimeno_cpa_tv_go_login = 2131689873;
        public static final int mimeno_cpa_tv_go_register = 2131689874;
        public static final int mimeno_cpa_tv_immediately_auth = 2131689875;
        public static final int mimeno_cpa_tv_mobile = 2131689876;
        public static final int mimeno_cpa_tv_no_account = 2131689877;
        /**
         * One R-backed field between literals 2131689877 and 2131689879.
         */
        public static final int mimeno_cpa_tv_no_content = R.string.mimeno_cpa_tv_no_content;
        public static final int mimeno_cpa_tv_once_edit_account = 2131689879;
        public static final int mimeno_cpa_tv_pay_success = 2131689880;
        /**
         * Three R-backed fields between literals 2131689880 and 2131689884.
         */
        public static final int mimeno_cpa_tv_personal_bind_mobile = R.string.mimeno_cpa_tv_personal_bind_mobile;
        public static final int mimeno_cpa_tv_personal_center = R.string.mimeno_cpa_tv_personal_center;
        public static final int mimeno_cpa_tv_personal_edit_account = R.string.mimeno_cpa_tv_personal_edit_account;
        public static final int mimeno_cpa_tv_pls_choose_pay_mode = 2131689884;
        /**
         * tv_product_name and tv_product_price are one apart, 2131689885 and 2131689886.
         */
        public static final int mimeno_cpa_tv_product_name = 2131689885;
        public static final int mimeno_cpa_tv_product_price = 2131689886;
        public static final int mimeno_cpa_tv_recharge_record = 2131689887;
        /**
         * Not mimeno_common_tv_save_desktop at 2131689761; the two save_desktop strings are 127
         * apart.
         */
        public static final int mimeno_cpa_tv_save_desktop = 2131689888;
        public static final int mimeno_cpa_tv_submit_register = 2131689889;
        public static final int mimeno_cpa_tv_switch_account = 2131689890;
        /**
         * Two R-backed fields between literals 2131689890 and 2131689893.
         */
        public static final int mimeno_cpa_tv_ticket_pay = R.string.mimeno_cpa_tv_ticket_pay;
        public static final int mimeno_cpa_tv_wall_balance_more_than_pay_pricet = R.string.mimeno_cpa_tv_wall_balance_more_than_pay_pricet;
        /**
         * tv_warm_prompt at 2131689893, mimeno_cpa_warm_prompt, which reads R.string, and
         * tv_bind_mobile_warm_prompt at 2131689860 are three separate entries.
         */
        public static final int mimeno_cpa_tv_warm_prompt = 2131689893;
        public static final int mimeno_cpa_tv_wx_pay = R.string.mimeno_cpa_tv_wx_pay;
        public static final int mimeno_cpa_unbind_mobile_result = R.string.mimeno_cpa_unbind_mobile_result;
        /**
         * unbind_phone_success at 2131689896 is separate from unbind_mobile_result, which reads
         * R.string.
         */
        public static final int mimeno_cpa_unbind_phone_success = 2131689896;
        /**
         * Two R-backed fields, then a literal at 2131689902. The literal run skips five values
         * after 2131689896 here, more than the number of R-backed fields, so the two do not line
         * up one for one.
         */
        public static final int mimeno_cpa_user_not_login = R.string.mimeno_cpa_user_not_login;
        public static final int mimeno_cpa_warm_prompt = R.string.mimeno_cpa_warm_prompt;
        /**
         * mimeno_empty_data at 2131689902, mimeno_cpa_empty_data at 2131689812 and
         * mimeno_common_empty_empty_data at 2131689742 are three distinct strings.
         */
        public static final int mimeno_empty_data = 2131689902;
        public static final int mimeno_foreground_service_started = 2131689904;
        public static final int mimeno_game_gift_title_txt = 2131689917;
        /**
         * hide_float_ball at 2131689944 and show_float_ball at 2131689950 are six apart. The
         * drawables with matching names, mimeno_game_pf_ic_hide_float_ball and _show_, are
         * 2131231741 and 2131231748.
         */
        public static final int mimeno_game_pf_hide_float_ball = 2131689944;
        public static final int mimeno_game_pf_show_float_ball = 2131689950;
        /**
         * Literal counterpart of mimeno_cpa_game_str_no_network, which reads R.string. Only the
         * cpa_ segment separates the two names.
         */
        public static final int mimeno_game_str_no_network = 2131689951;
        /**
         * The face download strings run from 2131689986 to 2131689990. downloading_fail,
         * downloading_success and downloading_text come before the two undownload_ entries because
         * 'd' precedes 'u'.
         */
        public static final int mimeno_im_chat_face_downloading_fail = 2131689986;
        public static final int mimeno_im_chat_face_downloading_success = 2131689987;
        public static final int mimeno_im_chat_face_downloading_text = 2131689988;
        public static final int mimeno_im_chat_face_undownload_btn_text = 2131689989;
        public static final int mimeno_im_chat_face_undownload_text = 2131689990;
        /**
         * The voice-record strings skip values between them, for example 2131690005 here and
         * 2131690007 for record_time_to_short, so neighbours are not one apart.
         */
        public static final int mimeno_im_chat_press_record_text = 2131690005;
        public static final int mimeno_im_chat_record_time_to_short = 2131690007;
        public static final int mimeno_im_chat_record_voice_bt_text = 2131690008;
        public static final int mimeno_im_chat_record_voice_release_bt_text = 2131690009;
        public static final int mimeno_im_chat_send_text = 2131690012;
        public static final int mimeno_im_chat_voice_cancel_text = 2131690013;
        public static final int mimeno_im_chat_voice_up_slide_text = 2131690015;
        /**
         * The three voice-type labels are dashu at 2131690041, luoli at 2131690094 and normal at
         * 2131690107. Id has tv_dashu_voice_type, tv_luoli_voice_type and tv_normal_voice_type at
         * 2131299925, 2131300031 and 2131300050, which are views, not these strings.
         */
        public static final int mimeno_im_dashu_change_voice = 2131690041;
        /**
         * The 4G and no-internet video call hints are one apart, 2131690058 and 2131690059.
         */
        public static final int mimeno_im_dialog_video_call_4g_internet_hint = 2131690058;
        public static final int mimeno_im_dialog_video_call_no_internet_hint = 2131690059;
        public static final int mimeno_im_is_chating_text = 2131690087;
        public static final int mimeno_im_luoli_change_voice = 2131690094;
        public static final int mimeno_im_normal_voice = 2131690107;
        /**
         * Starts a red-envelope payment run that reaches 2131690149 at red_cash_hit. Counting the
         * fields declared between the two comments below, thirteen fields take 2131690137 through
         * 2131690149 without a hole.
         */
        public static final int mimeno_im_red_envelope_dialog_payment = 2131690137;
        /**
         * The next literal in value order, payment_cash_hit at 2131690139, sits below the R-backed
         * mimeno_network_not_available. That field takes no slot in this run, and its place in the
         * source says nothing about its value.
         */
        public static final int mimeno_im_red_envelope_dialog_payment_cash_format = 2131690138;

    /**
     * Holds two kinds of id. Some fields read the generated R.string field of the same name;
     * the fields given a value where they are declared are compile-time constants.
     * Each field must be a distinct name, but the class does not check that values differ.
     */

        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;

        /**
         * From here on, each value is a constant expression. javac copies it into every class that
         * reads the field, so a new number written here reaches those classes only when they are
         * recompiled too. These fields can be used as switch case
         * labels.
         */
        public final static int mimeno_im_red_envelope_dialog_payment_cash_hit = 2131690139;

        /**
         * The cash, coin and diamond entries differ only in the middle word, so a caller choosing
         * by currency must pick the matching name. cash_nsf_format is 2131690140 and
         * diamond_nsf_format is 2131690145.
         */
        public final static int mimeno_im_red_envelope_dialog_payment_cash_nsf_format = 2131690140;

        public final static int mimeno_im_red_envelope_dialog_payment_coin_format = 2131690141;

        /**
         * payment_confirm is 2131690142. Id.dev_iclap_btn_red_envelope_dialog_payment_confirm at
         * 2131296808 is the button view, not this string.
         */
        public final static int mimeno_im_red_envelope_dialog_payment_confirm = 2131690142;

        public final static int mimeno_im_red_envelope_dialog_payment_diamond_format = 2131690143;

        public final static int mimeno_im_red_envelope_dialog_payment_diamond_hit = 2131690144;

        public final static int mimeno_im_red_envelope_dialog_payment_diamond_nsf_format = 2131690145;

        /**
         * payment_method at 2131690146 and payment_money at 2131690147 have view namesakes in Id:
         * dev_iclap_tv_red_envelope_dialog_payment_method at 2131296878 and _money at 2131296880.
         */
        public final static int mimeno_im_red_envelope_dialog_payment_method = 2131690146;

        public final static int mimeno_im_red_envelope_dialog_payment_money = 2131690147;

        /**
         * The missing space before '=' has no effect; the value is 2131690148 like any other
         * literal.
         */
        public final static int mimeno_im_red_envelope_dialog_payment_recharge= 2131690148;

        /**
         * Last of the payment run at 2131690149. The next field jumps to 2131690227.
         */
        public final static int mimeno_im_red_envelope_dialog_payment_red_cash_hit = 2131690149;

        /**
         * add_fail_tips at 2131690227 and history_add_fail_tips at 2131690228 are one apart.
         * movie_add_services_tips and music_add_services_tips further down are separate entries.
         */
        public final static int mimeno_main_services_add_fail_tips = 2131690227;

        public final static int mimeno_main_services_history_add_fail_tips = 2131690228;

        /**
         * 2131690200 is lower than the 2131690228 declared just above it, so source order is not
         * value order here. Any code that assumes the list is sorted by value would place this
         * field wrongly.
         */
        public final static int mimeno_im_together_play = 2131690200;

        /**
         * The six notification_dialog_ strings run from 2131690235 to 2131690240. des sorts before
         * go_setting, then guide_text, im_text, redbag_text and title.
         */
        public final static int mimeno_notification_dialog_des = 2131690235;

        public final static int mimeno_notification_dialog_go_setting = 2131690236;

        public final static int mimeno_notification_dialog_guide_text = 2131690237;

        public final static int mimeno_notification_dialog_im_text = 2131690238;

        public final static int mimeno_notification_dialog_redbag_text = 2131690239;

        public final static int mimeno_notification_dialog_title = 2131690240;

        /**
         * The ten permissions_ strings run from 2131690256 to 2131690265 with no hole, in name
         * order from call_phone to storage_phone.
         */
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

        /**
         * The four remind_dialog_text_ strings run from 2131690298 to 2131690301. The field name
         * payment_titme is used as written.
         */
        public final static int mimeno_remind_dialog_text_call_time = 2131690298;

        public final static int mimeno_remind_dialog_text_less_time = 2131690299;

        public final static int mimeno_remind_dialog_text_payment_titme = 2131690300;

        public final static int mimeno_remind_dialog_text_voice = 2131690301;

        /**
         * An upper-case letter sorts before '_': 'I' is 73 and '_' is 95. So
         * mimeno_serverInnerException takes 2131690305, one below
         * mimeno_server_network_not_available at 2131690306.
         */
        public final static int mimeno_serverInnerException = 2131690305;

        /**
         * Separate from mimeno_cpa_server_network_not_available, which reads its own R.string
         * entry. The two names are not interchangeable.
         */
        public final static int mimeno_server_network_not_available = 2131690306;

        /**
         * The five version strings run from 2131690311 to 2131690315. They are separate from
         * mimeno_common_update_latest_version at 2131689762.
         */
        public final static int mimeno_version_download_title = 2131690311;

        public final static int mimeno_version_update_check_doing = 2131690312;

        public final static int mimeno_version_update_check_is_latest = 2131690313;

        public final static int mimeno_version_update_check_next_time = 2131690314;

        public final static int mimeno_version_update_title = 2131690315;

        /**
         * Last mimeno_ string at 2131690318. The next field, do_not_track, is 2131690320.
         */
        public final static int mimeno_web_silencepro_copy_exc_code = 2131690318;

        /**
         * Names without the mimeno_ prefix resume here in plain ASCII order, continuing from the
         * last non-mimeno_ field before the run, dialog_title_share at 2131689667.
         */
        public final static int do_not_track = 2131690320;

        /**
         * The same simple name appears in Id and DrawableIds with other values, 2131298178 and
         * 0x7f0807cd. Only StringIds.download is a string.
         */
        public final static int download = 2131690321;

        /**
         * The sdcard messages and titles run from 2131690322 to 2131690326. msg sorts before title
         * within each pair, and no_sdcard comes before sdcard_busy.
         */
        public final static int download_no_sdcard_dlg_msg = 2131690322;

        public final static int download_no_sdcard_dlg_title = 2131690323;

        public final static int download_pending = 2131690324;

        public final static int download_sdcard_busy_dlg_msg = 2131690325;

        public final static int download_sdcard_busy_dlg_title = 2131690326;

        /**
         * The five errcode_ strings run from 2131690328 to 2131690332 in name order: cancel, deny,
         * success, unknown, unsupported.
         */
        public final static int errcode_cancel = 2131690328;

        public final static int errcode_deny = 2131690329;

        public final static int errcode_success = 2131690330;

        public final static int errcode_unknown = 2131690331;

        public final static int errcode_unsupported = 2131690332;

        /**
         * export_bookmarks at 2131690339 is separate from bookmark_export_failure and
         * bookmark_export_path at 2131689596 and 2131689597.
         */
        public final static int export_bookmarks = 2131690339;

        public final static int faq = 2131690340;

        public final static int faq_description = 2131690341;

        /**
         * flash at 2131690342 and flash_not_supported at 2131690343 are separate from title_flash
         * at 2131690621.
         */
        public final static int flash = 2131690342;

        public final static int flash_not_supported = 2131690343;

        /**
         * folder, folder_custom and folder_default run from 2131690344 to 2131690346.
         * action_folder and dialog_folder are separate entries at 2131689517 and 2131689653.
         */
        public final static int folder = 2131690344;

        public final static int folder_custom = 2131690345;

        public final static int folder_default = 2131690346;

        public final static int freeware = 2131690347;

        /**
         * An upper-case 'S' (83) sorts before a lower-case 's' (115), so fullScreenOption takes
         * 2131690349, one below fullscreen at 2131690350. Id.fullscreen is 2131298337.
         */
        public final static int fullScreenOption = 2131690349;

        public final static int fullscreen = 2131690350;

        /**
         * The four hint_ strings run from 2131690355 to 2131690358. hint_title is a string here;
         * Id has no field of that name.
         */
        public final static int hint_password = 2131690355;

        public final static int hint_title = 2131690356;

        public final static int hint_url = 2131690357;

        public final static int hint_username = 2131690358;

        /**
         * home jumps to 2131690382 from hint_username's 2131690358. Id.home, at 2131298438, is a
         * view id.
         */
        public final static int home = 2131690382;

        public final static int host = 2131690383;

        public final static int hosts_source = 2131690384;

        public final static int hphosts_ad_server_list = 2131690385;

        public final static int http_proxy = 2131690386;

        public final static int i2p_not_running = 2131690387;

        public final static int i2p_tunnels_not_ready = 2131690388;

        public final static int ijkplayer_dummy = 2131690389;

        /**
         * import_backup at 2131690390 and import_bookmark_error at 2131690391 precede
         * importbookmarks at 2131690392, because '_' (95) sorts before 'b' (98).
         */
        public final static int import_backup = 2131690390;

        public final static int import_bookmark_error = 2131690391;

        public final static int importbookmarks = 2131690392;

        /**
         * incognito_cookies at 2131690394 is separate from cookies at 2131689623 and
         * dialog_cookies at 2131689646.
         */
        public final static int incognito_cookies = 2131690394;

        public final static int install_i2p_android = 2131690395;

        public final static int install_orbot = 2131690396;

        /**
         * invert_color is a string at 2131690397; Id.invert_item at 2131298596 is unrelated apart
         * from the word.
         */
        public final static int invert_color = 2131690397;

        public final static int java = 2131690400;

        public final static int jsoup = 2131690401;

        public final static int label_realm = 2131690402;

        public final static int library_netcipher = 2131690405;

        public final static int license_gnu = 2131690406;

        public final static int licenses = 2131690407;

        /**
         * light_theme at 2131690408 pairs with dark_theme at 2131689634 and black_theme at
         * 2131689591, but no offset links them.
         */
        public final static int light_theme = 2131690408;

        /**
         * load_end, load_failed, loading and loading_failed run from 2131690409 to 2131690412.
         * loading_failed and load_failed are separate strings. Id.loading is 2131298956.
         */
        public final static int load_end = 2131690409;

        public final static int load_failed = 2131690410;

        public final static int loading = 2131690411;

        public final static int loading_failed = 2131690412;

        /**
         * A string at 2131690413. Id.location, at 2131298961, is a view id.
         */
        public final static int location = 2131690413;

        /**
         * manual_proxy at 2131690415 is a string, Layout2.dialog_manual_proxy at 2131427395 is a
         * layout, and action_manual at 2131689523 is another string.
         */
        public final static int manual_proxy = 2131690415;

        public final static int market_i2p_android = 2131690416;

        public final static int max_tabs = 2131690417;

        /**
         * The nineteen message_ strings run from 2131690418 to 2131690436 with no hole, one per
         * line in name order.
         */
        public final static int message_added_to_homescreen = 2131690418;

        public final static int message_blocked_local = 2131690419;

        public final static int message_cache_cleared = 2131690420;

        /**
         * The six certificate messages run from 2131690421 to 2131690426: date_invalid,
         * domain_mismatch, expired, invalid, not_yet_valid, untrusted.
         */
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

        /**
         * link_copied at 2131690432 and text_copied at 2131690435 are separate from
         * dialog_copy_link at 2131689647.
         */
        public final static int message_link_copied = 2131690432;

        public final static int message_location = 2131690433;

        public final static int message_open_download_fail = 2131690434;

        public final static int message_text_copied = 2131690435;

        public final static int message_web_storage_cleared = 2131690436;

        public final static int mit_license = 2131690437;

        /**
         * movie_add_services_tips at 2131690439 and music_add_services_tips at 2131690441 are
         * separate entries, with mpl_license between them.
         */
        public final static int movie_add_services_tips = 2131690439;

        public final static int mpl_license = 2131690440;

        public final static int music_add_services_tips = 2131690441;

        /**
         * The five name_ strings run from 2131690444 to 2131690448: grayscale, increase_contrast,
         * inverted, inverted_grayscale, normal.
         */
        public final static int name_grayscale = 2131690444;

        public final static int name_increase_contrast = 2131690445;

        public final static int name_inverted = 2131690446;

        public final static int name_inverted_grayscale = 2131690447;

        public final static int name_normal = 2131690448;

        /**
         * no is 2131690450 and no_url is 2131690453. yes, at 2131690672, is far away, so the two
         * answer strings are not a pair in value.
         */
        public final static int no = 2131690450;

        public final static int no_url = 2131690453;

        /**
         * Jumps 49 from no_url's 2131690453 to 2131690502. The upper-case V inside the name is
         * used as written.
         */
        public final static int overViewMode = 2131690502;

        /**
         * password at 2131690503 and password_toggle_content_description at 2131690504 are
         * followed by four path_password_ strings from 2131690505 to 2131690508.
         */
        public final static int password = 2131690503;

        public final static int password_toggle_content_description = 2131690504;

        public final static int path_password_eye = 2131690505;

        public final static int path_password_eye_mask_strike_through = 2131690506;

        public final static int path_password_eye_mask_visible = 2131690507;

        public final static int path_password_strike_through = 2131690508;

        /**
         * The eight picker_ strings run from 2131690511 to 2131690518 in name order: cancel, day,
         * hour, minute, month, sure, title, year. Id has day, hour, minute, month and year as view
         * ids with other values.
         */
        public final static int picker_cancel = 2131690511;

        public final static int picker_day = 2131690512;

        public final static int picker_hour = 2131690513;

        public final static int picker_minute = 2131690514;

        public final static int picker_month = 2131690515;

        public final static int picker_sure = 2131690516;

        public final static int picker_title = 2131690517;

        public final static int picker_year = 2131690518;

        /**
         * port at 2131690519 is a string. Id.proxyPort at 2131299246 is the view id of the input.
         */
        public final static int port = 2131690519;

        public final static int powered_by_baidu = 2131690520;

        public final static int powered_by_duck = 2131690521;

        public final static int powered_by_google = 2131690522;

        /**
         * problem_download at 2131690523 and problem_location_download at 2131690524 are separate
         * messages.
         */
        public final static int problem_download = 2131690523;

        public final static int problem_location_download = 2131690524;

        /**
         * rationale_ask at 2131690526 and rationale_ask_again at 2131690527 are separate strings
         * one apart.
         */
        public final static int rationale_ask = 2131690526;

        public final static int rationale_ask_again = 2131690527;

        /**
         * reading_mode at 2131690530 is a string. Id.action_reading_mode at 2131296329 is a view
         * id.
         */
        public final static int reading_mode = 2131690530;

        public final static int recommended = 2131690533;

        public final static int reflow = 2131690543;

        public final static int remove_identifying_headers = 2131690544;

        public final static int rendering_mode = 2131690545;

        /**
         * replay at 2131690546 is a string, while Id.replay_text at 2131299437 names a view.
         */
        public final static int replay = 2131690546;

        public final static int restore = 2131690547;

        /**
         * search exists in three holders. This string is 2131690550, Layout2.search is 2131428446
         * and Id.search is 2131299589.
         */
        public final static int search = 2131690550;

        /**
         * The eleven search_engine_ strings run from 2131690551 to 2131690561 with no hole. A
         * caller indexing them by offset from search_engine_ask gets name order, not any other
         * order. title_search_engine is a separate entry at 2131690624.
         */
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

        /**
         * search_hint at 2131690562 is separate from abc_search_hint at 2131689492.
         */
        public final static int search_hint = 2131690562;

        public final static int search_menu_title = 2131690563;

        /**
         * search_suggestions at 2131690564 and search_suggestions_off at 2131690565 are separate
         * strings.
         */
        public final static int search_suggestions = 2131690564;

        public final static int search_suggestions_off = 2131690565;

        /**
         * settings and its eight settings_ entries run from 2131690566 to 2131690574. The plain
         * settings comes first because a prefix sorts before longer names.
         */
        public final static int settings = 2131690566;

        public final static int settings_about = 2131690567;

        public final static int settings_about_explain = 2131690568;

        public final static int settings_adblock = 2131690569;

        public final static int settings_advanced = 2131690570;

        public final static int settings_black_status_bar = 2131690571;

        public final static int settings_display = 2131690572;

        public final static int settings_general = 2131690573;

        public final static int settings_privacy = 2131690574;

        /**
         * size and its five size_ entries run from 2131690580 to 2131690585, in name order: large,
         * largest, normal, small, smallest. That is not an order by magnitude.
         */
        public final static int size = 2131690580;

        public final static int size_large = 2131690581;

        public final static int size_largest = 2131690582;

        public final static int size_normal = 2131690583;

        public final static int size_small = 2131690584;

        public final static int size_smallest = 2131690585;

        public final static int snacktory = 2131690586;

        public final static int start_i2p_android = 2131690587;

        /**
         * A single entry at 2131690588 between start_i2p_android and stock_browser.
         */
        public final static int status_bar_notification_info_overflow = 2131690588;

        /**
         * stock_browser, stock_browser_available and stock_browser_unavailable run from 2131690589
         * to 2131690591.
         */
        public final static int stock_browser = 2131690589;

        public final static int stock_browser_available = 2131690590;

        public final static int stock_browser_unavailable = 2131690591;

        public final static int suggestion = 2131690592;

        public final static int supported_browsers_title = 2131690593;

        public final static int swap_bookmarks_and_tabs = 2131690595;

        public final static int sync_history = 2131690596;

        /**
         * tabs at 2131690602 and tabs_in_drawer at 2131690603 are strings. Layout2.tab_drawer at
         * 2131428452 is a layout.
         */
        public final static int tabs = 2131690602;

        public final static int tabs_in_drawer = 2131690603;

        public final static int text_encoding = 2131690604;

        public final static int theme = 2131690605;

        public final static int third_party = 2131690609;

        /**
         * The three tips_not_wifi strings run from 2131690610 to 2131690612. video_wifi_tips at
         * 2131690663 is separate.
         */
        public final static int tips_not_wifi = 2131690610;

        public final static int tips_not_wifi_cancel = 2131690611;

        public final static int tips_not_wifi_confirm = 2131690612;

        /**
         * The seventeen title_ strings run from 2131690613 to 2131690629 with no hole.
         */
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

        /**
         * unknown_size at 2131690634 and untitled at 2131690635 are followed by a jump to
         * 2131690655.
         */
        public final static int unknown_size = 2131690634;

        public final static int untitled = 2131690635;

        public final static int upsell_plus_version = 2131690655;

        public final static int url_contents = 2131690656;

        public final static int url_twitter = 2131690657;

        /**
         * use_i2p_prompt at 2131690658 and use_tor_prompt at 2131690659 are separate strings.
         */
        public final static int use_i2p_prompt = 2131690658;

        public final static int use_tor_prompt = 2131690659;

        /**
         * version at 2131690661 is separate from upsell_plus_version at 2131690655 and the
         * mimeno_version_ strings.
         */
        public final static int version = 2131690661;

        /**
         * The field name video_loading_faild is used as written. Layout2.video_loading_progress at
         * 2131428470 is a layout, not this string.
         */
        public final static int video_loading_faild = 2131690662;

        public final static int video_wifi_tips = 2131690663;

        /**
         * wideViewPort is a string at 2131690669. The upper-case letters inside the name do not
         * change its place, because it differs from the window name before they matter.
         */
        public final static int wideViewPort = 2131690669;

        /**
         * window exists in StringIds at 2131690670 and in Id at 2131300398.
         */
        public final static int window = 2131690670;

        public final static int would_you_like_to_start_i2p_android = 2131690671;

        public final static int yes = 2131690672;

        /**
         * Highest string literal, 2131690673 or 0x7f0f04b1.
         */
        public final static int you_must_have_i2p_android = 2131690673;
    }
    /**
     * Ids of layout resources. The literals run from 2131427328 to 2131428470, in hex 0x7f0b0000
     * to 0x7f0b0476. Wherever a run of R.layout-backed fields appears below, the literals on
     * either side leave a hole exactly as wide as that run. Nothing here states what R assigns to
     * those fields.
     */
    public static final class Layout2 {
        /**
         * Lowest layout literal, 0x7f0b0000.
         */
        public static final int abc_action_bar_title_item = 2131427328;

        public static final int abc_action_bar_up_container = 2131427329;

        public static final int abc_action_menu_item_layout = 2131427330;

        public static final int abc_action_menu_layout = 2131427331;

        /**
         * Layout2.abc_action_mode_bar at 2131427332 is a layout. Id.action_mode_bar at 2131296324
         * is a view id.
         */
        public static final int abc_action_mode_bar = 2131427332;

        public static final int abc_action_mode_close_item_material = 2131427333;

        /**
         * abc_activity_chooser_view at 2131427334 comes before abc_activity_chooser_view_list_item
         * at 2131427335 because a prefix sorts first.
         */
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

        /**
         * Last abc_ layout at 2131427354. activity_new_camera follows at 2131427358.
         */
        public static final int abc_tooltip = 2131427354;

        /**
         * activity_new_camera at 2131427358 is separate from mimeno_camera_activity_camera at
         * 2131427531.
         */
        public static final int activity_new_camera = 2131427358;

        public static final int activity_webview = 2131427359;

        /**
         * banner jumps to 2131427369 from activity_webview's 2131427359. Id.bannerContainer and
         * its siblings are views.
         */
        public static final int banner = 2131427369;

        public static final int base_container = 2131427370;

        public static final int bookmark_drawer = 2131427371;

        public static final int bookmark_list_item = 2131427372;

        public static final int browser_content = 2131427373;

        /**
         * camera_view at 2131427374 is a layout. Id.cameraView at 2131296608 is a view id; the two
         * names differ in spelling as well as value.
         */
        public static final int camera_view = 2131427374;

        public static final int chad_quick_view_load_more = 2131427375;

        /**
         * The design_ layouts run from 2131427376 to 2131427389 with no hole.
         */
        public static final int design_bottom_navigation_item = 2131427376;

        public static final int design_bottom_sheet_dialog = 2131427377;

        public static final int design_layout_snackbar = 2131427378;

        public static final int design_layout_snackbar_include = 2131427379;

        public static final int design_layout_tab_icon = 2131427380;

        public static final int design_layout_tab_text = 2131427381;

        /**
         * design_menu_item_action_area is a layout at 2131427382. Id.design_menu_item_action_area
         * at 2131296800 is a view id with the same name.
         */
        public static final int design_menu_item_action_area = 2131427382;

        public static final int design_navigation_item = 2131427383;

        public static final int design_navigation_item_header = 2131427384;

        public static final int design_navigation_item_separator = 2131427385;

        public static final int design_navigation_item_subheader = 2131427386;

        public static final int design_navigation_menu = 2131427387;

        public static final int design_navigation_menu_item = 2131427388;

        public static final int design_text_input_password_icon = 2131427389;

        /**
         * The eight dialog_ layouts run from 2131427390 to 2131427397.
         */
        public static final int dialog_auth_request = 2131427390;

        public static final int dialog_edit_bookmark = 2131427391;

        /**
         * dialog_edit_text is a layout here. Id.dialog_edit_text at 2131296895 is a view id.
         */
        public static final int dialog_edit_text = 2131427392;

        public static final int dialog_grid = 2131427393;

        /**
         * dialog_list is a layout at 2131427394. Id.dialog_list is 2131296899, and list_dialog at
         * 2131428394 is another layout.
         */
        public static final int dialog_list = 2131427394;

        public static final int dialog_manual_proxy = 2131427395;

        public static final int dialog_seek_bar = 2131427396;

        public static final int dialog_view = 2131427397;

        /**
         * Jumps 48 from dialog_view's 2131427397. As in the other holders, the mimeno_ run sits
         * between dialog_ names and the next name without that prefix, which here is guide_item at
         * 2131428379.
         */
        public static final int mimeno_activity_image_crop = 2131427445;

        public static final int mimeno_activity_imagepager = 2131427446;

        public static final int mimeno_activity_permission_dialog = 2131427467;

        public static final int mimeno_autocycle_viewpager = 2131427508;

        /**
         * mimeno_back_dialog is the layout. Id has the mimeno_back_dialog_ view ids from
         * 2131296930 to 2131296936 for the pieces inside it.
         */
        public static final int mimeno_back_dialog = 2131427509;

        public static final int mimeno_browser_activity_main = 2131427529;

        public static final int mimeno_call_phone_dialog = 2131427530;

        /**
         * The three mimeno_camera_ layouts run from 2131427531 to 2131427533.
         */
        public static final int mimeno_camera_activity_camera = 2131427531;

        public static final int mimeno_camera_fragment_camera = 2131427532;

        public static final int mimeno_camera_fragment_preview = 2131427533;

        public static final int mimeno_circle_dialog_awaken_apprentice_fragment = 2131427570;

        public static final int mimeno_circle_dialog_copy_report = 2131427574;

        public static final int mimeno_circle_dialog_report_item = 2131427576;

        public static final int mimeno_circle_dialog_webview_share_item = 2131427577;

        public static final int mimeno_circle_dialog_webview_share_main = 2131427578;

        public static final int mimeno_circle_dutei_shenzhenhao_channel_view = 2131427580;

        public static final int mimeno_circle_musiclist_search_hot_head_view = 2131427623;

        public static final int mimeno_circle_musiclist_search_hot_item = 2131427624;

        /**
         * The three circle report dialog layouts run from 2131427643 to 2131427645.
         */
        public static final int mimeno_circle_report_dialog = 2131427643;

        public static final int mimeno_circle_report_hint_dialog = 2131427644;

        public static final int mimeno_circle_report_need_talk_dialog = 2131427645;

        public static final int mimeno_circle_search_record_list_view = 2131427650;

        /**
         * The mimeno_common_ layouts run from 2131427701 to 2131427751, with gaps such as
         * 2131427706 and 2131427714.
         */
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

        /**
         * mimeno_common_empty_view is a layout. The Id fields named mimeno_common_empty_ are views
         * inside it or other layouts.
         */
        public static final int mimeno_common_empty_view = 2131427713;

        public static final int mimeno_common_home_item_service = 2131427715;

        public static final int mimeno_common_item_camera_roll = 2131427716;

        public static final int mimeno_common_item_dropdown_list_title = 2131427717;

        public static final int mimeno_common_item_payment_method = 2131427718;

        /**
         * mimeno_common_jz_layout_standard at 2131427719 and jz_layout_standard at 2131428393 are
         * separate layouts.
         */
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

        /**
         * mimeno_common_platform_func_float_ball at 2131427730 is separate from
         * mimeno_dute_platform_func_float_ball_view at 2131427820.
         */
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

        /**
         * mimeno_common_toast_layout at 2131427741, mimeno_custom_toast at 2131427800 and
         * mimeno_cpa_xytoast_layout from R.layout are three separate layouts.
         */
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

        /**
         * six_agin_edittext at 2131427754 comes before six_edittext at 2131427755 because 'a'
         * precedes 'e'. The name is used as written.
         */
        public static final int mimeno_cpa_code_four_edittext = 2131427753;

        public static final int mimeno_cpa_code_six_agin_edittext = 2131427754;

        public static final int mimeno_cpa_code_six_edittext = 2131427755;

        public static final int mimeno_cpa_collapsed_float_view = 2131427756;

        public static final int mimeno_cpa_common_dialog = 2131427757;

        public static final int mimeno_cpa_countdown_dialog = 2131427758;

        /**
         * mimeno_cpa_cube_views_load_more_default_footer at 2131427759 is separate from
         * mimeno_cube_views_load_more_default_footer at 2131427799.
         */
        public static final int mimeno_cpa_cube_views_load_more_default_footer = 2131427759;

        /**
         * Three R.layout fields in a row. The literals on either side are 2131427759 and
         * 2131427763, which leaves three values of the literal run unused.
         */
        public static final int mimeno_cpa_currency_pay_reset_seting = R.layout.mimeno_cpa_currency_pay_reset_seting;

        public static final int mimeno_cpa_currency_pay_seting = R.layout.mimeno_cpa_currency_pay_seting;

        public static final int mimeno_cpa_currency_pay_verification = R.layout.mimeno_cpa_currency_pay_verification;

        /**
         * The eight dialog layouts from dialog_header to dialog_window run from 2131427763 to
         * 2131427770.
         */
        public static final int mimeno_cpa_dialog_header = 2131427763;

        public static final int mimeno_cpa_dialog_header_center = 2131427764;

        public static final int mimeno_cpa_dialog_login = 2131427765;

        public static final int mimeno_cpa_dialog_one_key_login = 2131427766;

        public static final int mimeno_cpa_dialog_one_key_verification_code = 2131427767;

        public static final int mimeno_cpa_dialog_register = 2131427768;

        public static final int mimeno_cpa_dialog_retrieve = 2131427769;

        public static final int mimeno_cpa_dialog_window = 2131427770;

        /**
         * Five R.layout fields in a row between literals 2131427770 and 2131427776, which leaves
         * five literal values unused.
         */
        public static final int mimeno_cpa_expenses_record = R.layout.mimeno_cpa_expenses_record;

        public static final int mimeno_cpa_expenses_record_list = R.layout.mimeno_cpa_expenses_record_list;

        public static final int mimeno_cpa_game_main = R.layout.mimeno_cpa_game_main;

        public static final int mimeno_cpa_item_expenses_record = R.layout.mimeno_cpa_item_expenses_record;

        public static final int mimeno_cpa_item_recharge_record = R.layout.mimeno_cpa_item_recharge_record;

        public static final int mimeno_cpa_item_user_history = 2131427776;

        public static final int mimeno_cpa_load_dialog = 2131427777;

        /**
         * Two R.layout fields between literals 2131427777 and 2131427780.
         */
        public static final int mimeno_cpa_mobile_verifycode = R.layout.mimeno_cpa_mobile_verifycode;

        public static final int mimeno_cpa_pay_activity = R.layout.mimeno_cpa_pay_activity;

        public static final int mimeno_cpa_pay_center = 2131427780;

        /**
         * One R.layout field between literals 2131427780 and 2131427782.
         */
        public static final int mimeno_cpa_pay_header = R.layout.mimeno_cpa_pay_header;

        public static final int mimeno_cpa_pay_result = 2131427782;

        /**
         * Eleven R.layout fields follow, up to mimeno_cpa_unbind_mobile_dialog. The literals on
         * either side are 2131427782 and 2131427794, leaving eleven values unused.
         */
        public static final int mimeno_cpa_paypassword_dialog = R.layout.mimeno_cpa_paypassword_dialog;

        public static final int mimeno_cpa_personal_bind_mobile = R.layout.mimeno_cpa_personal_bind_mobile;

        public static final int mimeno_cpa_personal_bind_mobile_available = R.layout.mimeno_cpa_personal_bind_mobile_available;

        public static final int mimeno_cpa_personal_bind_mobile_result = R.layout.mimeno_cpa_personal_bind_mobile_result;

        public static final int mimeno_cpa_personal_center = R.layout.mimeno_cpa_personal_center;

        public static final int mimeno_cpa_personal_edit_account = R.layout.mimeno_cpa_personal_edit_account;

        public static final int mimeno_cpa_personal_eidt_mobile = R.layout.mimeno_cpa_personal_eidt_mobile;

        public static final int mimeno_cpa_recharge_layout = R.layout.mimeno_cpa_recharge_layout;

        public static final int mimeno_cpa_recharge_success_layout = R.layout.mimeno_cpa_recharge_success_layout;

        public static final int mimeno_cpa_sdk_baseview = R.layout.mimeno_cpa_sdk_baseview;

        public static final int mimeno_cpa_unbind_mobile_dialog = R.layout.mimeno_cpa_unbind_mobile_dialog;

        public static final int mimeno_cpa_user_history_record = 2131427794;

        /**
         * mimeno_cpa_verified_dialog_view at 2131427795 is separate from
         * mimeno_verified_dialog_view at 2131428355.
         */
        public static final int mimeno_cpa_verified_dialog_view = 2131427795;

        /**
         * Three R.layout fields between literals 2131427795 and 2131427799.
         */
        public static final int mimeno_cpa_verify_password = R.layout.mimeno_cpa_verify_password;

        public static final int mimeno_cpa_wallet_recharge_view = R.layout.mimeno_cpa_wallet_recharge_view;

        public static final int mimeno_cpa_xytoast_layout = R.layout.mimeno_cpa_xytoast_layout;

        public static final int mimeno_cube_views_load_more_default_footer = 2131427799;

        public static final int mimeno_custom_toast = 2131427800;

        /**
         * A layout at 2131427802. Id.account_locking_title at 2131296295 is a view id.
         */
        public static final int mimeno_dialog_account_locking_layout = 2131427802;

        public static final int mimeno_dialog_alert = 2131427804;

        /**
         * mimeno_dialog_float_lock at 2131427807 and mimeno_dialog_new_float_lock at 2131427812
         * are separate layouts.
         */
        public static final int mimeno_dialog_float_lock = 2131427807;

        public static final int mimeno_dialog_image = 2131427810;

        public static final int mimeno_dialog_location_dialog = 2131427811;

        public static final int mimeno_dialog_new_float_lock = 2131427812;

        public static final int mimeno_dialog_prompt = 2131427813;

        public static final int mimeno_dute_platform_func_float_ball_view = 2131427820;

        /**
         * The layout for the recruit_send_cash views. Id.recruit_send_cash_ fields run from
         * 2131299312 to 2131299318.
         */
        public static final int mimeno_dute_recruit_send_cash_dialog = 2131427821;

        /**
         * mimeno_extend_header is a layout at 2131427823. Id.extend_header at 2131298279 is a view
         * id.
         */
        public static final int mimeno_extend_header = 2131427823;

        public static final int mimeno_floatball_close_activity = 2131427825;

        public static final int mimeno_fragment_common_preview_item = 2131427838;

        public static final int mimeno_fragment_friend_grab_apprentice_item = 2131427843;

        public static final int mimeno_fragment_special_detail_webview = 2131427884;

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

        /**
         * mimeno_im_face_tab_view at 2131428054 starts a run to
         * mimeno_im_fragment_custom_face_page at 2131428058.
         */
        public static final int mimeno_im_face_tab_view = 2131428054;

        public static final int mimeno_im_fragment_common_face = 2131428055;

        public static final int mimeno_im_fragment_common_face_page = 2131428056;

        public static final int mimeno_im_fragment_custom_face = 2131428057;

        public static final int mimeno_im_fragment_custom_face_page = 2131428058;

        public static final int mimeno_im_fragment_function = 2131428060;

        /**
         * mimeno_im_payment_dialog at 2131428091 and mimeno_im_payment_method_dialog at 2131428092
         * are one apart.
         */
        public static final int mimeno_im_payment_dialog = 2131428091;

        public static final int mimeno_im_payment_method_dialog = 2131428092;

        public static final int mimeno_im_view_chat_toolbar = 2131428116;

        public static final int mimeno_im_view_face = 2131428117;

        public static final int mimeno_im_view_function = 2131428118;

        public static final int mimeno_im_view_true_words_face = 2131428121;

        /**
         * The three voice layouts, record_view, voice_view and volume_dialog, run from 2131428122
         * to 2131428124.
         */
        public static final int mimeno_im_voice_record_view = 2131428122;

        public static final int mimeno_im_voice_view = 2131428123;

        public static final int mimeno_im_voice_volume_dialog = 2131428124;

        public static final int mimeno_item_msg_notice = 2131428151;

        public static final int mimeno_item_photo_image = 2131428153;

        public static final int mimeno_list_footer = 2131428174;

        public static final int mimeno_list_no_more = 2131428176;

        /**
         * The three loadingdialog layouts run from 2131428177 to 2131428179. Id.loadingdialog_msg
         * at 2131298960 is a view inside.
         */
        public static final int mimeno_loadingdialog_clear_cache_layout = 2131428177;

        public static final int mimeno_loadingdialog_layout = 2131428178;

        public static final int mimeno_loadingdialog_white_bg_layout = 2131428179;

        /**
         * The three mimeno_market_ptr_ layouts run from 2131428202 to 2131428204. The Id views
         * mimeno_ptr_listview and mimeno_ptr_recyclerview have their own values.
         */
        public static final int mimeno_market_ptr_emptyview = 2131428202;

        public static final int mimeno_market_ptr_listview = 2131428203;

        public static final int mimeno_market_ptr_recyclerview = 2131428204;

        public static final int mimeno_message_home_dialog = 2131428209;

        /**
         * mimeno_recycler_view_refresh at 2131428300, mimeno_recyclerview_refresh at 2131428302
         * and mimeno_refresh_recyclerview_layout at 2131428339 are three separate layouts whose
         * names differ only in underscores and word order.
         */
        public static final int mimeno_recycler_view_refresh = 2131428300;

        public static final int mimeno_recycler_view_status_last = 2131428301;

        public static final int mimeno_recyclerview_refresh = 2131428302;

        /**
         * mimeno_red_envelope_common_dialog at 2131428306 is separate from
         * red_envelope_common_dialog at 2131428439.
         */
        public static final int mimeno_red_envelope_common_dialog = 2131428306;

        public static final int mimeno_refresh_recyclerview_layout = 2131428339;

        public static final int mimeno_replace_tab_dialog = 2131428340;

        /**
         * The three timepicker layouts run from 2131428350 to 2131428352.
         */
        public static final int mimeno_timepicker_layout = 2131428350;

        public static final int mimeno_timepicker_line = 2131428351;

        public static final int mimeno_timepicker_toolbar = 2131428352;

        public static final int mimeno_verified_dialog_layout_view = 2131428354;

        public static final int mimeno_verified_dialog_view = 2131428355;

        public static final int mimeno_video_list_item = 2131428368;

        public static final int mimeno_view_short_video = 2131428370;

        /**
         * guide_item at 2131428379 is the first layout without the mimeno_ prefix after that run,
         * which ended at mimeno_view_short_video with 2131428370.
         */
        public static final int guide_item = 2131428379;

        /**
         * The six jz_ layouts run from 2131428388 to 2131428393.
         */
        public static final int jz_dialog_brightness = 2131428388;

        public static final int jz_dialog_progress = 2131428389;

        public static final int jz_dialog_volume = 2131428390;

        public static final int jz_layout_clarity = 2131428391;

        public static final int jz_layout_clarity_item = 2131428392;

        public static final int jz_layout_standard = 2131428393;

        public static final int list_dialog = 2131428394;

        public static final int menu_item = 2131428398;

        /**
         * The fifteen notification_ layouts run from 2131428410 to 2131428424 with no hole.
         */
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

        /**
         * The four photo_ layouts run from 2131428425 to 2131428428. photo_list_dir_item at
         * 2131428427 is separate from mimeno_common_photo_list_dir_item at 2131427729.
         */
        public static final int photo_activity_main = 2131428425;

        public static final int photo_grid_item = 2131428426;

        public static final int photo_list_dir_item = 2131428427;

        public static final int photo_list_dir_popupwindow = 2131428428;

        public static final int reading_view = 2131428433;

        public static final int red_envelope_common_dialog = 2131428439;

        /**
         * search is a layout here. The same name is a string and a view id in the other holders.
         */
        public static final int search = 2131428446;

        public static final int search_interface = 2131428447;

        public static final int select_dialog_item_material = 2131428448;

        public static final int select_dialog_multichoice_material = 2131428449;

        public static final int select_dialog_singlechoice_material = 2131428450;

        public static final int support_simple_spinner_dropdown_item = 2131428451;

        /**
         * The four tab_ layouts run from 2131428452 to 2131428455.
         */
        public static final int tab_drawer = 2131428452;

        public static final int tab_list_item = 2131428453;

        public static final int tab_list_item_horizontal = 2131428454;

        public static final int tab_strip = 2131428455;

        /**
         * toolbar is a layout at 2131428463. Id.toolbar at 2131299814 is a view id.
         */
        public static final int toolbar = 2131428463;

        public static final int toolbar_content = 2131428464;

        public static final int toolbar_settings = 2131428465;

        public static final int two_line_autocomplete = 2131428466;

        /**
         * Highest layout literal, 2131428470 or 0x7f0b0476.
         */
        public static final int video_loading_progress = 2131428470;
    }

    /**
     * Ids of views and of attribute values that share the id space. The literals run from
     * 2131296257 to 2131300408, in hex 0x7f090001 to 0x7f091038. Names that start with an
     * upper-case letter come first because ASCII puts 'A' to 'Z' before 'a' to 'z'. Up is
     * 2131296294, and account_locking_title, the first lower-case name, is 2131296295.
     */
    public static final class Id {
        /**
         * Lowest view id literal, 0x7f090001. 0x7f090000 is not used here.
         */
        public static final int BarContent = 2131296257;

        /**
         * The four BaseQuickAdapter_ ids run from 2131296258 to 2131296261.
         */
        public static final int BaseQuickAdapter_databinding_support = 2131296258;

        public static final int BaseQuickAdapter_dragging_support = 2131296259;

        public static final int BaseQuickAdapter_swiping_support = 2131296260;

        public static final int BaseQuickAdapter_viewholder_support = 2131296261;

        /**
         * CENTER at 2131296263 and center at 2131296624 differ only in case and are separate ids.
         * The same holds for END and end, START and start, None and none, Left and left, Right and
         * right, Up and up.
         */
        public static final int CENTER = 2131296263;

        public static final int Down = 2131296268;

        public static final int END = 2131296269;

        /**
         * FIT at 2131296270 comes before FixedBehind at 2131296272 because 'I' (73) precedes 'i'
         * (105).
         */
        public static final int FIT = 2131296270;

        public static final int FixedBehind = 2131296272;

        public static final int FixedFront = 2131296273;

        public static final int ImageButton = 2131296274;

        /**
         * L2R at 2131296275 and R2L at 2131296282 are separate ids.
         */
        public static final int L2R = 2131296275;

        public static final int Left = 2131296276;

        public static final int MatchLayout = 2131296278;

        public static final int None = 2131296279;

        public static final int R2L = 2131296282;

        public static final int Right = 2131296283;

        /**
         * START at 2131296285 comes before Scale at 2131296287 because 'T' (84) precedes 'c' (99).
         */
        public static final int START = 2131296285;

        public static final int Scale = 2131296287;

        public static final int SelfBegin = 2131296288;

        public static final int SelfCenter = 2131296289;

        public static final int SelfEnd = 2131296290;

        public static final int TargetCenter = 2131296291;

        /**
         * TextView and ImageButton are id fields whose names match widget class names; they hold
         * plain ints, 2131296292 and 2131296274.
         */
        public static final int TextView = 2131296292;

        public static final int Translate = 2131296293;

        public static final int Up = 2131296294;

        public static final int account_locking_title = 2131296295;

        /**
         * action0 at 2131296297 comes before action_add_bookmark at 2131296298 because '0' (48)
         * sorts before '_' (95).
         */
        public static final int action0 = 2131296297;

        /**
         * A view id. StringIds.action_add_bookmark, at 2131689501, is a string with the same name.
         */
        public static final int action_add_bookmark = 2131296298;

        public static final int action_add_to_homescreen = 2131296299;

        public static final int action_back = 2131296300;

        /**
         * The action_bar ids run from 2131296301 to 2131296308, skipping 2131296303 between
         * action_bar_activity_content and action_bar_container.
         */
        public static final int action_bar = 2131296301;

        public static final int action_bar_activity_content = 2131296302;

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

        public static final int action_menu_divider = 2131296322;

        public static final int action_menu_presenter = 2131296323;

        public static final int action_mode_bar = 2131296324;

        public static final int action_mode_bar_stub = 2131296325;

        public static final int action_mode_close_button = 2131296326;

        public static final int action_new_tab = 2131296327;

        /**
         * action_reading at 2131296328 and action_reading_mode at 2131296329 are separate ids.
         */
        public static final int action_reading = 2131296328;

        public static final int action_reading_mode = 2131296329;

        public static final int action_settings = 2131296330;

        public static final int action_share = 2131296331;

        public static final int action_text = 2131296332;

        public static final int action_toggle_desktop = 2131296333;

        /**
         * Last literal, 2131296334, before a block of R.id-backed fields.
         */
        public static final int actions = 2131296334;

        /**
         * Starts a run of twenty-seven R.id-backed fields, up to mimeno_game_wx_pay_zhifuji_rb.
         * Their btn_ and mimeno_game_ names break the name order of the literals around them. The
         * literals on either side are 2131296334 and 2131296336, so this block's position tells
         * nothing about its values.
         */
        public static final int again_password_edite = R.id.again_password_edite;

        public static final int btn_confirm = R.id.btn_confirm;

        public static final int btn_save = R.id.btn_save;

        public static final int btn_complete = R.id.btn_complete;

        public static final int btn_next = R.id.btn_next;

        public static final int btn_submit = R.id.btn_submit;

        public static final int btn_unbind_mobile = R.id.btn_unbind_mobile;

        public static final int btn_update_mobile = R.id.btn_update_mobile;

        public static final int btn_cancel = R.id.btn_cancel;

        /**
         * These mimeno_game_ ids read R.id. The literal mimeno_game_actually_paid_label, at
         * 2131297348, is a different view from mimeno_game_actually_paid here.
         */
        public static final int mimeno_game_account = R.id.mimeno_game_account;

        public static final int mimeno_game_actually_paid = R.id.mimeno_game_actually_paid;

        public static final int mimeno_game_ali_pay_zhifuji_rb = R.id.mimeno_game_ali_pay_zhifuji_rb;

        public static final int mimeno_game_back_game_btn = R.id.mimeno_game_back_game_btn;

        public static final int mimeno_game_baseContent = R.id.mimeno_game_baseContent;

        public static final int mimeno_game_order_code = R.id.mimeno_game_order_code;

        public static final int mimeno_game_pay_btn = R.id.mimeno_game_pay_btn;

        public static final int mimeno_game_pay_center_rl = R.id.mimeno_game_pay_center_rl;

        public static final int mimeno_game_pay_platform_rb = R.id.mimeno_game_pay_platform_rb;

        public static final int mimeno_game_pay_result_rl = R.id.mimeno_game_pay_result_rl;

        public static final int mimeno_game_pay_wallet_rb = R.id.mimeno_game_pay_wallet_rb;

        public static final int mimeno_game_previous = R.id.mimeno_game_previous;

        public static final int mimeno_game_product_amount = R.id.mimeno_game_product_amount;

        public static final int mimeno_game_product_name = R.id.mimeno_game_product_name;

        public static final int mimeno_game_product_name_result = R.id.mimeno_game_product_name_result;

        public static final int mimeno_game_recharge_account = R.id.mimeno_game_recharge_account;

        public static final int mimeno_game_tabWorkspace = R.id.mimeno_game_tabWorkspace;

        public static final int mimeno_game_wx_pay_zhifuji_rb = R.id.mimeno_game_wx_pay_zhifuji_rb;

        /**
         * Literals resume at 2131296336, one value after actions.
         */
        public static final int activity_chooser_view_content = 2131296336;

        public static final int ad = 2131296337;

        public static final int ad_container = 2131296338;

        public static final int ad_poster = 2131296340;

        public static final int add = 2131296341;

        /**
         * add_item is a view id at 2131296355. DrawableIds.add_item, at 2131230810, is a drawable.
         */
        public static final int add_item = 2131296355;

        public static final int add_service_layout = 2131296356;

        public static final int adv_pager = 2131296361;

        /**
         * Reads R.id. again_password_edite, declared earlier, also reads R.id and is a separate
         * view.
         */
        public static final int again_password_edittext_linear = R.id.again_password_edittext_linear;

        public static final int agent_web_title = 2131296366;

        public static final int ahead = 2131296367;

        public static final int alertTitle = 2131296368;

        public static final int align = 2131296369;

        public static final int all = 2131296370;

        /**
         * The six alter_info_ ids run from 2131296380 to 2131296385. They belong with
         * Layout2.mimeno_common_alter_info_dialog only by name.
         */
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

        /**
         * The three auth_request_ ids run from 2131296416 to 2131296418.
         */
        public static final int auth_request_password_edittext = 2131296416;

        public static final int auth_request_realm_textview = 2131296417;

        public static final int auth_request_username_edittext = 2131296418;

        public static final int auto = 2131296428;

        /**
         * back, back_tiny and back_tv run from 2131296486 to 2131296488. DrawableIds.back, at
         * 2131230875, is a drawable.
         */
        public static final int back = 2131296486;

        public static final int back_tiny = 2131296487;

        public static final int back_tv = 2131296488;

        public static final int ball_window_root_rl = 2131296492;

        /**
         * bannerContainer, bannerDefaultImage, bannerTitle and bannerViewPager run from 2131296493
         * to 2131296496, ordered by the upper-case letter after banner.
         */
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

        public static final int bgaqrcode_camera_preview = 2131296512;

        public static final int binding_master_ll = 2131296520;

        public static final int blocking = 2131296525;

        /**
         * The four bookmark_ view ids run from 2131296530 to 2131296533.
         */
        public static final int bookmark_back_button = 2131296530;

        public static final int bookmark_folder = 2131296531;

        public static final int bookmark_title = 2131296532;

        public static final int bookmark_url = 2131296533;

        public static final int bottom = 2131296534;

        public static final int bottom_progress = 2131296539;

        public static final int bottom_seek_progress = 2131296541;

        public static final int brightness_progressbar = 2131296543;

        /**
         * btn_bottom is 2131296548 and the next literal, btn_delete, is 2131296556. btn_code and
         * btn_confirm_bind, which read R.id, sit between them in the source.
         */
        public static final int btn_bottom = 2131296548;

        public static final int btn_code = R.id.btn_code;

        public static final int btn_confirm_bind = R.id.btn_confirm_bind;

        public static final int btn_delete = 2131296556;

        public static final int btn_exit = 2131296557;

        public static final int btn_nomore = 2131296576;

        public static final int btn_onlyone = 2131296577;

        /**
         * Reads R.id. Its position between btn_onlyone and btn_title_submit follows name order,
         * not any known value.
         */
        public static final int btn_switch_login = R.id.btn_switch_login;

        public static final int btn_title_submit = 2131296587;

        /**
         * buttonPanel at 2131296597 comes before button_back at 2131296598 because 'P' (80)
         * precedes '_' (95).
         */
        public static final int buttonPanel = 2131296597;

        public static final int button_back = 2131296598;

        public static final int button_next = 2131296600;

        public static final int button_quit = 2131296601;

        public static final int caidan = 2131296605;

        public static final int call = 2131296606;

        public static final int cameraView = 2131296608;

        public static final int cancel_action = 2131296609;

        /**
         * The field name cancle is used as written. It is 2131296611, separate from cancel_action
         * at 2131296609.
         */
        public static final int cancle = 2131296611;

        public static final int capture_layout = 2131296614;

        public static final int cbLoopViewPager = 2131296616;

        public static final int cb_item_tag = 2131296618;

        public static final int cb_original = 2131296619;

        public static final int cb_status = 2131296620;

        /**
         * center, center_crop and center_inside are 2131296624, 2131296625 and 2131296627.
         */
        public static final int center = 2131296624;

        public static final int center_crop = 2131296625;

        public static final int center_inside = 2131296627;

        public static final int chains = 2131296630;

        public static final int checkbox = 2131296648;

        public static final int checkbox_ll = 2131296649;

        public static final int chronometer = 2131296655;

        public static final int circleIndicator = 2131296656;

        public static final int clamp = 2131296659;

        public static final int clarity = 2131296660;

        /**
         * close at 2131296665, close_imgview at 2131296666 and close_iv at 2131296667 are three
         * separate view ids. Id.iv_close, which reads R.id, is a fourth.
         */
        public static final int close = 2131296665;

        public static final int close_imgview = 2131296666;

        public static final int close_iv = 2131296667;

        public static final int collapseActionView = 2131296670;

        public static final int collect_layout = 2131296673;

        public static final int comment_icon_layout = 2131296702;

        /**
         * The five composition_drawable_ ids run from 2131296714 to 2131296718.
         */
        public static final int composition_drawable_1 = 2131296714;

        public static final int composition_drawable_2 = 2131296715;

        public static final int composition_drawable_3 = 2131296716;

        public static final int composition_drawable_4 = 2131296717;

        public static final int composition_drawable_5 = 2131296718;

        public static final int confirm = 2131296719;

        public static final int container = 2131296721;

        /**
         * content at 2131296725 and contentPanel at 2131296726 come before content_email at
         * 2131296727, because 'P' (80) precedes '_' (95).
         */
        public static final int content = 2131296725;

        public static final int contentPanel = 2131296726;

        public static final int content_email = 2131296727;

        public static final int content_frame = 2131296728;

        public static final int content_qq = 2131296732;

        public static final int coordinator = 2131296738;

        public static final int coordinator_layout = 2131296739;

        public static final int copy = 2131296740;

        public static final int cpb_record = 2131296756;

        /**
         * cube_views_load_more_default_footer_text_view at 2131296779 is separate from
         * dev_iclap_cube_views_load_more_default_footer_text_view at 2131296810.
         */
        public static final int cube_views_load_more_default_footer_text_view = 2131296779;

        public static final int current = 2131296781;

        public static final int custom = 2131296782;

        public static final int customPanel = 2131296783;

        public static final int day = 2131296789;

        public static final int decor_content_parent = 2131296791;

        public static final int default_activity_button = 2131296792;

        /**
         * deleteAction at 2131296794 and deleteButton at 2131296795 are ordered by their
         * upper-case A and B.
         */
        public static final int deleteAction = 2131296794;

        public static final int deleteButton = 2131296795;

        public static final int design_bottom_sheet = 2131296799;

        public static final int design_menu_item_action_area = 2131296800;

        public static final int design_menu_item_action_area_stub = 2131296801;

        public static final int design_menu_item_text = 2131296802;

        public static final int design_navigation_view = 2131296803;

        /**
         * The dev_iclap_ view ids run from 2131296808 to 2131296880 with holes.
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

        /**
         * rela1, rela2, rela3 and rela7 are 2131296833 to 2131296836 with no hole. The names skip
         * 4 to 6, but the values do not, so rela7 is rela1 plus three, not plus six.
         */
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
         * The dialog_ view ids run from 2131296892 to 2131296902, skipping 2131296900. Layout2 has
         * layouts with some of the same names.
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
         * The six dialogplus_ ids run from 2131296903 to 2131296908.
         */
        public static final int dialogplus_content_container = 2131296903;

        public static final int dialogplus_footer_container = 2131296904;

        public static final int dialogplus_header_container = 2131296905;

        public static final int dialogplus_list = 2131296906;

        public static final int dialogplus_outmost_container = 2131296907;

        public static final int dialogplus_view_container = 2131296908;

        /**
         * Value order puts the mimeno_ view ids here, after dialogplus_view_container at
         * 2131296908 and before dimensions at 2131298170. This matches the placement of the
         * mimeno_ runs in the other holders.
         */
        public static final int mimeno_back_dialog_close = 2131296930;

        public static final int mimeno_back_dialog_content_one = 2131296931;

        public static final int mimeno_back_dialog_content_three = 2131296932;

        public static final int mimeno_back_dialog_content_two = 2131296933;

        public static final int mimeno_back_dialog_left_btn = 2131296934;

        public static final int mimeno_back_dialog_right_btn = 2131296935;

        public static final int mimeno_back_dialog_title = 2131296936;

        /**
         * mimeno_btnCancel, mimeno_btnOK and mimeno_btnYes run from 2131296944 to 2131296946,
         * ordered by C, O and Y.
         */
        public static final int mimeno_btnCancel = 2131296944;

        public static final int mimeno_btnOK = 2131296945;

        public static final int mimeno_btnYes = 2131296946;

        public static final int mimeno_circle_award_iv = 2131296966;

        /**
         * View ids for the bottom icons. DrawableIds has drawables with the same names,
         * mimeno_circle_bottom_collect_icon at 0x7f08012a among them, and those are separate
         * resources.
         */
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

        /**
         * The six mimeno_common_dialog_payment_ view ids run from 2131297177 to 2131297182.
         */
        public static final int mimeno_common_dialog_payment_iv_image = 2131297177;

        public static final int mimeno_common_dialog_payment_iv_next = 2131297178;

        public static final int mimeno_common_dialog_payment_ll_layout = 2131297179;

        public static final int mimeno_common_dialog_payment_tv_text1 = 2131297180;

        public static final int mimeno_common_dialog_payment_tv_text2 = 2131297181;

        public static final int mimeno_common_dialog_payment_tv_winning_hit = 2131297182;

        public static final int mimeno_common_dialog_title = 2131297183;

        public static final int mimeno_common_draggable = 2131297184;

        /**
         * The mimeno_common_empty_ view ids run from 2131297185 to 2131297191.
         */
        public static final int mimeno_common_empty = 2131297185;

        public static final int mimeno_common_empty_btn = 2131297186;

        public static final int mimeno_common_empty_content = 2131297187;

        public static final int mimeno_common_empty_progressbar = 2131297188;

        public static final int mimeno_common_empty_progressbar_fl = 2131297189;

        public static final int mimeno_common_empty_progressbar_iv = 2131297190;

        public static final int mimeno_common_empty_root_ll = 2131297191;

        public static final int mimeno_common_image_preview_video_play = 2131297194;

        public static final int mimeno_common_img = 2131297195;

        public static final int mimeno_common_iv_back = 2131297197;

        public static final int mimeno_common_login_rl = 2131297198;

        public static final int mimeno_common_login_tv = 2131297199;

        /**
         * The lyric and music view ids run from 2131297200 to 2131297217 with no hole.
         */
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

        /**
         * The six mimeno_common_preview ids run from 2131297230 to 2131297235.
         */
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

        public static final int mimeno_common_search_iv_back = 2131297241;

        public static final int mimeno_common_search_iv_delete_content = 2131297242;

        public static final int mimeno_common_search_tv_action = 2131297243;

        public static final int mimeno_common_search_tv_content = 2131297244;

        public static final int mimeno_common_send = 2131297245;

        /**
         * mimeno_common_tag_layout_helper_bg at 2131297247 is separate from tag_layout_helper_bg
         * at 2131299741.
         */
        public static final int mimeno_common_tag_layout_helper_bg = 2131297247;

        public static final int mimeno_common_title_center_txt = 2131297248;

        public static final int mimeno_common_title_center_user_relationship = 2131297249;

        public static final int mimeno_common_title_layout = 2131297250;

        public static final int mimeno_common_title_right_layout = 2131297251;

        public static final int mimeno_common_title_right_txt = 2131297252;

        public static final int mimeno_common_tv_name = 2131297253;

        public static final int mimeno_common_tv_title = 2131297254;

        /**
         * mimeno_cpa_textview3, 4, 6 and 7 are 2131297265 to 2131297268. The names skip 5, but the
         * values do not, so textview7 is textview3 plus three.
         */
        public static final int mimeno_cpa_imageview = 2131297264;

        public static final int mimeno_cpa_textview3 = 2131297265;

        public static final int mimeno_cpa_textview4 = 2131297266;

        public static final int mimeno_cpa_textview6 = 2131297267;

        public static final int mimeno_cpa_textview7 = 2131297268;

        public static final int mimeno_cpa_view = 2131297269;

        public static final int mimeno_cpa_view2 = 2131297270;

        public static final int mimeno_cpa_view3 = 2131297271;

        public static final int mimeno_dialog_alert_customview = 2131297272;

        public static final int mimeno_dialog_close_imgview = 2131297274;

        public static final int mimeno_dialog_content_image = 2131297275;

        public static final int mimeno_dialog_edit_dynamic = 2131297276;

        public static final int mimeno_dialog_image_outline = 2131297277;

        public static final int mimeno_dialog_publish_dynamic = 2131297278;

        public static final int mimeno_dialog_title_divide_line = 2131297280;

        /**
         * mimeno_dute_common_empty_content at 2131297291 is separate from
         * mimeno_common_empty_content at 2131297187.
         */
        public static final int mimeno_dute_common_empty_content = 2131297291;

        /**
         * A literal view id, separate from mimeno_game_actually_paid, which reads R.id.
         */
        public static final int mimeno_game_actually_paid_label = 2131297348;

        public static final int mimeno_game_circle_comment_edittext = 2131297365;

        public static final int mimeno_game_circle_dialog_comment_copyTv = 2131297366;

        public static final int mimeno_game_circle_dialog_comment_reportTv = 2131297369;

        public static final int mimeno_game_circle_dialog_image_pager_save = 2131297370;

        public static final int mimeno_game_circle_dialog_image_pager_scan = 2131297371;

        public static final int mimeno_game_circle_edittext = 2131297372;

        public static final int mimeno_game_circle_edittext_add_service_ll = 2131297373;

        public static final int mimeno_game_home_title = 2131297427;

        public static final int mimeno_game_pf_tv_float_ball = 2131297503;

        public static final int mimeno_game_photo_common_title = 2131297514;

        /**
         * mimeno_game_tabContainer is a literal at 2131297532. mimeno_game_tabWorkspace reads R.id
         * and is a separate view.
         */
        public static final int mimeno_game_tabContainer = 2131297532;

        /**
         * The seven mimeno_im_chat_toolbar_ ids run from 2131297568 to 2131297574.
         */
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

        /**
         * mimeno_llTwoButton at 2131297772 comes before mimeno_ll_commontitle at 2131297773
         * because 'T' (84) precedes '_' (95).
         */
        public static final int mimeno_llTwoButton = 2131297772;

        public static final int mimeno_ll_commontitle = 2131297773;

        public static final int mimeno_ll_webviewtitle = 2131297775;

        /**
         * The QRCode id at 2131297845 comes before add_friend at 2131297846 because 'Q' (81)
         * precedes every lower-case letter.
         */
        public static final int mimeno_message_home_dialog_QRCode = 2131297845;

        public static final int mimeno_message_home_dialog_add_friend = 2131297846;

        public static final int mimeno_message_home_dialog_group_chat = 2131297847;

        public static final int mimeno_message_home_dialog_scan = 2131297848;

        public static final int mimeno_mg_lib_item_bg_line = 2131297850;

        public static final int mimeno_permission_dialog_close = 2131297954;

        public static final int mimeno_permission_dialog_set_btn = 2131297955;

        public static final int mimeno_permission_dialog_tv_desc = 2131297956;

        public static final int mimeno_photo_grid_item_root = 2131297957;

        public static final int mimeno_prompt_edittext = 2131297961;

        public static final int mimeno_ptr_container = 2131297967;

        public static final int mimeno_ptr_listview = 2131297968;

        public static final int mimeno_ptr_recyclerview = 2131297969;

        /**
         * The eight mimeno_red_envelope_common_dialog_ ids run from 2131297997 to 2131298004. The
         * drawables red_envelope_common_dialog_close and its siblings are separate resources.
         */
        public static final int mimeno_red_envelope_common_dialog_close = 2131297997;

        public static final int mimeno_red_envelope_common_dialog_content = 2131297998;

        public static final int mimeno_red_envelope_common_dialog_custom_view = 2131297999;

        public static final int mimeno_red_envelope_common_dialog_left_btn = 2131298000;

        public static final int mimeno_red_envelope_common_dialog_ok_btn = 2131298001;
        public static final int mimeno_red_envelope_common_dialog_right_btn = 2131298002;
        public static final int mimeno_red_envelope_common_dialog_title = 2131298003;
        public static final int mimeno_red_envelope_common_dialog_two_btn_ll = 2131298004;
        /**
         * Reads R.id. mimeno_refresh_recyclerview_ll, on the next line, is a literal and a
         * separate view.
         */
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int mimeno_refresh_recyclerview_ll = 2131298094;
        /**
         * mimeno_title_name at 2131298122 and title_name at 2131299796 are separate view ids.
         */
        public static final int mimeno_title_name = 2131298122;
        public static final int mimeno_toast_tv = 2131298123;
        public static final int mimeno_tvContent = 2131298125;
        public static final int mimeno_tvTitle = 2131298127;
        /**
         * The five mimeno_update_app_dialog_ ids run from 2131298129 to 2131298133.
         */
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
         * dimensions at 2131298170 is the first name without the mimeno_ prefix after that run,
         * which ended at mimeno_video_play_number with 2131298143.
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
        /**
         * Reads R.id. The name eidt_account_iv is used as written.
         */
        public static final int eidt_account_iv = R.id.eidt_account_iv;
        public static final int end = 2131298244;
        public static final int end_padder = 2131298245;
        /**
         * The et_ ids mix R.id-backed fields, such as et_account and et_code, with literals, such
         * as et_id_number at 2131298253.
         */
        public static final int et_account = R.id.et_account;
        public static final int et_code = R.id.et_code;
        public static final int et_id_number = 2131298253;
        public static final int et_mobile = R.id.et_mobile;
        public static final int et_pwd = R.id.et_pwd;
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
        /**
         * faviconBookmark at 2131298281 and faviconTab at 2131298282 are ordered by B and T.
         */
        public static final int faviconBookmark = 2131298281;
        public static final int faviconTab = 2131298282;
        public static final int fill = 2131298284;
        /**
         * The four fit_ ids run from 2131298288 to 2131298291.
         */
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
        /**
         * The next four fields read R.id; the literals on either side are 2131298323 and
         * 2131298337.
         */
        public static final int frameLayout_record = R.id.frameLayout_record;
        public static final int frist_password_edite = R.id.frist_password_edite;
        public static final int frist_password_edittext_linear = R.id.frist_password_edittext_linear;
        public static final int frist_password_edittext_linear_layout = R.id.frist_password_edittext_linear_layout;
        public static final int fullscreen = 2131298337;
        public static final int gdt_media_view = 2131298394;
        public static final int ghost_view = 2131298395;
        public static final int gl_btn = 2131298397;
        public static final int gone = 2131298400;
        public static final int guideGroup = 2131298418;
        public static final int guide_bar = 2131298419;
        public static final int guideline = 2131298421;
        public static final int header_view = R.id.header_view;
        public static final int hide = 2131298431;
        public static final int hint_content_tv = 2131298432;
        public static final int history = 2131298434;
        /**
         * home at 2131298438, homeAsUp at 2131298439 and homepage at 2131298440 are in that order
         * because 'A' (65) precedes 'p' (112).
         */
        public static final int home = 2131298438;
        public static final int homeAsUp = 2131298439;
        public static final int homepage = 2131298440;
        public static final int horizontal = 2131298441;
        public static final int hour = 2131298445;
        public static final int i_know_tv = 2131298448;
        /**
         * The icon_ view ids run from 2131298449 to 2131298459, skipping 2131298451.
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
        /**
         * The id_ view ids run from 2131298460 to 2131298473 with no hole.
         */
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
        public static final int ifRoom = 2131298474;
        public static final int im_voice_record = 2131298539;
        public static final int image = 2131298540;
        public static final int imageCycle_view = 2131298541;
        public static final int image_flash = 2131298544;
        public static final int image_over_view = 2131298545;
        public static final int image_photo = 2131298546;
        public static final int image_switch = 2131298547;
        /**
         * The img_dialog_share_ ids take 2131298560 to 2131298562, then 2131298566.
         */
        public static final int img_dialog_share_gridview = 2131298560;
        public static final int img_dialog_share_item_icon = 2131298561;
        public static final int img_dialog_share_item_name = 2131298562;
        public static final int img_dialog_share_tv = 2131298566;
        public static final int img_more = 2131298571;
        public static final int indicatorInside = 2131298588;
        public static final int info = 2131298589;
        public static final int inner = 2131298590;
        public static final int inside = 2131298593;
        public static final int instant_payment_bt = R.id.instant_payment_bt;
        public static final int invert_item = 2131298596;
        public static final int invisible = 2131298597;
        public static final int italic = 2131298598;
        public static final int item = 2131298599;
        public static final int item_delete_message = 2131298603;
        public static final int item_message_top = 2131298609;
        public static final int item_one = 2131298611;
        public static final int item_touch_helper_previous_elevation = 2131298613;
        public static final int item_two = 2131298614;
        /**
         * The iv_ ids mix literals with R.id-backed fields such as iv_close, iv_pay_icon and
         * iv_user_icon.
         */
        public static final int iv_account_buttom = 2131298616;
        public static final int iv_back = 2131298620;
        public static final int iv_bind_mobile = 2131298621;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_common_title_other = 2131298635;
        public static final int iv_common_title_return = 2131298636;
        public static final int iv_common_title_second_img = 2131298637;
        public static final int iv_confirm = 2131298640;
        public static final int iv_consume_record = 2131298641;
        public static final int iv_db_balance = 2131298644;
        public static final int iv_del_user = 2131298645;
        public static final int iv_djq_balance = 2131298654;
        public static final int iv_end_bg = 2131298662;
        public static final int iv_end_content = 2131298663;
        public static final int iv_end_title = 2131298664;
        public static final int iv_face = 2131298665;
        public static final int iv_float_view_icon = 2131298666;
        public static final int iv_front_back_camera_switcher = 2131298670;
        /**
         * The name iv_passowrd_show_hidden is used as written.
         */
        public static final int iv_passowrd_show_hidden = 2131298708;
        public static final int iv_pay_icon = R.id.iv_pay_icon;
        public static final int iv_person_auth = 2131298710;
        public static final int iv_photograph = 2131298713;
        public static final int iv_pic = 2131298714;
        public static final int iv_pull_arrow = 2131298726;
        public static final int iv_ready_content = 2131298731;
        public static final int iv_ready_title = 2131298732;
        public static final int iv_ready_user_photo = 2131298733;
        public static final int iv_right = 2131298758;
        public static final int iv_user_icon = R.id.iv_user_icon;
        public static final int iv_verification_code = 2131298778;
        public static final int iv_verified_close = 2131298779;
        public static final int iv_verified_content = 2131298780;
        public static final int iv_verified_title = 2131298781;
        public static final int jz_fullscreen_id = 2131298786;
        public static final int jz_tiny_id = 2131298787;
        /**
         * largeLabel at 2131298790 and smallLabel at 2131299676 are separate ids.
         */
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
        public static final int layout_unbind_mobile = R.id.layout_unbind_mobile;
        public static final int layout_unbind_mobile_result = R.id.layout_unbind_mobile_result;
        public static final int layout_user_show_history = 2131298818;
        public static final int layout_window_view = R.id.layout_window_view;
        public static final int left = 2131298821;
        public static final int left_drawer = 2131298822;
        public static final int line = 2131298826;
        /**
         * line1 and line2 read R.id, while line3 is the literal 2131298829. With line at
         * 2131298826 the literal run leaves two values unused, matching the two R-backed fields.
         */
        public static final int line1 = R.id.line1;
        public static final int line2 = R.id.line2;
        public static final int line3 = 2131298829;
        public static final int linear_wheel = 2131298835;
        public static final int list = 2131298837;
        public static final int listMode = 2131298838;
        public static final int list_item = 2131298839;
        public static final int listview = 2131298840;
        public static final int ll_currency_pay_content = 2131298860;
        public static final int ll_main_content = 2131298888;
        public static final int ll_menu = 2131298889;
        public static final int ll_need_talk = 2131298894;
        public static final int ll_reset_content = R.id.ll_reset_content;
        public static final int ll_root = 2131298919;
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
         * The login_window_ ids run from 2131298966 to 2131298992. login_window_header_title_tv
         * reads R.id, and the literal run leaves one value, between 2131298987 and 2131298989, for
         * it.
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
        /**
         * The single R-backed field in the login_window_ run.
         */
        public static final int login_window_header_title_tv = R.id.login_window_header_title_tv;
        public static final int login_window_login_bottom_2_tv = 2131298989;
        public static final int login_window_login_bottom_3_tv = 2131298990;
        public static final int login_window_no_account_3_bottom_2_tv = 2131298991;
        public static final int login_window_register_bottom_2_tv = 2131298992;
        public static final int long_image = 2131298993;
        public static final int lrc_view = 2131298995;
        public static final int lv_user_history_record = 2131299001;
        public static final int ly_date = R.id.ly_date;
        public static final int masked = 2131299007;
        public static final int matrix = 2131299008;
        public static final int media_actions = 2131299009;
        public static final int menu = 2131299011;
        public static final int message = 2131299012;
        public static final int middle = 2131299022;
        public static final int mini = 2131299023;
        public static final int minute = 2131299024;
        public static final int mirror = 2131299027;
        /**
         * money_num_et reads R.id, while money_num_et_bottom_8line at 2131299031 and
         * money_symbol_tv at 2131299035 are literals.
         */
        public static final int money_num_et = R.id.money_num_et;
        public static final int money_num_et_bottom_8line = 2131299031;
        public static final int money_symbol_tv = 2131299035;
        public static final int month = 2131299037;
        public static final int more = 2131299038;
        public static final int multiply = 2131299054;
        public static final int navigation_header_container = 2131299069;
        public static final int need_talk_title_back = 2131299070;
        public static final int need_talk_title_edit_text = 2131299071;
        public static final int need_talk_title_rl = 2131299072;
        public static final int network = 2131299073;
        public static final int never = 2131299074;
        public static final int new_tab_button = 2131299078;
        public static final int no_more_view = 2131299104;
        public static final int none = 2131299106;
        public static final int normal = 2131299107;
        public static final int notification_background = 2131299109;
        public static final int notification_main_column = 2131299110;
        public static final int notification_main_column_container = 2131299111;
        /**
         * numIndicator at 2131299138 and numIndicatorInside at 2131299139 are separate from
         * indicatorInside at 2131298588.
         */
        public static final int numIndicator = 2131299138;
        public static final int numIndicatorInside = 2131299139;
        /**
         * one_key_login_window_1_root at 2131299143 comes before the onekey_ ids at 2131299146 to
         * 2131299148, because '_' (95) precedes 'k' (107).
         */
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
        /**
         * The three pay_*_tv fields read R.id.
         */
        public static final int pay_account_tv = R.id.pay_account_tv;
        public static final int pay_money_tv = R.id.pay_money_tv;
        public static final int pay_type_tv = R.id.pay_type_tv;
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
        public static final int recharge_money_tv = 2131299306;
        public static final int recharge_success_bt = R.id.recharge_success_bt;
        public static final int recharge_success_view = R.id.recharge_success_view;
        public static final int recharge_title = R.id.recharge_title;
        /**
         * The seven recruit_send_cash_ ids run from 2131299312 to 2131299318.
         */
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
        /**
         * The seven report_dialog_ ids run from 2131299439 to 2131299445.
         */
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
        public static final int rl_bind_mobile = R.id.rl_bind_mobile;
        public static final int rl_consume_record = R.id.rl_consume_record;
        public static final int rl_control_panel = 2131299471;
        public static final int rl_crop = 2131299472;
        public static final int rl_end_verified = 2131299481;
        public static final int rl_photograph_record = 2131299504;
        public static final int rl_ready_verified = 2131299512;
        public static final int rl_reset_currency_pay = 2131299519;
        public static final int rl_root = 2131299520;
        public static final int rl_share = 2131299527;
        public static final int rl_start_verified = 2131299530;
        public static final int rl_tag = 2131299532;
        public static final int rl_verified_content = R.id.rl_verified_content;
        public static final int rv_camera_roll_list = 2131299558;
        public static final int save_image_matrix = 2131299577;
        public static final int save_non_transition_alpha = 2131299578;
        public static final int save_scale_type = 2131299579;
        public static final int screen = 2131299582;
        /**
         * scrollIndicatorDown at 2131299584 and scrollIndicatorUp at 2131299585 are ordered by D
         * and U.
         */
        public static final int scrollIndicatorDown = 2131299584;
        public static final int scrollIndicatorUp = 2131299585;
        public static final int scrollView = 2131299586;
        public static final int scrollable = 2131299588;
        /**
         * search is a view id at 2131299589. The same name is a string and a layout in the other
         * holders.
         */
        public static final int search = 2131299589;
        public static final int search_badge = 2131299593;
        public static final int search_bar = 2131299594;
        public static final int search_button = 2131299597;
        public static final int search_close_btn = 2131299599;
        public static final int search_container = 2131299600;
        public static final int search_edit_frame = 2131299602;
        public static final int search_go_btn = 2131299604;
        public static final int search_mag_icon = 2131299609;
        public static final int search_no_data_one_tv = 2131299611;
        public static final int search_no_data_tv = 2131299612;
        public static final int search_plate = 2131299613;
        public static final int search_query = 2131299614;
        public static final int search_src_text = 2131299617;
        public static final int search_voice_btn = 2131299620;
        public static final int select_dialog_listview = 2131299628;
        public static final int select_recharge_mode_tv = 2131299632;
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
        public static final int tabs_list = 2131299738;
        public static final int tabs_toolbar_container = 2131299739;
        public static final int tag_layout = 2131299740;
        public static final int tag_layout_helper_bg = 2131299741;
        public static final int tag_transition_group = 2131299743;
        public static final int test = 2131299749;
        /**
         * text at 2131299750, text2 at 2131299751 and textBookmark at 2131299753 are in that order
         * because '2' (50) precedes 'B' (66).
         */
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

        /**
         * Fields with an inline literal, from here on, are compile-time constants. javac copies
         * the number into every class that reads them, so after a value change those callers keep
         * the old number until they are recompiled too. These can serve
         * as case labels and reading them does not initialize Id.
         */
        public static final int touch_outside = 2131299822;
        /**
         * The five transition_ ids run from 2131299829 to 2131299833.
         */
        public static final int transition_current_scene = 2131299829;
        public static final int transition_layout_save = 2131299830;
        public static final int transition_position = 2131299831;
        public static final int transition_scene_layoutid_cache = 2131299832;
        public static final int transition_transform = 2131299833;
        public static final int translucent_view = 2131299834;
        public static final int transparent_title_webview_ll = 2131299837;
        public static final int transparent_title_webview_title_bkg = 2131299840;
        /**
         * The tv_ ids mix R.id-backed fields with literals, so neighbouring names give no value by
         * adding one.
         */
        public static final int tv_account = R.id.tv_account;
        public static final int tv_authentication = R.id.tv_authentication;
        public static final int tv_brightness = 2131299884;
        public static final int tv_cancel = 2131299886;
        public static final int tv_chat_auto_give_text = 2131299893;
        public static final int tv_check_transpond = 2131299896;
        public static final int tv_common_title_text = 2131299914;
        public static final int tv_confirm = 2131299915;
        public static final int tv_content = 2131299916;
        public static final int tv_current = 2131299924;
        public static final int tv_dashu_voice_type = 2131299925;
        public static final int tv_date = 2131299926;
        public static final int tv_db_balance = R.id.tv_db_balance;
        /**
         * The two tv_mimeno_game_pay_ fields read R.id. They sit between tv_db_balance and
         * tv_djq_balance, which also read R.id.
         */
        public static final int tv_mimeno_game_pay_back = R.id.tv_mimeno_game_pay_back;
        public static final int tv_mimeno_game_pay_service = R.id.tv_mimeno_game_pay_service;
        public static final int tv_djq_balance = R.id.tv_djq_balance;
        public static final int tv_duration = 2131299945;
        public static final int tv_dy_paysetting = R.id.tv_dy_paysetting;
        public static final int tv_end_verified = 2131299956;
        /**
         * The four tv_expenses_record_ fields read R.id and belong by name with
         * Layout2.mimeno_cpa_item_expenses_record, which reads R.layout.
         */
        public static final int tv_expenses_record_gamename = R.id.tv_expenses_record_gamename;
        public static final int tv_expenses_record_paytype = R.id.tv_expenses_record_paytype;
        public static final int tv_expenses_record_price = R.id.tv_expenses_record_price;
        public static final int tv_expenses_record_time = R.id.tv_expenses_record_time;
        public static final int tv_first_password_prompt = 2131299966;
        public static final int tv_first_seting_prompt = 2131299967;
        public static final int tv_forget_pwd = R.id.tv_forget_pwd;
        public static final int tv_game_pay_platform = R.id.tv_game_pay_platform;
        public static final int tv_game_pay_wallet = R.id.tv_game_pay_wallet;
        public static final int tv_get_verify_code = R.id.tv_get_verify_code;
        public static final int tv_go_login = 2131300005;
        public static final int tv_header_message = 2131300014;
        public static final int tv_header_title = R.id.tv_header_title;
        public static final int tv_hit = 2131300017;
        public static final int tv_html_content = 2131300018;
        public static final int tv_id_number = R.id.tv_id_number;
        public static final int tv_id_number_title = 2131300020;
        public static final int tv_keyword_none_tips = 2131300023;
        public static final int tv_loading = 2131300029;
        public static final int tv_luoli_voice_type = 2131300031;
        public static final int tv_mobile = R.id.tv_mobile;
        public static final int tv_mobile_show = R.id.tv_mobile_show;
        public static final int tv_name = 2131300044;
        public static final int tv_normal_voice_type = 2131300050;
        public static final int tv_notice_type = 2131300053;
        public static final int tv_one_key_login_account = 2131300059;
        public static final int tv_one_key_login_pwd = 2131300060;
        public static final int tv_one_key_register_prompt = 2131300061;
        public static final int tv_phone_number = R.id.tv_phone_number;
        public static final int tv_plugin_sdk_version = R.id.tv_plugin_sdk_version;
        public static final int tv_prompt = 2131300077;
        public static final int tv_quality_comment_initiative = 2131300086;
        public static final int tv_raw = 2131300088;
        public static final int tv_ready_verified = 2131300090;
        /**
         * The four tv_recharge_record_ fields read R.id.
         */
        public static final int tv_recharge_record_currency = R.id.tv_recharge_record_currency;
        public static final int tv_recharge_record_money = R.id.tv_recharge_record_money;
        public static final int tv_recharge_record_paytype = R.id.tv_recharge_record_paytype;
        public static final int tv_recharge_record_time = R.id.tv_recharge_record_time;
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
        public static final int tv_title = 2131300171;
        public static final int tv_true_name = R.id.tv_true_name;
        public static final int tv_true_name_title = 2131300180;
        public static final int tv_uname = 2131300182;
        public static final int tv_unbind_result = R.id.tv_unbind_result;
        public static final int tv_verify_code_countdown = R.id.tv_verify_code_countdown;
        public static final int tv_video_tag = 2131300207;
        public static final int tv_volume = 2131300212;
        /**
         * txt_consumed, txt_date_month and txt_recharge read R.id, while txt_press_say at
         * 2131300240 is a literal.
         */
        public static final int txt_consumed = R.id.txt_consumed;
        public static final int txt_date_month = R.id.txt_date_month;
        public static final int txt_press_say = 2131300240;
        public static final int txt_recharge = R.id.txt_recharge;
        public static final int ui_layout = 2131300271;
        public static final int uniform = 2131300272;
        public static final int up = 2131300286;
        public static final int url = 2131300294;
        public static final int useLogo = 2131300298;
        public static final int v_line = 2131300317;
        /**
         * verify_code_edite and verifycode_edittext_linear both read R.id and are separate views.
         */
        public static final int verify_code_edite = R.id.verify_code_edite;
        public static final int verifycode_edittext_linear = R.id.verifycode_edittext_linear;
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
        /**
         * A view id that reads R.id. Layout2.mimeno_cpa_wallet_recharge_view reads R.layout and is
         * a layout.
         */
        public static final int wallet_recharge_view = R.id.wallet_recharge_view;
        public static final int webView_container = 2131300390;
        public static final int webview = 2131300393;
        public static final int weixin_bottom_line = 2131300395;
        /**
         * window is a view id at 2131300398. StringIds.window, at 2131690670, is a string.
         */
        public static final int window = 2131300398;
        public static final int withText = 2131300399;
        public static final int wrap = 2131300401;
        public static final int wrap_content = 2131300402;
        public static final int xytoast_layout_content_tv = R.id.xytoast_layout_content_tv;
        public static final int year = 2131300405;
        /**
         * The three yz_azc_ptr_emptyview_ ids run from 2131300406 to 2131300408. The last one is
         * the highest view id literal, 0x7f091038.
         */
        public static final int yz_azc_ptr_emptyview_imageview = 2131300406;
        public static final int yz_azc_ptr_emptyview_linear = 2131300407;
        public static final int yz_azc_ptr_emptyview_textview = 2131300408;
    }

    /**
     * Most fields in DrawableIds are inline literals and therefore compile-time constants that
     * are inlined into callers. The same ASCII sort rule holds as in Id: abc_vector_test 2131230808
     * precedes add_item 2131230810, and mimeno_btn 2131230969 precedes
     * mimeno_btn_80red_rectangle 2131230970. The numbers are not consecutive, for example
     * 2131230809 is not used, so no value can be derived from a neighbour by adding one.
     */
    public static final class DrawableIds {
        /**
         * Lowest drawable literal, 2131230726, which is 0x7f080006. Values below it in 0x7f080000
         * to 0x7f080005 are not declared here.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        /**
         * _000 and _015 are zero-padded to equal length, so their ASCII order matches their
         * numeric order: 2131230730 then 2131230731.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        /**
         * _00001 and _00012 keep equal length as well, so they sort as their numbers would:
         * 2131230737 then 2131230738.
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
         * The star drawables at 16dp, 36dp and 48dp sort by their first digit, which here also
         * gives size order.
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
         * annoy_chat_checkbox_selector is 2131230814 and avd_hide_password is 2131230873, a jump
         * of 59.
         */
        public static final int annoy_chat_checkbox_selector = 2131230814;
        public static final int avd_hide_password = 2131230873;
        public static final int avd_show_password = 2131230874;
        /**
         * back, back_menu and back_not run from 2131230875 to 2131230877. Id.back, at 2131296486,
         * is a view id.
         */
        public static final int back = 2131230875;
        public static final int back_menu = 2131230876;
        public static final int back_not = 2131230877;
        public static final int background_circle = 2131230878;
        public static final int black_background = 2131230879;
        public static final int card_bg = 2131230885;
        public static final int card_bg_elevate = 2131230886;
        /**
         * copy is a drawable at 2131230891. Id.copy, at 2131296740, is a view id.
         */
        public static final int copy = 2131230891;
        public static final int dainyou_circle_share = 2131230894;
        public static final int dainyou_search_smailt = 2131230900;
        public static final int delete = 2131230902;
        public static final int design_bottom_navigation_item_background = 2131230903;
        public static final int design_fab_background = 2131230904;
        public static final int design_ic_visibility = 2131230905;
        public static final int design_ic_visibility_off = 2131230906;
        public static final int design_password_eye = 2131230907;
        public static final int design_snackbar_background = 2131230908;
        public static final int dev_iclap_men = 2131230909;
        /**
         * dialog_notify at 2131230911 is followed directly by mimeno_abnormal at 2131230912, the
         * same placement of the mimeno_ run after dialog names as in the other holders.
         */
        public static final int dialog_notify = 2131230911;
        public static final int mimeno_abnormal = 2131230912;
        public static final int mimeno_account_locking_dialog_line = 2131230913;
        public static final int mimeno_account_locking_dialog_r4 = 2131230914;
        public static final int mimeno_account_locking_email_icon = 2131230915;
        public static final int mimeno_account_locking_qq_icon = 2131230916;
        public static final int mimeno_activity_instant_payment_ff5548_r4 = 2131230923;
        /**
         * advert_dialog_close, _normal and _pressed run from 2131230932 to 2131230934.
         */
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
        /**
         * The three back_green drawables run from 2131230951 to 2131230953: the selector, isclick
         * and unclick.
         */
        public static final int mimeno_back_green_icon_selector = 2131230951;
        public static final int mimeno_back_green_isclick = 2131230952;
        public static final int mimeno_back_green_unclick = 2131230953;
        public static final int mimeno_background_tab = 2131230954;
        public static final int mimeno_bkg_portrait = 2131230965;
        /**
         * blue_radio_checked, _selector and _unchecked run from 2131230966 to 2131230968.
         */
        public static final int mimeno_blue_radio_checked = 2131230966;
        public static final int mimeno_blue_radio_selector = 2131230967;
        public static final int mimeno_blue_radio_unchecked = 2131230968;
        /**
         * mimeno_btn is a prefix of the names that follow it, and a shorter name sorts first, so
         * it takes the lower value 2131230969.
         */
        public static final int mimeno_btn = 2131230969;
        /**
         * The digit in 80red sorts before letters, '8' (56) against 'b' (98), so this takes
         * 2131230970 ahead of mimeno_btn_bg_white at 2131230971.
         */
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
        /**
         * mimeno_btn_radio at 2131230984 is separate from mimeno_common_btn_radio at 0x7f080240.
         */
        public static final int mimeno_btn_radio = 2131230984;
        public static final int mimeno_btn_red_rectangle = 2131230985;
        public static final int mimeno_button_gray_f2_selector = 2131230987;

        /**
         * Hex notation starts here. 0x7f08010c is 2131230988, one above
         * mimeno_button_gray_f2_selector at 2131230987, so only the notation changes, not the
         * sequence.
         */
        public static final int mimeno_camera_black_bg_11_dp = 0x7f08010c;
        public static final int mimeno_camera_ic_camera = 0x7f08010d;
        public static final int mimeno_camera_ic_down_arrow = 0x7f08010e;
        public static final int mimeno_camera_ic_photograph = 0x7f08010f;
        public static final int mimeno_camera_ic_preview_back = 0x7f080110;
        public static final int mimeno_camera_ic_preview_confirm = 0x7f080111;

        /**
         * Follows 0x7f080111 with 0x7f080117, so five values go unused.
         */
        public static final int mimeno_choice_apk_star_a = 0x7f080117;
        public static final int mimeno_choice_apk_star_b = 0x7f080118;
        public static final int mimeno_choice_top_big_default = 0x7f080119;

        public static final int mimeno_circle_add_service_bt_ff5548_r15 = 0x7f08011b;
        public static final int mimeno_circle_add_service_bu_icon = 0x7f08011c;
        public static final int mimeno_circle_add_service_edit = 0x7f08011d;
        public static final int mimeno_circle_arrow_left = 0x7f08011e;
        public static final int mimeno_circle_arrow_right = 0x7f08011f;
        /**
         * mimeno_circle_award_bottom at 0x7f080126 follows mimeno_circle_arrow_right at
         * 0x7f08011f.
         */
        public static final int mimeno_circle_award_bottom = 0x7f080126;
        /**
         * The collect drawables run from 0x7f080129 to 0x7f08012d.
         * Id.mimeno_circle_bottom_collect_icon, at 2131296967, is the view, not this drawable.
         */
        public static final int mimeno_circle_bottom_collect_btn_selector = 0x7f080129;
        public static final int mimeno_circle_bottom_collect_icon = 0x7f08012a;
        public static final int mimeno_circle_bottom_collect_icon_new = 0x7f08012b;
        public static final int mimeno_circle_bottom_collect_selctor_icon = 0x7f08012c;
        public static final int mimeno_circle_bottom_collect_selctor_icon_new = 0x7f08012d;
        public static final int mimeno_circle_bottom_load = 0x7f08012e;
        /**
         * The field names use both parise and praise and are kept as written. The selector at
         * 0x7f080131 and the icons at 0x7f08012f and 0x7f080130 are separate drawables.
         */
        public static final int mimeno_circle_bottom_parise_icon = 0x7f08012f;
        public static final int mimeno_circle_bottom_parise_on_icon = 0x7f080130;
        public static final int mimeno_circle_bottom_praise_btn_selector = 0x7f080131;
        public static final int mimeno_circle_bottom_share_icon = 0x7f080132;
        public static final int mimeno_circle_bottom_share_wechat = 0x7f080133;
        public static final int mimeno_circle_bottom_share_wechat_quan = 0x7f080134;
        public static final int mimeno_circle_browser_icon = 0x7f080135;
        public static final int mimeno_circle_cash_bottom = 0x7f080136;
        public static final int mimeno_circle_check_normal_icon = 0x7f08013b;
        public static final int mimeno_circle_check_on_icon = 0x7f08013c;
        public static final int mimeno_circle_collect_checkbox_selector = 0x7f08013f;
        public static final int mimeno_circle_comment_bottom = 0x7f080143;
        public static final int mimeno_circle_comment_icon = 0x7f080144;
        public static final int mimeno_circle_copy_report_bg = 0x7f080146;
        public static final int mimeno_circle_copy_url_icon = 0x7f080147;
        public static final int mimeno_circle_copy_url_icon_new = 0x7f080148;
        public static final int mimeno_circle_dynamic_music_progress_bar = 0x7f080156;
        public static final int mimeno_circle_eco_corner_mark = 0x7f08015c;
        public static final int mimeno_circle_edittext_bkg = 0x7f08016b;
        public static final int mimeno_circle_face_icon = 0x7f08016d;
        public static final int mimeno_circle_filmgive = 0x7f08016e;
        public static final int mimeno_circle_filmreview = 0x7f08016f;
        public static final int mimeno_circle_fullset = 0x7f080175;
        public static final int mimeno_circle_green_checkbox_selector = 0x7f08017c;
        public static final int mimeno_circle_list_divider = 0x7f080194;
        public static final int mimeno_circle_msg_list_comment = 0x7f0801ae;
        public static final int mimeno_circle_no_link = 0x7f0801b7;
        public static final int mimeno_circle_publish_ic_add_service = 0x7f0801da;
        public static final int mimeno_circle_rectangle_solid_ff5548_corners_4 = 0x7f0801eb;
        public static final int mimeno_circle_share_icon = 0x7f0801fc;
        public static final int mimeno_circle_share_mail_list = 0x7f0801fd;
        public static final int mimeno_circle_share_more_awaken = 0x7f0801fe;
        public static final int mimeno_circle_smallvideo_divider = 0x7f080200;
        public static final int mimeno_circle_square_friends_icon = 0x7f080206;
        public static final int mimeno_circle_square_report = 0x7f080207;
        public static final int mimeno_circle_video_more = 0x7f08020c;
        public static final int mimeno_circle_video_play = 0x7f08020d;
        public static final int mimeno_circle_video_share_circle_new = 0x7f08020f;
        public static final int mimeno_circle_video_share_dute_new = 0x7f080210;
        public static final int mimeno_circle_video_share_dute_white = 0x7f080211;
        public static final int mimeno_circle_white_bg = 0x7f080214;
        /**
         * The three clear_edit_delete drawables run from 0x7f080218 to 0x7f08021a.
         */
        public static final int mimeno_clear_edit_delete_isclick = 0x7f080218;
        public static final int mimeno_clear_edit_delete_selector = 0x7f080219;
        public static final int mimeno_clear_edit_delete_unclick = 0x7f08021a;
        /**
         * The mimeno_code_edittext_ drawables run from 0x7f08021c to 0x7f08021e. The
         * mimeno_cpa_code_edittext_ drawables are separate, at 2131231525 to 2131231527.
         */
        public static final int mimeno_code_edittext_bg = 0x7f08021c;
        public static final int mimeno_code_edittext_goreground = 0x7f08021d;
        public static final int mimeno_code_edittext_line = 0x7f08021e;
        public static final int mimeno_color_black_cursor = 0x7f08021f;
        public static final int mimeno_color_white_cursor = 0x7f080220;
        public static final int mimeno_color_white_cursor_yuan = 0x7f080221;
        /**
         * Each lyric music control has a _normal drawable directly before its _press drawable, one
         * value apart, from 0x7f080224 to 0x7f080233.
         */
        public static final int mimeno_common_activity_lyric_music_loop_list_normal = 0x7f080224;
        public static final int mimeno_common_activity_lyric_music_loop_list_press = 0x7f080225;
        public static final int mimeno_common_activity_lyric_music_loop_single_normal = 0x7f080226;
        public static final int mimeno_common_activity_lyric_music_loop_single_press = 0x7f080227;
        public static final int mimeno_common_activity_lyric_music_next_normal = 0x7f080228;
        public static final int mimeno_common_activity_lyric_music_next_press = 0x7f080229;
        public static final int mimeno_common_activity_lyric_music_pause_normal = 0x7f08022a;
        public static final int mimeno_common_activity_lyric_music_pause_press = 0x7f08022b;
        public static final int mimeno_common_activity_lyric_music_play_list_normal = 0x7f08022c;
        public static final int mimeno_common_activity_lyric_music_play_list_press = 0x7f08022d;
        public static final int mimeno_common_activity_lyric_music_playing_normal = 0x7f08022e;
        public static final int mimeno_common_activity_lyric_music_playing_press = 0x7f08022f;
        public static final int mimeno_common_activity_lyric_music_pre_normal = 0x7f080230;
        public static final int mimeno_common_activity_lyric_music_pre_press = 0x7f080231;
        public static final int mimeno_common_activity_lyric_music_random_normal = 0x7f080232;
        public static final int mimeno_common_activity_lyric_music_random_press = 0x7f080233;
        /**
         * The name seerkbar is used as written.
         */
        public static final int mimeno_common_activity_lyric_music_seerkbar = 0x7f080234;
        public static final int mimeno_common_addfriend = 0x7f080235;
        public static final int mimeno_common_anchor = 0x7f080236;
        public static final int mimeno_common_anchor_appoint = 0x7f080237;
        public static final int mimeno_common_anchor_unappoint = 0x7f080238;
        public static final int mimeno_common_arrow_right = 0x7f080239;
        public static final int mimeno_common_attention_selector = 0x7f08023a;
        public static final int mimeno_common_back_black_selector = 0x7f08023b;
        public static final int mimeno_common_back_white_selector = 0x7f08023c;
        public static final int mimeno_common_bottom_line = 0x7f08023d;
        public static final int mimeno_common_btn_click_gray_selector = 0x7f08023e;
        public static final int mimeno_common_btn_click_round_green_selector = 0x7f08023f;
        public static final int mimeno_common_btn_radio = 0x7f080240;
        public static final int mimeno_common_checkbox_close = 0x7f080241;
        public static final int mimeno_common_checkbox_open = 0x7f080242;
        public static final int mimeno_common_checkbox_selector = 0x7f080243;
        /**
         * The dianyou_ prefix does not move this field. At 0x7f080244 it sits between
         * mimeno_common_checkbox_selector at 0x7f080243 and mimeno_common_color_primary_btn_bg at
         * 0x7f080245, which is where common_color_f7f7f7 falls by the text after the prefix.
         */
        public static final int dianyou_common_color_f7f7f7_h1px_list_divider = 0x7f080244;
        public static final int mimeno_common_color_primary_btn_bg = 0x7f080245;
        public static final int mimeno_common_color_primary_hollow_btn_bg = 0x7f080246;
        public static final int mimeno_common_color_solid_ff7f50_corners_4 = 0x7f080247;
        public static final int mimeno_common_comment_icon_white = 0x7f080248;
        public static final int mimeno_common_contact_empty = 0x7f080249;
        public static final int mimeno_common_contacts_permissions_tips_icon = 0x7f08024a;
        public static final int mimeno_common_dialog_bkg = 0x7f08024b;
        public static final int mimeno_common_dialog_btn_gray_normal = 0x7f08024c;
        public static final int mimeno_common_dialog_btn_gray_pressed = 0x7f08024d;
        public static final int mimeno_common_dialog_cancel_radius4dp_empty = 0x7f08024e;
        public static final int mimeno_common_dialog_cancle_btn_bkg = 0x7f08024f;
        public static final int mimeno_common_dialog_close_icon = 0x7f080250;
        public static final int mimeno_common_dialog_ok_btn_bkg = 0x7f080251;
        public static final int mimeno_common_dialog_ok_radius4dp_red = 0x7f080252;
        public static final int mimeno_common_divider = 0x7f080253;
        public static final int mimeno_common_divider_line = 0x7f080254;
        public static final int mimeno_common_draggable = 0x7f080255;
        public static final int mimeno_common_dropdown_list_expand = 0x7f080256;
        public static final int mimeno_common_empty_btn_bg = 0x7f080257;
        public static final int mimeno_common_energy_personal = 0x7f080258;
        public static final int mimeno_common_energy_team = 0x7f080259;
        public static final int mimeno_common_et_cursor_20d6a5 = 0x7f08025a;
        /**
         * Placed by the text after its prefix. At 0x7f08025b it falls between et_cursor_20d6a5 at
         * 0x7f08025a and female at 0x7f08025c, because 'f7' sorts before 'fe' ('7' is 55, 'e' is
         * 101).
         */
        public static final int dianyou_common_f7f7f7_r5 = 0x7f08025b;
        public static final int mimeno_common_female = 0x7f08025c;
        public static final int mimeno_common_film_donate = 0x7f08025d;
        public static final int mimeno_common_float_consumption = 0x7f08025e;
        public static final int mimeno_common_float_desktop = 0x7f08025f;
        public static final int mimeno_common_float_exit = 0x7f080260;
        public static final int mimeno_common_float_logo = 0x7f080261;
        public static final int mimeno_common_food = 0x7f080262;
        public static final int mimeno_common_function_browser = 0x7f080263;
        public static final int mimeno_common_function_desktop = 0x7f080264;
        public static final int mimeno_common_function_more = 0x7f080265;
        public static final int mimeno_common_function_update = 0x7f080266;
        public static final int mimeno_common_game = 0x7f080267;
        public static final int mimeno_common_gary_shape_bg = 0x7f080268;
        public static final int mimeno_common_green_checkbox_normal = 0x7f080269;
        public static final int mimeno_common_green_checkbox_on = 0x7f08026a;
        public static final int mimeno_common_home_tab_more = 0x7f08026b;
        public static final int mimeno_common_ic_checked = 0x7f08026c;
        public static final int mimeno_common_ic_click_float_ball_guide_1 = 0x7f08026d;
        public static final int mimeno_common_ic_click_float_ball_guide_2 = 0x7f08026e;
        public static final int mimeno_common_ic_click_float_ball_guide_3 = 0x7f08026f;
        public static final int mimeno_common_ic_default_music_cover = 0x7f080270;
        public static final int mimeno_common_ic_expand_less_black = 0x7f080271;
        public static final int mimeno_common_ic_expand_more_black = 0x7f080272;
        public static final int mimeno_common_ic_red_check_mark = 0x7f080273;
        public static final int mimeno_common_ic_right_arrow = 0x7f080274;
        public static final int mimeno_common_ic_title_bar_close = 0x7f080275;
        public static final int mimeno_common_ic_title_bar_close_black = 0x7f080276;
        public static final int mimeno_common_ic_unchecked = 0x7f080277;
        public static final int mimeno_common_ic_use_service = 0x7f080278;
        public static final int mimeno_common_ic_video = 0x7f080279;
        public static final int mimeno_common_icon_selectview = 0x7f08027a;
        public static final int mimeno_common_image_float_personal = 0x7f08027b;
        public static final int mimeno_common_issue = 0x7f08027c;
        public static final int mimeno_common_item_color_white_selector = 0x7f08027d;
        public static final int mimeno_common_keyboard_icon = 0x7f08027e;
        public static final int mimeno_common_knowledge_currency = 0x7f08027f;
        public static final int mimeno_common_like_btn_selector = 0x7f080280;
        public static final int mimeno_common_line_height_1_solid_white_divider = 0x7f080281;
        public static final int mimeno_common_line_height_8_solid_white_divider = 0x7f080282;
        public static final int mimeno_common_list_divider = 0x7f080283;
        public static final int mimeno_common_liveness = 0x7f080284;
        public static final int mimeno_common_lrc_play = 0x7f080285;
        public static final int mimeno_common_makefriends = 0x7f080286;
        public static final int mimeno_common_male = 0x7f080287;
        public static final int mimeno_common_master_img = 0x7f080288;
        public static final int mimeno_common_menu_bg = 0x7f080289;
        public static final int mimeno_common_movie_comment = 0x7f08028a;
        public static final int mimeno_common_movie_service_name_tips = 0x7f08028b;
        public static final int mimeno_common_music_add_icon = 0x7f08028c;
        public static final int mimeno_common_music_blurred_ic_bg = 0x7f08028d;
        public static final int mimeno_common_music_list_playing = 0x7f08028e;
        public static final int mimeno_common_music_lyric_music_list_selector = 0x7f08028f;
        public static final int mimeno_common_music_lyric_music_loop_list_selector = 0x7f080290;
        public static final int mimeno_common_music_lyric_music_loop_single_selector = 0x7f080291;
        public static final int mimeno_common_music_lyric_music_next_selector = 0x7f080292;
        public static final int mimeno_common_music_lyric_music_pause_selector = 0x7f080293;
        public static final int mimeno_common_music_lyric_music_playing_selector = 0x7f080294;
        public static final int mimeno_common_music_lyric_music_pre_selector = 0x7f080295;
        public static final int mimeno_common_music_lyric_music_random_selector = 0x7f080296;
        public static final int mimeno_common_music_service_name_tips = 0x7f080297;
        public static final int mimeno_common_no_network_alert = 0x7f080298;
        public static final int mimeno_common_notify_switch = 0x7f080299;
        public static final int mimeno_common_organization = 0x7f08029a;
        /**
         * At 0x7f08029b it falls between organization at 0x7f08029a and over_99999_5dp at
         * 0x7f08029c. oval sorts after organization ('v' after 'r') and before over ('a' before
         * 'e').
         */
        public static final int dianyou_common_oval_4d000000_bg_5_dp = 0x7f08029b;
        public static final int mimeno_common_over_99999_5dp = 0x7f08029c;
        public static final int mimeno_common_pay_radio_checked = 0x7f08029d;
        public static final int mimeno_common_pay_radio_unchecked = 0x7f08029e;
        /**
         * pf_liveness_1 to pf_liveness_8 run from 0x7f0802a0 to 0x7f0802a7. With single digits,
         * name order and number order agree.
         */
        public static final int mimeno_common_pf_anim_liveness = 0x7f08029f;
        public static final int mimeno_common_pf_liveness_1 = 0x7f0802a0;
        public static final int mimeno_common_pf_liveness_2 = 0x7f0802a1;
        public static final int mimeno_common_pf_liveness_3 = 0x7f0802a2;
        public static final int mimeno_common_pf_liveness_4 = 0x7f0802a3;
        public static final int mimeno_common_pf_liveness_5 = 0x7f0802a4;
        public static final int mimeno_common_pf_liveness_6 = 0x7f0802a5;
        public static final int mimeno_common_pf_liveness_7 = 0x7f0802a6;
        public static final int mimeno_common_pf_liveness_8 = 0x7f0802a7;
        public static final int mimeno_common_pf_music_circle_shape = 0x7f0802a8;
        public static final int mimeno_common_pf_music_circular_progress_bar = 0x7f0802a9;
        public static final int mimeno_common_photo_selector = 0x7f0802aa;
        public static final int mimeno_common_photography = 0x7f0802ab;
        /**
         * The name platfrom is used as written. article, classroom and movie run from 0x7f0802ac
         * to 0x7f0802ae.
         */
        public static final int mimeno_common_platfrom_article = 0x7f0802ac;
        public static final int mimeno_common_platfrom_classroom = 0x7f0802ad;
        public static final int mimeno_common_platfrom_movie = 0x7f0802ae;
        public static final int dianyou_common_publish_seekbar_pb_shape_fc382a_c9c9c9 = 0x7f0802af;
        public static final int mimeno_common_push_play_record = 0x7f0802b0;
        public static final int mimeno_common_radiobtn_shape_selector = 0x7f0802b3;
        public static final int mimeno_common_radius = 0x7f0802b4;
        public static final int dianyou_common_radius_20_solid_white_stroke_d8d8d8_selector = 0x7f0802b5;
        /**
         * The hex-like digits in these rectangle names are only part of the names. Each field
         * holds an id, here 0x7f0802b6, not a color.
         */
        public static final int mimeno_common_rectangle_gradient_start_00000000_end_111111_a270 = 0x7f0802b6;
        public static final int mimeno_common_rectangle_gradient_start_00000000_end_b3000000_a270 = 0x7f0802b7;
        public static final int mimeno_common_rectangle_gradient_start_111111_end_00000000_a270 = 0x7f0802b8;
        public static final int mimeno_common_rectangle_gradient_start_80222222_end_00000000_a270 = 0x7f0802b9;
        public static final int mimeno_common_rectangle_soild_0bcf99_r35 = 0x7f0802ba;
        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r4 = 0x7f0802bb;
        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r8 = 0x7f0802bc;
        public static final int mimeno_common_rectangle_solid_00000000_r4 = 0x7f0802bd;
        public static final int mimeno_common_rectangle_solid_00000000_size_16 = 0x7f0802be;
        public static final int mimeno_common_rectangle_solid_000000_r11 = 0x7f0802bf;
        public static final int mimeno_common_rectangle_solid_000000_r16 = 0x7f0802c0;
        public static final int mimeno_common_rectangle_solid_0096ff_r11 = 0x7f0802c1;
        public static final int mimeno_common_rectangle_solid_0096ff_r16 = 0x7f0802c2;
        public static final int mimeno_common_rectangle_solid_00ccff_r10 = 0x7f0802c3;
        public static final int mimeno_common_rectangle_solid_505050_r7 = 0x7f0802c4;
        public static final int mimeno_common_rectangle_solid_507daf_r4 = 0x7f0802c5;
        public static final int dianyou_common_rectangle_solid_53c97e_r12_5 = 0x7f0802c6;
        public static final int mimeno_common_rectangle_solid_80000000_r10 = 0x7f0802c7;
        public static final int mimeno_common_rectangle_solid_80000000_r16 = 0x7f0802c8;
        public static final int mimeno_common_rectangle_solid_80ff5548_r4 = 0x7f0802c9;
        public static final int mimeno_common_rectangle_solid_99000000_r7 = 0x7f0802ca;
        public static final int mimeno_common_rectangle_solid_blue_009bff_r4dp = 0x7f0802cb;
        public static final int mimeno_common_rectangle_solid_d84645_r4 = 0x7f0802cc;
        public static final int mimeno_common_rectangle_solid_f7932e_r16 = 0x7f0802cd;
        public static final int dianyou_common_rectangle_solid_f7f7f7_r12 = 0x7f0802ce;
        public static final int dianyou_common_rectangle_solid_f7f7f7_r5 = 0x7f0802cf;
        public static final int mimeno_common_rectangle_solid_fb5858_r12 = 0x7f0802d0;
        public static final int mimeno_common_rectangle_solid_ff5548_r0 = 0x7f0802d1;
        public static final int mimeno_common_rectangle_solid_ff5548_r16 = 0x7f0802d2;
        public static final int mimeno_common_rectangle_solid_ff5548_r18 = 0x7f0802d3;
        public static final int mimeno_common_rectangle_solid_ff5548_r4 = 0x7f0802d4;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke_ffffff_r15 = 0x7f0802d5;
        public static final int dianyou_common_rectangle_solid_ff7f6e_r12_5 = 0x7f0802d6;
        public static final int mimeno_common_rectangle_solid_ffe484_r16 = 0x7f0802d7;
        public static final int mimeno_common_rectangle_solid_ffffff_no_stroke_r10 = 0x7f0802d8;
        public static final int mimeno_common_rectangle_solid_ffffff_r0 = 0x7f0802d9;
        public static final int mimeno_common_rectangle_solid_ffffff_r15 = 0x7f0802da;
        public static final int mimeno_common_rectangle_solid_ffffff_r4 = 0x7f0802db;
        public static final int mimeno_common_rectangle_solid_ffffff_r5 = 0x7f0802dc;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_4590e5_r2 = 0x7f0802dd;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r4 = 0x7f0802de;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r5 = 0x7f0802df;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc = 0x7f0802e0;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc_r4 = 0x7f0802e1;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_fcb497_r2 = 0x7f0802e2;
        public static final int dianyou_common_rectangle_solid_white_stroke_e0e0e0_r25 = 0x7f0802e3;
        public static final int mimeno_common_rectangle_solid_white_stroke_ff5548_r25 = 0x7f0802e4;
        public static final int mimeno_common_rectangle_stroke_ff5548_r4 = 0x7f0802e5;
        public static final int mimeno_common_red_check_mark_selector = 0x7f0802e6;
        public static final int mimeno_common_red_point = 0x7f0802e7;
        public static final int mimeno_common_red_welcome_dialog_close = 0x7f0802e8;
        public static final int mimeno_common_refresh_icon = 0x7f0802e9;
        public static final int mimeno_common_right_line = 0x7f0802eb;
        public static final int mimeno_common_scrollbar_bg = 0x7f0802ec;
        public static final int mimeno_common_search = 0x7f0802ed;
        public static final int mimeno_common_search_bg = 0x7f0802ee;
        public static final int mimeno_common_seek_tips = 0x7f0802ef;
        public static final int mimeno_common_shadow_bottom = 0x7f0802f0;
        public static final int mimeno_common_shadow_left = 0x7f0802f1;
        public static final int mimeno_common_shadow_right = 0x7f0802f2;
        public static final int mimeno_common_shape_oval_solid_35e888 = 0x7f0802f3;
        public static final int mimeno_common_shape_oval_solid_cccccc = 0x7f0802f4;
        public static final int mimeno_common_shape_oval_solid_ff5548 = 0x7f0802f5;
        public static final int mimeno_common_share_icon_white = 0x7f0802f6;
        public static final int mimeno_common_short_video_close = 0x7f0802f7;
        public static final int mimeno_common_short_video_comment = 0x7f0802f8;
        public static final int mimeno_common_short_video_favor = 0x7f0802f9;
        public static final int mimeno_common_short_video_favor_selected = 0x7f0802fa;
        public static final int mimeno_common_short_video_like = 0x7f0802fb;
        public static final int mimeno_common_short_video_transpond = 0x7f0802fc;
        public static final int mimeno_common_solid_33000000_r5 = 0x7f0802fd;
        public static final int dianyou_common_solid_ff5548_80ffffff_radius_1px_seekbar = 0x7f0802fe;
        public static final int mimeno_common_stockpkg = 0x7f080300;
        public static final int mimeno_common_text_shape_selector = 0x7f080301;
        public static final int mimeno_common_title_btn_bg = 0x7f080302;
        public static final int mimeno_common_title_btn_bg_disable = 0x7f080303;
        public static final int mimeno_common_title_btn_bg_enable = 0x7f080304;
        public static final int mimeno_common_title_btn_style1_bg = 0x7f080305;
        public static final int mimeno_common_title_btn_style1_bg_disable = 0x7f080306;
        public static final int mimeno_common_transparent_bg = 0x7f080307;
        public static final int mimeno_common_transparent_white_bg = 0x7f080308;
        public static final int mimeno_common_travel = 0x7f080309;
        public static final int mimeno_common_verified_close = 0x7f08030a;
        public static final int mimeno_common_verified_end_bg = 0x7f08030b;
        /**
         * Highest hex value before the switch back to decimal. mimeno_verifiedphoto_tag_bg,
         * without the common segment, is a separate drawable at 0x7f0807a9.
         */
        public static final int mimeno_common_verifiedphoto_tag_bg = 0x7f08030c;

    /** Drawable resource identifiers. */
        public static final int mimeno_common_video_comment_bg = 2131231501;
        /**
         * 2131231502 is 0x7f08030e. The decimal field above it, 2131231501, is 0x7f08030d and
         * follows 0x7f08030c, so returning to decimal keeps the sequence intact.
         */
        public static final int mimeno_common_video_more = 2131231502;
        /**
         * Separate from mimeno_video_play_gray at 0x7f0807ad; the common segment names a different
         * drawable.
         */
        public static final int mimeno_common_video_play_gray = 2131231503;
        public static final int mimeno_common_vip_gld = 2131231504;
        public static final int mimeno_common_vip_level = 2131231505;
        public static final int mimeno_common_vip_pt = 2131231506;
        public static final int mimeno_common_vip_slv = 2131231507;
        /**
         * mimeno_common_wb_scrollbar at 2131231508 and mimeno_wb_scrollbar at 0x7f0807b5 are
         * separate drawables.
         */
        public static final int mimeno_common_wb_scrollbar = 2131231508;
        public static final int mimeno_common_white_point = 2131231509;
        public static final int mimeno_common_yellow_hollow_btn_bg = 2131231510;
        /**
         * Reads R.drawable. The literals around it are 2131231510 and 2131231516, five values
         * apart, so this run is not one for one with the hole. It is separate from
         * mimeno_cpa_pay_ali_icon at 2131231542.
         */
        public static final int mimeno_cpa_ali_pay_icon = R.drawable.mimeno_cpa_ali_pay_icon;
        public static final int mimeno_cpa_arrow = 2131231516;
        public static final int mimeno_cpa_bg_edit_input_focus = 2131231517;
        public static final int mimeno_cpa_bg_edit_input_normal = 2131231518;
        public static final int mimeno_cpa_bg_input = 2131231519;
        public static final int mimeno_cpa_bind_mobile_icon = 2131231520;
        public static final int mimeno_cpa_btn_click_blue_selector = 2131231521;
        /**
         * Reads R.drawable between literals 2131231521 and 2131231523. It is separate from
         * mimeno_btn_click_green_selector at 2131230974.
         */
        public static final int mimeno_cpa_btn_click_green_selector = R.drawable.mimeno_cpa_btn_click_green_selector;
        public static final int mimeno_cpa_btn_fillet_bg = 2131231523;
        public static final int mimeno_cpa_close_selector = 2131231524;
        public static final int mimeno_cpa_code_edittext_bg = 2131231525;
        public static final int mimeno_cpa_code_edittext_goreground = 2131231526;
        public static final int mimeno_cpa_code_edittext_line = 2131231527;
        public static final int mimeno_cpa_del_selector = 2131231528;
        /**
         * edit_account_icon_normal, _pressed and the selector run from 2131231529 to 2131231531.
         */
        public static final int mimeno_cpa_edit_account_icon_normal = 2131231529;
        public static final int mimeno_cpa_edit_account_icon_pressed = 2131231530;
        public static final int mimeno_cpa_edit_account_selector = 2131231531;
        public static final int mimeno_cpa_float_left = 2131231532;
        public static final int mimeno_cpa_float_logo_move = 2131231533;
        public static final int mimeno_cpa_image_float_right = 2131231534;
        public static final int mimeno_cpa_iv_delete_gray_normal = 2131231535;
        public static final int mimeno_cpa_iv_delete_pressed = 2131231536;
        public static final int mimeno_cpa_iv_password_hide = 2131231537;
        public static final int mimeno_cpa_iv_password_show = 2131231538;
        public static final int mimeno_cpa_login_window_background = 2131231539;
        public static final int mimeno_cpa_logo = 2131231540;
        public static final int mimeno_cpa_logo_one_key = 2131231541;
        public static final int mimeno_cpa_pay_ali_icon = 2131231542;
        /**
         * pay_back_normal at 2131231543 and pay_back_press at 2131231544 are separate drawables
         * one apart.
         */
        public static final int mimeno_cpa_pay_back_normal = 2131231543;
        public static final int mimeno_cpa_pay_back_press = 2131231544;
        public static final int mimeno_cpa_pay_gold_icon = 2131231545;
        public static final int mimeno_cpa_pay_player_selector = 2131231546;
        public static final int mimeno_cpa_pay_prompt_icon = 2131231547;
        public static final int mimeno_cpa_pay_service_normal = 2131231548;
        public static final int mimeno_cpa_pay_service_press = 2131231549;
        public static final int mimeno_cpa_pay_service_selector = 2131231550;
        public static final int mimeno_cpa_pay_ticket_icon = 2131231551;
        public static final int mimeno_cpa_pay_wallet_icon = 2131231552;
        public static final int mimeno_cpa_pay_wave_line = 2131231553;
        /**
         * mimeno_cpa_pay_wx_icon at 2131231554 is separate from mimeno_cpa_wx_pay_icon and
         * mimeno_cpa_wx_dy_icon, which read R.drawable.
         */
        public static final int mimeno_cpa_pay_wx_icon = 2131231554;
        public static final int mimeno_cpa_person_auth_icon = 2131231555;
        public static final int mimeno_cpa_personal_consume_icon = 2131231556;
        public static final int mimeno_cpa_personal_djq_icon = 2131231557;
        public static final int mimeno_cpa_personal_ptb_icon = 2131231558;
        public static final int mimeno_cpa_previous_normal = 2131231559;
        public static final int mimeno_cpa_previous_press = 2131231560;
        public static final int mimeno_cpa_previous_selector = 2131231561;
        public static final int mimeno_cpa_progress_window_background = 2131231562;
        /**
         * mimeno_cpa_ptr_rotate_arrow at 2131231563 is separate from mimeno_ptr_rotate_arrow at
         * 0x7f0806c5.
         */
        public static final int mimeno_cpa_ptr_rotate_arrow = 2131231563;
        public static final int mimeno_cpa_pulldown_arrow = 2131231564;
        public static final int mimeno_cpa_pwd_icon = 2131231565;
        public static final int mimeno_cpa_selector_input_bg = 2131231566;
        public static final int mimeno_cpa_shape_loading_bg = 2131231567;
        public static final int mimeno_cpa_spot_close_icon_normal = 2131231568;
        public static final int mimeno_cpa_spot_close_icon_press = 2131231569;
        /**
         * Reads R.drawable between literals 2131231569 and 2131231571. It is separate from
         * mimeno_cpa_pay_ticket_icon at 2131231551.
         */
        public static final int mimeno_cpa_ticket_icon = R.drawable.mimeno_cpa_ticket_icon;
        public static final int mimeno_cpa_toast_background_shape = 2131231571;
        public static final int mimeno_cpa_upward_arrow = 2131231572;
        public static final int mimeno_cpa_user_icon = 2131231573;
        public static final int mimeno_cpa_wave = 2131231574;
        /**
         * Two R.drawable fields between literals 2131231574 and 2131231577.
         */
        public static final int mimeno_cpa_wx_dy_icon = R.drawable.mimeno_cpa_wx_dy_icon;
        public static final int mimeno_cpa_wx_pay_icon = R.drawable.mimeno_cpa_wx_pay_icon;
        public static final int mimeno_cpa_yz_azc_ic_net_error = 2131231577;
        public static final int mimeno_cpa_yz_azc_ic_refresh = 2131231578;
        public static final int mimeno_cpa_yz_azc_transparent = 2131231579;
        /**
         * The delete drawables are not all adjacent: delete_isclick is 2131231585 and
         * delete_normal is 2131231589.
         */
        public static final int mimeno_delete_bg = 2131231581;
        public static final int mimeno_delete_black = 2131231582;
        public static final int mimeno_delete_icon = 2131231583;
        public static final int mimeno_delete_icon_selector = 2131231584;
        public static final int mimeno_delete_isclick = 2131231585;
        public static final int mimeno_delete_normal = 2131231589;
        public static final int mimeno_delete_pressed = 2131231590;
        public static final int mimeno_delete_unclick = 2131231591;
        /**
         * The mimeno_dialog_ button drawables run from 2131231593 to 2131231600.
         */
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
        public static final int mimeno_float_lock_dialog_bkg = 2131231638;
        public static final int mimeno_floatball_close_tips = 2131231639;
        public static final int mimeno_friend_share = 2131231646;
        public static final int mimeno_game_bord_dedede = 2131231648;
        /**
         * game_cache_checkbox, _checked and _unchecked run from 2131231649 to 2131231651.
         */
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
        /**
         * The float ball drawables skip values, for example ic_float_ball at 2131231736 and
         * ic_hide_float_ball at 2131231741.
         */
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
         * The zero-padded voice_01 to voice_04 run from 2131231854 to 2131231857, so number order
         * and value order agree.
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
         * The emoji names sort as text, not as numbers. emoji_1 is 2131231908, emoji_10 is
         * 2131231909, emoji_100 is 2131231910 and emoji_2 is 2131231974. The drawable for emoji n
         * therefore cannot be computed as emoji_1 plus n minus one.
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
         * emoji_2 comes after emoji_19 at 2131231973, not after emoji_1.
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
         * The named emoji_ entries, big, frighting, tab_one and the two undownload_ ones, run from
         * 2131232062 to 2131232066, after all the numbered ones.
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
        /**
         * Last decimal drawable, 2131232120, which is 0x7f080578.
         */
        public static final int mimeno_im_ic_room_keybord = 2131232120;

    /**
     * Every id in this class carries type byte 0x08. Source order is not value order: the first
     * block starts at 0x7f080853, and the block at mimeno_im_ic_room_voice drops back to
     * 0x7f08058a. Nothing may rely on the position of a field matching the size of its value.
     */
        public static final int notification_action_background = 0x7f080853;
        /**
         * The notification_ and notify_panel_ drawables run from 0x7f080853 to 0x7f08085e, twelve
         * values without a hole.
         */
        public static final int notification_bg = 0x7f080854;
        public static final int notification_bg_low = 0x7f080855;
        public static final int notification_bg_low_normal = 0x7f080856;
        public static final int notification_bg_low_pressed = 0x7f080857;
        public static final int notification_bg_normal = 0x7f080858;
        public static final int notification_bg_normal_pressed = 0x7f080859;
        public static final int notification_icon_background = 0x7f08085a;
        public static final int notification_template_icon_bg = 0x7f08085b;
        public static final int notification_template_icon_low_bg = 0x7f08085c;
        public static final int notification_tile_bg = 0x7f08085d;
        public static final int notify_panel_notification_icon_bg = 0x7f08085e;
        /**
         * photo_pic_dir, photo_picture_unselected and photo_pictures_selected run from 0x7f080862
         * to 0x7f080864. picture_ sorts before pictures_ because '_' (95) precedes 's' (115).
         */
        public static final int photo_pic_dir = 0x7f080862;
        public static final int photo_picture_unselected = 0x7f080863;
        public static final int photo_pictures_selected = 0x7f080864;
        public static final int read = 0x7f08086c;
        /**
         * These red_envelope_common_dialog_ drawables are separate from the Id views named
         * mimeno_red_envelope_common_dialog_.
         */
        public static final int red_envelope_common_dialog_close = 0x7f08087f;
        public static final int red_envelope_common_dialog_left = 0x7f080880;
        public static final int red_envelope_common_dialog_right = 0x7f080881;
        public static final int red_envelope_common_dialog_title_bkg = 0x7f080882;
        public static final int red_envelope_home_buff_dialog_green_btn_bg = 0x7f08089b;
        public static final int red_envelope_home_buff_dialog_title_bg = 0x7f08089c;
        public static final int red_envelope_home_buff_dialog_white_rectangle_bg = 0x7f08089d;
        /**
         * refresh at 0x7f080918 follows 0x7f08089d. It is separate from mimeno_refresh_icon and
         * mimeno_common_refresh_icon.
         */
        public static final int refresh = 0x7f080918;
        public static final int retry_bg = 0x7f080919;
        /**
         * screen, setting and share are drawables here. Id has view ids with the same names.
         */
        public static final int screen = 0x7f08091a;
        public static final int search_edit_cursor_color = 0x7f08091b;
        public static final int selector_guide_bg = 0x7f08091c;
        public static final int setting = 0x7f08091d;
        public static final int shape_guide_bg_defaut = 0x7f08091e;
        public static final int shape_guide_bg_focus = 0x7f08091f;
        public static final int share = 0x7f080920;
        public static final int splash = 0x7f080921;
        public static final int tips_bg = 0x7f08094c;
        public static final int toolbar_elevate = 0x7f08094d;
        public static final int toolbar_elevate_black = 0x7f08094e;
        public static final int toolbar_elevate_dark = 0x7f08094f;
        public static final int tooltip_frame_dark = 0x7f080950;
        public static final int tooltip_frame_light = 0x7f080951;
        public static final int user_circle_defalut_icon = 0x7f080958;
        public static final int white_radius = 0x7f080968;
        public static final int window_menu = 0x7f08096a;
        /**
         * yincang at 0x7f08096c is the highest drawable value in the holder.
         */
        public static final int yincang = 0x7f08096c;
        /**
         * 0x7f08058a is 18 above mimeno_im_ic_room_keybord at 0x7f080578. Value order picks up
         * from the last decimal field, not from yincang at 0x7f08096c just above.
         */
        public static final int mimeno_im_ic_room_voice = 0x7f08058a;
        /**
         * The name im_caht is used as written.
         */
        public static final int mimeno_im_im_caht_bottom_bg = 0x7f08059a;
        public static final int mimeno_im_login_edittext_cursor = 0x7f0805aa;
        public static final int mimeno_im_payment_dialog_bg = 0x7f0805b9;
        public static final int mimeno_im_payment_ic_cash = 0x7f0805ba;
        public static final int mimeno_im_payment_ic_gold = 0x7f0805bb;
        public static final int mimeno_im_payment_ic_red_cash = 0x7f0805bc;
        public static final int mimeno_im_payment_ic_stock = 0x7f0805bd;
        public static final int mimeno_im_payment_ic_wallet = 0x7f0805be;
        public static final int mimeno_im_room_text_input_bg = 0x7f0805d8;
        public static final int mimeno_im_tab_face_selector = 0x7f0805e7;
        public static final int mimeno_im_tab_true_words_face_selector = 0x7f0805e8;
        public static final int mimeno_im_together_play_hint_back = 0x7f0805eb;
        /**
         * user_info_man_icon at 0x7f0805f9 and user_info_woman_icon at 0x7f0805fb are two apart.
         */
        public static final int mimeno_im_user_info_man_icon = 0x7f0805f9;
        public static final int mimeno_im_user_info_woman_icon = 0x7f0805fb;
        public static final int mimeno_im_voice_cancel_icon = 0x7f080601;
        /**
         * voice_dashu at 0x7f080602 and voice_luoli at 0x7f080603 are drawables. The Id views for
         * the same voice types have their own values.
         */
        public static final int mimeno_im_voice_dashu = 0x7f080602;
        public static final int mimeno_im_voice_luoli = 0x7f080603;
        public static final int mimeno_im_voice_record = 0x7f080604;
        public static final int mimeno_input_rectangle_white_bg = 0x7f08060c;
        public static final int mimeno_item_color_gary_stroke_selector = 0x7f080611;
        public static final int mimeno_item_color_gray_selector = 0x7f080612;
        public static final int mimeno_item_color_white_selector = 0x7f080613;
        public static final int mimeno_item_game_big_img_masking = 0x7f080614;
        public static final int mimeno_level_bg_layer = 0x7f080618;
        public static final int mimeno_loading_land = 0x7f080619;
        public static final int mimeno_loading_portrait = 0x7f08061a;
        public static final int mimeno_main_bottom_start_log_icon = 0x7f080621;
        public static final int mimeno_main_huo_guo_shi_fu_icon = 0x7f080622;
        public static final int mimeno_map_location = 0x7f080629;
        public static final int mimeno_message_home_add_friend = 0x7f080641;
        public static final int mimeno_message_home_group = 0x7f080642;
        public static final int mimeno_message_home_scan = 0x7f080643;
        public static final int mimeno_message_payment_code = 0x7f080644;
        public static final int mimeno_mg_lib_image_item_layer = 0x7f08064e;
        public static final int mimeno_mg_lib_load_error_small = 0x7f080651;
        public static final int mimeno_more_bg = 0x7f080653;
        public static final int mimeno_more_normal = 0x7f080655;
        public static final int mimeno_more_pressed = 0x7f080656;
        public static final int mimeno_movie_detail_current_play_status = 0x7f08065a;
        public static final int mimeno_movie_ic_page_indicator = 0x7f080662;
        public static final int mimeno_movie_ic_page_indicator_focused = 0x7f080663;
        /**
         * mimeno_net_error at 0x7f080674 is separate from mimeno_cpa_yz_azc_ic_net_error at
         * 2131231577.
         */
        public static final int mimeno_net_error = 0x7f080674;
        public static final int mimeno_notification_dialog_close = 0x7f080675;
        public static final int mimeno_notification_dialog_customer_service = 0x7f080676;
        public static final int mimeno_notification_dialog_help = 0x7f080677;
        public static final int mimeno_notification_small_icon = 0x7f080678;
        /**
         * The size suffixes sort as text. _10_dp is 0x7f080698, _20_dp is 0x7f080699 and _4_dp is
         * 0x7f08069a, so 4 comes after 20. The dianyou_ prefix does not move them off the oval_
         * order.
         */
        public static final int dianyou_oval_626de0_bg_10_dp = 0x7f080698;
        public static final int dianyou_oval_626de0_bg_20_dp = 0x7f080699;
        public static final int dianyou_oval_626de0_bg_4_dp = 0x7f08069a;
        public static final int mimeno_oval_black_transparent_50_bg_20_dp = 0x7f08069b;
        public static final int dianyou_oval_f23a3a_bg_5_dp = 0x7f08069c;
        public static final int mimeno_oval_green_selector_20_dp = 0x7f08069e;
        /**
         * The same text order holds here: white_bg_10_dp, _20_dp, _5_dp and _8_dp run from
         * 0x7f08069f to 0x7f0806a2.
         */
        public static final int mimeno_oval_white_bg_10_dp = 0x7f08069f;
        public static final int mimeno_oval_white_bg_20_dp = 0x7f0806a0;
        public static final int mimeno_oval_white_bg_5_dp = 0x7f0806a1;
        public static final int mimeno_oval_white_bg_8_dp = 0x7f0806a2;
        public static final int mimeno_oval_white_no_transparent_28_bg_4_dp = 0x7f0806a3;
        public static final int mimeno_oval_white_selector_10_dp = 0x7f0806a4;
        public static final int mimeno_oval_white_selector_20_dp = 0x7f0806a5;
        public static final int mimeno_oval_white_transparent_40_radius_20_bg = 0x7f0806a6;
        public static final int mimeno_oval_white_transparent_50_radius_20_bg = 0x7f0806a7;
        public static final int mimeno_pay_radio_checked = 0x7f0806b2;
        public static final int mimeno_pay_radio_unchecked = 0x7f0806b3;
        /**
         * per_center_n and per_center_p are one apart, 0x7f0806b6 and 0x7f0806b7.
         */
        public static final int mimeno_per_center_n = 0x7f0806b6;
        public static final int mimeno_per_center_p = 0x7f0806b7;
        /**
         * The name perimission is used as written; the plain and _close drawables are 0x7f0806b8
         * and 0x7f0806b9.
         */
        public static final int mimeno_perimission = 0x7f0806b8;
        public static final int mimeno_perimission_close = 0x7f0806b9;
        public static final int mimeno_permission_dialog_btn_bkg = 0x7f0806ba;
        public static final int mimeno_progress_horizontal = 0x7f0806bd;
        public static final int mimeno_progress_jz_bottom = 0x7f0806be;
        public static final int mimeno_progressbar_color = 0x7f0806bf;
        public static final int mimeno_protocol_icon = 0x7f0806c4;
        public static final int mimeno_ptr_rotate_arrow = 0x7f0806c5;
        public static final int mimeno_qidong_title = 0x7f0806c6;
        public static final int mimeno_radio_checked = 0x7f0806c7;
        public static final int mimeno_radio_unchecked = 0x7f0806c8;
        public static final int mimeno_recommend_bg = 0x7f0806ca;
        public static final int mimeno_rectangle_gray_bg_20_dp = 0x7f0806cc;
        public static final int mimeno_red_envelope_cash_icon = 0x7f0806d7;
        public static final int mimeno_red_envelope_dialog_bkg = 0x7f0806dc;
        public static final int mimeno_red_envelope_dialog_green_bkg = 0x7f0806df;
        public static final int mimeno_red_envelope_dialog_yellow_bkg = 0x7f0806e8;
        public static final int mimeno_red_envelope_friend_green_bkg = 0x7f0806ec;
        public static final int mimeno_red_envelope_home_photo_circle_shape = 0x7f0806f8;
        public static final int mimeno_red_envelope_prop_icon = 0x7f08071b;
        public static final int mimeno_refresh_icon = 0x7f08074e;
        public static final int mimeno_round_bg = 0x7f080755;
        public static final int mimeno_rounded_rectangle_white_bkg = 0x7f080756;
        public static final int mimeno_rounded_rectangle_white_bkg_bottom = 0x7f080757;
        public static final int mimeno_run_btn_bg = 0x7f080758;
        public static final int mimeno_score_progressbar = 0x7f080760;
        public static final int mimeno_search = 0x7f080761;
        public static final int mimeno_search_bg = 0x7f080762;
        public static final int mimeno_search_green_icon_selector = 0x7f080763;
        public static final int mimeno_search_green_isclick = 0x7f080764;
        public static final int mimeno_search_green_unclick = 0x7f080765;
        public static final int mimeno_search_icon = 0x7f080766;
        public static final int mimeno_search_normal = 0x7f080767;
        public static final int mimeno_search_pressed = 0x7f080768;
        public static final int mimeno_sex_popupwindow_bg = 0x7f08076c;
        /**
         * progressbar_mini at 0x7f08076d and progressbar_mini_1 at 0x7f08076e are separate
         * drawables.
         */
        public static final int mimeno_shape_progressbar_mini = 0x7f08076d;
        public static final int mimeno_shape_progressbar_mini_1 = 0x7f08076e;
        public static final int mimeno_share_blue_btn = 0x7f080770;
        public static final int mimeno_share_red_btn = 0x7f080778;
        public static final int mimeno_start_up_stop = 0x7f080781;
        public static final int mimeno_success_prompt_icon = 0x7f080782;
        public static final int mimeno_text_space = 0x7f08078f;
        public static final int mimeno_textview_border = 0x7f080790;
        public static final int mimeno_timepicker_divider_line = 0x7f080791;
        public static final int mimeno_timepicker_sel_text_item = 0x7f080792;
        public static final int mimeno_tips_bg = 0x7f080793;
        /**
         * The name toast_backgroud is used as written.
         */
        public static final int mimeno_toast_backgroud = 0x7f080795;
        public static final int mimeno_top_gradient_bg = 0x7f080796;
        public static final int mimeno_top_gradient_bg_bottom = 0x7f080797;
        /**
         * The eight tour_guide_ drawables run from 0x7f080798 to 0x7f08079f.
         */
        public static final int mimeno_tour_guide_back_home_text = 0x7f080798;
        public static final int mimeno_tour_guide_circle_text = 0x7f080799;
        public static final int mimeno_tour_guide_filter_text = 0x7f08079a;
        public static final int mimeno_tour_guide_gesture_icon = 0x7f08079b;
        public static final int mimeno_tour_guide_info_text = 0x7f08079c;
        public static final int mimeno_tour_guide_next_icon = 0x7f08079d;
        public static final int mimeno_tour_guide_push_dynamic_text = 0x7f08079e;
        public static final int mimeno_tour_guide_search_game_text = 0x7f08079f;
        public static final int mimeno_transparent_white_bg = 0x7f0807a0;
        public static final int mimeno_tv_privacy_policy = 0x7f0807a1;
        public static final int mimeno_underline_radiobtn_shape_selector = 0x7f0807a2;
        public static final int mimeno_verified_dialog_r19_ff5548 = 0x7f0807a7;
        public static final int mimeno_verifiedphoto_tag_bg = 0x7f0807a9;
        public static final int mimeno_video_fabulous_gray = 0x7f0807aa;
        public static final int mimeno_video_play_gray = 0x7f0807ad;
        public static final int mimeno_wb_scrollbar = 0x7f0807b5;
        public static final int mimeno_wheel_bg = 0x7f0807b6;
        public static final int mimeno_wheel_val = 0x7f0807b7;
        /**
         * white_bkg_r10, r20, r4 and r5 run from 0x7f0807b8 to 0x7f0807bb. The radii sort as text,
         * so r4 follows r20.
         */
        public static final int mimeno_white_bkg_r10 = 0x7f0807b8;
        public static final int mimeno_white_bkg_r20 = 0x7f0807b9;
        public static final int mimeno_white_bkg_r4 = 0x7f0807ba;
        public static final int mimeno_white_bkg_r5 = 0x7f0807bb;
        /**
         * Inline values resume here at 0x7f0807cd, after the five fields that get their values
         * from R.drawable.
         */
        public static final int download = 0x7f0807cd;
        public static final int drawer_left_shadow = 0x7f0807ce;
        public static final int drawer_right_shadow = 0x7f0807cf;
        public static final int empty = 0x7f0807d0;
        public static final int empty_progress = 0x7f0807d1;
        /**
         * floatball_close_tips1 is 0x7f0807d2, tips10 is 0x7f0807d3 and tips2 is 0x7f0807d4.
         * Picking frame n by adding n to tips1 gives the wrong drawable after the first.
         */
        public static final int floatball_close_tips1 = 0x7f0807d2;
        public static final int floatball_close_tips10 = 0x7f0807d3;
        public static final int floatball_close_tips2 = 0x7f0807d4;
        public static final int floatball_close_tips3 = 0x7f0807d5;
        public static final int floatball_close_tips4 = 0x7f0807d6;
        public static final int floatball_close_tips5 = 0x7f0807d7;
        public static final int floatball_close_tips6 = 0x7f0807d8;
        public static final int floatball_close_tips7 = 0x7f0807d9;
        public static final int floatball_close_tips8 = 0x7f0807da;
        public static final int floatball_close_tips9 = 0x7f0807db;
        /**
         * gray_radius at 0x7f0807df is separate from white_radius at 0x7f080968.
         */
        public static final int gray_radius = 0x7f0807df;
        public static final int history = 0x7f0807e0;
        public static final int home_menu = 0x7f0807e1;
        /**
         * The fourteen ic_action_ drawables run from 0x7f0807e3 to 0x7f0807f0 with no hole.
         */
        public static final int ic_action_back = 0x7f0807e3;
        public static final int ic_action_collapse = 0x7f0807e4;
        public static final int ic_action_delete = 0x7f0807e5;
        public static final int ic_action_desktop = 0x7f0807e6;
        public static final int ic_action_expand = 0x7f0807e7;
        public static final int ic_action_forward = 0x7f0807e8;
        public static final int ic_action_home = 0x7f0807e9;
        public static final int ic_action_invert = 0x7f0807ea;
        public static final int ic_action_plus = 0x7f0807eb;
        public static final int ic_action_reading = 0x7f0807ec;
        public static final int ic_action_refresh = 0x7f0807ed;
        public static final int ic_action_star = 0x7f0807ee;
        public static final int ic_action_tabs = 0x7f0807ef;
        public static final int ic_action_text_size = 0x7f0807f0;
        public static final int ic_bookmark = 0x7f0807f1;
        /**
         * The expand_less and expand_more drawables at 12dp and 16dp run from 0x7f0807f3 to
         * 0x7f0807f6.
         */
        public static final int ic_expand_less_black_12dp = 0x7f0807f3;
        public static final int ic_expand_less_black_16dp = 0x7f0807f4;
        public static final int ic_expand_more_black_12dp = 0x7f0807f5;
        public static final int ic_expand_more_black_16dp = 0x7f0807f6;
        public static final int ic_folder = 0x7f0807f7;
        public static final int ic_history = 0x7f0807f8;
        public static final int ic_search = 0x7f0807fc;
        public static final int ic_webpage = 0x7f0807fe;
        public static final int img_loading_default_color = 0x7f080802;
        public static final int item = 0x7f080805;
        public static final int jz_add_volume = 0x7f080806;
        public static final int jz_back_normal = 0x7f080807;
        public static final int jz_back_pressed = 0x7f080808;
        public static final int jz_back_tiny_normal = 0x7f080809;
        public static final int jz_back_tiny_pressed = 0x7f08080a;
        public static final int jz_backward_icon = 0x7f08080b;
        /**
         * Battery levels sort as text: 10 at 0x7f08080c, 100 at 0x7f08080d, then 30, 50, 70 and 90
         * up to 0x7f080811.
         */
        public static final int jz_battery_level_10 = 0x7f08080c;
        public static final int jz_battery_level_100 = 0x7f08080d;
        public static final int jz_battery_level_30 = 0x7f08080e;
        public static final int jz_battery_level_50 = 0x7f08080f;
        public static final int jz_battery_level_70 = 0x7f080810;
        public static final int jz_battery_level_90 = 0x7f080811;
        public static final int jz_bottom_bg = 0x7f080812;
        public static final int jz_bottom_progress = 0x7f080813;
        public static final int jz_bottom_seek_progress = 0x7f080814;
        public static final int jz_bottom_seek_thumb = 0x7f080815;
        public static final int jz_brightness_video = 0x7f080816;
        public static final int jz_clarity_popwindow_bg = 0x7f080817;
        public static final int jz_click_back_selector = 0x7f080818;
        public static final int jz_click_back_tiny_selector = 0x7f080819;
        public static final int jz_click_pause_selector = 0x7f08081a;
        public static final int jz_click_play_selector = 0x7f08081b;
        public static final int jz_click_replay_selector = 0x7f08081c;
        public static final int jz_click_share_selector = 0x7f08081d;
        public static final int jz_close_volume = 0x7f08081e;
        /**
         * jz_dialog_progress is a drawable at 0x7f08081f. Layout2.jz_dialog_progress, at
         * 2131428389, is a layout.
         */
        public static final int jz_dialog_progress = 0x7f08081f;
        public static final int jz_dialog_progress_bg = 0x7f080820;
        public static final int jz_enlarge = 0x7f080821;
        public static final int jz_forward_icon = 0x7f080822;
        public static final int jz_loading = 0x7f080823;
        public static final int jz_loading_bg = 0x7f080824;
        public static final int jz_pause_normal = 0x7f080825;
        public static final int jz_pause_pressed = 0x7f080826;
        public static final int jz_play_normal = 0x7f080827;
        public static final int jz_play_pressed = 0x7f080828;
        public static final int jz_restart_normal = 0x7f080829;
        public static final int jz_restart_pressed = 0x7f08082a;
        public static final int jz_seek_thumb_normal = 0x7f08082b;
        public static final int jz_seek_thumb_pressed = 0x7f08082c;
        public static final int jz_share_normal = 0x7f08082d;
        public static final int jz_share_pressed = 0x7f08082e;
        public static final int jz_shrink = 0x7f08082f;
        public static final int jz_title_bg = 0x7f080830;
        public static final int jz_volume_icon = 0x7f080831;
        public static final int jz_volume_progress_bg = 0x7f080832;
        public static final int list_bg = 0x7f080833;
        public static final int list_bg_dark = 0x7f080834;
        public static final int list_bg_light = 0x7f080835;
        public static final int marker = 0x7f080839;
        /**
         * menu is a drawable at 0x7f08083a. Id.menu, at 2131299011, is a view id.
         */
        public static final int menu = 0x7f08083a;
        public static final int navigation_empty_icon = 0x7f080845;
        public static final int network = 0x7f080846;
        /**
         * no_banner at 0x7f080852 is one below notification_action_background at 0x7f080853,
         * declared much earlier, so the two hex blocks meet in value.
         */
        public static final int no_banner = 0x7f080852;
    }

    /**
     * Ids of color resources, from 0x7f060000 to 0x7f060200. A field is an id, not an ARGB value:
     * mimeno_color_ffffff is 0x7f06015d. The color itself has to be read through the platform
     * Resources. Passing the id to an API that takes a color int would use 0x7f06015d as the
     * color.
     */
    public static final class ColorIds {
        /**
         * Lowest color id, 0x7f060000.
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
        /**
         * accent_color at 0x7f060018 is separate from colorAccent at 0x7f06003c.
         */
        public static final int accent_color = 0x7f060018;
        public static final int accent_material_dark = 0x7f060019;
        public static final int accent_material_light = 0x7f06001a;
        public static final int all_bg_color = 0x7f06001b;
        public static final int background_floating_material_dark = 0x7f06001c;
        public static final int background_floating_material_light = 0x7f06001d;
        public static final int background_material_dark = 0x7f06001e;
        public static final int background_material_light = 0x7f06001f;
        public static final int background_tab_pressed = 0x7f060020;
        /**
         * bg_no_photo at 0x7f060022 follows background_tab_pressed at 0x7f060020, so 0x7f060021
         * goes unused.
         */
        public static final int bg_no_photo = 0x7f060022;
        public static final int black = 0x7f060023;
        public static final int black_d3 = 0x7f060024;
        /**
         * black_transparent_25, _40 and _50 run from 0x7f060025 to 0x7f060027.
         */
        public static final int black_transparent_25 = 0x7f060025;
        public static final int black_transparent_40 = 0x7f060026;
        public static final int black_transparent_50 = 0x7f060027;
        public static final int blue_light = 0x7f060028;
        /**
         * The four bookmark_default_ colors run from 0x7f060029 to 0x7f06002c: blue, green,
         * orange, red.
         */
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
        /**
         * colorAccent, colorPrimary, colorPrimaryDark, colorPrimary_alpha and colorPrimary_click
         * run from 0x7f06003c to 0x7f060040. Dark comes before _alpha because 'D' (68) precedes
         * '_' (95).
         */
        public static final int colorAccent = 0x7f06003c;
        public static final int colorPrimary = 0x7f06003d;
        public static final int colorPrimaryDark = 0x7f06003e;
        public static final int colorPrimary_alpha = 0x7f06003f;
        public static final int colorPrimary_click = 0x7f060040;
        /**
         * color_666666 at 0x7f060041 is separate from mimeno_color_666666 at 0x7f0600b0.
         */
        public static final int color_666666 = 0x7f060041;
        public static final int color_8290AF = 0x7f060042;
        public static final int color_ea5f39 = 0x7f060048;
        public static final int color_green_00a777 = 0x7f06004d;
        /**
         * Reads R.color. The literals on either side are 0x7f06004d and 0x7f060052.
         */
        public static final int common_content = R.color.common_content;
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
        /**
         * dialogplus_black_overlay at 0x7f060066 is followed by mimeno_app_run_text at 0x7f060067,
         * the same placement of the mimeno_ run as in the other holders.
         */
        public static final int dialogplus_black_overlay = 0x7f060066;
        public static final int mimeno_app_run_text = 0x7f060067;

    /**
     * Color resource IDs.
     */
        public static final int mimeno_circle_gray_green_select = 0x7f060069;
        /**
         * mimeno_color_000000 at 0x7f06006d follows mimeno_circle_gray_green_select at 0x7f060069,
         * so three values go unused.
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
        public static final int mimeno_color_00c5b9 = 0x7f060076;
        public static final int mimeno_color_0390eb = 0x7f060077;
        public static final int mimeno_color_0bcf99 = 0x7f060078;
        public static final int mimeno_color_0d0d0d = 0x7f060079;
        public static final int mimeno_color_0f88ec = 0x7f06007a;
        public static final int mimeno_color_101010 = 0x7f06007b;
        public static final int mimeno_color_1188f0 = 0x7f06007c;
        public static final int mimeno_color_11a120 = 0x7f06007d;
        public static final int mimeno_color_17529d = 0x7f06007e;
        public static final int mimeno_color_19a0ff = 0x7f06007f;
        public static final int mimeno_color_1a1a1a = 0x7f060080;
        public static final int mimeno_color_1b9ef9 = 0x7f060081;
        public static final int mimeno_color_1c8fe0 = 0x7f060082;
        public static final int mimeno_color_1c9ffb = 0x7f060083;
        public static final int mimeno_color_1caa3d = 0x7f060084;
        public static final int mimeno_color_1f5813 = 0x7f060085;
        public static final int mimeno_color_20d6a5 = 0x7f060086;
        public static final int mimeno_color_222222 = 0x7f060087;
        public static final int mimeno_color_242424 = 0x7f060088;
        public static final int mimeno_color_242629 = 0x7f060089;
        public static final int mimeno_color_297ec8 = 0x7f06008a;
        public static final int mimeno_color_29ab91 = 0x7f06008b;
        public static final int mimeno_color_2a223c = 0x7f06008c;
        public static final int mimeno_color_2e3132 = 0x7f06008d;
        public static final int mimeno_color_2e99f5 = 0x7f06008e;
        public static final int mimeno_color_302e3b = 0x7f06008f;
        public static final int mimeno_color_302f2f = 0x7f060090;
        public static final int mimeno_color_303030 = 0x7f060091;
        public static final int mimeno_color_333333 = 0x7f060092;
        public static final int mimeno_color_3377aa = 0x7f060093;
        public static final int mimeno_color_33d1c7 = 0x7f060094;
        public static final int mimeno_color_352410 = 0x7f060095;
        public static final int mimeno_color_373373 = 0x7f060096;
        public static final int mimeno_color_383454 = 0x7f060097;
        public static final int mimeno_color_396ca5 = 0x7f060098;
        public static final int mimeno_color_3b87e6 = 0x7f060099;
        public static final int mimeno_color_3c3a4e = 0x7f06009a;
        public static final int mimeno_color_3c3a4f = 0x7f06009b;
        public static final int mimeno_color_408be6 = 0x7f06009c;
        public static final int mimeno_color_444444 = 0x7f06009d;
        public static final int mimeno_color_4590e5 = 0x7f06009e;
        public static final int mimeno_color_4b608d = 0x7f06009f;
        public static final int mimeno_color_4dabf5 = 0x7f0600a0;
        public static final int mimeno_color_4e4d48 = 0x7f0600a1;
        public static final int mimeno_color_505050 = 0x7f0600a2;
        public static final int mimeno_color_507daf = 0x7f0600a3;
        public static final int mimeno_color_53c97e = 0x7f0600a4;
        public static final int mimeno_color_545d69 = 0x7f0600a5;
        public static final int mimeno_color_5560c4 = 0x7f0600a6;
        public static final int mimeno_color_575757 = 0x7f0600a7;
        public static final int mimeno_color_576b95 = 0x7f0600a8;
        public static final int mimeno_color_5f302c = 0x7f0600a9;
        public static final int mimeno_color_5f50f2 = 0x7f0600aa;
        public static final int mimeno_color_60403d = 0x7f0600ab;
        public static final int mimeno_color_61d4b3 = 0x7f0600ac;
        public static final int mimeno_color_626de0 = 0x7f0600ad;
        public static final int mimeno_color_646e82 = 0x7f0600ae;
        public static final int mimeno_color_656565 = 0x7f0600af;
        public static final int mimeno_color_666666 = 0x7f0600b0;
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
         * The color names sort character by character, whatever their length. 7fc369 is
         * 0x7f0600bc, 80000000 is 0x7f0600bd, 80222222 is 0x7f0600be, 808080 is 0x7f0600bf and
         * 80ff5548 is 0x7f0600c0.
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
        /**
         * The eight-character ff0084ff falls at 0x7f060136, between ff0000 and ff0101, by the same
         * character order.
         */
        public static final int mimeno_color_ff0084ff = 0x7f060136;
        public static final int mimeno_color_ff0101 = 0x7f060137;
        public static final int mimeno_color_ff1010 = 0x7f060138;
        public static final int mimeno_color_ff2a00 = 0x7f060139;
        public static final int mimeno_color_ff3101 = 0x7f06013a;
        public static final int mimeno_color_ff3b2f = 0x7f06013b;
        public static final int mimeno_color_ff4040 = 0x7f06013c;
        public static final int mimeno_color_ff4d4d = 0x7f06013d;
        public static final int mimeno_color_ff5447 = 0x7f06013e;
        public static final int mimeno_color_ff5548 = 0x7f06013f;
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
        /**
         * Highest mimeno_color_ id, 0x7f06015d. The selector colors follow from 0x7f06015e.
         */
        public static final int mimeno_color_ffffff = 0x7f06015d;
        public static final int mimeno_common_222222_ff5548_selector = 0x7f06015e;
        public static final int mimeno_common_color_primary_btn_text_bg = 0x7f06015f;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke = 0x7f060160;
        public static final int mimeno_common_title_btn_text_bg = 0x7f060161;
        public static final int mimeno_common_yellow_btn_text_bg = 0x7f060162;
        /**
         * mimeno_cpa_black_green_selector at 0x7f060163 is the only mimeno_cpa_ color here.
         */
        public static final int mimeno_cpa_black_green_selector = 0x7f060163;
        public static final int mimeno_dialog_btn_color = 0x7f060164;
        public static final int mimeno_dialog_msg_color = 0x7f060165;
        /**
         * The three mimeno_game_circle_type_ colors run from 0x7f060166 to 0x7f060168.
         */
        public static final int mimeno_game_circle_type_activity = 0x7f060166;
        public static final int mimeno_game_circle_type_game = 0x7f060167;
        public static final int mimeno_game_circle_type_gifts = 0x7f060168;
        public static final int mimeno_game_classify_list_bg_color = 0x7f060169;
        /**
         * The values rise in step with the alphabetical names but are not contiguous.
         * mimeno_game_classify_list_bg_color is 0x7f060169 and this field is 0x7f06016b. A new
         * field's value therefore cannot be found by adding one to a neighbour. It has to be read
         * from the resource table of the same build.
         */
        public static final int mimeno_guide_bkg_font_yellow = 0x7f06016b;
        public static final int mimeno_guide_bkg_line_black = 0x7f06016c;
        public static final int mimeno_im_bubble_border_color = 0x7f06016d;
        public static final int mimeno_im_bubble_fill_color = 0x7f06016e;
        public static final int mimeno_im_demonstrate_float_view_bkg = 0x7f06016f;
        /**
         * mimeno_more_green at 0x7f060171 follows mimeno_im_demonstrate_float_view_bkg at
         * 0x7f06016f, so 0x7f060170 goes unused.
         */
        public static final int mimeno_more_green = 0x7f060171;
        public static final int mimeno_notification_color = 0x7f060172;
        /**
         * The four mimeno_ptrlistview_ colors run from 0x7f060173 to 0x7f060176.
         */
        public static final int mimeno_ptrlistview_blue = 0x7f060173;
        public static final int mimeno_ptrlistview_green = 0x7f060174;
        public static final int mimeno_ptrlistview_red = 0x7f060175;
        public static final int mimeno_ptrlistview_yellow = 0x7f060176;
        public static final int mimeno_title_font = 0x7f060177;
        public static final int mimeno_toast_background_dark = 0x7f060178;
        /**
         * dim_foreground_disabled_material_dark at 0x7f06017a is the first name without the
         * mimeno_ prefix after that run, which ended at 0x7f060178.
         */
        public static final int dim_foreground_disabled_material_dark = 0x7f06017a;
        public static final int dim_foreground_disabled_material_light = 0x7f06017b;
        public static final int dim_foreground_material_dark = 0x7f06017c;
        public static final int dim_foreground_material_light = 0x7f06017d;
        public static final int divider_dark = 0x7f06017e;
        public static final int divider_light = 0x7f06017f;
        public static final int drawer_background = 0x7f060180;
        public static final int drawer_background_dark = 0x7f060181;
        /**
         * The three dy_common_title_ colors run from 0x7f060182 to 0x7f060184.
         */
        public static final int dy_common_title_bkg = 0x7f060182;
        public static final int dy_common_title_main_txt_bkg = 0x7f060183;
        public static final int dy_common_title_second_txt_bkg = 0x7f060184;
        public static final int error_color_material = 0x7f060185;
        /**
         * error_red at 0x7f060186 is separate from status_color_red at 0x7f0601d5 and
         * error_color_material at 0x7f060185.
         */
        public static final int error_red = 0x7f060186;
        public static final int font_color_title = 0x7f060187;
        public static final int foreground_material_dark = 0x7f060188;
        public static final int foreground_material_light = 0x7f060189;
        public static final int game_app_run_progressbar_bg = 0x7f06018a;
        public static final int game_score_progress = 0x7f06018b;
        public static final int game_search_bg = 0x7f06018c;
        /**
         * gray at 0x7f06018d and its five gray_ variants run to 0x7f060192.
         */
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
        /**
         * line is a color at 0x7f06019d. Id.line, at 2131298826, is a view id.
         */
        public static final int line = 0x7f06019d;
        public static final int material_blue_grey_800 = 0x7f06019f;
        public static final int material_blue_grey_900 = 0x7f0601a0;
        public static final int material_blue_grey_950 = 0x7f0601a1;
        public static final int material_deep_teal_200 = 0x7f0601a2;
        public static final int material_deep_teal_500 = 0x7f0601a3;
        /**
         * The grey levels sort as text: 100 at 0x7f0601a4, 300 at 0x7f0601a5, 50 at 0x7f0601a6,
         * then 600, 800, 850 and 900.
         */
        public static final int material_grey_100 = 0x7f0601a4;
        public static final int material_grey_300 = 0x7f0601a5;
        public static final int material_grey_50 = 0x7f0601a6;
        public static final int material_grey_600 = 0x7f0601a7;
        public static final int material_grey_800 = 0x7f0601a8;
        public static final int material_grey_850 = 0x7f0601a9;
        public static final int material_grey_900 = 0x7f0601aa;
        /**
         * notification_action_color_filter at 0x7f0601b8 follows material_grey_900 at 0x7f0601aa,
         * leaving thirteen values unused.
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
        /**
         * test is a color at 0x7f0601dd. Id.test, at 2131299749, is a view id.
         */
        public static final int test = 0x7f0601dd;
        public static final int text_little_gray_color = 0x7f0601de;
        public static final int text_little_green_color = 0x7f0601df;
        public static final int timepicker_dialog_bg = 0x7f0601e0;
        public static final int timepicker_line = 0x7f0601e1;
        public static final int timepicker_toolbar_bg = 0x7f0601e2;
        public static final int timetimepicker_default_text_color = 0x7f0601e3;
        public static final int title_font_p = 0x7f0601e4;
        public static final int tooltip_background_dark = 0x7f0601e6;
        public static final int tooltip_background_light = 0x7f0601e7;
        /**
         * translucent at 0x7f0601e8 and translucent80 at 0x7f0601e9 are followed by transparent at
         * 0x7f0601f0.
         */
        public static final int translucent = 0x7f0601e8;
        public static final int translucent80 = 0x7f0601e9;
        public static final int transparent = 0x7f0601f0;
        public static final int white = 0x7f0601fa;
        /**
         * The white_no_transparent_ suffixes sort as text: 28, 33, 40, 4d, 50, 70, running from
         * 0x7f0601fb to 0x7f060200.
         */
        public static final int white_no_transparent_28 = 0x7f0601fb;
        public static final int white_no_transparent_33 = 0x7f0601fc;
        public static final int white_no_transparent_40 = 0x7f0601fd;
        public static final int white_no_transparent_4d = 0x7f0601fe;
        public static final int white_no_transparent_50 = 0x7f0601ff;
        /**
         * Highest color id, 0x7f060200.
         */
        public static final int white_no_transparent_70 = 0x7f060200;
    }
}
