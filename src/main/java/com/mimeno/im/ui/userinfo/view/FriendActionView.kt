/*
 * Callbacks for the result of an add-friend request and of an accepted invitation, extending
 * ResultListener.
 */
package com.mimeno.im.ui.userinfo.view

import com.mimeno.app.market.base.callback.ResultListener
import com.mimeno.app.market.entity.AddFriendDataSC
import com.mimeno.im.entity.AcceptInvitedSC

interface FriendActionView : ResultListener {
    fun onAddFriendReceived(bean: AddFriendDataSC)
    fun onInviteAccepted(bean: AcceptInvitedSC?)
}
