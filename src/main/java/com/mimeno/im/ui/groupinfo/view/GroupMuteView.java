/*
 * Callback a group mute screen receives once its GroupManagementSC data has loaded.
 */
package com.mimeno.im.ui.groupinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

public interface GroupMuteView extends ResultListener {
    void onGroupMuteLoaded(GroupManagementSC data);
}
