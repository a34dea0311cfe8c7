package com.mimeno.circle.entity.msg;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTranspondInfo;
import com.mimeno.app.circle.entity.CircleUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the circle message list: a comment, praise, forward or notice about the user's
 * dynamics.
 */
public class CircleMsgItem implements Serializable {
    public String id;
    public int messageType;
    public int msgType;
    public String msgText;
    public CirclePhotoInfo msgImage;
    public String commentContent;
    public String circleContentId;
    public int objectType;
    public int subObjectType;
    public String fromUserId;
    public String fromUserNickName;
    public String fromUserHeadPath;
    public CircleUserInfo userInfoFrom;
    public String timeDesc;
    public List<CircleTranspondInfo> transpondInfo;
    public ComplainInfo complainInfo;
    public boolean isExpand;

    public static class ComplainInfo implements Serializable {
        public String complainContent;
        public String complainDetail;
        public String items;
    }
}
