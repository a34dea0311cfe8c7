/*
 * Runs a lazily created single checker that fetches a separate custom package, with its dialogs
 * gated by forceUpdate. The server request carries only a callback, and the reply goes to the
 * inherited handleUpdateInfo. When a valid package is cached or downloaded, its path is saved in
 * CommonPrefs and the red point is shown. The mobile-data download prompt and the install prompt
 * appear only when forceUpdate is set; otherwise a mobile-data case simply ends the check. The
 * static helpers are also used elsewhere: SdkUpdater reads the saved path and calls
 * installApkFile.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.CheckUpdateSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.data.paging.PageCallback;

import java.io.File;

public class CustomPackageUpdater extends UpdateChecker {

    /**
     * Created on the first call to checkUpdate and reused after that, so forceUpdate and the base
     * class's running state carry over between uses.
     */
    private static CustomPackageUpdater instance;
    private boolean forceUpdate;

    /**
     * Only returns the shared instance; it does not start a check.
     */
    public static CustomPackageUpdater checkUpdate() {
        if (instance == null) {
            instance = new CustomPackageUpdater();
        }
        return instance;
    }

    private CustomPackageUpdater() {
        // The application context is used, since the instance outlives any activity, and no
        // listener is registered.
        super(BaseApplication.getInstance(), "com.mimeno.app.market.custom", null);
    }

    /**
     * The flag stays on the shared instance until it is set again, so it also applies to later
     * checks.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected File getBaseFile() {
        try {
            String baseApkPath = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 0).sourceDir;
            return new File(baseApkPath);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onBaseFileReady() {
        // Unlike the other checkers, the request sends no version code or MD5 of the base file.
        HttpClient.checkDownCustomPackage(
                new PageCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((CheckUpdateSC) data);
                    }

                    public void handleSuccess(CheckUpdateSC data) {
                        DyLog.logDebug(getLogTag(), "[APP]checkAppUpdate...success>>" + data);
                        handleUpdateInfo(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String desc, boolean isNetProblem) {
                        DyLog.logWarn(getLogTag(), "[APP]checkAppUpdate...onFailure>>" + desc);
                        CustomPackageUpdater.this.onError(throwable, code, desc, isNetProblem);
                    }
                }
        );
    }

    @Override
    protected boolean isNetworkUsable() {
        return NetworkUtil.isNetworkConnected();
    }

    @Override
    protected void onUpdateFileReady(boolean fromLocal, final File file, final CheckUpdateSC sc) {
        // The path is saved so other code can install the package later, for example
        // SdkUpdater.checkUpdate.
        setDownloadPath(file.getPath());
        setRedPointAndRefresh(true);
        LoadingDialogManager.getInstance().dismiss();
        // Without forceUpdate the package is only marked ready, and no dialog appears.
        if (forceUpdate) {
            onFullDownloaded(file, sc, true);
        }
    }

    @Override
    protected boolean isAlreadyDownloaded(CheckUpdateSC sc, Context context) {
        String appUpdateFilePath = ApkStorage.getApkFilePath(context, tag, sc.Data.updateInfo.versionCode);
        File file = new File(appUpdateFilePath);
        // A file is valid only if it exists and its MD5 matches fullInfo.md5 ignoring case.
        if (file.exists() && Md5Utils2.md5File(file).equalsIgnoreCase(sc.Data.fullInfo.md5)) {
            setDownloadPath(appUpdateFilePath);
            // A forced check goes through onUpdateFileReady, which saves the path again and shows
            // the install dialog; otherwise the non-dialog steps of that method are repeated here.
            if (forceUpdate) {
                onUpdateFileReady(true, file, sc);
            } else {
                setRedPointAndRefresh(true);
                LoadingDialogManager.getInstance().dismiss();
            }
            return true;
        }
        // A miss leaves the red-point setting untouched, unlike the other checkers.
        return false;
    }


    @Override
    protected void confirmMobileDownload(CheckUpdateSC sc) {
        LoadingDialogManager.getInstance().dismiss();
        // On mobile data a check that is not forced stops without downloading and clears running
        // so a later check can proceed.
        if (forceUpdate) {
            showDownloadConfirmDialog(sc);
        } else {
            running = false;
        }
    }

    final void showDownloadConfirmDialog(final CheckUpdateSC sc) {
        Activity currentAct = BaseApplication.getInstance().getCurrentActivity();
        if (currentAct == null) {
            running = false;
            DyLog.logWarn(getLogTag(), "showDownloadConfirmDialog>>currentAct is null");
            return;
        }
        final Activity activity = currentAct;
        currentAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The message warns that continuing off wifi uses mobile data, with buttons to
                // continue or postpone.
                DialogUtil.showConfirm(activity,
                        "现在处于非wifi环境，继续更新将消耗流量",
                        "继续更新",
                        "下次再说", new UpdateAppDialog.UpdateListener() {
                            @Override
                            public void onButtonClick(int buttonMeaning) {
                                // 2: confirm, 1: cancel
                                if (buttonMeaning == 2) {
                                    downloadLatest(sc);
                                } else if (buttonMeaning == 1) {
                                    // Postponing ends this check and notifies state 1.
                                    running = false;
                                    notifyState(1);
                                }
                            }
                        });
            }
        });
    }

    final void onFullDownloaded(final File file, final CheckUpdateSC sc, final boolean actionToQuit) {
        // The loading dialog was already dismissed in onUpdateFileReady, so it is not dismissed
        // again here.
        Activity currentAct = BaseApplication.getInstance().getCurrentActivity();
        if (currentAct == null) {
            DyLog.logWarn(getLogTag(), "showLoadedApkDialog>>currentAct is null");
            return;
        }
        final Activity activity = currentAct;
        currentAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                DyLog.logDebug(getLogTag(), "installApkPath=" + file);
                DialogUtil.showUpdateNowConfirm(activity,
                        "读特有新服务提供，快来看看吧，更新即可获取",
                        new UpdateAppDialog.UpdateListener() {
                            @Override
                            public void onButtonClick(int buttonMeaning) {
                                // 2: confirm, 1: cancel
                                if (buttonMeaning == 2) {
                                    installApk(file, actionToQuit);
                                } else if (buttonMeaning == 1) {
                                    notifyState(1);
                                }
                            }
                        }
                );
            }
        });
    }

    private void installApk(File file, boolean actionToQuit) {
        // The only caller in this class passes true, so the install normally runs.
        if (actionToQuit) {
            installApkFile(file);
        } else {
            notifyState(1);
        }
    }

    //安装应用
    public static void installApkFile(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        Context context = BaseApplication.getInstance().getCurrentActivity();
        // When no activity is in front, the install is silently skipped.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    public static void setRedPointAndRefresh(boolean isShow) {
        // The key is shared with code that reads whether the install red point should show; the
        // value is boxed for the generic put.
        CommonPrefs.getInstance().put("pf_install_app_red_point", Boolean.valueOf(isShow));
        // The floating ball is dismissed and visibility listeners are told the new state, so
        // visible UI follows the stored flag.
        PlatformFloatBallManager.getInstance().dismissBall();
        ListenerRegistry.getInstance().notifyVisibility(isShow);
    }

    public static void setDownloadPath(String path) {
        // SdkUpdater.checkUpdate reads this same key back to find the package to install.
        CommonPrefs.getInstance().put("pf_install_app_download_path", path);
    }

    @NonNull
    @Override
    public String getLogTag() {
        return "DY_CUSTOM_PACKAGE_UPDATE";
    }
}
