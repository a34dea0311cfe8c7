package com.mimeno.app.market.util;

import android.graphics.Bitmap;

/**
 * Stack blur on the CPU, for BlurTransformation where RenderScript is not available: each pixel
 * becomes the weighted mean of its neighbours within the radius (weights falling off linearly),
 * run once along the rows and once along the columns.
 */
public class StackBlurUtils {

    /**
     * @param sentBitmap        the bitmap to blur
     * @param radius            blur radius in pixels; below 1 nothing is blurred and null is returned
     * @param canReuseInBitmap  true to blur sentBitmap itself, false to blur a copy
     */
    public static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        blurPass(pix, w, h, radius, true);
        blurPass(pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One pass along rows (horizontal) or columns, with triangle weights radius+1-|d|. */
    private static void blurPass(int[] pix, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int[] a = new int[len];
        int[] r = new int[len];
        int[] g = new int[len];
        int[] b = new int[len];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int p = pix[horizontal ? line * w + i : i * w + line];
                a[i] = (p >>> 24) & 0xff;
                r[i] = (p >> 16) & 0xff;
                g[i] = (p >> 8) & 0xff;
                b[i] = p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                long sa = 0, sr = 0, sg = 0, sb = 0, sum = 0;
                for (int d = -radius; d <= radius; d++) {
                    int j = Math.min(len - 1, Math.max(0, i + d));
                    int weight = radius + 1 - Math.abs(d);
                    sa += (long) a[j] * weight;
                    sr += (long) r[j] * weight;
                    sg += (long) g[j] * weight;
                    sb += (long) b[j] * weight;
                    sum += weight;
                }
                int p = (int) (sa / sum) << 24 | (int) (sr / sum) << 16 | (int) (sg / sum) << 8 | (int) (sb / sum);
                pix[horizontal ? line * w + i : i * w + line] = p;
            }
        }
    }
}
