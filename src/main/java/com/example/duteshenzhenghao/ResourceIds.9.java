package com.example.duteshenzhenghao;

// Drawable resource ID constants for the mimeno circle, common and cpa resources.
public final class ResourceIds {

    /**
     * Each field here is a static final int with a constant initializer, so the compiler copies
     * its value into every class that reads it. After a number changes, each user must be
     * recompiled or it keeps the old value. These constants can also be used as switch case
     * labels.
     */
    public static final class Drawable2 {
        /**
         * The values run from 2131231223 to 2131231532, a span of 310 numbers, but only 292 names
         * are declared. The other 18 values in that range have no name here, so an id cannot be
         * found by counting entries from the first one.
         */
        public static final int mimeno_circle_service_content_drawable=2131231223;

        public static final int mimeno_circle_service_del=2131231224;

        public static final int mimeno_circle_service_name_drawable=2131231225;

        public static final int mimeno_circle_service_operatype_drawable=2131231226;

        public static final int mimeno_circle_service_type_drawable=2131231227;

        public static final int mimeno_circle_share_icon=2131231228;

        public static final int mimeno_circle_share_mail_list=2131231229;

        public static final int mimeno_circle_share_more_awaken=2131231230;

        public static final int mimeno_circle_shuju_icon=2131231231;

        public static final int mimeno_circle_smallvideo_divider=2131231232;

        public static final int mimeno_circle_smallvideo_like=2131231233;

        public static final int mimeno_circle_smallvideo_play=2131231234;

        public static final int mimeno_circle_solid_e0e0e0=2131231235;

        public static final int mimeno_circle_solid_white_corners_11_stroke_85959=2131231236;

        public static final int dianyou_circle_solid_white_corners_11_stroke_d8d8d8=2131231237;

        public static final int mimeno_circle_square_friends_icon=2131231238;

        public static final int mimeno_circle_square_report=2131231239;

        public static final int mimeno_circle_transpond=2131231240;

        public static final int mimeno_circle_transpond_delete=2131231241;

        public static final int mimeno_circle_transport_play=2131231242;

        public static final int mimeno_circle_video_chat_beauty=2131231243;

        public static final int mimeno_circle_video_more=2131231244;

        public static final int mimeno_circle_video_play=2131231245;

        public static final int mimeno_circle_video_share_circle=2131231246;

        public static final int mimeno_circle_video_share_circle_new=2131231247;

        public static final int mimeno_circle_video_share_dute_new=2131231248;

        public static final int mimeno_circle_video_share_dute_white=2131231249;

        public static final int mimeno_circle_video_share_friends=2131231250;

        public static final int mimeno_circle_voice_chat_beauty=2131231251;

        public static final int mimeno_circle_white_bg=2131231252;

        public static final int mimeno_circle_woman=2131231253;

        /**
         * This entry jumps by 3 from the previous one (2131231253 to 2131231256). Adding 1 to
         * mimeno_circle_woman does not give this id.
         */
        public static final int mimeno_clear_edit_delete_isclick=2131231256;

        public static final int mimeno_clear_edit_delete_selector=2131231257;

        public static final int mimeno_clear_edit_delete_unclick=2131231258;

        /**
         * This entry jumps by 2 from the previous one (2131231258 to 2131231260), so values do not
         * run on without breaks.
         */
        public static final int mimeno_code_edittext_bg=2131231260;

        public static final int mimeno_code_edittext_goreground=2131231261;

        public static final int mimeno_code_edittext_line=2131231262;

        public static final int mimeno_color_black_cursor=2131231263;

        public static final int mimeno_color_white_cursor=2131231264;

        public static final int mimeno_color_white_cursor_yuan=2131231265;

        /**
         * Each _press value in this group is its _normal value plus 1, for example 2131231268 and
         * 2131231269. That pattern comes only from the numbers as written. Look up the name rather
         * than adding 1.
         */
        public static final int mimeno_common_activity_lyric_music_loop_list_normal=2131231268;

        public static final int mimeno_common_activity_lyric_music_loop_list_press=2131231269;

        public static final int mimeno_common_activity_lyric_music_loop_single_normal=2131231270;

        public static final int mimeno_common_activity_lyric_music_loop_single_press=2131231271;

        public static final int mimeno_common_activity_lyric_music_next_normal=2131231272;

        public static final int mimeno_common_activity_lyric_music_next_press=2131231273;

        public static final int mimeno_common_activity_lyric_music_pause_normal=2131231274;

        public static final int mimeno_common_activity_lyric_music_pause_press=2131231275;

        public static final int mimeno_common_activity_lyric_music_play_list_normal=2131231276;

        public static final int mimeno_common_activity_lyric_music_play_list_press=2131231277;

        public static final int mimeno_common_activity_lyric_music_playing_normal=2131231278;

        public static final int mimeno_common_activity_lyric_music_playing_press=2131231279;

        public static final int mimeno_common_activity_lyric_music_pre_normal=2131231280;

        public static final int mimeno_common_activity_lyric_music_pre_press=2131231281;

        public static final int mimeno_common_activity_lyric_music_random_normal=2131231282;

        public static final int mimeno_common_activity_lyric_music_random_press=2131231283;

        public static final int mimeno_common_activity_lyric_music_seerkbar=2131231284;

        public static final int mimeno_common_addfriend=2131231285;

        public static final int mimeno_common_anchor=2131231286;

        public static final int mimeno_common_anchor_appoint=2131231287;

        public static final int mimeno_common_anchor_unappoint=2131231288;

        public static final int mimeno_common_arrow_right=2131231289;

        public static final int mimeno_common_attention_selector=2131231290;

        public static final int mimeno_common_back_black_selector=2131231291;

        public static final int mimeno_common_back_white_selector=2131231292;

        public static final int mimeno_common_bottom_line=2131231293;

        public static final int mimeno_common_btn_click_gray_selector=2131231294;

        public static final int mimeno_common_btn_click_round_green_selector=2131231295;

        public static final int mimeno_common_btn_radio=2131231296;

        public static final int mimeno_common_checkbox_close=2131231297;

        public static final int mimeno_common_checkbox_open=2131231298;

        public static final int mimeno_common_checkbox_selector=2131231299;

        public static final int dianyou_common_color_f7f7f7_h1px_list_divider=2131231300;

        public static final int mimeno_common_color_primary_btn_bg=2131231301;

        public static final int mimeno_common_color_primary_hollow_btn_bg=2131231302;

        public static final int mimeno_common_color_solid_ff7f50_corners_4=2131231303;

        public static final int mimeno_common_comment_icon_white=2131231304;

        public static final int mimeno_common_contact_empty=2131231305;

        public static final int mimeno_common_contacts_permissions_tips_icon=2131231306;

        public static final int mimeno_common_dialog_bkg=2131231307;

        public static final int mimeno_common_dialog_btn_gray_normal=2131231308;

        public static final int mimeno_common_dialog_btn_gray_pressed=2131231309;

        public static final int mimeno_common_dialog_cancel_radius4dp_empty=2131231310;

        public static final int mimeno_common_dialog_cancle_btn_bkg=2131231311;

        public static final int mimeno_common_dialog_close_icon=2131231312;

        public static final int mimeno_common_dialog_ok_btn_bkg=2131231313;

        public static final int mimeno_common_dialog_ok_radius4dp_red=2131231314;

        public static final int mimeno_common_divider=2131231315;

        public static final int mimeno_common_divider_line=2131231316;

        public static final int mimeno_common_draggable=2131231317;

        public static final int mimeno_common_dropdown_list_expand=2131231318;

        public static final int mimeno_common_empty_btn_bg=2131231319;

        public static final int mimeno_common_energy_personal=2131231320;

        public static final int mimeno_common_energy_team=2131231321;

        public static final int mimeno_common_et_cursor_20d6a5=2131231322;

        public static final int dianyou_common_f7f7f7_r5=2131231323;

        public static final int mimeno_common_female=2131231324;

        public static final int mimeno_common_film_donate=2131231325;

        public static final int mimeno_common_float_consumption=2131231326;

        public static final int mimeno_common_float_desktop=2131231327;

        public static final int mimeno_common_float_exit=2131231328;

        public static final int mimeno_common_float_logo=2131231329;

        public static final int mimeno_common_food=2131231330;

        public static final int mimeno_common_function_browser=2131231331;

        public static final int mimeno_common_function_desktop=2131231332;

        public static final int mimeno_common_function_more=2131231333;

        public static final int mimeno_common_function_update=2131231334;

        public static final int mimeno_common_game=2131231335;

        public static final int mimeno_common_gary_shape_bg=2131231336;

        public static final int mimeno_common_green_checkbox_normal=2131231337;

        public static final int mimeno_common_green_checkbox_on=2131231338;

        public static final int mimeno_common_home_tab_more=2131231339;

        public static final int mimeno_common_ic_checked=2131231340;

        public static final int mimeno_common_ic_click_float_ball_guide_1=2131231341;

        public static final int mimeno_common_ic_click_float_ball_guide_2=2131231342;

        public static final int mimeno_common_ic_click_float_ball_guide_3=2131231343;

        public static final int mimeno_common_ic_default_music_cover=2131231344;

        public static final int mimeno_common_ic_expand_less_black=2131231345;

        public static final int mimeno_common_ic_expand_more_black=2131231346;

        public static final int mimeno_common_ic_red_check_mark=2131231347;

        public static final int mimeno_common_ic_right_arrow=2131231348;

        public static final int mimeno_common_ic_title_bar_close=2131231349;

        public static final int mimeno_common_ic_title_bar_close_black=2131231350;

        public static final int mimeno_common_ic_unchecked=2131231351;

        public static final int mimeno_common_ic_use_service=2131231352;

        public static final int mimeno_common_ic_video=2131231353;

        public static final int mimeno_common_icon_selectview=2131231354;

        public static final int mimeno_common_image_float_personal=2131231355;

        public static final int mimeno_common_issue=2131231356;

        public static final int mimeno_common_item_color_white_selector=2131231357;

        public static final int mimeno_common_keyboard_icon=2131231358;

        public static final int mimeno_common_knowledge_currency=2131231359;

        public static final int mimeno_common_like_btn_selector=2131231360;

        public static final int mimeno_common_line_height_1_solid_white_divider=2131231361;

        public static final int mimeno_common_line_height_8_solid_white_divider=2131231362;

        public static final int mimeno_common_list_divider=2131231363;

        public static final int mimeno_common_liveness=2131231364;

        public static final int mimeno_common_lrc_play=2131231365;

        public static final int mimeno_common_makefriends=2131231366;

        public static final int mimeno_common_male=2131231367;

        public static final int mimeno_common_master_img=2131231368;

        public static final int mimeno_common_menu_bg=2131231369;

        public static final int mimeno_common_movie_comment=2131231370;

        public static final int mimeno_common_movie_service_name_tips=2131231371;

        public static final int mimeno_common_music_add_icon=2131231372;

        public static final int mimeno_common_music_blurred_ic_bg=2131231373;

        public static final int mimeno_common_music_list_playing=2131231374;

        public static final int mimeno_common_music_lyric_music_list_selector=2131231375;

        public static final int mimeno_common_music_lyric_music_loop_list_selector=2131231376;

        public static final int mimeno_common_music_lyric_music_loop_single_selector=2131231377;

        public static final int mimeno_common_music_lyric_music_next_selector=2131231378;

        public static final int mimeno_common_music_lyric_music_pause_selector=2131231379;

        public static final int mimeno_common_music_lyric_music_playing_selector=2131231380;

        public static final int mimeno_common_music_lyric_music_pre_selector=2131231381;

        public static final int mimeno_common_music_lyric_music_random_selector=2131231382;

        public static final int mimeno_common_music_service_name_tips=2131231383;

        public static final int mimeno_common_no_network_alert=2131231384;

        public static final int mimeno_common_notify_switch=2131231385;

        public static final int mimeno_common_organization=2131231386;

        public static final int dianyou_common_oval_4d000000_bg_5_dp=2131231387;

        public static final int mimeno_common_over_99999_5dp=2131231388;

        public static final int mimeno_common_pay_radio_checked=2131231389;

        public static final int mimeno_common_pay_radio_unchecked=2131231390;

        public static final int mimeno_common_pf_anim_liveness=2131231391;

        /**
         * The eight frames mimeno_common_pf_liveness_1 to _8 run without breaks from 2131231392
         * to 2131231399. So frame n equals 2131231391 + n for n from 1 to 8. For n = 0 the formula
         * gives 2131231391, which is mimeno_common_pf_anim_liveness, not a frame. For n = 9 it
         * gives 2131231400, which is mimeno_common_pf_music_circle_shape. Any computed index must
         * stay within 1 to 8.
         */
        public static final int mimeno_common_pf_liveness_1=2131231392;

        public static final int mimeno_common_pf_liveness_2=2131231393;

        public static final int mimeno_common_pf_liveness_3=2131231394;

        public static final int mimeno_common_pf_liveness_4=2131231395;

        public static final int mimeno_common_pf_liveness_5=2131231396;

        public static final int mimeno_common_pf_liveness_6=2131231397;

        public static final int mimeno_common_pf_liveness_7=2131231398;

        public static final int mimeno_common_pf_liveness_8=2131231399;

        public static final int mimeno_common_pf_music_circle_shape=2131231400;

        public static final int mimeno_common_pf_music_circular_progress_bar=2131231401;

        public static final int mimeno_common_photo_selector=2131231402;

        public static final int mimeno_common_photography=2131231403;

        public static final int mimeno_common_platfrom_article=2131231404;

        public static final int mimeno_common_platfrom_classroom=2131231405;

        public static final int mimeno_common_platfrom_movie=2131231406;

        public static final int dianyou_common_publish_seekbar_pb_shape_fc382a_c9c9c9=2131231407;

        public static final int mimeno_common_push_play_record=2131231408;

        public static final int mimeno_common_r4_cccccc_backdrop=2131231409;

        public static final int mimeno_common_r4_ff5548_backdrop=2131231410;

        public static final int mimeno_common_radiobtn_shape_selector=2131231411;

        public static final int mimeno_common_radius=2131231412;

        public static final int dianyou_common_radius_20_solid_white_stroke_d8d8d8_selector=2131231413;

        public static final int mimeno_common_rectangle_gradient_start_00000000_end_111111_a270=2131231414;

        public static final int mimeno_common_rectangle_gradient_start_00000000_end_b3000000_a270=2131231415;

        public static final int mimeno_common_rectangle_gradient_start_111111_end_00000000_a270=2131231416;

        public static final int mimeno_common_rectangle_gradient_start_80222222_end_00000000_a270=2131231417;

        public static final int mimeno_common_rectangle_soild_0bcf99_r35=2131231418;

        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r4=2131231419;

        public static final int dianyou_common_rectangle_soild_ffffff_stroke_e0e0e0_r8=2131231420;

        public static final int mimeno_common_rectangle_solid_00000000_r4=2131231421;

        public static final int mimeno_common_rectangle_solid_00000000_size_16=2131231422;

        public static final int mimeno_common_rectangle_solid_000000_r11=2131231423;

        public static final int mimeno_common_rectangle_solid_000000_r16=2131231424;

        public static final int mimeno_common_rectangle_solid_0096ff_r11=2131231425;

        public static final int mimeno_common_rectangle_solid_0096ff_r16=2131231426;

        public static final int mimeno_common_rectangle_solid_00ccff_r10=2131231427;

        public static final int mimeno_common_rectangle_solid_505050_r7=2131231428;

        public static final int mimeno_common_rectangle_solid_507daf_r4=2131231429;

        public static final int dianyou_common_rectangle_solid_53c97e_r12_5=2131231430;

        public static final int mimeno_common_rectangle_solid_80000000_r10=2131231431;

        public static final int mimeno_common_rectangle_solid_80000000_r16=2131231432;

        public static final int mimeno_common_rectangle_solid_80ff5548_r4=2131231433;

        public static final int mimeno_common_rectangle_solid_99000000_r7=2131231434;

        public static final int mimeno_common_rectangle_solid_blue_009bff_r4dp=2131231435;

        public static final int mimeno_common_rectangle_solid_d84645_r4=2131231436;

        public static final int mimeno_common_rectangle_solid_f7932e_r16=2131231437;

        public static final int dianyou_common_rectangle_solid_f7f7f7_r12=2131231438;

        public static final int dianyou_common_rectangle_solid_f7f7f7_r5=2131231439;

        public static final int mimeno_common_rectangle_solid_fb5858_r12=2131231440;

        public static final int mimeno_common_rectangle_solid_ff5548_r0=2131231441;

        public static final int mimeno_common_rectangle_solid_ff5548_r16=2131231442;

        public static final int mimeno_common_rectangle_solid_ff5548_r18=2131231443;

        public static final int mimeno_common_rectangle_solid_ff5548_r4=2131231444;

        public static final int mimeno_common_rectangle_solid_ff5548_stroke_ffffff_r15=2131231445;

        public static final int dianyou_common_rectangle_solid_ff7f6e_r12_5=2131231446;

        public static final int mimeno_common_rectangle_solid_ffe484_r16=2131231447;

        public static final int mimeno_common_rectangle_solid_ffffff_no_stroke_r10=2131231448;

        public static final int mimeno_common_rectangle_solid_ffffff_r0=2131231449;

        public static final int mimeno_common_rectangle_solid_ffffff_r15=2131231450;

        public static final int mimeno_common_rectangle_solid_ffffff_r4=2131231451;

        public static final int mimeno_common_rectangle_solid_ffffff_r5=2131231452;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_4590e5_r2=2131231453;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r4=2131231454;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_999999_r5=2131231455;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc=2131231456;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_cccccc_r4=2131231457;

        public static final int mimeno_common_rectangle_solid_ffffff_stroke_fcb497_r2=2131231458;

        public static final int dianyou_common_rectangle_solid_white_stroke_e0e0e0_r25=2131231459;

        public static final int mimeno_common_rectangle_solid_white_stroke_ff5548_r25=2131231460;

        public static final int mimeno_common_rectangle_stroke_ff5548_r4=2131231461;

        public static final int mimeno_common_red_check_mark_selector=2131231462;

        public static final int mimeno_common_red_point=2131231463;

        public static final int mimeno_common_red_welcome_dialog_close=2131231464;

        public static final int mimeno_common_refresh_icon=2131231465;

        /**
         * This entry jumps by 2 from mimeno_common_refresh_icon (2131231465 to 2131231467).
         */
        public static final int mimeno_common_right_line=2131231467;

        public static final int mimeno_common_scrollbar_bg=2131231468;

        public static final int mimeno_common_search=2131231469;

        public static final int mimeno_common_search_bg=2131231470;

        public static final int mimeno_common_seek_tips=2131231471;

        public static final int mimeno_common_shadow_bottom=2131231472;

        public static final int mimeno_common_shadow_left=2131231473;

        public static final int mimeno_common_shadow_right=2131231474;

        public static final int mimeno_common_shape_oval_solid_35e888=2131231475;

        public static final int mimeno_common_shape_oval_solid_cccccc=2131231476;

        public static final int mimeno_common_shape_oval_solid_ff5548=2131231477;

        public static final int mimeno_common_share_icon_white=2131231478;

        public static final int mimeno_common_short_video_close=2131231479;

        public static final int mimeno_common_short_video_comment=2131231480;

        public static final int mimeno_common_short_video_favor=2131231481;

        public static final int mimeno_common_short_video_favor_selected=2131231482;

        public static final int mimeno_common_short_video_like=2131231483;

        public static final int mimeno_common_short_video_transpond=2131231484;

        public static final int mimeno_common_solid_33000000_r5=2131231485;

        public static final int dianyou_common_solid_ff5548_80ffffff_radius_1px_seekbar=2131231486;

        /**
         * This entry jumps by 2 from the seekbar entry above (2131231486 to 2131231488).
         */
        public static final int mimeno_common_stockpkg=2131231488;

        public static final int mimeno_common_text_shape_selector=2131231489;

        public static final int mimeno_common_title_btn_bg=2131231490;

        public static final int mimeno_common_title_btn_bg_disable=2131231491;

        public static final int mimeno_common_title_btn_bg_enable=2131231492;

        public static final int mimeno_common_title_btn_style1_bg=2131231493;

        public static final int mimeno_common_title_btn_style1_bg_disable=2131231494;

        public static final int mimeno_common_transparent_bg=2131231495;

        public static final int mimeno_common_transparent_white_bg=2131231496;

        public static final int mimeno_common_travel=2131231497;

        public static final int mimeno_common_verified_close=2131231498;

        public static final int mimeno_common_verified_end_bg=2131231499;

        public static final int mimeno_common_verifiedphoto_tag_bg=2131231500;

        public static final int mimeno_common_video_comment_bg=2131231501;

        public static final int mimeno_common_video_more=2131231502;

        public static final int mimeno_common_video_play_gray=2131231503;

        public static final int mimeno_common_vip_gld=2131231504;

        public static final int mimeno_common_vip_level=2131231505;

        public static final int mimeno_common_vip_pt=2131231506;

        public static final int mimeno_common_vip_slv=2131231507;

        public static final int mimeno_common_wb_scrollbar=2131231508;

        public static final int mimeno_common_white_point=2131231509;

        public static final int mimeno_common_yellow_hollow_btn_bg=2131231510;

        /**
         * The cpa group starts 7 above the last common entry (2131231510 to 2131231517), leaving
         * six values in between with no name. Code that works out a cpa id from a common id will
         * land on one of those unnamed values.
         */
        public static final int mimeno_cpa_bg_edit_input_focus=2131231517;

        public static final int mimeno_cpa_bg_edit_input_normal=2131231518;

        public static final int mimeno_cpa_bg_input=2131231519;

        /**
         * This entry jumps by 2 from mimeno_cpa_bg_input (2131231519 to 2131231521).
         */
        public static final int mimeno_cpa_btn_click_blue_selector=2131231521;

        public static final int mimeno_cpa_btn_click_green_selector=2131231522;

        /**
         * This entry jumps by 2 from mimeno_cpa_btn_click_green_selector (2131231522 to
         * 2131231524).
         */
        public static final int mimeno_cpa_close_selector=2131231524;

        public static final int mimeno_cpa_code_edittext_bg=2131231525;

        public static final int mimeno_cpa_code_edittext_goreground=2131231526;

        public static final int mimeno_cpa_code_edittext_line=2131231527;

        public static final int mimeno_cpa_del_selector=2131231528;

        /**
         * This is the highest value, and it jumps by 4 from mimeno_cpa_del_selector (2131231528
         * to 2131231532). It sits 16252115 below Integer.MAX_VALUE (2147483647), so every value
         * here is a positive int and fits without overflow.
         */
        public static final int mimeno_cpa_float_left=2131231532;

    }

}
