package com.mimeno.common.util.image;

import android.content.Context;

import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.b.e;

import java.io.File;

public class GlideCacheHelper {

    public static File getCachedFile(Context context, String url) {
        // 250 MiB, which is 262,144,000 bytes.
        int diskCacheSize = 1024 * 1024 * 250;
        File resultFile = null;
        try {
            // Exceptions are swallowed, so any failure returns null.
            resultFile = e.a(i.a(context), diskCacheSize)
                    .a(new UrlCacheKey(url, com.bumptech.glide.f.b_2.a()));
        } catch (Exception e) {
        }
        return resultFile;
    }
}
