package com.mimeno.im;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.ui.remotedemonstrate.activity.ApprenticeDemonstrateAcceptActivity;
import com.mimeno.im.ui.remotedemonstrate.activity.DemonstrateLivePlayerActivity;
import com.mimeno.im.ui.remotedemonstrate.activity.DownloadLiveComponentActivity;
import com.mimeno.im.ui.remotedemonstrate.activity.MasterDemonstrateRequestActivity;
import com.mimeno.im.util.dispatch.MessageDispatcher;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;
import com.mimeno.stubs.backend.ImSocketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote demonstration: the apprentice accepts the master's request, the live URLs come
 * sealed from the IM server, and the player page opens on the apprentice's stream for that master.
 * The master's request reaches the apprentice's phone over the IM connection; the master makes it
 * from his chat with the apprentice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RemoteDemonstrateTest {

    @Test
    public void acceptedRequestOpensThePlayerOnTheLiveStream() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        // The live component counts as downloaded (DownloadLiveComponentActivity records it so).
        CommonPrefs.getInstance().setLiveLibVersion("liveLibVersion", "c7c66298d6349b87d3e4142db5f7c2ca");

        PageRouter.openApprenticeDemonstrate(app, "10001");
        Intent request = shadowOf(app).getNextStartedActivity();
        ApprenticeDemonstrateAcceptActivity accept = Robolectric.buildActivity(ApprenticeDemonstrateAcceptActivity.class, request).setup().get();
        accept.findViewById(ImResource.ImId.mimeno_im_demonstrate_tv_apprentice_accept).performClick();
        ImCalls.idleUntil(accept::isFinishing);

        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(DemonstrateLivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rtmp://127.0.0.1/live/10002", player.getStringExtra("pullUrl"));
        assertEquals("10001", player.getStringExtra("masterUserId"));
    }

    /**
     * The master's request goes over the IM connection to the apprentice's app, connected and so
     * listening for tips, which opens the accept page for that master; accepting without the live
     * component fetches its package link and downloads it, and the component's MD5 check refuses
     * the stand-in's package; the master's cancel then closes the page.
     */
    @Test
    @Config(application = MimenoApplication.class)
    public void requestOpensTheAcceptPageOnTheApprenticesPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        // No demonstration is going on (one an earlier test started stays on in the process).
        MessageDispatcher.getInstance().setCpaMode(false);
        // The live component is not downloaded yet (the other test records it so).
        CommonPrefs.getInstance().setLiveLibVersion("liveLibVersion", "");
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        PushClient master = ImCalls.connectPushClient("13800000001", 10001);
        PushClient apprentice = ImCalls.connectPushClient("13800000002", 10002);

        // As Lin's request page sends it (type 1), and later its cancel (type 4).
        ChatMessageUtil.sendRemoteHelpMessageByType(app, "10002", 1, "");
        master.handleAction(lastStartedService(app).getExtras());
        Intent open = ImCalls.started(ApprenticeDemonstrateAcceptActivity.class);
        assertEquals("10001", JSON.parseObject(open.getStringExtra("arouter_object_key")).getString("userId"));
        ApprenticeDemonstrateAcceptActivity accept = Robolectric.buildActivity(ApprenticeDemonstrateAcceptActivity.class, open).setup().get();

        accept.findViewById(ImResource.ImId.mimeno_im_demonstrate_tv_apprentice_accept).performClick();
        ShadowActivity.IntentForResult download;
        do {
            download = shadowOf(accept).getNextStartedActivityForResult();
        } while (!DownloadLiveComponentActivity.class.getName().equals(download.intent.getComponent().getClassName()));
        assertEquals(241, download.requestCode);
        Robolectric.buildActivity(DownloadLiveComponentActivity.class, download.intent).setup();
        ImCalls.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "组件下载失败,是否重试?"));

        ChatMessageUtil.sendRemoteHelpMessageByType(app, "10002", 4, "");
        master.handleAction(lastStartedService(app).getExtras());
        ImCalls.idleUntil(accept::isFinishing);
        master.disconnect();
        apprentice.disconnect();
        ImCalls.idleUntil(() -> !socket.isOnline(10001) && !socket.isOnline(10002));
    }

    /** Zhou's chat with his apprentice Lin offers the demonstration in its add panel: his request page to her. */
    @Test
    public void chatWithTheApprenticeOffersTheDemonstration() throws Exception {
        ImCalls.api();
        ImCalls.apprentice(10001, 10002);
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        ChatPanelActivity chat = ImCalls.openChat("10001", "Lin").get();
        chat.findViewById(R.id.mimeno_im_chat_toolbar_iv_add).performClick();
        View[] tool = new View[1];
        ImCalls.idleUntil(() -> (tool[0] = ImCalls.tool(chat.getWindow().getDecorView(), "远程演示")) != null);
        tool[0].performClick();
        Intent request = ImCalls.started(MasterDemonstrateRequestActivity.class);
        assertEquals("10001", JSON.parseObject(request.getStringExtra("arouter_object_key")).getString("userId"));
    }

    private static Intent lastStartedService(Application app) {
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            last = next;
        }
        return last;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
