/*
 * A phone-unbinding dialog with two panels in one layout: a form for entering a verification code,
 * and a result panel revealed by setUnbindResult. Unlike DYCommonDialog, its setters write
 * straight into views found in onCreate, so they only work after the dialog has been shown. Every
 * outcome reaches one OnDialogProcessCallback. Submitting passes the entered code and keeps the
 * dialog open. Acknowledging the result, by its confirm button, the close icon or Back, passes
 * FLAG. The caller tells these apart by the argument and switches panels by calling
 * setUnbindResult.
 */
package com.mimeno.cpa.login.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.helper.FormUtils;
import com.mimeno.cpa.login.interfaces.OnDialogProcessCallback;

/**
 * 解除绑定手机号码
 */
public class DYUnbindMobileDialog extends Dialog implements View.OnClickListener {

    private Button mBtnConfirmUnbind;
    private Button mBtnCancel;
    private Button mBtnCode;
    private CleanableEditText mEtCode;
    private RelativeLayout mLayoutWindowView;
    private LinearLayout mLayoutUnbindMobileResult;

    private TextView mTextTitle;
    private TextView mTextUnbindResult;
    private ImageView mImgClose;
    /**
     * Sent to onConfirmClick when the result panel is acknowledged, so the callback can tell it
     * apart from a submitted code.
     */
    public static final String FLAG = "forward";

    public OnDialogProcessCallback mOnDialogProcessCallback;


    public DYUnbindMobileDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_cpa_unbind_mobile_dialog, null));
        initData();
    }

    private void initData() {
        findByViewId();
        setWindowStyle();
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
    private void findByViewId() {

        mBtnCode = (Button) findViewById(ResourceIds.Id.btn_code);
        mEtCode = (CleanableEditText) findViewById(ResourceIds.Id.et_code);
        mLayoutWindowView = (RelativeLayout) findViewById(ResourceIds.Id.layout_window_view);
        mTextTitle = (TextView) findViewById(ResourceIds.Id.login_window_header_title_tv);
        mBtnConfirmUnbind = (Button) findViewById(ResourceIds.Id.btn_confirm_bind);
        mBtnCancel = (Button) findViewById(ResourceIds.Id.btn_cancel);
        mImgClose = (ImageView) findViewById(ResourceIds.Id.iv_close);
        mLayoutUnbindMobileResult = (LinearLayout) findViewById(ResourceIds.Id.layout_unbind_mobile_result);
        mTextUnbindResult = (TextView) findViewById(ResourceIds.Id.tv_unbind_result);
        // The result panel's confirm button only gets this listener and is not kept in a field.
        Button mBtnConfirm = (Button) findViewById(ResourceIds.Id.btn_confirm);

        mBtnConfirmUnbind.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    public void setTextUnbindResult(String unbindStatus,String userName,String mobile){

        String txtResult = String.format(getContext().getString(ResourceIds.StringIds
                .mimeno_cpa_unbind_mobile_result), userName, mobile);

        // Each span covers the first occurrence of its value in the formatted text. For example,
        // an 11-digit mobile found at index 20 is colored over [20, 31). Both values must appear
        // in the text, because otherwise indexOf returns -1 and the span would start out of range.
        int mobileStart = txtResult.indexOf(mobile);
        SpannableStringBuilder styledResult = new SpannableStringBuilder(txtResult);

        //局部设置SpannableStringBuilder 设置字体颜色
        styledResult.setSpan(new ForegroundColorSpan(Color.BLACK), mobileStart, (mobileStart + mobile.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        int userNameStart = txtResult.indexOf(userName);
        styledResult.setSpan(new ForegroundColorSpan(Color.BLACK), userNameStart, (userNameStart + userName.length()),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextUnbindResult .setText(styledResult);
    }

    /**
     * Hides the code form and shows the result panel. After this, the close icon, Back and the
     * result's confirm button all report FLAG.
     */
    public void setUnbindResult(){

        findViewById(ResourceIds.Id.layout_unbind_mobile).setVisibility(View.GONE);
        mLayoutUnbindMobileResult.setVisibility(View.VISIBLE);
    }

    /**
     * Writes to the view directly, so onCreate must have run; the same holds for the button
     * setters below.
     */
    public void setTitle(String title){

        mTextTitle.setText(title);
    }

    public void setBtnConfirm(String text) {

        mBtnConfirmUnbind.setText(text);
    }

    public void setBtnConfirmBackground(int resId) {

        mBtnConfirmUnbind.setBackgroundResource(resId);
    }

    public void setBtnCancel(String text) {
        mBtnCancel.setText(text);
    }

    public void setBtnCancelBackground(int resId) {
        mBtnCancel.setBackgroundResource(resId);
    }


    public CleanableEditText getEtCode() {
        return mEtCode;
    }

    public void setOnDialogProcessCallback(OnDialogProcessCallback onDialogProcessCallback){

        mOnDialogProcessCallback = onDialogProcessCallback;
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == ResourceIds.Id.btn_confirm_bind){

            // An empty code shows an inline error and returns without calling back or dismissing.
            String unbindCode = mEtCode.getText().toString();
            if(TextUtils.isEmpty(unbindCode)){
                FormUtils.showError(mEtCode, getContext().getString(ResourceIds.StringIds.mimeno_cpa_et_pls_input_valid_code));
                return;
            }
            if(mOnDialogProcessCallback != null){
                // The dialog stays open after submitting, so the caller can then show the result
                // panel or an error in it.
                mOnDialogProcessCallback.onConfirmClick(mEtCode.getText().toString());
            }
            }else if(v.getId() == ResourceIds.Id.btn_confirm){

            dismiss();
            if(mOnDialogProcessCallback != null){

                mOnDialogProcessCallback.onConfirmClick(FLAG);
            }
        } else if(v.getId() == ResourceIds.Id.btn_cancel) {

            dismiss();
            if(mOnDialogProcessCallback != null){

                mOnDialogProcessCallback.onCancelClick();
            }

        }else if(v.getId() == ResourceIds.Id.iv_close){
            // Closing from the form only dismisses. Closing from the result panel also
            // acknowledges it with FLAG, like its confirm button.
            dismiss();

            if(mLayoutUnbindMobileResult.getVisibility() == View.VISIBLE && mOnDialogProcessCallback != null){

                mOnDialogProcessCallback.onConfirmClick(FLAG);
            }
        }
    }

    public TextView getTextTitle() {
        return mTextTitle;
    }

    public void setTextTitle(TextView textTitle) {
        mTextTitle = textTitle;
    }

    public Button getBtnConfirm() {
        return mBtnConfirmUnbind;
    }

    /**
     * Replaces only the reference used by getBtnConfirm and by the text and background setters;
     * onCreate reassigns it when the dialog is first shown.
     */
    public void setBtnConfirm(Button btnConfirm) {
        mBtnConfirmUnbind = btnConfirm;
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

    public View getLayoutWindowView() {

        return mLayoutWindowView;
    }

    public Button getBtnCode() {

        return mBtnCode;
    }

    @Override
    public void onBackPressed() {
        // The default Back handling cancels the dialog when it is cancelable. Back on the result
        // panel then reports FLAG, just like the close icon.
        super.onBackPressed();
        if(mLayoutUnbindMobileResult.getVisibility() == View.VISIBLE){
            if(mOnDialogProcessCallback != null){
                mOnDialogProcessCallback.onConfirmClick(FLAG);
            }
        }
    }
}
