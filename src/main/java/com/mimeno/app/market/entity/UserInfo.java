/*
 * Serializable user profile with public fields for identity, follower counts, status, timestamps,
 * real-name data and login details. Because the class is Serializable with a fixed
 * serialVersionUID, serialized copies carry loginName, password and encryptPassword along with
 * everything else.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = 8276465098845312582L;

    public long id;
    public String cpaUserId;
    public String nickname;
    public String headPath;
    public String sex;
    public int fansNum;
    public int attentionNum;
    public String userCertificate;

    /**
     * An int status with no named constants defined in this class.
     */
    public int status;
    public String createTime;
    public String updateTime;
    public String userIdcard;
    public String userCard;
    public String userRealname;
    public String idiograph;//个人签名
    public boolean showHistoryFlag;//是否是第一次从旧页面进入，而不进入新页面,true为第一次进入，false为再次进入
    /**
     * 用户登陆名/手机号码
     */
    public String loginName;
    /**
     * 密码
     */
    public String password;
    /**
     * 加密后的密码
     */
    public String encryptPassword;
    /**
     * 用户移动设备号/注册的唯一码
     */
    public String mobileDevices;

    public String mobile;
}
