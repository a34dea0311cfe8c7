package com.mimeno.game;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.game.AppResources, taken from the generated R.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Color2 {
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
    }

    public static final class Drawable2 {
        public static final int mimeno_game_time_selector_icon = R.drawable.mimeno_game_time_selector_icon;
    }

    public static final class Id {
        public static final int all_tv = R.id.all_tv;
        public static final int allow_examine_title = R.id.allow_examine_title;
        public static final int close_iv = R.id.close_iv;
        public static final int content_title = R.id.content_title;
        public static final int friend_circle_permission_rv = R.id.friend_circle_permission_rv;
        public static final int friend_circle_permission_title = R.id.friend_circle_permission_title;
        public static final int half_a_year_tv = R.id.half_a_year_tv;
        public static final int right_title_tv = R.id.right_title_tv;
        public static final int three_day_tv = R.id.three_day_tv;
        public static final int title_tv = R.id.title_tv;
    }

    public static final class Layout2 {
        public static final int mimeno_activity_game_friend_circle_permission_layout = R.layout.mimeno_activity_game_friend_circle_permission_layout;
        public static final int mimeno_game_allow_examine_range_layout = R.layout.mimeno_game_allow_examine_range_layout;
    }
}
