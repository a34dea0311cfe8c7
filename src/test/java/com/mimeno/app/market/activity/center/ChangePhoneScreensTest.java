package com.mimeno.app.market.activity.center;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.util.PageRouter;
import com.mimeno.res.AppResources;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member with a phone opens the phone page as the settings do, confirms the password,
 * and the new number that the texted code confirms replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ChangePhoneScreensTest {

    @Test
    public void phoneIsChangedThroughTheTextedCode() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login("dy10003");
        // There and back: other tests sign this member in by the seeded number.
        for (String phone : new String[] {"13700000003", "13800000003"}) {
            PageRouter.openBindPhoneOrGame(app);
            ChangePhoneOneActivity one = open(shadowOf(app).getNextStartedActivity());
            type(one, AppResources.Id.et_old_pwd, "123456");
            click(one, AppResources.Id.btn_next);
            await(() -> shadowOf(one).peekNextStartedActivity() != null);
            ChangePhoneTwoActivity two = open(next(one));
            type(two, AppResources.Id.et_phone, phone);
            click(two, AppResources.Id.btn_next);
            await(() -> shadowOf(two).peekNextStartedActivity() != null);
            ChangePhoneThreeActivity three = open(next(two));
            type(three, AppResources.Id.et_code, CpaAccountBackend.get().lastCode(phone));
            click(three, AppResources.Id.btn_next);
            await(three::isFinishing);
            assertTrue(ShadowToast.getTextOfLatestToast(), three.isFinishing());
            assertEquals(phone, CpaAccountBackend.get().userInfo("10003").get("mobile"));
        }
    }
}
