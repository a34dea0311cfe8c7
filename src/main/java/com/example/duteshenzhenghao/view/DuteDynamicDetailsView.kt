/*
 * Callback contract through which a details screen receives loaded dynamic details and a subscribe
 * result, along with ResultListener's callbacks.
 */
package com.example.duteshenzhenghao.view

import com.mimeno.app.market.base.callback.ResultListener
import com.mimeno.common.entity.dute.DuteDynamicDetailsDataSC
import com.mimeno.common.entity.dute.SubscribeDataSC

interface DuteDynamicDetailsView : ResultListener {
    fun showDetails(data: DuteDynamicDetailsDataSC)
    fun showSubscribe(data: SubscribeDataSC)
}
