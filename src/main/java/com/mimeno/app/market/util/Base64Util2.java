package com.mimeno.app.market.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text of strings and bytes (no line breaks); encrypt gives the URL-safe form.
 */
public class Base64Util2 {

    public static String encodeBytes(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        return text == null ? null : encodeBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encrypt(String text) {
        return text == null ? null
                : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
