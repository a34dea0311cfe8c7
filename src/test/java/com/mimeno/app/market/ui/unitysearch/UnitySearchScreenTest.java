package com.mimeno.app.market.ui.unitysearch;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MarketResources;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.SearchView;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.movie.MediaCalls;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10: the unity search opened from its route takes its tabs from the circle stand-in's search
 * channels; a word typed and searched lists the posts that hold it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class UnitySearchScreenTest {

    @Test
    public void aTypedWordListsThePostsThatHoldIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        BackendServer server = BackendServer.get();
        ShareUrls.setCircleApiUrl(server.url() + "/circle_api");
        server.api(CircleBackend.class).publish("10002", "3", "湖边的落日很好看");
        StoreGameUserDatas.getInstance().saveGameUserInfo(new GameUserInfo());
        RouteRegister.registerAll();
        ARouter.init(app);

        PageRouter.openUnitySearch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnitySearchActivity.class.getName(), started.getComponent().getClassName());
        UnitySearchActivity page = Robolectric.buildActivity(UnitySearchActivity.class, started).setup().get();
        run(2);

        SearchView searchView = page.findViewById(MarketResources.Id.mimeno_main_search_view);
        EditText input = searchView.getContentEt();
        input.setText("落日");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run(2);
        // A tab searches once it has been on screen for a second of wall clock, counted from a
        // post on the looper's clock, which the app's background threads run ahead here: the
        // tabs are switched away and back, and the wall clock runs before the looper does.
        TabLayout tabs = page.findViewById(MarketResources.Id.v_tab);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        Thread.sleep(1200);
        run(2);
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("综合") && shown.contains("动态"));
        assertTrue(shown.toString(), shown.toString().contains("湖边的落日很好看"));
    }

    /** Lets the looper's clock and the wall clock run together (the tabs wait a second before they load). */
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5; i++) {
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    private static List<String> texts(UnitySearchActivity page) {
        List<String> out = new ArrayList<>();
        collect(page.getWindow().getDecorView(), out);
        return out;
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
