package com.mimeno.app.redenvelope.res;

import com.mimeno.app.market.R;

/**
 * Resource ids of the red-envelope screens, read from the generated R.
 */
public final class RedEnvelopeRes {

    private RedEnvelopeRes() {
    }

    public static final class ColorRes {
        public static final int common_fragment_bkg = R.color.common_fragment_bkg;
        public static final int mimeno_color_1b9ef9 = R.color.mimeno_color_1b9ef9;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_333333 = R.color.mimeno_color_333333;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_a1a1a1 = R.color.mimeno_color_a1a1a1;
        public static final int mimeno_color_b3b3b3 = R.color.mimeno_color_b3b3b3;
        public static final int mimeno_color_c1c1c1 = R.color.mimeno_color_c1c1c1;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
        public static final int mimeno_color_ff0101 = R.color.mimeno_color_ff0101;
        public static final int mimeno_color_ff2a00 = R.color.mimeno_color_ff2a00;
        public static final int mimeno_color_ff5447 = R.color.mimeno_color_ff5447;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }

    public static final class DrawableRes {
        public static final int btn_reduce_normal = R.drawable.btn_reduce_normal;
        public static final int btn_reduce_selector = R.drawable.btn_reduce_selector;
        public static final int icon_prop_defaut = R.drawable.icon_prop_defaut;
        public static final int mimeno_btn_click_green_selector = R.drawable.mimeno_btn_click_green_selector;
        public static final int mimeno_btn_click_yellow_selector = R.drawable.mimeno_btn_click_yellow_selector;
        public static final int mimeno_circle_bottom_share_icon = R.drawable.mimeno_circle_bottom_share_icon;
        public static final int mimeno_common_color_primary_btn_bg = R.drawable.mimeno_common_color_primary_btn_bg;
        public static final int mimeno_common_list_divider = R.drawable.mimeno_common_list_divider;
        public static final int mimeno_common_rectangle_solid_ff5548_r4 = R.drawable.mimeno_common_rectangle_solid_ff5548_r4;
        public static final int mimeno_common_rectangle_stroke_ff5548_r4 = R.drawable.mimeno_common_rectangle_stroke_ff5548_r4;
        public static final int mimeno_friend_close_icon = R.drawable.mimeno_friend_close_icon;
        public static final int mimeno_friend_open_icon = R.drawable.mimeno_friend_open_icon;
        public static final int mimeno_game_circle_default_head = R.drawable.mimeno_game_circle_default_head;
        public static final int mimeno_im_payment_ic_cash = R.drawable.mimeno_im_payment_ic_cash;
        public static final int mimeno_red_envelope_cash_icon = R.drawable.mimeno_red_envelope_cash_icon;
        public static final int mimeno_red_envelope_down = R.drawable.mimeno_red_envelope_down;
        public static final int mimeno_red_envelope_msg_housekeeper_icon = R.drawable.mimeno_red_envelope_msg_housekeeper_icon;
        public static final int mimeno_red_envelope_prop_icon = R.drawable.mimeno_red_envelope_prop_icon;
        public static final int mimeno_red_envelope_selected = R.drawable.mimeno_red_envelope_selected;
        public static final int mimeno_red_envelope_up = R.drawable.mimeno_red_envelope_up;
        public static final int mimeno_redenvelope_cash_cal_bg = R.drawable.mimeno_redenvelope_cash_cal_bg;
        public static final int red_envelope_home_gold_icon = R.drawable.red_envelope_home_gold_icon;
        public static final int red_envelopes_achievement_icon = R.drawable.red_envelopes_achievement_icon;
        public static final int red_envelopes_daily_task_icon = R.drawable.red_envelopes_daily_task_icon;
        public static final int red_envelopes_grow_up_icon = R.drawable.red_envelopes_grow_up_icon;
        public static final int red_envelopes_operation_icon = R.drawable.red_envelopes_operation_icon;
        public static final int red_envelopes_regression_icon = R.drawable.red_envelopes_regression_icon;
        public static final int tab_gold_selector = R.drawable.tab_gold_selector;
        public static final int tab_platina_selector = R.drawable.tab_platina_selector;
        public static final int tab_silver_selector = R.drawable.tab_silver_selector;
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
        public static final int wallet_header_bg = R.drawable.wallet_header_bg;
        public static final int wallet_open_vip_bg = R.drawable.wallet_open_vip_bg;
    }

    public static final class LayoutRes2 {
        public static final int mimeno_activity_invite_phone_book_friends_item = R.layout.mimeno_activity_invite_phone_book_friends_item;
        public static final int mimeno_activity_red_envelope_card = R.layout.mimeno_activity_red_envelope_card;
        public static final int mimeno_activity_red_envelope_user_search = R.layout.mimeno_activity_red_envelope_user_search;
        public static final int mimeno_activity_red_envelopes_msg = R.layout.mimeno_activity_red_envelopes_msg;
        public static final int mimeno_activity_red_envelopes_msg_list = R.layout.mimeno_activity_red_envelopes_msg_list;
        public static final int mimeno_activity_red_envelopes_task = R.layout.mimeno_activity_red_envelopes_task;
        public static final int mimeno_activity_user_search_item = R.layout.mimeno_activity_user_search_item;
        public static final int mimeno_activity_wallet = R.layout.mimeno_activity_wallet;
        public static final int mimeno_activity_welfare_card = R.layout.mimeno_activity_welfare_card;
        public static final int mimeno_fragment_friend_apply_item = R.layout.mimeno_fragment_friend_apply_item;
        public static final int mimeno_fragment_friend_grab_red_envelope_item = R.layout.mimeno_fragment_friend_grab_red_envelope_item;
        public static final int mimeno_fragment_friend_grid_view_item = R.layout.mimeno_fragment_friend_grid_view_item;
        public static final int mimeno_fragment_friend_may_know_item = R.layout.mimeno_fragment_friend_may_know_item;
        public static final int mimeno_fragment_grade_rank = R.layout.mimeno_fragment_grade_rank;
        public static final int mimeno_fragment_money_rank = R.layout.mimeno_fragment_money_rank;
        public static final int mimeno_fragment_prop = R.layout.mimeno_fragment_prop;
        public static final int mimeno_fragment_prop_mall = R.layout.mimeno_fragment_prop_mall;
        public static final int mimeno_fragment_red_envelopes_task = R.layout.mimeno_fragment_red_envelopes_task;
        public static final int mimeno_fragment_redenvelope = R.layout.mimeno_fragment_redenvelope;
        public static final int mimeno_fragment_stock = R.layout.mimeno_fragment_stock;
        public static final int mimeno_item_recyclerview = R.layout.mimeno_item_recyclerview;
        public static final int mimeno_item_red_envelopes_msg = R.layout.mimeno_item_red_envelopes_msg;
        public static final int mimeno_item_red_envelopes_msg_list = R.layout.mimeno_item_red_envelopes_msg_list;
        public static final int mimeno_item_red_envelopes_task = R.layout.mimeno_item_red_envelopes_task;
        public static final int mimeno_item_welfare_card = R.layout.mimeno_item_welfare_card;
        public static final int mimeno_itme_wallet_diamond = R.layout.mimeno_itme_wallet_diamond;
        public static final int mimeno_prop_bought_dialog = R.layout.mimeno_prop_bought_dialog;
        public static final int mimeno_prop_user_dialog = R.layout.mimeno_prop_user_dialog;
        public static final int mimeno_red_envelope_award_detail_dialog = R.layout.mimeno_red_envelope_award_detail_dialog;
        public static final int mimeno_red_envelope_award_dialog = R.layout.mimeno_red_envelope_award_dialog;
        public static final int mimeno_red_envelope_item_navbar_stockbill = R.layout.mimeno_red_envelope_item_navbar_stockbill;
        public static final int mimeno_red_envelope_nav_comment = R.layout.mimeno_red_envelope_nav_comment;
        public static final int mimeno_red_envelope_nav_comment_master = R.layout.mimeno_red_envelope_nav_comment_master;
        public static final int mimeno_red_envelope_nav_default = R.layout.mimeno_red_envelope_nav_default;
        public static final int mimeno_red_envelope_nav_stock_bill = R.layout.mimeno_red_envelope_nav_stock_bill;
        public static final int mimeno_red_envelope_nav_stockpocket = R.layout.mimeno_red_envelope_nav_stockpocket;
        public static final int mimeno_red_envelopes_task_tab_item = R.layout.mimeno_red_envelopes_task_tab_item;
        public static final int mimeno_redpacket_cal_dialog = R.layout.mimeno_redpacket_cal_dialog;
        public static final int mimeno_redpacket_start_dialog = R.layout.mimeno_redpacket_start_dialog;
        public static final int mimeno_share_circle_dialog = R.layout.mimeno_share_circle_dialog;
    }

    public static final class StringRes2 {
        public static final int cancel = R.string.cancel;
        public static final int exchange = R.string.exchange;
        public static final int invite_content = R.string.invite_content;
        public static final int invite_content2 = R.string.invite_content2;
        public static final int mimeno_common_contact_apply_permission_tips = R.string.mimeno_common_contact_apply_permission_tips;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int mimeno_red_envelop_invite_verifi_tips = R.string.mimeno_red_envelop_invite_verifi_tips;
        public static final int mimeno_red_envelop_tips_exchange = R.string.mimeno_red_envelop_tips_exchange;
        public static final int mimeno_welfare_card_status_ended = R.string.mimeno_welfare_card_status_ended;
        public static final int mimeno_welfare_card_status_not_started = R.string.mimeno_welfare_card_status_not_started;
        public static final int mimeno_welfare_card_status_over_limit = R.string.mimeno_welfare_card_status_over_limit;
        public static final int mimeno_welfare_card_status_started = R.string.mimeno_welfare_card_status_started;
        public static final int mimeno_welfare_card_title = R.string.mimeno_welfare_card_title;
        public static final int money_symbol_format = R.string.money_symbol_format;
        public static final int pay_hit = R.string.pay_hit;
        public static final int red_envelope_card = R.string.red_envelope_card;
        public static final int red_envelope_card_guide = R.string.red_envelope_card_guide;
        public static final int sure = R.string.sure;
        public static final int using = R.string.using;
        public static final int wallet_customer_msg = R.string.wallet_customer_msg;
    }

    public static final class Style {
        public static final int custom_dialog_style = R.style.custom_dialog_style;
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }

    public static final class StyleRes {
        public static final int prop_dialog = R.style.prop_dialog;
    }

    public static final class ViewIds {
        public static final int applay_tip = R.id.applay_tip;
        public static final int bg = R.id.bg;
        public static final int chronometer = R.id.chronometer;
        public static final int confirm = R.id.confirm;
        public static final int container = R.id.container;
        public static final int diamond_ll = R.id.diamond_ll;
        public static final int dinyou_red_envelope_task_tab_text = R.id.dinyou_red_envelope_task_tab_text;
        public static final int edt_sharePrompt = R.id.edt_sharePrompt;
        public static final int exchange_ll = R.id.exchange_ll;
        public static final int group_understand = R.id.group_understand;
        public static final int gv_buy_diamond = R.id.gv_buy_diamond;
        public static final int img = R.id.img;
        public static final int img_prop = R.id.img_prop;
        public static final int img_shareImg = R.id.img_shareImg;
        public static final int img_vip = R.id.img_vip;
        public static final int itv_message_time_icon = R.id.itv_message_time_icon;
        public static final int iv_buy_diamond = R.id.iv_buy_diamond;
        public static final int iv_cash_icon = R.id.iv_cash_icon;
        public static final int iv_friend_understanding_first_head = R.id.iv_friend_understanding_first_head;
        public static final int iv_friend_understanding_first_name = R.id.iv_friend_understanding_first_name;
        public static final int iv_friend_understanding_switch_icon = R.id.iv_friend_understanding_switch_icon;
        public static final int iv_gold_icon = R.id.iv_gold_icon;
        public static final int iv_head = R.id.iv_head;
        public static final int iv_message_red_point = R.id.iv_message_red_point;
        public static final int iv_photo_icon = R.id.iv_photo_icon;
        public static final int iv_platform_currency_icon = R.id.iv_platform_currency_icon;
        public static final int iv_prop_icon = R.id.iv_prop_icon;
        public static final int iv_red_envelopes_card_bg = R.id.iv_red_envelopes_card_bg;
        public static final int iv_task_cash_icon = R.id.iv_task_cash_icon;
        public static final int iv_task_diamond_icon = R.id.iv_task_diamond_icon;
        public static final int iv_task_experience_icon = R.id.iv_task_experience_icon;
        public static final int iv_task_gold_icon = R.id.iv_task_gold_icon;
        public static final int ll_friend_understanding_gridView = R.id.ll_friend_understanding_gridView;
        public static final int ll_permission = R.id.ll_permission;
        public static final int ll_reward = R.id.ll_reward;
        public static final int ll_reward_unified = R.id.ll_reward_unified;
        public static final int ll_use = R.id.ll_use;
        public static final int mimeno_fragment_friend_bless_item_btn = R.id.mimeno_fragment_friend_bless_item_btn;
        public static final int mimeno_fragment_friend_bless_item_head_icon = R.id.mimeno_fragment_friend_bless_item_head_icon;
        public static final int mimeno_fragment_friend_bless_item_luck_value = R.id.mimeno_fragment_friend_bless_item_luck_value;
        public static final int mimeno_fragment_friend_bless_item_name = R.id.mimeno_fragment_friend_bless_item_name;
        public static final int mimeno_fragment_friend_list_item_grade = R.id.mimeno_fragment_friend_list_item_grade;
        public static final int mimeno_fragment_friend_search_item_delete_img = R.id.mimeno_fragment_friend_search_item_delete_img;
        public static final int mimeno_fragment_friend_search_item_user_id = R.id.mimeno_fragment_friend_search_item_user_id;
        public static final int mimeno_fragment_grade_rank_item_grade = R.id.mimeno_fragment_grade_rank_item_grade;
        public static final int mimeno_fragment_grade_rank_item_head_icon_sp = R.id.mimeno_fragment_grade_rank_item_head_icon_sp;
        public static final int mimeno_fragment_grade_rank_item_head_icon_sp_bkg = R.id.mimeno_fragment_grade_rank_item_head_icon_sp_bkg;
        public static final int mimeno_fragment_grade_rank_item_head_rl = R.id.mimeno_fragment_grade_rank_item_head_rl;
        public static final int mimeno_fragment_grade_rank_item_myself = R.id.mimeno_fragment_grade_rank_item_myself;
        public static final int mimeno_fragment_grade_rank_item_name = R.id.mimeno_fragment_grade_rank_item_name;
        public static final int mimeno_fragment_grade_rank_item_num = R.id.mimeno_fragment_grade_rank_item_num;
        public static final int mimeno_fragment_money_rank_item_bless = R.id.mimeno_fragment_money_rank_item_bless;
        public static final int mimeno_fragment_money_rank_item_head_icon_sp = R.id.mimeno_fragment_money_rank_item_head_icon_sp;
        public static final int mimeno_fragment_money_rank_item_head_icon_sp_bkg = R.id.mimeno_fragment_money_rank_item_head_icon_sp_bkg;
        public static final int mimeno_fragment_money_rank_item_head_rl = R.id.mimeno_fragment_money_rank_item_head_rl;
        public static final int mimeno_fragment_money_rank_item_money = R.id.mimeno_fragment_money_rank_item_money;
        public static final int mimeno_fragment_money_rank_item_myself = R.id.mimeno_fragment_money_rank_item_myself;
        public static final int mimeno_fragment_money_rank_item_name = R.id.mimeno_fragment_money_rank_item_name;
        public static final int mimeno_fragment_money_rank_item_num = R.id.mimeno_fragment_money_rank_item_num;
        public static final int mimeno_fragment_user_search_item_add_friend = R.id.mimeno_fragment_user_search_item_add_friend;
        public static final int mimeno_fragment_user_search_item_added = R.id.mimeno_fragment_user_search_item_added;
        public static final int mimeno_fragment_user_search_item_user_id = R.id.mimeno_fragment_user_search_item_user_id;
        public static final int mimeno_invite_phone_book_friends_catalog = R.id.mimeno_invite_phone_book_friends_catalog;
        public static final int mimeno_invite_phone_book_friends_name = R.id.mimeno_invite_phone_book_friends_name;
        public static final int mimeno_invite_phone_book_friends_name_desc = R.id.mimeno_invite_phone_book_friends_name_desc;
        public static final int mimeno_prop_mall_tablayout = R.id.mimeno_prop_mall_tablayout;
        public static final int mimeno_prop_mall_viewpager = R.id.mimeno_prop_mall_viewpager;
        public static final int mimeno_red_envelope_tasklist_tablayout = R.id.mimeno_red_envelope_tasklist_tablayout;
        public static final int mimeno_red_envelope_tasklist_viewpager = R.id.mimeno_red_envelope_tasklist_viewpager;
        public static final int mimeno_redpacket_cal_cl = R.id.mimeno_redpacket_cal_cl;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int money_rank_bottom_right_hint = R.id.money_rank_bottom_right_hint;
        public static final int money_rank_bottom_right_ll = R.id.money_rank_bottom_right_ll;
        public static final int money_rank_bottom_right_title = R.id.money_rank_bottom_right_title;
        public static final int ptrlistview_red_envelopes_news = R.id.ptrlistview_red_envelopes_news;
        public static final int ptrlistview_red_envelopes_task = R.id.ptrlistview_red_envelopes_task;
        public static final int recycler_view = R.id.recycler_view;
        public static final int red_envelope_friend_apply_item_agree = R.id.red_envelope_friend_apply_item_agree;
        public static final int red_envelope_friend_apply_item_head_icon = R.id.red_envelope_friend_apply_item_head_icon;
        public static final int red_envelope_friend_apply_item_name = R.id.red_envelope_friend_apply_item_name;
        public static final int red_envelope_friend_list_item_catalog = R.id.red_envelope_friend_list_item_catalog;
        public static final int red_envelope_friend_list_item_catalog_title_ll = R.id.red_envelope_friend_list_item_catalog_title_ll;
        public static final int red_envelope_friend_list_item_content = R.id.red_envelope_friend_list_item_content;
        public static final int red_envelope_friend_search_item_content = R.id.red_envelope_friend_search_item_content;
        public static final int red_envelope_friend_search_item_top_view = R.id.red_envelope_friend_search_item_top_view;
        public static final int red_envelope_friends_list_item_head_icon = R.id.red_envelope_friends_list_item_head_icon;
        public static final int red_envelope_friends_list_item_name = R.id.red_envelope_friends_list_item_name;
        public static final int red_envelope_friends_search_item_head_icon = R.id.red_envelope_friends_search_item_head_icon;
        public static final int red_envelope_friends_search_item_name = R.id.red_envelope_friends_search_item_name;
        public static final int red_envelope_friends_search_item_remarks = R.id.red_envelope_friends_search_item_remarks;
        public static final int red_envelope_msg_item_top_view = R.id.red_envelope_msg_item_top_view;
        public static final int red_envelope_phone_book_invite_txt = R.id.red_envelope_phone_book_invite_txt;
        public static final int red_envelope_task_item_done_img = R.id.red_envelope_task_item_done_img;
        public static final int red_envelope_task_item_reward_rl = R.id.red_envelope_task_item_reward_rl;
        public static final int red_envelope_user_search_cancel = R.id.red_envelope_user_search_cancel;
        public static final int red_envelope_user_search_cancel_edt = R.id.red_envelope_user_search_cancel_edt;
        public static final int red_envelope_user_search_item_content = R.id.red_envelope_user_search_item_content;
        public static final int red_envelope_user_search_item_head_icon = R.id.red_envelope_user_search_item_head_icon;
        public static final int red_envelope_user_search_item_name = R.id.red_envelope_user_search_item_name;
        public static final int red_envelope_user_search_item_top_view = R.id.red_envelope_user_search_item_top_view;
        public static final int red_envelope_user_search_ptr = R.id.red_envelope_user_search_ptr;
        public static final int red_envelope_wallet_back = R.id.red_envelope_wallet_back;
        public static final int red_envelope_wallet_sl = R.id.red_envelope_wallet_sl;
        public static final int red_envelope_wallet_title = R.id.red_envelope_wallet_title;
        public static final int red_envelope_wallet_title_bkg = R.id.red_envelope_wallet_title_bkg;
        public static final int red_envelope_wallet_title_right_bill = R.id.red_envelope_wallet_title_right_bill;
        public static final int red_envelopes_news_title = R.id.red_envelopes_news_title;
        public static final int red_envelopes_task_title = R.id.red_envelopes_task_title;
        public static final int rl_header = R.id.rl_header;
        public static final int rl_rebate = R.id.rl_rebate;
        public static final int rl_task_card_root = R.id.rl_task_card_root;
        public static final int rv_prop_backpack = R.id.rv_prop_backpack;
        public static final int rv_task_card = R.id.rv_task_card;
        public static final int task_card_title = R.id.task_card_title;
        public static final int title = R.id.title;
        public static final int title_layout = R.id.title_layout;
        public static final int transparent_title_webview_back = R.id.transparent_title_webview_back;
        public static final int transparent_title_webview_bottom_evaluate = R.id.transparent_title_webview_bottom_evaluate;
        public static final int transparent_title_webview_right = R.id.transparent_title_webview_right;
        public static final int transparent_title_webview_right_name = R.id.transparent_title_webview_right_name;
        public static final int transparent_title_webview_title_name = R.id.transparent_title_webview_title_name;
        public static final int tv_cal_tips = R.id.tv_cal_tips;
        public static final int tv_card1_guide = R.id.tv_card1_guide;
        public static final int tv_cash = R.id.tv_cash;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_continue_open = R.id.tv_continue_open;
        public static final int tv_cost = R.id.tv_cost;
        public static final int tv_cost_total = R.id.tv_cost_total;
        public static final int tv_count_down = R.id.tv_count_down;
        public static final int tv_details_content = R.id.tv_details_content;
        public static final int tv_do_task = R.id.tv_do_task;
        public static final int tv_energy_tips = R.id.tv_energy_tips;
        public static final int tv_exchange = R.id.tv_exchange;
        public static final int tv_friend_recommend = R.id.tv_friend_recommend;
        public static final int tv_friend_understanding_num = R.id.tv_friend_understanding_num;
        public static final int tv_friend_understanding_switch = R.id.tv_friend_understanding_switch;
        public static final int tv_gold = R.id.tv_gold;
        public static final int tv_invite = R.id.tv_invite;
        public static final int tv_message_time = R.id.tv_message_time;
        public static final int tv_msg_title = R.id.tv_msg_title;
        public static final int tv_open = R.id.tv_open;
        public static final int tv_open_detail = R.id.tv_open_detail;
        public static final int tv_open_total_detail = R.id.tv_open_total_detail;
        public static final int tv_platform_currency = R.id.tv_platform_currency;
        public static final int tv_rank = R.id.tv_rank;
        public static final int tv_red_envelopes_card_tag = R.id.tv_red_envelopes_card_tag;
        public static final int tv_red_envelopes_count_down = R.id.tv_red_envelopes_count_down;
        public static final int tv_right = R.id.tv_right;
        public static final int tv_share = R.id.tv_share;
        public static final int tv_shareTheme = R.id.tv_shareTheme;
        public static final int tv_stock = R.id.tv_stock;
        public static final int tv_task_cash = R.id.tv_task_cash;
        public static final int tv_task_diamond = R.id.tv_task_diamond;
        public static final int tv_task_experience = R.id.tv_task_experience;
        public static final int tv_task_gold = R.id.tv_task_gold;
        public static final int tv_task_schedule = R.id.tv_task_schedule;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_tips = R.id.tv_tips;
        public static final int tv_titile = R.id.tv_titile;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_withdraw = R.id.tv_withdraw;
        public static final int txt_add = R.id.txt_add;
        public static final int txt_bought_number = R.id.txt_bought_number;
        public static final int txt_bought_price = R.id.txt_bought_price;
        public static final int txt_cz_fb = R.id.txt_cz_fb;
        public static final int txt_details = R.id.txt_details;
        public static final int txt_dialog_close = R.id.txt_dialog_close;
        public static final int txt_level = R.id.txt_level;
        public static final int txt_prop_bought_cancel = R.id.txt_prop_bought_cancel;
        public static final int txt_prop_bought_confrim = R.id.txt_prop_bought_confrim;
        public static final int txt_prop_desc = R.id.txt_prop_desc;
        public static final int txt_prop_name = R.id.txt_prop_name;
        public static final int txt_prop_price = R.id.txt_prop_price;
        public static final int txt_prop_use_confrim = R.id.txt_prop_use_confrim;
        public static final int txt_rebate = R.id.txt_rebate;
        public static final int txt_reduce = R.id.txt_reduce;
        public static final int txt_use_add = R.id.txt_use_add;
        public static final int txt_use_number = R.id.txt_use_number;
        public static final int txt_use_reduce = R.id.txt_use_reduce;
        public static final int txt_vip_msg1 = R.id.txt_vip_msg1;
        public static final int txt_vip_msg2 = R.id.txt_vip_msg2;
        public static final int welfare_card_empty = R.id.welfare_card_empty;
        public static final int welfare_card_item_icon = R.id.welfare_card_item_icon;
        public static final int welfare_card_item_name = R.id.welfare_card_item_name;
        public static final int welfare_card_item_red_dot = R.id.welfare_card_item_red_dot;
        public static final int welfare_card_item_status = R.id.welfare_card_item_status;
        public static final int welfare_card_list = R.id.welfare_card_list;
        public static final int welfare_card_title = R.id.welfare_card_title;
        public static final int withdraw_ll = R.id.withdraw_ll;
    }

    public static final class color {
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
    }

    public static final class drawable {
        public static final int mimeno_circle_list_divider = R.drawable.mimeno_circle_list_divider;
        public static final int mimeno_common_addfriend = R.drawable.mimeno_common_addfriend;
    }

    public static final class id {
        public static final int empty_view = R.id.empty_view;
        public static final int friend_search = R.id.friend_search;
        public static final int iv_red_envelopes_no_understanding = R.id.iv_red_envelopes_no_understanding;
        public static final int ll_permission = R.id.ll_permission;
        public static final int mimeno_common_search_tv_action = R.id.mimeno_common_search_tv_action;
        public static final int mimeno_fragment_friend_bless_item_btn = R.id.mimeno_fragment_friend_bless_item_btn;
        public static final int mimeno_friend_apply_more_common_title = R.id.mimeno_friend_apply_more_common_title;
        public static final int mimeno_friend_may_know_common_title = R.id.mimeno_friend_may_know_common_title;
        public static final int mimeno_friend_may_know_list_ptr = R.id.mimeno_friend_may_know_list_ptr;
        public static final int mimeno_main_message_search_rv_list = R.id.mimeno_main_message_search_rv_list;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int mimeno_refresh_recyclerview_ll = R.id.mimeno_refresh_recyclerview_ll;
        public static final int no_apply_iv = R.id.no_apply_iv;
        public static final int red_envelope_friend_apply_item_agree = R.id.red_envelope_friend_apply_item_agree;
        public static final int red_envelope_friend_search_cancel = R.id.red_envelope_friend_search_cancel;
        public static final int red_envelope_friend_search_cancel_edt = R.id.red_envelope_friend_search_cancel_edt;
        public static final int red_envelope_friend_search_lv = R.id.red_envelope_friend_search_lv;
        public static final int red_envelope_rank_back = R.id.red_envelope_rank_back;
        public static final int red_envelope_rank_share = R.id.red_envelope_rank_share;
        public static final int red_envelope_rank_title_grade = R.id.red_envelope_rank_title_grade;
        public static final int red_envelope_rank_title_income = R.id.red_envelope_rank_title_income;
        public static final int red_envelope_rank_title_money = R.id.red_envelope_rank_title_money;
        public static final int red_envelope_rank_viewpager = R.id.red_envelope_rank_viewpager;
        public static final int rl_rank_title_layout = R.id.rl_rank_title_layout;
        public static final int rv_prop_mall_list = R.id.rv_prop_mall_list;
        public static final int tip = R.id.tip;
        public static final int title_layout = R.id.title_layout;
        public static final int tv_open = R.id.tv_open;
        public static final int tv_tips = R.id.tv_tips;
        public static final int txt_test = R.id.txt_test;
    }

    public static final class layout {
        public static final int mimeno_activity_author_result = R.layout.mimeno_activity_author_result;
        public static final int mimeno_activity_friend_search_item = R.layout.mimeno_activity_friend_search_item;
        public static final int mimeno_activity_red_envelope_friend_search = R.layout.mimeno_activity_red_envelope_friend_search;
        public static final int mimeno_activity_red_envelope_rank_list = R.layout.mimeno_activity_red_envelope_rank_list;
        public static final int mimeno_fragment_friend_apply_more = R.layout.mimeno_fragment_friend_apply_more;
        public static final int mimeno_fragment_friend_may_know = R.layout.mimeno_fragment_friend_may_know;
        public static final int mimeno_fragment_prop_mall_list = R.layout.mimeno_fragment_prop_mall_list;
        public static final int mimeno_item_mall_prop_card = R.layout.mimeno_item_mall_prop_card;
    }

    public static final class string {
        public static final int mimeno_common_contact_permission_tips = R.string.mimeno_common_contact_permission_tips;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }
}
