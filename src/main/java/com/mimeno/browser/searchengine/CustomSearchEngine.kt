package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

/**
 * 自定义搜索引擎配置
 */
class CustomSearchEngine(queryUrl: String) : SearchEngine(iconUrl = "file:///android_asset/lightning.png", queryUrl = queryUrl,
        nameRes = BrowserResources.Strings.search_engine_custom)
