/*
 * Holds a user's profile and balances as public fields: coins, money, experience, level and VIP
 * values, identity and contact strings, a location as two floats, and an untyped buffObject.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private static final long serialVersionUID = 4682104037054819021L;
    public int allPlatformCoin;
    public String appKey;
    public String bindingSn;
    public int currentExperience;
    public int currentMoney;
    public int everyExperience;
    public int goldenCoin;
    public int levelStep;
    public int platId;
    public int platformCoin;
    public int rechargeMoney;
    public String userCertificate;
    public String userIcon;
    public int userId;
    public String userIdentity;
    public String userName;
    public String userPhone;
    public int vipLevel;
    public int wealthValue;
    public String cashSystemUserId;
    public String cashUserCertificate;
    public float lat;
    public float lng;
    /**
     * Typed Object, so readers must cast it and check its runtime class.
     */
    public Object buffObject;
    public float userAllCash;
}
