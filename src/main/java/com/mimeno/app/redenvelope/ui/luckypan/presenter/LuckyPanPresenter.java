/*
 * Fetches the lucky-pan prize list and runs gold and prop draws for a LuckyPanPrizeView, passing
 * each server result to that view. All three public methods take the same path: check the network,
 * send one request through RedEnvelopeRequests, then log the response and forward it in the
 * callback. The view, mView, comes from the base presenter and is checked for null at every use,
 * so a result that arrives after the view is gone is logged and dropped. The context is kept only
 * to read the no-network string.
 */
package com.mimeno.app.redenvelope.ui.luckypan.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LogUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.luckypan.GoldRaffleSC;
import com.mimeno.app.redenvelope.entity.luckypan.LuckyPanPrizeListSC;
import com.mimeno.app.redenvelope.entity.luckypan.PropRaffleSC;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.luckypan.prize.LuckyPanPrizeView;
import com.mimeno.data.paging.PageCallback;

    public class LuckyPanPresenter extends BasePresenter<LuckyPanPrizeView> {

        private Context context;
    
        public LuckyPanPresenter(Context context){
            this.context = context;
        }

        /**
         * 获取大转盘奖品
         */
        public void loadPrizeList(int  status){
            if (!NetworkUtil.isAvailable()) {
                if(mView != null){
                    // A missing network is reported with code -1 through showFailure, the same
                    // call this method's request failures use.
                    mView.showFailure(-1,context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
                }
                return;
            }
            RedEnvelopeRequests.getLuckyPanPrizeList(status, new PageCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleSuccess((LuckyPanPrizeListSC) data);
                }

                public void handleSuccess(LuckyPanPrizeListSC data) {
                    LogUtil.logDebug("debug_tag", "getPrizeList--onSuccess=" + JsonHelper.getInstance().toJson(data));
                    // A null response or null Data leads to no view call at all, neither data nor
                    // failure.
                    if (data != null && data.Data != null && mView!=null) {
                        mView.showPrizeData(data.Data);
                    }
                }
                @Override
                public void onFailure(Throwable e, int errorCode, String msg, boolean netWork) {
                    LogUtil.logDebug("debug_tag", "getPrizeList--onFailure=" + msg);
                    if(mView!=null){
                        // Prize-list failures go to showFailure, while both draw methods send
                        // request failures to showError.
                        mView.showFailure(errorCode,msg);
                    }
                }
            });
        }

        /**
         * 金币抽奖
         */
        public void loadGoldRaffle(int count) {
            if (!NetworkUtil.isAvailable()) {
                if(mView != null){
                    // The draw methods also report the offline case through showFailure with -1,
                    // not through showError like their request failures.
                    mView.showFailure(-1,context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
                }
                return;
            }
            RedEnvelopeRequests.drawGoldRaffle(count, new PageCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleSuccess((GoldRaffleSC) data);
                }

                public void handleSuccess(GoldRaffleSC data){
                    LogUtil.logDebug("debug_tag", "goldRaffle--onSuccess=" + JsonHelper.getInstance().toJson(data));
                    // An empty gold prize list is treated like a missing one: nothing is shown and
                    // no error is raised.
                    if (data != null && data.Data != null && data.Data.goldPrizeList != null && !data.Data.goldPrizeList.isEmpty()
                            && mView!=null) {
                        mView.showRaffleList(data.Data.goldPrizeList);
                    }
                }
                @Override
                public void onFailure(Throwable e, int errorCode, String msg, boolean netWork) {
                    LogUtil.logDebug("debug_tag", "goldRaffle--onFailure=" + msg);
                    if(mView!=null){
                        mView.showError(errorCode,msg);
                    }
                }
            });
        }

        /**
         * 道具抽奖
         */
        public void loadPropRaffle(int type, String couponId) {
            if (!NetworkUtil.isAvailable()) {
                if(mView != null){
                    mView.showFailure(-1,context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
                }
                return;
            }
            // type and couponId are passed on unchanged; the presenter does not check either.
            RedEnvelopeRequests.drawPropRaffle(type, couponId, new PageCallback() {
                @Override
                public void onSuccess(Object data) {
                    handleSuccess((PropRaffleSC) data);
                }

                public void handleSuccess(PropRaffleSC data){
                    LogUtil.logDebug("debug_tag", "propRaffle--onSuccess=" + JsonHelper.getInstance().toJson(data));
                    // As with gold draws, a null or empty prop list gives no view call.
                    if (data != null && data.Data != null && data.Data.propPrizeList != null
                            && !data.Data.propPrizeList.isEmpty() && mView!=null) {
                        // Prop results go to the same showRaffleList that gold results use.
                        mView.showRaffleList(data.Data.propPrizeList);
                    }
                }
                @Override
                public void onFailure(Throwable e, int errorCode, String msg, boolean netWork){
                    LogUtil.logDebug("debug_tag", "propRaffle--onFailure=" + msg);
                    if(mView!=null){
                        mView.showError(errorCode,msg);
                    }
                }
            });
        }
    }
