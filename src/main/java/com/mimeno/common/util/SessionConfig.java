/*
 * Process-wide singleton that holds the current session token and key in memory, with no
 * persistence. The token getter returns an empty string instead of null or empty.
 */
package com.mimeno.common.util;

import android.text.TextUtils;

public class SessionConfig {

    private String sessionToken;
    private String sessionKey;

    private SessionConfig(){

    }

    private static final SessionConfig instance = new SessionConfig();

    public static SessionConfig getInstance(){
        return instance;
    }

    public String getSessionToken() {
        // Null and empty both come back as "", so callers can concatenate the token without a null
        // check.
        if (TextUtils.isEmpty(sessionToken)) {
            return "";
        }
        return sessionToken;
    }

    public  void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

}
