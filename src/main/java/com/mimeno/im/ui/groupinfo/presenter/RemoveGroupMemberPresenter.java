/*
 * Removes one user from a group on the server and reports the outcome to a RemoveMemberView.
 * removeGroupMember checks connectivity, shows the shared loading dialog and sends the group and
 * user ids. On success it passes the response's Data to the view and then shows the server
 * message; on failure it forwards the error number and text. The dialog is dismissed in both
 * paths, and the view is called only while mView is non-null.
 */
package com.mimeno.im.ui.groupinfo.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.im.ui.groupinfo.view.RemoveMemberView;
import com.mimeno.im.util.config.ImRequests;

public class RemoveGroupMemberPresenter extends BasePresenter<RemoveMemberView> {

    private Context context;
    public RemoveGroupMemberPresenter(Context context) {
        this.context = context;
    }
    public void removeGroupMember(String imGroupId, String imUserId) {
        //判断是否有网络
        if (!NetworkUtil.isNetworkConnected()) {
            // When offline, the view gets error code -1 with the localized network-unavailable
            // text, and nothing is requested.
            if (mView != null) {
                mView.showFailure(-1,
                        context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        ImRequests.removeGroupMember(imGroupId, imUserId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // The success payload must be a RemoveGroupMemberSC, or the cast throws
                // ClassCastException.
                RemoveGroupMemberSC responseBean = (RemoveGroupMemberSC) data;
                handleRemoveMemberResponse(responseBean);
            }

            public void handleRemoveMemberResponse(RemoveGroupMemberSC responseBean) {
                LoadingDialogManager.getInstance().dismiss();
                // Only the nested Data object goes to onRemoveMember; the message is used
                // separately below.
                RemoveGroupMemberSC.RemoveGroupMember removeGroupMember = responseBean.Data;
                if (mView != null) {
                    // The view updates its member data first, then shows the server's message.
                    mView.onRemoveMember(removeGroupMember);
                    mView.showSuccess(responseBean.message);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean success) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
}
