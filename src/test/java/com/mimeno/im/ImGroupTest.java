package com.mimeno.im;

import com.mimeno.im.entity.GroupListBeanSC;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.config.api.ImApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mimeno.im.ImCalls.call;
import static com.mimeno.im.ImCalls.ok;
import static com.mimeno.im.ImCalls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 36, groups: created with chosen friends, members invited, renamed, listed, a member
 * removed by the owner only, and the group gone when its owner dissolves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImGroupTest {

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
