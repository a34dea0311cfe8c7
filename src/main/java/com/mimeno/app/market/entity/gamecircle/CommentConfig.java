/*
 * Groups list positions, comment type and the sender's id and name for one comment action.
 */
package com.mimeno.app.market.entity.gamecircle;

/**
 * 评论配置填充类
 */
public class CommentConfig
{
    public int id;
    public int circlePosition; // 动态列表中的position
    public int commentPosition; // 评论列表中的position
    /**
     * 评论类型
     */
    public int commentType;

    public String fromUserId;
    public String fromUserName;

}
