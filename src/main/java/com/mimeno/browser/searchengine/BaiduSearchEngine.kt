package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

/**
 *
 * 百度搜索引擎配置
 */
class BaiduSearchEngine : SearchEngine("file:///android_asset/baidu.png",
        "https://www.baidu.com/s?wd=", BrowserResources.Strings.search_engine_baidu)
