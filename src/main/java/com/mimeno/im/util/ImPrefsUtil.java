/*
 * Static pass-throughs to ImPreferences' getSession and setSession for the current account's IM
 * session.
 */
package com.mimeno.im.util;

public final class ImPrefsUtil {

    public static String getSetting() {
        return ImPreferences.getInstance().getSession();
    }

    public static void setSetting(String s) {
        ImPreferences.getInstance().setSession(s);
    }

}
