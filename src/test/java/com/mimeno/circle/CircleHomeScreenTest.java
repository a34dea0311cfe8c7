package com.mimeno.circle;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.circle.ui.home.fragment.CircleHomeFragment;
import com.mimeno.movie.MediaCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/**
 * Job 49, the circle feed as the main tabs show it: CircleHomeFragment, created without
 * arguments in a host activity as the tab host does, loads the channels from the circle stand-in
 * and shows the selected channel's posts, one just published among them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class CircleHomeScreenTest {

    @Test
    public void theFeedShowsTheChannelsAndThePostsOfTheSelectedOne() throws Exception {
        MediaCalls.initNetwork();
        BackendServer server = BackendServer.get();
        ShareUrls.setCircleApiUrl(server.url() + "/circle_api");
        server.api(CircleBackend.class).publish("10001", "3", "楼下的猫生了四只小猫");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CircleHomeFragment()).commitNow();
        run(4);
        // The tab opened first is the follow channel, which wants a signed-in user; tap 推荐.
        ViewPager channels = host.findViewById(CircleResources.Id.mimeno_circle_home_vp);
        channels.setCurrentItem(0);
        run(4);
        List<String> texts = new ArrayList<>();
        collect(host.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("推荐", "关注", "生活", "游戏", "楼下的猫生了四只小猫", "Lin")));
    }

    /**
     * Lets the looper's clock and the wall clock run together for the given seconds (the tabs
     * check System.currentTimeMillis() when their delayed load comes), and the requests answer.
     */
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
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
