package com.mimeno.beauty;

/**
 * Resource ID constants: layout resource IDs (Layout2) and view resource IDs (Id).
 */
public final class ResourceIds {

    /**
     * Layout IDs, meant to be passed where Android expects a layout resource, such as
     * LayoutInflater.inflate or Activity.setContentView. Every value shares the 0x7f0b prefix. The
     * fields are declared in strictly ascending value order, including those assigned in the
     * static block.
     */
    public static final class Layout2 {
        /**
         * Android resource IDs follow the form 0xPPTTEEEE: package byte, type byte, then a 16-bit
         * entry index. Here that is 0x7f, 0x0b and entry 0x0000. The entry index must match the
         * resource table packaged with the app, or lookups resolve to a different layout or fail.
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
        public static final int abc_tooltip = 0x7f0b001a;
        /**
         * Entry indices need not be consecutive. This one jumps from 0x001a to 0x001e, so no
         * arithmetic on neighbouring IDs may be used to find a layout.
         */
        public static final int activity_new_camera = 0x7f0b001e;
        public static final int activity_webview = 0x7f0b001f;
        public static final int banner = 0x7f0b0029;
        public static final int base_container = 0x7f0b002a;
        public static final int bookmark_drawer = 0x7f0b002b;
        public static final int bookmark_list_item = 0x7f0b002c;
        public static final int browser_content = 0x7f0b002d;
        public static final int camera_view = 0x7f0b002e;
        public static final int chad_quick_view_load_more = 0x7f0b002f;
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
        public static final int dialog_auth_request = 0x7f0b003e;
        public static final int dialog_edit_bookmark = 0x7f0b003f;
        public static final int dialog_edit_text = 0x7f0b0040;
        public static final int dialog_grid = 0x7f0b0041;
        public static final int dialog_list = 0x7f0b0042;
        public static final int dialog_manual_proxy = 0x7f0b0043;
        public static final int dialog_seek_bar = 0x7f0b0044;
        public static final int dialog_view = 0x7f0b0045;
        /**
         * The next entry index is 0x0075 = 117 after dialog_view's 0x0045 = 69. Order is by name,
         * not by adjacency of values.
         */
        public static final int mimeno_activity_image_crop = 0x7f0b0075;
        public static final int mimeno_activity_imagepager = 0x7f0b0076;
        public static final int mimeno_activity_permission_dialog = 0x7f0b008b;
        public static final int mimeno_autocycle_viewpager = 0x7f0b00b4;
        public static final int mimeno_back_dialog = 0x7f0b00b5;
        /**
         * This field and the other initializer-less fields in Layout2 are blank finals. Java
         * requires each to be assigned exactly once in the static block below, or compilation
         * fails. Because they are not compile-time constants, they cannot appear as switch case
         * labels or annotation arguments, while the literal-initialized fields can.
         */
        public static final int mimeno_beauty_activity_movie_home;
        public static final int mimeno_beauty_activity_movie_list;
        public static final int mimeno_beauty_activity_search = 0x7f0b00b8;
        public static final int mimeno_beauty_banner_image_view;
        public static final int mimeno_beauty_bottom_dialog = 0x7f0b00ba;
        public static final int mimeno_beauty_choice_gallery_view;
        public static final int mimeno_beauty_choice_transfrom_img;
        public static final int mimeno_beauty_common_banner_serach;
        public static final int mimeno_beauty_fragment_home_new;
        public static final int mimeno_beauty_grid_item_view;
        public static final int mimeno_beauty_item_choiceness_top;
        public static final int mimeno_beauty_item_keyword = 0x7f0b00c1;
        public static final int mimeno_beauty_item_movie_big_img;
        public static final int mimeno_beauty_item_movie_title;
        public static final int mimeno_beauty_item_search_result = 0x7f0b00c4;
        public static final int mimeno_beauty_new_fragment_choiceness;
        public static final int mimeno_beauty_state_view = 0x7f0b00c6;
        public static final int mimeno_beauty_top_button_view;
        public static final int mimeno_beauty_top_view;
        public static final int mimeno_browser_activity_main = 0x7f0b00c9;
        public static final int mimeno_call_phone_dialog = 0x7f0b00ca;
        public static final int mimeno_camera_activity_camera = 0x7f0b00cb;
        public static final int mimeno_camera_fragment_camera = 0x7f0b00cc;
        public static final int mimeno_camera_fragment_preview = 0x7f0b00cd;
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
        public static final int mimeno_market_ptr_emptyview = 0x7f0b036a;
        public static final int mimeno_market_ptr_listview = 0x7f0b036b;
        public static final int mimeno_market_ptr_recyclerview = 0x7f0b036c;
        public static final int mimeno_message_home_dialog = 0x7f0b0371;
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
         * Blank final; its value comes from the static block, which keeps it out of compile-time
         * constant contexts such as case labels.
         */
        public static final int mimeno_mg_lib_list_no_more;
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
         * Blank final, assigned in the static block below.
         */
        public static final int mimeno_refresh_recyclerview_layout;
        public static final int mimeno_replace_tab_dialog = 0x7f0b03f4;
        public static final int mimeno_timepicker_layout = 0x7f0b03fe;
        public static final int mimeno_timepicker_line = 0x7f0b03ff;
        public static final int mimeno_timepicker_toolbar = 0x7f0b0400;
        public static final int mimeno_verified_dialog_layout_view = 0x7f0b0402;
        public static final int mimeno_verified_dialog_view = 0x7f0b0403;
        public static final int mimeno_video_list_item = 0x7f0b0410;
        public static final int mimeno_view_short_video = 0x7f0b0412;
        public static final int guide_item = 0x7f0b041b;
        public static final int jz_dialog_brightness = 0x7f0b0424;
        public static final int jz_dialog_progress = 0x7f0b0425;
        public static final int jz_dialog_volume = 0x7f0b0426;
        public static final int jz_layout_clarity = 0x7f0b0427;
        public static final int jz_layout_clarity_item = 0x7f0b0428;
        public static final int jz_layout_standard = 0x7f0b0429;
        public static final int list_dialog = 0x7f0b042a;
        public static final int menu_item = 0x7f0b042e;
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
        public static final int photo_activity_main = 0x7f0b0449;
        public static final int photo_grid_item = 0x7f0b044a;
        public static final int photo_list_dir_item = 0x7f0b044b;
        public static final int photo_list_dir_popupwindow = 0x7f0b044c;
        public static final int reading_view = 0x7f0b0451;
        public static final int red_envelope_common_dialog = 0x7f0b0457;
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
        public static final int toolbar = 0x7f0b046f;
        public static final int toolbar_content = 0x7f0b0470;
        public static final int toolbar_settings = 0x7f0b0471;
        public static final int two_line_autocomplete = 0x7f0b0472;
        /**
         * Highest layout ID in this class, 0x7f0b0476, entry index 1142. A new layout added by
         * name after this would need a larger entry index to keep the ascending order.
         */
        public static final int video_loading_progress = 0x7f0b0476;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // These assignments run when Layout2 is first initialized, so callers read the stored
            // value at run time. A literal-initialized field, by contrast, is copied into each
            // calling class when that class is compiled, so changing one of those requires
            // recompiling every class that reads it.
            mimeno_beauty_activity_movie_home = 0x7f0b00b6;
            mimeno_beauty_activity_movie_list = 0x7f0b00b7;
            mimeno_beauty_banner_image_view = 0x7f0b00b9;
            mimeno_beauty_choice_gallery_view = 0x7f0b00bb;
            mimeno_beauty_choice_transfrom_img = 0x7f0b00bc;
            mimeno_beauty_common_banner_serach = 0x7f0b00bd;
            mimeno_beauty_fragment_home_new = 0x7f0b00be;
            mimeno_beauty_grid_item_view = 0x7f0b00bf;
            mimeno_beauty_item_choiceness_top = 0x7f0b00c0;
            mimeno_beauty_item_movie_big_img = 0x7f0b00c2;
            mimeno_beauty_item_movie_title = 0x7f0b00c3;
            mimeno_beauty_new_fragment_choiceness = 0x7f0b00c5;
            mimeno_beauty_top_button_view = 0x7f0b00c7;
            mimeno_beauty_top_view = 0x7f0b00c8;
            // This belongs with mimeno_mg_lib_list_no_more, which sits between 0x7f0b037e and
            // 0x7f0b0380 in the field list. Assigning it anything other than the layout's real ID
            // would inflate the wrong layout or throw Resources.NotFoundException.
            mimeno_mg_lib_list_no_more = 0x7f0b037f;
            // This one is declared between mimeno_red_envelope_common_dialog at 0x7f0b03d2 and
            // mimeno_replace_tab_dialog at 0x7f0b03f4, so its value falls between those two.
            mimeno_refresh_recyclerview_layout = 0x7f0b03f3;
        }
    }

    /**
     * View IDs, for use with findViewById and layout references. They all carry the 0x7f09 prefix.
     * Because their type byte differs from Layout2's 0x0b, no view ID can equal a layout ID.
     * Passing one where the other is expected still compiles, since both are plain ints.
     */
    public static final class Id {
        /**
         * Ordering is by the ASCII value of the name, so capitalized names like BarContent through
         * Up come before lower-case ones. Values ascend in that same order, starting at entry
         * 0x0001.
         */
        public static final int BarContent = 0x7f090001;
        public static final int BaseQuickAdapter_databinding_support = 0x7f090002;
        public static final int BaseQuickAdapter_dragging_support = 0x7f090003;
        public static final int BaseQuickAdapter_swiping_support = 0x7f090004;
        public static final int BaseQuickAdapter_viewholder_support = 0x7f090005;
        /**
         * Entry indices skip values, such as 0x0005 to 0x0007 here. A gap does not mean an ID is
         * free for reuse.
         */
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
        /**
         * action_incognito at 0x7f090040 is followed by 0x7f090042. These constants must keep
         * matching the packaged resource table, or view lookups return null or a different view.
         */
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
        public static final int activity_chooser_view_content = 0x7f090050;
        public static final int ad = 0x7f090051;
        public static final int ad_container = 0x7f090052;
        public static final int ad_poster = 0x7f090054;
        public static final int add = 0x7f090055;
        /**
         * Last entry, 0x7f090063 = entry 99. Lookups with these IDs depend on the view being
         * present in the inflated hierarchy; findViewById returns null otherwise.
         */
        public static final int add_item = 0x7f090063;
    }
}
