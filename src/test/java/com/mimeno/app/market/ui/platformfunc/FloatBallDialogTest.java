package com.mimeno.app.market.ui.platformfunc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.util.PageRouter;
import com.mimeno.res.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 26: a tap on the float ball over a game opens the platform dialog (its route) with the
 * functions list; the dialog's close button, or the home key, closes the page; its 更多 opens the
 * settings of the functions it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FloatBallDialogTest {

    @Test
    public void ballOpensTheDialogAndItsCloseOrHomeEndsThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity in front, as MimenoApplication's lifecycle callback records it.
        Field front = BaseApplication.class.getDeclaredField("activityRef");
        front.setAccessible(true);
        front.set(app, new WeakReference<>(game));

        PageRouter.openPlatformFuncDialog(game);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(PlatformFuncDialogActivity.class.getName(), started.getComponent().getClassName());
        PlatformFuncDialogActivity page = Robolectric.buildActivity(PlatformFuncDialogActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("fragment_platform_func");
        assertNotNull(dialog);
        assertNotNull(dialog.getDialog().findViewById(AppResources.Id.mimeno_game_pf_rv_func_list));
        assertFalse(page.isFinishing());

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());

        PlatformFuncDialogActivity again = Robolectric.buildActivity(PlatformFuncDialogActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment second = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("fragment_platform_func");
        assertTrue(second.getDialog().findViewById(AppResources.Id.mimeno_game_pf_tv_close).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());

        // The panel's 更多 (its route) opens the settings of the functions the panel shows.
        PageRouter.openAllFunctions(game);
        FloatBallFunctionConfigActivity config = Robolectric.buildActivity(FloatBallFunctionConfigActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        RecyclerView shown = config.findViewById(com.mimeno.resource.AppResources.Id.recycler_view_exist);
        assertTrue(shown.getAdapter().getItemCount() > 0);
    }
}
