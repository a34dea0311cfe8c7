/*
 * Frees bitmap memory held by image views: releaseImageView clears the view's background, then
 * recycles the bitmap behind its drawable through recycleBitmap, which skips null or already
 * recycled bitmaps, while runGarbageCollection only asks the VM to collect.
 */
package com.mimeno.cpa.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class BitmapUtils {

    private static final String TAG = "m";

    public static void recycleBitmap(final Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    public static void releaseImageView(ImageView i) {
        if (i != null) {
            i.setBackgroundDrawable(null);
            // The cast expects the view's drawable to be a BitmapDrawable, and any other drawable
            // type throws ClassCastException here.
            BitmapDrawable curAvatarDawable = (BitmapDrawable) i.getDrawable();
            if (curAvatarDawable != null) {
                Bitmap curUserAvailabeBmp = curAvatarDawable.getBitmap();
                recycleBitmap(curUserAvailabeBmp);
            }
        }
    }

    public static void runGarbageCollection() {
        System.gc();
    }
}
