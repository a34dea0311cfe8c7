/*
 * Callbacks from SplashADView; onFinish receives true when the ad presents and false otherwise.
 */
package com.mimeno.sdk.gdtunion;

public interface SplashListener {

	void onClick();

	void onExposure();

	void onFinish(boolean success);

}
