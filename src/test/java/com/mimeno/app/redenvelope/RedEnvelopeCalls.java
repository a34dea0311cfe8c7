package com.mimeno.app.redenvelope;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.activity.center.LoginActivity;
import com.mimeno.app.market.activity.center.RegisterOneActivity;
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
import com.mimeno.common.webview.CommonX5Webview;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImCalls;
import com.mimeno.res.AppResources;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CpaAccountBackend;

import com.tencent.smtt.sdk.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /**
     * Lets the next tap through ClickGuard, whose last click time is static and real: left from
     * the previous test (each test is a new start of the app) or from a tap a moment ago, it would
     * drop the tap.
     */
    public static void allowTap() throws Exception {
        Field lastClick = ClickGuard.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    /**
     * A new user, registered and bound as the home tab binds one, with the app's route table
     * loaded, as the pages opened by their routes need; returns the user's jwtToken.
     */
    public static String boundUserWithRoutes() throws Exception {
        String jwt = register();
        bind(jwt);
        RouteRegister.registerAll();
        ARouter.init(RuntimeEnvironment.getApplication());
        return jwt;
    }

    /** The page the app started last, created and shown as the system would. */
    public static Activity startedPage() throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Where a control lies on the screen: whole, and at least 40dp each way, a finger's size. */
    public static Rect fingerSized(View control) {
        Rect seen = new Rect();
        float dp = control.getResources().getDisplayMetrics().density;
        assertTrue(control.isShown() && control.getGlobalVisibleRect(seen)
                && seen.width() == control.getWidth() && seen.height() == control.getHeight());
        assertTrue(control.getWidth() >= 40 * dp && control.getHeight() >= 40 * dp);
        return seen;
    }

    /** A finger's tap on a control that lies finger-sized on the screen, in its middle, through its window. */
    public static void fingerTap(View control) {
        touch(control, fingerSized(control));
    }

    /** A finger's tap in the middle of where a view lies on the screen, through its window. */
    public static void touch(View control, Rect seen) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, seen.centerX(), seen.centerY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void network() throws Exception {
        allowTap();
        ImCalls.network(new BasicParamsInterceptor.Builder().setContext(RuntimeEnvironment.getApplication()).build());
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

    /**
     * Registers a phone number no one has on the register page, as a new user does, and lets the
     * login page it opens log the new account in; returns the login's jwtToken.
     */
    public static String register() throws Exception {
        network();
        CpaOwnedSdk.clearAllInfo();
        int free = 1;
        while (CpaAccountBackend.get().findByAccount(String.format("135%08d", free)) != null) {
            free++;
        }
        String phone = String.format("135%08d", free);
        Activity register = Robolectric.buildActivity(RegisterOneActivity.class).setup().get();
        ((TextView) register.findViewById(AppResources.Id.et_phone)).setText(phone);
        register.findViewById(AppResources.Id.tv_get_verification_code).performClick();
        String code = runUntil(() -> CpaAccountBackend.get().lastCode(phone));
        ((TextView) register.findViewById(AppResources.Id.et_pwd)).setText("abc12345");
        ((TextView) register.findViewById(AppResources.Id.et_verification_code)).setText(code);
        register.findViewById(AppResources.Id.btn_registered).performClick();
        Intent next = runUntil(() -> shadowOf(register).getNextStartedActivity());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        runUntil(() -> login.isFinishing() ? login : null);
        return CpaOwnedSdk.getPluginCPAUserInfo().jwtToken;
    }

    /** Taps the main screen's red-envelope tab (the third) in its bottom bar; the screen. */
    public static View homeTab(MainTabActivity main) {
        View tab = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).findViewById(R.id.mimeno_tvTab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        return main.getWindow().getDecorView();
    }

    /**
     * Taps the link of the plain page that the screen's web view shows (the web view does not
     * draw it here): the page is read from the address the web view loaded and its link goes to
     * the web view's client, as a tap on it would.
     */
    public static void tapPageLink(View screen) throws Exception {
        String html = shownPage(screen);
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        WebView web = find(screen, CommonX5Webview.class).getWebView();
        web.getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
    }

    /** The plain page that the screen's web view shows, read from the address it loaded. */
    public static String shownPage(View screen) throws Exception {
        WebView web = runUntil(() -> {
            CommonX5Webview found = find(screen, CommonX5Webview.class);
            return found == null || found.getWebView().getUrl() == null ? null : found.getWebView();
        });
        try (InputStream in = new URL(web.getUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /**
     * Runs the main looper and its clock, 100 ms a step, until the supplier gives a value; each
     * step lets the app's threads run for 30 ms, about nine seconds in all, which the stand-ins'
     * answers may take on a loaded machine.
     */
    public static <T> T runUntil(Supplier<T> found) {
        for (int i = 0; i < 300; i++) {
            T value = found.get();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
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
