/*
 * Verifies an SMS code for one of two flows, chosen by whether a phone_number extra arrived. With
 * no number, it serves a pay-password reset for the signed-in user's mobile and requests a code on
 * open. With a number, it serves phone binding, where the previous screen already sent the code,
 * so only the countdown starts. Resending and submitting branch the same way. Submitting verifies
 * the code with a flow-specific type, then opens the matching pay settings screen.
 */
package com.mimeno.app.market.activity.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.VerifyCodeEdittextView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CountdownButton;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;

/**
 * 验证码
 */
public class PayPwdForgetVerificationCodeActivity extends BaseActivity {
    private Button nextButton;
    private TextView resendTextView;
    private VerifyCodeEdittextView verifyCodeView;
    private CountdownButton codeCountdown;
    private CommonTitleView commonTitleView;
    private TextView phoneTextView;
    /**
     * An empty or null value selects the pay-password flow. A non-empty value selects the
     * bind-phone flow.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_forget_pay_verification;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        // This reads the extra only when it is present, so phoneNumber stays null otherwise.
        if (getIntent() != null && getIntent().hasExtra("phone_number")) {
            phoneNumber = getIntent().getStringExtra("phone_number");
        }
    }

    @Override
    protected void findViews() {
        commonTitleView = findViewById(AppResources.Id.dy_commont_titleview);
        titleView = commonTitleView;
        AppUtils.initTitleBarRes(this, commonTitleView, AppResources.StringRes2.mimeno_personal_input_verifycode);
        phoneTextView = (TextView) findViewById(AppResources.Id.tv_phone);
        resendTextView = (TextView) findViewById(AppResources.Id.tv_resend_code);
        verifyCodeView = (VerifyCodeEdittextView) findViewById(AppResources.Id.mimeno_verify_code_edittext);
        nextButton = (Button) findViewById(AppResources.Id.btn_next);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == nextButton) {
                    // Only emptiness is checked here. The code's length and content are left to
                    // the server.
                    if (TextUtils.isEmpty(verifyCodeView.getEditContent())) {
                        toast(AppResources.StringRes2.mimeno_codes_check);
                        return;
                    }
                    submitVerifyCode(verifyCodeView.getEditContent());
                } else if (v == resendTextView) {
                    resendCode();
                }
            }
        };
        nextButton.setOnClickListener(listener);
        resendTextView.setOnClickListener(listener);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        // The countdown is built here, before any request callback can call start on it.
        codeCountdown = new CountdownButton(resendTextView);
        // The pay-password flow shows the user's mobile in masked form and sends a code right
        // away. The bind flow shows the number as entered and starts the countdown at once,
        // because that code is already on its way.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneTextView.setText(AppUtils.maskPhone(CpaOwnedSdk.getPluginCPAUserInfo().mobile));
            requestPayPwdCode();
        } else {
            phoneTextView.setText(phoneNumber);
            codeCountdown.start(0);
        }
    }

    /**
     * Resend repeats the original request for the current flow.
     */
    private void resendCode() {
        if (TextUtils.isEmpty(phoneNumber)) {
            requestPayPwdCode();
        } else {
            requestBindPhoneCode();
        }
    }

    /**
     * The countdown starts only in onSuccess, so a failed request does not start the timer.
     */
    private void requestPayPwdCode() {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(this);
        CpaOwnedSdk.sendModifyPayPassVerifyCode(new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                codeCountdown.start(0);
                toast("验证码已发送");
            }

            @Override
            public void onCancel(Throwable throwable, int errorNo, String errorMsg, boolean isServer) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, errorMsg, isServer);
            }
        });
    }

    /**
     * This resends a code to the number typed on the bind screen rather than to the account's
     * stored mobile.
     */
    private void requestBindPhoneCode() {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(this);
        CpaOwnedSdk.sendBindPhoneCode(phoneNumber, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                codeCountdown.start(0);
                toast("验证码已发送");
            }

            @Override
            public void onCancel(Throwable throwable, int errorNo, String errorMsg, boolean isServer) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, errorMsg, isServer);
            }
        });
    }

    private void submitVerifyCode(final String code) {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(this, "");
        // The code type is "6" for the pay-password flow and "2" for the bind flow. The phone sent
        // with it follows the same choice.
        String codeType = TextUtils.isEmpty(phoneNumber) ? String.valueOf(6) : String.valueOf(2);
        String phone = TextUtils.isEmpty(phoneNumber) ? CpaOwnedSdk.getPluginCPAUserInfo().mobile : phoneNumber;
        CpaOwnedSdk.sendVerifyCode(phone, code, codeType, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                // After the pay-password flow, the verified code is passed on to the full pay
                // settings screen. The bind flow opens pay settings the same way the bind screen's
                // skip path does.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ActivityNavigator.getInstance().openCurrencyPaySettingFull(PayPwdForgetVerificationCodeActivity.this, false, "", code);
                } else {
                    ActivityNavigator.getInstance().openCurrencyPaySetting(PayPwdForgetVerificationCodeActivity.this, true, "");
                }
            }

            @Override
            public void onCancel(Throwable throwable, int errorNo, String errorMsg, boolean isServer) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, errorMsg, isServer);
            }
        });
    }
}
