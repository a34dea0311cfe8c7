/*
 * Handles the second registration step. It shows the phone from the intent, takes a four-character
 * SMS code, verifies it through CpaOwnedSdk, and on success opens the third step with the code and
 * phone. One input holds the typed text, and a TextWatcher copies each character into four display
 * boxes inside codeBoxLayout. The resend countdown starts as soon as the screen loads and restarts
 * after each successful resend.
 */
package com.mimeno.app.market.activity.center;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CountdownButton;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class RegisterTwoActivity extends BaseActivity {
    private ImageView backButton;
    private Button nextButton;
    private TextView phoneView;
    private EditText codeInput;
    /**
     * Its first four children must be EditTexts, because the watcher casts them by index 0 to 3.
     */
    private LinearLayout codeBoxLayout;
    private String phone;
    private TextView resendView;
    /**
     * Package-private; created in initData around resendView.
     */
    CountdownButton countDown;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_register_2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the input on every resume also blanks all four boxes through the watcher's
        // empty branch, so returning to this screen shows no code.
        codeInput.setText("");
    }

    @Override
    protected void findViews() {
        backButton = (ImageView) findViewById(AppResources.Id.iv_return);
        nextButton = (Button) findViewById(AppResources.Id.btn_next);
        phoneView = (TextView) findViewById(AppResources.Id.tv_phone);
        codeInput = (EditText) findViewById(AppResources.Id.et_code);
        codeBoxLayout = (LinearLayout) findViewById(AppResources.Id.update_code_real_edittext_linear);
        resendView = (TextView) findViewById(AppResources.Id.tv_resend_code);
        titleView = findView(AppResources.Id.dy_commont_titleview);
    }

    @Override
    protected void setEvent() {
        TextWatcher watcher = (new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change writes only the last character, to the box at index length minus 1,
                // and clears the later boxes. For example, going from "1" to "12" sets box 1 to
                // "2" and clears boxes 2 and 3, while box 0 keeps the "1" it got on the earlier
                // change.
                int strLength = s.toString().length();
                String intactEditText = s.toString();
                if (strLength > 0) {
                    //给当前输入位置的EditText赋值，从输入的文字中把当前位置应该显示的文字得到
                    ((EditText) codeBoxLayout.getChildAt(strLength - 1)).setText(intactEditText.substring(intactEditText.length() - 1, intactEditText.length()));
                    //清空当前位置之后的输入框
                    for (int i = strLength; i < 4; i++) {
                        ((EditText) codeBoxLayout.getChildAt(i)).setText("");
                    }
                } else if (strLength == 0) {
                    // Empty text blanks all four boxes.
                    for (int i = 0; i < 4; i++) {
                        ((EditText) codeBoxLayout.getChildAt(i)).setText("");
                    }
                }
            }
        });

        // Identity-dispatched listener for back, next and resend.
        View.OnClickListener listener = (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backButton) {
                    finish();
                    return;
                }
                if (v == nextButton) {
                    String code = codeInput.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        toast(AppResources.StringRes2.mimeno_codes_check);
                        return;
                    }
                    // The code must be exactly four characters long; the characters themselves are
                    // not checked.
                    if (code.length() != 4) {
                        toast(AppResources.StringRes2.mimeno_codes_check);
                        return;
                    }
                    verifyCode(code);
                    return;
                }
                if (v == resendView) {
                    // Resend uses the phone taken from the intent, which is null if that extra was
                    // absent.
                    sendCode(phone);
                    return;
                }
                return;
            }
        });
        codeInput.addTextChangedListener(watcher);
        backButton.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
        resendView.setOnClickListener(listener);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        // The countdown starts at once when the screen loads, before any resend.
        countDown = new CountdownButton(resendView);
        countDown.start(0);
        if (getIntent() != null && getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
            phoneView.setText(phone);
        }
    }

    private void sendCode(String phoneNumber) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // Sends type "1" with the phone; success dismisses the dialog and restarts the countdown.
        HttpClient.sendCodeToRegister("1", phoneNumber, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                handleSendCodeResult(data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean callbackOnUiThread) {
                LoadingDialogManager.getInstance().dismiss();
                // Error code 1004 closes this screen without a toast; any other failure is
                // reported.
                if (code == 1004) {
                    finish();
                } else {
                    toastError(code, msg, callbackOnUiThread);
                }
            }

            public void handleSendCodeResult(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                countDown.start(0);
                toast("验证码已发送");
            }
        });
    }

    private void verifyCode(final String code) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // Verifies with type "1"; on success the code and phone go to the third step, which
        // registers with them. This activity does not finish here.
        CpaOwnedSdk.sendVerifyCode(phone, code, String.valueOf(1), new MOwnedCallBack() {

            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                ActivityNavigator.getInstance().openRegisterThree(RegisterTwoActivity.this,code,phone);
            }

            @Override
            public void onCancel(Throwable throwable, int code, String msg, boolean callbackOnUiThread) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(code, msg, callbackOnUiThread);
            }
        });
    }

}
