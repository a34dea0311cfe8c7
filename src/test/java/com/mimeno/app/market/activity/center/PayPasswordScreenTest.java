package com.mimeno.app.market.activity.center;

import android.app.Dialog;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.ui.myassets.activity.MyAssetsActivity;
import com.mimeno.common.CommonResources;
import com.mimeno.resources.AppResources;
import com.mimeno.common.util.PageRouter;
import com.mimeno.stubs.backend.CpaAccountBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.click;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 32: the assets page's menu leads a user without a pay password to the page that sets one;
 * the six digits entered twice become the user's pay password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayPasswordScreenTest {

    @Test
    public void payPasswordIsSetFromTheAssetsMenu() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login("13800000001");
        PageRouter.openMyAssets(app);
        MyAssetsActivity assets = open(shadowOf(app).getNextStartedActivity());
        click(assets, CommonResources.Res.Id.btn_title_submit);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.findViewById(AppResources.Id.mimeno_game_my_assets_payment_settings).performClick());
        await(() -> shadowOf(assets).peekNextStartedActivity() != null);

        CurrencyPaySetingActivity setting = open(shadowOf(assets).getNextStartedActivity());
        for (int box : new int[]{AppResources.id.mimeno_set_pay_pwd_edittext_one,
                AppResources.id.mimeno_set_pay_pwd_edittext_two}) {
            ((TextView) setting.findViewById(box).findViewById(AppResources.Id.update_paypwd_edittext_fore)).setText("135790");
        }
        click(setting, AppResources.id.btn_complete);
        await(setting::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), setting.isFinishing());
        assertTrue(CpaAccountBackend.get().hasPayPassword(CpaAccountBackend.get().findByAccount("13800000001")));
    }
}
