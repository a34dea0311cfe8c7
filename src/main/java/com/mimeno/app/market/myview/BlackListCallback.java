/*
 * Listener contract that extends ResultListener with one more hook, which receives a
 * BlackListDataSC blacklist payload.
 */
package com.mimeno.app.market.myview;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.cpa.entity.BlackListDataSC;

public interface BlackListCallback extends ResultListener {
    void onBlackListData(BlackListDataSC blackListDataSC);
}
