/*
 * Last step of password recovery. It reads the phone and verification code passed in the intent,
 * checks the two typed passwords, and calls HttpClient.findPwd with the phone, the new password
 * and the code. On success it opens the login page, records a FindPwd statistics event carrying
 * the phone, and closes. Focus listeners switch the line image under each password field between
 * green and gray.
 */
package com.mimeno.app.market.activity.center;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * 第三步：更改密码页面
 */
public class ForgetPwdThreeActivity extends BaseActivity {
    /**
     * Filled from the "phone" and "code" intent extras in initData; each stays null if its extra
     * is absent, and both go to findPwd unchanged.
     */
    private String phone, code;

    //下一步
    private Button nextButton;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private ImageView passwordLine;
    private ImageView confirmLine;
    private CommonTitleView commonTitle;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_forget_pwd_3;
    }

    @Override
    protected void initUI() {
    }

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }

        if (getIntent() != null && getIntent().hasExtra("code")) {
            code = getIntent().getStringExtra("code");
        }

        // Uses views bound in findViews, so it depends on findViews having run first.
        passwordEdit.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordLine.setImageResource(AppResources.Drawable2.mimeno_green_line);
                } else {
                    passwordLine.setImageResource(AppResources.Drawable2.mimeno_gray_line);
                }
            }
        });
        confirmPasswordEdit.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmLine.setImageResource(AppResources.Drawable2.mimeno_green_line);
                } else {
                    confirmLine.setImageResource(AppResources.Drawable2.mimeno_gray_line);
                }
            }
        });
    }

    @Override
    public void findViews() {
        nextButton = (Button) findViewById(AppResources.Id.btn_next);
        passwordEdit = (EditText) findViewById(AppResources.Id.et_pwd_1);
        confirmPasswordEdit = (EditText) findViewById(AppResources.Id.et_pwd_2);
        passwordLine = (ImageView) findViewById(AppResources.Id.iv_pwd_buttom_1);
        confirmLine = (ImageView) findViewById(AppResources.Id.iv_pwd_buttom_2);
        titleView = commonTitle = (CommonTitleView) findViewById(AppResources.Id.dy_commont_titleview);
        AppUtils.initTitleBarRes(this, commonTitle, AppResources.StringRes2.mimeno_personal_setpsw);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == nextButton) {
                    // Both fields are trimmed before checking, so leading or trailing spaces are
                    // neither counted nor sent.
                    String string1 = passwordEdit.getText().toString().trim();
                    String string2 = confirmPasswordEdit.getText().toString().trim();

                    if (validatePasswords(string1, string2)) {
                        resetPassword(string1);
                    }

                }
            }
        };

        nextButton.setOnClickListener(clickListener);
    }

    private void resetPassword(String password) {
        // Without a network the click is dropped with no message, even though validation has
        // already passed.
        if (!isNetworkConnected()) {
            return;
        }

        LoadingDialogManager.getInstance().show(ForgetPwdThreeActivity.this);
        HttpClient.findPwd(phone, password, code, new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResetSuccess((ApiError) response);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean userOperate) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, strMsg, userOperate);
            }

            // The response object is not used; any onSuccess is treated as a completed reset.
            public void handleResetSuccess(ApiError error) {
                LoadingDialogManager.getInstance().dismiss();
                toast(AppResources.StringRes2.mimeno_password_change_success);
                // The login page opens before the statistics event and finish; the event's mobile
                // value is the phone from the intent extra.
                PageRouter.openLoginPage(ForgetPwdThreeActivity.this);
                HashMap<String, String> values = new HashMap<>();
                values.put("mobile", ForgetPwdThreeActivity.this.phone);
                StatisticsManager.get().onDyEvent(ForgetPwdThreeActivity.this,
                        "FindPwd", values);
                finish();
            }
        });
    }

    /**
     * Checks run in order: empty, then length 6 to 18 inclusive for both fields, then equality.
     * Only the first failure shows a toast; for example "abc123" and "abc124" pass the length
     * check and fail on equality.
     */
    private boolean validatePasswords(String password, String confirmPassword) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            toast(AppResources.StringRes2.mimeno_password_null);
            return false;
        }

        if (password.length() < 6 || password.length() > 18 || confirmPassword.length() < 6 || confirmPassword
                .length() > 18) {
            toast(AppResources.StringRes2.mimeno_password_num_check);
            return false;
        }
        if (!password.equals(confirmPassword)) {
            toast(AppResources.StringRes2.mimeno_password_not_equal);
            return false;
        }
        return true;
    }

}
