package com.mimeno.app.market.http;

import android.os.Looper;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.cpa.login.api.RequestURL;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.DyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The heart beat keeps the login's session alive. The re-login job: a DY call whose session the
 * server no longer knows gets 301; BaseNetWork's retry logs the game user in again with the
 * stored CPA token (CommonRetryFactory) and sends the call again with the new session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SessionReloginTest {

    @Test
    public void expiredSessionIsRenewedAndTheCallRetried() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        String url = BackendServer.get().url();
        DyRequestUrl.setDyBaseUrl(url + "/center_api");
        RequestURL.setCpaBaseUrl(url + "/cpa_center");
        BaseNetWork.clearCacheWhenBaseUrlChange();
        // As MimenoApplication.onCreate sets the network up (a client an earlier test built goes).
        ImCalls.network(new BasicParamsInterceptor.Builder().setContext(app).build());

        AtomicReference<String> login = new AtomicReference<>();
        CpaOwnedSdk.loginUser("13800000002", "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                login.set("ok");
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
                login.set(errorCode + " " + errorMessage);
            }
        });
        await(login);
        assertEquals("ok", login.get());
        GameUserInfo user = CpaOwnedSdk.getGameUserInfo();
        assertNotNull(user.userCertificate);

        // The heart beat keeps the session the login gave alive.
        AtomicReference<String> kept = new AtomicReference<>();
        HttpClientCommon.makeSessionValidLonger(user.userCertificate, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                kept.set("ok");
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                kept.set(errorCode + " " + errorMessage);
            }
        });
        await(kept);
        assertEquals(1, BackendServer.get().api(DyBackend.class).heartBeats(user.userCertificate));

        // The stored session is one the server never issued.
        user.userCertificate = "expired-" + user.userCertificate;
        StoreGameUserDatas.getInstance().saveGameUserInfo(user);

        AtomicReference<String> beat = new AtomicReference<>();
        HttpClientCommon.makeSessionValidLonger(user.userCertificate, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                beat.set("ok");
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                beat.set(errorCode + " " + errorMessage);
            }
        });
        await(beat);
        assertEquals("ok", beat.get());
        String renewed = CpaOwnedSdk.getGameUserInfo().userCertificate;
        assertNotEquals(user.userCertificate, renewed);
        assertEquals(1, BackendServer.get().api(DyBackend.class).heartBeats(renewed));
    }

    private static void await(AtomicReference<String> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
