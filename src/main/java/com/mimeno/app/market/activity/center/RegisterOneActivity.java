/*
 * Collects a phone number, password and SMS code on one screen, registers the account, then opens
 * LoginActivity with the credentials for automatic login. Tapping the code button validates the
 * phone, then asks the server whether an image captcha is needed. Step 2 sends the SMS at once,
 * while step 1 reveals the captcha row with a decoded image, and later taps send the typed captcha
 * with the SMS request. The check helpers both validate and store the trimmed inputs in the
 * phoneNumber, password and verificationCode fields, which the network calls read, so a check must
 * run before requestVerifyCode, sendSmsCode or submitRegister. The CountdownButton on the code
 * view starts only after the server confirms an SMS was sent.
 */
package com.mimeno.app.market.activity.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.dute.DuteIsNeedCodeDataSC;
import com.mimeno.app.market.myview.ClearEditText;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CountdownButton;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.circle.dute.api.DuteRequestHelper;
import com.mimeno.circle.dute.entity.DuteRegisterDataSC;
import com.mimeno.circle.dute.entity.DuteSendSMSDataSC;
import com.mimeno.common.api.ServerUrls;
import com.mimeno.data.paging.PageCallback;
import com.ta.utdid2.android.utils.Base64;

public class RegisterOneActivity extends BaseActivity {

    private CommonTitleView titleBar;

    private TextView protocolView;

    private ClearEditText phoneInput;
    private ClearEditText passwordInput;
    private ClearEditText codeInput;
    private Button registerButton;

    private TextView getCodeView;

    private ImageView phoneUnderline;
    private ImageView passwordUnderline;
    private ImageView codeUnderline;

    /**
     * Created in initUI around getCodeView with grayStyle set, and started only from
     * handleSmsResponse after a successful send.
     */
    private CountdownButton countDown;

    /**
     * Trimmed copies of the inputs, written by the check helpers and read by the request methods;
     * they hold the text as of the last check, not the live field contents.
     */
    private String phoneNumber;
    private String password;
    private String verificationCode;

    /**
     * Captcha row, hidden until the server reports step 1; nothing in this class hides it again,
     * so from then on the code button sends the typed captcha directly.
     */
    private LinearLayout imageCodeLayout;
    private EditText imageCodeInput;
    private ImageView imageCodeView;

    @Override
    protected int getLayoutResId() {
        return com.mimeno.res.AppResources.Layout2.mimeno_activity_register_new;
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleView) findViewById(com.mimeno.res.AppResources.Id.game_register_title);
        // Also hands the title bar to the base class through its titleView field.
        titleView = titleBar;

        protocolView = (TextView) findView(com.mimeno.res.AppResources.Id.mimeno_tv_protocol);
        registerButton = (Button) findViewById(com.mimeno.res.AppResources.Id.btn_registered);
        getCodeView = (TextView) findView(com.mimeno.res.AppResources.Id.tv_get_verification_code);

        phoneInput = (ClearEditText) findViewById(com.mimeno.res.AppResources.Id.et_phone);
        passwordInput = (ClearEditText) findViewById(com.mimeno.res.AppResources.Id.et_pwd);
        codeInput = (ClearEditText) findViewById(com.mimeno.res.AppResources.Id.et_verification_code);

        phoneUnderline = (ImageView) findViewById(com.mimeno.res.AppResources.Id.iv_phone_bottom);
        passwordUnderline = (ImageView) findViewById(com.mimeno.res.AppResources.Id.iv_pwd_bottom);
        codeUnderline = (ImageView) findViewById(com.mimeno.res.AppResources.Id.iv_verification_bottom);

        imageCodeLayout = (LinearLayout) findViewById(com.mimeno.res.AppResources.Id.icon_code_ll);
        imageCodeInput = (EditText) findViewById(com.mimeno.res.AppResources.Id.et_image_code);
        imageCodeView = (ImageView) findViewById(com.mimeno.res.AppResources.Id.code_iv);

    }

    @Override
    protected void setEvent() {
        // One listener serves both buttons, told apart by object identity.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run emptiness first, then format, each showing its own toast and stopping
                // at the first failure, because every helper returns true when the input is bad.
                // For example, a non-empty phone with an empty password stops at the
                // password-empty check, and the format checks never run. The SMS code is only
                // checked for emptiness.
                if (v == registerButton) {
                    if (checkPhoneNotEmpty()) {
                        return;
                    }
                    if (checkPasswordNotEmpty()) {
                        return;
                    }
                    if (checkCodeNotEmpty()) {
                        return;
                    }
                    if (checkPhone()) {
                        return;
                    }
                    if (checkPassword()) {
                        return;
                    }
                    submitRegister();
                } else if (v == getCodeView) {
                    if (checkPhoneNotEmpty()) {
                        return;
                    }
                    if (checkPhone()) {
                        return;
                    }
                    // Once the captcha row is showing, the need-code query is skipped and the
                    // untrimmed captcha text goes straight to sendSmsCode.
                    if (imageCodeLayout.getVisibility() == View.VISIBLE) {
                        String verifyCode = imageCodeInput.getText().toString();
                        if (verifyCode.isEmpty()) {
                            toast("验证码不能为空");
                            return;
                        }
                        sendSmsCode(phoneNumber, verifyCode);
                        return;
                    }
                    // With no captcha row shown yet, first ask the server whether a captcha is
                    // needed.
                    requestVerifyCode();
                }
            }
        };
        registerButton.setOnClickListener(listener);
        getCodeView.setOnClickListener(listener);

        setupProtocolLink();
    }

    /**
     * Adds a 30 by 30 pixel icon to the left of protocolView, then appends a clickable agreement
     * label after its existing text. LinkMovementMethod is what lets the ClickableSpan receive
     * taps.
     */
    private void setupProtocolLink() {
        Drawable drawable = getResources().getDrawable(com.mimeno.res.AppResources.Drawable2.mimeno_protocol_icon);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the icon
        // needs explicit bounds here.
        drawable.setBounds(0, 0, 30, 30);
        protocolView.setCompoundDrawables(drawable, null, null, null);
        String protocol = "《用户服务协议》";
        SpannableString spannableString = new SpannableString(protocol);
        // The span covers the whole appended label, from index 0 to its length.
        spannableString.setSpan(new AgreementSpan(), 0, protocol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolView.append(spannableString);
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Styles the agreement label in colorPrimaryDark without an underline, and opens the agreement
     * page when it is tapped.
     */
    private class AgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // The widget is the TextView hosting the span; its background is made transparent
            // before navigating.
            widget.setBackgroundColor(getResources().getColor(com.mimeno.res.AppResources.Color2.transparent));
            openUserAgreement();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(com.mimeno.res.AppResources.Color2.colorPrimaryDark));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Does nothing when offline; otherwise it opens DuteAboutActivity on the agreement path under
     * the server base URL, passing 1.
     */
    private void openUserAgreement() {
        if (!isNetworkConnected()) {
            return;
        }
        String url = ServerUrls.getBaseUrl() + "/circle/user_agreement";
        DuteAboutActivity.Launcher.start(this, url, 1);
    }

    @Override
    protected void initUI() {
        setupTitleBar();
        // Each input recolors its own underline view; the code field also turns off its right-side
        // control.
        phoneInput.setChangeOtherView(phoneUnderline);
        passwordInput.setChangeOtherView(passwordUnderline);
        codeInput.setChangeOtherView(codeUnderline);
        codeInput.setShowRight(false);
        countDown = new CountdownButton(getCodeView);
        countDown.grayStyle = true;
    }

    @Override
    protected void initData() {

    }

    /**
     * Stores the trimmed phone and returns true when StringValidator rejects it, so callers stop
     * on true.
     */
    private boolean checkPhone() {
        phoneNumber = phoneInput.getText().toString().trim();
        if (!StringValidator.isPhoneNumber(phoneNumber)) {
            toast(com.mimeno.res.AppResources.StringRes2.mimeno_phone_check);
            return true;
        }
        return false;
    }

    /**
     * A trimmed length of 6 to 18 inclusive passes. For example, 5 or 19 characters return true
     * with a toast.
     */
    private boolean checkPassword() {
        password = passwordInput.getText().toString().trim();
        if (password.length() < 6 || password.length() > 18) {
            toast(com.mimeno.res.AppResources.StringRes2.mimeno_password_num_check);
            return true;
        }
        return false;
    }

    /**
     * Like the other NotEmpty helpers, it caches the trimmed value and returns true when that
     * value is empty, so input made only of spaces counts as empty.
     */
    private boolean checkPhoneNotEmpty() {
        phoneNumber = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            toast("手机号不可为空");
            return true;
        }
        return false;
    }

    private boolean checkPasswordNotEmpty() {
        password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            toast("密码不可为空");
            return true;
        }
        return false;
    }

    private boolean checkCodeNotEmpty() {
        verificationCode = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            toast("验证码不可为空");
            return true;
        }
        return false;
    }

    /**
     * Asks the server which captcha step applies; the callback reads phoneNumber, so checkPhone
     * must already have filled it.
     */
    private void requestVerifyCode() {
        DuteRequestHelper.requestNeedCode(this, new PageCallback<DuteIsNeedCodeDataSC>() {
            @Override
            public void onSuccess(DuteIsNeedCodeDataSC data) {
                handleNeedCodeResponse(data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean callbackOnUiThread) {
                toastError(code, msg, callbackOnUiThread);
            }

            public void handleNeedCodeResponse(DuteIsNeedCodeDataSC data) {
                // A response missing data, data.data or needcaptcha ends silently, with no toast.
                if (data == null || data.data == null || data.data.needcaptcha == null) {
                    return;
                }

                if (data.state) {
                    // Step 2 sends the SMS without a captcha; step 1 shows the captcha image; any
                    // other step does nothing.
                    if (data.data.needcaptcha.step == 2) {
                        sendSmsCode(phoneNumber, null);
                    } else if (data.data.needcaptcha.step == 1) {
                        imageCodeLayout.setVisibility(View.VISIBLE);
                        // decodeBase64Image returns null for a bad payload, which leaves the image
                        // view empty.
                        imageCodeView.setImageBitmap(decodeBase64Image(data.data.needcaptcha.imgflow));

                        // The text is read right after the image is shown. If it is empty, no SMS
                        // is sent; the next tap on the code button sends the typed text.
                        String verifyCode = imageCodeInput.getText().toString();
                        if (verifyCode.isEmpty()) {
                            toast("验证码不能为空");
                            return;
                        }
                        sendSmsCode(phoneNumber, verifyCode);
                    }
                } else {
                    // A false state shows the server's error text.
                    toast(data.error);
                }
            }
        });
    }

    /**
     * Returns without a request when offline. Otherwise it shows the loading dialog and requests
     * an SMS for phone, with imgCode null when no captcha applies; success and failure both
     * dismiss the dialog.
     */
    private void sendSmsCode(final String phone, final String imgCode) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        DuteRequestHelper.requestSmsCode(this, phone, imgCode, new PageCallback<DuteSendSMSDataSC>() {
            @Override
            public void onSuccess(DuteSendSMSDataSC data) {
                handleSmsResponse(data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean callbackOnUiThread) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(code, msg, callbackOnUiThread);
            }

            public void handleSmsResponse(DuteSendSMSDataSC data) {
                LoadingDialogManager.getInstance().dismiss();
                // Only a successful state starts the countdown; a refusal leaves the code button
                // ready for another try.
                if (data.state) {
                    countDown.start(0);
                    toast("验证码已发送");
                } else {
                    toast(data.error);
                }
            }
        });
    }

    /**
     * Sends the cached phoneNumber, password and verificationCode, so the register-button checks
     * must have filled them.
     */
    private void submitRegister() {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        DuteRequestHelper.requestRegister(this, phoneNumber, password, verificationCode, new PageCallback<DuteRegisterDataSC>() {
            @Override
            public void onSuccess(DuteRegisterDataSC data) {
                handleRegisterResponse(data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean callbackOnUiThread) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(code, msg, callbackOnUiThread);
            }

            public void handleRegisterResponse(DuteRegisterDataSC data) {
                LoadingDialogManager.getInstance().dismiss();
                // On success LoginActivity receives the untrimmed field text as uname and
                // password, plus login_auto set to 1. The keyboard is hidden and this screen
                // closes.
                if (data.state) {
                    toast(com.mimeno.res.AppResources.StringRes2.mimeno_dute_login_success);
                    AppUtils.hideKeyboard(RegisterOneActivity.this, registerButton);
                    Intent intent = new Intent(RegisterOneActivity.this, LoginActivity.class);
                    intent.putExtra("uname", phoneInput.getText().toString());
                    intent.putExtra("password", passwordInput.getText().toString());
                    intent.putExtra("login_auto", 1);
                    startActivity(intent);
                    finish();
                } else {
                    toast(data.error);
                }
            }
        });
    }

    /**
     * Sets the title and wires only the left button, which closes the screen; the other title
     * callbacks are left empty.
     */
    private void setupTitleBar() {
        titleBar.setCenterTitle("注册");
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener clickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }
        };
        titleBar.setMainClickListener(clickListener);
    }

    /**
     * Splits on commas and Base64-decodes only value[1], the text between the first comma and any
     * following comma, with flags 0. For example, "header,AAAA" decodes "AAAA". Several failures
     * throw: a string with no comma, which gives an index error, a null input, or bytes that
     * cannot be decoded. Each is caught and logged, and null is returned.
     */
    public static Bitmap decodeBase64Image(String imageBase64) {
        Bitmap bitmap = null;
        try {
            String value[] = imageBase64.split(",");
            byte[] bytes = Base64.decode(value[1], 0);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
