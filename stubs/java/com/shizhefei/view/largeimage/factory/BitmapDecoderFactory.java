/*
 * Stand-in for the LargeImageView library (not served by Maven Central): where a large image's
 * bytes come from.
 */
package com.shizhefei.view.largeimage.factory;

import android.graphics.BitmapFactory;

public interface BitmapDecoderFactory {

    /** Decodes the image with the given options (inSampleSize, inJustDecodeBounds...). */
    android.graphics.Bitmap decode(BitmapFactory.Options options);
}
