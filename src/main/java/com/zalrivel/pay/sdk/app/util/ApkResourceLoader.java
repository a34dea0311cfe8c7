/*
 * Prepares SDK resources in two independent steps. The first checks for the resource package in
 * assets and initialises the plugin manager; the second creates the app folders and the
 * configuration. Only the first step's outcome goes into loaded, read through isLoaded. The
 * boolean loadResources returns reflects only the second step, so it can be true while isLoaded is
 * false.
 */
package com.zalrivel.pay.sdk.app.util;

import android.content.Context;

import com.zalrivel.pay.sdk.app.common.contants.AppConfiguration;
import com.zalrivel.pay.sdk.app.common.contants.Constants;
import com.zalrivel.pay.sdk.app.apk.plugin.PluginManager;

public class ApkResourceLoader {
	private boolean loaded = false;
	private static ApkResourceLoader instance;

	private ApkResourceLoader() {

	}

	public static ApkResourceLoader getInstance() {
		if (instance == null) {
			instance = new ApkResourceLoader();
		}
		return instance;
	}

	public boolean loadResources(Context context) {

		try {
			// Opening and closing the asset only proves it exists; a missing file throws, which
			// sets loaded to false.
			context.getAssets().open(AppConfiguration.RES_APK_NAME).close();
			PluginManager pluginLoader = PluginManager.getInstance(context, context.getApplicationContext().getResources(), context.getApplicationContext().getClassLoader());
			pluginLoader.init();
			loaded = true;
		} catch (Exception e) {
			loaded = false;
			Logger.logErrorRelease(Constants.LOG_TAG, "资源加载异常");
		}
		try {
			StorageUtils.createAppDirectory(context);
			AppConfiguration.getInstance().init(context);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean isLoaded() {
		return loaded;
	}

}
