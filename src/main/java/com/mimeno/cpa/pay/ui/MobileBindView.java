/*
 * Shows a form that binds a mobile number to the current user: the number and an SMS code are
 * checked locally, then sent through CpaOwnedSdk, which answers through MOwnedCallBack. Three
 * flags read from the launching Intent (autoBindMobile, personalBindMobile, resetPayPassword)
 * decide where a successful bind leads and what the header back actions do. initViews must run
 * before any click, since it wires the fields and builds the SmsCountdown used after a code is
 * sent. On success the new number is written into the cached user data before moving on.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.helper.FormUtils;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.cpa.helper.MobileValidator;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.helper.SmsCountdown;
import com.mimeno.cpa.login.view.CleanableEditText;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

public class MobileBindView extends EViewBase implements View.OnClickListener{
    private Button mBtnCode;
    private Button mBtnNext;
    private CleanableEditText mCheckCodeEditText;
    private CleanableEditText mPhoneEditText;
    private DYLoadingDialog mLoadingDialog;

    private SmsCountdown mBindMobileVerifyCodeUtil;
    /**
     * Set by either header back action through intoGame; destory reads it so result 400 is not
     * posted a second time for the personal-center flow.
     */
    private boolean clickBack;

    /**
     * Filled in initViews with a new bean whose Data is the SDK's current user info.
     */
    private PluginCPAUserDataBean mPluginCPAUserDataBean;

    /**
     * Posted to the main flipper as a result when binding fails with error code 1015.
     */
    public static final int BIND_MOBILE_USERD_RESULT_CODE = 500;

    /** 个人中心绑定手机标记*/
    private boolean mPersonalBindMobile;

    /** 是否自动绑定手机号*/
    private boolean autoBindMobile;

    /** 是否是重置支付密码绑定手机号*/
    private boolean resetPayPassword;

    /**
     * The request code goes out with startViewForResult(103); onViewResult clears autoBindMobile
     * only when this code comes back together with resultCode 2000.
     */
    private final int requestCode = 1000;
    private final int resultCode = 2000;
    
    public MobileBindView(Context context, int iResId) {
        super(context, iResId);
        inflate(ResourceIds.Layout2.mimeno_cpa_personal_bind_mobile);
    }

    /**
     * A flag is overwritten only when its extra is present, so a later intent without that extra
     * keeps the earlier value; a null intent changes nothing.
     */
    @Override
    protected void onViewIntent(Intent intent) {
        super.onViewIntent(intent);
        if (intent!=null){
            if (intent.hasExtra("autoBindMobile")){
                autoBindMobile = intent.getBooleanExtra("autoBindMobile",false);
            }
            if (intent.hasExtra("personalBindMobile")){
                mPersonalBindMobile = intent.getBooleanExtra("personalBindMobile",false);
            }
            if (intent.hasExtra("resetPayPassword")){
                resetPayPassword  = intent.getBooleanExtra("resetPayPassword",false);
            }
        }
    }

    @Override
    protected void initViews() {
        // Runs first because the SmsCountdown built at the end of this method wraps mBtnCode,
        // which is set here.
        findByViewId();
        setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_personal_bind_mobile));
        getHeaderView().getTextService().setVisibility(View.GONE);
        getHeaderView().getTextBack().setVisibility(View.GONE);
        getPluginCPAUserDataBean();
        getHeaderView().getImgPrevious().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoGame(false);
            }
        });
        // The text-back link is hidden above but still gets a listener; it passes isKFBack = true.
        getHeaderView().getTextBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoGame(true);
            }
        });
        mBindMobileVerifyCodeUtil = new SmsCountdown(mBtnCode);
    }

    /**
     * The first matching case wins. autoBindMobile clears cached drawables whatever isKFBack is;
     * otherwise personalBindMobile posts result 400; otherwise isKFBack clears cached drawables
     * and the arrow finishes the view. Example: both flags false and the arrow pressed gives
     * finish().
     */
    private void intoGame(boolean isKFBack){
        clickBack = true;
        if(autoBindMobile){
            AppEngine.getInstance().getMainFlipper().clearCachedDrawables();
            return;
        }
        if(mPersonalBindMobile){
            AppEngine.getInstance().getMainFlipper().setResult(400);
            return;
        }
        if(isKFBack){
            AppEngine.getInstance().getMainFlipper().clearCachedDrawables();
        }else{
            finish();
        }
    }

    private void getPluginCPAUserDataBean() {
       mPluginCPAUserDataBean = new PluginCPAUserDataBean();
       mPluginCPAUserDataBean.Data = CpaOwnedSdk.getPluginCPAUserInfo();
    }

    private void findByViewId() {
        mPhoneEditText = (CleanableEditText) findViewById(ResourceIds.Id.et_mobile);
        mCheckCodeEditText = (CleanableEditText) findViewById(ResourceIds.Id.et_code);
        mBtnCode = (Button) findViewById(ResourceIds.Id.btn_code);
        mBtnNext = (Button) findViewById(ResourceIds.Id.btn_next);
        mBtnCode.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    /**
     * The dialog is created lazily and reused; if it is already showing, the new message is not
     * applied. A null msg becomes empty text.
     */
    private void showLoadingDialog(String msg){
        if(mLoadingDialog == null){
            mLoadingDialog = new DYLoadingDialog(getContext());
        }
        if(mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.show();
            mLoadingDialog.setTextMessage((msg == null) ? "" : msg );
        }
    }
    /**
     * Drops the dialog after dismissing it, so the next showLoadingDialog builds a fresh one; it
     * does nothing when no dialog is showing.
     */
    private void dismissLoadingDialog(){
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ResourceIds.Id.btn_code){ //获取验证码
            sendCode();
        }else if(v.getId() == ResourceIds.Id.btn_next){ //绑定
            bindMobile(v);
        }
    }

    /**
     * When the view goes away in the personal-center flow without a header back action, result 400
     * is still posted, so the caller gets the same answer as through intoGame.
     */
    @Override
    public void destory() {
        if((!clickBack)&&mPersonalBindMobile){
            AppEngine.getInstance().getMainFlipper().setResult(400);
        }
    }

    /**
     * The parameters shadow the fields, hence this.; both codes must match, e.g. requestCode 1000
     * with resultCode 0 leaves autoBindMobile set.
     */
    @Override
    protected void onViewResult(int requestCode, int resultCode, Intent data) {
        super.onViewResult(requestCode, resultCode, data);
        if(this.resultCode == resultCode && this.requestCode == requestCode){
            autoBindMobile = false;
        }
    }

    /**
     * Checks run in order and stop at the first failure: exactly 11 characters, MobileValidator, a
     * non-empty code, then network. Example: a 10-digit entry fails the first check and never
     * reaches the validator. v is kept for hiding the keyboard in the success callback.
     */
    private void bindMobile(final View v) {
        if(mPhoneEditText.getText().toString().length() != 11){
            FormUtils.showError(mPhoneEditText,"\u624b\u673a\u53f7\u5fc5\u987b\u662f11\u4f4d");
            return;
        }
        if (!MobileValidator.isValidMobile(mPhoneEditText.getText().toString())) {
            FormUtils.showError(mPhoneEditText,"\u8bf7\u8f93\u5165\u5408\u6cd5\u7684\u624b\u673a\u53f7\u7801");
            return;
        }

        if(TextUtils.isEmpty(mCheckCodeEditText.getText().toString())){
            FormUtils.showError(mCheckCodeEditText,"\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        if(!NetworkUtil.isNetworkAvailable(getContext())){
            IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), 0);
            return;
        }

        // Shown before the SDK call; both callback paths dismiss it.
        showLoadingDialog("\u7ed1\u5b9a\u624b\u673a\u53f7\u7801\u4e2d,\u8bf7\u7a0d\u540e...");
        CpaOwnedSdk.bindPhone(mPhoneEditText.getText().toString(), mCheckCodeEditText.getText().toString(), new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                dismissLoadingDialog();
                //隐藏软键盘
                FormUtils.hideKeyboard(getContext(),v);
                // The number is read from the field again when the callback fires, so whatever the
                // field holds then is what gets cached.
                String mobile = mPhoneEditText.getText().toString();
                PluginCPAUserDataBean userDataBean = new PluginCPAUserDataBean();
                userDataBean.isGuest = 1;
                userDataBean.Data = CpaOwnedSdk.getPluginCPAUserInfo();
                // If the SDK returns no user info, only isGuest = 1 is synced.
                if(userDataBean.Data != null){
                    userDataBean.Data.mobile = mobile;
                    userDataBean.Data.showHistoryFlag = false;
                }
                CpaUserCache.syncUserData(userDataBean);
                Intent intent = new Intent();
                intent.putExtra("autoBindMobile",autoBindMobile);
                intent.putExtra("personalBindMobile",mPersonalBindMobile);
                // This path opens view 110 without an intent, so the two flags are not passed on
                // and view 103 is not started.
                if(resetPayPassword){ //去设置密码
                    AppEngine.getInstance().getMainFlipper().startView(110);
                }else{
                    // When autoBindMobile is true this view is not finished, so it can still
                    // receive the result in onViewResult.
                    if(!autoBindMobile){
                        //关闭自己，返回到之前的界面
                        finish();
                    }
                    AppEngine.getInstance().getMainFlipper().startViewForResult(103, intent,requestCode);
                }
            }
            @Override
            public void onCancel(Throwable error, int errorCode, String errorMsg,boolean showToast) {
                dismissLoadingDialog();
                toastError(errorCode,errorMsg,showToast);
                // Only error code 1015 also posts result 500; every other failure just shows the
                // error through toastError.
                if(errorCode == 1015){
                    AppEngine.getInstance().getMainFlipper().setResult(MobileBindView.BIND_MOBILE_USERD_RESULT_CODE);
                }

            }
        });
    }

    /**
     * Uses the same phone checks as bindMobile but needs no code.
     */
    private void sendCode() {
        if(mPhoneEditText.getText().toString().length() != 11){
            FormUtils.showError(mPhoneEditText,"\u624b\u673a\u53f7\u5fc5\u987b\u662f11\u4f4d");
            return;
        }
        if (!MobileValidator.isValidMobile(mPhoneEditText.getText().toString())) {
            FormUtils.showError(mPhoneEditText,"\u8bf7\u8f93\u5165\u5408\u6cd5\u7684\u624b\u673a\u53f7\u7801");
            return;
        }

        if(!NetworkUtil.isNetworkAvailable(getContext())){
            IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), 0);
            return;
        }

        showLoadingDialog("\u83b7\u53d6\u9a8c\u8bc1\u7801\u4e2d,\u8bf7\u7a0d\u540e...");
        CpaOwnedSdk.sendBindPhoneCode(mPhoneEditText.getText().toString(), new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                dismissLoadingDialog();
                // The countdown on mBtnCode starts only after the SDK confirms the send; focus
                // then moves to the code field.
                mBindMobileVerifyCodeUtil.startCountdown(
                        0);
                mCheckCodeEditText.requestFocus();
            }

            @Override
            public void onCancel(Throwable error, int errorCode, String errorMsg,boolean showToast) {
                dismissLoadingDialog();
                toastError(errorCode,errorMsg,showToast);
            }
        });
    }
}
