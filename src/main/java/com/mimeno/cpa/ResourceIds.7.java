package com.mimeno.cpa;

/**
 * Holder for Android resource identifiers. Every value here is a compile-time constant, so javac
 * copies it into each class that reads it rather than looking it up at run time. Changing a number
 * therefore has no effect on callers that were compiled earlier until they are rebuilt too. Each
 * value only has meaning when it matches an entry in the resource table packaged with the same
 * build. A value with no matching entry makes resource lookups throw Resources.NotFoundException,
 * and a value that matches a different entry silently loads the wrong drawable. The class is
 * final, so it cannot be subclassed.
 */
public final class ResourceIds {
    /**
     * Drawable identifiers. Every value follows the Android 0xPPTTEEEE layout: the top byte is the
     * package, the next byte is the type, and the low 16 bits are the entry index. For example,
     * 0x7f08010c splits into package 0x7f, type 0x08 and entry 0x010c. Because 0x7f is below 0x80,
     * every value stays positive as a Java int. A package byte of 0x80 or higher would make the
     * int negative. Each value must stay unique within this class. If two names held the same
     * number, they would load the same drawable.
     */
    public static final class DrawableIds {

        /**
         * The values rise by one from here to 0x7f080111. Both names and values are in ascending
         * order, so a new entry has to be placed by value, not only by name, to keep that order
         * readable.
         */
        public static final int mimeno_camera_black_bg_11_dp = 0x7f08010c;
        public static final int mimeno_camera_ic_camera = 0x7f08010d;
        public static final int mimeno_camera_ic_down_arrow = 0x7f08010e;
        public static final int mimeno_camera_ic_photograph = 0x7f08010f;
        public static final int mimeno_camera_ic_preview_back = 0x7f080110;
        public static final int mimeno_camera_ic_preview_confirm = 0x7f080111;

        /**
         * The entries jump from 0x7f080111 to 0x7f080117, so 0x7f080112 to 0x7f080116 have no name
         * here. Code must never get one drawable from another by adding an offset to its value,
         * because an offset can land on an entry that has no constant in this class.
         */
        public static final int mimeno_choice_apk_star_a = 0x7f080117;
        public static final int mimeno_choice_apk_star_b = 0x7f080118;
        public static final int mimeno_choice_top_big_default = 0x7f080119;

        /**
         * 0x7f08011a is skipped between the previous entry and this one. From here on the values
         * have many gaps, for example 0x7f08011f followed by 0x7f080126. Only the exact constants
         * are valid identifiers; the numbers between them are not.
         */
        public static final int mimeno_circle_add_service_bt_ff5548_r15 = 0x7f08011b;
        public static final int mimeno_circle_add_service_bu_icon = 0x7f08011c;
        public static final int mimeno_circle_add_service_edit = 0x7f08011d;
        public static final int mimeno_circle_arrow_left = 0x7f08011e;
        public static final int mimeno_circle_arrow_right = 0x7f08011f;
        /**
         * This value is 0x7f080126, seven past 0x7f08011f on the line above. The gap is another
         * reason why the position of a name in this list says nothing about its numeric distance
         * from its neighbour.
         */
        public static final int mimeno_circle_award_bottom = 0x7f080126;
        public static final int mimeno_circle_bottom_collect_btn_selector = 0x7f080129;
        public static final int mimeno_circle_bottom_collect_icon = 0x7f08012a;
        public static final int mimeno_circle_bottom_collect_icon_new = 0x7f08012b;
        public static final int mimeno_circle_bottom_collect_selctor_icon = 0x7f08012c;
        public static final int mimeno_circle_bottom_collect_selctor_icon_new = 0x7f08012d;
        public static final int mimeno_circle_bottom_load = 0x7f08012e;
        public static final int mimeno_circle_bottom_parise_icon = 0x7f08012f;
        public static final int mimeno_circle_bottom_parise_on_icon = 0x7f080130;
        public static final int mimeno_circle_bottom_praise_btn_selector = 0x7f080131;
        public static final int mimeno_circle_bottom_share_icon = 0x7f080132;
        public static final int mimeno_circle_bottom_share_wechat = 0x7f080133;
        public static final int mimeno_circle_bottom_share_wechat_quan = 0x7f080134;
        public static final int mimeno_circle_browser_icon = 0x7f080135;
        public static final int mimeno_circle_cash_bottom = 0x7f080136;
        public static final int mimeno_circle_check_normal_icon = 0x7f08013b;
        public static final int mimeno_circle_check_on_icon = 0x7f08013c;
        public static final int mimeno_circle_collect_checkbox_selector = 0x7f08013f;
        public static final int mimeno_circle_comment_bottom = 0x7f080143;
        public static final int mimeno_circle_comment_icon = 0x7f080144;
        public static final int mimeno_circle_copy_report_bg = 0x7f080146;
        public static final int mimeno_circle_copy_url_icon = 0x7f080147;
        public static final int mimeno_circle_copy_url_icon_new = 0x7f080148;
        public static final int mimeno_circle_dynamic_music_progress_bar = 0x7f080156;
        public static final int mimeno_circle_eco_corner_mark = 0x7f08015c;
        public static final int mimeno_circle_edittext_bkg = 0x7f08016b;
        public static final int mimeno_circle_face_icon = 0x7f08016d;
        public static final int mimeno_circle_filmgive = 0x7f08016e;
        public static final int mimeno_circle_filmreview = 0x7f08016f;
        public static final int mimeno_circle_fullset = 0x7f080175;
        public static final int mimeno_circle_green_checkbox_selector = 0x7f08017c;
        public static final int mimeno_circle_list_divider = 0x7f080194;
        public static final int mimeno_circle_msg_list_comment = 0x7f0801ae;
        public static final int mimeno_circle_no_link = 0x7f0801b7;
        public static final int mimeno_circle_publish_ic_add_service = 0x7f0801da;
        public static final int mimeno_circle_rectangle_solid_ff5548_corners_4 = 0x7f0801eb;
        public static final int mimeno_circle_share_icon = 0x7f0801fc;
        public static final int mimeno_circle_share_mail_list = 0x7f0801fd;
        public static final int mimeno_circle_share_more_awaken = 0x7f0801fe;
        public static final int mimeno_circle_smallvideo_divider = 0x7f080200;
        public static final int mimeno_circle_square_friends_icon = 0x7f080206;
        public static final int mimeno_circle_square_report = 0x7f080207;
        public static final int mimeno_circle_video_more = 0x7f08020c;
        public static final int mimeno_circle_video_play = 0x7f08020d;
        public static final int mimeno_circle_video_share_circle_new = 0x7f08020f;
        public static final int mimeno_circle_video_share_dute_new = 0x7f080210;
        public static final int mimeno_circle_video_share_dute_white = 0x7f080211;
        public static final int mimeno_circle_white_bg = 0x7f080214;
        /**
         * The value 0x7f080218 follows 0x7f080214, which leaves three entries unnamed. Selector
         * and state names nearby, such as the isclick, selector and unclick group, have
         * consecutive values only by coincidence of ordering. Nothing here ties them together.
         */
        public static final int mimeno_clear_edit_delete_isclick = 0x7f080218;
        public static final int mimeno_clear_edit_delete_selector = 0x7f080219;
        public static final int mimeno_clear_edit_delete_unclick = 0x7f08021a;
        public static final int mimeno_code_edittext_bg = 0x7f08021c;
        public static final int mimeno_code_edittext_goreground = 0x7f08021d;
        public static final int mimeno_code_edittext_line = 0x7f08021e;
        public static final int mimeno_color_black_cursor = 0x7f08021f;
        public static final int mimeno_color_white_cursor = 0x7f080220;
        public static final int mimeno_color_white_cursor_yuan = 0x7f080221;
        /**
         * This run of paired normal and press names runs without gaps from 0x7f080224 to
         * 0x7f080233. Even so, each pair is two separate identifiers, and a lookup must use the
         * named constant for each state.
         */
        public static final int mimeno_common_activity_lyric_music_loop_list_normal = 0x7f080224;
        public static final int mimeno_common_activity_lyric_music_loop_list_press = 0x7f080225;
        public static final int mimeno_common_activity_lyric_music_loop_single_normal = 0x7f080226;
        public static final int mimeno_common_activity_lyric_music_loop_single_press = 0x7f080227;
        public static final int mimeno_common_activity_lyric_music_next_normal = 0x7f080228;
        public static final int mimeno_common_activity_lyric_music_next_press = 0x7f080229;
        public static final int mimeno_common_activity_lyric_music_pause_normal = 0x7f08022a;
        public static final int mimeno_common_activity_lyric_music_pause_press = 0x7f08022b;
        public static final int mimeno_common_activity_lyric_music_play_list_normal = 0x7f08022c;
        public static final int mimeno_common_activity_lyric_music_play_list_press = 0x7f08022d;
        public static final int mimeno_common_activity_lyric_music_playing_normal = 0x7f08022e;
        public static final int mimeno_common_activity_lyric_music_playing_press = 0x7f08022f;
        public static final int mimeno_common_activity_lyric_music_pre_normal = 0x7f080230;
        public static final int mimeno_common_activity_lyric_music_pre_press = 0x7f080231;
        public static final int mimeno_common_activity_lyric_music_random_normal = 0x7f080232;
        public static final int mimeno_common_activity_lyric_music_random_press = 0x7f080233;
        public static final int mimeno_common_activity_lyric_music_seerkbar = 0x7f080234;
        /**
         * From here to 0x7f0802b0 the values run without gaps. The gaps start again further down,
         * so any loop or range check over these numbers would only hold for part of the class.
         */
        public static final int mimeno_common_addfriend = 0x7f080235;
        public static final int mimeno_common_anchor = 0x7f080236;
        public static final int mimeno_common_anchor_appoint = 0x7f080237;
        public static final int mimeno_common_anchor_unappoint = 0x7f080238;
        public static final int mimeno_common_arrow_right = 0x7f080239;
        public static final int mimeno_common_attention_selector = 0x7f08023a;
        public static final int mimeno_common_back_black_selector = 0x7f08023b;
        public static final int mimeno_common_back_white_selector = 0x7f08023c;
        public static final int mimeno_common_bottom_line = 0x7f08023d;
        public static final int mimeno_common_btn_click_gray_selector = 0x7f08023e;
        public static final int mimeno_common_btn_click_round_green_selector = 0x7f08023f;
        public static final int mimeno_common_btn_radio = 0x7f080240;
        public static final int mimeno_common_checkbox_close = 0x7f080241;
        public static final int mimeno_common_checkbox_open = 0x7f080242;
        public static final int mimeno_common_checkbox_selector = 0x7f080243;
        public static final int dianyou_common_color_f7f7f7_h1px_list_divider = 0x7f080244;
        public static final int mimeno_common_color_primary_btn_bg = 0x7f080245;
        public static final int mimeno_common_color_primary_hollow_btn_bg = 0x7f080246;
        public static final int mimeno_common_color_solid_ff7f50_corners_4 = 0x7f080247;
        public static final int mimeno_common_comment_icon_white = 0x7f080248;
        public static final int mimeno_common_contact_empty = 0x7f080249;
        public static final int mimeno_common_contacts_permissions_tips_icon = 0x7f08024a;
        public static final int mimeno_common_dialog_bkg = 0x7f08024b;
        public static final int mimeno_common_dialog_btn_gray_normal = 0x7f08024c;
        public static final int mimeno_common_dialog_btn_gray_pressed = 0x7f08024d;
        public static final int mimeno_common_dialog_cancel_radius4dp_empty = 0x7f08024e;
        public static final int mimeno_common_dialog_cancle_btn_bkg = 0x7f08024f;
        public static final int mimeno_common_dialog_close_icon = 0x7f080250;
        public static final int mimeno_common_dialog_ok_btn_bkg = 0x7f080251;
        public static final int mimeno_common_dialog_ok_radius4dp_red = 0x7f080252;
        public static final int mimeno_common_divider = 0x7f080253;
        public static final int mimeno_common_divider_line = 0x7f080254;
        public static final int mimeno_common_draggable = 0x7f080255;
        public static final int mimeno_common_dropdown_list_expand = 0x7f080256;
        public static final int mimeno_common_empty_btn_bg = 0x7f080257;
        public static final int mimeno_common_energy_personal = 0x7f080258;
        public static final int mimeno_common_energy_team = 0x7f080259;
        public static final int mimeno_common_et_cursor_20d6a5 = 0x7f08025a;
        public static final int dianyou_common_f7f7f7_r5 = 0x7f08025b;
        public static final int mimeno_common_female = 0x7f08025c;
        public static final int mimeno_common_film_donate = 0x7f08025d;
        public static final int mimeno_common_float_consumption = 0x7f08025e;
        public static final int mimeno_common_float_desktop = 0x7f08025f;
        public static final int mimeno_common_float_exit = 0x7f080260;
        public static final int mimeno_common_float_logo = 0x7f080261;
        public static final int mimeno_common_food = 0x7f080262;
        public static final int mimeno_common_function_browser = 0x7f080263;
        public static final int mimeno_common_function_desktop = 0x7f080264;
        public static final int mimeno_common_function_more = 0x7f080265;
        public static final int mimeno_common_function_update = 0x7f080266;
        public static final int mimeno_common_game = 0x7f080267;
        public static final int mimeno_common_gary_shape_bg = 0x7f080268;
        public static final int mimeno_common_green_checkbox_normal = 0x7f080269;
        public static final int mimeno_common_green_checkbox_on = 0x7f08026a;
        public static final int mimeno_common_home_tab_more = 0x7f08026b;
        public static final int mimeno_common_ic_checked = 0x7f08026c;
        public static final int mimeno_common_ic_click_float_ball_guide_1 = 0x7f08026d;
        public static final int mimeno_common_ic_click_float_ball_guide_2 = 0x7f08026e;
        public static final int mimeno_common_ic_click_float_ball_guide_3 = 0x7f08026f;
        public static final int mimeno_common_ic_default_music_cover = 0x7f080270;
        public static final int mimeno_common_ic_expand_less_black = 0x7f080271;
        public static final int mimeno_common_ic_expand_more_black = 0x7f080272;
        public static final int mimeno_common_ic_red_check_mark = 0x7f080273;
        public static final int mimeno_common_ic_right_arrow = 0x7f080274;
        public static final int mimeno_common_ic_title_bar_close = 0x7f080275;
        public static final int mimeno_common_ic_title_bar_close_black = 0x7f080276;
        public static final int mimeno_common_ic_unchecked = 0x7f080277;
        public static final int mimeno_common_ic_use_service = 0x7f080278;
        public static final int mimeno_common_ic_video = 0x7f080279;
        public static final int mimeno_common_icon_selectview = 0x7f08027a;
        public static final int mimeno_common_image_float_personal = 0x7f08027b;
        public static final int mimeno_common_issue = 0x7f08027c;
        public static final int mimeno_common_item_color_white_selector = 0x7f08027d;
        public static final int mimeno_common_keyboard_icon = 0x7f08027e;
        public static final int mimeno_common_knowledge_currency = 0x7f08027f;
        public static final int mimeno_common_like_btn_selector = 0x7f080280;
        public static final int mimeno_common_line_height_1_solid_white_divider = 0x7f080281;
        public static final int mimeno_common_line_height_8_solid_white_divider = 0x7f080282;
        public static final int mimeno_common_list_divider = 0x7f080283;
        public static final int mimeno_common_liveness = 0x7f080284;
        public static final int mimeno_common_lrc_play = 0x7f080285;
        public static final int mimeno_common_makefriends = 0x7f080286;
        public static final int mimeno_common_male = 0x7f080287;
        public static final int mimeno_common_master_img = 0x7f080288;
        public static final int mimeno_common_menu_bg = 0x7f080289;
        public static final int mimeno_common_movie_comment = 0x7f08028a;
        public static final int mimeno_common_movie_service_name_tips = 0x7f08028b;
        public static final int mimeno_common_music_add_icon = 0x7f08028c;
        public static final int mimeno_common_music_blurred_ic_bg = 0x7f08028d;
        public static final int mimeno_common_music_list_playing = 0x7f08028e;
        public static final int mimeno_common_music_lyric_music_list_selector = 0x7f08028f;
        public static final int mimeno_common_music_lyric_music_loop_list_selector = 0x7f080290;
        public static final int mimeno_common_music_lyric_music_loop_single_selector = 0x7f080291;
        public static final int mimeno_common_music_lyric_music_next_selector = 0x7f080292;
        public static final int mimeno_common_music_lyric_music_pause_selector = 0x7f080293;
        public static final int mimeno_common_music_lyric_music_playing_selector = 0x7f080294;
        public static final int mimeno_common_music_lyric_music_pre_selector = 0x7f080295;
        public static final int mimeno_common_music_lyric_music_random_selector = 0x7f080296;
        public static final int mimeno_common_music_service_name_tips = 0x7f080297;
        public static final int mimeno_common_no_network_alert = 0x7f080298;
        public static final int mimeno_common_notify_switch = 0x7f080299;
        public static final int mimeno_common_organization = 0x7f08029a;
        public static final int dianyou_common_oval_4d000000_bg_5_dp = 0x7f08029b;
        public static final int mimeno_common_over_99999_5dp = 0x7f08029c;
        public static final int mimeno_common_pay_radio_checked = 0x7f08029d;
        public static final int mimeno_common_pay_radio_unchecked = 0x7f08029e;
        public static final int mimeno_common_pf_anim_liveness = 0x7f08029f;
        /**
         * These eight numbered names have consecutive values from 0x7f0802a0 to 0x7f0802a7. The
         * suffix 1 maps to 0x7f0802a0, so suffix n maps to 0x7f08029f + n. That only holds while
         * all eight stay adjacent; adding a name that sorts between them would break it.
         */
        public static final int mimeno_common_pf_liveness_1 = 0x7f0802a0;
        public static final int mimeno_common_pf_liveness_2 = 0x7f0802a1;
        public static final int mimeno_common_pf_liveness_3 = 0x7f0802a2;
        public static final int mimeno_common_pf_liveness_4 = 0x7f0802a3;
        public static final int mimeno_common_pf_liveness_5 = 0x7f0802a4;
        public static final int mimeno_common_pf_liveness_6 = 0x7f0802a5;
        public static final int mimeno_common_pf_liveness_7 = 0x7f0802a6;
        public static final int mimeno_common_pf_liveness_8 = 0x7f0802a7;
        public static final int mimeno_common_pf_music_circle_shape = 0x7f0802a8;
        public static final int mimeno_common_pf_music_circular_progress_bar = 0x7f0802a9;
        public static final int mimeno_common_photo_selector = 0x7f0802aa;
        public static final int mimeno_common_photography = 0x7f0802ab;
        public static final int mimeno_common_platfrom_article = 0x7f0802ac;
        public static final int mimeno_common_platfrom_classroom = 0x7f0802ad;
        public static final int mimeno_common_platfrom_movie = 0x7f0802ae;
        public static final int dianyou_common_publish_seekbar_pb_shape_fc382a_c9c9c9 = 0x7f0802af;
        public static final int mimeno_common_push_play_record = 0x7f0802b0;
        /**
         * The value jumps from 0x7f0802b0 to 0x7f0802b3, skipping 0x7f0802b1 and 0x7f0802b2.
         * Neither of those numbers is a valid drawable identifier in this class.
         */
        public static final int mimeno_common_radiobtn_shape_selector = 0x7f0802b3;
        public static final int mimeno_common_radius = 0x7f0802b4;
        public static final int dianyou_common_radius_20_solid_white_stroke_d8d8d8_selector = 0x7f0802b5;
        /**
         * Names in this group differ only in a hexadecimal-looking segment. Each one is a distinct
         * identifier, and the text in the name is not read or parsed by anything shown here.
         */
        public static final int mimeno_common_rectangle_gradient_start_00000000_end_111111_a270 = 0x7f0802b6;
        public static final int mimeno_common_rectangle_gradient_start_00000000_end_b3000000_a270 = 0x7f0802b7;
        public static final int mimeno_common_rectangle_gradient_start_111111_end_00000000_a270 = 0x7f0802b8;
        public static final int mimeno_common_rectangle_gradient_start_80222222_end_00000000_a270 = 0x7f0802b9;
        public static final int mimeno_common_rectangle_soild_0bcf99_r35 = 0x7f0802ba;
        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r4 = 0x7f0802bb;
        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r8 = 0x7f0802bc;
        public static final int mimeno_common_rectangle_solid_00000000_r4 = 0x7f0802bd;
        public static final int mimeno_common_rectangle_solid_00000000_size_16 = 0x7f0802be;
        public static final int mimeno_common_rectangle_solid_000000_r11 = 0x7f0802bf;
        public static final int mimeno_common_rectangle_solid_000000_r16 = 0x7f0802c0;
        public static final int mimeno_common_rectangle_solid_0096ff_r11 = 0x7f0802c1;
        public static final int mimeno_common_rectangle_solid_0096ff_r16 = 0x7f0802c2;
        public static final int mimeno_common_rectangle_solid_00ccff_r10 = 0x7f0802c3;
        public static final int mimeno_common_rectangle_solid_505050_r7 = 0x7f0802c4;
        public static final int mimeno_common_rectangle_solid_507daf_r4 = 0x7f0802c5;
        public static final int dianyou_common_rectangle_solid_53c97e_r12_5 = 0x7f0802c6;
        public static final int mimeno_common_rectangle_solid_80000000_r10 = 0x7f0802c7;
        public static final int mimeno_common_rectangle_solid_80000000_r16 = 0x7f0802c8;
        public static final int mimeno_common_rectangle_solid_80ff5548_r4 = 0x7f0802c9;
        public static final int mimeno_common_rectangle_solid_99000000_r7 = 0x7f0802ca;
        public static final int mimeno_common_rectangle_solid_blue_009bff_r4dp = 0x7f0802cb;
        public static final int mimeno_common_rectangle_solid_d84645_r4 = 0x7f0802cc;
        public static final int mimeno_common_rectangle_solid_f7932e_r16 = 0x7f0802cd;
        public static final int dianyou_common_rectangle_solid_f7f7f7_r12 = 0x7f0802ce;
        public static final int dianyou_common_rectangle_solid_f7f7f7_r5 = 0x7f0802cf;
        public static final int mimeno_common_rectangle_solid_fb5858_r12 = 0x7f0802d0;
        public static final int mimeno_common_rectangle_solid_ff5548_r0 = 0x7f0802d1;
        public static final int mimeno_common_rectangle_solid_ff5548_r16 = 0x7f0802d2;
        public static final int mimeno_common_rectangle_solid_ff5548_r18 = 0x7f0802d3;
        public static final int mimeno_common_rectangle_solid_ff5548_r4 = 0x7f0802d4;
        public static final int mimeno_common_rectangle_solid_ff5548_stroke_ffffff_r15 = 0x7f0802d5;
        public static final int dianyou_common_rectangle_solid_ff7f6e_r12_5 = 0x7f0802d6;
        public static final int mimeno_common_rectangle_solid_ffe484_r16 = 0x7f0802d7;
        public static final int mimeno_common_rectangle_solid_ffffff_no_stroke_r10 = 0x7f0802d8;
        public static final int mimeno_common_rectangle_solid_ffffff_r0 = 0x7f0802d9;
        public static final int mimeno_common_rectangle_solid_ffffff_r15 = 0x7f0802da;
        public static final int mimeno_common_rectangle_solid_ffffff_r4 = 0x7f0802db;
        public static final int mimeno_common_rectangle_solid_ffffff_r5 = 0x7f0802dc;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_4590e5_r2 = 0x7f0802dd;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r4 = 0x7f0802de;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r5 = 0x7f0802df;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc = 0x7f0802e0;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc_r4 = 0x7f0802e1;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_fcb497_r2 = 0x7f0802e2;
        public static final int dianyou_common_rectangle_solid_white_stroke_e0e0e0_r25 = 0x7f0802e3;
        public static final int mimeno_common_rectangle_solid_white_stroke_ff5548_r25 = 0x7f0802e4;
        public static final int mimeno_common_rectangle_stroke_ff5548_r4 = 0x7f0802e5;
        public static final int mimeno_common_red_check_mark_selector = 0x7f0802e6;
        public static final int mimeno_common_red_point = 0x7f0802e7;
        public static final int mimeno_common_red_welcome_dialog_close = 0x7f0802e8;
        public static final int mimeno_common_refresh_icon = 0x7f0802e9;
        /**
         * 0x7f0802ea is skipped between the previous entry and this one.
         */
        public static final int mimeno_common_right_line = 0x7f0802eb;
        public static final int mimeno_common_scrollbar_bg = 0x7f0802ec;
        public static final int mimeno_common_search = 0x7f0802ed;
        public static final int mimeno_common_search_bg = 0x7f0802ee;
        public static final int mimeno_common_seek_tips = 0x7f0802ef;
        public static final int mimeno_common_shadow_bottom = 0x7f0802f0;
        public static final int mimeno_common_shadow_left = 0x7f0802f1;
        public static final int mimeno_common_shadow_right = 0x7f0802f2;
        public static final int mimeno_common_shape_oval_solid_35e888 = 0x7f0802f3;
        public static final int mimeno_common_shape_oval_solid_cccccc = 0x7f0802f4;
        public static final int mimeno_common_shape_oval_solid_ff5548 = 0x7f0802f5;
        public static final int mimeno_common_share_icon_white = 0x7f0802f6;
        public static final int mimeno_common_short_video_close = 0x7f0802f7;
        public static final int mimeno_common_short_video_comment = 0x7f0802f8;
        public static final int mimeno_common_short_video_favor = 0x7f0802f9;
        public static final int mimeno_common_short_video_favor_selected = 0x7f0802fa;
        public static final int mimeno_common_short_video_like = 0x7f0802fb;
        public static final int mimeno_common_short_video_transpond = 0x7f0802fc;
        public static final int mimeno_common_solid_33000000_r5 = 0x7f0802fd;
        public static final int dianyou_common_solid_ff5548_80ffffff_radius_1px_seekbar = 0x7f0802fe;
        /**
         * 0x7f0802ff is skipped between the previous entry and this one. From here to the end the
         * values rise by one again, ending at 0x7f08030c.
         */
        public static final int mimeno_common_stockpkg = 0x7f080300;
        public static final int mimeno_common_text_shape_selector = 0x7f080301;
        public static final int mimeno_common_title_btn_bg = 0x7f080302;
        public static final int mimeno_common_title_btn_bg_disable = 0x7f080303;
        public static final int mimeno_common_title_btn_bg_enable = 0x7f080304;
        public static final int mimeno_common_title_btn_style1_bg = 0x7f080305;
        public static final int mimeno_common_title_btn_style1_bg_disable = 0x7f080306;
        public static final int mimeno_common_transparent_bg = 0x7f080307;
        public static final int mimeno_common_transparent_white_bg = 0x7f080308;
        public static final int mimeno_common_travel = 0x7f080309;
        public static final int mimeno_common_verified_close = 0x7f08030a;
        public static final int mimeno_common_verified_end_bg = 0x7f08030b;
        public static final int mimeno_common_verifiedphoto_tag_bg = 0x7f08030c;
    }
}
