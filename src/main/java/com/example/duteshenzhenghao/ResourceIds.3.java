package com.example.duteshenzhenghao;

/**
 * Holder for int identifiers, grouped into nested classes by kind. It is final and every member is
 * static, so values are read as ResourceIds.LayoutIds.x rather than through an instance or a
 * subclass.
 */
public final class ResourceIds {

    /**
     * Values here are listed in ascending numeric order that follows the field names
     * alphabetically. They all fall between 2131427418 and 2131428470, a range apart from the one
     * used by ViewIds. Keep a new entry in that order and give it a value not already used in this
     * class, or two names would resolve to the same id.
     */
    public static final class LayoutIds {
        /**
         * This field has no initializer here, so it is a blank final that the static block below
         * assigns exactly once. Unlike the fields with an inline value, it is not a compile-time
         * constant. Java therefore will not inline it into other classes, and it cannot be used as
         * a case label in a switch or as an annotation argument. Code doing either must use a
         * field with an inline value instead.
         */
        public static final int mimeno_activity_dute_dynamic_details_layout;
        public static final int mimeno_author_number_tab_item_layout;
        /**
         * Ids are not contiguous, so none can be worked out by adding an offset to a neighbour.
         * For example, 2131427660 is followed directly by 2131427661, but 2131427676 is followed
         * by 2131427678, and 2131427677 belongs to no name in this class.
         */
        public static final int mimeno_circle_tab_recommend_attention_item = 2131427660;
        public static final int mimeno_circle_tab_special_fragment = 2131427661;
        public static final int mimeno_circle_tab_special_group_fragment = 2131427662;
        public static final int mimeno_circle_tab_viewstub_imgbody = 2131427663;
        public static final int mimeno_circle_tab_viewstub_live_body = 2131427664;
        public static final int mimeno_circle_tab_viewstub_moments = 2131427665;
        public static final int mimeno_circle_tab_viewstub_moviebody = 2131427666;
        public static final int mimeno_circle_tab_viewstub_news = 2131427667;
        public static final int mimeno_circle_tab_viewstub_novel = 2131427668;
        public static final int mimeno_circle_tab_viewstub_share_body = 2131427669;
        public static final int mimeno_circle_tab_viewstub_single_image = 2131427670;
        public static final int mimeno_circle_tab_viewstub_small_video = 2131427671;
        public static final int mimeno_circle_tab_viewstub_transpond_body = 2131427672;
        public static final int mimeno_circle_tab_viewstub_urlbody = 2131427673;
        public static final int mimeno_circle_tab_viewstub_video = 2131427674;
        public static final int mimeno_circle_temp_item_transfer_adapter = 2131427675;
        public static final int mimeno_circle_temp_item_transfer_adapter2 = 2131427676;
        /**
         * 2131427678 follows 2131427676 on the line above. The skipped value is not declared here,
         * so do not fill it in unless the number is really assigned to that name.
         */
        public static final int mimeno_circle_toast_readreward_layout = 2131427678;
        public static final int mimeno_circle_transpond_activity = 2131427679;
        public static final int mimeno_circle_user_view_adapter_layout = 2131427680;
        public static final int mimeno_circle_userinfo_head = 2131427681;
        public static final int mimeno_circle_video_layout_standard = 2131427682;
        public static final int mimeno_circle_view_product_service_detail = 2131427683;
        public static final int mimeno_circle_view_product_service_footer = 2131427684;
        public static final int mimeno_circle_view_product_service_header = 2131427685;
        public static final int mimeno_circle_view_product_service_message_desc = 2131427686;
        public static final int mimeno_circle_view_product_service_message_user = 2131427687;
        public static final int mimeno_circle_view_product_service_news_baike = 2131427688;
        public static final int mimeno_circle_view_product_service_news_learn_more = 2131427689;
        public static final int mimeno_circle_view_product_service_news_related_movie = 2131427690;
        public static final int mimeno_circle_view_product_service_news_related_music = 2131427691;
        public static final int mimeno_circle_view_product_service_news_related_news = 2131427692;
        public static final int mimeno_circle_view_product_service_title = 2131427693;
        public static final int mimeno_circle_webview_share_dialog = 2131427694;
        public static final int mimeno_circle_world_cup_channel_view = 2131427695;
        public static final int mimeno_circle_x5web_activity = 2131427696;
        public static final int mimeno_common_activity_agent_web = 2131427701;
        public static final int mimeno_common_activity_share_entry = 2131427702;
        public static final int mimeno_common_activity_video_player = 2131427703;
        public static final int mimeno_common_alter_info_dialog = 2131427704;
        public static final int mimeno_common_anchor_dialog = 2131427705;
        public static final int mimeno_common_base_title = 2131427707;
        public static final int mimeno_common_comment_edit = 2131427708;
        public static final int mimeno_common_contacts_match_dialog = 2131427709;
        public static final int mimeno_common_contacts_permission_dialog = 2131427710;
        public static final int mimeno_common_dialog_dropdown_list_title = 2131427711;
        public static final int mimeno_common_dialog_update_app = 2131427712;
        public static final int mimeno_common_empty_view = 2131427713;
        public static final int mimeno_common_home_item_service = 2131427715;
        public static final int mimeno_common_item_camera_roll = 2131427716;
        public static final int mimeno_common_item_dropdown_list_title = 2131427717;
        public static final int mimeno_common_item_payment_method = 2131427718;
        public static final int mimeno_common_jz_layout_standard = 2131427719;
        public static final int mimeno_common_list_view_header_layout = 2131427720;
        public static final int mimeno_common_login_view = 2131427721;
        public static final int mimeno_common_master_dialog_activity = 2131427723;
        public static final int mimeno_common_master_dialog_fragment = 2131427724;
        public static final int mimeno_common_music_list_activity = 2131427725;
        public static final int mimeno_common_music_list_activity_item_draggable = 2131427726;
        public static final int mimeno_common_music_list_lyric_activity = 2131427727;
        public static final int mimeno_common_permission_remind_dialog = 2131427728;
        public static final int mimeno_common_photo_list_dir_item = 2131427729;
        public static final int mimeno_common_platform_func_float_ball = 2131427730;
        public static final int mimeno_common_platform_new_record_view = 2131427731;
        public static final int mimeno_common_publish_list_item = 2131427732;
        public static final int mimeno_common_refuse_permissions_dialog = 2131427733;
        public static final int mimeno_common_remind_dialog = 2131427734;
        public static final int mimeno_common_remind_low_quality_dialog = 2131427735;
        public static final int mimeno_common_service_tips_view = 2131427736;
        public static final int mimeno_common_share_dialog = 2131427737;
        public static final int mimeno_common_shower_close_dialog = 2131427738;
        public static final int mimeno_common_swipeback_layout = 2131427739;
        public static final int mimeno_common_title_item = 2131427740;
        public static final int mimeno_common_toast_layout = 2131427741;
        public static final int mimeno_common_toolbar_actions = 2131427742;
        public static final int mimeno_common_view_dropdown_list_title = 2131427744;
        public static final int mimeno_common_view_energy = 2131427745;
        public static final int mimeno_common_view_footer = 2131427746;
        public static final int mimeno_common_view_large_service_select = 2131427747;
        public static final int mimeno_common_view_search = 2131427748;
        public static final int mimeno_common_view_search_style1 = 2131427749;
        public static final int mimeno_common_view_send_red_title = 2131427750;
        public static final int mimeno_common_view_small_service_select = 2131427751;
        public static final int mimeno_convenient_banner = 2131427752;
        public static final int mimeno_cpa_collapsed_float_view = 2131427756;
        public static final int mimeno_cpa_common_dialog = 2131427757;
        public static final int mimeno_cpa_countdown_dialog = 2131427758;
        public static final int mimeno_cpa_dialog_header = 2131427763;
        public static final int mimeno_cpa_dialog_header_center = 2131427764;
        public static final int mimeno_cpa_dialog_login = 2131427765;
        public static final int mimeno_cpa_dialog_one_key_login = 2131427766;
        public static final int mimeno_cpa_dialog_one_key_verification_code = 2131427767;
        public static final int mimeno_cpa_dialog_register = 2131427768;
        public static final int mimeno_cpa_dialog_retrieve = 2131427769;
        public static final int mimeno_cpa_dialog_window = 2131427770;
        public static final int mimeno_cpa_item_user_history = 2131427776;
        public static final int mimeno_cpa_load_dialog = 2131427777;
        public static final int mimeno_cpa_user_history_record = 2131427794;
        public static final int mimeno_cpa_verified_dialog_view = 2131427795;
        public static final int mimeno_cube_views_load_more_default_footer = 2131427799;
        public static final int mimeno_custom_toast = 2131427800;
        public static final int mimeno_dialog_account_locking_layout = 2131427802;
        public static final int mimeno_dialog_alert = 2131427804;
        public static final int mimeno_dialog_float_lock = 2131427807;
        public static final int mimeno_dialog_image = 2131427810;
        public static final int mimeno_dialog_location_dialog = 2131427811;
        public static final int mimeno_dialog_new_float_lock = 2131427812;
        public static final int mimeno_dialog_prompt = 2131427813;
        /**
         * Another blank final, assigned in the static block as 2131427819. In numeric order that
         * value sits between 2131427813 (the line above) and 2131427820 (the line below), so the
         * alphabetical order of the list still holds.
         */
        public static final int mimeno_dute_my_question_layout;
        public static final int mimeno_dute_platform_func_float_ball_view = 2131427820;
        public static final int mimeno_dute_recruit_send_cash_dialog = 2131427821;
        /**
         * Blank final, assigned 2131427822 in the static block. That value falls between
         * 2131427821 above and 2131427823 below.
         */
        public static final int mimeno_dynamic_details_title_view;
        public static final int mimeno_extend_header = 2131427823;
        public static final int mimeno_floatball_close_activity = 2131427825;
        /**
         * This field and the next are blank finals assigned 2131427826 and 2131427827 in the
         * static block. Those two values come right after the 2131427825 on the line above.
         */
        public static final int mimeno_fragment_article_tab_layout;
        public static final int mimeno_fragment_attention_tab_layout;
        public static final int mimeno_fragment_common_preview_item = 2131427838;
        public static final int mimeno_fragment_friend_grab_apprentice_item = 2131427843;
        /**
         * This line and the three after it are blank finals assigned in the static block
         * (2131427861, 2131427867, 2131427872, 2131427873). All four lie between 2131427843 above
         * and 2131427884 below.
         */
        public static final int mimeno_fragment_have_an_answer_fragment;
        public static final int mimeno_fragment_my_question_item;
        public static final int mimeno_fragment_question_item;
        public static final int mimeno_fragment_question_tab_fragment;
        public static final int mimeno_fragment_special_detail_webview = 2131427884;
        /**
         * Blank final assigned 2131427886 in the static block, between 2131427884 above and
         * 2131427894 below.
         */
        public static final int mimeno_fragment_szh_tab_layout;
        public static final int mimeno_fragment_webview_share_extend = 2131427894;
        public static final int mimeno_friend_grab_foot_view = 2131427896;
        public static final int mimeno_game_circle_dialog_image_pager = 2131427906;
        public static final int mimeno_game_circle_item_pager_image = 2131427907;
        public static final int mimeno_gdt_view_native_ad = 2131427951;
        public static final int mimeno_gdt_view_native_express_ad = 2131427952;
        public static final int mimeno_gdt_view_splash_ad = 2131427953;
        public static final int mimeno_im_bottom_voice_view = 2131427999;
        public static final int mimeno_im_chat_big_emoticon_item = 2131428000;
        public static final int mimeno_im_chat_bottom_gridview_item = 2131428002;
        public static final int mimeno_im_chat_face_item = 2131428003;
        public static final int mimeno_im_face_tab_view = 2131428054;
        public static final int mimeno_im_fragment_common_face = 2131428055;
        public static final int mimeno_im_fragment_common_face_page = 2131428056;
        public static final int mimeno_im_fragment_custom_face = 2131428057;
        public static final int mimeno_im_fragment_custom_face_page = 2131428058;
        public static final int mimeno_im_fragment_function = 2131428060;
        public static final int mimeno_im_payment_dialog = 2131428091;
        public static final int mimeno_im_payment_method_dialog = 2131428092;
        public static final int mimeno_im_view_chat_toolbar = 2131428116;
        public static final int mimeno_im_view_face = 2131428117;
        public static final int mimeno_im_view_function = 2131428118;
        public static final int mimeno_im_view_true_words_face = 2131428121;
        public static final int mimeno_im_voice_record_view = 2131428122;
        public static final int mimeno_im_voice_view = 2131428123;
        public static final int mimeno_im_voice_volume_dialog = 2131428124;
        public static final int mimeno_item_msg_notice = 2131428151;
        public static final int mimeno_item_photo_image = 2131428153;
        public static final int mimeno_list_footer = 2131428174;
        public static final int mimeno_list_no_more = 2131428176;
        public static final int mimeno_loadingdialog_clear_cache_layout = 2131428177;
        public static final int mimeno_loadingdialog_layout = 2131428178;
        public static final int mimeno_loadingdialog_white_bg_layout = 2131428179;
        public static final int mimeno_market_ptr_emptyview = 2131428202;
        public static final int mimeno_market_ptr_listview = 2131428203;
        public static final int mimeno_market_ptr_recyclerview = 2131428204;
        public static final int mimeno_message_home_dialog = 2131428209;
        public static final int mimeno_recycler_view_refresh = 2131428300;
        public static final int mimeno_recycler_view_status_last = 2131428301;
        public static final int mimeno_recyclerview_refresh = 2131428302;
        public static final int mimeno_red_envelope_common_dialog = 2131428306;
        public static final int mimeno_refresh_recyclerview_layout = 2131428339;
        public static final int mimeno_replace_tab_dialog = 2131428340;
        /**
         * Blank final assigned 2131428347 in the static block. That is one less than 2131428348 on
         * the next line, so the two stay adjacent in numeric order.
         */
        public static final int mimeno_shen_zhen_hao_activity;
        public static final int mimeno_shenzhenhao_fragment_home = 2131428348;
        public static final int mimeno_timepicker_layout = 2131428350;
        public static final int mimeno_timepicker_line = 2131428351;
        public static final int mimeno_timepicker_toolbar = 2131428352;
        public static final int mimeno_verified_dialog_layout_view = 2131428354;
        public static final int mimeno_verified_dialog_view = 2131428355;
        public static final int mimeno_video_list_item = 2131428368;
        public static final int mimeno_view_short_video = 2131428370;
        /**
         * From here on names drop the mimeno_ prefix but keep the same ascending sequence.
         * 2131428379 continues after 2131428370 on the line above.
         */
        public static final int guide_item = 2131428379;
        public static final int item_layout = 2131428387;
        public static final int jz_dialog_brightness = 2131428388;
        public static final int jz_dialog_progress = 2131428389;
        public static final int jz_dialog_volume = 2131428390;
        public static final int jz_layout_clarity = 2131428391;
        public static final int jz_layout_clarity_item = 2131428392;
        public static final int jz_layout_standard = 2131428393;
        public static final int list_dialog = 2131428394;
        public static final int listitem_place = 2131428395;
        public static final int listview_item = 2131428396;
        public static final int map_dialog = 2131428397;
        public static final int menu_item = 2131428398;
        public static final int notification_action = 2131428410;
        public static final int notification_action_tombstone = 2131428411;
        public static final int notification_media_action = 2131428412;
        public static final int notification_media_cancel_action = 2131428413;
        public static final int notification_template_big_media = 2131428414;
        public static final int notification_template_big_media_custom = 2131428415;
        public static final int notification_template_big_media_narrow = 2131428416;
        public static final int notification_template_big_media_narrow_custom = 2131428417;
        public static final int notification_template_custom_big = 2131428418;
        public static final int notification_template_icon_group = 2131428419;
        public static final int notification_template_lines_media = 2131428420;
        public static final int notification_template_media = 2131428421;
        public static final int notification_template_media_custom = 2131428422;
        public static final int notification_template_part_chronometer = 2131428423;
        public static final int notification_template_part_time = 2131428424;
        public static final int photo_activity_main = 2131428425;
        public static final int photo_grid_item = 2131428426;
        public static final int photo_list_dir_item = 2131428427;
        public static final int photo_list_dir_popupwindow = 2131428428;
        public static final int poikeywordsearch_uri = 2131428429;
        public static final int reading_view = 2131428433;
        public static final int red_envelope_common_dialog = 2131428439;
        public static final int route_inputs = 2131428445;
        public static final int search = 2131428446;
        public static final int search_interface = 2131428447;
        public static final int select_dialog_item_material = 2131428448;
        public static final int select_dialog_multichoice_material = 2131428449;
        public static final int select_dialog_singlechoice_material = 2131428450;
        public static final int support_simple_spinner_dropdown_item = 2131428451;
        public static final int tab_drawer = 2131428452;
        public static final int tab_list_item = 2131428453;
        public static final int tab_list_item_horizontal = 2131428454;
        public static final int tab_strip = 2131428455;
        public static final int title_bar_white_bg = 2131428462;
        public static final int toolbar = 2131428463;
        public static final int toolbar_content = 2131428464;
        public static final int toolbar_settings = 2131428465;
        public static final int two_line_autocomplete = 2131428466;
        public static final int video_loading_progress = 2131428470;

        static {
            // Runs once when LayoutIds is first initialized and assigns every blank final declared
            // above. Java requires each blank static final to be definitely assigned exactly once
            // here. Removing a line stops compilation, and so does assigning the same field twice.
            // Adding a blank final without a line here also fails to compile. A field assigned
            // here cannot also be given an inline value.
            mimeno_activity_dute_dynamic_details_layout = 2131427418;
            mimeno_author_number_tab_item_layout = 2131427507;
            mimeno_dute_my_question_layout = 2131427819;
            mimeno_dynamic_details_title_view = 2131427822;
            mimeno_fragment_article_tab_layout = 2131427826;
            mimeno_fragment_attention_tab_layout = 2131427827;
            mimeno_fragment_have_an_answer_fragment = 2131427861;
            mimeno_fragment_my_question_item = 2131427867;
            mimeno_fragment_question_item = 2131427872;
            mimeno_fragment_question_tab_fragment = 2131427873;
            mimeno_fragment_szh_tab_layout = 2131427886;
            mimeno_shen_zhen_hao_activity = 2131428347;
        }
    }

    /**
     * Values here are also ascending in field-name order. They start at 2131296257, a range that
     * does not overlap LayoutIds, so an id from one class cannot equal an id from the other. Names
     * that begin with an upper-case letter sort before the lower-case ones, following the ordering
     * of the characters' codes. For example, Up at 2131296294 comes directly before
     * account_locking_title at 2131296295.
     */
    public static final class ViewIds {
        /**
         * As in LayoutIds, gaps are common. BarContent is 2131296257, and the next entry is
         * 2131296258, but CENTER at 2131296263 skips 2131296262. No id here should be computed
         * from a neighbour's value.
         */
        public static final int BarContent = 2131296257;
        public static final int BaseQuickAdapter_databinding_support = 2131296258;
        public static final int BaseQuickAdapter_dragging_support = 2131296259;
        public static final int BaseQuickAdapter_swiping_support = 2131296260;
        public static final int BaseQuickAdapter_viewholder_support = 2131296261;
        public static final int CENTER = 2131296263;
        public static final int Down = 2131296268;
        public static final int END = 2131296269;
        public static final int FIT = 2131296270;
        public static final int FixedBehind = 2131296272;
        public static final int FixedFront = 2131296273;
        public static final int ImageButton = 2131296274;
        public static final int L2R = 2131296275;
        public static final int Left = 2131296276;
        public static final int MatchLayout = 2131296278;
        public static final int None = 2131296279;
        public static final int R2L = 2131296282;
        public static final int Right = 2131296283;
        public static final int START = 2131296285;
        public static final int Scale = 2131296287;
        public static final int SelfBegin = 2131296288;
        public static final int SelfCenter = 2131296289;
        public static final int SelfEnd = 2131296290;
        public static final int TargetCenter = 2131296291;
        public static final int TextView = 2131296292;
        public static final int Translate = 2131296293;
        public static final int Up = 2131296294;
        public static final int account_locking_title = 2131296295;
        /**
         * The action_ entries run consecutively from 2131296297 to 2131296334, except that
         * 2131296335 is skipped before activity_chooser_view_content at 2131296336. A new action_
         * entry cannot take a value in that run without colliding with an existing name.
         */
        public static final int action0 = 2131296297;
        public static final int action_add_bookmark = 2131296298;
        public static final int action_add_to_homescreen = 2131296299;
        public static final int action_back = 2131296300;
        public static final int action_bar = 2131296301;
        public static final int action_bar_activity_content = 2131296302;
        public static final int action_bar_back = 2131296303;
        public static final int action_bar_container = 2131296304;
        public static final int action_bar_root = 2131296305;
        public static final int action_bar_spinner = 2131296306;
        public static final int action_bar_subtitle = 2131296307;
        public static final int action_bar_title = 2131296308;
        public static final int action_bookmarks = 2131296309;
        public static final int action_container = 2131296310;
        public static final int action_context_bar = 2131296311;
        public static final int action_copy = 2131296312;
        public static final int action_divider = 2131296313;
        public static final int action_downloads = 2131296314;
        public static final int action_find = 2131296315;
        public static final int action_forward = 2131296316;
        public static final int action_history = 2131296317;
        public static final int action_home = 2131296318;
        public static final int action_image = 2131296319;
        public static final int action_incognito = 2131296320;
        public static final int action_layout = 2131296321;
        public static final int action_menu_divider = 2131296322;
        public static final int action_menu_presenter = 2131296323;
        public static final int action_mode_bar = 2131296324;
        public static final int action_mode_bar_stub = 2131296325;
        public static final int action_mode_close_button = 2131296326;
        public static final int action_new_tab = 2131296327;
        public static final int action_reading = 2131296328;
        public static final int action_reading_mode = 2131296329;
        public static final int action_settings = 2131296330;
        public static final int action_share = 2131296331;
        public static final int action_text = 2131296332;
        public static final int action_toggle_desktop = 2131296333;
        public static final int actions = 2131296334;
        public static final int activity_chooser_view_content = 2131296336;
        public static final int ad = 2131296337;
        public static final int ad_container = 2131296338;
        public static final int ad_poster = 2131296340;
        /**
         * add is 2131296341 and add_item is 2131296355, a gap of 14 with no name between them
         * here. An alphabetical neighbour's value therefore says nothing about how large the next
         * value will be.
         */
        public static final int add = 2131296341;
        public static final int add_item = 2131296355;
        public static final int add_service_layout = 2131296356;
        public static final int address = 2131296358;
        public static final int address_tip = 2131296359;
        public static final int adv_pager = 2131296361;
        public static final int agent_web_title = 2131296366;
        public static final int ahead = 2131296367;
        public static final int alertTitle = 2131296368;
        public static final int align = 2131296369;
        public static final int all = 2131296370;
        public static final int all_comment = 2131296371;
        public static final int all_comment_line = 2131296372;
        public static final int all_comment_ll = 2131296373;
        public static final int all_comments_title = 2131296374;
        public static final int alter_info_cancel = 2131296380;
        public static final int alter_info_content = 2131296381;
        public static final int alter_info_content_tv = 2131296382;
        public static final int alter_info_hint = 2131296383;
        public static final int alter_info_ok = 2131296384;
        public static final int alter_info_title = 2131296385;
        public static final int always = 2131296386;
        public static final int answer_author_icon;
        public static final int answer_author_name;
        public static final int answer_rl;
        public static final int answer_time;
        public static final int answer_top_right_tv = 2131296399;
        public static final int answer_tv;
        public static final int anthology = 2131296401;
        public static final int appbar = 2131296404;
        public static final int applay = 2131296405;
        public static final int arrow = 2131296408;
        public static final int arrow_button = 2131296409;
        public static final int async = 2131296412;
        public static final int attention_content_frame_layout;
        public static final int auth_request_password_edittext = 2131296416;
        public static final int auth_request_realm_textview = 2131296417;
        public static final int auth_request_username_edittext = 2131296418;
        public static final int author = 2131296419;
        public static final int author_autograph;
        public static final int author_icon;
        public static final int author_name;
        public static final int author_num_icon;
        public static final int author_num_name;
        public static final int author_num_rv;
        public static final int author_recommend_tv = 2131296427;
        public static final int auto = 2131296428;
        /**
         * awaken_dialog_close at 2131296485 follows author_recommend_tv at 2131296427 and auto at
         * 2131296428. The jump of 57 is the widest between adjacent entries in this class. Do not
         * read ordering or grouping into the differences between values, only into their relative
         * order.
         */
        public static final int awaken_dialog_close = 2131296485;
        public static final int back = 2131296486;
        public static final int back_tiny = 2131296487;
        public static final int back_tv = 2131296488;
        public static final int baidu_map = 2131296490;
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
        public static final int bg_layout = 2131296511;
        public static final int bgaqrcode_camera_preview = 2131296512;
    }
}
