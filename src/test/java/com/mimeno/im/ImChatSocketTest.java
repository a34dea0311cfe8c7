package com.mimeno.im;

import android.app.Application;
import android.content.Intent;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.service.CoreService;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.im.util.push.PushClient;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 34, chatting over the IM socket: a text message that a newly registered user's app sends
 * reaches the other user's app, whose CoreService connection stores it in the chat with the sender.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImChatSocketTest {

    @Test
    public void messageSentByOneUserReachesTheOther() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();

        // The new user's phone: a connection logged in with the token of the account just registered.
        RedEnvelopeCalls.register();
        String me = CpaOwnedSdk.getCpaUserId();
        PushClient newUser = new PushClient(app);
        newUser.connect();
        ImCalls.idleUntil(() -> socket.isOnline(Integer.parseInt(me)));
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the login started (the heartbeat) are not this phone's
        }

        // Zhou's app: after the login CoreService starts and its connection logs in.
        ImCalls.appLogin("13800000002");
        CoreServiceLauncher.startLoginAsync(app, true);
        ImCalls.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<CoreService> zhou = Robolectric.buildService(CoreService.class, start).create().startCommand(0, 1);
        ImCalls.idleUntil(() -> socket.isOnline(10002));

        // The new user writes to Zhou as the chat panel sends a text; the connection carries it.
        MessageModel text = new MessageModel();
        text.objId = "10002";
        text.type = 1;
        text.msgType = 1;
        text.msgContent = new ReceiverMsgContent();
        text.msgContent.msg = "Ready at nine?";
        ChatMessageUtil.sendMessages(app, true, false, Collections.singletonList(text));
        newUser.handleAction(shadowOf(app).getNextStartedService().getExtras());

        String chatWithNewUser = TableUtils.getSingleChatTableName(me);
        ImCalls.idleUntil(() -> !ChatDataManager.getInstance().getMessages(chatWithNewUser, 1).isEmpty());
        List<StoreChatBean> received = ChatDataManager.getInstance().getMessages(chatWithNewUser, 1);
        assertEquals("Ready at nine?", received.get(0).msgContent.msg);
        assertEquals(me, received.get(0).sendUserId);
        zhou.destroy();
        newUser.disconnect();
    }
}
