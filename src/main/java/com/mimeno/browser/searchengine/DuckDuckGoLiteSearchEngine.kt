package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

/**
 *
 * DuckDuckGoLite引擎
 */
class DuckDuckGoLiteSearchEngine : SearchEngine("file:///android_asset/duckduckgo.png",
        "https://duckduckgo.com/lite/?t=lightning&q=",
        BrowserResources.Strings.search_engine_duckduckgo_lite)
