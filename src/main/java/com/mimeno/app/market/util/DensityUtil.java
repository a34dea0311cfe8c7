package com.mimeno.app.market.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;

/**
 * Unit conversions between dp, sp and px, and small layout helpers that rest on them.
 */
public class DensityUtil {

    /** Width of the screens the layouts were drawn for, in dp. */
    private static final float DESIGN_WIDTH_DP = 360f;

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = ContextHolder.getContext();
        }
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** dp to px with the application's metrics. */
    public static int dp2px(float dp) {
        return dip2px(null, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int pxToSp(Context context, float px) {
        return (int) (px / metrics(context).scaledDensity + 0.5f);
    }

    /**
     * A text size in sp scaled by the screen's width against the 360 dp design width.
     */
    public static float scaleSize(Context context, float size) {
        DisplayMetrics dm = metrics(context);
        float widthDp = dm.widthPixels / dm.density;
        return widthDp <= 0 ? size : size * widthDp / DESIGN_WIDTH_DP;
    }

    public static float scaleTextSize(Context context, float size) {
        return scaleSize(context, size);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean hasNavigationBar(Resources res) {
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /** The id of the system's navigation bar height dimension, 0 when there is none. */
    public static int getNavigationBarId(Context context) {
        return context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
    }

    public static int getNavigationBarHeight(Context context, int id) {
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /** Measures the view unconstrained, so its measured size can be read before layout. */
    public static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }

    public static void measureView(View view) {
        measure(view);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** Lists scroll without the over-scroll glow. */
    public static void adaptRecyclerView(Context context, RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public static void adjustRecyclerView(Context context, RecyclerView recyclerView) {
        adaptRecyclerView(context, recyclerView);
    }

    public static void applyRecyclerDensity(Context context, RecyclerView recyclerView) {
        adaptRecyclerView(context, recyclerView);
    }

    public static void setupRecyclerView(Context context, RecyclerView recyclerView) {
        adaptRecyclerView(context, recyclerView);
    }

    public static void adjustView(Context context, RecyclerView recyclerView) {
        adaptRecyclerView(context, recyclerView);
    }

    /**
     * Narrows each tab of the layout to marginDp on both sides, so the indicator under it is
     * no wider than the tab's text area.
     */
    public static void setTabIndicatorWidth(final TabLayout tabLayout, final float marginDp) {
        if (tabLayout == null) {
            return;
        }
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
                    return;
                }
                LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                        tabLayout.getResources().getDisplayMetrics());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    tab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    p.width = 0;
                    p.weight = 1;
                    p.leftMargin = margin;
                    p.rightMargin = margin;
                    tab.setLayoutParams(p);
                    tab.invalidate();
                }
            }
        });
    }

    public static void adjustTabIndicator(TabLayout tabLayout, float marginDp) {
        setTabIndicatorWidth(tabLayout, marginDp);
    }

    /** Tabs with 10 dp on each side. */
    public static void adjustTabLayout(TabLayout tabLayout) {
        setTabIndicatorWidth(tabLayout, 10f);
    }

    public static void setupTabIndicator(TabLayout tabLayout) {
        setTabIndicatorWidth(tabLayout, 10f);
    }
}
