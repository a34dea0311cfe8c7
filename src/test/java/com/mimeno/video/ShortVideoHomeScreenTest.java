package com.mimeno.video;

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
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.CommonCircleNetApi;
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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 52, short videos: /video/toSmallVideoPage2 opens the short-video home on its recommend tab,
 * which lists a video published to the circle; tapping it opens the player with that video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShortVideoHomeScreenTest {

    @Test
    public void aListedVideoOpensThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        BackendServer.get().api(CircleBackend.class).signIn("cert-home", "90002", "Walker");
        Map<String, String> post = new HashMap<>();
        post.put("userCertificate", "cert-home");
        post.put("introduce", "Ferry at first light");
        post.put("videoUrl", "/video/ferry.mp4");
        post.put("objectType", "100");
        post.put("showId", "165");
        CommonCircleNetApi circle = BaseNetWork.getNoCacheCommonNetApi(CommonCircleNetApi.class, ShareUrls.getCircleApiUrl() + "/", new DefaultRetryFactory());
        assertEquals(200, MediaCalls.call(circle.addCircleDynamic(post)).data.resultCode);
        RouteRegister.registerAll();
        ARouter.init(app);

        // Tab 1 is the recommend tab (0 is the liked videos).
        PageRouter.openSmallVideo(app, 1);
        Activity home = start(app);
        View cell = null;
        for (int i = 0; i < 40 && cell == null; i++) {
            run();
            cell = find(home.getWindow().getDecorView(), "Ferry at first light");
        }
        assertNotNull(cell);
        while (!(cell.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();

        Activity player = start(app);
        assertEquals("com.mimeno.video.activity.ShortVideoDetailActivity", player.getClass().getName());
        run();
        assertNotNull(find(player.getWindow().getDecorView(), "Ferry at first light"));
    }

    private static Activity start(Application app) throws ClassNotFoundException {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().visible().get();
    }

    /** Lets a little more than the tabs' one-second wait pass on the looper's clock, and the requests answer. */
    private static void run() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
