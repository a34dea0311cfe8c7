package com.mimeno.cpa;

/**
 * Groups fixed int identifiers by kind into nested classes. Nothing is computed at runtime: every
 * field ends up holding an int literal written in this file, and no two classes share a value
 * range. Id runs from 2131296363 to 2131300408 and DrawableIds from 2131230726 to 2131230987, so
 * the ranges do not overlap.
 */
public final class ResourceIds {

    /**
     * Within Id the values rise with the ASCII order of the field names, across both declaration
     * forms. For example, tv_account 2131299868 < tv_authentication 2131299878 < tv_brightness
     * 2131299884. Uppercase sorts before lowercase and underscore, so webView_container
     * (2131300390) precedes webview (2131300393), and viewGroup (2131300351) precedes
     * view_offset_helper (2131300363). A new entry whose value breaks this order stands out
     * against its neighbours.
     */
    public static final class Id {
        /**
         * Blank final: its value is set only in the static block at the end of Id, and Java
         * requires exactly one assignment there. Dropping that line or adding a second one is a
         * compile error. Such a field is not a compile-time constant. Readers fetch it at runtime,
         * which first triggers initialization of Id, and it cannot be used as a switch case label
         * or an annotation value.
         */
        public static final int again_password_edite;
        public static final int again_password_edittext_linear;
        public static final int btn_cancel;
        public static final int btn_code;
        public static final int btn_complete;
        public static final int btn_confirm;
        public static final int btn_confirm_bind;
        public static final int btn_next;
        public static final int btn_save;
        public static final int btn_submit;
        public static final int btn_switch_login;
        public static final int btn_unbind_mobile;
        public static final int btn_update_mobile;
        public static final int mimeno_game_account;
        public static final int mimeno_game_actually_paid;
        public static final int mimeno_game_ali_pay_zhifuji_rb;
        public static final int mimeno_game_back_game_btn;
        public static final int mimeno_game_baseContent;
        public static final int mimeno_game_order_code;
        public static final int mimeno_game_pay_btn;
        public static final int mimeno_game_pay_center_rl;
        public static final int mimeno_game_pay_platform_rb;
        public static final int mimeno_game_pay_result_rl;
        public static final int mimeno_game_pay_wallet_rb;
        public static final int mimeno_game_previous;
        public static final int mimeno_game_product_amount;
        public static final int mimeno_game_product_name;
        public static final int mimeno_game_product_name_result;
        public static final int mimeno_game_recharge_account;
        public static final int mimeno_game_tabWorkspace;
        public static final int mimeno_game_wx_pay_zhifuji_rb;
        public static final int mimeno_refresh_recyclerview;
        public static final int eidt_account_iv;
        public static final int et_account;
        public static final int et_code;
        public static final int et_mobile;
        public static final int et_pwd;
        public static final int frameLayout_record;
        public static final int frist_password_edite;
        public static final int frist_password_edittext_linear;
        public static final int frist_password_edittext_linear_layout;
        public static final int header_view;
        public static final int instant_payment_bt;
        public static final int iv_close;
        public static final int iv_pay_icon;
        public static final int iv_user_icon;
        public static final int layout_unbind_mobile;
        public static final int layout_unbind_mobile_result;
        public static final int layout_window_view;
        public static final int line1;
        public static final int line2;
        public static final int ll_reset_content;
        public static final int login_window_header_title_tv;
        public static final int ly_date;
        public static final int money_num_et;
        public static final int pay_account_tv;
        public static final int pay_money_tv;
        public static final int pay_type_tv;
        public static final int recharge_success_bt;
        public static final int recharge_success_view;
        public static final int recharge_title;
        public static final int rl_bind_mobile;
        public static final int rl_consume_record;
        public static final int rl_verified_content;
        /**
         * Fields with an inline literal, from here on, are compile-time constants. javac copies
         * the number into every class that reads them, so after a value change those callers keep
         * the old number until they are recompiled too. Unlike the blank finals, these can serve
         * as case labels and reading them does not initialize Id. Moving a field between the two
         * forms changes both of these behaviours for its callers.
         */
        public static final int touch_outside = 2131299822;
        public static final int transition_current_scene = 2131299829;
        public static final int transition_layout_save = 2131299830;
        public static final int transition_position = 2131299831;
        public static final int transition_scene_layoutid_cache = 2131299832;
        public static final int transition_transform = 2131299833;
        public static final int translucent_view = 2131299834;
        public static final int transparent_title_webview_ll = 2131299837;
        public static final int transparent_title_webview_title_bkg = 2131299840;
        /**
         * tv_account is blank although it sits among constants. A switch with tv_account as a case
         * label will not compile, while neighbours such as tv_brightness compile fine.
         */
        public static final int tv_account;
        public static final int tv_authentication;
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
        public static final int tv_db_balance;
        public static final int tv_mimeno_game_pay_back;
        public static final int tv_mimeno_game_pay_service;
        public static final int tv_djq_balance;
        public static final int tv_duration = 2131299945;
        public static final int tv_dy_paysetting;
        public static final int tv_end_verified = 2131299956;
        public static final int tv_expenses_record_gamename;
        public static final int tv_expenses_record_paytype;
        public static final int tv_expenses_record_price;
        public static final int tv_expenses_record_time;
        public static final int tv_first_password_prompt = 2131299966;
        public static final int tv_first_seting_prompt = 2131299967;
        public static final int tv_forget_pwd;
        public static final int tv_game_pay_platform;
        public static final int tv_game_pay_wallet;
        public static final int tv_get_verify_code;
        public static final int tv_go_login = 2131300005;
        public static final int tv_header_message = 2131300014;
        public static final int tv_header_title;
        public static final int tv_hit = 2131300017;
        public static final int tv_html_content = 2131300018;
        /**
         * tv_id_number (2131300019) and tv_id_number_title (2131300020) are adjacent in value but
         * differ in form: only the title is a compile-time constant. The same split holds for
         * tv_true_name and tv_true_name_title.
         */
        public static final int tv_id_number;
        public static final int tv_id_number_title = 2131300020;
        public static final int tv_keyword_none_tips = 2131300023;
        public static final int tv_loading = 2131300029;
        public static final int tv_luoli_voice_type = 2131300031;
        public static final int tv_mobile;
        public static final int tv_mobile_show;
        public static final int tv_name = 2131300044;
        public static final int tv_normal_voice_type = 2131300050;
        public static final int tv_notice_type = 2131300053;
        public static final int tv_one_key_login_account = 2131300059;
        public static final int tv_one_key_login_pwd = 2131300060;
        public static final int tv_one_key_register_prompt = 2131300061;
        public static final int tv_phone_number;
        public static final int tv_plugin_sdk_version;
        public static final int tv_prompt = 2131300077;
        public static final int tv_quality_comment_initiative = 2131300086;
        public static final int tv_raw = 2131300088;
        public static final int tv_ready_verified = 2131300090;
        public static final int tv_recharge_record_currency;
        public static final int tv_recharge_record_money;
        public static final int tv_recharge_record_paytype;
        public static final int tv_recharge_record_time;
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
        /**
         * Blank, like tv_id_number above; its value 2131300179 sits directly below
         * tv_true_name_title's 2131300180.
         */
        public static final int tv_true_name;
        public static final int tv_true_name_title = 2131300180;
        public static final int tv_uname = 2131300182;
        public static final int tv_unbind_result;
        public static final int tv_verify_code_countdown;
        public static final int tv_video_tag = 2131300207;
        public static final int tv_volume = 2131300212;
        public static final int txt_consumed;
        public static final int txt_date_month;
        public static final int txt_press_say = 2131300240;
        public static final int txt_recharge;
        public static final int ui_layout = 2131300271;
        public static final int uniform = 2131300272;
        public static final int up = 2131300286;
        public static final int url = 2131300294;
        public static final int useLogo = 2131300298;
        public static final int v_line = 2131300317;
        public static final int verify_code_edite;
        public static final int verifycode_edittext_linear;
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
        public static final int wallet_recharge_view;
        public static final int webView_container = 2131300390;
        public static final int webview = 2131300393;
        public static final int weixin_bottom_line = 2131300395;
        public static final int window = 2131300398;
        public static final int withText = 2131300399;
        public static final int wrap = 2131300401;
        public static final int wrap_content = 2131300402;
        public static final int xytoast_layout_content_tv;
        public static final int year = 2131300405;
        public static final int yz_azc_ptr_emptyview_imageview = 2131300406;
        public static final int yz_azc_ptr_emptyview_linear = 2131300407;
        public static final int yz_azc_ptr_emptyview_textview = 2131300408;

        static {
            // These assignments follow the declaration order, and none reads another field, so
            // reordering them changes nothing. Every blank field declared in Id needs exactly one
            // line here, and a constant field must not appear here at all, since assigning a final
            // that already has an initializer does not compile.
            again_password_edite = 2131296363;
            again_password_edittext_linear = 2131296364;
            btn_cancel = 2131296549;
            btn_code = 2131296552;
            btn_complete = 2131296553;
            btn_confirm = 2131296554;
            btn_confirm_bind = 2131296555;
            btn_next = 2131296574;
            btn_save = 2131296583;
            btn_submit = 2131296585;
            btn_switch_login = 2131296586;
            btn_unbind_mobile = 2131296588;
            btn_update_mobile = 2131296589;
            mimeno_game_account = 2131297346;
            mimeno_game_actually_paid = 2131297347;
            mimeno_game_ali_pay_zhifuji_rb = 2131297350;
            mimeno_game_back_game_btn = 2131297351;
            mimeno_game_baseContent = 2131297352;
            mimeno_game_order_code = 2131297464;
            mimeno_game_pay_btn = 2131297466;
            mimeno_game_pay_center_rl = 2131297467;
            mimeno_game_pay_platform_rb = 2131297468;
            mimeno_game_pay_result_rl = 2131297469;
            mimeno_game_pay_wallet_rb = 2131297471;
            mimeno_game_previous = 2131297515;
            mimeno_game_product_amount = 2131297516;
            mimeno_game_product_name = 2131297517;
            mimeno_game_product_name_result = 2131297518;
            mimeno_game_recharge_account = 2131297519;
            mimeno_game_tabWorkspace = 2131297533;
            mimeno_game_wx_pay_zhifuji_rb = 2131297539;
            mimeno_refresh_recyclerview = 2131298093;
            eidt_account_iv = 2131298240;
            et_account = 2131298250;
            et_code = 2131298251;
            et_mobile = 2131298255;
            et_pwd = 2131298260;
            frameLayout_record = 2131298325;
            frist_password_edite = 2131298332;
            frist_password_edittext_linear = 2131298333;
            frist_password_edittext_linear_layout = 2131298334;
            header_view = 2131298429;
            instant_payment_bt = 2131298595;
            iv_close = 2131298629;
            iv_pay_icon = 2131298709;
            iv_user_icon = 2131298775;
            layout_unbind_mobile = 2131298816;
            layout_unbind_mobile_result = 2131298817;
            layout_window_view = 2131298819;
            line1 = 2131298827;
            line2 = 2131298828;
            ll_reset_content = 2131298912;
            login_window_header_title_tv = 2131298988;
            ly_date = 2131299003;
            money_num_et = 2131299030;
            pay_account_tv = 2131299177;
            pay_money_tv = 2131299178;
            pay_type_tv = 2131299180;
            recharge_success_bt = 2131299307;
            recharge_success_view = 2131299308;
            recharge_title = 2131299309;
            rl_bind_mobile = 2131299466;
            rl_consume_record = 2131299469;
            rl_verified_content = 2131299545;
            tv_account = 2131299868;
            tv_authentication = 2131299878;
            tv_db_balance = 2131299927;
            tv_mimeno_game_pay_back = 2131299935;
            tv_mimeno_game_pay_service = 2131299936;
            tv_djq_balance = 2131299941;
            tv_dy_paysetting = 2131299946;
            tv_expenses_record_gamename = 2131299960;
            tv_expenses_record_paytype = 2131299961;
            tv_expenses_record_price = 2131299962;
            tv_expenses_record_time = 2131299963;
            tv_forget_pwd = 2131299968;
            tv_game_pay_platform = 2131299997;
            tv_game_pay_wallet = 2131299998;
            tv_get_verify_code = 2131300003;
            tv_header_title = 2131300015;
            tv_id_number = 2131300019;
            tv_mobile = 2131300035;
            tv_mobile_show = 2131300036;
            tv_phone_number = 2131300070;
            tv_plugin_sdk_version = 2131300072;
            tv_recharge_record_currency = 2131300091;
            tv_recharge_record_money = 2131300092;
            tv_recharge_record_paytype = 2131300093;
            tv_recharge_record_time = 2131300095;
            tv_true_name = 2131300179;
            tv_unbind_result = 2131300183;
            tv_verify_code_countdown = 2131300203;
            txt_consumed = 2131300231;
            txt_date_month = 2131300233;
            txt_recharge = 2131300255;
            verify_code_edite = 2131300330;
            verifycode_edittext_linear = 2131300331;
            wallet_recharge_view = 2131300382;
            xytoast_layout_content_tv = 2131300404;
        }
    }

    /**
     * Every field in DrawableIds is an inline literal and therefore a compile-time constant that
     * is inlined into callers. The same ASCII sort rule holds as in Id: abc_vector_test 2131230808
     * precedes add_item 2131230810, and mimeno_btn 2131230969 precedes
     * mimeno_btn_80red_rectangle 2131230970. The numbers are not consecutive, for example
     * 2131230809 is not used, so no value can be derived from a neighbour by adding one.
     */
    public static final class DrawableIds {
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
        public static final int add_item = 2131230810;
        public static final int ahead_menu = 2131230811;
        public static final int ahead_not = 2131230812;
        public static final int annoy_chat_checkbox_selector = 2131230814;
        /**
         * avd_hide_password is 2131230873 while annoy_chat_checkbox_selector just above is
         * 2131230814. Neighbouring names can be far apart in value, so only the order holds, not
         * the spacing.
         */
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
        public static final int delete = 2131230902;
        public static final int design_bottom_navigation_item_background = 2131230903;
        public static final int design_fab_background = 2131230904;
        public static final int design_ic_visibility = 2131230905;
        public static final int design_ic_visibility_off = 2131230906;
        public static final int design_password_eye = 2131230907;
        public static final int design_snackbar_background = 2131230908;
        public static final int dev_iclap_men = 2131230909;
        public static final int dialog_notify = 2131230911;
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
        /**
         * mimeno_btn is a prefix of the names that follow it, and a shorter name sorts first, so
         * it takes the lower value 2131230969.
         */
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
    }
}
