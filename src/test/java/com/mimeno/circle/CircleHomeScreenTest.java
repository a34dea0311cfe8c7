package com.mimeno.circle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.duteshenzhenghao.activity.ShenZhenHaoActivity;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.CommonCircleNetApi;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.api2.CircleApi;
import com.mimeno.circle.ui.home.fragment.CircleHomeFragment;
import com.mimeno.circle.ui.home.fragment.CircleTabFragment;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.MediaCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle feed as the main tabs show it: CircleHomeFragment, created without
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
     * The 深圳号 channel, tapped by finger, lists the 深圳号 accounts' posts, and the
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
        // The search box sits below the title bar's status-bar padding, not under it,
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
     * A new user's 关注 channel shows their own posts, newest first, ten a page. Drawn
     * by a finger to its end, the list loads the next page below the first: the oldest post is the
     * last row, and the first page's last post is shown once.
     */
    @Test
    @Config(application = MimenoApplication.class, qualifiers = "w360dp-h640dp")
    public void theFollowChannelLoadsItsNextPageBelowTheFirstAtItsEnd() throws Exception {
        RedEnvelopeCalls.register();
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        for (int i = 1; i <= 11; i++) {
            circle.publish(CpaOwnedSdk.getCpaUserId(), "7", "读书笔记第" + i + "篇");
        }
        MainTabActivity host = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        tapChannel(host, "关注");
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        RecyclerView list = RedEnvelopeCalls.runUntil(() -> {
            host.getWindow().getDecorView().draw(frame);
            return listOnScreen(host.getWindow().getDecorView(), "读书笔记第11篇");
        });
        // At the first page's end the next page is asked for. The stand-in answers under its
        // lock: held, the page lands while a finger draws the list up again, and the finger goes
        // on at once (the head row and the eleven posts on the list, no frame in between).
        synchronized (circle) {
            drawToEnd(list);
        }
        drawUp(list, () -> {
            for (int i = 0; i < 1500 && list.getAdapter().getItemCount() < 1 + 11; i++) {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        });
        drawToEnd(list);
        List<String> notes = new ArrayList<>();
        collect(list, notes);
        notes.removeIf(text -> !text.startsWith("读书笔记第"));
        assertEquals(notes.toString(), Arrays.asList("读书笔记第2篇", "读书笔记第1篇"), notes.subList(notes.size() - 2, notes.size()));
    }

    /** The channel dialog, opened by the more button: 管理 puts the channels in edit mode, 完成 takes them out. */
    @Test
    public void theChannelDialogsManageButtonEntersAndLeavesEditMode() throws Exception {
        CircleHomeFragment home = showHome();
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(home.getView().findViewById(CircleResources.Id.mimeno_circle_home_tab_more_img));
        View dialog = ((DialogFragment) home.getChildFragmentManager().findFragmentByTag("circle_channel")).getDialog().getWindow().getDecorView();
        assertEquals("管理 点击进入频道 false", mode(dialog));
        for (String expected : new String[] {"完成 拖拽可以排序 true", "管理 点击进入频道 false"}) {
            RedEnvelopeCalls.allowTap();
            RedEnvelopeCalls.fingerTap(dialog.findViewById(R.id.mimeno_circle_channel_dialog_manage_iv));
            run(1);
            assertEquals(expected, mode(dialog));
        }
    }

    /** A post with a title and no text of its own shows its title on its card. */
    @Test
    public void aPostWithATitleAndNoTextShowsItsTitle() throws Exception {
        String base = BackendServer.get().url() + "/circle_api/";
        BackendServer.get().api(CircleBackend.class).signIn("cert-title", "10001", "Lin");
        Map<String, String> post = new HashMap<>();
        post.put("userCertificate", "cert-title");
        post.put("articleTitle", "周末去爬山");
        post.put("orgImageUrl", "http://img.example/circle/cloud1.jpg");
        post.put("showId", "3");
        MediaCalls.initNetwork();
        post.put("circleContentId", String.valueOf(BaseNetWork.getNoCacheCommonNetApi(CommonCircleNetApi.class, base, new DefaultRetryFactory())
                .addCircleDynamicWithSync(post).execute().body().Data.contentid));
        try {
            List<String> texts = new ArrayList<>();
            collect(showHome().getView(), texts);
            assertTrue(texts.toString(), texts.contains("周末去爬山"));
        } finally {
            MediaCalls.call(BaseNetWork.getNoCacheCommonNetApi(CircleApi.class, base, new DefaultRetryFactory()).deleteDynamic(post));
        }
    }

    /** The circle home in a shown host, as the tab host adds it, on its 推荐 channel. */
    private static CircleHomeFragment showHome() throws InterruptedException {
        MediaCalls.initNetwork();
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        CircleHomeFragment home = new CircleHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        run(4);
        ((ViewPager) host.findViewById(CircleResources.Id.mimeno_circle_home_vp)).setCurrentItem(0);
        run(4);
        return home;
    }

    /** The manage button's and the description's texts, and whether a channel shows its delete mark. */
    private static String mode(View dialog) {
        ViewGroup channels = dialog.findViewById(R.id.dragView);
        boolean deletable = false;
        for (int i = 0; i < channels.getChildCount(); i++) {
            deletable |= channels.getChildAt(i).findViewById(R.id.mimeno_circle_channel_dialog_channel_delete_iv).isShown();
        }
        return ((TextView) dialog.findViewById(R.id.mimeno_circle_channel_dialog_manage_iv)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.tv_my_channel_desc)).getText() + " " + deletable;
    }

    /** The list that lies on the screen, from its left edge, and has a row with the text; else null. */
    private static RecyclerView listOnScreen(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            return at[0] == 0 && texts.contains(text) ? (RecyclerView) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listOnScreen(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger drawn up the list, from near its bottom to near its top, until it goes no further. */
    private static void drawToEnd(RecyclerView list) {
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            drawUp(list, () -> { });
        }
    }

    /** A finger drawn up the list from near its bottom to near its top, halfway doing the given; the frames after. */
    private static void drawUp(RecyclerView list, Runnable halfway) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() - 20, to = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            if (step == 6) halfway.run();
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 550, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** On the main screen, which opens on its circle tab, a finger on the channel of this name. */
    private static void tapChannel(MainTabActivity host, String name) {
        TabLayout tabs = host.findViewById(CircleResources.Id.mimeno_circle_home_tab);
        int at = RedEnvelopeCalls.runUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (name.contentEquals(tabs.getTabAt(i).getText())) return i;
            }
            return null;
        });
        RedEnvelopeCalls.fingerTap(((ViewGroup) tabs.getChildAt(0)).getChildAt(at));
    }

    /**
     * On the main screen, which opens on its circle tab, a finger on the 深圳号 channel; the
     * 深圳号 entrance on its row, once it shows.
     */
    public static View shenzhenHaoEntrance(MainTabActivity host) {
        tapChannel(host, "深圳号");
        // The pager slides to the tab as frames are drawn; the channel lists the 深圳号 posts and its entrances.
        // It is taken once the channel's first page is listed: posts shown from the channel's cache
        // are replaced when the page comes, which builds the entrance row anew, and a tap on the old
        // row is lost. And once it stands still from one frame to the next, the slide over.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        int[] last = {-1, -1};
        return RedEnvelopeCalls.runUntil(() -> {
            // Each step's 100 ms of the app's time pass on the wall clock too (runUntil gives 30),
            // so on a loaded machine the app's clock does not run ahead of the channel's answer.
            LockSupport.parkNanos(70_000_000L);
            host.getWindow().getDecorView().draw(frame);
            List<String> texts = new ArrayList<>();
            collect(host.getWindow().getDecorView(), texts);
            View found = host.findViewById(ResourceIds.id.mimeno_circle_center_tv);
            if (!texts.contains("地铁20号线周一开通，东部新增八个站") || cacheShown(host.getSupportFragmentManager())
                    || found == null || !found.isShown() || !found.getGlobalVisibleRect(new Rect())) return null;
            int[] at = new int[2];
            found.getLocationOnScreen(at);
            boolean still = at[0] == last[0] && at[1] == last[1];
            last[0] = at[0];
            last[1] = at[1];
            return still ? found : null;
        });
    }

    /** Whether a shown channel lists the posts of its cache, its first page not yet come. */
    private static boolean cacheShown(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            try {
                if (fragment instanceof CircleTabFragment && fragment.getUserVisibleHint()) {
                    Field cacheLoaded = CircleTabFragment.class.getDeclaredField("cacheLoaded");
                    cacheLoaded.setAccessible(true);
                    if (cacheLoaded.getBoolean(fragment)) return true;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            if (fragment.isAdded() && cacheShown(fragment.getChildFragmentManager())) return true;
        }
        return false;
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
