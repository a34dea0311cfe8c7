package com.mimeno.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.ui.favort.activity.DynamicDetailActivity;
import com.mimeno.circle.ui.favort.activity.RecruitActivity;
import com.mimeno.circle.ui.home.myview.colortrackview.ColorTrackView;
import com.mimeno.circle.ui.temp.CircleSpecialActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A special: the route /circle/toCircleSpecialPage opens CircleSpecialActivity, which
 * shows the special's name as its title and, in its first tab, the posts the circle stand-in
 * files under that tab; there Lin, who follows their author, likes a card (its count goes up) and
 * takes the like back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class CircleSpecialScreenTest {
    @Test
    public void aSpecialShowsItsTitleAndItsFirstTabsPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        ARouter.getInstance().build("/circle/toCircleSpecialPage")
                .withString("arouter_object_key", "{\"circleTypeDataId\":\"20\",\"tabId\":\"21\"}").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CircleSpecialActivity.class.getName(), started.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        // Lets the requests answer and the pager lay out its tabs.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("周末去哪儿", "早起跑步五公里", "山顶的云海")));
        for (String count : new String[]{"1", "0"}) {
            RedEnvelopeCalls.allowTap();
            praise(activity.getWindow().getDecorView()).performClick();
            RedEnvelopeCalls.runUntil(() -> count.equals(praise(activity.getWindow().getDecorView()).getText().toString()) ? true : null);
        }
    }

    /**
     * 吃瓜课堂 (special 8): a post's detail page leads to its recruit page, whose 待办 opens the
     * special, which shows its name, its tabs and its first tab's posts.
     */
    @Test
    public void theRecruitPagesTodoOpensTheClassroomSpecial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        int id = BackendServer.get().api(CircleBackend.class).publish("10002", "3", "雨后的河边小路");
        PageRouter.openDynamicDetailByCircleId(app, String.valueOf(id));
        Activity detail = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        RedEnvelopeCalls.runUntil(() -> texts(detail).contains("雨后的河边小路") ? true : null);
        detail.findViewById(R.id.add_service_layout).performClick();
        Activity recruit = Robolectric.buildActivity(RecruitActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        recruit.findViewById(R.id.product_todo).performClick();
        Activity special = Robolectric.buildActivity(CircleSpecialActivity.class, shadowOf(recruit).getNextStartedActivity()).setup().visible().get();
        RedEnvelopeCalls.runUntil(() -> texts(special).containsAll(Arrays.asList("吃瓜课堂", "新手入门", "进阶技巧", "怎样给好友发红包")) ? true : null);
        // Its title bar heads the page, above the tabs.
        assertTrue(special.findViewById(CircleResources.Id.mimeno_circle_temp_special_title).getTop()
                < special.findViewById(CircleResources.Id.mimeno_circle_special_home_tab).getTop());
        // The tab's posts start at the top of its page, not halfway down.
        assertEquals(0, special.findViewById(CircleResources.Id.mimeno_circle_special_tab_recycler_view).getTop());
        // Their card is headed by the special's name, and small beside it the tab's.
        assertEquals(Arrays.asList("新手入门"), RedEnvelopeCalls.shownTexts(special.getWindow().getDecorView(),
                CircleResources.Id.mimeno_circle_group_small_title));
    }

    /**
     * A tab of more posts than a page (美食, with eleven more): a finger draws it up to its end
     * page after page until the stand-in answers an empty page; drawn back a little and up to its
     * end again, the tab asks for no page more.
     */
    @Test
    public void aSpecialsTabAsksForNoPageAfterItsEmptyLastPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        for (int i = 1; i <= 11; i++) {
            circle.file(circle.publish("10002", "3", "家常菜第" + i + "道"), "22");
        }
        int before = circle.pagesAsked("22").size();
        // The app's requests go out as they are made, so each stroke's have been answered when it ends.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            ARouter.getInstance().build("/circle/toCircleSpecialPage")
                    .withString("arouter_object_key", "{\"circleTypeDataId\":\"20\",\"tabId\":\"22\"}").navigation(app);
            Activity special = Robolectric.buildActivity(CircleSpecialActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
            RecyclerView list = RedEnvelopeCalls.runUntil(() -> listShowing(special.getWindow().getDecorView(), "家常菜第11道"));
            RedEnvelopeCalls.runUntil(() -> {
                draw(list, 1f);
                return circle.pagesAsked("22").size() - before >= 3 ? true : null;
            });
            for (int i = 0; i < 2; i++) {
                draw(list, -0.25f);
                draw(list, 1f);
            }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertEquals(Arrays.asList(1, 2, 3), circle.pagesAsked("22").subList(before, circle.pagesAsked("22").size()));
    }

    /** The tab's list that is on the screen and has a row with the text; else null. */
    private static RecyclerView listShowing(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView && view.getId() == CircleResources.Id.mimeno_circle_special_tab_recycler_view) {
            List<String> texts = new ArrayList<>();
            collect(view, texts);
            return texts.contains(text) ? (RecyclerView) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A finger drawn along the list by this share of its height, up (on to later rows) when
     * positive, down when negative, from near the list's edge; the frames after.
     */
    static void draw(RecyclerView list, float share) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, from = share > 0 ? at[1] + list.getHeight() - 20 : at[1] + 20;
        float to = from - share * (list.getHeight() - 40);
        long down = SystemClock.uptimeMillis();
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 550, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The like (praise count) of the card that shows 早起跑步五公里. */
    private static TextView praise(View view) {
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = praise(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts.contains("早起跑步五公里") ? view.findViewById(CircleResources.Id.mimeno_circle_tab_item_praise_count) : null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ColorTrackView) out.add(((ColorTrackView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
