package com.mimeno.video;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 52, short videos: PageRouter.openSmallVideo opens the short-video home on its recommend
 * tab, which lists a video published to the circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShortVideoHomeScreenTest {

    @Test
    public void recommendTabListsAPublishedVideo() throws Exception {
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

        PageRouter.openSmallVideo(app, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.mimeno.video.activity.VideoHomeActivity", started.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().visible().get();
        View cell = null;
        for (int i = 0; i < 80 && cell == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            cell = find(activity.getWindow().getDecorView(), "Ferry at first light");
        }
        assertNotNull(cell);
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
