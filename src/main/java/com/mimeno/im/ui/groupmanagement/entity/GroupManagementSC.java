/*
 * Response for a group's management details: it extends ApiError, and Data carries the group info,
 * the member list, the current user's flags and their group nickname. The nested beans implement
 * Serializable, so they can go through Java serialization.
 */
package com.mimeno.im.ui.groupmanagement.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * 群管理详情 SC
 */

public class GroupManagementSC extends ApiError {

    public GroupManagementData Data;

    /**
     * Payload of the response; the flags are plain numbers and booleans copied from the reply.
     */
    public static class GroupManagementData implements Serializable {
        /** 群信息 */
        public GroupInfoBean groupInfo;
        /** 群成员列表 */
        public List<GroupMemberBean> groupMemberList;
        public boolean isExist;
        public int isShield;
        public int isShieldQuestion;
        /**群昵称*/
        public String userGroupRemark;
    }

    public static class GroupInfoBean implements Serializable {
        public int aboutId;
        public String bType;
        /**创建时间*/
        public long createTime;
        /**在群的人数*/
        public int currMemberNumber;
        public int currType;
        /**群头像*/
        public String groupIcon;
        /**群名称*/
        public String groupName;
        public int heartRedSend;
        /**群ID*/
        public String id;
        public int isPrivateChat;
        /**显示最大人数*/
        public int memberNumberTop;
        public int type;
        /**群昵称*/
        public String userGroupRemark;
        /**用户userId*/
        public String userId;
    }

    /**
     * One member, with an initial letter and pinyin name alongside the display fields.
     */
    public static class GroupMemberBean implements Serializable {
        /**首字符*/
        public String catalog;
        /**联系人id*/
        public int cpaUserId;
        /**群成员头像*/
        public String icon;
        /**群昵称*/
        public String userGroupRemark;
        public String userNamePinYin;
        /**群成员userName*/
        public String userName;
        public int type;
    }


}
