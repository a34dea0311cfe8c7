package com.example.duteshenzhenghao;

/**
 * Holder for int constants only; its two nested classes have no state or methods. Each field is a
 * static final int initialized with a literal, so javac copies the value into every class that
 * reads it. Changing a value here has no effect on already-compiled callers until they are
 * recompiled too. Because the values are constants, they can also be used as switch case labels.
 */
public final class ResourceIds {
  /**
   * View identifiers. The values run from 2131296395 to 2131300408 and rise with each entry, with
   * one exception at webView_container. The values are not contiguous: several numbers inside the
   * range belong to no field. No two fields here share a value, so an int from this class maps
   * back to exactly one name. Keep it that way when adding entries.
   */
  public static final class ViewIds {
    public static final int answer_author_icon = 2131296395;

    public static final int answer_author_name = 2131296396;

    public static final int answer_rl = 2131296397;

    public static final int answer_time = 2131296398;

    /**
     * There is a gap here: answer_time is 2131296398 and this is 2131296400, so 2131296399 is
     * unused. Never derive one identifier from a neighbour by adding or subtracting 1.
     */
    public static final int answer_tv = 2131296400;

    public static final int attention_content_frame_layout = 2131296413;

    public static final int author_autograph = 2131296420;

    public static final int author_icon = 2131296421;

    public static final int author_name = 2131296423;

    public static final int author_num_icon = 2131296424;

    public static final int author_num_name = 2131296425;

    public static final int author_num_rv = 2131296426;

    public static final int close_iv = 2131296667;

    public static final int content_frame_layout = 2131296730;

    public static final int mimeno_common_emptyview = 2131297192;

    public static final int mimeno_game_photo_common_title = 2131297514;

    public static final int mimeno_have_an_answer_emptyview = 2131297541;

    public static final int mimeno_organization_home_head_img = 2131297951;

    public static final int mimeno_organization_new_img = 2131297953;

    public static final int mimeno_shenzhehao_home_title_rl = 2131298112;

    public static final int dynamic_detail_author_icon = 2131298195;

    public static final int dynamic_detail_author_name = 2131298196;

    public static final int dynamic_detail_content = 2131298197;

    public static final int dynamic_detail_subscribe_tv = 2131298198;

    public static final int dynamic_detail_title = 2131298199;

    public static final int ll_search_dynamic = 2131298922;

    public static final int my_question_rv = 2131299062;

    public static final int my_question_tab = 2131299063;

    public static final int my_question_tv = 2131299064;

    public static final int my_question_view_page = 2131299065;

    public static final int problem_tv = 2131299231;

    public static final int question_author_icon = 2131299268;

    public static final int question_author_name = 2131299269;

    public static final int question_rv = 2131299271;

    public static final int question_time = 2131299272;

    public static final int question_tv = 2131299274;

    public static final int right_menu = 2131299460;

    public static final int rv_camera_roll_list = 2131299558;

    public static final int rv_comment = 2131299560;

    public static final int rv_pictures = 2131299568;

    public static final int save_image_matrix = 2131299577;

    public static final int save_non_transition_alpha = 2131299578;

    public static final int save_scale_type = 2131299579;

    public static final int screen = 2131299582;

    public static final int scrollIndicatorDown = 2131299584;

    public static final int scrollIndicatorUp = 2131299585;

    /**
     * This entry and scroll_view below differ only in spelling. They are still separate
     * identifiers, 2131299586 and 2131299587, and are not interchangeable.
     */
    public static final int scrollView = 2131299586;

    /**
     * Not the same value as scrollView above (2131299587 vs 2131299586). Pick the one whose name
     * matches the view being looked up.
     */
    public static final int scroll_view = 2131299587;

    public static final int scrollable = 2131299588;

    public static final int search = 2131299589;

    public static final int search_badge = 2131299593;

    public static final int search_bar = 2131299594;

    public static final int search_bar_layout = 2131299595;

    public static final int search_btn = 2131299596;

    public static final int search_button = 2131299597;

    public static final int search_cancel = 2131299598;

    public static final int search_close_btn = 2131299599;

    public static final int search_container = 2131299600;

    public static final int search_edit = 2131299601;

    public static final int search_edit_frame = 2131299602;

    public static final int search_empty = 2131299603;

    public static final int search_go_btn = 2131299604;

    public static final int search_history_record = 2131299605;

    public static final int search_linear = 2131299606;

    public static final int search_mag_icon = 2131299609;

    public static final int search_more_tv = 2131299610;

    public static final int search_no_data_one_tv = 2131299611;

    public static final int search_no_data_tv = 2131299612;

    public static final int search_plate = 2131299613;

    public static final int search_query = 2131299614;

    public static final int search_src_text = 2131299617;

    public static final int search_voice_btn = 2131299620;

    public static final int select_dialog_listview = 2131299628;

    public static final int service_name = 2131299642;

    public static final int service_name_layout = 2131299643;

    public static final int service_type_input_layout = 2131299648;

    public static final int service_type_layout = 2131299650;

    public static final int service_type_list = 2131299651;

    public static final int service_type_list_layout = 2131299652;

    public static final int setting = 2131299656;

    public static final int share = 2131299660;

    public static final int share_circle = 2131299661;

    public static final int share_friend = 2131299662;

    public static final int share_income = 2131299663;

    public static final int share_layout = 2131299664;

    public static final int shen_zhen_hao_tab_layout = 2131299665;

    public static final int shen_zhen_hao_view_page = 2131299666;

    public static final int shortcut = 2131299667;

    public static final int showCustom = 2131299668;

    public static final int showHome = 2131299669;

    public static final int showTitle = 2131299670;

    public static final int skip_view = 2131299675;

    public static final int smallLabel = 2131299676;

    public static final int small_video_rv = 2131299682;

    public static final int snackbar_action = 2131299684;

    public static final int snackbar_text = 2131299685;

    public static final int snippet = 2131299687;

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

    public static final int start_amap_app = 2131299700;

    public static final int start_full_btn = 2131299701;

    public static final int start_full_tv = 2131299702;

    public static final int start_layout = 2131299703;

    public static final int status_bar_latest_event_content = 2131299704;

    public static final int statusbar_view = 2131299706;

    public static final int statusbarutil_fake_status_bar_view = 2131299707;

    public static final int statusbarutil_translucent_view = 2131299708;

    public static final int submenuarrow = 2131299712;

    public static final int submit_area = 2131299713;

    public static final int subscribe_tv = 2131299716;

    public static final int subtitle_layout = 2131299717;

    public static final int suggestionIcon = 2131299718;

    public static final int surface_container = 2131299721;

    public static final int sv_comment = 2131299723;

    public static final int swipe = 2131299724;

    public static final int tabMode = 2131299727;

    public static final int tab_game_collect_recycleview = 2131299729;

    public static final int tab_header_button = 2131299730;

    public static final int tab_item_background = 2131299731;

    public static final int tab_num_red_point = 2131299732;

    public static final int tab_red_point = 2131299733;

    public static final int tab_title = 2131299736;

    public static final int tabs_list = 2131299738;

    public static final int tabs_toolbar_container = 2131299739;

    public static final int tag_layout = 2131299740;

    public static final int tag_layout_helper_bg = 2131299741;

    public static final int tag_recruit_service = 2131299742;

    public static final int tag_transition_group = 2131299743;

    public static final int temp = 2131299748;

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

    public static final int tip = 2131299781;

    public static final int title = 2131299782;

    public static final int titleDividerNoCustom = 2131299783;

    public static final int titleView = 2131299784;

    public static final int title_bar = 2131299785;

    public static final int title_bottom_left = 2131299786;

    public static final int title_bottom_right = 2131299787;

    public static final int title_content_line = 2131299788;

    public static final int title_content_total = 2131299790;

    public static final int title_delete_comment = 2131299792;

    public static final int title_favort_person = 2131299793;

    public static final int title_name = 2131299796;

    public static final int title_person_total = 2131299797;

    public static final int title_template = 2131299800;

    public static final int title_top_left = 2131299801;

    public static final int title_top_right = 2131299802;

    /**
     * title_tv and tv_title (2131299803 vs 2131300171) are distinct fields despite the similar
     * names. Swapping them silently targets a different view.
     */
    public static final int title_tv = 2131299803;

    public static final int to_link = 2131299810;

    public static final int toolbar = 2131299814;

    public static final int toolbar_layout = 2131299815;

    public static final int top = 2131299816;

    public static final int topPanel = 2131299817;

    public static final int top_income = 2131299819;

    public static final int total = 2131299821;

    public static final int touch_outside = 2131299822;

    public static final int transition_current_scene = 2131299829;

    public static final int transition_layout_save = 2131299830;

    public static final int transition_position = 2131299831;

    public static final int transition_scene_layoutid_cache = 2131299832;

    public static final int transition_transform = 2131299833;

    public static final int translucent_view = 2131299834;

    public static final int transparent_title_webview_ll = 2131299837;

    public static final int transparent_title_webview_title_bkg = 2131299840;

    public static final int trueword_room_list_tab_layout = 2131299857;

    public static final int trueword_room_list_vp = 2131299865;

    public static final int tvServiceCount = 2131299867;

    public static final int tv_add_game = 2131299870;

    public static final int tv_all_seclect = 2131299872;

    public static final int tv_author = 2131299879;

    public static final int tv_bookrack = 2131299883;

    public static final int tv_brightness = 2131299884;

    public static final int tv_cancel = 2131299886;

    public static final int tv_chat_auto_give_text = 2131299893;

    public static final int tv_check_comment = 2131299895;

    public static final int tv_check_transpond = 2131299896;

    public static final int tv_choiceness = 2131299897;

    public static final int tv_classify = 2131299898;

    public static final int tv_clear_search_histoty = 2131299899;

    public static final int tv_comment_content = 2131299901;

    public static final int tv_comment_delete = 2131299903;

    public static final int tv_comment_empty = 2131299904;

    public static final int tv_comment_more = 2131299906;

    public static final int tv_comment_report = 2131299910;

    public static final int tv_comment_time = 2131299912;

    public static final int tv_common_title_text = 2131299914;

    public static final int tv_confirm = 2131299915;

    public static final int tv_content = 2131299916;

    public static final int tv_current = 2131299924;

    public static final int tv_dashu_voice_type = 2131299925;

    public static final int tv_date = 2131299926;

    public static final int tv_delete = 2131299928;

    public static final int tv_desc = 2131299930;

    public static final int tv_duration = 2131299945;

    public static final int tv_dynamic_content = 2131299947;

    public static final int tv_dynamic_delete = 2131299948;

    public static final int tv_dynamic_name = 2131299949;

    public static final int tv_dynamic_publish = 2131299950;

    public static final int tv_dynamicdetail_title_music_name = 2131299951;

    public static final int tv_dynamicdetail_title_nickname = 2131299952;

    public static final int tv_edit = 2131299953;

    public static final int tv_end_verified = 2131299956;

    public static final int tv_game_name = 2131299996;

    /**
     * At 2131300000, this follows tv_game_name at 2131299996. Three numbers between them are
     * unused, another case where values cannot be inferred from order.
     */
    public static final int tv_gamechannel_name = 2131300000;

    public static final int tv_go_login = 2131300005;

    public static final int tv_header_message = 2131300014;

    public static final int tv_hit = 2131300017;

    public static final int tv_html_content = 2131300018;

    public static final int tv_id_number_title = 2131300020;

    public static final int tv_keyword_none_tips = 2131300023;

    public static final int tv_label = 2131300024;

    public static final int tv_loading = 2131300029;

    public static final int tv_luoli_voice_type = 2131300031;

    public static final int tv_my_channel = 2131300042;

    public static final int tv_my_channel_desc = 2131300043;

    public static final int tv_name = 2131300044;

    public static final int tv_no_idiograph_username = 2131300048;

    public static final int tv_normal_voice_type = 2131300050;

    public static final int tv_notice_type = 2131300053;

    public static final int tv_novel_author = 2131300054;

    public static final int tv_novel_desc = 2131300055;

    public static final int tv_novel_name = 2131300056;

    public static final int tv_novel_state = 2131300057;

    public static final int tv_one_key_login_account = 2131300059;

    public static final int tv_one_key_login_pwd = 2131300060;

    public static final int tv_one_key_register_prompt = 2131300061;

    public static final int tv_praise = 2131300075;

    public static final int tv_praise_number = 2131300076;

    public static final int tv_prompt = 2131300077;

    public static final int tv_quality_comment_initiative = 2131300086;

    public static final int tv_raw = 2131300088;

    public static final int tv_ready_count = 2131300089;

    public static final int tv_ready_verified = 2131300090;

    public static final int tv_refresh_header_txt = 2131300108;

    public static final int tv_reply = 2131300111;

    public static final int tv_report_content = 2131300112;

    public static final int tv_retry_tips = 2131300114;

    public static final int tv_reward_coin = 2131300115;

    public static final int tv_reward_desc = 2131300116;

    public static final int tv_reward_type = 2131300117;

    public static final int tv_sdk_version = 2131300120;

    public static final int tv_search = 2131300121;

    public static final int tv_search_content = 2131300122;

    public static final int tv_select_large = 2131300126;

    public static final int tv_select_small = 2131300127;

    public static final int tv_share_video_circle = 2131300144;

    public static final int tv_share_video_friends = 2131300145;

    public static final int tv_start_verified = 2131300147;

    public static final int tv_sub_content = 2131300150;

    public static final int tv_subcontent = 2131300151;

    public static final int tv_subtitle = 2131300152;

    public static final int tv_sure = 2131300153;

    public static final int tv_tag = 2131300156;

    public static final int tv_text = 2131300164;

    public static final int tv_tips = 2131300169;

    public static final int tv_title = 2131300171;

    public static final int tv_title_comment_num = 2131300173;

    public static final int tv_title_comment_return = 2131300174;

    public static final int tv_true_name_title = 2131300180;

    public static final int tv_uname = 2131300182;

    public static final int tv_user_name = 2131300192;

    public static final int tv_video_item_title = 2131300204;

    public static final int tv_video_name = 2131300205;

    public static final int tv_video_share = 2131300206;

    public static final int tv_video_tag = 2131300207;

    public static final int tv_video_time = 2131300208;

    public static final int tv_volume = 2131300212;

    public static final int tv_with_idiograph_content = 2131300213;

    public static final int tv_with_idiograph_username = 2131300214;

    public static final int tx_action = 2131300218;

    public static final int tx_cancel = 2131300219;

    public static final int tx_op_name = 2131300220;

    public static final int tx_red_point = 2131300221;

    public static final int tx_service_type_input = 2131300222;

    public static final int tx_service_type_subtitle = 2131300224;

    public static final int tx_type_name = 2131300225;

    public static final int txt_press_say = 2131300240;

    public static final int txt_right = 2131300257;

    public static final int txt_title = 2131300259;

    public static final int ui_layout = 2131300271;

    public static final int uniform = 2131300272;

    public static final int unsignedView = 2131300284;

    public static final int up = 2131300286;

    public static final int url = 2131300294;

    public static final int urlBody = 2131300295;

    public static final int urlContentTv = 2131300296;

    public static final int urlImageIv = 2131300297;

    public static final int useLogo = 2131300298;

    public static final int user_info_rl = 2131300305;

    public static final int v_line = 2131300317;

    public static final int v_video_item_bg = 2131300323;

    public static final int value_bottom_left = 2131300325;

    public static final int value_bottom_right = 2131300326;

    public static final int value_top_left = 2131300327;

    public static final int value_top_right = 2131300328;

    public static final int vertical = 2131300334;

    public static final int video_current_time = 2131300337;

    public static final int video_full = 2131300338;

    public static final int video_img = 2131300339;

    public static final int video_item = 2131300340;

    public static final int video_player = 2131300341;

    public static final int video_preview = 2131300342;

    public static final int video_quality_wrapper_area = 2131300343;

    public static final int video_rl = 2131300344;

    public static final int video_tip = 2131300345;

    public static final int video_title = 2131300346;

    public static final int video_top_income = 2131300347;

    public static final int videoplayer = 2131300348;

    public static final int view = 2131300349;

    public static final int view2 = 2131300350;

    public static final int viewGroup = 2131300351;

    public static final int viewPage_layout = 2131300352;

    public static final int view_content = 2131300354;

    public static final int view_footer = 2131300358;

    public static final int view_func = 2131300359;

    public static final int view_header = 2131300360;

    public static final int view_offset_helper = 2131300363;

    public static final int view_point = 2131300364;

    public static final int view_service_select = 2131300365;

    public static final int view_splash_ad = 2131300367;

    public static final int view_waveprogress = 2131300368;

    public static final int viewpage_voice = 2131300369;

    public static final int visible = 2131300375;

    public static final int volume_image_tip = 2131300378;

    public static final int volume_progressbar = 2131300379;

    /**
     * web, web_view, webView_container and webview are four distinct identifiers (2131300387,
     * 2131300392, 2131300390, 2131300393). They differ only in spelling, so use the exact name.
     */
    public static final int web = 2131300387;

    public static final int web_view = 2131300392;

    /**
     * Entries follow name order, not value order. This value, 2131300390, is lower than web_view's
     * 2131300392 just above it. Do not search or iterate this list assuming ascending values.
     */
    public static final int webView_container = 2131300390;

    /**
     * At 2131300393, this is one more than web_view. The two names differ only by an underscore
     * but refer to different identifiers.
     */
    public static final int webview = 2131300393;

    public static final int weizhi = 2131300396;

    public static final int window = 2131300398;

    public static final int withText = 2131300399;

    public static final int wrap = 2131300401;

    public static final int wrap_content = 2131300402;

    public static final int year = 2131300405;

    public static final int yz_azc_ptr_emptyview_imageview = 2131300406;

    public static final int yz_azc_ptr_emptyview_linear = 2131300407;

    public static final int yz_azc_ptr_emptyview_textview = 2131300408;
  }

  /**
   * Drawable identifiers. There are 47 entries with consecutive values from 2131230726 to
   * 2131230772 (2131230772 − 2131230726 = 46, plus one), with no gaps and in ascending order. The
   * highest value here, 2131230772, is below the lowest view value, 2131296395, so the two ranges
   * never overlap. The same int cannot appear in both nested classes.
   */
  public static final class Drawable2 {
    /**
     * First and lowest value of this class, 2131230726. Each following entry is exactly one
     * higher. If one is inserted or removed, the values of the others stay as written, since each
     * is its own literal.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

    public static final int abc_action_bar_item_background_material = 2131230727;

    public static final int abc_btn_borderless_material = 2131230728;

    public static final int abc_btn_check_material = 2131230729;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

    public static final int abc_btn_colored_material = 2131230732;

    public static final int abc_btn_default_mtrl_shape = 2131230733;

    public static final int abc_btn_radio_material = 2131230734;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

    public static final int abc_cab_background_internal_bg = 2131230739;

    public static final int abc_cab_background_top_material = 2131230740;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

    public static final int abc_control_background_material = 2131230742;

    public static final int abc_dialog_material_background = 2131230743;

    public static final int abc_edit_text_material = 2131230744;

    public static final int abc_ic_ab_back_material = 2131230745;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

    public static final int abc_ic_clear_material = 2131230747;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

    public static final int abc_ic_go_search_api_material = 2131230749;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

    public static final int abc_ic_menu_overflow_material = 2131230752;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

    public static final int abc_ic_search_api_material = 2131230756;

    public static final int abc_ic_star_black_16dp = 2131230757;

    public static final int abc_ic_star_black_36dp = 2131230758;

    public static final int abc_ic_star_black_48dp = 2131230759;

    public static final int abc_ic_star_half_black_16dp = 2131230760;

    public static final int abc_ic_star_half_black_36dp = 2131230761;

    public static final int abc_ic_star_half_black_48dp = 2131230762;

    public static final int abc_ic_voice_search_api_material = 2131230763;

    public static final int abc_item_background_holo_dark = 2131230764;

    public static final int abc_item_background_holo_light = 2131230765;

    public static final int abc_list_divider_mtrl_alpha = 2131230766;

    public static final int abc_list_focused_holo = 2131230767;

    public static final int abc_list_longpressed_holo = 2131230768;

    public static final int abc_list_pressed_holo_dark = 2131230769;

    public static final int abc_list_pressed_holo_light = 2131230770;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

    /**
     * Last and highest value of this class, 2131230772. A new entry given the next number,
     * 2131230773, would keep the run contiguous. Any value is accepted by the compiler, though, so
     * nothing here enforces contiguity or uniqueness.
     */
    public static final int abc_list_selector_background_transition_holo_light = 2131230772;
  }
}
