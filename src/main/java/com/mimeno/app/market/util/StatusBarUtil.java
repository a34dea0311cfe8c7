package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status bar helpers: a transparent or coloured status bar drawn over by the content, light or
 * dark icons, and padding that keeps a title view clear of the bar.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return DensityUtil.getStatusBarHeight(context);
    }

    /** The content is laid out under a transparent status bar. */
    public static void setStatusBarTransparent(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void setImmersive(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void initWindow(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public static void applyStyle(Activity activity) {
        setStatusBarTransparent(activity);
    }

    /** The status bar in the given colour, with the content laid out under it. */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** The colour with the given alpha (0 transparent .. 1 opaque). */
    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        setStatusBarColor(activity, withAlpha(color, alpha));
    }

    public static void setStatusBarAlpha(Activity activity, int color, float alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    /** The colour with the given alpha (0..255). */
    public static void setColorWithAlpha(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, (color & 0x00ffffff) | ((alpha & 0xff) << 24));
    }

    private static int withAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (color & 0x00ffffff) | (a << 24);
    }

    /** FLAG_TRANSLUCENT_STATUS on or off. */
    public static void setTranslucentStatus(Window window, boolean on) {
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Mode 0: light icons on a dark bar; any other mode: dark icons on a light bar. */
    public static void setStatusBarMode(Activity activity, int mode) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mode == 0) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Dark icons, for a light status bar. */
    public static void setLightMode(Activity activity) {
        setStatusBarMode(activity, 1);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        setStatusBarMode(activity, 1);
    }

    /** The status bar back to the theme's: opaque, content below it, light icons. */
    public static void restoreStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        TypedArray themeColors = activity.obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        activity.getWindow().setStatusBarColor(themeColors.getColor(0, Color.BLACK));
        themeColors.recycle();
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void hideNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** The views already padded; a view tag would need an id of the app's own (not android.R's). */
    private static final Map<View, Boolean> PADDED_VIEWS = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    /**
     * Pads the view's top by the status bar height (once), so its content sits below the bar.
     */
    public static void applyStatusBarPadding(Context context, View view) {
        if (view == null || context == null) {
            return;
        }
        if (PADDED_VIEWS.containsKey(view)) {
            return;
        }
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        PADDED_VIEWS.put(view, Boolean.TRUE);
    }

    public static void fitStatusBar(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void fitsStatusBar(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void fitStatusBarHeight(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void fitTitleBar(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void fitTitleView(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void adjustForStatusBar(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void adjustTitleBar(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void adjustTitleLayout(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void adjustToolbar(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void applyPadding(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void applyTitleBarPadding(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void setPaddingForStatusBar(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void setStatusBarPadding(Context context, View view) {
        applyStatusBarPadding(context, view);
    }

    public static void offsetStatusBar(Context context, View view) {
        applyStatusBarPadding(context, view);
    }
}
