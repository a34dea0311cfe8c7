package com.example.duteshenzhenghao;

/**
 * 硬编码id
 */

public final class ResourceIds {


    /**
     * Holds view id constants as plain static final int fields. Each is set from a constant
     * expression, so Java copies the number into every class that reads it at compile time. A
     * changed value reaches those classes only after they are recompiled as well; until then they
     * keep the old number.
     */
    public static final class ViewIds {
        /**
         * The twelve ids from right_menu through my_question_view_page all hold 0, so by value
         * they equal one another and any other 0. Code that branches or looks things up by id
         * cannot tell them apart. Two of them also cannot appear as case labels in the same
         * switch, because Java rejects duplicate constant labels.
         */
        public static final int right_menu = 0;
        public static final int problem_tv = 0;
        public static final int ll_search_dynamic = 0;
        public static final int question_rv = 0;
        public static final int question_time = 0;
        public static final int question_author_name = 0;
        public static final int question_tv = 0;
        public static final int question_author_icon = 0;
        public static final int my_question_tv = 0;
        public static final int my_question_tab = 0;
        public static final int my_question_rv = 0;
        public static final int my_question_view_page = 0;


        /**
         * From here on the ids are fixed literals rather than references to generated values. They
         * stay in step with the views they name only while the numbering they were copied from is
         * unchanged, and any change there has to be repeated here by hand. The literals run in
         * ascending order: home is 2131298438 and homeAsUp is 2131298439, while hour at 2131298445
         * is followed by i_know_tv at 2131298448, skipping two values. Adding new entries in that
         * same order makes a repeated or misplaced number easy to spot.
         */
        public static final int home = 2131298438;
        public static final int homeAsUp = 2131298439;
        public static final int homepage = 2131298440;
        public static final int horizontal = 2131298441;
        public static final int hot_article_tv = 2131298442;
        public static final int hot_comment = 2131298443;
        public static final int hot_comment_noscrollistview = 2131298444;
        public static final int hour = 2131298445;
        public static final int i_know_tv = 2131298448;

        /**
         * Every nonzero value is positive and below Integer.MAX_VALUE (2147483647), so each fits
         * an int exactly as written. The largest here, 2131299557, leaves a margin of 16183882. An
         * int literal above the limit would not compile.
         */
        public static final int icon = 2131298449;
        public static final int icon_back = 2131298450;
        public static final int icon_desktop = 2131298452;
        public static final int icon_forward = 2131298453;
        public static final int icon_group = 2131298454;
        public static final int icon_home = 2131298455;
        public static final int icon_layout = 2131298456;
        public static final int icon_plus = 2131298457;
        public static final int icon_reading = 2131298458;
        public static final int icon_star = 2131298459;
        public static final int id_bottom_ly = 2131298460;
        public static final int id_choose_dir_popupview = 2131298461;
        public static final int id_dir_item_checked = 2131298462;
        public static final int id_dir_item_count = 2131298463;
        public static final int id_dir_item_image = 2131298464;
        public static final int id_dir_item_name = 2131298465;
        public static final int id_item_image = 2131298466;
        public static final int id_item_select = 2131298467;
        public static final int id_list_dir = 2131298468;
        public static final int id_outside_dir = 2131298469;
        public static final int id_stickynavlayout_indicator = 2131298470;
        public static final int id_stickynavlayout_innerscrollview = 2131298471;
        public static final int id_stickynavlayout_topview = 2131298472;
        public static final int id_stickynavlayout_viewpager = 2131298473;

        /**
         * This entry keeps the ascending rule even across large jumps. ifRoom is 2131298474 and
         * im_voice_record is 2131298539, 65 apart, with no constant here for the values in
         * between.
         */
        public static final int ifRoom = 2131298474;
        public static final int im_voice_record = 2131298539;
        public static final int image = 2131298540;
        public static final int imageCycle_view = 2131298541;
        public static final int image_flash = 2131298544;
        public static final int image_over_view = 2131298545;
        public static final int image_photo = 2131298546;
        public static final int image_switch = 2131298547;
        public static final int img = 2131298548;
        public static final int img_arrow = 2131298550;
        public static final int img_bg_video = 2131298553;
        public static final int img_bottom_left = 2131298554;
        public static final int img_bottom_right = 2131298555;
        public static final int img_cover = 2131298556;
        public static final int img_delete_history = 2131298557;
        public static final int img_dialog_share_gridview = 2131298560;
        public static final int img_dialog_share_item_icon = 2131298561;
        public static final int img_dialog_share_item_name = 2131298562;
        public static final int img_dialog_share_tv = 2131298566;
        public static final int img_gamechannel = 2131298567;
        public static final int img_header = 2131298569;
        public static final int img_icon = 2131298570;
        public static final int img_more = 2131298571;
        public static final int img_title_share_more = 2131298577;
        public static final int img_top_left = 2131298578;
        public static final int img_top_right = 2131298579;
        public static final int img_userinfo_share_more = 2131298580;
        public static final int indicatorInside = 2131298588;
        public static final int info = 2131298589;
        public static final int inner = 2131298590;
        public static final int input_edittext = 2131298591;
        public static final int inputlist = 2131298592;
        public static final int inside = 2131298593;
        public static final int invert_item = 2131298596;
        public static final int invisible = 2131298597;
        public static final int italic = 2131298598;
        public static final int item = 2131298599;
        public static final int item_delete_message = 2131298603;
        public static final int item_message_top = 2131298609;
        public static final int item_one = 2131298611;
        public static final int item_touch_helper_previous_elevation = 2131298613;
        public static final int item_two = 2131298614;
        public static final int iv_account_buttom = 2131298616;
        public static final int iv_add = 2131298617;
        public static final int iv_back = 2131298620;
        public static final int iv_close = 2131298629;
        public static final int iv_common_title_other = 2131298635;
        public static final int iv_common_title_return = 2131298636;
        public static final int iv_common_title_second_img = 2131298637;
        public static final int iv_confirm = 2131298640;
        public static final int iv_del_user = 2131298645;
        public static final int iv_dynamic_transpond_img = 2131298656;
        public static final int iv_dynamicdetail_title_author_img = 2131298657;
        public static final int iv_dynamicdetail_title_head = 2131298658;
        public static final int iv_dynamicdetail_title_head_music_img = 2131298659;
        public static final int iv_dynamicdetail_title_play_pause_img = 2131298660;
        public static final int iv_end_bg = 2131298662;
        public static final int iv_end_content = 2131298663;
        public static final int iv_end_title = 2131298664;
        public static final int iv_face = 2131298665;
        public static final int iv_float_view_icon = 2131298666;
        public static final int iv_front_back_camera_switcher = 2131298670;
        public static final int iv_game_icon = 2131298679;
        public static final int iv_header = 2131298696;
        public static final int iv_icon = 2131298698;
        public static final int iv_passowrd_show_hidden = 2131298708;
        public static final int iv_photograph = 2131298713;
        public static final int iv_pic = 2131298714;
        public static final int iv_pull_arrow = 2131298726;
        public static final int iv_ready_content = 2131298731;
        public static final int iv_ready_title = 2131298732;
        public static final int iv_ready_user_photo = 2131298733;
        public static final int iv_recruit_change_income = 2131298734;
        public static final int iv_recruit_excellent_content = 2131298735;
        public static final int iv_recruit_ranking = 2131298736;
        public static final int iv_recruit_rl = 2131298737;
        public static final int iv_recruit_time = 2131298738;
        public static final int iv_recruit_url_image = 2131298739;
        public static final int iv_recruit_url_title = 2131298740;
        public static final int iv_recruit_user_head = 2131298741;
        public static final int iv_recruit_user_name = 2131298742;
        public static final int iv_return_in_video = 2131298757;
        public static final int iv_right = 2131298758;
        public static final int iv_user_icon = 2131298775;
        public static final int iv_verification_code = 2131298778;
        public static final int iv_verified_close = 2131298779;
        public static final int iv_verified_content = 2131298780;
        public static final int iv_verified_title = 2131298781;
        public static final int iv_video_bg = 2131298782;
        public static final int iv_video_cover = 2131298783;
        public static final int iv_webview_progressbar = 2131298785;
        public static final int jz_fullscreen_id = 2131298786;
        public static final int jz_tiny_id = 2131298787;
        public static final int largeLabel = 2131298790;
        public static final int layout_bottom = 2131298793;
        public static final int layout_consumption = 2131298796;
        public static final int layout_desktop = 2131298797;
        public static final int layout_exit = 2131298799;
        public static final int layout_loading = 2131298805;
        public static final int layout_one_key_register = 2131298806;
        public static final int layout_personal = 2131298807;
        public static final int layout_pull_arrow = 2131298810;
        public static final int layout_register_verification_code = 2131298813;
        public static final int layout_top = 2131298814;
        public static final int layout_user_show_history = 2131298818;
        public static final int learn_more_view_title = 2131298820;
        public static final int left = 2131298821;
        public static final int left_drawer = 2131298822;
        public static final int like_linear = 2131298824;
        public static final int like_num = 2131298825;
        public static final int line = 2131298826;
        public static final int line1 = 2131298827;
        public static final int line3 = 2131298829;
        public static final int line_bottom = 2131298830;
        public static final int line_top = 2131298831;
        public static final int linear_wheel = 2131298835;
        public static final int list = 2131298837;
        public static final int listMode = 2131298838;
        public static final int list_item = 2131298839;
        public static final int listview = 2131298840;
        public static final int listview_item_gridview = 2131298841;
        public static final int ll = 2131298842;
        public static final int llServiceItem = 2131298843;
        public static final int ll_bottom = 2131298847;
        public static final int ll_channel_feature_entrance = 2131298850;
        public static final int ll_check_dynamic = 2131298852;
        public static final int ll_circle_interact = 2131298853;
        public static final int ll_content = 2131298858;
        public static final int ll_mimeno_content = 2131298863;
        public static final int ll_favort_list_item = 2131298866;
        public static final int ll_game = 2131298869;
        public static final int ll_headview_root_dislike = 2131298878;
        public static final int ll_headview_root_parise = 2131298879;
        public static final int ll_headview_root_parise_right = 2131298880;
        public static final int ll_jingxuan = 2131298886;
        public static final int ll_main_content = 2131298888;
        public static final int ll_menu = 2131298889;
        public static final int ll_movie = 2131298892;
        public static final int ll_need_talk = 2131298894;
        public static final int ll_no_search_result = 2131298897;
        public static final int ll_praise_icons = 2131298904;
        public static final int ll_praise_level = 2131298905;
        public static final int ll_result = 2131298914;
        public static final int ll_right_layout = 2131298918;
        public static final int ll_root = 2131298919;
        public static final int ll_search_history_root_layout = 2131298923;
        public static final int ll_search_layout = 2131298924;
        public static final int ll_title = 2131298930;
        public static final int ll_title_service = 2131298931;
        public static final int ll_tv = 2131298932;
        public static final int ll_voice_type = 2131298940;
        public static final int ll_webview_progressbar = 2131298941;
        public static final int ll_with_idiograph = 2131298942;
        public static final int ll_world_cup_jingcai = 2131298943;
        public static final int ll_world_cup_jingsai = 2131298944;
        public static final int ll_world_cup_saicheng = 2131298945;
        public static final int ll_world_cup_shuju = 2131298946;
        public static final int llroot = 2131298948;
        public static final int loPageTurningPoint = 2131298949;
        public static final int load_more_load_end_view = 2131298951;
        public static final int load_more_load_fail_view = 2131298952;
        public static final int load_more_loading_view = 2131298953;
        public static final int load_more_txt = 2131298954;
        public static final int load_more_view = 2131298955;
        public static final int loading = 2131298956;
        public static final int loading_progress = 2131298958;

        public static final int loading_text = 2131298959;
        public static final int loadingdialog_msg = 2131298960;
        public static final int location = 2131298961;
        public static final int location_img = 2131298962;
        public static final int login_window_1_account_et = 2131298966;
        public static final int login_window_1_login_btn = 2131298967;
        public static final int login_window_1_one_key_login_btn = 2131298968;
        public static final int login_window_1_pwd_1_et = 2131298969;
        public static final int login_window_1_root = 2131298970;
        public static final int login_window_2_account_et = 2131298971;
        public static final int login_window_2_checkcode_1_et = 2131298972;
        public static final int login_window_2_getcode_1_btn = 2131298973;
        public static final int login_window_2_pwd_1_et = 2131298974;
        public static final int login_window_2_root = 2131298975;
        public static final int login_window_2_submit_btn = 2131298976;
        public static final int login_window_3_account_et = 2131298977;
        public static final int login_window_3_bottom_1_tv = 2131298978;
        public static final int login_window_3_bottom_2_tv = 2131298979;
        public static final int login_window_3_checkcode_1_et = 2131298980;
        public static final int login_window_3_getcode_1_btn = 2131298981;
        public static final int login_window_3_pwd_1_et = 2131298982;
        public static final int login_window_3_root = 2131298983;
        public static final int login_window_3_submit_btn = 2131298984;
        public static final int login_window_already_account_3_bottom_1_tv = 2131298985;
        public static final int login_window_already_account_bottom_2_tv = 2131298986;
        public static final int login_window_header_iv = 2131298987;
        public static final int login_window_header_title_tv = 2131298988;
        public static final int login_window_login_bottom_2_tv = 2131298989;
        public static final int login_window_login_bottom_3_tv = 2131298990;
        public static final int login_window_no_account_3_bottom_2_tv = 2131298991;
        public static final int login_window_register_bottom_2_tv = 2131298992;
        public static final int long_image = 2131298993;

        public static final int lrc_view = 2131298995;
        public static final int lv_comment = 2131298996;
        public static final int lv_content = 2131298997;
        public static final int lv_user_history_record = 2131299001;
        public static final int mapview = 2131299006;
        public static final int masked = 2131299007;
        public static final int matrix = 2131299008;
        public static final int media_actions = 2131299009;
        public static final int menu = 2131299011;
        public static final int message = 2131299012;
        public static final int message_desc_iv_head = 2131299013;
        public static final int message_desc_tv_desc = 2131299014;
        public static final int message_desc_tv_name = 2131299015;
        public static final int message_desc_tv_send = 2131299016;
        public static final int message_user_rv = 2131299020;
        public static final int middle = 2131299022;
        public static final int mini = 2131299023;
        public static final int minute = 2131299024;
        public static final int mirror = 2131299027;
        public static final int month = 2131299037;
        public static final int more = 2131299038;
        public static final int multiImagView = 2131299043;
        public static final int multiply = 2131299054;
        public static final int my_income_ll = 2131299061;
        public static final int navigation_header_container = 2131299069;
        public static final int need_talk_title_back = 2131299070;
        public static final int need_talk_title_edit_text = 2131299071;
        public static final int need_talk_title_rl = 2131299072;
        public static final int network = 2131299073;
        public static final int never = 2131299074;
        public static final int new_tab_button = 2131299078;
        public static final int news_content = 2131299080;
        public static final int news_img = 2131299081;
        public static final int news_related_movie_rv = 2131299082;
        public static final int news_related_music_rv = 2131299083;
        public static final int news_related_rv = 2131299084;
        public static final int news_view_comment_tv = 2131299085;
        public static final int news_view_content_tv = 2131299086;
        public static final int news_view_from_tv = 2131299087;
        public static final int news_view_icon_iv = 2131299088;
        public static final int news_view_time_tv = 2131299089;
        public static final int noInterestingFinish = 2131299091;
        public static final int noInterestingRV = 2131299092;
        public static final int noInterestingReason = 2131299093;
        public static final int noInterestingTick = 2131299094;
        public static final int noInterestingTitle = 2131299095;
        public static final int noInterestingTitleLine = 2131299096;
        public static final int noInterestingTitleLine1 = 2131299097;
        public static final int no_more_view = 2131299104;
        public static final int no_praise_person = 2131299105;
        public static final int none = 2131299106;
        public static final int normal = 2131299107;
        public static final int notification_background = 2131299109;
        public static final int notification_main_column = 2131299110;
        public static final int notification_main_column_container = 2131299111;
        public static final int numIndicator = 2131299138;
        public static final int numIndicatorInside = 2131299139;
        public static final int one_key_login_window_1_root = 2131299143;
        public static final int onekey_login_bind = 2131299146;
        public static final int onekey_login_later_say = 2131299147;
        public static final int onekey_submit_register = 2131299148;
        public static final int online_user_list_item_textview = 2131299149;
        public static final int operation_type = 2131299150;
        public static final int operation_type_list = 2131299151;
        public static final int operation_type_list_layout = 2131299152;
        public static final int outer = 2131299161;
        public static final int packed = 2131299162;
        public static final int pager = 2131299163;
        public static final int parallax = 2131299164;
        public static final int parent = 2131299165;
        public static final int parentPanel = 2131299167;
        public static final int parent_matrix = 2131299168;
        public static final int parise_layout = 2131299169;
        public static final int pb_dynamicdetail_title_music_progress = 2131299183;
        public static final int pb_loading = 2131299185;
        public static final int percent = 2131299190;
        public static final int phone_num = 2131299196;
        public static final int phone_tip = 2131299198;
        public static final int photo_preview_container = 2131299199;
        public static final int pin = 2131299200;
        public static final int place_adress = 2131299202;
        public static final int place_name = 2131299203;
        public static final int place_select = 2131299204;
        public static final int play = 2131299205;
        public static final int play_layout = 2131299206;
        public static final int play_num = 2131299207;
        public static final int plusIcon = 2131299208;
        public static final int poi_field_id = 2131299209;
        public static final int poi_value_id = 2131299210;
        public static final int poititle = 2131299211;
        public static final int popContentContainer = 2131299212;
        public static final int popMiddleArrowDown = 2131299213;
        public static final int popMiddleArrowUp = 2131299214;
        public static final int popRightArrowDown = 2131299215;
        public static final int popRightArrowUp = 2131299216;
        public static final int praise_num_and_arrow = 2131299218;
        public static final int praise_person = 2131299219;
        public static final int praise_view_rl = 2131299220;
        public static final int previewAspectFrameLayout = 2131299224;
        public static final int previewContainer = 2131299225;
        public static final int preview_activity_container = 2131299226;
        public static final int product_calculation = 2131299232;
        public static final int product_service_content_id = 2131299233;
        public static final int product_service_detail_tv_title = 2131299234;
        public static final int product_service_user_id = 2131299235;
        public static final int product_todo = 2131299236;
        public static final int product_value = 2131299237;


        /**
         * The blank lines in this part of the list mark only gaps in the source. They do not split
         * the constants into groups, and the ascending order continues straight across them, from
         * product_value at 2131299237 to progress at 2131299238.
         */
        public static final int progress = 2131299238;
        public static final int progress_circular = 2131299240;
        public static final int progress_horizontal = 2131299241;
        public static final int progress_indicator = 2131299242;
        public static final int progress_view = 2131299243;

        public static final int proxyHost = 2131299245;
        public static final int proxyPort = 2131299246;
        public static final int publish_title_bar = 2131299249;
        public static final int pull_to_refresh_header_content = 2131299250;


        public static final int question_rl = 2131299270;



        public static final int question_top_right_tv = 2131299273;




        public static final int radio = 2131299281;







        public static final int read = 2131299297;





        public static final int recommand_info = 2131299310;
        public static final int recruit_rv = 2131299311;
        public static final int recruit_send_cash_close_iv = 2131299312;
        public static final int recruit_send_cash_get_cash_tv = 2131299313;
        public static final int recruit_send_cash_num_tv = 2131299314;
        public static final int recruit_send_cash_progress_bar = 2131299315;
        public static final int recruit_send_cash_progress_bar_hint_tv = 2131299316;
        public static final int recruit_send_cash_recruit_bt = 2131299317;
        public static final int recruit_send_cash_title_tv = 2131299318;
        public static final int recruit_tip = 2131299319;
        public static final int recruit_title_tip_tv = 2131299320;
        public static final int recruit_title_tv = 2131299321;
        public static final int recruit_tv = 2131299322;
        public static final int recruitment_hall_tv = 2131299323;
        public static final int recycler_view = 2131299324;


        public static final int recycler_view_praise = 2131299327;


        public static final int recycleview = 2131299331;
        public static final int red_case_title_tv = 2131299332;

        public static final int red_envelope_friend_count_txt = 2131299340;
        public static final int red_envelope_friend_list_item_catalog = 2131299341;
        public static final int red_envelope_friend_list_item_catalog_title_ll = 2131299342;
        public static final int red_envelope_friend_list_item_content = 2131299343;

        public static final int red_envelope_friends_list_item_active = 2131299351;
        public static final int red_envelope_friends_list_item_head_icon = 2131299352;
        public static final int red_envelope_friends_list_item_name = 2131299353;


        public static final int red_equity_currency_title_tv = 2131299412;

        public static final int red_title_iv = 2131299415;
        public static final int refresh_header_img = 2131299416;
        public static final int refresh_header_rl = 2131299417;
        public static final int refresh_header_tips_rl = 2131299418;
        public static final int refresh_header_tips_txt = 2131299419;
        public static final int refresh_layout = 2131299420;


        public static final int related_movie_backdrop_icon_iv = 2131299426;
        public static final int related_movie_content_iv = 2131299427;
        public static final int related_movie_pause_icon_iv = 2131299428;
        public static final int related_music_singer_icon_iv = 2131299429;
        public static final int related_music_singer_tv = 2131299430;
        public static final int related_music_song_mv_iv = 2131299431;
        public static final int related_music_song_tv = 2131299432;

        public static final int repeat = 2131299436;
        public static final int replay_text = 2131299437;

        public static final int report_dialog_close = 2131299439;
        public static final int report_dialog_other_problem = 2131299440;
        public static final int report_dialog_other_problem_ll = 2131299441;
        public static final int report_dialog_rl = 2131299442;
        public static final int report_dialog_text = 2131299443;
        public static final int report_dialog_title = 2131299444;
        public static final int report_dialog_undo = 2131299445;
        public static final int report_icon = 2131299446;
        public static final int report_success_text = 2131299447;

        public static final int retry_btn = 2131299450;
        public static final int retry_layout = 2131299451;

        public static final int right = 2131299454;





        public static final int right_drawer = 2131299457;
        public static final int right_drawer_list = 2131299458;
        public static final int right_icon = 2131299459;

        public static final int right_side = 2131299461;






        public static final int rl_comment_layout = 2131299468;


        public static final int rl_control_panel = 2131299471;
        public static final int rl_crop = 2131299472;


        public static final int rl_dynamic_detail_title = 2131299477;
        public static final int rl_dynamic_layout = 2131299478;
        public static final int rl_dynamicdetail_title_music_info = 2131299479;
        public static final int rl_dynamicdetail_title_user_info = 2131299480;
        public static final int rl_end_verified = 2131299481;


        public static final int rl_photograph_record = 2131299504;


        public static final int rl_ready_verified = 2131299512;


        public static final int rl_root = 2131299520;
        public static final int rl_root_layout = 2131299521;


        public static final int rl_serach = 2131299525;


        public static final int rl_share = 2131299527;
        public static final int rl_share_video_layout = 2131299528;


        public static final int rl_start_verified = 2131299530;


        public static final int rl_tag = 2131299532;


        public static final int rl_title = 2131299536;
        public static final int rl_top_layout = 2131299537;


        /**
         * rv carries the highest value, 2131299557. That is 1119 above home, 2131298438, yet the
         * nonzero entries number far fewer than 1119. Most values inside that range therefore have
         * no name in this class, and a number falling between two listed ids is not covered by any
         * constant.
         */
        public static final int rv = 2131299557;

    }

}
