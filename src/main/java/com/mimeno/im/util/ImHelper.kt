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
    }
}
