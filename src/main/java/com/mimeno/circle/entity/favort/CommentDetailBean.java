/*
 * Serializable comment detail with counts, praise users, hot and full message lists, and the
 * author's user record.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.CircleUserInfo;

import java.io.Serializable;
import java.util.List;

public class CommentDetailBean implements Serializable {
    private static final long serialVersionUID = -6677136458998967867L;

    public int id;
    /**
     * A String here, while toUserId is an int.
     */
    public String fromUserId;
    public int toUserId;
    public int circleContentId;
    /**
     * One string, separate from praiseUserList, which holds full user records.
     */
    public String praiseUserIds;
    public String commentContent;
    public int messageType;
    public String createTimeDesc;
    public int replyCount;
    public int praiseCount;         //点赞数
    public boolean loginUserPraiseFlag;
    public int loginUserAttFlag;
    public List<CircleUserInfo> praiseUserList;
    public List<CircleHotMessageBean> circleHotMessageList;
    public CircleUserInfo circleUserInfoFromMap;
    public List<CircleAllMessageBean> circleAllMessageList;
    public int isAuthorReply;

}
