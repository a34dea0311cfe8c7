package com.mimeno.app.redenvelope.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.activity.RedEnvelopeX5WebviewActivity;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;
import com.mimeno.common.res.R;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The own envelope: a tap on the user's ready envelope on the home tab opens its
 * settlement page, whose link takes the envelope's gold; the envelope then cools, and a tap on it
 * asks what ending the cooling costs in diamonds; confirmed, the diamonds are taken, the envelope
 * is ready again and its settlement page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickenEnvelopeTest {

    @Test
    public void ownEnvelopePaysThenDiamondsEndItsCooling() throws Exception {
        String jwt = RedEnvelopeCalls.login("13800000002");
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        re.coolDown(jwt);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View screen = RedEnvelopeCalls.homeTab(main);
        own(screen, RedEnvelopeRes.ViewIds.red_envelope_grab_name).performClick();
        Activity page = Robolectric.buildActivity(RedEnvelopeX5WebviewActivity.class, settlement(main)).setup().get();
        int gold = re.goldOf(jwt);
        RedEnvelopeCalls.tapPageLink(page.getWindow().getDecorView());
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) > gold);
        page.finish();

        re.credit(jwt, 10);
        int diamonds = re.diamondsOf(jwt);
        RedEnvelopeCalls.allowTap();
        own(screen, RedEnvelopeRes.ViewIds.red_envelope_wait_name).performClick();
        RedEnvelopeOptionDialog ask = RedEnvelopeCalls.runUntil(() ->
                ShadowDialog.getLatestDialog() instanceof RedEnvelopeOptionDialog ? (RedEnvelopeOptionDialog) ShadowDialog.getLatestDialog() : null);
        String cost = ((TextView) ask.findViewById(R.id.mimeno_red_envelope_common_dialog_content)).getText().toString();
        assertTrue(cost, cost.contains("花费6钻石"));
        ask.findViewById(R.id.mimeno_red_envelope_common_dialog_right_btn).performClick();
        RedEnvelopeCalls.waitFor(() -> re.diamondsOf(jwt) == diamonds - 6);
        settlement(main);
    }

    /** The own envelope's view once the home tab shows it with this name view (ready or cooling). */
    private static View own(View screen, int nameId) {
        return RedEnvelopeCalls.runUntil(() -> {
            View name = screen.findViewById(nameId);
            return name != null && name.isShown() && "我自己".equals(((TextView) name).getText().toString()) ? (View) name.getParent() : null;
        });
    }

    /**
     * The settlement page the main screen opened (past its other starts: its battery settings, and the
     * rain page when the test runs in the red-envelope rain that begins as the stand-in starts).
     */
    private static Intent settlement(MainTabActivity main) {
        return RedEnvelopeCalls.runUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && RedEnvelopeX5WebviewActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
    }
}
