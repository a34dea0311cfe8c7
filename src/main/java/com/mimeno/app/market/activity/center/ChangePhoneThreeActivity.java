/*
 * Confirms a new phone number with a verification code and, once the code is accepted, rebinds the
 * account to that number. The number comes in as the "phone" intent extra and is shown on screen,
 * and the resend countdown starts straight away. The hidden code input is copied digit by digit
 * into the child EditTexts of codeLayout. Pressing next runs two steps in order: the SDK checks
 * the code, and only if that succeeds does changePhone send the old mobile, the new phone and the
 * code to the server and then cache the new mobile. The loading dialog opened in requestVerifyCode
 * stays up across both steps and is closed by whichever callback ends the chain.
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
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CountdownButton;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * 输入验证码
 */
public class ChangePhoneThreeActivity extends BaseActivity {

    private TextView phoneText, resendCodeText;
    private Button btnNext;
    private EditText codeInput;
    /**
     * New number read from the intent; resend, verification and the change request all use it, and
     * it stays null if the extra is absent.
     */
    private String phone;
    /**
     * Created only in initData when the phone extra exists; it starts there and restarts after
     * each successful resend.
     */
    private CountdownButton countDown;
    /**
     * Holds the visible per-digit boxes; the watcher addresses its children by index 0 to 3, so it
     * is expected to hold at least four EditText children.
     */
    private LinearLayout codeLayout;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_register_2;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void findViews() {
        btnNext = (Button) findViewById(AppResources.id.btn_next);
        phoneText = (TextView) findViewById(AppResources.id.tv_phone);
        codeInput = (EditText) findViewById(AppResources.id.et_code);
        resendCodeText = (TextView) findViewById(AppResources.id.tv_resend_code);
        codeLayout = (LinearLayout) findViewById(AppResources.id.update_code_real_edittext_linear);

        titleView = (CommonTitleView) findViewById(AppResources.id.dy_commont_titleview);
        // titleView is the field inherited from BaseActivity; here it gets the verify-code title
        // string.
        AppUtils.initTitleBarRes(this, (CommonTitleView) titleView, AppResources.string.mimeno_personal_input_verifycode);
    }

    @Override
    protected void setEvent() {

        // One listener serves both clickable views and branches on which view was clicked.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == btnNext) {
                    String code = codeInput.getText().toString().trim();
                    // Only an empty code is rejected locally; any other trimmed string, of any
                    // length, is sent for verification.
                    if (TextUtils.isEmpty(code)) {
                        toast(AppResources.string.mimeno_codes_check);
                        return;
                    }
                    requestVerifyCode(code);
                } else if (v == resendCodeText) {
                    // Resends to the number taken from the intent, not to anything typed on this
                    // screen.
                    sendCode(phone);
                }
            }
        };

        btnNext.setOnClickListener(listener);
        resendCodeText.setOnClickListener(listener);

        codeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text drives the boxes, not just the changed part: with "123",
                // box 2 is set to "3" and box 3 is cleared.
                int length = s.toString().length();
                String str = s.toString();
                if(length > 0){
                    // Only the box at the last position is rewritten; earlier boxes keep the
                    // digits written by earlier changes.
                    EditText lastEdit = (EditText) codeLayout.getChildAt(length - 1);
                    lastEdit.setText(str.substring(str.length() - 1, str.length()));
                    // Clears every box after the last character, which covers deletion: going from
                    // "12" to "1" rewrites box 0 and empties boxes 1 to 3.
                    for(int i = length;i< 4;i++){
                        EditText clearEdit = (EditText) codeLayout.getChildAt(i);
                        clearEdit.setText("");
                    }
                }else if(length == 0){
                    // Empty input clears all four boxes.
                    for(int i = 0;i< 4;i++){
                        EditText clearEdit = (EditText) codeLayout.getChildAt(i);
                        clearEdit.setText("");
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

    @Override
    protected void initData() {
        // Without the phone extra, no number is shown and no countdown is created.
        if (getIntent() != null && getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
            phoneText.setText(phone);
            countDown = new CountdownButton(resendCodeText);
            // Starts the countdown at once because ChangePhoneTwoActivity has already sent a code
            // before opening this screen.
            countDown.start(0);
        }
    }

    private void sendCode(final String phone) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // Same request and type argument "3" as in ChangePhoneTwoActivity, passed unchanged.
        HttpClient.sendCodeToRegister("3", phone, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to ApiError, but its contents are never read.
                handleSuccess((ApiError) result);
            }

            public void handleSuccess(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                // The countdown restarts only after the server accepts the resend.
                countDown.start(0);
                toast("验证码已发送");
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg,boolean onlyTips) {
                LoadingDialogManager.getInstance().dismiss();
                // Error 1004 closes the screen with no toast; every other error goes through
                // toastError.
                if (errorNo == 1004) {
                    finish();
                    return;
                }
                toastError(errorNo, strMsg,onlyTips);
            }
        });
    }

    /**
     * 校验验证码
     */
    private void requestVerifyCode(final String code) {
        if(!isNetworkConnected()){
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // On success the dialog shown above stays open while changePhone runs, and that request's
        // callbacks close it. The third argument is the number 9 converted to the string "9".
        CpaOwnedSdk.sendVerifyCode(phone, code, String.valueOf(9),new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                changePhone(code);
            }

            @Override
            public void onCancel(Throwable t, int errorNo, String strMsg,boolean onlyTips) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, strMsg,onlyTips);
            }
        });
    }

    /**
     * 修改手机号
     */
    private void changePhone(final String code) {
        // Sends the mobile currently bound in the SDK user info as the old number, followed by the
        // new phone and the code that was just accepted.
        HttpClient.changePhone(CpaOwnedSdk.getPluginCPAUserInfo().mobile, phone, code,new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((ApiError) result);
            }

            public void handleSuccess(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                toast(AppResources.string.mimeno_phone_binding_success);
                // The cached mobile changes only after the server confirms the rebind.
                CpaUserCache.setMobile(phone);
                finish();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg,boolean onlyTips) {
                // Unlike the other callbacks, this one shows the error toast before closing the
                // dialog.
                toastError(errorNo,strMsg,onlyTips);
                LoadingDialogManager.getInstance().dismiss();

            }
        });
    }
}
