package com.mimeno.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.ui.favort.activity.CommentDetailActivity;
import com.mimeno.circle.ui.favort.activity.DynamicDetailActivity;
import com.mimeno.circle.ui.favort.activity.RecruitActivity;
import com.mimeno.circle.ui.favort.myview.CircleDetailContentView;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's detail page: /circle/toDynamicDetailPage, opened with a post's id as the feed
 * opens it, loads that post from the circle stand-in and shows its text, and under it the titles
 * of its channel's other articles, and its not-interested popup takes a reason; a comment
 * written in its box shows as a row, and a tap on the row opens the comment's own page with its
 * words; the recruit page lists it among the best content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DynamicDetailScreenTest {

    /** The next test starts with no one logged in. */
    @After
    public void logOut() {
        CpaOwnedSdk.clearAllInfo();
    }

    @Test
    public void aPostOpensOnItsDetailPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseNetWork.init(app, new BasicParamsInterceptor.Builder().setContext(app).build());
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        int id = circle.publish("10001", "3", "River path after the rain");
        AtomicReference<String> login = new AtomicReference<>();
        CpaOwnedSdk.loginUser("13800000002", "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                login.set("ok");
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
                login.set(errorCode + " " + errorMessage);
            }
        });
        for (int i = 0; i < 100 && login.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("ok", login.get());
        RouteRegister.registerAll();
        ARouter.init(app);

        PageRouter.openDynamicDetailByCircleId(app, String.valueOf(id));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DynamicDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(DynamicDetailActivity.class, started).setup().visible().get();
        assertNotNull(await(page, "River path after the rain"));
        // Under it, the channel's other articles are recommended by their titles.
        assertNotNull(await(page, "\u5c71\u9876\u770b\u4e91\u6d77"));
        assertNull(find(page.getWindow().getDecorView(), "null"));

        // Not interested: its popup lists the three reasons, the last one the author, and takes one.
        page.findViewById(R.id.ll_headview_root_dislike).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView reasons = popup.getContentView().findViewById(R.id.noInterestingRV);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 480, 2000);
        View author = reasons.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(find(author, "\u5c4f\u853d\u4f5c\u8005"));
        author.performClick();
        popup.getContentView().findViewById(R.id.noInterestingFinish).performClick();
        assertFalse(popup.isShowing());

        ((TextView) page.findViewById(R.id.mimeno_game_circle_comment_edittext)).setText("Which bridge did you cross?");
        page.findViewById(R.id.mimeno_circle_comment_send_txt).performClick();
        // The user scrolls past the post to the comments.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((RefreshRecyclerView) page.findViewById(R.id.rv_comment)).getRecyclerView().scrollBy(0, 5000);
        View comment = await(page, "Which bridge did you cross?");
        assertNotNull(comment);
        while (comment.getId() != R.id.rl_comment_layout) {
            comment = (View) comment.getParent();
        }
        // Half a second after the send, or the page takes the tap for a double tap.
        Thread.sleep(600);
        comment.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity commentPage = Robolectric.buildActivity(CommentDetailActivity.class, opened).setup().visible().get();
        assertNotNull(await(commentPage, "Which bridge did you cross?"));
        assertNotNull(await(commentPage, "\u6682\u65e0\u56de\u590d"));

        // The recruit page lists the best content: the comment just written among it.
        ((RefreshRecyclerView) page.findViewById(R.id.rv_comment)).getRecyclerView().scrollToPosition(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detailBody(page.getWindow().getDecorView()).findViewById(R.id.add_service_layout).performClick();
        Intent recruit = shadowOf(page).getNextStartedActivity();
        assertEquals(RecruitActivity.class.getName(), recruit.getComponent().getClassName());
        Activity recruitPage = Robolectric.buildActivity(RecruitActivity.class, recruit).setup().visible().get();
        assertNotNull(await(recruitPage, "Which bridge did you cross?"));
    }

    /**
     * Five comments written on a post: the recruit page, drawn down to its end, shows the first
     * of them too, on the page after its first four rows.
     */
    @Test
    public void theRecruitPageShowsTheContentBelowItsFirstPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000002");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        int id = BackendServer.get().api(CircleBackend.class).publish("10001", "3", "Stalls along the old canal");
        PageRouter.openDynamicDetailByCircleId(app, String.valueOf(id));
        Activity page = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        assertNotNull(await(page, "Stalls along the old canal"));
        for (int i = 1; i <= 5; i++) {
            ((TextView) page.findViewById(R.id.mimeno_game_circle_comment_edittext)).setText("Canal stall " + i);
            page.findViewById(R.id.mimeno_circle_comment_send_txt).performClick();
            Thread.sleep(600);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        page.findViewById(R.id.add_service_layout).performClick();
        Activity recruitPage = Robolectric.buildActivity(RecruitActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        assertNotNull(await(recruitPage, "Canal stall 5"));
        View first = null;
        for (int i = 0; i < 10 && first == null; i++) {
            ((RefreshRecyclerView) recruitPage.findViewById(R.id.recruit_rv)).getRecyclerView().scrollBy(0, 2000);
            first = await(recruitPage, "Canal stall 1");
        }
        assertNotNull(first);
        recruitPage.finish();
        page.finish();
    }

    /** The shown text view with this text, once the page shows it. */
    private static View await(Activity page, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 40 && found == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            found = find(page.getWindow().getDecorView(), text);
        }
        return found;
    }

    /** The post's body on its detail page. */
    private static View detailBody(View view) {
        if (view instanceof CircleDetailContentView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = detailBody(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
