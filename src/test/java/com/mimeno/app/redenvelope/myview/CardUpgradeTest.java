package com.mimeno.app.redenvelope.myview;

import android.app.Activity;
import android.widget.TextView;

import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 47, red-envelope cards: the upgrade dialog shows what the next level costs, an upgrade takes
 * that gold from the user, and one the user cannot pay is refused and reported back.
 */
@RunWith(RobolectricTestRunner.class)
public class CardUpgradeTest {

    private static final String TOKEN = "card-upgrade-user";

    @Test
    public void upgradeTakesGoldAndIsRefusedWithoutIt() throws Exception {
        RedEnvelopeCalls.bind(TOKEN);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        int gold = re.goldOf(TOKEN);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals("success", upgrade(activity, "Level 1 to level 2", "Costs 10000 gold"));
        assertEquals(gold - 10000, re.goldOf(TOKEN));

        // 10000 gold left, the next level costs 20000: refused, nothing taken.
        String refused = upgrade(activity, "Level 2 to level 3", "Costs 20000 gold");
        assertTrue(refused, !"success".equals(refused) && !refused.isEmpty());
        assertEquals(gold - 10000, re.goldOf(TOKEN));
    }

    private static String upgrade(Activity activity, String level, String cost) {
        final String[] result = new String[1];
        final AvailableCardsDialog dialog = new AvailableCardsDialog(activity, "7", null, "Card",
                r -> result[0] = r);
        dialog.show();
        final TextView levelView = (TextView) dialog.findViewById(RedEnvelopeRes.ViewIds.available_cards_level);
        RedEnvelopeCalls.waitFor(() -> levelView.getText().length() > 0);
        assertEquals(level, levelView.getText().toString());
        assertEquals(cost, ((TextView) dialog.findViewById(RedEnvelopeRes.ViewIds.available_cards_gold)).getText().toString());
        dialog.findViewById(RedEnvelopeRes.ViewIds.available_cards_upgrade).performClick();
        RedEnvelopeCalls.waitFor(() -> result[0] != null);
        dialog.dismiss();
        return result[0];
    }
}
