package com.mimeno.app.market.ui.platformfunc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.myview.PlatformFuncFloatBallView;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.res.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The float ball shows over each activity; a tap on it over a game opens the platform
 * dialog (its route) with the functions list; the dialog's close button, or the home key, closes
 * the page; its 更多 opens the settings of the functions it shows.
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

    /**
     * The ball shows over each resumed activity, where a drag moves it (the next activity shows it
     * where it was left) and a tap opens the platform dialog; it goes when the activity pauses.
     */
    @Test
    @Config(application = MimenoApplication.class)
    public void ballShowsOverEachResumedActivity() {
        // A user who has the ball on (the settings' switch; the kept preferences outlive one test).
        CommonPrefs.getInstance().put("pf_float_ball_control", 1);
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PlatformFuncFloatBallView ball = ballOf(game.get());
        assertTrue(ball.isShown());
        // Before any touch it is drawn as the ball (its normal image, as high as wide), not as a bare liveness "0".
        View liveness = ball.findViewById(ResourceIds.Id.mimeno_common_pf_tv_liveness);
        assertNotNull(liveness.getBackground());
        assertEquals(liveness.getHeight(), liveness.getWidth());
        // The ball takes only its own size: a tap on the page well under it opens nothing.
        assertEquals(liveness.getHeight(), ball.getHeight());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            game.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ball.getX() + 10, ball.getY() + 120, 0));
        }
        assertNull(shadowOf(game.get()).getNextStartedActivity());

        float y = ball.getY();
        touch(ball, MotionEvent.ACTION_DOWN, 0);
        touch(ball, MotionEvent.ACTION_MOVE, -100);
        touch(ball, MotionEvent.ACTION_UP, -100);
        assertEquals(y - 100, ball.getY(), 0.5f);
        assertNull(shadowOf(game.get()).getNextStartedActivity());
        game.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ball.getParent());

        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PlatformFuncFloatBallView moved = ballOf(next.get());
        assertEquals(y - 100, moved.getY(), 0.5f);
        touch(moved, MotionEvent.ACTION_DOWN, 0);
        touch(moved, MotionEvent.ACTION_UP, 0);
        Intent started = shadowOf(next.get()).getNextStartedActivity();
        assertEquals(PlatformFuncDialogActivity.class.getName(), started.getComponent().getClassName());
        next.pause();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PlatformFuncFloatBallView ballOf(Activity activity) {
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof PlatformFuncFloatBallView) {
                return (PlatformFuncFloatBallView) window.getChildAt(i);
            }
        }
        throw new AssertionError("no float ball over " + activity);
    }

    /** A finger on the ball, dy pixels below where it went down. */
    private static void touch(View ball, int action, float dy) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 300, 1000 + dy, 0);
        ball.dispatchTouchEvent(event);
        event.recycle();
    }
}
