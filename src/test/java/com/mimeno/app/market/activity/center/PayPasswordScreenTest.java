package com.mimeno.app.market.activity.center;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.ui.myassets.activity.MyAssetsActivity;
import com.mimeno.common.CommonResources;
import com.mimeno.resources.AppResources;
import com.mimeno.common.util.PageRouter;
import com.mimeno.res.R;
import com.mimeno.stubs.backend.CpaAccountBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.click;
import static com.mimeno.app.market.activity.center.AccountScreens.next;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The assets page's menu leads a user without a pay password to the page that sets one;
 * the six digits entered twice become the user's pay password; once it is set, the menu's reset
 * page lets a user who forgot it enter the texted code and choose a new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayPasswordScreenTest {

    private static final String PHONE = "13800000001";

    @Test
    public void payPasswordIsSetFromTheAssetsMenuAndRenewedByTheTextedCode() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        String userId = CpaAccountBackend.get().findByAccount(PHONE);
        setPayPassword(open(paymentSettings(app)), "135790");
        assertTrue(CpaAccountBackend.get().hasPayPassword(userId));

        // Set now: the same menu leads to the reset page, whose forgotten-password link texts a code.
        CurrencyPayResetSetingActivity reset = open(paymentSettings(app));
        click(reset, AppResources.id.rl_reset_currency_pay);
        CurrencyPayVerificationActivity verify = open(next(reset));
        click(verify, AppResources.id.tv_forget_pwd);
        PayPwdForgetVerificationCodeActivity code = open(next(verify));
        await(() -> CpaAccountBackend.get().lastCode(PHONE) != null);
        TextView digits = code.findViewById(R.id.mimeno_verify_code_edittext).findViewById(R.id.update_paypwd_edittext_fore);
        for (char digit : CpaAccountBackend.get().lastCode(PHONE).toCharArray()) {
            digits.setText(String.valueOf(digit));
        }
        click(code, R.id.btn_next);
        await(() -> shadowOf(code).peekNextStartedActivity() != null);
        setPayPassword(open(next(code)), "246802");
        assertTrue(CpaAccountBackend.get().payPasswordMatches(userId, "246802"));
    }

    /** The page the assets menu's payment settings open. */
    public static Intent paymentSettings(BaseApplication app) throws Exception {
        PageRouter.openMyAssets(app);
        MyAssetsActivity assets = open(shadowOf(app).getNextStartedActivity());
        click(assets, CommonResources.Res.Id.btn_title_submit);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu drops a click within half a second (wall clock) of the last one, as a user's are not.
        Thread.sleep(600);
        assertTrue(menu.findViewById(AppResources.Id.mimeno_game_my_assets_payment_settings).performClick());
        await(() -> shadowOf(assets).peekNextStartedActivity() != null);
        return shadowOf(assets).getNextStartedActivity();
    }

    public static void setPayPassword(CurrencyPaySetingActivity setting, String digits) throws Exception {
        for (int box : new int[]{AppResources.id.mimeno_set_pay_pwd_edittext_one,
                AppResources.id.mimeno_set_pay_pwd_edittext_two}) {
            ((TextView) setting.findViewById(box).findViewById(AppResources.Id.update_paypwd_edittext_fore)).setText(digits);
        }
        click(setting, AppResources.id.btn_complete);
        await(setting::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), setting.isFinishing());
        // The page hands the user on to the settings page.
        assertEquals(CenterSettingActivity.class.getName(), next(setting).getComponent().getClassName());
    }
}
