package com.mimeno.novel;

// Nested resource-identifier classes for views and drawables, with their constant values.
public final class NovelResources {
    /**
     * Maps view names to their integer ids. The fields come in two forms with the same kind of
     * value. Those declared without an initializer are assigned in the static block below. The
     * rest carry their value inline. Across both forms, values rise in the alphabetical order of
     * the names. For example, up is 2131300286, update is 2131300287 and update_progress is
     * 2131300293. Every value here lies between 2131296345 (add_book) and 2131300408
     * (yz_azc_ptr_emptyview_textview). That range sits wholly above the DrawableIds range, so a
     * view id never equals a drawable id.
     */
    public static final class ViewIds {
        /**
         * This field and those down to tabs, plus update, are blank finals. They are not constant
         * expressions, so they cannot be used as switch case labels or annotation element values.
         * Code that reads them gets the value at run time, which first initializes ViewIds. Each
         * one must be assigned exactly once in the static block: a missing or second assignment
         * stops compilation.
         */
        public static final int add_book;
        public static final int all;
        public static final int book_img;
        public static final int book_info;
        public static final int book_item;
        public static final int book_title;
        public static final int buttom_layout;
        public static final int cancle;
        public static final int cancle_btn;
        public static final int cancle_layout;
        public static final int checkBox_select;
        public static final int choiceness_refresh_layout;
        public static final int choiceness_view;
        public static final int convenientBanner;
        /**
         * The name delete also exists in DrawableIds, with a different value (2131296793 here,
         * 2131230902 there). Refer to it through its nested class. A static import of both would
         * make a bare delete ambiguous.
         */
        public static final int delete;
        public static final int mimeno_common_emptyview;
        public static final int mimeno_common_head_img;
        public static final int mimeno_common_search_iv;
        public static final int mimeno_game_home_content_layout;
        public static final int mimeno_game_home_right_btn_list;
        public static final int mimeno_game_home_title;
        public static final int mimeno_item_game_big_img_layout;
        public static final int mimeno_item_game_big_img_view;
        public static final int mimeno_item_game_icon;
        public static final int mimeno_item_game_name;
        public static final int mimeno_item_movie_name;
        public static final int mimeno_item_movie_score;
        public static final int mimeno_item_movie_series;
        public static final int mimeno_mg_lib_title_root;
        public static final int mimeno_movie_choice_gallery_iv;
        public static final int mimeno_movie_choice_viewpager;
        public static final int mimeno_movie_home_title;
        public static final int mimeno_movie_ll;
        public static final int mimeno_movie_six_movie_view_movie_icon;
        public static final int mimeno_movie_tab_recycleview;
        public static final int mimeno_refresh_recyclerview;
        public static final int edit_search_text;
        public static final int empty_view;
        public static final int id_stickynavlayout_viewpager;
        public static final int iv_desktop;
        public static final int iv_desktop_big;
        public static final int iv_search;
        public static final int iv_search_big;
        public static final int ll_search_content;
        public static final int movie_score;
        public static final int no_more_view;
        public static final int read_progress;
        public static final int remove;
        public static final int searchIcon;
        public static final int searchTitle;
        public static final int tabs;
        /**
         * From here the fields have constant initializers, so they are constant variables. The
         * compiler copies these numbers into every class that uses them. Changing a value here
         * without recompiling those classes leaves them holding the old number. Unlike the blank
         * finals above, these can serve as switch case labels.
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
        public static final int tv_title = 2131300171;
        public static final int tv_true_name_title = 2131300180;
        public static final int tv_uname = 2131300182;
        public static final int tv_video_tag = 2131300207;
        public static final int tv_volume = 2131300212;
        public static final int txt_press_say = 2131300240;
        public static final int ui_layout = 2131300271;
        public static final int uniform = 2131300272;
        public static final int up = 2131300286;
        /**
         * The only blank final among the constant fields around it; it is assigned at the end of
         * the static block. Its value, 2131300287, still falls between up (2131300286) and
         * update_progress (2131300293). Code switching on view ids can use its neighbours as case
         * labels but not this one. It needs an if/else comparison instead.
         */
        public static final int update;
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
        public static final int window = 2131300398;
        public static final int withText = 2131300399;
        public static final int wrap = 2131300401;
        public static final int wrap_content = 2131300402;
        public static final int year = 2131300405;
        public static final int yz_azc_ptr_emptyview_imageview = 2131300406;
        public static final int yz_azc_ptr_emptyview_linear = 2131300407;
        public static final int yz_azc_ptr_emptyview_textview = 2131300408;

        static {
            // Runs once, when ViewIds is initialized, on the first read of any blank final above.
            // No assignment reads another field, so the order of these lines does not change any
            // result. They follow declaration order, and their values rise from 2131296345 to
            // 2131299737, with update last at 2131300287. All of them are below the first inline
            // value, textSpacerNoButtons (2131299755), except update, which belongs near the end
            // of the alphabet.
            add_book = 2131296345;
            all = 2131296370;
            book_img = 2131296526;
            book_info = 2131296527;
            book_item = 2131296528;
            book_title = 2131296529;
            buttom_layout = 2131296595;
            cancle = 2131296611;
            cancle_btn = 2131296612;
            cancle_layout = 2131296613;
            checkBox_select = 2131296647;
            choiceness_refresh_layout = 2131296652;
            choiceness_view = 2131296654;
            convenientBanner = 2131296736;
            delete = 2131296793;
            mimeno_common_emptyview = 2131297192;
            mimeno_common_head_img = 2131297193;
            mimeno_common_search_iv = 2131297240;
            mimeno_game_home_content_layout = 2131297419;
            mimeno_game_home_right_btn_list = 2131297426;
            mimeno_game_home_title = 2131297427;
            mimeno_item_game_big_img_layout = 2131297745;
            mimeno_item_game_big_img_view = 2131297746;
            mimeno_item_game_icon = 2131297753;
            mimeno_item_game_name = 2131297755;
            mimeno_item_movie_name = 2131297769;
            mimeno_item_movie_score = 2131297770;
            mimeno_item_movie_series = 2131297771;
            mimeno_mg_lib_title_root = 2131297857;
            mimeno_movie_choice_gallery_iv = 2131297864;
            mimeno_movie_choice_viewpager = 2131297865;
            mimeno_movie_home_title = 2131297907;
            mimeno_movie_ll = 2131297908;
            mimeno_movie_six_movie_view_movie_icon = 2131297919;
            mimeno_movie_tab_recycleview = 2131297922;
            mimeno_refresh_recyclerview = 2131298093;
            edit_search_text = 2131298231;
            empty_view = 2131298243;
            id_stickynavlayout_viewpager = 2131298473;
            iv_desktop = 2131298647;
            iv_desktop_big = 2131298648;
            iv_search = 2131298759;
            iv_search_big = 2131298760;
            ll_search_content = 2131298921;
            movie_score = 2131299041;
            no_more_view = 2131299104;
            read_progress = 2131299298;
            remove = 2131299434;
            searchIcon = 2131299590;
            searchTitle = 2131299592;
            tabs = 2131299737;
            // update is assigned here although it is declared among the inline constants. Removing
            // this line leaves a blank final unassigned and the class no longer compiles.
            update = 2131300287;
        }
    }

    /**
     * Maps drawable names to their integer ids. Every field has a constant initializer, so all are
     * constant variables and usable as case labels. Values rise in the alphabetical order of the
     * names, from 2131230726 to 2131231093, but they are not contiguous. For example,
     * abc_vector_test is 2131230808 and the next name, add_item, is 2131230810. An id therefore
     * cannot be derived by adding an offset to a neighbour's value.
     */
    public static final class DrawableIds {
        /**
         * The abc_ names form one unbroken run. The 83 fields from here to abc_vector_test take
         * every value from 2131230726 to 2131230808 (2131230808 - 2131230726 + 1 = 83). After that
         * run, gaps appear between neighbours.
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
        /**
         * The first gap follows the abc_ run: 2131230809 belongs to no name in this class. A
         * lookup by number that walks consecutive values from abc_vector_test finds nothing there.
         */
        public static final int add_item = 2131230810;
        public static final int ahead_menu = 2131230811;
        public static final int ahead_not = 2131230812;
        public static final int annoy_chat_checkbox_selector = 2131230814;
        public static final int avd_hide_password = 2131230873;
        public static final int avd_show_password = 2131230874;
        /**
         * From here to black_background the values are again consecutive, 2131230875 to
         * 2131230879. Before back there is a jump from avd_show_password (2131230874), and after
         * black_background there is one to card_bg (2131230885).
         */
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
         * Same name as ViewIds.delete but a different value, 2131230902 against 2131296793.
         * Passing the wrong one to a call that expects a drawable or a view id will not fail at
         * compile time, since both are plain int. It only goes wrong when the id is looked up.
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
         * The last and highest drawable value, 2131231093. It is still below the lowest view id,
         * add_book at 2131296345, so the two nested classes never share a number.
         */
        public static final int mimeno_circle_fullset = 2131231093;
    }
}
