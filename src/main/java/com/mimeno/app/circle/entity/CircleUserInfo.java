package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class CircleUserInfo implements Serializable {
    public String userId;
    public String nickName;
    public String headPath;
    public String sex;
    public String idiograph;//个性签名
    public int userType;//2:官方
    public int isAnonymous;//1:匿名
    public String anonymousName;
    public String anonymousIcon;
    public String attentionNum;
    public String fansNum;
    public boolean isShenZhenHao;
}
