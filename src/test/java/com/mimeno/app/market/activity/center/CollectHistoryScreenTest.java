package com.mimeno.app.market.activity.center;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.fragment.collection.CollectionDynamicFragment;
import com.mimeno.app.market.fragment.history.MyHistoryDynamicFragment;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11: the drawer's collection page lists the dynamics the member collected, and its history
 * tab the ones the member opened; so does the history page's first tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CollectHistoryScreenTest {

    @Test
    public void collectedAndOpenedDynamicsAreListed() throws Exception {
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        BaseApplication app = AccountScreens.start();
        AccountScreens.login("13800000001");
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        String kept = String.valueOf(circle.publish("10003", "3", "Sunrise on the peak"));
        String seen = String.valueOf(circle.publish("10003", "3", "Dusk by the lake"));
        List<Object> answers = new ArrayList<>();
        PageCallback answered = new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                answers.add(result);
            }

            @Override
            public void onFailure(Throwable e, int code, String message, boolean netError) {
                answers.add(code + " " + message);
            }
        };
        // As the dynamic's page collects it, and as it opens the other one.
        CircleRequests.operateContent(kept, 1, "10001", answered);
        CircleRequests.fetchDynamicDetail(seen, "", 0, 1, 10, null, answered);
        await(() -> answers.size() == 2);

        PageRouter.openMyCollect(app);
        MyCollectActivity page = open(shadowOf(app).getNextStartedActivity());
        Fragment collected = null;
        Fragment history = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionDynamicFragment) {
                collected = f;
            } else if (f instanceof MyHistoryDynamicFragment) {
                history = f;
            }
        }
        View collectedView = collected.getView();
        View historyView = history.getView();
        await(() -> texts(collectedView).contains("Sunrise on the peak") && texts(historyView).contains("Dusk by the lake"));
        assertTrue(texts(collectedView).toString(), texts(collectedView).contains("Sunrise on the peak"));
        assertFalse(texts(collectedView).contains("Dusk by the lake"));
        assertTrue(texts(historyView).toString(), texts(historyView).contains("Dusk by the lake"));

        // The history page's own route shows the same dynamic on its first tab.
        PageRouter.openRouteWithJsonParams(app, "/main/toMyHistoryPage", null);
        MyHistoryActivity historyPage = open(shadowOf(app).getNextStartedActivity());
        View first = historyPage.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> texts(first).contains("Dusk by the lake"));
        assertTrue(texts(first).toString(), texts(first).contains("Dusk by the lake"));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
