/*
 * Shows downloaded or downloading games with a download button, a version and progress, and
 * deletes a game's download on confirmation. In bindItem, the delete button opens a confirm dialog
 * whose confirming button starts DeleteGameTask, which runs deleteGame off the main thread and
 * then refreshes the list. deleteGame resets unfinished download records, cancels the running
 * download and drops the controller's entries. It then removes the apk directory and the
 * manage-table rows, and takes the bean out of the shared data list. When no qualifying temp apk
 * remains, the registry is told to refresh index 0.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.dao.factory.DownloadManageDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.ApkDownButton;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DownloadController;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.res.AppResources;

import java.io.File;
import java.util.List;

public class GameDownloadAdapter extends CommonAdapter {

    /**
     * Created on the first delete only, then reused for later deletes.
     */
    private DownloadManageDao downloadDbHelper = null;
    /**
     * Field initialisers run after the superclass constructor, so this getActivity() call happens
     * after CommonAdapter has received the activity.
     */
    private DownloadFileDao dbHelper = DaoFactory.createDownloadDao(getActivity().getApplicationContext());

    public GameDownloadAdapter(Activity activity, AbsListView view, int layoutId, List<GameInfoBean> data) {
        super(activity, view, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder bh, Object item, int position) {
        bindItem(bh, (GameInfoBean) item, position);
    }

    protected void bindItem(ViewHolder bh, final GameInfoBean bean, int position) {
        final ApkDownButton btn_download = (ApkDownButton) bh.getView(AppResources.Id.download_app);

        btn_download.setForceShowInstall(true);
        btn_download.bindGame(bean, getActivity());

        bh.setText(AppResources.Id.tv_appname,bean.gameName);
        bh.setImageUrl(AppResources.Id.iv_game_icon, bean.logoPath);
        bh.setText(AppResources.Id.tv_downed_size,"版本:" + bean.version);
        // The progress bar and size text start hidden on every row, but updateProgress below still
        // sets the bar's value.
        bh.setVisible(AppResources.Id.pb_progressbar, false);
        bh.setVisible(AppResources.Id.tv_downed_and_all_size, false);

        // The game name is kept as the delete view's tag and read back into the dialog title.
        bh.setTag(AppResources.Id.delete, (Object) bean.gameName);
        bh.setOnClickListener(AppResources.Id.delete, new  View.OnClickListener(){
            @Override
            public void onClick(final  View view) {

                DialogUtil.showDownloadConfirm(getActivity(),"删除下载<b>"+view.getTag()+"</b>", "删除任务会同时删除本地下载的文件，是否确定要删除？", new UpdateAppDialog.UpdateListener() {
                    @Override
                    public void onButtonClick(int tag) {
                        // Only button tag 2 runs the deletion; any other tag leaves the download
                        // untouched.
                        if(tag == 2){
                            new DeleteGameTask().execute(bean);
                        }
                    }
                });
            }
        });

        bh.setOnClickListener(AppResources.Id.itemClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator activityNavigator = ActivityNavigator.getInstance();
                activityNavigator.openGameDetail(getActivity(), bean.id);
            }
        });
        //这里需要立即刷新一次
        refreshItem(bean);
        //初始化进度
        updateProgress(bean, bh);
    }

    //更新当前进度
    public void updateProgress(GameInfoBean bean, ViewHolder bh) {
        // State 4 fills the bar to 100. Any other state needs a positive file length before a
        // percentage is computed, which also keeps the division below from dividing by zero.
        if (bean.getDown_state() == 4) {
            bh.setProgress(AppResources.Id.pb_progressbar, 100);
        } else {
            DyLog.logDebug("jiazaizhong", "总长度" + bean.getFileLength());
            if (bean.getFileLength() > 0) {
                // The 100L literal makes the product long before dividing. For example, 3,000,000
                // of 12,000,000 bytes gives 3,000,000 × 100 / 12,000,000 = 25.
                int rate = (int) (bean.currentProgress * 100L / bean.fileLength);
                bh.setProgress(AppResources.Id.pb_progressbar, rate);
                DyLog.logDebug("jiazaizhong", "下载进度" + bean.currentProgress);
                DyLog.logDebug("jiazaizhong", "下载百分比" + rate);
            }
        }
    }
    /**
     * 删除游戏
     */
    private void deleteGame(GameInfoBean bean) {

        // A game without a package path is left as it is: no records, files or list entries
        // change.
        if (!TextUtils.isEmpty(GameLaunchHelper.getPackagePath(bean))) {
            String httpGamePkgPath = CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(bean));
            //这里先更新数据库再清除缓存数据
            if (!TextUtils.isEmpty(httpGamePkgPath)) {
                //通过路径去查询数据库混杂直接更新就好了
                List<DownloadBean> list = dbHelper.queryListByUrl(httpGamePkgPath);
                if (list!=null&&!list.isEmpty()){
                    for(DownloadBean downloadBean:list){
                        // Records in status 4 or 6 keep their status, and every other matching
                        // record is reset to 0 and written back. The delete-page broadcast goes
                        // out once per matching record, whatever its status.
                        if (downloadBean.getFileStatus() != 4
                                && downloadBean.getFileStatus() != 6) {//完成状态
                            downloadBean.setFileStatus(0);    //未下载
                            dbHelper.updateFile(downloadBean);
                            DyLog.logDebug("Tobin","GameDownloadAdapter 更新记录>>" + downloadBean);
                        }
                        //发多次
                        MimenoLancher.sendDeleteGamePageBroadcast(BaseApplication.getInstance(),bean.getPackageName());
                    }
                }
                //将当前任务从任务队列中移除
                DownloadManagerHolder.getInstance().cancel(httpGamePkgPath);
            }
            //这里应该要把其余下载的记录也一并删除---
            DownloadController.getInstance().removeDownloaderBean(GameLaunchHelper.getPackagePath(bean));
            // The controller's bean and listener are keyed by the raw package path, not by the
            // resolved http URL used for the database and the download manager.
            DownloadController.getInstance().removeFileDownloadListener(GameLaunchHelper.getPackagePath(bean));
            //再删除所有的文件
            String gameLocaPath = FileManager.getApkDir(bean.getPackageName());
            // Without an apk directory the method stops here, so the manage-table rows and the
            // list entry stay.
            if (TextUtils.isEmpty(gameLocaPath)) return;
            File gameDir = new File(gameLocaPath);
            DyLog.logDebug("Tobin","GameDownloadAdapter delete 下载目录>>"+gameDir);
            if (gameDir.exists()) {
                try {
                    // A failed directory delete is only printed, and the method goes on to delete
                    // the records.
                    FileManager.forceDeleteDirectory(gameDir);
                    DyLog.logDebug("Tobin","GameDownloadAdapter delete 结束exists>>"+gameDir.exists());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //删除数据库记录
            if(downloadDbHelper==null){
                downloadDbHelper = DaoFactory.createDownloadManageDao(getActivity().getApplicationContext());
            }
            downloadDbHelper.deleteByAppId(bean.id);
            // This edits the same data list the adapter displays. The view only reflects the
            // change after onDeleteFinished calls notifyDataSetChanged.
            data.remove(bean);
            //判断本地是否已经下载任务全部被删除，如果删除完就进行刷新列表
            if (allFilesDeleted(data)){
                refreshDownloadList();
            }
        }
    }

//===================================================删除游戏================================================================

    private class DeleteGameTask extends AsyncTask<GameInfoBean, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            LoadingDialogManager.getInstance().show(getActivity());
        }

        @Override
        protected Boolean doInBackground(GameInfoBean... params) {
            try {
                // Any exception from deleteGame or the status notice is swallowed and true is
                // returned, so the loading dialog is dismissed and the list refreshed in every
                // case.
                deleteGame(params[0]);
                ListenerRegistry.getInstance().notifyStatus(params[0].getPackageName());
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onDeleteFinished(result);
        }

        /**
         * Runs on the main thread after doInBackground; the result is not checked.
         */
        protected void onDeleteFinished(Boolean result) {
            LoadingDialogManager.getInstance().dismiss();
            notifyDataSetChanged();
        }
    }

    /**
     * 判断下载文件是否全部被删除
     */
    private boolean allFilesDeleted(List<GameInfoBean> gameInfoList) {
        // An empty or null list counts as all deleted.
        boolean deleted = true;
        if (gameInfoList != null && gameInfoList.size() > 0) {
            for (GameInfoBean gameInfoBean : gameInfoList) {
                // Only original packs ("1", any case) and showType 1 entries are checked. For
                // each, the method looks for the temp apk named from its version code and version,
                // with 1 as the last argument, inside the package's apk dir. One existing file
                // makes the result false. An empty apk dir path ends the scan and returns the
                // value reached so far.
                if ("1".equalsIgnoreCase(gameInfoBean.isOrignalPack) || gameInfoBean.getShowType() == 1) {
                    String localPath = FileManager.getApkDir(gameInfoBean.getPackageName());
                    if (TextUtils.isEmpty(localPath))
                        return deleted;
                    File filePath = new File(localPath, FileManager.getTempApkFileName(gameInfoBean.getVersionCode(),gameInfoBean.getVersion(),1));
                    if (filePath.exists()) {
                        deleted = false;
                        break;
                    }
                }
            }
        }
        return deleted;
    }

    private void refreshDownloadList() {
        // Asks the registry to reload index 0, passing false as its flag.
        ListenerRegistry.getInstance().notifyIndex(0, false);
    }

    @Override
    public void refreshData(Object itemData) {
        refreshItem((GameInfoBean) itemData);
    }

    /**
     * The body is empty, so refreshData and the refresh at bind time do nothing here.
     */
    public void refreshItem(GameInfoBean gameInfo){
    }
}
