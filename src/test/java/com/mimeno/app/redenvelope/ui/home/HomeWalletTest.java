package com.mimeno.app.redenvelope.ui.home;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.home.TaskAwardSC;
import com.mimeno.app.redenvelope.entity.prop.BuyPropSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeHomeFragment;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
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
 * Job 48, the EC wallet: the home tab shows the user's EC wallet total, the cash income (here a
 * task's cash reward for buying a prop), and keeps the EC unit's price and trend for the platform
 * functions.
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

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedEnvelopeHomeFragment()).commitNow();
        TextView total = activity.findViewById(RedEnvelopeRes.ViewIds.ec_wallet_total);
        RedEnvelopeCalls.runUntil(() -> total.length() > 0 ? total : null);
        assertEquals("0.10", total.getText().toString());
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
