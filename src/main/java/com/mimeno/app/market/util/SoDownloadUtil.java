package com.mimeno.app.market.util;

import android.net.Uri;
import android.text.TextUtils;

import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.entity.BaseSoStorehouse;
import com.mimeno.app.market.entity.BaseSoStorehouseData;

/**
 * Download records for the so engine's files: a base so (file type 1) or a patch (file type 2),
 * new, with nothing loaded yet.
 */
public class SoDownloadUtil {

    private SoDownloadUtil() {
    }

    /** The last part of the URL's path, e.g. "a.zip" for "http://host/so/a.zip?v=1". */
    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        return name != null ? name : "";
    }

    public static DownloadBean createBaseDownloadBean(BaseSoStorehouseData base) {
        DownloadBean bean = newBean(base.getBaseSoPath(), 1);
        bean.setSoFileMd5(base.getBaseSoMd5());
        bean.setFileCrc32(String.valueOf(base.getBaseCrc32()));
        bean.setFileSize(base.getBaseZipSize());
        return bean;
    }

    public static DownloadBean createPatchDownloadBean(BaseSoStorehouse patch) {
        DownloadBean bean = newBean(patch.getPatchPath(), 2);
        bean.setSoFileMd5(patch.getPatchMd5());
        bean.setFileCrc32(String.valueOf(patch.getPatchCrc32()));
        bean.setFileSize(patch.getPatchZipSize());
        return bean;
    }

    private static DownloadBean newBean(String url, int fileType) {
        DownloadBean bean = new DownloadBean();
        bean.setFileUrl(url);
        bean.setFileName(getFileNameFromUrl(url));
        bean.setFileType(fileType);
        bean.setFileStatus(0);
        bean.setCurrentProgress(0);
        return bean;
    }
}
