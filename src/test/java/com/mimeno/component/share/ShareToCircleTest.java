package com.mimeno.component.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.activity.PersonalCircleActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.modelmsg.SendMessageToCG;
import com.mimeno.component.share.openapi.CGApiFactory;
import com.mimeno.component.share.ui.timeline.activity.ShareTimelineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Sharing into the app: a share request sent through the share SDK travels as a dyshare://
 * link, which the manifest hands to the share entry; for the circle scene that opens the circle's
 * share page showing the shared title, and published from there it shows on the user's page as
 * the user's words over the shared link's card.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToCircleTest {

    @Test
    public void sharedMessageReachesTheCircleSharePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CGMediaMessage message = new CGMediaMessage();
        message.type = 1;
        message.title = "Lantern festival tonight";
        message.desc = "https://news.example/lanterns";
        SendMessageToCG.Req req = new SendMessageToCG.Req();
        req.scene = SendMessageToCG.Req.CGSceneTimeline;
        req.message = message;
        assertTrue(CGApiFactory.createCGApi(app).sendReq(req));

        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("dyshare", link.getData().getScheme());
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(DyShareEntryActivity.class.getName(), target.activityInfo.name);

        DyShareEntryActivity entry = Robolectric.buildActivity(DyShareEntryActivity.class, link).setup().get();
        assertTrue(entry.isFinishing());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareTimelineActivity.class.getName(), page.getComponent().getClassName());

        ShareTimelineActivity share = Robolectric.buildActivity(ShareTimelineActivity.class, page).setup().get();
        assertEquals("Lantern festival tonight",
                ((TextView) share.findViewById(CircleResources.Id.rl_dynamic_layout)
                        .findViewById(CircleResources.Id.tv_dynamic_content)).getText().toString());

        // A signed-in user publishes it with their words; their page shows the words over the link's card.
        AtomicReference<String> login = new AtomicReference<>();
        CpaOwnedSdk.loginUser("13800000004", "123456", false, new MOwnedCallBack() {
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
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        int posts = circle.postCount("10004");
        ((TextView) share.findViewById(CircleResources.Id.edt_introduce)).setText("Going with the family");
        Thread.sleep(600);
        share.findViewById(CircleResources.Id.tv_dynamic_publish).performClick();
        idle(() -> circle.postCount("10004") == posts + 1);
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openPersonalCircle(app, "10004", "Wang");
        Intent opened = shadowOf(app).getNextStartedActivity();
        Activity mine = Robolectric.buildActivity(PersonalCircleActivity.class, opened).setup().visible().get();
        idle(() -> texts(mine.getWindow().getDecorView()).contains("Going with the family"));
        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Lantern festival tonight"));
        assertFalse(shown.toString(), shown.contains("\u8be5\u52a8\u6001\u5df2\u5220\u9664\uff01"));
    }

    /** The next test starts with no one logged in. */
    @After
    public void logOut() {
        CpaOwnedSdk.clearAllInfo();
    }

    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
