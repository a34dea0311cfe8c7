/*
 * Gathers installed games in two ways. Stored install records are re-checked against the device
 * and the file system before being turned into UpdateInfoBean entries. A scan of installed
 * packages reports the APKs that carry a game ID in meta-data and stores them as new records.
 * Records are written only when their install state changes or when a scanned game is not yet
 * stored.
 */
package com.mimeno.common.gameupdate;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.InstalledGameDao;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.common.entity.gameupdate.UpdateInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans device packages and local APK records to discover installed games.
 */
class UpdateScanner {

    /**
     * Load installed games from stored DB records (synchronous).
     * Re-validates installation state and updates DB accordingly.
     */
    public List<UpdateInfoBean> loadUpdateInfos(Context context) {
        List<UpdateInfoBean> list = new ArrayList<>();

        InstalledGameDao installedGameDao = DaoFactory.createInstalledGameDao(context.getApplicationContext());
        List<GameInstalledBean> gameInstalledBeans = installedGameDao.queryAll();

        if (gameInstalledBeans != null && !gameInstalledBeans.isEmpty()) {
            for (GameInstalledBean gameInstalledBean : gameInstalledBeans) {
                // The stored state is kept so the DAO is written only when the re-check changes
                // it.
                int temp = gameInstalledBean.getInstallState();
                File file = null;
                // For showType 1, the package must be installed on the device. When the recorded
                // APK file is missing, its path is replaced by the package's current sourceDir.
                if (gameInstalledBean.getShowType() == 1) {
                    if (FileAppUtil.isAppInstalled(gameInstalledBean.getPackageName())) {
                        gameInstalledBean.setInstallState(1);
                        try {
                            file = new File(gameInstalledBean.getFilePath());
                            try {
                                if (!file.exists()) {
                                    // Only the bean's path changes here; the DAO write below saves
                                    // just the install state. A lookup failure is ignored, and
                                    // file keeps the missing path.
                                    String filePath = context.getApplicationContext().getPackageManager()
                                            .getApplicationInfo(gameInstalledBean.getPackageName(), 0).sourceDir;
                                    file = new File(filePath);
                                    gameInstalledBean.setFilePath(file.toString());
                                }
                            } catch (Exception e) {
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        gameInstalledBean.setInstallState(-1);
                    }
                } else if (gameInstalledBean.getShowType() == 2
                        || gameInstalledBean.getShowType() == 3) {
                    // For showType 2 or 3, the state follows whether the recorded file exists.
                    // Other types keep their stored state and a null file.
                    file = new File(gameInstalledBean.getFilePath());
                    if (file.exists()) {
                        gameInstalledBean.setInstallState(1);
                    } else {
                        gameInstalledBean.setInstallState(-1);
                    }
                }
                if (temp != gameInstalledBean.getInstallState()) {
                    installedGameDao.updateInstallState(gameInstalledBean.getId(), gameInstalledBean.getInstallState());
                }
                // Only entries with state 1 are returned, and an entry is dropped when
                // buildInfoFromRecord returns null.
                if (gameInstalledBean.getInstallState() == 1) {
                    UpdateInfoBean updateInfoBean = UpdateInfoUtils.buildInfoFromRecord(gameInstalledBean, file);
                    if (updateInfoBean != null) {
                        list.add(updateInfoBean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Load installed games from DB, skipping records with show type 1.
     */
    public List<UpdateInfoBean> loadPendingUpdateInfos(Context context) {
        // Runs the same re-check as loadUpdateInfos but skips showType 1 records, so the
        // installed-package check is never made here.
        List<UpdateInfoBean> list = new ArrayList<>();

        InstalledGameDao installedGameDao = DaoFactory.createInstalledGameDao(context.getApplicationContext());
        List<GameInstalledBean> gameInstalledBeans = installedGameDao.queryAll();

        if (gameInstalledBeans != null && !gameInstalledBeans.isEmpty()) {
            for (GameInstalledBean gameInstalledBean : gameInstalledBeans) {
                if (gameInstalledBean.getShowType() == 1) {
                    continue;
                }

                int temp = gameInstalledBean.getInstallState();
                File file = null;
                if (gameInstalledBean.getShowType() == 2
                        || gameInstalledBean.getShowType() == 3) {
                    // Types other than 2 and 3 keep their stored state and pass a null file to
                    // buildInfoFromRecord.
                    file = new File(gameInstalledBean.getFilePath());
                    if (file.exists()) {
                        gameInstalledBean.setInstallState(1);
                    } else {
                        gameInstalledBean.setInstallState(-1);
                    }
                }

                if (temp != gameInstalledBean.getInstallState()) {
                    installedGameDao.updateInstallState(gameInstalledBean.getId(), gameInstalledBean.getInstallState());
                }
                if (gameInstalledBean.getInstallState() == 1) {
                    UpdateInfoBean updateInfoBean = UpdateInfoUtils.buildInfoFromRecord(gameInstalledBean, file);
                    if (updateInfoBean != null) {
                        list.add(updateInfoBean);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Scan device packages via PackageManager, identify game APKs (by GAME_ID
     * metadata), and persist newly discovered records to the database.
     */
    public void scanInstalledApps(Context context, ScanCallback callback) {
        // A failing or empty package listing ends the scan without writing anything.
        List<PackageInfo> pis = null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                pis = pm.getInstalledPackages(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pis == null || pis.isEmpty()) {
            return;
        }

        PackageManager pm = context.getPackageManager();
        InstalledGameDao installedGameDao = null;

        for (PackageInfo pi : pis) {
            // Cancellation is checked before each package, so packages already handled stay
            // stored.
            if (callback != null && callback.isCancelled()) {
                DyLog.logDebug("Grant", "checkFromSystem 退出扫描手机应用系列");
                break;
            }
            if (pi == null) {
                continue;
            }

            ApplicationInfo ai = pi.applicationInfo;
            if (ai == null) {
                continue;
            }

            // Packages whose name starts with this prefix are never scanned.
            if (ai.packageName.startsWith("com.mimeno.app.market")) {
                continue;
            }

            String apkPath = ai.sourceDir;

            // Strict mode: only APKs with a non-empty value under GAME_ID_KEY yield a bean, and
            // the rest are skipped.
            UpdateInfoBean updateInfoBean = UpdateInfoUtils.buildInfoFromApk(pm, GameUpdateConfig.GAME_ID_KEY, null, apkPath, true);

            if (updateInfoBean == null) {
                continue;
            }
            // Packages found on the device are always stored as showType 1.
            updateInfoBean.setShowType(1);

            if (callback != null) {
                // Callback exceptions are caught, so one failing report does not stop the scan.
                try {
                    callback.onAppFound(updateInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The first "-" segment of the upload parameter is the meta-data game ID. It is
            // decrypted and stored only if the result is all digits.
            String[] paramArray = updateInfoBean.getUploadParam().split("-");
            if (paramArray != null && paramArray.length > 0) {
                try {
                    String gameId = DesCipher.decryptDefault(paramArray[0]);
                    if (TextUtils.isDigitsOnly(gameId)) {
                        GameInstalledBean gameInstalledBean = new GameInstalledBean();
                        gameInstalledBean.setGameId(gameId);
                        gameInstalledBean.setPackageName(updateInfoBean.getPackageName());
                        gameInstalledBean.setVersionCode(updateInfoBean.getVersionCode());
                        gameInstalledBean.setVersionName(updateInfoBean.getVersionName());
                        gameInstalledBean.setFilePath(updateInfoBean.getOldFilePath());
                        gameInstalledBean.setShowType(updateInfoBean.getShowType());
                        gameInstalledBean.setInstallState(1);

                        // The DAO is created only when the first game needs storing.
                        if (installedGameDao == null) {
                            installedGameDao = DaoFactory.createInstalledGameDao(context.getApplicationContext());
                        }
                        // Existing records are left as they are. A decryption or DAO failure skips
                        // this package quietly.
                        if (!installedGameDao.isInstalled(gameInstalledBean)) {
                            installedGameDao.insert(gameInstalledBean);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
