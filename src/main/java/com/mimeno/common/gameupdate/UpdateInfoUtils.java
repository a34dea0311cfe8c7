/*
 * Builds UpdateInfoBean entries from an APK file or from a stored install record, joins their
 * upload parameters for a request, and pairs server update entries with installed entries by
 * package name. The upload parameter has the form "<game id>-<versionCode>-<MD5 of the APK>", and
 * the scanner later splits it on "-".
 */
package com.mimeno.common.gameupdate;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.Md5Utils2;
import com.mimeno.common.entity.gameupdate.GameUpdateInfo;
import com.mimeno.common.entity.gameupdate.UpdateInfoBean;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UpdateInfoUtils {

    /**
     * 从APK解析并构建 UpdateInfoBean
     *
     * @param requiredMimenoTag true 采用严格模式
     */
    public static UpdateInfoBean buildInfoFromApk(PackageManager pm, String tag, String oldPackage, String apkPath,
                                                   boolean requiredMimenoTag) {
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }

        File file = new File(apkPath);
        if (!file.exists()) {
            return null;
        }

        // Parses the archive with meta-data; a null result means the file is not a readable
        // package.
        PackageInfo applicationInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
        if (applicationInfo == null) {
            return null;
        }
        applicationInfo.applicationInfo.sourceDir = apkPath;
        applicationInfo.applicationInfo.publicSourceDir = apkPath;

        // Strict mode needs the meta-data bundle and a non-empty value under tag. A missing key
        // gives null, which counts as empty.
        if (requiredMimenoTag && applicationInfo.applicationInfo.metaData == null) {
            return null;
        }

        String gameId = "";
        if (applicationInfo.applicationInfo.metaData != null) {
            Object obj = applicationInfo.applicationInfo.metaData.getString(tag);
            gameId = (String) obj;
        }

        if (requiredMimenoTag && TextUtils.isEmpty(gameId)) {
            return null;
        }

        // Otherwise an empty ID falls back to the encrypted old package name. An encryption
        // failure is ignored, and the ID stays as it was.
        if (TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(oldPackage)) {
            try {
                gameId = DesCipher.encrypt(oldPackage);
            } catch (Exception e) {
            }
        }

        UpdateInfoBean result = new UpdateInfoBean();
        // For example, ID G, versionCode 12 and file MD5 M give "G-12-M".
        result.setUploadParam(gameId + "-" + applicationInfo.versionCode
                + "-" + Md5Utils2.md5File(file));
        result.setOldFilePath(apkPath);
        result.setPackageName(applicationInfo.packageName);
        result.setVersionCode(applicationInfo.versionCode);
        result.setVersionName(applicationInfo.versionName);

        return result;
    }

    /**
     * 从已安装记录构建 UpdateInfoBean
     */
    public static UpdateInfoBean buildInfoFromRecord(GameInstalledBean bean, File file) {
        // Unlike the APK path, this encrypts the stored game ID before joining, and it also copies
        // the game ID and showType. Any exception, such as one from a null bean, gives null.
        try {
            UpdateInfoBean result = new UpdateInfoBean();
            result.setGameId(bean.getGameId());
            result.setUploadParam(DesCipher.encrypt(bean.getGameId())
                    + "-" + bean.getVersionCode()
                    + "-" + Md5Utils2.md5File(file));
            result.setOldFilePath(bean.getFilePath());
            result.setPackageName(bean.getPackageName());
            result.setVersionCode(bean.getVersionCode());
            result.setVersionName(bean.getVersionName());
            result.setShowType(bean.getShowType());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从一组 UpdateInfoBean 中提取所有上传参数用逗号连接
     */
    public static String joinUploadParams(Set<UpdateInfoBean> oldInfos) {
        // Null or empty input gives null, not an empty string.
        if (oldInfos != null && oldInfos.size() > 0) {
            StringBuilder result = new StringBuilder();
            for (UpdateInfoBean bean : oldInfos) {
                result.append(bean.getUploadParam());
                result.append(",");
            }

            // Removes the comma added after the last item, so "a-1-x" and "b-2-y" become
            // "a-1-x,b-2-y", in the set's iteration order.
            int index = result.lastIndexOf(",");
            if (index > -1) {
                result.deleteCharAt(index);
            }

            return result.toString();
        }

        return null;
    }

    /**
     * 根据已安装包过滤未更新列表，返回配对后的 GameUpdateInfo 列表
     */
    public static List<GameUpdateInfo> filterUpdatesByOld(Set<UpdateInfoBean> oldInfos, List<GameUpdateInfo> newGameLis) {
        // Edits the given list in place and returns that same list.
        Iterator<GameUpdateInfo> iterator = newGameLis.iterator();
        while (iterator.hasNext()) {
            GameUpdateInfo temp = iterator.next();
            // Entries whose updateFlag is not 1 are dropped first.
            if (temp.updateFlag != 1) {
                DyLog.logDebug("Grant", "GameUpdateInfo no update>>" + temp);
                iterator.remove();
                continue;
            }

            boolean contains = false;
            DyLog.logDebug("Grant", "GameUpdateInfo newtemp>>" + temp.updateInfo.packageName);
            // The first installed entry with the same package name becomes oldApkInfo, and an
            // entry with no match is removed. updateInfo and its package name must be non-null.
            for (UpdateInfoBean oldTemp : oldInfos) {
                DyLog.logDebug("Grant", "GameUpdateInfo oldtemp>>" + oldTemp.getPackageName());
                if (temp.updateInfo.packageName.equals(oldTemp.getPackageName())) {
                    temp.oldApkInfo = oldTemp;
                    contains = true;
                    break;
                }
            }

            if (!contains) {
                DyLog.logDebug("Grant", "GameUpdateInfo 不配对>>" + temp.updateInfo.packageName);
                iterator.remove();
            }
        }
        return newGameLis;
    }
}
