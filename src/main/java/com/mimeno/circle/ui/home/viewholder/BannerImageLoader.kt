/*
 * Adapts the banner widget's image loading to ImageLoaderUtil by passing each banner item through
 * as a string.
 */
package com.mimeno.circle.ui.home.viewholder

import android.content.Context
import android.widget.ImageView

import com.mimeno.app.market.util.ImageLoaderUtil
import com.youth.banner.loader.ImageLoader

/**
 *
 * banner控件的图片加载类
 */
class BannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context?, o: Any?, view: ImageView?) {
        // Each item must be a String or null, or the cast throws.
        ImageLoaderUtil.display(context, o as String?, view)
    }
}
