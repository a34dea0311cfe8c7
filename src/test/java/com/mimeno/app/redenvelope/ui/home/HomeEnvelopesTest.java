package com.mimeno.app.redenvelope.ui.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.activity.RedEnvelopeX5WebviewActivity;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's envelopes: the main screen's red-envelope tab, for a logged-in user,
 * lays out the user's own envelope first, ready to grab, then the system envelope and the
 * envelopes of the user's friends (Wang's are Zhou and those Wang made since), with the NPCs, the
 * gold and the side buttons each on the screen where a tap reaches it; a tap on the system
 * envelope takes its gold and leaves it cooling, a tap on a friend's envelope takes that
 * envelope's gold; the stock view opens the stock page; on the home shown next, the
 * cooling system envelope opens the chat of the account that sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeEnvelopesTest {

    @Test
    public void systemAndFriendsEnvelopesGiveTheirGold() throws Exception {
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        // Zhou's own envelope is ready, whoever took it before.
        re.coolDown(RedEnvelopeCalls.login("13800000002"));
        String jwt = RedEnvelopeCalls.login("13800000004");
        View screen = RedEnvelopeCalls.homeTab(Robolectric.buildActivity(MainTabActivity.class).setup().get());

        List<TextView> names = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300 && !texts.contains("Zhou"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            names.clear();
            texts.clear();
            shownWithId(screen, RedEnvelopeRes.ViewIds.red_envelope_grab_name, names);
            for (TextView name : names) {
                texts.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList("我自己", "红包银行"), texts.subList(0, 2));
        assertTrue(texts.toString(), texts.contains("Zhou"));
        for (TextView name : names) {
            assertOnScreen((View) name.getParent());
        }
        List<TextView> npcs = new ArrayList<>();
        shownWithId(screen, RedEnvelopeRes.ViewIds.npc_red_envelope_grab_name, npcs);
        assertTrue(npcs.size() > 0);
        for (TextView npc : npcs) {
            assertOnScreen((View) npc.getParent().getParent());
        }
        ViewGroup rightButtons = screen.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_fragment_home_right_ll);
        assertEquals(7, rightButtons.getChildCount());
        for (int i = 0; i < rightButtons.getChildCount(); i++) {
            assertOnScreen(rightButtons.getChildAt(i));
        }
        for (int id : new int[]{RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_exchange_ll,
                RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_diamond_ll, RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_withdraw_ll,
                RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_luck_pan_tv, RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_stock_equity_rl,
                RedEnvelopeRes.ViewIds.buff_layout_ll, RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_expand_function_img}) {
            assertOnScreen(screen.findViewById(id));
        }

        int gold = re.goldOf(jwt);
        ((View) names.get(1).getParent()).performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) > gold);
        assertEquals(Arrays.asList("红包银行"), RedEnvelopeCalls.runUntil(() -> {
            List<String> cooling = RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.red_envelope_wait_name);
            return cooling.isEmpty() ? null : cooling;
        }));
        int more = re.goldOf(jwt);
        ((View) names.get(texts.indexOf("Zhou")).getParent()).performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) > more);

        // The stock view opens its page, whose link closes it.
        RedEnvelopeCalls.allowTap();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages the envelopes opened
        }
        screen.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelop_home_stock_equity_rl).performClick();
        Activity stock = Robolectric.buildActivity(RedEnvelopeX5WebviewActivity.class,
                RedEnvelopeCalls.runUntil(() -> shadowOf(app).getNextStartedActivity())).setup().get();
        RedEnvelopeCalls.tapPageLink(stock.getWindow().getDecorView());
        assertTrue(stock.isFinishing());
        // Every request of the home tab was answered (today's liveness too): no toast of a 404.
        assertFalse(ShadowToast.showedToast("页面被瓜星人控制了，无法查看！"));

        View later = RedEnvelopeCalls.homeTab(Robolectric.buildActivity(MainTabActivity.class).setup().get());
        View cooling = RedEnvelopeCalls.runUntil(() -> {
            List<TextView> shown = new ArrayList<>();
            shownWithId(later, RedEnvelopeRes.ViewIds.red_envelope_wait_name, shown);
            return shown.isEmpty() ? null : shown.get(0);
        });
        while (!cooling.hasOnClickListeners()) {
            cooling = (View) cooling.getParent();
        }
        cooling.performClick();
        Intent opened = RedEnvelopeCalls.runUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && ChatPanelActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ChatPanelActivity chat = Robolectric.buildActivity(ChatPanelActivity.class, opened).setup().get();
        RedEnvelopeCalls.runUntil(() -> "红包银行".equals(chat.getUserHeadById("7000").userName) ? true : null);
    }

    /** The view is whole on the screen and takes a tap. */
    private static void assertOnScreen(View view) {
        Rect seen = new Rect();
        assertTrue(view.isShown() && view.hasOnClickListeners() && view.getGlobalVisibleRect(seen));
        assertEquals(view.getWidth() + "x" + view.getHeight(), seen.width() + "x" + seen.height());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
    }

    /** The visible text views with this id, in layout order (the own envelope first). */
    private static void shownWithId(View view, int id, List<TextView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownWithId(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
