/*
 * Wraps NIM SDK setup, login, logout, online-status watching and blacklist calls in one shared
 * instance. init must run first. login2 uses credentials saved in CommonPrefs under
 * "yunxing_user_info" as "account;token", and fetches them from the server when they are absent.
 * doLogin logs in on a worker thread and registers statusObserver. logout2 reverses both steps and
 * clears the saved credentials. The loggingIn flag is shared by setLoggingIn, login2 and the login
 * callbacks.
 */
package com.mimeno.sdk.yunxing.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.cpa.entity.YunXingLoginInfoBean;
import com.mimeno.cpa.login.api.CpaApiClient;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.sdk.yunxing.AVChatGlobals;
import com.mimeno.sdk.yunxing.YunXingResources;
import com.mimeno.sdk.yunxing.listener.AVChatLifecycleListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.util.NIMUtil;

public class YunXingUtils {

    private YunXingUtils() {}

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final YunXingUtils INSTANCE = new YunXingUtils();
    }

    public static YunXingUtils getInstance() {
        return YunXingUtils.SingletonHolder.INSTANCE;
    }

    /**
     * *********************************** SDK初始化 ***********************************
     */

    public void init(Context context) {
        // The context is stored before the SDK starts, because other classes read it from
        // AVChatGlobals. The saved credentials passed here may be null.
        AVChatGlobals.setContext(context);
        NIMClient.init(context, getSavedLoginInfo(), buildSdkOptions(context));
        // 以下逻辑只在主进程初始化时执行
        boolean mainProcess = NIMUtil.isMainProcess(context);
        DyLog.logDebug("YunXingUtils::init", "pid:" + android.os.Process.myPid() + ",isMainProcess:" + mainProcess);
        // The lifecycle listener, which statusObserver calls on kick-out, is installed only in the
        // main process.
        if (mainProcess) {
            setupNotificationConfig();
        }
    }

    /** **********************************云信登录******************************* */

    private boolean loggingIn = false;

    /**
     * Setting true makes the next login2 proceed even when the SDK status does not ask for
     * re-login. Each of the three login callbacks resets the flag to false.
     */
    public void setLoggingIn(boolean login){
        loggingIn = login;
    }

    private void setupNotificationConfig() {
        AVChatLifecycleListener avChatLifecycleListener = new AVChatLifecycleListener() {
            @Override
            public void onKickOut(Context context) {
                ListenerRegistry.getInstance().notifyControlStart();
                DyLog.logDebug("YunXingUtils::logout", "踢出");
            }
        };
        avChatLifecycleListener.entranceActivityName = "com.mimeno.app.market.activity.MainTabActivity";
        avChatLifecycleListener.notificationSmallIconId = YunXingResources.Drawable2.mimeno_notification_small_icon;
        AVChatGlobals.setListener(avChatLifecycleListener);

    }

    /**
     * Success, failure and exception all clear loggingIn, so a forced login runs once per
     * setLoggingIn(true).
     */
    private RequestCallback<LoginInfo> loginCallback = new RequestCallback<LoginInfo>() {
        @Override
        public void onSuccess(LoginInfo param) {
            loggingIn = false;
            if (param != null) {
                DyLog.logDebug("YunXingUtils::onSuccess", "account:" + param.getAccount());
            }

        }

        @Override
        public void onFailed(int code) {
            loggingIn = false;
            DyLog.logDebug("YunXingUtils::onFailed", "code:" + code);
        }

        @Override
        public void onException(Throwable exception) {
            loggingIn = false;
            DyLog.logException("YunXingUtils::onException", exception);
        }
    };

    public void login2(){
        DyLog.logDebug("YunXingUtils", "login 1");
        // 需要重新登录或外部要求登录时才执行登录，避免重复登录
        if(NIMClient.getStatus().shouldReLogin() || loggingIn){
            DyLog.logDebug("YunXingUtils", "login 2");
            LoginInfo loginInfo = getSavedLoginInfo();
            if (loginInfo != null) {
                doLogin(loginInfo);
            }else{
                // With no saved credentials, a token is fetched. On success, handleLoginInfo
                // stores it and calls login2 again, which reads it back through getSavedLoginInfo,
                // provided the entry condition still holds.
                CpaApiClient.getYunXinToken(new PageCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        YunXingLoginInfoBean yunXingLoginInfoBean = (YunXingLoginInfoBean) data;
                        handleLoginInfo(yunXingLoginInfoBean);
                    }

                    private void handleLoginInfo(YunXingLoginInfoBean yunXingLoginInfoBean) {
                        if(yunXingLoginInfoBean == null || yunXingLoginInfoBean.Data == null){
                            return;
                        }
                        String account = yunXingLoginInfoBean.Data.yunXinAccid;
                        String token = yunXingLoginInfoBean.Data.yunXinToken;
                        // An empty account or token stores nothing and starts no login. Failures
                        // of the fetch are only logged.
                        if(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)){
                            CommonPrefs.getInstance().put("yunxing_user_info",account + ";" + token);
                            login2();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int statusCode, String responseStr,boolean isModelError) {
                        DyLog.logDebug("YunXingUtils::login",responseStr);
                    }
                });
            }
        }
    }

    private void doLogin(final LoginInfo loginInfo) {
        // 在子线程中登录
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                NIMClient.getService(AuthService.class).login(loginInfo)
                        .setCallback(loginCallback);
                observeOnlineStatus2(true);
                DyLog.logDebug("YunXingUtils", "login 3");
            }
        });



    }

    /**
     * Unregisters the observer, logs out and deletes the saved credentials, so the next login2
     * must fetch a new token from the server.
     */
    public void logout2(){
        observeOnlineStatus2(false);
        NIMClient.getService(AuthService.class).logout();
        CommonPrefs.getInstance().removeKey("yunxing_user_info");
    }

    private Observer<StatusCode> statusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            DyLog.logDebug("YunXingUtils::onEvent", "statusCode:" + code.getValue());

            // 不再自动登录时（如被踢出）通知外部处理
            if(code.wontAutoLogin()){
                AVChatGlobals.getListener().onKickOut(BaseApplication.getInstance());
            }
        }
    };

    private void observeOnlineStatus2(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
    }

    /**
     * Parses the saved entry into a LoginInfo. For example, "abc;xyz" gives account "abc" and
     * token "xyz", and also sets the label to "abc".
     */
    private LoginInfo getSavedLoginInfo(){
        String userinfo = (String) CommonPrefs.getInstance().get("yunxing_user_info");
        DyLog.logDebug("YunXingUtils::getLoginInfo", "hasLoginInfo:" + !TextUtils.isEmpty(userinfo));
        if(!TextUtils.isEmpty(userinfo) && userinfo.contains(";")){
            String[] accountAndToken = userinfo.split(";");
            // Exactly two parts are required. "abc;" splits to one part, because String.split
            // drops trailing empty strings, so it returns null, as does "a;b;c".
            if(accountAndToken != null && accountAndToken.length == 2){
                AVChatGlobals.setLabel(accountAndToken[0]);
                return new LoginInfo(accountAndToken[0], accountAndToken[1]);
            }
        }

        return null;
    }

    /**
     * Builds the SDK options. Status-bar notifications use the app's small icon and a green LED
     * that is on for 1000 ms and off for 1500 ms.
     */
    private SDKOptions buildSdkOptions(Context context) {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationSmallIconId = YunXingResources.Drawable2.mimeno_notification_small_icon;
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        //设置自定义通知消息提醒铃声
        config.notificationSound = "android.resource://" + context.getPackageName() + "/raw/msg";
        options.statusBarNotificationConfig = config;

        // 配置保存图片，文件，log等数据的目录
        options.sdkStorageRootPath = FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.yunxing);

        return options;
    }

    /**
     * Adding to and removing from the blacklist run asynchronously, and blackListCallback ignores
     * the result. isInBlackList2 returns synchronously.
     */
    public void addToBlackList2(String account){
        NIMClient.getService(FriendService.class).addToBlackList(account).setCallback(blackListCallback);
    }

    public boolean isInBlackList2(String account){
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }

    public void removeFromBlackList2(String account){
        NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(blackListCallback);
    }

    /**
     * Shared callback whose three methods do nothing, so blacklist outcomes are never reported.
     */
    private RequestCallback<Void> blackListCallback = new RequestCallback<Void>() {
        @Override
        public void onSuccess(Void param) {}
        @Override
        public void onFailed(int code) {}
        @Override
        public void onException(Throwable exception) {}
    };
}
