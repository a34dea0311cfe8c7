/*
 * Fetches pages of the group list for a GroupListView and lets only one request run at a time. A
 * call made while offline or while a request is pending returns without calling the view. On
 * success the page's Data goes to showGroupList with the caller's refresh flag. On failure the
 * code and message go to showFailure. Both paths clear the loading flag.
 */
package com.mimeno.im.ui.groupchatlist.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.GroupListBeanSC;
import com.mimeno.im.ui.trueword.roomlist.view.GroupListView;
import com.mimeno.im.util.config.ImRequests;

/*******************************************************************************
 *        Module: 处理群聊列表数据逻辑
 *******************************************************************************/
public class GroupChatListPresenter extends BasePresenter<GroupListView> {

    private Context context;
    /**
     * Set before each request and cleared in both callbacks; it is what drops overlapping calls.
     */
    private boolean loading = false;

    public GroupChatListPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取群列表
     */
    public void loadGroupList(int pageIndex, int pageSize, int pageSource, final boolean refresh) {
        // isNetworkConnected comes from BasePresenter. When it reports offline, the view is not
        // told anything.
        if (!isNetworkConnected()) {
            return;
        }
        // A second call is dropped, not queued. For example, a load-more fired during a refresh is
        // ignored, and the user must trigger it again.
        if (loading) {
            return;
        }
        loading = true;
        ImRequests.getGroupList(pageIndex, pageSize, pageSource, new PageCallback<GroupListBeanSC>() {
            @Override
            public void onSuccess(GroupListBeanSC result) {
                handleGroupList(result);
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean stop) {
                DyLog.logDebug("lisi", "获取房间列表信息失败==" + code + message);
                loading = false;
                if (mView != null) {
                    mView.showFailure(code, message);
                }
            }

            private void handleGroupList(GroupListBeanSC result) {
                DyLog.logDebug("lisi", "获取房间列表信息成功==" + JsonHelper.getInstance().toJson(result));
                loading = false;
                // A null result or null Data still clears loading, but the view receives no call.
                if (result != null && result.Data != null && mView != null) {
                    mView.showGroupList(refresh, result.Data);
                }
            }
        });
    }
}
