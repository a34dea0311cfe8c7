package com.mimeno.im;

import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.im.entity.OpenRedPacketSC;
import com.mimeno.im.entity.ReceiverMsgBean;
import com.mimeno.im.entity.ImHttpDataSC;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.ui.IMRedEnvelopeDetailActivity;
import com.mimeno.im.ui.groupsendredenvelope.activity.GroupSendRedEnvelopeActivity;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.config.api.ImApi;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.mimeno.im.ImCalls.call;
import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;

/**
 * Job 39, a red envelope in a group chat: sending it is a purchase (unpaid until the sender's
 * wallet holds the money), it reaches the members as a chat message, each member opens one share
 * once, and its detail lists who took what.
 */
@RunWith(RobolectricTestRunner.class)
public class ImRedEnvelopeTest {

    @Test
    public void groupRedEnvelopeIsPaidSentAndOpenedOnce() throws Exception {
        ImApi api = ImCalls.api();
        String lin = ImCalls.login(10001);
        String chen = ImCalls.login(10003);
        String wang = ImCalls.login(10004);
        GroupManagementSC group = ok(api.createGroup(params("userCertificate", lin, "groupName", "Red test",
                "memberUserIds", "10003,10004")));
        String groupId = group.Data.groupInfo.id;
        // The group chat's red-envelope page, as its button opens it, names its send button.
        TextView send = Robolectric.buildActivity(GroupSendRedEnvelopeActivity.class, GroupSendRedEnvelopeActivity.createIntent(
                RuntimeEnvironment.getApplication(), groupId, 3)).setup().get().findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_send);
        assertEquals("Send red envelope", send.getText().toString());

        ImCalls.Result<?> unpaid = call(api.sendRedPack(params("userCertificate", lin, "money", "3",
                "redNum", "2", "sendGroupId", groupId)));
        assertEquals(7001, unpaid.errorCode);

        ImBackend im = BackendServer.get().api(ImBackend.class);
        double before = im.balance(10001);
        im.credit(10001, 3);
        ok(api.sendRedPack(params("userCertificate", lin, "money", "3", "redNum", "2", "sendGroupId", groupId,
                "orderRemark", "Good luck")));
        assertEquals(before, im.balance(10001), 1e-9);

        ImHttpDataSC offline = api.getOffLineMessage(params("userCertificate", chen)).execute().body();
        ReceiverMsgBean message = offline.Data.offLineTalkMsgList.get(offline.Data.offLineTalkMsgList.size() - 1);
        assertEquals(19, message.msgType);
        assertEquals(groupId, message.objId);

        OpenRedPacketSC opened = ok(api.openRedPack(params("userCertificate", chen, "redPackId", message.msgContent.dataId)));
        assertEquals(1, opened.Data.userList.size());
        assertEquals("Good luck", opened.Data.title);
        assertEquals(8003, call(api.openRedPack(params("userCertificate", chen, "redPackId", message.msgContent.dataId))).errorCode);
        // The opened envelope's detail page: the wish over the list of who took what.
        StoreChatBean chat = new StoreChatBean();
        chat.type = 2;
        IMRedEnvelopeDetailActivity detail = Robolectric.buildActivity(IMRedEnvelopeDetailActivity.class,
                IMRedEnvelopeDetailActivity.createIntent(RuntimeEnvironment.getApplication(), chat, opened.Data)).setup().get();
        assertEquals("Good luck", ((TextView) detail.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_remark_hit)).getText().toString());
        assertEquals(2, ((ListView) detail.findViewById(ImResource.ImId.mimeno_im_red_envelope_dialog_lv)).getAdapter().getCount());

        OpenRedPacketSC last = ok(api.openRedPack(params("userCertificate", wang, "redPackId", message.msgContent.dataId)));
        double total = last.Data.userList.get(0).moeny + last.Data.userList.get(1).moeny;
        assertEquals(3.0, total, 1e-9);
        assertEquals(8003, call(api.openRedPack(params("userCertificate", lin, "redPackId", message.msgContent.dataId))).errorCode);
    }
}
