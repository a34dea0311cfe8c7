/*
 * Gathers static helpers that show dialogs and that turn phone numbers in text into tappable
 * spans. The dialog helpers create the dialog, pass data, listeners and callbacks straight
 * through, and call show(). linkifyPhoneNumbers scans text with a digit regex, wraps each match in
 * a PhoneNumberSpan, and sets the result on the TextView with LinkMovementMethod so taps reach the
 * span, which then opens a CallPhoneDialog for that number.
 */
package com.mimeno.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.common.dialog.BackDialog;
import com.mimeno.common.dialog.CallPhoneDialog;
import com.mimeno.common.dialog.CommonRemindDialog;
import com.mimeno.common.dialog.CreateShortcutDialog;
import com.mimeno.common.entity.BackDialogBean;
import com.mimeno.common.res.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 链接工具类
 */
public class LinkifyUtil {


    public static void showBackDialog(Context context,BackDialogBean bean
    , BackDialog.BackDialogListener listener){
        BackDialog backDialog = new BackDialog(context);
        backDialog.bindData(bean);
        backDialog.setListener(listener);
        backDialog.show();
    }

    /***
     * 防锁屏快捷方式引导提示框
     * @param context
     */
    public static void showNotificationDialog(Context context,int type) {
        // Returns early without any dialog when LoginUtil.checkLogin reports no login.
        if (!LoginUtil.checkLogin(context)) {
            return;
        }
        String mTitle = null;
        // Any type other than 1 or 2 leaves the title null, and the dialog is still requested with
        // it.
        if (type == 1) {
            mTitle = context.getResources().getString(R.string.mimeno_notification_dialog_im_text);
        } else if (type == 2) {
            mTitle = context.getResources().getString(R.string.mimeno_notification_dialog_redbag_text);
        }
        String time = TimeFormatter.formatTime(System.currentTimeMillis());
        boolean isShow = CommonPrefs.getInstance().isFloatLockPermissionOpen(time);
        // The shortcut dialog is requested only when isFloatLockPermissionOpen returns false for
        // the formatted current time.
        if(!isShow) {
            new CreateShortcutDialog(context, mTitle).requestShortcutInfo();
        }
    }

    /**
     * 自定义消息确认窗口
     *
     * @param context
     * @param isCloseVisible 是否可以关闭
     * @param title          标题
     * @param content        文本内容
     * @param btnLeftText    左边按钮文字
     * @param btnRightText   右边按钮文字
     * @param callback       按钮点击回调
     */
    public static void showConfirmDialog(Context context,boolean isCloseVisible, boolean isCheckedBoxVisible, String title, String content, String btnLeftText, String btnRightText, String checkboxText
            , CommonRemindDialog.RemindCallback callback, CommonRemindDialog.RemindCheckCallback remindCheckCallback, DialogInterface.OnDismissListener dismissListener) {
        CommonRemindDialog commonRemindDialog = new CommonRemindDialog(context);
        commonRemindDialog.setContent(isCloseVisible, isCheckedBoxVisible,title, content, btnLeftText, btnRightText, checkboxText);
        commonRemindDialog.setCallback(callback);
        commonRemindDialog.setCheckedCallback(remindCheckCallback);
        commonRemindDialog.setOnDismissListener(dismissListener);
        commonRemindDialog.show();
    }


    /**
     * *
     *
     * @param context
     * @param title
     * @param content
     * @param btnLeftText
     * @param btnRightText
     * @param checkboxText
     * @param callback
     * @param remindCheckCallback
     */
    public static void showSimpleConfirmDialog(Context context, boolean isCloseVisible, String title, String content, String btnLeftText, String btnRightText, String checkboxText
            , CommonRemindDialog.RemindCallback callback, CommonRemindDialog.RemindCheckCallback remindCheckCallback) {
        CommonRemindDialog commonRemindDialog = new CommonRemindDialog(context);
        // Same as showConfirmDialog, but the checkbox visibility is forced to false and no dismiss
        // listener is set.
        commonRemindDialog.setContent(isCloseVisible, false,title, content, btnLeftText, btnRightText, checkboxText);
        commonRemindDialog.setCallback(callback);
        commonRemindDialog.setCheckedCallback(remindCheckCallback);
        commonRemindDialog.show();
    }

    /**
     * 判断内容中是否包含电话号码
     */
    public static boolean isPhoneNumber(String num) {
        SpannableString phoneValue = new SpannableString(num);
        // At each position the alternatives are tried left to right, so hyphenated forms beat
        // plain runs and longer runs beat shorter ones; any run of 7 to 11 digits matches, e.g.
        // "0123-4567890" matches the 4-7 form and "12345678" the 8-digit form.
        Pattern pattern = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11}|\\d{10}|\\d{9}|\\d{8}|\\d{7}");
        Matcher matcher = pattern.matcher(phoneValue);
        // find(0) searches the whole string, so text that merely contains such a digit run returns
        // true.
        if (matcher.find(0)) {
            return true;
        }
        return false;
    }

    /**
     * 识别内容中的电话号码，并添加点击拨打
     */
    public static boolean linkifyPhoneNumbers(Context context, TextView textView, String content) {
        // Without a link movement method the TextView would not route taps to the ClickableSpans
        // added below.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString phoneValue = new SpannableString(content);
        Pattern pattern = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11}|\\d{10}|\\d{9}|\\d{8}|\\d{7}");
        Matcher matcher = pattern.matcher(content);
        int lastEndIndex = 0;
        boolean result = false;//是否有识别结果
        // find(lastEndIndex) resets the matcher and resumes after the previous match, so spans
        // never overlap; e.g. a 12-digit run yields one 11-digit span and the leftover digit is
        // too short to match.
        while (matcher.find(lastEndIndex)) {
            result = true;
            lastEndIndex = matcher.end();
            PhoneNumberSpan phoneNumberSpan = new PhoneNumberSpan(context, matcher.group());
            phoneValue.setSpan(phoneNumberSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The break only skips a final search starting at the end of the text, where nothing
            // can match.
            if (lastEndIndex >= content.length()) {
                break;
            }
        }
        textView.setText(phoneValue);
        // Tells the caller whether at least one number was linked; the text is set either way.
        return result;
    }

    public static class PhoneNumberSpan extends ClickableSpan {
        private Context context;
        private String phoneNumber;

        PhoneNumberSpan(Context context, String phoneNumber) {
            this.context = context;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(@NonNull View v) {
            // The Context captured when the span was created is used here, so the span holds that
            // reference as long as the text does.
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context, phoneNumber);
            callPhoneDialog.show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {//画出链接的颜色，去掉下划线
            super.updateDrawState(ds);
            // Overrides the link color that the super call applied from the TextView with a fixed
            // RGB value.
            ds.setColor(Color.rgb(17, 130, 187));
            ds.setUnderlineText(false);
        }
    }

}
