package com.mimeno.app.market.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.LaunchActivity;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CpaAccountBackend;
import com.mimeno.stubs.backend.DyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher opens LaunchActivity, which opens the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void launcherOpensTheMainTabs() throws Exception {
        AppStarter.pointBackendsAt(BackendServer.get().url());
        Intent launcher = AppStarter.launcherIntent();
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Intent next = null;
        // The stand-in has no splash ad, so its answer (or the 5 s fallback) opens the main screen.
        for (int i = 0; i < 1500 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(launch).getNextStartedActivity();
        }
        assertNotNull("LaunchActivity opened nothing", next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        List<String> titles = new ArrayList<>();
        collectTabTitles(tabs, titles);
        assertEquals(Arrays.asList("\u5708\u5b50", "\u6d88\u606f", "\u7ea2\u5305", "\u89c6\u9891"), titles);
        // The first tab, the circle feed, is open.
        assertEquals(0, tabs.getCurrentTab());
        assertNotNull(main.findViewById(R.id.mimeno_circle_home_tab));
    }

    /** A profile change tells the main screen, which takes the profile from the platform's copy of the user. */
    @Test
    public void mainScreenTakesTheProfileFromThePlatform() throws Exception {
        AppStarter.pointBackendsAt(BackendServer.get().url());
        // The API clients the application built at its start keep the base URLs of then, and a
        // client an earlier test built keeps that test's application.
        BaseNetWork.clearCacheWhenBaseUrlChange();
        Field client = BaseNetWork.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        client.set(null, null);
        AtomicBoolean in = new AtomicBoolean();
        CpaOwnedSdk.loginUser("13800000002", "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                in.set(true);
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
            }
        });
        for (int i = 0; i < 1500 && !in.get(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(in.get());
        Robolectric.buildActivity(MainTabActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The name kept on the device is out of date; a profile page tells the main screen so.
        PluginCPAUserInfo kept = CpaOwnedSdk.getPluginCPAUserInfo();
        kept.nickname = "Old Name";
        UserInfoStore.getInstance().saveUserInfo(kept);
        ListenerRegistry.getInstance().notifyString("2");

        // What the drawer's header shows as the user's name.
        Object name = CpaAccountBackend.get().userInfo("10002").get("nickname");
        for (int i = 0; i < 1500 && !name.equals(CpaOwnedSdk.getPluginCPAUserInfo().nickname); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(name, CpaOwnedSdk.getPluginCPAUserInfo().nickname);
    }

    /** The app records its time in front: a record opens when it comes up and closes when it goes to the back. */
    @Test
    public void timeInFrontIsRecorded() throws Exception {
        AppStarter.pointBackendsAt(BackendServer.get().url());
        BaseNetWork.clearCacheWhenBaseUrlChange();
        DyBackend dy = BackendServer.get().api(DyBackend.class);
        int before = dy.platformRecords().size();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        for (int i = 0; i < 1500 && dy.platformRecords().size() == before; i++) {
            Thread.sleep(10);
        }
        // The app takes the record's id from the answer before it can close it.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }

        screen.pause().stop();
        for (int i = 0; i < 1500 && dy.platformRecords().get(before)[1] == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertNotEquals(0, dy.platformRecords().get(before)[1]);
    }

    private static void collectTabTitles(View view, List<String> titles) {
        if (view.getId() == R.id.mimeno_tvTab) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
