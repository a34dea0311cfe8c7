/*
 * Static helpers for the circle screens: turning compact time strings into Chinese relative
 * labels, formatting durations and controlling the soft keyboard around a comment input.
 * formatElapsedTime produces strings such as 3d or 5h, which formatRelativeTime turns into display
 * text. handleTouchOutside combines isTouchOutside and hideKeyboard to dismiss the keyboard when a
 * tap lands off the comment box. None of the methods keep state.
 */
package com.mimeno.circle.dynamic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mimeno.app.market.util.AppUtils;
import com.mimeno.common.view.CircleCommentEdit;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class CircleViewUtils {
    public static String formatRelativeTime(String relativeTime) {
        String newRelaticeTime;
        // Null or empty input gives the just-now label; a trailing d, h or m is stripped and the
        // number placed in the matching template, so "3d" gives 3天前 and "10m" gives 10分钟前. Any
        // other value, including an s form such as "30s", is returned unchanged.
        if (TextUtils.isEmpty(relativeTime)) {
            newRelaticeTime = "刚刚";
//        发布于/天/小时/分钟前
        } else if (relativeTime.endsWith("d")) {
            newRelaticeTime = String.format("%s天前", relativeTime.substring(0, relativeTime.length() - 1));
        } else if (relativeTime.endsWith("h")) {
            newRelaticeTime = String.format("%s小时前", relativeTime.substring(0, relativeTime.length() - 1));
        } else if (relativeTime.endsWith("m")) {
            newRelaticeTime = String.format("%s分钟前", relativeTime.substring(0, relativeTime.length() - 1));
        } else {
            newRelaticeTime = relativeTime;
        }
        return newRelaticeTime;
    }

    public static String formatDuration(int duration) {
        String min;
        // Treats duration as seconds and formats the millisecond value in GMT so no local offset
        // shifts the minutes; hours are not shown, so 125 gives 02:05 and 3725 also gives 02:05.
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        min = sdf.format(duration * 1000);
        return min;
    }

    /**
     * 收起软件盘
     */
    public static void hideKeyboard(Context ctx, View view) {
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Asks the input method to hide only when it reports being active; the view is used only
        // for its window token.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(Context ctx, final View view) {
        if (ctx == null) {
            return;
        }
        // A finishing activity, or from API 17 a destroyed one, returns before any input method
        // call is made.
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 17) {
                if ((((Activity) ctx).isDestroyed())) {
                    return;
                }
            }
        }
        ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
        ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    /**
     * 触摸输入框以外区域,隐藏键盘
     *
     * @param activity
     * @param v
     * @param circleCommentEdit
     */
    public static void handleTouchOutside(Activity activity, MotionEvent v, CircleCommentEdit circleCommentEdit) {
        // Acts only on ACTION_DOWN, so a gesture is judged once at its start. Focus is cleared
        // only when the input is empty, so a typed draft keeps focus while the keyboard goes away.
        if (v.getAction() == MotionEvent.ACTION_DOWN) {
            View view = activity.getCurrentFocus();
            if (isTouchOutside(circleCommentEdit, v) && view != null) {
                hideKeyboard(activity, view);
                if (circleCommentEdit.getEdt_input().length() == 0) {
                    circleCommentEdit.getEdt_input().clearFocus();
                }
            }
        }
    }

    public static boolean isTouchOutside(View view, MotionEvent event) {
        // A null view reports not outside, so nothing gets hidden. Otherwise the event's x and y
        // are compared with the view's window position using strict bounds, so a touch exactly on
        // an edge counts as outside.
        if (view != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeyboardVisible(Activity activity) {
        // A null, finishing or destroyed activity is reported as having the keyboard visible.
        if (activity != null && !activity.isFinishing()) {
            if (Build.VERSION.SDK_INT >= 17) {
                if ((activity.isDestroyed())) {
                    return true;
                }
            }
            // 顶层Activity的根View
            View contentView = activity.getWindow().getDecorView();
            int statusBarH = AppUtils.getNavigationBarHeightIfShown(activity);
            int contentHeight = contentView.getHeight() - statusBarH;
//            后者：应用区域的顶部和底部之间的距离
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // Any difference between the visible frame's bottom and the decor height minus the
            // getNavigationBarHeightIfShown value counts as shown; for example, with a decor
            // height of 1920 and no bar, a bottom of 1120 gives 800 and true, and a bottom of 1920
            // gives false.
            if ((contentHeight - rect.bottom) == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 设置EditText是否可输入
     *
     * @param editText
     * @param enabled  是否可输入
     */
    public static void setEditTextEnabled(EditText editText, boolean enabled) {
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
        editText.setLongClickable(enabled);

        // Enabling resets the input type to plain text, replacing any other input type set on the
        // field earlier.
        editText.setInputType(enabled ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

     /**
     * 获取时间
     *
     * @param time 传进来的时间
     * @return
     */
    public static String formatElapsedTime(final long time) {
        String str = "";
        // Thresholds are strict and divisions truncate: 90,000,000 ms gives 1d, exactly 86,400,000
        // gives 24h, and 1000 ms or less returns an empty string, which formatRelativeTime shows
        // as the just-now label.
        if (time > (1000*60*60*24)) {
            str = (time / (1000 * 60*60*24)) + "d";
        } else if (time > (1000*60*60)) {
                 str = (time / (1000 * 60*60)) + "h";
        } else if (time > 1000*60) {
                 str = (time / (1000 * 60)) + "m";
        } else if (time > 1000) {
                 str = (time / (1000)) + "s";
        }
        return str;
    }
}
