/*
 * Produces a lowercase hex digest of a string with an optional salt: computeDigest appends the
 * salt in braces, hashes the UTF-8 bytes with the named MessageDigest algorithm and hex-encodes
 * the result, returning null if any step throws. md5Hex is a fixed-salt MD5 shortcut.
 */
package com.mimeno.cpa.helper;

import java.security.MessageDigest;

public class Digester {
    private Object salt;
    private String algorithm;

    public Digester(Object salt, String algorithm) {
        this.salt = salt;
        this.algorithm = algorithm;
    }

    public String computeDigest(String value) {
        String res = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(this.algorithm);
            byte[] bits = digest.digest(this.appendSalt(value).getBytes("utf-8"));
            res = toHex(bits);
        } catch (Exception ignored) {
            // 计算失败时返回 null
        }

        return res;
    }

    private String appendSalt(String value) {
        String withSalt = value == null ? "" : value;
        // The salt goes after the value in braces, so value "abc" with salt "s" is hashed as
        // "abc{s}"; a null value counts as empty, and a null or empty salt adds nothing.
        if (this.salt != null && !"".equals(this.salt)) {
            withSalt = withSalt + "{" + this.salt.toString() + "}";
        }

        return withSalt;
    }

    private static final String[] HEX_DIGITS = new String[]{"0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String toHex(byte[] bits) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bits.length; ++i) {
            sb.append(byteToHex(bits[i]));
        }

        return sb.toString();
    }

    private static String byteToHex(byte b) {
        int n = b;
        // Maps the signed byte into 0..255: b = -1 becomes 255, which splits into 15 and 15 and
        // gives "ff", so a 16-byte MD5 result becomes 32 characters.
        if (b < 0) {
            n = 256 + b;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String md5Hex(String s) {
        Digester md5Hex = new Digester("SALT_PLACEHOLDER", "MD5");
        return md5Hex.computeDigest(s);
    }
}
