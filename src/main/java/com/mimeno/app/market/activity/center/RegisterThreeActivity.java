/*
 * Sets the password for a phone registration, using the phone and code passed in the launching
 * intent, and registers through HttpClient. attemptRegister checks the network and both password
 * entries before registerAccount shows a loading dialog and sends the request. Any success
 * callback shows a toast, opens the login page and closes this screen. The underline under each
 * password field turns green while that field has focus and gray otherwise.
 */
package com.mimeno.app.market.activity.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class RegisterThreeActivity extends BaseActivity {

    private EditText passwordInput;
    private EditText confirmPasswordInput;
    private ImageView backButton;
    private Button submitButton;
    /**
     * Filled from the "phone" and "code" extras; a field stays null when its extra is absent and
     * is then passed to HttpClient.register as null.
     */
    private String phone, code;
    private ImageView passwordUnderline;
    private ImageView confirmUnderline;

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        // Reads getIntent() rather than args, taking each extra only when it is present.
        if (getIntent() != null && getIntent().hasExtra("code")) {
            code = getIntent().getStringExtra("code");
        }
        if (getIntent() != null && getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_register_3;
    }

    @Override
    protected void findViews() {
        backButton = (ImageView) findViewById(AppResources.Id.iv_return);
        submitButton = (Button) findViewById(AppResources.Id.btn_next);
        passwordInput = (EditText) findViewById(AppResources.Id.et_pwd_1);
        confirmPasswordInput = (EditText) findViewById(AppResources.Id.et_pwd_2);
        passwordUnderline = (ImageView) findViewById(AppResources.Id.iv_pwd_buttom_1);
        confirmUnderline = (ImageView) findViewById(AppResources.Id.iv_pwd_buttom_2);
        CommonTitleView titileView = (CommonTitleView) findViewById(AppResources.Id.dy_commont_titleview);
        // Hands the title view to the base class before initTitleBarRes sets its title string.
        super.titleView=titileView;
        AppUtils.initTitleBarRes(this, (CommonTitleView) titleView, AppResources.StringRes2.mimeno_personal_setpsw);

    }

    @Override
    protected void setEvent() {
        // Shared listener for back and submit, told apart by identity; any other view falls
        // through and does nothing.
        View.OnClickListener listener = (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backButton) {
                    finish();
                    return;
                }
                if (v == submitButton) {
                    attemptRegister();
                    return;
                }
                return;
            }
        });
        backButton.setOnClickListener(listener);
        submitButton.setOnClickListener(listener);
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int id = hasFocus ? AppResources.Drawable2.mimeno_green_line : AppResources.Drawable2.mimeno_gray_line;
                passwordUnderline.setImageResource(id);
            }
        });
        confirmPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int id = hasFocus ? AppResources.Drawable2.mimeno_green_line : AppResources.Drawable2.mimeno_gray_line;
                confirmUnderline.setImageResource(id);
            }
        });
    }

    /**
     * Toasts and stops when NetworkUtil reports no network; both passwords are read untrimmed.
     */
    private void attemptRegister() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().show(AppResources.StringRes2.mimeno_game_str_no_network);
            return;
        }
        final String password = passwordInput.getText().toString();
        String confirmPsw = confirmPasswordInput.getText().toString();
        if (checkPasswords(password, confirmPsw)) {
            registerAccount(password);
        }
    }

    private void registerAccount(final String password) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // onFailure dismisses the dialog and reports the error through toastError.
        HttpClient.register(phone, password, code, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                handleRegisterResult(data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, boolean callbackOnUiThread) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(code, msg, callbackOnUiThread);
            }

            // Any success callback counts as registered; the ApiError content is not inspected.
            public void handleRegisterResult(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                toast(AppResources.StringRes2.mimeno_login_success);
                PageRouter.openLoginPage(RegisterThreeActivity.this);
                finish();
            }
        });
    }

    /**
     * Returns true only when both entries are non-empty, both are 6 to 18 characters long, and
     * they match exactly. For example, "abc12" fails the length rule, while "abc123" and "abc124"
     * pass it and fail on equality.
     */
    private boolean checkPasswords(String password, String confirmPsw) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPsw)) {
            toast(AppResources.StringRes2.mimeno_password_null);
            return false;
        }
        if (password.length() < 6 || password.length() > 18
                || confirmPsw.length() < 6 || confirmPsw.length() > 18) {
            toast(AppResources.StringRes2.mimeno_password_num_check);
            return false;
        }
        if (!password.equals(confirmPsw)) {
            toast(AppResources.StringRes2.mimeno_password_not_equal);
            return false;
        }
        return true;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

}
