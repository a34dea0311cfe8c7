/*
 * Turns an array of GameSimpleInfoBean into GameInfoBean objects on a background thread and hands
 * the list to a callback on the main thread. Each game gets a formatted size, its installed state,
 * a download record from the DAO (created if missing), whether it is running, and its discount.
 * The callback must be set before the task finishes, or the result is dropped.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.os.AsyncTask;

import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameSimpleInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a task that loads game info list in background thread.
 */
public class GameInfoLoadTask extends AsyncTask<GameSimpleInfoBean, Void, List<GameInfoBean>> {

    private DownloadFileDao repository;
    private GameLaunchHelper downloadHelper;
    private GameInfoConverter converter = new GameInfoConverter();
    private ResultCallback callback;

    public GameInfoLoadTask(Context context) {
        // The application context is passed to the DAO and helper so the task does not hold on to
        // an activity.
        repository = DaoFactory.createDownloadDao(context.getApplicationContext());
        downloadHelper = new GameLaunchHelper(context.getApplicationContext());
    }

    @Override
    protected List<GameInfoBean> doInBackground(GameSimpleInfoBean... params) {
        return toGameInfos(params);
    }

    /**
     * One output per input, in the same order; an empty array gives an empty list.
     */
    protected List<GameInfoBean> toGameInfos(GameSimpleInfoBean... beanArray) {
        List<GameInfoBean> gameInfoList = new ArrayList<>();
        for (GameSimpleInfoBean info : beanArray) {
            GameInfoBean gameInfo = converter.toGameInfo(info);
            gameInfo.setSize(FileAppUtil.formatSize(info.originalPackageSize));
            gameInfo.setInstalled(FileAppUtil.isAppInstalled(gameInfo.getPackageName()));
            DownloadBean downloadData = GameLaunchHelper.getOrCreateGameRecord(gameInfo, repository);
            // The record's availability copies the installed state, so setInstalled has to run
            // before this line.
            downloadData.setAvailable(gameInfo.isInstalled());
            // Completed here means the launch helper reports a running game for this entry.
            gameInfo.setDownloadCompleted(downloadHelper.getRunningGame(gameInfo) != null);
            gameInfo.setDownData(downloadData);
            gameInfo.setDiscount(info.discount);
            gameInfoList.add(gameInfo);
        }
        return gameInfoList;
    }

    @Override
    protected void onPostExecute(List<GameInfoBean> gameInfoBeans) {
        deliverResult(gameInfoBeans);
    }

    protected void deliverResult(List<GameInfoBean> gameInfoBeans) {
        if (callback != null) {
            callback.onResult(gameInfoBeans);
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void onResult(List<GameInfoBean> gameList);
    }
}
