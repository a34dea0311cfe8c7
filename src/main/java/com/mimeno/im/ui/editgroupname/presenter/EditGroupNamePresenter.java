/*
 * Sends a group rename request for the attached view. When there is no network, it reports failure
 * at once with code -1 and does not call the server. Otherwise it shows a shared loading dialog,
 * calls ImRequests.renameGroup, and in either callback dismisses the dialog before passing the
 * server's message to the view. Each callback checks mView, so a response that arrives after
 * detach is dropped.
 */
package com.mimeno.im.ui.editgroupname.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.editgroupname.view.EditGroupNameView;
import com.mimeno.im.util.config.ImRequests;

public class EditGroupNamePresenter extends BasePresenter<EditGroupNameView> {

    private Context context;

    public EditGroupNamePresenter(Context context) {
        this.context = context;
    }

    public void editGroupName(String groupId, final String newName) {
        if (!NetworkUtil.isNetworkConnected()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        // The dialog is shown here and closed in both callbacks, so every finished request removes
        // it.
        LoadingDialogManager.getInstance().show(context);
        ImRequests.renameGroup(groupId, newName, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                DyLog.logDebug("zhangsan", "editGroupName=" + result.message);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // The text shown on success is the server's message from the result, not a
                    // local string.
                    mView.showSuccess(result.message);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message,boolean stop) {
                DyLog.logDebug("zhangsan", "editGroupName--onFailure=" + message);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }
        });
    }
}
