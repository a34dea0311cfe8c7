/*
 * Callbacks that WalletPresenter calls on RechargeFragment: the goods list, a created order and an
 * order failure, along with showFailure and showSuccess inherited from ResultListener.
 */
package com.mimeno.app.redenvelope.ui.wallet.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsData;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataBean;

/**
 * 描    述：钱包接口
 */

public interface WalletView extends ResultListener {


    /**
     * Called only when the goods response and its Data are both non-null.
     */
    void showGoods(DiamondsGoodsData data);


    /**
     * 生成订单成功
     */
    void showOrder(GoodsOrderDataBean data);

    /**
     * code and msg are the errorNo and strMsg of the failed order request.
     */
    void showOrderFailure(int code, String msg);

}
