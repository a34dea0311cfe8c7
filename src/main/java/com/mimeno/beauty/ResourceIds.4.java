package com.mimeno.beauty;

/**
 * Holder for integer identifiers, grouped by kind in nested classes. It is final and exposes only
 * static members, so it is read through its nested classes and never subclassed.
 */
public final class ResourceIds {

    // View resource identifiers.
    public static final class Id {
        /**
         * Every "static final int" here with a literal value is a compile-time constant. Java
         * copies its value into each class that reads it at compile time, so if a number here
         * changes, every caller must be recompiled or it keeps the old number. The fields are
         * plain ints rather than an enum, so any int is accepted where an id is expected. Passing
         * the wrong field compiles without complaint. The four banner* ids are consecutive,
         * running from 2131296493 to 2131296496.
         */
        public static final int bannerContainer = 2131296493;
        public static final int bannerDefaultImage = 2131296494;
        public static final int bannerTitle = 2131296495;
        public static final int bannerViewPager = 2131296496;
        /**
         * Declaration order does not follow numeric order. This value, 2131296356, is lower than
         * the banner* values above it. Code should look ids up by field name and never rely on
         * position or on neighbouring values.
         */
        public static final int add_service_layout = 2131296356;
        public static final int adv_pager = 2131296361;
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
        /**
         * This field is not final and has no initializer, so it holds 0 until some code assigns
         * it. Because it is not a compile-time constant, readers see whatever value it holds at
         * the time of the read, and any code can overwrite it. A caller reading it before
         * assignment gets 0.
         */
        public static int banner_rlayout;
        public static final int barrier = 2131296498;
        public static final int battery_level = 2131296501;
        public static final int battery_time_layout = 2131296502;
        public static final int beauty_checkbox = 2131296503;
        /**
         * Same rule as banner_rlayout: it is mutable, starts at 0 and is never inlined into
         * callers.
         */
        public static int beauty_common_banner_search;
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
        public static final int btn_cancel = 2131296549;
        public static final int btn_confirm = 2131296554;
        public static final int btn_delete = 2131296556;
        public static final int btn_exit = 2131296557;
        public static final int btn_nomore = 2131296576;
        public static final int btn_onlyone = 2131296577;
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
        /**
         * This field and choiceness_view below are also non-final and uninitialized, so both read
         * as 0 until assigned.
         */
        public static int choiceness_refresh_layout;
        public static int choiceness_view;
        public static final int chronometer = 2131296655;
        public static final int circleIndicator = 2131296656;
        public static final int clamp = 2131296659;
        public static final int clarity = 2131296660;
        public static final int close = 2131296665;
        public static final int close_imgview = 2131296666;
        public static final int close_iv = 2131296667;
        public static final int collapseActionView = 2131296670;
        public static final int collapsing_toolbar_layout = 2131296672;
        public static final int collect_layout = 2131296673;
        public static final int comment_icon_layout = 2131296702;
        /**
         * The five composition_drawable_* ids run consecutively from 2131296714 to 2131296718,
         * matching their name suffixes 1 to 5.
         */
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
        /**
         * Non-final and uninitialized, so it reads as 0 until assigned. Unlike the final fields
         * around it, changing it at run time is seen by every reader.
         */
        public static int convenientBanner;
        public static final int coordinator = 2131296738;
        public static final int coordinator_layout = 2131296739;
        public static final int copy = 2131296740;
        public static final int cpb_record = 2131296756;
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
        /**
         * The rela1, rela2, rela3 and rela7 ids are consecutive numbers, 2131296833 to 2131296836.
         * The digit in a name therefore does not give an offset: rela7 is 2131296836, only one
         * above rela3.
         */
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
        /**
         * The dialogplus_* entries sit before the dialog_* entries, yet their numbers are higher:
         * 2131296903 to 2131296908 against 2131296892 to 2131296902. The listing order carries no
         * meaning.
         */
        public static final int dialogplus_content_container = 2131296903;
        public static final int dialogplus_footer_container = 2131296904;
        public static final int dialogplus_header_container = 2131296905;
        public static final int dialogplus_list = 2131296906;
        public static final int dialogplus_outmost_container = 2131296907;
        public static final int dialogplus_view_container = 2131296908;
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
        public static final int mimeno_back_dialog_close = 2131296930;
        public static final int mimeno_back_dialog_content_one = 2131296931;
        public static final int mimeno_back_dialog_content_three = 2131296932;
        public static final int mimeno_back_dialog_content_two = 2131296933;
        public static final int mimeno_back_dialog_left_btn = 2131296934;
        public static final int mimeno_back_dialog_right_btn = 2131296935;
        public static final int mimeno_back_dialog_title = 2131296936;
        /**
         * This field and mimeno_beauty_state_img below are non-final and start at 0.
         * mimeno_beauty_state_ll, declared between them, is a fixed constant.
         */
        public static int mimeno_beauty_chat_item_iv;
        public static int mimeno_beauty_state_img;
        public static final int mimeno_beauty_state_ll = 2131296940;
        /**
         * Non-final and uninitialized, so it reads as 0 until assigned.
         */
        public static int mimeno_beauty_state_tv_description;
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
        /**
         * Non-final and uninitialized, so it reads as 0 until assigned. It sits inside the run of
         * fixed mimeno_common_* constants but does not share their compile-time inlining.
         */
        public static int mimeno_common_emptyview;
        public static final int mimeno_common_head_img = 2131297193;
        public static final int mimeno_common_image_preview_video_play = 2131297194;
        public static final int mimeno_common_img = 2131297195;
        public static final int mimeno_common_item_type_grid = 2131297196;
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
        public static final int mimeno_common_search_iv = 2131297240;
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
        public static final int mimeno_dialog_alert_customview = 2131297272;
        public static final int mimeno_dialog_close_imgview = 2131297274;
        public static final int mimeno_dialog_content_image = 2131297275;
        public static final int mimeno_dialog_edit_dynamic = 2131297276;
        public static final int mimeno_dialog_image_outline = 2131297277;
        public static final int mimeno_dialog_publish_dynamic = 2131297278;
        public static final int mimeno_dialog_title_divide_line = 2131297280;
        public static final int mimeno_dute_common_empty_content = 2131297291;
        public static final int mimeno_game_circle_comment_edittext = 2131297365;
        public static final int mimeno_game_circle_dialog_comment_copyTv = 2131297366;
        public static final int mimeno_game_circle_dialog_comment_reportTv = 2131297369;
        public static final int mimeno_game_circle_dialog_image_pager_save = 2131297370;
        public static final int mimeno_game_circle_dialog_image_pager_scan = 2131297371;
        public static final int mimeno_game_circle_edittext = 2131297372;
        public static final int mimeno_game_circle_edittext_add_service_ll = 2131297373;
        public static final int mimeno_game_home_appbar = 2131297418;
        /**
         * The five mimeno_game_home_* fields starting here are all non-final and start at 0. Code
         * that reads them must run after they are assigned, or it gets 0.
         */
        public static int mimeno_game_home_content_layout;
        public static int mimeno_game_home_item_type_gridview_title;
        public static int mimeno_game_home_item_type_gridview_title_parent;
        public static int mimeno_game_home_right_btn_list;
        public static int mimeno_game_home_title;
        public static final int mimeno_game_pf_tv_float_ball = 2131297503;
        public static final int mimeno_game_photo_common_title = 2131297514;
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
        public static final int mimeno_item_bg = 2131297739;
        /**
         * The seven mimeno_item_game_* and mimeno_item_movie_* fields starting here are
         * non-final and start at 0 until assigned.
         */
        public static int mimeno_item_game_big_img_layout;
        public static int mimeno_item_game_big_img_view;
        public static int mimeno_item_game_icon;
        public static int mimeno_item_game_name;
        public static int mimeno_item_movie_name;
        public static int mimeno_item_movie_score;
        public static int mimeno_item_movie_series;
        public static final int mimeno_llTwoButton = 2131297772;
        public static final int mimeno_ll_commontitle = 2131297773;
        public static final int mimeno_ll_search = 2131297774;
        public static final int mimeno_ll_webviewtitle = 2131297775;
        public static final int mimeno_message_home_dialog_QRCode = 2131297845;
        public static final int mimeno_message_home_dialog_add_friend = 2131297846;
        public static final int mimeno_message_home_dialog_group_chat = 2131297847;
        public static final int mimeno_message_home_dialog_scan = 2131297848;
        public static final int mimeno_mg_lib_comment_img = 2131297849;
        public static final int mimeno_mg_lib_item_bg_line = 2131297850;
        public static final int mimeno_mg_lib_item_comment_img = 2131297851;
        public static final int mimeno_mg_lib_item_comment_root = 2131297852;
        public static final int mimeno_mg_lib_item_img = 2131297853;
        public static final int mimeno_mg_lib_item_name = 2131297854;
        public static final int mimeno_mg_lib_item_series = 2131297855;
        public static final int mimeno_mg_lib_item_update_fields = 2131297856;
        public static final int mimeno_mg_lib_transform_img_id = 2131297858;
        public static final int mimeno_movie_banner_dec = 2131297859;
        public static final int mimeno_movie_banner_name = 2131297860;
        /**
         * This field and mimeno_movie_choice_viewpager below are non-final and start at 0.
         */
        public static int mimeno_movie_choice_gallery_iv;
        public static int mimeno_movie_choice_viewpager;
        public static final int mimeno_movie_cs_next = 2131297870;
        public static final int mimeno_movie_cs_no = 2131297871;
        public static final int mimeno_movie_cs_step = 2131297872;
        public static final int mimeno_movie_cs_yes = 2131297873;
        public static final int mimeno_movie_custompack_guideContent = 2131297874;
        /**
         * Non-final and uninitialized, so it reads as 0 until assigned.
         */
        public static int mimeno_movie_home_item_type_gridview_icon;
        public static int mimeno_movie_home_title;
        public static final int mimeno_movie_pf_func_type = 2131297914;
        /**
         * This field and mimeno_movie_six_movie_view_movie_icon below are non-final and start at
         * 0.
         */
        public static int mimeno_movie_show_top_view;
        public static int mimeno_movie_six_movie_view_movie_icon;
        public static final int mimeno_movie_suspendedwindow_floatview_unique_id = 2131297920;
        public static final int mimeno_movie_tab_global = 2131297921;
        public static final int mimeno_movie_tag_layout_helper_bg = 2131297923;
        /**
         * All literal values in this class are distinct. A duplicate would make two names
         * interchangeable with no compiler error, so a new entry must not reuse an existing
         * number. The largest value here, 2131297924, leaves 2147483647 − 2131297924 = 16185723 of
         * headroom before it would overflow a Java int.
         */
        public static final int mimeno_movie_title_root = 2131297924;
    }
}
