/*
 * Creates a goods order for a wallet recharge and reports the outcome to the attached
 * IWalletRecharge view. Connectivity is checked first: with no network it reports failure code -1
 * with a localized message and sends no request. Otherwise CashService builds the order, and the
 * callback forwards the OrderSC to orderSuccess, or the error number and message to showFailure.
 */
package com.mimeno.cpa.pay.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cash.CashService;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.pay.listener.IWalletRecharge;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.OrderSC;

public class WalletRechargePresenter extends BasePresenter<IWalletRecharge> {

    private Context mContext;

    public WalletRechargePresenter(Context context) {
        this.mContext = context;
    }

    public void getSmallChangeOrder(String goodsId, String goodsName, double price, int quantity) {
        if (!NetworkUtil.isNetworkAvailable()) {
            // Every report is skipped while mView is null, and the same guard protects both async
            // callbacks below.
            if (mView != null) {
                mView.showFailure(-1, mContext.getResources().getString(ResourceIds.StringIds.mimeno_network_not_available));
            }
            return;
        }
        CashService.createGoodsOrder(goodsId, goodsName, price, quantity, new PageCallback<OrderSC>() {
            @Override
            public void onSuccess(OrderSC result) {
                if (mView != null) {
                    mView.orderSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String errorMsg, boolean isNetError) {
                if (mView != null) {
                    mView.showFailure(errorNo, errorMsg);
                }
            }
        });
    }
}
