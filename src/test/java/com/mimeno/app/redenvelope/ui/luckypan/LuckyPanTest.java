package com.mimeno.app.redenvelope.ui.luckypan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.dialog.OpenRedEnvelopeDialog;
import com.mimeno.app.redenvelope.entity.luckypan.LuckyPanPrizeListData;
import com.mimeno.app.redenvelope.entity.luckypan.RafflePrizeListBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.luckypan.presenter.LuckyPanPresenter;
import com.mimeno.app.redenvelope.ui.luckypan.prize.LuckyPanPrizeView;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The lucky wheel: the presenter shows the wheel's prizes, a gold draw costs the 10000 gold
 * that the wheel asks and pays out what it wins, and a ticket draw the user has no tickets for is
 * refused; on the wheel's page the go button, the gold and ticket choices and 背包 lie on the screen
 * where a finger hits them, and a tap on go spins the wheel for a gold draw, which stops with the won
 * prize at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyPanTest {

    private LuckyPanPrizeListData prizes;
    private List<RafflePrizeListBean> won;
    private Integer errorCode;

    @Test
    public void goldDrawPaysOutAndTicketDrawNeedsTickets() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeCalls.bind(jwt);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        LuckyPanPresenter presenter = new LuckyPanPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(new View());

        presenter.loadPrizeList(1);
        RedEnvelopeCalls.waitFor(() -> prizes != null);

        int gold = re.goldOf(jwt);
        presenter.loadGoldRaffle(1);
        RedEnvelopeCalls.waitFor(() -> won != null);
        assertEquals(1, won.size());
        RafflePrizeListBean prize = won.get(0);
        int paid = prize.prizeType == 3 ? prize.prizeValue : 0;
        assertEquals(gold - 10000 + paid, re.goldOf(jwt));

        // Three tickets at the start (and at most one more from the draw): a 50连抽 of tickets is refused.
        won = null;
        presenter.loadPropRaffle(50, "1");
        RedEnvelopeCalls.waitFor(() -> errorCode != null);
        assertEquals(RedEnvelopeBackend.NOT_ENOUGH, (int) errorCode);
        assertNull(won);
        assertNotNull(prizes);
    }

    @Test
    public void goOnTheWheelPageSpinsIt() throws Exception {
        String jwt = RedEnvelopeCalls.boundUserWithRoutes();
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/re/toLuckyPanPage").navigation(app);
        Activity wheel = RedEnvelopeCalls.startedPage();
        android.view.View screen = wheel.getWindow().getDecorView();
        RedEnvelopeCalls.runUntil(() -> RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold).isEmpty() ? null : true);
        int gold = re.goldOf(jwt);
        for (int id : new int[] {RedEnvelopeRes.ViewIds.mimeno_lucky_pan_gold_cb, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_ticket_cb,
                RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go_knapsack}) {
            RedEnvelopeCalls.fingerSized(wheel.findViewById(id));
        }

        // A finger on go: the gold draw is paid, the wheel turns and then shows the gold left.
        ShadowChoreographer.setPaused(true); // frames as the test steps the clock, so the prize is seen flying out
        RedEnvelopeCalls.fingerTap(wheel.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go));
        android.view.View turning = wheel.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_fl);
        RedEnvelopeCalls.runUntil(() -> turning.getRotation() != 0 ? true : null);
        // It stops with the prize that flies out on the item straight above its middle, the pointer's place.
        String award = RedEnvelopeCalls.runUntil(() -> RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_award_value).stream().findFirst().orElse(null));
        double turn = Math.toRadians(turning.getRotation());
        float dp = app.getResources().getDisplayMetrics().density;
        List<String> onTop = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) turning).getChildCount(); i++) {
            android.view.View item = ((ViewGroup) turning).getChildAt(i);
            double x = item.getLeft() + item.getWidth() / 2.0 - turning.getWidth() / 2.0, y = item.getTop() + item.getHeight() / 2.0 - turning.getHeight() / 2.0;
            if (Math.abs(x * Math.cos(turn) - y * Math.sin(turn)) < dp && x * Math.sin(turn) + y * Math.cos(turn) < 0) {
                onTop.add(((TextView) item.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_prize_name)).getText() + " "
                        + ((TextView) item.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_prize_num)).getText());
            }
        }
        assertEquals(Collections.singletonList(award), onTop);
        RedEnvelopeCalls.runUntil(() -> re.goldOf(jwt) < gold && RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold)
                .equals(Collections.singletonList(String.valueOf(re.goldOf(jwt)))) ? true : null);
    }

    /**
     * Five gold draws whose results are looked at while their prizes still fly out: once the
     * results are closed, the wheel shows all the gold the user holds, the gold of the prizes that
     * had not flown out yet counted in.
     */
    @Test
    public void closingTheResultsOfFiveDrawsShowsAllTheirGold() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        re.credit(jwt, 3000); // diamonds for the 30000 gold five draws need beyond a new user's 20000
        RedEnvelopeCalls.bind(jwt);
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        ARouter.getInstance().build("/re/toLuckyPanPage").navigation(app);
        Activity wheel = RedEnvelopeCalls.startedPage();
        android.view.View screen = wheel.getWindow().getDecorView();
        RedEnvelopeCalls.runUntil(() -> RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold).isEmpty() ? null : true);
        RedEnvelopeCalls.fingerTap(wheel.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_raffle_times_5));
        TextView go = (TextView) wheel.findViewById(RedEnvelopeRes.ViewIds.mimeno_lucky_pan_go);
        RedEnvelopeCalls.fingerTap(go);
        Dialog offer = ShadowDialog.getLatestDialog();
        RedEnvelopeCalls.waitFor(() -> offer.getWindow().getDecorView().getHeight() > 0);
        RedEnvelopeCalls.fingerTap(offer.findViewById(R.id.mimeno_conversion_purchase));
        RedEnvelopeCalls.waitFor(() -> RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold).contains("50000"));

        ShadowChoreographer.setPaused(true); // frames as the test steps the clock, so the prizes fly out one by one
        RedEnvelopeCalls.fingerTap(go);
        RedEnvelopeCalls.runUntil(() -> "立即查看连开结果".equals(go.getText().toString()) ? true : null);
        RedEnvelopeCalls.fingerTap(go);
        Dialog results = ShadowDialog.getLatestDialog();
        assertEquals(OpenRedEnvelopeDialog.class, results.getClass());
        RedEnvelopeCalls.runUntil(() -> results.getWindow().getDecorView().getHeight() > 0 ? true : null); // its first frame
        RedEnvelopeCalls.fingerTap(results.findViewById(R.id.tv_confirm));
        RedEnvelopeCalls.runUntil(() -> results.isShowing() ? null : true); // the tap goes through on the next frame
        assertEquals("试试手气", go.getText().toString());
        assertEquals(Collections.singletonList(String.valueOf(re.goldOf(jwt))),
                RedEnvelopeCalls.shownTexts(screen, RedEnvelopeRes.ViewIds.mimeno_lucky_pan_self_gold));
    }

    private class View implements LuckyPanPrizeView {
        @Override
        public void showPrizeData(LuckyPanPrizeListData luckyBean) {
            prizes = luckyBean;
        }

        @Override
        public void showRaffleList(List<RafflePrizeListBean> beanList) {
            won = beanList;
        }

        @Override
        public void showError(int code, String errorMsg) {
            errorCode = code;
        }

        @Override
        public void showSuccess(String resultObj) {
        }

        @Override
        public void showFailure(int resultCode, String resultMsg) {
            errorCode = resultCode;
        }
    }
}
