/*
 * Callback that hands a view an ApiError result for the room type.
 */
package com.mimeno.im.ui.trueword.roomlist.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.data.paging.ApiError;

public interface RoomTypeView extends ResultListener {
    void showRoomType(ApiError bean);
}
