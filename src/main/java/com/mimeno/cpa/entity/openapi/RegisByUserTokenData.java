/*
 * Serializable record of a registered account: ids, times, login details, contact and profile
 * fields, all public strings with no logic.
 */
package com.mimeno.cpa.entity.openapi;

import java.io.Serializable;

public class RegisByUserTokenData implements Serializable{

    public String id;
    public String createTime;
    public String updateTime;
    /** 登陆名称 **/
    public String loginName;
    /** 登录密码 **/
    public String loginPassword;
    /** 用户邮箱 **/
    public String userEmail;
    /** 用户手机 **/
    public String mobile;
    /** 用户昵称 **/
    public String nickName;
    /** 用户头像 **/
    public String headPath;
    /** 用户第三方openid **/
    public String spUserId;
    /** 所属游戏平台appid **/
    public String appId;
}
