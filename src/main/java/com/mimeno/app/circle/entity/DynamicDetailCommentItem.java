package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of a dynamic with its first replies.
 */
public class DynamicDetailCommentItem implements Serializable {
    public int id;
    public String fromUserId;
    public String commentContent;
    public String createTimeDesc;
    public int praiseCount;
    public boolean loginUserPraiseFlag;
    public int replyCount;
    public int highQuality;
    public int isAuthorReply;
    public int productServiceFlag;
    public String productServiceContent;
    public CircleUserInfo userInfoFrom;
    public List<CircleCommentItem> circleHotMessageList;
}
