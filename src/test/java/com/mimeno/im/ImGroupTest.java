package com.mimeno.im;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.dialog.MessageHomeMenuDialog;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.GroupListBeanSC;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.im.service.CoreService;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.ui.editgroupname.activity.EditGroupNameActivity;
import com.mimeno.im.ui.groupinfo.activity.GroupInfoActivity;
import com.mimeno.im.ui.groupmanagement.activity.GroupManagementActivity;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.ui.mention.activity.MentionListActivity;
import com.mimeno.im.util.config.api.ImApi;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;
import com.mimeno.stubs.backend.ImSocketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import static com.mimeno.im.ImCalls.call;
import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Groups: created with chosen friends, members invited, renamed, listed, a member
 * removed by the owner only, and the group gone when its owner dissolves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImGroupTest {

    /**
     * The messages menu's group chat opens the friend picker: its list has room on the screen, a
     * tap on a friend's row ticks them, and the confirm button creates the group, whose notice from
     * the server opens the new chat on the creator's main screen and lists it at once in the
     * 消息 tab's chat list, loaded before. Renamed by its owner, the group
     * shows its new name in the chat list and in its open chat.
     */
    @Test
    public void pickedFriendsMakeAGroupWhoseChatOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        ImCalls.appLogin("13800000002");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        CoreServiceLauncher.startLoginAsync(app, true);
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class).create();
        ImCalls.idleUntil(() -> {
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                if (CoreService.class.getName().equals(start.getComponent().getClassName())) {
                    service.withIntent(start).startCommand(0, 1);
                }
            }
            return socket.isOnline(10002);
        });
        // The 消息 tab's chat list, once loaded, lists the group made below at once.
        View tab = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).findViewById(R.id.mimeno_tvTab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        ImCalls.idleUntil(() -> main.findViewById(R.id.rv_session_list) != null);
        View chats = main.findViewById(R.id.rv_session_list);
        ImCalls.idleUntil(() -> !RedEnvelopeCalls.shownTexts(chats, R.id.mimeno_im_home_chat_title).isEmpty()
                || main.findViewById(R.id.dev_iclap_im_empty_textview) != null && main.findViewById(R.id.dev_iclap_im_empty_textview).isShown());
        List<String> listed = RedEnvelopeCalls.shownTexts(chats, R.id.mimeno_im_home_chat_title);

        MessageHomeMenuDialog menu = new MessageHomeMenuDialog(main, 1);
        menu.show();
        menu.findViewById(R.id.mimeno_message_home_dialog_group_chat).performClick();
        GroupManagementActivity picker = Robolectric.buildActivity(GroupManagementActivity.class,
                ImCalls.started(GroupManagementActivity.class)).setup().visible().get();
        RecyclerView friends = picker.findViewById(R.id.rv_friend_list);
        ImCalls.idleUntil(() -> friends.getChildCount() > 0);
        assertTrue(friends.getHeight() > friends.getChildAt(0).getHeight());
        RedEnvelopeCalls.fingerTap(friends.getChildAt(0).findViewById(R.id.rl_content));
        // 确定 is 60x23dp (GroupManagementActivity sizes it).
        picker.findViewById(R.id.btn_title_submit).performClick();

        Intent chatPanel = ImCalls.started(ChatPanelActivity.class);
        String chat = JSON.parseObject(chatPanel.getStringExtra("arouter_object_key")).getString("chat_id");
        ImBackend.Group group = BackendServer.get().api(ImBackend.class).group(Integer.parseInt(chat));
        assertEquals(10002, group.ownerId);
        assertEquals(2, group.members.size());
        int named = Collections.frequency(listed, group.groupName) + 1;
        ImCalls.idleUntil(() -> Collections.frequency(RedEnvelopeCalls.shownTexts(chats, R.id.mimeno_im_home_chat_title), group.groupName) == named);

        // "@" typed in the chat offers its members; the one picked is mentioned in the message sent.
        ActivityController<ChatPanelActivity> read = Robolectric.buildActivity(ChatPanelActivity.class, chatPanel).setup();
        ChatPanelActivity panel = read.get();
        EditText input = panel.findViewById(R.id.mimeno_im_chat_toolbar_et_text);
        input.setText("Ready? ");
        input.setSelection(input.length());
        input.getText().insert(input.getSelectionStart(), "@");
        ShadowActivity.IntentForResult pick = shadowOf(panel).getNextStartedActivityForResult();
        assertEquals(MentionListActivity.class.getName(), pick.intent.getComponent().getClassName());
        MentionListActivity mention = Robolectric.buildActivity(MentionListActivity.class, pick.intent).setup().visible().get();
        RecyclerView choices = mention.findViewById(R.id.rv_mention_list);
        ImCalls.idleUntil(() -> choices.getChildCount() == 1);
        choices.getChildAt(0).performClick();
        shadowOf(panel).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(mention).getResultIntent());
        String member = String.valueOf(group.members.get(1));
        String name = BackendServer.get().api(ImBackend.class).user(group.members.get(1)).userName;
        assertEquals("Ready? @" + name + " ", input.getText().toString());
        panel.findViewById(R.id.mimeno_im_chat_toolbar_tv_send).performClick();
        ImCalls.idleUntil(() -> {
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                if (CoreService.class.getName().equals(start.getComponent().getClassName())) {
                    service.withIntent(start).startCommand(0, 2);
                }
            }
            List<StoreChatBean> sent = ChatDataManager.getInstance().getMessages(TableUtils.getGroupChatTableName(chat), 17);
            return !sent.isEmpty() && sent.get(0).msgContent.msg.contains("[\\\"" + member + "\\\"]");
        });

        // The owner renames it from the chat's info page; the chat list takes the new name.
        panel.findViewById(R.id.mimeno_im_chat_panel_title).performClick();
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                shadowOf(panel).getNextStartedActivity()).setup().get();
        RecyclerView members = info.findViewById(R.id.rv_group_member_list);
        ImCalls.idleUntil(() -> members.getAdapter().getItemCount() > 1);
        Thread.sleep(600); // taps closer than half a second apart are dropped (ClickGuard)
        ((BaseQuickAdapter) members.getAdapter()).getFooterLayout().findViewById(R.id.ll_group_name).performClick();
        Intent renaming = shadowOf(info).getNextStartedActivityForResult().intent;
        EditGroupNameActivity rename = Robolectric.buildActivity(EditGroupNameActivity.class, renaming).setup().get();
        ((EditText) rename.findViewById(R.id.et_group_name)).setText("Card night");
        rename.findViewById(R.id.btn_title_submit).performClick();
        // The info page takes the new name back, and the open chat under it reads it in its title.
        ImCalls.idleUntil(rename::isFinishing);
        shadowOf(info).receiveResult(renaming, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        TextView title = panel.findViewById(R.id.mimeno_im_chat_panel_title);
        ImCalls.idleUntil(() -> "Card night".equals(title.getText().toString()));
        ImCalls.idleUntil(() -> {
            for (ChatHistoryBean row : ChatDataManager.getInstance().getChatHistoryList(3001)) {
                if (row.tableName.equals(TableUtils.getGroupChatTableName(chat))) {
                    return "Card night".equals(row.title);
                }
            }
            return false;
        });

        // Read, the chat is left by its back: its row in the chat list shows no unread badge.
        ImCalls.idleUntil(() -> row(chats, "Card night") != null);
        panel.findViewById(R.id.mimeno_im_chat_panel_back).performClick();
        assertTrue(panel.isFinishing());
        read.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(row(chats, "Card night").findViewById(R.id.mimeno_im_home_chat_unread).isShown());
        ok(ImCalls.api().destroyGroup(params("userCertificate", ImCalls.login(10002), "groupId", chat)));
        service.destroy();
        ImCalls.idleUntil(() -> !socket.isOnline(10002));
    }

    /** The shown row of the chat list with this title, or null. */
    private static View row(View list, String title) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (RedEnvelopeCalls.shownTexts(row, R.id.mimeno_im_home_chat_title).contains(title)) {
                return row;
            }
        }
        return null;
    }

    /** A user registered through the app is taken into a group made with them. */
    @Test
    public void groupTakesInAUserRegisteredThroughTheApp() throws Exception {
        RedEnvelopeCalls.register();
        String newcomer = CpaOwnedSdk.getCpaUserId();
        ImApi api = ImCalls.api();
        String zhou = ImCalls.login(10002);
        GroupManagementSC created = ok(api.createGroup(params("userCertificate", zhou, "memberUserIds", newcomer)));
        assertEquals(newcomer, String.valueOf(created.Data.groupMemberList.get(1).cpaUserId));
        ok(api.destroyGroup(params("userCertificate", zhou, "groupId", created.Data.groupInfo.id)));
    }

    @Test
    public void ownerManagesMembersAndName() throws Exception {
        ImApi api = ImCalls.api();
        String zhou = ImCalls.login(10002);
        String wang = ImCalls.login(10004);
        GroupManagementSC created = ok(api.createGroup(params("userCertificate", zhou, "memberUserIds", "10004")));
        String groupId = created.Data.groupInfo.id;
        assertEquals("Zhou、Wang", created.Data.groupInfo.groupName);

        ok(api.inviteUserJoinGroup(params("userCertificate", wang, "groupId", groupId, "userIds", "10001")));
        ok(api.editGroupName(params("userCertificate", wang, "groupId", groupId, "groupName", "Card night")));
        assertEquals(4012, call(api.editGroupName(params("userCertificate", wang, "groupId", groupId, "groupName", " "))).errorCode);

        GroupListBeanSC list = ok(api.getAllGroupList(params("userCertificate", wang, "curPage", "1", "pageData", "50")));
        boolean listed = false;
        for (com.mimeno.im.entity.GroupItemBean g : list.Data.dataList) {
            listed |= String.valueOf(g.id).equals(groupId) && "Card night".equals(g.groupName) && g.currMemberNumber == 3;
        }
        assertTrue(listed);

        assertEquals(4010, call(api.delUserInGroup(params("userCertificate", wang, "groupId", groupId, "userId", "10001"))).errorCode);
        RemoveGroupMemberSC removed = ok(api.delUserInGroup(params("userCertificate", zhou, "groupId", groupId, "userId", "10001")));
        assertFalse(removed.Data.isDestroy);

        ok(api.destroyGroup(params("userCertificate", zhou, "groupId", groupId)));
        assertFalse(ok(api.getGroupInfo(params("userCertificate", wang, "groupId", groupId))).Data.isExist);
    }
}
