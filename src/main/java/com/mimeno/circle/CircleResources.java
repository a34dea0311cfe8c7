package com.mimeno.circle;

/**
 * Resource ids read through com.mimeno.circle.CircleResources, taken from the generated R.
 */
public final class CircleResources {

    private CircleResources() {
    }

    public static final class Color {
        public static final int colorPrimary = R.color.colorPrimary;
    }

    public static final class ColorRes {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int mimeno_circle_list_divider = R.color.mimeno_circle_list_divider;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int user_circle_defalut_icon = R.color.user_circle_defalut_icon;
    }

    public static final class Drawable {
        public static final int mimeno_circle_list_divider = R.drawable.mimeno_circle_list_divider;
    }

    public static final class Id {
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int mimeno_circle_common_emptyview = R.id.mimeno_circle_common_emptyview;
        public static final int mimeno_circle_personal_recycler_view = R.id.mimeno_circle_personal_recycler_view;
        public static final int rl_serach = R.id.rl_serach;
        public static final int tv_all_seclect = R.id.tv_all_seclect;
        public static final int tv_delete = R.id.tv_delete;
    }

    public static final class Layout2 {
        public static final int mimeno_circle_fragment_dynamic_collect = R.layout.mimeno_circle_fragment_dynamic_collect;
        public static final int mimeno_circle_tab_item = R.layout.mimeno_circle_tab_item;
        public static final int mimeno_circle_tab_viewstub_moments = R.layout.mimeno_circle_tab_viewstub_moments;
        public static final int mimeno_circle_tab_viewstub_news = R.layout.mimeno_circle_tab_viewstub_news;
        public static final int mimeno_circle_tab_viewstub_single_image = R.layout.mimeno_circle_tab_viewstub_single_image;
    }

    public static final class id {
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int mimeno_circle_common_emptyview = R.id.mimeno_circle_common_emptyview;
        public static final int mimeno_circle_personal_recycler_view = R.id.mimeno_circle_personal_recycler_view;
        public static final int rl_serach = R.id.rl_serach;
        public static final int tv_all_seclect = R.id.tv_all_seclect;
        public static final int tv_delete = R.id.tv_delete;
    }

    public static final class layout {
        public static final int mimeno_circle_fragment_dynamic_collect = R.layout.mimeno_circle_fragment_dynamic_collect;
    }
}
