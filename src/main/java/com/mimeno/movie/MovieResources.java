package com.mimeno.movie;

/**
 * Resource ids read through com.mimeno.movie.MovieResources, taken from the generated R.
 */
public final class MovieResources {

    private MovieResources() {
    }

    public static final class Drawable {
        public static final int mimeno_mg_lib_load_error_small = R.drawable.mimeno_mg_lib_load_error_small;
    }

    public static final class DrawableIds {
        public static final int mimeno_mg_lib_dialog_add_bottom_tab_icon = R.drawable.mimeno_mg_lib_dialog_add_bottom_tab_icon;
        public static final int mimeno_mg_lib_dialog_remove_tab_icon = R.drawable.mimeno_mg_lib_dialog_remove_tab_icon;
    }

    public static final class Id {
        public static final int mimeno_movie_history_platform_icon = R.id.mimeno_movie_history_platform_icon;
        public static final int mimeno_movie_history_platform_title = R.id.mimeno_movie_history_platform_title;
        public static final int mimeno_movie_platform_scroll_recycle = R.id.mimeno_movie_platform_scroll_recycle;
    }

    public static final class IdIds {
        public static final int img_add_home_tab = R.id.img_add_home_tab;
        public static final int ll_add_bottom_home_tab = R.id.ll_add_bottom_home_tab;
        public static final int ll_add_desktop = R.id.ll_add_desktop;
        public static final int ll_collection = R.id.ll_collection;
        public static final int ll_history = R.id.ll_history;
        public static final int tv_add_home = R.id.tv_add_home;
        public static final int tv_cancel = R.id.tv_cancel;
    }

    public static final class Ids {
        public static final int iv_desktop_big = R.id.iv_desktop_big;
        public static final int iv_search_big = R.id.iv_search_big;
        public static final int mimeno_game_home_right_btn_list = R.id.mimeno_game_home_right_btn_list;
        public static final int mimeno_movie_new_empty = R.id.mimeno_movie_new_empty;
        public static final int mimeno_movie_tab_recycleview = R.id.mimeno_movie_tab_recycleview;
    }

    public static final class Layout {
        public static final int mimeno_movie_history_platform_scroll = R.layout.mimeno_movie_history_platform_scroll;
        public static final int mimeno_movie_history_platform_scroll_item = R.layout.mimeno_movie_history_platform_scroll_item;
        public static final int mimeno_movie_new_fragment_tab = R.layout.mimeno_movie_new_fragment_tab;
    }

    public static final class LayoutIds {
        public static final int mimeno_market_bottom_dialog = R.layout.mimeno_market_bottom_dialog;
    }

    public static final class MovieColors {
        public static final int btn_little_green_1_color = R.color.btn_little_green_1_color;
        public static final int btn_more_green_color_alph = R.color.btn_more_green_color_alph;
        public static final int common_content = R.color.common_content;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
        public static final int text_little_green_color = R.color.text_little_green_color;
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
        public static final int white_no_transparent_40 = R.color.white_no_transparent_40;
    }

    public static final class MovieDrawables {
        public static final int mimeno_common_back_black_selector = R.drawable.mimeno_common_back_black_selector;
        public static final int mimeno_mg_lib_load_error_small = R.drawable.mimeno_mg_lib_load_error_small;
    }

    public static final class MovieIds {
        public static final int dev_iclap_common_title = R.id.dev_iclap_common_title;
        public static final int edit_edit_comment_content = R.id.edit_edit_comment_content;
        public static final int edit_search = R.id.edit_search;
        public static final int iv_desktop_big = R.id.iv_desktop_big;
        public static final int iv_go_search = R.id.iv_go_search;
        public static final int iv_return = R.id.iv_return;
        public static final int iv_search_big = R.id.iv_search_big;
        public static final int ll_no_date = R.id.ll_no_date;
        public static final int mimeno_circle_didv_view = R.id.mimeno_circle_didv_view;
        public static final int mimeno_circle_publish_delete_btn = R.id.mimeno_circle_publish_delete_btn;
        public static final int mimeno_common_publish_root_ll = R.id.mimeno_common_publish_root_ll;
        public static final int mimeno_game_home_content_layout = R.id.mimeno_game_home_content_layout;
        public static final int mimeno_game_home_right_btn_list = R.id.mimeno_game_home_right_btn_list;
        public static final int mimeno_item_game_icon = R.id.mimeno_item_game_icon;
        public static final int mimeno_item_game_name = R.id.mimeno_item_game_name;
        public static final int mimeno_item_game_number = R.id.mimeno_item_game_number;
        public static final int mimeno_item_movie_score = R.id.mimeno_item_movie_score;
        public static final int mimeno_item_movie_series = R.id.mimeno_item_movie_series;
        public static final int mimeno_ll_search = R.id.mimeno_ll_search;
        public static final int mimeno_movie_collection_checkbox = R.id.mimeno_movie_collection_checkbox;
        public static final int mimeno_movie_collection_title = R.id.mimeno_movie_collection_title;
        public static final int mimeno_movie_comment_img = R.id.mimeno_movie_comment_img;
        public static final int mimeno_movie_detail_anthology_img_play = R.id.mimeno_movie_detail_anthology_img_play;
        public static final int mimeno_movie_detail_anthology_play_tv = R.id.mimeno_movie_detail_anthology_play_tv;
        public static final int mimeno_movie_full_anthology_img_play = R.id.mimeno_movie_full_anthology_img_play;
        public static final int mimeno_movie_full_anthology_play_tv = R.id.mimeno_movie_full_anthology_play_tv;
        public static final int mimeno_movie_history_checkbox = R.id.mimeno_movie_history_checkbox;
        public static final int mimeno_movie_new_empty = R.id.mimeno_movie_new_empty;
        public static final int mimeno_movie_search_description = R.id.mimeno_movie_search_description;
        public static final int mimeno_movie_search_record_view = R.id.mimeno_movie_search_record_view;
        public static final int mimeno_movie_tab_recycleview = R.id.mimeno_movie_tab_recycleview;
        public static final int no_more_view = R.id.no_more_view;
        public static final int ratingbar_edit_comment_start = R.id.ratingbar_edit_comment_start;
        public static final int search_empty = R.id.search_empty;
        public static final int search_list = R.id.search_list;
        public static final int title = R.id.title;
        public static final int tv_edit_comment_text = R.id.tv_edit_comment_text;
        public static final int view_smallselect = R.id.view_smallselect;
    }

    public static final class MovieLayouts {
        public static final int mimeno_common_publish_list_item = R.layout.mimeno_common_publish_list_item;
        public static final int mimeno_mg_lib_list_no_more = R.layout.mimeno_mg_lib_list_no_more;
        public static final int mimeno_movie_activity_collecttion_list = R.layout.mimeno_movie_activity_collecttion_list;
        public static final int mimeno_movie_activity_movie_comment_edit = R.layout.mimeno_movie_activity_movie_comment_edit;
        public static final int mimeno_movie_activity_search = R.layout.mimeno_movie_activity_search;
        public static final int mimeno_movie_activity_tv_detail_top_view_tem = R.layout.mimeno_movie_activity_tv_detail_top_view_tem;
        public static final int mimeno_movie_grid_item_movie = R.layout.mimeno_movie_grid_item_movie;
        public static final int mimeno_movie_history_title = R.layout.mimeno_movie_history_title;
        public static final int mimeno_movie_item_list_collection = R.layout.mimeno_movie_item_list_collection;
        public static final int mimeno_movie_item_recycle_history = R.layout.mimeno_movie_item_recycle_history;
        public static final int mimeno_movie_new_fragment_tab = R.layout.mimeno_movie_new_fragment_tab;
        public static final int mimeno_movie_video_source_title = R.layout.mimeno_movie_video_source_title;
        public static final int mimeno_movie_video_tv_full_item = R.layout.mimeno_movie_video_tv_full_item;
    }

    public static final class MovieStrings {
        public static final int mimeno_movie_history_watch_number = R.string.mimeno_movie_history_watch_number;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class StyleIds {
        public static final int mimeno_movie_comment_dialog = R.style.mimeno_movie_comment_dialog;
    }

    public static final class anim {
        public static final int mimeno_mg_lib_translation_hide_right = R.anim.mimeno_mg_lib_translation_hide_right;
        public static final int mimeno_mg_lib_translation_show_right = R.anim.mimeno_mg_lib_translation_show_right;
    }

    public static final class color {
        public static final int btn_little_green_1_color = R.color.btn_little_green_1_color;
        public static final int btn_more_green_color_alph = R.color.btn_more_green_color_alph;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int text_little_green_color = R.color.text_little_green_color;
        public static final int white = R.color.white;
    }

    public static final class drawable {
        public static final int mimeno_common_platfrom_movie = R.drawable.mimeno_common_platfrom_movie;
        public static final int mimeno_movie_ic_page_indicator = R.drawable.mimeno_movie_ic_page_indicator;
        public static final int mimeno_movie_ic_page_indicator_focused = R.drawable.mimeno_movie_ic_page_indicator_focused;
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
    }

    public static final class id {
        public static final int adview = R.id.adview;
        public static final int choiceness_refresh_layout = R.id.choiceness_refresh_layout;
        public static final int choiceness_view = R.id.choiceness_view;
        public static final int convenientBanner = R.id.convenientBanner;
        public static final int dev_iclap_home_list = R.id.dev_iclap_home_list;
        public static final int id_stickynavlayout_viewpager = R.id.id_stickynavlayout_viewpager;
        public static final int iv_desktop_big = R.id.iv_desktop_big;
        public static final int iv_search_big = R.id.iv_search_big;
        public static final int mimeno_common_emptyview = R.id.mimeno_common_emptyview;
        public static final int mimeno_common_head_img = R.id.mimeno_common_head_img;
        public static final int mimeno_common_new_article_name = R.id.mimeno_common_new_article_name;
        public static final int mimeno_common_new_icon = R.id.mimeno_common_new_icon;
        public static final int mimeno_common_new_platform_root_ll = R.id.mimeno_common_new_platform_root_ll;
        public static final int mimeno_common_new_play_time = R.id.mimeno_common_new_play_time;
        public static final int mimeno_common_new_title = R.id.mimeno_common_new_title;
        public static final int mimeno_common_search_iv = R.id.mimeno_common_search_iv;
        public static final int mimeno_empty = R.id.mimeno_empty;
        public static final int mimeno_game_home_content_layout = R.id.mimeno_game_home_content_layout;
        public static final int mimeno_game_home_right_btn_list = R.id.mimeno_game_home_right_btn_list;
        public static final int mimeno_game_home_title = R.id.mimeno_game_home_title;
        public static final int mimeno_movie_btn_delete = R.id.mimeno_movie_btn_delete;
        public static final int mimeno_movie_btn_ll = R.id.mimeno_movie_btn_ll;
        public static final int mimeno_movie_btn_select = R.id.mimeno_movie_btn_select;
        public static final int mimeno_movie_collection_checkbox = R.id.mimeno_movie_collection_checkbox;
        public static final int mimeno_movie_detail_activity_recycle = R.id.mimeno_movie_detail_activity_recycle;
        public static final int mimeno_movie_detail_all_number_view = R.id.mimeno_movie_detail_all_number_view;
        public static final int mimeno_movie_detail_anthology = R.id.mimeno_movie_detail_anthology;
        public static final int mimeno_movie_detail_close = R.id.mimeno_movie_detail_close;
        public static final int mimeno_movie_detail_empty_tv = R.id.mimeno_movie_detail_empty_tv;
        public static final int mimeno_movie_detail_fl_video = R.id.mimeno_movie_detail_fl_video;
        public static final int mimeno_movie_detail_introduce_title = R.id.mimeno_movie_detail_introduce_title;
        public static final int mimeno_movie_detail_item_contentTv = R.id.mimeno_movie_detail_item_contentTv;
        public static final int mimeno_movie_detail_iv_return_in_video = R.id.mimeno_movie_detail_iv_return_in_video;
        public static final int mimeno_movie_detail_line2 = R.id.mimeno_movie_detail_line2;
        public static final int mimeno_movie_detail_recycleview = R.id.mimeno_movie_detail_recycleview;
        public static final int mimeno_movie_detail_score = R.id.mimeno_movie_detail_score;
        public static final int mimeno_movie_detail_share_btn = R.id.mimeno_movie_detail_share_btn;
        public static final int mimeno_movie_detail_star = R.id.mimeno_movie_detail_star;
        public static final int mimeno_movie_detail_title = R.id.mimeno_movie_detail_title;
        public static final int mimeno_movie_detail_title_change = R.id.mimeno_movie_detail_title_change;
        public static final int mimeno_movie_detail_update = R.id.mimeno_movie_detail_update;
        public static final int mimeno_movie_detail_webView_container = R.id.mimeno_movie_detail_webView_container;
        public static final int mimeno_movie_empty = R.id.mimeno_movie_empty;
        public static final int mimeno_movie_fragment_collect_rl = R.id.mimeno_movie_fragment_collect_rl;
        public static final int mimeno_movie_history_checkbox = R.id.mimeno_movie_history_checkbox;
        public static final int mimeno_movie_history_title = R.id.mimeno_movie_history_title;
        public static final int mimeno_movie_home_title = R.id.mimeno_movie_home_title;
        public static final int mimeno_movie_title_root = R.id.mimeno_movie_title_root;
        public static final int mimeno_movie_viewpager = R.id.mimeno_movie_viewpager;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int no_more_view = R.id.no_more_view;
        public static final int tabs = R.id.tabs;
        public static final int videoplayer = R.id.videoplayer;
        public static final int view = R.id.view;
        public static final int view_smallselect = R.id.view_smallselect;
    }

    public static final class layout {
        public static final int mimeno_common_platform_new_record_view = R.layout.mimeno_common_platform_new_record_view;
        public static final int mimeno_mg_lib_banner_top = R.layout.mimeno_mg_lib_banner_top;
        public static final int mimeno_mg_lib_list_no_more = R.layout.mimeno_mg_lib_list_no_more;
        public static final int mimeno_movie_activity_detail_main = R.layout.mimeno_movie_activity_detail_main;
        public static final int mimeno_movie_activity_history_list = R.layout.mimeno_movie_activity_history_list;
        public static final int mimeno_movie_activity_movie_home = R.layout.mimeno_movie_activity_movie_home;
        public static final int mimeno_movie_activity_movie_list = R.layout.mimeno_movie_activity_movie_list;
        public static final int mimeno_movie_activity_tv_detail = R.layout.mimeno_movie_activity_tv_detail;
        public static final int mimeno_movie_activity_tv_detail_all_view = R.layout.mimeno_movie_activity_tv_detail_all_view;
        public static final int mimeno_movie_activity_tv_detail_top_view = R.layout.mimeno_movie_activity_tv_detail_top_view;
        public static final int mimeno_movie_detail_fragment_review = R.layout.mimeno_movie_detail_fragment_review;
        public static final int mimeno_movie_detail_title_view = R.layout.mimeno_movie_detail_title_view;
        public static final int mimeno_movie_fragment_collecttion_list = R.layout.mimeno_movie_fragment_collecttion_list;
        public static final int mimeno_movie_fragment_home_new = R.layout.mimeno_movie_fragment_home_new;
        public static final int mimeno_movie_new_fragment_choiceness = R.layout.mimeno_movie_new_fragment_choiceness;
        public static final int mimeno_refresh_recyclerview_layout = R.layout.mimeno_refresh_recyclerview_layout;
    }

    public static final class mipmap {
        public static final int mimeno_common_back_black_selector = R.mipmap.mimeno_common_back_black_selector;
        public static final int mimeno_common_search = R.mipmap.mimeno_common_search;
    }

    public static final class string {
        public static final int mimeno_movie_choice_history_btn_delete = R.string.mimeno_movie_choice_history_btn_delete;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }
}
