/*
 * Android service that finds updates for installed games and feeds them to a GameUpdateProcessor.
 * onCreate registers a network listener, starts a HandlerThread, requests the update list once and
 * starts a storage check. The request runs in the background: it scans installed apps, takes the
 * installed update set, skips when that set is empty or the network is down, then uploads it. A
 * non-empty reply lazily creates the processor on the thread's looper and enqueues the filtered
 * entries. hasUpdateData is set on success and cleared on failure or disconnect, and a WiFi
 * connection repeats the request only while it is false.
 */
package com.mimeno.common.gameupdate;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.os.IBinder;

import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.task.DeviceStorageCheckTask;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.entity.gameupdate.GameUpdateInfoSC;
import com.mimeno.common.entity.gameupdate.UpdateInfoBean;
import com.mimeno.data.paging.PageCallback;

import java.util.Set;

public class GameUpdateService extends Service {

    /**
     * This flag is written by the request callbacks and read and written by the network listener,
     * which may run on different threads; volatile makes each write visible to the next check.
     */
    private volatile boolean hasUpdateData = false;             //是否有游戏更新列表
    private NetworkListener networkListener;                     //网络监听
    private GameUpdateProcessor updateTask;                             //游戏包更新处理任务
    private HandlerThread handlerThread;                        //处理游戏更新的线程

    @Override
    public void onCreate() {
        super.onCreate();

        DyLog.logDebug("GrantGameUpdate", "启动游戏更新处理服务++++++++++++++++++++++" + hashCode());

        networkListener = new NetworkListener();
        //注册网络监听
        ListenerRegistry.getInstance().addNetworkLoginListener(networkListener);

        // The thread is started before the first request, so its looper already exists when a
        // success callback builds the processor from it.
        handlerThread = new HandlerThread("GameUpdateService-HandlerThread");
        handlerThread.start();

        // 获取游戏更新列表
        requestGameUpdateList();

        // 检查设备存储
        new DeviceStorageCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing extra happens per start command, because all the work is kicked off once in
        // onCreate.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is unregistered first, so network changes stop starting new requests while
        // the rest is torn down.
        if (networkListener != null) {
            ListenerRegistry.getInstance().removeNetworkLoginListener(networkListener);
            networkListener = null;
        }

        if (handlerThread != null) {
            // quit() stops the looper and discards messages still queued; nulling the field makes
            // a late success callback skip creating a new processor, because of the handlerThread
            // != null check there.
            handlerThread.quit();
            handlerThread = null;
        }

        if (updateTask != null) {
            // The processor is released and nulled last, after its looper has been told to quit.
            updateTask.release();
            updateTask = null;
        }

        DyLog.logDebug("GrantGameUpdate", "停止游戏更新处理服务++++++++++++++++++++++" + hashCode());
    }

    /**
     * Runs the whole scan, upload and reply handling off the calling thread through AsyncTaskUtil;
     * the early returns leave hasUpdateData unchanged.
     */
    private void requestGameUpdateList() {
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                // 扫描已安装的应用信息
                InstalledGameManager.getInstance().scanGames(getApplicationContext(), false, null);

                // 获取已安装游戏APP信息
                final Set<UpdateInfoBean> installedUpdates = InstalledGameManager.getInstance()
                        .getInstalledUpdates(getApplicationContext());

                // With no installed entries there is nothing to upload, so no request is sent.
                if (installedUpdates == null || installedUpdates.size() == 0) {
                    DyLog.logDebug("Grant", "GrantGameUpdate,no installed data");
                    return;
                }
                // 网络如果不可用,直接返回,不去获取更新列表
                if (!NetworkUtil.isNetworkAvailable()) {
                    return;
                }
                // 上传数据，获取游戏更新列表
                HttpClient.getGameUpdateList(UpdateInfoUtils.joinUploadParams(installedUpdates),
                        new PageCallback<GameUpdateInfoSC>() {
                            @Override
                            public void onSuccess(GameUpdateInfoSC t) {
                                handleGameUpdateList(t);
                            }

                            public void handleGameUpdateList(GameUpdateInfoSC t) {
                                DyLog.logDebug("GrantGameUpdate", "获取成功++++++++++++++++++++++");
                                // A reply with null or empty Data leaves hasUpdateData unchanged
                                // and enqueues nothing.
                                if (t != null && t.Data != null && t.Data.size() > 0) {
                                    // Setting the flag stops a later WiFi connection from fetching
                                    // the list again while this batch is being handled.
                                    hasUpdateData = true;
                                    DyLog.logDebug("GrantGameUpdate", "获取成功++++++++++++++++++++++t.Data.size=" + t.Data.size());
                                    if (updateTask == null && handlerThread != null) {
                                        // The processor is created once, on the first non-empty
                                        // reply, and later replies enqueue into the same instance
                                        // as long as it has not been released.
                                        updateTask = new GameUpdateProcessor(getBaseContext(), handlerThread.getLooper());
                                    }
                                    if (updateTask != null) {
                                        //过滤更新列表中已下载的数据
                                        updateTask.enqueue(UpdateInfoUtils.filterUpdatesByOld(installedUpdates, t.Data));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable error, int errorNo, String strMsg, boolean isSystemError) {
                                DyLog.logDebug("GrantGameUpdate", "获取失败++++++++++++++++++++++" + "errorNo=" + errorNo + ",strMsg=" + strMsg);
                                // Clearing the flag lets the next WiFi connection try the request
                                // again.
                                hasUpdateData = false;
                            }
                        });
            }
        });

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only through start
        // requests.
        return null;
    }

    private class NetworkListener implements ListenerRegistry.NetworkLoginListener {
        @Override
        public void onNetWorkChange(boolean isConnected, int networkType) {
            // A disconnect clears the flag even after a successful fetch, so the next WiFi
            // connection fetches the list again.
            if (!isConnected) {
                hasUpdateData = false;
                DyLog.logDebug("GrantGameUpdate", "网络断开++++++++++++++++++++++");
                return;
            }
            // Only WiFi triggers a new request, so connecting over any other network type does
            // nothing here.
            if (isConnected && networkType == ConnectivityManager.TYPE_WIFI) {
                DyLog.logDebug("GrantGameUpdate", "WiFi连接成功++++++++++++++++++++++");
                // 已经获取更新数据和执行更新任务,不再重复去获取
                if (hasUpdateData) {
                    return;
                }
                requestGameUpdateList();
            }
        }

        @Override
        public void onUserLoginStateChange(int loging) {
        }
    }

}
