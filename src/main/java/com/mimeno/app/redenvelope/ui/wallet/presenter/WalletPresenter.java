/*
 * Runs the two wallet requests through RedEnvelopeRequests and reports the results to the attached
 * WalletView, held as mView by BasePresenter. Each report is guarded by an mView null check, so a
 * response that arrives while no view is attached is dropped. Only the goods load checks the
 * network first and shows a loading dialog; order creation does neither.
 */
package com.mimeno.app.redenvelope.ui.wallet.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsDataSC;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataSc;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.wallet.view.WalletView;
import com.mimeno.data.paging.PageCallback;

/**
 * 描    述：钻石商品和订单的控制器
 */

public class WalletPresenter extends BasePresenter<WalletView> {

    private Context context;

    public WalletPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取钻石商品列表
     */
    public void loadGoods() {
        // With no network, the view gets code -1 and the localized message, and no dialog or
        // request is started.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }

        // Shown before the request and dismissed on both the success and the failure path, so the
        // dialog does not stay open.
        LoadingDialogManager.getInstance().show(context);
        RedEnvelopeRequests.getDiamondsGoods(new PageCallback<DiamondsGoodsDataSC>() {
            @Override
            public void onSuccess(DiamondsGoodsDataSC result) {
                handleGoodsSuccess(result);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkErr) {
                LoadingDialogManager.getInstance().dismiss();
                DyLog.logDebug("GoodsLog", "diamondsGoods--onFailure=" + strMsg + ">>>errorNo=" + errorNo);
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }

            public void handleGoodsSuccess(DiamondsGoodsDataSC result) {
                LoadingDialogManager.getInstance().dismiss();
                // A null result or null Data still dismisses the dialog, but the view is told
                // nothing.
                if (result != null && result.Data != null) {
                    if (mView != null) {
                        mView.showGoods(result.Data);
                    }
                }
            }
        });
    }

    /**
     * 创建一个钻石商品订单
     */
    public void createOrder(int classifyId, String goodsName, String goodsDesc, int goodsId, int payType, double money) {
        // The caller's arguments go unchanged into the order request.
        RedEnvelopeRequests.createGoodsOrder(classifyId, goodsName, goodsDesc, goodsId, payType, money, new PageCallback<GoodsOrderDataSc>() {
            @Override
            public void onSuccess(GoodsOrderDataSc result) {
                handleOrderSuccess(result);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkErr) {
                if (mView != null) {
                    // The view receives the request's errorNo and strMsg unchanged.
                    mView.showOrderFailure(errorNo, strMsg);
                }
            }

            public void handleOrderSuccess(GoodsOrderDataSc result) {
                // As with goods, a null result or null Data means the view gets no callback at
                // all.
                if (result != null && result.Data != null) {
                    if (mView != null) {
                        mView.showOrder(result.Data);
                    }
                }
            }
        });
    }

}
