package com.mimeno.movie;

/**
 * Resource ids read through com.mimeno.movie.MovieResources, taken from the generated R.
 */
public final class MovieResources {

    private MovieResources() {
    }

    public static final class DrawableIds {
        public static final int mimeno_mg_lib_dialog_add_bottom_tab_icon = R.drawable.mimeno_mg_lib_dialog_add_bottom_tab_icon;
        public static final int mimeno_mg_lib_dialog_remove_tab_icon = R.drawable.mimeno_mg_lib_dialog_remove_tab_icon;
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

    public static final class LayoutIds {
        public static final int mimeno_market_bottom_dialog = R.layout.mimeno_market_bottom_dialog;
    }

    public static final class StyleIds {
        public static final int mimeno_movie_comment_dialog = R.style.mimeno_movie_comment_dialog;
    }
}
