/*
 * Sign-in screen with two routes: a phone and password form, and a token route that asks the host
 * app, found through MimenoLancher, to write a protocol file that a FileObserver passes to
 * ThirdPartyAutoLogin. The form route runs checkLoginInput, then login(), which calls
 * DuteRequestHelper.requestLogin. On success the typed credentials are saved in CommonPrefs, and
 * the returned user id feeds fetchUserInfoByToken. That call returns a login name and password,
 * which doLogin sends to HttpClientCommon.login before the screen finishes. findViews must run
 * before the other hooks, because they dereference the views it stores.
 */
package com.mimeno.app.market.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileObserver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.res.R;
import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.login.ThirdPartyAutoLogin;
import com.mimeno.app.market.myview.ClearEditText;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.AutoLoginHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.circle.dute.api.DuteRequestHelper;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.entity.openapi.RegisByUserTokenData;

import java.io.File;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {
    /**
     * Checked by login() and doLogin() so a new request is dropped while one is running; doLogin
     * sets it when its request starts and clears it in both callbacks.
     */
    private boolean loginInProgress = false;
    /**
     * When true, a successful doLogin also sends an open-page broadcast after finishing.
     */
    private boolean fromRedEnvelope = false;

    protected void fetchArgsFromIntent(Bundle bundle) {
        super.fetchArgsFromIntent(bundle);
        // Only the exact, case-sensitive value "redenvelope" sets the flag; a missing extra or any
        // other value leaves it false.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("redenvelope")) {
            this.fromRedEnvelope = true;
        }
    }

    protected int getLayoutResId() {
        return R.layout.mimeno_activity_login;
    }

    protected void findViews() {
        this.mimenoLoginLayout = (LinearLayout) findView(R.id.ll_mimeno_app_login);
        this.registerText = (TextView) findViewById(R.id.tv_register);
        this.forgetPwdText = (TextView) findViewById(R.id.tv_forget_pwd);
        this.phoneEdit = (ClearEditText) findViewById(R.id.et_phone);
        this.pwdEdit = (ClearEditText) findViewById(R.id.et_pwd);
        this.loginButton = (Button) findViewById(R.id.btn_login);
        // The button starts disabled; the password watcher in setEvent enables it once the
        // password field holds at least one character.
        this.loginButton.setEnabled(false);
        this.userIcon = (ImageView) findViewById(R.id.iv_user_icon);
        this.accountClearButton = (ImageView) findViewById(R.id.iv_account_buttom);
        this.pwdClearButton = (ImageView) findViewById(R.id.iv_pwd_buttom);
        // The same title view is kept in the inherited titleView field and in titleBar, which
        // initTitleBar configures.
        titleView = this.titleBar = (CommonTitleView) findViewById(R.id.login_title);
        // This token panel and mimenoLoginLayout are alternatives: initUI shows the form only when
        // this panel is not visible, and the switch link hides the panel and shows the form.
        this.thirdLoginProtocolLayout = (ViewGroup) findViewById(R.id.ll_mimeno_thirdlogin_protocol2);
        this.thirdLoginTopContainer = (ViewGroup) findViewById(R.id.rl_third_login_top_container);
        this.thirdLoginIcon = (ImageView) findViewById(R.id.iv_thirdlogin_icon);
        this.thirdGameCenterName = (TextView) findViewById(R.id.tv_third_gamecenter_name);
        this.loginByTokenButton = (Button) findViewById(R.id.btn_login_bytoken);
        this.switchMimenoLoginText = (TextView) findViewById(R.id.tv_switch_mimeno_login);
    }

    protected void setEvent() {
        // One listener serves all five clickable views and tells them apart by reference; the
        // keyboard is hidden first on every click.
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                AppUtils.hideKeyboard(LoginActivity.this, v);
                if (v == LoginActivity.this.registerText) {
                    LoginActivity.this.navigateToRegister(LoginActivity.this);
                    // Registration replaces this screen: the activity finishes right after
                    // starting RegisterOneActivity, so back does not return here.
                    LoginActivity.this.finish();
                } else if (v == LoginActivity.this.forgetPwdText) {
                    ActivityNavigator.getInstance().openForgetPwdOne(LoginActivity.this);
                } else if (v == LoginActivity.this.loginButton) {
                    // checkLoginInput returns true when the input is invalid, after showing its
                    // own toast; it also copies both fields into userName and userPassword, which
                    // login() sends.
                    if (!LoginActivity.this.checkLoginInput()) {
                        LoginActivity.this.login();
                    }
                } else if (v == LoginActivity.this.loginByTokenButton) {
                    LoginActivity.this.loginByToken();
                } else if (v == LoginActivity.this.switchMimenoLoginText) {
                    // Switches from the host-app token panel to the phone and password form.
                    LoginActivity.this.thirdLoginProtocolLayout.setVisibility(View.GONE);
                    LoginActivity.this.mimenoLoginLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        this.registerText.setOnClickListener(clickListener);
        this.forgetPwdText.setOnClickListener(clickListener);
        this.loginButton.setOnClickListener(clickListener);
        this.loginByTokenButton.setOnClickListener(clickListener);
        this.switchMimenoLoginText.setOnClickListener(clickListener);
        this.phoneEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The stored avatar is loaded only when the typed text equals lastPhoneText
                // exactly; empty or any other text resets the icon to the default head image.
                if (arg0.length() <= 0 || !arg0.toString().equals(LoginActivity.this.lastPhoneText)) {
                    LoginActivity.this.userIcon.setImageResource(R.drawable.mimeno_game_circle_default_head);
                } else {
                    ImageLoaderUtil.display(LoginActivity.this, CdnUrlUtils.resolveUrl(LoginActivity.this.lastAvatarKey), LoginActivity.this.userIcon);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                // Clearing the phone field also clears the password, and the password watcher then
                // disables the login button.
                if (editable.toString().length() == 0) {
                    LoginActivity.this.pwdEdit.setText(null);
                }
            }
        });
        this.pwdEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Enabling depends only on the password having at least one character; the account
                // is checked later, on click, by checkLoginInput.
                LoginActivity.this.loginButton.setEnabled(s.length() > 0);
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
            }
        });
        this.phoneEdit.setChangeOtherView(this.accountClearButton);
        this.pwdEdit.setChangeOtherView(this.pwdClearButton);
    }

    private void navigateToRegister(Activity activity) {
        Intent intent = new Intent(activity, RegisterOneActivity.class);
        // Records the caller's fully qualified class name under the sourcePage extra.
        intent.putExtra("sourcePage", activity.getClass().getName());
        activity.startActivity(intent);
    }

    /**
     * Created on the first loginByToken call, reused on later calls, and stopped in onDestroy.
     */
    private FileObserver hostPackageObserver;

    private void loginByToken() {
        File protocolFile = new File(getFilesDir(), ".cooperate_protocol_2");
        LoginActivity activity = this;
        if (this.hostPackageObserver == null) {
            // Waits for the host app to finish writing the protocol file into our files dir
            this.hostPackageObserver = new FileObserver(getFilesDir().getAbsolutePath()) {
                public void onEvent(int event, String path) {
                    // Only the exact relative name .cooperate_protocol_2 counts, and the event is
                    // masked with 4095 and compared with 8, so other events on that file and
                    // events on other files are ignored.
                    if (".cooperate_protocol_2".equals(path) && (event & 4095) == 8) {
                        ThirdPartyAutoLogin.getInstance().loginFromProtocolFile
                                (activity, protocolFile);
                    }
                }
            };
        }
        // Stopping before starting restarts the watch, so repeated taps on the token button reuse
        // the single observer instead of stacking new ones.
        this.hostPackageObserver.stopWatching();
        this.hostPackageObserver.startWatching();
        // Any failure while starting the intent, such as no activity handling the dyhost link, is
        // only logged, and the observer stays armed.
        try {
            String hostPackageName = MimenoLancher.fetchHostPackageName();
            Intent getLoginInfoIntent = new Intent("android.intent.action.VIEW");
            getLoginInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getLoginInfoIntent.setData(Uri.parse("dyhost://" + hostPackageName + "/login"));
            startActivity(getLoginInfoIntent);
        } catch (Exception e) {
            DyLog.logException("loginByToken", e);
        }
    }

    private ImageView accountClearButton;
    private ImageView pwdClearButton;
    private CommonTitleView titleBar;
    private TextView registerText;
    private TextView forgetPwdText;
    private ClearEditText phoneEdit;
    private ClearEditText pwdEdit;
    private Button loginButton;
    private ImageView userIcon;
    private String lastPhoneText;
    private String lastAvatarKey;
    private boolean pendingAccountCheck = false;
    private String lastUserName;

    /**
     * Read by onUserLogin: while it is false, a user-login notification finishes this screen.
     */
    private boolean autoLoginDone = false;
    private LinearLayout mimenoLoginLayout;
    private ViewGroup thirdLoginProtocolLayout;
    private ViewGroup thirdLoginTopContainer;
    private ImageView thirdLoginIcon;
    private TextView thirdGameCenterName;
    private TextView switchMimenoLoginText;
    private Button loginByTokenButton;

    @Override
    protected void initUI() {
        initTitleBar();
        // The form is forced visible unless the token panel is already visible.
        if (this.thirdLoginProtocolLayout.getVisibility() != View.VISIBLE) {
            this.mimenoLoginLayout.setVisibility(View.VISIBLE);
        }
        String pkgName = MimenoLancher.fetchHostPackageName();
        PackageManager packageManager = null;
        try {
            packageManager = getPackageManager();
            // Reads the host app's icon and label for the token panel and the token button text;
            // if that package is not installed, the exception is swallowed and these views keep
            // their layout defaults.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, PackageManager
                    .GET_META_DATA);
            Drawable logo = applicationInfo.loadIcon(packageManager);
            String appName = applicationInfo.loadLabel(packageManager).toString();
            this.thirdLoginIcon.setImageDrawable(logo);
            this.thirdGameCenterName.setText(appName);
            // The token button text includes the host app's label.
            this.loginByTokenButton.setText("使用" + appName + "帐号登陆");
            this.switchMimenoLoginText.setText("使用游戏中心帐号登陆");
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The radius is 15 dp in pixels; it fills the first four of the eight radius values and
        // the last four are zero, with the primary colour passed for both colour arguments.
        int cornerRadius = DensityUtil.dpToPx(this, 15.0F);
        int bgColor = getResources().getColor(R.color.colorPrimary);
        Drawable bgDrawable = DrawableUtils.createCornerRadiiDrawable(this, new float[]{cornerRadius,
                cornerRadius, cornerRadius, cornerRadius,
                0, 0, 0, 0,}, 0, bgColor, bgColor);
        this.thirdLoginTopContainer.setBackgroundDrawable(bgDrawable);

        int gc = getResources().getColor(R.color.text_little_gray_color);
        DrawableUtils.setColorBackground(this.switchMimenoLoginText, gc, 0);
    }

    @Override
    protected void initData() {
        // Saved credentials are prefilled only when both are non-empty; the uname and password
        // intent extras then override each field separately.
        String account = CommonPrefs.getInstance().getDuteAccount();
        String pwd = CommonPrefs.getInstance().getDutePassword();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            this.phoneEdit.setText(account);
            this.pwdEdit.setText(pwd);
            String info = this.phoneEdit.getText().toString();
            // Moves the cursor to the end of the prefilled account.
            this.phoneEdit.setSelection(info.length());
        }
        if (getIntent() != null) {
            if (getIntent().hasExtra("uname")) {
                this.userName = getIntent().getStringExtra("uname");
                this.phoneEdit.setText(this.userName);
            }
            if (getIntent().hasExtra("password")) {
                this.userPassword = getIntent().getStringExtra("password");
                this.pwdEdit.setText(this.userPassword);
            }
            // With login_auto equal to 1 and both fields non-empty, the button is clicked in code,
            // so the same validation and login() path run as for a manual tap.
            if (getIntent().hasExtra("login_auto") && getIntent().getIntExtra("login_auto", 0) == 1
                    && !TextUtils.isEmpty(this.phoneEdit.getText().toString()) && !TextUtils.isEmpty
                    (this.pwdEdit.getText().toString())) {
                this.loginButton.performClick();
            }
        }
    }

    /**
     * The whole string must consist of one or more characters, none of which is ! # $ % / ^ & * +
     * ~ or a space: "user_01" passes, while "ab c" and the empty string fail.
     */
    public static boolean isValidAccount(String account) {
        String regex = "[^!#$%/^&*+~ ]{1,}";
        return Pattern.compile(regex).matcher(account).matches();
    }


    /**
     * Sends userName and userPassword as last set by checkLoginInput; without a network it returns
     * before showing the dialog.
     */
    private void login() {
        if (!isNetworkConnected())
            return;
        LoadingDialogManager.getInstance().show(this);
        if (loginInProgress)
            return;
        if (pendingAccountCheck) {
            userPassword.equals(lastUserName);
        }
        DuteRequestHelper.requestLogin(this, userName, userPassword, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleLoginResult((LoginDataSC) data);
            }

            public void handleLoginResult(LoginDataSC sc) {
                // Success needs the full chain data.cloudlogin.encodeInfo. Only then are the typed
                // account and password saved to CommonPrefs, which initData reads to prefill the
                // form next time.
                if (sc != null && sc.data != null && sc.data.cloudlogin != null && sc.data.cloudlogin.encodeInfo != null) {
                    (CommonPrefs.getInstance()).setDuteAccount(LoginActivity.this.userName);
                    (CommonPrefs.getInstance()).setDutePassword(LoginActivity.this.userPassword);

                    LoginDataSC.LoginDataCloudlogin cloudlogin = sc.data.cloudlogin;
                    String userId = cloudlogin.encodeInfo.userid;
                    // The encoded user id is passed as the token, along with an empty sex and the
                    // cloud nickname and thumbnail; the loading dialog stays open while this
                    // second request runs.
                    fetchUserInfoByToken(userId, LoginActivity.this.userName, cloudlogin
                            .nickname, "", cloudlogin.thumb);

                    // The whole cloudlogin object is also kept as JSON in CommonPrefs.
                    String stringCloudlogin = JsonHelper.getInstance().toJson(cloudlogin);
                    CommonPrefs.getInstance().setDuteUserInfo(stringCloudlogin);
                } else {
                    // For a missing or incomplete reply, the server error is shown only if it is
                    // non-empty, and then the dialog is closed.
                    if (sc != null && !TextUtils.isEmpty(sc.error)) {
                        toast(sc.error);
                    }
                    LoadingDialogManager.getInstance().dismiss();
                }

            }


            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean
                    isOnSuccess) {
                LoadingDialogManager.getInstance().dismiss();
                toast(strMsg);
            }
        });
    }

    /**
     * Calls getUserInfoByToken with an empty age and type "1". A null reply is routed to this
     * callback's own onFailure with a fixed message, so both failure paths close the dialog and
     * show a toast.
     */
    private void fetchUserInfoByToken(final String token, final String accountName,
                                      final String nickName, String sex, String portraitUrl) {
        String age = "";
        String type = "1";
        HttpClientCommon.getUserInfoByToken(token, age, type, accountName, nickName, sex, portraitUrl,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object t) {
                        RegisByUserTokenData data = (RegisByUserTokenData) t;
                        handleUserTokenData(data);
                    }

                    public void handleUserTokenData(RegisByUserTokenData data) {
                        if (data != null) {
                            LoginActivity activity = LoginActivity.this;
                            handleTokenUserInfo(data, token, activity);
                        } else {
                            onFailure(null, -1, "数据为空", false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg, boolean
                            isOnSuccess) {
                        LoadingDialogManager.getInstance().dismiss();
                        toast(strMsg);
                    }
                });
    }


    /**
     * Continues to doLogin only when both loginName and loginPassword are non-empty; otherwise it
     * returns without further action.
     */
    private void handleTokenUserInfo(RegisByUserTokenData data, String token, Activity activity) {
        String userName = "";
        String password = "";
        if (!TextUtils.isEmpty(data.loginName) && !TextUtils.isEmpty(data.loginPassword)) {
            try {
                userName = data.loginName;
                password = data.loginPassword;
            } catch (Exception e) {
                DyLog.logException("getUserInfoByToken", e);
            }
        }
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            TextUtils.isEmpty(token);
            doLogin(userName, password);
        }
    }

    /**
     * Second login, through HttpClientCommon, using the credentials returned by the token lookup;
     * the network check and the loginInProgress check both return before anything is shown.
     */
    private void doLogin(String account, String pwd) {
        if (!isNetworkConnected())
            return;
        if (loginInProgress)
            return;
        LoadingDialogManager.getInstance().show(this);
        loginInProgress = true;
        HttpClientCommon.login(account, pwd, true, new PageCallback() {
            @Override
            public void onSuccess(Object t) {
                handleLoginSuccess((GameUserInfo) t);
            }

            public void handleLoginSuccess(GameUserInfo t) {
                LoadingDialogManager.getInstance().dismiss();
                // Sets the shared AutoLoginHelper flag before this screen closes.
                AutoLoginHelper.autoLoginDone = true;
                AppUtils.hideKeyboard(LoginActivity.this, getCurrentFocus());
                // finish() only schedules the close, so the statements after it still run,
                // including the broadcast that uses this activity as its context.
                LoginActivity.this.finish();
                loginInProgress = false;
                if (fromRedEnvelope) {
                    OpenPageBean bean = new OpenPageBean();
                    // The bean's fixed page, tab and list values are sent under the red-envelope
                    // broadcast action.
                    bean.pageName = 4;
                    bean.tabId = 0;
                    bean.listId = 0;
                    PageNavigator navigator = new PageNavigator();
                    navigator.sendOpenPageBroadcast(LoginActivity.this,
                            "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE", bean);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean
                    isOnSuccess) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, strMsg, isOnSuccess);
                // Cleared on failure too, so the user can retry.
                loginInProgress = false;
            }
        });
    }


    @Override
    public void onDestroy() {
        // The observer is stopped so that its callback, which holds this activity, no longer runs
        // after destruction.
        if (this.hostPackageObserver != null) {
            this.hostPackageObserver.stopWatching();
        }
        super.onDestroy();
    }

    @Override
    protected void onUserLogin() {
        // Closes the screen when another part of the app reports a login, unless autoLoginDone is
        // true.
        if (!autoLoginDone)  {
            finish();
        }
    }

    /**
     * Sets the title and a back arrow whose left click finishes the screen; the other three title
     * actions do nothing.
     */
    private void initTitleBar() {
        this.titleBar.setCenterTitle("登录");
        this.titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener mTitleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

        };
        this.titleBar.setMainClickListener(mTitleClickListener);
    }

    private String userName;
    private String userPassword;

    /**
     * Checks run in order and stop at the first failure: the account must be non-empty, 4 to 32
     * characters long and pass isValidAccount, and the password must be 5 to 32 characters long.
     * For example, "abc" fails the length check, "ab cd" fails the character check, and an empty
     * or four-character password fails the last check.
     */
    private boolean checkLoginInput() {
        this.userName = this.phoneEdit.getText().toString();
        this.userPassword = this.pwdEdit.getText().toString();
        if (TextUtils.isEmpty(this.userName)) {
            toast("手机号不可为空");
            return true;
        } else if (this.userName.length() < 4 || this.userName.length() > 32) {
            toast("账号必须是在4-32 位之间");
            return true;
        } else if (!isValidAccount(this.userName)) {
            toast("账号输入不合法,不支持^!#$%/^&*+~符号，不允许有空格");
            return true;
        } else if (this.userPassword.length() < 5 || this.userPassword.length() > 32) {
            toast("密码必须是在5-32 位之间");
            return true;
        }
        return false;
    }

}
