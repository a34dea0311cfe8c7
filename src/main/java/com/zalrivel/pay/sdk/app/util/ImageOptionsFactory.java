package com.zalrivel.pay.sdk.app.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalrivel.pay.sdk.app.lib.image.core.ImageOptions;
import com.zalrivel.pay.sdk.app.lib.image.core.type.ScaleType;

public class ImageOptionsFactory {

	private static ImageOptionsFactory instance;

	private ImageOptionsFactory() {
	}

	/**
	 * Lazily creates the single instance, taking the lock only while it is still null.
	 */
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
	 * Builds new options on each call: cached in memory and on disk, EXIF orientation honoured,
	 * stretched to exact size, decoded as RGB_565 at two bytes per pixel.
	 */
	public ImageOptions buildDisplayOptions(Context context) {
		// 显示图片的配置
		ImageOptions displayImageOptions = new ImageOptions.Builder()
		        .cacheInMemory(true)
		        .cacheOnDisk(true)
		        .considerExifParams(true)
		        .imageScaleType(ScaleType.EXACTLY_STRETCHED)
		        .bitmapConfig(Bitmap.Config.RGB_565)
		        .build();
		return displayImageOptions;
	}
}
