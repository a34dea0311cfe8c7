package com.mimeno.resources;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.resources.AppResources, taken from the generated R.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Color2 {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
        public static final int btn_more_green_color = R.color.btn_more_green_color;
        public static final int font_color_title = R.color.font_color_title;
    }

    public static final class Drawable2 {
        public static final int mimeno_common_back_white_selector = R.drawable.mimeno_common_back_white_selector;
        public static final int mimeno_gray_line = R.drawable.mimeno_gray_line;
        public static final int mimeno_green_line = R.drawable.mimeno_green_line;
        public static final int mimeno_btn_bg_white = R.drawable.mimeno_btn_bg_white;
        public static final int mimeno_run_btn_bg = R.drawable.mimeno_run_btn_bg;
        public static final int mimeno_run_open = R.drawable.mimeno_run_open;
    }

    public static final class Id {
        public static final int btn_next = R.id.btn_next;
        public static final int btn_save = R.id.btn_save;
        public static final int code_iv = R.id.code_iv;
        public static final int dute_about_title = R.id.dute_about_title;
        public static final int dute_about_web_view = R.id.dute_about_web_view;
        public static final int dy_commont_titleview = R.id.dy_commont_titleview;
        public static final int et_account = R.id.et_account;
        public static final int et_code = R.id.et_code;
        public static final int et_image_code = R.id.et_image_code;
        public static final int et_phone = R.id.et_phone;
        public static final int et_pwd_1 = R.id.et_pwd_1;
        public static final int et_pwd_2 = R.id.et_pwd_2;
        public static final int game_forgetpwd_title = R.id.game_forgetpwd_title;
        public static final int icon_code_ll = R.id.icon_code_ll;
        public static final int iv_clear_phone = R.id.iv_clear_phone;
        public static final int iv_pwd_buttom_1 = R.id.iv_pwd_buttom_1;
        public static final int iv_pwd_buttom_2 = R.id.iv_pwd_buttom_2;
        public static final int mimeno_activity_my_assets_title = R.id.mimeno_activity_my_assets_title;
        public static final int mimeno_game_my_assets_cash_red_packets = R.id.mimeno_game_my_assets_cash_red_packets;
        public static final int mimeno_game_my_assets_expenses_record = R.id.mimeno_game_my_assets_expenses_record;
        public static final int mimeno_game_my_assets_ll_coins = R.id.mimeno_game_my_assets_ll_coins;
        public static final int mimeno_game_my_assets_payment_settings = R.id.mimeno_game_my_assets_payment_settings;
        public static final int mimeno_game_my_assets_point_currency = R.id.mimeno_game_my_assets_point_currency;
        public static final int mimeno_game_my_assets_rl_prop_card = R.id.mimeno_game_my_assets_rl_prop_card;
        public static final int stockLayout = R.id.stockLayout;
        public static final int stock_wallet = R.id.stock_wallet;
        public static final int tv_common_title_text = R.id.tv_common_title_text;
        public static final int tv_phone = R.id.tv_phone;
        public static final int tv_send_code = R.id.tv_send_code;
        public static final int update_code_real_edittext_linear = R.id.update_code_real_edittext_linear;
        public static final int vp_message_notice = R.id.vp_message_notice;
        public static final int edit_search_text = R.id.edit_search_text;
        public static final int gamedetail_progress_btn = R.id.gamedetail_progress_btn;
        public static final int gamedetail_runapp_btn = R.id.gamedetail_runapp_btn;
        public static final int iv_common_top_view_mangement_download = R.id.iv_common_top_view_mangement_download;
        public static final int iv_common_top_view_search = R.id.iv_common_top_view_search;
        public static final int iv_desktop = R.id.iv_desktop;
        public static final int iv_is_hava_task = R.id.iv_is_hava_task;
        public static final int iv_main_image_bg = R.id.iv_main_image_bg;
        public static final int iv_main_image_click_bg = R.id.iv_main_image_click_bg;
        public static final int iv_search = R.id.iv_search;
        public static final int ll_search_content = R.id.ll_search_content;
        public static final int mimeno_share_to_game_circle = R.id.mimeno_share_to_game_circle;
        public static final int rl_discounted_content = R.id.rl_discounted_content;
        public static final int rl_discounted_content_small = R.id.rl_discounted_content_small;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_continue = R.id.tv_continue;
        public static final int tv_continue_game = R.id.tv_continue_game;
        public static final int tv_discounted_text = R.id.tv_discounted_text;
        public static final int tv_discounted_text_small = R.id.tv_discounted_text_small;
        public static final int tv_exit_game = R.id.tv_exit_game;
        public static final int update_paypwd_edittext_fore = R.id.update_paypwd_edittext_fore;
        public static final int update_paypwd_real_edittext_linear = R.id.update_paypwd_real_edittext_linear;
    }

    public static final class Layout2 {
        public static final int mimeno_activity_dute_about_layout = R.layout.mimeno_activity_dute_about_layout;
        public static final int mimeno_activity_edit_account = R.layout.mimeno_activity_edit_account;
        public static final int mimeno_activity_forget_pwd_1 = R.layout.mimeno_activity_forget_pwd_1;
        public static final int mimeno_activity_forget_pwd_2 = R.layout.mimeno_activity_forget_pwd_2;
        public static final int mimeno_activity_forget_pwd_3 = R.layout.mimeno_activity_forget_pwd_3;
        public static final int mimeno_activity_my_assets = R.layout.mimeno_activity_my_assets;
        public static final int mimeno_game_pf_view_message_notice = R.layout.mimeno_game_pf_view_message_notice;
        public static final int mimeno_my_assets_more_dialog = R.layout.mimeno_my_assets_more_dialog;
        public static final int mimeno_pay_edittext = R.layout.mimeno_pay_edittext;
        public static final int mimeno_apk_run_btn = R.layout.mimeno_apk_run_btn;
        public static final int mimeno_common_banner_serach = R.layout.mimeno_common_banner_serach;
        public static final int mimeno_dialog_traffic_download_1 = R.layout.mimeno_dialog_traffic_download_1;
        public static final int mimeno_dialog_traffic_download_2 = R.layout.mimeno_dialog_traffic_download_2;
        public static final int mimeno_share_pop = R.layout.mimeno_share_pop;
    }

    public static final class StringRes2 {
        public static final int mimeno_game_clear_cache_msg_full_storage = R.string.mimeno_game_clear_cache_msg_full_storage;
        public static final int mimeno_game_off_line = R.string.mimeno_game_off_line;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int mimeno_password_change_success = R.string.mimeno_password_change_success;
        public static final int mimeno_password_not_equal = R.string.mimeno_password_not_equal;
        public static final int mimeno_password_null = R.string.mimeno_password_null;
        public static final int mimeno_password_num_check = R.string.mimeno_password_num_check;
        public static final int mimeno_personal_edit_account = R.string.mimeno_personal_edit_account;
        public static final int mimeno_personal_edit_account_success = R.string.mimeno_personal_edit_account_success;
        public static final int mimeno_personal_input_verifycode = R.string.mimeno_personal_input_verifycode;
        public static final int mimeno_personal_setpsw = R.string.mimeno_personal_setpsw;
    }

    public static final class Style {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }

    public static final class id {
        public static final int btn_complete = R.id.btn_complete;
        public static final int btn_next = R.id.btn_next;
        public static final int dy_commont_titleview = R.id.dy_commont_titleview;
        public static final int et_code = R.id.et_code;
        public static final int et_phone = R.id.et_phone;
        public static final int game_currency_pay_reset_seting_title = R.id.game_currency_pay_reset_seting_title;
        public static final int game_currency_pay_seting_title = R.id.game_currency_pay_seting_title;
        public static final int game_currency_pay_verification_title = R.id.game_currency_pay_verification_title;
        public static final int iv_clear_phone = R.id.iv_clear_phone;
        public static final int mimeno_set_pay_pwd_edittext_one = R.id.mimeno_set_pay_pwd_edittext_one;
        public static final int mimeno_set_pay_pwd_edittext_title_one = R.id.mimeno_set_pay_pwd_edittext_title_one;
        public static final int mimeno_set_pay_pwd_edittext_title_two = R.id.mimeno_set_pay_pwd_edittext_title_two;
        public static final int mimeno_set_pay_pwd_edittext_two = R.id.mimeno_set_pay_pwd_edittext_two;
        public static final int mimeno_tv_protocol = R.id.mimeno_tv_protocol;
        public static final int mimeno_verify_old_pay_pwd_edittext = R.id.mimeno_verify_old_pay_pwd_edittext;
        public static final int rl_reset_currency_pay = R.id.rl_reset_currency_pay;
        public static final int tv_first_password_prompt = R.id.tv_first_password_prompt;
        public static final int tv_first_seting_prompt = R.id.tv_first_seting_prompt;
        public static final int tv_forget_pwd = R.id.tv_forget_pwd;
        public static final int tv_phone = R.id.tv_phone;
        public static final int tv_resend_code = R.id.tv_resend_code;
        public static final int update_code_real_edittext_linear = R.id.update_code_real_edittext_linear;
    }

    public static final class layout {
        public static final int mimeno_activity_currency_pay_reset_seting = R.layout.mimeno_activity_currency_pay_reset_seting;
        public static final int mimeno_activity_currency_pay_seting = R.layout.mimeno_activity_currency_pay_seting;
        public static final int mimeno_activity_currency_pay_verification = R.layout.mimeno_activity_currency_pay_verification;
        public static final int mimeno_activity_register_1 = R.layout.mimeno_activity_register_1;
        public static final int mimeno_activity_register_2 = R.layout.mimeno_activity_register_2;
    }

    public static final class string {
        public static final int mimeno_codes_check = R.string.mimeno_codes_check;
        public static final int mimeno_personal_alert_phone = R.string.mimeno_personal_alert_phone;
        public static final int mimeno_personal_input_verifycode = R.string.mimeno_personal_input_verifycode;
        public static final int mimeno_phone_binding_success = R.string.mimeno_phone_binding_success;
    }

    public static final class Layout {
        public static final int mimeno_common_top_view = R.layout.mimeno_common_top_view;
        public static final int mimeno_discounted_game_icon_image_view = R.layout.mimeno_discounted_game_icon_image_view;
    }

    public static final class Strings {
        public static final int mimeno_traffic_download_prompt_1_format = R.string.mimeno_traffic_download_prompt_1_format;
        public static final int mimeno_traffic_download_prompt_2_format = R.string.mimeno_traffic_download_prompt_2_format;
    }
}
