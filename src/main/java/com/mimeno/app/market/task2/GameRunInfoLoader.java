/*
 * Fetches run info for a numeric game id and starts the game through GameLaunchHelper. load
 * returns silently for an empty or non-digit id and shows a toast when offline. Otherwise it shows
 * a loading dialog over the current activity and requests the details. Success and failure both
 * dismiss the dialog. A failure, or a result without Data, ends in a not-found toast.
 */
package com.mimeno.app.market.task2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.data.paging.PageCallback;

public class GameRunInfoLoader {

    private Context context;
    private String gameId;

    public GameRunInfoLoader(Context context, String gameId) {
        this.context = context;
        this.gameId = gameId;
    }

    public void load() {
        // Example: "123" passes, while "" or "12a" returns with no feedback.
        if (TextUtils.isEmpty(gameId) || !TextUtils.isDigitsOnly(gameId)) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            // Toasts are posted to the main looper, so load and its callbacks may run off the main
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance().showToastRes(ResourceIds.Str.mimeno_game_str_no_network);
                }
            });
            return;
        }
        LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity(), false);
        HttpClient.getGameRunInfo(gameId, new PageCallback<CommonGameDataDetail>() {
            @Override
            public void onSuccess(CommonGameDataDetail result) {
                handleGameDetail(result);
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String strMsg, boolean isNetError) {
                LoadingDialogManager.getInstance().dismiss();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance().showToast("未找到相关信息");
                    }
                });
            }

            private void handleGameDetail(CommonGameDataDetail gameData) {
                // The dialog is dismissed before branching, so it closes whether or not the game
                // starts.
                LoadingDialogManager.getInstance().dismiss();
                if (gameData != null && gameData.Data != null) {
                    GameLaunchHelper helper = new GameLaunchHelper(context);
                    helper.startGame(gameData.Data, false);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().showToast("未找到相关信息");
                        }
                    });
                }
            }
        });
    }
}
