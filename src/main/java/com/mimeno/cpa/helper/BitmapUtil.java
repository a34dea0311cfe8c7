/*
 * Saves a bitmap to a file as JPEG, creating missing parent directories and printing, not
 * throwing, any write failure.
 */
package com.mimeno.cpa.helper;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    public static void saveBitmap(Bitmap bm, int quality, File file){
        if(bm == null){
            // A null bitmap leaves the file system untouched.
            return;
        }
        if(!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality goes straight to compress, where 0 is smallest and 100 is best.
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
