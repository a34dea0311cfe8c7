package com.mimeno.common.res;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.res.ResourceIds, taken from the generated R.
 */
public final class ResourceIds {

    public static final class Array {
        public static final int mimeno_common_click_float_ball_guide = R.array.mimeno_common_click_float_ball_guide;
        public static final int mimeno_common_float_ball_guide_animations = R.array.mimeno_common_float_ball_guide_animations;
    }

    public static final class Colors {
        public static final int black = R.color.black;
    }

    public static final class Id {
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_nomore = R.id.btn_nomore;
        public static final int btn_onlyone = R.id.btn_onlyone;
        public static final int close_imgview = R.id.close_imgview;
        public static final int iv_close = R.id.iv_close;
        public static final int login_window_header_title_tv = R.id.login_window_header_title_tv;
        public static final int mimeno_circle_dialog_awaken_empty = R.id.mimeno_circle_dialog_awaken_empty;
        public static final int mimeno_circle_dialog_awaken_recycle = R.id.mimeno_circle_dialog_awaken_recycle;
        public static final int mimeno_invite_phone_book_friend_dialog = R.id.mimeno_invite_phone_book_friend_dialog;
        public static final int mimeno_invite_phone_book_friend_sidebar = R.id.mimeno_invite_phone_book_friend_sidebar;
        public static final int recycler_view = R.id.recycler_view;
        public static final int red_envelope_friend_count_txt = R.id.red_envelope_friend_count_txt;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int tv_header_message = R.id.tv_header_message;
        public static final int tv_loading = R.id.tv_loading;
    }

    public static final class Layout2 {
        public static final int mimeno_circle_dialog_awaken_apprentice_fragment = R.layout.mimeno_circle_dialog_awaken_apprentice_fragment;
        public static final int mimeno_cpa_common_dialog = R.layout.mimeno_cpa_common_dialog;
        public static final int mimeno_cpa_load_dialog = R.layout.mimeno_cpa_load_dialog;
        public static final int mimeno_floatball_close_activity = R.layout.mimeno_floatball_close_activity;
        public static final int mimeno_friend_grab_foot_view = R.layout.mimeno_friend_grab_foot_view;
        public static final int mimeno_recyclerview_refresh = R.layout.mimeno_recyclerview_refresh;
    }

    public static final class Str {
        public static final int mimeno_game_str_no_network = R.string.mimeno_game_str_no_network;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class StringRes {
        public static final int mimeno_foreground_service_started = R.string.mimeno_foreground_service_started;
    }

    public static final class Styleable {
        public static final int[] FlowLayout = R.styleable.FlowLayout;
        public static final int FlowLayout_android_gravity = R.styleable.FlowLayout_android_gravity;
        public static final int FlowLayout_flChildSpacing = R.styleable.FlowLayout_flChildSpacing;
        public static final int FlowLayout_flChildSpacingForLastRow = R.styleable.FlowLayout_flChildSpacingForLastRow;
        public static final int FlowLayout_flFlow = R.styleable.FlowLayout_flFlow;
        public static final int FlowLayout_flMaxRows = R.styleable.FlowLayout_flMaxRows;
        public static final int FlowLayout_flMinChildSpacing = R.styleable.FlowLayout_flMinChildSpacing;
        public static final int FlowLayout_flMinChildWidth = R.styleable.FlowLayout_flMinChildWidth;
        public static final int FlowLayout_flRowSpacing = R.styleable.FlowLayout_flRowSpacing;
        public static final int FlowLayout_flRowVerticalGravity = R.styleable.FlowLayout_flRowVerticalGravity;
        public static final int FlowLayout_flRtl = R.styleable.FlowLayout_flRtl;
        public static final int[] RefreshRecyclerView = R.styleable.RefreshRecyclerView;
        public static final int RefreshRecyclerView_refresh_able = R.styleable.RefreshRecyclerView_refresh_able;
        public static final int[] StrokeTextView = R.styleable.StrokeTextView;
        public static final int StrokeTextView_stroke_color = R.styleable.StrokeTextView_stroke_color;
        public static final int StrokeTextView_stroke_width = R.styleable.StrokeTextView_stroke_width;
    }

    public static final class color {
        public static final int colorPrimary = R.color.colorPrimary;
    }

    public static final class string {
        public static final int mimeno_game_str_no_network = R.string.mimeno_game_str_no_network;
        public static final int mimeno_web_silencepro_copy_exc_code = R.string.mimeno_web_silencepro_copy_exc_code;
    }

    public static final class styleable {
        public static final int[] StrokeTextView = R.styleable.StrokeTextView;
        public static final int StrokeTextView_stroke_color = R.styleable.StrokeTextView_stroke_color;
        public static final int StrokeTextView_stroke_width = R.styleable.StrokeTextView_stroke_width;
    }
}
