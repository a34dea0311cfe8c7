/*
 * Complaint submission fields: complaint user, type and content, the reported object's id and int
 * type, plus commentId and circleContentId.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class ReportFinishData implements Serializable{

    private static final long serialVersionUID = -8279273797851849722L;

    public String complainUserId;
    public String complainType;
    public String complainContent;
    public String objectId;
    public int objectType;

    //评论额外参数
    public String commentId;

    //提交参数
    public String circleContentId;
}
