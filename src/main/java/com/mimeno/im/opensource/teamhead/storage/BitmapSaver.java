/*
 * Writes a bitmap to the given file as a full-quality JPEG and returns that file, or null when the
 * write or the close fails.
 */
package com.mimeno.im.opensource.teamhead.storage;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    public static File saveBitmap(File file, Bitmap bitmap){
        // Parent directories are made when the target is missing or is a directory; for an
        // existing regular file nothing is made here.
        if(!file.exists() || file.isDirectory()){
            file.getParentFile().mkdirs();
        }
        FileOutputStream fileOutputStream = null;
        boolean saved = false;
        try {
            //存储 Bitmap为文件
            file.deleteOnExit();
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);//100质量为显示最优
            fileOutputStream.flush();
            saved = true;
        } catch (IOException e) {
            file.deleteOnExit();
        }finally {
            if( fileOutputStream != null ){
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // A failed close counts as a failed save, so the file is deleted below even
                    // though compress finished.
                    saved = false;
                    file.deleteOnExit();
                }
            }
        }
        // When writing failed the partial file is removed and null is returned.
        if(!saved){
            file.delete();
            return null;
        }
        return file;
    }
}
