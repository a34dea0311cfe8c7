package com.mimeno.im;

import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.ui.groupinfo.activity.GroupInfoActivity;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.config.api.ImApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group's info page, opened from the group's chat panel: its owner sees the group's name and members from the IM server,
 * with the invite and remove cells; muting the group and the group nickname set there are kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GroupInfoScreenTest {

    @Test
    public void ownerSeesMembersAndMutesTheGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");

        // The group's chat panel opens the info page from its title.
        PageRouter.openChatPanelWithType(app, "900", "", 1, "");
        ChatPanelActivity chat = Robolectric.buildActivity(ChatPanelActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.mimeno_im_chat_panel_title).performClick();
        GroupInfoActivity page = Robolectric.buildActivity(GroupInfoActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        RecyclerView members = page.findViewById(R.id.rv_group_member_list);
        ImCalls.idleUntil(() -> members.getAdapter().getItemCount() > 1);
        // Three members, the "+" and "-" cells of the owner, and the settings footer.
        assertEquals(6, members.getAdapter().getItemCount());
        View settings = ((BaseQuickAdapter) members.getAdapter()).getFooterLayout();
        assertEquals("Weekend players", ((TextView) settings.findViewById(R.id.tv_group_name)).getText().toString());

        View mute = settings.findViewById(R.id.btn_msg_no_tip);
        mute.performClick();
        ImCalls.idleUntil(() -> shadowOf(mute.getBackground()).getCreatedFromResId() == R.drawable.mimeno_im_open_news_top);
        // The group nickname set there is kept by the server as the member's remark in the group.
        Thread.sleep(600); // taps closer than half a second apart are dropped (ClickGuard)
        settings.findViewById(R.id.group_nickname_rl).performClick();
        Dialog alter = ShadowDialog.getLatestDialog();
        ((EditText) alter.findViewById(R.id.alter_info_content)).setText("Captain");
        alter.findViewById(R.id.alter_info_ok).performClick();
        TextView nickname = settings.findViewById(R.id.group_nickname_tv);
        ImCalls.idleUntil(() -> "Captain".contentEquals(nickname.getText()));

        ImApi api = ImCalls.api();
        GroupManagementSC info = ok(api.getGroupInfo(params("userCertificate", ImCalls.login(10001), "groupId", "900")));
        assertEquals(1, info.Data.isShield);
        assertEquals("Captain", info.Data.userGroupRemark);
    }

    /** The pin switch pins the group's chat to the top of the chat list, and a second tap unpins it. */
    @Test
    public void pinSwitchPinsAndUnpinsTheGroupsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000001");
        // The group's chat is in the chat list.
        ChatHistoryBean chat = new ChatHistoryBean();
        chat.tableName = TableUtils.getGroupChatTableName("900");
        chat.type = 2;
        ChatDataManager.getInstance().addMainChat(chat);

        GroupInfoActivity page = Robolectric.buildActivity(GroupInfoActivity.class,
                GroupInfoActivity.createIntent(app, "900", "", 1)).setup().get();
        RecyclerView members = page.findViewById(R.id.rv_group_member_list);
        ImCalls.idleUntil(() -> members.getAdapter().getItemCount() > 1);
        View pin = ((BaseQuickAdapter) members.getAdapter()).getFooterLayout().findViewById(R.id.btn_news_top);
        pin.performClick();
        assertEquals(R.drawable.mimeno_im_open_news_top, shadowOf(pin.getBackground()).getCreatedFromResId());
        assertTrue(ChatDataManager.getInstance().getChatHistoryByTable(chat.tableName).topTime > 0);
        pin.performClick();
        assertEquals(R.drawable.mimeno_im_shut_down_news_top, shadowOf(pin.getBackground()).getCreatedFromResId());
        assertEquals(0, ChatDataManager.getInstance().getChatHistoryByTable(chat.tableName).topTime);
    }

    /** Leaving from the page: a member only quits, the owner dissolves the group. */
    @Test
    public void memberQuitsAndOwnerDissolves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImApi api = ImCalls.api();
        GroupManagementSC created = ok(api.createGroup(params("userCertificate", ImCalls.login(10001),
                "memberUserIds", "10002,10003")));
        String groupId = created.Data.groupInfo.id;
        ImCalls.appNetwork();

        ImCalls.appLogin("13800000002");
        leave(app, groupId);
        ImCalls.appLogin("13800000001");
        RecyclerView members = leave(app, groupId);
        // Lin and Chen are left, with the owner's "+" and "-" cells and the footer.
        assertEquals(5, members.getAdapter().getItemCount());

        api = ImCalls.api();
        assertFalse(ok(api.getGroupInfo(params("userCertificate", ImCalls.login(10003), "groupId", groupId))).Data.isExist);
    }

    /** Opens the group's info page, taps leave and confirms; the page closes when the server agrees. */
    private static RecyclerView leave(Application app, String groupId) throws InterruptedException {
        GroupInfoActivity page = Robolectric.buildActivity(GroupInfoActivity.class,
                GroupInfoActivity.createIntent(app, groupId, "", 1)).setup().get();
        RecyclerView members = page.findViewById(R.id.rv_group_member_list);
        ImCalls.idleUntil(() -> members.getAdapter().getItemCount() > 1);
        Thread.sleep(600); // taps closer than half a second apart are dropped (ClickGuard)
        ((BaseQuickAdapter) members.getAdapter()).getFooterLayout().findViewById(R.id.btn_exit_group).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dev_iclap_btnYes).performClick();
        ImCalls.idleUntil(page::isFinishing);
        return members;
    }
}
