package com.mimeno.app.redenvelope.ui.wallet;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.webview.CommonX5Webview;
import com.mimeno.cpa.pay.DYPayActivity;
import com.mimeno.cpa.pay.ali.bean.ShellGameOrder;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.RedEnvelopeBackend;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's recharge tab: the wallet page opens by its route and lists the diamond
 * goods on the screen; tapping one orders that goods at its price (not a VIP level) and hands the
 * order to the pay page; nothing is paid, so the user's diamonds stay as they were. Its exchange
 * tab shows the exchange page, whose exchange link asks to confirm the exchange; 确认 hands it to
 * the page's script, which asks for it and shows the result. The title row's back closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletRechargeTest {

    @Test
    public void rechargeTabOrdersTheTappedGoodsUnpaid() throws Exception {
        String jwt = RedEnvelopeCalls.boundUserWithRoutes();
        RedEnvelopeBackend re = BackendServer.get().api(RedEnvelopeBackend.class);
        Application app = RuntimeEnvironment.getApplication();
        PageRouter.toWallet(app);
        Activity wallet = RedEnvelopeCalls.startedPage();

        GridView grid = wallet.findViewById(RedEnvelopeRes.ViewIds.gv_buy_diamond);
        ImageView vip = wallet.findViewById(RedEnvelopeRes.ViewIds.img_vip);
        View goods = RedEnvelopeCalls.runUntil(() -> {
            for (int i = 0; vip.getDrawable() != null && i < grid.getChildCount(); i++) {
                TextView name = grid.getChildAt(i).findViewById(RedEnvelopeRes.ViewIds.txt_prop_name);
                if (name != null && "10钻石".contentEquals(name.getText())) {
                    return grid.getChildAt(i);
                }
            }
            return null;
        });
        // The goods lie whole on the screen (below them the footer with its VIP image), where a tap reaches them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(goods.getHeight() > 0 && goods.getGlobalVisibleRect(seen) && seen.height() == goods.getHeight());
        int position = grid.getPositionForView(goods);
        grid.performItemClick(goods, position, grid.getItemIdAtPosition(position));
        RedEnvelopeCalls.waitFor(() -> re.ordersOf(jwt).size() == 1);
        RedEnvelopeCalls.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(DYPayActivity.class.getName(), pay.getComponent().getClassName());
        ShellGameOrder order = JsonHelper.getInstance().fromJsonClass(pay.getStringExtra("gameOrder"), ShellGameOrder.class);
        assertEquals(1, order.money, 0);
        assertEquals(0, re.diamondsOf(jwt));

        // The exchange tab shows its page, the fixed exchanges.
        ((TabLayout) wallet.findViewById(RedEnvelopeRes.ViewIds.tl_list_tab_layout)).getTabAt(1).select();
        String page = RedEnvelopeCalls.shownPage(wallet.getWindow().getDecorView());
        assertTrue(page, page.contains("1钻石：10金币"));
        RedEnvelopeCalls.tapPageLink(wallet.getWindow().getDecorView());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("用1钻石兑换10金币", ((TextView) confirm.findViewById(
                com.mimeno.common.res.R.id.mimeno_red_envelope_common_dialog_content)).getText().toString());

        // 确认 runs the page's script, successExchange(1), which opens the page asking for that
        // exchange: with a diamond it is made and shown; with none left it is refused.
        re.credit(jwt, 1);
        int gold = re.goldOf(jwt);
        WebView web = ((CommonX5Webview) ((ViewGroup) wallet.findViewById(RedEnvelopeRes.ViewIds.container)).getChildAt(0)).getWebView();
        URL address = new URL(web.getUrl());
        confirm.findViewById(com.mimeno.common.res.R.id.mimeno_red_envelope_common_dialog_right_btn).performClick();
        assertEquals("javascript:successExchange(1)", web.getUrl());
        Matcher script = Pattern.compile("location.replace\\(\"([^\"]+)\" \\+ id\\)").matcher(page);
        assertTrue(page, script.find());
        String exchange = new URL(address, script.group(1) + 1).toString();
        web.loadUrl(exchange);
        assertTrue(RedEnvelopeCalls.shownPage(wallet.getWindow().getDecorView()).contains("兑换成功"));
        assertEquals(gold + 10, re.goldOf(jwt));
        web.loadUrl(exchange);
        assertTrue(RedEnvelopeCalls.shownPage(wallet.getWindow().getDecorView()).contains("钻石不足"));

        // The title row's back control lies on the screen, finger-sized; a tap on it closes the page.
        RedEnvelopeCalls.fingerTap(wallet.findViewById(RedEnvelopeRes.ViewIds.iv_back));
        assertTrue(wallet.isFinishing());
    }
}
