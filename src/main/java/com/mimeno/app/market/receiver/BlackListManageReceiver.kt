/*
 * Receives a broadcast with userId and type extras. When the action equals actionName, it calls
 * YunXingUtils addToBlackList2 or removeFromBlackList2 for that user, depending on type; any other
 * type does nothing.
 */
package com.mimeno.app.market.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mimeno.sdk.yunxing.util.YunXingUtils

class BlackListManageReceiver : BroadcastReceiver() {

    private val actionName = "com.mimeno.app.market.blacklist_manage"

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent!!.action
        val userId = intent.getStringExtra("userId")
        val type = intent.getStringExtra("type")

        if (actionName == action) {
            when (type) {
                "addBlackList" -> YunXingUtils.getInstance().addToBlackList2(userId)
                "removeBlackList" -> YunXingUtils.getInstance().removeFromBlackList2(userId)
            }
        }
    }
}
