package com.mimeno.app.redenvelope.ui.redenvelopecard;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeHomeFragment;
import com.mimeno.app.redenvelope.ui.redenvelopecard.activity.RedEnvelopeCardActivity;
import com.mimeno.app.redenvelope.ui.wallet.activity.WalletPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red-envelope cards: the home tab's card button opens the card page, which shows the
 * user's own envelope card at its level and the locked slots with the level that opens them; its top
 * bar's 购买钻石 opens the wallet page.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPageTest {

    @Test
    public void homeButtonOpensTheUsersCards() throws Exception {
        RedEnvelopeCalls.login("13800000001");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();
        ViewGroup buttons = RedEnvelopeCalls.runUntil(() -> {
            ViewGroup group = home.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_fragment_home_right_ll);
            return group != null && group.getChildCount() == 7 ? group : null;
        });
        // The buttons above: lucky wheel, tasks, cards, props.
        buttons.getChildAt(2).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RedEnvelopeCardActivity.class.getName(), started.getComponent().getClassName());

        Activity cards = Robolectric.buildActivity(RedEnvelopeCardActivity.class, started).setup().get();
        View screen = cards.getWindow().getDecorView();
        List<String> names = RedEnvelopeCalls.runUntil(() -> {
            List<String> shown = RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.tv_red_envelopes_card_game_name);
            return shown.isEmpty() ? null : shown;
        });
        assertEquals(Arrays.asList("红包卡"), names);
        assertEquals("1", RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.tv_red_envelopes_card_lv).get(0));
        assertEquals(Arrays.asList("10级解锁", "15级解锁", "20级解锁"),
                RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.tv_red_envelopes_unuse));
        // The top bar's 购买钻石 shows on the page, finger-high, and opens the wallet page.
        View buy = cards.findViewById(RedEnvelopeRes.ViewIds.diamond_ll);
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(buy);
        assertEquals(WalletPageActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }
}
