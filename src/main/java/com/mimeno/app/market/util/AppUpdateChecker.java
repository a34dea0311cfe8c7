/*
 * Checks for, downloads and installs a newer build of the running app's own APK, filling in the
 * hooks of UpdateChecker. The installed APK (its sourceDir) is the base file: its MD5 is hashed on
 * an io thread, and then the installed version code and that MD5 are sent to the server from the
 * main thread, with the reply handed to the inherited handleUpdateInfo. The base class reports a
 * usable update file through isAlreadyDownloaded or onUpdateFileReady, which raise the red-point
 * flag and show an install dialog; on mobile data a download confirmation comes first. Cancelling
 * a mandatory update (isMust == 1) finishes every activity; any other cancel notifies state 1.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.CheckUpdateSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.data.paging.PageCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

public class AppUpdateChecker extends UpdateChecker {

    public AppUpdateChecker(Context context, UpdateListener listener) {
        // The string passed up identifies this checker to the base class, and the inherited tag
        // field keys the cached APK path in isAlreadyDownloaded.
        super(context, "com.mimeno.app.market.dyclient", listener);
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
        // md5 of the base file is computed off the main thread, the request is started on the main thread
        io.reactivex.Observable.just(baseFile)
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File baseFile) throws Exception {
                        return Md5Utils2.md5File(AppUpdateChecker.this.baseFile);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String md5) throws Exception {
                        // The server compares the installed version code and the base APK's MD5; a
                        // successful reply goes through handleSuccess into the base class's
                        // handleUpdateInfo.
                        HttpClient.checkUpdate(
                                UpdateChecker.getVersionCode(context),
                                md5,
                                new PageCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The callback data is assumed to be a CheckUpdateSC; any
                                        // other type would throw ClassCastException here.
                                        handleSuccess((CheckUpdateSC) data);
                                    }

                                    public void handleSuccess(CheckUpdateSC data) {
                                        DyLog.logDebug(getLogTag(), "[APP]checkAppUpdate...success>>" + data);
                                        handleUpdateInfo(data);
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable, int code, String desc, boolean isNetProblem) {
                                        DyLog.logWarn(getLogTag(), "[APP]checkAppUpdate...onFailure>>" + desc);
                                        AppUpdateChecker.this.onError(throwable, code, desc, isNetProblem);
                                    }
                                }
                        );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DyLog.logWarn(getLogTag(), "[APP]checkAppUpdate...md5 failed>>" + throwable);
                        // Code -1 and isNetProblem false mark a local hashing failure, which keeps
                        // it apart from the HTTP failures that onFailure forwards.
                        AppUpdateChecker.this.onError(throwable, -1, throwable.getMessage(), false);
                    }
                });
    }


    @Override
    protected boolean isNetworkUsable() {
        // Any connection counts, mobile data included; SdkUpdater instead requires wifi.
        return NetworkUtil.isNetworkConnected();
    }

    @Override
    protected void onUpdateFileReady(boolean fromLocal, final File file, final CheckUpdateSC sc) {
        // The red-point flag is raised before the dialog; it is cleared again on a cache miss and
        // after the installer is launched.
        saveRedSetting(true);
        onFullDownloaded(file, sc, true);
    }

    @Override
    protected boolean isAlreadyDownloaded(CheckUpdateSC sc, Context context) {
        // The cached file is keyed by this checker's tag and the server's version code. It counts
        // only if it exists and its MD5 matches fullInfo.md5 ignoring case, so a partial or stale
        // file is rejected.
        String appUpdateFilePath = ApkStorage.getApkFilePath(context, tag, sc.Data.updateInfo.versionCode);
        File file = new File(appUpdateFilePath);
        if (file.exists() && Md5Utils2.md5File(file).equalsIgnoreCase(sc.Data.fullInfo.md5)) {
            // fromLocal is true because no download was needed.
            onUpdateFileReady(true, file, sc);
            return true;
        }
        // On a miss the flag is cleared and false is returned.
        saveRedSetting(false);
        return false;
    }

    @Override
    protected void confirmMobileDownload(CheckUpdateSC sc) {
        showDownloadConfirmDialog(sc);
    }

    final void showDownloadConfirmDialog(final CheckUpdateSC sc) {
        // The loading dialog is closed before the confirmation replaces it.
        LoadingDialogManager.getInstance().dismiss();
        Activity currentAct = BaseApplication.getInstance().getCurrentActivity();
        if (currentAct == null) {
            // With no foreground activity no dialog can follow to end this check, so running is
            // cleared here.
            running = false;
            DyLog.logWarn(getLogTag(), "showDownloadConfirmDialog>>currentAct is null");
            return;
        }
        final Activity activity = currentAct;
        currentAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                DialogUtil.showDownloadConfirm(activity, sc.Data.updateInfo.versionName,
                        sc.Data.updateInfo.versionDesc, new UpdateAppDialog.UpdateListener() {
                            @Override
                            public void onButtonClick(int buttonMeaning) {
                                // 2: confirm, 1: cancel
                                if (buttonMeaning == 2) {
                                    downloadLatest(sc);
                                } else if (buttonMeaning == 1) {
                                    // isMust == 1 marks a mandatory update: declining it finishes
                                    // every activity, while declining an optional one only
                                    // notifies state 1.
                                    exitIfNeeded(sc.Data.isMust == 1);
                                }
                            }
                        });
            }
        });
    }

    final void onFullDownloaded(final File file, final CheckUpdateSC sc, final boolean actionToQuit) {
        LoadingDialogManager.getInstance().dismiss();
        Activity currentAct = BaseApplication.getInstance().getCurrentActivity();
        // Unlike showDownloadConfirmDialog, running is left unchanged on this early return.
        if (currentAct == null) {
            DyLog.logWarn(getLogTag(), "showLoadedApkDialog>>currentAct is null");
            return;
        }
        final Activity activity = currentAct;
        currentAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                DyLog.logDebug(getLogTag(), "installApkPath=" + file);
                DialogUtil.showUpdateConfirm(activity, sc.Data.updateInfo.versionName,
                        sc.Data.updateInfo.versionDesc, new UpdateAppDialog.UpdateListener() {
                            @Override
                            public void onButtonClick(int buttonMeaning) {
                                // 2: confirm, 1: cancel
                                if (buttonMeaning == 2) {
                                    installApk(file, actionToQuit);
                                } else if (buttonMeaning == 1) {
                                    exitIfNeeded(sc.Data.isMust == 1);
                                }
                            }
                        }
                );
            }
        });
    }

    private void installApk(File file, boolean actionToQuit) {
        final Context currAct = BaseApplication.getInstance().getCurrentActivity();
        if (currAct == null) {
            return;
        }
        if (actionToQuit) {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= 24) {//适配7.0
                // getUriForFile throws IllegalArgumentException unless this authority matches a
                // FileProvider declared in the manifest that covers the file's directory.
                final String authorities = "com.dute.dutenews.explore.fileprovider";
                Uri uriForFile = FileProvider.getUriForFile(currAct, authorities, file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Once the installer is started the red flag is cleared and every activity is
            // finished, so the app is closed while the package is replaced.
            currAct.startActivity(intent);
            saveRedSetting(false);
            ActivityStack.finishAll();
        } else {
            // Both callers in this class pass true, so this branch is reached only through other
            // callers.
            notifyState(1);
        }
    }

    private void exitIfNeeded(boolean actionToQuit) {
        if (actionToQuit) {
            try {
                // An exception from finishAll is logged instead of escaping the dialog's click
                // callback.
                ActivityStack.finishAll();
            } catch (Exception e) {
                DyLog.logException("checkNeedForceExit", e);
            }
        } else {
            notifyState(1);
        }
    }

    @Override
    public String getLogTag() {
        return "DY_APP_UPDATE";
    }
}
