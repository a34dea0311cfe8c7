package com.mimeno.im;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.activity.center.LoginActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.service.CoreService;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.im.util.observer.ListenerRegistry;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.res.R;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;
import com.mimeno.stubs.backend.ImSocketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 34, chatting over the IM socket: a text message one user's app sends reaches the other
 * user's app, whose CoreService connection stores it in the chat with the sender; one sent while
 * the other was logged out reaches that app at its next login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImChatSocketTest {

    @Test
    public void messageSentByOneUserReachesTheOther() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();

        // Lin's phone: a connection logged in with her token.
        ImCalls.appLogin("13800000001");
        PushClient lin = new PushClient(app);
        lin.connect();
        ImCalls.idleUntil(() -> socket.isOnline(10001));

        // Zhou's app: after the login CoreService starts and its connection logs in.
        ImCalls.appLogin("13800000002");
        CoreServiceLauncher.startLoginAsync(app, true);
        ImCalls.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<CoreService> zhou = Robolectric.buildService(CoreService.class, start).create().startCommand(0, 1);
        ImCalls.idleUntil(() -> socket.isOnline(10002));

        // Lin writes to Zhou as the chat panel sends a text; her connection carries it.
        MessageModel text = new MessageModel();
        text.objId = "10002";
        text.type = 1;
        text.msgType = 1;
        text.msgContent = new ReceiverMsgContent();
        text.msgContent.msg = "Ready at nine?";
        ChatMessageUtil.sendMessages(app, true, false, Collections.singletonList(text));
        lin.handleAction(shadowOf(app).getNextStartedService().getExtras());

        ImCalls.idleUntil(() -> received("Ready at nine?") != null);
        assertEquals("10001", received("Ready at nine?").sendUserId);
        zhou.destroy();
        lin.disconnect();
    }

    @Test
    public void messageSentWhileAwayArrivesAtTheNextLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        ImCalls.appLogin("13800000001");
        PushClient lin = new PushClient(app);
        lin.connect();
        ImCalls.idleUntil(() -> socket.isOnline(10001));

        // Zhou is logged out; the server has Lin's message for him once it acknowledges it.
        ImCalls.idleUntil(() -> !socket.isOnline(10002));
        AtomicBoolean kept = new AtomicBoolean();
        ListenerRegistry.getInstance().register("away-test", (data, flag) -> {
            if (flag == PushClient.FLAG_SENT) {
                kept.set(true);
            }
        });
        MessageModel text = new MessageModel();
        text.objId = "10002";
        text.type = 1;
        text.msgType = 1;
        text.msgContent = new ReceiverMsgContent();
        text.msgContent.msg = "Call me when you are back";
        ChatMessageUtil.sendMessages(app, true, false, Collections.singletonList(text));
        lin.handleAction(shadowOf(app).getNextStartedService().getExtras());
        ImCalls.idleUntil(kept::get);
        ListenerRegistry.getInstance().unregister("away-test", null);
        lin.disconnect();

        // Zhou's phone: logged out, with the CoreService his logout's exit left running, and the
        // main screen; Zhou logs in on the login page.
        CpaOwnedSdk.clearAllInfo();
        CoreServiceLauncher.startExit(app, null);
        ServiceController<CoreService> zhou = Robolectric.buildService(CoreService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Robolectric.buildActivity(MainTabActivity.class).setup();
        PageRouter.openLoginPage(app);
        Intent page;
        do {
            ImCalls.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            page = shadowOf(app).getNextStartedActivity();
        } while (!LoginActivity.class.getName().equals(page.getComponent().getClassName()));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, page).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        ImCalls.idleUntil(login::isFinishing);

        // The main screen hands the login to CoreService, which takes in what was kept meanwhile.
        ImCalls.idleUntil(() -> {
            Intent start = shadowOf(app).getNextStartedService();
            if (start != null && CoreService.class.getName().equals(start.getComponent().getClassName())) {
                zhou.withIntent(start).startCommand(0, 1);
            }
            return received("Call me when you are back") != null;
        });
        zhou.destroy();
    }

    /** The message with this text in Zhou's chat with Lin, or null. */
    private static StoreChatBean received(String text) {
        for (StoreChatBean bean : ChatDataManager.getInstance().getMessages(TableUtils.getSingleChatTableName("10001"), 1)) {
            if (text.equals(bean.msgContent.msg)) {
                return bean;
            }
        }
        return null;
    }
}
