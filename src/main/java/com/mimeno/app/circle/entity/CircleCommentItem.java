package com.mimeno.app.circle.entity;

import java.io.Serializable;

/**
 * One reply under a comment.
 */
public class CircleCommentItem implements Serializable {
    public String id;
    public int messageType;//2:回复某人
    public String commentContent;
    public CircleUserInfo userInfoFrom;
    public CircleUserInfo userInfoTo;

    public String getCommentContent() {
        return commentContent;
    }
}
