/*
 * Runs the friend red envelope screen: claiming a friend's envelope, paying to speed up platform
 * coins, and starting or stopping a countdown notification service. openRedEnvelopeWebPage is the
 * shared exit to a settlement page. It builds WebViewPageData from query headers, a URL chosen by
 * settlement type, the tapped view's rectangle and the award list, then hands it to
 * RedEnvelopeNavigator. receiveFriendRedEnvelope parses a raw map response, builds the awards,
 * then either opens that page or plays the award animation in place. The speed-up flow uses two
 * requests: accelerateRedEnvelope is sent only after the user confirms the cost text returned by
 * acceleratePlatformCoin, and each callback dismisses the loading dialog the request opened.
 */
package com.mimeno.app.redenvelope.ui.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.AcceleratePlatformCoinSC;
import com.mimeno.app.redenvelope.common.entity.AccelerateRedEnvelopeSC;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.common.entity.ReceiveFriendRedEnvelopeData;
import com.mimeno.app.redenvelope.common.entity.ReceiveFriendRedEnvelopeSC;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoSystemBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.view.FriendRedEnvelopeView;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;
import com.mimeno.common.util.MapConverter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mView is inherited from BasePresenter and may be null, so every call on it is guarded.
 */
public class RedEnvelopePresenter extends BasePresenter<FriendRedEnvelopeView> {
    private Activity activity;
    
    // Start view location last handed to the settlement web page
    private Map<String, int[]> startViewLocation = new HashMap<>();

    public RedEnvelopePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads userCertificate from the stored user info, and from the cash info for type 1, without
     * null checks, so that data must already be in UserDataStore. Settlement types 1, 2 and 3
     * select a URL and web business code 8, 9 or 10. Any other type leaves url and webBussiness at
     * the WebViewPageData defaults.
     */
    public void openRedEnvelopeWebPage(int settlementType, Map<String, String> params,
                                       List<ReceiveAwardBean> beanList, View view, String receiveFriendRedEnvelopeData,
                                       String redPacketPositionId) {
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        UserCashInfo userCashInfo = UserDataStore.getInstance().getUserCashInfo();
        WebViewPageData webViewPageData = new WebViewPageData();

        Map<String, String> queryparam = new HashMap<>();

        // The defaults go in first so that keys in params override them. For example, params
        // {"redPacketPositionIds": "12"} replaces the "-1".
        queryparam.put("redPacketPositionIds", "-1");
        queryparam.put("settlementType", String.valueOf(settlementType));

        if (params != null) {
            queryparam.putAll(params);
        }
        webViewPageData.header = queryparam;

        if (settlementType == 1) {
            webViewPageData.url = RedEnvelopeUrls.getPlatformSettlementUrl(userInfo.userCertificate,
                    userCashInfo.userCertificate, "-1");
            webViewPageData.webBussiness = 8;
        } else if (settlementType == 2) {
            webViewPageData.url = RedEnvelopeUrls.getFriendSettlementUrl(userInfo.userCertificate, "-1");
            webViewPageData.webBussiness = 9;
        } else if (settlementType == 3) {
            // Only type 3 puts redPacketPositionId into the URL; receiveFriendRedEnvelope passes
            // its status argument as this value.
            webViewPageData.url = RedEnvelopeUrls.getFriendCashSettlementUrl(userInfo.userCertificate, "-1",redPacketPositionId);
            webViewPageData.webBussiness = 10;
        }

        webViewPageData.receiveFriendRedEnvelopeData = receiveFriendRedEnvelopeData;

        // The {x, y, width, height} rectangle is converted by MapConverter for the page, while the
        // int[] form is kept in the field.
        int[] startViewLocation = new int[2];
        Map<String, int[]> viewMap = new HashMap<>();
        view.getLocationInWindow(startViewLocation);
        int[] startLocation = new int[4];
        startLocation[0] = startViewLocation[0];
        startLocation[1] = startViewLocation[1];
        startLocation[2] = view.getMeasuredWidth();
        startLocation[3] = view.getMeasuredHeight();
        viewMap.put("single_start_view", startLocation);
        webViewPageData.viewMap = MapConverter.toIntegerListMap(viewMap);

        this.startViewLocation = viewMap;

        // A null or empty list leaves beanList unset instead of storing an empty list.
        if (beanList != null && !beanList.isEmpty()) {
            webViewPageData.beanList = beanList;
        }

        RedEnvelopeNavigator.getInstance().openWebPageWithBusiness(activity, webViewPageData);
    }

    /**
     * Opens a settlement page with no awards, no claim data and no position id;
     * accelerateRedEnvelope uses it with type 1.
     */
    public void openSettlementPage(int settlementType, Map<String, String> params, View view) {
        openRedEnvelopeWebPage(settlementType, params, null, view,null,null);
    }

    /**
     * position is sent with the request and also chooses the outcome, with 3 forcing the cash
     * settlement page. status is used only as that page's position id. The view is disabled for
     * the request, and within this method only onError makes it clickable again.
     */
    public void receiveFriendRedEnvelope(int userRedEnvelopeId, final int status, final int position, final View
            view) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }

        view.setClickable(false);
        RedEnvelopeRequests.receiveFriendRedEnvelope(userRedEnvelopeId, position, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                // The observer receives an untyped JSON tree, and the cast assumes a
                // LinkedTreeMap. Data is serialized back to a JSON string so it can be parsed both
                // as ReceiveFriendRedEnvelopeData and as a flat string map for the page headers.
                @SuppressWarnings("unchecked")
                LinkedTreeMap<String, Object> linkedTreeMap = (LinkedTreeMap<String, Object>) o;
                Object objData = linkedTreeMap.get("Data");
                String dataJson = (objData != null ? JsonHelper.getInstance().toJson(objData) : "");
                // When Data is missing the string is empty, so the server message is toasted and
                // the method returns before the view is notified.
                if (TextUtils.isEmpty(dataJson)) {
                    ToastUtil.getInstance().showToast((String) linkedTreeMap.get("message"));
                    return;
                }

                ReceiveFriendRedEnvelopeData receiveFriendRedEnvelopeData = JsonHelper.getInstance().fromJsonClass(dataJson, ReceiveFriendRedEnvelopeData.class);
                ReceiveFriendRedEnvelopeSC sc = new ReceiveFriendRedEnvelopeSC();
                sc.Data = receiveFriendRedEnvelopeData;

                Map<String, int[]> viewLocationMap = new HashMap<>();

                if (sc.Data != null) {
                    List<ReceiveAwardBean> awardList = new ArrayList<>();
                    // Each slist entry adds up to three awards and skips zero amounts.
                    // settlementMoney is shifted two decimal places, so 150 becomes 1.5. The five
                    // summary entries, types 4, 6, 7, 8 and 9, are added only when slist is
                    // non-empty, even when their values are zero.
                    if (sc.Data.slist != null && sc.Data.slist.size() > 0) {
                        for (int i = 0; i < sc.Data.slist.size(); i++) {
                            if (sc.Data.slist.get(i).goldenCoin != 0) {
                                awardList.add(new ReceiveAwardBean(1, "", sc.Data.slist.get(i).goldenCoin));
                            }
                            if (sc.Data.slist.get(i).platformCoin != 0) {
                                awardList.add(new ReceiveAwardBean(2, "", sc.Data.slist.get(i).platformCoin));
                            }
                            if (sc.Data.slist.get(i).settlementMoney != 0) {
                                awardList.add(new ReceiveAwardBean(3, "",
                                        BigDecimal.valueOf(sc.Data.slist.get(i).settlementMoney).movePointLeft(2).doubleValue()));
                            }
                        }
                        awardList.add(new ReceiveAwardBean(4, "", sc.Data.changeExperience));
                        awardList.add(new ReceiveAwardBean(6, "", sc.Data.userCurrentGoldenCoin));
                        awardList.add(new ReceiveAwardBean(7, "", sc.Data.currentExperience));
                        awardList.add(new ReceiveAwardBean(8, "", sc.Data.updateAfterLevel));
                        awardList.add(new ReceiveAwardBean(9, "", sc.Data.totalLiveness));
                    }

                    // Steal prop goods become type 5 awards that carry the goods icon. Zero counts
                    // are skipped, and this step runs whether or not slist was empty.
                    if (sc.Data.getStealPropGoodsList() != null && sc.Data.getStealPropGoodsList().size()
                            > 0) {
                        for (ReceiveFriendRedEnvelopeData.StealPropGoodsListBean bean : sc.Data
                                .getStealPropGoodsList()) {
                            if (bean.getGoodsNum() != 0) {
                                awardList.add(new ReceiveAwardBean(5,
                                        bean.getGoodsIcon(), bean.getGoodsNum()));
                            }
                        }
                    }

                    // Position 3 always opens the type 3 settlement page. The whole Data JSON is
                    // passed both as header params and as raw claim data.
                    if (position == 3) {
                            Map<String, String> params = JSON.parseObject(dataJson, new TypeReference<Map<String, String>>() {
                            });
                            openRedEnvelopeWebPage(3, params, awardList, view
                                    ,dataJson,String.valueOf(status));
                    } else {
                        // The award animates in place only when cashMoney is not positive, there
                        // are no steal prop goods and totalLiveness is not positive. For example,
                        // cashMoney 0, no goods and totalLiveness 0 with two slist entries
                        // animates in place. Any one of those conditions failing opens the type 2
                        // settlement page instead.
                        if (!(sc.Data.cashMoney > 0.0F) && (sc.Data.getStealPropGoodsList() == null || sc.Data.getStealPropGoodsList().size() <= 0) && sc.Data.totalLiveness <= 0) {
                            // If slist is empty in this branch, nothing is shown, though the view
                            // is still notified below.
                            if (sc.Data.slist != null && sc.Data.slist.size() > 0) {
                                int[] startViewLocation = new int[2];
                                view.getLocationInWindow(startViewLocation);
                                int[] startLocation = new int[4];
                                startLocation[0] = startViewLocation[0];
                                startLocation[1] = startViewLocation[1];
                                startLocation[2] = view.getMeasuredWidth();
                                startLocation[3] = view.getMeasuredHeight();
                                viewLocationMap.put("single_start_view", startLocation);

                                // Only refreshData waits for the animation. The view is notified
                                // right away below, without waiting for it.
                                RedEnvelopeManager.getInstance().showAwardAnimation(awardList, viewLocationMap, new RedEnvelopeManager.OnAwardShownListener() {
                                    @Override
                                    public void onAwardShown() {
                                        RedEnvelopeManager.getInstance().refreshData();
                                    }
                                });
                            }
                        } else {
                            Map<String, String> params = JSON.parseObject(dataJson, new TypeReference<Map<String, String>>() {
                            });
                            openRedEnvelopeWebPage(2, params, awardList, view,dataJson,
                                    null);
                        }
                    }
                } else if (!TextUtils.isEmpty(sc.message)) {
                    ToastUtil.getInstance().showToast(sc.message);
                }

                // Runs for any parsed Data, whichever branch was taken, so the view learns of the
                // claim while the page or animation may still be in progress.
                if (mView != null) {
                    mView.setReceiveFriendRedEnvelopeData(sc, position, view);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Besides re-enabling the view, the item at the claimed position is removed from
                // the view's list.
                view.setClickable(true);
                if (mView != null) {
                    mView.removeItem(position);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * First step of the speed-up: requests the cost with argument 1 while a loading dialog is
     * shown. The returned spendDesc is shown in a confirm dialog, and only a button reported as
     * type 1 sends the second request.
     */
    public void acceleratePlatformCoin(final View view) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(activity);
        RedEnvelopeRequests.getAcceleratePlatformCoin(1, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                handleCoinResult((AcceleratePlatformCoinSC) object);
            }

            public void handleCoinResult(final AcceleratePlatformCoinSC sc) {
                LoadingDialogManager.getInstance().dismiss();
                if (sc != null && sc.Data != null) {
                    RedEnvelopeDialogs.showConfirmDialog(activity, "付费提示", sc.Data.spendDesc, "取消", "确定", new RedEnvelopeOptionDialog.RedEnvelopeCallback() {
                        @Override
                        public void onButtonClick(int type) {
                            if (type == 1) {
                                // Joins positionIds with commas and cuts the trailing comma. For
                                // example, [12, 7, 30] builds "12,7,30," and sends "12,7,30". A
                                // null or empty list produces an empty string, which is still
                                // passed on.
                                StringBuffer userRedEnvelopeIds = new StringBuffer();
                                if (sc.Data.positionIds != null && !sc.Data.positionIds.isEmpty()) {
                                    for (int i = 0; i < sc.Data.positionIds.size(); i++) {
                                        userRedEnvelopeIds = userRedEnvelopeIds.append(sc.Data.positionIds.get(i));
                                        userRedEnvelopeIds = userRedEnvelopeIds.append(",");
                                    }
                                }
                                String positionIds = userRedEnvelopeIds.length() > 0
                                        ? userRedEnvelopeIds.substring(0, userRedEnvelopeIds.length() - 1) : "";
                                accelerateRedEnvelope(positionIds, view);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String strMsg, boolean isNetWorkError) {
                DyLog.logDebug("RedEnvelope", "getAcceleratePlatformCoin--onFailure=" + code + ">>>strMsg=" + strMsg);
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, strMsg);
                }
            }
        });
    }

    /**
     * Second step of the speed-up: sends the joined ids. On success the view's list is refreshed,
     * updateAssets is called with zeros, and the type 1 settlement page opens from the same view.
     */
    private void accelerateRedEnvelope(String ids, final View view) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        LoadingDialogManager.getInstance().show(activity);
        RedEnvelopeRequests.getAccelerateRedEnvelope(ids, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                handleAccelerateResult((AccelerateRedEnvelopeSC) object);
            }

            public void handleAccelerateResult(AccelerateRedEnvelopeSC o) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.refreshList();
                }
                RedEnvelopeManager.getInstance().updateAssets(0, 0, 0, 0.0);
                openSettlementPage(1, null, view);
            }

            @Override
            public void onFailure(Throwable e, int code, String strMsg, boolean isNetWorkError) {
                LoadingDialogManager.getInstance().dismiss();
                // 1006: balance too low, offer to top up
                if (code == 1006) {
                    // For this code, the top-up dialog replaces showFailure, and its type 1 button
                    // opens the wallet.
                    RedEnvelopeDialogs.showConfirmDialog(activity, "付费提示", strMsg, "取消", "充值", new RedEnvelopeOptionDialog.RedEnvelopeCallback() {
                        @Override
                        public void onButtonClick(int type) {
                            if (type == 1) {
                                RedEnvelopeNavigator.getInstance().openWallet(activity);
                            }
                        }
                    });
                } else if (mView != null) {
                    mView.showFailure(code, strMsg);
                }
            }
        });
    }

    /**
     * The service is addressed by action name, and setPackage limits resolution to this app's
     * package. The countdown time goes in the countdowntask_time extra.
     */
    public void startCountdownNotification(long time) {
        DyLog.logDebug("RedEnvelope", "本地通知");
        Intent intent = new Intent();
        intent.setAction("com.mimeno.app.redenvelope.RedEnvelopeNotificationService");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("countdowntask_time",
                time);
        activity.startService(intent);
    }

    /**
     * The stop is sent through startService to the same action with the countdowntask_stop extra
     * set to 1, so the service itself handles the request.
     */
    public void stopCountdownNotification() {
        Intent intent = new Intent();
        intent.setAction("com.mimeno.app.redenvelope.RedEnvelopeNotificationService");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("countdowntask_stop", 1);
        activity.startService(intent);
    }

    /**
     * Opens a chat panel with the system sender, passing cpaUserId as a string along with
     * systemName.
     */
    public void showSystemRedEnvelopeInfo(RedEnvelopeInfoSystemBean redEnvelopeInfoSystemBean) {
        PageRouter.openChatPanelBasic(activity, String.valueOf(redEnvelopeInfoSystemBean.cpaUserId),
                redEnvelopeInfoSystemBean.systemName);
    }
}
