/*
 * Loads a group's information for the group settings screen and delivers it to a GroupSettingView.
 * findGroupMembers checks connectivity, shows the shared loading dialog and requests the group
 * info. The result reaches onGroupSettingLoaded on success, and showFailure on error. Each
 * callback dismisses the dialog before it calls the view, and only while mView is non-null.
 */
package com.mimeno.im.ui.groupinfo.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupinfo.view.GroupSettingView;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.config.ImRequests;

public class GroupMemberPresenter extends BasePresenter<GroupSettingView> {
    private Context context;
    public GroupMemberPresenter(Context context) {
        this.context = context;
    }
    /**
     * 查询群成员
     */
    public void findGroupMembers(String groupId) {

        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            // With no connection, the view receives error code -1 and the network-unavailable
            // string, and no request or dialog follows.
            if (mView != null) {
                mView.showFailure(-1,
                        context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        // Each callback below dismisses this dialog, so every request that starts also closes it.
        LoadingDialogManager.getInstance().show(context);
        ImRequests.getGroupInfo(groupId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The success payload must be a GroupManagementSC, or the cast throws.
                GroupManagementSC groupManagementSC = (GroupManagementSC) data;
                handleFindMembersResponse(groupManagementSC);
            }

            public void handleFindMembersResponse(GroupManagementSC responseBean) {
                // The member data is serialized only for the debug log line.
                DyLog.logDebug("taylor", "findGroupMember=" + JsonHelper.getInstance().toJson(responseBean.Data));
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // The view receives the whole response bean, not only its Data.
                    mView.onGroupSettingLoaded(responseBean);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                DyLog.logDebug("taylor", "findGroupMember--onFailure=" + strMsg);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
}
