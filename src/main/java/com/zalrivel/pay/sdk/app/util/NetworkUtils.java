/*
 * Reports whether any network is currently connected.
 */
package com.zalrivel.pay.sdk.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

@SuppressLint("DefaultLocale")
public class NetworkUtils {

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] info = manager.getAllNetworkInfo();
		if (info != null) {
			for (int i = 0; i < info.length; i++) {
				// Returns true at the first network whose state is CONNECTED. A null context, a
				// null array or no connected entry gives false.
				if (info[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

}
