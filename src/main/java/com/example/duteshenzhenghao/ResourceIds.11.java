package com.example.duteshenzhenghao;

// This file holds one section of a larger class, the resource id constants for drawables and colors.
// The section declares the nested Drawable2 and Color2 holders and the constant values they contain.
public final class ResourceIds {

    /**
     * Drawable2 holds only int ids, never drawables. Each value is an Android resource id, which
     * packs a package byte, a type byte and a 16-bit entry index. For example, 2131232312 is
     * 0x7f080638. Its high bytes 0x7f08 differ from the 0x7f06 that every Color2 value carries, so
     * an id from one holder must never be passed where the other kind is expected. Every value
     * here lies between 2131231409 and 2131233132. That is below Integer.MAX_VALUE (2147483647),
     * so all ids are positive and compare as plain ints.
     */
    public static final class Drawable2 {
        /**
         * This field and the next two are blank finals, given their values in the static block
         * below. That makes them not compile-time constants. Reads of them are not inlined into
         * callers, and the first such read initializes Drawable2 and runs that block. They also
         * cannot serve as switch case labels or annotation values, which the other ids in this
         * holder can.
         */
        public static final int mimeno_common_r4_cccccc_backdrop;
        public static final int mimeno_common_r4_ff5548_backdrop;
        public static final int mimeno_game_circle_default_head;
        /**
         * From here on every id is a compile-time constant, so javac copies the number into each
         * class that reads it. Changing a value here only takes effect in callers that are
         * recompiled, and reading one of these never triggers the static block.
         */
        public static final int mimeno_map_search_bar_blue = 2131232312;
        public static final int mimeno_map_search_bg = 2131232313;
        public static final int mimeno_map_search_icon_white = 2131232314;
        public static final int mimeno_map_topbar_back_nor = 2131232315;
        public static final int mimeno_map_topbar_back_pre = 2131232316;
        /**
         * Ids are not consecutive: 2131232316 is followed by 2131232321. No id in this holder may
         * be derived by adding an offset to a neighbour. Only the named constant gives the right
         * value.
         */
        public static final int mimeno_message_home_add_friend = 2131232321;
        public static final int mimeno_message_home_group = 2131232322;
        public static final int mimeno_message_home_scan = 2131232323;
        public static final int mimeno_message_payment_code = 2131232324;
        public static final int mimeno_mg_lib_image_item_layer = 2131232334;
        public static final int mimeno_mg_lib_load_error_small = 2131232337;
        public static final int mimeno_more_bg = 2131232339;
        public static final int mimeno_more_normal = 2131232341;
        public static final int mimeno_more_pressed = 2131232342;
        public static final int mimeno_movie_detail_current_play_status = 2131232346;
        public static final int mimeno_movie_ic_page_indicator = 2131232354;
        public static final int mimeno_movie_ic_page_indicator_focused = 2131232355;
        public static final int mimeno_my_question_icon = 2131232371;
        public static final int mimeno_net_error = 2131232372;
        public static final int mimeno_notification_dialog_close = 2131232373;
        public static final int mimeno_notification_dialog_customer_service = 2131232374;
        public static final int mimeno_notification_dialog_help = 2131232375;
        public static final int mimeno_notification_small_icon = 2131232376;
        public static final int dianyou_oval_626de0_bg_10_dp = 2131232408;
        public static final int dianyou_oval_626de0_bg_20_dp = 2131232409;
        public static final int dianyou_oval_626de0_bg_4_dp = 2131232410;
        public static final int mimeno_oval_black_transparent_50_bg_20_dp = 2131232411;
        public static final int dianyou_oval_f23a3a_bg_5_dp = 2131232412;
        public static final int mimeno_oval_green_selector_20_dp = 2131232414;
        public static final int mimeno_oval_white_bg_10_dp = 2131232415;
        public static final int mimeno_oval_white_bg_20_dp = 2131232416;
        public static final int mimeno_oval_white_bg_5_dp = 2131232417;
        public static final int mimeno_oval_white_bg_8_dp = 2131232418;
        public static final int mimeno_oval_white_no_transparent_28_bg_4_dp = 2131232419;
        public static final int mimeno_oval_white_selector_10_dp = 2131232420;
        public static final int mimeno_oval_white_selector_20_dp = 2131232421;
        public static final int mimeno_oval_white_transparent_40_radius_20_bg = 2131232422;
        public static final int mimeno_oval_white_transparent_50_radius_20_bg = 2131232423;
        public static final int mimeno_pay_radio_checked = 2131232434;
        public static final int mimeno_pay_radio_unchecked = 2131232435;
        public static final int mimeno_per_center_n = 2131232438;
        public static final int mimeno_per_center_p = 2131232439;
        public static final int mimeno_perimission = 2131232440;
        public static final int mimeno_perimission_close = 2131232441;
        public static final int mimeno_permission_dialog_btn_bkg = 2131232442;
        public static final int mimeno_progress_horizontal = 2131232445;
        public static final int mimeno_progress_jz_bottom = 2131232446;
        public static final int mimeno_progressbar_color = 2131232447;
        public static final int mimeno_protocol_icon = 2131232452;
        public static final int mimeno_ptr_rotate_arrow = 2131232453;
        public static final int mimeno_qidong_title = 2131232454;
        public static final int mimeno_radio_checked = 2131232455;
        public static final int mimeno_radio_unchecked = 2131232456;
        public static final int mimeno_recommend_bg = 2131232458;
        public static final int mimeno_rectangle_gray_bg_20_dp = 2131232460;
        public static final int mimeno_red_envelope_cash_icon = 2131232471;
        public static final int mimeno_red_envelope_dialog_bkg = 2131232476;
        public static final int mimeno_red_envelope_dialog_green_bkg = 2131232479;
        public static final int mimeno_red_envelope_dialog_yellow_bkg = 2131232488;
        public static final int mimeno_red_envelope_friend_green_bkg = 2131232492;
        public static final int mimeno_red_envelope_home_photo_circle_shape = 2131232504;
        public static final int mimeno_red_envelope_prop_icon = 2131232539;
        public static final int mimeno_refresh_icon = 2131232590;
        public static final int mimeno_round_bg = 2131232597;
        public static final int mimeno_rounded_rectangle_white_bkg = 2131232598;
        public static final int mimeno_rounded_rectangle_white_bkg_bottom = 2131232599;
        public static final int mimeno_run_btn_bg = 2131232600;
        public static final int mimeno_score_progressbar = 2131232608;
        public static final int mimeno_search = 2131232609;
        public static final int mimeno_search_bg = 2131232610;
        public static final int mimeno_search_green_icon_selector = 2131232611;
        public static final int mimeno_search_green_isclick = 2131232612;
        public static final int mimeno_search_green_unclick = 2131232613;
        public static final int mimeno_search_icon = 2131232614;
        public static final int mimeno_search_normal = 2131232615;
        public static final int mimeno_search_pressed = 2131232616;
        public static final int mimeno_sex_popupwindow_bg = 2131232620;
        public static final int mimeno_shape_progressbar_mini = 2131232621;
        public static final int mimeno_shape_progressbar_mini_1 = 2131232622;
        public static final int mimeno_share_blue_btn = 2131232624;
        public static final int mimeno_share_red_btn = 2131232632;
        public static final int mimeno_start_up_stop = 2131232641;
        public static final int mimeno_success_prompt_icon = 2131232642;
        public static final int mimeno_text_space = 2131232655;
        public static final int mimeno_textview_border = 2131232656;
        public static final int mimeno_timepicker_divider_line = 2131232657;
        public static final int mimeno_timepicker_sel_text_item = 2131232658;
        public static final int mimeno_tips_bg = 2131232659;
        public static final int mimeno_toast_backgroud = 2131232661;
        public static final int mimeno_top_gradient_bg = 2131232662;
        public static final int mimeno_top_gradient_bg_bottom = 2131232663;
        public static final int mimeno_tour_guide_back_home_text = 2131232664;
        public static final int mimeno_tour_guide_circle_text = 2131232665;
        public static final int mimeno_tour_guide_filter_text = 2131232666;
        public static final int mimeno_tour_guide_gesture_icon = 2131232667;
        public static final int mimeno_tour_guide_info_text = 2131232668;
        public static final int mimeno_tour_guide_next_icon = 2131232669;
        public static final int mimeno_tour_guide_push_dynamic_text = 2131232670;
        public static final int mimeno_tour_guide_search_game_text = 2131232671;
        public static final int mimeno_transparent_white_bg = 2131232672;
        public static final int mimeno_tv_privacy_policy = 2131232673;
        public static final int mimeno_underline_radiobtn_shape_selector = 2131232674;
        public static final int mimeno_verified_dialog_r19_ff5548 = 2131232679;
        public static final int mimeno_verifiedphoto_tag_bg = 2131232681;
        public static final int mimeno_video_fabulous_gray = 2131232682;
        public static final int mimeno_video_play_gray = 2131232685;
        public static final int mimeno_video_tip = 2131232687;
        public static final int mimeno_wb_scrollbar = 2131232693;
        public static final int mimeno_wheel_bg = 2131232694;
        public static final int mimeno_wheel_val = 2131232695;
        public static final int mimeno_white_bkg_r10 = 2131232696;
        public static final int mimeno_white_bkg_r20 = 2131232697;
        public static final int mimeno_white_bkg_r4 = 2131232698;
        public static final int mimeno_white_bkg_r5 = 2131232699;
        public static final int download = 2131232717;
        public static final int drawer_left_shadow = 2131232718;
        public static final int drawer_right_shadow = 2131232719;
        public static final int empty = 2131232720;
        public static final int empty_progress = 2131232721;
        /**
         * The floatball_close_tips ids follow the string order of their names, not the number in
         * the suffix. tips1 is 2131232722, tips10 is 2131232723, tips2 is 2131232724 and tips9 is
         * 2131232731. So tips1 + (n - 1) lands on the wrong entry for every n from 2 to 10. Select
         * each entry by its name, for example through an array listing the constants.
         */
        public static final int floatball_close_tips1 = 2131232722;
        /**
         * Sorting puts tips10 here, one above tips1 and one below tips2.
         */
        public static final int floatball_close_tips10 = 2131232723;
        public static final int floatball_close_tips2 = 2131232724;
        public static final int floatball_close_tips3 = 2131232725;
        public static final int floatball_close_tips4 = 2131232726;
        public static final int floatball_close_tips5 = 2131232727;
        public static final int floatball_close_tips6 = 2131232728;
        public static final int floatball_close_tips7 = 2131232729;
        public static final int floatball_close_tips8 = 2131232730;
        public static final int floatball_close_tips9 = 2131232731;
        public static final int gray_radius = 2131232735;
        public static final int history = 2131232736;
        public static final int home_menu = 2131232737;
        public static final int ic_action_back = 2131232739;
        public static final int ic_action_collapse = 2131232740;
        public static final int ic_action_delete = 2131232741;
        public static final int ic_action_desktop = 2131232742;
        public static final int ic_action_expand = 2131232743;
        public static final int ic_action_forward = 2131232744;
        public static final int ic_action_home = 2131232745;
        public static final int ic_action_invert = 2131232746;
        public static final int ic_action_plus = 2131232747;
        public static final int ic_action_reading = 2131232748;
        public static final int ic_action_refresh = 2131232749;
        public static final int ic_action_star = 2131232750;
        public static final int ic_action_tabs = 2131232751;
        public static final int ic_action_text_size = 2131232752;
        public static final int ic_bookmark = 2131232753;
        public static final int ic_expand_less_black_12dp = 2131232755;
        public static final int ic_expand_less_black_16dp = 2131232756;
        public static final int ic_expand_more_black_12dp = 2131232757;
        public static final int ic_expand_more_black_16dp = 2131232758;
        public static final int ic_folder = 2131232759;
        public static final int ic_history = 2131232760;
        public static final int ic_location_selector = 2131232761;
        public static final int ic_search = 2131232764;
        public static final int ic_topbar_back_selector = 2131232765;
        public static final int ic_webpage = 2131232766;
        public static final int img_loading_default_color = 2131232770;
        public static final int item = 2131232773;
        public static final int jz_add_volume = 2131232774;
        public static final int jz_back_normal = 2131232775;
        public static final int jz_back_pressed = 2131232776;
        public static final int jz_back_tiny_normal = 2131232777;
        public static final int jz_back_tiny_pressed = 2131232778;
        public static final int jz_backward_icon = 2131232779;
        /**
         * The battery level ids use the same string order: 10, 100, 30, 50, 70, 90. level_100 is
         * 2131232781, sitting between level_10 (2131232780) and level_30 (2131232782). A lookup
         * keyed by percentage has to map each level to its constant explicitly, not step through
         * consecutive ids.
         */
        public static final int jz_battery_level_10 = 2131232780;
        public static final int jz_battery_level_100 = 2131232781;
        public static final int jz_battery_level_30 = 2131232782;
        public static final int jz_battery_level_50 = 2131232783;
        public static final int jz_battery_level_70 = 2131232784;
        public static final int jz_battery_level_90 = 2131232785;
        public static final int jz_bottom_bg = 2131232786;
        public static final int jz_bottom_progress = 2131232787;
        public static final int jz_bottom_seek_progress = 2131232788;
        public static final int jz_bottom_seek_thumb = 2131232789;
        public static final int jz_brightness_video = 2131232790;
        public static final int jz_clarity_popwindow_bg = 2131232791;
        public static final int jz_click_back_selector = 2131232792;
        public static final int jz_click_back_tiny_selector = 2131232793;
        public static final int jz_click_pause_selector = 2131232794;
        public static final int jz_click_play_selector = 2131232795;
        public static final int jz_click_replay_selector = 2131232796;
        public static final int jz_click_share_selector = 2131232797;
        public static final int jz_close_volume = 2131232798;
        public static final int jz_dialog_progress = 2131232799;
        public static final int jz_dialog_progress_bg = 2131232800;
        public static final int jz_enlarge = 2131232801;
        public static final int jz_forward_icon = 2131232802;
        public static final int jz_loading = 2131232803;
        public static final int jz_loading_bg = 2131232804;
        public static final int jz_pause_normal = 2131232805;
        public static final int jz_pause_pressed = 2131232806;
        public static final int jz_play_normal = 2131232807;
        public static final int jz_play_pressed = 2131232808;
        public static final int jz_restart_normal = 2131232809;
        public static final int jz_restart_pressed = 2131232810;
        public static final int jz_seek_thumb_normal = 2131232811;
        public static final int jz_seek_thumb_pressed = 2131232812;
        public static final int jz_share_normal = 2131232813;
        public static final int jz_share_pressed = 2131232814;
        public static final int jz_shrink = 2131232815;
        public static final int jz_title_bg = 2131232816;
        public static final int jz_volume_icon = 2131232817;
        public static final int jz_volume_progress_bg = 2131232818;
        public static final int list_bg = 2131232819;
        public static final int list_bg_dark = 2131232820;
        public static final int list_bg_light = 2131232821;
        public static final int list_press_background = 2131232822;
        public static final int loading_anim = 2131232823;
        public static final int marker = 2131232825;
        public static final int menu = 2131232826;
        public static final int navigation_empty_icon = 2131232837;
        public static final int network = 2131232838;
        public static final int no_banner = 2131232850;
        public static final int notification_action_background = 2131232851;
        public static final int notification_bg = 2131232852;
        public static final int notification_bg_low = 2131232853;
        public static final int notification_bg_low_normal = 2131232854;
        public static final int notification_bg_low_pressed = 2131232855;
        public static final int notification_bg_normal = 2131232856;
        public static final int notification_bg_normal_pressed = 2131232857;
        public static final int notification_icon_background = 2131232858;
        public static final int notification_template_icon_bg = 2131232859;
        public static final int notification_template_icon_low_bg = 2131232860;
        public static final int notification_tile_bg = 2131232861;
        public static final int notify_panel_notification_icon_bg = 2131232862;
        public static final int photo_pic_dir = 2131232866;
        public static final int photo_picture_unselected = 2131232867;
        public static final int photo_pictures_selected = 2131232868;
        public static final int read = 2131232876;
        public static final int red_envelope_common_dialog_close = 2131232895;
        public static final int red_envelope_common_dialog_left = 2131232896;
        public static final int red_envelope_common_dialog_right = 2131232897;
        public static final int red_envelope_common_dialog_title_bkg = 2131232898;
        public static final int red_envelope_home_buff_dialog_green_btn_bg = 2131232923;
        public static final int red_envelope_home_buff_dialog_title_bg = 2131232924;
        public static final int red_envelope_home_buff_dialog_white_rectangle_bg = 2131232925;
        /**
         * The values jump from 2131232925 to 2131233048 here, a gap of 123. Entries in this holder
         * stay in ascending order by name and by value together, but the spacing between
         * neighbours carries no meaning.
         */
        public static final int refresh = 2131233048;
        public static final int retry_bg = 2131233049;
        public static final int screen = 2131233050;
        public static final int search_edit_cursor_color = 2131233051;
        public static final int selector_guide_bg = 2131233052;
        public static final int setting = 2131233053;
        public static final int shape_guide_bg_defaut = 2131233054;
        public static final int shape_guide_bg_focus = 2131233055;
        public static final int share = 2131233056;
        public static final int splash = 2131233057;
        public static final int tips_bg = 2131233100;
        public static final int toolbar_elevate = 2131233101;
        public static final int toolbar_elevate_black = 2131233102;
        public static final int toolbar_elevate_dark = 2131233103;
        public static final int tooltip_frame_dark = 2131233104;
        public static final int tooltip_frame_light = 2131233105;
        public static final int user_circle_defalut_icon = 2131233112;
        public static final int white_radius = 2131233128;
        public static final int whiteborder = 2131233129;
        public static final int window_menu = 2131233130;
        public static final int yincang = 2131233132;

        static {
            // Each blank final above must be assigned exactly once in this block. Dropping or
            // repeating an assignment is a compile error. These three values, 2131231409,
            // 2131231410 and 2131231656, are lower than every id declared with an initializer. In
            // hex the first is 0x7f0802b1, so it carries the same 0x7f08 prefix as the rest of
            // Drawable2.
            mimeno_common_r4_cccccc_backdrop = 2131231409;
            mimeno_common_r4_ff5548_backdrop = 2131231410;
            mimeno_game_circle_default_head = 2131231656;
        }
    }

    /**
     * Color2 holds ids of color resources, not ARGB color values. Every value here carries the
     * prefix 0x7f06. Read as a color, an id such as 0x7f060023 would give alpha 0x7f with a dark
     * blue tint, whatever the field's name says. The id has to be resolved through the platform's
     * resources to get the actual color.
     */
    public static final class Color2 {
        /**
         * All Color2 values are compile-time constants, so callers inline them and may use them as
         * switch labels. The values are pairwise distinct, so a switch over several of them
         * compiles without duplicate case labels. Giving two fields the same value would break
         * such a switch.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
        public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
        public static final int abc_btn_colored_text_material = 0x7f060003;
        public static final int abc_color_highlight_material = 0x7f060004;
        public static final int abc_hint_foreground_material_dark = 0x7f060005;
        public static final int abc_hint_foreground_material_light = 0x7f060006;
        public static final int abc_input_method_navigation_guard = 0x7f060007;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
        public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
        public static final int abc_primary_text_material_dark = 0x7f06000a;
        public static final int abc_primary_text_material_light = 0x7f06000b;
        public static final int abc_search_url_text = 0x7f06000c;
        public static final int abc_search_url_text_normal = 0x7f06000d;
        public static final int abc_search_url_text_pressed = 0x7f06000e;
        public static final int abc_search_url_text_selected = 0x7f06000f;
        public static final int abc_secondary_text_material_dark = 0x7f060010;
        public static final int abc_secondary_text_material_light = 0x7f060011;
        public static final int abc_tint_btn_checkable = 0x7f060012;
        public static final int abc_tint_default = 0x7f060013;
        public static final int abc_tint_edittext = 0x7f060014;
        public static final int abc_tint_seek_thumb = 0x7f060015;
        public static final int abc_tint_spinner = 0x7f060016;
        public static final int abc_tint_switch_track = 0x7f060017;
        public static final int accent_color = 0x7f060018;
        public static final int accent_material_dark = 0x7f060019;
        public static final int accent_material_light = 0x7f06001a;
        public static final int all_bg_color = 0x7f06001b;
        public static final int background_floating_material_dark = 0x7f06001c;
        public static final int background_floating_material_light = 0x7f06001d;
        public static final int background_material_dark = 0x7f06001e;
        public static final int background_material_light = 0x7f06001f;
        public static final int background_tab_pressed = 0x7f060020;
        public static final int bg_color = 0x7f060021;
        public static final int bg_no_photo = 0x7f060022;
        /**
         * The names black, black_d3 and the black_transparent_ entries do not fix the ids' values.
         * The ids keep ascending by one in name order, whatever the color.
         */
        public static final int black = 0x7f060023;
        public static final int black_d3 = 0x7f060024;
        public static final int black_transparent_25 = 0x7f060025;
        public static final int black_transparent_40 = 0x7f060026;
        public static final int black_transparent_50 = 0x7f060027;
        public static final int blue_light = 0x7f060028;
        public static final int bookmark_default_blue = 0x7f060029;
        public static final int bookmark_default_green = 0x7f06002a;
        public static final int bookmark_default_orange = 0x7f06002b;
        public static final int bookmark_default_red = 0x7f06002c;
        public static final int bright_foreground_disabled_material_dark = 0x7f06002d;
        public static final int bright_foreground_disabled_material_light = 0x7f06002e;
        public static final int bright_foreground_inverse_material_dark = 0x7f06002f;
        public static final int bright_foreground_inverse_material_light = 0x7f060030;
        public static final int bright_foreground_material_dark = 0x7f060031;
        public static final int bright_foreground_material_light = 0x7f060032;
        public static final int btn_little_green_1_color = 0x7f060033;
        public static final int btn_more_green_color = 0x7f060034;
        public static final int btn_more_green_color_alph = 0x7f060035;
        public static final int button_material_dark = 0x7f060036;
        public static final int button_material_light = 0x7f060037;
        public static final int cardview_dark_background = 0x7f060038;
        public static final int cardview_light_background = 0x7f060039;
        public static final int cardview_shadow_end_color = 0x7f06003a;
        public static final int cardview_shadow_start_color = 0x7f06003b;
        public static final int colorAccent = 0x7f06003c;
        public static final int colorPrimary = 0x7f06003d;
        public static final int colorPrimaryDark = 0x7f06003e;
        public static final int colorPrimary_alpha = 0x7f06003f;
        public static final int colorPrimary_click = 0x7f060040;
        /**
         * Names with a hex-like suffix, such as color_666666 here, are identifiers only. The int
         * is still an id in the 0x7f06 range, here 0x7f060041, and not the digits in the name.
         */
        public static final int color_666666 = 0x7f060041;
        public static final int color_8290AF = 0x7f060042;
        /**
         * The entry index skips from 0x42 to 0x48 here, and later to 0x4d and 0x51. Colors between
         * these ids are not declared in Color2, so stepping from one id by a fixed amount can
         * reach a value with no field.
         */
        public static final int color_ea5f39 = 0x7f060048;
        public static final int color_green_00a777 = 0x7f06004d;
        public static final int common_content = 0x7f060051;
        public static final int common_dividing_line = 0x7f060052;
        public static final int common_fragment_bkg = 0x7f060053;
        public static final int common_line = 0x7f060054;
        public static final int common_title = 0x7f060055;
        public static final int design_bottom_navigation_shadow_color = 0x7f060056;
        public static final int design_error = 0x7f060057;
        public static final int design_fab_shadow_end_color = 0x7f060058;
        public static final int design_fab_shadow_mid_color = 0x7f060059;
        public static final int design_fab_shadow_start_color = 0x7f06005a;
        public static final int design_fab_stroke_end_inner_color = 0x7f06005b;
        public static final int design_fab_stroke_end_outer_color = 0x7f06005c;
        public static final int design_fab_stroke_top_inner_color = 0x7f06005d;
        public static final int design_fab_stroke_top_outer_color = 0x7f06005e;
        public static final int design_snackbar_background_color = 0x7f06005f;
        public static final int design_tint_password_toggle = 0x7f060060;
        public static final int dev_iclap_cube_mints_black = 0x7f060061;
        public static final int dialog_bg_color = 0x7f060062;
        public static final int dialog_btn_gray_color = 0x7f060063;
        public static final int dialog_gray_color = 0x7f060064;
        public static final int dialog_line_color = 0x7f060065;
        public static final int dialogplus_black_overlay = 0x7f060066;
        public static final int mimeno_app_run_text = 0x7f060067;
        public static final int mimeno_circle_btn_red_selector = 0x7f060068;
        public static final int mimeno_circle_gray_green_select = 0x7f060069;
        public static final int mimeno_circle_gray_red_select = 0x7f06006a;
        public static final int mimeno_circle_praise_select = 0x7f06006b;
        public static final int mimeno_circle_tab_layout_txt_selector = 0x7f06006c;
        /**
         * mimeno_color_000000 is 0x7f06006d. Passed straight to a method that takes an ARGB int,
         * it would draw a half-transparent dark blue instead of the color its name spells, so
         * resolve it first.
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
    }
}
