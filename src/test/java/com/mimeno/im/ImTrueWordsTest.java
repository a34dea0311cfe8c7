package com.mimeno.im;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.TruewordFriendsActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.ui.groupinfo.activity.GroupInfoActivity;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.entity.trueword.PublishTopicInfoSC;
import com.mimeno.im.entity.trueword.QuickJoinSC;
import com.mimeno.im.entity.trueword.RoomListBeanSC;
import com.mimeno.im.entity.trueword.TrueWordHistorySC;
import com.mimeno.im.ui.TrueWordRedEnvelopeDetailActivity;
import com.mimeno.im.ui.trueword.publishtopic.activity.PublishTopicActivity;
import com.mimeno.im.ui.trueword.publishtopic.activity.TrueWordHistoryActivity;
import com.mimeno.im.ui.trueword.roomlist.activity.CreateRoomActivity;
import com.mimeno.im.ui.trueword.roomlist.activity.RoomListActivity;
import com.mimeno.im.ui.userinfo.activity.TrueWordsUserInfoActivity;
import com.mimeno.im.util.config.api.ImApi;
import com.mimeno.im.widget.TrueWordsItemView;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CashBackend;
import com.mimeno.stubs.backend.ImBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

import static com.mimeno.im.ImCalls.call;
import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * True-words rooms: the room list pages, a room with a password keeps strangers out, quick
 * join picks the richest open room, the first questions of a room are free, a paid question is a
 * purchase (unpaid until the wallet holds it) and lands in the room's history with its red packet,
 * and in the asker's 红包记录 on the publish page, whose 查看 opens it.
 * The room chat's publish page sends its question into the room after the check before sending,
 * and a private chat past the free ones is ordered at its price from the user's page. A room made
 * on the create page is bought from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImTrueWordsTest {

    @Test
    public void roomsQuestionsAndPaidQuestion() throws Exception {
        ImApi api = ImCalls.api();
        String lin = ImCalls.login(10001);
        RoomListBeanSC page = ok(api.roomList(params("userCertificate", lin, "curPage", "1", "pageData", "1", "sortType", "money")));
        assertEquals(1, page.Data.dataList.size());
        assertTrue(page.Data.totalData >= 2);

        assertEquals(4014, call(api.applyJoinGroup(params("userCertificate", lin, "groupId", "902", "keyword", "cat"))).errorCode);
        QuickJoinSC joined = ok(api.quickJoinGroup(params("userCertificate", lin)));
        String roomId = joined.Data.groupMain.groupId;

        PublishTopicInfoSC topic = ok(api.choiceQuestion(params("userCertificate", lin, "groupId", roomId, "answerMode", "3")));
        assertTrue(topic.Data.answers.size() > 0);

        assertEquals(7001, call(api.sendQuestion(params("userCertificate", lin, "groupId", roomId, "questionName", "Best move?",
                "payType", "2", "payMoney", "5"))).errorCode);
        BackendServer.get().api(ImBackend.class).credit(10001, 5);
        ok(api.sendQuestion(params("userCertificate", lin, "groupId", roomId, "questionName", "Best move?",
                "payType", "2", "payMoney", "5")));

        TrueWordHistorySC history = ok(api.heartQuestionHistoryList(params("userCertificate", lin, "groupId", roomId)));
        assertEquals("Best move?", history.Data.get(0).questionName);
        assertEquals("5.00", history.Data.get(0).money);

        // The room's publish page shows a question; a tap picks the free answer (the question can
        // then be cleared) and the answers seen by the asker only.
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");
        PageRouter.openPublishTopic(app, roomId, 2);
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ImCalls.idleUntil(() -> ((TextView) publish.findViewById(ImResource.ImId.edt_tipic_title)).length() > 0);
        publish.findViewById(ImResource.ImId.rb_free_tipic).performClick();
        assertEquals(View.VISIBLE, publish.findViewById(ImResource.ImId.img_delete_tipic_title).getVisibility());
        publish.findViewById(ImResource.ImId.rb_self_visible).performClick();
        assertEquals(ImResource.ImId.rb_self_visible, ((RadioGroup) publish.findViewById(ImResource.ImId.radiogroup_2)).getCheckedRadioButtonId());
        // Its 红包记录 lists Lin's questions, newest first; 查看 opens the question's red packet.
        publish.findViewById(ImResource.ImId.tv_redenvelope_record).performClick();
        TrueWordHistoryActivity records = Robolectric.buildActivity(TrueWordHistoryActivity.class,
                ImCalls.started(TrueWordHistoryActivity.class)).setup().get();
        RecyclerView rows = ((RefreshRecyclerView) records.findViewById(ImResource.ImId.rv_tureword_history)).getRecyclerView();
        ImCalls.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Best move?", ((TextView) row.findViewById(ImResource.ImId.tv_message)).getText().toString());
        View look = row.findViewById(ImResource.ImId.tv_look);
        assertTrue(look.isShown() && look.getHeight() >= 40 * look.getResources().getDisplayMetrics().density);
        assertTrue(look.performClick());
        View detail = Robolectric.buildActivity(TrueWordRedEnvelopeDetailActivity.class,
                ImCalls.started(TrueWordRedEnvelopeDetailActivity.class)).setup().get().getWindow().getDecorView();
        ImCalls.idleUntil(() -> RedEnvelopeCalls.shownTexts(detail, R.id.dev_iclap_tv_red_envelope_detail_remark_hit).contains("Best move?"));
        // Lin leaves the room again: the scan test finds him outside it.
        ok(ImCalls.api().exitUserInGroup(params("userCertificate", ImCalls.login(10001), "groupId", roomId)));
    }

    /**
     * In a room's chat the add panel's 红包真心话 opens the publish page, whose question comes into
     * the chat as its card, the asker's too; a member's head opens their anonymous page there. The
     * room's info page lists the members under their anonymous names and asks the price it shows for
     * a new anonymity; paid from the wallet, it lists Zhou under a new one.
     */
    @Test
    public void roomChatPublishesTheQuestionAndOpensAMembersPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImApi api = ImCalls.api();
        String roomId = ok(api.createGroup(params("userCertificate", ImCalls.login(10002), "groupName", "Quiz night",
                "groupType", "2", "memberUserIds", "10003"))).Data.groupInfo.id;
        ok(api.sendQuestion(params("userCertificate", ImCalls.login(10003), "groupId", roomId, "questionName", "Night or day?", "payType", "1")));
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        PageRouter.openChatPanelWithType(app, roomId, "Quiz night", 2, "10002");
        ChatPanelActivity chat = Robolectric.buildActivity(ChatPanelActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        PushClient client = ImCalls.connectAndFetchOffline(app);
        View decor = chat.getWindow().getDecorView();
        // Chen's question came while Zhou was away: his head opens his page for this room.
        ImCalls.idleUntil(() -> ImCalls.last(decor, R.id.im_chat_left_photo) != null);
        ImCalls.last(decor, R.id.im_chat_left_photo).performClick();
        JSONObject route = JSON.parseObject(ImCalls.started(TrueWordsUserInfoActivity.class).getStringExtra("arouter_object_key"));
        AnonymityUserInfoBean chen = JSON.parseObject(route.getString("anonymity_user_info_json"), AnonymityUserInfoBean.class);
        assertEquals("10003", chen.userId);
        assertEquals(roomId, chen.businessId);

        chat.findViewById(R.id.mimeno_im_chat_toolbar_iv_add).performClick();
        View[] tool = new View[1];
        ImCalls.idleUntil(() -> (tool[0] = ImCalls.tool(chat.getWindow().getDecorView(), "红包真心话")) != null);
        tool[0].performClick();
        PublishTopicActivity publish = Robolectric.buildActivity(PublishTopicActivity.class,
                ImCalls.started(PublishTopicActivity.class)).setup().get();
        TextView title = publish.findViewById(R.id.edt_tipic_title);
        ImCalls.idleUntil(() -> title.length() > 0);
        publish.findViewById(R.id.tv_send).performClick();
        ImCalls.idleUntil(publish::isFinishing);
        ImCalls.idleUntil(() -> ImCalls.last(decor, R.id.im_chat_text) != null
                && title.getText().toString().contentEquals(((TextView) ImCalls.last(decor, R.id.im_chat_text)).getText()));

        // The room's info page shows the price of a new anonymity, and its 重新匿名 asks for it.
        chat.findViewById(R.id.mimeno_im_chat_panel_title).performClick();
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, ImCalls.started(GroupInfoActivity.class)).setup().get();
        TextView price = info.findViewById(R.id.mimeno_im_group_anonymous_member_content);
        ImCalls.idleUntil(() -> price.length() > 0);
        assertEquals("5.0元/次  换一个新的匿名身份", price.getText().toString());
        View page = info.getWindow().getDecorView();
        ImCalls.idleUntil(() -> RedEnvelopeCalls.shownTexts(page, R.id.tv_name).equals(Arrays.asList("Red Fox", "Grey Owl")));
        BackendServer.get().api(CashBackend.class).credit("10002", 5);
        RedEnvelopeCalls.allowTap();
        info.findViewById(R.id.ll_anonymous_group_member).performClick();
        ImCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) pay.findViewById(R.id.dev_iclap_tv_red_envelope_dialog_payment_money))
                .getText().toString().endsWith("5.0"));
        TextView method = pay.findViewById(ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_method);
        ImCalls.idleUntil(() -> method.length() > 0);
        pay.findViewById(ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm).performClick();
        ImCalls.idleUntil(() -> RedEnvelopeCalls.shownTexts(page, R.id.tv_name).equals(Arrays.asList("Blue Fox", "Grey Owl")));
        client.disconnect();
    }

    /**
     * In a room's chat the asker of a free-answer question rates an answer 满意, and the card shows
     * it rated; a tap on another's question's option answers it into the room.
     */
    @Test
    public void roomChatRatesAnAnswerAndAnswersAnOption() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImApi api = ImCalls.api();
        String zhou = ImCalls.login(10002);
        String chen = ImCalls.login(10003);
        String roomId = ok(api.createGroup(params("userCertificate", zhou, "groupName", "Answer night",
                "groupType", "2", "memberUserIds", "10003"))).Data.groupInfo.id;
        ok(api.sendQuestion(params("userCertificate", chen, "groupId", roomId, "questionName", "First game?",
                "questionId", "q1", "answerMode", "3", "payType", "1")));
        ok(api.sendQuestion(params("userCertificate", zhou, "groupId", roomId, "questionName", "Night or day?",
                "answerMode", "4", "payType", "1")));
        String asked = ok(api.heartQuestionHistoryList(params("userCertificate", chen, "groupId", roomId))).Data.get(0).heartQuestionId;
        ok(api.sendAnswer(params("userCertificate", chen, "groupId", roomId, "heartQuestionId", asked, "content", "Day")));
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        PageRouter.openChatPanelWithType(app, roomId, "Answer night", 2, "10002");
        ChatPanelActivity chat = Robolectric.buildActivity(ChatPanelActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        PushClient client = ImCalls.connectAndFetchOffline(app);
        View decor = chat.getWindow().getDecorView();
        // Chen's answer to Zhou's question offers Zhou 满意 / 不满意: 满意 rates it, and the card shows it rated.
        ImCalls.idleUntil(() -> lastText(decor).equals("Day"));
        View answer = (View) ImCalls.last(decor, R.id.im_chat_text).getParent();
        assertTrue(answer.findViewById(R.id.mimeno_im_satisfactionr_btn).isShown());
        answer.findViewById(R.id.mimeno_im_satisfactionr_btn).performClick();
        ImCalls.idleUntil(() -> {
            View row = lastText(decor).equals("Day") ? (View) ImCalls.last(decor, R.id.im_chat_text).getParent() : null;
            return row != null && row.findViewById(R.id.im_chat_satisfaction_icon).isShown()
                    && !row.findViewById(R.id.mimeno_im_satisfactionr_btn).isShown();
        });

        // Chen's question, above: a tap on its option answers it, and the answer comes into the room.
        ((RecyclerView) chat.findViewById(R.id.mimeno_im_chat_panel_list)).scrollToPosition(1);
        ImCalls.idleUntil(() -> ImCalls.last(decor, R.id.tv_true_words_option) != null);
        View option = ImCalls.last(decor, R.id.tv_true_words_option);
        while (!(option instanceof TrueWordsItemView)) {
            option = (View) option.getParent();
        }
        // The question's card offers no 满意 / 不满意: those rate an answer.
        assertFalse(((View) option.getParent().getParent()).findViewById(R.id.mimeno_im_satisfactionr_btn).isShown());
        option.performClick();
        ImCalls.idleUntil(() -> lastText(decor).equals("A puzzle"));
        client.disconnect();
    }

    private static String lastText(View decor) {
        View text = ImCalls.last(decor, R.id.im_chat_text);
        return text == null ? "" : ((TextView) text).getText().toString();
    }

    @Test
    public void privateChatPastTheFreeOnesIsOrderedAtItsPrice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImApi api = ImCalls.api();
        // Zhou has opened his free private chats.
        String zhou = ImCalls.login(10002);
        while (ok(api.getFreePrivatechatNum(params("userCertificate", zhou))).Data.overFreeNum > 0) {
            ok(api.createGroup(params("userCertificate", zhou, "groupType", "2", "isPrivateChat", "1", "memberUserIds", "10003")));
        }
        // Zhou's wallet holds nothing (other tests pay into it) until he has ordered.
        CashBackend cash = BackendServer.get().api(CashBackend.class);
        BigDecimal held = BigDecimal.valueOf(cash.walletOf("10002"));
        cash.debit("10002", held, null);
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        // Zhou's app holds his IM session from the room he comes from.
        assertTrue(HttpClientCommon.userBindingWithSync());

        AnonymityUserInfoBean wang = new AnonymityUserInfoBean();
        wang.userId = "10004";
        wang.businessId = "902";
        wang.userName = "Wang";
        PageRouter.openTrueWordsUserInfo(app, wang);
        TrueWordsUserInfoActivity page = Robolectric.buildActivity(TrueWordsUserInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView price = page.findViewById(R.id.tv_chat_price);
        TextView free = page.findViewById(R.id.chat_hint_title_tv);
        ImCalls.idleUntil(() -> "1.0".contentEquals(price.getText()) && free.getText().toString().contains("0/3"));
        Thread.sleep(300); // the page's check for an open chat with Wang answers too
        shadowOf(Looper.getMainLooper()).idle();

        // Paid from the balance at once (the box ticked): the wallet holds nothing, so the page offers to pay.
        ((CheckBox) page.findViewById(R.id.checkBox)).setChecked(true);
        page.findViewById(R.id.mimeno_im_tv_anonymity_private_chat).performClick();
        ImCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        assertEquals("余额不足,请先充值", ShadowToast.getTextOfLatestToast());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) pay.findViewById(R.id.dev_iclap_tv_red_envelope_dialog_payment_money)).getText().toString().endsWith("1.0"));
        cash.credit("10002", held.doubleValue());
    }

    /**
     * 真心话 on the organization strip opens its page by its route, whose friends page lists the
     * user's friends. A room made on the create page
     * is a true-words room bought from the wallet at the price picked there, and the room list
     * shows it.
     */
    @Test
    public void createdRoomIsPaidFromTheWalletAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000004");
        PageRouter.openTruewordFriends(app);
        TruewordFriendsActivity friends = Robolectric.buildActivity(TruewordFriendsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Its friends page lists Wang's friends (Zhou among them).
        ImCalls.idleUntil(() -> RedEnvelopeCalls.shownTexts(friends.getWindow().getDecorView(),
                R.id.red_envelope_friends_list_item_name).contains("Zhou"));

        CashBackend cash = BackendServer.get().api(CashBackend.class);
        cash.credit("10004", 10);
        double before = cash.walletOf("10004");
        RoomListActivity rooms = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        rooms.findViewById(R.id.room_list_bottom_create_ll).performClick();
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class,
                shadowOf(rooms).getNextStartedActivity()).setup().get();
        ((TextView) create.findViewById(R.id.create_room_input_name)).setText("Harbour talk");
        ((RadioButton) create.findViewById(R.id.create_room_radiogroup_left)).setChecked(true);
        Thread.sleep(600); // taps closer than half a second apart are dropped (ClickGuard)
        create.findViewById(R.id.create_room_with_money).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        TextView method = pay.findViewById(ResourceIds.Id.dev_iclap_tv_red_envelope_dialog_payment_method);
        ImCalls.idleUntil(() -> method.length() > 0);
        pay.findViewById(ResourceIds.Id.dev_iclap_btn_red_envelope_dialog_payment_confirm).performClick();
        ImCalls.idleUntil(create::isFinishing);
        assertEquals(before - 10, cash.walletOf("10004"), 1e-9);

        ImApi api = ImCalls.api();
        String wang = ImCalls.login(10004);
        String roomId = null;
        for (com.mimeno.im.entity.trueword.RoomItemBean room : ok(api.roomList(params("userCertificate", wang, "curPage", "1",
                "pageData", "50"))).Data.dataList) {
            roomId = "Harbour talk".equals(room.groupName) ? String.valueOf(room.id) : roomId;
        }
        assertEquals(2, BackendServer.get().api(ImBackend.class).group(Integer.parseInt(roomId)).type);
        ok(api.destroyGroup(params("userCertificate", wang, "groupId", roomId)));
    }
}
