/*
 * Wraps Glide to load images into ImageView objects, with one static method for each mix of source
 * (URL string or resource id), decoding mode, placeholder and error drawables, cropping and shape
 * transform. Each loader first returns quietly when the context is null or is an Activity that is
 * finishing or destroyed. It then builds a single Glide request tied to that context's lifecycle.
 * The shape transforms come from RoundedCornersTransformation and the circle transformation
 * classes. clearCache and pauseRequests act on Glide's shared state rather than on one view.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.resource.R;

/**
 * 图片加载封装工具类 - 基于 Glide
 */
public class ImageLoaderUtil {

    /**
     * URI scheme prefixes that callers can use to build image strings; none of the loaders here
     * adds or checks them.
     */
    public static String HTTP_PREFIX = "http://";
    public static String FILE_PREFIX = "file://";
    public static String DRAWABLE_PREFIX = "drawable://";
    public static String ASSETS_PREFIX = "assets://";

    /**
     * Treats a null activity as destroyed. Activity.isDestroyed exists only from API 17, so on
     * older devices only isFinishing is checked.
     */
    private static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) return true;
        if (activity.isFinishing()) return true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed();
        }
        return false;
    }

    /**
     * 加载图片
     */
    public static void display(Context context, String url, ImageView imageView) {
        if (context == null) return;
        // Glide.with throws for a destroyed Activity, so the request is skipped instead; contexts
        // that are not an Activity, such as the application context, always go through.
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void displayResource(Context context, int resId, ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * 加载本地资源图片（缓存原图）
     */
    public static void displayResourceSource(Context context, int resId, ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // SOURCE keeps the unmodified source data in the disk cache instead of the transformed
        // result.
        Glide.with(context)
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 加载 bitmap 到 ImageView
     */
    public static void displayBitmap(Context context, String url, ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // asBitmap decodes to a static Bitmap, so an animated GIF shows only one frame.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(imageView);
    }

    /**
     * 加载图片（带默认图）
     */
    public static void displayWithSize(Context context, String url, ImageView imageView, int defaultResId, int errorResId) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // The placeholder shows while the load runs, and the error drawable replaces it if the
        // load fails.
        Glide.with(context)
                .load(url)
                .placeholder(defaultResId)
                .error(errorResId)
                .into(imageView);
    }

    /**
     * 加载图片（带默认图，无动画）
     */
    public static void displayWithSizeNoAnim(Context context, String url, ImageView imageView, int defaultResId, int errorResId) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // Builds the same request as displayWithSizeCenterCrop; centerCrop scales the image to
        // fill the view and trims what overflows.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(defaultResId)
                .error(errorResId)
                .into(imageView);
    }

    /**
     * 加载图片（带默认图，CENTER_CROP）
     */
    public static void displayWithSizeCenterCrop(Context context, String url, ImageView imageView, int defaultResId, int errorResId) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(defaultResId)
                .error(errorResId)
                .into(imageView);
    }

    /**
     * 加载图片（带默认图）
     */
    public static void displayWithSizeFallback(Context context, String url, ImageView imageView, int defaultResId, int errorResId) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // Repeats the guards before delegating, so on this path the checks run twice with the same
        // outcome.
        displayWithSize(context, url, imageView, defaultResId, errorResId);
    }

    /**
     * 加载圆角图片
     * @param radius    圆角半径 (dp)
     */
    public static void displayRounded(Context context, String url, ImageView imageView, int cornerDp, int strokeDp, int radius) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // strokeDp is passed as the placeholder resource id and cornerDp as the error resource id,
        // while radius, in dp, goes to the transformation.
        Glide.with(context)
                .load(url)
                .placeholder(strokeDp)
                .error(cornerDp)
                .transform(new RoundedCornersTransformation(context, radius))
                .into(imageView);
    }

    /**
     * 加载圆角图片（无动画）
     */
    public static void displayRoundedNoAnim(Context context, String url, ImageView imageView, int cornerDp, int strokeDp, int radius) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // Differs from displayRounded only by the centerCrop call.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(strokeDp)
                .error(cornerDp)
                .transform(new RoundedCornersTransformation(context, radius))
                .into(imageView);
    }

    /**
     * 加载图片（圆角 + 加载默认图样式）
     * @param rounded true=圆角，false=正常
     */
    public static void displayWithLoading(Context context, String url, ImageView imageView, boolean rounded) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // Both branches use the same built-in loading drawable for placeholder and error; true
        // adds a fixed corner radius of 6 dp.
        if (rounded) {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.img_loading_default_color)
                    .error(R.drawable.img_loading_default_color)
                    .transform(new RoundedCornersTransformation(context, 6))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.img_loading_default_color)
                    .error(R.drawable.img_loading_default_color)
                    .into(imageView);
        }
    }

    /**
     * 加载圆形图片
     */
    public static void displayCircle(Context context, String url, ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // The circle shape comes entirely from CircleCropTransformation, which is built with the
        // same context.
        Glide.with(context)
                .load(url)
                .transform(new CircleCropTransformation(context))
                .into(imageView);
    }

    /**
     * 加载圆形图片（带默认图）
     */
    public static void displayBitmapWithSize(Context context, String url, ImageView imageView, int errorResId, int defaultResId) {
        // Parameter order here puts the error resource before the default one, the reverse of
        // displayWithSize.
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        Glide.with(context)
                .load(url)
                .placeholder(defaultResId)
                .error(errorResId)
                .transform(new CircleCropTransformation(context))
                .into(imageView);
    }

    /**
     * 加载圆形边框图片
     */
    public static void displayCorners(Context context, String url, ImageView imageView,
                                      int borderWidther, int borderColor, int errorResId, int defaultResId) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // borderWidther and borderColor are passed unchanged to CircleBorderTransformation, which
        // decides their units.
        Glide.with(context)
                .load(url)
                .placeholder(defaultResId)
                .error(errorResId)
                .transform(new CircleBorderTransformation(context, borderWidther, borderColor))
                .into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void displayResourceDefault(Context context, int resId, ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // Builds the same request as displayResource.
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * 加载本地资源图片（默认图 + 错误图 + 圆形）
     */
    public static void displayResourceWithSize(Context context, int resId, ImageView imageView, int errorResId, int defaultResId) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // A resource id gets the same placeholder, error drawable and circle crop that
        // displayBitmapWithSize gives a URL.
        Glide.with(context)
                .load(resId)
                .placeholder(defaultResId)
                .error(errorResId)
                .transform(new CircleCropTransformation(context))
                .into(imageView);
    }

    /**
     * 加载图片（指定宽高）
     */
    public static void displayWithOverride(Context context, String url, int width, int height, ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // override decodes to width by height in pixels, whatever the ImageView's measured size.
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }

    /**
     * 加载图片无动画
     */
    public static void displayNoAnimation(Context context, String url, ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 使用原图缓存策略加载
     */
    public static void displaySourceOnly(Context context, String url, ImageView imageView) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // asGif expects GIF data, so a source that is not a GIF fails the load; SOURCE caching
        // keeps the original bytes that the animation is played from.
        Glide.with(context)
                .load(url)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 使用原图缓存策略加载（带资源参数）
     */
    public static void displaySourceOnlyWithSize(Context context, String url, ImageView imageView, int defaultResId, int errorResId) {
        if (context == null) return;
        if (context instanceof Activity && isActivityDestroyed((Activity) context)) return;
        // Works like displaySourceOnly, adding drawables shown while loading and on failure.
        Glide.with(context)
                .load(url)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defaultResId)
                .error(errorResId)
                .into(imageView);
    }

    /**
     * 清空缓存
     */
    public static void clearCache(Context context) {
        // Skipped when ApkStorage reports the context is in its root directory; Glide requires
        // clearMemory to run on the main thread, so call this from there.
        if (!ApkStorage.isInApklRootDir(context)) {
            Glide.get(context).clearMemory();
            Glide.with(context).onLowMemory();
        }
    }

    /**
     * 暂停加载图片
     */
    public static void pauseRequests(Context context) {
        // Requests tied to this context stay paused until Glide's resumeRequests is called; unlike
        // the loaders, no null or Activity check runs first.
        Glide.with(context).pauseRequests();
    }
}
