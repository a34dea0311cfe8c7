package com.mimeno.statistics.http;

import android.content.Context;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.core.StatisticsLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uploads the statistics records (JSON lists of PageDuration / EventDuration) to the
 * statistics server, form-encoded; a reply whose resultCode is 200 is a success.
 */
public class StatisticsHttpClient {

    static final String PAGE_PATH = "/statistics/uploadPageDuration.do";
    static final String EVENT_PATH = "/statistics/uploadEventDuration.do";

    private static String baseUrl = "";
    private static String userId = "";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static void setBaseUrl(String url) {
        baseUrl = url == null ? "" : url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /** The user the records belong to ("uc"). */
    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static void uploadPageDurations(Context context, String json, PageCallback callback) {
        post(PAGE_PATH, "pageDurations", json, callback);
    }

    public static void uploadEventDurations(Context context, String json, PageCallback callback) {
        post(EVENT_PATH, "eventDurations", json, callback);
    }

    private static void post(String path, String field, String json, final PageCallback callback) {
        FormBody body = new FormBody.Builder()
                .add(field, json)
                .add("uc", userId)
                .build();
        Request request;
        try {
            request = new Request.Builder().url(baseUrl + path).post(body).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e, -1, e.getMessage(), false);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                StatisticsLogger.debug("upload failed: " + e);
                callback.onFailure(e, -1, e.getMessage(), true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // OkHttp reports nothing once onResponse is called; the upload task waits for every call.
                    onFailure(call, e);
                    return;
                }
                ApiError result = null;
                try {
                    result = JsonHelper.getInstance().fromJsonClass(text, ApiError.class);
                } catch (Exception e) {
                    StatisticsLogger.debug("bad reply: " + text);
                }
                if (response.isSuccessful() && result != null && result.resultCode == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(null, result == null ? response.code() : result.resultCode,
                            result == null ? response.message() : result.message, false);
                }
            }
        });
    }
}
