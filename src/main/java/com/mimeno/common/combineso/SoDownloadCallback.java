/*
 * Handles the result of downloading one native-library archive for a CombineSoHelper, writing back
 * through the helper's fields and methods. On success the file is recorded and its first zip entry
 * is extracted to targetPath. If the extracted file exists, it is installed and its DownloadBean
 * is saved. index only labels log lines.
 */
package com.mimeno.common.combineso;

import android.text.TextUtils;

import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.util.HttpDownloadUtil;

import java.io.File;

/**
 * Desc: 下载结果回调
 */

class SoDownloadCallback implements HttpDownloadUtil.DownloadListener2 {
    final CombineSoHelper outer;
    final DownloadBean bean;
    final String targetPath;
    final int index;

    SoDownloadCallback(CombineSoHelper outer, DownloadBean bean, String targetPath, int index) {
        this.outer = outer;
        this.bean = bean;
        this.targetPath = targetPath;
        this.index = index;
    }

    @Override
    public void onProgress(long total, long current) {
    }

    @Override
    public void onSuccess(File file) {
        outer.recordDownloaded(file, bean);
        String zipUrl = outer.zipHelper.unZipFirstEntry(file.getAbsolutePath(), targetPath);
        // An empty path or a missing extracted file counts as an unzip failure.
        if (!TextUtils.isEmpty(zipUrl) && new File(zipUrl).exists()) {
            File zipFile = new File(zipUrl);
            outer.logDebug("下载成功+++(" + index + ")size>>" + zipFile.length() + "++++++++++++++++++++++");
            outer.installSo(zipUrl, bean);
            outer.downloadManager.saveDownloadBean(bean);
            outer.logDebug("下载成功+++(" + index + ")+++" + file.getPath() + "++++++++++++++++++++++");
        } else {
            outer.logDebug("下载成功解压失败+++(" + index + ") unzip failed+" +
                    file.getPath() + "++++++++++++++++++++++");
            // Only the unzip-failure and download-failure paths decrement the helper's pending
            // counter here; a null counter is skipped.
            if (outer.pendingCount != null) {
                outer.pendingCount.decrementAndGet();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String err) {
        outer.logDebug("下载失败++++" + index + "++++" + err + "++++++++++++++++++++++");
        // The bean is saved with status 5 so the failed state is stored.
        bean.setStatus(5);
        outer.downloadManager.saveDownloadBean(bean);
        if (outer.pendingCount != null) {
            outer.pendingCount.decrementAndGet();
        }
    }
}
