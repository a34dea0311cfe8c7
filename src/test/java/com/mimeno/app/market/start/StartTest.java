package com.mimeno.app.market.start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.GameHomeActivity;
import com.mimeno.app.market.activity.GameManagementTabActivity;
import com.mimeno.app.market.activity.LaunchActivity;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.activity.center.LoginActivity;
import com.mimeno.app.market.activity.center.RegisterOneActivity;
import com.mimeno.app.market.fragment.gamenew.GameHomeFragment;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.pageaction.UrlHandler;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.WeiXinUtil;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.res.AppResources;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CpaAccountBackend;
import com.mimeno.stubs.backend.DyBackend;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher opens LaunchActivity, which opens the main screen with its four tabs; a guest
 * registers and is logged in, and a tap on each tab's indicator shows its page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void launcherOpensTheMainTabs() throws Exception {
        // A guest: the login an earlier test left in the app's statics goes, and so does a fifth tab
        // kept in the preferences, which outlive one test.
        CpaOwnedSdk.clearAllInfo();
        CommonPrefs.getInstance().put("main_tab_fifth_tab", "");
        Intent launcher = AppStarter.launcherIntent();
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        // The stand-in has no splash ad, so its answer (or the 5 s fallback) opens the main screen.
        Intent next = awaitNext(launch, 30);
        assertNotNull("LaunchActivity opened nothing", next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();

        // The backend answers that no one is logged in: the guest is sent to the login page, whose
        // register link registers a phone with the texted code and logs the new account in.
        // (A red-envelope rain that another test left running opens its page too; the guest skips it.)
        LoginActivity login = (LoginActivity) open(awaitStarted(main, LoginActivity.class, 10));
        assertEquals("\u8bf7\u8f93\u5165\u624b\u673a\u53f7", ((TextView) login.findViewById(R.id.et_phone)).getHint().toString());
        assertEquals("\u8bf7\u8f93\u5165\u5bc6\u7801", ((TextView) login.findViewById(R.id.et_pwd)).getHint().toString());
        assertTrue(login.findViewById(R.id.tv_register).performClick());
        RegisterOneActivity register = (RegisterOneActivity) open(awaitNext(login, 2));
        String phone = "13912340001";
        ((TextView) register.findViewById(AppResources.Id.et_phone)).setText(phone);
        assertTrue(register.findViewById(AppResources.Id.tv_get_verification_code).performClick());
        await(() -> CpaAccountBackend.get().lastCode(phone) != null, 10);
        ((TextView) register.findViewById(AppResources.Id.et_pwd)).setText("abc12345");
        ((TextView) register.findViewById(AppResources.Id.et_verification_code)).setText(CpaAccountBackend.get().lastCode(phone));
        assertTrue(register.findViewById(AppResources.Id.btn_registered).performClick());
        await(register::isFinishing, 10);
        LoginActivity autoLogin = (LoginActivity) open(awaitNext(register, 2));
        await(autoLogin::isFinishing, 10);
        assertTrue(ShadowToast.getTextOfLatestToast(), autoLogin.isFinishing());
        assertEquals(phone, CpaOwnedSdk.getGameUserInfo().mobile);
        // The start answer's WeChat key sets the WeChat SDK up, which the share items hand their pages to.
        assertNotNull(WeiXinUtil.getApi());
        // The new user's call (NIM) account and token come from the CPA server, and the call service logs in.
        await(() -> NIMClient.getStatus() == StatusCode.LOGINED, 5);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());

        // Back on the main screen, the bottom bar holds the four tabs; a tap on each shows its page.
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        TabWidget bar = tabs.getTabWidget();
        List<String> titles = new ArrayList<>();
        collectTabTitles(bar, titles);
        assertEquals(Arrays.asList("\u5708\u5b50", "\u6d88\u606f", "\u7ea2\u5305", "\u89c6\u9891"), titles);
        assertEquals(0, tabs.getCurrentTab());
        assertShown(main, R.id.mimeno_circle_home_tab);
        int[] pages = {R.id.mimeno_circle_home_tab, R.id.mimeno_message_home_content,
                R.id.red_envelope_fragment_container, R.id.mimeno_movie_title_root};
        for (int i = 3; i >= 0; i--) {
            tapTab(bar, i);
            run(() -> false, 2);
            assertEquals(i, tabs.getCurrentTab());
            assertShown(main, pages[i]);
        }
    }

    /**
     * The circle's game channel opens the game home, whose menu adds it to the bar as a fifth tab;
     * the tab's top bar opens the game management.
     */
    @Test
    public void gameHomeJoinsTheBarAsTheFifthTab() throws Exception {
        // No fifth tab kept yet (the kept preferences outlive one test).
        CommonPrefs.getInstance().put("main_tab_fifth_tab", "");
        MainTabActivity main = openMainScreen();
        ViewGroup channels = main.findViewById(R.id.mimeno_circle_home_tab);
        View game = find(channels, "\u6e38\u620f");
        while (!game.isClickable()) {
            game = (View) game.getParent();
        }
        assertTrue(game.performClick());
        await(() -> main.findViewById(R.id.featured_game) != null, 10);
        assertTrue(main.findViewById(R.id.featured_game).performClick());
        // The main screen is stopped (its state saved) under the game home, as on a device.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnSaveInstanceState(main, new Bundle());
        instrumentation.callActivityOnStop(main);
        GameHomeActivity gameHome = (GameHomeActivity) open(awaitStarted(main, GameHomeActivity.class, 2));
        assertTrue(gameHome.findViewById(R.id.iv_common_title_other).performClick());
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView add = menu.findViewById(R.id.mimeno_game_home_dialog_add_tab);
        assertEquals("\u6dfb\u52a0\u5230\u680f\u76ee", add.getText().toString());
        assertTrue(add.performClick());
        run(() -> false, 1);
        assertEquals("\u5df2\u7ecf\u6dfb\u52a0\u5230\u5bfc\u822a\u680f!", ShadowToast.getTextOfLatestToast());
        gameHome.finish();
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        run(() -> false, 1);

        TabHost tabs = main.findViewById(android.R.id.tabhost);
        List<String> titles = new ArrayList<>();
        collectTabTitles(tabs.getTabWidget(), titles);
        assertEquals(Arrays.asList("\u5708\u5b50", "\u6d88\u606f", "\u7ea2\u5305", "\u89c6\u9891", "\u6e38\u620f"), titles);
        tapTab(tabs.getTabWidget(), 4);
        run(() -> false, 2);
        assertEquals(4, tabs.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("\u6e38\u620f") instanceof GameHomeFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("\u6e38\u620f").isVisible());
        // The store shows under its top bar: its list below its channel tabs, its search and
        // download-management icons finger-sized; the latter opens the game management.
        View list = main.findViewById(R.id.choiceness_view);
        assertTrue(list.isShown() && list.getHeight() > 0);
        RedEnvelopeCalls.fingerSized(main.findViewById(R.id.iv_common_top_view_search));
        RedEnvelopeCalls.fingerTap(main.findViewById(R.id.iv_common_top_view_mangement_download));
        assertNotNull(open(awaitStarted(main, GameManagementTabActivity.class, 2)).findViewById(R.id.game_management_tablayout));
        tapTab(tabs.getTabWidget(), 0);
        run(() -> false, 2);
        assertShown(main, R.id.mimeno_circle_home_tab);
    }

    /**
     * The 组织 tab's 更多 sheet: a finger on its tab row, 从栏目移除, takes 组织 off the bar. (Its
     * 添加到导航栏 form shows only where 组织 is not a tab, and no page a user reaches offers it.)
     */
    @Test
    public void organizationMoreRemovesTheFifthTab() throws Exception {
        CommonPrefs.getInstance().put("main_tab_fifth_tab", "\u7ec4\u7ec7");
        MainTabActivity main = openMainScreen();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        List<String> titles = new ArrayList<>();
        collectTabTitles(tabs.getTabWidget(), titles);
        assertEquals(Arrays.asList("\u5708\u5b50", "\u6d88\u606f", "\u7ea2\u5305", "\u89c6\u9891", "\u7ec4\u7ec7"), titles);

        tapTab(tabs.getTabWidget(), 4);
        run(() -> false, 2);
        tapSheetTabRow(main, "\u4ece\u680f\u76ee\u79fb\u9664");
        titles.clear();
        collectTabTitles(tabs.getTabWidget(), titles);
        assertEquals(Arrays.asList("\u5708\u5b50", "\u6d88\u606f", "\u7ea2\u5305", "\u89c6\u9891"), titles);
    }

    /** A finger on the organization page's 更多, then on its sheet's tab row, which reads this label. */
    private static void tapSheetTabRow(Activity page, String label) throws Exception {
        View more = find(page.findViewById(R.id.rv_organization_func_expanded), "\u66f4\u591a");
        while (!more.isClickable()) {
            more = (View) more.getParent();
        }
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(more);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(label, ((TextView) sheet.findViewById(R.id.tv_add_home)).getText().toString());
        RedEnvelopeCalls.fingerTap(sheet.findViewById(R.id.ll_add_bottom_home_tab));
        run(() -> false, 1);
        assertFalse(sheet.isShowing());
    }

    /** A guest's back on the main screen asks for a second one, which leaves the app. */
    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        CpaOwnedSdk.clearAllInfo();
        MainTabActivity main = openMainScreen();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u8bfb\u7279", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /**
     * A tab's broadcast (a push's, or a published post's) sent while another page (the guest's login
     * page) is on top closes that page and shows the tab on the main screen.
     */
    @Test
    public void tabBroadcastOverAPageShowsTheTabOnTheMainScreen() throws Exception {
        CpaOwnedSdk.clearAllInfo();
        MainTabActivity main = openMainScreen();
        Activity login = open(awaitStarted(main, LoginActivity.class, 10));
        new PageNavigator().sendOpenPageBroadcast(login, "com.mimeno.app.market.activity.MainTab_Receiver_MESSAGE", new OpenPageBean(5, 0, 0));
        run(() -> false, 1);
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(1, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertShown(main, R.id.mimeno_message_home_content);
    }

    /**
     * A popup image's goTab link, followed from the main screen with the guest's login page on
     * top (both opened from the launcher by the start), closes that page and shows the link's tab on
     * the main screen, which stays open.
     */
    @Test
    public void goTabLinkOverAPageShowsTheTabOnTheMainScreen() throws Exception {
        CpaOwnedSdk.clearAllInfo();
        Activity page = AppStarter.start(AppStarter.launcherIntent(), 10);
        new UrlHandler().handleUrl(page, null, "http://dywebpage/?type=goTab&pageName=4");
        run(() -> false, 1);
        assertTrue(page.isFinishing());
        Activity main = ActivityStack.getTopActivity();
        assertTrue(main instanceof MainTabActivity);
        assertFalse(main.isFinishing());
        assertEquals(1, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertShown(main, R.id.mimeno_message_home_content);
    }

    /**
     * The circle's movie, beauty and novel channels each show their entrance above their posts,
     * which opens that home; the novel home opened on its classify tab lists the books, down to the last.
     */
    @Test
    public void mediaChannelsOpenTheirHomes() throws Exception {
        MainTabActivity main = openMainScreen();
        ViewGroup channels = main.findViewById(R.id.mimeno_circle_home_tab);
        String[][] entrances = {{"\u5f71\u89c6", "MovieChannelView", "com.mimeno.movie.activity.MovieHomeActivity"},
                {"\u7f8e\u5973", "BeautyChannelView", "com.mimeno.beauty.activity.BeautyHomeActivity"},
                {"\u5c0f\u8bf4", "NovelChannelView", "com.mimeno.novel.activity.NovelHomeActivity"}};
        View screen = main.getWindow().getDecorView();
        Activity home = null;
        for (String[] entrance : entrances) {
            View tab = find(channels, entrance[0]);
            while (!tab.isClickable()) {
                tab = (View) tab.getParent();
            }
            assertTrue(tab.performClick());
            await(() -> shownView(screen, entrance[1]) != null, 10);
            Thread.sleep(600);
            assertNotNull(entrance[1], shownView(screen, entrance[1]));
            int id = entrance[1].startsWith("Novel") ? R.id.tv_classify : R.id.ll_jingxuan;
            assertTrue(shownView(screen, entrance[1]).findViewById(id).performClick());
            home = open(awaitStarted(main, (Class<? extends Activity>) Class.forName(entrance[2]), 2));
        }
        Activity novels = home;
        await(() -> {
            scroll(novels.getWindow().getDecorView());
            return shownView(novels.getWindow().getDecorView(), "The Last Lamp") != null;
        }, 10);
        assertNotNull(shownView(novels.getWindow().getDecorView(), "The Last Lamp"));
    }

    /**
     * The main screen, opened from the launcher, once the circle has the backend's channel list: its
     * loading view shows under the channel tabs (which the channels kept from an earlier start may
     * already fill) until then, and the answer selects the default channel again half a second later,
     * which would take the page away from a channel tapped before that.
     */
    private static MainTabActivity openMainScreen() throws Exception {
        MainTabActivity main = (MainTabActivity) open(awaitStarted(
                Robolectric.buildActivity(LaunchActivity.class, AppStarter.launcherIntent()).setup().get(),
                MainTabActivity.class, 30));
        await(() -> {
            View loading = main.findViewById(R.id.mimeno_circle_empty_view);
            return loading != null && loading.getVisibility() == View.GONE;
        }, 10);
        run(() -> false, 1);
        return main;
    }

    /** Scrolls each shown list a screen on. */
    private static void scroll(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView && view.isShown()) {
            view.scrollBy(0, 800);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The shown view of this class (simple name), or the shown text view with this text, if any. */
    private static View shownView(View view, String classOrText) {
        if (view.isShown() && (classOrText.equals(view.getClass().getSimpleName())
                || view instanceof TextView && classOrText.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownView(((ViewGroup) view).getChildAt(i), classOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A profile change tells the main screen, which takes the profile from the platform's copy of the user. */
    @Test
    public void mainScreenTakesTheProfileFromThePlatform() throws Exception {
        AtomicBoolean in = new AtomicBoolean();
        CpaOwnedSdk.loginUser("13800000002", "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                in.set(true);
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
            }
        });
        for (int i = 0; i < 1500 && !in.get(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(in.get());
        Robolectric.buildActivity(MainTabActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The name kept on the device is out of date; a profile page tells the main screen so.
        PluginCPAUserInfo kept = CpaOwnedSdk.getPluginCPAUserInfo();
        kept.nickname = "Old Name";
        UserInfoStore.getInstance().saveUserInfo(kept);
        ListenerRegistry.getInstance().notifyString("2");

        // What the drawer's header shows as the user's name.
        Object name = CpaAccountBackend.get().userInfo("10002").get("nickname");
        for (int i = 0; i < 1500 && !name.equals(CpaOwnedSdk.getPluginCPAUserInfo().nickname); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(name, CpaOwnedSdk.getPluginCPAUserInfo().nickname);
    }

    /** The app records its time in front: a record opens when it comes up and closes when it goes to the back. */
    @Test
    public void timeInFrontIsRecorded() throws Exception {
        DyBackend dy = BackendServer.get().api(DyBackend.class);
        int before = dy.platformRecords().size();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        for (int i = 0; i < 1500 && dy.platformRecords().size() == before; i++) {
            Thread.sleep(10);
        }
        // The app takes the record's id from the answer before it can close it.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }

        screen.pause().stop();
        for (int i = 0; i < 1500 && dy.platformRecords().get(before)[1] == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertNotEquals(0, dy.platformRecords().get(before)[1]);
    }

    /** Taps the tab's indicator in the bottom bar: the view under the label that takes the tap. */
    private static void tapTab(TabWidget bar, int index) {
        View target = bar.getChildTabViewAt(index).findViewById(R.id.mimeno_tvTab);
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        assertTrue(target.performClick());
    }

    /** The view is on screen: it and every parent up to the window are visible. */
    private static void assertShown(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        assertTrue(view.isShown());
    }

    private static Intent awaitNext(Activity from, int seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        run(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] == null) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        }, seconds);
        return next[0];
    }

    /** The first activity of this class that the screen (or the application) starts within the time. */
    private static Intent awaitStarted(Activity from, Class<? extends Activity> type, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            Intent next = awaitNext(from, 1);
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and the clock run until done holds, for at most this many seconds of app time. */
    private static void run(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As run, then, while the answer the condition waits on is still owed by the stand-in (a loaded
     * machine answers late in real time), keeps the looper going for up to 30 seconds more.
     */
    private static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        run(done, seconds);
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collectTabTitles(View view, List<String> titles) {
        if (view.getId() == R.id.mimeno_tvTab) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
