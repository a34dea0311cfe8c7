package com.mimeno.res;

/**
 * Resource ids read through com.mimeno.res.AppResources, taken from the generated R.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Color {
        public static final int btn_little_green_1_color = R.color.btn_little_green_1_color;
        public static final int btn_more_green_color_alph = R.color.btn_more_green_color_alph;
        public static final int common_content = R.color.common_content;
        public static final int text_little_green_color = R.color.text_little_green_color;
    }

    public static final class Color2 {
        public static final int btn_little_green_1_color = R.color.btn_little_green_1_color;
        public static final int btn_more_green_color = R.color.btn_more_green_color;
        public static final int btn_more_green_color_alph = R.color.btn_more_green_color_alph;
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int common_content = R.color.common_content;
        public static final int common_title = R.color.common_title;
        public static final int game_app_run_progressbar_bg = R.color.game_app_run_progressbar_bg;
        public static final int mimeno_app_run_text = R.color.mimeno_app_run_text;
        public static final int mimeno_color_808080 = R.color.mimeno_color_808080;
        public static final int mimeno_color_999999 = R.color.mimeno_color_999999;
        public static final int mimeno_color_ff1010 = R.color.mimeno_color_ff1010;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int mimeno_color_ff8700 = R.color.mimeno_color_ff8700;
        public static final int text_little_green_color = R.color.text_little_green_color;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }

    public static final class Drawable2 {
        public static final int dainyou_app_run_progressbar_indeterminate_icon = R.drawable.dainyou_app_run_progressbar_indeterminate_icon;
        public static final int img_loading_default_color = R.drawable.img_loading_default_color;
        public static final int mimeno_ali_pay_icon = R.drawable.mimeno_ali_pay_icon;
        public static final int mimeno_app_run_info_horizontal_bg = R.drawable.mimeno_app_run_info_horizontal_bg;
        public static final int mimeno_app_run_info_vertical_bg = R.drawable.mimeno_app_run_info_vertical_bg;
        public static final int mimeno_choice_top_big_default = R.drawable.mimeno_choice_top_big_default;
        public static final int mimeno_comment_ispraise = R.drawable.mimeno_comment_ispraise;
        public static final int mimeno_comment_praise = R.drawable.mimeno_comment_praise;
        public static final int mimeno_common_back_white_selector = R.drawable.mimeno_common_back_white_selector;
        public static final int mimeno_game_circle_default_head = R.drawable.mimeno_game_circle_default_head;
        public static final int mimeno_game_detail_collection_gray_icon = R.drawable.mimeno_game_detail_collection_gray_icon;
        public static final int mimeno_game_detail_collection_gray_solid_icon = R.drawable.mimeno_game_detail_collection_gray_solid_icon;
        public static final int mimeno_game_detail_collection_green_icon = R.drawable.mimeno_game_detail_collection_green_icon;
        public static final int mimeno_game_detail_collection_green_solid_icon = R.drawable.mimeno_game_detail_collection_green_solid_icon;
        public static final int mimeno_game_ic_my_female = R.drawable.mimeno_game_ic_my_female;
        public static final int mimeno_game_ic_my_male = R.drawable.mimeno_game_ic_my_male;
        public static final int mimeno_gift_down = R.drawable.mimeno_gift_down;
        public static final int mimeno_gift_up = R.drawable.mimeno_gift_up;
        public static final int mimeno_im_user_info_man_icon = R.drawable.mimeno_im_user_info_man_icon;
        public static final int mimeno_im_user_info_woman_icon = R.drawable.mimeno_im_user_info_woman_icon;
        public static final int mimeno_loading_land = R.drawable.mimeno_loading_land;
        public static final int mimeno_loading_portrait = R.drawable.mimeno_loading_portrait;
        public static final int mimeno_paiming_1 = R.drawable.mimeno_paiming_1;
        public static final int mimeno_paiming_2 = R.drawable.mimeno_paiming_2;
        public static final int mimeno_paiming_3 = R.drawable.mimeno_paiming_3;
        public static final int mimeno_radio_checked = R.drawable.mimeno_radio_checked;
        public static final int mimeno_radio_unchecked = R.drawable.mimeno_radio_unchecked;
        public static final int mimeno_top_gradient_bg = R.drawable.mimeno_top_gradient_bg;
        public static final int mimeno_wx_pay_icon = R.drawable.mimeno_wx_pay_icon;
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
    }

    public static final class Id {
        public static final int apkdownbutton_original_package = R.id.apkdownbutton_original_package;
        public static final int autoViewPager = R.id.autoViewPager;
        public static final int back = R.id.back;
        public static final int benefits_gifts_center_hot_gifts = R.id.benefits_gifts_center_hot_gifts;
        public static final int benefits_gifts_center_my_gifts = R.id.benefits_gifts_center_my_gifts;
        public static final int benefits_gifts_center_tabs = R.id.benefits_gifts_center_tabs;
        public static final int btn_game_detail_collection = R.id.btn_game_detail_collection;
        public static final int btn_game_detail_comment_edit = R.id.btn_game_detail_comment_edit;
        public static final int btn_game_detail_toolbar_app_run = R.id.btn_game_detail_toolbar_app_run;
        public static final int collapsing_toolbar_layout = R.id.collapsing_toolbar_layout;
        public static final int colllapsing_big_img = R.id.colllapsing_big_img;
        public static final int colllapsing_big_img_layout = R.id.colllapsing_big_img_layout;
        public static final int delete = R.id.delete;
        public static final int download_app = R.id.download_app;
        public static final int download_failed = R.id.download_failed;
        public static final int download_manager_title = R.id.download_manager_title;
        public static final int edit_search = R.id.edit_search;
        public static final int empty_view = R.id.empty_view;
        public static final int game_classify_item_gridview = R.id.game_classify_item_gridview;
        public static final int game_classify_item_number = R.id.game_classify_item_number;
        public static final int game_classify_item_title = R.id.game_classify_item_title;
        public static final int game_classify_item_title_icon = R.id.game_classify_item_title_icon;
        public static final int game_classify_item_title_layout = R.id.game_classify_item_title_layout;
        public static final int game_common_banner_search = R.id.game_common_banner_search;
        public static final int game_detail_appbar_layout = R.id.game_detail_appbar_layout;
        public static final int game_detail_collapsing_toolbar_layout = R.id.game_detail_collapsing_toolbar_layout;
        public static final int game_detail_no_comment_recyclerview = R.id.game_detail_no_comment_recyclerview;
        public static final int game_detail_related_icon = R.id.game_detail_related_icon;
        public static final int game_detail_related_name = R.id.game_detail_related_name;
        public static final int game_detail_tablayout = R.id.game_detail_tablayout;
        public static final int game_detail_toolbar = R.id.game_detail_toolbar;
        public static final int game_detail_toolbar_content_layout = R.id.game_detail_toolbar_content_layout;
        public static final int game_detail_viewpager = R.id.game_detail_viewpager;
        public static final int game_manager_title = R.id.game_manager_title;
        public static final int game_update_title = R.id.game_update_title;
        public static final int id_stickynavlayout_viewpager = R.id.id_stickynavlayout_viewpager;
        public static final int illegal = R.id.illegal;
        public static final int imageCycle_view = R.id.imageCycle_view;
        public static final int img_avatar = R.id.img_avatar;
        public static final int installation_failed = R.id.installation_failed;
        public static final int itemClick = R.id.itemClick;
        public static final int iv_add_shortcut_title = R.id.iv_add_shortcut_title;
        public static final int iv_add_shortcut_wrap_content = R.id.iv_add_shortcut_wrap_content;
        public static final int iv_comment_praise_icon = R.id.iv_comment_praise_icon;
        public static final int iv_comment_user_icon = R.id.iv_comment_user_icon;
        public static final int iv_discounted_game_icon_view = R.id.iv_discounted_game_icon_view;
        public static final int iv_game_detail_game_icon = R.id.iv_game_detail_game_icon;
        public static final int iv_game_detail_gift_switch = R.id.iv_game_detail_gift_switch;
        public static final int iv_game_detail_gift_title_icon = R.id.iv_game_detail_gift_title_icon;
        public static final int iv_game_detail_play_video = R.id.iv_game_detail_play_video;
        public static final int iv_game_detail_toolbar_collection = R.id.iv_game_detail_toolbar_collection;
        public static final int iv_game_detail_video_big_img = R.id.iv_game_detail_video_big_img;
        public static final int iv_game_icon = R.id.iv_game_icon;
        public static final int iv_go_search = R.id.iv_go_search;
        public static final int iv_return = R.id.iv_return;
        public static final int iv_search_big = R.id.iv_search_big;
        public static final int iv_user_icon = R.id.iv_user_icon;
        public static final int iv_user_sex = R.id.iv_user_sex;
        public static final int keyWord = R.id.keyWord;
        public static final int keyWordText = R.id.keyWordText;
        public static final int ll_change_next = R.id.ll_change_next;
        public static final int ll_comment_praise_content = R.id.ll_comment_praise_content;
        public static final int ll_game_optimization_info_view = R.id.ll_game_optimization_info_view;
        public static final int ll_month_separated = R.id.ll_month_separated;
        public static final int ll_no_date = R.id.ll_no_date;
        public static final int ll_optimization_info = R.id.ll_optimization_info;
        public static final int ll_switch_content = R.id.ll_switch_content;
        public static final int lv_game_manager = R.id.lv_game_manager;
        public static final int lv_game_update = R.id.lv_game_update;
        public static final int maintab_pager = R.id.maintab_pager;
        public static final int mimeno_apprun_iv_game_load_pic = R.id.mimeno_apprun_iv_game_load_pic;
        public static final int mimeno_apprun_iv_progrss_indicator = R.id.mimeno_apprun_iv_progrss_indicator;
        public static final int mimeno_apprun_pb_download = R.id.mimeno_apprun_pb_download;
        public static final int mimeno_apprun_tv_tip = R.id.mimeno_apprun_tv_tip;
        public static final int mimeno_cache_manage_item_btn_clean = R.id.mimeno_cache_manage_item_btn_clean;
        public static final int mimeno_cache_manage_item_cb = R.id.mimeno_cache_manage_item_cb;
        public static final int mimeno_cache_manage_item_iv_icon = R.id.mimeno_cache_manage_item_iv_icon;
        public static final int mimeno_cache_manage_item_tv_game_date = R.id.mimeno_cache_manage_item_tv_game_date;
        public static final int mimeno_cache_manage_item_tv_game_date_interval = R.id.mimeno_cache_manage_item_tv_game_date_interval;
        public static final int mimeno_cache_manage_item_tv_game_name = R.id.mimeno_cache_manage_item_tv_game_name;
        public static final int mimeno_cache_manage_item_tv_game_size = R.id.mimeno_cache_manage_item_tv_game_size;
        public static final int mimeno_common_emptyview = R.id.mimeno_common_emptyview;
        public static final int mimeno_fragment_benefits_gifts_center_my_gifts_nodata_view = R.id.mimeno_fragment_benefits_gifts_center_my_gifts_nodata_view;
        public static final int mimeno_game_detail_share_img = R.id.mimeno_game_detail_share_img;
        public static final int mimeno_game_home_appbar = R.id.mimeno_game_home_appbar;
        public static final int mimeno_game_loading_tips = R.id.mimeno_game_loading_tips;
        public static final int mimeno_game_my_game_iv_gender = R.id.mimeno_game_my_game_iv_gender;
        public static final int mimeno_game_my_game_iv_photo = R.id.mimeno_game_my_game_iv_photo;
        public static final int mimeno_game_my_game_title = R.id.mimeno_game_my_game_title;
        public static final int mimeno_game_my_game_tv_gift = R.id.mimeno_game_my_game_tv_gift;
        public static final int mimeno_game_my_game_tv_id = R.id.mimeno_game_my_game_tv_id;
        public static final int mimeno_game_my_game_tv_management = R.id.mimeno_game_my_game_tv_management;
        public static final int mimeno_game_my_game_tv_name = R.id.mimeno_game_my_game_tv_name;
        public static final int mimeno_game_my_game_tv_play = R.id.mimeno_game_my_game_tv_play;
        public static final int mimeno_hot_gifts_dialog = R.id.mimeno_hot_gifts_dialog;
        public static final int mimeno_hot_gifts_list = R.id.mimeno_hot_gifts_list;
        public static final int mimeno_hot_gifts_sidebar = R.id.mimeno_hot_gifts_sidebar;
        public static final int mimeno_item_benefits_hot_act_img = R.id.mimeno_item_benefits_hot_act_img;
        public static final int mimeno_item_benefits_hot_act_remain_time = R.id.mimeno_item_benefits_hot_act_remain_time;
        public static final int mimeno_item_benefits_hot_act_status_txt = R.id.mimeno_item_benefits_hot_act_status_txt;
        public static final int mimeno_item_benefits_hot_act_title = R.id.mimeno_item_benefits_hot_act_title;
        public static final int mimeno_item_game_progress_btn = R.id.mimeno_item_game_progress_btn;
        public static final int mimeno_item_hot_gifts_desc = R.id.mimeno_item_hot_gifts_desc;
        public static final int mimeno_item_hot_gifts_icon = R.id.mimeno_item_hot_gifts_icon;
        public static final int mimeno_item_hot_gifts_name = R.id.mimeno_item_hot_gifts_name;
        public static final int mimeno_ll_search = R.id.mimeno_ll_search;
        public static final int mimeno_my_wallet_balance = R.id.mimeno_my_wallet_balance;
        public static final int mimeno_my_wallet_charge_rl = R.id.mimeno_my_wallet_charge_rl;
        public static final int mimeno_my_wallet_earn_dib = R.id.mimeno_my_wallet_earn_dib;
        public static final int mimeno_my_wallet_recent_income = R.id.mimeno_my_wallet_recent_income;
        public static final int mimeno_my_wallet_title = R.id.mimeno_my_wallet_title;
        public static final int mimeno_my_wallet_withdraw_rl = R.id.mimeno_my_wallet_withdraw_rl;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int other = R.id.other;
        public static final int pauseOrStart = R.id.pauseOrStart;
        public static final int pb_progressbar = R.id.pb_progressbar;
        public static final int piracy = R.id.piracy;
        public static final int ratingbar_comment_start = R.id.ratingbar_comment_start;
        public static final int ratingbar_game_detail_star = R.id.ratingbar_game_detail_star;
        public static final int red_envelope_friend_list_item_catalog = R.id.red_envelope_friend_list_item_catalog;
        public static final int red_envelope_friend_list_item_catalog_title_ll = R.id.red_envelope_friend_list_item_catalog_title_ll;
        public static final int red_envelope_friend_list_item_content = R.id.red_envelope_friend_list_item_content;
        public static final int red_envelope_friend_search_cancel = R.id.red_envelope_friend_search_cancel;
        public static final int red_envelope_friend_search_cancel_edt = R.id.red_envelope_friend_search_cancel_edt;
        public static final int red_envelope_friend_search_lv = R.id.red_envelope_friend_search_lv;
        public static final int red_envelope_friend_search_rl = R.id.red_envelope_friend_search_rl;
        public static final int red_envelope_friends_list_item_head_icon = R.id.red_envelope_friends_list_item_head_icon;
        public static final int red_envelope_friends_list_item_name = R.id.red_envelope_friends_list_item_name;
        public static final int report_title_view = R.id.report_title_view;
        public static final int rl_discounted_content = R.id.rl_discounted_content;
        public static final int run = R.id.run;
        public static final int search_list = R.id.search_list;
        public static final int search_title = R.id.search_title;
        public static final int star = R.id.star;
        public static final int sub_title = R.id.sub_title;
        public static final int submit_btn = R.id.submit_btn;
        public static final int submit_string = R.id.submit_string;
        public static final int tabs = R.id.tabs;
        public static final int toolbar = R.id.toolbar;
        public static final int tv_app_desc = R.id.tv_app_desc;
        public static final int tv_appname = R.id.tv_appname;
        public static final int tv_comment_content = R.id.tv_comment_content;
        public static final int tv_comment_default = R.id.tv_comment_default;
        public static final int tv_comment_hot = R.id.tv_comment_hot;
        public static final int tv_comment_new = R.id.tv_comment_new;
        public static final int tv_comment_praise_num = R.id.tv_comment_praise_num;
        public static final int tv_comment_user_name = R.id.tv_comment_user_name;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_discounted_text = R.id.tv_discounted_text;
        public static final int tv_downed_and_all_size = R.id.tv_downed_and_all_size;
        public static final int tv_downed_size = R.id.tv_downed_size;
        public static final int tv_expenses_record_gamename = R.id.tv_expenses_record_gamename;
        public static final int tv_expenses_record_paytype = R.id.tv_expenses_record_paytype;
        public static final int tv_expenses_record_price = R.id.tv_expenses_record_price;
        public static final int tv_expenses_record_time = R.id.tv_expenses_record_time;
        public static final int tv_game_detail_download_num = R.id.tv_game_detail_download_num;
        public static final int tv_game_detail_game_name = R.id.tv_game_detail_game_name;
        public static final int tv_game_detail_gift_detail = R.id.tv_game_detail_gift_detail;
        public static final int tv_game_detail_gift_detail_content = R.id.tv_game_detail_gift_detail_content;
        public static final int tv_game_detail_gift_detail_real_time = R.id.tv_game_detail_gift_detail_real_time;
        public static final int tv_game_detail_gift_detail_time = R.id.tv_game_detail_gift_detail_time;
        public static final int tv_game_detail_gift_title = R.id.tv_game_detail_gift_title;
        public static final int tv_game_detail_receive_gift = R.id.tv_game_detail_receive_gift;
        public static final int tv_game_detail_star_num = R.id.tv_game_detail_star_num;
        public static final int tv_month_separated = R.id.tv_month_separated;
        public static final int tv_no_date = R.id.tv_no_date;
        public static final int tv_num = R.id.tv_num;
        public static final int tv_recharge_record_currency = R.id.tv_recharge_record_currency;
        public static final int tv_recharge_record_money = R.id.tv_recharge_record_money;
        public static final int tv_recharge_record_paytype = R.id.tv_recharge_record_paytype;
        public static final int tv_recharge_record_paytype_icon = R.id.tv_recharge_record_paytype_icon;
        public static final int tv_recharge_record_time = R.id.tv_recharge_record_time;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int tv_user_relation = R.id.tv_user_relation;
        public static final int unstall = R.id.unstall;
        public static final int we_detail_data_gridview = R.id.we_detail_data_gridview;
        public static final int we_search_title = R.id.we_search_title;
    }

    public static final class Layout {
        public static final int mimeno_activity_game_download = R.layout.mimeno_activity_game_download;
        public static final int mimeno_fragment_game_detail_comment_new = R.layout.mimeno_fragment_game_detail_comment_new;
        public static final int mimeno_fragment_game_expenses_record = R.layout.mimeno_fragment_game_expenses_record;
        public static final int mimeno_item_download_game = R.layout.mimeno_item_download_game;
        public static final int mimeno_refresh_recyclerview_layout = R.layout.mimeno_refresh_recyclerview_layout;
        public static final int mimeno_select_comment_type = R.layout.mimeno_select_comment_type;
    }

    public static final class Layout2 {
        public static final int mimeno_activity_app_new_running = R.layout.mimeno_activity_app_new_running;
        public static final int mimeno_activity_black_list_item = R.layout.mimeno_activity_black_list_item;
        public static final int mimeno_activity_game_detail_new = R.layout.mimeno_activity_game_detail_new;
        public static final int mimeno_activity_game_manager = R.layout.mimeno_activity_game_manager;
        public static final int mimeno_activity_game_update = R.layout.mimeno_activity_game_update;
        public static final int mimeno_activity_hot_gifts_search = R.layout.mimeno_activity_hot_gifts_search;
        public static final int mimeno_activity_module_game_list_new = R.layout.mimeno_activity_module_game_list_new;
        public static final int mimeno_activity_my_wallet = R.layout.mimeno_activity_my_wallet;
        public static final int mimeno_activity_report_submission = R.layout.mimeno_activity_report_submission;
        public static final int mimeno_activity_search = R.layout.mimeno_activity_search;
        public static final int mimeno_detail_comment_new_item = R.layout.mimeno_detail_comment_new_item;
        public static final int mimeno_fragment_benefits_gifts_center = R.layout.mimeno_fragment_benefits_gifts_center;
        public static final int mimeno_fragment_benefits_gifts_center_my_gifts = R.layout.mimeno_fragment_benefits_gifts_center_my_gifts;
        public static final int mimeno_fragment_game_detail_info_item_new = R.layout.mimeno_fragment_game_detail_info_item_new;
        public static final int mimeno_fragment_game_detail_no_comment_item_new = R.layout.mimeno_fragment_game_detail_no_comment_item_new;
        public static final int mimeno_fragment_game_expenses_record = R.layout.mimeno_fragment_game_expenses_record;
        public static final int mimeno_fragment_game_home_new = R.layout.mimeno_fragment_game_home_new;
        public static final int mimeno_fragment_hot_gifts = R.layout.mimeno_fragment_hot_gifts;
        public static final int mimeno_fragment_hot_gifts_item = R.layout.mimeno_fragment_hot_gifts_item;
        public static final int mimeno_game_activity_my_game = R.layout.mimeno_game_activity_my_game;
        public static final int mimeno_game_detail_related_item = R.layout.mimeno_game_detail_related_item;
        public static final int mimeno_game_expenses_record_item = R.layout.mimeno_game_expenses_record_item;
        public static final int mimeno_game_item_center_setting_info = R.layout.mimeno_game_item_center_setting_info;
        public static final int mimeno_game_recharge_record_item = R.layout.mimeno_game_recharge_record_item;
        public static final int mimeno_gift_new_item = R.layout.mimeno_gift_new_item;
        public static final int mimeno_hot_gifts_item_layout = R.layout.mimeno_hot_gifts_item_layout;
        public static final int mimeno_item_attention_fans = R.layout.mimeno_item_attention_fans;
        public static final int mimeno_item_benefits_hot_act = R.layout.mimeno_item_benefits_hot_act;
        public static final int mimeno_item_classify_tag = R.layout.mimeno_item_classify_tag;
        public static final int mimeno_item_game_classify_new = R.layout.mimeno_item_game_classify_new;
        public static final int mimeno_item_keyword = R.layout.mimeno_item_keyword;
        public static final int mimeno_item_manager_game = R.layout.mimeno_item_manager_game;
        public static final int mimeno_item_module_game = R.layout.mimeno_item_module_game;
        public static final int mimeno_item_my_gifts = R.layout.mimeno_item_my_gifts;
        public static final int mimeno_item_search_result = R.layout.mimeno_item_search_result;
        public static final int mimeno_item_update_game = R.layout.mimeno_item_update_game;
        public static final int mimeno_refresh_recyclerview_layout = R.layout.mimeno_refresh_recyclerview_layout;
    }

    public static final class StringRes {
        public static final int mimeno_ptrlistview_game_expenses_recor_nodata = R.string.mimeno_ptrlistview_game_expenses_recor_nodata;
    }

    public static final class StringRes2 {
        public static final int mimeno_alert_title = R.string.mimeno_alert_title;
        public static final int mimeno_app_run_loading_tip_combine_process = R.string.mimeno_app_run_loading_tip_combine_process;
        public static final int mimeno_app_run_loading_tip_combining = R.string.mimeno_app_run_loading_tip_combining;
        public static final int mimeno_app_run_loading_tip_firsttime = R.string.mimeno_app_run_loading_tip_firsttime;
        public static final int mimeno_app_run_loading_tip_loading = R.string.mimeno_app_run_loading_tip_loading;
        public static final int mimeno_app_run_loading_tip_optimizing = R.string.mimeno_app_run_loading_tip_optimizing;
        public static final int mimeno_game_my_wallet_change = R.string.mimeno_game_my_wallet_change;
        public static final int mimeno_game_str_no_network = R.string.mimeno_game_str_no_network;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int mimeno_ptrlistview_game_recharge_record_nodata = R.string.mimeno_ptrlistview_game_recharge_record_nodata;
        public static final int mimeno_ptrlistview_gameupdate_nodata = R.string.mimeno_ptrlistview_gameupdate_nodata;
        public static final int mimeno_web_silencepro_copy_exc_code = R.string.mimeno_web_silencepro_copy_exc_code;
    }

    public static final class Strings {
        public static final int mimeno_clear_game_run_data_OK = R.string.mimeno_clear_game_run_data_OK;
        public static final int mimeno_clear_game_run_data_notOK = R.string.mimeno_clear_game_run_data_notOK;
    }

    public static final class Style {
        public static final int mimeno_game_detail_title_text_collapsed_style = R.style.mimeno_game_detail_title_text_collapsed_style;
        public static final int mimeno_game_detail_title_text_expanded_style = R.style.mimeno_game_detail_title_text_expanded_style;
        public static final int mimeno_title_text_collapsed_style = R.style.mimeno_title_text_collapsed_style;
        public static final int mimeno_title_text_expanded_style = R.style.mimeno_title_text_expanded_style;
        public static final int mimeno_title_text_expanded_style_big_img_header = R.style.mimeno_title_text_expanded_style_big_img_header;
    }

    public static final class color {
        public static final int common_content = R.color.common_content;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
    }

    public static final class drawable {
        public static final int mimeno_expand = R.drawable.mimeno_expand;
        public static final int mimeno_more_classify = R.drawable.mimeno_more_classify;
        public static final int mimeno_shrink = R.drawable.mimeno_shrink;
    }

    public static final class id {
        public static final int blacklist_rv = R.id.blacklist_rv;
        public static final int blacklist_sb = R.id.blacklist_sb;
        public static final int blacklist_title = R.id.blacklist_title;
        public static final int blacklist_tv = R.id.blacklist_tv;
        public static final int classify_title = R.id.classify_title;
        public static final int common_fragment = R.id.common_fragment;
        public static final int dev_iclap_common_title = R.id.dev_iclap_common_title;
        public static final int discovery_center_content_layout = R.id.discovery_center_content_layout;
        public static final int discovery_center_title = R.id.discovery_center_title;
        public static final int edit_edit_comment_content = R.id.edit_edit_comment_content;
        public static final int game_attention_title = R.id.game_attention_title;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int mimeno_wallet_bill_back_img = R.id.mimeno_wallet_bill_back_img;
        public static final int mimeno_wallet_bill_detail_rb_all = R.id.mimeno_wallet_bill_detail_rb_all;
        public static final int mimeno_wallet_bill_detail_rb_expense = R.id.mimeno_wallet_bill_detail_rb_expense;
        public static final int mimeno_wallet_bill_detail_rb_income = R.id.mimeno_wallet_bill_detail_rb_income;
        public static final int mimeno_wallet_bill_detail_rg = R.id.mimeno_wallet_bill_detail_rg;
        public static final int mimeno_wallet_bill_detail_title = R.id.mimeno_wallet_bill_detail_title;
        public static final int mimeno_wallet_bill_title_rl = R.id.mimeno_wallet_bill_title_rl;
        public static final int mimeno_withdraw_explain_title = R.id.mimeno_withdraw_explain_title;
        public static final int ratingbar_edit_comment_start = R.id.ratingbar_edit_comment_start;
        public static final int red_envelope_friend_list_item_content = R.id.red_envelope_friend_list_item_content;
        public static final int tv_edit_comment_text = R.id.tv_edit_comment_text;
    }

    public static final class layout {
        public static final int mimeno_activity_attention = R.layout.mimeno_activity_attention;
        public static final int mimeno_activity_classify_list_new = R.layout.mimeno_activity_classify_list_new;
        public static final int mimeno_activity_discovery_center = R.layout.mimeno_activity_discovery_center;
        public static final int mimeno_activity_game_comment_edit = R.layout.mimeno_activity_game_comment_edit;
        public static final int mimeno_activity_wallet_bill = R.layout.mimeno_activity_wallet_bill;
        public static final int mimeno_activity_withdraw_explain = R.layout.mimeno_activity_withdraw_explain;
        public static final int mimeno_game_contact_black_list = R.layout.mimeno_game_contact_black_list;
        public static final int mimeno_wallet_bill_detail_dialog = R.layout.mimeno_wallet_bill_detail_dialog;
    }

    public static final class string {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class style {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }
}
