/*
 * Callback for a screen that receives the result of loading friend-apply data.
 */
package com.mimeno.app.redenvelope.ui.friend.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.friend.FriendApplyData;

public interface FriendApplyDataView extends ResultListener {

    void onApplyDataLoaded(FriendApplyData data);
}
