/*
 * Hands out one shared factory, created lazily under a class lock, that builds
 * universal-image-loader display options.
 */
package com.zalrivel.pay.sdk.app.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptionsFactory {

	private static ImageOptionsFactory instance;

	private ImageOptionsFactory() {
	}

	public static ImageOptionsFactory getInstance() {
		if (instance == null) {
			synchronized (ImageOptionsFactory.class) {
				if (instance == null) {
					instance = new ImageOptionsFactory();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns a new options object on each call, and context is not read. Images are cached in
	 * memory and on disk with EXIF orientation considered. RGB_565 decodes at two bytes per pixel
	 * instead of four.
	 */
	public DisplayImageOptions buildDisplayOptions(Context context) {
		// 显示图片的配置
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
		        .cacheInMemory(true)
		        .cacheOnDisk(true)
		        .considerExifParams(true)
		        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		        .bitmapConfig(Bitmap.Config.RGB_565)
		        .build();
		return displayImageOptions;
	}
}
