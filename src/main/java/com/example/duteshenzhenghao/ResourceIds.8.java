package com.example.duteshenzhenghao;

// Resource identifiers; the nested class holds drawable resource ids.
public final class ResourceIds {

  /**
   * Holds only int constants. Each is a static final field set from a literal, so Java copies the
   * value into every class that reads it. A changed value therefore takes effect in a caller only
   * once that caller is recompiled.
   */
  public static final class Drawable2 {
    /**
     * Every value shares the high half 0x7f08 and differs only in the low 16 bits. Here 0x7f080035
     * leaves 0x0035, which is 53, and the whole literal is 2131230773 in decimal.
     */
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

    /**
     * The top byte 0x7f keeps every value below Integer.MAX_VALUE (0x7fffffff), so all of these
     * are positive ints. Sorting or comparing them as signed ints never wraps.
     */
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

    /**
     * Going down the class, values rise strictly while names run in alphabetical order. So no two
     * names here share a value, and a map or switch keyed by these ints sees each one once.
     */
    public static final int abc_list_selector_holo_dark = 0x7f080037;

    public static final int abc_list_selector_holo_light = 0x7f080038;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

    public static final int abc_ratingbar_indicator_material = 0x7f08003b;

    public static final int abc_ratingbar_material = 0x7f08003c;

    public static final int abc_ratingbar_small_material = 0x7f08003d;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;

    public static final int abc_seekbar_thumb_material = 0x7f080043;

    public static final int abc_seekbar_tick_mark_material = 0x7f080044;

    public static final int abc_seekbar_track_material = 0x7f080045;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;

    public static final int abc_spinner_textfield_background_material = 0x7f080047;

    public static final int abc_switch_thumb_material = 0x7f080048;

    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

    public static final int abc_tab_indicator_material = 0x7f08004a;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

    public static final int abc_text_cursor_material = 0x7f08004c;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004d;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004e;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08004f;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080050;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080051;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080052;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;

    public static final int abc_textfield_search_material = 0x7f080057;

    public static final int abc_vector_test = 0x7f080058;

    /**
     * The step from 0x7f080058 to 0x7f08005a skips one value, so the values are not contiguous. No
     * id here may be derived from another by adding an offset or by counting fields.
     */
    public static final int add_item = 0x7f08005a;

    public static final int ahead_menu = 0x7f08005b;

    public static final int ahead_not = 0x7f08005c;

    public static final int annoy_chat_checkbox_selector = 0x7f08005e;

    /**
     * Jumps from 0x7f08005e to 0x7f0800ad, a gap of 0x4f (79) values that have no name in this
     * class.
     */
    public static final int avd_hide_password = 0x7f0800ad;

    public static final int avd_show_password = 0x7f0800ae;

    public static final int back = 0x7f0800af;

    public static final int back_menu = 0x7f0800b0;

    public static final int back_not = 0x7f0800b1;

    public static final int background_circle = 0x7f0800b2;

    public static final int black_background = 0x7f0800b3;

    /**
     * Steps from 0x7f0800b3 to 0x7f0800b9, six apart, so neighbouring fields are not one apart
     * even within a short run.
     */
    public static final int card_bg = 0x7f0800b9;

    public static final int card_bg_elevate = 0x7f0800ba;

    public static final int copy = 0x7f0800bf;

    public static final int custom_progress_bar = 0x7f0800c0;

    public static final int dainyou_circle_share = 0x7f0800c2;

    public static final int dainyou_search_smailt = 0x7f0800c8;

    public static final int delete = 0x7f0800ca;

    public static final int design_bottom_navigation_item_background = 0x7f0800cb;

    public static final int design_fab_background = 0x7f0800cc;

    public static final int design_ic_visibility = 0x7f0800cd;

    public static final int design_ic_visibility_off = 0x7f0800ce;

    public static final int design_password_eye = 0x7f0800cf;

    public static final int design_snackbar_background = 0x7f0800d0;

    public static final int dev_iclap_men = 0x7f0800d1;

    public static final int dialog_notify = 0x7f0800d3;

    public static final int mimeno_abnormal = 0x7f0800d4;

    public static final int mimeno_account_locking_dialog_line = 0x7f0800d5;

    public static final int mimeno_account_locking_dialog_r4 = 0x7f0800d6;

    public static final int mimeno_account_locking_email_icon = 0x7f0800d7;

    public static final int mimeno_account_locking_qq_icon = 0x7f0800d8;

    /**
     * From 0x7f0800d8 to 0x7f0800df is a step of 7. Names sharing a prefix still do not imply
     * adjacent values.
     */
    public static final int mimeno_activity_instant_payment_ff5548_r4 = 0x7f0800df;

    public static final int mimeno_advert_dialog_close = 0x7f0800e8;

    public static final int mimeno_advert_dialog_close_normal = 0x7f0800e9;

    public static final int mimeno_advert_dialog_close_pressed = 0x7f0800ea;

    public static final int mimeno_annoy_checkbox_selected = 0x7f0800ec;

    public static final int mimeno_annoy_checkbox_unselected = 0x7f0800ed;

    public static final int mimeno_apkl_loading = 0x7f0800ef;

    public static final int mimeno_apkl_loading_layer = 0x7f0800f0;

    public static final int mimeno_app_run_info_horizontal_bg = 0x7f0800f1;

    public static final int mimeno_app_run_info_vertical_bg = 0x7f0800f2;

    public static final int mimeno_arrow_down = 0x7f0800f3;

    public static final int mimeno_arrow_right = 0x7f0800f5;

    public static final int mimeno_back_green_icon_selector = 0x7f0800fb;

    public static final int mimeno_back_green_isclick = 0x7f0800fc;

    public static final int mimeno_back_green_unclick = 0x7f0800fd;

    public static final int mimeno_background_tab = 0x7f0800fe;

    /**
     * From 0x7f0800fe to 0x7f080109 is a step of 11 (0x0b). The low 16 bits carry past 0xff into
     * 0x0100 without changing the shared 0x7f08 half.
     */
    public static final int mimeno_bkg_portrait = 0x7f080109;

    public static final int mimeno_blue_radio_checked = 0x7f08010a;

    public static final int mimeno_blue_radio_selector = 0x7f08010b;

    public static final int mimeno_blue_radio_unchecked = 0x7f08010c;

    public static final int mimeno_btn = 0x7f08010d;

    public static final int mimeno_btn_80red_rectangle = 0x7f08010e;

    public static final int mimeno_btn_bg_white = 0x7f08010f;

    public static final int mimeno_btn_click_gray_selector = 0x7f080111;

    public static final int mimeno_btn_click_green_selector = 0x7f080112;

    public static final int mimeno_btn_click_round_green_selector = 0x7f080113;

    public static final int mimeno_btn_click_save_selector = 0x7f080114;

    public static final int mimeno_btn_click_yellow_selector = 0x7f080116;

    public static final int mimeno_btn_comment_green_selector = 0x7f080117;

    public static final int mimeno_btn_fillet_bg = 0x7f080118;

    public static final int mimeno_btn_floatball_click_cancel_selector = 0x7f080119;

    public static final int mimeno_btn_floatball_click_confirm_selector = 0x7f08011a;

    public static final int mimeno_btn_radio = 0x7f08011c;

    public static final int mimeno_btn_red_rectangle = 0x7f08011d;

    public static final int mimeno_button_gray_f2_selector = 0x7f08011f;

    public static final int mimeno_camera_black_bg_11_dp = 0x7f080120;

    public static final int mimeno_camera_ic_camera = 0x7f080121;

    public static final int mimeno_camera_ic_down_arrow = 0x7f080122;

    public static final int mimeno_camera_ic_photograph = 0x7f080123;

    public static final int mimeno_camera_ic_preview_back = 0x7f080124;

    public static final int mimeno_camera_ic_preview_confirm = 0x7f080125;

    /**
     * From 0x7f080125 to 0x7f08012b is a step of 6. From here on, the mimeno_circle_ run stays
     * one apart up to 0x7f0801a8.
     */
    public static final int mimeno_choice_apk_star_a = 0x7f08012b;

    public static final int mimeno_choice_apk_star_b = 0x7f08012c;

    public static final int mimeno_choice_top_big_default = 0x7f08012d;

    public static final int mimeno_circle_ad_reward_guidance_right_icon = 0x7f08012e;

    public static final int mimeno_circle_add_service_bt_ff5548_r15 = 0x7f08012f;

    public static final int mimeno_circle_add_service_bu_icon = 0x7f080130;

    public static final int mimeno_circle_add_service_edit = 0x7f080131;

    public static final int mimeno_circle_arrow_left = 0x7f080132;

    public static final int mimeno_circle_arrow_right = 0x7f080133;

    public static final int mimeno_circle_arrow_up = 0x7f080134;

    public static final int mimeno_circle_attention_author_bkg = 0x7f080135;

    public static final int mimeno_circle_attention_bkg = 0x7f080136;

    public static final int mimeno_circle_attention_no_content = 0x7f080137;

    public static final int mimeno_circle_attention_retry = 0x7f080138;

    public static final int mimeno_circle_author_bkg = 0x7f080139;

    public static final int mimeno_circle_award_bottom = 0x7f08013a;

    public static final int mimeno_circle_bg_channel_shape = 0x7f08013b;

    public static final int mimeno_circle_bg_parise_selector = 0x7f08013c;

    public static final int mimeno_circle_bottom_collect_btn_selector = 0x7f08013d;

    public static final int mimeno_circle_bottom_collect_icon = 0x7f08013e;

    public static final int mimeno_circle_bottom_collect_icon_new = 0x7f08013f;

    public static final int mimeno_circle_bottom_collect_selctor_icon = 0x7f080140;

    public static final int mimeno_circle_bottom_collect_selctor_icon_new = 0x7f080141;

    public static final int mimeno_circle_bottom_load = 0x7f080142;

    public static final int mimeno_circle_bottom_parise_icon = 0x7f080143;

    public static final int mimeno_circle_bottom_parise_on_icon = 0x7f080144;

    public static final int mimeno_circle_bottom_praise_btn_selector = 0x7f080145;

    public static final int mimeno_circle_bottom_share_icon = 0x7f080146;

    public static final int mimeno_circle_bottom_share_wechat = 0x7f080147;

    public static final int mimeno_circle_bottom_share_wechat_quan = 0x7f080148;

    public static final int mimeno_circle_browser_icon = 0x7f080149;

    public static final int mimeno_circle_cash_bottom = 0x7f08014a;

    public static final int mimeno_circle_cffb699_r10 = 0x7f08014b;

    public static final int mimeno_circle_channel_dialog_close = 0x7f08014c;

    public static final int mimeno_circle_channel_dialog_delete = 0x7f08014d;

    public static final int mimeno_circle_chat_beauty = 0x7f08014e;

    public static final int mimeno_circle_check_normal_icon = 0x7f08014f;

    public static final int mimeno_circle_check_on_icon = 0x7f080150;

    public static final int mimeno_circle_clearn_more_view_search_more_back = 0x7f080151;

    public static final int mimeno_circle_click_icon = 0x7f080152;

    public static final int mimeno_circle_collect_checkbox_selector = 0x7f080153;

    public static final int mimeno_circle_collect_search_rectangle = 0x7f080154;

    public static final int mimeno_circle_comment = 0x7f080155;

    public static final int mimeno_circle_comment_bkg = 0x7f080156;

    public static final int mimeno_circle_comment_bottom = 0x7f080157;

    public static final int mimeno_circle_comment_icon = 0x7f080158;

    public static final int mimeno_circle_controler_end = 0x7f080159;

    public static final int mimeno_circle_copy_report_bg = 0x7f08015a;

    public static final int mimeno_circle_copy_url_icon = 0x7f08015b;

    public static final int mimeno_circle_copy_url_icon_new = 0x7f08015c;

    public static final int mimeno_circle_corners_4_ff5548 = 0x7f08015d;

    public static final int mimeno_circle_del = 0x7f08015e;

    public static final int mimeno_circle_del_message = 0x7f08015f;

    public static final int mimeno_circle_del_on = 0x7f080160;

    public static final int mimeno_circle_detail_ic_dislike = 0x7f080161;

    public static final int mimeno_circle_detail_music_default_play_img = 0x7f080162;

    public static final int mimeno_circle_detail_music_head_img = 0x7f080163;

    public static final int mimeno_circle_detail_music_pause_play_img = 0x7f080164;

    public static final int mimeno_circle_detail_play = 0x7f080165;

    public static final int mimeno_circle_dynamic_collect_normal = 0x7f080166;

    public static final int mimeno_circle_dynamic_collect_selected = 0x7f080167;

    public static final int mimeno_circle_dynamic_collect_selector = 0x7f080168;

    public static final int mimeno_circle_dynamic_detail_ecoview_praise_before_new = 0x7f080169;

    public static final int mimeno_circle_dynamic_music_progress_bar = 0x7f08016a;

    public static final int mimeno_circle_eco_bg = 0x7f08016b;

    public static final int mimeno_circle_eco_coin = 0x7f08016c;

    public static final int mimeno_circle_eco_connected_number = 0x7f08016d;

    public static final int mimeno_circle_eco_connector = 0x7f08016e;

    public static final int mimeno_circle_eco_consumer = 0x7f08016f;

    public static final int mimeno_circle_eco_corner_mark = 0x7f080170;

    public static final int mimeno_circle_eco_creation_number = 0x7f080171;

    public static final int mimeno_circle_eco_expend_services = 0x7f080172;

    public static final int mimeno_circle_eco_guide_default = 0x7f080173;

    public static final int mimeno_circle_eco_guide_focus = 0x7f080174;

    public static final int mimeno_circle_eco_guide_selector = 0x7f080175;

    public static final int mimeno_circle_eco_msg_connected_number = 0x7f080176;

    public static final int mimeno_circle_eco_offer_services = 0x7f080177;

    public static final int mimeno_circle_eco_people_number = 0x7f080178;

    public static final int mimeno_circle_eco_per_income = 0x7f080179;

    public static final int mimeno_circle_eco_producer = 0x7f08017a;

    public static final int mimeno_circle_eco_servicer = 0x7f08017b;

    public static final int mimeno_circle_eco_spread = 0x7f08017c;

    public static final int mimeno_circle_eco_spread_number = 0x7f08017d;

    public static final int mimeno_circle_eco_total_income = 0x7f08017e;

    public static final int mimeno_circle_edittext_bkg = 0x7f08017f;

    public static final int mimeno_circle_edti_color_cursor = 0x7f080180;

    public static final int mimeno_circle_face_icon = 0x7f080181;

    public static final int mimeno_circle_filmgive = 0x7f080182;

    public static final int mimeno_circle_filmreview = 0x7f080183;

    public static final int mimeno_circle_filter_bkg = 0x7f080184;

    public static final int mimeno_circle_filter_bottom_bkg = 0x7f080185;

    public static final int mimeno_circle_filter_one_bkg = 0x7f080186;

    public static final int mimeno_circle_filter_top_bkg = 0x7f080187;

    public static final int mimeno_circle_fine_comment_icon = 0x7f080188;

    public static final int mimeno_circle_fullset = 0x7f080189;

    public static final int mimeno_circle_game_collect_normal = 0x7f08018a;

    public static final int mimeno_circle_game_collect_selected = 0x7f08018b;

    public static final int mimeno_circle_game_collect_selector = 0x7f08018c;

    public static final int mimeno_circle_game_handpick = 0x7f08018d;

    public static final int mimeno_circle_game_ranking_list_iocn = 0x7f08018e;

    public static final int mimeno_circle_game_type_icon = 0x7f08018f;

    public static final int mimeno_circle_green_checkbox_selector = 0x7f080190;

    public static final int mimeno_circle_green_checkbox_selector2 = 0x7f080191;

    public static final int mimeno_circle_guide_baidu1 = 0x7f080192;

    public static final int mimeno_circle_guide_baidu2 = 0x7f080193;

    public static final int mimeno_circle_guide_baidu3 = 0x7f080194;

    public static final int mimeno_circle_head_new_msg_bkg = 0x7f080195;

    public static final int mimeno_circle_history_video_selector = 0x7f080196;

    public static final int mimeno_circle_home_ic_enter_music_mode = 0x7f080197;

    public static final int mimeno_circle_home_ic_exit_music_mode = 0x7f080198;

    public static final int mimeno_circle_home_tab_more = 0x7f080199;

    public static final int mimeno_circle_how_to_do_it_icon = 0x7f08019a;

    public static final int mimeno_circle_ic_add_game = 0x7f08019b;

    public static final int mimeno_circle_ic_add_pic = 0x7f08019c;

    public static final int mimeno_circle_ic_add_pic_or_video = 0x7f08019d;

    public static final int mimeno_circle_ic_play_video = 0x7f08019e;

    public static final int mimeno_circle_ic_plus_sign_not_press = 0x7f08019f;

    public static final int mimeno_circle_ic_plus_sign_pressed = 0x7f0801a0;

    public static final int mimeno_circle_indicator_drawable_selected = 0x7f0801a1;

    public static final int mimeno_circle_indicator_drawable_unselected = 0x7f0801a2;

    public static final int mimeno_circle_item_bg = 0x7f0801a3;

    public static final int mimeno_circle_item_selector = 0x7f0801a4;

    public static final int mimeno_circle_jingcai_icon = 0x7f0801a5;

    public static final int mimeno_circle_jingsai_icon = 0x7f0801a6;

    public static final int mimeno_circle_jinxuan_icon = 0x7f0801a7;

    public static final int mimeno_circle_list_divider = 0x7f0801a8;

    /**
     * From 0x7f0801a8 to 0x7f0801bb is a step of 19 (0x13). Ranges such as "all mimeno_circle_
     * ids" cannot be tested with a lower and upper bound alone without also taking in values that
     * have no field here.
     */
    public static final int mimeno_circle_men = 0x7f0801bb;

    public static final int mimeno_circle_message = 0x7f0801bc;

    public static final int mimeno_circle_message_img = 0x7f0801bd;

    public static final int mimeno_circle_message_on_img = 0x7f0801be;

    public static final int mimeno_circle_money_small_icon = 0x7f0801bf;

    public static final int mimeno_circle_movie_icon = 0x7f0801c0;

    public static final int mimeno_circle_movie_tv_icon = 0x7f0801c1;

    public static final int mimeno_circle_msg_list_comment = 0x7f0801c2;

    public static final int mimeno_circle_msg_list_praise = 0x7f0801c3;

    public static final int mimeno_circle_msg_list_transpond = 0x7f0801c4;

    public static final int mimeno_circle_music_list_divider = 0x7f0801c5;

    public static final int mimeno_circle_my_history_video_normal = 0x7f0801c6;

    public static final int mimeno_circle_my_history_video_selected = 0x7f0801c7;

    public static final int mimeno_circle_no_interesting_check_tick = 0x7f0801c8;

    public static final int mimeno_circle_no_interesting_pop_bg = 0x7f0801c9;

    public static final int mimeno_circle_no_intresting_close = 0x7f0801ca;

    public static final int mimeno_circle_no_link = 0x7f0801cb;

    public static final int mimeno_circle_novel_bookrack = 0x7f0801cc;

    public static final int mimeno_circle_novel_choiceness = 0x7f0801cd;

    public static final int mimeno_circle_novel_classify = 0x7f0801ce;

    public static final int mimeno_circle_offical_bkg = 0x7f0801cf;

    public static final int mimeno_circle_oval_solid_e0e0e0 = 0x7f0801d0;

    public static final int mimeno_circle_plus_sign_selector = 0x7f0801d1;

    public static final int mimeno_circle_pop_arrow_down = 0x7f0801d2;

    public static final int mimeno_circle_pop_arrow_up = 0x7f0801d3;

    public static final int mimeno_circle_praise = 0x7f0801d4;

    public static final int mimeno_circle_praise_btn_selector = 0x7f0801d5;

    public static final int mimeno_circle_praise_on = 0x7f0801d6;

    public static final int mimeno_circle_product_value_channel_dialog_close_icon = 0x7f0801d7;

    public static final int mimeno_circle_product_value_channel_dialog_content_icon = 0x7f0801d8;

    public static final int mimeno_circle_product_value_channel_r10 = 0x7f0801d9;

    public static final int mimeno_circle_ps_detail_title_line = 0x7f0801da;

    public static final int mimeno_circle_ps_ic_advertisement = 0x7f0801db;

    public static final int mimeno_circle_ps_ic_anonymity_chat = 0x7f0801dc;

    public static final int mimeno_circle_ps_ic_audio_chat = 0x7f0801dd;

    public static final int mimeno_circle_ps_ic_cifu = 0x7f0801de;

    public static final int mimeno_circle_ps_ic_game = 0x7f0801df;

    public static final int mimeno_circle_ps_ic_game_center = 0x7f0801e0;

    public static final int mimeno_circle_ps_ic_image_text_chat = 0x7f0801e1;

    public static final int mimeno_circle_ps_ic_join_group = 0x7f0801e2;

    public static final int mimeno_circle_ps_ic_link = 0x7f0801e3;

    public static final int mimeno_circle_ps_ic_movie = 0x7f0801e4;

    public static final int mimeno_circle_ps_ic_music = 0x7f0801e5;

    public static final int mimeno_circle_ps_ic_news = 0x7f0801e6;

    public static final int mimeno_circle_ps_ic_qiufu = 0x7f0801e7;

    public static final int mimeno_circle_ps_ic_read_film_review = 0x7f0801e8;

    public static final int mimeno_circle_ps_ic_search = 0x7f0801e9;

    public static final int mimeno_circle_ps_ic_small_video = 0x7f0801ea;

    public static final int mimeno_circle_ps_ic_tv = 0x7f0801eb;

    public static final int mimeno_circle_ps_ic_video_chat = 0x7f0801ec;

    public static final int mimeno_circle_ps_ic_zengpian = 0x7f0801ed;

    public static final int mimeno_circle_publish_ic_add_service = 0x7f0801ee;

    public static final int dianyou_circle_publish_music_pb_shape_fc382a_c9c9c9 = 0x7f0801ef;

    public static final int mimeno_circle_publish_white_bg = 0x7f0801f0;

    public static final int mimeno_circle_push_record_music_pause = 0x7f0801f1;

    public static final int mimeno_circle_push_record_music_play = 0x7f0801f2;

    public static final int mimeno_circle_readreward_toast_bg = 0x7f0801f3;

    public static final int mimeno_circle_readreward_toast_white_bg = 0x7f0801f4;

    public static final int dianyou_circle_recruit_584ed1_4670db = 0x7f0801f5;

    public static final int mimeno_circle_recruit_apply_icon = 0x7f0801f6;

    public static final int mimeno_circle_recruit_bg = 0x7f0801f7;

    public static final int mimeno_circle_recruit_how_to_settle_icon = 0x7f0801f8;

    public static final int mimeno_circle_recruit_icon = 0x7f0801f9;

    public static final int mimeno_circle_recruit_product_value_icon = 0x7f0801fa;

    public static final int mimeno_circle_recruit_ranking_1c9ffb_r2 = 0x7f0801fb;

    public static final int mimeno_circle_recruit_ranking_fa820d_r2 = 0x7f0801fc;

    public static final int mimeno_circle_recruit_ranking_ff5548_r2 = 0x7f0801fd;

    public static final int mimeno_circle_recruit_s1_r4 = 0x7f0801fe;

    public static final int mimeno_circle_rectangle_solid_ff5548_corners_4 = 0x7f0801ff;

    public static final int mimeno_circle_rectangle_solid_white_corners_4 = 0x7f080200;

    public static final int mimeno_circle_red_envelope_income_banner_icon = 0x7f080201;

    public static final int mimeno_circle_refresh = 0x7f080202;

    public static final int mimeno_circle_report_success = 0x7f080203;

    public static final int mimeno_circle_saicheng_icon = 0x7f080204;

    public static final int mimeno_circle_samllvideo_like = 0x7f080205;

    public static final int mimeno_circle_samllvideo_recommand = 0x7f080206;

    public static final int mimeno_circle_search = 0x7f080207;

    public static final int mimeno_circle_search_bg = 0x7f080208;

    public static final int mimeno_circle_seekbar_thumb = 0x7f080209;

    /**
     * Last and largest value in the class. An id above 0x7f08020a has no name here, so a lookup
     * that walks these fields finds nothing for it.
     */
    public static final int mimeno_circle_service_action_drawable = 0x7f08020a;

  }
}
