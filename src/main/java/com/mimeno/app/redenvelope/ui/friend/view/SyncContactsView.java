/*
 * Callback that receives the list built from synced phone contacts.
 */
package com.mimeno.app.redenvelope.ui.friend.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.friend.SyncContactsListBean;

import java.util.List;

/**
 * 发送手机好友列表数据，返回可邀请列表
 */
public interface SyncContactsView extends ResultListener {

    void onContactsSynced(List<SyncContactsListBean> data);
}
