package com.mimeno.app.market.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.entity.CheckUpdateSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.data.paging.PageCallback;

import java.io.File;

/**
 * Keeps gaininfo.so up to date: asks the DY server (gaininfosoCheckUpdate) with the app's version
 * and the md5 of the local copy, and when the answer flags an update, downloads the full file,
 * checks its md5 and puts it in place of the old copy.
 */
public class SoUpdater {

    private static final String TAG = "SoUpdater";
    private static final String SO_NAME = "gaininfo.so";

    private final Context context;

    public SoUpdater(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The local copy, in the market's resource folder. */
    private File getSoFile() {
        return new File(FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.resource), SO_NAME);
    }

    public void checkUpdate() {
        if (!NetworkUtil.isNetworkAvailable()) {
            DyLog.logWarn(TAG, "net not available");
            return;
        }
        final File soFile = getSoFile();
        String md5 = soFile.exists() ? Md5Utils2.md5File(soFile) : null;
        HttpClient.gaininfosoCheckUpdate(String.valueOf(UpdateChecker.getVersionCode(context)), md5,
                new PageCallback<CheckUpdateSC>() {
                    @Override
                    public void onSuccess(CheckUpdateSC sc) {
                        onUpdateInfo(sc, soFile);
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String desc, boolean isNetProblem) {
                        DyLog.logWarn(TAG, "check failed>>" + code + "," + desc);
                    }
                });
    }

    private void onUpdateInfo(CheckUpdateSC sc, final File soFile) {
        if (sc == null || sc.Data == null || sc.Data.updateFlag != 1 || sc.Data.fullInfo == null
                || TextUtils.isEmpty(sc.Data.fullInfo.path)) {
            DyLog.logDebug(TAG, "no update");
            return;
        }
        final CheckUpdateSC.DataBean.FullInfoBean fullInfo = sc.Data.fullInfo;
        if (soFile.exists() && !TextUtils.isEmpty(fullInfo.md5)
                && fullInfo.md5.equalsIgnoreCase(Md5Utils2.md5File(soFile))) {
            DyLog.logDebug(TAG, "already the latest");
            return;
        }
        FileManager.ensureDirectory(soFile.getParent());
        final File tmp = new File(soFile.getPath() + ".tmp");
        String url = CdnUrlUtils.resolveHttpUrl(fullInfo.path);
        new HttpDownloadUtil().download(new HttpDownloadUtil.DownloadInfo(url, tmp.getPath(), fullInfo.md5),
                new HttpDownloadUtil.DownloadListener2() {
                    @Override
                    public void onSuccess(File file) {
                        boolean ok = (!soFile.exists() || soFile.delete()) && file.renameTo(soFile);
                        DyLog.logDebug(TAG, "updated>>" + ok + "," + soFile);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String strMsg) {
                        DyLog.logWarn(TAG, "download failed>>" + strMsg);
                        tmp.delete();
                    }

                    @Override
                    public void onProgress(long progress, long max) {
                    }
                });
    }
}
