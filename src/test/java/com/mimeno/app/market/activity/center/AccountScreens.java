package com.mimeno.app.market.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.helper.Digester;
import com.mimeno.data.paging.PageCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account, wallet and pay screens as the app reaches them: its base URLs on the backend
 * stand-in, the network and the routes set up as the application does, screens opened from the
 * intents the app starts.
 */
final class AccountScreens {

    private AccountScreens() {
    }

    static BaseApplication start() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // As the application's onCreate sets the network up (the base URLs are the host's, NewAppStart).
        BaseNetWork.init(app, new BasicParamsInterceptor.Builder().setContext(app).build());
        org.xutils.x.Ext.init(app);
        RouteRegister.registerAll();
        ARouter.init(app);
        return app;
    }

    /** Logs a seeded user in as the login screen does once it has the account's hashed password. */
    static void login(String phone) throws InterruptedException {
        final boolean[] done = new boolean[1];
        HttpClientCommon.login(phone, Digester.md5Hex("123456"), true, new PageCallback<GameUserInfo>() {
            @Override
            public void onSuccess(GameUserInfo user) {
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable e, int code, String message, boolean netError) {
                throw new AssertionError(code + " " + message);
            }
        });
        await(() -> done[0]);
        assertTrue(done[0]);
    }

    /** The activity the intent names, created, started and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent() != null);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the screen (or the application) started, or null. */
    static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the main looper run until done holds, for at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue(view.performClick());
    }

    /** Where the view's top sits on the screen, once the screen is laid out. */
    static int top(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** Whether the screen shows a text view with exactly this text. */
    static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
