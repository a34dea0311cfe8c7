/*
 * Combines SO data into a game APK file through SoCombineEngine, then installs it and may also
 * start it. installWithArgs calls launchOrInstall with bit 1, which runs loadWithRetry on the file
 * path held by the GameInstalledBean. After a successful combine, bit picks the next step: 2 hands
 * off to installAndLaunch, which delegates to FileAppUtil.installGame, while 1 registers a
 * one-shot ApkResultListener and calls MimenoLancher.installAndStartApp on the combined file.
 * installApp skips the combine and passes the bean's own path straight to MimenoLancher.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.entity.ApklResult;
import com.mimeno.common.combineso.data.LoadArgs;
import com.mimeno.common.combineso.engine.SoCombineCallback;
import com.mimeno.common.combineso.engine.SoCombineEngine;

import java.io.File;

/**
 * 安装工具类
 */

public class AppInstallUtil {
    /**
     * 回调接口
     */
    public interface InstallCallback {
        void onSuccess(File target);

        void onFailure(String error);
    }

    /**
     * 公共方法
     *
     * @param so SO参数
     * @param bit    1:安装/重装启动,2:安装
     * @param gmodel 包装类
     */
    private static void launchOrInstall(LoadArgs so, final int bit,final GameInstalledBean gmodel) {
        // bit goes both to the combine engine and to the switch below, so one value selects the
        // combine mode and the step after it; a value other than 1 or 2 still combines but then
        // does nothing.
        loadWithRetry(new File(gmodel.getFilePath()), bit, so, new InstallCallback() {
            // Kept in a field so the listener built in case 1 can refer to itself and unregister
            // on its first result.
            private ListenerRegistry.ApkResultListener listener;
            @Override
            public void onSuccess(final  File targetFile) {
                final BaseApplication context = BaseApplication.getInstance();
                switch (bit) {
                    case 2: //安装
                        installAndLaunch(context, gmodel);
                        break;
                    case 1: //安装 重装启动
                        listener = new ListenerRegistry.ApkResultListener() {
                            @Override
                            public void onApkResult(ApklResult apklResult) {

                                // Unregistering first makes the listener fire at most once per
                                // install, and any result type ends the registration, not only the
                                // logged ones.
                                ListenerRegistry.getInstance().removeApkResultListener(listener);
                                // Only result types 1 and 3 are logged; for example, type 1 logs
                                // "installed " and type 3 logs "launched".
                                boolean installed = apklResult.type == 1;
                                boolean launched = apklResult.type == 3;

                                if (installed || launched) {
                                    StringBuilder sb = new StringBuilder();
                                    if (installed) {
                                        sb.append("installed ");
                                    }
                                    sb.append("");
                                    if (launched) {
                                        sb.append("launched");
                                    }
                                    LogUtil.w("ApkCheckTool", sb.toString());
                                }
                            }
                        };

                        // Because it is registered before installAndStartApp, a result delivered
                        // while that call runs still reaches the listener.
                        ListenerRegistry.getInstance().addApkResultListener(listener);

                        MimenoLancher.installAndStartApp(context,
                                targetFile.getAbsolutePath(), gmodel);
                        break;
                }

            }

            @Override
            public void onFailure(String error) {

            }

        });
    }

    /**
     * 安装
     *
     * @param context 上下文
     * @param gmodel  模型-包装类
     */

    public static void installAndLaunch(Context context, GameInstalledBean gmodel) {
        if (!TextUtils.isEmpty(gmodel.getGameId())) {
            TextUtils.isDigitsOnly(gmodel.getGameId());
        }
        FileAppUtil.installGame(context, gmodel);
    }


    /**
     * 安装或重装启动APK
     */
    public static void installWithArgs(LoadArgs so,GameInstalledBean gmodel) {
        // Always uses bit 1, so after the SO combine the file is installed and started through
        // MimenoLancher rather than FileAppUtil.
        launchOrInstall(so,1,gmodel);
    }

    /**
     * 直接安装并启动APK
     */
    public static void installApp(GameInstalledBean gmodel) {
        // Unlike installWithArgs, no SO combine runs here, and the bean's file path is installed
        // as it is.
        BaseApplication context = BaseApplication.getInstance();
        MimenoLancher.installAndStartApp(context, gmodel.getFilePath(), gmodel);
    }

    /**
     * 合并SO，成功后回调目标文件
     *
     * @param targetFile
     * @param bit
     * @param soArgs
     * @param callback
     */
    public static void loadWithRetry(final File targetFile, final int bit, final LoadArgs soArgs, final InstallCallback callback) {
        // One callback instance serves every attempt, so retries counts down across them: starting
        // at 3, the combine runs up to four times, and only the fourth failure reaches
        // callback.onFailure.
        SoCombineEngine.getInstance().combine(BaseApplication.getInstance(), bit, soArgs, targetFile.getAbsolutePath(), new SoCombineCallback() {
            private int retries = 3;

            @Override
            public void onSuccess() {
                callback.onSuccess(targetFile);
            }

            @Override
            public void onFailure(final String error) {
                if (retries <= 0) {
                    callback.onFailure(error);
                } else {
                    retries--;
                    // Passing this, rather than a new callback, carries the decremented counter
                    // into the next attempt.
                    SoCombineEngine.getInstance().combine(BaseApplication.getInstance(), bit, soArgs, targetFile.getAbsolutePath(), this);
                }
            }
        });
    }
}
