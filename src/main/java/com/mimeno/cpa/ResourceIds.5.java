package com.mimeno.cpa;

/**
 * Holder for int identifiers grouped by kind; the only group is Id, reached as
 * ResourceIds.Id.name. Being final, this class cannot be subclassed.
 */
public final class ResourceIds {

    /**
     * Each field given a value here is a compile-time constant. A class that reads, say, Id.title
     * gets 2131299782 written into its own class file when it is compiled, so changing a number
     * here does not reach already-compiled callers until they are rebuilt. The same fields can be
     * used as case labels in a switch over an int.
     */
    public static final class Id {
        /**
         * Names run in ASCII order, with capitals before the underscore and the underscore before
         * lower case. For example, homeAsUp sorts between home and homepage, and text_count_down
         * sorts after textViewTitle. The assigned values rise strictly in that same order, from
         * 2131298001 here to 2131299821 at total. So no two assigned fields share a value, and a
         * new entry keeps the pattern only if its number falls between those of its alphabetical
         * neighbours.
         */
        public static final int mimeno_red_envelope_common_dialog_ok_btn = 2131298001;
        public static final int mimeno_red_envelope_common_dialog_right_btn = 2131298002;
        public static final int mimeno_red_envelope_common_dialog_title = 2131298003;
        public static final int mimeno_red_envelope_common_dialog_two_btn_ll = 2131298004;
        public static final int mimeno_refresh_recyclerview;
        /**
         * The steps between neighbouring values vary. The field above holds 2131298004 and this
         * one holds 2131298094, a step of 90, while the next step is 28. A value therefore cannot
         * be worked out from a name's position, and a name cannot be worked out by offsetting from
         * another field.
         */
        public static final int mimeno_refresh_recyclerview_ll = 2131298094;
        public static final int mimeno_title_name = 2131298122;
        public static final int mimeno_toast_tv = 2131298123;
        public static final int mimeno_tvContent = 2131298125;
        public static final int mimeno_tvTitle = 2131298127;
        public static final int mimeno_update_app_dialog_cancel_common_bt = 2131298129;
        public static final int mimeno_update_app_dialog_cancel_common_iv = 2131298130;
        public static final int mimeno_update_app_dialog_confirm_common_bt = 2131298131;
        public static final int mimeno_update_app_dialog_content_common_tv = 2131298132;
        public static final int mimeno_update_app_dialog_title_common_tv = 2131298133;
        public static final int mimeno_video_fabulous_image = 2131298137;
        public static final int mimeno_video_fabulous_number = 2131298138;
        public static final int mimeno_video_list_item_image = 2131298140;
        public static final int mimeno_video_list_item_title = 2131298141;
        public static final int mimeno_video_play_image = 2131298142;
        public static final int mimeno_video_play_number = 2131298143;
        public static final int dimensions = 2131298170;
        public static final int direct = 2131298172;
        public static final int disableHome = 2131298173;
        public static final int download = 2131298178;
        public static final int drawer_layout = 2131298185;
        public static final int duration_image_tip = 2131298186;
        public static final int duration_progressbar = 2131298187;
        public static final int dy_commont_titleview = 2131298190;
        public static final int edit_comment = 2131298225;
        public static final int edit_income = 2131298227;
        public static final int edit_layout = 2131298228;
        public static final int edit_query = 2131298229;
        public static final int eidt_account_iv;
        public static final int end = 2131298244;
        public static final int end_padder = 2131298245;
        public static final int et_account;
        public static final int et_code;
        public static final int et_id_number = 2131298253;
        public static final int et_mobile;
        public static final int et_pwd;
        public static final int et_true_name = 2131298265;
        public static final int et_verification_code = 2131298266;
        public static final int expand_activities_button = 2131298269;
        public static final int expand_collapse = 2131298270;
        public static final int expand_dot = 2131298271;
        public static final int expandable_text = 2131298272;
        public static final int expanded_menu = 2131298273;
        public static final int expend_point = 2131298275;
        public static final int extend_header = 2131298279;
        public static final int extend_webView_root = 2131298280;
        public static final int faviconBookmark = 2131298281;
        public static final int faviconTab = 2131298282;
        public static final int fill = 2131298284;
        public static final int fit_center = 2131298288;
        public static final int fit_end = 2131298289;
        public static final int fit_start = 2131298290;
        public static final int fit_xy = 2131298291;
        public static final int fixed = 2131298294;
        public static final int fl_content = 2131298298;
        public static final int fl_energy = 2131298301;
        public static final int fl_float_view = 2131298302;
        public static final int float_ball_image_flag = 2131298310;
        public static final int forever = 2131298311;
        public static final int fouce_view = 2131298312;
        public static final int fragment_common_preview_item_photoview = 2131298317;
        public static final int fragment_master_dialog = 2131298321;
        public static final int fragment_share_entry = 2131298323;
        public static final int frameLayout_record;
        public static final int frist_password_edite;
        public static final int frist_password_edittext_linear;
        public static final int frist_password_edittext_linear_layout;
        public static final int fullscreen = 2131298337;
        public static final int gdt_media_view = 2131298394;
        public static final int ghost_view = 2131298395;
        public static final int gl_btn = 2131298397;
        public static final int gone = 2131298400;
        public static final int guideGroup = 2131298418;
        public static final int guide_bar = 2131298419;
        public static final int guideline = 2131298421;
        public static final int header_view;
        public static final int hide = 2131298431;
        public static final int hint_content_tv = 2131298432;
        public static final int history = 2131298434;
        public static final int home = 2131298438;
        public static final int homeAsUp = 2131298439;
        public static final int homepage = 2131298440;
        public static final int horizontal = 2131298441;
        /**
         * hour, minute and month hold identifiers from the same sequence as every other field
         * here, not amounts of time. Treating 2131298445 as a number of hours would give a
         * meaningless duration.
         */
        public static final int hour = 2131298445;
        public static final int i_know_tv = 2131298448;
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
        public static final int ifRoom = 2131298474;
        public static final int im_voice_record = 2131298539;
        public static final int image = 2131298540;
        public static final int imageCycle_view = 2131298541;
        public static final int image_flash = 2131298544;
        public static final int image_over_view = 2131298545;
        public static final int image_photo = 2131298546;
        public static final int image_switch = 2131298547;
        public static final int img_dialog_share_gridview = 2131298560;
        public static final int img_dialog_share_item_icon = 2131298561;
        public static final int img_dialog_share_item_name = 2131298562;
        public static final int img_dialog_share_tv = 2131298566;
        public static final int img_more = 2131298571;
        public static final int indicatorInside = 2131298588;
        public static final int info = 2131298589;
        public static final int inner = 2131298590;
        public static final int inside = 2131298593;
        public static final int instant_payment_bt;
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
        public static final int iv_back = 2131298620;
        public static final int iv_bind_mobile = 2131298621;
        public static final int iv_close;
        public static final int iv_common_title_other = 2131298635;
        public static final int iv_common_title_return = 2131298636;
        public static final int iv_common_title_second_img = 2131298637;
        public static final int iv_confirm = 2131298640;
        public static final int iv_consume_record = 2131298641;
        public static final int iv_db_balance = 2131298644;
        public static final int iv_del_user = 2131298645;
        public static final int iv_djq_balance = 2131298654;
        public static final int iv_end_bg = 2131298662;
        public static final int iv_end_content = 2131298663;
        public static final int iv_end_title = 2131298664;
        public static final int iv_face = 2131298665;
        public static final int iv_float_view_icon = 2131298666;
        public static final int iv_front_back_camera_switcher = 2131298670;
        public static final int iv_passowrd_show_hidden = 2131298708;
        public static final int iv_pay_icon;
        public static final int iv_person_auth = 2131298710;
        public static final int iv_photograph = 2131298713;
        public static final int iv_pic = 2131298714;
        public static final int iv_pull_arrow = 2131298726;
        public static final int iv_ready_content = 2131298731;
        public static final int iv_ready_title = 2131298732;
        public static final int iv_ready_user_photo = 2131298733;
        public static final int iv_right = 2131298758;
        public static final int iv_user_icon;
        public static final int iv_verification_code = 2131298778;
        public static final int iv_verified_close = 2131298779;
        public static final int iv_verified_content = 2131298780;
        public static final int iv_verified_title = 2131298781;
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
        public static final int layout_unbind_mobile;
        public static final int layout_unbind_mobile_result;
        public static final int layout_user_show_history = 2131298818;
        public static final int layout_window_view;
        public static final int left = 2131298821;
        public static final int left_drawer = 2131298822;
        public static final int line = 2131298826;
        public static final int line1;
        public static final int line2;
        public static final int line3 = 2131298829;
        public static final int linear_wheel = 2131298835;
        public static final int list = 2131298837;
        public static final int listMode = 2131298838;
        public static final int list_item = 2131298839;
        public static final int listview = 2131298840;
        public static final int ll_currency_pay_content = 2131298860;
        public static final int ll_main_content = 2131298888;
        public static final int ll_menu = 2131298889;
        public static final int ll_need_talk = 2131298894;
        public static final int ll_reset_content;
        public static final int ll_root = 2131298919;
        public static final int ll_title = 2131298930;
        public static final int ll_voice_type = 2131298940;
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
        /**
         * The login_window fields take consecutive values: 2131298966 for this one, up through
         * 2131298987 for login_window_header_iv. Putting a new name between two of them cannot
         * keep both the alphabetical order and the rising values unless the later numbers are
         * moved up. Any moved number then has to be rebuilt into every class that uses it.
         */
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
        public static final int login_window_header_title_tv;
        public static final int login_window_login_bottom_2_tv = 2131298989;
        public static final int login_window_login_bottom_3_tv = 2131298990;
        public static final int login_window_no_account_3_bottom_2_tv = 2131298991;
        public static final int login_window_register_bottom_2_tv = 2131298992;
        public static final int long_image = 2131298993;
        public static final int lrc_view = 2131298995;
        public static final int lv_user_history_record = 2131299001;
        public static final int ly_date;
        public static final int masked = 2131299007;
        public static final int matrix = 2131299008;
        public static final int media_actions = 2131299009;
        public static final int menu = 2131299011;
        public static final int message = 2131299012;
        public static final int middle = 2131299022;
        public static final int mini = 2131299023;
        public static final int minute = 2131299024;
        public static final int mirror = 2131299027;
        public static final int money_num_et;
        public static final int money_num_et_bottom_8line = 2131299031;
        public static final int money_symbol_tv = 2131299035;
        public static final int month = 2131299037;
        public static final int more = 2131299038;
        public static final int multiply = 2131299054;
        public static final int navigation_header_container = 2131299069;
        public static final int need_talk_title_back = 2131299070;
        public static final int need_talk_title_edit_text = 2131299071;
        public static final int need_talk_title_rl = 2131299072;
        public static final int network = 2131299073;
        public static final int never = 2131299074;
        public static final int new_tab_button = 2131299078;
        public static final int no_more_view = 2131299104;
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
        public static final int outer = 2131299161;
        public static final int packed = 2131299162;
        public static final int pager = 2131299163;
        public static final int parallax = 2131299164;
        public static final int parent = 2131299165;
        public static final int parentPanel = 2131299167;
        public static final int parent_matrix = 2131299168;
        public static final int parise_layout = 2131299169;
        public static final int pay_account_tv;
        public static final int pay_money_tv;
        public static final int pay_type_tv;
        /**
         * percent holds an identifier like its neighbours, not a ratio. Its value, 2131299190, is
         * nowhere near the 0 to 100 range a percentage would use.
         */
        public static final int percent = 2131299190;
        public static final int phone_num = 2131299196;
        public static final int phone_tip = 2131299198;
        public static final int photo_preview_container = 2131299199;
        public static final int pin = 2131299200;
        public static final int plusIcon = 2131299208;
        public static final int previewAspectFrameLayout = 2131299224;
        public static final int previewContainer = 2131299225;
        public static final int preview_activity_container = 2131299226;
        public static final int product_service_content_id = 2131299233;
        public static final int product_service_user_id = 2131299235;
        public static final int progress = 2131299238;
        public static final int progress_circular = 2131299240;
        public static final int progress_horizontal = 2131299241;
        public static final int progress_indicator = 2131299242;
        public static final int progress_view = 2131299243;
        /**
         * proxyHost and proxyPort are int identifiers like the rest of this group. proxyPort's
         * value, 2131299246, is far above 65535, the largest TCP or UDP port, so neither field can
         * be passed where a host name or port number is expected.
         */
        public static final int proxyHost = 2131299245;
        public static final int proxyPort = 2131299246;
        public static final int pull_to_refresh_header_content = 2131299250;
        public static final int radio = 2131299281;
        public static final int read = 2131299297;
        public static final int recharge_money_tv = 2131299306;
        public static final int recharge_success_bt;
        public static final int recharge_success_view;
        public static final int recharge_title;
        public static final int recruit_send_cash_close_iv = 2131299312;
        public static final int recruit_send_cash_get_cash_tv = 2131299313;
        public static final int recruit_send_cash_num_tv = 2131299314;
        public static final int recruit_send_cash_progress_bar = 2131299315;
        public static final int recruit_send_cash_progress_bar_hint_tv = 2131299316;
        public static final int recruit_send_cash_recruit_bt = 2131299317;
        public static final int recruit_send_cash_title_tv = 2131299318;
        public static final int recycler_view = 2131299324;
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
        public static final int refresh_layout = 2131299420;
        public static final int repeat = 2131299436;
        public static final int replay_text = 2131299437;
        public static final int report_dialog_close = 2131299439;
        public static final int report_dialog_other_problem = 2131299440;
        public static final int report_dialog_other_problem_ll = 2131299441;
        public static final int report_dialog_rl = 2131299442;
        public static final int report_dialog_text = 2131299443;
        public static final int report_dialog_title = 2131299444;
        public static final int report_dialog_undo = 2131299445;
        public static final int retry_btn = 2131299450;
        public static final int retry_layout = 2131299451;
        public static final int right = 2131299454;
        public static final int right_drawer = 2131299457;
        public static final int right_drawer_list = 2131299458;
        public static final int right_icon = 2131299459;
        public static final int right_side = 2131299461;
        public static final int rl_bind_mobile;
        public static final int rl_consume_record;
        public static final int rl_control_panel = 2131299471;
        public static final int rl_crop = 2131299472;
        public static final int rl_end_verified = 2131299481;
        public static final int rl_photograph_record = 2131299504;
        public static final int rl_ready_verified = 2131299512;
        public static final int rl_reset_currency_pay = 2131299519;
        public static final int rl_root = 2131299520;
        public static final int rl_share = 2131299527;
        public static final int rl_start_verified = 2131299530;
        public static final int rl_tag = 2131299532;
        public static final int rl_verified_content;
        public static final int rv_camera_roll_list = 2131299558;
        public static final int save_image_matrix = 2131299577;
        public static final int save_non_transition_alpha = 2131299578;
        public static final int save_scale_type = 2131299579;
        public static final int screen = 2131299582;
        public static final int scrollIndicatorDown = 2131299584;
        public static final int scrollIndicatorUp = 2131299585;
        public static final int scrollView = 2131299586;
        public static final int scrollable = 2131299588;
        public static final int search = 2131299589;
        public static final int search_badge = 2131299593;
        public static final int search_bar = 2131299594;
        public static final int search_button = 2131299597;
        public static final int search_close_btn = 2131299599;
        public static final int search_container = 2131299600;
        public static final int search_edit_frame = 2131299602;
        public static final int search_go_btn = 2131299604;
        public static final int search_mag_icon = 2131299609;
        public static final int search_no_data_one_tv = 2131299611;
        public static final int search_no_data_tv = 2131299612;
        public static final int search_plate = 2131299613;
        public static final int search_query = 2131299614;
        public static final int search_src_text = 2131299617;
        public static final int search_voice_btn = 2131299620;
        public static final int select_dialog_listview = 2131299628;
        public static final int select_recharge_mode_tv = 2131299632;
        public static final int setting = 2131299656;
        public static final int share = 2131299660;
        public static final int share_circle = 2131299661;
        public static final int share_friend = 2131299662;
        public static final int share_income = 2131299663;
        public static final int share_layout = 2131299664;
        public static final int shortcut = 2131299667;
        public static final int showCustom = 2131299668;
        public static final int showHome = 2131299669;
        public static final int showTitle = 2131299670;
        public static final int skip_view = 2131299675;
        public static final int smallLabel = 2131299676;
        public static final int snackbar_action = 2131299684;
        public static final int snackbar_text = 2131299685;
        public static final int spacer = 2131299688;
        public static final int splash_container = 2131299689;
        public static final int split_action_bar = 2131299690;
        public static final int spread = 2131299691;
        public static final int spread_inside = 2131299692;
        public static final int src_atop = 2131299693;
        public static final int src_in = 2131299694;
        public static final int src_over = 2131299695;
        public static final int standard = 2131299696;
        public static final int starIcon = 2131299698;
        public static final int start = 2131299699;
        public static final int start_layout = 2131299703;
        public static final int status_bar_latest_event_content = 2131299704;
        public static final int statusbar_view = 2131299706;
        public static final int statusbarutil_fake_status_bar_view = 2131299707;
        public static final int statusbarutil_translucent_view = 2131299708;
        public static final int submenuarrow = 2131299712;
        public static final int submit_area = 2131299713;
        public static final int suggestionIcon = 2131299718;
        public static final int surface_container = 2131299721;
        public static final int swipe = 2131299724;
        public static final int tabMode = 2131299727;
        public static final int tab_header_button = 2131299730;
        public static final int tab_item_background = 2131299731;
        public static final int tabs_list = 2131299738;
        public static final int tabs_toolbar_container = 2131299739;
        public static final int tag_layout = 2131299740;
        public static final int tag_layout_helper_bg = 2131299741;
        public static final int tag_transition_group = 2131299743;
        public static final int test = 2131299749;
        public static final int text = 2131299750;
        public static final int text2 = 2131299751;
        public static final int textBookmark = 2131299753;
        public static final int textSpacerNoButtons = 2131299755;
        public static final int textSpacerNoTitle = 2131299756;
        public static final int textTab = 2131299757;
        public static final int textViewBody = 2131299760;
        public static final int textViewTitle = 2131299761;
        public static final int text_count_down = 2131299763;
        public static final int text_input_password_toggle = 2131299764;
        public static final int text_size_item = 2131299766;
        public static final int text_size_seekbar = 2131299767;
        public static final int textinput_counter = 2131299768;
        public static final int textinput_error = 2131299769;
        public static final int thumb = 2131299776;
        public static final int time = 2131299777;
        public static final int time_tv = 2131299779;
        public static final int title = 2131299782;
        public static final int titleDividerNoCustom = 2131299783;
        public static final int titleView = 2131299784;
        public static final int title_name = 2131299796;
        public static final int title_template = 2131299800;
        public static final int title_tv = 2131299803;
        public static final int to_link = 2131299810;
        public static final int toolbar = 2131299814;
        public static final int toolbar_layout = 2131299815;
        public static final int top = 2131299816;
        public static final int topPanel = 2131299817;
        /**
         * total is the last and largest assigned value, 2131299821, and not a count of the fields
         * above it. Every assigned value is positive and below Integer.MAX_VALUE, 2147483647, so
         * all of them fit in an int without wrapping to a negative number.
         */
        public static final int total = 2131299821;
    }
}
