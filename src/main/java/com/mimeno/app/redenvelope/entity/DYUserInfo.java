package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

/**
 * Describe: 用户Entity
 */

public class DYUserInfo implements Serializable {

    /**
     * Changing this value makes earlier serialized users unreadable.
     */
    private static final long serialVersionUID = 8276465098845312582L;
    public long id;//用户Id(IM推广)
    public String mobileDevices;//手机设备号(IM推广)
    public String nickname;//昵称(IM推广)
    public String headPath;//头像路径(IM推广)
    public String mobile;//手机号码(IM推广)
    public String password;//密码md5(IM推广)
    public String cpaUserId;//cpa用户Id(IM推广)
    public String createTime;//创建时间(IM推广)
    public String updateTime;//更新时间(IM推广)
    public String loginName;
    public String userCard;
    public String userCertificate;
    public String sex;
    public String idiograph;//个性签名(消息列表)
    public int attentionNum;//关注数量(消息列表)
    public int fansNum;//粉丝数量(消息列表)
    public boolean showHistoryFlag;//聊天记录标示(消息列表)

    /**
     * The default 0 matches none of the listed states, so an unset status is none of them.
     */
    public int status; //用户状态。 1-启用；2-停用(待) 3-冻结；4-过期；5-删除


}
