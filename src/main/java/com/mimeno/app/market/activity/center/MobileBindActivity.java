/*
 * Phone-binding screen: the user enters a number, asks CpaOwnedSdk to send a bind code, then
 * submits the number and the code to bind them. When the code is sent, the CountdownButton created
 * in initData starts on the get-code view. After a successful bind, the trimmed number is cached
 * in CpaUserCache, the result screen opens and this one finishes. Both requests pass the same
 * phone validation first and show a loading dialog that each callback dismisses, and a tap outside
 * the focused EditText hides the keyboard.
 */
package com.mimeno.app.market.activity.center;

import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.res.R;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.ClearEditText;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.app.market.util.CountdownButton;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;

public class MobileBindActivity extends BaseActivity {
    private static final String TAG = "MobileBindActivity";

    protected int getLayoutResId() {
        return R.layout.mimeno_personal_bind_mobile;
    }

    protected void findViews() {
        this.phoneEdit = (ClearEditText) findViewById(R.id.et_phone);
        this.verificationCodeEdit = (ClearEditText) findViewById(R.id.et_verification_code);
        this.getCodeButton = (TextView) findViewById(R.id.btn_get_verification_code);
        this.nextButton = (Button) findViewById(R.id.btn_next);
        titleView = this.titleBar = (CommonTitleView) findViewById(R.id.dy_commont_titleview);
        AppUtils.initTitleBarRes(this, this.titleBar, R.string.mimeno_personal_bindphone);
        ListenerRegistry.getInstance().notifyItems();
    }

    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (v == MobileBindActivity.this.getCodeButton) {
                    MobileBindActivity.this.sendVerificationCode();
                } else if (v == MobileBindActivity.this.nextButton) {
                    MobileBindActivity.this.bindPhone();
                }
            }
        };
        this.getCodeButton.setOnClickListener(clickListener);
        this.nextButton.setOnClickListener(clickListener);
    }

    private ClearEditText phoneEdit;
    private ClearEditText verificationCodeEdit;
    private TextView getCodeButton;
    private Button nextButton;
    /**
     * Created in initData rather than findViews, and started only from sendVerificationCode's
     * success callback.
     */
    private CountdownButton codeCountDown;
    private CommonTitleView titleBar;


    private void sendVerificationCode() {
        // isPhoneInvalid shows its own toast, so an invalid number simply ends here; the number is
        // trimmed before it is sent.
        if (!isPhoneInvalid()) {
            if (isNetworkConnected()) {
                LoadingDialogManager.getInstance().show(this, "获取验证码中,请稍后...");
                CpaOwnedSdk.sendBindPhoneCode(this.phoneEdit.getText().toString().trim(), new MOwnedCallBack() {
                    @Override
                    public void onSuccess() {
                        LoadingDialogManager.getInstance().dismiss();
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        MobileBindActivity.this.codeCountDown.start(0);
                    }

                    @Override
                    public void onCancel(Throwable throwable, int code, String msg, boolean isOnSuccess) {
                        LoadingDialogManager.getInstance().dismiss();
                        MobileBindActivity.this.toastError(code, msg, isOnSuccess);
                    }
                });
            }
        }
    }

    private void bindPhone() {
        if (!isPhoneInvalid()) {
            if (!isCodeEmpty()) {
                if (isNetworkConnected()) {
                    LoadingDialogManager.getInstance().show(this, "绑定手机号码中,请稍后...");
                    // The phone number is trimmed, but the code is sent exactly as typed.
                    CpaOwnedSdk.bindPhone(this.phoneEdit.getText().toString().trim(), this.verificationCodeEdit.getText().toString(), new MOwnedCallBack() {
                        @Override
                        public void onSuccess() {
                            LoadingDialogManager.getInstance().dismiss();
                            AppUtils.hideKeyboard(MobileBindActivity.this, MobileBindActivity.this.nextButton);
                            // The field is read again inside the callback, so the cached number is
                            // whatever the field holds when the reply arrives.
                            CpaUserCache.setMobile(MobileBindActivity.this.phoneEdit.getText().toString().trim());
                            ActivityNavigator.getInstance().openMobileBindResult(MobileBindActivity.this);
                            MobileBindActivity.this.finish();
                        }

                        @Override
                        public void onCancel(Throwable throwable, int code, String msg, boolean isOnSuccess) {
                            LoadingDialogManager.getInstance().dismiss();
                            MobileBindActivity.this.toastError(code, msg, isOnSuccess);
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns true, after a toast, when the code field is empty; the code's content is not checked
     * any further.
     */
    private boolean isCodeEmpty() {
        if (TextUtils.isEmpty(this.verificationCodeEdit.getText().toString())) {
            toast("验证码不可为空");
            return true;
        } else {
            return false;
        }
    }

    /**
     * The empty check uses the raw text and the format check uses the trimmed text, so "  " passes
     * the first check and is judged by StringValidator as an empty string.
     */
    private boolean isPhoneInvalid() {
        if (TextUtils.isEmpty(this.phoneEdit.getText().toString())) {
            toast("手机号不可为空");
            return true;
        } else if (!StringValidator.isPhoneNumber(this.phoneEdit
                .getText().toString().trim())) {
            toast(R.string.mimeno_phone_check);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        this.codeCountDown = new CountdownButton(this.getCodeButton);
        this.codeCountDown.grayStyle = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event is always passed on to super, so the tapped
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev))
                hideKeyboard(v.getWindowToken());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the focused EditText's location in the window with the event's coordinates. The
     * bounds are exclusive, so for a view at left 10 with width 100, x values of 10 and 110 both
     * count as outside. It returns false when no EditText has focus.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v
                    .getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null window token is ignored; HIDE_NOT_ALWAYS leaves a keyboard that was forced open
        // still showing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
