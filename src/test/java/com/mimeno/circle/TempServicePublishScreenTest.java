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
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.R;
import com.mimeno.app.market.ui.unitysearch.UnitySearchActivity;
import com.mimeno.app.market.ui.unitysearch.UnitySearchServiceManagerActivty;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.ui.favort.activity.DynamicDetailActivity;
import com.mimeno.circle.ui.temp.TempPSPublishActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.SearchView;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's services: the route /circle/toTempPSPublishPage opens TempPSPublishActivity,
 * whose page holds the detail and confirm buttons it binds, each with its word. A song picked
 * through its add tag and sent with 确定 is set on the post, whose page then shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class TempServicePublishScreenTest {
    @Test
    public void aServicePickedOnThePageIsSetOnThePostWithConfirm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        String id = String.valueOf(BackendServer.get().api(CircleBackend.class).publish("10001", "3", "傍晚听歌散步"));
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openTempPSPublishWithCircle(app, id);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TempPSPublishActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(TempPSPublishActivity.class, started).setup().get();
        assertEquals("详情", ((TextView) activity.findViewById(R.id.mimeno_circle_temp_ps_publish_btn_detail)).getText().toString());
        assertEquals("确定", ((TextView) activity.findViewById(R.id.mimeno_circle_temp_ps_publish_btn_sure)).getText().toString());

        // The add tag opens the search for a service: the word, the 音乐 kind, the song's pick.
        RedEnvelopeCalls.allowTap();
        ((ViewGroup) activity.findViewById(CircleResources.Id.mimeno_circle_temp_ps_publish_tfl_service)).getChildAt(0).performClick();
        Intent searching = shadowOf(activity).getNextStartedActivity();
        UnitySearchActivity page = Robolectric.buildActivity(UnitySearchActivity.class, searching).setup().get();
        View kind = RedEnvelopeCalls.runUntil(() -> find(page.getWindow().getDecorView(), "音乐", 0));
        ((SearchView) page.findViewById(MarketResources.Id.mimeno_main_search_view)).getContentEt().setText("晴天");
        while (!kind.hasOnClickListeners()) {
            kind = (View) kind.getParent();
        }
        kind.performClick();
        View select = RedEnvelopeCalls.runUntil(() -> find(page.getWindow().getDecorView(), "晴天小调", MarketResources.Id.view_service_select));
        RedEnvelopeCalls.allowTap();
        select.performClick();
        Intent managing = shadowOf(page).getNextStartedActivity();
        Activity manager = Robolectric.buildActivity(UnitySearchServiceManagerActivty.class, managing).setup().get();
        RedEnvelopeCalls.allowTap();
        manager.findViewById(MarketResources.Id.tv_confirm).performClick();
        shadowOf(page).receiveResult(managing, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        shadowOf(activity).receiveResult(searching, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        // 确定 sets it on the post; 详情 opens the post, which shows it.
        RedEnvelopeCalls.allowTap();
        activity.findViewById(R.id.mimeno_circle_temp_ps_publish_btn_sure).performClick();
        RedEnvelopeCalls.runUntil(() -> activity.isFinishing() ? true : null);
        activity.findViewById(R.id.mimeno_circle_temp_ps_publish_btn_detail).performClick();
        Activity post = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RedEnvelopeCalls.runUntil(() -> find(post.getWindow().getDecorView(), "晴天小调", 0));
    }

    /** The shown text's view (id 0), or the view with this id in the nearest group that shows the text. */
    private static View find(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) return id == 0 && text.equals(((TextView) view).getText().toString()) ? view : null;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, id);
            if (found != null) return found;
        }
        return id != 0 && find(view, text, 0) != null ? view.findViewById(id) : null;
    }
}
