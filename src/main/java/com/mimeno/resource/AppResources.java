package com.mimeno.resource;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.resource.AppResources, taken from the generated R.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Color2 {
        public static final int black = R.color.black;
        public static final int btn_little_green_1_color = R.color.btn_little_green_1_color;
        public static final int btn_more_green_color_alph = R.color.btn_more_green_color_alph;
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int common_dividing_line = R.color.common_dividing_line;
        public static final int mimeno_color_333333 = R.color.mimeno_color_333333;
        public static final int mimeno_color_ff0000 = R.color.mimeno_color_ff0000;
        public static final int text_little_green_color = R.color.text_little_green_color;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
        public static final int btn_more_green_color = R.color.btn_more_green_color;
        public static final int font_color_title = R.color.font_color_title;
    }

    public static final class Drawable2 {
        public static final int mimeno_add_to_tab = R.drawable.mimeno_add_to_tab;
        public static final int mimeno_assets_game_icon_prop_defaut = R.drawable.mimeno_assets_game_icon_prop_defaut;
        public static final int mimeno_choice_top_big_default = R.drawable.mimeno_choice_top_big_default;
        public static final int mimeno_common_back_white_selector = R.drawable.mimeno_common_back_white_selector;
        public static final int mimeno_common_list_divider = R.drawable.mimeno_common_list_divider;
        public static final int mimeno_game_circle_publish = R.drawable.mimeno_game_circle_publish;
        public static final int mimeno_gray_line = R.drawable.mimeno_gray_line;
        public static final int mimeno_green_line = R.drawable.mimeno_green_line;
        public static final int mimeno_remove_from_tab = R.drawable.mimeno_remove_from_tab;
        public static final int mimeno_continue_icon_selector = R.drawable.mimeno_continue_icon_selector;
        public static final int mimeno_download_icon_selector = R.drawable.mimeno_download_icon_selector;
        public static final int mimeno_error_icon_selector = R.drawable.mimeno_error_icon_selector;
        public static final int mimeno_install_icon_selector = R.drawable.mimeno_install_icon_selector;
        public static final int mimeno_open_icon_selector = R.drawable.mimeno_open_icon_selector;
        public static final int mimeno_pause_icon_selector = R.drawable.mimeno_pause_icon_selector;
        public static final int mimeno_run_progressbar = R.drawable.mimeno_run_progressbar;
        public static final int mimeno_run_progressbar_white = R.drawable.mimeno_run_progressbar_white;
    }

    public static final class Id {
        public static final int btn_next = R.id.btn_next;
        public static final int dy_commont_titleview = R.id.dy_commont_titleview;
        public static final int et_nickname = R.id.et_nickname;
        public static final int et_old_pwd = R.id.et_old_pwd;
        public static final int et_pwd_1 = R.id.et_pwd_1;
        public static final int et_pwd_2 = R.id.et_pwd_2;
        public static final int et_signature = R.id.et_signature;
        public static final int fun_drag = R.id.fun_drag;
        public static final int fun_operation = R.id.fun_operation;
        public static final int game_management_tablayout = R.id.game_management_tablayout;
        public static final int game_management_title = R.id.game_management_title;
        public static final int game_management_viewpager = R.id.game_management_viewpager;
        public static final int game_mygift_title = R.id.game_mygift_title;
        public static final int game_nike_name_title = R.id.game_nike_name_title;
        public static final int game_related_title = R.id.game_related_title;
        public static final int game_signature_title = R.id.game_signature_title;
        public static final int game_video_view = R.id.game_video_view;
        public static final int gift_content_layout = R.id.gift_content_layout;
        public static final int iv_pwd_buttom_1 = R.id.iv_pwd_buttom_1;
        public static final int iv_pwd_buttom_2 = R.id.iv_pwd_buttom_2;
        public static final int ll_video_loding = R.id.ll_video_loding;
        public static final int mimeno_game_home_content_layout = R.id.mimeno_game_home_content_layout;
        public static final int mimeno_game_home_dialog_add_tab = R.id.mimeno_game_home_dialog_add_tab;
        public static final int mimeno_game_home_title = R.id.mimeno_game_home_title;
        public static final int mimeno_game_my_assets_img_backpack_prop = R.id.mimeno_game_my_assets_img_backpack_prop;
        public static final int mimeno_game_my_assets_txt_backpack_prop_number = R.id.mimeno_game_my_assets_txt_backpack_prop_number;
        public static final int mimeno_game_my_assets_txt_prop_name = R.id.mimeno_game_my_assets_txt_prop_name;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int recycler_view_exist = R.id.recycler_view_exist;
        public static final int recycler_view_more = R.id.recycler_view_more;
        public static final int tab_red_point = R.id.tab_red_point;
        public static final int tab_title = R.id.tab_title;
        public static final int titleView = R.id.titleView;
        public static final int tv_text_size = R.id.tv_text_size;
        public static final int iv_down_loader_status_text = R.id.iv_down_loader_status_text;
        public static final int loadingdialog_msg = R.id.loadingdialog_msg;
        public static final int mimeno_apk_down_btn_iv_down_loader_status_img = R.id.mimeno_apk_down_btn_iv_down_loader_status_img;
        public static final int mimeno_apk_down_btn_iv_down_loader_status_text = R.id.mimeno_apk_down_btn_iv_down_loader_status_text;
        public static final int mimeno_clear_cache_list = R.id.mimeno_clear_cache_list;
        public static final int mimeno_clear_cache_nomore_show = R.id.mimeno_clear_cache_nomore_show;
        public static final int mimeno_dialog_close_btn_layout = R.id.mimeno_dialog_close_btn_layout;
        public static final int pb_down_loader_status_progress = R.id.pb_down_loader_status_progress;
    }

    public static final class Layout2 {
        public static final int mimeno_activity_alter_nickname = R.layout.mimeno_activity_alter_nickname;
        public static final int mimeno_activity_alter_pwd_1 = R.layout.mimeno_activity_alter_pwd_1;
        public static final int mimeno_activity_alter_pwd_2 = R.layout.mimeno_activity_alter_pwd_2;
        public static final int mimeno_activity_alter_signature = R.layout.mimeno_activity_alter_signature;
        public static final int mimeno_activity_game_details_related = R.layout.mimeno_activity_game_details_related;
        public static final int mimeno_activity_game_gift = R.layout.mimeno_activity_game_gift;
        public static final int mimeno_activity_game_home = R.layout.mimeno_activity_game_home;
        public static final int mimeno_activity_game_management_tab = R.layout.mimeno_activity_game_management_tab;
        public static final int mimeno_activity_game_video = R.layout.mimeno_activity_game_video;
        public static final int mimeno_game_activity_platform_func_dialog = R.layout.mimeno_game_activity_platform_func_dialog;
        public static final int mimeno_game_floatball_fuction_config = R.layout.mimeno_game_floatball_fuction_config;
        public static final int mimeno_game_home_dialog = R.layout.mimeno_game_home_dialog;
        public static final int mimeno_game_item_empty_prop_card = R.layout.mimeno_game_item_empty_prop_card;
        public static final int mimeno_game_management_tab_item = R.layout.mimeno_game_management_tab_item;
        public static final int mimeno_game_my_assets_backpack_prop_card = R.layout.mimeno_game_my_assets_backpack_prop_card;
        public static final int mimeno_refresh_recyclerview_layout = R.layout.mimeno_refresh_recyclerview_layout;
        public static final int mimeno_apk_down_button = R.layout.mimeno_apk_down_button;
        public static final int mimeno_apk_down_progress_button = R.layout.mimeno_apk_down_progress_button;
        public static final int mimeno_dialog_clear_game_cache = R.layout.mimeno_dialog_clear_game_cache;
        public static final int mimeno_item_game_cache_manage = R.layout.mimeno_item_game_cache_manage;
        public static final int mimeno_loadingdialog_clear_cache_layout = R.layout.mimeno_loadingdialog_clear_cache_layout;
    }

    public static final class StringRes2 {
        public static final int mimeno_clear_game_run_cache = R.string.mimeno_clear_game_run_cache;
        public static final int mimeno_clear_game_run_cache_doing = R.string.mimeno_clear_game_run_cache_doing;
        public static final int mimeno_clear_game_run_data_notOK = R.string.mimeno_clear_game_run_data_notOK;
        public static final int mimeno_compression_package = R.string.mimeno_compression_package;
        public static final int mimeno_continue = R.string.mimeno_continue;
        public static final int mimeno_download = R.string.mimeno_download;
        public static final int mimeno_game_off_line = R.string.mimeno_game_off_line;
        public static final int mimeno_game_str_no_network = R.string.mimeno_game_str_no_network;
        public static final int mimeno_install = R.string.mimeno_install;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int mimeno_nike_name_change_success = R.string.mimeno_nike_name_change_success;
        public static final int mimeno_open = R.string.mimeno_open;
        public static final int mimeno_original_package = R.string.mimeno_original_package;
        public static final int mimeno_password_change_success = R.string.mimeno_password_change_success;
        public static final int mimeno_password_not_equal = R.string.mimeno_password_not_equal;
        public static final int mimeno_password_null = R.string.mimeno_password_null;
        public static final int mimeno_password_num_check = R.string.mimeno_password_num_check;
        public static final int mimeno_personal_alert_psw = R.string.mimeno_personal_alert_psw;
        public static final int mimeno_retry = R.string.mimeno_retry;
        public static final int mimeno_signature_change_success = R.string.mimeno_signature_change_success;
        public static final int mimeno_version_update_check_doing = R.string.mimeno_version_update_check_doing;
        public static final int mimeno_version_update_check_next_time = R.string.mimeno_version_update_check_next_time;
        public static final int mimeno_wait = R.string.mimeno_wait;
    }

    public static final class Style2 {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }

    public static final class color {
        public static final int btn_more_green_color = R.color.btn_more_green_color;
        public static final int font_color_title = R.color.font_color_title;
    }

    public static final class drawable {
        public static final int ic_page_indicator = R.drawable.ic_page_indicator;
        public static final int ic_page_indicator_focused = R.drawable.ic_page_indicator_focused;
        public static final int mimeno_guide_install_bkg1 = R.drawable.mimeno_guide_install_bkg1;
    }

    public static final class id {
        public static final int banner_rlayout = R.id.banner_rlayout;
        public static final int choiceness_refresh_layout = R.id.choiceness_refresh_layout;
        public static final int choiceness_view = R.id.choiceness_view;
        public static final int convenientBanner = R.id.convenientBanner;
        public static final int game_common_banner_search = R.id.game_common_banner_search;
        public static final int iv_desktop_big = R.id.iv_desktop_big;
        public static final int iv_search_big = R.id.iv_search_big;
        public static final int mimeno_center_update_get_bonuses = R.id.mimeno_center_update_get_bonuses;
        public static final int mimeno_common_emptyview = R.id.mimeno_common_emptyview;
        public static final int mimeno_game_history_view = R.id.mimeno_game_history_view;
        public static final int mimeno_game_home_right_btn_list = R.id.mimeno_game_home_right_btn_list;
        public static final int mimeno_game_running_horse_view = R.id.mimeno_game_running_horse_view;
        public static final int mimeno_game_show_top_view = R.id.mimeno_game_show_top_view;
    }

    public static final class layout {
        public static final int mimeno_item_choiceness_top = R.layout.mimeno_item_choiceness_top;
        public static final int mimeno_new_fragment_choiceness = R.layout.mimeno_new_fragment_choiceness;
    }

    public static final class string {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class Style {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }
}
