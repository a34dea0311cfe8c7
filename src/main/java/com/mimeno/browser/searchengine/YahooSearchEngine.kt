package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

/**
 * 雅虎搜索引擎配置
 */
class YahooSearchEngine : SearchEngine(iconUrl = "file:///android_asset/yahoo.png",
        queryUrl = "https://search.yahoo.com/search?p=",
        nameRes = BrowserResources.Strings.search_engine_yahoo)
