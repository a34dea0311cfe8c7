package com.mimeno.app.redenvelope.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.redenvelope.ui.home.myview.UnlockDialog;

import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.activity.RedEnvelopeX5WebviewActivity;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.redenvelopecard.activity.RedEnvelopeCardActivity;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Red-envelope cards: on the card page the ready own card opens its settlement page, whose
 * link takes the envelope's gold; the card, cooling then, opens its detail page, whose upgrade
 * link opens the upgrade dialog: it shows what the next level costs, an upgrade takes that gold,
 * and one the user cannot pay is refused; back on the home tab, the gold shown is what is left.
 */
@RunWith(RobolectricTestRunner.class)
public class CardUpgradeTest {

    @Test
    public void settledCardIsUpgradedFromItsDetailPage() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeCalls.bind(jwt);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        int start = re.goldOf(jwt);
        // The home tab shows the user's gold; the user leaves it for the card page.
        ActivityController<MainTabActivity> home = Robolectric.buildActivity(MainTabActivity.class).setup();
        View screen = RedEnvelopeCalls.homeTab(home.get());
        TickerView goldView = RedEnvelopeCalls.runUntil(() -> {
            TickerView shown = screen.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_gold_num);
            return shown != null && String.valueOf(start).equals(shown.getText()) ? shown : null;
        });
        home.pause();

        Activity ready = Robolectric.buildActivity(RedEnvelopeCardActivity.class).setup().get();
        // Only the page the tap opens: the home tab's own starts (its battery settings) are not looked at.
        while (shadowOf(ready).getNextStartedActivity() != null) {
        }
        RedEnvelopeCalls.allowTap(); // the home tab's start may have taken a tap a moment ago (ClickGuard)
        cardOf(ready, false).performClick();
        Intent settlement = shadowOf(ready).getNextStartedActivity();
        assertEquals(RedEnvelopeX5WebviewActivity.class.getName(), settlement.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(RedEnvelopeX5WebviewActivity.class, settlement).setup().get();
        RedEnvelopeCalls.tapPageLink(page.getWindow().getDecorView());
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) > start);
        int gold = re.goldOf(jwt);

        Activity cooling = Robolectric.buildActivity(RedEnvelopeCardActivity.class).setup().get();
        assertEquals("恭喜您，红包卡升级成功！", upgrade(cooling, "1级升至2级", "需消耗10000金币"));
        assertEquals(gold - 10000, re.goldOf(jwt));
        // Less than the 20000 gold the next level costs is left: refused, nothing taken.
        assertEquals("金币不足", upgrade(cooling, "2级升至3级", "需消耗20000金币"));
        assertEquals(gold - 10000, re.goldOf(jwt));
        // Back on the home tab, its gold is the user's.
        home.resume();
        RedEnvelopeCalls.runUntil(() -> String.valueOf(re.goldOf(jwt)).equals(goldView.getText()) ? true : null);
        home.pause().stop().destroy();
    }

    /**
     * A card slot: at the level a locked slot names, the home tab tells of the slot's card;
     * the slot's detail page then links to its unlock, after which the card page shows a card there.
     */
    @Test
    public void lockedSlotUnlocksAtItsLevel() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeCalls.bind(jwt);
        BackendServer.get().api(RedEnvelopeBackend.class).experience(jwt, 900);    // level 10, as grabs would give
        ActivityController<MainTabActivity> home = Robolectric.buildActivity(MainTabActivity.class).setup();
        RedEnvelopeCalls.homeTab(home.get());
        Dialog told = RedEnvelopeCalls.runUntil(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UnlockDialog).findFirst().orElse(null));
        assertEquals("红包卡", ((TextView) told.findViewById(
                com.mimeno.app.redenvelope.resource.RedEnvelopeRes.ViewIds.unlock_dialog_game_name)).getText().toString());
        home.pause();

        Activity cards = Robolectric.buildActivity(RedEnvelopeCardActivity.class).setup().get();
        View slot = RedEnvelopeCalls.runUntil(() -> {
            View locked = withText(cards.getWindow().getDecorView(), "10级解锁");
            while (locked != null && locked.findViewById(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_bg) == null) {
                locked = (View) locked.getParent();
            }
            return locked == null ? null : locked.findViewById(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_bg);
        });
        RedEnvelopeCalls.allowTap();
        slot.performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        // The detail page fills the dialog under its 关闭.
        View web = detail.findViewById(RedEnvelopeRes.ViewIds.webView);
        RedEnvelopeCalls.waitFor(() -> detail.getWindow().getDecorView().getHeight() > 0);
        assertTrue(web.getHeight() > detail.getWindow().getDecorView().getHeight() / 2);
        RedEnvelopeCalls.tapPageLink(detail.getWindow().getDecorView());
        RedEnvelopeCalls.waitFor(() -> !detail.isShowing());

        View again = Robolectric.buildActivity(RedEnvelopeCardActivity.class).setup().get().getWindow().getDecorView();
        assertEquals(Arrays.asList("红包卡", "红包卡"), RedEnvelopeCalls.runUntil(() -> {
            java.util.List<String> names = RedEnvelopeCalls.shownTexts(again, RedEnvelopeRes.ViewIds.tv_red_envelopes_card_game_name);
            return names.isEmpty() ? null : names;
        }));
        assertFalse(RedEnvelopeCalls.shownTexts(again, RedEnvelopeRes.ViewIds.tv_red_envelopes_unuse).contains("10级解锁"));
    }

    /** The shown text view with exactly this text, or null. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the card, then its detail page's upgrade link, then upgrade; the toast that answers. */
    private static String upgrade(Activity cards, String level, String cost) throws Exception {
        Thread.sleep(600); // taps closer than half a second apart are dropped (ClickGuard)
        cardOf(cards, true).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        RedEnvelopeCalls.tapPageLink(detail.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView levelView = dialog.findViewById(RedEnvelopeRes.ViewIds.available_cards_level);
        RedEnvelopeCalls.waitFor(() -> levelView.getText().length() > 0);
        assertEquals("升级红包卡", ((TextView) dialog.findViewById(RedEnvelopeRes.ViewIds.available_cards_title)).getText().toString());
        assertEquals(level, levelView.getText().toString());
        assertEquals(cost, ((TextView) dialog.findViewById(RedEnvelopeRes.ViewIds.available_cards_gold)).getText().toString());
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(RedEnvelopeRes.ViewIds.available_cards_upgrade).performClick();
        String answer = RedEnvelopeCalls.runUntil(() -> ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null);
        dialog.dismiss();
        detail.dismiss();
        return answer;
    }

    /**
     * The own card once the page shows it ready or, when asked, cooling with its countdown (until
     * the list has its cards, the id finds only the page's own card view, and no countdown).
     */
    private static View cardOf(Activity cards, boolean cooling) {
        return RedEnvelopeCalls.runUntil(() -> {
            View card = cards.findViewById(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_bg);
            View countDown = cards.findViewById(RedEnvelopeRes.ViewIds.rl_red_envelopes_count_down);
            return card != null && countDown != null && card.isShown() && countDown.isShown() == cooling ? card : null;
        });
    }
}
