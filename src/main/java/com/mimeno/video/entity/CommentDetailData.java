/*
 * Holds the detail of one comment or reply: its author, praise users, hot replies in
 * circleHotMessageList, and all replies one page at a time through pageObject, whose dataList
 * carries CircleAllMessageBean entries. It is the Data payload of CommentDetailBeanSC.
 */
package com.mimeno.video.entity;

import java.io.Serializable;
import java.util.List;

public class CommentDetailData implements Serializable {
    private static final long serialVersionUID = 4549179672295528040L;
    public int circleContentId;//圈子内容ID
    public int id;//回复/留言ID
    public String commentContent;//留言/回复信息；messageType=2（回复），表示回复信息；messageType=3（回复的回复），表示被回复人信息
    public int messageType;//留言/回复类型：1：留言，2：回复
    public CircleUserInfo userInfoFrom;//留言/回复用户信息
    public int replyCount;//回复条数
    public int productServiceFlag;//是否有推广产品和服务 0：没有；1：有
    public String productServiceContent;//推广产品和服务信息；如果productServiceFlag=0,则此字段为null
    public List<CircleUserInfo> praiseUserList;//点赞用户信息
    public int praiseCount;//点赞条数
    public boolean loginUserPraiseFlag;//当前用户是否点赞，true表示点赞，false表示未点赞
    public String createTimeDesc;
    public List<CircleHotMessageBean> circleHotMessageList;//热门消息
    public int fromUserId;//留言/回复id或者被回复人id
    public int toUserId;//被回复人id或者回复id
    public int isAuthorReply;//是否是作者回复（1是，0否）
    /**
     * Uses the top-level CircleAllMessageListPageObject, not the nested class of the same name
     * inside VideoAllCommentBean.
     */
    public CircleAllMessageListPageObject pageObject;//所有消息分页
    public String praiseUserIds;//点赞用户id
    public int loginUserAttFlag;//当前用户是否关注被回复人，0表示未关注，1表示已关注（该字段只在消息列表展示）
    public String circleContentServices;//圈子内容挂载的服务ID
}
