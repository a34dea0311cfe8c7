package com.mimeno.app.market.activity.center;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.res.AppResources;
import com.mimeno.res.R;
import com.mimeno.stubs.backend.CpaAccountBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.click;
import static com.mimeno.app.market.activity.center.AccountScreens.next;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static com.mimeno.app.market.activity.center.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login route opens the login screen, which logs the member in; its register link leads to the form (whose agreement link shows the user agreement) that registers a phone with the texted
 * code and hands the new account back to the login screen, which logs it in; its forgotten
 * password link leads through the texted code to a new password that the login then takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginScreensTest {

    @Test
    public void loginScreenLogsTheMemberIn() throws Exception {
        BaseApplication app = AccountScreens.start();
        PageRouter.openLoginPage(app);
        LoginActivity login = open(shadowOf(app).getNextStartedActivity());
        // Its title bar sits above the form.
        assertTrue(AccountScreens.top(login.findViewById(R.id.login_title)) < AccountScreens.top(login.findViewById(R.id.et_phone)));

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), login.isFinishing() && LoginUtil.isLoggedIn());
        assertEquals("13800000001", CpaOwnedSdk.getGameUserInfo().mobile);
    }

    @Test
    public void registeredPhoneIsLoggedInAtOnce() throws Exception {
        BaseApplication app = AccountScreens.start();
        PageRouter.openLoginPage(app);
        LoginActivity login = open(shadowOf(app).getNextStartedActivity());
        click(login, R.id.tv_register);
        RegisterOneActivity register = open(next(login));
        // Its 《用户服务协议》 link opens the user agreement's page.
        TextView protocol = register.findViewById(AppResources.Id.mimeno_tv_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        DuteAboutActivity agreement = open(next(register));
        assertTrue(RedEnvelopeCalls.shownPage(agreement.getWindow().getDecorView()).contains("用户服务协议"));

        String phone = "13912345678";
        type(register, AppResources.Id.et_phone, phone);
        click(register, AppResources.Id.tv_get_verification_code);
        await(() -> CpaAccountBackend.get().lastCode(phone) != null);
        type(register, AppResources.Id.et_pwd, "abc12345");
        type(register, AppResources.Id.et_verification_code, CpaAccountBackend.get().lastCode(phone));
        click(register, AppResources.Id.btn_registered);
        await(register::isFinishing);
        Intent back = next(register);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        LoginActivity autoLogin = open(back);
        await(autoLogin::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), autoLogin.isFinishing());
        assertEquals(phone, CpaOwnedSdk.getGameUserInfo().mobile);
    }

    @Test
    public void forgottenPasswordIsReplacedThroughTheTextedCode() throws Exception {
        BaseApplication app = AccountScreens.start();
        String phone = "13800000003";
        // There and back: other tests sign this member in with the seeded password.
        for (String password : new String[] {"renewed88", "123456"}) {
            PageRouter.openLoginPage(app);
            LoginActivity login = open(shadowOf(app).getNextStartedActivity());
            click(login, R.id.tv_forget_pwd);
            ForgetPwdOneActivity one = open(next(login));

            type(one, AppResources.Id.et_phone, phone);
            click(one, AppResources.Id.btn_next);
            await(one::isFinishing);
            assertTrue(ShadowToast.getTextOfLatestToast(), one.isFinishing());
            ForgetPwdTwoActivity two = open(next(one));
            // Its title bar sits above the form.
            assertTrue(AccountScreens.top(two.findViewById(AppResources.Id.dy_commont_titleview)) < AccountScreens.top(two.findViewById(AppResources.Id.btn_next)));
            type(two, AppResources.Id.et_code, CpaAccountBackend.get().lastCode(phone));
            click(two, AppResources.Id.btn_next);
            await(two::isFinishing);
            assertTrue(ShadowToast.getTextOfLatestToast(), two.isFinishing());
            ForgetPwdThreeActivity three = open(next(two));
            // The last step says it submits, and the new and the confirm field say which is which.
            assertEquals("完成", ((TextView) three.findViewById(AppResources.Id.btn_next)).getText().toString());
            assertEquals("请输入新密码", ((TextView) three.findViewById(AppResources.Id.et_pwd_1)).getHint().toString());
            assertEquals("请再次输入新密码", ((TextView) three.findViewById(AppResources.Id.et_pwd_2)).getHint().toString());
            type(three, AppResources.Id.et_pwd_1, password);
            type(three, AppResources.Id.et_pwd_2, password);
            click(three, AppResources.Id.btn_next);
            await(three::isFinishing);
            assertTrue(ShadowToast.getTextOfLatestToast(), three.isFinishing());

            LoginActivity again = open(next(three));
            type(again, R.id.et_phone, phone);
            type(again, R.id.et_pwd, password);
            click(again, R.id.btn_login);
            await(again::isFinishing);
            assertTrue(ShadowToast.getTextOfLatestToast(), again.isFinishing());
            assertEquals(phone, CpaOwnedSdk.getGameUserInfo().mobile);
        }
    }
}
