/*
 * Runs the network calls for GroupManagementActivity: creating a group, inviting members, and
 * removing members. Each method first checks connectivity, then shows a loading dialog bound to
 * the stored context and fires a request whose callback dismisses the dialog. The callback then
 * reports to the attached RemoveMemberView, which it checks for null first. When an invite or
 * removal succeeds, the view's result callback runs before showSuccess, which is the order the
 * activity needs to set its result before closing.
 */
package com.mimeno.im.ui.groupmanagement.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.ui.groupmanagement.view.RemoveMemberView;
import com.mimeno.im.util.config.ImRequests;

public class GroupManagementPresenter extends BasePresenter<RemoveMemberView> {

    /**
     * Needed both to show the loading dialog and to look up the offline message string.
     */
    private Context context;

    public GroupManagementPresenter(Context context) {
        this.context = context;
    }

    /**
     * members is a comma-separated id string, and name may be null, as the activity passes it.
     */
    public void createGroup(int applies, int contact, String members
            , String name, int chatShareType) {
        // When offline, the method reports code -1 with a localized message and returns before any
        // dialog is shown, so there is nothing to dismiss.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        // The dialog stays up until one of the request callbacks below dismisses it, whether the
        // request succeeds or fails.
        LoadingDialogManager.getInstance().show(context);
        HttpClientCommon.createGroup(applies, contact, members, name, chatShareType, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the request delivers a GroupManagementSC on success.
                onGroupCreated((GroupManagementSC) data);
            }

            public void onGroupCreated(GroupManagementSC groupManagementSC) {
                DyLog.logDebug("saibao", "createGroup=" + groupManagementSC.message);
                LoadingDialogManager.getInstance().dismiss();
                // When no view is attached, the response only dismisses the dialog and is
                // otherwise dropped.
                if (mView != null) {
                    mView.showSuccess(groupManagementSC.message);
                }
            }

            @Override
            public void onFailure(Throwable e, int status, String desc, boolean isNet) {
                DyLog.logDebug("saibao", "createGroup--onFailure=" + desc);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(status, desc);
                }
            }
        });
    }

    /**
     * uidStr holds comma-joined member ids, for example "5,9".
     */
    public void inviteMembers(String mGroupId, String uidStr) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.inviteGroupMembers(mGroupId, uidStr, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // A successful invite arrives as an ApiError, whose message is used as the success
                // text.
                onInvited((ApiError) data);
            }

            public void onInvited(ApiError baseError) {
                DyLog.logDebug("saibao", "inviteUserJoinGroup=" + baseError.message);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // This must run before showSuccess, which finishes the activity; otherwise the
                    // "AddMemberList" result would not be set in time.
                    mView.onRemoveComplete();
                    mView.showSuccess(baseError.message);
                }
            }

            @Override
            public void onFailure(Throwable e, int status, String desc, boolean isNet) {
                DyLog.logDebug("saibao", "inviteUserJoinGroup--onFailure=" + desc);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(status, desc);
                }
            }
        });
    }

    /**
     * cpaUserId may hold several comma-joined ids, since the activity passes its whole joined
     * selection.
     */
    public void removeMembers(String groupId, String cpaUserId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.removeGroupMember(groupId, cpaUserId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                onRemoved((RemoveGroupMemberSC) data);
            }

            public void onRemoved(RemoveGroupMemberSC removeGroupMemberSC) {
                LoadingDialogManager.getInstance().dismiss();
                // Data can be null, and in that case the activity sets no result but still toasts
                // the success message and closes.
                RemoveGroupMemberSC.RemoveGroupMember removeGroupMember = removeGroupMemberSC.Data;
                if (mView != null) {
                    // Called before showSuccess so the removal result is set before the activity
                    // finishes.
                    mView.onRemoveMember(removeGroupMember);
                    mView.showSuccess(removeGroupMemberSC.message);
                }
            }

            @Override
            public void onFailure(Throwable e, int status, String desc, boolean isNet) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(status, desc);
                }
            }
        });
    }
}
