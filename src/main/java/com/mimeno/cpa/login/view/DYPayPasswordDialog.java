/*
 * A six-digit payment password dialog: one EditText collects the typed characters, and a row of
 * EditText boxes mirrors them, one character per box. The dialog listens to its own input as a
 * TextWatcher. Every change redraws the boxes, and reaching exactly six characters hands the
 * string to PayPasswordInputCallBack. The close icon cancels the dialog.
 */
package com.mimeno.cpa.login.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.pay.listener.PayPasswordInputCallBack;

/**
 * 支付密码
 */
public class DYPayPasswordDialog extends Dialog implements TextWatcher,View.OnClickListener {

    private ImageView mImgClose;
    private LinearLayout password_ly;
    private PayPasswordInputCallBack passwordInputCallBack;

    public DYPayPasswordDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    public DYPayPasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DYPayPasswordDialog(Context context, int mThemeResId) {
        super(context, mThemeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view =  LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_cpa_paypassword_dialog, null);
        // Views are looked up on the inflated view directly because it is not yet the content
        // view; setContentView follows.
        initData(view);
        setContentView(view);
    }

    private void initData(View view) {
        findByViewId(view);
        setWindowStyle();
    }

    public void setPasswordInputCallBack(PayPasswordInputCallBack passwordInputCallBack){
        this.passwordInputCallBack = passwordInputCallBack;
    }

    /**
     * 弹窗属性
     */
    private void setWindowStyle() {
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * 初始化控件
     */
    private void findByViewId(View view) {
        mImgClose = (ImageView) view.findViewById(ResourceIds.Id.iv_close);
        ((EditText)view.findViewById(ResourceIds.Id.frist_password_edite)).addTextChangedListener(this);
        // This layout must contain at least six EditText children, because setEditTextShow casts
        // and fills indices 0 to 5.
        password_ly = ((LinearLayout)view.findViewById(ResourceIds.Id.frist_password_edittext_linear_layout));
        mImgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ResourceIds.Id.iv_close){
            // Uses cancel() rather than dismiss(), so a cancel listener given to the constructor
            // also runs.
            cancel();
        }
    }

    public ImageView getImgClose() {
        return mImgClose;
    }

    public void setImgClose(ImageView imgClose) {
        mImgClose = imgClose;
    }

    private void setEditTextShow(String pwd, LinearLayout edittext_ly) {
        if (TextUtils.isEmpty(pwd)) {
            ((EditText) edittext_ly.getChildAt(0)).setText("");
        }
        // Box i shows character i, and boxes past the end of the input are cleared. For example,
        // "123" fills boxes 0 to 2 and empties boxes 3 to 5, and empty input clears all six.
        // Characters beyond the sixth are not shown.
        for (int i = 0; i < 6; i++) {
            EditText et = (EditText) edittext_ly.getChildAt(i);
            if (i < pwd.length()) {
                et.setText(pwd.subSequence(i, i+1));
            }  else {
                et.setText("");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String passwordStr = s.toString();
        setEditTextShow(passwordStr, password_ly);
        // Fires on every change that leaves exactly six characters, so deleting one character and
        // typing it again calls InputComplete again. The input is not cleared here.
        if(!TextUtils.isEmpty(passwordStr) && passwordStr.length() == 6){
           if(passwordInputCallBack != null){
               passwordInputCallBack.InputComplete(passwordStr);
           }
        }
    }
}
