/*
 * Callback contract for a group-information screen: member add, remove and update outcomes arrive
 * with an ApiError and the member id, alongside notice text, group details, anonymous price
 * messages and request failures carrying a server code.
 */
package com.mimeno.im.ui.groupinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.data.paging.ApiError;
import com.mimeno.im.entity.AnonyPriceMsgBean;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

public interface GroupInfoView  extends ResultListener {
    void onMemberAdded(ApiError baseError, int memberID);

    void showNotice(String notice);

    void showGroupInfo(GroupManagementSC groupInformation);

    void onMembersAdded();

    void onInviteResult(ApiError baseError);

    void onMemberRemoved(ApiError baseError, int memberID);

    void onMemberUpdated(ApiError baseError, int memberID);

    void showAnonyPrice(AnonyPriceMsgBean msg);

    void onRequestFailed(int serverCode, String message);

    void dismissProgress();
}
