/*
 * Fetches a download link for a live-streaming native library package, downloads the package into
 * the app's files directory, unpacks its libs/armeabi/ files into the library directory and
 * returns RESULT_OK to the caller. The flow starts in onCreate and runs startDownload. The link
 * callback then calls downloadLibrary, and the download callback calls installLibrary. The unzip
 * runs on an RxJava io thread, and its result is handled on the main thread. The downloading flag
 * covers a pending fetch or download, destroyed stops dialogs on a finished activity, and a failed
 * link fetch or download offers a retry dialog.
 */
package com.mimeno.im.ui.remotedemonstrate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.idianyou.dycircleservice.util.IoUtil;

import com.mimeno.app.market.entity.LiveSoLibBean;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.HttpDownloadUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.util.dispatch.TxLiveLibraries;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DownloadLiveComponentActivity extends Activity {
    /**
     * Blocks a second start while one is pending. It stays true from the link request through the
     * download and is cleared on each failure, on an empty link and after the install is handed
     * off.
     */
    private boolean downloading = false;
    /**
     * Set in onDestroy. The failure callbacks check it so that no dialog is attached to a
     * destroyed activity.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The download starts as soon as the activity is created. The activity sets no layout of
        // its own and shows only the loading dialog, toasts and alerts.
        startDownload();
    }

    private void startDownload() {
        // A retry from the dialog re-enters here, and the early return keeps a second request from
        // starting while one is pending.
        if (downloading) return;
        downloading = true;
        LoadingDialogManager.getInstance().show(this, "正在加载远程演示组件");
        // The same literal is the package key here, the download file name later and the library
        // version saved after install, so all three uses must change together.
        HttpClientCommon.getLiveSdkPackage("c7c66298d6349b87d3e4142db5f7c2ca", new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                // The callback object is cast to LiveSoLibBean, and any other type throws
                // ClassCastException here.
                handleBean((LiveSoLibBean) object);
            }

            public void handleBean(LiveSoLibBean bean) {
                downloadLibrary(bean);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean isNetworkError) {
                // The dialog is dismissed and the flag cleared before the destroyed check, so a
                // later start is not blocked even if the activity went away.
                LoadingDialogManager.getInstance().dismiss();
                downloading = false;
                if (destroyed) {
                    return;
                }
                DialogUtil.showAlertWithTwoButtons(DownloadLiveComponentActivity.this, false, "温馨提示",
                        "组件下载链接获取失败,是否重试?", "确定", "取消", new CustomAlertDialog.ButtonClickListener() {
                            @Override
                            public void onDialogButtonClickListener(int buttonIndex) {
                                // Index 2 repeats the whole link request, loading dialog included.
                                // Any other index closes the activity without setResult, so the
                                // caller gets the default cancelled result.
                                if (2 == buttonIndex) {
                                    startDownload();
                                } else {
                                    finish();
                                }
                            }
                        });
            }
        });
    }

    private void downloadLibrary(final LiveSoLibBean bean) {
        // Requires a response whose Data is set. A null or empty url ends the activity with a
        // toast instead of downloading.
        String url = bean.Data.url;
        if (TextUtils.isEmpty(url)) {
            ToastUtil.getInstance().show("无效的组件更新链接");
            downloading = false;
            finish();
            return;
        }
        // The package is saved under the files directory with the key literal as its name, so
        // every download writes to the same path.
        final String targetPath = new File(getFilesDir(), "c7c66298d6349b87d3e4142db5f7c2ca").getAbsolutePath();
        // Progress callbacks are left empty, so the loading dialog shows no progress.
        new HttpDownloadUtil().download(new HttpDownloadUtil.DownloadInfo(url, targetPath, "c7c66298d6349b87d3e4142db5f7c2ca"),
                new HttpDownloadUtil.DownloadListener2() {
                    @Override
                    public void onProgress(long progress, long totalSize) {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // installLibrary only schedules the unzip, so the flag is cleared and the
                        // dialog dismissed before extraction finishes.
                        installLibrary(file);
                        downloading = false;
                        LoadingDialogManager.getInstance().dismiss();
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        downloading = false;
                        LoadingDialogManager.getInstance().dismiss();
                        if (destroyed) {
                            return;
                        }
                        DialogUtil.showAlertWithTwoButtons(DownloadLiveComponentActivity.this, false, "温馨提示",
                                "组件下载失败,是否重试?", "确定", "取消", new CustomAlertDialog.ButtonClickListener() {
                                    @Override
                                    public void onDialogButtonClickListener(int buttonIndex) {
                                        if (2 == buttonIndex) {
                                            // This retry repeats only the download with the same
                                            // bean, not the link request. The loading dialog is
                                            // not shown again and the flag is not set again.
                                            downloadLibrary(bean);
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                    }
                });
    }

    private void installLibrary(final File libFile) {
        // The target directory comes from TxLiveLibraries and is created if missing. The mkdirs
        // result is only logged, so a failure shows up later as a failed extraction.
        final File releaseDir = TxLiveLibraries.getLibraryDir(getApplication());
        if (!releaseDir.exists()) {
            boolean idMkDir = releaseDir.mkdirs();
            DyLog.logDebug("DownloadLiveComponentActivity", "releaseDir>>" + releaseDir + ",mkDirs = " + idMkDir);
        }

        // The unzip runs on an io thread, and its boolean result is delivered on the main thread,
        // where the toasts and finish run.
        Observable.just(libFile)
                .map(new Function<File, Boolean>() {
                    @Override
                    public Boolean apply(File file) throws Exception {
                        return extractArmeabiLibs(libFile, releaseDir);
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        // On success the library path is registered, the key literal is stored as
                        // the version and RESULT_OK is returned. On failure only a toast is shown
                        // and the activity stays open with no retry offered.
                        if (b) {
                            TxLiveLibraries.initLibraryPath(getApplication());
                            CommonPrefs.getInstance().setLiveLibVersion("liveLibVersion", "c7c66298d6349b87d3e4142db5f7c2ca");
                            ToastUtil.getInstance().show("组件加载成功!");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.getInstance().show("组件释放失败");
                        }
                    }
                });
    }

    // Copies every file under libs/armeabi/ of the downloaded package flat into releaseDir.
    private boolean extractArmeabiLibs(File zipFile, final File releaseDir) {
        ZipFile zip = null;
        try {
            // Returns false at the first entry that fails to extract, and entries written before
            // it stay in releaseDir. An IOException while opening or reading the zip also gives
            // false, and the zip is closed in finally on every path.
            zip = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                if (zipEntry.isDirectory()) {
                    continue;
                }

                String path = zipEntry.getName();
                System.out.println("entry name=" + path);
                if (path.startsWith("libs/armeabi/")) {
                    // Only the text after the last slash is kept, so libs/armeabi/sub/libx.so
                    // becomes libx.so, and entries with the same file name overwrite each other in
                    // entry order. The trailing slash in the prefix keeps folders such as
                    // libs/armeabi-v7a/ from matching.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    if (!extractZipEntry(releaseDir, zip, zipEntry, name)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (IOException ex) {
            DyLog.logException("DownloadLiveComponentActivity", ex);
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    DyLog.logException("DownloadLiveComponentActivity", e);
                }
            }
        }
    }

    /**
     * Streams one entry into libDir under libName, replacing any file already there. Returns true
     * only after all bytes are written and synced, and any IOException is logged and gives false.
     */
    private boolean extractZipEntry(final File libDir, final ZipFile zipFile, final ZipEntry entry, String libName) {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            inputStream = zipFile.getInputStream(entry);
            fos = new FileOutputStream(new File(libDir, libName));
            // Reads in 100 KB chunks and flushes after each one.
            byte[] b = new byte[100 * 1024];
            int len = 0;
            while ((len = inputStream.read(b)) != -1) {
                fos.write(b, 0, len);
                fos.flush();
            }
            FileDescriptor fd = fos.getFD();
            // sync forces the written bytes to the storage device before true is returned, so the
            // library file is complete when it is loaded.
            fd.sync();
            return true;
        } catch (IOException ex) {
            DyLog.logException("DownloadLiveComponentActivity", ex);
        } finally {
            // Both streams go to IoUtil.close on every path, including when opening failed and one
            // is still null.
            IoUtil.close(inputStream, fos);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only marks the activity. The pending link request and download are not cancelled, and
        // their failure callbacks skip the retry dialog.
        destroyed = true;
    }
}
