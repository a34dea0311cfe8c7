/*
 * Result of adding a comment: its id, an author-reply flag, a return message and the comment item.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class CircleAddCommentDataBean implements Serializable {

    private static final long serialVersionUID = 223011086754809969L;

    public int id;
    public int isAuthorReply;
    public String returnMsg;

    public DynamicDetailCommentItem circleMessage;
}
