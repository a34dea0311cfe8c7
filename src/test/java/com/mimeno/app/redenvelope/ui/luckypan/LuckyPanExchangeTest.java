package com.mimeno.app.redenvelope.ui.luckypan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.dialog.OpenRedEnvelopeDialog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.luckypan.dialog.ConversionDialog;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * Exchanging on the lucky wheel: the wheel opens by its route with the gold draw chosen;
 * a draw the user lacks gold for offers diamonds for the missing gold, taking the offer turns the
 * user's diamonds into that gold, and the draws then spin the wheel and show their results; the
 * wheel then shows the gold the user holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyPanExchangeTest {

    @Test
    public void missingGoldIsBoughtWithDiamonds() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        re.credit(jwt, 3050);
        RedEnvelopeCalls.bind(jwt);
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        ARouter.getInstance().build("/re/toLuckyPanPage").navigation(app);
        Activity wheel = RedEnvelopeCalls.startedPage();
        View screen = wheel.getWindow().getDecorView();
        RedEnvelopeCalls.runUntil(() -> RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold).isEmpty() ? null : true);
        assertEquals(Arrays.asList("20000"), RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold));
        wheel.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_raffle_times_5).performClick();
        assertEquals(Arrays.asList("/50000"), RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_need_gold));

        // Five gold draws cost 50000 on the wheel: the 30000 missing gold come for 3000 diamonds.
        wheel.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(ConversionDialog.class, offer.getClass());
        View offerView = offer.getWindow().getDecorView();
        assertEquals(Arrays.asList("3000"), RedEnvelopeCalls.shownTexts(offerView, R.id.mimeno_conversion_diamond_count));
        // Once the offer is laid out, a finger on its + raises the count, and on its − takes it back.
        RedEnvelopeCalls.waitFor(() -> offerView.getHeight() > 0);
        RedEnvelopeCalls.fingerTap(offer.findViewById(R.id.mimeno_conversion_add_img));
        assertEquals(Arrays.asList("3001"), RedEnvelopeCalls.shownTexts(offerView, R.id.mimeno_conversion_count));
        RedEnvelopeCalls.fingerTap(offer.findViewById(R.id.mimeno_conversion_reduce_img));
        assertEquals(Arrays.asList("3000"), RedEnvelopeCalls.shownTexts(offerView, R.id.mimeno_conversion_count));
        offer.findViewById(R.id.mimeno_conversion_purchase).performClick();
        RedEnvelopeCalls.waitFor(() -> re.goldOf(jwt) == 50000);
        assertEquals(50, re.diamondsOf(jwt));
        // The wheel counts the gold in once the exchange's answer has come (after the server's).
        RedEnvelopeCalls.waitFor(() -> RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold).contains("50000"));

        // The five draws then go: the wheel spins, its lights play, and the results wait behind go.
        final TextView go = (TextView) wheel.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go);
        // Frames are drawn only as the test steps the clock: a running choreographer would move the
        // clock a frame at a time through all the spin and prizes within one step.
        ShadowChoreographer.setPaused(true);
        go.performClick();
        RedEnvelopeCalls.runUntil(() -> "立即查看连开结果".equals(go.getText().toString()) ? true : null);
        go.performClick();
        assertEquals(OpenRedEnvelopeDialog.class, ShadowDialog.getLatestDialog().getClass());
        // Once the prizes are counted in, the wheel shows the gold the user holds.
        RedEnvelopeCalls.runUntil(() -> "试试手气".equals(go.getText().toString()) ? true : null);
        assertEquals(Arrays.asList(String.valueOf(re.goldOf(jwt))), RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold));
    }
}
