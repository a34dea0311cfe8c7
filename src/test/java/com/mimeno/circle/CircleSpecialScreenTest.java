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
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.ui.favort.activity.DynamicDetailActivity;
import com.mimeno.circle.ui.favort.activity.RecruitActivity;
import com.mimeno.circle.ui.home.myview.colortrackview.ColorTrackView;
import com.mimeno.circle.ui.temp.CircleSpecialActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
 * Job 49, a special: the route /circle/toCircleSpecialPage opens CircleSpecialActivity, which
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
