/*
 * Starts a game download after checking free space and the network, and asks for confirmation on
 * mobile data when an Activity is available to show a dialog. One shared instance is created on
 * first use through a holder class. download runs its checks on the caller's thread and posts
 * every toast, dialog and download start to a main-looper Handler. runDownload then starts the APK
 * download, saves the game record and raises the red-dot flag, in that order. saveGameInfo moves
 * the database write off to AsyncTaskUtil.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadManageDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.CustomAlertDialog;

/**
 * 游戏下载的启动过程.
 */

public class GameDownloadManager2 {

    private GameDownloadManager2(){}

    /**
     * Created lazily on the first download call and bound to the main looper; runDownload posts to
     * it, and only download reaches runDownload, so it is always set by then.
     */
    private Handler handler;

    public static GameDownloadManager2 getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void download(final Context context, final GameInfoBean gameInfo, final DownloadBean bean){
        // The download and the database work get the application context, so they are not tied to
        // a screen. The original context is kept only to decide whether a dialog can be shown.
        final Context applicationContext = context.getApplicationContext();
        if (handler == null) handler = new Handler(Looper.getMainLooper());

        //错误检测,包括空间不足,网络未连接
        if(!StorageUtil.hasEnoughSpace(bean.getFileSize())){//空间不足
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A dialog needs an Activity; any other context falls back to a toast.
                    if(context instanceof Activity) DialogUtil.showLowSpaceAlert(context, null);
                    else ToastUtil.getInstance().show("磁盘空间不足,请清理后重试");
                }
            });
            // With too little space the network is not checked at all and nothing is downloaded.
            return;
        }
        if (!NetworkUtil.isConnected()) {//未连网
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().show("网路链接已断开,请设置网路后再重试");
                }
            });
            return;
        }
        //无错误,在wifi和mobile中分别处理.
        if (NetworkUtil.isWifi()){
            // On Wi-Fi the download starts with no prompt.
            runDownload(applicationContext, gameInfo, bean);
        } else if(NetworkUtil.isMobile()) {
            // A connection that is neither Wi-Fi nor mobile falls through both branches, so
            // download returns without starting anything or telling the user.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CustomAlertDialog.ButtonClickListener listener = new CustomAlertDialog.ButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int which) {
                            // Only the button reported as 2 starts the download; any other button
                            // closes the prompt without downloading.
                            if (2 == which) {// 继续下载
                                runDownload(applicationContext, gameInfo, bean);
                            }
                        }
                    };
                    // Without an Activity there is no prompt, so a mobile-data download starts
                    // straight away.
                    if(context instanceof Activity) DialogUtil.createMobileDataPrompt(context, listener).show();
                    else runDownload(applicationContext, gameInfo, bean);
                }
            });
        }
    }

    private void runDownload(final Context context,
                             final GameInfoBean gameInfo,
                             final DownloadBean bean){
        handler.post(new Runnable() {
            @Override
            public void run() {
                //下载
                DownloadController.getInstance().startDownloadApk(context, bean);
                //保存数据
                saveGameInfo(context, gameInfo);
                //显示红点
                setRedDotShown();
            }
        });
    }

    private void saveGameInfo(final Context context, final GameInfoBean gameInfo){
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManageDao downloadManageDao = DaoFactory.createDownloadManageDao(context.getApplicationContext());
                // Deleting before inserting keeps one row per app id, so downloading the same game
                // again replaces its record instead of duplicating it.
                downloadManageDao.deleteByAppId(gameInfo.id);//先删除，后插入
                downloadManageDao.insert(gameInfo);
            }
        });
    }

    private void setRedDotShown(){
        // The stored preference keeps the red dot for later screens, and notifyFlag updates the
        // listeners that are already registered.
        GamePreferences.getInstance().put("isShowRed_at_Management", true);
        ListenerRegistry.getInstance().notifyFlag(true);
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, which yields exactly one
     * instance without explicit locking.
     */
    private static class SingletonHolder{
        private static final GameDownloadManager2 INSTANCE = new GameDownloadManager2();
    }
}
