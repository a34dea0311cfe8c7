package com.mimeno.cpa;

/**
 * Holds Android resource identifiers as static int fields, with nested classes grouping them by
 * resource type. Values must match the resource table packaged with the app, so edit them only
 * together with it.
 */
public final class ResourceIds {

    /** Drawable resource identifiers. */
    public static final class DrawableIds {
        /**
         * Every static final field with an initializer is a compile-time constant. javac copies
         * the number into each class that reads it, so after changing a value those classes must
         * be recompiled or they keep the old number. Such fields can also serve as switch case
         * labels and annotation values.
         */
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
         * This field is not final and has no initializer, so it reads as 0 until something assigns
         * it. 0 is never a valid Android resource identifier, so a lookup with the unassigned
         * value finds no drawable. Being non-final, it cannot be a switch case label or an
         * annotation value, and javac does not inline it: readers always see the current value.
         */
        public static int mimeno_cpa_ali_pay_icon;
        public static final int mimeno_cpa_arrow = 2131231516;
        public static final int mimeno_cpa_bg_edit_input_focus = 2131231517;
        public static final int mimeno_cpa_bg_edit_input_normal = 2131231518;
        public static final int mimeno_cpa_bg_input = 2131231519;
        public static final int mimeno_cpa_bind_mobile_icon = 2131231520;
        public static final int mimeno_cpa_btn_click_blue_selector = 2131231521;
        /**
         * Non-final and uninitialized like mimeno_cpa_ali_pay_icon. It stays 0 until assigned and
         * cannot be a case label.
         */
        public static int mimeno_cpa_btn_click_green_selector;
        public static final int mimeno_cpa_btn_fillet_bg = 2131231523;
        public static final int mimeno_cpa_close_selector = 2131231524;
        public static final int mimeno_cpa_code_edittext_bg = 2131231525;
        public static final int mimeno_cpa_code_edittext_goreground = 2131231526;
        public static final int mimeno_cpa_code_edittext_line = 2131231527;
        public static final int mimeno_cpa_del_selector = 2131231528;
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
        public static final int mimeno_cpa_pay_wx_icon = 2131231554;
        public static final int mimeno_cpa_person_auth_icon = 2131231555;
        public static final int mimeno_cpa_personal_consume_icon = 2131231556;
        public static final int mimeno_cpa_personal_djq_icon = 2131231557;
        public static final int mimeno_cpa_personal_ptb_icon = 2131231558;
        public static final int mimeno_cpa_previous_normal = 2131231559;
        public static final int mimeno_cpa_previous_press = 2131231560;
        public static final int mimeno_cpa_previous_selector = 2131231561;
        public static final int mimeno_cpa_progress_window_background = 2131231562;
        public static final int mimeno_cpa_ptr_rotate_arrow = 2131231563;
        public static final int mimeno_cpa_pulldown_arrow = 2131231564;
        public static final int mimeno_cpa_pwd_icon = 2131231565;
        public static final int mimeno_cpa_selector_input_bg = 2131231566;
        public static final int mimeno_cpa_shape_loading_bg = 2131231567;
        public static final int mimeno_cpa_spot_close_icon_normal = 2131231568;
        public static final int mimeno_cpa_spot_close_icon_press = 2131231569;
        /**
         * Non-final and uninitialized. It reads as 0 until assigned, and code that compares it in
         * a switch must use if/else instead.
         */
        public static int mimeno_cpa_ticket_icon;
        public static final int mimeno_cpa_toast_background_shape = 2131231571;
        public static final int mimeno_cpa_upward_arrow = 2131231572;
        public static final int mimeno_cpa_user_icon = 2131231573;
        public static final int mimeno_cpa_wave = 2131231574;
        /**
         * Non-final and uninitialized, together with the next field. Both read as 0 until
         * assigned.
         */
        public static int mimeno_cpa_wx_dy_icon;
        public static int mimeno_cpa_wx_pay_icon;
        public static final int mimeno_cpa_yz_azc_ic_net_error = 2131231577;
        public static final int mimeno_cpa_yz_azc_ic_refresh = 2131231578;
        public static final int mimeno_cpa_yz_azc_transparent = 2131231579;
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
         * Emoji fields run in string order of their names, not numeric order: emoji_1 is
         * 2131231908 and emoji_10 follows at 2131231909. An emoji's id therefore cannot be
         * computed as the emoji_1 value plus the number minus one. Look each one up by its field.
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
         * Here emoji_2 is 2131231974, which is 66 past emoji_1 rather than 1, because emoji_10
         * through emoji_19 and emoji_100 through emoji_154 sort between them.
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
         * Values continue upward past the numbered emoji: emoji_99 is 2131232061 and emoji_big is
         * 2131232062. A range test such as "id between emoji_1 and emoji_99" would therefore also
         * have to account for these names sorting after the digits.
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
    }

}
