package com.mimeno.app.market.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mimeno.app.market.callback.ClearCacheCallback;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.FileManager;

import java.io.File;

/**
 * Clears the run cache of the given games: each game's folder under the OBB path, where a game
 * keeps what it writes while it runs (parameter: the games). The callback hears of the start and
 * of the result on the worker thread.
 */
public class ClearCacheTask extends AsyncTask<GameInfoBean, Void, Boolean> {
    private final ClearCacheCallback callback;

    public ClearCacheTask(Context context, ClearCacheCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(GameInfoBean... games) {
        callback.onStart();
        try {
            for (GameInfoBean game : games) {
                if (game != null && !TextUtils.isEmpty(game.getPackageName())) {
                    FileManager.deleteRecursively(new File(FileManager.getObbPath(), game.getPackageName()));
                }
            }
        } catch (RuntimeException e) {
            callback.onFailure();
            return false;
        }
        callback.onSuccess();
        return true;
    }
}
