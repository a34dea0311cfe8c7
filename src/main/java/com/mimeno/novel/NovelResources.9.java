package com.mimeno.novel;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant.
 * Java copies such values into each class that reads them. After any value here changes, every
 * user must be recompiled, or it keeps the old number. Because each field is a constant, it can
 * also serve as a switch case label.
 */
public final class NovelResources {

    /**
     * The values in this class run from 2131099699 to 2131100160, and no two are equal. That range
     * does not overlap the one in NovelAnim. Declaration order does not follow value order, and
     * the sequence has gaps. No value can be worked out from a neighbour's value.
     */
    public static final class ColorResourceIds {
        /**
         * The hex-like suffix in names such as this one is part of the name only. The field does
         * not hold that colour. 0xff5548 is 16733512, while this field is 2131099967, so passing
         * the constant where a colour value is expected gives an unrelated number. By value, this
         * entry sits between mimeno_color_ff5447 (2131099966) and mimeno_color_ff6666
         * (2131099968), even though it is declared first.
         */
        public static final int mimeno_color_ff5548 = 2131099967;
        /**
         * Declared out of value order. 2131100127 falls between text_little_gray_color
         * (2131100126) and timepicker_dialog_bg (2131100128).
         */
        public static final int text_little_green_color = 2131100127;

        /**
         * The values skip 2131099700 between this entry and btn_more_green_color_alph
         * (2131099701), so the two are not one apart.
         */
        public static final int btn_little_green_1_color = 2131099699;

        public static final int btn_more_green_color_alph = 2131099701;

        /**
         * After 2131099783, the next declared value is 2131099824 on mimeno_color_666666, a jump
         * of 41. The block that follows it is consecutive up to mimeno_color_ffffff at
         * 2131099997, except that mimeno_color_ff5548 (2131099967) is declared at the top.
         */
        public static final int mimeno_color_222222 = 2131099783;


        public static final int mimeno_color_666666 = 2131099824;
        public static final int mimeno_color_7070f3 = 2131099829;
        public static final int mimeno_color_71d4c0 = 2131099830;
        public static final int mimeno_color_76c3ff = 2131099831;
        public static final int mimeno_color_77bdee = 2131099832;
        public static final int mimeno_color_796bfb = 2131099833;
        public static final int mimeno_color_7a8c96 = 2131099834;
        public static final int mimeno_color_7cb633 = 2131099835;
        public static final int mimeno_color_7fc369 = 2131099836;
        public static final int mimeno_color_80000000 = 2131099837;
        public static final int mimeno_color_80222222 = 2131099838;
        public static final int mimeno_color_808080 = 2131099839;
        public static final int mimeno_color_80ff5548 = 2131099840;
        public static final int mimeno_color_818181 = 2131099841;
        public static final int mimeno_color_848484 = 2131099842;
        public static final int mimeno_color_888888 = 2131099843;
        public static final int mimeno_color_898989 = 2131099844;
        public static final int mimeno_color_8f8f8f = 2131099845;
        public static final int mimeno_color_90000000 = 2131099846;
        public static final int mimeno_color_904610 = 2131099847;
        public static final int mimeno_color_918eff = 2131099848;
        public static final int mimeno_color_919191 = 2131099849;
        public static final int mimeno_color_9490da = 2131099850;
        public static final int mimeno_color_99000000 = 2131099851;
        public static final int mimeno_color_999999 = 2131099852;
        public static final int mimeno_color_9c9c9c = 2131099853;
        public static final int mimeno_color_a07572 = 2131099854;
        public static final int mimeno_color_a1a1a1 = 2131099855;
        public static final int mimeno_color_a7a3b6 = 2131099856;
        public static final int mimeno_color_aa5201 = 2131099857;
        public static final int mimeno_color_aaaaaa = 2131099858;
        public static final int mimeno_color_afafaf = 2131099859;
        public static final int mimeno_color_b1b1b1 = 2131099860;
        public static final int mimeno_color_b3000000 = 2131099861;
        public static final int mimeno_color_b3b3b3 = 2131099862;
        public static final int mimeno_color_b3e0e0e0 = 2131099863;
        public static final int mimeno_color_b6b6b6 = 2131099864;
        public static final int mimeno_color_bba047 = 2131099865;
        public static final int mimeno_color_c1c1c1 = 2131099866;
        public static final int mimeno_color_c1c1c7 = 2131099867;
        public static final int mimeno_color_c43008 = 2131099868;
        public static final int mimeno_color_c5f3e6 = 2131099869;
        public static final int mimeno_color_c7c7cc = 2131099870;
        public static final int mimeno_color_c9c9c9 = 2131099871;
        public static final int mimeno_color_cc3c3a4e = 2131099872;
        public static final int mimeno_color_cc6c0c = 2131099873;
        public static final int mimeno_color_cccbc8 = 2131099874;
        public static final int mimeno_color_cccccc = 2131099875;
        public static final int mimeno_color_cecece = 2131099876;
        public static final int mimeno_color_cfcfcf = 2131099877;
        public static final int mimeno_color_d04237 = 2131099878;
        public static final int mimeno_color_d2d2d2 = 2131099879;
        public static final int mimeno_color_d31111 = 2131099880;
        public static final int mimeno_color_d3d3d3 = 2131099881;
        public static final int mimeno_color_d52b2c = 2131099882;
        public static final int mimeno_color_d7d7d7 = 2131099883;
        public static final int mimeno_color_d84645 = 2131099884;
        public static final int mimeno_color_d8d8d8 = 2131099885;
        public static final int mimeno_color_d9d9d9 = 2131099886;
        public static final int mimeno_color_dadce3 = 2131099887;
        public static final int mimeno_color_dbdbdb = 2131099888;
        public static final int mimeno_color_dc3527 = 2131099889;
        public static final int mimeno_color_dddddd = 2131099890;
        public static final int mimeno_color_de3619 = 2131099891;
        public static final int mimeno_color_df821e = 2131099892;
        public static final int mimeno_color_e0e0e0 = 2131099893;
        public static final int mimeno_color_e1e1e1 = 2131099894;
        public static final int mimeno_color_e2e2e2 = 2131099895;
        public static final int mimeno_color_e2e5ee = 2131099896;
        public static final int mimeno_color_e44e3c = 2131099897;
        public static final int mimeno_color_e4e6ea = 2131099898;
        public static final int mimeno_color_e54c41 = 2131099899;
        public static final int mimeno_color_e5e5e5 = 2131099900;
        public static final int mimeno_color_e5f8f3 = 2131099901;
        public static final int mimeno_color_e65746 = 2131099902;
        public static final int mimeno_color_e6e3ff = 2131099903;
        public static final int mimeno_color_e6e6e6 = 2131099904;
        public static final int mimeno_color_e6eef5 = 2131099905;
        public static final int mimeno_color_e83808 = 2131099906;
        public static final int mimeno_color_e8e8e8 = 2131099907;
        public static final int mimeno_color_eaeaef = 2131099908;
        public static final int mimeno_color_ec3939 = 2131099909;
        public static final int mimeno_color_ececec = 2131099910;
        public static final int mimeno_color_ededed = 2131099911;
        public static final int mimeno_color_eeeeee = 2131099912;
        public static final int mimeno_color_eeeff3 = 2131099913;
        public static final int mimeno_color_efeff4 = 2131099914;
        public static final int mimeno_color_f0eff5 = 2131099915;
        public static final int mimeno_color_f0f0f0 = 2131099916;
        public static final int mimeno_color_f1594b = 2131099917;
        public static final int mimeno_color_f23756 = 2131099918;
        public static final int mimeno_color_f23a3a = 2131099919;
        public static final int mimeno_color_f2f2f2 = 2131099920;
        public static final int mimeno_color_f39927 = 2131099921;
        public static final int mimeno_color_f4f4f4 = 2131099922;
        public static final int mimeno_color_f5f5f5 = 2131099923;
        public static final int mimeno_color_f5f5f7 = 2131099924;
        public static final int mimeno_color_f6b6b4 = 2131099925;
        public static final int mimeno_color_f6d49a = 2131099926;
        public static final int mimeno_color_f6eedd = 2131099927;
        public static final int mimeno_color_f7932e = 2131099928;
        public static final int mimeno_color_f79f6d = 2131099929;
        public static final int mimeno_color_f7bd74 = 2131099930;
        public static final int mimeno_color_f7f7f7 = 2131099931;
        public static final int mimeno_color_f85959 = 2131099932;
        public static final int mimeno_color_f8958c = 2131099933;
        public static final int mimeno_color_f95c06 = 2131099934;
        public static final int mimeno_color_f9f9f9 = 2131099935;
        public static final int mimeno_color_fa820d = 2131099936;
        public static final int mimeno_color_fa9d3b = 2131099937;
        public static final int mimeno_color_faa124 = 2131099938;
        public static final int mimeno_color_fae7c7 = 2131099939;
        public static final int mimeno_color_fb5858 = 2131099940;
        public static final int mimeno_color_fb9b6b = 2131099941;
        public static final int mimeno_color_fc4b3a = 2131099942;
        public static final int mimeno_color_fcb497 = 2131099943;
        public static final int mimeno_color_fcc129 = 2131099944;
        public static final int mimeno_color_fcdb70 = 2131099945;
        public static final int mimeno_color_fceceb = 2131099946;
        public static final int mimeno_color_fd0000 = 2131099947;
        public static final int mimeno_color_fd8938 = 2131099948;
        public static final int mimeno_color_fdc6bf = 2131099949;
        public static final int mimeno_color_fdfdfd = 2131099950;
        public static final int mimeno_color_fe4a4b = 2131099951;
        public static final int mimeno_color_fe7836 = 2131099952;
        public static final int mimeno_color_fe7d4c = 2131099953;
        public static final int mimeno_color_fe8831 = 2131099954;
        public static final int mimeno_color_fe8b37 = 2131099955;
        public static final int mimeno_color_fed64d = 2131099956;
        public static final int mimeno_color_ff0000 = 2131099957;
        public static final int mimeno_color_ff0084ff = 2131099958;
        public static final int mimeno_color_ff0101 = 2131099959;
        public static final int mimeno_color_ff1010 = 2131099960;
        public static final int mimeno_color_ff2a00 = 2131099961;
        public static final int mimeno_color_ff3101 = 2131099962;
        public static final int mimeno_color_ff3b2f = 2131099963;
        public static final int mimeno_color_ff4040 = 2131099964;
        public static final int mimeno_color_ff4d4d = 2131099965;
        public static final int mimeno_color_ff5447 = 2131099966;
        public static final int mimeno_color_ff6666 = 2131099968;
        public static final int mimeno_color_ff6a24 = 2131099969;
        public static final int mimeno_color_ff7979 = 2131099970;
        public static final int mimeno_color_ff7f63 = 2131099971;
        public static final int mimeno_color_ff7f6e = 2131099972;
        public static final int mimeno_color_ff8076 = 2131099973;
        public static final int mimeno_color_ff8400 = 2131099974;
        public static final int mimeno_color_ff8548 = 2131099975;
        public static final int mimeno_color_ff8700 = 2131099976;
        public static final int mimeno_color_ff8e57 = 2131099977;
        public static final int mimeno_color_ffa048 = 2131099978;
        public static final int mimeno_color_ffb699 = 2131099979;
        public static final int mimeno_color_ffb801 = 2131099980;
        public static final int mimeno_color_ffc2bd = 2131099981;
        public static final int mimeno_color_ffc38e = 2131099982;
        public static final int mimeno_color_ffd284 = 2131099983;
        public static final int mimeno_color_ffd52b = 2131099984;
        public static final int mimeno_color_ffd700 = 2131099985;
        public static final int mimeno_color_ffd884 = 2131099986;
        public static final int mimeno_color_ffdedc = 2131099987;
        public static final int mimeno_color_ffdfdf = 2131099988;
        public static final int mimeno_color_ffe484 = 2131099989;
        public static final int mimeno_color_ffe5d8 = 2131099990;
        public static final int mimeno_color_ffeb00 = 2131099991;
        public static final int mimeno_color_ffeb04 = 2131099992;
        public static final int mimeno_color_ffebe3 = 2131099993;
        public static final int mimeno_color_ffef42 = 2131099994;
        public static final int mimeno_color_fffefe = 2131099995;
        public static final int mimeno_color_fffffe = 2131099996;
        public static final int mimeno_color_ffffff = 2131099997;
        /**
         * From here the names stop carrying a hex value, but the numbering carries on at
         * 2131099998, one above mimeno_color_ffffff.
         */
        public static final int mimeno_common_222222_ff5548_selector = 2131099998;
        public static final int mimeno_common_color_primary_btn_text_bg = 2131099999;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke = 2131100000;
        public static final int mimeno_common_title_btn_text_bg = 2131100001;
        public static final int mimeno_common_yellow_btn_text_bg = 2131100002;
        /**
         * 2131100003 is skipped between mimeno_common_yellow_btn_text_bg (2131100002) and this
         * entry (2131100004). Stepping by one from the previous constant does not reach this one.
         */
        public static final int mimeno_dialog_btn_color = 2131100004;
        public static final int mimeno_dialog_msg_color = 2131100005;
        public static final int mimeno_game_circle_type_activity = 2131100006;
        public static final int mimeno_game_circle_type_game = 2131100007;
        public static final int mimeno_game_circle_type_gifts = 2131100008;
        public static final int mimeno_game_classify_list_bg_color = 2131100009;
        public static final int mimeno_guide_bkg_font_yellow = 2131100011;
        public static final int mimeno_guide_bkg_line_black = 2131100012;
        public static final int mimeno_im_bubble_border_color = 2131100013;
        public static final int mimeno_im_bubble_fill_color = 2131100014;
        public static final int mimeno_im_demonstrate_float_view_bkg = 2131100015;
        public static final int mimeno_more_green = 2131100017;
        public static final int mimeno_notification_color = 2131100018;
        public static final int mimeno_ptrlistview_blue = 2131100019;
        public static final int mimeno_ptrlistview_green = 2131100020;
        public static final int mimeno_ptrlistview_red = 2131100021;
        public static final int mimeno_ptrlistview_yellow = 2131100022;
        public static final int mimeno_title_font = 2131100023;
        public static final int mimeno_toast_background_dark = 2131100024;
        public static final int dim_foreground_disabled_material_dark = 2131100026;
        public static final int dim_foreground_disabled_material_light = 2131100027;
        public static final int dim_foreground_material_dark = 2131100028;
        public static final int dim_foreground_material_light = 2131100029;
        public static final int divider_dark = 2131100030;
        public static final int divider_light = 2131100031;
        public static final int drawer_background = 2131100032;
        public static final int drawer_background_dark = 2131100033;
        public static final int dy_common_title_bkg = 2131100034;
        public static final int dy_common_title_main_txt_bkg = 2131100035;
        public static final int dy_common_title_second_txt_bkg = 2131100036;
        public static final int error_color_material = 2131100037;
        public static final int error_red = 2131100038;
        public static final int font_color_title = 2131100039;
        public static final int foreground_material_dark = 2131100040;
        public static final int foreground_material_light = 2131100041;
        public static final int game_app_run_progressbar_bg = 2131100042;
        public static final int game_score_progress = 2131100043;
        public static final int game_search_bg = 2131100044;
        public static final int gray = 2131100045;
        public static final int gray_b2 = 2131100046;
        public static final int gray_dark = 2131100047;
        public static final int gray_dedede = 2131100048;
        public static final int gray_list_bg = 2131100049;
        public static final int gray_medium = 2131100050;
        public static final int green_light = 2131100051;
        public static final int highlighted_text_material_dark = 2131100052;
        public static final int highlighted_text_material_light = 2131100053;
        public static final int hint_text = 2131100054;
        public static final int icon_dark_theme = 2131100055;
        public static final int icon_dark_theme_disabled = 2131100056;
        public static final int icon_light_theme = 2131100057;
        public static final int icon_light_theme_disabled = 2131100058;
        public static final int im_font_color_text_hint = 2131100059;
        public static final int im_social_dig_name_bg = 2131100060;
        public static final int line = 2131100061;
        public static final int material_blue_grey_800 = 2131100063;
        public static final int material_blue_grey_900 = 2131100064;
        public static final int material_blue_grey_950 = 2131100065;
        public static final int material_deep_teal_200 = 2131100066;
        public static final int material_deep_teal_500 = 2131100067;
        public static final int material_grey_100 = 2131100068;
        public static final int material_grey_300 = 2131100069;
        public static final int material_grey_50 = 2131100070;
        public static final int material_grey_600 = 2131100071;
        public static final int material_grey_800 = 2131100072;
        public static final int material_grey_850 = 2131100073;
        public static final int material_grey_900 = 2131100074;
        /**
         * nb_read_bg_1 to nb_read_bg_6 are consecutive, from 2131100076 to 2131100081.
         * nb_read_bg_1 plus 5 is nb_read_bg_6, but nb_read_bg_1 plus 6 is nb_read_font_1
         * (2131100082), not another background.
         */
        public static final int nb_read_bg_1 = 2131100076;
        public static final int nb_read_bg_2 = 2131100077;
        public static final int nb_read_bg_3 = 2131100078;
        public static final int nb_read_bg_4 = 2131100079;
        public static final int nb_read_bg_5 = 2131100080;
        public static final int nb_read_bg_6 = 2131100081;
        /**
         * Although declared last among the backgrounds, this value (2131100075) is one below
         * nb_read_bg_1. It cannot be reached by adding to nb_read_bg_1.
         */
        public static final int nb_read_bg_night = 2131100075;
        /**
         * nb_read_font_1 to nb_read_font_5 run from 2131100082 to 2131100086. Here the night entry
         * follows directly at 2131100087, the reverse of the background layout above.
         */
        public static final int nb_read_font_1 = 2131100082;
        public static final int nb_read_font_2 = 2131100083;
        public static final int nb_read_font_3 = 2131100084;
        public static final int nb_read_font_4 = 2131100085;
        public static final int nb_read_font_5 = 2131100086;
        public static final int nb_read_font_night = 2131100087;
        public static final int notification_action_color_filter = 2131100088;
        public static final int notification_icon_bg_color = 2131100089;
        public static final int notification_material_background_media_default_color = 2131100090;
        public static final int orange_light = 2131100091;
        public static final int primary_color = 2131100092;
        public static final int primary_color_dark = 2131100093;
        public static final int primary_dark_material_dark = 2131100094;
        public static final int primary_dark_material_light = 2131100095;
        public static final int primary_material_dark = 2131100096;
        public static final int primary_material_light = 2131100097;
        public static final int primary_text_default_material_dark = 2131100098;
        public static final int primary_text_default_material_light = 2131100099;
        public static final int primary_text_disabled_material_dark = 2131100100;
        public static final int primary_text_disabled_material_light = 2131100101;
        public static final int red_envelopes_tag = 2131100102;
        public static final int red_light = 2131100103;
        public static final int ripple_material_dark = 2131100104;
        public static final int ripple_material_light = 2131100105;
        public static final int run_btn_press_color = 2131100106;
        public static final int secondary_color = 2131100107;
        public static final int secondary_color_settings = 2131100108;
        public static final int secondary_color_settings_dark = 2131100109;
        public static final int secondary_text_default_material_dark = 2131100110;
        public static final int secondary_text_default_material_light = 2131100111;
        public static final int secondary_text_disabled_material_dark = 2131100112;
        public static final int secondary_text_disabled_material_light = 2131100113;
        public static final int selected_dark = 2131100114;
        public static final int selected_light = 2131100115;
        public static final int status_color_red = 2131100117;
        public static final int switch_thumb_disabled_material_dark = 2131100118;
        public static final int switch_thumb_disabled_material_light = 2131100119;
        public static final int switch_thumb_material_dark = 2131100120;
        public static final int switch_thumb_material_light = 2131100121;
        public static final int switch_thumb_normal_material_dark = 2131100122;
        public static final int switch_thumb_normal_material_light = 2131100123;
        public static final int test = 2131100125;
        public static final int text_little_gray_color = 2131100126;
        public static final int timepicker_dialog_bg = 2131100128;
        public static final int timepicker_line = 2131100129;
        public static final int timepicker_toolbar_bg = 2131100130;
        public static final int timetimepicker_default_text_color = 2131100131;
        public static final int title_font_p = 2131100132;
        public static final int tooltip_background_dark = 2131100134;
        public static final int tooltip_background_light = 2131100135;
        public static final int translucent = 2131100136;
        public static final int translucent80 = 2131100137;
        /**
         * The values jump from translucent80 (2131100137) to 2131100144 here, and then to
         * 2131100154 on white. Neighbours in this part of the list are not one apart.
         */
        public static final int transparent = 2131100144;
        public static final int white = 2131100154;
        public static final int white_no_transparent_28 = 2131100155;
        public static final int white_no_transparent_33 = 2131100156;
        public static final int white_no_transparent_40 = 2131100157;
        public static final int white_no_transparent_4d = 2131100158;
        public static final int white_no_transparent_50 = 2131100159;
        public static final int white_no_transparent_70 = 2131100160;
    }

    /**
     * The values in this class run from 2130771968 to 2130772063, and no two are equal. No value
     * here equals one in ColorResourceIds. Both classes hold plain ints, so using a constant from
     * one where the other kind is expected still compiles. Only the value range tells them apart.
     */
    public static final class NovelAnim {
        /**
         * From this first value, 2130771968, the entries rise by one up to bezier_decelerate at
         * 2130771986.
         */
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int act_enter_anim = 2130771980;
        public static final int act_exit_anim = 2130771981;
        public static final int anim_clicktoast_in = 2130771982;
        public static final int anim_clicktoast_out = 2130771983;
        public static final int anim_marquee_in = 2130771984;
        public static final int anim_marquee_out = 2130771985;
        public static final int bezier_decelerate = 2130771986;
        /**
         * 2130771987 and 2130771988 are skipped between bezier_decelerate and this entry.
         */
        public static final int design_bottom_sheet_slide_in = 2130771989;
        public static final int design_bottom_sheet_slide_out = 2130771990;
        public static final int design_snackbar_in = 2130771991;
        public static final int design_snackbar_out = 2130771992;
        public static final int mimeno_activity_back = 2130771993;
        public static final int mimeno_activity_finish = 2130771994;
        public static final int mimeno_activity_new = 2130771995;
        public static final int mimeno_activity_out = 2130771996;
        /**
         * Further gaps follow. After 2130771997, the next value is 2130772000, and after
         * mimeno_circle_dialog_bottom_slide_out (2130772001) it is 2130772006.
         */
        public static final int mimeno_anim_cube_core_alpha_hide = 2130771997;
        public static final int mimeno_circle_dialog_bottom_slide_in = 2130772000;
        public static final int mimeno_circle_dialog_bottom_slide_out = 2130772001;
        public static final int mimeno_common_dark_fade_in = 2130772006;
        public static final int mimeno_common_dark_fade_out = 2130772007;
        public static final int mimeno_mg_lib_translation_hide_right = 2130772012;
        public static final int mimeno_mg_lib_translation_show_right = 2130772013;
        public static final int mimeno_novel_translation_hide_right = 2130772014;
        public static final int mimeno_novel_translation_show_right = 2130772015;
        public static final int mimeno_slide_bottom_dismiss = 2130772016;
        public static final int mimeno_slide_bottom_show = 2130772017;
        public static final int mimeno_slide_in_bottom = 2130772018;
        public static final int mimeno_slide_out_bottom = 2130772019;
        public static final int fade_in_center = 2130772020;
        public static final int fade_in_scale = 2130772021;
        public static final int fade_out_center = 2130772022;
        public static final int fade_out_scale = 2130772023;
        /**
         * After fade_out_scale (2130772023), the values resume at 2130772027. The pop_ entries
         * then start at 2130772034.
         */
        public static final int open_enter = 2130772027;
        public static final int open_exit = 2130772028;
        public static final int pop_hide_center = 2130772034;
        public static final int pop_hide_down = 2130772035;
        public static final int pop_hide_left = 2130772036;
        public static final int pop_hide_right = 2130772037;
        public static final int pop_hide_up = 2130772038;
        public static final int pop_show_center = 2130772039;
        public static final int pop_show_down = 2130772040;
        public static final int pop_show_left = 2130772041;
        public static final int pop_show_right = 2130772042;
        public static final int pop_show_up = 2130772043;
        /**
         * After pop_show_up (2130772043), this entry is 2130772046. After it, the values jump to
         * 2130772054 on slide_down_out.
         */
        public static final int quit_fullscreen = 2130772046;
        public static final int slide_down_out = 2130772054;
        public static final int slide_in_bottom = 2130772055;
        public static final int slide_in_from_right = 2130772056;
        public static final int slide_in_top = 2130772057;
        public static final int slide_out_bottom = 2130772058;
        public static final int slide_out_to_right = 2130772059;
        public static final int slide_out_top = 2130772060;
        public static final int slide_up_in = 2130772061;
        public static final int slide_up_out = 2130772062;
        public static final int start_fullscreen = 2130772063;
    }

}
