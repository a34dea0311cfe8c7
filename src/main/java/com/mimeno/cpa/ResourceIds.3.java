package com.mimeno.cpa;

/**
 * Holder for integer resource identifiers, grouped into nested classes. It has no instance state;
 * every member shown is a static final int.
 */
public final class ResourceIds {
    /**
     * All values here lie between 2131427328 and 2131428470 and rise with declaration order, with
     * gaps. For example, abc_tooltip is 2131427354 and the next field is 2131427358. No value in
     * this class also appears in Id.
     */
    public static final class Layout2 {
        /**
         * Fields declared with a literal are constant variables. Callers compiled against this
         * class hold a copy of the number, so changing a value here only reaches them after they
         * are recompiled. Reading such a field also does not start initialization of Layout2.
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

        /**
         * The values jump here from 2131427354 to 2131427358. Values are not consecutive, so a new
         * entry cannot be given a number by adding one to its neighbour.
         */
        public static final int activity_new_camera = 2131427358;

        public static final int activity_webview = 2131427359;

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

        /**
         * The numbers jump from 2131427397 to 2131427445. Each value is fixed per name, not by its
         * position in this list.
         */
        public static final int mimeno_activity_image_crop = 2131427445;

        public static final int mimeno_activity_imagepager = 2131427446;

        public static final int mimeno_activity_permission_dialog = 2131427467;

        public static final int mimeno_autocycle_viewpager = 2131427508;

        public static final int mimeno_back_dialog = 2131427509;

        public static final int mimeno_browser_activity_main = 2131427529;

        public static final int mimeno_call_phone_dialog = 2131427530;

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

        public static final int mimeno_circle_report_dialog = 2131427643;

        public static final int mimeno_circle_report_hint_dialog = 2131427644;

        public static final int mimeno_circle_report_need_talk_dialog = 2131427645;

        public static final int mimeno_circle_search_record_list_view = 2131427650;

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

        public static final int mimeno_cpa_code_four_edittext = 2131427753;

        public static final int mimeno_cpa_code_six_agin_edittext = 2131427754;

        public static final int mimeno_cpa_code_six_edittext = 2131427755;

        public static final int mimeno_cpa_collapsed_float_view = 2131427756;

        public static final int mimeno_cpa_common_dialog = 2131427757;

        public static final int mimeno_cpa_countdown_dialog = 2131427758;

        public static final int mimeno_cpa_cube_views_load_more_default_footer = 2131427759;

        /**
         * This field has no value in its declaration, so it is not a compile-time constant. It
         * cannot be a switch case label or an annotation value, where the fields that carry a
         * literal can. Its value comes from the static block at the end of Layout2.
         */
        public static final int mimeno_cpa_currency_pay_reset_seting;

        public static final int mimeno_cpa_currency_pay_seting;

        public static final int mimeno_cpa_currency_pay_verification;

        public static final int mimeno_cpa_dialog_header = 2131427763;

        public static final int mimeno_cpa_dialog_header_center = 2131427764;

        public static final int mimeno_cpa_dialog_login = 2131427765;

        public static final int mimeno_cpa_dialog_one_key_login = 2131427766;

        public static final int mimeno_cpa_dialog_one_key_verification_code = 2131427767;

        public static final int mimeno_cpa_dialog_register = 2131427768;

        public static final int mimeno_cpa_dialog_retrieve = 2131427769;

        public static final int mimeno_cpa_dialog_window = 2131427770;

        /**
         * This is a blank final like the currency_pay fields above. It is assigned in the static
         * block, so the same limits on case labels and annotations apply.
         */
        public static final int mimeno_cpa_expenses_record;

        public static final int mimeno_cpa_expenses_record_list;

        public static final int mimeno_cpa_game_main;

        public static final int mimeno_cpa_item_expenses_record;

        public static final int mimeno_cpa_item_recharge_record;

        public static final int mimeno_cpa_item_user_history = 2131427776;

        public static final int mimeno_cpa_load_dialog = 2131427777;

        /**
         * This is a blank final, assigned in the static block to 2131427778, the number just after
         * mimeno_cpa_load_dialog.
         */
        public static final int mimeno_cpa_mobile_verifycode;

        public static final int mimeno_cpa_pay_activity;

        public static final int mimeno_cpa_pay_center = 2131427780;

        public static final int mimeno_cpa_pay_header;

        public static final int mimeno_cpa_pay_result = 2131427782;

        /**
         * This is a blank final. The fields from here through mimeno_cpa_sdk_baseview take
         * 2131427783 to 2131427792 in the static block, with no gaps.
         */
        public static final int mimeno_cpa_paypassword_dialog;

        public static final int mimeno_cpa_personal_bind_mobile;

        public static final int mimeno_cpa_personal_bind_mobile_available;

        public static final int mimeno_cpa_personal_bind_mobile_result;

        public static final int mimeno_cpa_personal_center;

        public static final int mimeno_cpa_personal_edit_account;

        public static final int mimeno_cpa_personal_eidt_mobile;

        public static final int mimeno_cpa_recharge_layout;

        public static final int mimeno_cpa_recharge_success_layout;

        public static final int mimeno_cpa_sdk_baseview;

        public static final int mimeno_cpa_unbind_mobile_dialog;

        public static final int mimeno_cpa_user_history_record = 2131427794;

        public static final int mimeno_cpa_verified_dialog_view = 2131427795;

        /**
         * This is a blank final, assigned 2131427796 in the static block. That is the number just
         * after mimeno_cpa_verified_dialog_view (2131427795).
         */
        public static final int mimeno_cpa_verify_password;

        public static final int mimeno_cpa_wallet_recharge_view;

        public static final int mimeno_cpa_xytoast_layout;

        public static final int mimeno_cube_views_load_more_default_footer = 2131427799;

        public static final int mimeno_custom_toast = 2131427800;

        public static final int mimeno_dialog_account_locking_layout = 2131427802;

        public static final int mimeno_dialog_alert = 2131427804;

        public static final int mimeno_dialog_float_lock = 2131427807;

        public static final int mimeno_dialog_image = 2131427810;

        public static final int mimeno_dialog_location_dialog = 2131427811;

        public static final int mimeno_dialog_new_float_lock = 2131427812;

        public static final int mimeno_dialog_prompt = 2131427813;

        public static final int mimeno_dute_platform_func_float_ball_view = 2131427820;

        public static final int mimeno_dute_recruit_send_cash_dialog = 2131427821;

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

        public static final int mimeno_timepicker_layout = 2131428350;

        public static final int mimeno_timepicker_line = 2131428351;

        public static final int mimeno_timepicker_toolbar = 2131428352;

        public static final int mimeno_verified_dialog_layout_view = 2131428354;

        public static final int mimeno_verified_dialog_view = 2131428355;

        public static final int mimeno_video_list_item = 2131428368;

        public static final int mimeno_view_short_video = 2131428370;

        public static final int guide_item = 2131428379;

        public static final int jz_dialog_brightness = 2131428388;

        public static final int jz_dialog_progress = 2131428389;

        public static final int jz_dialog_volume = 2131428390;

        public static final int jz_layout_clarity = 2131428391;

        public static final int jz_layout_clarity_item = 2131428392;

        public static final int jz_layout_standard = 2131428393;

        public static final int list_dialog = 2131428394;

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

        public static final int reading_view = 2131428433;

        public static final int red_envelope_common_dialog = 2131428439;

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

        public static final int toolbar = 2131428463;

        public static final int toolbar_content = 2131428464;

        public static final int toolbar_settings = 2131428465;

        public static final int two_line_autocomplete = 2131428466;

        public static final int video_loading_progress = 2131428470;

        static {
            // Each field declared without a value above gets its one assignment here; Java
            // requires every blank static final to be assigned exactly once before this block
            // ends, so removing a line here, or adding a second one, is a compile error. Values
            // set here are not constant expressions. Code in other classes reads them at run time
            // instead of holding a copy, and the first such read runs this block.
            mimeno_cpa_currency_pay_reset_seting = 2131427760;
            // Values keep the ascending order of the declarations around them. For example,
            // 2131427761 sits between the reset field (2131427760) and the verification field
            // (2131427762).
            mimeno_cpa_currency_pay_seting = 2131427761;
            mimeno_cpa_currency_pay_verification = 2131427762;
            // This starts the second run, 2131427771 to 2131427775. It fits between
            // mimeno_cpa_dialog_window (2131427770) and mimeno_cpa_item_user_history
            // (2131427776), which keep their values in their declarations.
            mimeno_cpa_expenses_record = 2131427771;
            mimeno_cpa_expenses_record_list = 2131427772;
            mimeno_cpa_game_main = 2131427773;
            mimeno_cpa_item_expenses_record = 2131427774;
            mimeno_cpa_item_recharge_record = 2131427775;
            // From here on the values fill single gaps left by the fields that keep their values
            // in their declarations. For example, 2131427778 and 2131427779 sit between
            // mimeno_cpa_load_dialog (2131427777) and mimeno_cpa_pay_center (2131427780).
            mimeno_cpa_mobile_verifycode = 2131427778;
            mimeno_cpa_pay_activity = 2131427779;
            mimeno_cpa_pay_header = 2131427781;
            mimeno_cpa_paypassword_dialog = 2131427783;
            mimeno_cpa_personal_bind_mobile = 2131427784;
            mimeno_cpa_personal_bind_mobile_available = 2131427785;
            mimeno_cpa_personal_bind_mobile_result = 2131427786;
            mimeno_cpa_personal_center = 2131427787;
            mimeno_cpa_personal_edit_account = 2131427788;
            mimeno_cpa_personal_eidt_mobile = 2131427789;
            mimeno_cpa_recharge_layout = 2131427790;
            mimeno_cpa_recharge_success_layout = 2131427791;
            mimeno_cpa_sdk_baseview = 2131427792;
            mimeno_cpa_unbind_mobile_dialog = 2131427793;
            // 2131427794 and 2131427795 are skipped here because mimeno_cpa_user_history_record
            // and mimeno_cpa_verified_dialog_view already hold them in their declarations.
            mimeno_cpa_verify_password = 2131427796;
            mimeno_cpa_wallet_recharge_view = 2131427797;
            mimeno_cpa_xytoast_layout = 2131427798;
        }
    }

    /**
     * All values here lie between 2131296257 and 2131296334, below every value in Layout2. They
     * rise with declaration order and have gaps. For example, None is 2131296279 and R2L is
     * 2131296282.
     */
    public static final class Id {
        /**
         * The first value is 2131296257, not a round starting number. As in Layout2, each field is
         * a compile-time constant, so callers keep their own copy of it.
         */
        public static final int BarContent = 2131296257;

        public static final int BaseQuickAdapter_databinding_support = 2131296258;

        public static final int BaseQuickAdapter_dragging_support = 2131296259;

        public static final int BaseQuickAdapter_swiping_support = 2131296260;

        public static final int BaseQuickAdapter_viewholder_support = 2131296261;

        /**
         * Names in upper case or mixed case, such as CENTER, Left and None, are int fields like
         * the rest. They are not enum constants and carry no type apart from int.
         */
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

        public static final int action0 = 2131296297;

        public static final int action_add_bookmark = 2131296298;

        public static final int action_add_to_homescreen = 2131296299;

        public static final int action_back = 2131296300;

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

        public static final int action_reading = 2131296328;

        public static final int action_reading_mode = 2131296329;

        public static final int action_settings = 2131296330;

        public static final int action_share = 2131296331;

        public static final int action_text = 2131296332;

        public static final int action_toggle_desktop = 2131296333;

        public static final int actions = 2131296334;
    }
}
