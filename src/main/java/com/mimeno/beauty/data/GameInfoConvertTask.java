/*
 * Converts an array of GameSimpleInfoBean into GameInfoBean objects on a background thread with
 * GameInfoConverter, then hands the list to the caller's ResultListener on the main thread. If no
 * listener is set by the time the task finishes, the result is dropped.
 */
package com.mimeno.beauty.data;

import android.content.Context;
import android.os.AsyncTask;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.beauty.entity.GameSimpleInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GameInfoConvertTask extends AsyncTask {

    private GameInfoConverter converter;

    public GameInfoConvertTask(Context context) {
        converter = new GameInfoConverter();
    }

    @Override
    protected List<GameInfoBean> doInBackground(Object[] params) {
        // The cast needs execute to receive an actual GameSimpleInfoBean array; beans passed as
        // separate arguments would arrive as an Object array and fail the cast.
        return convertBeans((GameSimpleInfoBean[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((List<GameInfoBean>) result);
    }

    protected List<GameInfoBean> convertBeans(GameSimpleInfoBean... gameSimpleInfoBeans) {
        List<GameInfoBean> list = new ArrayList<>();
        for (GameSimpleInfoBean simpleInfoBean : gameSimpleInfoBeans) {
            // A null element converts to a null entry, so the list keeps one entry per input bean,
            // in input order.
            list.add(converter.convert(simpleInfoBean));
        }
        return list;
    }

    protected void deliverResult(List<GameInfoBean> resultList) {
        if (listener != null) {
            listener.onResult(resultList);
        }
    }

    private ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        public void onResult(List<GameInfoBean> gameInfoBeans);
    }

}
