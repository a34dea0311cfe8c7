package com.mimeno.novel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.movie.MediaCalls;
import com.mimeno.novel.net.ApiBaseUrl;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 53, novels: the route /novel/toNovelHomePage opens the novel home, whose choice tab shows
 * the home template the novel backend stand-in keeps, each module with its books.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NovelHomeScreenTest {

    @Test
    public void novelHomeShowsTheTemplatesBooks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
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
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小说", "书架", "精选", "Editors' picks", "Ink and Ash", "Spring Term")));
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
