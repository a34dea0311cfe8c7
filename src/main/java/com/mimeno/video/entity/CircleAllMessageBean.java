/*
 * Holds one comment or reply in the full comment list, with its author, the user being answered,
 * praise data and status. The fixed serialVersionUID keeps instances that were serialized earlier
 * readable after fields are added.
 */
package com.mimeno.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子所有消息bean
 */
public class CircleAllMessageBean implements Serializable {
    private static final long serialVersionUID = -2588007612214910383L;
    public int circleContentId;//圈子内容ID
    public int commentId;//回复/留言ID
    public String commentContent;//留言/回复信息；messageType=2（回复），表示回复信息；messageType=3（回复的回复），表示被回复人信息
    public int messageType;//留言/回复类型：1：留言，2：回复
    public CircleUserInfo userInfoFrom;//留言/回复用户信息
    public CircleUserInfo circleUserInfoToMap;//被回复人信息
    /**
     * This is a String here, while CommentDetailBean and CommentDetailData hold replyCount as an
     * int.
     */
    public String replyCount;//回复条数
    public int productServiceFlag = 0;//是否有推广产品和服务 0：没有；1：有
    public String productServiceContent;//推广产品和服务信息；如果productServiceFlag=0,则此字段为null
    public List<CircleUserInfo> praiseUserList;//点赞用户信息
    public int praiseCount;//点赞条数
    public boolean loginUserPraiseFlag;//当前用户是否点赞，true表示点赞，false表示未点赞
    public int id;
    public int fromUserId;//留言/回复id或者被回复人id
    public int toUserId;//被回复人id或者回复id
    public int status;//状态 0正常 1删除
    public int isAuthorReply;//是否是作者回复（1是，0否）
    public String createTime;
    public String createTimeDesc;
    public int isClear;
    public int currType;//当前类型（1展示弹出框，2紧跟在后面）
}
