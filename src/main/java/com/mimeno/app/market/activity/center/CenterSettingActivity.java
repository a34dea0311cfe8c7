/*
 * Shows the personal settings screen and drives each of its actions. findViews binds the views;
 * setEvent and initUI both use those fields, so they rely on findViews having run first. setEvent
 * sends every row tap through one shared click listener, which opens screens, runs the cache
 * cleanup, starts an update check or logs out. setEvent also registers three ListenerRegistry
 * listeners that redraw the screen or its update badge from outside events, and onDestroy removes
 * the same instances. initUI fills in the real-name status, update red point and cache size, and
 * asks the server for stored settings, which are copied into CommonPrefs.
 */
package com.mimeno.app.market.activity.center;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.activity.ContactBlacklistActivity;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.entity.user.UserInfoSC;
import com.mimeno.app.market.entity.user.UserSettingSc;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.VerifiedDialog;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.AppLog;
import com.mimeno.app.market.util.AppUpdateChecker;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CacheUtils;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.SdkUpdater;
import com.mimeno.app.market.util.UpdateChecker;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

/**
 * 个人设置界面
 */
public class CenterSettingActivity extends BaseActivity {

    /**
     * Set to false in the constructor and not read anywhere else in this class.
     */
    private boolean isDataLoaded;
    private CommonTitleView commonTitleView;
    private RelativeLayout editLayout;// 基本资料
    private RelativeLayout otherSettingLayout;// 其他设置
    private RelativeLayout securityLayout;// 隐私和安全
    private RelativeLayout privateLayout;// 隐私和安全
    private RelativeLayout cacheLayout;// 清理缓存
    private RelativeLayout newMessageLayout;// 新消息通知
    private RelativeLayout contactBlacklistLayout;
    private RelativeLayout aboutLayout;// 关于
    private View checkUpdateLayout;// 检查新版本
    private View checkUpdateRedPoint;// 检查新版本红点
    private RelativeLayout trueNameLayout;//真实姓名
    private RelativeLayout idNumberLayout;//身份证号
    /**
     * Holds the "from" intent extra, or 0 when it is absent; a value of 1 makes setEvent add this
     * activity to ActivityStack.
     */
    private int fromType;
    private Button logoutButton;// logout button
    private TextView cacheSizeText;
    private TextView realNameStatus;
    private TextView trueNameText;
    private TextView idNumberText;
    /**
     * Fresh snapshot taken from CpaOwnedSdk on every initUI call, so it reflects the profile as of
     * the last redraw.
     */
    private PluginCPAUserInfo userInfo;
    /**
     * Created on the first tap of the update row and then reused, so later taps share one
     * callback.
     */
    private UpdateCheckCallback updateCallback;
    /**
     * Built once and reused, so the isRunning check in the click handler sees any check still in
     * progress.
     */
    private UpdateChecker updateChecker;
    /**
     * The three listeners are kept in fields so that onDestroy can unregister exactly the
     * instances that setEvent added.
     */
    private ListenerRegistry.FlagListener updateListener;
    private ListenerRegistry.FinishListener initUiListener;
    private ListenerRegistry.RequestListener userInfoListener;

    public CenterSettingActivity() {
        isDataLoaded = false;
        fromType = 0;
    }


    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
        // Without the extra, fromType keeps the 0 set by the constructor.
        if (getIntent() != null && getIntent().hasExtra("from")) {
            fromType = getIntent().getIntExtra("from", 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_setting;
    }

    @Override
    protected void findViews() {
        editLayout = (RelativeLayout) findView(AppResources.Id.edit_layout);
        securityLayout = (RelativeLayout) findView(AppResources.Id.security_layout);
        privateLayout = (RelativeLayout) findView(AppResources.Id.private_layout);
        cacheLayout = (RelativeLayout) findView(AppResources.Id.cache_layout);
        otherSettingLayout = (RelativeLayout) findView(AppResources.Id.other_setting);
        contactBlacklistLayout = (RelativeLayout) findView(AppResources.Id.Contact_blacklist_rl);
        checkUpdateLayout = findViewById(AppResources.Id.rl_checkupdate);
        aboutLayout = (RelativeLayout) findViewById(AppResources.Id.rl_about);
        newMessageLayout = (RelativeLayout) findView(AppResources.Id.new_message);
        cacheSizeText = (TextView) findView(AppResources.Id.cache_size);
        checkUpdateRedPoint = findViewById(AppResources.Id.iv_checkupdate_red_point);
        commonTitleView = (CommonTitleView) findViewById(AppResources.Id.setting_title);
        // Also publishes the title through the inherited titleView field, which the base class can
        // use.
        titleView = commonTitleView;
        realNameStatus = (TextView) findViewById(AppResources.Id.tv_setting_real_name);
        trueNameLayout = (RelativeLayout) findViewById(AppResources.Id.rl_true_name);
        trueNameText = (TextView) findViewById(AppResources.Id.tv_true_name);
        idNumberLayout = (RelativeLayout) findViewById(AppResources.Id.rl_id_number);
        idNumberText = (TextView) findViewById(AppResources.Id.tv_id_number);
        logoutButton = (Button) findViewById(AppResources.Id.btn_exit_login);
    }


    @Override
    protected void setEvent() {
        // Dispatches by comparing the clicked view's identity with the view fields, so a new row
        // needs both a branch here and a setOnClickListener call below.
        final View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (view == aboutLayout) {// 关于
                    ActivityNavigator.getInstance().openAbout(CenterSettingActivity.this);
                    StatisticsManager.get().onDyEvent(CenterSettingActivity.this, "ToAbout");
                } else if (view == checkUpdateLayout) {// 检查版本更新
                    if (updateCallback == null) {
                        updateCallback = new UpdateCheckCallback();
                    }

                    // SdkUpdater is used when the app runs inside the APK root dir, and
                    // AppUpdateChecker otherwise.
                    if (updateChecker == null) {
                        // SdkUpdater is used when the app runs inside the APK root dir, and
                        // AppUpdateChecker otherwise. The choice is made once for the life of this
                        // activity.
                        updateChecker = ApkStorage.isInApklRootDir(getBaseContext()) ?
                                new SdkUpdater(getBaseContext(), updateCallback)
                                : new AppUpdateChecker(getBaseContext(),
                                updateCallback);
                    }

                    // Taps made while a check is still running are ignored instead of starting a
                    // second check.
                    if (!updateChecker.isRunning()) {
                        updateChecker.start();
                    }
                } else if (view == realNameStatus) {//实名认证
                    // The dialog is always shown in its verified mode, whatever the user's
                    // real-name state is.
                    VerifiedDialog verifiedDialog = new VerifiedDialog(CenterSettingActivity.this);
                    verifiedDialog.setVerified(true);
                    verifiedDialog.show();
                } else if (view == logoutButton) {// logout
                    // Logout is started without waiting for its result, because its callbacks are
                    // empty. Listeners are then told about the state change with code 4. finish()
                    // only schedules the close, so the statistics call after it still runs.
                    logoutCpa();
                    ListenerRegistry.getInstance().notifyUserLoginStateChange(4);//通知退出登录
                    finish();
                    StatisticsManager.get().onDyEvent(CenterSettingActivity.this, "ToLogout");
                } else if (view == editLayout) {//基本资料
                    // Each row passes a numeric "type" extra (1 to 5) to the same
                    // CenterSettingCommonActivity, which picks the screen from it.
                    startCommonSetting(1);
                } else if (view == securityLayout) {//隐私和安全
                    startCommonSetting(2);
                } else if (view == privateLayout) {//隐私和安全
                    startCommonSetting(3);
                } else if (view == cacheLayout) {//清理缓存
                    // Runs on THREAD_POOL_EXECUTOR, so the cleanup does not queue behind other
                    // AsyncTasks on the default serial executor.
                    new ClearCacheTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (view == otherSettingLayout) {//其他设置
                    startCommonSetting(4);
                } else if (view == newMessageLayout) {//新消息通知
                    startCommonSetting(5);
                } else if (view == contactBlacklistLayout) {//联系人黑名单
                    Intent intent = new Intent(CenterSettingActivity.this, ContactBlacklistActivity.class);
                    startActivity(intent);
                }
            }
        };

        aboutLayout.setOnClickListener(clickListener);
        checkUpdateLayout.setOnClickListener(clickListener);
        editLayout.setOnClickListener(clickListener);
        securityLayout.setOnClickListener(clickListener);
        privateLayout.setOnClickListener(clickListener);
        cacheLayout.setOnClickListener(clickListener);
        newMessageLayout.setOnClickListener(clickListener);
        otherSettingLayout.setOnClickListener(clickListener);
        realNameStatus.setOnClickListener(clickListener);   //实名认证
        logoutButton.setOnClickListener(clickListener);
        contactBlacklistLayout.setOnClickListener(clickListener);

        // The flag is applied through runOnUiThread, so the registry can notify from any thread
        // while the view is only changed on the UI thread.
        updateListener = new ListenerRegistry.FlagListener() {
            @Override
            public void onFlag(final boolean flag) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkUpdateRedPoint.setVisibility(flag ? View.VISIBLE
                                : View.GONE);
                    }
                });
            }
        };
        ListenerRegistry.getInstance().addSecondFlagListener(updateListener);
        // Only entries opened with from == 1 register in ActivityStack; other entries are not
        // tracked there.
        if (fromType == 1) {
            ActivityStack.add(this);
        }
        // Re-runs the whole initUI whenever the registry fires a finish action, and that also
        // repeats the settings request.
        initUiListener = new ListenerRegistry.FinishListener() {

            @Override
            public void onFinishAction() {
                initUI();
            }
        };
        ListenerRegistry.getInstance().addFinishListener(initUiListener);
        // 监听 更新用户信息
        userInfoListener = new ListenerRegistry.RequestListener() {
            @Override
            public void onRequest() {
                refreshUserInfo();
            }
        };
        ListenerRegistry.getInstance().addRequestListener(userInfoListener);
    }

    private void startCommonSetting(int type) {
        Intent i = new Intent(this, CenterSettingCommonActivity.class);
        i.putExtra("type", type);
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取用户设置
     */
    public void loadUserSetting() {
        // Returns silently when offline or logged out. The failure callback is also empty, so
        // CommonPrefs simply keeps its previous values.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        HttpClientCommon.getUserSetting(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((UserSettingSc) result);
            }

            public void handleResult(UserSettingSc result) {
                // A response without Data leaves every preference unchanged.
                if (result.Data != null) {
                    applySettings(result.Data);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
            }
        });
    }

    /**
     * 将服务器返回的用户设置写入偏好设置
     *
     * @param settingBean
     */
    private void applySettings(UserSettingSc.SettingBean settingBean) {
        // Each entry's qkey is matched against fixed keys, and unknown keys are ignored. Some
        // preferences are written as int 1/0 and others as the raw boolean, so readers must use
        // the matching type. For example, qkey "hbts" with userStatus true stores red_push = 1. If
        // a key repeats, the last entry wins. A null or empty list writes nothing.
        List<UserSettingSc.SettingBean.SettingData> userRadioSettingList = settingBean.userRadioSettingList;
        if (userRadioSettingList != null && userRadioSettingList.size() > 0) {
            for (UserSettingSc.SettingBean.SettingData settingData : userRadioSettingList) {
                if (settingData.qkey.equals("kqxfq")) {//悬浮球
                    if (settingData.userStatus) {//开
                        CommonPrefs.getInstance().put("pf_float_ball_control", 1);
                    } else {//关
                        CommonPrefs.getInstance().put("pf_float_ball_control", 0);
                    }
                } else if (settingData.qkey.equals("azcghscapkb")) {//安装成功后删除安装包
                    CommonPrefs.getInstance().put("is_delete_apk", settingData.userStatus);
                } else if (settingData.qkey.equals("hbts")) {//红包推送
                    if (settingData.userStatus) {
                        CommonPrefs.getInstance().put("red_push", 1);
                    } else {
                        CommonPrefs.getInstance().put("red_push", 0);
                    }
                } else if (settingData.qkey.equals("dtts")) {//动态推送
                    if (settingData.userStatus) {
                        CommonPrefs.getInstance().put("dynamic_push", 1);
                    } else {
                        CommonPrefs.getInstance().put("dynamic_push", 0);
                    }
                } else if(settingData.qkey.equals("yxtgcsjhzdw")){//可被查找
                    CommonPrefs.getInstance().put("is_find_me", settingData.userStatus);
                } else if(settingData.qkey.equals("zjslxrxx")){//新消息提醒
                    if (settingData.userStatus) {
                        CommonPrefs.getInstance().put("msg_push", 1);
                    } else {
                        CommonPrefs.getInstance().put("msg_push", 0);
                    }
                } else if(settingData.qkey.equals("dlxrgkwdsjh")){//公开手机号码
                    CommonPrefs.getInstance().put("publish_phone", settingData.userStatus);
                } else if(settingData.qkey.equals("yxgwtjtxlhy")){//好友推荐
                    CommonPrefs.getInstance().put("is_recommand", settingData.userStatus);
                }
            }
        }
    }

    /**
     * Uses the same offline and logged-out guards as loadUserSetting. On success the profile is
     * stored in UserInfoStore before initUI runs, so the redraw reads the new data. A failure is
     * only logged.
     */
    public void refreshUserInfo() {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        HttpClientCommon.getUserInfo(new PageCallback() {

            @Override
            public void onSuccess(Object result) {
                handleResult((UserInfoSC) result);
            }

            public void handleResult(UserInfoSC result) {
                // A null result or missing Data skips both the store update and the redraw.
                if (result != null && result.Data != null) {
                    UserInfoStore.getInstance().updateFromUserData(result.Data);
                    initUI();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
                AppLog.logVerbose("updateUserInfo", "" + strMsg);
            }
        });
    }

    /**
     * The callbacks are empty, so the caller continues right away whether the logout succeeds or
     * is cancelled.
     */
    private void logoutCpa() {
        CpaOwnedSdk.cpaLogout(1, new MOwnedCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel(Throwable t, int errorNo, String strMsg, boolean netWorkError) {
            }
        });
    }

    /**
     * Shows a loading dialog on the UI thread, clears caches and temporary APK files in the
     * background, then dismisses the dialog, shows a toast and blanks the size label.
     */
    private class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            LoadingDialogManager.getInstance().show(CenterSettingActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                CacheUtils.clearCache(CenterSettingActivity.this);
                FileManager.clearRequestCache(CenterSettingActivity.this);
                // The early returns below still lead to onPostExecute, so the dialog is dismissed
                // and the toast shown even when there is nothing to scan.
                String path = FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.apk);
                if (TextUtils.isEmpty(path)) {
                    return null;
                }
                File rootFile = new File(path);
                // Each child of the APK directory is treated as a per-package folder. A plain file
                // child gives null from listFiles and is skipped by the files != null check.
                File[] dirs = rootFile.listFiles();
                if (dirs == null) {
                    return null;
                }
                // Only files ending in one of these three temporary suffixes are matched, so other
                // files in the folders are kept.
                FilenameFilter filter = new FilenameFilter() {

                    @Override
                    public boolean accept(File dir, String filename) {
                        return filename.endsWith("compress.apk.tmp")
                                || filename.endsWith("online.apk.tmp")
                                || filename.endsWith("unknown.apk.tmp");
                    }
                };

                DownloadFileDao downloadFileDao = DaoFactory.createDownloadDao(getApplicationContext());

                for (File dir : dirs) {
                    File[] files = dir.listFiles(filter);
                    if (files != null && files.length > 0) {
                        String tmpDir = dir.toString();
                        // The package name is the last path segment. For example,
                        // ".../apk/com.example.game" gives "com.example.game". The lastIndexOf > 0
                        // check skips a path with no usable separator.
                        int lastIndexOf = tmpDir.lastIndexOf(File.separator);
                        if (lastIndexOf > 0) {
                            // 包名
                            String filename = tmpDir.substring(lastIndexOf + 1);
                            AppLog.logDebug("Robin", "delete dir for packageName>>" + filename);
                            // 利用包名取出下载信息
                            List<DownloadBean> downloadBeanList = downloadFileDao.queryListByPackage(filename);
                            if (downloadBeanList == null || downloadBeanList.isEmpty()) {
                                //没有符合条件的
                            } else {
                                for (DownloadBean info : downloadBeanList) {
                                    // Only records with showType 2 or 3 are cancelled. Records
                                    // with an empty URL or with fileStatus 4 are left untouched.
                                    if (info.getShowType() == 2
                                            || info.getShowType() == 3) {
                                        String fileUrl = info.getFileUrl();

                                        if (TextUtils.isEmpty(fileUrl)) {
                                            continue;
                                        }
                                        if (info.getFileStatus() == 4) {
                                            continue;
                                        }

                                        // 取消下载
                                        DownloadManagerHolder.getInstance().cancel(fileUrl);

                                        // 取消解压
                                        DownloadManagerHolder.getInstance().cancelUnzip(fileUrl);

                                        // 取消校验
                                        DownloadManagerHolder.getInstance().cancelVerify(fileUrl);

                                        AppLog.logDebug("Robin", "clear temp file,cancel download info");

                                    }
                                }
                            }
                        }

                        // The matched temporary files are deleted whether or not a download record
                        // was found for the package.
                        for (File file : files) {
                            FileManager.deleteFileSafely(file);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            LoadingDialogManager.getInstance().dismiss();

            toast(AppResources.StringRes2.mimeno_clear_game_run_cache);
            // The label is blanked rather than recalculated; the size shows again on the next
            // initUI.
            cacheSizeText.setText("");
        }

    }

    @Override
    protected void initUI() {
        // The red point stays hidden unless the preference has been set to true.
        boolean redPointState = CommonPrefs.getInstance().getOrDefault(
                "isShowRed_at_my_Settings", false);
        checkUpdateRedPoint.setVisibility(redPointState ? View.VISIBLE : View.GONE);

        userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        // 显示 真实姓名、身份证 或 "立即实名"
        if (!TextUtils.isEmpty(userInfo.userIdcard) && !TextUtils.isEmpty(userInfo.userRealname)) {
            realNameStatus.setBackgroundDrawable(getResources().getDrawable(
                    AppResources.Drawable2.mimeno_btn_80red_rectangle));
            trueNameLayout.setVisibility(View.GONE);
            idNumberLayout.setVisibility(View.GONE);
            trueNameText.setText(userInfo.userRealname);
            idNumberText.setText(userInfo.userIdcard);
            realNameStatus.setText("已实名");
        } else {
            realNameStatus.setVisibility(View.VISIBLE);
            trueNameLayout.setVisibility(View.GONE);
            idNumberLayout.setVisibility(View.GONE);
            realNameStatus.setText("立即实名");

        }

        // The settings fetch is asynchronous, so the prefs it updates may change after this method
        // returns.
        loadUserSetting();
        // Restores the size that ClearCacheTask blanked.
        cacheSizeText.setText(CacheUtils.getCacheSize(this));
    }


    @Override
    protected void initData() {
        initTitleBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 together with result code 1002 routes onward and closes this
        // screen; any other result is ignored.
        if (requestCode == 1001
                && resultCode == 1002) {
            PageRouter.route(this);
            finish();
        }
    }

    // 取消监听升级事件
    @Override
    public void onDestroy() {
        // Each field is nulled after removal, so a repeated call does not try to unregister the
        // same listener twice.
        super.onDestroy();
        if (updateListener != null) {
            ListenerRegistry.getInstance().removeSecondFlagListener(updateListener);
            updateListener = null;
        }
        if (initUiListener != null) {
            ListenerRegistry.getInstance().removeFinishListener(initUiListener);
            initUiListener = null;
        }
        if (userInfoListener != null) {
            ListenerRegistry.getInstance().removeRequestListener(userInfoListener);
            userInfoListener = null;
        }
    }

    /**
     * Maps the checker's state codes to the loading dialog and toasts.
     */
    private class UpdateCheckCallback implements UpdateChecker.UpdateListener {

        @Override
        public void onState(int state) {
            // -1 shows the checking dialog. 1 and 9 only dismiss it. 2, 4, 5 and 6 dismiss it and
            // show the check-next-time message, and 3 shows the no-network message. 0 shows the
            // installed version name. Any other code changes nothing, and an open dialog stays up.
            switch (state) {
                case 1:
                case 9:
                    LoadingDialogManager.getInstance().dismiss();
                    break;
                case -1:
                    LoadingDialogManager.getInstance().show(CenterSettingActivity.this,
                            getString(AppResources.StringRes2.mimeno_version_update_check_doing), false, false);
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                    LoadingDialogManager.getInstance().dismiss();
                    toast(AppResources.StringRes2.mimeno_version_update_check_next_time);
                    break;
                case 3:
                    LoadingDialogManager.getInstance().dismiss();
                    toast(AppResources.StringRes2.mimeno_game_str_no_network);
                    break;
                case 0:
                    LoadingDialogManager.getInstance().dismiss();
                    toast("已是最新版本 " + AppUtils.getVersionName(CenterSettingActivity.this));
                    break;
            }
        }

        /**
         * Progress reports are ignored; the screen reacts only to state changes.
         */
        @Override
        public void onProgress(long current, long total) {

        }
    }

    /**
     * Only the back arrow does anything, closing the screen; the other title callbacks are empty.
     */
    private void initTitleBar() {

        commonTitleView.setCenterTitle("个人设置");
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


}
