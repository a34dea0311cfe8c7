/*
 * Shows the games the user has downloaded, rebuilding the list on every resume with a background
 * task. For each stored download record, the task checks the package's APK folder for a finished
 * or partial file and whether the app is installed. It sets each row's state, fixes the matching
 * download record or deletes stale ones, and then replaces the adapter's rows on the UI thread. An
 * install listener is registered in initData and removed in onDestroy, and it drops a game's row
 * once that package is installed. Page start and end events are reported to StatisticsManager
 * whenever the page becomes visible or hidden.
 */
package com.mimeno.app.market.fragment.mycenter;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.GameDownloadAdapter;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.dao.factory.DownloadManageDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**游戏下载
 */
public class GameDownloadFragment extends BaseFragment {

    /**
     * Its data list is changed in place both by showResults and by removeInstalledGame, so both
     * work on the same rows.
     */
    private GameDownloadAdapter adapter;
    private ListView listView;
    private CommonEmptyView emptyView;
    private CommonTitleView titleView;

    private InstallListener installListener;

    //是否存在临时文件
    private boolean isPresentTempFile = false;
    /**
     * Both DAOs are created lazily by loadDownloadedGames from the application context and then
     * kept for later loads.
     */
    private DownloadFileDao recordStore;
    private DownloadManageDao downloadDao;

    @Override public View createView() {
        return View.inflate(getActivity(), AppResources.Layout.mimeno_activity_game_download,null);
    }

    private void initViews() {
        listView = (ListView) findView(AppResources.Id.lv_game_manager);
        emptyView = (CommonEmptyView) findView(AppResources.Id.mimeno_common_emptyview);
        titleView = (CommonTitleView) findView(AppResources.Id.download_manager_title);
        titleView.setVisibility(View.GONE);
    }

    private void configureViews() {
        ListView view = listView;
        view.setEmptyView(emptyView);
        titleView.setOtherViewVisibility(false);
    }

    private void registerInstallListener() {
        installListener = new InstallListener();
        ListenerRegistry.getInstance().addStatusListener(installListener);
    }

    /**
     * In a pager, visibility changes while the fragment is resumed are reported here. onResume and
     * onPause cover lifecycle changes only while the hint is visible, so each visible period gets
     * one start and one end event.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean isResumed = isResumed();
        if (isResumed) {//该内容是在Fragment 实现懒加载的显示与隐藏
            trackPageState(isVisibleToUser, true);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Reloading on every resume lets the rows reflect files and installs that changed while
        // the page was away.
        new LoadDownloadsTask().execute();
        boolean isVisible = getUserVisibleHint();
        if (isVisible) {
            trackPageState(true, false);
        }
    }

    @Override public void onPause() {
        super.onPause();
        boolean isVisible = getUserVisibleHint();
        if (isVisible) {
            trackPageState(false, false);
        }
    }

    //懒加载时用于统计当前页面的打开和关闭事件
    public void trackPageState(boolean isVisible, boolean isLazyLoad) {
        // Only isVisible selects the event: onPageStart when true and onPageEnd when false, both
        // keyed by the class name.
        if (isVisible) {
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
        }

    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Nulling the field after removal makes a repeated call a no-op.
        if (installListener != null) {
            ListenerRegistry.getInstance().removeStatusListener(installListener);
            installListener = null;
        }
    }

    /**
     * initViews must run first, because the later steps and the adapter use the views it looks up.
     * The adapter starts empty, and rows arrive from LoadDownloadsTask on resume.
     */
    @Override protected void initData() {
        initViews();
        registerInstallListener();
        configureViews();
        List<GameInfoBean> gameInfoBeans = new ArrayList<>();
        adapter = new GameDownloadAdapter(getActivity(),listView, AppResources.Layout.mimeno_item_download_game,gameInfoBeans);
        listView.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override public void onChanged() {
                // The empty view and title only change when the adapter becomes empty. A non-empty
                // change leaves them as they are.
                if(adapter.isEmpty()) {
                    emptyView.setStatus(2);
                    emptyView.setShowText("当前无下载进度");
                    titleView.setOtherViewVisibility(false);
                }
            }
        });
    }

    /**
     * 判断当前下载的游戏是否存在和安装了
     */
    private List<GameInfoBean> loadDownloadedGames() {
        List<GameInfoBean> infos = new ArrayList<>();
        Context current = getContext();
        // An empty list is returned only when there is no context and a DAO still has to be
        // created. Once both DAOs exist, later loads need no context.
        if (current == null && (downloadDao == null || recordStore == null)) {
            return infos;
        }
        if (downloadDao == null) {
            Context context = current.getApplicationContext();
            downloadDao = DaoFactory.createDownloadManageDao(context);
        }
        if (recordStore == null) {
            Context context = current.getApplicationContext();
            recordStore = DaoFactory.createDownloadDao(context);
        }
        // A null result from queryAll yields an empty list.
        List<GameInfoBean> list = downloadDao.queryAll();
        if (list != null) {
            for (GameInfoBean item : list) {
                DyLog.logDebug("Grant","DownloadManagerActivity >>" + item);
                boolean isQueryAppD = "1".equalsIgnoreCase(item.isOrignalPack);
                // Only rows whose isOrignalPack is "1" (in any case) or whose show type is 1 are
                // examined. All other rows are left out of the result.
                if (isQueryAppD || item.getShowType() == 1) {

                    boolean isInstall = FileAppUtil.isAppInstalled(item.packageName);
                    String downloadDir = FileManager.getApkDir(item.getPackageName());
                    // With no APK directory the row is skipped, and the remaining rows are still
                    // examined.
                    if (TextUtils.isEmpty(downloadDir)) {
                        continue;
                    }

                    boolean hasTempFile = false; //TempFile is present
                    boolean isFile = false; //File is present

                    // The final and temporary file names are both derived from the version code,
                    // the version and the constant 1, so they point at the same download.
                    File file = new File(downloadDir,FileManager.getApkFileName(item.getVersionCode(),item.getVersion(),1));
                    File temp = new File(downloadDir,FileManager.getTempApkFileName(item.getVersionCode(),item.getVersion(),1));

                    DyLog.logDebug("Grant","DownloadManagerActivity 安装文件>>" + file + ",存在=" + file.exists());
                    // A finished APK takes priority, and the temporary file is only checked when
                    // the finished one is missing. If both exist, the row gets state 4.
                    if (file.exists()) {//是否存在安装包
                        isFile = true;
                    } else {
                        if (temp.exists()) {
                            // This records on the shared flag that at least one partial download
                            // exists. LoadDownloadsTask reads the flag after the scan.
                            isPresentTempFile = true;
                            hasTempFile = true;
                        }

                        DyLog.logDebug("Grant","DownloadManagerActivity 临时文件>>" + temp + ",存在=" + temp.exists());
                    }

                    if (isFile) {//安装包存在
                        // A row with a finished APK is shown with state 4, whether or not the app
                        // is installed.
                        item.setDown_state(4);
                        infos.add(item);

                        // The download record is looked up by the resolved package URL. When a
                        // record is found, its empty file path is filled with this APK's path and
                        // its status is set to 4, so the record agrees with the file on disk.
                        String downloadUrl = CdnUrlUtils.resolveHttpUrl(item.getOriginalPackagePath());
                        DownloadBean bean = recordStore.queryByUrl(downloadUrl);

                        if (bean != null && TextUtils.isEmpty(bean.getFilePath())) {
                            bean.setFilePath(file.getPath());
                            recordStore.updateFilePath(downloadUrl,bean.getFilePath());
                        }

                        if (bean != null && bean.getFileStatus() != 4) {
                            bean.setFileStatus(4);
                            recordStore.updateFileStatus(downloadUrl,bean.getFileStatus());
                        }

                        DyLog.logDebug("Grant","DownloadManagerActivity 安装包存在，显示“安装”>>" + item);
                    } else {
                        // If the app is installed but no APK is left, its record is deleted, so
                        // the row is neither shown now nor returned by queryAll again.
                        if (isInstall) { //没有安装包
                            //已经安装
                            downloadDao.deleteByAppId(item.getId());

                            DyLog.logDebug("Grant",
                                    "DownloadManagerActivity 已经安装，但没有安装包，则删除数据库记录，并且页面不显示该记录>>" + item);
                        } else {
                            // If the app is not installed, the row is still shown: state 3 when a
                            // temporary file exists, otherwise state 0.
                            if (hasTempFile) {
                                // 临时文件存在
                                item.setDown_state(3);
                            } else {
                                item.setDown_state(0);
                            }
                            infos.add(item);

                            DyLog.logDebug("Grant",
                                    "DownloadManagerActivity 临时文件>>" + item);
                        }
                    }
                }
            }
        }
        return infos;
    }

    private void startDownloadCheck() {
        ListenerRegistry.getInstance().notifyIndex(0,false);
    }

    /**
     * onPreExecute sets the empty view's status on the UI thread, the file and database scan runs
     * in doInBackground, and onPostExecute hands the rows to showResults back on the UI thread.
     */
    private class LoadDownloadsTask extends AsyncTask<Void,Void,List<GameInfoBean>> {

        @Override protected void onPreExecute() {
            emptyView.setStatus(1);
        }

        @Override protected List<GameInfoBean> doInBackground(Void... voids) {
            return loadInBackground(voids);
        }

        @Override protected void onPostExecute(List<GameInfoBean> gameInfoBeans) {
            showResults(gameInfoBeans);
        }

        protected List<GameInfoBean> loadInBackground(Void... params) {
            ArrayList<GameInfoBean> infoBeans = new ArrayList<>();
            // Without an adapter there is nothing to fill, so no scan is done.
            if (adapter == null) {
                return infoBeans;
            }
            // The flag is reset before each scan, so it reflects only this scan's files.
            isPresentTempFile = false;
            List<GameInfoBean> list = loadDownloadedGames();
            infoBeans.addAll(list);
            // The check is started only when this scan found no temporary file.
            if (!isPresentTempFile)  {
                startDownloadCheck();
            }
            return infoBeans;
        }

        protected void showResults(List<GameInfoBean> downloads) {
            // A null result and an empty list are handled the same way.
            if (downloads == null || downloads.size() <= 0) {
                if (adapter != null) {
                    adapter.data.clear();
                    adapter.notifyDataSetChanged();
                }
                emptyView.setStatus(2);
                emptyView.setShowText("没有下载任务哦!");
                titleView.setOtherViewVisibility(false);
            } else {
                // Replaces, rather than appends to, the rows already shown. On an empty result the
                // old rows are cleared and the empty view is shown.
                adapter.data.clear();
                adapter.addAll(downloads);
                titleView.setOtherViewVisibility(true);
            }
        }
    }

    private class InstallListener implements ListenerRegistry.StatusListener {

        @Override public void onStatus(boolean installed,String packageName) {
            //是否删除APK
            boolean needDelete = CommonPrefs.getInstance().getOrDefault("is_delete_apk", Boolean.TRUE);
            DyLog.logDebug("Grant","app安装/卸载监听installed>>" + installed + ",needDelete>>" + needDelete);
            // Rows are removed only on install, and only when the "is_delete_apk" preference is
            // true, which is its default. Uninstall events change nothing.
            if (installed && needDelete) {
                DyLog.logDebug("Grant","app安装监听");
                removeInstalledGame(packageName);
            }
        }

        @Override public void onStatusText(String text) {

        }
    }

    /**
     * An empty package name returns before the list is touched.
     */
    private void removeInstalledGame(String packName) {
        DyLog.logDebug("Grant","安装监听packName>>" + packName);
        if (TextUtils.isEmpty(packName)) {
            return;
        }
        Iterator<GameInfoBean> iterator = adapter.data.iterator();
        while (iterator.hasNext()) {
            GameInfoBean info = iterator.next();
            if (!info.packageName.equals(packName)) {
                continue;
            }
            try {
                iterator.remove();
                DyLog.logDebug("Grant","安装监听删除页面记录>>" + info);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loop stops after the first row with a matching package name, so only that one
            // row is removed.
            break;
        }

        if(getActivity() != null) {
            // The removal above happens on the calling thread. The adapter refresh and the
            // empty-state update are posted to the UI thread, and only while an activity is
            // attached.
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    adapter.notifyDataSetChanged();
                    if(adapter.isEmpty()) {
                        emptyView.setStatus(2);
                        emptyView.setShowText("当前无下载进度");
                    }
                }
            });
        }
    }

}
