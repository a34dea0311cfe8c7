package com.mimeno.app.redenvelope.ui.prop;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.prop.activity.PropActivity;
import com.mimeno.app.redenvelope.ui.prop.dialog.PropBoughtDialog;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.dialog.RedEnvelopeCommonDialog;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prop mall: the buy dialog shows the prop, a buy the user has no diamonds for is
 * refused and sends the user to buy diamonds, and once the user holds diamonds the same buy takes
 * the prop's price, and the prop page shows the bought prop among the user's own; its 兑换 area
 * tells the user to exchange in the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PropBuyTest {

    @Test
    public void buyIsRefusedWithoutDiamondsAndPaidWithThem() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeCalls.bind(jwt);
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(0, re.diamondsOf(jwt));

        PropBoughtDialog refused = open(activity);
        refused.findViewById(RedEnvelopeRes.ViewIds.txt_prop_bought_confrim).performClick();
        RedEnvelopeCalls.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeCommonDialog);
        assertFalse(refused.isShowing());
        assertEquals(0, re.diamondsOf(jwt));
        ShadowDialog.getLatestDialog().dismiss();

        re.credit(jwt, 25);
        PropBoughtDialog bought = open(activity);
        bought.findViewById(RedEnvelopeRes.ViewIds.txt_prop_bought_confrim).performClick();
        RedEnvelopeCalls.waitFor(() -> re.diamondsOf(jwt) == 15);
        RedEnvelopeCalls.waitFor(() -> !bought.isShowing());

        // The prop page, opened by its route on the user's own props, holds the bought card.
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openPropPage(app, "0");
        Intent started = shadowOf(app).getNextStartedActivity();
        View page = Robolectric.buildActivity(PropActivity.class, started).setup().get().getWindow().getDecorView();
        RedEnvelopeCalls.runUntil(() -> RedEnvelopeCalls.shownTexts(page, R.id.txt_backpack_prop_number).isEmpty() ? null : true);
        assertEquals(Arrays.asList("双倍卡"), RedEnvelopeCalls.shownTexts(page, RedEnvelopeRes.ViewIds.txt_prop_name));
        assertEquals(Arrays.asList("x1"), RedEnvelopeCalls.shownTexts(page, R.id.txt_backpack_prop_number));

        // Its 兑换 area lies on the screen, finger-sized, and a tap there shows the hint to exchange in the wallet.
        RedEnvelopeCalls.fingerTap(page.findViewById(RedEnvelopeRes.ViewIds.exchange_ll));
        assertEquals("请前往钱包兑换", ShadowToast.getTextOfLatestToast());
    }

    private static PropBoughtDialog open(Activity activity) {
        PropBoughtDialog dialog = new PropBoughtDialog(activity);
        dialog.showBuyDialog(1, 1);
        RedEnvelopeCalls.waitFor(dialog::isShowing);
        assertEquals("双倍卡", ((TextView) dialog.findViewById(RedEnvelopeRes.ViewIds.txt_prop_name)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(RedEnvelopeRes.ViewIds.txt_bought_price)).getText().toString().contains("10"));
        return dialog;
    }
}
