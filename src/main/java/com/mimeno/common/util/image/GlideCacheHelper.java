/*
 * Finds the file Glide has cached for a URL by looking up a UrlCacheKey with an empty signature in
 * the photo cache directory. Returns null if nothing is cached or any exception is thrown.
 */
package com.mimeno.common.util.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class GlideCacheHelper {

    public static File getCachedFile(Context context, String url) {
        int diskCacheSize = 1024 * 1024 * 250;
        File resultFile = null;
        try {
            resultFile = DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), diskCacheSize)
                    .get(new UrlCacheKey(url, com.bumptech.glide.signature.EmptySignature.obtain()));
        } catch (Exception e) {
        }
        return resultFile;
    }
}
