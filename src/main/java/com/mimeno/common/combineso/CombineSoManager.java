package com.mimeno.common.combineso;

import android.content.Context;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GameBeanBuilder;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.combineso.engine.SoCombineCallback;
import com.mimeno.common.combineso.engine.SoCombineEngine;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 后台预合成 so：主界面在前台且连着 Wi-Fi 时，依次为下载管理列表中的游戏准备 so 库，
 * 这样启动游戏时不必再等合成。离开 Wi-Fi 或退出主界面时 stop，当前这个游戏做完后停下；
 * combine() 不看网络，立即做一轮。
 */
public class CombineSoManager {
    private static final String TAG = "CombineSoManager";
    /** Passed to the engine as its type; the engine only logs it. */
    private static final int TYPE_PRELOAD = 0;
    private static final long COMBINE_WAIT_MINUTES = 5;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicBoolean running = new AtomicBoolean(false);
    private Context context;

    private CombineSoManager() {
    }

    private static class InstanceHolder {
        private static final CombineSoManager INSTANCE = new CombineSoManager();
    }

    public static CombineSoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init() {
        context = BaseApplication.getInstance();
    }

    /**
     * Starts a pass on Wi-Fi only; a pass already running is left to go on.
     */
    public void start() {
        if (NetworkUtil.isWifi()) {
            startPass();
        }
    }

    public void stop() {
        running.set(false);
    }

    public void combine() {
        startPass();
    }

    private void startPass() {
        if (context == null) {
            init();
        }
        if (running.compareAndSet(false, true)) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        combineDownloadedGames();
                    } finally {
                        running.set(false);
                    }
                }
            });
        }
    }

    private void combineDownloadedGames() {
        List<GameInfoBean> games = DaoFactory.createDownloadManageDao(context).queryAll();
        for (GameInfoBean game : games) {
            if (!running.get()) {
                DyLog.logVerbose(TAG, "stopped");
                return;
            }
            combineAndWait(game);
        }
    }

    /**
     * One game at a time: waits for the engine's answer before the next, at most a few minutes
     * so that a run that never answers does not hold up the rest.
     */
    private void combineAndWait(final GameInfoBean game) {
        final CountDownLatch done = new CountDownLatch(1);
        SoCombineEngine.getInstance().combine(context, TYPE_PRELOAD, GameBeanBuilder.toLoadArgs(game, context), null,
                new SoCombineCallback() {
                    @Override
                    public void onSuccess() {
                        done.countDown();
                    }

                    @Override
                    public void onFailure(String reason) {
                        DyLog.logVerbose(TAG, game.getPackageName() + ": " + reason);
                        done.countDown();
                    }
                });
        try {
            done.await(COMBINE_WAIT_MINUTES, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
