/*
 * Shows a full-screen overlay window holding a drawable, or the system wallpaper when none was
 * set, and hides it automatically after 12 seconds. One shared instance owns a FrameLayout that is
 * added to the WindowManager once and then reused; its screen orientation is set to portrait or
 * landscape from the drawable's shape. init must be called first, since the show path uses the
 * window manager and context it stores. dismiss only hides the view and leaves it attached, so a
 * later show makes it visible again.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class WallpaperWindow {

	private static final String TAG = "dd";
	private Context context;
	static WallpaperWindow instance;
	private WindowManager windowManager;
	private View wrapperView; //插入WindowManager的布局

	/**
	 * Bound to the main looper so dismiss runs on the UI thread whichever thread scheduled it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private WindowManager.LayoutParams layoutParams = null;

	private Runnable dismissTask = new Runnable() {
		@Override
		public void run() {
			dismiss();
		}
	};

	public static WallpaperWindow getInstance() {
		if (null == instance) {
			instance = new WallpaperWindow();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public void show(Drawable drawable) {
		setBackground(drawable);
		showAndScheduleDismiss();
	}

	public void showAndScheduleDismiss() {
		windowManager.getDefaultDisplay().getOrientation();

		// With no view yet or no background set, the system wallpaper becomes the background,
		// which also creates the view.
		if (null == wrapperView || null == wrapperView.getBackground()) {
			Drawable drawable = context.getWallpaper();
			setBackground(drawable);
		}

		if (!wrapperView.isShown()) {
			wrapperView.setVisibility(View.VISIBLE);
		}

		//开启定时关闭任务
		if (null != handler && null != dismissTask) {
			handler.removeCallbacks(dismissTask);
			// Removing the pending dismiss first means repeated shows restart the 12-second period
			// rather than stacking dismissals.
			handler.postDelayed(dismissTask, 1000 * 12);
		}
	}

	public void setBackground(Drawable drawable) {
		DyLog.logDebug(TAG, "[WindowWrapper] setBackground");
		// Without init nothing is created, and the drawable is ignored.
		if (null == context) {
			return;
		}
		if (null == wrapperView) {
			wrapperView = new FrameLayout(context);
			//设置WindowManager布局参数
			int type = WindowManager.LayoutParams.TYPE_PHONE;
			// TYPE_TOAST is used from API 19 up to but not including API 24, and TYPE_PHONE
			// otherwise.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				type = WindowManager.LayoutParams.TYPE_TOAST;
			}
			layoutParams = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT, type,
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
					PixelFormat.TRANSLUCENT);
			layoutParams.gravity = Gravity.TOP;
			// The view is added invisible, so it appears only when showAndScheduleDismiss makes it
			// visible.
			wrapperView.setVisibility(View.INVISIBLE);
			windowManager.addView(wrapperView, layoutParams);
		}

		if (null != wrapperView) {
			layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			// A drawable wider than it is tall switches to landscape; square or taller drawables
			// stay portrait.
			if (drawable.getIntrinsicHeight() < drawable.getIntrinsicWidth()) {
				layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}
			windowManager.updateViewLayout(wrapperView, layoutParams);
			wrapperView.setBackgroundDrawable(drawable);
		}
	}

	public void dismiss() {
		DyLog.logDebug(TAG, "[WindowWrapper] dismiss");
		if (null != windowManager && null != wrapperView) {
			// The view stays in the window manager, so later calls reuse it rather than adding
			// another.
			wrapperView.setVisibility(View.GONE);
		}
	}

	public void scheduleDismiss(long delay) {
		//开启定时关闭任务
		if (null != handler && null != dismissTask) {
			// Replaces any pending dismiss, so only the latest delay applies.
			handler.removeCallbacks(dismissTask);
			handler.postDelayed(dismissTask, delay);
		}
	}
}
