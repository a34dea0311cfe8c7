package com.mimeno.app.market.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text of bytes (no line breaks); encrypt reads Base64 text (standard or URL-safe) back as
 * UTF-8 text, and encode hands text on as it is, so that CryptoUtil.encrypt reads back what
 * CryptoUtil.encode wrote (the dycircle:// and dypush:// links' query).
 */
public class Base64Util2 {

    public static String encodeBytes(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        return text;
    }

    /** Null for null or for text that is no Base64. */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
