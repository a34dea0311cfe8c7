/*
 * Horizontal strip of platform shortcuts for the floating function dialog. The list is a deep copy
 * of FunctionDataHelper's stored entries plus a trailing "more" entry, and for one fixed app id
 * with ApkStorage.isInApklRootDir true, a leading entry that launches the host app; initList and
 * reloadFunctions build it in the same way. While attached, a timer listener rebuilds the list on
 * each tick. Taps are dispatched on each entry's function code, and most branches send the
 * broadcast that closes the dialog.
 */
package com.mimeno.app.market.ui.platformfunc.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.listener.UpdateCheckListener;
import com.mimeno.app.market.ui.platformfunc.adapter.FunctionAdapter;
import com.mimeno.app.market.util.AppUpdateChecker;
import com.mimeno.app.market.util.CustomPackageUpdater;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.ShortcutLauncher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.UpdateChecker;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.util.RedPacketCounter;
import com.mimeno.browser.MainActivity;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.entity.FunctionEntity;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.FunctionDataHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.SerializeUtil;
import com.mimeno.cpa.helper.DeviceUtil;
import com.mimeno.game.config.GameConfig;
import com.mimeno.res.AppResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FunctionView extends FrameLayout {

    /**
     * Created once in initList; reloadFunctions returns early while it is null.
     */
    private FunctionAdapter adapter;
    /**
     * The same list is handed to the adapter and indexed by click position, so it must always
     * match what the adapter shows; reloadFunctions refills it in place instead of replacing it.
     */
    private List<FunctionEntity> functions = new ArrayList<>();
    /**
     * Created lazily on the first non-root tap of code 12 and reused, so a check already running
     * is not started again.
     */
    private UpdateChecker apkInstaller;
    /**
     * Shared by both install paths of code 12 and created on first use from the view's context
     * cast to Activity.
     */
    private UpdateCheckListener installCallback;
    /**
     * Created lazily and reused, so repeated taps while it runs do not start a second download.
     */
    private CustomPackageUpdater downloader = null;
    /**
     * Read once in initList; reloadFunctions uses it without reloading, so initList must run
     * first, which the constructor ensures.
     */
    private GameConfig.MetaInfo config;
    /**
     * Non-null only between attach and detach.
     */
    private ListenerRegistry.TimerListener refreshListener;

    public FunctionView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(AppResources.Layout2.mimeno_game_pf_view_function, this, true);
        initList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh listener is registered on each attach and removed and cleared on detach, so
        // re-attaching never stacks two refreshers.
        refreshListener = new ListenerRegistry.TimerListener() {
            @Override
            public void onTimer() {
                reloadFunctions();
            }
        };
        ListenerRegistry.getInstance().addTimerListener(refreshListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (refreshListener != null) {
            ListenerRegistry.getInstance().removeTimerListener(refreshListener);
            refreshListener = null;
        }
    }

    private void initList() {
        RecyclerView recyclerView = findViewById(AppResources.Id.rv_function);
        recyclerView.setLayoutManager(RecyclerLayoutFactory.createHorizontalLayoutManager(getContext()));
        adapter = new FunctionAdapter();
        recyclerView.setAdapter(adapter);

        // A deep copy keeps edits to this list away from the helper's stored entities; if copying
        // throws, the list holds only the added entries.
        try {
            functions.addAll(SerializeUtil.deepCopy(FunctionDataHelper.getInstance().getExistList()));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        config = GameConfig.getMetaInfo(BaseApplication.getInstance());
        FunctionEntity moreFunction = createMoreEntity();
        functions.add(moreFunction);
        // Adds the host-app entry at index 0 only for this exact app id and only when the root-dir
        // check passes, shifting every other position by one.
        if (config.appId.equals("obLqLlgTd3g=") && ApkStorage.isInApklRootDir(getContext())) {
            FunctionEntity subwayFunction = createSubwayEntity();
            functions.add(0, subwayFunction);
        }

        adapter.setNewData(functions);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current activity's simple name is used below to avoid reopening a page that
                // is already showing.
                String currentActivity =
                        BaseApplication.getInstance().getCurrentActivity().getClass().getSimpleName();
                switch (functions.get(position).getFunction()) {
                    case 3:
                        // Without login the branch stops, and the dialog stays open.
                        if (!LoginUtil.checkLogin(getContext())) {
                            break;
                        }
                        // The page opens unless that activity is already current and the counter
                        // is 0 or 1. Example: current activity matches and count is 2, so it
                        // opens; count 1 only closes the dialog.
                        if (!"RedEnvelopeX5WebviewActivity".equals(currentActivity) ||
                                (RedPacketCounter.getInstance().getCount() != 1
                                        && RedPacketCounter.getInstance().getCount() != 0)) {
                            PageRouter.openTransparentWebviewWithHeader(getContext(), RedEnvelopeUrls.getPageUrl(), 1, null);
                        }
                        getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        StatisticsManager.get().onDyEvent(getContext(), "FloatBall_Liveness");
                        break;
                    case 2:
                        if (!LoginUtil.checkLogin(getContext())) {
                            break;
                        }
                        PageRouter.openTransparentWebviewWithHeader(getContext(), RedEnvelopeUrls.getPageUrl("suspensionBall"), 5, null);
                        getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        break;
                    case 1:
                        NetworkUtil.openNotificationSettings(getContext());
                        getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        StatisticsManager.get().onDyEvent(getContext(), "FloatBall_OpenNotification");
                        break;
                    case 4:
                        // Already on the game home page, nothing is opened and the dialog stays
                        // open, but the event is still recorded.
                        if (!"GameHomeActivity".equals(currentActivity)) {
                            PageRouter.openGameHome(getContext(), 0);
                            getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        }
                        StatisticsManager.get().onDyEvent(getContext(), "FloatBall_Game");
                        break;
                    case 6:
                        if (!"MovieHomeActivity".equals(currentActivity)) {
                            PageRouter.openMovieHome(getContext(), 0);
                            getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        }
                        StatisticsManager.get().onDyEvent(getContext(), "FloatBall_Video");
                        break;
                    case 5:
                        PageRouter.openBeautyHome(getContext(), 0);
                        getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        break;
                    case 12:
                        // The root-dir case opens or installs a separate client package; otherwise
                        // it falls back to the general update checker.
                        if (ApkStorage.isInApklRootDir(ContextHolder.getContext())) {
                            if (DeviceUtil.isAppInstalled(getContext(), "com.mimeno.app.market.dyclient")) {
                                FileAppUtil.openApp(getContext(), "com.mimeno.app.market.dyclient");
                            } else {
                                // 安装包已下载过则直接安装
                                String downloadPath = (String) CommonPrefs.getInstance().get("pf_install_app_download_path");
                                // An earlier download is installed directly, and return skips the
                                // close broadcast and the statistics event.
                                if (!TextUtils.isEmpty(downloadPath)) {
                                    File file = new File(downloadPath);
                                    if (file.exists()) {
                                        CustomPackageUpdater.installApkFile(file);
                                        return;
                                    }
                                }
                                if (installCallback == null) {
                                    installCallback = new UpdateCheckListener((Activity) getContext());
                                }
                                if (downloader == null) {
                                    downloader = CustomPackageUpdater.checkUpdate();
                                }
                                // The download is forced and started only when it is not already
                                // running.
                                if (!downloader.isRunning()) {
                                    downloader.setForceUpdate(true);
                                    downloader.setListener(installCallback);
                                    downloader.start();
                                }
                            }
                            StatisticsManager.get().onDyEvent(getContext(), "FloatBall_InstallApk");
                        } else {
                            if (installCallback == null) {
                                installCallback = new UpdateCheckListener((Activity) getContext());
                            }
                            if (apkInstaller == null) {
                                apkInstaller = new AppUpdateChecker(getContext(), installCallback);
                            }
                            if (!apkInstaller.isRunning()) {
                                apkInstaller.start();
                            }
                        }
                        getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        break;
                    case 11:
                        // The shortcut type argument is passed through as-is.
                        new ShortcutLauncher().addShortcut(getContext(), "3");
                        StatisticsManager.get().onDyEvent(getContext(), "FloatBall_AddDesktop");
                        getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        break;
                    case 13:
                        MainActivity.start(getContext(), null);
                        getContext().sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
                        break;
                    case 14:
                        // Any exception while launching the host package is logged and a toast is
                        // shown; this branch never sends the close broadcast.
                        try {
                            PackageManager pm = getContext().getPackageManager();
                            Intent mIntentApp = new Intent();
                            mIntentApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent mIntentBrowse = pm.getLaunchIntentForPackage(MimenoLancher.fetchHostPackageName());
                            getContext().startActivity(mIntentBrowse);
                        } catch (Exception e) {
                            DyLog.logException("openApp", e);
                            ToastUtil.getInstance().show("哎呀，穿越失败了~");
                        }
                        break;
                    // The "more" entry opens the full function list without closing the dialog.
                    case 256:
                        PageRouter.openAllFunctions(getContext());
                        break;
                    default:
                        // Any unknown function code only shows a toast.
                        ToastUtil.getInstance().show("敬请期待");
                }
            }
        });

    }


    /**
     * Called from the timer listener; it rebuilds the list in the same order as initList, then
     * notifies the adapter.
     */
    public void reloadFunctions() {
        if (adapter == null || functions == null) {
            return;
        }
        functions.clear();
        try {
            functions.addAll(SerializeUtil.deepCopy(FunctionDataHelper.getInstance().getExistList()));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        FunctionEntity moreFunction = createMoreEntity();
        functions.add(moreFunction);
        if (config.appId.equals("obLqLlgTd3g=") && ApkStorage.isInApklRootDir(getContext())) {
            FunctionEntity subwayFunction = createSubwayEntity();
            functions.add(0, subwayFunction);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Code 14 matches the host-app launch branch in the click switch.
     */
    private FunctionEntity createSubwayEntity() {
        FunctionEntity subwayFunction = new FunctionEntity();
        subwayFunction.setName("花生地铁");
        subwayFunction.setDrawableName(FunctionDataHelper.getInstance().getResourceName2(getContext(), AppResources.Drawable2.mimeno_platform_huasheng_peanut_subway_icon));
        subwayFunction.setFunction(14);
        return subwayFunction;
    }

    /**
     * Code 256 matches the branch that opens the full function list.
     */
    private FunctionEntity createMoreEntity() {
        FunctionEntity moreFunction = new FunctionEntity();
        moreFunction.setName("更多");
        moreFunction.setDrawableName(FunctionDataHelper.getInstance().getResourceName2(getContext(), AppResources.Drawable2.mimeno_common_function_more));
        moreFunction.setFunction(256);
        return moreFunction;
    }
}
