/*
 * View contract for the friends list: it receives the sorted entries and an unread invite count,
 * while showFailure, which the presenter also calls, comes from ResultListener.
 */
package com.mimeno.common.friends.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.common.entity.FriendsListBean;

import java.util.List;

/**
 * 好友列表数据
 */

public interface FriendsListView extends ResultListener {
    void setFriendsListData(List<FriendsListBean> dataList, int beUserInviteFriendUnreadNum);
}
