/*
 * Small static file helpers: a mounted-storage check, a delete guarded by it, file name extraction
 * from a path or URL, and an existence test.
 */
package com.mimeno.common.library.chat.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public class FileUtil {
    private static final String TAG = "g";

    //外部存储器是否可用状态
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void deleteFile(String absolutePath) {
        // Nothing is deleted while external storage is unmounted, wherever the path points.
        if (isExternalStorageMounted()) {
            File file = new File(absolutePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static String getFileName(String filePath) {
        // Text after the last '?' is dropped before the name is taken: "a/b.png?x=1" gives
        // "b.png", while "a/b/" leaves an empty name and gets a random UUID plus ".tmp".
        if (filePath.contains("?")) {
            filePath = filePath.substring(0, filePath.lastIndexOf('?'));
        }
        String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) {
            fileName = UUID.randomUUID() + ".tmp";
        }
        return fileName;
    }

    public static boolean fileExists(String fileUrl) {

        try {
            File fileItem = new File(fileUrl);
            if (fileItem.exists()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
