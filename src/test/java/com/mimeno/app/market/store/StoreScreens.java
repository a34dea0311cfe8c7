package com.mimeno.app.market.store;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.entity.DynamicInitSC;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.cpa.login.api.RequestURL;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.im.ImCalls;
import com.mimeno.stubs.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game-store screens as the app reaches them: the DY base URL pointed at the backend
 * stand-in, the network and the routes set up as the application does, then the activity a
 * navigation started, run until its requests have answered.
 */
final class StoreScreens {

    private StoreScreens() {
    }

    static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DyRequestUrl.setDyBaseUrl(BackendServer.get().url() + "/center_api");
        RequestURL.setCpaBaseUrl(BackendServer.get().url() + "/cpa_center");
        BaseNetWork.clearCacheWhenBaseUrlChange();
        // As MimenoApplication.onCreate sets the network up (a client an earlier test built goes).
        ImCalls.network(new BasicParamsInterceptor.Builder().setContext(app).build());
        DownloadManagerHolder.getInstance().initWithContext(app);
        RouteRegister.registerAll();
        ARouter.init(app);
        return app;
    }

    /** A device on Wi-Fi with room for the game, the CDN host set as the activation answer sets it. */
    static Application onWifiWithRoom() throws Exception {
        Application app = start();
        // As the activation answer sets the CDN host.
        DynamicInitSC.DynamicData hosts = new DynamicInitSC.DynamicData();
        hosts.cdnHost = BackendServer.get().url() + "/app";
        HttpUrls.refreshDynamicUrls(hosts);
        // A device on Wi-Fi with room for the game.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return app;
    }

    /** Signs a seeded account in, as the login screen does. */
    static void signIn() throws Exception {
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
        for (int i = 0; i < 1000 && login.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("ok", login.get());
    }

    /** Builds the activity the last navigation started and lets it load. */
    static <T extends Activity> T open() throws Exception {
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Builds the activity a screen started (once its route has run) and lets it load. */
    static <T extends Activity> T openFrom(Activity screen) throws Exception {
        settle();
        return open(shadowOf(screen).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent started) throws Exception {
        assertNotNull("nothing was started", started);
        Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper while the stand-in answers. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts the screen shows. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
