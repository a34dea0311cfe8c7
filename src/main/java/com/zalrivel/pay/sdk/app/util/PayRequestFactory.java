/*
 * Assembles the LocationRequest for the order query from the caller's parameter string,
 * LocationHelper's coordinates and DeviceUtils' device token.
 */
package com.zalrivel.pay.sdk.app.util;

import android.content.Context;

import com.zalrivel.pay.sdk.app.entity.response.LocationRequest;

public class PayRequestFactory {
	public static LocationRequest buildRequest(Context context, String paramStr) {
		LocationRequest pojo = new LocationRequest();
		LocationHelper helper = LocationHelper.getInstance();
		String[] location = helper.getCoordinates();
		pojo.paramStr = paramStr;
		// LocationHelper's array has two entries from the start, so before any update lat and lon
		// are empty strings.
		if (location.length == 2) {
			pojo.lat = location[0];
			pojo.lon = location[1];
		} else {
			pojo.lat = "";
			pojo.lon = "";
		}
		pojo.userDeviceToken = DeviceUtils.getDeviceId2(context);
		return pojo;
	}
}
