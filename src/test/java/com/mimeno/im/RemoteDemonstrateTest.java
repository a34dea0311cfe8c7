package com.mimeno.im;

import android.app.Application;
import android.content.Intent;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ui.remotedemonstrate.activity.ApprenticeDemonstrateAcceptActivity;
import com.mimeno.im.ui.remotedemonstrate.activity.DemonstrateLivePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 38, remote demonstration: the apprentice accepts the master's request, the live URLs come
 * sealed from the IM server, and the player page opens on the apprentice's stream for that master.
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
}
