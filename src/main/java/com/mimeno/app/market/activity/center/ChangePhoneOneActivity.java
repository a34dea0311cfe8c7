/*
 * First step of changing the bound phone: it asks for the current password and checks it before
 * moving on. A tap on the next button validates the input locally, and only a valid password is
 * sent to the server along with the mobile number from CpaOwnedSdk. Success opens the second step
 * and failure shows the server's error, with the loading dialog dismissed in both cases.
 */
package com.mimeno.app.market.activity.center;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

public class ChangePhoneOneActivity extends BaseActivity {

    private Button nextButton;
    private EditText oldPwdInput;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_alter_pwd_1;
    }

    @Override
    protected void findViews() {
        nextButton = (Button) findViewById(AppResources.Id.btn_next);
        oldPwdInput = (EditText) findViewById(AppResources.Id.et_old_pwd);
        CommonTitleView title = (CommonTitleView) findViewById(AppResources.Id.dy_commont_titleview);
        titleView = title;
        AppUtils.initTitleBarRes(this, title, AppResources.StringRes2.mimeno_personal_alert_phone);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == nextButton) {
                    // The input is trimmed first, so leading or trailing spaces neither count
                    // toward the length nor reach the server.
                    String oldPwd = oldPwdInput.getText().toString().trim();
                    if (isValidPassword(oldPwd)) {
                        checkOldPassword(oldPwd);
                    }
                }
            }
        };
        nextButton.setOnClickListener(clickListener);
    }

    /**
     * 发送服务器验证密码是否正确
     *
     * @param password
     */
    public void checkOldPassword(String password) {
        // Returns before showing the loading dialog when there is no connection, so no dialog is
        // left open.
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        HttpClient.checkOldPwd(CpaOwnedSdk.getPluginCPAUserInfo().mobile, password, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            // The response body is not inspected, so any success callback moves on to step two.
            public void handleResult(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                ActivityNavigator.getInstance().openChangePhoneTwo(ChangePhoneOneActivity.this);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, strMsg, netWorkError);
            }
        });
    }

    /**
     * 判断密码是否合法
     *
     * @param password
     * @return
     */
    private boolean isValidPassword(String password) {
        // Rejects empty input, then any length outside 6 to 18 inclusive, with a toast for each.
        // For example, "abc12" (5 chars) fails and "abc123" passes.
        if (TextUtils.isEmpty(password)) {
            toast(AppResources.StringRes2.mimeno_password_null);
            return false;
        }
        if (password.length() < 6 || password.length() > 18) {
            toast(AppResources.StringRes2.mimeno_password_num_check);
            return false;
        }
        return true;
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initUI() {

    }

}
