/*
 * View contract a presenter fills with loaded user info, or with group management data plus its
 * chat table entry.
 */
package com.mimeno.app.market.ui.unitysearch.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

public interface ChatSettingView extends ResultListener {
    void showUserInfo(UserInfoSC data);

    void showGroupInfo(GroupManagementSC data, ChatTableInforBean chatTableInforBean);
}
