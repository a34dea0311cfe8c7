package com.mimeno.sdk.yunxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.common.entity.AVChatExtraData;
import com.mimeno.common.util.PageRouter;
import com.mimeno.sdk.yunxing.activity.AVChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 37, a voice call: the call route opens the call page dialling the friend, and hanging up
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AVChatCallTest {

    @Test
    public void voiceCallDialsTheFriendAndHangsUp() {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        AVChatExtraData friend = new AVChatExtraData();
        friend.account = "10002";
        friend.name = "Zhou Min";
        PageRouter.openAVChat(app, friend, 1);

        Intent call = shadowOf(app).getNextStartedActivity();
        AVChatActivity page = Robolectric.buildActivity(AVChatActivity.class, call).setup().get();
        assertEquals("Zhou Min", ((TextView) page.findViewById(R.id.avchat_audio_name)).getText().toString());
        page.findViewById(R.id.avchat_audio_hangup).performClick();
        assertTrue(page.isFinishing());
    }
}
