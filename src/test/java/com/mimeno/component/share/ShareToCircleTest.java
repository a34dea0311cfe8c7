package com.mimeno.component.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.mimeno.circle.CircleResources;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.modelmsg.SendMessageToCG;
import com.mimeno.component.share.openapi.CGApiFactory;
import com.mimeno.component.share.ui.timeline.activity.ShareTimelineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 13, sharing into the app: a share request sent through the share SDK travels as a dyshare://
 * link, which the manifest hands to the share entry; for the circle scene that opens the circle's
 * share page showing the shared title.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToCircleTest {

    @Test
    public void sharedMessageReachesTheCircleSharePage() {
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
    }
}
