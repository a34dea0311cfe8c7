package com.mimeno.resource.video;

import com.mimeno.app.market.R;

/**
 * Resource ids that the app's classes read through this holder, taken from R.
 */
public final class Res {

    public static final class ColorRes {
        public static final int text_little_gray_color = R.color.text_little_gray_color;
    }

    public static final class DrawableRes {
        public static final int mimeno_game_circle_default_head = R.drawable.mimeno_game_circle_default_head;
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
    }

    public static final class IdRes2 {
        public static final int comment_close = R.id.comment_close;
        public static final int comment_detail_item_favort = R.id.comment_detail_item_favort;
        public static final int comment_detail_recyclerview_author = R.id.comment_detail_recyclerview_author;
        public static final int comment_detail_recyclerview_content_text = R.id.comment_detail_recyclerview_content_text;
        public static final int comment_detail_recyclerview_time = R.id.comment_detail_recyclerview_time;
        public static final int comment_detail_recyclerview_user_icon = R.id.comment_detail_recyclerview_user_icon;
        public static final int comment_detail_recyclerview_username = R.id.comment_detail_recyclerview_username;
        public static final int comment_item = R.id.comment_item;
        public static final int comment_list = R.id.comment_list;
        public static final int comment_title = R.id.comment_title;
        public static final int delete_comment = R.id.delete_comment;
        public static final int ed_comment_edit = R.id.ed_comment_edit;
        public static final int empty_view = R.id.empty_view;
        public static final int id_stickynavlayout_viewpager = R.id.id_stickynavlayout_viewpager;
        public static final int iv_desktop_big = R.id.iv_desktop_big;
        public static final int iv_search_big = R.id.iv_search_big;
        public static final int mimeno_circle_service = R.id.mimeno_circle_service;
        public static final int mimeno_common_head_img = R.id.mimeno_common_head_img;
        public static final int mimeno_common_search_iv = R.id.mimeno_common_search_iv;
        public static final int mimeno_game_home_right_btn_list = R.id.mimeno_game_home_right_btn_list;
        public static final int mimeno_movie_new_empty = R.id.mimeno_movie_new_empty;
        public static final int mimeno_movie_title_root = R.id.mimeno_movie_title_root;
        public static final int mimeno_movie_video_recycleview = R.id.mimeno_movie_video_recycleview;
        public static final int reply_count = R.id.reply_count;
        public static final int tabs = R.id.tabs;
        public static final int tv_comment_report = R.id.tv_comment_report;
        public static final int tv_loading = R.id.tv_loading;
        public static final int view = R.id.view;
    }

    public static final class LayoutRes2 {
        public static final int mimeno_movie_fragment_home_new = R.layout.mimeno_movie_fragment_home_new;
        public static final int mimeno_video_comment_item = R.layout.mimeno_video_comment_item;
        public static final int mimeno_video_comment_view = R.layout.mimeno_video_comment_view;
        public static final int mimeno_video_fragment_recommend = R.layout.mimeno_video_fragment_recommend;
    }

    public static final class StringIds {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class StyleRes2 {
        public static final int custom_dialog_style2 = R.style.custom_dialog_style2;
        public static final int mimeno_circle_comment_dialog = R.style.mimeno_circle_comment_dialog;
    }
}
