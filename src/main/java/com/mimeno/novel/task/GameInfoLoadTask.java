/*
 * Converts CommonSimpleInfoBean arguments to GameInfoBeans on a background thread via AsyncTask,
 * then hands the list to a ResultCallback on the main thread. The callback must be set with
 * setListener before the task finishes, or the result is dropped.
 */
package com.mimeno.novel.task;

import android.content.Context;
import android.os.AsyncTask;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 *游戏异步加载  
 */

public class GameInfoLoadTask extends AsyncTask<CommonSimpleInfoBean, Integer, List<GameInfoBean>> {
    private BeanConverter converter = new BeanConverter();
    private ResultCallback listener;
    public GameInfoLoadTask(Context context) {
    }

    @Override
    protected List<GameInfoBean> doInBackground(CommonSimpleInfoBean... beans) {
        return convertBeans(beans);
    }

    @Override
    protected void onPostExecute(List<GameInfoBean> gameInfoBeans) {
        deliverResult(gameInfoBeans);
    }
    protected  List<GameInfoBean> convertBeans(CommonSimpleInfoBean... beans) {
        List<GameInfoBean> dataList = new ArrayList<>();
        // The output keeps the order and count of the arguments, and any null argument becomes a
        // null entry.
        for (CommonSimpleInfoBean sourceBean : beans) {
            dataList.add(converter.toGameInfo(sourceBean));
        }
        return dataList;
    }

    protected void deliverResult(List<GameInfoBean> gameInfos) {
        if (null != listener) {
            listener.onResult(gameInfos);
        }
    }

    public void setListener(ResultCallback callback) {
        this.listener = callback;
    }

    public interface ResultCallback {
        void onResult(List<GameInfoBean> gameInfos);
    }
}
