/*
 * Callbacks the red shower presenter uses for a loaded packet list or a failed load.
 */
package com.mimeno.app.redenvelope.ui.redshower.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.market.entity.RedPacketListEntity;

public interface RedShowerView extends ResultListener {
    void showRedPackets(RedPacketListEntity sentItem);
    void onLoadError();
}
