/*
 * Wallet recharge view callback that adds delivery of the created order to ResultListener.
 */
package com.mimeno.cpa.pay.listener;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.OrderSC;

public interface IWalletRecharge extends ResultListener {
    void orderSuccess(OrderSC result);
}
