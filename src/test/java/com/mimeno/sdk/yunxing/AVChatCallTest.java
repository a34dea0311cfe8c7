package com.mimeno.sdk.yunxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.sdk.yunxing.activity.AVChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Job 37, a voice call: the friend's chat panel offers a call, its voice choice opens the call
 * page dialling the friend, and hanging up closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AVChatCallTest {

    @Test
    public void voiceCallDialsTheFriendAndHangsUp() {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        // On Wi-Fi, the voice choice of the friend's chat panel dials at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        PageRouter.openChatPanelBasic(app, "10002", "Zhou");
        ChatPanelActivity chat = Robolectric.buildActivity(ChatPanelActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.mimeno_im_chat_panel_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.audio_chat_rl).performClick();

        Intent call = shadowOf(app).getNextStartedActivity();
        AVChatActivity page = Robolectric.buildActivity(AVChatActivity.class, call).setup().get();
        assertEquals("Zhou", ((TextView) page.findViewById(R.id.avchat_audio_name)).getText().toString());
        page.findViewById(R.id.avchat_audio_hangup).performClick();
        assertTrue(page.isFinishing());
    }
}
