/*
 * Non-cancelable loading box with a single message line and no background dimming. showLoading
 * creates and shows a box and records it as the current one. dismissLoading closes that recorded
 * box if it is still showing. onCreate sizes the window relative to the screen, and updateMessage
 * shows the box again if it was hidden.
 */
package com.mimeno.app.market.myview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 只保存最近一次显示的加载框的弱引用，用于静态关闭
 */
public class LoadingDialog extends AlertDialog {
    private TextView messageView;
    /**
     * showLoading overwrites this, so dismissLoading can reach only the newest box and never an
     * earlier one.
     */
    private static WeakReference<LoadingDialog> currentInstance;
    /**
     * Kept so onCreate can apply a message given before the views exist.
     */
    private String message;

    public LoadingDialog(Context context, String message) {
        this(context, com.mimeno.resource.AppResources.Style.mimeno_CustomDialog, message);
    }

    public LoadingDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.message = message;
        this.setCancelable(false);
        // Dialog builds its window in the constructor, so getWindow() already works here before
        // show.
        setDimAmount(0.0f);   //全透明
    }

    /**
     * 显示加载框
     */
    public static LoadingDialog showLoading(Activity activity, String message) {
        if (activity != null) {
            LoadingDialog instance = new LoadingDialog(activity, message);
            instance.show();
            currentInstance = new WeakReference <LoadingDialog>(instance);
            return instance;
        }
        // A null activity yields null and nothing is shown or recorded.
        return null;
    }

    /**
     * 取消加载框
     */
    public static void dismissLoading() {
        if (currentInstance != null) {
            LoadingDialog instance = currentInstance.get();
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        }
    }

    public void setDimAmount(float dimAmount) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = dimAmount;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mimeno.resource.AppResources.Layout2.mimeno_loadingdialog_clear_cache_layout);
        messageView = (TextView) findViewById(com.mimeno.resource.AppResources.Id.loadingdialog_msg);
        // setMessage dereferences messageView, which is assigned only just above, so it must not
        // be called before the dialog has been created.
        setMessage(message);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        int width = d.widthPixels;
        int height = d.heightPixels;

        // Width is 550/720 of the shorter side and height 186/1280 of the longer: on 1080x1920
        // that is 825 x 279 px.
        int reqWidth = Math.min(width, height) * 550 / 720;
        int reqHeight = Math.max(width, height) * 186 / 1280;
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(reqWidth, reqHeight);
    }

    public void setMessage(String message) {
        this.message = message;
        if (TextUtils.isEmpty(this.message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(this.message);
        }
    }

    /**
     * 改变消息，若已经显示则直接更新，若没显示则重新显示
     */
    public void updateMessage(String msg) {
        // When the dialog is not showing, it is shown again and the new message is applied.
        this.message = msg;
        if (isShowing()) {
            setMessage(msg);
        } else {
            // On a first show, onCreate already applies the new message because it was stored
            // above, and setMessage then applies it again.
            super.show();
            setMessage(msg);
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
