/*
 * A confirm/cancel prompt dialog. Setters store the title, message, button labels, cancel
 * background and message layout, and these are applied to the views only once, during onCreate.
 * Callers must therefore configure the dialog before the first show(); later setter calls change
 * the fields but not what is displayed. Clicks on confirm, cancel or the close icon all dismiss
 * the dialog, and only confirm and cancel are forwarded to the registered OnDialogProcessCallback.
 */
package com.mimeno.cpa.login.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.cpa.login.interfaces.OnDialogProcessCallback;

/**
 * 统一的提示对话框
 */
public class DYCommonDialog extends Dialog implements View.OnClickListener {

    private TextView mTextTitle;
    private TextView mTextMessage;
    private Button mBtnConfirm;
    private Button mBtnCancel;
    private ImageView mImgClose;

    public OnDialogProcessCallback mOnDialogProcessCallback;

    private String mTitle;
    private String mMessage;
    private String mConfirmText;
    private String mCancelText;
    /**
     * setText passes this to setBackgroundResource. Left at 0, it removes the cancel button's
     * background.
     */
    private int resId = 0;
    /**
     * setText applies this as the message's gravity. It stays 0 unless setMessageGravity is called
     * before the first show.
     */
    private int gravity = 0;
    /**
     * Both margins pass through DensityUtil.dp2px in setText, and the results are written back
     * into these fields.
     */
    private int top = 0;
    private int bottom = 0;

    public DYCommonDialog(Context context) {
        // Uses a Holo dialog theme without an action bar. The transparent window background set in
        // setWindowStyle lets the layout supply the dialog's look.
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    public DYCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DYCommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.mimeno_cpa_common_dialog);

        findByViewId();
        setWindowStyle();
    }

    /**
     * 弹窗属性
     */
    private void setWindowStyle() {
        setCanceledOnTouchOutside(false);
        // A default ColorDrawable is transparent, so it replaces the theme's window background.
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * 初始化控件
     */
    private void findByViewId() {
        mTextTitle = (TextView) findViewById(ResourceIds.Id.login_window_header_title_tv);
        mTextMessage = (TextView) findViewById(ResourceIds.Id.tv_header_message);
        mBtnConfirm = (Button) findViewById(ResourceIds.Id.btn_confirm);
        mBtnCancel = (Button) findViewById(ResourceIds.Id.btn_cancel);
        mImgClose = (ImageView) findViewById(ResourceIds.Id.iv_close);

        // Runs after all the lookups because it writes to the message, the title and both buttons.
        setText();

        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setBtnConfirm(String text) {
        mConfirmText = text;
    }

    public void setBtnCancel(String text) {
        mCancelText = text;
    }

    public void setBtnCancelBackground(int mResId) {
        resId = mResId;
    }

    public void setOnDialogProcessCallback(OnDialogProcessCallback onDialogProcessCallback){

        mOnDialogProcessCallback = onDialogProcessCallback;
    }

    @Override
    public void onClick(View v) {
        // Every click, including the close icon, dismisses the dialog first. The close icon then
        // reaches neither callback method.
        dismiss();

        if(v.getId() == ResourceIds.Id.btn_confirm){

            if(mOnDialogProcessCallback != null){

                // Called with no arguments, so the callback receives an empty objs array.
                mOnDialogProcessCallback.onConfirmClick();
            }
          }else if(v.getId() == ResourceIds.Id.btn_cancel) {

            if(mOnDialogProcessCallback != null){

                mOnDialogProcessCallback.onCancelClick();
            }
        }
    }

    /**
     * 设置提示文字位置
     */
    public void setMessageGravity(int messageGravity) {
        this.gravity = messageGravity;
    }

    public void setMessageMargin(int mTop, int mBottom){
        this.top = mTop;
        this.bottom = mBottom;
    }

    private void setText(){
        mTextMessage.setGravity(gravity);

        //设置TextView的上下外边距
        top = DensityUtil.dp2px(top);
        bottom = DensityUtil.dp2px(bottom);
        // The message's previous LayoutParams are replaced: width becomes MATCH_PARENT and height
        // WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, top, 0, bottom);
        mTextMessage.setLayoutParams(layoutParams);

        // An empty or unset string keeps the text defined in the layout.
        if(!TextUtils.isEmpty(mTitle)){
            mTextTitle.setText(mTitle);
        }
        if(!TextUtils.isEmpty(mMessage)){
            mTextMessage.setText(mMessage);
        }
        if(!TextUtils.isEmpty(mConfirmText)){
            mBtnConfirm.setText(mConfirmText);
        }
        if(!TextUtils.isEmpty(mCancelText)){
            mBtnCancel.setText(mCancelText);
        }

        mBtnCancel.setBackgroundResource(resId);
    }

    /**
     * Returns null until onCreate has run; the same holds for the other view getters.
     */
    public TextView getTextTitle() {
        return mTextTitle;
    }

    public void setTextTitle(TextView textTitle) {
        mTextTitle = textTitle;
    }

    public TextView getTextMessage() {
        return mTextMessage;
    }

    public void setTextMessage(TextView textMessage) {
        mTextMessage = textMessage;
    }

    public Button getBtnConfirm() {
        return mBtnConfirm;
    }

    /**
     * This and the other view setters only replace references. findByViewId reassigns every view
     * field in onCreate, so a view set before the first show is overwritten.
     */
    public void setBtnConfirm(Button btnConfirm) {
        mBtnConfirm = btnConfirm;
    }

    public Button getBtnCancel() {
        return mBtnCancel;
    }

    public void setBtnCancel(Button btnCancel) {
        mBtnCancel = btnCancel;
    }

    public ImageView getImgClose() {
        return mImgClose;
    }

    public void setImgClose(ImageView imgClose) {
        mImgClose = imgClose;
    }
}
