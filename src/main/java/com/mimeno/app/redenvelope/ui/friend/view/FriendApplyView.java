/*
 * Callback for the new-friends screen. It receives the apply list as a first page or as appended
 * pages, failures, deletions, and the result of accepting an invitation.
 */
package com.mimeno.app.redenvelope.ui.friend.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyBean;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyDataList;
import com.mimeno.im.entity.AcceptInvitedSC;

/**
 * 新的朋友界面
 */
public interface FriendApplyView extends ResultListener {

    /**
     * isAppend tells whether the data adds to the current list or replaces it.
     */
    void onApplyListLoaded(boolean isAppend, FriendApplyDataList dataList);

    void onApplyListFailed(boolean isAppend,int code, String msg);

    void onApplyDeleted(int code);

    void onAcceptInvited(AcceptInvitedSC sc,FriendApplyBean bean);
}
