package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.helper.FormUtils;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

/**
 * Checks the account password for mPhone with the server. On success it opens view 107 with
 * request code 601.
 */
public class VerifyPasswordView extends EViewBase implements View.OnClickListener {

    private EditText mEditPwd;

    private Button mBtnNext;

    private String mPhone;

    private DYLoadingDialog mLoadingDialog;

    private PluginCPAUserDataBean mPluginCPAUserDataBean;

    public VerifyPasswordView(Context context, int style) {
        super(context, style);
        inflate(ResourceIds.Layout2.mimeno_cpa_verify_password);
    }

    @Override
    protected void initViews() {
        findByViewId();
        setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_personal_input_verifycode));
        getHeaderView().getTextService().setVisibility(View.GONE);
        // User info is read once, when the views are set up.
        getPluginCPAUserDataBean();
        getHeaderView().getImgPrevious().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onViewIntent(Intent intent) {
        super.onViewIntent(intent);
        // mPhone changes only when the extra is present. Otherwise it keeps its earlier value,
        // possibly null, and that value is sent to checkPassword.
        if (intent != null && intent.hasExtra("mobile")) {
            mPhone = intent.getStringExtra("mobile");
        }
    }

    @Override
    protected void onViewResult(int requestCode, int resultCode, Intent data) {
        super.onViewResult(requestCode, resultCode, data);
        // Only a result of 600 for request 601, the view 107 opened below, is passed on through
        // the main flipper with its data unchanged.
        if (600 == resultCode && 601 == requestCode) {
            AppEngine.getInstance().getMainFlipper().setResult(600, data);
        }
    }

    private void getPluginCPAUserDataBean() {
        mPluginCPAUserDataBean = new PluginCPAUserDataBean();
        mPluginCPAUserDataBean.Data = CpaOwnedSdk.getPluginCPAUserInfo();
    }

    private void findByViewId() {
        mEditPwd = (EditText) findViewById(ResourceIds.Id.et_pwd);
        mBtnNext = (Button) findViewById(ResourceIds.Id.btn_next);
        mBtnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.Id.btn_next) {
            String password = mEditPwd.getText().toString();
            // Length must be 5 to 32 inclusive. For example, 4 characters are rejected and 32 are
            // accepted.
            if (password.length() < 5 || password.length() > 32) {
                FormUtils.showError(mEditPwd, "密码必须是在5-32位之间");
                return;
            }
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), Toast.LENGTH_SHORT);
                return;
            }
            verifyPassword();
        }
    }

    /**
     * Creates the dialog lazily and shows it only if it is not already showing, so repeated calls
     * never stack dialogs. The message is set after show.
     */
    private void showLoadingDialog(final String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new DYLoadingDialog(getContext());
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingDialog.setTextMessage(msg == null ? "" : msg);
        }
    }

    /**
     * 关闭加载弹框
     */
    private void dismissLoadingDialog() {
        // The field is cleared only after a showing dialog is dismissed, so the next show builds a
        // new dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * 校验密码
     */
    public void verifyPassword() {
        showLoadingDialog("校验密码中,请稍后...");
        String password = mEditPwd.getText().toString();
        CpaOwnedSdk.checkPassword(mPhone, password, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                //取消请求中弹框
                dismissLoadingDialog();
                // The keyboard is hidden before moving to the next view.
                FormUtils.hideKeyboard(getContext(), mEditPwd);
                //跳转
                Intent intent = new Intent();
                intent.putExtra("mobile", mPhone);
                // Request code 601 is the one onViewResult matches.
                AppEngine.getInstance().getMainFlipper().startView(107, intent, 601);
            }

            @Override
            public void onCancel(Throwable t, int errorCode, String errorMsg, boolean isSdkErrorCode) {
                //取消请求中弹框
                dismissLoadingDialog();
                toastError(errorCode, errorMsg, isSdkErrorCode);
            }
        });
    }

    @Override
    public void destory() {

    }

}
