package com.mimeno.im;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.MyWalletActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.activity.RedEnvelopeX5WebviewActivity;
import com.mimeno.common.CommonResources;
import com.mimeno.cash.CashService;
import com.mimeno.common.entity.PaymentCodeDataBean;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ui.PaymentCode.GiveMoneyActivity;
import com.mimeno.im.ui.PaymentCode.GiveMoneyPaymentActivity;
import com.mimeno.im.ui.PaymentCode.PaymentCodeActivity;
import com.mimeno.im.ui.PaymentCode.PaymentSettingMoneyActivity;
import com.mimeno.im.ui.ScanActivity;
import com.mimeno.im.ui.transfermoney.TransMoneyConfirmActivity;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CashBackend;
import com.mimeno.stubs.backend.CpaAccountBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment code, and paying by a scan: the code a user's payment code page shows, scanned by
 * another user's scan page, opens paying its owner the amount the code asks; its note link offers
 * 修改 once a note is set; the payment's confirmation names the payee, and the payer's bill keeps
 * the payer's note.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImPaymentCodeTest {

    @Test
    public void scannedPaymentCodeOpensPayingItsOwner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        // Zhou's payment code page (from the messages menu): a code large enough to scan, and the
        // set-amount link that opens the amount page.
        PageRouter.openPaymentCode(app);
        PaymentCodeActivity codePage = Robolectric.buildActivity(PaymentCodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View codeImage = codePage.findViewById(ImResource.ImId.code);
        assertTrue(codeImage.getLayoutParams().width >= 160 * app.getResources().getDisplayMetrics().density);
        codePage.findViewById(ImResource.ImId.setting_money).performClick();
        assertEquals(PaymentSettingMoneyActivity.class.getName(), shadowOf(codePage).getNextStartedActivity().getComponent().getClassName());
        String code = receiveCode("8.8", "lunch");

        ImCalls.appLogin("13800000001");
        PageRouter.openScanPage(app, "");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        scan.onScanQRCodeSuccess(code);
        Intent pay = shadowOf(scan).getNextStartedActivity();
        assertEquals(GiveMoneyActivity.class.getName(), pay.getComponent().getClassName());
        GiveMoneyActivity page = Robolectric.buildActivity(GiveMoneyActivity.class, pay).setup().get();
        TextView owner = page.findViewById(ImResource.ImId.user_nick_name);
        ImCalls.idleUntil(() -> owner.getText().length() > 0);
        assertEquals("Zhou", owner.getText().toString());
        assertEquals("8.8", ((EditText) page.findViewById(ImResource.ImId.money_edit)).getText().toString());
        // The note link carries its hint, and 修改 shows only once a note is set.
        TextView note = page.findViewById(ImResource.ImId.transfer_tip);
        assertEquals("添加付款说明", note.getHint().toString());
        assertFalse(page.findViewById(ImResource.ImId.edit_btn).isShown());
        note.performClick();
        Dialog noteDialog = ShadowDialog.getLatestDialog();
        ((EditText) noteDialog.findViewById(ImResource.ImId.alter_info_content)).setText("午饭");
        noteDialog.findViewById(ImResource.ImId.sure).performClick();
        assertTrue(page.findViewById(ImResource.ImId.edit_btn).isShown());

        // Paid from Lin's wallet, the confirmation names the payee as the account does.
        CashBackend cash = BackendServer.get().api(CashBackend.class);
        cash.credit("10001", 9);
        page.findViewById(ImResource.ImId.sure).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        TextView method = payDialog.findViewById(ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_method);
        ImCalls.idleUntil(() -> method.length() > 0);
        // The dialog reads the amount to pay, and the wallet's row its balance.
        assertEquals("¥8.80", ((TextView) payDialog.findViewById(ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_money)).getText().toString());
        assertEquals("¥" + new DecimalFormat("0.00").format(cash.walletOf("10001")), method.getText().toString());
        payDialog.findViewById(ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm).performClick();
        Intent confirm = ImCalls.started(TransMoneyConfirmActivity.class);
        assertEquals(CpaAccountBackend.get().userInfo("10002").get("nickname"), confirm.getStringExtra("name"));
        // Lin's own note stays on the payment's record: 我的钱包's 帐单 lists it.
        String records = shownBill(app);
        assertTrue(records, records.contains("<p>扫码付款：午饭 -8.80</p>"));
        cash.debit("10001", new BigDecimal("0.2"), null);
    }

    /**
     * A scanned code asking 500 or more is paid on a second page; the payer's note still goes with
     * the payment, and the payer's bill keeps it.
     */
    @Test
    public void aPaymentOf500OrMoreKeepsThePayersNote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        String code = receiveCode("600", "rent");

        ImCalls.appLogin("13800000001");
        PageRouter.openScanPage(app, "");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        scan.onScanQRCodeSuccess(code);
        GiveMoneyActivity page = Robolectric.buildActivity(GiveMoneyActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        TextView owner = page.findViewById(ImResource.ImId.user_nick_name);
        ImCalls.idleUntil(() -> owner.getText().length() > 0);
        page.findViewById(ImResource.ImId.transfer_tip).performClick();
        Dialog noteDialog = ShadowDialog.getLatestDialog();
        ((EditText) noteDialog.findViewById(ImResource.ImId.alter_info_content)).setText("房租");
        noteDialog.findViewById(ImResource.ImId.sure).performClick();

        CashBackend cash = BackendServer.get().api(CashBackend.class);
        cash.credit("10001", 600);
        page.findViewById(ImResource.ImId.sure).performClick();
        GiveMoneyPaymentActivity second = Robolectric.buildActivity(GiveMoneyPaymentActivity.class,
                ImCalls.started(GiveMoneyPaymentActivity.class)).setup().get();
        second.findViewById(ImResource.ImId.sure).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        TextView method = payDialog.findViewById(ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_method);
        ImCalls.idleUntil(() -> method.length() > 0);
        payDialog.findViewById(ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm).performClick();
        ImCalls.started(TransMoneyConfirmActivity.class);
        cash.debit("10002", new BigDecimal("600"), null);

        String records = shownBill(app);
        assertTrue(records, records.contains("<p>扫码付款：房租 -600.00</p>"));
        CpaOwnedSdk.clearAllInfo();
    }

    /** 保存图片 tapped before the payment code has come says the picture was not saved. */
    @Test
    public void savingBeforeTheCodeHasComeSaysNotSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        PageRouter.openPaymentCode(app);
        PaymentCodeActivity codePage = Robolectric.buildActivity(PaymentCodeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        codePage.findViewById(ImResource.ImId.sava_img).performClick();
        ImCalls.idleUntil(() -> Arrays.asList("图片保存失败", "图片已保存至本地相册").contains(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }

    /** The text of the receive code that the user logged in makes for the amount and note. */
    private static String receiveCode(String money, String note) throws Exception {
        String[] url = new String[1];
        CashService.generateReceiveCode(money, note, new PageCallback<PaymentCodeDataBean>() {
            @Override
            public void onSuccess(PaymentCodeDataBean data) {
                url[0] = data.Data.url;
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                url[0] = errorMessage;
            }
        });
        ImCalls.idleUntil(() -> url[0] != null);
        return qrText(url[0]);
    }

    /** 我的钱包's 帐单 page, opened from the wallet's title button, as it shows. */
    private static String shownBill(Application app) throws Exception {
        PageRouter.openMyWallet(app);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, ImCalls.started(MyWalletActivity.class)).setup().get();
        wallet.findViewById(CommonResources.Res.Id.btn_title_submit).performClick();
        RedEnvelopeX5WebviewActivity bill = Robolectric.buildActivity(RedEnvelopeX5WebviewActivity.class,
                ImCalls.started(RedEnvelopeX5WebviewActivity.class)).setup().get();
        return RedEnvelopeCalls.shownPage(bill.getWindow().getDecorView());
    }

    /** The text of the QR image at the url, as a camera reads it. */
    private static String qrText(String url) throws Exception {
        BufferedImage image = ImageIO.read(new URL(url));
        int w = image.getWidth();
        int h = image.getHeight();
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))))).getText();
    }
}
