package com.mimeno.app.redenvelope.resource;

import com.mimeno.app.market.R;

/**
 * Resource ids of the red-envelope screens, read from the generated R.
 */
public final class RedEnvelopeRes {

    private RedEnvelopeRes() {
    }

    public static final class AnimRes {
        public static final int anim_marquee_in = R.anim.anim_marquee_in;
        public static final int anim_marquee_out = R.anim.anim_marquee_out;
    }

    public static final class ColorRes {
        public static final int mimeno_color_17529d = R.color.mimeno_color_17529d;
    }

    public static final class Colors {
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
        public static final int red_light = R.color.red_light;
    }

    public static final class DrawableRes {
        public static final int lucky_pan_lottery_ticket = R.drawable.lucky_pan_lottery_ticket;
        public static final int mimeno_common_list_divider = R.drawable.mimeno_common_list_divider;
        public static final int red_envelope_card_gold_icon = R.drawable.red_envelope_card_gold_icon;
        public static final int red_envelope_home_next_icon = R.drawable.red_envelope_home_next_icon;
        public static final int red_envelope_system_broadcast = R.drawable.red_envelope_system_broadcast;
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
    }

    public static final class Drawables {
        public static final int tab_gold_normal = R.drawable.tab_gold_normal;
        public static final int tab_gold_selector = R.drawable.tab_gold_selector;
        public static final int tab_platina_normal = R.drawable.tab_platina_normal;
        public static final int tab_platina_selector = R.drawable.tab_platina_selector;
        public static final int tab_silver_normal = R.drawable.tab_silver_normal;
        public static final int tab_silver_selector = R.drawable.tab_silver_selector;
    }

    public static final class LayoutRes2 {
        public static final int mimeno_activity_atttention_author = R.layout.mimeno_activity_atttention_author;
        public static final int mimeno_activity_invite_phone_book_friend = R.layout.mimeno_activity_invite_phone_book_friend;
        public static final int mimeno_activity_invite_phone_book_permissions = R.layout.mimeno_activity_invite_phone_book_permissions;
        public static final int mimeno_activity_vip = R.layout.mimeno_activity_vip;
        public static final int mimeno_npc_red_envelope_dialog = R.layout.mimeno_npc_red_envelope_dialog;
        public static final int mimeno_red_envelope_item_vip_tab = R.layout.mimeno_red_envelope_item_vip_tab;
        public static final int red_envelope_conversion_dialog = R.layout.red_envelope_conversion_dialog;
        public static final int red_envelope_pray_dialog = R.layout.red_envelope_pray_dialog;
        public static final int red_envelope_unlock_dialog = R.layout.red_envelope_unlock_dialog;
    }

    public static final class StringRes2 {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int mimeno_red_envelop_tips_contract_match_permissions_setting_say = R.string.mimeno_red_envelop_tips_contract_match_permissions_setting_say;
        public static final int mimeno_red_envelop_tips_contract_permissions_say = R.string.mimeno_red_envelop_tips_contract_permissions_say;
        public static final int mimeno_red_envelop_tips_contract_permissions_setting_say = R.string.mimeno_red_envelop_tips_contract_permissions_setting_say;
        public static final int red_envelope_home_msg_view_detail = R.string.red_envelope_home_msg_view_detail;
    }

    public static final class StyleRes {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }

    public static final class Styleable {
        public static final int[] CustomChronometer = R.styleable.CustomChronometer;
        public static final int CustomChronometer_cc_circle_color = R.styleable.CustomChronometer_cc_circle_color;
        public static final int CustomChronometer_cc_circle_radius = R.styleable.CustomChronometer_cc_circle_radius;
        public static final int CustomChronometer_cc_item_border_color = R.styleable.CustomChronometer_cc_item_border_color;
        public static final int CustomChronometer_cc_length = R.styleable.CustomChronometer_cc_length;
        public static final int CustomChronometer_cc_round_rect_border_width = R.styleable.CustomChronometer_cc_round_rect_border_width;
        public static final int CustomChronometer_cc_round_rect_radius = R.styleable.CustomChronometer_cc_round_rect_radius;
        public static final int CustomChronometer_cc_textsize = R.styleable.CustomChronometer_cc_textsize;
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

    public static final class ViewIds {
        public static final int author_info_recyclerview = R.id.author_info_recyclerview;
        public static final int empty_view = R.id.empty_view;
        public static final int img_privilege = R.id.img_privilege;
        public static final int img_vip_tab = R.id.img_vip_tab;
        public static final int iv_empty = R.id.iv_empty;
        public static final int mimeno_conversion_add_img = R.id.mimeno_conversion_add_img;
        public static final int mimeno_conversion_cancel = R.id.mimeno_conversion_cancel;
        public static final int mimeno_conversion_close_img = R.id.mimeno_conversion_close_img;
        public static final int mimeno_conversion_content = R.id.mimeno_conversion_content;
        public static final int mimeno_conversion_count = R.id.mimeno_conversion_count;
        public static final int mimeno_conversion_diamond_count = R.id.mimeno_conversion_diamond_count;
        public static final int mimeno_conversion_equivalent_count = R.id.mimeno_conversion_equivalent_count;
        public static final int mimeno_conversion_purchase = R.id.mimeno_conversion_purchase;
        public static final int mimeno_conversion_reduce_img = R.id.mimeno_conversion_reduce_img;
        public static final int mimeno_invite_phone_book_friend_common_title = R.id.mimeno_invite_phone_book_friend_common_title;
        public static final int mimeno_invite_phone_book_friend_dialog = R.id.mimeno_invite_phone_book_friend_dialog;
        public static final int mimeno_invite_phone_book_friend_list = R.id.mimeno_invite_phone_book_friend_list;
        public static final int mimeno_invite_phone_book_friend_sidebar = R.id.mimeno_invite_phone_book_friend_sidebar;
        public static final int mimeno_my_author_more_common_title = R.id.mimeno_my_author_more_common_title;
        public static final int mimeno_vip_tablayout = R.id.mimeno_vip_tablayout;
        public static final int my_author_search_rl = R.id.my_author_search_rl;
        public static final int npc_red_envelope_dialog_award_diamond_ll = R.id.npc_red_envelope_dialog_award_diamond_ll;
        public static final int npc_red_envelope_dialog_award_diamond_txt = R.id.npc_red_envelope_dialog_award_diamond_txt;
        public static final int npc_red_envelope_dialog_award_experience_ll = R.id.npc_red_envelope_dialog_award_experience_ll;
        public static final int npc_red_envelope_dialog_award_experience_txt = R.id.npc_red_envelope_dialog_award_experience_txt;
        public static final int npc_red_envelope_dialog_award_gold_ll = R.id.npc_red_envelope_dialog_award_gold_ll;
        public static final int npc_red_envelope_dialog_award_gold_txt = R.id.npc_red_envelope_dialog_award_gold_txt;
        public static final int npc_red_envelope_dialog_award_money_ll = R.id.npc_red_envelope_dialog_award_money_ll;
        public static final int npc_red_envelope_dialog_award_money_txt = R.id.npc_red_envelope_dialog_award_money_txt;
        public static final int npc_red_envelope_dialog_close = R.id.npc_red_envelope_dialog_close;
        public static final int npc_red_envelope_dialog_content = R.id.npc_red_envelope_dialog_content;
        public static final int npc_red_envelope_dialog_describe = R.id.npc_red_envelope_dialog_describe;
        public static final int npc_red_envelope_dialog_head_icon = R.id.npc_red_envelope_dialog_head_icon;
        public static final int npc_red_envelope_dialog_name = R.id.npc_red_envelope_dialog_name;
        public static final int npc_red_envelope_dialog_ok_btn = R.id.npc_red_envelope_dialog_ok_btn;
        public static final int pray_dialog_close = R.id.pray_dialog_close;
        public static final int pray_dialog_count_down = R.id.pray_dialog_count_down;
        public static final int pray_dialog_pray_btn = R.id.pray_dialog_pray_btn;
        public static final int red_envelope_phone_book_invite_txt = R.id.red_envelope_phone_book_invite_txt;
        public static final int red_envelopes_vip_title = R.id.red_envelopes_vip_title;
        public static final int title_bar = R.id.title_bar;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_have_bought_left = R.id.tv_have_bought_left;
        public static final int tv_open_permissions = R.id.tv_open_permissions;
        public static final int tv_open_permissions_setting = R.id.tv_open_permissions_setting;
        public static final int txt_privilege_desc = R.id.txt_privilege_desc;
        public static final int txt_privilege_name = R.id.txt_privilege_name;
        public static final int txt_vip_tab = R.id.txt_vip_tab;
        public static final int unlock_dialog_btn = R.id.unlock_dialog_btn;
        public static final int unlock_dialog_close = R.id.unlock_dialog_close;
        public static final int unlock_dialog_game_icon = R.id.unlock_dialog_game_icon;
        public static final int unlock_dialog_game_name = R.id.unlock_dialog_game_name;
        public static final int unlock_dialog_money = R.id.unlock_dialog_money;
        public static final int viewpager_vip = R.id.viewpager_vip;
    }
}
