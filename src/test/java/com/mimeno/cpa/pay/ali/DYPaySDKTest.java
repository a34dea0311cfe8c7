package com.mimeno.cpa.pay.ali;

import android.app.Activity;
import android.content.Intent;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.cpa.pay.DYPayActivity;
import com.mimeno.cpa.pay.ali.bean.ShellGameOrder;
import com.mimeno.cpa.pay.listener.DYOnlinePayResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying inside a web page: PaymentDialog hands the order to DYPaySDK.payOrder, which
 * fills in the game's manifest meta-data and opens the pay page with the order; nothing is paid
 * on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class DYPaySDKTest {

    @Test
    public void payOrderOpensThePayPageWithTheGameMetaData() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] heard = new String[1];
        DYPaySDK.payOrder(page, "web-order-77", "biz-3", "http://127.0.0.1/notify", "Gem pack", 12.5,
                "120 gems", new DYOnlinePayResultListener() {
                    @Override
                    public void onSuccess(String result) {
                        heard[0] = "paid " + result;
                    }

                    @Override
                    public void onFailed(String msg) {
                        heard[0] = "failed " + msg;
                    }
                });

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull("payOrder returned before opening the pay page", opened);
        assertEquals(DYPayActivity.class.getName(), opened.getComponent().getClassName());
        ShellGameOrder order = JsonHelper.getInstance().fromJsonClass(opened.getStringExtra("gameOrder"), ShellGameOrder.class);
        assertEquals("web-order-77", order.cpOrderId);
        assertEquals(12.5, order.money, 0);
        assertEquals("app_mimeno_market", order.appId);
        assertEquals("game_mimeno_market", order.gameId);
        assertEquals("channel_official", order.spUserId);
        assertNull(heard[0]);
    }
}
