/*
 * Wraps the CPA account endpoints as static calls. Each one builds a parameter map from
 * BaseNetWork.ParamsBuilder, adds its fields, routes password fields through PluginCpaUtils and
 * hands the call to BaseNetWork.applyDyPostListener with the caller's PageCallback. Login runs in
 * stages. cpaLoginUser reuses a cached token for the same account or gets one from createToken and
 * saves it through UserInfoStore. userBinding then fetches the full user record, which
 * updateCpaInfo merges with the local token and password fields and persists. The WithSync
 * variants send the same requests while blocking the calling thread, and report the outcome as a
 * return value instead of through a callback.
 */
package com.mimeno.cpa.login.api;

import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameRechargeRecordDataBean;
import com.mimeno.app.market.entity.VerifiedBean;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.http.netapi.CpaBindingNetApi;
import com.mimeno.app.market.http.netapi.DyBindingNetApi;
import com.mimeno.app.market.http.retryfactory.TokenRetryFactory;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PluginCpaUtils;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.helper.CacheFileUtils;
import com.mimeno.cpa.helper.Digester;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.SendVerifityCodeBean;
import com.mimeno.cpa.entity.TokenBean;
import com.mimeno.cpa.entity.YunXingLoginInfoBean;
import com.mimeno.cpa.entity.openapi.CPAUserLoginSC;
import com.mimeno.cpa.entity.openapi.RegistByUserTokenSC;
import com.mimeno.cpa.entity.openapi.SdkConfigSC;
import com.mimeno.cpa.entity.openapi.UserInfoSC;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.cpa.pay.ali.json.UserMoneySC;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Static-only helper; the private constructor below prevents instances.
 */
public final class CpaApiClient {

    private CpaApiClient() {
    }

    /**
     * 登录cpa平台
     *
     * @param account  手机号码 或者 身份证号
     * @param pwd      登录密码
     * @param listener 登录结果回调
     */
    public static void cpaLoginUser(final String account, final String pwd, final boolean isEncrypt,
                                    final PageCallback<PluginCPAUserDataBean> listener) {
        // When no user info is cached, a fresh object stands in, so the token-request path below
        // has an object to write the new token into.
        PluginCPAUserInfo info = CpaOwnedSdk.getPluginCPAUserInfo();
        if (info == null) {
            info = new PluginCPAUserInfo();
        }
        boolean equalAccountWithOldToken = false;
        // The cached token is reused only when the account matches the cached ID card number or
        // mobile and that token is non-empty. For example, an account equal to the cached mobile
        // with a stored token skips the network entirely, and pwd is not checked. account must be
        // non-null, since equals is called on it.
        if ((account.equals(info.userCard) || account.equals(info.mobile))) {
            equalAccountWithOldToken = !TextUtils.isEmpty(info.jwtToken);
        }
        //如果账号和缓存中的不同或者缓存中的Token为空
        if (!equalAccountWithOldToken) {
            // Final copy for the anonymous callback, which writes the new token into this same
            // object.
            final PluginCPAUserInfo cpaUserInfo = info;
            createToken(account, pwd, isEncrypt, new PageCallback<TokenBean>() {

                @Override
                public void onSuccess(TokenBean tokenBean) {
                    // A response without Data becomes a 9001 error passed through this callback's
                    // own onFailure, so the listener sees a single failure path.
                    if (tokenBean != null && tokenBean.Data != null) {
                        cpaUserInfo.jwtToken = tokenBean.Data.jwtToken;
                        // With isEncrypt, pwd is kept as given in passEncrypt. The cached cipher
                        // text is cleared when the account differs from the cached card number and
                        // mobile, because that value was set for another account.
                        if (isEncrypt) {
                            cpaUserInfo.passEncrypt = pwd;
                            if (!account.equals(cpaUserInfo.userCard) && !account.equals(cpaUserInfo.mobile)) {
                                cpaUserInfo.cipherTextPwd = null;
                            }
                        } else {
                            // A plain password is stored as its MD5 hex plus DesCipher output. If
                            // encryption throws, the previous cipherTextPwd stays and the login
                            // still continues.
                            cpaUserInfo.passEncrypt = Digester.md5Hex(pwd);
                            try {
                                cpaUserInfo.cipherTextPwd = DesCipher.encrypt(pwd);
                            } catch (Exception e) {
                                DyLog.logException("CpaOwnedSdk::cpaLoginUser", e);
                            }
                        }
                        // The save comes before userBinding, which reads the user info back
                        // through CpaOwnedSdk and sends its jwtToken.
                        UserInfoStore.getInstance().saveUserInfo(cpaUserInfo);
                        userBinding(listener);
                    } else {
                        MimenoHttpException callbackErr = new MimenoHttpException(9001, "TokenBean data empty");
                        onFailure(callbackErr, callbackErr.getErrorCode(), callbackErr.getErrorMsg(), false);
                    }
                }

                @Override
                public void onFailure(Throwable e, int errCode, String errMsg, boolean dataNull) {
                    listener.onFailure(e, errCode, errMsg, dataNull);
                }
            });
        } else {
            // On the cached path the listener is called right away on the caller's thread, and no
            // request is made.
            PluginCPAUserDataBean dataBean = new PluginCPAUserDataBean();
            dataBean.Data = info;
            listener.onSuccess(dataBean);
        }
    }

    /**
     * Returns the Disposable from applyDyPostListener so the caller can cancel the request. The
     * account, whether mobile or ID number, is always sent as userMobile. With isEncrypt the
     * password goes through putParams, otherwise through putEncryptedParams.
     */
    public static Disposable createToken(String mobile, String pwd, boolean isEncrypt, PageCallback<TokenBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("userMobile", mobile);
        Map<String, String> paramPwd = new HashMap<>();
        paramPwd.put("password", pwd);
        if (isEncrypt) {
            PluginCpaUtils.putParams(params, paramPwd);
        } else {
            PluginCpaUtils.putEncryptedParams(params, paramPwd);
        }
        return BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().createToken(params), callback);
    }

    /**
     * Blocking twin of createToken, run on the calling thread. It returns the token only when a
     * body exists and resultCode is 200; any other result, or an IOException, yields null, so
     * callers must null-check.
     */
    public static TokenBean createTokenWithSync(String mobile, String pwd, boolean isEncrypt) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("userMobile", mobile);
        Map<String, String> paramPwd = new HashMap<>();
        paramPwd.put("password", pwd);
        if (isEncrypt) {
            PluginCpaUtils.putParams(params, paramPwd);
        } else {
            PluginCpaUtils.putEncryptedParams(params, paramPwd);
        }
        try {
            TokenBean tokenBean = HttpClientCommon.getCommonCPANetApi().createTokenWithSync(params).execute().body();
            if (tokenBean != null && tokenBean.resultCode == 200) {
                return tokenBean;
            }
        } catch (IOException e) {
            DyLog.logException("createTokenWithSync", e);
        }
        return null;
    }

    /**
     * CPA-用户绑定、获取token
     *
     * @param listener 获取token结果回调
     */
    public static void userBinding(final PageCallback<PluginCPAUserDataBean> listener) {
        // fillJwtToken is given the listener, so reporting a missing token is left to it. When it
        // returns false, no request is sent and this method just returns.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        boolean accessible = HttpClientCommon.fillJwtToken(params, listener);
        if (!accessible) {
            return;
        }
        final PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        // The token is read from the stored user info, so the token saved by cpaLoginUser must
        // already be stored before this call.
        params.put("jwtToken", cpaUserInfo.jwtToken);
        String baseUrl = HttpUrls.getCpaBaseUrl();
        // Binding uses its own service built on the CPA base URL plus a trailing slash, with a
        // TokenRetryFactory attached, rather than the common CPA API.
        CpaBindingNetApi api = BaseNetWork.getCommonNetApi(CpaBindingNetApi.class,
                baseUrl + "/", new TokenRetryFactory());
        BaseNetWork.applyDyPostListener(api.userBinding(params), new PageCallback<PluginCPAUserDataBean>() {
            @Override
            public void onSuccess(PluginCPAUserDataBean pluginCPAUserDataBean) {
                // Only a response with Data updates local state and reaches the listener; an empty
                // one becomes a 9001 failure through onFailure below.
                if (pluginCPAUserDataBean != null && pluginCPAUserDataBean.Data != null) {
                    updateCpaInfo(cpaUserInfo, pluginCPAUserDataBean);
                    listener.onSuccess(pluginCPAUserDataBean);
                } else {
                    MimenoHttpException callbackErr = new MimenoHttpException(9001, "PluginCPAUserDataBean data empty");
                    onFailure(callbackErr, callbackErr.getErrorCode(), callbackErr.getErrorMsg(), false);
                }
            }

            @Override
            public void onFailure(Throwable e, int errCode, String errMsg, boolean dataNull) {
                listener.onFailure(e, errCode, errMsg, dataNull);
            }
        });
    }

    /**
     * Makes the server's Data the stored user info. It first copies the local token and password
     * fields into it, then persists it to UserInfoStore, a cache file and CpaUserCache, plus a
     * preference entry when both IDs are present.
     */
    private static void updateCpaInfo(PluginCPAUserInfo cpaUserInfo, PluginCPAUserDataBean pluginCPAUserDataBean) {
        String userId = pluginCPAUserDataBean.Data.userId;
        String yunxingToken = pluginCPAUserDataBean.Data.yunXinToken;
        // Both values must be non-empty. For example, userId "42" with token "abc" stores
        // "42;abc", while an empty token leaves the earlier preference value untouched.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(yunxingToken)) {
            String userInfo = userId + ";" + yunxingToken;
            CommonPrefs.getInstance().put("yunxing_user_info", userInfo);
        }
        //登陆成功后更新UserInfo
        pluginCPAUserDataBean.Data.jwtToken = cpaUserInfo.jwtToken;
        // The local password fields overwrite whatever the response holds, so the saved record
        // carries the values cpaLoginUser computed.
        pluginCPAUserDataBean.Data.passEncrypt = cpaUserInfo.passEncrypt;
        pluginCPAUserDataBean.Data.cipherTextPwd = cpaUserInfo.cipherTextPwd;
        UserInfoStore.getInstance().saveUserInfo(pluginCPAUserDataBean.Data);
        //登陆成功后缓存用户信息
        String userCachePath = new File(BaseApplication.getInstance().getFilesDir(),
                ".mimenoUserCache").getAbsolutePath();
        // The whole response, not just Data, is serialized to JSON in a hidden file under the
        // app's files directory, and is then also handed to CpaUserCache.
        CacheFileUtils.writeFile(userCachePath,
                JsonHelper.getInstance().toJson(pluginCPAUserDataBean));
        CpaUserCache.saveUserData(pluginCPAUserDataBean);
    }

    /**
     * Blocking binding for callers without a callback; fillJwtToken gets null here. Returns false
     * when no token is available, on an IOException, or on any response that is not resultCode 200
     * with Data. Returns true only after updateCpaInfo has run.
     */
    public static boolean userBindingWithSync() {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        boolean accessible = HttpClientCommon.fillJwtToken(params, null);
        if (!accessible) {
            return false;
        }
        final PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        params.put("jwtToken", cpaUserInfo.jwtToken);
        String baseUrl = HttpUrls.getCpaBaseUrl();
        CpaBindingNetApi api = BaseNetWork.getCommonNetApi(CpaBindingNetApi.class,
                baseUrl + "/", new TokenRetryFactory());
        try {
            PluginCPAUserDataBean responseData = api.userBindingWithSync(params).execute().body();
            if (responseData != null && responseData.resultCode == 200 && responseData.Data != null) {
                updateCpaInfo(cpaUserInfo, responseData);
                return true;
            }
        } catch (IOException e) {
            DyLog.logException("cpa userBindingWithSync", e);
        }
        return false;
    }

    /**
     * 获取云信token
     *
     * @param callback 回调
     */
    public static void getYunXinToken(PageCallback<YunXingLoginInfoBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Sent only when fillJwtToken succeeds; otherwise the method returns, and any report goes
        // through the callback handed to it.
        boolean accessible = HttpClientCommon.fillJwtToken(params, callback);
        if (!accessible) {
            return;
        }
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().getYunXinToken(params), callback);
    }

    /**
     * 账号注销
     *
     * @param isReal   isReal参数
     * @param callback 回调
     */
    public static void cpaUserLogout(int isReal, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // isReal is sent as its decimal string, so 1 becomes "1". Unlike the token-gated calls, no
        // fillJwtToken check comes first.
        params.put("isReal", String.valueOf(isReal));
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().logout(params), callback);
    }

    /**
     * 获取sdk配置参数信息
     *
     * @param configType 配置类型
     * @param callback   回调
     */
    public static void getSdkConfig(String configType, PageCallback<SdkConfigSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // configType is passed through unchanged, with no token check before the request.
        params.put("configType", configType);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().getSdkConfig(params), callback);
    }

    /**
     * 自动注册
     *
     * @param userIDentifier 唯一码
     * @param userMobile     手机
     * @param thirdUserInfo  透传内容
     * @param apiVer         用户接口版本
     * @param nickName       昵称
     * @param sex            性别
     * @param headPath       头像链接
     * @param callback       回调
     */
    public static void registByUserIDentifier(
            String userIDentifier, String userMobile, String thirdUserInfo,
            String apiVer, String nickName, String sex, String headPath,
            PageCallback<RegistByUserTokenSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Only userIDentifier is always sent. Each optional field is added only when non-empty, so
        // null and "" are both left out rather than sent blank.
        params.put("userIDentifier", userIDentifier);
        if (!TextUtils.isEmpty(userMobile)) {
            params.put("userMobile", userMobile);
        }
        if (!TextUtils.isEmpty(thirdUserInfo)) {
            params.put("thirdUserInfo", thirdUserInfo);
        }
        if (!TextUtils.isEmpty(apiVer)) {
            params.put("apiVer", apiVer);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(headPath)) {
            params.put("headPath", headPath);
        }
        // encryptType has a fixed value and goes out on every call.
        params.put("encryptType", "1");
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().registByUserIDentifier(params), callback);
    }

    /**
     * cpa登陆dy账号
     *
     * @param callback 回调
     */
    public static void gameUserLogin(PageCallback<CPAUserLoginSC> callback) {
        // Unlike most calls here, this one logs in on the dy side through a DyBindingNetApi built
        // on the dy base URL, and only after fillJwtToken succeeds.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        boolean accessible = HttpClientCommon.fillJwtToken(params, callback);
        if (!accessible) {
            return;
        }
        String baseUrl = HttpUrls.getDyBaseUrl();
        DyBindingNetApi api = BaseNetWork.getCommonNetApi(DyBindingNetApi.class,
                baseUrl + "/", new TokenRetryFactory());
        BaseNetWork.applyDyPostListener(api.loginByToken(params), callback);
    }

    /**
     * Blocking form of gameUserLogin. On resultCode 200 with Data, the game user info is stored
     * through StoreGameUserDatas and true is returned; otherwise it returns false, including on an
     * IOException.
     */
    public static boolean loginByTokenWithSync() {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        boolean accessible = HttpClientCommon.fillJwtToken(params, null);
        if (!accessible) {
            return false;
        }
        String baseUrl = HttpUrls.getDyBaseUrl();
        DyBindingNetApi api = BaseNetWork.getCommonNetApi(DyBindingNetApi.class,
                baseUrl + "/", new TokenRetryFactory());
        try {
            CPAUserLoginSC responseData = api.loginByTokenWithSync(params).execute().body();
            if (responseData != null && responseData.resultCode == 200 && responseData.Data != null) {
                StoreGameUserDatas.getInstance().saveGameUserInfo(responseData.Data);
                return true;
            }
        } catch (IOException e) {
            DyLog.logException("dy loginByTokenWithSync", e);
        }
        return false;
    }


    /**
     * 实名制认证接口
     *
     * @param userIdcard   身份证号码
     * @param realname 姓名
     * @param callback 回调
     */
    public static void userAuthentication(String userIdcard, String realname, PageCallback<VerifiedBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The ID number and real name go out as plain fields under userIdcard and userRealname,
        // not through putEncryptedParams.
        params.put("userIdcard", userIdcard);
        params.put("userRealname", realname);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().authentication(params), callback);
    }

    /**
     * 注册发送验证码接口
     *
     * @param userMobile 手机号码
     * @param callback   回调
     */
    public static void sendRegVerifyCode(String userMobile, PageCallback<SendVerifityCodeBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The registration and password-recovery code requests differ only in endpoint; both send
        // the number as phone_number.
        params.put("phone_number", userMobile);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().getRegCode(params), callback);
    }

    /**
     * 找回密码发送验证码接口
     *
     * @param userMobile 手机号码
     * @param callback   回调
     */
    public static void sendRetrieveVerifyCode(String userMobile, PageCallback<SendVerifityCodeBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("phone_number", userMobile);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().getFindPwdCode(params), callback);
    }

    /**
     * 注册
     *
     * @param userMobile   手机号码
     * @param code         验证码
     * @param userPassword 密码
     * @param callback     回调
     */
    public static void register(String userMobile, String code, String userPassword, PageCallback<PluginCPAUserDataBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("userMobile", userMobile);
        params.put("code", code);
        // osType is always "1". userPassword is always encrypted through putEncryptedParams; there
        // is no pre-encrypted option here as there is in createToken.
        params.put("osType", String.valueOf(1));
        Map<String, String> paramPwd = new HashMap<>();
        paramPwd.put("userPassword", userPassword);
        PluginCpaUtils.putEncryptedParams(params, paramPwd);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().register(params), callback);
    }

    /**
     * 设置密码
     *
     * @param userMobile 手机号码
     * @param code       验证码
     * @param password   密码
     * @param callback   回调
     */
    public static void setFindPwdCode(String userMobile, String code,
                                      String password, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Here the mobile goes under phone_number, whereas register sends it as userMobile.
        params.put("phone_number", userMobile);
        params.put("code", code);
        Map<String, String> paramPwd = new HashMap<>();
        paramPwd.put("password", password);
        PluginCpaUtils.putEncryptedParams(params, paramPwd);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().findPassword(params), callback);
    }

    /**
     * 获取本人信息
     *
     * @param callback 回调
     */
    public static void getMyInfo(PageCallback<UserInfoSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Sends only the base parameters from ParamsBuilder, with no extra fields and no token
        // check.
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().info(params), callback);
    }

    /**
     * 验证手机待验证信息
     *
     * @param userMobile 手机号码
     * @param code       验证码
     * @param codeType   验证码类型
     * @param callback   回调
     */
    public static void sendVerifyCode(String userMobile, String code, String codeType, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("code", code);
        // codeType is sent as code_type, the same key that getCodeUnbundledPhone fills with a
        // fixed value.
        params.put("code_type", codeType);
        params.put("phone_number", userMobile);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().verifyCode(params), callback);
    }

    /**
     * 验证支付密码
     *
     * @param payPwd   密码
     * @param callback 回调
     */
    public static void checkPayPassword(String payPwd, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        Map<String, String> paramPwd = new HashMap<>();
        paramPwd.put("payPassword", payPwd);
        // The pay password is added only through putEncryptedParams, never as a plain field.
        PluginCpaUtils.putEncryptedParams(params, paramPwd);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().verifyPayPwd(params), callback);
    }

    /**
     * 修改支付密码，旧密码为空时设置支付密码
     *
     * @param srcPwd   旧密码
     * @param newPwd   新密码
     * @param callback 回调
     */
    public static void modifyPayPassword(String srcPwd, String newPwd, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        Map<String, String> paramPwd = new HashMap<>();
        // An empty or null srcPwd selects first-time setup, sending only payPassword to
        // initPayPwd. Otherwise both passwords go to editPayPwd; for example, srcPwd "1111" and
        // newPwd "2222" send oldPayPassword and payPassword together.
        if (TextUtils.isEmpty(srcPwd)) {
            paramPwd.put("payPassword", newPwd);
            PluginCpaUtils.putEncryptedParams(params, paramPwd);
            BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().initPayPwd(params), callback);
        } else {
            paramPwd.put("oldPayPassword", srcPwd);
            paramPwd.put("payPassword", newPwd);
            PluginCpaUtils.putEncryptedParams(params, paramPwd);
            BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().editPayPwd(params), callback);
        }
    }

    /**
     * 重置支付密码
     *
     * @param code     验证码
     * @param password 密码
     * @param callback 回调
     */
    public static void resetPayPassword(String code, String password, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The verification code is a plain field, while the new pay password is encrypted.
        params.put("code", code);
        Map<String, String> paramPwd = new HashMap<>();
        paramPwd.put("payPassword", password);
        PluginCpaUtils.putEncryptedParams(params, paramPwd);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().resetPayPwd(params), callback);
    }

    /**
     * 编辑游戏登录名/昵称
     *
     * @param userName 昵称
     * @param callback 回调
     */
    public static void editLoginName(String userName, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The new name is sent under userCode.
        params.put("userCode", userName);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().editLoginName(params), callback);
    }

    /**
     * 获取绑定手机号码验证码
     *
     * @param phone    手机
     * @param callback 回调
     */
    public static void sendBindPhoneCode(String phone, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("phone_number", phone);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().getBindPhoneCode(params), callback);
    }

    /**
     * 验证手机号绑定
     *
     * @param phone    手机
     * @param code     验证码
     * @param callback 回调
     */
    public static void bindPhone(String phone, String code, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("phone_number", phone);
        params.put("code", code);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().bindPhone(params), callback);
    }

    /**
     * 修改支付密码获取验证码
     *
     * @param callback 回调
     */
    public static void sendModifyPayPassVerifyCode(PageCallback<SendVerifityCodeBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().getEditPayPwdCode(params), callback);
    }

    /**
     * 获取余额
     *
     * @param callback 回调
     */
    public static void getUserMoney(PageCallback<UserMoneySC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The balance comes from the dy API through getCommonDyNetApi, not the CPA API used by the
        // neighbouring calls.
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonDyNetApi().getUserMoney(params), callback);
    }

    /**
     * 号码替换接口
     *
     * @param orgPhone    旧手机号
     * @param code        验证码
     * @param tagetPhone  目标手机号
     * @param pageCallback 回调
     */
    public static void changePhone(String orgPhone, String code, String tagetPhone, PageCallback<ApiError> pageCallback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The code and both numbers go in one request: orgPhone as phone_number and tagetPhone as
        // new_phone_number.
        params.put("code", code);
        params.put("new_phone_number", tagetPhone);
        params.put("phone_number", orgPhone);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().changePhone(params), pageCallback);
    }

    /**
     * 获取更换号码验证码接口
     *
     * @param tagetPhone  目标手机号
     * @param pageCallback 回调
     */
    public static void getChangePhoneCode(String tagetPhone, PageCallback<ApiError> pageCallback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The code is requested for the target number, not the current one.
        params.put("phone_number", tagetPhone);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().getChangePhoneCode(params), pageCallback);
    }


    //验证登录密码接口
    public static void checkPassword(String phone, String password, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("userMobile", phone);
        Map<String, String> paramPwd = new HashMap<>();
        // The login password is encrypted under userPassword, the same key register uses.
        paramPwd.put("userPassword", password);
        PluginCpaUtils.putEncryptedParams(params, paramPwd);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().checkPassword(params), callback);
    }

    //编辑登录密码接口
    public static void modilyPassword(String phone, String newPassword, String oldPassword, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("userMobile", phone);
        Map<String, String> paramPwd = new HashMap<>();
        paramPwd.put("userPasswordNew", newPassword);
        paramPwd.put("userPasswordOld", oldPassword);
        // The old and new passwords are encrypted together in a single putEncryptedParams call.
        PluginCpaUtils.putEncryptedParams(params, paramPwd);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().modilyPassword(params), callback);
    }

    //发送解绑手机验证码接口
    public static void getUnbundledPhoneCode(PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // No number is sent, only the base parameters.
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().getUnBindPhoneVCode(params), callback);
    }

    //根据验证码解绑手机号码接口
    public static void getCodeUnbundledPhone(String code, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // code_type has a fixed value for this endpoint; only the code comes from the caller.
        params.put("code_type", "10");
        params.put("code", code);
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().unBindPhoneForVCode(params), callback);
    }

    public static void getRechargeRecordList(final int curPage, final int pageCount,
                                             final PageCallback<GameRechargeRecordDataBean> pageCallback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // pageCount is sent under pageData; for example, curPage 2 with pageCount 20 sends "2" and
        // "20". No bounds are checked, so zero or negative values reach the server unchanged.
        params.put("curPage", String.valueOf(curPage));
        params.put("pageData", String.valueOf(pageCount));
        BaseNetWork.applyDyPostListener(HttpClientCommon.getCommonCPANetApi().chargeRecord(params), pageCallback);
    }

}
