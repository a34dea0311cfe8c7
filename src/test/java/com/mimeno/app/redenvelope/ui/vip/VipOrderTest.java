package com.mimeno.app.redenvelope.ui.vip;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.center.CurrencyPaySetingActivity;
import com.mimeno.app.market.activity.center.PayPasswordScreenTest;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.vip.fragment.VipSilverPrivilegeFragment;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.pay.DYPayActivity;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CpaAccountBackend;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * VIP levels: the VIP page opens by its route and offers a user without VIP to open it
 * (not to renew), with the privileges of its level; its open button orders the level and hands
 * the order to the pay page; nothing is paid, so the user stays without VIP. Paid there with 点币,
 * the level is the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest {

    @Test
    public void openingVipOrdersItAndLeavesItUnpaid() throws Exception {
        String jwt = RedEnvelopeCalls.boundUserWithRoutes();
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = vipPage(app);
        View open = activity.findViewById(RedEnvelopeRes.ViewIds.txt_open_vip);
        assertEquals("立即开通", ((TextView) open).getText().toString());
        // The silver page lists the privileges of its level.
        View silver = null;
        for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            silver = page instanceof VipSilverPrivilegeFragment ? page.getView() : silver;
        }
        View silverPage = silver;
        List<String> privileges = RedEnvelopeCalls.runUntil(() -> {
            List<String> shown = RedEnvelopeCalls.shownTexts(silverPage, R.id.txt_privilege_name);
            return shown.isEmpty() ? null : shown;
        });
        assertEquals(Arrays.asList("冷却加速"), privileges);
        // Once the levels have come, each tab reads its level's name and price.
        View decor = activity.getWindow().getDecorView();
        List<String> tabs = RedEnvelopeCalls.runUntil(() -> {
            List<String> shown = RedEnvelopeCalls.shownTexts(decor, R.id.txt_vip_tab);
            return shown.isEmpty() || shown.contains("白银VIP") ? null : shown;
        });
        assertEquals(Arrays.asList("白银VIP¥6", "黄金VIP¥30", "白金VIP¥98"), tabs);
        open.performClick();
        RedEnvelopeCalls.waitFor(() -> re.ordersOf(jwt).size() == 1);
        RedEnvelopeCalls.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(DYPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, re.vipLevelOf(jwt));
    }

    /**
     * A user with 点币 (a recharge) and a pay password opens VIP and pays with 点币 on the pay page:
     * the VIP page finds the order paid and now offers to renew the level the user has, its days
     * counted from the payment; a renewal adds its days to those left.
     */
    @Test
    public void vipPaidWithCoinsRaisesTheLevel() throws Exception {
        String jwt = RedEnvelopeCalls.register();
        RedEnvelopeCalls.bind(jwt);
        String userId = CpaAccountBackend.get().userIdOfJwt(jwt);
        CpaAccountBackend.get().creditCoins(userId, 20);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PayPasswordScreenTest.setPayPassword(Robolectric.buildActivity(CurrencyPaySetingActivity.class,
                PayPasswordScreenTest.paymentSettings(app)).setup().get(), "135790");
        Activity activity = vipPage(app);
        TextView open = activity.findViewById(RedEnvelopeRes.ViewIds.txt_open_vip);
        open.performClick();
        payWithCoins(app);
        RedEnvelopeCalls.waitFor(() -> "立即续费".contentEquals(open.getText()));
        // The level's 30 days count from the payment, a moment ago.
        TextView expires = activity.findViewById(RedEnvelopeRes.ViewIds.txt_have_bought_vip_msg);
        assertEquals("您的白银VIP将于30天后过期", expires.getText().toString());
        assertEquals(14, CpaAccountBackend.get().coinsOf(userId), 1e-9);
        assertEquals(1, BackendServer.get().api(RedEnvelopeBackend.class).vipLevelOf(jwt));
        // Renewing the level pays again and adds its 30 days to those left.
        open.performClick();
        payWithCoins(app);
        RedEnvelopeCalls.waitFor(() -> CpaAccountBackend.get().coinsOf(userId) == 8 && !expires.getText().toString().contains("30天"));
        assertEquals("您的白银VIP将于60天后过期", expires.getText().toString());
    }

    /** Pays the order the app hands to the pay page with 点币 and the pay password. */
    private static void payWithCoins(Application app) {
        Intent pay = RedEnvelopeCalls.runUntil(() -> shadowOf(app).getNextStartedActivity());
        Activity payPage = Robolectric.buildActivity(DYPayActivity.class, pay).setup().get();
        payPage.findViewById(com.mimeno.cpa.ResourceIds.Id.mimeno_game_pay_platform_rb).performClick();
        View payButton = payPage.findViewById(com.mimeno.cpa.ResourceIds.Id.mimeno_game_pay_btn);
        RedEnvelopeCalls.waitFor(payButton::isEnabled);
        payButton.performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.mimeno.cpa.ResourceIds.Id.frist_password_edite)).setText("135790");
    }

    /** The VIP page opened by its route, once its open button reads its offer. */
    private static Activity vipPage(Application app) throws Exception {
        PageRouter.openVipPage(app, "0");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View open = activity.findViewById(RedEnvelopeRes.ViewIds.txt_open_vip);
        RedEnvelopeCalls.waitFor(() -> open.isShown() && ((TextView) open).length() > 0);
        return activity;
    }
}
