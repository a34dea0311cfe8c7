package com.mimeno.cpa;

// Resource identifier constants; the nested Id class holds view identifiers.
public final class ResourceIds {

    /**
     * Each initialized field is a constant variable, so javac copies its value into every class
     * that reads it. Changing a number here has no effect on already compiled callers until they
     * are rebuilt. Because they are constant expressions, these fields can also serve as switch
     * case labels in click or menu handlers.
     */
    public static final class Id {
        public static final int again_password_edite;

        public static final int btn_confirm;

        public static final int btn_save;

        public static final int btn_complete;

        public static final int btn_next;

        public static final int btn_submit;

        public static final int btn_unbind_mobile;

        public static final int btn_update_mobile;

        public static final int btn_cancel;

        public static final int mimeno_game_account;

        public static final int mimeno_game_actually_paid;

        public static final int mimeno_game_ali_pay_zhifuji_rb;

        public static final int mimeno_game_back_game_btn;

        public static final int mimeno_game_baseContent;

        public static final int mimeno_game_order_code;

        public static final int mimeno_game_pay_btn;

        public static final int mimeno_game_pay_center_rl;

        public static final int mimeno_game_pay_platform_rb;

        public static final int mimeno_game_pay_result_rl;

        public static final int mimeno_game_pay_wallet_rb;

        public static final int mimeno_game_previous;

        public static final int mimeno_game_product_amount;

        public static final int mimeno_game_product_name;

        public static final int mimeno_game_product_name_result;

        public static final int mimeno_game_recharge_account;

        public static final int mimeno_game_tabWorkspace;

        public static final int mimeno_game_wx_pay_zhifuji_rb;

        /**
         * From here on, the initialized values rise strictly in declaration order and no two are
         * equal. For example, 2131296336, 2131296337 and 2131296338 are followed by 2131296340. A
         * view lookup by id can only tell views apart when their ids differ, so any new entry
         * needs a value not already used in this class.
         */
        public static final int activity_chooser_view_content = 2131296336;

        public static final int ad = 2131296337;

        public static final int ad_container = 2131296338;

        public static final int ad_poster = 2131296340;

        public static final int add = 2131296341;

        public static final int add_item = 2131296355;

        public static final int add_service_layout = 2131296356;

        public static final int adv_pager = 2131296361;

        public static final int again_password_edittext_linear;

        public static final int agent_web_title = 2131296366;

        public static final int ahead = 2131296367;

        public static final int alertTitle = 2131296368;

        public static final int align = 2131296369;

        public static final int all = 2131296370;

        public static final int alter_info_cancel = 2131296380;

        public static final int alter_info_content = 2131296381;

        public static final int alter_info_content_tv = 2131296382;

        public static final int alter_info_hint = 2131296383;

        public static final int alter_info_ok = 2131296384;

        public static final int alter_info_title = 2131296385;

        public static final int always = 2131296386;

        public static final int anthology = 2131296401;

        public static final int arrow = 2131296408;

        public static final int arrow_button = 2131296409;

        public static final int async = 2131296412;

        public static final int auth_request_password_edittext = 2131296416;

        public static final int auth_request_realm_textview = 2131296417;

        public static final int auth_request_username_edittext = 2131296418;

        public static final int auto = 2131296428;

        public static final int back = 2131296486;

        public static final int back_tiny = 2131296487;

        public static final int back_tv = 2131296488;

        public static final int ball_window_root_rl = 2131296492;

        public static final int bannerContainer = 2131296493;

        public static final int bannerDefaultImage = 2131296494;

        public static final int bannerTitle = 2131296495;

        public static final int bannerViewPager = 2131296496;

        public static final int barrier = 2131296498;

        public static final int battery_level = 2131296501;

        public static final int battery_time_layout = 2131296502;

        public static final int beauty_checkbox = 2131296503;

        public static final int beginning = 2131296505;

        public static final int bettermovementmethod_highlight_background_span = 2131296509;

        public static final int bgaqrcode_camera_preview = 2131296512;

        public static final int binding_master_ll = 2131296520;

        public static final int blocking = 2131296525;

        public static final int bookmark_back_button = 2131296530;

        public static final int bookmark_folder = 2131296531;

        public static final int bookmark_title = 2131296532;

        public static final int bookmark_url = 2131296533;

        public static final int bottom = 2131296534;

        public static final int bottom_progress = 2131296539;

        public static final int bottom_seek_progress = 2131296541;

        public static final int brightness_progressbar = 2131296543;

        public static final int btn_bottom = 2131296548;

        public static final int btn_code;

        public static final int btn_confirm_bind;

        public static final int btn_delete = 2131296556;

        public static final int btn_exit = 2131296557;

        public static final int btn_nomore = 2131296576;

        public static final int btn_onlyone = 2131296577;

        public static final int btn_switch_login;

        public static final int btn_title_submit = 2131296587;

        public static final int buttonPanel = 2131296597;

        public static final int button_back = 2131296598;

        public static final int button_next = 2131296600;

        public static final int button_quit = 2131296601;

        public static final int caidan = 2131296605;

        public static final int call = 2131296606;

        public static final int cameraView = 2131296608;

        public static final int cancel_action = 2131296609;

        public static final int cancle = 2131296611;

        public static final int capture_layout = 2131296614;

        public static final int cbLoopViewPager = 2131296616;

        public static final int cb_item_tag = 2131296618;

        public static final int cb_original = 2131296619;

        public static final int cb_status = 2131296620;

        public static final int center = 2131296624;

        public static final int center_crop = 2131296625;

        public static final int center_inside = 2131296627;

        public static final int chains = 2131296630;

        public static final int checkbox = 2131296648;

        public static final int checkbox_ll = 2131296649;

        public static final int chronometer = 2131296655;

        public static final int circleIndicator = 2131296656;

        public static final int clamp = 2131296659;

        public static final int clarity = 2131296660;

        public static final int close = 2131296665;

        public static final int close_imgview = 2131296666;

        public static final int close_iv = 2131296667;

        public static final int collapseActionView = 2131296670;

        public static final int collect_layout = 2131296673;

        public static final int comment_icon_layout = 2131296702;

        public static final int composition_drawable_1 = 2131296714;

        public static final int composition_drawable_2 = 2131296715;

        public static final int composition_drawable_3 = 2131296716;

        public static final int composition_drawable_4 = 2131296717;

        public static final int composition_drawable_5 = 2131296718;

        public static final int confirm = 2131296719;

        public static final int container = 2131296721;

        public static final int content = 2131296725;

        public static final int contentPanel = 2131296726;

        public static final int content_email = 2131296727;

        public static final int content_frame = 2131296728;

        public static final int content_qq = 2131296732;

        public static final int coordinator = 2131296738;

        public static final int coordinator_layout = 2131296739;

        public static final int copy = 2131296740;

        public static final int cpb_record = 2131296756;

        public static final int cube_views_load_more_default_footer_text_view = 2131296779;

        public static final int current = 2131296781;

        public static final int custom = 2131296782;

        public static final int customPanel = 2131296783;

        public static final int day = 2131296789;

        public static final int decor_content_parent = 2131296791;

        public static final int default_activity_button = 2131296792;

        public static final int deleteAction = 2131296794;

        public static final int deleteButton = 2131296795;

        public static final int design_bottom_sheet = 2131296799;

        public static final int design_menu_item_action_area = 2131296800;

        public static final int design_menu_item_action_area_stub = 2131296801;

        public static final int design_menu_item_text = 2131296802;

        public static final int design_navigation_view = 2131296803;

        public static final int dev_iclap_btn_red_envelope_dialog_payment_confirm = 2131296808;

        public static final int dev_iclap_cube_views_load_more_default_footer_text_view = 2131296810;

        public static final int dev_iclap_ig_im_chat_bottom_add_item = 2131296815;

        public static final int dev_iclap_im_chat_big_emoticon_item_faceIcon = 2131296816;

        public static final int dev_iclap_im_chat_big_emoticon_item_name = 2131296817;

        public static final int dev_iclap_im_chat_face_item_faceIcon = 2131296823;

        public static final int dev_iclap_im_chat_voice_cancel_icon = 2131296830;

        public static final int dev_iclap_im_chat_voice_cancel_send = 2131296831;

        public static final int dev_iclap_im_chat_voice_cancel_text = 2131296832;

        public static final int dev_iclap_im_chat_voice_rela1 = 2131296833;

        public static final int dev_iclap_im_chat_voice_rela2 = 2131296834;

        public static final int dev_iclap_im_chat_voice_rela3 = 2131296835;

        public static final int dev_iclap_im_chat_voice_rela7 = 2131296836;

        public static final int dev_iclap_im_chat_voice_show = 2131296837;

        public static final int dev_iclap_im_chat_voice_to_diffusion_04 = 2131296838;

        public static final int dev_iclap_im_chat_voice_up_slide_text = 2131296839;

        public static final int dev_iclap_iv_red_envelope_dialog_payment_method = 2131296847;

        public static final int dev_iclap_rl_red_envelope_dialog_back = 2131296859;

        public static final int dev_iclap_rl_red_envelope_dialog_close = 2131296860;

        public static final int dev_iclap_rl_red_envelope_dialog_payment_method = 2131296861;

        public static final int dev_iclap_tv_im_chat_bottom_add_item = 2131296867;

        public static final int dev_iclap_tv_red_envelope_dialog_payment_method = 2131296878;

        public static final int dev_iclap_tv_red_envelope_dialog_payment_method_hit = 2131296879;

        public static final int dev_iclap_tv_red_envelope_dialog_payment_money = 2131296880;

        public static final int dialog_close = 2131296892;

        public static final int dialog_context = 2131296893;

        public static final int dialog_customer_service = 2131296894;

        public static final int dialog_edit_text = 2131296895;

        public static final int dialog_gif = 2131296896;

        public static final int dialog_go_setting = 2131296897;

        public static final int dialog_help = 2131296898;

        public static final int dialog_list = 2131296899;

        public static final int dialog_title = 2131296901;

        public static final int dialog_title_rl = 2131296902;

        public static final int dialogplus_content_container = 2131296903;

        public static final int dialogplus_footer_container = 2131296904;

        public static final int dialogplus_header_container = 2131296905;

        public static final int dialogplus_list = 2131296906;

        public static final int dialogplus_outmost_container = 2131296907;

        public static final int dialogplus_view_container = 2131296908;

        public static final int mimeno_back_dialog_close = 2131296930;

        public static final int mimeno_back_dialog_content_one = 2131296931;

        public static final int mimeno_back_dialog_content_three = 2131296932;

        public static final int mimeno_back_dialog_content_two = 2131296933;

        public static final int mimeno_back_dialog_left_btn = 2131296934;

        public static final int mimeno_back_dialog_right_btn = 2131296935;

        public static final int mimeno_back_dialog_title = 2131296936;

        public static final int mimeno_btnCancel = 2131296944;

        public static final int mimeno_btnOK = 2131296945;

        public static final int mimeno_btnYes = 2131296946;

        public static final int mimeno_circle_award_iv = 2131296966;

        public static final int mimeno_circle_bottom_collect_icon = 2131296967;

        public static final int mimeno_circle_bottom_comment_icon = 2131296968;

        public static final int mimeno_circle_bottom_parise_icon = 2131296969;

        public static final int mimeno_circle_bottom_share_icon = 2131296971;

        public static final int mimeno_circle_cash_iv = 2131296972;

        public static final int mimeno_circle_center_tv = 2131296973;

        public static final int mimeno_circle_comment_iv = 2131296982;

        public static final int mimeno_circle_comment_send_txt = 2131296983;

        public static final int mimeno_circle_dialog_awaken_empty = 2131296987;

        public static final int mimeno_circle_dialog_awaken_recycle = 2131296988;

        public static final int mimeno_circle_didv_view = 2131296989;

        public static final int mimeno_circle_face_iv = 2131296997;

        public static final int mimeno_circle_home_iv_service = 2131297007;

        public static final int mimeno_circle_home_tv_service = 2131297021;

        public static final int mimeno_circle_left_tv = 2131297032;

        public static final int mimeno_circle_publish_delete_btn = 2131297075;

        public static final int mimeno_circle_publish_img = 2131297076;

        public static final int mimeno_circle_publish_tfl_service = 2131297080;

        public static final int mimeno_circle_right_tv = 2131297091;

        public static final int mimeno_circle_search_record_root_layout = 2131297093;

        public static final int mimeno_circle_search_recycler_view = 2131297094;

        public static final int mimeno_circle_tv_clear_search_histoty = 2131297162;

        public static final int mimeno_common_ad_ll = 2131297167;

        public static final int mimeno_common_bg = 2131297168;

        public static final int mimeno_common_btn_delete = 2131297169;

        public static final int mimeno_common_btn_ll = 2131297170;

        public static final int mimeno_common_btn_select = 2131297171;

        public static final int mimeno_common_dialog_bottom_btn = 2131297173;

        public static final int mimeno_common_dialog_close_img = 2131297174;

        public static final int mimeno_common_dialog_edit = 2131297175;

        public static final int mimeno_common_dialog_edit_clear = 2131297176;

        public static final int mimeno_common_dialog_payment_iv_image = 2131297177;

        public static final int mimeno_common_dialog_payment_iv_next = 2131297178;

        public static final int mimeno_common_dialog_payment_ll_layout = 2131297179;

        public static final int mimeno_common_dialog_payment_tv_text1 = 2131297180;

        public static final int mimeno_common_dialog_payment_tv_text2 = 2131297181;

        public static final int mimeno_common_dialog_payment_tv_winning_hit = 2131297182;

        public static final int mimeno_common_dialog_title = 2131297183;

        public static final int mimeno_common_draggable = 2131297184;

        public static final int mimeno_common_empty = 2131297185;

        public static final int mimeno_common_empty_btn = 2131297186;

        public static final int mimeno_common_empty_content = 2131297187;

        public static final int mimeno_common_empty_progressbar = 2131297188;

        public static final int mimeno_common_empty_progressbar_fl = 2131297189;

        public static final int mimeno_common_empty_progressbar_iv = 2131297190;

        public static final int mimeno_common_empty_root_ll = 2131297191;

        public static final int mimeno_common_image_preview_video_play = 2131297194;

        public static final int mimeno_common_img = 2131297195;

        public static final int mimeno_common_iv_back = 2131297197;

        public static final int mimeno_common_login_rl = 2131297198;

        public static final int mimeno_common_login_tv = 2131297199;

        public static final int mimeno_common_lyric_author_name = 2131297200;

        public static final int mimeno_common_lyric_music_name = 2131297201;

        public static final int mimeno_common_lyric_music_return_img = 2131297202;

        public static final int mimeno_common_lyric_music_title_rl = 2131297203;

        public static final int mimeno_common_music_author_name = 2131297204;

        public static final int mimeno_common_music_checkbox = 2131297205;

        public static final int mimeno_common_music_icon = 2131297206;

        public static final int mimeno_common_music_lyric_btn = 2131297207;

        public static final int mimeno_common_music_lyric_next_img = 2131297208;

        public static final int mimeno_common_music_lyric_pause_play_img = 2131297209;

        public static final int mimeno_common_music_lyric_play_model_img = 2131297210;

        public static final int mimeno_common_music_lyric_prev_img = 2131297211;

        public static final int mimeno_common_music_lyric_seekbar = 2131297212;

        public static final int mimeno_common_music_lyric_share_btn = 2131297213;

        public static final int mimeno_common_music_lyric_time_total = 2131297214;

        public static final int mimeno_common_music_lyric_time_user = 2131297215;

        public static final int mimeno_common_music_name = 2131297216;

        public static final int mimeno_common_music_to_list_img = 2131297217;

        public static final int mimeno_common_new_article_name = 2131297218;

        public static final int mimeno_common_new_icon = 2131297219;

        public static final int mimeno_common_new_platform_root_ll = 2131297220;

        public static final int mimeno_common_new_play_time = 2131297221;

        public static final int mimeno_common_new_title = 2131297222;

        public static final int mimeno_common_pb_loading = 2131297223;

        public static final int mimeno_common_pf_fl_badge = 2131297224;

        public static final int mimeno_common_pf_iv_head = 2131297225;

        public static final int mimeno_common_pf_iv_image = 2131297226;

        public static final int mimeno_common_pf_layout = 2131297227;

        public static final int mimeno_common_pf_pb_music = 2131297228;

        public static final int mimeno_common_pf_tv_liveness = 2131297229;

        public static final int mimeno_common_preview = 2131297230;

        public static final int mimeno_common_preview_return = 2131297231;

        public static final int mimeno_common_preview_root_view = 2131297232;

        public static final int mimeno_common_preview_title_checkbox = 2131297233;

        public static final int mimeno_common_preview_title_name = 2131297234;

        public static final int mimeno_common_preview_title_rl = 2131297235;

        public static final int mimeno_common_publish_root_ll = 2131297236;

        public static final int mimeno_common_rv_list = 2131297237;

        public static final int mimeno_common_rv_payment_method = 2131297238;

        public static final int mimeno_common_search_et_content = 2131297239;

        public static final int mimeno_common_search_iv_back = 2131297241;

        public static final int mimeno_common_search_iv_delete_content = 2131297242;

        public static final int mimeno_common_search_tv_action = 2131297243;

        public static final int mimeno_common_search_tv_content = 2131297244;

        public static final int mimeno_common_send = 2131297245;

        public static final int mimeno_common_tag_layout_helper_bg = 2131297247;

        public static final int mimeno_common_title_center_txt = 2131297248;

        public static final int mimeno_common_title_center_user_relationship = 2131297249;

        public static final int mimeno_common_title_layout = 2131297250;

        public static final int mimeno_common_title_right_layout = 2131297251;

        public static final int mimeno_common_title_right_txt = 2131297252;

        public static final int mimeno_common_tv_name = 2131297253;

        public static final int mimeno_common_tv_title = 2131297254;

        public static final int mimeno_cpa_imageview = 2131297264;

        public static final int mimeno_cpa_textview3 = 2131297265;

        public static final int mimeno_cpa_textview4 = 2131297266;

        public static final int mimeno_cpa_textview6 = 2131297267;

        public static final int mimeno_cpa_textview7 = 2131297268;

        public static final int mimeno_cpa_view = 2131297269;

        public static final int mimeno_cpa_view2 = 2131297270;

        public static final int mimeno_cpa_view3 = 2131297271;

        public static final int mimeno_dialog_alert_customview = 2131297272;

        public static final int mimeno_dialog_close_imgview = 2131297274;

        public static final int mimeno_dialog_content_image = 2131297275;

        public static final int mimeno_dialog_edit_dynamic = 2131297276;

        public static final int mimeno_dialog_image_outline = 2131297277;

        public static final int mimeno_dialog_publish_dynamic = 2131297278;

        public static final int mimeno_dialog_title_divide_line = 2131297280;

        public static final int mimeno_dute_common_empty_content = 2131297291;

        public static final int mimeno_game_actually_paid_label = 2131297348;

        public static final int mimeno_game_circle_comment_edittext = 2131297365;

        public static final int mimeno_game_circle_dialog_comment_copyTv = 2131297366;

        public static final int mimeno_game_circle_dialog_comment_reportTv = 2131297369;

        public static final int mimeno_game_circle_dialog_image_pager_save = 2131297370;

        public static final int mimeno_game_circle_dialog_image_pager_scan = 2131297371;

        public static final int mimeno_game_circle_edittext = 2131297372;

        public static final int mimeno_game_circle_edittext_add_service_ll = 2131297373;

        public static final int mimeno_game_home_title = 2131297427;

        public static final int mimeno_game_pf_tv_float_ball = 2131297503;

        public static final int mimeno_game_photo_common_title = 2131297514;

        public static final int mimeno_game_tabContainer = 2131297532;

        public static final int mimeno_im_chat_toolbar_cb_voice = 2131297568;

        public static final int mimeno_im_chat_toolbar_et_text = 2131297569;

        public static final int mimeno_im_chat_toolbar_iv_add = 2131297570;

        public static final int mimeno_im_chat_toolbar_iv_face = 2131297571;

        public static final int mimeno_im_chat_toolbar_rl_root = 2131297572;

        public static final int mimeno_im_chat_toolbar_tv_send = 2131297573;

        public static final int mimeno_im_chat_toolbar_tv_voice = 2131297574;

        public static final int mimeno_im_common_face_ll_point = 2131297575;

        public static final int mimeno_im_common_face_view_pager = 2131297576;

        public static final int mimeno_im_custom_face_iv_download_image = 2131297578;

        public static final int mimeno_im_custom_face_ll_point = 2131297579;

        public static final int mimeno_im_custom_face_rl_download = 2131297580;

        public static final int mimeno_im_custom_face_tv_download_progress = 2131297581;

        public static final int mimeno_im_custom_face_tv_download_text = 2131297582;

        public static final int mimeno_im_custom_face_view_pager = 2131297583;

        public static final int mimeno_im_function_ll_point = 2131297617;

        public static final int mimeno_im_function_view_pager = 2131297618;

        public static final int mimeno_im_rv_common_face_page = 2131297674;

        public static final int mimeno_im_rv_custom_face_page = 2131297675;

        public static final int mimeno_im_rv_function = 2131297676;

        public static final int mimeno_im_tab_layout = 2131297684;

        public static final int mimeno_im_view_pager = 2131297719;

        public static final int mimeno_img_crop_common_title = 2131297720;

        public static final int mimeno_invite_phone_book_friend_dialog = 2131297729;

        public static final int mimeno_invite_phone_book_friend_sidebar = 2131297731;

        public static final int mimeno_llTwoButton = 2131297772;

        public static final int mimeno_ll_commontitle = 2131297773;

        public static final int mimeno_ll_webviewtitle = 2131297775;

        public static final int mimeno_message_home_dialog_QRCode = 2131297845;

        public static final int mimeno_message_home_dialog_add_friend = 2131297846;

        public static final int mimeno_message_home_dialog_group_chat = 2131297847;

        public static final int mimeno_message_home_dialog_scan = 2131297848;

        public static final int mimeno_mg_lib_item_bg_line = 2131297850;

        public static final int mimeno_permission_dialog_close = 2131297954;

        public static final int mimeno_permission_dialog_set_btn = 2131297955;

        public static final int mimeno_permission_dialog_tv_desc = 2131297956;

        public static final int mimeno_photo_grid_item_root = 2131297957;

        public static final int mimeno_prompt_edittext = 2131297961;

        public static final int mimeno_ptr_container = 2131297967;

        public static final int mimeno_ptr_listview = 2131297968;

        public static final int mimeno_ptr_recyclerview = 2131297969;

        public static final int mimeno_red_envelope_common_dialog_close = 2131297997;

        public static final int mimeno_red_envelope_common_dialog_content = 2131297998;

        public static final int mimeno_red_envelope_common_dialog_custom_view = 2131297999;

        public static final int mimeno_red_envelope_common_dialog_left_btn = 2131298000;
    }
}
