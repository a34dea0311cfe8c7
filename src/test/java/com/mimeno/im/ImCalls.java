package com.mimeno.im;

import android.os.Looper;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.ImBindingNetApi;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.util.config.ApiConfig;
import com.mimeno.im.util.config.api.ImApi;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM server as the app calls it: ImApi and ImBindingNetApi through BaseNetWork's proxy, at
 * ApiConfig's base URL pointed at the backend stand-in, each answer awaited on the main looper the
 * way BaseNetWork.applyDyPostListener delivers it.
 */
final class ImCalls {

    /** What the PageCallback received. */
    static final class Result<T> {
        T data;
        int errorCode;
        String errorMessage;
        boolean done;
    }

    private ImCalls() {
    }

    static ImApi api() throws Exception {
        if (BaseNetWork.getApplication() == null) {
            BaseNetWork.init(RuntimeEnvironment.getApplication(), chain -> chain.proceed(chain.request()));
        }
        ApiConfig.setBaseUrl(BackendServer.get().url() + "/im_center");
        ApiConfig.setApprenticeBaseUrl(BackendServer.get().url() + "/apprentice-api");
        return BaseNetWork.getNoCacheCommonNetApi(ImApi.class, ApiConfig.getBaseUrl() + "/", new DefaultRetryFactory());
    }

    /** Logs userId in to the IM server with a login token, as userBinding does; its certificate. */
    static String login(int userId) {
        String token = "jwt-test-" + userId;
        BackendServer.get().api(ImBackend.class).bindToken(token, userId);
        ImBindingNetApi binding = BaseNetWork.getNoCacheCommonNetApi(ImBindingNetApi.class,
                ApiConfig.getBaseUrl() + "/", new DefaultRetryFactory());
        return call(binding.userBinding(params("jwtToken", token))).data.Data.userCertificate;
    }

    static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    static <T> Result<T> call(Observable<T> observable) {
        final Result<T> result = new Result<>();
        BaseNetWork.applyDyPostListener(observable, new PageCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.data = data;
                result.done = true;
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                result.errorCode = errorCode;
                result.errorMessage = errorMessage;
                result.done = true;
            }
        });
        for (int i = 0; i < 400 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!result.done) {
            fail("no answer");
        }
        return result;
    }

    static <T> T ok(Observable<T> observable) {
        Result<T> r = call(observable);
        assertEquals(r.errorMessage, 0, r.errorCode);
        return r.data;
    }
}
