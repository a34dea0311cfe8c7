/*
 * Holds one entry of the hot-comment list. It is a slimmer form of CircleAllMessageBean without a
 * reply count, praise users or status. Per its own comment, a null userInfoFrom marks an anonymous
 * author.
 */
package com.mimeno.video.entity;

import java.io.Serializable;

/**
 * 圈子热门消息bean
 */
public class CircleHotMessageBean implements Serializable {
    private static final long serialVersionUID = -2662629749386497689L;
    public int circleContentId;//圈子内容ID
    public int commentId;//回复/留言ID
    public String commentContent;//留言/回复信息；messageType=2（回复），表示回复信息；messageType=3（回复的回复），表示被回复人信息
    public int messageType;//留言/回复类型：1：留言，2：回复
    public CircleUserInfo userInfoFrom;//留言/回复用户信息；如果为null，则为匿名用户
    public int praiseCount;//点赞条数
    public boolean loginUserPraiseFlag;//当前用户是否点赞，true表示点赞，false表示未点赞
    public String createTimeDesc;
    public int id;
    public int fromUserId;//留言/回复id或者被回复人id
    public int toUserId;//被回复人id或者回复id
    public int isAuthorReply;//是否是作者回复（1是，0否）
}
