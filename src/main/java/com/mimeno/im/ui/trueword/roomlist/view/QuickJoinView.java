/*
 * Callbacks a view implements to receive quick-join data, the room-list title, and a join failure
 * with a type and message.
 */
package com.mimeno.im.ui.trueword.roomlist.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.trueword.QuickJoinBean;
import com.mimeno.im.entity.trueword.RoomListTitleBean;

public interface QuickJoinView extends ResultListener {
    void showQuickJoin(QuickJoinBean bean);

    void showRoomListTitle(RoomListTitleBean bean);

    void showJoinFailure(int type, String msg);
}
