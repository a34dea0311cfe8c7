package com.mimeno.app.redenvelope.ui.home;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeHomeFragment;
import com.mimeno.app.redenvelope.ui.home.myview.NPCRedEnvelopeItemView;
import com.mimeno.app.redenvelope.ui.home.myview.NpcRedEnvelopeDialog;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The NPC envelopes: the home tab scatters the NPC envelopes the user may still receive
 * today, and a tap on one puts its gold into the user's purse; one that pays cash with its card
 * shows that cash in NpcRedEnvelopeDialog and adds it to the cash beside 提现.
 */
@RunWith(RobolectricTestRunner.class)
public class NpcEnvelopeTest {

    @Test
    public void npcEnvelopeGivesItsGold() throws Exception {
        String jwt = RedEnvelopeCalls.login("13800000002");
        RedEnvelopeCalls.bind(jwt);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();
        View screen = activity.getWindow().getDecorView();

        NPCRedEnvelopeItemView npc = RedEnvelopeCalls.runUntil(() -> findNpc(screen, "Granny Mei"));
        int gold = re.goldOf(jwt);
        // A tap the click guard drops (one within half a second of the last) leaves the envelope
        // clickable; the user taps again.
        RedEnvelopeCalls.waitFor(() -> {
            if (npc.isClickable()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                npc.performClick();
            }
            return re.goldOf(jwt) == gold + 60;
        });
    }

    @Test
    public void npcEnvelopeWithCashShowsItsDialog() throws Exception {
        RedEnvelopeCalls.bind(RedEnvelopeCalls.register());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();
        View screen = activity.getWindow().getDecorView();

        NPCRedEnvelopeItemView npc = RedEnvelopeCalls.runUntil(() -> findNpc(screen, "Uncle Tao"));
        RedEnvelopeCalls.allowTap();
        // Its width is its 28dp head and its name, which the default graphics measure short.
        Rect seen = new Rect();
        assertTrue(npc.getGlobalVisibleRect(seen));
        RedEnvelopeCalls.touch(npc, seen);
        Dialog dialog = RedEnvelopeCalls.runUntil(() -> ShadowDialog.getLatestDialog() instanceof NpcRedEnvelopeDialog
                ? ShadowDialog.getLatestDialog() : null);
        assertEquals("x0.5", ((TextView) dialog.findViewById(com.mimeno.app.redenvelope.resource.RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_money_txt)).getText().toString());
        // Gold, experience and cash were paid, no diamonds: the cash row shows, the diamond row stays gone.
        assertEquals(View.VISIBLE, dialog.findViewById(com.mimeno.app.redenvelope.resource.RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_money_ll).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(com.mimeno.app.redenvelope.resource.RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_award_diamond_ll).getVisibility());
        RedEnvelopeCalls.allowTap();
        View ok = dialog.findViewById(com.mimeno.app.redenvelope.resource.RedEnvelopeRes.ViewIds.npc_red_envelope_dialog_ok_btn);
        // At least a finger tall whatever the font.
        assertTrue(ok.getMinimumHeight() >= 48 * ok.getResources().getDisplayMetrics().density);
        RedEnvelopeCalls.fingerTap(ok);
        // The new user's cash beside 提现 reads what the envelope paid.
        RedEnvelopeCalls.runUntil(() -> {
            TickerView cash = screen.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_money_num);
            return cash != null && "0.50".equals(cash.getText()) ? cash : null;
        });
    }

    private static NPCRedEnvelopeItemView findNpc(View view, String name) {
        if (view instanceof NPCRedEnvelopeItemView) {
            View text = view.findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_grab_name);
            return name.equals(((TextView) text).getText().toString()) ? (NPCRedEnvelopeItemView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NPCRedEnvelopeItemView found = findNpc(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
