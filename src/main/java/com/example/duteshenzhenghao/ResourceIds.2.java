package com.example.duteshenzhenghao;

/**
 * Each nested class groups integer IDs of one kind, so callers write ResourceIds.LayoutIds.x or
 * ResourceIds.StringIds.y. Every field here that has an initializer is a compile-time constant.
 * javac copies its value into each class that reads it, so changing a number here does not reach
 * callers that were already compiled until they are rebuilt. Because they are constants, these
 * fields can also be used as switch case labels.
 */
public final class ResourceIds {
    /**
     * Layout IDs run from 2131427328 to 2131427659, that is 0x7F0B0000 to 0x7F0B014B. They all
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
        public static final int mimeno_activity_dute_dynamic_details_layout;
        public static final int mimeno_activity_image_crop = 2131427445;
        public static final int mimeno_activity_imagepager = 2131427446;
        public static final int mimeno_activity_permission_dialog = 2131427467;
        public static final int mimeno_author_number_tab_item_layout;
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
    }

    /**
     * String IDs run from 2131689722 (0x7F0F00FA) to 2131690673 (0x7F0F04B1), so all share the
     * upper 16 bits 0x7F0F. LayoutIds uses 0x7F0B instead, so no int from one class equals an int
     * from the other, and an ID passed to the wrong kind of lookup cannot silently match.
     */
    public final static class StringIds {
        /**
         * Unlike LayoutIds, this block does not start at a low half of zero. The first entry's low
         * half is 0x00FA, which is 250, and the next entry is 510 higher at 2131690232. Large runs
         * of values in this range therefore have no field, and the gaps are uneven.
         */
        public static final int mimeno_circle_view_full_information = 2131689722;
        public static final int mimeno_my_question_fragment_answer = 2131690232;
        public static final int mimeno_network_not_available = 2131690233;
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
}
