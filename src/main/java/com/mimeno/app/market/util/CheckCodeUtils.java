package com.mimeno.app.market.util;

/**
 * The check value of a password reset: MD5 of password, SMS code and member together, so the
 * server can tell the three belong to one request.
 */
public class CheckCodeUtils {

    public static String buildCheck(String password, String code, String member) {
        return Md5Utils2.md5String(String.valueOf(password) + String.valueOf(code) + String.valueOf(member));
    }
}
