package com.mimeno.app.market;

/**
 * Resource ids read through com.mimeno.app.market.MarketResources, taken from the generated R.
 */
public final class MarketResources {

    private MarketResources() {
    }

    public static final class ArrayRes {
        public static final int main_tabHost_titles = R.array.main_tabHost_titles;
        public static final int main_tabHost_titles_noSpecArea = R.array.main_tabHost_titles_noSpecArea;
    }

    public static final class ColorRes {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int common_content = R.color.common_content;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
        public static final int mimeno_title_font = R.color.mimeno_title_font;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }

    public static final class DrawableRes {
        public static final int mimeno_beauty_tab_movie = R.drawable.mimeno_beauty_tab_movie;
        public static final int mimeno_common_female = R.drawable.mimeno_common_female;
        public static final int mimeno_common_male = R.drawable.mimeno_common_male;
        public static final int mimeno_common_master_img = R.drawable.mimeno_common_master_img;
        public static final int mimeno_common_vip_level = R.drawable.mimeno_common_vip_level;
        public static final int mimeno_game_ic_my_asset = R.drawable.mimeno_game_ic_my_asset;
        public static final int mimeno_game_ic_my_collect = R.drawable.mimeno_game_ic_my_collect;
        public static final int mimeno_game_ic_my_dynamic = R.drawable.mimeno_game_ic_my_dynamic;
        public static final int mimeno_game_ic_my_wallet = R.drawable.mimeno_game_ic_my_wallet;
        public static final int mimeno_game_my_service_icon = R.drawable.mimeno_game_my_service_icon;
        public static final int mimeno_novel_tab = R.drawable.mimeno_novel_tab;
        public static final int mimeno_orgnization_detail_list_girl_chat_icon = R.drawable.mimeno_orgnization_detail_list_girl_chat_icon;
        public static final int mimeno_orgnization_detail_list_hot_video_icon = R.drawable.mimeno_orgnization_detail_list_hot_video_icon;
        public static final int mimeno_orgnization_detail_list_more_icon = R.drawable.mimeno_orgnization_detail_list_more_icon;
        public static final int mimeno_orgnization_detail_list_trueword_icon = R.drawable.mimeno_orgnization_detail_list_trueword_icon;
        public static final int mimeno_tab_choice = R.drawable.mimeno_tab_choice;
        public static final int mimeno_tab_classification = R.drawable.mimeno_tab_classification;
        public static final int mimeno_tab_game_circle = R.drawable.mimeno_tab_game_circle;
        public static final int mimeno_tab_management = R.drawable.mimeno_tab_management;
        public static final int mimeno_tab_msg = R.drawable.mimeno_tab_msg;
        public static final int mimeno_tab_organization = R.drawable.mimeno_tab_organization;
        public static final int mimeno_tab_red_envelope = R.drawable.mimeno_tab_red_envelope;
        public static final int mimeno_tab_red_envelope_income = R.drawable.mimeno_tab_red_envelope_income;
        public static final int mimeno_video_tab_home = R.drawable.mimeno_video_tab_home;
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
    }

    public static final class Id {
        public static final int ad_iv = R.id.ad_iv;
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int collapsing_toolbar_layout = R.id.collapsing_toolbar_layout;
        public static final int content = R.id.content;
        public static final int cooperation_partner_title = R.id.cooperation_partner_title;
        public static final int es = R.id.es;
        public static final int iv_upgrade = R.id.iv_upgrade;
        public static final int iv_vip_level = R.id.iv_vip_level;
        public static final int launch_layout = R.id.launch_layout;
        public static final int levelTips = R.id.levelTips;
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int ll_search_dynamic = R.id.ll_search_dynamic;
        public static final int log_iv = R.id.log_iv;
        public static final int mimeno_activity_dute_my_service_analysis = R.id.mimeno_activity_dute_my_service_analysis;
        public static final int mimeno_activity_dute_my_service_detail = R.id.mimeno_activity_dute_my_service_detail;
        public static final int mimeno_activity_dute_my_service_little_green_reporter = R.id.mimeno_activity_dute_my_service_little_green_reporter;
        public static final int mimeno_activity_dute_my_service_popular_events = R.id.mimeno_activity_dute_my_service_popular_events;
        public static final int mimeno_activity_dute_my_service_title = R.id.mimeno_activity_dute_my_service_title;
        public static final int mimeno_athletics_start_btn = R.id.mimeno_athletics_start_btn;
        public static final int mimeno_discovery_home_recycler_view = R.id.mimeno_discovery_home_recycler_view;
        public static final int mimeno_discovery_home_title = R.id.mimeno_discovery_home_title;
        public static final int mimeno_game_collect_cb_edit = R.id.mimeno_game_collect_cb_edit;
        public static final int mimeno_game_collect_ll_check = R.id.mimeno_game_collect_ll_check;
        public static final int mimeno_game_collect_tv_delete_game = R.id.mimeno_game_collect_tv_delete_game;
        public static final int mimeno_game_collect_tv_start_game = R.id.mimeno_game_collect_tv_start_game;
        public static final int mimeno_game_dec = R.id.mimeno_game_dec;
        public static final int mimeno_game_main_drawer_layout = R.id.mimeno_game_main_drawer_layout;
        public static final int mimeno_game_main_nav_fragment = R.id.mimeno_game_main_nav_fragment;
        public static final int mimeno_game_main_nav_view = R.id.mimeno_game_main_nav_view;
        public static final int mimeno_game_my_item_tv = R.id.mimeno_game_my_item_tv;
        public static final int mimeno_game_my_iv_add_desktop = R.id.mimeno_game_my_iv_add_desktop;
        public static final int mimeno_game_my_iv_gender = R.id.mimeno_game_my_iv_gender;
        public static final int mimeno_game_my_iv_head = R.id.mimeno_game_my_iv_head;
        public static final int mimeno_game_my_recycleview = R.id.mimeno_game_my_recycleview;
        public static final int mimeno_game_my_tv_feedback = R.id.mimeno_game_my_tv_feedback;
        public static final int mimeno_game_my_tv_help = R.id.mimeno_game_my_tv_help;
        public static final int mimeno_game_my_tv_id = R.id.mimeno_game_my_tv_id;
        public static final int mimeno_game_my_tv_level = R.id.mimeno_game_my_tv_level;
        public static final int mimeno_game_my_tv_name = R.id.mimeno_game_my_tv_name;
        public static final int mimeno_game_my_tv_settings = R.id.mimeno_game_my_tv_settings;
        public static final int mimeno_game_my_tv_sign = R.id.mimeno_game_my_tv_sign;
        public static final int mimeno_message_home_content = R.id.mimeno_message_home_content;
        public static final int mimeno_organization_home_head_img = R.id.mimeno_organization_home_head_img;
        public static final int mimeno_organization_home_title_rl = R.id.mimeno_organization_home_title_rl;
        public static final int mimeno_organization_new_img = R.id.mimeno_organization_new_img;
        public static final int mimeno_tvTab = R.id.mimeno_tvTab;
        public static final int qr_icon = R.id.qr_icon;
        public static final int red_envelope_experience_pb = R.id.red_envelope_experience_pb;
        public static final int right = R.id.right;
        public static final int room_list_detail_recycleview = R.id.room_list_detail_recycleview;
        public static final int rv_organization_func_expanded = R.id.rv_organization_func_expanded;
        public static final int tab_game_collect_recycleview = R.id.tab_game_collect_recycleview;
        public static final int time_tv = R.id.time_tv;
        public static final int trueword_list_host_room = R.id.trueword_list_host_room;
        public static final int trueword_list_join_room = R.id.trueword_list_join_room;
        public static final int tv_all_seclect = R.id.tv_all_seclect;
        public static final int tv_delete = R.id.tv_delete;
        public static final int tv_search = R.id.tv_search;
    }

    public static final class Layout {
        public static final int mimeno_circle_fragment_game_collect = R.layout.mimeno_circle_fragment_game_collect;
    }

    public static final class Layout2 {
        public static final int mimeno_activity_wxentry = R.layout.mimeno_activity_wxentry;
        public static final int mimeno_circle_master_view = R.layout.mimeno_circle_master_view;
        public static final int mimeno_game_activity_main_tab = R.layout.mimeno_game_activity_main_tab;
        public static final int mimeno_game_nav_header_main_tab = R.layout.mimeno_game_nav_header_main_tab;
        public static final int mimeno_game_nav_header_main_tab_item_normal = R.layout.mimeno_game_nav_header_main_tab_item_normal;
        public static final int mimeno_home_tab_discovery_fragment = R.layout.mimeno_home_tab_discovery_fragment;
        public static final int mimeno_main_cooperation_partner_layout = R.layout.mimeno_main_cooperation_partner_layout;
        public static final int mimeno_main_dute_my_service_layout = R.layout.mimeno_main_dute_my_service_layout;
        public static final int mimeno_main_launch_layout = R.layout.mimeno_main_launch_layout;
        public static final int mimeno_message_home_fragment = R.layout.mimeno_message_home_fragment;
        public static final int mimeno_organization_fragment_home = R.layout.mimeno_organization_fragment_home;
    }

    public static final class StringIds {
        public static final int mimeno_circle_special_dialog_title = R.string.mimeno_circle_special_dialog_title;
    }

    public static final class StringRes {
        public static final int mimeno_back_dialog_red_envelope_text = R.string.mimeno_back_dialog_red_envelope_text;
        public static final int mimeno_game_my_asset = R.string.mimeno_game_my_asset;
        public static final int mimeno_game_my_bindmaster = R.string.mimeno_game_my_bindmaster;
        public static final int mimeno_game_my_classroom = R.string.mimeno_game_my_classroom;
        public static final int mimeno_game_my_collect = R.string.mimeno_game_my_collect;
        public static final int mimeno_game_my_dynamic = R.string.mimeno_game_my_dynamic;
        public static final int mimeno_game_my_partner = R.string.mimeno_game_my_partner;
        public static final int mimeno_game_my_service = R.string.mimeno_game_my_service;
        public static final int mimeno_game_my_wallet = R.string.mimeno_game_my_wallet;
        public static final int mimeno_im_loginAgain = R.string.mimeno_im_loginAgain;
        public static final int mimeno_im_loginOnOtherDevice_tip = R.string.mimeno_im_loginOnOtherDevice_tip;
        public static final int mimeno_im_softTip = R.string.mimeno_im_softTip;
        public static final int orgnization_detail_list_girl_chat = R.string.orgnization_detail_list_girl_chat;
        public static final int orgnization_detail_list_hot_video = R.string.orgnization_detail_list_hot_video;
        public static final int orgnization_detail_list_more = R.string.orgnization_detail_list_more;
        public static final int orgnization_detail_list_trueword = R.string.orgnization_detail_list_trueword;
    }

    public static final class StyleRes {
        public static final int AppThemeSplash_NO_BKG = R.style.AppThemeSplash_NO_BKG;
    }

    public static final class color {
        public static final int common_content = R.color.common_content;
    }

    public static final class id {
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int mimeno_game_collect_cb_edit = R.id.mimeno_game_collect_cb_edit;
        public static final int mimeno_game_collect_ll_check = R.id.mimeno_game_collect_ll_check;
        public static final int mimeno_game_collect_tv_delete_game = R.id.mimeno_game_collect_tv_delete_game;
        public static final int mimeno_game_collect_tv_start_game = R.id.mimeno_game_collect_tv_start_game;
        public static final int tab_game_collect_recycleview = R.id.tab_game_collect_recycleview;
        public static final int tv_all_seclect = R.id.tv_all_seclect;
        public static final int tv_delete = R.id.tv_delete;
    }

    public static final class layout {
        public static final int mimeno_circle_fragment_game_collect = R.layout.mimeno_circle_fragment_game_collect;
    }
}
