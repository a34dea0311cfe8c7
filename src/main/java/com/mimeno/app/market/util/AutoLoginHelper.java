/*
 * Logs the game account in automatically from user data cached by the CPA SDK. tryAutoLogin asks
 * CpaOwnedSdk for that data, and its callback feeds handleLoginResponse. There the data is parsed
 * and saved, and an io-thread check decides whether a JWT token is already available. On the main
 * thread a found token triggers a login-state notification; otherwise the username and password go
 * to doLogin over HTTP. Two instance flags coordinate this: loginSucceeded ends further attempts,
 * and readyToLogin blocks overlapping ones until a path resets it.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.service.HeartBeatService;
import com.mimeno.common.util.PluginCpaUtils;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.interfaces.ILoginUserInfoCallBack;
import com.mimeno.cpa.helper.UserInfoStore;

import java.util.concurrent.Callable;

/**
 * Automatic login state management for local game accounts.
 *
 * Handles the local login flow: queries CPA SDK for cached user certificate,
 * then performs local server login if needed.
 */
public class AutoLoginHelper {

    /**
     * Static, so it is shared by all instances. While it is true, a successful token check skips
     * the state-change notification; resetState clears it.
     */
    public static boolean autoLoginDone = false;

    /**
     * Becomes true after a token check that also finds game user info, or after doLogin succeeds.
     * From then on tryAutoLogin returns at once.
     */
    private boolean loginSucceeded = false;
    /**
     * Cleared when an attempt starts and set back on the finishing paths, so only one attempt is
     * in flight at a time.
     */
    private boolean readyToLogin = true;

    /**
     * Reset all state flags.
     */
    public void resetState() {
        loginSucceeded = false;
        readyToLogin = true;
        autoLoginDone = false;
    }

    /**
     * Try to automatically log in the local game account
     * if the user has a certificate stored by the CPA SDK.
     */
    public void tryAutoLogin(final Context context) {
        // Guards run in order: already logged in, then no network, then an attempt already
        // pending. Any of them ends the call without contacting the SDK.
        if (loginSucceeded) {
            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            return;
        }
        if (!readyToLogin) {
            return;
        }
        // Cleared before the asynchronous SDK call, so a second tryAutoLogin made while the first
        // is pending returns early.
        readyToLogin = false;
        CpaOwnedSdk.gameAutoLogin(new ILoginUserInfoCallBack() {
            @Override
            public void onResult(String result) {
                handleLoginResponse(result, context);
            }
        });
    }

    void handleLoginResponse(String result, final Context context) {
        // An empty SDK response re-arms readyToLogin so a later call can try again.
        if (TextUtils.isEmpty(result)) {
            readyToLogin = true;
            return;
        }

        final PluginCPAUserDataBean userData = JsonHelper.getInstance()
                .fromJsonClass(result, PluginCPAUserDataBean.class);
        // Without a user certificate there is nothing to log in with, so the attempt ends and is
        // re-armed.
        if (userData == null || userData.Data == null || TextUtils.isEmpty(userData.Data.userCertificate)) {
            readyToLogin = true;
            return;
        }

        // Resolve the login state asynchronously, then act on the result
        io.reactivex.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                boolean freshLoginSuccess = false;

                // A token in the response counts as logged in. Otherwise the token stored in the
                // SDK's user info is used, and copied into the parsed data, when present.
                if (!TextUtils.isEmpty(userData.Data.jwtToken)) {
                    freshLoginSuccess = true;
                } else {
                    PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.jwtToken)) {
                        freshLoginSuccess = true;
                    }
                    if (freshLoginSuccess) {
                        userData.Data.jwtToken = userInfo.jwtToken;
                    }
                }

                // The user data is saved whether or not a token was found, including any token
                // copied in above.
                UserInfoStore.getInstance().saveUserInfo(userData.Data);

                if (freshLoginSuccess) {
                    // A token alone does not set loginSucceeded: game user info must also exist,
                    // and only then does the heartbeat start. Without a token, readyToLogin stays
                    // false here and the main-thread branch decides what happens next.
                    if (CpaOwnedSdk.getGameUserInfo() != null) {
                        loginSucceeded = true;
                        readyToLogin = true;
                        HeartBeatService.startHeartBeat(context);
                    } else {
                        readyToLogin = true;
                    }
                }
                return freshLoginSuccess;
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                @Override
                public void accept(Boolean isComplete) throws Exception {
                    if (isComplete) {
                        if (!autoLoginDone) {
                            // 3 is the state code sent to login listeners, and it is skipped while
                            // autoLoginDone is true.
                            ListenerRegistry.getInstance().notifyUserLoginStateChange(3);
                        }
                    } else {
                        // Uses the mobile number as the username, falling back to userCard when it
                        // is empty.
                        String username = userData.Data.mobile;
                        if (TextUtils.isEmpty(username)) {
                            username = userData.Data.userCard;
                        }
                        final String password = PluginCpaUtils
                                .getPassword(false, userData.Data);
                        // If either credential is missing, the attempt ends and is re-armed
                        // without any network call.
                        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                            doLogin(userData.Data, username, password);
                        } else {
                            readyToLogin = true;
                        }
                    }
                }
            });
    }

    public void doLogin(PluginCPAUserInfo info, String username, String password) {
        // complete is true only when encryptMode equals 1, and the value is passed to
        // HttpClientCommon.login.
        boolean complete = (info.encryptMode == 1);
        HttpClientCommon.login(username, password, complete, new com.mimeno.data.paging.PageCallback() {
            @Override
            public void onSuccess(Object o) {
                onLoginSuccess((GameUserInfo) o);
            }

            private void onLoginSuccess(GameUserInfo gameUserInfo) {
                // Success sets both flags, so tryAutoLogin stops trying and is no longer blocked.
                loginSucceeded = true;
                readyToLogin = true;
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String errorMessage, boolean netError) {
                // Failure only re-arms readyToLogin, so the next tryAutoLogin retries from the SDK
                // query.
                readyToLogin = true;
            }
        });
    }
}
