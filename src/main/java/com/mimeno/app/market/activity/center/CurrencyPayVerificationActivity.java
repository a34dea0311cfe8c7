/*
 * Checks the current currency payment password before it can be changed. When the PwdEdittextView
 * reports completion, the entry goes to the SDK. On success this screen finishes and opens
 * CurrencyPaySetingActivity in non-first-set mode with the accepted password; on failure the SDK
 * message is toasted. A forgot-password link picks its target by whether the SDK user info has a
 * mobile: with none the help screen opens, otherwise the forgotten-password verification screen
 * opens.
 */
package com.mimeno.app.market.activity.center;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.PwdEdittextView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;

/**
 * 点币支付验证界面
 */
public class CurrencyPayVerificationActivity extends BaseActivity{

    private CommonTitleView commonTitleView;
    private TextView forgetPwdText;
    private PwdEdittextView oldPwdEdit;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_currency_pay_verification;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle intent) {

    }

    @Override
    protected void findViews() {
        commonTitleView = (CommonTitleView) findViewById(AppResources.id.game_currency_pay_verification_title);
        titleView = commonTitleView;
        forgetPwdText = (TextView) findViewById(AppResources.id.tv_forget_pwd);
        oldPwdEdit = (PwdEdittextView) findViewById(AppResources.id.mimeno_verify_old_pay_pwd_edittext);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == forgetPwdText){
                    // A null user info is handled the same as a user with no mobile.
                    PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                    if(userInfo == null || TextUtils.isEmpty(userInfo.mobile)){
                        ActivityNavigator.getInstance().openHelp(CurrencyPayVerificationActivity.this);
                    }else{
                        // Passes an empty string as the second argument.
                        ActivityNavigator.getInstance().openPayPwdForgetVerification(CurrencyPayVerificationActivity.this, "");
                    }
                }
            }
        };

        forgetPwdText.setOnClickListener(clickListener);

        // Verification starts by itself when the field reports completion, since there is no
        // submit button.
        oldPwdEdit.setEditCompleteListener(new PwdEdittextView.EditCompleteListener() {
            @Override
            public void onComplete(String str) {
                // Every completion sends a request; a failed check leaves the screen open for
                // another try.
                verifyOldPassword(str);
            }
        });
    }

    @Override
    protected void initUI() {
        commonTitleView.setCenterTitle("重置支付密码");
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

    @Override
    protected void initData() {

    }

    /**
     * 检测旧的支付密码是否正确
     */
    private void verifyOldPassword(final String str){
        if(!isNetworkConnected()){
            return;
        }

        LoadingDialogManager.getInstance().show(this);
        CpaOwnedSdk.checkPayPassword(str, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                LoadingDialogManager.getInstance().dismiss();
                // The screen finishes before navigating, so pressing back on the next screen does
                // not return here.
                finish();
                // false is the first-set flag; str is the password the SDK just accepted.
                ActivityNavigator.getInstance().openCurrencyPaySetting(CurrencyPayVerificationActivity.this,false,str);
            }

            @Override
            public void onCancel(Throwable t, int errorNo, String strMsg, boolean onlyTips) {
                LoadingDialogManager.getInstance().dismiss();
                // Shows the SDK message as it is, with no special handling by error number.
                toast(strMsg);
            }
        });
    }
}
