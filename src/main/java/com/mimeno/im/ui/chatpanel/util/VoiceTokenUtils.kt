/*
 * Hands a speech-to-text token to a callback, checking three sources in order. It first uses the
 * in-memory token while unexpired, then the token saved in shared preferences, and finally a
 * network request. Expiry times are compared with System.currentTimeMillis, so they are treated as
 * epoch milliseconds.
 */
package com.mimeno.im.ui.chatpanel.util

import android.content.Context
import com.mimeno.app.market.entity.VoiceTokenBean
import com.mimeno.data.paging.PageCallback
import com.mimeno.im.util.config.ImRequests

/**
 *
 * 主要功能:语音转文字token 获取
 */

private var cacheToken : String?   = null
fun getVoiceToken(context: Context, cb : (String?) -> Unit) {
    if (cacheToken != null && System.currentTimeMillis() <= (cacheExt ?: 0L)){
        cb(cacheToken)
        return
    }
    val sp = context.getSharedPreferences("token_file", 0)

    // The stored expiry is read only once per process. A missing entry yields 0, which the next
    // check treats as no saved token.
    if (cacheExt == null){
        cacheExt = sp.getLong("token_exp",0)
    }

    if (cacheExt != 0L && System.currentTimeMillis() <= cacheExt ?: 0L) {
        cacheToken = sp.getString("token_str", null)
        cb(cacheToken)
        return
    }
    // On success, the callback runs before the token is cached in memory and in preferences. On
    // failure, the callback receives null.
    ImRequests.getVoiceToken(object : PageCallback<VoiceTokenBean> {
        override fun onSuccess(voiceTokenBean: VoiceTokenBean) {
            val tokenBean = voiceTokenBean.Data
            cb(tokenBean.token)
            cacheToken = tokenBean.token
            cacheExt   = tokenBean.expireTime
            sp.edit().putString("token_str", tokenBean.token).putLong("token_exp", tokenBean.expireTime).apply()
        }

        override fun onFailure(t: Throwable, code: Int, strMsg: String, flag: Boolean) {
            cb(null)
        }
    })
}
private var cacheExt : Long?       = null
