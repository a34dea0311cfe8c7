/*
 * Sends friend requests and answers incoming ones through HttpClientCommon, passing results to the
 * attached FriendActionView through mView. addFriend is guarded by the adding flag. The flag is
 * set before the network check and cleared on every exit: no network, success or failure. So at
 * most one add request from this presenter is in flight. acceptFriend has neither guard nor
 * network check. Safe calls on mView mean a detached view simply drops results.
 */
package com.mimeno.im.ui.userinfo.presenter

import android.content.Context
import com.mimeno.app.market.base.callback.BasePresenter
import com.mimeno.app.market.entity.AddFriendDataSC
import com.mimeno.app.market.http.HttpClientCommon
import com.mimeno.app.market.util.NetworkUtil
import com.mimeno.im.ImResource
import com.mimeno.im.entity.AcceptInvitedSC
import com.mimeno.im.ui.userinfo.view.FriendActionView
import com.mimeno.data.paging.PageCallback

class AddFriendPresenter(context: Context) : BasePresenter<FriendActionView>() {

    /**
     * Used only to read the network-unavailable message string.
     */
    private val appContext: Context = context

    /**
     * True from the start of addFriend until its request finishes. A second call in that window
     * returns without doing anything.
     */
    private var adding: Boolean = false

    /**
     * 添加好友
     */
    fun addFriend(id: Int, type: Int, invateTip: String, source: Int, remarkName: String) {
        if (adding) {
            return
        }
        adding = true
        if (!NetworkUtil.isNetworkAvailable()) {
            // Cleared before reporting; otherwise the flag would stay set and block every later
            // addFriend call.
            adding = false
            // -1 is the code reported for the local no-network case.
            mView?.showFailure(
                -1,
                appContext.resources.getString(
                    ImResource.ImString.mimeno_network_not_available
                )
            )
            return
        }
        HttpClientCommon.getaddFriend(
            id,
            type,
            invateTip,
            source,
            remarkName,
            object : PageCallback<AddFriendDataSC> {
                override fun onSuccess(dataSC: AddFriendDataSC) {
                    // Reset before notifying the view, so the view may start another add from
                    // inside its callback.
                    adding = false
                    mView?.onAddFriendReceived(dataSC)
                }

                override fun onFailure(
                    t: Throwable,
                    errType: Int,
                    strMsg: String,
                    extra: Boolean
                ) {
                    adding = false
                    mView?.showFailure(errType, strMsg)
                }
            })
    }

    /**
     * 同意好友请求
     */
    fun acceptFriend(friendUserId: String, agreeAdd: Boolean, setRemarkName: String) {
        // Runs even while an earlier accept is pending, and without checking connectivity first.
        HttpClientCommon.acceptFriendApply(
            friendUserId,
            agreeAdd,
            setRemarkName,
            object : PageCallback<AcceptInvitedSC> {
                override fun onSuccess(sc: AcceptInvitedSC?) {
                    mView?.onInviteAccepted(sc)
                }

                override fun onFailure(
                    errorCode: Throwable?,
                    errType: Int,
                    errMessage: String?,
                    extra: Boolean
                ) {
                    mView?.showFailure(errType, errMessage)
                }
            })
    }
}
