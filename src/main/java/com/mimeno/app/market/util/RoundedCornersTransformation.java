/*
 * A Glide bitmap transformation that redraws an image with rounded corners of a fixed radius given
 * in dp, reusing a pooled bitmap for the output when one is available.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 简化版圆角 Bitmap 转换
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private float radius = 0;

    public RoundedCornersTransformation(Context context, int dp) {
        super(context);
        // Converted with the system density, not the density of the passed context; for example, 6
        // dp at density 3.0 gives 18 px.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // ARGB_8888 keeps an alpha channel, so the cut corners are transparent; the output size
        // comes from the source, not from outWidth and outHeight.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP fills with the source's edge pixels, and the shader paints the image only inside
        // the rounded rectangle.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        // Glide keys its cache on this id, so transforms whose radius rounds to the same whole
        // pixel share cached results; for example, 18.4 px and 18 px both give the class name
        // followed by 18.
        return getClass().getName() + Math.round(radius);
    }
}
