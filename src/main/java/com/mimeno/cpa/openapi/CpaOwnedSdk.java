/*
 * Static front end over the account API client that covers password login, logout, registration,
 * verification codes, password and phone changes, and reads of the locally cached user. Login,
 * registration and password retrieval wait for SdkConfigManager.fetchSdkConfig to succeed before
 * they call the server. A successful password login then goes through
 * CpaStatisticsSDK.startGameUserLogin before the caller hears success. Most other methods adapt a
 * PageCallback to the caller's listener and turn onFailure into onCancel. Local reads go through
 * getPluginCPAUserInfo, so isLogin, getCpaUserId, isMyself, getUserName and getJwtToken all read
 * one source: UserInfoStore first, then the .cpaUserCache file.
 */
package com.mimeno.cpa.openapi;

import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.VerifiedBean;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.cash.preference.CashPreferences;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.SendVerifityCodeBean;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.entity.openapi.RegistByUserTokenSC;
import com.mimeno.cpa.entity.openapi.SdkConfig;
import com.mimeno.cpa.entity.openapi.SdkConfigSC;
import com.mimeno.cpa.entity.openapi.UserInfoSC;
import com.mimeno.cpa.helper.CacheFileUtils;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.helper.SdkConfigManager;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.login.api.CpaApiClient;
import com.mimeno.cpa.openapi.interfaces.ILoginUserInfoCallBack;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.openapi.middleware.callback.MLoginCallBack;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.cpa.pay.ali.json.UserMoneySC;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Holds no state and has only static methods; the private constructor stops it from being
 * instantiated.
 */
public final class CpaOwnedSdk {
    private CpaOwnedSdk() {}

    /**
     * The fetched SdkConfig is never read here; only the fact that fetching succeeded decides
     * whether the login request is sent. isEncrypt goes to the API client unchanged.
     */
    public static void loginUser(final String phoneNumber, final String pwd,final boolean isEncrypt,final MOwnedCallBack listener) {
        final SdkConfigManager configManager = SdkConfigManager.getInstance();
        configManager.fetchSdkConfig(new IOwnedCommonCallBack<SdkConfig>() {
            @Override
            public void onSuccess(SdkConfig sdkConfig) {
                cpaLoginUser(phoneNumber, pwd, isEncrypt, listener);
            }

            @Override
            public void onCancel(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                // A config failure shows a toast and forwards the config step's own error to the
                // listener, so the login request is never sent.
                ToastUtil.getInstance().showToast("初始化配置失败");
                listener.onCancel(throwable, errorCode, errorMsg, isNetError);
            }
        });
    }

    /**
     * First stage of password login. It reaches the game-user login only when the reply has Data.
     */
    private static void cpaLoginUser(final String phoneNumber, final String pwd,final boolean isEncrypt,final MOwnedCallBack listener) {
        CpaApiClient.cpaLoginUser(phoneNumber, pwd, isEncrypt, new PageCallback<PluginCPAUserDataBean>() {
            @Override
            public void onSuccess(PluginCPAUserDataBean pluginCPAUserDataBean) {
                // A reply with a null bean or null Data counts as a failure even though the
                // request itself succeeded.
                if (pluginCPAUserDataBean != null && pluginCPAUserDataBean.Data != null) {
                    loginGameUser(listener, pluginCPAUserDataBean);
                } else {
                    // Signals error code 9001 with isNetError set to true and no throwable, so
                    // callers can tell this case apart from a failure reported by the server.
                    listener.onCancel(null, 9001, "返回数据为空", true);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if(listener!=null){
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Asks the server to log out and forwards type as given. The reply model is ignored on
     * success. No local data is cleared here; clearAllInfo is the method that wipes local
     * credentials.
     */
    public static void cpaLogout(int type, final MOwnedCallBack listener) {
        CpaApiClient.cpaUserLogout(type, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError model) {
                if(listener!=null){
                    listener.onSuccess();
                }
            }
            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if(listener!=null){
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Runs the cache sync on an IO thread and delivers its result to the listener on the Android
     * main thread. The listener gets exactly one onResult call, either with the JSON or with an
     * empty string.
     */
    public static void gameAutoLogin(final ILoginUserInfoCallBack listener) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The cache files are read and written inside this callable, so the disk work
                // stays off the main thread.
                return upDateDyUserInfo();
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Exception {
                if(listener!=null){
                    listener.onResult(json);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any exception from the file work arrives here as "". The listener therefore sees
                // the same value for an error as for a missing or empty .cpaUserCache.
                if(listener!=null){
                    listener.onResult("");
                }
            }
        });
    }

    /**
     * Syncs .cpaUserCache into .mimenoUserCache and returns the text of .mimenoUserCache. If the
     * cpa file is missing or empty, it returns "" and neither file is touched.
     */
    public static String upDateDyUserInfo() {
        String userInfoJson = "";
        File cpaLogFile = new File(BaseApplication.getInstance().getFilesDir(), ".cpaUserCache");
        if (cpaLogFile.exists()) {
            String cpaText = CacheFileUtils.readFile(cpaLogFile.getAbsolutePath());
            if (!TextUtils.isEmpty(cpaText)) {
                File dyFile = new File(BaseApplication.getInstance().getFilesDir(), ".mimenoUserCache");
                // When there is no mimeno file yet, the cpa text is copied over as is, with no
                // parsing.
                if (!dyFile.exists()) {
                    CacheFileUtils.writeFile(dyFile.getAbsolutePath(), cpaText);
                } else {
                    String dyLogText = CacheFileUtils.readFile(dyFile.getAbsolutePath());
                    // If the mimeno file exists but is empty, this check fails and nothing is
                    // written, so the empty content is read back below and returned.
                    if (!TextUtils.isEmpty(cpaText) && !TextUtils.isEmpty(dyLogText)) {
                        PluginCPAUserDataBean dataBean = JsonHelper.getInstance().fromJsonClass(cpaText, PluginCPAUserDataBean.class);
                        PluginCPAUserDataBean dataBean1 = JsonHelper.getInstance().fromJsonClass(dyLogText, PluginCPAUserDataBean.class);
                        // The mimeno file is overwritten only when both texts parse and carry the
                        // same userId. For example, if cpa has userId "42" and mimeno has "42",
                        // the mimeno file takes the cpa text. If mimeno has "7", it is kept and
                        // its user "7" is returned. Text that fails to parse also leaves the
                        // mimeno file as it was.
                        if (dataBean != null && dataBean1 != null && dataBean.Data != null && dataBean1.Data != null &&
                                TextUtils.equals(dataBean.Data.userId, dataBean1.Data.userId)) {
                            CacheFileUtils.writeFile(dyFile.getAbsolutePath(), cpaText);
                        }
                    }
                }
                // The result is read back from the mimeno file rather than taken from cpaText.
                // When the user ids differ, the caller therefore gets the existing mimeno
                // content.
                userInfoJson = CacheFileUtils.readFile(dyFile.getAbsolutePath());
            }
        }
        return userInfoJson;
    }

    /**
     * Second stage of password login. It hands the bean to the game-user login and maps the
     * outcome onto the owned callback. A switch-account event is ignored and produces no callback.
     */
    public static void loginGameUser(final MOwnedCallBack listener, PluginCPAUserDataBean pluginCPAUserDataBean) {
        CpaStatisticsSDK.startGameUserLogin(pluginCPAUserDataBean, new MLoginCallBack() {

            @Override
            public void onSwitchAccount() {
            }

            @Override
            public void onSuccess(PluginCPAUserDataBean p1) {
                // In the login path p1 is the same bean that was passed in. A null here can only
                // come from a direct call with a null bean, and it gets the same 9001 cancel as an
                // empty login reply.
                if (p1 != null) {
                    listener.onSuccess();
                } else {
                    listener.onCancel(null, 9001, "返回数据为空", true);
                }
            }

            @Override
            public void onCancel(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if(listener!=null){
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Fetches the SDK config for the given package and passes it on. If the server returns a null
     * SdkConfigSC, the listener hears neither onSuccess nor onCancel.
     */
    public static void getSdkConfig(String packageName, final IOwnedCommonCallBack<SdkConfigSC> listener) {
        CpaApiClient.getSdkConfig(packageName,new PageCallback<SdkConfigSC>() {
            @Override
            public void onSuccess(SdkConfigSC sdkConfigSC) {
                if (sdkConfigSC != null && listener != null) {
                    listener.onSuccess(sdkConfigSC);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }
    /**
     * Fetches the current user's info and hands it over; this method does not write it to any
     * store. As in getSdkConfig, a null reply gets no callback.
     */
    public static void getMyInfo(final IOwnedCommonCallBack<UserInfoSC> listener) {
        CpaApiClient.getMyInfo(new PageCallback<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC userInfoSC) {
                if (userInfoSC != null && listener != null) {
                    listener.onSuccess(userInfoSC);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }
    /**
     * mobile, areaCode and available are forwarded unchanged. The ApiError body on success is
     * thrown away and only onSuccess() is signalled.
     */
    public static void sendVerifyCode(String mobile,
                                      String areaCode, String available, final MOwnedCallBack listener) {
        CpaApiClient.sendVerifyCode(mobile, areaCode, available, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Public entry that only delegates to capCheckPayPassword. The pay password is passed on as
     * given, with no hashing in this class.
     */
    public static void checkPayPassword(String payPassWord,
                                        final MOwnedCallBack listener) {
        capCheckPayPassword(payPassWord, listener);
    }

    private static void capCheckPayPassword(String payPassWord,
                                            final MOwnedCallBack listener) {
        CpaApiClient.checkPayPassword(payPassWord, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Delegates to cpaModifyPayPassword. Success carries no data, so the caller only learns that
     * the server accepted the change.
     */
    public static void modifyPayPassword(String oldPayPass, String newPayPassword,
                                         final MOwnedCallBack listener) {
        cpaModifyPayPassword(oldPayPass, newPayPassword, listener);
    }

    private static void cpaModifyPayPassword(String oldPayPass, String newPayPassword,
                                             final MOwnedCallBack listener) {
        CpaApiClient.modifyPayPassword(oldPayPass, newPayPassword, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }


    /**
     * Resets the pay password with a verification code instead of the old password; both values go
     * to the API client unchanged.
     */
    public static void resetPayPassword(String newPwd, String verifyCode,
                                        final MOwnedCallBack listener) {
        cpaResetPayPassword(newPwd, verifyCode, listener);
    }

    private static void cpaResetPayPassword(String newPwd, String verifyCode,
                                            final MOwnedCallBack listener) {
        CpaApiClient.resetPayPassword(newPwd, verifyCode, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }


    /**
     * Unlike the methods that take a MOwnedCallBack, this one passes the server's ApiError body to
     * the listener, but only when it is non-null; a null body gets no callback.
     */
    public static void editLoginName(String loginName, final IOwnedCommonCallBack<ApiError> listener) {
        CpaApiClient.editLoginName(loginName, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (apiError != null && listener != null) {
                    listener.onSuccess(apiError);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Requests a code for binding a phone. It shares no state with bindPhone, so the caller must
     * pass the number again together with the received code.
     */
    public static void sendBindPhoneCode(String phone, final MOwnedCallBack listener) {
        CpaApiClient.sendBindPhoneCode(phone, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Success is signalled whatever the ApiError body contains, including null.
     */
    public static void bindPhone(String phone, String verifyCode, final MOwnedCallBack listener) {
        CpaApiClient.bindPhone(phone, verifyCode, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Takes no phone number. The returned SendVerifityCodeBean is discarded and only success is
     * reported.
     */
    public static void sendModifyPayPassVerifyCode(final MOwnedCallBack listener) {
        CpaApiClient.sendModifyPayPassVerifyCode(new PageCallback<SendVerifityCodeBean>() {
            @Override
            public void onSuccess(SendVerifityCodeBean apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Fetches the balance and hands it over. A null UserMoneySC gets no callback, as in getMyInfo.
     */
    public static void getUserMoney(final IOwnedCommonCallBack<UserMoneySC> listener) {
        CpaApiClient.getUserMoney(new PageCallback<UserMoneySC>() {
            @Override
            public void onSuccess(UserMoneySC userMoneySC) {
                if (userMoneySC != null && listener != null) {
                    listener.onSuccess(userMoneySC);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Unlike register, this request is sent at once, without waiting for the SDK config.
     */
    public static void sendRegVerifyCode(String mobile, final MOwnedCallBack listener) {
        CpaApiClient.sendRegVerifyCode(mobile, new PageCallback<SendVerifityCodeBean>() {
            @Override
            public void onSuccess(SendVerifityCodeBean apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Uses the same config-first gate as loginUser: the registration request is sent only after
     * fetchSdkConfig succeeds, and a config failure shows a toast and forwards its error.
     */
    public static void register(final String userMobile, final String code, final String userPassword, final MOwnedCallBack listener) {
        final SdkConfigManager configManager = SdkConfigManager.getInstance();
        configManager.fetchSdkConfig(new IOwnedCommonCallBack<SdkConfig>() {
            @Override
            public void onSuccess(SdkConfig sdkConfig) {
                cpaRegister(userMobile, code, userPassword, listener);
            }

            @Override
            public void onCancel(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                ToastUtil.getInstance().showToast("初始化配置失败");
                listener.onCancel(throwable, errorCode, errorMsg, isNetError);
            }
        });
    }

    /**
     * The returned PluginCPAUserDataBean is neither stored nor passed to the game-user login that
     * loginUser performs; the listener only gets onSuccess().
     */
    private static void cpaRegister(String userMobile, String code, String userPassword, final MOwnedCallBack listener) {
        CpaApiClient.register(userMobile, code, userPassword, new PageCallback<PluginCPAUserDataBean>() {
            @Override
            public void onSuccess(PluginCPAUserDataBean apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }


    /**
     * Sent directly, without the SDK config wait that setFindPwdCode goes through.
     */
    public static void sendRetrieveVerifyCode(String mobile, final MOwnedCallBack listener) {
        CpaApiClient.sendRetrieveVerifyCode(mobile, new PageCallback<SendVerifityCodeBean>() {
            @Override
            public void onSuccess(SendVerifityCodeBean apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Calls getChangePhoneCode on the client. Unlike most MOwnedCallBack adapters here, a null
     * ApiError means the listener is never called.
     */
    public static void sendChangePhoneCode(String mobile, final MOwnedCallBack listener) {
        CpaApiClient.getChangePhoneCode(mobile, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (apiError != null && listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Config-gated like loginUser and register. Phone, code and new password are passed on once
     * the config has been fetched.
     */
    public static void setFindPwdCode(final String phoneNumber,final String code,final String passWord,final MOwnedCallBack listener) {
        final SdkConfigManager configManager = SdkConfigManager.getInstance();
        configManager.fetchSdkConfig(new IOwnedCommonCallBack<SdkConfig>() {
            @Override
            public void onSuccess(SdkConfig sdkConfig) {
                cpaSetFindPwdCode(phoneNumber, code, passWord, listener);
            }

            @Override
            public void onCancel(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                ToastUtil.getInstance().showToast("初始化配置失败");
                listener.onCancel(throwable, errorCode, errorMsg, isNetError);
            }
        });
    }

    private static void cpaSetFindPwdCode(final String phoneNumber,final String code,final String passWord,final MOwnedCallBack listener) {
        CpaApiClient.setFindPwdCode(phoneNumber, code, passWord, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Takes the old number, the code for it and the new number. As with sendChangePhoneCode,
     * success is reported only for a non-null ApiError.
     */
    public static void changePhone(String oldMobile, final String oldMobileCode, final String mobile, final MOwnedCallBack listener) {
        CpaApiClient.changePhone(oldMobile, oldMobileCode, mobile, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (apiError != null && listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }


    /**
     * Delegates to cpaCheckPassword; both values go to the client unchanged.
     */
    public static void checkPassword(String oldMobileCode,
                                     String password, final MOwnedCallBack listener) {
        cpaCheckPassword(oldMobileCode, password, listener);
    }

    private static void cpaCheckPassword(String oldMobileCode,
                                         String password, final MOwnedCallBack listener) {
        CpaApiClient.checkPassword(oldMobileCode, password, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Delegates to cpaModilyPassword. type is a string forwarded as is, and no local user data is
     * updated after the change.
     */
    public static void modilyPassword(String newPwd, String accessCode, String type,
                                      final MOwnedCallBack listener) {
        cpaModilyPassword(newPwd, accessCode, type, listener);
    }

    private static void cpaModilyPassword(String newPwd, String accessCode, String type,
                                          final MOwnedCallBack listener) {
        CpaApiClient.modilyPassword(newPwd, accessCode, type, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Returns whatever StoreGameUserDatas holds. toGameUserLogin fills it after a game-user login,
     * and clearAllInfo treats it as possibly null.
     */
    public static GameUserInfo getGameUserInfo(){
        return StoreGameUserDatas.getInstance().getGameUserInfo();
    }

    /**
     * Never returns null. It tries UserInfoStore first, then the .cpaUserCache file, then a fresh
     * PluginCPAUserInfo. While the store has nothing, the file is read and parsed again on every
     * call, and a user found there is not written back to the store.
     */
    public static PluginCPAUserInfo getPluginCPAUserInfo() {
        PluginCPAUserInfo cpaUserInfo = UserInfoStore.getInstance().loadUserInfo();
        if(cpaUserInfo ==null){
            File file = new File(BaseApplication.getInstance().getFilesDir(), ".cpaUserCache");
            if (file.exists()) {
                String readFile = CacheFileUtils.readFile(file.getAbsolutePath());
                if (!TextUtils.isEmpty(readFile)) {
                    PluginCPAUserDataBean userDatas = JsonHelper.getInstance().fromJsonClass(readFile, PluginCPAUserDataBean.class);
                    // Only a bean with Data is used; a file that parses to nothing falls through
                    // to the empty user.
                    if (userDatas != null && userDatas.Data != null) {
                        cpaUserInfo = userDatas.Data;
                    }
                }
            }
            // The empty fallback lets isLogin, getCpaUserId, isMyself and the getters dereference
            // the result without null checks.
            if(cpaUserInfo==null){
                cpaUserInfo = new PluginCPAUserInfo();
            }
        }
        return cpaUserInfo;
    }

    /**
     * All seven identity values go to registByUserIDentifier unchanged. The RegistByUserTokenSC
     * reply is handed over only when non-null and is not saved locally here.
     */
    public static void registByUserToken(String source,String userIdentifier,String mobile,String nickName,
                                         String headImgUrl,String thirdToken ,String userToken,
                                             final IOwnedCommonCallBack<RegistByUserTokenSC> listener){
        CpaApiClient.registByUserIDentifier(source,userIdentifier
                , mobile, nickName, headImgUrl, thirdToken, userToken, new PageCallback<RegistByUserTokenSC>() {
            @Override
            public void onSuccess(RegistByUserTokenSC mRegistByUserTokenSC) {
                if(mRegistByUserTokenSC!=null && listener!=null){
                    listener.onSuccess(mRegistByUserTokenSC);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                if (listener != null) {
                    listener.onCancel(throwable, errorCode, errorMsg, isNetError);
                }
            }
        });
    }

    /**
     * Logged in means only that jwtToken is non-empty, whether it comes from the store or the file
     * fallback; userId is not checked.
     */
    public static boolean isLogin(){
        return !TextUtils.isEmpty(getPluginCPAUserInfo().jwtToken);
    }

    /**
     * Wipes credentials in four places: the cash session, UserDataStore's certificates, the game
     * user's certificate, and the CPA user's certificate and jwtToken. Other CPA fields such as
     * userId and userName are kept, so getCpaUserId(false) still returns the old id afterwards.
     */
    public static void clearAllInfo(){
        //清除cash Session
        saveDyCashSession("");
        //清除用户凭证
        UserDataStore.getInstance().setUserCertificates("", "");
        // The game user is saved back only if one exists, and only its certificate changes.
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        if (gameUserInfo != null) {
            gameUserInfo.userCertificate = "";
            StoreGameUserDatas.getInstance().saveGameUserInfo(gameUserInfo);
        }
        //清除cpa
        PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        // The CPA user may come from the store, the cache file or the empty fallback; in every
        // case the blanked copy is saved to UserInfoStore.
        cpaUserInfo.userCertificate = "";
        cpaUserInfo.jwtToken = "";
        UserInfoStore.getInstance().saveUserInfo(cpaUserInfo);
        CpaUserCache.clearSensitiveData();
    }

    /**
     * Writes the session straight to CashPreferences; clearAllInfo passes an empty string to clear
     * it.
     */
    public static void saveDyCashSession(String session){
        CashPreferences.getInstance().setSession(session);
    }

    /**
     * Sends the name and ID card number for verification. The VerifiedBean reply is passed on only
     * when non-null.
     */
    public static void userAuthentication(String userName,String idCard,final IOwnedCommonCallBack<VerifiedBean> listener){
        CpaApiClient.userAuthentication(userName, idCard, new PageCallback<VerifiedBean>() {
            @Override
            public void onSuccess(VerifiedBean userIsVeriFiedBean) {
                if (userIsVeriFiedBean != null&&listener!=null) {
                    listener.onSuccess(userIsVeriFiedBean);
                }
            }
            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
                if(listener!=null){
                    listener.onCancel(throwable, i, s, b);
                }
            }
        });
    }

    /**
     * Shorthand for getCpaUserId(true), so a logged-out user gives "0".
     */
    public static String getCpaUserId(){
        return getCpaUserId(true);
    }

    /**
     * Never returns null or empty; "0" stands in for no id. With isCheckLogin true, userId "42"
     * with token "abc" gives "42", and with an empty token gives "0". With false, "42" is returned
     * even after clearAllInfo has emptied the token.
     */
    public static String getCpaUserId(boolean isCheckLogin){
        PluginCPAUserInfo info = getPluginCPAUserInfo();
        String userId ;
        if(isCheckLogin){
            if (!TextUtils.isEmpty(info.jwtToken)) {
                userId = info.userId;
            }else{
                userId = "0";
            }
        }else{
            userId = info.userId;
        }
        // Covers both a user without a token and a logged-in user whose stored id is empty.
        if(TextUtils.isEmpty(userId)){
            userId = "0";
        }
        return userId;
    }

    /**
     * True only for a logged-in user whose stored id equals userId exactly. A null userId gives
     * false, and an empty stored id never matches, not even an empty argument.
     */
    public static boolean isMyself(String userId){
        PluginCPAUserInfo info = getPluginCPAUserInfo();
        String mUserId = info.userId;
        return !TextUtils.isEmpty(info.jwtToken) &&
                !TextUtils.isEmpty(mUserId) && mUserId.equals(userId);
    }

    /**
     * Returned as stored, with no default; the empty fallback user may give null.
     */
    public static String getUserName(){
        return getPluginCPAUserInfo().userName;
    }

    /**
     * Empty after clearAllInfo; isLogin tests this same value.
     */
    public static String getJwtToken() {
        return getPluginCPAUserInfo().jwtToken;
    }
}
