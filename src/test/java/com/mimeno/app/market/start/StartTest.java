package com.mimeno.app.market.start;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.LaunchActivity;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
