/*
 * Singleton that gets an AssetManager and Resources by calling static methods, through reflection,
 * on a plugin resource class named by a string.
 */
package com.mimeno.cpa.openapi.middleware.dispose;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.mimeno.cpa.helper.ReflectUtils;

public class CallBackUtils {
	private static final CallBackUtils mCallBackUtils = new CallBackUtils();
	
	public static CallBackUtils get(){
		return mCallBackUtils;
	}

	public AssetManager getAssets() {
		// The class is looked up by name at runtime, not linked at compile time.
		return (AssetManager) ReflectUtils.invokeStaticByName("com.mimeno.cpa.pay.plugin.ApkResource", "getNewAssets", new Class[]{}, new Object[]{});
	}
	
	public Resources getResources() {
		return (Resources) ReflectUtils.invokeStaticByName("com.mimeno.cpa.pay.plugin.ApkResource", "getNewResources", new Class[]{}, new Object[]{});
	}
}
