package com.mimeno.beauty;

/**
 * Resource id constants.
 */
public final class ResourceIds {

    /**
     * Color ids. Names are sorted alphabetically and values rise with them, but the run has holes.
     * No id should be worked out by adding an offset to a neighbouring constant; look each one up
     * by name.
     */
    public static final class ColorIds {
        /**
         * This is the lowest value in this class. Each later entry is one higher than the previous
         * one unless an id is skipped.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
        public static final int abc_background_cache_hint_selector_material_light = 2131099649;
        public static final int abc_btn_colored_borderless_text_material = 2131099650;
        public static final int abc_btn_colored_text_material = 2131099651;
        public static final int abc_color_highlight_material = 2131099652;
        public static final int abc_hint_foreground_material_dark = 2131099653;
        public static final int abc_hint_foreground_material_light = 2131099654;
        public static final int abc_input_method_navigation_guard = 2131099655;
        public static final int abc_primary_text_disable_only_material_dark = 2131099656;
        public static final int abc_primary_text_disable_only_material_light = 2131099657;
        public static final int abc_primary_text_material_dark = 2131099658;
        public static final int abc_primary_text_material_light = 2131099659;
        public static final int abc_search_url_text = 2131099660;
        public static final int abc_search_url_text_normal = 2131099661;
        public static final int abc_search_url_text_pressed = 2131099662;
        public static final int abc_search_url_text_selected = 2131099663;
        public static final int abc_secondary_text_material_dark = 2131099664;
        public static final int abc_secondary_text_material_light = 2131099665;
        public static final int abc_tint_btn_checkable = 2131099666;
        public static final int abc_tint_default = 2131099667;
        public static final int abc_tint_edittext = 2131099668;
        public static final int abc_tint_seek_thumb = 2131099669;
        public static final int abc_tint_spinner = 2131099670;
        public static final int abc_tint_switch_track = 2131099671;
        public static final int accent_color = 2131099672;
        public static final int accent_material_dark = 2131099673;
        public static final int accent_material_light = 2131099674;
        public static final int all_bg_color = 2131099675;
        public static final int background_floating_material_dark = 2131099676;
        public static final int background_floating_material_light = 2131099677;
        public static final int background_material_dark = 2131099678;
        public static final int background_material_light = 2131099679;
        public static final int background_tab_pressed = 2131099680;
        /**
         * 2131099681 is skipped between background_tab_pressed (2131099680) and this entry
         * (2131099682). "One after the previous" does not hold here.
         */
        public static final int bg_no_photo = 2131099682;
        public static final int black = 2131099683;
        public static final int black_d3 = 2131099684;
        public static final int black_transparent_25 = 2131099685;
        public static final int black_transparent_40 = 2131099686;
        public static final int black_transparent_50 = 2131099687;
        public static final int blue_light = 2131099688;
        public static final int bookmark_default_blue = 2131099689;
        public static final int bookmark_default_green = 2131099690;
        public static final int bookmark_default_orange = 2131099691;
        public static final int bookmark_default_red = 2131099692;
        public static final int bright_foreground_disabled_material_dark = 2131099693;
        public static final int bright_foreground_disabled_material_light = 2131099694;
        public static final int bright_foreground_inverse_material_dark = 2131099695;
        public static final int bright_foreground_inverse_material_light = 2131099696;
        public static final int bright_foreground_material_dark = 2131099697;
        public static final int bright_foreground_material_light = 2131099698;
        public static final int btn_little_green_1_color;
        public static final int btn_more_green_color = 2131099700;
        public static final int btn_more_green_color_alph;
        public static final int button_material_dark = 2131099702;
        public static final int button_material_light = 2131099703;
        public static final int cardview_dark_background = 2131099704;
        public static final int cardview_light_background = 2131099705;
        public static final int cardview_shadow_end_color = 2131099706;
        public static final int cardview_shadow_start_color = 2131099707;
        public static final int colorAccent = 2131099708;
        public static final int colorPrimary = 2131099709;
        public static final int colorPrimaryDark = 2131099710;
        public static final int colorPrimary_alpha = 2131099711;
        public static final int colorPrimary_click = 2131099712;
        public static final int color_666666 = 2131099713;
        public static final int color_8290AF = 2131099714;
        /**
         * 2131099715 through 2131099719 are absent between color_8290AF (2131099714) and this
         * entry (2131099720).
         */
        public static final int color_ea5f39 = 2131099720;
        /**
         * Another hole follows: 2131099721 to 2131099724 are unused before this value
         * (2131099725).
         */
        public static final int color_green_00a777 = 2131099725;
        /**
         * 2131099726 to 2131099728 are absent between color_green_00a777 and this entry.
         */
        public static final int common_content = 2131099729;
        public static final int common_dividing_line = 2131099730;
        public static final int common_fragment_bkg = 2131099731;
        public static final int common_line = 2131099732;
        public static final int common_title = 2131099733;
        public static final int design_bottom_navigation_shadow_color = 2131099734;
        public static final int design_error = 2131099735;
        public static final int design_fab_shadow_end_color = 2131099736;
        public static final int design_fab_shadow_mid_color = 2131099737;
        public static final int design_fab_shadow_start_color = 2131099738;
        public static final int design_fab_stroke_end_inner_color = 2131099739;
        public static final int design_fab_stroke_end_outer_color = 2131099740;
        public static final int design_fab_stroke_top_inner_color = 2131099741;
        public static final int design_fab_stroke_top_outer_color = 2131099742;
        public static final int design_snackbar_background_color = 2131099743;
        public static final int design_tint_password_toggle = 2131099744;
        public static final int dev_iclap_cube_mints_black = 2131099745;
        public static final int dialog_bg_color = 2131099746;
        public static final int dialog_btn_gray_color = 2131099747;
        public static final int dialog_gray_color = 2131099748;
        public static final int dialog_line_color = 2131099749;
        public static final int dialogplus_black_overlay = 2131099750;
        public static final int mimeno_app_run_text = 2131099751;
        /**
         * 2131099752 is skipped between mimeno_app_run_text (2131099751) and this entry
         * (2131099753).
         */
        public static final int mimeno_circle_gray_green_select = 2131099753;
        /**
         * 2131099754 to 2131099756 are absent here, so the mimeno_color_ run starts at
         * 2131099757.
         */
        public static final int mimeno_color_000000 = 2131099757;
        public static final int mimeno_color_000005 = 2131099758;
        public static final int mimeno_color_006cfe = 2131099759;
        public static final int mimeno_color_008c77 = 2131099760;
        public static final int mimeno_color_0099ff = 2131099761;
        public static final int mimeno_color_009bff = 2131099762;
        public static final int mimeno_color_00b7ed = 2131099763;
        public static final int mimeno_color_00ba85 = 2131099764;
        public static final int mimeno_color_00bb6e = 2131099765;
        public static final int mimeno_color_00c5b9 = 2131099766;
        public static final int mimeno_color_0390eb = 2131099767;
        public static final int mimeno_color_0bcf99 = 2131099768;
        public static final int mimeno_color_0d0d0d = 2131099769;
        public static final int mimeno_color_0f88ec = 2131099770;
        public static final int mimeno_color_101010 = 2131099771;
        public static final int mimeno_color_1188f0 = 2131099772;
        public static final int mimeno_color_11a120 = 2131099773;
        public static final int mimeno_color_17529d = 2131099774;
        public static final int mimeno_color_19a0ff = 2131099775;
        public static final int mimeno_color_1a1a1a = 2131099776;
        public static final int mimeno_color_1b9ef9 = 2131099777;
        public static final int mimeno_color_1c8fe0 = 2131099778;
        public static final int mimeno_color_1c9ffb = 2131099779;
        public static final int mimeno_color_1caa3d = 2131099780;
        public static final int mimeno_color_1f5813 = 2131099781;
        public static final int mimeno_color_20d6a5 = 2131099782;
        public static final int mimeno_color_222222;
        public static final int mimeno_color_242424 = 2131099784;
        public static final int mimeno_color_242629 = 2131099785;
        public static final int mimeno_color_297ec8 = 2131099786;
        public static final int mimeno_color_29ab91 = 2131099787;
        public static final int mimeno_color_2a223c = 2131099788;
        public static final int mimeno_color_2e3132 = 2131099789;
        public static final int mimeno_color_2e99f5 = 2131099790;
        public static final int mimeno_color_302e3b = 2131099791;
        public static final int mimeno_color_302f2f = 2131099792;
        public static final int mimeno_color_303030 = 2131099793;
        public static final int mimeno_color_333333 = 2131099794;
        public static final int mimeno_color_3377aa = 2131099795;
        public static final int mimeno_color_33d1c7 = 2131099796;
        public static final int mimeno_color_352410 = 2131099797;
        public static final int mimeno_color_373373 = 2131099798;
        public static final int mimeno_color_383454 = 2131099799;
        public static final int mimeno_color_396ca5 = 2131099800;
        public static final int mimeno_color_3b87e6 = 2131099801;
        public static final int mimeno_color_3c3a4e = 2131099802;
        public static final int mimeno_color_3c3a4f = 2131099803;
        public static final int mimeno_color_408be6 = 2131099804;
        public static final int mimeno_color_444444 = 2131099805;
        public static final int mimeno_color_4590e5 = 2131099806;
        public static final int mimeno_color_4b608d = 2131099807;
        public static final int mimeno_color_4dabf5 = 2131099808;
        public static final int mimeno_color_4e4d48 = 2131099809;
        public static final int mimeno_color_505050 = 2131099810;
        public static final int mimeno_color_507daf = 2131099811;
        public static final int mimeno_color_53c97e = 2131099812;
        public static final int mimeno_color_545d69 = 2131099813;
        public static final int mimeno_color_5560c4 = 2131099814;
        public static final int mimeno_color_575757 = 2131099815;
        public static final int mimeno_color_576b95 = 2131099816;
        public static final int mimeno_color_5f302c = 2131099817;
    }

    /**
     * Drawable ids. Most members get their value where they are declared. Those declared without a
     * value are set once in the static block below. Under Java's rules, only the initialised ones
     * are constant expressions. Their values are copied into any code that uses them, so changing
     * one means rebuilding every user. The static-block ones are read at run time, after this
     * class is initialised. They cannot serve as switch case labels or annotation arguments.
     */
    public static final class Drawable2 {
        /**
         * This is a blank final: the static block must assign it exactly once. If it is left
         * unassigned, or assigned twice, the class does not compile.
         */
        public static final int mimeno_choice_top_big_default;
        public static final int mimeno_common_back_black_selector;
        public static final int mimeno_common_shape_oval_solid_35e888;
        public static final int mimeno_common_shape_oval_solid_cccccc;
        public static final int mimeno_common_shape_oval_solid_ff5548;
        public static final int mimeno_mg_lib_load_error_big;
        public static final int mimeno_mg_lib_load_error_re;
        public static final int mimeno_mg_lib_load_error_small;
        public static final int mimeno_movie_ic_page_indicator;
        public static final int mimeno_movie_ic_page_indicator_focused;
        /**
         * This is the lowest value set at declaration in this class. The ten entries above it get
         * lower values (2131231001 to 2131232355) from the static block, so declaration order and
         * numeric order differ at the top of this class.
         */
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
         * The names sort as text, so tips10 (2131232723) sits right after tips1 (2131232722), and
         * tips2 is 2131232724. Computing "tips1 + n" for the nth tip gives the wrong drawable from
         * n = 1 on; select these by name.
         */
        public static final int floatball_close_tips1 = 2131232722;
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
        /**
         * The 12dp and 16dp variants are separate ids. Swapping the size means changing the
         * constant, not scaling the image.
         */
        public static final int ic_expand_less_black_12dp = 2131232755;
        public static final int ic_expand_less_black_16dp = 2131232756;
        public static final int ic_expand_more_black_12dp = 2131232757;
        public static final int ic_expand_more_black_16dp = 2131232758;
        public static final int ic_folder = 2131232759;
        public static final int ic_history = 2131232760;
        /**
         * 2131232761 to 2131232763 are absent between ic_history (2131232760) and this entry
         * (2131232764).
         */
        public static final int ic_search = 2131232764;
        public static final int ic_webpage = 2131232766;
        /**
         * This is a blank final set in the static block to 2131232770. That value falls between
         * ic_webpage (2131232766) and item (2131232773), consistent with the alphabetical ordering
         * of the inline values.
         */
        public static final int img_loading_default_color;
        public static final int item = 2131232773;
        public static final int jz_add_volume = 2131232774;
        public static final int jz_back_normal = 2131232775;
        public static final int jz_back_pressed = 2131232776;
        public static final int jz_back_tiny_normal = 2131232777;
        public static final int jz_back_tiny_pressed = 2131232778;
        public static final int jz_backward_icon = 2131232779;
        /**
         * The levels also sort as text: 10 (2131232780), then 100 (2131232781), then 30, 50, 70
         * and 90. Mapping a battery percentage to an id by position in this list picks the wrong
         * image; map each level to its named constant.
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
        public static final int marker = 2131232825;
        public static final int menu = 2131232826;
        public static final int navigation_empty_icon = 2131232837;
        public static final int network = 2131232838;
        /**
         * 2131232839 to 2131232849 are absent between network (2131232838) and this entry
         * (2131232850).
         */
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
         * This is the largest hole in this class: nothing from 2131232926 to 2131233047 is
         * declared, so this entry (2131233048) follows
         * red_envelope_home_buff_dialog_white_rectangle_bg (2131232925).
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
        /**
         * 2131233058 to 2131233099 are absent between splash (2131233057) and this entry
         * (2131233100).
         */
        public static final int tips_bg = 2131233100;
        public static final int toolbar_elevate = 2131233101;
        public static final int toolbar_elevate_black = 2131233102;
        public static final int toolbar_elevate_dark = 2131233103;
        public static final int tooltip_frame_dark = 2131233104;
        public static final int tooltip_frame_light = 2131233105;
        public static final int user_circle_defalut_icon = 2131233112;
        public static final int white_radius = 2131233128;
        public static final int window_menu = 2131233130;
        /**
         * This is the highest value in this class.
         */
        public static final int yincang = 2131233132;

        static {
            // Runs once, when the class is initialised. That happens on the first read of any
            // field assigned here, or any other first use that triggers class initialisation;
            // before that point these fields are not observable with their values. Every blank
            // final in this class has exactly one assignment in this block. A new blank field
            // needs its own line here, and a field given a value at its declaration must not
            // appear here as well.
            mimeno_choice_top_big_default = 2131231001;
            mimeno_common_back_black_selector = 2131231291;
            mimeno_common_shape_oval_solid_35e888 = 2131231475;
            mimeno_common_shape_oval_solid_cccccc = 2131231476;
            mimeno_common_shape_oval_solid_ff5548 = 2131231477;
            // These three load_error ids are consecutive (2131232335, 2131232336, 2131232337) and
            // follow name order: big, re, small.
            mimeno_mg_lib_load_error_big = 2131232335;
            mimeno_mg_lib_load_error_re = 2131232336;
            mimeno_mg_lib_load_error_small = 2131232337;
            // The plain indicator (2131232354) and its focused form (2131232355) are adjacent, but
            // that adjacency is not a rule; use the named constant for each state.
            mimeno_movie_ic_page_indicator = 2131232354;
            mimeno_movie_ic_page_indicator_focused = 2131232355;
            // This is the only static-block entry that is numerically inside the range of the
            // inline values (2131232423 to 2131233132). The other ten are all lower.
            img_loading_default_color = 2131232770;
        }
    }
}
