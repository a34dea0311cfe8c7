package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

/**
 * Bing搜素引擎配置
 */
class BingSearchEngine : SearchEngine("file:///android_asset/bing.png",
        "https://www.bing.com/search?q=", BrowserResources.Strings.search_engine_bing)
