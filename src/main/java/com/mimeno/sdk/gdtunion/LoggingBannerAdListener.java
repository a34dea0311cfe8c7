/*
 * A banner listener that only logs two events: a load failure with its error code and message, and
 * a successful receipt. All other callbacks keep the base class behaviour.
 */
package com.mimeno.sdk.gdtunion;

import android.util.Log;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

public class LoggingBannerAdListener extends AbstractBannerADListener {

	@Override
	public void onNoAD(AdError error) {
		Log.i("BannerADListener", String.format("Banner onNoAD，eCode = %d, eMsg = %s",
				error.getErrorCode(), error.getErrorMsg()));
	}

	@Override
	public void onADReceiv() {
		Log.i("BannerADListener", "ONBannerReceive");
	}

}
