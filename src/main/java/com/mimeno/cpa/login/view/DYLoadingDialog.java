/*
 * A loading dialog that inflates its own layout and keeps the message TextView for later updates.
 * The view lookup and the window style are both applied in onCreate, so the message can only be
 * changed once the dialog has been shown.
 */
package com.mimeno.cpa.login.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;

/**
 * 自定义默认加载框
 */
public class DYLoadingDialog extends Dialog {

    private TextView mTextMsg;
    public DYLoadingDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    public DYLoadingDialog(Context context, boolean cancel, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancel, cancelListener);
    }

    public DYLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_cpa_load_dialog, null));

       init();
    }

    private void init(){
        mTextMsg = (TextView) findViewById(ResourceIds.Id.tv_loading);

        setWindowStyle();
    }

    /**
     * 弹窗属性
     */
    private void setWindowStyle() {
        setCanceledOnTouchOutside(false);
        // A default ColorDrawable is transparent, so only the inflated layout is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * mTextMsg is bound in onCreate, so call this after show(). A null or empty message leaves the
     * current text unchanged.
     */
    public void setTextMessage(String message){

        if(!TextUtils.isEmpty(message)){

            mTextMsg.setText(message);
        }
    }
}
