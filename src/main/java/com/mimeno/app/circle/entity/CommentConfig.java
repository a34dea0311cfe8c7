package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class CommentConfig implements Serializable {
    public int id;
    public int commentType;
    public String fromUserId;
    public int productServiceFlag;
    public String circleContentServices;
}
