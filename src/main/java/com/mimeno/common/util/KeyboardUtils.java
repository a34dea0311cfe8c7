package com.mimeno.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入键盘相关工具类
 */
public final class KeyboardUtils {

    /**
     * 隐藏软键盘
     * @param context
     * @param editText
     */
    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 sets no restriction, so the keyboard is hidden however it was shown.
            imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
        }
    }

    /**
     * window 是否显示软件盘
     * @param window
     * @return
     */
    public static boolean isSoftInputStateVisible(Activity window) {
        // Compares only the state bits, so adjust bits set alongside the visible state are
        // ignored.
        return (window.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }
}
