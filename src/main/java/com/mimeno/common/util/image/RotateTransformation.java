/*
 * Glide bitmap transformation that rotates each image by a fixed angle with a Matrix.
 */
package com.mimeno.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RotateTransformation extends BitmapTransformation {

    private float degrees = 0;

    public RotateTransformation(Context context, float degrees) {
        super(context);
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // outWidth and outHeight are not used; the result size comes from the source bounds after
        // rotation.
        Bitmap targetBitmap = Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        return targetBitmap;
    }

    @Override
    public String getId() {
        // Includes the angle so each rotation gets its own cache entry; 90 gives "rotate90.0".
        return "rotate" + degrees;
    }
}
