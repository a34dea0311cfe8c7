/*
 * Glide transformation that blurs a bitmap by first shrinking it by the sampling factor onto a
 * pooled ARGB_8888 bitmap and then blurring that smaller copy. On API 18 and above it tries
 * BitmapBlurUtil first and falls back to StackBlurUtils if RenderScript throws RSRuntimeException.
 * Below API 18 it goes straight to StackBlurUtils. The result is wrapped in a BitmapResource tied
 * to the same pool, and getId folds radius and sampling into the cache key.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

public class BlurTransformation implements com.bumptech.glide.load.Transformation<Bitmap> {

    private static int MAX_RADIUS = 25;// 模糊程度
    /**
     * A sampling of 1 means no downscaling, so the blurred bitmap is the same size as the source.
     */
    private static int DEFAULT_DOWN_SAMPLING = 1;// 缩小图片的采样倍数

    private Context mContext;
    private com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool mBitmapPool;
    private int mRadius;
    private int mSampling;

    public BlurTransformation(Context context, int radius) {
        this(context, com.bumptech.glide.Glide.get(context).getBitmapPool(), radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, int radius, int sampling) {
        // The application context is kept rather than the caller's, so a long-lived transformation
        // does not pin an Activity.
        this.mContext = context.getApplicationContext();
        this.mBitmapPool = pool;
        this.mRadius = radius;
        this.mSampling = sampling;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<Bitmap> transform(com.bumptech.glide.load.engine.Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();// 需要模糊的图片
        int width = source.getWidth();
        int height = source.getHeight();
        // Integer division truncates, so a 101x50 source with sampling 2 becomes 50x25. Sampling
        // must be at least 1, because 0 throws ArithmeticException.
        int scaledWidth = width / mSampling;
        int scaledHeight = height / mSampling;
        // 优先从 Bitmap 池中复用
        Bitmap bitmap = mBitmapPool.get(scaledWidth, scaledHeight, Bitmap
                .Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap
                    .Config.ARGB_8888);
        }
        // 创建的一个空白的Canvas进行绘制原始图的替换Bitmap
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at 0,0, land exactly
        // inside the smaller bitmap. The filter flag smooths that downscale.
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        Bitmap blurResult = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                blurResult = BitmapBlurUtil.blur(mContext, bitmap, mRadius);
            } catch (RSRuntimeException e) {
                blurResult = StackBlurUtils.stackBlur(bitmap, mRadius, true);
            }
        } else {
            blurResult = StackBlurUtils.stackBlur(bitmap, mRadius, true);
        }

        // Passing the pool lets the blurred bitmap go back to the pool when Glide releases the
        // resource.
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(blurResult, mBitmapPool);
    }

    @Override
    public String getId() {
        // Two instances with equal radius and sampling produce the same id, so Glide treats their
        // cached outputs as interchangeable.
        return "BlurTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")";
    }
}
