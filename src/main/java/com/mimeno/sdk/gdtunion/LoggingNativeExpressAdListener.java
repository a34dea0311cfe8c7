/*
 * A base listener for native express ads that logs each lifecycle callback under one tag and
 * leaves onADLoaded and onADClosed for subclasses to supply. On render success it also logs a
 * summary of the ad's bound data. getAdInfo builds that summary and calls getVideoInfo for video
 * ads.
 */
package com.mimeno.sdk.gdtunion;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

public abstract class LoggingNativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {

	@Override
	public void onNoAD(AdError error) {
		Log.i("NativeExpressADListener",
				String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
	}
	
	@Override
	public void onRenderFail(NativeExpressADView adView) {
		Log.i("NativeExpressADListener", "onRenderFail: " + adView.toString());
	}

	@Override
	public void onRenderSuccess(NativeExpressADView adView) {
		Log.i("NativeExpressADListener", "onRenderSuccess: " + adView.toString() + ", adInfo: " + getAdInfo(adView));
	}
	
	@Override
	public void onADExposure(NativeExpressADView adView) {
		Log.i("NativeExpressADListener", "onADExposure: " + adView.toString());
	}

	@Override
	public void onADClicked(NativeExpressADView adView) {
		Log.i("NativeExpressADListener", "onADClicked: " + adView.toString());
	}

	@Override
	public void onADLeftApplication(NativeExpressADView adView) {
		Log.i("NativeExpressADListener", "onADLeftApplication: " + adView.toString());
	}

	@Override
	public void onADOpenOverlay(NativeExpressADView adView) {
		Log.i("NativeExpressADListener", "onADOpenOverlay: " + adView.toString());
	}

	@Override
	public void onADCloseOverlay(NativeExpressADView adView) {
		Log.i("NativeExpressADListener", "onADCloseOverlay");
	}

	/**
	 * Builds a string such as "title:T,desc:D,patternType:1" from the bound data, and returns null
	 * when the view has no bound data. It is protected so subclasses can reuse it.
	 */
	protected String getAdInfo(NativeExpressADView adView) {
		AdData adData = adView.getBoundData();
		if (adData != null) {
			StringBuilder infoBuilder = new StringBuilder();
			infoBuilder.append("title:").append(adData.getTitle()).append(",");
			infoBuilder.append("desc:").append(adData.getDesc()).append(",");
			infoBuilder.append("patternType:").append(adData.getAdPatternType());
			if (adData.getAdPatternType() == 2) { // 若广告为视频广告
				// If the player property is absent, getVideoInfo returns null, and the builder
				// appends it as the text null.
				infoBuilder.append(", video info: ")
						.append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
			}
			return infoBuilder.toString();
		}
		return null;
	}

	/**
	 * Formats the player's state, duration and current position, or returns null when there is no
	 * player.
	 */
	private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
		if (videoPlayer != null) {
			return "state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:"
					+ videoPlayer.getCurrentPosition();
		}
		return null;
	}

}
