/*
 * Second step of password recovery. It shows the phone passed from the first step, starts a resend
 * countdown, and collects a 4-character code typed into one EditText whose text is mirrored into
 * four child EditTexts of codeBoxLayout. The next button checks the length and verifies the code
 * through CpaOwnedSdk.sendVerifyCode; on success it opens the third step with the code and phone,
 * then finishes. The resend label requests a new code through HttpClient and restarts the
 * countdown only when that call succeeds.
 */
package com.mimeno.app.market.activity.center;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CountdownButton;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;

/**
 * 第二步验证码页面
 */
public class ForgetPwdTwoActivity extends BaseActivity {

    //下一步
    private Button nextButton;
    private TextView phoneText;
    private TextView sendCodeText;
    private EditText codeEdit;
    /**
     * Must hold at least four EditText children, because the text watcher writes into children 0
     * to 3 by index.
     */
    private LinearLayout codeBoxLayout;
    /**
     * Comes from the "phone" intent extra; it stays null if the extra is absent and is passed
     * as-is to resend and verify.
     */
    private String phoneNumber;
    private CommonTitleView commonTitle;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_forget_pwd_2;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the field on every resume also fires the text watcher, which empties all four
        // boxes.
        codeEdit.setText("");
    }

    @Override
    public void initData() {

        if (getIntent() != null && getIntent().hasExtra("phone")) {
            phoneNumber = getIntent().getStringExtra("phone");
            phoneText.setText(phoneNumber);
        }
        // Starts the countdown as soon as the screen loads; the first step only opens this screen
        // after its SMS request succeeded.
        CountdownButton countdown = new CountdownButton(sendCodeText);
        countdown.start(0);
    }

    @Override
    public void findViews() {
        nextButton = (Button) findViewById(AppResources.Id.btn_next);
        phoneText = (TextView) findViewById(AppResources.Id.tv_phone);
        sendCodeText = (TextView) findViewById(AppResources.Id.tv_send_code);
        codeEdit = (EditText) findViewById(AppResources.Id.et_code);
        codeBoxLayout = (LinearLayout) findViewById(AppResources.Id.update_code_real_edittext_linear);
        titleView = commonTitle = (CommonTitleView) findViewById(AppResources.Id.dy_commont_titleview);
        AppUtils.initTitleBarRes(this, commonTitle, AppResources.StringRes2.mimeno_personal_input_verifycode);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == nextButton) {
                    String code = codeEdit.getText().toString();

                    if (TextUtils.isEmpty(code)) {
                        toast("验证码为空");
                        return;
                    }

                    // Only the length is checked, not that the characters are digits; 4 matches
                    // the four mirror boxes.
                    if (code.length() != 4) {
                        toast("验证码应为4位数字");
                        return;
                    }
                    verifyCode(code);
                } else if (v == sendCodeText) {
                    resendCode(phoneNumber);
                }
            }
        };
        nextButton.setOnClickListener(clickListener);
        sendCodeText.setOnClickListener(clickListener);

        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length n writes the last character into box n-1 and blanks boxes n to 3.
                // Typing "123" puts "3" in box 2 and clears box 3, while boxes 0 and 1 keep what
                // earlier changes wrote. Deleting back to "12" clears box 2 the same way.
                int length = s.toString().length();
                String value = s.toString();
                if (length > 0) {
                    ((EditText) codeBoxLayout.getChildAt(length - 1)).setText(value.substring(value.length()
                            - 1, value.length()));
                    for (int i = length; i < 4; i++) {
                        ((EditText) codeBoxLayout.getChildAt(i)).setText("");
                    }
                } else if (length == 0) {
                    // An empty field blanks all four boxes.
                    for (int i = 0; i < 4; i++) {
                        ((EditText) codeBoxLayout.getChildAt(i)).setText("");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void resendCode(final String phone) {
        // A new CountdownButton is created for each request and started only in the success
        // handler, so a failed request starts no countdown.
        final CountdownButton countdown = new CountdownButton(sendCodeText);
        LoadingDialogManager.getInstance().show(ForgetPwdTwoActivity.this);
        HttpClient.sendCodeToRegister("2", phone, new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSuccess((ApiError) response);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean userOperate) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, strMsg, userOperate);
            }

            public void handleSuccess(ApiError error) {
                LoadingDialogManager.getInstance().dismiss();
                countdown.start(0);
            }

        });
    }

    /**
     * Returns with no message when offline; otherwise both callbacks dismiss the dialog shown
     * here.
     */
    private void verifyCode(final String code) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(ForgetPwdTwoActivity.this);
        CpaOwnedSdk.sendVerifyCode(phoneNumber, code, String.valueOf(8), new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();

                // The verified code is passed on because the third step sends it again, with the
                // new password, to findPwd.
                ActivityNavigator.getInstance().openForgetPwdThree(ForgetPwdTwoActivity.this, code, phoneNumber);
                finish();
            }

            @Override
            public void onCancel(Throwable t, int errorNumber, String strMsg,
                                 boolean isSystemCancel) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNumber, strMsg, isSystemCancel);
            }
        });
    }

}
