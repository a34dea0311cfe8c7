/*
 * Shows the signed-in player's profile (balances, nickname, account card, bound mobile, avatar and
 * real-name verification) and sends taps on to other views of the main flipper. initViews binds
 * the widgets and then calls initData. initData first shows verification from the locally cached
 * user info. When online, it then starts the pay-password status query and the profile request
 * behind a loading dialog. A successful profile response goes through refreshView, which writes
 * the avatar path back into the cached user info and starts a background download whose bytes
 * reach the UI thread through mHandler. The mobile, personalInfo and hasPayPwd fields set along
 * the way decide where the bind-mobile and pay-setting taps lead, and onViewResult keeps them in
 * step after child views return.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.PersonalInfo;
import com.mimeno.cpa.entity.openapi.UserInfoSC;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.helper.PayResVersionUtil;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.login.DYAuthenticationDialog;
import com.mimeno.cpa.login.interfaces.AuthenticationListener;
import com.mimeno.cpa.login.view.CircleImageView;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.DYOwnedSDK;
import com.mimeno.cpa.openapi.download.SimpleDownloader;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.openapi.json.PayPwdSC;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

/**
 * CurrencyPay
 * <p>
 * 个人中心(玩家信息)
 */
public class PersonalCenterView extends EViewBase implements View.OnClickListener {

    private static final String TAG = "PersonalCenterView";
    //所有响应码
    public static final int UNBIND_RESULT_CODE = 200;

    /**
     * Result code from the view opened with BIND_REQUEST_CODE; on this pair onViewResult reloads
     * the whole profile through initData instead of patching single rows.
     */
    public static final int BIND_MOBILE_USERD_RESULT_CODE = 500;

    //响应码
    public static final int EIDT_USER_RESULT_CODE = 2000;

    /**
     * onViewResult checks this together with EIDT_USER_REQUEST_CODE and then copies the cached
     * mobile into the mobile field and the mobile row.
     */
    public static final int BIND_RESULT_CODE = 400;

    /**
     * 修改手机
     **/
    public static final int MODIFY_MOBILE_RESULT_CODE = 600;

    /**
     * 修改手机RequestCode码
     **/
    public static final int MODIFY_MOBILE_REQUEST_CODE = 601;

    public static final int MODIFY_PAY_PASSWORD_REQUEST_CODE = 602;
    /**
     * 绑定手机
     **/
    private static final int BIND_REQUEST_CODE = 300;
    /**
     * 修改昵称
     **/
    private static final int EIDT_USER_REQUEST_CODE = 1000;

    /**
     * Message what used by loadImg and mHandler for downloaded avatar bytes. It has the same value
     * as UNBIND_REQUEST_CODE, but the two are compared in separate places: handler messages and
     * view results.
     */
    private static final int SHOW_IMG = 100;
    //解绑手机
    private static final int UNBIND_REQUEST_CODE = 100;
    // 头像图片
    private Bitmap mBitmap;

    // 玩家个人信息View
    private CircleImageView mImgUserIcon;
    private ImageView mIvEidtAccount;
    private TextView mTextAuthentication;
    private TextView mTextDbBalance;
    private TextView mTextDjqBalance;
    private TextView mTextAccount;
    private TextView mTextMobile;
    private TextView mTextMobileShow;
    private Button mBtnSwitchLogin;
    /**
     * Both rows are clickable and are told apart by view id in onClick.
     */
    private RelativeLayout mRlConsumeRecord, mRlBindMobile;

    /**
     * Filled only by setUserAuthentication, and shown inside rl_verified_content.
     */
    private TextView tv_true_name, tv_id_number;

    private TextView mTextSdkVersion;

    /**
     * Built on first use in showAuthencationDialog and reused afterwards, so its listener is
     * attached only once.
     */
    private DYAuthenticationDialog mDYAuthenticationDialog;

    /**
     * Hidden until setUserAuthentication shows it in place of the verify entry
     * mTextAuthentication.
     */
    private RelativeLayout rl_verified_content;

    /**
     * Snapshot from CpaOwnedSdk.getPluginCPAUserInfo. It is read again before each use in
     * initData, refreshView and onViewResult, and checked for null every time.
     */
    private PluginCPAUserInfo cpaUserinfo;

    /**
     * Only inflates the layout; widgets are looked up later in initViews.
     */
    public PersonalCenterView(Context context, int viewId) {
        super(context, viewId);
        inflate(ResourceIds.Layout2.mimeno_cpa_personal_center);
    }

    /**
     * 个人信息展示
     **/
    private String mobile;

    /**
     * Set only from a successful profile response. goResetPasswordView stops with a toast while it
     * is null and otherwise passes it on as the personalInfo extra.
     */
    private PersonalInfo personalInfo;

    /**
     * Tapping it runs goResetPasswordView.
     */
    private TextView mTextPaySetting;

    /**
     * Stays false until the asynchronous pay-password query answers, so a pay-setting tap made
     * before then takes the no-password branch.
     */
    private boolean hasPayPwd;

    /**
     * Set true by setUserAuthentication; nothing in this class sets it back to false.
     */
    private boolean isAuthentication;

    @Override
    protected void initViews() {
        // Must come before initData, because initData and its callbacks write into these widgets.
        findByViewId();
        initData();
        //设置标题
        setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_personal_center));
    }

    @Override
    protected void onViewIntent(Intent intent) {
        super.onViewIntent(intent);
        // The profile is reloaded only when isGetUserInfo is present and true; any other intent
        // keeps the current content.
        if (intent != null && intent.hasExtra("isGetUserInfo") &&
                intent.getBooleanExtra("isGetUserInfo", false)) {
            //根据页面跳转标志刷新页面......
            initData();
        }
    }

    private void initData() {
        // The cached user info is applied first, so verification is shown even when the network
        // check below stops the load.
        cpaUserinfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (cpaUserinfo != null && !TextUtils.isEmpty(cpaUserinfo.userIdcard)
                && !TextUtils.isEmpty(cpaUserinfo.userRealname)) {
            setUserAuthentication(cpaUserinfo.userIdcard, cpaUserinfo.userRealname);
        }
        // When offline, a toast is shown and neither request is sent, so the rows keep whatever
        // they showed before.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check), 0);
            return;
        }
        // Runs at the same time as getMyInfo; neither request waits for the other, and the loading
        // dialog tracks only the profile request.
        loadUserPayPwd();
        showLoadingDialog("正在加载,请稍后...");
        CpaOwnedSdk.getMyInfo(new IOwnedCommonCallBack<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC result) {
                dismissLoadingDialog();
                if (result != null && result.Data != null) {
                    refreshView(result.Data);
                    personalInfo = result.Data;
                    // Server verification data is applied after the cached data and overwrites it
                    // when both fields are non-empty.
                    if (!TextUtils.isEmpty(result.Data.userIdcard) && !TextUtils.isEmpty(result.Data.userRealname)) {
                        setUserAuthentication(result.Data.userIdcard, result.Data.userRealname);
                    }
                }
            }

            @Override
            public void onCancel(Throwable ex, int code, String msg, boolean isNetError) {
                dismissLoadingDialog();
                // Any failure closes this view first; the toast only explains why.
                finish();
                if (code == 301) {//如果用户未登录，直接返回上一个页面
                    toast(getContext().getString(ResourceIds.StringIds.mimeno_cpa_user_not_login));
                } else {
                    toastError(code, msg, isNetError);
                }
            }
        });
    }


    /**
     * A failed query leaves hasPayPwd at its previous value.
     */
    private void loadUserPayPwd() {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            return;
        }
        DYOwnedSDK.getUserPayPass(new IOwnedCommonCallBack<PayPwdSC>() {
            @Override
            public void onSuccess(PayPwdSC result) {
                if (result != null && result.Data != null) {
                    // Status 1 sets hasPayPwd true and any other status sets it false; a missing
                    // Data leaves it unchanged.
                    hasPayPwd = result.Data.status == 1;
                }
            }

            @Override
            public void onCancel(Throwable ex, int code, String msg, boolean isNetError) {
            }
        });
    }

    private DYLoadingDialog mLoadingDialog;

    /**
     * 显示对话窗
     *
     * @param message
     */
    private void showLoadingDialog(String message) {
        // Created lazily. dismissLoadingDialog drops the instance, so each load after a dismissal
        // builds a new dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new DYLoadingDialog(getContext());
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            // The message is set after show(), and a null message shows as empty text.
            mLoadingDialog.setTextMessage(message == null ? "" : message);
        }
    }

    /**
     * 关闭对话窗
     */
    private void dismissLoadingDialog() {
        // The instance is discarded only after it has been dismissed; a dialog that is not showing
        // is kept for the next showLoadingDialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    private void refreshView(PersonalInfo data) {
        // A flag of 1 hides the nickname edit icon; any other value shows it.
        mIvEidtAccount.setVisibility(data.userCodeEditFlag == 1 ? View.GONE : View.VISIBLE);
        // Balances are displayed as received and fall back to 0.00 only when empty.
        mTextDbBalance.setText(TextUtils.isEmpty(data.gameCoinsBalance) ? "0.00" : data.gameCoinsBalance);
        mTextDjqBalance.setText(TextUtils.isEmpty(data.gameTicketBalance) ? "0.00" : data.gameTicketBalance);
        mTextAccount.setText(TextUtils.isEmpty(data.nickname) ? getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_no_content) : data.nickname);
        //获取绑定手机号
        mobile = data.mobile;
        cpaUserinfo = CpaOwnedSdk.getPluginCPAUserInfo();
        // An empty mobile leaves the mobile row with its previous text, while the mobile field is
        // still set to empty above.
        if (!TextUtils.isEmpty(mobile)) {
            mTextMobileShow.setText(mobile);
        }
        if (cpaUserinfo != null) {
            try {
                // The account row shows userCard from the cached user info, not from the response.
                mTextMobile.setText(TextUtils.isEmpty(cpaUserinfo.userCard) ? getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_no_content) : cpaUserinfo.userCard);
                // The avatar path from the response is stored in the cached user info and saved.
                // Exceptions are only printed, so the avatar still loads.
                cpaUserinfo.headPath = data.headPath;
                UserInfoStore.getInstance().saveUserInfo(cpaUserinfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 获取头像图片
        loadImg(data.headPath);
    }

    /**
     * 头像图片处理
     *
     * @param imgUrl
     */
    private void loadImg(final String imgUrl) {
        // Without a URL nothing is downloaded and the current image stays.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Each call starts its own thread, so the download stays off the UI thread and the result
        // comes back through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SimpleDownloader loader = new SimpleDownloader();
                byte[] b = loader.download(imgUrl);
                Message message = new Message();
                message.obj = b;
                message.what = SHOW_IMG;
                // The byte array is posted as returned by the downloader, without checking it.
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 处理Handler消息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_IMG:
                    byte[] b = (byte[]) msg.obj;
                    // If the bytes cannot be decoded, mBitmap becomes null and the icon keeps its
                    // previous image.
                    mBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    if (mBitmap != null) {
                        mImgUserIcon.setImageBitmap(mBitmap);
                    }
                    break;
            }
        }

    };

    /**
     * Every clickable widget shares this object as its listener, and onClick dispatches on the
     * view id.
     */
    private void findByViewId() {
        mImgUserIcon = (CircleImageView) findViewById(ResourceIds.Id.iv_user_icon);
        mIvEidtAccount = (ImageView) findViewById(ResourceIds.Id.eidt_account_iv);
        mTextAuthentication = (TextView) findViewById(ResourceIds.Id.tv_authentication);
        mTextDbBalance = (TextView) findViewById(ResourceIds.Id.tv_db_balance);
        mTextDjqBalance = (TextView) findViewById(ResourceIds.Id.tv_djq_balance);
        mTextAccount = (TextView) findViewById(ResourceIds.Id.tv_account);
        mTextMobile = (TextView) findViewById(ResourceIds.Id.tv_mobile);
        mTextMobileShow = (TextView) findViewById(ResourceIds.Id.tv_mobile_show);
        mTextPaySetting = (TextView) findViewById(ResourceIds.Id.tv_dy_paysetting);

        mTextSdkVersion = (TextView) findViewById(ResourceIds.Id.tv_plugin_sdk_version);

        tv_true_name = (TextView) findViewById(ResourceIds.Id.tv_true_name);

        tv_id_number = (TextView) findViewById(ResourceIds.Id.tv_id_number);

        mRlConsumeRecord = (RelativeLayout) findViewById(ResourceIds.Id.rl_consume_record);
        mRlBindMobile = (RelativeLayout) findViewById(ResourceIds.Id.rl_bind_mobile);
        mBtnSwitchLogin = (Button) findViewById(ResourceIds.Id.btn_switch_login);

        rl_verified_content = (RelativeLayout) findViewById(ResourceIds.Id.rl_verified_content);

        mTextAuthentication.setOnClickListener(this);
        mIvEidtAccount.setOnClickListener(this);
        mRlConsumeRecord.setOnClickListener(this);
        mRlBindMobile.setOnClickListener(this);
        mBtnSwitchLogin.setOnClickListener(this);
        mTextPaySetting.setOnClickListener(this);

        // Shows the pay resource version name reported by PayResVersionUtil.
        mTextSdkVersion.setText(PayResVersionUtil.getPayResVersionName(getContext()));
    }

    @Override
    protected void onViewResult(int requestCode, int resultCode, Intent data) {
        super.onViewResult(requestCode, resultCode, data);
        // Each branch matches one request and result code pair. Any other pair changes nothing.
        if (EIDT_USER_REQUEST_CODE == requestCode && EIDT_USER_RESULT_CODE == resultCode) {//如果修改昵称了
            // After a nickname edit, the icon is hidden and the account row is refreshed from the
            // cache without a network reload.
            mIvEidtAccount.setVisibility(View.GONE);
            cpaUserinfo = CpaOwnedSdk.getPluginCPAUserInfo();
            if (cpaUserinfo != null) {
                mTextMobile.setText(TextUtils.isEmpty(cpaUserinfo.userCard) ? getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_no_content) : cpaUserinfo.userCard);
            }
        } else if (UNBIND_REQUEST_CODE == requestCode && UNBIND_RESULT_CODE == resultCode) {
            // Clearing mobile makes the next tap on the bind row open the bind view instead of the
            // unbind view; the row shows the cached mobile or the bind prompt.
            mobile = "";
            cpaUserinfo = CpaOwnedSdk.getPluginCPAUserInfo();
            if (cpaUserinfo != null) {
                mTextMobileShow.setText(TextUtils.isEmpty(cpaUserinfo.mobile) ? getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_bind_mobile) : cpaUserinfo.mobile);
            }
        } else if (EIDT_USER_REQUEST_CODE == requestCode && BIND_RESULT_CODE == resultCode) {
            cpaUserinfo = CpaOwnedSdk.getPluginCPAUserInfo();
            if (cpaUserinfo != null) {
                mobile = cpaUserinfo.mobile;
                mTextMobileShow.setText(TextUtils.isEmpty(cpaUserinfo.mobile) ? getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_bind_mobile) : cpaUserinfo.mobile);
            }
        } else if (BIND_REQUEST_CODE == requestCode && BIND_MOBILE_USERD_RESULT_CODE == resultCode) {
            // A full reload, including the network checks and the loading dialog in initData.
            initData();
        } else if (MODIFY_MOBILE_RESULT_CODE == resultCode && MODIFY_MOBILE_REQUEST_CODE == requestCode) {
            // Like the bind case, mobile and its row follow the cached user info after a mobile
            // change.
            cpaUserinfo = CpaOwnedSdk.getPluginCPAUserInfo();
            if (cpaUserinfo != null) {
                mobile = cpaUserinfo.mobile;
                mTextMobileShow.setText(TextUtils.isEmpty(cpaUserinfo.mobile) ? getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_bind_mobile) : cpaUserinfo.mobile);
            }
        }
    }

    @Override
    public void onClick(View v) {
        /**
         * 切换账号
         */
        if (v.getId() == ResourceIds.Id.btn_switch_login) {
        } else if (v.getId() == ResourceIds.Id.rl_consume_record) {
            // Opens view 101 without expecting a result.
            AppEngine.getInstance().getMainFlipper().startView(101);
        } else if (v.getId() == ResourceIds.Id.rl_bind_mobile) {
            // The mobile field picks the destination: when it is empty, view 102 opens with
            // personalBindMobile; otherwise view 105 opens with the current number, and its result
            // returns under UNBIND_REQUEST_CODE.
            if (TextUtils.isEmpty(mobile)) {
                Intent intent = new Intent();
                intent.putExtra("personalBindMobile", true);
                AppEngine.getInstance().getMainFlipper().startViewForResult(102, intent, BIND_REQUEST_CODE);
            } else {
                Intent intent = new Intent();
                intent.putExtra("mobile", mobile);
                AppEngine.getInstance().getMainFlipper().startViewForResult(
                        105, intent,
                        UNBIND_REQUEST_CODE);
            }
        } else if (v.getId() == ResourceIds.Id.eidt_account_iv) {
            // Opens view 104. A result of EIDT_USER_RESULT_CODE or BIND_RESULT_CODE is handled in
            // onViewResult.
            AppEngine.getInstance().getMainFlipper().startViewForResult(
                    104, EIDT_USER_REQUEST_CODE);
        } else if (v.getId() == ResourceIds.Id.tv_dy_paysetting) {
            goResetPasswordView();
        } else if (v.getId() == ResourceIds.Id.tv_authentication) {
            showAuthencationDialog(getContext());
        }
    }

    /**
     * 显示实名制对话窗
     */
    private void showAuthencationDialog(Context context) {
        // Any exception while building or showing the dialog is printed and swallowed, so the tap
        // simply does nothing.
        try {
            if (mDYAuthenticationDialog == null) {
                mDYAuthenticationDialog = new DYAuthenticationDialog(context);
                if (mDYAuthenticationDialog != null) {
                    mDYAuthenticationDialog.setAuthenticationListener(new AuthenticationListener() {
                        @Override
                        public void userAuthenticationCallback(String userIdcard, String userRealname) {
                            // A callback with an empty id card or an empty name is ignored, and
                            // the unverified layout stays.
                            if (!TextUtils.isEmpty(userIdcard) && !TextUtils.isEmpty(userRealname)) {
                                setUserAuthentication(userIdcard, userRealname);
                            }
                        }
                    });
                }
            }
            // A dialog that is already showing is not shown again.
            if (mDYAuthenticationDialog != null && !mDYAuthenticationDialog.isShowing() && context != null) {
                mDYAuthenticationDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 已经实名制显示相关内容
     *
     * @param userIdcard
     * @param userRealname
     */
    private void setUserAuthentication(String userIdcard, String userRealname) {
        // Hides the verify entry and shows the verified block. Nothing in this class reverses
        // this, so the view stays in the verified state once set.
        isAuthentication = true;
        mTextAuthentication.setVisibility(View.GONE);
        rl_verified_content.setVisibility(View.VISIBLE);
        tv_id_number.setText(userIdcard);
        tv_true_name.setText(userRealname);
    }

    /**
     * 前往支付密码页
     */
    private void goResetPasswordView() {
        // There are three destinations: view 108 when a pay password exists, view 110 when it does
        // not but a mobile is bound, and bind view 102 otherwise.
        if (personalInfo != null) {
            if (hasPayPwd) {
                Intent intent = new Intent();
                intent.putExtra("personalInfo", personalInfo);
                AppEngine.getInstance().getMainFlipper().startView(108, intent);
            } else {
                //如果手机号存在
                if (!TextUtils.isEmpty(personalInfo.mobile)) {
                    AppEngine.getInstance().getMainFlipper().startView(110);
                } else {
                    // The toast is shown and view 102 is opened right away, with resetPayPassword
                    // set.
                    IconToast.show(getContext(), "未绑定手机号！", 1000);
                    Intent intent = new Intent();
                    intent.putExtra("resetPayPassword", true);
                    AppEngine.getInstance().getMainFlipper().startView(102, intent);
                }
            }
        } else {
            IconToast.show(getContext(), "未获取到用户信息！", 1000);
        }
    }

    /**
     * Recycles the avatar bitmap once and clears the field, so a second call is harmless.
     */
    @Override
    public void destory() {
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            mBitmap = null;
        }
    }

}
