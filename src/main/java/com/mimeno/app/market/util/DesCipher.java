package com.mimeno.app.market.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) over UTF-8 text, with Base64 text for the cipher bytes. encrypt and
 * decryptDefault use the app's default key; decryptWithKey takes the key of the message.
 */
public class DesCipher {

    private static final String DEFAULT_KEY = "mimeno.app.market";

    /** The text encrypted with the default key, as Base64; null for null input. */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, DEFAULT_KEY).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            DyLog.logErrorWith("DesCipher", "encrypt", e);
            return null;
        }
    }

    public static String decryptDefault(String data) {
        return decryptWithKey(data, DEFAULT_KEY);
    }

    /** The Base64 cipher text decrypted with the key; "" when it cannot be decrypted. */
    public static String decryptWithKey(String data, String key) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(data, Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            DyLog.logErrorWith("DesCipher", "decrypt", e);
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }
}
