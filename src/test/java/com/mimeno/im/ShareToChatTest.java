package com.mimeno.im;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.component.share.DyShareEntryActivity;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.modelmsg.SendMessageToCG;
import com.mimeno.component.share.openapi.CGApiFactory;
import com.mimeno.component.share.ui.session.activity.ShareSessionActivity;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.NewsModel;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.ui.share.activity.ShareSelectorPeopleActivity;
import com.mimeno.im.util.push.PushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing into a chat: a share request for the session scene opens the session share
 * page with the user's chats; picking one and sending hands the shared message for that chat to
 * the IM service, and the page closes. The app is MimenoApplication, whose tracker of the resumed
 * activity gives the dialog its window. A post sent from the share selector to a picked chat shows
 * in the friend's chat as a shared post.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToChatTest {

    @Test
    public void sharedMessageIsSentToThePickedChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");
        chatWithZhou();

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

    @Test
    public void aChatFoundBySearchOpensTheShareDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");
        chatWithZhou();
        ShareSessionActivity share = openSharePage(app);

        RecyclerView chats = share.findViewById(ImResource.ImId.rv_friend_list);
        String name = ((TextView) chats.findViewHolderForAdapterPosition(0).itemView
                .findViewById(ImResource.ImId.tv_name)).getText().toString();
        ((EditText) share.findViewById(ImResource.ImId.edt_search_friends)).setText(name);
        RecyclerView results = share.findViewById(ImResource.ImId.rv_serach_result_list);
        ImCalls.idleUntil(() -> results.findViewHolderForAdapterPosition(0) != null);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(ImResource.ImId.rl_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("Boat race on Sunday",
                ((TextView) dialog.findViewById(ImResource.ImId.tv_dynamic_content)).getText().toString());
    }

    @Test
    public void postFromTheShareSelectorShowsInTheFriendsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShareSelectorPeopleActivity selector = selectorAfterAChatWithZhou(app);
        RecyclerView chats = selector.findViewById(ImResource.ImId.rv_friend_list);
        chats.findViewHolderForAdapterPosition(0).itemView.findViewById(ImResource.ImId.rl_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(ImResource.ImId.tv_send).performClick();
        ImCalls.idleUntil(selector::isFinishing);

        ImCalls.appLogin("13800000002");
        PageRouter.openChatPanelBasic(app, "10001", "");
        ChatPanelActivity friendChat = Robolectric.buildActivity(ChatPanelActivity.class,
                ImCalls.started(ChatPanelActivity.class)).setup().get();
        PushClient client = ImCalls.connectAndFetchOffline(app);
        ImCalls.idleUntil(() -> {
            View title = ImCalls.last(friendChat.getWindow().getDecorView(), R.id.im_chat_circle_title);
            return title != null && "Line 20 opens on Monday".contentEquals(((TextView) title).getText());
        });
        client.disconnect();
    }

    /**
     * A video news article whose first send fails, the network being down, and which is sent again
     * reaches the friend's chat as that news: its own title, with the video's play mark.
     */
    @Test
    public void aNewsSentAgainAfterAFailedSendShowsInTheFriendsChatAsThatNews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");
        chatWithZhou();
        PageRouter.openShareSelectorPeopleWithComment(app, "", "River Ferry", "The ferry runs again", 32, 101, 402);
        ShareSelectorPeopleActivity selector = Robolectric.buildActivity(ShareSelectorPeopleActivity.class,
                ImCalls.started(ShareSelectorPeopleActivity.class)).setup().visible().get();
        RecyclerView chats = selector.findViewById(ImResource.ImId.rv_friend_list);
        chats.findViewHolderForAdapterPosition(0).itemView.findViewById(ImResource.ImId.rl_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        ImCalls.network(chain -> {
            throw new IOException("network down");
        });
        try {
            dialog.findViewById(ImResource.ImId.tv_send).performClick();
            ImCalls.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        } finally {
            ImCalls.appNetwork();
        }
        dialog.findViewById(ImResource.ImId.tv_send).performClick();
        ImCalls.idleUntil(selector::isFinishing);

        ImCalls.appLogin("13800000002");
        PageRouter.openChatPanelBasic(app, "10001", "");
        ActivityController<ChatPanelActivity> friendChat = Robolectric.buildActivity(ChatPanelActivity.class,
                ImCalls.started(ChatPanelActivity.class)).setup();
        PushClient client = ImCalls.connectAndFetchOffline(app);
        try {
            View decor = friendChat.get().getWindow().getDecorView();
            ImCalls.idleUntil(() -> {
                View title = ImCalls.last(decor, R.id.im_chat_circle_title);
                return title != null && "The ferry runs again".contentEquals(((TextView) title).getText());
            });
            StoreChatBean shared = ImCalls.shown(friendChat.get(), 0).stream()
                    .filter(m -> "The ferry runs again".equals(m.msgContent.introduction)).findFirst().get();
            assertEquals("River Ferry", JSON.parseObject(shared.msgContent.msg, NewsModel.class).newsName);
            assertNotNull(ImCalls.inRow(friendChat.get(), shared.msgId, R.id.im_chat_circle_play));
        } finally {
            client.disconnect();
            friendChat.pause().stop().destroy();
            CpaOwnedSdk.clearAllInfo();
        }
    }

    @Test
    public void aChatTakenOffTheTopStripIsPickedAgainByItsRow() throws Exception {
        ShareSelectorPeopleActivity selector = selectorAfterAChatWithZhou(RuntimeEnvironment.getApplication());
        TextView done = selector.findViewById(ImResource.ImId.tv_title_right);
        RedEnvelopeCalls.fingerTap(done);
        RecyclerView chats = selector.findViewById(ImResource.ImId.rv_friend_list);
        RedEnvelopeCalls.fingerTap(chats.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("完成(1)", done.getText().toString());

        RecyclerView picked = selector.findViewById(ImResource.ImId.rv_selected_friend);
        RedEnvelopeCalls.fingerTap(picked.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("完成(0)", done.getText().toString());
        RedEnvelopeCalls.fingerTap(chats.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("完成(1)", done.getText().toString());
    }

    /**
     * The share selector, opened for a news article as the news detail's forward to friends opens
     * it, by a user who has a chat with Zhou.
     */
    private static ShareSelectorPeopleActivity selectorAfterAChatWithZhou(Application app) throws Exception {
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");
        chatWithZhou();
        PageRouter.openShareSelectorPeopleWithComment(app, "", "City Transit", "Line 20 opens on Monday", 31, 11, 402);
        return Robolectric.buildActivity(ShareSelectorPeopleActivity.class,
                ImCalls.started(ShareSelectorPeopleActivity.class)).setup().visible().get();
    }

    /** The session share page, opened by a share request for a news link as the app's share entry opens it. */
    private static ShareSessionActivity openSharePage(Application app) {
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
        return Robolectric.buildActivity(ShareSessionActivity.class, page).setup().visible().get();
    }

    /** A chat with user 10002 in the chat list, with the card opening that chat stores. */
    private static void chatWithZhou() {
        ChatDataManager.getInstance().getSingleTableInfo("10002");
        ChatHistoryBean chat = new ChatHistoryBean();
        chat.tableName = TableUtils.getSingleChatTableName("10002");
        chat.type = 1;
        ChatDataManager.getInstance().addMainChat(chat);
    }
}
