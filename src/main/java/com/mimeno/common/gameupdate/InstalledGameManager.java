/*
 * Process-wide singleton that caches update-info records for installed games and keeps them in
 * step with install events. installedUpdates is a CopyOnWriteArraySet built from
 * UpdateScanner.loadUpdateInfos when it is first requested or found empty. softCache holds a
 * HashSet from loadPendingUpdateInfos that the garbage collector may clear and getCachedUpdates
 * rebuilds. The install hooks look up the DAO record, set its install state to 0 when an install
 * begins, then 1 or -1, add or remove the matching entry, and report successful installs to
 * statistics. Records with show type 2 or 3 are also mirrored into the soft cache.
 */
package com.mimeno.common.gameupdate;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.InstalledGameDao;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.entity.gameupdate.UpdateInfoBean;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InstalledGameManager {

    // 已安装的游戏APP信息
    private Set<UpdateInfoBean> installedUpdates;
    // 临时的已安装的游戏APP信息
    private SoftReference<Set<UpdateInfoBean>> softCache;


    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and the JVM's class
     * initialization makes that creation happen once even under concurrent calls.
     */
    private static class SingletonHolder {
        private static final InstalledGameManager INSTANCE = new InstalledGameManager();
    }

    public static InstalledGameManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private InstalledGameManager() {
    }

    /**
     * Synchronized together with addInstalledUpdate. A null or empty set triggers a synchronous
     * rescan, so when a scan yields nothing, every call rescans again. The live shared set is
     * returned, not a copy.
     */
    public synchronized Set<UpdateInfoBean> getInstalledUpdates(Context context) {
        if (installedUpdates == null || installedUpdates.isEmpty()) {
            loadInstalledUpdates(context, false);
        }
        return installedUpdates;
    }

    /**
     * Unlike getInstalledUpdates this never loads anything, so it returns null until a load or an
     * install has created the set.
     */
    public Set<UpdateInfoBean> getPendingUpdates() {
        return installedUpdates;
    }

    /**
     * Not synchronized; when the reference was never set or has been cleared, a fresh HashSet is
     * filled from loadPendingUpdateInfos and wrapped again.
     */
    public Set<UpdateInfoBean> getCachedUpdates(Context context) {
        if (softCache == null || softCache.get() == null) {
            Set<UpdateInfoBean> items = new HashSet<>();
            // 获取已安装游戏APP信息
            List<UpdateInfoBean> infos = new UpdateScanner().loadPendingUpdateInfos(context);
            if (infos != null && infos.size() > 0) {
                items.addAll(infos);
            }
            softCache = new SoftReference<>(items);
        }
        return softCache.get();
    }

    /**
     * With async true the reload runs in the background and this returns at once; inside this
     * class it is only called with false.
     */
    private void loadInstalledUpdates(final Context context, boolean async) {
        if (async) {
            AsyncTaskUtil.execute(new Runnable() {
                @Override
                public void run() {
                    reloadInstalledUpdates(context);
                }
            });
        } else {
            reloadInstalledUpdates(context);
        }
    }

    private void reloadInstalledUpdates(Context context) {
        // The new set is filled completely before it is assigned, so readers see either the old
        // set or the finished new one, never a half-filled set.
        Set<UpdateInfoBean> allItems = new CopyOnWriteArraySet<>();
        // 获取已安装游戏APP信息
        List<UpdateInfoBean> infos = new UpdateScanner().loadUpdateInfos(context);
        if (infos != null && infos.size() > 0) {
            allItems.addAll(infos);
        }
        installedUpdates = allItems;
        collectGameIds();
    }


    /**
    * 扫描全部已安装应用信息。扫描到的包含游戏以及其他应用的所有apk信息。
    *
    * @param async true 异步扫描，false 同步扫描
    */
    public void scanGames(final Context context, boolean async, final ScanCallback callback) {
        if (async) {
            AsyncTaskUtil.execute(new Runnable() {
                @Override
                public void run() {
                    new UpdateScanner().scanInstalledApps(context, callback);
                }
            });
        } else {
            new UpdateScanner().scanInstalledApps(context, callback);
        }
    }

    /**
     * Runs in the background, marks the record with state 0 and inserts it only when the DAO does
     * not already report it as installed, so repeated begin events do not insert it twice.
     */
    public void onInstallBegin(final Context context, final GameInstalledBean gameBean) {
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                DyLog.logDebug("Grant", "installAppBegin>>" + gameBean);
                InstalledGameDao dao = DaoFactory.createInstalledGameDao(context.getApplicationContext());
                gameBean.setInstallState(0);
                if (!dao.isInstalled(gameBean)) {
                    boolean op = dao.insert(gameBean);
                    DyLog.logDebug("Grant", "installAppBegin insertOK>>" + op);
                }
            }
        });
    }

    public void onApkInstallDone(final Context context, final String packageName, final boolean isInstalled) {
        // The market app's own package is skipped before anything else, with a case-insensitive
        // match; calling equalsIgnoreCase on the literal also tolerates a null packageName.
        if("com.mimeno.app.market".equalsIgnoreCase(packageName)) {
            return ;
        }
        DyLog.logDebug("Grant", "installApkDone>>packageName=" + packageName + ",isInstall=" + isInstalled);
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                InstalledGameDao dao = DaoFactory.createInstalledGameDao(context.getApplicationContext());
                // Only the record with show type 1 for this package is looked up, so records of
                // other show types are not updated through this hook.
                GameInstalledBean bean = dao.findByPackageAndShowType(packageName, 1);
                updateInstallState(context, dao, bean, isInstalled);
            }
        });
    }

    public void onApkFileInstallDone(final Context context, final String packageName, final String apkPath, final boolean isInstalled) {
        if("com.mimeno.app.market".equalsIgnoreCase(packageName)) {
            return ;
        }
        DyLog.logDebug("Grant", "installApklDone>>packageName=" + packageName + ",filePath=" + apkPath + ",isInstall=" + isInstalled);
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(apkPath)) {
            return;
        }
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                InstalledGameDao dao = DaoFactory.createInstalledGameDao(context.getApplicationContext());
                // The record is matched by both package and APK path, so only the entry installed
                // from this file changes.
                GameInstalledBean bean = dao.findByPackageAndPath(packageName, apkPath);
                updateInstallState(context, dao, bean, isInstalled);
            }
        });
    }

    /**
     * Unlike the other hooks this runs on the caller's thread and always marks the record as not
     * installed (-1).
     */
    public void onApkRemoved(final Context context, final String packageName, final String apkPath) {
        InstalledGameDao dao = DaoFactory.createInstalledGameDao(context.getApplicationContext());
        GameInstalledBean bean = dao.findByPackageAndPath(packageName, apkPath);
        updateInstallState(context, dao, bean, false);
    }

    /**
     * A null bean does nothing. Success sets state 1, adds the entry and sends a
     * GameInstallSuccess event with game_id; otherwise state -1 is stored and the entry removed.
     */
    private void updateInstallState(Context context, InstalledGameDao dao, GameInstalledBean bean, boolean isInstalled) {
        DyLog.logDebug("Grant", "updateInstallState>>" + bean);
        if (bean != null) {
            boolean op = false;
            if (isInstalled) {
                bean.setInstallState(1);
                op = dao.updateInstallState(bean.getId(), bean.getInstallState());
                addInstalledUpdate(context, bean);
                //安装成功上报
                HashMap<String, String> params = new HashMap<>();
                params.put("game_id", bean.getGameId());
                StatisticsManager.get().onDyEvent(context, "GameInstallSuccess",
                        params);
            } else {
                bean.setInstallState(-1);
                op = dao.updateInstallState(bean.getId(), bean.getInstallState());
                removeInstalledUpdate(context, bean);
            }
            DyLog.logDebug("Grant", "updateInstallState >> isInstall=" + isInstalled + ",op=" + op);
        }
    }

    private synchronized void addInstalledUpdate(Context context, GameInstalledBean bean) {
        if (installedUpdates == null) {
            installedUpdates = new CopyOnWriteArraySet<>();
        }
        try {
            // Any exception inside this try is caught and ignored, so a record that fails here
            // stops the remaining steps without reaching the caller.
            UpdateInfoBean update = UpdateInfoUtils.buildInfoFromRecord(bean, new File(bean.getFilePath()));
            if (update != null) {
                installedUpdates.add(update);
            }
            // Show types 2 and 3 are also added to the soft cache, and getCachedUpdates rebuilds
            // that cache first if it was cleared.
            if (bean.getShowType() == 2
                    || bean.getShowType() == 3) {
                getCachedUpdates(context).add(update);
            }
            collectGameIds();
        } catch (Exception e) {

        }
    }

    private void removeInstalledUpdate(Context context, GameInstalledBean installedBean) {
        if (installedUpdates != null && !installedUpdates.isEmpty()) {
            for (UpdateInfoBean info : installedUpdates) {
                // If either the record or the current entry lacks a package name or path, the
                // whole method returns here, skipping the rest of the loop and the soft-cache
                // step.
                if ((installedBean == null || TextUtils.isEmpty(installedBean.getPackageName()) || TextUtils.isEmpty(installedBean.getFilePath()))
                        || (info == null || TextUtils.isEmpty(info.getPackageName()) || TextUtils.isEmpty(info.getOldFilePath()))) {
                    return;
                }
                // Matching uses package name and old file path, both case-insensitive, and break
                // removes at most one entry; removing during this loop is allowed because the
                // copy-on-write iterator walks a snapshot.
                if (info.getPackageName().equalsIgnoreCase(installedBean.getPackageName())
                        && info.getOldFilePath().equalsIgnoreCase(installedBean.getFilePath())) {
                    installedUpdates.remove(info);
                    break;
                }
            }

            collectGameIds();
        }

        // For show types 2 and 3 the matching entry is also removed from the soft cache, but only
        // while the cache is still held; a cleared cache leaves nothing to remove.
        if (installedBean.getShowType() == 2
                || installedBean.getShowType() == 3) {
            Set<UpdateInfoBean> items = softCache == null ? null : softCache.get();
            if (items == null) {
                return;
            }
            for (UpdateInfoBean info : items) {
                if (info.getPackageName().equalsIgnoreCase(installedBean.getPackageName())
                        && info.getOldFilePath().equalsIgnoreCase(installedBean.getFilePath())) {
                    // The loop breaks right after removing from the HashSet it is iterating, so
                    // the iterator is never advanced after the change and no
                    // ConcurrentModificationException is raised.
                    getCachedUpdates(context).remove(info);
                    break;
                }
            }
        }
    }

    private void collectGameIds() {
        Set<String> gameIds = new HashSet<>();
        for (UpdateInfoBean game : installedUpdates) {
            if (game != null && !TextUtils.isEmpty(game.getGameId())) {
                gameIds.add(game.getGameId());
            }
        }
    }

}
