package com.mimeno.im;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mimeno.component.share.DyShareEntryActivity;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.modelmsg.SendMessageToCG;
import com.mimeno.component.share.openapi.CGApiFactory;
import com.mimeno.component.share.ui.session.activity.ShareSessionActivity;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ChatHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 13, sharing into a chat: a share request for the session scene opens the session share
 * page with the user's chats; picking one and sending hands the shared message for that chat to
 * the IM service, and the page closes. The app is MimenoApplication, whose tracker of the resumed
 * activity gives the dialog its window.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToChatTest {

    @Test
    public void sharedMessageIsSentToThePickedChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");
        // A chat with user 10002 in the chat list, with the card opening that chat stores.
        ChatDataManager.getInstance().getSingleTableInfo("10002");
        ChatHistoryBean chat = new ChatHistoryBean();
        chat.tableName = TableUtils.getSingleChatTableName("10002");
        chat.type = 1;
        ChatDataManager.getInstance().addMainChat(chat);

        CGMediaMessage message = new CGMediaMessage();
        message.type = 1;
        message.title = "Boat race on Sunday";
        message.desc = "https://news.example/boats";
        SendMessageToCG.Req req = new SendMessageToCG.Req();
        req.scene = SendMessageToCG.Req.CGSceneSession;
        req.message = message;
        assertTrue(CGApiFactory.createCGApi(app).sendReq(req));
        Robolectric.buildActivity(DyShareEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        ShareSessionActivity share = Robolectric.buildActivity(ShareSessionActivity.class, page).setup().visible().get();

        RecyclerView chats = share.findViewById(ImResource.ImId.rv_friend_list);
        chats.findViewHolderForAdapterPosition(0).itemView.findViewById(ImResource.ImId.rl_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Boat race on Sunday",
                ((TextView) dialog.findViewById(ImResource.ImId.tv_dynamic_content)).getText().toString());
        dialog.findViewById(ImResource.ImId.tv_send).performClick();

        String sent = "";
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.hasExtra("SEND_AND_SAVE_NAME")) {
                sent = service.getStringExtra("SEND_AND_SAVE_NAME");
            }
        }
        assertTrue(sent, sent.contains("\"objId\":\"10002\"") && sent.contains("\"msgType\":39"));
        assertTrue(share.isFinishing());
    }
}
