/*
 * A dialog that takes the user through real-name verification on three panels (ready, input and
 * end), switched by toggling their visibility in onClick. onCreate inflates the layout and creates
 * the handler, then initData binds the views and starts a background download of the cached user's
 * avatar, which ShowPhotoHandler puts on the UI thread. Submitting checks the name, the ID number
 * and the network, shows a loading dialog and calls CpaOwnedSdk.userAuthentication. On success it
 * shows the end panel, writes the returned ID card and real name into the cached
 * PluginCPAUserInfo, saves it and notifies the listener. On cancel it toasts the server message.
 */
package com.mimeno.cpa.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.VerifiedBean;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.helper.WeakReferenceHandler;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.login.interfaces.AuthenticationListener;
import com.mimeno.cpa.login.view.CircleImageView;
import com.mimeno.cpa.login.view.DYLoadingDialog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.download.SimpleDownloader;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;

public class DYAuthenticationDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "DYAuthenticationDialog";
    private RelativeLayout rl_ready_verified;
    private ImageView iv_verified_close;
    private CircleImageView iv_ready_user_photo;
    private TextView tv_ready_verified;
    private LinearLayout rl_start_verified;
    private EditText et_true_name;
    private EditText et_id_number;
    private TextView tv_start_verified;
    private RelativeLayout rl_end_verified;
    private TextView tv_end_verified;
    private DYLoadingDialog mLoadingDialog;
    private AuthenticationListener mAuthenticationListener;
    /**
     * The message code for a downloaded avatar byte array; ShowPhotoHandler ignores messages with
     * any other code.
     */
    private static final int SHOW_IMG = 100;

    private Handler mHandler;

    public DYAuthenticationDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.mimeno_cpa_verified_dialog_view);
        // This must be assigned before initData, because loadImg's worker thread sends its result
        // to mHandler.
        mHandler = new ShowPhotoHandler(this);
        initData();
    }

    /**
     * The listener may be null; then a successful verification still updates the cache but reports
     * to no one.
     */
    public void setAuthenticationListener(AuthenticationListener authenticationListener) {
        mAuthenticationListener = authenticationListener;
    }

    /**
     * Only four views get click handling: the close icon, the ready button, the submit button and
     * the end button; onClick tells them apart by reference.
     */
    private void findByViewId() {
        rl_ready_verified = (RelativeLayout) findViewById(ResourceIds.Id.rl_ready_verified);
        iv_verified_close = (ImageView) findViewById(ResourceIds.Id.iv_verified_close);
        iv_ready_user_photo = (CircleImageView) findViewById(ResourceIds.Id.iv_ready_user_photo);
        tv_ready_verified = (TextView) findViewById(ResourceIds.Id.tv_ready_verified);
        iv_verified_close.setOnClickListener(this);
        tv_ready_verified.setOnClickListener(this);

        rl_start_verified = (LinearLayout) findViewById(ResourceIds.Id.rl_start_verified);
        et_true_name = (EditText) findViewById(ResourceIds.Id.et_true_name);
        et_id_number = (EditText) findViewById(ResourceIds.Id.et_id_number);
        tv_start_verified = (TextView) findViewById(ResourceIds.Id.tv_start_verified);
        tv_start_verified.setOnClickListener(this);
        rl_end_verified = (RelativeLayout) findViewById(ResourceIds.Id.rl_end_verified);
        tv_end_verified = (TextView) findViewById(ResourceIds.Id.tv_end_verified);
        tv_end_verified.setOnClickListener(this);
    }

    /**
     * No avatar is requested when the SDK holds no cached user or its headPath is empty.
     */
    private void initData() {
        findByViewId();
        setWindowStyle();
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (pluginCPAUserInfo != null) {
            String headPath = pluginCPAUserInfo.headPath;
            loadImg(headPath);
        }
    }

    /**
     * The download runs on a new thread so it stays off the UI thread; the raw bytes go to the
     * handler, which decodes them on the handler's thread.
     */
    private void loadImg(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data = new SimpleDownloader().download(url);
                Message message = new Message();
                message.obj = data;
                message.what = SHOW_IMG;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Touches outside the dialog no longer close it, so only the close or end buttons dismiss it;
     * the theme's window background is replaced by a ColorDrawable created without a color.
     */
    private void setWindowStyle() {
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * The loading dialog is created lazily; if it is already showing, the call does nothing and
     * the new text is dropped; null text shows as an empty string.
     */
    private void showLoadingDialog(String s) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new DYLoadingDialog(getContext());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingDialog.setTextMessage(s == null ? "" : s);
        }
    }

    /**
     * Clearing the reference makes the next showLoadingDialog build a new instance; if it is not
     * showing, the old instance is kept.
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == iv_verified_close) {
            dismiss();
        } else if (v == tv_ready_verified) {
            // The ready button only moves to the input panel; the request is sent later, from the
            // submit button.
            rl_start_verified.setVisibility(View.VISIBLE);
            rl_ready_verified.setVisibility(View.GONE);
            rl_end_verified.setVisibility(View.GONE);
        } else if (v == tv_start_verified) {
            //开启实名认证
            userAuthentication();
        } else if (v == tv_end_verified) {
            dismiss();
        }
    }

    /**
     * The checks run in order (empty name, empty ID, no network), and each shows a toast and
     * returns before any request is made. Input is not trimmed, so a name of "   " passes
     * TextUtils.isEmpty and is sent.
     */
    private void userAuthentication() {
        String trueName = et_true_name.getText().toString();
        String idNumber = et_id_number.getText().toString();

        if (TextUtils.isEmpty(trueName)) {
            ToastUtil.getInstance().showToast(getContext().getString(ResourceIds.Strings.mimeno_cpa_input_true_name));
            return;
        }

        if (TextUtils.isEmpty(idNumber)) {
            ToastUtil.getInstance().showToast(getContext().getString(ResourceIds.Strings.mimeno_cpa_input_id_card));
            return;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(getContext().getString(ResourceIds.Strings.mimeno_cpa_network_no_available_pls_check));
            return;
        }

        showLoadingDialog("正在实名认证,请稍后...");

        // The SDK call takes the ID number first and the real name second, the reverse of the
        // order in which they were read.
        CpaOwnedSdk.userAuthentication(idNumber, trueName, new IOwnedCommonCallBack<VerifiedBean>() {
            @Override
            public void onSuccess(VerifiedBean verifiedBean) {
                // Any success response switches to the end panel, even one whose body lacks user
                // data.
                dismissLoadingDialog();
                rl_end_verified.setVisibility(View.VISIBLE);
                rl_start_verified.setVisibility(View.GONE);
                rl_ready_verified.setVisibility(View.GONE);
                // If verifiedBean, its Data or its userMain is null, both values stay empty
                // strings, and those are what the cache and the listener receive.
                String idCard = "";
                String realName = "";
                if(verifiedBean != null && verifiedBean.Data != null && verifiedBean.Data.userMain != null){
                    idCard = verifiedBean.Data.userMain.userIdcard;
                    realName = verifiedBean.Data.userMain.userRealname;
                }
                //获取sdk 中缓存的用户，更新本地缓存
                try {
                    // The cache update is wrapped in try so that an exception while saving is only
                    // printed and the listener callback below still runs.
                    PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                    if (pluginCPAUserInfo != null) {
                        pluginCPAUserInfo.userIdcard = idCard;
                        pluginCPAUserInfo.userRealname = realName;
                        UserInfoStore.getInstance().saveUserInfo(pluginCPAUserInfo);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (mAuthenticationListener != null) {
                    mAuthenticationListener.userAuthenticationCallback(idCard,realName);
                }
            }

            @Override
            public void onCancel(Throwable throwable, int i, String s, boolean b) {
                // Only the message argument is used; the throwable, the code and the flag are
                // ignored, and the dialog stays on the input panel for a retry.
                dismissLoadingDialog();
                ToastUtil.getInstance().showToast(s);
            }
        });
    }

    /**
     * Static, so it holds no implicit reference to the dialog; it reaches the dialog only through
     * weakReference.get(), which may return null.
     */
    private static class ShowPhotoHandler extends WeakReferenceHandler<DYAuthenticationDialog> {
        ShowPhotoHandler(DYAuthenticationDialog reference) {
            super(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_IMG) {
                byte[] data = (byte[]) msg.obj;
                // An undecodable byte array gives a null bitmap, and then nothing is shown; a
                // collected dialog or an unbound image view also leaves the avatar unchanged.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data,0,data.length);
                if (bitmap != null) {
                    DYAuthenticationDialog reference = weakReference.get();
                    if (reference != null) {
                        CircleImageView circleImageView = reference.iv_ready_user_photo;
                        if (circleImageView != null) {
                            circleImageView.setImageBitmap(bitmap);
                        }
                    }
                }
            }
        }
    }
}
