/*
 * Handles view events from a red-envelope page. Most of them finish the held activity, open
 * another page or broadcast a tab switch. onTitle is the main path: it validates a numeric card id
 * and blocks repeats with the receiving flag. It then sends the receive request and turns the
 * response into ReceiveAwardBean entries. Those entries go to RedEnvelopeManager according to
 * type. When source is 1 it updates a per-day receive count in prefs, then finishes. onHide and
 * onNotice queue the awards given to the constructor before closing, and onNotice also sends a
 * friend request.
 */
package com.mimeno.app.redenvelope.common.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.mimeno.app.market.entity.AddFriendDataSC;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.VerifiedDialog;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.callback.ViewCallback;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.common.entity.ReceiveRedEnvelopeData;
import com.mimeno.app.redenvelope.common.entity.ReceiveRedEnvelopeSC;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeCountUtil;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;
import com.tencent.smtt.sdk.WebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedEnvelopeAction implements ViewCallback {

    private Activity activity;

    // 防止重复领取
    private boolean receiving = false;

    /**
     * Chooses how a received envelope is handled in onTitle: 8, 9 and 10 queue awards and use up a
     * grab; 4 updates the card; other values only finish.
     */
    private int type;
    /**
     * Passed along unchanged with every award list handed to RedEnvelopeManager.
     */
    private Map<String, int[]> counts;
    /**
     * Only the value 1 makes onTitle update the stored daily receive count.
     */
    private int source;
    /**
     * Awards known before this action ran; onHide and onNotice queue them when non-empty.
     */
    private List<ReceiveAwardBean> awards;
    /**
     * Only a non-empty owner id enables the real-name check after the verification dialog closes.
     */
    private String ownerId;
    private WebView webView;
    /**
     * Read once when the action is built; onTitle sends this object's userId with the receive
     * request.
     */
    private UserInfo userInfo;

    public RedEnvelopeAction(Activity activity, int type,
                             Map<String, int[]> counts, int source, List<ReceiveAwardBean> awards,
                             String ownerId, WebView webView) {
        this.activity = activity;
        this.type = type;
        this.counts = counts;
        this.source = source;
        this.awards = awards;
        this.ownerId = ownerId;
        this.webView = webView;
        userInfo = UserDataStore.getInstance().getUserInfo();
    }


    @Override
    public void onTitle(String params) {
        DyLog.logDebug("dwj", "cardReceiveReceive=" + params);
        // The card id must be numeric because it is later parsed with Integer.valueOf.
        if (!StringValidator.isNumeric(params)) {
            ToastUtil.getInstance().showToast("返回cardId格式错误");
            return;
        }
        // Taps while a request is in flight are ignored silently; both request callbacks clear the
        // flag again.
        if (receiving) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        StatisticsManager.get().onDyEvent(activity, "HB_SettlementReceiveReward");
        // The flag is set before the loading dialog and the request, so a second tap in between is
        // already blocked.
        receiving = true;
        LoadingDialogManager.getInstance().show(activity, true, false);
        RedEnvelopeRequests.receiveRedEnvelope(Integer.valueOf(params), userInfo.userId, new PageCallback<ReceiveRedEnvelopeSC>() {
            @Override
            public void onSuccess(ReceiveRedEnvelopeSC sc) {
                LoadingDialogManager.getInstance().dismiss();
                DyLog.logDebug("dwj", "receiveRedEnvelope=" + JsonHelper.getInstance().toJson(sc));
                // With no usable data the manager is reset and refreshed instead of being given
                // awards; the code below still clears the flag, updates the count and finishes.
                if (sc == null || sc.Data == null) {
                    RedEnvelopeManager.getInstance().reset();
                    RedEnvelopeManager.getInstance().refresh();
                } else {
                    //领取成功后，加上领的礼物
                    List<ReceiveAwardBean> tempAwards = new ArrayList<>();
                    // Only slist entries with a non-zero coin amount become coin beans (code 1),
                    // and the six summary beans are added only when slist is non-empty. Example:
                    // coins 5 and 0 give one coin bean of 5 plus six summary beans, 7 entries.
                    if (sc.Data.slist != null && sc.Data.slist.size() > 0) {
                        for (int i = 0; i < sc.Data.slist.size(); i++) {
                            if(sc.Data.slist.get(i).goldenCoin != 0){
                                tempAwards.add(new ReceiveAwardBean(1, "", sc.Data.slist.get(i).goldenCoin));
                            }
                        }
                        //经验
                        tempAwards.add(new ReceiveAwardBean(4, "", sc.Data.changeExperience));
                        //现金
                        tempAwards.add(new ReceiveAwardBean(3, "", sc.Data.cashMoney));
                        //累计荣耀币
                        tempAwards.add(new ReceiveAwardBean(6, "", sc.Data.userCurrentGoldenCoin));
                        //累计经验
                        tempAwards.add(new ReceiveAwardBean(7, "", sc.Data.currentExperience));
                        //更新后等级
                        tempAwards.add(new ReceiveAwardBean(8, "", sc.Data.updateAfterLevel));
                        //活跃度
                        tempAwards.add(new ReceiveAwardBean(9, "", sc.Data.totalLiveness));
                    }
                    // Prop goods are added as code 5 with their icon and count, whether or not
                    // slist had entries.
                    if (sc.Data.getObtainPropGoodsList() != null && sc.Data.getObtainPropGoodsList().size() > 0) {
                        for (ReceiveRedEnvelopeData.ObtainPropGoodsListBean propGoodsListBean : sc.Data.getObtainPropGoodsList()) {
                            tempAwards.add(new ReceiveAwardBean(5, propGoodsListBean.getGoodsIcon(), propGoodsListBean.getGoodsNum()));
                        }
                    }
                    // The result code set below is the same one onHide and onNotice set.
                    if (type == 8 || type == 9 || type == 10) {
                        //领取红包后加到待展示
                        RedEnvelopeManager.getInstance().addAwards(tempAwards, counts);
                        //扣减一次抢卡次数
                        RedEnvelopeCountUtil.getInstance().decrement();
                        //抢卡次数用完时
                        if (RedEnvelopeCountUtil.getInstance().getAvailableGrabCount(null) == 0) {
                            if (sc != null && sc.Data != null && sc.Data.userCoolingTimes != null) {
                                RedEnvelopeManager.getInstance().setCoolingTimes(sc.Data.userCoolingTimes);
                            }
                            RedEnvelopeManager.getInstance().scheduleRefresh(1500);
                        } else {
                            if (sc != null && sc.Data != null && sc.Data.userCoolingTimes != null) {
                                RedEnvelopeManager.getInstance().setCoolingTimes(sc.Data.userCoolingTimes);
                            } else {
                                RedEnvelopeManager.getInstance().scheduleRefresh(1500);
                            }
                        }
                        activity.setResult(268435457);
                    }
                    // Card type 4 marks the card by its parsed id, adds the awards as card awards,
                    // then resets and refreshes.
                    if (type == 4) {
                        RedEnvelopeManager.getInstance().updateCard(4, Integer.valueOf(params), 0);
                        RedEnvelopeManager.getInstance().addCardAwards(tempAwards, counts);
                        RedEnvelopeManager.getInstance().reset();
                        RedEnvelopeManager.getInstance().refresh();
                    }
                }

                // Cleared on every success path before the activity is finished.
                receiving = false;
                //记录当天领取次数
                if (source == 1) {
                    RedEnvelopePrefs.getInstance().setHasReceivedRedEnvelope(true);
                    String temp = RedEnvelopePrefs.getInstance().getReceivedRedEnvelopeCount();
                    // Only the day part is compared, so the count resets with the first receive on
                    // each new day.
                    String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    if (TextUtils.isEmpty(temp)) {
                        RedEnvelopePrefs.getInstance().setReceivedRedEnvelopeCount(date + "_" + 1);
                    } else {
                        String[] p = temp.split("_");
                        if (p[0].equals(date)) {
                            RedEnvelopePrefs.getInstance().setReceivedRedEnvelopeCount(date + "_" + (Integer.valueOf(p[1]) + 1));
                            if (Integer.valueOf(p[1]) + 1 == 3) {
                                //当天第三次领取
                                ListenerRegistry.getInstance().notifyGuide(2);
                            }
                        } else {
                            RedEnvelopePrefs.getInstance().setReceivedRedEnvelopeCount(date + "_" + 1);
                        }
                    }
                }
                // Every success path, including the empty-data one, ends by closing the page.
                activity.finish();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetError) {
                // On failure the server message is shown, the flag is cleared, the manager is
                // reset and the page is closed.
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToast(errorMessage);
                // 失败需要结束
                receiving = false;
                RedEnvelopeManager.getInstance().reset();
                activity.finish();
            }
        });
    }

    @Override
    public void onHide(String params) {
        DyLog.logDebug("dwj", "cardId=" + params);
        // Awards are queued and the result code set only when awards is non-empty and counts is
        // present; the page is closed either way.
        if (awards != null && !awards.isEmpty() && counts != null) {
            RedEnvelopeManager.getInstance().addAwards(awards, counts);
            DyLog.logDebug("onAnimationEnd", "cardReceiveClose");
            if (RedEnvelopeCountUtil.getInstance().getAvailableGrabCount(null) == 0) {
                RedEnvelopeManager.getInstance().scheduleRefresh(1500);
            }
            activity.setResult(268435457);
        }
        activity.finish();
    }

    @Override
    public void onNotice(String params) {
        DyLog.logDebug("dwj", "userId=" + params);
        // Same award handling as onHide; the friend request below is sent afterwards if a user id
        // was given.
        if (awards != null && !awards.isEmpty() && counts != null) {
            RedEnvelopeManager.getInstance().addAwards(awards, counts);
            DyLog.logDebug("onAnimationEnd", "cardReceiveAddFriend");
            if (RedEnvelopeCountUtil.getInstance().getAvailableGrabCount(null) == 0) {
                RedEnvelopeManager.getInstance().scheduleRefresh(1500);
            }
            activity.setResult(268435457);
        }
        if (!TextUtils.isEmpty(params)) {
            // The page is finished without waiting for this request. A failed request is ignored,
            // and a successful one logs an event with the target user id and shows a toast.
            HttpClientCommon.getaddFriend(6, Integer.valueOf(params), "抢了你的红包，特来拜会", 0,
                    new PageCallback<AddFriendDataSC>() {
                        @Override
                        public void onSuccess(AddFriendDataSC object) {
                            Map<String, String> map = new HashMap<>();
                            map.put("toUserId", params);
                            StatisticsManager.get().onDyEvent(activity, "NewFriend_AgreeAdd", map);
                            ToastUtil.getInstance().showToast("发送成功");
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetError) {
                        }
                    });
        }

        activity.finish();
    }

    @Override
    public void onPrompt(String params) {
        params.equals("1");
        // "2" opens the VIP page, "3" shows the home dialog and "4" opens the card page. Any other
        // value does nothing, and the page stays open.
        if (params.equals("2")) {
            RedEnvelopeNavigator.getInstance().openVip(activity);
        }
        if (params.equals("3")) {
            RedEnvelopeDialogs.showHomeDialog(activity);
        }
        if (params.equals("4")) {
            RedEnvelopeNavigator.getInstance().openRedEnvelopeCard(activity);
        }
    }

    @Override
    public void onShow() {
        RedEnvelopeNavigator.getInstance().openVip(activity);
    }

    @Override
    public void onLoad() {
        PageRouter.openPropPage(activity, "1");
    }

    @Override
    public void onClose() {
        RedEnvelopeNavigator.getInstance().openSecretaryPush(activity);
    }

    @Override
    public void onWarn(String params) {
        PageRouter.openGameDetail(activity, params);
    }

    @Override
    public void onStart() {
        // After the dialog closes, the page is told through JavaScript only when ownerId is set
        // and the CPA user has both an id card and a real name.
        VerifiedDialog verifiedDialog = new VerifiedDialog(activity);
        verifiedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!TextUtils.isEmpty(ownerId)) {
                    PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                    if (pluginCPAUserInfo != null && !TextUtils.isEmpty(pluginCPAUserInfo.userIdcard)
                            && !TextUtils.isEmpty(pluginCPAUserInfo.userRealname)) {
                        webView.loadUrl("javascript:isRealNameChange('1')");
                    }
                }
            }
        });
        verifiedDialog.show();
    }

    @Override
    public void onFinish() {
        // The activity is finished first and then used as the context for the broadcast that
        // switches to the discovery tab.
        activity.finish();
        new PageNavigator().sendOpenPageBroadcast(activity,
                "com.mimeno.app.market.activity.MainTab_Receiver_DISCOVERY", new OpenPageBean(1, 0, 0));
    }

    @Override
    public void onTitleWithSubtitle(String params, String s) {
        // The subtitle gives an index, 0 when empty. The params value 1 to 7 picks the tab
        // broadcast, and the message tab gets index minus one. Example: params "4", s "3" sends
        // OpenPageBean(5, 2, 0). Other values only finish the page.
        activity.finish();
        int i = 0;
        if(!TextUtils.isEmpty(s)){
            i = Integer.valueOf(s);
        }
        switch (params) {
            case "1":
                new PageNavigator().sendOpenPageBroadcast(activity,
                        "com.mimeno.app.market.activity.MainTab_Receiver_GAMEHOME", new OpenPageBean(0, i, 0));
                break;
            case "2":
                new PageNavigator().sendOpenPageBroadcast(activity,
                        "com.mimeno.app.market.activity.MainTab_Receiver_DISCOVERY", new OpenPageBean(1, i, 0));
                break;
            case "3":
                new PageNavigator().sendOpenPageBroadcast(activity,
                        "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE", new OpenPageBean(4, i, 0));
                break;
            case "4":
                new PageNavigator().sendOpenPageBroadcast(activity,
                        "com.mimeno.app.market.activity.MainTab_Receiver_MESSAGE", new OpenPageBean(5, i - 1, 0));
                break;
            case "5":
                new PageNavigator().sendOpenPageBroadcast(activity,
                        "com.mimeno.app.market.activity.MainTab_Receiver_CIRCLE", new OpenPageBean(2, i, 0));
                break;
            case "6":
                new PageNavigator().sendOpenPageBroadcast(activity,
                        "com.mimeno.app.market.activity.MainTab_Receiver_TRUE_WORDS", new OpenPageBean(0, i, 0));
                break;
            case "7":
                new PageNavigator().sendOpenPageBroadcast(activity,
                        "com.mimeno.app.market.activity.MainTab_Receiver_ATHLETICS", new OpenPageBean(0, i, 0));
                break;
        }
    }

    @Override
    public void onReset() {
        // The income page built with an empty argument gets a fragment that jumps to its
        // expected-income section.
        String url = RedEnvelopeUrls.getIncomeUrl("") + "#todayExpectIncome";
        PageRouter.openTransparentWebviewWithHeader(activity, url, 5, null);
    }

    @Override
    public void onPause() {
        // This is the ViewCallback event, not the activity lifecycle method; it closes the page
        // and resets the manager.
        activity.finish();
        RedEnvelopeManager.getInstance().reset();
    }

    @Override
    public void onResume() {
        String url = RedEnvelopeUrls.getDefaultIncomeUrl();
        PageRouter.openTransparentWebviewWithHeader(activity, url, 1, null);
    }

    @Override
    public void onCancel() {
        // 结束当前act
        activity.finish();
    }

    @Override
    public void onLogin() {
        PageRouter.openLoginPage(activity);
    }
}
