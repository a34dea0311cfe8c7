/*
 * Gathers the data for a share or forward: target link, title and icon, the shared text, the
 * commented-on user and comment, earlier forwards in transpondInfo, and the original post's author
 * and content.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

public class TranspondBean implements Serializable {
    public String urlLink;//跳转链接
    public String nickName;//昵称
    public int shareType;//分享类型
    public String introduce;//简介
    public String dynamicContent;//动态转发的内容
    public int objectType;//转发内容的objectType
    public String commentUserId;
    public String commentUserNickname;
    public String commentIntroduce;
    public String commentId;
    public List<CircleTranspondInfo> transpondInfo;
    public String urlTitle;
    public int urlObjectId;
    public String urlIcon;
        /**
         * Unset booleans read false and unset ints read 0.
         */
        public boolean isPublishDynamic;//是否为发布动态提交
        public boolean isRecruit;//是招募贴
        public String oldNickName;
        public String oldDynamicContent;
        public String imgUrl;
        public String oldUserId;
        public String toUserId;
        public int circleContentId;
    public String originalContentUserId;
}
