/*
 * Fetches a group's details through ImRequests and turns them into a ChatTableInforBean describing
 * the group chat. requestGroupInfo does this asynchronously and reports through GroupInfoCallback,
 * while getChatTableInfo calls the synchronous request and returns the bean directly. Both go
 * through buildChatTableInfo, which fills the table name, title, avatar, admin, type and
 * do-not-disturb flag. buildTitle and buildPhotoUrl fall back to the first five members when the
 * group has no name or usable icon.
 */
package com.mimeno.im.util;

import android.text.TextUtils;

import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.config.ImRequests;

import java.util.List;

public class GroupChatInfoHelper {

    public static void requestGroupInfo(String groupId, final GroupInfoCallback callback) {
        ImRequests.getGroupInfo(groupId, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                GroupManagementSC response = (GroupManagementSC)o;
                // Passing null as the table name makes buildChatTableInfo derive it from the group
                // id; a null bean, from a null response or Data, is reported through onError with
                // code -1.
                ChatTableInforBean tableInforBean = buildChatTableInfo(null, response);
                if (callback != null) {
                    if (tableInforBean != null) {
                        callback.onLoaded(response, tableInforBean);
                    } else {
                        callback.onError(-1, "查询群信息失败");
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
                if (callback != null) {
                    // The request's code and message are forwarded unchanged; when the callback is
                    // null, both outcomes are ignored.
                    callback.onError(i, s);
                }
            }
        });
    }

    public static ChatTableInforBean getChatTableInfo(String tableName, String groupId) {
        GroupManagementSC response = ImRequests.getGroupInforWithSync(groupId);
        return buildChatTableInfo(tableName, response);
    }

    private static ChatTableInforBean buildChatTableInfo(String tableName, GroupManagementSC response) {
        // Null is returned only when the response or its Data is missing; a missing groupInfo
        // still yields a bean with every field left at its default.
        if (response == null || response.Data == null) return null;

        ChatTableInforBean tableInforBean = new ChatTableInforBean();
        GroupManagementSC.GroupInfoBean groupInfo = response.Data.groupInfo;
        if (groupInfo != null){
            // A non-empty table name from the caller wins; otherwise TableUtils builds the name
            // from the group id.
            tableInforBean.tableName = TextUtils.isEmpty(tableName) ? TableUtils.getGroupChatTableName(groupInfo.id) : tableName;
            tableInforBean.title = buildTitle(response.Data);
            tableInforBean.photoUrl = buildPhotoUrl(response.Data);
            tableInforBean.adminId = groupInfo.userId;
            // chatType is always 2 for beans built here.
            tableInforBean.chatType = 2;
            tableInforBean.chatUserId = groupInfo.id;
            tableInforBean.about_id = groupInfo.aboutId;
            tableInforBean.dnd = response.Data.isShield;
            tableInforBean.groupType = ImHelper.Companion.resolveGroupType(groupInfo.bType, groupInfo.isPrivateChat, groupInfo.type);
        }

        return tableInforBean;
    }

    public static String buildTitle(GroupManagementSC.GroupManagementData data) {
        GroupManagementSC.GroupInfoBean groupInfo = data.groupInfo;
        // A non-empty group name is used as is; member names are joined only when it is missing.
        if (groupInfo != null && !TextUtils.isEmpty(groupInfo.groupName)) {
            return groupInfo.groupName;
        }

        List<GroupManagementSC.GroupMemberBean> groupMemberList = data.groupMemberList;
        if (groupMemberList == null || groupMemberList.isEmpty()) {
            return "";
        }

        int length = groupMemberList.size();
        // Caps the join at five members: with seven members the title is the first five names
        // separated by commas, with no trailing comma because no separator follows the last index.
        if (length >= 5) {
            length = 5;
        }
        StringBuilder builder = new StringBuilder();
        GroupManagementSC.GroupMemberBean member;
        for (int i = 0; i < length; i++) {
            member = groupMemberList.get(i);
            if (groupInfo != null) {
                builder.append(ImHelper.Companion.getMemberName(groupInfo.type, member));
            }

            if (i < length - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    public static String buildPhotoUrl(GroupManagementSC.GroupManagementData data) {
        GroupManagementSC.GroupInfoBean groupInfo = data.groupInfo;
        // The group's own icon is used only when it is set and ImHelper allows a group icon for
        // this private-chat flag and group type.
        if (groupInfo != null && !TextUtils.isEmpty(groupInfo.groupIcon) &&
                ImHelper.Companion.isGroupIconAllowed(groupInfo.isPrivateChat, groupInfo.type)) {
            return groupInfo.groupIcon;
        }

        List<GroupManagementSC.GroupMemberBean> groupMemberList = data.groupMemberList;
        if (groupMemberList == null || groupMemberList.isEmpty()) {
            // No members and no usable group icon gives null, unlike buildTitle, which gives an
            // empty string.
            return null;
        }

        StringBuilder builder = new StringBuilder();
        int length = groupMemberList.size();
        if (length >= 5) {
            length = 5;
        }
        GroupManagementSC.GroupMemberBean member;
        for (int i = 0; i < length; i++) {
            member = groupMemberList.get(i);
            // A member without an icon contributes a fixed default avatar URL, so the result has
            // one comma-separated entry for each of up to five members.
            if (TextUtils.isEmpty(member.icon)) {
                builder.append("http://cdn.example/data/img/defaulthead/360_360/72c5cd5c59d3796f798dd657bbe7c02c.png");
            } else {
                builder.append(member.icon);
            }

            if (i < length - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    /**
     * requestGroupInfo reports success through onLoaded, with both the raw response and the built
     * bean, and reports every failure through onError.
     */
    public interface GroupInfoCallback {
        void onLoaded(GroupManagementSC response, ChatTableInforBean infoBean);

        void onError(int code, String message);
    }
}
