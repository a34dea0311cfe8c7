package com.example.duteshenzhenghao;

/**
 * Holder of int constants only. The fields are static final with constant values, so Java copies
 * each value into every class that reads it. Changing a number here does not reach already
 * compiled callers until they are rebuilt too.
 */
public final class ResourceIds {

    // Drawable resource IDs.
    public static final class Drawable2 {
        /**
         * Values in this class rise strictly in the order listed, from 2131231533 here to
         * 2131232311 at the last entry, so no two listed fields share a value. The order of values
         * follows the alphabetical order of the names, not any grouping by purpose.
         */
        public static final int mimeno_cpa_float_logo_move = 2131231533;
        public static final int mimeno_cpa_image_float_right = 2131231534;
        public static final int mimeno_cpa_iv_delete_gray_normal = 2131231535;
        public static final int mimeno_cpa_iv_delete_pressed = 2131231536;
        public static final int mimeno_cpa_iv_password_hide = 2131231537;
        public static final int mimeno_cpa_iv_password_show = 2131231538;
        public static final int mimeno_cpa_login_window_background = 2131231539;
        public static final int mimeno_cpa_logo = 2131231540;
        /**
         * The numbering has gaps, so code must not step from one field to the next by adding one.
         * Here mimeno_cpa_logo is 2131231540, this entry is 2131231542, and the next is
         * 2131231554.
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
        public static final int mimeno_dialog_ok_only_btn = 2131231599;
        public static final int mimeno_dialog_publish_dynamic_icon = 2131231600;
        public static final int mimeno_dialog_write_bg = 2131231605;
        public static final int mimeno_discovery_home_default = 2131231607;
        public static final int mimeno_dotted_horizontal_line = 2131231608;
        public static final int mimeno_dute_is_selsector_r4_gradient = 2131231617;
        public static final int mimeno_dute_platform_func_float_ball_icon = 2131231618;
        public static final int mimeno_dute_question_icon = 2131231620;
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
        public static final int mimeno_game_circle_default_head;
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
        /**
         * The normal and selected face points are adjacent, 2131231832 and 2131231833, and both
         * are referenced by their own constants rather than derived from each other.
         */
        public static final int mimeno_im_chat_face_point_normal = 2131231832;
        public static final int mimeno_im_chat_face_point_selected = 2131231833;
        public static final int mimeno_im_chat_keybord_icon = 2131231840;
        public static final int mimeno_im_chat_send_bg = 2131231848;
        public static final int mimeno_im_chat_start_voice_bg = 2131231849;
        public static final int mimeno_im_chat_start_voice_icon = 2131231850;
        public static final int mimeno_im_chat_true_word_voice_selector = 2131231853;
        /**
         * The four voice frames take consecutive values, so frame n is 2131231853 + n for n from 1
         * to 4; n = 1 gives 2131231854. That arithmetic holds only while these values stay as
         * listed. A fifth step, 2131231858, is mimeno_im_chat_voice_bg, not a frame.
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
         * The emoji entries are sorted by name as text, not by number: 1, 10, 100, 101 … 109, 11,
         * 110, and so on. Their values follow that text order, so emoji number N is not base + N -
         * 1. mimeno_im_emoji_1 is 2131231908, mimeno_im_emoji_10 is 2131231909, and
         * mimeno_im_emoji_2 is 2131231974.
         */
        public static final int mimeno_im_emoji_1 = 2131231908;
        public static final int mimeno_im_emoji_10 = 2131231909;
        /**
         * mimeno_im_emoji_100 comes right after mimeno_im_emoji_10 in value, 2131231910 against
         * 2131231909. A table that maps an emoji number to a drawable has to name each constant or
         * sort by text; an offset from emoji_1 picks the wrong image for every N above 1.
         */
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
         * mimeno_im_emoji_2 sits after every name that starts with "1", at 2131231974, 66 places
         * past mimeno_im_emoji_1. Numbers 1 to 154 fill the 154 values from 2131231908 to
         * 2131232061 with no gap, but not in numeric order.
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
         * Right after the numbered emoji (mimeno_im_emoji_99 is 2131232061), the values run on
         * without a gap through the big, frighting, tab and undownload entries to
         * mimeno_im_face_del_ico at 2131232067. An index that runs past the numbered set lands on
         * these entries, not on an error.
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
        public static final int mimeno_map_back = 2131232292;
        public static final int mimeno_map_contact_list_selected = 2131232293;
        public static final int mimeno_map_go = 2131232294;
        public static final int mimeno_map_icon_geo = 2131232295;
        public static final int mimeno_map_icon_null = 2131232296;
        public static final int mimeno_map_location = 2131232297;
        public static final int mimeno_map_location_chatbox = 2131232298;
        public static final int mimeno_map_location_nor = 2131232299;
        public static final int mimeno_map_location_pre = 2131232300;
        public static final int mimeno_map_marker_other_highlight = 2131232301;
        public static final int mimeno_map_my_place = 2131232302;
        public static final int mimeno_map_my_playce = 2131232303;
        public static final int mimeno_map_pic_tips_uploading = 2131232304;
        /**
         * The six map points take consecutive values, so point k is 2131232304 + k for k from 1 to
         * 6; k = 6 gives 2131232310. k = 7 gives 2131232311, which is mimeno_map_search, not a
         * point. Any loop over the points must stop at 6.
         */
        public static final int mimeno_map_point1 = 2131232305;
        public static final int mimeno_map_point2 = 2131232306;
        public static final int mimeno_map_point3 = 2131232307;
        public static final int mimeno_map_point4 = 2131232308;
        public static final int mimeno_map_point5 = 2131232309;
        public static final int mimeno_map_point6 = 2131232310;
        public static final int mimeno_map_search = 2131232311;
    }
}
