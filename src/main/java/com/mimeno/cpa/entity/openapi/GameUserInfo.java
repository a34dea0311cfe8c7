/*
 * Serializable record of a game user's identity, profile, counts and timestamps, held as public
 * fields with no logic. Times are kept as strings, so any parsing or format check falls to the
 * reader.
 */
package com.mimeno.cpa.entity.openapi;

import java.io.Serializable;

public class GameUserInfo implements Serializable {

    public int id;

    public int source;

    public int status;

    public String sex;

    public String userid;


    public String updateTime;

    /**
     * CPA玩家ID
     */
    public String cpaUserId;
    /**
     * 用户真实姓名
     */
    public String userRealname;
    /**
     * 用户头像地址
     */
    public String headPath;
    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 用户个性签名
     */
    public String idiograph;
    /**
     * 登陆名称
     */
    public String loginName;
    /**
     * 注册手机号
     */
    public String mobile;
    /**
     * 用户身份证号
     */
    public String userIdcard;
    /**
     *用户身份凭证
     */
    public String userCertificate;

    public String userCard;

    /**
     * 粉丝数
     */
    public int fansNum;
    /**
     * 关注数
     */
    public int attentionNum;
    /**
     * 登陆设备
     */
    public String mobileDevices;

    /**
     * Its unit is not set by this class; the int stays 0 when never assigned.
     */
    public int timeOut;
    /**
     * 是否需要拉取历史进度
     */
    public boolean showHistoryFlag;

    public String createTime;

    public String imei;
}
