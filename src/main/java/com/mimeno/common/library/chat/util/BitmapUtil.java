/*
 * Resizes a bitmap to an exact pixel size and writes a bitmap to disk as PNG; both are stateless
 * static helpers.
 */
package com.mimeno.common.library.chat.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.mimeno.app.market.util.DyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放、保存等
 */
public class BitmapUtil {

    /**
     * 将图像缩放到指定的宽高
     *
     * @param bitmap 原图像
     * @param sx     目标宽度
     * @param sy     目标高度
     * @return 原图像缩放后的图像
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float sx, float sy) {
        if (bitmap == null) {
            return null;
        }
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Target sizes become scale factors: a 200x100 image scaled to 100x100 gets factors 0.5
        // and 1.0.
        matrix.postScale(sx / mWidth, sy / mHeight);//长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight, matrix, true);
    }


    public static void saveBitmap(String path, Bitmap bitmap) {
        FileOutputStream fOut = null;
        try {
            File file = new File(path);
            // An existing file is kept and then truncated by the output stream; failures are only
            // logged, so callers cannot tell whether the write succeeded.
            file.createNewFile();
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 30, fOut);
            fOut.flush();
        } catch (IOException e) {
            DyLog.logException("ImImageUtils", e);
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    DyLog.logException("ImImageUtils", e);
                }
            }
        }
    }
}
