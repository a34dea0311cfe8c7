package com.mimeno.cpa;

/**
 * Holds resource IDs as int constants. Every field except common_content is initialized with a
 * constant expression, so javac copies the number into each class that reads it. After a value
 * here changes, every reading class must be recompiled, or it keeps using the old ID.
 */
public final class ResourceIds {

    /**
     * Color resource IDs.
     */
    public static final class ColorIds {

        /**
         * This is a blank final, so it is not a compile-time constant. It is read from this class
         * at run time instead of being copied into callers, and it cannot be used as a switch case
         * label or an annotation value, unlike the other fields. Java requires it to be assigned
         * exactly once, in the static block below. Dropping that assignment or adding a second one
         * is a compile error.
         */
        public static final int common_content;
        /**
         * The IDs follow the platform's 0xPPTTEEEE layout: a package byte, a type byte and a
         * 16-bit entry index. Every field here shares the 0x7f06 prefix, so all of them index one
         * type table. An ID copied from another type would have a different TT byte and would
         * point at a different kind of resource.
         */
        public static final int mimeno_circle_gray_green_select = 0x7f060069;
        /**
         * The hex suffix is only part of the resource name. The int itself is an ID, not an ARGB
         * color. Passing it straight to a color setter such as TextView.setTextColor reads
         * 0x7f06006d as alpha 0x7f, which is about half opacity, plus RGB 0x06006d, a color
         * unrelated to the suffix. Resolve it with getColor first.
         */
        public static final int mimeno_color_000000 = 0x7f06006d;
        public static final int mimeno_color_000005 = 0x7f06006e;
        public static final int mimeno_color_006cfe = 0x7f06006f;
        public static final int mimeno_color_008c77 = 0x7f060070;
        public static final int mimeno_color_0099ff = 0x7f060071;
        public static final int mimeno_color_009bff = 0x7f060072;
        public static final int mimeno_color_00b7ed = 0x7f060073;
        public static final int mimeno_color_00ba85 = 0x7f060074;
        public static final int mimeno_color_00bb6e = 0x7f060075;
        public static final int mimeno_color_00c5b9 = 0x7f060076;
        public static final int mimeno_color_0390eb = 0x7f060077;
        public static final int mimeno_color_0bcf99 = 0x7f060078;
        public static final int mimeno_color_0d0d0d = 0x7f060079;
        public static final int mimeno_color_0f88ec = 0x7f06007a;
        public static final int mimeno_color_101010 = 0x7f06007b;
        public static final int mimeno_color_1188f0 = 0x7f06007c;
        public static final int mimeno_color_11a120 = 0x7f06007d;
        public static final int mimeno_color_17529d = 0x7f06007e;
        public static final int mimeno_color_19a0ff = 0x7f06007f;
        public static final int mimeno_color_1a1a1a = 0x7f060080;
        public static final int mimeno_color_1b9ef9 = 0x7f060081;
        public static final int mimeno_color_1c8fe0 = 0x7f060082;
        public static final int mimeno_color_1c9ffb = 0x7f060083;
        public static final int mimeno_color_1caa3d = 0x7f060084;
        public static final int mimeno_color_1f5813 = 0x7f060085;
        public static final int mimeno_color_20d6a5 = 0x7f060086;
        public static final int mimeno_color_222222 = 0x7f060087;
        public static final int mimeno_color_242424 = 0x7f060088;
        public static final int mimeno_color_242629 = 0x7f060089;
        public static final int mimeno_color_297ec8 = 0x7f06008a;
        public static final int mimeno_color_29ab91 = 0x7f06008b;
        public static final int mimeno_color_2a223c = 0x7f06008c;
        public static final int mimeno_color_2e3132 = 0x7f06008d;
        public static final int mimeno_color_2e99f5 = 0x7f06008e;
        public static final int mimeno_color_302e3b = 0x7f06008f;
        public static final int mimeno_color_302f2f = 0x7f060090;
        public static final int mimeno_color_303030 = 0x7f060091;
        public static final int mimeno_color_333333 = 0x7f060092;
        public static final int mimeno_color_3377aa = 0x7f060093;
        public static final int mimeno_color_33d1c7 = 0x7f060094;
        public static final int mimeno_color_352410 = 0x7f060095;
        public static final int mimeno_color_373373 = 0x7f060096;
        public static final int mimeno_color_383454 = 0x7f060097;
        public static final int mimeno_color_396ca5 = 0x7f060098;
        public static final int mimeno_color_3b87e6 = 0x7f060099;
        public static final int mimeno_color_3c3a4e = 0x7f06009a;
        public static final int mimeno_color_3c3a4f = 0x7f06009b;
        public static final int mimeno_color_408be6 = 0x7f06009c;
        public static final int mimeno_color_444444 = 0x7f06009d;
        public static final int mimeno_color_4590e5 = 0x7f06009e;
        public static final int mimeno_color_4b608d = 0x7f06009f;
        public static final int mimeno_color_4dabf5 = 0x7f0600a0;
        public static final int mimeno_color_4e4d48 = 0x7f0600a1;
        public static final int mimeno_color_505050 = 0x7f0600a2;
        public static final int mimeno_color_507daf = 0x7f0600a3;
        public static final int mimeno_color_53c97e = 0x7f0600a4;
        public static final int mimeno_color_545d69 = 0x7f0600a5;
        public static final int mimeno_color_5560c4 = 0x7f0600a6;
        public static final int mimeno_color_575757 = 0x7f0600a7;
        public static final int mimeno_color_576b95 = 0x7f0600a8;
        public static final int mimeno_color_5f302c = 0x7f0600a9;
        public static final int mimeno_color_5f50f2 = 0x7f0600aa;
        public static final int mimeno_color_60403d = 0x7f0600ab;
        public static final int mimeno_color_61d4b3 = 0x7f0600ac;
        public static final int mimeno_color_626de0 = 0x7f0600ad;
        public static final int mimeno_color_646e82 = 0x7f0600ae;
        public static final int mimeno_color_656565 = 0x7f0600af;
        public static final int mimeno_color_666666 = 0x7f0600b0;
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
        /**
         * Eight-digit suffixes follow the same rule. This field's value is 0x7f0600bd, and none of
         * the digits in its name ever reach the int.
         */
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
        public static final int mimeno_color_ff5548 = 0x7f06013f;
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
        public static final int mimeno_cpa_black_green_selector = 0x7f060163;
        public static final int mimeno_dialog_btn_color = 0x7f060164;
        public static final int mimeno_dialog_msg_color = 0x7f060165;
        public static final int mimeno_game_circle_type_activity = 0x7f060166;
        public static final int mimeno_game_circle_type_game = 0x7f060167;
        public static final int mimeno_game_circle_type_gifts = 0x7f060168;
        public static final int mimeno_game_classify_list_bg_color = 0x7f060169;
        /**
         * The values rise in step with the alphabetical names but are not contiguous.
         * mimeno_game_classify_list_bg_color is 0x7f060169 and this field is 0x7f06016b. A new
         * field's value therefore cannot be found by adding one to a neighbour. It has to be read
         * from the resource table of the same build.
         */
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
        /**
         * Alphabetical order continues across name prefixes. A new field goes in by name, and its
         * value still comes from the resource table, not from its position in this list.
         */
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
        /**
         * Another jump: line is 0x7f06019d and this field is 0x7f06019f, so 0x7f06019e is not used
         * by any field in this class.
         */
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
        /**
         * The values jump from 0x7f0601aa to 0x7f0601b8 here. The thirteen indices in between
         * belong to no field in this class, so matching one of them against these constants finds
         * no name.
         */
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
        public static final int text_little_green_color = 0x7f0601df;
        public static final int timepicker_dialog_bg = 0x7f0601e0;
        public static final int timepicker_line = 0x7f0601e1;
        public static final int timepicker_toolbar_bg = 0x7f0601e2;
        public static final int timetimepicker_default_text_color = 0x7f0601e3;
        public static final int title_font_p = 0x7f0601e4;
        public static final int tooltip_background_dark = 0x7f0601e6;
        public static final int tooltip_background_light = 0x7f0601e7;
        public static final int translucent = 0x7f0601e8;
        public static final int translucent80 = 0x7f0601e9;
        /**
         * The values skip from 0x7f0601e9 to 0x7f0601f0. Code that checks membership by range,
         * such as first <= id <= last, would accept numbers that no field here holds.
         */
        public static final int transparent = 0x7f0601f0;
        public static final int white = 0x7f0601fa;
        public static final int white_no_transparent_28 = 0x7f0601fb;
        public static final int white_no_transparent_33 = 0x7f0601fc;
        public static final int white_no_transparent_40 = 0x7f0601fd;
        public static final int white_no_transparent_4d = 0x7f0601fe;
        public static final int white_no_transparent_50 = 0x7f0601ff;
        public static final int white_no_transparent_70 = 0x7f060200;

        static {
            // This runs once, when ColorIds is initialized on first use, and it is the only write
            // to common_content. Its value, 0x7f060051, lies below the smallest inline value,
            // 0x7f060069. Sorting the fields by name therefore does not keep their values
            // ascending once this field is included.
            common_content = 0x7f060051;
        }
    }
}
