package com.mimeno.beauty;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.dialog.CommonRemindDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.stubs.backend.BeautyBackend;
import com.mimeno.movie.MediaCalls;
import com.mimeno.beauty.config.ApiConfig;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Beauties: the route /beauty/toBeautyHomePage opens the beauty home, whose choice tab
 * shows the home template the beauty backend stand-in keeps, each module with its members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class BeautyHomeScreenTest {

    @Test
    public void beautyHomeShowsTheTemplatesMembers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        ApiConfig.setBaseUrl(BackendServer.get().url() + "/belle-api");
        RouteRegister.registerAll();
        ARouter.init(app);

        ARouter.getInstance().build("/beauty/toBeautyHomePage").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();
        List<String> texts = new ArrayList<>();
        // The title bar, and on the choice tab the grid template with its members and scores, and the carousel's.
        List<String> shown = Arrays.asList("交友", "当前在线", "Su Wen", "4.2", "An Qi", "4.6", "本周精选", "Mei Lin");
        idle(() -> {
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
            return texts.containsAll(shown);
        });
        assertEquals("com.mimeno.beauty.activity.BeautyHomeActivity", type.getName());
        assertTrue(texts.toString(), texts.containsAll(shown));
        // Above them the top button row of the home response, its buttons finger-sized.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("在线", "高分")));
        View screen = activity.getWindow().getDecorView();
        RedEnvelopeCalls.fingerSized(button(screen, "高分"));
        // 在线 opens the list of its template, 当前在线, with its members.
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(button(screen, "在线"));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertNotNull(more);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> listType = (Class<? extends Activity>) Class.forName(more.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(listType, more).setup().get();
        List<String> online = Arrays.asList("当前在线", "Xiao Yu", "Su Wen", "An Qi");
        idle(() -> {
            texts.clear();
            collect(list.getWindow().getDecorView(), texts);
            return texts.containsAll(online);
        });
        assertTrue(texts.toString(), texts.containsAll(online));
    }

    /**
     * A chat with an online beauty: none is open yet, so the page reminds of its price and offers
     * the payment; once one is paid for, the same tap opens its chat.
     */
    @Test
    public void aChatWithAnOnlineBeautyIsPaidForThenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the application sets the network up: each API's session goes with its requests.
        BaseNetWork.init(app, new BasicParamsInterceptor.Builder().setContext(app).build());
        ApiConfig.setBaseUrl(BackendServer.get().url() + "/belle-api");
        RouteRegister.registerAll();
        ARouter.init(app);
        AtomicReference<String> login = new AtomicReference<>();
        CpaOwnedSdk.loginUser("13800000003", "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                login.set("ok");
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
                login.set(errorCode + " " + errorMessage);
            }
        });
        idle(() -> login.get() != null);
        assertEquals("ok", login.get());
        ARouter.getInstance().build("/beauty/toBeautyHomePage").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(type, started).setup().get();
        View[] chat = new View[1];
        idle(() -> (chat[0] = chatIcon(home.getWindow().getDecorView(), "Su Wen")) != null);
        Thread.sleep(600);
        // The quick-message icon shows a picture, finger-sized.
        assertNotNull(((ImageView) chat[0]).getDrawable());
        RedEnvelopeCalls.fingerTap(chat[0]);
        idle(() -> ShadowDialog.getLatestDialog() instanceof CommonRemindDialog);
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind instanceof CommonRemindDialog);
        Thread.sleep(600);
        remind.findViewById(com.mimeno.app.market.R.id.mimeno_back_dialog_right_btn).performClick();
        idle(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Paid for online (the pay SDK's order, which only a test pays), the chat is bought.
        BackendServer.get().api(BeautyBackend.class).markPaid("beauty-order-1");
        AtomicReference<Object> bought = new AtomicReference<>();
        HttpClientCommon.payBuyChatOrder("3", 501, "beauty-order-1", 1, "8004", "8004,10003", new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                bought.set(result);
            }

            @Override
            public void onFailure(Throwable e, int code, String message, boolean netError) {
                bought.set(code + " " + message);
            }
        });
        idle(() -> bought.get() != null);
        assertTrue(String.valueOf(bought.get()), bought.get() instanceof ApiError);
        // Past the page's two-second guard against a second tap, the chat opens.
        Thread.sleep(2100);
        chat[0].performClick();
        Intent[] opened = new Intent[1];
        idle(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(ChatPanelActivity.class.getName(), opened[0].getComponent().getClassName());
    }

    /** The next test starts with no one logged in. */
    @After
    public void logOut() {
        CpaOwnedSdk.clearAllInfo();
    }

    /** Lets the main looper run until done holds, for at most twenty seconds. */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The chat icon in the row that names the member. */
    private static View chatIcon(View view, String member) {
        View icon = view.findViewById(ResourceIds.Id.mimeno_beauty_chat_item_iv);
        if (icon == null || !icon.isShown()) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        if (texts.contains(member) && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = chatIcon(((ViewGroup) view).getChildAt(i), member);
                if (found != null) {
                    return found;
                }
            }
            return icon;
        }
        return null;
    }

    /** The tappable control that holds the shown text, or null. */
    private static View button(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
