/*
 * Profile of another user as seen by the current one. Relationship and block flags sit at the top
 * level, the user's details are nested in SimpleUserBean, and circle photos are in
 * CircleImagesBean. The flags mix int codes (1 or 0) and booleans, so check each field's type
 * before testing it.
 */
package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息实体
 *
 */

public class UserInfoBean implements Serializable{

    public int isFriend;
    public SimpleUserBean simpleUser;
    public int apprenticeCustomerStatus;// 是否有未处理的师门申请关系0:无 1：自己
    public  int isBlack;//是否黑名单 1-是 0-否
    public  int isShowSendMsgButton;
    public  int isShield; //是否屏蔽，1是0否
    public boolean isMaster;// 是否为当前用户的师父
    public boolean isStudent;// 是否为当前用户的徒弟
    public boolean isParter;// 是否为当前用户的伙伴
    public boolean isCustomer;// 是否为当前用户的客户
    public String thisUserRemarkName;

    /**
     * A static nested class, so it can be created without an outer UserInfoBean instance.
     */
    public static class SimpleUserBean implements Serializable {

        public String userCode;// 唯一标识id
        public String userName;// 昵称
        public String userRealname; // 真实姓名
        public String userImages; // 头像
        public int userSex;// 性别
        public String userBusinessType;
        public String idiograph;// 个性签名
        public String userSexStr;
        public String userMobile; // 手机号
        public List<CircleImagesBean> circleImages;// 圈子里的图片
        public String userQrcode;
        public int id;
        /**
         * 用来判断该联系人手机号是否和用户同意朋友
         * true 为同意朋友
         */
        public boolean isToFriendsPhone;
        public int userStauts;//用户状态 1启用 0禁用
        public String yunXinToken;
    }

    /**
     * Compressed and source image URLs for one circle photo.
     */
    public static class CircleImagesBean implements Serializable {

        public String compressImgeUrl;
        public String srcImgeUrl;
    }
}
