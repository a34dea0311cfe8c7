package com.mimeno.app.market.activity.center;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.MyWalletActivity;
import com.mimeno.app.market.activity.recharge.RechargeActivity;
import com.mimeno.app.market.myview.VerifiedDialog;
import com.mimeno.app.market.ui.myassets.activity.MyAssetsActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.CommonResources;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.webview.CommonX5Webview;
import com.mimeno.cpa.pay.DYPayActivity;
import com.mimeno.cpa.pay.MyWalletRechargeActivity;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.OrderBean;
import com.mimeno.res.AppResources;
import com.mimeno.res.R;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CashBackend;
import com.mimeno.stubs.backend.CpaAccountBackend;
import com.mimeno.stubs.backend.RedEnvelopeBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.click;
import static com.mimeno.app.market.activity.center.AccountScreens.next;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static com.mimeno.app.market.activity.center.AccountScreens.shows;
import static com.mimeno.app.market.activity.center.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet page (its route) shows the user's cash balance and opens the bill
 * page with the user's records of its type, named in words (the 钻石 page holding the diamonds bought from the
 * wallet, none of its other records), the
 * 赚点币 page with the tasks that reward 点币, the wallet's recharge page, and the withdraw page with the user's cash, whose link asks for the
 * real name, verified from that dialog; the assets page's coins row opens the coin recharge page; the coin
 * recharge page (its route) turns an amount into an order that goes to the pay SDK and comes back
 * unpaid, so no coins are added, as the wallet's recharge page does with the amount typed; the assets menu's spending record gets the user's payments (none
 * yet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletScreensTest {

    private static final String PHONE = "13800000002";

    @Test
    public void walletShowsTheBalance() throws Exception {
        BaseApplication app = AccountScreens.start();
        // A new user, whom no other test verified.
        String jwt = RedEnvelopeCalls.register();
        String userId = CpaAccountBackend.get().userIdOfJwt(jwt);
        BackendServer.get().api(CashBackend.class).credit(userId, 12.5);
        // Ten diamonds bought on the game wallet's recharge tab, paid from the wallet with the pay password.
        RedEnvelopeCalls.bind(jwt);
        PayPasswordScreenTest.setPayPassword(open(PayPasswordScreenTest.paymentSettings(app)), "135790");
        PageRouter.toWallet(app);
        GridView grid = open(shadowOf(app).getNextStartedActivity()).findViewById(RedEnvelopeRes.ViewIds.gv_buy_diamond);
        // The wallet page's title row heads it: nothing, not even the 充值/兑换 tabs, sits above it.
        assertTrue(AccountScreens.top(grid.getRootView().findViewById(RedEnvelopeRes.ViewIds.rl_top_layout)) <= AccountScreens.top(grid.getRootView().findViewById(RedEnvelopeRes.ViewIds.tl_list_tab_layout)));
        // The first goods, 10钻石, below the grid's header.
        View goods = RedEnvelopeCalls.runUntil(() -> grid.getChildCount() > 1
                && grid.getChildAt(1).findViewById(RedEnvelopeRes.ViewIds.txt_prop_name) != null ? grid.getChildAt(1) : null);
        grid.performItemClick(goods, grid.getPositionForView(goods), 0);
        DYPayActivity payPage = open(RedEnvelopeCalls.runUntil(() -> shadowOf(app).getNextStartedActivity()));
        View payButton = payPage.findViewById(com.mimeno.cpa.ResourceIds.Id.mimeno_game_pay_btn);
        await(payButton::isEnabled);
        payButton.performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.mimeno.cpa.ResourceIds.Id.frist_password_edite)).setText("135790");
        await(() -> BackendServer.get().api(RedEnvelopeBackend.class).diamondsOf(jwt) == 10);
        double balance = BackendServer.get().api(CashBackend.class).walletOf(userId);

        PageRouter.openMyWallet(app);
        MyWalletActivity wallet = open(shadowOf(app).getNextStartedActivity());
        TextView shown = wallet.findViewById(AppResources.Id.mimeno_my_wallet_balance);
        String expected = new java.text.DecimalFormat("#.####").format(balance);
        await(() -> shown.getText().toString().contains(expected));
        assertTrue(shown.getText().toString(), shown.getText().toString().contains(expected));

        // 帐单 opens the bill page, whose link closes it; 提现 the withdraw page, whose link asks for the real name.
        click(wallet, CommonResources.Res.Id.btn_title_submit);
        Activity bill = open(next(wallet));
        String records = RedEnvelopeCalls.shownPage(bill.getWindow().getDecorView());
        assertTrue(records, records.contains("<p>账单：零钱</p>") && records.contains("<p>测试充值 12.5</p>")
                && records.contains("<p>10钻石 -1.0</p>"));
        // The header's list picks another type: its page names it and holds its records, none of the wallet's.
        click(bill, R.id.transparent_title_webview_title_name);
        RecyclerView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        types.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 480, 2000);
        assertTrue(types.findViewHolderForAdapterPosition(2).itemView.performClick());
        String jewelBill = RedEnvelopeCalls.shownPage(bill.getWindow().getDecorView());
        assertTrue(jewelBill, jewelBill.contains("<p>账单：钻石</p>") && jewelBill.contains("<p>购买钻石 10</p>")
                && !jewelBill.contains("测试充值"));
        RedEnvelopeCalls.tapPageLink(bill.getWindow().getDecorView());
        assertTrue(bill.isFinishing());
        // 赚点币 opens the page of the tasks and welfare cards that reward 点币.
        // The wallet, shown again, is the application's current activity, as MimenoApplication tracks it.
        ReflectionHelpers.setField(app, "activityRef", new java.lang.ref.WeakReference<Activity>(wallet));
        click(wallet, AppResources.Id.mimeno_my_wallet_earn_dib);
        String earn = RedEnvelopeCalls.shownPage(open(next(wallet)).getWindow().getDecorView());
        assertTrue(earn, earn.contains("<p>任务：转一次幸运转盘，奖励2点币</p>") && earn.contains("<p>福利卡：转盘达人，奖励10点币</p>"));
        // 充值 shows on the page, finger-high, and opens the wallet's recharge page.
        View charge = wallet.findViewById(AppResources.Id.mimeno_my_wallet_charge_rl);
        assertTrue(charge.getHeight() >= 40 * app.getResources().getDisplayMetrics().density
                && AccountScreens.top(charge) + charge.getHeight() <= charge.getRootView().getHeight());
        click(wallet, AppResources.Id.mimeno_my_wallet_charge_rl);
        assertEquals(MyWalletRechargeActivity.class.getName(), next(wallet).getComponent().getClassName());
        click(wallet, AppResources.Id.mimeno_my_wallet_withdraw_rl);
        Activity cash = open(next(wallet));
        String withdraw = RedEnvelopeCalls.shownPage(cash.getWindow().getDecorView());
        assertTrue(withdraw, withdraw.contains("<p>红包现金：0</p>"));
        RedEnvelopeCalls.tapPageLink(cash.getWindow().getDecorView());
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify instanceof VerifiedDialog);
        ((TextView) verify.findViewById(ResourceIds.Id.et_true_name)).setText("Li Ming");
        ((TextView) verify.findViewById(ResourceIds.Id.et_id_number)).setText("11010519491231002X");
        assertTrue(verify.findViewById(ResourceIds.Id.tv_start_verified).performClick());
        View done = verify.findViewById(ResourceIds.Id.tv_end_verified);
        await(done::isShown);
        assertFalse(verify.findViewById(ResourceIds.Id.et_true_name).isShown());
    }

    /**
     * Paying in a web page the online way: the page's pay link opens the pay dialog, which
     * offers paying online while the wallet is empty; the pay page opens with the order and, once
     * it is paid there from the wallet (a test's own deposit) with the pay password, the page's
     * payment is answered as paid, the money taken once.
     */
    @Test
    public void webPayOnlineIsPaidOnThePayPage() throws Exception {
        BaseApplication app = AccountScreens.start();
        String userId = CpaAccountBackend.get().userIdOfJwt(RedEnvelopeCalls.register());
        PayPasswordScreenTest.setPayPassword(open(PayPasswordScreenTest.paymentSettings(app)), "135790");
        PageRouter.openActGiftsWebviewSimple(app, "http://dywebpage/", "", "");
        ActGiftsWebviewActivity page = open(shadowOf(app).getNextStartedActivity());
        com.tencent.smtt.sdk.WebView web = ReflectionHelpers.<CommonX5Webview>getField(page, "webView").getWebView();
        web.getWebViewClient().shouldOverrideUrlLoading(web,
                "http://dywebpage/?type=webPay&channelOrderNo=W" + userId + "&money=2&goodsName=Gems&goodsDesc=20");
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PaymentDialog);
        View confirm = pay.findViewById(com.mimeno.common.res.ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm);
        await(() -> shadowOf(confirm).getOnClickListener() != null);
        CashBackend cash = BackendServer.get().api(CashBackend.class);
        cash.credit(userId, 5);
        confirm.performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        DYPayActivity payPage = open(next(page));
        View payButton = payPage.findViewById(com.mimeno.cpa.ResourceIds.Id.mimeno_game_pay_btn);
        await(payButton::isEnabled);
        payButton.performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.mimeno.cpa.ResourceIds.Id.frist_password_edite)).setText("135790");
        await(() -> "支付成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, cash.walletOf(userId), 1e-9);
    }

    /**
     * Paying in a web page from the wallet: a wallet holding exactly the amount asked is
     * enough, so the pay dialog offers the wallet and confirm pays from it.
     */
    @Test
    public void webPayFromAWalletHoldingTheAmountExactly() throws Exception {
        BaseApplication app = AccountScreens.start();
        String userId = CpaAccountBackend.get().userIdOfJwt(RedEnvelopeCalls.register());
        CashBackend cash = BackendServer.get().api(CashBackend.class);
        cash.credit(userId, 2.2);
        PageRouter.openActGiftsWebviewSimple(app, "http://dywebpage/", "", "");
        ActGiftsWebviewActivity page = open(shadowOf(app).getNextStartedActivity());
        com.tencent.smtt.sdk.WebView web = ReflectionHelpers.<CommonX5Webview>getField(page, "webView").getWebView();
        web.getWebViewClient().shouldOverrideUrlLoading(web,
                "http://dywebpage/?type=webPay&channelOrderNo=W" + userId + "&money=2.2&goodsName=Gems&goodsDesc=22");
        Dialog pay = ShadowDialog.getLatestDialog();
        TextView method = pay.findViewById(com.mimeno.common.res.ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_method);
        await(() -> method.length() > 0);
        assertEquals("¥2.20", method.getText().toString());
        pay.findViewById(com.mimeno.common.res.ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm).performClick();
        await(() -> "支付成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cash.walletOf(userId), 1e-9);
    }

    @Test
    public void rechargeStaysUnpaid() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        String userId = CpaAccountBackend.get().findByAccount(PHONE);
        double coins = CpaAccountBackend.get().coinsOf(userId);

        PageRouter.openCoinsRecharge(app, "0");
        RechargeActivity recharge = open(shadowOf(app).getNextStartedActivity());
        type(recharge, R.id.et_price, "6");
        click(recharge, R.id.btn_pay);
        await(recharge::isFinishing);
        assertTrue(recharge.isFinishing());
        assertTrue(!TextUtils.isEmpty(ShadowToast.getTextOfLatestToast()));
        assertEquals(coins, CpaAccountBackend.get().coinsOf(userId), 0);
    }

    @Test
    public void walletRechargeOrdersTheTypedAmountUnpaid() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        PageRouter.openMyWalletRecharge(app);
        MyWalletRechargeActivity page = open(shadowOf(app).getNextStartedActivity());
        type(page, R.id.money_num_et, "6");
        click(page, R.id.instant_payment_bt);
        await(() -> ReflectionHelpers.getField(page, "order") != null);
        OrderBean order = ReflectionHelpers.getField(page, "order");
        assertEquals(6, order.money, 0);
        assertFalse(BackendServer.get().api(CashBackend.class).isPaid(order.orderNo));
    }

    @Test
    public void spendingRecordIsAnswered() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        PageRouter.openMyAssets(app);
        MyAssetsActivity assets = open(shadowOf(app).getNextStartedActivity());
        // The coins row, once it shows the user's coins, opens the recharge page.
        TextView coins = assets.findViewById(R.id.mimeno_game_my_assets_point_currency);
        await(() -> coins.length() > 0);
        assertEquals(String.format("%.1f", CpaAccountBackend.get().coinsOf(CpaAccountBackend.get().findByAccount(PHONE))), coins.getText().toString());
        RedEnvelopeCalls.allowTap();
        click(assets, R.id.mimeno_game_my_assets_ll_coins);
        assertEquals(RechargeActivity.class.getName(), next(assets).getComponent().getClassName());
        click(assets, CommonResources.Res.Id.btn_title_submit);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mimeno_game_my_assets_expenses_record).performClick());
        GameExpensesRecordActivity records = open(next(assets));
        String none = records.getString(R.string.mimeno_ptrlistview_game_expenses_recor_nodata);
        await(() -> shows(records, none));
        assertTrue(shows(records, none));
    }
}
