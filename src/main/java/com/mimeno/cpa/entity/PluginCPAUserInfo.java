/*
 * Serializable bag of login results (identity, tokens, profile, counts and flags), all public
 * fields with no logic or validation.
 */
package com.mimeno.cpa.entity;

import java.io.Serializable;

/**
 * @function :第三方快游戏联合登陆信息
 */
public class PluginCPAUserInfo implements Serializable {
    public String userName;
    public String userId;
    public boolean isLogout;
    public String jwtToken;
    public String idiograph;
    public String userIdcard;
    public String userRealname;
    public String userCard;

    public boolean authenticate;

    public String channelSid;

    public String mobile;
    public String appid;
    public String appVersion;
    public String userCertificate;
    /**
     * Counts are plain ints that stay 0 when never set, so 0 cannot be told apart from a missing
     * value.
     */
    public int fansNum;
    public int attentionNum;
    public String headPath;
    public String nickname;
    public String sex;
    public String userIcon;
    public String cipherTextPwd;
    public String passEncrypt;
    public String yunXinToken;
    public int encryptMode;
    public boolean showHistoryFlag; //本次登录的玩家是否需要上传历史进度
    public boolean havePass;
    public boolean havePayPass;
}
