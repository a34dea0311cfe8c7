/*
 * Saves a screenshot of a view. Its drawing cache bitmap is written as a JPEG under the camera
 * folder, a toast is shown, then the file is added to the media store and a scan is broadcast. The
 * file must be written before saveToGallery reads its path; exceptions are logged, not thrown.
 */
package com.mimeno.cpa.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.cpa.storage.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @function :截屏相关的方法
 */
public class ScreenTools {
    public static void captureScreen(Context context,View activity) {
        try {
            activity.setDrawingCacheEnabled(true);
            //允许当前窗口保存缓存信息，这样getDrawingCache()方法才会返回一个Bitmap
            activity.buildDrawingCache();
            Bitmap bitmap = activity.getDrawingCache();
            // Example: a time string T gives Screenshot_T.jpg; two captures with the same string
            // overwrite one file.
            String name = "Screenshot_" + TimeFormatter.currentTime();
            name += ".jpg";
            File file = new File(StoragePaths.cameraPath, name);
            saveBitmap(bitmap, 100, file);
            IconToast.show(context,"您的账号和密码的截图已经保存到手机图库", 1);
            saveToGallery(context,name, file);
        } catch (Exception e) {
            DyLog.logException("ScreenTools", e);
        }
    }

    /**
     * 保存图片
     * @param b 图片
     * @param quality 图片质量
     * @param file file
     */
    private static void saveBitmap(Bitmap b, int quality, File file) {
        // With a null bitmap no file is written, yet captureScreen still shows the toast and tries
        // the gallery step.
        if (b == null) {
            return;
        }
        // Parent folders are created first because FileOutputStream fails when the directory is
        // missing.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } catch (Exception e) {
            DyLog.logException("ScreenTools", e);
        } finally {
            try {
                // Closing in finally releases the stream whether or not compress succeeded.
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                DyLog.logException("ScreenTools", e);
            }
        }
    }

    /**
     * 保存到图库
     * @param name 图片名
     * @param file file
     */
    private static void saveToGallery(Context context,String name, File file) {
        if (file == null)
            return;
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            // A missing file is only logged; the scan broadcast below still goes out.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            DyLog.logException("ScreenTools", e);
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

}
