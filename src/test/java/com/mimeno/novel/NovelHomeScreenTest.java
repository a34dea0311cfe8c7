package com.mimeno.novel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.userinfo.activity.UserInfoActivity;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.novel.net.ApiBaseUrl;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Novels: the route /novel/toNovelHomePage opens the novel home, whose choice tab shows
 * the home template the novel backend stand-in keeps, each module with its books; a book's cover
 * opens its account's page; the 分类 tab shows the categories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class NovelHomeScreenTest {

    @Test
    public void novelHomeShowsTheTemplatesBooks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the application sets the network up: each API's session goes with its requests.
        BaseNetWork.init(app, new BasicParamsInterceptor.Builder().setContext(app).build());
        ApiBaseUrl.setBaseUrl(BackendServer.get().url() + "/movies-api/");
        RouteRegister.registerAll();
        ARouter.init(app);

        // {"typeTitle":"1"} opens the second tab, 精选 (choice).
        ARouter.getInstance().build("/novel/toNovelHomePage")
                .withString("arouter_object_key", "{\"typeTitle\":\"1\"}").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        assertEquals("com.mimeno.novel.activity.NovelHomeActivity", type.getName());
        // The title bar, the three tabs, and on the choice tab the template and its books.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小说", "书架", "精选", "编辑精选", "Ink and Ash", "Spring Term")));

        // A book's cover opens the page of its account, a user of the chats.
        AtomicReference<String> login = new AtomicReference<>();
        CpaOwnedSdk.loginUser("13800000001", "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                login.set("ok");
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
                login.set(errorCode + " " + errorMessage);
            }
        });
        for (int i = 0; i < 400 && login.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The user scrolls down to the finished books and taps a cover.
        View cover = null;
        for (int i = 0; i < 100 && cover == null; i++) {
            scroll(activity.getWindow().getDecorView());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            cover = cover(activity.getWindow().getDecorView());
        }
        assertNotNull(cover);
        cover.performClick();
        Intent account = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), account.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(UserInfoActivity.class, account).setup().get();
        TextView name = page.findViewById(ImResource.ImId.tv_user_remark_name);
        for (int i = 0; i < 400 && name.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The books' accounts.
        assertTrue(name.getText().toString(), Arrays.asList("The Ninth Mountain", "Ink and Ash", "Spring Term", "The Last Lamp")
                .contains(name.getText().toString()));

        // A tap on the third tab, 分类, shows the categories.
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 400 && !labels.contains("玄幻"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            labels.clear();
            collect(activity.getWindow().getDecorView(), labels);
        }
        assertTrue(labels.toString(), labels.contains("玄幻"));
        // Each category label is drawn at its height.
        ArrayList<View> shown = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(shown, "玄幻", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown.toString(), !shown.isEmpty() && shown.get(0).getHeight() > 0);
    }

    /** Scrolls each shown list a screen on. */
    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 800);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The next test starts with no one logged in. */
    @After
    public void logOut() {
        CpaOwnedSdk.clearAllInfo();
    }

    /** A shown book cover that takes a tap. */
    private static View cover(View view) {
        if (view.getId() == R.id.mimeno_mg_lib_item_img && view.isShown() && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cover(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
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
