package com.mimeno.app.redenvelope.ui.rank;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.rank.MoneyRankListBean;
import com.mimeno.app.redenvelope.entity.rank.MoneyRankListDataSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rankings: the ranking page opens by its route on the wealth tab and lists the
 * richest user first with that user's gold, and the user's own row with the name of the account
 * that registered; its back, tabs and share show their words, and the title row's 返回 closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RankPageTest {

    @Test
    public void wealthTabListsTheRichestFirst() throws Exception {
        RedEnvelopeCalls.bind(RedEnvelopeCalls.register());
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openRankList(app, "0");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        assertEquals("返回", text(activity.getWindow().getDecorView(), com.mimeno.app.market.R.id.red_envelope_rank_back));
        assertEquals("分享", text(activity.getWindow().getDecorView(), com.mimeno.app.market.R.id.red_envelope_rank_share));
        assertEquals("财富榜", text(activity.getWindow().getDecorView(), com.mimeno.app.market.R.id.red_envelope_rank_title_money));
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 300 && shown(root, RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_num) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View row = (View) shown(root, RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_num).getParent();
        // Other tests' users may have grown richer than the seeded ones: the top is the server's.
        final MoneyRankListBean[] top = new MoneyRankListBean[1];
        RedEnvelopeRequests.getMoneyRankList(1, 1, new PageCallback<MoneyRankListDataSC>() {
            @Override
            public void onSuccess(MoneyRankListDataSC sc) {
                top[0] = sc.Data.page.dataList.get(0);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetWorkError) {
                throw new AssertionError(code + " " + msg);
            }
        });
        RedEnvelopeCalls.waitFor(() -> top[0] != null);
        assertEquals("1", text(row, RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_num));
        assertEquals(top[0].userName, text(row, RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_name));
        assertEquals(String.valueOf(top[0].wealthValue), text(row, RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_money));
        String name = CpaOwnedSdk.getPluginCPAUserInfo().nickname;
        assertTrue(name, RedEnvelopeCalls.shownTexts(root, RedEnvelopeRes.ViewIds.mimeno_fragment_money_rank_item_name).contains(name));
        // The title row holds 返回, finger-sized on the screen, and a tap there closes the page.
        View back = activity.findViewById(com.mimeno.app.market.R.id.red_envelope_rank_back);
        Rect titleRow = new Rect();
        activity.findViewById(com.mimeno.app.market.R.id.rl_rank_title_layout).getGlobalVisibleRect(titleRow);
        assertTrue(titleRow.contains(RedEnvelopeCalls.fingerSized(back)));
        RedEnvelopeCalls.fingerTap(back);
        assertTrue(activity.isFinishing());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The first view of this id that is shown and has a text, or null. */
    private static TextView shown(View view, int id) {
        if (view.getId() == id && view.isShown() && view.getHeight() > 0 && ((TextView) view).length() > 0) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
