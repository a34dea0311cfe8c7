package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

/**
 * Screen for entering a new pay password twice. Each input mirrors its characters into six cells
 * of a row layout, and submitting sends either a reset or a modify request.
 */
public class SetNewPayPasswordView extends EViewBase implements View.OnClickListener {

    EditText firstEditPwd;
    EditText aginEditPwd;
    LinearLayout firstPassLy;
    LinearLayout aginPassLy;
    Button btn_complete;
    /**
     * 验证码
     */
    private String verify_code;
    /*
     * 旧密码
     * */
    private String oldPassword;

    /**
     * Inflates the pay-setting layout whose ids findByViewId looks up.
     */
    public SetNewPayPasswordView(Context context, int style) {
        super(context, style);
        inflate(ResourceIds.Layout2.mimeno_cpa_currency_pay_seting);
    }

    @Override
    protected void initViews() {
        setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_pay_setting));

        findByViewId();
    }

    /**
     * These extras decide the request sent on submit. A non-empty verify_code selects reset;
     * otherwise oldPassword is used to modify. A null intent keeps the earlier values.
     */
    @Override
    protected void onViewIntent(Intent intent) {
        super.onViewIntent(intent);
        if (intent != null) {
            oldPassword = intent.getStringExtra("oldPassword");
            this.verify_code = intent.getStringExtra("verify_code");
        }
        // 清空密码框
        firstEditPwd.setText("");
        aginEditPwd.setText("");
    }

    /**
     * Each input gets its own watcher bound to its own row, so the two rows display independently.
     */
    private void findByViewId() {
        firstEditPwd = (EditText) findViewById(ResourceIds.Id.frist_password_edite);
        firstEditPwd.addTextChangedListener(new FirstPasswordChangedListener());
        aginEditPwd = (EditText) findViewById(ResourceIds.Id.again_password_edite);
        aginEditPwd.addTextChangedListener(new AginPasswordChangedListener());
        firstPassLy = (LinearLayout) findViewById(ResourceIds.Id.frist_password_edittext_linear);
        aginPassLy = (LinearLayout) findViewById(ResourceIds.Id.again_password_edittext_linear);
        btn_complete = (Button) findViewById(ResourceIds.Id.btn_complete);
        btn_complete.setOnClickListener(this);

        firstEditPwd.requestFocus();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.Id.btn_complete) {
            // 完成按钮
            String firstPw = firstEditPwd.getText().toString();
            String aginPw = aginEditPwd.getText().toString();
            if (TextUtils.isEmpty(firstPw) || TextUtils.isEmpty(aginPw)) {
                IconToast.show(getContext(), "请输入支付密码!", 1000);
                return;
            }
            // Only a minimum of six characters is checked. Longer text passes, although only the
            // first six show in the cells.
            if (firstPw.length() < 6 || aginPw.length() < 6) {
                IconToast.show(getContext(), "支付密码需为6位!", 1000);
                return;
            }
            if (!firstPw.equals(aginPw)) {
                IconToast.show(getContext(), "两次输入的密码不一致!", 1000);
                return;
            }
            // 有验证码则重置密码，否则修改密码
            if (!TextUtils.isEmpty(verify_code)) {
                resetPayPassword(verify_code, aginPw);
            } else {
                modifyPayPassword(oldPassword, aginPw);
            }
        }

    }

    /**
     * 重置支付密码
     */
    private void resetPayPassword(String verifyCode, String newPassword) {
        // With no network, a toast is shown and no request is made.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), Toast.LENGTH_SHORT);
            return;
        }
        CpaOwnedSdk.resetPayPassword(verifyCode, newPassword, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                IconToast.show(getContext(), "重置密码成功", 1000);
                // Reset returns to view 100 without extras, unlike modify, which passes
                // isGetUserInfo.
                AppEngine.getInstance().getMainFlipper().startView(100);
            }

            @Override
            public void onCancel(Throwable t, int errorCode, String errorMsg, boolean isSdkErrorCode) {
                // Failure shows the message from the callback; the inputs keep their text.
                IconToast.show(getContext(), errorMsg, 1000);
            }
        });
    }


    /**
     * 修改支付密码
     */
    private void modifyPayPassword(String oldPassword, String newPassword) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), Toast.LENGTH_SHORT);
            return;
        }
        CpaOwnedSdk.modifyPayPassword(oldPassword, newPassword, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                IconToast.show(getContext(), "密码设置成功", 1000);
                Intent intent = new Intent();
                // Only the modify path sets this flag when returning to view 100.
                intent.putExtra("isGetUserInfo", true);
                AppEngine.getInstance().getMainFlipper().startView(100, intent);
            }

            @Override
            public void onCancel(Throwable t, int errorCode, String errorMsg, boolean isSdkErrorCode) {
                IconToast.show(getContext(), errorMsg, 1000);
            }
        });
    }

    /**
     * 描述：输入内容监听类
     */
    private class FirstPasswordChangedListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            setEditTextShow(content, firstPassLy);
        }
    }

    private class AginPasswordChangedListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            setEditTextShow(content, aginPassLy);
        }
    }

    /**
     * 设置多个EditText中文本的显示
     */
    private void setEditTextShow(String content, LinearLayout linearLayout) {
        for (int i = 0; i < 6; i++) {
            EditText itemEdit = (EditText) linearLayout.getChildAt(i);

            if (TextUtils.isEmpty(content)) {
                itemEdit.setText("");
            } else if (i < content.length()) {
                itemEdit.setText(content.subSequence(i, i + 1));
            } else {
                itemEdit.setText("");
            }
        }
    }

    @Override
    public void destory() {

    }

}
