/*
 * Serializable message record: sender and receiver ids, content id and message type, comment text
 * and times, praise data with the praising users, and two user records.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.CircleUserInfo;

import java.io.Serializable;
import java.util.List;

public class CircleAllMessageBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable while it stays unchanged.
     */
    private static final long serialVersionUID = -2588007612214910383L;
    public int id;
    public int fromUserId;
    public int toUserId;
    public int circleContentId;
    public int messageType;

    public String commentContent;
    public String createTime;

    public int commentId;
    public int praiseCount;
    public int isClear;
    public int status;
    public boolean loginUserPraiseFlag;
    public String createTimeDesc;
    public List<CircleUserInfo> praiseUserList;
    public CircleUserInfo userInfoFrom;
    public CircleUserInfo circleUserInfoToMap;
    public int isAuthorReply;

    public String productServiceContent;
    /**
     * The explicit 0 equals the int default, so it adds nothing beyond clarity.
     */
    public int productServiceFlag = 0;
    public int currType;

}
