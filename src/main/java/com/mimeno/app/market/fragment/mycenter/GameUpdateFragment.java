/*
 * Lists downloaded game update APKs and drops any that are stale, and removes an entry once its
 * package reports a successful install. initData finds the views, builds the adapter on updateList
 * and starts LoadUpdatesTask. That task filters the stored records on a background thread in
 * loadUpdateList and hands the rest to showUpdates on the UI thread. An InstallListener is
 * registered in initData and removed in onDestroy. Page-view statistics start and end from the
 * visibility hint together with resume and pause.
 */
package com.mimeno.app.market.fragment.mycenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.ApkUpdateAdapter;
import com.mimeno.app.market.dao.factory.BuildUpNewApkDao;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.Md5Utils2;
import com.mimeno.common.entity.gameupdate.BuildUpNewApk;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameUpdateFragment extends BaseFragment{

    private ListView listView;
    private CommonEmptyView emptyView;
    private ApkUpdateAdapter adapter;
    /**
     * The adapter is built on this list, and later loads replace its contents through
     * adapter.clear and addAll.
     */
    private List<BuildUpNewApk> updateList = new ArrayList<>();

    private InstallListener installListener;

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout2.mimeno_activity_game_update, null);
    }

    private void initViews() {
        CommonTitleView titleView = (CommonTitleView) findView(AppResources.Id.game_update_title);
        titleView.setVisibility(View.GONE);
        listView = (ListView) findView(AppResources.Id.lv_game_update);
        emptyView = (CommonEmptyView) findView(AppResources.Id.empty_view);
    }

    private void bindListeners() {
        emptyView.setOnEmptyRefreshClickListener(new EmptyRefreshListener());
    }

    private void setupAdapter() {
        adapter = new ApkUpdateAdapter(getActivity(), listView, AppResources.Layout2.mimeno_item_update_game, updateList);
        listView.setAdapter(adapter);
        // Each change that leaves the adapter empty sets status 2, including the case where
        // InstallListener removes the last item.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (adapter.isEmpty()) {
                    emptyView.setStatus(2);
                }
            }
        });
    }

    @Override
    protected void initData() {
        initViews();
        bindListeners();
        setupAdapter();

        emptyView.setShowText(AppResources.StringRes2.mimeno_ptrlistview_gameupdate_nodata);
        // Status 2 with the no-data text is shown first; LoadUpdatesTask.onPreExecute then
        // switches the view to status 1 while loading.
        emptyView.setStatus(2);

        // This has to run after setupAdapter, because onPostExecute writes into adapter.
        new LoadUpdatesTask().execute();

        // 注册安装结果的监听,安装成功后删除对应的更新信息
        installListener = new InstallListener();
        // Kept in a field so that onDestroy can unregister this same instance.
        ListenerRegistry.getInstance().addStatusListener(installListener);
    }

    /**
     * Returns the stored update records that still apply. Each record is kept only if its package
     * is installed, its new APK file exists, and the MD5 of that file differs from the installed
     * APK. Kept records also get the installed version name and the new file size. If queryAll
     * throws, the initial empty list is returned. If it returns null, null is returned, and
     * showUpdates treats that as empty.
     */
    private List<BuildUpNewApk> loadUpdateList() {
        BuildUpNewApkDao buildUpNewApkDao = DaoFactory.createBuildUpNewApkDao(getContext().getApplicationContext());

        List<BuildUpNewApk> buildUpNewApks = new ArrayList<>();
        try {
            buildUpNewApks = buildUpNewApkDao.queryAll();
            if(buildUpNewApks != null && buildUpNewApks.size() > 0){
                // An explicit iterator is used so removeUpdateApk can delete the current element
                // during the loop.
                Iterator<BuildUpNewApk> iterator = buildUpNewApks.iterator();
                PackageManager packageManager = getContext().getApplicationContext().getPackageManager();

                while(iterator.hasNext()){
                    BuildUpNewApk buildUpNewApk = iterator.next();
                    try {
                        ApplicationInfo appInfo = packageManager.getApplicationInfo(buildUpNewApk.getPackageName(), 0);
                        PackageInfo packInfo = packageManager.getPackageInfo(buildUpNewApk.getPackageName(), 0);
                        buildUpNewApk.setCurrentVersionName(packInfo.versionName);

                        File oldFile = new File(appInfo.sourceDir);
                        File newFile = new File(buildUpNewApk.getNewApkPath());
                        if(newFile.exists()) {
                        	// The size is recorded before the MD5 check, so it is set even on
                        	// records that are about to be dropped.
                        	buildUpNewApk.setNewFileSize(newFile.length());
                            //md5比较两个apk NEW APK和当前OLD APK一致，删除自己在数据库中的记录以及apk文件
                            if (Md5Utils2.md5File(oldFile).equalsIgnoreCase(Md5Utils2.md5File(newFile))) {
                                removeUpdateApk(buildUpNewApkDao, iterator, buildUpNewApk);
                            }
                        }else{
                            // There is no downloaded file, so the record cannot be installed and
                            // is removed.
                            removeUpdateApk(buildUpNewApkDao, iterator, buildUpNewApk);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // 应用程序更新包未安装
                        e.printStackTrace();
                        // getApplicationInfo or getPackageInfo throws when the package is not
                        // installed, so the record is dropped.
                        removeUpdateApk(buildUpNewApkDao, iterator, buildUpNewApk);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buildUpNewApks;
    }

    /**
     * Removes the record from the list being iterated, deletes it from the database, and deletes
     * the APK file when the "is_delete_apk" preference is true (the default is true).
     * iterator.remove runs first, so the entry leaves the returned list even if the DAO or file
     * deletion throws. Such exceptions are ignored.
     */
    private void removeUpdateApk(BuildUpNewApkDao buildUpNewApkDao,
                                 Iterator<BuildUpNewApk> iterator,
                                 BuildUpNewApk buildUpNewApk) {
        try {
            iterator.remove();
            buildUpNewApkDao.delete(buildUpNewApk);
            if (CommonPrefs.getInstance().getOrDefault("is_delete_apk", Boolean.valueOf(true)).booleanValue()) {
                FileManager.deleteFileSafely(new File(buildUpNewApk.getNewApkPath()));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener registered in initData. Nulling the field makes a second
        // onDestroy a no-op.
        if (installListener != null) {
            ListenerRegistry.getInstance().removeStatusListener(installListener);
            installListener = null;
        }
    }

    /**
     * onPreExecute shows status 1 and hides the list on the UI thread. doInBackground calls
     * loadInBackground, which calls loadUpdateList. onPostExecute passes the result to
     * showUpdates.
     */
    private class LoadUpdatesTask
            extends AsyncTask<Object, Object, List<BuildUpNewApk>> {

        @Override
        protected List<BuildUpNewApk> doInBackground(Object ... params) {
            return loadInBackground(params);
        }

        @Override
        protected void onPostExecute(List<BuildUpNewApk> result) {
            showUpdates(result);
        }

        @Override
        protected void onPreExecute() {
            emptyView.setStatus(1);
            listView.setVisibility(View.GONE);
        }

        protected List<BuildUpNewApk> loadInBackground(Object... args) {
            return loadUpdateList();
        }

        /**
         * An empty or null result keeps the list hidden from onPreExecute and shows status 2 with
         * the no-data text. Otherwise the adapter contents are replaced, status becomes 4 and the
         * list is shown.
         */
        protected void showUpdates(List<BuildUpNewApk> data) {
            if (data == null || data.isEmpty()) {
                emptyView.setStatus(2);
                emptyView.setShowText(AppResources.StringRes2.mimeno_ptrlistview_gameupdate_nodata);
            } else {
                adapter.clear();
                adapter.addAll(data);
                emptyView.setStatus(4);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    private class EmptyRefreshListener implements CommonEmptyView.EmptyRefreshListener {
        @Override
        public void onEmptyRefresh() {
            // Each tap on the empty view's refresh starts a new LoadUpdatesTask.
            new LoadUpdatesTask().execute();
        }
    }

    private class InstallListener implements ListenerRegistry.StatusListener {
        @Override
        public void onStatusText(String packageName) {

        }

        @Override
        public void onStatus(boolean isInstalled, String packageName) {
            // 监听安装的结果，适时进行删除操作
            Iterator<BuildUpNewApk> iterator = adapter.data.iterator();
            while (iterator.hasNext()) {
                BuildUpNewApk apk = iterator.next();
                if (isInstalled
                        && packageName != null
                        && apk != null
                        && packageName.equalsIgnoreCase(apk.getPackageName())) {
                    BuildUpNewApkDao buildUpNewApkDao = DaoFactory.createBuildUpNewApkDao(getContext().getApplicationContext());
                    try {
                        buildUpNewApkDao.delete(apk);
                        iterator.remove();
                        adapter.notifyDataSetChanged();
                        int isShowRed = GamePreferences.getInstance().getOrDefault("isShowRed_at_Management_update", 0);
                        // The pre-decrement stores and tests the new value. For example, a counter
                        // of 1 becomes 0, which triggers notifyIndex(2, false). A missing counter
                        // defaults to 0 and becomes -1, which also triggers it.
                        GamePreferences.getInstance().put("isShowRed_at_Management_update", Integer.valueOf(--isShowRed));
                        if (isShowRed <= 0) {
                            ListenerRegistry.getInstance().notifyIndex(2, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracking happens here only when the fragment is resumed. Otherwise onResume and onPause
        // handle it, so a hint change while paused is not counted twice.
        if (isResumed()) trackPageView(isVisibleToUser, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            trackPageView(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            trackPageView(false, false);
        }
    }

    /**
     * A true argument starts a page-view record and false ends it. Both use the class name as the
     * page name.
     */
    public void trackPageView(boolean userVisibleHint, boolean adjustmentThreshold) {
        if(userVisibleHint) {
            StatisticsManager.get().onPageStart(this.getContext(), "", this.getClass().getName());
        }  else {
            StatisticsManager.get().onPageEnd(this.getContext(), this.getClass().getName());
        }
    }
}
