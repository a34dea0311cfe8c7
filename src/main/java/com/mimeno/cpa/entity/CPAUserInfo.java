/*
 * Serializable record of a user's id, real name and certificate, with public fields and no logic.
 */
package com.mimeno.cpa.entity;

import java.io.Serializable;

public class CPAUserInfo implements Serializable{

    /**
     * 玩家id
     */
    public String userid;
    /**
     * 真实姓名
     */
    public String userName;
    /**
     * CPA用户的身份凭证
     */
    public String userCertificate;

}
