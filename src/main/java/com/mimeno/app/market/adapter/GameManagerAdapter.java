/*
 * Lists installed games for management. Each row shows the stored name and version, replaced by
 * the label and icon parsed from the apk at the install path, and offers uninstall and open-detail
 * actions. A showType 1 game is uninstalled through the system. Any other type goes through
 * MimenoLancher, after which UninstallDelayTask waits up to five seconds off the main thread and
 * then starts ClearGameDataTask. That task deletes the game's data directories, package file,
 * ".sl" sidecar and download record, and on success the row is taken out of the shared data list
 * with remove.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.gameupdate.InstalledGameManager;
import com.mimeno.res.AppResources;

import java.io.File;
import java.util.List;

/**
 * 管理游戏页适配
 */
public class GameManagerAdapter extends CommonAdapter {

    /**
     * The application context from the constructor, used for package checks and for creating the
     * download DAO.
     */
    private Context context;
    private PackageManager packageManager;
    /**
     * Holds the most recently started delay task; each new uninstall replaces it.
     */
    private UninstallDelayTask uninstallTask;

    @Override
    public boolean contains(Object object) {
        return containsBean((GameInfoBean) object);
    }

    @Override
    protected void convert(ViewHolder bh, Object item, int position) {
        bindItem(bh, (GameInfoBean) item, position);
    }

    public GameManagerAdapter(Activity activity, AbsListView view, int layoutId, List<GameInfoBean> data) {
        super(activity, view, layoutId, data);
        context = activity.getApplicationContext();
        packageManager = context.getPackageManager();

    }

    /**
     * 判断游戏管理页面是否包含对应的游戏
     */
    public boolean containsBean(GameInfoBean info) {
        // A null list holds nothing, so the answer is false.
        if (data == null) return false;
        return data.contains(info);
    }


    protected void bindItem(ViewHolder bh, final GameInfoBean bean, int position) {

        // Rows without an install path skip the apk parse and keep the stored name and version.
        boolean hasInstallPath = !TextUtils.isEmpty(bean.getInstall_Path());
        // The name, a null icon and the stored version are set first, so a reused row never keeps
        // the previous game's icon when parsing is skipped or fails.
        bh.setText(AppResources.Id.tv_appname, bean.getGameName());
        bh.setImageDrawable(AppResources.Id.iv_game_icon, (Drawable) null);
        bh.setText(AppResources.Id.tv_app_desc, "版本:" + bean.getVersion());

        // Parses the apk file itself, not an installed package. If parsing fails (null), the
        // stored name and version stay and the buttons are bound.
        PackageInfo packageInfo = hasInstallPath ? packageManager.getPackageArchiveInfo(bean.getInstall_Path(), PackageManager.GET_ACTIVITIES) : null;


        if (packageInfo != null) {
            final ApplicationInfo appInfo = packageInfo.applicationInfo;

            // The label and icon lookups load resources from the archive through sourceDir and
            // publicSourceDir.
            if (Build.VERSION.SDK_INT >= 14) {
                appInfo.sourceDir = bean.getInstall_Path();
                appInfo.publicSourceDir = bean.getInstall_Path();
            }
            // The parsed label overwrites the bean's stored name, so the uninstall dialog and the
            // toasts later show that label too.
            bean.setGameName((String) packageManager.getApplicationLabel(appInfo));

            Drawable logo = packageManager.getApplicationLogo(appInfo);
            Drawable icon = (logo == null) ? packageManager.getApplicationIcon(appInfo) : logo;

            bh.setText(AppResources.Id.tv_appname, bean.getGameName());
            bh.setImageDrawable(AppResources.Id.iv_game_icon, icon);
            bh.setText(AppResources.Id.tv_app_desc, "版本:" + bean.getVersion());

        }

        // The pause/start control is hidden on every row of this page.
        bh.setVisible(AppResources.Id.pauseOrStart, false);
        bh.setOnClickListener(AppResources.Id.unstall, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtil.showUpdateNowConfirm(getActivity(), "是否卸载<b>" + bean.getGameName() + "</b>？", new UpdateAppDialog.UpdateListener() {
                    @Override
                    public void onButtonClick(int result) {
                        // Result 2 is the confirming button; any other result does nothing.
                        if (result == 2) {
                            // showType 1 is uninstalled through the system. Other types go through
                            // MimenoLancher, then a delayed data cleanup.
                            if (bean.getShowType() == 1) {
                                // When neither the case-insensitive check nor the exact check
                                // finds the package, a toast is shown and the row is removed. If
                                // only the exact check still finds it, nothing happens. In both
                                // cases the method returns without starting an uninstall.
                                if (!AppUtils.isInstalledIgnoreCase(context, bean.getPackageName())) {
                                    if (!AppUtils.isAppInstalled(context, bean.getPackageName())) {
                                        ToastUtil.getInstance().show(bean.getGameName() + "已经卸载");
                                        remove(bean);
                                    }
                                    return;
                                }
                                AppUtils.uninstallPackage(getActivity(), bean.packageName);
                            } else {
                                MimenoLancher.apklUnInstallApp(getActivity(), bean.packageName);
                                //延时后再清理游戏数据
                                uninstallTask = new UninstallDelayTask();
                                uninstallTask.execute(bean);
                            }
                        }
                    }
                });

            }
        });

        //进行游戏跳转
        bh.setOnClickListener(AppResources.Id.itemClick, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ActivityNavigator activityNavigator = ActivityNavigator.getInstance();
                activityNavigator.openGameDetail(getActivity(), bean.getId());
            }
        });

    }


//=================================================卸载游戏=======================================================================

    //等待应用卸载完成后再删除文件，最多等待5秒
    private class UninstallDelayTask extends AsyncTask<GameInfoBean, Integer, GameInfoBean> {

        /**
         * Checked on every pass of the wait loop; only onWaitCancelled sets it to false.
         */
        private boolean keepWaiting = true;

        @Override
        protected void onPreExecute() {
            // The loading dialog opened here stays up through both tasks, until ClearGameDataTask
            // dismisses it in onClearFinished.
            LoadingDialogManager.getInstance().show(getActivity(), false);
        }

        @Override
        protected GameInfoBean doInBackground(GameInfoBean... params) {
            // The check waitCount++ < 5 passes for 0 through 4, so the loop sleeps at most five
            // times for one second each, five seconds in total, before handing the bean on.
            int waitCount = 0;
            while (keepWaiting && waitCount++ < 5) {
                SystemClock.sleep(1000);
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(GameInfoBean result) {
            onWaitFinished(result);
        }

        @Override
        protected void onCancelled(GameInfoBean result) {
            onWaitCancelled(result);
        }

        protected void onWaitFinished(GameInfoBean result) {
            DyLog.logDebug("Tobin", "GameManagerAdapter TimerTask onPostExecute");
            // Cleanup starts whether the wait finished or was cancelled, so the game data is
            // cleared in both cases.
            new ClearGameDataTask().execute(result);
        }

        protected void onWaitCancelled(GameInfoBean result) {
            DyLog.logDebug("Tobin", "GameManagerAdapter TimerTask onCancelled");
            keepWaiting = false;
            new ClearGameDataTask().execute(result);
        }
    }

    //删除游戏存储数据
    private class ClearGameDataTask extends AsyncTask<GameInfoBean, Integer, Boolean> {

        /**
         * Created inside doInBackground from the application context.
         */
        private DownloadFileDao dbHelper;
        /**
         * Kept so that onClearFinished can remove the same bean from the list after the background
         * work ends.
         */
        private GameInfoBean pendingGame = null;

        @Override
        protected Boolean doInBackground(GameInfoBean... params) {
            try {
                dbHelper = DaoFactory.createDownloadDao(context);
                pendingGame = params[0];
                //第一步是删除Android/data包名文件----
                String startObb = ApkStorage.getExternalDataApklrootPath() + File.separator + pendingGame.getPackageName();
                File delStartObb = new File(startObb);
                FileManager.forceDeleteDirectory(delStartObb);
                DyLog.logDebug("Tobin", "GameManagerAdapter delete /Android/data File=" + startObb);
                //第二步是Android/obb包名目录----
                String obbDir = ApkStorage.getApklrootDirPath() + File.separator + pendingGame.getPackageName();
                File gameObb = new File(obbDir);
                FileManager.forceDeleteDirectory(gameObb);
                DyLog.logDebug("Tobin", "GameManagerAdapter delete /Android/obb File=" + obbDir);

                String gamePkgPath = pendingGame.compressPackagePath;
                // showType 3 uses the online package path, and every other type uses the
                // compressed package path. An empty path returns true at once, so the download
                // record is left in place.
                if (pendingGame.getShowType() == 3) {
                    gamePkgPath = pendingGame.onlinePackagePath;
                }
                DyLog.logDebug("Tobin", "GameManagerAdapter GameInfoBean=" + pendingGame);
                if (TextUtils.isEmpty(gamePkgPath)) return true;
                try {
                    File apkFile = new File(gamePkgPath);
                    boolean delete = true;
                    if (apkFile.exists()) {
                        // A missing file counts as deleted, so the sidecar delete, the
                        // installed-game notice and the shortcut broadcast still run.
                        delete = FileManager.deleteFileSafely(apkFile);
                    }
                    if (delete) {
                        //删除sl文件的操作
                        File slFile = new File(apkFile.getParentFile(), apkFile.getName() + ".sl");
                        FileManager.deleteFileSafely(slFile);
                        DyLog.logDebug("Tobin", "GameManagerAdapter 删除sl文件" + slFile);
                        InstalledGameManager.getInstance().onApkRemoved(getActivity(), pendingGame.getPackageName(), apkFile.getAbsolutePath());
                        //删除快捷启动方式
                        MimenoLancher.sendDeleteGameShortCutBroadcast(getActivity(), pendingGame.packageName, MimenoLancher.fetchHostPackageName());
                        DyLog.logDebug("Tobin", "GameManagerAdapter 发送 删除快捷方式广播");
                    }
                } catch (Exception e) {
                    //这里现在先忽略这个错误
                }

                // The record is looked up by the same path resolved to an http URL. When there is
                // no record, nothing more is cleared and the result is true.
                DownloadBean mDownData = dbHelper.findByUrl(CdnUrlUtils.resolveHttpUrl(gamePkgPath));//通过路径查询
                if (mDownData == null) {
                    DyLog.logDebug("Tobin", "GameManagerAdapter>>mDownData is null");
                    return true;
                }
                //即使文件路径不存在了也要把进度记录删调
                String downFilePath = mDownData.getFilePath();
                // A record without a file path is deleted at once and counts as success.
                if (TextUtils.isEmpty(downFilePath)) {
                    dbHelper.deleteFile(mDownData);
                    DyLog.logDebug("Tobin", "GameManagerAdapter 没有本地路径，删除数据库记录>>" + downFilePath);
                    return true;
                }
                File apkFile = new File(downFilePath);
                //删除真实文件
                boolean deleteType = true;
                if (apkFile.exists()) {
                    deleteType =  FileManager.deleteFileSafely(apkFile);
                    DyLog.logDebug("Tobin", "GameManagerAdapter 删除文件>>" + downFilePath);
                }
                //删除过后同步删除sl文件
                if (deleteType){
                    File slFile = new File(apkFile.getParentFile(), apkFile.getName() + ".sl");
                    FileManager.deleteFileSafely(slFile);
                    DyLog.logDebug("Tobin", "GameManagerAdapter 删除sl文件" + slFile);
                    //再把数据库进行删除
                    dbHelper.deleteFile(mDownData);
                    DyLog.logDebug("Tobin", "GameManagerAdapter 删除数据库记录" + mDownData);
                    //删除快捷启动方式
                    MimenoLancher.sendDeleteGameShortCutBroadcast(getActivity(), pendingGame.packageName, MimenoLancher.fetchHostPackageName());
                    DyLog.logDebug("Tobin", "GameManagerAdapter 发送 删除快捷方式广播");
                    return true;
                }

            } catch (Exception ex) {
                // Any exception also ends in a false result.
                ex.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Boolean result) {
            onClearFinished(result);
        }

        /**
         * Runs on the main thread. It dismisses the loading dialog opened by UninstallDelayTask,
         * shows a toast for the outcome and removes the bean from the list only on success.
         */
        protected void onClearFinished(Boolean result) {
            LoadingDialogManager.getInstance().dismiss();
            if (result) {
                ToastUtil.getInstance().showResource(AppResources.Strings.mimeno_clear_game_run_data_OK);
                remove(pendingGame);
            } else {
                ToastUtil.getInstance().showResource(AppResources.Strings.mimeno_clear_game_run_data_notOK);
            }
        }
    }

}
