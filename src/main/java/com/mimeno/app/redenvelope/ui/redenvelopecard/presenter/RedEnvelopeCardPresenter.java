/*
 * Issues the network requests behind the card screen and reports results to the attached
 * CardCallback view. Acceleration has two steps: accelerateByPlatformCoin fetches the cost for the
 * view to confirm, then accelerateRedEnvelope performs it. On success, the card is marked in the
 * view, the settlement page opens and the manager is notified. loadUsingRedEnvelopes fetches the
 * in-use cards for onStartCountdown. Each public method first checks the network and reports error
 * -1 with a network message; every view call is guarded by an mView null check.
 */
package com.mimeno.app.redenvelope.ui.redenvelopecard.presenter;

import android.app.Activity;
import android.view.View;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.AcceleratePlatformCoinSC;
import com.mimeno.app.redenvelope.common.entity.AccelerateRedEnvelopeSC;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUsingCardBean;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.ui.redenvelopecard.callback.CardCallback;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.util.MapConverter;
import com.mimeno.data.paging.PageCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包卡加速与使用中卡牌加载
 */

public class RedEnvelopeCardPresenter extends BasePresenter<CardCallback> {

    /**
     * Used for string resources and as the context for opening the settlement page.
     */
    private Activity activity;

    public RedEnvelopeCardPresenter(Activity activity) {
        this.activity = activity;
    }

    public void accelerateByPlatformCoin(final int positionId, final int adapterPosition, final View targetView) {

        // The no-network path returns before the target view is disabled, so it stays clickable.
        if (!NetworkUtil.isNetworkAvailable()) {
            LoadingDialogManager.getInstance().dismiss();
            if (mView != null) {
                mView.showFailure(-1,activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }

        // The tapped view stays unclickable while the cost request is pending and is re-enabled on
        // both success and failure.
        targetView.setClickable(false);
        RedEnvelopeRequests.getAcceleratePlatformCoin(2,
                new PageCallback<AcceleratePlatformCoinSC>() {
                    @Override
                    public void onSuccess(AcceleratePlatformCoinSC acceleratePlatformCoinSC) {
                        DyLog.logDebug("saibao", "getAcceleratePlatformCoin=" + JsonHelper.getInstance().toJson(acceleratePlatformCoinSC));
                        LoadingDialogManager.getInstance().dismiss();
                        if (mView != null) {
                            // positionId, adapterPosition and targetView pass back unchanged, so
                            // the confirm step acts on the same card.
                            mView.onAccelerateClick(acceleratePlatformCoinSC, positionId, adapterPosition, targetView);
                        }
                        targetView.setClickable(true);

                    }

                    @Override
                    public void onFailure(Throwable ex, int errorNo, String strMsg,
                                          boolean onDismiss) {
                        DyLog.logDebug("saibao", "getAcceleratePlatformCoin--onFailure=" + strMsg + ">>>errorNo=" + errorNo);
                        targetView.setClickable(true);
                        LoadingDialogManager.getInstance().dismiss();
                        if (mView != null) {
                            mView.showFailure(errorNo, strMsg);
                        }
                    }
                });

    }

    /**
     * 点击加速
     */
    public void accelerateRedEnvelope(final int positionId, final int adapterPosition, final View targetView) {
        // Unlike the cost request, this request leaves the target view clickable.
        if (!NetworkUtil.isNetworkAvailable()) {
            LoadingDialogManager.getInstance().dismiss();
            if (mView != null) {
                mView.showFailure(-1,activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }

        RedEnvelopeRequests.getAccelerateRedEnvelope(String.valueOf(positionId), new PageCallback<AccelerateRedEnvelopeSC>() {
            @Override
            public void onSuccess(AccelerateRedEnvelopeSC cashSC) {
                DyLog.logDebug("saibao", "accelerateRedEnvelope=" + JsonHelper.getInstance().toJson(cashSC));
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    // The view marks the card first, then the settlement page opens, and only then
                    // are the manager's listeners notified.
                    mView.onCardClick(adapterPosition, targetView);
                }
                onCardClick(positionId, targetView);
                RedEnvelopeManager.getInstance().notifyCardAccelerated();
            }

            @Override
            public void onFailure(Throwable ex, int errorNo, String strMsg,
                                  boolean onDismiss) {
                DyLog.logDebug("saibao", "accelerateRedEnvelope--onFailure=" + strMsg + ">>>errorNo=" + errorNo);
                LoadingDialogManager.getInstance().dismiss();
                // Error 1006 goes to the showMessage dialog; every other error becomes a plain
                // failure toast.
                if (errorNo == 1006) {

                    if (mView != null) {
                        mView.showMessage(strMsg);
                    }
                } else {
                    if (mView != null) {
                        mView.showFailure(errorNo, strMsg);
                    }
                }
            }
        });

    }


    /**
     *  加载正在使用的红包卡牌
     */
    public void loadUsingRedEnvelopes(){
        // This load shows no loading dialog, so failures only surface through showFailure.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1,activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }

        RedEnvelopeRequests.getUsingRedEnvelopeCards(new PageCallback<RedEnvelopeUsingCardBean>() {
            @Override
            public void onSuccess(RedEnvelopeUsingCardBean usingCardBean) {
                DyLog.logDebug("saibao", "getUseRedEnvelopesList=" + JsonHelper.getInstance().toJson(usingCardBean));
                if (mView != null) {
                    // The whole response is passed on; the view pulls the card list out of
                    // Data.useRedPacketsResult.
                    mView.onStartCountdown(usingCardBean);
                }
            }

            @Override
            public void onFailure(Throwable ex, int errorNo, String strMsg,
                                  boolean onDismiss) {
                DyLog.logDebug("saibao", "getUseRedEnvelopesList--onFailure=" + strMsg + ">>>errorNo=" + errorNo);
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 打开红包卡牌结算页面
     */
    private void onCardClick(int positionId, View targetView) {

        // Reads user and cash info from UserDataStore at call time, so it needs both to be present
        // there.
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        UserCashInfo userCashInfo = UserDataStore.getInstance().getUserCashInfo();

        WebViewPageData webViewPageData = new WebViewPageData();

        Map<String, String> headMap = new HashMap<>();

        headMap.put("redPacketPositionIds", String.valueOf(positionId));
        headMap.put("settlementType", String.valueOf(1));
        webViewPageData.header = headMap;
        webViewPageData.url = RedEnvelopeUrls.getSettlementPageUrl(
                userInfo.userCertificate, userCashInfo.userCertificate, String.valueOf(positionId));
        webViewPageData.webBussiness = 4;

        // The same [x, y, width, height] rectangle in window coordinates that the activity builds,
        // stored under "single_start_view".
        int[] startPosition = new int[4];
        int[] out = new int[2];
        targetView.getLocationInWindow(out);
        startPosition[0] = out[0];
        startPosition[1] = out[1];
        startPosition[2] = targetView.getMeasuredWidth();
        startPosition[3] = targetView.getMeasuredHeight();
        Map<String, int[]> map = new HashMap<>();
        map.put("single_start_view", startPosition);
        webViewPageData.viewMap = MapConverter.toIntegerListMap(map);
        viewLocations = map;
        RedEnvelopeNavigator.getInstance().openWebPageWithBusiness(activity, webViewPageData);

    }

    /**
     * Holds the last location map built by onCardClick.
     */
    private Map<String, int[]> viewLocations = new HashMap<>();

}
