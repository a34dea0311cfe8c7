package com.mimeno.video;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.circle.entity.DynamicDetailSC;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.netapi.CommonCircleNetApi;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.ShareMediaHelper;
import com.mimeno.component.share.modelmsg.CGProtocolObject;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.activity.MovieHistoryListActivity;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.video.api.CircleVideoApi2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import cn.jzvd.JZVideoPlayerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Short videos: the main screen's video tab, on its recommend tab, lists two videos
 * published to the circle; tapping the first opens the player, which plays
 * it; a swipe plays the second, whose like and comment reach the circle, and the comment, shown in its list, is deleted by its 删除.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoHomeScreenTest {

    /** The next test starts with no one logged in. */
    @After
    public void logOut() {
        CpaOwnedSdk.clearAllInfo();
    }

    @Test
    public void aListedVideoOpensThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        // The newest is listed first: the harbour comes second.
        int second = post("Harbour at dusk", "/video/harbour.mp4");
        post("Ferry at first light", "/video/ferry.mp4");

        // The main screen's fourth tab, then its recommend tab (the first lists the liked videos).
        MainTabActivity home = shortVideoTab(" \u63a8\u8350 ");
        View cell = null;
        for (int i = 0; i < 40 && cell == null; i++) {
            run();
            cell = find(home.getWindow().getDecorView(), "Ferry at first light");
        }
        assertNotNull(cell);
        while (!(cell.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            cell = (View) cell.getParent();
        }
        // Only the page the tap opens: the main screen's own starts (its battery settings) are not looked at.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // A user's tap comes past the list's 1.5-second guard against a second quick tap.
        Thread.sleep(1600);
        cell.performClick();

        Activity player = start(app);
        assertEquals("com.mimeno.video.activity.ShortVideoDetailActivity", player.getClass().getName());
        run();
        assertEquals("Ferry at first light", playing());

        // A swipe to the left brings the next video, which plays.
        RecyclerView list = player.findViewById(R.id.rv_list);
        // The video takes the screen above the comment box.
        assertTrue(list.isShown() && list.getHeight() > player.getWindow().getDecorView().getHeight() / 2);
        swipeLeft(list);
        assertEquals("Harbour at dusk", playing());

        // Its like and a comment written in the comment list's box reach the circle.
        View page = list.getLayoutManager().findViewByPosition(1);
        // The author's + 关注 shows beside the video with its word, a finger's size.
        TextView follow = page.findViewById(R.id.tv_attention);
        RedEnvelopeCalls.fingerSized(follow);
        assertEquals("+ \u5173\u6ce8", follow.getText().toString());
        TextView favor = page.findViewById(R.id.tv_favor);
        View comment = page.findViewById(R.id.tv_comment);
        float dp = favor.getResources().getDisplayMetrics().density;
        // At least a finger tall whatever the font: the test fonts alone are taller than a device's.
        assertTrue(favor.getMinimumHeight() >= 48 * dp && comment.getMinimumHeight() >= 48 * dp);
        Drawable heart = favor.getCompoundDrawables()[1];
        int unliked = ((GradientDrawable) heart.getCurrent()).getColor().getDefaultColor();
        favor.performClick();
        // Liked, its heart takes another colour.
        assertTrue(favor.isSelected());
        assertNotEquals(unliked, ((GradientDrawable) heart.getCurrent()).getColor().getDefaultColor());
        comment.performClick();
        run();
        Dialog comments = ShadowDialog.getLatestDialog();
        comments.findViewById(R.id.ed_comment_edit).performClick();
        run();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.mimeno_game_circle_comment_edittext)).setText("Lovely light");
        edit.findViewById(R.id.mimeno_circle_comment_send_txt).performClick();
        run();
        assertEquals(1, detail(second).commentCount);

        // The comment shows in the list above the box, and its 删除 by finger, confirmed, takes it off the circle.
        View mine = null;
        for (int i = 0; i < 20 && (mine == null || !mine.isShown()); i++) {
            run();
            mine = find(comments.getWindow().getDecorView(), "Lovely light");
        }
        assertTrue(mine != null && mine.isShown() && mine.getHeight() > 0);
        while (!(mine.getParent() instanceof RecyclerView)) {
            mine = (View) mine.getParent();
        }
        // The list is short above the box: a finger scrolls the row's 删除 into it.
        View del = mine.findViewById(R.id.delete_comment);
        RecyclerView commentList = (RecyclerView) mine.getParent();
        commentList.scrollBy(0, mine.getTop() + del.getBottom() - commentList.getHeight());
        run();
        RedEnvelopeCalls.fingerTap(del);
        run();
        RedEnvelopeCalls.fingerTap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u786e\u5b9a"));
        run();
        DynamicDetailData left = detail(second);
        assertEquals(1, left.praiseCount);
        assertEquals(0, left.commentCount);
    }

    /** The notice before a first post, the phone turned (its page made anew): shown once, its close closes it. */
    @Test
    public void theNoticeTurnedWithThePhoneStillCloses() throws Exception {
        PageRouter.showPublishTips(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> notice = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().recreate();
        run();
        List<Dialog> shown = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct().collect(Collectors.toList());
        assertEquals(1, shown.size());
        RedEnvelopeCalls.allowTap();
        shown.get(0).findViewById(R.id.mimeno_common_dialog_close_img).performClick();
        assertTrue(notice.get().isFinishing());
    }

    /**
     * A shared page whose route names no tab (its parameters hold no tabIndex), tapped where the
     * circle or the chat shows it, opens the short videos on their first tab.
     */
    @Test
    public void aSharedPageWithoutTabOpensTheShortVideos() throws Exception {
        MediaMessageBean<CGProtocolObject> shared = new MediaMessageBean<>();
        shared.mediaObject = new CGProtocolObject();
        shared.mediaObject.path = "/video/toSmallVideoPage2";
        shared.mediaObject.params = "{}";
        ShareMediaHelper.shareMedia(RuntimeEnvironment.getApplication(), shared);

        Activity page = RedEnvelopeCalls.startedPage();
        assertEquals("com.mimeno.video.activity.VideoHomeActivity", page.getClass().getName());
        run();
        TabLayout tabs = page.findViewById(R.id.tabs);
        assertTrue(tabs.isShown());
        assertEquals(" \u559c\u6b22 ", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    /**
     * A user who has liked no video sees, on the liked tab, its own prompt to go to the
     * recommendations, and not the list's general "no data" over it.
     */
    @Test
    public void anEmptyLikedListShowsItsPrompt() throws Exception {
        RedEnvelopeCalls.register();
        MainTabActivity home = shortVideoTab(" \u559c\u6b22 ");
        View add = null;
        for (int i = 0; i < 40 && (add == null || !add.isShown()); i++) {
            run();
            add = find(home.getWindow().getDecorView(), "\u53bb\u63a8\u8350\u770b\u770b");
        }
        assertTrue(add != null && add.isShown());
        View page = add;
        while (page.findViewById(R.id.mimeno_movie_new_empty) == null) {
            page = (View) page.getParent();
        }
        View noData = find(page, "\u6682\u65e0\u6570\u636e");
        assertTrue(noData == null || !noData.isShown());
    }

    /**
     * The notice shown before a first post: a tap on its video opens the full-screen player, which
     * plays the notice's video even though the circle has no post for it.
     */
    @Test
    public void theNoticesVideoPlaysFullScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PageRouter.showPublishTips(app);
        RedEnvelopeCalls.startedPage();
        run();
        RedEnvelopeCalls.allowTap();
        ShadowDialog.getLatestDialog().findViewById(R.id.video_rl).performClick();
        Activity player = start(app);
        assertEquals("com.mimeno.circle.ui.home.activity.VideoFullPlayActivity", player.getClass().getName());
        run();
        assertEquals(player.findViewById(R.id.video_full), JZVideoPlayerManager.getCurrentJzvd());
    }

    /** The liked tab's sheet (its add-to-desktop icon): 历史记录 by finger opens the history page and closes the sheet. */
    @Test
    public void theSheetsHistoryRowOpensTheHistoryPage() throws Exception {
        MainTabActivity home = shortVideoTab(" \u559c\u6b22 ");
        run();
        home.findViewById(R.id.iv_desktop_big).performClick();
        run();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View history = sheet.findViewById(R.id.ll_history);
        // At least a finger tall whatever the font.
        assertTrue(history.getMinimumHeight() >= 48 * history.getResources().getDisplayMetrics().density);
        while (shadowOf(home.getApplication()).getNextStartedActivity() != null) {
        }
        RedEnvelopeCalls.fingerTap(history);
        assertEquals(MovieHistoryListActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sheet.isShowing());
    }

    /** The main screen, a tap on its fourth tab (the short videos) and on the named tab there. */
    private static MainTabActivity shortVideoTab(String name) throws InterruptedException {
        MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
        View tab = ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(3).findViewById(R.id.mimeno_tvTab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        run();
        View named = find(home.getWindow().getDecorView(), name);
        while (!named.isClickable()) {
            named = (View) named.getParent();
        }
        named.performClick();
        return home;
    }

    private static DynamicDetailData detail(int second) throws InterruptedException {
        DynamicDetailSC[] detail = new DynamicDetailSC[1];
        CircleVideoApi2.INSTANCE.getDynamicDetail(String.valueOf(second), "", 0, 1, 10, "", new PageCallback<DynamicDetailSC>() {
            @Override
            public void onSuccess(DynamicDetailSC data) {
                detail[0] = data;
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
            }
        });
        for (int i = 0; i < 20 && detail[0] == null; i++) {
            run();
        }
        return detail[0].Data;
    }

    /** The introduction shown beside the video the current player plays. */
    private static String playing() {
        View view = JZVideoPlayerManager.getCurrentJzvd();
        assertNotNull("nothing plays", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return ((TextView) view.findViewById(R.id.tv_introduce)).getText().toString();
    }

    /**
     * A finger drawn from the right edge to the left across the list, resting before it lifts: the
     * list settles on the next page. (A flick would fling it on by its speed, past the next page to
     * the last of however many videos the circle holds.)
     */
    private static void swipeLeft(View list) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        float end = list.getWidth() - 10 - 10 * list.getWidth() / 12f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, list.getWidth() - 10 - i * list.getWidth() / 12f, y, 0));
        }
        // It rests longer than the velocity is measured over (200 ms here), so the lift flings nothing.
        for (int t = 150; t <= 400; t += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + t, MotionEvent.ACTION_MOVE, end, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, end, y, 0));
        run();
        run();
    }

    private static int post(String introduce, String url) throws IOException {
        Map<String, String> post = new HashMap<>();
        post.put("introduce", introduce);
        post.put("videoUrl", url);
        post.put("objectType", "100");
        post.put("showId", "165");
        CommonCircleNetApi circle = BaseNetWork.getNoCacheCommonNetApi(CommonCircleNetApi.class, ShareUrls.getCircleApiUrl() + "/", new DefaultRetryFactory());
        return circle.addCircleDynamicWithSync(post).execute().body().Data.contentid;
    }

    /** Logs a seeded account in, as the login page does: the like and the comment want a user. */
    private static void signIn() throws InterruptedException {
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
        for (int i = 0; i < 20 && login.get() == null; i++) {
            run();
        }
        assertEquals("ok", login.get());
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
