/*
 * Builds, signs and sends the news-service requests used by the circle features. Each public
 * method follows the same order: start a fresh HashMap, add the shared device and site keys
 * through addCommonParams, add the endpoint's modules selector and its own arguments, compute sign
 * with the current millisecond time, then put sign and time. The map then goes to a Retrofit call
 * on DuteMemberApi or DuteContentApi, and that Observable and the PageCallback go to
 * BaseNetWork.applyDyPostListener, whose Disposable is returned to the caller.
 */
package com.mimeno.circle.dute.api;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.entity.dute.DuteIsNeedCodeDataSC;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.util.DeviceUtils;
import com.mimeno.app.market.http.retryfactory.DuteRetryFactory;
import com.mimeno.app.market.util.SignUtils;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.circle.dute.entity.DuteRegisterDataSC;
import com.mimeno.circle.dute.entity.DuteSendSMSDataSC;
import com.mimeno.circle.dute.entity.DuteShenZhenHaoDataSC;
import com.mimeno.common.entity.dute.AttentionTabDataSC;
import com.mimeno.common.entity.dute.AuthorNumDataSC;
import com.mimeno.common.entity.dute.DuteDynamicDetailsDataSC;
import com.mimeno.common.entity.dute.DutePersonalDetailsDataSC;
import com.mimeno.common.entity.dute.DuteQuestDataSC;
import com.mimeno.common.entity.dute.DuteQuestionDataSC;
import com.mimeno.common.entity.dute.DuteSearchDataSC;
import com.mimeno.common.entity.dute.MyQuestionDataSC;
import com.mimeno.common.entity.dute.SubscribeDataSC;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; every method is static and builds its own parameter map, so concurrent requests
 * share no mutable state in this class.
 */
public class DuteRequestHelper {

    /**
     * Reads the base URL on every call, so a value set through DuteApiConfig.setBaseUrl applies to
     * the next request. The appended slash matters for Retrofit's relative paths: with a base
     * ending in /v2/, the path ctmedia resolves to /v2/ctmedia, while without it the last segment
     * v2 would be replaced.
     */
    private static DuteContentApi getContentApi() {
        String baseUrl = DuteApiConfig.getBaseUrl();
        DuteContentApi contentApi = BaseNetWork.getCommonNetApi(DuteContentApi.class, baseUrl + "/",
                new DuteRetryFactory());
        return contentApi;
    }

    /**
     * Same construction as getContentApi, bound to the account interface and its member path.
     */
    private static DuteMemberApi getMemberApi() {
        String baseUrl = DuteApiConfig.getBaseUrl();
        DuteMemberApi memberApi = BaseNetWork.getCommonNetApi(DuteMemberApi.class, baseUrl + "/",
                new DuteRetryFactory());
        return memberApi;
    }

    /**
     * 是否需要验证码接口
     *
     * @param context
     * @param callback
     * @return
     */
    public static Disposable requestNeedCode(Context context,
                                       final PageCallback<DuteIsNeedCodeDataSC> callback) {
        // A new map per request keeps one call's keys, sign and time out of any other call.
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        // Selects the captcha-requirement check; the other account calls send their own modules
        // values to the same path.
        params.put("modules", "needcaptcha:20");
        // Current time in epoch milliseconds as a decimal string; the same string is passed to
        // sign and sent as the time key, so both carry one identical value.
        String time = String.valueOf(new Date().getTime());
        // SignUtils receives the map before sign or time are put into it, with the time as a
        // separate argument; any key put after this call is not in the map it was given.
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        // The returned Disposable is the caller's only handle on the in-flight call; disposing it
        // ends the RxJava subscription.
        return BaseNetWork.applyDyPostListener(getMemberApi().isNeedCode(params), callback);
    }

    /**
     * 获取验证码接口
     *
     * @param context
     * @param callback
     * @return
     */
    public static Disposable requestSmsCode(Context context, String phone, String captcha,
                                      final PageCallback<DuteSendSMSDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        params.put("mobile", phone);
        // captcha is optional: an empty or null value leaves the key out of both the request and
        // the map given to SignUtils.
        if (!TextUtils.isEmpty(captcha)) {
            params.put("captcha", captcha);
        }
        params.put("modules", "captcha:20");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getMemberApi().sendSms(params), callback);
    }

    /**
     * 注册接口
     * @param context
     * @param phone
     * @param pasw
     * @param code
     * @param callback
     * @return
     */
    public static Disposable requestRegister(Context context, String phone, String pasw, String code,
                                         final PageCallback<DuteRegisterDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        // mobile, password and code are put without checks, and Retrofit rejects null values in a
        // @QueryMap, so callers must pass non-null strings.
        params.put("mobile", phone);
        params.put("password", pasw);
        params.put("code", code);
        params.put("modules", "regist:20");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getMemberApi().register(params), callback);
    }

    /**
     * 登录
     * @param context
     * @param account
     * @param pasw
     * @param callback
     * @return
     */
    public static Disposable requestLogin(Context context, String account, String pasw,
                                           final PageCallback<LoginDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        // Unlike the SMS and register calls, the identifier goes out under account rather than
        // mobile.
        params.put("account", account);
        params.put("password", pasw);
        params.put("modules", "cloudlogin:1");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getMemberApi().login(params), callback);
    }

    /**
     * 作者排行榜
     * @param context
     * @param page
     * @param pageSize
     * @param userId
     * @param callback
     * @return
     */
    public static Disposable getSubscribeList(Context context, int page, int pageSize, String userId,
                                         final PageCallback<AuthorNumDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        // memberid is optional; an empty or null userId sends the request without it.
        if (!TextUtils.isEmpty(userId)) {
            params.put("memberid", userId);
        }
        params.put("modules", "subscribelist:1");
        params.put("page", String.valueOf(page));
        // This endpoint takes the lowercase key pagesize, while most content calls send pageSize;
        // keep the spelling each method uses.
        params.put("pagesize", String.valueOf(pageSize));
        // A fixed app_version string goes with every content call and with no account call,
        // independent of the installed build.
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getAuthorNum(params), callback);
    }

    /**
     * 订阅
     * @param context
     * @param status 1 -取消订阅 其他 -订阅
     * @param userId
     * @param pageSize
     * @param callback
     * @return
     */
    public static Disposable subscribe(Context context, String status, String userId, String pageSize,
                                         final PageCallback<SubscribeDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        // status must not be null, since equals is called on it directly; values such as "01" or "
        // 1" still subscribe.
        if (status.equals("1")) {
            params.put("modules", "unsubscribe:1");
        } else {
            params.put("modules", "subscribe:1");
        }
        // accountid comes from userId unchecked, so a null userId is rejected by Retrofit's
        // @QueryMap.
        params.put("accountid", userId);
        if (!TextUtils.isEmpty(pageSize)) {
            // The pageSize argument is sent as memberid, and only when it is non-empty.
            params.put("memberid", pageSize);
        }
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getSubscribe(params), callback);
    }

    /**
     * 关注列表
     *
     * @param context
     * @param page
     * @param pageSize
     * @param status
     * @param callback
     * @return
     */
    public static Disposable getAttentionTab(Context context, int page, int pageSize, String status,
                                        final PageCallback<AttentionTabDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        params.put("modules", "mysubcontent:1");
        if (!TextUtils.isEmpty(status)) {
            params.put("memberid", status);
        }
        params.put("page", String.valueOf(page));
        // Here and in the later content calls the key is pageSize in camel case.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getAttentionTab(params), callback);
    }

    /**
     * 搜索
     *
     * @param context
     * @param page
     * @param pageSize
     * @param status
     * @param searchType
     * @param searchTitle
     * @param callback
     * @return
     */
    public static Disposable searchContent(Context context, int page, int pageSize, String status, String searchType,
                                     String searchTitle, final PageCallback<DuteSearchDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        params.put("modules", "search:1");
        if (!TextUtils.isEmpty(status)) {
            params.put("memberid", status);
        }
        // keyword and ctype are put unchecked, so searchTitle and searchType must be non-null;
        // status, by contrast, is an optional memberid.
        params.put("keyword", searchTitle);
        params.put("ctype", searchType);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().searchContent(params), callback);
    }

    /**
     * 问答列表
     *
     * @param context
     * @param page
     * @param pageSize
     * @param callback
     * @return
     */
    public static Disposable getFaqList(Context context,int page, int pageSize,
                                  final PageCallback<DuteQuestionDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        // faqlist:1 takes only paging; no memberid is sent with this list.
        params.put("modules", "faqlist:1");
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getQuestions(params), callback);
    }

    /**
     * 搜索问答
     * @param context
     * @param page
     * @param pageSize
     * @param searchTitle
     * @param status
     * @param callback
     * @return
     */
    public static Disposable searchFaq(Context context, int page, int pageSize, String searchTitle,
                                  String status, final PageCallback<DuteQuestionDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        // Uses the same search:1 module as searchContent, with ctype fixed to faq; only the
        // response type bound in DuteContentApi.searchFaq differs.
        params.put("modules", "search:1");
        params.put("ctype", "faq");
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyword", searchTitle);
        if (!TextUtils.isEmpty(status)) {
            params.put("memberid", status);
        }
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().searchFaq(params), callback);
    }

    /**
     * 我的问答
     * @param context
     * @param page
     * @param pageSize
     * @param type
     * @param userId
     * @param callback
     * @return
     */
    public static Disposable getMyQuestions(Context context, int page, int pageSize, String type, String userId,
                                      final PageCallback<MyQuestionDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        // faq:1 with ctype faq and a caller-supplied flag; type is put unchecked and must be
        // non-null.
        params.put("modules", "faq:1");
        params.put("ctype", "faq");
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("flag", type);
        if (!TextUtils.isEmpty(userId)) {
            params.put("memberid", userId);
        }
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getMyQuestions(params), callback);
    }


    /**
     * 动态详情
     * @param context
     * @param contentId
     * @param userId
     * @param callback
     * @return
     */
    public static Disposable getDynamicDetails(Context context, String contentId, String userId,
                                         final PageCallback<DuteDynamicDetailsDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        params.put("modules", "detail:1");
        // contentId is put unchecked and must be non-null; userId is optional.
        params.put("contentid", contentId);
        if (!TextUtils.isEmpty(userId)) {
            params.put("memberid", userId);
        }
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getDynamicDetails(params), callback);
    }

    /**
     * 发布问题
     * @param context
     * @param questId
     * @param userId
     * @param role
     * @param callback
     * @return
     */
    public static Disposable postQuestion(Context context, String questId, String userId, String role,
                                     final PageCallback<DuteQuestDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        params.put("modules", "faqpost:1");
        // The questId argument is sent as question and role as thumbs, both unchecked, so neither
        // may be null.
        params.put("question", questId);
        if (!TextUtils.isEmpty(userId)) {
            params.put("memberid", userId);
        }
        params.put("thumbs", role);
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getQuest(params), callback);
    }

    /**
     * 作者个人详情
     * @param context
     * @param accountId
     * @param page
     * @param pageSize
     * @param status
     * @param callback
     * @return
     */
    public static Disposable getPersonalDetails(Context context, String accountId, int page, int pageSize, String status,
                                            final PageCallback<DutePersonalDetailsDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);

        params.put("modules", "account:1");
        // accountId is required and unchecked; status is optional and becomes memberid when
        // non-empty.
        params.put("accountid", accountId);
        if (!TextUtils.isEmpty(status)) {
            params.put("memberid", status);
        }

        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("app_version", "3.0.6.5");
        String time = String.valueOf(new Date().getTime());
        params.put("sign", SignUtils.sign(params, String.valueOf(time)));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getPersonalDetails(params), callback);
    }

    /**
     * 深圳号列表
     * @param context
     * @param page
     * @param pageSize
     * @param callback
     * @return
     */
    public static Disposable getShenZhenHaoList(Context context, int page,int pageSize,
                                           final PageCallback<DuteShenZhenHaoDataSC> callback) {
        Map<String, String> params = new HashMap<>();
        addCommonParams(context, params);
        params.put("modules", "common:1");
        params.put("app_version", "3.0.6.5");
        // Lowercase pagesize again, as in getSubscribeList.
        params.put("pagesize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        String time = String.valueOf(new Date().getTime());
        // time is already a String, so passing it directly matches the String.valueOf(time) form
        // the other methods use.
        params.put("sign", SignUtils.sign(params, time));
        params.put("time", time);
        return BaseNetWork.applyDyPostListener(getContentApi().getShenZhenHao(params), callback);
    }

    /**
     * Runs before sign is computed in every request, so these keys are covered by the signature.
     * device_id falls back to a fixed literal when DeviceUtils.getDeviceId returns null.
     */
    private static void addCommonParams(Context context, Map<String, String> params) {
        // The client, site, type and system_name keys are literal constants, identical for every
        // request.
        params.put("clientid", "1");
        params.put("device_id", DeviceUtils.getDeviceId() == null ? "CC:9F:7A:13:53:ED" : DeviceUtils.getDeviceId());
        // ip is put as DeviceUtils.getIp returns it for this context.
        params.put("ip", DeviceUtils.getIp(context));
        params.put("siteid", "10001");
        params.put("type", "android");
        params.put("system_name", "android");
    }

}
