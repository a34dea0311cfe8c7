package com.mimeno.cpa;

/**
 * Holds Android resource ids as int constants, with one nested class per resource type. Each value
 * uses the 0xPPTTEEEE layout: the top byte is the package (0x7f for every entry here), the next
 * byte is the type, and the low 16 bits are the entry index. A value is not derived from its name
 * or from its place in this file, so a name and its number must be kept or changed together.
 */
public final class ResourceIds {

    /**
     * Every id in this class carries type byte 0x06. For example, 0x7f060018 splits into package
     * 0x7f, type 0x06 and entry 0x0018, which is 24. The initialized fields are compile-time
     * constants, so they are inlined into every class that reads them. Changing a value here has
     * no effect on an already compiled caller until that caller is recompiled.
     */
    public static final class ColorIds {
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
         * The value jumps from 0x7f060020 to 0x7f060022, and no field here holds 0x7f060021. Later
         * runs skip 0x7f060043 to 0x7f060047 in the same way. A new entry's value cannot be worked
         * out by counting lines.
         */
        public static final int bg_no_photo = 0x7f060022;
        public static final int black = 0x7f060023;
        public static final int black_d3 = 0x7f060024;
        public static final int black_transparent_25 = 0x7f060025;
        public static final int black_transparent_40 = 0x7f060026;
        public static final int black_transparent_50 = 0x7f060027;
        public static final int blue_light = 0x7f060028;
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
        public static final int colorAccent = 0x7f06003c;
        public static final int colorPrimary = 0x7f06003d;
        public static final int colorPrimaryDark = 0x7f06003e;
        public static final int colorPrimary_alpha = 0x7f06003f;
        public static final int colorPrimary_click = 0x7f060040;
        public static final int color_666666 = 0x7f060041;
        public static final int color_8290AF = 0x7f060042;
        public static final int color_ea5f39 = 0x7f060048;
        public static final int color_green_00a777 = 0x7f06004d;
        public static final int common_content;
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
        public static final int dialogplus_black_overlay = 0x7f060066;
        public static final int mimeno_app_run_text = 0x7f060067;
    }

    /**
     * Every id in this class carries type byte 0x08. Source order is not value order: the first
     * block starts at 0x7f080853, and the block at mimeno_im_ic_room_voice drops back to
     * 0x7f08058a. Nothing may rely on the position of a field matching the size of its value.
     */
    public static final class DrawableIds {
        public static final int notification_action_background = 0x7f080853;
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
        public static final int photo_pic_dir = 0x7f080862;
        public static final int photo_picture_unselected = 0x7f080863;
        public static final int photo_pictures_selected = 0x7f080864;
        public static final int read = 0x7f08086c;
        public static final int red_envelope_common_dialog_close = 0x7f08087f;
        public static final int red_envelope_common_dialog_left = 0x7f080880;
        public static final int red_envelope_common_dialog_right = 0x7f080881;
        public static final int red_envelope_common_dialog_title_bkg = 0x7f080882;
        public static final int red_envelope_home_buff_dialog_green_btn_bg = 0x7f08089b;
        public static final int red_envelope_home_buff_dialog_title_bg = 0x7f08089c;
        public static final int red_envelope_home_buff_dialog_white_rectangle_bg = 0x7f08089d;
        public static final int refresh = 0x7f080918;
        public static final int retry_bg = 0x7f080919;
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
        public static final int yincang = 0x7f08096c;
        /**
         * This run restarts at 0x7f08058a, which is below every value declared above it.
         * Declaration order in Java has no meaning for the ids, so the run can sit anywhere in the
         * class.
         */
        public static final int mimeno_im_ic_room_voice = 0x7f08058a;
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
        public static final int mimeno_im_user_info_man_icon = 0x7f0805f9;
        public static final int mimeno_im_user_info_woman_icon = 0x7f0805fb;
        public static final int mimeno_im_voice_cancel_icon = 0x7f080601;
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
        public static final int mimeno_net_error = 0x7f080674;
        public static final int mimeno_notification_dialog_close = 0x7f080675;
        public static final int mimeno_notification_dialog_customer_service = 0x7f080676;
        public static final int mimeno_notification_dialog_help = 0x7f080677;
        public static final int mimeno_notification_small_icon = 0x7f080678;
        public static final int dianyou_oval_626de0_bg_10_dp = 0x7f080698;
        public static final int dianyou_oval_626de0_bg_20_dp = 0x7f080699;
        public static final int dianyou_oval_626de0_bg_4_dp = 0x7f08069a;
        public static final int mimeno_oval_black_transparent_50_bg_20_dp = 0x7f08069b;
        public static final int dianyou_oval_f23a3a_bg_5_dp = 0x7f08069c;
        public static final int mimeno_oval_green_selector_20_dp = 0x7f08069e;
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
        public static final int mimeno_per_center_n = 0x7f0806b6;
        public static final int mimeno_per_center_p = 0x7f0806b7;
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
        public static final int mimeno_toast_backgroud = 0x7f080795;
        public static final int mimeno_top_gradient_bg = 0x7f080796;
        public static final int mimeno_top_gradient_bg_bottom = 0x7f080797;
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
        public static final int mimeno_white_bkg_r10 = 0x7f0807b8;
        public static final int mimeno_white_bkg_r20 = 0x7f0807b9;
        public static final int mimeno_white_bkg_r4 = 0x7f0807ba;
        public static final int mimeno_white_bkg_r5 = 0x7f0807bb;
        /**
         * These five are blank finals, so they are not compile-time constants. Each read goes
         * through the field at runtime instead of being inlined. None of them can be used as a
         * switch case label or as an annotation element value. Each must be assigned exactly once
         * in the static block below, or the class does not compile. Their values, 0x7f08031b to
         * 0x7f080358, lie below every other value in this class.
         */
        public static final int mimeno_cpa_ali_pay_icon;
        public static final int mimeno_cpa_btn_click_green_selector;
        public static final int mimeno_cpa_ticket_icon;
        public static final int mimeno_cpa_wx_dy_icon;
        public static final int mimeno_cpa_wx_pay_icon;
        /**
         * Inline values resume here at 0x7f0807cd, after the five fields that get their values
         * from the static block.
         */
        public static final int download = 0x7f0807cd;
        public static final int drawer_left_shadow = 0x7f0807ce;
        public static final int drawer_right_shadow = 0x7f0807cf;
        public static final int empty = 0x7f0807d0;
        public static final int empty_progress = 0x7f0807d1;
        /**
         * Ids follow the text order of the names, not the number in the suffix. tips1 is
         * 0x7f0807d2, tips10 is 0x7f0807d3, and tips2 is 0x7f0807d4. Computing 0x7f0807d2 + (n -
         * 1) for tipsN is right only for n = 1. For n from 2 to 9 the offset is n, and tips10 sits
         * at offset 1.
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
        public static final int gray_radius = 0x7f0807df;
        public static final int history = 0x7f0807e0;
        public static final int home_menu = 0x7f0807e1;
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
         * The same text ordering applies here: level_10, level_100, level_30, level_50, level_70
         * and level_90 run 0x7f08080c through 0x7f080811. Level 100 therefore comes right after
         * level 10 rather than last. A battery percentage cannot be mapped to an id by arithmetic
         * on these values.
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
        public static final int menu = 0x7f08083a;
        public static final int navigation_empty_icon = 0x7f080845;
        public static final int network = 0x7f080846;
        public static final int no_banner = 0x7f080852;

        static {
            // Runs once, when DrawableIds is initialized. Reading one of the inline constants
            // above does not trigger that initialization, because such reads are compiled as
            // literals. The first read of any of these five fields does trigger it. Example of the
            // layout: 0x7f08031b is package 0x7f, type 0x08 and entry 0x031b, which is 795.
            mimeno_cpa_ali_pay_icon = 0x7f08031b;
            mimeno_cpa_btn_click_green_selector = 0x7f080322;
            mimeno_cpa_ticket_icon = 0x7f080352;
            mimeno_cpa_wx_dy_icon = 0x7f080357;
            mimeno_cpa_wx_pay_icon = 0x7f080358;
        }
    }

}
