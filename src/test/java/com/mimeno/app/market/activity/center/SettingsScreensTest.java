package com.mimeno.app.market.activity.center;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.CommonResources;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.res.AppResources;
import com.mimeno.stubs.backend.CpaAccountBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.click;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static com.mimeno.app.market.activity.center.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6, 7 and 8 for a logged-in user: the settings screen offers the real-name check, whose
 * dialog sends the name and ID number and shows the result; the nickname page (its route) saves a
 * new nickname.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingsScreensTest {

    private static final String PHONE = "13800000002";

    @Test
    public void realNameIsVerifiedFromTheSettings() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        CenterSettingActivity settings = open(new Intent(app, CenterSettingActivity.class));
        TextView status = settings.findViewById(AppResources.Id.tv_setting_real_name);
        assertEquals("立即实名", status.getText().toString());

        assertTrue(status.performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(ResourceIds.Id.et_true_name)).setText("Li Ming");
        ((TextView) dialog.findViewById(ResourceIds.Id.et_id_number)).setText("11010519491231002X");
        assertTrue(dialog.findViewById(ResourceIds.Id.tv_start_verified).performClick());
        View done = dialog.findViewById(ResourceIds.Id.rl_end_verified);
        await(() -> done.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, done.getVisibility());
        String userId = CpaAccountBackend.get().findByAccount(PHONE);
        assertEquals("Li Ming", CpaAccountBackend.get().userInfo(userId).get("userRealname"));
    }

    @Test
    public void nicknameIsSaved() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        PageRouter.openAlterNickName(app);
        AlterNickNameActivity nickname = open(shadowOf(app).getNextStartedActivity());
        type(nickname, com.mimeno.resource.AppResources.Id.et_nickname, "Wanderer");
        click(nickname, CommonResources.Res.Id.btn_title_submit);
        await(nickname::isFinishing);
        String userId = CpaAccountBackend.get().findByAccount(PHONE);
        assertEquals("Wanderer", CpaAccountBackend.get().userInfo(userId).get("nickname"));
    }
}
