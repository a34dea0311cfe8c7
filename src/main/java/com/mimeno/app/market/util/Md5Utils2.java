/*
 * Computes MD5 digests as 32-character lowercase hex for UTF-8 strings, byte arrays and file
 * contents. The string, byte and file forms share toHexString and return an empty string when
 * hashing fails. md5Hex does its own formatting and returns null on failure.
 */
package com.mimeno.app.market.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5加密工具类
 */
public class Md5Utils2 {
    private static char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5String(String original) {
        String result = "";
        try {
            byte[] bytes = original.getBytes("UTF-8");
            result = md5Bytes(bytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A null from toHexString becomes an empty string here; a null original throws
        // NullPointerException before this point.
        return null == result ? "" : result.toLowerCase();
    }

    public static String md5Bytes(byte[] bytes) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes, 0, bytes.length);
            result = toHexString(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null == result ? "" : result.toLowerCase();
    }

    public static String md5File(File file) {
        String result = "";
        // A missing path or a directory skips hashing and returns the empty string.
        if (null != file && file.exists() && file.isFile()) {
            MessageDigest digest;
            FileInputStream in = null;
            try {
                digest = MessageDigest.getInstance("MD5"); // SHA-1,SHA-256,SHA-512,MD5
                in = new FileInputStream(file);
                // The file is streamed in 2048-byte chunks, so it is never held in memory whole;
                // any exception leaves result empty.
                byte buffer[] = new byte[2048];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
                byte[] bytes = digest.digest();
                result = toHexString(bytes);
            } catch (Exception e) {
                System.out.println(e);
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        System.out.println(e);
                    }
                }
            }
        }
        return null == result ? "" : result.toLowerCase();
    }

    private static String toHexString(byte[] bytes) {
        // Only the first 16 bytes, the length of an MD5 digest, are encoded; shorter input gives
        // null.
        if (null == bytes || bytes.length < 16) {
            return null;
        }
        char[] str = new char[16 * 2];
        int index = 0;
        for (int i = 0; i < 16; i++) {
            byte b = bytes[i];
            // The byte widens to a sign-extended int, so the mask after the shift keeps just the
            // high nibble: 0xAB becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA and masks to 0xA, giving
            // 'a'; the next line gives 'b'.
            str[index++] = hexDigits[b >>> 4 & 15];
            str[index++] = hexDigits[b & 15];
        }
        return new String(str).toLowerCase();
    }

    public static String md5Hex(final String data) {
        byte[] digest = null;
        final MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            digest = md5.digest(data.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking turns the signed byte into 0..255, and values under 16 get a leading zero so
            // each byte takes two characters; for example, 10 gives "0a".
            final int i = b & 255;
            if (i < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }


}
