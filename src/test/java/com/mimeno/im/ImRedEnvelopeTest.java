package com.mimeno.im;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.dialog.OpenRedEnvelopeDialog;
import com.mimeno.im.ui.IMRedEnvelopeActivity;
import com.mimeno.im.ui.IMRedEnvelopeDetailActivity;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.ui.groupsendredenvelope.activity.GroupSendRedEnvelopeActivity;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CashBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Red envelopes in chats: sent from the chat panel's red-envelope page, they are paid from
 * the sender's wallet that the test credited; the receiver's chat shows the envelope, whose open
 * dialog carries the remark the sender typed, and opening it pays a share into the receiver's
 * wallet. A newly registered user sends one to Zhou, and sees it in their own chat; a group's
 * envelope is opened by two members; a 发算牌 envelope is paid from 知识币 and opened into them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImRedEnvelopeTest {

    @Test
    public void newUsersEnvelopeCarriesItsRemark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        CashBackend cash = BackendServer.get().api(CashBackend.class);
        ImPrefsUtil.setSetting("");
        RedEnvelopeCalls.register();
        String me = CpaOwnedSdk.getCpaUserId();

        cash.credit(me, 2);
        ChatPanelActivity chat = send(app, "10002", false, "2", "Lunch on me");
        assertEquals(0, cash.walletOf(me), 1e-9);
        // The sender's own chat shows the envelope sent, to be looked at.
        PushClient client = ImCalls.connectAndFetchOffline(app);
        View decor = chat.getWindow().getDecorView();
        ImCalls.idleUntil(() -> ImCalls.last(decor, R.id.im_chat_red_envelope_hit) != null);
        assertEquals("查看红包", ((TextView) ImCalls.last(decor, R.id.im_chat_red_envelope_hit)).getText().toString());
        assertEquals("好友红包", ((TextView) ImCalls.last(decor, R.id.im_chat_red_envelope_type)).getText().toString());
        // Her bubble is laid out whole beside her head, with the remark on it.
        RedEnvelopeCalls.fingerSized(ImCalls.last(decor, R.id.im_chat_red_envelope_bg));
        TextView remark = (TextView) ImCalls.last(decor, R.id.im_chat_red_envelope_remark);
        assertEquals("Lunch on me", remark.getText().toString());
        assertTrue(remark.getWidth() > 0);
        client.disconnect();

        double before = cash.walletOf("10002");
        open(app, "13800000002", me, false, "Lunch on me");
        assertEquals(before + 2, cash.walletOf("10002"), 1e-9);
    }

    @Test
    public void groupEnvelopeIsOpenedByTwoMembers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        CashBackend cash = BackendServer.get().api(CashBackend.class);
        ImCalls.appLogin("13800000001");
        double before = cash.walletOf("10002") + cash.walletOf("10003");

        cash.credit("10001", 3);
        // A remark about 290dp long at its text size: two lines in the open dialog's 280dp.
        StringBuilder said = new StringBuilder("Team lunch");
        TextView probe = new TextView(app);
        while (probe.getPaint().measureText(said.toString()) < 290 * probe.getResources().getDisplayMetrics().density) {
            said.append(" today");
        }
        String remark = said.toString();
        send(app, "900", true, "3", remark);
        open(app, "13800000002", "900", true, remark);
        ImCalls.started(IMRedEnvelopeDetailActivity.class); // the first share's detail page
        open(app, "13800000003", "900", true, remark);
        assertEquals(before + 3, cash.walletOf("10002") + cash.walletOf("10003"), 1e-9);
        // The last share's detail page: the envelope taken just now, the share in yuan, and where it went.
        IMRedEnvelopeDetailActivity detail = Robolectric.buildActivity(IMRedEnvelopeDetailActivity.class,
                ImCalls.started(IMRedEnvelopeDetailActivity.class)).setup().get();
        TextView record = detail.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_record_title);
        ImCalls.idleUntil(() -> record.length() > 0);
        assertEquals("2个红包，刚刚被抢光", record.getText().toString());
        assertTrue(((TextView) detail.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_money)).getText().toString().endsWith("元"));
        assertEquals("已存入零钱，可直接提现", ((TextView) detail.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_money_tip)).getText().toString());
    }

    @Test
    public void equityEnvelopeIsPaidAndOpenedInCoins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        CashBackend cash = BackendServer.get().api(CashBackend.class);
        ImCalls.appLogin("13800000001");
        double sender = cash.assetOf("10001", "1003");
        double friend = cash.assetOf("10002", "1003");

        // 发算牌 by finger on the chat's red-envelope page, paid from the sender's 知识币.
        ChatPanelActivity chat = chat(app, "10002", false);
        chat.findViewById(R.id.mimeno_im_chat_panel_red_envelope).performClick();
        Activity page = Robolectric.buildActivity(IMRedEnvelopeActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RedEnvelopeCalls.fingerTap(page.findViewById(ImResource.ImId.red_equity_currency_title_tv));
        ((EditText) page.findViewById(ImResource.ImId.dev_iclap_et_red_envelope_money)).setText("5");
        ((EditText) page.findViewById(ImResource.ImId.dev_iclap_et_red_envelope_remark)).setText("Coins for you");
        RedEnvelopeCalls.fingerTap(page.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_send));
        confirmPayment(page);
        assertEquals(sender - 5, cash.assetOf("10001", "1003"), 1e-9);

        // The friend opens it; the detail tells of 权益币, and the share is in the friend's 知识币.
        open(app, "13800000002", "10001", false, "Coins for you");
        IMRedEnvelopeDetailActivity detail = Robolectric.buildActivity(IMRedEnvelopeDetailActivity.class,
                ImCalls.started(IMRedEnvelopeDetailActivity.class)).setup().get();
        TextView tip = detail.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_money_tip);
        ImCalls.idleUntil(() -> tip.length() > 0);
        assertEquals("已存入权益币账户", tip.getText().toString());
        assertEquals("5.00枚", ((TextView) detail.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_money)).getText().toString());
        assertEquals(friend + 5, cash.assetOf("10002", "1003"), 1e-9);
    }

    /** A normal (普通) group envelope's amount is each envelope's: 300 stays refused when the count then changes. */
    @Test
    public void normalGroupEnvelopeOverTheLimitStaysRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");
        ChatPanelActivity chat = chat(app, "900", true);
        chat.findViewById(R.id.mimeno_im_chat_panel_red_envelope).performClick();
        Activity page = Robolectric.buildActivity(GroupSendRedEnvelopeActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        RedEnvelopeCalls.fingerTap(page.findViewById(ImResource.ImId.mimeno_im_group_send_redenvelope_type));
        EditText count = page.findViewById(ImResource.ImId.mimeno_im_group_send_redenvelope_people_num);
        count.setText("1");
        ((EditText) page.findViewById(ImResource.ImId.dev_iclap_et_red_envelope_money)).setText("300");
        assertEquals("单个红包金额不可超过200元", ShadowToast.getTextOfLatestToast());
        count.setText("2");
        Dialog before = ShadowDialog.getLatestDialog();
        RedEnvelopeCalls.fingerTap(page.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_send));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * Opens the chat, its red-envelope page, types the amount (in two shares for a group; past
     * the limit first for a friend) and remark, and pays; the chat.
     */
    private static ChatPanelActivity send(Application app, String chatId, boolean group, String money, String remark) {
        ChatPanelActivity chat = chat(app, chatId, group);
        chat.findViewById(R.id.mimeno_im_chat_panel_red_envelope).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        Class<? extends Activity> type = group ? GroupSendRedEnvelopeActivity.class : IMRedEnvelopeActivity.class;
        Activity page = Robolectric.buildActivity(type, next).setup().get();
        if (group) {
            // Its title bar heads the page, above the amount.
            int[] title = new int[2];
            int[] amountField = new int[2];
            ImCalls.idleUntil(() -> {
                page.findViewById(ImResource.ImId.mimeno_im_common_title).getLocationInWindow(title);
                page.findViewById(ImResource.ImId.dev_iclap_et_red_envelope_money).getLocationInWindow(amountField);
                return title[1] < amountField[1];
            });
            // Its 发红包 tab reads on the bar, and the 拼手气 switch shows its words: a finger on it
            // makes the 总金额 each envelope's amount, and a second tap turns it back.
            TextView caseTab = page.findViewById(ImResource.ImId.red_case_title_tv);
            assertEquals("发红包", caseTab.getText().toString());
            assertNotEquals(((ColorDrawable) ((View) caseTab.getParent()).getBackground()).getColor(), caseTab.getCurrentTextColor());
            TextView amount = page.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_money_text);
            assertEquals("总金额", amount.getText().toString());
            RedEnvelopeCalls.fingerTap(page.findViewById(ImResource.ImId.mimeno_im_group_send_redenvelope_type));
            assertEquals("单个金额", amount.getText().toString());
            RedEnvelopeCalls.fingerTap(page.findViewById(ImResource.ImId.mimeno_im_group_send_redenvelope_type));
            // 发红包 is off until the count and the amount pass: a finger on it before that does nothing.
            Dialog before = ShadowDialog.getLatestDialog();
            RedEnvelopeCalls.fingerTap(page.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_send));
            assertSame(before, ShadowDialog.getLatestDialog());
        }
        if (!group) {
            ((EditText) page.findViewById(ImResource.ImId.dev_iclap_et_red_envelope_money)).setText("201");
            assertEquals("红包金额不能超过200元", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) page.findViewById(ImResource.ImId.dev_iclap_et_red_envelope_money)).setText(money);
        if (group) {
            ((EditText) page.findViewById(ImResource.ImId.mimeno_im_group_send_redenvelope_people_num)).setText("2");
        }
        ((EditText) page.findViewById(ImResource.ImId.dev_iclap_et_red_envelope_remark)).setText(remark);
        TextView sendButton = page.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_send);
        assertEquals("发红包", sendButton.getText().toString());
        sendButton.performClick();
        confirmPayment(page);
        return chat;
    }

    /** A finger on the confirm button of the pay dialog that the page's 发红包 opened, once it loaded; the page closes. */
    private static void confirmPayment(Activity page) {
        View confirm = ShadowDialog.getLatestDialog().findViewById(ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm);
        ImCalls.idleUntil(() -> shadowOf(confirm).getOnClickListener() != null);
        RedEnvelopeCalls.fingerTap(confirm);
        ImCalls.idleUntil(page::isFinishing);
    }

    /** Logs in with the phone, taps the chat's envelope with this remark that came meanwhile, checks the dialog and opens it. */
    private static void open(Application app, String phone, String chatId, boolean group, String remark) {
        ImCalls.appLogin(phone);
        ChatPanelActivity chat = chat(app, chatId, group);
        PushClient client = ImCalls.connectAndFetchOffline(app);
        View[] bubble = new View[1];
        ImCalls.idleUntil(() -> (bubble[0] = bubble(chat.getWindow().getDecorView(), remark)) != null);
        bubble[0].performClick();
        ImCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OpenRedEnvelopeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView remarkView = dialog.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_dialog_remark_hit);
        assertEquals(remark, remarkView.getText().toString());
        // As the window laid it out: the dialog is the fixed width it asks for, so the host measures its
        // texts at the width they show in (a stretched root keeps heights measured wider and cuts a line),
        // each of the remark's lines inside its box, wider than 開.
        View open = dialog.findViewById(ImResource.ImId.dev_iclap_iv_red_envelope_dialog_open);
        ImCalls.idleUntil(() -> remarkView.getLayout() != null && open.getWidth() > 0);
        View root = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(root.getLayoutParams().width, root.getWidth());
        assertTrue(remarkView.getLayout().getHeight() <= remarkView.getHeight() - remarkView.getTotalPaddingTop() - remarkView.getTotalPaddingBottom());
        assertTrue(remarkView.getWidth() > open.getWidth());
        open.performClick();
        ImCalls.idleUntil(() -> !dialog.isShowing());
        client.disconnect();
    }

    /** The shown envelope bubble with this remark (the chat may hold other bubbles, such as transfers), or null. */
    private static View bubble(View view, String remark) {
        if (view.getId() == R.id.im_chat_red_envelope_bg && view.isShown()) {
            return remark.contentEquals(((TextView) view.findViewById(R.id.im_chat_red_envelope_remark)).getText()) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = bubble(((ViewGroup) view).getChildAt(i), remark);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ChatPanelActivity chat(Application app, String chatId, boolean group) {
        if (group) {
            PageRouter.openChatPanelWithType(app, chatId, "", 1, "");
        } else {
            PageRouter.openChatPanelBasic(app, chatId, "");
        }
        return Robolectric.buildActivity(ChatPanelActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}
