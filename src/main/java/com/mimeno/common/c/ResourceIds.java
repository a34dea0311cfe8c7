package com.mimeno.common.c;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.c.ResourceIds, taken from the generated R.
 */
public final class ResourceIds {

    public static final class Colors {
        public static final int mimeno_color_8f8f8f = R.color.mimeno_color_8f8f8f;
    }

    public static final class DrawableRes {
        public static final int mimeno_abnormal = R.drawable.mimeno_abnormal;
        public static final int mimeno_net_error = R.drawable.mimeno_net_error;
    }

    public static final class Id {
        public static final int mimeno_common_empty_btn = R.id.mimeno_common_empty_btn;
        public static final int mimeno_common_empty_content = R.id.mimeno_common_empty_content;
        public static final int mimeno_common_empty_progressbar = R.id.mimeno_common_empty_progressbar;
        public static final int mimeno_common_empty_root_ll = R.id.mimeno_common_empty_root_ll;
        public static final int mimeno_dute_common_empty_content = R.id.mimeno_dute_common_empty_content;
        public static final int search_no_data_one_tv = R.id.search_no_data_one_tv;
        public static final int search_no_data_tv = R.id.search_no_data_tv;
        public static final int tv_keyword_none_tips = R.id.tv_keyword_none_tips;
        public static final int anthology = R.id.anthology;
        public static final int bottom_seek_progress = R.id.bottom_seek_progress;
        public static final int jz_fullscreen_id = R.id.jz_fullscreen_id;
        public static final int tv_tips = R.id.tv_tips;
    }

    public static final class Layout2 {
        public static final int mimeno_common_empty_view = R.layout.mimeno_common_empty_view;
        public static final int mimeno_common_jz_layout_standard = R.layout.mimeno_common_jz_layout_standard;
    }

    public static final class Strings {
        public static final int mimeno_common_empty_abnormal = R.string.mimeno_common_empty_abnormal;
        public static final int mimeno_common_empty_empty_data = R.string.mimeno_common_empty_empty_data;
        public static final int mimeno_common_empty_network_not_available = R.string.mimeno_common_empty_network_not_available;
        public static final int mimeno_common_empty_ptrlistview_loading = R.string.mimeno_common_empty_ptrlistview_loading;
        public static final int mimeno_common_empty_search_no_data = R.string.mimeno_common_empty_search_no_data;
    }

    public static final class Color {
        public static final int mimeno_color_919191 = R.color.mimeno_color_919191;
        public static final int mimeno_ptrlistview_red = R.color.mimeno_ptrlistview_red;
    }

    public static final class Str {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int movie_add_services_tips = R.string.movie_add_services_tips;
    }
}
