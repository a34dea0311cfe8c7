package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

/**
 *
 * Mobile引擎，startpage家族
 */
class StartpageMobileSearchEngine : SearchEngine("file:///android_asset/startpage.png",
        "https://startpage.com/do/m/mobilesearch?language=english&query=",
        BrowserResources.Strings.search_engine_startpage_mobile)
