package com.mimeno.browser.searchengine

import android.support.annotation.StringRes

/**
 *
 * 搜索引擎配置类,包含搜索图标路径，搜索地址，名称等
 */
open class SearchEngine(private val iconUrl: String, val queryUrl: String, @StringRes val nameRes: Int)
