/*
 * Compresses a string with GZIP and returns the bytes as Base64 text, or an empty string on any
 * failure, a null input included.
 */
package com.mimeno.app.market.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipBase64Util {

    public static  String compressToBase64(String str) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    str.length());

            GZIPOutputStream gos = new GZIPOutputStream(out);

            // getBytes encodes with the platform default charset.
            gos.write(str.getBytes());

            // Closing writes the GZIP trailer, so the bytes can only be taken after it.
            gos.close();

            byte[] compressed = out.toByteArray();

            out.close();

            // Base64.DEFAULT breaks output lines at 76 characters and ends with a newline.
            return Base64.encodeToString(compressed,Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return "";
    }

}
