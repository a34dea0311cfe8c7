/*
 * Produces a device token for payment requests. Without READ_PHONE_STATE on API 23 or later it
 * returns a random UUID that is kept in a file and reused. Otherwise it returns the MD5 of the
 * telephony device id, a digit string from Build fields and ANDROID_ID, as 32 lowercase hex
 * characters.
 */
package com.zalrivel.pay.sdk.app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceUtils {
	public static String getDeviceId2(Context context) {
		if (!hasPhoneStatePermission(context)) {
			return getOrCreateUuid(context);
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice = tm.getDeviceId();
		StringBuilder uuid = new StringBuilder();
		// Each Build field adds one digit, its length mod 10, giving 13 digits. A field of length
		// 12, for example, adds 2.
		uuid.append(Build.BOARD.length() % 10);
		uuid.append(Build.BRAND.length() % 10);
		uuid.append(Build.CPU_ABI.length() % 10);
		uuid.append(Build.DEVICE.length() % 10);
		uuid.append(Build.DISPLAY.length() % 10);
		uuid.append(Build.HOST.length() % 10);
		uuid.append(Build.ID.length() % 10);
		uuid.append(Build.MANUFACTURER.length() % 10);
		uuid.append(Build.MODEL.length() % 10);
		uuid.append(Build.PRODUCT.length() % 10);
		uuid.append(Build.TAGS.length() % 10);
		uuid.append(Build.TYPE.length() % 10);
		uuid.append(Build.USER.length() % 10);
		String m_szLongID = tmDevice + uuid.toString() + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		MessageDigest m = null;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
		byte p_md5Data[] = m.digest();

		String m_szUniqueID = new String();
		for (int i = 0; i < p_md5Data.length; i++) {
			int b = (0xFF & p_md5Data[i]);
			// Pads small bytes so each byte gives two characters: 0x0A becomes 0a, while 0xF3
			// (243) becomes f3.
			if (b <= 0xF) {
				m_szUniqueID += "0";
			}
			m_szUniqueID += Integer.toHexString(b);
		}
		return m_szUniqueID;

	}

	private static boolean hasPhoneStatePermission(Context context) {
		boolean result = context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

		// Below API 23 the permission counts as granted whatever checkPermission returned.
		if (!result && Build.VERSION.SDK_INT >= 23) {
			return false;
		}
		return true;
	}
	
	private static String getOrCreateUuid(Context context) {
		String uuid = StorageUtils.readFile(StorageUtils.getImeiPath(context));
		// When the file is missing, empty or unreadable, a new UUID is made and written. Later
		// calls read that same value back.
		if (android.text.TextUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			StorageUtils.writeFile(StorageUtils.getImeiPath(context), uuid);
		}
		return uuid;
	}
	
	
}
