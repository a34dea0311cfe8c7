package com.mimeno.app.redenvelope.ui.luckypan;

import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.entity.luckypan.LuckyPanPrizeListData;
import com.mimeno.app.redenvelope.entity.luckypan.RafflePrizeListBean;
import com.mimeno.app.redenvelope.ui.luckypan.presenter.LuckyPanPresenter;
import com.mimeno.app.redenvelope.ui.luckypan.prize.LuckyPanPrizeView;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Job 45, the lucky wheel: the presenter shows the wheel's prizes, a gold draw costs the 10000 gold
 * that the wheel asks and pays out what it wins, and a ticket draw the user has no tickets for is
 * refused.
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

        // Three tickets at the start (and at most one more from the draw): ten ticket draws are refused.
        won = null;
        presenter.loadPropRaffle(10, "1");
        RedEnvelopeCalls.waitFor(() -> errorCode != null);
        assertEquals(RedEnvelopeBackend.NOT_ENOUGH, (int) errorCode);
        assertNull(won);
        assertNotNull(prizes);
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
