/*
 * Computes a file's MD5 digest as a 32-character lowercase hex string. getFileMd5 streams the file
 * through MessageDigest in 2048-byte chunks and hands the 16-byte digest to bytesToHex. A null,
 * missing or non-regular file, or any exception while reading, gives the empty string.
 */
package com.mimeno.im.util;

import android.text.TextUtils;

import com.mimeno.app.market.util.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * Index i holds the character for the nibble value i, so 10 maps to 'a'.
     */
    private static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String getFileMd5(File file) {
        String result = "";
        if (file != null && file.exists() && file.isFile()) {
            MessageDigest messageDigest = null;
            FileInputStream in = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                int len = -1;
                byte[] buffer = new byte[2048];
                while ((len = in.read(buffer)) != -1) {
                    messageDigest.update(buffer, 0, len);
                }

                String digest = bytesToHex(messageDigest.digest());
                if (!TextUtils.isEmpty(digest)) {
                    result = digest.toLowerCase();
                }

            } catch (Exception ex) {
                AppLog.logException("MD5Util", ex);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                        AppLog.logException("MD5Util", ex);
                    }
                }
            }

        }

        return result;

    }

    private static String bytesToHex(byte[] bytes) {
        // An MD5 digest is 16 bytes; anything shorter gives null, and getFileMd5 then keeps its
        // empty default.
        if (bytes == null || bytes.length < 16) {
            return null;
        }
        char[] buf = new char[2 * 16];
        int index = 0;
        for (int i = 0; i < 16; i++) {
            byte b = bytes[i];
            // b is sign-extended to int, but masking after the shift keeps only the high nibble:
            // byte 0xAB yields 'a' then 'b'.
            buf[index++] = HEX_DIGITS[b >>> 4 & 0xf];
            buf[index++] = HEX_DIGITS[b & 0xf];
        }
        return new String(buf).toLowerCase();
    }
}
