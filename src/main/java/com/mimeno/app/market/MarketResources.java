package com.mimeno.app.market;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.app.market.MarketResources, taken from the generated R.
 */
public final class MarketResources {

    private MarketResources() {
    }

    public static final class Anim {
        public static final int mimeno_slide_in_bottom = R.anim.mimeno_slide_in_bottom;
        public static final int mimeno_slide_out_bottom = R.anim.mimeno_slide_out_bottom;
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
        public static final int mimeno_color_999999 = R.color.mimeno_color_999999;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
        public static final int mimeno_title_font = R.color.mimeno_title_font;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }

    public static final class DrawableRes {
        public static final int mimeno_beauty_tab_movie = R.drawable.mimeno_beauty_tab_movie;
        public static final int mimeno_circle_dynamic_collect_selector = R.drawable.mimeno_circle_dynamic_collect_selector;
        public static final int mimeno_circle_game_collect_selector = R.drawable.mimeno_circle_game_collect_selector;
        public static final int mimeno_circle_history_video_selector = R.drawable.mimeno_circle_history_video_selector;
        public static final int mimeno_circle_list_divider = R.drawable.mimeno_circle_list_divider;
        public static final int mimeno_circle_music_list_divider = R.drawable.mimeno_circle_music_list_divider;
        public static final int mimeno_circle_smallvideo_divider = R.drawable.mimeno_circle_smallvideo_divider;
        public static final int mimeno_common_anchor_appoint = R.drawable.mimeno_common_anchor_appoint;
        public static final int mimeno_common_anchor_unappoint = R.drawable.mimeno_common_anchor_unappoint;
        public static final int mimeno_common_female = R.drawable.mimeno_common_female;
        public static final int mimeno_common_list_divider = R.drawable.mimeno_common_list_divider;
        public static final int mimeno_common_male = R.drawable.mimeno_common_male;
        public static final int mimeno_common_master_img = R.drawable.mimeno_common_master_img;
        public static final int mimeno_common_movie_service_name_tips = R.drawable.mimeno_common_movie_service_name_tips;
        public static final int mimeno_common_music_service_name_tips = R.drawable.mimeno_common_music_service_name_tips;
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
        public static final int mimeno_orgnization_detail_list_you_say_icon = R.drawable.mimeno_orgnization_detail_list_you_say_icon;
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
        public static final int add_service_layout = R.id.add_service_layout;
        public static final int anony_tip = R.id.anony_tip;
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int binding_master_ll = R.id.binding_master_ll;
        public static final int collapsing_toolbar_layout = R.id.collapsing_toolbar_layout;
        public static final int collect_tab_icon = R.id.collect_tab_icon;
        public static final int collect_tab_tv = R.id.collect_tab_tv;
        public static final int common_line = R.id.common_line;
        public static final int common_title = R.id.common_title;
        public static final int content = R.id.content;
        public static final int cooperation_partner_title = R.id.cooperation_partner_title;
        public static final int ed_service_name = R.id.ed_service_name;
        public static final int ed_service_type_input = R.id.ed_service_type_input;
        public static final int es = R.id.es;
        public static final int fl_fragment_container = R.id.fl_fragment_container;
        public static final int friend_search = R.id.friend_search;
        public static final int iv_upgrade = R.id.iv_upgrade;
        public static final int iv_vip_level = R.id.iv_vip_level;
        public static final int launch_layout = R.id.launch_layout;
        public static final int layout_emptyview = R.id.layout_emptyview;
        public static final int layout_pull_extend = R.id.layout_pull_extend;
        public static final int layout_recyclerview = R.id.layout_recyclerview;
        public static final int levelTips = R.id.levelTips;
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int ll_mimeno_content = R.id.ll_mimeno_content;
        public static final int ll_search_dynamic = R.id.ll_search_dynamic;
        public static final int log_iv = R.id.log_iv;
        public static final int mimeno_activity_dute_my_service_analysis = R.id.mimeno_activity_dute_my_service_analysis;
        public static final int mimeno_activity_dute_my_service_detail = R.id.mimeno_activity_dute_my_service_detail;
        public static final int mimeno_activity_dute_my_service_little_green_reporter = R.id.mimeno_activity_dute_my_service_little_green_reporter;
        public static final int mimeno_activity_dute_my_service_popular_events = R.id.mimeno_activity_dute_my_service_popular_events;
        public static final int mimeno_activity_dute_my_service_title = R.id.mimeno_activity_dute_my_service_title;
        public static final int mimeno_athletics_start_btn = R.id.mimeno_athletics_start_btn;
        public static final int mimeno_circle_home_iv_service = R.id.mimeno_circle_home_iv_service;
        public static final int mimeno_circle_home_tv_service = R.id.mimeno_circle_home_tv_service;
        public static final int mimeno_circle_home_unity_search_history_del = R.id.mimeno_circle_home_unity_search_history_del;
        public static final int mimeno_circle_home_unity_search_history_record = R.id.mimeno_circle_home_unity_search_history_record;
        public static final int mimeno_circle_home_unity_search_history_title = R.id.mimeno_circle_home_unity_search_history_title;
        public static final int mimeno_circle_home_unity_search_hot_record = R.id.mimeno_circle_home_unity_search_hot_record;
        public static final int mimeno_circle_home_unity_search_hot_title = R.id.mimeno_circle_home_unity_search_hot_title;
        public static final int mimeno_circle_no_interesting = R.id.mimeno_circle_no_interesting;
        public static final int mimeno_circle_publish_play_btn = R.id.mimeno_circle_publish_play_btn;
        public static final int mimeno_common_dialog_bottom_btn = R.id.mimeno_common_dialog_bottom_btn;
        public static final int mimeno_common_dialog_close_img = R.id.mimeno_common_dialog_close_img;
        public static final int mimeno_common_dialog_edit = R.id.mimeno_common_dialog_edit;
        public static final int mimeno_common_dialog_edit_clear = R.id.mimeno_common_dialog_edit_clear;
        public static final int mimeno_common_dialog_title = R.id.mimeno_common_dialog_title;
        public static final int mimeno_discovery_home_recycler_view = R.id.mimeno_discovery_home_recycler_view;
        public static final int mimeno_discovery_home_title = R.id.mimeno_discovery_home_title;
        public static final int mimeno_discovery_item_mlogo = R.id.mimeno_discovery_item_mlogo;
        public static final int mimeno_discovery_item_mname = R.id.mimeno_discovery_item_mname;
        public static final int mimeno_discovery_item_rcontent = R.id.mimeno_discovery_item_rcontent;
        public static final int mimeno_discovery_item_rlogo = R.id.mimeno_discovery_item_rlogo;
        public static final int mimeno_dute_webview = R.id.mimeno_dute_webview;
        public static final int mimeno_dute_webview_back = R.id.mimeno_dute_webview_back;
        public static final int mimeno_dute_webview_title = R.id.mimeno_dute_webview_title;
        public static final int mimeno_game_collect_cb_edit = R.id.mimeno_game_collect_cb_edit;
        public static final int mimeno_game_collect_iv_icon = R.id.mimeno_game_collect_iv_icon;
        public static final int mimeno_game_collect_ll_check = R.id.mimeno_game_collect_ll_check;
        public static final int mimeno_game_collect_tv_delete_game = R.id.mimeno_game_collect_tv_delete_game;
        public static final int mimeno_game_collect_tv_name = R.id.mimeno_game_collect_tv_name;
        public static final int mimeno_game_collect_tv_size = R.id.mimeno_game_collect_tv_size;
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
        public static final int mimeno_item_game_icon = R.id.mimeno_item_game_icon;
        public static final int mimeno_main_message_search_rv_list = R.id.mimeno_main_message_search_rv_list;
        public static final int mimeno_main_search_chat_record_iv_head = R.id.mimeno_main_search_chat_record_iv_head;
        public static final int mimeno_main_search_chat_record_rv_data = R.id.mimeno_main_search_chat_record_rv_data;
        public static final int mimeno_main_search_chat_record_tv_name = R.id.mimeno_main_search_chat_record_tv_name;
        public static final int mimeno_main_search_friend_iv_head = R.id.mimeno_main_search_friend_iv_head;
        public static final int mimeno_main_search_friend_tv_desc = R.id.mimeno_main_search_friend_tv_desc;
        public static final int mimeno_main_search_friend_tv_name = R.id.mimeno_main_search_friend_tv_name;
        public static final int mimeno_main_search_view = R.id.mimeno_main_search_view;
        public static final int mimeno_main_view_search_chat_record = R.id.mimeno_main_view_search_chat_record;
        public static final int mimeno_message_home_content = R.id.mimeno_message_home_content;
        public static final int mimeno_movie_comment_img = R.id.mimeno_movie_comment_img;
        public static final int mimeno_organization_home_head_img = R.id.mimeno_organization_home_head_img;
        public static final int mimeno_organization_home_title_rl = R.id.mimeno_organization_home_title_rl;
        public static final int mimeno_organization_new_img = R.id.mimeno_organization_new_img;
        public static final int mimeno_share_dynamic_cancel = R.id.mimeno_share_dynamic_cancel;
        public static final int mimeno_share_dynamic_icon = R.id.mimeno_share_dynamic_icon;
        public static final int mimeno_share_dynamic_name = R.id.mimeno_share_dynamic_name;
        public static final int mimeno_share_dynamic_send = R.id.mimeno_share_dynamic_send;
        public static final int mimeno_trueword_friends_back = R.id.mimeno_trueword_friends_back;
        public static final int mimeno_trueword_friends_content = R.id.mimeno_trueword_friends_content;
        public static final int mimeno_tvTab = R.id.mimeno_tvTab;
        public static final int my_history_tab_layout = R.id.my_history_tab_layout;
        public static final int my_history_vp = R.id.my_history_vp;
        public static final int operation_type_list = R.id.operation_type_list;
        public static final int organization_icon = R.id.organization_icon;
        public static final int organization_name = R.id.organization_name;
        public static final int qr_icon = R.id.qr_icon;
        public static final int rb_tohim = R.id.rb_tohim;
        public static final int red_envelope_experience_pb = R.id.red_envelope_experience_pb;
        public static final int rg_talk = R.id.rg_talk;
        public static final int right = R.id.right;
        public static final int room_list_detail_recycleview = R.id.room_list_detail_recycleview;
        public static final int rootview = R.id.rootview;
        public static final int rv_collection = R.id.rv_collection;
        public static final int rv_organization_func_expanded = R.id.rv_organization_func_expanded;
        public static final int rv_session_list = R.id.rv_session_list;
        public static final int scrollView = R.id.scrollView;
        public static final int search_ll = R.id.search_ll;
        public static final int search_view_ll = R.id.search_view_ll;
        public static final int service_button_group = R.id.service_button_group;
        public static final int service_feature_layout_group = R.id.service_feature_layout_group;
        public static final int service_feature_list = R.id.service_feature_list;
        public static final int service_history_group = R.id.service_history_group;
        public static final int service_hot_group = R.id.service_hot_group;
        public static final int service_name_layout_group = R.id.service_name_layout_group;
        public static final int service_operation_layout_group = R.id.service_operation_layout_group;
        public static final int service_tips_layout_group = R.id.service_tips_layout_group;
        public static final int service_type_input_layout_group = R.id.service_type_input_layout_group;
        public static final int tab_game_collect_recycleview = R.id.tab_game_collect_recycleview;
        public static final int time_tv = R.id.time_tv;
        public static final int titlebar_group = R.id.titlebar_group;
        public static final int trueword_list_friend_num = R.id.trueword_list_friend_num;
        public static final int trueword_list_full_room = R.id.trueword_list_full_room;
        public static final int trueword_list_host_room = R.id.trueword_list_host_room;
        public static final int trueword_list_join_room = R.id.trueword_list_join_room;
        public static final int trueword_list_room_size = R.id.trueword_list_room_size;
        public static final int trueword_room_list_hostname = R.id.trueword_room_list_hostname;
        public static final int trueword_room_list_redbag_money = R.id.trueword_room_list_redbag_money;
        public static final int trueword_room_list_user_icon = R.id.trueword_room_list_user_icon;
        public static final int tv_all_seclect = R.id.tv_all_seclect;
        public static final int tv_anonymity_tips = R.id.tv_anonymity_tips;
        public static final int tv_appoint_how = R.id.tv_appoint_how;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_delete = R.id.tv_delete;
        public static final int tv_label = R.id.tv_label;
        public static final int tv_more = R.id.tv_more;
        public static final int tv_operate_name = R.id.tv_operate_name;
        public static final int tv_publish = R.id.tv_publish;
        public static final int tv_search = R.id.tv_search;
        public static final int tv_service_name_tips = R.id.tv_service_name_tips;
        public static final int tv_service_tips = R.id.tv_service_tips;
        public static final int tv_take_up = R.id.tv_take_up;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_title_return = R.id.tv_title_return;
        public static final int tx_action = R.id.tx_action;
        public static final int tx_red_point = R.id.tx_red_point;
        public static final int tx_service_type_input = R.id.tx_service_type_input;
        public static final int tx_service_type_input_tips = R.id.tx_service_type_input_tips;
        public static final int unity_search_history_del = R.id.unity_search_history_del;
        public static final int unity_search_history_record = R.id.unity_search_history_record;
        public static final int unity_search_hot_record = R.id.unity_search_hot_record;
        public static final int v_blank = R.id.v_blank;
        public static final int v_operation_line = R.id.v_operation_line;
        public static final int v_tab = R.id.v_tab;
        public static final int v_viewpager = R.id.v_viewpager;
        public static final int view_empty = R.id.view_empty;
        public static final int view_service_select = R.id.view_service_select;
        public static final int webview = R.id.webview;
    }

    public static final class Layout {
        public static final int mimeno_circle_fragment_game_collect = R.layout.mimeno_circle_fragment_game_collect;
        public static final int mimeno_common_view_search_style1 = R.layout.mimeno_common_view_search_style1;
        public static final int mimeno_im_fragment_tab_im_child = R.layout.mimeno_im_fragment_tab_im_child;
        public static final int mimeno_main_item_message_popup_window = R.layout.mimeno_main_item_message_popup_window;
        public static final int mimeno_market_view_search_collection_new = R.layout.mimeno_market_view_search_collection_new;
    }

    public static final class Layout2 {
        public static final int activity_webview = R.layout.activity_webview;
        public static final int mimeno_activity_dute_webview = R.layout.mimeno_activity_dute_webview;
        public static final int mimeno_activity_my_history = R.layout.mimeno_activity_my_history;
        public static final int mimeno_activity_share_dynamic = R.layout.mimeno_activity_share_dynamic;
        public static final int mimeno_activity_trueword_friends = R.layout.mimeno_activity_trueword_friends;
        public static final int mimeno_activity_wxentry = R.layout.mimeno_activity_wxentry;
        public static final int mimeno_circle_collect_search_tab_item = R.layout.mimeno_circle_collect_search_tab_item;
        public static final int mimeno_circle_home_unity_search_fragment = R.layout.mimeno_circle_home_unity_search_fragment;
        public static final int mimeno_circle_master_view = R.layout.mimeno_circle_master_view;
        public static final int mimeno_circle_tab_item = R.layout.mimeno_circle_tab_item;
        public static final int mimeno_common_master_dialog_fragment = R.layout.mimeno_common_master_dialog_fragment;
        public static final int mimeno_fragment_unitysearch_list = R.layout.mimeno_fragment_unitysearch_list;
        public static final int mimeno_fragment_unitysearch_result = R.layout.mimeno_fragment_unitysearch_result;
        public static final int mimeno_game_activity_main_tab = R.layout.mimeno_game_activity_main_tab;
        public static final int mimeno_game_nav_header_main_tab = R.layout.mimeno_game_nav_header_main_tab;
        public static final int mimeno_game_nav_header_main_tab_item_normal = R.layout.mimeno_game_nav_header_main_tab_item_normal;
        public static final int mimeno_home_tab_discovery_fragment = R.layout.mimeno_home_tab_discovery_fragment;
        public static final int mimeno_item_discovery_home = R.layout.mimeno_item_discovery_home;
        public static final int mimeno_item_game_collect = R.layout.mimeno_item_game_collect;
        public static final int mimeno_main_activity_search_chat_record = R.layout.mimeno_main_activity_search_chat_record;
        public static final int mimeno_main_activity_unity_search = R.layout.mimeno_main_activity_unity_search;
        public static final int mimeno_main_cooperation_partner_layout = R.layout.mimeno_main_cooperation_partner_layout;
        public static final int mimeno_main_dute_my_service_layout = R.layout.mimeno_main_dute_my_service_layout;
        public static final int mimeno_main_launch_layout = R.layout.mimeno_main_launch_layout;
        public static final int mimeno_market_activity_service_manager = R.layout.mimeno_market_activity_service_manager;
        public static final int mimeno_market_fragment_service_manager = R.layout.mimeno_market_fragment_service_manager;
        public static final int mimeno_market_item_service = R.layout.mimeno_market_item_service;
        public static final int mimeno_market_item_unityuser = R.layout.mimeno_market_item_unityuser;
        public static final int mimeno_market_red_envelope_friend_search_new = R.layout.mimeno_market_red_envelope_friend_search_new;
        public static final int mimeno_market_view_search_collection = R.layout.mimeno_market_view_search_collection;
        public static final int mimeno_message_home_fragment = R.layout.mimeno_message_home_fragment;
        public static final int mimeno_organization_fragment_home = R.layout.mimeno_organization_fragment_home;
        public static final int mimeno_organization_room_list_item = R.layout.mimeno_organization_room_list_item;
        public static final int mimeno_organization_top_list_item = R.layout.mimeno_organization_top_list_item;
    }

    public static final class StringIds {
        public static final int mimeno_circle_special_dialog_title = R.string.mimeno_circle_special_dialog_title;
        public static final int orgnization_detail_list_girl_chat = R.string.orgnization_detail_list_girl_chat;
        public static final int orgnization_detail_list_hot_video = R.string.orgnization_detail_list_hot_video;
        public static final int orgnization_detail_list_more = R.string.orgnization_detail_list_more;
        public static final int orgnization_detail_list_trueword = R.string.orgnization_detail_list_trueword;
        public static final int orgnization_detail_list_you_say = R.string.orgnization_detail_list_you_say;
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
        public static final int mimeno_main_anonymity_add_fail_tips = R.string.mimeno_main_anonymity_add_fail_tips;
        public static final int mimeno_main_services_history_add_fail_tips = R.string.mimeno_main_services_history_add_fail_tips;
        public static final int mimeno_message_home_chats = R.string.mimeno_message_home_chats;
        public static final int mimeno_message_home_contacts = R.string.mimeno_message_home_contacts;
        public static final int orgnization_detail_list_girl_chat = R.string.orgnization_detail_list_girl_chat;
        public static final int orgnization_detail_list_hot_video = R.string.orgnization_detail_list_hot_video;
        public static final int orgnization_detail_list_more = R.string.orgnization_detail_list_more;
        public static final int orgnization_detail_list_trueword = R.string.orgnization_detail_list_trueword;
    }

    public static final class Strings {
        public static final int mimeno_main_chat_record_name_format = R.string.mimeno_main_chat_record_name_format;
        public static final int mimeno_organization_trueword_friends_number = R.string.mimeno_organization_trueword_friends_number;
        public static final int mimeno_organization_trueword_group_number = R.string.mimeno_organization_trueword_group_number;
        public static final int mimeno_organization_trueword_yuan_format = R.string.mimeno_organization_trueword_yuan_format;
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
