package com.mimeno.browser;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.browser.BrowserResources, taken from the generated R.
 */
public final class BrowserResources {

    public static final class Strings {
        public static final int search_engine_baidu = R.string.search_engine_baidu;
        public static final int search_engine_bing = R.string.search_engine_bing;
        public static final int search_engine_custom = R.string.search_engine_custom;
        public static final int search_engine_duckduckgo = R.string.search_engine_duckduckgo;
        public static final int search_engine_duckduckgo_lite = R.string.search_engine_duckduckgo_lite;
        public static final int search_engine_startpage = R.string.search_engine_startpage;
        public static final int search_engine_startpage_mobile = R.string.search_engine_startpage_mobile;
        public static final int search_engine_yahoo = R.string.search_engine_yahoo;
        public static final int search_engine_yandex = R.string.search_engine_yandex;
    }
}
