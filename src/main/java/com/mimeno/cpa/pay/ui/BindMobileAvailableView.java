/*
 * Personal-center screen that shows the bound mobile number and lets the user unbind it through a
 * verification-code dialog. The number arrives in the opening Intent's "mobile" extra, and
 * onViewResult replaces it when the change-number screen reports back. Unbinding goes through one
 * reused DYUnbindMobileDialog. Its code button calls sendCode, which requests an SMS code and
 * starts a countdown. Its confirm callback either passes the entered code to unBindPhone or
 * reverts the cached user to a guest and closes with result 200. One lazily created loading dialog
 * covers both network calls.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.helper.FormUtils;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.helper.ScreenTools;
import com.mimeno.cpa.helper.SmsCountdown;
import com.mimeno.cpa.login.interfaces.OnDialogProcessCallback;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.login.view.DYUnbindMobileDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.DYOwnedSDK;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;
import com.mimeno.data.paging.ApiError;

/**
 * 
 * ClassName:BindMobileAvailableView <br/>
 * Function: 个人中心-已绑定手机界面 <br/>
 */
public class BindMobileAvailableView extends EViewBase implements View.OnClickListener{

    private TextView mTextMobile;
    private Button mBtnUpdateMobile;
    private Button mBtnUnbindMobile;
    /**
     * Created on the first unbind click and reused after that; it is cleared only on the
     * guest-revert path, so the next click builds a new dialog.
     */
    private DYUnbindMobileDialog mUnbindMobileDialog;
    private SmsCountdown mBindMobileVerifyCodeUtil;//解绑验证码倒计时工具类
    /**
     * Number from the opening Intent, sent back as the "mobile" extra when the change-number
     * screen is started.
     */
    private String mPhone;
    /**
     * Created on demand by showLoadingDialog and nulled on dismissal, so each show after a dismiss
     * uses a new dialog.
     */
    private DYLoadingDialog mLoadingDialog;

    public BindMobileAvailableView(Context context, int module) {
        super(context, module);
        inflate(ResourceIds.Layout2.mimeno_cpa_personal_bind_mobile_available);
    }

    @Override
    protected void initViews() {
        findByViewId();
        setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_personal_bind_mobile));
        getHeaderView().getTextService().setVisibility(View.GONE);
        getHeaderView().getImgPrevious().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onViewIntent(Intent intent) {
        super.onViewIntent(intent);
        if (intent != null && intent.hasExtra("mobile")){
            mPhone = intent.getStringExtra("mobile");
            mTextMobile.setText(mPhone);
        }
    }

    @Override
    protected void onViewResult(int request, int resultCode, Intent data) {
        super.onViewResult(request, resultCode, data);
        // Only result code 600 for request 601 is handled, and 601 is the request code this view
        // uses for the change-number screen. A non-empty returned number replaces the displayed
        // one. The data is passed up with code 600 even when it holds no number.
        if(600 == resultCode && 601 == request){
            if (data != null && data.hasExtra("mobile")){
                String mobile = data.getStringExtra("mobile");
                if (!TextUtils.isEmpty(mobile)){
                    mTextMobile.setText(mobile);
                }
            }
            AppEngine.getInstance().getMainFlipper().setResult(600,data);
        }

    }

    private void findByViewId() {
        mTextMobile = (TextView) findViewById(ResourceIds.Id.tv_mobile);
        mBtnUpdateMobile = (Button) findViewById(ResourceIds.Id.btn_update_mobile);
        mBtnUnbindMobile = (Button) findViewById(ResourceIds.Id.btn_unbind_mobile);
        mBtnUpdateMobile.setOnClickListener(this);
        mBtnUnbindMobile.setOnClickListener(this);
        // The change-number button is hidden here, so only the unbind button is reachable from
        // this layout.
        mBtnUpdateMobile.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id.btn_update_mobile){
            // Starts view 106 for a result with request code 601, which onViewResult matches on
            // return, and carries the current number as the "mobile" extra.
            Intent data = new Intent();
            data.putExtra("mobile",mPhone);
            //更换并绑定手机号码
            AppEngine.getInstance().getMainFlipper().startViewForResult(106,data,601);

        }else if (v.getId() == ResourceIds.Id.btn_unbind_mobile){
            //解绑绑定手机号码
            showUnbindMobileDialog(v);
        }
    }

    private void showUnbindMobileDialog(final View v) {
        try{
            if (mUnbindMobileDialog == null){
                mUnbindMobileDialog = new DYUnbindMobileDialog(getContext());
            }
            // The callback is reassigned on every show, and the dialog is left untouched while it
            // is already visible.
            if (mUnbindMobileDialog != null && !mUnbindMobileDialog.isShowing()){
                        mUnbindMobileDialog.setOnDialogProcessCallback(new OnDialogProcessCallback() {
                            @Override
                            public void onConfirmClick(Object... values) {
                                // A single value equal to "forward" reverts to a guest locally and
                                // sends no unbind request; every other input goes to unBindPhone
                                // as the code.
                                if (values != null && values.length == 1){
                                    if ("forward".equals(values[0].toString())){
                                        // The guest record wraps the current user info, so
                                        // user.Data may be null when no user is cached; the two
                                        // fields are set only when it is present.
                                        PluginCPAUserDataBean user = new PluginCPAUserDataBean();
                                        user.isGuest = 1;
                                        user.Data = CpaOwnedSdk.getPluginCPAUserInfo();
                                        if (user.Data != null){
                                            //恢复为游客用户时，应展示历史用户按钮
                                            user.Data.showHistoryFlag = true;
                                            //恢复为游客用户时，手机号应置空，用于判断绑定手机时使用
                                            user.Data.mobile = "";
                                        }
                                        CpaUserCache.syncUserData(user);
                                        // The dialog window goes to ScreenTools.captureScreen
                                        // before result 200 is set and the reference is dropped,
                                        // so a later click creates a new dialog.
                                        ScreenTools.captureScreen(getContext(),mUnbindMobileDialog.getLayoutWindowView());
                                        AppEngine.getInstance().getMainFlipper().setResult(200);
                                        mUnbindMobileDialog = null;
                                        return;
                                    }
                                }
                                //解绑手机号
                                unBindPhone(v, values);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                // The title is set after show(), and the countdown helper is bound to the code
                // button only when the dialog has one.
                mUnbindMobileDialog.show();
                mUnbindMobileDialog.setTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_warm_prompt));
                if (mUnbindMobileDialog.getBtnCode() != null){
                    //倒计时工具类
                    mBindMobileVerifyCodeUtil = new SmsCountdown(mUnbindMobileDialog.getBtnCode());
                    mUnbindMobileDialog.getBtnCode().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //获取验证码
                            sendCode();
                        }
                    });
                }
            }
        }catch (Exception e){
            // Any exception while building or showing the dialog is printed and swallowed, and the
            // screen stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * sendCode:获取验证码 <br/>
     * 
     */
    private void sendCode() {
        // With no connection a toast is shown and no code is requested.
        if (!NetworkUtil.isNetworkConnected(getContext())){
            IconToast.show(getContext(),getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check),0);
            return;
        }
        showLoadingDialog("获取验证码中,请稍后...");
       DYOwnedSDK.getUnBindPhoneCode(new IOwnedCommonCallBack() {
           @Override
           public void onCancel(Throwable throwable, int errorNo, String message, boolean isTimeout) {
               dismissLoadingDialog();
               toastError(errorNo,message,isTimeout);
           }

           @Override
           public void onSuccess(Object message) {
               dismissLoadingDialog();
               // The countdown starts only after the server confirms sending, and then focus moves
               // to the code field. mBindMobileVerifyCodeUtil is set whenever this runs, because
               // sendCode is attached only to the code button that created it.
               mBindMobileVerifyCodeUtil.startCountdown(0);
               mUnbindMobileDialog.getEtCode().requestFocus();
           }
       });
    }


    /**
     * unBindPhone:手机号解绑 <br/>
     */
    private void unBindPhone(final View v, Object... values) {
        // Nothing is requested unless exactly one non-empty code is given; an empty code returns
        // without any message.
        if (values != null && values.length == 1) {
            String msmCode = values[0].toString();
            if (!TextUtils.isEmpty(msmCode)) {
                showLoadingDialog("解绑手机号码中,请稍后...");
                DYOwnedSDK.unBindPhone(msmCode, new IOwnedCommonCallBack<ApiError>() {
                    @Override
                    public void onSuccess(ApiError data) {
                        dismissLoadingDialog();
                        FormUtils.hideKeyboard(getContext(),v);
                        // User card and mobile are read before the cache is cleared below, so the
                        // result text shows the number just unbound. Either value falls back to an
                        // empty string when missing.
                        PluginCPAUserInfo CPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                        String userUserCard = CPAUserInfo != null && !TextUtils.isEmpty(CPAUserInfo.userCard)?
                                CPAUserInfo.userCard : "";
                        String mobile = CPAUserInfo != null && !TextUtils.isEmpty(CPAUserInfo.mobile)?
                                CPAUserInfo.mobile : "";
                        // The result is written into the dialog only if it is still showing, but
                        // the cached mobile is cleared either way.
                        if (mUnbindMobileDialog != null && mUnbindMobileDialog.isShowing()){
                            mUnbindMobileDialog.setTextUnbindResult(getContext().getString(ResourceIds.StringIds.mimeno_cpa_unbind_mobile_result),userUserCard,mobile);
                            mUnbindMobileDialog.setUnbindResult();
                        }
                        //游客用户
                        CpaUserCache.setMobile("");
                    }

                    @Override
                    public void onCancel(Throwable throwable, int errorNo, String message, boolean isTimeout) {
                        dismissLoadingDialog();
                        toastError(errorNo,message,isTimeout);
                    }
                });
            }
        }
    }

    /**
     * showLoadingDialog:提示框. <br/>
     *
     * @param msg<br>
     */
    private void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new DYLoadingDialog(getContext());
        }
        // If a loading dialog is already visible the new message is ignored; a null message shows
        // as empty text.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingDialog.setTextMessage(msg==null?"":msg);
        }
    }

    /**
     * dismissLoadingDialog:关闭弹框. <br/>
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void destory() {

    }
}
