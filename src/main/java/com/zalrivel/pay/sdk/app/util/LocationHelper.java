/*
 * Keeps the latest latitude and longitude as strings in one shared instance. Both start as empty
 * strings and updateLocation overwrites them. getCoordinates returns the array itself, so a caller
 * holding it sees later updates.
 */
package com.zalrivel.pay.sdk.app.util;

import android.location.Location;
import android.location.LocationListener;
import android.text.TextUtils;

public class LocationHelper {
	private final int requestCode = 1001;
	private final long minTimeMs = 3000;
	/**
	 * 10 * 1000 = 10000 metres.
	 */
	private final float minDistanceM = 10 * 1000;
	private static LocationHelper instance;
	private String[] coordinates = { "", "" };

	// 本地地址
	LocationListener locationListener;

	private LocationHelper() {
		locationListener = new LocationUpdateListener(this);
	}

	public static synchronized LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	/**
	 * refresh the stored coordinates from the given location
	 * 
	 * @param location
	 *            the new location
	 */
	final void updateLocation(Location location) {
		if (!TextUtils.isEmpty(String.valueOf(location.getLatitude())) && !TextUtils.isEmpty(String.valueOf(location.getLongitude()))) {
			coordinates[0] = String.valueOf(location.getLatitude());
			coordinates[1] = String.valueOf(location.getLongitude());
		}
	}

	public String[] getCoordinates() {
		return coordinates;
	}

}
