package com.mimeno.im.ui.groupmanagement.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.RemoveGroupMemberSC;

/**
 * 移除群组成员 View
 */

public interface RemoveMemberView extends ResultListener {

    /**
     * 移除群组成员
     * @param bean
     */
    void onRemoveMember(RemoveGroupMemberSC.RemoveGroupMember bean);

    /**
     * 移除完成
     */
    void onRemoveComplete();

}
