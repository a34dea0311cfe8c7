/*
 * Callbacks for a room-list screen: its title, quick-join data, a page of rooms with its refresh
 * flag, a joined room with its position, and a join failure with a position and message.
 */
package com.mimeno.im.ui.trueword.roomlist.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.trueword.QuickJoinBean;
import com.mimeno.im.entity.trueword.RoomItemBean;
import com.mimeno.im.entity.trueword.RoomListBean;
import com.mimeno.im.entity.trueword.RoomListTitleBean;

public interface RoomListView extends ResultListener {
    void showRoomListTitle(RoomListTitleBean bean);

    void showQuickJoin(QuickJoinBean bean);

    void showRoomList(boolean isRefresh, RoomListBean bean);

    void showJoinedRoom(RoomItemBean bean, int poition);

    void showJoinFailure(int position, String msg);
}
