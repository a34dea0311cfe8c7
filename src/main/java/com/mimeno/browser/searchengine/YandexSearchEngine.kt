/*
 * Yandex engine settings: a bundled asset icon, a query URL ending at its text parameter, and a
 * resource name.
 */
package com.mimeno.browser.searchengine

import com.mimeno.browser.BrowserResources

class YandexSearchEngine : SearchEngine("file:///android_asset/yandex.png",
        "https://yandex.ru/yandsearch?lr=21411&text=",
        BrowserResources.Strings.search_engine_yandex)
