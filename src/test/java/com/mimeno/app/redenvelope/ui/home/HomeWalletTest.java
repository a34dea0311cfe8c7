package com.mimeno.app.redenvelope.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.home.TaskAwardSC;
import com.mimeno.app.redenvelope.entity.prop.BuyPropSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.common.entity.ECUnitEntity;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The EC wallet: the main screen's home tab shows the user's EC wallet total, the cash
 * income (here a task's cash reward for buying a prop), as the red-envelope cash beside 提现 reads
 * it, and keeps the EC unit's price and trend for the platform functions.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeWalletTest {

    @Test
    public void homeTabShowsTheIncomeAndKeepsTheEcUnit() throws Exception {
        String jwt = RedEnvelopeCalls.login("13800000003");
        RedEnvelopeCalls.bind(jwt);
        BackendServer.get().api(RedEnvelopeBackend.class).credit(jwt, 20);
        HomeWalletTest.<BuyPropSC>call(cb -> RedEnvelopeRequests.buyProp(1, 2, 1, cb));
        HomeWalletTest.<TaskAwardSC>call(cb -> RedEnvelopeRequests.receiveTaskAward(3, cb));

        View screen = RedEnvelopeCalls.homeTab(Robolectric.buildActivity(MainTabActivity.class).setup().get());
        TextView total = RedEnvelopeCalls.runUntil(() -> {
            TextView shown = screen.findViewById(RedEnvelopeRes.ViewIds.ec_wallet_total);
            return shown != null && shown.length() > 0 ? shown : null;
        });
        assertEquals("0.10", total.getText().toString());
        // The figure beside 提现 is the same red-envelope cash.
        TickerView cash = screen.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_money_num);
        RedEnvelopeCalls.runUntil(() -> "0.10".equals(cash.getText()) ? cash : null);
        String etc = RedEnvelopeCalls.runUntil(() -> TextUtils.isEmpty(RedEnvelopePrefs.getInstance().getEtcInfo())
                ? null : RedEnvelopePrefs.getInstance().getEtcInfo());
        ECUnitEntity unit = JsonHelper.getInstance().fromJsonClass(etc, ECUnitEntity.class);
        assertEquals("5", unit.getData().getUnitPrice());
        assertEquals(1, unit.getData().getTrend());
    }

    /** Sends one request of the app's and waits for its answer. */
    private static <T> void call(Consumer<PageCallback<T>> request) {
        boolean[] done = new boolean[1];
        request.accept(new PageCallback<T>() {
            @Override
            public void onSuccess(T result) {
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                fail(errorCode + " " + errorMessage);
            }
        });
        RedEnvelopeCalls.waitFor(() -> done[0]);
    }
}
