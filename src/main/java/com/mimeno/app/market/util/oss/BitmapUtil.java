package com.mimeno.app.market.util.oss;

import android.graphics.BitmapFactory;

/**
 * Image facts read without decoding the pixels.
 */
public class BitmapUtil {

    /** {width, height} of the image file; -1 each when it cannot be read as an image. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
