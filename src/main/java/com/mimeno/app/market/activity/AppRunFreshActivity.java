/*
 * Runs the full-screen loading page that gets one game ready and hands it to the launcher. Control
 * moves through a chain of callbacks. The loading image loads first, then the background music,
 * then an optional step that downloads and combines native libraries on an executor, then the
 * resumable download of the game package with a CRC check. After that it may preload extra game
 * resources, builds a DexClassLoader, and calls install-and-start. Worker threads and download
 * callbacks never touch the screen directly; they post message codes to UiHandler, which runs them
 * on the main looper. Progress is shared through downloadRecord, soReady, soLoading,
 * dialogConfirmed and cacheLatch, so each step can be re-entered after a retry dialog or a network
 * change.
 */
package com.mimeno.app.market.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimeno.res.AppResources;
import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.entity.AllSoInfoCS;
import com.mimeno.app.market.entity.ApklResult;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.compress.GameCompressResListSC;
import com.mimeno.app.market.entity.pb.SoAllInfoResponseProtobuf;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.myview.TrafficPromptDialog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DownloadController;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.FileCrc;
import com.mimeno.app.market.util.GameBeanBuilder;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.HttpDownloadUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.Md5Utils2;
import com.mimeno.app.market.util.MusicPlayer;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StorageUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.WallpaperWindow;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.combineso.data.LoadArgs;
import com.mimeno.common.combineso.data.SOListBean;
import com.mimeno.common.combineso.engine.SoCombineEngine;
import com.mimeno.common.combineso.engine.SoCombineTask;
import com.mimeno.common.combineso.loader.SoInstaller;
import com.mimeno.common.combineso.loader.SoStorageClient;
import com.mimeno.common.combineso.zip.ZipHelper;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.common.download.DownloadTaskInfo;
import com.mimeno.common.download.EmptyDownloadListener;
import com.mimeno.common.download.IDownloadListener;
import com.mimeno.statistics.api.StatisticsManager;
import com.facebook.network.connectionclass.ConnectionQuality;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletionService;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fields here are touched from several threads: the main thread, the so-combine worker thread, the
 * executor pool, the AsyncTask pools and the download callbacks. Anything that changes views
 * should go through uiHandler or setProgressValue.
 */
public class AppRunFreshActivity extends BaseActivity {

    private static final String TAG = "AppRunFreshActivity";
    /**
     * Set true in onDestroy. UiHandler, the network receiver, startGameDownload, loadDexAsync, the
     * dialog listeners and the delayed exit runnable all check it, so they do nothing once the
     * page is gone.
     */
    private boolean destroyed;

    private ProgressBar progressBar;
    private TextView tipText;
    private ImageView loadingImage;
    private ImageView progressIndicator;

    /**
     * Filled by ensureDownloadRecord from the DAO, or built from gameInfo and inserted. The
     * download listener writes status codes into it: 1 on start, 2 on progress (not persisted), 3
     * on pause, 4 on completion, 0 on error. onDestroy sets it to null, which makes late callbacks
     * return early.
     */
    private DownloadBean downloadRecord;
    private GameInfoBean gameInfo;
    /**
     * True only when gameInfo.screen is 2. It picks the loading drawable, the info layout shape
     * and the indicator offset ratio.
     */
    private boolean landscape = false;
    private DownloadFileDao recordStore = null;
    /**
     * Measures this app's received bytes every two seconds and posts them as NET_CHANGED messages.
     */
    private SpeedSampler speedSampler = new SpeedSampler();
    private MusicPlayer backMusicPlayer;
    /**
     * Becomes true only after the player has reported ready and started, so onResume restarts only
     * music that was actually playing before.
     */
    private boolean resumedWithMusic = false;
    private BroadcastReceiver networkReceiver;
    /**
     * The first connectivity broadcast after registration is ignored; this flag records that it
     * has been consumed.
     */
    private boolean firstNetworkEventSkipped;
    private SoStorageClient soDownloader;
    private ZipHelper zipHelper = new ZipHelper();
    /**
     * One counter shared by every SoCombineTask submitted in a run.
     */
    private AtomicInteger soTaskCounter = new AtomicInteger(0);
    /**
     * Set only once the native libraries are known to be installed, or are not needed. The
     * receiver and the traffic dialog use it to choose between downloadSoLibs and START_DOWNLOAD.
     */
    private boolean soReady = false;
    private TrafficPromptDialog preparingDialog;
    /**
     * Once the user accepts mobile-data use, this stays true for the page's lifetime, so neither
     * downloadSoLibs nor startGameDownload asks again.
     */
    private boolean dialogConfirmed = false;
    private LinearLayout speedInfoLayout;
    private LinearLayout optimizationInfoLayout;
    private TextView loadingTipsText;
    /**
     * Volatile because the worker thread in downloadSoLibs writes it while the main thread reads
     * it. It blocks a second concurrent run and keeps the receiver from raising the traffic dialog
     * mid-run.
     */
    private volatile boolean soLoading = false;
    /**
     * Runs up to five SoCombineTask jobs at once. onDestroy shuts it down, and the submit loop
     * stops as soon as it sees the pool shut down.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Created during field initialisation, which happens on the thread that builds the activity.
     * Messages posted from any worker thread are therefore handled on that thread's looper.
     */
    private UiHandler uiHandler = new UiHandler(this);
    private CustomAlertDialog retryDialog;
    /**
     * The package size last reported by onStateChange. awaitResourcesThenLoad uses it as the final
     * progress value.
     */
    private int downloadedSize;
    private com.facebook.network.connectionclass.ConnectionClassManager.ConnectionClassStateChangeListener connectionQualityListener;
    /**
     * Null until preloadResources starts a preload. It then holds one count, which
     * CompressLoadTask releases on every exit path. awaitResourcesThenLoad blocks on it before
     * loading the package.
     */
    private CountDownLatch cacheLatch;

    /**
     * Kept in a field so the callback can unregister itself when it sees the type 2 event.
     */
    private ListenerRegistry.ProgressListener packageStateCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_app_new_running;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        // Every other download is halted while this page runs; onDestroy resumes them through
        // resumeDownloadTasks.
        DownloadController.getInstance().stopAllDownloadTasks();

        recordStore = DaoFactory.createDownloadDao(getApplicationContext());
        DyLog.logVerbose(TAG, "oncreate>>横屏>>" + (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));

        try {
            final Intent intent = getIntent();
            if (intent != null) {
                // 获得Serializable
                if (intent.hasExtra("apprun_gameInfo")) {
                    gameInfo = (GameInfoBean) intent
                            .getSerializableExtra("apprun_gameInfo");
                }
                putPageStatisticsExtData("gameId",
                        intent.getStringExtra("gameId"));
            }
            if (gameInfo == null) {
                toast("参数错误,即将退出");
                exitPage();
                return;
            }
            // A screen value of 2 forces landscape. The orientation is requested only if it is not
            // landscape already, so an activity that is already landscape is not re-requested.
            if (gameInfo.screen == 2) {
                landscape = true;
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        } catch (Exception e) {
            DyLog.logException("fetchArgsFromIntent", e);
        }
    }


    @Override
    protected void findViews() {
        progressBar = (ProgressBar) findView(AppResources.Id.mimeno_apprun_pb_download);
        tipText = (TextView) findView(AppResources.Id.mimeno_apprun_tv_tip);
        loadingImage = (ImageView) findView(AppResources.Id.mimeno_apprun_iv_game_load_pic);
        progressIndicator = (ImageView) findView(AppResources.Id.mimeno_apprun_iv_progrss_indicator);
        progressBar = (ProgressBar) findView(AppResources.Id.mimeno_apprun_pb_download);
        speedInfoLayout = (LinearLayout) findView(AppResources.Id.ll_game_optimization_info_view);
        optimizationInfoLayout = (LinearLayout) findView(AppResources.Id.ll_optimization_info);
        loadingTipsText = (TextView) findView(AppResources.Id.mimeno_game_loading_tips);
    }

    /**
     * Builds the "saving" badges from gameInfo. In landscape, four entries sit in one horizontal
     * row on the horizontal background. In portrait, they form two vertical columns of two entries
     * each on the vertical background.
     */
    private void showSavingInfo() {
        if (gameInfo == null) {
            return;
        }
        optimizationInfoLayout.setVisibility(View.VISIBLE);
        // A barTips value made only of spaces is skipped, so the layout's own tip text stays.
        if (!TextUtils.isEmpty(gameInfo.barTips) && !gameInfo.barTips.trim().equals("")) {
            loadingTipsText.setText(gameInfo.barTips);
        }
        // Each label begins with four characters plus a colon, because addInfoText highlights
        // everything from index 4 on. For example, "节省内存:12M" gets its colour span over ":12M".
        String savingFlow = "节省流量:"
                + AppUtils.formatSizeMK(gameInfo.getOriginalPackageSize());
        String savingMemory = "节省内存:" + AppUtils.getSavedSizeText(gameInfo);
        String savingTime = "节省时间:"
                + AppUtils.formatMillisDuration(gameInfo.getOriginalPackageSize());

        if (landscape) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPadding(10, 5, 10, 5);
            addInfoText(linearLayout, "启动耗时:1秒");
            addInfoText(linearLayout, savingFlow);
            addInfoText(linearLayout, savingMemory);
            addInfoText(linearLayout, savingTime);
            speedInfoLayout.addView(linearLayout);
            speedInfoLayout.setBackgroundResource(AppResources.Drawable2.mimeno_app_run_info_horizontal_bg);
        } else {
            // The first portrait column holds start time and memory; the second holds traffic and
            // time.
            addVerticalInfoGroup("启动耗时:1秒", savingMemory);
            addVerticalInfoGroup(savingFlow, savingTime);
        }
    }

    /**
     * Adds one vertical column of two entries. It resets the container background on every call,
     * which is harmless because each call sets the same value.
     */
    private void addVerticalInfoGroup(String leftText, String rightText) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.LEFT);
        addInfoText(linearLayout, leftText);
        addInfoText(linearLayout, rightText);
        speedInfoLayout.addView(linearLayout);
        speedInfoLayout.setBackgroundResource(AppResources.Drawable2.mimeno_app_run_info_vertical_bg);
    }

    /**
     * Adds a TextView that uses the resource colour for the label and a fixed span colour from
     * index 4 to the end. The text must be at least four characters long, or setSpan rejects the
     * range.
     */
    private void addInfoText(LinearLayout linearLayout, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(AppResources.Color2.mimeno_app_run_text));

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan footSpan = new ForegroundColorSpan(-0x10000);
        // The spanned builder replaces the plain text set just above, so only the spanned version
        // is shown.
        stringBuilder.setSpan(footSpan, 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(stringBuilder);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);
        linearLayout.addView(textView, layoutParams);
    }

    @Override
    protected void setEvent() {
        registerNetworkReceiver();
        registerConnectionListener();
    }

    @Override
    protected void initUI() {
        loadLoadingImage();
        setupProgressBar();
        loadProgressIndicator();
        setupHintText();
        showSavingInfo();
    }

    @Override
    protected void initData() {
        // Start of the loading timer; reportEvent sends the elapsed whole seconds as loadTime.
        startTime = System.currentTimeMillis();
    }

    private long startTime;

    @Override
    protected void onResume() {
        super.onResume();
        if (backMusicPlayer != null && !backMusicPlayer.isPlaying() && resumedWithMusic) {
            backMusicPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (backMusicPlayer != null && backMusicPlayer.isPlaying()) {
            backMusicPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        speedSampler.stop();
        destroyed = true;

        if (executor != null) {
            shutdownExecutor(executor);
        }

        if (backMusicPlayer != null) {
            backMusicPlayer.release();
        }
        // downloadRecord is set to null after cancelling, so any later listener callback hits its
        // null checks and returns.
        if (downloadRecord != null) {
            DownloadManagerHolder.getInstance().pause(downloadRecord.getFileUrl());
            DownloadManagerHolder.getInstance().cancel(downloadRecord.getFileUrl());
            downloadRecord = null;
        }
        // Set to null after unregistering, so registerNetworkReceiver's guard could register
        // again.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        if (com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().isSampling()) {
            DyLog.logVerbose("监控网速", "++++++++++++停止采样++++++++++");
            com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().stopSampling();
        }
        com.facebook.network.connectionclass.ConnectionClassManager.getInstance().remove(connectionQualityListener);

        if (apklResultListener != null) {
            ListenerRegistry.getInstance().removeApkResultListener(apklResultListener);
        }

        // Pairs with stopAllDownloadTasks in fetchArgsFromIntent.
        DownloadController.getInstance().resumeDownloadTasks();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Button id 1 reports LoadGameBack and exits. Button id 2 only reports LoadGameGoOn and leaves
     * the page running. Any other id does nothing.
     */
    private void showExitConfirm() {
        DialogUtil.showAlertWithSize(this, getString(AppResources.StringRes2.mimeno_alert_title),
                "游戏马上开始，确定要退出吗？", "再等等", "退出",
                AppResources.Color2.btn_more_green_color, -1, new CustomAlertDialog.ButtonClickListener() {
                    @Override
                    public void onDialogButtonClickListener(int buttonId) {
                        if (buttonId == 1) {
                            reportEvent("LoadGameBack", -1, null);

                            exitPage();
                        } else if (buttonId == 2) {
                            reportEvent("LoadGameGoOn", -1, null);

                        }
                    }
                });
    }

    /**
     * Sends a statistics event; it is dropped when downloadRecord is not yet set. For example,
     * 12,500 ms after initData gives loadTime "12", and a size of 2097152 bytes gives gameSize
     * "2048.0". A size of zero or less and an empty CRC are left out.
     */
    private void reportEvent(String event, long size, String crc) {
        if (downloadRecord == null) {
            return;
        }
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("gameId", downloadRecord.getGameId());
        dataMap.put("loadTime", (System.currentTimeMillis() - startTime) / 1000 + "");
        if (size > 0) {
            dataMap.put("gameSize", size / 1024f + "");
        }
        if (!TextUtils.isEmpty(crc)) {
            dataMap.put("crc32", crc);
        }
        StatisticsManager.get().onDyEvent(this, event, dataMap);
    }

    /**
     * finish() does not stop the current call, so the download for this package is still paused
     * and cancelled here. onDestroy repeats this, then clears the record.
     */
    private void exitPage() {
        finish();
        if (downloadRecord != null) {
            DownloadManagerHolder.getInstance().pause(downloadRecord.getFileUrl());
            DownloadManagerHolder.getInstance().cancel(downloadRecord.getFileUrl());
        }
    }

    /**
     * Calling it again while a receiver is registered does nothing.
     */
    private void registerNetworkReceiver() {
        if (networkReceiver != null) {
            return;
        }
        // Reacts to connectivity changes in three branches. It pauses when all networks are down.
        // It pauses and asks for consent when Wi-Fi is off. Otherwise it resumes with the so step
        // or the package download.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context paramContext, Intent paramIntent) {
                ConnectivityManager connectivityManager = (ConnectivityManager) paramContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Registering for this action delivers the current state at once. That first event
                // is not a change, so it is skipped.
                if (!firstNetworkEventSkipped) {
                    firstNetworkEventSkipped = true;
                    return;
                }
                if (destroyed) return;
                // Runs only when mobile info exists and neither mobile nor Wi-Fi is connected. It
                // shows a toast and pauses the package download; restarting waits for the next
                // broadcast.
                if (mobNetInfo != null && !mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                    ToastUtil.getInstance().showTip("亲，断网啦！快去检查网络设置吧！");
                    if (downloadRecord != null) {
                        DownloadManagerHolder.getInstance().pause(downloadRecord.getFileUrl());
                    }
                } else if (wifiNetInfo != null && !wifiNetInfo.isConnected() && !soLoading && (retryDialog == null || !retryDialog.isShowing())) {
                    if (downloadRecord != null) {
                        DownloadManagerHolder.getInstance().pause(downloadRecord.getFileUrl());
                    }
                    showDownloadDialog();
                } else {
                    ToastUtil.getInstance().showTip("网络成功重连，再次起航！");
                    if (isSoListRequired() && !soReady) {
                        downloadSoLibs();
                    } else {
                        uiHandler.sendEmptyMessage(UiHandler.START_DOWNLOAD);
                    }
                }
            }
        };
        IntentFilter localIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, localIntentFilter);
    }

    /**
     * The listener only logs connection-quality changes; the bandwidth figure itself is read later
     * in reportNetworkSpeed.
     */
    private void registerConnectionListener() {
        connectionQualityListener = new com.facebook.network.connectionclass.ConnectionClassManager.ConnectionClassStateChangeListener() {
            @Override
            public void onBandwidthStateChange(ConnectionQuality connectionQuality) {
                DyLog.logVerbose("监控网速", connectionQuality.name());
            }
        };
        com.facebook.network.connectionclass.ConnectionClassManager.getInstance().register(connectionQualityListener);
    }

    /**
     * Shows the default drawable for the orientation. Without a loadingImg it goes straight on to
     * prepareBackMusic. Otherwise the rest of the preparation waits for Glide: success caches the
     * image and continues, and failure shows a retry dialog that calls this method again.
     */
    private void loadLoadingImage() {
        int defResId = landscape ? AppResources.Drawable2.mimeno_loading_land : AppResources.Drawable2.mimeno_loading_portrait;
        loadingImage.setImageResource(defResId);
        // Setting the same resource again is harmless; this branch exists to continue the chain
        // without a network load.
        if (TextUtils.isEmpty(gameInfo.loadingImg)) {
            loadingImage.setImageResource(defResId);
            prepareBackMusic(gameInfo);
            return;
        }
        // Remote assets are relative paths joined to the CDN base URL, as with barIco and
        // backMusic.
        final String imgUrl = HttpUrls.getCDNBaseUrl() + gameInfo.loadingImg;
        // The bitmap delivered to onResourceReady is not shown directly; cacheLoadingImage later
        // loads the same URL into loadingImage from Glide's disk cache.
        Glide.with(this).load(imgUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defResId).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                cacheLoadingImage(imgUrl);
                prepareBackMusic(gameInfo);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                showImageRetryDialog();
            }
        });
    }

    /**
     * Gets Glide's cached file for the image, shows it in loadingImage, and keeps a copy named
     * after the package in the game's apk folder. Integer.MIN_VALUE is Glide's original-size
     * marker.
     */
    private void cacheLoadingImage(final String imgUrl) {
        final com.bumptech.glide.request.FutureTarget future = Glide.with(this)
                .load(imgUrl)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        AsyncTaskUtil.executeWithCallback(new AsyncTaskUtil.ResultCallback() {
            File srcFile = null;

            // future.get() blocks, so it runs in run(); when get fails, srcFile stays null and
            // onResult stops early.
            @Override
            public void run() {
                try {
                    srcFile = (File) future.get();
                } catch (Exception e) {
                    DyLog.logException("MimenoRunnable", e);
                }
            }

            // Returns without showing or copying when the cached file is missing.
            @Override
            public void onResult(Object params) {
                if (srcFile == null || !srcFile.exists()) {
                    return;
                }
                Glide.with(AppRunFreshActivity.this)
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(loadingImage);

                // An empty apk folder path means no copy is made, though the image is already
                // shown.
                String cacheDir = FileManager.getApkDir(gameInfo.packageName);
                if (TextUtils.isEmpty(cacheDir)) {
                    return;
                }

                // An existing copy is never overwritten, so a changed image at the same URL does
                // not replace it.
                File destFile = new File(cacheDir, gameInfo.packageName + ".jpg");
                if (!destFile.exists()) {
                    FileAppUtil.copyFile(srcFile, destFile);
                    DyLog.logVerbose("loadImg", srcFile.getAbsolutePath() + ">>To>>" + destFile.getAbsolutePath());
                }
            }
        });
    }

    /**
     * Colours the bar from gameInfo. The gradient end falls back to barForeColor, and any colour
     * that is empty or does not parse falls back to its default. For example, barForeColor
     * "ff6600" with no gradient gives "#ff6600" at both ends.
     */
    private void setupProgressBar() {
        progressBar.setIndeterminate(false);
        Resources res = getResources();
        String bgColor = gameInfo.barBackColor;
        String color = gameInfo.barForeColor;
        // TextUtils.isEmpty also treats null as empty, so a missing gradient uses the fore colour.
        String colorGradient = TextUtils.isEmpty(gameInfo.barForeColorGradient) ? gameInfo.barForeColor : gameInfo.barForeColorGradient;
        int defBackground = res.getColor(AppResources.Color2.game_app_run_progressbar_bg);
        int defColor = Color.parseColor("#ff6e00");
        int defColorGradient = Color.parseColor("#ffff00");
        // The final argument is the corner radius handed to DrawableUtils.
        Drawable progressDrawable = DrawableUtils.createGradientRoundDrawable(parseColorOr(bgColor, defBackground), parseColorOr(color, defColor),
                parseColorOr(colorGradient, defColorGradient), 5);
        progressBar.setProgressDrawable(progressDrawable);
        // The built-in indicator is shown at once; loadProgressIndicator may later replace it with
        // a remote icon.
        Drawable defDrawable = getResources().getDrawable(AppResources.Drawable2.dainyou_app_run_progressbar_indeterminate_icon);
        progressIndicator.setImageDrawable(defDrawable);
        progressIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * With no barIco, the default indicator set in setupProgressBar stays.
     */
    private void loadProgressIndicator() {
        if (TextUtils.isEmpty(gameInfo.barIco)) {
            DyLog.logVerbose("progressIndicator", "empty>>" + gameInfo.barIco);
            return;
        }
        String imgUrl = HttpUrls.getCDNBaseUrl() + gameInfo.barIco;
        DyLog.logVerbose("progressIndicator", "barIco>>" + gameInfo.barIco + ",url>>" + imgUrl);

        Glide.with(this)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(progressIndicator);
    }

    /**
     * Moves the indicator to match the bar's progress, posted to the UI thread because
     * setProgressValue is also called from background threads. For example, bar x 40, width 1000
     * and progress 250 of 1000 give x = 290; portrait then subtracts 4% of the width (40), leaving
     * 250.
     */
    private void updateProgressIndicatorPosition() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int total = progressBar.getMax();
                int value = progressBar.getProgress();
                int wordWidth = progressBar.getWidth();
                int progressWidth = progressBar.getMeasuredWidth();
                int progressX = (int) progressBar.getX();
                // The fraction is computed in double before the int cast, so integer division does
                // not round it to 0 or 1.
                int x = progressX + (int) (progressWidth * (value * 1.0) / (total * 1.0));
                // At zero progress no offset is applied, so the indicator sits at the bar's left
                // edge.
                if (value != 0) {
                    double ration = landscape ? 0.02 : 0.04;
                    x -= (int) (wordWidth * ration);
                }
                progressIndicator.setX(x);
            }
        });

    }

    /**
     * Sets the first-time tip text. The text colour comes from hintBackColor (default white), and
     * a 1 dp shadow uses hintForeColor (default opaque black).
     */
    private void setupHintText() {
        tipText.setText(AppResources.StringRes2.mimeno_app_run_loading_tip_firsttime);
        String fontColor = gameInfo.hintForeColor;
        String fontBackground = gameInfo.hintBackColor;

        DyLog.logVerbose("color", "hint>>" + fontColor + "," + fontBackground);

        int defBackground = getResources().getColor(AppResources.Color2.white);
        int defColor = Color.parseColor("#ff000000");
        int background = parseColorOr(fontBackground, defBackground);
        int color = parseColorOr(fontColor, defColor);
        // The value passed here is the parsed hintBackColor, not hintForeColor.
        tipText.setTextColor(background);
        // Converts 1 dp to pixels for the shadow radius; on a density-3 screen this is 3.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        tipText.setShadowLayer(offset, 0, 0, color);
    }

    /**
     * Adds a missing '#' and parses. For example, "ff6e00" becomes "#ff6e00". Null, empty or
     * unparsable input such as "zz" returns defColor; the parse exception is logged.
     */
    private int parseColorOr(String colorStr, int defColor) {
        int background = defColor;
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                if (!colorStr.startsWith("#")) {
                    colorStr = "#" + colorStr;
                }
                background = Color.parseColor(colorStr);
            }
        } catch (Exception e) {
            DyLog.logException("chooseColor", e);
        }
        return background;
    }

    /**
     * Every path leads on to prepareSoLibs. It is called directly when there is no music or no
     * folder, or through START_BACK_MUSIC once the file exists. A failed download instead sends
     * PREPARE_FILE_FAILED, whose retry dialog calls this method again.
     */
    private void prepareBackMusic(GameInfoBean gameInfo) {
        if (gameInfo == null || TextUtils.isEmpty(gameInfo.backMusic)) {
            DyLog.logVerbose("music", "url empty>>");
            prepareSoLibs();
            return;
        }

        DyLog.logVerbose("music", "backMusic>>" + gameInfo.backMusic);

        // The file name comes from url.hashCode(); a hash of -12345 gives "-12345.mp3". A changed
        // URL therefore gets a new file.
        final String url = HttpUrls.getCDNBaseUrl() + gameInfo.backMusic;
        String tempDirPath = FileManager.getApkDir(this.gameInfo.packageName);
        if (TextUtils.isEmpty(tempDirPath)) {
            prepareSoLibs();
            return;
        }
        // Downloads go to a .tmp name and are renamed on success, so a partial file never carries
        // the final name that the exists() check trusts.
        final File tempPathName = new File(tempDirPath, url.hashCode() + ".mp3.tmp");
        final File saveFile = new File(tempDirPath, url.hashCode() + ".mp3");

        DyLog.logVerbose("music", "saveFilePath>>" + saveFile);
        // A music file from an earlier run is reused without downloading.
        if (saveFile.exists()) {
            DyLog.logVerbose("music", "saveFilePath exist>>");
            postBackMusicPath(saveFile.getAbsolutePath());
            return;
        }

        HttpDownloadUtil.DownloadInfo info = new HttpDownloadUtil.DownloadInfo(url, tempPathName.getAbsolutePath());
        HttpDownloadUtil httpDownloadUtil = new HttpDownloadUtil();
        httpDownloadUtil.download(info, new HttpDownloadUtil.DownloadListener2() {
            @Override
            public void onSuccess(File file) {
                // If the rename fails, the temp file is deleted and the step is treated as a
                // failure.
                if (file.renameTo(saveFile)) {
                    DyLog.logVerbose("music", "onSuccess>>" + file.getAbsolutePath());
                    postBackMusicPath(saveFile.getAbsolutePath());
                } else {
                    FileManager.deleteFileSafely(file);
                    uiHandler.sendEmptyMessage(UiHandler.PREPARE_FILE_FAILED);
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            // The temp file is deleted, so a retry starts from nothing.
            @Override
            public void onFailure(Throwable t, String strMsg) {
                DyLog.logVerbose("music", "onFailure>>" + strMsg);
                FileManager.deleteFileSafely(tempPathName);
                uiHandler.sendEmptyMessage(UiHandler.PREPARE_FILE_FAILED);
            }
        });
    }

    /**
     * Moves the path to UiHandler, whose START_BACK_MUSIC case starts playback and then
     * prepareSoLibs on the looper thread.
     */
    private void postBackMusicPath(String filePath) {
        Message message = uiHandler.obtainMessage();
        message.what = UiHandler.START_BACK_MUSIC;
        message.obj = filePath;
        uiHandler.sendMessage(message);
    }

    /**
     * Player errors are ignored; UiHandler calls prepareSoLibs right after this, so preparation
     * continues whether or not music plays.
     */
    private void playBackMusic(String filePath) {
        backMusicPlayer = new MusicPlayer(filePath);
        backMusicPlayer.setListener(new MusicPlayer.PlayerListener() {
            @Override
            public void onPlayerError(int what, int extra) {

            }

            // Starts playback only once prepared, and records that music was running for onResume.
            @Override
            public void onPlayerReady() {
                backMusicPlayer.start();
                resumedWithMusic = true;
            }
        });
        backMusicPlayer.prepare();
    }

    /**
     * Only logs the speed, and only while the tip begins with the loading or combining string; the
     * tip text on screen is not changed.
     */
    private void showNetSpeed(int bytes) {
        String downLoading = getString(AppResources.StringRes2.mimeno_app_run_loading_tip_loading);
        String combineTip = getString(AppResources.StringRes2.mimeno_app_run_loading_tip_combine_process);
        String currentTip = tipText.getText().toString();
        if (currentTip.startsWith(downLoading)) {
            DyLog.logDebug("updateNetSpeed", String.format("%s(%s)", downLoading, formatSpeed(bytes)));
        }
        if (currentTip.startsWith(combineTip)) {
            DyLog.logDebug("updateNetSpeed", String.format("%s(%s)", combineTip, formatSpeed(bytes)));
        }
    }

    /**
     * Above 1 MiB per second it shows whole MiB plus one digit; otherwise whole KiB. For example,
     * 1572864 gives "1.5M/S", 51200 gives "50k/S", and exactly 1048576 gives "1024k/S".
     */
    private String formatSpeed(int bytes) {
        if (bytes > 1024 * 1024) {
            // The remainder is divided by the constant 104856 to get the digit after the point;
            // 524288 gives 5.
            return bytes / (1024 * 1024) + "." + (bytes % (1024 * 1024) / 104856) + "M/S";
        }
        return bytes / 1024 + "k/S";

    }

    /**
     * Sets the combine tip and logs "(index/count)" beside it.
     */
    private void showCombineProgress(int currentIndex, int count) {
        tipText.setText(AppResources.StringRes2.mimeno_app_run_loading_tip_combine_process);
        DyLog.logDebug("updateNetSpeed", String.format(getResources().getString(AppResources.StringRes2.mimeno_app_run_loading_tip_combine_process) + "(%s/%s)", currentIndex + "", count + ""));
    }

    /**
     * Every progress change goes through here so the indicator follows the bar.
     */
    private void setProgressValue(int value) {
        progressBar.setProgress(value);
        updateProgressIndicatorPosition();
    }

    /**
     * Writes the package's config through SoInstaller, makes sure a download record exists, then
     * starts the package download directly or goes through the so step first.
     */
    private void prepareSoLibs() {
        // Runs before the record check and the branch, so it happens whether or not so files are
        // needed.
        SoInstaller.writeCpaConfig(this, gameInfo.getPackageName());
        ensureDownloadRecord();
        if (!isSoListRequired()) {
            soReady = true;
            uiHandler.sendEmptyMessage(UiHandler.START_DOWNLOAD);
        } else {
            downloadSoLibs();
        }
    }

    /**
     * Looks up the record by the resolved package URL. If there is none, it builds one from
     * gameInfo and inserts it, so a later launch of the same package finds the stored status, CRC
     * and size again.
     */
    private void ensureDownloadRecord() {
        String filePath = GameLaunchHelper.getPackagePath(gameInfo);
        String fileUrl = CdnUrlUtils.resolveHttpUrl(filePath);
        // The lookup key is the CDN-resolved URL of the package path, which is also the URL used
        // for the download.
        downloadRecord = recordStore.findByUrl(fileUrl);
        if (downloadRecord == null) {
            downloadRecord = GameBeanBuilder.toDownloadBean(gameInfo);
            recordStore.insertFile(downloadRecord);
            DyLog.logDebug("Grant", "新增记录 AppRunActivity>>" + downloadRecord);
        }
    }

    /**
     * Gets and installs the native libraries the game needs, on a new thread. On mobile data
     * without consent it shows the traffic dialog instead. The soLoading flag stops a second run
     * from starting.
     */
    private void downloadSoLibs() {
        // Consent is checked before soLoading is set, so the dialog's yes path can call this
        // again.
        if (NetworkUtil.isMobileNetwork() && !dialogConfirmed) {
            showDownloadDialog();
            return;
        }

        // Set on the calling thread before the worker starts, so two quick calls cannot both start
        // a run.
        if (soLoading) {
            return;
        }
        soLoading = true;
        final LoadArgs loadArgs = GameBeanBuilder.toLoadArgs(gameInfo, this);
        final Context context = this;
        // Steps: read the so list, stop if it is already installed, find the files not in local
        // storage, fetch their archive info, download and combine them in parallel, then install.
        // Every failure sends INSTALL_FAILED, which opens the retry dialog.
        Thread thread = new Thread() {
            @Override
            public void run() {
                logCombine("----downloadSoSerial-----");
                soLoading = true;
                final SoCombineEngine engine = SoCombineEngine.getInstance();
                final List<SOListBean.SOBean> response = engine.readSoList(loadArgs);
                // A null or empty list counts as failure, not as "nothing needed".
                if (response == null || response.isEmpty()) {
                    logCombine("fetchInfo ,solist empty ,return ");
                    soLoading = false;
                    uiHandler.sendEmptyMessage(UiHandler.INSTALL_FAILED);
                    return;
                }
                logCombine("fetchInfo ,solist 所有 size >>" + response.size());
                String gamePackageName = loadArgs.getApkPackageName();
                // If the files are already in place for this package, nothing is downloaded or
                // installed again.
                if (SoInstaller.checkSoFilesExist(context, gamePackageName, response)) {
                    logCombine("fetchInfo,has prepared success,return");
                    soReady = true;
                    soLoading = false;
                    uiHandler.sendEmptyMessage(UiHandler.START_DOWNLOAD);
                    return;
                }

                // Made once and reused by later retries.
                if (soDownloader == null) {
                    soDownloader = new SoStorageClient(getApplicationContext());
                }

                SoInstaller soInstaller = new SoInstaller(response, loadArgs);

                // Only entries whose md5-named file is missing or absent from local storage are
                // fetched.
                final List<SOListBean.SOBean> realDownloadSoList = new ArrayList<>();
                for (SOListBean.SOBean bean : response) {
                    File soFile = soDownloader.getSoFile(bean.md5);
                    if (soFile == null || !soFile.exists()) {
                        realDownloadSoList.add(bean);
                    }
                }

                // Everything is stored locally but not yet installed, so only the install step
                // runs.
                if (realDownloadSoList.isEmpty()) {
                    logCombine("all needed so exist");
                    boolean success = soInstaller.installSo(getApplicationContext());
                    if (success) {
                        soReady = true;
                        uiHandler.sendEmptyMessage(UiHandler.START_DOWNLOAD);
                        logCombine("all exist, hookPrepare success");
                    } else {
                        logCombine("all exist, hookPrepare failed");
                        uiHandler.sendEmptyMessage(UiHandler.INSTALL_FAILED);
                    }
                    soLoading = false;
                    return;
                }
                logCombine("fetchInfo ,solist need size >>" + realDownloadSoList.size());

                // Maps each missing entry to the server's archive info, matched by md5.
                Map<SOListBean.SOBean, SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean> allInfoMap = new HashMap<>();
                List<AllSoInfoCS> allSoInfoInputSCS = new ArrayList<>();
                for (SOListBean.SOBean bean : realDownloadSoList) {
                    AllSoInfoCS item = new AllSoInfoCS();
                    item.setSoMd5(bean.md5);
                    allSoInfoInputSCS.add(item);
                }
                final SoAllInfoResponseProtobuf.SoAllInfoResponsePb listResponse = HttpClient.getSyncAllSoInfoByMD5List(allSoInfoInputSCS);
                // The server must return exactly one info item per requested md5; any count
                // mismatch fails the whole run.
                if (listResponse == null || listResponse.getSolibAllsList() == null || listResponse.getSolibAllsList().size() != allSoInfoInputSCS.size()) {
                    logCombine("fetch allSoinfo from net failed");
                    uiHandler.sendEmptyMessage(UiHandler.INSTALL_FAILED);
                    soLoading = false;
                    return;
                }


                // Nested match by md5; entries with the same md5 each get the same info item.
                for (SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean item : listResponse.getSolibAllsList()) {
                    for (SOListBean.SOBean bean : realDownloadSoList) {
                        if (bean.md5.equals(item.getSoMd5())) {
                            allInfoMap.put(bean, item);
                        }
                    }
                }

                // The bar's maximum is the summed archive size, and PROGRESS_BEGIN sets it again
                // on the UI thread before showing "(1/1)".
                final long totalSize = sumZipSize(allInfoMap);
                progressBar.setMax((int) totalSize);
                setProgress(1);
                // Arguments are index 1, count 1 and the total size, read by handleProgressStart.
                uiHandler.sendProgressMessage(1, 1, (int) totalSize);

                // Results come back in completion order, not submit order; only the count taken
                // below matters.
                final CompletionService<Boolean> service = new ExecutorCompletionService<Boolean>(executor);
                final Set<Map.Entry<SOListBean.SOBean, SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean>> entries = allInfoMap.entrySet();
                final int size = entries.size();
                speedSampler.start2();
                int i = 1;
                for (final Map.Entry<SOListBean.SOBean, SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean> entry : entries) {
                    if (executor == null || executor.isShutdown() || executor.isTerminated()) {
                        break;
                    }
                    try {
                        service.submit(new SoCombineTask(uiHandler, i, size, soTaskCounter, context, entry.getKey(), entry.getValue(), soDownloader, zipHelper, gamePackageName));
                        i++;
                    } catch (Exception e) {
                        logCombine("submit combineTask failed");
                    }
                }

                // All must be submitted and all must report true. For example, with 3 entries and
                // one failed submit, i ends at 3, and 3 - 1 = 2 is not 3, so the run fails even if
                // both submitted tasks succeed. An exception while waiting also fails it.
                boolean allMerged = i - 1 == size;
                try {
                    for (int index = 0; index < i - 1; index++) {
                        allMerged &= service.take().get();
                    }
                } catch (Exception e) {
                    DyLog.logException("downloadSoSerial", e);
                    allMerged = false;
                }

                // Installs only after every archive has been downloaded and combined.
                if (allMerged) {
                    logCombine("all so download and combine success");
                    boolean success = soInstaller.installSo(getApplicationContext());
                    if (success) {
                        logCombine("hookPrepare 2  success");
                        // PROGRESS_END fills the bar to the total before the package download
                        // starts.
                        uiHandler.sendCombineMessage(1, 1, (int) totalSize);
                        soReady = true;
                        uiHandler.sendEmptyMessage(UiHandler.START_DOWNLOAD);
                    } else {
                        logCombine("hookPrepare 2  failed");
                        uiHandler.sendEmptyMessage(UiHandler.INSTALL_FAILED);
                    }
                } else {
                    uiHandler.sendEmptyMessage(UiHandler.INSTALL_FAILED);
                    logCombine("all so download and combine failed");
                }
                // Every return path in this thread clears soLoading, so a retry can start a new
                // run.
                soLoading = false;
            }
        };
        thread.start();
    }

    /**
     * Adds up getSoZipSize over all entries; an empty map gives 0. Sizes 100, 200 and 300 give
     * 600.
     */
    private long sumZipSize(Map<SOListBean.SOBean, SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean> allInfoMap) {
        long size = 0L;
        Set<Map.Entry<SOListBean.SOBean, SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean>> entrySet = allInfoMap.entrySet();
        if (entrySet.isEmpty()) {
            return size;
        }
        for (Map.Entry<SOListBean.SOBean, SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean> item : entrySet) {
            size += item.getValue().getSoZipSize();
        }
        return size;
    }

    private void logCombine(String msg) {
        DyLog.logVerbose("combine__", msg);
    }

    /**
     * Checks, in order: the page is alive, a record exists, there is enough storage, the network
     * is up, and mobile consent has been given. It then syncs the CRC with the server, restores
     * known progress and starts the resumable download, whose listener drives completion and
     * loading.
     */
    private void startGameDownload() {
        if (destroyed) {
            return;
        }

        // The loading tip is set before the guards, so it shows even when one of them returns
        // early.
        uiHandler.sendEmptyMessage(UiHandler.START_PREPARE);
        if (downloadRecord == null) return;
        // Returns true after showing the low-space alert when free space is below the record's
        // file size.
        if (checkMobileDataLimit()) return;

        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast("网路链接已断开,请设置网路后再重试");
            return;
        }
        // Same consent rule as downloadSoLibs; the dialog's yes path sends START_DOWNLOAD back
        // here.
        if (NetworkUtil.isMobileNetwork() && !dialogConfirmed) {
            showDownloadDialog();
            return;
        }

        String fileUrl = downloadRecord.getFileUrl();


        String fileSaveFolder = FileManager.getApkDir(gameInfo.packageName);
        if (TextUtils.isEmpty(fileSaveFolder)) {
            return;
        }
        //正式最终文件路径
        String finalApkFileName = FileManager.getApkFileName(downloadRecord.getVersionCode(), downloadRecord.getVersion(), downloadRecord.getShowType());
        String tempFileName = FileManager.getTempApkFileName(downloadRecord.getVersionCode(), downloadRecord.getVersion(), downloadRecord.getShowType());

        final File tempPathName = new File(fileSaveFolder, tempFileName);
        final File saveFile = new File(fileSaveFolder, finalApkFileName);
        // The temp file's length is only a first estimate: 0 when no partial file exists, later
        // replaced by task info or onStateChange.
        progressBar.setMax((int) tempPathName.length());

        String fileCrc32 = downloadRecord.getFileCrc32Value();
        String nowFileCrc32 = GameLaunchHelper.getPackageCrc32(gameInfo);
        DyLog.logDebug("Grant", "AppRunActivity try to download game>>" + gameInfo);
        DyLog.logDebug("Grant", "AppRunActivity try to download game>>fileCrc32=" + fileCrc32 + ",nowFileCrc32=" + nowFileCrc32);

        // 只要发现crc不一样就以服务端为准
        if (TextUtils.isEmpty(fileCrc32) || !fileCrc32.equalsIgnoreCase(nowFileCrc32)) {
            downloadRecord.setFileCrc32(nowFileCrc32);
            if (!TextUtils.isEmpty(downloadRecord.getFileCrc32Value())) {

                DaoFactory.createDownloadDao(getApplicationContext())
                        .updateFile(downloadRecord);
            }
        }

        DyLog.logDebug("Grant", "AppRunActivity try to download game>>" + downloadRecord);

        DownloadTaskInfo taskInfo = DownloadManagerHolder.getInstance()
                .getTaskInfo(fileUrl);
        // A known task resumes the bar at its saved downloaded and total counts.
        if (taskInfo != null) {
            progressBar.setMax(taskInfo.total);
            setProgressValue(taskInfo.downloaded);
        }

        // start2 clears any earlier sampling chain first, so calling it again here does not double
        // the samples.
        speedSampler.start2();
        // The temp name is downloaded and checked against the record's so md5 argument; the
        // listener below renames it to the final name after the CRC check.
        DownloadManagerHolder.getInstance().preload(fileUrl, fileSaveFolder, tempFileName, downloadRecord.getSoFileMd5(),
                new IDownloadListener() {

                    // Status 1 marks the file as started in the database.
                    @Override
                    public void onStart() {
                        if (downloadRecord != null) {
                            downloadRecord.setFileStatus(1);
                            DaoFactory.createDownloadDao(getApplicationContext())
                                    .updateFile(downloadRecord);
                        }
                    }

                    @Override
                    public void onStateChange(String fileName, String fileSavePath, int fileSize) {
                        progressBar.setMax(fileSize);
                        downloadedSize = fileSize;
                        if (downloadRecord == null) {
                            return;
                        }
                        downloadRecord.setFileStatus(1);
                        downloadRecord.setFileSize(fileSize);
                        DaoFactory.createDownloadDao(getApplicationContext())
                                .updateFile(downloadRecord);
                        // 开始采样(监控网速)
                        DyLog.logVerbose("Grant", "AppRunActivity+++++监控网速+++++++开始采样++++++++++");
                        com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().startSampling();

                    }

                    @Override
                    public void onProgress(int curSize) {
                        setProgressValue(curSize);
                        if (downloadRecord == null) {
                            return;
                        }

                        downloadRecord.setFileStatus(2);
                    }

                    @Override
                    public void onPaused(int curSize) {
                        if (downloadRecord == null) {
                            return;
                        }

                        downloadRecord.setFileStatus(3);
                        DaoFactory.createDownloadDao(getApplicationContext())
                                .updateFile(downloadRecord);
                        uiHandler.sendEmptyMessage(UiHandler.CHECK_STORAGE);
                    }

                    @Override
                    public void onComplete(File file) {
                        speedSampler.stop();
                        uiHandler.sendEmptyMessage(UiHandler.START_PREPARE);
                        if (downloadRecord == null) {
                            DyLog.logDebug("Grant", "AppRunActivity+++mDownData is null+++++++");
                            return;
                        }

                        // The CRC is hex, compared ignoring case with the value synced from the
                        // server in startGameDownload.
                        String nowFileCrc = FileCrc.getFileCrcHexWithBuffer(file, true);
                        if (!nowFileCrc.equalsIgnoreCase(downloadRecord
                                .getFileCrc32Value())) {
                            DyLog.logDebug("Grant", "AppRunActivity check file ["
                                    + nowFileCrc + "] not match>>["
                                    + downloadRecord.getFileCrc32Value() + "]"
                                    + ">>length=" + file.length() + ",md5=" + Md5Utils2.md5File(file) + ">>" + file);

                            Message msg = uiHandler.obtainMessage();
                            msg.what = UiHandler.CHECK_LOAD_ERROR;
                            msg.obj = file;
                            uiHandler.sendMessage(msg);
                            return;
                        }

                        // A rename failure is reported with the same load-error dialog as a CRC
                        // mismatch.
                        if (file != null && file.exists()) {
                            DyLog.logDebug("Grant", "AppRunActivity check file crc32 ok>>" + file);
                            if (file.renameTo(saveFile)) {
                                DyLog.logDebug("Grant", "AppRunActivity 重命名成功>>" + saveFile);

                                final File downloadOkFile = saveFile;
                                String downloadOkFilePath = downloadOkFile
                                        .getAbsolutePath();
                                String downloadOkFileName = downloadOkFile.getName();

                                downloadRecord.setFileStatus(4);
                                downloadRecord.setFilePath(downloadOkFilePath);
                                downloadRecord.setFileName(downloadOkFileName);
                                DaoFactory.createDownloadDao(getApplicationContext())
                                        .updateFile(downloadRecord);

                                // Announces the finished package path to the launcher before
                                // loading starts.
                                MimenoLancher.sendApklInstallBroadcast(getApplicationContext(), downloadOkFilePath);

                                setProgressValue((int) downloadOkFile.length());
                                final String loadPath = downloadOkFile.getAbsolutePath();

                                //停止采样(监控网速)
                                reportNetworkSpeed();
                                // Started only after reportNetworkSpeed, so cacheLatch is already
                                // set when a preload was needed. awaitResourcesThenLoad blocks on
                                // that latch, which is why it has its own thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        awaitResourcesThenLoad(loadPath);
                                    }
                                }).start();

                            } else {
                                // A rename failure offers the same reload-or-exit choice as a CRC
                                // mismatch.
                                Message msg = uiHandler.obtainMessage();
                                msg.what = UiHandler.CHECK_LOAD_ERROR;
                                msg.obj = file;
                                uiHandler.sendMessage(msg);
                            }
                        }


                    }

                    @Override
                    public void onError(int curSize, String errorMessage) {
                        DyLog.logDebug("运行加载失败+++++++", errorMessage + "," + curSize + "++++++++++++++++++++++");
                        if (downloadRecord != null) {
                            downloadRecord.setFileStatus(0);
                            DaoFactory.createDownloadDao(getApplicationContext())
                                    .updateFile(downloadRecord);
                        }
                        // The error status is saved before this check, so it is kept even when no
                        // message is shown.
                        if (!NetworkUtil.isNetworkConnected()) {
                            return;
                        }
                        Message message = uiHandler.obtainMessage();
                        message.what = UiHandler.LOAD_FAILED;
                        message.arg1 = curSize;
                        message.obj = errorMessage;
                        uiHandler.sendMessage(message);
                    }

                });

    }

    /**
     * Runs the shutdown on a new thread, so onDestroy never waits up to the 200 ms the two awaits
     * can take.
     */
    void shutdownExecutor(final ExecutorService pool) {
        Thread thread = new Thread() {
            // Stops new tasks and waits 100 ms. If tasks are still running, it interrupts them and
            // waits another 100 ms, then only logs if they still have not ended. If this thread is
            // interrupted, it interrupts the pool again and restores its own interrupt flag.
            void shutdownAndAwaitTermination(ExecutorService pool) {

                pool.shutdown(); // Disable new tasks from being submitted
                try {
                    // Wait a while for existing tasks to terminate
                    if (!pool.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                        pool.shutdownNow(); // Cancel currently executing tasks
                        // Wait a while for tasks to respond to being cancelled
                        if (!pool.awaitTermination(100, TimeUnit.MILLISECONDS))
                            DyLog.logDebug("shutdownAndAwaitTermination", "Pool did not terminate");
                    }
                } catch (InterruptedException ie) {
                    // (Re-)Cancel if current thread also interrupted
                    pool.shutdownNow();
                    // Preserve interrupt status
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void run() {
                shutdownAndAwaitTermination(pool);
            }
        };
        thread.start();
    }

    /**
     * The threshold is 1024 * 1024 bytes (1 MiB). Below it, any button on the alert exits, unless
     * the page is already destroyed.
     */
    private void checkStorageSpace() {
        if (!StorageUtil.hasEnoughSpace(1024 * 1024)) {
            DialogUtil.showLowSpaceAlert(this,
                    new CustomAlertDialog.ButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int position) {
                            if (destroyed) {
                                return;
                            }
                            exitPage();
                        }
                    });
        }
    }

    /**
     * Error data for the record and file is cleared before either choice, so both exiting and
     * reloading start from clean state. Button 1 exits; button 2 runs startGameDownload again.
     */
    private void showLoadError(final File file) {
        DialogUtil.showAlertMessage(this, "游戏资源加载异常，无法启动，是否重新加载？", new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int position) {
                // Runs for every button, including ids the switch ignores.
                DownloadController.getInstance().clearErrorData(downloadRecord, file);
                switch (position) {
                    case 1:
                        exitPage();
                        break;
                    case 2:
                        startGameDownload();
                        break;
                }
            }
        });
    }

    //是否需要合并
    private boolean isSoListRequired() {
        // So libraries are needed only for show type 3 with a non-empty so-list path; a null
        // gameInfo means not needed.
        return gameInfo != null
                && (gameInfo.getShowType() == 3)
                && !TextUtils.isEmpty(gameInfo
                .getSolistPath());
    }

    /**
     * Skipped after destroy; otherwise the class loader is built on the AsyncTask pool.
     */
    private void loadDexAsync(String apkPath) {
        if (destroyed) {
            return;
        }
        DexLoadTask asyncTask = new DexLoadTask(this);
        asyncTask.execute(new String[]{apkPath});
    }

    /**
     * Listens for progress events of this game's package only. Type 1 shows the game image in
     * WallpaperWindow. Type 2 schedules its dismissal after 3000 ms and unregisters the listener,
     * so each registration handles at most one dismissal.
     */
    private void registerInstallCallback() {
        packageStateCallback = new ListenerRegistry.ProgressListener() {
            @Override
            public void onProgressText(String packageName, int type) {
                String expectedName = gameInfo.getPackageName();
                DyLog.logVerbose("dwj", "callback>>" + packageName + ",expect>>" + expectedName + ",type>>" + type);
                if (TextUtils.isEmpty(expectedName) || !expectedName.equals(packageName)) {
                    return;
                }
                // The image is picked by package and screen orientation, like the one shown in
                // onDexLoaded.
                if (type == 1) {
                    DyLog.logVerbose("dwj", "AppRunFreshActivity---show");
                    Drawable bitmap = GameLaunchHelper.loadGameImage(AppRunFreshActivity.this, packageName, gameInfo.screen);
                    WallpaperWindow.getInstance().show(bitmap);
                } else if (type == 2) {
                    DyLog.logVerbose("dwj", "AppRunFreshActivity---dismiss");
                    WallpaperWindow.getInstance().scheduleDismiss(3000);
                    ListenerRegistry.getInstance().removeProgressListener(packageStateCallback);
                }
            }
        };
        ListenerRegistry.getInstance().addProgressListener(packageStateCallback);
    }

    /**
     * Returns <apkl root>/<package>/dalvik-cache and creates all three levels. A null gameInfo
     * returns "".
     */
    private String prepareDalvikCacheDir() {
        if (gameInfo == null) {
            return "";
        }
        String packageName = gameInfo.getPackageName();
        String apklDir = ApkStorage.getFilesApklrootDir(getApplicationContext());
        String apkDir = apklDir + File.separator + packageName;
        String cacheDir = apkDir + File.separator + "dalvik-cache";

        FileManager.ensureDirectories(new String[]{apklDir, apkDir, cacheDir});

        return cacheDir;
    }

    /**
     * Builds a loader for the package with the dalvik-cache folder as optimised output and this
     * activity's class loader as parent. Any exception is logged and returns null, which
     * onDexLoaded turns into a toast and exit.
     */
    private DexClassLoader createDexClassLoader(String apkPath) {
        DexClassLoader classLoader = null;
        try {
            long time = System.currentTimeMillis();
            // The time taken, including optimisation, is logged.
            classLoader = new DexClassLoader(apkPath, prepareDalvikCacheDir(), null, getClassLoader());
            DyLog.logVerbose(TAG, "time>" + (System.currentTimeMillis() - time) + ",cl>>" + classLoader);
        } catch (Exception e) {
            DyLog.logException("getDexClassLoader", e);
        }
        return classLoader;
    }

    /**
     * Registers the install/launch result listener, starts install-and-launch, shows the game
     * image as a wallpaper, schedules an exit after 5000 ms whatever the result, and registers the
     * progress callback. A null loader ends the page at once.
     */
    private void onDexLoaded(DexClassLoader classLoader, String apkPath) {
        if (classLoader == null) {
            ToastUtil.getInstance().showToast("运行失败");
            exitPage();
            return;
        }

        DyLog.logVerbose(TAG, "cl>>onPostExecute");

        // Results for other packages are ignored. Type 1 is an install result and type 3 a launch;
        // both remove the listener when they end the flow.
        apklResultListener = new ListenerRegistry.ApkResultListener() {
            @Override
            public void onApkResult(ApklResult apklResult) {
                boolean installed = apklResult.type == 1;
                boolean launched = apklResult.type == 3;
                boolean install_result = apklResult.status;

                DyLog.logVerbose("apprun", (installed ? "installed " : "")
                        + "" + (launched ? "launched" : "") + ",(status>>" + install_result + ")");

                if (gameInfo == null || gameInfo.getPackageName() == null ||
                        !gameInfo.getPackageName().equals(apklResult.packageName)) {
                    return;
                }
                // LoadGameSuccess is reported for every install result of this package. Only a
                // false status then removes the listener and sends INSTALL_COMPLETED, which toasts
                // the install failure and exits.
                if (installed) {

                    reportEvent("LoadGameSuccess", downloadRecord.getFileSize(),
                            downloadRecord.getFileCrc32Value());
                    if (!install_result) {
                        ListenerRegistry.getInstance().removeApkResultListener(apklResultListener);
                        apklResultListener = null;
                        uiHandler.sendEmptyMessage(UiHandler.INSTALL_COMPLETED);
                    }
                } else if (launched) {
                    ListenerRegistry.getInstance().removeApkResultListener(apklResultListener);
                    apklResultListener = null;
                    uiHandler.sendEmptyMessage(UiHandler.LAUNCH_GAME_COMPLETED);
                }

            }
        };
        ListenerRegistry.getInstance().addApkResultListener(apklResultListener);

        // Arguments come from downloadRecord, whose path was set to the final file name on
        // completion.
        MimenoLancher.installAndStartApp(this, apkPath,
                new GameInstalledBean(downloadRecord.getGameId(),
                        downloadRecord.getPackageName(),
                        downloadRecord.getVersionCode(),
                        downloadRecord.getVersion(),
                        downloadRecord.getFilePath(),
                        downloadRecord.getShowType()));
        Drawable bitmap = GameLaunchHelper.loadGameImage(this, gameInfo.packageName, gameInfo.screen);
        WallpaperWindow.getInstance().show(bitmap);
        // A fixed 5000 ms exit that does not wait for a launch result; the destroyed check skips
        // it if the page has already gone.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }

                exitPage();
            }
        }, 5000);
        // Registered after the install call, so it only sees events that arrive after this point.
        registerInstallCallback();
    }

    /**
     * A raw AsyncTask holding the activity weakly. Before running it posts COPY_RESOURCE (bar
     * full, optimising tip). It builds the loader in the background and passes it back to the
     * activity's onDexLoaded.
     */
    private static class DexLoadTask extends AsyncTask {
        private WeakReference<AppRunFreshActivity> activityRef;
        private String apkPath;

        DexLoadTask(AppRunFreshActivity activity) {
            activityRef = new WeakReference<AppRunFreshActivity>(activity);
        }

        /**
         * Runs on the thread that calls execute, and only marks the UI through the handler.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (activityRef != null) {
                AppRunFreshActivity activity = activityRef.get();
                if (activity != null) {
                    activity.uiHandler.sendEmptyMessage(UiHandler.COPY_RESOURCE);
                }
            }
        }

        /**
         * Only the first path in the array is used and kept for onPostExecute.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            String[] array = (String[]) params;
            apkPath = array[0];
            return getDexClassLoader();
        }

        protected DexClassLoader getDexClassLoader() {
            final AppRunFreshActivity activity = activityRef.get();
            return activity.createDexClassLoader(apkPath);
        }

        /**
         * The activity is taken from the weak reference when this runs.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            onDexLoaded((DexClassLoader) o);
        }

        protected void onDexLoaded(DexClassLoader dexClassLoader) {
            activityRef.get().onDexLoaded(dexClassLoader, this.apkPath);
        }
    }

    /**
     * The dialog is created once and reused, so its size text is computed only at first display.
     * For example, fileSize 50 MB with 20 MB done shows 30 MB. Yes records consent and resumes the
     * so step or the download; no exits.
     */
    private void showDownloadDialog() {
        if (preparingDialog == null) {
            // Uses the parent activity as the dialog context when this page is embedded in one.
            preparingDialog = new TrafficPromptDialog(getParent() != null ? getParent() : this);
            if (downloadRecord != null) {
                // With no record yet, the dialog shows without a size.
                long shouldDownloadSize = downloadRecord.getFileSize() - downloadRecord.getCurrentProgress();
                preparingDialog.setContent(FileAppUtil.formatSize(shouldDownloadSize));
            }
            // The listener is attached only once, with the dialog.
            preparingDialog.setListener(new TrafficPromptDialog.ContinueListener() {
                @Override
                public void onChoice(boolean goOn) {
                    if (goOn) {
                        dialogConfirmed = true;
                        if (!isSoListRequired() || soReady) {
                            uiHandler.sendEmptyMessage(UiHandler.START_DOWNLOAD);
                        } else {
                            downloadSoLibs();
                        }
                    } else {
                        exitPage();
                    }
                }
            });

        }

        preparingDialog.show();
    }

    /**
     * Despite the name, this checks storage: it returns true, after showing the low-space alert,
     * when free space is below the record's full file size, not the bytes left to download.
     */
    private boolean checkMobileDataLimit() {
        if (!StorageUtil.hasEnoughSpace(downloadRecord.getFileSize())) {
            DialogUtil.showLowSpaceAlert(this,
                    new CustomAlertDialog.ButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int position) {
                            if (destroyed) {
                                return;
                            }
                            exitPage();
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Shown when the loading image fails. Button 1 exits; button 2 calls loadLoadingImage, which
     * restarts the whole chain.
     */
    private void showImageRetryDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitleText("提示");
        dialog.setContentText("您的网络出现错误，是否重试？");
        dialog.setButtonMode(2);
        dialog.setOkText("继续");
        dialog.setCancelText("取消");
        dialog.setButtonClickListener(new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int position) {
                switch (position) {
                    case 1:
                        exitPage();
                        break;
                    case 2:
                        loadLoadingImage();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Shown when the music download fails. Retry calls prepareBackMusic, and the so step and
     * package download follow from it.
     */
    private void showSoRetryDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitleText("提示");
        dialog.setContentText("您的网络出现错误，是否重试？");
        dialog.setButtonMode(2);
        dialog.setOkText("继续");
        dialog.setCancelText("取消");
        dialog.setButtonClickListener(new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int position) {
                switch (position) {
                    case 1:
                        exitPage();
                        break;
                    case 2:
                        prepareBackMusic(gameInfo);
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Stored in retryDialog so the network receiver can tell it is on screen. Button 1 exits;
     * button 2 runs downloadSoLibs again. The field is cleared after any button.
     */
    private void showRetryDialog() {
        retryDialog = new CustomAlertDialog(this);
        retryDialog.setTitleText("提示");
        retryDialog.setContentText("您的网络出现错误，是否重试？");
        retryDialog.setButtonMode(2);
        retryDialog.setOkText("继续");
        retryDialog.setCancelText("取消");
        retryDialog.setButtonClickListener(new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int position) {
                switch (position) {
                    case 1:
                        exitPage();
                        break;
                    case 2:
                        downloadSoLibs();
                        break;
                }
                // Cleared after any button, so the receiver may prompt again.
                retryDialog = null;
            }
        });
        retryDialog.show();
    }

    /**
     * Carries all cross-thread UI work as message codes. Each message is dropped once the activity
     * has been collected or destroyed.
     */
    public static class UiHandler extends Handler {
        private static final int COMBINE_START = 1;
        private static final int COMBINE_STEP = 2;
        private static final int COMBINE_END = 3;
        private static final int START_BACK_MUSIC = 65;
        private static final int COPY_RESOURCE = 49;
        private static final int LAUNCH_GAME_COMPLETED = 82;
        private static final int PREPARE_FILE_FAILED = 66;
        private static final int INSTALL_COMPLETED = 81;
        private static final int START_DOWNLOAD = 100;
        private static final int LOAD_FAILED = 99;
        private static final int CHECK_STORAGE = 97;
        private static final int CHECK_LOAD_ERROR = 98;
        private static final int START_PREPARE = 33;
        private static final int NET_CHANGED = 34;
        private static final int PROGRESS_BEGIN = 5;
        private static final int PROGRESS_STEP = 6;
        private static final int PROGRESS_END = 7;
        private static final int PROGRAM_FINISHED = 8;
        private static final int PROGRESS_BAR_SHOW = 17;
        private static final int PROGRESS_BAR_STEP = 18;
        private static final int PROGRESS_BAR_END = 19;
        private static final int INSTALL_FAILED = 4;

        /**
         * A weak reference, so queued or delayed messages do not keep a finished activity alive.
         */
        private WeakReference<AppRunFreshActivity> activityRef;

        private UiHandler(AppRunFreshActivity activity) {
            this.activityRef = new WeakReference<AppRunFreshActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // activityRef is set in the constructor, so this guard never returns there.
            if (activityRef == null) return;
            final AppRunFreshActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.destroyed) {
                return;
            }
            // The COMBINE and PROGRESS_BAR codes drive a 0-100 pseudo bar: start at 1, step by one
            // capped at 99, end at 100. A step from 98 gives 99, and a step from 99 stays at 99
            // until the end code arrives.
            switch (msg.what) {
                case COMBINE_START:
                    activity.tipText.setText(AppResources.StringRes2.mimeno_app_run_loading_tip_combining);
                    activity.progressBar.setMax(100);
                    activity.setProgressValue(1);
                    break;
                // Braces give each case its own local progress variable.
                case COMBINE_STEP: {
                    int progress = activity.progressBar.getProgress() + 1;
                    activity.setProgressValue(progress > 99 ? 99 : progress);
                    break;
                }
                case COMBINE_END:
                    activity.setProgressValue(100);
                    break;
                case PROGRESS_BAR_SHOW:
                    activity.tipText.setText(AppResources.StringRes2.mimeno_app_run_loading_tip_optimizing);
                    activity.progressBar.setMax(100);
                    activity.setProgressValue(1);
                    break;
                case PROGRESS_BAR_STEP: {
                    int progress = activity.progressBar.getProgress() + 1;
                    activity.setProgressValue(progress > 99 ? 99 : progress);
                    break;
                }
                case PROGRESS_BAR_END:
                    activity.setProgressValue(100);
                    break;
                case PROGRESS_BEGIN:
                    handleProgressStart(msg, activity);
                    break;
                case PROGRESS_STEP:
                    handleStepProgress(msg, activity);
                    break;
                case PROGRESS_END:
                    handleSecondaryProgress(msg, activity);
                    break;
                case PROGRAM_FINISHED:
                    handleFinalProgress(msg, activity);
                    break;
                // Music starts and so preparation begins together; a player failure does not stop
                // the chain.
                case START_BACK_MUSIC:
                    activity.playBackMusic((String) msg.obj);
                    activity.prepareSoLibs();
                    break;
                case PREPARE_FILE_FAILED:
                    activity.showSoRetryDialog();
                    break;
                // Sent by DexLoadTask.onPreExecute while the class loader is being built.
                case COPY_RESOURCE:
                    activity.progressBar.setMax(100);
                    activity.setProgressValue(100);
                    activity.tipText.setText(AppResources.StringRes2.mimeno_app_run_loading_tip_optimizing);
                    break;
                case LAUNCH_GAME_COMPLETED:
                    activity.exitPage();
                    break;
                case START_PREPARE:
                    activity.tipText.setText(AppResources.StringRes2.mimeno_app_run_loading_tip_loading);
                    break;
                case NET_CHANGED:
                    activity.showNetSpeed(msg.arg1);
                    break;
                case CHECK_STORAGE:
                    activity.checkStorageSpace();
                    break;
                case CHECK_LOAD_ERROR:
                    activity.showLoadError((File) msg.obj);
                    break;
                case START_DOWNLOAD:
                    activity.startGameDownload();
                    break;
                // arg1 carries the first argument from the download listener's onError.
                case LOAD_FAILED:
                    String why = null;
                    // 101 deliberately leaves why as null, so no toast appears.
                    switch (msg.arg1) {
                        case 404:
                            why = "资源不存在";
                            break;
                        case 101:
                            break;
                        default:
                            why = "运行包加载失败";
                            break;
                    }
                    if (why != null) {
                        activity.toast(why);
                    }
                    break;
                // Sent when the install result's status is false; it toasts the failure and exits.
                case INSTALL_COMPLETED:
                    ToastUtil.getInstance().showToast("运行安装失败");
                    activity.exitPage();
                    break;
                // Sent by the so step on any failure; it opens the retry dialog.
                case INSTALL_FAILED:
                    activity.showRetryDialog();
                    break;
            }
        }

        /**
         * obj holds a boxed Integer, which handleProgressStart unboxes with an int cast.
         */
        private void sendProgressMessage(int soSize, int index, int size) {
            Message progressMessage = obtainMessage();
            progressMessage.what = PROGRESS_BEGIN;
            progressMessage.arg1 = soSize;
            progressMessage.arg2 = index;
            progressMessage.obj = size;
            sendMessage(progressMessage);
        }

        /**
         * PROGRESS_END goes to handleSecondaryProgress, which sets progress to obj, the total
         * size, filling the bar.
         */
        private void sendCombineMessage(int index, int count, int size) {
            Message message = obtainMessage();
            message.what = PROGRESS_END;
            message.arg1 = index;
            message.arg2 = count;
            message.obj = size;
            sendMessage(message);
        }

        /**
         * Sets the bar maximum from obj, puts progress at 1, and shows the combine tip with the
         * first two arguments.
         */
        private void handleProgressStart(Message msg, AppRunFreshActivity activity) {
            msg.what = PROGRESS_BEGIN;
            int soSize = msg.arg1;
            int index = msg.arg2;
            int size = (int) msg.obj;
            activity.progressBar.setMax(size);
            activity.setProgressValue(1);
            activity.showCombineProgress(soSize, index);
        }

        /**
         * Uses arg2 as the absolute progress value.
         */
        private void handleStepProgress(Message msg, AppRunFreshActivity activity) {
            msg.what = PROGRESS_STEP;
            activity.setProgressValue(msg.arg2);
        }

        /**
         * obj must be a boxed Integer for the cast to succeed.
         */
        private void handleFinalProgress(Message msg, AppRunFreshActivity activity) {
            activity.setProgressValue((int) msg.obj);
        }

        /**
         * Same behaviour as handleFinalProgress: obj becomes the progress value.
         */
        private void handleSecondaryProgress(Message msg, AppRunFreshActivity activity) {
            activity.setProgressValue((int) msg.obj);
        }
    }

    /**
     * Removed in onDestroy if no install or launch result has removed it first.
     */
    private ListenerRegistry.ApkResultListener apklResultListener;

    /**
     * Stops bandwidth sampling and converts kbit/s to KB/s. If the speed is below the game's
     * minimum, it preloads resources worth the shortfall over keepTime seconds. For example, 800
     * kbit/s gives 100 KB/s; a minimum of 300 and keepTime 10 give (300 - 100) * 1024 * 10 =
     * 2,048,000 bytes.
     */
    private void reportNetworkSpeed() {
        com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().stopSampling();
        //实际带宽(Kbps)
        double bandwidth = com.facebook.network.connectionclass.ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
        //实际下载速度
        int downRare = (int) (bandwidth / 8.0);

        if (gameInfo == null) {
            return;
        }
        //理想下载速度
        int idealSpeed = gameInfo.getMinNetwork();
        int keepTime = gameInfo.getKeepTime();
        String packageName = gameInfo.getPackageName();
        String gameResources = gameInfo.getGameResources();
        if (TextUtils.isEmpty(gameResources)) {
            DyLog.logVerbose("监控网速", "gameResources 预下载资源路径为空");
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            DyLog.logVerbose("监控网速", "packageName 为空");
            return;
        }
        // A zero minimum speed or keep time turns preloading off; cacheLatch then stays null and
        // loading does not wait.
        if (idealSpeed == 0 || keepTime == 0) {
            DyLog.logVerbose("监控网速", "idealSpeed or keeptime 为 0");
            return;
        }
        DyLog.logVerbose("监控网速", "+++++停止采样(实际带宽:" + bandwidth + "Kbps,实际平均下载速度:" + downRare + "KB/s,理想下载速度" + idealSpeed + "KB/s,预下载时间：" + keepTime + "s)+++++++");
        // Only a speed below the target triggers a preload; Math.abs does not change the already
        // positive difference.
        if (downRare < idealSpeed) {
            long needLoadResSize = Math.abs(idealSpeed - downRare) * 1024L * keepTime;
            DyLog.logVerbose("监控网速", "needLoadResSize>>" + needLoadResSize);
            preloadResources(needLoadResSize, gameResources, packageName);
        }
    }

    /**
     * Runs on its own thread. If a preload was started, it shows the combining pseudo-progress and
     * blocks until CompressLoadTask releases the latch. It then sets progress to the package size,
     * completes the bar and starts loading the package.
     */
    private void awaitResourcesThenLoad(String apkPath) {
        // A null latch means no preload was needed, so loading starts at once.
        if (cacheLatch != null) {
            uiHandler.sendEmptyMessage(UiHandler.COMBINE_START);
            try {
                cacheLatch.await();
            } catch (Exception e) {
                DyLog.logException("checkLoadCompressRes", e);
            }
        }
        // setProgressValue moves the indicator on the UI thread itself.
        setProgressValue(downloadedSize);
        uiHandler.sendEmptyMessage(UiHandler.PROGRESS_BAR_END);
        loadDexAsync(apkPath);
    }

    /**
     * 预下载 时间单位：s 网速单位 KB/s
     */
    private void preloadResources(long needLoadResSize, String gameResources, String
            packageName) {
        // A preload still holding its count blocks a second one; a finished latch, with count 0,
        // is replaced.
        if (cacheLatch != null && cacheLatch.getCount() != 0) {
            return;
        }
        // The latch is set before the task is queued, so the thread started after
        // reportNetworkSpeed always finds it.
        cacheLatch = new CountDownLatch(1);
        // AsyncTask.execute(Runnable) queues it on AsyncTask's serial executor.
        AsyncTask.execute(new CompressLoadTask(needLoadResSize, gameResources, packageName));
    }


    /**
     * Downloads the first part of a game's compressed resource list, up to a byte budget, into a
     * private preload folder. It releases cacheLatch when done or failed. The second constructor
     * argument is the gameResources value, stored in gameId and sent to the list request.
     */
    private class CompressLoadTask implements Runnable {

        /**
         * Greedy budget: items are taken until the running total reaches it, so the last item may
         * go past it.
         */
        private final long bytesLimit;
        private final String gameId;
        private final String packageName;

        CompressLoadTask(long bytesLimit, String gameId, String packageName) {
            this.bytesLimit = bytesLimit;
            this.gameId = gameId;
            this.packageName = packageName;
        }

        private void log(String msg) {
            DyLog.logVerbose("CompressLoadTask", msg);
        }

        @Override
        public void run() {
            // Each early return counts cacheLatch down, so awaitResourcesThenLoad is never left
            // blocked on these paths.
            final GameCompressResListSC gameCompressResListSC = HttpClient.getGameCompressResList(gameId);
            if (gameCompressResListSC == null) {
                log("下载列表获取失败");
                cacheLatch.countDown();
                return;
            }

            String basepath = gameCompressResListSC.getBasepath();
            List<GameCompressResListSC.GameCompressResBean> resList = gameCompressResListSC.getSec();
            if (TextUtils.isEmpty(basepath)) {
                log("资源下载host地址为空");
                cacheLatch.countDown();
                return;
            }
            if (TextUtils.isEmpty(packageName)) {
                log("游戏包名为空");
                cacheLatch.countDown();
                return;
            }
            if (resList == null || resList.isEmpty()) {
                log("资源下载sec列表未空");
                cacheLatch.countDown();
                return;
            }
            // For example, a limit of 2,048,000 with items of 1,000,000, 800,000, 500,000 and
            // 400,000 takes the first three: the total is 1,800,000 before the third, and
            // 2,300,000 reaches the limit before the fourth.
            long bytesSum = 0;
            List<GameCompressResListSC.GameCompressResBean> realDownlaodResList = new ArrayList<>();
            for (GameCompressResListSC.GameCompressResBean item : resList) {
                // The check runs before each item is added, so a limit of zero or less selects
                // nothing.
                if (bytesSum >= bytesLimit) {
                    break;
                }
                bytesSum += item.getLenth();
                realDownlaodResList.add(item);
            }
            if (realDownlaodResList.isEmpty()) {
                log("realDownlaodResList列表为空");
                cacheLatch.countDown();
                return;
            }
            // The files go under the app's private apkl root, in the package folder, not in the
            // system cache directory.
            final String gameCacheDirName = prepareDownloadDir(packageName);
            // One count per selected item. Each item releases exactly one: when its name is
            // rejected, when it already exists at the right size, or when one of the error, pause
            // or complete callbacks fires.
            final CountDownLatch downloadLatch = new CountDownLatch(realDownlaodResList.size());
            for (GameCompressResListSC.GameCompressResBean item : realDownlaodResList) {
                final long length = item.getLenth();
                String pathOnCdn = item.getFilename();

                // basepath is treated as host plus any leading path, with no separator added
                // before the file name.
                final String url = "http://" + basepath + pathOnCdn;
                final String name = item.getFilename() + ".tmp";
                String finalName = item.getFilename();

                final File finalFile = new File(gameCacheDirName, finalName);
                // Both the final name and the .tmp name must resolve inside the preload folder; a
                // name such as "../x" is skipped.
                if (!isInsideDir(gameCacheDirName, finalFile)
                        || !isInsideDir(gameCacheDirName, new File(gameCacheDirName, name))) {
                    log("资源文件名无效：" + finalName);
                    downloadLatch.countDown();
                    continue;
                }
                // A file of the expected length from an earlier run is kept and not downloaded
                // again.
                if (finalFile.exists() && finalFile.length() == length) {
                    downloadLatch.countDown();
                    continue;
                }

                log("下载开始：url>" + url + ",name>" + name + ",dir>" + gameCacheDirName + ",length>" + length);

                // The empty string is passed where the package download passes its so md5.
                DownloadManagerHolder.getInstance().preload(url, gameCacheDirName, name, "", new EmptyDownloadListener() {
                    @Override
                    public void onError(int curSize, String errorMessage) {
                        log("下载失败：onError>" + curSize + "," + errorMessage);
                        finishOne();
                    }

                    @Override
                    public void onPaused(int curSize) {
                        log("下载停止：onStop>");
                        finishOne();
                    }

                    @Override
                    public void onComplete(File file) {
                        // Renamed only when the size matches what the list promised; otherwise the
                        // .tmp file is left and the item is still counted as done.
                        if (file != null && file.exists() && file.length() == length && file.renameTo(finalFile)) {
                            log("下载成功：" + file.getAbsolutePath());
                        }
                        finishOne();
                    }

                    private void finishOne() {
                        downloadLatch.countDown();
                    }
                });
            }

            // Blocks this pool thread until every selected item has finished one way or another.
            try {
                downloadLatch.await();
            } catch (Exception e) {
                DyLog.logException("LoadCompressResTask", e);
            }
            // Released even when some downloads failed; the preload only does its best.
            cacheLatch.countDown();
        }

        /**
         * Compares canonical paths, so ".." and symbolic links are resolved first. An IOException
         * counts as outside. A null dir becomes "", which resolves to the working directory.
         */
        private boolean isInsideDir(String dir, File file) {
            try {
                String base = new File(dir == null ? "" : dir).getCanonicalPath();
                String path = file.getCanonicalPath();
                // The trailing separator stops a sibling folder from matching: base "/a/b" does
                // not contain "/a/bc/f".
                return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
            } catch (IOException e) {
                DyLog.logException("isInsideDir", e);
                return false;
            }
        }

        /**
         * Logs several app folders for diagnosis and returns <apkl root>/<package>/<cache dir
         * name>/.predownload, creating it when missing. It returns null when the app has no cache
         * directory.
         */
        private String prepareDownloadDir(String packageName) {
            Context context = getApplicationContext();
            File gameCachedFile = context.getCacheDir();
            if (gameCachedFile == null) {
                return null;
            }
            File filesFile = context.getFilesDir();
            File externalCacheDir = context.getExternalCacheDir();
            // Context.getDir creates this private folder if it is missing, even though only its
            // path is logged.
            File directory = context.getDir("test.txt", Context.MODE_PRIVATE);
            File obbDir = context.getObbDir();
            String packageResourcePath = context.getPackageResourcePath();
            log("gameCachedDir：" + gameCachedFile.getAbsolutePath()
                    + ",filesDir：" + filesFile.getAbsolutePath()
                    + ",testDir：" + directory.getAbsolutePath()
                    + ",obbDir：" + obbDir.getAbsolutePath()
                    + ",externalCacheDir：" + (externalCacheDir == null ? null : externalCacheDir.getAbsolutePath())
                    + ",packageResourcePath：" + packageResourcePath);

            // Only the name of the cache folder is reused, as a folder level under the package
            // directory.
            String gameCacheName = gameCachedFile.getName();
            String filesApklDir = ApkStorage.getFilesApklrootDir(context);
            File gamePackageDir = new File(filesApklDir, packageName);
            File gameMarketDir = new File(gamePackageDir, gameCacheName);
            File predownloadFolder = new File(gameMarketDir, ".predownload");
            if (!predownloadFolder.exists()) {
                predownloadFolder.mkdirs();
            }
            String path = predownloadFolder.getAbsolutePath();
            log("gameCachedDir：" + path);
            return path;
        }
    }

    /**
     * Every two seconds, posts how many bytes per second this app's uid received, as NET_CHANGED
     * for showNetSpeed.
     */
    public class SpeedSampler {

        /**
         * Baseline for the next difference, reset at each start and after each sample.
         */
        private long lastRxBytes;

        /**
         * Also the divisor that turns the byte difference into a per-second rate.
         */
        private int intervalSeconds = 2;

        private int intervalMillis = (intervalSeconds * 1000);

        private int uid = -1;

        /**
         * Removes any pending sample first, so repeated calls never run two chains. It takes a new
         * baseline, and samples only when the uid could be read.
         */
        private void start2() {
            // Without this, calling start2 from both downloadSoLibs and startGameDownload would
            // queue two runnables.
            stop();
            this.uid = getAppUid();
            lastRxBytes = TrafficStats.getUidRxBytes(uid);
            // A uid of -1 means getApplicationInfo failed, so no sampling is scheduled.
            if (uid != -1) {
                uiHandler.postDelayed(sampleRunnable, intervalMillis);
            }
        }

        private int getAppUid() {
            try {
                return getApplicationInfo().uid;
            } catch (Exception e) {
                DyLog.logException("getPackageUid", e);
            }
            return -1;
        }

        private void stop() {
            uiHandler.removeCallbacks(sampleRunnable);
        }

        /**
         * Runs on uiHandler's thread; stop() removes it from the queue, which ends the chain.
         */
        private Runnable sampleRunnable = new Runnable() {
            @Override
            public void run() {
                // Posts itself again before measuring, so the chain keeps going until stop removes
                // it.
                uiHandler.postDelayed(sampleRunnable, intervalMillis);
                Message message = uiHandler.obtainMessage();
                message.what = UiHandler.NET_CHANGED;
                int rxDelta = readRxDelta();
                message.arg1 = rxDelta;
                uiHandler.sendMessage(message);
            }

            // Returns the bytes received since the last sample divided by the interval, then moves
            // the baseline forward. For example, 4,000,000 bytes in two seconds gives 2,000,000
            // per second.
            private int readRxDelta() {
                long bytes = TrafficStats.getUidRxBytes(uid) - lastRxBytes;
                lastRxBytes = TrafficStats.getUidRxBytes(uid);
                // The cast applies to bytes before the division, so the difference is cut to int
                // first.
                return (int) bytes / intervalSeconds;
            }
        };
    }

}
