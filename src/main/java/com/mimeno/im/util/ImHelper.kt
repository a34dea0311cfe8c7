package com.mimeno.im.util

import android.text.TextUtils
import com.mimeno.app.market.util.RemarkNameManager
import com.mimeno.im.ImResource
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC

/**
 * @title 工具类
 */
class ImHelper {
    companion object {
        // 是否群管理员或群主
        fun isOwnerOrAdmin(role: Int): Boolean {
            return role == 2 || role == 3
        }

        // 调整 sessionType
        fun adjustSessionType(
            account: String,
            chatType: Int,
            sessionType: Int,
        ): Int {
            return when {
                // The "mgc" check runs first, so such accounts always get 5, even when chatType is
                // 1 and sessionType is 2.
                account.contains("mgc") -> 5
                chatType == 1 && sessionType == 2 -> 3
                else -> sessionType
            }
        }

        // 是否是导师账号
        fun isMentoringAccount(account: String): Boolean {
            // This is a substring match, so an account with either number anywhere in it counts.
            return account.contains("11543") || account.contains("11545")
        }

        // 根据角色或账号返回状态图标
        fun getStatusIcon(
            role: Int,
            account: String,
        ): Int {
            return when {
                // The owner/admin check runs first, so an admin who also has a mentoring account
                // gets the admin icon.
                isOwnerOrAdmin(role) -> ImResource.Drawable2.mimeno_im_ic_session_true // 管理员或群主
                isMentoringAccount(account) -> ImResource.Drawable2.mimeno_im_ic_mentoring_icon // 导师图标
                else -> 0 // 无图标
            }
        }

        /**
         * 获取群成员的显示名称
         * @param role 当前用户在群中的角色
         * @param bean 群成员数据对象
         * @return 显示名称字符串
         */
        fun getMemberDisplayName(
            role: Int,
            bean: GroupManagementSC.GroupMemberBean,
        ): String {
            // Owners and admins see the plain userName. Everyone else sees the remark name, or
            // userName when the remark is null or empty.
            return when {
                isOwnerOrAdmin(role) -> bean.userName
                else -> {
                    val name = RemarkNameManager.getInstance().getRemarkName(
                        bean.cpaUserId.toString(),
                        bean.userGroupRemark,
                    )
                    if (TextUtils.isEmpty(name)) bean.userName else name
                }
            }
        }

        /**
         * 判断角色是否为管理者（管理员或更高）
         */
        fun isManagerRole(role: Int): Boolean = role == 2 || role == 3 || role == 4

        /**
         * 待定状态转为正式成员
         */
        fun isPendingToMember(
            type: Int,
            status: Int,
        ): Boolean = (type == 1) && status == 2

        /**
         * 加群被拒绝
         */
        fun isJoinRejected(
            type: Int,
            status: Int,
        ): Boolean = (type == 0) && status == 2

        /**
         * 用户是否处于受禁言/禁止操作的角色状态
         */
        fun isRestricted(role: Int): Boolean = role == 0 || role == 4 || role == 5

        fun isAdminOrAbove(role: Int): Boolean = role == 3 || role == 4
        /**
         * The group type the app works with: mentoring groups (bType "mgc") are 5, an anonymous
         * private true-words room (type 2 with isPrivateChat 1) is 3, any other group keeps its type.
         */
        fun resolveGroupType(bType: String?, isPrivateChat: Int, type: Int): Int =
            GroupTypeUtil.resolveGroupType(bType, isPrivateChat, type)

        fun getGroupType(bType: String?, isPrivateChat: Int, type: Int): Int =
            resolveGroupType(bType, isPrivateChat, type)

        /** 匿名私密房间: a true-words room (type 2) opened as a private chat */
        fun isPrivateRoom(isPrivateChat: Int, type: Int): Boolean = type == 2 && isPrivateChat == 1

        fun isPrivateRoomChat(isPrivateChat: Int, type: Int): Boolean = isPrivateRoom(isPrivateChat, type)

        fun isAnonymousGroup(isPrivateChat: Int, type: Int): Boolean = isPrivateRoom(isPrivateChat, type)

        fun isAnonymousChat(isPrivateChat: Int, type: Int): Boolean = isPrivateRoom(isPrivateChat, type)

        fun isAnonymousPrivateChat(isPrivateChat: Int, type: Int): Boolean = isPrivateRoom(isPrivateChat, type)

        /** A true-words room shows its own picture; other groups show their members' heads. */
        fun isGroupIconAllowed(isPrivateChat: Int, type: Int): Boolean = type == 2

        /** 匿名群类型 */
        fun isAnonymousType(groupType: Int): Boolean = groupType == 3

        /** 真心话房间(公开或匿名) */
        fun isTrueWordGroup(groupType: Int): Boolean = GroupTypeUtil.isChatRoom(groupType)

        /** True-words rooms are drawn dark. */
        fun isDarkStyleGroup(groupType: Int): Boolean = isTrueWordGroup(groupType)

        /** Members of an anonymous room stay anonymous: their user page does not open. */
        fun canOpenUserInfo(groupType: Int): Boolean = !isAnonymousType(groupType)

        fun canViewUserInfo(groupType: Int): Boolean = canOpenUserInfo(groupType)

        /** An anonymous private room ends for both when one leaves. */
        fun dissolveOnQuit(groupType: Int): Boolean = isAnonymousType(groupType)

        /** The mentoring groups, known by the mentoring ids: only their owner invites and manages. */
        fun isRestrictedGroup(groupId: String?): Boolean = groupId != null && isMentoringAccount(groupId)

        /** The badge of a group type (0: none). */
        fun getGroupIconRes(groupType: Int, groupId: String?): Int {
            return when {
                groupType == 5 || isRestrictedGroup(groupId) -> ImResource.Drawable2.mimeno_im_ic_mentoring_icon
                groupType == 3 -> ImResource.Drawable2.mimeno_im_ic_room_private
                groupType == 2 -> ImResource.Drawable2.mimeno_im_ic_room_public
                else -> 0
            }
        }

        fun getGroupImgResourceId(groupType: Int, groupId: String?): Int = getGroupIconRes(groupType, groupId)

        fun getGroupTypeIcon(bType: String?, isPrivateChat: Int, type: Int): Int =
            getGroupIconRes(resolveGroupType(bType, isPrivateChat, type), null)

        /** The badge of a listed group: its type's badge, or the mentoring one for a mentoring id. */
        fun getTrueWordsIcon(iconResId: Int, groupId: String?): Int =
            if (isRestrictedGroup(groupId)) ImResource.Drawable2.mimeno_im_ic_mentoring_icon else iconResId

        fun hasGroupLogo(groupType: Int): Boolean = getGroupIconRes(groupType, null) != 0

        /** The mark put before names in a chat record of this group type. */
        fun groupTypeLabel(groupType: Int): String = if (isAnonymousType(groupType)) "[匿名]" else ""

        /** A member's name in a group's title: the name used in the group for a true-words room. */
        fun getMemberName(type: Int, bean: GroupManagementSC.GroupMemberBean): String {
            return if (type == 2 && !TextUtils.isEmpty(bean.userGroupRemark)) bean.userGroupRemark else bean.userName
        }
    }

    /**
     * Group types of the chat tables and messages.
     */
    object GroupTypeUtil {
        @JvmStatic
        fun resolveGroupType(bType: String?, isPrivateChat: Int, type: Int): Int {
            return when {
                "mgc" == bType -> 5
                type == 2 && isPrivateChat == 1 -> 3
                else -> type
            }
        }

        /** 真心话房间(公开 2, 匿名 3) */
        @JvmStatic
        fun isChatRoom(groupType: Int): Boolean = groupType == 2 || groupType == 3

        /** Groups where one speaks under a name of one's own choosing. */
        @JvmStatic
        fun isCustomGroupType(groupType: Int): Boolean = isChatRoom(groupType)
    }
}
