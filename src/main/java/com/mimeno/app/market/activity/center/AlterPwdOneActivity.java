/*
 * First step of changing the password. The user enters the current password, which is checked for
 * length and then verified by the server. On success, the second step opens with that password and
 * request code 1001. When the second step reports result 1002, this screen passes 1002 back to its
 * own caller and closes, so the two steps finish together.
 */
package com.mimeno.app.market.activity.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class AlterPwdOneActivity extends BaseActivity implements View.OnClickListener {

    private Button nextButton;
    private EditText oldPwdInput;
    private CommonTitleView titleBar;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_alter_pwd_1;
    }

    @Override
    protected void findViews() {
        nextButton = findViewById(AppResources.Id.btn_next);
        oldPwdInput = findViewById(AppResources.Id.et_old_pwd);
        titleBar = findViewById(AppResources.Id.dy_commont_titleview);
        titleView = titleBar;
        AppUtils.initTitleBarRes(this, titleBar, AppResources.StringRes2.mimeno_personal_alert_psw);
    }

    @Override
    protected void setEvent() {
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // Leading and trailing spaces are trimmed before validation and verification.
            final String password = oldPwdInput.getText().toString().trim();
            if (isPwdFormatValid(password)) {
                verifyOldPwd(password);
            }
        }
    }

    public void verifyOldPwd(final String password) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // The account is identified by mobile number, falling back to the user card when the
        // number is empty. If no user info exists, null is sent.
        String mobile = null;
        final PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (userInfo != null) {
            mobile = userInfo.mobile;
            if (TextUtils.isEmpty(mobile)) {
                mobile = userInfo.userCard;
            }
        }
        HttpClient.checkOldPwd(mobile, password, new PageCallback() {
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
                // Passes the verified old password to the second step, which needs it to submit
                // the change.
                ActivityNavigator.getInstance().openAlterPwdTwo(AlterPwdOneActivity.this, password, 1001);
            }
        });
    }

    private boolean isPwdFormatValid(String newPassword) {
        if (TextUtils.isEmpty(newPassword)) {
            toast(AppResources.StringRes2.mimeno_password_null);
            return false;
        }
        // Accepts 6 to 18 characters inclusive. For example, 5 or 19 characters are rejected.
        if (newPassword.length() < 6 || newPassword.length() > 18) {
            toast(AppResources.StringRes2.mimeno_password_num_check);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the second step's success code up the chain, so the caller learns the password
        // changed.
        if (requestCode == 1001 && resultCode == 1002) {
            setResult(1002);
            finish();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

}
