package com.mimeno.beauty;

/**
 * Holds integer resource IDs grouped by resource type in nested classes. Every value is a literal,
 * and nothing in this file computes or checks any of them. A resource that is renamed or
 * renumbered elsewhere therefore does not change anything here until the number is edited by hand.
 */
public final class ResourceIds {

    /**
     * Every value in this class shares the upper half 0x7f01. The fields run in ascending value
     * order, which matches the ASCII order of their names. Entries added or edited here should
     * keep both, so that a value out of sequence or with the wrong prefix stands out when reading
     * down the list.
     */
    public static final class AnimResourceIds {
        /**
         * A field given a literal at its declaration is a compile-time constant. Code compiled
         * against it keeps its own copy of the number, so changing the value here only reaches
         * other classes once they are recompiled. Such fields can be used in switch case labels
         * and annotation values.
         */
        public static final int abc_fade_in = 0x7f010000;
        public static final int abc_fade_out = 0x7f010001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
        public static final int abc_popup_enter = 0x7f010003;
        public static final int abc_popup_exit = 0x7f010004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
        public static final int abc_slide_in_bottom = 0x7f010006;
        public static final int abc_slide_in_top = 0x7f010007;
        public static final int abc_slide_out_bottom = 0x7f010008;
        public static final int abc_slide_out_top = 0x7f010009;
        public static final int abc_tooltip_enter = 0x7f01000a;
        public static final int abc_tooltip_exit = 0x7f01000b;
        public static final int act_enter_anim = 0x7f01000c;
        public static final int act_exit_anim = 0x7f01000d;
        public static final int anim_clicktoast_in = 0x7f01000e;
        public static final int anim_clicktoast_out = 0x7f01000f;
        public static final int anim_marquee_in = 0x7f010010;
        public static final int anim_marquee_out = 0x7f010011;
        public static final int bezier_decelerate = 0x7f010012;
        public static final int design_bottom_sheet_slide_in = 0x7f010015;
        public static final int design_bottom_sheet_slide_out = 0x7f010016;
        public static final int design_snackbar_in = 0x7f010017;
        public static final int design_snackbar_out = 0x7f010018;
        public static final int mimeno_activity_back = 0x7f010019;
        public static final int mimeno_activity_finish = 0x7f01001a;
        public static final int mimeno_activity_new = 0x7f01001b;
        public static final int mimeno_activity_out = 0x7f01001c;
        public static final int mimeno_anim_cube_core_alpha_hide = 0x7f01001d;
        /**
         * This field has no initializer, so it is a blank final, and Java requires the static
         * block below to assign it exactly once. Removing that assignment or adding a second one
         * is a compile error. Because of this it is not a compile-time constant. It cannot be a
         * switch case label or an annotation value, and callers read it at run time rather than
         * copying the number into their own class files.
         */
        public static final int mimeno_beauty_translation_hide_right;
        public static final int mimeno_beauty_translation_show_right = 0x7f01001f;
        public static final int mimeno_circle_dialog_bottom_slide_in = 0x7f010020;
        public static final int mimeno_circle_dialog_bottom_slide_out = 0x7f010021;
        public static final int mimeno_common_dark_fade_in = 0x7f010026;
        public static final int mimeno_common_dark_fade_out = 0x7f010027;
        public static final int mimeno_mg_lib_translation_hide_right = 0x7f01002c;
        public static final int mimeno_mg_lib_translation_show_right = 0x7f01002d;
        public static final int mimeno_slide_bottom_dismiss = 0x7f010030;
        public static final int mimeno_slide_bottom_show = 0x7f010031;
        public static final int mimeno_slide_in_bottom = 0x7f010032;
        public static final int mimeno_slide_out_bottom = 0x7f010033;
        public static final int fade_in_center = 0x7f010034;
        public static final int fade_in_scale = 0x7f010035;
        public static final int fade_out_center = 0x7f010036;
        public static final int fade_out_scale = 0x7f010037;
        public static final int open_enter = 0x7f01003b;
        public static final int open_exit = 0x7f01003c;
        public static final int pop_hide_center = 0x7f010042;
        public static final int pop_hide_down = 0x7f010043;
        public static final int pop_hide_left = 0x7f010044;
        public static final int pop_hide_right = 0x7f010045;
        public static final int pop_hide_up = 0x7f010046;
        public static final int pop_show_center = 0x7f010047;
        public static final int pop_show_down = 0x7f010048;
        public static final int pop_show_left = 0x7f010049;
        public static final int pop_show_right = 0x7f01004a;
        public static final int pop_show_up = 0x7f01004b;
        public static final int quit_fullscreen = 0x7f01004e;
        public static final int slide_down_out = 0x7f010056;
        public static final int slide_in_bottom = 0x7f010057;
        public static final int slide_in_from_right = 0x7f010058;
        public static final int slide_in_top = 0x7f010059;
        public static final int slide_out_bottom = 0x7f01005a;
        public static final int slide_out_to_right = 0x7f01005b;
        public static final int slide_out_top = 0x7f01005c;
        public static final int slide_up_in = 0x7f01005d;
        public static final int slide_up_out = 0x7f01005e;
        public static final int start_fullscreen = 0x7f01005f;

        static {
            // The value sits between its neighbours, 0x7f01001d above and 0x7f01001f below. It
            // keeps the same ascending order as the in-place fields even though it is assigned
            // here rather than at the declaration.
            mimeno_beauty_translation_hide_right = 0x7f01001e;
        }
    }

    /**
     * Every value in this class shares the upper half 0x7f06, and the same rules hold as for the
     * animation IDs. Fields are in name order with ascending values, and those with an in-place
     * literal are compile-time constants copied into callers. Code that switches on these IDs can
     * only name the in-place fields in its case labels.
     */
    public static final class ColorIds {
        /**
         * This is a blank final with no compile-time value. The same holds for
         * btn_more_green_color_alph, mimeno_color_222222, mimeno_color_666666,
         * mimeno_color_ff5548, text_little_green_color and white. Each one is assigned once in
         * the static block at the end of this class. They cannot be switch case labels or
         * annotation values. Giving any of them an initializer here as well as in that block fails
         * to compile.
         */
        public static final int btn_little_green_1_color;
        public static final int btn_more_green_color_alph;
        public static final int mimeno_color_222222;
        /**
         * The name ends in a hex-like suffix, but the field value is only an ID and is unrelated
         * to that suffix. Two fields whose names differ only in that suffix still need distinct
         * values.
         */
        public static final int mimeno_color_5f50f2 = 0x7f0600aa;
        public static final int mimeno_color_60403d = 0x7f0600ab;
        public static final int mimeno_color_61d4b3 = 0x7f0600ac;
        public static final int mimeno_color_626de0 = 0x7f0600ad;
        public static final int mimeno_color_646e82 = 0x7f0600ae;
        public static final int mimeno_color_656565 = 0x7f0600af;
        public static final int mimeno_color_666666;
        public static final int mimeno_color_67a42f = 0x7f0600b1;
        public static final int mimeno_color_6a2d0c = 0x7f0600b2;
        public static final int mimeno_color_6adeff = 0x7f0600b3;
        public static final int mimeno_color_6eafff = 0x7f0600b4;
        public static final int mimeno_color_7070f3 = 0x7f0600b5;
        public static final int mimeno_color_71d4c0 = 0x7f0600b6;
        public static final int mimeno_color_76c3ff = 0x7f0600b7;
        public static final int mimeno_color_77bdee = 0x7f0600b8;
        public static final int mimeno_color_796bfb = 0x7f0600b9;
        public static final int mimeno_color_7a8c96 = 0x7f0600ba;
        public static final int mimeno_color_7cb633 = 0x7f0600bb;
        public static final int mimeno_color_7fc369 = 0x7f0600bc;
        public static final int mimeno_color_80000000 = 0x7f0600bd;
        public static final int mimeno_color_80222222 = 0x7f0600be;
        public static final int mimeno_color_808080 = 0x7f0600bf;
        public static final int mimeno_color_80ff5548 = 0x7f0600c0;
        public static final int mimeno_color_818181 = 0x7f0600c1;
        public static final int mimeno_color_848484 = 0x7f0600c2;
        public static final int mimeno_color_888888 = 0x7f0600c3;
        public static final int mimeno_color_898989 = 0x7f0600c4;
        public static final int mimeno_color_8f8f8f = 0x7f0600c5;
        public static final int mimeno_color_90000000 = 0x7f0600c6;
        public static final int mimeno_color_904610 = 0x7f0600c7;
        public static final int mimeno_color_918eff = 0x7f0600c8;
        public static final int mimeno_color_919191 = 0x7f0600c9;
        public static final int mimeno_color_9490da = 0x7f0600ca;
        public static final int mimeno_color_99000000 = 0x7f0600cb;
        public static final int mimeno_color_999999 = 0x7f0600cc;
        public static final int mimeno_color_9c9c9c = 0x7f0600cd;
        public static final int mimeno_color_a07572 = 0x7f0600ce;
        public static final int mimeno_color_a1a1a1 = 0x7f0600cf;
        public static final int mimeno_color_a7a3b6 = 0x7f0600d0;
        public static final int mimeno_color_aa5201 = 0x7f0600d1;
        public static final int mimeno_color_aaaaaa = 0x7f0600d2;
        public static final int mimeno_color_afafaf = 0x7f0600d3;
        public static final int mimeno_color_b1b1b1 = 0x7f0600d4;
        public static final int mimeno_color_b3000000 = 0x7f0600d5;
        public static final int mimeno_color_b3b3b3 = 0x7f0600d6;
        public static final int mimeno_color_b3e0e0e0 = 0x7f0600d7;
        public static final int mimeno_color_b6b6b6 = 0x7f0600d8;
        public static final int mimeno_color_bba047 = 0x7f0600d9;
        public static final int mimeno_color_c1c1c1 = 0x7f0600da;
        public static final int mimeno_color_c1c1c7 = 0x7f0600db;
        public static final int mimeno_color_c43008 = 0x7f0600dc;
        public static final int mimeno_color_c5f3e6 = 0x7f0600dd;
        public static final int mimeno_color_c7c7cc = 0x7f0600de;
        public static final int mimeno_color_c9c9c9 = 0x7f0600df;
        public static final int mimeno_color_cc3c3a4e = 0x7f0600e0;
        public static final int mimeno_color_cc6c0c = 0x7f0600e1;
        public static final int mimeno_color_cccbc8 = 0x7f0600e2;
        public static final int mimeno_color_cccccc = 0x7f0600e3;
        public static final int mimeno_color_cecece = 0x7f0600e4;
        public static final int mimeno_color_cfcfcf = 0x7f0600e5;
        public static final int mimeno_color_d04237 = 0x7f0600e6;
        public static final int mimeno_color_d2d2d2 = 0x7f0600e7;
        public static final int mimeno_color_d31111 = 0x7f0600e8;
        public static final int mimeno_color_d3d3d3 = 0x7f0600e9;
        public static final int mimeno_color_d52b2c = 0x7f0600ea;
        public static final int mimeno_color_d7d7d7 = 0x7f0600eb;
        public static final int mimeno_color_d84645 = 0x7f0600ec;
        public static final int mimeno_color_d8d8d8 = 0x7f0600ed;
        public static final int mimeno_color_d9d9d9 = 0x7f0600ee;
        public static final int mimeno_color_dadce3 = 0x7f0600ef;
        public static final int mimeno_color_dbdbdb = 0x7f0600f0;
        public static final int mimeno_color_dc3527 = 0x7f0600f1;
        public static final int mimeno_color_dddddd = 0x7f0600f2;
        public static final int mimeno_color_de3619 = 0x7f0600f3;
        public static final int mimeno_color_df821e = 0x7f0600f4;
        public static final int mimeno_color_e0e0e0 = 0x7f0600f5;
        public static final int mimeno_color_e1e1e1 = 0x7f0600f6;
        public static final int mimeno_color_e2e2e2 = 0x7f0600f7;
        public static final int mimeno_color_e2e5ee = 0x7f0600f8;
        public static final int mimeno_color_e44e3c = 0x7f0600f9;
        public static final int mimeno_color_e4e6ea = 0x7f0600fa;
        public static final int mimeno_color_e54c41 = 0x7f0600fb;
        public static final int mimeno_color_e5e5e5 = 0x7f0600fc;
        public static final int mimeno_color_e5f8f3 = 0x7f0600fd;
        public static final int mimeno_color_e65746 = 0x7f0600fe;
        public static final int mimeno_color_e6e3ff = 0x7f0600ff;
        public static final int mimeno_color_e6e6e6 = 0x7f060100;
        public static final int mimeno_color_e6eef5 = 0x7f060101;
        public static final int mimeno_color_e83808 = 0x7f060102;
        public static final int mimeno_color_e8e8e8 = 0x7f060103;
        public static final int mimeno_color_eaeaef = 0x7f060104;
        public static final int mimeno_color_ec3939 = 0x7f060105;
        public static final int mimeno_color_ececec = 0x7f060106;
        public static final int mimeno_color_ededed = 0x7f060107;
        public static final int mimeno_color_eeeeee = 0x7f060108;
        public static final int mimeno_color_eeeff3 = 0x7f060109;
        public static final int mimeno_color_efeff4 = 0x7f06010a;
        public static final int mimeno_color_f0eff5 = 0x7f06010b;
        public static final int mimeno_color_f0f0f0 = 0x7f06010c;
        public static final int mimeno_color_f1594b = 0x7f06010d;
        public static final int mimeno_color_f23756 = 0x7f06010e;
        public static final int mimeno_color_f23a3a = 0x7f06010f;
        public static final int mimeno_color_f2f2f2 = 0x7f060110;
        public static final int mimeno_color_f39927 = 0x7f060111;
        public static final int mimeno_color_f4f4f4 = 0x7f060112;
        public static final int mimeno_color_f5f5f5 = 0x7f060113;
        public static final int mimeno_color_f5f5f7 = 0x7f060114;
        public static final int mimeno_color_f6b6b4 = 0x7f060115;
        public static final int mimeno_color_f6d49a = 0x7f060116;
        public static final int mimeno_color_f6eedd = 0x7f060117;
        public static final int mimeno_color_f7932e = 0x7f060118;
        public static final int mimeno_color_f79f6d = 0x7f060119;
        public static final int mimeno_color_f7bd74 = 0x7f06011a;
        public static final int mimeno_color_f7f7f7 = 0x7f06011b;
        public static final int mimeno_color_f85959 = 0x7f06011c;
        public static final int mimeno_color_f8958c = 0x7f06011d;
        public static final int mimeno_color_f95c06 = 0x7f06011e;
        public static final int mimeno_color_f9f9f9 = 0x7f06011f;
        public static final int mimeno_color_fa820d = 0x7f060120;
        public static final int mimeno_color_fa9d3b = 0x7f060121;
        public static final int mimeno_color_faa124 = 0x7f060122;
        public static final int mimeno_color_fae7c7 = 0x7f060123;
        public static final int mimeno_color_fb5858 = 0x7f060124;
        public static final int mimeno_color_fb9b6b = 0x7f060125;
        public static final int mimeno_color_fc4b3a = 0x7f060126;
        public static final int mimeno_color_fcb497 = 0x7f060127;
        public static final int mimeno_color_fcc129 = 0x7f060128;
        public static final int mimeno_color_fcdb70 = 0x7f060129;
        public static final int mimeno_color_fceceb = 0x7f06012a;
        public static final int mimeno_color_fd0000 = 0x7f06012b;
        public static final int mimeno_color_fd8938 = 0x7f06012c;
        public static final int mimeno_color_fdc6bf = 0x7f06012d;
        public static final int mimeno_color_fdfdfd = 0x7f06012e;
        public static final int mimeno_color_fe4a4b = 0x7f06012f;
        public static final int mimeno_color_fe7836 = 0x7f060130;
        public static final int mimeno_color_fe7d4c = 0x7f060131;
        public static final int mimeno_color_fe8831 = 0x7f060132;
        public static final int mimeno_color_fe8b37 = 0x7f060133;
        public static final int mimeno_color_fed64d = 0x7f060134;
        public static final int mimeno_color_ff0000 = 0x7f060135;
        public static final int mimeno_color_ff0084ff = 0x7f060136;
        public static final int mimeno_color_ff0101 = 0x7f060137;
        public static final int mimeno_color_ff1010 = 0x7f060138;
        public static final int mimeno_color_ff2a00 = 0x7f060139;
        public static final int mimeno_color_ff3101 = 0x7f06013a;
        public static final int mimeno_color_ff3b2f = 0x7f06013b;
        public static final int mimeno_color_ff4040 = 0x7f06013c;
        public static final int mimeno_color_ff4d4d = 0x7f06013d;
        public static final int mimeno_color_ff5447 = 0x7f06013e;
        public static final int mimeno_color_ff5548;
        public static final int mimeno_color_ff6666 = 0x7f060140;
        public static final int mimeno_color_ff6a24 = 0x7f060141;
        public static final int mimeno_color_ff7979 = 0x7f060142;
        public static final int mimeno_color_ff7f63 = 0x7f060143;
        public static final int mimeno_color_ff7f6e = 0x7f060144;
        public static final int mimeno_color_ff8076 = 0x7f060145;
        public static final int mimeno_color_ff8400 = 0x7f060146;
        public static final int mimeno_color_ff8548 = 0x7f060147;
        public static final int mimeno_color_ff8700 = 0x7f060148;
        public static final int mimeno_color_ff8e57 = 0x7f060149;
        public static final int mimeno_color_ffa048 = 0x7f06014a;
        public static final int mimeno_color_ffb699 = 0x7f06014b;
        public static final int mimeno_color_ffb801 = 0x7f06014c;
        public static final int mimeno_color_ffc2bd = 0x7f06014d;
        public static final int mimeno_color_ffc38e = 0x7f06014e;
        public static final int mimeno_color_ffd284 = 0x7f06014f;
        public static final int mimeno_color_ffd52b = 0x7f060150;
        public static final int mimeno_color_ffd700 = 0x7f060151;
        public static final int mimeno_color_ffd884 = 0x7f060152;
        public static final int mimeno_color_ffdedc = 0x7f060153;
        public static final int mimeno_color_ffdfdf = 0x7f060154;
        public static final int mimeno_color_ffe484 = 0x7f060155;
        public static final int mimeno_color_ffe5d8 = 0x7f060156;
        public static final int mimeno_color_ffeb00 = 0x7f060157;
        public static final int mimeno_color_ffeb04 = 0x7f060158;
        public static final int mimeno_color_ffebe3 = 0x7f060159;
        public static final int mimeno_color_ffef42 = 0x7f06015a;
        public static final int mimeno_color_fffefe = 0x7f06015b;
        public static final int mimeno_color_fffffe = 0x7f06015c;
        public static final int mimeno_color_ffffff = 0x7f06015d;
        public static final int mimeno_common_222222_ff5548_selector = 0x7f06015e;
        public static final int mimeno_common_color_primary_btn_text_bg = 0x7f06015f;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke = 0x7f060160;
        public static final int mimeno_common_title_btn_text_bg = 0x7f060161;
        public static final int mimeno_common_yellow_btn_text_bg = 0x7f060162;
        public static final int mimeno_dialog_btn_color = 0x7f060164;
        public static final int mimeno_dialog_msg_color = 0x7f060165;
        public static final int mimeno_game_circle_type_activity = 0x7f060166;
        public static final int mimeno_game_circle_type_game = 0x7f060167;
        public static final int mimeno_game_circle_type_gifts = 0x7f060168;
        public static final int mimeno_game_classify_list_bg_color = 0x7f060169;
        public static final int mimeno_guide_bkg_font_yellow = 0x7f06016b;
        public static final int mimeno_guide_bkg_line_black = 0x7f06016c;
        public static final int mimeno_im_bubble_border_color = 0x7f06016d;
        public static final int mimeno_im_bubble_fill_color = 0x7f06016e;
        public static final int mimeno_im_demonstrate_float_view_bkg = 0x7f06016f;
        public static final int mimeno_more_green = 0x7f060171;
        public static final int mimeno_notification_color = 0x7f060172;
        public static final int mimeno_ptrlistview_blue = 0x7f060173;
        public static final int mimeno_ptrlistview_green = 0x7f060174;
        public static final int mimeno_ptrlistview_red = 0x7f060175;
        public static final int mimeno_ptrlistview_yellow = 0x7f060176;
        public static final int mimeno_title_font = 0x7f060177;
        public static final int mimeno_toast_background_dark = 0x7f060178;
        public static final int dim_foreground_disabled_material_dark = 0x7f06017a;
        public static final int dim_foreground_disabled_material_light = 0x7f06017b;
        public static final int dim_foreground_material_dark = 0x7f06017c;
        public static final int dim_foreground_material_light = 0x7f06017d;
        public static final int divider_dark = 0x7f06017e;
        public static final int divider_light = 0x7f06017f;
        public static final int drawer_background = 0x7f060180;
        public static final int drawer_background_dark = 0x7f060181;
        public static final int dy_common_title_bkg = 0x7f060182;
        public static final int dy_common_title_main_txt_bkg = 0x7f060183;
        public static final int dy_common_title_second_txt_bkg = 0x7f060184;
        public static final int error_color_material = 0x7f060185;
        public static final int error_red = 0x7f060186;
        public static final int font_color_title = 0x7f060187;
        public static final int foreground_material_dark = 0x7f060188;
        public static final int foreground_material_light = 0x7f060189;
        public static final int game_app_run_progressbar_bg = 0x7f06018a;
        public static final int game_score_progress = 0x7f06018b;
        public static final int game_search_bg = 0x7f06018c;
        public static final int gray = 0x7f06018d;
        public static final int gray_b2 = 0x7f06018e;
        public static final int gray_dark = 0x7f06018f;
        public static final int gray_dedede = 0x7f060190;
        public static final int gray_list_bg = 0x7f060191;
        public static final int gray_medium = 0x7f060192;
        public static final int green_light = 0x7f060193;
        public static final int highlighted_text_material_dark = 0x7f060194;
        public static final int highlighted_text_material_light = 0x7f060195;
        public static final int hint_text = 0x7f060196;
        public static final int icon_dark_theme = 0x7f060197;
        public static final int icon_dark_theme_disabled = 0x7f060198;
        public static final int icon_light_theme = 0x7f060199;
        public static final int icon_light_theme_disabled = 0x7f06019a;
        public static final int im_font_color_text_hint = 0x7f06019b;
        public static final int im_social_dig_name_bg = 0x7f06019c;
        public static final int line = 0x7f06019d;
        public static final int material_blue_grey_800 = 0x7f06019f;
        public static final int material_blue_grey_900 = 0x7f0601a0;
        public static final int material_blue_grey_950 = 0x7f0601a1;
        public static final int material_deep_teal_200 = 0x7f0601a2;
        public static final int material_deep_teal_500 = 0x7f0601a3;
        public static final int material_grey_100 = 0x7f0601a4;
        public static final int material_grey_300 = 0x7f0601a5;
        public static final int material_grey_50 = 0x7f0601a6;
        public static final int material_grey_600 = 0x7f0601a7;
        public static final int material_grey_800 = 0x7f0601a8;
        public static final int material_grey_850 = 0x7f0601a9;
        public static final int material_grey_900 = 0x7f0601aa;
        public static final int notification_action_color_filter = 0x7f0601b8;
        public static final int notification_icon_bg_color = 0x7f0601b9;
        public static final int notification_material_background_media_default_color = 0x7f0601ba;
        public static final int orange_light = 0x7f0601bb;
        public static final int primary_color = 0x7f0601bc;
        public static final int primary_color_dark = 0x7f0601bd;
        public static final int primary_dark_material_dark = 0x7f0601be;
        public static final int primary_dark_material_light = 0x7f0601bf;
        public static final int primary_material_dark = 0x7f0601c0;
        public static final int primary_material_light = 0x7f0601c1;
        public static final int primary_text_default_material_dark = 0x7f0601c2;
        public static final int primary_text_default_material_light = 0x7f0601c3;
        public static final int primary_text_disabled_material_dark = 0x7f0601c4;
        public static final int primary_text_disabled_material_light = 0x7f0601c5;
        public static final int red_envelopes_tag = 0x7f0601c6;
        public static final int red_light = 0x7f0601c7;
        public static final int ripple_material_dark = 0x7f0601c8;
        public static final int ripple_material_light = 0x7f0601c9;
        public static final int run_btn_press_color = 0x7f0601ca;
        public static final int secondary_color = 0x7f0601cb;
        public static final int secondary_color_settings = 0x7f0601cc;
        public static final int secondary_color_settings_dark = 0x7f0601cd;
        public static final int secondary_text_default_material_dark = 0x7f0601ce;
        public static final int secondary_text_default_material_light = 0x7f0601cf;
        public static final int secondary_text_disabled_material_dark = 0x7f0601d0;
        public static final int secondary_text_disabled_material_light = 0x7f0601d1;
        public static final int selected_dark = 0x7f0601d2;
        public static final int selected_light = 0x7f0601d3;
        public static final int status_color_red = 0x7f0601d5;
        public static final int switch_thumb_disabled_material_dark = 0x7f0601d6;
        public static final int switch_thumb_disabled_material_light = 0x7f0601d7;
        public static final int switch_thumb_material_dark = 0x7f0601d8;
        public static final int switch_thumb_material_light = 0x7f0601d9;
        public static final int switch_thumb_normal_material_dark = 0x7f0601da;
        public static final int switch_thumb_normal_material_light = 0x7f0601db;
        public static final int test = 0x7f0601dd;
        public static final int text_little_gray_color = 0x7f0601de;
        public static final int text_little_green_color;
        public static final int timepicker_dialog_bg = 0x7f0601e0;
        public static final int timepicker_line = 0x7f0601e1;
        public static final int timepicker_toolbar_bg = 0x7f0601e2;
        public static final int timetimepicker_default_text_color = 0x7f0601e3;
        public static final int title_font_p = 0x7f0601e4;
        public static final int tooltip_background_dark = 0x7f0601e6;
        public static final int tooltip_background_light = 0x7f0601e7;
        public static final int translucent = 0x7f0601e8;
        public static final int translucent80 = 0x7f0601e9;
        public static final int transparent = 0x7f0601f0;
        public static final int white;
        public static final int white_no_transparent_28 = 0x7f0601fb;
        public static final int white_no_transparent_33 = 0x7f0601fc;
        public static final int white_no_transparent_40 = 0x7f0601fd;
        public static final int white_no_transparent_4d = 0x7f0601fe;
        public static final int white_no_transparent_50 = 0x7f0601ff;
        public static final int white_no_transparent_70 = 0x7f060200;

        static {
            // Each assignment keeps the ascending sequence. btn_little_green_1_color (0x7f060033)
            // and btn_more_green_color_alph (0x7f060035) come before mimeno_color_222222
            // (0x7f060087), which comes before mimeno_color_5f50f2 (0x7f0600aa).
            // mimeno_color_666666 (0x7f0600b0) falls between 0x7f0600af and 0x7f0600b1, and
            // mimeno_color_ff5548 (0x7f06013f) between 0x7f06013e and 0x7f060140.
            // text_little_green_color (0x7f0601df) falls between 0x7f0601de and 0x7f0601e0. white
            // (0x7f0601fa) lies after transparent (0x7f0601f0) and before white_no_transparent_28
            // (0x7f0601fb). Reading any field assigned here initializes ColorIds and runs this
            // block first. Reading an in-place constant from another class is resolved when that
            // class is compiled and does not initialize ColorIds.
            btn_little_green_1_color = 0x7f060033;
            btn_more_green_color_alph = 0x7f060035;
            mimeno_color_222222 = 0x7f060087;
            mimeno_color_666666 = 0x7f0600b0;
            mimeno_color_ff5548 = 0x7f06013f;
            text_little_green_color = 0x7f0601df;
            white = 0x7f0601fa;
        }
    }
}
