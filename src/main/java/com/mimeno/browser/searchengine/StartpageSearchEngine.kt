package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

/**
 *
 * 引擎
 */
class StartpageSearchEngine : SearchEngine("file:///android_asset/startpage.png",
        "https://startpage.com/do/search?language=english&query=",
        BrowserResources.Strings.search_engine_startpage)
