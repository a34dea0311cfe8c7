package com.mimeno.video.entity;

import java.io.Serializable;

/**
 * 圈子用户信息
 */
public class CircleUserInfo implements Serializable {
    /**
     * The follow and fan counts are Strings, not ints, so parse them before doing any arithmetic.
     */
    private static final long serialVersionUID = -3695814601186832734L;
    public String userId;//用户id
    public String nickName;//昵称
    public String headPath;//头像
    public String sex; //性别
    public String idiograph; //个性签名
    public String attentionNum; //关注数
    public String fansNum; //粉丝数
    public int isAnonymous;//匿名标识（ 0:不匿名,1:匿名,2.官方用户）
    public String anonymousType;//匿名类型（游戏发布的---> 传游戏id）
    public String anonymousIcon;//匿名图标
    public String anonymousName;//匿名名称
    /**
     * userType has no documented values.
     */
    public int userType;
}
