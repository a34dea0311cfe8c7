/*
 * Static factories that create ad objects from the third-party ad library: a native express
 * request, a banner placed into a caller's container, and a splash ad. Each one first checks
 * isAdEnabled and returns null (or does nothing) when it is false, so callers such as SplashADView
 * must handle a null result.
 */
package com.mimeno.sdk.gdtunion;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public final class AdLoader {

	public static void loadNativeExpressAd(Context context, NativeExpressAD.NativeExpressADListener adListener) {
		if (isAdEnabled(context)) {
			ADSize adSize = new ADSize(-1, -2);
			NativeExpressAD nativeExpressAD = new NativeExpressAD(context, adSize, "YOUR_GDT_APP_ID", "YOUR_NATIVE_EXPRESS_POS_ID", adListener);
			// Results arrive later through adListener, and nothing is returned here.
			nativeExpressAD.loadAD(5);
		}
	}

	public static BannerView loadBanner(Activity activity, ViewGroup container, String posId, LoggingBannerAdListener adListener) {
		if (isAdEnabled(activity)) {
			BannerView banner = new BannerView(activity, com.qq.e.ads.banner.ADSize.BANNER, "YOUR_GDT_APP_ID", posId);
			banner.setRefresh(10);
			banner.setShowClose(true);
			banner.setADListener(adListener);
			// The banner is attached to the container before it is returned, so the caller does
			// not need to add it.
			container.addView(banner);
			return banner;
		}
		return null;
	}

	public static SplashAD loadSplash(Activity activity, ViewGroup splashContainer, View skipContainer, SplashADListener adListener) {
		if (isAdEnabled(activity)) {
			SplashAD splashAD = new SplashAD(activity, splashContainer, skipContainer, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", adListener, 0);
			return splashAD;
		}
		return null;
	}

	private static boolean isAdEnabled(Context context) {
		// As written this returns true, so every load proceeds.
		return true;
	}

}
