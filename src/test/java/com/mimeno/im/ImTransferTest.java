package com.mimeno.im;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.ui.transfermoney.TransMoneyConfirmActivity;
import com.mimeno.im.ui.transfermoney.TransferMoneyActivity;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CashBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A transfer to a friend from the chat panel's transfer page: with an empty wallet the
 * pay dialog offers only paying online, which stays unpaid; once the wallet holds the money the
 * transfer is paid from it and the confirm page opens with the amount; the sender's own chat shows
 * the transfer as theirs; the friend's chat shows the transfer, whose bubble opens it, and the
 * friend receives it into the wallet. The typed note shows in both bubbles, the friend's pending
 * page offers 退还 (the sender's page after paying does not), and once received the friend's bubble
 * reads 已收钱.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImTransferTest {

    @Test
    public void transferIsPaidFromTheWallet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        CashBackend cash = BackendServer.get().api(CashBackend.class);
        ImCalls.appLogin("13800000001");
        double start = cash.walletOf("10001");
        // The chat panel's transfer button opens the transfer page for that friend.
        ChatPanelActivity chat = ImCalls.openChat("10002", "Zhou").get();
        Set<Object> before = ImCalls.ids(ImCalls.shown(chat, 0));
        chat.findViewById(R.id.mimeno_im_chat_panel_transfer).performClick();
        TransferMoneyActivity screen = Robolectric.buildActivity(TransferMoneyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Its title bar heads the page, above the amount.
        ImCalls.idleUntil(() -> screen.findViewById(ImResource.ImId.set_remark_title_bar).getTop() < screen.findViewById(ImResource.ImId.money_edit).getTop());
        ((EditText) screen.findViewById(ImResource.ImId.money_edit)).setText("12.5");
        // The note typed on the page goes with the transfer to both chats' bubbles.
        screen.findViewById(ImResource.ImId.transfer_tip).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(ImResource.ImId.alter_info_content)).setText("聚餐");
        note.findViewById(ImResource.ImId.sure).performClick();

        confirmPayment(screen);
        assertEquals(start, cash.walletOf("10001"), 1e-9);

        cash.credit("10001", 12.5);
        confirmPayment(screen);
        Intent confirm = ImCalls.started(TransMoneyConfirmActivity.class);
        assertEquals(12.5, confirm.getDoubleExtra("money", 0), 1e-9);
        assertEquals(2, confirm.getIntExtra("source_type", 0));
        assertEquals(start, cash.walletOf("10001"), 1e-9);
        // The sender's page right after paying waits for the friend and offers no 退还.
        TransMoneyConfirmActivity paid = Robolectric.buildActivity(TransMoneyConfirmActivity.class, confirm).setup().get();
        assertFalse(paid.findViewById(ImResource.ImId.refuse).isShown());
        assertFalse(paid.findViewById(ImResource.ImId.refuse_tip).isShown());

        // The sender's chat shows the transfer as a bubble of their own, which opens it as theirs.
        PushClient own = ImCalls.connectAndFetchOffline(app);
        StoreChatBean[] transfer = new StoreChatBean[1];
        View[] sent = new View[1];
        ImCalls.idleUntil(() -> (transfer[0] = newTransfer(chat, before)) != null
                && (sent[0] = ImCalls.inRow(chat, transfer[0].msgId, R.id.im_chat_red_envelope_bg)) != null && ownTransfer(sent[0]));
        assertEquals("聚餐", hint(chat, transfer[0].msgId));
        sent[0].performClick();
        assertTrue(ImCalls.started(TransMoneyConfirmActivity.class).getBooleanExtra("is_myself", false));
        own.disconnect();

        // The friend's chat with the sender shows the transfer, whose bubble opens it to be received.
        double friend = cash.walletOf("10002");
        ImCalls.appLogin("13800000002");
        ChatPanelActivity friendChat = ImCalls.openChat("10001", "").get();
        PushClient client = ImCalls.connectAndFetchOffline(app);
        View[] bubble = new View[1];
        ImCalls.idleUntil(() -> (bubble[0] = ImCalls.inRow(friendChat, transfer[0].msgId, R.id.im_chat_red_envelope_bg)) != null);
        assertEquals("聚餐", hint(friendChat, transfer[0].msgId));
        bubble[0].performClick();
        Intent open = shadowOf(friendChat).getNextStartedActivity();
        assertEquals(TransMoneyConfirmActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("source_type", 0));
        TransMoneyConfirmActivity received = Robolectric.buildActivity(TransMoneyConfirmActivity.class, open).setup().get();
        TextView money = received.findViewById(ImResource.ImId.money);
        ImCalls.idleUntil(() -> "12.5".equals(money.getText().toString()));
        // The title bar heads the page; 确定 is only the pay result pages'.
        assertEquals(0, received.findViewById(ImResource.ImId.title_bar).getTop());
        assertFalse(received.findViewById(ImResource.ImId.send_ok).isShown());
        assertEquals("退还", ((TextView) received.findViewById(ImResource.ImId.refuse)).getText().toString());
        assertTrue(received.findViewById(ImResource.ImId.refuse).isShown());
        assertTrue(received.findViewById(ImResource.ImId.refuse_tip).isShown());
        received.findViewById(ImResource.ImId.sure).performClick();
        ImCalls.idleUntil(() -> cash.walletOf("10002") == friend + 12.5);
        // The page names the receiver as the one who took the money.
        ImCalls.idleUntil(() -> "Zhou已收钱".equals(((TextView) received.findViewById(ImResource.ImId.content)).getText().toString()));
        assertFalse(received.findViewById(ImResource.ImId.refuse).isShown());
        // Its link to the wallet reads as one.
        assertEquals("去钱包查看", ((TextView) received.findViewById(ImResource.ImId.cash_money)).getText().toString());
        assertTrue(received.findViewById(ImResource.ImId.cash_money).isShown());
        // The server tells the chat the transfer's new state: its bubble reads it.
        ImCalls.idleUntil(() -> "已收钱".equals(hint(friendChat, transfer[0].msgId)));
        client.disconnect();
    }

    /** The words under the chat's bubble of this transfer, or null while it does not show. */
    private static String hint(ChatPanelActivity chat, Object msgId) {
        View hint = ImCalls.inRow(chat, msgId, R.id.im_chat_red_envelope_hit);
        return hint == null ? null : ((TextView) hint).getText().toString();
    }

    /** The transfer (msgType 43) the chat shows that was not among these earlier messages, or null. */
    private static StoreChatBean newTransfer(ChatPanelActivity chat, Set<Object> before) {
        for (StoreChatBean message : ImCalls.shown(chat, 0)) {
            if (message.msgType == 43 && !before.contains(message.msgId)) {
                return message;
            }
        }
        return null;
    }

    /** Whether the bubble's row is a transfer the user sent (the chat's row type 224). */
    private static boolean ownTransfer(View bubble) {
        View row = bubble;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return ((RecyclerView) row.getParent()).getChildViewHolder(row).getItemViewType() == 224;
    }

    /** Taps "转账", waits for the pay dialog's methods and taps its confirm button. */
    private static void confirmPayment(TransferMoneyActivity screen) {
        screen.findViewById(ImResource.ImId.sure).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        View confirm = pay.findViewById(ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm);
        // The button answers once the wallet balance is loaded and a method chosen.
        ImCalls.idleUntil(() -> shadowOf(confirm).getOnClickListener() != null);
        confirm.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
