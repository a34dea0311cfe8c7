/*
 * Builds and shows the app's dialogs: update prompts on UpdateAppDialog, text alerts on
 * CustomAlertDialog, an input prompt on PromptDialog, and image dialogs on ImageDialog. Most alert
 * entry points only fill in placeholder values and funnel into showCustomAlert. There, null or
 * empty texts and non-positive color values leave the dialog's own defaults in place. The
 * isAllCase flag switches a dialog's window to TYPE_TOAST before it is shown. Each call creates a
 * fresh dialog; createMobileDataPrompt alone returns it unshown for the caller to display.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.mimeno.app.market.myview.AccountLockingDialog;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.myview.ImageDialog;
import com.mimeno.app.market.myview.PromptDialog;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.common.res.ResourceIds;

import java.io.File;

public final class DialogUtil {

	/**
	 * The title is the resource format string filled with versionName, followed by two <br> and
	 * the description unchanged; the buttons read 下载 and 退出.
	 */
	public static void showDownloadConfirm(Activity activity, String versionName, String desc, UpdateAppDialog.UpdateListener listener){
        String title = String.format(activity.getResources().getString(ResourceIds.string.mimeno_version_download_title),versionName);
        String msg = title+"<br><br>"+ desc;
        showConfirm(activity, msg,"下载","退出",listener);
	}

	public static void showUpdateConfirm(Activity activity, String versionName,
			String desc, UpdateAppDialog.UpdateListener listener) {
        String title = String.format(activity.getResources().getString(ResourceIds.string.mimeno_version_update_title),versionName);
        // Unlike showDownloadConfirm, newlines in desc become <br>, matching the markup used to
        // join title and text; desc must be non-null because replace is called on it.
        desc = desc.replace("\n", "<br>");
        String msg = title+"<br><br>"+ desc;
        showConfirm(activity, msg,"更新","退出",listener);
	}

    /**
     * The version string becomes the whole content text, with no title formatting.
     */
    public static void showUpdateNowConfirm(Activity activity, String version, UpdateAppDialog.UpdateListener listener) {
        showConfirm(activity, version,"现在更新","下次再说",listener);
    }

    public static void showConfirm(Activity activity, String desc,String confirmtext,String canceltext, UpdateAppDialog.UpdateListener listener) {

        // Nothing is created while the activity is finishing, so the listener is then never
        // invoked.
        if(activity.isFinishing()) {
            return;
        }
        UpdateAppDialog dialog = new UpdateAppDialog(activity);
        dialog.setTitle(com.mimeno.common.res.ResourceIds.string.mimeno_alert_title);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentText(desc);
        dialog.setConfirmText(confirmtext);
        dialog.setCancelText(canceltext);
        if(listener!=null){
            dialog.setListener(listener);
        }
        dialog.show();
    }

    /**
     * Same as showConfirm, plus the showTitle and isCenterContent flags; the title is still the
     * shared alert-title resource.
     */
    public static void showConfirmWithFlags(Activity activity, String desc,String confirmtext,String canceltext, boolean showTitle,boolean isCenterContent,UpdateAppDialog.UpdateListener listener) {
        if(activity.isFinishing()) {
            return;
        }
        UpdateAppDialog dialog = new UpdateAppDialog(activity);
        dialog.setTitle(com.mimeno.common.res.ResourceIds.string.mimeno_alert_title);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentText(desc);
        dialog.setConfirmText(confirmtext);
        dialog.setCancelText(canceltext);
        dialog.setCenterContent(isCenterContent);
        dialog.setShowTitle(showTitle);
        if(listener!=null){
            dialog.setListener(listener);
        }
        dialog.show();
    }

    /**
     * Same as showConfirmWithFlags, except the title is the caller's string set through
     * setTitleText instead of a resource id.
     */
    public static void showConfirmWithTitle(Activity activity, String title, String desc,String confirmtext, String canceltext, boolean showTitle, boolean isCenterContent, UpdateAppDialog.UpdateListener listener) {

        if(activity.isFinishing()) {
            return;
        }
        UpdateAppDialog dialog = new UpdateAppDialog(activity);
        dialog.setTitleText(title);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentText(desc);
        dialog.setConfirmText(confirmtext);
        dialog.setCancelText(canceltext);
        dialog.setCenterContent(isCenterContent);
        dialog.setShowTitle(showTitle);
        if(listener!=null){
            dialog.setListener(listener);
        }
        dialog.show();
    }

    /**
     * 显示一个提示文字，
     * @param context 上下文环境
     * @param title 弹窗title
     * @param desc 弹窗内容
     */
    public static void showAlertWithOk(Context context,String title, String desc, CustomAlertDialog.ButtonClickListener listener) {
        // Null texts and -1 sizes fail the isEmpty and greater-than-zero checks in
        // showCustomAlert, so only title and desc change; mode 1 is the single-button layout used
        // with ok text elsewhere here.
        String defaultYes=null;
        String defaultNo=null;
        String defaultOk=null;

        int defaultSize = -1;
        int defaultSize2 = -1;
        int defaultSize3 = -1;

        int defaultType=1;
        showCustomAlert(context, false, title, desc, false, false, defaultYes, defaultNo, defaultOk, defaultSize, defaultSize2,defaultSize3, defaultType, listener);
    }

    /**
     * Like showAlertWithOk, but ok becomes the button text and size3 is passed on as the ok text
     * color, applied only when above zero.
     */
    public static void showAlertWithType(Context context,String title, String desc,String ok,int size3,  CustomAlertDialog.ButtonClickListener listener) {
        String defaultYes=null;
        String defaultNo=null;
        String defaultOk=ok;

        int defaultSize = -1;
        int defaultSize2 = -1;
        int defaultSize3 = size3;

        int defaultType=1;
        showCustomAlert(context, false, title, desc, false, false, defaultYes, defaultNo, defaultOk, defaultSize, defaultSize2, defaultSize3, defaultType, listener);
    }
	
	/**
	 * 显示一个提示文字，有一个按钮
	 * @param context 上下文环境
	 * @param desc 提示文字
	 */
	public static void showAlert(Context context,String title, String desc, String ok, CustomAlertDialog.ButtonClickListener listener) {
		// Single-button alert (mode 1) labelled ok; a null or empty ok keeps the dialog's default
		// label.
		String defaultYes=null;
		String defaultNo=null;
		String defaultOk=ok;

        int defaultSize = -1;
        int defaultSize2 = -1;
        int defaultSize3 = -1;

		int defaultType=1;
		showCustomAlert(context, false, title, desc, false, false, defaultYes, defaultNo, defaultOk, defaultSize, defaultSize2, defaultSize3, defaultType, listener);
	}

    /**
     * Same as showAlert but forwards isAllCase to the window-type switch; it still passes false
     * for both cancel flags, so the back key and outside touches do not dismiss it.
     */
    public static void showAlertCancelable(Context context, boolean isAllCase, String title, String desc, String ok, CustomAlertDialog.ButtonClickListener listener) {
        String defaultYes=null;
        String defaultNo=null;
        String defaultOk=ok;

        int defaultSize = -1;
        int defaultSize2 = -1;
        int defaultSize3 = -1;

        int defaultType=1;
        showCustomAlert(context, isAllCase, title, desc, false, false, defaultYes, defaultNo, defaultOk, defaultSize, defaultSize2, defaultSize3, defaultType, listener);
    }


	/**
	 * 显示一个提示文字，有两个按钮
	 * @param context 上下文环境
	 * @param desc 提示文字
	 */
	public static void showAlertWithButtons(Context context,String title, String desc,  String ok,String cancel, CustomAlertDialog.ButtonClickListener listener) {
		// Two-button alert (mode 2): ok goes to the yes button and cancel to the cancel button,
		// while the ok slot stays null.
		String defaultYes=ok;
		String defaultNo=cancel;
		String defaultOk=null;

        int defaultSize = -1;
        int defaultSize2 = -1;
        int defaultSize3 = -1;

		int defaultType=2;
		showCustomAlert(context, false, title, desc, false, false, defaultYes, defaultNo, defaultOk, defaultSize, defaultSize2, defaultSize3, defaultType, listener);
	}

    /**
     * size colors the yes text and size1 the cancel text, each only when above zero; the third
     * slot is -1, so the ok color stays default. Example: size=0 leaves yes at its default color.
     */
    public static void showAlertWithSize(Context context,String title, String desc,  String ok,String cancel, int size,int size1, CustomAlertDialog.ButtonClickListener listener) {
        String defaultYes=ok;
        String defaultNo=cancel;
        String defaultOk=null;

        int defaultSize = size;
        int defaultSize1 = size1;
        int defaultSize2 = -1;

        int defaultType=2;
        showCustomAlert(context, false, title, desc, false, false, defaultYes, defaultNo, defaultOk, defaultSize, defaultSize1, defaultSize2, defaultType, listener);
    }
	/**
	 * 显示一个提示文字，有两个按钮.isAllCase 为true时把窗口类型设为TYPE_TOAST
	 * @param context 上下文环境
	 * @param desc 提示文字
	 */
	public static void showAlertWithTwoButtons(Context context, boolean isAllCase, String title, String desc, String ok, String cancel, CustomAlertDialog.ButtonClickListener listener) {
		// Same two-button layout as showAlertWithButtons, with isAllCase forwarded.
		String defaultYes=ok;
		String defaultNo=cancel;
		String defaultOk=null;

        int defaultSize = -1;
        int defaultSize2 = -1;
        int defaultSize3 = -1;

		int defaultType=2;
		showCustomAlert(context, isAllCase, title, desc, false, false, defaultYes, defaultNo, defaultOk, defaultSize, defaultSize2, defaultSize3, defaultType, listener);
	}

	/**
	 * 显示自定义对话框
	 * @param context 上下文环境
	 * @param desc 提示文字
	 */
	public static void showStyledDialog(Context context,boolean isAllCase,String title, String desc, String hint, String confirmText, String cancelText, PromptDialog.InputCallback listener) {

        // The resource title is set first and then replaced by title when non-empty; the other
        // texts are applied only when non-empty, so null or "" keeps PromptDialog's defaults.
        PromptDialog dialog=new PromptDialog(context);
        dialog.setTitleText(context.getString(com.mimeno.common.res.ResourceIds.string.mimeno_alert_title));

        if(!TextUtils.isEmpty(title)){
            dialog.setTitleText(title);
        }
        if(!TextUtils.isEmpty(desc)){
            dialog.setContentText(desc);
        }
        if(!TextUtils.isEmpty(hint)){
            dialog.setHint(hint);
        }
        if(!TextUtils.isEmpty(confirmText)){
            dialog.setConfirmText(confirmText);
        }
        if(!TextUtils.isEmpty(cancelText)){
            dialog.setCancelText(cancelText);
        }

        // The window is checked for null before its type changes, so a dialog without one keeps
        // its normal type.
        if(isAllCase && dialog.getWindow()!=null){
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
        dialog.setCallback(listener);
		dialog.show();
	}

    /**
     * 显示提示框
     * @param context 上下文环境
     * @param desc 提示文字
     */
    public static void showAlertWithCancel(Context context, boolean isAllCase, String desc, boolean cancelable,
                                           CustomAlertDialog.ButtonClickListener listener) {
        // Outside touches never cancel this variant; cancelable governs only the back key.
        showAlertFull(context,isAllCase,desc,cancelable,false,listener);
    }

    /**
     * 显示提示框，没有监听时只有一个按钮
     * @param context 上下文环境
     * @param desc 提示文字
     */
    public static void showAlertFull(Context context, boolean isAllCase, String desc, boolean cancelable,
                                     boolean outsideCancel,
                                     CustomAlertDialog.ButtonClickListener listener) {
        // Content is set from desc without an empty check, and the title is always the shared
        // alert-title resource.
        CustomAlertDialog dialog=new CustomAlertDialog(context);
        dialog.setTitleText(context.getString(com.mimeno.common.res.ResourceIds.string.mimeno_alert_title));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancel);
        dialog.setContentText(desc);
        // With a listener the button mode is left as CustomAlertDialog's default; without one,
        // mode 1 forces the single-button layout.
        if(listener!=null){
            dialog.setButtonClickListener(listener);
        }else{
            dialog.setButtonMode(1);
        }

        if(isAllCase && dialog.getWindow()!=null){
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }
        dialog.show();
    }

	/**
	 * Shared builder for the alert wrappers above. Texts are applied only when non-empty and
	 * colors only when positive, so callers pass null and -1 to keep defaults. Example: yes="确定",
	 * size=-1 sets the yes label but leaves its color. Every caller in this class passes false for
	 * cancelable and outsideCancel. The listener is set without a null check.
	 */
	private static void showCustomAlert(Context context, boolean isAllCase, String title, String desc, boolean cancelable, boolean outsideCancel, String yes, String no, String ok, int size,int size1,int size2, int buttonMode,
                                          CustomAlertDialog.ButtonClickListener listener) {

        CustomAlertDialog dialog=new CustomAlertDialog(context);
        dialog.setTitleText(context.getString(com.mimeno.common.res.ResourceIds.string.mimeno_alert_title));

        if(!TextUtils.isEmpty(title)){
            dialog.setTitleText(title);
        }
        if(!TextUtils.isEmpty(desc)){
            dialog.setContentText(desc);
        }
        if(!TextUtils.isEmpty(yes)){
            dialog.setYesText(yes);
        }
        if(!TextUtils.isEmpty(no)){
            dialog.setCancelText(no);
        }
        if(!TextUtils.isEmpty(ok)){
            dialog.setOkText(ok);
        }
        if(size>0){
            dialog.setYesTextColor(size);
        }
        if(size1>0){
            dialog.setCancelTextColor(size1);
        }
        if(size2>0){
            dialog.setOkTextColor(size2);
        }

        // The type is changed before show(), so the window already has TYPE_TOAST when it is
        // added.
        if(isAllCase && dialog.getWindow()!=null){
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancel);
        dialog.setButtonMode(buttonMode);
        dialog.setButtonClickListener(listener);
        dialog.show();
    }

	/**
	 * 显示一个提示文字
	 * @param context 上下文环境
	 * @param desc 提示文字
	 */
	public static void showAlertMessage(Context context,String desc,
			CustomAlertDialog.ButtonClickListener listener) {

        // Back key cancels, outside touches do not, and the window type is never switched; a null
        // listener gives the single-button layout.
        showAlertWithCancel(context, false, desc, true, listener);
	}

	/**
	 * 显示图片对话框
	 * @param context 上下文环境
	 * @param isAllCase 是否在所有状态下可以显示
	 * @param url 图片路径
	 * @param clickUrl 跳转链接
	 */
	public static void showFloatingDialog(Context context, boolean isAllCase, String url, String clickUrl) {

		// The back key dismisses it but outside touches do not; url is given to the dialog as the
		// image path and clickUrl as its click target.
		ImageDialog imageDialog=new ImageDialog(context);

		if(isAllCase && imageDialog.getWindow()!=null){
            imageDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
		}

		imageDialog.setImagePath(url);
		imageDialog.setClickUrl(clickUrl);
		imageDialog.setCancelable(true);
		imageDialog.setCanceledOnTouchOutside(false);
		imageDialog.show();
	}

    /**
     * 显示图片对话框
     * @param context 上下文环境
     * @param isAllCase 是否在所有状态下可以显示
     * @param imageFile 图片文件
     * @param clickUrl 跳转链接
     */
    public static void showFileDialog(Context context, boolean isAllCase, File imageFile, String clickUrl) {

        // Same as showFloatingDialog, but the image comes from a local File.
        ImageDialog imageDialog=new ImageDialog(context);

        if(isAllCase && imageDialog.getWindow()!=null){
            imageDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }

        imageDialog.setImageFile(imageFile);
        imageDialog.setClickUrl(clickUrl);
        imageDialog.setCancelable(true);
        imageDialog.setCanceledOnTouchOutside(false);
        imageDialog.show();
    }

	/**
	 * 创建流量提示对话框
     */
	public static CustomAlertDialog createMobileDataPrompt(Context context, CustomAlertDialog.ButtonClickListener listener) {
		// Fixed title, text and two-button (mode 2) labels; show() is not called, and the cancel
		// flags stay at Dialog's defaults.
		CustomAlertDialog dialog=new CustomAlertDialog(context);
		dialog.setTitleText("下载提示");
		dialog.setContentText("当前是移动网,下载会消耗您的移动流量，是否继续?");
		dialog.setButtonMode(2);
		dialog.setYesText("继续");
		dialog.setCancelText("取消");
		dialog.setButtonClickListener(listener);

		return dialog;
	}

	/**
	 * 显示存储空间不足的警告
	 */
	public static void showLowSpaceAlert(Context context, CustomAlertDialog.ButtonClickListener listener) {
		// A null context returns quietly without any dialog; the message is left-aligned through
		// setContentGravity.
		if(context == null)return;

		CustomAlertDialog dialog=new CustomAlertDialog(context);
		dialog.setTitleText("空间不足");
		dialog.setContentText("你的手机空间不足,无法完成下载,请清理垃圾释放更多空间后重试.");
		dialog.setButtonMode(1);
		dialog.setOkText("确定");
		dialog.setContentGravity(Gravity.LEFT);
		if(listener != null){
			dialog.setButtonClickListener(listener);
		}

		dialog.show();

	}


    public static void showSimpleAlert(Context context, String title, String desc, String tel) {
        // title, desc and tel go straight to AccountLockingDialog's constructor, with no finishing
        // or window-type handling here.
        AccountLockingDialog dialog = new AccountLockingDialog(context, title,desc,tel);
        dialog.show();
    }
}
