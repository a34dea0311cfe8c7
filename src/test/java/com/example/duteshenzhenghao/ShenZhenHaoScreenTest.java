package com.example.duteshenzhenghao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.activity.center.LoginActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.CircleHomeScreenTest;
import com.mimeno.app.market.R;
import com.mimeno.circle.dute.api.DuteApiConfig;
import com.mimeno.circle.ui.publish.service.PublishCircleDynamicService;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.SearchView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.MediaCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.DuteBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news channel: PageRouter.openDuteShenZhenHao opens the channel on the tab it
 * names; the accounts tab lists the accounts the news stand-in keeps; the recommend tab's
 * articles open on their detail page; a member logged in on the login page asks a question from
 * the channel's ask button, which then shows among theirs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShenZhenHaoScreenTest {

    @Test
    public void accountsTabListsTheAccounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        DuteApiConfig.setBaseUrl(BackendServer.get().url() + "/v2");
        RouteRegister.registerAll();
        ARouter.init(app);

        PageRouter.openDuteShenZhenHao(app, 2);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.example.duteshenzhenghao.activity.ShenZhenHaoActivity", started.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().visible().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 1500 && !texts.contains("Bay Weather"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("关注", "推荐", "深圳号", "问政", "City Transit", "Bay Weather")));
    }

    /** The recommend tab lists the editors' pick, then the articles; a tapped one opens on its detail page. */
    @Test
    public void recommendTabOpensAnArticle() throws Exception {
        Activity channel = open(1);
        View article = null;
        for (int i = 0; i < 1500 && article == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            article = find(channel.getWindow().getDecorView(), "Line 20 opens on Monday");
        }
        assertNotNull(article);
        while (!article.hasOnClickListeners()) {
            article = (View) article.getParent();
        }
        article.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(channel).getNextStartedActivity();
        assertNotNull(opened);
        @SuppressWarnings("unchecked")
        Activity detail = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().visible().get();
        for (int i = 0; i < 400 && find(detail.getWindow().getDecorView(), "City Transit") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(find(detail.getWindow().getDecorView(), "Line 20 opens on Monday"));
        assertNotNull(find(detail.getWindow().getDecorView(), "City Transit"));
    }

    /**
     * Member 13800000002 on the 深圳号 channel's 提问 page: the question written and 发布 tapped.
     * The page asked on.
     */
    private static Activity ask(Application app, String question) throws Exception {
        logIn("13800000002");
        PageRouter.openDuteShenZhenHao(app, 2);
        Activity channel = open(shadowOf(app).getNextStartedActivity());
        channel.findViewById(R.id.mimeno_organization_new_img).performClick();
        Activity ask = open(shadowOf(channel).getNextStartedActivity());
        // The picture menu opens first; back closes it.
        ShadowDialog.getLatestDialog().onBackPressed();
        ((TextView) ask.findViewById(R.id.mimeno_game_circle_addnew_dynamics_thinking)).setText(question);
        // A second after the ask tap, or the page takes the tap for a double tap.
        Thread.sleep(1000);
        ask.findViewById(R.id.tv_dynamic_publish).performClick();
        return ask;
    }

    /** The start of the publish service that 发布 asked for. */
    private static Intent publishStart(Application app) {
        Intent publish = shadowOf(app).getNextStartedService();
        while (publish.getComponent() == null || !publish.getComponent().getClassName().equals(PublishCircleDynamicService.class.getName())) {
            publish = shadowOf(app).getNextStartedService();
        }
        return publish;
    }

    @After
    public void logOut() {
        CpaOwnedSdk.clearAllInfo();
    }

    /**
     * A member logged in on the login screen follows two accounts; the follow tab lists their
     * articles (it loads a second after it shows, CircleTabFragment.DelayTask).
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void followTabListsTheFollowedAccountsArticles() throws Exception {
        logIn("13800000001");
        Activity channel = open(2);
        for (String account : Arrays.asList("City Transit", "Bay Weather")) {
            View row = null;
            for (int i = 0; i < 400 && row == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                row = find(channel.getWindow().getDecorView(), account);
            }
            while (row.findViewById(ResourceIds.ViewIds.subscribe_tv) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(ResourceIds.ViewIds.subscribe_tv).performClick();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        ViewGroup tabs = (ViewGroup) ((ViewGroup) channel.findViewById(ResourceIds.ViewIds.shen_zhen_hao_tab_layout)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        View followed = null;
        for (int i = 0; i < 400 && followed == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View page = channel.findViewById(ResourceIds.ViewIds.attention_content_frame_layout);
            followed = page == null ? null : find(page, "Typhoon warning lifted");
        }
        assertNotNull(followed);
        View page = channel.findViewById(ResourceIds.ViewIds.attention_content_frame_layout);
        assertNotNull(find(page, "Line 20 opens on Monday"));
        assertNull(find(page, "Ten noodle stalls worth the queue"));
        // The article's title and its account's name stand apart in the row.
        View row = followed;
        while (row.findViewById(R.id.mimeno_circle_home_tv_name) == null) {
            row = (View) row.getParent();
        }
        TextView name = row.findViewById(R.id.mimeno_circle_home_tv_name);
        assertEquals("Bay W...", name.getText().toString());
        assertFalse(Rect.intersects(box(followed), box(name)));
    }

    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void aQuestionAskedFromTheChannelShowsAmongTheMembersQuestions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity ask = ask(app, "When does the new ferry line open?");
        Intent publish = publishStart(app);
        Robolectric.buildIntentService(PublishCircleDynamicService.class, publish).create().startCommand(0, 1);
        for (int i = 0; i < 200 && !"\u53d1\u5e03\u6210\u529f".equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        Activity mine = open(shadowOf(ask).getNextStartedActivity());
        View unanswered = find(mine.getWindow().getDecorView(), "\u672a\u56de\u590d");
        while (!unanswered.isClickable()) {
            unanswered = (View) unanswered.getParent();
        }
        unanswered.performClick();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 200 && !texts.contains("When does the new ferry line open?"); i++) {
            idle();
            texts.clear();
            collect(mine.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("When does the new ferry line open?"));
        // The list shows the member's earlier question too, not only the newest.
        assertTrue(texts.toString(), texts.contains("Where do I pay a parking fine?"));
        // An unanswered question's row ends with the question, no blank below it.
        View asked = find(mine.getWindow().getDecorView(), "Where do I pay a parking fine?");
        assertEquals(asked.getBottom(), ((View) asked.getParent()).getHeight());
    }

    /** A question sent while the news server cannot be reached tells the member 发布失败. */
    @Test
    public void aQuestionSentWhileTheNewsServerIsUnreachableSaysItFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ask(app, "Is the ferry running today?");
        Intent publish = publishStart(app);
        // The network drops before the service sends the question.
        DuteApiConfig.setBaseUrl("http://127.0.0.1:1/v2");
        BaseNetWork.clearCacheWhenBaseUrlChange();
        try {
            Robolectric.buildIntentService(PublishCircleDynamicService.class, publish).create().startCommand(0, 1);
            for (int i = 0; i < 200 && !"\u53d1\u5e03\u5931\u8d25".equals(ShadowToast.getTextOfLatestToast()); i++) {
                idle();
            }
            assertEquals("\u53d1\u5e03\u5931\u8d25", ShadowToast.getTextOfLatestToast());
        } finally {
            DuteApiConfig.setBaseUrl(BackendServer.get().url() + "/v2");
            BaseNetWork.clearCacheWhenBaseUrlChange();
        }
    }

    /**
     * A finger on an account's 关注 on the 深圳号 tab, then on its row, opens the
     * account's page, which shows the account, followed, and its articles.
     */
    @Test
    @Config(application = MimenoApplication.class, qualifiers = "w360dp-h1600dp")
    public void anAccountRowOpensTheAccountsPageWithItsArticles() throws Exception {
        Activity channel = shenzhenHaoFromTheStart();
        View name = RedEnvelopeCalls.runUntil(() -> find(channel.getWindow().getDecorView(), "Bay Weather"));
        TextView follow = ((View) name.getParent()).findViewById(R.id.subscribe_tv);
        // The button follows the name on its row, a finger's size.
        assertTrue(follow.getLeft() >= name.getRight() && follow.getHeight() >= 48 * follow.getResources().getDisplayMetrics().density);
        RedEnvelopeCalls.fingerTap(follow);
        RedEnvelopeCalls.runUntil(() -> "已关注".contentEquals(follow.getText()) ? true : null);
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap((View) name.getParent());
        Activity page = open(shadowOf(channel).getNextStartedActivity());
        RedEnvelopeCalls.runUntil(() -> find(page.getWindow().getDecorView(), "Typhoon warning lifted"));
        assertNotNull(find(page.getWindow().getDecorView(), "Bay Weather"));
        assertNull(find(page.getWindow().getDecorView(), "Line 20 opens on Monday"));
        TextView pageFollow = page.findViewById(R.id.mimeno_circle_personal_attention);
        assertEquals("已关注", pageFollow.getText().toString());
        float dp = pageFollow.getResources().getDisplayMetrics().density;
        assertTrue(pageFollow.getMinWidth() >= 48 * dp && pageFollow.getMinHeight() >= 48 * dp);
        DuteBackend news = BackendServer.get().api(DuteBackend.class);
        assertTrue(news.follows("10004", "a102"));
        // A finger on the page's button unfollows, and the button says so.
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(pageFollow);
        RedEnvelopeCalls.runUntil(() -> news.follows("10004", "a102") ? null : true);
        RedEnvelopeCalls.runUntil(() -> "+ 关注".contentEquals(pageFollow.getText()) ? true : null);
    }

    /**
     * A guest's finger on an account's 关注 on the 深圳号 tab opens the login page; logged
     * in there and back on the tab, a finger on 关注 follows the account.
     */
    @Test
    @Config(application = MimenoApplication.class, qualifiers = "w360dp-h1600dp")
    public void aGuestLoggedInFromTheFollowButtonFollowsTheAccount() throws Exception {
        // A guest: no login, and no news login, which the preferences keep from an earlier test.
        CpaOwnedSdk.clearAllInfo();
        CommonPrefs.getInstance().setDuteUserInfo(null);
        Activity channel = shenzhenHaoFromTheMainScreen();
        View name = RedEnvelopeCalls.runUntil(() -> find(channel.getWindow().getDecorView(), "Night Market Guide"));
        TextView follow = ((View) name.getParent()).findViewById(R.id.subscribe_tv);
        RedEnvelopeCalls.fingerTap(follow);
        Activity login = open(shadowOf(channel).getNextStartedActivity());
        assertEquals(LoginActivity.class, login.getClass());
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000003");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        RedEnvelopeCalls.fingerTap(login.findViewById(R.id.btn_login));
        RedEnvelopeCalls.runUntil(() -> login.isFinishing() ? true : null);
        RedEnvelopeCalls.fingerTap(follow);
        RedEnvelopeCalls.runUntil(() -> "已关注".contentEquals(follow.getText()) ? true : null);
        assertTrue(BackendServer.get().api(DuteBackend.class).follows("10003", "a103"));
    }

    /**
     * An article with no picture shows on the recommend tab and opens; its share sheet's
     * WeChat item hands the share to the WeChat SDK (which finds no WeChat here).
     */
    @Test
    @Config(application = MimenoApplication.class, qualifiers = "w360dp-h1600dp")
    public void anArticleWithNoPictureOpensAndSharesToWeChat() throws Exception {
        DuteBackend news = BackendServer.get().api(DuteBackend.class);
        String id = news.publishWithoutPicture("a101", "Night ferries end in May", "Fewer sailings after ten.");
        try {
            Activity channel = shenzhenHaoFromTheStart();
            ViewGroup tabs = (ViewGroup) ((ViewGroup) channel.findViewById(R.id.shen_zhen_hao_tab_layout)).getChildAt(0);
            RedEnvelopeCalls.allowTap();
            RedEnvelopeCalls.fingerTap(tabs.getChildAt(1));
            Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            View article = RedEnvelopeCalls.runUntil(() -> {
                channel.getWindow().getDecorView().draw(frame);
                View found = find(channel.getWindow().getDecorView(), "Night ferries end in May");
                return found != null && found.getGlobalVisibleRect(new Rect()) ? found : null;
            });
            while (!article.hasOnClickListeners()) {
                article = (View) article.getParent();
            }
            RedEnvelopeCalls.allowTap();
            RedEnvelopeCalls.fingerTap(article);
            Activity detail = open(shadowOf(channel).getNextStartedActivity());
            RedEnvelopeCalls.runUntil(() -> find(detail.getWindow().getDecorView(), "City Transit"));
            RedEnvelopeCalls.fingerTap(detail.findViewById(R.id.img_title_share_more));
            View wechat = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
            while (!(wechat.getParent() instanceof GridView)) {
                wechat = (View) wechat.getParent();
            }
            RedEnvelopeCalls.fingerTap(wechat);
            // The share is built on a worker thread, which hands it to the SDK.
            RedEnvelopeCalls.runUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                    .anyMatch(log -> log.msg.startsWith("sendReq")) ? true : null);
        } finally {
            news.remove(id);
        }
    }

    /** The 深圳号 page's search, a word of an article's title typed, lists that article, which opens. */
    @Test
    @Config(application = MimenoApplication.class, qualifiers = "w360dp-h1600dp")
    public void theSearchListsTheArticleWhoseTitleHoldsTheWord() throws Exception {
        Activity channel = shenzhenHaoFromTheStart();
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(channel.findViewById(R.id.tv_search));
        Activity search = open(shadowOf(channel).getNextStartedActivity());
        EditText input = ((SearchView) search.findViewById(R.id.mimeno_main_search_view)).getContentEt();
        input.setText("Typhoon");
        RedEnvelopeCalls.allowTap();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TabLayout tabs = RedEnvelopeCalls.runUntil(() -> search.findViewById(R.id.v_tab));
        RedEnvelopeCalls.fingerTap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        View article = RedEnvelopeCalls.runUntil(() -> {
            search.getWindow().getDecorView().draw(frame);
            View found = find(search.getWindow().getDecorView(), "Typhoon warning lifted");
            return found != null && found.getGlobalVisibleRect(new Rect()) ? found : null;
        });
        while (!article.hasOnClickListeners()) {
            article = (View) article.getParent();
        }
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(article);
        Activity detail = open(shadowOf(search).getNextStartedActivity());
        RedEnvelopeCalls.runUntil(() -> find(detail.getWindow().getDecorView(), "Bay Weather"));
        assertNotNull(find(detail.getWindow().getDecorView(), "Typhoon warning lifted"));
    }

    /**
     * From the app's start, the member logged in on the login page (the news login the follow
     * buttons want) and in the app: the main screen's 深圳号 channel, and a finger on its 深圳号
     * entrance; the 深圳号 page it opens.
     */
    private static Activity shenzhenHaoFromTheStart() throws Exception {
        logIn("13800000004");
        RedEnvelopeCalls.login("13800000004");
        return shenzhenHaoFromTheMainScreen();
    }

    /**
     * The main screen, opened as at the app's start, and a finger on its 深圳号 channel and on the
     * channel's 深圳号 entrance; the 深圳号 page it opens.
     */
    private static Activity shenzhenHaoFromTheMainScreen() throws Exception {
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup().visible();
        MainTabActivity host = main.get();
        View entrance = CircleHomeScreenTest.shenzhenHaoEntrance(host);
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(entrance);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The main screen closes, so its delayed tasks and listeners leave the next tests alone.
        main.pause().stop().destroy();
        return open(started);
    }

    /** The member logs in on the login page. */
    private static void logIn(String mobile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseNetWork.init(app, new BasicParamsInterceptor.Builder().setContext(app).build());
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openLoginPage(app);
        Activity login = open(shadowOf(app).getNextStartedActivity());
        ((TextView) login.findViewById(R.id.et_phone)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            idle();
        }
        assertTrue(login.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent started) throws Exception {
        assertNotNull(started);
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Activity open(int tab) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        DuteApiConfig.setBaseUrl(BackendServer.get().url() + "/v2");
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openDuteShenZhenHao(app, tab);
        Intent started = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().visible().get();
        return activity;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
