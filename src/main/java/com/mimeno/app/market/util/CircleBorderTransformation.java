/*
 * Glide transformation that center-crops a bitmap to a square, paints it as a filled circle
 * through a BitmapShader onto a pooled bitmap, and strokes a ring on top. The border width is
 * converted to pixels once, in the constructor, and both the stroke and the crop size depend on
 * it.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 圆形图片 添加圆形边界
 */
public class CircleBorderTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float mBorderWidth;
    private Paint mBorderPaint;

    public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
        super(context);
        // The density comes from the system resources, not the passed context. For example,
        // borderWidth 2 at density 3 gives a 6px stroke.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        mBorderWidth = borderWidth * scale;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);        //设置空心圆的颜色
        mBorderPaint.setStyle(Paint.Style.STROKE);  //设置空心
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        // A null source yields a null bitmap instead of throwing.
        if (source == null) return null;

        // The side is the shorter edge minus half the stroke, truncated. A 200x300 source with a
        // 6px border gives 197, cropped from x=1, y=51.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // With CLAMP tiling and a square shader bitmap, the disk of radius r shows the inscribed
        // circle of the cropped image.
        canvas.drawCircle(r, r, r, paint);
        if (mBorderPaint != null) {
            // A stroke is centered on its path, so shrinking the radius by half the width keeps
            // the whole ring inside the bitmap edge.
            canvas.drawCircle(r, r, r - (mBorderWidth / 2), mBorderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + "(" + mBorderWidth + "," + mBorderPaint.getColor() + ")";
    }
}
