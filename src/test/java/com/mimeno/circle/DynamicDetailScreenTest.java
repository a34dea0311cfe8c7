package com.mimeno.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.circle.ui.favort.activity.DynamicDetailActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.movie.MediaCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 49, a post's detail page: /circle/toDynamicDetailPage, opened with a post's id as the feed
 * opens it, loads that post from the circle stand-in and shows its text, and under it the titles
 * of its channel's other articles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DynamicDetailScreenTest {

    @Test
    public void aPostOpensOnItsDetailPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        int id = BackendServer.get().api(CircleBackend.class).publish("10001", "3", "River path after the rain");
        RouteRegister.registerAll();
        ARouter.init(app);

        PageRouter.openDynamicDetailByCircleId(app, String.valueOf(id));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DynamicDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(DynamicDetailActivity.class, started).setup().visible().get();
        boolean shown = false;
        for (int i = 0; i < 40 && !shown; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            shown = shows(page.getWindow().getDecorView(), "River path after the rain");
        }
        assertTrue(shown);

        // Under it, the channel's other articles are recommended by their titles.
        boolean recommended = false;
        for (int i = 0; i < 40 && !recommended; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            recommended = shows(page.getWindow().getDecorView(), "山顶看云海");
        }
        assertTrue(recommended);
        assertFalse(shows(page.getWindow().getDecorView(), "null"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
