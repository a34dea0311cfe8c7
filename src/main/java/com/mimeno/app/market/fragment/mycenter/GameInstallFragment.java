/*
 * Lists installed games that have pending updates. onResume chooses how to load them. If
 * InstalledGameManager already holds pending updates, InstalledGamesTask turns them into one entry
 * per package and replaces the adapter contents when it finishes. Otherwise UpdateCheckTask starts
 * a scan whose callback builds entries one at a time and publishes them as progress. Both paths
 * keep only show type 1 updates whose package is still installed and whose upload parameter's
 * first dash-separated segment decrypts to digits. A registered package listener removes
 * uninstalled games, and initialLoadDone decides when an empty adapter switches the empty view to
 * its no-games text.
 */
package com.mimeno.app.market.fragment.mycenter;

import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.adapter.GameManagerAdapter;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.task.ClearPackageTask;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.entity.gameupdate.UpdateInfoBean;
import com.mimeno.common.gameupdate.InstalledGameManager;
import com.mimeno.common.gameupdate.ScanCallback;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GameInstallFragment extends BaseFragment {

    private ListView listView;
    private CommonEmptyView emptyView;
    private GameManagerAdapter gameAdapter;
    private CommonTitleView titleView;

    /**
     * Becomes true when either task finishes or the scan task is cancelled, and is never reset.
     * Until then the adapter observer ignores changes, so the empty text is not shown while the
     * first load is still running.
     */
    private boolean initialLoadDone;
    private PackageChangeListener packageListener;
    /**
     * The latest scan task. Resume and retry cancel it before replacing it, so only one scan's
     * callbacks keep publishing entries.
     */
    private UpdateCheckTask checkTask;

    @Override
    public View createView() {
        return View.inflate(getActivity(), AppResources.Layout2.mimeno_activity_game_manager, null);
    }

    @Override
    protected void initData() {
        initViews();
        initListeners();

        List<GameInfoBean> gameList = new ArrayList<>();
        gameAdapter = new GameManagerAdapter(getActivity(),listView, AppResources.Layout2.mimeno_item_manager_game, gameList);
        listView.setAdapter(gameAdapter);

        // Runs on each adapter change, such as a clear or a removal. The empty-view update is
        // posted to the view, so it runs on the UI thread whichever thread notified the adapter.
        gameAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (!initialLoadDone) {
                    return;
                }
                if (gameAdapter.isEmpty() && emptyView != null) {
                    emptyView.post(new Runnable() {
                        public void run() {
                            emptyView.setStatus(2);
                            emptyView.setShowText("没有要管理的游戏");
                        }
                    });
                }
            }
        });
    }

    private void initViews() {
        listView = (ListView) findView(AppResources.Id.lv_game_manager);
        emptyView = (CommonEmptyView) findView(AppResources.Id.empty_view);
        titleView = (CommonTitleView) findView(AppResources.Id.game_manager_title);
        titleView.setVisibility(View.GONE);
    }

    private void initListeners() {
        emptyView.setOnEmptyRefreshClickListener(new RetryListener());
        packageListener = new PackageChangeListener();
        // Registered with the shared registry here and removed in onDestroy, so uninstall events
        // reach this fragment for its whole life after initData.
        ListenerRegistry.getInstance().addStatusListener(packageListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are only reported while the fragment is resumed; onResume and onPause
        // report the rest, so a start or end event is not recorded twice.
        if (isResumed()){
            recordPageVisibility(isVisibleToUser,true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page reloads the list. With no cached pending
        // updates a fresh scan replaces any running one; otherwise the cached set is converted in
        // the background.
        Set<UpdateInfoBean> updateInfoBeans = InstalledGameManager.getInstance().getPendingUpdates();
        if (null == updateInfoBeans || updateInfoBeans.size() == 0) {
            if (null != checkTask) {
                checkTask.cancelTask();
            }
            checkTask = new UpdateCheckTask();
            checkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new InstalledGamesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (getUserVisibleHint()){
            recordPageVisibility(true,false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()){
            recordPageVisibility(false,false);
        }
    }

    /**
     * useCache is not read. Start and end events are keyed by this class's name.
     */
    public void recordPageVisibility(boolean isShow, boolean useCache){
        if (isShow) {
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(packageListener != null) {
            ListenerRegistry.getInstance().removeStatusListener(packageListener);
            packageListener = null;
        }

        if(checkTask != null){
            checkTask.cancelTask();
            checkTask = null;
        }
    }


    /**
     * Removes the first entry whose package name matches, then notifies the adapter and updates
     * the empty view on the UI thread. An empty package name returns before any change. If
     * getActivity() is null the entry is removed but the adapter is not notified.
     */
    private void removeUninstalledGame(String packageName) {
        DyLog.logDebug("Grant", "卸载监听packName>>" + packageName);
        if (TextUtils.isEmpty(packageName)){
            return;
        }
        // The adapter's backing list is edited directly, so none of the adapter's own
        // notifications fire; notifyDataSetChanged below refreshes the list.
        Iterator<GameInfoBean> iter = gameAdapter.data.iterator();
        while (iter.hasNext()) {
            GameInfoBean game = iter.next();
            if(game.packageName.equals(packageName)){
                try {
                    iter.remove();
                    DyLog.logDebug("Grant", "卸载监听删除页面记录>>" + String.valueOf(game));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    gameAdapter.notifyDataSetChanged();
                    if (gameAdapter.isEmpty()) {
                        emptyView.setStatus(2);
                        emptyView.setShowText("没有要管理的游戏");
                    }
                }
            });
        }
    }

    /**
     * Retry always rescans rather than using cached updates, and cancels any running scan first.
     */
    private class RetryListener implements CommonEmptyView.EmptyRefreshListener {
        @Override
        public void onEmptyRefresh() {
            if (null != checkTask){
                checkTask.cancelTask();
            }
            checkTask = new UpdateCheckTask();
            checkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }



    private class InstalledGamesTask extends AsyncTask<Object, Void, List<GameInfoBean>> {

        @Override
        protected void onPreExecute() {
            // Shows the empty view with status 1 and hides the list until onPostExecute fills it.
            emptyView.setStatus(1);
            listView.setVisibility(View.GONE);
        }

        @Override
        protected List<GameInfoBean> doInBackground(Object... params) {
            return loadInstalledGames(params);
        }

        @Override
        protected void onPostExecute(List<GameInfoBean> gameInfoBeans) {
            showInstalledGames(gameInfoBeans);
        }

        protected List<GameInfoBean> loadInstalledGames(Object... params) {
            // Reads the pending updates again in the background. If the set has become empty since
            // onResume checked it, null is returned and showInstalledGames shows the empty text.
            Set<UpdateInfoBean> updateInfoBeans = InstalledGameManager.getInstance().getPendingUpdates();
            if (null == updateInfoBeans || updateInfoBeans.size() == 0) {
                DyLog.logDebug("Grant", "游戏管理,no installed data");
                return null;
            }
            // Groups candidates per package into TreeSets ordered by GameInfoComparator. Entries
            // with the same package and show type collapse to one, and the set's first element is
            // the one with the lowest "package-showType" key.
            Map<String, Set<GameInfoBean>> supportedGames = new HashMap<>();
            List<GameInfoBean> data = new ArrayList<>();
            for (UpdateInfoBean bean : updateInfoBeans){
                DyLog.logDebug("Grant", "游戏管理,data=>>" + String.valueOf(bean));
                String uploadParam = bean.getUploadParam();
                if (TextUtils.isEmpty(uploadParam)){
                    continue;
                }
                // Only show type 1 goes on. Updates whose package is no longer installed are
                // skipped just below.
                if (bean.getShowType() != 1) {
                    continue;
                }
                String sourceDir = null;
                if (bean.getShowType() == 1){
                    if (!FileAppUtil.isAppInstalled(bean.getPackageName())){
                        DyLog.logDebug("Grant", "游戏管理,原包未安装=>>" + String.valueOf(bean));
                        continue;
                    }
                    try {
                        // If the lookup throws, sourceDir stays null and the entry is still added
                        // with a null install path.
                        sourceDir = getContext().getApplicationContext().getPackageManager().getApplicationInfo(bean.getPackageName(), 0).sourceDir;
                    } catch (Exception e) {}
                }
                // Only the segment before the first dash is decrypted; for "abc-def" that is
                // "abc". An empty decrypted string passes isDigitsOnly but makes parseInt throw,
                // as does a number too large for an int. The catch below then drops the update.
                String[] gameIdSplit = uploadParam.split("-");
                if(gameIdSplit.length > 0) {
                    try {
                        String decrypt = DesCipher.decryptDefault(gameIdSplit[0]);
                        if (TextUtils.isDigitsOnly(decrypt)) {
                            int gameid = Integer.parseInt(decrypt);
                            DyLog.logDebug("Grant", "游戏管理,gameIdStr=" + gameIdSplit[0] + ",gameid=>>" + gameid);
                            GameInfoBean installResult = new GameInfoBean();
                            Set<GameInfoBean> infoBeanSet = supportedGames.get(bean.getPackageName());
                            if (null == infoBeanSet) {
                                infoBeanSet = new TreeSet<>(new GameInfoComparator());
                                supportedGames.put(bean.getPackageName(), infoBeanSet);
                            }
                            // These ids come from bean.getGameId(), not from the decrypted number.
                            // A non-numeric id makes parseInt throw, and the catch below drops the
                            // update.
                            installResult.setGameId(Integer.parseInt(bean.getGameId()));
                            installResult.setId(bean.getGameId());
                            installResult.setPackageName(bean.getPackageName());
                            installResult.setShowType(bean.getShowType());
                            installResult.setVersion(bean.getVersionName());
                            installResult.setVersionCode(bean.getVersionCode());
                            // Writes the resolved path back onto the update bean, then copies it
                            // into the entry as its install path.
                            bean.setOldFilePath(sourceDir);
                            installResult.setInstall_Path(bean.getOldFilePath());

                            installResult.originalPackagePath = installResult.getInstall_Path();
                            if (bean.getShowType() == 2) {
                                installResult.compressPackagePath = installResult.getInstall_Path();
                            } else if (bean.getShowType() == 3) {
                                installResult.onlinePackagePath = installResult.getInstall_Path();
                            }
                            infoBeanSet.add(installResult);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // Each package yields exactly one list entry, the first of its sorted set. When that
            // entry has show type 1 and the set holds more than one entry, a ClearPackageTask for
            // the package is started on the main handler.
            for (Set<GameInfoBean> beans: supportedGames.values()){
                if (beans.isEmpty()){
                    continue;
                }
                final GameInfoBean infoBean = beans.iterator().next();
                data.add(infoBean);
                if (infoBean.getShowType() == 1 && beans.size() > 1){
                    BaseApplication.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            DyLog.logDebug("Grant", "游戏管理,启动删除在线、压缩包的任务" + infoBean.getPackageName());
                            new ClearPackageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, infoBean.getPackageName());
                        }
                    });
                }
            }
            return data;
        }

        protected void showInstalledGames(List<GameInfoBean> gameInfoBeans) {
            // Set before the adapter is touched, so the observer reacts to the clear and addAll.
            // On a null or empty result the adapter keeps its old contents and the empty text is
            // shown.
            initialLoadDone = true;
            if (null != gameInfoBeans && !gameInfoBeans.isEmpty()) {
                gameAdapter.clear();
                gameAdapter.addAll(gameInfoBeans);
                emptyView.setStatus(4);
                listView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setStatus(2);
                emptyView.setShowText("没有要管理的游戏");
            }
        }

    }

    /**
     * Scan results reach the adapter through the main handler, then an AsyncTaskUtil worker, then
     * publishProgress. An entry can therefore arrive after onCheckFinished has already shown the
     * empty text, and addGameItem then makes the list visible again.
     */
    private class UpdateCheckTask extends AsyncTask<Object, GameInfoBean, Void> {

        private ScanCallback scanCallback;
        /**
         * Written on the UI thread by cancelTask and onCancelled, and read by the scan callback
         * and its hops on other threads, hence volatile. The scan callback reports this flag
         * through its isCancelled method.
         */
        private volatile boolean cancelled = false;

        @Override
        protected void onPreExecute() {
            emptyView.setStatus(1);
            listView.setVisibility(View.GONE);
            // Clears the adapter first, so the list is rebuilt from this scan's results only.
            gameAdapter.clear();
        }

        @Override
        protected Void doInBackground(final Object... params) {
            return checkGames(params);
        }

        @Override
        protected void onProgressUpdate(GameInfoBean... values) {
            addGameItem(values);
        }

        @Override
        protected void onCancelled() {
            cancelled = true;
            // AsyncTask calls onCancelled instead of onPostExecute, so the load is also marked
            // done here; otherwise the observer would stay gated.
            initialLoadDone = true;
            DyLog.logDebug("Grant", "checkFromSystem onCancelled");
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onCheckFinished(aVoid);
        }

        protected void addGameItem(GameInfoBean... gameInfoBeans) {
            if (cancelled){
                return;
            }
            // An entry the adapter already holds, as judged by containsBean, is dropped, so a
            // package reported more than once adds a single row.
            if (gameAdapter.containsBean(gameInfoBeans[0])) {
                return;
            }
            gameAdapter.add(gameInfoBeans[0]);
            emptyView.setStatus(4);
            listView.setVisibility(View.VISIBLE);
        }

        protected void onCheckFinished(Void aVoid) {
            initialLoadDone = true;
            if (gameAdapter.isEmpty()) {
                emptyView.setStatus(2);
                emptyView.setShowText("没有要管理的游戏");
            }
        }

        protected Void checkGames(Object... params) {
                // isCancelled lets the scan stop early. onAppFound checks the flag again at each
                // hop because cancellation can happen between them.
                scanCallback = new ScanCallback() {
                    @Override
                    public boolean isCancelled() {
                        return cancelled;
                    }

                    @Override
                    public void onAppFound(final UpdateInfoBean info) {
                        if (cancelled){
                            return;
                        }
                        BaseApplication.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (cancelled){
                                    return;
                                }
                                AsyncTaskUtil.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (cancelled){
                                            return;
                                        }
                                        DyLog.logDebug("Grant", "游戏管理,data=>>" + String.valueOf(info));
                                        String uploadParam = info.getUploadParam();
                                        if (TextUtils.isEmpty(uploadParam)){
                                            return;
                                        }
                                        if (info.getShowType() != 1) {
                                            return;
                                        }
                                        String sourceDir = null;
                                        if (info.getShowType() == 1){
                                            if (!FileAppUtil.isAppInstalled(info.getPackageName())){
                                                DyLog.logDebug("Grant", "游戏管理,原包未安装=>>" + String.valueOf(info));
                                                return;
                                            }
                                            try {
                                                sourceDir = getContext().getApplicationContext().getPackageManager().getApplicationInfo(info.getPackageName(), 0).sourceDir;
                                            } catch (Exception e) {
                                                DyLog.logException("FindTaskOnebyOne", e);
                                            }
                                        }
                                        String[] gameIdSplit = uploadParam.split("-");
                                        if(null != gameIdSplit && gameIdSplit.length > 0) {
                                            try {
                                                String decrypt = DesCipher.decryptDefault(gameIdSplit[0]);
                                                if (TextUtils.isDigitsOnly(decrypt)) {
                                                    int gameid = Integer.parseInt(decrypt);
                                                    DyLog.logDebug("Grant", "游戏管理,gameIdStr=" + gameIdSplit[0] + ",gameid=>>" + gameid);
                                                    GameInfoBean installResult = new GameInfoBean();
                                                    // Unlike InstalledGamesTask, the ids here come from
                                                    // the decrypted number.
                                                    installResult.setGameId(gameid);
                                                    installResult.setId(gameid+"");
                                                    installResult.setPackageName(info.getPackageName());
                                                    installResult.setShowType(info.getShowType());
                                                    installResult.setVersion(info.getVersionName());
                                                    installResult.setVersionCode(info.getVersionCode());
                                                    info.setOldFilePath(sourceDir);
                                                    installResult.setInstall_Path(info.getOldFilePath());

                                                    installResult.originalPackagePath = installResult.getInstall_Path();
                                                    // Called from the AsyncTaskUtil worker;
                                                    // onProgressUpdate then runs addGameItem on the UI
                                                    // thread. Each published entry also starts a
                                                    // ClearPackageTask for its package from the main
                                                    // handler.
                                                    publishProgress(installResult);
                                                    BaseApplication.getInstance().getHandler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            DyLog.logDebug("Grant", "游戏管理,启动删除在线、压缩包的任务" + info.getPackageName());
                                                            new ClearPackageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, info.getPackageName());
                                                        }
                                                    });
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                };
                // The scan is given the application context and the callback above. doInBackground
                // returns null as soon as scanGames returns.
                InstalledGameManager.getInstance().scanGames(getContext().getApplicationContext(), false, scanCallback);
            return null;
        }

        /**
         * The flag is set before cancel(true), so the callback and its queued hops stop even if
         * the AsyncTask has already finished. cancel(true) also interrupts the worker thread if it
         * is running.
         */
        public void cancelTask() {
            cancelled = true;
            cancel(true);
        }
    }

    private class PackageChangeListener implements ListenerRegistry.StatusListener {
        @Override
        public void onStatus(boolean packageChangeState, String packName){
            DyLog.logDebug("Grant", "app安装/卸载监听");
            // Only uninstall events (state false) are handled; installs are ignored.
            if(!packageChangeState){
                DyLog.logDebug("Grant", "app卸载监听");
                removeUninstalledGame(packName);
            }
        }

        @Override
        public void onStatusText(String statusText) {

        }
    }

    /**
     * Orders entries by "packageName-showType" without regard to case. For example, "com.x-1"
     * sorts before "com.x-3", so the show type 1 entry comes first. Keys that differ only in case
     * compare equal, and the TreeSet keeps the first one added.
     */
    private static class GameInfoComparator implements Serializable,Comparator<GameInfoBean> {

        @Override
        public int compare(GameInfoBean gameInfoBean, GameInfoBean t1) {
            String s1 = gameInfoBean.getPackageName() + "-" + gameInfoBean.getShowType();
            String s2 = t1.getPackageName() + "-" + t1.getShowType();
            return s1.compareToIgnoreCase(s2);
        }
    }
}
