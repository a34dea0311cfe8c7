package com.mimeno.app.redenvelope;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.home.SimplifyBindSC;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.cpa.login.api.RequestURL;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.stubs.backend.BackendServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red-envelope API as the app reaches it: BaseNetWork with the application's common params
 * interceptor (which adds the user's certificate), RedEnvelopeUrls pointed at the backend stand-in,
 * and a user bound the way the home tab binds one (simplify bind with the CPA jwtToken, the
 * returned user kept in UserDataStore).
 */
public final class RedEnvelopeCalls {

    private RedEnvelopeCalls() {
    }

    public static void bind(String jwtToken) throws Exception {
        network();
        PluginCPAUserInfo cpa = new PluginCPAUserInfo();
        cpa.jwtToken = jwtToken;
        final SimplifyBindSC[] bound = new SimplifyBindSC[1];
        RedEnvelopeRequests.getSimplifyBindInfo(cpa, new PageCallback<SimplifyBindSC>() {
            @Override
            public void onSuccess(SimplifyBindSC sc) {
                bound[0] = sc;
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                fail("bind: " + errorCode + " " + errorMessage);
            }
        });
        waitFor(() -> bound[0] != null);
        UserDataStore.getInstance().saveUserInfo(bound[0].Data.userInfo);
    }

    private static void network() throws Exception {
        // Each test is a new start of the app, but ClickGuard's last click time is static: left
        // from the previous test, it would drop this test's first tap.
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Field client = BaseNetWork.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        client.set(null, null);
        BaseNetWork.init(RuntimeEnvironment.getApplication(),
                new BasicParamsInterceptor.Builder().setContext(RuntimeEnvironment.getApplication()).build());
        RedEnvelopeUrls.setBaseUrl(BackendServer.get().url() + "/red_api");
        BaseNetWork.clearCacheWhenBaseUrlChange();
    }

    /**
     * Logs the app in as the CPA user of this mobile number, as the login page does (the home tab
     * binds its red-envelope user from that login); returns the login's jwtToken.
     */
    public static String login(String mobile) throws Exception {
        network();
        DyRequestUrl.setDyBaseUrl(BackendServer.get().url() + "/center_api");
        RequestURL.setCpaBaseUrl(BackendServer.get().url() + "/cpa_center");
        CpaOwnedSdk.clearAllInfo();
        final String[] login = new String[1];
        CpaOwnedSdk.loginUser(mobile, "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                login[0] = "ok";
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
                login[0] = errorCode + " " + errorMessage;
            }
        });
        waitFor(() -> login[0] != null);
        assertEquals("ok", login[0]);
        return CpaOwnedSdk.getPluginCPAUserInfo().jwtToken;
    }

    /** Lets the main looper run until the condition holds (the request's callback has come). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!done.getAsBoolean()) {
            fail("no answer");
        }
    }

    /** Runs the main looper and its clock, 100 ms a step, until the supplier gives a value. */
    public static <T> T runUntil(Supplier<T> found) {
        for (int i = 0; i < 300; i++) {
            T value = found.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("not shown");
    }

    /** The texts of the shown views with this id that have one, in layout order. */
    public static List<String> shownTexts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view.getId() == id && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }
}
