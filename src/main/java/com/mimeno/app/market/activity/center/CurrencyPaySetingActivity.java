/*
 * Lets the user type a new six-digit currency payment password twice and saves it through the SDK.
 * Intent extras decide the wording and the request: is_first_set switches the titles and prompts,
 * a present verify_code sends a reset with that code, and without it a change is sent using
 * old_pay_pwd. On success both requests finish this screen and open settings; on failure the SDK
 * message is toasted and the user can retry. initUI relies on fetchArgsFromIntent and findViews
 * having run first, since it reads isFirstSet and the views.
 */
package com.mimeno.app.market.activity.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.PwdEdittextView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;

/**
 * 点币支付设置界面
 */
public class CurrencyPaySetingActivity extends BaseActivity{

    private CommonTitleView commonTitleView;
    private TextView firstSetPrompt;
    private TextView payPwdTitleOne;
    private PwdEdittextView payPwdOne;
    private TextView payPwdTitleTwo;
    private PwdEdittextView payPwdTwo;
    private Button completeButton;
    private TextView firstPasswordPrompt;
    /**
     * Defaults to false, which gives the reset wording when the extra is missing.
     */
    private boolean isFirstSet = false;
    /**
     * Sent as the old password by modifyPayPwd; it stays null if the extra is missing.
     */
    private String oldPayPwd;
    /**
     * When non-empty, submit takes the reset path instead of the change path.
     */
    private String verifyCode;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_currency_pay_seting;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle intent) {
        // Reads getIntent() directly; the Bundle parameter is not used.
        if(getIntent() != null){
            if(getIntent().hasExtra("is_first_set")){
                isFirstSet = getIntent().getBooleanExtra("is_first_set",false);
            }

            if(getIntent().hasExtra("old_pay_pwd")){
                oldPayPwd = getIntent().getStringExtra("old_pay_pwd");
            }

            if(getIntent().hasExtra("verify_code")){
                verifyCode = getIntent().getStringExtra("verify_code");
            }
        }
    }

    @Override
    protected void findViews() {
        commonTitleView = (CommonTitleView) findViewById(AppResources.id.game_currency_pay_seting_title);
        titleView = commonTitleView;
        firstSetPrompt = (TextView) findViewById(AppResources.id.tv_first_seting_prompt);
        payPwdTitleOne = (TextView) findView(AppResources.id.mimeno_set_pay_pwd_edittext_title_one);
        payPwdOne = (PwdEdittextView) findViewById(AppResources.id.mimeno_set_pay_pwd_edittext_one);
        payPwdTitleTwo = (TextView) findView(AppResources.id.mimeno_set_pay_pwd_edittext_title_two);
        payPwdTwo = (PwdEdittextView) findViewById(AppResources.id.mimeno_set_pay_pwd_edittext_two);
        completeButton = (Button) findViewById(AppResources.id.btn_complete);
        firstPasswordPrompt = (TextView) findViewById(AppResources.id.tv_first_password_prompt);
    }

    @Override
    protected void setEvent() {
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // Only the wording and the two prompts depend on this flag; which request gets sent does
        // not.
        if(isFirstSet){
            commonTitleView.setCenterTitle("点币支付设置");
            firstSetPrompt.setVisibility(View.VISIBLE);
            firstPasswordPrompt.setVisibility(View.VISIBLE);
            payPwdTitleOne.setText("请输入6位支付密码");
            payPwdTitleTwo.setText("请再次输入6位支付密码");
        }else{
            commonTitleView.setCenterTitle("重置支付密码");
            firstSetPrompt.setVisibility(View.GONE);
            firstPasswordPrompt.setVisibility(View.GONE);
            payPwdTitleOne.setText("请输入新的6位支付密码");
            payPwdTitleTwo.setText("请再次输入以确认");
        }

        commonTitleView.setTitleReturnVisibility(true);

        CommonTitleView.TitleClickListener listener = new CommonTitleView.TitleClickListener() {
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
        commonTitleView.setMainClickListener(listener);
    }

    /**
     * 提交操作
     */
    private void submit(){
        // Checks run in order and stop at the first failure: empty, then shorter than 6, then
        // mismatch. For example, "12345" and "123456" fail the length check before the mismatch
        // check is reached. Only a minimum length is enforced here.
        if(TextUtils.isEmpty(payPwdOne.getEditContent()) || TextUtils.isEmpty(payPwdTwo.getEditContent())){
            toast("请输入支付密码");
            return ;
        }

        if(payPwdOne.getEditContent().length() < 6 ||payPwdTwo.getEditContent().length() < 6){
            toast("请输入完整的支付密码");
            return ;
        }

        if(!payPwdOne.getEditContent().equals(payPwdTwo.getEditContent())){
            toast("两次输入支付密码不一致");
            return ;
        }

        // The choice depends only on verifyCode, not on isFirstSet; a missing or empty code goes
        // to modifyPayPwd.
        if(TextUtils.isEmpty(verifyCode)){
            modifyPayPwd();
        }else{
            resetPayPwd();
        }
    }

    /**
     * 修改支付密码
     */
    private void modifyPayPwd(){
        if(!isNetworkConnected()){
            return;
        }

        LoadingDialogManager.getInstance().show(this);
        // oldPayPwd is passed as it is, null included. The new password comes from the first
        // field, which the checks have already matched against the second.
        CpaOwnedSdk.modifyPayPassword(oldPayPwd, payPwdOne.getEditContent(), new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                toast("支付密码设置成功");
                finishAndReturn();
            }

            @Override
            public void onCancel(Throwable t, int errorNo, String strMsg, boolean onlyTips) {
                LoadingDialogManager.getInstance().dismiss();
                // Shows the SDK message directly rather than going through toastError.
                toast(strMsg);
            }
        });
    }

    /**
     * 重置支付密码
     */
    private void resetPayPwd(){
        if(!isNetworkConnected()){
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // The verify code takes the place of the old password in this request.
        CpaOwnedSdk.resetPayPassword(verifyCode, payPwdOne.getEditContent(), new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                toast("支付密码设置成功");
                finishAndReturn();
            }

            @Override
            public void onCancel(Throwable t, int errorNo, String strMsg, boolean onlyTips) {
                LoadingDialogManager.getInstance().dismiss();
                toast(strMsg);
            }
        });
    }

    /**
     * 结束当前页面并跳转
     */
    private void finishAndReturn(){
        // The screen finishes first, then settings opens with the argument 1, which is passed
        // unchanged.
        finish();
        ActivityNavigator.getInstance().openSettingsFrom(CurrencyPaySetingActivity.this,1);
    }
}
