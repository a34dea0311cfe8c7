package com.mimeno.app.redenvelope.resources;

import com.mimeno.app.market.R;

/**
 * Resource ids of the red-envelope screens, read from the generated R.
 */
public final class RedEnvelopeRes {

    private RedEnvelopeRes() {
    }

    public static final class AnimRes {
        public static final int loop_move_down_anim = R.anim.loop_move_down_anim;
        public static final int red_envelopes_friend_title_in_from_top = R.anim.red_envelopes_friend_title_in_from_top;
        public static final int red_envelopes_friend_title_out_from_top = R.anim.red_envelopes_friend_title_out_from_top;
    }

    public static final class ArrayRes {
        public static final int red_envelope_update_describe = R.array.red_envelope_update_describe;
    }

    public static final class ColorRes {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int common_fragment_bkg = R.color.common_fragment_bkg;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_999999 = R.color.mimeno_color_999999;
        public static final int mimeno_color_cccbc8 = R.color.mimeno_color_cccbc8;
        public static final int mimeno_color_df821e = R.color.mimeno_color_df821e;
        public static final int mimeno_color_fed64d = R.color.mimeno_color_fed64d;
        public static final int mimeno_color_ff0101 = R.color.mimeno_color_ff0101;
        public static final int red_light = R.color.red_light;
    }

    public static final class DrawableRes {
        public static final int amatista_diamond_card_icon = R.drawable.amatista_diamond_card_icon;
        public static final int blue_diamond_card_icon = R.drawable.blue_diamond_card_icon;
        public static final int grade_rank_first = R.drawable.grade_rank_first;
        public static final int grade_rank_second = R.drawable.grade_rank_second;
        public static final int grade_rank_three = R.drawable.grade_rank_three;
        public static final int marker = R.drawable.marker;
        public static final int mimeno_arrow_down = R.drawable.mimeno_arrow_down;
        public static final int mimeno_cash_redenvelope_packet = R.drawable.mimeno_cash_redenvelope_packet;
        public static final int mimeno_common_dialog_close_icon = R.drawable.mimeno_common_dialog_close_icon;
        public static final int mimeno_common_divider_line = R.drawable.mimeno_common_divider_line;
        public static final int mimeno_game_circle_default_head = R.drawable.mimeno_game_circle_default_head;
        public static final int mimeno_gift_up = R.drawable.mimeno_gift_up;
        public static final int mimeno_knowledge_currency = R.drawable.mimeno_knowledge_currency;
        public static final int mimeno_lucky_pan_btn_bg = R.drawable.mimeno_lucky_pan_btn_bg;
        public static final int mimeno_notification_small_icon = R.drawable.mimeno_notification_small_icon;
        public static final int mimeno_red_dute_placeholder_card = R.drawable.mimeno_red_dute_placeholder_card;
        public static final int mimeno_red_envelop_liveness = R.drawable.mimeno_red_envelop_liveness;
        public static final int mimeno_red_envelope_income_junior_partner = R.drawable.mimeno_red_envelope_income_junior_partner;
        public static final int mimeno_red_envelope_income_lifelong_partner = R.drawable.mimeno_red_envelope_income_lifelong_partner;
        public static final int mimeno_red_envelope_income_middle_partner = R.drawable.mimeno_red_envelope_income_middle_partner;
        public static final int mimeno_red_envelope_income_senior_partner = R.drawable.mimeno_red_envelope_income_senior_partner;
        public static final int mimeno_red_envelope_junior_partner = R.drawable.mimeno_red_envelope_junior_partner;
        public static final int mimeno_red_envelope_lifelong_partner = R.drawable.mimeno_red_envelope_lifelong_partner;
        public static final int mimeno_red_envelope_lucky_pan_check = R.drawable.mimeno_red_envelope_lucky_pan_check;
        public static final int mimeno_red_envelope_middle_partner = R.drawable.mimeno_red_envelope_middle_partner;
        public static final int mimeno_red_envelope_normal_vip_bg = R.drawable.mimeno_red_envelope_normal_vip_bg;
        public static final int mimeno_red_envelope_not_vip = R.drawable.mimeno_red_envelope_not_vip;
        public static final int mimeno_red_envelope_senior_partner = R.drawable.mimeno_red_envelope_senior_partner;
        public static final int mimeno_red_envelope_teacher_master = R.drawable.mimeno_red_envelope_teacher_master;
        public static final int mimeno_red_envelope_vip_bg = R.drawable.mimeno_red_envelope_vip_bg;
        public static final int mimeno_red_envelopes_secretary_money = R.drawable.mimeno_red_envelopes_secretary_money;
        public static final int mimeno_red_envelopes_secretary_money_small = R.drawable.mimeno_red_envelopes_secretary_money_small;
        public static final int red_envelope_back = R.drawable.red_envelope_back;
        public static final int red_envelope_card_1_image = R.drawable.red_envelope_card_1_image;
        public static final int red_envelope_card_2_image = R.drawable.red_envelope_card_2_image;
        public static final int red_envelope_card_3_image = R.drawable.red_envelope_card_3_image;
        public static final int red_envelope_card_gold_icon = R.drawable.red_envelope_card_gold_icon;
        public static final int red_envelope_card_money_icon = R.drawable.red_envelope_card_money_icon;
        public static final int red_envelope_diamond_icon = R.drawable.red_envelope_diamond_icon;
        public static final int red_envelope_experience_icon = R.drawable.red_envelope_experience_icon;
        public static final int red_envelope_gold_icon = R.drawable.red_envelope_gold_icon;
        public static final int red_envelope_home_gather_grey_icon = R.drawable.red_envelope_home_gather_grey_icon;
        public static final int red_envelope_home_gather_icon = R.drawable.red_envelope_home_gather_icon;
        public static final int red_envelope_home_master_income = R.drawable.red_envelope_home_master_income;
        public static final int red_envelope_lucky_pan_item_blue = R.drawable.red_envelope_lucky_pan_item_blue;
        public static final int red_envelope_lucky_pan_item_yellow = R.drawable.red_envelope_lucky_pan_item_yellow;
        public static final int red_envelope_money_icon = R.drawable.red_envelope_money_icon;
        public static final int red_envelope_task_experience_icon = R.drawable.red_envelope_task_experience_icon;
        public static final int red_envelopes_stock_equity_income_item = R.drawable.red_envelopes_stock_equity_income_item;
        public static final int red_envelopes_treasure_default_new = R.drawable.red_envelopes_treasure_default_new;
        public static final int tab_gold_normal = R.drawable.tab_gold_normal;
        public static final int tab_gold_selector = R.drawable.tab_gold_selector;
        public static final int tab_platina_normal = R.drawable.tab_platina_normal;
        public static final int tab_platina_selector = R.drawable.tab_platina_selector;
        public static final int tab_silver_normal = R.drawable.tab_silver_normal;
        public static final int tab_silver_selector = R.drawable.tab_silver_selector;
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
    }

    public static final class DrawableRes2 {
        public static final int icon_prop_defaut = R.drawable.icon_prop_defaut;
        public static final int icon_prop_mall_defaut = R.drawable.icon_prop_mall_defaut;
    }

    public static final class LayoutRes2 {
        public static final int mimeno_activity_lucky_pan = R.layout.mimeno_activity_lucky_pan;
        public static final int mimeno_activity_prop = R.layout.mimeno_activity_prop;
        public static final int mimeno_activity_red_envelope_common_receive = R.layout.mimeno_activity_red_envelope_common_receive;
        public static final int mimeno_activity_red_envelope_home_constraint = R.layout.mimeno_activity_red_envelope_home_constraint;
        public static final int mimeno_activity_red_envelope_home_new = R.layout.mimeno_activity_red_envelope_home_new;
        public static final int mimeno_activity_red_envelope_income_dialog = R.layout.mimeno_activity_red_envelope_income_dialog;
        public static final int mimeno_activity_wallet_page = R.layout.mimeno_activity_wallet_page;
        public static final int mimeno_dialog_available_cards = R.layout.mimeno_dialog_available_cards;
        public static final int mimeno_fragment_blank = R.layout.mimeno_fragment_blank;
        public static final int mimeno_fragment_friend_apply_item = R.layout.mimeno_fragment_friend_apply_item;
        public static final int mimeno_fragment_friend_grab_contact_main = R.layout.mimeno_fragment_friend_grab_contact_main;
        public static final int mimeno_fragment_friend_grab_red_envelope = R.layout.mimeno_fragment_friend_grab_red_envelope;
        public static final int mimeno_fragment_grade_rank_item = R.layout.mimeno_fragment_grade_rank_item;
        public static final int mimeno_fragment_home_right_button = R.layout.mimeno_fragment_home_right_button;
        public static final int mimeno_fragment_money_rank_item = R.layout.mimeno_fragment_money_rank_item;
        public static final int mimeno_fragment_npc_redenvelope = R.layout.mimeno_fragment_npc_redenvelope;
        public static final int mimeno_fragment_red_envelope_gold = R.layout.mimeno_fragment_red_envelope_gold;
        public static final int mimeno_fragment_red_envelope_gold_income_total = R.layout.mimeno_fragment_red_envelope_gold_income_total;
        public static final int mimeno_fragment_red_envelope_income_item_child = R.layout.mimeno_fragment_red_envelope_income_item_child;
        public static final int mimeno_fragment_red_envelope_income_item_title = R.layout.mimeno_fragment_red_envelope_income_item_title;
        public static final int mimeno_fragment_red_envelope_income_new = R.layout.mimeno_fragment_red_envelope_income_new;
        public static final int mimeno_fragment_redenvelope_buff = R.layout.mimeno_fragment_redenvelope_buff;
        public static final int mimeno_fragment_silver_vip_privilege = R.layout.mimeno_fragment_silver_vip_privilege;
        public static final int mimeno_fragment_wallet_excharge = R.layout.mimeno_fragment_wallet_excharge;
        public static final int mimeno_fragment_wallet_recharge = R.layout.mimeno_fragment_wallet_recharge;
        public static final int mimeno_friend_grab_apprentice_view = R.layout.mimeno_friend_grab_apprentice_view;
        public static final int mimeno_friend_grab_foot_view = R.layout.mimeno_friend_grab_foot_view;
        public static final int mimeno_friend_grab_head_view = R.layout.mimeno_friend_grab_head_view;
        public static final int mimeno_item__prop_header = R.layout.mimeno_item__prop_header;
        public static final int mimeno_item_backpack_prop_card = R.layout.mimeno_item_backpack_prop_card;
        public static final int mimeno_item_empty_prop_card = R.layout.mimeno_item_empty_prop_card;
        public static final int mimeno_item_task_card_header = R.layout.mimeno_item_task_card_header;
        public static final int mimeno_item_using_card = R.layout.mimeno_item_using_card;
        public static final int mimeno_item_using_prop_card = R.layout.mimeno_item_using_prop_card;
        public static final int mimeno_itme_vip_privilege = R.layout.mimeno_itme_vip_privilege;
        public static final int mimeno_lucky_pan_award_layout = R.layout.mimeno_lucky_pan_award_layout;
        public static final int mimeno_npc_red_envelope_item_grab_layout = R.layout.mimeno_npc_red_envelope_item_grab_layout;
        public static final int mimeno_prop_reward_parent_layout = R.layout.mimeno_prop_reward_parent_layout;
        public static final int mimeno_red_envelope_h5_dialog = R.layout.mimeno_red_envelope_h5_dialog;
        public static final int mimeno_red_envelope_home_buff_dialog = R.layout.mimeno_red_envelope_home_buff_dialog;
        public static final int mimeno_red_envelope_item_grab_layout = R.layout.mimeno_red_envelope_item_grab_layout;
        public static final int mimeno_red_envelope_item_prop_award = R.layout.mimeno_red_envelope_item_prop_award;
        public static final int mimeno_red_envelope_item_wait_layout = R.layout.mimeno_red_envelope_item_wait_layout;
        public static final int mimeno_red_envelope_open_welcome_success_dialog = R.layout.mimeno_red_envelope_open_welcome_success_dialog;
        public static final int mimeno_red_envelope_right_button_view = R.layout.mimeno_red_envelope_right_button_view;
        public static final int mimeno_red_envelope_show_view = R.layout.mimeno_red_envelope_show_view;
        public static final int mimeno_red_envelope_wallet_item = R.layout.mimeno_red_envelope_wallet_item;
        public static final int mimeno_task_proprewar = R.layout.mimeno_task_proprewar;
        public static final int receive_award_layout = R.layout.receive_award_layout;
        public static final int red_envelope_activity_transparent_title_web_view = R.layout.red_envelope_activity_transparent_title_web_view;
        public static final int red_envelope_upgrade_dialog = R.layout.red_envelope_upgrade_dialog;
        public static final int welfare_card_detail_dialog = R.layout.welfare_card_detail_dialog;
    }

    public static final class StringRes {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class StringRes2 {
        public static final int count_down_time_format = R.string.count_down_time_format;
        public static final int frozen = R.string.frozen;
        public static final int mimeno_available_cards_gold = R.string.mimeno_available_cards_gold;
        public static final int mimeno_available_cards_level = R.string.mimeno_available_cards_level;
        public static final int mimeno_common_older_version_hint = R.string.mimeno_common_older_version_hint;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int mimeno_red_envelop_tips_exchange = R.string.mimeno_red_envelop_tips_exchange;
        public static final int red_envelope_not_login_hit = R.string.red_envelope_not_login_hit;
        public static final int score_format = R.string.score_format;
        public static final int wallet_customer_msg = R.string.wallet_customer_msg;
        public static final int yuan_format = R.string.yuan_format;
    }

    public static final class Strings {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class StyleRes {
        public static final int custom_dialog_style = R.style.custom_dialog_style;
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
        public static final int mimeno_circle_dialogSlideAnim = R.style.mimeno_circle_dialogSlideAnim;
    }

    public static final class StyleableRes {
        public static final int[] MarqueeViewStyle = R.styleable.MarqueeViewStyle;
        public static final int MarqueeViewStyle_mvAnimDuration = R.styleable.MarqueeViewStyle_mvAnimDuration;
        public static final int MarqueeViewStyle_mvGravity = R.styleable.MarqueeViewStyle_mvGravity;
        public static final int MarqueeViewStyle_mvInterval = R.styleable.MarqueeViewStyle_mvInterval;
        public static final int MarqueeViewStyle_mvSingleLine = R.styleable.MarqueeViewStyle_mvSingleLine;
        public static final int MarqueeViewStyle_mvTextColor = R.styleable.MarqueeViewStyle_mvTextColor;
        public static final int MarqueeViewStyle_mvTextSize = R.styleable.MarqueeViewStyle_mvTextSize;
    }

    public static final class Styles {
        public static final int custom_dialog_style = R.style.custom_dialog_style;
    }

    public static final class ViewIds {
        public static final int active_tickerview = R.id.active_tickerview;
        public static final int appbar = R.id.appbar;
        public static final int available_cards_cancel = R.id.available_cards_cancel;
        public static final int available_cards_describe = R.id.available_cards_describe;
        public static final int available_cards_gold = R.id.available_cards_gold;
        public static final int available_cards_level = R.id.available_cards_level;
        public static final int available_cards_title = R.id.available_cards_title;
        public static final int available_cards_upgrade = R.id.available_cards_upgrade;
        public static final int btn_bottom = R.id.btn_bottom;
        public static final int btn_go_complete = R.id.btn_go_complete;
        public static final int btn_welfare_card_receive = R.id.btn_welfare_card_receive;
        public static final int buff_img = R.id.buff_img;
        public static final int buff_layout_ll = R.id.buff_layout_ll;
        public static final int container = R.id.container;
        public static final int diamond_ll = R.id.diamond_ll;
        public static final int ec_wallet_total = R.id.ec_wallet_total;
        public static final int ec_wallet_yesterday = R.id.ec_wallet_yesterday;
        public static final int exchange_ll = R.id.exchange_ll;
        public static final int fragment_buff_view = R.id.fragment_buff_view;
        public static final int game_detail_info_recyclerview = R.id.game_detail_info_recyclerview;
        public static final int gr_vip_privilege = R.id.gr_vip_privilege;
        public static final int group_bottom = R.id.group_bottom;
        public static final int guide_user = R.id.guide_user;
        public static final int gv_buy_diamond = R.id.gv_buy_diamond;
        public static final int img_backpack_prop = R.id.img_backpack_prop;
        public static final int img_prop = R.id.img_prop;
        public static final int img_usering_prop = R.id.img_usering_prop;
        public static final int img_vip = R.id.img_vip;
        public static final int img_vip_tab1 = R.id.img_vip_tab1;
        public static final int img_vip_tab2 = R.id.img_vip_tab2;
        public static final int img_vip_tab3 = R.id.img_vip_tab3;
        public static final int income = R.id.income;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_bless = R.id.iv_bless;
        public static final int iv_bottom_bg = R.id.iv_bottom_bg;
        public static final int iv_buy_diamond = R.id.iv_buy_diamond;
        public static final int iv_collect = R.id.iv_collect;
        public static final int iv_dialog_close = R.id.iv_dialog_close;
        public static final int iv_game = R.id.iv_game;
        public static final int iv_gold_vip = R.id.iv_gold_vip;
        public static final int iv_prop = R.id.iv_prop;
        public static final int iv_prop_rewar_icon = R.id.iv_prop_rewar_icon;
        public static final int iv_red_envelopes_card_bg = R.id.iv_red_envelopes_card_bg;
        public static final int iv_red_envelopes_card_diamond_game_icon = R.id.iv_red_envelopes_card_diamond_game_icon;
        public static final int iv_red_envelopes_card_diamond_icon = R.id.iv_red_envelopes_card_diamond_icon;
        public static final int iv_red_envelopes_card_game_icon = R.id.iv_red_envelopes_card_game_icon;
        public static final int iv_red_envelopes_cash_icon = R.id.iv_red_envelopes_cash_icon;
        public static final int iv_red_envelopes_gold_icon = R.id.iv_red_envelopes_gold_icon;
        public static final int iv_red_envelopes_platform_currency_icon = R.id.iv_red_envelopes_platform_currency_icon;
        public static final int iv_snatch = R.id.iv_snatch;
        public static final int ll_prop_reward_parent = R.id.ll_prop_reward_parent;
        public static final int ll_red_envelopes_lv = R.id.ll_red_envelopes_lv;
        public static final int ll_red_envelopes_money_content = R.id.ll_red_envelopes_money_content;
        public static final int mimeno_arrow_right = R.id.mimeno_arrow_right;
        public static final int mimeno_common_login_rl = R.id.mimeno_common_login_rl;
        public static final int mimeno_common_login_tv = R.id.mimeno_common_login_tv;
        public static final int mimeno_dute_stay_tuned_tv = R.id.mimeno_dute_stay_tuned_tv;
        public static final int mimeno_fragment_grade_rank_item_grade = R.id.mimeno_fragment_grade_rank_item_grade;
        public static final int mimeno_fragment_grade_rank_item_head_icon_sp = R.id.mimeno_fragment_grade_rank_item_head_icon_sp;
        public static final int mimeno_fragment_grade_rank_item_head_icon_sp_bkg = R.id.mimeno_fragment_grade_rank_item_head_icon_sp_bkg;
        public static final int mimeno_fragment_grade_rank_item_name = R.id.mimeno_fragment_grade_rank_item_name;
        public static final int mimeno_fragment_grade_rank_item_num = R.id.mimeno_fragment_grade_rank_item_num;
        public static final int mimeno_fragment_money_rank_item_bless = R.id.mimeno_fragment_money_rank_item_bless;
        public static final int mimeno_fragment_money_rank_item_head_icon_sp = R.id.mimeno_fragment_money_rank_item_head_icon_sp;
        public static final int mimeno_fragment_money_rank_item_head_icon_sp_bkg = R.id.mimeno_fragment_money_rank_item_head_icon_sp_bkg;
        public static final int mimeno_fragment_money_rank_item_money = R.id.mimeno_fragment_money_rank_item_money;
        public static final int mimeno_fragment_money_rank_item_name = R.id.mimeno_fragment_money_rank_item_name;
        public static final int mimeno_fragment_money_rank_item_num = R.id.mimeno_fragment_money_rank_item_num;
        public static final int mimeno_fragment_red_envelope_bottom_rank = R.id.mimeno_fragment_red_envelope_bottom_rank;
        public static final int mimeno_fragment_red_envelope_recycleview = R.id.mimeno_fragment_red_envelope_recycleview;
        public static final int mimeno_friend_apply_friend_ll = R.id.mimeno_friend_apply_friend_ll;
        public static final int mimeno_friend_apply_friend_more = R.id.mimeno_friend_apply_friend_more;
        public static final int mimeno_friend_apply_wish_list = R.id.mimeno_friend_apply_wish_list;
        public static final int mimeno_friend_apply_wish_ll = R.id.mimeno_friend_apply_wish_ll;
        public static final int mimeno_friend_apply_wish_more = R.id.mimeno_friend_apply_wish_more;
        public static final int mimeno_friend_may_know = R.id.mimeno_friend_may_know;
        public static final int mimeno_friend_may_know_count_txt = R.id.mimeno_friend_may_know_count_txt;
        public static final int mimeno_friend_may_know_red_point = R.id.mimeno_friend_may_know_red_point;
        public static final int mimeno_friend_phone_book = R.id.mimeno_friend_phone_book;
        public static final int mimeno_friend_phone_book_count = R.id.mimeno_friend_phone_book_count;
        public static final int mimeno_friend_phone_book_red_point = R.id.mimeno_friend_phone_book_red_point;
        public static final int mimeno_group_chat = R.id.mimeno_group_chat;
        public static final int mimeno_invite_phone_book_friend_dialog = R.id.mimeno_invite_phone_book_friend_dialog;
        public static final int mimeno_invite_phone_book_friend_sidebar = R.id.mimeno_invite_phone_book_friend_sidebar;
        public static final int mimeno_luck_pan_award_top_diamond = R.id.mimeno_luck_pan_award_top_diamond;
        public static final int mimeno_luck_pan_award_top_diamond_icon = R.id.mimeno_luck_pan_award_top_diamond_icon;
        public static final int mimeno_luck_pan_award_top_gold = R.id.mimeno_luck_pan_award_top_gold;
        public static final int mimeno_luck_pan_award_top_gold_icon = R.id.mimeno_luck_pan_award_top_gold_icon;
        public static final int mimeno_luck_pan_award_top_money = R.id.mimeno_luck_pan_award_top_money;
        public static final int mimeno_luck_pan_award_top_money_icon = R.id.mimeno_luck_pan_award_top_money_icon;
        public static final int mimeno_lucky_pan_anim_img = R.id.mimeno_lucky_pan_anim_img;
        public static final int mimeno_lucky_pan_anim_rl = R.id.mimeno_lucky_pan_anim_rl;
        public static final int mimeno_lucky_pan_award_img = R.id.mimeno_lucky_pan_award_img;
        public static final int mimeno_lucky_pan_award_top_layout = R.id.mimeno_lucky_pan_award_top_layout;
        public static final int mimeno_lucky_pan_award_value = R.id.mimeno_lucky_pan_award_value;
        public static final int mimeno_lucky_pan_cash_ticket_cb = R.id.mimeno_lucky_pan_cash_ticket_cb;
        public static final int mimeno_lucky_pan_close_btn = R.id.mimeno_lucky_pan_close_btn;
        public static final int mimeno_lucky_pan_expand_cash_ticket_ll = R.id.mimeno_lucky_pan_expand_cash_ticket_ll;
        public static final int mimeno_lucky_pan_expand_gold_ll = R.id.mimeno_lucky_pan_expand_gold_ll;
        public static final int mimeno_lucky_pan_expand_ticket_ll = R.id.mimeno_lucky_pan_expand_ticket_ll;
        public static final int mimeno_lucky_pan_fl = R.id.mimeno_lucky_pan_fl;
        public static final int mimeno_lucky_pan_go = R.id.mimeno_lucky_pan_go;
        public static final int mimeno_lucky_pan_go_knapsack = R.id.mimeno_lucky_pan_go_knapsack;
        public static final int mimeno_lucky_pan_gold_cb = R.id.mimeno_lucky_pan_gold_cb;
        public static final int mimeno_lucky_pan_hide_view = R.id.mimeno_lucky_pan_hide_view;
        public static final int mimeno_lucky_pan_need_cash_ticket = R.id.mimeno_lucky_pan_need_cash_ticket;
        public static final int mimeno_lucky_pan_need_gold = R.id.mimeno_lucky_pan_need_gold;
        public static final int mimeno_lucky_pan_need_ticket = R.id.mimeno_lucky_pan_need_ticket;
        public static final int mimeno_lucky_pan_prize_item_ll = R.id.mimeno_lucky_pan_prize_item_ll;
        public static final int mimeno_lucky_pan_prize_logo = R.id.mimeno_lucky_pan_prize_logo;
        public static final int mimeno_lucky_pan_prize_name = R.id.mimeno_lucky_pan_prize_name;
        public static final int mimeno_lucky_pan_prize_num = R.id.mimeno_lucky_pan_prize_num;
        public static final int mimeno_lucky_pan_raffle_times_10 = R.id.mimeno_lucky_pan_raffle_times_10;
        public static final int mimeno_lucky_pan_raffle_times_100 = R.id.mimeno_lucky_pan_raffle_times_100;
        public static final int mimeno_lucky_pan_raffle_times_5 = R.id.mimeno_lucky_pan_raffle_times_5;
        public static final int mimeno_lucky_pan_root_rl = R.id.mimeno_lucky_pan_root_rl;
        public static final int mimeno_lucky_pan_self_cash_ticket = R.id.mimeno_lucky_pan_self_cash_ticket;
        public static final int mimeno_lucky_pan_self_gold = R.id.mimeno_lucky_pan_self_gold;
        public static final int mimeno_lucky_pan_self_ticket = R.id.mimeno_lucky_pan_self_ticket;
        public static final int mimeno_lucky_pan_ticket_cb = R.id.mimeno_lucky_pan_ticket_cb;
        public static final int mimeno_my_author = R.id.mimeno_my_author;
        public static final int mimeno_new_friend_apply = R.id.mimeno_new_friend_apply;
        public static final int mimeno_new_friend_num = R.id.mimeno_new_friend_num;
        public static final int mimeno_prop_left_btn = R.id.mimeno_prop_left_btn;
        public static final int mimeno_prop_right_btn = R.id.mimeno_prop_right_btn;
        public static final int mimeno_prop_viewpager = R.id.mimeno_prop_viewpager;
        public static final int mimeno_red_blank = R.id.mimeno_red_blank;
        public static final int mimeno_red_cash_text_iv = R.id.mimeno_red_cash_text_iv;
        public static final int mimeno_red_cash_text_iv_icon = R.id.mimeno_red_cash_text_iv_icon;
        public static final int mimeno_red_cash_text_left_iv = R.id.mimeno_red_cash_text_left_iv;
        public static final int mimeno_red_cash_text_left_iv_icon = R.id.mimeno_red_cash_text_left_iv_icon;
        public static final int mimeno_red_cash_text_yes_iv = R.id.mimeno_red_cash_text_yes_iv;
        public static final int mimeno_red_cash_text_yes_iv_icon = R.id.mimeno_red_cash_text_yes_iv_icon;
        public static final int mimeno_red_currency_icon = R.id.mimeno_red_currency_icon;
        public static final int mimeno_red_currency_item_one_root_ll = R.id.mimeno_red_currency_item_one_root_ll;
        public static final int mimeno_red_currency_item_title_tv = R.id.mimeno_red_currency_item_title_tv;
        public static final int mimeno_red_currency_item_yes_title_tv = R.id.mimeno_red_currency_item_yes_title_tv;
        public static final int mimeno_red_currency_text_iv = R.id.mimeno_red_currency_text_iv;
        public static final int mimeno_red_currency_text_iv_icon = R.id.mimeno_red_currency_text_iv_icon;
        public static final int mimeno_red_currency_text_title = R.id.mimeno_red_currency_text_title;
        public static final int mimeno_red_currency_yes_text_iv = R.id.mimeno_red_currency_yes_text_iv;
        public static final int mimeno_red_currency_yes_text_iv_icon = R.id.mimeno_red_currency_yes_text_iv_icon;
        public static final int mimeno_red_envelop_home_add_friend_tv = R.id.mimeno_red_envelop_home_add_friend_tv;
        public static final int mimeno_red_envelop_home_expand_function_img = R.id.mimeno_red_envelop_home_expand_function_img;
        public static final int mimeno_red_envelop_home_image_down = R.id.mimeno_red_envelop_home_image_down;
        public static final int mimeno_red_envelop_home_luck_pan_tv = R.id.mimeno_red_envelop_home_luck_pan_tv;
        public static final int mimeno_red_envelop_home_roll_broadcast_container = R.id.mimeno_red_envelop_home_roll_broadcast_container;
        public static final int mimeno_red_envelop_home_stock_equity_rl = R.id.mimeno_red_envelop_home_stock_equity_rl;
        public static final int mimeno_red_envelope_card_upgrade_black_arrow = R.id.mimeno_red_envelope_card_upgrade_black_arrow;
        public static final int mimeno_red_envelope_common_dialog_close = R.id.mimeno_red_envelope_common_dialog_close;
        public static final int mimeno_red_envelope_common_receive_root_view = R.id.mimeno_red_envelope_common_receive_root_view;
        public static final int mimeno_red_envelope_currency_one_arrow = R.id.mimeno_red_envelope_currency_one_arrow;
        public static final int mimeno_red_envelope_dialog_btn1 = R.id.mimeno_red_envelope_dialog_btn1;
        public static final int mimeno_red_envelope_dialog_btn2 = R.id.mimeno_red_envelope_dialog_btn2;
        public static final int mimeno_red_envelope_dialog_close = R.id.mimeno_red_envelope_dialog_close;
        public static final int mimeno_red_envelope_dialog_count = R.id.mimeno_red_envelope_dialog_count;
        public static final int mimeno_red_envelope_dialog_remark_hit = R.id.mimeno_red_envelope_dialog_remark_hit;
        public static final int mimeno_red_envelope_diamond_img = R.id.mimeno_red_envelope_diamond_img;
        public static final int mimeno_red_envelope_diamond_img_income = R.id.mimeno_red_envelope_diamond_img_income;
        public static final int mimeno_red_envelope_diamond_num = R.id.mimeno_red_envelope_diamond_num;
        public static final int mimeno_red_envelope_diamond_num_income = R.id.mimeno_red_envelope_diamond_num_income;
        public static final int mimeno_red_envelope_fragment_home_right_ll = R.id.mimeno_red_envelope_fragment_home_right_ll;
        public static final int mimeno_red_envelope_gold_img = R.id.mimeno_red_envelope_gold_img;
        public static final int mimeno_red_envelope_gold_img_income = R.id.mimeno_red_envelope_gold_img_income;
        public static final int mimeno_red_envelope_gold_num = R.id.mimeno_red_envelope_gold_num;
        public static final int mimeno_red_envelope_gold_num_income = R.id.mimeno_red_envelope_gold_num_income;
        public static final int mimeno_red_envelope_home_diamond_add_img = R.id.mimeno_red_envelope_home_diamond_add_img;
        public static final int mimeno_red_envelope_home_diamond_add_img_income = R.id.mimeno_red_envelope_home_diamond_add_img_income;
        public static final int mimeno_red_envelope_home_diamond_ll = R.id.mimeno_red_envelope_home_diamond_ll;
        public static final int mimeno_red_envelope_home_diamond_ll_income = R.id.mimeno_red_envelope_home_diamond_ll_income;
        public static final int mimeno_red_envelope_home_error_tips = R.id.mimeno_red_envelope_home_error_tips;
        public static final int mimeno_red_envelope_home_exchange_img = R.id.mimeno_red_envelope_home_exchange_img;
        public static final int mimeno_red_envelope_home_exchange_img_income = R.id.mimeno_red_envelope_home_exchange_img_income;
        public static final int mimeno_red_envelope_home_exchange_ll = R.id.mimeno_red_envelope_home_exchange_ll;
        public static final int mimeno_red_envelope_home_exchange_ll_income = R.id.mimeno_red_envelope_home_exchange_ll_income;
        public static final int mimeno_red_envelope_home_hide_view = R.id.mimeno_red_envelope_home_hide_view;
        public static final int mimeno_red_envelope_home_root_view = R.id.mimeno_red_envelope_home_root_view;
        public static final int mimeno_red_envelope_home_task_award_ll = R.id.mimeno_red_envelope_home_task_award_ll;
        public static final int mimeno_red_envelope_home_task_award_tv = R.id.mimeno_red_envelope_home_task_award_tv;
        public static final int mimeno_red_envelope_home_task_bkg = R.id.mimeno_red_envelope_home_task_bkg;
        public static final int mimeno_red_envelope_home_task_count2 = R.id.mimeno_red_envelope_home_task_count2;
        public static final int mimeno_red_envelope_home_task_count3 = R.id.mimeno_red_envelope_home_task_count3;
        public static final int mimeno_red_envelope_home_task_describe = R.id.mimeno_red_envelope_home_task_describe;
        public static final int mimeno_red_envelope_home_task_go = R.id.mimeno_red_envelope_home_task_go;
        public static final int mimeno_red_envelope_home_task_img = R.id.mimeno_red_envelope_home_task_img;
        public static final int mimeno_red_envelope_home_task_schedule = R.id.mimeno_red_envelope_home_task_schedule;
        public static final int mimeno_red_envelope_home_viewstub_nologin = R.id.mimeno_red_envelope_home_viewstub_nologin;
        public static final int mimeno_red_envelope_home_withdraw = R.id.mimeno_red_envelope_home_withdraw;
        public static final int mimeno_red_envelope_home_withdraw_income = R.id.mimeno_red_envelope_home_withdraw_income;
        public static final int mimeno_red_envelope_home_withdraw_ll = R.id.mimeno_red_envelope_home_withdraw_ll;
        public static final int mimeno_red_envelope_home_withdraw_ll_income = R.id.mimeno_red_envelope_home_withdraw_ll_income;
        public static final int mimeno_red_envelope_home_withdraw_red_point = R.id.mimeno_red_envelope_home_withdraw_red_point;
        public static final int mimeno_red_envelope_income_banner_iv = R.id.mimeno_red_envelope_income_banner_iv;
        public static final int mimeno_red_envelope_item_viewStub_grab = R.id.mimeno_red_envelope_item_viewStub_grab;
        public static final int mimeno_red_envelope_item_viewStub_wait = R.id.mimeno_red_envelope_item_viewStub_wait;
        public static final int mimeno_red_envelope_money_img = R.id.mimeno_red_envelope_money_img;
        public static final int mimeno_red_envelope_money_img_income = R.id.mimeno_red_envelope_money_img_income;
        public static final int mimeno_red_envelope_money_num = R.id.mimeno_red_envelope_money_num;
        public static final int mimeno_red_envelope_money_num_income = R.id.mimeno_red_envelope_money_num_income;
        public static final int mimeno_red_envelope_right_function_icon = R.id.mimeno_red_envelope_right_function_icon;
        public static final int mimeno_red_envelope_right_function_icon_bkg = R.id.mimeno_red_envelope_right_function_icon_bkg;
        public static final int mimeno_red_envelopes_msg_item_viewStub = R.id.mimeno_red_envelopes_msg_item_viewStub;
        public static final int mimeno_red_income_dialog_back = R.id.mimeno_red_income_dialog_back;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int mimeno_task_card_title = R.id.mimeno_task_card_title;
        public static final int my_author_red_point = R.id.my_author_red_point;
        public static final int navigation_container = R.id.navigation_container;
        public static final int no_data = R.id.no_data;
        public static final int npc_red_envelope_fragment = R.id.npc_red_envelope_fragment;
        public static final int npc_red_envelope_fragment_root_rl = R.id.npc_red_envelope_fragment_root_rl;
        public static final int npc_red_envelope_grab_head_icon = R.id.npc_red_envelope_grab_head_icon;
        public static final int npc_red_envelope_grab_name = R.id.npc_red_envelope_grab_name;
        public static final int pb_prop_count_down_progress = R.id.pb_prop_count_down_progress;
        public static final int pb_red_envelopes_count_down_progress = R.id.pb_red_envelopes_count_down_progress;
        public static final int ranking = R.id.ranking;
        public static final int receive_award_img = R.id.receive_award_img;
        public static final int receive_award_value = R.id.receive_award_value;
        public static final int red_envelope_fragment_container = R.id.red_envelope_fragment_container;
        public static final int red_envelope_friend_count_txt = R.id.red_envelope_friend_count_txt;
        public static final int red_envelope_friend_list_layout = R.id.red_envelope_friend_list_layout;
        public static final int red_envelope_friend_search_rl = R.id.red_envelope_friend_search_rl;
        public static final int red_envelope_grab_head_icon = R.id.red_envelope_grab_head_icon;
        public static final int red_envelope_grab_name = R.id.red_envelope_grab_name;
        public static final int red_envelope_grab_sun_anim = R.id.red_envelope_grab_sun_anim;
        public static final int red_envelope_home_activity_img = R.id.red_envelope_home_activity_img;
        public static final int red_envelope_home_gold_fragment = R.id.red_envelope_home_gold_fragment;
        public static final int red_envelope_home_level_tv = R.id.red_envelope_home_level_tv;
        public static final int red_envelope_home_photo_iv = R.id.red_envelope_home_photo_iv;
        public static final int red_envelope_home_photo_pb = R.id.red_envelope_home_photo_pb;
        public static final int red_envelope_home_task_income_ll = R.id.red_envelope_home_task_income_ll;
        public static final int red_envelope_income_img_currency = R.id.red_envelope_income_img_currency;
        public static final int red_envelope_income_img_master = R.id.red_envelope_income_img_master;
        public static final int red_envelope_income_img_pan = R.id.red_envelope_income_img_pan;
        public static final int red_envelope_income_img_task = R.id.red_envelope_income_img_task;
        public static final int red_envelope_not_login = R.id.red_envelope_not_login;
        public static final int red_envelope_not_login_hit = R.id.red_envelope_not_login_hit;
        public static final int red_envelope_upgrade_current_level = R.id.red_envelope_upgrade_current_level;
        public static final int red_envelope_upgrade_current_level_describe = R.id.red_envelope_upgrade_current_level_describe;
        public static final int red_envelope_upgrade_ok_btn = R.id.red_envelope_upgrade_ok_btn;
        public static final int red_envelope_wait_head_icon = R.id.red_envelope_wait_head_icon;
        public static final int red_envelope_wait_name = R.id.red_envelope_wait_name;
        public static final int red_envelope_wait_time = R.id.red_envelope_wait_time;
        public static final int right_button_view = R.id.right_button_view;
        public static final int rl_prop_title_layout = R.id.rl_prop_title_layout;
        public static final int rl_rebate = R.id.rl_rebate;
        public static final int rl_red_envelopes_card_common = R.id.rl_red_envelopes_card_common;
        public static final int rl_red_envelopes_card_diamond = R.id.rl_red_envelopes_card_diamond;
        public static final int rl_red_envelopes_count_down = R.id.rl_red_envelopes_count_down;
        public static final int rl_top_layout = R.id.rl_top_layout;
        public static final int rl_vip_open = R.id.rl_vip_open;
        public static final int tabLayout = R.id.tabLayout;
        public static final int time_marker = R.id.time_marker;
        public static final int tl_list_tab_layout = R.id.tl_list_tab_layout;
        public static final int transparent_title_webview_title_bkg = R.id.transparent_title_webview_title_bkg;
        public static final int tv_cash = R.id.tv_cash;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_details = R.id.tv_details;
        public static final int tv_exchange = R.id.tv_exchange;
        public static final int tv_friend_phone_book_permission_tips = R.id.tv_friend_phone_book_permission_tips;
        public static final int tv_gold = R.id.tv_gold;
        public static final int tv_have_bought_left = R.id.tv_have_bought_left;
        public static final int tv_have_bought_mid = R.id.tv_have_bought_mid;
        public static final int tv_have_bought_right = R.id.tv_have_bought_right;
        public static final int tv_html_content = R.id.tv_html_content;
        public static final int tv_liveness = R.id.tv_liveness;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_notice = R.id.tv_notice;
        public static final int tv_platform_currency = R.id.tv_platform_currency;
        public static final int tv_prop_count = R.id.tv_prop_count;
        public static final int tv_prop_count_down = R.id.tv_prop_count_down;
        public static final int tv_prop_name = R.id.tv_prop_name;
        public static final int tv_prop_price = R.id.tv_prop_price;
        public static final int tv_prop_rewar = R.id.tv_prop_rewar;
        public static final int tv_red_envelopes_card_game_name = R.id.tv_red_envelopes_card_game_name;
        public static final int tv_red_envelopes_card_lv = R.id.tv_red_envelopes_card_lv;
        public static final int tv_red_envelopes_card_num = R.id.tv_red_envelopes_card_num;
        public static final int tv_red_envelopes_card_tag = R.id.tv_red_envelopes_card_tag;
        public static final int tv_red_envelopes_cash = R.id.tv_red_envelopes_cash;
        public static final int tv_red_envelopes_count_down = R.id.tv_red_envelopes_count_down;
        public static final int tv_red_envelopes_gold = R.id.tv_red_envelopes_gold;
        public static final int tv_red_envelopes_platform_currency = R.id.tv_red_envelopes_platform_currency;
        public static final int tv_red_envelopes_unuse = R.id.tv_red_envelopes_unuse;
        public static final int tv_remaining_time = R.id.tv_remaining_time;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_vip_msg = R.id.tv_vip_msg;
        public static final int tv_vip_msg2 = R.id.tv_vip_msg2;
        public static final int tv_vip_msg3 = R.id.tv_vip_msg3;
        public static final int tv_withdraw = R.id.tv_withdraw;
        public static final int txt_back = R.id.txt_back;
        public static final int txt_backpack_prop_number = R.id.txt_backpack_prop_number;
        public static final int txt_have_bought_vip_msg = R.id.txt_have_bought_vip_msg;
        public static final int txt_open_vip = R.id.txt_open_vip;
        public static final int txt_prop_card_desc = R.id.txt_prop_card_desc;
        public static final int txt_prop_name = R.id.txt_prop_name;
        public static final int txt_prop_number = R.id.txt_prop_number;
        public static final int txt_rebate = R.id.txt_rebate;
        public static final int txt_vip_privilege_number = R.id.txt_vip_privilege_number;
        public static final int txt_vip_tab1 = R.id.txt_vip_tab1;
        public static final int txt_vip_tab2 = R.id.txt_vip_tab2;
        public static final int txt_vip_tab3 = R.id.txt_vip_tab3;
        public static final int txt_vip_tip = R.id.txt_vip_tip;
        public static final int v_energy = R.id.v_energy;
        public static final int v_line1 = R.id.v_line1;
        public static final int v_line2 = R.id.v_line2;
        public static final int view = R.id.view;
        public static final int view_cover_layer = R.id.view_cover_layer;
        public static final int viewpager = R.id.viewpager;
        public static final int vp_view_pager = R.id.vp_view_pager;
        public static final int webView = R.id.webView;
        public static final int webviewContainer = R.id.webviewContainer;
        public static final int withdraw_ll = R.id.withdraw_ll;
    }

    public static final class id {
        public static final int back = R.id.back;
        public static final int ec_wallet_total = R.id.ec_wallet_total;
        public static final int iv_close = R.id.iv_close;
        public static final int layout_top = R.id.layout_top;
        public static final int meteor_surface = R.id.meteor_surface;
        public static final int mimeno_tablayout = R.id.mimeno_tablayout;
        public static final int viewpager = R.id.viewpager;
    }

    public static final class layout {
        public static final int mimeno_activity_meteor_shower = R.layout.mimeno_activity_meteor_shower;
        public static final int mimeno_activity_tab_webview = R.layout.mimeno_activity_tab_webview;
    }
}
