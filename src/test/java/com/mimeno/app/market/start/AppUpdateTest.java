package com.mimeno.app.market.start;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.mimeno.app.market.CheckUpdateService;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Keep the app updated: the main screen starts the update service, which after 15 s asks
 * the platform for a newer version than the installed package (version 1), downloads it and
 * offers to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void mainScreenOffersTheNewerVersion() throws Exception {
        AppStarter.pointBackendsAt(BackendServer.get().url());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();

        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("the update service was not started", started);
        } while (!CheckUpdateService.class.getName().equals(started.getComponent().getClassName()));
        Service service = Robolectric.buildService(CheckUpdateService.class, started).create().startCommand(0, 1).get();

        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        Dialog offer = null;
        for (int i = 0; i < 100 && offer == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof UpdateAppDialog) {
                    offer = shown;
                }
            }
        }
        assertNotNull("no update was offered", offer);
        assertTrue(texts(offer), texts(offer).contains("1.1"));
        assertEquals("提示", ((TextView) offer.findViewById(R.id.mimeno_update_app_dialog_title_common_tv)).getText().toString());

        // 更新 hands the package to the installer, which reads it through the update's file provider.
        offer.findViewById(R.id.mimeno_update_app_dialog_confirm_common_bt).performClick();
        Intent install;
        do {
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no installer was started", install);
        } while (!"application/vnd.android.package-archive".equals(install.getType()));
        assertEquals("hello", new String(RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(install.getData()).readAllBytes(), "UTF-8"));
        service.onDestroy();
        main.finish();
    }

    private static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
