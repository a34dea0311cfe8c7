/*
 * Declares the callback that reports a changed circle tab's position and item.
 */
package com.mimeno.im.ui.chatpanel.myview

import com.mimeno.app.circle.entity.CircleTabItemSC
import com.mimeno.app.market.base.callback.ResultListener

interface CircleTabListener : ResultListener {
    fun onCircleTabChanged(position: Int, item: CircleTabItemSC)
}
