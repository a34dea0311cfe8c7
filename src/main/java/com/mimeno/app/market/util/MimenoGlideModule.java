/*
 * Configures Glide's caching and decoding: a disk cache in the app's internal cache directory,
 * memory and bitmap pools sized by MemorySizeCalculator, and RGB_565 decoding; registerComponents
 * adds nothing.
 */
package com.mimeno.app.market.util;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;

public class MimenoGlideModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context paramContext, com.bumptech.glide.GlideBuilder paramGlideBuilder) {
        // 104857600 bytes is a 100 MiB limit.
        paramGlideBuilder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(paramContext, 104857600));
        com.bumptech.glide.load.engine.cache.MemorySizeCalculator calculator = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator(paramContext);
        // bitPoolSize holds the memory-cache size and arrayPoolSize the bitmap-pool size; they
        // size LruResourceCache and LruBitmapPool below.
        int bitPoolSize = calculator.getMemoryCacheSize();
        int arrayPoolSize = calculator.getBitmapPoolSize();

        DyLog.logDebug("GlideModule",bitPoolSize+","+arrayPoolSize+ ",1/8 memorysiz =" + 10485760);
        paramGlideBuilder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache(bitPoolSize));
        paramGlideBuilder.setBitmapPool(new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(arrayPoolSize));
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel.
        paramGlideBuilder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context paramContext, com.bumptech.glide.Glide registry) {
    }


}
