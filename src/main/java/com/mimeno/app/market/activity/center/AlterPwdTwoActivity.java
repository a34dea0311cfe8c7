/*
 * Second step of changing the password. It takes the old password from the "password" extra and
 * validates that the new and confirmation inputs are present, 6–18 characters long and equal. It
 * then submits new and old passwords to the server. On success, it stores an MD5 hash and an
 * encrypted copy of the new password in the saved user info. It then sets result 1002 for the
 * first step, broadcasts a login-state change and closes. The underline images under each field
 * switch between green and gray with focus.
 */
package com.mimeno.app.market.activity.center;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.Digester;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class AlterPwdTwoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null when the launching intent has no "password" extra, and is then sent as null to
     * the server.
     */
    private String oldPassword;

    private Button nextButton;
    private EditText newPwdInput;
    private EditText confirmPwdInput;
    private ImageView newPwdLine;
    private ImageView confirmPwdLine;
    private CommonTitleView titleBar;


    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_alter_pwd_2;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppResources.Id.dy_commont_titleview);
        titleView = titleBar;
        newPwdLine = findViewById(AppResources.Id.iv_pwd_buttom_1);
        confirmPwdLine = findViewById(AppResources.Id.iv_pwd_buttom_2);
        nextButton = findViewById(AppResources.Id.btn_next);
        newPwdInput = findViewById(AppResources.Id.et_pwd_1);
        confirmPwdInput = findViewById(AppResources.Id.et_pwd_2);

    }

    @Override
    protected void setEvent() {
        nextButton.setOnClickListener(this);
        AppUtils.initTitleBarRes(this, titleBar, AppResources.StringRes2.mimeno_personal_alert_psw);
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // Unlike the first step, these inputs are not trimmed, so spaces become part of the
            // new password.
            String newPassword = this.newPwdInput.getText().toString();
            String confirmPwd = confirmPwdInput.getText().toString();
            //校验新密码是否合法
            if (isPwdInputValid(newPassword, confirmPwd)) {
                submitPwdChange(newPassword);
            }
        }
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("password")) {
            oldPassword = getIntent().getStringExtra("password");
        }

        // Highlights the underline of whichever password field has focus and greys it when focus
        // leaves.
        newPwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    newPwdLine.setImageResource(AppResources.Drawable2.mimeno_green_line);
                } else {
                    newPwdLine.setImageResource(AppResources.Drawable2.mimeno_gray_line);
                }
            }
        });

        confirmPwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmPwdLine.setImageResource(AppResources.Drawable2.mimeno_green_line);
                } else {
                    confirmPwdLine.setImageResource(AppResources.Drawable2.mimeno_gray_line);
                }
            }
        });
    }

    @Override
    protected void initUI() {
    }


    private void submitPwdChange(final String newPassword) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // The account is identified the same way as in the first step: mobile number, else the
        // user card.
        String mobile = null;
        final PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (userInfo != null) {
            mobile = userInfo.mobile;
            if (TextUtils.isEmpty(mobile)) {
                mobile = userInfo.userCard;
            }
        }
        HttpClient.alterPwd(mobile, newPassword, oldPassword, new PageCallback() {

            @Override
            public void onSuccess(Object o) {
                handleSuccess((ApiError) o);
            }

            @Override
            public void onFailure(Throwable t, int errorNo,
                                  String strMsg, boolean bHandle) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, strMsg, bHandle);
            }

            public void handleSuccess(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                toast(AppResources.StringRes2.mimeno_password_change_success);
                PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                // The stored user info is refreshed with the new password, both as an MD5 hash and
                // as a cipher text, before it is saved.
                userInfo.passEncrypt = Digester.md5Hex(newPassword);
                try {
                    userInfo.cipherTextPwd = DesCipher.encrypt(newPassword);
                } catch (Exception e) {
                    // If encryption throws, the error is only logged. The info is still saved with
                    // the previous cipher text, and the success flow continues.
                    DyLog.logException("CpaOwnedSdk::cpaLoginUser", e);
                }
                UserInfoStore.getInstance().saveUserInfo(userInfo);
                // Result 1002 makes the first-step activity finish as well.
                setResult(1002);
                ListenerRegistry.getInstance().notifyUserLoginStateChange(4);
                finish();
            }
        });
    }

    /**
     * 检查新密码输入是否合法
     */
    private boolean isPwdInputValid(String newPassword, String confirmPassword) {
        // Either empty field shows the same empty-password toast.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            toast(AppResources.StringRes2.mimeno_password_null);
            return false;
        }
        // Both fields must be 6–18 characters long. For example, "abc123" with a 20-character
        // confirmation fails here before the equality check.
        if (newPassword.length() < 6 ||
                newPassword.length() > 18 ||
                confirmPassword.length() < 6 ||
                confirmPassword.length() > 18) {
            toast(AppResources.StringRes2.mimeno_password_num_check);
            return false;
        }
        if (!newPassword.equals(confirmPassword)) {
            toast(AppResources.StringRes2.mimeno_password_not_equal);
            return false;
        }
        return true;
    }

}
