/*
 * Holds a comment with its hot and full message lists inline, rather than paged as in
 * CommentDetailData. Here id, not a commentId field, carries the comment id. fromUserId is a
 * String, where the other comment beans use an int.
 */
package com.mimeno.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 查看全部消息+热门消息bean
 */
public class CommentDetailBean implements Serializable {
    private static final long serialVersionUID = -6677136458998967867L;
    public int circleContentId;//圈子内容ID
    public int id;//回复/留言ID
    public String commentContent;//留言/回复信息；messageType=2（回复），表示回复信息；messageType=3（回复的回复），表示被回复人信息
    public int messageType;//留言/回复类型：1：留言，2：回复
    public String fromUserId;//留言/回复用户id
    public int replyCount;//回复条数
    public List<CircleHotMessageBean> circleHotMessageList;//热门消息（热门评论）
    public List<CircleAllMessageBean> circleAllMessageList;//所有消息（所有评论）
    public String praiseUserIds;//点赞用户id
    public int praiseCount;//点赞条数
    public boolean loginUserPraiseFlag;//当前用户是否点赞，true表示点赞，false表示未点赞
    public int isAuthorReply;//是否是楼主回复：1表示是楼主回复，0表示不是
    public String createTimeDesc;
    public int loginUserAttFlag;//当前用户是否关注被回复人，0表示未关注，1表示已关注（该字段只在消息列表展示）
    public int toUserId;//被回复人id
}
