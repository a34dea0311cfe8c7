/*
 * Callbacks implemented by RoomListDetailFragment: a page of rooms with its refresh flag, and a
 * joined room with its adapter position.
 */
package com.mimeno.im.ui.trueword.roomlist.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.trueword.RoomItemBean;
import com.mimeno.im.entity.trueword.RoomListBean;

public interface RoomListDetailView extends ResultListener {
    void showRoomList(boolean isRefresh, RoomListBean bean);

    void showJoinedRoom(RoomItemBean bean, int position);
}
