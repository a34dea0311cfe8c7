/*
 * Static helpers for screens and the app: title bar and status bar setup, keyboard hiding, size,
 * duration and number formatting, package lookups and uninstall, navigation bar detection, a query
 * string of app metadata, and saving bitmaps. The methods are independent of one another except
 * for small chains such as initTitleBarRes to initTitleBar and getNavigationBarHeightIfShown to
 * hasNavigationBar. The only shared state is one static Random used by randomInt.
 */
package com.mimeno.app.market.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.game.config.GameConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class AppUtils {

	private static Random random = new Random();

	public static String buildTimestampName() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_");
		Calendar calendar = Calendar.getInstance();
		Date date = calendar.getTime();
		// The date prefix groups names by day, and Date.hashCode, which is derived from the
		// millisecond time, makes names differ within a day.
		return simpleDateFormat.format(date) + date.hashCode();
	}

	public static void initTitleBar(final Activity activity, CommonTitleView titleView, String title) {
		titleView.setCenterTitle(title);
		titleView.setTitleReturnVisibility(true);
		titleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
			@Override
			public void onLeftClick() {
				// Only the left (return) button has an action; it finishes the activity that owns
				// the bar.
				activity.finish();
			}

			@Override
			public void onRightClick() {

			}

			@Override
			public void onSecondRightClick() {

			}

			@Override
			public void OnSubmitClick() {

			}
		});
	}

	public static void initTitleBarRes(final Activity activity, CommonTitleView titleView, int stringId) {
		initTitleBar(activity, titleView, activity.getString(stringId));
	}

	/**
	 * 设置状态栏为黑色
	 *
	 * @param activity
	 */
	@TargetApi(19)
	public static void setStatusBarBlack(Activity activity) {
		int color = activity.getResources().getColor(com.mimeno.common.res.ResourceIds.Colors.black);
		setStatusBarColor(activity, color);
	}

	/**
	 * 设置状态栏颜色
	 * @param activity
	 * @param color
	 */
	@TargetApi(19)
	public static void setStatusBarColor(Activity activity, int color) {
		// Below API 19 the call does nothing. On 23 and later the tint alpha passed is 0f, below
		// that it is 0.5f.
		if (Build.VERSION.SDK_INT >= 19) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			StatusBarTinter tinter = new StatusBarTinter(activity);
			tinter.setTintColor(color);
			tinter.setTintAlpha(Build.VERSION.SDK_INT >= 23 ? 0f : 0.5f);
			tinter.setStatusBarTintEnabled(true);
		}
	}

	public static void hideKeyboard(Context context, View view) {
		if (view != null) {
			// Focus is cleared first so the view does not keep input focus after the keyboard
			// hides; a null view makes the method do nothing.
			view.clearFocus();
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	public static String maskPhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return "";
		}

		StringBuffer sb = new StringBuffer();
		// Input that fails the 11-digit check gives an empty string rather than the raw number,
		// e.g. "13812345678" becomes "138****5678" but "12345" becomes "".
		if (StringValidator.isPhoneNumber(phone)) {
			sb.append(phone.substring(0, 3));
			sb.append("****");
			sb.append(phone.substring(phone.length() - 4, phone.length()));
		}
		return sb.toString();
	}

	public static String getVersionName(Context context) {
		PackageManager packageManager = null;
		PackageInfo packageInfo = null;
		String versionName = null;

		if(context != null) {
			packageManager = context.getPackageManager();
		}else {
			// Returns null for a null context and also when the package lookup fails.
			return null;
		}

		try {
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * @param size  长度 byte
	 * @return 格式化后的数
	 */
	public static String formatByteSize(long size) {

		String fileSize = "";
		// The "#.00" pattern always prints two decimals and drops a leading zero, e.g. 512 gives
		// "512.00B", 1536 gives "1.50KB" and 0 gives ".00B"; sizes of 1 GiB and above use the
		// suffix "G".
		DecimalFormat fileSizeFormat = new DecimalFormat("#.00");
		if (size < 1024) {
			fileSize = fileSizeFormat.format((double) size) + "B";
		} else if (size < 1024 * 1024) {
			double kiloByte = size / 1024.0;
			fileSize = fileSizeFormat.format(kiloByte) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			double megaByte = size / (1024.0 * 1024);
			fileSize = fileSizeFormat.format(megaByte) + "MB";
		} else {
			double gigaByte = size / (1024.0 * 1024 * 1024);
			fileSize = fileSizeFormat.format(gigaByte) + "G";
		}
		return fileSize;
	}

	/**
	 * 获取可用内存
	 *
	 * @param context
	 * @return
	 */
	public static String getAvailableMemory(Context context) {

		try {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			return Formatter.formatFileSize(context.getApplicationContext(),
					mi.availMem);
		} catch (Exception e) {

		}
		// Any failure while querying the activity manager gives an empty string.
		return "";
	}

	public static int dpToPx(Context context, float dp) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// The dp value is scaled by the screen density and rounded, e.g. 16dp at density 2.0 gives
		// 32px.
		int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
		return px;
	}

	/**
	 * Check whether the decor view of the Activity contains a navigation bar background
	 *
	 * @param target
	 */
	public static boolean hasNavigationBar(@NonNull Activity target) {
		ViewGroup group = (ViewGroup) target.getWindow().getDecorView();
		if (null == group) {
			return false;
		}
		String packageName;
		// Only direct children of the decor view are checked; a child matches when its resource
		// entry name is "navigationBarBackground".
		for (int i = 0; i < group.getChildCount(); ++i) {
			packageName = group.getChildAt(i).getContext().getPackageName();
			if (group.getChildAt(i).getId() != View.NO_ID &&
					"navigationBarBackground".equals(target.getResources().getResourceEntryName(group.getChildAt(i).getId()))) {
				return true;
			}
		}

		return false;
	}

	private static boolean checkNavigationBar(Activity target) {
		return hasNavigationBar(target);
	}

	/**
	 * Get the height of the navigation bar
	 *
	 * @param context
	 * @return
	 */
	public static int getNavigationBarHeight(Context context) {
		Resources r = context.getResources();
		// Reads the platform's "navigation_bar_height" dimension, whether or not a bar is
		// currently shown.
		return r.getDimensionPixelSize(r.getIdentifier("navigation_bar_height", "dimen", "android"));
	}

	/**
	 * Return the height of the navigation bar, return 0 if there is no navigation bar
	 *
	 * @param target
	 * @return
	 */
	public static int getNavigationBarHeightIfShown(Activity target) {
		return (checkNavigationBar(target) ? getNavigationBarHeight(target) : 0);
	}

	/**
	 * 判断是否装包名为packageName的app
	 *
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		boolean installed = false;
		try {
			// The lookup uses the name as given and matches it exactly.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
			if (packageInfo != null) {
				//存在该应用
				installed = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			//没有安装
		}
		return installed;
	}

	/**
	 * 判断是否装包名为packageName的app,忽略大小写
	 *
	 * @param context
	 * @param packageName
	 * @return
	 */
	public synchronized static boolean isInstalledIgnoreCase(Context context, String packageName) {
		try {
			// Scans every installed package, which is slower than the exact lookup in
			// isAppInstalled but matches names regardless of case; any exception gives false.
			List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
			for (int i = 0; i < packages.size(); i++) {
				if (packages.get(i).packageName.equalsIgnoreCase(packageName))
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.gc();
		}
		return false;
	}

	/**
	 * 卸载包名为packageName的应用
	 *
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean uninstallPackage(Context context, String packageName) {
		if (packageName != null && packageName.length() != 0) {
			// The "package:" URI names the app for the system uninstall screen; NEW_TASK lets a
			// non-activity context start it.
			Uri packageUri = Uri.parse(new StringBuilder(32).append("package:").append(packageName).toString());
			Intent uninstallAppIntent = new Intent("android.intent.action.DELETE", packageUri);
			uninstallAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(uninstallAppIntent);
			// True only means the uninstall screen was launched, not that the app was removed;
			// null or empty names return false without launching anything.
			return true;
		}
		return false;
	}

	public static String getAppInfoParams() {
		BaseApplication application = BaseApplication.getInstance();
		StringBuilder sb = new StringBuilder();
		// The version code is appended as is, while each metadata field is URL-encoded; with no
		// metadata the string holds only apkVersion.
		sb.append("apkVersion=").append(getVersionCode(application));
		GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(application);
		if(metaInfo != null) {
			sb.append("&appId=").append(urlEncode(metaInfo.appId));
			sb.append("&spUserId=").append(urlEncode(metaInfo.channelSid));
			sb.append("&appVersionId=").append(urlEncode(metaInfo.versionId));
			sb.append("&acceptId=").append(urlEncode(metaInfo.acceptId));

		}
		return sb.toString();
	}

	public static String urlEncode(String str) {
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// If UTF-8 encoding is reported unsupported, the input is returned unchanged.
		return str;
	}

	public static String formatSizeMK(long size) {
		if (size > 1024 * 1024) {
			// Sizes above 1 MiB get one truncated decimal, e.g. 1572864 gives 1 + "." + (524288 *
			// 10 / 1048576 = 5) = "1.5M"; exactly 1048576 is not above the limit and gives
			// "1024K".
			return (size / (1024 * 1024)) + "." + (size % (1024 * 1024)) * 10 / (1024 * 1024) + "M";
		}
		return (size / 1024) + "K";
	}

	public static String getSavedSizeText(GameInfoBean gameInfo) {
		// The saving is measured against the online package size when it is nonzero, otherwise
		// against the compressed size.
		if (gameInfo.getOnlinePackageSize() != 0) {
			return formatSizeMK(gameInfo.getOriginalPackageSize() - gameInfo.getOnlinePackageSize());
		}
		return formatSizeMK(gameInfo.getOriginalPackageSize() - gameInfo.getCompressPackageSize());
	}

	public static String formatMillisDuration(long milliSeconds) {
		return formatDurationChinese(milliSeconds / 1000);
	}

	public static String formatDurationChinese(Long seconds) {
		Integer second = 1000;
		Integer minute = second * 60;
		Integer hour = minute * 60;
		Integer day = hour * 24;
		// Day and hour parts are added only when positive, and the minutes part is always present,
		// with "4分钟" whenever the computed minutes are 4 or fewer.
		Long day_data = seconds / (day);
		Long hour_data = (seconds - day_data * day) / (hour);
		Long min_data = (seconds - day_data * day - hour_data * (hour)) / (minute);
		Long sec_data = (seconds - day_data * day - hour_data * (hour) - min_data * (minute)) / (second);
		StringBuffer sb = new StringBuffer();
		if (day_data > 0) {
			sb.append(day_data + "天");
		}
		if (hour_data > 0) {
			sb.append(hour_data + "小时");
		}
		if (min_data > 4) {
			sb.append(min_data + "分钟");
		} else {
			sb.append("4分钟");
		}
		return sb.toString();
	}

	/**
	 * 保留两位小数
	 * @param f
	 * @return
	 */
	public static String formatDecimal(float f) {
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setMaximumFractionDigits(2);
		// At most two fraction digits in the default locale, e.g. 3.14159 gives "3.14" and 2.5
		// gives "2.5".
		return numberFormat.format(f);
	}

	public static int getVersionCode(Context context) {
		PackageManager packageManager = null;
		PackageInfo packageInfo = null;
		packageManager = context.getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// -1 marks a failed package lookup.
		return -1;
	}

	public static int randomInt(int min, int max) {
		// Both ends are inclusive, e.g. randomInt(1, 3) returns 1, 2 or 3; max must not be less
		// than min, or nextInt gets a bound below 1.
		return (random.nextInt(max - min + 1) + min);
	}

	public static boolean isTablet(Context context) {
		// Before API 21 the method always returns false.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return false;
		}
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (wm != null) {
			Display display = wm.getDefaultDisplay();
			Point point = new Point();
			display.getRealSize(point);
			float pointX, pointY;
			if (point.x < point.y) {
				pointX = point.x;
				pointY = point.y;
			} else {
				pointX = point.y;
				pointY = point.x;
			}
			// The long side divided by the short side decides the result, e.g. 2340 by 1080 is
			// about 2.17 and returns true, while 1920 by 1080 is about 1.78 and returns false.
			if (pointY / pointX >= 1.97f) {
				return true;
			}
		}
		return false;
	}

	public static String saveBitmap(File file, Bitmap bitmap) {
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		try {
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			// The bitmap is written as JPEG at quality 100; the path is returned on success and an
			// empty string after an IOException.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
			return file.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return "";
	}
}
