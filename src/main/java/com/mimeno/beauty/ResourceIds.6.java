package com.mimeno.beauty;

/**
 * Holds Android resource ids as plain int constants, grouped by resource type in nested classes.
 * Each value follows the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
 * index. Lookups go by field name, so the order of fields has no effect.
 */
public final class ResourceIds {

    /**
     * Drawable ids. Every literal here has the type prefix 0x7F08, so valid values in this group
     * lie between 2131230720 and 2131296255. A value outside that range names a resource of
     * another type.
     */
    public static final class Drawable2 {
        /**
         * Example of the id layout: 2131230726 = 0x7F080006, which is package 0x7F, type 0x08 and
         * entry 0x0006. Because this is a static final int initialized with a literal, javac
         * copies the number into every class that reads it. After changing a value here, recompile
         * every caller, or the old number stays in their bytecode.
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
        /**
         * Values do not have to be consecutive, and gaps between neighbours carry no meaning. Each
         * value has to equal the id the packaged resources assign to that name, and nothing in
         * this class checks that. An id that does not match makes the lookup fail or load a
         * different resource of the same type.
         */
        public final static int add_item = 2131230810;
        public final static int ahead_menu = 2131230811;
        public final static int ahead_not = 2131230812;
        public final static int annoy_chat_checkbox_selector = 2131230814;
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
        /**
         * This is the only entry here that is not a compile-time constant: its value comes from a
         * lookup by name and type when Drawable2 is initialized, not from a literal. Code that
         * reads it goes through the field at run time, so it cannot be used as a switch case label
         * or an annotation argument. Reading this field is also what triggers Drawable2's static
         * initialization. If the lookup throws, the class fails to initialize with
         * ExceptionInInitializerError, and any later read of this field fails with
         * NoClassDefFoundError. Reads of the literal fields in Drawable2 are unaffected, because
         * they are inlined and never initialize the class. The name passed as a string must match
         * the field name exactly, or the lookup resolves a different resource or none.
         */
        public final static int mimeno_choice_top_big_default = ResourceHelper.getIdentifier("mimeno_choice_top_big_default",ResourceHelper.ResourceType.DRAWABLE);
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
    }

    /**
     * View ids. Every value here has the type prefix 0x7F09, for example 2131296497 = 0x7F0900F1,
     * entry 0x00F1. All fields in this group are literal constants, so callers may use them in
     * switch statements, and they are inlined the same way as the drawable ids.
     */
    public static final class Id {
        /**
         * This field stands outside the alphabetical run that follows, but order does not matter.
         * Its value, 2131298473 = 0x7F0908A9, is what has to agree with the packaged resources.
         */
        public final static int id_stickynavlayout_viewpager = 2131298473;
        /**
         * Within one type every id must be distinct. Two names with the same value here would make
         * findViewById-style lookups unable to tell the two views apart.
         */
        public final static int banner_rlayout = 2131296497;
        public final static int beauty_common_banner_search = 2131296504;
        public final static int choiceness_refresh_layout = 2131296652;
        public final static int choiceness_view = 2131296654;
        public final static int convenientBanner = 2131296736;
        public final static int mimeno_beauty_chat_item_iv = 2131296938;
        public final static int mimeno_beauty_state_img = 2131296939;
        public final static int mimeno_beauty_state_tv_description = 2131296941;
        public final static int mimeno_common_emptyview = 2131297192;
        public final static int mimeno_game_home_content_layout = 2131297419;
        public final static int mimeno_game_home_item_type_gridview_title = 2131297423;
        public final static int mimeno_game_home_item_type_gridview_title_parent = 2131297424;
        public final static int mimeno_game_home_right_btn_list = 2131297426;
        public final static int mimeno_game_home_title = 2131297427;
        public final static int mimeno_item_game_big_img_layout = 2131297745;
        public final static int mimeno_item_game_big_img_view = 2131297746;
        public final static int mimeno_item_game_icon = 2131297753;
        public final static int mimeno_item_game_name = 2131297755;
        public final static int mimeno_item_movie_name = 2131297769;
        public final static int mimeno_item_movie_score = 2131297770;
        public final static int mimeno_item_movie_series = 2131297771;
        public final static int mimeno_movie_choice_gallery_iv = 2131297864;
        public final static int mimeno_movie_choice_viewpager = 2131297865;
        public final static int mimeno_movie_home_item_type_gridview_icon = 2131297906;
        public final static int mimeno_movie_home_title = 2131297907;
        public final static int mimeno_movie_show_top_view = 2131297918;
        public final static int mimeno_movie_six_movie_view_movie_icon = 2131297919;
        public final static int mimeno_refresh_recyclerview = 2131298093;
        public final static int mimeno_six_game_view_title_right_img = 2131298113;
        public final static int edit_search_text = 2131298231;
        public final static int img_icon = 2131298570;
        public final static int iv_desktop = 2131298647;
        public final static int iv_desktop_big = 2131298648;
        public final static int iv_mimeno_game_top_button_icon = 2131298650;
        public final static int iv_search = 2131298759;
        public final static int iv_search_big = 2131298760;
        public final static int ll_mimeno_game_top_root_view = 2131298864;
        public final static int ll_fragment = 2131298867;
        public final static int ll_right = 2131298917;
        public final static int ll_search_box = 2131298920;
        public final static int ll_search_content = 2131298921;
        public final static int more_tv = 2131299040;
        public final static int movie_score = 2131299041;
        public final static int no_more_view = 2131299104;
        public final static int searchIcon = 2131299590;
        public final static int searchTitle = 2131299592;
        public final static int tabs = 2131299737;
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
         * This is the largest view id in this group: 2131300408 = 0x7F091038, entry 0x1038. The
         * entry index is 16 bits wide, so an id in this group can never go past 0x7F09FFFF =
         * 2131361791.
         */
        public final static int yz_azc_ptr_emptyview_textview = 2131300408;
    }
}
