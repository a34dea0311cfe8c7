/*
 * View callback that receives the RemoveGroupMember payload after group members are removed, on
 * top of the ResultListener callbacks it extends.
 */
package com.mimeno.im.ui.groupinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.RemoveGroupMemberSC;

public interface RemoveMemberView extends ResultListener {
    /**
     * 删除群组成员
     */
    void onRemoveMember(RemoveGroupMemberSC.RemoveGroupMember removeGroupMember);
}
