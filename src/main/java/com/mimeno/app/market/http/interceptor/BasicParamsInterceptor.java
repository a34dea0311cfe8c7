/*
 * Rewrites each outgoing OkHttp request and inspects its response. Configured header pairs and raw
 * header lines are appended to the request headers, and configured query parameters are appended
 * to its URL. For form-encoded POSTs, the configured fields are appended to the body, together
 * with session fields chosen by which base URL the request targets. When the merged body carries
 * dySignType and sign, handlePostSign replaces it with a re-signed copy. After the call proceeds,
 * a JSON "extend" response header can trigger a registered callback. All configuration lives in
 * four collections filled through Builder.
 */
package com.mimeno.app.market.http.interceptor;

import android.app.Application;
import android.text.TextUtils;

import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.util.CallbackManager;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.Md5Utils2;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.cash.CashConfig;
import com.mimeno.cash.preference.CashPreferences;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.helper.PackageNameResolver;
import com.mimeno.cpa.helper.PayResVersionUtil;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.cpa.login.api.RequestURL;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.game.config.GameConfig;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.movie.api.MovieApiUrls;
import com.mimeno.statistics.http.StatisticsHttpClient;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds configured headers, query parameters and form fields to outgoing requests.
 */
public class BasicParamsInterceptor implements Interceptor {
    /**
     * Appended to the URL of every request, whatever its method; an empty map leaves the URL
     * untouched.
     */
    Map<String, String> queryParamsMap = new HashMap<>();
    /**
     * Form fields appended only to the body of form-encoded POSTs; other requests never receive
     * them.
     */
    Map<String, String> paramsMap = new HashMap<>();
    /**
     * Header name/value pairs, added alongside any existing header of the same name rather than
     * replacing it.
     */
    Map<String, String> headerParamsMap = new HashMap<>();
    /**
     * Raw "Name: value" lines; the Builder only checks that each contains a colon.
     */
    List<String> headerLinesList = new ArrayList<>();
    /**
     * Needed by setCPASession for package, device and version lookups, so setContext must be
     * called before any request reaches the CPA base URL.
     */
    private Application mApp;

    /**
     * Private so that instances come only from Builder.
     */
    private BasicParamsInterceptor() {
    }

    /**
     * Headers are applied first, then the URL, then the body, all on one Request.Builder so that
     * each step keeps the changes of the earlier ones.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder headersBuilder = request.newBuilder();

        // Starts from the request's own headers; add() appends, so a configured header whose name
        // already exists ends up with two values.
        Headers.Builder sheaderBuilder = request.headers().newBuilder();
        if (headerParamsMap.size() > 0) {
            for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
                sheaderBuilder.add(entry.getKey(), entry.getValue());
            }
            // The header lines below are added to the same builder, so setting headers() again
            // there replaces this with a superset and loses none of these pairs.
            headersBuilder.headers(sheaderBuilder.build());
        }
        if (headerLinesList.size() > 0) {
            for (String line : headerLinesList) {
                sheaderBuilder.add(line);
            }
            headersBuilder.headers(sheaderBuilder.build());
        }

        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        if (queryParamsMap.size() > 0) {
            // request is reassigned so the body check and session routing below see the URL with
            // query parameters; with no query parameters it stays the original request.
            request = injectParamsIntoUrl(httpUrlBuilder, headersBuilder, queryParamsMap);
        }

        // Both checks are needed: canInjectIntoBody confirms a form-encoded POST by content type,
        // and the instanceof test ensures the body really holds form fields.
        if (canInjectIntoBody(request) && request.body() instanceof FormBody) {
            // A separate body holding only the added fields; it is serialized and concatenated to
            // the original body rather than merged field by field.
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                formBodyBuilder.add(entry.getKey(), entry.getValue());
            }
            setMoudleSession(request.url().toString(), formBodyBuilder);

            FormBody formBody = formBodyBuilder.build();
            String postBodyString = bodyToString(request.body());
            // Example: an original body "a=1" and added fields "b=2" give "a=1&b=2"; an empty
            // original gives just "b=2" with no leading separator. Both parts are already
            // percent-encoded by FormBody.
            String postSign = handlePostSign(postBodyString + ((postBodyString.length() > 0) ? "&" : "") + bodyToString(formBody));
            DyLog.logDebug("BasicParamsInterceptor::intercept", request.url().toString());
            // The body is replaced wholesale by this string, so it is no longer a FormBody; post()
            // keeps the method as POST.
            RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postSign);
            headersBuilder.post(newRequestBody);
        }

        // The response is returned unchanged; the header inspection only causes side effects.
        Response response = chain.proceed(headersBuilder.build());
        handleResponseHeadsPushMsg(response);
        return response;
    }

    /**
     * Runs synchronously inside intercept, so a registered callback executes on the thread that is
     * making the call.
     */
    private void handleResponseHeadsPushMsg(Response response) {
        Headers headers = response.headers();
        DyLog.logDebug("HEADER", "-------------BasicParamsInterceptor start-----------------");
        String extend = headers.get("extend");
        if (!TextUtils.isEmpty(extend)) {
            try {
                DyLog.logDebug("HEADER", "extend : " + extend);
                JSONObject json = new JSONObject(extend);
                // optInt yields 0 when cmsg is absent or not numeric, so only a value of 1
                // triggers the callback.
                if (json.optInt("cmsg") == 1) {
                    DyLog.logDebug("HEADER_PUSH", "extend : " + extend);
                    CallbackManager.Callback2 callback = CallbackManager.getInstance().getCallback();
                    if (callback != null) {
                        callback.onCallback();
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is logged and otherwise ignored, and the response still reaches
                // the caller.
                e.printStackTrace();
            }
        }
        DyLog.logDebug("HEADER", "-------------BasicParamsInterceptor end-----------------");
    }

    /**
     * When the body carries dySignType and sign, rebuilds it without dySignType and with
     * the sign recomputed over the sorted remaining parameters.
     */
    private String handlePostSign(String postParamsString) {
        if (TextUtils.isEmpty(postParamsString)) {
            return postParamsString;
        }
        String[] params = postParamsString.split("&");
        // A cheap substring test before parsing; it can also pass for other keys containing these
        // words, so the loop below still checks for the exact keys.
        if (!postParamsString.contains("dySignType") || !postParamsString.contains("sign")) {
            return postParamsString;
        }
        Map<String, String> map = new HashMap<>();
        String dySignType = null;
        String dySign = null;
        for (String param : params) {
            String[] keyValue;
            try {
                // A limit of -1 keeps a trailing empty value, so "k=" gives an empty string; a
                // part with no '=' throws on keyValue[1], is caught, and is dropped from the map.
                keyValue = param.split("=", -1);
                String key = URLDecoder.decode(keyValue[0], "utf-8");
                String value = URLDecoder.decode(keyValue[1], "utf-8");
                // An empty dySignType is kept in the map like any other field; a non-empty one is
                // left out of the rebuilt body.
                if ("dySignType".equals(key) && !TextUtils.isEmpty(value)) {
                    dySignType = value;
                } else if ("sign".equals(key)) {
                    dySign = value;
                } else {
                    // For repeated keys the last value wins.
                    map.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both markers must have been found as exact keys; otherwise the body passes through
        // unchanged.
        if (dySignType == null || dySign == null) {
            return postParamsString;
        }
        String sortStrings = getSortParamString(map);
        // The incoming sign value acts as a prefix. Example: with sign=K and fields b=2 and a=1,
        // the string "K&a=1&b=2" is uppercased to "K&A=1&B=2" and then hashed.
        String newSign = Md5Utils2.md5String((dySign + sortStrings).toUpperCase());
        map.put("sign", newSign);

        // The rebuilt body follows HashMap iteration order, not the original order, and FormBody
        // re-encodes the decoded values.
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> param : map.entrySet()) {
            formBodyBuilder.add(param.getKey(), param.getValue());
        }
        FormBody formBody = formBodyBuilder.build();
        String resultString = bodyToString(formBody);
        return resultString;
    }

    /**
     * Sorts by key with String.compareTo, which is case-sensitive (uppercase letters sort before
     * lowercase), and prefixes every pair with "&"; an empty map gives "". Values are joined raw,
     * without URL encoding.
     */
    private String getSortParamString(Map<String, String> map) {
        List<Map.Entry<String, String>> list = new LinkedList<Map.Entry<String, String>>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });

        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : list) {
            result.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }
        return result.toString();
    }

    /**
     * True only for POST requests whose body has a media subtype of x-www-form-urlencoded; a body
     * with no content type is rejected.
     */
    private boolean canInjectIntoBody(Request request) {
        if (request == null) {
            return false;
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        MediaType type = body.contentType();
        if (type == null) {
            return false;
        }
        if (!TextUtils.equals(type.subtype(), "x-www-form-urlencoded")) {
            return false;
        }
        return true;
    }

    /**
     * Adds every entry as an encoded query parameter and returns the request built with all header
     * changes made so far; intercept calls it only with a non-empty map.
     */
    private Request injectParamsIntoUrl(HttpUrl.Builder httpUrlBuilder, Request.Builder requestBuilder, Map<String, String> paramsMap) {
        if (paramsMap.size() > 0) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                httpUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            requestBuilder.url(httpUrlBuilder.build());
            return requestBuilder.build();
        }
        return null;
    }

    /**
     * Serializes the body into an in-memory okio Buffer and reads it back as UTF-8; a null body
     * gives "". The buffer is closed on every path.
     */
    private static String bodyToString(final RequestBody request) {
        final Buffer buffer = new Buffer();
        try {
            if (request != null) {
                request.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        } finally {
            buffer.close();
        }
    }

    /**
     * Every setter changes the one interceptor created in the constructor, and build() returns
     * that same instance, so setters called after build() still change it.
     */
    public static class Builder {
        BasicParamsInterceptor interceptor;

        public Builder() {
            interceptor = new BasicParamsInterceptor();
        }

        public Builder setContext(Application context) {
            interceptor.mApp = context;
            return this;
        }

        /**
         * A repeated key overwrites the earlier value.
         */
        public Builder addParam(String key, String value) {
            interceptor.paramsMap.put(key, value);
            return this;
        }

        public Builder addParamsMap(Map<String, String> paramsMap) {
            interceptor.paramsMap.putAll(paramsMap);
            return this;
        }

        public Builder addHeaderParam(String key, String value) {
            interceptor.headerParamsMap.put(key, value);
            return this;
        }

        public Builder addHeaderParamsMap(Map<String, String> headerParamsMap) {
            interceptor.headerParamsMap.putAll(headerParamsMap);
            return this;
        }

        /**
         * Only the presence of a colon is checked here; Headers.Builder.add parses the full line
         * later, when intercept runs.
         */
        public Builder addHeaderLine(String headerLine) {
            int index = headerLine.indexOf(':');
            if (index == -1) {
                throw new IllegalArgumentException("Unexpected header: " + headerLine);
            }
            interceptor.headerLinesList.add(headerLine);
            return this;
        }

        /**
         * Lines are checked and stored one at a time, so an invalid line throws after the earlier
         * lines have already been stored.
         */
        public Builder addHeaderLinesList(List<String> headerLinesList) {
            for (String headerLine : headerLinesList) {
                int index = headerLine.indexOf(':');
                if (index == -1) {
                    throw new IllegalArgumentException("Unexpected header: " + headerLine);
                }
                interceptor.headerLinesList.add(headerLine);
            }
            return this;
        }

        public Builder addQueryParam(String name, String value) {
            interceptor.queryParamsMap.put(name, value);
            return this;
        }

        public Builder addQueryParamsMap(Map<String, String> queryParamsMap) {
            interceptor.queryParamsMap.putAll(queryParamsMap);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }

    /**
     * Adds the session fields of the module whose base URL the request goes to.
     */
    private void setMoudleSession(String urlString, FormBody.Builder builder) {
        // The branches are tested in order and at most one runs, so a URL matching several base
        // URLs gets the first group's fields, and a URL matching none gets no session fields.
        if (urlString.startsWith(DyRequestUrl.getDyBaseUrl())
                || urlString.startsWith(ShareUrls.getCircleApiUrl())
                || urlString.startsWith(ShareUrls.getBetApiUrl())
                || urlString.startsWith(MovieApiUrls.getBaseUrl())
                || urlString.startsWith(com.mimeno.beauty.config.ApiConfig.getBaseUrl())
                || urlString.startsWith(com.mimeno.im.util.config.ApiConfig.getApprenticeBaseUrl())) {
            // All six of these base URLs share the userCertificate stored in StoreGameUserDatas.
            setCommonMoudleSession(builder);
        } else if (urlString.startsWith(RequestURL.getCpaBaseUrl())) {
            setCPASession(builder);
        } else if (urlString.startsWith(RedEnvelopeUrls.getBaseUrl())) {
            setRedEnvelopeSession(builder);
        } else if (urlString.startsWith(CashConfig.getBaseUrl())) {
            setCashSession(builder);
        } else if (urlString.startsWith(com.mimeno.im.util.config.ApiConfig.getBaseUrl())) {
            setImSession(builder);
        } else if (urlString.startsWith(StatisticsHttpClient.getBaseUrl())) {
            setStatisticsSession(builder);
        }
    }

    /**
     * Statistics requests get the common certificate, plus "uc" when a CPA user id exists.
     */
    private void setStatisticsSession(FormBody.Builder builder) {
        setCommonMoudleSession(builder);
        String uid = CpaOwnedSdk.getCpaUserId();
        if (!TextUtils.isEmpty(uid)) {
            builder.add("uc", uid);
        }
    }

    /**
     * Like the cash and red envelope setters, a missing or empty value adds nothing rather than an
     * empty field.
     */
    private void setImSession(FormBody.Builder builder) {
        String serverSetting = ImPrefsUtil.getSetting();
        if (!TextUtils.isEmpty(serverSetting)) {
            builder.add("userCertificate", serverSetting);
        }
    }

    private void setCashSession(FormBody.Builder builder) {
        String sessionId = CashPreferences.getInstance().getSession();
        if (!TextUtils.isEmpty(sessionId)) {
            builder.add("userCertificate", sessionId);
        }
    }

    private void setRedEnvelopeSession(FormBody.Builder builder) {
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.userCertificate)) {
                builder.add("userCertificate", userInfo.userCertificate);
            }
        }
    }

    /**
     * Needs mApp. gameId, appKey and masterSecret are added only when meta info is found, while
     * the remaining fields are added for every CPA request.
     */
    private void setCPASession(FormBody.Builder builder) {
        GameConfig.MetaInfo meta = GameConfig.getMetaInfo(mApp);
        if (meta != null) {
            builder.add("gameId", meta.gameId);
            builder.add("appKey", meta.appKey);
            builder.add("masterSecret", meta.appSecret);
        }
        builder.add("app_code", "APP_CODE_PLACEHOLDER");
        builder.add("userToken", DeviceInfo.getDeviceId(mApp));
        builder.add("sdkVersionName", PayResVersionUtil.getPayResVersionName(mApp));
        builder.add("sdkVersionCode", String.valueOf(PayResVersionUtil.getPayResVersionCode(mApp)));
        builder.add("packgeName", mApp.getPackageName());
        // 2 when this package is the resolved one, otherwise 1
        String startType = mApp.getPackageName().equals(PackageNameResolver.resolveAppName(mApp)) ? String.valueOf(2) : String.valueOf(1);
        builder.add("startType", startType);
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.userCertificate)) {
                builder.add("userCertificate", userInfo.userCertificate);
            }
        }
        String uid = CpaOwnedSdk.getCpaUserId();
        // Unlike setStatisticsSession, uc is added without checking whether it is empty.
        builder.add("uc", uid);
    }

    /**
     * Adds userCertificate only when a stored game user has a non-empty certificate.
     */
    private void setCommonMoudleSession(FormBody.Builder builder) {
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        if (gameUserInfo != null) {
            if (!TextUtils.isEmpty(gameUserInfo.userCertificate)) {
                builder.add("userCertificate", gameUserInfo.userCertificate);
            }
        }
    }
}
