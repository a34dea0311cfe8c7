/*
 * Callback contract for a search screen: search results and AuthorNumDataSC results arrive with an
 * Int type tag, and subscribe results arrive without one.
 */
package com.example.duteshenzhenghao.view

import com.mimeno.app.market.base.callback.ResultListener
import com.mimeno.common.entity.dute.AuthorNumDataSC
import com.mimeno.common.entity.dute.DuteSearchDataSC
import com.mimeno.common.entity.dute.SubscribeDataSC

interface DuteSearchView : ResultListener {
    fun showSearchResult(type: Int, data: DuteSearchDataSC)
    fun showAuthorNum(type: Int, data: AuthorNumDataSC)
    fun showSubscribe(data: SubscribeDataSC)
}
