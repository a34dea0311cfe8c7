package com.mimeno.app.market.util

import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import com.mimeno.app.market.entity.DuteJsBridgeData
import com.mimeno.app.market.entity.DuteJsBridgeMethod
import com.mimeno.app.market.entity.DuteJsCallReponseData
import com.mimeno.app.market.entity.dute.LoginDataSC
import com.mimeno.common.util.CommonPrefs

/**
 * Handles cloudjs:// calls from a WebView and answers them through mediaCloudCallback.
 */
class CloudJsBridge {
    fun handleCloudJsUrl(view: WebView?, url: String?): Boolean {
        var url = url
        if (TextUtils.isEmpty(url)) {
            return false
        }
        if (!url!!.startsWith("cloudjs://")) {
            return false
        }
        url = url.replace("cloudjs://", "")
        // Matching is exact, so any other params text falls through to false.
        if ("userGetInfo" == url) {
            sendUserInfo(view)
            return true
        } else if ("userLogin?params={}" == url) {
            sendUserLogin(view)
            return true
        } else if ("userGetInfo?params={}" == url) {
            sendUserInfo(view)
            return true
        }
        return false
    }

    /**
     * The reply puts method and errId on the outer object, and state and the account on data; the
     * account's id, avatar and nickname are copied from memberid, thumb and nickname.
     */
    private fun sendUserInfo(view: WebView?) {
        val loginDataSC = JsonHelper.getInstance().fromJsonClass(
            CommonPrefs.getInstance().duteUserInfo,
            LoginDataSC.LoginDataCloudlogin::class.java
        )
        val response = DuteJsBridgeMethod()
        val data = DuteJsBridgeData()
        val account = DuteJsCallReponseData()
        response.data = data
        response.method = "userGetInfo"
        response.errId = 0
        data.state = true
        data.data = account
        account.id = loginDataSC.memberid
        account.avatar = loginDataSC.thumb
        account.nickname = loginDataSC.nickname
        val json = JsonHelper.getInstance().toJson(response)
        Log.d("jsbridge", "json = $json")
        // The JSON is inserted unquoted as an object-literal argument, and loadUrl is posted to
        // the view's thread.
        view!!.post {
            view.loadUrl("javascript:mediaCloudCallback($json)")
        }
    }

    /**
     * Returns the same stored account as sendUserInfo, tagged userLogin.
     */
    private fun sendUserLogin(view: WebView?) {
        val loginDataSC = JsonHelper.getInstance().fromJsonClass(
            CommonPrefs.getInstance().duteUserInfo,
            LoginDataSC.LoginDataCloudlogin::class.java
        )
        val response = DuteJsBridgeMethod()
        val data = DuteJsBridgeData()
        val account = DuteJsCallReponseData()
        response.data = data
        response.method = "userLogin"
        response.errId = 0
        data.state = true
        data.data = account
        account.id = loginDataSC.memberid
        account.avatar = loginDataSC.thumb
        account.nickname = loginDataSC.nickname
        val json = JsonHelper.getInstance().toJson(response)
        view!!.post { view.loadUrl("javascript:mediaCloudCallback($json)") }
    }
}
