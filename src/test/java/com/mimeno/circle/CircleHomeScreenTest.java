package com.mimeno.circle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.duteshenzhenghao.activity.ShenZhenHaoActivity;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.ui.home.fragment.CircleHomeFragment;
import com.mimeno.common.res.ResourceIds;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
     * Issue 101: the 深圳号 channel, tapped by finger, lists the 深圳号 accounts' posts, and the
     * 深圳号 entrance on its row, tapped by finger, opens the 深圳号 page.
     */
    @Test
    @Config(application = MimenoApplication.class)
    public void theShenzhenHaoChannelListsItsPostsAndItsEntranceOpensTheShenzhenHaoPage() throws Exception {
        RedEnvelopeCalls.login("13800000001");
        MainTabActivity host = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        View entrance = shenzhenHaoEntrance(host);
        List<String> texts = new ArrayList<>();
        collect(host.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("地铁20号线周一开通，东部新增八个站", "明天午后有雷阵雨，出门记得带伞", "关注", "深圳号", "问政")));
        // Issue 107: the search box sits below the title bar's status-bar padding, not under it,
        // and is at least 48dp tall.
        View title = host.findViewById(CircleResources.Id.mimeno_circle_home_title_rl);
        View search = host.findViewById(CircleResources.Id.ll_search_dynamic);
        assertTrue(title.getPaddingTop() > 0 && search.getTop() >= title.getPaddingTop());
        assertTrue(search.getMinimumHeight() >= 48 * search.getResources().getDisplayMetrics().density);
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(entrance);
        assertEquals(ShenZhenHaoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * On the main screen, which opens on its circle tab, a finger on the 深圳号 channel; the
     * 深圳号 entrance on its row, once it shows.
     */
    public static View shenzhenHaoEntrance(MainTabActivity host) {
        TabLayout tabs = host.findViewById(CircleResources.Id.mimeno_circle_home_tab);
        int at = RedEnvelopeCalls.runUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if ("深圳号".contentEquals(tabs.getTabAt(i).getText())) return i;
            }
            return null;
        });
        RedEnvelopeCalls.fingerTap(((ViewGroup) tabs.getChildAt(0)).getChildAt(at));
        // The pager slides to the tab as frames are drawn; the channel lists the 深圳号 posts and its entrances.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        return RedEnvelopeCalls.runUntil(() -> {
            host.getWindow().getDecorView().draw(frame);
            View found = host.findViewById(ResourceIds.id.mimeno_circle_center_tv);
            return found != null && found.isShown() && found.getGlobalVisibleRect(new Rect()) ? found : null;
        });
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
