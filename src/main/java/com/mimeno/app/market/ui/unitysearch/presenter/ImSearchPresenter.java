/*
 * Looks up a group or a user for the search screen and passes the result to the attached
 * ChatSettingView. Both methods return at once, without calling the view, when
 * isNetworkConnected() is false. Group lookups go through GroupChatInfoHelper and report errors
 * with showFailure. User lookups call ImRequests.getUserInfoByHttp, and only their success path
 * reaches the view.
 */
package com.mimeno.app.market.ui.unitysearch.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.ui.unitysearch.view.ChatSettingView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.GroupChatInfoHelper;
import com.mimeno.im.util.config.ImRequests;

/**
 * Desc: 搜索界面im数据
 */
public class ImSearchPresenter extends BasePresenter<ChatSettingView> {

    private Context context;

    public ImSearchPresenter(Context context) {
        this.context = context;
    }

    public void searchGroups(final String groupId) {
        // No offline message is shown here, unlike the other search presenters; the call simply
        // does nothing.
        if (!isNetworkConnected()) {
            return;
        }
        GroupChatInfoHelper.requestGroupInfo(groupId, new GroupChatInfoHelper.GroupInfoCallback() {
            @Override
            public void onLoaded(GroupManagementSC groupManagementSC, ChatTableInforBean chatTableInforBean) {
                if (mView != null) {
                    // The group management data and the chat table info arrive in one callback and
                    // are shown together.
                    mView.showGroupInfo(groupManagementSC,chatTableInforBean);
                }
            }
            @Override
            public void onError(int code, String errMsg) {
                if (mView != null) {
                    mView.showFailure(code,errMsg);
                }
            }
        });
    }

    public void searchUsers(final String userName) {
        if (!isNetworkConnected()) {
            return;
        }
        ImRequests.getUserInfoByHttp(userName, new PageCallback() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
            }

            @Override
            public void onSuccess(Object data) {
                // The cast assumes UserInfoSC; a null result is passed to showUserInfo unchanged.
                handleUserInfo((UserInfoSC) data);
            }

            private void handleUserInfo(UserInfoSC userInfo) {
                if (mView != null) {
                    mView.showUserInfo(userInfo);
                }
            }
        });
    }
}
