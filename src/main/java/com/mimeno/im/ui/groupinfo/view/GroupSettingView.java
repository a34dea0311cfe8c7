/*
 * Callback a group settings screen receives once its GroupManagementSC data has loaded.
 */
package com.mimeno.im.ui.groupinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

public interface GroupSettingView  extends ResultListener {
    void onGroupSettingLoaded(GroupManagementSC data);
}
