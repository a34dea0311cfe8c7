/*
 * Static UI helpers for forms: a colored error on a text field, hiding the soft keyboard, and
 * opening the dialer with a number.
 */
package com.mimeno.cpa.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * @function :表单相关
 */
public class FormUtils {
    /**
     * @function:显示错误信息
     * @param textView
     *          输入框
     * @param errorText
     *          错误信息内容
     */
    public static void showError(TextView textView, String errorText){
        // Wraps the text in a font tag with a fixed color so Html.fromHtml renders it colored in
        // the error popup.
        String tempLast =  "<font color=#fe0130>" + errorText + "</font>";
        textView.setError(Html.fromHtml(tempLast));
    }


    /**
     * 隐藏软键盘
     *
     * @param context 上下文
     * @param view    view
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the manager reports active, using the view's window token.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }

    public static void dialPhone(Context context,String mobile){
        Intent intentCpaService = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // Needed when context is not an Activity; ACTION_DIAL only fills in the dialer and does
        // not place the call.
        intentCpaService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentCpaService);
    }
}
