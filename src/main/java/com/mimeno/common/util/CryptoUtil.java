/*
 * Produces encoded forms of a string through Base64Util2; both methods return null for null or
 * empty input, and encrypt chains Base64Util2.encrypt with Base64Util2.encode.
 */
package com.mimeno.common.util;

import android.text.TextUtils;

import com.mimeno.app.market.util.Base64Util2;

public final class CryptoUtil {
    public static String encrypt(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        String encrypted = Base64Util2.encrypt(s);
        return Base64Util2.encode(encrypted);
    }

    public static String encode(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        String encode = Base64Util2.encodeBytes(s.getBytes());
        return encode;
    }
}
