/*
 * Checks the current six-character pay password before a new one may be set: once six characters
 * are typed into mEditPwd they go to CpaOwnedSdk.checkPayPassword, and on success they are passed
 * as "oldPassword" to view 110. Each character is mirrored into one of six boxes in password_ly.
 * The forget link opens view 111 with the same PersonalInfo, but only when a mobile number is
 * known. onViewIntent clears the input each time the view gets an intent.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.openapi.PersonalInfo;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

public class PayPasswordVerifyView extends EViewBase implements TextWatcher, View.OnClickListener {
    private EditText mEditPwd;
    private LinearLayout password_ly;
    private TextView tv_forget_ps;
    /**
     * Taken from the intent; stays null when the extra is missing, which disables the forget link.
     */
    private PersonalInfo personalInfo;

    public PayPasswordVerifyView(Context context, int iResId) {
        super(context, iResId);
        inflate(ResourceIds.Layout2.mimeno_cpa_currency_pay_verification);
    }

    @Override
    protected void initViews() {
        setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_password_verify));
        findByViewId();
    }

    @Override
    protected void onViewIntent(Intent intent) {
        super.onViewIntent(intent);
        if (intent != null) {
            personalInfo = (PersonalInfo) intent.getSerializableExtra("personalInfo");
        }
        // Clearing fires afterTextChanged, which blanks all six boxes; empty text starts no check.
        mEditPwd.setText("");
    }

    private void findByViewId() {
        mEditPwd = (EditText) findViewById(ResourceIds.Id.frist_password_edite);
        mEditPwd.addTextChangedListener(this);
        password_ly = (LinearLayout) findViewById(ResourceIds.Id.frist_password_edittext_linear);
        tv_forget_ps = (TextView) findViewById(ResourceIds.Id.tv_forget_pwd);
        tv_forget_ps.setOnClickListener(this);
        mEditPwd.requestFocus();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id.tv_forget_pwd) {
            // With no PersonalInfo or an empty mobile, the click does nothing.
            if(personalInfo!=null && !TextUtils.isEmpty(personalInfo.mobile)){
                Intent intent = new Intent();
                intent.putExtra("personalInfo", personalInfo);
                AppEngine.getInstance().getMainFlipper().startView(111,intent);
            }
        }

    }

    /**
     * Only network availability is checked here; the length was already checked in
     * afterTextChanged.
     */
    private void verifyPayPassword(final String password) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check),
                    0);
            return;
        }

        CpaOwnedSdk.checkPayPassword(password, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                IconToast.show(getContext(), "\u652f\u4ed8\u5bc6\u7801\u9a8c\u8bc1\u901a\u8fc7!", 1000);
                goSetNePassView(password);
            }

            @Override
            public void onCancel(Throwable error, int errorCode, String errorMsg, boolean showToast) {
                // Clearing the field also blanks the boxes through afterTextChanged, ready for a
                // new entry.
                mEditPwd.setText("");
                IconToast.show(getContext(), "\u60a8\u8f93\u5165\u7684\u652f\u4ed8\u5bc6\u7801\u9519\u8bef,\u8bf7\u91cd\u65b0\u8f93\u5165!",
                        1000);
            }
        });

    }

    /**
     * Hands the checked password on to view 110 as "oldPassword".
     */
    private void goSetNePassView(String password) {
        Intent intent = new Intent();
        intent.putExtra("oldPassword", password);
        AppEngine.getInstance().getMainFlipper().startView(110, intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String password = s.toString();
        setEditTextShow(password, password_ly);
        // The check fires when the length is exactly 6, e.g. typing "12345" then "6" sends one
        // request.
        if (!TextUtils.isEmpty(password) && password.length() == 6) {
            verifyPayPassword(password);
        }
    }

    /**
     * ly must hold at least six EditText children. Example: "123" gives "1", "2", "3", "", "", "";
     * an empty password blanks every box.
     */
    private void setEditTextShow(String password, LinearLayout ly) {
        for (int i = 0; i < 6; i++) {
            EditText et = (EditText) ly.getChildAt(i);
            if (TextUtils.isEmpty(password)) {
                et.setText("");
            } else {
                if (i < password.length()) {
                    et.setText(password.subSequence(i, i + 1));
                } else {
                    et.setText("");
                }
            }
        }
    }

    @Override
    public void destory() {
    }
}
