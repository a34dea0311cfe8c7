package com.mimeno.core.res;

import com.mimeno.app.market.R;

/**
 * Resource ids that the app's classes read through this holder, taken from R.
 */
public final class Res {

    public static final class IdRes {
        public static final int iv_desktop_big = R.id.iv_desktop_big;
        public static final int iv_search_big = R.id.iv_search_big;
        public static final int mimeno_game_home_right_btn_list = R.id.mimeno_game_home_right_btn_list;
        public static final int mimeno_movie_new_empty = R.id.mimeno_movie_new_empty;
        public static final int mimeno_movie_video_recycleview = R.id.mimeno_movie_video_recycleview;
        public static final int mimeno_video_empty_add_btn = R.id.mimeno_video_empty_add_btn;
    }

    public static final class IdRes2 {
        public static final int cl_layout = R.id.cl_layout;
        public static final int ed_comment_edit = R.id.ed_comment_edit;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_head = R.id.iv_head;
        public static final int rv_list = R.id.rv_list;
        public static final int tv_attention = R.id.tv_attention;
        public static final int tv_comment = R.id.tv_comment;
        public static final int tv_favor = R.id.tv_favor;
        public static final int tv_transpond = R.id.tv_transpond;
        public static final int tv_username = R.id.tv_username;
        public static final int v_largeview = R.id.v_largeview;
        public static final int v_video = R.id.v_video;
        public static final int view_service_select = R.id.view_service_select;
    }

    public static final class LayoutRes {
        public static final int mimeno_video_empty_view = R.layout.mimeno_video_empty_view;
        public static final int mimeno_video_fragment_recommend = R.layout.mimeno_video_fragment_recommend;
    }

    public static final class LayoutRes2 {
        public static final int mimeno_video_activity_short_video_detail = R.layout.mimeno_video_activity_short_video_detail;
    }

    public static final class StringIds {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class StyleRes2 {
        public static final int DialogFade = R.style.DialogFade;
    }
}
