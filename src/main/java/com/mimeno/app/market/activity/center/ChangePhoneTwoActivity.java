/*
 * Collects the new number for a phone change, checks its format and asks the server to send a code
 * to it. Only when that request succeeds does it open ChangePhoneThreeActivity with the number, so
 * the next screen can start its countdown on the assumption that a code is on its way. The screen
 * also has a clear button for the number field and a link that opens the user protocol page.
 */
package com.mimeno.app.market.activity.center;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * 输入手机号
 */
public class ChangePhoneTwoActivity extends BaseActivity {

    private Button nextButton;
    private EditText phoneEdit;
    private ImageView clearPhoneIcon;
    /**
     * Looked up with findView rather than findViewById, unlike the other views here.
     */
    private TextView protocolText;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_register_1;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void findViews() {
        clearPhoneIcon = (ImageView) findViewById(AppResources.id.iv_clear_phone);
        nextButton = (Button) findViewById(AppResources.id.btn_next);
        phoneEdit = (EditText) findViewById(AppResources.id.et_phone);
        protocolText = (TextView) findView(AppResources.id.mimeno_tv_protocol);

        titleView = (CommonTitleView) findViewById(AppResources.id.dy_commont_titleview);
        AppUtils.initTitleBarRes(this, (CommonTitleView) titleView, AppResources.string.mimeno_personal_alert_phone);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == nextButton) {
                    String phone = phoneEdit.getText().toString().trim();
                    // Validation runs before any network call, so an invalid number never reaches
                    // sendCode.
                    if (!StringValidator.isPhoneNumber(phone)) {
                        toast("请输入正确的手机号");
                        return;
                    }
                    sendCode(phone);
                } else if (v == clearPhoneIcon) {
                    phoneEdit.setText("");
                }else if(v == protocolText){
                    openUserProtocol();
                }
            }
        };
        nextButton.setOnClickListener(listener);
        clearPhoneIcon.setOnClickListener(listener);
        protocolText.setOnClickListener(listener);
    }

    @Override
    protected void initData() {
    }

    /**
     * 打开用户协议
     */
    private void openUserProtocol() {
        // With no connection, the method returns without opening the protocol page.
        if(!isNetworkConnected()){
            return ;
        }
        // Opens the protocol URL from HttpUrls through the navigator's common page.
        ActivityNavigator.getInstance().forwardToCommon((Context) this, HttpUrls.getUserProtocolUrl());
    }

    /**
     * 发送验证码
     */
    private void sendCode(final String phone) {
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // Type "3" is passed as it is; the resend in ChangePhoneThreeActivity uses the same value,
        // so both screens issue the same request.
        HttpClient.sendCodeToRegister("3", phone, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((ApiError) result);
            }

            public void handleSuccess(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                // This screen does not call finish here, so it stays beneath the code screen with
                // the typed number still in place.
                ActivityNavigator.getInstance().openChangePhoneThree(ChangePhoneTwoActivity.this, phone);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg,boolean onlyTips) {
                LoadingDialogManager.getInstance().dismiss();
                // On failure the user stays on this screen and can press next again.
                toastError(errorNo, strMsg,onlyTips);
            }
        });
    }
}
