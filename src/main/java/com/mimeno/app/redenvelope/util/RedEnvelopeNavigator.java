/*
 * Routes red-envelope actions to screens. The fixed-target methods each start one activity, call
 * PageRouter or send a broadcast. handleUrlAction and handleProtocolAction map numeric codes onto
 * those methods, and handleProtocolBean chooses one of these paths from a protocol bean's
 * pullType. Some targets are reached indirectly: the secretary push goes out as a broadcast
 * carrying a JSON PushBean, the home tab is opened through an open-page broadcast, and the
 * withdraw page opens only after a cash-session check succeeds.
 */
package com.mimeno.app.redenvelope.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.activity.RedEnvelopesSecretaryActivity;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUrlProtocolBean;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendApplyMoreActivity;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendMayKnowActivity;
import com.mimeno.app.redenvelope.ui.friend.activity.InvitePhoneBookFriendsActivity;
import com.mimeno.app.redenvelope.ui.friend.activity.UserSearchActivity;
import com.mimeno.app.redenvelope.ui.luckypan.activity.LuckyPanActivity;
import com.mimeno.app.redenvelope.ui.msg.activity.RedEnvelopesMsgActivity;
import com.mimeno.app.redenvelope.ui.msg.activity.RedEnvelopesMsgListActivity;
import com.mimeno.app.redenvelope.ui.rank.activity.RankListActivity;
import com.mimeno.app.redenvelope.ui.redenvelopecard.activity.RedEnvelopeCardActivity;
import com.mimeno.app.redenvelope.ui.vip.activity.VipActivity;
import com.mimeno.app.redenvelope.ui.wallet.activity.WalletPageActivity;
import com.mimeno.app.redenvelope.ui.welfarecard.activity.WelfareCardActivity;
import com.mimeno.common.api.CashSessionHelper;
import com.mimeno.common.api.SessionCallback;
import com.mimeno.common.util.PageRouter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class RedEnvelopeNavigator {
    private RedEnvelopeNavigator() {
    }

    /**
     * Holder idiom: the instance is created when SingletonHolder is first loaded, and JVM class
     * initialization makes that happen once.
     */
    public static RedEnvelopeNavigator getInstance() {
        return RedEnvelopeNavigator.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static RedEnvelopeNavigator INSTANCE = new RedEnvelopeNavigator();
    }

    /****************************************** 固定类型跳转 *****************************************************/

    public void finishActivity(Activity activity) {
        activity.finish();
    }

    public void openRedEnvelopeCard(Activity activity) {
        Intent intent = new Intent(activity, RedEnvelopeCardActivity.class);
        activity.startActivity(intent);
    }

    public void openWelfareCard(Activity activity) {
        Intent intent = new Intent(activity, WelfareCardActivity.class);
        activity.startActivity(intent);
    }

    public void openWallet(Activity activity) {
        Intent intent = new Intent(activity, WalletPageActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Serializes OpenPageBean(5, 1, 0) to JSON as the value of a type 302 PushBean, serializes the
     * whole bean again and broadcasts the result through sendPushBroadcast.
     */
    public void openSecretaryPush(Context mContext) {
        PushBean pushBean = new PushBean();
        pushBean.setType(302);
        String value = JsonHelper.getInstance().toJson(new OpenPageBean(5, 1, 0));
        pushBean.setValue(value);
        String jsonStr = JsonHelper.getInstance().toJson(pushBean);
        RedEnvelopeNavigator.getInstance().sendPushBroadcast(mContext, jsonStr);
    }

    public void openMsg(Activity activity) {
        Intent intent = new Intent(activity, RedEnvelopesMsgActivity.class);
        activity.startActivity(intent);
    }

    public void openMsgList(Activity activity, int messageClassify, String photoAddress, String titleString) {
        Intent intent = new Intent(activity, RedEnvelopesMsgListActivity.class);
        intent.putExtra("messageClassify", messageClassify);
        intent.putExtra("photoAddress", photoAddress);
        intent.putExtra("titleString", titleString);
        activity.startActivity(intent);
    }

    public void openCommonPage(Activity activity, int businessType) {
        com.mimeno.common.util.PageRouter.openTaskList(activity, 0, businessType);
    }

    public void openSecretary(Activity activity) {
        Intent intent = new Intent(activity, RedEnvelopesSecretaryActivity.class);
        activity.startActivity(intent);
    }

    public void openFriendApply(Activity activity) {
        Intent intent = new Intent(activity, FriendApplyMoreActivity.class);
        activity.startActivity(intent);
    }

    public void openFriendMayKnow(Activity activity) {
        Intent intent = new Intent(activity, FriendMayKnowActivity.class);
        activity.startActivity(intent);
    }

    public void openInvitePhoneBook(Activity activity) {
        Intent intent = new Intent(activity, InvitePhoneBookFriendsActivity.class);
        activity.startActivity(intent);
    }

    public void openCommonPageByType(Activity activity, int type) {
        com.mimeno.common.util.PageRouter.openGroupChatList(activity, type, 0);
    }

    /**
     * Uses only pageData.url, so webBussiness and the other fields are ignored.
     * openWebPageWithBusiness instead passes the whole object, plus its webBussiness, to a
     * for-result open.
     */
    public void openWebPage(Activity activity, WebViewPageData pageData) {
        PageRouter.openWebviewUrl(activity, pageData.url);
    }

    public void openWebPageWithBusiness(Activity activity, WebViewPageData pageData) {
        PageRouter.openTransparentWebviewForResult(activity, pageData, pageData.webBussiness);
    }

    public void openHelp(Activity activity) {
        PageRouter.openWebviewUrl(activity, RedEnvelopeUrls.getHelpUrl());
    }

    public void openAfterLogin(Activity activity) {
        // The callbacks show a loading dialog on start and dismiss it on finish. The withdraw page
        // opens only on success, and an error just shows its message as a toast.
        CashSessionHelper.checkCashSession(1, new SessionCallback() {
            @Override
            public void onSuccess() {
                openWithdrawPage(activity);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.getInstance().showToast(msg);
            }

            @Override
            public void onStart() {
                LoadingDialogManager.getInstance().show(activity);
            }

            @Override
            public void onFinish() {
                LoadingDialogManager.getInstance().dismiss();
            }
        });
    }

    /**
     * 直接跳转到提现页面
     */
    private void openWithdrawPage(Activity activity) {
        // Uses the URL for type 2 with business code 14, so the page opens through the
        // business-aware path.
        WebViewPageData pageData = new WebViewPageData();
        pageData.url = RedEnvelopeUrls.getUrlByType(2);
        pageData.webBussiness = 14;
        openWebPageWithBusiness(activity, pageData);
    }

    /**
     * Switches MainTabActivity to its red-envelope tab (page 4) through the open-page broadcast.
     */
    public void openRedEnvelopeHome(Context context) {
        new PageNavigator().sendOpenPageBroadcast(context,
                "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE", new OpenPageBean(4, 0, 0));
    }

    public void openRankList(Context mContext) {
        Intent intent = new Intent(mContext, RankListActivity.class);
        mContext.startActivity(intent);
    }

    public void openUserSearch(Activity activity) {
        // Logs the NewFriend_ToAddPage event with an empty attribute map before opening the search
        // screen.
        HashMap<String, String> map = new HashMap<>();
        StatisticsManager.get().onDyEvent(activity, "NewFriend_ToAddPage", map);

        Intent intent = new Intent(activity, UserSearchActivity.class);
        activity.startActivity(intent);
    }

    public void openVip(Activity activity) {
        Intent intent = new Intent(activity, VipActivity.class);
        activity.startActivity(intent);
    }

    public void openLuckyPan(Activity activity) {
        Intent intent = new Intent(activity, LuckyPanActivity.class);
        activity.startActivity(intent);
    }

    /********************************************************* 动态指令处理 *********************************************************/

    public void handleUrlAction(Activity activity, int urlType, String url) {
        // Unlisted codes do nothing. Codes 1, 2, 8, 13 and 14 also log a statistics event after
        // opening their page.
        switch (urlType) {
            case 1:
                openRedEnvelopeCard(activity);
                StatisticsManager.get().onDyEvent(activity,"HB_ToHBCard");
                break;
            case 2:
                com.mimeno.common.util.PageRouter.openPropPage(activity,"0");
                StatisticsManager.get().onDyEvent(activity,"HB_ToProp");
                break;
            case 3:
                openCommonPage(activity, 0);
                break;
            case 4:
                openSecretaryPush(activity);
                break;
            case 5:
                openFriendMayKnow(activity);
                break;
            case 6:
                openVip(activity);
                break;
            case 7:
                openSecretary(activity);
                break;
            case 8:
                openRankList(activity);
                StatisticsManager.get().onDyEvent(activity,"HB_ToRanking");
                break;
            case 9:
                openMsg(activity);
                break;
            case 10:
            case 11:
            case 12:
                WebViewPageData pageData = new WebViewPageData();
                // An empty url ends the method without opening anything. A url containing
                // apprenticePage opens with business 13 through the business-aware path, and any
                // other url opens as a plain web page.
                if(TextUtils.isEmpty(url)){
                    return;
                }
                pageData.url = url;
                if(url.contains("apprenticePage")){
                    pageData.webBussiness = 13;
                    openWebPageWithBusiness(activity,pageData);
                }else{
                    openWebPage(activity, pageData);
                }
                break;
            case 13:
                openWelfareCard(activity);
                StatisticsManager.get().onDyEvent(activity,"HB_ToWealthCard");
                break;
            case 14:
                openLuckyPan(activity);
                StatisticsManager.get().onDyEvent(activity,"HB_ToLuckyPan");
                break;
            case 15:
                openAfterLogin(activity);
                break;
        }
    }

    /********************************************************* 协议处理 *********************************************************/

    public void handleProtocolAction(Activity activity, int protocolId, String value) {
        // Unlisted ids do nothing. Id 1 opens value as a web URL and returns early when value is
        // empty; id 10 parses value as JSON.
        switch (protocolId) {
            case 1:
                if(TextUtils.isEmpty(value)){
                    return;
                }
                WebViewPageData pageData = new WebViewPageData();
                pageData.url = value;
                openWebPage(activity, pageData);
                break;
            case 2:
                finishActivity(activity);
                break;
            case 3:
                openRedEnvelopeCard(activity);
                break;
            case 4:
                openVip(activity);
                break;
            case 5:
                openWelfareCard(activity);
                break;
            case 6:
                openSecretaryPush(activity);
                break;
            case 7:
                PageRouter.openAlterNickName(activity);
                break;
            case 8:
                PageRouter.openSelectPicture(activity);
                break;
            case 9:
                PageRouter.openBindPhoneOrGame(activity);
                break;
            case 10:
                RedEnvelopeUrlProtocolBean protocolBean = JsonHelper.getInstance().fromJsonClass(value, RedEnvelopeUrlProtocolBean.class);
                // Acts only when the JSON parses into a bean with pullType 4, and then starts its
                // android field as a URI. Other pullTypes are ignored here, whereas
                // handleProtocolBean also handles 1 and 5.
                if (protocolBean != null && protocolBean.pullType == 4) {
                    ProtocolIntentHelper.startActivityByUri(activity, protocolBean.android);
                }

                break;
        }
    }


    /**
     * 发送推送广播
     *
     * @param context
     * @param data
     */
    public void sendPushBroadcast(Context context, String data) {
        // Any exception from building or sending the broadcast is swallowed, so callers get no
        // sign that it failed.
        try {
            Intent demoPushTaskReceive = new Intent("com.mimeno.app.market.ACTION_PUSH_TO_APP");
            demoPushTaskReceive.putExtra("hostpackagename", MimenoLancher.fetchHostPackageName());
            demoPushTaskReceive.putExtra("apppackagename", "com.mimeno.app.market");
            demoPushTaskReceive.putExtra("mimeno_push_extra", 200);
            demoPushTaskReceive.putExtra("mimeno_push_task_Info", data);
            context.sendBroadcast(demoPushTaskReceive);
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing for a null bean or for a pullType other than 1, 4 or 5. Type 1 opens android as
     * a web URL, 4 starts it as a URI, and 5 treats it as a urlType number for handleUrlAction,
     * with url as the page address.
     */
    public void handleProtocolBean(Activity activity, RedEnvelopeUrlProtocolBean protocolBean) {
        if (protocolBean != null) {
            if (protocolBean.pullType == 1) {
                WebViewPageData pageData = new WebViewPageData();
                pageData.url = protocolBean.android;
                RedEnvelopeNavigator.getInstance().openWebPage(activity, pageData);
            } else if(protocolBean.pullType == 4){
                ProtocolIntentHelper.startActivityByUri(activity,protocolBean.android);
            }else if (protocolBean.pullType == 5) {
                // isDigitsOnly rejects signs and any other characters, but a digit string too long
                // for an int still makes parseInt throw, and the catch then ends the call quietly.
                // Example: android "10" with url set opens that url as a web page.
                if (!TextUtils.isEmpty(protocolBean.android) && TextUtils.isDigitsOnly(protocolBean.android)) {
                    int urlType;
                    try {
                        urlType = Integer.parseInt(protocolBean.android);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    RedEnvelopeNavigator.getInstance().handleUrlAction(activity, urlType, protocolBean.url);
                }

            }
        }

    }
}
