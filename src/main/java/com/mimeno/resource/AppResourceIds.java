package com.mimeno.resource;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.resource.AppResourceIds, taken from the generated R.
 */
public final class AppResourceIds {

    private AppResourceIds() {
    }

    public static final class Ids {
        public static final int mimeno_clear_cache_list = R.id.mimeno_clear_cache_list;
        public static final int mimeno_clear_cache_nomore_show = R.id.mimeno_clear_cache_nomore_show;
        public static final int mimeno_dialog_close_btn_layout = R.id.mimeno_dialog_close_btn_layout;
        public static final int mimeno_tvContent = R.id.mimeno_tvContent;
    }

    public static final class Layouts {
        public static final int mimeno_dialog_clear_game_cache_nomore_storage = R.layout.mimeno_dialog_clear_game_cache_nomore_storage;
        public static final int mimeno_item_game_cache_manage = R.layout.mimeno_item_game_cache_manage;
    }

    public static final class StringRes2 {
        public static final int mimeno_clear_game_run_cache = R.string.mimeno_clear_game_run_cache;
        public static final int mimeno_clear_game_run_cache_doing = R.string.mimeno_clear_game_run_cache_doing;
        public static final int mimeno_clear_game_run_data_notOK = R.string.mimeno_clear_game_run_data_notOK;
    }

    public static final class Styles {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }
}
