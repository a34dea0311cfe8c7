/*
 * Asks the user for a phone number to bind and checks its format. It then has the SDK send a
 * binding code and, on success, moves on to the verification screen with that number. A skip link
 * first asks for confirmation, then opens the pay settings screen directly.
 */
package com.mimeno.app.market.activity.center;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;

/**
 * 绑定手机号码
 */
public class PayPwdBindPhoneActivity extends BaseActivity {
    private Button nextButton;
    private TextView skipTextView;
    private EditText phoneEditText;
    private ImageView clearPhoneView;
    private CommonTitleView commonTitleView;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_pay_pwd_bind_phone;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void findViews() {
        // The title view is also handed to the inherited titleView field.
        commonTitleView = (CommonTitleView) findViewById(AppResources.Id.game_forgetpwd_title);
        titleView = commonTitleView;
        clearPhoneView = (ImageView) findViewById(AppResources.Id.iv_clear_phone);
        nextButton = (Button) findViewById(AppResources.Id.btn_next);
        phoneEditText = (EditText) findViewById(AppResources.Id.et_phone);
        skipTextView = findView(AppResources.Id.mimeno_bind_phone_skip);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all three views and tells them apart by reference.
                if (v == nextButton) {
                    // Surrounding spaces are trimmed before validation. The trimmed value is what
                    // gets sent.
                    String phone = phoneEditText.getText().toString().trim();
                    if (!StringValidator.isPhoneNumber(phone)) {
                        toast("请输入正确的手机号");
                        return;
                    }
                    requestBindCode(phone);
                } else if (v == clearPhoneView) {
                    phoneEditText.setText("");
                } else if (v == skipTextView) {
                    // Only a button value of 1 continues to pay settings. Any other value does
                    // nothing here.
                    DialogUtil.showAlertWithButtons(PayPwdBindPhoneActivity.this, null, "跳过绑定存在安全隐患，确认跳过？", "取消", "跳过", new CustomAlertDialog.ButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int button) {
                            if (button == 1) {
                                // This is the same navigation call the verification screen makes
                                // after a successful bind.
                                ActivityNavigator.getInstance().openCurrencyPaySetting(PayPwdBindPhoneActivity.this, true, "");
                            }
                        }
                    });
                }
            }
        };
        clearPhoneView.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
        skipTextView.setOnClickListener(listener);
    }

    @Override
    protected void initUI() {
        commonTitleView.setCenterTitle("绑定手机号码");
        commonTitleView.setTitleReturnVisibility(true);
        // Only the back arrow does anything on this screen's title bar.
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        };
        commonTitleView.setMainClickListener(titleClickListener);
    }

    @Override
    protected void initData() {

    }

    /**
     * Returns without any request when isNetworkConnected is false. The loading dialog is
     * dismissed in both callbacks, so it never stays up after a reply.
     */
    private void requestBindCode(final String phone) {
        if (!isNetworkConnected()) return;
        LoadingDialogManager.getInstance().show(this);
        CpaOwnedSdk.sendBindPhoneCode(phone, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                // The phone is passed on so the verification screen can run its bind-phone path.
                // That screen switches paths when it receives a phone_number extra.
                ActivityNavigator.getInstance().openPayPwdForgetVerification(PayPwdBindPhoneActivity.this, phone);
                toast("验证码已发送");
            }

            @Override
            public void onCancel(Throwable throwable, int errorNo, String errorMsg, boolean isServer) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, errorMsg, isServer);
            }
        });
    }
}
