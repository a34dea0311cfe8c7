/*
 * Logs the user in automatically from credentials another app has left in this app's private files
 * directory. autoLogin picks the source. A JSON account file with a Base64 user and password goes
 * straight to login. A JSON token file is decoded and, unless it matches the token saved for the
 * current user, sent to the server through requestUserInfoByToken, whose reply supplies a login
 * name and password for login. The singleton keeps two flags that drop a second token request or
 * login while one is pending, and each callback clears its own flag.
 */
package com.mimeno.app.market.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.mimeno.app.market.entity.ThirdAccount;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.cpa.helper.CacheFileUtils;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.entity.openapi.RegisByUserTokenData;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方账号自动登录
 */
public class ThirdPartyAutoLogin {

    /**
     * Set just before the login request and cleared in both of its callbacks; while true, login
     * returns without doing anything.
     */
    private boolean loginInProgress = false;
    /**
     * Guards requestUserInfoByToken the same way: set before the server call, cleared in onSuccess
     * and onFailure.
     */
    private boolean tokenRequestInProgress = false;

    /**
     * The nested holder class is initialised on the first call only, so the single instance is
     * created then, and class initialisation keeps two threads from creating two instances.
     */
    public static ThirdPartyAutoLogin getInstance() {
        return SingletonHolder.instance;
    }

    private ThirdPartyAutoLogin() {
    }

    private static class SingletonHolder {
        static ThirdPartyAutoLogin instance = new ThirdPartyAutoLogin();
    }

    /**
     * The account file takes precedence: when .cooperate exists the token file is not read at all.
     * When neither file exists and no one is logged in, a token request is sent with an empty
     * token and userInfo and type "2". The token-file path uses type "1".
     */
    public void autoLogin(Activity act) {
        // 先看用户名/密码文件, 再看 token 文件, 都没有且未登录时直接请求用户信息
        final File filesDir = act.getFilesDir();

        File f = new File(filesDir, ".cooperate");
        File f2 = new File(filesDir, ".cooperate_protocol_2");
        if(f.exists()) {
            loginFromAccountFile(act, f);
        } else if(f2.exists()) {
            loginFromTokenFile(act, f2);
        } else {
            if(LoginUtil.isLoggedIn()){
                DyLog.logInfo("requestUserInfo", "6 已经登陆过");
                return;
            }
            requestUserInfoByToken(act, "", "", "2");
            return;
        }
    }

    /**
     * .cooperate_protocol_2 文件中的信息是 { token:"", userInfo: "" }, 都是 base64 的
     */
    public void loginFromTokenFile(Activity act, File f2) {
        // The token is decoded here only to compare it; loginFromProtocolFile reads and decodes
        // the file again itself. A JSON or Base64 failure leaves token empty, so the method stops
        // at the emptiness check below.
        DyLog.logInfo("_token", "1");
        String content = CacheFileUtils.readFile(f2.getAbsolutePath());

        if(TextUtils.isEmpty(content)) {
            DyLog.logInfo("_token", "2");
            return;
        }
        String token = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            String encodedToken = jsonObject.optString("token");
            token = new String(Base64.decode(encodedToken, Base64.NO_WRAP), "utf-8");
        } catch (Exception e) {
            DyLog.logException("thirdAutoBindLogin", e);
        }

        DyLog.logInfo("_token", "3");

        if(TextUtils.isEmpty(token)) {
            return;
        }
        DyLog.logInfo("_token", "4");
        // When nobody is logged in, any non-empty token goes on to the server request without
        // comparison.
        if(!LoginUtil.isLoggedIn()) {
            DyLog.logInfo("_token", "6");
            // 当前是没有登录的. 使用 token 去登录.
            loginFromProtocolFile(act, f2);
            return;
        } else {
            // 判断一下，当前登陆用户跟上次保存的token帐号是否一致; 不一致，则可以切换帐号
            String userCard = CpaOwnedSdk.getPluginCPAUserInfo().userCard;
            DyLog.logInfo("_token", "5->userCard="+userCard);
            SharedPreferences thirdPartySP = act.getSharedPreferences(".third_part_config", Context.MODE_PRIVATE);
            // The preferences map a login name to the token it came from (see saveThirdAccount).
            // The lookup uses the current user's userCard, so when no entry exists the method
            // stops without switching accounts.
            String currentAccountToken = thirdPartySP.getString(userCard, "");

            DyLog.logInfo("_token", "7");

            if (TextUtils.isEmpty(currentAccountToken)) {
                return;
            }
            if (token.equals(currentAccountToken)) {
                // 跟保存的 token 一样的话, 相当于已经是登陆中了
                return;
            } else {
                // 继续走其它登陆流程
                DyLog.logInfo("_token", "8");
                loginFromProtocolFile(act, f2);
            }
        }
    }



    /**
     * Returns true when there is nothing to do: empty file, JSON that does not parse, a missing
     * user or password, or a stored user that equals the logged-in userCard or mobile. Returns
     * false once login was called or decoding threw. Login runs asynchronously, so false does not
     * mean success, and autoLogin ignores the result.
     */
    public boolean loginFromAccountFile(Activity act, File f) {
        String content = CacheFileUtils.readFile(f.getAbsolutePath());

        if(TextUtils.isEmpty(content)) {
            return true;
        }
        ThirdAccount account = JsonHelper.getInstance().fromJsonClass(content, ThirdAccount.class);
        if(account == null) {
            return true;
        }

        if (TextUtils.isEmpty(account.user) || TextUtils.isEmpty(account.psw)) {
            // 没有保存 etc 第三方账号
            return true;
        } else {
            //判断一下，当前登陆用户跟etc帐号是否一致,不一致，则可以切换帐号
            PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();

            try {
                // The same-account check runs only when the current user info has a non-empty
                // userCertificate; without one, the file's account is passed to login directly.
                if (cpaUserInfo != null && !TextUtils.isEmpty(cpaUserInfo.userCertificate)) {
                    String user = new String(Base64.decode(account.user, Base64.NO_WRAP), "utf-8");
                    if(user.equals(cpaUserInfo.userCard) || user.equals(cpaUserInfo.mobile)) {
                         DyLog.logDebug("tovan_thirdLogin1", "same account");
                        return true;
                    }
                }
                // Base64.decode throws IllegalArgumentException on malformed input; the catch
                // below takes it along with the encoding exception.
                login(act, new String(Base64.decode(account.user, Base64.NO_WRAP), "utf-8"), new String(Base64.decode(account.psw, Base64.NO_WRAP), "utf-8"));
            } catch (Exception e) {
                 DyLog.logDebug("magic", "thirdAutoBindLoginError:>>" + e.getMessage());
            }
        }
        return false;
    }
    /**
     * Reads the token file again and decodes the Base64 token and the optional userInfo, then
     * passes both to requestUserInfoByToken with type "1". A JSON error, an empty token or no
     * network ends the method quietly. userInfo stays empty when the key is absent.
     */
    public void loginFromProtocolFile(Activity act, File f2) {
        String content = CacheFileUtils.readFile(f2.getAbsolutePath());

        if(TextUtils.isEmpty(content)) {
            return;
        }
        String token = "";
        String userInfo = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            token = jsonObject.optString("token");

            userInfo = jsonObject.optString("userInfo");

        } catch (JSONException e) {
            return;
        }

        if(TextUtils.isEmpty(token)) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        try {

            token = new String(Base64.decode(token, Base64.NO_WRAP), "utf-8");

            if(!TextUtils.isEmpty(userInfo)) {
                userInfo = new String(Base64.decode(userInfo, Base64.NO_WRAP), "utf-8");
            }

            requestUserInfoByToken( act, userInfo, token, "1");
        } catch (UnsupportedEncodingException e) {
             DyLog.logDebug("magic", "thirdAutoLoginProtocolTwo:>>" + e.getMessage());
        } catch (IllegalArgumentException e) {
             DyLog.logDebug("magic", "thirdAutoLoginProtocolTwo:>>" + e.getMessage());
        }
    }

    /**
     * 拿着 token 和 userInfo 去请求用户的用户名和密码
     */
    private void requestUserInfoByToken(final Activity showDialogAc, String userInfo,
                                        final String token, String type) {
        // Only one request at a time. The request also needs the stored user info in CommonPrefs
        // to parse; its mobile, nickname and thumb are sent along with the token. If it does not
        // parse, nothing is sent and the flag stays false.
        if(tokenRequestInProgress) {
            return;
        }
        LoginDataSC.LoginDataCloudlogin loginResult = JsonHelper.getInstance().fromJsonClass(CommonPrefs.getInstance().getDuteUserInfo(), LoginDataSC.LoginDataCloudlogin.class);
        if(loginResult != null) {
            tokenRequestInProgress = true;
            HttpClientCommon.getUserInfoByToken(token, userInfo, type,
                    loginResult.mobile, loginResult.nickname, "",
                    loginResult.thumb,
                    new PageCallback<RegisByUserTokenData>() {

                        @Override
                        public void onSuccess(RegisByUserTokenData data) {
                            tokenRequestInProgress = false;
                            // A null body is turned into a failure with code 9001, so it is only
                            // logged, like any other failure.
                            if(data == null){
                                MimenoHttpException e = new MimenoHttpException(9001,"RegisByUserTokenData data empty");
                                onFailure(e,e.getErrorCode(),e.getErrorMsg(),false);
                                return;
                            }
                            onTokenUserInfo(data, token, showDialogAc);
                        }

                        @Override
                        public void onFailure(Throwable error, int errorCode,
                                              String errorMsg, boolean result) {
                            tokenRequestInProgress = false;
                             DyLog.logWarn("_token", errorCode+","+errorMsg);
                        }
                    });
        }
    }

    /**
     * Goes on only when the reply carries both a login name and a password. The token is saved
     * under the login name before login is attempted, so it is stored even if that login then
     * fails, and loginFromTokenFile later compares against it.
     */
    private void onTokenUserInfo(RegisByUserTokenData data, String token, final Activity showDialogAc) {

        String loginName = "";
        String loginPassword = "";
        if (!TextUtils.isEmpty(data.loginName)
                && !TextUtils.isEmpty(data.loginPassword)) {
           try {
                loginName = data.loginName;
                loginPassword = data.loginPassword;
            } catch (Exception e) {
                DyLog.logException("getUserInfoByToken", e);
            }
        }

        if(TextUtils.isEmpty(loginName) || TextUtils.isEmpty(loginPassword)) {
             DyLog.logWarn("_token", "用户信息为空");
            return;
        }

        // 本地只保存第三方帐号对应的 token
        if (!TextUtils.isEmpty(token)) {
            saveThirdAccount(showDialogAc, loginName, token);
        }
        login(showDialogAc, loginName, loginPassword);
    }

    /**
     * Keys are login names and values are the decoded tokens, the pair loginFromTokenFile reads
     * back by userCard. apply() writes in the background.
     */
    private void saveThirdAccount(Context context, String account, String token){
        context.getSharedPreferences(".third_part_config", Context. MODE_PRIVATE)
                .edit()
                .putString(account, token).apply();
    }

    /**
     * Returns silently when offline or when a login is already pending. The loading dialog is
     * shown on the given activity, while the callback keeps only the application context to find
     * the files directory.
     */
    private void login(final Activity showDialogAc, final String user, final String psw) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if(loginInProgress) {
            return;
        }
        LoadingDialogManager.getInstance().show(showDialogAc);
        loginInProgress = true;
        final Context appContext = showDialogAc.getApplicationContext();

        HttpClientCommon.login( user, psw,
        true,
                new PageCallback<GameUserInfo>() {

                    @Override
                    public void onSuccess(GameUserInfo data) {
                        onLoginSuccess(data);
                    }

                    // On success the account file is deleted, so the next autoLogin does not log
                    // in with it again; the token file is left in place.
                    public void onLoginSuccess(GameUserInfo object) {
                        //登录成功
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtil.getInstance().showToast("登录成功");

                        File f = new File(appContext.getFilesDir(), ".cooperate");

                        if(f.exists()) {
                            boolean result = f.delete();
                            DyLog.logWarn("_token", "删除文件夹>"+result);
                        }

                        loginInProgress = false;
                    }

                    @Override
                    public void onFailure(Throwable error, int errorCode,
                                          String errorMsg, boolean result) {
                        // Failure shows the server's message and clears the flag, so a later call
                        // can try again.
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtil.getInstance().showToast(errorMsg);
                        loginInProgress = false;
                    }
                });
    }
}
