package com.mimeno.app.market.activity.center;

import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.fragment.collection.CollectionDynamicFragment;
import com.mimeno.app.market.fragment.history.MyHistoryDynamicFragment;
import com.mimeno.app.market.recyclerview.RefreshRecyclerView;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.common.CommonResources;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's collection page lists the dynamics the member collected, and its history
 * tab the ones the member opened; so does the history page's first tab. In edit mode a tap on a
 * row's check box selects it, and the bar's delete removes that one collection, or on the history
 * page that one entry, from the list.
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
        String other = String.valueOf(circle.publish("10003", "3", "Stars over the bay"));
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
        // As the dynamic's page collects two, and as it opens the other one.
        CircleRequests.operateContent(other, 1, "10001", answered);
        await(() -> answers.size() == 1);
        CircleRequests.operateContent(kept, 1, "10001", answered);
        CircleRequests.fetchDynamicDetail(seen, "", 0, 1, 10, null, answered);
        await(() -> answers.size() == 3);

        PageRouter.openMyCollect(app);
        MyCollectActivity page = open(shadowOf(app).getNextStartedActivity());
        // Its title bar (the back arrow) sits above the tabs.
        assertTrue(AccountScreens.top(page.findViewById(CircleResources.Id.iv_common_title_return))
                < AccountScreens.top(page.findViewById(CircleResources.Id.trueword_room_list_tab_layout)));
        Fragment collected = tab(page, CollectionDynamicFragment.class);
        Fragment history = tab(page, MyHistoryDynamicFragment.class);
        View collectedView = collected.getView();
        View historyView = history.getView();
        await(() -> texts(collectedView).contains("Sunrise on the peak") && texts(historyView).contains("Dusk by the lake"));
        assertTrue(texts(collectedView).toString(), texts(collectedView).contains("Sunrise on the peak"));
        assertFalse(texts(collectedView).contains("Dusk by the lake"));
        assertTrue(texts(historyView).toString(), texts(historyView).contains("Dusk by the lake"));

        // On the collection tab (the page opens on history), in edit mode, a tap on the row's
        // check box selects it, and the bar deletes it.
        ((TabLayout) page.findViewById(CircleResources.Id.trueword_room_list_tab_layout)).getTabAt(0).select();
        RedEnvelopeCalls.allowTap();
        page.findViewById(CircleResources.Id.tv_edit).performClick();
        RecyclerView rows = ((RefreshRecyclerView) collectedView.findViewById(CircleResources.Id.mimeno_circle_personal_recycler_view)).getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            row = texts(rows.getChildAt(i)).contains("Sunrise on the peak") ? rows.getChildAt(i) : row;
        }
        View box = row.findViewById(CircleResources.Id.mimeno_dynamic_collect_cb_edit);
        int[] at = {box.getWidth() / 2, box.getHeight() / 2};
        for (View v = box; v != row; v = (View) v.getParent()) {
            at[0] += v.getLeft();
            at[1] += v.getTop();
        }
        RedEnvelopeCalls.allowTap();
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0], at[1], 0));
        TextView delete = collectedView.findViewById(CircleResources.Id.tv_delete);
        await(() -> "删除(1)".contentEquals(delete.getText()));
        assertEquals("删除(1)", delete.getText().toString());
        RedEnvelopeCalls.allowTap();
        delete.performClick();
        await(() -> !texts(collectedView).contains("Sunrise on the peak"));
        PageRouter.openMyCollect(app);
        View reopened = tab(open(shadowOf(app).getNextStartedActivity()), CollectionDynamicFragment.class).getView();
        await(() -> texts(reopened).contains("Stars over the bay"));
        assertFalse(texts(reopened).contains("Sunrise on the peak"));

        // The history page's own route shows the same dynamic on its first tab, under the one
        // opened since.
        CircleRequests.fetchDynamicDetail(other, "", 0, 1, 10, null, answered);
        await(() -> answers.size() == 4);
        PageRouter.openRouteWithJsonParams(app, "/main/toMyHistoryPage", null);
        MyHistoryActivity historyPage = open(shadowOf(app).getNextStartedActivity());
        View first = historyPage.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> texts(first).contains("Dusk by the lake") && texts(first).contains("Stars over the bay"));
        assertTrue(texts(first).toString(), texts(first).contains("Dusk by the lake"));

        // There the title's 编辑, a tap on the top row's check box (the dynamic opened last) and
        // the bar's delete take that dynamic off the history list; the earlier one stays.
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(historyPage.findViewById(CommonResources.Res.Id.mimeno_common_title_right_txt));
        RecyclerView seenRows = ((RefreshRecyclerView) first.findViewById(CircleResources.Id.mimeno_circle_personal_recycler_view)).getRecyclerView();
        View seenBox = RedEnvelopeCalls.runUntil(() -> {
            for (int i = 0; i < seenRows.getChildCount(); i++) {
                View check = seenRows.getChildAt(i).findViewById(CircleResources.Id.mimeno_dynamic_collect_cb_edit);
                if (texts(seenRows.getChildAt(i)).contains("Stars over the bay") && check.isShown()) {
                    return check;
                }
            }
            return null;
        });
        // The check box is 32dp wide, under fingerTap's 40dp, so the tap goes where it lies.
        Rect boxOnScreen = new Rect();
        assertTrue(seenBox.getGlobalVisibleRect(boxOnScreen));
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.touch(seenBox, boxOnScreen);
        TextView seenDelete = first.findViewById(CircleResources.Id.tv_delete);
        await(() -> "删除(1)".contentEquals(seenDelete.getText()));
        assertEquals("删除(1)", seenDelete.getText().toString());
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(seenDelete);
        await(() -> !texts(seenRows).contains("Stars over the bay"));
        assertFalse(texts(seenRows).toString(), texts(seenRows).contains("Stars over the bay"));
        assertTrue(texts(seenRows).toString(), texts(seenRows).contains("Dusk by the lake"));
    }

    private static Fragment tab(MyCollectActivity page, Class<? extends Fragment> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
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
