/*
 * Callback handing a view one page of group-list data and its refresh flag.
 */
package com.mimeno.im.ui.trueword.roomlist.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.GroupListBean;

public interface GroupListView extends ResultListener {
    void showGroupList(boolean isRefresh, GroupListBean bean);
}
