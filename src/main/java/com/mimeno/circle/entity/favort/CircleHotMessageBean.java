/*
 * Serializable message record with fewer fields than CircleAllMessageBean: ids, type, comment
 * text, praise count and flag, time text, sender record and isAuthorReply.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.CircleUserInfo;

import java.io.Serializable;

public class CircleHotMessageBean implements Serializable {
    private static final long serialVersionUID = -2662629749386497689L;
    public int id;
    public int fromUserId;
    public int toUserId;
    public int circleContentId;
    public int messageType;
    public String commentContent;
    public int commentId;
    public int praiseCount;
    public boolean loginUserPraiseFlag;
    public String createTimeDesc;
    public CircleUserInfo userInfoFrom;
    public int isAuthorReply;

}
