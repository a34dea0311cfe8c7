package com.mimeno.sdk.yunxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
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

import java.util.ArrayList;

/**
 * A voice call: the friend's chat panel offers a call, its voice choice opens the call
 * page dialling the friend (offline, only a hint that says so), and hanging up closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AVChatCallTest {

    @Test
    public void voiceCallDialsTheFriendAndHangsUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openChatPanelBasic(app, "10002", "Zhou");
        ChatPanelActivity chat = Robolectric.buildActivity(ChatPanelActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Offline, the voice choice tells there is no network: 我知道了 shows, and no 继续 to call anyway.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        chat.findViewById(R.id.mimeno_im_chat_panel_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RedEnvelopeCalls.fingerTap(ShadowDialog.getLatestDialog().findViewById(R.id.audio_chat_rl));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.findViewById(R.id.mimeno_im_dialog_video_call_know_bt).isShown());
        assertFalse(hint.findViewById(R.id.mimeno_im_dialog_video_call_continue_bt).isShown());
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(hint.findViewById(R.id.mimeno_im_dialog_video_call_know_bt));
        assertNull(shadowOf(app).getNextStartedActivity());
        // On Wi-Fi, the chooser's 语音通话 row, by finger, dials at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        RedEnvelopeCalls.allowTap();
        chat.findViewById(R.id.mimeno_im_chat_panel_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View voice = ShadowDialog.getLatestDialog().findViewById(R.id.audio_chat_rl);
        ArrayList<View> word = new ArrayList<>();
        voice.findViewsWithText(word, "语音通话", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(word.get(0).isShown());
        RedEnvelopeCalls.fingerTap(voice);

        Intent call = shadowOf(app).getNextStartedActivity();
        AVChatActivity page = Robolectric.buildActivity(AVChatActivity.class, call).setup().get();
        assertEquals("Zhou", ((TextView) page.findViewById(R.id.avchat_audio_name)).getText().toString());
        page.findViewById(R.id.avchat_audio_hangup).performClick();
        assertTrue(page.isFinishing());
    }
}
