package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

/**
 *
 * DuckDuckGo引擎
 */
class DuckDuckGoSearchEngine : SearchEngine("file:///android_asset/duckduckgo.png",
        "https://duckduckgo.com/?t=lightning&q=", BrowserResources.Strings.search_engine_duckduckgo)
