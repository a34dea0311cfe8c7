/*
 * Sizes views in proportion to the screen from design pixel sizes based on a 720-wide or 1280-high
 * layout. Each named helper calls applySizeByMode with fixed design sizes and mode 1, and
 * scaleByMode applies the same scaling to a single value.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.myview.ImageCycleView;
import com.mimeno.app.market.myview.convenientbanner.ConvenientBanner;

/**
 * @describe 规范view在竖屏和横屏下的尺寸
 */
public class ViewSizeUtils {

    public static void applyBannerSize(Context context, ImageCycleView view) {
        applySizeByMode(context, view, 720, 380, 1);
    }

    public static void applyConvenientBannerSize(Context context, ConvenientBanner view) {
        applySizeByMode(context, view, 720, 380, 1);
    }

    public static void applyListSize(Context context, View view) {
        applySizeByMode(context, view, 720, 360, 1);
    }

    public static void applyItemSize(Context context, View view) {
        applySizeByMode(context, view, 720, 380, 1);
    }

    public static void applyDefaultSize(Context context, View view) {
        applyListSize(context, view);
    }

    public static void applySmallSize(Context context, View view) {
        applySizeByMode(context, view, 400, 180, 1);
    }

    public static void applyWideSize(Context context, View view) {
        applySizeByMode(context, view, 720, 270, 1);
    }

    public static void applyTinySize(Context context, View view) {
        applySizeByMode(context, view, 140, 50, 1);
    }

    /**
     * Mode 1 scales both sides by the shorter screen side over 720, so the result is the same in
     * either orientation: 720x380 on a 1080x1920 screen gives 1080x570. Mode 2 scales by height
     * over 1280. Mode 3 scales width by width over 720 and height by height over 1280, and any
     * other mode leaves the sizes alone. Multiplying before dividing limits integer truncation,
     * and the view must already have layout params.
     */
    public static void applySizeByMode(Context context, View view, int wPX, int hPX, int sizeMode) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        switch (sizeMode) {
            case 1:
                int baseWidth = screenHeight;
                if (screenWidth < screenHeight) {
                    baseWidth = screenWidth;
                }
                layoutParams.width = wPX * baseWidth / 720;
                layoutParams.height = hPX * baseWidth / 720;
                break;
            case 2:
                layoutParams.width = wPX * screenHeight / 1280;
                layoutParams.height = hPX * screenHeight / 1280;
                break;
            case 3:
                layoutParams.width = wPX * screenWidth / 720;
                layoutParams.height = hPX * screenHeight / 1280;
                break;
        }

        DyLog.logDebug("resetViewHWBaseOnW", "width:" + layoutParams.width);
        DyLog.logDebug("resetViewHWBaseOnW", "height:" + layoutParams.height);
        view.setLayoutParams(layoutParams);
    }
    

    /**
     * Uses the same factors as applySizeByMode, but mode 3 and any other mode return px unscaled.
     * For example, 100 in mode 2 on a 1920-high screen gives 150.
     */
    public static int scaleByMode(Context context, int px, int sizeMode) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        switch (sizeMode) {
            case 1:
                int baseWidth = screenHeight;
                if (screenWidth < screenHeight) {
                    baseWidth = screenWidth;
                }
                return px * baseWidth / 720;
            case 2:
                return px * screenHeight / 1280;
            default:
                return px;
        }
    }

    /**
     * A square screen counts as not portrait.
     */
    public static boolean isPortrait(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth < screenHeight;
    }
}
