/*
 * Describes one message: the post it concerns, a time text, two int type codes, text and an
 * optional image, the sender's id, nickname and head path, and the comment content. messageType
 * and msgType are independent fields that both default to zero, a value neither field comment
 * lists.
 */
package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;

public class GameCircleMsgItem implements Serializable {
    private static final long serialVersionUID = -2129893120840024742L;

    /**
     * 动态ID
     */
    public String circleContentId;
    /**
     * 服务器时间描述
     */
    public String timeDesc;
    /**
     * 站内消息消息类型 消息类型，1圈子评论消息，2赠送福利币消息
     */
    public int messageType;
    /**
     * 评论消息类型；1点赞消息，2评论消息，3电玩电玩圈子配图评论
     */
    public int msgType;
    /**
     * 消息文字信息
     */
    public String msgText;
    /**
     * 消息配图信息
     */
    public GameCirclePhotoInfo msgImage;
    public String fromUserId;
    public String fromUserNickName;
    public String fromUserHeadPath;
    /**
     * 评论内容
     */
    public String commentContent;

}
