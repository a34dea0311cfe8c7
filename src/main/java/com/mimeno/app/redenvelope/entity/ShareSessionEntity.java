/*
 * Holds six strings: two certificates, an app id, a token, a rank and a user id, each behind a
 * plain getter and setter.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class ShareSessionEntity implements Serializable {
    private String redUserCertificate;
    private String appId;
    private String dyUserCertificate;
    private String jwtToken;
    /**
     * userRank is a String, not a number, so ordering ranks needs a conversion the class does not
     * do.
     */
    private String userRank;
    /**
     * Every field starts null, and the setters accept null or empty values without any check.
     */
    private String spUserId;

    public String getRedUserCertificate() {
        return redUserCertificate;
    }

    public void setRedUserCertificate(String redUserCertificate) {
        this.redUserCertificate = redUserCertificate;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDyUserCertificate() {
        return dyUserCertificate;
    }

    public void setDyUserCertificate(String dyUserCertificate) {
        this.dyUserCertificate = dyUserCertificate;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public String getSpUserId() {
        return spUserId;
    }

    public void setSpUserId(String spUserId) {
        this.spUserId = spUserId;
    }
}
